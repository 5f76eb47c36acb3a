/*
 * Inflates ask_question_info_item straight into a required parent and binds the VdbTextWidget
 * info_key found under it, using the parent as the binding's root.
 */
package com.galbevia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbevia.android.R;
import com.galbevia.android.controllers.VdbTextWidget;

public final class AskQuestionInfoItemBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final VdbTextWidget infoKey;

  private AskQuestionInfoItemBinding(@NonNull View rootView, @NonNull VdbTextWidget infoKey) {
    this.rootView = rootView;
    this.infoKey = infoKey;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static AskQuestionInfoItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The @NonNull annotation is not enforced at runtime, so a null parent is rejected here with a
    // NullPointerException whose message is "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to the non-null parent, so the views land inside parent.
    // bind then searches parent itself rather than a separate root, and getRoot returns parent.
    inflater.inflate(R.layout.ask_question_info_item, parent);
    return bind(parent);
  }

  @NonNull
  public static AskQuestionInfoItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.info_key;
      VdbTextWidget infoKey = ViewBindings.findChildViewById(rootView, id);
      if (infoKey == null) {
        break missingId;
      }

      return new AskQuestionInfoItemBinding(rootView, infoKey);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
