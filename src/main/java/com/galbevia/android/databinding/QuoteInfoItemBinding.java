/*
 * Binds the quote_info_item resource, which is inflated straight into a parent, so the parent
 * serves as the binding root. inflate requires a parent and attaches the new views to it, then
 * passes that parent to bind. bind finds the info_key view among the parent's descendants, and
 * throws when it is absent.
 */
package com.galbevia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbevia.android.R;
import com.galbevia.android.controllers.VdbTextWidget;

public final class QuoteInfoItemBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final VdbTextWidget infoKey;

    private QuoteInfoItemBinding(@NonNull View rootView, @NonNull VdbTextWidget infoKey) {
        this.rootView = rootView;
        this.infoKey = infoKey;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static QuoteInfoItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent) {
        // A null parent is rejected at once with a NullPointerException whose message is "parent",
        // because the views are always placed into a parent.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // With a non-null root, the two-argument inflate attaches the inflated views to parent, so
        // they become the parent's descendants.
        inflater.inflate(R.layout.quote_info_item, parent);
        // The caller's parent, not a new view, becomes the binding root, so getRoot returns that
        // same ViewGroup.
        return bind(parent);
    }

    /**
     * If rootView is not a ViewGroup, findChildViewById finds nothing and bind throws the
     * missing-view exception for info_key.
     */
    @NonNull
    public static QuoteInfoItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.info_key;
            VdbTextWidget infoKey = ViewBindings.findChildViewById(rootView, id);
            if (infoKey == null) {
                break missingId;
            }

            // The root is stored as a plain View, so a caller needing ViewGroup methods on getRoot
            // must cast it.
            return new QuoteInfoItemBinding(rootView, infoKey);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
