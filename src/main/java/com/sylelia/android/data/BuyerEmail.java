package com.sylelia.android.data;

import java.util.ArrayList;

/**
 * Result of a user search (users/user_search): the matching people in response.body, and the
 * message to show when nothing matched in response.header.
 */
public class BuyerEmail {

    public Response response;

    public static class Response {
        public Header header;
        public ArrayList<Body> body;

        public static class Header {
            public String message;
        }

        /**
         * One match. value is the text shown and searched; description is the line under it.
         */
        public static class Body {
            private String value;
            private String description;
            private String name;
            private String email;
            private String phone_number;
            private String phone_number_country_code;
            private String recipient_id;

            public String getValue() {
                return value;
            }

            public String getDescription() {
                return description;
            }

            public String getName() {
                return name;
            }

            public String getEmail() {
                return email;
            }

            public String getPhone_number() {
                return phone_number;
            }

            public String getPhone_number_country_code() {
                return phone_number_country_code;
            }

            public String getRecipient_id() {
                return recipient_id;
            }
        }
    }
}
