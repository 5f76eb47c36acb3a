/*
 * RecyclerView adapter that shows search results as ad rows and item rows, picking the row kind
 * from each Item's own view type, where 1 means an ad. Each bind stores the row's Item in the
 * shared item field, filters the result-list menu for the current priceMode into gridResultItems,
 * and sets the row background before handing the Item to its holder. ItemViewHolder fills
 * listCustomMap with labelled values for that Item, then copies the entries named by
 * gridResultItems into arrayMap, which feeds a table in VdbCustomInfoLayout. listCustomMap,
 * arrayMap and gridResultItems belong to the adapter, so every holder shares and rewrites them on
 * each bind. Clicks go to resultItemClickListener with the adapter position and an event name.
 */
package com.galbevia.android.adapters

import android.app.Activity
import android.graphics.Color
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
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.sylelia.android.data.AdStructure
import com.sylelia.android.data.Constants
import com.sylelia.android.data.CustomMenu
import com.sylelia.android.data.CustomSettings
import com.sylelia.android.data.DataUtils
import com.sylelia.android.data.GlideApp
import com.sylelia.android.data.Item
import com.sylelia.android.data.LanguageTranslationManager
import com.sylelia.android.data.SignedUser
import com.sylelia.android.data.VdbColors
import com.galbevia.android.R
import com.galbevia.android.VdbBaseActivity
import com.galbevia.android.controllers.VdbButtonWidget
import com.galbevia.android.controllers.VdbCustomInfoLayout
import com.galbevia.android.listeners.OnResultItemClickListener
import com.galbevia.android.utils.AssociativeGroupLogoUtils
import com.galbevia.android.utils.ParcelUtils
import com.galbevia.android.utils.ViewUtils

import java.util.ArrayList
import java.util.HashMap
import java.util.LinkedHashMap

import timber.log.Timber

/**
 * priceMode can change later through onPriceModeChanged, but showBulkMode, isCartOptionVisible and
 * hideAvailabilityIndicator are computed only once in init, from the priceMode passed here.
 */
