/*
 * Wraps the view tree of the fragment_rating_dialog layout, rooted at a RelativeLayout, with final
 * references to seven views under it. Both inflate overloads end in bind, which checks each id in
 * a fixed order. It then either builds the binding or throws an exception naming the first absent
 * view. None of the references here are nested bindings; each is the found view itself.
 */
package com.galbevia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbevia.android.R;
import com.galbevia.android.controllers.VdbEditTextWidget;
import com.galbevia.android.controllers.VdbOptionButton;
import com.galbevia.android.controllers.VdbTextWidget;

/**
 * The constructor is private, so only bind creates instances, and each field is non-null once an
 * instance exists.
 */
public final class FragmentRatingDialogBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final View buttonDivider;

    @NonNull
    public final ImageButton closeDialog;

    @NonNull
    public final VdbEditTextWidget feedbackComments;

    @NonNull
    public final VdbTextWidget feedbackLabel;

    @NonNull
    public final VdbTextWidget rateMessage;

    @NonNull
    public final LinearLayout starsContainer;

    @NonNull
    public final VdbOptionButton submitButton;

    /**
     * Stores references that bind has already null-checked; no checks happen here.
     */
    private FragmentRatingDialogBinding(@NonNull RelativeLayout rootView,
            @NonNull View buttonDivider, @NonNull ImageButton closeDialog,
            @NonNull VdbEditTextWidget feedbackComments, @NonNull VdbTextWidget feedbackLabel,
            @NonNull VdbTextWidget rateMessage, @NonNull LinearLayout starsContainer,
            @NonNull VdbOptionButton submitButton) {
        this.rootView = rootView;
        this.buttonDivider = buttonDivider;
        this.closeDialog = closeDialog;
        this.feedbackComments = feedbackComments;
        this.feedbackLabel = feedbackLabel;
        this.rateMessage = rateMessage;
        this.starsContainer = starsContainer;
        this.submitButton = submitButton;
    }

    /**
     * Returns the same RelativeLayout that bind received.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentRatingDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * If attachToParent is true, parent must be non-null, or addView throws a
     * NullPointerException.
     */
    @NonNull
    public static FragmentRatingDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with false makes root the layout's own top view, which bind needs for its
        // cast. The parent is still passed so it can shape the layout params.
        View root = inflater.inflate(R.layout.fragment_rating_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks ids in field order and stops at the first one missing. For example, if feedback_label
     * is absent, button_divider, close_dialog and feedback_comments are found and id stays
     * R.id.feedback_label. The thrown message then names that resource, and rate_message,
     * stars_container and submit_button are never looked up.
     */
    @NonNull
    public static FragmentRatingDialogBinding bind(@NonNull View rootView) {
        // Each missing view breaks out of the block with its id still set.
        int id;
        missingId: {
            id = R.id.button_divider;
            View buttonDivider = ViewBindings.findChildViewById(rootView, id);
            if (buttonDivider == null) {
                break missingId;
            }

            id = R.id.close_dialog;
            ImageButton closeDialog = ViewBindings.findChildViewById(rootView, id);
            if (closeDialog == null) {
                break missingId;
            }

            id = R.id.feedback_comments;
            VdbEditTextWidget feedbackComments = ViewBindings.findChildViewById(rootView, id);
            if (feedbackComments == null) {
                break missingId;
            }

            id = R.id.feedback_label;
            VdbTextWidget feedbackLabel = ViewBindings.findChildViewById(rootView, id);
            if (feedbackLabel == null) {
                break missingId;
            }

            id = R.id.rate_message;
            VdbTextWidget rateMessage = ViewBindings.findChildViewById(rootView, id);
            if (rateMessage == null) {
                break missingId;
            }

            id = R.id.stars_container;
            LinearLayout starsContainer = ViewBindings.findChildViewById(rootView, id);
            if (starsContainer == null) {
                break missingId;
            }

            id = R.id.submit_button;
            VdbOptionButton submitButton = ViewBindings.findChildViewById(rootView, id);
            if (submitButton == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a RelativeLayout, even when all seven
            // views were found.
            return new FragmentRatingDialogBinding((RelativeLayout) rootView, buttonDivider,
                    closeDialog, feedbackComments, feedbackLabel, rateMessage, starsContainer,
                    submitButton);
        }
        // Reached only through a break, so id names the first absent view. getResourceName throws
        // Resources.NotFoundException for an id the resources do not know.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
