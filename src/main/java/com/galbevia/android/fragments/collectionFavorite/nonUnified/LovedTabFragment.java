/*
 * Shows the user's favorited diamonds, gemstones or jewelry in a paged list and lets them remove
 * selected items or add them to a collection. The product-type flags inherited from the base
 * fragment choose which endpoint is used. getFavorites fetches one page and appends it to
 * mFavorites, which the adapter shares, and the scroll listener asks for the next page.
 * reloadFavorites and clearData bump mLoadGeneration so replies to older requests are dropped.
 * Removing or adding items makes a remote call, broadcasts COLLECTION_MODIFIED and refetches.
 * onCreateView must run before onResume, because reloading uses the list and adapter created
 * there.
 */
package com.galbevia.android.fragments.collectionFavorite.nonUnified;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources.Theme;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.sylelia.android.data.Collection;
import com.sylelia.android.data.Collections;
import com.sylelia.android.data.CustomSettings;
import com.sylelia.android.data.Favorite;
import com.sylelia.android.data.Favorites;
import com.sylelia.android.data.Item;
import com.sylelia.android.data.SimpleMessage;
import com.galbevia.android.DiamondDetailsActivity;
import com.galbevia.android.JewelryConfigurationActivity;
import com.galbevia.android.R;
import com.galbevia.android.adapters.CollectionsLovedAdapter;
import com.galbevia.android.adapters.PriceModeListener;
import com.galbevia.android.controllers.InfiniteScrollListener;
import com.galbevia.android.fragments.VdbBaseFragment;
import com.galbevia.android.listeners.OnResultItemClickListener;
import com.galbevia.android.listeners.Updatable;
import com.galbevia.android.network.Api;
import com.galbevia.android.network.VDBCallback;
import com.galbevia.android.utils.CartConfigurationUtils;
import com.galbevia.android.utils.FireBaseAnalyticsUtil;
import com.galbevia.android.utils.ProductDetailsViewUtils;
import com.galbevia.android.utils.ViewUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Acts as the adapter's item-click callback, as an Updatable that reloads when the price mode
 * changes, and as a PriceModeListener that only restyles the adapter.
 */
