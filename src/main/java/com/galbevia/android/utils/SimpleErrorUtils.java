/*
 * Reads the error body of a Retrofit response into a VDBSimpleError through the converter
 * registered on the app's Retrofit instance, and exposes its email and password messages.
 * parseError must run before the getters; an IOException during conversion leaves the stored error
 * null.
 */
package com.galbevia.android.utils;

import com.sylelia.android.data.VDBSimpleError;
import com.galbevia.android.network.Api;

import java.io.IOException;
import java.lang.annotation.Annotation;

import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Response;

public class SimpleErrorUtils {
    private VDBSimpleError mError;

    public SimpleErrorUtils() {

    }

    public void parseError(Response<?> response){
        Converter<ResponseBody, VDBSimpleError> converter =
                Api.getRetrofit()
                        .responseBodyConverter(VDBSimpleError.class, new Annotation[0]);
        // Cleared first so a failed conversion does not leave the previous response's error
        // behind.
        mError = null;
        try {
            mError = converter.convert(response.errorBody());
        } catch (IOException e) {
        }
    }

    public VDBSimpleError getError(){
        return mError;
    }

    public boolean hasMailError(){
        return mError != null
                && mError.errors.email != null
                && !mError.errors.email.isEmpty();
    }

    public boolean hasPasswordError(){
        return mError != null
                && mError.errors.password != null
                && !mError.errors.password.isEmpty();
    }

    /**
     * Call only after hasMailError returns true, since mError is read here without a null check;
     * the same holds for getPasswordError with hasPasswordError.
     */
    public String getMailError(){
        return "Email "+mError.errors.email;
    }

    public String getPasswordError(){
        return "Password "+mError.errors.password;
    }
}
