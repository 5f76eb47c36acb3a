package com.galbevia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbevia.android.R;
import com.galbevia.android.controllers.VdbProgressBar;

/**
 * A view binding for FragmentSettingsBinding.
 */
public final class FragmentSettingsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final VdbProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Private; bind only reaches it once both views exist, so neither field is null.
   */
  private FragmentSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull VdbProgressBar progressBar, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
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
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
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
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Kept unattached so the result is the ConstraintLayout root that bind casts, not the parent.
    View view = inflater.inflate(R.layout.fragment_settings, parent, false);
    // Needs a non-null parent here, or addView throws NullPointerException.
    if (attachToParent) {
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
  public static FragmentSettingsBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id set.
    int id;
    // Only views under rootView are searched. If progress_bar is absent, recycler_view is never
    // checked.
    missingId: {
      id = R.id.progress_bar;
      VdbProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // A root of any other type than ConstraintLayout throws ClassCastException.
      return new FragmentSettingsBinding((ConstraintLayout) rootView, progressBar, recyclerView);
    }
    // The message carries the full resource name of the first absent id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
