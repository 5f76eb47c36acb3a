/*
 * Binds the fragment_memo_pdp layout under a RelativeLayout root. It has a comment input field, a
 * request button, a progress bar, and a RelativeLayout with text about a placed request. inflate
 * creates the tree and passes it to bind. bind finds the five children in order and returns a
 * holder with each one set, or throws with the name of the first id it could not resolve.
 */
package com.galbevia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbevia.android.R;
import com.galbevia.android.controllers.VdbButtonWidget;
import com.galbevia.android.controllers.VdbInputField;
import com.galbevia.android.controllers.VdbProgressBar;
import com.galbevia.android.controllers.VdbTextWidget;

public final class FragmentMemoPdpBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final VdbInputField inputFieldComments;

  @NonNull
  public final RelativeLayout layoutRequestPlaced;

  @NonNull
  public final VdbButtonWidget placeRequest;

  @NonNull
  public final VdbProgressBar progress;

  @NonNull
  public final VdbTextWidget requestPlacedText;

  /**
   * Private and called only from bind once all five views are non-null.
   */
  private FragmentMemoPdpBinding(@NonNull RelativeLayout rootView,
      @NonNull VdbInputField inputFieldComments, @NonNull RelativeLayout layoutRequestPlaced,
      @NonNull VdbButtonWidget placeRequest, @NonNull VdbProgressBar progress,
      @NonNull VdbTextWidget requestPlacedText) {
    this.rootView = rootView;
    this.inputFieldComments = inputFieldComments;
    this.layoutRequestPlaced = layoutRequestPlaced;
    this.placeRequest = placeRequest;
    this.progress = progress;
    this.requestPlacedText = requestPlacedText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMemoPdpBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMemoPdpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching; parent only supplies layout params, and
    // must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_memo_pdp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMemoPdpBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // A null result breaks out with id unchanged, so the throw below names that id. Example: if
    // input_field_comments and layout_request_placed are found but place_request is not, the
    // message names place_request, and progress and request_placed_text are never looked up.
    missingId: {
      id = R.id.input_field_comments;
      VdbInputField inputFieldComments = ViewBindings.findChildViewById(rootView, id);
      if (inputFieldComments == null) {
        break missingId;
      }

      id = R.id.layout_request_placed;
      RelativeLayout layoutRequestPlaced = ViewBindings.findChildViewById(rootView, id);
      if (layoutRequestPlaced == null) {
        break missingId;
      }

      id = R.id.place_request;
      VdbButtonWidget placeRequest = ViewBindings.findChildViewById(rootView, id);
      if (placeRequest == null) {
        break missingId;
      }

      id = R.id.progress;
      VdbProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.request_placed_text;
      VdbTextWidget requestPlacedText = ViewBindings.findChildViewById(rootView, id);
      if (requestPlacedText == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast; any other type throws ClassCastException
      // instead of returning a holder.
      return new FragmentMemoPdpBinding((RelativeLayout) rootView, inputFieldComments,
          layoutRequestPlaced, placeRequest, progress, requestPlacedText);
    }
    // Gives the full name, e.g. com.galbevia.android:id/progress, instead of a raw int.
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break, so id always holds the lookup that came back null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
