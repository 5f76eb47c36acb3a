/*
 * Shows the details of one stone inside a jewelry-builder flow and sends the user onward to
 * settings, earrings, a matching pair or the review step. The base class loads the item and then
 * calls updateView. updateView fills a header table and a two-column details table from custom
 * menu definitions, asks the server for similar diamonds to enable the matching-pair button, and
 * labels and shows the add-to-jewelry button. onCreate reads the flow flags from the arguments
 * before onCreateView binds views and picks click listeners, so those flags decide where each
 * button goes. Before leaving, every navigation path stores the current stone in
 * JewelryBuilderDataManager, then either builds a Bundle for ResultFragment or
 * MatchingPairFragment or opens the review step.
 */
package com.galbevia.android.fragments.jewelryBuilderFragments

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.Toast

import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import com.sylelia.android.data.AddToJewelryResponse
import com.sylelia.android.data.Constants
import com.sylelia.android.data.CustomMenu
import com.sylelia.android.data.CustomSettings
import com.sylelia.android.data.DataUtils
import com.sylelia.android.data.Diamonds
import com.sylelia.android.data.Item
import com.sylelia.android.data.JewelryPopUpOption
import com.sylelia.android.data.SearchParams
import com.sylelia.android.data.SignedUser
import com.sylelia.android.data.StockMail
import com.galbevia.android.MainActivity
import com.galbevia.android.R
import com.galbevia.android.VdbBaseActivity
import com.galbevia.android.controllers.AskQuestionDialog
import com.galbevia.android.controllers.InfoWidget
import com.galbevia.android.controllers.JewelryBuilderDataManager
import com.galbevia.android.controllers.SeparatorView
import com.galbevia.android.controllers.VdbButtonWidget
import com.galbevia.android.controllers.VdbCustomInfoLayout
import com.galbevia.android.controllers.VdbTextWidget
import com.galbevia.android.fragments.ResultFragment
import com.galbevia.android.fragments.VdbBaseFragment
import com.galbevia.android.fragments.details.DetailsInfoFragment
import com.galbevia.android.listeners.OnItemClickListener
import com.galbevia.android.network.Api
import com.galbevia.android.network.VDBCallback
import com.galbevia.android.utils.ViewUtils

import retrofit2.Call
import retrofit2.Response

/**
 * Receives add-to-jewelry choices through onOptionSelected. The fragment passes itself to
 * setUpBottomSheetForAddToJewelry in setUpPopUpOptions.
 */
class StoneDetailsFragment : StoneBaseFragment() , StoneBaseFragment.onOptionSelectedListener,OnItemClickListener {
    /**
     * These lateinit views are assigned only in bindViews, so reading them before onCreateView
     * throws UninitializedPropertyAccessException.
     */
    lateinit var mOwnerInfoButton: VdbButtonWidget
    lateinit var mDiamondDetailContainer: View
    lateinit var mHeartAndArrowLayout : LinearLayout
    lateinit var mHeartAndArrowTextWidget : VdbTextWidget
    lateinit var keyToSymbolWidget : InfoWidget
    lateinit var mAddToJewelry: VdbButtonWidget
    lateinit var mHeaderInfoLayout: VdbCustomInfoLayout
    lateinit var mDetailsInfoLayout: VdbCustomInfoLayout
    lateinit var mDetailContainer: LinearLayout

    /**
     * Of these separators, only separator6 changes visibility in this class, following the
     * supplier-details check in updateView.
     */
    private lateinit var separator1:SeparatorView
    private lateinit var separator2:SeparatorView
    private lateinit var separator3:SeparatorView
    private lateinit var separator4:SeparatorView
    private lateinit var separator6:SeparatorView

    //code for match pair
    lateinit var mMatchPair : VdbButtonWidget
    /**
     * Holds the similar diamonds that checkSimilarDiamonds or onActivityResult delivers.
     * goToMatchPair opens the pair screen only while this list is non-empty.
     */
    var mSimilarItems = ArrayList<Item>()
    /**
     * Read from the "parent_item_id" argument, defaulting to 0 when absent. fetchEarrings sends it
     * as the only stock item ID to search against.
     */
    private var parentItemId : Int = 0
    /**
     * Comes from the arguments. fetchEarrings uses its short name as the jewelry search parameter,
     * and a null option puts a null string in that extra.
     */
    private var earringJewelryPopUpOption : JewelryPopUpOption? = null
    /**
     * True when this screen was opened from the matching-pair flow. It changes the add-to-jewelry
     * listener and label and hides the match-pair button.
     */
    private var isFromMatchingPair : Boolean = false
    /**
     * Forwarded unchanged to ResultFragment by fetchEarrings.
     */
    private var fromMatchingPairImageClick: Boolean =false;
    /**
     * Cleared and refilled on each updateView, so repeated refreshes don't duplicate rows.
     */
    var detailsHeaderItems  = ArrayList<CustomMenu.MenuItem>()
    /**
     * Maps header menu item names to display values. setDetailsHeaderMap overwrites its four keys
     * on every header build, and it is never cleared.
     */
    var detailHeaderMap : HashMap<String,String?> = HashMap<String,String?>()
    var detailsInfoItems  = ArrayList<CustomMenu.MenuItem>()
    /**
     * Keeps the last preferred group IDs read while the activity was alive. Empty means no group
     * filter.
     */
    private var groupsIds: List<Int> = ArrayList<Int>()

