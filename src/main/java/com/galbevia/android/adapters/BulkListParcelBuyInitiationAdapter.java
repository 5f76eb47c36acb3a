/*
 * Binds items to editable parcel cards in a RecyclerView and relays edits made inside each card
 * back to the host. Each bind gives the card its item together with the full list and the row
 * position. The ViewHolder registers itself as the card's edit, snack bar and focus listener. It
 * forwards each callback to the matching adapter-level listener, adding the current adapter
 * position to edit events. The adapter-level listeners are checked for null before every call, so
 * any of them can be omitted.
 */
package com.galbevia.android.adapters;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.sylelia.android.data.Item;
import com.sylelia.android.data.VdbColors;
import com.galbevia.android.R;
import com.galbevia.android.controllers.VdbBulkParcelRequestInitiate;

import java.util.List;

public class BulkListParcelBuyInitiationAdapter extends RecyclerView.Adapter<BulkListParcelBuyInitiationAdapter.ViewHolder> {

    /**
     * The same list object is passed to every card on bind, so the cards and the host work on one
     * shared list.
     */
    private List<Item> diamondsList;
    private OnItemEditClickListener onItemEditClickListener;
    private String productType;
    private int priceMode;
    private boolean isModifiedRequest;
    private VdbColors vdbColors;
    private ShowSnackBarListener mSnackBarListener;
    private verticalTranslationListener mVerticalListener;
    private Activity mActivity;


    public interface OnItemEditClickListener {
        void onValueChanged(int position, Item item);
        void onCommentsChanged(int position, String comments);
    }

    public interface ShowSnackBarListener {
        void showSnackBar();
    }

    public interface verticalTranslationListener{
        void onFocusChange(boolean isHasFocus);
    }




    /**
     * Only stores its arguments; unlike the other bulk list adapters, it resolves no keys or
     * visibility flags up front.
     */
    public BulkListParcelBuyInitiationAdapter(List<Item> diamondsList, OnItemEditClickListener itemListener, ShowSnackBarListener snackBarListener,
                                              String productType, VdbColors vdbColors, int priceMode, boolean isModifiedRequest, Activity activity,
                                              verticalTranslationListener verticalListener) {
        this.diamondsList = diamondsList;
        this.onItemEditClickListener = itemListener;
        this.productType = productType;
        this.vdbColors = vdbColors;
        this.priceMode = priceMode;
        this.isModifiedRequest = isModifiedRequest;
        this.mSnackBarListener  =snackBarListener;
        this.mActivity = activity;
        this.mVerticalListener = verticalListener;

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        int layoutId = R.layout.bulk_list_bmh_parcel_initiation_card_layout;

        return new ViewHolder(inflater.inflate(layoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Both branches reset the background, because a recycled holder may still carry the
        // highlight from an even position.
        if (position % 2 == 0) {
            holder.itemView.setBackgroundColor(vdbColors.main_bg_highlight);
        } else {
            holder.itemView.getBackground().clearColorFilter();
            holder.itemView.setBackgroundColor(Color.TRANSPARENT);
        }

        Item item = diamondsList.get(position);
        holder.setData(item, position, isModifiedRequest);
    }

    @Override
    public int getItemCount() {
        return diamondsList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements VdbBulkParcelRequestInitiate.OnItemEditClickListener
            , VdbBulkParcelRequestInitiate.ShowSnackBarListener,
            VdbBulkParcelRequestInitiate.VerticalTranslationListener {

        private VdbBulkParcelRequestInitiate mVdbBulkParcelRequestInitiate;

        public ViewHolder(View itemView) {
            super(itemView);
            mVdbBulkParcelRequestInitiate = itemView.findViewById(R.id.bulk_list_item);
            mVdbBulkParcelRequestInitiate.setEditItemClickListener(this);
            mVdbBulkParcelRequestInitiate.setSnackBarListener(this);
            mVdbBulkParcelRequestInitiate.setVerticalTranslationListener(this);
        }


        public void setData(Item item, int position, boolean isModifiedRequest) {
            // The card receives the whole list and the position as well as the item, and whether
            // the request is a modified one.
            mVdbBulkParcelRequestInitiate.setDataRequestInitiate(item, diamondsList, position, isModifiedRequest);
        }


        @Override
        public void onValueChanged(Item value) {
            if (onItemEditClickListener != null) {
                onItemEditClickListener.onValueChanged(getBindingAdapterPosition(), value);
            }
        }

        @Override
        public void onCommentsChanged(String value) {
            if (onItemEditClickListener != null) {
                onItemEditClickListener.onCommentsChanged(getBindingAdapterPosition(), value);
            }
        }

        /**
         * Public so that code holding a ViewHolder can clear the total-carat field's focus on the
         * card.
         */
        public void clearTotalCaratFocus() {
            mVdbBulkParcelRequestInitiate.clearTotalCaratFocus();
        }

        @Override
        public void showSnackBar() {
            // Forwards the card's request to show a snack bar; nothing happens when no listener
            // was supplied.
            if (mSnackBarListener != null) {
                mSnackBarListener.showSnackBar();
            }
        }

        @Override
        public void onFocusChange(boolean isHasFocus) {
            // Passes the card's focus state on to the host's listener, if one was supplied.
            if(mVerticalListener !=null){
                mVerticalListener.onFocusChange(isHasFocus);
            }
        }
    }
}
