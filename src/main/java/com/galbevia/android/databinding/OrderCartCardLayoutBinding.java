/*
 * Wraps the inflated order cart card layout, whose root is a ConstraintLayout, in an object that
 * holds a typed, non-null reference to each of its named child views. Callers either inflate the
 * layout through one of the two inflate methods or pass an already inflated root to bind. Both
 * paths end in bind, which looks up every child by ID and fails at the first one it cannot find.
 * The references are final and set once, so code holding the binding can reach the counter,
 * buttons, price widgets and image without repeated lookups.
 */
package com.galbevia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbevia.android.R;
import com.galbevia.android.controllers.InfoWidget;
import com.galbevia.android.controllers.PersonalizationDataLayout;
import com.galbevia.android.controllers.VdbButtonWidget;
import com.galbevia.android.controllers.VdbCustomInfoLayout;
import com.galbevia.android.controllers.VdbInputField;
import com.galbevia.android.controllers.VdbProgressBar;
import com.galbevia.android.controllers.VdbTextWidget;

/**
 * Instances come only from bind, since the constructor is private; every public field is final and
 * assigned once there.
 */
public final class OrderCartCardLayoutBinding implements ViewBinding {
  /**
   * Root returned by getRoot; it is the same object as orderCartItemView, held here with its
   * concrete type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final VdbInputField counterInputField;

  @NonNull
  public final LinearLayout counterLayout;

  @NonNull
  public final VdbButtonWidget decrementWidget;

  @NonNull
  public final VdbButtonWidget deleteButton;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final VdbButtonWidget incrementWidget;

  @NonNull
  public final LinearLayout infoLayout;

  /**
   * Not found by lookup: bind fills it by casting the root itself, so it refers to the same view
   * as getRoot.
   */
  @NonNull
  public final ConstraintLayout orderCartItemView;

  @NonNull
  public final LinearLayout parentImageDataContainer;

  @NonNull
  public final PersonalizationDataLayout personalizationDataLayout;

  @NonNull
  public final VdbCustomInfoLayout productSpecificationLayout;

  @NonNull
  public final VdbProgressBar progressBar;

  @NonNull
  public final InfoWidget quantity;

  @NonNull
  public final VdbTextWidget quantityLabel;

  @NonNull
  public final InfoWidget ringSize;

  @NonNull
  public final FrameLayout searchResultImageContainer;

  @NonNull
  public final InfoWidget stockNum;

  @NonNull
  public final VdbTextWidget title;

  @NonNull
  public final InfoWidget totalPrice;

  @NonNull
  public final InfoWidget unitPrice;

