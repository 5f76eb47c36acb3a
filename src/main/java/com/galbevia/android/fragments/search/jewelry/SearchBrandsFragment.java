/*
 * Lets the user choose jewelry brands by typing. On the first filter call, brands are fetched from
 * the API, de-duplicated and sorted into two lists: an original list and a modified list whose
 * first slot may also hold the typed text as a custom entry. filterItems keeps mSelectedItems
 * consistent with these lists, writes the selection to searchParams.brands through updateParams,
 * and passes the text to a StringFilterAdapter for display. The header and hint come from the
 * custom menu's brand search field, or from localized defaults when that field is absent.
 */
package com.galbevia.android.fragments.search.jewelry;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sylelia.android.data.CustomMenu;
import com.galbevia.android.R;
import com.galbevia.android.adapters.StringFilterAdapter;
import com.galbevia.android.fragments.search.SearchByNameFragment;
import com.galbevia.android.fragments.search.SearchFragmentBase;
import com.galbevia.android.network.Api;
import com.galbevia.android.network.VDBCallback;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import retrofit2.Call;
import retrofit2.Response;

public class SearchBrandsFragment extends SearchByNameFragment {
    /**
     * The modified list is the original list plus at most one custom entry at index 0, so a larger
     * size than the original signals that the entry is present.
     */
    private List<String> originalBrandsList, modifiedBrandsList;

    public static SearchFragmentBase NewFragmentInstance(String product_type) {
        SearchFragmentBase fragment = new SearchBrandsFragment();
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
        View view = inflater.inflate(R.layout.fragment_search_brands, container, false);
        fireBaseAnalyticsUtil.setCurrentScreen(getActivity(), "SearchBrandsFragment");
        // Makes sure searchParams exists before onViewCreated reads its brands.
        if(searchParams == null) {
            initializeCurrentSearchParams();
        }
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Uses the params' own brand list when there is one, so edits to mSelectedItems change
        // searchParams.brands directly.
        mSelectedItems = searchParams.brands == null ? new ArrayList<>() : searchParams.brands;
        super.onViewCreated(view, savedInstanceState);
        final TextView headerName = view.findViewById(R.id.header_name);
        // The result list stays hidden until the first filterItems call shows it.
        mContainer.setVisibility(View.GONE);
        if(mSelectedItems != null && mSelectedItems.isEmpty()) {
            mSelectedItemsView.setVisibility(View.GONE);
        }
        CustomMenu.SearchItem brandSearchItem = mCustomMenu.brandSearchField;
        if(brandSearchItem != null) {
            String hintText = brandSearchItem.getDescription();
            String header = brandSearchItem.getLongName();
            headerName.setText(header);
            editText.setHint(hintText);
            // The display icon appears only when the configured hint text is non-empty.
            if(TextUtils.isEmpty(hintText)) {
                editText.showDisplayIcon(false);
            } else {
                editText.addDisplayIcon(R.drawable.ic_brand);
            }
            if(TextUtils.isEmpty(header)) {
                headerName.setVisibility(View.GONE);
            }
        } else {
            headerName.setText(getLocalizedString("my_brands"));
            editText.addDisplayIcon(R.drawable.ic_brand);
            editText.setHint(getLocalizedString("type_to_search_by_brand_name"));
        }
    }

