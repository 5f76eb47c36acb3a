package com.sylelia.android.data;

import com.google.gson.JsonElement;

/**
 * Answer to a bulk action: a message for the user in response.header, and in response.body the
 * result data (for "bulk_request", the items now in the bulk list).
 */
public class BulkActionResult {
    private Response response;

    public Response getResponse() {
        return response;
    }

    public static class Response {
        private Header header;
        private Body body;

        public Header getHeader() {
            return header;
        }

        public Body getBody() {
            return body;
        }
    }

    public static class Header {
        private String message;

        public String getMessage() {
            return message;
        }
    }

    public static class Body {
        private JsonElement result;

        public JsonElement getResultData() {
            return result;
        }
    }
}
