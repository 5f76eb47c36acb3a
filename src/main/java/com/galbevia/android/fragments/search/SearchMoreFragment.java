/*
 * Builds a filter screen from a configurable menu and writes the user's choices back into the
 * inherited searchParams. onCreate reads the product type from the fragment arguments.
 * onCreateView then filters the menu for that product type and price mode and hands the items to
 * populateParentContainer, which appends headers, switches, button bars and range pickers to one
 * vertical container in menu order. Each widget starts from the current searchParams values and
 * reports changes through onChecked, buttonSelected or the range listeners. Those handlers store
 * the new value and then call updateParent.
 */
package com.galbevia.android.fragments.search;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.sylelia.android.data.Constants;
import com.sylelia.android.data.CustomMenu;
import com.sylelia.android.data.CustomSettings;
import com.sylelia.android.data.DataUtils;
import com.sylelia.android.data.FloatUtils;
import com.sylelia.android.data.SignedUser;
import com.galbevia.android.R;
import com.galbevia.android.controllers.HorizontalRangePicker;
import com.galbevia.android.controllers.SelectableButtonsBar;
import com.galbevia.android.controllers.VdbEnhancementWidget;
import com.galbevia.android.controllers.VdbInputField;
import com.galbevia.android.controllers.VdbTextWidget;
import com.galbevia.android.utils.ViewUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent;

/**
 * Serves as the listener for each enhancement switch and each selectable button bar it creates, so
 * the handlers below must recognise every menu-item name that populateParentContainer turns into
 * such a widget.
 */
public class SearchMoreFragment extends SearchFragmentBase implements VdbEnhancementWidget.onCheckChanged, SelectableButtonsBar.OnButtonsSelected {

    /**
     * Target for every widget added by populateParentContainer; assigned in bindViews before
     * population runs.
     */
    LinearLayout mParentContainer;

    private View rootView;
    /**
     * Tag of the first inclusion or tier bar added, used as the scroll-animation target; it is
     * only written while null, so once set it keeps its value for the life of this fragment
     * object.
     */
    private String buttonBarTag;
    /**
     * Working list of enhancement short names; after the first switch change,
     * searchParams.enhancements refers to this same list object.
     */
    private List<String> selectedEnhancements;
    /**
     * These four limits are read once when the fragment object is constructed and serve as picker
     * bounds, scale ends and the span for the slider stop values.
     */
    public  float            maxDepthPercent = FloatUtils.getFloatValue(SignedUser.getMaximumDepthPercentValue());
    public  float            maxTablePercent = FloatUtils.getFloatValue(SignedUser.getMaximumTablePercentValue());
    public  float            minDepthPercent = FloatUtils.getFloatValue(SignedUser.getMinimumDepthPercentValue());
    public  float            minTablePercent = FloatUtils.getFloatValue(SignedUser.getMinimumTablePercentValue());
    /**
     * Number of equal steps between a limit pair; getLinearOrderValues returns factor + 1 = 11
     * values, the same count as the fractions from getLinearOrderPercentOfChange.
     */
    int factor = 10;
    /**
     * Menu items for the current view; cleared and refilled in each onCreateView.
     */
    private final List<CustomMenu.MenuItem> moreMenuItems = new ArrayList();
    /**
     * Range pickers registered during population so their focus can be cleared when the keyboard
     * closes.
     */
    private final List<HorizontalRangePicker> horizontalRangePickerList = new ArrayList();

