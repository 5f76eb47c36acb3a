/*
 * Shows a stone detail page's in-page action buttons as a wrapping flexbox list inside a
 * LinearLayout. Callers set it up through chained setters, then call update(), which filters the
 * menu's item detail buttons and binds the result to a StoneHorizontalAdapter. Button clicks come
 * back from the adapter through onStoneItemClick and go on to the host's
 * OnHorizontalButtonClickListener. After binding, updateButtonState and updateCartRequestState
 * post delayed passes over the bound view holders to refresh match-pair and cart buttons.
 */
package com.galbevia.android.controllers

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView

import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexboxItemDecoration
import com.google.android.flexbox.FlexboxLayoutManager
import com.sylelia.android.data.CustomMenu
import com.sylelia.android.data.DataUtils
import com.sylelia.android.data.SignedUser
import com.sylelia.android.data.VdbColors
import com.galbevia.android.R
import com.galbevia.android.adapters.StoneHorizontalAdapter
import com.galbevia.android.utils.ViewUtils

/**
 * The view implements the adapter's click interface so it can pass itself to the adapter as the
 * click target.
 */
class StoneDetailHorizontalSection : LinearLayout, StoneHorizontalAdapter.onStoneItemClickListener {
    /**
     * mCustomMenu, mColors, jewelryBuilderBtnTitle and mShowSectionListener must all be set before
     * update() runs, or reading them throws UninitializedPropertyAccessException; mListener must
     * be set before the first click.
     */
    lateinit var mColors: VdbColors
    lateinit var mRecyclerView: RecyclerView
    lateinit var mCustomMenu: CustomMenu.Menu
    lateinit var mListener: OnHorizontalButtonClickListener
    lateinit var mShowSectionListener: showSectionListener

    lateinit var jewelryBuilderBtnTitle: String
    var adapter: StoneHorizontalAdapter? = null
    var itemList = ArrayList<CustomMenu.MenuItem>()
    var mHeight = ViewUtils.parseDpValues(48)
    var mActivity: FragmentActivity? = null
    /**
     * Captured by setProperties and handed to the adapter when update() builds it.
     */
    private var itemInCart = false
    var showJewelryBuilderBtn = false
    var mProductTypeString: String? = null
    var showOwnerInfoOnly = false
    private var suppressMatchPair = false
    /**
     * Price mode used both by the menu filters in getAdapterList and by the adapter; it stays 1
     * until setProperties changes it.
     */
    private var mPriceMode: Int = 1
    private var vendorAcceptMemo = true // default all true

    /**
     * All three constructors call initBaseLayout, so mRecyclerView is ready whether the view is
     * built in code or inflated from XML.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initBaseLayout(context)
    }

    constructor(context: Context) : super(context) {
        initBaseLayout(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initBaseLayout(context)
    }


    interface OnHorizontalButtonClickListener {
        fun onHorizontalButtonClick(mView: View, name: String?, long_name: String?, description: String?, inputType: String?)
    }

    interface showSectionListener {
        fun showSection(show: Boolean)
    }

    fun setListener(mListener: OnHorizontalButtonClickListener): StoneDetailHorizontalSection {
        this.mListener = mListener
        return this
    }

    fun setShowSectionListener(listener: showSectionListener): StoneDetailHorizontalSection {
        this.mShowSectionListener = listener
        return this
    }

    fun showOwnerInfoOnly(): StoneDetailHorizontalSection {
        showOwnerInfoOnly = true
        return this
    }

    private fun initBaseLayout(context: Context) {
        // inflate views from XML
        val mView = LayoutInflater.from(context).inflate(R.layout.stone_vertical_buttons,this,true)
        mRecyclerView = mView.findViewById(R.id.recycler_view)
    }

    /**
     * values parse to view
     *
     * @param customMenu             Menu which contains details about view
     * @param activity               caller activity
     * @param priceMode              price mode
     * @param inCart                 whether the item is in the cart
     * @param jewelryBuilderBtnTitle jewelry button title
     * @param showJewelryBuilderBtn  jewelry button show or not
     * @param mProductTypeString     product type
     */
    fun setProperties(customMenu: CustomMenu.Menu, activity: FragmentActivity?, priceMode: Int, inCart: Boolean, jewelryBuilderBtnTitle: String, showJewelryBuilderBtn: Boolean, mProductTypeString: String): StoneDetailHorizontalSection {
        // Only stores values; nothing on screen changes until update() is called.
        mCustomMenu = customMenu
        mActivity = activity
        this.mPriceMode = priceMode
        this.itemInCart = inCart
        this.jewelryBuilderBtnTitle = jewelryBuilderBtnTitle
        this.showJewelryBuilderBtn = showJewelryBuilderBtn
        this.mProductTypeString = mProductTypeString
        return this
    }

