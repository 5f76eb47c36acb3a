/*
 * Shows the signed-in user's bulk request groups in a list loaded from the server and lets them
 * open each group in BulkListActivity. Once the views are bound, onViewCreated builds the adapter
 * over the same list this fragment fills, then starts the first fetch. The fetch blocks touch on
 * the window until its callback runs. Results from BulkListActivity and BulkListUpdateEvents
 * update the collected cart ids; an empty id list or a deletion clears the list and fetches it
 * again. When the list is empty, a search button sends the user to MainActivity, and onBackPressed
 * hands the cart ids back to the host activity.
 */
package com.galbevia.android.fragments.bulkRequests

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.res.ResourcesCompat
import androidx.core.text.HtmlCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.sylelia.android.data.Constants
import com.sylelia.android.data.CustomMenu
import com.sylelia.android.data.CustomSettings
import com.sylelia.android.data.SignedUser
import com.sylelia.android.data.Utils
import com.sylelia.android.data.bulkRequests.UnifiedBulkRequests
import com.sylelia.android.data.bulkRequests.UnifiedBulkRequests.UnifiedBulkItem
import com.galbevia.android.BulkListActivity
import com.galbevia.android.MainActivity
import com.galbevia.android.R
import com.galbevia.android.VdbBaseActivity
import com.galbevia.android.adapters.bulkRequests.UnifiedBulkRequestAdapter
import com.galbevia.android.controllers.VdbButtonWidget
import com.galbevia.android.controllers.VdbProgressBar
import com.galbevia.android.controllers.VdbTextWidget
import com.galbevia.android.events.BulkListUpdateEvent
import com.galbevia.android.events.PriceModeChangeEvent
import com.galbevia.android.fragments.VdbBaseFragment
import com.galbevia.android.fragments.jewelryBuilder.JewelryBuilderParentFragment
import com.galbevia.android.listeners.OnItemSelectedPositionListener
import com.galbevia.android.network.Api
import com.galbevia.android.network.VDBCallback
import com.galbevia.android.utils.ParcelUtils
import com.galbevia.android.utils.ViewUtils
import com.galbevia.android.viewModels.BulkViewModel

import java.util.ArrayList
import java.util.HashMap

import org.greenrobot.eventbus.Subscribe

import retrofit2.Call
import retrofit2.Response

/**
 * Acts as its own adapter listener for row taps and as the click listener for the empty-state
 * search button.
 */