    companion object {
        // Key column width in dp for the details table. The key-to-symbol row uses KEY_WIDTH - 15
        // = 5 dp plus a share of the layout width.
        const val KEY_WIDTH = 20
        // Only results that carry this request code and RESULT_OK are applied in onActivityResult.
        const val REQUEST_CODE = 6
    }

    /**
     * The listeners are stored as properties so that setListeners and setUpOwnerInfoButton can
     * attach the same instances.
     */
    var ownerInfoClickListener = View.OnClickListener {
        showOwnerInfo()
    }

    var addToJewelryClickListener = View.OnClickListener {
        addToJewelry()
    }
    var fetchEarringListener = View.OnClickListener {
        fetchEarrings()
    }

    var goToReviewScreen = View.OnClickListener {
        redirectToReview()
    }
    /**
     * Passes true so MatchingPairFragment knows the dedicated match-pair button was pressed, not
     * an earring flow.
     */
    var matchPairClickListener = View.OnClickListener {
        goToMatchPair(true)
    }

    /**
     * Passes false, and onOptionSelected uses the same call for "earrings". This marks an
     * earring-flow entry to the pair screen.
     */
    var choosePairDiamondClickListener = View.OnClickListener {
        goToMatchPair(false)
    }

    var askQuestionListener = View.OnClickListener {
        setUpQuestionDialog()
    }

    /**
     * In the matching-pair flow the item is stored as the similar stone and
     * goToReviewFromMatchPair is used. Otherwise it is stored as the main stone together with its
     * product type before goToReview.
     */
    private fun redirectToReview() {
        if(isFromMatchingPair) {
            JewelryBuilderDataManager.setSimiliarStoneItem(mItem)
            goToReviewFromMatchPair(1)
        }else{
            JewelryBuilderDataManager.stoneItem = mItem
            JewelryBuilderDataManager.setStoneProductType(mProductTypeString)
            goToReview(1)
        }
    }

    /**
     * Hands the dialog the item, its ID and the current location, and makes it non-cancelable, so
     * it closes only through its own controls.
     */
    private fun setUpQuestionDialog(){
        val askQuestionDialog = AskQuestionDialog()
        askQuestionDialog.setItem(mItem)
        askQuestionDialog.setItemId(itemId)
        askQuestionDialog.setCurrentLocation(mCurrentLocation)
        askQuestionDialog.show(childFragmentManager, AskQuestionDialog::class.java.getName())
        askQuestionDialog.setCancelable(false)
    }

    /**
     * Disables the match-pair button until a request returns at least one similar diamond.
     * updateView calls this on every refresh, so each refresh starts disabled again.
     */
    private fun checkSimilarDiamonds(){
        mMatchPair!!.isEnabled = false
        mMatchPair!!.isClickable = false

        // Vendor locations are sent only when the search's locationFor is not "supplier". With no
        // searchParams they are never sent.
        var vendorLocations: List<String?>? = null
        if(searchParams != null){
            if("supplier" != searchParams!!.locationFor){
                vendorLocations = searchParams!!.getVendorLocations()
            }
        }

        // Preferred group IDs are read only while the host activity is alive; otherwise the
        // previous groupsIds are reused.
        if (activity!=null && !requireActivity().isFinishing && !requireActivity().isDestroyed) {
            groupsIds= preferredGroupdsID
        }
        val params: MutableMap<String,Any> = HashMap<String,Any>()
        params["priceMode"] = mPriceMode

        if(labs != null && !labs!!.isEmpty())
            params["vdb[labs][]"] = labs!!
        if(vendorLocations != null)
            params["vdb[vendor_locations][]"] = vendorLocations
        // A real group list is joined into one comma string. For example, [3, 7] becomes "3,7"
        // under vdb[group_ids][]. An empty list or exactly [0] sends vdb[vdb_setting]=true
        // instead.
        if(groupsIds.size!=0 && !(groupsIds.size == 1 && groupsIds.contains(0))){
            val sb = StringBuilder()
            for(i in groupsIds)
            {
                sb.append(i.toInt())
                sb.append(",")
            }
            // Drops the trailing comma. The loop added at least one ID because the list is
            // non-empty in this branch.
            sb.deleteCharAt(sb.length - 1)
            val groupsIdString = sb.toString()
            params["vdb[group_ids][]"] = groupsIdString
        }else{
            params["vdb[vdb_setting]"] = true
        }
        if (isProductTypeLabGrown)
            params["vdb[lab_grown]"] = true
        // Asks for diamonds similar to the current item, filtered by the parameters built above.
        val call: Call<Diamonds?>? = Api.getService().getSimilarDiamonds(mItem.id, params)
        call!!.enqueue(object : VDBCallback<Diamonds?>(activity) {
            override fun onResponse(call: Call<Diamonds?>, response: Response<Diamonds?>) {
                super.onResponse(call, response)
                // Any successful response enables add-to-jewelry, even an empty one. The
                // match-pair button is enabled only when items come back, so failures and empty
                // results leave it disabled.
                if (response.isSuccessful) {
                    mAddToJewelry!!.isEnabled = true
                    val diamonds = response.body()
                    val items = diamonds?.items
                    if (items != null && !items.isEmpty()) {
                        mMatchPair!!.isEnabled = true
                        mMatchPair!!.isClickable = true

                        // Clearing and refilling keeps the same list instance instead of replacing
                        // it.
                        mSimilarItems.clear()
                        mSimilarItems.addAll(items)
                    }
                }
            }
        })
    }

