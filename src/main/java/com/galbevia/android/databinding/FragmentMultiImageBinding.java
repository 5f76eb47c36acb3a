/*
 * Binds the fragment_multi_image layout to typed final fields. The layout is a RelativeLayout root
 * with two paging arrows, an image RecyclerView, a ViewPager, a progress bar and a share button.
 * inflate creates the tree and hands it to bind. bind resolves the six children in order and
 * constructs the binding only when every one is found. The first absent id ends binding with a
 * NullPointerException.
 */
package com.galbevia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.galbevia.android.R;
import com.galbevia.android.controllers.VdbButtonWidget;
import com.galbevia.android.controllers.VdbProgressBar;

public final class FragmentMultiImageBinding implements ViewBinding {
  /**
   * Returned by getRoot as the view a caller places on screen; its children are reached through
   * the public fields.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView nextPage;

  @NonNull
  public final ImageView prevPage;

  @NonNull
  public final RecyclerView recyclerImages;

  @NonNull
  public final VdbProgressBar requestProgress;

  @NonNull
  public final VdbButtonWidget shareButton;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Private so that a binding can only come from bind, which has already checked every argument
   * for null.
   */
  private FragmentMultiImageBinding(@NonNull RelativeLayout rootView, @NonNull ImageView nextPage,
      @NonNull ImageView prevPage, @NonNull RecyclerView recyclerImages,
      @NonNull VdbProgressBar requestProgress, @NonNull VdbButtonWidget shareButton,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.nextPage = nextPage;
    this.prevPage = prevPage;
    this.recyclerImages = recyclerImages;
    this.requestProgress = requestProgress;
    this.shareButton = shareButton;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMultiImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root with no parent layout params; the caller must add getRoot to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMultiImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always passed to the inflater as false, so the inflater returns the
    // layout's own root, which bind needs, rather than the parent.
    View root = inflater.inflate(R.layout.fragment_multi_image, parent, false);
    // A true flag with a null parent fails at addView with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMultiImageBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // id is updated before each lookup so that, after a break, it identifies exactly the view that
    // was not found.
    missingId: {
      id = R.id.next_page;
      ImageView nextPage = ViewBindings.findChildViewById(rootView, id);
      if (nextPage == null) {
        break missingId;
      }

      id = R.id.prev_page;
      ImageView prevPage = ViewBindings.findChildViewById(rootView, id);
      if (prevPage == null) {
        break missingId;
      }

      id = R.id.recycler_images;
      RecyclerView recyclerImages = ViewBindings.findChildViewById(rootView, id);
      if (recyclerImages == null) {
        break missingId;
      }

      id = R.id.request_progress;
      VdbProgressBar requestProgress = ViewBindings.findChildViewById(rootView, id);
      if (requestProgress == null) {
        break missingId;
      }

      id = R.id.share_button;
      VdbButtonWidget shareButton = ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all six lookups returned non-null. The cast fails with a
      // ClassCastException if the layout root is not a RelativeLayout.
      return new FragmentMultiImageBinding((RelativeLayout) rootView, nextPage, prevPage,
          recyclerImages, requestProgress, shareButton, viewPager);
    }
    // Reported as NullPointerException with the resource name, e.g.
    // com.galbevia.android:id/view_pager.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
