/*
 * Binds the diamond_request_info_layout layout, which holds thirteen info widgets plus a custom
 * info layout and a LinearLayout, all required. inflate adds the layout's views to a required
 * parent and binds against that parent, so getRoot returns the parent rather than a new view. bind
 * looks up each child under the root in alphabetical field order. It constructs the binding only
 * once every lookup has succeeded, and the first absent id becomes a NullPointerException naming
 * that resource.
 */
package com.galbevia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbevia.android.R;
import com.galbevia.android.controllers.InfoWidget;
import com.galbevia.android.controllers.VdbCustomInfoLayout;

public final class DiamondRequestInfoLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final InfoWidget carat;

  @NonNull
  public final InfoWidget certNumber;

  @NonNull
  public final InfoWidget clarity;

  @NonNull
  public final InfoWidget color;

  @NonNull
  public final InfoWidget discount;

  @NonNull
  public final InfoWidget gemType;

  @NonNull
  public final InfoWidget lab;

  @NonNull
  public final InfoWidget origin;

  @NonNull
  public final InfoWidget price;

  @NonNull
  public final InfoWidget pricePerCarat;

  @NonNull
  public final VdbCustomInfoLayout requestCustomInfoLayout;

  @NonNull
  public final LinearLayout requestDefaultViewLayout;

  @NonNull
  public final InfoWidget shape;

  @NonNull
  public final InfoWidget stockNumber;

  @NonNull
  public final InfoWidget treatment;

  private DiamondRequestInfoLayoutBinding(@NonNull View rootView, @NonNull InfoWidget carat,
      @NonNull InfoWidget certNumber, @NonNull InfoWidget clarity, @NonNull InfoWidget color,
      @NonNull InfoWidget discount, @NonNull InfoWidget gemType, @NonNull InfoWidget lab,
      @NonNull InfoWidget origin, @NonNull InfoWidget price, @NonNull InfoWidget pricePerCarat,
      @NonNull VdbCustomInfoLayout requestCustomInfoLayout,
      @NonNull LinearLayout requestDefaultViewLayout, @NonNull InfoWidget shape,
      @NonNull InfoWidget stockNumber, @NonNull InfoWidget treatment) {
    this.rootView = rootView;
    this.carat = carat;
    this.certNumber = certNumber;
    this.clarity = clarity;
    this.color = color;
    this.discount = discount;
    this.gemType = gemType;
    this.lab = lab;
    this.origin = origin;
    this.price = price;
    this.pricePerCarat = pricePerCarat;
    this.requestCustomInfoLayout = requestCustomInfoLayout;
    this.requestDefaultViewLayout = requestDefaultViewLayout;
    this.shape = shape;
    this.stockNumber = stockNumber;
    this.treatment = treatment;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DiamondRequestInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent stops here with message "parent", before anything is inflated; the annotation
    // alone does no runtime check.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent, so after this call parent
    // contains them and can be passed to bind as the root.
    inflater.inflate(R.layout.diamond_request_info_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static DiamondRequestInfoLayoutBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Each result is cast to its field's type, so the layout must declare these ids on views of
      // exactly these classes or their subclasses.
      @NonNull InfoWidget carat=(InfoWidget)ViewBindings.findChildViewById(rootView, R.id.carat);
    if(carat==null) {
        id=R.id.carat;
        break missingId;
      }

      @NonNull InfoWidget certNumber=(InfoWidget)ViewBindings.findChildViewById(rootView, R.id.cert_number);
    if(certNumber==null) {
        id=R.id.cert_number;
        break missingId;
      }

      @NonNull InfoWidget clarity=(InfoWidget)ViewBindings.findChildViewById(rootView, R.id.clarity);
    if(clarity==null) {
        id=R.id.clarity;
        break missingId;
      }

      @NonNull InfoWidget color=(InfoWidget)ViewBindings.findChildViewById(rootView, R.id.color);
    if(color==null) {
        id=R.id.color;
        break missingId;
      }

      @NonNull InfoWidget discount=(InfoWidget)ViewBindings.findChildViewById(rootView, R.id.discount);
    if(discount==null) {
        id=R.id.discount;
        break missingId;
      }

      @NonNull InfoWidget gemType=(InfoWidget)ViewBindings.findChildViewById(rootView, R.id.gem_type);
    if(gemType==null) {
        id=R.id.gem_type;
        break missingId;
      }

      @NonNull InfoWidget lab=(InfoWidget)ViewBindings.findChildViewById(rootView, R.id.lab);
    if(lab==null) {
        id=R.id.lab;
        break missingId;
      }

      @NonNull InfoWidget origin=(InfoWidget)ViewBindings.findChildViewById(rootView, R.id.origin);
    if(origin==null) {
        id=R.id.origin;
        break missingId;
      }

      @NonNull InfoWidget price=(InfoWidget)ViewBindings.findChildViewById(rootView, R.id.price);
    if(price==null) {
        id=R.id.price;
        break missingId;
      }

      @NonNull InfoWidget pricePerCarat=(InfoWidget)ViewBindings.findChildViewById(rootView, R.id.price_per_carat);
    if(pricePerCarat==null) {
        id=R.id.price_per_carat;
        break missingId;
      }

      // Unlike the surrounding widgets, this child is a VdbCustomInfoLayout. A view with this id
      // of another type makes the cast throw ClassCastException rather than taking the
      // missing-view path.
      @NonNull VdbCustomInfoLayout requestCustomInfoLayout=(VdbCustomInfoLayout)ViewBindings.findChildViewById(rootView, R.id.request_custom_info_layout);
    if(requestCustomInfoLayout==null) {
        id=R.id.request_custom_info_layout;
        break missingId;
      }

      // The default view layout is looked up as a plain LinearLayout; only its presence is
      // required here, not its contents.
      @NonNull LinearLayout requestDefaultViewLayout=(LinearLayout)ViewBindings.findChildViewById(rootView, R.id.request_default_view_layout);
    if(requestDefaultViewLayout==null) {
        id=R.id.request_default_view_layout;
        break missingId;
      }

      @NonNull InfoWidget shape=(InfoWidget)ViewBindings.findChildViewById(rootView, R.id.shape);
    if(shape==null) {
        id=R.id.shape;
        break missingId;
      }

      @NonNull InfoWidget stockNumber=(InfoWidget)ViewBindings.findChildViewById(rootView, R.id.stock_number);
    if(stockNumber==null) {
        id=R.id.stock_number;
        break missingId;
      }

      @NonNull InfoWidget treatment=(InfoWidget)ViewBindings.findChildViewById(rootView, R.id.treatment);
    if(treatment==null) {
        id=R.id.treatment;
        break missingId;
      }

      // Every local here is non-null, because each null lookup above left the block. The root is
      // stored as passed, with no cast, since getRoot returns a plain View.
      return new DiamondRequestInfoLayoutBinding(rootView, carat, certNumber, clarity, color,
          discount, gemType, lab, origin, price, pricePerCarat, requestCustomInfoLayout,
          requestDefaultViewLayout, shape, stockNumber, treatment);
    }
    // For example, if carat through origin are present but price is absent, id is R.id.price and
    // the message is the prefix followed by price's full resource name. Lookups from
    // price_per_carat onward never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
