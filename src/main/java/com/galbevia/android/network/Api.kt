package com.galbevia.android.network

import android.os.Handler
import android.os.Looper
import com.sylelia.android.data.DataModule
import com.sylelia.android.data.SignedUser
import com.sylelia.android.data.UserPreferences
import okhttp3.OkHttpClient
import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The Retrofit client of VdbService. The base URL follows the environment chosen in
 * UserPreferences ("Custom" reads the custom base URL) and is read again after clearInstance.
 * Every request carries the signed-in user's token as "Authorization: Token <token>".
 */
object Api {
    private const val DEVELOPMENT_BASE_URL = "https://mobile-stage.devhost.example/"
    private const val STAGING_BASE_URL = "https://web-stage.devhost.example/"
    private const val PRODUCTION_BASE_URL = "https://mobile.prodhost.example/"

    private var retrofit: Retrofit? = null
    private var vdbService: VdbService? = null
    private val calls = ArrayList<Call<*>>()

    /** Read on each request, so a sign-in or sign-out applies to the calls that follow it. */
    private val client: OkHttpClient by lazy {
        OkHttpClient.Builder()
            .addInterceptor { chain ->
                val token = SignedUser.getUser()?.token
                val request = if (token.isNullOrEmpty()) chain.request()
                else chain.request().newBuilder().header("Authorization", "Token $token").build()
                chain.proceed(request)
            }
            .build()
    }

    val service: VdbService
        @JvmName("service") get() = getService()

    @JvmStatic
    @Synchronized
    fun getService(): VdbService {
        return vdbService ?: getRetrofit().create(VdbService::class.java).also { vdbService = it }
    }

    @JvmStatic
    @Synchronized
    fun getRetrofit(): Retrofit {
        return retrofit ?: Retrofit.Builder()
            .baseUrl(environmentBaseUrl())
            .client(client)
            // Callbacks on the main thread, as Retrofit does by itself only on a Dalvik VM.
            .callbackExecutor { Handler(Looper.getMainLooper()).post(it) }
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
            .also { retrofit = it }
    }

    /** The base URL of the calls, ending with '/'. */
    @JvmStatic
    fun getBaseUrl(): String = getRetrofit().baseUrl().toString()

    /** Auction updates come over socket.io from the same host and port. */
    @JvmStatic
    fun getSocketUrl(): String = getBaseUrl()

    /** Keeps the call so that cancelAllCalls can cancel it. */
    @JvmStatic
    @Synchronized
    fun addCall(call: Call<*>) {
        calls.add(call)
    }

    @JvmStatic
    @Synchronized
    fun cancelAllCalls() {
        for (call in calls) call.cancel()
        calls.clear()
    }

    /** Drops the client, so the next call reads the environment again. */
    @JvmStatic
    @Synchronized
    fun clearInstance() {
        cancelAllCalls()
        retrofit = null
        vdbService = null
    }

    private fun environmentBaseUrl(): String {
        val context = DataModule.application!!
        return when (UserPreferences.getEnvironment(context)) {
            "Staging" -> STAGING_BASE_URL
            "Production" -> PRODUCTION_BASE_URL
            "Custom" -> UserPreferences.getCustomBaseUrl(context, STAGING_BASE_URL)
            else -> DEVELOPMENT_BASE_URL
        }
    }
}