class ListSearchResultAdapter(
    private val items:List<Item>,
    private val activity: VdbBaseActivity,
    private val productType: String,
    private val vdbColors: VdbColors,
    var priceMode: Int,
    private val resultItemClickListener: OnResultItemClickListener,
    private val customMenu: CustomMenu.Menu,
):RecyclerView.Adapter<RecyclerView.ViewHolder>(), PriceModeListener {
    /**
     * Set in init through getAvailabilityIndicatorVisibility and read by setDot, where true hides
     * the availability dot on every item row.
     */
    private var hideAvailabilityIndicator: Boolean = false
    /**
     * Maps a short menu name such as "Cut RL" to the display text for the Item being bound;
     * setListMap overwrites its entries on each item bind.
     */
    private val listCustomMap = HashMap<String, String?>()
    /**
     * Menu entries to show in an item row's table, replaced on every bind when the activity and
     * the menu's resultList allow it.
     */
    private var gridResultItems: ArrayList<CustomMenu.MenuItem> = ArrayList()
    /**
     * Keyed by each menu entry's longName; insertion order is kept, so table cells follow the
     * order of gridResultItems.
     */
    private val arrayMap: LinkedHashMap<String, String?> = LinkedHashMap()
    private val showBulkMode: Boolean
    private val isCartOptionVisible: Boolean

    var item: Item = Item()

    /**
     * These run in declaration order, before any view holder exists, so every holder's init reads
     * the final values.
     */
    init {
        showBulkMode = SignedUser.showBulkRequestFeature(productType,priceMode)
        isCartOptionVisible =
            SignedUser.isOrderCardEnabled(priceMode) || SignedUser.showShoppingCartFeature(priceMode)
        getAvailabilityIndicatorVisibility(priceMode)
    }


    /**
     * Only view type 1 gets the ad layout; any other value, including unknown ones, gets the item
     * layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val viewHolder: RecyclerView.ViewHolder
        // View type 1 is an ad row
        if (viewType == 1) {
            val layoutAdItem = LayoutInflater.from(parent.context).inflate(R.layout.list_search_result_item_ad_layout, parent, false)
            viewHolder = AdViewHolder(layoutAdItem)
        }else {
            val layoutItem = LayoutInflater.from(parent.context).inflate(R.layout.list_search_result_item_layout, parent, false)
            viewHolder = ItemViewHolder(layoutItem)
        }
        return viewHolder

    }

    /**
     * Runs for every bind, so the menu filtering and the background reset also run for recycled
     * rows.
     */
    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
    ) {
        item = items[position]
        val itemView = holder.itemView
        getFilteredMenuItems(priceMode, activity)
        // Rows whose is_active_color is "mainHighlightColor" get the highlight colour; all others
        // are reset to transparent so a recycled row does not keep an earlier highlight. The reset
        // uses the row's existing background drawable without a null check.
        if (item.is_active_color == "mainHighlightColor") {
            itemView.setBackgroundColor(vdbColors.main_bg_highlight)
        } else {
            itemView.background.clearColorFilter()
            itemView.setBackgroundColor(Color.TRANSPARENT)

        }
        // The ad holder is used only when the type is 1 and the Item is an AdStructure; otherwise
        // the holder is cast to ItemViewHolder, which relies on onCreateViewHolder having made the
        // same choice from the same getItemViewType value.
        val itemViewType = item.getItemViewType()
        if (itemViewType == 1 && item is AdStructure) {
            val adViewHolder = holder as AdViewHolder
            adViewHolder.setData(item as AdStructure)
        }else{
            val itemViewHolder = holder as ItemViewHolder
            itemViewHolder.setData(item)
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Delegates to the Item so that onCreateViewHolder and onBindViewHolder see the same type for
     * a position.
     */
    override fun getItemViewType(position: Int): Int {
        val item = items[position]
        return item.getItemViewType()
    }

    /**
     * When the activity is not a VdbBaseActivity or the menu has no resultList, gridResultItems
     * keeps its previous value. Otherwise the menu items are filtered by priceMode against the
     * string-array resource.
     */
    fun getFilteredMenuItems(priceMode: Int, activity: Activity) {
        if (activity is VdbBaseActivity) {
            val mResultList = customMenu.resultList
            if (mResultList != null) {
                val mMenuItems = mResultList.menuItems
                gridResultItems = DataUtils.filterMenuItems(
                    mMenuItems,
                    priceMode,
                    activity.resources.getStringArray(R.array.diamond_result_view_menu_items)
                )
            }
        }
    }

    /**
     * Reads the flag from the activity's mCustomMenu rather than from the customMenu constructor
     * argument.
     */
    fun getAvailabilityIndicatorVisibility(priceMode: Int) {
        hideAvailabilityIndicator = ViewUtils.getHideTypeItemVisibility(
            activity.mCustomMenu.hideAvailabilityIndicator,
            priceMode
        )
    }

    /**
     * Only stores the value; later binds use it for filtering, prices and group logos, but rows
     * already on screen keep their old content because nothing notifies the adapter here.
     */
    override fun onPriceModeChanged(priceMode: Int) {
        this.priceMode = priceMode
    }


    inner class AdViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView),
        View.OnClickListener {
        private val adImage: ImageView = itemView.findViewById(R.id.ad_image)

        init {
            itemView.setOnClickListener(this)
        }

        /**
         * With no mediaUrl no load starts, so a recycled adImage keeps whatever it showed before.
         */
        fun setData(adStructure: AdStructure) {
            val mediaUrl = adStructure.mediaUrl
            if (mediaUrl != null) {
                showImage(mediaUrl)
            }
        }

        /**
         * Skipped while the activity is finishing. Both listener methods return false, so Glide
         * goes on with its default handling of success and failure. Glide.with throws
         * IllegalArgumentException for a destroyed activity, which is logged here and not
         * rethrown.
         */
        private fun showImage(url: String) {
            if (!activity.isFinishing) {
                try {
                    GlideApp.with(activity).load(url).listener(object : RequestListener<Drawable> {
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
                    })
                        .into(adImage)
                } catch (exception: IllegalArgumentException) {
                    Timber.tag(ListSearchResultAdapter::class.java.name).e(exception,"Error loading image")
                }
            }
        }

        /**
         * bindingAdapterPosition is passed unchanged, including NO_POSITION (-1) when the holder
         * is no longer bound.
         */
        override fun onClick(v: View) {
            resultItemClickListener.onResultItemClick(
                bindingAdapterPosition,
                "ad_click_event",
                v
            )
        }
    }

    inner class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView),
        View.OnClickListener {
        private val mLoveMask: View = itemView.findViewById(R.id.favorite_image)
        private val mDot: ImageView = itemView.findViewById(R.id.availability_dot)
        private val mCustomLayout: VdbCustomInfoLayout = itemView.findViewById(R.id.custom_view_layout)
        private val mOptionButton: VdbButtonWidget = itemView.findViewById(R.id.options_button)
        private val itemSelectionButton: VdbButtonWidget = itemView.findViewById(R.id.selection_checkbox)
        private val mGroupLogo: ImageView = itemView.findViewById(R.id.group_logo)
        private val mPairShapeButton = itemView.findViewById<VdbButtonWidget>(R.id.pair_shape_button)

        /**
         * Click listeners and button visibility are set once per holder, so they do not change on
         * rebind; the option button stays visible if either bulk requests or the cart option is
         * enabled.
         */
        init {
            itemView.setOnClickListener(this)
            mLoveMask.setOnClickListener(this)
            itemSelectionButton.visibility = if (SignedUser.showAdvancedListView()) View.VISIBLE else View.GONE
            mOptionButton.visibility = if (!showBulkMode && !isCartOptionVisible) View.GONE else View.VISIBLE
            mOptionButton.setOnClickListener(this)
            mPairShapeButton.setOnClickListener(this)
            itemSelectionButton.setOnClickListener(this)
        }

        /**
         * Sets every view state from mItem on each bind, including selection, cart and favourite
         * states, so recycled holders do not carry earlier values.
         */
        fun setData(mItem: Item) {
            itemSelectionButton.isSelected = mItem.isSelected
            setCustomMenu(mItem, TextUtils.equals(productType, "jewelry"))
            mOptionButton.isSelected = mItem.isInCart()
            mLoveMask.isSelected = mItem.isFavorite()
            itemView.findViewById<TextView>(R.id.diamond_title).text =
                mItem.longShapeShortColorTitleWithNoPrice
            if (ViewUtils.showGroupLogo(activity, mItem, priceMode)) {
                mGroupLogo.visibility = View.VISIBLE
                AssociativeGroupLogoUtils.setMenuImageResource(mGroupLogo, mItem.mGroup?.url,activity)
                AssociativeGroupLogoUtils.setTooltipListener(
                    mGroupLogo,
                    mItem,
                    vdbColors
                )
            } else {
                mGroupLogo.visibility = View.GONE
            }
            // The pair button is shown only for pair_type "paired_link" or "pair". Its width is 18
            // dp per character of the translated label, so a 4-character label gives a 72 by 30 dp
            // button.
            if (TextUtils.equals("paired_link", mItem.mPairInfo?.pair_type) || TextUtils.equals("pair", mItem.mPairInfo?.pair_type)) {
                mPairShapeButton.setBtnText(LanguageTranslationManager.instance?.getTranslatedValue("pair"))
                mPairShapeButton.setButtonSize(
                    ViewUtils.parseDpValues(mPairShapeButton.text.length * 18),
                    ViewUtils.parseDpValues(30)
                )
                mPairShapeButton.visibility = View.VISIBLE
            } else {
                mPairShapeButton.visibility = View.GONE
            }
            setDot(mItem.isAvailable())
        }

        /**
         * Builds arrayMap from gridResultItems and the values just put in listCustomMap. When
         * gridResultItems is empty, the layout's visibility and contents are left as they were.
         */
        private fun setCustomMenu(mItem: Item, isJewelry: Boolean) {
            setListMap(mItem, isJewelry)
            if (gridResultItems.size > 0) {
                mCustomLayout.visibility = View.VISIBLE
                arrayMap.clear()
                var discountSectionName: String? = null
                for (gridMenuItem in gridResultItems) {
                    val menuItemName = gridMenuItem.name
                    val menuKey = gridMenuItem.longName
                    // The "Discount RL" entry is skipped when hideDiscountForFancyColorDiamond is
                    // true, and so is any entry with a null name or longName. Values are looked up
                    // by name but stored under longName, so two entries with the same longName
                    // leave one cell that holds the later value.
                    if ((!TextUtils.equals(menuItemName, "Discount RL") || !ViewUtils.hideDiscountForFancyColorDiamond(mItem)) && menuKey != null && menuItemName != null) {
                        arrayMap[menuKey] = listCustomMap[gridMenuItem.name]
                    }
                    // Keeps the discount row's label for the tooltip icon below; it stays null
                    // when the discount row is hidden or absent.
                    if (TextUtils.equals(menuItemName, "Discount RL") && !ViewUtils.hideDiscountForFancyColorDiamond(
                            mItem
                        )
                    ) {
                        discountSectionName = menuKey
                    }
                }
                // The discount tooltip is added only outside custom applications, when lab-grown
                // discount percentages are hidden and the product type is "lab_grown_diamond".
                if (!CustomSettings.isCustomApplication(activity) && SignedUser.hideLabGrownDiscountPercentage() && TextUtils.equals(productType, "lab_grown_diamond")) {
                    mCustomLayout.showKeyWithDrawable(discountSectionName, R.drawable.ic_discount_tooltip)
                    mCustomLayout.setToolTipMessage(LanguageTranslationManager.instance?.getTranslatedValue("discount_tooltip_message"))
                }
                mCustomLayout.setKeyTypographyStyle(Constants.BODY_R)
                mCustomLayout.setValueTypographyStyle(Constants.BODY_M)
                mCustomLayout.setKeyTextColor(vdbColors.main_bg_font_label_color)
                mCustomLayout.setValueTextColor(vdbColors.main_bg_font_color)
                mCustomLayout.setKeyWidth(ViewGroup.LayoutParams.MATCH_PARENT)
                mCustomLayout.setStretchAllColumns(true)
                // Row count is the ceiling of half the entries: 7 entries give 3 + 1 = 4 rows.
                var mNumberOfRows = arrayMap.size / 2
                if (arrayMap.size % 2 > 0) {
                    mNumberOfRows = mNumberOfRows + 1
                }
                // More than five menu entries give a two-column table; for example 6 entries with
                // the discount hidden leave 5 in arrayMap, so 3 rows by 2 columns. Otherwise the
                // table has one column with one row per menu entry, counted from gridResultItems
                // and not from arrayMap.
                if (gridResultItems.size > 5) {
                    mCustomLayout.setTableMatrix(mNumberOfRows, 2, R.layout.diamond_list_info_item)
                    mCustomLayout.setCellPadding(0, ViewUtils.parseDpValues(10), 0, 0)
                    mCustomLayout.populateVertically(arrayMap)
                } else {
                    if (gridResultItems.size > 0) {
                        mCustomLayout.setTableMatrix(gridResultItems.size, 1, 0)
                        mCustomLayout.populateVertically(arrayMap)
                    }
                }
            }
        }

        /**
         * 0 is red, 1 green and 2 amber; any other value leaves the previously set image in place.
         */
        fun setDot(isAvailableInt: Int) {
            when (isAvailableInt) {
                0 -> mDot.setImageResource(R.drawable.red_dot)
                1 -> mDot.setImageResource(R.drawable.green_dot)
                2 -> mDot.setImageResource(R.drawable.amber_dot)
            }
            if (hideAvailabilityIndicator) {
                mDot.visibility = View.GONE
            } else {
                mDot.visibility = View.VISIBLE
            }
        }

        /**
         * Dispatches by view id; the row itself and any id not listed fall through to
         * "diamond_click_event".
         */
        override fun onClick(view: View) {
            when (view.id) {
                R.id.options_button -> {
                    resultItemClickListener.onResultItemClick(
                        bindingAdapterPosition,
                        "options_click_event",
                        view
                    )
                }
                R.id.selection_checkbox -> {
                    // Non-public users see the checkbox marked selected before the listener is
                    // told. Nothing here clears it; setData restores isSelected from the Item on
                    // the next bind.
                    if (!SignedUser.isPublicUser()) {
                        view.isSelected = true
                    }
                    resultItemClickListener.onResultItemClick(
                        bindingAdapterPosition,
                        "selection_checkbox_event",
                        view
                    )
                }
                R.id.favorite_image -> {
                    resultItemClickListener.onResultItemClick(
                        bindingAdapterPosition,
                        "favorite_click_event",
                        view
                    )
                }
                // Reads the Item at the current position to show its pair message. A bad position
                // such as NO_POSITION throws IndexOutOfBoundsException, which is caught and
                // reported to Crashlytics with the list size and the position.
                R.id.pair_shape_button -> {
                    try {
                        ViewUtils.setWidgetToolTip(
                            activity,
                            items[bindingAdapterPosition].mPairInfo?.pair_message,
                            view as VdbButtonWidget,
                            vdbColors,
                            true
                        )
                    } catch (exception: IndexOutOfBoundsException) {
                        FirebaseCrashlytics.getInstance().log("List Search Result Adapter")
                        FirebaseCrashlytics.getInstance().recordException(
                            Exception(
                                String.format(
                                    "Size of list is %s and position need to be access is %s",
                                    items.size,
                                    bindingAdapterPosition
                                )
                            )
                        )
                    }
                }
                else -> {
                    resultItemClickListener.onResultItemClick(
                        bindingAdapterPosition,
                        "diamond_click_event",
                        view
                    )
                }
            }
        }

        /**
         * Keys must match the menu entries' name values used in setCustomMenu. Hidden prices show
         * "-", Location and ItemLoc get the same value, H&A is a translated yes or no, and Carat
         * is formatted only when a raw carat value exists, otherwise null.
         */
        private fun setListMap(mItem: Item, isJewelry: Boolean) {
            val location = mItem.getLocation()
            listCustomMap["Stock RL"] = mItem.getFullStockNumber(activity)
            listCustomMap["PC RL"] = if (mItem.hidePricePerCarat) "-" else mItem.getDiamondPricePerCarat(priceMode)
            listCustomMap["Cut RL"] = mItem.getCutShort()
            listCustomMap["Polish RL"] = mItem.getPolishShort()
            listCustomMap["Symmetry RL"] = mItem.getSymmetryShort()
            listCustomMap["Seller RL"] = mItem.getVendorName()
            listCustomMap["TotalPrice RL"] =
                if (!mItem.hideTotalSalesPrice) mItem.getDiamondTotalPrice(isJewelry,priceMode) else "-"
            listCustomMap["Discount RL"] = mItem.getDiscountPercent()
            listCustomMap["Fluorescence RL"] = mItem.getFluorescenceIntensityLong()
            listCustomMap["Measurement RL"] = mItem.measurement
            listCustomMap["Location RL"] = location
            listCustomMap["ItemLoc RL"] = location
            listCustomMap["H&A RL"] = LanguageTranslationManager.instance
                ?.getTranslatedValue(if (TextUtils.equals(mItem.getHeartAndArrow(), "Hearts and Arrows")) "yes" else "no")
            listCustomMap["Status RL"] = SignedUser.getStoneStatus(mItem.isAvailable().toString())
            listCustomMap["Report RL"] = mItem.getCertNum()
            val caratUnformatted = mItem.getcaratUnformatted()
            listCustomMap["Carat RL"] = if (caratUnformatted != null) {
                ParcelUtils.getInstance(productType).getCaratSize(caratUnformatted,productType)
            }else{
                null
            }
            listCustomMap["Rapnet Price RL"] = mItem.getDiamondRapNetPricePrice(isJewelry,priceMode)
            listCustomMap["Color RL"] = mItem.getColorFormatted()
            listCustomMap["Clarity RL"] = mItem.getClarityFormatted()
            listCustomMap["Lab RL"] = mItem.getLabFormatted()
            listCustomMap["Ratio RL"] = mItem.getRatio()
            listCustomMap["InvestmentType RL"] = mItem.getInvestmentType()
            listCustomMap["Certification RL"] = mItem.getCertification()
            listCustomMap["Availability RL"] = mItem.getAccessStoneStatus()
            listCustomMap["Inclusion Pattern RL"] = mItem.getInclusionPattern()
            listCustomMap["Intensity Black Code RL"] = mItem.getIntensityBlackCode()
            listCustomMap["Inclusion Open RL"] = mItem.getInclusionOpen()
            listCustomMap["Tier RL"] = mItem.getTier()
        }
    }
}
