/*
 * Shows favourited items as cards, each with a title, a price, an availability dot, a remote image
 * and a selection checkbox. onBindViewHolder passes each Favorite to its ViewHolder, which fills
 * the text fields, and then loads the image through Glide. A checkbox tap writes the choice into
 * the Favorite's isSelected flag, so rebinding restores it, and into mSelectedItems, which
 * getSelectedDiamonds hands out and clearSelection empties. The price mode decides whether prices
 * are shown. The mode given at construction, together with the activity's custom menu, also
 * decides whether the availability dot is hidden.
 */
package com.galbevia.android.adapters;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.sylelia.android.data.CustomMenu;
import com.sylelia.android.data.CustomSettings;
import com.sylelia.android.data.DataUtils;
import com.sylelia.android.data.Favorite;
import com.sylelia.android.data.GlideApp;
import com.sylelia.android.data.Item;
import com.sylelia.android.data.PriceMode;
import com.sylelia.android.data.SignedUser;
import com.sylelia.android.data.VdbColors;
import com.galbevia.android.R;
import com.galbevia.android.SendMailActivity;
import com.galbevia.android.VdbBaseActivity;
import com.galbevia.android.controllers.VdbButtonWidget;
import com.galbevia.android.fragments.details.DetailsInfoFragment;
import com.galbevia.android.listeners.OnResultItemClickListener;
import com.galbevia.android.utils.DrawableUtils;
import com.galbevia.android.utils.ViewUtils;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

/*
    This adapter is used to interact with GEMs, but is used also for Diamonds and Jewelleries.
 */

public class CollectionsLovedAdapter extends RecyclerView.Adapter<CollectionsLovedAdapter.ViewHolder> implements PriceModeListener {
    /**
     * Selects the product kind the rows show; when both flags are true, setData uses the gem
     * title.
     */
    private boolean mIsGem;
    private boolean mIsJew;
    private List<Favorite> mDataset;
    /**
     * Items whose checkbox is ticked, in tap order; kept in step with each Favorite's isSelected
     * flag by the checkbox listener.
     */
    private List<Item> mSelectedItems;
    private Activity mActivity;
    private VdbColors vdbColors;
    private String productType;
    private OnResultItemClickListener resultItemClickListener;
    private Drawable mDiamondPlaceholder;
    /**
     * Set once in the constructor from the custom menu and the price mode at that time; stays
     * false when the activity is not a VdbBaseActivity.
     */
    private boolean hideAvailabilityIndicator;
    /**
     * Price mode used for price text and for the menu check; changed only through
     * onPriceModeChanged.
     */
    private int priceMode;

    public CollectionsLovedAdapter(List<Favorite> data, Activity activity, OnResultItemClickListener resultItemClickListener, boolean isGem, boolean isJew, VdbColors vdbColors, String productType, int priceMode) {
        this.mDataset = data;
        this.mActivity = activity;
        mSelectedItems = new ArrayList<>();
        this.resultItemClickListener = resultItemClickListener;
        this.mIsGem = isGem;
        this.mIsJew = isJew;
        this.productType = productType;
        this.vdbColors = vdbColors;
        this.priceMode = priceMode;

        // Must run after priceMode is assigned, because the visibility rule depends on it.
        initializeIndicatorVisibility();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent lets layout params resolve, while false leaves attaching the card to
        // RecyclerView.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.collections_loved_card_layout, parent, false);
        // Styles the checkbox with vdbColors once per created card, not on every bind.
        setCustomSettings(v);
        return new ViewHolder(v);
    }

    /**
     * Reads the hide-availability setting from the activity's custom menu for the current price
     * mode; other activity types leave the dot shown.
     */
    private void initializeIndicatorVisibility() {
        if (mActivity instanceof VdbBaseActivity) {
            hideAvailabilityIndicator = ViewUtils.getHideTypeItemVisibility(
                    ((VdbBaseActivity) mActivity).mCustomMenu.getHideAvailabilityIndicator(),
                    priceMode);
        }
    }

    private void setCustomSettings(View view) {
        VdbButtonWidget vdbButtonWidget = view.findViewById(R.id.loved_check_box);
        ViewUtils.setCustomCheckbox(vdbButtonWidget, vdbColors);
    }

    /**
     * Unticks every row: it resets each Favorite's flag, asks RecyclerView to rebind so visible
     * checkboxes follow, then empties the selected list. With a null dataset nothing happens, and
     * the selected list is not emptied either.
     */
    public void clearSelection() {
        if (mDataset != null) {
            for (Favorite favorite : mDataset) {
                favorite.isSelected = false;
            }
            notifyDataSetChanged();
            mSelectedItems.clear();
        }
    }