    /**
     * Shows the progress bar and requests the brand list; on success it runs filterItems again
     * with the same text, which now takes the adapter branch because originalBrandsList is set.
     */
    private void fetchBrands(String filterName) {
        mProgressBar.setVisibility(View.VISIBLE);
        Api.getService().getBrands().enqueue(new VDBCallback<JsonElement>(getActivity()) {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                super.onResponse(call, response);
                mProgressBar.setVisibility(View.GONE);
                if (response.isSuccessful()) {
                    JsonObject jsonObject = response.body().getAsJsonObject();
                    JsonArray dataArray = jsonObject.get("data").getAsJsonArray();
                    if(dataArray != null) {
                        // A HashSet drops duplicate names, and JSON nulls are skipped.
                        Set<String> brands = new HashSet<>();
                        for (int i = 0; i < dataArray.size(); i++) {
                            JsonElement dataEle = dataArray.get(i);
                            if(!dataEle.isJsonNull()) {
                                brands.add(dataEle.getAsString());
                            }
                        }
                        // The two lists are separate copies, so adding or removing the custom
                        // entry never touches the original list.
                        originalBrandsList = new ArrayList<>(brands);
                        Collections.sort(originalBrandsList);
                        modifiedBrandsList = new ArrayList<>(brands);
                        Collections.sort(modifiedBrandsList);
                    }
                    filterItems(filterName);
                }
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable throwable) {
                super.onFailure(call, throwable);
                // After a failure originalBrandsList stays null, so the next filterItems call
                // fetches again.
                mProgressBar.setVisibility(View.GONE);
            }
        });
    }

    @Override
    protected void filterItems(String name) {
        if(originalBrandsList != null) {
            // Taken when the text matches no known brand, ignoring case; empty text also lands
            // here.
            if (!doListContainsValue(originalBrandsList, name)) {
                // Unknown text is kept as a custom entry at the top of the list
                if(modifiedBrandsList.size() > originalBrandsList.size()) {
                    // The old custom entry is removed from the list and from the selection before
                    // any new one is added.
                    String customEntry = modifiedBrandsList.remove(0);
                    if(!mSelectedItems.isEmpty()) {
                        mSelectedItems.remove(customEntry);
                    }
                }
                // Text of at least three characters becomes the custom entry and is selected at
                // the front; "ab" adds nothing, while "abc" is added.
                if (!TextUtils.isEmpty(name) && name.length() >= 3) {
                    modifiedBrandsList.add(0, name);
                    if(!doListContainsValue(mSelectedItems, name)) {
                        mSelectedItems.add(0, name);
                    }
                }
                // Drops selections no longer in the modified list, such as an earlier custom
                // entry; known brands always remain in that list.
                Iterator<String> iter = mSelectedItems.iterator();
                while (iter.hasNext()) {
                    String item = iter.next();
                    if(!modifiedBrandsList.contains(item)) {
                        iter.remove();
                    }
                }
                if (mAdapter != null) {
                    mAdapter.setSourceList(modifiedBrandsList);
                    mAdapter.setSelectedItemList(mSelectedItems);
                    // Only row 0 is refreshed, since the custom entry is the only row that
                    // changes.
                    mAdapter.notifyItemChanged(0);
                }
            } else {
                // Typed text matching a known brand in any case selects it with the spelling from
                // the list; selections outside the original list are dropped, but the custom entry
                // row stays in the modified list.
                String brandName = getActualBrandName(modifiedBrandsList, name);
                if (!TextUtils.isEmpty(brandName)) {
                    Iterator<String> iter = mSelectedItems.iterator();
                    while (iter.hasNext()) {
                        String item = iter.next();
                        if(!originalBrandsList.contains(item)) {
                            iter.remove();
                        }
                    }
                    if (!mSelectedItems.contains(brandName)) {
                        mSelectedItems.add(brandName);
                    }
                    if (mAdapter != null) {
                        mAdapter.setSelectedItemList(mSelectedItems);
                    }
                }
            }
            // The params are updated only once the adapter for selected items exists.
            if (mSelectedItemsAdapter != null) {
                updateParams(mSelectedItems);
                mSelectedItemsAdapter.notifyDataSetChanged();
            }
        }
        mSelectedItemsView.setVisibility(View.VISIBLE);
        mContainer.setVisibility(View.VISIBLE);
        // The first call starts the fetch, and the fetch callback calls back into this method;
        // later calls reuse the lists and create the adapter only once.
        if(originalBrandsList == null) {
            fetchBrands(name);
        } else {
            if(mAdapter == null) {
                mAdapter = new StringFilterAdapter(modifiedBrandsList, mSelectedItems, SearchBrandsFragment.this,
                        mColors);
                mItemsRecyclerView.setAdapter(mAdapter);
            }
            mAdapter.getFilter().filter(name);
        }
    }

    /**
     * Compares names ignoring case; empty text never matches.
     */
    public boolean doListContainsValue(List<String> listOfBrandNames, String name) {
        if(TextUtils.isEmpty(name)) {
            return false;
        }
        for (String brandId : listOfBrandNames) {
            if (brandId.equalsIgnoreCase(name)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns the list's own spelling of a case-insensitive match, or "" when nothing matches,
     * which the caller treats as no match.
     */
    public String getActualBrandName(List<String> listOfBrandNames, String name) {
        if(TextUtils.isEmpty(name)) {
            return "";
        }
        for (String brandId : listOfBrandNames) {
            if (brandId.equalsIgnoreCase(name)) {
                return brandId;
            }
        }
        return "";
    }

    private void updateParams(List<String> selectedItems) {
        // Assigns the same list object, so later edits to the selection also reach the params.
        searchParams.brands = selectedItems;
        updateParent();
    }

    @Override
    public void onDeleteItem(int deletedPosition, String deletedName) {
        super.onDeleteItem(deletedPosition, deletedName);
        // Once the base class has handled the deletion, the current selection is written to the
        // params and the parent is notified.
        updateParams(mSelectedItems);
    }

    @Override
    public void onItemSelected(String itemName) {
        super.onItemSelected(itemName);
        // Once the base class has handled the selection, the current list is written to the params
        // and the parent is notified.
        updateParams(mSelectedItems);
    }
}