    /**
     * Applies the favorite flag and the similar-diamond list that the launched screen returned. A
     * non-empty returned list replaces the current list with a new instance, and an empty one
     * keeps the old list.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE) {
            mItem.setFavorite (data!!.getBooleanExtra("is_diamond_favorite", false))
            val tempList = data.getParcelableArrayListExtra<Item>("similar_diamonds")
            if (tempList!!.isNotEmpty()) {
                mSimilarItems = ArrayList<Item>()
                mSimilarItems.addAll(tempList)
            }
        }
    }

    /**
     * Stores the stone and its product type before the bottom sheet opens, so whichever option is
     * picked later finds them already set.
     */
    private fun addToJewelry() {
        JewelryBuilderDataManager.stoneItem = mItem
        JewelryBuilderDataManager.setStoneProductType(mProductTypeString)
        showBottomSheetDialog()
    }

    /**
     * Asks the server which jewelry options fit this stone and shows add-to-jewelry only when at
     * least one option exists. Group ID 0 is removed first, for example [0, 4] becomes [4].
     */
    private fun setUpPopUpOptions(){
        val mStone_product_Type = ArrayList<Int>()
        mStone_product_Type.addAll(preferredGroupdsID as List<Int>)
        if (mStone_product_Type.contains(0) && mStone_product_Type.size > 0) {
               mStone_product_Type.remove(0)
        }



        val addToJewelryResponseCallback = Api.getService().getJewelryPopUpOptions(listOf(mItem.id), mStone_product_Type ,true)
        addToJewelryResponseCallback.enqueue(object: VDBCallback<AddToJewelryResponse>(activity) {
            override fun onResponse(call: Call<AddToJewelryResponse>, response: Response<AddToJewelryResponse>) {
                super.onResponse(call, response)
                if(response.isSuccessful && response.body() != null) {
                    val addToJewelryResponse = response.body()!!

                    val addToJewelry = addToJewelryResponse.addToJewelry
                    // Counts 0 when the response has no addToJewelry block or that block has no
                    // options list.
                    var count = addToJewelry?.let { addToJewelry?.options }?.size ?: 0
                    setUpBottomSheetForAddToJewelry(
                        this@StoneDetailsFragment,
                        addToJewelry)

                    if(count!! > 0){
                        setUpBottomSheetForAddToJewelry(
                            this@StoneDetailsFragment,
                            addToJewelry)
                        mAddToJewelry!!.setVisibility(View.VISIBLE)
                    }else{
                        mAddToJewelry!!.setVisibility(View.GONE)
                    }
                }

            }
        })

    }

    override fun getToolBarTitle():String {
        return getProductSpecificTitle(mProductTypeString)
    }

    /**
     * Reports this screen to analytics under a fixed screen name.
     */
    private fun setScreenLog() {
        fireBaseAnalyticsUtil.setCurrentScreen(activity, "StoneDetailsFragment")
    }

    /**
     * bindViews must run first because setLocalizationData, setListeners and setCustomSettings all
     * use the views it binds. fetchItem(false) is invoked before the labels, listeners and colors
     * are set up.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        var view = inflater.inflate(R.layout.fragment_stone_details, container, false)
        bindViews(view)
        fetchItem(false)
        setLocalizationData()
        setListeners()
        setScreenLog()
        setToolbarTitle(getToolBarTitle())
        setCustomSettings()
        return view
    }

    /**
     * Shows all three toolbar icon groups each time the screen resumes, because another screen may
     * have hidden them.
     */
    override fun onResume() {
        super.onResume()
        (requireActivity() as VdbBaseActivity).setToolbarIconsVisibility(true , true , true)
    }


    /**
     * Reads the flow flags before onCreateView, so setListeners sees them. Missing keys default to
     * false, 0 or null.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null) {
            isFromMatchingPair = requireArguments().getBoolean("is_from_matching_pair")
            parentItemId = requireArguments().getInt("parent_item_id")
            earringJewelryPopUpOption = requireArguments().getParcelable("earring_jewelry_pop_up_option")
            fromMatchingPairImageClick = requireArguments().getBoolean("from_matching_image_click", false)
        }
    }

    /**
     * Chooses the add-to-jewelry target. In the first flow, matching pair goes to fetchEarrings
     * and anything else to addToJewelry. In the second flow, matching pair goes to review, an
     * earring goes to the pair chooser, and anything else goes to review.
     */
    private fun setListeners() {
        mAddToJewelry.setOnClickListener (
            if(!enterSecondFlow)
                    if(isFromMatchingPair) fetchEarringListener else addToJewelryClickListener
            else
                if(isFromMatchingPair) goToReviewScreen else
                    if( jewelryTypeEarring) choosePairDiamondClickListener else goToReviewScreen)

        mAddtoRequestList.setOnClickListener(addToRequestClickListener)
        mAskQuestion!!.setOnClickListener(askQuestionListener)

        mMatchPair.setOnClickListener(matchPairClickListener)

        mShareButton.setOnClickListener(shareItemListener)
    }

