/*
 * Gson model for one product group in a favorites or collection reply: its name, type, order and
 * item list. Each item reads its id and nested product under several JSON names, so diamond,
 * gemstone and jewelry payloads fill the same fields.
 */
package com.sylelia.android.data;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import lombok.Getter;
import lombok.Setter;
import lombok.experimental.Accessors;

/**
 * This class is used to parse json of Collections API
 */

public class UnifiedFavorite {
    public String product_name;
    public String product_type;
    public int order;
    public List<UnifiedFavoriteItem> items;

    public static class UnifiedFavoriteItem {
        public int id;

        @SerializedName("product_specs")
        @Getter
        private CartItem.ProductSpecification productSpecification;

        public int user_id;
        /**
         * Whichever of the three id names the reply uses lands here.
         */
        @SerializedName(value = "diamond_id", alternate = {"gemstone_id", "jewelry_id"})
        public int diamond_id;

        public boolean lab_grown;

        /**
         * Lombok drops the "is" prefix, giving isSelected() and setSelected(boolean).
         */
        @Setter
        @Getter
        @Accessors(prefix = "is")
        public boolean isSelected;

        @SerializedName(value = "diamond", alternate = {"gemstone", "jewelry", "lab_grown_diamond"})
        @Getter
        private Item item;
    }
}
