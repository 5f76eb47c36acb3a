/*
 * Builds the center-stone menu entries and text values for one jewelry item, and keeps them in one
 * shared static instance. getInstance creates that instance on first use. If the custom menu has a
 * main-stone section, it replaces the menu item list with that section filtered by search mode. It
 * then rewrites every value in the detail map from the given item, using "-" for any empty field
 * and formatting the carat to two decimals first. Because the instance is shared, each call
 * overwrites the map returned to earlier callers, and the old menu items stay when the menu has no
 * main-stone section.
 */
package com.sylelia.android.data;

import android.content.Context;
import android.text.TextUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;

public class JewelryDetailMainStone {
    /**
     * Keys of mainStoneDetailMap; each maps to the item's matching center-stone field, or "-" when
     * that field is empty.
     */
    private static final String CARAT_JDMS = "Carat JDMS";
    private static final String TYPE_JDMS = "Type JDMS";
    private static final String CERTNUM_JDMS = "CertNum JDMS";
    private static final String LAB_JDMS = "Lab JDMS";
    private static final String SHAPE_JDMS = "Shape JDMS";
    private static final String COLOR_JDMS = "Color JDMS";
    private static final String CLARITY_JDMS = "Clarity JDMS";
    private static final String FANCYCOLOR_JDMS = "FancyColor JDMS";
    private static final String INTENSITY_JDMS = "Intensity JDMS";
    private static final String ENHANCEMENT_JDMS = "Enhancement JDMS";
    private static final String MEASUREMENT_JDMS = "Measurement JDMS";

    /**
     * Menu entries for the main-stone section; a later call whose menu lacks that section keeps
     * this list unchanged.
     */
    public ArrayList<CustomMenu.MenuItem> mainStoneItems = new ArrayList<>();
    public HashMap<String, String> mainStoneDetailMap = new HashMap<>();

    /**
     * The single shared instance, created by the first getInstance call and reused afterwards.
     */
    private static JewelryDetailMainStone jewelryDetailMainStone;

    /**
     * Both customMenu and currentDiamond are read directly, so neither may be null; searchMode is
     * passed through to the price-mode filter.
     */
    public static JewelryDetailMainStone getInstance(Context context, Item currentDiamond, CustomMenu.Menu customMenu, int searchMode){
        if(jewelryDetailMainStone == null){
            jewelryDetailMainStone = new JewelryDetailMainStone();
        }

        // The list is replaced only when the main-stone section exists; otherwise the items from
        // the previous call remain.
        if(customMenu.getJewelryDetailMainStone() != null){
            jewelryDetailMainStone.mainStoneItems = DataUtils.filteredMenuItemsOnPriceMode(customMenu.getJewelryDetailMainStone().getMenuItems()
                    , searchMode);
        }

        // Must run after the instance exists, because setDataMap writes through the static field
        // rather than a parameter.
        setDataMap(context, currentDiamond);

        return jewelryDetailMainStone;
    }

    /**
     * Every call puts all eleven keys, so no value from a previously shown item survives in the
     * map.
     */
    private static void setDataMap(Context context, Item currentDiamond) {
        // getCaratValue runs twice on the same size; an empty center size yields "" and therefore
        // "-".
        jewelryDetailMainStone.mainStoneDetailMap.put(CARAT_JDMS, !TextUtils.isEmpty(getCaratValue(currentDiamond.getCenterSize()))
                ? getCaratValue(currentDiamond.getCenterSize()) : "-");
        jewelryDetailMainStone.mainStoneDetailMap.put(TYPE_JDMS, !TextUtils.isEmpty(currentDiamond.getCenterType()) ? currentDiamond.getCenterType(): "-");
        jewelryDetailMainStone.mainStoneDetailMap.put(CERTNUM_JDMS, !TextUtils.isEmpty(currentDiamond.getCenterCertNum()) ? currentDiamond.getCenterCertNum(): "-");
        jewelryDetailMainStone.mainStoneDetailMap.put(LAB_JDMS, !TextUtils.isEmpty(currentDiamond.getCenterLab()) ? currentDiamond.getCenterLab(): "-");
        jewelryDetailMainStone.mainStoneDetailMap.put(SHAPE_JDMS, !TextUtils.isEmpty(currentDiamond.getCenterShape()) ? currentDiamond.getCenterShape(): "-");
        jewelryDetailMainStone.mainStoneDetailMap.put(COLOR_JDMS, !TextUtils.isEmpty(currentDiamond.getCenterColor()) ? currentDiamond.getCenterColor(): "-");
        jewelryDetailMainStone.mainStoneDetailMap.put(CLARITY_JDMS, !TextUtils.isEmpty(currentDiamond.getCenterClarity()) ? currentDiamond.getCenterClarity(): "-");
        jewelryDetailMainStone.mainStoneDetailMap.put(FANCYCOLOR_JDMS, !TextUtils.isEmpty(currentDiamond.getCenterFancyColorDominant()) ? currentDiamond.getCenterFancyColorDominant(): "-");
        jewelryDetailMainStone.mainStoneDetailMap.put(INTENSITY_JDMS, !TextUtils.isEmpty(currentDiamond.getCenterFancyColorIntensity()) ? currentDiamond.getCenterFancyColorIntensity(): "-");
        jewelryDetailMainStone.mainStoneDetailMap.put(ENHANCEMENT_JDMS, !TextUtils.isEmpty(currentDiamond.getCenterTreatment()) ? currentDiamond.getCenterTreatment(): "-");
        jewelryDetailMainStone.mainStoneDetailMap.put(MEASUREMENT_JDMS, !TextUtils.isEmpty(currentDiamond.getCenterMeas()) ? currentDiamond.getCenterMeas() : "-");
    }

    /**
     * Parses the text as a float and formats it with exactly two fraction digits, so "1.5" gives
     * "1.50" and "0.333" gives "0.33". Separators follow the default locale. Null or empty input
     * returns "". Non-numeric text makes Float.valueOf throw NumberFormatException, which reaches
     * the caller.
     */
    private static String getCaratValue(String carat){
        String caratValue ="";

        if (!TextUtils.isEmpty(carat)) {
            float carat_value = Float.valueOf(carat);
            DecimalFormat formatter = new DecimalFormat();
            formatter.setMinimumFractionDigits(2);
            formatter.setMaximumFractionDigits(2);
            caratValue = formatter.format(carat_value);
        }
        return caratValue;
    }

}