    /**
     * Opens a jewelry search for settings compatible with the parent diamond. The current item is
     * stored as the similar stone first. The search opens only when the host is MainActivity;
     * otherwise nothing happens.
     */
    private fun fetchEarrings() {
        // The search parameters are serialized to a JSON string with a default Gson instance,
        // because the Bundle carries them as text.
        val mParams = SearchParams(mCustomMenu, searchPreferences, mPriceMode, "jewelry")
        val matchedDiamond = ArrayList<Int>()
        matchedDiamond.add(parentItemId)
        mParams.stockItemIds = matchedDiamond
        val builder = GsonBuilder()
        val gson = builder.create()

        val bundle = Bundle()
        bundle.putString("product_type", "jewelry")
        bundle.putString("search_param", gson.toJson(mParams))
        bundle.putBoolean("search_by_cert_number", false)
        bundle.putBoolean("jewelry_builder_add_to_ring", true)
        bundle.putBoolean("search_for_earring_stud", true)
        bundle.putString("jewelry_search_param", earringJewelryPopUpOption?.getShortName())
        bundle.putString("bread_crumb_name",getLocalizedString("compatible_settings"))
        bundle.putBoolean("from_matching_image_click", fromMatchingPairImageClick)
        JewelryBuilderDataManager.setSimiliarStoneItem(mItem)
        bundle.putBoolean("enter_second_flow", true)
        val fragment: VdbBaseFragment = ResultFragment()
        fragment.setArguments(bundle)
        val activity = activity
        if (activity is MainActivity) {
            activity.createFreezingPoint(fragment)
        }
    }

    /**
     * Button labels come from localized string keys, so they follow the current locale.
     */
    private fun setLocalizationData() {
        mAddtoRequestList!!.setBtnText(getLocalizedString("add_to_request_list"))
        mAskQuestion!!.setBtnText(getLocalizedString("ask_a_question"))
        mMatchPair!!.setBtnText(getLocalizedString("matching_pair"))
        mShareButton.setBtnText(getLocalizedString("share"))
    }

    /**
     * Colors the stock widget's key and value text from the loaded color scheme, which must
     * already be set.
     */
    private fun setCustomSettings() {

        mStockWidget!!.setKeyTextColor(mColors!!.main_bg_font_label_color)
        mStockWidget!!.setValueTextColor(mColors!!.main_bg_font_color)

    }