class UnifiedBulkRequestFragment() : VdbBaseFragment(), OnItemSelectedPositionListener,
    View.OnClickListener {
    lateinit var bulkViewModel: BulkViewModel
    lateinit var unifiedBulkRequestAdapter: UnifiedBulkRequestAdapter
    lateinit var recyclerViewUnifiedBulkItem: RecyclerView
    lateinit var progressBar: VdbProgressBar
    lateinit var txtEmptyState: VdbTextWidget
    lateinit var txtEmptyStateHeading: VdbTextWidget
    lateinit var imgEmptyState: ImageView
    lateinit var searchActionButton: VdbButtonWidget
    /**
     * The adapter gets this same instance in onViewCreated, so adding to it or clearing it here
     * changes the rows shown after notifyDataSetChanged.
     */
    var unifiedBulkRequestItems: ArrayList<UnifiedBulkItem> = ArrayList()
    /**
     * Holds product ids gathered from BulkListActivity results and bulk-list events; onBackPressed
     * returns them to the host under CART_ITEM_LIST.
     */
    var cartItemsIds: ArrayList<Int> = ArrayList()
    /**
     * Assigned in the init block, so it is registered while the fragment is being constructed, as
     * the Activity Result API requires registration before the fragment is created.
     */
    var intentActivityResultLauncher: ActivityResultLauncher<Intent>
    /**
     * setUpActionBar uses this to choose between writing the host's toolbar_title view and calling
     * the VdbBaseActivity toolbar setup.
     */
    var withHamburgerMenu = false

    /**
     * The flag is kept only in the field, not in the arguments bundle; the framework recreates
     * fragments through the no-arg constructor, where it stays false.
     */
    constructor(withHamburgerMenu: Boolean) : this() {
        this.withHamburgerMenu = withHamburgerMenu
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bulkViewModel = ViewModelProvider(this).get(
            BulkViewModel::class.java
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        val view: View = inflater.inflate(R.layout.unified_bulk_request_fragment, container, false)
        setUpActionBar()
        recyclerViewUnifiedBulkItem = view.findViewById(R.id.recycler_unified_bulk_items)
        progressBar = view.findViewById(R.id.progress_bar)
        imgEmptyState = view.findViewById(R.id.ic_empty_state)
        txtEmptyStateHeading = view.findViewById(R.id.txt_empty_state_heading)
        txtEmptyState = view.findViewById(R.id.txt_empty_state)
        searchActionButton = view.findViewById(R.id.search_action_button)
        // Clicks go to this fragment's onClick, which picks the search destination.
        searchActionButton.setOnClickListener(this)
        // Runs after the empty-state views are bound, since it writes text into them.
        setLocalizationData()
        return view
    }

    private fun setLocalizationData() {
        txtEmptyStateHeading.setText(getLocalizedString("empty_unified_bulk_list_heading"))
        // The localized message is parsed as HTML in legacy mode, so markup in the string shows
        // styled.
        txtEmptyState.setText(
            HtmlCompat.fromHtml(
                getLocalizedString("empty_unified_bulk_list"),
                HtmlCompat.FROM_HTML_MODE_LEGACY
            )
        )
        searchActionButton.setBtnText(getLocalizedString("start_searching"))
    }

    private fun setUpActionBar() {
        // The title is looked up by product type and price mode under a fixed customization key.
        val bulkRequestMainTitle = Utils.getBulkRequestCustomizedValue(
            mProductTypeString,
            "Unified Bulk List Custom Title BR",
            mPriceMode
        )
        if (withHamburgerMenu) {
            // Writes the title into the host activity's own view instead of going through the
            // toolbar setup.
            val toolbarTitle = requireActivity().findViewById<TextView>(R.id.toolbar_title)
            toolbarTitle.text = bulkRequestMainTitle
            toolbarTitle.visibility = View.VISIBLE
        } else {
            (getActivity() as VdbBaseActivity?)!!.setupToolbar(bulkRequestMainTitle)
            (getActivity() as VdbBaseActivity?)!!.setToolbarIconsVisibility(
                SignedUser.showBulkRequestFeature(
                    mProductTypeString,
                    mPriceMode
                ), false, false
            )
            (getActivity() as VdbBaseActivity?)!!.disableBulkIcon()
            (getActivity() as VdbBaseActivity?)!!.setGlobalCustomToolbarTheme()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both labels are asserted non-null below, so customized values must exist for the current
        // product type and price mode.
        val bulkRequestTotalPriceTitle: String? = Utils.getBulkRequestCustomizedValue(
            mProductTypeString,
            "Total Price BR",
            mPriceMode
        )
        val bulkRequestNoOfItems: String? = Utils.getBulkRequestCustomizedValue(
            mProductTypeString,
            "Number Of Items BR",
            mPriceMode
        )
        // Passes the list by reference and this fragment as the listener, so row taps arrive in
        // onItemSelected.
        unifiedBulkRequestAdapter = UnifiedBulkRequestAdapter(
            unifiedBulkRequestItems,
            mColors,
            this
        )
        unifiedBulkRequestAdapter.setAdapterProperties(
            mPriceMode,
            bulkRequestTotalPriceTitle!!,
            bulkRequestNoOfItems!!,
            mProductTypeString
        )
        recyclerViewUnifiedBulkItem.setLayoutManager(LinearLayoutManager(context))
        recyclerViewUnifiedBulkItem.setAdapter(unifiedBulkRequestAdapter)
        // mutate gives this drawable its own state, so the color filter below does not tint other
        // users of the same resource.
        var drawable: Drawable? = ResourcesCompat.getDrawable(
            resources,
            R.drawable.ic_empty_state_bulk,
            getActivity()?.getTheme()
        )?.mutate()
        if (drawable != null) {
            // MULTIPLY combines the icon's pixels with the configured color instead of replacing
            // them.
            drawable.setColorFilter(
                mColors.global_icon_xl_color,
                PorterDuff.Mode.MULTIPLY
            )
        }
        imgEmptyState.setImageDrawable(drawable)
        // The first fetch runs only after the adapter exists, because its callback notifies the
        // adapter.
        getUpdatedUnifiedList()
    }

    /**
     * Sends the current price mode as the only parameter and adds the returned groups to the
     * shared list. Touch stays blocked and the progress bar stays visible until onResponse or
     * onFailure runs.
     */
    private fun getUpdatedUnifiedList() {
        val params: MutableMap<String, Any> =
            HashMap()
        params["price_mode"] = mPriceMode
        setUIInteraction(false)
        Api.getService().getUnifiedBulkList(params)
            .enqueue(object : VDBCallback<UnifiedBulkRequests?>(getContext()) {
                override fun onResponse(
                    call: Call<UnifiedBulkRequests?>,
                    response: Response<UnifiedBulkRequests?>
                ) {
                    super.onResponse(call, response)
                    // The window is made touchable again on any response, or on failure.
                    setUIInteraction(true)
                    // An unsuccessful HTTP status or a null body leaves both the list and the
                    // empty state as they were.
                    if (response.isSuccessful) {
                        val responseBody: UnifiedBulkRequests? = response.body()
                        if (responseBody != null) {
                            // Appends rather than replaces, so every caller that reloads clears
                            // the list first. A null list from the server adds nothing.
                            responseBody.unifiedBulkItemList?.let { unifiedBulkRequestItems.addAll(it) }
                            unifiedBulkRequestAdapter.notifyDataSetChanged()
                            // An empty list from the server shows the empty state. A list of 3
                            // hides it. A null list also hides it, even though nothing was added.
                            setEmptyStateVisibility(
                                responseBody.unifiedBulkItemList != null && responseBody.unifiedBulkItemList!!
                                    .size == 0
                            )
                        }
                    }
                }

                override fun onFailure(call: Call<UnifiedBulkRequests?>, t: Throwable) {
                    super.onFailure(call, t)
                    setUIInteraction(true)
                    // On failure, the choice rests on rows already loaded, so earlier items keep
                    // the empty state hidden.
                    setEmptyStateVisibility(unifiedBulkRequestItems.size == 0)
                }
            })
    }

    /**
     * The position comes from the adapter and indexes the shared list directly. BulkListActivity
     * gets the item's product type with the current price mode, and its result comes back through
     * the launcher callback in init.
     */
    override fun onItemSelected(position: Int) {
        val item: UnifiedBulkItem = unifiedBulkRequestItems[position]
        val bulkListIntent = Intent(getContext(), BulkListActivity::class.java)
        ViewUtils.setProductValues(bulkListIntent, item.productType, mPriceMode)
        intentActivityResultLauncher.launch(bulkListIntent)
    }

    /**
     * FLAG_NOT_TOUCHABLE on the host window blocks every touch while a request is in flight. Each
     * disable must be paired with an enable, or the screen stays unresponsive.
     */
    private fun setUIInteraction(enable: Boolean) {
        if (enable) {
            progressBar.visibility = View.GONE
            getActivity()?.getWindow()?.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
        } else {
            progressBar.visibility = View.VISIBLE
            getActivity()?.getWindow()?.setFlags(
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
            )
        }
    }

    /**
     * Switches all four empty-state views together; the RecyclerView itself stays visible.
     */
    private fun setEmptyStateVisibility(enable: Boolean) {
        if (enable) {
            imgEmptyState.visibility = View.VISIBLE
            txtEmptyState.visibility = View.VISIBLE
            txtEmptyStateHeading.visibility = View.VISIBLE
            searchActionButton.visibility = View.VISIBLE
        } else {
            imgEmptyState.visibility = View.GONE
            txtEmptyState.visibility = View.GONE
            txtEmptyStateHeading.visibility = View.GONE
            searchActionButton.visibility = View.GONE
        }
    }

    /**
     * Only sets the host's result, carrying the collected cart ids and a marker for this screen;
     * it does not finish the activity.
     */
    fun onBackPressed() {
        val intent = Intent()
        intent.putIntegerArrayListExtra("CART_ITEM_LIST", cartItemsIds)
        intent.putExtra("unified_bulk_screen", true)
        if (getActivity() != null) {
            getActivity()?.setResult(Activity.RESULT_OK, intent)
        }
    }

    /**
     * Acts only when the parent is a JewelryBuilderParentFragment and the event reports an
     * executed add. Ids are appended here, while the launcher callback replaces them.
     */
    override fun onEvent(event: BulkListUpdateEvent?) {
        if (getParentFragment() != null && getParentFragment() is JewelryBuilderParentFragment) {
            if (event != null && event.isEventExecuted) {
                if (event.isAddedToBulkList) {
                    val itemList: ArrayList<Int>? = event.getItemList()
                    if (itemList != null) {
                        cartItemsIds.addAll(itemList)

                        // see if the Bulk List is empty
                        if (itemList.size == 0) {
                            // Clears before fetching, because getUpdatedUnifiedList appends.
                            unifiedBulkRequestItems.clear()
                            unifiedBulkRequestAdapter.notifyDataSetChanged()
                            getUpdatedUnifiedList()
                        }
                    }
                }
            }
        }
    }

    override fun onClick(v: View?) {
        // The parcel branch is taken only when the parcel flag matches its own product type
        // string: diamond parcel with "diamond", or lab-grown parcel with "lab_grown_diamond".
        val isDiamondParcel = ParcelUtils.getInstance(mProductTypeString).isDiamondParcel
        val isLabgrownParcel = ParcelUtils.getInstance(mProductTypeString).isLabgrownParcel
        if ((isDiamondParcel
                    && TextUtils.equals(mProductTypeString, "diamond"))
            || (isLabgrownParcel
                    && TextUtils.equals(
                mProductTypeString,
                "lab_grown_diamond"
            ))
        ) {
            val searchItem: CustomMenu.SearchItem? =
                mCustomMenu.homeBackButtonAction
            if (searchItem != null) {
                // The page path is taken only when the jewelry builder is off and the description
                // contains "http"; otherwise result code 202 is set and the activity is
                // finished.
                if (!CustomSettings.customApp.isJewelryBuilderEnabled() && !TextUtils.isEmpty(
                        searchItem.description
                    ) && searchItem.description!!.contains("http")
                ) {
                    startActivity(getBulkPageIntent(searchItem, getContext()))
                } else {
                    if (getActivity() != null) {
                        getActivity()?.setResult(Constants.BACK_PRESSED_ACTION_PERFORMED)
                        getActivity()?.finish()
                    }
                }
            } else {
                // REORDER_TO_FRONT with CLEAR_TOP brings an existing MainActivity forward; the
                // extras name a pending "action_view"/"new_search" action and ask to skip the
                // default menu selection.
                val intent = Intent(getContext(), MainActivity::class.java)
                ViewUtils.setProductValues(intent, mProductTypeString, mPriceMode)
                intent.putExtra(
                    "pending_action_type",
                    "action_view"
                )
                intent.putExtra(
                    "pending_action_name",
                    "new_search"
                )
                intent.putExtra("skip_default_menu_selection", true)
                intent.flags = (Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
                        or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                startActivity(intent)
                if (getActivity() != null) {
                    getActivity()?.finish()
                }
            }
        } else {
            // Builds the same MainActivity intent as the parcel fallback, but sets product values
            // after the pending-action extras rather than before.
            val intent = Intent(getContext(), MainActivity::class.java)
            intent.putExtra(
                "pending_action_type",
                "action_view"
            )
            intent.putExtra(
                "pending_action_name",
                "new_search"
            )
            intent.putExtra("skip_default_menu_selection", true)
            ViewUtils.setProductValues(intent, mProductTypeString, mPriceMode)
            intent.flags = (Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
                    or Intent.FLAG_ACTIVITY_CLEAR_TOP)
            startActivity(intent)
            if (getActivity() != null) {
                getActivity()?.finish()
            }
        }
    }

    /**
     * Unlike the intents in onClick, this adds FLAG_ACTIVITY_NEW_TASK and sets only product_type
     * instead of calling ViewUtils.setProductValues, so no price mode is attached.
     */
    fun getBulkPageIntent(searchItem: CustomMenu.SearchItem, context: Context?): Intent {
        val intent = Intent(context, MainActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
        intent.putExtra("skip_default_menu_selection", true)
        intent.putExtra(
            "pending_action_type",
            "action_view"
        )
        intent.putExtra(
            "pending_action_name",
            "new_search"
        )
        intent.putExtra("product_type", mProductTypeString)
        return intent
    }

    /**
     * Runs during construction, whichever constructor is used, before onCreate.
     */
    init {
        intentActivityResultLauncher = registerForActivityResult<Intent, ActivityResult>(
            ActivityResultContracts.StartActivityForResult(),
            object : ActivityResultCallback<ActivityResult> {
                override fun onActivityResult(result: ActivityResult) {
                    // Only RESULT_OK with data is handled; a cancelled BulkListActivity leaves the
                    // list and cart ids unchanged.
                    if (result.getResultCode() == Activity.RESULT_OK
                        && result.getData() != null
                    ) {
                        val data = result.getData()
                        // There are no request codes
                        if (data != null) {
                            // Cart ids are replaced by the returned list. If that extra is
                            // missing, the ids stay cleared and the list is not reloaded.
                            cartItemsIds.clear()
                            val bulkListItems: ArrayList<Int>? =
                                data.getIntegerArrayListExtra("CART_ITEM_LIST")
                            val isBulkItemDeleted: Boolean = data.getBooleanExtra(
                                "Item Deleted",
                                false
                            )
                            if (bulkListItems != null) {
                                cartItemsIds.addAll(bulkListItems)
                                // With returned ids [4, 7] and no deletion, the current rows stay.
                                // With [] or "Item Deleted" set, the list is cleared and fetched
                                // again.
                                if (bulkListItems.size == 0 || isBulkItemDeleted) {
                                    unifiedBulkRequestItems.clear() //clear current adapter items
                                    unifiedBulkRequestAdapter.notifyDataSetChanged()
                                    getUpdatedUnifiedList()
                                }
                            }
                        }
                    }
                }
            })
    }

    /**
     * Updates the shared price mode and rebinds rows without fetching again, although the list
     * request sends price_mode. The adapter is lateinit, so this needs onViewCreated to have run.
     */
    @Subscribe
    override fun onEvent(event: PriceModeChangeEvent?) {
        if (event != null) {
            mPriceMode = event.getPriceMode()
            unifiedBulkRequestAdapter.notifyDataSetChanged()
        }
    }
}
