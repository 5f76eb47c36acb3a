/*
 * Provides icons for the three shape filter options ("other", "pair", "parcels"). The first
 * getInstance call reads the custom menu for a product type, filters its items by price mode, and
 * starts an asynchronous Glide load for each item whose description holds an https URL. Each
 * finished load stores its drawable in a shared companion field. The instance getters return that
 * drawable, or a bundled resource while it is still null. The loaded icons outlive resetInstance,
 * which only clears the singleton.
 */
package com.galbevia.android.utils

import android.graphics.drawable.Drawable
import android.text.TextUtils
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.sylelia.android.data.CustomMenu
import com.sylelia.android.data.CustomSettings
import com.sylelia.android.data.DataUtils
import com.galbevia.android.IlluminexApplication
import com.galbevia.android.R

class ShapePairFilterUtils {

    /**
     * Callback that loadImageFromUrl invokes once Glide has a ready drawable.
     */
    interface onIconLoaded {
        fun onIconLoaded(drawable: Drawable)
    }

    companion object {
        private var INSTANCE: ShapePairFilterUtils? = null

        const val OTHER = "other"
        const val PAIR = "pair"
        const val PARCELS = "parcels"

        /**
         * Remote icons shared across instances. Each stays null until its load completes, so until
         * then the getters fall back to bundled drawables.
         */
        var singleIcon: Drawable? = null
        var pairIcon: Drawable? = null
        var parcelIcon: Drawable? = null;

        /**
         * Only the first call, or the first after resetInstance, uses productType and priceMode.
         * Later calls return the existing instance without reloading, even if the arguments
         * differ.
         */
        fun getInstance(productType: String, priceMode: Int): ShapePairFilterUtils {
            if (INSTANCE == null) {
                INSTANCE = ShapePairFilterUtils()
                initData(productType, priceMode)
            }
            return INSTANCE!!
        }

        /**
         * Lets the next getInstance call rebuild and reload from a new menu. The icon fields keep
         * their previous drawables until new loads replace them.
         */
        fun resetInstance() {
            INSTANCE = null
        }

        /**
         * Nothing loads if the product type has no custom menu, no shapePairOptionWeb, or no items
         * left after price-mode filtering.
         */
        private fun initData(productType: String, priceMode: Int) {
            val customMenu = CustomSettings.getCustomMenu(productType)
            val mainMenu = customMenu?.shapePairOptionWeb

            if (mainMenu != null) {
                val menuItems = DataUtils.filteredMenuItemsOnPriceMode(mainMenu.menuItems, priceMode)
                if (!menuItems.isNullOrEmpty()) {
                    for (menuItem in menuItems) {
                        loadImage(menuItem!!)
                    }
                }
            }
        }

        private fun loadImage(menuItem: CustomMenu.MenuItem) {
            // Each flag starts true and is cleared only for the one short name this item matches.
            // It is set true again in that load's callback.
            var isOtherIconLoaded = true
            var isPairIconLoaded = true
            var isParcelIconLoaded = true

            // Only descriptions containing "https" are treated as icon URLs. Other items, and
            // short names outside the three constants, start no load.
            if (!TextUtils.isEmpty(menuItem.description) && menuItem.description != null && menuItem.description!!.contains("https")) {
                when (menuItem.shortName) {
                    OTHER -> {
                        isOtherIconLoaded = false
                        loadImageFromUrl(menuItem.description, object : onIconLoaded {
                            override fun onIconLoaded(drawable: Drawable) {
                                singleIcon = drawable
                                isOtherIconLoaded = true

                                if (isOtherIconLoaded && isPairIconLoaded && isParcelIconLoaded) {
                                }
                            }
                        })
                    }
                    PAIR -> {
                        isPairIconLoaded = false
                        loadImageFromUrl(menuItem.description, object : onIconLoaded {
                            override fun onIconLoaded(drawable: Drawable) {
                                pairIcon = drawable
                                isPairIconLoaded = true

                                if (isOtherIconLoaded && isPairIconLoaded && isParcelIconLoaded) {
                                }
                            }
                        })
                    }
                    PARCELS -> {
                        isParcelIconLoaded = false
                        loadImageFromUrl(menuItem.description, object : onIconLoaded {
                            override fun onIconLoaded(drawable: Drawable) {
                                parcelIcon = drawable
                                isParcelIconLoaded = true

                                if (isOtherIconLoaded && isPairIconLoaded && isParcelIconLoaded) {
                                }
                            }
                        })
                    }
                }
            }
        }

        private fun loadImageFromUrl(url: String?, loaded: onIconLoaded) {
            // Uses the application context, so loads are not tied to an activity lifecycle. The
            // callback fires only on success, so a failed load leaves the matching field null and
            // the bundled icon stays in use.
            Glide.with(IlluminexApplication.getContext())
                    .asDrawable()
                    .load(url)
                    .into(object : CustomTarget<Drawable>() {
                        override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                            loaded.onIconLoaded(resource)
                        }

                        override fun onLoadCleared(placeholder: Drawable?) {
                            // No cleanup needed
                        }
                    })
        }
    }

    fun getSingleIcon(): Drawable? {
        // mutate() hands out a drawable whose state changes, such as tint, do not spill into other
        // drawables sharing the cached icon's state.
        return if (singleIcon == null) ContextCompat.getDrawable(IlluminexApplication.getContext(), R.drawable.ic_single) else singleIcon?.mutate()
    }

    fun getParcelIcon(): Drawable? {
        return if (parcelIcon == null) ContextCompat.getDrawable(IlluminexApplication.getContext(), R.drawable.parcel) else parcelIcon?.mutate()
    }

    fun getPairIcon(): Drawable? {
        return if (pairIcon == null) ContextCompat.getDrawable(IlluminexApplication.getContext(), R.drawable.ic_pair) else pairIcon?.mutate()
    }

    /**
     * Any shortName other than OTHER or PAIR gets the parcel icon. For example, "pair" returns the
     * pair icon and an unknown "box" returns the parcel icon.
     */
    fun getFilterIcon(shortName: String): Drawable {
        return if (shortName == OTHER) {
            getSingleIcon()!!
        } else if (shortName == PAIR) {
            getPairIcon()!!
        } else {
            getParcelIcon()!!
        }
    }
}
