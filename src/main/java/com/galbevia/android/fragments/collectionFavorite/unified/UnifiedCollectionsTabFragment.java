/*
 * Shows the user's unified collections as a list, fetched from the API, sorted by name, with an
 * empty-state message when there are none. Delete, rename, create, price-mode updates, resume and
 * local broadcasts all end in refreshCollections. That method clears the list shared with the
 * adapter and fetches it again. Tapping a collection opens its detail screen, and sharing stores
 * the chosen collection on the parent fragment before showing the share popup. The broadcast
 * receiver is registered in onStart and unregistered in onStop.
 */
package com.galbevia.android.fragments.collectionFavorite.unified;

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

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.sylelia.android.data.CollectionData;
import com.sylelia.android.data.CustomSettings;
import com.sylelia.android.data.UnifiedCollection;
import com.galbevia.android.MainActivity;
import com.galbevia.android.R;
import com.galbevia.android.adapters.PriceModeListener;
import com.galbevia.android.adapters.UnifiedCollectionsAdapter;
import com.galbevia.android.controllers.VdbTextWidget;
import com.galbevia.android.fragments.VdbBaseFragment;
import com.galbevia.android.listeners.OnUpdateTabsListener;
import com.galbevia.android.listeners.Updatable;
import com.galbevia.android.network.Api;
import com.galbevia.android.network.VDBCallback;
import com.galbevia.android.ui.VDBFragmentActivity;
import com.galbevia.android.utils.FireBaseAnalyticsUtil;
import com.galbevia.android.utils.ViewUtils;
import com.galbevia.android.viewModels.UnifiedFavoritesViewModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class UnifiedCollectionsTabFragment extends VdbBaseFragment implements UnifiedCollectionsAdapter.OnCollectionClickedListener, Updatable, PriceModeListener, UnifiedCollectionsAdapter.onShareClickListener {

    /**
     * Reloads on any broadcast that matches the filter registered in onStart and ignores the
     * intent's contents.
     */
    private class CollectionModifiedReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            refreshCollections();
        }

    }

    private static final int REQUEST_CODE = 5;
    /**
     * The adapter holds this same list instance, so it is changed in place with clear and addAll,
     * never reassigned, and each change is followed by notifyDataSetChanged.
     */
    private List<CollectionData.CollectionCount> mCollections;
    private UnifiedCollectionsAdapter mAdapter;
    private CollectionModifiedReceiver mReceiver;
    /**
     * Set only through newInstance, so a fragment built any other way has it null, and every use
     * checks for that.
     */
    private OnUpdateTabsListener mUpdateListener;
    /**
     * This is the view that showProgress and hideProgress toggle; the rename callbacks and each
     * fetch drive it.
     */
    private View mProgress;
    private VdbTextWidget emptyCollectionTitle;
    private VdbTextWidget emptyCollectionDescription;
    private ProgressBar progressBar;
    private FireBaseAnalyticsUtil fireBaseAnalyticsUtil;
    private UnifiedFavoritesViewModel unifiedFavoritesViewModel;
    /**
     * Stays null unless the hosting parent fragment is a UnifiedCollectionsFragment; onShareClick
     * writes the selected collection into it.
     */
    private UnifiedCollectionsFragment parentFragment;

    /**
     * The listener is kept in a field rather than in the arguments Bundle, so it is not part of
     * the fragment's saved state.
     */
    public static UnifiedCollectionsTabFragment newInstance(OnUpdateTabsListener listener) {
        UnifiedCollectionsTabFragment instance = new UnifiedCollectionsTabFragment();
        instance.setUpdateListener(listener);
        return instance;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_collections_tab, container, false);
        // Passing this scopes the view model to this fragment rather than to the activity.
        unifiedFavoritesViewModel = new ViewModelProvider(this).get(UnifiedFavoritesViewModel.class);

        Fragment parent = getParentFragment();
        if(parent instanceof UnifiedCollectionsFragment){
            parentFragment = (UnifiedCollectionsFragment) parent;
        }

        RecyclerView recyclerView = v.findViewById(R.id.collections_recycler_view);
        progressBar = v.findViewById(R.id.result_progress);
        emptyCollectionTitle = v.findViewById(R.id.empty_collection_title);
        emptyCollectionDescription = v.findViewById(R.id.empty_collection_description);

        emptyCollectionTitle.setText(getLocalizedString("collection_empty_data_title"));
        emptyCollectionDescription.setText(getLocalizedString("collection_empty_data_description"));
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        fireBaseAnalyticsUtil = new FireBaseAnalyticsUtil();

        mProgress = v.findViewById(R.id.collections_result_progress);
        mCollections = new ArrayList<>();
        // This fragment serves the adapter as both its click listener and its share listener.
        recyclerView.setAdapter(mAdapter = new UnifiedCollectionsAdapter(mCollections, getActivity(), this, mColors, this));
        mAdapter.setListener(new UnifiedCollectionsAdapter.OnCollectionModified() {
            @Override
            public void collectionDeleted(int collectionId) {
                // The delete happens on the server; the list is reloaded only on a successful
                // response with a non-null body while the activity is still alive.
                Api.getService().deleteUnifiedCollection(collectionId).enqueue(new VDBCallback<UnifiedCollection>(getContext()) {
                    @Override
                    public void onResponse(Call<UnifiedCollection> call, Response<UnifiedCollection> response) {
                        super.onResponse(call, response);
                        if (response.isSuccessful()) {
                            UnifiedCollection collection = response.body();
                            if (collection != null && getActivity() != null && !getActivity().isFinishing()) {
                                refreshCollections();

                                if (mUpdateListener != null) {
                                    // Tells the other tabs to reload, passing on the current price
                                    // mode.
                                    mUpdateListener.updateTabs(mPriceMode);
                                }
                                fireBaseAnalyticsUtil.setAction("collections", "collection_delete");

                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<UnifiedCollection> call, Throwable t) {
                        // Returns early when detached, because the dialog needs an activity; the
                        // dialog offers only an OK button.
                        if (getActivity() == null) return;
                        new MaterialDialog.Builder(getActivity())
                                .content(getLocalizedString("failed_to_delete_collection"))
                                .positiveText(getLocalizedString("ok"))
                                .positiveColor(ViewUtils.getButtonForegroundColor(getActivity()))
                                .negativeColor(ViewUtils.getButtonForegroundColor(getActivity()))
                                .show();
                    }
                });

            }

            @Override
            public void collectionNameChanging() {
                // Called while a rename is in progress; the spinner stays visible until
                // collectionNameChangingFinish hides it.
                showProgress();
            }

            @Override
            public void collectionNameChangingFinish() {
                hideProgress();
                // Reloads so the list shows the new name and re-sorts by it.
                refreshCollections();
                fireBaseAnalyticsUtil.setAction("collections", "collection_edit");
            }
        });

        // The first fetch starts here; the receiver is only created now and gets registered in
        // onStart, which runs after this method.
        getCollections();
        mReceiver = new CollectionModifiedReceiver();
        return v;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The action string must match exactly what senders broadcast, or the list will not
        // refresh on changes.
        LocalBroadcastManager.getInstance(getContext()).registerReceiver(mReceiver, new IntentFilter("com.galbevia.android.collectionmodified"));
    }

    @Override
    public void onStop() {
        // mReceiver is created only in onCreateView, hence the null check before unregistering.
        if (mReceiver != null) {
            LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(mReceiver);
        }
        super.onStop();
    }

    private void setUpdateListener(OnUpdateTabsListener listener) {
        mUpdateListener = listener;
    }

    void showProgress() {
        if (mProgress != null) mProgress.setVisibility(View.VISIBLE);
    }

    void hideProgress() {
        if (mProgress != null) mProgress.setVisibility(View.GONE);
    }

    /**
     * Asks for page 1 with up to 1000 items of type "mix", so at most 1000 collections are listed.
     * The spinner is shown before the activity check.
     */
    private void getCollections() {
        showProgress();
        if (getActivity() != null && !getActivity().isFinishing()) {
            HashMap<String, Object> params = new HashMap<>();
            params.put("collection[page]", 1);
            params.put("collection[per_page]", 1000);
            params.put("collection[type]", "mix");
            Api.getService().getUnifiedCollections(params).enqueue(new VDBCallback<CollectionData>(getContext()) {
                @Override
                public void onResponse(Call<CollectionData> call, Response<CollectionData> response) {
                    super.onResponse(call, response);
                    if (response.isSuccessful()) {
                        CollectionData data = response.body();
                        if (data != null) {
                            // The list is emptied and the adapter notified first; the new items
                            // are sorted and announced in verifyGetCollectionFinished, which only
                            // runs when the response holds any items.
                            mCollections.clear();
                            mAdapter.notifyDataSetChanged();
                            mCollections.addAll(data.collectionCount);
                            if (mCollections != null && mCollections.size() > 0) verifyGetCollectionFinished();
                        }
                    }
                    // Runs for every response, successful or not, so the spinner always hides and
                    // the empty state matches the list.
                    hideProgress();
                    checkEmptyData();
                }

                @Override
                public void onFailure(Call<CollectionData> call, Throwable t) {
                    // The list was emptied before the request (or is brand new), so after a
                    // failure the empty-state text normally shows.
                    checkEmptyData();
                    super.onFailure(call, t);
                    hideProgress();
                }
            });
        }
    }

    /**
     * Toggles the empty-state title and description together, based only on whether mCollections
     * holds any items.
     */
    private void checkEmptyData(){
        if(mCollections.isEmpty()){
            emptyCollectionTitle.setVisibility(View.VISIBLE);
            emptyCollectionDescription.setVisibility(View.VISIBLE);
        }else{
            emptyCollectionTitle.setVisibility(View.GONE);
            emptyCollectionDescription.setVisibility(View.GONE);
        }
    }

    private void verifyGetCollectionFinished() {
        // String.compareTo is case-sensitive, so "Zebra" sorts before "apple" because uppercase
        // letters come first.
        Collections.sort(mCollections, (lhs, rhs) -> lhs.name.compareTo(rhs.name));
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Clearing first leaves the list blank while the request runs; the fetch then refills it.
     */
    private void refreshCollections() {
        mCollections.clear();
        mAdapter.notifyDataSetChanged();
        getCollections();
    }

    /**
     * Sends the name along with a numeric type, then reloads the whole list only after a
     * successful response with a non-null body while the activity is alive.
     */
    private void createNewCollection(String collectionName) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("collection[name]", collectionName);
        params.put("collection[type]", 5);
        Api.getService().addNewUnifiedCollection(params).enqueue(new VDBCallback<UnifiedCollection>(getContext()) {
            @Override
            public void onResponse(Call<UnifiedCollection> call, Response<UnifiedCollection> response) {
                super.onResponse(call, response);
                if (response.isSuccessful()) {
                    UnifiedCollection collection = response.body();
                    if (collection != null && getActivity() != null && !getActivity().isFinishing()) {
                        refreshCollections();
                        // Logs the create event with the collection name as part of the analytics
                        // call.
                        fireBaseAnalyticsUtil.setAction("collections", collectionName, "collection_create");
                    }
                }
            }

            @Override
            public void onFailure(Call<UnifiedCollection> call, Throwable t) {
                new MaterialDialog.Builder(requireActivity())
                        .title(getLocalizedString("create_new_collection"))
                        .content("")
                        .positiveText(getLocalizedString("ok"))
                        .positiveColor(ViewUtils.getButtonForegroundColor(requireContext()))
                        .show();
            }
        });
    }

    /**
     * Opens only while the activity is neither destroyed nor finishing; the dialog's body is the
     * EditText from edit_text_dialog.
     */
    public void showAddCollectionDialog() {
        if (getActivity() != null && !getActivity().isDestroyed() && !getActivity().isFinishing()) {
            LayoutInflater inflater = LayoutInflater.from(getActivity());
            View view = inflater.inflate(R.layout.edit_text_dialog, null);
            EditText editText = view.findViewById(R.id.custom_edit_text);

            MaterialDialog.Builder builder = new MaterialDialog.Builder(requireActivity())
                    .title(getLocalizedString("create_new_collection"))
                    .customView(editText, false)
                    .positiveText(getLocalizedString("ok"))
                    .negativeText(getLocalizedString("cancel"))
                    .positiveColor(ViewUtils.getButtonForegroundColor(requireContext()))
                    .negativeColor(ViewUtils.getButtonForegroundColor(getContext()))
                    .onPositive((dialog, which) -> {
                        // A name made only of blanks is rejected, but an accepted name is sent
                        // untrimmed, so "  Rings " goes to the server with its spaces.
                        if (!TextUtils.isEmpty(editText.getText().toString().trim())) {
                            createNewCollection(editText.getText().toString());
                        }
                    });

            // Divider and widget tint follow the highlight colour of the app's colour scheme.
            builder.dividerColor(mColors.main_bg_highlight);
            builder.widgetColor(mColors.main_bg_highlight);
            builder.show();
        }

    }

    @Override
    public void onCollectionClicked(CollectionData.CollectionCount collection) {
        Bundle extras = new Bundle();
        extras.putInt("collection_id", collection.id);
        extras.putString("collection_name", collection.name);
        extras.putInt("collection_count", collection.count);

        // With the jewelry builder on, the detail fragment is pushed as a breadcrumb inside
        // MainActivity, and nothing happens in any other activity. Otherwise a VDBFragmentActivity
        // opens, told by FRAGMENT_NAME which fragment class to show.
        if (CustomSettings.getCustomApp().isJewelryBuilderEnabled()) {
            FragmentActivity activity = getActivity();
            if (activity instanceof MainActivity) {
                UnifiedCollectionDetailParentFragment fragment = new UnifiedCollectionDetailParentFragment();
                fragment.setArguments(extras);
                ((MainActivity) activity).addNewCrumb(fragment, mProductTypeString);
            }
        } else {
            Intent intent = new Intent(getActivity(), VDBFragmentActivity.class);
            intent.putExtra("FRAGMENT_NAME", UnifiedCollectionDetailParentFragment.class.getName());
            intent.putExtras(extras);
            startActivity(intent);
        }
    }

    @Override
    public void update(int priceMode) {
        mPriceMode = priceMode;
        refreshCollections();
    }

    @Override
    public void onPriceModeChanged(int priceMode) {
        mPriceMode = priceMode;
    }

    @Override
    public void onShareClick(int collectionId, String collectionName, int collectionSize) {
        parentFragment.collectionId = collectionId;
        parentFragment.collectionName = collectionName;
        parentFragment.collectionSize = collectionSize;
        updateBottomSheetTitle(getLocalizedString("native_share_type_question_collection"));
        showBottomSharePopUp(0);
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshCollections();
    }
}
