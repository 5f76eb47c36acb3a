/*
 * Wraps the view tree inflated from the fragment_quote_request_notification layout and gives
 * typed, final references to its root ConstraintLayout and to twenty-eight views under it. Two of
 * those references are nested bindings rather than raw views. Callers either inflate the layout
 * through one of the two inflate overloads or hand an already-inflated root to bind. Both paths
 * end in bind, which looks up every required id in a fixed order and then either builds the
 * binding or throws. Once an instance is built its references never change, so it stays tied to
 * the one view tree it was made from.
 */
package com.galbevia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbevia.android.R;
import com.galbevia.android.controllers.CustomScrollView;
import com.galbevia.android.controllers.InfoWidget;
import com.galbevia.android.controllers.VdbCollapseMenu;
import com.galbevia.android.controllers.VdbCustomInfoLayout;
import com.galbevia.android.controllers.VdbTextWidget;

/**
 * The constructor is private, so instances come only from bind. Every public field has therefore
 * passed bind's null check and can be used without checking it again.
 */
public final class FragmentQuoteRequestNotificationBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot. It is the same view object that was passed to
     * bind, cast to ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Holds the nested binding built from the view with id action_buttons_container, not that view
     * itself. The views inside it are reached through this object.
     */
    @NonNull
    public final BulkQuoteButtonsLayoutBinding actionButtonsContainer;

    @NonNull
    public final VdbCollapseMenu bulkRequestListMenu;

    @NonNull
    public final ConstraintLayout childLayout;

    @NonNull
    public final VdbCustomInfoLayout customInfoLayoutSupplier;

    @NonNull
    public final VdbCustomInfoLayout customInfoLayoutTop;

    @NonNull
    public final VdbCustomInfoLayout customInfoPaymentLayout;

    @NonNull
    public final InfoWidget infoComments;

    @NonNull
    public final InfoWidget infoQuoteComments;

    @NonNull
    public final FrameLayout jbtInfoLayout;

    @NonNull
    public final LinearLayout linearShareLink;

    @NonNull
    public final ConstraintLayout parentLayout;

    @NonNull
    public final VdbTextWidget productName;

    @NonNull
    public final ImageView productType;

    @NonNull
    public final RecyclerView recyclerBulkRequestItems;

    @NonNull
    public final LinearLayout requestDataLayout;

    @NonNull
    public final InfoWidget requestDateWidget;

    @NonNull
    public final InfoWidget requestIdWidget;

    @NonNull
    public final InfoWidget requestPayWidget;

    @NonNull
    public final RelativeLayout requestStatusButton;

    @NonNull
    public final VdbTextWidget requestStatusDescription;

    @NonNull
    public final VdbTextWidget requestStatusHour;

    @NonNull
    public final ImageView requestStatusIcon;

    @NonNull
    public final InfoWidget requestTypeWidget;

    @NonNull
    public final CustomScrollView scrollview;

    /**
     * Like actionButtonsContainer, this is a nested binding built from the share_link_view view
     * rather than the raw view.
     */
    @NonNull
    public final InfoHorizontalSharelinkBinding shareLinkView;

    @NonNull
    public final VdbCollapseMenu supplierMenu;

    @NonNull
    public final View viewDateSeparator;

    @NonNull
    public final View viewSeparator;

    /**
     * Receives every reference after bind has resolved and null-checked it, in the same order as
     * the fields. It performs no checks of its own, so a null passed here would break the NonNull
     * promise on the fields.
     */
    private FragmentQuoteRequestNotificationBinding(@NonNull ConstraintLayout rootView,
            @NonNull BulkQuoteButtonsLayoutBinding actionButtonsContainer,
            @NonNull VdbCollapseMenu bulkRequestListMenu, @NonNull ConstraintLayout childLayout,
            @NonNull VdbCustomInfoLayout customInfoLayoutSupplier,
            @NonNull VdbCustomInfoLayout customInfoLayoutTop,
            @NonNull VdbCustomInfoLayout customInfoPaymentLayout,
            @NonNull InfoWidget infoComments, @NonNull InfoWidget infoQuoteComments,
            @NonNull FrameLayout jbtInfoLayout, @NonNull LinearLayout linearShareLink,
            @NonNull ConstraintLayout parentLayout, @NonNull VdbTextWidget productName,
            @NonNull ImageView productType, @NonNull RecyclerView recyclerBulkRequestItems,
            @NonNull LinearLayout requestDataLayout, @NonNull InfoWidget requestDateWidget,
            @NonNull InfoWidget requestIdWidget, @NonNull InfoWidget requestPayWidget,
            @NonNull RelativeLayout requestStatusButton,
            @NonNull VdbTextWidget requestStatusDescription, @NonNull VdbTextWidget requestStatusHour,
            @NonNull ImageView requestStatusIcon, @NonNull InfoWidget requestTypeWidget,
            @NonNull CustomScrollView scrollview, @NonNull InfoHorizontalSharelinkBinding shareLinkView,
            @NonNull VdbCollapseMenu supplierMenu, @NonNull View viewDateSeparator,
            @NonNull View viewSeparator) {
        this.rootView = rootView;
        this.actionButtonsContainer = actionButtonsContainer;
        this.bulkRequestListMenu = bulkRequestListMenu;
        this.childLayout = childLayout;
        this.customInfoLayoutSupplier = customInfoLayoutSupplier;
        this.customInfoLayoutTop = customInfoLayoutTop;
        this.customInfoPaymentLayout = customInfoPaymentLayout;
        this.infoComments = infoComments;
        this.infoQuoteComments = infoQuoteComments;
        this.jbtInfoLayout = jbtInfoLayout;
        this.linearShareLink = linearShareLink;
        this.parentLayout = parentLayout;
        this.productName = productName;
        this.productType = productType;
        this.recyclerBulkRequestItems = recyclerBulkRequestItems;
        this.requestDataLayout = requestDataLayout;
        this.requestDateWidget = requestDateWidget;
        this.requestIdWidget = requestIdWidget;
        this.requestPayWidget = requestPayWidget;
        this.requestStatusButton = requestStatusButton;
        this.requestStatusDescription = requestStatusDescription;
        this.requestStatusHour = requestStatusHour;
        this.requestStatusIcon = requestStatusIcon;
        this.requestTypeWidget = requestTypeWidget;
        this.scrollview = scrollview;
        this.shareLinkView = shareLinkView;
        this.supplierMenu = supplierMenu;
        this.viewDateSeparator = viewDateSeparator;
        this.viewSeparator = viewSeparator;
    }

    /**
     * Returns the view that bind received, not a copy, so changes made through it show in the live
     * view tree.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a parent ViewGroup until it
     * is added to one.
     */
    @NonNull
    public static FragmentQuoteRequestNotificationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A non-null parent lets the inflater build layout params suited to that parent, even though
     * attaching is done by hand below. If attachToParent is true and parent is null, addView
     * throws a NullPointerException.
     */
    @NonNull
    public static FragmentQuoteRequestNotificationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps inflate returning the layout's own root. With true it would return
        // parent instead, and bind would then search and cast the wrong view.
        View root = inflater.inflate(R.layout.fragment_quote_request_notification, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after the attach step, so if a view is missing, the root has already been
        // added to parent when the exception is thrown.
        return bind(root);
    }

    /**
     * Looks up each required id in field order and stops at the first one that is absent, so when
     * several views are missing only the earliest in this order is reported. For example, if
     * child_layout is missing, the first two lookups succeed and id is left as R.id.child_layout.
     * Control then jumps past the block, and the thrown message names that resource, ending in
     * id/child_layout.
     */
    @NonNull
    public static FragmentQuoteRequestNotificationBinding bind(@NonNull View rootView) {
        // Each missing view breaks out of the block with its id still set.
        int id;
        missingId: {
            id = R.id.action_buttons_container;
            View actionButtonsContainer = ViewBindings.findChildViewById(rootView, id);
            if (actionButtonsContainer == null) {
                break missingId;
            }
            // The nested binding is built as soon as its view is found, before the remaining
            // lookups. Its own bind therefore runs before any later id here is checked.
            BulkQuoteButtonsLayoutBinding binding_actionButtonsContainer = BulkQuoteButtonsLayoutBinding.bind(actionButtonsContainer);

            id = R.id.bulk_request_list_menu;
            VdbCollapseMenu bulkRequestListMenu = ViewBindings.findChildViewById(rootView, id);
            if (bulkRequestListMenu == null) {
                break missingId;
            }

            id = R.id.child_layout;
            ConstraintLayout childLayout = ViewBindings.findChildViewById(rootView, id);
            if (childLayout == null) {
                break missingId;
            }

            id = R.id.custom_info_layout_supplier;
            VdbCustomInfoLayout customInfoLayoutSupplier = ViewBindings.findChildViewById(rootView, id);
            if (customInfoLayoutSupplier == null) {
                break missingId;
            }

            id = R.id.custom_info_layout_top;
            VdbCustomInfoLayout customInfoLayoutTop = ViewBindings.findChildViewById(rootView, id);
            if (customInfoLayoutTop == null) {
                break missingId;
            }

            id = R.id.custom_info_payment_layout;
            VdbCustomInfoLayout customInfoPaymentLayout = ViewBindings.findChildViewById(rootView, id);
            if (customInfoPaymentLayout == null) {
                break missingId;
            }

            id = R.id.info_comments;
            InfoWidget infoComments = ViewBindings.findChildViewById(rootView, id);
            if (infoComments == null) {
                break missingId;
            }

            id = R.id.info_quote_comments;
            InfoWidget infoQuoteComments = ViewBindings.findChildViewById(rootView, id);
            if (infoQuoteComments == null) {
                break missingId;
            }

            id = R.id.jbt_info_layout;
            FrameLayout jbtInfoLayout = ViewBindings.findChildViewById(rootView, id);
            if (jbtInfoLayout == null) {
                break missingId;
            }

            id = R.id.linear_share_link;
            LinearLayout linearShareLink = ViewBindings.findChildViewById(rootView, id);
            if (linearShareLink == null) {
                break missingId;
            }

            id = R.id.parent_layout;
            ConstraintLayout parentLayout = ViewBindings.findChildViewById(rootView, id);
            if (parentLayout == null) {
                break missingId;
            }

            id = R.id.product_name;
            VdbTextWidget productName = ViewBindings.findChildViewById(rootView, id);
            if (productName == null) {
                break missingId;
            }

            id = R.id.product_type;
            ImageView productType = ViewBindings.findChildViewById(rootView, id);
            if (productType == null) {
                break missingId;
            }

            id = R.id.recycler_bulk_request_items;
            RecyclerView recyclerBulkRequestItems = ViewBindings.findChildViewById(rootView, id);
            if (recyclerBulkRequestItems == null) {
                break missingId;
            }

            id = R.id.request_data_layout;
            LinearLayout requestDataLayout = ViewBindings.findChildViewById(rootView, id);
            if (requestDataLayout == null) {
                break missingId;
            }

            id = R.id.request_date_widget;
            InfoWidget requestDateWidget = ViewBindings.findChildViewById(rootView, id);
            if (requestDateWidget == null) {
                break missingId;
            }

            id = R.id.request_id_widget;
            InfoWidget requestIdWidget = ViewBindings.findChildViewById(rootView, id);
            if (requestIdWidget == null) {
                break missingId;
            }

            id = R.id.request_pay_widget;
            InfoWidget requestPayWidget = ViewBindings.findChildViewById(rootView, id);
            if (requestPayWidget == null) {
                break missingId;
            }

            id = R.id.request_status_button;
            RelativeLayout requestStatusButton = ViewBindings.findChildViewById(rootView, id);
            if (requestStatusButton == null) {
                break missingId;
            }

            id = R.id.request_status_description;
            VdbTextWidget requestStatusDescription = ViewBindings.findChildViewById(rootView, id);
            if (requestStatusDescription == null) {
                break missingId;
            }

            id = R.id.request_status_hour;
            VdbTextWidget requestStatusHour = ViewBindings.findChildViewById(rootView, id);
            if (requestStatusHour == null) {
                break missingId;
            }

            id = R.id.request_status_icon;
            ImageView requestStatusIcon = ViewBindings.findChildViewById(rootView, id);
            if (requestStatusIcon == null) {
                break missingId;
            }

            id = R.id.request_type_widget;
            InfoWidget requestTypeWidget = ViewBindings.findChildViewById(rootView, id);
            if (requestTypeWidget == null) {
                break missingId;
            }

            id = R.id.scrollview;
            CustomScrollView scrollview = ViewBindings.findChildViewById(rootView, id);
            if (scrollview == null) {
                break missingId;
            }

            id = R.id.share_link_view;
            // Looked up as a plain View because only the nested binding built from it below is
            // kept.
            View shareLinkView = ViewBindings.findChildViewById(rootView, id);
            if (shareLinkView == null) {
                break missingId;
            }
            InfoHorizontalSharelinkBinding binding_shareLinkView = InfoHorizontalSharelinkBinding.bind(shareLinkView);

            id = R.id.supplierMenu;
            VdbCollapseMenu supplierMenu = ViewBindings.findChildViewById(rootView, id);
            if (supplierMenu == null) {
                break missingId;
            }

            id = R.id.view_date_separator;
            View viewDateSeparator = ViewBindings.findChildViewById(rootView, id);
            if (viewDateSeparator == null) {
                break missingId;
            }

            id = R.id.view_separator;
            View viewSeparator = ViewBindings.findChildViewById(rootView, id);
            if (viewSeparator == null) {
                break missingId;
            }

            // The cast requires the root to be a ConstraintLayout. Any other root type throws
            // ClassCastException here, after all twenty-eight lookups have passed.
            return new FragmentQuoteRequestNotificationBinding((ConstraintLayout) rootView,
                    binding_actionButtonsContainer, bulkRequestListMenu, childLayout,
                    customInfoLayoutSupplier, customInfoLayoutTop, customInfoPaymentLayout, infoComments,
                    infoQuoteComments, jbtInfoLayout, linearShareLink, parentLayout, productName,
                    productType, recyclerBulkRequestItems, requestDataLayout, requestDateWidget,
                    requestIdWidget, requestPayWidget, requestStatusButton, requestStatusDescription,
                    requestStatusHour, requestStatusIcon, requestTypeWidget, scrollview,
                    binding_shareLinkView, supplierMenu, viewDateSeparator, viewSeparator);
        }
        // Reached only through a break, so id always holds the one lookup that failed.
        // getResourceName throws Resources.NotFoundException if the resources do not know that id.
        String missingId = rootView.getResources().getResourceName(id);
        // Reported as a NullPointerException with the resource name appended. For example, if
        // scrollview is the first absent view, the message reads "Missing required view with ID: "
        // followed by a name ending in id/scrollview.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
