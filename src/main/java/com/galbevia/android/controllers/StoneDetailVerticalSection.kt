/*
 * Provides a vertical list of action buttons for an item detail screen, built from a custom menu's
 * item-detail buttons. Callers configure it through the chained setters, with setProperties and
 * setShowSectionListener needed before update(), and setListener needed before any button click.
 * update() runs getAdapterList to sort the menu items into left and right groups and drop the ones
 * the current flags or user features hide. It then rebuilds the item decoration and adapter and
 * reports through showSectionListener whether any buttons remain. After binding, updateButtonState
 * and updateCartRequestState change individual buttons by finding their view holders after a
 * delay.
 */
package com.galbevia.android.controllers

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.sylelia.android.data.CustomMenu
import com.sylelia.android.data.DataUtils
import com.sylelia.android.data.PriceMode
import com.sylelia.android.data.SignedUser
import com.galbevia.android.R
import com.galbevia.android.adapters.StoneVerticalAdapter
import com.galbevia.android.utils.ViewUtils

/**
 * Serves as the click listener for its own StoneVerticalAdapter and forwards each click to the
 * onVerticalButtonClickListener held in mListener.
 */
class StoneDetailVerticalSection : LinearLayout, StoneVerticalAdapter.onStoneVerticalClickListener {
    lateinit var mCustomMenu: CustomMenu.Menu
    var bottomLeftMenuItems = ArrayList<CustomMenu.MenuItem>()
    var bottomRightMenuItems = ArrayList<CustomMenu.MenuItem>()
    /**
     * Replaced on each getAdapterList call with the menu's itemDetailViewButtons, which may be
     * null.
     */
    var itemDetailViewBtns: CustomMenu.SearchItem? = null
    var mActivity: FragmentActivity? = null
    private var mPriceMode = PriceMode.WHITE
    private var mWidth: Int = 0
    private var itemInCart = false
    private var vendorAcceptMemo = true
    lateinit var jewelryBuilderBtnTitle: String
    private var suppressMatchPair = false
    var showJewelryBuilderBtn = false
    var mProductTypeString: String? = null

    var mHeight = ViewUtils.parseDpValues(48)

    private var sectionRecreated = false
    private var applyDecoration = false
    /**
     * Holds the inverse of the value given to enableAddToCart and is passed to the adapter as is.
     */
    private var disableAddToCart = false

    lateinit var mRecyclerView: RecyclerView
    /**
     * Swapped for a newly built list on each update(), so an adapter created before that call does
     * not receive this new list.
     */
    var itemList = ArrayList<CustomMenu.MenuItem>()
    var adapter: StoneVerticalAdapter? = null
    /**
     * Kept so that the next update() can remove this decoration before adding a new one.
     */
    private var mItemDecoration: RecyclerView.ItemDecoration? = null
    lateinit var mListener: onVerticalButtonClickListener
    lateinit var mShowSectionListener: showSectionListener

    constructor(context: Context) : super(context) {
        initBaseLayout(context)
    }

