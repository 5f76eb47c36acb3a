package com.sylelia.android.data;

/*
 * This class represent terms of service object
 */
public class Terms {
    /**
     * One terms-of-service record, read from the terms_of_service key.
     */
    public class TermsOfService
    {
        public String created_at;
        public int id;
        public String updated_at;
        public String body;
        public boolean active;
    }

    public TermsOfService terms_of_service;
}
