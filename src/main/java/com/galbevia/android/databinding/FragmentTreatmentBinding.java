/*
 * Binds the fragment_treatment layout, exposing its TableLayout, its MultiSwitch and a
 * VdbButtonWidget under a RelativeLayout root. inflate creates the tree and passes it to bind.
 * bind finds the three children by id in order and either builds the binding or throws a
 * NullPointerException naming the first one that is missing. Once built, the public fields are
 * read directly and getRoot returns the root.
 */
package com.galbevia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TableLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbevia.android.R;
import com.galbevia.android.controllers.MultiSwitch;
import com.galbevia.android.controllers.VdbButtonWidget;

public final class FragmentTreatmentBinding implements ViewBinding {
  /**
   * bind casts the inflated root to RelativeLayout, so the layout's top element must be one.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TableLayout treatmentButtonsBar;

  @NonNull
  public final MultiSwitch triStateButton;

  @NonNull
  public final VdbButtonWidget triStateButtonBg;

  private FragmentTreatmentBinding(@NonNull RelativeLayout rootView,
      @NonNull TableLayout treatmentButtonsBar, @NonNull MultiSwitch triStateButton,
      @NonNull VdbButtonWidget triStateButtonBg) {
    this.rootView = rootView;
    this.treatmentButtonsBar = treatmentButtonsBar;
    this.triStateButton = triStateButton;
    this.triStateButtonBg = triStateButtonBg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTreatmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, leaving the root unattached and without container LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTreatmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout root, not parent; attaching happens
    // afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_treatment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTreatmentBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups go treatment_buttons_bar, tri_state_button, tri_state_button_bg. For example, if
      // only the last is absent, id ends at R.id.tri_state_button_bg and the message names it.
      id = R.id.treatment_buttons_bar;
      TableLayout treatmentButtonsBar = ViewBindings.findChildViewById(rootView, id);
      if (treatmentButtonsBar == null) {
        break missingId;
      }

      id = R.id.tri_state_button;
      MultiSwitch triStateButton = ViewBindings.findChildViewById(rootView, id);
      if (triStateButton == null) {
        break missingId;
      }

      id = R.id.tri_state_button_bg;
      VdbButtonWidget triStateButtonBg = ViewBindings.findChildViewById(rootView, id);
      if (triStateButtonBg == null) {
        break missingId;
      }

      // Reached after all three lookups succeed; rootView must itself be a RelativeLayout for the
      // cast.
      return new FragmentTreatmentBinding((RelativeLayout) rootView, treatmentButtonsBar,
          triStateButton, triStateButtonBg);
    }
    // Resolves the id of the failed step to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
