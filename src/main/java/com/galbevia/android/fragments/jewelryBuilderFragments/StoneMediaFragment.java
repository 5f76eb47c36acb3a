/*
 * Shows one media entry (image, video, pdf or "no_data") by choosing a child fragment for it and
 * placing that child in fragment_container during onCreateView. newInstance writes its settings
 * straight into fields, which onCreateView then reads. Clicks on the video and pdf widgets, and
 * taps on a compact image, reach onMediaClick, which reports mediaPosition to the
 * MediaClickListener. Share requests from child fragments come back through shareIndividualMedia
 * and go on to the listener given to setMediaShareListener. The widget icons are tinted in
 * setCustomSettings after the child has been chosen.
 */
package com.galbevia.android.fragments.jewelryBuilderFragments;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.core.graphics.ColorUtils;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.ImageViewTarget;
import com.sylelia.android.data.AuctionItem;
import com.sylelia.android.data.CustomSettings;
import com.sylelia.android.data.GlideApp;
import com.sylelia.android.data.ImageUrl;
import com.galbevia.android.R;
import com.galbevia.android.fragments.EmptyDataFragment;
import com.galbevia.android.fragments.VdbBaseFragment;
import com.galbevia.android.fragments.details.CertificateFragment;
import com.galbevia.android.fragments.details.CertificateFragmentV1;
import com.galbevia.android.fragments.details.ImageFragment;
import com.galbevia.android.fragments.details.VideoFragment;
import com.galbevia.android.listeners.MediaShareListener;
import com.galbevia.android.utils.ProductDetailsViewUtils;

import java.io.File;

import timber.log.Timber;

/**
 * A simple {@link Fragment} subclass. Use the
 * {@link StoneMediaFragment#newInstance} factory method to create an instance
 * of this fragment.
 */
public class StoneMediaFragment extends VdbBaseFragment implements MediaShareListener {

	/**
	 * The first three values are matched against media.type in onCreateView's switch, and
	 * "no_data" is matched there as a literal. PDF_LINK is the argument key both certificate
	 * fragments receive the pdf link under.
	 */
	public static final String MEDIA_TYPE_VIDEO = "video";
	public static final String MEDIA_TYPE_PDF = "pdf";
	public static final String MEDIA_TYPE_IMAGE = "image";
	public static final String PDF_LINK = "pdf_link";

	private AuctionItem.Media media;
	private ImageView pdfWidget;
	private ImageView videoThumbNail;
	private ImageView videoWidget;
	private View videoOverlay;
	/**
	 * In compact mode a different ImageFragment overload is used and the dimension ratio of
	 * fragment_container is left as it is. In compact mode without the new detail page, the pdf
	 * shows only pdfWidget and gets no child fragment.
	 */
	private boolean isCompactMode;
	MediaShareListener mediaShareListener;
	/**
	 * Image URL that updateVideoThumbNail loads into videoThumbNail; when it is null that method
	 * does nothing.
	 */
	private String thumbNail;
	boolean suppressShareButton = false;
	private MediaClickListener mediaClickListener;
	/**
	 * Index reported by onMediaClick; it is also handed to the video and new certificate fragments
	 * so their touches report the same index.
	 */
	private int mediaPosition;
	private int itemId;
	boolean enableTouchListener = false;
	boolean certificateZoom = false;
	boolean playExternalOptimized = false;

	public StoneMediaFragment() {
		// Required empty public constructor
	}

	/**
	 * Use this factory method to create a new instance of
	 * this fragment using the provided parameters.
	 *
	 * @param media media
	 * @param isCompactMode is Compact
	 * @param thumbNail thumbNail
	 * @return A new instance of fragment StoneMediaFragment.
	 */
	public static StoneMediaFragment newInstance(AuctionItem.Media media,
												 boolean isCompactMode, int mediaPosition,
												 String thumbNail, MediaClickListener mediaClickListener,
												 int itemId, boolean suppressShareButton,
												 boolean enableTouchListener, boolean certificateZoom,
												 boolean playExternalOptimized) {
		// Every setting goes into a field of the new instance, so the Bundle passed to
		// setArguments stays empty.
		Bundle args = new Bundle();
		StoneMediaFragment stoneMediaFragment = new StoneMediaFragment();
		stoneMediaFragment.media = media;
		stoneMediaFragment.mediaPosition = mediaPosition;
		stoneMediaFragment.isCompactMode = isCompactMode;
		stoneMediaFragment.mediaClickListener = mediaClickListener;
		stoneMediaFragment.thumbNail = thumbNail;
		stoneMediaFragment.itemId = itemId;
		stoneMediaFragment.suppressShareButton = suppressShareButton;
		stoneMediaFragment.enableTouchListener = enableTouchListener;
		stoneMediaFragment.certificateZoom = certificateZoom;
		stoneMediaFragment.playExternalOptimized = playExternalOptimized;
		stoneMediaFragment.setArguments(args);
		return stoneMediaFragment;
	}