    /**
     * don't show match pair when suppressed
     */
    fun suppressMatchPair(suppressMatchPair: Boolean): StoneDetailHorizontalSection {
        this.suppressMatchPair = suppressMatchPair
        return this
    }

    /**
     * sets whether the vendor accepts memo; passed on to the adapter
     */
    fun vendorAcceptMemo(acceptMemo: Boolean): StoneDetailHorizontalSection {
        vendorAcceptMemo = acceptMemo
        return this
    }

    fun setVdbColors(colors: VdbColors): StoneDetailHorizontalSection {
        this.mColors = colors
        return this
    }

    /**
     * it update the view
     */
    fun update(): StoneDetailHorizontalSection {
        // Empties the list the previous adapter was built with before a freshly filtered list
        // replaces it.
        itemList.clear()
        // A new FlexboxLayoutManager is installed on each update, so buttons wrap onto further
        // lines and align to the start of the cross axis.
        val layoutManager = FlexboxLayoutManager(context)
        layoutManager.alignItems = AlignItems.FLEX_START
        mRecyclerView.layoutManager = layoutManager

        val dividerItemDecoration = FlexboxItemDecoration(context)
        dividerItemDecoration.setDrawable(context?.let { ContextCompat.getDrawable(it, R.drawable.bg_divider) })
        dividerItemDecoration.setOrientation(FlexboxItemDecoration.HORIZONTAL)

        // The divider is added only on the first update, so repeated update() calls don't stack
        // dividers.
        if (mRecyclerView.itemDecorationCount == 0) {
            mRecyclerView.addItemDecoration(dividerItemDecoration)
        }
        itemList = getAdapterList(mCustomMenu)
        // mProductTypeString can be null here because it is a nullable property, so an empty
        // string is passed instead.
        adapter = StoneHorizontalAdapter(itemList, mActivity, this, itemInCart, jewelryBuilderBtnTitle, mPriceMode, mProductTypeString ?: "", mColors, vendorAcceptMemo)
        mRecyclerView.adapter = adapter
        // Lets the host hide the whole section when every button was filtered out.
        mShowSectionListener.showSection(itemList.isNotEmpty())
        return this
    }

    /**
     * Builds the button list in three passes: DataUtils drops items by price mode, then only items
     * whose description contains "in_page" are kept, then items are removed by shortName according
     * to this view's flags and the SignedUser feature checks. For example, with in_page items
     * add_to_cart, match_pair and owner_info and suppressMatchPair true, match_pair is dropped,
     * while add_to_cart and owner_info stay if their SignedUser checks pass.
     */
    fun getAdapterList(mCustomMenu: CustomMenu.Menu): ArrayList<CustomMenu.MenuItem> {
        val menuItems = DataUtils.filterMenuItemsWithoutAcceptedTerms(mCustomMenu.itemDetailViewButtons?.menuItems, mPriceMode)
        val list = ArrayList<CustomMenu.MenuItem>()
        for (item in menuItems) {
            // The == true comparison turns a null result from the safe call into false, so items
            // with no description are skipped.
            if (item.description != null && item.description?.contains("in_page") == true) {
                list.add(item)
            }
        }
        val mIterator = list.iterator()
        while (mIterator.hasNext()) {
            val item = mIterator.next()
            // Each shortName meets at most one of these conditions, so remove() runs at most once
            // per next(); a second remove() on the same element would throw IllegalStateException.
            if (TextUtils.equals(item.shortName, "jewelry_builder_button") && !showJewelryBuilderBtn) {
                mIterator.remove()
            }
            if (TextUtils.equals(item.shortName, "match_pair") && suppressMatchPair) {
                mIterator.remove()
            }
            if (TextUtils.equals(item.shortName, "owner_info") && !SignedUser.getOwnerInfoVisibility()) {
                mIterator.remove()
            }
            if (TextUtils.equals(item.shortName, "add_to_order_cart") && !SignedUser.isOrderCardEnabled(mPriceMode)) {
                mIterator.remove()
            }
            if (TextUtils.equals(item.shortName, "add_to_cart") && !SignedUser.showShoppingCartFeature(mPriceMode)) {
                mIterator.remove()
            }
            if (TextUtils.equals(item.shortName, "add_to_bulk_request") && !SignedUser.showBulkRequestFeature(mProductTypeString, mPriceMode)) {
                mIterator.remove()
            }
        }
        // Runs after the other filters, so if owner_info was already removed by the visibility
        // check, the list ends up empty.
        if (showOwnerInfoOnly) {
            val mIterator2 = list.iterator()
            while (mIterator2.hasNext()) {
                val item = mIterator2.next()
                if (!TextUtils.equals(item.shortName, "owner_info")) {
                    mIterator2.remove()
                }
            }
        }
        return list
    }