    /**
     * Stores the product type under the "product_type" key that onCreate reads back, so instances
     * must come from here for that type to be applied.
     */
    public static SearchFragmentBase NewFragmentInstance(String productType) {
        SearchFragmentBase f = new SearchMoreFragment();

        Bundle bundle = new Bundle();
        bundle.putString("product_type", productType);
        f.setArguments(bundle);

        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // With no arguments, or a missing or empty product type, updateProductType is not called
        // and whatever the base class holds stays in effect.
        Bundle bundle = getArguments();
        if (bundle != null) {
            String productType = bundle.getString("product_type");
            if (!TextUtils.isEmpty(productType)) {
                updateProductType(productType);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        rootView = inflater.inflate(R.layout.fragment_search_more, container, false);

        bindViews(rootView);

        // A fresh copy on each view creation, so toggling a switch edits this list, not the list
        // searchParams held before.
        selectedEnhancements = new ArrayList<>();
        if (searchParams.enhancements != null) {
            selectedEnhancements.addAll(searchParams.enhancements);
        }

        // Cleared before refilling so that a recreated view on the same fragment object does not
        // build every widget twice.
        moreMenuItems.clear();
        // Takes the "More W" menu for the product type, then filters it by price mode and the
        // more_menu_items resource array; the order of the result is the order widgets appear in.
        moreMenuItems.addAll(DataUtils.filterMenuItems(CustomSettings.getSearchWheelCustomization().getMenuItems("More W", mProductTypeString), mPriceMode, getResources().getStringArray(R.array.more_menu_items)));
        populateParentContainer();

        // Bound to the view lifecycle so it stops with the view; only the closing event acts,
        // resetting the root translation to 0 and clearing picker focus.
        KeyboardVisibilityEvent.setEventListener(requireActivity(), getViewLifecycleOwner(), isOpen -> {
            if (!isOpen) {
                rootView.setTranslationY(0);
                removeFocusFromAllViews();
            }
        });

        return rootView;
    }

    private void bindViews(View rootView) {
        mParentContainer = (LinearLayout) rootView.findViewById(R.id.parent_container);
    }

    /**
     * Calls removeFocus on each picker registered during population; an empty list does nothing.
     */
    private void removeFocusFromAllViews() {
        if (horizontalRangePickerList != null && !horizontalRangePickerList.isEmpty()) {
            for (HorizontalRangePicker horizontalRangePicker : horizontalRangePickerList) {
                horizontalRangePicker.removeFocus();
            }
        }
    }

    /**
     * Dispatches first on three group names (treatments, inclusions, switch group), then on input
     * type "multiple" or "range"; an item whose name matches no inner case adds nothing.
     */
    public void populateParentContainer() {
        for (CustomMenu.MenuItem menuItem : moreMenuItems) {
            if (TextUtils.equals(menuItem.getName(), "Treatments M W")) {
                // Treatment children are narrowed by price mode before anything is drawn.
                ArrayList<CustomMenu.MenuItem> filteredList = DataUtils.filteredMenuItemsOnPriceMode(menuItem.getMenuItems(), mPriceMode);
                // The header and its 10 spacer appear only when at least one child survives;
                // sorting BY_ORDER makes the switches follow the configured order.
                if (filteredList != null && filteredList.size() > 0) {
                    VdbTextWidget textWidget = new VdbTextWidget(getContext());
                    textWidget.setPadding(ViewUtils.parseDpValues(16), 0, 0, 0);
                    textWidget.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16.0F);
                    textWidget.setTypographyStyle(Constants.H3_R);
                    textWidget.setTextColor(mColors.main_bg_font_color);
                    textWidget.setText(getLocalizedString("treatment"));
                    mParentContainer.addView(textWidget);
                    mParentContainer.addView(getEmptyView(10));
                    Collections.sort(filteredList, CustomMenu.BY_ORDER);
                }
                for (int j = 0; j < filteredList.size(); j++) {
                    CustomMenu.MenuItem item = filteredList.get(j);
                    // Only these six names become switches; any other child is skipped silently.
                    switch (item.getName()) {
                        case "Color Enhanced T W":
                        case "Treated T W":
                        case "Drill T W":
                        case "Clarity Enhanced T W":
                        case "Unknown T W":
                        case "As Grown T W":
                            VdbEnhancementWidget vdbEnhancementWidget = new VdbEnhancementWidget(requireContext());
                            vdbEnhancementWidget.setEnhancementName(item.getLongName());
                            // The MenuItem itself is the tag, which onChecked casts back to find
                            // the name and short name.
                            vdbEnhancementWidget.setTag(item);
                            // The switch is on when the item's short name is already in
                            // selectedEnhancements, the same key onChecked adds and removes.
                            vdbEnhancementWidget.setActivatedSwitch(selectedEnhancements.contains(item.getShortName()));
                            vdbEnhancementWidget.setOnCheckChangeListener(this);
                            // The divider is hidden only at the last list position: with 3 items,
                            // j = 0 and 1 show it and j = 2 hides it.
                            vdbEnhancementWidget.setBottomBarVisibility(j != filteredList.size() - 1);
                            mParentContainer.addView(vdbEnhancementWidget);
                            break;
                        default:
                            break;
                    }
                }
                if (filteredList.size() > 0) {
                    mParentContainer.addView(getEmptyView(20));
                }
            } else if (TextUtils.equals(menuItem.getName(), "Inclusion Cbb M W")) {
                if (menuItem.getMenuItems().size() > 0) {
                    VdbTextWidget textWidget = new VdbTextWidget(getContext());
                    textWidget.setPadding(ViewUtils.parseDpValues(16), 0, 0, 0);
                    textWidget.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16.0F);
                    textWidget.setMediumRobotoFontStyle();
                    textWidget.setTextColor(mColors.main_bg_font_color);
                    textWidget.setText(getString(R.string.inclusions));
                    mParentContainer.addView(textWidget);
                    mParentContainer.addView(getEmptyView(10));
                }
                ArrayList<CustomMenu.MenuItem> parentItems = menuItem.getMenuItems();
                for (int i = 0; i < parentItems.size(); i++) {
                    CustomMenu.MenuItem item = parentItems.get(i);
                    ArrayList<CustomMenu.MenuItem> filteredList = DataUtils.filteredMenuItemsOnPriceMode(item.getMenuItems(), mPriceMode);
                    // The child's name is the view tag, the button tag and the key used by
                    // setButtonBarSelections and buttonSelected, e.g. "Brown I W" maps to
                    // inclusion_open.
                    String buttonTag = item.getName();
                    Collections.sort(filteredList, CustomMenu.BY_ORDER);

                    SelectableButtonsBar buttonsBar = new SelectableButtonsBar(getContext());
                    buttonsBar.setItemHeader(item.getShortName());
                    buttonsBar.setTag(buttonTag);
                    buttonsBar.setButtonTag(buttonTag);
                    buttonsBar.setShowHighlightedRange(false);
                    buttonsBar.setSelectedSearchParamVisibility(true);
                    buttonsBar.addButtons(filteredList, buttonTag, false);
                    // Saved selections are restored before the listener is attached.
                    setButtonBarSelections(buttonsBar, buttonTag);
                    buttonsBar.setListener(this);
                    mParentContainer.addView(buttonsBar);
                    // Only the first bar to get here becomes the scroll target.
                    if (buttonBarTag == null) {
                        buttonBarTag = buttonTag;
                    }
                    mParentContainer.addView(getEmptyView(10));
                }
                // The tag is copied to a final local for the lambda; posting defers the lookup
                // until after onCreateView has returned, when getView() is non-null and
                // findViewWithTag can reach the bar.
                final String scrollTag = buttonBarTag;
                rootView.post(() -> showScrollAnimation(scrollTag));
                if (parentItems != null && parentItems.size() > 0) {
                    mParentContainer.addView(getEmptyView(20));
                }
            } else if (TextUtils.equals(menuItem.getName(), "More Switch Group M W")) {
                ArrayList<CustomMenu.MenuItem> parentItems = menuItem.getMenuItems();
                for (int i = 0; i < parentItems.size(); i++) {
                    CustomMenu.MenuItem item = parentItems.get(i);
                    switch (item.getName()) {
                        case "No Bgm M W":
                        case "Eye Clean M W":
                            VdbEnhancementWidget vdbEnhancementWidget = new VdbEnhancementWidget(requireContext());
                            vdbEnhancementWidget.setEnhancementName(item.getLongName());
                            vdbEnhancementWidget.setTag(item);
                            vdbEnhancementWidget.setActivatedSwitch(getSwitchState(item.getName()));
                            vdbEnhancementWidget.setOnCheckChangeListener(this);
                            vdbEnhancementWidget.setBottomBarVisibility(i != parentItems.size() - 1);
                            mParentContainer.addView(vdbEnhancementWidget);
                            break;
                        case "Hearts and Arrows M W":
                            // Reuses the variable declared in the previous case, which Java allows
                            // because all cases of this switch share one scope.
                            vdbEnhancementWidget = new VdbEnhancementWidget(requireContext());
                            vdbEnhancementWidget.setEnhancementName(item.getLongName());
                            vdbEnhancementWidget.setTag(item);
                            // On only when heartAndArrow equals exactly "Hearts and Arrows", the
                            // same text onChecked writes when the switch is turned on.
                            vdbEnhancementWidget.setActivatedSwitch(TextUtils.equals(searchParams.heartAndArrow, "Hearts and Arrows"));
                            vdbEnhancementWidget.setOnCheckChangeListener(this);
                            vdbEnhancementWidget.setBottomBarVisibility(i != parentItems.size() - 1);
                            mParentContainer.addView(vdbEnhancementWidget);
                            break;
                        default:
                            break;
                    }
                }
                if (parentItems.size() > 0) {
                    mParentContainer.addView(getEmptyView(20));
                }
            } else if (TextUtils.equals(menuItem.getInputType(), "multiple")) {
                switch (menuItem.getName()) {
                    // Certificate and growth-type bars are tagged with the MenuItem, not its name,
                    // so findViewWithTag with a name string does not find them; their button tag
                    // is still the name that buttonSelected switches on.
                    case "Cert M W", "GrowthType M W" -> {
                        ArrayList<CustomMenu.MenuItem> filteredMenuItemsOnPriceMode = DataUtils.filteredMenuItemsOnPriceMode(menuItem.getMenuItems(), mPriceMode);
                        Collections.sort(filteredMenuItemsOnPriceMode, CustomMenu.BY_ORDER);
                        SelectableButtonsBar buttonsBar = new SelectableButtonsBar(getContext());
                        buttonsBar.setItemHeader(menuItem.getLongName());
                        buttonsBar.setTag(menuItem);
                        buttonsBar.setSelectedSearchParamVisibility(false);
                        buttonsBar.setButtonTag(menuItem.getName());
                        buttonsBar.addButtons(filteredMenuItemsOnPriceMode, menuItem.getName(), false);
                        buttonsBar.setListener(this);
                        buttonsBar.setSelectedButtonsParamsCriteria(true);
                        setButtonBarSelections(buttonsBar, menuItem.getName());
                        mParentContainer.addView(buttonsBar);
                        mParentContainer.addView(getEmptyView(20));
                    }
                    // Built like an inclusion bar with a string tag. It claims buttonBarTag only
                    // if no earlier bar did, and since the scroll is posted only from the
                    // inclusion branch, the tier tag becomes the target only when the tier item
                    // comes before the inclusion group.
                    case "Tier M W" -> {
                        ArrayList<CustomMenu.MenuItem>        filteredMenuItems = DataUtils.filteredMenuItemsOnPriceMode(menuItem.getMenuItems(),
                                mPriceMode);
                        String tierButtonTag = menuItem.getName();
                        Collections.sort(filteredMenuItems, CustomMenu.BY_ORDER);

                        SelectableButtonsBar tierButtonsBar = new SelectableButtonsBar(getContext());
                        tierButtonsBar.setItemHeader(menuItem.getShortName());
                        tierButtonsBar.setTag(tierButtonTag);
                        tierButtonsBar.setButtonTag(tierButtonTag);
                        tierButtonsBar.setShowHighlightedRange(false);
                        tierButtonsBar.setSelectedSearchParamVisibility(true);
                        tierButtonsBar.addButtons(filteredMenuItems, tierButtonTag, false);
                        setButtonBarSelections(tierButtonsBar, tierButtonTag);
                        tierButtonsBar.setListener(this);
                        mParentContainer.addView(tierButtonsBar);
                        mParentContainer.addView(getEmptyView(20));
                        if (buttonBarTag == null) {
                            buttonBarTag = tierButtonTag;
                        }
                    }
                }
            } else if (TextUtils.equals(menuItem.getInputType(), "range")) {
                switch (menuItem.getName()) {
                    case "Depth M W" -> {
                        HorizontalRangePicker rangePickerDepth = new HorizontalRangePicker(getContext());
                        rangePickerDepth.setLabel(menuItem.getLongName());
                        rangePickerDepth.setTag(menuItem.getName());
                        // The scale bottom comes from the max limit and the scale top from the min
                        // limit, per the two methods below.
                        rangePickerDepth.setScaleBottomValue(getScaleBottomValue(menuItem.getName()));
                        rangePickerDepth.setScaleTopValue(getScaleTopValue(menuItem.getName()));
                        rangePickerDepth.showMinLabel(true);
                        rangePickerDepth.showMaxLabel(true);
                        rangePickerDepth.hasSliderType(false);
                        rangePickerDepth.useChunkValue(false);
                        // Depth values show one decimal digit; the table picker below shows none.
                        rangePickerDepth.setFractionDigit(1);
                        rangePickerDepth.setMaxValue(maxDepthPercent);
                        rangePickerDepth.setMinValue(minDepthPercent);
                        rangePickerDepth.setSuffix(" %");
                        rangePickerDepth.fromValueSuffixVisibility(true);
                        rangePickerDepth.ToValueSuffixVisibility(true);
                        // Seeds the slider with 11 stop values running from max down to min, 11
                        // fractions, and the current minDepth and maxDepth from searchParams.
                        rangePickerDepth.initializeSlider(valuesOfChange(menuItem.getName()), percentOfChange(), searchParams.minDepth, searchParams.maxDepth, true);
                        rangePickerDepth.setVisibility(View.VISIBLE);
                        mParentContainer.addView(rangePickerDepth);
                        mParentContainer.addView(getEmptyView(20));
                        // Registered so the keyboard-close listener can clear this picker's focus.
                        horizontalRangePickerList.add(rangePickerDepth);

                        // The left thumb writes the minimum and the right thumb the maximum, keyed
                        // by the tag the picker passes back.
                        rangePickerDepth.setOnRangeChangedListener(new HorizontalRangePicker.OnRangeChanged() {
                            @Override
                            public void leftValueChanged(float value, String tag, float rightValue) {
                                updateSearchParametersWithMinimumValue(value, tag);
                            }

                            @Override
                            public void rightValueChanged(float value, String tag, float leftValueFloat) {
                                updateSearchParametersWithMaximumValue(value, tag);
                            }
                        });

                        // The right tooltip is checked against the picker's minValue and the left
                        // against its maxValue; the arguments are reordered to match the helpers'
                        // parameter lists.
                        rangePickerDepth.setToolTipListener(new HorizontalRangePicker.ToolTipListener() {
                            @Override
                            public void showRightToolTip(String value, View view, View errorIcon, VdbTextWidget textWidget, float position,
                                                         float thumbPosition, float thumbValue, String suffix, VdbInputField inputField, float minValue, float maxValue) {
                                setMaxValueToolTip(thumbValue, view, errorIcon, textWidget, inputField, minValue);
                            }

                            @Override
                            public void showLeftToolTip(String value, View view, View errorIcon, VdbTextWidget textWidget, float position,
                                                        float thumbPosition, float thumbValue, String suffix, VdbInputField inputField, float minValue, float maxValue) {
                                setMinValueToolTip(thumbValue, errorIcon, view, textWidget, inputField, maxValue);
                            }
                        });
                    }
                    case "Table M W" -> {
                        HorizontalRangePicker rangePickerTable = new HorizontalRangePicker(getContext());
                        rangePickerTable.setLabel(menuItem.getLongName());
                        rangePickerTable.setTag(menuItem.getName());
                        rangePickerTable.setScaleBottomValue(getScaleBottomValue(menuItem.getName()));
                        rangePickerTable.setScaleTopValue(getScaleTopValue(menuItem.getName()));
                        rangePickerTable.showMinLabel(true);
                        rangePickerTable.showMaxLabel(true);
                        rangePickerTable.hasSliderType(false);
                        rangePickerTable.useChunkValue(false);
                        rangePickerTable.setFractionDigit(0);
                        rangePickerTable.setMaxValue(maxTablePercent);
                        rangePickerTable.setMinValue(minTablePercent);
                        rangePickerTable.setSuffix(" %");
                        rangePickerTable.fromValueSuffixVisibility(true);
                        rangePickerTable.ToValueSuffixVisibility(true);
                        // Same setup as depth, but seeded from minTable and maxTable with stops
                        // between the table limits.
                        rangePickerTable.initializeSlider(valuesOfChange(menuItem.getName()), percentOfChange(), searchParams.minTable, searchParams.maxTable, true);

                        rangePickerTable.setVisibility(View.VISIBLE);
                        mParentContainer.addView(rangePickerTable);
                        mParentContainer.addView(getEmptyView(20));
                        horizontalRangePickerList.add(rangePickerTable);
                        rangePickerTable.setOnRangeChangedListener(new HorizontalRangePicker.OnRangeChanged() {
                            @Override
                            public void leftValueChanged(float value, String tag, float rightValue) {
                                updateSearchParametersWithMinimumValue(value, tag);
                            }

                            @Override
                            public void rightValueChanged(float value, String tag, float leftValueFloat) {
                                updateSearchParametersWithMaximumValue(value, tag);
                            }
                        });

                        rangePickerTable.setToolTipListener(new HorizontalRangePicker.ToolTipListener() {
                            @Override
                            public void showRightToolTip(String value, View view, View errorIcon, VdbTextWidget textWidget, float position,
                                                         float thumbPosition, float thumbValue, String suffix, VdbInputField inputField, float minValue, float maxValue) {
                                setMaxValueToolTip(thumbValue, view, errorIcon, textWidget, inputField, minValue);
                            }

                            @Override
                            public void showLeftToolTip(String value, View view, View errorIcon, VdbTextWidget textWidget, float position,
                                                        float thumbPosition, float thumbValue, String suffix, VdbInputField inputField, float minValue, float maxValue) {
                                setMinValueToolTip(thumbValue, errorIcon, view, textWidget, inputField, maxValue);
                            }
                        });
                    }
                }
            }
        }
    }

