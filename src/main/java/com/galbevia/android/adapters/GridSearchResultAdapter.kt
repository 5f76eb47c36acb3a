/*
 * Turns a list of Item objects into RecyclerView cards. getItemViewType asks each item for its
 * type; onCreateViewHolder inflates the ad layout for type 1 and the item card for every other
 * type, and onBindViewHolder fills the matching holder. Clicks from both holders go to one
 * OnResultItemClickListener as a position plus an action string. priceMode is read at bind time,
 * and onPriceModeChanged does not redraw anything, so visible cards keep their old text until they
 * are bound again. showResultImage does the Glide loading for the cards.
 */
package com.galbevia.android.adapters

import android.app.Activity
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.sylelia.android.data.AdStructure
import com.sylelia.android.data.CustomMenu
import com.sylelia.android.data.GlideApp
import com.sylelia.android.data.Item
import com.sylelia.android.data.SignedUser
import com.sylelia.android.data.VdbColors
import com.galbevia.android.R
import com.galbevia.android.VdbBaseActivity
import com.galbevia.android.listeners.OnResultItemClickListener
import com.galbevia.android.utils.DrawableUtils

import timber.log.Timber

/**
 * Binds search results as image cards: ad cards (view type 1) or item cards with title, price,
 * image, favorite and options buttons. Titles and prices follow the current priceMode.
 */
class GridSearchResultAdapter(
    private val items: List<Item>,
    private val activity: VdbBaseActivity,
    private val productType: String,
    private val vdbColors: VdbColors,
    var priceMode: Int,
    private val resultItemClickListener: OnResultItemClickListener,
    customMenu: CustomMenu.Menu,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), PriceModeListener {
    /**
     * Both checks are done once, case-sensitively; any other product type leaves both false.
     */
    private val isJewelry = TextUtils.equals(productType, "jewelry")
    private val isGemstone = TextUtils.equals(productType, "gemstone")

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == 1) {
            AdViewHolder(inflater.inflate(R.layout.search_result_card_ad_layout, parent, false))
        } else {
            ItemViewHolder(inflater.inflate(R.layout.search_result_card_layout, parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        // An ad holder is filled only when the item is an AdStructure; otherwise nothing is bound
        // to it. An item holder takes any item.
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

    override fun onPriceModeChanged(priceMode: Int) {
        // Only the field changes here; no notify call is made.
        this.priceMode = priceMode
    }

    inner class AdViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), View.OnClickListener {
        private val adImage: ImageView = itemView.findViewById(R.id.ad_image)

        init {
            itemView.setOnClickListener(this)
        }

        fun setData(adStructure: AdStructure) {
            // Ads load with no placeholder and no progress view, but still get the image
            // background color once loading ends.
            showResultImage(activity, adStructure.mediaUrl, null, adImage, null, vdbColors.image_bg_color, GridSearchResultAdapter::class.java.name)
        }

        override fun onClick(v: View) {
            // bindingAdapterPosition is read at click time, so it reflects later moves; it is
            // RecyclerView.NO_POSITION (-1) while the holder is not bound.
            resultItemClickListener.onResultItemClick(bindingAdapterPosition, "ad_click_event", v)
        }
    }

    inner class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), View.OnClickListener {
        private val mDescription: TextView = itemView.findViewById(R.id.description)
        private val mPriceLabel: TextView = itemView.findViewById(R.id.grid_view_price_label)
        private val mSubtitle: TextView = itemView.findViewById(R.id.grid_view_subtitle_description)
        private val mPrice: TextView = itemView.findViewById(R.id.price_description)
        private val mImage: ImageView = itemView.findViewById(R.id.search_result_image)
        private val mProgress: View = itemView.findViewById(R.id.image_progress)
        private val mLoveMask: View = itemView.findViewById(R.id.favorite_image)
        private val mOptionButton: View = itemView.findViewById(R.id.options_button)

        init {
            // Scale type, colors and listeners depend only on the adapter, so they are set once
            // per holder rather than on every bind.
            mImage.scaleType = SignedUser.getImageScaleType()
            mDescription.setTextColor(vdbColors.main_bg_font_color)
            mPrice.setTextColor(vdbColors.main_bg_font_color)
            mPriceLabel.setTextColor(vdbColors.main_bg_font_label_color)
            mSubtitle.setTextColor(vdbColors.main_bg_sub_font_color)
            itemView.setOnClickListener(this)
            mLoveMask.setOnClickListener(this)
            mOptionButton.setOnClickListener(this)
        }

        fun setData(mItem: Item) {
            mDescription.text = mItem.getTitle(isGemstone, isJewelry, false, false, priceMode)
            // A hidden total price shows "-", as in the list rows.
            mPrice.text = if (mItem.hideTotalSalesPrice) "-" else mItem.getDiamondTotalPrice(isJewelry, priceMode)
            // A null or empty label or subtitle sets its view to GONE, so a card without them
            // takes less height.
            setOptionalText(mPriceLabel, mItem.getGridViewLabelForJewelry())
            setOptionalText(mSubtitle, mItem.getSubTitleDescription())
            // Both selection states are set on every bind, so a recycled card never keeps the
            // previous item's favorite or cart state.
            mLoveMask.isSelected = mItem.isFavorite()
            mOptionButton.isSelected = mItem.isInCart()
            // An empty thumbnail falls back to the full image.
            val url = if (TextUtils.isEmpty(mItem.getImageThumbUrl())) mItem.getImageUrl() else mItem.getImageThumbUrl()
            // The error placeholder depends on the item's video url and on the url chosen above;
            // Glide shows it when the load fails.
            val placeholder = DrawableUtils.instance.getErrorPlaceHolder(activity, mItem.video_url, url, vdbColors)
            showResultImage(activity, url, placeholder, mImage, mProgress, vdbColors.image_bg_color, GridSearchResultAdapter::class.java.name)
        }

        private fun setOptionalText(view: TextView, text: String?) {
            view.text = text
            view.visibility = if (TextUtils.isEmpty(text)) View.GONE else View.VISIBLE
        }

        override fun onClick(view: View) {
            // Any click outside the favorite and options views, including a click on the card
            // itself, is reported as "diamond_click_event".
            val action = when (view.id) {
                R.id.favorite_image -> "favorite_click_event"
                R.id.options_button -> "options_click_event"
                else -> "diamond_click_event"
            }
            resultItemClickListener.onResultItemClick(bindingAdapterPosition, action, view)
        }
    }
}

