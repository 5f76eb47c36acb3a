/*
 * Binds the collections_card_layout resource, whose root is a VdbCustomLinearLayout, to four
 * VdbButtonWidget views and two VdbTextWidget views. Callers obtain an instance through inflate,
 * which inflates the resource, optionally attaches it, and hands the root to bind. bind resolves
 * six child ids in declaration order and builds the binding only when all of them are present. The
 * fields are final and set once in the private constructor, so a binding stays tied to the tree it
 * was made from; a freshly inflated tree needs a new binding.
 */
package com.galbevia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbevia.android.R;
import com.galbevia.android.controllers.VdbButtonWidget;
import com.galbevia.android.controllers.VdbCustomLinearLayout;
import com.galbevia.android.controllers.VdbTextWidget;

public final class CollectionsCardLayoutBinding implements ViewBinding {
  /**
   * The field is typed as VdbCustomLinearLayout, so getRoot returns that class directly and
   * callers need no cast.
   */
  @NonNull
  private final VdbCustomLinearLayout rootView;

  @NonNull
  public final VdbButtonWidget collectionDeleteButton;

  @NonNull
  public final VdbButtonWidget collectionEyeButton;

  @NonNull
  public final VdbButtonWidget collectionOptions;

  @NonNull
  public final VdbTextWidget collectionsDiamondDesc;

  @NonNull
  public final VdbTextWidget collectionsDiamondQuantity;

  /**
   * This view is looked up last in bind, so it is reported as missing only when the five ids
   * before it were found.
   */
  @NonNull
  public final VdbButtonWidget lovedCheckBox;

  private CollectionsCardLayoutBinding(@NonNull VdbCustomLinearLayout rootView,
      @NonNull VdbButtonWidget collectionDeleteButton,
      @NonNull VdbButtonWidget collectionEyeButton, @NonNull VdbButtonWidget collectionOptions,
      @NonNull VdbTextWidget collectionsDiamondDesc,
      @NonNull VdbTextWidget collectionsDiamondQuantity, @NonNull VdbButtonWidget lovedCheckBox) {
    this.rootView = rootView;
    this.collectionDeleteButton = collectionDeleteButton;
    this.collectionEyeButton = collectionEyeButton;
    this.collectionOptions = collectionOptions;
    this.collectionsDiamondDesc = collectionsDiamondDesc;
    this.collectionsDiamondQuantity = collectionsDiamondQuantity;
    this.lovedCheckBox = lovedCheckBox;
  }

  @Override
  @NonNull
  public VdbCustomLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CollectionsCardLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the card is returned detached, and getRoot()
    // must be added to a container by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CollectionsCardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params at this step. Attachment follows from
    // attachToParent, which needs a non-null parent when true.
    View root = inflater.inflate(R.layout.collections_card_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CollectionsCardLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.collection_delete_button;
      // Each lookup assigns id first. A break from any of the six checks leaves id naming the view
      // that failed, which the code after the block reports.
      VdbButtonWidget collectionDeleteButton = ViewBindings.findChildViewById(rootView, id);
      if (collectionDeleteButton == null) {
        break missingId;
      }

      id = R.id.collection_eye_button;
      VdbButtonWidget collectionEyeButton = ViewBindings.findChildViewById(rootView, id);
      if (collectionEyeButton == null) {
        break missingId;
      }

      id = R.id.collection_options;
      VdbButtonWidget collectionOptions = ViewBindings.findChildViewById(rootView, id);
      if (collectionOptions == null) {
        break missingId;
      }

      id = R.id.collections_diamond_desc;
      VdbTextWidget collectionsDiamondDesc = ViewBindings.findChildViewById(rootView, id);
      if (collectionsDiamondDesc == null) {
        break missingId;
      }

      id = R.id.collections_diamond_quantity;
      VdbTextWidget collectionsDiamondQuantity = ViewBindings.findChildViewById(rootView, id);
      if (collectionsDiamondQuantity == null) {
        break missingId;
      }

      id = R.id.loved_check_box;
      VdbButtonWidget lovedCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (lovedCheckBox == null) {
        break missingId;
      }

      // The root cast happens only after all six children are found, so a root of another class
      // surfaces as ClassCastException rather than as the missing-view exception.
      return new CollectionsCardLayoutBinding((VdbCustomLinearLayout) rootView,
          collectionDeleteButton, collectionEyeButton, collectionOptions, collectionsDiamondDesc,
          collectionsDiamondQuantity, lovedCheckBox);
    }
    // getResourceName needs an id that exists in the app's resources. That holds here because id
    // can only hold one of the R.id constants assigned above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
