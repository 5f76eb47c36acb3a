/*
 * Holds the views of the rounded image button layout: the FrameLayout root, a main and a secondary
 * ImageView, and a CardView. inflate creates the tree and hands it to bind. bind looks up three
 * child views in a fixed order and stops at the first one missing, so a binding is built only when
 * all of them are present.
 */
package com.galbevia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbevia.android.R;

public final class VdbImageRoundedBtnWidgetBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView buttonImage;

  @NonNull
  public final FrameLayout buttonView;

  @NonNull
  public final CardView cardViewChosenImage;

  @NonNull
  public final ImageView secondaryImageView;

  private VdbImageRoundedBtnWidgetBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView buttonImage, @NonNull FrameLayout buttonView,
      @NonNull CardView cardViewChosenImage, @NonNull ImageView secondaryImageView) {
    this.rootView = rootView;
    this.buttonImage = buttonImage;
    this.buttonView = buttonView;
    this.cardViewChosenImage = cardViewChosenImage;
    this.secondaryImageView = secondaryImageView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VdbImageRoundedBtnWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VdbImageRoundedBtnWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.vdb_image_rounded_btn_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VdbImageRoundedBtnWidgetBinding bind(@NonNull View rootView) {
    int id;
    // Each id assignment happens before its lookup, so after a break, id names the view that was
    // missing. If both the card and the secondary image are absent, only the card's id is
    // reported, because the card is checked first.
    missingId: {
      id = R.id.button_image;
      ImageView buttonImage = ViewBindings.findChildViewById(rootView, id);
      if (buttonImage == null) {
        break missingId;
      }

      FrameLayout buttonView = (FrameLayout) rootView;

      id = R.id.cardView_chosen_image;
      CardView cardViewChosenImage = ViewBindings.findChildViewById(rootView, id);
      if (cardViewChosenImage == null) {
        break missingId;
      }

      id = R.id.secondary_image_view;
      ImageView secondaryImageView = ViewBindings.findChildViewById(rootView, id);
      if (secondaryImageView == null) {
        break missingId;
      }

      return new VdbImageRoundedBtnWidgetBinding((FrameLayout) rootView, buttonImage, buttonView,
          cardViewChosenImage, secondaryImageView);
    }
    // getResourceName turns the numeric id into its resource name for the message, which is thrown
    // as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
