/*
 * Data holder with a single public message string, set and read through the field.
 */
package com.sylelia.android.data;

public class SimpleMessage {
    public String message;
}
