/*
 * Binds the four child views of the quote_comment_input_layout resource, whose root is a
 * LinearLayout, to typed fields. inflate creates the tree and passes its root to bind; bind looks
 * up each child by ID and constructs the binding only when every lookup succeeds. The first child
 * that is not found stops binding with a NullPointerException carrying that view's resource name.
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
import com.galbevia.android.controllers.VdbEditTextWidget;
import com.galbevia.android.controllers.VdbTextWidget;

public final class QuoteCommentInputLayoutBinding implements ViewBinding {
    /**
     * Root of the layout, returned by getRoot. It is a different view from inputFieldLayout, which
     * bind finds as a descendant.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final VdbEditTextWidget inputFieldEditText;

    @NonNull
    public final VdbTextWidget inputFieldHeaderText;

    @NonNull
    public final LinearLayout inputFieldLayout;

    @NonNull
    public final VdbTextWidget secondaryTextWidget;

    /**
     * Reached only from bind after all four lookups returned views, so every public field is
     * non-null.
     */
    private QuoteCommentInputLayoutBinding(@NonNull LinearLayout rootView,
            @NonNull VdbEditTextWidget inputFieldEditText,
            @NonNull VdbTextWidget inputFieldHeaderText, @NonNull LinearLayout inputFieldLayout,
            @NonNull VdbTextWidget secondaryTextWidget) {
        this.rootView = rootView;
        this.inputFieldEditText = inputFieldEditText;
        this.inputFieldHeaderText = inputFieldHeaderText;
        this.inputFieldLayout = inputFieldLayout;
        this.secondaryTextWidget = secondaryTextWidget;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with a null parent and no attachment, leaving the caller to place the returned
     * root.
     */
    @NonNull
    public static QuoteCommentInputLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static QuoteCommentInputLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, when given, supplies layout params only. The returned view is the new root,
        // which bind needs in order to find its children.
        View root = inflater.inflate(R.layout.quote_comment_input_layout, parent, false);
        // addView is called on parent directly, so a true attachToParent requires a non-null
        // parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Casts rootView to LinearLayout only at construction, after the lookups. A root of another
     * type therefore fails with a ClassCastException only once all four children have been found.
     */
    @NonNull
    public static QuoteCommentInputLayoutBinding bind(@NonNull View rootView) {
        int id;
        // id tracks the lookup in progress, so a break leaves it naming the first missing child
        // for the error below.
        missingId: {
            id = R.id.input_field_edit_text;
            VdbEditTextWidget inputFieldEditText = ViewBindings.findChildViewById(rootView, id);
            if (inputFieldEditText == null) {
                break missingId;
            }

            id = R.id.input_field_header_text;
            VdbTextWidget inputFieldHeaderText = ViewBindings.findChildViewById(rootView, id);
            if (inputFieldHeaderText == null) {
                break missingId;
            }

            id = R.id.input_field_layout;
            LinearLayout inputFieldLayout = ViewBindings.findChildViewById(rootView, id);
            if (inputFieldLayout == null) {
                break missingId;
            }

            id = R.id.secondary_text_widget;
            VdbTextWidget secondaryTextWidget = ViewBindings.findChildViewById(rootView, id);
            if (secondaryTextWidget == null) {
                break missingId;
            }

            return new QuoteCommentInputLayoutBinding((LinearLayout) rootView, inputFieldEditText,
                    inputFieldHeaderText, inputFieldLayout, secondaryTextWidget);
        }
        // Resolves the numeric ID to its package:type/entry resource name, so the message reads as
        // a layout ID rather than a raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
