/*
 * Turns Item objects into gemstone list rows. getItemViewType asks each item for its type; type 1
 * gets the ad row and every other type gets the gem row. A gem row shows a title, favorite and
 * options buttons, an optional group logo, an availability dot and a key/value table. The table's
 * keys and their order come from the custom menu's result list filtered by priceMode, and its
 * values come from getValues matched by name. Clicks from both row kinds go to one
 * OnResultItemClickListener. showOptions and hideAvailabilityIndicator are fixed from the
 * priceMode given at construction, while titles, prices, logos and the table use the priceMode
 * current at bind time.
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
import com.sylelia.android.data.Constants
import com.sylelia.android.data.CustomMenu
import com.sylelia.android.data.DataUtils
import com.sylelia.android.data.GlideApp
import com.sylelia.android.data.Item
import com.sylelia.android.data.SignedUser
import com.sylelia.android.data.VdbColors
import com.galbevia.android.R
import com.galbevia.android.controllers.VdbCustomInfoLayout
import com.galbevia.android.listeners.OnResultItemClickListener
import com.galbevia.android.utils.AssociativeGroupLogoUtils
import com.galbevia.android.utils.ParcelUtils
import com.galbevia.android.utils.ViewUtils

import timber.log.Timber

/**
 * Binds gemstone search results as list rows: ad rows (view type 1) or item rows with the gem
 * title and an info grid built from the custom menu's result list for the current priceMode.
 */
