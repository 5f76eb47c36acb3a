/*
 * Shows one entry of an item's media list (a PDF, image or video), either as a compact preview or
 * as a full view hosted in a child fragment. newInstance stores the media, position, listeners and
 * flags in fields and sets an empty argument Bundle. onCreateView chooses by media.type and
 * compact mode. Full mode places a CertificateFragment, ImageFragment or VideoFragment in
 * fragment_container, while compact mode shows a PDF icon, a compact ImageFragment or a video
 * thumbnail. Taps on the compact previews go to onMediaClick, which reports the position to the
 * MediaClickListener. Share requests from the child fragments pass through this fragment to its
 * own share listener.
 */
package com.galbevia.android.fragments.details;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.core.graphics.ColorUtils;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.ImageViewTarget;
import com.sylelia.android.data.AuctionItem;
import com.sylelia.android.data.CustomSettings;
import com.sylelia.android.data.GlideApp;
import com.sylelia.android.data.ImageUrl;
import com.galbevia.android.R;
import com.galbevia.android.fragments.VdbBaseFragment;
import com.galbevia.android.fragments.jewelryBuilderFragments.StoneMediaFragment;
import com.galbevia.android.listeners.MediaShareListener;

import java.io.File;

import timber.log.Timber;

public class MediaFragment extends VdbBaseFragment implements MediaShareListener, StoneMediaFragment.MediaClickListener {

    /**
     * Values compared against media.type in onCreateView. The image value is also the media type
     * an ImageFragment reports when it shares.
     */
    public static final String MEDIA_TYPE_PDF = "pdf";

    /**
     * Argument key under which a full-mode CertificateFragment receives the PDF link.
     */
    public static final String PDF_LINK = "pdf_link";
    public static final String MEDIA_TYPE_VIDEO = "video";
    public static final String MEDIA_TYPE_IMAGE = "image";

    /**
     * Held only in a field, not in the arguments, so a fragment the system recreates has null
     * media and onCreateView adds no child fragment.
     */
    private AuctionItem.Media media;
    /**
     * Page index reported to mediaClickListener and handed to the video fragment's touch listener.
     */
    private int mediaPosition;
    private ImageView pdfWidget, videoWidget, videoThumbNail;
    private View videoOverlay;
    private boolean isCompactMode;
    private MediaClickListener mediaClickListener;
    private String thumbNail;
    private boolean loadCertFromURLDirectly;
    private String scaleType;

    private int itemId;

    public void setMediaShareListener(MediaShareListener mediaShareListener) {
        this.mediaShareListener = mediaShareListener;
    }

    /**
     * Outer receiver for shares relayed by shareIndividualMedia; set through the setter or
     * directly within the package.
     */
    MediaShareListener mediaShareListener;

    private boolean suppressMediaShareButton;

    public static MediaFragment newInstance(AuctionItem.Media media, boolean isCompactMode, int mediaPosition, String thumbNail, MediaClickListener mediaClickListener, String scaleType, int itemId, boolean loadCertFromURLDirectly, boolean suppressMediaShareButton) {

        // The Bundle stays empty; every value travels in a field.
        Bundle arguments = new Bundle();
        MediaFragment fragment = new MediaFragment();
        fragment.media = media;
        fragment.mediaPosition = mediaPosition;
        fragment.isCompactMode = isCompactMode;
        fragment.mediaClickListener = mediaClickListener;
        fragment.thumbNail = thumbNail;
        fragment.scaleType = scaleType;
        fragment.itemId = itemId;
        fragment.loadCertFromURLDirectly = loadCertFromURLDirectly;
        fragment.suppressMediaShareButton = suppressMediaShareButton;
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_media, container, false);
        pdfWidget = rootView.findViewById(R.id.pdf_widget);
        videoWidget = rootView.findViewById(R.id.video_widget);
        videoThumbNail = rootView.findViewById(R.id.video_thumbnail);
        videoOverlay = rootView.findViewById(R.id.video_overlay);
        View fragmentContainerView = rootView.findViewById(R.id.fragment_container);

        // Both icons trigger a media click. In full mode the matching branch below hides its icon.
        videoWidget.setOnClickListener(onMediaClickListener);
        pdfWidget.setOnClickListener(onMediaClickListener);

        // Full mode clears fragment_container's dimension ratio in its parent ConstraintLayout, so
        // the child view is not held to the layout's ratio; compact mode keeps the ratio. The
        // parent must be a ConstraintLayout or the cast throws.
        if (!isCompactMode) {
            ConstraintSet constraintSet = new ConstraintSet();
            constraintSet.clone((ConstraintLayout) fragmentContainerView.getParent());
            constraintSet.setDimensionRatio(R.id.fragment_container, "");
            constraintSet.applyTo((ConstraintLayout) fragmentContainerView.getParent());
        }

        // Hidden at first; only a thumbnail load in compact video mode shows them again.
        videoThumbNail.setVisibility(View.GONE);
        videoOverlay.setVisibility(View.GONE);

        Fragment fragment = null;

