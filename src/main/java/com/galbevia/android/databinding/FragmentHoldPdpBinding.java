/*
 * Gives typed access to the twelve views of the fragment_hold_pdp layout. Inflation through either
 * inflate overload ends in bind, which can also be called on an already-built tree. bind resolves
 * each id under the root in a fixed order and builds the binding only when every view is present.
 * Otherwise it throws, naming the first id it could not find.
 */
package com.galbevia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbevia.android.R;
import com.galbevia.android.controllers.HoldSpinnerView;
import com.galbevia.android.controllers.VdbButtonWidget;
import com.galbevia.android.controllers.VdbInputField;
import com.galbevia.android.controllers.VdbProgressBar;
import com.galbevia.android.controllers.VdbTextWidget;

public final class FragmentHoldPdpBinding implements ViewBinding {
  /**
   * Holds the view passed to bind, cast to RelativeLayout and returned by getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final VdbButtonWidget checkOffer;

  @NonNull
  public final ScrollView customScrollView;

  /**
   * The same hold_date_picker id is bound as a HoldSpinnerView here, so the view in this layout
   * must be of that class.
   */
  @NonNull
  public final HoldSpinnerView holdDatePicker;

  @NonNull
  public final VdbTextWidget holdHoursTitle;

  @NonNull
  public final VdbInputField inputFieldComments;

  @NonNull
  public final RelativeLayout layoutRequestPlaced;

  @NonNull
  public final RelativeLayout parentRelative;

  @NonNull
  public final VdbButtonWidget placeRequest;

  @NonNull
  public final VdbProgressBar progress;

  @NonNull
  public final VdbTextWidget requestPlacedText;

  /**
   * Typed as plain View, so any view class under temp_view satisfies the lookup.
   */
  @NonNull
  public final View tempView;

  @NonNull
  public final LinearLayout topLayout;

  /**
   * Callable only from bind, after all twelve views have passed their null checks.
   */
  private FragmentHoldPdpBinding(@NonNull RelativeLayout rootView,
      @NonNull VdbButtonWidget checkOffer, @NonNull ScrollView customScrollView,
      @NonNull HoldSpinnerView holdDatePicker, @NonNull VdbTextWidget holdHoursTitle,
      @NonNull VdbInputField inputFieldComments, @NonNull RelativeLayout layoutRequestPlaced,
      @NonNull RelativeLayout parentRelative, @NonNull VdbButtonWidget placeRequest,
      @NonNull VdbProgressBar progress, @NonNull VdbTextWidget requestPlacedText,
      @NonNull View tempView, @NonNull LinearLayout topLayout) {
    this.rootView = rootView;
    this.checkOffer = checkOffer;
    this.customScrollView = customScrollView;
    this.holdDatePicker = holdDatePicker;
    this.holdHoursTitle = holdHoursTitle;
    this.inputFieldComments = inputFieldComments;
    this.layoutRequestPlaced = layoutRequestPlaced;
    this.parentRelative = parentRelative;
    this.placeRequest = placeRequest;
    this.progress = progress;
    this.requestPlacedText = requestPlacedText;
    this.tempView = tempView;
    this.topLayout = topLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHoldPdpBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, returning a detached tree whose root gets no
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHoldPdpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only to create layout params for the root, because attachToRoot is
    // false; the attach happens in the addView step below. attachToParent set with a null parent
    // throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_hold_pdp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHoldPdpBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    // Assigning id before each lookup means that when the block is left, id holds the id of the
    // first view found missing, in this order.
    missingId: {
      id = R.id.check_offer_;
      // The lookup searches the descendants of rootView. A view found with an unexpected class
      // fails the implicit cast with ClassCastException before the null test runs.
      VdbButtonWidget checkOffer = ViewBindings.findChildViewById(rootView, id);
      if (checkOffer == null) {
        break missingId;
      }

      id = R.id.custom_scroll_view;
      ScrollView customScrollView = ViewBindings.findChildViewById(rootView, id);
      if (customScrollView == null) {
        break missingId;
      }

      id = R.id.hold_date_picker;
      HoldSpinnerView holdDatePicker = ViewBindings.findChildViewById(rootView, id);
      if (holdDatePicker == null) {
        break missingId;
      }

      id = R.id.hold_hours_title;
      VdbTextWidget holdHoursTitle = ViewBindings.findChildViewById(rootView, id);
      if (holdHoursTitle == null) {
        break missingId;
      }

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

      id = R.id.parentRelative;
      RelativeLayout parentRelative = ViewBindings.findChildViewById(rootView, id);
      if (parentRelative == null) {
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

      id = R.id.temp_view;
      View tempView = ViewBindings.findChildViewById(rootView, id);
      if (tempView == null) {
        break missingId;
      }

      id = R.id.top_layout;
      LinearLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      // Runs only when no lookup returned null. The root must be a RelativeLayout or the cast
      // throws ClassCastException.
      return new FragmentHoldPdpBinding((RelativeLayout) rootView, checkOffer, customScrollView,
          holdDatePicker, holdHoursTitle, inputFieldComments, layoutRequestPlaced, parentRelative,
          placeRequest, progress, requestPlacedText, tempView, topLayout);
    }
    // Converts the id into its full resource name, for example one ending in id/top_layout if only
    // the last lookup failed, so the message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here means every returned binding has all twelve fields non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
