/*
 * Shows one auction card: title, date range, optional description, a status-dependent bid button,
 * an optional details button, a countdown widget and an image loaded with Glide. The two-argument
 * constructor reads an optional custom layout, inflates it and looks up the child views. setData
 * then fills them from an AuctionInfoItem and wires both buttons to report the item's position and
 * an action name to OnItemClickListener. Image loading falls back to a tinted placeholder drawable
 * prepared during initialization.
 */
package com.galbevia.android.controllers;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.sylelia.android.data.AuctionInfoItem;
import com.sylelia.android.data.GlideApp;
import com.sylelia.android.data.SignedUser;
import com.sylelia.android.data.VdbColors;
import com.galbevia.android.R;
import com.galbevia.android.utils.DateUtils;
import com.galbevia.android.utils.ViewUtils;

import timber.log.Timber;

public class AuctionInfoWidget extends ConstraintLayout {

  /**
   * Bid button labels that getText picks from the auction status.
   */
  public static final String VIEW_MY_BIDS = "View My Bids";
  public static final String START_BIDDING = "Start Bidding!";
  private ConstraintLayout parentContainer;
  private ImageView auctionIcon;
  private CountdownTimerController countDownWidget;

  private VdbButtonWidget mBidAction;
  private VdbButtonWidget mBidDetail;
  private int itemLayout = 0;
  private Drawable mDiamondPlaceholder;
  private View mRootView;
  private VdbColors vdbColors;
  private VdbTextWidget mAuctionTitle;
  private VdbTextWidget mAuctionDate;
  private VdbTextWidget mAuctionDescription;

  public AuctionInfoWidget(Context context) {
    super(context);
  }

  public AuctionInfoWidget(Context context, AttributeSet attrs) {
    super(context, attrs);
    // The colors come from the activity found through ViewUtils; initialize needs them for the
    // placeholder tint.
    vdbColors = ViewUtils.getActivity(context).mColors;
    TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.AuctionInfoWidget, 0, 0);

    // Styleable index 0 is an optional layout resource; 0 selects the default auction layout.
    itemLayout = ta.getResourceId(0, 0);
    ta.recycle();

    // Only this constructor inflates the layout and finds the child views that setData and the
    // getters rely on.
    initialize();
    setCustomSettings();
  }

  public AuctionInfoWidget(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  private void initialize() {
    LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    // Children are attached directly to this widget.
    mRootView = inflater.inflate(itemLayout == 0 ? R.layout.auction_info_layout : itemLayout, this, true);
    parentContainer = mRootView.findViewById(R.id.container);
    mAuctionTitle = mRootView.findViewById(R.id.auction_title);
    mAuctionDate = mRootView.findViewById(R.id.auction_date);
    mAuctionDescription = mRootView.findViewById(R.id.auction_description);
    mBidAction = mRootView.findViewById(R.id.bid_action);
    mBidDetail = mRootView.findViewById(R.id.action_detail);
    auctionIcon = mRootView.findViewById(R.id.auction_icon);
    countDownWidget = mRootView.findViewById(R.id.countDownWidget);

    auctionIcon.setScaleType(SignedUser.getImageScaleType());
    mBidAction.showShadowInActiveState();

    mDiamondPlaceholder = mRootView.getContext().getResources().getDrawable(R.drawable.ic_jfc_placeholder);
    if (mDiamondPlaceholder == null)
      return;
    mDiamondPlaceholder = getContext().getResources().getDrawable(R.drawable.ic_jfc_placeholder);
    // mutate gives this widget its own drawable state, so the color filter does not tint other
    // uses of the same resource.
    mDiamondPlaceholder = mDiamondPlaceholder.mutate();

    // MULTIPLY tints the placeholder with the placeholder color from the activity's colors.
    mDiamondPlaceholder.setColorFilter(vdbColors.image_placeholder_color, PorterDuff.Mode.MULTIPLY);
  }

  private void setCustomSettings() {
  }

  public void setData(final AuctionInfoItem item, final OnItemClickListener itemClickListener, final int position) {
    mAuctionTitle.setText(item.name);
    // Both ends are formatted the same way and joined as "start - end".
    final String time = String.format("%s - %s", DateUtils.getInstance().getAuctionFormattedDate(item.start_time), DateUtils.getInstance().getAuctionFormattedDate(item.end_time));
    mAuctionDate.setText(time);
    if (!TextUtils.isEmpty(item.description)) {
      mAuctionDescription.setVisibility(View.VISIBLE);
      mAuctionDescription.setText(item.description);
    } else
      mAuctionDescription.setVisibility(GONE);

    mBidAction.setBtnText(getText(item.status));
    // The details button appears only when the item has a page URL.
    if (!TextUtils.isEmpty(item.page_url))
      mBidDetail.setVisibility(View.VISIBLE);
    else
      mBidDetail.setVisibility(GONE);
    setImage(item.image, parentContainer);

    // Each call replaces the listeners, so a reused card reports its latest position.
    mBidAction.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        itemClickListener.onItemClicked(position, "auction_bid");
      }
    });
    mBidDetail.setOnClickListener(new OnClickListener() {
      @Override
      public void onClick(View v) {
        itemClickListener.onItemClicked(position, "auction_bid_detail");
      }
    });
  }

  private CharSequence getText(String status) {
    // Any status other than "ongoing" or "completed" shows the upcoming label.
    switch (status) {
      case "ongoing":
        return START_BIDDING;
      case "completed":
        return VIEW_MY_BIDS;
      default:
        return "Upcoming Bids";
    }
  }

  BaseRequestOptions baseRequestOptions;

  /**
   * Loads the image from the given url into the auction icon, using the placeholder on error
   *
   * @param url    of the image to load
   * @param holder container of the auction item
   */
  private void setImage(String url, ConstraintLayout holder) {
      // The options are created once per widget and reused for later loads.
      if (baseRequestOptions == null) {
        baseRequestOptions = new BaseRequestOptions() {

          @Override
          public BaseRequestOptions error(Drawable errorDrawable) {
            return super.error(errorDrawable);
          }

        };
      }
      try {
        // Load errors show the tinted placeholder. Both listener callbacks return false, so Glide
        // still applies the image or the error drawable itself.
        GlideApp.with(getContext()).load(url)
            .apply(baseRequestOptions.error(mDiamondPlaceholder))
            .listener(new RequestListener<Drawable>() {
              @Override
              public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                return false;
              }

              @Override
              public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                return false;
              }
            })
            .into(auctionIcon);
      } catch (IllegalArgumentException e) {
        // An IllegalArgumentException from starting the load is logged and the icon is left
        // unchanged.
        Timber.tag(AuctionInfoWidget.class.getName()).e(e, "Error loading image");
      }
  }

  public VdbButtonWidget getBidActionButton() {
    return mBidAction;
  }

  public CountdownTimerController getcountDownWidget() {
    return countDownWidget;
  }

  public interface OnItemClickListener {
    void onItemClicked(int position, String actionType);
  }
}
