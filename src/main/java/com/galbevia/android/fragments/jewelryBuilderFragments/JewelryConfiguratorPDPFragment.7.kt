package com.galbevia.android.fragments.jewelryBuilderFragments

import android.app.Activity
import android.text.TextUtils
import android.view.View
import android.widget.Toast
import com.google.gson.JsonObject
import com.sylelia.android.data.DataUtils
import com.sylelia.android.data.Item
import com.sylelia.android.data.LanguageTranslationManager
import com.sylelia.android.data.StockMail
import com.galbevia.android.R
import com.galbevia.android.VdbBaseActivity
import com.galbevia.android.controllers.FixedBottomSection
import com.galbevia.android.controllers.JewelryBuilderDataManager
import com.galbevia.android.controllers.JewelryConfiguratorSelector
import com.galbevia.android.controllers.JewelryDetailsCustomLayout
import com.galbevia.android.controllers.RequestItemDialog
import com.galbevia.android.controllers.StoneDetailHorizontalSection
import com.galbevia.android.controllers.StoneDetailVerticalSection
import com.galbevia.android.listeners.OnItemSelectedWithTagListener
import com.galbevia.android.utils.TimerTooltipUtils
import com.galbevia.android.utils.ViewUtils

/**
 * Detail screen for a configurable jewelry item. Buttons from the vertical, horizontal and fixed
 * sections are dispatched by action name through the two click handlers below.
 */
