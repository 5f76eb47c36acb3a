/*
 * Wraps the retail request fragment layout in an object with one typed field per required child
 * view. inflate turns the layout resource into a view tree, and bind looks up twenty-two children
 * by id under that tree. If any child is absent, bind throws an exception that names the first one
 * missing. The comment and supplier info sections are stored as nested binding objects rather than
 * raw views. Every field is final and set only by the private constructor, which only bind calls
 * after all lookups succeed, so an instance never exists with a view missing.
 */
package com.galbevia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbevia.android.R;
import com.galbevia.android.controllers.CustomScrollView;
import com.galbevia.android.controllers.InfoWidget;
import com.galbevia.android.controllers.JewelryDetailsCustomLayout;
import com.galbevia.android.controllers.VdbButtonWidget;
import com.galbevia.android.controllers.VdbCollapseMenu;
import com.galbevia.android.controllers.VdbCustomInfoLayout;
import com.galbevia.android.controllers.VdbCustomLinearLayout;
import com.galbevia.android.controllers.VdbTextWidget;

public final class RetailRequestFragmentBinding implements ViewBinding {
  /**
   * Top of the inflated tree. bind casts the view it receives to RelativeLayout, so this is only
   * set when the layout's root has that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout actionButtonsContainer;

  /**
   * Holds the nested binding made from the view found under comment_container, so callers reach
   * that section's children through it rather than through a raw View.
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
  public final JewelryDetailsCustomLayout detailContainer;

  @NonNull
  public final VdbCollapseMenu detailsMenu;

  @NonNull
  public final RelativeLayout heartAndArrowContainer;

  @NonNull
  public final VdbButtonWidget heartAndArrowIcon;

  @NonNull
  public final LinearLayout heartAndArrowLayout;

  @NonNull
  public final VdbTextWidget heartAndArrowTextWidget;

  @NonNull
  public final VdbCustomLinearLayout jewelryDetailContainer;

  @NonNull
  public final VdbButtonWidget ownerInfoBtn;

  @NonNull
  public final VdbCustomLinearLayout parentDetailContainer;

  @NonNull
  public final RelativeLayout requestStatusButton;

  @NonNull
  public final VdbTextWidget requestStatusDescription;

  @NonNull
  public final ImageView requestStatusIcon;

  @NonNull
  public final CustomScrollView scrollview;

  /**
   * Like commentContainer, this holds a nested binding wrapped around the view found under
   * supplier_info_container.
   */
  @NonNull
  public final SupplierRetailInfoContainerBinding supplierInfoContainer;

  @NonNull
  public final VdbCustomLinearLayout supplierMainContainer;

  @NonNull
  public final VdbCollapseMenu supplierMenu;

  @NonNull
  public final InfoWidget treatmentNotes;

