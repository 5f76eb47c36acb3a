/*
 * Search step where the user picks countries of origin from a filterable list, and the picks are
 * kept in searchParams.countriesOfOrigin. The country list comes from the API the first time
 * filterItems runs. It is deduplicated, sorted and cached in mCountries, so later filters run only
 * the adapter's filter. The selection list is seeded from the current search parameters when the
 * view is created. Each select or delete writes the shared selection list back to the parameters
 * and notifies the parent. The product type comes from the "product_type" argument set by the
 * factory method.
 */
package com.galbevia.android.fragments.search;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.galbevia.android.R;
import com.galbevia.android.adapters.StringFilterAdapter;
import com.galbevia.android.controllers.VdbButtonWidget;
import com.galbevia.android.controllers.VdbTextWidget;
import com.galbevia.android.network.Api;
import com.galbevia.android.network.VDBCallback;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import retrofit2.Call;
import retrofit2.Response;

public class SearchOriginFragment extends SearchByNameFragment {

    private VdbButtonWidget originTitleButton;
    private VdbTextWidget headerName;
    /**
     * Sorted, duplicate-free country names from the last successful fetch. It stays null until
     * then, and that null is what makes filterItems start a fetch.
     */
    private List<String> mCountries;

    /**
     * Stores the product type in the fragment arguments so that onCreate can apply it.
     */
    public static SearchFragmentBase NewFragmentInstance(String productType) {
        SearchFragmentBase fragment = new SearchOriginFragment();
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
            // A missing or empty type leaves the product type the base class already has.
            if(!TextUtils.isEmpty(productType)) {
                updateProductType(productType);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View rootView = inflater.inflate(R.layout.fragment_search_origin, container, false);
        originTitleButton = rootView.findViewById(R.id.origin_title_button);
        headerName = rootView.findViewById(R.id.header_name);
        headerName.setText(getLocalizedString("my_origin"));
        originTitleButton.setBtnText(getLocalizedString("country_of_origin"));
        originTitleButton.setSelected(true);
        fireBaseAnalyticsUtil.setCurrentScreen(getActivity(), "SearchOriginFragment");
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // A fresh list is made here, so the parameters keep their own list until the first select
        // or delete. After that, updateParams stores this same list object in them.
        mSelectedItems = new ArrayList<>();
        if (searchParams.countriesOfOrigin != null) {
            mSelectedItems.addAll(searchParams.countriesOfOrigin);
        }
        super.onViewCreated(view, savedInstanceState);
        editText.setHint(getLocalizedString("type_to_search_by_country_of_origin"));
        RecyclerView recyclerView = view.findViewById(R.id.selected_recycler_view);
        // Selected countries are shown two per row.
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        // The results list stays hidden until filterItems first runs. The selected-items panel is
        // hidden only when nothing is selected yet.
        mContainer.setVisibility(View.GONE);
        if(mSelectedItems.isEmpty()) {
            mSelectedItemsView.setVisibility(View.GONE);
        }
    }

    // Loads the list of countries of origin for the current product type, then applies the filter
    private void fetchSuppliers(String query) {
        mProgressBar.setVisibility(View.VISIBLE);
        // Gemstone wins if both flags are set, and with neither set the request asks for
        // "diamond".
        String type = isProductTypeGemStone ? "gemstone" : isProductTypeLabGrown ? "lab_grown_diamond" : "diamond";
        Call<JsonElement> call = Api.getService().getCountriesOfOrigins(type);
        call.enqueue(new VDBCallback<JsonElement>(getActivity()) {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                super.onResponse(call, response);
                mProgressBar.setVisibility(View.GONE);
                if (response.isSuccessful()) {
                    JsonElement element = response.body();
                    // The body is read as an object whose "data" object holds a "list" array of
                    // strings.
                    JsonObject jsonBody = element.getAsJsonObject();
                    JsonObject data = jsonBody.get("data").getAsJsonObject();
                    JsonArray jsonArray = data.get("list").getAsJsonArray();
                    if (jsonArray != null) {
                        // The HashSet drops repeated names before sorting, so ["India", "Brazil",
                        // "India"] becomes ["Brazil", "India"].
                        Set<String> set = new HashSet<>();
                        for (int i = 0; i < jsonArray.size(); i++) {
                            set.add(jsonArray.get(i).getAsString());
                        }
                        mCountries = new ArrayList<>(set);
                        Collections.sort(mCountries);
                    }
                    // Re-enters filterItems with the original query. Once mCountries is set, this
                    // call takes the adapter branch instead of fetching again.
                    filterItems(query);
                }
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                super.onFailure(call, t);
                // mCountries stays null on failure, so the next filterItems call tries the fetch
                // again.
                mProgressBar.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Shows both list panels, then either starts the fetch or filters the cached countries by the
     * query. The adapter is created only once and is handed mSelectedItems, so picks made in the
     * list land in the same list that updateParams writes back.
     */
    @Override
    protected void filterItems(String query) {
        mSelectedItemsView.setVisibility(View.VISIBLE);
        mContainer.setVisibility(View.VISIBLE);
        if (mCountries == null) {
            fetchSuppliers(query);
        } else {
            if (mAdapter == null) {
                mAdapter = new StringFilterAdapter(mCountries, mSelectedItems, this, mColors);
                mItemsRecyclerView.setAdapter(mAdapter);
            }
            mAdapter.getFilter().filter(query);
        }
    }

    /**
     * Stores the live selection list itself, not a copy, in the search parameters, then asks the
     * parent to refresh.
     */
    private void updateParams(List<String> selectedCountries) {
        searchParams.countriesOfOrigin = selectedCountries;
        updateParent();
    }

    @Override
    public void onDeleteItem(int position, String countryName) {
        // The base class changes mSelectedItems first. The write-back has to follow it so the
        // parameters see the change.
        super.onDeleteItem(position, countryName);
        updateParams(mSelectedItems);
    }

    @Override
    public void onItemSelected(String countryName) {
        super.onItemSelected(countryName);
        updateParams(mSelectedItems);
    }
}
