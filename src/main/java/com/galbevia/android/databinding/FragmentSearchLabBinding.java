/*
 * Binds the lab search layout: a LinearLayout root with a VdbInputField and an included section
 * whose views are wrapped by a nested RefineLabLayoutBinding. Both inflate overloads hand the root
 * to bind, which resolves the input field first, then the included view, and builds the binding
 * only once both are found.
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
import com.galbevia.android.controllers.VdbInputField;

public final class FragmentSearchLabBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final VdbInputField certNumberEdit;

  @NonNull
  public final RefineLabLayoutBinding labs;

  private FragmentSearchLabBinding(@NonNull LinearLayout rootView,
      @NonNull VdbInputField certNumberEdit, @NonNull RefineLabLayoutBinding labs) {
    this.rootView = rootView;
    this.certNumberEdit = certNumberEdit;
    this.labs = labs;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchLabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchLabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the layout root itself; attaching, if asked,
    // happens just after and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_search_lab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchLabBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cert_number_edit;
      VdbInputField certNumberEdit = ViewBindings.findChildViewById(rootView, id);
      if (certNumberEdit == null) {
        break missingId;
      }

      id = R.id.labs;
      // The included section is fetched as a plain View because its inner views are resolved by
      // its own binding, not here.
      View labs = ViewBindings.findChildViewById(rootView, id);
      if (labs == null) {
        break missingId;
      }
      // Callers reach the included section's views through labs, not through fields of this class.
      RefineLabLayoutBinding binding_labs = RefineLabLayoutBinding.bind(labs);

      // Both lookups succeeded; the cast needs the root to be a LinearLayout.
      return new FragmentSearchLabBinding((LinearLayout) rootView, certNumberEdit, binding_labs);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
