/*
 * Binds the views of the quote_bulk_request_initiate_layout resource to typed fields, so callers
 * can reach them without repeated lookups. A caller either calls inflate, which builds the view
 * tree and passes its root to bind, or calls bind on a tree inflated elsewhere. bind looks up each
 * child by resource ID in a fixed order. The private constructor runs only after every lookup has
 * returned a view, so all public fields of a returned instance are non-null. A missing child
 * aborts binding with a NullPointerException naming the first ID that was not found.
 */
package com.galbevia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbevia.android.R;
import com.galbevia.android.controllers.InfoWidget;
import com.galbevia.android.controllers.VdbButtonWidget;
import com.galbevia.android.controllers.VdbCustomInfoLayout;
import com.galbevia.android.controllers.VdbTextWidget;

public final class QuoteBulkRequestInitiateLayoutBinding implements ViewBinding {
    /**
     * Root of the bound tree. It is the same object as bulkRequestItemView, which bind takes from
     * the root itself rather than by lookup.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout bulkRequestItemView;

    @NonNull
    public final VdbCustomInfoLayout customInfoLayout;

    @NonNull
    public final VdbButtonWidget editButton;

    @NonNull
    public final InfoWidget infoComments;

    @NonNull
    public final VdbTextWidget labelListed;

    @NonNull
    public final VdbTextWidget labelOffer;

    @NonNull
    public final LinearLayout linearStockNumber;

    @NonNull
    public final VdbCustomInfoLayout offerCustomInfoLayout;

    @NonNull
    public final InfoWidget stockNumber;

    @NonNull
    public final VdbTextWidget subTitle;

    @NonNull
    public final VdbTextWidget title;

    /**
     * Called only from bind after every lookup has succeeded, so each argument is a view taken
     * from the tree passed to bind.
     */
    private QuoteBulkRequestInitiateLayoutBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout bulkRequestItemView,
            @NonNull VdbCustomInfoLayout customInfoLayout, @NonNull VdbButtonWidget editButton,
            @NonNull InfoWidget infoComments, @NonNull VdbTextWidget labelListed,
            @NonNull VdbTextWidget labelOffer, @NonNull LinearLayout linearStockNumber,
            @NonNull VdbCustomInfoLayout offerCustomInfoLayout, @NonNull InfoWidget stockNumber,
            @NonNull VdbTextWidget subTitle, @NonNull VdbTextWidget title) {
        this.rootView = rootView;
        this.bulkRequestItemView = bulkRequestItemView;
        this.customInfoLayout = customInfoLayout;
        this.editButton = editButton;
        this.infoComments = infoComments;
        this.labelListed = labelListed;
        this.labelOffer = labelOffer;
        this.linearStockNumber = linearStockNumber;
        this.offerCustomInfoLayout = offerCustomInfoLayout;
        this.stockNumber = stockNumber;
        this.subTitle = subTitle;
        this.title = title;
    }

    /**
     * Returns the ConstraintLayout that bind received, typed more narrowly than the View declared
     * by ViewBinding.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent, so the root gets no layout params from a parent and is not attached
     * anywhere.
     */
    @NonNull
    public static QuoteBulkRequestInitiateLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static QuoteBulkRequestInitiateLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent but false lets the parent supply the root's layout params while keeping
        // the new root, not the parent, as the view that bind receives.
        View root = inflater.inflate(R.layout.quote_bulk_request_initiate_layout, parent, false);
        // A true attachToParent needs a non-null parent, because addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Requires rootView to be a ConstraintLayout; any other root type fails with a
     * ClassCastException at the first cast, before any lookup runs.
     */
    @NonNull
    public static QuoteBulkRequestInitiateLayoutBinding bind(@NonNull View rootView) {
        int id;
        // id always holds the ID of the lookup in progress. Breaking out of this block therefore
        // leaves it naming the first missing view, which the code after the block reports.
        missingId: {
            ConstraintLayout bulkRequestItemView = (ConstraintLayout) rootView;

            // findChildViewById searches the root's descendants. The order of these checks only
            // decides which ID is reported when several views are absent.
            id = R.id.custom_info_layout;
            VdbCustomInfoLayout customInfoLayout = ViewBindings.findChildViewById(rootView, id);
            if (customInfoLayout == null) {
                break missingId;
            }

            id = R.id.edit_button;
            VdbButtonWidget editButton = ViewBindings.findChildViewById(rootView, id);
            if (editButton == null) {
                break missingId;
            }

            id = R.id.info_comments;
            InfoWidget infoComments = ViewBindings.findChildViewById(rootView, id);
            if (infoComments == null) {
                break missingId;
            }

            id = R.id.label_listed;
            VdbTextWidget labelListed = ViewBindings.findChildViewById(rootView, id);
            if (labelListed == null) {
                break missingId;
            }

            id = R.id.label_offer;
            VdbTextWidget labelOffer = ViewBindings.findChildViewById(rootView, id);
            if (labelOffer == null) {
                break missingId;
            }

            id = R.id.linear_stock_number;
            LinearLayout linearStockNumber = ViewBindings.findChildViewById(rootView, id);
            if (linearStockNumber == null) {
                break missingId;
            }

            id = R.id.offer_custom_info_layout;
            VdbCustomInfoLayout offerCustomInfoLayout = ViewBindings.findChildViewById(rootView, id);
            if (offerCustomInfoLayout == null) {
                break missingId;
            }

            id = R.id.stock_number;
            InfoWidget stockNumber = ViewBindings.findChildViewById(rootView, id);
            if (stockNumber == null) {
                break missingId;
            }

            id = R.id.sub_title;
            VdbTextWidget subTitle = ViewBindings.findChildViewById(rootView, id);
            if (subTitle == null) {
                break missingId;
            }

            id = R.id.title;
            VdbTextWidget title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // rootView is cast again for the private root field, so this field and
            // bulkRequestItemView refer to one ConstraintLayout.
            return new QuoteBulkRequestInitiateLayoutBinding((ConstraintLayout) rootView,
                    bulkRequestItemView, customInfoLayout, editButton, infoComments, labelListed,
                    labelOffer, linearStockNumber, offerCustomInfoLayout, stockNumber, subTitle,
                    title);
        }
        // Reached only through a break. getResourceName turns the numeric ID into its full
        // package:type/entry name, so a missing edit button yields a message ending in
        // "id/edit_button".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
