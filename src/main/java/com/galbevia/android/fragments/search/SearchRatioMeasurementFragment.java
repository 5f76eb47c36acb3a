/*
 * Lets the user narrow a search by ratio and by length, width and height ranges, each edited on a
 * HorizontalRangePicker. Each picker takes its bounds from SignedUser and its starting range from
 * searchParams. onCreate reads the product type and, when the second-flow flag is set, a length
 * and width range from JewelryBuilderDataManager; onCreateView then loads the bounds, and
 * setCustomMenu maps the filtered menu items onto the pickers in layout order. Every slider move
 * is written back into the matching searchParams field and reported through updateParent.
 * showMeasurementRangeAlert compares the chosen length and width with the builder ranges and, once
 * the user confirms, moves the out-of-range pickers back to those ranges.
 */
package com.galbevia.android.fragments.search;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.sylelia.android.data.CustomMenu;
import com.sylelia.android.data.CustomSettings;
import com.sylelia.android.data.FloatUtils;
import com.sylelia.android.data.LocaleUtils;
import com.sylelia.android.data.SignedUser;
import com.galbevia.android.R;
import com.galbevia.android.controllers.HorizontalRangePicker;
import com.galbevia.android.controllers.JewelryBuilderDataManager;
import com.galbevia.android.controllers.VdbInputField;
import com.galbevia.android.controllers.VdbTextWidget;
import com.galbevia.android.utils.FireBaseAnalyticsUtil;
import com.galbevia.android.utils.ViewUtils;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent;
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEventListener;

public class SearchRatioMeasurementFragment extends SearchFragmentBase {

    private FireBaseAnalyticsUtil fireBaseAnalyticsUtil;
    /**
     * Bounds read from SignedUser in onCreateView; each min/max pair sets one picker's scale ends,
     * its limits and its step table.
     */
    float maxRatio, minRatio, maxLength, minLength, maxWidth, minWidth, maxHeight, minHeight;
    /**
     * The picker with id picker_view_3; only its focus decides whether the keyboard listener lifts
     * the layout.
     */
    HorizontalRangePicker horizontalRangePicker4;

    View rootView;

    /**
     * Set from the enter_second_flow argument; the four builder range fields below are loaded only
     * when this is true.
     */
    boolean enterSecondFlow;

    /**
     * Number of equal steps in each picker's value table, which therefore holds factor + 1
     * entries; the percent table has a fixed 11 entries, so the two line up only while this is 10.
     */
    int factor = 10;

    /**
     * Count of pickers looked up by the tags range_picker_0 to range_picker_3 in the focus and
     * reset loops.
     */
    int childViews = 4;

    /**
     * Menu item names; initializeRangePicker, both update methods and modifyValues switch on these
     * exact strings, so an item with any other name falls through every switch.
     */
    public static final String RATIO_M_R_W = "Ratio M_R W";
    public static final String LENGTH_M_R_W = "Length M_R W";
    public static final String WIDTH_M_R_W = "Width M_R W";
    public static final String HEIGHT_M_R_W = "Height M_R W";
    private NumberFormat mNumberFormat;
    /**
     * Length and width range taken from JewelryBuilderDataManager; they stay 0 unless
     * enterSecondFlow is true, and showMeasurementRangeAlert checks the search range against them.
     */
    float measLengthFromBuilder, measLengthToBuilder,measWidthFromBuilder,measWidthToBuilder;

    /**
     * Vertical offset in pixels passed to setTranslationY while the keyboard is up; the negative
     * value moves the whole layout upward.
     */
    public static final int KEYBOARD_GAP = -500;

