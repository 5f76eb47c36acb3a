/*
 * Shows a list of JewelrySelector options as VdbButtonWidget buttons, styled by the itemType
 * string: ring size, carat, shape or metal. onCreateViewHolder divides the parent's measured width
 * into equal columns, using the per-type count from getChildCount. It builds the button with
 * getView, and for metal and shape it puts the button first inside an inflated LinearLayout. The
 * ViewHolder looks up its views for the same itemType, setData fills them and mirrors the
 * selection, and a click reports the bound position to the listener. itemType must be assigned
 * before the first holder is created, since every method reads it.
 */
package com.galbevia.android.adapters

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.recyclerview.widget.RecyclerView

import com.sylelia.android.data.Constants
import com.sylelia.android.data.JewelrySelector
import com.sylelia.android.data.LocaleUtils
import com.sylelia.android.data.SearchPreferences
import com.sylelia.android.data.VdbColors
import com.galbevia.android.IlluminexApplication
import com.galbevia.android.R
import com.galbevia.android.controllers.VdbButtonWidget
import com.galbevia.android.controllers.VdbTextWidget
import com.galbevia.android.listeners.OnItemSelectedPositionListener
import com.galbevia.android.utils.ViewUtils

import java.util.Locale

class JewelryCustomSelectorAdapter(
    private val itemConfigurationList: List<JewelrySelector>,
    private val itemSelectedPositionListener: OnItemSelectedPositionListener
) :
    RecyclerView.Adapter<JewelryCustomSelectorAdapter.ViewHolder>() {

    /**
     * Only the four type strings give a nonzero column count in getChildCount, and
     * onCreateViewHolder divides by that count. Any other value falls to the else branches, which
     * build the metal-style button.
     */
    lateinit var itemType: String

    /**
     * Written here by every onCreateViewHolder call and by setColors, and read in setData for the
     * name and price colors, so the most recent write wins.
     */
    private lateinit var vdbColors: VdbColors

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Overwrites any palette set earlier through setColors.
        vdbColors = ViewUtils.getActivity(parent.context).mColors

        val parentWidth = parent.measuredWidth
        val childCount: Int = getChildCount()

        val spaceDp = if (TextUtils.equals(
                itemType,
                "item_type_ring_size_selector"
            )
        ) 8 else 16
        // Ring sizes leave 8dp between their seven columns; every other type leaves 16dp.
        val spaceWidth: Int = ViewUtils.parseDpValues(spaceDp)

        // Items of a row share the parent width, minus the gaps between them
        val itemWidth = (parentWidth - spaceWidth * (childCount - 1)) / childCount

        // The width passed here is already per item. For example, with parentWidth 1080 and
        // spaceWidth 24 for the seven ring-size columns, the width is (1080 - 24*6) / 7 = 133,
        // with integer division dropping the remainder.
        val childView: View = getView(parent.context, itemWidth)

        var rootView: View = childView
        // Metal and shape buttons go at index 0 of a layout that also holds their text views. If
        // the inflated root isn't a LinearLayout, the bare button becomes the holder's view.
        when (itemType) {
            "item_type_metal_selector" -> {
                val layout =
                    LayoutInflater.from(parent.context).inflate(
                        R.layout.grid_metal_type_item_layout, parent, false
                    )
                if (layout is LinearLayout) {
                    layout.addView(childView, 0)
                    rootView = layout
                }
            }

            "item_type_shape_selector" -> {
                val layout =
                    LayoutInflater.from(parent.context).inflate(
                        R.layout.grid_shape_type_item_layout, parent, false
                    )
                if (layout is LinearLayout) {
                    layout.addView(childView, 0)
                    rootView = layout
                }
            }
        }

        return ViewHolder(rootView)
    }

    /**
     * Columns per row: 4 for metal and shape, 3 for carat, 7 for ring size, and 0 for anything
     * else.
     */
    fun getChildCount(): Int {
        var count = 0
        when (itemType) {
            "item_type_metal_selector" -> {
                count = 4
            }

            "item_type_shape_selector" -> {
                count = 4
            }

            "item_type_carat_selector" -> {
                count = 3
            }

            "item_type_ring_size_selector" -> {
                count = 7
            }
        }

        return count
    }

    /**
     * Returns the same per-type counts as getChildCount, with the cases listed in a different
     * order.
     */
    fun getChild(): Int {
        var count = 0
        when (itemType) {
            "item_type_ring_size_selector" -> {
                count = 7
            }

            "item_type_carat_selector" -> {
                count = 3
            }

            "item_type_metal_selector" -> {
                count = 4
            }

            "item_type_shape_selector" -> {
                count = 4
            }
        }

        return count
    }

    /**
     * Every branch tags the button with the VdbButtonWidget class name, so the ViewHolder can find
     * it with findViewWithTag inside a wrapper layout. Ring sizes get an oval that is parentWidth
     * square. Carats get a 40dp-tall rectangle with no image. Shapes get a 56dp image-only
     * rectangle. Any other type gets the 58dp metal button, whose stroke shows only when selected.
     */
    fun getView(context: Context, parentWidth: Int): View {
        return when (itemType) {
            "item_type_ring_size_selector" -> VdbButtonWidget(context)
                .setButtonLayout(R.layout.vdb_dial_button_widget)
                .setButtonSize(parentWidth, parentWidth)
                .setButtonTypographyStyle(Constants.BODY_M)
                .setButtonType(VdbButtonWidget.BUTTON_TYPE_OPTION)
                .setButtonShape(VdbButtonWidget.SHAPE_OVAL)
                .create().also { it.tag = VdbButtonWidget::class.java.name }

            "item_type_carat_selector" -> VdbButtonWidget(context)
                .setButtonLayout(R.layout.vdb_dial_button_widget)
                .setButtonSize(parentWidth, ViewUtils.parseDpValues(40))
                .setButtonTypographyStyle(Constants.BODY_R)
                .setButtonType(VdbButtonWidget.BUTTON_TYPE_OPTION)
                .setButtonShape(VdbButtonWidget.SHAPE_RECTANGLE)
                .hideButtonImage()
                .setCornerRadiusDp(ViewUtils.parseDpValues(4))
                .create().also { it.tag = VdbButtonWidget::class.java.name }

            "item_type_shape_selector" -> VdbButtonWidget(context)
                .setButtonLayout(R.layout.vdb_image_btn_widget)
                .setButtonSize(parentWidth, ViewUtils.parseDpValues(56))
                .setButtonPadding(18, 10, 18, 10)
                .setButtonType(VdbButtonWidget.BUTTON_TYPE_OPTION)
                .setButtonShape(VdbButtonWidget.SHAPE_RECTANGLE)
                .hideButtonText()
                .setCornerRadiusDp(ViewUtils.parseDpValues(4))
                .create().also { it.tag = VdbButtonWidget::class.java.name }

            else -> VdbButtonWidget(context)
                .setButtonLayout(R.layout.vdb_metal_btn_widget)
                .setButtonSize(parentWidth, ViewUtils.parseDpValues(58))
                .setButtonPadding(16, 10, 16, 10)
                .setButtonTextSize(16f)
                .setButtonType(VdbButtonWidget.BUTTON_TYPE_METAL_SELECTOR)
                .setButtonShape(VdbButtonWidget.SHAPE_RECTANGLE)
                .setCornerRadiusDp(ViewUtils.parseDpValues(2))
                .setSelectedStateStrokeVisibility(true)
                .setStaticStateStrokeVisibility(false)
                .setStaticStateStrokeWidth(0)
                .setSelectedStateStrokeWidth(ViewUtils.parseDpValues(1))
                .create().also { it.tag = VdbButtonWidget::class.java.name }
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val jewelrySelector: JewelrySelector = itemConfigurationList[position]

        holder.setData(jewelrySelector)

        // Price visibility is changed only for metal items. A search mode of 0 hides the price and
        // any other mode shows it. Both cases are set on every bind because holders are reused,
        // and a recycled holder may still have the other state.
        if (itemType == "item_type_metal_selector" &&
            SearchPreferences().getSearchMode() == 0
        ) {
            holder.itemPrice.visibility = View.GONE
        } else if (itemType == "item_type_metal_selector") {
            holder.itemPrice.visibility = View.VISIBLE
        }
    }

    override fun getItemCount(): Int {
        return itemConfigurationList.size
    }

    fun setColors(vdbColors: VdbColors) {
        this.vdbColors = vdbColors
    }

    /**
     * Returns 0 when no image matches, which is always the case for carat and ring size. The
     * locale used for lowercasing falls back to Locale.US when LocaleUtils has no instance or no
     * current locale.
     */
    fun getImageResource(itemName: String): Int {
        var resId: Int
        val localeUtils: LocaleUtils? = LocaleUtils.instance
        val locale: Locale = if (localeUtils != null) {
            localeUtils.currentLocale ?: Locale.US
        } else {
            Locale.US
        }

        // The character class covers the range from space to '/', plus '|', CR and LF, so hyphens,
        // dots and apostrophes also become underscores. For example, "Cushion-Cut Oval" becomes
        // "btn_diam_cushion_cut_oval".
        var identifier = "btn_diam_" + itemName
            .lowercase(locale)
            .replace("[ -/|\r\n]".toRegex(), "_")
        when (itemType) {
            "item_type_metal_selector" -> {
                val metalDrawable = ViewUtils.getJewelryMetalDrawableRes(itemName)
                if (metalDrawable != 0) {
                    return metalDrawable
                }
            }

            "item_type_shape_selector" -> {
                // getIdentifier returns 0 when no drawable has that name, so an unknown shape
                // falls through to the final return of 0.
                resId = IlluminexApplication.getContext().resources.getIdentifier(
                    identifier, "drawable",
                    IlluminexApplication.getContext().packageName
                )
                if (resId != 0) {
                    return resId
                }
            }
        }

        return 0
    }

    /**
     * Declared inner so that it can read itemType, vdbColors and the listener from the adapter.
     */
    inner class ViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView),
        View.OnClickListener {

        private lateinit var vdbButtonWidget: VdbButtonWidget
        private lateinit var itemName: VdbTextWidget
        lateinit var itemPrice: VdbTextWidget

        init {
            itemView.setOnClickListener(this)
            // These lookups mirror the view tree built in onCreateViewHolder. itemPrice is
            // assigned only for metal, which is why onBindViewHolder reads it only in the metal
            // case.
            when (itemType) {
                "item_type_metal_selector" -> {
                    vdbButtonWidget =
                        itemView.findViewWithTag(VdbButtonWidget::class.java.name)
                    itemName = itemView.findViewById(R.id.item_name)
                    itemPrice = itemView.findViewById(R.id.item_price)
                }

                "item_type_shape_selector" -> {
                    vdbButtonWidget =
                        itemView.findViewWithTag<VdbButtonWidget>(VdbButtonWidget::class.java.name)
                    itemName = itemView.findViewById(R.id.item_name)
                }

                else -> {
                    // For ring size and carat, the holder's view is the button itself, so this
                    // cast matches what getView returns.
                    vdbButtonWidget = itemView as VdbButtonWidget
                }
            }
        }

        /**
         * Fills in the text and images for the holder's type, then makes the widget's selected
         * state match the item.
         */
        fun setData(jewelrySelector: JewelrySelector) {
            val configValue = jewelrySelector.configValue
            when (itemType) {
                "item_type_ring_size_selector" -> vdbButtonWidget.setBtnText(configValue)

                "item_type_carat_selector" -> vdbButtonWidget.setBtnText(configValue)

                "item_type_metal_selector" -> {
                    // First word goes on the button, the rest is shown as the metal name
                    val strings =
                        configValue.split(" ".toRegex(), limit = 2).toTypedArray()
                    vdbButtonWidget.setBtnText(strings[0])
                    // With no space in the value, the name, price and image are cleared.
                    if (strings.size > 1) {
                        itemName.text = strings[1]
                        // The price shows only when the value has a name part after the first
                        // space.
                        itemPrice.setText(jewelrySelector.priceValue)
                        vdbButtonWidget.setImageResource(getImageResource(strings[1]))
                    } else {
                        itemName.text = ""
                        itemPrice.text = ""
                        vdbButtonWidget.setImageResource(0)
                    }

                    // Selected items use the main font color for the name and price. All other
                    // items use the label color.
                    if (jewelrySelector.isSelected) {
                        itemName.setTextColor(vdbColors.main_bg_font_color)
                        itemPrice.setTextColor(vdbColors.main_bg_font_color)
                    } else {
                        itemName.setTextColor(vdbColors.main_bg_font_label_color)
                        itemPrice.setTextColor(vdbColors.main_bg_font_label_color)
                    }
                }

                "item_type_shape_selector" -> {
                    itemName.text = configValue
                    // Shapes set the image through setBtnImageResource, while the metal branch
                    // uses setImageResource.
                    vdbButtonWidget.setBtnImageResource(getImageResource(configValue))
                    if (jewelrySelector.isSelected) {
                        itemName.setTextColor(vdbColors.main_bg_font_color)
                    } else {
                        itemName.setTextColor(vdbColors.main_bg_font_label_color)
                    }
                }

                else -> {
                    vdbButtonWidget.setBtnText(configValue)
                }
            }
            // Runs after the type-specific branch for every type, so each bind restores the
            // selection state even on a reused holder.
            vdbButtonWidget.isSelected = jewelrySelector.isSelected
        }

        override fun onClick(v: View) {
            // getBindingAdapterPosition returns RecyclerView.NO_POSITION (-1) when the holder has
            // no current position, and that value is passed on unchanged.
            itemSelectedPositionListener.onItemSelected(getBindingAdapterPosition())
        }
    }
}