    /**
     * This builds a separate list without touching itemList or the adapter, and returns the
     * sub-items of the first "request" item, or null when there is no such item.
     */
    fun getRequestMenuItems(mCustomMenu: CustomMenu.Menu): ArrayList<CustomMenu.MenuItem>? {
        // The request item has to pass the same in_page and flag filters as the visible buttons;
        // only the first match is used.
        val requestList = getAdapterList(mCustomMenu)
        for (item in requestList){
            if (TextUtils.equals(item.shortName,"request")){
                return item.menuItems
            }
        }
        return null
    }

    fun updateButtonState(btnName: String, enable: Boolean) {
        // Runs after a one-second delay so the holders can be laid out first. It walks adapter
        // positions 0 through childCount, and unbound positions return null, which the type check
        // skips. Only the match_pair holder is updated, with btnName and that holder's own item
        // fields.
        mRecyclerView.postDelayed({
            val childCount = mRecyclerView.childCount
            for (m in 0..childCount) {
                val found = mRecyclerView.findViewHolderForAdapterPosition(m)
                if (found is StoneHorizontalAdapter.ViewHolder) {
                    if (TextUtils.equals(found.getShortNameOfView(), "match_pair") && found.getObjectOfView() != null) {
                        found.updateButtonState(enable, btnName, found.getObjectOfView()?.longName, found.getObjectOfView()?.description, found.getObjectOfView()?.inputType)
                    }
                }
            }
        }, 1000)
    }

    fun updateCartRequestState(inCart: Boolean) {
        // Uses a 20 ms delay. Cart, order-cart and bulk-request holders all receive the same
        // inCart state, and every text argument is passed as an empty string.
        mRecyclerView.postDelayed({
            val childCount = mRecyclerView.childCount
            for (m in 0..childCount) {
                val found = mRecyclerView.findViewHolderForAdapterPosition(m)
                if (found is StoneHorizontalAdapter.ViewHolder) {
                    if (TextUtils.equals(found.getShortNameOfView(), "add_to_cart") || TextUtils.equals(found.getShortNameOfView(), "add_to_order_cart")) {
                        found.updateCartRequestButtonState(inCart, "", "", "", "")
                    } else if (TextUtils.equals(found.getShortNameOfView(), "add_to_bulk_request")){
                        found.updateCartRequestButtonState(inCart, "", "", "", "")
                    }
                }
            }
        }, 20)
    }

    override fun onStoneItemClick(mView: View, name: String?, long_name: String?, description: String?, inputType: String?) {
        // Forwards every adapter click unchanged to the host listener.
        mListener.onHorizontalButtonClick(mView, name, long_name, description, inputType)
    }

    // removes old data
    fun clearData() {
        // Clears itemList, the list given to the current adapter, and notifies the adapter;
        // mShowSectionListener is not called here.
        itemList.clear()
        adapter?.notifyDataSetChanged()
    }
}
