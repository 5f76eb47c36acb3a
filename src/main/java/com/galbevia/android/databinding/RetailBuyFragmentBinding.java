/*
 * Binds the retail_buy_fragment view tree, exposing fourteen child views as typed public final
 * fields, including input, button and custom layout widgets. Both inflate overloads inflate the
 * layout without attaching it and finish in bind, which callers may also use directly on an
 * existing root. bind searches for every id in turn and builds the object only if each is found.
 * Otherwise it throws a NullPointerException naming the first missing id. The root is cast to
 * RelativeLayout only at the final construction step.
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
import com.galbevia.android.controllers.VdbInputField;
import com.galbevia.android.controllers.VdbTextWidget;

/**
 * Once built, every field is final and non-null; bind is the only path to an instance.
 */
public final class RetailBuyFragmentBinding implements ViewBinding {
  /**
   * Held privately and returned by getRoot; unlike the other fields it is not found by id but is
   * the root passed to bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final VdbCustomInfoLayout commonDetailContainer;

  @NonNull
  public final VdbCollapseMenu detailsMenu;

  @NonNull
  public final VdbCustomLinearLayout diamondDetailMainContainer;

  @NonNull
  public final RelativeLayout heartAndArrowContainer;

  @NonNull
  public final VdbButtonWidget heartAndArrowIcon;

  @NonNull
  public final LinearLayout heartAndArrowLayout;

  @NonNull
  public final VdbTextWidget heartAndArrowTextWidget;

  @NonNull
  public final VdbInputField inputFieldComments;

  @NonNull
  public final JewelryDetailsCustomLayout jewelryDetailContainer;

  @NonNull
  public final VdbButtonWidget ownerInfoBtn;

  @NonNull
  public final VdbCustomLinearLayout parentDetailContainer;

  @NonNull
  public final ScrollView parentScrollview;

  @NonNull
  public final VdbButtonWidget placeRequest;

  @NonNull
  public final InfoWidget treatmentNotes;

  /**
   * Private so that instances exist only through bind, which has null-checked each view first; the
   * constructor just stores them.
   */
  private RetailBuyFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull VdbCustomInfoLayout commonDetailContainer, @NonNull VdbCollapseMenu detailsMenu,
      @NonNull VdbCustomLinearLayout diamondDetailMainContainer,
      @NonNull RelativeLayout heartAndArrowContainer, @NonNull VdbButtonWidget heartAndArrowIcon,
      @NonNull LinearLayout heartAndArrowLayout, @NonNull VdbTextWidget heartAndArrowTextWidget,
      @NonNull VdbInputField inputFieldComments,
      @NonNull JewelryDetailsCustomLayout jewelryDetailContainer,
      @NonNull VdbButtonWidget ownerInfoBtn,
      @NonNull VdbCustomLinearLayout parentDetailContainer, @NonNull ScrollView parentScrollview,
      @NonNull VdbButtonWidget placeRequest, @NonNull InfoWidget treatmentNotes) {
    this.rootView = rootView;
    this.commonDetailContainer = commonDetailContainer;
    this.detailsMenu = detailsMenu;
    this.diamondDetailMainContainer = diamondDetailMainContainer;
    this.heartAndArrowContainer = heartAndArrowContainer;
    this.heartAndArrowIcon = heartAndArrowIcon;
    this.heartAndArrowLayout = heartAndArrowLayout;
    this.heartAndArrowTextWidget = heartAndArrowTextWidget;
    this.inputFieldComments = inputFieldComments;
    this.jewelryDetailContainer = jewelryDetailContainer;
    this.ownerInfoBtn = ownerInfoBtn;
    this.parentDetailContainer = parentDetailContainer;
    this.parentScrollview = parentScrollview;
    this.placeRequest = placeRequest;
    this.treatmentNotes = treatmentNotes;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static RetailBuyFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent, if given, only shapes layout parameters, because inflation never attaches. addView
   * attaches afterwards when attachToParent is true, and that call throws a NullPointerException
   * if parent is null.
   */
  @NonNull
  public static RetailBuyFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.retail_buy_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks views in field order and stops at the first absent one; for instance, a root lacking
   * only heart_and_arrow_icon gets as far as that lookup and reports heart_and_arrow_icon.
   */
  @NonNull
  public static RetailBuyFragmentBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Labeled block: falling through to the return means success, while a break carries the
    // failing id to the error path below.
    missingId: {
      id = R.id.common_detail_container;
      VdbCustomInfoLayout commonDetailContainer = ViewBindings.findChildViewById(rootView, id);
      if (commonDetailContainer == null) {
        break missingId;
      }

      // The lookup uses R.id.detailsMenu exactly as named, as with R.id.parentDetailContainer
      // below, so the layout's id must match that spelling.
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

      id = R.id.input_field_comments;
      VdbInputField inputFieldComments = ViewBindings.findChildViewById(rootView, id);
      if (inputFieldComments == null) {
        break missingId;
      }

      id = R.id.jewelry_detail_container;
      JewelryDetailsCustomLayout jewelryDetailContainer = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.parent_scrollview;
      ScrollView parentScrollview = ViewBindings.findChildViewById(rootView, id);
      if (parentScrollview == null) {
        break missingId;
      }

      id = R.id.place_request;
      VdbButtonWidget placeRequest = ViewBindings.findChildViewById(rootView, id);
      if (placeRequest == null) {
        break missingId;
      }

      id = R.id.treatment_notes;
      InfoWidget treatmentNotes = ViewBindings.findChildViewById(rootView, id);
      if (treatmentNotes == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only here, after all lookups, so a missing view is
      // always reported before a wrong root type raises ClassCastException.
      return new RetailBuyFragmentBinding((RelativeLayout) rootView, commonDetailContainer,
          detailsMenu, diamondDetailMainContainer, heartAndArrowContainer, heartAndArrowIcon,
          heartAndArrowLayout, heartAndArrowTextWidget, inputFieldComments, jewelryDetailContainer,
          ownerInfoBtn, parentDetailContainer, parentScrollview, placeRequest, treatmentNotes);
    }
    // Maps the failed step's id to its resource name in package:type/entry form and throws it
    // inside a NullPointerException, since no binding can be built without that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