  private RetailRequestFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout actionButtonsContainer,
      @NonNull DiamondCommentSectionBinding commentContainer,
      @NonNull VdbCustomLinearLayout commentMainContainer, @NonNull VdbCollapseMenu commentMenu,
      @NonNull VdbCustomInfoLayout commonDetailContainer,
      @NonNull JewelryDetailsCustomLayout detailContainer, @NonNull VdbCollapseMenu detailsMenu,
      @NonNull RelativeLayout heartAndArrowContainer, @NonNull VdbButtonWidget heartAndArrowIcon,
      @NonNull LinearLayout heartAndArrowLayout, @NonNull VdbTextWidget heartAndArrowTextWidget,
      @NonNull VdbCustomLinearLayout jewelryDetailContainer,
      @NonNull VdbButtonWidget ownerInfoBtn,
      @NonNull VdbCustomLinearLayout parentDetailContainer,
      @NonNull RelativeLayout requestStatusButton,
      @NonNull VdbTextWidget requestStatusDescription, @NonNull ImageView requestStatusIcon,
      @NonNull CustomScrollView scrollview,
      @NonNull SupplierRetailInfoContainerBinding supplierInfoContainer,
      @NonNull VdbCustomLinearLayout supplierMainContainer,
      @NonNull VdbCollapseMenu supplierMenu, @NonNull InfoWidget treatmentNotes) {
    this.rootView = rootView;
    this.actionButtonsContainer = actionButtonsContainer;
    this.commentContainer = commentContainer;
    this.commentMainContainer = commentMainContainer;
    this.commentMenu = commentMenu;
    this.commonDetailContainer = commonDetailContainer;
    this.detailContainer = detailContainer;
    this.detailsMenu = detailsMenu;
    this.heartAndArrowContainer = heartAndArrowContainer;
    this.heartAndArrowIcon = heartAndArrowIcon;
    this.heartAndArrowLayout = heartAndArrowLayout;
    this.heartAndArrowTextWidget = heartAndArrowTextWidget;
    this.jewelryDetailContainer = jewelryDetailContainer;
    this.ownerInfoBtn = ownerInfoBtn;
    this.parentDetailContainer = parentDetailContainer;
    this.requestStatusButton = requestStatusButton;
    this.requestStatusDescription = requestStatusDescription;
    this.requestStatusIcon = requestStatusIcon;
    this.scrollview = scrollview;
    this.supplierInfoContainer = supplierInfoContainer;
    this.supplierMainContainer = supplierMainContainer;
    this.supplierMenu = supplierMenu;
    this.treatmentNotes = treatmentNotes;
  }

  /**
   * Returns the RelativeLayout that bind received, typed narrower than the View that the
   * ViewBinding interface declares.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for the three-argument inflate with no parent and no attach. The root gets no layout
   * params from a parent and stays detached until the caller adds it somewhere.
   */
  @NonNull
  public static RetailRequestFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because it is dereferenced to add the
   * root. A null parent is only allowed with false.
   */
  @NonNull
  public static RetailRequestFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching the root. A non-null parent is used only to
    // build the root's layout params, and attaching is done by hand just below.
    View root = inflater.inflate(R.layout.retail_request_fragment, parent, false);
    // Attaching here instead of inside inflate means inflate returns the layout's own root rather
    // than parent, so bind always gets the view it later casts to RelativeLayout.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also works on a view inflated elsewhere, as long as its tree holds every required id. The
   * lookups run in the same order as the fields and stop at the first miss.
   */
  @NonNull
  public static RetailRequestFragmentBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id of the
    // lookup that failed.
    int id;
    // Each null check breaks out of this block to the shared exception below. Only a run with
    // every lookup found reaches the return at its end.
    missingId: {
      id = R.id.action_buttons_container;
      RelativeLayout actionButtonsContainer = ViewBindings.findChildViewById(rootView, id);
      if (actionButtonsContainer == null) {
        break missingId;
      }

      id = R.id.comment_container;
      // Fetched as a plain View because its field holds a binding, not a widget. It is wrapped by
      // the nested binding on the next step.
      View commentContainer = ViewBindings.findChildViewById(rootView, id);
      if (commentContainer == null) {
        break missingId;
      }
      // Runs only after the null check, so the nested bind is never handed null from this method.
      DiamondCommentSectionBinding binding_commentContainer = DiamondCommentSectionBinding.bind(commentContainer);

      id = R.id.comment_main_container;
      VdbCustomLinearLayout commentMainContainer = ViewBindings.findChildViewById(rootView, id);
      if (commentMainContainer == null) {
        break missingId;
      }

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

      id = R.id.heart_and_arrow_container;
      RelativeLayout heartAndArrowContainer = ViewBindings.findChildViewById(rootView, id);
      if (heartAndArrowContainer == null) {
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
      VdbCustomLinearLayout jewelryDetailContainer = ViewBindings.findChildViewById(rootView, id);
      if (jewelryDetailContainer == null) {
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

      id = R.id.request_status_button;
      RelativeLayout requestStatusButton = ViewBindings.findChildViewById(rootView, id);
      if (requestStatusButton == null) {
        break missingId;
      }

      id = R.id.request_status_description;
      VdbTextWidget requestStatusDescription = ViewBindings.findChildViewById(rootView, id);
      if (requestStatusDescription == null) {
        break missingId;
      }

      id = R.id.request_status_icon;
      ImageView requestStatusIcon = ViewBindings.findChildViewById(rootView, id);
      if (requestStatusIcon == null) {
        break missingId;
      }

      id = R.id.scrollview;
      CustomScrollView scrollview = ViewBindings.findChildViewById(rootView, id);
      if (scrollview == null) {
        break missingId;
      }

      id = R.id.supplier_info_container;
      // Same two-step pattern as comment_container: find the View, check it for null, then wrap it
      // in its own binding.
      View supplierInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (supplierInfoContainer == null) {
        break missingId;
      }
      SupplierRetailInfoContainerBinding binding_supplierInfoContainer = SupplierRetailInfoContainerBinding.bind(supplierInfoContainer);

      id = R.id.supplier_main_container;
      VdbCustomLinearLayout supplierMainContainer = ViewBindings.findChildViewById(rootView, id);
      if (supplierMainContainer == null) {
        break missingId;
      }

      id = R.id.supplierMenu;
      VdbCollapseMenu supplierMenu = ViewBindings.findChildViewById(rootView, id);
      if (supplierMenu == null) {
        break missingId;
      }

      id = R.id.treatment_notes;
      InfoWidget treatmentNotes = ViewBindings.findChildViewById(rootView, id);
      if (treatmentNotes == null) {
        break missingId;
      }

      // The cast assumes a RelativeLayout root. A root of any other type raises ClassCastException
      // here, even though all twenty-two lookups have passed.
      return new RetailRequestFragmentBinding((RelativeLayout) rootView, actionButtonsContainer,
          binding_commentContainer, commentMainContainer, commentMenu, commonDetailContainer,
          detailContainer, detailsMenu, heartAndArrowContainer, heartAndArrowIcon,
          heartAndArrowLayout, heartAndArrowTextWidget, jewelryDetailContainer, ownerInfoBtn,
          parentDetailContainer, requestStatusButton, requestStatusDescription, requestStatusIcon,
          scrollview, binding_supplierInfoContainer, supplierMainContainer, supplierMenu,
          treatmentNotes);
    }
    // Example: if no view with id commentMenu exists, the break leaves id at R.id.commentMenu, and
    // getResourceName turns it into the full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix joined to that resource name, so the text points at the
    // layout entry that lacks the view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
