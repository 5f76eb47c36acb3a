package com.galbevia.android.fragments.jewelryBuilderFragments

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.sylelia.android.data.SignedUser
import com.galbevia.android.R
import com.galbevia.android.controllers.InfoWidget
import com.galbevia.android.controllers.JewelryConfiguratorSelector
import com.galbevia.android.controllers.JewelryCustomSelector
import com.galbevia.android.controllers.SeparatorView
import com.galbevia.android.controllers.VdbButtonWidget
import com.galbevia.android.controllers.VdbInputField
import com.galbevia.android.controllers.VdbTextWidget
import com.galbevia.android.listeners.OnItemSelectedListener
import com.galbevia.android.listeners.OnItemSelectedWithTagListener
import com.galbevia.android.utils.ViewUtils

/**
 * Review screen for a stone-based jewelry build. It registers as the listener for tagged and
 * untagged item selections and for configurator option picks.
 */
class ReviewStoneFragment : StoneBaseFragment(), OnItemSelectedWithTagListener, OnItemSelectedListener,
    JewelryConfiguratorSelector.OptionSelectListener {

    private lateinit var separator1: SeparatorView
    private lateinit var separator2: SeparatorView
    private lateinit var separator3: SeparatorView
    private lateinit var separator4: SeparatorView
    private lateinit var separator7: SeparatorView
    private lateinit var separator9: SeparatorView
    private lateinit var separator14: SeparatorView
    private lateinit var matchPairSectionSeparator: SeparatorView
    private lateinit var diamondSectionSeparator: SeparatorView
    private lateinit var bottomSectionSeparator: SeparatorView
    private lateinit var personalizationSectionSeparator: SeparatorView
    private lateinit var priceSectionSeparator: SeparatorView

    private lateinit var mJewelryItemPrice: InfoWidget
    private lateinit var mLabgrownItemPrice: InfoWidget
    private lateinit var mMatchPairItemPrice: InfoWidget

    private lateinit var mMetalSlugWidget: InfoWidget
    private lateinit var mRingSlugWidget: InfoWidget

    private lateinit var mLabgrownItemTitle: VdbTextWidget
    private lateinit var mLabgrowninitial: VdbTextWidget

    private lateinit var mLabgrownStockWidget: InfoWidget

    private lateinit var mMatchPairItemTitle: VdbTextWidget
    private lateinit var mMatchPairStockWidget: InfoWidget

    private lateinit var reviewNotificationView: LinearLayout
    private lateinit var reviewNonNotificationView: ConstraintLayout
    private lateinit var reviewNonNotificationViewPersonal: ConstraintLayout

    private lateinit var mLabgrownTitle: VdbTextWidget
    private lateinit var mPendingBuyRequestTitle: VdbTextWidget

    private lateinit var mLabgrownImageView: ImageView

    private lateinit var mMatchPairTitle: VdbTextWidget
    private lateinit var mMatchPairImageView: ImageView

    private lateinit var mJewelryImageView: ImageView

    private lateinit var mPersonalizationLabel: VdbTextWidget
    private lateinit var mPersonalizationLabel1: VdbTextWidget

    private lateinit var referenceValue: VdbTextWidget
    private lateinit var specialInstructionLabel: VdbTextWidget

    private lateinit var mFooterText: VdbTextWidget

    private lateinit var mModifyMetalType: VdbTextWidget

    private lateinit var mModifyRingSize: VdbTextWidget

    private lateinit var ringSizeSelector: JewelryCustomSelector

    private lateinit var mChangeLabgrownDiamond: VdbTextWidget

    private lateinit var mSimiliarStoneChangeText: VdbTextWidget

    private lateinit var mViewLabgrownDiamond: VdbTextWidget

    private lateinit var mSimiliarStoneViewText: VdbTextWidget

    private lateinit var engraveFontErrorLabel: VdbTextWidget

    private lateinit var referenceInputField: VdbInputField
    private lateinit var engraveTextInputField: VdbInputField

    private lateinit var metalTypeSelector: JewelryCustomSelector

    private lateinit var changeViewLayout: LinearLayout
    private lateinit var changeMatchPairViewLayout: LinearLayout

    private lateinit var centerStoneWidget: InfoWidget
    private lateinit var similarcenterStoneWidget: InfoWidget
    private lateinit var sideStoneWidget: InfoWidget

    private lateinit var totalWeightWidget: InfoWidget

    private lateinit var ringInfoLayout: View

    private lateinit var llSettingView: LinearLayout
    private lateinit var configuratorSettingView: LinearLayout
    private lateinit var notificationSettingViewContainer: FrameLayout

    private lateinit var mPlaceBuyRequest: VdbButtonWidget
    private lateinit var mCartButton: VdbButtonWidget

    /**
     * One watcher instance is kept as a field so that the same object is the one attached in
     * bindViews. Its callbacks read engraveTextInputField and engraveTextValue, so it must not
     * fire before both are bound.
     */
    private val engraveTextWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {

            // Nothing to do here
        }

        // For each edit this runs before afterTextChanged. Any error cleared here is then set
        // again below if the text still holds a bullet, so the error stays until every bullet is
        // removed.
        override fun onTextChanged(
            charSequence: CharSequence,
            start: Int,
            before: Int,
            count: Int
        ) {

            // The !! uses below assume getText never returns null at this point.
            val customText = engraveTextInputField.getText()
            // Mirrors the typed engraving into the read-only engraving value as each character is
            // typed.
            engraveTextValue.text = customText

            // An error is only cleared once the field has at least one character. A field emptied
            // by the user keeps any error already shown.
            if (engraveTextInputField.isError() && customText!!.length > 0) {
                engraveTextInputField.clearError()
                engraveTextInputField.clearHelperError()
            }

            // With no mCompletedJewelry this is skipped, and only the on-screen text changes.
            mCompletedJewelry?.setCustomText(customText!!)
        }

        override fun afterTextChanged(editable: Editable) {
            // Matches any text that contains a bullet character (U+2022) somewhere. For example,
            // "A•B" is flagged and "AB" is not.
            if ("^.*\u2022.*$".toRegex().matches(editable.toString())) {
                engraveTextInputField.setError(true)
                engraveTextInputField.setHelperText(getString(R.string.invalid_character_error))
            }
        }
    }

    /**
     * Binds this fragment's views and also fields it inherits from StoneBaseFragment
     * (mProgressBar, mItemTitle, dropDown and others). It must run before any of these lateinit
     * fields is read, or that read throws UninitializedPropertyAccessException.
     */
    private fun bindViews(rootView: View) {
        mProgressBar = rootView.findViewById(R.id.progress_bar)
        reviewNotificationView = rootView.findViewById(R.id.review_notification_view)
        reviewNonNotificationView = rootView.findViewById(R.id.review_non_notification_view)
        reviewNonNotificationViewPersonal = rootView.findViewById(R.id.review_non_notification_view_personal_section)
        progressBarBuyRequest = rootView.findViewById(R.id.progress_bar_buy_request)

        separator1 = rootView.findViewById(R.id.separator_1)
        separator2 = rootView.findViewById(R.id.separator_2)
        separator3 = rootView.findViewById(R.id.separator_3)
        separator4 = rootView.findViewById(R.id.separator_4)
        matchPairSectionSeparator = rootView.findViewById(R.id.match_pair_section_separator)
        separator7 = rootView.findViewById(R.id.separator_7)
        personalizationSectionSeparator = rootView.findViewById(R.id.personalization_section_separator)
        bottomSectionSeparator = rootView.findViewById(R.id.bottom_section_separator)
        separator9 = rootView.findViewById(R.id.separator_9)
        priceSectionSeparator = rootView.findViewById(R.id.price_section_separator)
        separator14 = rootView.findViewById(R.id.separator_14)
        diamondSectionSeparator = rootView.findViewById(R.id.diamond_section_separator)

        mCompletedRingTitle = rootView.findViewById(R.id.title_completed_ring)

        mFlexBoxLayout = rootView.findViewById(R.id.flex_layout)
        mMatchPairFlexBoxLayout = rootView.findViewById(R.id.flex_layout_matching_pair)

        mPendingBuyRequestTitle = rootView.findViewById(R.id.title_buy_request_pending)

        mSettingTitle = rootView.findViewById(R.id.setting_title)

        mLabgrownTitle = rootView.findViewById(R.id.lab_grown_title)

        mMatchPairTitle = rootView.findViewById(R.id.matching_pair_title)

        mItemTitle = rootView.findViewById(R.id.item_title)
        mLabgrownItemTitle = rootView.findViewById(R.id.lab_grown_item_title)
        mLabgrowninitial = rootView.findViewById(R.id.lab_grown_initial)

        mMatchPairItemTitle = rootView.findViewById(R.id.matching_pair_item_title)

        mLabgrownStockWidget = rootView.findViewById(R.id.lab_grown_stock_widget)
        mMatchPairStockWidget = rootView.findViewById(R.id.matching_pair_stock_widget)

        mMetalSlugWidget = rootView.findViewById(R.id.metal_slug_widget)
        mRingSlugWidget = rootView.findViewById(R.id.ring_slug_widget)

        mJewelryItemPrice = rootView.findViewById(R.id.item_price)
        mLabgrownItemPrice = rootView.findViewById(R.id.lab_grown_item_price)
        mMatchPairItemPrice = rootView.findViewById(R.id.matching_pair_item_price)

        mStockWidget = rootView.findViewById(R.id.stock_widget)

        metalTypeSelector = rootView.findViewById(R.id.metal_selector)

        ringSizeSelector = rootView.findViewById(R.id.ring_size_selector)

        mModifyMetalType = rootView.findViewById(R.id.modify_metal_type)
        mModifyRingSize = rootView.findViewById(R.id.modify_ring_size)

        mJewelryImageView = rootView.findViewById(R.id.jewelry_imageview)
        mLabgrownImageView = rootView.findViewById(R.id.lab_grown_imageview)
        mMatchPairImageView = rootView.findViewById(R.id.matching_pair_imageview)

        mPersonalizationLabel = rootView.findViewById(R.id.personalization_label)
        mPersonalizationLabel1 = rootView.findViewById(R.id.personalization_label_1)

        referenceLabel = rootView.findViewById(R.id.reference_label)
        referenceValue = rootView.findViewById(R.id.reference_value)

        specialInstructionLabel = rootView.findViewById(R.id.special_instruction_label)
        specialInstructionValue = rootView.findViewById(R.id.special_instruction_value)

        engraveFontLabel = rootView.findViewById(R.id.engrave_font_label)
        engraveFontValue = rootView.findViewById(R.id.engrave_font_value)

        engraveTextlabel = rootView.findViewById(R.id.engrave_text_label)
        engraveTextValue = rootView.findViewById(R.id.engrave_text_value)

        referenceInputField = rootView.findViewById(R.id.reference_input_field)
        specialInstructionInputField = rootView.findViewById(R.id.special_instructions_input_field)
        engraveTextInputField = rootView.findViewById(R.id.engrave_text_input_field)

        changeViewLayout = rootView.findViewById(R.id.change_view_layout)
        changeMatchPairViewLayout = rootView.findViewById(R.id.change_view_layout_matching_pair)

        mEngraveFontLabel = rootView.findViewById(R.id.grave_font_label)

        dropDown = rootView.findViewById(R.id.drop_down)

        engraveFontErrorLabel = rootView.findViewById(R.id.engrave_font_error_label)

        mFooterText = rootView.findViewById(R.id.drop_down_footer_text)

        mViewLabgrownDiamond = rootView.findViewById(R.id.view_lab_grown_diamond)
        mSimiliarStoneViewText = rootView.findViewById(R.id.view_matching_pair_diamond)

        mChangeLabgrownDiamond = rootView.findViewById(R.id.change_lab_grown_diamond)
        mSimiliarStoneChangeText = rootView.findViewById(R.id.change_matching_pair_diamond)

        mSubtotalLabel = rootView.findViewById(R.id.subtotal_label)
        mSubtotalPrice = rootView.findViewById(R.id.subtotal_price)

        mPlaceBuyRequest = rootView.findViewById(R.id.place_buy_request)
        mCartButton = rootView.findViewById(R.id.cart_button)
        mAskQuestion = rootView.findViewById(R.id.ask_a_question)
        mShareButton = rootView.findViewById(R.id.share_button)

        // Clips the image content to the view's outline, so pictures follow the shape of their
        // background instead of drawing past it.
        mJewelryImageView.setClipToOutline(true)
        mLabgrownImageView.setClipToOutline(true)
        mMatchPairImageView.setClipToOutline(true)

        // Buttons are sized after layout, once the title width is known
        dropDown.post {
            // Runs inside post, after layout, so the sizes read here and mCompletedRingTitle.width
            // are real. Before layout they would be 0.
            dropDown.setButtonSize(dropDown.getButtonWidth(), dropDown.getButtonHeight())
            dropDown.create()

            if (showAskQuestion()) {
                // Action buttons span the completed-ring title's width and are 48dp tall,
                // converted to pixels by ViewUtils.parseDpValues.
                mAskQuestion.setButtonSize(mCompletedRingTitle.width, ViewUtils.parseDpValues(48))
                mAskQuestion.setButtonTypographyStyle(110)
                mAskQuestion.create()
                mAskQuestion.visibility = View.VISIBLE
                mAskQuestion.setOnClickListener { askQueryListener() }
            } else {
                // GONE also drops the ask-question button's space from the layout, not only its
                // drawing.
                mAskQuestion.visibility = View.GONE
            }
            mShareButton.setButtonSize(mCompletedRingTitle.width, ViewUtils.parseDpValues(48))
            mShareButton.create()
            // The cart takes precedence over the buy request. When either cart check passes, the
            // buy-request button is hidden even if bulk requests are allowed.
            if (SignedUser.isOrderCardEnabled(mPriceMode) || SignedUser.showShoppingCartFeature(mPriceMode)) {
                mCartButton.setButtonSize(mCompletedRingTitle.width, ViewUtils.parseDpValues(48))
                mCartButton.create()
                mCartButton.visibility = View.VISIBLE
                mPlaceBuyRequest.visibility = View.GONE

            } else if (SignedUser.showBulkRequestFeature(mProductTypeString, mPriceMode)) {
                mPlaceBuyRequest.setButtonSize(mCompletedRingTitle.width, ViewUtils.parseDpValues(48))
                mPlaceBuyRequest.create()
                mPlaceBuyRequest.visibility = View.VISIBLE
                // When none of the three checks pass, neither button is touched here and both keep
                // the visibility they already had.
                mCartButton.visibility = View.GONE
            }
        }

        // The watcher is attached here, after engraveTextValue was bound above, because its first
        // callback writes to that view.
        engraveTextInputField.addTextWatchers(engraveTextWatcher)

        centerStoneWidget = rootView.findViewById(R.id.center_stone_widget)
        similarcenterStoneWidget = rootView.findViewById(R.id.similar_center_stone_widget)
        sideStoneWidget = rootView.findViewById(R.id.side_stone_widget)

        totalWeightWidget = rootView.findViewById(R.id.total_weight_widget)

        ringInfoLayout = rootView.findViewById(R.id.ring_info_layout)

        llSettingView = rootView.findViewById(R.id.setting_view)

        configurationViewContainer = rootView.findViewById(R.id.configuration_view_container)
        configuratorSettingView = rootView.findViewById(R.id.configurator_setting_view)
        notificationSettingViewContainer = rootView.findViewById(R.id.notification_setting_view)
        personalizationSection = rootView.findViewById(R.id.frame_layout_personal_section)

        mEngraveTextLayout = rootView.findViewById(R.id.engrave_text_layout)
    }
}
