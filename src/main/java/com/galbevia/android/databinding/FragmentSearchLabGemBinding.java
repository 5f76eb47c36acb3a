/*
 * Binds the gem lab search layout, exposing the same two members as FragmentSearchLabBinding: a
 * VdbInputField and an included section wrapped in RefineLabLayoutBinding, but inflated from its
 * own layout resource. Both inflate overloads pass the detached or newly attached root to bind,
 * which resolves the two children in order and throws NullPointerException naming the first one
 * absent.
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

public final class FragmentSearchLabGemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final VdbInputField certNumberEdit;

  @NonNull
  public final RefineLabLayoutBinding labs;

  private FragmentSearchLabGemBinding(@NonNull LinearLayout rootView,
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
  public static FragmentSearchLabGemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchLabGemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so inflate returns the layout root; a true attachToParent is
    // honoured by the addView below and requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_search_lab_gem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchLabGemBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so on an early exit it names the missing view, e.g.
    // com.galbevia.android:id/labs.
    missingId: {
      id = R.id.cert_number_edit;
      VdbInputField certNumberEdit = ViewBindings.findChildViewById(rootView, id);
      if (certNumberEdit == null) {
        break missingId;
      }

      id = R.id.labs;
      // The included section is looked up as a plain View; its own views are resolved by the
      // nested binding on the next step.
      View labs = ViewBindings.findChildViewById(rootView, id);
      if (labs == null) {
        break missingId;
      }
      // Wraps the included view so its children are reachable through the labs field.
      RefineLabLayoutBinding binding_labs = RefineLabLayoutBinding.bind(labs);

      // Only reached when both views exist; the root must be a LinearLayout or the cast throws
      // ClassCastException.
      return new FragmentSearchLabGemBinding((LinearLayout) rootView, certNumberEdit, binding_labs);
    }
    // getResourceName turns the numeric ID back into its package-qualified name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
