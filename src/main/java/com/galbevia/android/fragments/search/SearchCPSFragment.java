/*
 * Builds a search filter screen from a customized menu, with toggle switches for three preset
 * groups (3X, 8X, 3VG+) and selectable button bars for cut grade, polish and symmetry, all writing
 * into the searchParams held by the base fragment. Rows are built in a runnable posted after
 * inflation, and every later step finds its views by tag strings, so the tags set at build time
 * must match the lookups. Turning a preset on fills the bars and searchParams with that preset's
 * lists read from the bars and switches the other presets off. Picking buttons by hand rechecks
 * which preset, if any, the selection matches, and each change ends in updateParent.
 */
package com.galbevia.android.fragments.search;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentActivity;

import com.sylelia.android.data.CustomMenu;
import com.sylelia.android.data.SearchWheelCustomization;
import com.sylelia.android.data.CustomSettings;
import com.sylelia.android.data.DataUtils;
import com.galbevia.android.R;
import com.galbevia.android.controllers.SelectableButtonsBar;
import com.galbevia.android.controllers.VdbEnhancementWidget;
import com.galbevia.android.utils.FireBaseAnalyticsUtil;
import com.galbevia.android.utils.ViewUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Receives onChecked from the preset switches and buttonSelected from the button bars; both
 * callbacks change searchParams and keep the switches and bars in step with it.
 */
