/*
 * Supplies product-type icons and carat text for product lists, based on a custom menu config read
 * once per process. The first getInstance call runs initData, which walks the menu items for the
 * given product type. For each item it sets the diamond and lab-grown parcel flags and starts a
 * Glide download of any remote icon, storing the result in the companion's shared icon fields.
 * Each finished download posts a RefreshProductIconsEvent so screens can ask the get*ProductIcon
 * methods again, which fall back to bundled resources while a field is still null.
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
import com.sylelia.android.data.LocaleUtils
import com.galbevia.android.IlluminexApplication
import com.galbevia.android.R
import com.galbevia.android.events.RefreshProductIconsEvent
import org.greenrobot.eventbus.EventBus

class ParcelUtils {

    /**
     * Instance-level views of the companion flags; both stay false until initData finds a matching
     * menu item whose shortName is "parcel".
     */
    val isDiamondParcel get() = Companion.isDiamondParcel
    val isLabgrownParcel get() = Companion.isLabgrownParcel

    /**
     * Copies the cached icon through its constantState so mutate() does not change the shared
     * drawable; if there is no constantState the cached drawable itself is mutated, and if no icon
     * was loaded the bundled ic_diamond is used.
     */
    fun getDiamondProductIcon(): Drawable? =
        (diamondIcon?.constantState?.newDrawable() ?: diamondIcon)?.mutate() ?: ContextCompat.getDrawable(IlluminexApplication.getContext(), R.drawable.ic_diamond)

    fun getLabgrownProductIcon(): Drawable? =
        (labgrownIcon?.constantState?.newDrawable() ?: labgrownIcon)?.mutate() ?: ContextCompat.getDrawable(IlluminexApplication.getContext(), R.drawable.ic_lab_diamond)


    fun getGemstoneProductIcon(): Drawable? =
        (gemstoneIcon?.constantState?.newDrawable() ?: gemstoneIcon)?.mutate() ?: ContextCompat.getDrawable(IlluminexApplication.getContext(), R.drawable.ic_gemstone)


    fun getJewelryProductIcon(): Drawable? =
        (jewelryIcon?.constantState?.newDrawable() ?: jewelryIcon)?.mutate() ?: ContextCompat.getDrawable(IlluminexApplication.getContext(), R.drawable.ic_jewelry)

    /**
     * Parcel diamonds and lab-grown diamonds get three decimals, so 1.5f becomes "1.500"; every
     * other case uses "%s", which gives "1.5". In a VDB Expo build every branch uses "%s". The
     * flags must already be set by getInstance, or the "%s" branch is taken.
     */
    fun getCaratSize(size: Float, productTypeString: String): String {

        var caratSize = if (isDiamondParcel && TextUtils.equals(productTypeString, "diamond")) {
            String.format(
                LocaleUtils.instance!!.currentLocale, if (!CustomSettings.isVDBExpoApplication) "%.3f" else "%s", size
            )
        } else if (isLabgrownParcel && TextUtils.equals(productTypeString, "lab_grown_diamond")) {
            String.format(
                LocaleUtils.instance!!.currentLocale, if (!CustomSettings.isVDBExpoApplication) "%.3f" else "%s", size
            )
        } else {
            String.format(LocaleUtils.instance!!.currentLocale, if (!CustomSettings.isVDBExpoApplication) "%s" else "%s", size)
        }

        return caratSize
    }


    companion object {
        const val PARCEL = "parcel"

        const val DIAMOND_PN = "diamond pn"
        const val LABGROWN_DIAMOND_PN = "lab_grown_diamond pn"
        const val GEMSTONE_PN = "gemstone pn"
        const val JEWELRY_PN = "jewelry pn"


        /**
         * Singleton and parcel flags live for the whole process once initData has set them.
         */
        private var instance: ParcelUtils? = null
        private var isDiamondParcel = false
        private var isLabgrownParcel = false

        /**
         * Remote icons written from Glide callbacks; null means no download has finished, so the
         * getters use the bundled resource.
         */
        var diamondIcon: Drawable? = null
        var labgrownIcon: Drawable? = null
        var jewelryIcon: Drawable? = null
        var gemstoneIcon: Drawable? = null

        /**
         * initData runs only when the singleton is first created, so the productType passed to
         * later calls is ignored.
         */
        fun getInstance(productType: String): ParcelUtils {
            if (instance == null) {
                instance = ParcelUtils()
                initData(productType)
            }
            return instance as ParcelUtils
        }

        /**
         * A missing menu, product names or item list leaves every flag false and every icon null;
         * a null element in menuItems throws at the !! below.
         */
        private fun initData(productType: String) {
            val customMenu = CustomSettings.getCustomMenu(productType)
            val productNames = customMenu?.productNames
            val menuItems = productNames?.menuItems
            if (menuItems != null && menuItems.size > 0) {
                for (menuItem in menuItems) {
                    // Started before the parcel check, so every item with a URL starts its
                    // download whether or not it is a parcel.
                    loadImage(menuItem!!)
                    if (
                        TextUtils.equals(menuItem.name, DIAMOND_PN) || TextUtils.equals(
                            menuItem.name, LABGROWN_DIAMOND_PN
                        )
                    ) {
                        // A parcel flag is set only when the item is the diamond or lab-grown
                        // entry and its shortName equals "parcel" exactly.
                        if (TextUtils.equals(menuItem.shortName, PARCEL)) {
                            if (TextUtils.equals(menuItem.name, DIAMOND_PN)) {
                                isDiamondParcel = true
                            } else if (TextUtils.equals(menuItem.name, LABGROWN_DIAMOND_PN)) {
                                isLabgrownParcel = true
                            }
                        }
                    }

                }
            }
        }

        // The item's description holds the URL of a remote icon for the product type
        private fun loadImage(menuItem: CustomMenu.MenuItem) {
            // These flags are local to one call, and a call handles one item, so only the flag
            // matching this item's name is ever false; the check in its callback passes as soon as
            // that icon arrives.
            var isDiamondIconLoaded = true
            var isGemstoneIconLoaded = true
            var isJewelryIconLoaded = true
            var isLabgrownIconLoaded = true
            // The item must have a non-empty description containing "https"; items without one, or
            // with a name outside the four constants, start no download.
            if (!TextUtils.isEmpty(menuItem.description) && menuItem.description?.contains("https") == true) {
                when (menuItem.name) {

                    DIAMOND_PN -> {
                        isDiamondIconLoaded = false
                        loadImageFromUrl(menuItem.description, object : onIconLoaded {
                            override fun onIconLoaded(drawable: Drawable) {
                                diamondIcon = drawable
                                isDiamondIconLoaded = true
                                if (isDiamondIconLoaded && isGemstoneIconLoaded && isJewelryIconLoaded && isLabgrownIconLoaded) {
                                    refreshIconEvent()
                                }
                            }
                        })
                    }
                    LABGROWN_DIAMOND_PN -> {
                        isLabgrownIconLoaded = false
                        loadImageFromUrl(menuItem.description, object : onIconLoaded {
                            override fun onIconLoaded(drawable: Drawable) {
                                labgrownIcon = drawable
                                isLabgrownIconLoaded = true
                                if (isDiamondIconLoaded && isGemstoneIconLoaded && isJewelryIconLoaded && isLabgrownIconLoaded) {
                                    refreshIconEvent()
                                }
                            }
                        })
                    }
                    GEMSTONE_PN -> {
                        isGemstoneIconLoaded = false
                        loadImageFromUrl(menuItem.description, object : onIconLoaded {
                            override fun onIconLoaded(drawable: Drawable) {
                                gemstoneIcon = drawable
                                isGemstoneIconLoaded = true
                                if (isDiamondIconLoaded && isGemstoneIconLoaded && isJewelryIconLoaded && isLabgrownIconLoaded) {
                                    refreshIconEvent()
                                }
                            }
                        })
                    }
                    JEWELRY_PN -> {
                        isJewelryIconLoaded = false
                        loadImageFromUrl(menuItem.description, object : onIconLoaded {
                            override fun onIconLoaded(drawable: Drawable) {
                                jewelryIcon = drawable
                                isJewelryIconLoaded = true
                                if (isDiamondIconLoaded && isGemstoneIconLoaded && isJewelryIconLoaded && isLabgrownIconLoaded) {
                                    refreshIconEvent()
                                }
                            }
                        })
                    }
                }
            }
        }

        /**
         * Posted on the default EventBus with true; subscribers are expected to re-read the icons
         * through the getters.
         */
        internal fun refreshIconEvent() {
            EventBus.getDefault().post(RefreshProductIconsEvent(true))
        }

        /**
         * Loads through the application context, so the request is not bound to any screen's
         * lifecycle. The callback runs only on success; a failed load never calls it and the icon
         * field keeps its previous value.
         */
        private fun loadImageFromUrl(url: String?, loaded: ParcelUtils.onIconLoaded) {
            Glide.with(IlluminexApplication.getContext()).asDrawable().load(url).into(object : CustomTarget<Drawable>() {
                override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                    loaded.onIconLoaded(resource)
                }

                // Nothing is released here; the drawable stays referenced from the companion
                // field.
                override fun onLoadCleared(placeholder: Drawable?) {
                }
            })

        }
    }

    interface onIconLoaded {
        fun onIconLoaded(drawable: Drawable)
    }


}