        if (media != null) {
            // There is no default case, so an unknown type leaves fragment null and no child is
            // added.
            switch (media.type) {
                case MEDIA_TYPE_PDF:
                    // The certificate fragment gets this fragment as its share listener, so its
                    // shares reach shareIndividualMedia below.
                    if (!isCompactMode) {
                        pdfWidget.setVisibility(View.GONE);

                        CertificateFragment certificateFragment = new CertificateFragment();
                        fragment = certificateFragment;
                        Bundle bundle = new Bundle();
                        bundle.putString(PDF_LINK, media.link);
                        bundle.putInt("item_id", itemId);
                        bundle.putBoolean("compact_mode", isCompactMode);
                        bundle.putBoolean("load_cert_from_url_directly", loadCertFromURLDirectly);
                        bundle.putBoolean("suppress_media_share_button", suppressMediaShareButton);
                        fragment.setArguments(bundle);

                        ((CertificateFragment) fragment).setMediaShareListener(this);
                    } else {
                        pdfWidget.setVisibility(View.VISIBLE);
                    }
                    break;

                case MEDIA_TYPE_IMAGE:
                    ImageUrl imageUrl = new ImageUrl(false, media.link, 0);

                    // Both paths disable zoom. Compact mode uses the String factory with a click
                    // listener, so setImageHandler forwards taps to onMediaClick and leaves the
                    // scale type alone. Full mode passes no click listener, so scaleType is
                    // applied, or the user setting when it is empty.
                    if (isCompactMode) {
                        fragment = ImageFragment.newInstance(imageUrl.getImageUrl(), true, view -> onMediaClick(), this, isCompactMode, false, suppressMediaShareButton);
                    } else {
                        fragment = ImageFragment.newInstance(imageUrl, true, scaleType, this, isCompactMode, suppressMediaShareButton);
                    }

                    break;
                case MEDIA_TYPE_VIDEO:
                    if (!isCompactMode) {
                        videoWidget.setVisibility(View.GONE);
                        VideoFragment videoFragment;

                        videoFragment = new VideoFragment();
                        fragment = videoFragment;
                        Bundle bundle = new Bundle();
                        bundle.putString("video_link", media.link);
                        bundle.putString("video_type", media.video_type);
                        bundle.putBoolean("compact_mode", isCompactMode);
                        bundle.putBoolean("suppress_media_share_button", suppressMediaShareButton);
                        fragment.setArguments(bundle);

                        videoFragment.setMediaShareListener(this);
                        videoFragment.setWebViewTouchListener(this, mediaPosition);
                        videoThumbNail.setVisibility(View.GONE);
                        videoOverlay.setVisibility(View.GONE);
                    } else {
                        // Compact video adds no child; the thumbnail, play icon and overlay come
                        // from updateVideoThumbNail.
                        updateVideoThumbNail();
                        fragment = null;
                    }
                    break;
            }
        }

        if (fragment != null) {
            // replace swaps out any child already in fragment_container.
            getChildFragmentManager().beginTransaction().replace(R.id.fragment_container, fragment).commit();
        }


        setCustomSettings();

        return rootView;
    }


    private void setCustomSettings() {
        Drawable videoWidgetDrawable = videoWidget.getDrawable();

        if (videoWidgetDrawable != null) {
            // mutate keeps the tint from spreading to other drawables that share the icon's
            // constant state.
            Drawable wrapped = CustomSettings.setDrawableColorFilter(videoWidgetDrawable.mutate(), Color.WHITE, PorterDuff.Mode.MULTIPLY);
            videoWidget.setImageDrawable(wrapped);
        }

        // An alpha of 30 out of 255 gives a black overlay at about 12% opacity.
        videoOverlay.setBackgroundColor(ColorUtils.setAlphaComponent(Color.BLACK, 30));

        Drawable pdfWidgetDrawable = pdfWidget.getDrawable();

        if (pdfWidgetDrawable != null) {
            // The PDF icon takes the theme's carousel icon color instead of white.
            Drawable wrapped = CustomSettings.setDrawableColorFilter(pdfWidgetDrawable.mutate(), mColors.global_carousel_bg_icon_color, PorterDuff.Mode.MULTIPLY);
            pdfWidget.setImageDrawable(wrapped);
        }

    }

    /**
     * A field initializer, so it already exists when onCreateView attaches it, even though it is
     * declared further down.
     */
    private final View.OnClickListener onMediaClickListener = view -> onMediaClick();

    void onMediaClick() {
        Timber.tag("Media").d("Click");
        if (mediaClickListener != null) {
            mediaClickListener.onMediaClick(mediaPosition);
        }
    }

    private void updateVideoThumbNail() {
        // Without a thumbnail URL nothing is loaded, and the thumbnail and overlay stay hidden.
        if (thumbNail == null) {
            return;
        }
        // DiskCacheStrategy.ALL keeps both the downloaded data and the decoded result on disk.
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
                        // On failure the play icon and overlay still appear without the thumbnail,
                        // so the compact page stays tappable.
                        super.onLoadFailed(errorDrawable);
                        videoThumbNail.setVisibility(View.GONE);
                        videoWidget.setVisibility(View.VISIBLE);
                        videoOverlay.setVisibility(View.VISIBLE);
                    }

                    @Override
                    protected void setResource(@Nullable Bitmap resource) {
                        videoThumbNail.setImageBitmap(resource);
                        videoWidget.setVisibility(View.VISIBLE);
                        videoThumbNail.setVisibility(View.VISIBLE);
                        videoOverlay.setVisibility(View.VISIBLE);
                    }
                });
    }

    @Override
    public void shareIndividualMedia(String mediaType, String link, String shareText, File cachedFile) {

        if (mediaShareListener != null) {
            mediaShareListener.shareIndividualMedia(mediaType, link, shareText, cachedFile);
        }
    }

    @Override
    public void onMediaClick(int position) {

    }


    /**
     * Receives the position given to newInstance when a compact preview is tapped.
     */
    public interface MediaClickListener {
        void onMediaClick(int position);
    }
}
