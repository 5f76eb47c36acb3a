/*
 * Binds the favorites progress dialog, a VdbCustomLinearLayout root with one message text widget.
 * bind finds txt_message and returns a binding holding the root and the text, or throws naming
 * txt_message if the layout lacks it.
 */
package com.galbevia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbevia.android.R;
import com.galbevia.android.controllers.VdbCustomLinearLayout;
import com.galbevia.android.controllers.VdbTextWidget;

public final class ProgressDialogFavoritesBinding implements ViewBinding {
  @NonNull
  private final VdbCustomLinearLayout rootView;

  @NonNull
  public final VdbTextWidget txtMessage;

  private ProgressDialogFavoritesBinding(@NonNull VdbCustomLinearLayout rootView,
      @NonNull VdbTextWidget txtMessage) {
    this.rootView = rootView;
    this.txtMessage = txtMessage;
  }

  @Override
  @NonNull
  public VdbCustomLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgressDialogFavoritesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProgressDialogFavoritesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent without attaching, so its layout params fit parent; the optional
    // addView below requires parent to be non-null.
    View root = inflater.inflate(R.layout.progress_dialog_favorites, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProgressDialogFavoritesBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out to report its ID.
    int id;
    missingId: {
      id = R.id.txt_message;
      VdbTextWidget txtMessage = ViewBindings.findChildViewById(rootView, id);
      if (txtMessage == null) {
        break missingId;
      }

      // The root must be a VdbCustomLinearLayout; any other type throws ClassCastException even
      // when txt_message exists.
      return new ProgressDialogFavoritesBinding((VdbCustomLinearLayout) rootView, txtMessage);
    }
    // The only way here is a failed txt_message lookup, so the message always ends with that ID's
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
