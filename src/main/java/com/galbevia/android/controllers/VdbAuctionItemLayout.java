/*
 * Renders one auction lot as a card showing its image, short title, starting bid and current bid,
 * plus status badges and bid or withdraw buttons. The constructor that takes attributes reads an
 * optional layout resource, inflates it into this view, caches the child widgets and tints the
 * placeholder image. A caller must first set the section type, then call setData, which fills in
 * the prices and shows or hides widgets for that section. setData then calls setDays, which writes
 * the current-bid caption and, under "my_bids", picks the status widgets from the item's
 * bid_status. animatePrice pulses the current-bid widget and swaps its text mid-animation, and
 * updateView re-runs only setDays on the UI thread.
 */
package com.galbevia.android.controllers;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.sylelia.android.data.AuctionItem;
import com.sylelia.android.data.FloatUtils;
import com.sylelia.android.data.GlideApp;
import com.sylelia.android.data.LocaleUtils;
import com.sylelia.android.data.SignedUser;
import com.sylelia.android.data.StringUtils;
import com.sylelia.android.data.VdbColors;
import com.galbevia.android.R;
import com.galbevia.android.adapters.AuctionResultAdapter;
import com.galbevia.android.utils.DateUtils;
import com.galbevia.android.utils.PriceUtils;
import com.galbevia.android.utils.ViewUtils;

public class VdbAuctionItemLayout extends ConstraintLayout {

    private ImageView itemImage;
    private VdbTextWidget itemDetail;
    private VdbTextWidget bidStatus;
    private InfoWidget startingBid;
    private InfoWidget currentBid;
    private VdbButtonWidget outBidWidget;
    private VdbButtonWidget wonBidWidget;
    private VdbButtonWidget lostBidWidget;
    private VdbButtonWidget highestBidWidget;
    private VdbButtonWidget bidButton;
    private VdbButtonWidget withdrawBid;
    private View mRootView;
    /**
     * Expected to be "latest_bids", "no_bids" or "my_bids"; both enableViewsOnBasisOfType and
     * setDays switch on it, so it must be set before setData or updateView.
     */
    private String bidSectionType;
    private VdbColors vdbColors;
    /**
     * Zero means no layout attribute was given, and initialize then inflates
     * R.layout.auction_bid_layout.
     */
    private int itemLayout = 0;
    /**
     * Shown when an image load fails; setCustomSettings replaces it with a mutated,
     * colour-filtered copy.
     */
    private Drawable mDiamondPlaceholder;
    private VdbProgressBar mProgress;
    /**
     * Created lazily on the first setImage call and reused for every later load on this view.
     */
    private BaseRequestOptions baseRequestOptions;
    private int mPriceMode;

    private ImageView bidStatusIcon;

    public VdbAuctionItemLayout(Context context) {
        super(context);
    }

