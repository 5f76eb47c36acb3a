/*
 * Builds a search screen of argyle colour-grade button bars and keeps their selections in step
 * with searchParams.argyleMap. onCreateView fetches the argyle menu items for the product type and
 * filters them by price mode. It then waits until the view is attached and adds one
 * SelectableOvalButtonsBar per item whose name has a default value array, restoring each bar's
 * earlier selection from the map. User picks come back through buttonSelected, which stores or
 * removes a from/to range and calls updateParent. Reading and writing use the same key, the short
 * name lowercased with spaces turned into underscores, so both transforms must stay identical.
 */
package com.galbevia.android.fragments.search;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sylelia.android.data.ArgyleRange;
import com.sylelia.android.data.CustomMenu;
import com.sylelia.android.data.CustomSettings;
import com.galbevia.android.R;
import com.galbevia.android.controllers.SelectableOvalButtonsBar;
import com.galbevia.android.controllers.VdbProgressBar;
import com.galbevia.android.utils.FireBaseAnalyticsUtil;
import com.galbevia.android.utils.ViewUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SearchArgyleFragment extends SearchFragmentBase implements SelectableOvalButtonsBar.OnButtonsSelected {


    /**
     * Factory that stores the product type in the arguments; onCreate reads it back under the same
     * "product_type" key, so the two keys must match.
     */
    public static SearchFragmentBase NewFragmentInstance(String productType) {
        SearchFragmentBase f = new SearchArgyleFragment();
        Bundle args = new Bundle();
        args.putString("product_type", productType);
        f.setArguments(args);
        return f;
    }

    private VdbProgressBar mProgressbar;
    private List<CustomMenu.MenuItem> argyleMenuItems;
    private LinearLayout parentContainer;
    /**
     * Tag of the first bar added, which picks the bar that plays the scroll animation; it stays
     * null when no bar is built.
     */
    private String buttonBarTag;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Bundle bundle = getArguments();
        if (bundle != null) {
            final String productType = bundle.getString("product_type");
            // Only a non-empty product type replaces whatever the base class already holds.
            if (!TextUtils.isEmpty(productType)) {
                updateProductType(productType);
            }
        }
        FireBaseAnalyticsUtil util = new FireBaseAnalyticsUtil();
        util.setCurrentScreen(getActivity(), "SearchArgyleFragment");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        final View view = inflater.inflate(R.layout.fragment_search_argyle, container, false);
        parentContainer = view.findViewById(R.id.parent_container);
        mProgressbar = view.findViewById(R.id.progress_bar);

        final List<CustomMenu.MenuItem> menuItems = CustomSettings.getSearchWheelCustomization().
                getMenuItems("Argyle W", mProductTypeString);
        // The menu keeps only items named in the argyle_menu_items resource array that pass the
        // current price-mode filter.
        argyleMenuItems = ViewUtils.filterMenuItems(menuItems, mPriceMode, getResources().getStringArray(R.array.argyle_menu_items));


        // Bars are built in a posted runnable because getView() returns null until onCreateView
        // has returned, and showScrollAnimation needs it to find the bar by tag.
        view.post(() -> {
            for (int i = 0; i < argyleMenuItems.size(); i++) {
                final CustomMenu.MenuItem item = argyleMenuItems.get(i);
                // A 22-unit spacer goes before every item except the first, so spacing appears
                // only between entries.
                if (i != 0) {
                    parentContainer.addView(ViewUtils.getDynamicMarginView(requireContext(), 22));
                }
                String tag = item.getName();
                if (!TextUtils.isEmpty(tag)) {
                    final String[] menuList = getDefaultArray(tag);
                    // Names not handled by getDefaultArray give an empty array, and no bar is
                    // built for them.
                    if (menuList.length > 0) {
                        final ArrayList<CustomMenu.MenuItem> list =
                                ViewUtils.filterMenuItems(item.getMenuItems(), mPriceMode, menuList);
                        // Buttons are shown in the order CustomMenu.BY_ORDER defines, not the
                        // order the menu returned them.
                        Collections.sort(list, CustomMenu.BY_ORDER);
                        SelectableOvalButtonsBar buttonsBar = new SelectableOvalButtonsBar(getContext());
                        buttonsBar.setItemHeader(item.getLongName());
                        // The item name is the view tag that showScrollAnimation later searches
                        // for.
                        buttonsBar.setTag(tag);
                        buttonsBar.setButtonTag(item);
                        buttonsBar.setDrawablePrefix("ic_argyle_");
                        buttonsBar.setShowHighlightedRange(true);
                        buttonsBar.setSelectedSearchParamVisibility(true);
                        buttonsBar.addButtons(list);
                        // Here we set the selected buttons based on users previous search
                        setButtonBarSelections(buttonsBar, item.getShortName());
                        buttonsBar.setListener(this);
                        parentContainer.addView(buttonsBar);
                        // Only the first bar built records its tag, so later bars never get the
                        // animation.
                        if (buttonBarTag == null) {
                            buttonBarTag = tag;
                        }
                    }
                }
            }

            showScrollAnimation(buttonBarTag);
        });

        return view;
    }

    /**
     * Shows the scroll animation on the button bar with the given tag.
     *
     * @param tag the button bar tag for which button bar to show scroll animation for
     */
    private void showScrollAnimation(String tag) {
        // This is the first button bar added to the screen.
        if (getView() != null) {
            // Finds the bar by the tag set when the bar was built, and does nothing if no view
            // carries that tag.
            SelectableOvalButtonsBar barParent = getView().findViewWithTag(tag);
            if (barParent != null) {
                barParent.showScrollAnimation();
            }
        }
    }

    /**
     * Restores a bar from the stored range; a short name "Blue Violet" is looked up as
     * "blue_violet". The to value is added before the from value, matching buttonSelected, which
     * stores the first selection as to and the last as from.
     */
    private void setButtonBarSelections(SelectableOvalButtonsBar buttonsBar, String shortName) {
        ArgyleRange argyleRange = searchParams.argyleMap.get(shortName.replace(" ", "_").toLowerCase());
        if (argyleRange != null) {
            ArrayList<String> selectedValues = new ArrayList<>();
            if (!TextUtils.isEmpty(argyleRange.getToValue())) {
                selectedValues.add(argyleRange.getToValue());
            }
            if (!TextUtils.isEmpty(argyleRange.getFromValue())) {
                selectedValues.add(argyleRange.getFromValue());
            }
            if (!selectedValues.isEmpty()) {
                buttonsBar.setSelectedButtonsWithoutCallBack(selectedValues);
            }
        }
    }

    @Override
    public void buttonSelected(CustomMenu.MenuItem item, List<String> selectedValues) {
        // An empty short name is left untransformed and falls to the removal branch below.
        String tag = item.getShortName();
        ArgyleRange argyleRange = new ArgyleRange();
        if (!TextUtils.isEmpty(tag)) {
            tag = tag.replace(" ", "_").toLowerCase();
        }

        // For selections [a, b, c] the range becomes from=c and to=a; with a single selection both
        // ends equal that value.
        if (selectedValues.size() > 0) {
            argyleRange.setFromValue(selectedValues.get(selectedValues.size() - 1));
            argyleRange.setToValue(selectedValues.get(0));
        }

        if (!TextUtils.isEmpty(tag) && selectedValues.size() > 0) {
            searchParams.argyleMap.put(tag, argyleRange);
        } else {
            // No selection so remove from the map
            searchParams.argyleMap.remove(tag);
        }

        // Called after the map changes, so updateParent sees the new range.
        updateParent();
    }

    /**
     * Maps a menu item name to the resource array of values its bar may offer; unknown names
     * return an empty array.
     */
    private String[] getDefaultArray(String tag) {
        switch (tag) {
            case "Pink A":
                return getResources().getStringArray(R.array.pink_menu_items);
            case "Pink Rose A":
                return getResources().getStringArray(R.array.pink_rose_menu_items);
            case "Purplish Pink A":
                return getResources().getStringArray(R.array.purplish_pink_menu_items);
            case "Blue Violet A":
                return getResources().getStringArray(R.array.blue_violet_menu_items);
            case "Red A":
                return getResources().getStringArray(R.array.red_menu_items);
            case "Champagne A":
                return getResources().getStringArray(R.array.champagne_menu_items);
            case "Pink Champagne A":
                return getResources().getStringArray(R.array.pink_champagne_menu_items);
            default:
                return new String[]{};
        }
    }

    private void setButtonBarSelections(List<String> selectedValues) {
    }

    private void clearButtonBarSelections() {
    }

    private void setSearchParams(List<String> selectedValues) {

    }

}
