/*
 * Binds a settings row layout with a ConstraintLayout root holding title and label text widgets
 * and a redirection icon. bind finds the three children in order, exposes the root a second time
 * as parentContainer, and builds the binding only when all children are found. The inflate
 * overloads inflate the layout and delegate to bind.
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
import com.galbevia.android.controllers.VdbTextWidget;

public final class SettingsLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final VdbTextWidget labelTv;

  /**
   * Same object as rootView. bind assigns it by casting the root rather than by searching for it.
   */
  @NonNull
  public final ConstraintLayout parentContainer;

  @NonNull
  public final ImageView redirectionIcon;

  @NonNull
  public final VdbTextWidget titleTv;

  private SettingsLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull VdbTextWidget labelTv,
      @NonNull ConstraintLayout parentContainer, @NonNull ImageView redirectionIcon,
      @NonNull VdbTextWidget titleTv) {
    this.rootView = rootView;
    this.labelTv = labelTv;
    this.parentContainer = parentContainer;
    this.redirectionIcon = redirectionIcon;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. A true attachToParent with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.settings_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.label_tv;
      VdbTextWidget labelTv = ViewBindings.findChildViewById(rootView, id);
      if (labelTv == null) {
        break missingId;
      }

      // No lookup happens here, so this step never breaks out. A root that is not a
      // ConstraintLayout throws ClassCastException.
      ConstraintLayout parentContainer = (ConstraintLayout) rootView;

      id = R.id.redirection_icon;
      ImageView redirectionIcon = ViewBindings.findChildViewById(rootView, id);
      if (redirectionIcon == null) {
        break missingId;
      }

      id = R.id.title_tv;
      VdbTextWidget titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      return new SettingsLayoutBinding((ConstraintLayout) rootView, labelTv, parentContainer,
          redirectionIcon, titleTv);
    }
    // Example: with label_tv present but redirection_icon absent, id was last set to
    // R.id.redirection_icon, so that name is reported and title_tv is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
