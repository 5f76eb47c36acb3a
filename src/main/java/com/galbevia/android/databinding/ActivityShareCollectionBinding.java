/*
 * Binds the activity_share_collection layout, whose root is a ConstraintLayout, to typed fields: a
 * description text, email and comment inputs, a progress bar, a send button and the shared
 * toolbar. The inflate overloads create the view tree and pass its root to bind, which finds the
 * seven children by id in declaration order. bind wraps the toolbar in a ToolbarMainBinding and
 * builds the instance only when every lookup succeeded. Otherwise it throws a NullPointerException
 * naming the first absent id.
 */
package com.galbevia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbevia.android.R;
import com.galbevia.android.controllers.VdbButtonWidget;
import com.galbevia.android.controllers.VdbInputField;
import com.galbevia.android.controllers.VdbProgressBar;
import com.galbevia.android.controllers.VdbTextWidget;

/**
 * All references are final and fixed at construction, so they keep pointing at the views found by
 * bind.
 */
public final class ActivityShareCollectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final VdbTextWidget collectionDescription;

  @NonNull
  public final VdbInputField emailInputField;

  @NonNull
  public final VdbTextWidget inputEmailInstruction;

  @NonNull
  public final VdbInputField inputFieldComments;

  @NonNull
  public final VdbProgressBar progressBar;

  @NonNull
  public final VdbButtonWidget sendButton;

  /**
   * A nested binding over the toolbar view rather than the view itself.
   */
  @NonNull
  public final ToolbarMainBinding toolbar;

  private ActivityShareCollectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull VdbTextWidget collectionDescription, @NonNull VdbInputField emailInputField,
      @NonNull VdbTextWidget inputEmailInstruction, @NonNull VdbInputField inputFieldComments,
      @NonNull VdbProgressBar progressBar, @NonNull VdbButtonWidget sendButton,
      @NonNull ToolbarMainBinding toolbar) {
    this.rootView = rootView;
    this.collectionDescription = collectionDescription;
    this.emailInputField = emailInputField;
    this.inputEmailInstruction = inputEmailInstruction;
    this.inputFieldComments = inputFieldComments;
    this.progressBar = progressBar;
    this.sendButton = sendButton;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShareCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShareCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching so that inflate returns the layout's root instead of
    // parent; attaching happens by hand on the next lines, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_share_collection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShareCollectionBinding bind(@NonNull View rootView) {
    int id;
    // Setting id before each search means a break leaves the missing view's id here; for example,
    // a layout lacking progressBar breaks with id equal to R.id.progressBar after four successful
    // lookups.
    missingId: {
      id = R.id.collection_description;
      // findChildViewById yields null for an absent id, while a view of the wrong class fails with
      // ClassCastException at this assignment.
      VdbTextWidget collectionDescription = ViewBindings.findChildViewById(rootView, id);
      if (collectionDescription == null) {
        break missingId;
      }

      id = R.id.email_input_field;
      VdbInputField emailInputField = ViewBindings.findChildViewById(rootView, id);
      if (emailInputField == null) {
        break missingId;
      }

      id = R.id.input_email_instruction;
      VdbTextWidget inputEmailInstruction = ViewBindings.findChildViewById(rootView, id);
      if (inputEmailInstruction == null) {
        break missingId;
      }

      id = R.id.input_field_comments;
      VdbInputField inputFieldComments = ViewBindings.findChildViewById(rootView, id);
      if (inputFieldComments == null) {
        break missingId;
      }

      id = R.id.progressBar;
      VdbProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.send_button;
      VdbButtonWidget sendButton = ViewBindings.findChildViewById(rootView, id);
      if (sendButton == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar view is only checked for presence here; ToolbarMainBinding.bind turns it into
      // the nested binding.
      ToolbarMainBinding binding_toolbar = ToolbarMainBinding.bind(toolbar);

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new ActivityShareCollectionBinding((ConstraintLayout) rootView, collectionDescription,
          emailInputField, inputEmailInstruction, inputFieldComments, progressBar, sendButton,
          binding_toolbar);
    }
    // getResourceName gives a package:type/entry name, so the example above yields a message
    // ending in id/progressBar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
