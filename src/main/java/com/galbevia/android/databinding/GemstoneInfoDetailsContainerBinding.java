/*
 * Binds gemstone_info_details_container, a LinearLayout root holding a VdbCustomInfoLayout, a
 * VdbButtonWidget and an InfoWidget. Callers inflate or bind to get a holder with all three
 * children resolved. bind walks them in order and either returns the holder or throws a
 * NullPointerException naming the first absent id, so no partially filled instance is ever
 * produced.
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
import com.galbevia.android.controllers.InfoWidget;
import com.galbevia.android.controllers.VdbButtonWidget;
import com.galbevia.android.controllers.VdbCustomInfoLayout;

public final class GemstoneInfoDetailsContainerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final VdbCustomInfoLayout customInfoLayout;

  @NonNull
  public final VdbButtonWidget ownerInfoBtn;

  @NonNull
  public final InfoWidget treatmentNotes;

  private GemstoneInfoDetailsContainerBinding(@NonNull LinearLayout rootView,
      @NonNull VdbCustomInfoLayout customInfoLayout, @NonNull VdbButtonWidget ownerInfoBtn,
      @NonNull InfoWidget treatmentNotes) {
    this.rootView = rootView;
    this.customInfoLayout = customInfoLayout;
    this.ownerInfoBtn = ownerInfoBtn;
    this.treatmentNotes = treatmentNotes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GemstoneInfoDetailsContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GemstoneInfoDetailsContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so its return value is the layout's root rather than
    // the parent, which is what bind expects to receive.
    View root = inflater.inflate(R.layout.gemstone_info_details_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GemstoneInfoDetailsContainerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.custom_info_layout;
      VdbCustomInfoLayout customInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (customInfoLayout == null) {
        break missingId;
      }

      id = R.id.owner_info_btn;
      VdbButtonWidget ownerInfoBtn = ViewBindings.findChildViewById(rootView, id);
      if (ownerInfoBtn == null) {
        break missingId;
      }

      id = R.id.treatment_notes;
      InfoWidget treatmentNotes = ViewBindings.findChildViewById(rootView, id);
      if (treatmentNotes == null) {
        break missingId;
      }

      // Reached only when all three lookups returned a view. The cast requires the inflated root
      // to be a LinearLayout, matching the getRoot return type.
      return new GemstoneInfoDetailsContainerBinding((LinearLayout) rootView, customInfoLayout,
          ownerInfoBtn, treatmentNotes);
    }
    // Every missing child produces the same message format, differing only in the resource name,
    // for example one ending in id/treatment_notes when that widget is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
