/*
 * Binds the activity_send_mail_jewelry_request layout, whose root is a RelativeLayout, to typed
 * fields with the same names and types as ActivitySendMailJewelryBinding. Both inflate overloads
 * funnel into bind, which can also be called directly on a root that was inflated elsewhere. bind
 * resolves each child id one after another, wraps the comment section and toolbar in their own
 * binding classes, and only then calls the private constructor. Because of this, a returned
 * instance never has a null field. The first id that cannot be found ends the search with a
 * NullPointerException naming that id.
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
 * Immutable once built: all view references are final and assigned only in the constructor.
 */
public final class ActivitySendMailJewelryRequestBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds the DiamondCommentSectionBinding made from the comment_container view rather than the
   * view itself.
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
   * Not a separate child: bind stores the cast root here, so this field and getRoot() return the
   * same object.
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
   * The ToolbarMainBinding made from the toolbar view, not the raw view.
   */
  @NonNull
  public final ToolbarMainBinding toolbar;

  /**
   * Only bind calls this, and only after every argument has been checked for null.
   */
  private ActivitySendMailJewelryRequestBinding(@NonNull RelativeLayout rootView,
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
  public static ActivitySendMailJewelryRequestBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root has no parent layout params and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySendMailJewelryRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false even when attachToParent is true, because inflate would
    // otherwise hand back parent instead of this layout's root; the parent only contributes layout
    // params.
    View root = inflater.inflate(R.layout.activity_send_mail_jewelry_request, parent, false);
    // A true attachToParent with a null parent fails on addView, so callers asking for attachment
    // must supply a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySendMailJewelryRequestBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every search, so breaking out of this block leaves the id of the
    // view that was not found. For instance, if comment_container and comment_main_container exist
    // but commentMenu does not, id is R.id.commentMenu at the break.
    missingId: {
      id = R.id.comment_container;
      View commentContainer = ViewBindings.findChildViewById(rootView, id);
      if (commentContainer == null) {
        break missingId;
      }
      // The view is only checked for presence; building the nested binding is delegated to
      // DiamondCommentSectionBinding.bind.
      DiamondCommentSectionBinding binding_commentContainer = DiamondCommentSectionBinding.bind(commentContainer);

      id = R.id.comment_main_container;
      // A null result means no view under rootView has this id; a view that exists but has another
      // class fails with ClassCastException at this assignment.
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

      // The root itself serves as this view; the cast throws ClassCastException if the layout's
      // root is not a RelativeLayout.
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
      // Same pattern as the comment section: the presence of the raw view is checked, then
      // ToolbarMainBinding.bind wraps it.
      ToolbarMainBinding binding_toolbar = ToolbarMainBinding.bind(toolbar);

      // Reached only after all thirteen lookups found their view.
      return new ActivitySendMailJewelryRequestBinding((RelativeLayout) rootView,
          binding_commentContainer, commentMainContainer, commentMenu, detailContainer,
          detailsMenu, emailInputField, inputEmailInstruction, inputFieldComments,
          jewelryDetailContainer, llActivitySendMail, progress, scrollLayout, sendButton,
          binding_toolbar);
    }
    // Only the first missing view is reported, and getResourceName turns its id into a
    // package:type/entry name, so the example above ends in id/commentMenu.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
