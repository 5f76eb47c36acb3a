/*
 * Binds the table layout, whose views are inflated straight into a caller-supplied parent. The
 * parent itself becomes the binding's root, and the data table is looked up among its children.
 */
package com.galbevia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbevia.android.R;

public final class TableBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * View to hold the data for the table.
   */
  @NonNull
  public final TableLayout dataTable;

  private TableBinding(@NonNull View rootView, @NonNull TableLayout dataTable) {
    this.rootView = rootView;
    this.dataTable = dataTable;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static TableBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // The @NonNull annotation is not enforced at run time, so a null parent is rejected here with
    // its own message before inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This two-argument inflate attaches the content to parent, which is why bind receives parent
    // rather than the inflated view.
    inflater.inflate(R.layout.table, parent);
    return bind(parent);
  }

  @NonNull
  public static TableBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.data_table;
      TableLayout dataTable = ViewBindings.findChildViewById(rootView, id);
      if (dataTable == null) {
        break missingId;
      }

      return new TableBinding(rootView, dataTable);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