    /**
     * Binds both this class's views and views declared in the base class. The add-to-jewelry
     * button starts disabled until the similar-diamond request succeeds.
     */
    private fun bindViews(rootView: View) {
        mProgressBar = rootView.findViewById(R.id.progress_bar)
        separator1 = rootView.findViewById<com.galbevia.android.controllers.SeparatorView>(R.id.separator_1)
        separator2 = rootView.findViewById<com.galbevia.android.controllers.SeparatorView>(R.id.separator_2)
        separator3 = rootView.findViewById<com.galbevia.android.controllers.SeparatorView>(R.id.separator_3)
        separator4 = rootView.findViewById<com.galbevia.android.controllers.SeparatorView>(R.id.separator_4)
        shapeSelectorSeparator = rootView.findViewById<com.galbevia.android.controllers.SeparatorView>(R.id.separator_5)
        separator6 = rootView.findViewById<com.galbevia.android.controllers.SeparatorView>(R.id.separator_6)
        mTitle = rootView.findViewById(R.id.title_tv)
        mTotalPrice = rootView.findViewById(R.id.total_price)
        mStockWidget = rootView.findViewById(R.id.stock_widget)
        mHeaderInfoLayout = rootView.findViewById(R.id.header_info_layout)
        mDetailsInfoLayout = rootView.findViewById(R.id.custom_info_layout)
        mDetailContainer = rootView.findViewById(R.id.diamond_detail_main_container)
        mDetailCollapseMenu = rootView.findViewById(R.id.details_collapse_menu)
        mDiamondDetailContainer = rootView.findViewById(R.id.diamond_detail_container)
        keyToSymbolWidget = rootView.findViewById(R.id.key_to_symbol_widget)
        mHeartAndArrowLayout = rootView.findViewById(R.id.heart_and_arrow_layout)
        mHeartAndArrowTextWidget = rootView.findViewById(R.id.heart_and_arrow_text_widget)
        mOwnerInfoButton = rootView.findViewById(R.id.owner_info_btn)

        mCommentMainContainer = rootView.findViewById(R.id.comment_main_container)
        commentMenu = rootView.findViewById(R.id.commentMenu)
        mCommentWidget = rootView.findViewById(R.id.comment_value)
        mVendorContainer = rootView.findViewById(R.id.vendor_main_container)
        vendorInfoHeader = rootView.findViewById(R.id.vendorMenu)
        mVendorInfoContainer = rootView.findViewById(R.id.vendor_info_container)
        mVendorName = rootView.findViewById(R.id.vendor_name)
        mVendorEmail = rootView.findViewById(R.id.vendor_email)
        mVendorLocation = rootView.findViewById(R.id.vendor_location)
        mChangeLocation = rootView.findViewById(R.id.button_change_location)

        mAddToJewelry = rootView.findViewById(R.id.add_to_jewelry)
        mAddToJewelry.setEnabled(false)
        mAddtoRequestList = rootView.findViewById(R.id.add_to_request_list)
        mAskQuestion = rootView.findViewById(R.id.ask_a_question)
        mMatchPair = rootView.findViewById(R.id.match_pair)
        mShareButton = rootView.findViewById(R.id.share_button)
        mVendorLocationLayout = rootView.findViewById(R.id.vendor_location_layout)
        mVendorPhone = rootView.findViewById(R.id.vendor_phone)
        mVendorMobile = rootView.findViewById(R.id.vendor_mobile_phone)
        mVendorAddress = rootView.findViewById(R.id.vendor_address)
        mVendorCity = rootView.findViewById(R.id.vendor_city)
        mVendorState= rootView.findViewById(R.id.vendor_state)
        mVendorZip= rootView.findViewById(R.id.vendor_zip)
        mVendorCountry= rootView.findViewById(R.id.vendor_country)

        // Runs after layout so that mDetailCollapseMenu has a measured width; before layout that
        // width would be 0. Buttons get that width and a height of 48 dp.
        mShareButton.post {
            val width = mDetailCollapseMenu.width
            val height = ViewUtils.parseDpValues(48)
            if (CustomSettings.customApp.isJewelryBuilderEnabled()) {
                mAddToJewelry.setButtonSize(width,height)
                mAddToJewelry.setButtonTypographyStyle(Constants.H3_M)
                mAddToJewelry.create()
                // In the first flow, visibility is left to updateView, either through the
                // matching-pair branch or through setUpPopUpOptions once options arrive.
                if(enterSecondFlow)
                    mAddToJewelry.visibility = View.VISIBLE
            }
            else
                mAddToJewelry.visibility = View.GONE
            if (SignedUser.showBulkRequestFeature(mProductTypeString, mPriceMode)) {
                mAddtoRequestList.setButtonSize(width,height)
                mAddtoRequestList.setButtonTypographyStyle(Constants.H3_M)
                mAddtoRequestList.create()
                mAddtoRequestList.visibility = View.VISIBLE
            }
            else
                mAddtoRequestList.visibility = View.GONE
            if (showAskQuestion()) {
                // Copies its size from the add-to-jewelry button so the two buttons match.
                mAskQuestion.setButtonSize(mAddToJewelry.buttonWidth , mAddToJewelry.buttonHeight)
                mAskQuestion.setButtonTypographyStyle(Constants.H3_M)
                mAskQuestion.create()
                mAskQuestion.visibility = View.VISIBLE
            }else
                mAskQuestion.visibility = View.GONE
            mMatchPair.setButtonSize(width,height)
            mMatchPair.setButtonTypographyStyle(Constants.H3_M)
            mMatchPair.create()

            mShareButton.setButtonSize(width,height)
            mShareButton.setButtonTypographyStyle(Constants.H3_M)
            mShareButton.create()

            // This runs inside the same post, after the button is created, so it hides the
            // match-pair button for earring and matching-pair flows even though create just built
            // it.
            if(jewelryTypeEarring || isFromMatchingPair){
                mMatchPair.visibility = View.GONE
            }
        }
    }

    /**
     * Null or empty titles are ignored, so the current label stays.
     */
    override fun updateAddToJewelryBtnTitle(title: String?) {
        if(!TextUtils.isEmpty(title))
            mAddToJewelry.setBtnText(title)
    }

    /**
     * Runs after the base class refreshes the item. It starts the similar-diamond request,
     * rebuilds both tables, sets the owner info controls, toggles the comment and supplier
     * sections, and finally labels the add-to-jewelry button for the current flow.
     */
    override fun updateView() {
        super.updateView()
        checkSimilarDiamonds()

        detailsHeaderItems.clear()
        if (mCustomMenu!!.detailsHeaderView != null) {
                detailsHeaderItems.addAll(mCustomMenu!!.detailsHeaderView!!.menuItems!!)
        }

        populateHeader(detailsHeaderItems)

        detailsInfoItems.clear()
        if (mCustomMenu!!.detailsInfoView != null) {
            detailsInfoItems.addAll(mCustomMenu!!.detailsInfoView!!.menuItems!!)
            // The details container collapses under mDetailCollapseMenu only when a details-info
            // menu exists.
            mDetailCollapseMenu.setCollapsableView(mDiamondDetailContainer)
            populateDetails(detailsInfoItems)

            showHeartArrow()

            // OWNER INFORMATION ===
            setUpOwnerInfoMap()

            setUpOwnerInfoButton()

        }


        // One check drives both the comment container and separator_5, so they show and hide
        // together.
        mCommentMainContainer.visibility = if (showComments()) View.VISIBLE else View.GONE
        shapeSelectorSeparator.visibility = if (showComments()) View.VISIBLE else View.GONE
        separator6.visibility = if (showSupplierDetails()) View.VISIBLE else View.GONE
        mVendorContainer.visibility = if (showSupplierDetails()) View.VISIBLE else View.GONE

        // The label starts as "add_to_jewelry". It becomes "add_to" formatted with the stored
        // jewelry type when that type is non-empty. The matching-pair and earring cases then
        // override it with their own labels.
        if(enterSecondFlow){
            val similarDiamond = JewelryBuilderDataManager.jewelryItem
            var buttonText = getLocalizedString("add_to_jewelry")

            if(!TextUtils.isEmpty(similarDiamond.getJewelryType()))
                buttonText = String.format(getLocalizedString("add_to"),similarDiamond.getJewelryType())

            if(isFromMatchingPair)
                buttonText = getLocalizedString("add_to_earrings")
            else if(jewelryTypeEarring)
               buttonText = getLocalizedString("choose_pair_diamond")

            mAddToJewelry.setBtnText(buttonText)
        }else {

            // In the first flow, matching pair shows the button right away with the earrings
            // label. Otherwise, visibility waits for the pop-up option request.
            if(isFromMatchingPair) {
                mAddToJewelry.setBtnText(getLocalizedString("add_to_earrings"))
                mAddToJewelry.setVisibility(View.VISIBLE)
            }
            else
                setUpPopUpOptions()
        }

    }