  /**
   * Only stores the views bind has already resolved and checked; it does no lookups or checks of
   * its own.
   */
  private OrderCartCardLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull VdbInputField counterInputField, @NonNull LinearLayout counterLayout,
      @NonNull VdbButtonWidget decrementWidget, @NonNull VdbButtonWidget deleteButton,
      @NonNull ImageView imageView, @NonNull VdbButtonWidget incrementWidget,
      @NonNull LinearLayout infoLayout, @NonNull ConstraintLayout orderCartItemView,
      @NonNull LinearLayout parentImageDataContainer,
      @NonNull PersonalizationDataLayout personalizationDataLayout,
      @NonNull VdbCustomInfoLayout productSpecificationLayout,
      @NonNull VdbProgressBar progressBar, @NonNull InfoWidget quantity,
      @NonNull VdbTextWidget quantityLabel, @NonNull InfoWidget ringSize,
      @NonNull FrameLayout searchResultImageContainer, @NonNull InfoWidget stockNum,
      @NonNull VdbTextWidget title, @NonNull InfoWidget totalPrice,
      @NonNull InfoWidget unitPrice) {
    this.rootView = rootView;
    this.counterInputField = counterInputField;
    this.counterLayout = counterLayout;
    this.decrementWidget = decrementWidget;
    this.deleteButton = deleteButton;
    this.imageView = imageView;
    this.incrementWidget = incrementWidget;
    this.infoLayout = infoLayout;
    this.orderCartItemView = orderCartItemView;
    this.parentImageDataContainer = parentImageDataContainer;
    this.personalizationDataLayout = personalizationDataLayout;
    this.productSpecificationLayout = productSpecificationLayout;
    this.progressBar = progressBar;
    this.quantity = quantity;
    this.quantityLabel = quantityLabel;
    this.ringSize = ringSize;
    this.searchResultImageContainer = searchResultImageContainer;
    this.stockNum = stockNum;
    this.title = title;
    this.totalPrice = totalPrice;
    this.unitPrice = unitPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment; with no parent, LayoutInflater gives the root no
   * layout parameters from its XML.
   */
  @NonNull
  public static OrderCartCardLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Parent may be null only when attachToParent is false, because the attach step calls addView on
   * it directly.
   */
  @NonNull
  public static OrderCartCardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the call returns the layout's own
    // root rather than the parent, while the parent still supplies layout parameters for that
    // root; attaching is then done by hand so bind receives the card root.
    View root = inflater.inflate(R.layout.order_cart_card_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup first stores its ID in id and then searches the descendants of rootView; a null
   * result breaks out of the labelled block, leaving id at the ID that was not found. For example,
   * if counter_input_field is found but counter_layout is not, the second break fires with id
   * equal to R.id.counter_layout, and the message ends with that package-qualified name ending in
   * id/counter_layout. Lookups run in field order, so only the first missing view is reported.
   */
  @NonNull
  public static OrderCartCardLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The block ends in a return, so the code after it runs only when a break has left the block.
    missingId: {
      id = R.id.counter_input_field;
      VdbInputField counterInputField = ViewBindings.findChildViewById(rootView, id);
      if (counterInputField == null) {
        break missingId;
      }

      id = R.id.counter_layout;
      LinearLayout counterLayout = ViewBindings.findChildViewById(rootView, id);
      if (counterLayout == null) {
        break missingId;
      }

      id = R.id.decrement_widget;
      VdbButtonWidget decrementWidget = ViewBindings.findChildViewById(rootView, id);
      if (decrementWidget == null) {
        break missingId;
      }

      id = R.id.delete_button;
      VdbButtonWidget deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.increment_widget;
      VdbButtonWidget incrementWidget = ViewBindings.findChildViewById(rootView, id);
      if (incrementWidget == null) {
        break missingId;
      }

      id = R.id.infoLayout;
      LinearLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      // The root itself becomes orderCartItemView with no null check; if the root is not a
      // ConstraintLayout, this cast throws ClassCastException before the remaining lookups run.
      ConstraintLayout orderCartItemView = (ConstraintLayout) rootView;

      id = R.id.parent_image_data_container;
      LinearLayout parentImageDataContainer = ViewBindings.findChildViewById(rootView, id);
      if (parentImageDataContainer == null) {
        break missingId;
      }

      id = R.id.personalization_data_layout;
      PersonalizationDataLayout personalizationDataLayout = ViewBindings.findChildViewById(rootView, id);
      if (personalizationDataLayout == null) {
        break missingId;
      }

      id = R.id.product_specification_layout;
      VdbCustomInfoLayout productSpecificationLayout = ViewBindings.findChildViewById(rootView, id);
      if (productSpecificationLayout == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      VdbProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.quantity;
      InfoWidget quantity = ViewBindings.findChildViewById(rootView, id);
      if (quantity == null) {
        break missingId;
      }

      id = R.id.quantity_label;
      VdbTextWidget quantityLabel = ViewBindings.findChildViewById(rootView, id);
      if (quantityLabel == null) {
        break missingId;
      }

      id = R.id.ring_size;
      InfoWidget ringSize = ViewBindings.findChildViewById(rootView, id);
      if (ringSize == null) {
        break missingId;
      }

      id = R.id.search_result_image_container;
      FrameLayout searchResultImageContainer = ViewBindings.findChildViewById(rootView, id);
      if (searchResultImageContainer == null) {
        break missingId;
      }

      id = R.id.stock_num;
      InfoWidget stockNum = ViewBindings.findChildViewById(rootView, id);
      if (stockNum == null) {
        break missingId;
      }

      id = R.id.title;
      VdbTextWidget title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.total_price;
      InfoWidget totalPrice = ViewBindings.findChildViewById(rootView, id);
      if (totalPrice == null) {
        break missingId;
      }

      id = R.id.unit_price;
      InfoWidget unitPrice = ViewBindings.findChildViewById(rootView, id);
      if (unitPrice == null) {
        break missingId;
      }

      // The root is cast again for the private rootView field; both casts refer to the same
      // object.
      return new OrderCartCardLayoutBinding((ConstraintLayout) rootView, counterInputField,
          counterLayout, decrementWidget, deleteButton, imageView, incrementWidget, infoLayout,
          orderCartItemView, parentImageDataContainer, personalizationDataLayout,
          productSpecificationLayout, progressBar, quantity, quantityLabel, ringSize,
          searchResultImageContainer, stockNum, title, totalPrice, unitPrice);
    }
    // Converts the numeric ID into its resource name so the error names the missing view; because
    // this line is reached only through a break, id holds the ID that failed.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view raises NullPointerException instead of yielding a partial binding, so every
    // field of a returned binding is non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
