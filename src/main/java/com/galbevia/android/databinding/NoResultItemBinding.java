/*
 * Binds the no-result item layout: a LinearLayout root exposed again as container, a label and a
 * description text widget, and a logo image. bind checks label, label_description and
 * logo_noresult in that order, breaking out on the first missing one so its resource name can go
 * into the thrown exception. inflate always ends in bind.
 */
package com.galbevia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbevia.android.R;
import com.galbevia.android.controllers.VdbTextWidget;

public final class NoResultItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same instance as rootView, taken from the root rather than looked up by id.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final VdbTextWidget label;

  @NonNull
  public final VdbTextWidget labelDescription;

  @NonNull
  public final ImageView logoNoresult;

  private NoResultItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container,
      @NonNull VdbTextWidget label, @NonNull VdbTextWidget labelDescription,
      @NonNull ImageView logoNoresult) {
    this.rootView = rootView;
    this.container = container;
    this.label = label;
    this.labelDescription = labelDescription;
    this.logoNoresult = logoNoresult;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoResultItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoResultItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.no_result_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoResultItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root of another type fails with ClassCastException
      // rather than a missing-view error. container needs no null check because it is the root
      // itself.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.label;
      VdbTextWidget label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.label_description;
      VdbTextWidget labelDescription = ViewBindings.findChildViewById(rootView, id);
      if (labelDescription == null) {
        break missingId;
      }

      id = R.id.logo_noresult;
      ImageView logoNoresult = ViewBindings.findChildViewById(rootView, id);
      if (logoNoresult == null) {
        break missingId;
      }

      return new NoResultItemBinding((LinearLayout) rootView, container, label, labelDescription,
          logoNoresult);
    }
    // For example, with label present but label_description missing, id holds
    // R.id.label_description at the break, and the logo lookup never runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
