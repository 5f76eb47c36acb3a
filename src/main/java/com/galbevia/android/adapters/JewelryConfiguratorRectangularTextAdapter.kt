/*
 * Shows the options of one jewelry configuration as rectangular text buttons, each a
 * VdbButtonWidget restyled on every bind. Selection lives on each JewelryConfigSelector, and taps
 * only report the position to OnItemSelectedPositionListener. While binding, if
 * itemConfigurationV2 has not had its first interaction, the option whose slug or label equals
 * selectedValue is marked selected and announced through initializeJewelrySelector. The shared
 * firstInteraction flag is then set, so this happens once; after that, already-selected options
 * report through updateJewelrySelectorData instead.
 */
package com.galbevia.android.adapters

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.sylelia.android.data.Constants
import com.sylelia.android.data.ItemDisplayConfigurationV2
import com.sylelia.android.data.JewelryConfigSelector
import com.sylelia.android.data.VdbColors
import com.galbevia.android.R
import com.galbevia.android.controllers.VdbButtonWidget
import com.galbevia.android.listeners.OnItemSelectedPositionListener
import com.galbevia.android.utils.ViewUtils.getActivity
import com.galbevia.android.utils.ViewUtils.parseDpValues

class JewelryConfiguratorRectangularTextAdapter(private val itemConfigurationList: MutableList<JewelryConfigSelector>,
                                                private val itemSelectedPositionListener: OnItemSelectedPositionListener,
                                                val itemConfigurationV2: ItemDisplayConfigurationV2?) : RecyclerView.Adapter<JewelryConfiguratorRectangularTextAdapter.ViewHolder>() {

    /**
     * Assigned in each onCreateViewHolder from the host activity's colors, or by setColors;
     * reading it before either throws.
     */
    private lateinit var vdbColors: VdbColors
    /**
     * Optional; while it is null, binding fires neither callback.
     */
    var initJewelrySelectorListener : initializeJewelrySelector? = null

    interface initializeJewelrySelector {
        fun initializeJewelrySelector(jewelrySelector : JewelryConfigSelector ,
                                          configType : String, optionGroup : String?, firstInteraction: Boolean)

        fun updateJewelrySelectorData(jewelrySelector: JewelryConfigSelector,
                                      configType: String)
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), View.OnClickListener {

        val vdbButtonWidget : VdbButtonWidget

        init {
            vdbButtonWidget = itemView.findViewById(R.id.button)
            vdbButtonWidget.setOnClickListener(this)
        }

        override fun onClick(view: View?) {
            // May be RecyclerView.NO_POSITION (-1) if the holder is no longer bound.
            itemSelectedPositionListener.onItemSelected(bindingAdapterPosition)
        }

        fun setData(jewelrySelector : JewelryConfigSelector) {
            val configValue = jewelrySelector.configValue

            // Recycled holders may carry another option's state, so the widget is reset and fully
            // restyled before drawButton.
            vdbButtonWidget.resetColors()
            vdbButtonWidget.setButtonLayout(R.layout.rectangular_text_button_pdp)
            vdbButtonWidget.setButtonSize(ViewGroup.LayoutParams.WRAP_CONTENT,  parseDpValues(40))
            vdbButtonWidget.setButtonTypographyStyle(Constants.BODY_R)
            vdbButtonWidget.setButtonType(VdbButtonWidget.BUTTON_TYPE_OPTION)
            vdbButtonWidget.setButtonShape(VdbButtonWidget.SHAPE_RECTANGLE)
            vdbButtonWidget.setButtonText(configValue.label)
            vdbButtonWidget.setCornerRadiusDp(parseDpValues(4))
            vdbButtonWidget.setButtonPadding(20, 10, 20, 10)
            vdbButtonWidget.initColorValues()
            vdbButtonWidget.drawButton()

            var firstInteraction = false
            // The local flag is true only when a configuration exists and its firstInteraction is
            // still false.
            if (itemConfigurationV2 != null && !itemConfigurationV2.firstInteraction) {
                firstInteraction = true
            } else {
                firstInteraction = false
            }

                // Matches by slug or by label, skipping null or empty values. For example, with
                // selectedValue "18k", an option whose slug is "18k" is selected. The !! cannot
                // fail here because the local flag being true requires a non-null configuration.
                if(firstInteraction && ((!configValue.slug.isNullOrEmpty() && TextUtils.equals(configValue.slug, itemConfigurationV2!!.selectedValue)) ||
                        (!configValue.label.isNullOrEmpty() && TextUtils.equals(configValue.label, itemConfigurationV2!!.selectedValue)))) {
                    // Set before the callback, so later binds of other rows no longer enter this
                    // branch.
                    itemConfigurationV2!!.firstInteraction = true
                    jewelrySelector.isSelected = true
                    if (initJewelrySelectorListener!= null) {
                        initJewelrySelectorListener?.initializeJewelrySelector(jewelrySelector, itemConfigurationV2.type?: "",
                                itemConfigurationV2.optionGroup, true)
                    }
                } else if (jewelrySelector.isSelected && initJewelrySelectorListener != null) {
                    // Rebinding an already-selected option refreshes the listener's data, with an
                    // empty type when there is no configuration.
                    initJewelrySelectorListener?.updateJewelrySelectorData(jewelrySelector, itemConfigurationV2?.type?: "")
                }

            if(jewelrySelector.isStatusEnabled()) {
                vdbButtonWidget.isEnabled = true
            } else {
                vdbButtonWidget.setButtonAndTextDisabled()
            }
            // Applied last so the model's selection wins over any state the restyling left on the
            // widget.
            vdbButtonWidget.isSelected = jewelrySelector.isSelected
        }

        /**
         * Changes only the widget's look, not jewelrySelector.isSelected, so the next bind
         * restores the model's state.
         */
        fun selectButton(select : Boolean) {
            vdbButtonWidget.isSelected = select
        }
    }

    fun setJewelrySelectorInitListener(initJewelrySelectorListener : initializeJewelrySelector) {
        this.initJewelrySelectorListener = initJewelrySelectorListener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemView: View = LayoutInflater.from(parent.context).inflate(R.layout.rectangular_text_button_layout, parent, false)
        // Overwritten each time a holder is created, so the adapter keeps the colors of the most
        // recent parent's activity.
        vdbColors = getActivity(parent.context).mColors

        return ViewHolder(itemView)
    }

    override fun getItemCount(): Int {
        return itemConfigurationList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.setData(itemConfigurationList[position])
    }

    fun setColors(mColors : VdbColors) {
        vdbColors = mColors
    }
}
