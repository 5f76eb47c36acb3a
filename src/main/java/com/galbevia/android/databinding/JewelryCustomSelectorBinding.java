/*
 * Binds the jewelry_custom_selector layout: a LinearLayout root holding two InfoWidget titles, two
 * text widgets, a RecyclerView and a RelativeLayout. inflate builds the tree and passes its root
 * to bind. bind finds each child by id in a fixed order and throws naming the first absent one.
 * The root is stored twice, in the private rootView_ returned by getRoot and in the public
 * rootView field.
 */
package com.galbevia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbevia.android.R;
import com.galbevia.android.controllers.InfoWidget;
import com.galbevia.android.controllers.VdbTextWidget;

public final class JewelryCustomSelectorBinding implements ViewBinding {
  /**
   * The trailing underscore keeps this apart from the public rootView field, which holds the same
   * object.
   */
  @NonNull
  private final LinearLayout rootView_;

  @NonNull
  public final VdbTextWidget additionalValue;

  @NonNull
  public final VdbTextWidget modifyRecyclerViewVisibility;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RelativeLayout rvRelativeLayout;

  @NonNull
  public final InfoWidget subTitle;

  @NonNull
  public final InfoWidget title;

  private JewelryCustomSelectorBinding(@NonNull LinearLayout rootView_,
      @NonNull VdbTextWidget additionalValue,
      @NonNull VdbTextWidget modifyRecyclerViewVisibility, @NonNull RecyclerView recyclerView,
      @NonNull LinearLayout rootView, @NonNull RelativeLayout rvRelativeLayout,
      @NonNull InfoWidget subTitle, @NonNull InfoWidget title) {
    this.rootView_ = rootView_;
    this.additionalValue = additionalValue;
    this.modifyRecyclerViewVisibility = modifyRecyclerViewVisibility;
    this.recyclerView = recyclerView;
    this.rootView = rootView;
    this.rvRelativeLayout = rvRelativeLayout;
    this.subTitle = subTitle;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static JewelryCustomSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, since attaching calls parent.addView.
   */
  @NonNull
  public static JewelryCustomSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.jewelry_custom_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JewelryCustomSelectorBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup breaks out with id holding the id just tried. The order is additional_value,
    // modify_recycler_view_visibility, recycler_view, rv_relative_layout, sub_title, title.
    missingId: {
      id = R.id.additional_value;
      VdbTextWidget additionalValue = ViewBindings.findChildViewById(rootView, id);
      if (additionalValue == null) {
        break missingId;
      }

      id = R.id.modify_recycler_view_visibility;
      VdbTextWidget modifyRecyclerViewVisibility = ViewBindings.findChildViewById(rootView, id);
      if (modifyRecyclerViewVisibility == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Cast rather than looked up, because findChildViewById never returns rootView itself. The
      // cast sits between lookups, so a non-LinearLayout root throws ClassCastException only after
      // the first three children were found, and before rv_relative_layout is checked.
      LinearLayout rootViewLayout = (LinearLayout) rootView;

      id = R.id.rv_relative_layout;
      RelativeLayout rvRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (rvRelativeLayout == null) {
        break missingId;
      }

      id = R.id.sub_title;
      InfoWidget subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.title;
      InfoWidget title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The first and fifth arguments are the same root object.
      return new JewelryCustomSelectorBinding((LinearLayout) rootView, additionalValue,
          modifyRecyclerViewVisibility, recyclerView, rootViewLayout, rvRelativeLayout, subTitle,
          title);
    }
    // For example, if sub_title is absent but everything before it succeeded, id equals
    // R.id.sub_title and the message ends with that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
