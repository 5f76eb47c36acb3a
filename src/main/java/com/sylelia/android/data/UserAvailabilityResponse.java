/*
 * Gson model for a username availability reply under "data".
 */
package com.sylelia.android.data;

public class UserAvailabilityResponse {
    public class Data {
        public String username;
        public boolean is_available;
    }
    public Data data;
}