    constructor(context: Context, attrs: AttributeSet?): super(context, attrs) {
        initBaseLayout(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initBaseLayout(context)
    }

    fun setListener(mListener: onVerticalButtonClickListener): StoneDetailVerticalSection {
        this.mListener = mListener
        return this
    }

    fun setShowSectionListener(showSectionListener: showSectionListener): StoneDetailVerticalSection {
        this.mShowSectionListener = showSectionListener
        return this
    }

    /**
     * Inflates the layout and attaches it to this view, so mRecyclerView is set as soon as any
     * constructor returns.
     */
    private fun initBaseLayout(context: Context) {
        val view = LayoutInflater.from(context).inflate(R.layout.stone_vertical_buttons, this, true)
        mRecyclerView = view.findViewById(R.id.recycler_view)
    }

    /**
     * Must run before update(), because update() reads the lateinit mCustomMenu and
     * jewelryBuilderBtnTitle, which only this method sets.
     */
    fun setProperties(customMenu: CustomMenu.Menu, activity: FragmentActivity?, priceMode: Int,
                      width: Int, inCart: Boolean, jewelryBuilderBtnTitle: String,
                      showJewelryBuilderBtn: Boolean, mProductTypeString: String): StoneDetailVerticalSection {
        this.mCustomMenu = customMenu
        this.mActivity = activity
        this.mPriceMode = priceMode
        this.mWidth = width
        this.itemInCart = inCart
        this.jewelryBuilderBtnTitle = jewelryBuilderBtnTitle
        this.showJewelryBuilderBtn = showJewelryBuilderBtn
        this.mProductTypeString = mProductTypeString
        return this
    }

    fun suppressMatchPair(suppressMatchPair: Boolean): StoneDetailVerticalSection {
        this.suppressMatchPair = suppressMatchPair
        return this
    }

    fun vendorAcceptMemo(acceptMemo: Boolean): StoneDetailVerticalSection {
        this.vendorAcceptMemo = acceptMemo
        return this
    }

    fun isSectionRecreated(sectionRecreated: Boolean): StoneDetailVerticalSection {
        this.sectionRecreated = sectionRecreated
        return this
    }

    fun applyItemDecoration(applyDecoration: Boolean): StoneDetailVerticalSection {
        this.applyDecoration = applyDecoration
        return this
    }

    /**
     * The value is stored inverted, so enableAddToCart(false) sets disableAddToCart to true.
     */
    fun enableAddToCart(enable: Boolean): StoneDetailVerticalSection {
        this.disableAddToCart = !enable
        return this
    }

    fun update(): StoneDetailVerticalSection {
        itemList.clear()
        // getAdapterList also resets the bottom lists and sets a new LinearLayoutManager on the
        // recycler view.
        itemList = this.getAdapterList(mCustomMenu)
        // update() replaces the previous decoration on every call, and each one is sized to the
        // current item count.
        mItemDecoration?.let { mRecyclerView.removeItemDecoration(it) }
        val decoration = ViewUtils.VerticalItemDecoration(ViewUtils.parseDpValues(15),
            itemList.size, !applyDecoration,  sectionRecreated)
        mRecyclerView.addItemDecoration(decoration)
        mItemDecoration = decoration
        adapter = StoneVerticalAdapter(itemList, mActivity, mWidth, this, itemInCart,
            jewelryBuilderBtnTitle, mPriceMode, mProductTypeString ?: "", disableAddToCart, vendorAcceptMemo)
        mRecyclerView.adapter = adapter
        // Reports whether at least one button survived filtering, for example false when every
        // item was filtered out or the menu had no detail buttons.
        mShowSectionListener.showSection(itemList.size > 0)
        return this
    }

    /**
     * Besides returning the list, this method has side effects: it sets itemDetailViewBtns,
     * refills bottomLeftMenuItems and bottomRightMenuItems, and sets the recycler view's layout
     * manager.
     */
    fun getAdapterList(mCustomMenu: CustomMenu.Menu): ArrayList<CustomMenu.MenuItem> {
        itemDetailViewBtns = mCustomMenu.itemDetailViewButtons
        bottomLeftMenuItems.clear()
        bottomRightMenuItems.clear()

        // Items with a null description are skipped, and items whose group is neither bottom_left
        // nor bottom_right are dropped.
        for (menuItem in DataUtils.filterMenuItemsWithoutAcceptedTerms(itemDetailViewBtns?.menuItems, mPriceMode)) {
            // The description names the button group(s), several separated by '|'
            val groupName = menuItem.description
            groupName?.let {
                if (groupName.contains("|")) {
                    // For example "bottom_left | bottom_right" splits into "bottom_left " and "
                    // bottom_right". Both match after trimming, so the item is added to both lists
                    // and appears twice.
                    val subGrpArray = groupName.split("|")
                    for (i in subGrpArray.indices) {
                        if (subGrpArray[i].trim() == "bottom_left") {
                            bottomLeftMenuItems.add(menuItem)
                        } else if (subGrpArray[i].trim() == "bottom_right") {
                            bottomRightMenuItems.add(menuItem)
                        }
                    }
                } else {
                    // Without a '|' the text is compared untrimmed, so " bottom_left" with a
                    // leading space matches neither group.
                    if (groupName == "bottom_left") {
                        bottomLeftMenuItems.add(menuItem)
                    } else if (groupName == "bottom_right") {
                        bottomRightMenuItems.add(menuItem)
                    }
                }
            }
        }

        // All left-group items are placed before all right-group items, each group keeping the
        // filtered menu order.
        val menuItems = ArrayList<CustomMenu.MenuItem>()
        menuItems.addAll(bottomLeftMenuItems)
        menuItems.addAll(bottomRightMenuItems)

        val llm = LinearLayoutManager(this.context)
        mRecyclerView.layoutManager = llm

        // Removal goes through the iterator so the list can shrink while it is being walked. Each
        // item can match at most one shortName check, so remove() runs at most once per item.
        val iterator = menuItems.iterator()
        while (iterator.hasNext()) {
            val item = iterator.next()
            if (item.shortName == "jewelry_builder_button" && !showJewelryBuilderBtn) {
                iterator.remove()
            }
            if (item.shortName == "match_pair" && this.suppressMatchPair) {
                iterator.remove()
            }
            if (item.shortName == "add_to_order_cart" && !SignedUser.isOrderCardEnabled(this.mPriceMode)) {
                iterator.remove()
            }
            if (item.shortName == "add_to_cart" && !SignedUser.showShoppingCartFeature(this.mPriceMode)) {
                iterator.remove()
            }
            if (item.shortName == "add_to_bulk_request" && !SignedUser.showBulkRequestFeature(mProductTypeString, this.mPriceMode)) {
                iterator.remove()
            }
        }
        return menuItems
    }

    /**
     * Rebuilds the full button list, with the same side effects as getAdapterList, and returns the
     * submenu of the first item named request. Returns null if no such item survives filtering.
     */
    fun getRequestMenuItems(mCustomMenu: CustomMenu.Menu): java.util.ArrayList<CustomMenu.MenuItem>? {
        val menu = this.getAdapterList(mCustomMenu)
        for (item in menu) {
            if (item.shortName == "request") {
                return item.menuItems
            }
        }
        return null
    }

    /**
     * Runs one second later so that the adapter has time to bind its view holders. Only buttons
     * with holders at that moment are updated.
     */
    fun updateButtonState(btnName: String, enable: Boolean) {
        mRecyclerView.postDelayed({
            val maxVal = mRecyclerView.childCount
            if (maxVal >= 0) {
                // Scans adapter positions 0 to childCount. Positions with no bound holder return
                // null and fail the type check, so they are skipped.
                for (i in 0..maxVal) {
                    if (mRecyclerView.findViewHolderForAdapterPosition(i) is StoneVerticalAdapter.ViewHolder) {
                        val stoneVH = mRecyclerView.findViewHolderForAdapterPosition(i) as StoneVerticalAdapter.ViewHolder
                        if (stoneVH.getShortNameOfView() == btnName &&
                            stoneVH.getObjectOfView() != null) {
                            // Passes the button's own longName, description and inputType back so
                            // the holder can redraw itself with its current data.
                            stoneVH.updateButtonState(enable, btnName, stoneVH.getObjectOfView()?.longName, stoneVH.getObjectOfView()?.description, stoneVH.getObjectOfView()?.inputType)
                        }
                    }
                }
            }
        }, 1000)
    }

    /**
     * Waits only 20 ms, then sets the in-cart state on every bound add_to_cart, add_to_order_cart
     * and add_to_bulk_request button.
     */
    fun updateCartRequestState(inCart: Boolean) {
        mRecyclerView.postDelayed({
            val maxVal = mRecyclerView.childCount
            if (maxVal >= 0) {
                for (i in 0..maxVal) {
                    if (mRecyclerView.findViewHolderForAdapterPosition(i) is StoneVerticalAdapter.ViewHolder) {
                        val stoneVH = mRecyclerView.findViewHolderForAdapterPosition(i) as StoneVerticalAdapter.ViewHolder
                        if (stoneVH.getShortNameOfView() == "add_to_cart" || stoneVH.getShortNameOfView() == "add_to_order_cart") {
                            stoneVH.updateCartRequestButtonState(inCart, "", "", "", "")
                        } else if (stoneVH.getShortNameOfView() == "add_to_bulk_request") {
                            stoneVH.updateCartRequestButtonState(inCart, "", "", "", "")
                        }
                    }
                }
            }
        }, 20)
    }

    /**
     * Called by the adapter and passed straight to mListener, which throws if setListener was
     * never called.
     */
    override fun onStoneItemClick(mView: View, name: String?, long_name: String?, description: String?, inputType: String?) {
        mListener.onButtonClick(mView, name, long_name, description, inputType)
    }

    interface onVerticalButtonClickListener {
        fun onButtonClick(mView: View?, name: String?, long_name: String?, description: String?, inputType: String?)
    }

    interface showSectionListener {
        fun showSection(show: Boolean)
    }

    /**
     * Empties itemList and asks the current adapter, if there is one, to redraw. It does not call
     * showSection.
     */
    fun clearData() {
        itemList.clear()
        adapter?.notifyDataSetChanged()
    }
}