    /**
     * Holds one card's views plus the position and Item from the latest setData, which the
     * checkbox listener relies on.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView mDiamondDescription;
        public TextView mDiamondPrice;
        public ImageView mBackground;
        public ImageView mDot;
        private VdbButtonWidget mSelection;

        private int mElementPos;
        private Item mItem;

        public ViewHolder(View v) {
            super(v);

            mDiamondDescription = v.findViewById(R.id.collections_diamond_desc);
            mDiamondPrice = v.findViewById(R.id.collections_diamond_price);
            mBackground = v.findViewById(R.id.collections_diamond_image);
            // The scale type comes from the signed user's settings and is set once per card.
            mBackground.setScaleType(SignedUser.getImageScaleType());
            mDot = v.findViewById(R.id.availability_dot);
            mSelection = v.findViewById(R.id.loved_check_box);
            setupCheckBox();
            // Taps on the card body go to onClick; taps on the checkbox are handled separately in
            // setupCheckBox.
            v.findViewById(R.id.diamond_item).setOnClickListener(this);
            // Single line, selected state and marquee with a repeat limit of -1 make long titles
            // scroll without end; the marquee only runs while the view is selected.
            mDiamondDescription.setSingleLine(true);
            mDiamondDescription.setMarqueeRepeatLimit(-1);
            mDiamondDescription.setSelected(true);
            mDiamondDescription.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        }

        private void setupCheckBox() {
            // Toggles the checkbox, then mirrors the new state into the Favorite at mElementPos
            // and into mSelectedItems. Ticking and then unticking the same card adds and then
            // removes the same Item, so the flag and the list stay in step.
            mSelection.setOnClickListener(view -> {
                mSelection.setSelected(!mSelection.isSelected());
                mDataset.get(mElementPos).isSelected = mSelection.isSelected();
                if (mSelection.isSelected()) {
                    mSelectedItems.add(mItem);
                } else {
                    mSelectedItems.remove(mItem);
                }
            });
        }

        /**
         * Fills the card from a Favorite; a Favorite without an Item leaves the card as it was.
         * The price is written first and may then be cleared by setCustomMenu.
         */
        public void setData(Favorite favorite, final int element_pos) {
            if (favorite.getItem() == null) {
                return;
            }

            // The price shows only outside GREEN mode and when the total sales price is non-zero;
            // a total of 0.0 gives empty price text even in a priced mode.
            if (priceMode != PriceMode.GREEN && favorite.getItem().getTotalSalesPrice() != 0.0) {
                mDiamondPrice.setText(favorite.getItem().getSalesPrice(priceMode, mIsJew));
            } else {
                mDiamondPrice.setText("");
            }

            // Clears the price again when the custom menu's header does not list total price for
            // this mode.
            setCustomMenu(productType);

            if (mIsGem) {
                mDiamondDescription.setText(favorite.getItem().getGemTitleWithNoPrice());
            } else if (mIsJew) {
                mDiamondDescription.setText(favorite.getItem().getShortTitle());
                // For jewellery this runs after setCustomMenu, so outside GREEN mode the price
                // text is decided here rather than by the menu check.
                setPriceText(favorite);
            } else {
                mDiamondDescription.setText(favorite.getItem().getLongShapeShortColorTitleWithNoPrice());
            }

            // Stored at the end, so the checkbox listener targets this binding's row and Item.
            mElementPos = element_pos;
            mItem = favorite.getItem();
        }

        /**
         * In GREEN mode the price text is left untouched; otherwise it gets the sales price, or
         * empty text when the total is 0.0.
         */
        private void setPriceText(Favorite favorite) {
            if (priceMode != PriceMode.GREEN) {
                if (favorite.getItem().getTotalSalesPrice() == 0.0) {
                    mDiamondPrice.setText("");
                } else {
                    mDiamondPrice.setText(favorite.getItem().getSalesPrice(priceMode, mIsJew));
                }
            }
        }

        /**
         * Keeps the price only if the header menu for this product type has a total-price item
         * whose price modes include the current mode's string. When detailsHeaderView is null
         * there are no items, so the price is cleared.
         */
        private void setCustomMenu(String type) {
            boolean isPriceAdded = false;
            ArrayList<CustomMenu.MenuItem> headerMenuItems = new ArrayList<>();
            if(CustomSettings.getCustomMenu(type).detailsHeaderView != null) {
                headerMenuItems.addAll(CustomSettings.getCustomMenu(type).detailsHeaderView.getMenuItems());
            }

            // The loop keeps scanning after a match; only whether any match was found matters.
            for (CustomMenu.MenuItem menuItem : headerMenuItems) {
                if (TextUtils.equals(menuItem.getName(), DetailsInfoFragment.TotalPrice_DHV)) {
                    for (String mode : menuItem.getPriceModes()) {
                        if (TextUtils.equals(DataUtils.getPriceModeString(priceMode), mode)) {
                            isPriceAdded = true;
                        }
                    }
                }
            }

            if (!isPriceAdded) {
                mDiamondPrice.setText("");
            }
        }

