package com.galbevia.android.fragments.jewelryBuilderFragments

import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.galbevia.android.R
import com.galbevia.android.controllers.FixedBottomSection
import com.galbevia.android.controllers.InfoWidget
import com.galbevia.android.controllers.JewelryConfiguratorSelector
import com.galbevia.android.controllers.JewelryDetailsCustomLayout
import com.galbevia.android.controllers.RequestItemDialog
import com.galbevia.android.controllers.SeparatorView
import com.galbevia.android.controllers.StoneDetailHorizontalSection
import com.galbevia.android.controllers.StoneDetailVerticalSection
import com.galbevia.android.controllers.VDBSpinnerView
import com.galbevia.android.controllers.VdbButtonWidget
import com.galbevia.android.controllers.VdbCollapseMenu
import com.galbevia.android.controllers.VdbInputField
import com.galbevia.android.controllers.VdbTextWidget
import com.galbevia.android.listeners.OnItemSelectedWithTagListener

/**
 * Jewelry configurator detail screen. It binds its own views and those kept by StoneBaseFragment,
 * and limits engraving text to MAX_CHARS upper-case characters.
 */
class JewelryConfiguratorPDPFragment : StoneBaseFragment(),
    StoneDetailHorizontalSection.OnHorizontalButtonClickListener,
    StoneDetailVerticalSection.onVerticalButtonClickListener,
    StoneBaseFragment.onUpdateItemListener,
    FixedBottomSection.onFixedSectionButtonClickListener,
    RequestItemDialog.OnRequestPlacedListener,
    OnItemSelectedWithTagListener,
    JewelryConfiguratorSelector.OptionSelectListener,
    StoneBaseFragment.updateVariationMapListener {

    companion object {
        /**
         * This one limit drives both the input length filter and the numbers shown in the footer
         * message, so they cannot drift apart.
         */
        private const val MAX_CHARS = 20
    }

    private lateinit var linearLayoutLogin: LinearLayout
    private lateinit var specialInstructionInputField: VdbInputField
    private lateinit var engraveTextInputField: VdbInputField
    private var mOwnerInfoButton: VdbButtonWidget? = null
    private lateinit var configurationViewSeparator: SeparatorView
    private lateinit var configurationViewContainer: LinearLayout
    private lateinit var mPersonalizationSectionNonNotificationView: ConstraintLayout
    private lateinit var mPersonalizationLabel: VdbTextWidget
    private lateinit var mReferenceValue: VdbInputField
    private lateinit var mEngraveFontLabel: VdbTextWidget
    private lateinit var mEngraveTextLayout: LinearLayout
    private lateinit var personalizationSectionSeparator: SeparatorView
    private lateinit var engraveFontErrorLabel: VdbTextWidget
    private lateinit var mLoginLabel: VdbTextWidget
    private lateinit var mVendorPhoneNumber: LinearLayout
    private lateinit var horizontalSectionSeparator: SeparatorView
    private lateinit var mFrameLayoutPersonalSection: FrameLayout
    private lateinit var dynamicPriceValue: InfoWidget
    private lateinit var jewelryDetailsView: JewelryDetailsCustomLayout
    private lateinit var mFooterText: VdbTextWidget
    private lateinit var vdbSpinnerSupplier: VDBSpinnerView
    private lateinit var mStoneDetailVerticalSection: StoneDetailVerticalSection
    private lateinit var mClickToShowArrow: RelativeLayout
    private lateinit var mClickToShowPhoneNumber: VdbTextWidget

    /**
     * This must run before any lateinit view field is read; an earlier read throws
     * UninitializedPropertyAccessException. Every id must exist in the inflated layout, or the
     * lateinit assignment fails.
     */
    private fun bindViews(rootView: View) {
        mEngraveTextLayout = rootView.findViewById(R.id.engrave_text_layout)
        mProgressBar = rootView.findViewById(R.id.progress_bar)
        mProgressBarVerticalSection = rootView.findViewById(R.id.progress_bar_vertical_section)
        setHeaderSeparator(rootView.findViewById(R.id.header_separator))
        setItemCommentSeparator(rootView.findViewById(R.id.item_comment_separator))
        setJbtSeparator(rootView.findViewById(R.id.jbt_separator))
        setVerticalSectionSeparator(rootView.findViewById(R.id.vertical_section_separator))
        horizontalSectionSeparator = rootView.findViewById(R.id.horizontal_section_separator)
        dynamicPriceValue = rootView.findViewById(R.id.dynamic_total_price)
        linearLayoutLogin = rootView.findViewById(R.id.linear_layout_login)
        setMTitle(rootView.findViewById(R.id.title_tv))
        setStoneDetailHorizontalSection(rootView.findViewById(R.id.horizontal_button_container))
        setMStockWidget(rootView.findViewById(R.id.stock_widget))
        setMCertificateLayout(rootView.findViewById(R.id.header_scs_certification))
        setMCertificateSeparator(rootView.findViewById(R.id.scs_separator))
        // This lookup searches inside mCertificateLayout, so line 83 must run first. If that
        // layout is missing, null is passed on instead of throwing.
        setImgCertSymbol(mCertificateLayout?.findViewById(R.id.certificate_symbol))
        setTxtCertDetail(mCertificateLayout?.findViewById(R.id.certificate_detail))
        mStoneDetailVerticalSection = rootView.findViewById(R.id.vertical_button_container)
        mDetailContainer = rootView.findViewById(R.id.diamond_detail_main_container)
        setMDetailCollapseMenu(rootView.findViewById(R.id.details_collapse_menu))
        jewelryDetailsView = rootView.findViewById(R.id.jewelry_detail_container)
        // This is the only nullable view field bound here. A missing owner_info_btn leaves it null
        // rather than failing on first use.
        mOwnerInfoButton = rootView.findViewById(R.id.owner_info_btn)
        setMCommentMainContainer(rootView.findViewById(R.id.comment_main_container))
        setCommentMenu(rootView.findViewById(R.id.commentMenu))
        mCommentWidget = rootView.findViewById(R.id.comment_value)
        setMVendorContainer(rootView.findViewById(R.id.vendor_main_container))
        setVendorInfoHeader(rootView.findViewById(R.id.vendorMenu))
        mVendorInfoContainer = rootView.findViewById(R.id.vendor_info_container)
        setMVendorName(rootView.findViewById(R.id.vendor_name))
        setMVendorEmail(rootView.findViewById(R.id.vendor_email))
        setMVendorLocation(rootView.findViewById(R.id.vendor_location))
        vdbSpinnerSupplier = rootView.findViewById(R.id.spinner_location)
        mSupplierCommentValue = rootView.findViewById(R.id.supplier_comment_value)
        mVendorLocationLayout = rootView.findViewById(R.id.vendor_location_layout)
        setMVendorPhone(rootView.findViewById(R.id.vendor_phone))
        setMVendorMobile(rootView.findViewById(R.id.vendor_mobile_phone))
        setMVendorAddress(rootView.findViewById(R.id.vendor_address))
        setMVendorCity(rootView.findViewById(R.id.vendor_city))
        setMVendorState(rootView.findViewById(R.id.vendor_state))
        setMVendorZip(rootView.findViewById(R.id.vendor_zip))
        setMVendorCountry(rootView.findViewById(R.id.vendor_country))
        setImageBrandingLogo1(rootView.findViewById(R.id.imageView_logo_1))
        setImageBrandingLogo2(rootView.findViewById(R.id.imageView_logo_2))
        setSeparatorBrandingLogo(rootView.findViewById(R.id.branding_logo_separator))
        setBrandingLogoLayout(rootView.findViewById(R.id.ll_branding_logo))
        setMSupplierCommentMainContainer(rootView.findViewById(R.id.supplier_comment_main_container))
        fixedBottomSection = rootView.findViewById(R.id.fixed_bottom_section)
        setSuppliercommentMenu(rootView.findViewById(R.id.supplier_comment_menu))
        setMJBTTitle(rootView.findViewById(R.id.jbt_title))
        setMShowPhoneImage(rootView.findViewById(R.id.click_to_show_text_arrow))
        mVendorPhoneNumber = rootView.findViewById(R.id.vendor_phone_number_layout)
        mClickToShowArrow = rootView.findViewById(R.id.click_to_show_arrow_layout)
        // This searches inside mClickToShowArrow, so the assignment above must come first.
        mClickToShowPhoneNumber = mClickToShowArrow.findViewById(R.id.click_to_show_phone)
        setSupplierCommentSeparator(rootView.findViewById(R.id.supplier_comment_separator))
        setMShowJBTContainer(rootView.findViewById(R.id.jbt_container))
        setVendorDetailSeparator(rootView.findViewById(R.id.vendor_details_separator))
        configurationViewSeparator = rootView.findViewById(R.id.configuration_view_separator)
        configurationViewContainer = rootView.findViewById(R.id.configuration_view_container)
        mPersonalizationSectionNonNotificationView = rootView.findViewById(R.id.personalization_section_non_notification_view)
        mPersonalizationLabel = rootView.findViewById(R.id.personalization_label)
        mReferenceValue = rootView.findViewById(R.id.reference_input_field)
        specialInstructionInputField = rootView.findViewById(R.id.special_instructions_input_field)
        engraveTextInputField = rootView.findViewById(R.id.engrave_text_input_field)
        mEngraveFontLabel = rootView.findViewById(R.id.grave_font_label)
        dropDown = rootView.findViewById(R.id.drop_down)
        engraveFontErrorLabel = rootView.findViewById(R.id.engrave_font_error_label)
        mFooterText = rootView.findViewById(R.id.drop_down_footer_text)
        mLoginLabel = rootView.findViewById(R.id.login_label)
        mFrameLayoutPersonalSection = rootView.findViewById(R.id.frame_layout_personal_section)
        personalizationSectionSeparator = rootView.findViewById(R.id.personalization_section_separator)
        setMWhatsAppLayout(rootView.findViewById(R.id.whatsapp_layout))
        setMImageWhatsApp(rootView.findViewById(R.id.img_whatsapp))
        setMWhatsAppText(rootView.findViewById(R.id.text_whatsapp))
        mVendorDetailsLayout = rootView.findViewById(R.id.vendor_details_layout)
        // engraveTextWatcher is a property initializer, so it already exists when bindViews runs
        // after construction.
        engraveTextInputField.addTextWatchers(engraveTextWatcher)
        val engraveCharacterLimitMessage =
            getLocalizedString("engrave_text_character_limit")
        // Both format arguments get MAX_CHARS, for example 20 and 20. A localized message with
        // more than two placeholders throws MissingFormatArgumentException here.
        val footerLabel = String.format(engraveCharacterLimitMessage, MAX_CHARS, MAX_CHARS)
        engraveTextInputField.setInputFieldFooterText(footerLabel)
        engraveTextInputField.showFooterText(true)
        // This replaces any filters already on the EditText. It caps typing and pasting at
        // MAX_CHARS, so a 25-character paste keeps only its first 20 characters.
        engraveTextInputField.inputFieldEditText.filters = arrayOf<InputFilter>(
            InputFilter
                .LengthFilter(MAX_CHARS)
        )
    }

    // Keeps the engraving text in upper case while the user types.
    private val engraveTextWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

        override fun onTextChanged(text: CharSequence?, p1: Int, p2: Int, p3: Int) {
            // Rewriting the text fires this watcher again if the setter updates the watched
            // EditText. The comparison makes that second pass a no-op, so the loop stops once the
            // text is already upper case.
            if (text.toString().toUpperCase() != engraveTextInputField.getEngraveInputFieldText()) {
                // The upper-casing follows the device's default locale, so the same input can give
                // different letters on different locales.
                val updatedString = text.toString().toUpperCase()
                engraveTextInputField.setEngraveInputEdittextValues(updatedString)
                // Replacing the text moves the cursor, so it is put after the last character. For
                // "RING" that is position 4.
                engraveTextInputField.inputFieldEditText.setSelection(updatedString.length)
            }
        }

        override fun afterTextChanged(p0: Editable?) {}
    }

}
