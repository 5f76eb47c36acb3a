/*
 * Request body for creating a user account; Gson writes the fields under a "user" object using
 * their snake_case names.
 */
package com.sylelia.android.data;

/**
 * This class represent user create data object
 */
public class UserCreate
{
    public class User {
        public String username;
        public String password;
        public String company_name;
        public String title;
        public String first_name;
        public String last_name;
        public String email;
        public String other_email;
        public String country;
        public String state;
        public String postal;

        public String mobile_phone;
        public String mobile_phone_country_code;
        public String phone;
        public String phone_number_country_code;
        public String street;
        public String city;
        public String website;
        public String heard_about_us;
        public String from_company;
        public String referral_id;
        public boolean is_subscribe;
        public String part_of_buying_group;
        /**
         * A JSON array of business type ids, kept as strings.
         */
        public String[] business_type_ids;
    }
    public User user;

    /**
     * Creates the inner User up front, so callers can set fields without a null check; as a
     * non-static inner class it needs this outer instance.
     */
    public UserCreate()
    {
        user =  new User();
    }
}
