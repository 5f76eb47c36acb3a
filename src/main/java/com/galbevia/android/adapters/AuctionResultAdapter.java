/*
 * Shows AuctionItem cards in a RecyclerView, each with a formatted price, title, favourite state
 * and a Glide-loaded image that falls back to a tinted placeholder. onBindViewHolder fills the
 * text through ViewHolder.setData and then starts the image load, showing the holder's progress
 * view until Glide reports success or failure. mIsCompare switches both the inflated layout and
 * which widgets setData touches. Card clicks reach the OnAuctionItemClickedListener with the item
 * and its adapter position, and onPriceModeChanged only stores the new mode.
 */
package com.galbevia.android.adapters;

import android.app.Activity;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.sylelia.android.data.AuctionItem;
import com.sylelia.android.data.FloatUtils;
import com.sylelia.android.data.GlideApp;
import com.sylelia.android.data.LocaleUtils;
import com.sylelia.android.data.SearchPreferences;
import com.sylelia.android.data.SignedUser;
import com.sylelia.android.data.StringUtils;
import com.sylelia.android.data.VdbColors;
import com.galbevia.android.R;
import com.galbevia.android.controllers.VdbButtonWidget;
import com.galbevia.android.utils.PriceUtils;
import com.galbevia.android.utils.ViewUtils;

import java.util.List;

/**
 * The type Auction result adapter.
 */
public class AuctionResultAdapter extends RecyclerView.Adapter<AuctionResultAdapter.ViewHolder> implements PriceModeListener {

    /**
     * Held by reference; getItemCount and onBindViewHolder read it directly, so it must not be
     * null.
     */
    private List<AuctionItem> mDataset;
    private Activity mActivity;
    /**
     * Picks the compare-card layout in onCreateViewHolder. In setData it shows the delete button
     * and dot and skips the favourite, price-visibility and title updates.
     */
    private boolean mIsCompare;
    private OnAuctionItemClickedListener mListener;
    SearchPreferences searchPreferences;
    private String productType;
    public int priceMode;
    private VdbColors vdbColors;
    private Drawable mDiamondPlaceholder;
    private boolean isPublicUser;
    private String auctionEndDate;

