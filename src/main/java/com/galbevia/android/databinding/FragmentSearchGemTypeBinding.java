/*
 * Wraps the fragment_search_gem_type layout: it inflates the layout, then looks up five required
 * child views by resource ID and holds them as public final fields next to the root
 * RelativeLayout. Both inflate overloads end in bind, which is where every view is resolved. A
 * missing view makes bind throw rather than return a partial binding. Fields are set once in the
 * private constructor and never reassigned.
 */
package com.galbevia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbevia.android.R;
import com.galbevia.android.controllers.CircleDial;
import com.galbevia.android.controllers.VdbButtonWidget;

/**
 * A view binding class for the fragment_search_gem_type layout file.
 */
public final class FragmentSearchGemTypeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircleDial gemShapes;

  @NonNull
  public final VdbButtonWidget pairShapeButton;

  @NonNull
  public final VdbButtonWidget selectGemFamilyColor;

  @NonNull
  public final LinearLayout shapePairContainer;

  @NonNull
  public final VdbButtonWidget singleShapeButton;

  /**
   * Only bind calls this constructor, and only after every lookup has returned a non-null view.
   */
  private FragmentSearchGemTypeBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleDial gemShapes, @NonNull VdbButtonWidget pairShapeButton,
      @NonNull VdbButtonWidget selectGemFamilyColor, @NonNull LinearLayout shapePairContainer,
      @NonNull VdbButtonWidget singleShapeButton) {
    this.rootView = rootView;
    this.gemShapes = gemShapes;
    this.pairShapeButton = pairShapeButton;
    this.selectGemFamilyColor = selectGemFamilyColor;
    this.shapePairContainer = shapePairContainer;
    this.singleShapeButton = singleShapeButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate a new instance of the layout from the given {@link LayoutInflater}.
   */
  @NonNull
  public static FragmentSearchGemTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate a new instance of the layout from the given {@link LayoutInflater} as a child of the
   * given {@link ViewGroup}.
   */
  @NonNull
  public static FragmentSearchGemTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false, so it only supplies layout params for the
    // root. Attachment happens below, and only on request.
    View root = inflater.inflate(R.layout.fragment_search_gem_type, parent, false);
    // When this is true, parent must be non-null or addView throws a NullPointerException. The
    // one-argument overload passes null with false, so it never takes this branch.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchGemTypeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step stores its ID before searching, so a break leaves id holding the first missing
    // view, and no later lookups run. For example, if pair_shape_button is absent, gem_shapes
    // resolves and the exception names pair_shape_button.
    missingId: {
      id = R.id.gem_shapes;
      CircleDial gemShapes = ViewBindings.findChildViewById(rootView, id);
      if (gemShapes == null) {
        break missingId;
      }

      id = R.id.pair_shape_button;
      VdbButtonWidget pairShapeButton = ViewBindings.findChildViewById(rootView, id);
      if (pairShapeButton == null) {
        break missingId;
      }

      id = R.id.select_gem_family_color;
      VdbButtonWidget selectGemFamilyColor = ViewBindings.findChildViewById(rootView, id);
      if (selectGemFamilyColor == null) {
        break missingId;
      }

      id = R.id.shape_pair_container;
      LinearLayout shapePairContainer = ViewBindings.findChildViewById(rootView, id);
      if (shapePairContainer == null) {
        break missingId;
      }

      id = R.id.single_shape_button;
      VdbButtonWidget singleShapeButton = ViewBindings.findChildViewById(rootView, id);
      if (singleShapeButton == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout. Any other root type fails here
      // with a ClassCastException.
      return new FragmentSearchGemTypeBinding((RelativeLayout) rootView, gemShapes, pairShapeButton,
          selectGemFamilyColor, shapePairContainer, singleShapeButton);
    }
    // getResourceName turns the numeric ID into its package:type/entry name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
