/*
 * Shows jewelry configuration options in a RecyclerView grid and builds each cell from the
 * optionStyle of the shared ItemDisplayConfigurationV2: a square icon button, a framed icon button
 * with name and price, a round text button, or one drop-down view. onCreateViewHolder sizes the
 * cells from the parent's measured width and spanCount. getView builds and tags the widget, the
 * ViewHolder init finds it again by that tag or by id, and setData binds one JewelryConfigSelector
 * into it. While firstInteraction is false, a bound option whose slug or label equals
 * selectedValue is marked selected, firstInteraction is set and initJewelrySelectorListener is
 * told; later binds of a selected option call updateJewelrySelectorData instead. Clicks report the
 * row position to OnItemSelectedPositionListener, except in drop-down style, where they go to
 * dropDownWidgetListener.
 */
package com.galbevia.android.adapters

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.sylelia.android.data.Constants
import com.sylelia.android.data.GlideApp
import com.sylelia.android.data.ItemDisplayConfigurationV2
import com.sylelia.android.data.JewelryConfigSelector
import com.sylelia.android.data.VdbColors
import com.galbevia.android.R
import com.galbevia.android.controllers.JewelryConfigurationViewV2
import com.galbevia.android.controllers.VdbButtonWidget
import com.galbevia.android.controllers.VdbTextWidget
import com.galbevia.android.listeners.OnItemSelectedPositionListener
import com.galbevia.android.utils.ViewUtils

import timber.log.Timber

/**
 * Binding changes the isSelected flags of the items in itemConfigurationList and the
 * firstInteraction flag of itemConfigurationV2, so both are shared state with the caller. When
 * itemConfigurationV2 is null, every style switch takes its default branch, and setData treats the
 * options as already interacted with, so nothing is auto-selected.
 */