    /**
     * Filters header items by price mode and always drops total price. Discount is dropped when
     * ViewUtils says to hide it for this item. The long name of "Status DHV" is remembered for the
     * availability dot before the rest is rendered.
     */
    private fun populateHeader(detailsHeaderArray: ArrayList<CustomMenu.MenuItem>) {
        if (detailsHeaderArray!!.size > 0) {
            setDetailsHeaderMap(mItem)

            var availabilityDotValue : String ?= null

            val detailHeaderItems = DataUtils.filterItemsOnPriceMode(detailsHeaderArray, mPriceMode)
            val iterator = detailHeaderItems.iterator()
            while(iterator.hasNext()){
                val item = iterator.next()

                // After a removal the loop still checks the same item object, so the later checks
                // can still match a removed item.
                if((item.name == DetailsInfoFragment.DISCOUNT_DHV && ViewUtils.hideDiscountForFancyColorDiamond(mItem)) || item.name == DetailsInfoFragment.TotalPrice_DHV)
                    iterator.remove()
                if(item.name == DetailsInfoFragment.DISCOUNT_DHV && !ViewUtils.hideDiscountForFancyColorDiamond(mItem))
                    item.longName
                if(item.name == "Status DHV"){
                    availabilityDotValue = item.longName
                }
            }

            // Convert array list to Map to pass into the header info layout
            val headerMap = LinkedHashMap<String?, String?>()
            for (item in detailHeaderItems) {
                headerMap[item.longName] = detailHeaderMap.get(item.name)
            }

            // The status key and availability dot are set only when a "Status DHV" item with a
            // non-empty long name exists.
            if(!TextUtils.isEmpty(availabilityDotValue)){

                val hideTypeItemVisibility = ViewUtils.getHideTypeItemVisibility(mCustomMenu!!.hideAvailabilityIndicator,mPriceMode)

                mHeaderInfoLayout.setStatusKeyName(availabilityDotValue!!,hideTypeItemVisibility)

                mHeaderInfoLayout.setAvailabilityDotResource(availabilityDot)
                mHeaderInfoLayout.setStatusKeyWidth(ViewUtils.parseDpValues(25))
            }

            // One column with one row per item, for example three items give a 3×1 table.
            if(detailHeaderItems!!.size >0){
                mHeaderInfoLayout!!.setKeyWidth(ViewUtils.parseDpValues(30))
                mHeaderInfoLayout!!.setKeyTypographyStyle(Constants.BODY_R)
                mHeaderInfoLayout!!.setValueTypographyStyle(Constants.BODY_M)
                mHeaderInfoLayout!!.setTableMatrix(detailHeaderItems!!.size, 1,DetailsInfoFragment.NO_LAYOUT)
                mHeaderInfoLayout!!.populateVertically(headerMap)
            }

        }
    }

    /**
     * The keys must equal the menu item names used in populateHeader, or those rows show null.
     * Availability is turned into a string before SignedUser maps it to a status label.
     */
    private fun setDetailsHeaderMap( diamondItem: Item) {
        val status = diamondItem.isAvailable()
        detailHeaderMap["Status DHV"] = SignedUser.getStoneStatus(status.toString())
        detailHeaderMap["PC DHV"] = diamondItem.getDiamondPricePerCarat(mPriceMode)
        detailHeaderMap["TotalPrice DHV"] = diamondItem.getDiamondTotalPrice(false,mPriceMode)
        detailHeaderMap[DetailsInfoFragment.DISCOUNT_DHV] = diamondItem.getDiscountPercent()
    }

