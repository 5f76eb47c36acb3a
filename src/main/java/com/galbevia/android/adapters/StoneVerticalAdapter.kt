/*
 * Shows a list of menu items as a vertical column of image buttons, one VdbButtonWidget per row,
 * styled by each item's inputType. onBindViewHolder hides rows with no shortName and hands the
 * rest to ViewHolder.onBind. onBind styles the button, tags it with the shortName and the item,
 * and routes clicks to the one shared listener. It then applies per-name overrides; cart and
 * bulk-request items pass through updateCartRequestButtonState, which picks translated labels from
 * the cart request type. The adapter fields inCart and addToBulkRequest are written during binding
 * and read by later binds, so bind order affects the labels shown.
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
import com.sylelia.android.data.CustomMenu
import com.sylelia.android.data.DataUtils
import com.sylelia.android.data.LanguageTranslationManager
import com.galbevia.android.R
import com.galbevia.android.VdbBaseActivity
import com.galbevia.android.controllers.CartManager
import com.galbevia.android.controllers.VdbButtonWidget
import com.galbevia.android.utils.ViewUtils

/**
 * width sets the width of every button, and the height is always 48 dp. mPriceMode and
 * mProductTypeString feed both the request-item filter and the cart request type lookup. inCart is
 * only the starting value, because updateCartRequestButtonState overwrites it on each cart bind.
 */
class StoneVerticalAdapter(private var menuItems: ArrayList<CustomMenu.MenuItem>, var activity: FragmentActivity?, var width: Int, stoneVerticalItemClickListener: onStoneVerticalClickListener, var inCart: Boolean, var jewelryBuilderBtnTitle: String, var mPriceMode: Int, var mProductTypeString: String, var disableAddToCart: Boolean,var vendorAcceptMemo: Boolean) : RecyclerView.Adapter<StoneVerticalAdapter.ViewHolder>() {

    /**
     * Holds the longName of the most recently bound add_to_bulk_request item, and each such bind
     * overwrites it. It stays empty until one binds, and the request branch of
     * updateCartRequestButtonState shows whatever it holds at that moment.
     */
    var addToBulkRequest = ""
    var stoneItemClickListener: onStoneVerticalClickListener = stoneVerticalItemClickListener
    /**
     * Radius in dp, applied by all three input-type styles.
     */
    var buttonCornerRadius = 8

