/*
 * Builds the body of a stock mail request that Gson serializes to JSON, with the nested objects
 * written under additional_attributes and extra_attributes. Config and personalization payloads
 * share one RequestAdditionalAttributes object created on first use, while ExtraAttributes carries
 * a price flag and a jewelry_builder object.
 */
package com.sylelia.android.data;

import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;

public class StockMail {

    public String stock_item_id;

    public String subject;

    public String user_comment;

    public String email_type;

    public String priceMode;

    public String ring_mm;

    public String[] to;

    public String type;

    @SerializedName(value = "additional_attributes")
    public RequestAdditionalAttributes additionalAttributes;

    @SerializedName(value = "extra_attributes")
    public ExtraAttributes extraAttributes;

    /**
     * The holder is created only if missing, so config and personalization can be set in either
     * order and each call replaces only its own field.
     */
    public void setConfigData(JsonObject data) {
        if (additionalAttributes == null) additionalAttributes = new RequestAdditionalAttributes();
        additionalAttributes.config = data;
    }

    public void setPersonalizationData(JsonObject data) {
        if (additionalAttributes == null) additionalAttributes = new RequestAdditionalAttributes();
        additionalAttributes.personalization = data;
    }

    public void setExtraAttributes(ExtraAttributes extraAttributes) {
        this.extraAttributes = extraAttributes;
    }

    public ExtraAttributes getExtraAttributes() {
        return extraAttributes;
    }

    /**
     * Its private fields have no getters; they are set through showPrice and setAttributes and
     * emitted by Gson under the keys price and jewelry_builder.
     */
    public static class ExtraAttributes {
        @SerializedName("price")
        private boolean price;
        @SerializedName("jewelry_builder")
        private JsonObject jsonObject;

        public void showPrice(boolean isPrice) {
            this.price = isPrice;

        }

        public void setAttributes(JsonObject jsonObject) {
            this.jsonObject = jsonObject;
        }
    }
}
