/*
 * Shows a mixed RecyclerView list of auction entries, logo images, text headings and a no-items
 * banner, where each row's kind comes from the viewType string of its CustomAuctionView.
 * getItemViewType maps that string to one of four int constants, onCreateViewHolder inflates the
 * matching layout and holder, and onBindViewHolder casts the holder back by the same type to fill
 * it. Auction rows pass this adapter to their AuctionInfoWidget as click listener, and those
 * clicks go on to the outer OnItemClickListener. When the status string is "upcoming", auction
 * rows hide the bid button and start a countdown to the item's start time.
 */
package com.galbevia.android.adapters;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.sylelia.android.data.AuctionInfoItem;
import com.sylelia.android.data.CustomAuctionView;
import com.sylelia.android.data.SearchPreferences;
import com.sylelia.android.data.VdbColors;
import com.galbevia.android.R;
import com.galbevia.android.controllers.AuctionInfoWidget;
import com.galbevia.android.controllers.CountdownTimerController;
import com.galbevia.android.controllers.VdbTextWidget;
import com.galbevia.android.utils.ViewUtils;

import java.util.List;

public class AuctionListResultAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements AuctionInfoWidget.OnItemClickListener {

    /**
     * Compared with "upcoming" through TextUtils.equals when auction rows bind; any other value,
     * null included, leaves the bid button and countdown as the layout has them.
     */
    String auctionStatus;

    /**
     * View type ids returned by getItemViewType; they only need to be distinct, since both
     * onCreateViewHolder and onBindViewHolder branch on them.
     */
    public static final int VDB_JFC_LOGO = 0;
    public static final int TEXT_ONLY = 1;
    public static final int AUCTION_ITEM = 2;
    public static final int ZERO_ITEM_BANNER = 3;
    private List<CustomAuctionView> customAuctionViewList;
    private SearchPreferences searchPreferences;
    private VdbColors vdbColors;

    public OnItemClickListener onItemClickListener;

    /**
     * Attached to every countdown that setCountDownTimer starts for an upcoming auction row.
     */
    CountdownTimerController.TimerFinishListener timerFinishListener;

    public AuctionListResultAdapter(List<CustomAuctionView> customAuctionViewList, SearchPreferences localPreference, VdbColors color, OnItemClickListener _onItemClickListener, String auctionStatus, CountdownTimerController.TimerFinishListener timerFinishListener) {
        this.customAuctionViewList = customAuctionViewList;
        this.searchPreferences = localPreference;
        this.vdbColors = color;
        this.onItemClickListener = _onItemClickListener;
        this.auctionStatus = auctionStatus;
        this.timerFinishListener = timerFinishListener;
    }