	public void setMediaShareListener(MediaShareListener mediaShareListener) {
		this.mediaShareListener = mediaShareListener;
	}

	/**
	 * Child fragments get this fragment as their share listener, so their share requests pass
	 * through here; with no listener set, the call does nothing.
	 */
	@Override
	public void shareIndividualMedia(String overAll3dLink, String overAllImageLink, String overAllVideoLink, File renderSnapShot) {
		if (mediaShareListener != null) {
			this.mediaShareListener.shareIndividualMedia(overAll3dLink, overAllImageLink, overAllVideoLink, renderSnapShot);
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// attachToRoot is false because the fragment framework attaches the returned view itself.
		View root = inflater.inflate(R.layout.stone_fragment_media, container, false);

		/* Container */
		pdfWidget = root.findViewById(R.id.pdf_widget);
		videoWidget = root.findViewById(R.id.video_widget);
		videoThumbNail = root.findViewById(R.id.video_thumbnail);
		videoOverlay = root.findViewById(R.id.video_overlay);
		View fragmentContainerView = root.findViewById(R.id.fragment_container);

		videoWidget.setOnClickListener(onMediaClickListener);
		pdfWidget.setOnClickListener(onMediaClickListener);

		// Only in full mode: the container's parent is cast to ConstraintLayout, its constraints
		// are copied, the dimension ratio of fragment_container is overwritten, and the set is
		// applied back to the same layout.
		if (!isCompactMode) {
			ConstraintSet set = new ConstraintSet();
			set.clone((ConstraintLayout) fragmentContainerView.getParent());
			set.setDimensionRatio(R.id.fragment_container, "");
			set.applyTo((ConstraintLayout) fragmentContainerView.getParent());
		}

		// Thumbnail and overlay start hidden; only the Glide callbacks in updateVideoThumbNail
		// make them visible.
		videoThumbNail.setVisibility(View.GONE);
		videoOverlay.setVisibility(View.GONE);
		/* Fragment */
		Fragment fragmentToPut = null;

		VdbBaseFragment fragment = null;
		// With null media no child is added, but the tinting at the end still runs.
		if (media != null) {
			// A type that matches no case leaves fragmentToPut null, so nothing goes into the
			// container; a null type throws NullPointerException, as a Java switch on String does.
			switch (media.type) {
				case MEDIA_TYPE_IMAGE:
					// Compact mode passes only the URL string plus a lambda that calls
					// onMediaClick, so taps on the image reach the listener; full mode passes the
					// ImageUrl object with "center_inside" and no click callback.
					ImageUrl imageUrl = new ImageUrl(false, media.link, 0);
					if (isCompactMode) {
						fragmentToPut = ImageFragment.newInstance(imageUrl.getImageUrl(), true, view -> onMediaClick(), this, isCompactMode, suppressShareButton, false);
					} else {
						fragmentToPut = ImageFragment.newInstance(imageUrl, true, "center_inside", this, isCompactMode, false);
					}
					break;
				case MEDIA_TYPE_VIDEO:
					// The video child gets its link, type and compact flag through its Bundle, and
					// gets its listeners through setters after the Bundle is attached.
					videoWidget.setVisibility(View.GONE);
					fragment = new VideoFragment();

					Bundle argumentsVideo = new Bundle();
					argumentsVideo.putString("video_link", media.link);
					argumentsVideo.putString("video_type", media.video_type);
					argumentsVideo.putBoolean("compact_mode", isCompactMode);
					// True only when the app's package name equals this fixed value.
					argumentsVideo.putBoolean("force_external_optimized", TextUtils.equals(requireContext().getPackageName(), "com.labglow.android"));
					argumentsVideo.putBoolean("play_external_optimized", playExternalOptimized);
					fragment.setArguments(argumentsVideo);
					((VideoFragment) fragment).setMediaShareListener(this);
					((VideoFragment) fragment).setSuppressShareButton(suppressShareButton);
					((VideoFragment) fragment).setEnableTouchListener(enableTouchListener);
					((VideoFragment) fragment).setWebViewTouchListener(mediaClickListener, mediaPosition);

					fragmentToPut = fragment;
					videoThumbNail.setVisibility(View.GONE);
					videoOverlay.setVisibility(View.GONE);
					break;
				case MEDIA_TYPE_PDF:
					// Throws if the inherited mProductTypeString is null. When the new detail page
					// applies, CertificateFragmentV1 always gets the container, whatever the
					// compact flag, and it also receives the thumbnail link.
					if (ProductDetailsViewUtils.getInstance().launchNewDetailPage(mProductTypeString.toString())) {
						fragmentToPut = new CertificateFragmentV1(mediaClickListener, mediaPosition, suppressShareButton, certificateZoom);
						pdfWidget.setVisibility(View.GONE);
						Bundle argumentsPdf = new Bundle();
						argumentsPdf.putString(PDF_LINK, media.link);
						argumentsPdf.putString("media_thumb", (media.getThumb()));
						argumentsPdf.putInt("item_id", itemId);
						argumentsPdf.putBoolean("compact_mode", isCompactMode);
						fragmentToPut.setArguments(argumentsPdf);
					} else {
						// On the older path, only full mode gets a CertificateFragment; compact
						// mode shows pdfWidget instead, and a click on it goes to onMediaClick.
						if (!isCompactMode) {
							pdfWidget.setVisibility(View.GONE);
							fragmentToPut = new CertificateFragment();
							Bundle argumentsPdf = new Bundle();
							argumentsPdf.putString(PDF_LINK, media.link);
							argumentsPdf.putInt("item_id", itemId);
							argumentsPdf.putBoolean("compact_mode", isCompactMode);

							fragmentToPut.setArguments(argumentsPdf);
						} else {
							pdfWidget.setVisibility(View.VISIBLE);
						}
						// This inner break and the outer one both leave the switch.
						break;
					}
					break;
				case "no_data":
					fragmentToPut = new EmptyDataFragment();
					break;
			}
		}

		// replace removes any fragment already in the container before adding the new one; commit
		// schedules the transaction rather than running it at once.
		if (fragmentToPut != null) {
			FragmentManager childFragmentManager = getChildFragmentManager();
			FragmentTransaction ft = childFragmentManager.beginTransaction();
			ft.replace(R.id.fragment_container, fragmentToPut).commit();
		}

		// Runs on every path, including null media and unmatched types.
		setCustomSettings();

		return root;
	}

	private void setCustomSettings() {
		// mutate() gives this view its own drawable state, so tinting does not change other
		// drawables loaded from the same resource.
		Drawable darkDrawable = videoWidget.getDrawable();
		if (darkDrawable != null) {
			darkDrawable = darkDrawable.mutate();
			Drawable drawable = CustomSettings.setDrawableColorFilter(darkDrawable, Color.WHITE, PorterDuff.Mode.MULTIPLY);
			videoWidget.setImageDrawable(drawable);
		}
		// A black overlay with alpha 30 out of 255, used to dim the thumbnail behind the play
		// icon.
		videoOverlay.setBackgroundColor(ColorUtils.setAlphaComponent(Color.BLACK, 30));

		Drawable carouselIconDrawable = pdfWidget.getDrawable();
		if (carouselIconDrawable != null) {
			carouselIconDrawable = carouselIconDrawable.mutate();
			// The tint colour comes from the inherited mColors settings.
			Drawable carouselIconFinalDrawable = CustomSettings.setDrawableColorFilter(carouselIconDrawable, mColors.global_carousel_bg_icon_color, PorterDuff.Mode.MULTIPLY);
			pdfWidget.setImageDrawable(carouselIconFinalDrawable);
		}
	}

	/**
	 * One listener instance is shared by videoWidget and pdfWidget.
	 */
	private final View.OnClickListener onMediaClickListener = view -> onMediaClick();

	/**
	 * Always logs the click; the position is forwarded only when a listener was given to
	 * newInstance.
	 */
	void onMediaClick() {
		Timber.tag("Media").d("Click");
		if (mediaClickListener != null) {
			mediaClickListener.onMediaClick(mediaPosition);
		}
	}

	/**
	 * Loads thumbNail as a bitmap through Glide, with DiskCacheStrategy.ALL caching both the
	 * source data and the decoded result. On success the thumbnail, play widget and overlay are
	 * all shown; on failure the thumbnail stays hidden and only the widget and overlay appear.
	 * requireContext throws if the fragment is not attached.
	 */
	private void updateVideoThumbNail() {
		if (thumbNail != null) {
			GlideApp.with(requireContext())
					.asBitmap()
					.load(thumbNail)
					.diskCacheStrategy(DiskCacheStrategy.ALL)
					.into(new ImageViewTarget<Bitmap>(videoThumbNail) {
						@Override
						public void onLoadStarted(@Nullable Drawable placeholder) {
							super.onLoadStarted(placeholder);
						}

						@Override
						public void onLoadFailed(@Nullable Drawable errorDrawable) {
							super.onLoadFailed(errorDrawable);
							videoThumbNail.setVisibility(View.GONE);
							videoWidget.setVisibility(View.VISIBLE);
							videoOverlay.setVisibility(View.VISIBLE);
						}

						@Override
						protected void setResource(@Nullable Bitmap resource) {
							// Overrides the base setResource, so the visibility changes below
							// happen only once a bitmap has arrived.
							videoThumbNail.setImageBitmap(resource);
							videoWidget.setVisibility(View.VISIBLE);
							videoThumbNail.setVisibility(View.VISIBLE);
							videoOverlay.setVisibility(View.VISIBLE);
						}
					});
		}
	}

	/**
	 * Implemented by StoneSliderFragment, which receives the index of the tapped page.
	 */
	public interface MediaClickListener {
		void onMediaClick(int mediaPosition);
	}

}
