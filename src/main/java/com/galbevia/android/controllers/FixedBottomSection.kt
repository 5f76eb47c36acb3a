/*
 * A horizontal block of fixed bottom buttons: it inflates a layout holding a RecyclerView and
 * fills it with the item-detail buttons of a CustomMenu whose description marks them for the
 * bottom-left or bottom-right slot. Callers configure it through chained setters (setProperties,
 * suppressMatchPair, vendorAcceptMemo, setListener) and then call update, which builds the list,
 * reports its size and attaches a new FixedBottomAdapter. setProperties must run before update,
 * because update reads the lateinit menu and button title. Button clicks come back from the
 * adapter through onFixedButtonClick and go on to the listener, while later state changes are
 * pushed into the visible view holders after a delay instead of rebuilding the adapter.
 */
package com.galbevia.android.controllers

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.sylelia.android.data.CustomMenu
import com.sylelia.android.data.DataUtils
import com.galbevia.android.R
import com.galbevia.android.adapters.FixedBottomAdapter
import com.galbevia.android.utils.ViewUtils
import com.sylelia.android.data.PriceMode

class FixedBottomSection : LinearLayout, FixedBottomAdapter.onFixedBottomSectionClickListener
{
    private var mWidth = 0
    var mActivity: FragmentActivity? = null
    var itemList: ArrayList<CustomMenu.MenuItem> = ArrayList()
    var adapter: FixedBottomAdapter? = null
    var mHeight = ViewUtils.parseDpValues(48)
    lateinit var mRecyclerView: RecyclerView
    lateinit var mListener: onFixedSectionButtonClickListener
    lateinit var mAdapterCountListener: adapterCountListener

    // Both lists are cleared and refilled by getAdapterList and read again by getRequestMenuItems,
    // so they hold the last build before the button filters ran.
    var bottomLeftMenuItems = ArrayList<CustomMenu.MenuItem>()
    var bottomRightMenuItems = ArrayList<CustomMenu.MenuItem>()
    private var itemInCart = false;
    private var suppressMatchPair = false
    var showJewelryBuilderBtn = false
    var itemDetailViewBtns: CustomMenu.SearchItem? = null
    private var mPriceMode = PriceMode.WHITE
    lateinit var mCustomMenu: CustomMenu.Menu
    lateinit var jewelryBuilderBtnTitle : String
    var mProductTypeString : String? = null

    private var vendorAcceptMemo = true

