/*
 * Binds the metal search layout: a RelativeLayout root holding an ImageView, a VdbProgressBar and
 * two RecyclerView lists. bind resolves four children by ID in order, but parentRelative is not
 * looked up at all: it is the root itself, so parentRelative and getRoot() return the same object.
 */
package com.galbevia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbevia.android.R;
import com.galbevia.android.controllers.VdbProgressBar;

public final class FragmentSearchMetalBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView caratsBg;

  @NonNull
  public final RelativeLayout parentRelative;

  @NonNull
  public final VdbProgressBar progress;

  @NonNull
  public final RecyclerView recyclerJewMetals;

  @NonNull
  public final RecyclerView recyclerMetalCarats;

  private FragmentSearchMetalBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView caratsBg, @NonNull RelativeLayout parentRelative,
      @NonNull VdbProgressBar progress, @NonNull RecyclerView recyclerJewMetals,
      @NonNull RecyclerView recyclerMetalCarats) {
    this.rootView = rootView;
    this.caratsBg = caratsBg;
    this.parentRelative = parentRelative;
    this.progress = progress;
    this.recyclerJewMetals = recyclerJewMetals;
    this.recyclerMetalCarats = recyclerMetalCarats;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchMetalBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach; the caller places the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchMetalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the layout root; attaching happens only below,
    // with a non-null parent required.
    View root = inflater.inflate(R.layout.fragment_search_metal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchMetalBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so an early exit reports the missing view, e.g.
    // com.galbevia.android:id/recycler_metal_carats.
    missingId: {
      id = R.id.carats_bg;
      ImageView caratsBg = ViewBindings.findChildViewById(rootView, id);
      if (caratsBg == null) {
        break missingId;
      }

      // No lookup or null check: the root is reused as parentRelative, so this step fails only by
      // ClassCastException when the root is not a RelativeLayout.
      RelativeLayout parentRelative = (RelativeLayout) rootView;

      id = R.id.progress;
      VdbProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.recycler_jew_metals;
      RecyclerView recyclerJewMetals = ViewBindings.findChildViewById(rootView, id);
      if (recyclerJewMetals == null) {
        break missingId;
      }

      id = R.id.recycler_metal_carats;
      RecyclerView recyclerMetalCarats = ViewBindings.findChildViewById(rootView, id);
      if (recyclerMetalCarats == null) {
        break missingId;
      }

      // rootView is cast again for the root field, so rootView and parentRelative hold the same
      // reference.
      return new FragmentSearchMetalBinding((RelativeLayout) rootView, caratsBg, parentRelative,
          progress, recyclerJewMetals, recyclerMetalCarats);
    }
    // Reached only via break, with id naming the first absent view among the four lookups.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