    /**
     * A tag other than the two known names changes nothing but still triggers updateParent.
     */
    private void updateSearchParametersWithMinimumValue(float value, String name) {
        switch (name) {
            case "Table M W" -> {
                searchParams.minTable = value;
            }
            case "Depth M W" -> {
                searchParams.minDepth = value;
            }
            default -> {

            }
        }
        updateParent();
    }

    /**
     * Mirrors the minimum update; an unknown tag still triggers updateParent.
     */
    private void updateSearchParametersWithMaximumValue(float value, String name) {
        switch (name) {
            case "Table M W" -> {
                searchParams.maxTable = value;
            }
            case "Depth M W" -> {
                searchParams.maxDepth = value;
            }

            default -> {

            }

        }
        updateParent();
    }

    /**
     * Acts only on an invalid value: a right thumb of 55 with minValue 60 sets the
     * "max_cannot_be_less_than_min" text, shows the error icon, marks the input field and clicks
     * the view; valid values leave them untouched here.
     */
    private void setMaxValueToolTip(float rightThumbValue, View view, View errorIcon, VdbTextWidget textWidget, VdbInputField maxValue, float minValue) {
        if (rightThumbValue < minValue) {
            textWidget.setText(getLocalizedString("max_cannot_be_less_than_min"));
            errorIcon.setVisibility(View.VISIBLE);
            maxValue.displayErrorDrawable();
            view.performClick();
        }
    }

