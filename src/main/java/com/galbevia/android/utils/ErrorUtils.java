package com.galbevia.android.utils;

import com.sylelia.android.data.VDBError;
import com.sylelia.android.data.VDBMessageError;
import com.galbevia.android.network.Api;

import java.io.IOException;
import java.lang.annotation.Annotation;

import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Response;

/**
 * Class to parse errors messages, you should create a new instance per error, or only use one instance and call every time
 * the method {@link ErrorUtils#parseError(Response)}.
 * <p/>
 * It parses the error message to the corresponding {@link com.sylelia.android.data.VDBError} instance
 */
public class ErrorUtils {
    private VDBError mError;
    private VDBMessageError mMessageError;

    /**
     * Parses the error body of the given response
     *
     * @param pResponse response whose error body is parsed
     */
    public void parseError(Response<?> pResponse) {
        // Decodes the error body with the shared Retrofit converter for VDBError.
        Converter<ResponseBody, VDBError> converter = Api.getRetrofit()
                .responseBodyConverter(VDBError.class, new Annotation[0]);

        // Cleared first so a failed parse never leaves the previous response's error behind.
        mError = null;

        try {
            mError = converter.convert(pResponse.errorBody());
        } catch (IOException e) {
            // unreadable error body, mError stays null
        }

    }

    public void parseMessageError(Response<?> pResponse) {
        Converter<ResponseBody, VDBMessageError> converter = Api.getRetrofit()
                .responseBodyConverter(VDBMessageError.class, new Annotation[0]);

        mMessageError = null;

        try {
            mMessageError = converter.convert(pResponse.errorBody());
        } catch (IOException e) {
            // unreadable error body, mMessageError stays null
        }

    }

    /**
     * Returns "" when parseMessageError produced no result. A null message becomes "".
     */
    public String getMessageError() {
        return mMessageError == null || mMessageError.message == null
                ? "" : mMessageError.message;
    }

    public VDBError getError() {
        return mError;
    }

    public boolean hasMailError() {
        return mError != null && mError.errors != null && mError.errors.email != null && !mError.errors.email.isEmpty();
    }

    public boolean hasPasswordError() {
        return mError != null && mError.errors != null && mError.errors.password != null && !mError.errors.password.isEmpty();
    }

    public boolean hasUsernameError() {
        return mError != null && mError.errors != null && mError.errors.username != null && !mError.errors.username.isEmpty();
    }

    /**
     * Call only when hasMailError() is true. Only the first message is used. The same applies to
     * the password and username getters.
     */
    public String getMailError() {
        return "Email " + mError.errors.email.get(0);
    }

    public String getPasswordError() {
        return "Password " + mError.errors.password.get(0);
    }

    public String getUsernameError() {
        return "Username " + mError.errors.username.get(0);
    }
}
