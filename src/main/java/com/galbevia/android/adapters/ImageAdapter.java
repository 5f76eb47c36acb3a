/*
 * Shows a row of image thumbnails as selectable image buttons, loading each ImageUrl through
 * Glide. A tinted diamond placeholder is shown while loading, on failure, or when no URL is set.
 * Item size is derived from the parent's measured width, each bound item reflects its selected
 * flag, and a tap reports the holder's position to OnItemClickListener.
 */
package com.galbevia.android.adapters;

import android.app.Activity;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.request.target.ImageViewTarget;
import com.sylelia.android.data.GlideApp;
import com.sylelia.android.data.ImageUrl;
import com.sylelia.android.data.SignedUser;
import com.sylelia.android.data.VdbColors;
import com.galbevia.android.IlluminexApplication;
import com.galbevia.android.R;
import com.galbevia.android.controllers.VdbButtonWidget;

import java.util.List;

public class ImageAdapter extends RecyclerView.Adapter<ImageAdapter.ViewHolder> {

	private List<ImageUrl> mImageUrlList;
	private OnItemClickListener mOnItemClickListener;
	private Drawable mDiamondPlaceholder;
	private Activity activity;

	public interface OnItemClickListener {
		void onItemClicked(int position);
	}

	public ImageAdapter(List<ImageUrl> imageUrlList, OnItemClickListener onItemClickListener,VdbColors vdbColors, Activity activity) {
		mImageUrlList = imageUrlList;
		mOnItemClickListener = onItemClickListener;

		// The placeholder is loaded once and shared by every row. mutate keeps the tint off other
		// users of the same resource, and the null check covers a drawable that cannot be loaded.
		mDiamondPlaceholder = ContextCompat.getDrawable(IlluminexApplication.getContext(), R.drawable.diamond_placeholder);
		if (mDiamondPlaceholder != null) {
			mDiamondPlaceholder = mDiamondPlaceholder.mutate();
			mDiamondPlaceholder.setColorFilter(vdbColors.image_placeholder_color, PorterDuff.Mode.MULTIPLY);
		}

	}

	@NonNull
	@Override
	public ImageAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		// Width is a sixth of the parent's measured width, and height is nine tenths of that using
		// integer steps: a parent of 600 gives 100 and 90, and 605 also gives 100 and 90. The
		// button is made square at that height, and a parent not yet measured gives 0.
		int width = parent.getMeasuredWidth() / 6;

		int height = width / 10 * 9;

		int itemLayout = R.layout.vdb_image_btn_widget;

		VdbButtonWidget vdbButtonWidget = new VdbButtonWidget(parent.getContext());
		vdbButtonWidget.setButtonLayout(itemLayout)
				.setButtonSize(height, height)
				.setButtonPadding(4, 4, 4, 4)
				.setButtonType(VdbButtonWidget.BUTTON_TYPE_IMAGE)
				.setButtonShape(VdbButtonWidget.SHAPE_RECTANGLE)
				.setSelectedStateStrokeWidth(2)
				.setSelectedStateStrokeVisibility(true);

		return new ImageAdapter.ViewHolder(vdbButtonWidget.create());
	}

	@Override
	public void onBindViewHolder(@NonNull ImageAdapter.ViewHolder holder, int i) {
		holder.setData(mImageUrlList.get(i));
	}

	@Override
	public int getItemCount() {
		return mImageUrlList.size();
	}

	public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

		private VdbButtonWidget mItemImage;

		public ViewHolder(@NonNull View itemView) {
			super(itemView);
			mItemImage = (VdbButtonWidget) itemView;
			// The scale type is read once, when the holder is created, not on each bind.
			mItemImage.getButtonImageView().setScaleType(SignedUser.getImageScaleType());
			mItemImage.setOnClickListener(this);
		}

		public void setData(ImageUrl imageUrl) {
			mItemImage.setSelected(imageUrl.getSelected());
			String imageUrlString = imageUrl.getImageUrl();

			if ( imageUrlString != null) {
				GlideApp.with(itemView.getContext())
						.load(imageUrlString)
						.into(new ImageViewTarget<Drawable>(mItemImage.getButtonImageView()) {
							@Override
							public void onLoadStarted(@Nullable Drawable placeholder) {
								// Ignores Glide's own placeholder argument and shows the tinted
								// diamond while the request runs.
								super.onLoadStarted(mDiamondPlaceholder);
							}

							@Override
							protected void setResource(@Nullable Drawable resource) {
								// Routes the loaded drawable through the button widget instead of
								// setting the image view directly.
								mItemImage.setBtnImageDrawable(resource);
							}

							@Override
							public void onLoadFailed(@Nullable Drawable errorDrawable) {
								super.onLoadFailed(errorDrawable);
								mItemImage.setBtnImageDrawable(mDiamondPlaceholder);
							}
						});
			} else {
				// Clearing cancels any earlier request on this recycled view, so a late image
				// cannot replace the placeholder.
				GlideApp.with(itemView.getContext()).clear(mItemImage.getButtonImageView());
				mItemImage.setBtnImageDrawable(mDiamondPlaceholder);
			}
		}

		@Override
		public void onClick(View v) {
			if (mOnItemClickListener != null) {
				// Sends the current binding position, which is RecyclerView.NO_POSITION when the
				// holder is not bound.
				mOnItemClickListener.onItemClicked(getBindingAdapterPosition());
			}
		}
	}
}
