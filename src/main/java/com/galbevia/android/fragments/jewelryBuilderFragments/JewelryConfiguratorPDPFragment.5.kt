package com.galbevia.android.fragments.jewelryBuilderFragments

import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.google.gson.JsonArray
import com.sylelia.android.data.CustomMenu
import com.sylelia.android.data.ItemDisplayConfigurationV2
import com.sylelia.android.data.ItemVariation
import com.sylelia.android.data.SignedUser
import com.sylelia.android.data.StringUtils
import com.galbevia.android.controllers.FixedBottomSection
import com.galbevia.android.controllers.InfoWidget
import com.galbevia.android.controllers.JewelryBuilderDataManager
import com.galbevia.android.controllers.JewelryConfiguratorSelector
import com.galbevia.android.controllers.JewelryDetailsCustomLayout
import com.galbevia.android.controllers.RequestItemDialog
import com.galbevia.android.controllers.SeparatorView
import com.galbevia.android.controllers.StoneDetailHorizontalSection
import com.galbevia.android.controllers.StoneDetailVerticalSection
import com.galbevia.android.controllers.VdbButtonWidget
import com.galbevia.android.controllers.VdbInputField
import com.galbevia.android.listeners.OnItemSelectedWithTagListener
import com.galbevia.android.utils.ViewUtils

