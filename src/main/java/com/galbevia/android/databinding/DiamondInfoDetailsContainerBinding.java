/*
 * Binds the diamond details container layout. It exposes a custom info layout, a heart-and-arrow
 * group of icon, row and text, a key-to-symbol InfoWidget, and owner-info and pair-shape buttons.
 * Both inflate overloads inflate the layout and hand its root to bind, which checks the seven
 * children in order and only then builds the binding. An absent child ends in a
 * NullPointerException naming its id.
 */
package com.galbevia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbevia.android.R;
import com.galbevia.android.controllers.InfoWidget;
import com.galbevia.android.controllers.VdbButtonWidget;
import com.galbevia.android.controllers.VdbCustomInfoLayout;
import com.galbevia.android.controllers.VdbTextWidget;

public final class DiamondInfoDetailsContainerBinding implements ViewBinding {
  /**
   * Private and reached through getRoot, which returns it as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final VdbCustomInfoLayout customInfoLayout;

  @NonNull
  public final VdbButtonWidget heartAndArrowIcon;

  @NonNull
  public final LinearLayout heartAndArrowLayout;

  @NonNull
  public final VdbTextWidget heartAndArrowTextWidget;

  @NonNull
  public final InfoWidget keyToSymbolWidget;

  @NonNull
  public final VdbButtonWidget ownerInfoBtn;

  @NonNull
  public final VdbButtonWidget pairShapeButton;

  /**
   * Each parameter is a view bind has already found; the constructor only stores them, in the
   * order bind looks them up.
   */
  private DiamondInfoDetailsContainerBinding(@NonNull LinearLayout rootView,
      @NonNull VdbCustomInfoLayout customInfoLayout,
      @NonNull VdbButtonWidget heartAndArrowIcon, @NonNull LinearLayout heartAndArrowLayout,
      @NonNull VdbTextWidget heartAndArrowTextWidget, @NonNull InfoWidget keyToSymbolWidget,
      @NonNull VdbButtonWidget ownerInfoBtn, @NonNull VdbButtonWidget pairShapeButton) {
    this.rootView = rootView;
    this.customInfoLayout = customInfoLayout;
    this.heartAndArrowIcon = heartAndArrowIcon;
    this.heartAndArrowLayout = heartAndArrowLayout;
    this.heartAndArrowTextWidget = heartAndArrowTextWidget;
    this.keyToSymbolWidget = keyToSymbolWidget;
    this.ownerInfoBtn = ownerInfoBtn;
    this.pairShapeButton = pairShapeButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiamondInfoDetailsContainerBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): nothing is attached and no parent layout params
    // apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiamondInfoDetailsContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached; a true attachToParent then adds the root to parent, which must be
    // non-null for that step.
    View root = inflater.inflate(R.layout.diamond_info_details_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiamondInfoDetailsContainerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // For example, a layout that has custom_info_layout and heart_and_arrow_icon but lacks
    // heart_and_arrow_layout leaves id at R.id.heart_and_arrow_layout, and the remaining four
    // lookups never run.
    missingId: {
      id = R.id.custom_info_layout;
      VdbCustomInfoLayout customInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (customInfoLayout == null) {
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

      id = R.id.key_to_symbol_widget;
      InfoWidget keyToSymbolWidget = ViewBindings.findChildViewById(rootView, id);
      if (keyToSymbolWidget == null) {
        break missingId;
      }

      id = R.id.owner_info_btn;
      VdbButtonWidget ownerInfoBtn = ViewBindings.findChildViewById(rootView, id);
      if (ownerInfoBtn == null) {
        break missingId;
      }

      id = R.id.pair_shape_button;
      VdbButtonWidget pairShapeButton = ViewBindings.findChildViewById(rootView, id);
      if (pairShapeButton == null) {
        break missingId;
      }

      // Casting the root to LinearLayout throws ClassCastException for any other root type.
      return new DiamondInfoDetailsContainerBinding((LinearLayout) rootView, customInfoLayout,
          heartAndArrowIcon, heartAndArrowLayout, heartAndArrowTextWidget, keyToSymbolWidget,
          ownerInfoBtn, pairShapeButton);
    }
    // Looks the id up in the root's resources so the message carries a name like package:id/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
