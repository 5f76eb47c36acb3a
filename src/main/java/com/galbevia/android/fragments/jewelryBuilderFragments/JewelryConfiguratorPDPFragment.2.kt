package com.galbevia.android.fragments.jewelryBuilderFragments

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import com.sylelia.android.data.SignedUser
import com.galbevia.android.R
import com.galbevia.android.VdbBaseActivity
import com.galbevia.android.controllers.FixedBottomSection
import com.galbevia.android.controllers.InfoWidget
import com.galbevia.android.controllers.JewelryConfiguratorSelector
import com.galbevia.android.controllers.RequestItemDialog
import com.galbevia.android.controllers.SeparatorView
import com.galbevia.android.controllers.StoneDetailHorizontalSection
import com.galbevia.android.controllers.StoneDetailVerticalSection
import com.galbevia.android.controllers.VdbInputField
import com.galbevia.android.controllers.VdbTextWidget
import com.galbevia.android.listeners.OnItemSelectedWithTagListener
import com.galbevia.android.utils.AssociativeGroupLogoUtils
import com.galbevia.android.utils.ViewUtils
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent

class JewelryConfiguratorPDPFragment : StoneBaseFragment(),
        StoneDetailHorizontalSection.OnHorizontalButtonClickListener,
        StoneDetailVerticalSection.onVerticalButtonClickListener, StoneBaseFragment.onUpdateItemListener,
        FixedBottomSection.onFixedSectionButtonClickListener,
        RequestItemDialog.OnRequestPlacedListener, OnItemSelectedWithTagListener,
        JewelryConfiguratorSelector.OptionSelectListener, StoneBaseFragment.updateVariationMapListener {

    private lateinit var mStoneDetailVerticalSection: StoneDetailVerticalSection
    private lateinit var horizontalSectionSeparator: SeparatorView
    private lateinit var dynamicPriceValue: InfoWidget
    private lateinit var linearLayoutLogin: LinearLayout
    private lateinit var mLoginLabel: VdbTextWidget
    private lateinit var specialInstructionInputField: VdbInputField
    private lateinit var engraveTextInputField: VdbInputField
    private lateinit var mReferenceValue: VdbInputField

    private var preMadeJewelry = false
    private var isJewelryBuilderEnabled: Boolean = false
    private var fontArray: Array<String>? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindViews(view)

        // The first and last branches set the same visibility. The public login text is shown only
        // when the builder is off and custom public text is configured.
        if (isJewelryBuilderEnabled) {
            linearLayoutLogin.visibility = View.GONE
            headerSeparator?.visibility = View.VISIBLE
            dynamicPriceValue.visibility = View.VISIBLE
        } else if (SignedUser.isCustomTextForPublicUserConfigured()) {
            ViewUtils.setPublicLoginText(linearLayoutLogin, mLoginLabel, activity, mColors, deepLinkManager, mCompositeDisposable)
            headerSeparator?.visibility = View.GONE
            dynamicPriceValue.visibility = View.GONE
            linearLayoutLogin.visibility = View.VISIBLE
        } else {
            linearLayoutLogin.visibility = View.GONE
            headerSeparator?.visibility = View.VISIBLE
            dynamicPriceValue.visibility = View.VISIBLE
        }

        // This runs after the branch above on purpose, so green mode hides the price and header
        // separator whatever the builder or login state chose.
        if (mGreenMode) {
            headerSeparator?.visibility = View.GONE
            dynamicPriceValue.visibility = View.GONE
        }

        fetchItem(false)
        setLocalizationData()
        setListeners()
        setScreenLog()
        setToolbarTitle(getToolBarTitle())
        setCustomSettings()
        setTypographyStyles()
        // An empty or null font list from jBuilderFonts falls back to the bundled resource list,
        // so fontArray is never left empty by this step unless that resource is empty.
        fontArray = if (jBuilderFonts != null && !jBuilderFonts.isNullOrEmpty()) {
            jBuilderFonts
        } else {
            resources.getStringArray(R.array.jewelry_builder_font_list)
        }

        // Shift the view up so the focused input stays visible above the keyboard
        KeyboardVisibilityEvent.setEventListener(requireActivity()) {
            // A true value means the keyboard is showing. Only the special instruction and engrave
            // fields shift the view, and the engrave field moves further. Any other focused field
            // leaves the view where it is.
            if (it) {
                if (specialInstructionInputField.hasFocus()) {
                    view.translationY = -140F
                } else if (engraveTextInputField.hasFocus()) {
                    view.translationY = -200F
                }
            } else {
                // When the keyboard hides, the view returns to its resting place and focus is
                // dropped, so no field stays focused after the keyboard closes.
                view.translationY = 0F
                removeFocus()
            }
        }
    }

    /**
     * Focus is read from each inner edit text but cleared on its wrapping field.
     */
    private fun removeFocus() {
        if (mReferenceValue.inputFieldEditText.isFocused) {
            mReferenceValue.clearFocus()
        }
        if (specialInstructionInputField.inputFieldEditText.isFocused) {
            specialInstructionInputField.clearFocus()
        }
        if (engraveTextInputField.inputFieldEditText.isFocused) {
            engraveTextInputField.clearFocus()
        }
    }

    /**
     * All three input fields use one style for both header and text. The price widget uses a
     * separate style for its key.
     */
    private fun setTypographyStyles() {
        mReferenceValue.setInputFieldHeaderTypographyStyle(112)
        mReferenceValue.setInputFieldTypographyStyle(112)
        specialInstructionInputField.setInputFieldHeaderTypographyStyle(112)
        specialInstructionInputField.setInputFieldTypographyStyle(112)
        engraveTextInputField.setInputFieldHeaderTypographyStyle(112)
        engraveTextInputField.setInputFieldTypographyStyle(112)
        dynamicPriceValue.keyTypographyStyle = 111
        dynamicPriceValue.valueTypographyStyle = 112
        dynamicPriceValue.keyTextColor = mColors.main_bg_font_color
        dynamicPriceValue.valueTextColor = mColors.main_bg_font_label_color
    }

    private fun setHorizontalButtons(jewelryBuilderBtnTitle: String, showJewelryBuilderBtn: Boolean) {
        stoneDetailHorizontalSection.setProperties(mCustomMenu, activity, mPriceMode, isItemInCart(), jewelryBuilderBtnTitle, showJewelryBuilderBtn, mProductTypeString)
                .suppressMatchPair(true)
                .setVdbColors(mColors)
                .setListener(this)
                .setShowSectionListener(object : StoneDetailHorizontalSection.showSectionListener {
                    // The section and its separator are always shown or hidden together, so a
                    // separator never stands alone.
                    override fun showSection(show: Boolean) {
                        if (show) {
                            stoneDetailHorizontalSection.visibility = View.VISIBLE
                            horizontalSectionSeparator.visibility = View.VISIBLE
                        } else {
                            stoneDetailHorizontalSection.visibility = View.GONE
                            horizontalSectionSeparator.visibility = View.GONE
                        }
                    }
                })
                .vendorAcceptMemo(mItem.vendor_accepts_memo)
                .update()
    }

    /**
     * Add to cart is turned off for premade jewelry.
     */
    private fun setVerticalButtons(jewelryBuilderBtnTitle: String, showJewelryBuilderBtn: Boolean, suppressMatchPair: Boolean, applyVerticalItemDecoration: Boolean) {
        mStoneDetailVerticalSection.setProperties(mCustomMenu, activity, mPriceMode, mDetailCollapseMenu.width, isItemInCart(), jewelryBuilderBtnTitle, showJewelryBuilderBtn, mProductTypeString)
                .suppressMatchPair(suppressMatchPair)
                .isSectionRecreated(isFragmentRecreated)
                .setListener(this)
                .applyItemDecoration(applyVerticalItemDecoration)
                .enableAddToCart(!preMadeJewelry)
                .setShowSectionListener(object : StoneDetailVerticalSection.showSectionListener {
                    override fun showSection(show: Boolean) {
                        if (show) {
                            mStoneDetailVerticalSection.visibility = View.VISIBLE
                        } else {
                            mStoneDetailVerticalSection.visibility = View.GONE
                        }
                    }
                })
                .vendorAcceptMemo(mItem.vendor_accepts_memo)
                .update()
    }

    private fun setFixedBottomSection(jewelryBuilderBtnTitle: String, showJewelryBuilderBtn: Boolean) {
        fixedBottomSection.setProperties(mCustomMenu, activity, mPriceMode, mDetailCollapseMenu.width, isItemInCart(), jewelryBuilderBtnTitle, showJewelryBuilderBtn, mProductTypeString)
                .suppressMatchPair(true)
                .setListener(this)
                .vendorAcceptMemo(mItem.vendor_accepts_memo)
                .update(object : FixedBottomSection.adapterCountListener {
                    // The vertical section is set up only after the bottom section reports its
                    // button count. Item decoration is applied only when that count is above zero.
                    override fun getAdapterCount(adapterCount: Int) {
                        setVerticalButtons(jewelryBuilderBtnTitle, showJewelryBuilderBtn, true, adapterCount > 0)
                    }
                })
    }

    /**
     * Each resume restores the toolbar icons, dismisses any open group logo tooltip and calls for
     * company groups again.
     */
    override fun onResume() {
        super.onResume()
        (requireActivity() as VdbBaseActivity).setToolbarIconsVisibility(true, true, true)
        AssociativeGroupLogoUtils.dismissTooltip()
        callCompanyGroups()
    }
}