    /**
     * All clickable branches pass the button view plus the item's shortName, longName, description
     * and inputType.
     */
    interface onStoneVerticalClickListener {
        fun onStoneItemClick(mView: View, name: String?, long_name: String?, description: String?, inputType: String?)

    }
    // Inflate the layout for each item in the RecyclerView

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // attachToRoot is false because RecyclerView attaches the row itself.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.stone_vertical_layout_item, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        val item = menuItems[position]
        // Items with an empty or null shortName skip onBind and are hidden, so a recycled holder
        // does not show whatever the previous item bound into it.
        if (!TextUtils.isEmpty(item.shortName)) {
            holder.itemView.visibility = View.VISIBLE
            holder.onBind(item, position)
        } else {
            holder.itemView.visibility = View.GONE
        }
    }

    override fun getItemCount() = menuItems.size

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * The cast throws if the view with id button is not a VdbButtonWidget.
         */
        var vdbButtonWidget = itemView.findViewById<View>(R.id.button) as VdbButtonWidget

        /**
         * Styling runs first, then the tag, then the clickable and listener reset, then the
         * name-specific overrides. Later steps can undo earlier ones, for example the
         * disableAddToCart block runs after the cart state update.
         */
        fun onBind(menuItem: CustomMenu.MenuItem, position: Int) {
            // A null or unlisted inputType skips all styling, so a recycled widget keeps the
            // styling, text and image from its previous item.
            menuItem.inputType?.let {
                when (it) {
                    "primary" -> {
                        // Each branch starts with resetColors and ends with drawButton, with
                        // initColorValues called after the type and shape are set.
                        vdbButtonWidget.resetColors()
                        vdbButtonWidget.setButtonLayout(R.layout.stone_image_button_layout)
                        vdbButtonWidget.setButtonSize(width, ViewUtils.parseDpValues(48))

                        vdbButtonWidget.setButtonTypographyStyle(Constants.H3_M)
                        vdbButtonWidget.setButtonType(VdbButtonWidget.OPACITY_PRIMARY)

                        vdbButtonWidget.setButtonShape(VdbButtonWidget.SHAPE_RECTANGLE)
                        // Only the primary style sets shadow and halo off explicitly. Tertiary
                        // sets neither and never enables the gradient.
                        vdbButtonWidget.showShadow(false)
                        vdbButtonWidget.showHalo(false)
                        vdbButtonWidget.showGradientBackground(true)
                        vdbButtonWidget.setButtonText(menuItem.longName)
                        vdbButtonWidget.setImageDrawable(getDrawable(menuItem.shortName))
                        vdbButtonWidget.setCornerRadiusDp(buttonCornerRadius)
                        vdbButtonWidget.setButtonTag(menuItem.shortName)
                        vdbButtonWidget.setButtonTextTag(menuItem)
                        vdbButtonWidget.initColorValues()
                        vdbButtonWidget.drawButton()
                    }
                    "secondary" -> {
                        vdbButtonWidget.resetColors()
                        vdbButtonWidget.setButtonLayout(R.layout.stone_image_button_layout)
                        vdbButtonWidget.setButtonSize(width, ViewUtils.parseDpValues(48))

                        vdbButtonWidget.setButtonTypographyStyle(Constants.H3_M)
                        // Secondary differs from primary in its 2-width stroke for both static and
                        // selected states, both made visible. Selected stroke visibility is set
                        // after initColorValues.
                        vdbButtonWidget.setButtonType(VdbButtonWidget.OPACITY_SECONDARY)
                        vdbButtonWidget.setButtonShape(VdbButtonWidget.SHAPE_RECTANGLE)
                        vdbButtonWidget.setButtonText(menuItem.longName)
                        vdbButtonWidget.setImageDrawable(getDrawable(menuItem.shortName))
                        vdbButtonWidget.setCornerRadiusDp(buttonCornerRadius)
                        vdbButtonWidget.setStaticStateStrokeWidth(2)
                        vdbButtonWidget.setSelectedStateStrokeWidth(2)
                        vdbButtonWidget.setStaticStateStrokeVisibility(true)
                        vdbButtonWidget.showGradientBackground(true)
                        vdbButtonWidget.setButtonTag(menuItem.shortName)
                        vdbButtonWidget.setButtonTextTag(menuItem)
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
                        vdbButtonWidget.setButtonTextTag(menuItem)
                        vdbButtonWidget.initColorValues()
                        vdbButtonWidget.drawButton()
                    }
                }
            }
            // The tag is set for every input type, as the cart update and the callers' lookups
            // read it.
            vdbButtonWidget.setButtonTag(menuItem.shortName)

            // The sub-items are filtered by price mode. If exactly one remains, for example two
            // sub-items with one filtered out, the button shows that one's longName. Zero or
            // several keep the item's own longName.
            if (TextUtils.equals(menuItem.shortName, "request")) {
                val requestMenuList = DataUtils.filterMenuItemsWithoutAcceptedTerms(menuItem.menuItems, mPriceMode)
                if (requestMenuList.size == 1) {
                    vdbButtonWidget.setButtonText(requestMenuList[0].longName)
                }
            }
            // This resets to enabled on every bind, since a recycled holder may have been disabled
            // by match_pair, cart state or disableAddToCart.
            vdbButtonWidget.isClickable = true
            vdbButtonWidget.isEnabled = true
            if (TextUtils.equals(menuItem.shortName, "match_pair")) {
                vdbButtonWidget.isClickable = false
                vdbButtonWidget.isEnabled = false
                // The empty listener replaces any listener left from a previous item, so a
                // recycled match_pair button does nothing on click.
                vdbButtonWidget.setOnClickListener {
                }
            } else if (TextUtils.equals(menuItem.shortName, "memo")) {
                // When the vendor does not accept memo, only the look changes to disabled. The
                // click still reaches the listener exactly as in the accepting branch.
                if (!vendorAcceptMemo) {
                    vdbButtonWidget.setButtonAndTextDisabled()
                    vdbButtonWidget.setOnClickListener {
                        stoneItemClickListener.onStoneItemClick(vdbButtonWidget, menuItem.shortName, menuItem.longName, menuItem.description, menuItem.inputType)
                    }
                } else {
                    vdbButtonWidget.setOnClickListener {
                        stoneItemClickListener.onStoneItemClick(vdbButtonWidget, menuItem.shortName, menuItem.longName, menuItem.description, menuItem.inputType)
                    }
                }
            } else {
                vdbButtonWidget.setOnClickListener {
                    stoneItemClickListener.onStoneItemClick(vdbButtonWidget, menuItem.shortName, menuItem.longName, menuItem.description, menuItem.inputType)
                }
            }
            if (TextUtils.equals(menuItem.shortName, "add_to_bulk_request")) {
                // This runs before updateCartRequestButtonState for the same item, so a
                // bulk-request row can show its own longName as the label.
                addToBulkRequest = "${menuItem.longName}"
            }

            //to handle stone additional cart event
            if (TextUtils.equals(menuItem.shortName, "add_to_cart") || TextUtils.equals(menuItem.shortName, "add_to_order_cart") || TextUtils.equals(menuItem.shortName, "add_to_bulk_request")) {
                // This uses the adapter's inCart, which an earlier cart bind may have changed.
                updateCartRequestButtonState(inCart, menuItem.shortName, menuItem.longName, menuItem.description, menuItem.inputType)
            }
            // The image is hidden when showVdbBtnImage returns true. Other activity types keep the
            // image.
            if (activity is VdbBaseActivity) {
                if ((activity as VdbBaseActivity).showVdbBtnImage(menuItem.shortName)) {
                    vdbButtonWidget.hideBtnImage()
                }
            }
            // An empty jewelryBuilderBtnTitle leaves the item's longName as the label.
            if (!TextUtils.isEmpty(jewelryBuilderBtnTitle) && TextUtils.equals(menuItem.shortName, "jewelry_builder_button")) {
                vdbButtonWidget.setButtonText(jewelryBuilderBtnTitle)
            }

            //to manage the add to cart button disable logic
            if (TextUtils.equals(menuItem.shortName, "add_to_cart") || TextUtils.equals(menuItem.shortName, "add_to_order_cart")) {
               // This comes after the cart update, so even a not-in-cart add_to_cart button that
               // was just enabled ends up disabled with a no-op listener.
               if(disableAddToCart){
                   vdbButtonWidget.isClickable = false
                   vdbButtonWidget.isEnabled = false
                   vdbButtonWidget.setOnClickListener {
                   }
                }
            }
        }


        /**
         * The icon is chosen from the shortName. Null, empty or unlisted names fall back to the
         * memo icon, so "add_to_cart" and "request" both get it.
         */
        fun getDrawable(name: String?): Drawable? {
            if (!TextUtils.isEmpty(name) && name != null) {
                when (name) {
                    "ask_a_question" -> return ContextCompat.getDrawable(itemView.context, R.drawable.ic_ask_a_question)
                    "add_to_bulk_request" -> return ContextCompat.getDrawable(itemView.context, R.drawable.ic_bulk_list)
                    "buy" -> return ContextCompat.getDrawable(itemView.context, R.drawable.ic_buy_icon)
                    "hold" -> return ContextCompat.getDrawable(itemView.context, R.drawable.ic_hold_icon)
                    "memo" -> return ContextCompat.getDrawable(itemView.context, R.drawable.ic_memo_icon)
                    "share" -> return ContextCompat.getDrawable(itemView.context, R.drawable.ic_share_icon)
                    "contact" -> return ContextCompat.getDrawable(itemView.context, R.drawable.ic_contact)
                    "match_pair" -> return ContextCompat.getDrawable(itemView.context, R.drawable.ic_matching_pair)
                }
            }

            return ContextCompat.getDrawable(itemView.context, R.drawable.ic_memo_icon)
        }

        /**
         * The listener tests the captured enable value, so when the widget is called with false a
         * click does nothing even if clickability is changed later.
         */
        fun updateButtonState(enable: Boolean, name: String, long_name: String?, description: String?, inputType: String?) {
            vdbButtonWidget.isClickable = enable
            vdbButtonWidget.isEnabled = enable
            vdbButtonWidget.setOnClickListener {
                if (enable) {
                    stoneItemClickListener.onStoneItemClick(vdbButtonWidget, name, long_name, description, inputType)
                }
            }
        }

        /**
         * The label and clickability depend on two things: whether the item is in the cart, and
         * whether CartManager reports the "request" sequence for this price mode and product type.
         */
        fun updateCartRequestButtonState(mInCart: Boolean?, shortName: String?, longName: String?, description: String?, inputType: String?) {

            var inCartKey = ""
            var notInCartKey = ""
            val sequence = CartManager.getInstance().cartRequestType(mPriceMode, mProductTypeString)

            // This writes the adapter-level field, with null treated as false, so later binds pass
            // this value back in.
            inCart = mInCart ?: false
            // Under "request", notInCartKey stays empty, but that branch never reads it. It uses
            // addToBulkRequest instead.
            if (TextUtils.equals(sequence, "request")) {
                inCartKey = "remove_from_bulk_request"
            } else {
                inCartKey = "added_to_cart"
                notInCartKey = "add_to_cart"
            }

            // When in cart and not in request mode, the button is disabled and labelled with the
            // translated "added_to_cart". In request mode it keeps the listener from onBind and is
            // labelled with "remove_from_bulk_request".
            if (inCart) {
                if (!TextUtils.equals(sequence, "request")) {
                    vdbButtonWidget.isClickable = false
                    vdbButtonWidget.isEnabled = false
                    vdbButtonWidget.setOnClickListener { }
                }

                vdbButtonWidget.setButtonText(LanguageTranslationManager.instance?.getTranslatedValue(inCartKey))
            } else {
                if (!TextUtils.equals(sequence, "request")) {
                    vdbButtonWidget.isClickable = true
                    vdbButtonWidget.isEnabled = true
                    // The shortName comes from the button tag, which onBind sets for every input
                    // type.
                    val shortNameTag = vdbButtonWidget.buttonTag as String
                    vdbButtonWidget.setOnClickListener {
                        stoneItemClickListener.onStoneItemClick(vdbButtonWidget, shortNameTag, longName, description, inputType)
                    }
                    vdbButtonWidget.setButtonText(LanguageTranslationManager.instance?.getTranslatedValue(notInCartKey))
                } else {
                    // If no add_to_bulk_request item has been bound yet, this sets an empty label.
                    vdbButtonWidget.setButtonText(addToBulkRequest)
                }
            }
        }

        /**
         * Callers get the shortName set in onBind, or an empty string when the widget has no tag.
         */
        fun getShortNameOfView(): String {
            return if (vdbButtonWidget.buttonTag != null) {
                vdbButtonWidget.buttonTag.toString()
            } else {
                ""
            }
        }

        /**
         * This returns the item stored by setButtonTextTag in onBind. The cast throws if the tag
         * is missing or of another type.
         */
        fun getObjectOfView(): CustomMenu.MenuItem {
            return vdbButtonWidget.buttonTextTag as CustomMenu.MenuItem
        }
    }

}
