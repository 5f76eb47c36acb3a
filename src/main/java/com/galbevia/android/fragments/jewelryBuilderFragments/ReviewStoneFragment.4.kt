package com.galbevia.android.fragments.jewelryBuilderFragments

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import com.sylelia.android.data.DoubleUtils
import com.sylelia.android.data.ItemDisplayConfigurationV2
import com.sylelia.android.data.LocaleUtils
import com.galbevia.android.controllers.InfoWidget
import com.galbevia.android.controllers.JewelryBuilderDataManager
import com.galbevia.android.controllers.JewelryConfiguratorSelector
import com.galbevia.android.controllers.SeparatorView
import com.galbevia.android.controllers.VdbTextWidget
import com.galbevia.android.listeners.OnItemSelectedListener
import com.galbevia.android.listeners.OnItemSelectedWithTagListener
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.ArrayList
import java.util.Locale

class ReviewStoneFragment : StoneBaseFragment(), OnItemSelectedWithTagListener,
        OnItemSelectedListener,
        JewelryConfiguratorSelector.OptionSelectListener {
    private lateinit var centerStoneWidget: InfoWidget
    private lateinit var configuratorSettingView: LinearLayout
    private lateinit var mChangeLabgrownDiamond: VdbTextWidget
    private var mDisplayConfigurationV2: ArrayList<ItemDisplayConfigurationV2>? = null
    private lateinit var mLabgrownImageView: ImageView
    private lateinit var mLabgrownItemPrice: InfoWidget
    private lateinit var mLabgrownItemTitle: VdbTextWidget
    private lateinit var mLabgrownStockWidget: InfoWidget
    private lateinit var mLabgrownTitle: VdbTextWidget
    private lateinit var mLabgrowninitial: VdbTextWidget
    private lateinit var mMatchPairTitle: VdbTextWidget
    private lateinit var mViewLabgrownDiamond: VdbTextWidget
    private lateinit var ringInfoLayout: View
    private lateinit var separator14: SeparatorView
    private lateinit var sideStoneWidget: InfoWidget
    private lateinit var similarcenterStoneWidget: InfoWidget
    private lateinit var totalWeightWidget: InfoWidget
    private var stoneProductType: String = ""
    private lateinit var labGrownImageViewClickListener: View.OnClickListener

    private fun setUpSettingViewForNotification(config: LinkedHashMap<String, String>) {
        // Posted so the rows are built later on the UI thread, once this view's queue runs; the
        // map is read at that time, not at the call.
        separator14.post {
            if (config.isEmpty()) {
                return@post
            }

            var currentIndex = 0

            config.forEach { (key, value) ->
                val configuration = getConfigTypeLabel(key)
                val configurationValue = value
                // Counts every entry, skipped ones too, so "last" below means last in the map, not
                // last row shown.
                currentIndex += 1
                if (TextUtils.isEmpty(configuration) || TextUtils.isEmpty(configurationValue)) {
                    // skip
                } else {
                    val widget = InfoWidget(context)
                    widget.setKeyTypographyStyle(110)
                    widget.setValueTypographyStyle(109)
                    widget.setKeyText(configuration)
                    widget.setValueText(configurationValue)
                    configuratorSettingView.addView(widget)
                    if (currentIndex < config.size) {
                        // add separator if not last index
                        val separator =
                                getDynamicSeparatorView(15, separator14)
                        configuratorSettingView.addView(separator)
                    }
                }

            }
        }
    }

    private fun getConfigTypeLabel(type: String): String {
        val matchedItem =
                mDisplayConfigurationV2?.firstOrNull { type == it.type } ?: return ""
        return matchedItem.name ?: ""
    }

    private fun getCompletedJewelryTypeLabel(): String {
        // Falls back to the localized "ring" when the item has no jewelry type.
        val jewelryTypeLabel =
                if (TextUtils.isEmpty(mItem.jewelryType)) getLocalizedString(
                        "ring"
                ) else mItem.jewelryType
        return String.format(getLocalizedString("your_completed_subtype"), jewelryTypeLabel)
    }

    private fun setRingInfo() {
        var centerStoneTitle = getLocalizedString("center_stone")
        val sideStoneTitle = getLocalizedString("matching_stone")
        val stoneWeight = DoubleUtils.getDoubleValue(mStoneItem?.size.toString())
        val sideStoneWeight = DoubleUtils.getDoubleValue(mItem.side_stone_size)

        // Each weight is rounded up to two places before summing, e.g. 1.234 becomes 1.24 and
        // 0.501 becomes 0.51.
        val centerStoneWeightTwoDecimal = BigDecimal(stoneWeight)
        val sideStoneWeightTwoDecimal = BigDecimal(sideStoneWeight)

        val centerStoneWeightTwoDecimalRounded: BigDecimal =
                centerStoneWeightTwoDecimal.setScale(2, RoundingMode.CEILING)
        val sideStoneWeightTwoDecimalRounded: BigDecimal =
                sideStoneWeightTwoDecimal.setScale(2, RoundingMode.CEILING)
        // The total adds the rounded parts, so it can exceed the rounded raw sum: 1.24 + 0.51 =
        // 1.75, where 1.735 would round up to 1.74.
        var totalStoneWeightTwoDecimal =
                centerStoneWeightTwoDecimalRounded.add(sideStoneWeightTwoDecimalRounded)

        // With a similar stone the center row is relabelled as the initial choice, and that
        // stone's rounded weight joins the total even when its own row is hidden.
        if (mSimiliarStone != null) {
            centerStoneTitle = getLocalizedString("your_initial_choice")
            val simiWeight = DoubleUtils.getDoubleValue(mSimiliarStone?.size.toString())
            val simiWeightTwoDecimal = BigDecimal(simiWeight)
            val simiWeightTwoDecimalRounded: BigDecimal =
                    simiWeightTwoDecimal.setScale(2, RoundingMode.CEILING)
            // A zero weight hides the row instead of showing "0.00".
            if (simiWeight == 0.0) {
                similarcenterStoneWidget.visibility = View.GONE
            } else {
                similarcenterStoneWidget.setKeyText(
                        String.format(
                                "%s%s",
                                simiWeightTwoDecimalRounded,
                                getLocalizedString("carat_unit")
                        )
                )
                similarcenterStoneWidget.setValueText(sideStoneTitle)
                similarcenterStoneWidget.visibility = View.VISIBLE
            }
            totalStoneWeightTwoDecimal =
                    totalStoneWeightTwoDecimal.add(simiWeightTwoDecimalRounded)
        }

        if (stoneWeight == 0.0) {
            centerStoneWidget.visibility = View.GONE
        } else {
            // "%s" prints the BigDecimal's own form, which always uses a point, whatever locale is
            // passed; the "%.2f" rows below use that locale's decimal separator.
            centerStoneWidget.setKeyText(
                    String.format(
                            LocaleUtils.getInstance()?.currentLocale ?: Locale.US,
                            "%s%s",
                            centerStoneWeightTwoDecimalRounded,
                            getLocalizedString("carat_unit")
                    )
            )
            centerStoneWidget.setValueText(centerStoneTitle)
            centerStoneWidget.visibility = View.VISIBLE
        }

        if (sideStoneWeight == 0.0) {
            sideStoneWidget.visibility = View.GONE
        } else {
            sideStoneWidget.setKeyText(
                    String.format(
                            LocaleUtils.getInstance()?.currentLocale ?: Locale.US,
                            "%.2f%s",
                            sideStoneWeightTwoDecimalRounded,
                            getLocalizedString("carat_unit")
                    )
            )
            sideStoneWidget.setValueText(getLocalizedString("side_stone"))
            sideStoneWidget.visibility = View.VISIBLE
        }

        // compareTo is used because equals also compares scale, and 0.00 would not equal ZERO.
        if (totalStoneWeightTwoDecimal.compareTo(BigDecimal.ZERO) == 0) {
            ringInfoLayout.visibility = View.GONE
        } else {
            totalWeightWidget.setKeyText(
                    String.format(
                            LocaleUtils.getInstance()?.currentLocale ?: Locale.US,
                            "%.2f%s",
                            totalStoneWeightTwoDecimal,
                            getLocalizedString("carat_unit")
                    )
            )
            totalWeightWidget.setValueText(getLocalizedString("total_weight"))
            totalWeightWidget.visibility = View.VISIBLE
        }
    }

    internal fun setStoneData() {
        getMSubtotalLabel().text = getLocalizedString("total")
        mChangeLabgrownDiamond.text = getLocalizedString("change")
        mViewLabgrownDiamond.text = getLocalizedString("view")
        // Green mode hides every price, the subtotal included.
        mLabgrownItemPrice.visibility = if (mGreenMode) View.GONE else View.VISIBLE
        val price = mStoneItem?.getSalesPrice(mPriceMode, false, currencySymbol)
        mLabgrownItemPrice.setKeyText(price)
        mLabgrownItemPrice.setValueText(getLocalizedString("for_diamond_only"))
        mLabgrownStockWidget.setKeyText(getLocalizedString("stockNumber"))
        mLabgrownStockWidget.setValueText(mStoneItem?.getFullStockNumber(context))
        mLabgrownItemTitle.text = mStoneItem?.shoppingCartTitle
        // When opened from a notification, the product type set elsewhere is kept; otherwise it is
        // read from the builder data manager. An empty or unmatched type leaves the title
        // unchanged.
        if (!fromNotification) {
            stoneProductType = JewelryBuilderDataManager.getStoneProductType()
        }
        when (stoneProductType) {
            "lab_grown_diamond" -> mLabgrownTitle.text = getLocalizedString("lab_grown_diamond")
            "diamond" -> mLabgrownTitle.text = getLocalizedString("diamond")
            "gemstone" -> mLabgrownTitle.text = getLocalizedString("gemstone_details")
        }
        mMatchPairTitle.text = getLocalizedString("matching_stone")
        mLabgrowninitial.text = getLocalizedString("your_initial_choice")
        getMSubtotalPrice().visibility = if (mGreenMode) View.GONE else View.VISIBLE
        getMSubtotalLabel().visibility = if (!mGreenMode) View.VISIBLE else View.GONE
        // The image is filled only when the stone has a media list, but the click listener below
        // is always attached.
        mStoneItem?.mediaList?.let {
            setUpImageView(
                    it,
                    mLabgrownImageView
            )
        }
        // labGrownImageViewClickListener must be assigned before this runs, or the lateinit access
        // throws.
        mLabgrownImageView.setOnClickListener(labGrownImageViewClickListener)
    }
}