    /**
     * Mirror check: a left thumb of 65 with maxLimit 60 shows "min_cannot_be_greater_than_max" and
     * the same error marks.
     */
    private void setMinValueToolTip(float leftThumbValue, View errorIcon, View view, VdbTextWidget textWidget, VdbInputField maxValue, float maxLimit) {
        if (leftThumbValue > maxLimit) {
            textWidget.setText(getLocalizedString("min_cannot_be_greater_than_max"));
            errorIcon.setVisibility(View.VISIBLE);
            maxValue.displayErrorDrawable();
            view.performClick();
        }
    }

    /**
     * Returns the max limit for table and depth; any other name falls back to the depth max.
     */
    public float getScaleBottomValue(String name) {
        return switch (name) {
            case "Table M W" -> maxTablePercent;
            case "Depth M W" -> maxDepthPercent;
            default -> maxDepthPercent;
        };
    }

    /**
     * Returns the min limit for table and depth; any other name falls back to the depth min.
     */
    public float getScaleTopValue(String name) {
        return switch (name) {
            case "Table M W" -> minTablePercent;
            case "Depth M W" -> minDepthPercent;
            default -> minDepthPercent;
        };
    }

    /**
     * Picks the limit pair by name, falling back to depth; with max 80, min 50 and factor 10 this
     * gives 80, 77, …, 53, 50.
     */
    public float[] valuesOfChange(String name) {
        return switch (name) {
            case "Table M W"      ->
                getLinearOrderValues(maxTablePercent, minTablePercent, factor);
            case "Depth M W"            ->
                getLinearOrderValues(maxDepthPercent, minDepthPercent, factor);
            default                                     ->
                getLinearOrderValues(maxDepthPercent, minDepthPercent, factor);
        };
    }

