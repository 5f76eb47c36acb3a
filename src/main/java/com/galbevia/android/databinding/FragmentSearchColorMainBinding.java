package com.galbevia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbevia.android.R;
import com.galbevia.android.controllers.CustomTabItem;
import com.galbevia.android.controllers.VdbCustomViewPager;

/**
 * A view binding class for the fragment_search_color_main layout file.
 */
public final class FragmentSearchColorMainBinding implements ViewBinding {
  /**
   * Built only by bind, which requires color_tab, fancy_color_tab and viewpager to all be found
   * under the root.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Tab selecting the color page
   */
  @NonNull
  public final CustomTabItem colorTab;

  /**
   * Tab selecting the fancy color page
   */
  @NonNull
  public final CustomTabItem fancyColorTab;

  /**
   * The ViewPager containing the fragments inside
   */
  @NonNull
  public final VdbCustomViewPager viewpager;

  private FragmentSearchColorMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomTabItem colorTab, @NonNull CustomTabItem fancyColorTab,
      @NonNull VdbCustomViewPager viewpager) {
    this.rootView = rootView;
    this.colorTab = colorTab;
    this.fancyColorTab = fancyColorTab;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate a new instance of the layout from the given {@link LayoutInflater}.
   */
  @NonNull
  public static FragmentSearchColorMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate a new instance of the layout from the given {@link LayoutInflater} as a child of the
   * given {@link ViewGroup}.
   */
  @NonNull
  public static FragmentSearchColorMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params for the root; attaching is done explicitly below.
    // With attachToParent true, a null parent makes addView throw.
    View root = inflater.inflate(R.layout.fragment_search_color_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchColorMainBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run in field order and stop at the first miss, leaving id on that view. If several
    // views are missing, only the first is reported, so reordering the lookups changes the
    // message.
    missingId: {
      id = R.id.color_tab;
      CustomTabItem colorTab = ViewBindings.findChildViewById(rootView, id);
      if (colorTab == null) {
        break missingId;
      }

      id = R.id.fancy_color_tab;
      CustomTabItem fancyColorTab = ViewBindings.findChildViewById(rootView, id);
      if (fancyColorTab == null) {
        break missingId;
      }

      id = R.id.viewpager;
      VdbCustomViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException.
      return new FragmentSearchColorMainBinding((ConstraintLayout) rootView, colorTab, fancyColorTab,
          viewpager);
    }
    // getResourceName gives a name such as "<package>:id/fancy_color_tab" for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
