/*
 * Binds the fragment_termsofuse layout, exposing a VdbTextWidget and a VdbProgressBar under a
 * RelativeLayout root. The inflate methods build the layout and pass it to bind. bind finds both
 * children by id, then either constructs the binding or throws a NullPointerException naming the
 * first child that is missing.
 */
package com.galbevia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbevia.android.R;
import com.galbevia.android.controllers.VdbProgressBar;
import com.galbevia.android.controllers.VdbTextWidget;

public final class FragmentTermsofuseBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final VdbTextWidget termsOfUseContent;

  @NonNull
  public final VdbProgressBar termsProgress;

  private FragmentTermsofuseBinding(@NonNull RelativeLayout rootView,
      @NonNull VdbTextWidget termsOfUseContent, @NonNull VdbProgressBar termsProgress) {
    this.rootView = rootView;
    this.termsOfUseContent = termsOfUseContent;
    this.termsProgress = termsProgress;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTermsofuseBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container LayoutParams and is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTermsofuseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns the layout root itself. When attaching, parent
    // must be non-null, and the view joins it only after inflation.
    View root = inflater.inflate(R.layout.fragment_termsofuse, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTermsofuseBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      // terms_of_use_content is checked before terms_progress. If both are missing, the exception
      // reports terms_of_use_content.
      id = R.id.terms_of_use_content;
      VdbTextWidget termsOfUseContent = ViewBindings.findChildViewById(rootView, id);
      if (termsOfUseContent == null) {
        break missingId;
      }

      id = R.id.terms_progress;
      VdbProgressBar termsProgress = ViewBindings.findChildViewById(rootView, id);
      if (termsProgress == null) {
        break missingId;
      }

      // rootView must be a RelativeLayout for this cast to succeed.
      return new FragmentTermsofuseBinding((RelativeLayout) rootView, termsOfUseContent,
          termsProgress);
    }
    // id still holds the failed lookup's value, which becomes a readable resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