    /**
     * Instantiates a new Auction result adapter.
     */
    public AuctionResultAdapter(SearchPreferences localPrefrenceManager, List<AuctionItem> dataset, Activity activity,
                              OnAuctionItemClickedListener listener, String productType, VdbColors colors, int _priceMode, boolean _isPublicUser, String _auctionEndDate) {
        this.mDataset = dataset;
        this.mActivity = activity;
        this.mIsCompare = false;
        this.mListener = listener;
        this.searchPreferences = localPrefrenceManager;
        this.productType = productType;
        this.priceMode = _priceMode;
        this.vdbColors = colors;
        this.isPublicUser = _isPublicUser;
        this.auctionEndDate = _auctionEndDate;
    }

    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = !mIsCompare ? LayoutInflater.from(parent.getContext())
                .inflate(R.layout.auction_result_item_layout, parent, false) :
                LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.diamond_compare_card_layout, parent, false);

        return new ViewHolder(v, mListener);
    }

    /**
     * Created on the first showImage call and reused for every later load.
     */
    BaseRequestOptions baseRequestOptions;

    @Override
    public void onBindViewHolder(final @NonNull ViewHolder holder, int position) {

        AuctionItem item = mDataset.get(position);

        holder.setData(item);

        final String imageSrc = StringUtils.getImageUrl(item.media);

        // A fresh placeholder is fetched and tinted on each bind and stored in the shared field;
        // showImage then passes it to Glide as the error drawable.
        mDiamondPlaceholder = ResourcesCompat.getDrawable(holder
                .itemView.getResources(), R.drawable.ic_jfc_placeholder, mActivity.getTheme());
        if (mDiamondPlaceholder != null) {
            // Tint a mutated copy so the shared drawable stays untouched
            mDiamondPlaceholder = mDiamondPlaceholder.mutate();
            mDiamondPlaceholder.setColorFilter(vdbColors.image_placeholder_color, PorterDuff.Mode.MULTIPLY);
        }

        showImage(holder, imageSrc);
    }

    private void showImage(final ViewHolder holder, final String imageSrc) {

        if (baseRequestOptions == null) {
            // An anonymous subclass whose error override only delegates to the superclass, giving
            // a concrete options object to apply.
            baseRequestOptions = new BaseRequestOptions() {
                @Override
                public BaseRequestOptions error(Drawable errorDrawable) {
                    return super.error(errorDrawable);
                }
            };
        }

        // Progress is shown before the load and hidden in both listener callbacks; when the
        // activity is null or finishing, no load starts and the indicator stays visible.
        if (holder.mProgress != null) {
            holder.mProgress.setVisibility(View.VISIBLE);
        }
        if (this.mActivity != null && !this.mActivity.isFinishing()) {
            try {
                GlideApp.with(this.mActivity)
                        .load(imageSrc)
                        .apply(baseRequestOptions.error(mDiamondPlaceholder))
                        .listener(new RequestListener<Drawable>() {
                                      @Override
                                      public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                          if (holder.mProgress != null) {
                                              holder.mProgress.setVisibility(View.GONE);
                                          }
                                          // Returning false lets Glide go on and put the error
                                          // drawable into the target.
                                          return false;
                                      }

                                      @Override
                                      public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                          if (holder.mProgress != null) {
                                              holder.mProgress.setVisibility(View.GONE);
                                          }
                                          // Returning false lets Glide set the loaded drawable
                                          // into mBackground as usual.
                                          return false;
                                      }
                                  }
                        )
                        .into(holder.mBackground);
            } catch (IllegalArgumentException e) {
                // An IllegalArgumentException from the load is logged here instead of being
                // thrown, and the row keeps whatever image it had.
                Log.e(AuctionResultAdapter.class.getName(), "Error loading image", e);
            }
        }
    }

    @Override
    public int getItemCount() {
        return mDataset.size();
    }

    /**
     * The type Item view holder.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        /**
         * Views found by id; mProgress and mAddToBulkListButton are null-checked before use
         * because a layout may lack them, while the others are used without checks.
         */
        public TextView mItemPriceWidget;
        public TextView mItemDescription;
        public ImageView mBackground;
        public ImageView mLoveMask;
        private View mDelete;
        public ImageView mDot;
        public View mProgress;
        public VdbButtonWidget mAddToBulkListButton;

        private OnAuctionItemClickedListener mListener;
        private AuctionItem mAuctionItem;

        /**
         * Instantiates a new Item view holder.
         *
         * @param v        the v
         * @param listener the listener
         */
        public ViewHolder(View v, OnAuctionItemClickedListener listener) {
            super(v);
            mItemPriceWidget = v.findViewById(R.id.item_price_textview);
            mItemDescription = v.findViewById(R.id.item_description);
            mBackground = v.findViewById(R.id.search_result_image);
            // The scale type comes from SignedUser and is set once per holder, not on each bind.
            mBackground.setScaleType(SignedUser.getImageScaleType());
            mLoveMask = v.findViewById(R.id.favorite_image);
            mDelete = v.findViewById(R.id.delete_from_collection_button);
            mDot = v.findViewById(R.id.availability_dot);
            mProgress = v.findViewById(R.id.image_progress);
            mAddToBulkListButton = v.findViewById(R.id.add_to_bulk_list_button);
            this.mListener = listener;
            v.setOnClickListener(this);
            addItemToBulkList();
        }

        /**
         * Grows the price to 1.25x over 400 ms. At the end of the grow step it sets the new
         * formatted price, and only then does the shrink back to 1x start, also over 400 ms.
         */
        public void animatePrice(final String newPrice) {
            animateView(mItemPriceWidget, () -> {
                // we can set new text while view shrinking
                mItemPriceWidget.setText(String.format(LocaleUtils.getInstance().getCurrentLocale(), "%s%s", SignedUser.getAuctionCurrencySymbol(), PriceUtils.getAuctionFormattedPrice(newPrice)));
            });
        }

        private void animateView(View view, Runnable backgroundAnimation) {
            // post queues the animation on the view's message queue, so it runs on the UI thread.
            view.post(() -> view.animate()
                    .scaleX(1.25f)
                    .scaleY(1.25f)
                    .setDuration(400)
                    .withEndAction(() -> {
                        backgroundAnimation.run();
                        view.animate()
                                .scaleX(1)
                                .scaleY(1)
                                .setDuration(400);
                    })
            );
        }

        private void addItemToBulkList() {
            if (mAddToBulkListButton == null) {
                return;
            }

            // Each button takes at most one click, because the handler turns off the button's own
            // clickability.
            mAddToBulkListButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //preventing multiple clicks on add to list button
                    v.setClickable(false);
                }
            });
        }

        public void setData(AuctionItem item) {
            mAuctionItem = item;
            // Delete and dot are hidden on every bind before compare mode shows them again,
            // because holders are recycled between items.
            mDelete.setVisibility(View.GONE);
            mDot.setVisibility(View.GONE);
            if (mIsCompare) {
                mDelete.setVisibility(View.VISIBLE);
                mDot.setVisibility(View.VISIBLE);
            }

            // starting_bid is the default. current_bid replaces it only when
            // FloatUtils.getLongValue gives more than 0, so a current bid worth 1500 is shown
            // instead of the starting bid. A value of 0, or one whose parsing throws, keeps the
            // starting bid.
            String itemPrice = mAuctionItem.starting_bid;
            try {
                long currentBidPrice = FloatUtils.getLongValue(mAuctionItem.current_bid);
                if (currentBidPrice > 0) {
                    itemPrice = mAuctionItem.current_bid;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Price text is the auction currency symbol followed by the formatted price, formatted
            // with the app's current locale.
            mItemPriceWidget.setText(String.format(LocaleUtils.getInstance().getCurrentLocale(), "%s%s", SignedUser.getAuctionCurrencySymbol(), PriceUtils.getAuctionFormattedPrice(itemPrice)));

            if (!mIsCompare) {
                mLoveMask.setSelected(item.is_favorite);
                mItemPriceWidget.setVisibility(View.VISIBLE);
                mItemDescription.setText(mAuctionItem.short_title);
            }
        }

        @Override
        public void onClick(View v) {
            // getAdapterPosition can be RecyclerView.NO_POSITION during a layout change, and the
            // listener receives that value unchanged.
            if (mListener != null) {
                mListener.onAuctionItemClicked(mAuctionItem, getAdapterPosition());
            }
        }
    }

    @Override
    public void onPriceModeChanged(int selectedPriceMode) {
        // Only stores the mode; rows already bound are not redrawn here.
        this.priceMode = selectedPriceMode;
    }

    /**
     * Built on the first showProgressDialog call and reused afterwards; hideProgressDialog only
     * dismisses it and keeps the instance.
     */
    private MaterialDialog mProgressDialog;

    private void hideProgressDialog() {
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
        }
    }

    /**
     * Reuses or builds the dialog, sets its message text and shows it, then applies window layout
     * parameters from ViewUtils to the shown dialog's window.
     */
    private void showProgressDialog(String message) {
        TextView messageTextView = null;
        if (mProgressDialog == null) {
            MaterialDialog.Builder builder = new MaterialDialog.Builder(mActivity);
            builder.customView(R.layout.progress_dialog_favorites, false).cancelable(true);
            mProgressDialog = builder.build();
        }
        messageTextView = mProgressDialog.getCustomView().findViewById(R.id.txt_message);
        messageTextView.setText(message);

        mProgressDialog.show();

        //Set progressBar size
        final Window window = mProgressDialog.getWindow();
        WindowManager.LayoutParams layoutParams = ViewUtils.getProgressDialogLayoutParams(mProgressDialog, mActivity);
        window.setAttributes(layoutParams);
    }
}
