package com.galbevia.android.utils

class AdvertisementEnumerations {
    companion object {

        // These are the enums for the ad banner types:
        // banner, modal or grid
        fun getAdvertisementTypeEnum(value: String): Int {
            return when (value) {
                "banner" -> 0
                "modal" -> 1
                "grid" -> 2
                else -> 3
            }
        }

        // These are the enums seen when users interact with ads
        // view, redirect or cancel
        fun getBannerActionEnum(value: String): Int {
            return when (value) {
                "view" -> 0
                "redirection" -> 1
                "cancel" -> 2
                else -> 3
            }
        }

        /**
         * "Lab grown" must match exactly, space and case included; unknown types yield 4.
         */
        fun getProductTypeEnum(value: String): Int {
            return when (value) {
                "Diamond" -> 0
                "Lab grown" -> 1
                "Gemstone" -> 2
                "Jewelry" -> 3
                else -> 4
            }
        }
    }
}
