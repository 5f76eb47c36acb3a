/*
 * Lets the user pick vendor locations and suppliers as search filters and keeps those picks in the
 * shared searchParams. When the view is created, it loads the full location and supplier lists in
 * two parallel requests while the screen is blocked. It then lays out the two widgets from the
 * custom menu entries. Tapping a widget's input opens an ItemSelectorDialog over the cached list.
 * Typing in the dialog sends a filtered request whose result replaces the dialog's items.
 * Selections or deletions write back to searchParams, refresh the matching widget and call
 * updateParent. The itemTag field records which widget opened the dialog and steers every later
 * callback.
 */
package com.galbevia.android.fragments.search

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.lifecycle.ViewModelProvider
import butterknife.BindView
import butterknife.ButterKnife
import com.sylelia.android.data.Company
import com.sylelia.android.data.CustomMenu
import com.sylelia.android.data.DataUtils
import com.sylelia.android.data.Locations
import com.galbevia.android.R
import com.galbevia.android.controllers.LocationWidget
import com.galbevia.android.controllers.VdbProgressBar
import com.galbevia.android.fragments.ItemSelectorDialog
import com.galbevia.android.listeners.OnDeletedItemWithTagListener
import com.galbevia.android.network.Api
import com.galbevia.android.network.VDBCallback
import com.galbevia.android.viewModels.LocationSupplierViewModel
import retrofit2.Call
import retrofit2.Response

/**
 * Acts as the dialog's selection and query listener, the widgets' delete listener and the click
 * listener for their input fields, so all user events come back to this class.
 */
