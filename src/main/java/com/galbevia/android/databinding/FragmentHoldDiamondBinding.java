/*
 * Gives typed access to the views of the fragment_hold_diamond layout. Both inflate overloads
 * build the view tree and then call bind, and callers holding an existing tree can call bind
 * directly. bind looks up ten views by id under the root and passes them, with the root, to the
 * private constructor. Every field is final and set only there, so an instance exists only when
 * all ten views were found.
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
import com.galbevia.android.controllers.VdbButtonWidget;
import com.galbevia.android.controllers.VdbCustomInfoLayout;
import com.galbevia.android.controllers.VdbCustomLinearLayout;
import com.galbevia.android.controllers.VdbInputField;
import com.galbevia.android.controllers.VdbTextWidget;

public final class FragmentHoldDiamondBinding implements ViewBinding {
  /**
   * Holds the view given to bind, cast to RelativeLayout; it is reachable only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final VdbCustomInfoLayout customRequestView;

  @NonNull
  public final VdbCustomLinearLayout headerInfoContainer;

  @NonNull
  public final VdbButtonWidget holdDatePicker;

  @NonNull
  public final VdbTextWidget holdHoursTitle;

  @NonNull
  public final VdbInputField inputFieldComments;

  @NonNull
  public final LinearLayout linearButtons;

  @NonNull
  public final ScrollView parentScrollview;

  @NonNull
  public final VdbButtonWidget placeRequest;

  @NonNull
  public final RelativeLayout shareableLayout;

  @NonNull
  public final VdbButtonWidget submitOffer;

  /**
   * Private, so instances come only from bind, which has already null-checked every argument.
   */
  private FragmentHoldDiamondBinding(@NonNull RelativeLayout rootView,
      @NonNull VdbCustomInfoLayout customRequestView,
      @NonNull VdbCustomLinearLayout headerInfoContainer,
      @NonNull VdbButtonWidget holdDatePicker, @NonNull VdbTextWidget holdHoursTitle,
      @NonNull VdbInputField inputFieldComments, @NonNull LinearLayout linearButtons,
      @NonNull ScrollView parentScrollview, @NonNull VdbButtonWidget placeRequest,
      @NonNull RelativeLayout shareableLayout, @NonNull VdbButtonWidget submitOffer) {
    this.rootView = rootView;
    this.customRequestView = customRequestView;
    this.headerInfoContainer = headerInfoContainer;
    this.holdDatePicker = holdDatePicker;
    this.holdHoursTitle = holdHoursTitle;
    this.inputFieldComments = inputFieldComments;
    this.linearButtons = linearButtons;
    this.parentScrollview = parentScrollview;
    this.placeRequest = placeRequest;
    this.shareableLayout = shareableLayout;
    this.submitOffer = submitOffer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHoldDiamondBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the new tree is returned detached, and the root's layout attributes get
    // no parent to turn them into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHoldDiamondBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build the root's layout params from
    // parent while leaving the attach to the step below. A true attachToParent with a null parent
    // fails at addView with a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_hold_diamond, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHoldDiamondBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    // Each step stores its id before the lookup, so on an early exit id still names the view that
    // was not found. Lookups run in this order, so only the first absent view is reported.
    missingId: {
      id = R.id.custom_request_view;
      // findChildViewById searches beneath rootView. Its result is cast to the local variable's
      // type, so a view of another class under this id throws ClassCastException instead of
      // reaching the null check.
      VdbCustomInfoLayout customRequestView = ViewBindings.findChildViewById(rootView, id);
      if (customRequestView == null) {
        break missingId;
      }

      id = R.id.headerInfoContainer;
      VdbCustomLinearLayout headerInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (headerInfoContainer == null) {
        break missingId;
      }

      id = R.id.hold_date_picker;
      VdbButtonWidget holdDatePicker = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.linear_buttons;
      LinearLayout linearButtons = ViewBindings.findChildViewById(rootView, id);
      if (linearButtons == null) {
        break missingId;
      }

      id = R.id.parent_scrollview;
      ScrollView parentScrollview = ViewBindings.findChildViewById(rootView, id);
      if (parentScrollview == null) {
        break missingId;
      }

      id = R.id.place_request;
      VdbButtonWidget placeRequest = ViewBindings.findChildViewById(rootView, id);
      if (placeRequest == null) {
        break missingId;
      }

      id = R.id.shareable_layout;
      RelativeLayout shareableLayout = ViewBindings.findChildViewById(rootView, id);
      if (shareableLayout == null) {
        break missingId;
      }

      id = R.id.submit_offer;
      VdbButtonWidget submitOffer = ViewBindings.findChildViewById(rootView, id);
      if (submitOffer == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed. The cast throws ClassCastException unless the
      // root is a RelativeLayout.
      return new FragmentHoldDiamondBinding((RelativeLayout) rootView, customRequestView,
          headerInfoContainer, holdDatePicker, holdHoursTitle, inputFieldComments, linearButtons,
          parentScrollview, placeRequest, shareableLayout, submitOffer);
    }
    // Turns the numeric id into its package:type/entry name, for example one ending in
    // id/submit_offer when only the last lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here rather than returning null keeps the @NonNull result of bind and both inflate
    // methods.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
