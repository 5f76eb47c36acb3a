/*
 * Wraps a search reply as a header and a body: the header has the error code, message and found
 * counts, and the body has an item list, a single item, promotions, a pair flag and variations.
 * Alternate serialized names let one model read diamond, gemstone and jewelry replies.
 */
package com.sylelia.android.data;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class VdbSearchResult {
    public VdbResponse response;

    public VdbResponse getResponse() {
        return response;
    }

    public static class VdbResponse {
        public VdbHeader header;
        public SearchResult body;

        public VdbHeader getHeader() {
            return header;
        }

        public SearchResult getBody() {
            return body;
        }
    }

    public static class VdbHeader {
        public int error_code;
        public String message;
        /**
         * Gson fills this from "total_diamonds_found" or, when that key is absent, from
         * "total_stones_found".
         */
        @SerializedName(value = "total_diamonds_found", alternate = "total_stones_found")
        public int total_diamonds_found;
        @SerializedName("total_variation_found")
        public int totalVariationCount;

        public int getErrorCode() {
            return error_code;
        }

        public String getMessage() {
            return message;
        }

        public int getTotalDiamondsFound() {
            return total_diamonds_found;
        }
    }

    public static class SearchResult {


        /**
         * Filled from whichever of the "diamonds", "gemstones" or "jewelries" keys the reply
         * contains.
         */
        @SerializedName(value = "diamonds", alternate = {"gemstones", "jewelries"})
        public List<Item> items;
        @SerializedName("diamond")
        public Item item;
        @SerializedName("promotions")
        private List<AdStructure> adList;

        /**
         * The implicit no-arg constructor runs this initializer, so false stays when the key is
         * absent.
         */
        @SerializedName("pair_results")
        private boolean pair_results = false;

        @SerializedName("variations")
        private List<ItemVariation> variationsList;

        @SerializedName("variation_required")
        public boolean variationRequired = false;

        public List<Item> getItems() {
            return items;
        }

        public Item getItem() {
            return item;
        }

        public List<AdStructure> getAdList() {
            return adList;
        }

        public boolean isPair_results() {
            return pair_results;
        }

        public List<ItemVariation> getVariationsList() {
            // When variations are absent it returns a fresh empty list, so callers can loop
            // without a null check, but items added to that list are lost.
            return variationsList==null?new ArrayList<>():variationsList;
        }
    }
}
