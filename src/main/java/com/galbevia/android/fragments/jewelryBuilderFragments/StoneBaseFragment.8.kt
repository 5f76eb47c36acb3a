package com.galbevia.android.fragments.jewelryBuilderFragments

import android.graphics.PorterDuff
import android.text.InputType
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import com.afollestad.materialdialogs.GravityEnum
import com.afollestad.materialdialogs.MaterialDialog
import com.sylelia.android.data.GlideApp
import com.sylelia.android.data.Item
import com.sylelia.android.data.ItemVariation
import com.sylelia.android.data.SignedUser
import com.sylelia.android.data.StockRequest
import com.sylelia.android.data.StoneDetails
import com.galbevia.android.DiamondRequestActivity
import com.galbevia.android.R
import com.galbevia.android.VdbBaseActivity
import com.galbevia.android.controllers.AskSupplierDialog
import com.galbevia.android.controllers.AskSupplierSubmissionDialog
import com.galbevia.android.controllers.InfoWidget
import com.galbevia.android.controllers.RbrContactDialog
import com.galbevia.android.controllers.RequestStoneViewDialog
import com.galbevia.android.controllers.SeparatorView
import com.galbevia.android.controllers.VdbCustomInfoLayout
import com.galbevia.android.controllers.VdbTextWidget
import com.galbevia.android.fragments.VdbBaseFragment
import com.galbevia.android.network.Api
import com.galbevia.android.utils.AssociativeGroupLogoUtils
import com.galbevia.android.utils.DateUtils
import com.galbevia.android.utils.TrackerUtils
import com.galbevia.android.utils.ViewUtils
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

