/*
 * Shows one image on a details page, loaded from a URL with Glide, with an optional pinch-zoom
 * touch handler, click forwarding and a share control. The static factories store the URL, scale
 * type, zoom and compact flags in the arguments, and put the listeners and suppress flags straight
 * into fields; onCreate reads the arguments back. onCreateView binds the views, and onViewCreated
 * wires the share controls and starts the load. Only a successful load calls setImageHandler,
 * which applies click, zoom and scale type and then notifies the populated listener. A missing URL
 * or a failed load shows the placeholder drawable and the no-image text instead.
 */
package com.galbevia.android.fragments.details;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.bogdwellers.pinchtozoom.ImageMatrixTouchHandler;
import com.bumptech.glide.request.target.ImageViewTarget;
import com.sylelia.android.data.GlideApp;
import com.sylelia.android.data.ImageUrl;
import com.sylelia.android.data.Item;
import com.sylelia.android.data.LanguageTranslationManager;
import com.sylelia.android.data.SignedUser;
import com.galbevia.android.R;
import com.galbevia.android.VdbBaseActivity;
import com.galbevia.android.controllers.VdbButtonWidget;
import com.galbevia.android.controllers.VdbTextWidget;
import com.galbevia.android.fragments.VdbBaseFragment;
import com.galbevia.android.listeners.MediaShareListener;
import com.galbevia.android.listeners.ViewPopulatedListener;
import com.galbevia.android.utils.ViewUtils;

public class ImageFragment extends VdbBaseFragment {

    /**
     * Resolved in onCreate from the arguments, or from a parcelled item; when it stays null no
     * load is started.
     */
    private String imageUrl;
    private ImageView img;
    private ProgressBar progressBar;
    private boolean disableImageZoom;
    private View.OnClickListener mediaClickListener;
    private MediaShareListener mediaShareListener;
    private VdbTextWidget mNoImageAvailable;
    /**
     * Read with getBoolean, so a missing key gives false.
     */
    private Boolean mCompactMode;
    private String mScaleType;
    private VdbButtonWidget shareMediaButton;
    /**
     * Set only by the String factory, and passed with the other flags to the shared visibility
     * check.
     */
    boolean suppressShareButton = false;
    boolean suppressMediaShareButton = false;
    View mMediaShareLayout;
    private boolean mFromSplit;

    /**
     * Same as the full ImageUrl factory, but with no populated listener.
     */
    public static Fragment newInstance(ImageUrl imageUrl, boolean disableImageZoom, String scaleType, MediaShareListener mediaShareListener, boolean compactMode, boolean suppressMediaShareButton) {
        return newInstance(imageUrl, disableImageZoom, null,  scaleType, mediaShareListener, compactMode, suppressMediaShareButton);
    }

    private ViewPopulatedListener viewPopulatedListener;

    /**
     * Listeners and suppress flags go into fields, not the Bundle. A fragment recreated by the
     * system starts with these at their defaults. Only the URL, scale type, zoom flag and compact
     * mode come back from its arguments.
     */
    public static Fragment newInstance(ImageUrl imageUrl, boolean disableImageZoom, ViewPopulatedListener viewPopulatedListener, String scaleType, MediaShareListener mediaShareListener, boolean compactMode, boolean suppressMediaShareButton) {
        ImageFragment fragment = new ImageFragment();
        Bundle args = new Bundle();
        // The imageUrl argument itself must be non-null because getImageUrl is called on it. Only
        // the URL it holds may be null; then the key is left out and onCreate tries the parcelled
        // item.
        if (imageUrl.getImageUrl() != null) {
            args.putString("diamond_image_url", imageUrl.getImageUrl());
        }

        if (scaleType != null) {
            args.putString("scale_type", scaleType);
        }

        // Both flags are written even without a URL, unlike in the String factory below.
        args.putBoolean("disable_image_zoom", disableImageZoom);
        args.putBoolean("compact_mode", compactMode);

        fragment.viewPopulatedListener = viewPopulatedListener;

        fragment.mediaShareListener = mediaShareListener;

        fragment.suppressMediaShareButton = suppressMediaShareButton;

        fragment.setArguments(args);
        return fragment;
    }

