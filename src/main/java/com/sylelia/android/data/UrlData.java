package com.sylelia.android.data;

/*
 * This class represent url data object
 */
public class UrlData {
    public String error;
    public boolean success;
    /**
     * Gson leaves any URL key missing from the response as null.
     */
    public String image_url;
    public String video_url;
    public String video_type;
    public String cert_url;
    public String gemprint_url;
}
