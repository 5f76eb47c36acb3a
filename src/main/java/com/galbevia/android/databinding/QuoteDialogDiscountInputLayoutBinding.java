/*
 * Binds the quote_dialog_discount_input_layout resource, whose root is a FrameLayout, to typed
 * fields. inflate creates the tree and passes its root to bind. bind finds three children by ID
 * and takes inputFieldLayout from the root itself. An instance is built only when every lookup
 * succeeds; otherwise a NullPointerException names the first missing ID.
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

public final class QuoteDialogDiscountInputLayoutBinding implements ViewBinding {
    /**
     * The FrameLayout root returned by getRoot. It is the same object as inputFieldLayout.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final LinearLayout edittextLayout;

    @NonNull
    public final VdbEditTextWidget inputFieldEditText;

    /**
     * Assigned from the root in bind rather than found by lookup, so it is identical to rootView.
     */
    @NonNull
    public final FrameLayout inputFieldLayout;

    @NonNull
    public final VdbTextWidget inputPrefixTv;

    private QuoteDialogDiscountInputLayoutBinding(@NonNull FrameLayout rootView,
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
    public static QuoteDialogDiscountInputLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static QuoteDialogDiscountInputLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false even when attaching is requested, so the new root, not the parent,
        // comes back and is passed to bind.
        View root = inflater.inflate(R.layout.quote_dialog_discount_input_layout, parent, false);
        // A caller asking to attach must pass a non-null parent, since addView is called on it
        // without a check.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be a FrameLayout. It is cast partway through, so with a different root type
     * edittextLayout and input_field_edit_text are looked up first and the cast then throws a
     * ClassCastException.
     */
    @NonNull
    public static QuoteDialogDiscountInputLayoutBinding bind(@NonNull View rootView) {
        int id;
        // id always names the lookup in progress, so a break out of this block leaves the ID of
        // the first absent view.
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

            // Taken from the root, so id is left unchanged here and this step can never cause a
            // missing-view error.
            FrameLayout inputFieldLayout = (FrameLayout) rootView;

            id = R.id.input_prefix_tv;
            VdbTextWidget inputPrefixTv = ViewBindings.findChildViewById(rootView, id);
            if (inputPrefixTv == null) {
                break missingId;
            }

            // The second cast fills the private root field, which therefore refers to the same
            // view as inputFieldLayout.
            return new QuoteDialogDiscountInputLayoutBinding((FrameLayout) rootView, edittextLayout,
                    inputFieldEditText, inputFieldLayout, inputPrefixTv);
        }
        // Builds a readable message from the resource name of the ID that failed, in
        // package:type/entry form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
