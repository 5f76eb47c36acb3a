/*
 * Binds the bulk_request_badge_layout resource, a FrameLayout holding a VdbTextWidget badge and a
 * VdbButtonWidget icon. inflate builds the view tree and passes it to bind. bind looks up both
 * children by ID and returns an instance only when both exist; otherwise it throws a
 * NullPointerException naming the first ID it could not find.
 */
package com.galbevia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbevia.android.R;
import com.galbevia.android.controllers.VdbButtonWidget;
import com.galbevia.android.controllers.VdbTextWidget;

public final class BulkRequestBadgeLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final VdbTextWidget bulkRequestBadge;

  @NonNull
  public final VdbButtonWidget bulkRequestIcon;

  private BulkRequestBadgeLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull VdbTextWidget bulkRequestBadge, @NonNull VdbButtonWidget bulkRequestIcon) {
    this.rootView = rootView;
    this.bulkRequestBadge = bulkRequestBadge;
    this.bulkRequestIcon = bulkRequestIcon;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BulkRequestBadgeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and false, the view comes back detached and without container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BulkRequestBadgeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached, then adds the root itself when attachToParent is true, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.bulk_request_badge_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BulkRequestBadgeLayoutBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block with its ID left in `id`.
    int id;
    // bulk_request_badge is checked before bulk_request_icon, so when both are absent the error
    // names bulk_request_badge.
    missingId: {
      id = R.id.bulk_request_badge;
      VdbTextWidget bulkRequestBadge = ViewBindings.findChildViewById(rootView, id);
      if (bulkRequestBadge == null) {
        break missingId;
      }

      id = R.id.bulk_request_icon;
      VdbButtonWidget bulkRequestIcon = ViewBindings.findChildViewById(rootView, id);
      if (bulkRequestIcon == null) {
        break missingId;
      }

      // The root cast runs only after both lookups succeed, so an absent child is reported before
      // a non-FrameLayout root could raise ClassCastException.
      return new BulkRequestBadgeLayoutBinding((FrameLayout) rootView, bulkRequestBadge,
          bulkRequestIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
