/*
 * Binds the retail detail info screen under a RelativeLayout root. It covers collapse menus,
 * detail containers, heart and arrow controls, action buttons, a progress bar, a scroll view and a
 * nested binding for the comment section. inflate turns the layout into views and hands the root
 * to bind, which looks up seventeen children by id in a fixed order. The comment section child is
 * found as a plain View and wrapped at once by DiamondCommentSectionBinding.bind, so the holder
 * keeps that nested binding rather than the raw view. If any lookup fails, bind throws a
 * NullPointerException naming the first id it could not find.
 */
package com.galbevia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbevia.android.R;
import com.galbevia.android.controllers.InfoWidget;
import com.galbevia.android.controllers.JewelryDetailsCustomLayout;
import com.galbevia.android.controllers.VdbButtonWidget;
import com.galbevia.android.controllers.VdbCollapseMenu;
import com.galbevia.android.controllers.VdbCustomInfoLayout;
import com.galbevia.android.controllers.VdbCustomLinearLayout;
import com.galbevia.android.controllers.VdbProgressBar;
import com.galbevia.android.controllers.VdbTextWidget;

/**
 * Contains the XML layout elements of the retail detail info layout.
 */
public final class DetailInfoRetailBinding implements ViewBinding {
  /**
   * Root returned by getRoot; the other seventeen fields, sixteen views and one nested binding,
   * are all found beneath it.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Binding of the included comment section
   */
  @NonNull
  public final DiamondCommentSectionBinding commentContainer;

  @NonNull
  public final VdbCustomLinearLayout commentMainContainer;

  @NonNull
  public final VdbCollapseMenu commentMenu;

  @NonNull
  public final VdbCustomInfoLayout commonDetailContainer;

  @NonNull
  public final VdbCollapseMenu detailsMenu;

  @NonNull
  public final VdbCustomLinearLayout diamondDetailMainContainer;

  @NonNull
  public final LinearLayout diamondInfoLayout;

  @NonNull
  public final VdbButtonWidget heartAndArrowIcon;

  @NonNull
  public final LinearLayout heartAndArrowLayout;

  @NonNull
  public final VdbTextWidget heartAndArrowTextWidget;

  @NonNull
  public final JewelryDetailsCustomLayout jewelryDetailContainer;

  @NonNull
  public final VdbButtonWidget memoActionButton;

  @NonNull
  public final VdbButtonWidget ownerInfoBtn;

  @NonNull
  public final VdbCustomLinearLayout parentDetailContainer;

  @NonNull
  public final VdbProgressBar progress;

  @NonNull
  public final ScrollView scrollview;

  @NonNull
  public final InfoWidget treatmentNotes;

