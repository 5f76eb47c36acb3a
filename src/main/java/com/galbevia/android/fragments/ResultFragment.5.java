package com.galbevia.android.fragments;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import androidx.recyclerview.widget.RecyclerView;
import com.sylelia.android.data.AdStructure;
import com.sylelia.android.data.Item;
import com.sylelia.android.data.JewelryType;
import com.sylelia.android.data.LocaleUtils;
import com.sylelia.android.data.SearchParams;
import com.sylelia.android.data.SearchPreferences;
import com.sylelia.android.data.SignedUser;
import com.sylelia.android.data.VdbSearchResult;
import com.galbevia.android.R;
import com.galbevia.android.controllers.InfiniteScrollListener;
import com.galbevia.android.controllers.NoResultItemWidget;
import com.galbevia.android.controllers.SavedSearchManager;
import com.galbevia.android.fragments.filters.FilterListFragment;
import com.galbevia.android.listeners.OnItemSelectedListener;
import com.galbevia.android.listeners.OnResultItemClickListener;
import com.galbevia.android.network.Api;
import com.galbevia.android.network.ProxyRetrofitQueryMap;
import com.galbevia.android.network.VDBCallback;
import com.galbevia.android.repositories.LocalRepository;
import com.galbevia.android.utils.TrackerUtils;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;

