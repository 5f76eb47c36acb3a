/*
 * Holds the jewelry builder's process-wide state in a singleton object. The state covers the
 * jewelry, stone and variation items, selector options keyed by option type, the user's chosen
 * options, carat and measurement bounds, the stone product type and a large-data flag. Screens
 * write values through the setters and read them back later, so every reader sees the last write
 * from any caller. resetConfigurationMap swaps in fresh empty collections and blanks the range
 * strings. getCaratRangeValueMap works out numeric carat bounds from the carat_selector entries
 * stored by setConfigurationMap.
 */
package com.galbevia.android.controllers

import android.text.TextUtils

import com.sylelia.android.data.ConfiguratorOptionValue
import com.sylelia.android.data.FloatUtils
import com.sylelia.android.data.Item
import com.sylelia.android.data.ItemVariation
import com.sylelia.android.data.JewelrySelector
import com.sylelia.android.data.LanguageTranslationManager
import com.galbevia.android.utils.CloneUtils

import java.util.ArrayList
import java.util.LinkedHashMap

import kotlin.jvm.JvmStatic

object JewelryBuilderDataManager {

    /**
     * These are lateinit, so reading jewelryItem, stoneItem or variationList before they are
     * assigned throws UninitializedPropertyAccessException; resetConfigurationMap assigns only
     * variationList.
     */
    @JvmStatic
    lateinit var jewelryItem : Item
    private lateinit var originalJewelryItem: Item
    private var similiarStoneItem: Item? = null
    private var measLengthFrom : String? = null
    private var measLengthTo : String? = null
    private var measWidthFrom : String? = null
    private var measWidthTo : String? = null
    @JvmStatic
    lateinit var variationList : List<ItemVariation>

    private var addToJewelryType: String? = null
    /**
     * Stores the deep clone from CloneUtils, or Item(item) when the clone comes back null;
     * getOriginalJewelryItem throws until this has run once.
     */
    fun setOriginalJewelryItem(item: Item) {
        val cloned = CloneUtils.getInstance().deepClone(item)
        originalJewelryItem = if (cloned != null) {
            cloned
        } else {
            Item(item)
        }
    }

    fun getOriginalJewelryItem(): Item {
        return originalJewelryItem
    }

    @JvmStatic
    fun setSimiliarStoneItem(item: Item) {
        similiarStoneItem = item
    }

    @JvmStatic
    fun getSimiliarStoneItem(): Item? {
        return similiarStoneItem
    }

    @JvmStatic
    public fun addJewelryBuilderType(addToJewelryType: String?) {
        this.addToJewelryType = addToJewelryType
    }


    @JvmStatic
    lateinit var stoneItem : Item
    private var  configHashMap: LinkedHashMap<String, ArrayList<JewelrySelector>>? = null
    private var  selectedConfigMap: LinkedHashMap<String,List<ConfiguratorOptionValue>>? = null
    private var  caratRangeValueMap: LinkedHashMap<String, Float>? = null
    private var stoneProductType: String? = null
    private var caratSizeFrom: String? = null
    private var caratSizeTo: String? = null
    // whether large-data variation handling is enabled
    private var haveLargeDataVariation : Boolean=false

    /**
     * Add configuration options to hash_map
     */
    @JvmStatic
    public fun setConfigurationMap(
            optionType: String,
            optionValues: ArrayList<JewelrySelector>) {
        // The map is created on the first write; a repeated optionType replaces the earlier list
        // but keeps its original insertion position in the LinkedHashMap.
        if (configHashMap == null) {
            configHashMap = LinkedHashMap<String, ArrayList<JewelrySelector>>()
        }
        configHashMap!![optionType] = optionValues
    }

    /**
     * Add selected configuration options to hash_map
     */
    @JvmStatic
    public fun setSelectedConfigMapV2(optionType: String,
                                      optionValues: List<ConfiguratorOptionValue>) {
        if (selectedConfigMap == null) {
            selectedConfigMap = LinkedHashMap<String, List<ConfiguratorOptionValue>>()
        }
        selectedConfigMap!![optionType]=optionValues
    }
    /**
     * reset stored hash_map
     */
    @JvmStatic
    fun resetConfigurationMap() {
        // This assigns new map instances instead of clearing the old ones, so a map a caller got
        // earlier from a getter keeps its old entries. jewelryItem, stoneItem, the similar stone,
        // the product type, the jewelry builder type and the large-data flag are left untouched.
        configHashMap = LinkedHashMap<String, ArrayList<JewelrySelector>>()
        caratRangeValueMap = LinkedHashMap<String, Float>()
        selectedConfigMap= LinkedHashMap<String, List<ConfiguratorOptionValue>>()
        variationList = ArrayList()
        caratSizeFrom=""
        caratSizeTo = ""
        measLengthFrom=""
        measLengthTo = ""
        measWidthFrom=""
        measWidthTo=""
    }

    @JvmStatic
    public fun getConfigurationMap(): LinkedHashMap<String, ArrayList<JewelrySelector>>? {
        return configHashMap
    }

    @JvmStatic
    public fun getSelectedConfigMapV2(): LinkedHashMap<String, List<ConfiguratorOptionValue>>? {
        return selectedConfigMap
    }

