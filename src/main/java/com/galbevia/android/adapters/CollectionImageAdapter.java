/*
 * Shows collection items as image cards with a title, a delete button and an availability dot, and
 * loads each image with Glide. The adapter keeps the activity, listener, product type, colors and
 * price mode, and each ViewHolder reads these while binding. The availability hide flag is worked
 * out once, in the constructor. Taps on the card, the favorite icon and the delete button go to
 * one OnResultItemClickListener, along with an event name and the adapter position.
 */
package com.galbevia.android.adapters;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.sylelia.android.data.GlideApp;
import com.sylelia.android.data.Item;
import com.sylelia.android.data.SignedUser;
import com.sylelia.android.data.VdbColors;
import com.galbevia.android.R;
import com.galbevia.android.VdbBaseActivity;
import com.galbevia.android.controllers.VdbTextWidget;
import com.galbevia.android.listeners.OnResultItemClickListener;
import com.galbevia.android.utils.DrawableUtils;
import com.galbevia.android.utils.ViewUtils;

import java.util.List;

import timber.log.Timber;

public class CollectionImageAdapter extends RecyclerView.Adapter<CollectionImageAdapter.ViewHolder> implements PriceModeListener{

	private List<Item> mDataset;
	private VdbBaseActivity mActivity;
	/**
	 * Created lazily by the first showImage call, then shared by every ViewHolder of this adapter.
	 */
	private BaseRequestOptions baseRequestOptions;
	private OnResultItemClickListener resultItemClickListener;
	private Drawable mDiamondPlaceholder;
	private String productType;
	private VdbColors vdbColors;

	private boolean hideAvailabilityIndicator;
	private int priceMode;


	public CollectionImageAdapter(List<Item> mDataSet, VdbBaseActivity activity, OnResultItemClickListener resultItemClickListener, String productType, VdbColors vdbColors, int priceMode)
	{
		mDataset = mDataSet;
		mActivity = activity;
		this.resultItemClickListener = resultItemClickListener;
		this.productType = productType;
		this.vdbColors = vdbColors;
		this.priceMode = priceMode;
		// Must run after mActivity and priceMode are assigned, since it reads the activity's
		// custom menu and the mode.
		initializeIndicatorVisibility();


	}


	@Override
	public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(parent.getContext())
				.inflate(R.layout.diamond_compare_card_layout, parent, false);

