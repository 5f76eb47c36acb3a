/*
 * An RxJava Consumer that shows an error popup when it receives a Retrofit HttpException. For the
 * UNPROCESSABLE_ENTITY code with a body, it tries to read a "message" string from the JSON. Every
 * other HttpException case shows the popup with a null message. Values that are not HttpException
 * are ignored. The popup appears only when the context is a VdbBaseActivity.
 */
package com.galbevia.android.network

import android.content.Context
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import com.sylelia.android.data.ClassUtils
import com.sylelia.android.data.Constants
import com.galbevia.android.VdbBaseActivity
import io.reactivex.functions.Consumer
import retrofit2.HttpException
import java.io.IOException

class VdbConsumer<T>(private val context: Context) : Consumer<T> {

    /**
     * An IOException from reading the error body propagates out of accept.
     */
    @Throws(IOException::class)
    override fun accept(t: T) {
        // Any other value passes through with no effect.
        if (t is HttpException) {
            val response = t.response()

            if (response != null) {
                if (response.code() == Constants.UNPROCESSABLE_ENTITY) {
                    val errorBody = response.errorBody()
                    if (errorBody != null) {
                        val gson = ClassUtils.gson
                        // A body without a plain "message" value gives a null message, and
                        // string() consumes the body so it cannot be read again.
                        val body = errorBody.string()
                        val message = try {
                            // For example, {"message":"Name taken"} yields "Name taken", while a
                            // JSON array fails the isJsonObject check and yields null.
                            gson.fromJson(body, JsonElement::class.java)
                                ?.takeIf { it.isJsonObject }?.asJsonObject
                                ?.get("message")
                                ?.takeIf { it.isJsonPrimitive }
                                ?.asString
                        } catch (e: JsonParseException) {
                            null
                        }
                        showErrorPopUp(message)
                    } else {
                        // Error body is null, no message available
                        showErrorPopUp(null)
                    }
                } else {
                    // No message available
                    showErrorPopUp(null)
                }
            } else {
                // No message available
                showErrorPopUp(null)
            }
        }
    }

    private fun showErrorPopUp(message: String?) {
        // Other context types silently drop the popup.
        if (context is VdbBaseActivity) {
            context.showPopUp(message)
        }
    }

}