class ListGemsSearchResultAdapter(
    private val items: List<Item>,
    private val activity: Activity,
    private val vdbColors: VdbColors,
    var priceMode: Int,
    private val customMenu: CustomMenu.Menu,
    private val resultItemClickListener: OnResultItemClickListener,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), PriceModeListener {
    /**
     * Computed once from the constructor's priceMode; onPriceModeChanged does not recompute it, so
     * options visibility keeps the value decided at creation.
     */
    private val showOptions = SignedUser.showBulkRequestFeature("gemstone", priceMode) ||
            SignedUser.isOrderCardEnabled(priceMode) || SignedUser.showShoppingCartFeature(priceMode)
    /**
     * Fixed at construction like showOptions, so the dot's visibility does not follow later price
     * mode changes.
     */
    private val hideAvailabilityIndicator =
        ViewUtils.getHideTypeItemVisibility(customMenu.hideAvailabilityIndicator, priceMode)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == 1) {
            AdViewHolder(inflater.inflate(R.layout.list_search_result_item_ad_layout, parent, false))
        } else {
            ItemViewHolder(inflater.inflate(R.layout.list_gems_search_result_item_layout, parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        // An ad holder is filled only when the item is an AdStructure; an item holder takes any
        // item.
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
        // Later binds use the new mode for prices, the group logo and table filtering; nothing is
        // redrawn here.
        this.priceMode = priceMode
    }

    /**
     * The result list entries shown for the current priceMode, in menu order.
     */
    private fun getFilteredMenuItems(): List<CustomMenu.MenuItem> {
        // A menu without a result list yields no entries, and setCustomMenu then hides the table.
        val resultList = customMenu.resultList ?: return emptyList()
        // The current priceMode is passed in, so the filtering runs again on every bind.
        return DataUtils.filterMenuItemsWithoutAcceptedTerms(resultList.menuItems, priceMode)
    }

    inner class AdViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), View.OnClickListener {
        private val adImage: ImageView = itemView.findViewById(R.id.ad_image)

        init {
            itemView.setOnClickListener(this)
        }

        fun setData(adStructure: AdStructure) {
            // A finishing activity or a null media url leaves the ad image as it was. Unlike the
            // grid adapter, no placeholder, progress view or background is used here.
            if (activity.isFinishing || adStructure.mediaUrl == null) {
                return
            }
            try {
                GlideApp.with(activity).load(adStructure.mediaUrl).listener(object : RequestListener<Drawable> {
                    // Both callbacks return false, so Glide handles the success or failure on
                    // adImage itself; the listener adds nothing.
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable>,
                        isFirstResource: Boolean
                    ): Boolean = false

                    override fun onResourceReady(
                        resource: Drawable,
                        model: Any,
                        target: Target<Drawable>?,
                        dataSource: DataSource,
                        isFirstResource: Boolean
                    ): Boolean = false
                }).into(adImage)
            } catch (exception: IllegalArgumentException) {
                // Glide.with throws IllegalArgumentException for a destroyed activity; here the
                // error is only logged.
                Timber.tag(ListGemsSearchResultAdapter::class.java.name).e(exception, "Error loading image")
            }
        }

        override fun onClick(v: View) {
            resultItemClickListener.onResultItemClick(bindingAdapterPosition, "ad_click_event", v)
        }
    }

    inner class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), View.OnClickListener {
        private val mTitle: TextView = itemView.findViewById(R.id.diamond_title)
        private val mLoveMask: View = itemView.findViewById(R.id.favorite_button)
        private val mDot: ImageView = itemView.findViewById(R.id.availability_dot)
        private val mCustomLayout: VdbCustomInfoLayout = itemView.findViewById(R.id.custom_view_layout)
        private val mOptionButton: View = itemView.findViewById(R.id.options_button)
        private val mGroupLogo: ImageView = itemView.findViewById(R.id.group_logo)

        /**
         * Options visibility is set once per holder, while the click listener is attached either
         * way; a GONE view receives no clicks.
         */
        init {
            itemView.setOnClickListener(this)
            mLoveMask.setOnClickListener(this)
            mOptionButton.visibility = if (showOptions) View.VISIBLE else View.GONE
            mOptionButton.setOnClickListener(this)
        }

        fun setData(mItem: Item) {
            mTitle.text = mItem.longGemTitleWithNoPrice
            mLoveMask.isSelected = mItem.isFavorite()
            mOptionButton.isSelected = mItem.isInCart()
            // The else branch hides the logo explicitly so a recycled row does not keep the
            // previous item's logo.
            if (ViewUtils.showGroupLogo(activity, mItem, priceMode)) {
                mGroupLogo.visibility = View.VISIBLE
                // mGroup may be null, in which case a null url is passed to setMenuImageResource.
                AssociativeGroupLogoUtils.setMenuImageResource(mGroupLogo, mItem.mGroup?.url, activity)
                AssociativeGroupLogoUtils.setTooltipListener(mGroupLogo, mItem, vdbColors)
            } else {
                mGroupLogo.visibility = View.GONE
            }
            // Each of these calls resets its own views completely, so binding again is enough for
            // a recycled row.
            setCustomMenu(mItem)
            setDot(mItem.isAvailable())
        }

        private fun setCustomMenu(mItem: Item) {
            // Every value is computed first, including those the menu does not show.
            val values = getValues(mItem)
            // Keyed by the display name in menu order; entries without a name are left out.
            val arrayMap = LinkedHashMap<String, String?>()
            for (menuItem in getFilteredMenuItems()) {
                // longName becomes the displayed key and name selects the value. If two entries
                // share a longName, the later value overwrites the earlier one but keeps its first
                // position, because LinkedHashMap keeps insertion order on reinsertion.
                val key = menuItem.longName
                val name = menuItem.name
                if (key != null && name != null) {
                    // A name with no entry in values stores null, which still counts as a table
                    // row.
                    arrayMap[key] = values[name]
                }
            }
            // An empty map hides the table, so a row with nothing to show takes no space for it.
            if (arrayMap.isEmpty()) {
                mCustomLayout.visibility = View.GONE
                return
            }
            mCustomLayout.visibility = View.VISIBLE
            mCustomLayout.setKeyTypographyStyle(Constants.BODY_R)
            mCustomLayout.setValueTypographyStyle(Constants.BODY_M)
            mCustomLayout.setKeyTextColor(vdbColors.main_bg_font_label_color)
            mCustomLayout.setValueTextColor(vdbColors.main_bg_font_color)
            mCustomLayout.setKeyWidth(ViewGroup.LayoutParams.MATCH_PARENT)
            mCustomLayout.setStretchAllColumns(true)
            // More than 5 entries go in two columns, rounded up: 7 entries give 4 rows.
            if (arrayMap.size > 5) {
                // Rows are (n + 1) / 2 using integer division: 6 entries give 3 rows and 11 give
                // 6.
                mCustomLayout.setTableMatrix((arrayMap.size + 1) / 2, 2, R.layout.diamond_list_info_item)
                // Only the two-column layout passes an item layout resource and a 10 dp cell
                // padding; the single column passes 0 as its layout.
                mCustomLayout.setCellPadding(0, ViewUtils.parseDpValues(10), 0, 0)
            } else {
                // At most 5 entries, one per row, in a single column.
                mCustomLayout.setTableMatrix(arrayMap.size, 1, 0)
            }
            mCustomLayout.populateVertically(arrayMap)
        }

        /**
         * Values by result list name. "-" replaces prices the item hides.
         */
        private fun getValues(mItem: Item): HashMap<String, String?> {
            // Keys must match the menu items' name values exactly, including the " RL" suffix; any
            // name not listed here yields null.
            val values = HashMap<String, String?>()
            values["Stock RL"] = mItem.getFullStockNumber(activity)
            values["PC RL"] = if (mItem.hidePricePerCarat) "-" else mItem.getDiamondPricePerCarat(priceMode)
            values["TotalPrice RL"] = if (mItem.hideTotalSalesPrice) "-" else mItem.getDiamondTotalPrice(false, priceMode)
            // Carat is formatted with the gemstone ParcelUtils only when present; a null
            // unformatted carat stays null.
            values["Carat RL"] = mItem.getcaratUnformatted()?.let { ParcelUtils.getInstance("gemstone").getCaratSize(it, "gemstone") }
            values["Color RL"] = mItem.getColorFormatted()
            values["Clarity RL"] = mItem.getClarityFormatted()
            values["Lab RL"] = mItem.getLabFormatted()
            values["Measurement RL"] = mItem.getMeasurement()
            values["Location RL"] = mItem.getLocation()
            // Location RL and ItemLoc RL both show the same getLocation value.
            values["ItemLoc RL"] = mItem.getLocation()
            values["Seller RL"] = mItem.getVendorName()
            // isAvailable() returns an Int here, so the lookup receives its decimal text, such as
            // "1".
            values["Status RL"] = SignedUser.getStoneStatus(mItem.isAvailable().toString())
            values["Report RL"] = mItem.getCertNum()
            values["QualityGrade RL"] = mItem.getQualityGrade()
            values["Certification RL"] = mItem.getCertification()
            values["Availability RL"] = mItem.getAccessStoneStatus()
            values["Tier RL"] = mItem.getTier()
            return values
        }

        private fun setDot(isAvailable: Int) {
            // A value other than 0, 1 or 2 leaves the dot image as it was; visibility still
            // follows hideAvailabilityIndicator.
            when (isAvailable) {
                0 -> mDot.setImageResource(R.drawable.red_dot)
                1 -> mDot.setImageResource(R.drawable.green_dot)
                2 -> mDot.setImageResource(R.drawable.amber_dot)
            }
            mDot.visibility = if (hideAvailabilityIndicator) View.GONE else View.VISIBLE
        }

        override fun onClick(view: View) {
            // Any click outside the favorite and options buttons, including one on the row itself,
            // is reported as "diamond_click_event".
            val action = when (view.id) {
                R.id.favorite_button -> "favorite_click_event"
                R.id.options_button -> "options_click_event"
                else -> "diamond_click_event"
            }
            resultItemClickListener.onResultItemClick(bindingAdapterPosition, action, view)
        }
    }
}
