/*
 * Search step that shows fancy-color overtone options from the custom menu, filtered by price
 * mode, and toggles them in searchParams.fancyColorsOvertones. mSelectedOvertones is the adapter's
 * copy of that parameter list. It is filled when the view is created and refilled from the
 * parameters whenever the fragment is selected, so changes made elsewhere show up here. The
 * adapter is built in a post to the root view because item width needs the measured list width.
 * Picking an overtone also clears any simple colors and posts an event.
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
import com.galbevia.android.adapters.FancyColorOvertoneAdapter;
import com.galbevia.android.utils.FireBaseAnalyticsUtil;
import com.galbevia.android.utils.ViewUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SearchOvertoneFragment extends SearchFragmentBase implements FancyColorOvertoneAdapter.OnOvertoneClickListener {

    @BindView(R.id.overtone_recycler_view)
    public RecyclerView mOvertoneRecyclerView;

    /**
     * The adapter's copy of searchParams.fancyColorsOvertones. It is a separate list, so
     * onOvertoneClicked changes both lists.
     */
    private List<String> mSelectedOvertones;
    private FancyColorOvertoneAdapter mFancyColorOvertoneAdapter;
    /**
     * Starts empty, so the click bounds check still works when the menu has no overtone section.
     */
    private List<CustomMenu.MenuItem> mOvertoneList = new ArrayList<>();
    private FireBaseAnalyticsUtil fireBaseAnalyticsUtil;

    public static SearchFragmentBase NewFragmentInstance(String productType) {
        SearchFragmentBase fragment = new SearchOvertoneFragment();
        Bundle args = new Bundle();
        args.putString("product_type", productType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if(bundle != null) {
            String productType = bundle.getString("product_type");
            if(!TextUtils.isEmpty(productType)) {
                updateProductType(productType);
            }
        }
        fireBaseAnalyticsUtil = new FireBaseAnalyticsUtil();
    }

    @Override
    public void onFragmentSelected() {
        super.onFragmentSelected();
        // The fragment can be selected before its view exists, so each view-backed field is
        // checked for null.
        if(mOvertoneRecyclerView != null) {
            ViewUtils.showScrollAnimation(mOvertoneRecyclerView);
        }
        if(mSelectedOvertones != null) {
            mSelectedOvertones.clear();
            // The list is refilled in place rather than replaced, because the adapter holds this
            // same list object.
            mSelectedOvertones.addAll(searchParams.fancyColorsOvertones);
            if (mFancyColorOvertoneAdapter != null) {
                mFancyColorOvertoneAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View rootView = inflater.inflate(R.layout.fragment_search_overtone, container, false);
        ButterKnife.bind(this, rootView);
        fireBaseAnalyticsUtil.setCurrentScreen(getActivity(), "SearchOvertoneFragment");
        mSelectedOvertones = new ArrayList<>();
        // This is a copy of the parameters' list, not the list itself.
        mSelectedOvertones.addAll(searchParams.fancyColorsOvertones);
        if(mCustomMenu.FancyColorOvertone != null) {
            mOvertoneList = DataUtils.filteredMenuItemsOnPriceMode(mCustomMenu.FancyColorOvertone.getMenuItems(), mPriceMode);
        }
        mOvertoneRecyclerView.setLayoutManager(ViewUtils.getFlexBoxLayoutManager(getContext(), 2));
        mOvertoneRecyclerView.addItemDecoration(new ViewUtils.CustomItemDecoration(ViewUtils.parseDpValues(10)));
        // Item width depends on the measured list width, so the adapter is created after layout
        rootView.post(() -> {
            // With a 330 px wide list and 30 px of padding, each item gets round(300 / 3) = 100
            // px.
            float padding = ViewUtils.getValueInPx(30);
            int itemWidth = Math.round((mOvertoneRecyclerView.getWidth() - padding) / 3);
            mFancyColorOvertoneAdapter = new FancyColorOvertoneAdapter(itemWidth,
                    mOvertoneList, mSelectedOvertones, this);
            mOvertoneRecyclerView.setAdapter(mFancyColorOvertoneAdapter);
        });
        return rootView;
    }

    @Override
    public void onOvertoneClicked(int position) {
        // Positions outside the loaded overtone list are ignored.
        if(position >= 0 && position < mOvertoneList.size()) {
            // Every valid click clears the simple color selection and posts the
            // "Fancy_Color_Selected" string on the default EventBus, including clicks that
            // deselect.
            if(searchParams.simpleColors != null) {
                searchParams.simpleColors.clear();
                EventBus.getDefault().post("Fancy_Color_Selected");
            }
            CustomMenu.MenuItem menuItem = mOvertoneList.get(position);
            String shortName = menuItem.getShortName();
            // The toggle is keyed on the item's short name. Both lists change together so the copy
            // and the parameters stay in step.
            if(mSelectedOvertones.contains(shortName)) {
                mSelectedOvertones.remove(shortName);
                searchParams.fancyColorsOvertones.remove(shortName);
            } else {
                mSelectedOvertones.add(shortName);
                searchParams.fancyColorsOvertones.add(shortName);
            }
            mFancyColorOvertoneAdapter.notifyDataSetChanged();
            updateParent();
        }
    }
}
