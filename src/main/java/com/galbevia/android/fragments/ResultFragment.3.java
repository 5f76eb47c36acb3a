package com.galbevia.android.fragments;
import android.graphics.PorterDuff;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.ButterKnife;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sylelia.android.data.AdStructure;
import com.sylelia.android.data.CustomMenu;
import com.sylelia.android.data.CustomSettings;
import com.sylelia.android.data.Item;
import com.sylelia.android.data.SavedSearches;
import com.sylelia.android.data.SearchParams;
import com.sylelia.android.data.SignedUser;
import com.sylelia.android.data.VdbSearchResult;
import com.galbevia.android.R;
import com.galbevia.android.VdbBaseActivity;
import com.galbevia.android.adapters.GridSearchResultAdapter;
import com.galbevia.android.adapters.ListSearchResultAdapter;
import com.galbevia.android.adapters.PriceModeListener;
import com.galbevia.android.controllers.InfiniteScrollListener;
import com.galbevia.android.controllers.NoResultItemWidget;
import com.galbevia.android.controllers.SavedSearchManager;
import com.galbevia.android.controllers.VdbButtonWidget;
import com.galbevia.android.controllers.VdbCustomInfoLayout;
import com.galbevia.android.controllers.VdbTextWidget;
import com.galbevia.android.fragments.filters.FilterListFragment;
import com.galbevia.android.listeners.OnItemSelectedListener;
import com.galbevia.android.listeners.OnResultItemClickListener;
import com.galbevia.android.network.Api;
import com.galbevia.android.network.VDBCallback;
import com.galbevia.android.utils.ViewUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public class ResultFragment extends VdbBaseFragment implements FilterListFragment.FiltersCountListener,
        FilterListFragment.FilterCountUpdateListener, OnResultItemClickListener, View.OnClickListener,
        OnItemSelectedListener, NoResultItemWidget.onLinkClickListener {

    View mProgress;
    VdbButtonWidget mSaveSearchButton;
    View mMainModifyMenu;
    RecyclerView mRecyclerView;
    private RecyclerView.LayoutManager mLayoutManager;
    private GridLayoutManager mGridLayoutManager;
    private SearchParams mSearchParams;
    private RecyclerView.Adapter mAdapter;
    private TextView mActivityToolBarTitle;
    private final RecyclerView.ItemDecoration gridItemItemDecoration = new ViewUtils.GridItemItemDecoration((int) ViewUtils.parseDpValues(3));
    private Call call;
    private SavedSearchManager savedSearchManager;
    private int mTotalDiamonds;
    private int mDiamondsCounter;
    private final List<Item> mSearchResult = new ArrayList<>();


    private void initResultView() {
        mLayoutManager = mGridLayoutManager;
        mRecyclerView.setLayoutManager(mLayoutManager);
        mAdapter = new GridSearchResultAdapter(mSearchResult, (VdbBaseActivity) requireActivity(), mProductTypeString, mColors, mPriceMode, this, mCustomMenu);
        setRecyclerViewItemDecoration(gridItemItemDecoration, mLayoutManager);
        mRecyclerView.setAdapter(mAdapter);
        //load more
        mScrollListener = new InfiniteScrollListener(((GridLayoutManager) mLayoutManager));
        mScrollListener.setListener(this::currentPageIncrement);
        mRecyclerView.addOnScrollListener(mScrollListener);

        initBottomSheet();

    }

    private InfiniteScrollListener mScrollListener;

    private void setRecyclerViewItemDecoration(RecyclerView.ItemDecoration gridItemItemDecoration, RecyclerView.LayoutManager mLayoutManager) {
        // The grid spacing decoration is only wanted with a grid layout. Any other layout removes
        // it.
        if (mLayoutManager instanceof GridLayoutManager) {
            mRecyclerView.addItemDecoration(gridItemItemDecoration);
        } else {
            mRecyclerView.removeItemDecoration(gridItemItemDecoration);
        }
    }


    private MenuItem mBulkRequest;

    private boolean isBulkEnabled, isCartOptionVisible;

    //BottomSheet Layout
    private BottomSheetDialog mBottomSheetDialog;
    VdbButtonWidget itemSelectionButton;
    private BulkActionHolder bulkActionHolder;

    VdbTextWidget bulkActionBadge;

    private MenuItem cartMenuItem;
    private ImageView imageAddToCart;

    private void initBottomSheet() {
        bulkActionBadge.setVisibility(View.GONE);

        // Rebuilding the sheets starts with no items selected and the badge hidden.
        selectedItems.clear();
        bulkActionHolder = new BulkActionHolder();
        mBottomSheetDialog = new BottomSheetDialog(requireContext());
        View bulkActionBottomSheetDialog = getLayoutInflater().inflate(R.layout.bulk_action_bottom_sheet_dialog, null);
        mBottomSheetDialog.setContentView(bulkActionBottomSheetDialog);
        ButterKnife.bind(bulkActionHolder, bulkActionBottomSheetDialog);
        bulkActionHolder.setBulkActionVisibility();

        optionsBottomSheetDialog = new BottomSheetDialog(requireContext());
        View rootView = getLayoutInflater().inflate(R.layout.option_bottom_sheet_dialog, null);

        viewDetail = rootView.findViewById(R.id.action_view_details);
        shareButton = rootView.findViewById(R.id.action_share);
        shareImage = rootView.findViewById(R.id.image_share);
        viewDetail.setText(getLocalizedString("view_details"));
        shareButton.setText(getLocalizedString("share"));

        imageAddToCart = rootView.findViewById(R.id.image_view_add_to_cart);
        txtAddToCart = rootView.findViewById(R.id.txt_add_to_cart);
        // The add-to-cart option is shown when either bulk actions or the cart option is enabled.
        if (isBulkEnabled || isCartOptionVisible) {
            imageAddToCart.setVisibility(View.VISIBLE);
            txtAddToCart.setVisibility(View.VISIBLE);
        } else {
            imageAddToCart.setVisibility(View.GONE);
            txtAddToCart.setVisibility(View.GONE);
        }

        optionsBottomSheetDialog.setContentView(rootView);
        //listeners
        txtAddToCart.setOnClickListener(this);
        viewDetail.setOnClickListener(this);
        shareButton.setOnClickListener(this);

    }

    //region Custom Settings
    VdbCustomInfoLayout mInfoSection;
    private final ArrayList<CustomMenu.MenuItem> filteredMenuItems = new ArrayList<>();

    private void setCustomSettings() {
        CustomSettings.setNotificationBadge(bulkActionBadge);
        mInfoSection.setBackgroundColor(mColors.main_bg_highlight);
        mMainModifyMenu.setBackgroundColor(mColors.main_bg_highlight);
        listRefineButton.setImageDrawable(CustomSettings.getDrawable(listRefineButton.getDrawable(), mColors.option_button_disable_color, mColors.option_btn_on_color, PorterDuff.Mode.MULTIPLY));
        gridRefineButton.setImageDrawable(CustomSettings.getDrawable(gridRefineButton.getDrawable(), mColors.option_button_disable_color, mColors.option_btn_on_color, PorterDuff.Mode.MULTIPLY));
        gridRefineButton.setSelected(true);
        // The menu items may not exist yet when this runs, so they are only updated when present.
        if (mBulkRequest != null) {
            mBulkRequest.setVisible(isBulkEnabled);
        }
        if (cartMenuItem != null) {
            cartMenuItem.setVisible(SignedUser.showShoppingCartFeature(mPriceMode) || SignedUser.showOrderCartIconInToolbar(mPriceMode));
        }
        CustomMenu.SearchItem infoSection = mCustomMenu.infoSection;
        // Without an info section the filtered items keep their previous contents.
        if (infoSection != null) {
            filteredMenuItems.clear();
            filteredMenuItems.addAll(ViewUtils.filterMenuItems(infoSection.getMenuItems(),
                    mPriceMode, getResources().getStringArray(R.array.info_section_items)));
        }
        setInfoSectionDetails();
        mLinearInfoSection.setBackgroundColor(mColors.main_bg_highlight);
        itemSelectionButton.setBackgroundColor(mColors.main_bg_highlight);
    }

    LinearLayout mLinearInfoSection;

    //endregion

    //region Update Price Mode


    public void resetResults(int priceMode) {
        // Detaching the load-more listener first keeps scrolling from requesting further pages
        // while the list is emptied. updateAdapter attaches it again once new items arrive.
        if (mScrollListener != null) {
            mScrollListener.setListener(null);
        }
        mPriceMode = priceMode;
        mSearchResult.clear();
        // The counters and the page go back to their starting values before the first page is
        // re-fetched.
        mTotalDiamonds = -1;
        mDiamondsCounter = 0;
        mCurrentPage = 1;
        // Without an adapter the results are cleared but no search is started.
        if (mAdapter == null) {
            return;
        }
        if (mAdapter instanceof ListSearchResultAdapter) {
            ((ListSearchResultAdapter) mAdapter).getFilteredMenuItems(mPriceMode, getActivity());
            ((ListSearchResultAdapter) mAdapter).getAvailabilityIndicatorVisibility(mPriceMode);
        }
        ((PriceModeListener) mAdapter).onPriceModeChanged(mPriceMode);
        mAdapter.notifyDataSetChanged();
        searchMore(mCurrentPage);
    }

    private void appendCertNumberParam(String certNumber, Map<String, Object> searchParams) {
        if (isProductTypeGemStone) {
            // The cert number key uses the same product prefix as the other search params.
            searchParams.put("gemstone[cert_num]", certNumber);
        } else {
            searchParams.put("vdb[cert_num]", certNumber);
        }
    }

    private void searchItemByCert(final String certNumber, final int page) {
        final VdbBaseActivity vdbBaseActivity = (VdbBaseActivity) getActivity();

        showProgress();

        final List<Integer> groupdIDs = getPreferredGroupdsID();

        Map<String, Object> searchParams = new HashMap<>();
        // An empty group list, or one holding only 0, sends the vdb_setting flag instead of
        // explicit group IDs.
        if (groupdIDs.size() == 0 || (groupdIDs.size() == 1 && groupdIDs.contains(0))) {
            if (isProductTypeGemStone) {
                searchParams.put("gemstone[vdb_setting]", true);
            } else {
                searchParams.put("vdb[vdb_setting]", true);
            }
        } else {
            // Joins the IDs with commas, e.g. [3, 7] becomes "3,7". This branch only runs with at
            // least one ID, so the trailing comma always exists to delete.
            StringBuilder ids = new StringBuilder();
            for (Integer groupdID : groupdIDs) {
                ids.append(groupdID).append(",");
            }
            ids.deleteCharAt(ids.length() - 1);

            if (isProductTypeGemStone) {
                searchParams.put("gemstone[group_ids][]", ids.toString());
            } else {
                searchParams.put("vdb[group_ids][]", ids.toString());
            }
        }

        appendCertNumberParam(certNumber, searchParams);

        if (isProductTypeGemStone) {
            // The view type follows the grid toggle: selected means "grid", otherwise "list".
            searchParams.put("gemstone[results_view_type]", !gridRefineButton.isSelected() ? "list" : "grid");
            searchParams.put("gemstone[page_number]", page);
            // The page size is fixed at 24 here and must match what the paging logic expects per
            // page.
            searchParams.put("gemstone[page_size]", 24);
        } else {
            if (isProductTypeLabGrown) {
                searchParams.put("vdb[lab_grown]", true);
            }
            searchParams.put("vdb[results_view_type]", !gridRefineButton.isSelected() ? "list" : "grid");
            searchParams.put("vdb[page_number]", page);
            searchParams.put("vdb[page_size]", 24);
        }


        searchParams.put("priceMode", mPriceMode);
        if (isProductTypeGemStone) {
            Api.getService().searchGemByCert(searchParams).enqueue(new VDBCallback<VdbSearchResult>(getContext()) {
                @Override
                public void onResponse(Call<VdbSearchResult> call, Response<VdbSearchResult> response) {
                    super.onResponse(call, response);
                    if (response.isSuccessful()) {
                        final VdbSearchResult vdbSearchResult = response.body();
                        if (vdbSearchResult != null) {
                            final List<Item> items = vdbSearchResult.response.body.items;
                            mActivityToolBarTitle.setText(getToolbarTitle(vdbSearchResult.response.header.total_diamonds_found));
                            if (items != null && !items.isEmpty()) {
                                updateAdapter(page, items, vdbSearchResult.response.body.getAdList());
                            } else {
                                // The not-found toast appears only when the server reports zero
                                // matches and the activity is still alive. A non-empty total with
                                // an empty page shows nothing.
                                if (vdbBaseActivity != null
                                        && !vdbBaseActivity.isFinishing() &&
                                        vdbSearchResult.response.header.total_diamonds_found == 0) {
                                    Toast.makeText(ResultFragment.this.getActivity(), getLocalizedString("gem_not_found"), Toast.LENGTH_LONG).show();
                                }
                            }
                        }
                    }
                    // Runs after success, an empty result and an unsuccessful response alike, so
                    // the spinner is always cleared.
                    hideProgress();
                }

                @Override
                public void onFailure(Call<VdbSearchResult> call, Throwable t) {
                    super.onFailure(call, t);
                    hideProgress();
                }
            });
        } else {
            Api.getService().searchDiamondByCert(searchParams).enqueue(new VDBCallback<VdbSearchResult>(getContext()) {
                @Override
                public void onResponse(Call<VdbSearchResult> call, Response<VdbSearchResult> response) {
                    super.onResponse(call, response);
                    if (response.isSuccessful()) {
                        final VdbSearchResult vdbSearchResult = response.body();
                        if (vdbSearchResult != null) {
                            final List<Item> items = vdbSearchResult.response.body.items;
                            mActivityToolBarTitle.setText(getToolbarTitle(vdbSearchResult.response.header.total_diamonds_found));
                            if (items != null && !items.isEmpty()) {
                                updateAdapter(page, items, vdbSearchResult.response.body.getAdList());
                            } else {
                                if (vdbBaseActivity != null && !vdbBaseActivity.isFinishing() &&
                                        vdbSearchResult.response.header.total_diamonds_found == 0) {
                                    Toast.makeText(ResultFragment.this.getActivity(),
                                            getLocalizedString("diamond_not_found"), Toast.LENGTH_LONG).show();
                                }
                            }
                        }
                    }
                    hideProgress();
                }

                @Override
                public void onFailure(Call<VdbSearchResult> call, Throwable t) {
                    super.onFailure(call, t);
                    hideProgress();
                }
            });
        }
    }

    private void updateAdapter(int page, List<Item> items, List<AdStructure> adList) {
        // The scroll listener is reset before the new items are added and re-attached afterwards,
        // which undoes the detach done in resetResults.
        mScrollListener.reset();
        mSearchResult.addAll(items);
        // Promotions are inserted for this page after its items are appended, and before the
        // adapter is notified.
        addPromotions(page, adList);
        mAdapter.notifyDataSetChanged();
        mScrollListener.setListener(this::currentPageIncrement);
    }

    private int mCurrentPage;
    List<Item> selectedItems = new ArrayList<>();

    //optionsBottomSheet Dialog
    private VdbTextWidget viewDetail, shareButton, txtAddToCart;
    private BottomSheetDialog optionsBottomSheetDialog;
    private ImageView shareImage;

    void showSaveSearchDialog() {
        final EditText edittext = (EditText) LayoutInflater.from(getContext()).inflate(R.layout.edit_text_dialog, null)
                .findViewById(R.id.custom_edit_text);
        MaterialDialog.Builder builder = new MaterialDialog.Builder(requireActivity())
                .title(getLocalizedString("enter_saved_search_name"))
                .customView(edittext, false)
                .positiveText(getLocalizedString("ok"))
                .negativeText(getLocalizedString("cancel"))
                .positiveColor(ViewUtils.getButtonForegroundColor(requireContext()))
                .negativeColor(ViewUtils.getButtonForegroundColor(requireContext()))
                .onPositive((dialog, which) -> {
                    final String searchName = edittext.getText().toString();
                    // A blank name closes the dialog without saving.
                    if (!TextUtils.isEmpty(searchName)) {
                        saveSearch(searchName);
                    }
                });
        builder.dividerColor(mColors.main_bg_highlight);
        builder.widgetColor(mColors.main_bg_highlight);
        builder.show();
    }

    private void saveSearch(String savedSearchname) {
        // The item type is written into the params before serialising, so it is part of the saved
        // JSON.
        mSearchParams.mItemType = mProductTypeInt;
        Gson gson = new GsonBuilder().setExclusionStrategies(strategy).create();
        String jsonStr = gson.toJson(mSearchParams);
        if (SignedUser.isCustomSearchMenu()) {
            jsonStr = savedSearchManager.saveNewJewelryTypes(jsonStr, mSearchParams);
        }
        try {
            // Gemstone is checked before jewelry and lab-grown, so it takes precedence if more
            // than one flag is set. Plain diamonds map to 1.
            final int productType;
            if (isProductTypeGemStone) {
                productType = 2;
            } else if (isProductTypeJewelry) {
                productType = 3;
            } else if (isProductTypeLabGrown) {
                productType = 4;
            } else {
                productType = 1;
            }
            // The JSON is URL-encoded as UTF-8. UTF-8 is a charset every Java platform supports,
            // so the catch below is not expected to run.
            Api.getService().saveSearch(savedSearchname, URLEncoder.encode(jsonStr, "UTF-8"), productType).enqueue(new VDBCallback<SavedSearches>(getActivity()) {
                @Override
                public void onResponse(Call<SavedSearches> call, Response<SavedSearches> response) {
                    super.onResponse(call, response);
                    // The response may arrive after the fragment is detached. In that case it is
                    // ignored so no UI or context is touched.
                    if (ResultFragment.this.getContext() == null) {
                        return;
                    }
                    if (response.isSuccessful() && mSearchParams != null) {
                        // requireNonNull throws if a successful response has no body. Disabling
                        // the button keeps the same search from being saved twice.
                        mSearchParams.serverId = Objects.requireNonNull(response.body()).saved_search.id;
                        mSaveSearchButton.setEnabled(false);
                        Toast.makeText(ResultFragment.this.requireContext(), getLocalizedString("saved_search_success"), Toast.LENGTH_LONG).show();
                    }
                }

                @Override
                public void onFailure(Call<SavedSearches> call, Throwable t) {
                    // The base failure handling and the toast only run while the activity is alive
                    // and not finishing.
                    if (ResultFragment.this.getActivity() != null && !ResultFragment.this.getActivity().isFinishing()) {
                        super.onFailure(call, t);
                        Toast.makeText(ResultFragment.this.getActivity(), getLocalizedString("search_already_created"), Toast.LENGTH_LONG).show();
                    }
                }
            });
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    ImageView gridRefineButton, listRefineButton;

    // Recursively strips empty strings and emptied containers; returns whether anything is left.
    public boolean cleanJSON(Object obj) throws JSONException {
        boolean toReturn = false;
        if (obj instanceof String) {
            toReturn = !((String) obj).equals("");
        } else if (obj instanceof JSONObject) {
            JSONObject jsonObject = (JSONObject) obj;
            Iterator<String> keys = jsonObject.keys();
            ArrayList<String> keyList = new ArrayList<>();
            while (keys.hasNext()) {
                keyList.add(keys.next());
            }

            for (String key : keyList) {
                boolean value = cleanJSON(jsonObject.get(key));
                if (value) {
                    toReturn = true;
                } else {
                    jsonObject.remove(key);
                }
            }
        } else if (obj instanceof JSONArray) {
            JSONArray jsonArray = (JSONArray) obj;
            for (int i = 0; i < jsonArray.length(); i++) {
                boolean value = cleanJSON(jsonArray.get(i));
                if (value) {
                    toReturn = true;
                } else {
                    // Removing shifts the later elements left, so the index is stepped back to
                    // examine the element that moved into this slot.
                    jsonArray.remove(i);
                    i--;
                }
            }
        }
        return toReturn;
    }

    private void showProgress() {
        // The progress view may be absent, so both show and hide do nothing in that case.
        if (mProgress != null) {
            mProgress.setVisibility(View.VISIBLE);
        }
    }

    private void hideProgress() {
        if (mProgress != null) {
            mProgress.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
