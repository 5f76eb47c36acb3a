/*
 * Binds the unified_collection_share_bottom_sheet_dialog resource: a LinearLayout root with five
 * required TextViews, a question plus e-mail and native share labels, each with and without price.
 * The inflate overloads build the view tree and hand the root to bind, which resolves the five
 * TextViews by id in sequence and builds the instance only when all are found. Before each lookup,
 * bind stores the id in a shared local. When a lookup returns null, the labeled block exits and a
 * NullPointerException names that id's resource. A missing view is caught as soon as the binding
 * is made, not later at first use of the field.
 */
package com.galbevia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbevia.android.R;

public final class UnifiedCollectionShareBottomSheetDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView shareMultipleItemQuestion;

  @NonNull
  public final TextView shareViaEmailText;

  @NonNull
  public final TextView shareViaEmailTextWithoutPrice;

  @NonNull
  public final TextView shareViaNativeText;

  @NonNull
  public final TextView shareViaNativeTextWithoutPrice;

  private UnifiedCollectionShareBottomSheetDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TextView shareMultipleItemQuestion, @NonNull TextView shareViaEmailText,
      @NonNull TextView shareViaEmailTextWithoutPrice, @NonNull TextView shareViaNativeText,
      @NonNull TextView shareViaNativeTextWithoutPrice) {
    this.rootView = rootView;
    this.shareMultipleItemQuestion = shareMultipleItemQuestion;
    this.shareViaEmailText = shareViaEmailText;
    this.shareViaEmailTextWithoutPrice = shareViaEmailTextWithoutPrice;
    this.shareViaNativeText = shareViaNativeText;
    this.shareViaNativeTextWithoutPrice = shareViaNativeTextWithoutPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root passed to bind, typed as LinearLayout because bind casts it to that type.
    return rootView;
  }

  @NonNull
  public static UnifiedCollectionShareBottomSheetDialogBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Calls the full overload with no parent and attach false, so the returned root is detached
    // and has no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UnifiedCollectionShareBottomSheetDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so a given parent only supplies layout params; the addView below
    // then attaches on request and requires parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.unified_collection_share_bottom_sheet_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UnifiedCollectionShareBottomSheetDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The five lookups run question, email, email without price, native, native without price; a
    // break leaves id at the failed one, so if only share_via_native_text is absent, the first
    // three succeed and the message names share_via_native_text.
    missingId: {
      id = R.id.share_multiple_item_question;
      TextView shareMultipleItemQuestion = ViewBindings.findChildViewById(rootView, id);
      if (shareMultipleItemQuestion == null) {
        break missingId;
      }

      id = R.id.share_via_email_text;
      TextView shareViaEmailText = ViewBindings.findChildViewById(rootView, id);
      if (shareViaEmailText == null) {
        break missingId;
      }

      id = R.id.share_via_email_text_without_price;
      TextView shareViaEmailTextWithoutPrice = ViewBindings.findChildViewById(rootView, id);
      if (shareViaEmailTextWithoutPrice == null) {
        break missingId;
      }

      id = R.id.share_via_native_text;
      TextView shareViaNativeText = ViewBindings.findChildViewById(rootView, id);
      if (shareViaNativeText == null) {
        break missingId;
      }

      id = R.id.share_via_native_text_without_price;
      TextView shareViaNativeTextWithoutPrice = ViewBindings.findChildViewById(rootView, id);
      if (shareViaNativeTextWithoutPrice == null) {
        break missingId;
      }

      // Every TextView was found; the unchecked cast means a root that is not a LinearLayout
      // throws ClassCastException here instead of the missing-view error.
      return new UnifiedCollectionShareBottomSheetDialogBinding((LinearLayout) rootView,
          shareMultipleItemQuestion, shareViaEmailText, shareViaEmailTextWithoutPrice,
          shareViaNativeText, shareViaNativeTextWithoutPrice);
    }
    // Reached only through a break, with id still set to the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
