/*
 * Holds typed references to the views of the activity_send_mail_jewelry layout, whose root is a
 * RelativeLayout. Callers either inflate the layout through one of the inflate overloads, which
 * both end in bind, or pass an already inflated root straight to bind. bind looks up each required
 * child by id in a fixed order and wraps the comment section and toolbar in their own bindings. It
 * then hands every result to the private constructor, so an instance exists only once all views
 * were found. The first absent id stops the lookup and is reported in a NullPointerException.
 */
package com.galbevia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbevia.android.R;
import com.galbevia.android.controllers.JewelryDetailsCustomLayout;
import com.galbevia.android.controllers.VdbButtonWidget;
import com.galbevia.android.controllers.VdbCollapseMenu;
import com.galbevia.android.controllers.VdbCustomLinearLayout;
import com.galbevia.android.controllers.VdbInputField;
import com.galbevia.android.controllers.VdbTextWidget;

/**
 * Every field is final and set once by the constructor, so the references never change after bind
 * returns.
 */
public final class ActivitySendMailJewelryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A nested binding built over the view with id comment_container, not the view itself; that
   * section's children are reached through this object.
   */
  @NonNull
  public final DiamondCommentSectionBinding commentContainer;

  @NonNull
  public final VdbCustomLinearLayout commentMainContainer;

  @NonNull
  public final VdbCollapseMenu commentMenu;

  @NonNull
  public final JewelryDetailsCustomLayout detailContainer;

  @NonNull
  public final VdbCollapseMenu detailsMenu;

  @NonNull
  public final VdbInputField emailInputField;

  @NonNull
  public final VdbTextWidget inputEmailInstruction;

  @NonNull
  public final VdbInputField inputFieldComments;

  @NonNull
  public final VdbCustomLinearLayout jewelryDetailContainer;

  /**
   * The same RelativeLayout object as rootView, because bind casts the root instead of searching
   * for it, so it always equals getRoot().
   */
  @NonNull
  public final RelativeLayout llActivitySendMail;

  @NonNull
  public final FrameLayout progress;

  @NonNull
  public final ScrollView scrollLayout;

  @NonNull
  public final VdbButtonWidget sendButton;

  /**
   * A nested binding built from the toolbar view in the same way as commentContainer.
   */
  @NonNull
  public final ToolbarMainBinding toolbar;

  /**
   * Private so that instances come only from bind, after each reference has been checked for null.
   */
  private ActivitySendMailJewelryBinding(@NonNull RelativeLayout rootView,
      @NonNull DiamondCommentSectionBinding commentContainer,
      @NonNull VdbCustomLinearLayout commentMainContainer, @NonNull VdbCollapseMenu commentMenu,
      @NonNull JewelryDetailsCustomLayout detailContainer, @NonNull VdbCollapseMenu detailsMenu,
      @NonNull VdbInputField emailInputField, @NonNull VdbTextWidget inputEmailInstruction,
      @NonNull VdbInputField inputFieldComments,
      @NonNull VdbCustomLinearLayout jewelryDetailContainer,
      @NonNull RelativeLayout llActivitySendMail, @NonNull FrameLayout progress,
      @NonNull ScrollView scrollLayout, @NonNull VdbButtonWidget sendButton,
      @NonNull ToolbarMainBinding toolbar) {
    this.rootView = rootView;
    this.commentContainer = commentContainer;
    this.commentMainContainer = commentMainContainer;
    this.commentMenu = commentMenu;
    this.detailContainer = detailContainer;
    this.detailsMenu = detailsMenu;
    this.emailInputField = emailInputField;
    this.inputEmailInstruction = inputEmailInstruction;
    this.inputFieldComments = inputFieldComments;
    this.jewelryDetailContainer = jewelryDetailContainer;
    this.llActivitySendMail = llActivitySendMail;
    this.progress = progress;
    this.scrollLayout = scrollLayout;
    this.sendButton = sendButton;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySendMailJewelryBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a parent and is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySendMailJewelryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always passed as false here so that parent only supplies layout params;
    // with true, inflate would return the parent instead of the layout's own root.
    View root = inflater.inflate(R.layout.activity_send_mail_jewelry, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySendMailJewelryBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its id into id before searching, so a break out of this labelled block
    // leaves id naming the missing view. For example, if every view up to jewelry_detail_container
    // is present but progress is not, id holds R.id.progress when the break happens and no later
    // view is checked.
    missingId: {
      id = R.id.comment_container;
      View commentContainer = ViewBindings.findChildViewById(rootView, id);
      if (commentContainer == null) {
        break missingId;
      }
      // Only the presence of the raw view is checked here; turning it into a
      // DiamondCommentSectionBinding is left to that class's own bind.
      DiamondCommentSectionBinding binding_commentContainer = DiamondCommentSectionBinding.bind(commentContainer);

      id = R.id.comment_main_container;
      // findChildViewById returns null when no view under rootView carries the id, and its result
      // is cast to the declared type on assignment, so a view of another class throws
      // ClassCastException instead of breaking.
      VdbCustomLinearLayout commentMainContainer = ViewBindings.findChildViewById(rootView, id);
      if (commentMainContainer == null) {
        break missingId;
      }

      id = R.id.commentMenu;
      VdbCollapseMenu commentMenu = ViewBindings.findChildViewById(rootView, id);
      if (commentMenu == null) {
        break missingId;
      }

      id = R.id.detail_container;
      JewelryDetailsCustomLayout detailContainer = ViewBindings.findChildViewById(rootView, id);
      if (detailContainer == null) {
        break missingId;
      }

      id = R.id.detailsMenu;
      VdbCollapseMenu detailsMenu = ViewBindings.findChildViewById(rootView, id);
      if (detailsMenu == null) {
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

      id = R.id.jewelry_detail_container;
      VdbCustomLinearLayout jewelryDetailContainer = ViewBindings.findChildViewById(rootView, id);
      if (jewelryDetailContainer == null) {
        break missingId;
      }

      // Not looked up: the root stands for this view, and the cast throws ClassCastException if
      // the inflated root is not a RelativeLayout.
      RelativeLayout llActivitySendMail = (RelativeLayout) rootView;

      id = R.id.progress;
      FrameLayout progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.scrollLayout;
      ScrollView scrollLayout = ViewBindings.findChildViewById(rootView, id);
      if (scrollLayout == null) {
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
      ToolbarMainBinding binding_toolbar = ToolbarMainBinding.bind(toolbar);

      // Reached only when all thirteen lookups succeeded.
      return new ActivitySendMailJewelryBinding((RelativeLayout) rootView,
          binding_commentContainer, commentMainContainer, commentMenu, detailContainer,
          detailsMenu, emailInputField, inputEmailInstruction, inputFieldComments,
          jewelryDetailContainer, llActivitySendMail, progress, scrollLayout, sendButton,
          binding_toolbar);
    }
    // getResourceName turns the numeric id into a readable name of the form package:type/entry, so
    // in the example above the message ends in id/progress.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