    /**
     * This factory never stores a scale type, so setImageHandler falls back to the user setting. A
     * click listener given here also keeps the scale type from being set when zoom is disabled.
     */
    public static Fragment newInstance(String imageUrl, boolean disableImageZoom, View.OnClickListener mediaClickListener, MediaShareListener mediaShareListener, boolean compactMode, boolean suppressShareButton, boolean suppressMediaShareButton) {
        ImageFragment fragment = new ImageFragment();
        Bundle args = new Bundle();
        // The zoom flag is stored only with a URL, so without one onCreate reads false. No URL
        // also means no load, so setImageHandler never runs and the flag has no effect.
        if (imageUrl != null) {
            args.putString("diamond_image_url", imageUrl);
            args.putBoolean("disable_image_zoom", disableImageZoom);
        }

        args.putBoolean("compact_mode", compactMode);

        fragment.mediaClickListener = mediaClickListener;
        fragment.mediaShareListener = mediaShareListener;
        fragment.suppressShareButton = suppressShareButton;
        fragment.suppressMediaShareButton = suppressMediaShareButton;

        fragment.setArguments(args);
        return fragment;
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle args = getArguments();
        if (args != null) {
            imageUrl = args.getString("diamond_image_url");
            disableImageZoom = args.getBoolean("disable_image_zoom");
            mScaleType = args.getString("scale_type");
            mCompactMode = args.getBoolean("compact_mode");

            // Fallback for arguments that carry an Item under "diamond" instead of a plain URL.
            if (imageUrl == null) {
                Item item = args.getParcelable("diamond");
                if (item != null) {
                    imageUrl = item.getImage_url();
                }
            }


        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_diamond_image, container, false);
        mNoImageAvailable = rootView.findViewById(R.id.no_image_available);

        progressBar = rootView.findViewById(R.id.image_progress);
        img = rootView.findViewById(R.id.diamond_image);
        mMediaShareLayout = rootView.findViewById(R.id.media_share_layout_image);
        shareMediaButton = rootView.findViewById(R.id.share_button_image);

        mNoImageAvailable.setText(LanguageTranslationManager.getInstance().getTranslatedValue("no_image_available"));

        // Neither factory here puts "from_split", so their fragments read false. getArguments is
        // used with no null check, so arguments must be set before the view is created.
        mFromSplit = getArguments().getBoolean("from_split", false);

        adjustShareButtonIcon(shareMediaButton);

        return rootView;
    }

    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        shareButtonCustomization();

        shareButtonVisibilityCheck(mMediaShareLayout, shareMediaButton, mFromSplit, mCompactMode, false, suppressShareButton, suppressMediaShareButton);

        // A public user with a live activity goes to login. Otherwise the image URL is shared as
        // MEDIA_TYPE_IMAGE with empty share text and no cached file.
        mShareLayout.setOnClickListener(view1 -> {
            if (checkPublicUser() && getActivity() != null && !getActivity().isDestroyed() && !getActivity().isFinishing()) {
                //Public users are sent to the login screen instead of sharing
                if (getActivity() instanceof VdbBaseActivity) {
                    ((VdbBaseActivity) getActivity()).goToLoginActivity(true);
                }
            } else {
                //Share event is passed on to the listener
                if (mediaShareListener != null) {
                    mediaShareListener.shareIndividualMedia(MediaFragment.MEDIA_TYPE_IMAGE, imageUrl, "", null);
                }
            }
        });

        // Reuses the layout's click path only when a share listener exists. With no listener this
        // button does nothing, including the login redirect.
        shareMediaButton.setOnClickListener(v -> {
            if (mediaShareListener != null) {
                mShareLayout.performClick();
            }
        });

        if (imageUrl != null) {

            GlideApp.with(requireContext())
                    .load(imageUrl)
                    .into(new ImageViewTarget<Drawable>(img) {
                        @Override
                        public void onLoadStarted(@Nullable Drawable placeholder) {
                            super.onLoadStarted(placeholder);
                        }

                        @Override
                        public void onLoadFailed(@Nullable Drawable errorDrawable) {
                            // On failure the progress bar is hidden and the placeholder and
                            // no-image text replace the image. setImageHandler is not called, so
                            // there is no zoom, no click forwarding and no populated callback.
                            super.onLoadFailed(errorDrawable);
                            progressBar.setVisibility(View.GONE);
                            img.setImageResource(R.drawable.empty_diamond);
                            mNoImageAvailable.setVisibility(View.VISIBLE);
                        }

                        @Override
                        protected void setResource(@Nullable Drawable resource) {
                            // setImageHandler must run after setImageDrawable, since it returns
                            // early while the view has no drawable.
                            progressBar.setVisibility(View.GONE);
                            img.setImageDrawable(resource);
                            setImageHandler();
                        }
                    });

        } else {
            // With no URL from either the arguments or the item, the result matches a failed load
            // and Glide is never started.
            progressBar.setVisibility(View.GONE);
            img.setImageResource(R.drawable.empty_diamond);
            mNoImageAvailable.setVisibility(View.VISIBLE);
        }

    }


    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Only when zoom is enabled is the ImageMatrixTouchHandler set. The scale type, set when zoom
     * is enabled or no click listener is given, comes from the argument, or from the user setting
     * when the argument is empty.
     */
    private void setImageHandler() {
        // Both guards return before the populated listener is called, so that listener only hears
        // about a view that shows an image and still has a context.
        if (img.getDrawable() == null) {
            return;
        }

        if (getContext() == null) {
            return;
        }

        if (mediaClickListener != null) {
            // Click forwarding is set regardless of the zoom flag.
            img.setOnClickListener(view -> mediaClickListener.onClick(img));
        }

        // The touch handler drives the image matrix. Example: disableImageZoom false with a click
        // listener gives touch handling, click forwarding and the scale type together.
        if (!disableImageZoom) {
            img.setOnTouchListener(new ImageMatrixTouchHandler(getContext()));
        }

        // The zoom flag only decides the touch handler: a page without a click listener keeps
        // its scale type (e.g. "center_inside" with zoom disabled).
        if (!disableImageZoom || mediaClickListener == null) {
            if (TextUtils.isEmpty(mScaleType)) {
                img.setScaleType(SignedUser.getImageScaleType());
            } else {
                img.setScaleType(ViewUtils.getScaleType(mScaleType));
            }
        }

        // Called last, once the listeners and scale type are in place.
        if (viewPopulatedListener != null) {
            viewPopulatedListener.isLayoutPopulated();
        }

    }
}
