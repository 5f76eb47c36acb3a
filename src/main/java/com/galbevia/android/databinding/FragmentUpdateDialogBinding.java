/*
 * Binds the fragment_update_dialog layout, a LinearLayout root holding an ImageButton and two
 * TextViews. inflate creates the view tree and hands it to bind, which resolves the three children
 * in a fixed order and builds the holder, or throws naming the first child it fails to find.
 */
package com.galbevia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbevia.android.R;

public final class FragmentUpdateDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton getItOnGpButton;

  @NonNull
  public final TextView updateMessageTextWidget;

  @NonNull
  public final TextView updateRequiredTxt;

  private FragmentUpdateDialogBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton getItOnGpButton, @NonNull TextView updateMessageTextWidget,
      @NonNull TextView updateRequiredTxt) {
    this.rootView = rootView;
    this.getItOnGpButton = getItOnGpButton;
    this.updateMessageTextWidget = updateMessageTextWidget;
    this.updateRequiredTxt = updateRequiredTxt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUpdateDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout parameters from, so the
    // root's own layout attributes are not applied until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUpdateDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_update_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUpdateDialogBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path with id still set.
    // Only when all three views are found does the block return, so the throw below runs only for
    // a missing view.
    missingId: {
      id = R.id.get_it_on_gp_button;
      ImageButton getItOnGpButton = ViewBindings.findChildViewById(rootView, id);
      if (getItOnGpButton == null) {
        break missingId;
      }

      id = R.id.update_message_text_widget;
      TextView updateMessageTextWidget = ViewBindings.findChildViewById(rootView, id);
      if (updateMessageTextWidget == null) {
        break missingId;
      }

      id = R.id.update_required_txt;
      TextView updateRequiredTxt = ViewBindings.findChildViewById(rootView, id);
      if (updateRequiredTxt == null) {
        break missingId;
      }

      // The cast assumes the inflated root is a LinearLayout; binding a view of another type fails
      // here with a ClassCastException, after all child lookups have succeeded.
      return new FragmentUpdateDialogBinding((LinearLayout) rootView, getItOnGpButton,
          updateMessageTextWidget, updateRequiredTxt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
