/*
 * Binds the fragment_notifications layout, a RelativeLayout root holding two empty-state texts, a
 * notifications RecyclerView and a FrameLayout stored as progressBar. inflate builds the view tree
 * and passes its root to bind. bind resolves the four children by id in a fixed order and
 * constructs the binding only when all are present. Otherwise it throws a NullPointerException
 * naming the first missing id.
 */
package com.galbevia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbevia.android.R;
import com.galbevia.android.controllers.VdbTextWidget;

public final class FragmentNotificationsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final VdbTextWidget emptyNotificationsDescription;

  @NonNull
  public final VdbTextWidget emptyNotificationsTitle;

  @NonNull
  public final RecyclerView notificationsRecyclerView;

  /**
   * Typed as FrameLayout, so only FrameLayout members are available through this field.
   */
  @NonNull
  public final FrameLayout progressBar;

  /**
   * Reached only from bind, which guarantees that each argument is non-null.
   */
  private FragmentNotificationsBinding(@NonNull RelativeLayout rootView,
      @NonNull VdbTextWidget emptyNotificationsDescription,
      @NonNull VdbTextWidget emptyNotificationsTitle,
      @NonNull RecyclerView notificationsRecyclerView, @NonNull FrameLayout progressBar) {
    this.rootView = rootView;
    this.emptyNotificationsDescription = emptyNotificationsDescription;
    this.emptyNotificationsTitle = emptyNotificationsTitle;
    this.notificationsRecyclerView = notificationsRecyclerView;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNotificationsBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a root with no parent and no container layout params; the caller decides where to
    // attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params here. Attaching in a separate step keeps the
    // inflater's return value as the layout root that bind expects.
    View root = inflater.inflate(R.layout.fragment_notifications, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNotificationsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // A null lookup breaks out of this block, leaving id set to the view that was not found.
    missingId: {
      id = R.id.empty_notifications_description;
      VdbTextWidget emptyNotificationsDescription = ViewBindings.findChildViewById(rootView, id);
      if (emptyNotificationsDescription == null) {
        break missingId;
      }

      id = R.id.empty_notifications_title;
      VdbTextWidget emptyNotificationsTitle = ViewBindings.findChildViewById(rootView, id);
      if (emptyNotificationsTitle == null) {
        break missingId;
      }

      id = R.id.notifications_recycler_view;
      RecyclerView notificationsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (notificationsRecyclerView == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      FrameLayout progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout and throws a ClassCastException
      // otherwise.
      return new FragmentNotificationsBinding((RelativeLayout) rootView, emptyNotificationsDescription,
          emptyNotificationsTitle, notificationsRecyclerView, progressBar);
    }
    // E.g. com.galbevia.android:id/progress_bar when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