    /**
     * Filters detail items by price mode. "Stock D" is dropped, and "Key To Symbol D" is taken out
     * to show in its own widget. The rest fill a two-column table from ViewUtils values.
     */
    private fun populateDetails(detailItemsArray: ArrayList<CustomMenu.MenuItem>) {

        if (detailItemsArray!!.size > 0) {
            //Data is coming as array list, we need to convert to Map
            val params = ViewUtils.getDiamondDetailsInfoMap(mItem, mPriceMode,mProductTypeString)

            var keyToSymbolItem : CustomMenu.MenuItem? = null
            val detailsArray = DataUtils.filterItemsOnPriceMode(detailItemsArray, mPriceMode)
            val iterator = detailsArray.iterator()
            while(iterator.hasNext()){
                val item = iterator.next()

                if(item.name == "Stock D")
                    iterator.remove()

              if(item.name == "Key To Symbol D"){
                  iterator.remove()
                  keyToSymbolItem = item
              }

            }

            // Convert array list to Map to pass into the details info layout
            val detailsInfoMap = LinkedHashMap<String?, String?>()
            for (item in detailsArray) {
               // An investment-type row is added only when its value is non-empty. Every other
               // item is added even when its value is null.
               if(TextUtils.equals(item.name,"InvestmentType D")){
                   var investmentTypeValue = params.get("InvestmentType D") as String?
                   if(!TextUtils.isEmpty(investmentTypeValue))
                    detailsInfoMap[item.longName] = investmentTypeValue
               }
                else
               detailsInfoMap[item.longName] = params.get(item.name)
            }


            mDetailsInfoLayout!!.setKeyTypographyStyle(Constants.BODY_R)
            mDetailsInfoLayout!!.setValueTypographyStyle(Constants.BODY_M)
            mDetailsInfoLayout!!.setKeyWidth(ViewUtils.parseDpValues(KEY_WIDTH))
            mDetailsInfoLayout!!.isStretchAllColumns = true
            // Two columns, with the row count taken from ViewUtils.getRows for the remaining
            // items.
            mDetailsInfoLayout!!.setTableMatrix(ViewUtils.getRows(detailsArray!!), 2,DetailsInfoFragment.NO_LAYOUT)
            mDetailsInfoLayout!!.populateVertically(detailsInfoMap)

            // Copied into a val so the posted Runnable captures a fixed value that can be
            // null-checked.
            val keyItem = keyToSymbolItem

            // Posted so the layout width is measured. For example, a width of 600 px gives 100 px
            // for the value share, and the key width becomes 5 dp in pixels plus 100.
            mDetailsInfoLayout.post(Runnable {
                val WidgetLayoutWidth: Int = mDetailsInfoLayout.width
                val WidgetValueWidth: Int = WidgetLayoutWidth / 6
                val WidgetKeyWidth = ViewUtils.parseDpValues(KEY_WIDTH - 15) + WidgetValueWidth

                if(keyItem != null){
                    setKeyToSymbolVisibility(keyItem,WidgetKeyWidth)
                }
            })

        }
    }

    /**
     * Fills the key-to-symbol widget from the item and makes it visible. A custom key width is
     * applied only when it is positive.
     */
    private fun setKeyToSymbolVisibility(menuItem: CustomMenu.MenuItem,keyWidth : Int) {
        keyToSymbolWidget.disableMarquee(true)
        keyToSymbolWidget.setValueText(mItem.key_to_symbol)
        keyToSymbolWidget.setKeyText(menuItem.longName)
        keyToSymbolWidget.setKeyTypographyStyle(Constants.BODY_R)
        keyToSymbolWidget.setValueTypographyStyle(Constants.BODY_M)
        if(keyWidth > 0)
            keyToSymbolWidget.setWidgetKeyWidth(keyWidth.toFloat())
        keyToSymbolWidget.setVisibility(View.VISIBLE)
        keyToSymbolWidget.setPadding(0, 0, 0, 0)
    }

    /**
     * The row shows only when the item's value exactly equals "Hearts and Arrows". The label is
     * set either way.
     */
    private fun showHeartArrow(){
        mHeartAndArrowLayout.visibility = if(TextUtils.equals(mItem.mHeartAndArrow,"Hearts and Arrows")) View.VISIBLE else View.GONE
        mHeartAndArrowTextWidget.setText(getLocalizedString("hearts_and_arrows_in_single_line"))
        mHeartAndArrowTextWidget.setTypographyStyle(Constants.BODY_M)

    }


    /**
     * Label and visibility come from SignedUser, and visibility depends on the price mode.
     */
    private fun setUpOwnerInfoButton() {
        mOwnerInfoButton.setBtnText(SignedUser.getOwnerInfoLabel())
        mOwnerInfoButton.setOnClickListener(ownerInfoClickListener)
        mOwnerInfoButton.setVisibility(if(SignedUser.getOwnerInfoButtonVisibility(mPriceMode)) View.VISIBLE else View.GONE)
    }

    /**
     * Stores the stone and product type before routing on the chosen type. Types other than the
     * three listed only update that stored state.
     */
    override fun onOptionSelected(type: String?,param: String?) {
        JewelryBuilderDataManager.stoneItem = mItem
        JewelryBuilderDataManager.setStoneProductType(mProductTypeString)
        when(type){
            "engagement_ring" -> fetchRings(param)
            "Pendant" -> fetchPendants(param)
            "earrings" -> goToMatchPair(false)
        }
    }