public class ResultFragment extends VdbBaseFragment
        implements FilterListFragment.FiltersCountListener, FilterListFragment.FilterCountUpdateListener, OnResultItemClickListener,
        View.OnClickListener, OnItemSelectedListener, NoResultItemWidget.onLinkClickListener {

    private final List<Item> mSearchResult = new ArrayList<>();
    private InfiniteScrollListener mScrollListener;
    private int mDiamondsCounter;
    private int mTotalDiamonds;
    private SearchParams mSearchParams;
    ImageView gridRefineButton;
    List<Item> selectedItems = new ArrayList<>();
    NoResultItemWidget mNoResult;
    private RecyclerView.Adapter mAdapter;
    private SavedSearchManager savedSearchManager;
    private Item item;
    private boolean searchForRing;
    private boolean searchForPendant;
    private boolean searchForEarringStuds;
    private String jewelrySearchParam;
    private boolean jewelry_builder_add_to_ring;
    private Call call;

    /**
     * Works on a copy, so mSearchParams.shapes keeps the user's labels while the request gets the
     * renamed ones. Returns null, not an empty list, when no shapes are selected.
     */
    private ArrayList<String> modifyShapeLogic() {
        ArrayList<String> updatedShapes = null;
        if (mSearchParams.shapes != null && !mSearchParams.shapes.isEmpty()) {
            updatedShapes = new ArrayList<>(mSearchParams.shapes);
            for (int i = 0; i < updatedShapes.size(); i++) {
                // No rule's output matches a later rule's input, so each shape is renamed at most
                // once. For example, "Hybrid" becomes "cush mod" and "Triangle" becomes
                // "trilliant".
                if (TextUtils.equals(updatedShapes.get(i), "Cushion Modified")
                        || TextUtils.equals(updatedShapes.get(i), "Crushed Ice") ||
                        TextUtils.equals(updatedShapes.get(i), "Hybrid")) {
                    updatedShapes.set(i, "cush mod");
                }
                if (TextUtils.equals(updatedShapes.get(i), "Cushion")
                        || TextUtils.equals(updatedShapes.get(i), "Cushion Brilliant")) {
                    updatedShapes.set(i, "cush brill");
                }
                if (TextUtils.equals(updatedShapes.get(i), "Tap. Baguette")) {
                    updatedShapes.set(i, "tapered baguette");
                }
                if (TextUtils.equals(updatedShapes.get(i), "Sq Emerald")) {
                    updatedShapes.set(i, "asscher");
                }
                if (TextUtils.equals(updatedShapes.get(i), "Triangle")) {
                    updatedShapes.set(i, "trilliant");
                }
            }
        }
        return updatedShapes;
    }

    /**
     * Expects the page's items to be in mSearchResult already, because positions are checked
     * against the list size after the append.
     */
    private void addPromotions(int page, List<AdStructure> ads) {
        if (ads == null) {
            return;
        }

        for (AdStructure ad : ads) {
            int adLocation = ad.getPromotionIndex();
            // Promotion indexes run from 0 to 24 within their own page; anything outside that
            // range is dropped rather than clamped.
            if (adLocation < 0 || adLocation > 24) {
                continue;
            }
            // promotion index is relative to the page it came with
            adLocation = adLocation + ((page - 1) * 24);

            // A position equal to the current size is still accepted and appends the ad at the
            // end; only positions past the end are skipped. Each insert shifts every later row,
            // including ads placed just before.
            if (adLocation > mSearchResult.size()) {
                continue;
            }

            mSearchResult.add(adLocation, ad);
        }
    }

    /**
     * Matching uses Item.equals, and only the first equal entry is marked. The list passed in is
     * changed and then returned.
     */
    private List<Item> setSelectedItems(List<Item> existingItems) {
        for (Item item : selectedItems) {
            if (existingItems.contains(item)) {
                int index = existingItems.indexOf(item);
                Item selectedItem = existingItems.get(index);
                selectedItem.setSelected(true);
            }
        }
        return existingItems;
    }

    /**
     * Only the newest search should reach the callbacks. A cancelled call still ends in onFailure,
     * which is why that handler checks isCanceled.
     */
    private void cancelExistingCall() {
        if (call != null) {
            call.cancel();
        }
    }

    private void fetchGems(final int page) {
        if (mSearchParams == null)
            return;
        // Stops paging once the items loaded so far equal the server's total. Ads are never added
        // to mDiamondsCounter, so they do not affect this check.
        if (mDiamondsCounter == mTotalDiamonds) {
            return;
        }

        showProgress();

        List<String> selectedFilters = getSelectedFilters();

        TrackerUtils.sendSearchParamsEvent(mSearchParams);

        List<String> vendorLocations = mSearchParams.getVendorLocations();
        List<String> suppliers = mSearchParams.getSuppliers();

        List<Integer> reportIds = SearchPreferences.getPreferredGroupsIdsGemstone(requireContext(), true);
        // Only ever switches vdbSetting on; nothing in this method turns it off again.
        if (reportIds.contains(0)) { // VdbSetting
            mSearchParams.vdbSetting = true;
        }

        Map<String, Object> params = mSearchParams.getSimpleGemsParams(mPriceMode);

        if (!TextUtils.isEmpty(mSearchParams.cert_num)) {
            appendCertNumberParam(mSearchParams.cert_num, params);
        }

        // check for result view type
        String gemsResultsType = (gridRefineButton.isSelected()) ? "grid" : "list";
        params.put("gemstone[results_view_type]", gemsResultsType);
        if (mSearchParams != null) {
            params.put("gemstone[with_images]", mSearchParams.showItemsWithImagesOnly);
            params.put("gemstone[with_available_items]", mSearchParams != null && mSearchParams.getShowOnlyAvailableItems());
        } else {
            params.put("gemstone[with_images]", false);
            params.put("gemstone[with_available_items]", false);
        }
        // add page #
        params.put("gemstone[page_number]", page);
        // Keep this equal to the 24 used in addPromotions, or ad positions land on the wrong page.
        params.put("gemstone[page_size]", 24);
        cancelExistingCall();
        call = Api.getService().searchGems(params,
                mSearchParams.getShapes(), mSearchParams.getLabs(),
                mSearchParams.color, mSearchParams.gem_type,
                mSearchParams.pair, vendorLocations, suppliers,
                selectedFilters, mSearchParams.countriesOfOrigin,
                reportIds, mSearchParams.quality_grade,
                mSearchParams.treatment_list, new ProxyRetrofitQueryMap(mSearchParams.additionalAttributesMap));

        call.enqueue(new VDBCallback<VdbSearchResult>(getActivity()) {
            @Override
            public void onResponse(Call<VdbSearchResult> call, Response<VdbSearchResult> response) {
                super.onResponse(call, response);
                ResultFragment.this.hideProgress();

                if (!response.isSuccessful()) {
                    showResultError();
                    return;
                }
                // On a successful response the body is dereferenced without a null check. A
                // nonzero error_code leaves the list, counters and toolbar unchanged.
                VdbSearchResult.VdbResponse vdbResponse = response.body().response;
                if (vdbResponse.header.error_code == 0) {
                    mTotalDiamonds = vdbResponse.header.total_diamonds_found;
                    if (mTotalDiamonds > 0) {
                        final List<Item> searchResult = vdbResponse.body.items;
                        mNoResult.setVisibility(View.GONE);
                        // Items are appended before the ads are inserted, so the promotion
                        // positions are measured against a list that already holds this page.
                        mSearchResult.addAll(searchResult);

                        addPromotions(page, vdbResponse.body.getAdList());

                        mScrollListener.reset();

                        // Counts only the real items from the response, not the inserted ads, so
                        // the fetchGems stop check compares like with like.
                        mDiamondsCounter += searchResult.size();

                        mAdapter.notifyDataSetChanged();

                        updateCountOnToolbar(mTotalDiamonds);

                        // The scroll listener is reset and re-armed only after a non-empty page,
                        // so an empty result does not keep requesting further pages.
                        mScrollListener.setListener(ResultFragment.this::currentPageIncrement);
                    } else {
                        if ((ResultFragment.this.getActivity() != null) && !ResultFragment.this.getActivity().isFinishing()) {
                            ResultFragment.this.hideProgress();
                            showResultError();
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<VdbSearchResult> call, Throwable t) {
                super.onFailure(call, t);
                // A cancelled call has been replaced by a newer request that showed its own
                // progress, so the spinner stays for that one.
                if (!call.isCanceled()) {
                    ResultFragment.this.hideProgress();
                }
            }
        });
    }


    /**
     * Null and empty lists both send an empty string, so the metal key is still included. For
     * example, key "gold" becomes "jewelry[metals][][gold][]".
     */
    private ProxyRetrofitQueryMap prepareMetalsParams(HashMap<String, ArrayList<Integer>> params) {
        ProxyRetrofitQueryMap queryMap = new ProxyRetrofitQueryMap(new HashMap<>());
        if (params != null) {
            for (String key : params.keySet()) {
                ArrayList<Integer> values = params.get(key);
                if (values != null) {
                    if (values.isEmpty()) {
                        queryMap.put("jewelry[metals][][" + key + "][]", "");
                    } else {
                        queryMap.put("jewelry[metals][][" + key + "][]", values);
                    }
                } else {
                    queryMap.put("jewelry[metals][][" + key + "][]", "");
                }
            }
        }
        return queryMap;
    }

    private void fetchJewelry(final int page) {
        if (mSearchParams == null)
            return;

        showProgress();

        Map<String, Object> jewelryParams = mSearchParams.getSimpleJewelryParams(mPriceMode);
        if (!TextUtils.isEmpty(mSearchParams.cert_num)) {
            appendCertNumberParam(mSearchParams.cert_num, jewelryParams);
        }

        jewelryParams.put("jewelry[page_number]", page);
        // add with available items when relevant
        jewelryParams.put("jewelry[with_available_items]", mSearchParams != null && mSearchParams.getShowOnlyAvailableItems());
        jewelryParams.put("jewelry[page_size]", 24);

        String jewelryResultsType = (gridRefineButton.isSelected()) ? "grid" : "list";
        jewelryParams.put("jewelry[results_view_type]", jewelryResultsType);

        // is_mounted is sent only for ring searches; pendants and earring studs only get the
        // jewelry style adjustment.
        if (jewelry_builder_add_to_ring) {
            if (searchForRing) {
                jewelryParams.put("jewelry[is_mounted]", mSearchParams.isMounted);
            }

            if (searchForRing || searchForPendant || searchForEarringStuds) {
                alterJewelrySearchParams(jewelryParams, jewelrySearchParam);
            }

        }

        TrackerUtils.sendSearchParamsEvent(mSearchParams);

        // locationFor is always set on the shared params. The location_for request value below is
        // added only when suppliers or vendor locations are chosen.
        mSearchParams.locationFor = "supplier";

        List<String> brands = mSearchParams.getBrands();
        List<String> suppliers = mSearchParams.getSuppliers();
        List<String> vendorLocations = mSearchParams.getVendorLocations();
        if (suppliers != null && !suppliers.isEmpty() || vendorLocations != null && !vendorLocations.isEmpty()) {
            String supplier = requireContext().getResources().getString(R.string.supplier);
            jewelryParams.put("jewelry[location_for]", supplier.toLowerCase());
        }
        List<String> selectedFilters = getSelectedFilters();

        List<String> engagementRings = null;
        List<String> weddingBand = null;
        List<String> earrings = null;
        List<String> bracelets = null;
        List<String> necklaces = null;
        List<String> pearls = null;
        List<String> watches = null;
        List<String> accessories = null;
        List<String> fashionMen = null;
        List<String> fashionWomen = null;
        List<String> paramWatchSize = null;

        if (mSearchParams != null) {

            if (mSearchParams.engagementRings != null) {
                mSearchParams.setEngagementRings(mSearchParams.engagementRings);
            }
            if (mSearchParams.weddingBand != null) {
                mSearchParams.setWeddingBand(mSearchParams.weddingBand);
            }

            if (mSearchParams.earrings != null) {
                mSearchParams.setEarrings(mSearchParams.earrings);
            }

            if (mSearchParams.bracelets != null) {
                mSearchParams.setBracelets(mSearchParams.bracelets);
            }

            if (mSearchParams.necklaces != null) {
                mSearchParams.setNecklaces(mSearchParams.necklaces);
            }

            if (mSearchParams.pearls != null) {
                mSearchParams.setPearls(mSearchParams.pearls);
            }

            if (mSearchParams.watches != null) {
                mSearchParams.setWatches(mSearchParams.watches);
            }

            if (mSearchParams.jewelry_types != null) {
                if (mSearchParams.jewelry_types.size() > 0) {
                    mSearchParams.setJewelryTypes(mSearchParams.jewelry_types);
                }
            }

            // These fields are strings. An empty string is turned into the one-element list [""],
            // which is passed to the search call.
            if (TextUtils.equals(mSearchParams.accessories, "")) {
                accessories = new ArrayList<>();
                accessories.add("");
                mSearchParams.setAccessories(accessories);
            }

            if (TextUtils.equals(mSearchParams.fashion_men, "")) {
                fashionMen = new ArrayList<>();
                fashionMen.add("");
                mSearchParams.setFashionMen(fashionMen);
            }

            if (TextUtils.equals(mSearchParams.fashion_women, "")) {
                fashionWomen = new ArrayList<>();
                fashionWomen.add("");
                mSearchParams.setFashionWomen(fashionWomen);
            }

            // A list holding only "" stands for a chosen category with no subtypes. It is written
            // to both the field and the setter so the two stay in step.
            engagementRings = mSearchParams.getJewelrySubtype("Engagement Rings");
            if (engagementRings != null) {
                if (engagementRings.size() == 1 && TextUtils.equals(engagementRings.get(0), "")) {
                    mSearchParams.engagementRings = engagementRings;
                    mSearchParams.setEngagementRings(engagementRings);
                }
            }

            weddingBand = mSearchParams.getJewelrySubtype("Wedding Bands");
            if (weddingBand != null) {
                if (weddingBand.size() == 1 && TextUtils.equals(weddingBand.get(0), "")) {
                    mSearchParams.weddingBand = weddingBand;
                    mSearchParams.setWeddingBand(weddingBand);
                }
            }

            earrings = mSearchParams.getJewelrySubtype("Earrings");
            if (earrings != null) {
                if (earrings.size() == 1 && TextUtils.equals(earrings.get(0), "")) {
                    mSearchParams.earrings = earrings;
                    mSearchParams.setEarrings(earrings);
                }
            }

            bracelets = mSearchParams.getJewelrySubtype("Bracelets");
            if (bracelets != null) {
                if (bracelets.size() == 1 && TextUtils.equals(bracelets.get(0), "")) {
                    mSearchParams.bracelets = bracelets;
                    mSearchParams.setBracelets(bracelets);
                }
            }

            necklaces = mSearchParams.getJewelrySubtype("Necklaces");
            if (necklaces != null) {
                if (necklaces.size() == 1 && TextUtils.equals(necklaces.get(0), "")) {
                    mSearchParams.necklaces = necklaces;
                    mSearchParams.setNecklaces(necklaces);
                }
            }

            pearls = mSearchParams.getJewelrySubtype("Pearls");
            if (pearls != null) {
                if (pearls.size() == 1 && TextUtils.equals(pearls.get(0), "")) {
                    mSearchParams.pearls = pearls;
                    mSearchParams.setPearls(pearls);
                }
            }

            watches = mSearchParams.getJewelrySubtype("Watches");
            if (watches != null) {
                if (watches.size() == 1 && TextUtils.equals(watches.get(0), "")) {
                    // A watch type of "off" sends an empty size entry; any other value is sent as
                    // the size.
                    if (TextUtils.equals(mSearchParams.mWatchType, "off")) {
                        paramWatchSize = new ArrayList<>();
                        paramWatchSize.add("");
                    } else {
                        paramWatchSize = new ArrayList<>();
                        paramWatchSize.add(mSearchParams.mWatchType);
                    }
                    mSearchParams.watches = watches;
                    mSearchParams.setWatches(watches);
                } else if (watches.size() > 0 && !TextUtils.equals(watches.get(0), "")) {
                    if (TextUtils.equals(mSearchParams.mWatchType, "off")) {
                        paramWatchSize = new ArrayList<>();
                        paramWatchSize.add("");
                    } else {
                        paramWatchSize = new ArrayList<>();
                        paramWatchSize.add(mSearchParams.mWatchType);
                    }
                }
                mSearchParams.setWatchSize(paramWatchSize);
            } else if (mSearchParams.mWatchType != null && !TextUtils.equals(mSearchParams.mWatchType, "off")) {
                paramWatchSize = new ArrayList<>();
                paramWatchSize.add(mSearchParams.mWatchType);
                watches = new ArrayList<>();
                watches.add("");
                mSearchParams.watches = watches;
                mSearchParams.setWatches(watches);
                mSearchParams.setWatchSize(paramWatchSize);
            } else {
                paramWatchSize = null;
            }

            // Stores the prepared metal list on the params, while the metal query map for the
            // request is built separately from the same getMetalParams result.
            mSearchParams.customizedMetalParams = savedSearchManager.prepareMetalParamList(mSearchParams.getMetalParams());
        }
        ProxyRetrofitQueryMap metalsParam = prepareMetalsParams(mSearchParams.getMetalParams());

        ProxyRetrofitQueryMap jewelryStylesMap = getJewelryStyles();

        // Cancels any earlier request just before replacing call, so only this response updates
        // the list.
        cancelExistingCall();

        call = Api.getService().searchJewelry(jewelryParams,
                vendorLocations, suppliers, brands, metalsParam, engagementRings,
                weddingBand, earrings, bracelets, necklaces, pearls, watches,
                accessories, fashionMen, fashionWomen, paramWatchSize, selectedFilters,
                jewelryStylesMap, new ProxyRetrofitQueryMap(mSearchParams.additionalAttributesMap),
                mSearchParams.stockItemIds, true);

        call.enqueue(new VDBCallback<VdbSearchResult>(getActivity()) {
            @Override
            public void onResponse(Call<VdbSearchResult> call, Response<VdbSearchResult> response) {
                super.onResponse(call, response);
                ResultFragment.this.hideProgress();
                if (!response.isSuccessful()) {
                    showResultError();
                    return;
                }
                VdbSearchResult.VdbResponse vdbResponse = response.body().response;
                if (vdbResponse.header.error_code == 0) {
                    mTotalDiamonds = vdbResponse.header.total_diamonds_found;
                    if (mTotalDiamonds > 0) {
                        final List<Item> searchResult = vdbResponse.body.items;
                        mSearchResult.addAll(searchResult);
                        mNoResult.setVisibility(View.GONE);

                        addPromotions(page, vdbResponse.body.getAdList());

                        mScrollListener.reset();
                        mScrollListener.setListener(ResultFragment.this::currentPageIncrement);

                        mDiamondsCounter += searchResult.size();

                        mAdapter.notifyDataSetChanged();

                        updateCountOnToolbar(mTotalDiamonds);
                    } else {
                        if ((ResultFragment.this.getActivity() != null) && !ResultFragment.this.getActivity().isFinishing()) {
                            ResultFragment.this.hideProgress();
                            showResultError();
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<VdbSearchResult> call, Throwable t) {
                super.onFailure(call, t);
                if (!call.isCanceled()) {
                    ResultFragment.this.hideProgress();
                }
            }
        });
    }

    /**
     * With the custom search menu, the matching type is marked selected and replaces
     * selectedJewelryTypesv2 as a one-item list; if several types match, the last one wins.
     * Otherwise the style is sent as a request key with an empty value.
     */
    private void alterJewelrySearchParams(Map<String, Object> jewelryParams, String jewelrySearchParam) {
        if (SignedUser.isCustomSearchMenu()) {
            LocalRepository localRepository = new LocalRepository();

            ArrayList<JewelryType> allJewelryTypes = localRepository.getJewelryTypes();
            if (allJewelryTypes != null) {
                for (JewelryType type : allJewelryTypes) {
                    // match jewelry type search key
                    if (TextUtils.equals(type.searchKey, jewelrySearchParam)) {
                        ArrayList<JewelryType> wrapper = new ArrayList<>();
                        type.isSelected = true;
                        wrapper.add(type);
                        mSearchParams.selectedJewelryTypesv2 = wrapper;
                    }
                }
            }
        } else {
            // Formatted with the current locale, with jewelrySearchParam filling %s in the key.
            jewelryParams.put(String.format(LocaleUtils.getInstance().getCurrentLocale(),
                    "jewelry[jewelry_styles][%s][]", jewelrySearchParam), "");
        }
    }

}
