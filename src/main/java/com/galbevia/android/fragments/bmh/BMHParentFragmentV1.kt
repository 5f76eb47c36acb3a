/*
 * Shows the buy, memo or hold detail screen for one item inside this fragment's own layout,
 * picking which child fragment to show from the menu item. The factory stores the menu item, item,
 * location, selector and personalization maps, flags and listener as fields. When the view is
 * created, those fields are handed to the chosen child through its own factory. Each child gets an
 * anonymous listener that passes its redirect and request-placed events unchanged to this
 * fragment's listener, so the host only deals with this fragment.
 */
package com.galbevia.android.fragments.bmh

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.FragmentManager

import com.sylelia.android.data.CheckStockAvailablityResponse
import com.sylelia.android.data.CustomMenu
import com.sylelia.android.data.Item
import com.sylelia.android.data.NewLocation
import com.sylelia.android.data.StockRequest
import com.galbevia.android.R
import com.galbevia.android.fragments.VdbBaseFragment

/**
 * BMH Parent Fragment (for parent fragment of Buy/Memo Hold)
 */
class BMHParentFragmentV1 : VdbBaseFragment() {
    /**
     * menuItem and mItem are lateinit and only newInstance sets them; onCreateView skips the child
     * screen when an instance was built any other way and they are unset.
     */
    lateinit var menuItem: CustomMenu.MenuItem
    lateinit var mItem: Item
    /**
     * Nullable, and every forwarder calls it with ?., so child events are dropped silently when no
     * listener is set.
     */
    var mListener: OnRequestPlacedListener? = null
    var mCurrentSelectedLocation: NewLocation? = null
    /**
     * Passed as-is to both buy screens; the memo and hold branches cast it to the map type their
     * factories expect.
     */
    var jewelrySelectorParamObject: HashMap<String, Any?> = HashMap()
    var personalizationMap: HashMap<String, String?> = HashMap()

    var isItemConfigurable: Boolean = false
    var stockAvailablity: List<CheckStockAvailablityResponse.StockAvailablity>? = null
    /**
     * Only the factory sets it, and only the non-parcel buy branch reads it, as the close icon for
     * BuyPDPFragment.
     */
    lateinit var mImageView: ImageView
    var mClickName: String? = null
    /**
     * Read only by the non-parcel buy branch, together with mClickName.
     */
    var listSize: Int = 0

