/*
 * Lists collections with their item counts, each row carrying an options control that opens one
 * bottom sheet shared by every row, offering view, rename, share and delete. The constructor
 * builds the sheet and its four option rows. Each time a row opens the sheet, it first points
 * those options at its own listeners, so every action applies to the row that was tapped. View and
 * share go to the listeners given to the constructor. Delete asks for confirmation and then only
 * reports the id through the listener set with setListener. Rename asks for a new name in a
 * dialog, sends it to the server, and relabels the row once the server accepts it.
 */
package com.galbevia.android.adapters;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.sylelia.android.data.Collection;
import com.sylelia.android.data.CollectionData;
import com.sylelia.android.data.LanguageTranslationManager;
import com.sylelia.android.data.VdbColors;
import com.galbevia.android.R;
import com.galbevia.android.controllers.VdbTextWidget;
import com.galbevia.android.network.Api;
import com.galbevia.android.network.VDBCallback;
import com.galbevia.android.utils.FireBaseAnalyticsUtil;
import com.galbevia.android.utils.ViewUtils;

import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class UnifiedCollectionsAdapter extends RecyclerView.Adapter<UnifiedCollectionsAdapter.ViewHolder> {

    /**
     * Kept as passed in; row order and counts come straight from it.
     */
    private List<CollectionData.CollectionCount> mDataset;
    private Activity mActivity;
    private OnCollectionModified mListener;
    private OnCollectionClickedListener mClickedListener;
    /**
     * One dialog for all rows; whichever holder opened it last decides what its options do.
     */
    private BottomSheetDialog mBottomSheetDialog;
    /**
     * These four option rows belong to the shared sheet; their click listeners are replaced every
     * time a row opens it.
     */
    private LinearLayout collectionViewLayout;
    private LinearLayout collectionRenameLayout;
    private LinearLayout collectionShareLayout;
    private LinearLayout collectionDeleteLayout;
    /**
     * The adapter never removes a collection from mDataset itself; deleting only passes the id to
     * this listener.
     */
    public interface OnCollectionModified {
        void collectionDeleted(int id);
        void collectionNameChanging();
        void collectionNameChangingFinish();
    }
    private onShareClickListener onShareClickListener;
    private FireBaseAnalyticsUtil fireBaseAnalyticsUtil;
    // Provide a suitable constructor (depends on the kind of dataset)
    public UnifiedCollectionsAdapter(List<CollectionData.CollectionCount> myDataset, Activity activity,
                                     OnCollectionClickedListener clickListener,
                                     VdbColors vdbColors, onShareClickListener shareClickListener) {
        mDataset = myDataset;
        mActivity = activity;
        this.onShareClickListener = shareClickListener;
        mClickedListener = clickListener;
        fireBaseAnalyticsUtil = new FireBaseAnalyticsUtil();
        // Runs after mActivity is assigned, since building the sheet inflates views through the
        // activity.
        initializeBottomSheetDialog();
    }

    // Create new views (invoked by the layout manager)
    @Override
    public UnifiedCollectionsAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // create a new view
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.unified_collections_card_layout, parent, false);
        UnifiedCollectionsAdapter.ViewHolder vh = new ViewHolder(v);

        setCustomSettings(v);
        return vh;
    }

    /**
     * May stay null; the delete and rename paths check for that and skip the callbacks.
     */
    public void setListener(OnCollectionModified listener) {
        mListener = listener;
    }

    @Override
    public int getItemCount() {
        return mDataset.size();
    }

    // Replace the contents of a view (invoked by the layout manager)
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // - get element from your mDataset at this position
        // - replace the contents of the view with that element
        CollectionData.CollectionCount collection = mDataset.get(position);
        // setData records the collection that the holder's click listeners read later.
        holder.setData(collection, position);
        holder.setCounter(collection.count);
    }

    /**
     * An inner, non-static class, so its listeners can reach the adapter's shared sheet, dialogs
     * and listeners.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView mDiamondDescription;
        private TextView mCounter;
        private View mDelete;
        private View mEyeButton;

        private int mElementPos;
        private int mCollectionId;
        private String mCollectionName;
        /**
         * The currently bound item, read when an option is clicked rather than when the holder is
         * created, so rebinding a recycled holder is enough to retarget its actions.
         */
        private CollectionData.CollectionCount mCollection;

        public ViewHolder(View itemView) {
            super(itemView);
            mCounter = (TextView) itemView.findViewById(R.id.collections_diamond_quantity);
            mDelete = itemView.findViewById(R.id.collection_delete_button);
            mDiamondDescription = (TextView) itemView.findViewById(R.id.collections_diamond_desc);
            View collectionOptionLayout = itemView.findViewById(R.id.collection_options);
            mEyeButton = itemView.findViewById(R.id.collection_eye_button);
            // Set once per holder. Replacing the four option listeners here, before showing the
            // sheet, ties the sheet's actions to this holder; without it, they would act on
            // whichever holder set them before.
            collectionOptionLayout.setOnClickListener(v -> {
                hideViews(mCollection.count);
                collectionViewLayout.setOnClickListener(collectionViewListener);
                collectionRenameLayout.setOnClickListener(collectionRenameListener);
                collectionShareLayout.setOnClickListener(collectionShareListener);
                collectionDeleteLayout.setOnClickListener(collectionDeleteListener);
                mBottomSheetDialog.show();
            });

            setupCloseClick();
            setupEyeButtonClick();
            // Per-row actions go through the sheet: the eye and delete buttons start hidden even
            // though the delete button has a click listener.
            collectionOptionLayout.setVisibility(View.VISIBLE);
            mEyeButton.setVisibility(View.GONE);
            mDelete.setVisibility(View.GONE);
        }

        private View.OnClickListener collectionViewListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each option closes the sheet before acting, so the next dialog or screen is not
                // shown underneath it.
                mBottomSheetDialog.dismiss();
                mClickedListener.onCollectionClicked(mCollection);
            }
        };
        private View.OnClickListener collectionRenameListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBottomSheetDialog.dismiss();
                // Passes this row's label view so a successful rename can update it in place.
                showAddCollectionDialog(mCollectionId, mDiamondDescription);
            }
        };
        private View.OnClickListener collectionShareListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBottomSheetDialog.dismiss();
                // The count is read at click time from the bound item, matching what the row
                // currently shows.
                UnifiedCollectionsAdapter.this.onShareClickListener.onShareClick(mCollectionId, mCollectionName, mCollection.count);
            }
        };
        private View.OnClickListener collectionDeleteListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBottomSheetDialog.dismiss();
                deleteCollectionDialog();
            }
        };

        public void setData(CollectionData.CollectionCount collection, int position) {
            mElementPos = position;
            mCollectionName = collection.name;
            mCollectionId = collection.id;
            mCollection = collection;
            mDiamondDescription.setText(mCollectionName);
        }

        private void setupCloseClick() {
            mDelete.setOnClickListener(v -> deleteCollectionDialog());
        }

        private MaterialDialog deleteCollectionDialog(){
            // Taken now: the list may reload and bind this holder to another collection before
            // the answer.
            final int collectionId = mCollectionId;
            return new MaterialDialog.Builder(mActivity)
                    .title(LanguageTranslationManager.getInstance()
                            .getTranslatedValue("delete_collection_dialog_title"))
                    .content(LanguageTranslationManager.getInstance()
                            .getTranslatedValue("are_you_sure"))
                    .positiveText(LanguageTranslationManager.getInstance()
                            .getTranslatedValue("yes"))
                    .negativeText(LanguageTranslationManager.getInstance()
                            .getTranslatedValue("cancel"))
                    .positiveColor(ViewUtils.getButtonForegroundColor(mActivity))
                    .negativeColor(ViewUtils.getButtonForegroundColor(mActivity))
                    .onPositive(((dialog, which) -> {
                        // Fires only on confirmation; choosing cancel changes nothing.
                        if (mListener != null) {
                            mListener.collectionDeleted(collectionId);
                        }
                        // The analytics event is sent whether or not a listener is set.
                        fireBaseAnalyticsUtil.setAction("collections", String.valueOf(collectionId), "collection_delete");
                    }))
                    .show();
        }

        private void setupEyeButtonClick() {
        }

        public void setCounter(int collectionCount) {
            mCounter.setText(String.valueOf(collectionCount));
        }
        // Empty collections cannot be viewed or shared
        private void hideViews(int mCount) {
            // An empty collection hides view and share but keeps rename and delete. The rows are
            // shared, so both branches are needed: without the else, options hidden for an empty
            // collection would stay hidden for the next one opened.
            if (mCount == 0) {
                collectionViewLayout.setVisibility(View.GONE);
                collectionShareLayout.setVisibility(View.GONE);
            } else {
                collectionViewLayout.setVisibility(View.VISIBLE);
                collectionShareLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    public interface OnCollectionClickedListener {
        void onCollectionClicked(CollectionData.CollectionCount collection);
    }

    /**
     * Despite the name, this dialog renames an existing collection, starting from the text the row
     * shows now.
     */
    private void showAddCollectionDialog(final int collectionId, final TextView collectionNameView) {

        LayoutInflater inflater = LayoutInflater.from(mActivity);
        // Inflated without a parent; only the EditText found in it is passed to the dialog as its
        // custom view.
        View view = inflater.inflate(R.layout.edit_text_dialog, null);
        final EditText edittext = view.findViewById(R.id.custom_edit_text);
        edittext.setText(collectionNameView.getText());
        // Selecting the old name lets typing replace it in one go.
        edittext.selectAll();

        new MaterialDialog.Builder(mActivity)
                .title(
                        LanguageTranslationManager.getInstance().getTranslatedValue(
                                "rename_collection"))
                .customView(edittext, false)
                .positiveText(LanguageTranslationManager.getInstance().getTranslatedValue("ok"))
                .negativeText(
                        LanguageTranslationManager.getInstance().getTranslatedValue("cancel"))
                .positiveColor(ViewUtils.getButtonForegroundColor(mActivity))
                .negativeColor(ViewUtils.getButtonForegroundColor(mActivity))
                .onPositive((dialog, which) -> {
                    // A blank or whitespace-only name is ignored, but a valid one is sent
                    // untrimmed: "  Rings " is sent as "  Rings ".
                    if (!TextUtils.isEmpty(edittext.getText().toString().trim())) {
                        changeCollectionName(collectionId, edittext.getText().toString(), collectionNameView);
                    }
                })
                .show();
    }

    private void changeCollectionName(final int collectionId, final String name, final TextView collectionNameView) {
        // collectionNameChanging is signalled before the request. collectionNameChangingFinish is
        // called from both onResponse and onFailure.
        if (mListener != null) {
            mListener.collectionNameChanging();
        }
        Call<Collection> call = Api.getService().setCollectionName(collectionId, name);
        call.enqueue(new VDBCallback<Collection>(mActivity) {
            @Override
            public void onResponse(Call<Collection> call, Response<Collection> response) {
                // VDBCallback's own response handling runs before the label update.
                super.onResponse(call, response);
                // The label changes only once the server accepts the name.
                if (response.isSuccessful()) {
                    // The label shows the name that was sent, not anything read from the response
                    // body.
                    collectionNameView.setText(name);
                }
                // Called on failed HTTP responses as well as successful ones, so
                // collectionNameChanging is always followed by collectionNameChangingFinish.
                if (mListener != null) {
                    mListener.collectionNameChangingFinish();
                }
            }

            @Override
            public void onFailure(Call<Collection> call, Throwable t) {
                super.onFailure(call, t);
                if (mListener != null) {
                    mListener.collectionNameChangingFinish();
                }
                // The error dialog shows the throwable's own message as its content.
                new MaterialDialog.Builder(mActivity)
                        .title(
                                LanguageTranslationManager.getInstance().getTranslatedValue(
                                        "change_collection_name"))
                        .content(t.getMessage())
                        .positiveText(LanguageTranslationManager.getInstance().getTranslatedValue("ok"))
                        .positiveColor(ViewUtils.getButtonForegroundColor(mActivity))
                        .negativeColor(ViewUtils.getButtonForegroundColor(mActivity))
                        .show();
            }
        });
        Api.addCall(call);
    }
    private void initializeBottomSheetDialog() {
        // The only caller is the constructor, where the field is still null, so a new dialog is
        // always created there.
        if (mBottomSheetDialog == null) {
            mBottomSheetDialog = new BottomSheetDialog(mActivity);
        }

        View bottomSheetView = mActivity.getLayoutInflater().inflate(R.layout.collection_bottom_sheet_dialog, null);


        collectionViewLayout = bottomSheetView.findViewById(R.id.collection_view);
        collectionRenameLayout = bottomSheetView.findViewById(R.id.collection_rename);
        collectionShareLayout = bottomSheetView.findViewById(R.id.collection_share);
        collectionDeleteLayout = bottomSheetView.findViewById(R.id.collection_delete);
//        Add text for the bottom sheet view components
        VdbTextWidget view = (VdbTextWidget) collectionViewLayout.getChildAt(1);
        view.setText(LanguageTranslationManager.getInstance().getTranslatedValue("view"));
        VdbTextWidget rename = (VdbTextWidget) collectionRenameLayout.getChildAt(1);
        rename.setText(LanguageTranslationManager.getInstance().getTranslatedValue("rename"));
        VdbTextWidget share = (VdbTextWidget) collectionShareLayout.getChildAt(1);
        share.setText(LanguageTranslationManager.getInstance().getTranslatedValue("share"));
        VdbTextWidget delete = (VdbTextWidget) collectionDeleteLayout.getChildAt(1);
        delete.setText(LanguageTranslationManager.getInstance().getTranslatedValue("delete"));

        // The sheet's content is set once; later openings reuse these same views.
        mBottomSheetDialog.setContentView(bottomSheetView);
    }

    private void setCustomSettings(View v) {
    }
    public interface onShareClickListener {
        void onShareClick(int collectionId, String collectionName, int count);
    }
}
