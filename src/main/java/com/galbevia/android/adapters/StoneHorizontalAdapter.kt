/*
 * Shows a list of menu items as a row of styled buttons, one per item. onCreateViewHolder inflates
 * the item layout and onBindViewHolder hands each item that has a short name to ViewHolder.onBind.
 * onBind styles the VdbButtonWidget by input type, stores the short name as the button tag and the
 * MenuItem as the text tag, and wires clicks to onStoneItemClickListener. It then applies
 * overrides by short name for request, match_pair, memo, cart, image and jewelry builder items.
 * The adapter fields inCart and addToBulkRequest are written during binding and read by later
 * steps of the same bind, so the order of steps inside onBind matters.
 */
package com.galbevia.android.adapters

import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.sylelia.android.data.Constants
import com.sylelia.android.data.CustomMenu.MenuItem
import com.sylelia.android.data.DataUtils
import com.sylelia.android.data.LanguageTranslationManager
import com.sylelia.android.data.VdbColors
import com.galbevia.android.R
import com.galbevia.android.VdbBaseActivity
import com.galbevia.android.controllers.CartManager
import com.galbevia.android.controllers.VdbButtonWidget
import com.galbevia.android.utils.ViewUtils

/**
 * The constructor values are read on every bind. updateCartRequestButtonState also overwrites
 * inCart, so the last cart-style item bound decides its value for the adapter.
 */
