package com.galbevia.android.fragments.jewelryBuilderFragments

import android.view.View
import android.widget.RelativeLayout
import com.sylelia.android.data.CustomSettings
import com.galbevia.android.controllers.FixedBottomSection
import com.galbevia.android.controllers.JewelryConfiguratorSelector
import com.galbevia.android.controllers.RequestItemDialog
import com.galbevia.android.controllers.StoneDetailHorizontalSection
import com.galbevia.android.controllers.StoneDetailVerticalSection
import com.galbevia.android.controllers.VDBSpinnerView
import com.galbevia.android.controllers.VdbInputField
import com.galbevia.android.controllers.VdbTextWidget
import com.galbevia.android.listeners.OnItemSelectedWithTagListener

class JewelryConfiguratorPDPFragment : StoneBaseFragment(),
    StoneDetailHorizontalSection.OnHorizontalButtonClickListener,
    StoneDetailVerticalSection.onVerticalButtonClickListener, StoneBaseFragment.onUpdateItemListener,
    FixedBottomSection.onFixedSectionButtonClickListener, RequestItemDialog.OnRequestPlacedListener,
    OnItemSelectedWithTagListener, JewelryConfiguratorSelector.OptionSelectListener,
    StoneBaseFragment.updateVariationMapListener {
    companion object {}

    private lateinit var engraveTextInputField: VdbInputField
    private lateinit var mEngraveFontLabel: VdbTextWidget
    private var loginListener: View.OnClickListener? = null
    private var vdbSpinnerSupplierListener: View.OnClickListener? = null
    private lateinit var mPersonalizationLabel: VdbTextWidget
    private lateinit var mReferenceValue: VdbInputField
    private lateinit var specialInstructionInputField: VdbInputField
    private lateinit var mFooterText: VdbTextWidget
    private lateinit var mLoginLabel: VdbTextWidget
    private lateinit var mClickToShowPhoneNumber: VdbTextWidget
    private lateinit var mClickToShowArrow: RelativeLayout
    private lateinit var vdbSpinnerSupplier: VDBSpinnerView

    /**
     * The drop-down is looked up on each tap; if getDropDown() returns null, the tap does nothing.
     */
    private val dropDownClickListener = View.OnClickListener {
        getDropDown()?.showDropDown()
    }

    /**
     * Call only after every lateinit view is assigned; otherwise
     * UninitializedPropertyAccessException is thrown, and the "!!" layouts throw if still null.
     */
    private fun setListeners() {
        vdbSpinnerSupplier.setOnClickListener(vdbSpinnerSupplierListener)
        getDropDown()?.setOnClickListener(dropDownClickListener)
        mLoginLabel.setOnClickListener(loginListener)
        // Custom applications show vendor details at once with no arrow, instead of waiting for a
        // tap.
        if (CustomSettings.isCustomApplication(context)){
            mClickToShowArrow.visibility = View.GONE
            mVendorDetailsLayout!!.visibility = View.VISIBLE
            // WhatsApp contact shows only when both country code and number are non-empty; a null
            // location or null field counts as absent because of the "== true" checks.
            if (currentSelectedLocation?.contactWhatsappCountryCode?.isNotEmpty() == true && currentSelectedLocation?.contactWhatsapp?.isNotEmpty() == true) {
                mWhatsAppLayout!!.visibility = View.VISIBLE
                setWhatsAppListeners()
            }
        }else{
            // Vendor details stay hidden until the arrow is tapped
            mClickToShowArrow.setOnClickListener {
                // The reveal is one-way: the arrow hides itself, so details stay shown until the
                // fragment resets them.
                mVendorDetailsLayout!!.visibility = View.VISIBLE
                mClickToShowArrow.visibility = View.GONE
                // The location is read when the arrow is tapped, not when this listener is set, so
                // a location changed in between is used.
                if (currentSelectedLocation?.contactWhatsappCountryCode?.isNotEmpty() == true && currentSelectedLocation?.contactWhatsapp?.isNotEmpty() == true) {
                    mWhatsAppLayout!!.visibility = View.VISIBLE
                    setWhatsAppListeners()
                }
            }
        }
    }

    private fun setLocalizationData() {
        getSuppliercommentMenu()?.setMenuTitle(getLocalizedString("comments"))
        mClickToShowPhoneNumber.text = getLocalizedString("click_to_show_vendor_phone")
        mPersonalizationLabel.text = getLocalizedString("personalizations")
        mReferenceValue.setInputFieldHeaderText(getLocalizedString("reference_po"))
        mEngraveFontLabel.text = getLocalizedString("engrave_font")
        specialInstructionInputField.setInputFieldHeaderText(getLocalizedString("special_instructions"))
        engraveTextInputField.setInputFieldHeaderText(getLocalizedString("engrave_text"))
        getDropDown()?.setBtnText(getLocalizedString("please_select"))
        mFooterText.text = getLocalizedString("note_engrave_text")
        // Throws if mWhatsAppText is still null.
        mWhatsAppText!!.text = getLocalizedString("whats_app")
    }

    private fun setCustomSettings() {
        mStockWidget!!.setKeyTextColor(mColors.main_bg_font_label_color)
        mStockWidget!!.setValueTextColor(mColors.main_bg_font_color)
        mWhatsAppText!!.setTextColor(mColors.main_bg_font_label_color)
        mWhatsAppText!!.setTypographyStyle(115)
    }
}
