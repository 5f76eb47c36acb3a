/*
 * Binds the collection_selection_item layout, a LinearLayout root holding one VdbTextWidget, so
 * calling code can reach that widget through collectionItem instead of searching the tree. inflate
 * creates the views and delegates to bind. bind throws NullPointerException if the child is
 * missing, and ClassCastException if the root is not a LinearLayout.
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
import com.galbevia.android.controllers.VdbTextWidget;

public final class CollectionSelectionItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final VdbTextWidget collectionItem;

  private CollectionSelectionItemBinding(@NonNull LinearLayout rootView,
      @NonNull VdbTextWidget collectionItem) {
    this.rootView = rootView;
    this.collectionItem = collectionItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CollectionSelectionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CollectionSelectionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is handed to the inflater only for layout params. Whether the row joins the
    // parent is decided by attachToParent, and true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.collection_selection_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CollectionSelectionItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.collection_item;
      // With a single required child, reaching the break means collection_item is missing, and id
      // still holds its value for the message below.
      VdbTextWidget collectionItem = ViewBindings.findChildViewById(rootView, id);
      if (collectionItem == null) {
        break missingId;
      }

      return new CollectionSelectionItemBinding((LinearLayout) rootView, collectionItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