    /**
     * Get carat range values
     */
    @JvmStatic
    fun getCaratRangeValueMap(): LinkedHashMap<String, Float>? {
        if (caratRangeValueMap == null) {
            caratRangeValueMap = LinkedHashMap<String, Float>()
        }

        var caratMinValue = ""
        var caratMaxValue = ""
        val listOfCarats: ArrayList<JewelrySelector>?

        if (configHashMap != null) {

            // Entries are read as ranges such as "0.5-1" or as open ends such as "3+"; the first
            // entry gives the minimum and the last gives the maximum.
            listOfCarats = configHashMap!!["carat_selector"]

            if (listOfCarats != null && listOfCarats.size >= 1 ) {

                if (listOfCarats.size == 1) {
                    val caratValuesOne = listOfCarats[0].configValue.split("-")
                    // With a single entry, "1-2" gives min "1" and max "2", while "3+" gives min
                    // "3" and sets max to the translated word for max.
                    if (listOfCarats[0].configValue.contains("+")) {
                        caratMinValue = listOfCarats[0].configValue.replace("+", "")
                        caratMaxValue = LanguageTranslationManager.instance!!.getTranslatedValue("max")
                    } else {
                        caratMinValue = caratValuesOne[0]
                        // An entry without '+' must contain a '-', because the second part of the
                        // split is read.
                        caratMaxValue = caratValuesOne[1]
                    }
                } else {
                    //get carat first range and last range value
                    val caratValuesFirst = listOfCarats[0].configValue.split("-")
                    val caratValuesLast = listOfCarats[listOfCarats.size - 1].configValue.split("-")
                    caratMinValue = caratValuesFirst[0]
                    // With several entries, for example "0.5-1" then "2-3", the range is 0.5 to 3;
                    // if the last entry is "5+", the maximum becomes the translated max word.
                    if (listOfCarats[listOfCarats.size - 1].configValue.contains("+")) {
                        caratMaxValue = LanguageTranslationManager.instance!!.getTranslatedValue("max")
                    }else {
                        caratMaxValue = caratValuesLast[1]
                    }
                }//END
            }//END
        }//END


        val minValue = FloatUtils.getFloatValue(caratMinValue)
        var maxValue: Float
        // Both the translated max word and an empty max (no carat_selector list, or an empty one)
        // become the 1000 ceiling, so "3+" gives 3 to 1000.
        if (TextUtils.equals(caratMaxValue, LanguageTranslationManager.instance!!.getTranslatedValue("max")) || TextUtils.isEmpty(caratMaxValue)) {
            maxValue = 1000F
        } else {
            maxValue = FloatUtils.getFloatValue(caratMaxValue)
        }

        // The same map instance is overwritten and returned on every call, so any caller holding
        // it sees later results.
        caratRangeValueMap!!["min_carat_value"] = minValue
        caratRangeValueMap!!["max_carat_value"] = maxValue

        return caratRangeValueMap
    }
    //set stone category type
    @JvmStatic
    public fun setStoneProductType(type: String) {
        stoneProductType = type
    }
    //get product_type
    @JvmStatic
    public fun getStoneProductType ():String {
        // Returns "lab_grown_diamond" while no type has been set.
        return stoneProductType ?: "lab_grown_diamond"
    }

    //set carat from
    @JvmStatic
    fun setCaratFrom (caratFrom : String) {
        // Carat and measurement bounds are kept as raw strings; each is null until it is set and
        // becomes empty after resetConfigurationMap.
        caratSizeFrom = caratFrom
    }

    //get carat size from
    @JvmStatic
    public fun getCaratSizeFrom (): String?{
        return caratSizeFrom
    }

    //set carat to
    @JvmStatic
    fun setCaratTo (caratTo : String) {
        caratSizeTo = caratTo
    }

    //get carat size to
    @JvmStatic
    public fun getCaratSizeTo (): String?{
        return caratSizeTo
    }

    //set measurement length from
    @JvmStatic
    fun setMeasLengthFrom (measLengthFrom : String) {
        this.measLengthFrom = measLengthFrom
    }

    //get measurement length from
    @JvmStatic
    fun getMeasLengthFrom (): String?{
        return measLengthFrom
    }

    //set measurement length to
    @JvmStatic
    fun setMeasLengthTo (measLengthTo : String) {
        this.measLengthTo = measLengthTo
    }

    //get measurement length to
    @JvmStatic
    fun getMeasLengthTo (): String?{
        return measLengthTo
    }

    //set measurement width from
    @JvmStatic
    fun setMeasWidthFrom (measWidthFrom : String) {
        this.measWidthFrom = measWidthFrom
    }

    //get measurement width from
    @JvmStatic
    fun getMeasWidthFrom (): String?{
        return measWidthFrom
    }

    //set measurement width to
    @JvmStatic
    fun setMeasWidthTo (measWidthTo : String) {
        this.measWidthTo = measWidthTo
    }

    //get measurement width to
    @JvmStatic
    fun getMeasWidthTo (): String?{
        return measWidthTo
    }

    @JvmStatic
    fun enableLargeDataVariations (haveLargeDataVariations : Boolean){
        // The flag is only stored here and starts as false; readers check it through
        // largeDataVariationEnabled.
        haveLargeDataVariation = haveLargeDataVariations
    }

    @JvmStatic
    fun largeDataVariationEnabled ():Boolean{
        return haveLargeDataVariation
    }

}
