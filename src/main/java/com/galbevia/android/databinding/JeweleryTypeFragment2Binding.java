/*
 * Wraps the jewelery_type_fragment2 layout: a LinearLayout root and seven child views, each stored
 * in a public final field. The inflate overloads build the view tree from the layout and then
 * defer to bind, which can also be called directly on a root inflated elsewhere. bind finds the
 * children by id in a fixed order and constructs the only instance through the private
 * constructor. If any child is absent, it throws an exception naming the first missing id.
 */
package com.galbevia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbevia.android.R;
import com.galbevia.android.controllers.MultiSwitch;
import com.galbevia.android.controllers.VdbButtonWidget;
import com.galbevia.android.controllers.VdbTextWidget;

public final class JeweleryTypeFragment2Binding implements ViewBinding {
  /**
   * Handed back unchanged by getRoot; it is the view given to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView jewelryTypeRecyclerView;

  @NonNull
  public final VdbButtonWidget mountCheckbox;

  @NonNull
  public final LinearLayout mountSwitchContainer;

  @NonNull
  public final VdbTextWidget mountedTv;

  @NonNull
  public final MultiSwitch triStateWatchType;

  @NonNull
  public final VdbButtonWidget unmountCheckbox;

  @NonNull
  public final VdbTextWidget unmountedTv;

  private JeweleryTypeFragment2Binding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView jewelryTypeRecyclerView, @NonNull VdbButtonWidget mountCheckbox,
      @NonNull LinearLayout mountSwitchContainer, @NonNull VdbTextWidget mountedTv,
      @NonNull MultiSwitch triStateWatchType, @NonNull VdbButtonWidget unmountCheckbox,
      @NonNull VdbTextWidget unmountedTv) {
    this.rootView = rootView;
    this.jewelryTypeRecyclerView = jewelryTypeRecyclerView;
    this.mountCheckbox = mountCheckbox;
    this.mountSwitchContainer = mountSwitchContainer;
    this.mountedTv = mountedTv;
    this.triStateWatchType = triStateWatchType;
    this.unmountCheckbox = unmountCheckbox;
    this.unmountedTv = unmountedTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JeweleryTypeFragment2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JeweleryTypeFragment2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed on purpose, so the inflater never attaches. When attachToParent is true,
    // addView below does the attaching, and parent must then be non-null.
    View root = inflater.inflate(R.layout.jewelery_type_fragment2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JeweleryTypeFragment2Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // id is updated before every lookup, so the break leaves it on the failing view. For example,
    // with the recycler view and mount_checkbox present but mount_switch_container absent, id
    // equals R.id.mount_switch_container at the throw.
    missingId: {
      id = R.id.jewelry_type_recycler_view;
      RecyclerView jewelryTypeRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (jewelryTypeRecyclerView == null) {
        break missingId;
      }

      id = R.id.mount_checkbox;
      VdbButtonWidget mountCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (mountCheckbox == null) {
        break missingId;
      }

      id = R.id.mount_switch_container;
      LinearLayout mountSwitchContainer = ViewBindings.findChildViewById(rootView, id);
      if (mountSwitchContainer == null) {
        break missingId;
      }

      id = R.id.mounted_tv;
      VdbTextWidget mountedTv = ViewBindings.findChildViewById(rootView, id);
      if (mountedTv == null) {
        break missingId;
      }

      id = R.id.tri_state_watch_type;
      MultiSwitch triStateWatchType = ViewBindings.findChildViewById(rootView, id);
      if (triStateWatchType == null) {
        break missingId;
      }

      id = R.id.unmount_checkbox;
      VdbButtonWidget unmountCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (unmountCheckbox == null) {
        break missingId;
      }

      id = R.id.unmounted_tv;
      VdbTextWidget unmountedTv = ViewBindings.findChildViewById(rootView, id);
      if (unmountedTv == null) {
        break missingId;
      }

      // Reached only after all seven lookups return non-null. A root that is not a LinearLayout
      // fails here with ClassCastException.
      return new JeweleryTypeFragment2Binding((LinearLayout) rootView, jewelryTypeRecyclerView,
          mountCheckbox, mountSwitchContainer, mountedTv, triStateWatchType, unmountCheckbox,
          unmountedTv);
    }
    // getResourceName converts the numeric id into a readable package:id/entry string for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