        /**
         * Maps the availability code to a dot: 0 red, 1 green, 2 amber; any other value keeps
         * whatever image the recycled card already had. Visibility follows
         * hideAvailabilityIndicator on every call.
         */
        public void setDot(int color) {
            if (color == 0) {
                mDot.setImageResource(R.drawable.red_dot);
            } else if (color == 1) {
                mDot.setImageResource(R.drawable.green_dot);
            } else if (color == 2) {
                mDot.setImageResource(R.drawable.amber_dot);
            }
            if (hideAvailabilityIndicator) {
                mDot.setVisibility(View.GONE);
            } else {
                mDot.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onClick(View v) {
            if (resultItemClickListener != null) {
                // Reports the current adapter position with the "diamond_click_event" tag, so the
                // listener looks up the row itself.
                resultItemClickListener.onResultItemClick(getAdapterPosition(), "diamond_click_event", v);
            }
        }

        /**
         * Only shows the given state; it changes neither mSelectedItems nor the Favorite.
         */
        public void refreshCheckbox(boolean isSelected) {
            mSelection.setSelected(isSelected);
        }
    }

    /**
     * Loads the image URL into the card, with a spinner while loading and the given drawable on
     * error. Skipped once the activity is finishing, so no load starts for a screen that is
     * closing.
     */
    private void showDiamondsImage(final ViewHolder holder, final String image_url, final Drawable mDefaultErrorDrawable) {
        if (mActivity.isFinishing()) {
            return;
        }
        try {
            GlideApp.with(mActivity)
                    .load(image_url)
                    .placeholder(R.drawable.spinner)
                    .apply(new RequestOptions()
                            .error(mDefaultErrorDrawable))
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(GlideException error, Object model, Target<Drawable> target, boolean isFirstResource) {
                            // Both callbacks set the background colour, so it sits behind the
                            // image after success and failure alike; returning false lets Glide
                            // still place the resource or the error drawable.
                            holder.mBackground.setBackgroundColor(vdbColors.image_bg_color);
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            holder.mBackground.setBackgroundColor(vdbColors.image_bg_color);
                            return false;
                        }
                    })
                    .into(holder.mBackground);
        } catch (IllegalArgumentException e){
            // Glide throws IllegalArgumentException for some requests, such as a load for a
            // destroyed activity; here the error drawable is shown directly instead.
            Timber.tag(SendMailActivity.class.getName()).e(e, "Error loading image");
            holder.mBackground.setBackgroundColor(vdbColors.image_bg_color);
            holder.mBackground.setImageDrawable(mDefaultErrorDrawable);
        }
    }

    @Override
    public int getItemCount() {
        // Requires a non-null dataset, unlike clearSelection, which checks for null.
        return mDataset.size();
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // Guards against a stale position outside the dataset; the card is then left as it was.
        if (position < 0 || position >= mDataset.size()) {
            return;
        }

        final Favorite favorite = mDataset.get(position);

        // A null Favorite or Item leaves the recycled card showing its previous contents.
        if (favorite != null && favorite.getItem() != null) {
            holder.setData(favorite, position);

            int availableStatus = favorite.getItem().isAvailable();

            // The availability code picks the dot colour in setDot.
            holder.setDot(mIsGem ? favorite.getItem().isAvailable() : availableStatus);

            String image_url = favorite.getItem().getImage_url();
            // The error drawable is chosen from the item's video URL, image URL and colours before
            // the load starts.
            showDiamondsImage(holder, image_url, DrawableUtils.getInstance().getErrorPlaceHolder(mActivity, favorite.getItem().getVideo_url(), image_url, vdbColors));

            // Restores the saved tick state, because a recycled card otherwise keeps the checkbox
            // of its previous row.
            holder.refreshCheckbox(mDataset.get(position).isSelected);
        }
    }

    @Override
    public void onPriceModeChanged(int priceMode) {
        // Only stores the new mode: cards already bound keep their price text until they are
        // rebound, and hideAvailabilityIndicator is not recomputed.
        this.priceMode = priceMode;
    }

    /**
     * Returns the adapter's own list, not a copy, so later taps and clearSelection change what the
     * caller holds.
     */
    public List<Item> getSelectedDiamonds() {
        return mSelectedItems;
    }
}
