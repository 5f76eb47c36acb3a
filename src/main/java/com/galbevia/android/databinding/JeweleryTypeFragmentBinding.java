/*
 * Wraps the jewelery_type_fragment layout: a LinearLayout root, a FrameLayout, and six further
 * child views, each kept in a public final field. Either inflate overload builds the tree and
 * passes the root to bind, or a caller binds an already inflated root. bind resolves the seven
 * children by id in a set order. It constructs the instance only when every child is found, and
 * otherwise throws with the name of the first absent id.
 */
package com.galbevia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbevia.android.R;
import com.galbevia.android.controllers.MultiSwitch;
import com.galbevia.android.controllers.VdbButtonWidget;
import com.galbevia.android.controllers.VdbTextWidget;

public final class JeweleryTypeFragmentBinding implements ViewBinding {
  /**
   * Same object bind received, cast to LinearLayout and returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout defaultTableLayout;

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

  private JeweleryTypeFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout defaultTableLayout, @NonNull VdbButtonWidget mountCheckbox,
      @NonNull LinearLayout mountSwitchContainer, @NonNull VdbTextWidget mountedTv,
      @NonNull MultiSwitch triStateWatchType, @NonNull VdbButtonWidget unmountCheckbox,
      @NonNull VdbTextWidget unmountedTv) {
    this.rootView = rootView;
    this.defaultTableLayout = defaultTableLayout;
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
  public static JeweleryTypeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JeweleryTypeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; parent only shapes layout params. When attachToParent is true,
    // addView attaches the root and needs a non-null parent.
    View root = inflater.inflate(R.layout.jewelery_type_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JeweleryTypeFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Setting id ahead of each lookup keeps it pointing at the view that failed. For example, if
    // defaultTableLayout is found but mount_checkbox is not, the break leaves id as
    // R.id.mount_checkbox.
    missingId: {
      id = R.id.defaultTableLayout;
      FrameLayout defaultTableLayout = ViewBindings.findChildViewById(rootView, id);
      if (defaultTableLayout == null) {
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

      // Only reached once all seven children are found. The root cast throws ClassCastException
      // for a root of another type.
      return new JeweleryTypeFragmentBinding((LinearLayout) rootView, defaultTableLayout,
          mountCheckbox, mountSwitchContainer, mountedTv, triStateWatchType, unmountCheckbox,
          unmountedTv);
    }
    // The resource name, rather than the raw integer, goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
