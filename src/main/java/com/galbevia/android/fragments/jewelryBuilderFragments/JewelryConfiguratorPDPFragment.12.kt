package com.galbevia.android.fragments.jewelryBuilderFragments

import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import com.sylelia.android.data.ConfiguratorOptionValue
import com.sylelia.android.data.CustomMenu
import com.sylelia.android.data.DataUtils
import com.sylelia.android.data.ItemVariation
import com.galbevia.android.R
import com.galbevia.android.controllers.FixedBottomSection
import com.galbevia.android.controllers.JewelryConfiguratorSelector
import com.galbevia.android.controllers.RequestItemDialog
import com.galbevia.android.controllers.StoneDetailHorizontalSection
import com.galbevia.android.controllers.StoneDetailVerticalSection
import com.galbevia.android.listeners.OnItemSelectedWithTagListener
import com.galbevia.android.utils.ViewUtils
import java.util.Locale

class JewelryConfiguratorPDPFragment : StoneBaseFragment(), StoneDetailHorizontalSection.OnHorizontalButtonClickListener, StoneDetailVerticalSection.onVerticalButtonClickListener, StoneBaseFragment.onUpdateItemListener, FixedBottomSection.onFixedSectionButtonClickListener, RequestItemDialog.OnRequestPlacedListener, OnItemSelectedWithTagListener, JewelryConfiguratorSelector.OptionSelectListener, StoneBaseFragment.updateVariationMapListener {
    private val itemVariationsMap: HashMap<String, ItemVariation> = HashMap()

    /**
     * Stores the option before building the slug, so the slug reflects the new selection. A fetch
     * happens only when that slug has no cached variation.
     */
    fun checkIfSingleVariationPresent(configType: String, configOption: ConfiguratorOptionValue, statusEnable: Boolean, variationAvailabilityListener: JewelryConfiguratorSelector.VariationAvailabilityListener) {
        slugParamMap.put(configType, configOption)
        val variationSlug = getVariationSlug()
        if (itemVariationsMap[variationSlug] == null) {
            fetchSingleVariation(statusEnable, configType, variationSlug, variationAvailabilityListener)
        }
    }

    override fun onItemSelected() {}
    /**
     * Records the selection without the cache check or fetch done by
     * checkIfSingleVariationPresent.
     */
    fun updateSlugMap(configType: String, configOption: ConfiguratorOptionValue) {
        slugParamMap.put(configType, configOption)
    }

    override fun updateAddToJewelryBtnTitle(title: String) {
    }

    fun getFilteredStockTypes(): ArrayList<CustomMenu.MenuItem> {
        val jewelryBuilderChooseStone = mCustomMenu.jewelryBuilderChooseStone
        var list: List<CustomMenu.MenuItem>? = null
        if (jewelryBuilderChooseStone != null) {
            list = jewelryBuilderChooseStone.menuItems
        }
        val mPriceMode = mPriceMode
        val stringArray = resources.getStringArray(R.array.jewelry_builder_choose_stone_menu_items)
        val list1 = DataUtils.filterMenuItems(list, mPriceMode, stringArray)
        if (list1.size > 0) {
            // Removes through the iterator so the list can be filtered in place without a
            // ConcurrentModificationException.
            val it = list1.iterator()
            while (it!!.hasNext()) {
                val item = it.next()
                if (!doStockTypeAllowed(item)) {
                    it.remove()
                } else {
                    // Gemstones are only kept for earring styles
                    if (TextUtils.equals(item!!.shortName, "gemstone")) {
                        // A blank or missing style keeps the gemstone entry.
                        if (!TextUtils.isEmpty(mItem.jewelry_style)) {
                            val jewelry_style = mItem.jewelry_style
                            if (jewelry_style != null) {
                                // Locale.ROOT keeps the match independent of the device language.
                                val mStyle = jewelry_style.lowercase(Locale.ROOT)
                                // Any style without "earring" counts as a ring, so "Pendant" also
                                // drops gemstones.
                                val isFromRing = !mStyle.contains("earring")
                                if (isFromRing) {
                                    it.remove()
                                }
                            }
                        }

                    }

                }
            }
        }
        // Always returns a list; when nothing is left it is a new empty one.
        return if (list1.size > 0) list1 else ArrayList()
    }

    private fun setWhatsAppListeners() {
        mWhatsAppLayout.setOnClickListener {
            val contact = currentSelectedLocation?.contactWhatsappCountryCode + currentSelectedLocation?.contactWhatsapp
            val url = "https://api.whatsapp.com/send?phone=$contact"
            // Opens the chat link when the app is installed, otherwise its Play Store listing.
            val isInstalled = ViewUtils.isWhatsAppInstalled(context, "com.whatsapp")

            if (isInstalled){
                val intent = Intent(Intent.ACTION_VIEW)
                intent.data = Uri.parse(url)
                context?.startActivity(intent)
            } else {
                context?.startActivity(Intent(Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/details?id=com.whatsapp")))
            }

        }
    }

    companion object
}