    /**
     * The layout is inflated with attachToRoot false because the fragment manager attaches the
     * returned view. The child is rebuilt on every call, so coming back to this fragment replaces
     * whatever child was in parent_layout.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_bmh_v1, container, false)
        if (::menuItem.isInitialized && ::mItem.isInitialized) {
            updateFragment()
        }
        return view
    }

    /**
     * The screen depends on menuItem.shortName: "memo" gives MemoPDPFragment, "hold" gives
     * HoldPDPFragment, and "buy" gives ParcelBuyPDPFragment for "loose_parcel" items or
     * BuyPDPFragment for all others. Any other shortName adds no child, leaving parent_layout
     * empty.
     */
    private fun updateFragment() {
        val fm: FragmentManager = childFragmentManager
        when (menuItem.shortName) {

            "memo" -> {

                // The map casts are unchecked because of generic erasure, so the child receives
                // these same map objects and not copies. commitAllowingStateLoss does not throw if
                // the state is already saved, but the change can be lost if the activity is then
                // restored.
                fm.beginTransaction()
                        .replace(R.id.parent_layout, MemoPDPFragment.newInstance(mItem, mCurrentSelectedLocation, jewelrySelectorParamObject as HashMap<String, Any>, personalizationMap as HashMap<String, String>, isItemConfigurable, object : MemoPDPFragment.OnRequestPlacedListener {
                            // Both overrides only forward their four arguments, so the host cannot
                            // tell which child sent the event.
                            override fun redirectToRequestScreen(type: String, stockItem: StockRequest.StockItem,productType:String, priceMode:Int) {
                                mListener?.redirectToRequestScreen(type, stockItem,productType, priceMode)
                            }

                            override fun onRequestPlaced(type: String, stockItem: StockRequest.StockItem,productType:String, priceMode:Int) {
                                mListener?.onRequestPlaced(type, stockItem,productType, priceMode)
                            }
                        })).commitAllowingStateLoss()
                // Runs the queued replace right away, so the child is attached before onCreateView
                // returns instead of on a later frame.
                fm.executePendingTransactions()

            }

            "hold" -> {
                fm.beginTransaction()
                        .replace(R.id.parent_layout, HoldPDPFragment.newInstance(mItem, mCurrentSelectedLocation, jewelrySelectorParamObject as HashMap<String?, Any?>, personalizationMap as HashMap<String?, String?>, isItemConfigurable, object : HoldPDPFragment.OnRequestPlacedListener {
                            override fun redirectToRequestScreen(type: String, stockItem: StockRequest.StockItem,productType:String, priceMode:Int) {
                                mListener?.redirectToRequestScreen(type, stockItem,productType, priceMode)
                            }

                            override fun onRequestPlaced(type: String, stockItem: StockRequest.StockItem,productType:String, priceMode:Int) {
                                mListener?.onRequestPlaced(type, stockItem,productType, priceMode)
                            }
                        })).commitAllowingStateLoss()
                fm.executePendingTransactions()
            }

            "buy" -> {
                // TextUtils.equals accepts null, so an item with no diamondCategory is treated as
                // non-parcel and goes to BuyPDPFragment.
                if (TextUtils.equals(mItem.diamondCategory, "loose_parcel")) {
                    fm.beginTransaction()
                            .replace(R.id.parent_layout, ParcelBuyPDPFragment.newInstance(mItem, mCurrentSelectedLocation, jewelrySelectorParamObject, personalizationMap as HashMap<String, String>, isItemConfigurable, object : ParcelBuyPDPFragment.OnRequestPlacedListener {
                                override fun redirectToRequestScreen(type: String, stockItem: StockRequest.StockItem,productType:String, priceMode:Int) {
                                    mListener?.redirectToRequestScreen(type, stockItem,productType, priceMode)
                                }

                                override fun onRequestPlaced(type: String, stockItem: StockRequest.StockItem,productType:String, priceMode:Int) {
                                    mListener?.onRequestPlaced(type, stockItem,productType, priceMode)
                                }
                            })).commitAllowingStateLoss()
                    fm.executePendingTransactions()
                } else {
                    // This is the only child that also gets the close icon, menu item, click name
                    // and list size.
                    fm.beginTransaction()
                        .replace(R.id.parent_layout, BuyPDPFragment.newInstance(mItem, mCurrentSelectedLocation, jewelrySelectorParamObject, personalizationMap as HashMap<String, String>, isItemConfigurable,mImageView,menuItem, mClickName, listSize, object : BuyPDPFragment.OnRequestPlacedListener {
                            override fun redirectToRequestScreen(type: String, stockItem: StockRequest.StockItem,productType:String, priceMode:Int) {
                                mListener?.redirectToRequestScreen(type, stockItem,productType, priceMode)
                            }

                            override fun onRequestPlaced(type: String, stockItem: StockRequest.StockItem,productType:String, priceMode:Int) {
                                mListener?.onRequestPlaced(type, stockItem,productType, priceMode)
                            }
                        })).commitAllowingStateLoss()
                    fm.executePendingTransactions()
                }
            }
        }
    }


    /**
     * Implemented by the host screen; both calls carry the request type, stock item, product type
     * and price mode exactly as the child reported them.
     */
    interface OnRequestPlacedListener {
        fun redirectToRequestScreen(type: String, stockItem: StockRequest.StockItem,productType:String, priceMode:Int)

        fun onRequestPlaced(type: String, stockItem: StockRequest.StockItem,productType:String, priceMode:Int)
    }

    companion object {

        /**
         * Initialised PDP for Buy/Memo/Hold
         *
         * @param menuItem                Selected menu item
         * @param item                    Item
         * @param currentSelectedLocation Current Selected Location
         * @param listener                Request Placed listener
         * @return Fragment with this instance
         */
        fun newInstance(menuItem: CustomMenu.MenuItem, item: Item, currentSelectedLocation: NewLocation, jewelrySelectorParamObject: HashMap<String, Any?>, personalizationMap: HashMap<String, String?>, isItemConfigurable: Boolean, mCloseIcon: ImageView, clickName: String?, listSize: Int, listener: OnRequestPlacedListener): BMHParentFragmentV1 {
            // The arguments are kept as references, so changes the caller later makes to the two
            // maps are visible to this fragment and to its child. The location parameter is
            // non-null here even though the field is nullable.
            val fragment = BMHParentFragmentV1()
            fragment.menuItem = menuItem
            fragment.mItem = item
            fragment.mListener = listener
            fragment.mCurrentSelectedLocation = currentSelectedLocation
            fragment.jewelrySelectorParamObject = jewelrySelectorParamObject
            fragment.personalizationMap = personalizationMap
            fragment.isItemConfigurable = isItemConfigurable
            fragment.mImageView = mCloseIcon
            fragment.mClickName=clickName
            fragment.listSize=listSize
            return fragment
        }
    }
}
