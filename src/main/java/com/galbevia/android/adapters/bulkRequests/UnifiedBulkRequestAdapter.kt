/*
 * Shows a RecyclerView list of bulk-request summaries, one row per product type, with an icon, a
 * product label, an item count and a total price that may be hidden. The adapter loads and tints
 * the four product icons and the forward arrow once at construction, and every ViewHolder reuses
 * those drawables. setAdapterProperties must run before the first row is created, because each
 * ViewHolder's init reads the lateinit key strings. A tap on a row passes that row's position to
 * the supplied listener.
 */
package com.galbevia.android.adapters.bulkRequests

import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.sylelia.android.data.CustomSettings
import com.sylelia.android.data.StringUtils
import com.sylelia.android.data.Utils
import com.sylelia.android.data.VdbColors
import com.sylelia.android.data.bulkRequests.UnifiedBulkRequests
import com.galbevia.android.IlluminexApplication
import com.galbevia.android.R
import com.galbevia.android.controllers.InfoWidget
import com.galbevia.android.controllers.VdbTextWidget
import com.galbevia.android.listeners.OnItemSelectedPositionListener
import com.galbevia.android.utils.ParcelUtils

class UnifiedBulkRequestAdapter(
    private val unifiedBulkRequestItems: ArrayList<UnifiedBulkRequests.UnifiedBulkItem>,
    val vdbColors: VdbColors,
    val onItemSelectedPositionListener: OnItemSelectedPositionListener
) : RecyclerView.Adapter<UnifiedBulkRequestAdapter.ViewHolder>() {


    /**
     * mutate() gives this drawable its own state, so the colour filter set in init does not tint
     * other users of the same resource.
     */
    private var redirectionIcon: Drawable = ResourcesCompat.getDrawable(IlluminexApplication.getContext().resources, R.drawable.ic_action_forward_arrow, IlluminexApplication.getContext().theme)!!.mutate()
    /**
     * Each of the four icons is loaded here and then replaced in init by
     * CustomSettings.getProductIconDrawable; the !! throws at construction if the provider returns
     * null.
     */
    private var diamondProductIcon: Drawable = ParcelUtils.getInstance("diamond").getDiamondProductIcon()!!
    private var labGrownProductIcon: Drawable = ParcelUtils.getInstance("lab_grown_diamond").getLabgrownProductIcon()!!
    private var gemstoneProductIcon: Drawable = ParcelUtils.getInstance("gemstone").getGemstoneProductIcon()!!
    private var jewelryProductIcon: Drawable = ParcelUtils.getInstance("jewelry").getJewelryProductIcon()!!
    private lateinit var productTypeString: String
    private lateinit var totalPriceKey: String
    private lateinit var numOfItemsKey: String
    /**
     * Stays 0 until setAdapterProperties runs, and is passed to hideKey and to currency formatting
     * on every bind.
     */
    private var priceMode: Int = 0


    init {
        // MULTIPLY scales each pixel of the arrow by the font colour, so white areas take that
        // colour and transparent areas stay clear.
        redirectionIcon.setColorFilter(vdbColors.global_main_bg_font_color, PorterDuff.Mode.MULTIPLY)
        diamondProductIcon = CustomSettings.getProductIconDrawable(diamondProductIcon, "diamond")
        labGrownProductIcon = CustomSettings.getProductIconDrawable(labGrownProductIcon, "lab_grown_diamond")
        gemstoneProductIcon = CustomSettings.getProductIconDrawable(gemstoneProductIcon, "gemstone")
        jewelryProductIcon = CustomSettings.getProductIconDrawable(jewelryProductIcon, "jewelry")
    }


    /**
     * Call this before the RecyclerView creates its first row. A later call changes priceMode and
     * productTypeString for later binds, but holders that already exist keep the key labels set in
     * their init.
     */
    fun setAdapterProperties(priceMode: Int, totalPriceKey: String, numOfItemsKey: String, productTypeString: String) {
        this.priceMode = priceMode
        this.totalPriceKey = totalPriceKey
        this.numOfItemsKey = numOfItemsKey
        this.productTypeString = productTypeString
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // attachToRoot is false because the RecyclerView adds the row view itself.
        val v: View = LayoutInflater.from(parent.context).inflate(R.layout.unified_bulk_request_product_item, parent, false)
        return ViewHolder(v)
    }


    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item: UnifiedBulkRequests.UnifiedBulkItem = unifiedBulkRequestItems[position]
        holder.setData(item, vdbColors)


    }


    override fun getItemCount(): Int {
        return unifiedBulkRequestItems.size
    }


    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), View.OnClickListener {
        var txtProductType: VdbTextWidget
        var imgProductType: ImageView
        var imgRedirect: ImageView
        var infoTotalPrice: InfoWidget
        var infoListOfItems: InfoWidget


        init {
            imgProductType = itemView.findViewById(R.id.img_product_type)
            imgRedirect = itemView.findViewById(R.id.img_redirect)
            txtProductType = itemView.findViewById(R.id.txt_product_type)
            infoListOfItems = itemView.findViewById(R.id.info_items)
            infoTotalPrice = itemView.findViewById(R.id.info_total_price)

            itemView.setOnClickListener(this)

            // The key labels are the same for every row, so they are set once per holder here.
            // Reading them before setAdapterProperties throws
            // UninitializedPropertyAccessException.
            infoTotalPrice.setKeyText(totalPriceKey)
            infoListOfItems.setKeyText(numOfItemsKey)
            infoTotalPrice.setKeyValueGravity(Gravity.END)

        }


        fun setData(unifiedBulkRequest: UnifiedBulkRequests.UnifiedBulkItem, vdbColors: VdbColors) {
            // The product type selects one of the shared drawables, so no icon is loaded while
            // binding.
            imgProductType.setImageDrawable(getImageResource(unifiedBulkRequest.productType))
            infoListOfItems.setValueText(unifiedBulkRequest.totalCount.toString())

            // hideKey decides per product type and price mode. GONE also frees the space the price
            // would take.
            if (Utils.hideKey(unifiedBulkRequest.productType, "Hide Total Price BR", priceMode)) {
                infoTotalPrice.visibility = View.GONE
            } else {
                // VISIBLE is set explicitly because holders are recycled. A row that hid its price
                // may be reused for a type whose price is shown.
                infoTotalPrice.visibility = View.VISIBLE
                infoTotalPrice.setValueText(StringUtils.getCurrencyFormattedValue(unifiedBulkRequest.totalPrice, priceMode, unifiedBulkRequest.productType))
            }

            txtProductType.text = Utils.getProductNameCustomizedValue(productTypeString, unifiedBulkRequest.productType)
            txtProductType.setTextColor(CustomSettings.getProductBgColor(unifiedBulkRequest.productType))
            // Colours are applied again on every bind, so a recycled row keeps no colour from its
            // earlier product type.
            itemView.setBackgroundColor(vdbColors.global_main_bg_highlight)
            imgProductType.setBackgroundColor(CustomSettings.getProductBgColor(unifiedBulkRequest.productType))
            imgRedirect.setBackgroundColor(vdbColors.global_main_bg_secondary_highlight_color)
            imgRedirect.setImageDrawable(redirectionIcon)
        }


        // Unknown or missing product types fall back to the diamond icon
        private fun getImageResource(productType: String?): Drawable {
            return when (productType) {
                "diamond" -> diamondProductIcon
                "lab_grown_diamond" -> labGrownProductIcon
                "gemstone" -> gemstoneProductIcon
                "jewelry" -> jewelryProductIcon

                else -> {
                    diamondProductIcon
                }
            }
        }

        override fun onClick(v: View) {
            // bindingAdapterPosition is RecyclerView.NO_POSITION (-1) while the row has no bound
            // item, and the listener receives that value unchanged.
            onItemSelectedPositionListener.onItemSelected(bindingAdapterPosition)
        }


    }

}