public class LovedTabFragment extends VdbBaseFragment implements OnResultItemClickListener, Updatable,
        PriceModeListener {

    /**
     * Local broadcast action sent after favorites are removed or added to a collection; the intent
     * also carries the product type and price mode through ViewUtils.setProductValues.
     */
    public static final String COLLECTION_MODIFIED = "com.galbevia.android.collectionmodified";

    private CollectionsLovedAdapter mAdapter;
    private View mProgress;
    /**
     * The same list instance is handed to the adapter, so it is only cleared and appended in
     * place, never reassigned; the adapter sees each change after notifyDataSetChanged.
     */
    private List<Favorite> mFavorites;
    /**
     * One-based page number of the last page requested.
     */
    private int mCurrentPage;
    private InfiniteScrollListener mScrollListener;
    private View mButtonsContainer;
    private View mCollectionsDialog;
    private FireBaseAnalyticsUtil fireBaseAnalyticsUtil;
    /**
     * Each request captures this value when it is sent, and a reply is ignored if the value has
     * moved on since. For example, page 3 is sent with generation 0, then a reload makes it 1. The
     * page-3 reply is then dropped instead of being appended to the fresh list.
     */
    private int mLoadGeneration;

    /**
     * Registered as a field initializer because registerForActivityResult must be called before
     * the fragment is started. The list reloads only when the returned screen reports
     * is_diamond_favorite as false, meaning the item is no longer a favorite.
     */
    ActivityResultLauncher<Intent> mStartForResult = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                Intent data = result.getData();
                if (result.getResultCode() == Activity.RESULT_OK && data != null) {
                    if (data.hasExtra("is_diamond_favorite")) {
                        boolean isFav = data.getBooleanExtra("is_diamond_favorite", true);
                        if (isFav == false) {
                            //reload the page:
                            reloadFavorites();
                        }
                    }
                }
            });

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        View view = inflater.inflate(R.layout.fragment_love_tab, container, false);

        RecyclerView resultView = view.findViewById(R.id.loved_recycler_view);
        fireBaseAnalyticsUtil = new FireBaseAnalyticsUtil();

        resultView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        resultView.setLayoutManager(layoutManager);

        mButtonsContainer = view.findViewById(R.id.collection_button_bar);
        mCollectionsDialog = view.findViewById(R.id.collections_dialog);
        // The slide-in collection panel takes its background from the theme colors.
        mCollectionsDialog.setBackgroundColor(mColors.menu_bg_color);

        // Removal asks for confirmation and does so only when the adapter has at least one
        // selected item.
        view.findViewById(R.id.loved_collection_clear_button).setOnClickListener(v -> {
            List<Item> selected = mAdapter.getSelectedDiamonds();
            if (selected != null && !selected.isEmpty()) {
                showClearDialog(selected);
            }
        });

        view.findViewById(R.id.loved_collection_add_button).setOnClickListener(v -> {
            List<Item> selected = mAdapter.getSelectedDiamonds();
            if (selected != null && !selected.isEmpty()) {
                List<Collection> collections = Collections.getCollections();

                // The names are sorted before duplicates are removed. removeDuplicates keeps the
                // first occurrence, so the sorted order survives.
                java.util.Collections.sort(collections, (o1, o2) -> o1.name.compareTo(o2.name));
                collections = removeDuplicates(collections);

                showCollectionSelection(collections, selected);
            }
        });

        // Paging starts at 1, and the adapter is built around the empty list it will share with
        // this fragment.
        mCurrentPage = 1;

        mProgress = view.findViewById(R.id.loved_result_progress);

        showProgress();

        mFavorites = new ArrayList<>();
        mAdapter = new CollectionsLovedAdapter(mFavorites, requireActivity(), this, isProductTypeGemStone, isProductTypeJewelry, mColors, mProductTypeString, mPriceMode);
        resultView.setAdapter(mAdapter);
        mScrollListener = new InfiniteScrollListener(layoutManager);
        // The page counter is advanced before the request, so mCurrentPage always names the newest
        // page asked for.
        mScrollListener.setListener(() -> {
            getFavorites(++mCurrentPage);
        });
        resultView.addOnScrollListener(mScrollListener);

        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs in onStart rather than onCreate because getView is only non-null once onCreateView
        // has returned.
        setCustomSettings();
    }

    private void setCustomSettings() {
        View view = getView();

        View separator = view.findViewById(R.id.separator);

        separator.setBackgroundColor(mColors.main_bg_highlight);
    }

    /**
     * Uses List.contains, so what counts as a duplicate depends on Collection.equals. The pass is
     * quadratic in the number of collections and keeps the input order.
     */
    private List<Collection> removeDuplicates(List<Collection> collections) {
        List<Collection> uniqueCollections = new ArrayList<>();
        for (Collection c : collections) {
            if (!uniqueCollections.contains(c)) {
                uniqueCollections.add(c);
            }
        }
        return uniqueCollections;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Reloads each time the fragment returns to the foreground, so changes made on other
        // screens appear.
        reloadFavorites();
    }

    /**
     * The generation is bumped first so that in-flight page replies are ignored. The list is then
     * cleared and the adapter notified before page 1 is requested.
     */
    public void reloadFavorites() {
        mLoadGeneration++;
        mFavorites.clear();
        mCurrentPage = 1;
        mAdapter.notifyDataSetChanged();
        showProgress();
        getFavorites(mCurrentPage);
    }

    private void showCollectionsDialog() {
        mCollectionsDialog.setVisibility(View.VISIBLE);
        mButtonsContainer.setVisibility(View.GONE);
    }

    private void hideCollectionsDialog() {
        LinearLayout container = mCollectionsDialog.findViewById(R.id.collections_dialog_container);
        // Empties the panel's rows so the next showCollectionSelection starts from a blank
        // container.
        container.removeAllViewsInLayout();
        mCollectionsDialog.setVisibility(View.GONE);
        mButtonsContainer.setVisibility(View.VISIBLE);
    }

    void showProgress() {
        if (mProgress != null) {
            mProgress.setVisibility(View.VISIBLE);
        }
    }

    void hideProgress() {
        if (mProgress != null) {
            mProgress.setVisibility(View.GONE);
        }
    }

    /**
     * Gemstone and jewelry endpoints take page, page size and price mode as arguments. The diamond
     * endpoint takes them as a form map, with the lab-grown flag added only when it is true. The
     * flags are checked in this order, so gemstone takes precedence over jewelry. Nothing is sent
     * when the activity is gone or finishing.
     */
    private void getFavorites(int current_page) {
        Map<String, Object> options = new HashMap<>();
        Call<Favorites> call;
        showProgress();
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        if (isProductTypeGemStone) {
            call = Api.getService().getGemstoneFavorites(current_page, 36,mPriceMode);
        } else if (isProductTypeJewelry) {
            call = Api.getService().getJewelryFavorites(current_page, 36, mPriceMode);
        } else {
            options.put("favorite[page]", current_page);
            // Each page asks for 36 favorites.
            options.put("favorite[per_page]", 36);
            options.put("priceMode", mPriceMode);
            if (isProductTypeLabGrown) {
                options.put("favorite[lab_grown]", true);
            }
            call = Api.getService().getFavorites(options);
        }
        // Snapshot of the generation, compared in both callbacks against the current value.
        final int generation = mLoadGeneration;
        call.enqueue(new VDBCallback<Favorites>(getActivity()) {
            @Override
            public void onResponse(Call<Favorites> call, Response<Favorites> response) {
                // The base callback runs before the staleness check, so its handling applies even
                // to dropped replies.
                super.onResponse(call, response);
                if (generation != mLoadGeneration) {
                    return;
                }
                if (response.isSuccessful()) {
                    List<Favorite> favorites = response.body().favorites;
                    // Appends the page's favorites and relies on a successful response having a
                    // body.
                    mFavorites.addAll(favorites);
                    mAdapter.notifyDataSetChanged();
                    hideProgress();
                    // The scroll listener is reset after each page is appended.
                    mScrollListener.reset();
                } else {
                    hideProgress();
                }
            }

            @Override
            public void onFailure(Call<Favorites> call, Throwable t) {
                super.onFailure(call, t);
                if (generation != mLoadGeneration) {
                    return;
                }
                hideProgress();
            }
        });
        Api.addCall(call);
    }

    /**
     * Same as reloadFavorites without an explicit showProgress, since getFavorites shows the
     * progress view itself.
     */
    private void clearData() {
        mLoadGeneration++;
        mCurrentPage = 1;
        mFavorites.clear();
        mAdapter.notifyDataSetChanged();
        getFavorites(mCurrentPage);
    }

    /**
     * On confirmation, the removal call is enqueued, the selection is cleared and
     * COLLECTION_MODIFIED is broadcast. The broadcast goes out right after enqueuing, before the
     * server replies.
     */
    private void showClearDialog(final List<Item> selected) {
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        new MaterialDialog.Builder(getActivity())
                .title(getLocalizedString("remove_favorites"))
                .content(getLocalizedString("are_you_sure"))
                .positiveText(getLocalizedString("yes"))
                .negativeText(getLocalizedString("cancel"))
                .positiveColor(ViewUtils.getButtonForegroundColor(getContext()))
                .negativeColor(ViewUtils.getButtonForegroundColor(getContext()))
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog materialDialog, DialogAction dialogAction) {
                        LovedTabFragment.this.clearDiamonds(selected);

                        if (mAdapter != null) {
                            mAdapter.clearSelection();
                            if (getActivity() != null) {
                                Intent intent = new Intent(COLLECTION_MODIFIED);
                                ViewUtils.setProductValues(intent, mProductTypeString, mPriceMode);
                                LocalBroadcastManager.getInstance(getContext()).sendBroadcast(intent);
                            }
                        }

                    }
                })
                .show();
    }

    @Override
    public void onResultItemClick(int position, String action, View view) {
        // Guards against positions that are out of range for the current list, such as after a
        // reload has cleared it.
        if (position < 0 || position >= mFavorites.size()) {
            return;
        }
        Favorite favorite = mFavorites.get(position);
        if (favorite.getItem() == null) {
            return;
        }
        if (TextUtils.equals(action, "diamond_click_event")) {
            this.onDiamondClicked(favorite.getItem());
        }
    }

    /**
     * Maps an item id to its favorite record id by matching getDiamondId against the id's decimal
     * text. For example, item 512 matches a favorite whose getDiamondId is "512". Returns 0 when
     * there is no match.
     */
    private int getFavoriteId(int diamondId) {
        for (int i = 0; i < mFavorites.size(); i++) {
            if (mFavorites.get(i).getDiamondId().equals(String.valueOf(diamondId))) {
                return mFavorites.get(i).id;
            }
        }
        return 0;
    }

    /**
     * Same matching as getFavoriteId, used for gemstones.
     */
    private int getFavoriteGemsId(int diamondId) {
        for (int i = 0; i < mFavorites.size(); i++) {
            if (mFavorites.get(i).getDiamondId().equals(String.valueOf(diamondId))) {
                return mFavorites.get(i).id;
            }
        }
        return 0;
    }

    /**
     * Same matching as getFavoriteId, used for jewelry.
     */
    private int getFavoriteJewId(int diamondId) {
        for (int i = 0; i < mFavorites.size(); i++) {
            if (mFavorites.get(i).getDiamondId().equals(String.valueOf(diamondId))) {
                return mFavorites.get(i).id;
            }
        }
        return 0;
    }

    private void clearDiamonds(final List<Item> selected) {
        // Holds one favorite id per selected item, in selection order; items with no match add 0.
        final List<Integer> favoriteIds = new ArrayList<>();
        if (selected.size() > 0) {
            for (int i = 0; i < selected.size(); i++) {
                if (isProductTypeGemStone) {
                    favoriteIds.add(getFavoriteGemsId(selected.get(i).getId()));
                } else if (isProductTypeJewelry) {
                    favoriteIds.add(getFavoriteJewId(selected.get(i).getId()));
                } else {
                    favoriteIds.add(getFavoriteId(selected.get(i).getId()));
                }
            }
        }
        Call<SimpleMessage> call;
        // Uses the same type precedence as getFavorites: gemstone first, then jewelry, otherwise
        // diamonds.
        if (isProductTypeGemStone) {
            call = Api.getService().removeGemstonesFavorites(favoriteIds);
        } else if (isProductTypeJewelry) {
            call = Api.getService().removeJewelryFavorites(favoriteIds);
        } else {
            call = Api.getService().removeFavorites(favoriteIds);
        }
        call.enqueue(new VDBCallback<SimpleMessage>(getActivity()) {
            @Override
            public void onResponse(Call<SimpleMessage> call, Response<SimpleMessage> response) {
                // The activity check comes before super, so the base handling is skipped entirely
                // once the activity is gone.
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }
                super.onResponse(call, response);
                if (!response.isSuccessful() || response.body() == null) {
                    return;
                }

                // Logs the number of ids sent, including any 0 entries.
                fireBaseAnalyticsUtil.setAction("collections", favoriteIds.size(), "collection_item_remove");
                // Refetches from page 1 so the removed items disappear.
                clearData();
                Toast.makeText(getActivity(), response.body().message, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFailure(Call<SimpleMessage> call, Throwable t) {
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }
                super.onFailure(call, t);
                Toast.makeText(getActivity(), getLocalizedString("problem_delete_favorites"), Toast.LENGTH_SHORT).show();
            }
        });
        Api.addCall(call);
    }

    /**
     * Fills the panel with one row per collection, in the order given, plus a trailing
     * new-collection row.
     */
    private void showCollectionSelection(List<Collection> collections, final List<Item> items) {
        showCollectionsDialog();
        LinearLayout container = mCollectionsDialog.findViewById(R.id.collections_dialog_container);
        container.removeAllViews();
        mCollectionsDialog.findViewById(R.id.dismiss_collection_dialog).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideCollectionsDialog();
            }
        });
        for (int i = 0; i < collections.size(); i++) {
            // Tapping a row hides the panel and sends the items' own ids, not the favorite record
            // ids used for removal. Nothing is sent if there are no items.
            container.addView(getSelectionElement(collections.get(i).name, collections.get(i).id, new OnCollectionSelected() {
                @Override
                public void collectionSelected(int id) {
                    hideCollectionsDialog();
                    List<Integer> ids = new ArrayList<>();
                    for (Item item : items) {
                        ids.add(item.getId());
                    }
                    if (ids.size() > 0) {
                        LovedTabFragment.this.addToCollection(id, ids);
                    }
                }
            }));
        }
        // The trailing row gets id 0 and a null listener, so getSelectionElement's click handler
        // skips the callback for it.
        container.addView(getLastSelectionElement(getLocalizedString("new_collection"), 0, null));
    }

    /**
     * The lab-grown map is built only on the diamond path. On success, the method broadcasts
     * COLLECTION_MODIFIED, clears the selection, logs the count, shows the server's message and
     * reloads the list.
     */
    private void addToCollection(int id, final List<Integer> ids) {
        Call<Collections> call;
        if (isProductTypeGemStone) {
            call = Api.getService().addGemToCollection(id, ids);
        } else if (isProductTypeJewelry) {
            call = Api.getService().addJewToCollection(id, ids);
        } else {
            Map<String, Object> mapOptions = new HashMap<>();
            if (isProductTypeLabGrown) {
                mapOptions.put("collection[lab_grown]", true);
            }
            call = Api.getService().addDiamondToCollection(id, ids, mapOptions);
        }
        call.enqueue(new VDBCallback<Collections>(getActivity()) {
            @Override
            public void onResponse(Call<Collections> call, Response<Collections> response) {
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }
                super.onResponse(call, response);
                if (response.isSuccessful()) {
                    Intent intent = new Intent(COLLECTION_MODIFIED);
                    ViewUtils.setProductValues(intent, mProductTypeString, mPriceMode);
                    LocalBroadcastManager.getInstance(getContext()).sendBroadcast(intent);

                    if (mAdapter != null) {
                        mAdapter.clearSelection();
                    }

                    fireBaseAnalyticsUtil.setAction("collections", ids.size(), "collection_item_add");

                    new MaterialDialog.Builder(getActivity())
                            .title(getLocalizedString("collections_title"))
                            .content(response.body().message)
                            .positiveText(getLocalizedString("ok"))
                            .positiveColor(ViewUtils.getButtonForegroundColor(getContext()))
                            .negativeColor(ViewUtils.getButtonForegroundColor(getContext()))
                            .show();
                    // Reloads after the dialog is shown, so the list reflects the server's state.
                    LovedTabFragment.this.reloadFavorites();
                }
            }

            @Override
            public void onFailure(Call<Collections> call, Throwable t) {
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }
                super.onFailure(call, t);
                new MaterialDialog.Builder(getActivity())
                        .title(getLocalizedString("collections_title"))
                        .content(getLocalizedString(isProductTypeGemStone ? "error_adding_gemstones_to_collection" : "error_adding_diamonds_to_collection"))
                        .positiveText(getLocalizedString("ok"))
                        .positiveColor(ViewUtils.getButtonForegroundColor(getContext()))
                        .negativeColor(ViewUtils.getButtonForegroundColor(getContext()))
                        .show();
            }
        });
        Api.addCall(call);
    }

    /**
     * Reuses getSelectionElement and then restyles the row. The later setBackgroundColor call
     * wins, so the row ends with a solid menu-button background and plain font color instead of
     * the pressed-state styling.
     */
    private LinearLayout getLastSelectionElement(String label, int id, OnCollectionSelected onCollectionSelected) {
        LinearLayout view = getSelectionElement(label, id, onCollectionSelected);
        TextView element = view.findViewById(R.id.collection_item);

        TypedValue typedValue = new TypedValue();
        Context context = getContext();
        Theme theme = context.getTheme();
        theme.resolveAttribute(android.R.attr.colorForeground, typedValue, true);

        int colorBackground = typedValue.data;

        element.setBackgroundColor(colorBackground);
        element.setBackgroundColor(mColors.menu_btn_color);
        element.setTextColor(mColors.menu_btn_font_color);
        return view;
    }

    private LinearLayout getSelectionElement(String label, int id, final OnCollectionSelected onCollectionSelected) {
        // Inflated without a parent and added to the container by the caller.
        LinearLayout view = (LinearLayout) LayoutInflater.from(getActivity()).inflate(R.layout.collection_selection_item, null);
        TextView element = (TextView) view.findViewById(R.id.collection_item);
        element.setText(label);
        // The background and text color are state-based, switching between normal and active
        // menu-button colors.
        element.setBackground(CustomSettings.getDrawable(element.getBackground(), mColors.menu_btn_color, mColors.menu_btn_active_color, PorterDuff.Mode.SRC_OVER));
        element.setTextColor(CustomSettings.getColorStates(mColors.menu_btn_font_color, mColors.menu_btn_active_font_color));
        // The collection id is kept in the view tag and read back, cast to int, when the row is
        // clicked.
        element.setTag(id);

        element.setOnClickListener(v -> {
            if (onCollectionSelected != null) {
                onCollectionSelected.collectionSelected((int) v.getTag());
            }
        });
        return view;
    }

    /**
     * Routes to one of three screens in priority order. Configurable products open the
     * configuration screen. Item types that have a newer detail page use its intent. Everything
     * else opens DiamondDetailsActivity with the item marked as a favorite.
     */
    public void onDiamondClicked(Item item) {
        if (CartConfigurationUtils.isConfigurable(mPriceMode, mProductTypeString, item.isCustomizable())) {
            /**
             * Launching the product view page for configurable product
             */
            Intent intent = new Intent(getContext(), JewelryConfigurationActivity.class);
            ViewUtils.setProductValues(intent, mProductTypeString, mPriceMode);
            intent.putExtra("diamond_id", item.getId());
            intent.putExtra("sameLaunch", true);
            startActivity(intent);
        }else if (ProductDetailsViewUtils.getInstance().launchNewDetailPage(item.getMItemType())) {
            startActivity(ProductDetailsViewUtils.getInstance()
                    .getDetailPageIntent(item.getMItemType(), new Bundle(), item, getActivity()));
        } else {
            Intent intent = new Intent(getContext(), DiamondDetailsActivity.class);
            ViewUtils.setProductValues(intent, mProductTypeString, mPriceMode);
            item.setFavorite(true);
            intent.putExtra("diamond_id", item.getId());
            intent.putExtra("sameLaunch", true);
            startActivity(intent);
        }
    }

    /**
     * Callback that reports the id of the collection row the user tapped.
     */
    interface OnCollectionSelected {
        void collectionSelected(int id);
    }

    @Override
    public void update(int priceMode) {
        this.mPriceMode = priceMode;
        mAdapter.onPriceModeChanged(mPriceMode);
        reloadFavorites();
    }

    @Override
    public void onPriceModeChanged(int mode) {
        mPriceMode = mode;
        mAdapter.onPriceModeChanged(mPriceMode);
    }
}
