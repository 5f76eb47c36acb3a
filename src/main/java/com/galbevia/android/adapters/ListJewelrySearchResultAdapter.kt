/*
 * Turns each Item into a RecyclerView row, choosing the ad layout or the product layout from the
 * item's own getItemViewType. Both holder types send their clicks to the OnResultItemClickListener
 * with the row's binding position and an action string: "ad_click_event", "favorite_click_event",
 * "options_click_event" or "diamond_click_event". Each holder sets its colors, labels and click
 * listeners once when it is created, and setData fills only the per-item content. priceMode is
 * read each time a row is bound, so a new mode shows only in rows bound after the change.
 */
package com.galbevia.android.adapters

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.sylelia.android.data.AdStructure
import com.sylelia.android.data.CustomMenu
import com.sylelia.android.data.Item
import com.sylelia.android.data.LanguageTranslationManager
import com.sylelia.android.data.SignedUser
import com.sylelia.android.data.VdbColors
import com.galbevia.android.R
import com.galbevia.android.VdbBaseActivity
import com.galbevia.android.controllers.InfoWidget
import com.galbevia.android.listeners.OnResultItemClickListener
import com.galbevia.android.utils.DrawableUtils


/**
 * Binds jewelry search results as list rows: ad rows (view type 1) or item rows with image, title,
 * subtitle, stock number and total price for the current priceMode.
 */
class ListJewelrySearchResultAdapter(
    private val items: List<Item>,
    private val activity: VdbBaseActivity,
    private val vdbColors: VdbColors,
    var priceMode: Int,
    private val resultItemClickListener: OnResultItemClickListener,
    customMenu: CustomMenu.Menu,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), PriceModeListener {
    /**
     * Worked out once, from the priceMode given to the constructor. The cart options button shows
     * when any of the three features is on for that mode, and it is not recomputed when
     * onPriceModeChanged later changes priceMode.
     */
    private val showCartOptions = SignedUser.showBulkRequestFeature("jewelry", priceMode) ||
            SignedUser.isOrderCardEnabled(priceMode) || SignedUser.showShoppingCartFeature(priceMode)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // View type 1 gets the ad layout and every other value gets the product layout; the value
        // comes from getItemViewType below.
        return if (viewType == 1) {
            AdViewHolder(inflater.inflate(R.layout.jew_list_search_result_ad_layout, parent, false))
        } else {
            ItemViewHolder(inflater.inflate(R.layout.jew_list_search_result, parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        // An ad holder is filled only when its item is an AdStructure. Otherwise the row keeps
        // what it showed when it was inflated or last bound.
        if (holder is AdViewHolder && item is AdStructure) {
            holder.setData(item)
        } else if (holder is ItemViewHolder) {
            holder.setData(item)
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        return items[position].getItemViewType()
    }

    /**
     * Only stores the mode and does not notify the adapter, so the caller must refresh for rows
     * already on screen to show new prices.
     */
    override fun onPriceModeChanged(priceMode: Int) {
        this.priceMode = priceMode
    }

    inner class AdViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), View.OnClickListener {
        private val adImage: ImageView = itemView.findViewById(R.id.ad_image)

        init {
            itemView.setOnClickListener(this)
        }

        fun setData(adStructure: AdStructure) {
            showResultImage(activity, adStructure.mediaUrl, null, adImage, null, null, ListJewelrySearchResultAdapter::class.java.name)
        }

        override fun onClick(v: View) {
            // bindingAdapterPosition is RecyclerView.NO_POSITION (-1) when the row has left the
            // adapter, and it is passed on unchecked.
            resultItemClickListener.onResultItemClick(bindingAdapterPosition, "ad_click_event", v)
        }
    }

    inner class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), View.OnClickListener {
        private val mDescription: TextView = itemView.findViewById(R.id.description)
        private val mSubTitle: TextView = itemView.findViewById(R.id.sub_title)
        private val mPrice: TextView = itemView.findViewById(R.id.price_description)
        private val mStockWidget: InfoWidget = itemView.findViewById(R.id.stock_widget)
        private val mImage: ImageView = itemView.findViewById(R.id.search_result_image)
        private val mProgress: View = itemView.findViewById(R.id.image_progress)
        private val mLoveMask: View = itemView.findViewById(R.id.favorite_button)
        private val mCartOptions: View = itemView.findViewById(R.id.cart_options)

        /**
         * Runs once per holder, not per bind, so what is set here stays the same across every item
         * the recycled row later shows.
         */
        init {
            mImage.scaleType = SignedUser.getImageScaleType()
            mDescription.setTextColor(vdbColors.main_bg_font_color)
            mSubTitle.setTextColor(vdbColors.main_bg_sub_font_color)
            mPrice.setTextColor(vdbColors.main_bg_font_color)
            mStockWidget.setKeyTextColor(vdbColors.main_bg_font_label_color)
            mStockWidget.setValueTextColor(vdbColors.main_bg_font_color)
            mStockWidget.setKeyText(LanguageTranslationManager.instance?.getTranslatedValue("stockNumber"))
            itemView.setOnClickListener(this)
            mLoveMask.setOnClickListener(this)
            mCartOptions.visibility = if (showCartOptions) View.VISIBLE else View.GONE
            mCartOptions.setOnClickListener(this)
        }

        fun setData(mItem: Item) {
            mDescription.text = mItem.getShortTitle()
            mSubTitle.text = mItem.getSubTitle()
            // TextUtils.isEmpty treats null and "" alike, so either hides the subtitle line.
            mSubTitle.visibility = if (TextUtils.isEmpty(mItem.getSubTitle())) View.GONE else View.VISIBLE
            mStockWidget.setValueText(mItem.getFullStockNumber(activity))
            // A hidden total price shows "-", as in the other result rows.
            mPrice.text = if (mItem.hideTotalSalesPrice) "-" else mItem.getDiamondTotalPrice(true, priceMode)
            // The selected state marks a favorite or in-cart row so that its drawables can show
            // it, and it is reset on every bind so recycled rows don't keep the last item's state.
            mLoveMask.isSelected = mItem.isFavorite()
            mCartOptions.isSelected = mItem.isInCart()
            // The thumbnail is preferred; the full image URL is used when the thumbnail URL is
            // null or empty.
            val url = if (TextUtils.isEmpty(mItem.getImageThumbUrl())) mItem.getImageUrl() else mItem.getImageThumbUrl()
            val placeholder = DrawableUtils.instance.getErrorPlaceHolder(activity, mItem.video_url, url, vdbColors)
            showResultImage(activity, url, placeholder, mImage, mProgress, null, ListJewelrySearchResultAdapter::class.java.name)
        }

        override fun onClick(view: View) {
            // Only the favorite and cart buttons have their own actions. A tap anywhere else in
            // the row reaches this method through itemView and is reported as
            // "diamond_click_event".
            val action = when (view.id) {
                R.id.favorite_button -> "favorite_click_event"
                R.id.cart_options -> "options_click_event"
                else -> "diamond_click_event"
            }
            resultItemClickListener.onResultItemClick(bindingAdapterPosition, action, view)
        }
    }
}
