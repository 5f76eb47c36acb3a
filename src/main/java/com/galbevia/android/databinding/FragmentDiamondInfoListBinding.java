/*
 * Wraps the inflated diamond info list layout and exposes its required child views as typed final
 * fields, so callers reach them without repeated findViewById calls. Either inflate method builds
 * the view tree and hands it to bind. bind looks up each child by id in a fixed order and passes
 * all of them to the private constructor. An instance therefore exists only when every listed view
 * was found; the first absent id aborts binding with a NullPointerException naming that id. Fields
 * are set once in the constructor and never reassigned, so a binding stays tied to the one view
 * tree it was built from.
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
import com.galbevia.android.controllers.ObservableScrollView;
import com.galbevia.android.controllers.VdbCustomInfoLayout;
import com.galbevia.android.controllers.VdbTextWidget;

public final class FragmentDiamondInfoListBinding implements ViewBinding {
  /**
   * Root LinearLayout, kept private so callers reach it through getRoot; every other field was
   * found somewhere under this view.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final InfoWidget carat;

  @NonNull
  public final InfoWidget certNumber;

  @NonNull
  public final InfoWidget certificate;

  @NonNull
  public final InfoWidget clarity;

  @NonNull
  public final InfoWidget color;

  /**
   * Typed VdbCustomInfoLayout rather than InfoWidget; the result of the lookup in bind is cast to
   * this type, so a view of another class under this id throws ClassCastException there.
   */
  @NonNull
  public final VdbCustomInfoLayout customSplitInfoLayout;

  @NonNull
  public final InfoWidget depthPercent;

  @NonNull
  public final VdbTextWidget description;

  /**
   * A LinearLayout inside the root, and a separate object from the root LinearLayout held in
   * rootView.
   */
  @NonNull
  public final LinearLayout diamondInfoLayout;

  @NonNull
  public final InfoWidget discount;

  @NonNull
  public final ObservableScrollView infoScroll;

  @NonNull
  public final InfoWidget price;

  @NonNull
  public final InfoWidget shape;

  @NonNull
  public final InfoWidget status;

  @NonNull
  public final InfoWidget stockNumber;

  @NonNull
  public final InfoWidget treatment;

  @NonNull
  public final InfoWidget vendor;

  @NonNull
  public final InfoWidget vendorAddress;

  @NonNull
  public final InfoWidget vendorEmail;

  @NonNull
  public final InfoWidget vendorPhone;

  @NonNull
  public final InfoWidget vendorStreetAddress;

  /**
   * Private, so instances come only from bind, which has checked every argument for null first.
   * Most parameters share the InfoWidget type, so a swapped argument in the call from bind would
   * still compile and silently bind the wrong row; the call must follow this list exactly.
   */
  private FragmentDiamondInfoListBinding(@NonNull LinearLayout rootView,
      @NonNull InfoWidget carat, @NonNull InfoWidget certNumber, @NonNull InfoWidget certificate,
      @NonNull InfoWidget clarity, @NonNull InfoWidget color,
      @NonNull VdbCustomInfoLayout customSplitInfoLayout, @NonNull InfoWidget depthPercent,
      @NonNull VdbTextWidget description, @NonNull LinearLayout diamondInfoLayout,
      @NonNull InfoWidget discount, @NonNull ObservableScrollView infoScroll,
      @NonNull InfoWidget price, @NonNull InfoWidget shape, @NonNull InfoWidget status,
      @NonNull InfoWidget stockNumber, @NonNull InfoWidget treatment, @NonNull InfoWidget vendor,
      @NonNull InfoWidget vendorAddress, @NonNull InfoWidget vendorEmail,
      @NonNull InfoWidget vendorPhone, @NonNull InfoWidget vendorStreetAddress) {
    this.rootView = rootView;
    this.carat = carat;
    this.certNumber = certNumber;
    this.certificate = certificate;
    this.clarity = clarity;
    this.color = color;
    this.customSplitInfoLayout = customSplitInfoLayout;
    this.depthPercent = depthPercent;
    this.description = description;
    this.diamondInfoLayout = diamondInfoLayout;
    this.discount = discount;
    this.infoScroll = infoScroll;
    this.price = price;
    this.shape = shape;
    this.status = status;
    this.stockNumber = stockNumber;
    this.treatment = treatment;
    this.vendor = vendor;
    this.vendorAddress = vendorAddress;
    this.vendorEmail = vendorEmail;
    this.vendorPhone = vendorPhone;
    this.vendorStreetAddress = vendorStreetAddress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same root view that was passed to bind, which lets code written against
    // ViewBinding attach or inspect the tree.
    return rootView;
  }

  /**
   * With a null parent, the inflater has no container to build the root's layout params from, and
   * the caller must attach the returned root itself.
   */
  @NonNull
  public static FragmentDiamondInfoListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater with attachToRoot false so the root gets layout params
   * matching parent, while attaching is left to the check below; when attachToParent is true,
   * parent must be non-null because addView is called on it directly.
   */
  @NonNull
  public static FragmentDiamondInfoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_diamond_info_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so a missing view throws only after the root has already been
    // added to parent.
    return bind(root);
  }

  /**
   * Accepts any view whose tree matches the layout, not only one from inflate; rootView itself
   * must be a LinearLayout, or the cast before the constructor call throws ClassCastException.
   */
  @NonNull
  public static FragmentDiamondInfoListBinding bind(@NonNull View rootView) {
    // Set before every lookup so that, after a break, it still holds the id of the view that was
    // not found.
    int id;
    // Any break jumps past the return to the error code below; the block ends in a return, so
    // control reaches the error code only through a break.
    missingId: {
      id = R.id.carat;
      // Lookups run in field order and stop at the first null, so with carat and cert_number both
      // absent, only carat is reported.
      InfoWidget carat = ViewBindings.findChildViewById(rootView, id);
      if (carat == null) {
        break missingId;
      }

      id = R.id.cert_number;
      InfoWidget certNumber = ViewBindings.findChildViewById(rootView, id);
      if (certNumber == null) {
        break missingId;
      }

      id = R.id.certificate;
      InfoWidget certificate = ViewBindings.findChildViewById(rootView, id);
      if (certificate == null) {
        break missingId;
      }

      id = R.id.clarity;
      InfoWidget clarity = ViewBindings.findChildViewById(rootView, id);
      if (clarity == null) {
        break missingId;
      }

      id = R.id.color;
      InfoWidget color = ViewBindings.findChildViewById(rootView, id);
      if (color == null) {
        break missingId;
      }

      id = R.id.custom_split_info_layout;
      VdbCustomInfoLayout customSplitInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (customSplitInfoLayout == null) {
        break missingId;
      }

      id = R.id.depth_percent;
      InfoWidget depthPercent = ViewBindings.findChildViewById(rootView, id);
      if (depthPercent == null) {
        break missingId;
      }

      id = R.id.description;
      VdbTextWidget description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.diamond_info_layout;
      LinearLayout diamondInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (diamondInfoLayout == null) {
        break missingId;
      }

      id = R.id.discount;
      InfoWidget discount = ViewBindings.findChildViewById(rootView, id);
      if (discount == null) {
        break missingId;
      }

      id = R.id.info_scroll;
      ObservableScrollView infoScroll = ViewBindings.findChildViewById(rootView, id);
      if (infoScroll == null) {
        break missingId;
      }

      id = R.id.price;
      InfoWidget price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.shape;
      InfoWidget shape = ViewBindings.findChildViewById(rootView, id);
      if (shape == null) {
        break missingId;
      }

      id = R.id.status;
      InfoWidget status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.stock_number;
      InfoWidget stockNumber = ViewBindings.findChildViewById(rootView, id);
      if (stockNumber == null) {
        break missingId;
      }

      id = R.id.treatment;
      InfoWidget treatment = ViewBindings.findChildViewById(rootView, id);
      if (treatment == null) {
        break missingId;
      }

      id = R.id.vendor;
      InfoWidget vendor = ViewBindings.findChildViewById(rootView, id);
      if (vendor == null) {
        break missingId;
      }

      id = R.id.vendor_address;
      InfoWidget vendorAddress = ViewBindings.findChildViewById(rootView, id);
      if (vendorAddress == null) {
        break missingId;
      }

      id = R.id.vendor_email;
      InfoWidget vendorEmail = ViewBindings.findChildViewById(rootView, id);
      if (vendorEmail == null) {
        break missingId;
      }

      id = R.id.vendor_phone;
      InfoWidget vendorPhone = ViewBindings.findChildViewById(rootView, id);
      if (vendorPhone == null) {
        break missingId;
      }

      id = R.id.vendor_street_address;
      InfoWidget vendorStreetAddress = ViewBindings.findChildViewById(rootView, id);
      if (vendorStreetAddress == null) {
        break missingId;
      }

      // Reached only when all twenty-one lookups returned non-null views.
      return new FragmentDiamondInfoListBinding((LinearLayout) rootView, carat, certNumber,
          certificate, clarity, color, customSplitInfoLayout, depthPercent, description,
          diamondInfoLayout, discount, infoScroll, price, shape, status, stockNumber, treatment,
          vendor, vendorAddress, vendorEmail, vendorPhone, vendorStreetAddress);
    }
    // Yields the full resource name in the form package:id/entry, for example
    // com.galbevia.android:id/carat.
    String missingId = rootView.getResources().getResourceName(id);
    // For example, with carat absent the message is the fixed prefix followed by the carat
    // resource name, and no later lookup is attempted.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
