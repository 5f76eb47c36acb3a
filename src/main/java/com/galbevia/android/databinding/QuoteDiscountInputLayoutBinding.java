/*
 * Binds the quote_discount_input_layout resource, whose root is a FrameLayout, to typed fields.
 * inflate builds the tree and passes its root to bind. bind finds three children by ID and uses
 * the root itself as inputFieldLayout. A returned binding has every field set; if any lookup
 * fails, bind throws a NullPointerException naming the first absent ID.
 */
package com.galbevia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbevia.android.R;
import com.galbevia.android.controllers.VdbEditTextWidget;
import com.galbevia.android.controllers.VdbTextWidget;

public final class QuoteDiscountInputLayoutBinding implements ViewBinding {
    /**
     * Root of the tree and the value of getRoot. It is the same FrameLayout that bind stores in
     * inputFieldLayout.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final LinearLayout edittextLayout;

    @NonNull
    public final VdbEditTextWidget inputFieldEditText;

    /**
     * Comes from the root, not from a lookup, so it is always present whenever bind succeeds.
     */
    @NonNull
    public final FrameLayout inputFieldLayout;

    @NonNull
    public final VdbTextWidget inputPrefixTv;

    private QuoteDiscountInputLayoutBinding(@NonNull FrameLayout rootView,
            @NonNull LinearLayout edittextLayout,
            @NonNull VdbEditTextWidget inputFieldEditText, @NonNull FrameLayout inputFieldLayout,
            @NonNull VdbTextWidget inputPrefixTv) {
        this.rootView = rootView;
        this.edittextLayout = edittextLayout;
        this.inputFieldEditText = inputFieldEditText;
        this.inputFieldLayout = inputFieldLayout;
        this.inputPrefixTv = inputPrefixTv;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static QuoteDiscountInputLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static QuoteDiscountInputLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating without attachment returns the new root. The parent, if any, only supplies
        // layout params.
        View root = inflater.inflate(R.layout.quote_discount_input_layout, parent, false);
        // Requires a non-null parent whenever attachToParent is true, because addView is invoked
        // on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Expects a FrameLayout root. With another root type, the first two lookups run and the cast
     * to FrameLayout then throws a ClassCastException.
     */
    @NonNull
    public static QuoteDiscountInputLayoutBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out with id still set to the ID it was searching for, which
        // the error code then reports.
        missingId: {
            id = R.id.edittextLayout;
            LinearLayout edittextLayout = ViewBindings.findChildViewById(rootView, id);
            if (edittextLayout == null) {
                break missingId;
            }

            id = R.id.input_field_edit_text;
            VdbEditTextWidget inputFieldEditText = ViewBindings.findChildViewById(rootView, id);
            if (inputFieldEditText == null) {
                break missingId;
            }

            // No ID lookup is made for the root, so id keeps its previous value and no
            // missing-view break can come from this step.
            FrameLayout inputFieldLayout = (FrameLayout) rootView;

            id = R.id.input_prefix_tv;
            VdbTextWidget inputPrefixTv = ViewBindings.findChildViewById(rootView, id);
            if (inputPrefixTv == null) {
                break missingId;
            }

            return new QuoteDiscountInputLayoutBinding((FrameLayout) rootView, edittextLayout,
                    inputFieldEditText, inputFieldLayout, inputPrefixTv);
        }
        // The resource name, in package:type/entry form, identifies which required child the
        // layout lacked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
