/*
 * Wraps the jewelry_configuration_activity view tree in an object holding a non-null typed
 * reference to twenty-two named views, one nested toolbar binding and the root FrameLayout.
 * Callers either inflate the layout through one of the two inflate methods, which both end in
 * bind, or call bind on a tree they already have. bind looks up every required id in a fixed
 * order, stops at the first one it cannot find and throws with that id's resource name, so a
 * returned instance never holds a null view.
 */
package com.galbevia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.galbevia.android.R;
import com.galbevia.android.controllers.HeartStyleImageView;
import com.galbevia.android.controllers.JewelryDetailsCustomLayout;
import com.galbevia.android.controllers.JewelryTotalPriceView;
import com.galbevia.android.controllers.PersonalizationDataLayout;
import com.galbevia.android.controllers.VdbButtonWidget;
import com.galbevia.android.controllers.VdbCollapseMenu;
import com.galbevia.android.controllers.VdbCustomLinearLayout;
import com.galbevia.android.controllers.VdbProgressBar;
import com.galbevia.android.controllers.VdbTextWidget;

/**
 * Instances are immutable holders. Every field is final and set once by the private constructor,
 * so an instance can only be obtained through bind or inflate.
 */
public final class JewelryConfigurationActivityBinding implements ViewBinding {
  /**
   * Backs getRoot and stays private, so callers reach the root only through the ViewBinding
   * interface method.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final VdbTextWidget configureLabel;

  @NonNull
  public final VdbTextWidget configureYourItem;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final JewelryDetailsCustomLayout detailContainer;

  @NonNull
  public final VdbCustomLinearLayout detailMainContainer;

  @NonNull
  public final VdbCollapseMenu detailsMenu;

  @NonNull
  public final View emptyView;

  @NonNull
  public final HeartStyleImageView favoriteImage;

  @NonNull
  public final FrameLayout mediaParent;

  @NonNull
  public final FrameLayout mediaSliderContainer;

  @NonNull
  public final NestedScrollView nestedScrollview;

  @NonNull
  public final VdbCollapseMenu personalizationCollapseMenu;

  @NonNull
  public final PersonalizationDataLayout personalizationContainer;

  @NonNull
  public final VdbCustomLinearLayout personalizationMainContainer;

  @NonNull
  public final JewelryTotalPriceView priceWidget;

  @NonNull
  public final VdbProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final VdbButtonWidget shareButton;

  @NonNull
  public final JewelryTotalPriceView stickyPriceWidget;

  @NonNull
  public final VdbTextWidget titleDescription;

  /**
   * Holds the binding built from the view with id toolbar, not the view itself, so the toolbar's
   * children are reached through this object.
   */
  @NonNull
  public final ToolbarMainBinding toolbar;

  @NonNull
  public final FrameLayout toolbarLayout;

