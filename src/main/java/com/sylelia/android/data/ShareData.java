/*
 * Holds a share result: a success flag, a title and a link.
 */
package com.sylelia.android.data;

public class ShareData {
    public boolean success;
    public String title;
    public String link;
}
