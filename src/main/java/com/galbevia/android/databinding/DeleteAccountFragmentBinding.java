/*
 * Wraps the delete account fragment's layout in a holder with direct fields for its button,
 * progress bar and web view. inflate builds the view tree and passes its root to bind. bind checks
 * the three children in a fixed order, then either builds the holder or throws a
 * NullPointerException naming the first absent id.
 */
package com.galbevia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbevia.android.R;
import com.galbevia.android.controllers.VdbButtonWidget;
import com.galbevia.android.controllers.VdbProgressBar;

/**
 * Contains the XML layout elements of the delete account fragment.
 */
public final class DeleteAccountFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final VdbButtonWidget deleteAccountButton;

  @NonNull
  public final VdbProgressBar progressBar;

  @NonNull
  public final WebView webView;

  /**
   * Only bind calls this, after each view has been found, so no field is ever null.
   */
  private DeleteAccountFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull VdbButtonWidget deleteAccountButton, @NonNull VdbProgressBar progressBar,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.deleteAccountButton = deleteAccountButton;
    this.progressBar = progressBar;
    this.webView = webView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeleteAccountFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeleteAccountFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only gives layout params, because the inflater is told not to attach.
    // Attaching happens by hand below, and attachToParent true with a null parent makes addView
    // throw.
    View root = inflater.inflate(R.layout.delete_account_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeleteAccountFragmentBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its id.
    int id;
    // Order decides which id is reported: with both progress_bar and web_view absent, the break
    // happens at progress_bar, so only that id reaches the message.
    missingId: {
      id = R.id.delete_account_button;
      VdbButtonWidget deleteAccountButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteAccountButton == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      VdbProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.web_view;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // Fails with a ClassCastException if the root is not a RelativeLayout, even though all three
      // lookups have passed.
      return new DeleteAccountFragmentBinding((RelativeLayout) rootView, deleteAccountButton,
          progressBar, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