    /**
     * Searches for compatible ring settings for this stone, with isMounted set to false. The extra
     * search parameter is added only when it is non-empty. The search opens only when the host is
     * MainActivity.
     */
    private fun fetchRings(param:String?){
        val mParams = SearchParams(mCustomMenu, searchPreferences, mPriceMode, "jewelry")
        mParams.isMounted = false
        val matchedDiamond = ArrayList<Int>()
        matchedDiamond.add(mItem.id)
        mParams.stockItemIds = matchedDiamond
        val builder = GsonBuilder()
        val gson = builder.create()

        val bundle = Bundle()
        bundle.putString("product_type", "jewelry")
        bundle.putString("search_param", gson.toJson(mParams))
        bundle.putBoolean("search_by_cert_number", false)
        bundle.putBoolean("jewelry_builder_add_to_ring", true)
        bundle.putBoolean("search_for_ring", true)
        if(!TextUtils.isEmpty(param)) {
            bundle.putString("jewelry_search_param", param)
        }

        bundle.putString("bread_crumb_name",getLocalizedString("compatible_settings"))
        bundle.putBoolean("enter_second_flow",true)

        val fragment: VdbBaseFragment = ResultFragment()
        fragment.setArguments(bundle)
        val activity = activity
        if (activity is MainActivity) {
            activity.createFreezingPoint(fragment)
        }
    }


    /**
     * Works like fetchRings but flags a pendant search and leaves isMounted unchanged.
     */
    private fun fetchPendants(param:String?){
        val mParams = SearchParams(mCustomMenu, searchPreferences, mPriceMode, "jewelry")
        val matchedDiamond = ArrayList<Int>()
        matchedDiamond.add(mItem.id)
        mParams.stockItemIds = matchedDiamond
        val builder = GsonBuilder()
        val gson = builder.create()

        val bundle = Bundle()
        bundle.putString("product_type", "jewelry")
        bundle.putString("search_param", gson.toJson(mParams))
        bundle.putBoolean("search_by_cert_number", false)
        bundle.putBoolean("jewelry_builder_add_to_ring", true)
        bundle.putBoolean("search_for_pendant", true)
        if(!TextUtils.isEmpty(param)) {
            bundle.putString("jewelry_search_param", param)
        }

        bundle.putString("bread_crumb_name",getLocalizedString("compatible_settings"))
        bundle.putBoolean("enter_second_flow", true)

        val fragment: VdbBaseFragment = ResultFragment()
        fragment.setArguments(bundle)
        val activity = activity
        if (activity is MainActivity) {
            activity.createFreezingPoint(fragment)
        }
    }

    /**
     * Opens the matching-pair screen only when similar diamonds are known; otherwise it shows a
     * "matching pair not found" toast. The Bundle forwards the flow flags, the product type and
     * the current search parameters.
     */
    private fun goToMatchPair(stone_detail_match_pair_button_click:  Boolean){
        if (mSimilarItems.size > 0) {
            var matchingPairFragment = MatchingPairFragment()
            val bundle = Bundle()
            bundle.putInt("diamond_id",mItem.id)
            bundle.putParcelable("earring_jewelry_pop_up_option",earringJewelryOption)
            bundle.putBoolean("stone_detail_match_pair_button_click",stone_detail_match_pair_button_click)
            bundle.putBoolean("enter_second_flow", enterSecondFlow)
            bundle.putString("product_type",productType)
            bundle.putBoolean("jewelry_type_earring", jewelryTypeEarring)
            bundle.putParcelable("search_param", searchParams)
            matchingPairFragment.setArguments(bundle)
            if (activity is MainActivity) {
                (activity as MainActivity?)!!.addNewCrumb(matchingPairFragment, mProductTypeString)
            }
        } else {
            Toast.makeText(context, getLocalizedString("matching_pair_not_found"), Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Gemstone is checked before lab-grown, so a gemstone is typed and titled as a gemstone even
     * if the lab-grown flag is also set.
     */
    override val mailData: StockMail get() {
        val stockMail = StockMail()
        stockMail.type = if (isProductTypeGemStone) "gemstone" else if (isProductTypeLabGrown) "lab_grown_diamond" else "diamond"
        stockMail.email_type = "share_stock_item"
        stockMail.subject = if (isProductTypeGemStone) "Check out this Gemstone from Lumera" else if (isProductTypeLabGrown) "Check out this Lab Grown Diamond from Lumera" else "Check out this Diamond from Lumera"
        stockMail.stock_item_id = mItem.id.toString()
        stockMail.priceMode = mPriceMode.toString()
        return stockMail
    }

    /**
     * Builds the share-link request body from the stock item ID, price mode and product type, with
     * the share type and channel both set to "native".
     */
    override val shareLinkData: JsonObject? get() {
        val jsonObject  = JsonObject()
        jsonObject.addProperty("stock_item_id",mItem.id)
        jsonObject.addProperty("priceMode",mPriceMode)
        jsonObject.addProperty("share_type","native")
        jsonObject.addProperty("share_via","native")
        jsonObject.addProperty("stock_item_type",mProductTypeString)
        return jsonObject
    }

    /**
     * Uses the "share_lab_grown_details" key for every product type.
     */
    override val sharePopUpTitle: String get() {
        return getLocalizedString("share_lab_grown_details");
    }

    /**
     * The body is empty, so clicks reported through OnItemClickListener have no effect on this
     * screen.
     */
    override fun onItemClick(tag: String, position: String) {
    }

}