  /**
   * Private so that each instance comes from bind, which has already checked that every argument
   * was found. The constructor only copies the references.
   */
  private JewelryConfigurationActivityBinding(@NonNull FrameLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull VdbTextWidget configureLabel,
      @NonNull VdbTextWidget configureYourItem, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull JewelryDetailsCustomLayout detailContainer,
      @NonNull VdbCustomLinearLayout detailMainContainer, @NonNull VdbCollapseMenu detailsMenu,
      @NonNull View emptyView, @NonNull HeartStyleImageView favoriteImage,
      @NonNull FrameLayout mediaParent, @NonNull FrameLayout mediaSliderContainer,
      @NonNull NestedScrollView nestedScrollview,
      @NonNull VdbCollapseMenu personalizationCollapseMenu,
      @NonNull PersonalizationDataLayout personalizationContainer,
      @NonNull VdbCustomLinearLayout personalizationMainContainer,
      @NonNull JewelryTotalPriceView priceWidget, @NonNull VdbProgressBar progressBar,
      @NonNull RecyclerView recyclerView, @NonNull VdbButtonWidget shareButton,
      @NonNull JewelryTotalPriceView stickyPriceWidget, @NonNull VdbTextWidget titleDescription,
      @NonNull ToolbarMainBinding toolbar, @NonNull FrameLayout toolbarLayout) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.configureLabel = configureLabel;
    this.configureYourItem = configureYourItem;
    this.coordinatorLayout = coordinatorLayout;
    this.detailContainer = detailContainer;
    this.detailMainContainer = detailMainContainer;
    this.detailsMenu = detailsMenu;
    this.emptyView = emptyView;
    this.favoriteImage = favoriteImage;
    this.mediaParent = mediaParent;
    this.mediaSliderContainer = mediaSliderContainer;
    this.nestedScrollview = nestedScrollview;
    this.personalizationCollapseMenu = personalizationCollapseMenu;
    this.personalizationContainer = personalizationContainer;
    this.personalizationMainContainer = personalizationMainContainer;
    this.priceWidget = priceWidget;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.shareButton = shareButton;
    this.stickyPriceWidget = stickyPriceWidget;
    this.titleDescription = titleDescription;
    this.toolbar = toolbar;
    this.toolbarLayout = toolbarLayout;
  }

  /**
   * Returns the FrameLayout that bind received, which is the layout's own top view and not the
   * parent passed to inflate.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes get no container to apply to. The
   * caller must add the root to a hierarchy itself.
   */
  @NonNull
  public static JewelryConfigurationActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because attaching calls parent.addView.
   */
  @NonNull
  public static JewelryConfigurationActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than parent, while a
    // non-null parent still supplies the root's layout params. Attaching is done by hand on the
    // next lines, so the root is what gets bound.
    View root = inflater.inflate(R.layout.jewelry_configuration_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a FrameLayout, since the final step casts it after all lookups succeed.
   */
  @NonNull
  public static JewelryConfigurationActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every failed lookup breaks out of this labelled block with id still holding the id just
    // tried, and control falls through to the error path. Reaching the return inside the block
    // means all lookups succeeded.
    missingId: {
      // The lookups run in this order, so the order decides which id is reported when several are
      // absent. ViewBindings.findChildViewById searches only the children of rootView and their
      // subtrees, never rootView itself.
      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.configure_label;
      VdbTextWidget configureLabel = ViewBindings.findChildViewById(rootView, id);
      if (configureLabel == null) {
        break missingId;
      }

      id = R.id.configure_your_item;
      VdbTextWidget configureYourItem = ViewBindings.findChildViewById(rootView, id);
      if (configureYourItem == null) {
        break missingId;
      }

      id = R.id.coordinator_layout;
      CoordinatorLayout coordinatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      id = R.id.detail_container;
      JewelryDetailsCustomLayout detailContainer = ViewBindings.findChildViewById(rootView, id);
      if (detailContainer == null) {
        break missingId;
      }

      id = R.id.detail_main_container;
      VdbCustomLinearLayout detailMainContainer = ViewBindings.findChildViewById(rootView, id);
      if (detailMainContainer == null) {
        break missingId;
      }

      id = R.id.detailsMenu;
      VdbCollapseMenu detailsMenu = ViewBindings.findChildViewById(rootView, id);
      if (detailsMenu == null) {
        break missingId;
      }

      id = R.id.empty_view;
      // Typed as a plain View, so a view of any class with this id satisfies the lookup.
      View emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.favorite_image;
      HeartStyleImageView favoriteImage = ViewBindings.findChildViewById(rootView, id);
      if (favoriteImage == null) {
        break missingId;
      }

      id = R.id.media_parent;
      FrameLayout mediaParent = ViewBindings.findChildViewById(rootView, id);
      if (mediaParent == null) {
        break missingId;
      }

      id = R.id.media_slider_container;
      FrameLayout mediaSliderContainer = ViewBindings.findChildViewById(rootView, id);
      if (mediaSliderContainer == null) {
        break missingId;
      }

      id = R.id.nested_scrollview;
      NestedScrollView nestedScrollview = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollview == null) {
        break missingId;
      }

      id = R.id.personalization_collapse_menu;
      VdbCollapseMenu personalizationCollapseMenu = ViewBindings.findChildViewById(rootView, id);
      if (personalizationCollapseMenu == null) {
        break missingId;
      }

      id = R.id.personalization_container;
      PersonalizationDataLayout personalizationContainer = ViewBindings.findChildViewById(rootView, id);
      if (personalizationContainer == null) {
        break missingId;
      }

      id = R.id.personalization_main_container;
      VdbCustomLinearLayout personalizationMainContainer = ViewBindings.findChildViewById(rootView, id);
      if (personalizationMainContainer == null) {
        break missingId;
      }

      id = R.id.priceWidget;
      JewelryTotalPriceView priceWidget = ViewBindings.findChildViewById(rootView, id);
      if (priceWidget == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      VdbProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.share_button;
      VdbButtonWidget shareButton = ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      id = R.id.sticky_price_widget;
      JewelryTotalPriceView stickyPriceWidget = ViewBindings.findChildViewById(rootView, id);
      if (stickyPriceWidget == null) {
        break missingId;
      }

      id = R.id.title_description;
      VdbTextWidget titleDescription = ViewBindings.findChildViewById(rootView, id);
      if (titleDescription == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Only presence is checked here; the view becomes a nested binding on the next line.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Any exception thrown by ToolbarMainBinding.bind leaves this method before toolbar_layout
      // is looked up.
      ToolbarMainBinding binding_toolbar = ToolbarMainBinding.bind(toolbar);

      id = R.id.toolbar_layout;
      FrameLayout toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      // The cast runs only after every lookup has passed, so a root of another type fails here
      // with a ClassCastException rather than a missing-id error.
      return new JewelryConfigurationActivityBinding((FrameLayout) rootView, appBar, configureLabel,
          configureYourItem, coordinatorLayout, detailContainer, detailMainContainer, detailsMenu,
          emptyView, favoriteImage, mediaParent, mediaSliderContainer, nestedScrollview,
          personalizationCollapseMenu, personalizationContainer, personalizationMainContainer,
          priceWidget, progressBar, recyclerView, shareButton, stickyPriceWidget, titleDescription,
          binding_toolbar, toolbarLayout);
    }
    // Turns the numeric id left by the failed lookup into its resource name. For example, if
    // favorite_image is the first missing view, id equals R.id.favorite_image and the message ends
    // with a name of the form package:id/favorite_image.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
