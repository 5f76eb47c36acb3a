package com.galbevia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbevia.android.R;
import com.galbevia.android.controllers.VdbProgressBar;

/**
 * A view binding for FragmentSettingsUpdatedBinding.
 */
public final class FragmentSettingsUpdatedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout parentContainer;

  @NonNull
  public final VdbProgressBar progressBar;

  /**
   * Only called from bind after both lookups succeed, so the fields are always non-null.
   */
  private FragmentSettingsUpdatedBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout parentContainer, @NonNull VdbProgressBar progressBar) {
    this.rootView = rootView;
    this.parentContainer = parentContainer;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate a view binding from its <code>inflate</code> method.
   * 
   * @param inflater The layout inflater used to inflate the view.
   */
  @NonNull
  public static FragmentSettingsUpdatedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate a view binding from its <code>inflate</code> method.
   * 
   * @param inflater The layout inflater used to inflate the view.
   * @param parent An optional parent view.
   * @param attachToParent Whether the inflated hierarchy should be attached to the parent argument.
   */
  @NonNull
  public static FragmentSettingsUpdatedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout root, not the parent, because attachment is handled separately below.
    View view = inflater.inflate(R.layout.fragment_settings_updated, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException.
      parent.addView(view);
    }
    return bind(view);
  }

  /**
   * Bind a view binding from an already inflated view.
   * 
   * @param rootView The root view of an already inflated layout file.
   */
  @NonNull
  public static FragmentSettingsUpdatedBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id set.
    int id;
    // The search stops at the first missing view, so a missing parent_container hides whether
    // progress_bar exists.
    missingId: {
      id = R.id.parent_container;
      LinearLayout parentContainer = ViewBindings.findChildViewById(rootView, id);
      if (parentContainer == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      VdbProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // Throws ClassCastException unless the layout root is a ConstraintLayout.
      return new FragmentSettingsUpdatedBinding((ConstraintLayout) rootView, parentContainer,
          progressBar);
    }
    // id holds the last id tried, which is the one that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