/**
 * Loads a result image into [imageView], showing [progress] until Glide is done and [placeholder] on an error.
 * A non-null [imageBackground] is set behind the image once loading ends. Used by the grid and jewelry list adapters.
 */
internal fun showResultImage(
    activity: Activity,
    url: String?,
    placeholder: Drawable?,
    imageView: ImageView,
    progress: View?,
    imageBackground: Int?,
    logTag: String,
) {
    // The progress view is shown before the finishing check, so for a finishing activity it stays
    // visible because no load starts.
    progress?.visibility = View.VISIBLE
    // Glide.with throws IllegalArgumentException for a destroyed activity; this check avoids
    // starting a load during teardown, and the catch below covers the cases it misses.
    if (activity.isFinishing) {
        return
    }
    try {
        GlideApp.with(activity).load(url).error(placeholder).listener(object : RequestListener<Drawable> {
            override fun onLoadFailed(
                e: GlideException?,
                model: Any?,
                target: Target<Drawable>,
                isFirstResource: Boolean
            ): Boolean {
                progress?.visibility = View.GONE
                imageBackground?.let { imageView.setBackgroundColor(it) }
                // Returning false lets Glide go on to put the error drawable into imageView
                // itself.
                return false
            }

            override fun onResourceReady(
                resource: Drawable,
                model: Any,
                target: Target<Drawable>?,
                dataSource: DataSource,
                isFirstResource: Boolean
            ): Boolean {
                progress?.visibility = View.GONE
                imageBackground?.let { imageView.setBackgroundColor(it) }
                // Returning false lets Glide set the loaded drawable on imageView as usual.
                return false
            }
        }).into(imageView)
    } catch (exception: IllegalArgumentException) {
        // When Glide rejects the activity, the spinner is hidden and the placeholder is set
        // directly, the same result a failed load would give.
        Timber.tag(logTag).e(exception, "Error loading image")
        progress?.visibility = View.GONE
        imageView.setImageDrawable(placeholder)
    }
}
