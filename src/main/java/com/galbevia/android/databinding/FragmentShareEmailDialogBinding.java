/*
 * Binds the share-by-email dialog layout to typed view references. The inflate methods build the
 * tree from R.layout.fragment_share_email_dialog and pass it to bind, which finds each required
 * child by id and hands them all to the private constructor. A caller can either inflate through
 * this class or call bind on a tree it already inflated. Both routes end in the same lookups and
 * the same exception when a child is absent.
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
import com.galbevia.android.controllers.VdbTextWidget;

/**
 * A view binding for FragmentShareEmailDialogBinding.
 */
public final class FragmentShareEmailDialogBinding implements ViewBinding {
  /**
   * Private and exposed through getRoot, which narrows the ViewBinding return type to
   * ConstraintLayout, so callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final VdbTextWidget commentsFieldHeader;

  @NonNull
  public final VdbInputField commentsInputField;

  /**
   * Not looked up by id: bind stores the root view itself here, so container and getRoot() return
   * the same object.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final VdbTextWidget emailHeader;

  @NonNull
  public final VdbInputField emailInputField;

  @NonNull
  public final VdbTextWidget inputEmailInstruction;

  @NonNull
  public final VdbTextWidget popUpTitle;

  @NonNull
  public final VdbButtonWidget shareButton;

  /**
   * Only bind calls this constructor, and only after every lookup has returned a non-null view;
   * that is what backs the NonNull annotations on the fields.
   */
  private FragmentShareEmailDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView close, @NonNull VdbTextWidget commentsFieldHeader,
      @NonNull VdbInputField commentsInputField, @NonNull ConstraintLayout container,
      @NonNull VdbTextWidget emailHeader, @NonNull VdbInputField emailInputField,
      @NonNull VdbTextWidget inputEmailInstruction, @NonNull VdbTextWidget popUpTitle,
      @NonNull VdbButtonWidget shareButton) {
    this.rootView = rootView;
    this.close = close;
    this.commentsFieldHeader = commentsFieldHeader;
    this.commentsInputField = commentsInputField;
    this.container = container;
    this.emailHeader = emailHeader;
    this.emailInputField = emailInputField;
    this.inputEmailInstruction = inputEmailInstruction;
    this.popUpTitle = popUpTitle;
    this.shareButton = shareButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate a view binding from its <code>inflate</code> method.
   * 
   * @param inflater The layout inflater used to inflate the view.
   */
  @NonNull
  public static FragmentShareEmailDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate a view binding from its <code>inflate</code> method.
   * 
   * @param inflater The layout inflater used to inflate the view.
   * @param parent An optional parent view.
   * @param attachToParent Whether the inflated hierarchy should be attached to the parent argument.
   */
  @NonNull
  public static FragmentShareEmailDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the inflated root rather than the
    // parent. Attaching, when asked for, is done by hand below.
    View view = inflater.inflate(R.layout.fragment_share_email_dialog, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true; a null parent with attachToParent true throws
      // NullPointerException at this call.
      parent.addView(view);
    }
    return bind(view);
  }

  /**
   * Bind a view binding from an already inflated view.
   * 
   * @param rootView The root view of an already inflated layout file.
   */
  @NonNull
  public static FragmentShareEmailDialogBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id set.
    int id;
    // Each step stores its id before searching, so when a search returns null the break leaves the
    // block with id naming exactly that view. Only the first missing view in this order is
    // reported; later ones are never checked.
    missingId: {
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.comments_field_header;
      VdbTextWidget commentsFieldHeader = ViewBindings.findChildViewById(rootView, id);
      if (commentsFieldHeader == null) {
        break missingId;
      }

      id = R.id.comments_input_field;
      VdbInputField commentsInputField = ViewBindings.findChildViewById(rootView, id);
      if (commentsInputField == null) {
        break missingId;
      }

      // The cast sits in the middle of the sequence, so a root that is not a ConstraintLayout
      // throws ClassCastException only after close and both comment views were found.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.email_header;
      VdbTextWidget emailHeader = ViewBindings.findChildViewById(rootView, id);
      if (emailHeader == null) {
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

      id = R.id.pop_up_title;
      VdbTextWidget popUpTitle = ViewBindings.findChildViewById(rootView, id);
      if (popUpTitle == null) {
        break missingId;
      }

      id = R.id.share_button;
      VdbButtonWidget shareButton = ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      return new FragmentShareEmailDialogBinding((ConstraintLayout) rootView, close,
          commentsFieldHeader, commentsInputField, container, emailHeader, emailInputField,
          inputEmailInstruction, popUpTitle, shareButton);
    }
    // Reached only through a break, with id still holding the failed lookup. getResourceName turns
    // it into a package-qualified name, so a layout lacking share_button gives a message ending in
    // id/share_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
