/*
 * Binds the views of the quote_bulk_request_layout resource to typed public fields that callers
 * read directly. inflate builds the tree and passes its root to bind; bind can also be called on a
 * tree inflated elsewhere. bind resolves 16 child views by resource ID, one after another, and
 * takes one more field straight from the root. It builds an instance only when all 16 lookups
 * succeed, so every field of a returned binding is non-null. The first ID that cannot be found
 * ends binding with a NullPointerException that names it.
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
import com.galbevia.android.controllers.VdbButtonWidget;
import com.galbevia.android.controllers.VdbCustomInfoLayout;
import com.galbevia.android.controllers.VdbTextWidget;

public final class QuoteBulkRequestLayoutBinding implements ViewBinding {
    /**
     * Root view handed to bind, kept privately and exposed through getRoot. It is the same
     * ConstraintLayout as bulkRequestItemView.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Not looked up by ID. bind assigns the root itself here, so it can never be missing and is
     * identical to the private rootView.
     */
    @NonNull
    public final ConstraintLayout bulkRequestItemView;

    @NonNull
    public final VdbButtonWidget checkboxButton;

    @NonNull
    public final VdbCustomInfoLayout configDataInfoLayout;

    @NonNull
    public final VdbCustomInfoLayout customInfoLayout;

    @NonNull
    public final FrameLayout frameLabel;

    @NonNull
    public final InfoWidget infoComments;

    @NonNull
    public final VdbTextWidget labelListed;

    @NonNull
    public final VdbTextWidget labelOffer;

    @NonNull
    public final LinearLayout linearImage;

    @NonNull
    public final LinearLayout linearStockNumber;

    @NonNull
    public final VdbCustomInfoLayout offerCustomInfoLayout;

    @NonNull
    public final VdbCustomInfoLayout personalizationDataInfoLayout;

    @NonNull
    public final ImageView redirectionIcon;

    @NonNull
    public final VdbTextWidget requestStatus;

    @NonNull
    public final InfoWidget stockNumber;

    @NonNull
    public final VdbTextWidget subTitle;

    @NonNull
    public final VdbTextWidget title;

    /**
     * Called only at the end of bind, once each of the 16 lookups has produced a view, so none of
     * the arguments can be null.
     */
    private QuoteBulkRequestLayoutBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout bulkRequestItemView,
            @NonNull VdbButtonWidget checkboxButton,
            @NonNull VdbCustomInfoLayout configDataInfoLayout,
            @NonNull VdbCustomInfoLayout customInfoLayout, @NonNull FrameLayout frameLabel,
            @NonNull InfoWidget infoComments, @NonNull VdbTextWidget labelListed,
            @NonNull VdbTextWidget labelOffer, @NonNull LinearLayout linearImage,
            @NonNull LinearLayout linearStockNumber,
            @NonNull VdbCustomInfoLayout offerCustomInfoLayout,
            @NonNull VdbCustomInfoLayout personalizationDataInfoLayout,
            @NonNull ImageView redirectionIcon, @NonNull VdbTextWidget requestStatus,
            @NonNull InfoWidget stockNumber, @NonNull VdbTextWidget subTitle,
            @NonNull VdbTextWidget title) {
        this.rootView = rootView;
        this.bulkRequestItemView = bulkRequestItemView;
        this.checkboxButton = checkboxButton;
        this.configDataInfoLayout = configDataInfoLayout;
        this.customInfoLayout = customInfoLayout;
        this.frameLabel = frameLabel;
        this.infoComments = infoComments;
        this.labelListed = labelListed;
        this.labelOffer = labelOffer;
        this.linearImage = linearImage;
        this.linearStockNumber = linearStockNumber;
        this.offerCustomInfoLayout = offerCustomInfoLayout;
        this.personalizationDataInfoLayout = personalizationDataInfoLayout;
        this.redirectionIcon = redirectionIcon;
        this.requestStatus = requestStatus;
        this.stockNumber = stockNumber;
        this.subTitle = subTitle;
        this.title = title;
    }

    /**
     * Returns the ConstraintLayout root, typed more narrowly than the View declared by
     * ViewBinding, so callers need no cast.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Equivalent to inflating with a null parent and no attachment, so the root has no
     * parent-derived layout params until a caller adds it somewhere.
     */
    @NonNull
    public static QuoteBulkRequestLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static QuoteBulkRequestLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, even when the caller asks to attach. The inflater
        // then returns the new root, not the parent, and bind must receive the new root to find
        // its children.
        View root = inflater.inflate(R.layout.quote_bulk_request_layout, parent, false);
        // Attaching happens by hand after inflation. A caller that passes true must supply a
        // parent, since addView is invoked on it without a null check.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Expects rootView to be a ConstraintLayout; any other type throws a ClassCastException before
     * the first lookup. Views are searched among the root's descendants, not in the root itself.
     */
    @NonNull
    public static QuoteBulkRequestLayoutBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets each failed lookup jump straight past the constructor call to the
        // error code below. id keeps the ID being searched, so after a break it identifies the
        // missing view.
        missingId: {
            ConstraintLayout bulkRequestItemView = (ConstraintLayout) rootView;

            // Lookups run in this fixed order. If two required views are absent, say
            // redirection_icon and title, the message reports redirection_icon because it is
            // checked first.
            id = R.id.checkbox_button;
            VdbButtonWidget checkboxButton = ViewBindings.findChildViewById(rootView, id);
            if (checkboxButton == null) {
                break missingId;
            }

            id = R.id.config_data_info_layout;
            VdbCustomInfoLayout configDataInfoLayout = ViewBindings.findChildViewById(rootView, id);
            if (configDataInfoLayout == null) {
                break missingId;
            }

            id = R.id.custom_info_layout;
            VdbCustomInfoLayout customInfoLayout = ViewBindings.findChildViewById(rootView, id);
            if (customInfoLayout == null) {
                break missingId;
            }

            id = R.id.frame_label;
            FrameLayout frameLabel = ViewBindings.findChildViewById(rootView, id);
            if (frameLabel == null) {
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

            id = R.id.linear_image;
            LinearLayout linearImage = ViewBindings.findChildViewById(rootView, id);
            if (linearImage == null) {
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

            id = R.id.personalization_data_info_layout;
            VdbCustomInfoLayout personalizationDataInfoLayout = ViewBindings.findChildViewById(rootView, id);
            if (personalizationDataInfoLayout == null) {
                break missingId;
            }

            id = R.id.redirection_icon;
            ImageView redirectionIcon = ViewBindings.findChildViewById(rootView, id);
            if (redirectionIcon == null) {
                break missingId;
            }

            id = R.id.request_status;
            VdbTextWidget requestStatus = ViewBindings.findChildViewById(rootView, id);
            if (requestStatus == null) {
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

            // The second cast fills the private root field, so bulkRequestItemView and the value
            // returned by getRoot are one object.
            return new QuoteBulkRequestLayoutBinding((ConstraintLayout) rootView,
                    bulkRequestItemView, checkboxButton, configDataInfoLayout, customInfoLayout,
                    frameLabel, infoComments, labelListed, labelOffer, linearImage,
                    linearStockNumber, offerCustomInfoLayout, personalizationDataInfoLayout,
                    redirectionIcon, requestStatus, stockNumber, subTitle, title);
        }
        // Reached only when a break left the block. The resource name of the missing ID, in
        // package:type/entry form, is appended to the message so the absent view can be located in
        // the layout file.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
