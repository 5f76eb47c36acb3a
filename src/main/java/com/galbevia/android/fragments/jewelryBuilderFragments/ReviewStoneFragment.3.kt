package com.galbevia.android.fragments.jewelryBuilderFragments

import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.sylelia.android.data.AdditionalAttribute
import com.galbevia.android.controllers.InfoWidget
import com.galbevia.android.controllers.JewelryConfiguratorSelector
import com.galbevia.android.controllers.JewelryCustomSelector
import com.galbevia.android.controllers.SeparatorView
import com.galbevia.android.controllers.VdbTextWidget
import com.galbevia.android.listeners.OnItemSelectedListener
import com.galbevia.android.listeners.OnItemSelectedWithTagListener
import com.galbevia.android.utils.ViewUtils
import java.util.ArrayList

/**
 * Review step for a jewelry item and its stone. It registers itself as the tagged item listener on
 * the metal and ring size selectors.
 */
class ReviewStoneFragment : StoneBaseFragment(), OnItemSelectedWithTagListener,
                            OnItemSelectedListener, JewelryConfiguratorSelector.OptionSelectListener {
    // Class Variables
    private var ringSizeSlug: String? = null
    private var caratSizeSlug: String? = null
    /**
     * Non-null so the empty check on the shape slug can fall back to the singular key.
     */
    private var stoneShapeSlug = ""
    private var ringSizeValue: String? = null
    private var metalSlug: String? = null
    private var metalTypeValue: String? = null
    private var jewelryPrice = 0.0
    private var additionalAttributes: AdditionalAttribute? = null
    private var jewelryWithV2Configuration = false

    // View Widgets
    private lateinit var mJewelryImageView: ImageView
    private lateinit var separator4: SeparatorView
    private lateinit var separator2: SeparatorView
    private lateinit var separator1: SeparatorView
    private lateinit var diamondSectionSeparator: SeparatorView
    private lateinit var changeViewLayout: LinearLayout
    private lateinit var changeMatchPairViewLayout: LinearLayout
    private lateinit var mPendingBuyRequestTitle: VdbTextWidget
    private lateinit var mJewelryItemPrice: InfoWidget
    private lateinit var mModifyRingSize: VdbTextWidget
    private lateinit var metalTypeSelector: JewelryCustomSelector
    private lateinit var ringSizeSelector: JewelryCustomSelector
    private lateinit var reviewNonNotificationView: ConstraintLayout
    private lateinit var reviewNotificationView: LinearLayout
    private lateinit var mMetalSlugWidget: InfoWidget
    private lateinit var mRingSlugWidget: InfoWidget
    private lateinit var separator9: SeparatorView
    private lateinit var reviewNonNotificationViewPersonal: ConstraintLayout
    private lateinit var mPersonalizationLabel1: VdbTextWidget
    private lateinit var referenceValue: VdbTextWidget
    private lateinit var specialInstructionLabel: VdbTextWidget
    lateinit var specialInstructionValue: VdbTextWidget
    lateinit var engraveTextValue: VdbTextWidget
    lateinit var engraveFontValue: VdbTextWidget
    private lateinit var llSettingView: LinearLayout
    private lateinit var configuratorSettingView: LinearLayout
    private lateinit var notificationSettingViewContainer: FrameLayout

    // Create the on click listener for the jewelry image view
    private val jewelryImageViewClickListener = View.OnClickListener {
        // Opens the viewer at the first media item. It does nothing while the media list is null.
        mSelectedJewelryMediaList?.let { showMediaViewer(it, 0) }
    }

    /**
     * Fills the review screen from mItem. mItem must be non-null, and the lateinit views must
     * already be bound. The screen shows either the editable review (v2 configurator or plain
     * selectors) or, when opened from a notification, the read-only pending request.
     */
    private fun setJewelryData() {

        // initialize the current location
        val currentLocation = ViewUtils.getStoneNewLocation(mItem!!.locations, mItem,
                false, "", if (searchParams == null) ArrayList() else searchParams?.suppliers
        )


        setCurrentLocation(currentLocation)

        getMSettingTitle().setText(getLocalizedString("setting"))
        getMCompletedRingTitle().setText(getCompletedJewelryTypeLabel())

        setRingInfo()

        // Items with a v2 custom design configuration can be modified
        if (mItem!!.customDesignConfigurationAllowed()) jewelryWithV2Configuration = true
        getMItemTitle().setText(mItem!!.short_title)
        getMStockWidget().setKeyText(getLocalizedString("style"))
        getMStockWidget().setValueText(mItem!!.getFullStockNumber(context))

        // In green mode the setting-only price row is hidden.
        mJewelryItemPrice.setVisibility(if (mGreenMode) View.GONE else View.VISIBLE)
        mJewelryItemPrice.setKeyText(mItem!!.getSalesPrice(mPriceMode, true, currencySymbol))
        mJewelryItemPrice.setValueText(getLocalizedString("for_setting_only"))
        // The stored price and the subtotal both start from totalSalesPrice.
        jewelryPrice = mItem!!.totalSalesPrice
        setSubTotalPrice(mItem!!.totalSalesPrice)

        // Set the selected jewelry media list
        setSelectedJewelryMediaList(mItem!!.mediaList)
        mJewelryImageView.setOnClickListener(jewelryImageViewClickListener)

        // Not opened from a notification
        if (!fromNotification) {
            if (jewelryWithV2Configuration) {
                reviewNonNotificationView.setVisibility(View.GONE)
                configurationViewContainer.setVisibility(View.VISIBLE)
                reviewNotificationView.setVisibility(View.GONE)
                changeViewLayout.setVisibility(View.VISIBLE)
                changeMatchPairViewLayout.setVisibility(View.VISIBLE)
                mPendingBuyRequestTitle.setVisibility(View.GONE)
                separator2.setVisibility(View.GONE)
                diamondSectionSeparator.setVisibility(View.VISIBLE)

                // Posting defers setUpConfigurationView() to a later pass of the UI thread's
                // message queue, after the current layout work has run, instead of calling it
                // during this method.
                separator1.post {
                    setUpConfigurationView()
                }
            } else {
                val valueMap = mItem!!.chosenValueDetailMap
                val selectedSlugMap = mItem!!.chosenSlugDetailMap

                configurationViewContainer.setVisibility(View.GONE)
                reviewNonNotificationView.setVisibility(View.VISIBLE)
                reviewNonNotificationViewPersonal.setVisibility(View.VISIBLE)
                reviewNotificationView.setVisibility(View.GONE)
                changeViewLayout.setVisibility(View.VISIBLE)
                changeMatchPairViewLayout.setVisibility(View.VISIBLE)
                mPendingBuyRequestTitle.setVisibility(View.GONE)
                separator2.setVisibility(View.GONE)

                val dispConfig = mItem!!.displayConfiguration
                if (dispConfig != null && dispConfig.size > 0) {
                    for (disp in dispConfig) {
                        val type = disp.type
                        val name = disp.name
                        if (type == "metal_type") {
                            val selectedValue = valueMap[type].toString() + ""
                            metalTypeSelector.setInfoTitleData(
                                "$name:",
                                selectedValue)
                            metalTypeSelector.itemConfiguration = disp
                            // The cast fixes the argument as an OnItemSelectedWithTagListener,
                            // since this class implements both item listener interfaces.
                            metalTypeSelector.setOnItemSelectionListener(this as OnItemSelectedWithTagListener)
                        } else if (type == "ring_mm") {
                            val selectedValue = valueMap[type].toString() + ""
                            if (!TextUtils.isEmpty(selectedValue)) {
                                // The ring size row, its modify link and its separator are made
                                // visible only when there is a selected value. Otherwise they keep
                                // whatever visibility they already had.
                                ringSizeSelector.setInfoTitleData("$name:", selectedValue)
                                ringSizeSelector.setAdditionalValue(" " + getLocalizedString("us_size"))
                                ringSizeSelector.itemConfiguration = disp
                                ringSizeSelector.setOnItemSelectionListener(this as OnItemSelectedWithTagListener)
                                ringSizeSelector.setVisibility(View.VISIBLE)
                                mModifyRingSize.setVisibility(View.VISIBLE)
                                separator4.setVisibility(View.VISIBLE)
                            }
                        }
                    }

                    // All four slugs are assigned here, before getVariationSlug() is called for
                    // the price lookup. This whole block only runs when displayConfiguration has
                    // entries. Otherwise the price stays at totalSalesPrice.
                    metalSlug = getSlugVariationFromMap(selectedSlugMap["metal_type"])
                    stoneShapeSlug = getSlugVariationFromMap(selectedSlugMap["supported_shapes"])
                    // The shape slug is read from "supported_shapes" first, and falls back to
                    // "supported_shape" only when that gives an empty string.
                    if (stoneShapeSlug.isEmpty())
                        stoneShapeSlug = getSlugVariationFromMap(selectedSlugMap["supported_shape"])
                    ringSizeSlug = getSlugVariationFromMap(selectedSlugMap["ring_mm"])
                    caratSizeSlug = getSlugVariationFromMap(selectedSlugMap["carat_range"])
                    updatePriceData(getVariationSlug())
                    updateMedia(mItem!!.mediaList)
                }
            }
        }
        // Opened from a notification: show the pending request view
        else {
            updateMedia(mItem!!.mediaList)
            setUpImageView(mItem!!.mediaList, mJewelryImageView)
            mPendingBuyRequestTitle.setVisibility(View.VISIBLE)
            reviewNonNotificationView.setVisibility(View.GONE)
            reviewNonNotificationViewPersonal.setVisibility(View.GONE)
            reviewNotificationView.setVisibility(View.VISIBLE)

            // The notification container is shown in both cases. Only which setting view sits
            // inside it depends on the v2 configuration.
            if (mItem!!.customDesignConfigurationAllowed()){
                llSettingView.setVisibility(View.GONE)
                configuratorSettingView.setVisibility(View.VISIBLE)
                notificationSettingViewContainer.setVisibility(View.VISIBLE)
            } else {
                llSettingView.setVisibility(View.VISIBLE)
                configuratorSettingView.setVisibility(View.GONE)
                notificationSettingViewContainer.setVisibility(View.VISIBLE)
            }
            changeViewLayout.setVisibility(View.GONE)
            separator2.setVisibility(View.VISIBLE)
            changeMatchPairViewLayout.setVisibility(View.GONE)
            // Setting values and personalization are filled only when the item carries
            // jewelryBuilder attributes.
            if (additionalAttributes != null && additionalAttributes!!.jewelryBuilder != null) {
                val config = additionalAttributes?.jewelryBuilder?.config
                if (config != null) {
                    if (!mItem!!.customDesignConfigurationAllowed()) {
                        // Not using a v2 configuration: just show the values as text
                        val metalTypeSetting = config["metal_type"]
                        val ringSize =  config["ring_size"]

                        // Null or empty config values leave the matching widget hidden and its
                        // stored value unchanged.
                        if (!TextUtils.isEmpty(metalTypeSetting)) {
                            metalTypeValue = metalTypeSetting
                            mMetalSlugWidget.setValueText(metalTypeSetting)
                            mMetalSlugWidget.setVisibility(View.VISIBLE)
                        }
                        if (!TextUtils.isEmpty(ringSize)) {
                            ringSizeValue = ringSize
                            mRingSlugWidget.setValueText("$ringSize ${getLocalizedString("us_size")}")
                            mRingSlugWidget.setVisibility(View.VISIBLE)
                            separator9.setVisibility(View.VISIBLE)
                        }
                    } else {
                        // v2 configuration: set up the setting view from the config
                        setUpSettingViewForNotification(config)
                    }
                }

                // For personalization
                additionalAttributes?.jewelryBuilder?.personalization?. let {
                    var hasPersonalization = false
                    if (!TextUtils.isEmpty(it.reference_po)) {
                        getReferenceLabel().setText(getLocalizedString("reference_po"))
                        // The trim predicate strips leading and trailing characters up to and
                        // including the space (code points 0 to 32), so control characters go as
                        // well as blanks.
                        referenceValue.setText(it.reference_po.trim { it <= ' ' })

                        getReferenceLabel().setVisibility(View.VISIBLE)
                        referenceValue.setVisibility(View.VISIBLE)
                        hasPersonalization = true
                    }

                    if (!TextUtils.isEmpty(it.special_instructions)) {
                        specialInstructionLabel.setText(getLocalizedString("special_instructions"))
                        specialInstructionValue.setText(it.special_instructions.trim { it <= ' ' })

                        specialInstructionLabel.setVisibility(View.VISIBLE)
                        specialInstructionValue.setVisibility(View.VISIBLE)
                        hasPersonalization = true
                    }

                    if (!TextUtils.isEmpty(it.engrave_text)) {
                        getEngraveTextlabel().setText(getLocalizedString("engrave_text"))
                        engraveTextValue.setText(it.engrave_text.trim { it <= ' ' })

                        getEngraveTextlabel().setVisibility(View.VISIBLE)
                        engraveTextValue.setVisibility(View.VISIBLE)
                        hasPersonalization = true
                    }

                    if (!TextUtils.isEmpty(it.engrave_font)) {
                        getEngraveFontLabel().setText(getLocalizedString("engrave_font"))
                        engraveFontValue.setText(it.engrave_font.trim { it <= ' ' })
                        getEngraveFontLabel().setVisibility(View.VISIBLE)
                        engraveFontValue.setVisibility(View.VISIBLE)
                        hasPersonalization = true
                    }

                    // The personalization heading appears only if at least one of the four fields
                    // above was non-empty.
                    if (hasPersonalization) {
                        mPersonalizationLabel1.setText(getLocalizedString("personalizations"))
                        mPersonalizationLabel1.setVisibility(View.VISIBLE)
                    }
                }
            }
        }

        // Runs after both the notification and the non-notification branch.
        customizePersonalizationContainer()
    }

}
