/*
 * Binds the compare-videos layout so callers reach its root RelativeLayout and its video card
 * container without repeated id lookups. Both inflate overloads end in bind, which looks up the
 * one required child and builds the instance; if the layout lacks it, bind throws a
 * NullPointerException naming the missing id instead of returning a partly filled binding.
 */
package com.galbevia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbevia.android.R;

public final class FragmentCompareVideosBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout videoCardContainer;

  /**
   * Private, so instances only come from bind, after the container has been found non-null.
   */
  private FragmentCompareVideosBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout videoCardContainer) {
    this.rootView = rootView;
    this.videoCardContainer = videoCardContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCompareVideosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCompareVideosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached; parent only supplies layout params for the root, and attaching is
    // done by hand below.
    View root = inflater.inflate(R.layout.fragment_compare_videos, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCompareVideosBinding bind(@NonNull View rootView) {
    // A missing view records its id and breaks out to the error below.
    int id;
    missingId: {
      LinearLayout videoCardContainer = ViewBindings.findChildViewById(rootView, R.id.video_card_container);
      if (videoCardContainer == null) {
        id = R.id.video_card_container;
        break missingId;
      }

      return new FragmentCompareVideosBinding((RelativeLayout) rootView, videoCardContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
