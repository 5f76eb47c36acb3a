/*
 * Binds rbr_contact_dialog's ConstraintLayout root and six required children to typed fields.
 * Either inflate overload inflates the layout and passes its root to bind. bind checks the
 * children one at a time in a fixed order, and the first one that is absent ends the search with a
 * NullPointerException naming its id. On success every field is final and non-null, and container
 * refers to the root itself.
 */
package com.galbevia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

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

public final class RbrContactDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final VdbInputField inputFieldComment;

  @NonNull
  public final VdbProgressBar progressBar;

  @NonNull
  public final VdbTextWidget questionAboutItemTextWidget;

  @NonNull
  public final VdbButtonWidget sendRequest;

  @NonNull
  public final VdbTextWidget toolbarTitle;

  /**
   * Private: instances come only from bind, after each view has been found.
   */
  private RbrContactDialogBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView close,
      @NonNull ConstraintLayout container, @NonNull VdbInputField inputFieldComment,
      @NonNull VdbProgressBar progressBar, @NonNull VdbTextWidget questionAboutItemTextWidget,
      @NonNull VdbButtonWidget sendRequest, @NonNull VdbTextWidget toolbarTitle) {
    this.rootView = rootView;
    this.close = close;
    this.container = container;
    this.inputFieldComment = inputFieldComment;
    this.progressBar = progressBar;
    this.questionAboutItemTextWidget = questionAboutItemTextWidget;
    this.sendRequest = sendRequest;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RbrContactDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RbrContactDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is not attached during inflation; parent, when given, only supplies layout
    // parameters. Attaching with a null parent throws from addView.
    View root = inflater.inflate(R.layout.rbr_contact_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RbrContactDialogBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block is a single exit for any failed lookup: break skips the constructor and
    // falls through to the throw, with id still set to the missing view. For example, if
    // send_request is absent, close, input_field_comment, progress_bar and
    // question_about_item_text_widget are found first and the message names send_request.
    missingId: {
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      // The root holds this id, and findChildViewById searches only descendants, so the root is
      // taken by cast. A root that is not a ConstraintLayout throws ClassCastException here,
      // before the remaining lookups.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.input_field_comment;
      VdbInputField inputFieldComment = ViewBindings.findChildViewById(rootView, id);
      if (inputFieldComment == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      VdbProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.question_about_item_text_widget;
      VdbTextWidget questionAboutItemTextWidget = ViewBindings.findChildViewById(rootView, id);
      if (questionAboutItemTextWidget == null) {
        break missingId;
      }

      id = R.id.send_request;
      VdbButtonWidget sendRequest = ViewBindings.findChildViewById(rootView, id);
      if (sendRequest == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      VdbTextWidget toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      return new RbrContactDialogBinding((ConstraintLayout) rootView, close, container,
          inputFieldComment, progressBar, questionAboutItemTextWidget, sendRequest, toolbarTitle);
    }
    // getResourceName gives the package-qualified name, so the message shows the full resource
    // name rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