    // Evenly spaced values from max (index 0) down to min (last index).
    public float[] getLinearOrderValues(float max, float min, int iterationNumber) {
        // The array has one more slot than steps, so both ends of the range are included.
        float[] values = new float[iterationNumber + 1];

        // Step size: (80 - 50) / 10 = 3. With iterationNumber 0 the float division yields Infinity
        // or NaN without throwing, the loop is skipped, and the result holds only min.
        float updateValue = (max - min) / iterationNumber;
        // The last slot is set to min directly, and the loop fills the slots above it, so i =
        // iterationNumber writes index 0 as min plus the full span, which is max up to float
        // rounding.
        values[iterationNumber] = min;

        for (int i = 1; i <= iterationNumber; i++) {
            values[iterationNumber - i] = (i * updateValue) + min;
        }
        return values;
    }

    public float[] percentOfChange() {
        return getLinearOrderPercentOfChange();
    }

    public float[] getLinearOrderPercentOfChange() {
        // Eleven rising fractions, index-aligned with the eleven stop values from valuesOfChange;
        // a new array is built on each call.
        float[] percentOfChange = new float[]{.01f, .1f, .20f, .30f, .40f, .50f, .60f, .70f, .80f, .90f, .98f};
        return percentOfChange;
    }

    /**
     * Restores saved selections for the known bar names, passing an empty list when the field is
     * null; any other name leaves the bar as built.
     */
    private void setButtonBarSelections(SelectableButtonsBar buttonsBar, String type) {
        switch (type) {
            case "Cert M W":
                buttonsBar.setSelectedButtonsWithoutCallBack(searchParams.certifications == null ? new ArrayList<>() : searchParams.certifications);
                break;
            case "GrowthType M W":
                buttonsBar.setSelectedButtonsWithoutCallBack(searchParams.growth_type == null ? new ArrayList<>() : searchParams.growth_type);
                break;
            case "Tier M W":
                buttonsBar.setSelectedButtonsWithoutCallBack(searchParams.tiers == null ? new ArrayList<>() : searchParams.tiers);
                break;
            case "Clarity Inclusion I W" :
                buttonsBar.setSelectedButtonsWithoutCallBack(searchParams.inclusion_pattern == null ? new ArrayList<>() : searchParams.inclusion_pattern);
                break;
            case "Brown I W" :
                buttonsBar.setSelectedButtonsWithoutCallBack(searchParams.inclusion_open == null ? new ArrayList<>() : searchParams.inclusion_open);
                break;
            case "Strength of Black I W" :
                buttonsBar.setSelectedButtonsWithoutCallBack(searchParams.intensity_black_code == null ? new ArrayList<>() : searchParams.intensity_black_code);
                break;
        }
    }