    /**
     * Stores both values in the arguments Bundle under the keys that onCreate reads back, so they
     * are kept when the framework recreates the fragment.
     */
    public static SearchFragmentBase NewFragmentInstance(String productType, boolean enterSecondFlow) {
        SearchFragmentBase fragmentBase = new SearchRatioMeasurementFragment();
        Bundle args = new Bundle();
        args.putString("product_type", productType);
        args.putBoolean("enter_second_flow", enterSecondFlow);
        fragmentBase.setArguments(args);
        return fragmentBase;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(getActivity()==null)
            return;
        // A missing or empty product type string skips updateProductType.
        Bundle args = getArguments();
        if(args!=null){
            String productTypeStr = args.getString("product_type");
            if(!TextUtils.isEmpty(productTypeStr))
                updateProductType(productTypeStr);
            enterSecondFlow = args.getBoolean("enter_second_flow",false);

            // The builder values are converted with FloatUtils once here, so later changes in
            // JewelryBuilderDataManager are not seen by this instance.
            if(enterSecondFlow){
                measLengthFromBuilder = FloatUtils.getFloatValue(JewelryBuilderDataManager.getMeasLengthFrom());
                measLengthToBuilder = FloatUtils.getFloatValue(JewelryBuilderDataManager.getMeasLengthTo());
                measWidthFromBuilder = FloatUtils.getFloatValue(JewelryBuilderDataManager.getMeasWidthFrom());
                measWidthToBuilder = FloatUtils.getFloatValue(JewelryBuilderDataManager.getMeasWidthTo());
            }
        }
        fireBaseAnalyticsUtil = new FireBaseAnalyticsUtil();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_search_ratio_measurement, container, false);
        fireBaseAnalyticsUtil.setCurrentScreen(getActivity(), "SearchRatioMeasurementFragment");
        // Bounds are reread on each view creation and must be set before setCustomMenu, which uses
        // them for scale ends, limits and step tables; on a first creation, moving them after that
        // call would configure the pickers with zeros.
        maxRatio = FloatUtils.getFloatValue(SignedUser.getMaximumRatioValue());
        maxLength = FloatUtils.getFloatValue(SignedUser.getMaximumLengthValue());
        maxWidth = FloatUtils.getFloatValue(SignedUser.getMaximumWidthValue());
        maxHeight = FloatUtils.getFloatValue(SignedUser.getMaximumHeightValue());
        minRatio = FloatUtils.getFloatValue(SignedUser.getMinimumRatioValue());
        minLength = FloatUtils.getFloatValue(SignedUser.getMinimumLengthValue());
        minWidth = FloatUtils.getFloatValue(SignedUser.getMinimumWidthValue());
        minHeight = FloatUtils.getFloatValue(SignedUser.getMinimumHeightValue());
        horizontalRangePicker4 = rootView.findViewById(R.id.picker_view_3);
        setCustomMenu();
        // Shift the layout up while the keyboard covers the bottom picker's input field
        KeyboardVisibilityEvent.setEventListener(ViewUtils.getActivity(getContext()), getViewLifecycleOwner(), new KeyboardVisibilityEventListener() {
            @Override
            public void onVisibilityChanged(boolean visible) {
                // Only the picker in picker_view_3 triggers the shift, and only if its input field
                // holds focus when the keyboard opens; hiding the keyboard always resets the
                // offset to 0.
                if (visible) {
                    if(horizontalRangePicker4.getVisibility()== View.VISIBLE && horizontalRangePicker4.inputFieldHasFocus()){
                        rootView.setTranslationY(KEYBOARD_GAP);
                    }
                } else {
                    rootView.setTranslationY(0);
                }
            }
        });
        return rootView;
    }

    /**
     * Clears focus from each visible picker found by the tags range_picker_0 to
     * range_picker_(childViews - 1); pickers that are missing or not visible are skipped.
     */
    private void removeFocusFromAllViews(){
        for(int i=0; i<childViews;i++){
            HorizontalRangePicker rangePicker = rootView.findViewWithTag("range_picker_"+i);
            if(rangePicker!=null && rangePicker.getVisibility()== View.VISIBLE)
                rangePicker.removeFocus();
        }
    }

    private void setCustomMenu() {
        String pageTitle = "Measurements W";
        // Menu items for the Measurements W page and the current product type, filtered by price
        // mode against the ratio_measurement_menu_items array.
        List<CustomMenu.MenuItem> menuObj = CustomSettings.getSearchWheelCustomization().getMenuItems(pageTitle, mProductTypeString);
        ArrayList<CustomMenu.MenuItem> menuItemsList = ViewUtils.filterMenuItems(menuObj, mPriceMode, getResources().getStringArray(R.array.ratio_measurement_menu_items));
        // Item i goes to the picker tagged range_picker_i; items with no matching picker are
        // skipped, and pickers without an item keep their layout state.
        for (int i = 0; i < menuItemsList.size(); i++) {
            HorizontalRangePicker rangePicker = rootView.findViewWithTag("range_picker_" + i);
            if (rangePicker != null)
                initializeRangePicker(rangePicker, menuItemsList.get(i));
        }
    }

    /**
     * Configures one picker by menu item name: label, scale ends, 2 fraction digits, min and max
     * limits, the value and percent tables, and the starting from/to values from searchParams,
     * then shows it. A name matching no case configures nothing, yet both listeners below are
     * still attached.
     */
    private void initializeRangePicker(HorizontalRangePicker rangePicker, CustomMenu.MenuItem menuItem) {
        switch (menuItem.getName()) {
            case RATIO_M_R_W:
                rangePicker.setLabel(menuItem.getLongName());
                // The item name is set as the picker's tag; the range listener receives this tag
                // and switches on it to choose the searchParams field.
                rangePicker.setTag(menuItem.getName());
                rangePicker.setScaleBottomValue(getScaleBottomValue(menuItem.getName()));
                rangePicker.setScaleTopValue(getScaleTopValue(menuItem.getName()));
                rangePicker.showMinLabel(true);
                rangePicker.showMaxLabel(true);
                rangePicker.hasSliderType(false);
                rangePicker.useChunkValue(false);
                rangePicker.setFractionDigit(2);
                rangePicker.setMaxValue(maxRatio);
                rangePicker.setMinValue(minRatio);
                // The ratio picker sets no unit suffix, while the three size pickers use
                // LENGTH_UNIT.
                rangePicker.fromValueSuffixVisibility(true);
                rangePicker.ToValueSuffixVisibility(true);
                rangePicker.initializeSlider(valuesOfChange(menuItem.getName()), percentOfChange(menuItem.getName()),
                        searchParams.meas_ratio_from, searchParams.meas_ratio_to, true);
                rangePicker.setVisibility(View.VISIBLE);
                break;
            case LENGTH_M_R_W:
                rangePicker.setLabel(menuItem.getLongName());
                rangePicker.setTag(menuItem.getName());
                rangePicker.setScaleBottomValue(getScaleBottomValue(menuItem.getName()));
                rangePicker.setScaleTopValue(getScaleTopValue(menuItem.getName()));
                rangePicker.showMinLabel(true);
                rangePicker.showMaxLabel(true);
                rangePicker.hasSliderType(false);
                rangePicker.useChunkValue(false);
                rangePicker.setFractionDigit(2);
                rangePicker.setMaxValue(maxLength);
                rangePicker.setMinValue(minLength);
                rangePicker.setSuffix(HorizontalRangePicker.LENGTH_UNIT);
                rangePicker.fromValueSuffixVisibility(true);
                rangePicker.ToValueSuffixVisibility(true);
                rangePicker.initializeSlider(valuesOfChange(menuItem.getName()), percentOfChange(menuItem.getName()),
                        searchParams.meas_length_from, searchParams.meas_length_to, true);
                rangePicker.setVisibility(View.VISIBLE);
                break;
            case WIDTH_M_R_W:
                rangePicker.setLabel(menuItem.getLongName());
                rangePicker.setTag(menuItem.getName());
                rangePicker.setScaleBottomValue(getScaleBottomValue(menuItem.getName()));
                rangePicker.setScaleTopValue(getScaleTopValue(menuItem.getName()));
                rangePicker.showMinLabel(true);
                rangePicker.showMaxLabel(true);
                rangePicker.hasSliderType(false);
                rangePicker.useChunkValue(false);
                rangePicker.setFractionDigit(2);
                rangePicker.setMaxValue(maxWidth);
                rangePicker.setMinValue(minWidth);
                rangePicker.setSuffix(HorizontalRangePicker.LENGTH_UNIT);
                rangePicker.fromValueSuffixVisibility(true);
                rangePicker.ToValueSuffixVisibility(true);
                rangePicker.initializeSlider(valuesOfChange(menuItem.getName()), percentOfChange(menuItem.getName()),
                        searchParams.meas_width_from, searchParams.meas_width_to, true);
                rangePicker.setVisibility(View.VISIBLE);
                break;

            case HEIGHT_M_R_W:
                rangePicker.setLabel(menuItem.getLongName());
                rangePicker.setTag(menuItem.getName());
                rangePicker.setScaleBottomValue(getScaleBottomValue(menuItem.getName()));
                rangePicker.setScaleTopValue(getScaleTopValue(menuItem.getName()));
                rangePicker.hasSliderType(false);
                rangePicker.useChunkValue(false);
                rangePicker.showMinLabel(true);
                rangePicker.showMaxLabel(true);
                rangePicker.setFractionDigit(2);
                rangePicker.setMaxValue(maxHeight);
                rangePicker.setMinValue(minHeight);
                rangePicker.setSuffix(HorizontalRangePicker.LENGTH_UNIT);
                rangePicker.fromValueSuffixVisibility(true);
                rangePicker.ToValueSuffixVisibility(true);
                // The height picker starts from, and later writes to, the meas_depth fields of
                // searchParams.
                rangePicker.initializeSlider(valuesOfChange(menuItem.getName()), percentOfChange(menuItem.getName()),
                        searchParams.meas_depth_from, searchParams.meas_depth_to, true);
                rangePicker.setVisibility(View.VISIBLE);
                break;
        }

        // The left thumb feeds the from field and the right thumb the to field; positionPercent is
        // not read.
        rangePicker.setOnRangeChangedListener(new HorizontalRangePicker.OnRangeChanged() {

            @Override
            public void leftValueChanged(float value, String tag, float positionPercent) {
                updateSearchParametersWithMinimumValue(value, tag);

            }

            @Override
            public void rightValueChanged(float value, String tag, float positionPercent) {
                updateSearchParametersWithMaximumValue(value, tag);
            }
        });
        // The tooltip callbacks only check that the two ends stay ordered; valueFormat is passed
        // on in the message slot of the helpers.
        rangePicker.setToolTipListener(new HorizontalRangePicker.ToolTipListener() {
            @Override
            public void showRightToolTip(String valueFormat, View vdbInputFieldRight, View vdbInputFieldLeft, VdbTextWidget textView, float percentValue, float changeValue, float value,
                                         String message, VdbInputField fromField, float fromValue, float toValue) {
                setMaxValueToolTip(value, changeValue, percentValue, vdbInputFieldRight, vdbInputFieldLeft, textView,
                        valueFormat, fromField, fromValue, toValue);
            }

            @Override
            public void showLeftToolTip(String valueFormat, View vdbInputFieldRight, View vdbInputFieldLeft, VdbTextWidget textView, float percentValue, float changeValue, float value,
                                        String message, VdbInputField fromField, float fromValue, float toValue) {
                setMinValueToolTip(value, changeValue, percentValue, vdbInputFieldRight, vdbInputFieldLeft, textView,
                        valueFormat, fromField, fromValue, toValue);
            }
        });

    }

    /**
     * Runs for the right (max) end: if the value falls below the current from value, for example
     * 2.50 against a from of 3.00, the label shows the localized error, the left field is shown,
     * the error drawable is set and the right field is clicked. Equal values pass; changeValue,
     * percentValue, message and maxValue are not read.
     */
    private void setMaxValueToolTip(float value, float changeValue, float percentValue,
                                    View vdbInputFieldRight, View vdbInputFieldLeft, VdbTextWidget label, String message,
                                    VdbInputField vdbInputField, float minValue, float maxValue) {
        if (value < minValue) {
            label.setText(getLocalizedString("max_cannot_be_less_than_min"));
            vdbInputFieldLeft.setVisibility(View.VISIBLE);
            vdbInputField.displayErrorDrawable();
            vdbInputFieldRight.performClick();
        }
    }

    /**
     * Mirror of the max check: a min value above the current to value, such as 8.00 against a to
     * of 7.50, shows the min error, reveals the right field and clicks the left one. Equal values
     * pass.
     */
    private void setMinValueToolTip(float value, float changeValue, float percentValue,
                                    View vdbInputFieldRight, View vdbInputFieldLeft, VdbTextWidget label, String message,
                                    VdbInputField vdbInputField, float minValue, float maxValue) {
        if (value > maxValue) {
            label.setText(getLocalizedString("min_cannot_be_greater_than_max"));
            vdbInputFieldRight.setVisibility(View.VISIBLE);
            vdbInputField.displayErrorDrawable();
            vdbInputFieldLeft.performClick();
        }
    }

    /**
     * Stores a right-thumb value in the to field chosen by tag, then calls updateParent; an
     * unmatched tag changes no field but still calls updateParent.
     */
    private void updateSearchParametersWithMaximumValue(float value, String tagName) {
        switch (tagName) {
            case RATIO_M_R_W:
                searchParams.meas_ratio_to = value;
                break;
            case LENGTH_M_R_W:
                searchParams.meas_length_to = value;
                break;
            case WIDTH_M_R_W:
                searchParams.meas_width_to = value;
                break;
            case HEIGHT_M_R_W:
                searchParams.meas_depth_to = value;
                break;
        }
        updateParent();
    }

    /**
     * Same as the maximum path but for the from fields, again calling updateParent even when the
     * tag matches no case.
     */
    private void updateSearchParametersWithMinimumValue(float value, String tagName) {
        switch (tagName) {
            case RATIO_M_R_W:
                searchParams.meas_ratio_from = value;
                break;
            case LENGTH_M_R_W:
                searchParams.meas_length_from = value;
                break;
            case WIDTH_M_R_W:
                searchParams.meas_width_from = value;
                break;
            case HEIGHT_M_R_W:
                searchParams.meas_depth_from = value;
                break;
        }
        updateParent();
    }

    /**
     * Returns the lower bound for a name, which initializeRangePicker passes as the scale top;
     * names matching no case fall back to the height minimum.
     */
    public float getScaleTopValue(String pName) {
        switch (pName) {
            case RATIO_M_R_W:
                return minRatio;
            case LENGTH_M_R_W:
                return minLength;
            case WIDTH_M_R_W:
                return minWidth;
            case HEIGHT_M_R_W:
                return minHeight;
            default:
                return minHeight;
        }
    }

    /**
     * Counterpart returning the upper bound, used as the scale bottom; names matching no case fall
     * back to the height maximum.
     */
    public float getScaleBottomValue(String pName) {
        switch (pName) {
            case RATIO_M_R_W:
                return maxRatio;
            case LENGTH_M_R_W:
                return maxLength;
            case WIDTH_M_R_W:
                return maxWidth;
            case HEIGHT_M_R_W:
                return maxHeight;
            default:
                return maxHeight;
        }
    }


    /**
     * Step table for a name, built from its bounds and factor; names matching no case use the
     * height bounds.
     */
    public float[] valuesOfChange(String pName) {
        switch (pName) {
            case RATIO_M_R_W:
                return getLinearOrderValues(maxRatio, minRatio, factor);
            case LENGTH_M_R_W:
                return getLinearOrderValues(maxLength, minLength, factor);
            case WIDTH_M_R_W:
                return getLinearOrderValues(maxWidth, minWidth, factor);
            case HEIGHT_M_R_W:
                return getLinearOrderValues(maxHeight, minHeight, factor);
            default:
                return getLinearOrderValues(maxHeight, minHeight, factor);
        }
    }

    /**
     * Every name gets the same percent table; pName is not read.
     */
    public float[] percentOfChange(String pName) {
        return getLinearOrderPercentOfChange();
    }


    /**
     * Builds factor + 1 evenly spaced values in descending order, so index 0 holds the maximum and
     * index factor the minimum. Example: max 10, min 2, factor 4 gives interval 2 and values 10,
     * 8, 6, 4, 2. Index 0 is computed as min + interval * factor, so float rounding can leave it
     * slightly off the max; equal bounds give all entries equal.
     */
    public float[] getLinearOrderValues(float maxValue, float minValue, int factor) {
        float[] values = new float[factor + 1];
        float interval = (maxValue - minValue) / factor;
        values[factor] = minValue;
        for (int i = 1; i <= factor; i++) {
            values[factor - i] = minValue + (interval * i);
        }
        return values;
    }

    /**
     * Fixed table of 11 position fractions, matching the value table index for index when factor
     * is 10; the ends are 0.01 and 0.98 rather than 0 and 1, and each call returns a new array.
     */
    public float[] getLinearOrderPercentOfChange() {
        float[] percentOfChange = new float[11];
        percentOfChange[0] = 0.01f;
        percentOfChange[1] = 0.1f;
        percentOfChange[2] = 0.2f;
        percentOfChange[3] = 0.3f;
        percentOfChange[4] = 0.4f;
        percentOfChange[5] = 0.5f;
        percentOfChange[6] = 0.6f;
        percentOfChange[7] = 0.7f;
        percentOfChange[8] = 0.8f;
        percentOfChange[9] = 0.9f;
        percentOfChange[10] = 0.98f;
        return percentOfChange;
    }

    /**
     * Builds one message from the length and width checks and shows it in a dialog that cannot be
     * cancelled, so only the OK button closes it and that button runs modifyValues.
     */
    public void showMeasurementRangeAlert()
    {
        // Builder values are formatted with exactly two fraction digits in the current locale, so
        // 5 becomes 5.00, before going into the localized templates.
        mNumberFormat = NumberFormat.getInstance(LocaleUtils.getInstance().getCurrentLocale());
        mNumberFormat.setMaximumFractionDigits(2);
        mNumberFormat.setMinimumFractionDigits(2);
        String lengthRangeMessage = String.format(LocaleUtils.getInstance().getCurrentLocale(),getLocalizedString("length_range_alert_message"),
                mNumberFormat.format(measLengthFromBuilder), mNumberFormat.format(measLengthToBuilder));
        String widthRangeMessage = String.format(LocaleUtils.getInstance().getCurrentLocale(),getLocalizedString("width_range_alert_message"),
                mNumberFormat.format(measWidthFromBuilder), mNumberFormat.format(measWidthToBuilder));
        StringBuilder alertMessage = new StringBuilder();

        // A range fails if either end lies outside the builder range; with a builder length of
        // 5.00 to 7.00 and a search from 4.50 to 6.00, the from < 5.00 test fails and the length
        // message is added.
        if(searchParams.meas_length_from<measLengthFromBuilder || searchParams.meas_length_from>measLengthToBuilder ||
                searchParams.meas_length_to<measLengthFromBuilder || searchParams.meas_length_to>measLengthToBuilder){
             alertMessage.append(lengthRangeMessage);
        }

        if(searchParams.meas_width_from<measWidthFromBuilder || searchParams.meas_width_from>measWidthToBuilder ||
                searchParams.meas_width_to<measWidthFromBuilder || searchParams.meas_width_to>measWidthToBuilder){
            // The newline is added only when a length message is already present, so a lone width
            // message has no leading break.
            if(!TextUtils.isEmpty(alertMessage.toString()))
                alertMessage.append("\n");
            alertMessage.append(widthRangeMessage);
        }

        // The dialog is built and shown on every call; when neither check appended text, its
        // content is the empty string.
        MaterialDialog.Builder builder = new MaterialDialog.Builder(getActivity());
        builder.content(alertMessage.toString());
        builder.positiveText(getLocalizedString("okay"));
        builder.cancelable(false);
        builder.onPositive((MaterialDialog dialog, DialogAction which) -> {
            modifyValues();
            dialog.dismiss();
        });

        builder.show();
    }

    /**
     * Resets each visible length or width picker whose search range leaves the builder range,
     * setting both ends to the builder from and to values. Ratio and height pickers are left
     * alone, and this method writes to the pickers only, not to searchParams directly.
     */
    private void modifyValues()
    {
        for(int i=0;i<childViews;i++){
            HorizontalRangePicker rangePicker = rootView.findViewWithTag("range_picker_"+i);
            if(rangePicker!=null && rangePicker.getVisibility()== View.VISIBLE){
                String rangePickerTag = rangePicker.getMTag();
                // A picker reporting no item tag is skipped before the switch.
                if(TextUtils.isEmpty(rangePickerTag))
                    continue;
                switch(rangePicker.getMTag()){
                    case LENGTH_M_R_W:
                        if(searchParams.meas_length_from<measLengthFromBuilder || searchParams.meas_length_from>measLengthToBuilder ||
                                searchParams.meas_length_to<measLengthFromBuilder || searchParams.meas_length_to>measLengthToBuilder){
                            // Both the current values and the top and bottom values move to the
                            // builder range, even when only one end was out of range.
                            rangePicker.initCurrentValues(measLengthFromBuilder,measLengthToBuilder);
                            rangePicker.setTopValue(measLengthFromBuilder);
                            rangePicker.setBottomValue(measLengthToBuilder);
                        }
                        break;
                    case WIDTH_M_R_W:
                        if(searchParams.meas_width_from<measWidthFromBuilder || searchParams.meas_width_from>measWidthToBuilder ||
                                searchParams.meas_width_to<measWidthFromBuilder || searchParams.meas_width_to>measWidthToBuilder){
                            // The width reset follows the same rule as length, using the builder
                            // width range.
                            rangePicker.initCurrentValues(measWidthFromBuilder,measWidthToBuilder);
                            rangePicker.setTopValue(measWidthFromBuilder);
                            rangePicker.setBottomValue(measWidthToBuilder);
                        }
                        break;
                }
            }
        }
    }
}
