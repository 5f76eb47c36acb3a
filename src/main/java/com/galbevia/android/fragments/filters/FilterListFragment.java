package com.galbevia.android.fragments.filters;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sylelia.android.data.DataUtils;
import com.sylelia.android.data.FilterCustomization;
import com.sylelia.android.data.SearchParams;
import com.sylelia.android.data.SignedUser;
import com.galbevia.android.IlluminexApplication;
import com.galbevia.android.R;
import com.galbevia.android.adapters.FilterAdapter;
import com.galbevia.android.adapters.FilterSelectedAdapter;
import com.galbevia.android.controllers.ItemTouchCallback;
import com.galbevia.android.controllers.NativeSwitch;
import com.galbevia.android.controllers.VdbTextWidget;
import com.galbevia.android.fragments.VdbBaseFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class FilterListFragment extends VdbBaseFragment implements NativeSwitch.OnCheckListener {

    /**
     * Row height in dp, converted to pixels by getItemHeightInPixels.
     */
    private static final int ITEM_HEIGHT = 64;

    /**
     * RecyclerView showing available filters to select
     */
    RecyclerView filterRecyclerView;


    /**
     * RecyclerView showing the selected filters
     */

    RecyclerView mFilterSelectedRecyclerView;

    /**
     * VdbTextWidget titling the list of available filters
     */
    VdbTextWidget filtersTitle;

    /**
     * VdbTextWidget titling the list of selected filters
     */
    VdbTextWidget selectedTitle;

    /**
     * View holding the imageSwitchLabel text and showImageOnlySwitch
     */
    View imageSwitchContainerView;

    /**
     * View holding the availableItemSwitchLabel text and showAvailableItemOnlySwitch
     */
    View availableItemSwitchContainerView;


    /**
     * VdbTextWidget informing the user what the image switch does
     */
    VdbTextWidget imageSwitchLabel;

    /**
     * NativeSwitch allowing the user to decide whether they want only items with images
     */
    NativeSwitch showImageOnlySwitch;

    /**
     * VdbTextWidget informing user what the availableItemSwitchLabel switch does
     */
    VdbTextWidget availableItemSwitchLabel;

    /**
     * NativeSwitch allowing the user to decide whether they want only available items
     */
    NativeSwitch showAvailableItemOnlySwitch;

    /**
     * Object holding the searchParams. Used to set the values of the Switches
     */
    public SearchParams searchParams;

    /**
     * List of previously selected filters
     */
    private ArrayList<String> previouslySelectedFilters;

    /**
     * Boolean signaling whether any of the switches, or filter selection has changed
     */
    private boolean previousSelectedFilterChanged;

    /**
     * Adapter handling the available filter list
     */
    private FilterAdapter mFilterAdapter;

    /**
     * Adapter handling the selected filter list
     */
    private FilterSelectedAdapter mFilterSelectedAdapter;

    /**
     * Helper handling drag reordering of the selected filter list
     */
    private ItemTouchHelper mItemTouchHelper;


    /**
     * Interface allowing to react to changes in the count of available filters
     */
    private FiltersCountListener mFilterCountListener;

    /**
     * Interface allowing to react to changes in the count of selected filters
     */
    private FilterCountUpdateListener mFilterCountUpdateListener;

    /**
     * Public method instantiating a new FilterListFragment given a ProductType and a Search Parameters.
     * @param productType String containing the product type that we wish to use.
     * @param searchParams SearchParams object
     * @return a new FilterListFragment
     */
    public static FilterListFragment NewFragmentInstance(String productType, SearchParams searchParams) {
        final FilterListFragment fragment = new FilterListFragment();
        final Bundle b = new Bundle();
        b.putString("product_type", productType);
        // searchParams is held on the instance only, not in the arguments. A fragment recreated by
        // the system therefore has it null, and every use checks for that.
        fragment.searchParams = searchParams;
        fragment.setArguments(b);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        final Bundle b = getArguments();
        if(b != null) {
            final String productType = b.getString("product_type");
            // An empty or missing product type leaves the product type unchanged.
            if (!TextUtils.isEmpty(productType)) {
                updateProductType(productType);
            }
        }
    }

    @Override
    public View onCreateView(final LayoutInflater inflater,
                             final ViewGroup container,
                             final Bundle savedInstanceState) {
        final View v = inflater.inflate(R.layout.fragment_filter_list, container, false);
        bindViews(v);
        setLabels();
        filterRecyclerView.setHasFixedSize(true);
        mFilterSelectedRecyclerView.setHasFixedSize(true);
        filterRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mFilterSelectedRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        imageSwitchContainerView.setBackgroundColor(mColors.menu_bg_color);
        // The image switch never shows for jewelry, whatever the user setting.
        imageSwitchContainerView.setVisibility(SignedUser.showImageOnlySwitchOnSearchResults() && !mProductTypeString.equals("jewelry") ? View.VISIBLE : View.GONE);
        if(searchParams != null) {
            showImageOnlySwitch.setActivated(searchParams.showItemsWithImagesOnly);
        }
        showImageOnlySwitch.setOnCheckListener(this, "switch_image");
        availableItemSwitchContainerView.setBackgroundColor(mColors.menu_bg_color);
        // With no available-item menu entry the switch stays hidden. setLabels hides it as well.
        if(mCustomMenu.showAvailableItem != null) {
            availableItemSwitchContainerView.setVisibility(DataUtils.getItemVisibility(mCustomMenu.showAvailableItem, mPriceMode) ? View.VISIBLE : View.GONE);
        } else {
            availableItemSwitchContainerView.setVisibility(View.GONE);
        }
        if(searchParams != null) {
            showAvailableItemOnlySwitch.setActivated(searchParams.getShowOnlyAvailableItems());
        }
        showAvailableItemOnlySwitch.setOnCheckListener(this, "switch_item");
        init();
        return v;
    }

    /**
     * Method setting the various TextView labels associated with the FilterListFragment
     * 1. Title of the available filters
     * 2. Title of the selected filters
     * 3. Info about the image only switch
     * 4. Info about the available item only switch
     */
    private void setLabels() {
        filtersTitle.setText(getLocalizedString("available_filters"));
        selectedTitle.setText(getLocalizedString("drat_priority"));
        imageSwitchLabel.setText(getLocalizedString("show_results_only_with_images"));
        if(mCustomMenu.showAvailableItem != null) {
            availableItemSwitchLabel.setText(mCustomMenu.showAvailableItem.getLongName());
        } else {
            availableItemSwitchContainerView.setVisibility(View.GONE);
        }
    }

    private void bindViews(final View containerView) {
        mFilterSelectedRecyclerView = containerView.findViewById(R.id.selected_filter_recycler);
        filterRecyclerView = containerView.findViewById(R.id.filter_recycler);
        selectedTitle = containerView.findViewById(R.id.selected_title);
        filtersTitle = containerView.findViewById(R.id.filter_title);
        imageSwitchContainerView = containerView.findViewById(R.id.image_switch_container);
        availableItemSwitchContainerView = containerView.findViewById(R.id.available_item_switch_container);
        showImageOnlySwitch = containerView.findViewById(R.id.show_image_only_switch);
        showAvailableItemOnlySwitch = containerView.findViewById(R.id.show_available_item_only_switch);
        imageSwitchLabel = containerView.findViewById(R.id.image_switch_label);
        availableItemSwitchLabel = containerView.findViewById(R.id.available_item_switch_label);
    }

    /**
     * Initializes the RecyclerViews given the previously selected Filter List and Components
     */
    private void init() {
        // Called before the static getters below; its return value is not used.
        FilterCustomization.getInstance(mProductTypeString, mPriceMode, getActivity());

        String[] filters = FilterCustomization.getFilterOptions();
        String[] fields  = FilterCustomization.getFilterParams();

        if(mFilterCountListener != null) {
            mFilterCountListener.filterCount(filters.length);
        }

        // Picking an available filter appends it to the selected list, marks the screen as changed
        // and updates titles and height.
        mFilterAdapter = new FilterAdapter(filters, (name) -> {
            previousSelectedFilterChanged = true;
            mFilterSelectedAdapter.addItem(name);
            refreshLayouts();
        },mColors);
        // Removing a selected filter returns it to the available list, with the same bookkeeping.
        mFilterSelectedAdapter = new FilterSelectedAdapter(filters, fields, (name) -> {
            previousSelectedFilterChanged = true;
            mFilterAdapter.addItem(name);
            refreshLayouts();
        },mColors);

        if(previouslySelectedFilters != null && !previouslySelectedFilters.isEmpty()) {
            Map<String, String> mapFields = new ArrayMap<>();
            // Relies on filters and fields being parallel arrays, where index i of each names the
            // same filter. The map goes from param field to display name.
            for (int i = 0; i < filters.length; i++) {
                mapFields.put(fields[i], filters[i]);
            }
            for (int i = 0; i < previouslySelectedFilters.size(); i++) {
                boolean descending = false;
                String field = previouslySelectedFilters.get(i);
                // Stored entries take the form "field DESC" or "field ASC". The suffix is stripped
                // to get the bare field name for lookup, and DESC sets the sort direction.
                if (field.contains("DESC")) {
                    descending = true;
                    field = field.replace(" DESC", "");
                } else if (field.contains("ASC")) {
                    field = field.replace(" ASC", "");
                }
                // A field not among the current params yields null here, and that null is passed
                // on to both adapters.
                String filter = mapFields.get(field);
                // The discount flag is set by comparing the display name with the localized
                // discount string.
                boolean isDiscount = TextUtils.equals(filter, IlluminexApplication.getContext().getString(R.string.discount));
                mFilterSelectedAdapter.addItem(filter, descending, isDiscount);
                mFilterAdapter.removeItem(filter);
            }
            // Cleared once applied, so getSelectedFilters reads from the adapter from now on. A
            // later refresh then does not apply the same entries again.
            previouslySelectedFilters.clear();
        }
        refreshLayouts();

        filterRecyclerView.setAdapter(mFilterAdapter);
        mFilterSelectedRecyclerView.setAdapter(mFilterSelectedAdapter);

        // Enables drag reordering of the selected list, started from the adapter's drag listener.
        ItemTouchHelper.Callback callback = new ItemTouchCallback(mFilterSelectedAdapter);
        final ItemTouchHelper helper = new ItemTouchHelper(callback);
        if (mItemTouchHelper != null) {
            mItemTouchHelper.attachToRecyclerView(null);
        }
        mItemTouchHelper = helper;
        helper.attachToRecyclerView(mFilterSelectedRecyclerView);
        mFilterSelectedAdapter.setDragListener(helper::startDrag);
    }

    /**
     * Rebuilds both adapters for the new price mode. Selections held only in the old adapter are
     * not carried over unless setPreviousSelectedFilters is called again first.
     */
    public void refresh(final int priceMode) {
        mPriceMode = priceMode;
        init();
    }

    private void refreshLayouts() {
        filtersTitle.setVisibility(mFilterAdapter.getItemCount() > 0 ? View.VISIBLE : View.GONE);
        selectedTitle.setVisibility(mFilterSelectedAdapter.getItemCount() > 0 ? View.VISIBLE :View.GONE);
        if(mFilterCountUpdateListener != null) {
            mFilterCountUpdateListener.onFilterCountUpdate(mFilterSelectedAdapter.getItemCount());
        }
        updateRecyclerHeight();
    }

    /**
     * Resizes the SelectedFilterRecyclerView in order to avoid either:
     * 1. Having unnecessary space between the Selected Filters and the Available filters, or
     * 2. Having our Selected Filters conceal the Available Filters
     */
    private void updateRecyclerHeight() {
        // During onCreateView the fragment's view is not yet set, so the call made from init there
        // does nothing. Resizing happens on later adds, removals or refreshes.
        if (mFilterSelectedRecyclerView != null && mFilterSelectedAdapter != null && getView() != null) {
            // Posted so the measurement runs after layout, when getView().getHeight() holds the
            // laid-out height. The fragment may be detached by the time the runnable runs, hence
            // the isAdded and activity check.
            mFilterSelectedRecyclerView.post(() -> {
                if (isAdded() && getActivity() != null) {
                    final int selectedFiltersSize = mFilterSelectedAdapter.getItemCount();
                    final int heightInPixels = getItemHeightInPixels();
                    final int availableCellsCount = mFilterAdapter.getItemCount();
                    // At most three available rows are kept visible below the selected list.
                    final int preferedAvailableCellsSize = availableCellsCount >= 3 ? 3 : availableCellsCount;
                    final int totalAvailableRows = getView().getHeight() / heightInPixels;
                    // Rows left for the selected list after reserving up to three available rows
                    // and one spare. For example, at density 2.0 a row is 128 px; a 1280 px view
                    // gives 10 rows, 5 available filters reserve 3, so at most 10 - 3 - 1 = 6
                    // selected rows show, and 8 selected filters get a height of 6 * 128 = 768 px.
                    final int maxVisibleSelectedRows = Math.max(0, totalAvailableRows - preferedAvailableCellsSize - 1); // -1 for good measure
                    final int preferedSelectedCellsSize = selectedFiltersSize >= maxVisibleSelectedRows ? maxVisibleSelectedRows : selectedFiltersSize;
                    // Keeps the last selected row in view after the height changes.
                    mFilterSelectedRecyclerView.scrollToPosition(mFilterSelectedAdapter.getItemCount() - 1);
                    ViewGroup.LayoutParams params = mFilterSelectedRecyclerView.getLayoutParams();
                    params.height = heightInPixels * preferedSelectedCellsSize;
                    mFilterSelectedRecyclerView.setLayoutParams(params);
                }
            });
        }
    }

    /**
     * Calculates item height needed to resize the SelectedFilterRecyclerViews
     * @return integer height
     */
    private int getItemHeightInPixels() {
        // Converts the dp row height for the current screen density, e.g. 64 dp at density 3.0
        // gives 192 px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, ITEM_HEIGHT, getResources().getDisplayMetrics());
    }

    /**
     * Method letting outside objects know whether the user has selected any filter, or turned on any switch
     * @return true if a filter is selected or a switch is on (switches are ignored for jewelry)
     */
    public boolean hasFilterSelected() {
        // With no selected filters, an active switch still counts as a selection except for
        // jewelry, where the image switch is hidden.
        if(mFilterSelectedAdapter == null || mFilterSelectedAdapter.getItemCount() <= 0) {
            if(searchParams != null && (searchParams.showItemsWithImagesOnly || searchParams.getShowOnlyAvailableItems()) && !isProductTypeJewelry) {
                return true;
            } else {
                return false;
            }
        }
        return true;
    }

    /**
     * Method allowing outside objects to retrieve the list of selected filters
     * @return a list containing the selected filters, or an empty list
     */
    public List<String> getSelectedFilters() {
        // Until init has consumed the restored list, it is the source of truth and is returned as
        // a copy. This lets callers read selections before the view exists.
        if(previouslySelectedFilters != null && !previouslySelectedFilters.isEmpty()) {
            return (List<String>) previouslySelectedFilters.clone();
        }
        if(mFilterSelectedAdapter == null) {
            return new ArrayList<>();
        }
        return mFilterSelectedAdapter.getSelectedFilters();
    }

    /**
     * Method used to set the previously selected filters. Useful when we wish to recreate the prior state of our Filter Screen
     * @param previouslySelectedFilters List of Strings containing the previously selected filters
     */
    public void setPreviousSelectedFilters(final ArrayList<String> previouslySelectedFilters) {
        this.previouslySelectedFilters = previouslySelectedFilters;
    }

    /**
     * Method used to signal from the outside that the previous selected filters have changed.
     * @param changed boolean to signify whether the filters have changed
     */
    public void setChangedPreviousSelectedFilters(final boolean changed) {
        previousSelectedFilterChanged = changed;
    }

    /**
     * Method signaling whether the previous selected filter has been changed
     * @return boolean
     */
    public boolean getPreviousSelectedFilterChanged() {
        return previousSelectedFilterChanged;
    }

    @Override
    public void onChecked(final boolean isChecked, final String tag) {
        // Any toggle counts as a change, even one that switches back to the prior state.
        previousSelectedFilterChanged = true;
        // Tags match those passed to setOnCheckListener in onCreateView; other tags change only
        // the flag.
        switch (tag) {
            case "switch_image":
                if (searchParams != null) {
                    searchParams.showItemsWithImagesOnly = isChecked;
                }
                break;
            case "switch_item":
                if (searchParams != null) {
                    searchParams.setShowOnlyAvailableItems(isChecked);
                }
                break;
        }
    }

    public void setFilterCountListener(FiltersCountListener listener) {
        this.mFilterCountListener = listener;
    }

    public interface FiltersCountListener {
        void filterCount(int size);
    }

    public void setFilterCountUpdateListener(FilterCountUpdateListener listener) {
        this.mFilterCountUpdateListener = listener;
    }

    public interface FilterCountUpdateListener {
        void onFilterCountUpdate(int count);
    }

}
