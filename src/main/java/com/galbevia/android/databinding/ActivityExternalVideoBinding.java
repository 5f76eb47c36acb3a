/*
 * Connects code to the views of the activity_external_video layout, which holds a frame for a
 * video web view fragment and a toolbar. inflate builds the tree from the layout and passes it to
 * bind, which looks both children up by ID, wraps the toolbar in its own ToolbarMainBinding and
 * throws naming the first one missing.
 */
package com.galbevia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbevia.android.R;

public final class ActivityExternalVideoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout fragmentContainerVideoWebView;

  @NonNull
  public final ToolbarMainBinding toolbar;

  private ActivityExternalVideoBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout fragmentContainerVideoWebView, @NonNull ToolbarMainBinding toolbar) {
    this.rootView = rootView;
    this.fragmentContainerVideoWebView = fragmentContainerVideoWebView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExternalVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExternalVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens in the step after, and needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.activity_external_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExternalVideoBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Each failed lookup breaks out of this block with id set to the child just tried.
    missingId: {
      id = R.id.fragment_container_video_web_view;
      FrameLayout fragmentContainerVideoWebView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainerVideoWebView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar view is found first and then handed to the nested binding, which resolves the
      // toolbar's own children.
      ToolbarMainBinding binding_toolbar = ToolbarMainBinding.bind(toolbar);

      // Cast to RelativeLayout; any other root type throws ClassCastException.
      return new ActivityExternalVideoBinding((RelativeLayout) rootView,
          fragmentContainerVideoWebView, binding_toolbar);
    }
    // Turns the failing ID into its full resource name so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