    // Every constructor inflates the layout, so mRecyclerView is set before any other method can
    // touch it.
    constructor(context: Context) : super(context) {
        initBaseLayout( context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {

        initBaseLayout(context )
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {

        initBaseLayout(context)

    }

    fun setListener(mListener: onFixedSectionButtonClickListener): FixedBottomSection {
        this.mListener = mListener
        return this
    }

    private fun initBaseLayout(context: Context) {

        // With attachToRoot set to true, the inflated children are added to this section, and the
        // recycler lookup searches inside it.
        val mView =  LayoutInflater.from(context).inflate(R.layout.stone_vertical_buttons, this, true)
        mRecyclerView = mView.findViewById(R.id.recycler_view)

    }
    // Only stores values and returns this for chaining; nothing is rebuilt until update is called.
    fun setProperties(customMenu: CustomMenu.Menu, fragmentActivity: FragmentActivity?, priceMode: Int, width : Int, mItemInCart: Boolean, jewelryBuilderBtnTitle :String , showJewelryBuilderBtn : Boolean, productType : String) : FixedBottomSection
    {

        mCustomMenu = customMenu
        mActivity = fragmentActivity
        mPriceMode = priceMode
        mWidth = width
        itemInCart = mItemInCart
        this.jewelryBuilderBtnTitle = jewelryBuilderBtnTitle
        this.showJewelryBuilderBtn = showJewelryBuilderBtn
        mProductTypeString = productType
        return this
    }

    fun  suppressMatchPair(suppressed: Boolean) : FixedBottomSection
    {
        this.suppressMatchPair = suppressed
        return this
    }

    fun vendorAcceptMemo(accept: Boolean): FixedBottomSection {

        vendorAcceptMemo = accept
        return this
    }

    // Rebuilds the whole list from mCustomMenu, reports the count after filtering, and swaps in a
    // fresh adapter, replacing any previous one.
    fun update(mAdapterCountListener: adapterCountListener): FixedBottomSection
    {

        itemList = getAdapterList(mCustomMenu)
        this.mAdapterCountListener = mAdapterCountListener

        if (this.mAdapterCountListener != null) {
            this.mAdapterCountListener.getAdapterCount(itemList.size)
        }

        adapter =  FixedBottomAdapter(

            itemList,
            mActivity,
            mWidth,
            this,
            itemInCart,
            jewelryBuilderBtnTitle,
                    mPriceMode,
                mProductTypeString?: "",
            vendorAcceptMemo
        )
        mRecyclerView.adapter = adapter
        return this
    }

    // An item is added once for each matching tag, so a description of "bottom_fixed_left_mobile |
    // bottom_fixed_right_mobile" puts the same item in both lists, and it shows twice. Tags are
    // trimmed only when split on '|'; a single tag must match exactly, so "
    // bottom_fixed_left_mobile" with a leading space is dropped.
    fun getAdapterList(customMenu: CustomMenu.Menu) : ArrayList<CustomMenu.MenuItem>
    {
        this.itemDetailViewBtns = customMenu.itemDetailViewButtons

        bottomLeftMenuItems.clear()
        bottomRightMenuItems.clear()
        // DataUtils filters the detail buttons against the current price mode before any placement
        // tag is read.
        for (customItem in DataUtils.filterMenuItemsWithoutAcceptedTerms(itemDetailViewBtns?.menuItems, mPriceMode)) {
            if (customItem.description != null)
            {

                val description = customItem.description

                // The description may carry several placement tags separated by '|'
                if (description != null && description.contains("|")) {

                    val descriptionList = description.split("|")

                    for (i in descriptionList.indices)
                    {
                        if (descriptionList[i].trim() == "bottom_fixed_left_mobile")
                        {
                            bottomLeftMenuItems.add(customItem)
                        } else if (descriptionList[i].trim()== "bottom_fixed_right_mobile"){

                            bottomRightMenuItems.add(customItem)
                        }
                    }
                } else if (customItem.description == "bottom_fixed_left_mobile") {
                    bottomLeftMenuItems.add(customItem)
                } else if (customItem.description == "bottom_fixed_right_mobile") {
                    bottomRightMenuItems.add(customItem)
                }
            }
        }

        // Left items always come before right items in the displayed order, whatever their order
        // in the menu.
        val items = ArrayList<CustomMenu.MenuItem>()
        items.addAll(bottomLeftMenuItems)
        items.addAll(bottomRightMenuItems)

        val linearLayoutManager = LinearLayoutManager(context)
        mRecyclerView.layoutManager = linearLayoutManager
        // The iterator lets items be removed during the walk; a shortName can equal only one of
        // the three names, so remove is called at most once per item.
        val iterator = items.iterator()
        while (iterator.hasNext()) {
            val item = iterator.next()
            if (TextUtils.equals(item.shortName, "jewelry_builder_button"))
            {
                if(!showJewelryBuilderBtn )
                {
                    iterator.remove()
                }
            }
            if (TextUtils.equals(item.shortName, "match_pair"))
            {
               if(suppressMatchPair)
               {
                   iterator.remove()
               }
            }
            // A request button is dropped when none of its own sub-items survive the same
            // price-mode filter.
            if (TextUtils.equals(item.shortName, "request")) {
                if(DataUtils.filterMenuItemsWithoutAcceptedTerms(item.menuItems, mPriceMode).size == 0)
                {
                    iterator.remove()
                }

            }
        }
        return items

    }

    // Runs one second later so the holders have time to be laid out. It walks adapter positions
    // from 0 through childCount, and positions with no bound holder return null and fail the type
    // check. Only match_pair holders receive the state, together with the item's long name,
    // description and input type.
    fun updateButtonState(btnName : String  , state: Boolean)
    {
        mRecyclerView.postDelayed({
            val count = mRecyclerView.childCount
            for (index in 0..count)
            {
                val mView = mRecyclerView.findViewHolderForAdapterPosition(index)
                if (mView is FixedBottomAdapter.ViewHolder) {
                    if (TextUtils.equals(mView.getShortNameOfView(), "match_pair")) {
                        if (mView.getObjectOfView() != null)
                        {
                            mView.updateButtonState(
                                state,
                                btnName,
                                mView.getObjectOfView()?.longName,
                                mView.getObjectOfView()?.description,
                                mView.getObjectOfView()?.inputType
                            )
                        }
                    }
                }

            }
        },1000)
    }

    // After 20 ms, the cart, order-cart and bulk-request holders get the new in-cart flag. The
    // itemInCart field is left unchanged, so a later update passes the value given to
    // setProperties.
    fun updateCartRequestState(mItemInCart: Boolean)
    {
         mRecyclerView.postDelayed( {
             val count = mRecyclerView.childCount
             for (index in 0..count)
             {
                 val mView = mRecyclerView.findViewHolderForAdapterPosition(index)
                 if (mView is FixedBottomAdapter.ViewHolder) {

                     if (TextUtils.equals(mView.getShortNameOfView(), "add_to_cart") || (TextUtils.equals(mView.getShortNameOfView(), "add_to_order_cart")))
                     {
                         mView.updateCartRequestButtonState(mItemInCart)
                     }
                     else if ( TextUtils.equals(mView.getShortNameOfView(), "add_to_bulk_request"))
                     {
                         mView.updateCartRequestButtonState(mItemInCart)
                     }
                 }
             }
         }, 20)
    }

    // mListener is lateinit, so setListener must have been called before the first click reaches
    // here.
    override fun onFixedButtonClick(mView: View, name: String?, long_name: String?, description: String?, inputType: String?) {
        mListener.onFixedSectionButtonClick(mView, name,long_name,description,inputType )
    }

    // Returns the sub-items of the first request item, searching left then right. It may return
    // one that getAdapterList removed from the display, and null when no request item exists.
    fun getRequestMenuItems(): ArrayList<CustomMenu.MenuItem>? {

        val bottomMenuItems = ArrayList<CustomMenu.MenuItem>()
        bottomMenuItems.addAll(bottomLeftMenuItems)
        bottomMenuItems.addAll(bottomRightMenuItems)
        for (customItem in bottomMenuItems) {
            if (TextUtils.equals(customItem.shortName, "request")) {
                return  customItem.menuItems
            }
        }
        return null
    }

    // Empties itemList and redraws the adapter; the left and right lists are kept, so
    // getRequestMenuItems still answers.
    fun clearData() {
        itemList.clear()
        adapter?.notifyDataSetChanged()
    }


    // Receives the clicked view and the button's short name, long name, description and input
    // type, passed through unchanged from the adapter.
    interface onFixedSectionButtonClickListener
    {
        fun onFixedSectionButtonClick(mView: View, name: String?, long_name: String?, description: String?, inputType: String?)
    }

    // Called by update with the number of buttons left after filtering, before the adapter is
    // attached.
    interface adapterCountListener
    {
        fun getAdapterCount(size: Int)
    }
}
