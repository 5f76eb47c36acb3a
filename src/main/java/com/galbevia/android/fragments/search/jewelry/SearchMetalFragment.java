/*
 * Lets the user pick jewelry metals, and carats for metals that have them, as search filters kept
 * in the inherited searchParams. The metal list comes from the list cached in searchParams or,
 * when there is none, from the metal-options API call. It fills a three-column grid in which
 * position 6 spans a whole row. Each tap on a metal updates a map from metal name to carats,
 * writes it back to searchParams and calls updateParent. For a selected metal with carats, a carat
 * grid and a tinted background appear under its row, and an item decoration enlarges that row's
 * bottom offset to make room; scrolling and layout passes keep the background's top lined up with
 * the tapped cell.
 */
package com.galbevia.android.fragments.search.jewelry;

import android.animation.LayoutTransition;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sylelia.android.data.JewelryMetal;
import com.galbevia.android.R;
import com.galbevia.android.adapters.JewelryMetalAdapter;
import com.galbevia.android.adapters.JewelryMetalCaratAdapter;
import com.galbevia.android.fragments.search.SearchFragmentBase;
import com.galbevia.android.network.Api;
import com.galbevia.android.network.VDBCallback;
import com.galbevia.android.utils.FireBaseAnalyticsUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class SearchMetalFragment extends SearchFragmentBase implements JewelryMetalAdapter.MetalItemClickListener {

    private ProgressBar mProgressBar;
    /**
     * Maps each selected metal name to its chosen carats, with an empty list for metals without
     * carats. It is taken from searchParams when the view is built and written back after every
     * tap.
     */
    private HashMap<String, ArrayList<Integer>> metalsParams;
    private RecyclerView metalsRecyclerView;
    private JewelryMetalAdapter metalsAdapter;
    private RecyclerView mCaratsRecycler;
    private ImageView mCaratsBg;
    /**
     * Item view of the metal whose carats are showing; updateCaratsLayout uses its top to place
     * the carat background.
     */
    private View mSelectedMetalView;
    /**
     * Decoration currently attached to the metals grid. Each tap removes it and attaches a new
     * one, so this field must still point at the attached instance when removeItemDecoration runs.
     */
    private GridItemDecoration metalItemDecorator;
    /**
     * Offsets given to items outside the decorated row; only the bottom one is nonzero, set in
     * onCreateView.
     */
    private int mMetalsGridItemDefaultMarginLeft;
    private int mMetalsGridItemDefaultMarginTop;
    private int mMetalsGridItemDefaultMarginRight;
    private int mMetalsGridItemDefaultMarginBottom;

    private Drawable metalSubTypeCentreBg;
    private Drawable metalSubTypeLeftBg;
    private Drawable metalSubTypeRightBg;

    private FireBaseAnalyticsUtil fireBaseAnalyticsUtil;

    public static final int METALS_RECYCLER_NUMBER_OF_COLUMNS = 3;
    /**
     * Five columns, used only by the first carat grid; each tap on a metal with carats swaps in a
     * grid with one column per carat.
     */
    public static final int CARATS_RECYCLER_NUMBER_OF_COLUMNS = METALS_RECYCLER_NUMBER_OF_COLUMNS + 2;

    /**
     * Stores the product type under "product_type" in the arguments, which Android restores when
     * it re-creates the fragment, for onCreate to read.
     */
    public static SearchFragmentBase NewFragmentInstance(String productType) {
        SearchFragmentBase f = new SearchMetalFragment();
        Bundle args = new Bundle();
        args.putString("product_type", productType);
        f.setArguments(args);
        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        String productType;
        if (args != null) {
            productType = args.getString("product_type");
            // A missing or empty type leaves the base class's product type unchanged.
            if (!TextUtils.isEmpty(productType)) {
                updateProductType(productType);
            }
        }
        fireBaseAnalyticsUtil = new FireBaseAnalyticsUtil();
    }

    @Override
    public View onCreateView(
            final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        // The base class's view is not returned; the layout inflated below replaces it.
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        fireBaseAnalyticsUtil.setCurrentScreen(getActivity(), "SearchMetalFragment");
        //Initialize metal params parameters
        metalsParams = searchParams.getMetalParams();

        rootView = inflater.inflate(R.layout.fragment_search_metal, container, false);

        ViewGroup relativeLayout = rootView.findViewById(R.id.parent_relative);
        // Assumes parent_relative has layout transitions enabled, because getLayoutTransition
        // returns null otherwise. Turning off parent-hierarchy animation stops the showing and
        // hiding of the carat views from animating the ancestors.
        LayoutTransition layoutTransition = relativeLayout.getLayoutTransition();
        layoutTransition.setAnimateParentHierarchy(false);

        mProgressBar = (ProgressBar) rootView.findViewById(R.id.progress);

        mMetalsGridItemDefaultMarginBottom = (int) getResources().getDimension(R.dimen.extra_large_space);
        mMetalsGridItemDefaultMarginRight = 0;
        mMetalsGridItemDefaultMarginLeft = 0;
        mMetalsGridItemDefaultMarginTop = 0;
        // Position -1 means nothing is selected; getItemOffsets explains the offsets that result.
        metalItemDecorator = new GridItemDecoration(-1, 0, 0, 0, mMetalsGridItemDefaultMarginBottom);

        metalsRecyclerView = (RecyclerView) rootView.findViewById(R.id.recycler_jew_metals);

        GridLayoutManager gridLayoutManager =
                new GridLayoutManager(getActivity(), SearchMetalFragment.METALS_RECYCLER_NUMBER_OF_COLUMNS);
        gridLayoutManager.setSpanSizeLookup(new CustomSpanSizeLookUp());
        metalsRecyclerView.setLayoutManager(gridLayoutManager);
        metalsRecyclerView.addItemDecoration(metalItemDecorator);
        metalsRecyclerView.addOnScrollListener(metalScrollListener);

        mCaratsRecycler = (RecyclerView) rootView.findViewById(R.id.recycler_metal_carats);
        mCaratsRecycler.setLayoutManager(
                new GridLayoutManager(getActivity(), SearchMetalFragment.CARATS_RECYCLER_NUMBER_OF_COLUMNS));
        mCaratsBg = (ImageView) rootView.findViewById(R.id.carats_bg);

        // populateLayout caches the metals in searchParams, so re-creating the view reuses them
        // and does not fetch them again.
        if (searchParams.availableMetals == null) {
            fetchMetalOptions();
        } else {
            populateLayout(searchParams.availableMetals);
        }
        createMetalSubtypeBg();

        return rootView;
    }

    private void createMetalSubtypeBg() {
        // mutate gives each drawable its own state, so the MULTIPLY tint with the highlight colour
        // does not alter other users of the same resource.
        metalSubTypeLeftBg = getResources().getDrawable(R.drawable.ic_metal_subtype_bg_left).mutate();
        metalSubTypeLeftBg.setColorFilter(mColors.main_bg_highlight, PorterDuff.Mode.MULTIPLY);
        metalSubTypeCentreBg = getResources().getDrawable(R.drawable.ic_metal_subtype_bg_center).mutate();
        metalSubTypeCentreBg.setColorFilter(mColors.main_bg_highlight, PorterDuff.Mode.MULTIPLY);
        metalSubTypeRightBg = getResources().getDrawable(R.drawable.ic_metal_subtype_bg_right).mutate();
        metalSubTypeRightBg.setColorFilter(mColors.main_bg_highlight, PorterDuff.Mode.MULTIPLY);
    }

    private void fetchMetalOptions() {
        mProgressBar.setVisibility(View.VISIBLE);
        Api.getService().getMetalOptions().enqueue(new VDBCallback<JewelryMetal.MetalOptions>(getActivity()) {
            @Override
            public void onResponse(
                    Call<JewelryMetal.MetalOptions> call, Response<JewelryMetal.MetalOptions> response) {
                super.onResponse(call, response);
                mProgressBar.setVisibility(View.GONE);
                // The body is used only on success and while the fragment is attached, so a late
                // reply after leaving the screen is dropped; the spinner is hidden in every case.
                if (response.isSuccessful() && isAdded()) {
                    JewelryMetal.MetalOptions metalOptions = response.body();
                    populateLayout(metalOptions.data.metals);
                }
            }

            @Override
            public void onFailure(Call<JewelryMetal.MetalOptions> call, Throwable throwable) {
                super.onFailure(call, throwable);
                mProgressBar.setVisibility(View.GONE);
            }
        });
    }

    private void populateLayout(List<JewelryMetal> metals) {
        // Storing the list in searchParams caches it for onCreateView, and passing the current
        // metal params lets the adapter mark earlier choices.
        if (metals != null && searchParams != null) {
            searchParams.availableMetals = metals;
            metalsAdapter = new JewelryMetalAdapter(getActivity(), metals, mColors);
            metalsAdapter.setMetalParams(searchParams.getMetalParams());
            metalsAdapter.setMetalItemClickListener(this);
            metalsRecyclerView.setAdapter(metalsAdapter);
        }
    }

    @Override
    public void onMetalItemClicked(
            JewelryMetal metal,
            JewelryMetalAdapter.ViewHolder viewHolder,
            View view,
            ArrayList<Integer> selectedCarats) {

        // The old decoration is detached before the branches below reassign the field; the new one
        // is added at index 0 afterwards.
        metalsRecyclerView.removeItemDecoration(metalItemDecorator);
        viewHolder.setPopUpVisibility(false);
        viewHolder.setLastItemSelected(viewHolder.getAdapterPosition());
        // Three cases: a metal with carats that is switched on shows its carat grid; one switched
        // off hides the grid and drops the metal; a metal without carats, or with no carat list,
        // hides the grid and is stored with an empty list or removed, according to the view's
        // activated state.
        if (metal.hasCarats() && selectedCarats != null) {
            int layoutPosition = viewHolder.getLayoutPosition();
            if (view.isActivated()) {
                viewHolder.setPopUpVisibility(true);
                setCaratBg(layoutPosition);
                mSelectedMetalView = viewHolder.getView();
                // One column per carat puts all of the metal's carats in a single row.
                mCaratsRecycler.setLayoutManager(new GridLayoutManager(getActivity(), metal.getCarats().size()));
                JewelryMetalCaratAdapter adapter =
                        new JewelryMetalCaratAdapter(getActivity(), metal, selectedCarats, mColors);
                adapter.setMetalSubTypeClickListener(viewHolder);
                mCaratsRecycler.setAdapter(adapter);
                updateCaratsLayout();
                mCaratsBg.setVisibility(View.VISIBLE);
                mCaratsRecycler.setVisibility(View.VISIBLE);
                // Measuring with no constraint gives the background's natural height, and
                // subtracting the head size leaves the room the selected row needs beneath it. For
                // example, a 300px background with a 40px head gives a 260px bottom offset.
                mCaratsBg.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
                int extraViewHeight = (int)
                        (mCaratsBg.getMeasuredHeight()
                                - getResources().getDimension(R.dimen.jewelry_metal_carats_bg_head_size));
                // Keeps the position so that getItemOffsets can find its row and place the carat
                // background again after layout.
                metalItemDecorator = new GridItemDecoration(layoutPosition, 0, 0, 0, extraViewHeight);
                metalsParams.put(metal.getName(), selectedCarats);
            } else {
                viewHolder.setPopUpVisibility(false);
                mCaratsBg.setVisibility(View.GONE);
                mCaratsRecycler.setVisibility(View.GONE);
                metalsParams.remove(metal.getName());
                metalItemDecorator = new GridItemDecoration(-1, 0, 0, 0, mMetalsGridItemDefaultMarginBottom);
            }
        } else {
            viewHolder.setPopUpVisibility(false);
            setCaratBg(-1);
            mCaratsBg.setVisibility(View.GONE);
            mCaratsRecycler.setVisibility(View.GONE);
            metalItemDecorator = new GridItemDecoration(-1, 0, 0, 0, mMetalsGridItemDefaultMarginBottom);
            if (view.isActivated()) {
                metalsParams.put(metal.getName(), new ArrayList<>());
            } else {
                metalsParams.remove(metal.getName());
            }
        }
        metalsRecyclerView.addItemDecoration(metalItemDecorator, 0);

        // Hands the updated map to the adapter and then to searchParams; updateParent runs last,
        // once both hold the new selection.
        metalsAdapter.setMetalParams(metalsParams);

        System.out.println(metalsParams);

        searchParams.setMetalParams(metalsParams);

        updateParent();
    }

    /**
     * Chooses the background by the column of the tapped cell; -1 clears it. For example, position
     * 4 is cell 4, neither left nor right, so the centre image is used.
     */
    private void setCaratBg(int layoutPosition) {
        if (layoutPosition == -1) {
            mCaratsBg.setImageDrawable(null);
        } else if (isLeftColumnIndex(layoutPosition)) {
            mCaratsBg.setImageDrawable(metalSubTypeLeftBg);
        } else if (isRightColumnIndex(layoutPosition)) {
            mCaratsBg.setImageDrawable(metalSubTypeRightBg);
        } else {
            mCaratsBg.setImageDrawable(metalSubTypeCentreBg);
        }
    }

    /**
     * Sets the carat background's top margin to the selected cell's top within its parent, so the
     * background follows that cell after scrolls and layouts. mCaratsBg must sit in a
     * RelativeLayout, or the cast fails.
     */
    private void updateCaratsLayout() {
        if (mSelectedMetalView != null) {
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mCaratsBg.getLayoutParams();
            params.setMargins(0, mSelectedMetalView.getTop(), 0, 0);
            mCaratsBg.setLayoutParams(params);
        }
    }

    private class CustomSpanSizeLookUp extends GridLayoutManager.SpanSizeLookup {

        @Override
        public int getSpanSize(int position) {
            // Position 6 takes all three columns, so positions 0 to 5 fill two rows, 6 has a row
            // to itself and position 7 starts the next row.
            return position == 6 ? 3 : 1;
        }
    }

    /**
     * Gives the items in the stored row this decoration's margins and all other items the
     * fragment's defaults. When the decoration is built with the default bottom margin both sets
     * are equal, so every item gets the same offsets; only a decoration built with extraViewHeight
     * changes the layout.
     */
    private class GridItemDecoration extends RecyclerView.ItemDecoration {
        private int mIndex;
        private int mRow;
        private int marginLeft = 0;
        private int marginTop = 0;
        private int marginRight = 0;
        private int marginBottom = 0;

        /**
         * The row is worked out from rowIndex through getRowNumber, so isRowItem compares rows
         * rather than positions.
         */
        GridItemDecoration(int rowIndex, int left, int top, int right, int bottom) {
            this(left, top, right, bottom);
            setIndex(rowIndex);
            setRow(getRowNumber(rowIndex));
        }

        GridItemDecoration(int left, int top, int right, int bottom) {
            marginLeft = left;
            marginTop = top;
            marginRight = right;
            marginBottom = bottom;
        }

        public void setRow(int mRow) {
            this.mRow = mRow;
        }

        public void setIndex(int mIndex) {
            this.mIndex = mIndex;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // A view with no adapter position yields -1 here, which isRowItem never counts as part
            // of the row.
            int itemIndex = parent.getChildAdapterPosition(view);
            if (mRow != -1 && !isRowItem(itemIndex)) {
                outRect.left = SearchMetalFragment.this.mMetalsGridItemDefaultMarginLeft;
                outRect.top = SearchMetalFragment.this.mMetalsGridItemDefaultMarginTop;
                outRect.right = SearchMetalFragment.this.mMetalsGridItemDefaultMarginRight;
                outRect.bottom = SearchMetalFragment.this.mMetalsGridItemDefaultMarginBottom;
            } else {
                outRect.left = this.marginLeft;
                outRect.top = this.marginTop;
                outRect.right = this.marginRight;
                outRect.bottom = this.marginBottom;
            }
            // Offsets are settled only after this layout pass, so the background is moved in a
            // posted Runnable, once the selected cell has its new top.
            if (mIndex == itemIndex && mSelectedMetalView != null) {
                mSelectedMetalView.post(new Runnable() {
                    @Override
                    public void run() {
                        updateCaratsLayout();
                    }
                });
            }
        }

        private boolean isRowItem(int itemIndex) {
            // A position belongs to the row that getRowNumber gives it. For example, row 1 covers
            // positions 3 to 5.
            return itemIndex >= 0 && getRowNumber(itemIndex) == mRow;
        }
    }

    /**
     * Scrolling moves the selected cell, so each scroll step places the carat background again.
     */
    private RecyclerView.OnScrollListener metalScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            updateCaratsLayout();
        }
    };

    private int getGridCellIndex(int index) {
        // Position 6 fills all three columns, so later positions sit two cells further on.
        return index > 6 ? index + 2 : index;
    }

    private boolean isLeftColumnIndex(int index) {
        // Column 0 of the cell grid. For example, position 3 is cell 3 and 3 % 3 = 0, so it is in
        // the left column.
        return getGridCellIndex(index) % SearchMetalFragment.METALS_RECYCLER_NUMBER_OF_COLUMNS == 0;
    }

    private boolean isRightColumnIndex(int index) {
        // A right-column index is one before a left-column index. For example, 5+1=6.
        return isLeftColumnIndex(index + 1);
    }

    /**
     * Dividing by the column count gives a cell's row. For example, position 7 is cell 9, row 3,
     * the row after position 6's full-width row 2.
     */
    private int getRowNumber(int index) {
        return (int) Math.floor(getGridCellIndex(index) / SearchMetalFragment.METALS_RECYCLER_NUMBER_OF_COLUMNS);
    }
}