open class StoneBaseFragment : VdbBaseFragment(), StoneMediaFragment.MediaClickListener, StoneSliderFragmentV1.MultiMediaClickEventListener,
    RbrContactDialog.SubmitQuery, VdbBaseFragment.onViewSelectedListener, RequestStoneViewDialog.OnRequestPlacedListener,
    StoneSliderFragmentV1.CurrentPositionPickerListener {

    @JvmField
    protected var mProgressBarStoneSection: ProgressBar? = null

    @JvmField
    var mSupplierCommentValue: VdbTextWidget? = null

    protected var mCertificateLayout : LinearLayout? = null

    protected var mCertificateSeparator: SeparatorView? = null

    protected var imgCertSymbol: ImageView? = null

    protected var imgCertLogo: ImageView? = null

    protected var txtCertDetail: VdbTextWidget? = null

    var brandingLogoLayout : LinearLayout? = null

    var imageBrandingLogo1 : ImageView? = null

    var separatorBrandingLogo:SeparatorView? = null

    protected var mLastRefreshTimeWidget: InfoWidget? = null

    protected var itemId: Int = 0
    var itemVariation: ItemVariation? = null
    private var jewelrySelectorParamObject = LinkedHashMap<String, Any>()
    private var personalizationMap = LinkedHashMap<String, String>()
    private val ownerInfoMap = LinkedHashMap<String, String>()

    override fun multiMediaClickEvent(
        action: String,
        view: View,
        position: Int,
        isMatchView: Boolean,
        mItemID: Int
    ) {
        // A public user is sent to login and the click is dropped, but only while the host
        // activity exists and is neither destroyed nor finishing; the login redirect also needs a
        // VdbBaseActivity host.
        if(checkPublicUser() && activity != null && !activity!!.isDestroyed && activity != null && !activity!!.isFinishing) {
            if (activity is VdbBaseActivity) {
                (activity as VdbBaseActivity).goToLoginActivity(true)
            }
            return
        }
        if(action == "share_clicked") {
            shareMedia()
        } else if (action == "favorite_clicked") {
            getFavorite(view)
        }
    }

    fun getItemIds(): ArrayList<Int> {
        var mArrayListIds = ArrayList<Int>()
        if (itemVariation != null) {
            // A selected variation's variant id replaces the item id. The pair id, when present,
            // always comes second; e.g. variant 7 with pair 9 gives [7, 9].
            mArrayListIds.add(itemVariation!!.itemVariant!!.id!!)
        } else {
            mArrayListIds.add(mItem.id)
        }
        if(mItem.mPairInfo!=null && mItem.mPairInfo!!.pair_id!=null)
            mArrayListIds.add(mItem.mPairInfo!!.pair_id!!)
        return mArrayListIds
    }

    fun setUpOwnerInfoMap() {
        val mInfoMap: HashMap<String, HashMap<String, String>?>? = mItem.ownerInfo
        if ((mInfoMap != null) && (mInfoMap.size > 0)) {
            // Only custom_field1 through custom_field15 are read, in that order. putAll lets a
            // later field overwrite an earlier field's key. ownerInfoMap is never cleared here, so
            // calling this again merges into the existing entries.
            for (i in 1..15) {
                val element = mInfoMap["custom_field$i"]
                if (element != null) {
                    ownerInfoMap.putAll(element)
                }
            }
        }
    }

    protected fun showOwnerInfo() {
        // With no PIN configured the owner info opens directly; otherwise the password prompt must
        // be passed first.
        if(TextUtils.isEmpty(SignedUser.getOwnerInfoAuthenticationPin()))
            showOwnerInfoPopUp()
        else
            showPasswordValidationPopUp()
    }

    fun showOwnerInfoPopUp() {
        activity?.let {
            val builder = MaterialDialog.Builder(it)
            builder.backgroundColor(mColors.main_bg_color)
            // An empty map gets a plain message dialog with no title and no custom view.
            if(ownerInfoMap.isEmpty()) {
                builder.content(getLocalizedString("no_info_available"))
                builder.contentColor(mColors.main_bg_font_color)
                builder.contentGravity(GravityEnum.CENTER)
                builder.positiveText(getLocalizedString("ok"))
                builder.positiveColor(mColors.action_btn_static_color)
            } else {
                builder.title(getLocalizedString("more_info_dialog_title"))
                builder.titleColor(mColors.main_bg_font_color)
                builder.titleGravity(GravityEnum.CENTER)

                val view = getOwnerInfoDetails()
                if(view!=null)
                    builder.customView(view, true)
                builder.positiveText(getLocalizedString("dismiss"))
                builder.positiveColor(mColors.action_btn_static_color)
            }
            builder.positiveColorRes(R.color.default_purple_color)
            builder.show()
        }
    }

    fun getOwnerInfoDetails() : View? {
        activity?.let {
            val customView = LayoutInflater.from(it).inflate(R.layout.fragment_owner_info, null)
            // With no entries the layout is returned without being filled in.
            if(ownerInfoMap.size == 0)
                return customView

            val fragmentOwnerInfoMain = customView.findViewById<VdbCustomInfoLayout>(R.id.owner_custom_info)
            fragmentOwnerInfoMain.setStretchAllColumns(true)
            fragmentOwnerInfoMain.setKeyTextColor(mColors.main_bg_font_label_color)
            fragmentOwnerInfoMain.setValueTextColor(mColors.main_bg_font_color)
            fragmentOwnerInfoMain.setKeyTypographyStyle(112)
            fragmentOwnerInfoMain.setValueTypographyStyle(107)
            // One row per entry and a single column; e.g. 4 entries give a 4×1 table.
            fragmentOwnerInfoMain.setTableMatrix(ownerInfoMap.size, 1, R.layout.owner_info_item)
            fragmentOwnerInfoMain.setCellPadding(0, 0, 0, ViewUtils.parseDpValues(5))
            fragmentOwnerInfoMain.populateVertically(ownerInfoMap)
            return customView
        }
        return null
    }

    fun showPasswordValidationPopUp() {
        activity?.let {
            val builder = MaterialDialog.Builder(it)
            builder.input(getLocalizedString("password"), "") { dialog, input ->
                checkPasswordValidation(input ?: "")
            }
            builder.inputType(InputType.TYPE_TEXT_VARIATION_PASSWORD)
            builder.title(getLocalizedString("password_required"))
            builder.titleGravity(GravityEnum.CENTER)
            builder.content(getLocalizedString("pop_up_password_details"))
            builder.contentGravity(GravityEnum.CENTER)
            builder.positiveText(getLocalizedString("confirm"))
            builder.negativeText(getLocalizedString("dismiss"))
            builder.widgetColorRes(R.color.default_purple_color)
            builder.show()
        }
    }

    fun checkPasswordValidation(inputPassword: CharSequence) {
        // Empty input fails before any comparison, so it can never match even an empty stored PIN.
        if(!TextUtils.isEmpty(inputPassword)) {
            // If both passwords are same
            if (TextUtils.equals(inputPassword, SignedUser.getOwnerInfoAuthenticationPin())) {
                showOwnerInfoPopUp()
            } else {
                showPasswordErrorPopUp()
            }
        } else {
            showPasswordErrorPopUp()
        }
    }

    fun showPasswordErrorPopUp() {
        activity?.let {
            val builder = MaterialDialog.Builder(it)
            builder.content(getLocalizedString("incorrect_password"))
            builder.contentGravity(GravityEnum.CENTER)
            builder.positiveText(getLocalizedString("try_again"))
            builder.negativeText(getLocalizedString("cancel"))
            builder.widgetColorRes(R.color.default_purple_color)
            // Try again reopens the prompt, so the number of retries is unlimited.
            builder.onPositive { _, _ ->
                showPasswordValidationPopUp()
            }
            builder.show()
        }
    }

    fun setupBrandingLogoView() {
        if((mItem.mGroup!=null) && (!mItem.mGroup?.url.isNullOrEmpty())) {
            AssociativeGroupLogoUtils.setMenuImageResource(imageBrandingLogo1 ,mItem.mGroup?.url!!, requireContext())
            AssociativeGroupLogoUtils.setTooltipListener(imageBrandingLogo1, mItem, mColors)
            brandingLogoLayout?.visibility = View.VISIBLE
            separatorBrandingLogo?.visibility = View.VISIBLE
        }
    }
    fun setUpCertDetailsView() {
        val mCertificateMap: HashMap<String, String?>? = mItem.certificationDetails
        // The section is considered when any one of icon, logo or additional_text is non-empty.
        if (mCertificateMap != null  && (!TextUtils.isEmpty(mCertificateMap["icon"])
                        || !TextUtils.isEmpty(mCertificateMap["logo"])
                        || !TextUtils.isEmpty(mCertificateMap["additional_text"]))
        ) {
            val certIcon: String? = mCertificateMap["icon"]
            val certLogo: String? = mCertificateMap["logo"]
            val certAdditionalText: String? = mCertificateMap["additional_text"]

            // The logo's visibility is set apart from the certificate row, so a logo alone still
            // shows with the row hidden.
            if(TextUtils.isEmpty(certLogo)) {
                imgCertLogo?.visibility = View.GONE
            } else {
                imgCertLogo?.visibility = View.VISIBLE
                if(imgCertLogo != null) {
                    GlideApp.with(requireActivity())
                            .load(certLogo)
                            .into(imgCertLogo!!)
                }
            }
            // The row and its separator are shown only when there is an icon or additional text.
            if(TextUtils.isEmpty(certIcon) && TextUtils.isEmpty(certAdditionalText)) {
                mCertificateLayout?.visibility = View.GONE
                mCertificateSeparator?.visibility = View.GONE
            } else {
                mCertificateLayout?.visibility = View.VISIBLE
                mCertificateSeparator?.visibility = View.VISIBLE
                if(TextUtils.isEmpty(certIcon)) {
                    // INVISIBLE keeps the symbol's space in the layout, unlike GONE.
                    imgCertSymbol?.visibility = View.INVISIBLE
                } else if(imgCertSymbol != null) {
                    GlideApp.with(requireActivity())
                            .load(certIcon)
                            .into(imgCertSymbol!!)
                }
                if(TextUtils.isEmpty(certAdditionalText)) {
                    txtCertDetail?.visibility = View.INVISIBLE
                } else {
                    txtCertDetail?.setText(certAdditionalText)
                    imgCertSymbol?.let {
                        GlideApp.with(requireActivity())
                                .load(certIcon)
                                .into(it)
                    }
                }
            }
        } else {
            // With no certificate details, the row, its separator and the logo are all hidden.
            mCertificateLayout?.visibility = View.GONE
            mCertificateSeparator?.visibility = View.GONE
            imgCertLogo?.visibility = View.GONE
        }
    }
    fun rbrDialog(){
        var rbrDialog = RbrContactDialog()
        rbrDialog.setItem(mItem)
        rbrDialog.setItemId(itemId)
        rbrDialog.setCurrentLocation(mCurrentLocation)
        rbrDialog.show(
            childFragmentManager,
            RbrContactDialog::class.java.name
        )
        // These run after show(). show() only commits a fragment transaction, so the dialog is not
        // yet on screen when the listener and cancelable flag are set.
        rbrDialog.setQueryListener(this)
        rbrDialog.setCancelable(false)
    }

    override fun onSendRequest(item: StockRequest.StockItem) {
        startActivity(DiamondRequestActivity.createRbrIntent(context, item, mProductTypeString, mPriceMode))
    }
    private fun getLastRefreshTime() {
        val lastRefreshedTime = mCustomMenu.lastRefreshedTime
        // Without a refresh-time entry in the menu, the widget is hidden and no text is set.
        if (lastRefreshedTime == null) {
            mLastRefreshTimeWidget?.visibility = View.GONE
            return
        } else {
            if (ViewUtils.getItemVisibility(lastRefreshedTime, mPriceMode)) {
                mLastRefreshTimeWidget?.visibility = View.VISIBLE
            } else {
                mLastRefreshTimeWidget?.visibility = View.GONE
            }
        }
        // Text is set only when the widget is visible and the item has a timestamp, so a visible
        // widget can keep its earlier text.
        if (mItem.last_updated_at != null && mLastRefreshTimeWidget?.visibility == View.VISIBLE) {
            mLastRefreshTimeWidget?.setValueText(DateUtils.getInstance().getLastRefreshTime(mItem.last_updated_at))
            mLastRefreshTimeWidget?.setKeyText(lastRefreshedTime.longName)
        }
    }

    protected fun setUpAskSupplierDialog() {
        val askSupplierDialog = AskSupplierDialog()
        askSupplierDialog.setItem(mItem)
        askSupplierDialog.setItemId(itemId)
        askSupplierDialog.setCurrentLocation(mCurrentLocation)
        askSupplierDialog.jewelryConfigData(jewelrySelectorParamObject)
        askSupplierDialog.jewelryPersonalizationData(personalizationMap)
        askSupplierDialog.show(
                childFragmentManager,
                AskSupplierDialog::class.java.name
        )
        askSupplierDialog.setConfirmationListener(object : AskSupplierDialog.onConfirmation {
            // A confirmed request opens a submission dialog that cannot be cancelled by back press
            // or outside touch.
            override fun onConfirmationReceived(item: Item?) {
                val asaSubmissionDialog = AskSupplierSubmissionDialog()
                asaSubmissionDialog.show(childFragmentManager, AskSupplierSubmissionDialog::class.java.name)
                asaSubmissionDialog.setCancelable(false)
            }

            override fun onDismiss() {
                // The tracker map is rebuilt before the event is sent, so the event carries
                // current properties.
                setTrackerMap()
                TrackerUtils.trackEvent("button_click", context, trackerPropertiesMap, mPriceMode, mProductTypeString)
            }
        })
        // This is also set after show(), on the same terms as in rbrDialog.
        askSupplierDialog.setCancelable(false)
    }
    fun imageIconColor() {
        // mutate() gives this drawable its own state, so the color filter does not tint other
        // drawables loaded from the same resource.
        mShowPhoneImage.drawable.mutate().setColorFilter(mColors.main_bg_font_label_color, PorterDuff.Mode.MULTIPLY)
    }
    protected fun showSupplierSection() {
        if(showSupplierDetails()) {
            imageIconColor()
            mVendorContainer.visibility = View.VISIBLE
            itemCommentSeparator.visibility = View.VISIBLE
            mShowJBTContainer.visibility = View.VISIBLE
            vendorDetailSeparator.visibility = View.VISIBLE
            jbtSeparator.visibility = View.VISIBLE
        }
    }
    protected fun setSupplierComments() {
        // Shown only when mPriceMode is 1 and at least one of the supplier comment or estimated
        // delivery is non-empty.
        if((!TextUtils.isEmpty(mItem.supplier_specific_comment) || !TextUtils.isEmpty(mItem.estimated_delivery)) && mPriceMode == 1) {
            supplierCommentSeparator.visibility = View.VISIBLE
            mSupplierCommentMainContainer.visibility=View.VISIBLE
            ViewUtils.setSupplierCommentsNewPDP(mSupplierCommentValue, mItem)
        } else{
            supplierCommentSeparator.visibility = View.GONE
            mSupplierCommentMainContainer.visibility=View.GONE

        }
    }
    fun getComponentData(jewelry_id: Int) {
        showSecondaryProgressBar(true)
        val call = Api.getService().getJewelryComponents(jewelry_id)
        // The activity is captured when the call is made, and the callbacks check that captured
        // reference rather than the fragment's current one.
        val activity = activity
        call.enqueue(object : Callback<StoneDetails> {
            override fun onResponse(call: Call<StoneDetails>, response: Response<StoneDetails>) {
                // When the activity is null or finishing, the progress bar is left as it was.
                if (activity == null || activity.isFinishing) return
                showSecondaryProgressBar(false)
            }

            override fun onFailure(call: Call<StoneDetails>, t: Throwable) {
                if (activity == null || activity.isFinishing) return
                showSecondaryProgressBar(false)
            }
        })
    }
    protected fun showSecondaryProgressBar(show: Boolean) {
        // GONE also frees the bar's space in the layout.
        mProgressBarStoneSection?.visibility = if (show) View.VISIBLE else View.GONE
    }
}
