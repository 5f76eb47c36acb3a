/*
 * Binds the toolbar_auction layout, whose root is an AppCompat Toolbar holding an arrow button, a
 * log-out text widget inside its own RelativeLayout, and a welcome text widget. The inflate
 * overloads produce a view and pass it to bind, which resolves the four children in a fixed order
 * and stops at the first one missing. The root is both returned by getRoot and stored in the
 * toolbar field, so callers can use either reference.
 */
package com.galbevia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbevia.android.R;
import com.galbevia.android.controllers.VdbButtonWidget;
import com.galbevia.android.controllers.VdbTextWidget;

public final class ToolbarAuctionBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final VdbButtonWidget leftArrow;

  @NonNull
  public final VdbTextWidget logOut;

  @NonNull
  public final RelativeLayout logOutLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final VdbTextWidget welcome;

  private ToolbarAuctionBinding(@NonNull Toolbar rootView, @NonNull VdbButtonWidget leftArrow,
      @NonNull VdbTextWidget logOut, @NonNull RelativeLayout logOutLayout,
      @NonNull Toolbar toolbar, @NonNull VdbTextWidget welcome) {
    this.rootView = rootView;
    this.leftArrow = leftArrow;
    this.logOut = logOut;
    this.logOutLayout = logOutLayout;
    this.toolbar = toolbar;
    this.welcome = welcome;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarAuctionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarAuctionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the new Toolbar instead of parent, which is what bind needs;
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.toolbar_auction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarAuctionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run left_arrow, log_out, log_out_layout, welcome, and id is updated before each
      // one so a break reports exactly the view that failed.
      id = R.id.left_arrow;
      VdbButtonWidget leftArrow = ViewBindings.findChildViewById(rootView, id);
      if (leftArrow == null) {
        break missingId;
      }

      id = R.id.log_out;
      VdbTextWidget logOut = ViewBindings.findChildViewById(rootView, id);
      if (logOut == null) {
        break missingId;
      }

      id = R.id.log_out_layout;
      RelativeLayout logOutLayout = ViewBindings.findChildViewById(rootView, id);
      if (logOutLayout == null) {
        break missingId;
      }

      // Taken from the root by cast instead of a lookup, because the helper searches beneath
      // rootView; a non-Toolbar root throws ClassCastException.
      Toolbar toolbar = (Toolbar) rootView;

      id = R.id.welcome;
      VdbTextWidget welcome = ViewBindings.findChildViewById(rootView, id);
      if (welcome == null) {
        break missingId;
      }

      return new ToolbarAuctionBinding((Toolbar) rootView, leftArrow, logOut, logOutLayout, toolbar,
          welcome);
    }
    // If only welcome is absent, the first three lookups succeed, id is R.id.welcome, and the
    // thrown message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