class JewelryConfiguratorSelectorAdapter(
    private val itemConfigurationList: MutableList<JewelryConfigSelector>,
    private val itemSelectedPositionListener: OnItemSelectedPositionListener,
    val spanCount: Int,
    val itemConfigurationV2: ItemDisplayConfigurationV2?
) :
    RecyclerView.Adapter<JewelryConfiguratorSelectorAdapter.ViewHolder>() {
    /**
     * Every call through this listener is guarded, so leaving it null only skips the
     * notifications.
     */
    var initJewelrySelectorListener: initializeJewelrySelector? = null
    var dropDownWidgetListener: OnDropDownWidgetClick? = null
    /**
     * This is read in setData for the two square styles. It is filled by setColors or by
     * onCreateViewHolder, and one of them must run first or Kotlin throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var vdbColors: VdbColors

    /**
     * This does nothing when itemConfigurationV2 is null and does not trigger a rebind. setData
     * compares against selectedValue only while firstInteraction is false, so once a match has set
     * the flag, a new value selects nothing on the next bind.
     */
    fun updateSelectedValue(value: String) {
        itemConfigurationV2?.selectedValue = value
    }

    /**
     * initializeJewelrySelector is called when an option first matches selectedValue, always with
     * firstInteraction true. updateJewelrySelectorData is called on binds where that first match
     * does not happen and an option is already selected. configType receives
     * itemConfigurationV2.type, or "" when either is null.
     */
    interface initializeJewelrySelector {
        fun initializeJewelrySelector(
            jewelrySelector: JewelryConfigSelector,
            configType: String,
            optionGroup: String?,
            firstInteraction: Boolean
        )

        fun updateJewelrySelectorData(jewelrySelector: JewelryConfigSelector, configType: String)
    }

    /**
     * This is raised only by a click on the drop-down view that onCreateViewHolder creates.
     */
    interface OnDropDownWidgetClick {
        fun dropDownWidgetClick()
    }

    fun setDropDownListener(dropDownWidgetListener: OnDropDownWidgetClick) {
        this.dropDownWidgetListener = dropDownWidgetListener
    }

    fun setJewelrySelectorInitListener(initJewelrySelectorListener: initializeJewelrySelector) {
        this.initJewelrySelectorListener = initJewelrySelectorListener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // This runs for every new holder and replaces any colors passed earlier through setColors
        // with the hosting activity's mColors.
        vdbColors = ViewUtils.getActivity(parent.context).mColors

        val totalWidth = parent.measuredWidth
        val spanCount = this.spanCount
        val separation = 20
        val separationInDp = ViewUtils.parseDpValues(separation)
        // The round text style packs buttons 8dp apart; every other style uses the 20dp gap. For
        // example, with a 1080px parent, spanCount 3 and a 60px gap, the width is (1080 - 2*60)/3
        // = 320. Integer division drops any remainder, and a spanCount of 0 would throw
        // ArithmeticException.
        val itemSeparationInDp: Int =
            if (TextUtils.equals(
                    itemConfigurationV2?.optionStyle,
                    "round_text_button"
                )
            ) ViewUtils.parseDpValues(8) else separationInDp
        // Drop-down views take the parent's full width in getView(); the other styles use
        // this equally spaced width.
        val width = (totalWidth - (spanCount - 1) * itemSeparationInDp) / spanCount

        val view = getView(parent.context, width, parent)
        // The two square styles nest the widget at index 0 of an inflated LinearLayout, ahead of
        // the text views that the holder looks up by id. If the inflated root is not a
        // LinearLayout, the bare widget becomes the holder's view instead.
        when (itemConfigurationV2?.optionStyle) {
            "drop_down" -> {
                (view as JewelryConfigurationViewV2).setOnClickListener {
                    // In drop-down style, a click on the whole view goes to this listener, never
                    // to onItemSelected, because the ViewHolder does not register itself as the
                    // click listener in that style.
                    dropDownWidgetListener?.let { listener ->
                        if (listener != null) {
                            listener.dropDownWidgetClick()
                        }
                    }
                }
            }

            "square_icon_button" -> {
                val containerView: View = LayoutInflater.from(parent.context).inflate(
                    R.layout.grid_shape_type_item_layout,
                    parent,
                    false
                )
                if (containerView is LinearLayout) {
                    containerView.addView(view, 0)
                    return ViewHolder(containerView)
                }
            }

            "bg_square_icon_button" -> {
                val containerView: View = LayoutInflater.from(parent.context).inflate(
                    R.layout.grid_metal_type_item_layout,
                    parent,
                    false
                )
                if (containerView is LinearLayout) {
                    containerView.addView(view, 0)
                    return ViewHolder(containerView)
                }
            }
        }
        return ViewHolder(view)
    }

    /**
     * The three button styles return a VdbButtonWidget tagged with its class name. Any other
     * style, including a null one, returns a JewelryConfigurationViewV2 tagged with the
     * optionStyle string. These tags are what ViewHolder's init searches with findViewWithTag.
     */
    fun getView(context: Context, width: Int, parent: ViewGroup): View {
        when (itemConfigurationV2?.optionStyle) {
            "square_icon_button" -> {
                // The icon takes two thirds of the cell, using integer math; for example, width
                // 320 gives 640/3 = 213.
                val imageSize: Int = 2 * width/3
                val widget = VdbButtonWidget(context)
                    .setButtonLayout(R.layout.vdb_image_btn_widget)
                    .setButtonSize(width, ViewUtils.parseDpValues(56))
                    .setButtonPadding(0, 0, 0, 0)
                    .setButtonType(VdbButtonWidget.SQUARE_BUTTON_TYPE_OPTION)
                    .setButtonShape(VdbButtonWidget.SHAPE_RECTANGLE)
                    .setButtonSize(width, width)
                    .setSelectedStateStrokeVisibility(true)
                    .setSelectedStateStrokeWidth(2)
                    .hideButtonText()
                    .suppressWhiteLabelingOfIcon()
                    .setCornerRadiusDp(ViewUtils.parseDpValues(2))
                    .setImageSize(imageSize)
                    .create()
                // The tag lets the holder find the button after onCreateViewHolder has wrapped it
                // inside the grid item container.
                widget.tag = VdbButtonWidget::class.java.name
                return widget
            }

            "round_text_button" -> {
                val widget = VdbButtonWidget(context)
                    .setButtonLayout(R.layout.vdb_dial_button_widget)
                    .setButtonSize(width, width)
                    .setButtonTypographyStyle(Constants.BODY_M)
                    .setButtonType(VdbButtonWidget.BUTTON_TYPE_OPTION)
                    .setButtonShape(VdbButtonWidget.SHAPE_OVAL)
                    .create()
                widget.tag = VdbButtonWidget::class.java.name
                return widget
            }

            "bg_square_icon_button" -> {
                val imageSize: Int = 2 * width/3
                val widget = VdbButtonWidget(context)
                    .setButtonLayout(R.layout.vdb_metal_btn_widget)
                    .setButtonSize(width, width)
                    .setButtonPadding(0, 0, 0, 0)
                    .setButtonTypographyStyle(Constants.INPUT_TEXT_16R)
                    .setButtonType(VdbButtonWidget.BG_SQUARE_ICON_BUTTON_TYPE)
                    .setButtonShape(VdbButtonWidget.SHAPE_RECTANGLE)
                    .setCornerRadiusDp(ViewUtils.parseDpValues(2))
                    .setSelectedStateStrokeVisibility(true)
                    .setStaticStateStrokeVisibility(false)
                    .setStaticStateStrokeWidth(0)
                    .setSelectedStateStrokeWidth(2)
                    .setImageSize(imageSize)
                    .suppressWhiteLabelingOfIcon()
                    .create()
                widget.tag = VdbButtonWidget::class.java.name
                return widget
            }
        }
        val jewelryConfigurationViewV2 = JewelryConfigurationViewV2(context)
        val vdbDropDownWidget = jewelryConfigurationViewV2.dropDownWidget
        // The drop-down ignores the span width: it spans the parent's measured width minus 20dp,
        // at a fixed 45dp height.
        vdbDropDownWidget.setButtonSize(parent.measuredWidth - ViewUtils.parseDpValues(20),
            ViewUtils.parseDpValues(45)).create()

        // In drop-down style the tag becomes "drop_down", the exact tag the holder searches for to
        // reach this view.
        jewelryConfigurationViewV2.tag = itemConfigurationV2?.optionStyle
        return jewelryConfigurationViewV2
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // In drop-down style the single row binds item 0, and setData then scans the whole list to
        // decide what to show.
        holder.setData(itemConfigurationList[position], false)
    }

    override fun getItemCount(): Int {
        // The nullable String equals extension returns false for a null optionStyle. In drop-down
        // style the count is 1 whatever the list size, so the list must hold at least one option
        // or binding index 0 fails.
        if(itemConfigurationV2?.optionStyle.equals("drop_down", ignoreCase = true))
            return  1
        else return itemConfigurationList.size
    }

    /**
     * Which views a holder holds depends on the style. itemName is set only for the two square
     * styles and itemPrice only for bg_square_icon_button, so reading either lateinit in another
     * style would throw.
     */
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), View.OnClickListener {
        private var vdbButtonWidget: VdbButtonWidget? = null
        private lateinit var itemName: VdbTextWidget
        lateinit var itemPrice: VdbTextWidget
        private var jewelryConfigurationViewV2: JewelryConfigurationViewV2? = null

        init {
            // Drop-down rows take their click handler from onCreateViewHolder, so the holder does
            // not register one for them.
            if (!itemConfigurationV2?.optionStyle.equals("drop_down", ignoreCase = true)) {
                itemView.setOnClickListener(this)
            }

            when (itemConfigurationV2?.optionStyle) {
                "square_icon_button" -> {
                    // findViewWithTag checks itemView itself and then its descendants, so this
                    // works whether or not the widget was wrapped in a container.
                    vdbButtonWidget = itemView.findViewWithTag(VdbButtonWidget::class.java.name)
                    itemName = itemView.findViewById(R.id.item_name)
                }

                "bg_square_icon_button" -> {
                    vdbButtonWidget = itemView.findViewWithTag(VdbButtonWidget::class.java.name)
                    itemName = itemView.findViewById(R.id.item_name)
                    itemPrice = itemView.findViewById(R.id.item_price)
                }

                "drop_down" -> {
                    jewelryConfigurationViewV2 = itemView.findViewWithTag("drop_down")
                }
                else -> {
                    // Round text buttons are the holder's own root view. If the root is not a
                    // VdbButtonWidget, the safe cast yields null and every later vdbButtonWidget
                    // call in setData becomes a no-op.
                    vdbButtonWidget = itemView as? VdbButtonWidget
                }
            }
        }

        override fun onClick(view: View) {
            // bindingAdapterPosition is RecyclerView.NO_POSITION (-1) when the holder is no longer
            // bound to an adapter position, and that value is passed on unchanged.
            itemSelectedPositionListener.onItemSelected(bindingAdapterPosition)
        }

        /**
         * This is null for every style except drop_down, where it reads the data currently held by
         * the drop-down view.
         */
        val dropDownData: String?
            get() = jewelryConfigurationViewV2?.data

        /**
         * Each style branch first fills the view and then applies the selection rule. The rule is
         * one-shot: the first bind whose option matches selectedValue, while firstInteraction is
         * false, marks that option selected. The final line then copies the option's isSelected
         * into the widget.
         */
        fun setData(jewelrySelector: JewelryConfigSelector, fromReviewScreen: Boolean) {
            val configValue = jewelrySelector.configValue
            var firstInteraction: Boolean
            when (itemConfigurationV2?.optionStyle) {
                "square_icon_button" -> {
                    itemName.text = configValue.label
                    vdbButtonWidget?.buttonImageView?.let {
                        showImage(
                            jewelrySelector.configValue.iconUrl,
                            it,
                            itemView.context
                        )
                        vdbButtonWidget?.setCustomDrawableStates(vdbButtonWidget?.buttonImageView)
                    }
                    // The `!!` cannot fail here, because this branch is reached only by matching
                    // itemConfigurationV2's optionStyle.
                    firstInteraction = this@JewelryConfiguratorSelectorAdapter.itemConfigurationV2!!.firstInteraction
                    // An option matches on a non-empty slug or a non-empty label equal to
                    // selectedValue. For example, if selectedValue is "oval", slug "oval" matches
                    // even when the label reads "Oval". Empty slugs and labels never match.
                    if (!firstInteraction && ((!TextUtils.isEmpty(configValue.slug) && TextUtils.equals(configValue.slug, this@JewelryConfiguratorSelectorAdapter.itemConfigurationV2!!.selectedValue)) ||
                        (!TextUtils.isEmpty(configValue.label) && TextUtils.equals(configValue.label, this@JewelryConfiguratorSelectorAdapter.itemConfigurationV2!!.selectedValue)))) {
                        // The flag lives on the shared configuration and is set before the
                        // listener is notified, so options bound after this one are no longer
                        // auto-matched.
                        this@JewelryConfiguratorSelectorAdapter.itemConfigurationV2!!.firstInteraction = true
                        jewelrySelector.isSelected = true
                        if (initJewelrySelectorListener != null) {
                            initJewelrySelectorListener?.initializeJewelrySelector(
                                jewelrySelector, itemConfigurationV2?.type
                                    ?: "", itemConfigurationV2?.optionGroup, true
                            )
                        }
                    } else if (jewelrySelector.isSelected) {
                        // This is reached when the one-shot match did not fire and the option is
                        // already selected, for example after a user click or a rebind of the
                        // matched row.
                        if (initJewelrySelectorListener != null) {
                            initJewelrySelectorListener?.updateJewelrySelectorData(
                                jewelrySelector,
                                itemConfigurationV2?.type ?: ""
                            )
                        }
                    }

                    // A disabled option is only disabled. Text colors are set for enabled options
                    // alone, brighter for the selected one.
                    if (!jewelrySelector.isStatusEnabled()) {
                        vdbButtonWidget?.isEnabled = false
                    } else {
                        vdbButtonWidget?.isEnabled = true
                        if (jewelrySelector.isSelected) {
                            itemName.setTextColor(vdbColors.main_bg_font_color)
                        } else {
                            itemName.setTextColor(vdbColors.main_bg_font_label_color)
                        }
                    }
                }
                "drop_down" -> {
                    // The drop-down row shows one option chosen from the whole list, not the
                    // option it was bound with.
                    var jewelrySelectorOption : JewelryConfigSelector? = null
                    var jewelryExist: Boolean = false
                    // `!= true` also covers a null configuration. Until the first match, every
                    // option is compared with selectedValue; if none matches, the view is not
                    // filled and no listener is called on this bind.
                    if(itemConfigurationV2?.firstInteraction!=true && !TextUtils.isEmpty(itemConfigurationV2?.selectedValue)){
                        for (iterator in itemConfigurationList){
                            iterator.configValue.let{
                                val slugValue = !TextUtils.isEmpty(
                                    it.slug
                                ) && TextUtils.equals(it.slug,this@JewelryConfiguratorSelectorAdapter.itemConfigurationV2!!.selectedValue)
                                val labelValue = !TextUtils.isEmpty(
                                    it.label
                                ) && TextUtils.equals(it.label, this@JewelryConfiguratorSelectorAdapter.itemConfigurationV2!!.selectedValue)

                                if (slugValue || labelValue ) {
                                    jewelryConfigurationViewV2?.setData(
                                        iterator
                                    )
                                    this@JewelryConfiguratorSelectorAdapter.itemConfigurationV2!!.firstInteraction = true
                                    iterator.isSelected = true
                                    if (initJewelrySelectorListener != null) {
                                        initJewelrySelectorListener?.initializeJewelrySelector(
                                            iterator,
                                            itemConfigurationV2?.type
                                                ?: "",
                                            itemConfigurationV2?.optionGroup,
                                            true
                                        )
                                    }
                                }
                            }
                        }
                    }else{
                        // After the first match, or when there is no selectedValue, the first
                        // option flagged isSelected is shown and reported. For example, [A,
                        // B(selected), C] shows B, while a list with nothing selected falls back
                        // to the bound option, item 0.
                        for (jewelryOption in itemConfigurationList){
                            if (jewelryOption.isSelected){
                                jewelryConfigurationViewV2?.setData(
                                    jewelryOption
                                )
                                jewelryExist = true
                                jewelrySelectorOption = jewelryOption
                                break
                            }
                        }
                        if (!jewelryExist) {
                            jewelryConfigurationViewV2?.setData(
                                jewelrySelector
                            )
                        }
                        if (initJewelrySelectorListener != null) {
                            initJewelrySelectorListener?.updateJewelrySelectorData(
                                if (jewelryExist) jewelrySelectorOption!! else jewelrySelector,
                                itemConfigurationV2?.type ?: ""
                            )
                        }
                    }
                }

                "bg_square_icon_button" -> {
                    // The label splits at its first space into at most two parts. For example "14K
                    // Gold" gives button text "14K" and item name "Gold". A label with no space
                    // sets the button text and clears the name, price and image.
                    val configLabelSplit: List<String>? =
                        configValue.label?.split(" ".toRegex(), limit = 2)
                    // A null label also takes the else branch below, giving empty button text.
                    vdbButtonWidget?.setBtnText(configLabelSplit?.get(0) ?: "")
                    if (configLabelSplit != null && configLabelSplit.size > 1) {
                        itemName.text = configLabelSplit[1]
                        itemPrice.text = jewelrySelector.priceValue
                        if (vdbButtonWidget?.buttonImageView != null) {
                            showImage(jewelrySelector.configValue.iconUrl, vdbButtonWidget?.buttonImageView!!, itemView.context)
                        }
                    } else {
                        itemName.text = ""
                        itemPrice.text = ""
                        // Clearing the view cancels any image load still pending from an earlier
                        // binding of this recycled view, so an old icon does not appear next to a
                        // label that has no second word.
                        vdbButtonWidget?.buttonImageView?.let { GlideApp.with(itemView.context).clear(it) }
                    }
                    firstInteraction = this@JewelryConfiguratorSelectorAdapter.itemConfigurationV2!!.firstInteraction
                    if (!firstInteraction && ((!TextUtils.isEmpty(configValue.slug) && TextUtils.equals(configValue.slug, this@JewelryConfiguratorSelectorAdapter.itemConfigurationV2!!.selectedValue)) ||
                        (!TextUtils.isEmpty(configValue.label) && TextUtils.equals(configValue.label, this@JewelryConfiguratorSelectorAdapter.itemConfigurationV2!!.selectedValue)))) {
                        this@JewelryConfiguratorSelectorAdapter.itemConfigurationV2!!.firstInteraction = true

                        jewelrySelector.isSelected = true
                        if (initJewelrySelectorListener != null) {
                            initJewelrySelectorListener?.initializeJewelrySelector(
                                jewelrySelector,
                                itemConfigurationV2?.type
                                    ?: "", itemConfigurationV2?.optionGroup, true
                            )
                        }
                    }

                    else if (jewelrySelector.isSelected) {
                        if (initJewelrySelectorListener != null) {
                            initJewelrySelectorListener?.updateJewelrySelectorData(
                                jewelrySelector,
                                itemConfigurationV2?.type
                                    ?: ""
                            )
                        }
                    }
                    if (!jewelrySelector.isStatusEnabled()) {
                        vdbButtonWidget?.isEnabled = false
                    } else {
                        vdbButtonWidget?.isEnabled = true
                        if (jewelrySelector.isSelected) {
                            itemName.setTextColor(vdbColors.main_bg_font_color)
                            // Name and price always share one color, brighter for the selected
                            // option.
                            itemPrice.setTextColor(vdbColors.main_bg_font_color)
                        } else {
                            itemName.setTextColor(vdbColors.main_bg_font_label_color)
                            itemPrice.setTextColor(vdbColors.main_bg_font_label_color)
                        }
                    }
                }
                else -> {
                    vdbButtonWidget?.setBtnText(configValue.label)
                    // A null configuration counts as already interacted, so the match block is
                    // skipped and the `!!` inside it is reached only when the configuration
                    // exists.
                    firstInteraction = itemConfigurationV2 == null || itemConfigurationV2!!.firstInteraction
                    if (!firstInteraction && ((!TextUtils.isEmpty(configValue.slug) && TextUtils.equals(configValue.slug, itemConfigurationV2?.selectedValue)) ||
                        (!TextUtils.isEmpty(configValue.label) && TextUtils.equals(configValue.label, itemConfigurationV2?.selectedValue)))) {
                        itemConfigurationV2!!.firstInteraction = true
                        jewelrySelector.isSelected = true
                        if (initJewelrySelectorListener != null) {
                            initJewelrySelectorListener?.initializeJewelrySelector(
                                jewelrySelector,
                                itemConfigurationV2?.type
                                    ?: "", itemConfigurationV2?.optionGroup, true
                            )
                        }
                    } else if (jewelrySelector.isSelected) {
                        if (initJewelrySelectorListener != null) {
                            initJewelrySelectorListener?.updateJewelrySelectorData(
                                jewelrySelector,
                                itemConfigurationV2?.type
                                    ?: ""
                            )
                        }
                    }
                    // Round text buttons reflect the enabled state directly and get no text color.
                    vdbButtonWidget?.isEnabled = jewelrySelector.isStatusEnabled()
                }
            }
            // This runs after every branch, so isSelected values set during this bind are already
            // visible. In drop-down style vdbButtonWidget is null and the line does nothing.
            vdbButtonWidget?.isSelected = jewelrySelector.isSelected
        }

    }

    /**
     * A later onCreateViewHolder replaces these colors with the activity's own.
     */
    fun setColors(mColors: VdbColors) {
        this.vdbColors = mColors
    }

    /**
     * Loads url into imageView through Glide and does nothing when the context is null. Both
     * listener callbacks return false, so Glide still handles the result itself: it sets the
     * drawable on success and applies its normal failure handling.
     */
    private fun showImage(url: String?, imageView: ImageView, mContext: Context?) {
        try {
            if (mContext != null) {
                GlideApp.with(mContext)
                    .load(url)
                    .listener(object : RequestListener<Drawable> {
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
                    .into(imageView)
            }
        } catch (illegalArgumentException: IllegalArgumentException) {
            // Glide throws IllegalArgumentException, for example when a load starts for an
            // activity that is already destroyed. The error is logged, and the image view keeps
            // whatever it showed before.
            Timber.tag(ListSearchResultAdapter::class.java.name)
                .e(illegalArgumentException, "Error loading image")
        }
    }
}
