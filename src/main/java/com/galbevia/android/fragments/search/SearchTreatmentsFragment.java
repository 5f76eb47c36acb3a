/*
 * Lists diamond treatment options as a column of switch widgets and keeps the checked ones in
 * searchParams.enhancements. The stored selection is copied into a private list when the view is
 * created. Each widget shows an item's short name but is tagged with its long name, and the long
 * name is the value that is compared and stored. Every check change updates the list, writes it to
 * the params and calls updateParent().
 */
package com.galbevia.android.fragments.search;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.sylelia.android.data.CustomMenu;
import com.sylelia.android.data.CustomSettings;
import com.galbevia.android.R;
import com.galbevia.android.controllers.VdbEnhancementWidget;
import com.galbevia.android.utils.ViewUtils;

import java.util.ArrayList;
import java.util.List;

public class SearchTreatmentsFragment extends SearchFragmentBase implements VdbEnhancementWidget.onCheckChanged {
    /**
     * Holds long names of checked enhancements, matched against each widget's tag.
     */
    private List<String> selectedEnhancements;
    private List<CustomMenu.MenuItem> enhancementItems = new ArrayList<>();

    /**
     * Puts the product type into the arguments bundle so onCreate can read it back.
     */
    public static SearchFragmentBase NewFragmentInstance(String product_type) {
        SearchFragmentBase fragment = new SearchTreatmentsFragment();
        Bundle args = new Bundle();
        args.putString("product_type", product_type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            String product_type = args.getString("product_type");
            if (!TextUtils.isEmpty(product_type)) {
                updateProductType(product_type);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_search_enhancement, container, false);
        // A new list is filled from the params, so the params change only when onChecked assigns
        // this same list back to them.
        selectedEnhancements = new ArrayList<>();
        if(searchParams.enhancements != null) {
            selectedEnhancements.addAll(searchParams.enhancements);
        }
        enhancementItems.clear();
        enhancementItems.addAll(ViewUtils.filterMenuItems(CustomSettings.getSearchWheelCustomization()
                        .getMenuItems("Treatments W", mProductTypeString),mPriceMode,
                getResources().getStringArray(R.array.diamond_treatment_menu_items)));

        // Widgets are added in a posted runnable that runs only while the fragment is still added
        // and has a context.
        view.post(() -> {
            if(isAdded() && getContext() != null) {
                for(int i=0; i < enhancementItems.size(); i++) {
                    CustomMenu.MenuItem item = enhancementItems.get(i);
                    VdbEnhancementWidget enhancementWidget = new VdbEnhancementWidget(getContext());
                    enhancementWidget.setEnhancementName(item.getShortName());
                    enhancementWidget.setTag(item.getLongName());
                    // A switch starts on when its long name is already among the selected
                    // enhancements.
                    enhancementWidget.setActivatedSwitch(selectedEnhancements.contains(item.getLongName()));
                    enhancementWidget.setOnCheckChangeListener(this);
                    // Every widget shows its bottom bar except the last one, so no separator
                    // trails the list.
                    enhancementWidget.setBottomBarVisibility(!(i == enhancementItems.size() -1));
                    ((LinearLayout) view).addView(enhancementWidget);
                }
            }
        });
        return view;
    }

    @Override
    public void onChecked(View view, boolean isChecked) {
        if (isChecked) {
            // The contains check keeps each long name in the list at most once.
            if(!selectedEnhancements.contains(view.getTag().toString()))
                selectedEnhancements.add(view.getTag().toString());
        } else {
            selectedEnhancements.remove(view.getTag().toString());
        }
        searchParams.enhancements = selectedEnhancements;
        updateParent();
    }
}
