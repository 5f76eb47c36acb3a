package com.galbevia.android.fragments.jewelryBuilderFragments

import android.text.TextUtils
import com.sylelia.android.data.CustomMenu
import com.sylelia.android.data.CustomSettings
import com.sylelia.android.data.DataUtils
import com.sylelia.android.data.Item
import com.sylelia.android.data.SignedUser
import com.galbevia.android.R
import com.galbevia.android.controllers.InfoWidget
import com.galbevia.android.controllers.VdbCustomInfoLayout
import com.galbevia.android.events.FavoriteItemEvent
import com.galbevia.android.fragments.VdbBaseFragment
import com.galbevia.android.fragments.details.DetailsInfoFragment
import com.galbevia.android.utils.ViewUtils

/**
 * Shows a primary item and its matching pair item, each with its own info layout, status widget
 * and media slider.
 */
class MatchingPairFragment() : VdbBaseFragment(), StoneMediaFragment.MediaClickListener,
    StoneSliderFragmentV1.MultiMediaClickEventListener {


    private var mainStoneSliderFragmentV1: StoneSliderFragmentV1? = null
    private var matchStoneSliderFragmentV1: StoneSliderFragmentV1? = null

    var mItem: Item? = null
    var mItemMatch: Item? = null
    private var detailsHeaderItems: ArrayList<CustomMenu.MenuItem> = ArrayList<CustomMenu.MenuItem>()
    private var detailHeaderMap =
        HashMap<String, String>()

    private var productType: String? = null
    private lateinit var statusPrimaryItemInfoWidget: InfoWidget
    private lateinit var statusMatchItemInfoWidget: InfoWidget
    /**
     * Fills infoLayout for the primary item or the match item. The item must be non-null, or the
     * call on the next line throws.
     */
    fun setCustomProductInfoLayout(
        detailsHeaderItemsList: ArrayList<CustomMenu.MenuItem>?,
        item: Item?,
        infoLayout: VdbCustomInfoLayout,
        isPrimaryItem: Boolean
    ) {

        // The header map is filled first because every value lookup below reads from it.
        setDetailsHeaderMap(item!!)
        val detailsHeaderItems = DataUtils.filterItemsOnPriceMode(detailsHeaderItemsList, mPriceMode)

        var statusKey: String? = null
        // An explicit iterator is used so the discount entry can be dropped during the loop
        // without a ConcurrentModificationException.
        val iterator = detailsHeaderItems.iterator()
        while (iterator.hasNext()) {
            val itemMenu = iterator.next()

            if (itemMenu.name == DetailsInfoFragment.DISCOUNT_DHV) {
                if (ViewUtils.hideDiscountForFancyColorDiamond((item)))
                    iterator.remove()
            }

            if (itemMenu.name == DetailsInfoFragment.DISCOUNT_DHV &&
                !CustomSettings.isCustomApplication(context)
            ) {
                if (SignedUser.hideLabGrownDiscountPercentage()
                    && TextUtils.equals(
                        productType,
                        "lab_grown_diamond"
                    )
                )
                {
                    infoLayout.showKeyWithDrawable(itemMenu.longName, R.drawable.ic_discount_tooltip)
                    infoLayout.setToolTipMessage(getLocalizedString("discount_tooltip_message"))
                }
            }
            if (itemMenu.name == DetailsInfoFragment.DISCOUNT_DHV &&
                !ViewUtils.hideDiscountForFancyColorDiamond((item))
            ) {
                itemMenu.longName
            }

            // If more than one "Status DHV" entry exists, the last one's long name is kept.
            if (itemMenu.name == "Status DHV") {
                statusKey = itemMenu.longName
            }
        }
        // filter out the Status key from the map list so that it is shown separately.
        val entryList =
            LinkedHashMap<String, String?>()
        // Keys are long names, so a duplicate long name overwrites the earlier value but keeps its
        // first position. A name missing from the header map yields a null value.
        for (itemMenu in detailsHeaderItems) {
            if (itemMenu.name != "Status DHV") {
                entryList.put(itemMenu.longName, detailHeaderMap.get(itemMenu.name))
            }
        }

        if(isPrimaryItem) {
            // The status row goes in a separate widget only when a status key was found. The
            // widget is lateinit and throws if it is used before assignment.
            if (!TextUtils.isEmpty(statusKey)) {
                val availabilityHideType = ViewUtils.getHideTypeItemVisibility(mCustomMenu.hideAvailabilityIndicator, mPriceMode)
                statusPrimaryItemInfoWidget.setMultiLine()
                statusPrimaryItemInfoWidget.hideSeparator()
                statusPrimaryItemInfoWidget.setKeyWidth(ViewUtils.parseDpValues(getDensityKeyWidth()))
                statusPrimaryItemInfoWidget.setKeyText(statusKey)
                statusPrimaryItemInfoWidget.setValueText(detailHeaderMap.get("Status DHV"))
                // The availability dot is added only when the custom menu and price mode do not
                // hide it.
                if(!availabilityHideType)
                statusPrimaryItemInfoWidget.setIntrinsicDrawableRightAlign(getAvailableStone(item), 10)


            }
            infoLayout.setKeyTypographyStyle(112)
            infoLayout.setValueTypographyStyle(107)
            infoLayout.setKeyWidth(-1)
            infoLayout.setStretchAllColumns(true)
            infoLayout.setValueMultiLine(true)
            // in this method we are adding them is two column forcefully by keeping
            // number of rows 1 so that it should create two columns for that row.
            infoLayout.setCustomTableMatrix(
                entryList.size,
                1,
                R.layout.layout_matching_pair_custom_item,
                isPrimaryItem
            )

            infoLayout.setKeyTextColor(mColors.main_bg_font_label_color)
            infoLayout.setValueTextColor(mColors.main_bg_font_color)
            infoLayout.setCellPadding(
                ViewUtils.parseDpValues(0),
                ViewUtils.parseDpValues(5),
                ViewUtils.parseDpValues(0),
                0
            )
            val availabilityHideType = ViewUtils.getHideTypeItemVisibility(mCustomMenu.hideAvailabilityIndicator, mPriceMode)
            infoLayout.setStatusKeyName(statusKey,availabilityHideType )
            infoLayout.setAvailabilityDotResource(getAvailableStone(item))
            infoLayout.setAvailabilityDotResourceRightAlign(true)
            infoLayout.populateVertically(entryList)
        }
        else{



            // Same as the primary branch, but it uses the match item's own status widget.
            if (!TextUtils.isEmpty(statusKey) ) {
                val availabilityHideType = ViewUtils.getHideTypeItemVisibility(mCustomMenu.hideAvailabilityIndicator, mPriceMode)
                statusMatchItemInfoWidget.setMultiLine()
                statusMatchItemInfoWidget.hideSeparator()
                statusMatchItemInfoWidget.setKeyWidth(ViewUtils.parseDpValues(getDensityKeyWidth()))
                statusMatchItemInfoWidget.setKeyText(statusKey)
                statusMatchItemInfoWidget.setValueText(detailHeaderMap.get("Status DHV"))
                if(!availabilityHideType)
                statusMatchItemInfoWidget.setIntrinsicDrawableRightAlign(getAvailableStone(item), 10)


            }

            infoLayout.setValueMultiLine(true)

            val availabilityHideType = ViewUtils.getHideTypeItemVisibility(mCustomMenu.hideAvailabilityIndicator, mPriceMode)
            infoLayout.setStatusKeyName(statusKey,availabilityHideType )
            infoLayout.setRightAvailabilityDotResource(getAvailableStone(item))

            infoLayout.populateVerticallyMatrix(entryList)


            // Only the match item builds its slider here.
            setUpMatchMultiImageSlider(R.id.media_match_slider_container, item.mediaList, item)
        }

    }

    /**
     * Maps the availability code to a dot: 0 gives red, 2 gives amber, and any other value (for
     * example 1) gives green. A null item or null status also gives green.
     */
    fun getAvailableStone(item: Item?): Int {
        var stone = R.drawable.status_green_dot
        val availStatus =item?.isAvailable()
        if (availStatus != null) {
            if (availStatus == 0) {
                stone = R.drawable.status_red_dot
            } else if (availStatus == 2) {
                stone = R.drawable.amber_dot
            }
        }
        return stone
    }

    /**
     * Updates the favorite state of the primary or match item when a favorite change event arrives.
     */
    override fun onEvent(event: FavoriteItemEvent?) {
        // Only successful events for this fragment's product type change any state.
        @Suppress("SENSELESS_COMPARISON")
        if (event != null && event.isEventExecuted() && TextUtils.equals(this.mProductTypeString, event.productType)) {
            // if event is executed successfully
            val itemId = event.itemId
            // The primary item is checked first, so if both items share an id, only the primary is
            // updated. If a slider is null, the model still changes but the UI does not.
            if (mItem != null && itemId == mItem!!.id) {
                mItem!!.isFavorite = event.isAddedToFavorite()
                mainStoneSliderFragmentV1?.setFavoriteState(event.isAddedToFavorite())
            } else if (mItemMatch != null && itemId == mItemMatch!!.id) {
                mItemMatch!!.isFavorite = event.isAddedToFavorite()
                matchStoneSliderFragmentV1?.setFavoriteState(event.isAddedToFavorite())
            }

        }
    }

    override fun onMediaClick(position: Int) {
    }

    fun updateFavoriteCounterInToolbar() {

    }

    override fun refreshUIAfterLogin() {

    }



}