class SearchLocationSupplierFragment : SearchFragmentBase(),
    ItemSelectorDialog.OnMultipleItemSelectedListener,
    OnDeletedItemWithTagListener,
    View.OnClickListener, ItemSelectorDialog.OnQueryInputListener {

    var locationSupplierViewModel: LocationSupplierViewModel? = null

    @BindView(R.id.location_widget)
    lateinit var mLocationWidget: LocationWidget

    @BindView(R.id.supplier_widget)
    lateinit var mSupplierWidget: LocationWidget

    @BindView(R.id.progress_bar)
    lateinit var progressBar: VdbProgressBar

    /**
     * Holds "Location SM" or "Supplier SM" after onClick and tells onMultipleItemSelected,
     * onQueryInput and cancelQuery which list the open dialog belongs to. It stays null until the
     * first click.
     */
    private var itemTag: String? = null

    /**
     * Full lists from the initial load; onClick hands these same list objects to the dialog as its
     * items.
     */
    var mLocationList: ArrayList<String?> = ArrayList()
    var mSupplierList: ArrayList<String?> = ArrayList()

    /**
     * The latest query requests, kept so that a newer query or cancelQuery can cancel them; the
     * initial load's calls are not stored here.
     */
    private var locationCall: Call<Locations>? = null
    private var supplierCall: Call<ArrayList<Company?>?>? = null

    companion object {
        /**
         * Stores the product type under "product_type", which onCreate reads back; an empty value
         * is ignored there and the base default stays.
         */
        fun NewFragmentInstance(productType: String): SearchFragmentBase {
            val fragment: SearchFragmentBase = SearchLocationSupplierFragment()
            val bundle = Bundle()
            bundle.putString("product_type", productType)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Group ids sent with both kinds of request; a 0 in it is handled apart from the real group
     * ids by the request builders below.
     */
    var groupsIds: ArrayList<Int> = ArrayList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val bundle = arguments
        if (bundle != null) {
            val productType = bundle.getString("product_type")
            if (!TextUtils.isEmpty(productType)) {
                updateProductType(productType)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        val view: View =
            inflater.inflate(R.layout.fragment_search_location_supplier, container, false)
        ButterKnife.bind(this, view)

        // Initialize ViewModel
        locationSupplierViewModel = ViewModelProvider(this).get(
            LocationSupplierViewModel::class.java
        )


        mLocationWidget.setItemDeletedListener(this)
        mSupplierWidget.setItemDeletedListener(this)

        // This replaces any ids and cached lists left from an earlier view.
        groupsIds.clear()
        groupsIds.addAll(preferredGroupdsID)
        mLocationList.clear()
        mSupplierList.clear()

        // The load starts before the widgets are set up; setCustomMenu does not read the lists,
        // which are only used once a dialog opens.
        getLocationSupplierData()
        setCustomMenu()
        return view
    }

    private fun setCustomMenu() {
        // Only the menu's LocationSupplier entry for the current product type is used; with no
        // such entry neither widget is set up.
        val searchItem = mCustomMenu.getSearchItem(
            mCustomMenu.locationSupplier, "LocationSupplier", mProductTypeString
        )
        if (searchItem != null) {
            val orderedMenuItems: List<CustomMenu.MenuItem?> =
                DataUtils.filterItemsOnPriceMode(searchItem.menuItems, mPriceMode)

            // Position in the price-mode filtered list, not the item name, decides the widget: the
            // first item goes to the location widget and the second to the supplier widget, and
            // setView ignores any further items.
            for (index in orderedMenuItems.indices) {
                val menuItem: CustomMenu.MenuItem = orderedMenuItems.get(index)!!
                setView(index, menuItem)
            }
        }
    }

    private fun setView(index: Int, menuItem: CustomMenu.MenuItem) {
        val title = menuItem.name
        var itemList = ArrayList<String>()
        var icon = 0

        // The title picks the selected-items list and the icon. For a title matching neither, the
        // widget still gets an empty list and icon 0. Example: items [Supplier SM, Location SM]
        // put the supplier list and icon on mLocationWidget.
        when {
            TextUtils.equals(
                "Location SM", title
            ) -> {
                itemList = searchParams.vendorLocations
                icon = R.drawable.ic_location
            }
            TextUtils.equals(
                "Supplier SM",
                title
            ) -> {
                itemList = searchParams.suppliers
                icon = R.drawable.ic_supplier
            }
        }

        when (index) {
            0 -> setWidget(mLocationWidget, itemList, menuItem, icon)
            1 -> setWidget(mSupplierWidget, itemList, menuItem, icon)
        }
    }

    private fun setWidget(
        itemWidget: LocationWidget,
        itemList: ArrayList<String>,
        menuItem: CustomMenu.MenuItem,
        icon: Int
    ) {
        // The widget's itemTag becomes the menu name, which onMultipleItemSelected compares with
        // itemTag to find the widget to refresh.
        itemWidget.itemTag = menuItem.name
        itemWidget.setSelectedItems(itemList)
        itemWidget.setWidget(menuItem.description!!, menuItem.longName!!, icon)
        itemWidget.visibility = View.VISIBLE
        // Taps on the input field reach onClick, which dispatches on the tapped view's tag.
        itemWidget.widgetInputField.inputFieldEditText.setOnClickListener(this)
    }

    private fun getLocationSupplierData() {
        setUIInteraction(false)

        val params: MutableMap<String?, Any?> = HashMap()
        // For locations, no groups or only group 0 is sent as vdb_setting=true; otherwise all ids,
        // 0 included, are joined with commas, e.g. [0, 4, 9] gives group_ids[]="0,4,9". The else
        // branch always has at least one id, so deleting the last character removes the trailing
        // comma.
        if (groupsIds.size == 0 || (groupsIds.size == 1 && groupsIds.contains(0))) {
            params["vdb_setting"] = true
        } else {
            val joinedValue = StringBuilder()
            for (i in groupsIds) {
                joinedValue.append(i).append(",")
            }
            joinedValue.deleteCharAt(joinedValue.length - 1)
            params["group_ids[]"] = joinedValue.toString()
        }

        if (isProductTypeLabGrown) {
            params["lab_grown"] = true
        }

        // Interaction is re-enabled once both locations and suppliers are loaded
        var isLocationLoaded = false
        var isSupplierLoaded = false

        val locationsCall = Api.getService().getLocations(params)
        locationsCall.enqueue(object : VDBCallback<Locations?>(context) {
            override fun onResponse(call: Call<Locations?>, response: Response<Locations?>) {
                super.onResponse(call, response)
                if (response.isSuccessful) {
                    val locations = response.body()
                    // Results are appended, so the list must be empty before this load, which
                    // onCreateView and resetResults ensure.
                    mLocationList.addAll(locations?.data!!)
                }
                isLocationLoaded = true
                if (isLocationLoaded && isSupplierLoaded) {
                    setUIInteraction(true)
                }
            }

            override fun onFailure(call: Call<Locations?>, t: Throwable) {
                super.onFailure(call, t)
                setUIInteraction(true)
            }
        })

        // The same map is reused for the companies request, so location-only keys such as
        // group_ids[] are not sent with it.
        params.clear()

        val fetchType: String
        // The checks run in order, so the first matching product type wins and Diamond is the
        // fallback.
        fetchType = if (isProductTypeGemStone) {
            "Gemstone"
        } else if (isProductTypeJewelry) {
            "Jewelry"
        } else if (isProductTypeLabGrown) {
            "lab_grown_diamond"
        } else {
            "Diamond"
        }
        params["fetch_type"] = fetchType

        // The 0 is removed from a copy, so groupsIds keeps it for later location and supplier
        // queries. Only the first 0 is removed.
        val hasVdbCompanies = groupsIds.contains(0)
        val companyGroupIds = ArrayList(groupsIds)
        if (hasVdbCompanies) {
            companyGroupIds.remove(0)
        }
        // Example: groupsIds [0, 4, 9] sends vdb_setting=true with ids [4, 9]. An empty list sends
        // vdb_setting=false with no ids, while the locations request sends true for the same empty
        // list.
        params["vdb_setting"] = hasVdbCompanies

        if (isProductTypeLabGrown) {
            params["lab_grown"] = true
        }
        params["term"] = "all4vdb"
        
        val companiesCall = Api.getService().getCompanies(
            params, companyGroupIds
        )

        companiesCall.enqueue(object : VDBCallback<ArrayList<Company?>?>(context) {
            override fun onResponse(
                call: Call<ArrayList<Company?>?>,
                response: Response<ArrayList<Company?>?>
            ) {
                super.onResponse(call, response)
                if (response.isSuccessful) {
                    val companyList = response.body()
                    if (companyList != null) {
                        // Supplier names keep the response order, with an empty string for a
                        // company without a label.
                        mSupplierList.addAll(getSupplierList(companyList))
                    }
                }
                // The request has completed, successfully or not, so it counts as loaded here.
                isSupplierLoaded = true
                if (isLocationLoaded && isSupplierLoaded) {
                    setUIInteraction(true)
                }
            }

            override fun onFailure(call: Call<ArrayList<Company?>?>, t: Throwable) {
                super.onFailure(call, t)
                setUIInteraction(true)
            }
        })
    }

    private fun getLocationData(query: String) {

        // Builds the same group and lab-grown parameters as the initial location load, plus q with
        // the dialog's search text. The result goes to the open dialog rather than into
        // mLocationList.
        val params: MutableMap<String?, Any?> = HashMap()
        if (groupsIds.size == 0 || (groupsIds.size == 1 && groupsIds.contains(0))) {
            params["vdb_setting"] = true
        } else {
            val joinedValue = StringBuilder()
            for (i in groupsIds) {
                joinedValue.append(i).append(",")
            }
            joinedValue.deleteCharAt(joinedValue.length - 1)
            params["group_ids[]"] = joinedValue.toString()
        }

        if (isProductTypeLabGrown) {
            params["lab_grown"] = true
        }

        params["q"] = query

        // A previous query still in flight is cancelled, so only the newest text's result reaches
        // the dialog.
        if (locationCall != null) locationCall!!.cancel()
        locationCall = Api.getService().getLocations(params)
        if (locationCall != null) {
            locationCall!!.enqueue(object : VDBCallback<Locations?>(context) {
                override fun onResponse(call: Call<Locations?>, response: Response<Locations?>) {
                    super.onResponse(call, response)
                    if (response.isSuccessful) {
                        val locations = response.body()
                        if (locations != null) {
                            updateLocationUI(locations)
                        }
                        setUIInteraction(true)
                    }
                }

                override fun onFailure(call: Call<Locations?>, t: Throwable) {
                    super.onFailure(call, t)
                    setUIInteraction(true)
                }
            })
        }
    }

    /**
     * As with locations, an earlier supplier query is cancelled when a new one starts. Each
     * response that arrives replaces the dialog items.
     */
    private fun getSupplierData(query: String) {

        // Uses the same fetch_type, group and lab-grown rules as the initial companies request,
        // with q added.
        val params: MutableMap<String?, Any?> = HashMap()
        val fetchType: String
        fetchType = if (isProductTypeGemStone) {
            "Gemstone"
        } else if (isProductTypeJewelry) {
            "Jewelry"
        } else if (isProductTypeLabGrown) {
            "lab_grown_diamond"
        } else {
            "Diamond"
        }
        params["fetch_type"] = fetchType

        val hasVdbCompanies = groupsIds.contains(0)
        val companyGroupIds = ArrayList(groupsIds)
        if (hasVdbCompanies) {
            companyGroupIds.remove(0)
        }
        params["vdb_setting"] = hasVdbCompanies

        if (isProductTypeLabGrown) {
            params["lab_grown"] = true
        }

        params["term"] = "all4vdb"
        params["q"] = query

        supplierCall?.cancel()
        val companiesCall = Api.getService().getCompanies(
            params, companyGroupIds
        )
        supplierCall = companiesCall

        companiesCall.enqueue(object : VDBCallback<ArrayList<Company?>?>(context) {
            override fun onResponse(
                call: Call<ArrayList<Company?>?>,
                response: Response<ArrayList<Company?>?>
            ) {
                super.onResponse(call, response)
                if (response.isSuccessful) {
                    val companyList = response.body()
                    if (companyList != null) {
                        updateSupplierUI(companyList)
                    }
                }
                // Interaction is re-enabled whether or not the response was successful.
                setUIInteraction(true)
            }

            override fun onFailure(call: Call<ArrayList<Company?>?>, t: Throwable) {
                super.onFailure(call, t)
                setUIInteraction(true)
            }
        })
    }

    private fun updateSupplierUI(companies: ArrayList<Company?>) {
        // The dialog is found by the "TAG" that openPopUpView shows it under; once it has been
        // closed, the lookup finds nothing and the response is dropped.
        val fragment =
            childFragmentManager.findFragmentByTag("TAG")
        if (fragment is ItemSelectorDialog) {
            fragment.updateDisplayItems(getSupplierList(companies))
        }
    }

    private fun updateLocationUI(locations: Locations) {
        val fragment =
            childFragmentManager.findFragmentByTag("TAG")
        if (fragment is ItemSelectorDialog) {
            fragment.updateDisplayItems(locations.data)
        }
    }

    /**
     * Maps each company to its label, using "" for a null label, so the result has one entry per
     * company in the response.
     */
    private fun getSupplierList(companies: ArrayList<Company?>?): ArrayList<String> {
        val supplierNames = ArrayList<String>()
        for (company in companies!!) {
            supplierNames.add(if (company!!.label != null) company.label else "")
        }
        return supplierNames
    }

    private fun openPopUpView(
        items: MutableList<String?>,
        selectedItems: List<String>,
        onQueryEnabled: Boolean
    ) {
        // Search and multi-choice are always on. onQueryEnabled is false for locations and true
        // for suppliers, and updateDisplayItemsFromApi is set only when the location widget opened
        // the dialog. The selection is passed as a copy, so the dialog does not share the
        // searchParams list.
        val dialogFragment = ItemSelectorDialog()
        dialogFragment.setItems(items, onQueryEnabled)
        dialogFragment.setSelectedItems(ArrayList(selectedItems))
        dialogFragment.enableSearch(true)
        dialogFragment.enableMultiChoiceSelection(true)
        dialogFragment.setOptionItemLayout(R.layout.search_list_multiple_selection_dialog_item)
        dialogFragment.setItemsCallbackMultiChoice(this)
        dialogFragment.setQueryInputListener(this)
        dialogFragment.updateDisplayItemsFromApi(TextUtils.equals(itemTag, "Location SM"))
        // Shown under "TAG" so that updateLocationUI and updateSupplierUI can find it.
        dialogFragment.show(childFragmentManager, "TAG")
    }

    /**
     * Replaces the whole selection for the list named by itemTag, then refreshes whichever widget
     * carries the same tag.
     */
    override fun onMultipleItemSelected(selectedItems: ArrayList<String>) {
        if (TextUtils.equals(itemTag, "Location SM")) {
            searchParams.vendorLocations.clear()
            searchParams.vendorLocations.addAll(selectedItems)
        } else if (TextUtils.equals(itemTag, "Supplier SM")) {
            searchParams.suppliers.clear()
            searchParams.suppliers.addAll(selectedItems)
        }

        if (TextUtils.equals(itemTag, mSupplierWidget.itemTag)) {
            mSupplierWidget.setSelectedItems(selectedItems)
        }

        if (TextUtils.equals(itemTag, mLocationWidget.itemTag)) {
            mLocationWidget.setSelectedItems(selectedItems)
        }

        updateParent()
    }

    /**
     * Removes the first entry equal to value; a value not in the list leaves it unchanged, and
     * updateParent still runs.
     */
    override fun onItemDeleted(tag: String, value: String) {
        if (tag == "Location SM") {
            searchParams.vendorLocations.remove(value)
        } else if (tag == "Supplier SM") {
            searchParams.suppliers.remove(value)
        }

        updateParent()
    }

    /**
     * Sets itemTag before opening the dialog, because the dialog's callbacks read it to choose the
     * list. A view with any other tag is ignored.
     */
    override fun onClick(v: View) {
        val tag = v.tag
        if (tag == "Location SM") {
            itemTag = "Location SM"
            openPopUpView(
                mLocationList, searchParams.vendorLocations, false
            )
        } else if (tag == "Supplier SM") {
            itemTag = "Supplier SM"
            openPopUpView(
                mSupplierList, searchParams.suppliers, true
            )
        }
    }

    // Shows the progress bar and blocks touches on the window while loading
    private fun setUIInteraction(enable: Boolean) {
        // Window flags are only changed while the fragment is attached; activity is checked first
        // so that requireActivity does not throw.
        if (enable) {
            progressBar.setVisibility(View.GONE)
            if (activity != null) {
                var window = requireActivity().window
                if (window != null) {
                    window.clearFlags(
                        WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                    )
                }
            }
        } else {
            progressBar.setVisibility(View.VISIBLE)
            if (activity != null) {
                var window = requireActivity().window
                if (window != null) {
                    window.setFlags(
                        WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                        WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                    )
                }
            }
        }
    }

    /**
     * Routes the dialog's search text to the query for the list that opened it; with itemTag null,
     * nothing is sent.
     */
    override fun onQueryInput(query: String) {
        if (TextUtils.equals(itemTag, "Location SM")) {
            getLocationData(query)
        } else if (TextUtils.equals(itemTag, "Supplier SM")) {
            getSupplierData(query)
        }
    }

    /**
     * Unblocks the screen first, then cancels only the query call for the current list.
     */
    override fun cancelQuery() {
        setUIInteraction(true)

        if (TextUtils.equals(itemTag, "Location SM")) {
            locationCall?.cancel()

        } else if (TextUtils.equals(itemTag, "Supplier SM")) {
            supplierCall?.cancel()
        }
    }

    /**
     * Clears the cached lists and selections and notifies the parent. It then reloads with
     * preferredGroupdsID, as onCreateView does. The widgets get new empty lists so that the
     * cleared selections show.
     */
    fun resetResults() {
        mLocationList!!.clear()
        mSupplierList!!.clear()
        searchParams.suppliers.clear()
        searchParams.vendorLocations.clear()
        updateParent()

        groupsIds.clear()
        groupsIds.addAll(preferredGroupdsID)
        getLocationSupplierData()
        mSupplierWidget.setSelectedItems(ArrayList(0))
        mLocationWidget.setSelectedItems(ArrayList(0))
    }
}
