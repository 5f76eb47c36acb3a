/*
 * Shows the fancy color menu items, filtered by price mode, in a list where each can be toggled,
 * and keeps the selection in searchParams.fancyColors1. mSelectedFancyColors is a local copy of
 * that list handed to the adapter. Every toggle updates both lists, and onFragmentSelected
 * rebuilds the copy from searchParams. A color click clears the simple color selection, announces
 * it on the default EventBus, then reports the change with updateParent.
 */
package com.galbevia.android.fragments.search;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sylelia.android.data.CustomMenu;
import com.sylelia.android.data.DataUtils;
import com.galbevia.android.R;
import com.galbevia.android.adapters.FancyColorsAdapter;
import com.galbevia.android.utils.FireBaseAnalyticsUtil;
import com.galbevia.android.utils.ViewUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SearchFancyColorChildFragment extends SearchFragmentBase implements FancyColorsAdapter.OnFancyColorClickListener{

    /**
     * Stays empty when the menu has no fancy section, so the range check in onFancyColorClicked
     * then ignores every click.
     */
    private List<CustomMenu.MenuItem> mFancyColorList = new ArrayList<>();
    private FancyColorsAdapter mFancyColorAdapter;
    private FireBaseAnalyticsUtil fireBaseAnalyticsUtil;
    /**
     * The same list object is handed to the adapter, so it is cleared and refilled rather than
     * reassigned.
     */
    private List<String> mSelectedFancyColors;

    @BindView(R.id.fancy_colors_recycler_view)
    public RecyclerView mFancyColorRecyclerView;

    public static SearchFragmentBase NewFragmentInstance(String productType) {
        SearchFragmentBase fragment = new SearchFancyColorChildFragment();
        Bundle args = new Bundle();
        args.putString("product_type", productType);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Reads the params that were passed from the caller.
     *
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            String productType = arguments.getString("product_type");
            if (!TextUtils.isEmpty(productType)) {
                updateProductType(productType);
            }
        }
        fireBaseAnalyticsUtil = new FireBaseAnalyticsUtil();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_fancy_search_color, container, false);
        ButterKnife.bind(this, view);
        fireBaseAnalyticsUtil.setCurrentScreen(getActivity(), "SearchFancyColorFragment");
        // Copies the current selection instead of sharing searchParams.fancyColors1, so the two
        // lists are kept in step by hand.
        mSelectedFancyColors = new ArrayList<>();
        mSelectedFancyColors.addAll(searchParams.fancyColors1);

        if(mCustomMenu.fancy != null) {
            mFancyColorList = DataUtils.filteredMenuItemsOnPriceMode(mCustomMenu.fancy.getMenuItems(), mPriceMode);
        }

        mFancyColorRecyclerView.setLayoutManager(ViewUtils.getFlexBoxLayoutManager(getContext(), 2));
        mFancyColorRecyclerView.addItemDecoration(new ViewUtils.CustomItemDecoration(ViewUtils.parseDpValues(10)));

        // The adapter is built in a posted task, after layout, when view.getWidth() is known. Item
        // width is a quarter of the view width minus the pixel value ViewUtils gives for 60. For
        // example, a 1080 px view with 180 px of padding gives 225 px.
        view.post(() -> {
            int paddingPara = 60;
            float contentWidth = ViewUtils.getValueInPx(paddingPara);

            int mPopupItemWidth = Math.round((view.getWidth() - contentWidth) / 4.0f);

            mFancyColorAdapter = new FancyColorsAdapter(mPopupItemWidth, mFancyColorList, mSelectedFancyColors, this);
            mFancyColorRecyclerView.setAdapter(mFancyColorAdapter);
        });

        return view;
    }

    /**
     * Each time the page is shown, the copy is refilled from searchParams and the adapter is
     * redrawn if it exists. The null checks cover a call made before onCreateView or before the
     * posted setup has run.
     */
    @Override
    public void onFragmentSelected() {
        super.onFragmentSelected();
        if(mFancyColorRecyclerView!=null){
            ViewUtils.showScrollAnimation(mFancyColorRecyclerView);
        }
        if(mSelectedFancyColors!=null) {
            mSelectedFancyColors.clear();
            mSelectedFancyColors.addAll(searchParams.fancyColors1);
            if (mFancyColorAdapter != null) {
                mFancyColorAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onFancyColorClicked(int pos) {
        // Positions outside the filtered list are ignored.
        if( pos < 0 || pos >= mFancyColorList.size()) return;

        // Fancy and simple colors exclude each other. Any fancy click clears the simple colors and
        // posts the event whenever that list exists, even if it was already empty.
        if(searchParams.simpleColors != null) {
            searchParams.simpleColors.clear();
            EventBus.getDefault().post("Fancy_Color_Selected");
        }

        CustomMenu.MenuItem menuItem = mFancyColorList.get(pos);
        if(menuItem != null) {
            String shortName = menuItem.getShortName();

            // A tapped color is removed from both lists if present and added to both otherwise. An
            // item with an empty short name changes nothing, but still triggers the redraw and
            // updateParent.
            if(!TextUtils.isEmpty(shortName)) {
                if (mSelectedFancyColors.contains(shortName)) {
                    mSelectedFancyColors.remove(shortName);
                    searchParams.fancyColors1.remove(shortName);
                } else {
                    mSelectedFancyColors.add(shortName);
                    searchParams.fancyColors1.add(shortName);
                }
            }
        }
        mFancyColorAdapter.notifyDataSetChanged();
        updateParent();
    }
}
