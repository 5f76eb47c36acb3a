/*
 * Binds the views of the fragment_bulk_request layout to typed fields, so callers can reach them
 * without repeated lookups. Callers either inflate the layout through one of the two inflate
 * methods, which both end in bind, or pass an already inflated tree straight to bind. bind finds
 * sixteen child views by ID in a fixed order and builds the binding only once every one of them is
 * found. The first missing view stops the search and raises a NullPointerException that names its
 * ID. The resulting object holds only final view references, and getRoot returns the
 * RelativeLayout at the top of the tree.
 */
package com.galbevia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbevia.android.R;
import com.galbevia.android.controllers.InfoWidget;
import com.galbevia.android.controllers.VdbButtonWidget;
import com.galbevia.android.controllers.VdbCustomLinearLayout;
import com.galbevia.android.controllers.VdbTextWidget;

public final class FragmentBulkRequestBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, whose return type narrows the interface's View to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field is final and set once by the constructor, so a binding keeps pointing at the
   * tree it was bound to; field order, constructor parameters and the lookup order in bind run in
   * step.
   */
  @NonNull
  public final LinearLayout bulkRequestListMenu;

  @NonNull
  public final VdbButtonWidget buyActionButton;

  @NonNull
  public final VdbTextWidget emptyBulkListTextWidget;

  @NonNull
  public final VdbButtonWidget holdActionButton;

  @NonNull
  public final LinearLayout infoButtonsContainer;

  @NonNull
  public final VdbCustomLinearLayout itemContainer;

  @NonNull
  public final LinearLayout mainContainer;

  @NonNull
  public final VdbButtonWidget memoActionButton;

  @NonNull
  public final VdbCustomLinearLayout messageContainer;

  @NonNull
  public final InfoWidget numOfItems;

  @NonNull
  public final VdbButtonWidget quoteRequest;

  @NonNull
  public final RecyclerView recyclerBulkRequestItems;

  @NonNull
  public final ProgressBar requestProgressBarBulk;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final VdbButtonWidget searchActionButton;

  @NonNull
  public final InfoWidget totalPrice;

  /**
   * Private, so instances come only from bind, which passes a view here only after finding it
   * non-null.
   */
  private FragmentBulkRequestBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout bulkRequestListMenu, @NonNull VdbButtonWidget buyActionButton,
      @NonNull VdbTextWidget emptyBulkListTextWidget, @NonNull VdbButtonWidget holdActionButton,
      @NonNull LinearLayout infoButtonsContainer, @NonNull VdbCustomLinearLayout itemContainer,
      @NonNull LinearLayout mainContainer, @NonNull VdbButtonWidget memoActionButton,
      @NonNull VdbCustomLinearLayout messageContainer, @NonNull InfoWidget numOfItems,
      @NonNull VdbButtonWidget quoteRequest, @NonNull RecyclerView recyclerBulkRequestItems,
      @NonNull ProgressBar requestProgressBarBulk, @NonNull NestedScrollView scrollView,
      @NonNull VdbButtonWidget searchActionButton, @NonNull InfoWidget totalPrice) {
    this.rootView = rootView;
    this.bulkRequestListMenu = bulkRequestListMenu;
    this.buyActionButton = buyActionButton;
    this.emptyBulkListTextWidget = emptyBulkListTextWidget;
    this.holdActionButton = holdActionButton;
    this.infoButtonsContainer = infoButtonsContainer;
    this.itemContainer = itemContainer;
    this.mainContainer = mainContainer;
    this.memoActionButton = memoActionButton;
    this.messageContainer = messageContainer;
    this.numOfItems = numOfItems;
    this.quoteRequest = quoteRequest;
    this.recyclerBulkRequestItems = recyclerBulkRequestItems;
    this.requestProgressBarBulk = requestProgressBarBulk;
    this.scrollView = scrollView;
    this.searchActionButton = searchActionButton;
    this.totalPrice = totalPrice;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root's XML layout parameters are not resolved against any container
   * and the view stays detached.
   */
  @NonNull
  public static FragmentBulkRequestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBulkRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the inflater the parent while forcing attachToRoot to false lets the root's layout
    // parameters be built for that parent; the view is then added by hand only when asked.
    View root = inflater.inflate(R.layout.fragment_bulk_request, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The labeled block missingId is the single exit for failures: each failed check breaks out of
   * it, skips the return and falls through to the error path at the end.
   */
  @NonNull
  public static FragmentBulkRequestBinding bind(@NonNull View rootView) {
    // Declared outside the block so that after a break it still holds the ID whose lookup stopped
    // the search.
    int id;
    missingId: {
      // Lookups run in this fixed order, so when several views are missing only the first one in
      // this order is reported.
      id = R.id.bulk_request_list_menu;
      LinearLayout bulkRequestListMenu = ViewBindings.findChildViewById(rootView, id);
      if (bulkRequestListMenu == null) {
        break missingId;
      }

      id = R.id.buy_action_button;
      VdbButtonWidget buyActionButton = ViewBindings.findChildViewById(rootView, id);
      if (buyActionButton == null) {
        break missingId;
      }

      id = R.id.empty_bulk_list_text_widget;
      VdbTextWidget emptyBulkListTextWidget = ViewBindings.findChildViewById(rootView, id);
      if (emptyBulkListTextWidget == null) {
        break missingId;
      }

      id = R.id.hold_action_button;
      VdbButtonWidget holdActionButton = ViewBindings.findChildViewById(rootView, id);
      if (holdActionButton == null) {
        break missingId;
      }

      id = R.id.info_buttons_container;
      LinearLayout infoButtonsContainer = ViewBindings.findChildViewById(rootView, id);
      if (infoButtonsContainer == null) {
        break missingId;
      }

      id = R.id.item_container;
      VdbCustomLinearLayout itemContainer = ViewBindings.findChildViewById(rootView, id);
      if (itemContainer == null) {
        break missingId;
      }

      id = R.id.main_container;
      LinearLayout mainContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainContainer == null) {
        break missingId;
      }

      id = R.id.memo_action_button;
      VdbButtonWidget memoActionButton = ViewBindings.findChildViewById(rootView, id);
      if (memoActionButton == null) {
        break missingId;
      }

      id = R.id.message_container;
      VdbCustomLinearLayout messageContainer = ViewBindings.findChildViewById(rootView, id);
      if (messageContainer == null) {
        break missingId;
      }

      id = R.id.num_of_items;
      InfoWidget numOfItems = ViewBindings.findChildViewById(rootView, id);
      if (numOfItems == null) {
        break missingId;
      }

      id = R.id.quote_request;
      VdbButtonWidget quoteRequest = ViewBindings.findChildViewById(rootView, id);
      if (quoteRequest == null) {
        break missingId;
      }

      id = R.id.recycler_bulk_request_items;
      RecyclerView recyclerBulkRequestItems = ViewBindings.findChildViewById(rootView, id);
      if (recyclerBulkRequestItems == null) {
        break missingId;
      }

      id = R.id.request_progress_bar_bulk;
      ProgressBar requestProgressBarBulk = ViewBindings.findChildViewById(rootView, id);
      if (requestProgressBarBulk == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.search_action_button;
      VdbButtonWidget searchActionButton = ViewBindings.findChildViewById(rootView, id);
      if (searchActionButton == null) {
        break missingId;
      }

      id = R.id.total_price;
      InfoWidget totalPrice = ViewBindings.findChildViewById(rootView, id);
      if (totalPrice == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after all sixteen lookups succeed, so a root of
      // another type fails here with a ClassCastException rather than the missing-view error.
      return new FragmentBulkRequestBinding((RelativeLayout) rootView, bulkRequestListMenu,
          buyActionButton, emptyBulkListTextWidget, holdActionButton, infoButtonsContainer,
          itemContainer, mainContainer, memoActionButton, messageContainer, numOfItems,
          quoteRequest, recyclerBulkRequestItems, requestProgressBarBulk, scrollView,
          searchActionButton, totalPrice);
    }
    // getResourceName turns the integer ID into its full resource name, package:id/name. For
    // example, if buy_action_button is absent, id still equals R.id.buy_action_button and the
    // message ends with id/buy_action_button.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception matches the @NonNull contract of the fields: no caller ever receives a binding
    // that holds a null view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
