package com.galbevia.android.fragments.jewelryBuilderFragments

import android.text.TextUtils
import android.view.View
import com.google.gson.JsonObject
import com.sylelia.android.data.ItemDisplayConfigurationV2
import com.sylelia.android.data.ItemVariation
import com.galbevia.android.controllers.JewelryConfiguratorSelector
import com.galbevia.android.controllers.VdbInputField
import com.galbevia.android.controllers.VdbTextWidget
import com.galbevia.android.listeners.OnItemSelectedListener
import com.galbevia.android.listeners.OnItemSelectedWithTagListener

class ReviewStoneFragment : StoneBaseFragment(), OnItemSelectedWithTagListener,
    OnItemSelectedListener, JewelryConfiguratorSelector.OptionSelectListener {

    private lateinit var engraveTextInputField: VdbInputField

    private var mDisplayConfigurationV2: ArrayList<ItemDisplayConfigurationV2>? = null

    private lateinit var referenceInputField: VdbInputField

    private lateinit var referenceValue: VdbTextWidget

    private var lastConfigType = ""

    /**
     * Blank fields add no key, so an empty form yields an empty object.
     */
    fun personalizationJsonObject(): JsonObject {
        val jsonObject = JsonObject()
        // Notification mode reads the read-only value widgets; otherwise the editable inputs.
        if (fromNotification) {
            if (!TextUtils.isEmpty(referenceValue.text.toString())) jsonObject.addProperty("reference_po", referenceValue.text.toString())
            if (!TextUtils.isEmpty(specialInstructionValue.text.toString())) jsonObject.addProperty("special_instructions", specialInstructionValue.text.toString())
            if (!TextUtils.isEmpty(engraveTextValue.text.toString())) jsonObject.addProperty("engrave_text", engraveTextValue.text.toString())
            if (!TextUtils.isEmpty(engraveFontValue.text.toString())) jsonObject.addProperty("engrave_font", engraveFontValue.text.toString())
        } else {
            if (!TextUtils.isEmpty(referenceInputField.text.toString())) jsonObject.addProperty("reference_po", referenceInputField.text.toString())
            if (!TextUtils.isEmpty(specialInstructionInputField.text.toString())) jsonObject.addProperty("special_instructions", specialInstructionInputField.text.toString())
            if (!TextUtils.isEmpty(engraveTextInputField.text.toString())) jsonObject.addProperty("engrave_text", engraveTextInputField.text.toString())
            // The font comes from the dropdown caption, so the localized "please_select"
            // placeholder counts as no choice.
            if (!TextUtils.equals(dropDown.btnText, getLocalizedString("please_select")) && !TextUtils.isEmpty(dropDown.btnText)) jsonObject.addProperty("engrave_font", dropDown.btnText)
        }
        return jsonObject
    }

    /**
     * Restores stored selections into the selectors shown in configurationViewContainer.
     */
    fun updateTitleInModifyState(itemVariation: ItemVariation) {
        if (itemVariation.itemVariant.displayConfigurationV2 != null){
            if (itemVariation.itemVariant.displayConfigurationV2 != null && itemVariation.itemVariant.displayConfigurationV2!!.isNotEmpty()){
                val slug = itemVariation.itemVariant.slugMap
                for (i in 0 until configurationViewContainer.childCount) {
                    val view = configurationViewContainer.getChildAt(i)
                    if (view is JewelryConfiguratorSelector) {
                        val selector = view as JewelryConfiguratorSelector
                        val title = selector.infoKey
                        val selectedValue = selector.selectedValue
                        // Selectors pair with configs by infoKey equal to config.name, using this
                        // fragment's list, not the variant's; a null list skips everything.
                        for (config in mDisplayConfigurationV2.orEmpty()){
                            if (TextUtils.equals(config.name,title)){
                                // A type absent from slugMap reads as "", which takes the
                                // collapse-only branch below.
                                val value = slug[config.type] ?: ""
                                if (!TextUtils.isEmpty(value)){
                                    for (valueItem in config.optionValues.orEmpty()){
                                        if (TextUtils.equals(valueItem.slug,value)){
                                            // Keeps the selector collapsed only when it already
                                            // shows this label and the type differs from
                                            // lastConfigType; otherwise modifyButtonClick()
                                            // reopens it.
                                            if (TextUtils.equals(selectedValue, valueItem.label) && !TextUtils.equals(config.type, lastConfigType)) {
                                                selector.makeRecyclerViewVisible(false)
                                                selector.makeModifyOptionVisible(true)
                                            } else selector.modifyButtonClick()
                                            selector.updateInfoTitleValue(valueItem.label ?: "")
                                            updateInfoTitleForDropDown()
                                            // Both maps get the same valueItem under config.type;
                                            // a null type throws here.
                                            getMandatoryParameters()[config.type!!] = valueItem
                                            getJewelrySelectorParamObject()[config.type!!] = valueItem
                                        }
                                    }
                                } else if (!TextUtils.equals(config.type, lastConfigType)) {
                                    // No stored slug for this type, so only collapse the selector
                                    // without setting a value.
                                    selector.makeRecyclerViewVisible(false)
                                    selector.makeModifyOptionVisible(true)
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    companion object
}
