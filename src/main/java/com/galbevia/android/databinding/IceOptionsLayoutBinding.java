/*
 * Binds the views of the ice_options_layout resource to typed fields. Both inflate methods build
 * the view tree and hand its root to bind. bind looks up each required child by ID and either
 * returns a binding holding them all or throws, naming the first ID it could not find. The root
 * RelativeLayout is also exposed as iceOptionsLayout, and callers use getRoot to put it on screen.
 */
package com.galbevia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbevia.android.R;

public final class IceOptionsLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView; bind gets it by casting the root, not by an ID lookup.
   */
  @NonNull
  public final RelativeLayout iceOptionsLayout;

  @NonNull
  public final TextView icePolicyText;

  @NonNull
  public final TextView iceServersListText;

  @NonNull
  public final ListView iceServersListView;

  @NonNull
  public final Spinner iceTransPolicySpinner;

  private IceOptionsLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout iceOptionsLayout, @NonNull TextView icePolicyText,
      @NonNull TextView iceServersListText, @NonNull ListView iceServersListView,
      @NonNull Spinner iceTransPolicySpinner) {
    this.rootView = rootView;
    this.iceOptionsLayout = iceOptionsLayout;
    this.icePolicyText = icePolicyText;
    this.iceServersListText = iceServersListText;
    this.iceServersListView = iceServersListView;
    this.iceTransPolicySpinner = iceTransPolicySpinner;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IceOptionsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IceOptionsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater build layout params suited to the parent
    // without adding the view; attaching happens below, and attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.ice_options_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IceOptionsLayoutBinding bind(@NonNull View rootView) {
    RelativeLayout iceOptionsLayout = (RelativeLayout) rootView;

    // id holds the view being looked up, for the error message.
    int id;
    // Each failed lookup breaks out of this labelled block to the throw below, with id still
    // naming the missing view; checks run in field order, so only the first missing view is
    // reported.
    missingId: {
      id = R.id.ice_policy_text;
      TextView icePolicyText = ViewBindings.findChildViewById(rootView, id);
      if (icePolicyText == null) {
        break missingId;
      }

      id = R.id.ice_servers_list_text;
      TextView iceServersListText = ViewBindings.findChildViewById(rootView, id);
      if (iceServersListText == null) {
        break missingId;
      }

      id = R.id.ice_servers_list_view;
      ListView iceServersListView = ViewBindings.findChildViewById(rootView, id);
      if (iceServersListView == null) {
        break missingId;
      }

      id = R.id.ice_trans_policy_spinner;
      Spinner iceTransPolicySpinner = ViewBindings.findChildViewById(rootView, id);
      if (iceTransPolicySpinner == null) {
        break missingId;
      }

      return new IceOptionsLayoutBinding((RelativeLayout) rootView, iceOptionsLayout, icePolicyText,
          iceServersListText, iceServersListView, iceTransPolicySpinner);
    }
    // Turns the ID into its full resource name, for example
    // com.galbevia.android:id/ice_policy_text, for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
