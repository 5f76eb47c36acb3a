/*
 * Public-field holder for a place-detail result: website, international phone, name, formatted
 * address and rating.
 */
package com.sylelia.android.data;

public class SearchPlaceDetail {
    public Result result;

    public class Result {
        public String website;
        public String international_phone_number;
        public String name;
        public String formatted_address;
        public float rating;
    }
}
