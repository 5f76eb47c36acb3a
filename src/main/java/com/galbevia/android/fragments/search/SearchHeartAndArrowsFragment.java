/*
 * Shows a single hearts-and-arrows switch, whose visibility depends on the price-filtered menu
 * items. Its initial state is checked when searchParams.heartAndArrow equals "Hearts and Arrows".
 * Toggling it stores the switch tag, which holds the menu item's short name, or stores null when
 * unchecked, and then calls updateParent.
 */
package com.galbevia.android.fragments.search;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sylelia.android.data.CustomMenu;
import com.sylelia.android.data.DataUtils;
import com.galbevia.android.R;
import com.galbevia.android.controllers.VdbEnhancementWidget;

import java.util.List;

public class SearchHeartAndArrowsFragment extends SearchFragmentBase implements VdbEnhancementWidget.onCheckChanged {

    /**
     * Filled by ButterKnife.bind in onCreateView, through
     * SearchHeartAndArrowsFragment_ViewBinding.
     */
    @BindView(R.id.heart_and_arrow_switch)
    VdbEnhancementWidget mHeartArrowSwitch;

    public SearchHeartAndArrowsFragment() {
// Required empty public constructor
    }

    /**
     * Stores the product type under the key that onCreate reads.
     */
    public static SearchFragmentBase NewFragmentInstance(@NonNull String productType) {
        SearchFragmentBase fragmentBase = new SearchHeartAndArrowsFragment();
        Bundle bundle = new Bundle();
        bundle.putString("product_type", productType);
        fragmentBase.setArguments(bundle);
        return fragmentBase;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();

        if (bundle != null) {
            String productType = bundle.getString("product_type");

            if (!TextUtils.isEmpty(productType)) {
                updateProductType(productType);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_search_heart_and_arrows, container, false);
        // Binding must happen before mHeartArrowSwitch is used below.
        ButterKnife.bind(this, view);
        // An "H&A" entry shows the switch and ends the loop; otherwise any other entry hides
        // the switch. With no menu, the layout default
        // applies.
        if(mCustomMenu.heartsAndArrows != null) {
            List<CustomMenu.MenuItem> menuItems = DataUtils.filteredMenuItemsOnPriceMode(mCustomMenu.heartsAndArrows.getMenuItems(), mPriceMode);
            for (CustomMenu.MenuItem menuItem: menuItems) {
                if(menuItem.getName().equals("H&A")){
                    mHeartArrowSwitch.setVisibility(View.VISIBLE);
                    mHeartArrowSwitch.setEnhancementName(menuItem.getLongName());
                    // The tag keeps the short name that onChecked writes into searchParams.
                    mHeartArrowSwitch.setTag(menuItem.getShortName());
                    break;
                } else {
                        mHeartArrowSwitch.setVisibility(View.GONE);
                    }
                }
            }
        // Checked only when the stored value is exactly "Hearts and Arrows", while onChecked
        // stores the tag value.
        mHeartArrowSwitch.setActivatedSwitch(TextUtils.equals(searchParams.heartAndArrow, "Hearts and Arrows") ? true : false);
        mHeartArrowSwitch.setOnCheckChangeListener(this);
        return view;
    }

    @Override
    public void onChecked(View view, boolean checked) {
        // Unchecking clears the filter by setting it to null.
        searchParams.heartAndArrow = checked ? (String) view.getTag() : null;
        updateParent();
    }
}