		return new ViewHolder(view);
	}

	@Override
	public void onBindViewHolder(final ViewHolder holder, int position) {
		Item item = mDataset.get(position);
		holder.setData(item);
	}

	@Override
	public int getItemCount() {
		return mDataset.size();
	}


	public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

		private VdbTextWidget mDescription;
		private ImageView mBackground;
		private ImageView mLoveMask;
		private View mDelete;
		private ImageView mDot;
		public View mProgress;

		public ViewHolder(View view) {
			super(view);

			mDescription = view.findViewById(R.id.description);
			mBackground = view.findViewById(R.id.search_result_image);
			mBackground.setScaleType(SignedUser.getImageScaleType());
			mLoveMask = view.findViewById(R.id.favorite_image);
			mDelete = view.findViewById(R.id.delete_from_collection_button);

			mDot = view.findViewById(R.id.availability_dot);

			mProgress = view.findViewById(R.id.image_progress);
			view.setOnClickListener(this);
			mLoveMask.setOnClickListener(this);

		}

		public void setData(Item item) {

			// Favorite icon (love atom)
			mLoveMask.setVisibility(View.GONE);

			//Delete Stone from collection
			mDelete.setVisibility(View.VISIBLE);

			//Availability image
			mDot.setVisibility(View.VISIBLE);

			// Re-set on each bind; the lambda reads the position when tapped, not when bound.
			mDelete.setOnClickListener(view-> resultItemClickListener.onResultItemClick(getBindingAdapterPosition(), "remove_diamond_event", view));


			// Picks the title by product type: "jewelry" uses the short title, "gemstone" the gem
			// title, and anything else, including null, the long shape title, each with the
			// current priceMode.
			if (TextUtils.equals(productType, "jewelry"))
				mDescription.setText(item.getShortTitle(priceMode));
			else if (TextUtils.equals(productType, "gemstone"))
				mDescription.setText(item.getGemTitle(priceMode));
			else
				mDescription.setText(item.getLongShapeTitle(priceMode));


			loadImage(item);
		}


		private void loadImage(Item item) {

			int availability = item.isAvailable();
			if (TextUtils.equals(productType, "jewelry") || TextUtils.equals(productType, "gemstone"))
			{
				availability = item.isAvailable();
			}
			if (mDot != null) {
				setDot(availability);
			}
			// TextUtils.isEmpty treats null and "" alike, so either one falls back to the full
			// image URL.
			String thumbUrl = item.getImageThumbUrl();
			if (TextUtils.isEmpty(thumbUrl))
				thumbUrl = item.getImageUrl();

			// The error placeholder is chosen from the item's video URL and the image URL picked
			// above.
			Drawable errorPlaceHolder = DrawableUtils.getInstance().getErrorPlaceHolder(mActivity, item.getVideo_url(), thumbUrl, vdbColors);

			showImage(thumbUrl, errorPlaceHolder);
		}

		private void showImage(String thumbUrl, Drawable placeholder) {
			if (baseRequestOptions == null) {
				baseRequestOptions = new BaseRequestOptions() {
					@Override
					public BaseRequestOptions error(@Nullable final Drawable errorDrawable) {
						return super.error(errorDrawable);
					}
				};
			}
			//Image progress bar
			if (mProgress != null)
				mProgress.setVisibility(View.VISIBLE);
			// Progress stays visible until a Glide callback or the catch below hides it; if the
			// activity is null or finishing, no load starts and the progress view stays as just
			// set.
			if (mActivity != null && !mActivity.isFinishing()) {
				try {
					GlideApp.with(mActivity).load(thumbUrl).apply(baseRequestOptions.error(placeholder)).
							listener(new RequestListener<Drawable>() {
								@Override
								public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
									if (mProgress != null)
										mProgress.setVisibility(View.GONE);
									mBackground.setBackgroundColor(vdbColors.image_bg_color);
									// Returning false lets Glide go on to put the error drawable
									// into the target.
									return false;
								}

								@Override
								public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
									if (mProgress != null)
										mProgress.setVisibility(View.GONE);
									mBackground.setBackgroundColor(vdbColors.image_bg_color);
									// Returning false lets Glide set the loaded image into
									// mBackground itself.
									return false;
								}
							}).into(mBackground);
				} catch (IllegalArgumentException e) {
					// Glide throws this, for example, when asked to load for a destroyed activity;
					// the placeholder is then set directly and progress hidden.
					Timber.tag(CollectionImageAdapter.class.getName()).e(e, "Error loading image");
					mBackground.setBackgroundColor(vdbColors.image_bg_color);
					mBackground.setImageDrawable(placeholder);
					if (mProgress != null) {
						mProgress.setVisibility(View.GONE);
					}
				}
			}


		}

		/**
		 * Set the Availability indication to the Stone
		 * @param availability - availability status of the item
		 */
		void setDot(int availability) {
			// Availability 0 is red, 1 green and 2 amber; any other value leaves the previous
			// image in place.
			if (availability == 0)
				mDot.setImageResource(R.drawable.red_dot);
			else if (availability == 1)
				mDot.setImageResource(R.drawable.green_dot);
			else if (availability == 2)
				mDot.setImageResource(R.drawable.amber_dot);

			if (hideAvailabilityIndicator) {
				mDot.setVisibility(View.GONE);
			} else {
				mDot.setVisibility(View.VISIBLE);
			}
		}

		@Override
		public void onClick(View view) {
			//Check whether the listener is available
			if (resultItemClickListener != null) {
				switch (view.getId()) {
					//Favorite Button
					case R.id.favorite_image:
						// Made non-clickable before reporting, so further taps on the favorite
						// icon are ignored until it is made clickable again.
						view.setClickable(false);
						resultItemClickListener.onResultItemClick(getBindingAdapterPosition(), "favorite_click_event", view);
						break;
					case R.id.options_button:
						resultItemClickListener.onResultItemClick(getBindingAdapterPosition(), "options_click_event", view);
						break;
					// Any other view registered here, such as the card itself, reports a diamond
					// click.
					default:
						resultItemClickListener.onResultItemClick(getBindingAdapterPosition(), "diamond_click_event", view);
						break;
				}
			}
		}
	}

	private void initializeIndicatorVisibility() {
		hideAvailabilityIndicator = ViewUtils.getHideTypeItemVisibility(mActivity.mCustomMenu.getHideAvailabilityIndicator(), priceMode);
	}

	@Override
	public void onPriceModeChanged(int mode) {
		// Only stores the mode: titles change when rows are next bound, and the hide flag set in
		// the constructor is not recomputed.
		this.priceMode = mode;
	}
}
