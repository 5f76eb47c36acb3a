/*
 * Binds the auction_accept_terms resource: a RelativeLayout root with two VdbButtonWidget buttons,
 * their LinearLayout container, a close ImageView, disclaimer and title VdbTextWidgets, and a
 * VdbCustomRelativeLayout title container. Both inflate overloads end in bind, which looks the
 * seven views up by id in a fixed order and builds the binding only when every one is found. The
 * binding holds these references in public final fields and exposes the root through getRoot; it
 * does no work beyond that lookup.
 */
package com.galbevia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbevia.android.R;
import com.galbevia.android.controllers.VdbButtonWidget;
import com.galbevia.android.controllers.VdbCustomRelativeLayout;
import com.galbevia.android.controllers.VdbTextWidget;

public final class AuctionAcceptTermsBinding implements ViewBinding {
  /**
   * Private and returned through getRoot; it is the same view bind was given, cast to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final VdbButtonWidget agreeToContinue;

  @NonNull
  public final LinearLayout buttonsContainer;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final VdbTextWidget disclaimerText;

  @NonNull
  public final VdbButtonWidget readTermsOfUse;

  @NonNull
  public final VdbTextWidget title;

  @NonNull
  public final VdbCustomRelativeLayout titleContainer;

  private AuctionAcceptTermsBinding(@NonNull RelativeLayout rootView,
      @NonNull VdbButtonWidget agreeToContinue, @NonNull LinearLayout buttonsContainer,
      @NonNull ImageView closeIcon, @NonNull VdbTextWidget disclaimerText,
      @NonNull VdbButtonWidget readTermsOfUse, @NonNull VdbTextWidget title,
      @NonNull VdbCustomRelativeLayout titleContainer) {
    this.rootView = rootView;
    this.agreeToContinue = agreeToContinue;
    this.buttonsContainer = buttonsContainer;
    this.closeIcon = closeIcon;
    this.disclaimerText = disclaimerText;
    this.readTermsOfUse = readTermsOfUse;
    this.title = title;
    this.titleContainer = titleContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AuctionAcceptTermsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params are not generated from a container and the view is
    // left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AuctionAcceptTermsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.auction_accept_terms, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AuctionAcceptTermsBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order agree_to_continue, buttons_container, close_icon, disclaimer_text,
    // read_terms_of_use, title, title_container. If both close_icon and title are absent, only
    // close_icon is reported, since the first null breaks out.
    missingId: {
      id = R.id.agree_to_continue;
      VdbButtonWidget agreeToContinue = ViewBindings.findChildViewById(rootView, id);
      if (agreeToContinue == null) {
        break missingId;
      }

      id = R.id.buttons_container;
      LinearLayout buttonsContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonsContainer == null) {
        break missingId;
      }

      id = R.id.close_icon;
      ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.disclaimer_text;
      VdbTextWidget disclaimerText = ViewBindings.findChildViewById(rootView, id);
      if (disclaimerText == null) {
        break missingId;
      }

      id = R.id.read_terms_of_use;
      VdbButtonWidget readTermsOfUse = ViewBindings.findChildViewById(rootView, id);
      if (readTermsOfUse == null) {
        break missingId;
      }

      id = R.id.title;
      VdbTextWidget title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The lookup is generic, so the view with this id must be a VdbCustomRelativeLayout or a
      // subclass; any other type surfaces as a ClassCastException at this assignment.
      id = R.id.title_container;
      VdbCustomRelativeLayout titleContainer = ViewBindings.findChildViewById(rootView, id);
      if (titleContainer == null) {
        break missingId;
      }

      return new AuctionAcceptTermsBinding((RelativeLayout) rootView, agreeToContinue,
          buttonsContainer, closeIcon, disclaimerText, readTermsOfUse, title, titleContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