    public VdbAuctionItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Takes the colour set from the activity that ViewUtils.getActivity returns for this
        // context; setCustomSettings later reads image_placeholder_color from it.
        vdbColors = ViewUtils.getActivity(context).mColors;
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.VdbAuctionItemLayout, 0, 0);
        // Index 0 of the VdbAuctionItemLayout styleable holds the layout reference; the default of
        // 0 selects the built-in layout in initialize.
        itemLayout = a.getResourceId(0, 0);
        a.recycle();
        // initialize must run first because setCustomSettings tints the placeholder drawable that
        // initialize loads.
        this.initialize();
        this.setCustomSettings();
    }

    public VdbAuctionItemLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private void initialize() {
        final LayoutInflater inflater = (LayoutInflater) this.getContext().
                getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // With a root and attachToRoot set to true, inflate adds the views as children of this
        // layout and returns this layout, so mRootView is the view itself.
        mRootView = inflater.inflate(itemLayout == 0 ? R.layout.auction_bid_layout :
                itemLayout, this, true);

        itemImage = mRootView.findViewById(R.id.itemImage);
        highestBidWidget = mRootView.findViewById(R.id.highest_bid_icon);
        outBidWidget = mRootView.findViewById(R.id.out_bid_icon);
        wonBidWidget = mRootView.findViewById(R.id.bid_won_icon);
        lostBidWidget = mRootView.findViewById(R.id.bid_lost_icon);
        startingBid = mRootView.findViewById(R.id.startingBid);
        currentBid = mRootView.findViewById(R.id.currentBid);
        itemDetail = mRootView.findViewById(R.id.itemDetail);
        bidStatus = mRootView.findViewById(R.id.bidStatus);
        bidButton = mRootView.findViewById(R.id.bid_button);
        withdrawBid = mRootView.findViewById(R.id.withdraw_bid);
        mProgress = mRootView.findViewById(R.id.image_progress);

        bidButton.showShadowInActiveState();
        final Resources resources = mRootView.getResources();
        // Loaded without a theme; setCustomSettings tints it right after the constructor calls
        // initialize.
        mDiamondPlaceholder = resources.getDrawable(R.drawable.ic_jfc_placeholder);

    }

    /**
     * Needs setBidSectionType to have been called, because switching on a null String throws
     * NullPointerException in enableViewsOnBasisOfType.
     */
    public void setData(AuctionItem data) {
        itemImage.setScaleType(SignedUser.getImageScaleType());
        setImage(StringUtils.getImageUrl(data.media));
        itemDetail.setText(data.short_title);
        startingBid.setValueText(String.format(LocaleUtils.getInstance().getCurrentLocale(),
                "%s%s", SignedUser.getAuctionCurrencySymbol(), PriceUtils.getAuctionFormattedPrice(data.starting_bid)));
        startingBid.setKeyText("Starting Bid");
        try {
            // A parsed value of 0 shows the "no bids yet" text instead of a price; any exception
            // is printed and the previous value text is kept.
            if (FloatUtils.getLongValue(data.current_bid) == 0)
                currentBid.setValueText(getContext().getString(R.string.no_bids_yet));
            else
                currentBid.setValueText(String.format(LocaleUtils.getInstance().getCurrentLocale(),
                        "%s%s", SignedUser.getAuctionCurrencySymbol(), PriceUtils.getAuctionFormattedPrice(data.current_bid)));
        } catch (Exception e) {
            e.printStackTrace();
        }
        currentBid.setKeyText("Current Bid");
        // Visibility is set first and setDays second, because under "my_bids" setDays overrides
        // the badges, buttons and current-bid value that enableViewsOnBasisOfType sets.
        enableViewsOnBasisOfType(bidSectionType);
        setDays(data, bidSectionType);
    }


    public void animatePrice(String currentBidPrice) {

        animateView(currentBid, () -> {
            try {
                if (FloatUtils.getLongValue(currentBidPrice) == 0) {
                    currentBid.setValueText(getContext().getString(R.string.no_bids_yet));
                    // The caption is reset only in the zero branch; for a non-zero price the
                    // caption last written by setDays stays.
                    currentBid.setKeyText(getContext().getString(R.string.current_bid));
                } else
                    currentBid.setValueText(String.format(LocaleUtils.getInstance().getCurrentLocale(),
                            "%s%s", SignedUser.getAuctionCurrencySymbol(), PriceUtils.getAuctionFormattedPrice(currentBidPrice)));
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }


    /**
     * post defers the animation to the view's message queue. The view grows to 1.25x over 400 ms,
     * the runnable swaps its content at full size, and it shrinks back to 1.0x over another 400
     * ms, so one pulse takes about 800 ms.
     */
    private void animateView(View currentBid, Runnable o) {
        currentBid.post(() -> {
                    currentBid.animate().scaleX(1.25f).scaleY(1.25f).setDuration(400).withEndAction(() -> {
                                o.run();
                                currentBid.animate().scaleX(1.0f).scaleY(1.0f).setDuration(400);
                            }
                    );
                }
        );


    }

    private void enableViewsOnBasisOfType(String bidSectionType) {

        // A section name other than the three cases changes nothing, so the widgets keep whatever
        // visibility they had before.
        switch (bidSectionType) {
            case "latest_bids":
                bidStatus.setVisibility(GONE);
                highestBidWidget.setVisibility(GONE);
                outBidWidget.setVisibility(GONE);
                wonBidWidget.setVisibility(GONE);
                lostBidWidget.setVisibility(GONE);
                withdrawBid.setVisibility(GONE);
                bidButton.setVisibility(VISIBLE);
                break;
            case "no_bids":
                // In this section the current-bid value is forced to "no bids yet", whatever price
                // setData wrote just before.
                currentBid.setValueText(getContext().getResources().getString(R.string.no_bids_yet));
                bidStatus.setVisibility(GONE);
                highestBidWidget.setVisibility(GONE);
                outBidWidget.setVisibility(GONE);
                wonBidWidget.setVisibility(GONE);
                lostBidWidget.setVisibility(GONE);
                withdrawBid.setVisibility(GONE);
                bidButton.setVisibility(VISIBLE);
                break;
            // Only the status text and the withdraw button are shown here; setDays then adjusts
            // these from bid_status.
            case "my_bids":
                bidStatus.setVisibility(VISIBLE);
                highestBidWidget.setVisibility(GONE);
                outBidWidget.setVisibility(GONE);
                wonBidWidget.setVisibility(GONE);
                lostBidWidget.setVisibility(GONE);
                withdrawBid.setVisibility(VISIBLE);
                bidButton.setVisibility(GONE);
                break;
        }
    }

    public void setBidSectionType(String bidSectionType) {
        this.bidSectionType = bidSectionType;
    }

    private void setImage(String mainImageUrl) {
        // Overriding error only to call super keeps the default behaviour; the anonymous subclass
        // lets an abstract-typed options object be created.
        if (baseRequestOptions == null) {
            baseRequestOptions = new BaseRequestOptions() {
                @Override
                public BaseRequestOptions error(Drawable errorDrawable) {
                    return super.error(errorDrawable);
                }
            };
        }
        // The spinner is shown before the request starts and hidden in both listener callbacks, so
        // it disappears on success or failure.
        if (mProgress != null)
            mProgress.setVisibility(VISIBLE);
        try {
            GlideApp.with(getContext())
                    .load(mainImageUrl)
                    .apply(baseRequestOptions.error(mDiamondPlaceholder)).listener(new RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(GlideException e, Object model,
                                            Target<Drawable> target, boolean isFirstResource) {
                    if (mProgress != null)
                        mProgress.setVisibility(GONE);
                    // Returning false tells Glide the listener did not handle the event, so Glide
                    // still shows the error drawable in the target.
                    return false;
                }

                @Override
                public boolean onResourceReady(Drawable resource, Object model,
                                               Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                    if (mProgress != null)
                        mProgress.setVisibility(GONE);
                    // Returning false lets Glide set the loaded drawable into itemImage as usual.
                    return false;
                }
            }).into(itemImage);
        } catch (IllegalArgumentException e) {
            // Only IllegalArgumentException from building the request is caught and logged; the
            // spinner stays visible in that case.
            Log.e(AuctionResultAdapter.class.getName(), "Error loading image", e);
        }
    }


    private void setCustomSettings() {
       if (null != mDiamondPlaceholder) {
           // mutate gives this drawable its own state, so the colour filter does not tint other
           // drawables loaded from the same resource.
           mDiamondPlaceholder = mDiamondPlaceholder.mutate();
           // MULTIPLY mode multiplies each pixel by the placeholder colour from vdbColors.
           mDiamondPlaceholder.setColorFilter(vdbColors.image_placeholder_color, PorterDuff.Mode.MULTIPLY);
       }
    }

    public void setPriceMode(int priceMode) {
        mPriceMode = priceMode;
    }

    /**
     * Sets the current-bid caption, adding the elapsed-time text from DateUtils when it is
     * non-empty. For "my_bids" it also rewrites the current-bid value and switches the status
     * widgets. For a section it does not know, the title stays "" and the caption is cleared.
     */
    private void setDays(AuctionItem data, String bidSectionType) {
        String title = "";
        switch (bidSectionType) {
            case "latest_bids":
                title = "Current Bid";
                // If getDays returns a non-empty string d, the caption becomes "Current Bid (d)";
                // an empty result keeps plain "Current Bid".
                String days = DateUtils.getInstance().getDays(data.current_bid_last_updated);
                if (!TextUtils.isEmpty(days)) {
                    title = String.format(LocaleUtils.getInstance().getCurrentLocale(),
                            "Current Bid (%s)", days);
                }
                break;
            case "no_bids":
                title = "Current Bid";
                break;
            case "my_bids":
                // "won" and "highest" show the user's own bid (user_bid, timed by
                // user_bid_last_updated), and "lost" and "outbid" show the lot's current bid. Any
                // other status leaves the title "" and the widgets unchanged.
                if (TextUtils.equals(data.bid_status, "won")) {
                    days = DateUtils.getInstance().getDays(data.user_bid_last_updated);
                    if (TextUtils.isEmpty(days)) {
                        title = "Your Bid";
                    } else {
                        title = String.format(LocaleUtils.getInstance().getCurrentLocale(),
                                "Your Bid (%s)", days);
                    }
                    currentBid.setValueText(String.format(LocaleUtils.getInstance().getCurrentLocale(),
                            "%s%s", SignedUser.getAuctionCurrencySymbol(), PriceUtils.getAuctionFormattedPrice(data.user_bid)));
                    setUpViewForWonBid();
                } else if (TextUtils.equals(data.bid_status, "lost")) {
                    title = "Current Bid";
                    days = DateUtils.getInstance().getDays(data.current_bid_last_updated);
                    if (!TextUtils.isEmpty(days))
                        title = String.format(LocaleUtils.getInstance().getCurrentLocale(),
                                "Current Bid (%s)", days);
                    currentBid.setValueText(String.format(LocaleUtils.getInstance().getCurrentLocale(),
                            "%s%s", SignedUser.getAuctionCurrencySymbol(), PriceUtils.getAuctionFormattedPrice(data.current_bid)));
                    setUpViewForLostBid();

                } else if (TextUtils.equals(data.bid_status, "highest")) {
                    days = DateUtils.getInstance().getDays(data.user_bid_last_updated);
                    if (TextUtils.isEmpty(days)) {
                        title = "Your Bid";
                    } else {
                        title = String.format(LocaleUtils.getInstance().getCurrentLocale(),
                                "Your Bid (%s)", days);
                    }
                    currentBid.setValueText(String.format(LocaleUtils.getInstance().getCurrentLocale(),
                            "%s%s", SignedUser.getAuctionCurrencySymbol(), PriceUtils.getAuctionFormattedPrice(data.user_bid)));
                    setUpViewForHighestBid();
                } else if (TextUtils.equals(data.bid_status, "outbid")) {
                    title = "Current Bid";
                    days = DateUtils.getInstance().getDays(data.current_bid_last_updated);
                    if (!TextUtils.isEmpty(days))
                        title = String.format(LocaleUtils.getInstance().getCurrentLocale(),
                                "Current Bid (%s)", days);
                    currentBid.setValueText(String.format(LocaleUtils.getInstance().getCurrentLocale(),
                            "%s%s", SignedUser.getAuctionCurrencySymbol(), PriceUtils.getAuctionFormattedPrice(data.current_bid)));
                    setUpViewForOutbid();
                }
                break;
        }
        // Runs for every section, so a section or status that sets no title clears the caption.
        currentBid.setKeyText(title);
    }

    /**
     * An outbid user sees the outbid badge and a bid button relabelled "bid again" instead of
     * withdraw.
     */
    private void setUpViewForOutbid() {
        withdrawBid.setVisibility(GONE);
        bidButton.setVisibility(VISIBLE);
        highestBidWidget.setVisibility(GONE);
        outBidWidget.setVisibility(VISIBLE);
        wonBidWidget.setVisibility(GONE);
        lostBidWidget.setVisibility(GONE);
        bidButton.setBtnText(getContext().getResources().getString(R.string.bid_again));
        bidStatus.setText(getContext().getResources().getString(R.string.outbid_message));
    }

    /**
     * The highest bidder keeps the withdraw option, and the bid button is hidden.
     */
    private void setUpViewForHighestBid() {
        withdrawBid.setVisibility(VISIBLE);
        bidButton.setVisibility(GONE);
        highestBidWidget.setVisibility(VISIBLE);
        outBidWidget.setVisibility(GONE);
        wonBidWidget.setVisibility(GONE);
        lostBidWidget.setVisibility(GONE);
        bidStatus.setText(getContext().getResources().getString(R.string.highest_bidder_message));
    }

    /**
     * When the bid is won, the won badge shows and neither the bid nor the withdraw button remains
     * visible.
     */
    private void setUpViewForWonBid() {
        withdrawBid.setVisibility(GONE);
        bidButton.setVisibility(VISIBLE);
        highestBidWidget.setVisibility(GONE);
        outBidWidget.setVisibility(GONE);
        wonBidWidget.setVisibility(VISIBLE);
        lostBidWidget.setVisibility(GONE);
        bidButton.setVisibility(GONE);
        bidStatus.setText(getContext().getResources().getString(R.string.bid_won_message));
    }

    /**
     * A lost lot hides all actions and shows only the lost badge and message.
     */
    private void setUpViewForLostBid() {
        withdrawBid.setVisibility(GONE);
        bidButton.setVisibility(GONE);
        highestBidWidget.setVisibility(GONE);
        outBidWidget.setVisibility(GONE);
        wonBidWidget.setVisibility(GONE);
        lostBidWidget.setVisibility(VISIBLE);
        bidStatus.setText(getContext().getResources().getString(R.string.bid_lost_message));
    }

    /**
     * Stores the new section and re-runs only setDays on the UI thread. The section-level
     * visibility from the last setData call stays, apart from what setDays changes under
     * "my_bids".
     */
    public void updateView(AuctionItem auctionItem, String sectionName) {
        setBidSectionType(sectionName);
        if (getContext() != null) {
            ViewUtils.getActivity(getContext()).runOnUiThread(() -> setDays(auctionItem, sectionName));
        }
    }

}
