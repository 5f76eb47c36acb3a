/*
 * Binds a filter button layout: a root FrameLayout holding an image, a primary text and a
 * secondary text. inflate builds the tree and bind resolves the three children in order, failing
 * on the first one missing. The root is exposed twice, as getRoot and as buttonView.
 */
package com.galbevia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbevia.android.R;
import com.galbevia.android.controllers.VdbTextWidget;

public final class AuctionFilterButtonWidgetBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView buttonImage;

  @NonNull
  public final VdbTextWidget buttonText;

  /**
   * This is the root view, not a child; bind assigns the same cast object here and to rootView.
   */
  @NonNull
  public final FrameLayout buttonView;

  @NonNull
  public final VdbTextWidget secondaryButtonText;

  private AuctionFilterButtonWidgetBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView buttonImage, @NonNull VdbTextWidget buttonText,
      @NonNull FrameLayout buttonView, @NonNull VdbTextWidget secondaryButtonText) {
    this.rootView = rootView;
    this.buttonImage = buttonImage;
    this.buttonText = buttonText;
    this.buttonView = buttonView;
    this.secondaryButtonText = secondaryButtonText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AuctionFilterButtonWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AuctionFilterButtonWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view; the conditional below does. A true attachToParent with
    // a null parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.auction_filter_button_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AuctionFilterButtonWidgetBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set only on each failing branch, and every path out of the block by break assigns it
      // first. For example, when button_image exists but button_text does not, the message names
      // button_text.
      ImageView buttonImage = ViewBindings.findChildViewById(rootView, R.id.button_image);
      if (buttonImage == null) {
        id = R.id.button_image;
        break missingId;
      }
      VdbTextWidget buttonText = ViewBindings.findChildViewById(rootView, R.id.button_text);
      if (buttonText == null) {
        id = R.id.button_text;
        break missingId;
      }
      // The root cast runs between the lookups, so a root that is not a FrameLayout throws a
      // ClassCastException before secondary_button_text is checked.
      FrameLayout buttonView = (FrameLayout) rootView;
      VdbTextWidget secondaryButtonText = ViewBindings.findChildViewById(rootView, R.id.secondary_button_text);
      if (secondaryButtonText == null) {
        id = R.id.secondary_button_text;
        break missingId;
      }
      return new AuctionFilterButtonWidgetBinding((FrameLayout) rootView, buttonImage, buttonText, buttonView, secondaryButtonText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