class StoneHorizontalAdapter(
    private val menuItems: ArrayList<MenuItem>,
    var activity: FragmentActivity?,
    var stoneItemClickListener: onStoneItemClickListener,
    var inCart: Boolean,
    var jewelryBuilderBtnTitle: String,
    var mPriceMode: Int,
    var mProductTypeString: String,
    var vdbColors: VdbColors,
    var vendorAcceptMemo: Boolean
) :
    RecyclerView.Adapter<StoneHorizontalAdapter.ViewHolder>() {

    /**
     * Holds the long name of the add_to_bulk_request item. It starts empty, so a request-type cart
     * button that is not in the cart shows blank text until such an item has been bound.
     */
    var addToBulkRequest = ""
    var buttonCornerRadius: Int = 8
    /**
     * The height is converted from 48 dp once, at construction, and is used as the button height
     * for every styled input type.
     */
    var buttonHeight: Int = ViewUtils.parseDpValues(48)

    /**
     * The callback receives the clicked button and the item's short name, long name, description
     * and input type. The disabled memo case still reports clicks through it.
     */
    interface onStoneItemClickListener {
        fun onStoneItemClick(mView: View, name: String?, long_name: String?, description: String?, inputType: String?)
    }

    // Provide a direct reference to each of the views within a data item
    // Used to cache the views within the item layout for fast access
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        // Your holder should contain a member variable
        // for any view that will be set as you render a row
        private val vdbButtonWidget: VdbButtonWidget = itemView.findViewById<VdbButtonWidget>(R.id.button)

        //Binding the data to the ViewHolder views
        fun onBind(menuItem: MenuItem) {

            // An item whose inputType is null, or is none of the three values handled here, gets
            // no styling. It still gets the tag, click and override steps below, so a recycled
            // holder keeps the previous item's look.
            menuItem.inputType?.let {
                when (it) {
                    "primary" -> {

                        // Each branch starts with resetColors and ends with initColorValues and
                        // then drawButton, with the setters in between. New setters belong inside
                        // that span.
                        vdbButtonWidget?.let { button ->
                            button.resetColors()
                            button.setButtonLayout(R.layout.stone_image_button_layout_in_page)
                            button.setUpdateColor(vdbColors)
                            button.setButtonSize(ViewGroup.LayoutParams.WRAP_CONTENT, buttonHeight)
                            button.setButtonTypographyStyle(Constants.H3_M)
                            button.setButtonType(VdbButtonWidget.OPACITY_PRIMARY)
                            button.setButtonShape(VdbButtonWidget.SHAPE_RECTANGLE)
                            button.showShadow(false)
                            button.showHalo(false)
                            button.showGradientBackground(true)
                            button.setButtonText(menuItem.longName)
                            button.setImageDrawable(getDrawable(menuItem.shortName))

                            button.setCornerRadiusDp(buttonCornerRadius)
                            button.setButtonTag(menuItem.shortName)
                            button.setButtonTextTag(menuItem)
                            button.setPadding(0, 0, 15, 0)
                            button.setButtonPadding(12, 10, 12, 10)
                            button.initColorValues()
                            button.drawButton()
                        }
                    }
                    "secondary" -> {
                        // Secondary uses numeric type 82 and shape 0 and adds a 2-width stroke for
                        // the static and selected states. It makes no shadow or halo calls.
                        vdbButtonWidget.apply {
                            resetColors()
                            setButtonLayout(R.layout.stone_image_button_layout_in_page)
                            setUpdateColor(vdbColors)
                            setButtonSize(ViewGroup.LayoutParams.WRAP_CONTENT, buttonHeight)
                            setButtonTypographyStyle(Constants.H3_M)
                            setButtonType(82)
                            setButtonShape(0)
                            setButtonText(menuItem.longName)
                            setImageDrawable(getDrawable(menuItem.shortName))
                            setCornerRadiusDp(buttonCornerRadius)
                            setStaticStateStrokeWidth(2)
                            setSelectedStateStrokeWidth(2)
                            setStaticStateStrokeVisibility(true)
                            showGradientBackground(true)
                            setButtonTag(menuItem.shortName)
                            setButtonTextTag(menuItem)
                            setPadding(0, 0, 15, 0)
                            setButtonPadding(12, 10, 12, 10)
                            initColorValues()
                            drawButton()
                        }
                    }
                    "tertiary" -> {
                        // Tertiary uses type 83, sets no stroke, and sizes the icon from 26 dp.
                        vdbButtonWidget.apply {
                            resetColors()
                            setButtonLayout(R.layout.stone_image_button_layout_in_page)
                            setUpdateColor(vdbColors)
                            setButtonSize(ViewGroup.LayoutParams.WRAP_CONTENT, buttonHeight)
                            setButtonTypographyStyle(Constants.H3_M)
                            setButtonType(83)
                            setButtonShape(0)
                            setButtonText(menuItem.longName)
                            setImageDrawable(getDrawable(menuItem.shortName))
                            setImageSize(ViewUtils.parseDpValues(26))
                            setCornerRadiusDp(buttonCornerRadius)
                            setButtonTag(menuItem.shortName)
                            setButtonTextTag(menuItem)
                            setPadding(0, 0, 15, 0)
                            setButtonPadding(12, 10, 12, 10)
                            initColorValues()
                            drawButton()

                        }
                    }
                }
            }
            // The tag is set for every input type, as the cart update and the callers' lookups
            // read it.
            vdbButtonWidget.setButtonTag(menuItem.shortName)

            // For the request item, the child items are filtered by price mode. If exactly one
            // remains, the button shows that child's long name. With zero or several remaining, it
            // keeps the parent's label.
            if (TextUtils.equals(menuItem.shortName, "request")) {
                val menuArrList =
                    DataUtils.filterMenuItemsWithoutAcceptedTerms(
                        menuItem.menuItems,
                        mPriceMode
                    )
                if (menuArrList.size == 1) {
                    val filteredMenuItem = menuArrList[0]
                    filteredMenuItem.let {
                        val longName = it.longName
                        vdbButtonWidget.setButtonText(longName)

                    }
                }
            }
            // match_pair is shown but inert. The empty listener replaces any listener left over
            // from an earlier bind of a recycled holder.
            if (TextUtils.equals(menuItem.shortName, "match_pair")) {
                vdbButtonWidget.isClickable = false
                vdbButtonWidget.isEnabled = false
                vdbButtonWidget.setOnClickListener { }
            } else if (TextUtils.equals(menuItem.shortName, "memo") && !vendorAcceptMemo) {
                vdbButtonWidget.setButtonAndTextDisabled()
                vdbButtonWidget.setOnClickListener {
                    stoneItemClickListener.onStoneItemClick(
                        vdbButtonWidget,
                        menuItem.shortName,
                        menuItem.longName,
                        menuItem.description,
                        menuItem.inputType
                    )
                }
            } else {
                // Every other item is re-enabled explicitly, because a recycled holder may have
                // been disabled by a match_pair bind or an in-cart bind.
                vdbButtonWidget.isClickable = true
                vdbButtonWidget.isEnabled = true
                vdbButtonWidget.setOnClickListener {
                    stoneItemClickListener.onStoneItemClick(
                        vdbButtonWidget,
                        menuItem.shortName,
                        menuItem.longName,
                        menuItem.description,
                        menuItem.inputType
                    )
                }
            }

            // This is stored before updateCartRequestButtonState runs below. That method uses it
            // as the label when the cart request type is "request" and the item is not in the
            // cart.
            if (TextUtils.equals("add_to_bulk_request", menuItem.shortName)) {
                addToBulkRequest = "" + menuItem.longName

            }
            // The three cart-style items overwrite the text, clickability and listener chosen
            // above, based on inCart and the cart manager's request type.
            if (TextUtils.equals("add_to_cart", menuItem.shortName)
                || TextUtils.equals("add_to_order_cart", menuItem.shortName)
                || TextUtils.equals("add_to_bulk_request", menuItem.shortName)
            ) {
                updateCartRequestButtonState(
                    inCart,
                    menuItem.shortName,
                    menuItem.longName,
                    menuItem.description,
                    menuItem.inputType
                )
            }
            // The image is hidden only when the activity is a VdbBaseActivity and showVdbBtnImage
            // returns true for the short name. Any other activity type leaves the icon as set.
            when (activity) {
                is VdbBaseActivity -> {
                    if ((activity as VdbBaseActivity).showVdbBtnImage(menuItem.shortName)) {
                        vdbButtonWidget.hideBtnImage()
                    }
                }
            }

            // This runs last, so a non-empty builder title wins over any text set earlier for the
            // jewelry_builder_button item.
            if (!TextUtils.isEmpty(jewelryBuilderBtnTitle) && TextUtils.equals(
                    menuItem.shortName,
                    "jewelry_builder_button"
                )
            ) {
                vdbButtonWidget.setButtonText(jewelryBuilderBtnTitle)
            }
        }

        /**
         * Resolves the icon by short name. Null, empty and unmatched names fall through to the
         * memo icon. For example, "buy" gives ic_buy_icon, while "contact_us" gives ic_memo_icon.
         */
        fun getDrawable(name: String?): Drawable? {
            if (!TextUtils.isEmpty(name)) {
                when (name) {
                    "ask_a_question" -> return ContextCompat.getDrawable(
                        itemView.context,
                        R.drawable.ic_ask_a_question
                    )
                    "add_to_bulk_request" -> return ContextCompat.getDrawable(
                        itemView.context,
                        R.drawable.ic_bulk_list
                    )
                    "buy" -> return ContextCompat.getDrawable(
                        itemView.context, R.drawable.ic_buy_icon
                    )
                    "hold" -> return ContextCompat.getDrawable(
                        itemView.context, R.drawable.ic_hold_icon
                    )
                    "memo" ->
                        return ContextCompat.getDrawable(
                            itemView.context, R.drawable.ic_memo_icon
                        )
                    "share" -> return ContextCompat.getDrawable(
                        itemView.context, R.drawable.ic_share_icon
                    )
                    "contact" -> return ContextCompat.getDrawable(
                        itemView.context, R.drawable.ic_contact
                    )
                    "match_pair" -> return ContextCompat.getDrawable(
                        itemView.context, R.drawable.ic_matching_pair
                    )
                }
            }

            return ContextCompat.getDrawable(itemView.context, R.drawable.ic_memo_icon)
        }

        /**
         * Sets the enabled flags and installs a listener that forwards the click only when enable
         * was true. With enable false, the listener does nothing. onBind does not call this
         * method.
         */
        fun updateButtonState(
            enable: Boolean,
            name: String,
            long_name: String?,
            description: String?,
            inputType: String?
        ) {

            vdbButtonWidget.isClickable = enable
            vdbButtonWidget.isEnabled = enable
            vdbButtonWidget.setOnClickListener {
                if (enable) {
                    stoneItemClickListener.onStoneItemClick(
                        vdbButtonWidget,
                        name,
                        long_name,
                        description,
                        inputType
                    )
                }
            }
        }

        fun updateCartRequestButtonState(
            mInCart: Boolean?,
            shortName: String?,
            longName: String?,
            description: String?,
            inputType: String?
        ) {
            // The cart manager picks the cart request type from the price mode and product type
            // string. That type chooses which label keys and click behaviour apply below.
            val cartRequestType = CartManager.getInstance()
                .cartRequestType(mPriceMode, mProductTypeString)
            val addedToCartValue: String
            val addToCartValue: String

            var mShortName = ""
            inCart = mInCart ?: false
            // For the "request" type, addToCartValue stays empty. The not-in-cart request branch
            // shows addToBulkRequest instead of a translated key.
            if (TextUtils.equals(cartRequestType, "request")) {
                addToCartValue = ""
                addedToCartValue = "remove_from_bulk_request"
            } else {
                // This reads the tag set in onBind, so an add_to_order_cart button keeps its own
                // key. For example, an add_to_bulk_request tag with a non-request cart type gets
                // add_to_cart.
                addToCartValue = if (vdbButtonWidget.buttonTag == "add_to_order_cart") "add_to_order_cart" else "add_to_cart"
                addedToCartValue = "added_to_cart"
            }
            // When in the cart, regular carts lock the button with an empty listener. Request
            // carts keep the listener from onBind and use the remove_from_bulk_request label key.
            if (inCart) {
                if (!TextUtils.equals(cartRequestType, "request")) {
                    vdbButtonWidget.isClickable = false
                    vdbButtonWidget.isEnabled = false
                    vdbButtonWidget.setOnClickListener { }
                }
                vdbButtonWidget.setButtonText(
                    LanguageTranslationManager.instance
                        ?.getTranslatedValue(addedToCartValue)
                )
            }
            else {
                if (!TextUtils.equals(cartRequestType, "request")) {
                    vdbButtonWidget.isClickable = true
                    vdbButtonWidget.isEnabled = true
                    // The cast relies on onBind having stored the short name as the button tag,
                    // which it does for every input type. The click then reports this tag, not the
                    // shortName argument.
                    mShortName = vdbButtonWidget.buttonTag as String
                    vdbButtonWidget.setOnClickListener {
                        stoneItemClickListener.onStoneItemClick(
                            vdbButtonWidget,
                            mShortName,
                            longName,
                            description,
                            inputType
                        )
                    }
                    vdbButtonWidget.setButtonText(
                        LanguageTranslationManager.instance
                            ?.getTranslatedValue(addToCartValue)
                    )
                } else {
                    // A request cart that is not in the cart shows the stored bulk request long
                    // name, untranslated.
                    vdbButtonWidget.setButtonText(addToBulkRequest)
                }
            }


        }

        /**
         * Returns the tag as text, or an empty string when no tag is set.
         */
        fun getShortNameOfView(): String {
            val buttonTag = vdbButtonWidget.buttonTag
            return buttonTag?.toString() ?: ""
        }

        /**
         * This expects onBind to have run for this holder, since onBind is what stores the
         * MenuItem as the button's text tag.
         */
        fun getObjectOfView() : MenuItem{
            return vdbButtonWidget.buttonTextTag as MenuItem
        }
    }

    // Usually involves inflating a layout from XML and returning the holder
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Inflate the custom layout
        val context = parent.context
        // The view is inflated with attachToRoot false, because RecyclerView attaches item views
        // itself.
        val inflater = LayoutInflater.from(context)

        // Inflate the custom layout
        val contactView: View = inflater.inflate(R.layout.stone_layout_item, parent, false)

        // Return a new holder instance
        return ViewHolder(contactView)
    }

    // Involves populating data into the item through holder
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Get the data model based on position
        val item = menuItems[position]

        // Set item views based on your views and data model
        if (!TextUtils.isEmpty(item.shortName))
            // Items with an empty short name are not bound, so their holder keeps whatever it
            // showed before.
            holder.onBind(item)
    }

    // Returns the total count of items in the list
    override fun getItemCount(): Int {
        // The count comes straight from the constructor list, so items with empty short names
        // still take a position.
        return menuItems.size
    }


}