    /**
     * Any name other than the two boolean switches reads as off.
     */
    private boolean getSwitchState(String name) {
        return switch (name) {
            case "No Bgm M W" -> searchParams.noBgm;
            case "Eye Clean M W" -> searchParams.eyeClean;
            default -> false;
        };
    }

    /**
     * Relies on each switch created here carrying its MenuItem as the tag; a null tag skips the
     * update but updateParent still runs.
     */
    @Override
    public void onChecked(View view, boolean isChecked) {
        CustomMenu.MenuItem item = (CustomMenu.MenuItem) view.getTag();
        if (item != null) {
            switch (item.getName()) {
                case "Treated T W":
                case "As Grown T W":
                case "Clarity Enhanced T W":
                case "Unknown T W":
                case "Color Enhanced T W":
                case "Drill T W":
                    if (isChecked) {
                        // Guarded so a repeated "on" event cannot add the same short name twice;
                        // removing an absent name is a no-op.
                        if (!selectedEnhancements.contains(item.getShortName())) {
                            selectedEnhancements.add(item.getShortName());
                        }
                    } else {
                        selectedEnhancements.remove(item.getShortName());
                    }
                    // Assigns the list reference, so later toggles change
                    // searchParams.enhancements directly as well.
                    searchParams.enhancements = selectedEnhancements;
                    break;
                case "Eye Clean M W":
                    searchParams.eyeClean = isChecked;
                    break;
                case "Hearts and Arrows M W":
                    // Turning the switch off clears the field to null rather than to an empty
                    // string.
                    searchParams.heartAndArrow = isChecked ? "Hearts and Arrows" : null;
                    break;
                case "No Bgm M W" :
                    searchParams.noBgm = isChecked;
            }
        }

        // Runs for every event, including unknown names and null tags.
        updateParent();
    }

