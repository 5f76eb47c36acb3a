/*
 * Lists AuctionItems in a RecyclerView with one VdbAuctionItemLayout per row and alternating row
 * backgrounds. Each bind pushes the adapter's bid section type and price mode into the layout
 * before the item data. Clicks report only the adapter position to the OnAuctionItemClickListener.
 * animatePrice and updateLayoutOnBasisOfBidStatus let callers update a bound row through its
 * holder.
 */
package com.galbevia.android.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.sylelia.android.data.AuctionItem;
import com.sylelia.android.data.SearchPreferences;
import com.sylelia.android.data.VdbColors;
import com.galbevia.android.R;
import com.galbevia.android.controllers.VdbAuctionItemLayout;

import java.util.List;

public class BidResultAdapter extends RecyclerView.Adapter<BidResultAdapter.ViewHolder> {

    private List<AuctionItem> auctionItems;
    private SearchPreferences searchPreferences;
    private VdbColors vdbColors;
    private OnAuctionItemClickListener onAuctionItemClickListener;
    private String bidSectionType;
    private int mPriceMode;
    /**
     * When true, even positions get the highlight colour and odd ones the main colour. When false
     * it is the reverse, so row 0 is main and row 1 is highlight.
     */
    private boolean mFlipBackgroundColor;

    public BidResultAdapter(List<AuctionItem> auctionItems, SearchPreferences searchPreferences, VdbColors vdbColors, OnAuctionItemClickListener onAuctionItemClickListener, int priceMode, String bidSectionType, boolean flipBackgroundColor) {
        this.auctionItems = auctionItems;
        this.searchPreferences = searchPreferences;
        this.vdbColors = vdbColors;
        this.onAuctionItemClickListener  = onAuctionItemClickListener;
        this.bidSectionType  = bidSectionType;
        this.mPriceMode  = priceMode;
        this.mFlipBackgroundColor  = flipBackgroundColor;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.auction_item_common_detail_layout, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        if(mFlipBackgroundColor) {
            holder.itemView.setBackgroundColor(position % 2 == 0 ? vdbColors.global_main_bg_highlight : vdbColors.global_main_bg_color);
        } else {
            holder.itemView.setBackgroundColor(position % 2 == 0 ? vdbColors.global_main_bg_color : vdbColors.global_main_bg_highlight);
        }
        holder.setData(auctionItems.get(position));
    }

    @Override
    public int getItemCount() {
        return auctionItems.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private VdbAuctionItemLayout mAuctionItemLayout;
        public ViewHolder(View itemView) {
            super(itemView);
            mAuctionItemLayout = itemView.findViewById(R.id.auction_item_layout);
            // Clicks are taken on the inner item layout rather than on the whole row view.
            mAuctionItemLayout.setOnClickListener(this);
        }

        public void animatePrice(String price) {
            mAuctionItemLayout.animatePrice(price);
        }

        public void updateLayoutOnBasisOfBidStatus(AuctionItem item, String bidStatus) {
            mAuctionItemLayout.updateView(item, bidStatus);
        }

        public void setData(AuctionItem item) {
            // Section type and price mode are set before the item, so the layout already has them
            // when setData runs.
            mAuctionItemLayout.setBidSectionType(bidSectionType);
            mAuctionItemLayout.setPriceMode(mPriceMode);
            mAuctionItemLayout.setData(item);
        }

        @Override
        public void onClick(View v) {
            // Only the position is passed, and it may be RecyclerView.NO_POSITION if the click
            // lands during a layout change.
            onAuctionItemClickListener.onItemClicked(getAdapterPosition());
        }
    }

    public interface OnAuctionItemClickListener {
        void onItemClicked(int position);
    }
}
