/*
 * Shows the signed-in user's favorites as one flat, checkable list, grouped by product type. Lets
 * the user remove the checked items, add them to a collection or share them, and opens a detail or
 * configuration screen when an item is tapped. getFavorites rebuilds favoriteGenerics from the
 * server reply, placing a header row before each group's item rows, and marks items that are
 * already in the parent fragment's selected list. Row events come back through onFavoriteSelected,
 * which updates the item flags, the header counters and the parent's selection together.
 * updateButtonState then enables or disables the action buttons. Removing items and adding them to
 * a collection both finish by fetching the list again.
 */
package com.galbevia.android.fragments.collectionFavorite.unified;

import android.app.Activity;
import android.content.Intent;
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

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.sylelia.android.data.CartItem;
import com.sylelia.android.data.CollectionData;
import com.sylelia.android.data.CustomSettings;
import com.sylelia.android.data.FavoriteGeneric;
import com.sylelia.android.data.Item;
import com.sylelia.android.data.LocaleUtils;
import com.sylelia.android.data.ProductDefinition;
import com.sylelia.android.data.ProductDetailsInfo;
import com.sylelia.android.data.SignedUser;
import com.sylelia.android.data.SimpleMessage;
import com.sylelia.android.data.UnifiedFavorite;
import com.sylelia.android.data.UnifiedFavorites;
import com.galbevia.android.DiamondDetailsActivity;
import com.galbevia.android.JewelryConfigurationActivity;
import com.galbevia.android.MainActivity;
import com.galbevia.android.R;
import com.galbevia.android.VdbBaseActivity;
import com.galbevia.android.adapters.PriceModeListener;
import com.galbevia.android.adapters.UnifiedCollectionsLovedAdapter;
import com.galbevia.android.controllers.VdbButtonWidget;
import com.galbevia.android.controllers.VdbTextWidget;
import com.galbevia.android.fragments.VdbBaseFragment;
import com.galbevia.android.listeners.OnFavoriteClickedListener;
import com.galbevia.android.listeners.Updatable;
import com.galbevia.android.network.Api;
import com.galbevia.android.network.VDBCallback;
import com.galbevia.android.utils.CartConfigurationUtils;
import com.galbevia.android.utils.CollectionsUtils;
import com.galbevia.android.utils.FireBaseAnalyticsUtil;
import com.galbevia.android.utils.ProductDetailsViewUtils;
import com.galbevia.android.utils.ViewUtils;
import com.galbevia.android.viewModels.UnifiedFavoritesViewModel;


import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Acts as the adapter's row listener and as the receiver of price-mode changes. update refetches
 * the list, while onPriceModeChanged only re-prices the rows already shown.
 */
public class UnifiedLovedTabFragment extends VdbBaseFragment implements Updatable, PriceModeListener, OnFavoriteClickedListener {

    /**
     * Action of the local broadcast sent after favorites are removed or added to a collection,
     * with the product type and price mode attached through ViewUtils.setProductValues.
     */
    public static final String COLLECTION_MODIFIED = "com.galbevia.android.collectionmodified";

    /**
     * Request code for the detail and configuration screens opened from a row; onActivityResult
     * checks it before deciding whether to refetch.
     */
    private static final int REQUEST_CODE = 3;
    RecyclerView recyclerView;
    View mButtonsContainer,
            mCollectionsDialog,
            mProgress;
    VdbButtonWidget addCollectionView,shareCollectionView,deleteFavoriteButton;
    VdbTextWidget emptyFavoriteTitle,emptyFavoriteDescription;

    private UnifiedCollectionsFragment mParent;

    /**
     * Raw groups from the last successful fetch, sorted by CollectionsUtils.BY_ORDER; they are
     * cleared and refilled on every fetch rather than replaced.
     */
    private List<UnifiedFavorite> mFavorites;
    /**
     * Flat row list passed to the adapter at creation, each row a header ("product_definition") or
     * an item ("product_details_info"). It is only cleared and refilled in place, never
     * reassigned, and the code treats its indexes as adapter positions.
     */
    public ArrayList<FavoriteGeneric> favoriteGenerics = new ArrayList<>();
    private UnifiedCollectionsLovedAdapter mAdapter;

    private FireBaseAnalyticsUtil fireBaseAnalyticsUtil;

    private UnifiedFavoritesViewModel unifiedFavoritesViewModel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Selection lives in the parent fragment, so the cast below requires this fragment to be
        // nested in a UnifiedCollectionsFragment; otherwise it throws ClassCastException, and the
        // many mParent calls depend on it.
        final View view = inflater.inflate(R.layout.unified_fragment_love_tab, container, false);
        bindViews(view);
        mParent = (UnifiedCollectionsFragment) getParentFragment();

