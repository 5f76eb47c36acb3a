/*
 * Holds two Gson JSON objects, config and personalization, as public fields.
 */
package com.sylelia.android.data;

import com.google.gson.JsonObject;

public class RequestAdditionalAttributes {
    public JsonObject config;
    public JsonObject personalization;
}
