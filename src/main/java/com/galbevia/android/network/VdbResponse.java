package com.galbevia.android.network;

/**
 * The envelope some endpoints wrap their payload in: {"response":{"header":{...},"body":{...}}}.
 */
public class VdbResponse<T> {
    public Response<T> response;

    /**
     * True when the envelope came with a header whose error_code is 0.
     */
    public boolean isSuccessful() {
        return response != null && response.header != null && response.header.error_code == 0;
    }

    public static class Response<T> {
        public Header header;
        public T body;
    }

    public static class Header {
        public int error_code;
        public String message;
    }
}