        unifiedFavoritesViewModel = new ViewModelProvider(this).get(UnifiedFavoritesViewModel.class);
        fireBaseAnalyticsUtil = new FireBaseAnalyticsUtil();

        // The empty-state texts are set once here; checkEmptyData only toggles their visibility
        // after each fetch.
        emptyFavoriteTitle.setText(getLocalizedString("favorite_empty_data_title"));
        emptyFavoriteDescription.setText(getLocalizedString("favorite_empty_data_description"));

        recyclerView.setHasFixedSize(true);
        // The cast on the next line assumes the RecyclerView's default item animator, a
        // SimpleItemAnimator; turning off change animations stops rows from cross-fading when a
        // checkbox row is rebound.
        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        recyclerView.setLayoutManager(linearLayoutManager);
        // The collection picker panel is styled here, but stays hidden until
        // showCollectionsDialog.
        mCollectionsDialog.setBackgroundColor(mColors.menu_bg_color);

        // Same lookup as in bindViews. The button starts disabled, and its click re-reads the
        // parent's selection so the confirm dialog only opens when at least one item is checked.
        deleteFavoriteButton = (VdbButtonWidget) view.findViewById(R.id.loved_collection_clear_button);
        deleteFavoriteButton.setEnabled(false);
        deleteFavoriteButton.setOnClickListener(view1 -> {
            List<Item> selectedItems = mParent.getSelectedDiamondList();
            if (null != selectedItems && !selectedItems.isEmpty()) {
                showClearDialog(selectedItems);
            }
        });

        // Both listeners are final fields initialised when the fragment is constructed, so they
        // already exist when the view is built.
        addCollectionView.setOnClickListener(addToCollectionListener);
        shareCollectionView.setOnClickListener(shareItemListener);

        // Created before onResume runs getFavorites, whose callback calls clear and addAll on this
        // list.
        mFavorites = new ArrayList<UnifiedFavorite>();

        // The fragment passes itself as the OnFavoriteClickedListener, and the price mode current
        // at creation goes to the adapter. Later changes reach it through onPriceModeChanged.
        mAdapter = new UnifiedCollectionsLovedAdapter(favoriteGenerics,getActivity(), mColors, mPriceMode, this);
        recyclerView.setAdapter(mAdapter);
        // A pool size of 0 for view type 2 means views of that type are never kept for reuse and
        // are inflated anew whenever needed.
        recyclerView.getRecycledViewPool().setMaxRecycledViews(2, 0);

        // The share button is shown only when SignedUser.allowCollectionShare() allows it; when
        // hidden it is still enabled or disabled by updateButtonState.
        if (SignedUser.allowCollectionShare()) {
            shareCollectionView.setVisibility(View.VISIBLE);
        } else {
            shareCollectionView.setVisibility(View.GONE);
        }

        // Reads the parent's selection right away, so buttons reflect any selection made earlier
        // in the parent.
        updateButtonState();

