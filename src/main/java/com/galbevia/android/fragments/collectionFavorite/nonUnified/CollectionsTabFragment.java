/*
 * Shows the user's collections for the current product type as a paged list sorted by name.
 * getCollections fetches pages of 36 from the API, appends them to mCollections, stores each
 * through DataUtils and advances mCurrentPage, while the infinite scroll listener asks for the
 * next page as the user scrolls. refreshCollections clears the list, the local store and the page
 * counter and loads again from page 1; it runs after a create or rename, on update() and when the
 * local broadcast arrives. Tapping a collection opens the compare screen with its diamond ids, and
 * the returned ids are written back into that collection in place.
 */
package com.galbevia.android.fragments.collectionFavorite.nonUnified;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.sylelia.android.data.Collection;
import com.sylelia.android.data.Collections;
import com.sylelia.android.data.DataUtils;
import com.galbevia.android.CompareDiamondsActivity;
import com.galbevia.android.R;
import com.galbevia.android.adapters.CollectionsAdapter;
import com.galbevia.android.adapters.PriceModeListener;
import com.galbevia.android.controllers.InfiniteScrollListener;
import com.galbevia.android.fragments.VdbBaseFragment;
import com.galbevia.android.listeners.OnItemSelectedListener;
import com.galbevia.android.listeners.OnUpdateTabsListener;
import com.galbevia.android.listeners.Updatable;
import com.galbevia.android.network.Api;
import com.galbevia.android.network.VDBCallback;
import com.galbevia.android.utils.FireBaseAnalyticsUtil;
import com.galbevia.android.utils.ViewUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Response;

