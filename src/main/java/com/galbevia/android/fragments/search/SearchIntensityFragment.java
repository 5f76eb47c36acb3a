/*
 * Lists fancy-color intensities as a grid of sized items in a RecyclerView. The selection is kept
 * in both mSelectedIntensities, which is given to the adapter, and searchParams.fancyColors2. Each
 * valid click clears any simple colors and posts "Fancy_Color_Selected" on the default EventBus,
 * toggles the intensity in both lists and calls updateParent. When the page is selected again, the
 * local list is rebuilt from searchParams.
 */
package com.galbevia.android.fragments.search;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sylelia.android.data.CustomMenu;
import com.sylelia.android.data.DataUtils;
import com.galbevia.android.R;
import com.galbevia.android.adapters.FancyColorIntensitiesAdapter;
import com.galbevia.android.utils.FireBaseAnalyticsUtil;
import com.galbevia.android.utils.ViewUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SearchIntensityFragment extends SearchFragmentBase implements FancyColorIntensitiesAdapter.OnIntensityClickListener {

    @BindView(R.id.intensity_recycler_view)
    public RecyclerView mIntensityRecyclerView;

    private FancyColorIntensitiesAdapter mFancyColorIntensitiesAdapter;
    /**
     * Kept in step with searchParams.fancyColors2 and given to the adapter for drawing selection.
     */
    private List<String> mSelectedIntensities;
    private FireBaseAnalyticsUtil fireBaseAnalyticsUtil;
    /**
     * Starts empty so that the adapter and click bounds work when the menu has no intensity entry.
     */
    private List<CustomMenu.MenuItem> mIntensityList = new ArrayList<>();

    public SearchIntensityFragment() {
// Required empty public constructor
    }

    public static SearchFragmentBase NewFragmentInstance(@NonNull String productType) {
        SearchFragmentBase fragmentBase = new SearchIntensityFragment();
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
        fireBaseAnalyticsUtil  = new FireBaseAnalyticsUtil();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_search_intenstity, container, false);
        ButterKnife.bind(this, view);
        fireBaseAnalyticsUtil.setCurrentScreen(getActivity(),"SearchIntensityFragment");
        mSelectedIntensities = new ArrayList<>();
        // searchParams.fancyColors2 must be non-null here, because addAll throws on a null
        // argument.
        mSelectedIntensities.addAll(searchParams.fancyColors2);

        if(mCustomMenu.FancyColorIntensity != null) {
            mIntensityList = DataUtils.filteredMenuItemsOnPriceMode(mCustomMenu.FancyColorIntensity.getMenuItems(), mPriceMode);
        }

        mIntensityRecyclerView.setLayoutManager(ViewUtils.getFlexBoxLayoutManager(getContext(), 2));
        mIntensityRecyclerView.addItemDecoration(new ViewUtils.CustomItemDecoration(ViewUtils.parseDpValues(10)));
        // The adapter is built after layout so that the list width is known. Until then
        // mFancyColorIntensitiesAdapter is null.
        view.post(() -> {
            float space = ViewUtils.getValueInPx(30);
            // For example, a width of 1080 px and a spacing of 90 px give a size of (1080 - 90) /
            // 3 = 330.
            int height = Math.round((mIntensityRecyclerView.getWidth() - space) / 3);
            mFancyColorIntensitiesAdapter = new FancyColorIntensitiesAdapter(height, mIntensityList, mSelectedIntensities, this);
            mIntensityRecyclerView.setAdapter(mFancyColorIntensitiesAdapter);
        });
        return view;
    }

    @Override
    public void onIntensityClicked(int position) {
        // Positions outside the list are ignored entirely.
        if (position >= 0 && position < mIntensityList.size()) {
            // This runs on any valid click, even when the item has no short name, and only when
            // simpleColors is non-null.
            if(searchParams.simpleColors != null) {
                searchParams.simpleColors.clear();
                EventBus.getDefault().post("Fancy_Color_Selected");
            }
            CustomMenu.MenuItem menuItem = mIntensityList.get(position);
            if (menuItem != null) {
                String shortName = menuItem.getShortName();
                if (!TextUtils.isEmpty(shortName)) {
                    // The same short name is toggled in both lists so that they stay equal.
                    if (mSelectedIntensities.contains(shortName)) {
                        mSelectedIntensities.remove(shortName);
                        searchParams.fancyColors2.remove(shortName);
                    } else {
                        mSelectedIntensities.add(shortName);
                        searchParams.fancyColors2.add(shortName);
                    }
                }
            }
            // Redraws every item so that the selection marks match the lists.
            mFancyColorIntensitiesAdapter.notifyDataSetChanged();
            updateParent();
        }
    }

    /**
     * Resyncs when the page is selected, since fancyColors2 may have changed while the page was
     * away. The list is null before onCreateView.
     */
    @Override
    public void onFragmentSelected() {
        super.onFragmentSelected();
        if (mSelectedIntensities != null) {
            // Clearing and refilling keeps the same list object that the adapter was given.
            mSelectedIntensities.clear();
            mSelectedIntensities.addAll(searchParams.fancyColors2);
            if (mFancyColorIntensitiesAdapter != null) {
                mFancyColorIntensitiesAdapter.notifyDataSetChanged();
            }
        }
    }
}