        return view;
    }

    /**
     * Finds every view this fragment later touches; it must run before any of those fields are
     * used in onCreateView.
     */
    private void bindViews(View view) {
        recyclerView = (RecyclerView) view.findViewById(R.id.loved_recycler_view);
        mButtonsContainer = view.findViewById(R.id.collection_button_bar);
        mCollectionsDialog = view.findViewById(R.id.collections_dialog);
        mProgress = view.findViewById(R.id.loved_result_progress);
        addCollectionView = (VdbButtonWidget) view.findViewById(R.id.loved_collection_add_button);
        shareCollectionView = (VdbButtonWidget) view.findViewById(R.id.loved_collection_share_button);
        deleteFavoriteButton = (VdbButtonWidget) view.findViewById(R.id.loved_collection_clear_button);
        emptyFavoriteTitle = (VdbTextWidget) view.findViewById(R.id.empty_favorite_title);
        emptyFavoriteDescription = (VdbTextWidget) view.findViewById(R.id.empty_favorite_description);

    }

    @Override
    public void onStart() {
        super.onStart();
        // Done in onStart because setCustomSettings calls getView(), which returns the view only
        // after onCreateView has returned it.
        setCustomSettings();
    }

    private void setCustomSettings() {
        getView().findViewById(R.id.separator).setBackgroundColor(mColors.global_main_bg_highlight);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refetches on every resume, so returning from a detail screen or another tab always
        // reloads the list and re-applies the parent's selection.
        getFavorites();
    }

    /**
     * The picker panel and the button bar take turns: one is visible while the other is gone.
     */
    private void showCollectionsDialog() {
        mCollectionsDialog.setVisibility(View.VISIBLE);
        mButtonsContainer.setVisibility(View.GONE);
    }

    private void hideCollectionsDialog() {
        // Removes the collection rows built by showCollectionSelection, so reopening the picker
        // starts empty.
        LinearLayout container = (LinearLayout) mCollectionsDialog.findViewById(R.id.collections_dialog_container);
        container.removeAllViewsInLayout();
        mCollectionsDialog.setVisibility(View.GONE);
        mButtonsContainer.setVisibility(View.VISIBLE);
    }

    /**
     * Null check because the progress view may be missing from the layout or the view not yet
     * bound.
     */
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
     * Requests every favorite of the mixed type in one call and rebuilds favoriteGenerics from the
     * reply. A two-group reply, three rings and two earrings, becomes seven rows: ring header,
     * three ring items, earring header, two earring items.
     */
    private void getFavorites() {
        showProgress();
        if(getActivity() == null || getActivity().isFinishing())
            return;
        HashMap<String, Object> parameters = new HashMap<>();
        // A single page of up to 1000 entries is requested, so the whole list arrives in one
        // reply.
        parameters.put("favorite[page]", 1);// retrieve all the data in one request
        parameters.put("favorite[per_page]", 1000);// retrieve all the data in one request
        parameters.put("favorite[type]", "mix");
        parameters.put("priceMode", mPriceMode);
        Call<UnifiedFavorites> call = Api.getService().getUnifiedFavorites(parameters);
        call.enqueue(new VDBCallback<UnifiedFavorites>(getContext()) {
            @Override
            public void onResponse(Call<UnifiedFavorites> call, Response<UnifiedFavorites> response) {
                super.onResponse(call, response);
                // The reply can arrive after the user has left the screen, so nothing is touched
                // once the activity is gone or finishing.
                if(getActivity() == null || getActivity().isDestroyed() || getActivity().isFinishing())
                    return;
                if (response.isSuccessful()) {
                    final UnifiedFavorites favorites = response.body();
                    if (null != favorites) {
                        // Both lists are emptied and the adapter notified before the refill, so
                        // the adapter never reads half-built rows.
                        favoriteGenerics.clear();
                        mFavorites.clear();
                        mAdapter.notifyDataSetChanged();
                        // Asks the hosting activity to refresh its favorite counter; the cast
                        // requires the host to be a VdbBaseActivity.
                        if(((VdbBaseActivity) getActivity()) != null) {
                            ((VdbBaseActivity) getActivity()).favoriteCounterUpdateEvent();
                        }
                        mFavorites.addAll(favorites.favorites);
                        Collections.sort(mFavorites, CollectionsUtils.BY_ORDER);
                        // The parent's selection survives refetches, so items selected before the
                        // reload come back checked.
                        final ArrayList<Item> selectedItems = mParent.getSelectedDiamondList();

                        if(mFavorites != null && mFavorites.size() > 0) {
                            for(UnifiedFavorite unifiedFavorite : mFavorites) {
                                String productType = unifiedFavorite.product_type;
                                // Groups with an empty product type or no items add no rows at
                                // all, not even a header.
                                if(!TextUtils.isEmpty(productType) && unifiedFavorite.items != null && unifiedFavorite.items.size() > 0) {
                                    final ProductDefinition productDefinition = new ProductDefinition(productType, unifiedFavorite.product_name);
                                    productDefinition.setItemCount(unifiedFavorite.items.size());
                                    // The header's item count equals the group's item count, and
                                    // its selected count starts at 0 before the loop below raises
                                    // it.
                                    FavoriteGeneric favoriteGeneric = new FavoriteGeneric(productDefinition, null, "product_definition");
                                    favoriteGenerics.add(favoriteGeneric);

                                    for(UnifiedFavorite.UnifiedFavoriteItem favoriteItem : unifiedFavorite.items) {
                                        if(favoriteItem != null) {
                                            // Matching uses Item.equals against the parent's
                                            // selected list. A header becomes selected only when
                                            // every item in its group is selected: with three
                                            // items, the third match makes 3 == 3 true.
                                            if(selectedItems.contains(favoriteItem.getItem())) {
                                                int newSelectedItemCount = productDefinition.getSelectedItemCount() + 1;
                                                productDefinition.setSelectedItemCount(newSelectedItemCount);
                                                productDefinition.setSelected(newSelectedItemCount == productDefinition.getItemCount());
                                                favoriteItem.setSelected(true);
                                            }

                                            final ProductDetailsInfo detailsInfo = new ProductDetailsInfo(favoriteItem, productType);
                                            favoriteGenerics.add(new FavoriteGeneric(null, detailsInfo, "product_details_info"));
                                        }
                                    }
                                }
                            }
                        }
                        // A second full refresh after the rows are rebuilt; the earlier one only
                        // showed the empty list.
                        mAdapter.notifyDataSetChanged();
                    }
                }
                // Runs whatever the outcome. After an unsuccessful response the old rows stay, and
                // the empty-state texts keep matching them.
                checkEmptyData();
                hideProgress();
            }

            @Override
            public void onFailure(Call<UnifiedFavorites> call, Throwable t) {
                // On network failure the rows from the last successful fetch stay in place, so the
                // empty state follows them.
                checkEmptyData();
                super.onFailure(call, t);
                hideProgress();
            }
        });

    }

    /**
     * The empty-state texts appear only when there are no rows at all; any header row hides them.
     */
    private void checkEmptyData() {
        if(favoriteGenerics.isEmpty()) {
            emptyFavoriteTitle.setVisibility(View.VISIBLE);
            emptyFavoriteDescription.setVisibility(View.VISIBLE);
        } else {
            emptyFavoriteTitle.setVisibility(View.GONE);
            emptyFavoriteDescription.setVisibility(View.GONE);
        }
    }

    /**
     * Asks for confirmation before removal, putting the number of selected items into the
     * localized message.
     */
    private void showClearDialog(final List<Item> selection) {
        if (getActivity() == null || getActivity().isFinishing())
            return;

        new MaterialDialog.Builder(getActivity())
                .positiveText(getLocalizedString("remove"))
                .negativeText(getLocalizedString("cancel"))
                .content(String.format(LocaleUtils.getInstance().getCurrentLocale(),getLocalizedString("remove_multiple_favorites_unified"), selection.size()))
                .positiveColor(ViewUtils.getButtonForegroundColor(requireContext()))
                .negativeColor(ViewUtils.getButtonForegroundColor(requireContext()))
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        // The removal request is only queued here. The parent's selection is
                        // cleared, the buttons disabled and the broadcast sent right away, before
                        // the server has answered.
                        clearDiamonds(selection);
                        if (null != mAdapter) {
                            mParent.clearSelectedDiamondList();
                            updateButtonState();
                            if (getActivity() != null) {
                                Intent broadcastIntent = new Intent(COLLECTION_MODIFIED);
                                ViewUtils.setProductValues(broadcastIntent, mProductTypeString, mPriceMode);
                                LocalBroadcastManager.getInstance(getContext()).sendBroadcast(broadcastIntent);
                            }
                        }
                    }
                })
                .show();
    }

    /**
     * Maps a product id to the id of the favorite record that holds it, by scanning item rows.
     * Header rows have no details info, so their NullPointerException is caught and logged and the
     * scan continues. Returns 0 when no item row matches.
     */
    private int getFavoriteId(int diamondId) {
        for(FavoriteGeneric favoriteGeneric : favoriteGenerics) {
            try {
                if(favoriteGeneric.getProductDetailsInfo().getUnifiedFavoriteItem().diamond_id == diamondId) {
                    return favoriteGeneric.getProductDetailsInfo().getUnifiedFavoriteItem().id;
                }
            } catch (NullPointerException ex) {
                ex.printStackTrace();
            }
        }

        return 0;
    }

    private void clearDiamonds(final List<Item> selection) {
        List<Integer> ids = new ArrayList<>();

        // One favorite id per selected item, in selection order. An item with no matching row adds
        // 0 to the list.
        if (selection.size() > 0) {
            for (int i = 0; i < selection.size(); i ++) {
                ids.add(getFavoriteId(selection.get(i).getId()));
            }
        }

        // The server removes favorites by favorite record id, not by product id, which is why
        // getFavoriteId runs first.
        Call<SimpleMessage> call = Api.getService().removeFavorites(ids);
        call.enqueue(new VDBCallback<SimpleMessage>(getContext()) {


            @Override
            public void onResponse(Call<SimpleMessage> call, Response<SimpleMessage> response) {
                super.onResponse(call, response);
                if (response.isSuccessful()) {
                    SimpleMessage message = response.body();
                    if (message != null) {
                        // Checked after the body is read so that the analytics event, the refetch
                        // and the toast only happen while the screen is alive; the refetch
                        // reflects the removal.
                        if (getActivity() == null || getActivity().isFinishing()) return;
                        fireBaseAnalyticsUtil.setAction("collections", ids.size(), "collection_item_remove");
                        getFavorites();
                        Toast.makeText(getActivity(), message.message, Toast.LENGTH_SHORT).show();
                   }
                }
            }

            @Override
            public void onFailure(Call<SimpleMessage> call, Throwable t) {
                // On failure the list is not refetched, and the selection cleared in the dialog
                // callback stays cleared.
                if (getActivity() == null || getActivity().isFinishing() || getActivity().isDestroyed())
                    return;
                Toast.makeText(getActivity(), getLocalizedString("problem_delete_favorites"), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Fills the picker panel with one row per collection and shows it in place of the button bar.
     * Choosing a row adds the given items to that collection.
     */
    private void showCollectionSelection(final List<CollectionData.CollectionCount> collections, final List<Item> items) {
        showCollectionsDialog();
        LinearLayout container = (LinearLayout) mCollectionsDialog.findViewById(R.id.collections_dialog_container);
        // Clears rows from an earlier showing before adding new ones.
        container.removeAllViews();

        View cancelDialogView = mCollectionsDialog.findViewById(R.id.dismiss_collection_dialog);
        cancelDialogView.setOnClickListener(view -> hideCollectionsDialog());
        for (int i = 0; i < collections.size(); i ++) {
            final CollectionData.CollectionCount collection = collections.get(i);
            if (null != collection) {
                // Each row carries its collection id as the view tag. A tap hides the panel,
                // collects the product ids of the captured items and adds them only when at least
                // one id exists.
                container.addView(getSelectionElement(collection.name, collection.id, id -> {
                    hideCollectionsDialog();
                    List<Integer> itemIds = new ArrayList<Integer>();
                    for (Item item : items) {
                        itemIds.add(item.getId());
                    }
                    if (itemIds.size() > 0) {
                        addToCollection(id, itemIds);
                    }
                }));
            }
        }
        // Appended after all collection rows with id 0 and no listener, so tapping it triggers
        // nothing here; getLastSelectionElement restyles it.
        container.addView(getLastSelectionElement(getLocalizedString("new_collection"), 0, null));
    }

    /**
     * Adds product ids to one collection. On success it broadcasts COLLECTION_MODIFIED, shows the
     * server's message, clears the parent's selection and refetches. Unlike removal, the selection
     * is only cleared once the server has confirmed.
     */
    private void addToCollection(int collectionId, final List<Integer> ids) {
        Call<SimpleMessage> call = Api.getService().addItemsToCollection(collectionId, ids, "mix");
        call.enqueue(new VDBCallback<SimpleMessage>(getContext()) {
            @Override
            public void onResponse(Call<SimpleMessage> call, Response<SimpleMessage> response) {
                super.onResponse(call, response);
                if (response.isSuccessful()) {
                    SimpleMessage message = response.body();
                    if (message != null) {
                        if (getActivity() == null || getActivity().isFinishing()) return;
                        // Logged with the number of items sent, not the number the server
                        // accepted.
                        fireBaseAnalyticsUtil.setAction("collections", ids.size(), "collection_item_add");
                        Intent broadcastIntent = new Intent(COLLECTION_MODIFIED);
                        ViewUtils.setProductValues(broadcastIntent, mProductTypeString, mPriceMode);
                        LocalBroadcastManager.getInstance(getContext()).sendBroadcast(broadcastIntent);
                        new MaterialDialog.Builder(getActivity())
                                .title(getLocalizedString("collections_title"))
                                .content(message.message)
                                .positiveText(getLocalizedString("ok"))
                                .positiveColor(ViewUtils.getButtonForegroundColor(getContext()))
                                .negativeColor(ViewUtils.getButtonForegroundColor(getContext()))
                                .show();
                        // Clearing before the refetch means the rebuilt rows come back unchecked.
                        mParent.clearSelectedDiamondList();
                        updateButtonState();
                        getFavorites();
                    }
                }
            }

            @Override
            public void onFailure(Call<SimpleMessage> call, Throwable t) {
                super.onFailure(call, t);
                // Any failure shows an error dialog while the screen is still present.
                if (getActivity() != null && !getActivity().isFinishing()) {
                    new MaterialDialog.Builder(getActivity())
                            .title(getLocalizedString("collections_title"))
                            .content(getLocalizedString("error_adding_item_to_collection"))
                            .positiveText(getLocalizedString("ok"))
                            .positiveColor(ViewUtils.getButtonForegroundColor(getContext()))
                            .negativeColor(ViewUtils.getButtonForegroundColor(getContext()))
                            .show();
                }
            }
        });
    }

    /* click events for the buttons */
    private final View.OnClickListener addToCollectionListener = new View.OnClickListener() {
        // Fetches every collection of the mixed type before showing the picker. The selected list
        // is captured at click time and passed to the picker, so later selection changes do not
        // affect it.
        @Override
        public void onClick(View v) {
            final List<Item> selectedItems = mParent.getSelectedDiamondList();
            if ((null != selectedItems) && !selectedItems.isEmpty()) {
                // select collection
                HashMap<String, Object> parameters = new HashMap<String, Object>();
                parameters.put("collection[page]", 1);// retrieve all the data in one request
                parameters.put("collection[per_page]", 1000);// retrieve all the data in one request
                parameters.put("collection[type]", "mix");
                Call<CollectionData> call = Api.getService().getUnifiedCollections(parameters);
                call.enqueue(new VDBCallback<CollectionData>(getContext()) {
                    @Override
                    public void onResponse(Call<CollectionData> call, Response<CollectionData> response) {
                        super.onResponse(call, response);
                        if (response.isSuccessful()) {
                            CollectionData data = response.body();
                            if (null != data) {
                                List<CollectionData.CollectionCount> collections = data.collectionCount;
                                // With no collections, or an empty reply, the picker is not shown
                                // and nothing else happens.
                                if (null != collections && collections.size() > 0) {
                                    showCollectionSelection(collections, selectedItems);
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<CollectionData> call, Throwable t) {
                        super.onFailure(call, t);
                    }
                });
            }
        }
    };

    /**
     * Builds a normal row through getSelectionElement, then paints the name with flat menu button
     * colours, which take the place of the pressed-state drawable set there.
     */
    private LinearLayout getLastSelectionElement(final String text, final int id, OnCollectionSelected listener) {
        LinearLayout element = getSelectionElement(text, id, listener);

        TextView collectionName = (TextView) element.findViewById(R.id.collection_item);
        TypedValue typedValue = new TypedValue();
        getContext().getTheme().resolveAttribute(android.R.attr.colorForeground, typedValue, true);
        collectionName.setBackgroundColor(typedValue.data);
        collectionName.setBackgroundColor(mColors.menu_btn_color);
        collectionName.setTextColor(mColors.menu_btn_font_color);
        return element;
    }

    /**
     * Inflates one picker row with no parent, so the layout's own root layout parameters are not
     * applied until it is added to the container. The tag holds the id that the click handler
     * unboxes and hands to the listener; a null listener makes the tap a no-op.
     */
    private LinearLayout getSelectionElement(final String text, final int id, final OnCollectionSelected listener) {
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        LinearLayout element = (LinearLayout) inflater.inflate(R.layout.collection_selection_item, null);
        TextView collectionName = (TextView) element.findViewById(R.id.collection_item);
        collectionName.setText(text);
        // Pressed and normal states use the menu button and active colours from mColors, drawn
        // over the layout's existing background.
        collectionName.setBackground(CustomSettings.getDrawable(collectionName.getBackground(), mColors.menu_btn_color, mColors.menu_btn_active_color, PorterDuff.Mode.SRC_OVER));
        collectionName.setTextColor(CustomSettings.getColorStates(mColors.menu_btn_font_color, mColors.menu_btn_active_font_color));
        collectionName.setTag(id);
        collectionName.setOnClickListener(view -> {
            if (null != listener) {
                listener.collectionSelected((Integer) view.getTag());
            }
        });
        return element;
    }

    /**
     * Passes the current selection size to the share pop-up after setting its title; the parent's
     * selected list must not be null here.
     */
    private final View.OnClickListener shareItemListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            updateBottomSheetTitle(getLocalizedString("share_multiple_item_question"));
            showBottomSharePopUp(mParent.getSelectedDiamondList().size());
        }
    };


    /**
     * Callback for a chosen picker row, receiving the collection id stored in the row's tag.
     */
    interface OnCollectionSelected {
        void collectionSelected(int id);
    }

    /**
     * Refetches only when a detail screen opened with REQUEST_CODE returns RESULT_OK and
     * explicitly reports is_diamond_favorite as false. Any other result leaves the list as it is
     * until the next onResume.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(requestCode == REQUEST_CODE) {
            if(resultCode == Activity.RESULT_OK) {
                if(data.hasExtra("is_diamond_favorite") && data.getBooleanExtra("is_diamond_favorite",true) == false) {
                    getFavorites();
                }
            }
        }
    }

    @Override
    public void update(int priceMode) {
        mPriceMode = priceMode;
        mAdapter.onPriceModeChanged(mPriceMode);
        getFavorites();
    }

    @Override
    public void onPriceModeChanged(int priceMode) {
        mPriceMode = priceMode;
        mAdapter.onPriceModeChanged(mPriceMode);
    }

    /**
     * Chooses one of three destinations: the main activity's flow when the jewelry builder is
     * enabled, the configuration screen for configurable items, or a detail page. The two
     * result-returning screens use REQUEST_CODE so onActivityResult can refetch.
     */
    public void onUnifiedItemClicked(ProductDetailsInfo detailsInfo) {
        final String productType = detailsInfo.getProductType();
        final UnifiedFavorite.UnifiedFavoriteItem unifiedFavoriteItem = detailsInfo.getUnifiedFavoriteItem();
        CartItem.ProductSpecification itemConfiguration = unifiedFavoriteItem.getProductSpecification();
        Item item = unifiedFavoriteItem.getItem();

        // When the host is not a MainActivity, nothing opens in this branch.
        if(CustomSettings.getCustomApp().isJewelryBuilderEnabled()) { // Should open the new page
            FragmentActivity currentActivity = getActivity();
            if(currentActivity instanceof MainActivity) {
                ((MainActivity) currentActivity).breadCrumFlowDetailPage(productType,item.getId(),item);
            }
        } else {
            // Configurable items open with their saved specification, so the configuration screen
            // starts from the favorited setup.
            if (CartConfigurationUtils.isConfigurable(mPriceMode, productType, item.isCustomizable())) {
                Intent jewelryIntent = new Intent(getContext(), JewelryConfigurationActivity.class);
                ViewUtils.setProductValues(jewelryIntent, productType, mPriceMode);
                jewelryIntent.putExtra("diamond_id", item.getId());
                jewelryIntent.putExtra("item_configuration", itemConfiguration);
                jewelryIntent.putExtra("sameLaunch", true);
                startActivityForResult(jewelryIntent, REQUEST_CODE);
            } else if (ProductDetailsViewUtils.getInstance().launchNewDetailPage(item.getMItemType())) {
                Bundle detailsBundle = new Bundle();
                startActivity(ProductDetailsViewUtils.getInstance().getDetailPageIntent(item.getMItemType(), detailsBundle, item, getContext()));
            } else {
                Intent detailsIntent = new Intent(getContext(), DiamondDetailsActivity.class);
                ViewUtils.setProductValues(detailsIntent, productType, mPriceMode);
                detailsIntent.putExtra("diamond_id", item.getId());

                detailsIntent.putExtra("sameLaunch", true);
                startActivityForResult(detailsIntent, REQUEST_CODE);
            }
        }
    }

    /**
     * All three action buttons follow one rule: enabled exactly when the parent's selection is
     * non-empty.
     */
    private void updateButtonState() {
        final ArrayList<Item> selectedItems = mParent.getSelectedDiamondList();
        if(selectedItems.isEmpty()) {
            addCollectionView.setEnabled(false);
            shareCollectionView.setEnabled(false);
            deleteFavoriteButton.setEnabled(false);
        } else {
            addCollectionView.setEnabled(true);
            shareCollectionView.setEnabled(true);
            deleteFavoriteButton.setEnabled(true);
        }
    }

    @Override
    public void onFavoriteSelected(int selectedPosition, String eventName) {
        // A negative position means the adapter could not resolve the row, so the event is
        // dropped.
        if(selectedPosition < 0) {
            return;
        }
        FavoriteGeneric selectedFavoriteGeneric = favoriteGenerics.get(selectedPosition);
        switch (eventName) {
            // A tap on an item row; only item rows carry details info.
            case "diamond_click_event":
                onUnifiedItemClicked(selectedFavoriteGeneric.getProductDetailsInfo());
                break;
            case "selection_checkbox_event":
                final ProductDetailsInfo productDetailsInfo = selectedFavoriteGeneric.getProductDetailsInfo();
                final UnifiedFavorite.UnifiedFavoriteItem unifiedFavoriteItem = productDetailsInfo.getUnifiedFavoriteItem();
                // Toggles the item, then updates the parent's selection and its group header with
                // the same new value, keeping all three in step.
                final boolean wasSelected = unifiedFavoriteItem.isSelected();
                unifiedFavoriteItem.setSelected(!wasSelected);
                Item item = unifiedFavoriteItem.getItem();
                mParent.updateSelectedDiamondList(item, !wasSelected);
                updateProductDefinition(productDetailsInfo.getProductType(), !wasSelected);
                // Only a view holder currently on screen is updated directly; off-screen rows pick
                // up the flag when they are bound again.
                if (recyclerView.findViewHolderForAdapterPosition(selectedPosition) instanceof UnifiedCollectionsLovedAdapter.ProductDetailsViewHolder) {
                    ((UnifiedCollectionsLovedAdapter.ProductDetailsViewHolder) recyclerView.findViewHolderForAdapterPosition(selectedPosition)).mCheckbox.setSelected(unifiedFavoriteItem.isSelected());
                }

                break;
            // Tapping a header toggles the whole group: deselecting sets its count to 0, selecting
            // sets it to the item count, and every item of that type follows.
            case "product_definition":
                final ProductDefinition productDefinition = selectedFavoriteGeneric.getProductDefinition();
                final String productType = productDefinition.getProductType();
                boolean onProductClicked = productDefinition.isSelected();
                if(onProductClicked) {
                    productDefinition.setSelected(false);
                    productDefinition.setSelectedItemCount(0);
                } else {
                    productDefinition.setSelected(true);
                    productDefinition.setSelectedItemCount(productDefinition.getItemCount());
                }

                // endItem is the group's item count, not a position; updateProductInfo turns it
                // into the last row of the group.
                int startItem = selectedPosition, endItem = productDefinition.getItemCount();

                updateProductInfo(productType, !onProductClicked, startItem, endItem);
                break;
        }
        updateButtonState();
    }

    /**
     * Sets every item row of the given type to the same flag and mirrors each into the parent's
     * selection. Then it refreshes the visible checkboxes from the header row through the group's
     * last item row, and the header's count.
     */
    private void updateProductInfo(String productType, boolean selected, int startItem, int endItem) {
        for (int i = 0; i < favoriteGenerics.size(); i++) {
            FavoriteGeneric genericItem = favoriteGenerics.get(i);
            if (TextUtils.equals(genericItem.getViewType(), "product_details_info")) {
                final ProductDetailsInfo productDetailsInfo = genericItem.getProductDetailsInfo();
                final String detailedProductType = productDetailsInfo.getProductType();
                if(TextUtils.equals(productType, detailedProductType)) {
                    final UnifiedFavorite.UnifiedFavoriteItem unifiedFavoriteItem = productDetailsInfo.getUnifiedFavoriteItem();
                    unifiedFavoriteItem.setSelected(selected);
                    Item item = unifiedFavoriteItem.getItem();
                    // Adding an item already in the parent's list, or removing one that is absent,
                    // depends on updateSelectedDiamondList handling duplicates.
                    mParent.updateSelectedDiamondList(item, selected);
                }
            }
        }

        // the definition row plus its item rows that follow it
        for (int i = startItem; i <= (startItem == 0 ? endItem : endItem + startItem); i++) {
            // For a header at position 4 with 3 items, i runs from 4 to 7. For a header at 0 with
            // 3 items, i runs from 0 to 3. Positions not bound on screen return null and fail both
            // instanceof checks.
            if (recyclerView.findViewHolderForAdapterPosition(i) instanceof UnifiedCollectionsLovedAdapter.ProductDefinitionViewHolder) {
                ((UnifiedCollectionsLovedAdapter.ProductDefinitionViewHolder) recyclerView.findViewHolderForAdapterPosition(i)).productCheckBox.setSelected(selected);
            } else if(recyclerView.findViewHolderForAdapterPosition(i) instanceof UnifiedCollectionsLovedAdapter.ProductDetailsViewHolder) {
                ((UnifiedCollectionsLovedAdapter.ProductDetailsViewHolder) recyclerView.findViewHolderForAdapterPosition(i)).mCheckbox.setSelected(selected);
            }
        }

        // The header's counter text is refreshed after the loop, once its selected count already
        // holds its final value.
        if(recyclerView.findViewHolderForAdapterPosition(startItem) instanceof UnifiedCollectionsLovedAdapter.ProductDefinitionViewHolder) {
            ((UnifiedCollectionsLovedAdapter.ProductDefinitionViewHolder) recyclerView.findViewHolderForAdapterPosition(startItem)).updateCount();
        }
    }

    /**
     * Keeps the matching header's counters in step after a single item is toggled. With 2 of 3
     * selected, checking one more gives 3, which equals the total, so the header becomes selected;
     * unchecking it gives 1 and clears the flag.
     */
    private void updateProductDefinition(String productType, boolean selected) {
        for(int i = 0; i < favoriteGenerics.size(); i++) {
            FavoriteGeneric item = favoriteGenerics.get(i);
            if(TextUtils.equals(item.getViewType(), "product_definition")) {
                ProductDefinition productDefinition = item.getProductDefinition();
                if(TextUtils.equals(productType, productDefinition.getProductType())) {
                    int selectedItemCount = productDefinition.getSelectedItemCount();
                    int totalItemCount = productDefinition.getItemCount();
                    if(selected)
                        selectedItemCount++;
                    else
                        selectedItemCount--;

                    productDefinition.setSelectedItemCount(selectedItemCount);
                    // The header counts as selected only when every item is; a partial selection
                    // leaves it unchecked.
                    productDefinition.setSelected(selectedItemCount == totalItemCount);
                    if(recyclerView.findViewHolderForAdapterPosition(i) instanceof UnifiedCollectionsLovedAdapter.ProductDefinitionViewHolder) {
                        ((UnifiedCollectionsLovedAdapter.ProductDefinitionViewHolder) recyclerView.findViewHolderForAdapterPosition(i)).productCheckBox.setSelected(productDefinition.isSelected());
                        ((UnifiedCollectionsLovedAdapter.ProductDefinitionViewHolder) recyclerView.findViewHolderForAdapterPosition(i)).updateCount();
                    }
                    // Each product type has one header, so the scan stops at the first match.
                    return;
                }

            }
        }
    }
}
