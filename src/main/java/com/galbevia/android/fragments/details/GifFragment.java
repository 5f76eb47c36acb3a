/*
 * Shows one stone image, often an animation, loaded by URL through Glide, with a progress bar
 * until it arrives. The factory methods store the URL in the arguments, and each resume reads it
 * back and starts the load. A missing URL or a failed load shows the empty-stone drawable and a
 * translated no-image message.
 */
package com.galbevia.android.fragments.details;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.request.target.ImageViewTarget;
import com.sylelia.android.data.GlideApp;
import com.sylelia.android.data.ImageUrl;
import com.sylelia.android.data.LanguageTranslationManager;
import com.galbevia.android.R;
import com.galbevia.android.controllers.VdbTextWidget;

public class GifFragment extends Fragment {

    private VdbTextWidget mNoImageAvailable;

    public GifFragment() {

    }

    /**
     * The key is written only for a non-null URL, so a missing URL leads onResume to the
     * placeholder path.
     */
    public static Fragment newInstance(ImageUrl imageUrl) {
        Fragment fragment = new GifFragment();
        Bundle args = new Bundle();
        if (imageUrl.getImageUrl() != null) {
            args.putString("diamond_image_url", imageUrl.getImageUrl());
        }
        fragment.setArguments(args);
        return fragment;
    }

    public static Fragment newInstance(String stoneImageUrl) {
        Fragment fragment = new GifFragment();
        Bundle args = new Bundle();
        if (stoneImageUrl != null) {
            args.putString("diamond_image_url", stoneImageUrl);
        }
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_diamond_image, container, false);
        mNoImageAvailable = root.findViewById(R.id.no_image_available);
        mNoImageAvailable.setText(LanguageTranslationManager.getInstance().getTranslatedValue("no_image_available"));
        return root;
    }


    /**
     * Loading happens on every resume and depends on arguments set by a factory method. A fragment
     * created without them would have null arguments here.
     */
    @Override
    public void onResume() {
        super.onResume();

        View root = getView();
        if (root != null) {
            final ProgressBar progressBar = root.findViewById(R.id.image_progress);
            final ImageView imageView = root.findViewById(R.id.diamond_image);

            final String imageUrl = getArguments().getString("diamond_image_url");
            // A detached fragment has no context for Glide, so it gets the same placeholder as a
            // missing URL.
            if (getContext() == null || imageUrl == null) {
                progressBar.setVisibility(View.GONE);
                imageView.setImageResource(R.drawable.empty_diamond);
                mNoImageAvailable.setVisibility(View.VISIBLE);
                return;
            }

            // A custom ImageViewTarget is used so the progress bar is hidden at the moment the
            // drawable arrives or the load fails.
            GlideApp.with(getContext())
                    .load(imageUrl)
                    .into(new ImageViewTarget<Drawable>(imageView) {
                        @Override
                        protected void setResource(Drawable resource) {
                            progressBar.setVisibility(View.GONE);
                            imageView.setImageDrawable(resource);
                        }

                        // A failure shows the same placeholder and message as a missing URL, so
                        // both cases look the same to the user.
                        @Override
                        public void onLoadFailed(Drawable errorDrawable) {
                            progressBar.setVisibility(View.GONE);
                            imageView.setImageResource(R.drawable.empty_diamond);
                            mNoImageAvailable.setVisibility(View.VISIBLE);
                        }
                    });
        }
    }
}
