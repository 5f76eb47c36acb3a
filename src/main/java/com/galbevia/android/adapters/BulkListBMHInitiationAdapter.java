/*
 * Shows a list of items as cards in a RecyclerView, shading every even row, and reports taps on
 * each card's edit button together with the row position. The constructor resolves three field
 * keys and three visibility flags once from productType and priceMode through Utils. Each bind
 * hands those values and the item to Utils.setItemArrayMap, which works on a single map shared by
 * all holders, and then gives the card both the item and that map.
 */
package com.galbevia.android.adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.sylelia.android.data.Item;
import com.sylelia.android.data.Utils;
import com.sylelia.android.data.VdbColors;
import com.galbevia.android.R;
import com.galbevia.android.controllers.VdbBmhBulkRequestInitiate;

import java.util.LinkedHashMap;
import java.util.List;

public class BulkListBMHInitiationAdapter extends RecyclerView.Adapter<BulkListBMHInitiationAdapter.ViewHolder> {

    /**
     * Kept by reference as passed in; getItemCount and onBindViewHolder read it directly, so the
     * owner must notify the adapter after changing the list.
     */
    private List<Item> mDiamondsList;
    private OnItemEditClickListener mOnItemEditClickListener;
    /**
     * One instance serves every holder: each bind passes this same map to Utils.setItemArrayMap
     * and then to the card.
     */
    private LinkedHashMap<String, String> arrayMap = new LinkedHashMap<>();
    private String productType, mTotalPriceKey, mPricePerCaratKey, mDiscountKey;
    private boolean discountFieldVisibility;
    private boolean pricePerCaratFieldVisibility;
    private boolean priceFieldVisibility;
    private int priceMode;
    private VdbColors vdbColors;


    public interface OnItemEditClickListener {
        void onItemClicked(int position);

    }

    /**
     * The keys and flags depend only on productType and priceMode, so they are worked out once
     * here instead of on every bind; the context argument is not stored.
     */
    public BulkListBMHInitiationAdapter(Context context, List<Item> diamondsList, OnItemEditClickListener listener, String productType, VdbColors vdbColors, int priceMode) {
        mDiamondsList = diamondsList;
        mOnItemEditClickListener = listener;
        this.productType = productType;
        this.vdbColors = vdbColors;
        this.priceMode = priceMode;

        mTotalPriceKey = Utils.getBulkRequestCustomizedValue(productType, "Item Price BR", priceMode);
        mPricePerCaratKey = Utils.getBulkRequestCustomizedValue(productType, "Price Per Carat BR", priceMode);
        mDiscountKey = Utils.getBulkRequestCustomizedValue(productType, "Discount BR", priceMode);
        discountFieldVisibility = Utils.showDiscountField(productType, priceMode);
        pricePerCaratFieldVisibility = Utils.showPricePerCaratField(productType, priceMode);
        priceFieldVisibility = Utils.showPriceField(productType, priceMode);

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        return new ViewHolder(inflater.inflate(R.layout.bulk_list_bmh_initiation_card_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Both branches are needed because holders are recycled: a holder first bound at position
        // 0 (highlighted) and later rebound at position 3 must have that highlight reset to
        // transparent.
        if (position % 2 == 0) {
            holder.itemView.setBackgroundColor(vdbColors.main_bg_highlight);
        } else {
            holder.itemView.getBackground().clearColorFilter();
            holder.itemView.setBackgroundColor(Color.TRANSPARENT);
        }

        Item item = mDiamondsList.get(position);
        holder.setData(item);
    }

    @Override
    public int getItemCount() {
        return mDiamondsList.size();
    }

    public  class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private VdbBmhBulkRequestInitiate mVdbBmhBulkRequestInitiate;

        public ViewHolder(View itemView) {
            super(itemView);
            mVdbBmhBulkRequestInitiate = itemView.findViewById(R.id.bulk_list_item);
            mVdbBmhBulkRequestInitiate.getEditButton().setOnClickListener(this);
        }

        public void setData(Item item) {

            // Runs before setCustomInfoLayoutData, which receives the map this call works on.
            Utils.setItemArrayMap(productType, mDiscountKey, mPricePerCaratKey, mTotalPriceKey,
                    discountFieldVisibility, pricePerCaratFieldVisibility, priceMode, item, arrayMap, priceFieldVisibility);

            mVdbBmhBulkRequestInitiate.setDataRequestInitiate(item);
            mVdbBmhBulkRequestInitiate.setCustomInfoLayoutData(arrayMap);
        }

        @Override
        public void onClick(View v) {
            // Uses the holder's current adapter position rather than the position it was bound at,
            // so a tap after rows have shifted still reports the row now shown.
            mOnItemEditClickListener.onItemClicked(getBindingAdapterPosition());
        }
    }


}
