/*
 * Turns a list of menu items into a row of styled action buttons in a RecyclerView, one
 * VdbButtonWidget per item. onBindViewHolder passes each item with a non-empty shortName to its
 * ViewHolder. The holder styles the button by inputType and tags it with the shortName. It then
 * applies overrides keyed on shortName: the request label, match-pair and memo disabling, the cart
 * or bulk-request state, image hiding and the jewelry builder title. Clicks go to the
 * onFixedBottomSectionClickListener. The adapter fields inCart and addToBulkRequest are shared by
 * every holder, and updateCartRequestButtonState both reads and writes them.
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
import com.galbevia.android.R
import com.galbevia.android.VdbBaseActivity
import com.galbevia.android.controllers.CartManager
import com.galbevia.android.controllers.VdbButtonWidget
import com.galbevia.android.utils.ViewUtils

/**
 * This is Adapter class of recycler view
 */
class FixedBottomAdapter(
    private val menuItems: ArrayList<MenuItem>,
    var activity: FragmentActivity?,
    var width: Int, stoneVerticalItemClickListener: onFixedBottomSectionClickListener,
    var inCart: Boolean,
    var jewelryBuilderBtnTitle: String,
    var mPriceMode: Int,
    var mProductTypeString: String,
    var vendorAcceptMemo: Boolean
) :
    RecyclerView.Adapter<FixedBottomAdapter.ViewHolder>() {


    /**
     * Receives every forwarded button click. It is replaceable after construction because it is a
     * var.
     */
    var stoneItemClickListener: onFixedBottomSectionClickListener =
        stoneVerticalItemClickListener
    /**
     * Corner radius in dp, applied to primary, secondary and tertiary buttons.
     */
    var buttonCornerRadius = 8
    /**
     * Label shown on a request-mode cart button that is not in the cart. It is filled only once an
     * add_to_bulk_request item has been bound, and it stays empty until then.
     */
    var addToBulkRequest: String = ""
    /**
     * Inflating view layout
     *
     * @param parent   view group parent
     * @param viewType int view type
     * @return recycler view view holder object
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // attachToRoot is false because RecyclerView attaches the item view itself.
        val v = LayoutInflater.from(parent.context)
            .inflate(R.layout.fixed_bottom_section_layout_item, parent, false)
        // Looks up the button once per holder. onBind reuses it for each item the recycled view
        // shows.
        return ViewHolder(v)
    }

    /**
     * Overriding onbind view methods and setting data to view holder and setup click and callback methods
     *
     * @param holder   view holder object
     * @param position int position.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        //get main object
        val menuItem = menuItems[position]
        // Items with a null or empty shortName are not bound, so a recycled holder keeps whatever
        // it displayed last.
        if (!TextUtils.isEmpty(menuItem.shortName)) {
            holder.onBind(menuItem)

        }
    }

    /**
     * Counts every item, including those skipped during binding.
     */
    override fun getItemCount() = menuItems.size


    /**
     * Inner class so it can read the adapter's width, inCart, mPriceMode, vendorAcceptMemo and
     * listener directly.
     */
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var vdbButtonWidget: VdbButtonWidget = itemView.findViewById(R.id.button)
        /**
         * The order of steps matters: styling first, then the click setup, then the cart state,
         * which can replace the listener and label set earlier.
         */
        fun onBind(menuItem: MenuItem) {

            // The three known input types share layout, size and typography and differ in opacity
            // type and stroke. resetColors runs first so colors from a previous binding of this
            // recycled button do not carry over. Each styling block ends with initColorValues and
            // drawButton so the settings take effect together.
            when (menuItem.inputType) {
                "primary" -> {
                    vdbButtonWidget.resetColors()
                    vdbButtonWidget.setButtonLayout(R.layout.stone_image_button_layout)
                    vdbButtonWidget.setButtonSize(width, ViewUtils.parseDpValues(48))
                    vdbButtonWidget.setButtonTypographyStyle(Constants.H3_M)
                    vdbButtonWidget.setButtonType(VdbButtonWidget.OPACITY_PRIMARY)
                    vdbButtonWidget.setButtonShape(VdbButtonWidget.SHAPE_RECTANGLE)
                    vdbButtonWidget.showShadow(false)
                    vdbButtonWidget.showHalo(false)
                    vdbButtonWidget.showGradientBackground(true)
                    vdbButtonWidget.setButtonText(menuItem.longName)
                    vdbButtonWidget.setImageDrawable(getDrawable(menuItem.shortName))
                    vdbButtonWidget.setCornerRadiusDp(buttonCornerRadius)
                    vdbButtonWidget.setButtonTag(menuItem.shortName)
                    vdbButtonWidget.initColorValues()
                    vdbButtonWidget.drawButton()
                }
                "secondary" -> {
                    vdbButtonWidget.resetColors()
                    vdbButtonWidget.setButtonLayout(R.layout.stone_image_button_layout)
                    vdbButtonWidget.setButtonSize(width, ViewUtils.parseDpValues(48))
                    vdbButtonWidget.setButtonTypographyStyle(Constants.H3_M)
                    vdbButtonWidget.setButtonType(VdbButtonWidget.OPACITY_SECONDARY)
                    vdbButtonWidget.setButtonShape(VdbButtonWidget.SHAPE_RECTANGLE)
                    vdbButtonWidget.setButtonText(menuItem.longName)
                    vdbButtonWidget.setImageDrawable(getDrawable(menuItem.shortName))
                    vdbButtonWidget.setCornerRadiusDp(buttonCornerRadius)
                    // Only secondary buttons get a 2-wide stroke, visible in both the static and
                    // selected states.
                    vdbButtonWidget.setStaticStateStrokeWidth(2)
                    vdbButtonWidget.setSelectedStateStrokeWidth(2)
                    vdbButtonWidget.setStaticStateStrokeVisibility(true)
                    vdbButtonWidget.showGradientBackground(true)
                    vdbButtonWidget.setButtonTag(menuItem.shortName)
                    vdbButtonWidget.initColorValues()
                    vdbButtonWidget.setSelectedStateStrokeVisibility(true)
                    vdbButtonWidget.drawButton()
                }
                "tertiary" -> {
                    vdbButtonWidget.resetColors()
                    vdbButtonWidget.setButtonLayout(R.layout.stone_image_button_layout)
                    vdbButtonWidget.setButtonSize(width, ViewUtils.parseDpValues(48))
                    vdbButtonWidget.setButtonTypographyStyle(Constants.H3_M)
                    vdbButtonWidget.setButtonType(VdbButtonWidget.OPACITY_TERTIARY)
                    vdbButtonWidget.setButtonShape(VdbButtonWidget.SHAPE_RECTANGLE)
                    vdbButtonWidget.setButtonText(menuItem.longName)
                    vdbButtonWidget.setImageDrawable(getDrawable(menuItem.shortName))
                    vdbButtonWidget.setCornerRadiusDp(buttonCornerRadius)
                    vdbButtonWidget.setButtonTag(menuItem.shortName)
                    vdbButtonWidget.initColorValues()
                    vdbButtonWidget.drawButton()

                }
                else -> {
                    // Unknown input types get no styling, only the tag.
                    // updateCartRequestButtonState and getShortNameOfView still need that tag.
                    vdbButtonWidget.setButtonTag(menuItem.shortName)
                }
            }
            if (TextUtils.equals(menuItem.shortName, "request")) {

                // Filters the item's sub-items for the current price mode. If exactly one remains,
                // for example one request option out of three, the button shows that option's
                // longName instead of the parent's.
                val mFilteredList: MutableList<MenuItem> = DataUtils.filterMenuItemsWithoutAcceptedTerms(
                        menuItem.menuItems, mPriceMode)
                if (mFilteredList?.size==1) {
                    vdbButtonWidget.setButtonText(mFilteredList[0]?.longName)
                }
            }
            if (TextUtils.equals(menuItem.shortName, "match_pair")) {
                // A match_pair button is made inert. The empty listener replaces any listener left
                // from an earlier binding.
                vdbButtonWidget.isClickable = false
                vdbButtonWidget.isEnabled = false
                vdbButtonWidget.setOnClickListener { }
            } else if (TextUtils.equals(menuItem.shortName, "memo") && !vendorAcceptMemo) {
                // A memo button for a vendor that does not accept memos looks disabled but still
                // forwards clicks, so the handler decides the response.
                vdbButtonWidget.setButtonAndTextDisabled()
                vdbButtonWidget.setOnClickListener {
                    stoneItemClickListener.onFixedButtonClick(
                        vdbButtonWidget,
                        menuItem.shortName,
                        menuItem.longName,
                        menuItem.description,
                        menuItem.inputType
                    )
                }

            } else {
                vdbButtonWidget.isClickable = true
                vdbButtonWidget.isEnabled = true
                vdbButtonWidget.setOnClickListener {
                    stoneItemClickListener.onFixedButtonClick(
                        vdbButtonWidget,
                        menuItem.shortName,
                        menuItem.longName,
                        menuItem.description,
                        menuItem.inputType
                    )
                }
            }
            // Stored before the cart-state call below, so a request-mode add_to_bulk_request item
            // can show its own longName.
            if(TextUtils.equals(menuItem.shortName, "add_to_bulk_request")) {
               addToBulkRequest = "${menuItem.longName}"
            }

            // Cart-related buttons have their label, clickability and listener reset from the
            // shared inCart flag. This overrides the generic listener set just above.
            if (TextUtils.equals(menuItem.shortName, "add_to_cart") || TextUtils.equals(
                    menuItem.shortName,
                    "add_to_order_cart"
                ) ||
                TextUtils.equals(menuItem.shortName, "add_to_bulk_request")
            ) {
                updateCartRequestButtonState(inCart)

            }
            // Only activities of this type decide image visibility. When showVdbBtnImage returns
            // true for this name, the image is hidden.
            if (activity is VdbBaseActivity) {
                if ((activity as VdbBaseActivity).showVdbBtnImage(menuItem.shortName)) {
                    vdbButtonWidget.hideBtnImage()
                }
            }
            // A non-empty jewelryBuilderBtnTitle replaces the jewelry_builder_button label from
            // the menu item.
            if (!TextUtils.isEmpty(jewelryBuilderBtnTitle) && TextUtils.equals(
                    menuItem.shortName,
                    "jewelry_builder_button"
                )
            ) {
                vdbButtonWidget.setButtonText(jewelryBuilderBtnTitle)
            }
        }

        /**
         * Maps a shortName to its icon. Empty, null and unlisted names fall back to the memo icon.
         * For example, "hold" gives ic_hold_icon, while "add_to_cart" gives ic_memo_icon.
         */
        fun getDrawable(shortName: String?): Drawable? {
            if (!TextUtils.isEmpty(shortName) && shortName != null) {
                when (shortName) {
                    "ask_a_question" -> {
                        return ContextCompat.getDrawable(itemView.context, R.drawable.ic_ask_a_question)
                    }
                    "add_to_bulk_request" -> {
                        return ContextCompat.getDrawable(itemView.context, R.drawable.ic_bulk_list)
                    }
                    "buy" -> {
                        return ContextCompat.getDrawable(itemView.context, R.drawable.ic_buy_icon)
                    }
                    "hold" -> {
                        return ContextCompat.getDrawable(itemView.context, R.drawable.ic_hold_icon)
                    }
                    "memo" -> {
                        return ContextCompat.getDrawable(itemView.context, R.drawable.ic_memo_icon)
                    }
                    "share" -> {
                        return ContextCompat.getDrawable(itemView.context, R.drawable.ic_share_icon)
                    }
                    "contact" -> {
                        return ContextCompat.getDrawable(itemView.context, R.drawable.ic_contact)
                    }
                    "match_pair" -> {
                        return ContextCompat.getDrawable(itemView.context, R.drawable.ic_matching_pair)
                    }
                }
            }
            return ContextCompat.getDrawable(itemView.context, R.drawable.ic_memo_icon)
        }

        /**
         * Sets clickability and installs a listener that checks the enable value captured at this
         * call. A disabled button's listener therefore forwards nothing even if a click reaches
         * it.
         */
        fun updateButtonState(
            enable: Boolean, name: String, long_name: String?,
            description: String?, inputType: String?
        ) {
            vdbButtonWidget.isClickable = enable
            vdbButtonWidget.isEnabled = enable
            vdbButtonWidget.setOnClickListener {
                if (enable) {
                    stoneItemClickListener.onFixedButtonClick(
                        vdbButtonWidget,
                        name,
                        long_name,
                        description,
                        inputType
                    )
                }
            }

        }

        /**
         * Updates label, clickability and click action of the cart / bulk request button
         * depending on whether the item is already in the cart.
         */
        fun updateCartRequestButtonState(mInCart: Boolean?) {
            // Translation key for the label of a cart-mode button that is not in the cart. It
            // stays empty in request mode, where it is not used.
            var buttonCurrentState = ""
            val cartRequestType = CartManager.getInstance()
                .cartRequestType(mPriceMode, mProductTypeString)
            var buttonTag = ""
            // Writes the shared adapter flag, with null treated as false, so later bindings of any
            // holder use this state.
            inCart = mInCart ?: false

            // The result of cartRequestType selects the mode. "request" means bulk request, and
            // any other value is treated as a cart.
            if (TextUtils.equals(cartRequestType, "request")) {
                buttonTag = "remove_from_bulk_request"
            } else {
                buttonTag = "added_to_cart"
                buttonCurrentState = "add_to_cart"
            }
            // Cart mode, in cart: the label comes from "added_to_cart" and the button is disabled.
            // Request mode, in cart: the label comes from "remove_from_bulk_request" and
            // clickability stays as onBind left it.
            if (inCart) {
                if (!TextUtils.equals(
                        cartRequestType,
                        "request"
                    )
                ) {
                    vdbButtonWidget.isClickable = false
                    vdbButtonWidget.isEnabled = false
                    vdbButtonWidget.setOnClickListener { }
                }
                vdbButtonWidget.setButtonText(LanguageTranslationManager.instance?.getTranslatedValue(buttonTag))

            } else {
                // Cart mode, not in cart: the button is enabled and the label comes from
                // "add_to_cart". Request mode, not in cart: the label is the stored
                // addToBulkRequest text.
                if (!TextUtils.equals(
                        cartRequestType,
                        "request"
                    )
                ) {
                    vdbButtonWidget.isClickable = true
                    vdbButtonWidget.isEnabled = true
                    // The cast requires the button tag to be a non-null String. onBind sets it
                    // for every input type.
                    val sName = vdbButtonWidget.getButtonTag() as String
                    // Forwards only the tag as the name, with empty strings for the long name,
                    // description and input type, unlike the listeners in onBind.
                    vdbButtonWidget.setOnClickListener {
                        stoneItemClickListener.onFixedButtonClick(
                            vdbButtonWidget,
                            sName,
                            "",
                            "",
                            ""
                        )
                    }
                    vdbButtonWidget.setButtonText(LanguageTranslationManager.instance?.getTranslatedValue(buttonCurrentState))

                }else {
                    vdbButtonWidget.setButtonText(addToBulkRequest)
                }
            }


        }

        /**
         * Returns the shortName tag set in onBind, or an empty string if no tag is set.
         */
        fun getShortNameOfView(): String {
            val tag = vdbButtonWidget.getButtonTag()
            return tag?.toString() ?: ""
        }
        /**
         * Requires the button's text tag to hold a MenuItem, or the cast throws
         * ClassCastException.
         */
        fun getObjectOfView(): MenuItem {
            return vdbButtonWidget.getButtonTextTag() as MenuItem
        }
    }

    /**
     * Callback for button clicks. It receives the clicked widget and the item's shortName,
     * longName, description and inputType, which some callers pass as empty strings.
     */
    interface onFixedBottomSectionClickListener {
        fun onFixedButtonClick(
            mView: View, name: String?, long_name: String?,
            description: String?, inputType: String?
        )
    }

}
