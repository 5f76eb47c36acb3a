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
import com.galbevia.android.controllers.Slider;
import com.galbevia.android.controllers.VdbButtonWidget;

/**
 * A view binding for FragmentSearchPercentBinding.
 */
public final class FragmentSearchPercentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View centerPoint;

  @NonNull
  public final Slider depthPercent;

  @NonNull
  public final VdbButtonWidget innerDepthButton;

  @NonNull
  public final VdbButtonWidget innerTableButton;

  /**
   * Private, so an instance only comes from bind after every child view was found. No field is
   * ever null.
   */
  private FragmentSearchPercentBinding(@NonNull RelativeLayout rootView, @NonNull View centerPoint,
      @NonNull Slider depthPercent, @NonNull VdbButtonWidget innerDepthButton,
      @NonNull VdbButtonWidget innerTableButton) {
    this.rootView = rootView;
    this.centerPoint = centerPoint;
    this.depthPercent = depthPercent;
    this.innerDepthButton = innerDepthButton;
    this.innerTableButton = innerTableButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate a view binding from its <code>inflate</code> method.
   * 
   * @param inflater The layout inflater used to inflate the view.
   */
  @NonNull
  public static FragmentSearchPercentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  /**
   * Inflate a view binding from its <code>inflate</code> method.
   * 
   * @param inflater The layout inflater used to inflate the view.
   * @param parent An optional parent view.
   * @param attachToParent Whether the inflated hierarchy should be attached to the parent argument.
   */
  @NonNull
  public static FragmentSearchPercentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached even when attaching is asked for, so the returned view is the layout
    // root rather than the parent. bind needs that root.
    View view = inflater.inflate(R.layout.fragment_search_percent, parent, false);
    // A true attachToParent needs a non-null parent; with a null parent, addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  /**
   * Bind a view binding from an already inflated view.
   * 
   * @param rootView The root view of an already inflated layout file.
   */
  @NonNull
  public static FragmentSearchPercentBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id set.
    int id;
    // Lookups run in this order and stop at the first absent view, so only that one is reported.
    missingId: {
      id = R.id.center_point;
      View centerPoint = ViewBindings.findChildViewById(rootView, id);
      if (centerPoint == null) {
        break missingId;
      }

      id = R.id.depth_percent;
      Slider depthPercent = ViewBindings.findChildViewById(rootView, id);
      if (depthPercent == null) {
        break missingId;
      }

      id = R.id.inner_depth_button;
      VdbButtonWidget innerDepthButton = ViewBindings.findChildViewById(rootView, id);
      if (innerDepthButton == null) {
        break missingId;
      }

      id = R.id.inner_table_button;
      VdbButtonWidget innerTableButton = ViewBindings.findChildViewById(rootView, id);
      if (innerTableButton == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a RelativeLayout.
      return new FragmentSearchPercentBinding((RelativeLayout) rootView, centerPoint, depthPercent,
          innerDepthButton, innerTableButton);
    }
    // Only reached by a break, so id holds the absent view's id. getResourceName turns it into a
    // "package:id/name" string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
