/*
 * Retrofit callback base that turns failed responses and transport failures into user feedback,
 * logout and crash reports. For a signed-in user, a 401 or 440 response triggers a logout and a
 * crash log. Any other non-successful response is logged to Crashlytics and then shown as a popup.
 * That popup carries the server message for the UNPROCESSABLE_ENTITY code, or a generic system
 * error otherwise. onFailure shows a not-connected prompt or a system error. All UI goes through
 * mActivity, so a callback built from a Context only logs out silently and records crashes.
 * Successful responses take no action in this base.
 */
package com.galbevia.android.network

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.sylelia.android.data.Constants
import com.sylelia.android.data.CustomSettings
import com.sylelia.android.data.LanguageTranslationManager
import com.sylelia.android.data.SignedUser
import com.galbevia.android.VdbBaseActivity
import com.galbevia.android.utils.ErrorUtils
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.net.UnknownHostException

abstract class VDBCallback<T> : Callback<T> {
    private var mActivity: Activity? = null
    private var mContext: Context? = null

    /**
     * At most one of mActivity and mContext is non-null after construction (a detached fragment passes null).
     */
    constructor(context: Context?) {
        mContext = context
        mActivity = null
    }

    /**
     * An Activity enables popups, retry prompts and forced logout, while the Context constructor
     * limits the callback to silent logout and crash logging.
     */
    constructor(activity: Activity?) {
        mActivity = activity
        mContext = null
    }

    override fun onResponse(call: Call<T>, response: Response<T>) {
        // A 401 or 440 response only reaches the logout branch while SignedUser reports a login.
        // When logged out, such a code falls through to the ordinary error handling.
        if (!(SignedUser.isLoggedIn() && response.code() == UNAUTHORIZED_CODE ||
                    SignedUser.isLoggedIn() && response.code() == SESSION_TIMEOUT_CODE)) {
            // A successful response does nothing here.
            if (!response.isSuccessful) {
                val code = response.code()
                // The crash log is recorded before any UI check, so it is kept even when no
                // activity is available.
                FirebaseCrashlytics.getInstance().recordException(
                        Exception(makeApiCrashLog("""
                    Api ${call.request()}
                    response code${code}
                    """.trimIndent())))
                if (code == Constants.UNPROCESSABLE_ENTITY) {
                    val error = ErrorUtils()
                    error.parseMessageError(response)
                    val msg: String? = error.messageError

                    // With no activity, the parsed message is dropped, though the crash was
                    // already recorded above.
                    if (mActivity == null) return
                    if (mActivity is VdbBaseActivity) {
                        val activity = mActivity as VdbBaseActivity?

                        if (TextUtils.isEmpty(msg))
                            showSystemError(Exception(makeApiCrashLog("""
                        Api ${call.request()}
                        response code${code}
                        """.trimIndent())))
                        else
                            activity!!.showPopUp(msg)

                    } else {
                        showSystemError(Exception(makeApiCrashLog("""
                    Api ${call.request()}
                    response code${code}
                    """.trimIndent())))
                    }

                } else {
                    showSystemError(Exception(makeApiCrashLog("""
                Api ${call.request()}
                response code${code}
                """.trimIndent())))
                }
            }
        } else {
            // Unauthorized code or session timeout
            var errMessage = ""
            val code = response.code()
            // Only a 440 response has its body read for an "error" field. A missing body throws
            // inside the try, so errMessage stays empty, as it does for bad JSON.
            if (code == SESSION_TIMEOUT_CODE) {
                try {
                    val jsonObjectError = JSONObject(response.errorBody()!!.charStream().readText())
                    errMessage = jsonObjectError.getString("error")
                } catch (e: Exception) {
                }
            }

            if (mActivity != null) {
                // A 401 passes an empty message to forceLogout.
                val message = if (response.code() == SESSION_TIMEOUT_CODE) errMessage else ""
                NetworkUtils.forceLogout(mActivity as Activity, null, null, -1, message)
            } else if (mContext != null) {
                // Without an activity, there is no UI to show, so the logout is silent.
                NetworkUtils.silentLogout(mContext as Context, null, null, -1)
            }

            FirebaseCrashlytics.getInstance().recordException(
                    Exception(makeApiCrashLog("""
                    Api ${call.request()}
                    response code${code}
                    """.trimIndent())))
        }
    }

    override fun onFailure(call: Call<T>, t: Throwable) {
        // Without an activity, failures are neither shown nor recorded.
        if (mActivity == null) return
        // This also drops the original call cancelled in retry(), so it does not report a second
        // error.
        if (call.isCanceled) return

        // When offline or on a DNS failure, only the not-connected prompt is shown, with no crash
        // report.
        if (NetworkUtils.networkNotConnected(mActivity as Context) || t is UnknownHostException) {
            showNotConnected()
        } else {
            showSystemError(t)

            // The endpoint key is set before recordException so the report carries the request
            // URL.
            try {
                FirebaseCrashlytics.getInstance()
                        .setCustomKey("api_endpoint", call.request().url().toString())
            } catch (ex: NullPointerException) {
                // ignored
            }

            FirebaseCrashlytics.getInstance().recordException(Exception(makeApiCrashLog(t.message)))
        }
    }

    private fun showNotConnected() {
        if (mActivity == null) return

        // Finishing activities are skipped, and activities that are not VdbBaseActivity show
        // nothing.
        if (!mActivity!!.isFinishing) {
            (mActivity as? VdbBaseActivity)?.showNotConnected()
        }
    }

    protected fun showNotConnected(call: Call<T>, retry: Boolean) {
        if (mActivity == null) return

        if (!mActivity!!.isFinishing && mActivity is VdbBaseActivity) {
            (mActivity as VdbBaseActivity).showNotConnected(retry, object : OnRetryCallback {
                override fun retry() {
                    // A Retrofit Call runs only once, so a clone is enqueued with this same
                    // callback. The original is then cancelled, which makes its onFailure return
                    // early.
                    call.clone().enqueue(this@VDBCallback)
                    call.cancel()
                }

                override fun goBack() {
                    call.cancel()
                    // The call is cancelled first, then the subclass hook runs.
                    this@VDBCallback.goBack()
                }
            })
        }
    }

    protected fun showSystemError(throwable: Throwable) {
        if (mActivity == null) return

        // The translated "systems_error" text is a format string filled with the support email.
        // This requires LanguageTranslationManager.instance to be set, or !! throws.
        val msg = String.format(
                LanguageTranslationManager.Companion.instance!!.getTranslatedValue("systems_error"),
                CustomSettings.Companion.customApp
                        .getEmail("support", mActivity))

        if (!mActivity!!.isDestroyed)
            if (!mActivity!!.isFinishing) {
                (mActivity as? VdbBaseActivity)?.showPopUp(msg)
            }
    }

    /**
     * Default no-op; subclasses override it to react when the user chooses to go back from the
     * retry prompt.
     */
    protected open fun goBack() {}

    interface OnRetryCallback {
        fun retry()
        fun goBack()
    }

    /**
     * For example, "boom" becomes "ApiException\nboom", and a null message becomes an empty
     * string.
     */
    protected fun makeApiCrashLog(message: String?): String {
        return if (message == null) "" else "ApiException" + "\n" + message
    }

    companion object {
        const val UNAUTHORIZED_CODE = 401 // If unauthorized response code is returned by the api, log user out
        /**
         * A 440 response is treated like 401 for signed-in users, with its "error" body field
         * shown on forced logout.
         */
        const val SESSION_TIMEOUT_CODE = 440
    }
}