class JewelryConfiguratorPDPFragment : StoneBaseFragment(),
    StoneDetailHorizontalSection.OnHorizontalButtonClickListener,
    StoneDetailVerticalSection.onVerticalButtonClickListener,
    StoneBaseFragment.onUpdateItemListener,
    FixedBottomSection.onFixedSectionButtonClickListener,
    RequestItemDialog.OnRequestPlacedListener, OnItemSelectedWithTagListener ,
    JewelryConfiguratorSelector.OptionSelectListener,StoneBaseFragment.updateVariationMapListener {

    private val itemVariationsMap : HashMap<String, ItemVariation> = HashMap()
    private lateinit var horizontalSectionSeparator: SeparatorView
    private var detailsHeaderItems: ArrayList<CustomMenu.MenuItem> = ArrayList()
    private lateinit var personalizationSectionSeparator: SeparatorView
    private lateinit var configurationViewSeparator: SeparatorView
    private lateinit var dynamicPriceValue : InfoWidget
    private var mDisplayConfigurationV2: ArrayList<ItemDisplayConfigurationV2>? = null
    private var clonedDisplayConfigurationV2: ArrayList<ItemDisplayConfigurationV2>? = null
    private lateinit var mEngraveTextLayout: LinearLayout
    private var loadDataFromNotificationOrCart : Boolean = false
    private var personalizationDataMapFromNotification : HashMap<String,String>? = null

    private lateinit var jewelryDetailsView : JewelryDetailsCustomLayout
    private var preMadeJewelry : Boolean = false
    private var isItemConfigurable : Boolean = false

    private var isJewelryBuilderEnabled : Boolean = false

    private var mOwnerInfoButton: VdbButtonWidget? = null
    private lateinit var mFrameLayoutPersonalSection : FrameLayout
    private lateinit var engraveTextInputField : VdbInputField
    private lateinit var specialInstructionInputField : VdbInputField
    private lateinit var mReferenceValue : VdbInputField

    private var mountedItem: Boolean = false


    override fun updateView() {
        super.updateView()
        // The "-" placeholder stays unless the pre-made path writes a fixed price over it.
        dynamicPriceValue.setKeyText("-")
        dynamicPriceValue.setValueText(getLocalizedString("total_price"))
        mDisplayConfigurationV2 = mItem.getDisplayConfigurationV2()
        if (mDisplayConfigurationV2!=null) {
            // clone() copies only the list, not its elements. When no configuration comes back,
            // the clone keeps whatever it held before, which is null on the first call.
            clonedDisplayConfigurationV2 = mDisplayConfigurationV2!!.clone() as ArrayList<ItemDisplayConfigurationV2>
        }
        // Only an empty list marks the item as pre-made. A null list leaves the flag unchanged,
        // and nothing here ever sets it back to false.
        if (clonedDisplayConfigurationV2?.isEmpty() == true) {
            preMadeJewelry = true
        }
        setUpButtons()
        setUpdateVariationMapListener(this)
        refreshSupplierData()
        setComments()
        setUpCertDetailsView()
        setupBrandingLogoView()
        setListeners()
        if (mVariationRequired) {
            JewelryBuilderDataManager.enableLargeDataVariations(true)
            getJewelryVariationsDataApi()
        }
        // Items that are neither dynamically priced nor built in the jewelry builder count as mounted
        mountedItem = mItem.isCustomizable != "dynamic_price" && mItem.isCustomizable != "jewelry_builder"
        setUpItemVariationMap()
        mJBTTitle.text = mItem.vendor_name

        setUpJBTInfoFragment(mItem,mItem.mJbtDetail,"detail_page",true)

        if ((mCustomMenu.detailsHeaderView != null)) {
            detailsHeaderItems.addAll(mCustomMenu.detailsHeaderView!!.menuItems!!)
        }
        mDetailCollapseMenu.setCollapsableView(jewelryDetailsView)
        setUpOwnerInfoMap()
        setJewelryDetails(jewelryDetailsView, mItem)

        mOwnerInfoButton?.visibility = View.GONE
        mCommentMainContainer.visibility = if(showComments()) View.VISIBLE else View.GONE
        // The separator follows the comments container so it never shows on its own.
        itemCommentSeparator.visibility = mCommentMainContainer.visibility
        showSupplierSection()


        // The section and its separator are hidden together when the menu yields no buttons.
        if (stoneDetailHorizontalSection.getAdapterList(mCustomMenu).isEmpty()) {
            stoneDetailHorizontalSection.visibility = View.GONE
            horizontalSectionSeparator.visibility = View.GONE
        }


        setUpConfigurationView()
        // Checked again after setUpConfigurationView, so the flag reflects the clone as it stands
        // at this point.
        if (clonedDisplayConfigurationV2?.isEmpty() == true){
            preMadeJewelry = true
        }
        if (preMadeJewelry){
            setPreMadeJewelryView()
        }
        // A null list leaves the item neither configurable nor pre-made.
        if (clonedDisplayConfigurationV2?.isEmpty() == false){
            isItemConfigurable = true
        }
        // Must run after preMadeJewelry is settled, because pre-made items hide the
        // personalization section.
        customizePersonalizationContainer()

        if (loadDataFromNotificationOrCart){
            initPersonalizationData()
        }
    }

    private fun setUpButtons() {
        val jewelryBuilderBtnTitle = if (enterSecondFlow) getLocalizedString("select_setting") else getJewelryBuilderBtnTitle()
        // All three must hold: the builder is enabled, the item is a builder item, and at least
        // one stock type passes the filter.
        val showJewelryBuilderBtn = isJewelryBuilderEnabled &&
                (mItem.isCustomizable == "jewelry_builder") && getFilteredStockTypes().size > 0
        setHorizontalButtons(jewelryBuilderBtnTitle,showJewelryBuilderBtn)
        setFixedBottomSection(jewelryBuilderBtnTitle,showJewelryBuilderBtn)
    }

    /**
     * One allowed stock type uses that type's long name. Several use the choose-stone menu name.
     * Zero, a missing menu entry, or a detached fragment falls back to the default string.
     */
    fun getJewelryBuilderBtnTitle(): String {
        if ((mCustomMenu.jewelryBuilderChooseStone != null) && context != null && isAdded){
            val allowedStockItems = getFilteredStockTypes()
            if (allowedStockItems.size == 1) {
                return allowedStockItems[0].longName ?: getLocalizedString("choose_lab_grown_diamond")
            }
            else if (allowedStockItems.size > 1) {
                return mCustomMenu.jewelryBuilderChooseStone?.longName ?: getLocalizedString("choose_lab_grown_diamond")
            }
        }
        return getLocalizedString("choose_lab_grown_diamond")
    }

    /**
     * An exact string match against shortName is required. An empty allowed list always returns
     * false.
     */
    fun doStockTypeAllowed(menuItem: CustomMenu.MenuItem): Boolean {
        val allowedStockItemsTypes: JsonArray = SignedUser.getUser().allowedStockItemsTypes
        for (i in 0 until allowedStockItemsTypes.size()) {
            if (allowedStockItemsTypes[i].asString == menuItem.shortName) {
                return true
            }
        }
        return false
    }

    private fun setPreMadeJewelryView() {
        configurationViewSeparator.visibility = View.GONE
        // Pre-made items have no configuration to price, so the fixed total sales price is shown
        // instead.
        dynamicPriceValue.setKeyText( StringUtils.getCurrencyFormattedValue(
            mItem.totalSalesPrice, mPriceMode,mProductTypeString )
        )

    }

    private fun customizePersonalizationContainer() {
        // Both pre-made items and builder-enabled sessions hide the personalization section, even
        // when the menu would show it.
        val enablePersonalSection = mCustomMenu.showPersonalizationSection!=null &&
                ViewUtils.getItemVisibility(mCustomMenu.showPersonalizationSection, mPriceMode) && !preMadeJewelry && !isJewelryBuilderEnabled
        mFrameLayoutPersonalSection.visibility = if (enablePersonalSection) View.VISIBLE else View.GONE
        personalizationSectionSeparator.visibility = if (enablePersonalSection) View.VISIBLE else View.GONE
        // This only ever turns the layout on. A non-engravable item keeps whatever visibility the
        // layout already had.
        if (mItem.engravable){
            mEngraveTextLayout.visibility = View.VISIBLE
        }

    }

    fun initPersonalizationData() {
        // Outside the notification or cart flow the map is empty, so user input is left untouched.
        val dataMap = if (loadDataFromNotificationOrCart) personalizationDataMapFromNotification ?: HashMap() else HashMap<String,String>()
        if (dataMap.isNotEmpty()) {
            mReferenceValue.setText(dataMap["reference_po"] ?: "")
            specialInstructionInputField.setText(dataMap["special_instructions"] ?: "")
            engraveTextInputField.setText(dataMap["engrave_text"] ?: "")
            // Missing keys clear their field, while a missing font falls back to the "please
            // select" label.
            getDropDown().setBtnText(dataMap["engrave_font"] ?: getLocalizedString("please_select"))
        }
    }

    private fun setUpItemVariationMap() {
        for (itemV in itemVariationList) {
            // A repeated slugName keeps the last variation. The map is never cleared, so entries
            // from earlier calls remain.
            itemVariationsMap[itemV.slugName] = itemV
        }
        println("mLiveData variations ${itemVariationsMap.size}")
    }

}