    @Override
    public void buttonSelected(String tag, List<String> selectedButtonTexts) {
        switch (tag) {
            case "Cert M W" :
                searchParams.certifications = selectedButtonTexts;
                break;
            case "GrowthType M W" :
                searchParams.growth_type = selectedButtonTexts;
                break;
            case "Tier M W" :
                searchParams.tiers = selectedButtonTexts;
                break;
            case "Clarity Inclusion I W":
                searchParams.inclusion_pattern = selectedButtonTexts;
                break;
            case "Brown I W" :
                searchParams.inclusion_open = selectedButtonTexts;
                break;
            case "Strength of Black I W" :
                searchParams.intensity_black_code = selectedButtonTexts;
                break;
        }
        updateParent();
    }

    /**
     * Does nothing once the view is gone or when no view carries the tag.
     */
    private void showScrollAnimation(String buttonTag) {
        if (getView() != null) {
            SelectableButtonsBar buttonsBar = getView().findViewWithTag(buttonTag);
            if (buttonsBar != null) {
                buttonsBar.showScrollAnimation();
            }
        }
    }


    /**
     * Spacer of the given measure from ViewUtils; requireContext throws if the fragment is not
     * attached.
     */
    public View getEmptyView(int measure) {
        return ViewUtils.getDynamicMarginView(requireContext(), measure);
    }

}
