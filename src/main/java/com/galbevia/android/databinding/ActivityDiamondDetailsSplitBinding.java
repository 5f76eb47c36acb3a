/*
 * Connects code to the views of the activity_diamond_details_split layout. inflate builds the view
 * tree from that layout and passes it to bind, which finds each required child by ID, wraps the
 * toolbar child in its own ToolbarMainBinding and keeps every reference in a final field, so
 * callers reach views without repeated lookups. getRoot returns the RelativeLayout at the top of
 * the tree. Instances come only from bind, and it returns only after every lookup has found its
 * view.
 */
package com.galbevia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.galbevia.android.R;
import com.galbevia.android.controllers.HeartStyleImageView;
import com.galbevia.android.controllers.VdbButtonWidget;

public final class ActivityDiamondDetailsSplitBinding implements ViewBinding {
  /**
   * The top of the inflated tree, reachable only through getRoot; bind casts it to RelativeLayout,
   * so a layout with a root of another type fails there with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView availabilityDotBottom;

  @NonNull
  public final ImageView availabilityDotTop;

  @NonNull
  public final VdbButtonWidget certButton;

  @NonNull
  public final ViewPager comparePager;

  @NonNull
  public final WebView diamondCert;

  @NonNull
  public final HeartStyleImageView favoriteButton;

  @NonNull
  public final HeartStyleImageView favoriteSplitButton;

  @NonNull
  public final VdbButtonWidget infoButton;

  @NonNull
  public final LinearLayout navBar;

  @NonNull
  public final ImageView nextPage;

  @NonNull
  public final VdbButtonWidget photoButton;

  @NonNull
  public final ImageView prevPage;

  @NonNull
  public final FrameLayout selectedFragment;

  /**
   * A nested binding rather than a plain view, so the toolbar's own children are reached through
   * its fields instead of through this class.
   */
  @NonNull
  public final ToolbarMainBinding toolbar;

  @NonNull
  public final VdbButtonWidget videoButton;

  /**
   * Private, so the only way to get an instance is bind, after all fifteen child references have
   * been resolved.
   */
  private ActivityDiamondDetailsSplitBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView availabilityDotBottom, @NonNull ImageView availabilityDotTop,
      @NonNull VdbButtonWidget certButton, @NonNull ViewPager comparePager,
      @NonNull WebView diamondCert, @NonNull HeartStyleImageView favoriteButton,
      @NonNull HeartStyleImageView favoriteSplitButton, @NonNull VdbButtonWidget infoButton,
      @NonNull LinearLayout navBar, @NonNull ImageView nextPage, @NonNull VdbButtonWidget photoButton,
      @NonNull ImageView prevPage, @NonNull FrameLayout selectedFragment,
      @NonNull ToolbarMainBinding toolbar, @NonNull VdbButtonWidget videoButton) {
    this.rootView = rootView;
    this.availabilityDotBottom = availabilityDotBottom;
    this.availabilityDotTop = availabilityDotTop;
    this.certButton = certButton;
    this.comparePager = comparePager;
    this.diamondCert = diamondCert;
    this.favoriteButton = favoriteButton;
    this.favoriteSplitButton = favoriteSplitButton;
    this.infoButton = infoButton;
    this.navBar = navBar;
    this.nextPage = nextPage;
    this.photoButton = photoButton;
    this.prevPage = prevPage;
    this.selectedFragment = selectedFragment;
    this.toolbar = toolbar;
    this.videoButton = videoButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is attached to
   * nothing.
   */
  @NonNull
  public static ActivityDiamondDetailsSplitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDiamondDetailsSplitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false, and attaching happens by hand afterwards, while parent still
    // supplies the root's layout params; with attachToParent true, parent must be non-null or
    // addView is called on null.
    View root = inflater.inflate(R.layout.activity_diamond_details_split, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDiamondDetailsSplitBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // A failed lookup breaks out of this labeled block with id still holding the ID just tried, so
    // the code after the block knows which view was missing; only the return at the end skips the
    // exception.
    missingId: {
      id = R.id.availability_dot_bottom;
      ImageView availabilityDotBottom = ViewBindings.findChildViewById(rootView, id);
      if (availabilityDotBottom == null) {
        break missingId;
      }

      id = R.id.availability_dot_top;
      ImageView availabilityDotTop = ViewBindings.findChildViewById(rootView, id);
      if (availabilityDotTop == null) {
        break missingId;
      }

      id = R.id.cert_button;
      VdbButtonWidget certButton = ViewBindings.findChildViewById(rootView, id);
      if (certButton == null) {
        break missingId;
      }

      id = R.id.compare_pager;
      ViewPager comparePager = ViewBindings.findChildViewById(rootView, id);
      if (comparePager == null) {
        break missingId;
      }

      id = R.id.diamond_cert;
      WebView diamondCert = ViewBindings.findChildViewById(rootView, id);
      if (diamondCert == null) {
        break missingId;
      }

      id = R.id.favorite_button;
      HeartStyleImageView favoriteButton = ViewBindings.findChildViewById(rootView, id);
      if (favoriteButton == null) {
        break missingId;
      }

      id = R.id.favorite_split_button;
      HeartStyleImageView favoriteSplitButton = ViewBindings.findChildViewById(rootView, id);
      if (favoriteSplitButton == null) {
        break missingId;
      }

      id = R.id.info_button;
      VdbButtonWidget infoButton = ViewBindings.findChildViewById(rootView, id);
      if (infoButton == null) {
        break missingId;
      }

      id = R.id.nav_bar;
      LinearLayout navBar = ViewBindings.findChildViewById(rootView, id);
      if (navBar == null) {
        break missingId;
      }

      id = R.id.next_page;
      ImageView nextPage = ViewBindings.findChildViewById(rootView, id);
      if (nextPage == null) {
        break missingId;
      }

      id = R.id.photo_button;
      VdbButtonWidget photoButton = ViewBindings.findChildViewById(rootView, id);
      if (photoButton == null) {
        break missingId;
      }

      id = R.id.prev_page;
      ImageView prevPage = ViewBindings.findChildViewById(rootView, id);
      if (prevPage == null) {
        break missingId;
      }

      id = R.id.selected_fragment;
      FrameLayout selectedFragment = ViewBindings.findChildViewById(rootView, id);
      if (selectedFragment == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar binding is built here, before the video button is checked, so it is already
      // created even when that later lookup fails.
      ToolbarMainBinding binding_toolbar = ToolbarMainBinding.bind(toolbar);

      id = R.id.video_button;
      VdbButtonWidget videoButton = ViewBindings.findChildViewById(rootView, id);
      if (videoButton == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameters, since several share a type and a
      // swap would still compile.
      return new ActivityDiamondDetailsSplitBinding((RelativeLayout) rootView,
          availabilityDotBottom, availabilityDotTop, certButton, comparePager, diamondCert,
          favoriteButton, favoriteSplitButton, infoButton, navBar, nextPage, photoButton, prevPage,
          selectedFragment, binding_toolbar, videoButton);
    }
    // Example: if nav_bar is absent, id equals R.id.nav_bar and the exception message ends with
    // that ID's full resource name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