class JewelryConfiguratorPDPFragment : StoneBaseFragment(),
    StoneDetailHorizontalSection.OnHorizontalButtonClickListener,
    StoneDetailVerticalSection.onVerticalButtonClickListener,
    StoneBaseFragment.onUpdateItemListener, FixedBottomSection.onFixedSectionButtonClickListener,
    RequestItemDialog.OnRequestPlacedListener, OnItemSelectedWithTagListener,
    JewelryConfiguratorSelector.OptionSelectListener, StoneBaseFragment.updateVariationMapListener {
    /**
     * Must be assigned before a "request" tap reaches the vertical-section path. Otherwise the
     * read throws UninitializedPropertyAccessException.
     */
    private lateinit var mStoneDetailVerticalSection: StoneDetailVerticalSection
    /**
     * Passed into every RequestItemDialog this screen opens.
     */
    private var isItemConfigurable = false

    /**
     * Both titles are hidden before the left and right titles are set. getInstance() is
     * force-unwrapped, so the translation manager must exist before this runs.
     */
    fun setJewelryDetails(mDetailContainer: JewelryDetailsCustomLayout, mItem: Item?) {
        mDetailContainer.setJewelryDescription(mItem)
        mDetailContainer.setDataForHeaderView(ViewUtils.jewelryDetailHeaderMap(mItem, null))
        mDetailContainer.hideBothTitles()
        mDetailContainer.setLeftViewTitle(
            LanguageTranslationManager.getInstance()!!.getTranslatedValue("center_stone")
        )
        mDetailContainer.setDataForLeftView(ViewUtils.getCenterStoneMap(mItem))
        mDetailContainer.setRightViewTitle(
            LanguageTranslationManager.getInstance()!!.getTranslatedValue("side_stone")
        )
        mDetailContainer.setDataForRightView(ViewUtils.getSideStoneMap(mItem))
    }

    private fun setComments() {
        // Item and supplier comments are filled only when hosted by a VdbBaseActivity. The item
        // comment also casts context to Activity.
        if (activity is VdbBaseActivity) {
            ViewUtils.setItemLevelComment(
                mCommentWidget, mItem,
                mPriceMode, showCommentsLikeWhiteMode(), context as Activity?,
                deepLinkManager, mCompositeDisposable
            )
            ViewUtils.setSupplierComments(mSupplierCommentValue, mItem)
        }
    }

    /**
     * Builds the share-by-mail payload for a jewelry item, carrying the current price mode as a
     * string.
     */
    override fun getMailData(): StockMail? {
        val mail = StockMail()
        mail.type = "jewelry"
        mail.email_type = "share_stock_item"
        mail.subject = "Check out this Jewelry from Sparkle Vault"
        mail.stock_item_id =
            if (mItem.getSelectedVariantId() > 0) mItem.getSelectedVariantId().toString() else mItem.getId().toString()
        mail.priceMode = mPriceMode.toString()
        return mail
    }

    /**
     * Builds the native share payload; the ids and the stock item type mirror those in
     * getMailData.
     */
    override fun getShareLinkData(): JsonObject? {
        val shareData = JsonObject()
        // Falls back to the base item when there is no selected variant
        val itemVariant = getItemVariation()?.getItemVariant()
        if (itemVariant != null) {
            shareData.addProperty("stock_item_id", itemVariant.getId())
        } else {
            shareData.addProperty("stock_item_id", mItem.getId())
        }
        shareData.addProperty("priceMode", mPriceMode)
        shareData.addProperty("share_type", "native")
        shareData.addProperty("share_via", "native")
        shareData.addProperty("stock_item_type", "jewelry")
        return shareData
    }

    override fun getSharePopUpTitle(): String {
        return getLocalizedString("share_jewelry_details")
    }

    override fun onButtonClick(
        mView: View,
        name: String?,
        long_name: String?,
        description: String?,
        inputType: String?
    ) {
        // A null or empty name returns early, so the else branch never toasts an empty string.
        if (TextUtils.isEmpty(name)) {
            return
        }
        when (name) {
            "hold", "buy", "memo" -> {
                // The configuration check comes first. An incomplete configuration shows the
                // incomplete dialog even for memo on a vendor that refuses memo.
                if (notConfiguredFully()) {
                    configurationIncompleteDialog()
                    return
                }
                // Memo is refused when the vendor does not accept it. The tooltip is anchored on
                // the tapped view, and no dialog opens and no analytics is sent.
                if (TextUtils.equals(
                        name,
                        "memo"
                    ) && !mItem.getVendor_accepts_memo()
                ) {
                    TimerTooltipUtils.showTooltip(
                        mView, getLocalizedString("company_doesnot_accept_memo_request"),
                        mColors, requireContext().resources.getDimension(
                            R.dimen.tool_tip_padding
                        ), false, true
                    )
                    return
                }
                // An empty list for this action means nothing is shown and no analytics is
                // recorded.
                val bMhList = getBMhList(name)
                if (!bMhList.isEmpty()) {
                    // The list size is passed separately alongside the list itself.
                    val requestItemDialog = RequestItemDialog(
                        mColors, bMhList, mItem, this@JewelryConfiguratorPDPFragment,
                        activity as VdbBaseActivity, getMCurrentLocation(), isItemConfigurable,
                        bMhList.size
                    )
                    requestItemDialog.jewelryConfigData(getJewelrySelectorParamObject())
                    // Keep setPersonalizationData ahead of getPersonalizationMap, so the dialog
                    // takes the map as it stands after that call.
                    setPersonalizationData()
                    requestItemDialog.jewelryPersonalizationData(getPersonalizationMap())
                    // Back press and outside taps will not dismiss the dialog; only its own
                    // controls close it.
                    requestItemDialog.isCancelable = false
                    requestItemDialog.show(
                        childFragmentManager,
                        RequestItemDialog::class.java.name
                    )
                    callAnalytics(name, long_name, description, inputType, "primary")
                }
            }
            "contact" -> {
                callAnalytics(name, long_name, description, inputType, "primary")
                setUpQuestionDialog()
            }
            "ask_a_question" -> {
                callAnalytics(name, long_name, description, inputType, "primary")
                setUpQuestionDialog()
            }
            "add_to_bulk_request" -> if (activity != null && activity is VdbBaseActivity && checkPublicUser()) {
                (activity as VdbBaseActivity).goToLoginActivity(true)
            } else {
                if (isItemInCart()) {
                    callAnalytics(name, long_name, description, inputType, "primary")
                    removeMultipleItemFromBulkRequest(
                        this,
                        false,
                        "request"
                    )
                } else if (notConfiguredFully()) {
                    configurationIncompleteDialog()
                } else {
                    callAnalytics(name, long_name, description, inputType, "primary")
                    addItemToBulkRequestList()
                }
            }
            "add_to_cart" -> if (!isItemInCart()) {
                if (activity != null && activity is VdbBaseActivity && checkPublicUser()) {
                    (activity as VdbBaseActivity).goToLoginActivity(true)
                } else {
                    if (notConfiguredFully()) {
                        configurationIncompleteDialog()
                    } else {
                        callAnalytics(name, long_name, description, inputType, "primary")
                        addToCart()
                    }
                }
            }
            "share" -> if (activity != null && activity is VdbBaseActivity) {
                if (checkPublicUser()) {
                    (activity as VdbBaseActivity).goToLoginActivity(true)
                } else {
                    setPersonalizationData()
                    shareItem()
                    callAnalytics(name, long_name, description, inputType, "primary")
                }
            }
            "ask_supplier" -> {
                callAnalytics(name, long_name, description, inputType, "primary")
                setPersonalizationData()
                setUpAskSupplierDialog()
            }
            "rbr_contact" -> {
                callAnalytics(name, long_name, description, inputType, "primary")
                rbrDialog()
            }
            "jewelry_builder_button" -> {
                // An incomplete configuration blocks builder navigation and skips analytics.
                if (notConfiguredFully()) {
                    configurationIncompleteDialog()
                    return
                }
                callAnalytics(name, long_name, description, inputType, "primary")
                // Inside the second flow the stone product type is chosen directly; otherwise the
                // user picks a product from the popup.
                if (enterSecondFlow) {
                    chooseSpecificProduct(JewelryBuilderDataManager.getStoneProductType())
                } else {
                    productSelectionPopUp()
                }
            }
            "request" -> {
                // Configuration is checked before the login redirect, so a public user with an
                // incomplete configuration sees the incomplete dialog rather than login.
                if (notConfiguredFully()) {
                    configurationIncompleteDialog()
                    return
                }
                if (activity != null && activity is VdbBaseActivity && checkPublicUser()) {
                    (activity as VdbBaseActivity).goToLoginActivity(true)
                } else {
                    // The request menu is filtered by accepted terms for the current price mode.
                    // An empty result shows no dialog, but analytics for the tap is still recorded
                    // on this path.
                    val menuList = DataUtils.filterMenuItemsWithoutAcceptedTerms(
                        mStoneDetailVerticalSection.getRequestMenuItems(mCustomMenu), mPriceMode
                    )
                    if (!menuList.isEmpty()) {
                        val requestItemDialog: RequestItemDialog = RequestItemDialog(
                            mColors, menuList, mItem, this@JewelryConfiguratorPDPFragment,
                            activity as VdbBaseActivity, getMCurrentLocation(),
                            isItemConfigurable, menuList.size
                        )
                        requestItemDialog.jewelryConfigData(getJewelrySelectorParamObject())
                        setPersonalizationData()
                        requestItemDialog.jewelryPersonalizationData(getPersonalizationMap())
                        requestItemDialog.isCancelable = false
                        requestItemDialog.show(
                            childFragmentManager,
                            RequestItemDialog::class.java.name
                        )
                    }
                    callAnalytics(name, long_name, description, inputType, "primary")
                }
            }
            "add_to_order_cart" -> if (!isItemInCart()) {
                if (activity != null && activity is VdbBaseActivity && checkPublicUser()) {
                    (activity as VdbBaseActivity).goToLoginActivity(true)
                } else {
                    if (notConfiguredFully()) {
                        configurationIncompleteDialog()
                    } else {
                        callAnalytics(name, long_name, description, inputType, "primary")
                        addToCart()
                    }
                }
            }
            else -> if (context != null) {
                Toast.makeText(requireContext(), name, Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Handles the same action names as onButtonClick, adds "owner_info", and builds the request
     * menu from the horizontal section instead of the vertical one.
     */
    override fun onHorizontalButtonClick(
        mView: View, name: String?, long_name: String?, description: String?, inputType: String?
    ) {
        if (TextUtils.isEmpty(name)) {
            return
        }
        when (name) {
            "owner_info" -> {
                callAnalytics(name, long_name, description, inputType, "primary")
                showOwnerInfo()
            }
            "hold", "buy", "memo" -> {
                // Same guard order as the vertical handler: configuration first, then the memo
                // check, then the action list.
                if (notConfiguredFully()) {
                    configurationIncompleteDialog()
                    return
                }
                if (TextUtils.equals(
                        name,
                        "memo"
                    ) && !mItem.getVendor_accepts_memo()
                ) {
                    TimerTooltipUtils.showTooltip(
                        mView, getLocalizedString("company_doesnot_accept_memo_request"),
                        mColors, requireContext().resources.getDimension(
                            R.dimen.tool_tip_padding
                        ), false, true
                    )
                    return
                }
                val bMhList = getBMhList(name)
                if (!bMhList.isEmpty()) {
                    val requestItemDialog = RequestItemDialog(
                        mColors, bMhList, mItem, this@JewelryConfiguratorPDPFragment,
                        activity as VdbBaseActivity, getMCurrentLocation(), isItemConfigurable,
                        bMhList.size
                    )
                    requestItemDialog.jewelryConfigData(getJewelrySelectorParamObject())
                    setPersonalizationData()
                    requestItemDialog.jewelryPersonalizationData(getPersonalizationMap())
                    requestItemDialog.isCancelable = false
                    requestItemDialog.show(
                        childFragmentManager,
                        RequestItemDialog::class.java.name
                    )
                    callAnalytics(name, long_name, description, inputType, "primary")
                }
            }
            "contact" -> {
                callAnalytics(name, long_name, description, inputType, "primary")
                setUpQuestionDialog()
            }
            "ask_a_question" -> {
                callAnalytics(name, long_name, description, inputType, "primary")
                setUpQuestionDialog()
            }
            "add_to_bulk_request" -> if (activity != null && activity is VdbBaseActivity && checkPublicUser()) {
                (activity as VdbBaseActivity).goToLoginActivity(true)
            } else {
                if (isItemInCart()) {
                    callAnalytics(name, long_name, description, inputType, "primary")
                    removeMultipleItemFromBulkRequest(
                        this,
                        false,
                        "request"
                    )
                } else if (notConfiguredFully()) {
                    configurationIncompleteDialog()
                } else {
                    callAnalytics(name, long_name, description, inputType, "primary")
                    addItemToBulkRequestList()
                }
            }
            "add_to_cart" -> if (!isItemInCart()) {
                if (activity != null && activity is VdbBaseActivity && checkPublicUser()) {
                    (activity as VdbBaseActivity).goToLoginActivity(true)
                } else {
                    if (notConfiguredFully()) {
                        configurationIncompleteDialog()
                    } else {
                        callAnalytics(name, long_name, description, inputType, "primary")
                        addToCart()
                    }
                }
            }
            "share" -> if (activity != null && activity is VdbBaseActivity) {
                if (checkPublicUser()) {
                    (activity as VdbBaseActivity).goToLoginActivity(true)
                } else {
                    setPersonalizationData()
                    shareItem()
                    callAnalytics(name, long_name, description, inputType, "primary")
                }
            }
            "ask_supplier" -> {
                callAnalytics(name, long_name, description, inputType, "primary")
                setPersonalizationData()
                setUpAskSupplierDialog()
            }
            "rbr_contact" -> {
                callAnalytics(name, long_name, description, inputType, "primary")
                rbrDialog()
            }
            "jewelry_builder_button" -> {
                if (notConfiguredFully()) {
                    configurationIncompleteDialog()
                    return
                }
                callAnalytics(name, long_name, description, inputType, "primary")
                if (enterSecondFlow) {
                    chooseSpecificProduct(JewelryBuilderDataManager.getStoneProductType())
                } else {
                    productSelectionPopUp()
                }
            }
            "request" -> {
                if (notConfiguredFully()) {
                    configurationIncompleteDialog()
                    return
                }
                if (activity != null && activity is VdbBaseActivity && checkPublicUser()) {
                    (activity as VdbBaseActivity).goToLoginActivity(true)
                } else {
                    // This path reads the request menu from the horizontal section. Analytics is
                    // recorded only when the filtered list is non-empty, and it fires before the
                    // dialog is shown.
                    val menuList = DataUtils.filterMenuItemsWithoutAcceptedTerms(
                        getStoneDetailHorizontalSection().getRequestMenuItems(mCustomMenu),
                        mPriceMode
                    )
                    if (!menuList.isEmpty()) {
                        val requestItemDialog: RequestItemDialog = RequestItemDialog(
                            mColors, menuList, mItem, this@JewelryConfiguratorPDPFragment,
                            activity as VdbBaseActivity, getMCurrentLocation(),
                            isItemConfigurable, menuList.size
                        )
                        requestItemDialog.jewelryConfigData(getJewelrySelectorParamObject())
                        setPersonalizationData()
                        requestItemDialog.jewelryPersonalizationData(getPersonalizationMap())
                        requestItemDialog.isCancelable = false
                        callAnalytics(name, long_name, description, inputType, "primary")
                        requestItemDialog.show(
                            childFragmentManager,
                            RequestItemDialog::class.java.name
                        )
                    }
                }
            }
            "add_to_order_cart" -> if (!isItemInCart()) {
                if (activity != null && activity is VdbBaseActivity && checkPublicUser()) {
                    (activity as VdbBaseActivity).goToLoginActivity(true)
                } else {
                    if (notConfiguredFully()) {
                        configurationIncompleteDialog()
                    } else {
                        callAnalytics(name, long_name, description, inputType, "primary")
                        addToCart()
                    }
                }
            }
            else -> if (context != null) {
                Toast.makeText(requireContext(), name, Toast.LENGTH_SHORT).show()
            }
        }
    }

}