  /**
   * Private; bind calls it only once every lookup and the nested comment binding have succeeded,
   * so no argument is null when it runs.
   */
  private DetailInfoRetailBinding(@NonNull RelativeLayout rootView,
      @NonNull DiamondCommentSectionBinding commentContainer,
      @NonNull VdbCustomLinearLayout commentMainContainer, @NonNull VdbCollapseMenu commentMenu,
      @NonNull VdbCustomInfoLayout commonDetailContainer, @NonNull VdbCollapseMenu detailsMenu,
      @NonNull VdbCustomLinearLayout diamondDetailMainContainer,
      @NonNull LinearLayout diamondInfoLayout, @NonNull VdbButtonWidget heartAndArrowIcon,
      @NonNull LinearLayout heartAndArrowLayout, @NonNull VdbTextWidget heartAndArrowTextWidget,
      @NonNull JewelryDetailsCustomLayout jewelryDetailContainer,
      @NonNull VdbButtonWidget memoActionButton, @NonNull VdbButtonWidget ownerInfoBtn,
      @NonNull VdbCustomLinearLayout parentDetailContainer, @NonNull VdbProgressBar progress,
      @NonNull ScrollView scrollview, @NonNull InfoWidget treatmentNotes) {
    this.rootView = rootView;
    this.commentContainer = commentContainer;
    this.commentMainContainer = commentMainContainer;
    this.commentMenu = commentMenu;
    this.commonDetailContainer = commonDetailContainer;
    this.detailsMenu = detailsMenu;
    this.diamondDetailMainContainer = diamondDetailMainContainer;
    this.diamondInfoLayout = diamondInfoLayout;
    this.heartAndArrowIcon = heartAndArrowIcon;
    this.heartAndArrowLayout = heartAndArrowLayout;
    this.heartAndArrowTextWidget = heartAndArrowTextWidget;
    this.jewelryDetailContainer = jewelryDetailContainer;
    this.memoActionButton = memoActionButton;
    this.ownerInfoBtn = ownerInfoBtn;
    this.parentDetailContainer = parentDetailContainer;
    this.progress = progress;
    this.scrollview = scrollview;
    this.treatmentNotes = treatmentNotes;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailInfoRetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no container layout params apply and the root is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetailInfoRetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root; addView below does so by hand and requires a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.detail_info_retail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetailInfoRetailBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.comment_container;
      // Typed as a plain View because it is only handed to the nested binding below and is never
      // stored by itself.
      View commentContainer = ViewBindings.findChildViewById(rootView, id);
      if (commentContainer == null) {
        break missingId;
      }
      // Called before the remaining sixteen lookups, so any exception it raises propagates from
      // this bind before those children are checked. If it succeeds but a later lookup fails, the
      // nested binding is simply dropped.
      DiamondCommentSectionBinding binding_commentContainer = DiamondCommentSectionBinding.bind(commentContainer);

      id = R.id.comment_main_container;
      VdbCustomLinearLayout commentMainContainer = ViewBindings.findChildViewById(rootView, id);
      if (commentMainContainer == null) {
        break missingId;
      }

      // Looked up under R.id.commentMenu exactly as spelled; detailsMenu and parentDetailContainer
      // below likewise use ids written the same way as their field names.
      id = R.id.commentMenu;
      VdbCollapseMenu commentMenu = ViewBindings.findChildViewById(rootView, id);
      if (commentMenu == null) {
        break missingId;
      }

      id = R.id.common_detail_container;
      VdbCustomInfoLayout commonDetailContainer = ViewBindings.findChildViewById(rootView, id);
      if (commonDetailContainer == null) {
        break missingId;
      }

      id = R.id.detailsMenu;
      VdbCollapseMenu detailsMenu = ViewBindings.findChildViewById(rootView, id);
      if (detailsMenu == null) {
        break missingId;
      }

      id = R.id.diamond_detail_main_container;
      VdbCustomLinearLayout diamondDetailMainContainer = ViewBindings.findChildViewById(rootView, id);
      if (diamondDetailMainContainer == null) {
        break missingId;
      }

      id = R.id.diamond_info_layout;
      LinearLayout diamondInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (diamondInfoLayout == null) {
        break missingId;
      }

      id = R.id.heart_and_arrow_icon;
      VdbButtonWidget heartAndArrowIcon = ViewBindings.findChildViewById(rootView, id);
      if (heartAndArrowIcon == null) {
        break missingId;
      }

      id = R.id.heart_and_arrow_layout;
      LinearLayout heartAndArrowLayout = ViewBindings.findChildViewById(rootView, id);
      if (heartAndArrowLayout == null) {
        break missingId;
      }

      id = R.id.heart_and_arrow_text_widget;
      VdbTextWidget heartAndArrowTextWidget = ViewBindings.findChildViewById(rootView, id);
      if (heartAndArrowTextWidget == null) {
        break missingId;
      }

      id = R.id.jewelry_detail_container;
      JewelryDetailsCustomLayout jewelryDetailContainer = ViewBindings.findChildViewById(rootView, id);
      if (jewelryDetailContainer == null) {
        break missingId;
      }

      id = R.id.memo_action_button;
      VdbButtonWidget memoActionButton = ViewBindings.findChildViewById(rootView, id);
      if (memoActionButton == null) {
        break missingId;
      }

      id = R.id.owner_info_btn;
      VdbButtonWidget ownerInfoBtn = ViewBindings.findChildViewById(rootView, id);
      if (ownerInfoBtn == null) {
        break missingId;
      }

      id = R.id.parentDetailContainer;
      VdbCustomLinearLayout parentDetailContainer = ViewBindings.findChildViewById(rootView, id);
      if (parentDetailContainer == null) {
        break missingId;
      }

      // Example of ordering: if progress and scrollview are both absent, the break at progress
      // leaves id equal to R.id.progress, so only that name appears in the message.
      id = R.id.progress;
      VdbProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.scrollview;
      ScrollView scrollview = ViewBindings.findChildViewById(rootView, id);
      if (scrollview == null) {
        break missingId;
      }

      id = R.id.treatment_notes;
      InfoWidget treatmentNotes = ViewBindings.findChildViewById(rootView, id);
      if (treatmentNotes == null) {
        break missingId;
      }

      // The cast comes last, so a root that is not a RelativeLayout fails with a
      // ClassCastException only after all seventeen lookups and the nested bind have passed.
      return new DetailInfoRetailBinding((RelativeLayout) rootView, binding_commentContainer,
          commentMainContainer, commentMenu, commonDetailContainer, detailsMenu,
          diamondDetailMainContainer, diamondInfoLayout, heartAndArrowIcon, heartAndArrowLayout,
          heartAndArrowTextWidget, jewelryDetailContainer, memoActionButton, ownerInfoBtn,
          parentDetailContainer, progress, scrollview, treatmentNotes);
    }
    // getResourceName turns the numeric id into its package:type/entry name, for instance one
    // ending in id/progress for the case above, and that text is appended to the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
