/*
 * Builds a typed holder for the delete account dialog's views. inflate turns the layout resource
 * into a view tree and hands its root to bind. bind finds each required child by id and passes all
 * eight to the private constructor only when every one is found. Holders come only from bind, so
 * every public field refers to a non-null view inside the tree returned by getRoot. A missing
 * child ends bind with a NullPointerException that names its id.
 */
package com.galbevia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbevia.android.R;
import com.galbevia.android.controllers.VdbButtonWidget;
import com.galbevia.android.controllers.VdbDataInput;
import com.galbevia.android.controllers.VdbProgressBar;
import com.galbevia.android.controllers.VdbTextWidget;

/**
 * Contains the XML layout elements of the delete account dialog.
 */
public final class DeleteAccountDialogBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and reached only through getRoot, which narrows the
   * ViewBinding return type to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final VdbButtonWidget cancelButton;

  @NonNull
  public final ImageView close;

  @NonNull
  public final VdbTextWidget confirmationMessage;

  @NonNull
  public final VdbButtonWidget deleteAccountButton;

  @NonNull
  public final VdbTextWidget errorMessageTextWidget;

  @NonNull
  public final VdbDataInput passwordDataInput;

  @NonNull
  public final VdbProgressBar progressBar;

  @NonNull
  public final VdbTextWidget titleTextWidget;

  /**
   * Private, so bind is the only way to build an instance; it stores views that bind has already
   * checked, with no further checks.
   */
  private DeleteAccountDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull VdbButtonWidget cancelButton, @NonNull ImageView close,
      @NonNull VdbTextWidget confirmationMessage, @NonNull VdbButtonWidget deleteAccountButton,
      @NonNull VdbTextWidget errorMessageTextWidget, @NonNull VdbDataInput passwordDataInput,
      @NonNull VdbProgressBar progressBar, @NonNull VdbTextWidget titleTextWidget) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.close = close;
    this.confirmationMessage = confirmationMessage;
    this.deleteAccountButton = deleteAccountButton;
    this.errorMessageTextWidget = errorMessageTextWidget;
    this.passwordDataInput = passwordDataInput;
    this.progressBar = progressBar;
    this.titleTextWidget = titleTextWidget;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeleteAccountDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent: the root then gets no layout params from a container
    // and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeleteAccountDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed here, so the inflater never attaches the root itself and the parent
    // only supplies layout params. Attaching is done by hand below, which needs a non-null parent
    // whenever attachToParent is true, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.delete_account_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeleteAccountDialogBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its id.
    int id;
    // Labeled block: a full pass returns from inside it, while a break lands after it with id
    // still holding the id that failed. Example: if cancel_button exists but close does not, the
    // break at the second check leaves id set to R.id.close.
    missingId: {
      id = R.id.cancel_button;
      VdbButtonWidget cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.confirmation_message;
      VdbTextWidget confirmationMessage = ViewBindings.findChildViewById(rootView, id);
      if (confirmationMessage == null) {
        break missingId;
      }

      id = R.id.delete_account_button;
      VdbButtonWidget deleteAccountButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteAccountButton == null) {
        break missingId;
      }

      id = R.id.error_message_text_widget;
      VdbTextWidget errorMessageTextWidget = ViewBindings.findChildViewById(rootView, id);
      if (errorMessageTextWidget == null) {
        break missingId;
      }

      id = R.id.password_data_input;
      VdbDataInput passwordDataInput = ViewBindings.findChildViewById(rootView, id);
      if (passwordDataInput == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      VdbProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.title_text_widget;
      VdbTextWidget titleTextWidget = ViewBindings.findChildViewById(rootView, id);
      if (titleTextWidget == null) {
        break missingId;
      }

      // The cast assumes the root is a RelativeLayout; any other root type fails here with a
      // ClassCastException, after every lookup has passed.
      return new DeleteAccountDialogBinding((RelativeLayout) rootView, cancelButton, close,
          confirmationMessage, deleteAccountButton, errorMessageTextWidget, passwordDataInput,
          progressBar, titleTextWidget);
    }
    // getResourceName gives the full name in package:type/entry form, so for the example above the
    // message ends in id/close.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