public class SearchCPSFragment extends SearchFragmentBase
        implements VdbEnhancementWidget.onCheckChanged, SelectableButtonsBar.OnButtonsSelected {

    /**
     * Rows of the "Cps W" menu for the current product type, filtered by price mode and the
     * cps_menu_items resource array; the posted build runnable reads it to create one row per
     * item.
     */
    private List<CustomMenu.MenuItem> cpsMenuItems;
    /**
     * Tag of the first button bar added during the build; stays null when the menu has no bar
     * rows.
     */
    private String buttonBarTag;
    /**
     * These three maps go to every SelectableButtonsBar this fragment creates, so all bars receive
     * the same map instances.
     */
    private final Map<String, List<String>> eight_xMandatoryButtonList = new HashMap();
    private final Map<String, List<String>> threeXMandatoryButtonList = new HashMap();
    private final Map<String, List<String>> threeVGMandatoryButtonList = new HashMap();
    /**
     * Set true when the build runnable starts and back to false by a main-thread callback 700 ms
     * after onCreateView posts it; while true, an unchecked switch in onChecked does not clear the
     * selections or the search lists.
     */
    boolean callUnwantedMethod = false;

    /**
     * The product type travels in the arguments bundle under "product_type", which onCreate reads
     * back; arguments are also handed back to a fragment the system recreates.
     */
    public static SearchFragmentBase NewFragmentInstance(String type) {
        SearchFragmentBase fragment = new SearchCPSFragment();

        Bundle args = new Bundle();
        args.putString("product_type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // get initial parameters
        Bundle args = getArguments();
        // With no arguments or an empty type, the product type set by the base class is left
        // unchanged.
        if (args != null) {
            String type = args.getString("product_type");
            if (!TextUtils.isEmpty(type)) {
                updateProductType(type);
            }
        }

        //firebase analytics
        FireBaseAnalyticsUtil analyticsUtil = new FireBaseAnalyticsUtil();
        // Reports this screen under a fixed name on each creation of the fragment.
        analyticsUtil.setCurrentScreen(getActivity(), "SearchCPSFragment");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        // The layout root must be a NestedScrollView whose first child is a LinearLayout, because
        // rows are later added to that child through a cast.
        NestedScrollView nestedScrollView = (NestedScrollView) inflater.inflate(R.layout.fragment_search_cps, container, false);
        View contentView = nestedScrollView.getChildAt(0);
        SearchWheelCustomization customMenu = CustomSettings.getSearchWheelCustomization();
        // Price-mode filtering runs after the menu lookup, so only items that pass both steps
        // become rows.
        cpsMenuItems = customMenu.getMenuItems("Cps W", mProductTypeString);
        cpsMenuItems = ViewUtils.filterMenuItems(cpsMenuItems, mPriceMode, getResources().getStringArray(R.array.cps_menu_items));
        FragmentActivity activity = getActivity();
        // Rows are built only while the activity is alive and the fragment is attached; otherwise
        // the scroll view is returned with no rows added.
        if (activity != null && !activity.isFinishing()) {
            if (!activity.isDestroyed() && isAdded()) {
                // The runnable runs later on the UI thread, after onCreateView has returned, so
                // getView() then returns this layout, which the tag lookups in the callbacks and
                // in showScrollAnimation depend on.
                contentView.post(() -> {
                    callUnwantedMethod = true;
                    for (int i = 0; i < cpsMenuItems.size(); i++) {
                        CustomMenu.MenuItem item = cpsMenuItems.get(i);
                        // A 12-unit spacer goes between rows but never before the first, so three
                        // items give row, spacer, row, spacer, row.
                        if (i != 0) {
                            ((LinearLayout) contentView).addView(ViewUtils.getDynamicMarginView(activity, 12));
                        }
                        String name = item.getName();
                        // These three names become switches; each tag set here is the one its
                        // set...WithoutCallback method looks up, so a renamed tag would leave that
                        // switch out of sync.
                        if (TextUtils.equals(name, "CPS 3X W")) {
                            // Add CPS 3X toggle with spacing
                            Context context = getContext();
                            if (context != null) {
                                VdbEnhancementWidget ew = new VdbEnhancementWidget(activity);
                                ew.setEnhancementName(item.getLongName());
                                ew.setTag("CPS 3X W");
                                // The switch starts in the state saved in searchParams; the
                                // listener is attached only after that.
                                ew.setActivatedSwitch(searchParams.threeX);
                                ew.setOnCheckChangeListener(this);
                                ((LinearLayout) contentView).addView(ew);
                            }
                        } else if (TextUtils.equals(name, "CPS 8X W")) {
                            // Add CPS 8X toggle with spacing
                            Context context = getContext();
                            if (context != null) {
                                VdbEnhancementWidget ew = new VdbEnhancementWidget(activity);
                                ew.setEnhancementName(item.getLongName());
                                ew.setTag("CPS 8X W");
                                ew.setActivatedSwitch(searchParams.eight_x);
                                ew.setOnCheckChangeListener(this);
                                ((LinearLayout) contentView).addView(ew);
                            }
                        } else if (TextUtils.equals(name, "CPS 3VG+ W")) {
                            // Add CPS 3VG+ toggle with spacing
                            Context context = getContext();
                            if (context != null) {
                                VdbEnhancementWidget ew = new VdbEnhancementWidget(activity);
                                // Unlike the other two switches, the 3VG+ switch shows the item's
                                // short name.
                                ew.setEnhancementName(item.getShortName());
                                ew.setTag("CPS 3VG+ W");
                                ew.setActivatedSwitch(searchParams.three_vg_plus);
                                ew.setOnCheckChangeListener(this);
                                ((LinearLayout) contentView).addView(ew);
                            }
                        } else {
                            // add other attribute button bars
                            Context context = getContext();
                            if (context != null) {
                                // Any other menu item becomes a button bar whose child items are
                                // filtered by price mode and sorted by their order.
                                ArrayList<CustomMenu.MenuItem> buttons = item
                                        .getMenuItems();
                                buttons = DataUtils.filteredMenuItemsOnPriceMode(buttons, mPriceMode);
                                Collections.sort(buttons, CustomMenu.BY_ORDER);
                                SelectableButtonsBar buttonBar = new SelectableButtonsBar(context, eight_xMandatoryButtonList, threeXMandatoryButtonList, threeVGMandatoryButtonList);
                                buttonBar.setItemHeader(item.getLongName());
                                // The item name is the view tag that getList, get8XList,
                                // get3VGList and the clear and select helpers match against.
                                buttonBar.setTag(name);
                                buttonBar.setButtonTag(name);
                                buttonBar.setShowHighlightedRange(true);
                                buttonBar.setSelectedSearchParamVisibility(true);
                                // Buttons are added before selections are restored, so the restore
                                // has buttons to mark.
                                buttonBar.addButtons(buttons, name, true);

                                // restore selections from the search params unless 3X is on
                                setButtonBarSelections(buttonBar, name);
                                buttonBar.setListener(this);
                                ((LinearLayout) contentView).addView(buttonBar);
                                // Only the first bar is kept, so the scroll animation plays on the
                                // top bar.
                                if (buttonBarTag == null) {
                                    buttonBarTag = name;
                                }
                            }
                        }
                    }
                    // Runs after every row is added, so the lookup by tag can find the first bar.
                    showScrollAnimation(buttonBarTag);
                });
                // The 700 ms delay is counted from when onCreateView posts it, not from when the
                // build runnable runs.
                new Handler(Looper.getMainLooper()).postDelayed(() -> callUnwantedMethod = false,700);
            }
        }
        return nestedScrollView;
    }

    /**
     * Does nothing when the fragment has no view or no bar carries the tag, including a null tag
     * when no bar was built.
     */
    private void showScrollAnimation(String tag) {
        View view = getView();
        if (view != null) {
            SelectableButtonsBar selectableButtonsBar = view.findViewWithTag(tag);
            if (selectableButtonsBar != null) {
                selectableButtonsBar.showScrollAnimation();
            }
        }
    }

    /**
     * Only the three named attributes are restored, with a null list treated as no selection;
     * without-callback setters keep the restore from firing buttonSelected, and while threeX is on
     * the bar is left untouched.
     */
    private void setButtonBarSelections(SelectableButtonsBar buttonBar, String attribute) {
        if (!searchParams.threeX) {
            switch (attribute) {
                case "Symmetry CPS W": {
                    List<String> values = searchParams.symmetries == null ? new ArrayList<>() : searchParams.symmetries;
                    buttonBar.setSelectedButtonsWithoutCallBack(values);
                }
                break;
                case "Cut Grade CPS W":
                    List<String> values = searchParams.cutGrades == null ? new ArrayList<>() : searchParams.cutGrades;
                    buttonBar.setSelectedButtonsWithoutCallBack(values);
                    break;
                case "Polish CPS W":
                    values = searchParams.polishes == null ? new ArrayList<>() : searchParams.polishes;
                    buttonBar.setSelectedButtonsWithoutCallBack(values);
                    break;
            }
        }
    }

    /**
     * Checks whether the current selection matches one preset: 1 compares with the 3X lists, 2
     * with the 8X lists and any other value with the 3VG+ lists. Returns true only if all three
     * searchParams lists are non-null, each has the preset list's size, and each contains every
     * preset value; for example preset cut [a, b] and cutGrades [b, a] match, but cutGrades [a]
     * fails on size.
     */
    private boolean is3xor3vg(int value) {
        List<String> cut;
        List<String> polish;
        List<String> symmetry;

        switch (value) {
            case 1: {
                cut = getList("Cut Grade CPS W");
                polish = getList("Polish CPS W");
                symmetry = getList("Symmetry CPS W");
            }
            break;
            case 2: {
                cut = get8XList("Cut Grade CPS W");
                polish = get8XList("Polish CPS W");
                symmetry = get8XList("Symmetry CPS W");
            }
            break;
            default: {
                cut = get3VGList("Cut Grade CPS W");
                polish = get3VGList("Polish CPS W");
                symmetry = get3VGList("Symmetry CPS W");
            }
        }
        // A preset cut list longer than two is cut down to its first and last entries, e.g. [a, b,
        // c] becomes [a, c]; the list object returned by the getter is cleared and refilled in
        // place.
        if (cut.size() > 2) {
            List<String> temp = new ArrayList<>();
            temp.addAll(cut);
            cut.clear();
            cut.add(temp.get(0));
            cut.add(temp.get(temp.size() - 1));
        }
        boolean valid3X = true;
        // A null list means nothing is selected for that attribute, which can match no preset.
        if (searchParams.cutGrades == null || searchParams.symmetries == null || searchParams.polishes == null) {
            return false;
        }
        List<String> cutGrades = searchParams.cutGrades;
        List<String> symmetries = searchParams.symmetries;
        List<String> polishes = searchParams.polishes;
        // Sizes are compared first, so the contains loops below only confirm that each preset
        // value is present.
        if (polishes.size() != polish.size() || cutGrades.size() != cut.size() || symmetries.size() != symmetry.size()) {
            return false;
        }
        for (String cutValues : cut) {
            if (!cutGrades.contains(cutValues)) {
                valid3X = false;
            }
        }
        for (String polishValues : polish) {
            if (!polishes.contains(polishValues)) {
                valid3X = false;
            }
        }
        for (String symmetryValues : symmetry) {
            if (!symmetries.contains(symmetryValues)) {
                valid3X = false;
            }
        }
        return valid3X;
    }

    /**
     * The switch is identified by its tag, with any other tag handled as 3X; the flag and widget
     * of the toggled switch are updated, and turning one on turns the other two off in both
     * searchParams and the widgets, so at most one preset stays on.
     */
    @Override
    public void onChecked(View v, boolean checked) {
        List<String> attributes;
        if (v.getTag() == "CPS 3VG+ W") {
            attributes = get3VGList("Cut Grade CPS W");
            setCPSSwitchVGStateWithoutCallback(checked);
            searchParams.three_vg_plus = checked;
            if (checked) {
                searchParams.eight_x = false;
                searchParams.threeX = false;
                setCPS8XSwitchStateWithoutCallback(searchParams.eight_x);
                setCPSSwitchStateWithoutCallback(searchParams.threeX);
            }
        } else if (v.getTag() == "CPS 8X W") {
            attributes = get8XList("Cut Grade CPS W");
            setCPS8XSwitchStateWithoutCallback(checked);
            searchParams.eight_x = checked;
            if (checked) {
                searchParams.threeX = false;
                searchParams.three_vg_plus = false;
                setCPSSwitchStateWithoutCallback(searchParams.threeX);
                setCPSSwitchVGStateWithoutCallback(searchParams.three_vg_plus);
            }
        } else {
            attributes = getList("Cut Grade CPS W");
            setCPSSwitchStateWithoutCallback(checked);
            searchParams.threeX = checked;
            if (checked) {
                searchParams.eight_x = false;
                searchParams.three_vg_plus = false;
                setCPS8XSwitchStateWithoutCallback(searchParams.eight_x);
                setCPSSwitchVGStateWithoutCallback(searchParams.three_vg_plus);
            }
        }

        // Turning a preset on clears all three bars, copies that preset's lists into searchParams,
        // then selects them in the bars; 0 selects 3VG+, 1 selects 3X and 2 selects 8X, the same
        // mapping GetTypeList uses.
        if (checked) {
            clearButtonBarSelections();
            if (searchParams.three_vg_plus) {
                searchParams.polishes = get3VGList("Polish CPS W");
                searchParams.cutGrades = get3VGList("Cut Grade CPS W");
                searchParams.symmetries = get3VGList("Symmetry CPS W");
            } else if (searchParams.eight_x) {
                searchParams.polishes = get8XList("Polish CPS W");
                searchParams.cutGrades = get8XList("Cut Grade CPS W");
                searchParams.symmetries = get8XList("Symmetry CPS W");
            } else {
                searchParams.polishes = getList("Polish CPS W");
                searchParams.cutGrades = getList("Cut Grade CPS W");
                searchParams.symmetries = getList("Symmetry CPS W");
            }
            // All three option fields receive the same list, the cut-grade list of the switch that
            // fired, read at the start of this method.
            searchParams.cps_three_x_options = attributes;
            searchParams.cps_three_vg_options = attributes;
            searchParams.cps_eight_x_options = attributes;
            if (searchParams.three_vg_plus) {
                setButtonBarSelections(0);
            } else if (searchParams.threeX) {
                setButtonBarSelections(1);
            } else if (searchParams.eight_x) {
                setButtonBarSelections(2);
            }
        } else {
            // Unchecking clears the bars and every search list only when neither threeX nor
            // three_vg_plus is on and the build window has ended; eight_x is not part of this
            // condition.
            if (!searchParams.threeX && !searchParams.three_vg_plus && !callUnwantedMethod) {
                clearButtonBarSelections();
                searchParams.polishes = null;
                searchParams.cutGrades = null;
                searchParams.symmetries = null;
                searchParams.cps_three_x_options = null;
                searchParams.cps_three_vg_options = null;
                searchParams.cps_eight_x_options = null;
            }
        }
        // The parent is notified after every toggle, whether or not anything was cleared.
        updateParent();
    }

    /**
     * Each of the three attribute tags stores its values and rechecks the presets; any other tag
     * only reaches updateParent.
     */
    @Override
    public void buttonSelected(String tag, List<String> values) {
        switch (tag) {
            case "Symmetry CPS W": {
                searchParams.symmetries = values;
                setSearchParams(values);
            }
            break;
            case "Cut Grade CPS W":
                searchParams.cutGrades = values;
                setSearchParams(values);
                break;
            case "Polish CPS W":
                searchParams.polishes = values;
                setSearchParams(values);
                break;
        }

        updateParent();
    }

    /**
     * An empty selection switches all three presets off; otherwise each preset is tested in the
     * order 3VG+, 3X, 8X and its switch set to the result. The values list must be non-null, since
     * its size is read first.
     */
    private void setSearchParams(List<String> values) {
        if (values.size() == 0) {
            searchParams.threeX = false;
            searchParams.three_vg_plus = false;
            searchParams.eight_x = false;
            setCPSSwitchStateWithoutCallback(false);
            setCPS8XSwitchStateWithoutCallback(false);
            setCPSSwitchVGStateWithoutCallback(false);
        } else {
            searchParams.three_vg_plus = is3xor3vg(0);
            setCPSSwitchVGStateWithoutCallback(searchParams.three_vg_plus);
            searchParams.threeX = is3xor3vg(1);
            setCPSSwitchStateWithoutCallback(searchParams.threeX);
            searchParams.eight_x = is3xor3vg(2);
            setCPS8XSwitchStateWithoutCallback(searchParams.eight_x);
        }
        // Option fields are reset, then the first preset found on, in the order 3X, 8X, 3VG+,
        // reloads its option field and all three search lists from the bars, replacing the values
        // just stored by buttonSelected.
        searchParams.cps_three_x_options = null;
        searchParams.cps_three_vg_options = null;
        searchParams.cps_eight_x_options = null;
        if (searchParams.threeX) {
            searchParams.cps_three_x_options = getList("Cut Grade CPS W");
            searchParams.cutGrades = getList("Cut Grade CPS W");
            searchParams.polishes = getList("Polish CPS W");
            searchParams.symmetries = getList("Symmetry CPS W");
        } else if (searchParams.eight_x) {
            searchParams.cps_eight_x_options = get8XList("Cut Grade CPS W");
            searchParams.cutGrades = get8XList("Cut Grade CPS W");
            searchParams.polishes = get8XList("Polish CPS W");
            searchParams.symmetries = get8XList("Symmetry CPS W");
        } else if (searchParams.three_vg_plus) {
            searchParams.cps_three_vg_options = get3VGList("Cut Grade CPS W");
            searchParams.cutGrades = get3VGList("Cut Grade CPS W");
            searchParams.polishes = get3VGList("Polish CPS W");
            searchParams.symmetries = get3VGList("Symmetry CPS W");
        }
    }

    /**
     * Sets the 3X switch without calling onChecked back, so syncing from code cannot start another
     * round of updates; does nothing if the view is gone or the menu had no 3X item.
     */
    private void setCPSSwitchStateWithoutCallback(boolean checked) {
        View view = getView();
        if (view != null) {
            VdbEnhancementWidget enhancementWidget = view.findViewWithTag("CPS 3X W");
            if (enhancementWidget != null) {
                enhancementWidget.setActivatedSwitchWithoutCallback(checked, false);
            }
        }

    }

    /**
     * Same as the 3X setter, for the switch tagged "CPS 8X W".
     */
    private void setCPS8XSwitchStateWithoutCallback(boolean checked) {
        View view = getView();
        if (view != null) {
            VdbEnhancementWidget enhancementWidget = view.findViewWithTag("CPS 8X W");
            if (enhancementWidget != null) {
                enhancementWidget.setActivatedSwitchWithoutCallback(checked, false);
            }
        }

    }

    /**
     * Same as the 3X setter, for the switch tagged "CPS 3VG+ W".
     */
    private void setCPSSwitchVGStateWithoutCallback(boolean checked) {
        View view = getView();
        if (view != null) {
            VdbEnhancementWidget enhancementWidget = view.findViewWithTag("CPS 3VG+ W");
            if (enhancementWidget != null) {
                enhancementWidget.setActivatedSwitchWithoutCallback(checked, false);
            }
        }

    }

    /**
     * Returns the 3X list that the bar tagged with the given name reports through
     * getThreeXMandatoryButtonList; an unknown name, a missing bar or no view gives a new empty
     * list, never null.
     */
    private List<String> getList(String cpsList) {
        List<String> valuesList = new ArrayList<>();
        View view = getView();
        if (view != null) {
            SelectableButtonsBar cutGradeButtons = view.findViewWithTag("Cut Grade CPS W");

            switch (cpsList) {
                case "Symmetry CPS W": {
                    SelectableButtonsBar button = view.findViewWithTag("Symmetry CPS W");
                    if (button != null) {
                        valuesList = button.getThreeXMandatoryButtonList("Symmetry CPS W");
                    }
                }
                break;
                case "Cut Grade CPS W": {
                    SelectableButtonsBar button = view.findViewWithTag("Cut Grade CPS W");
                    if (button != null) {
                        valuesList = button.getThreeXMandatoryButtonList("Cut Grade CPS W");
                    }
                }
                break;
                case "Polish CPS W": {
                    SelectableButtonsBar button = view.findViewWithTag("Polish CPS W");
                    if (button != null) {
                        valuesList = button.getThreeXMandatoryButtonList("Polish CPS W");
                    }
                }
                break;
            }
        }
        return valuesList;
    }

    /**
     * Same lookup as getList, but reads each bar's getThreeVGMandatoryButtonList, giving the 3VG+
     * lists.
     */
    private List<String> get3VGList(String cpsList) {
        List<String> values = new ArrayList<>();
        View view = getView();
        if (view != null) {
            SelectableButtonsBar cutGradeButtons = view.findViewWithTag("Cut Grade CPS W");

            switch (cpsList) {
                case "Symmetry CPS W": {
                    SelectableButtonsBar button = view.findViewWithTag("Symmetry CPS W");
                    if (button != null) {
                        values = button.getThreeVGMandatoryButtonList("Symmetry CPS W");
                    }
                }
                break;
                case "Cut Grade CPS W": {
                    SelectableButtonsBar button = view.findViewWithTag("Cut Grade CPS W");
                    if (button != null) {
                        values = button.getThreeVGMandatoryButtonList("Cut Grade CPS W");
                    }
                }
                break;
                case "Polish CPS W": {
                    SelectableButtonsBar button = view.findViewWithTag("Polish CPS W");
                    if (button != null) {
                        values = button.getThreeVGMandatoryButtonList("Polish CPS W");
                    }
                }
                break;
            }
        }
        return values;
    }

    /**
     * Same lookup as getList, but reads each bar's getEightVGMandatoryButtonList, giving the 8X
     * lists.
     */
    private List<String> get8XList(String cpsList) {
        List<String> values = new ArrayList<>();
        View view = getView();
        if (view != null) {
            SelectableButtonsBar cutGradeButtons = view.findViewWithTag("Cut Grade CPS W");

            switch (cpsList) {
                case "Symmetry CPS W": {
                    SelectableButtonsBar button = view.findViewWithTag("Symmetry CPS W");
                    if (button != null) {
                        values = button.getEightVGMandatoryButtonList("Symmetry CPS W");
                    }
                }
                break;
                case "Cut Grade CPS W": {
                    SelectableButtonsBar button = view.findViewWithTag("Cut Grade CPS W");
                    if (button != null) {
                        values = button.getEightVGMandatoryButtonList("Cut Grade CPS W");
                    }
                }
                break;
                case "Polish CPS W": {
                    SelectableButtonsBar button = view.findViewWithTag("Polish CPS W");
                    if (button != null) {
                        values = button.getEightVGMandatoryButtonList("Polish CPS W");
                    }
                }
                break;
            }
        }
        return values;
    }

    /**
     * Selects the chosen preset's lists in the cut grade, polish and symmetry bars without firing
     * buttonSelected; bars that were not built are skipped.
     */
    private void setButtonBarSelections(int value) {
        View view = getView();
        if (view != null) {
            SelectableButtonsBar cutGradeButtons = view.findViewWithTag("Cut Grade CPS W");
            if (cutGradeButtons != null) {
                cutGradeButtons.setSelectedButtonsWithoutCallBack(GetTypeList(value, "Cut Grade CPS W"));
            }

            SelectableButtonsBar polishButtons = view.findViewWithTag("Polish CPS W");
            if (polishButtons != null) {
                polishButtons.setSelectedButtonsWithoutCallBack(GetTypeList(value, "Polish CPS W"));
            }
            SelectableButtonsBar symmetryButtons = view.findViewWithTag("Symmetry CPS W");
            if (symmetryButtons != null) {
                symmetryButtons.setSelectedButtonsWithoutCallBack(GetTypeList(value, "Symmetry CPS W"));
            }
        }
    }

    /**
     * Maps 1 to getList, 2 to get8XList and any other value to get3VGList; the empty list created
     * first is always replaced.
     */
    private List<String> GetTypeList(int value, String button) {
        List<String> list = new ArrayList<>();
        switch (value) {
            case 1:
                list = getList(button);
                break;
            case 2:
                list = get8XList(button);
                break;
            default:
                list = get3VGList(button);
        }
        return list;
    }


    /**
     * Clears the selections of all three bars but leaves searchParams alone, so callers reset or
     * refill those lists themselves.
     */
    private void clearButtonBarSelections() {
        View view = getView();
        if (view != null) {
            SelectableButtonsBar cutGradeButtons = view.findViewWithTag("Cut Grade CPS W");
            if (cutGradeButtons != null) {
                cutGradeButtons.clearAllButtonSelections();
            }

            SelectableButtonsBar polishButtons = view.findViewWithTag("Polish CPS W");
            if (polishButtons != null) {
                polishButtons.clearAllButtonSelections();
            }
            SelectableButtonsBar symmetryButtons = view.findViewWithTag("Symmetry CPS W");
            if (symmetryButtons != null) {
                symmetryButtons.clearAllButtonSelections();
            }
        }
    }
}