public class CollectionsTabFragment extends VdbBaseFragment
        implements CollectionsAdapter.OnCollectionClickedListener, Updatable,
        PriceModeListener, CollectionsAdapter.onShareClickListener, OnItemSelectedListener {

    /**
     * Ties startActivityForResult in onCollectionClicked to the check in onActivityResult.
     */
    private static final int REQUEST_CODE = 5;

    private View mProgress;
    private CollectionsAdapter mAdapter;
    private List<Collection> mCollections;
    private InfiniteScrollListener mScrollListener;
    /**
     * Next page to request; starts at 1 and advances only when a response holds at least one
     * collection.
     */
    private int mCurrentPage;
    /**
     * Set by refreshCollections to block overlapping refreshes; cleared when a load ends by empty
     * page, null body, failure or a completed page.
     */
    private boolean mIsRefreshing;
    /**
     * Set only through newInstance; null-checked before use.
     */
    private OnUpdateTabsListener mUpdateListener;
    private CollectionModifiedReceiver mReceiver;
    private ProgressBar progressBar;
    private FireBaseAnalyticsUtil fireBaseAnalyticsUtil;
    /**
     * Saved in onShareClick so the later onItemSelected knows which collection to share.
     */
    private int collectionId, collectionSize;
    private String collectionName;

    public static CollectionsTabFragment newInstance(OnUpdateTabsListener updateListener) {
        CollectionsTabFragment fragment = new CollectionsTabFragment();
        fragment.setUpdateListener(updateListener);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_collections_tab, container, false);
        RecyclerView recyclerView = view.findViewById(R.id.collections_recycler_view);
        progressBar = view.findViewById(R.id.result_progress);

        recyclerView.setHasFixedSize(true);
        LinearLayoutManager lm = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(lm);
        fireBaseAnalyticsUtil = new FireBaseAnalyticsUtil();

        // Paging state is reset each time the view is created.
        mCurrentPage = 1;
        mIsRefreshing = false;
        mProgress = view.findViewById(R.id.collections_result_progress);
        showProgress();
        mCollections = new ArrayList<>();
        // The adapter gets this same list object, so changes to mCollections appear after a notify
        // call.
        mAdapter = new CollectionsAdapter(mCollections, getActivity(), this, mColors, this);
        recyclerView.setAdapter(mAdapter);

        mScrollListener = new InfiniteScrollListener(lm);
        // mCurrentPage already points at the next unloaded page, so scrolling near the end fetches
        // it.
        mScrollListener.setListener(() -> getCollections(mCurrentPage));
        mAdapter.setListener(new CollectionsAdapter.OnCollectionModified() {
            @Override
            public void collectionDeleted() {
                if (mUpdateListener != null) {
                    // The parent's updateTabs calls update() on each page, which reloads this list
                    // as well.
                    mUpdateListener.updateTabs(mPriceMode);
                }
                fireBaseAnalyticsUtil.setAction("collections", "collection_delete");
            }

            @Override
            public void collectionNameChanging() {
                showProgress();
            }

            @Override
            public void collectionNameChangingFinish() {
                hideProgress();
                refreshCollections();
                fireBaseAnalyticsUtil.setAction("collections", "collection_edit");
            }
        });
        recyclerView.addOnScrollListener(mScrollListener);

        // The local store is emptied before the first load so DataUtils holds only what this load
        // inserts.
        Collections.deleteCollections();
        getCollections(mCurrentPage);
        // Created here but registered in onStart and unregistered in onStop, so broadcasts are
        // handled only while started.
        mReceiver = new CollectionModifiedReceiver();
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        nullifyBottomSheetInstance();
        setUpBottomSheetForShare(this, getLocalizedString("native_share_type_question_collection"));
    }

    @Override
    public void onStart() {
        super.onStart();
        LocalBroadcastManager.getInstance(getContext())
                .registerReceiver(mReceiver, new IntentFilter("com.galbevia.android.collectionmodified"));
    }

    @Override
    public void onStop() {
        // mReceiver is null if the view was never created.
        if (mReceiver != null) {
            LocalBroadcastManager.getInstance(getContext())
                    .unregisterReceiver(mReceiver);
        }
        super.onStop();
    }

    private void setUpdateListener(OnUpdateTabsListener updateListener) {
        mUpdateListener = updateListener;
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

    private void getCollections(int page) {
        showProgress();
        // Fixed page size of 36; the product type defaults to diamond, and the order of checks
        // gives gemstone precedence over jewelry, then lab grown.
        int pageSize = 36;
        String productType = "diamond";
        if (isProductTypeGemStone) productType = "gemstone";
        else if (isProductTypeJewelry) productType = "jewelry";
        else if (isProductTypeLabGrown) productType = "lab_grown_diamond";
        Call<Collections> call = Api.getService().getCollections(page, pageSize, productType);
        call.enqueue(new VDBCallback<Collections>(getActivity()) {
            @Override
            public void onResponse(Call<Collections> request, Response<Collections> response) {
                super.onResponse(request, response);
                Collections collections = response.body();
                // A null body just stops the spinner and ends refreshing.
                if (collections != null) {
                    List<Collection> list = collections.collections;
                    int size = list.size();
                    mCollections.addAll(list);
                    // An empty page leaves mCurrentPage unchanged, so a later scroll asks for the
                    // same page again.
                    if (size == 0) {
                        hideProgress();
                        mIsRefreshing = false;
                    } else {
                        for (int i = 0; i < list.size(); i++) {
                            DataUtils.insertCollection(list.get(i));
                        }
                        // For example, page 1 returning 36 items moves mCurrentPage to 2.
                        mCurrentPage++;
                        verifyGetCollectionFinished();
                        hideProgress();
                    }
                } else {
                    hideProgress();
                    mIsRefreshing = false;
                }
            }

            @Override
            public void onFailure(Call<Collections> request, Throwable t) {
                super.onFailure(request, t);
                hideProgress();
                mIsRefreshing = false;
            }
        });
        Api.addCall(call);
    }

    private void verifyGetCollectionFinished() {
        // Sorts the whole accumulated list on every page, case-sensitively by String.compareTo, so
        // names from a later page can move above ones already shown.
        java.util.Collections.sort(mCollections, (collection, t1) -> collection.name.compareTo(t1.name));
        hideProgress();
        mIsRefreshing = false;
        // Resetting lets the scroll listener fire again for the next page.
        mScrollListener.reset();
        mAdapter.notifyDataSetChanged();
    }

    private void refreshCollections() {
        // A refresh already in progress makes this call a no-op.
        if (mIsRefreshing) return;
        mIsRefreshing = true;
        mCollections.clear();
        mCurrentPage = 1;
        // Notifying right after clearing keeps the RecyclerView from holding positions in the
        // emptied list.
        mAdapter.notifyDataSetChanged();
        Collections.deleteCollections();
        getCollections(mCurrentPage);
    }

    private void createNewCollection(String name) {

        // Type codes follow the same precedence as getCollections: 1 diamond, 2 gemstone, 3
        // jewelry, 4 lab grown.
        int collectionType = 1;

        if (isProductTypeGemStone) collectionType = 2;
        else if (isProductTypeJewelry) collectionType = 3;
        else if (isProductTypeLabGrown) collectionType = 4;//lab grown

        Call<Collection> call = Api.getService().addCollection(name, collectionType);
        call.enqueue(new VDBCallback<Collection>(getActivity()) {
            @Override
            public void onResponse(Call<Collection> request, Response<Collection> response) {
                super.onResponse(request, response);
                // Reloads on any response so the new collection appears in its sorted place.
                refreshCollections();
                fireBaseAnalyticsUtil.setAction("collections", name, "collection_create");
            }

            @Override
            public void onFailure(Call<Collection> request, Throwable t) {
                super.onFailure(request, t);
                // Shows the error message, or the throwable's toString when the message is null.
                new MaterialDialog.Builder(requireActivity())
                        .title(getLocalizedString("create_new_collection"))
                        .content(Objects.toString(t.getMessage(), t.toString()))
                        .positiveText(getLocalizedString("ok"))
                        .positiveColor(ViewUtils.getButtonForegroundColor(requireActivity()))
                        .show();
            }
        });
        Api.addCall(call);
    }

    void showAddCollectionDialog() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // Inflated without a parent; only the EditText is handed to the dialog.
        View customView = inflater.inflate(R.layout.edit_text_dialog, null);
        final EditText editText = customView.findViewById(R.id.custom_edit_text);
        MaterialDialog.Builder builder = new MaterialDialog.Builder(requireActivity())
                .title(getLocalizedString("create_new_collection"))
                .customView(editText, false)
                .positiveText(getLocalizedString("ok"))
                .negativeText(getLocalizedString("cancel"))
                .positiveColor(ViewUtils.getButtonForegroundColor(requireContext()))
                .negativeColor(ViewUtils.getButtonForegroundColor(requireContext()))
                .onPositive((dialog, which) -> {
                    // Blank or whitespace-only input is ignored; otherwise the text is sent as
                    // typed, surrounding spaces included.
                    if (!TextUtils.isEmpty(editText.getText().toString().trim())) {
                        createNewCollection(editText.getText().toString());
                    }
                });

        builder.dividerColor(mColors.main_bg_highlight);
        builder.widgetColor(mColors.main_bg_highlight);
        builder.show();
    }

    @Override
    public void onCollectionClicked(int collectionId, String collectionName, Collection collection) {
        Intent intent = new Intent(getContext(), CompareDiamondsActivity.class);
        ViewUtils.setProductValues(intent, mProductTypeString, mPriceMode);
        // The diamond ids are copied into an ArrayList because the intent extra needs that type.
        intent.putIntegerArrayListExtra("diamonds", new ArrayList<>(collection.diamonds));
        intent.putExtra("name", collectionName);
        intent.putExtra("collection_id", collectionId);
        intent.putExtra("sameLaunch", true);
        startActivityForResult(intent, REQUEST_CODE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            // Defaults to -1 when the result carries no collection id.
            int collectionId = data.getIntExtra("currentCollectionId", -1);
            List<Integer> diamondsIds = data.getIntegerArrayListExtra("currentListOfDiamonds");
            changeCollectionDiamonds(collectionId, diamondsIds);
            // Only the local list is changed; nothing is reloaded from the server.
            mAdapter.notifyDataSetChanged();
        }
    }

    private void changeCollectionDiamonds(int collectionId, List<Integer> diamondsIds) {
        for (int i = 0; i < mCollections.size(); i++) {
            Collection collection = mCollections.get(i);
            // Every entry with a matching id gets the returned list.
            if (collectionId == collection.id) {
                collection.diamonds = diamondsIds;
            }
        }
    }

    private class CollectionModifiedReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Any broadcast with the registered action reloads from page 1, unless a refresh is
            // already running.
            refreshCollections();
        }
    }

    @Override
    public void update(int priceMode) {
        this.mPriceMode = priceMode;
        // Unlike onPriceModeChanged, this also reloads the list.
        refreshCollections();
    }

    @Override
    public void onPriceModeChanged(int priceMode) {
        // Only stores the mode; the parent's refreshPages then calls onResume.
        mPriceMode = priceMode;
    }

    @Override
    public void onShareClick(int collectionId, String collectionName, int size) {
        this.collectionId = collectionId;
        this.collectionSize = size;
        this.collectionName = collectionName;
        // The fields are set first because the chosen channel arrives later through
        // onItemSelected.
        showBottomSharePopUp(0);
    }

    @Override
    public void onItemSelected(String item) {

        // A null selection is ignored, and a string matching no case below does nothing.
        if (null == item) return;

        switch (item) {
            // The second argument turns prices on or off; the last flag is false on every path.
            case "share via native link without price":
                shareCollectionViaNativeShare(collectionId, false, false);
                break;
            case "share via native link with price":
                shareCollectionViaNativeShare(collectionId, true, false);
                break;
            case "share via email with price":
                shareCollectionViaEmail(collectionName, collectionId, collectionSize, true, false);
                break;
            case "share via email without price":
                shareCollectionViaEmail(collectionName, collectionId, collectionSize, false, false);
                break;
        }
    }
}
