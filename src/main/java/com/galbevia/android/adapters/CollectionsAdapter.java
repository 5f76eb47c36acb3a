/*
 * Backs a RecyclerView of collection cards, each showing a collection's name and its number of
 * diamonds. One bottom sheet is built in the constructor and shared by every card: pressing a
 * card's options button points the sheet's four action rows at that card's handlers and then shows
 * the sheet. Ticking a card adds the string ids of its diamonds to a shared list that
 * getSelectedDiamonds returns, or removes them. Rename and delete send requests through
 * Api.getService() with VDBCallback and report the outcome to the optional OnCollectionModified
 * listener, which is set with setListener.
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
import com.sylelia.android.data.Collections;
import com.sylelia.android.data.LanguageTranslationManager;
import com.sylelia.android.data.SignedUser;
import com.sylelia.android.data.VdbColors;
import com.galbevia.android.R;
import com.galbevia.android.controllers.VdbButtonWidget;
import com.galbevia.android.controllers.VdbTextWidget;
import com.galbevia.android.network.Api;
import com.galbevia.android.network.VDBCallback;
import com.galbevia.android.utils.FireBaseAnalyticsUtil;
import com.galbevia.android.utils.ViewUtils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class CollectionsAdapter extends RecyclerView.Adapter<CollectionsAdapter.ViewHolder> {

    /**
     * Held by reference, not copied; the selection toggle writes each item's isSelected flag
     * straight into this list so rebinding can restore it.
     */
    private List<Collection> mDataset;

    /**
     * Ids of diamonds in ticked collections, as strings. When two ticked collections share a
     * diamond, its id appears twice.
     */
    private List<String> mSelectedIds;
    private OnCollectionClickedListener mClickedListener;

    private OnCollectionModified mListener;
    private onShareClickListener onShareClickListener;
    private VdbColors vdbColors;

    /**
     * Rows of the shared bottom sheet; their click listeners are replaced on every options press,
     * so they act for the card pressed most recently.
     */
    private LinearLayout collectionViewLayout;
    private LinearLayout collectionRenameLayout;
    private LinearLayout collectionShareLayout;
    private LinearLayout collectionDeleteLayout;
    private View sheetView;
    private BottomSheetDialog mBottomSheetDialog;
    private Activity mActivity;
    private FireBaseAnalyticsUtil fireBaseAnalyticsUtil;

    /**
     * Calls initializeBottomSheetDialog last because it needs mActivity, and every ViewHolder uses
     * the sheet rows it creates.
     */
    public CollectionsAdapter(List<Collection> dataset, Activity activity, OnCollectionClickedListener listener, VdbColors vdbColors, onShareClickListener onShareClickListener) {
        mDataset = dataset;
        mActivity = activity;
        this.onShareClickListener = onShareClickListener;
        mSelectedIds = new ArrayList<>();
        mClickedListener = listener;
        this.vdbColors = vdbColors;
        this.fireBaseAnalyticsUtil = new FireBaseAnalyticsUtil();
        initializeBottomSheetDialog();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.collections_card_layout, parent, false);

        return new ViewHolder(v);
    }

    public void setListener(OnCollectionModified listener) {
        mListener = listener;
    }


    @Override
    public int getItemCount() {

        return mDataset.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        // setData records the position that the selection toggle writes back to. refreshCheckbox
        // then restores the tick from the model, because a recycled holder may still show the
        // previous item's state.
        Collection current = mDataset.get(position);
        holder.setData(current, position);
        holder.setCounter(current.diamonds.size());
        holder.refreshCheckbox(mDataset.get(position).isSelected);

    }


    /**
     * Opens a rename dialog prefilled with the card's current name, all selected. Input that is
     * blank after trimming is ignored, but accepted text is sent untrimmed, so "  Rings " is
     * submitted with its spaces.
     */
    private void showAddCollectionDialog(final int id, TextView collectionDescription) {
        View view = LayoutInflater.from(mActivity).inflate(R.layout.edit_text_dialog, null);
        final EditText editText = (EditText) view.findViewById(R.id.custom_edit_text);
        editText.setText(collectionDescription.getText());
        editText.selectAll();
        new MaterialDialog.Builder(mActivity)
                .title(LanguageTranslationManager.getInstance().
                        getTranslatedValue("rename_collection"))
                .customView(editText, false)
                .positiveText(LanguageTranslationManager.getInstance().
                        getTranslatedValue("ok"))
                .negativeText(LanguageTranslationManager.getInstance().
                        getTranslatedValue("cancel"))
                .positiveColor(ViewUtils.getButtonForegroundColor(mActivity))
                .negativeColor(ViewUtils.getButtonForegroundColor(mActivity))
                .onPositive((dialog1, which) -> {
                    if (!TextUtils.isEmpty(editText.getText().toString().trim()))
                        changeCollectionName(id, editText.getText().toString(), collectionDescription);
                })
                .show();
    }

    /**
     * Calls collectionNameChanging before the request and collectionNameChangingFinish after a
     * response or a failure, so the two always come in pairs. The card's TextView changes only on
     * a successful response; any other response keeps the old name.
     */
    private void changeCollectionName(final int id, final String name, final TextView collectionName) {
        if (mListener != null)
            mListener.collectionNameChanging();
        Call<Collection> call = Api.getService().setCollectionName(id, name);
        call.enqueue(new VDBCallback<Collection>(mActivity) {
            @Override
            public void onResponse(Call<Collection> call, Response<Collection> response) {
                super.onResponse(call, response);

                if (response.isSuccessful()) {
                    collectionName.setText(name);
                }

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
                new MaterialDialog.Builder(mActivity)
                        .title(LanguageTranslationManager.getInstance().
                                getTranslatedValue("change_collection_name"))
                        .content(t.getMessage())
                        .positiveText(LanguageTranslationManager.getInstance().
                                getTranslatedValue("ok"))
                        .positiveColor(ViewUtils.getButtonForegroundColor(mActivity))
                        .negativeColor(ViewUtils.getButtonForegroundColor(mActivity))
                        .show();
            }
        });

        // Registers the enqueued call with Api after enqueue, on the same call object.
        Api.addCall(call);
    }

    /**
     * collectionDeleted fires on any response, successful or not, and the adapter does not remove
     * the item from mDataset itself. Only onFailure shows the error dialog.
     */
    private void deleteCollection(int id) {
        Call<Collections> call = Api.getService().deleteCollection(id);
        call.enqueue(new VDBCallback<Collections>(mActivity) {
            @Override
            public void onResponse(Call<Collections> call, Response<Collections> response) {
                super.onResponse(call, response);
                if (mListener != null)
                    mListener.collectionDeleted();
            }

            @Override
            public void onFailure(Call<Collections> call, Throwable t) {
                super.onFailure(call, t);

                new MaterialDialog.Builder(mActivity)
                        .content(LanguageTranslationManager.getInstance().
                                getTranslatedValue("failed_to_delete_collection"))
                        .positiveText(LanguageTranslationManager.getInstance().
                                getTranslatedValue("ok"))
                        .positiveColor(ViewUtils.getButtonForegroundColor(mActivity))
                        .negativeColor(ViewUtils.getButtonForegroundColor(mActivity))
                        .show();
            }

        });
    }

    /**
     * Returns the live list, so later ticks and unticks show up in it.
     */
    public List<String> getSelectedDiamonds() {
        return mSelectedIds;
    }

    /**
     * The null check creates the dialog only once, but the sheet layout is inflated again on each
     * call. The layout must give each action row a VdbTextWidget as its second child, or these
     * casts throw.
     */
    private void initializeBottomSheetDialog() {
        if (mBottomSheetDialog == null) {
            mBottomSheetDialog = new BottomSheetDialog(mActivity);
        }

        sheetView = mActivity.getLayoutInflater().inflate(R.layout.collection_bottom_sheet_dialog, null);
        collectionViewLayout = sheetView.findViewById(R.id.collection_view);
        collectionRenameLayout = sheetView.findViewById(R.id.collection_rename);
        collectionShareLayout = sheetView.findViewById(R.id.collection_share);
        collectionDeleteLayout = sheetView.findViewById(R.id.collection_delete);

        VdbTextWidget viewTextWidget = (VdbTextWidget) collectionViewLayout.getChildAt(1);
        viewTextWidget.setText(LanguageTranslationManager.getInstance().getTranslatedValue("view"));
        VdbTextWidget renameTextWidget = (VdbTextWidget) collectionRenameLayout.getChildAt(1);
        renameTextWidget.setText(LanguageTranslationManager.getInstance().getTranslatedValue("rename"));
        VdbTextWidget shareTextWidget = (VdbTextWidget) collectionShareLayout.getChildAt(1);
        shareTextWidget.setText(LanguageTranslationManager.getInstance().getTranslatedValue("share"));
        VdbTextWidget deleteTextWidget = (VdbTextWidget) collectionDeleteLayout.getChildAt(1);
        deleteTextWidget.setText(LanguageTranslationManager.getInstance().getTranslatedValue("delete"));

        mBottomSheetDialog.setContentView(sheetView);

    }

    /**
     * Receives the collection's id, its name and how many diamonds it holds.
     */
    public static interface onShareClickListener {
        void onShareClick(int collectionId, String collectionName, int numberDiamonds);
    }

    /**
     * Holds the bound collection's id, name and list position, which the click handlers read when
     * they fire rather than when they are set.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        private TextView mDiamondDescription;
        private TextView mCounter;
        private View mDelete;
        private VdbButtonWidget mSelection;
        private Collection mCollection;
        private int mCollectionId;
        private String mCollectionName;
        private int mElementPos;
        private View mEyeButton;

        /**
         * Card actions are reached through the options button; the eye and delete buttons start
         * hidden even though their click handlers are set.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            mDiamondDescription = itemView.findViewById(R.id.collections_diamond_desc);
            mCounter = itemView.findViewById(R.id.collections_diamond_quantity);
            mDelete = itemView.findViewById(R.id.collection_delete_button);
            mSelection = itemView.findViewById(R.id.loved_check_box);
            View options = itemView.findViewById(R.id.collection_options);
            mEyeButton = itemView.findViewById(R.id.collection_eye_button);
            // Listeners are rewired on each press because the sheet is shared by all holders. Each
            // listener belongs to this holder, so the sheet acts on whatever collection is bound
            // to it at that moment.
            options.setOnClickListener(v -> {
                // Passes the diamond count so that empty collections get no view or share rows.
                hideViews(mCollection.diamonds.size());
                collectionViewLayout.setOnClickListener(collectionViewListener);
                collectionRenameLayout.setOnClickListener(collectionRenameListener);
                collectionShareLayout.setOnClickListener(collectionShareListener);
                collectionDeleteLayout.setOnClickListener(collectionDeleteListener);
                mBottomSheetDialog.show();
            });
            setupCloseClick();
            setupCheckBox();
            setupEyeButtonClick();

            options.setVisibility(View.VISIBLE);
            mEyeButton.setVisibility(View.GONE);
            mDelete.setVisibility(View.GONE);
        }

        void refreshCheckbox(boolean isSelected) {
            mSelection.setSelected(isSelected);
        }

        /**
         * Flips the visual state, copies it into the model item at mElementPos, then adds or
         * removes each diamond id as a string. Ticking a collection with diamonds [5, 9] adds "5"
         * and "9"; unticking removes the first occurrence of each.
         */
        private void setupCheckBox() {
            mSelection.setOnClickListener(v -> {
                mSelection.setSelected(!mSelection.isSelected());
                mDataset.get(mElementPos).isSelected = mSelection.isSelected();
                for (int i = 0; i < mCollection.diamonds.size(); i++) {
                    if (mSelection.isSelected()) {
                        mSelectedIds.add("" + mCollection.diamonds.get(i));
                    } else {
                        mSelectedIds.remove("" + mCollection.diamonds.get(i));
                    }
                }
            });
        }

        /**
         * Uses the same callback and arguments as the sheet's view row.
         */
        private void setupEyeButtonClick() {
            mEyeButton.setOnClickListener(v ->
                    mClickedListener.onCollectionClicked(mCollectionId, mCollectionName, mCollection));
        }

        /**
         * Must run before any click, because the handlers read mCollection, which is null until
         * the first bind.
         */
        public void setData(Collection collection, int pos) {
            mDiamondDescription.setText(collection.name);
            mElementPos = pos;
            mCollection = collection;
            mCollectionName = collection.name;
            mCollectionId = collection.id;
        }

        private void setupCloseClick() {
            mDelete.setOnClickListener(v -> deleteCollectionDialog());
        }

        /**
         * On confirmation the delete request is sent and the analytics action is logged right
         * away, without waiting for the server's reply.
         */
        private void deleteCollectionDialog() {
            new MaterialDialog.Builder(mActivity)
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
                    .onPositive((dialog, which) -> {
                        deleteCollection(mCollectionId);
                        fireBaseAnalyticsUtil.setAction("collections", String.valueOf(mCollectionId), "collection_delete");
                    })
                    .show();
        }

        /**
         * Create an Action listeners variables
         */
        private View.OnClickListener collectionRenameListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses the sheet first so the rename dialog appears on its own. It passes the
                // card's description view, whose text prefills the dialog and is updated on
                // success.
                mBottomSheetDialog.dismiss();
                showAddCollectionDialog(mCollectionId, mDiamondDescription);
            }
        };

        /**
         * Closes the sheet and then asks for confirmation through the same dialog the card's
         * delete button uses.
         */
        private View.OnClickListener collectionDeleteListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBottomSheetDialog.dismiss();
                deleteCollectionDialog();
            }
        };

        /**
         * Opens the collection through the click listener given to the adapter's constructor.
         */
        private View.OnClickListener collectionViewListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBottomSheetDialog.dismiss();
                mClickedListener.onCollectionClicked(mCollectionId, mCollectionName, mCollection);
            }
        };

        /**
         * Passes the current diamond count, not a stored value.
         */
        private View.OnClickListener collectionShareListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBottomSheetDialog.dismiss();
                onShareClickListener.onShareClick(mCollectionId, mCollectionName, mCollection.diamonds.size());
            }
        };

        /**
         * Shows the size passed in by onBindViewHolder, which is the collection's diamond count.
         */
        public void setCounter(int size) {
            mCounter.setText(String.valueOf(size));
        }

        /**
         * With a counter of 0 the view and share rows are hidden. With, say, 3 the view row shows
         * and the share row shows only if SignedUser.allowCollectionShare() is true. The rename
         * and delete rows are not changed here.
         */
        private void hideViews(int counter) {
            if (counter == 0) {
                collectionViewLayout.setVisibility(View.GONE);
                collectionShareLayout.setVisibility(View.GONE);
            } else {
                collectionViewLayout.setVisibility(View.VISIBLE);
                collectionShareLayout.setVisibility((SignedUser.allowCollectionShare()) ? View.VISIBLE : View.GONE);
            }

        }
    }

    /**
     * changeCollectionName calls collectionNameChanging first and collectionNameChangingFinish
     * once the request ends; collectionDeleted follows any delete response.
     */
    public static interface OnCollectionModified {
        void collectionDeleted();
        void collectionNameChangingFinish();
        void collectionNameChanging();
    }

    /**
     * Called from both the eye button and the sheet's view row.
     */
    public static interface OnCollectionClickedListener {
        void onCollectionClicked(int collectionId, String collectionName, Collection collection);
    }


}
