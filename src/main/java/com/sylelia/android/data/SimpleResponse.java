/*
 * Wraps one private Content string and declares no accessors.
 */
package com.sylelia.android.data;

public class SimpleResponse {
    private String Content;
}