    /**
     * Keeps the given list reference, not a copy, and redraws every row.
     */
    public void UpdateList(List<CustomAuctionView> customAuctionViewList) {
        this.customAuctionViewList = customAuctionViewList;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // Any viewType string other than the four known ones falls through to VDB_JFC_LOGO, so it
        // is drawn as an image row.
        if (customAuctionViewList.get(position).getViewType().equals("auction_item"))
            return AUCTION_ITEM;
        else if (customAuctionViewList.get(position).getViewType().equals("vdb_jfc_logo"))
            return VDB_JFC_LOGO;
        else if (customAuctionViewList.get(position).getViewType().equals("text_only"))
            return TEXT_ONLY;
        else if (customAuctionViewList.get(position).getViewType().equals("zero_items"))
            return ZERO_ITEM_BANNER;
        return VDB_JFC_LOGO;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v;
        if (viewType == AUCTION_ITEM) {
            v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.auction_item_info_layout, parent, false);
            return new AuctionItemViewHolder(v);
        } else if (viewType == VDB_JFC_LOGO) {
            v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.left_aligned_image_layout, parent, false);
            return new ImageViewHolder(v);
        } else if (viewType == TEXT_ONLY) {
            v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.left_aligned_text_layout, parent, false);
            return new TextViewHolder(v);
        } else {
            v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.no_items_layout, parent, false);
            return new TextViewHolderWithNoItems(v);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The casts below hold because RecyclerView passes a holder created for the type that
        // getItemViewType reports for this position.
        if (getItemViewType(position) == AUCTION_ITEM) {
            AuctionItemViewHolder auctionItemViewHolder = (AuctionItemViewHolder) holder;
            auctionItemViewHolder.setData(customAuctionViewList.get(position).getAuctionInfoItem());
        } else if (getItemViewType(position) == VDB_JFC_LOGO) {
            ImageViewHolder viewHolder = (ImageViewHolder) holder;
            viewHolder.setImageResource(customAuctionViewList.get(position).getImageDrawable());
        } else if (getItemViewType(position) == TEXT_ONLY) {
            TextViewHolder viewHolder = (TextViewHolder) holder;
            // Text rows show getAuctionType as their text, and the zero-items banner does the
            // same.
            viewHolder.setValue(customAuctionViewList.get(position).getAuctionType());
        } else if (getItemViewType(position) == ZERO_ITEM_BANNER) {
            TextViewHolderWithNoItems holderWithNoItems = (TextViewHolderWithNoItems) holder;
            holderWithNoItems.setValue(customAuctionViewList.get(position).getAuctionType());
        }

    }

    @Override
    public int getItemCount() {
        return customAuctionViewList.size();
    }

    public class ImageViewHolder extends RecyclerView.ViewHolder {
        ImageView mImageView;

        public ImageViewHolder(View itemView) {
            super(itemView);
            mImageView = itemView.findViewById(R.id.image_view);
        }

        public void setImageResource(int image) {
            mImageView.setImageResource(image);
        }
    }


    public class TextViewHolder extends RecyclerView.ViewHolder {
        VdbTextWidget textWidget;

        public TextViewHolder(View itemView) {
            super(itemView);

            textWidget = itemView.findViewById(R.id.textView);
        }

        public void setValue(String text) {
            textWidget.setText(text);
        }
    }

    /**
     * Same as TextViewHolder, but bound to the no_items view of the zero-items layout.
     */
    public class TextViewHolderWithNoItems extends RecyclerView.ViewHolder {
        VdbTextWidget textWidget;

        public TextViewHolderWithNoItems(View itemView) {
            super(itemView);

            textWidget = itemView.findViewById(R.id.no_items);
        }

        public void setValue(String text) {
            textWidget.setText(text);
        }
    }

    public class AuctionItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private AuctionInfoWidget mAuctionInfoWidget;

        public AuctionItemViewHolder(View itemView) {
            super(itemView);
            mAuctionInfoWidget = itemView.findViewById(R.id.auction_info_widget);
        }

        public void setData(AuctionInfoItem item) {
            // Passes this adapter as the widget's click listener, together with the position read
            // at bind time, so widget clicks reach onItemClicked with that position.
            mAuctionInfoWidget.setData(item, AuctionListResultAdapter.this, getAdapterPosition());
            if (TextUtils.equals(auctionStatus, "upcoming")) {
                mAuctionInfoWidget.getBidActionButton().setVisibility(View.GONE);
                // Without a start time no countdown is set, but the bid button still stays hidden.
                if (!TextUtils.isEmpty(item.start_time)) {
                    mAuctionInfoWidget.getcountDownWidget().setFinishText("Auction Started");
                    setCountDownTimer(mAuctionInfoWidget.getcountDownWidget(), item.start_time);
                }
            }
        }

        @Override
        public void onClick(View v) {

        }
    }

    /**
     * The upcoming-row caller passes the item's start time here. The controller is made visible
     * and given the shared finish listener, then passed with that date to
     * ViewUtils.setNewCountDownTimer.
     */
    public void setCountDownTimer(CountdownTimerController countdownTimerController, String auctionEndDate) {

        countdownTimerController.setVisibility(View.VISIBLE);
        countdownTimerController.setFinishListener(timerFinishListener);

        ViewUtils.setNewCountDownTimer(countdownTimerController, auctionEndDate);
    }

    @Override
    public void onItemClicked(int position, String auctionId) {
        onItemClickListener.onItemClicked(position, auctionId);
    }

    public interface OnItemClickListener {
        public void onItemClicked(int position, String auctionId);
    }
}
