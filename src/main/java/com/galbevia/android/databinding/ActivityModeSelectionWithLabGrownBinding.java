/*
 * Binds the activity_mode_selection_with_lab_grown layout, whose root is a ConstraintLayout, to
 * seven typed child fields. Either inflate overload builds the tree and then calls bind, and bind
 * can also wrap a tree inflated elsewhere. bind checks the seven ids one at a time, stops at the
 * first missing view and throws a NullPointerException naming it. Otherwise it builds the holder,
 * so no field of a returned instance is null. The root and all fields are final, so one instance
 * always refers to the same view tree.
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
import com.galbevia.android.controllers.VdbModeButton;
import com.galbevia.android.controllers.VdbTextWidget;

public final class ActivityModeSelectionWithLabGrownBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final VdbModeButton diamondButton;

  @NonNull
  public final VdbModeButton gemstonesButton;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final VdbModeButton jewelryButton;

  @NonNull
  public final VdbModeButton labGrownButton;

  @NonNull
  public final VdbTextWidget vdbTextWidget2;

  @NonNull
  public final VdbTextWidget welcomeTextWidget;

  private ActivityModeSelectionWithLabGrownBinding(@NonNull ConstraintLayout rootView,
      @NonNull VdbModeButton diamondButton, @NonNull VdbModeButton gemstonesButton,
      @NonNull ImageView imageView, @NonNull VdbModeButton jewelryButton,
      @NonNull VdbModeButton labGrownButton, @NonNull VdbTextWidget vdbTextWidget2,
      @NonNull VdbTextWidget welcomeTextWidget) {
    this.rootView = rootView;
    this.diamondButton = diamondButton;
    this.gemstonesButton = gemstonesButton;
    this.imageView = imageView;
    this.jewelryButton = jewelryButton;
    this.labGrownButton = labGrownButton;
    this.vdbTextWidget2 = vdbTextWidget2;
    this.welcomeTextWidget = welcomeTextWidget;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityModeSelectionWithLabGrownBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach; if needed, the caller adds getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityModeSelectionWithLabGrownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. Attach stays false so that attaching happens in
    // one place, at addView below, and only when asked. With attachToParent true, parent must not
    // be null.
    View root = inflater.inflate(R.layout.activity_mode_selection_with_lab_grown, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityModeSelectionWithLabGrownBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in the order of the constructor's parameters. For example, if imageView is
      // absent, diamond_button and gemstones_button are found and id becomes R.id.imageView. The
      // break then skips the remaining four lookups, and the message names imageView.
      id = R.id.diamond_button;
      VdbModeButton diamondButton = ViewBindings.findChildViewById(rootView, id);
      if (diamondButton == null) {
        break missingId;
      }

      id = R.id.gemstones_button;
      VdbModeButton gemstonesButton = ViewBindings.findChildViewById(rootView, id);
      if (gemstonesButton == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.jewelry_button;
      VdbModeButton jewelryButton = ViewBindings.findChildViewById(rootView, id);
      if (jewelryButton == null) {
        break missingId;
      }

      id = R.id.lab_grown_button;
      VdbModeButton labGrownButton = ViewBindings.findChildViewById(rootView, id);
      if (labGrownButton == null) {
        break missingId;
      }

      id = R.id.vdbTextWidget2;
      VdbTextWidget vdbTextWidget2 = ViewBindings.findChildViewById(rootView, id);
      if (vdbTextWidget2 == null) {
        break missingId;
      }

      id = R.id.welcome_text_widget;
      VdbTextWidget welcomeTextWidget = ViewBindings.findChildViewById(rootView, id);
      if (welcomeTextWidget == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned views. The cast throws ClassCastException if
      // the root is not a ConstraintLayout.
      return new ActivityModeSelectionWithLabGrownBinding((ConstraintLayout) rootView, diamondButton,
          gemstonesButton, imageView, jewelryButton, labGrownButton, vdbTextWidget2,
          welcomeTextWidget);
    }
    // getResourceName gives the full name, such as "com.galbevia.android:id/lab_grown_button", for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
