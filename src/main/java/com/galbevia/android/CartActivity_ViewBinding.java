/*
 * Points CartActivity's toolbar field at R.id.toolbar in the given view and clears it on unbind;
 * the one-argument constructor searches the activity's decor view.
 */
package com.galbevia.android;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class CartActivity_ViewBinding implements Unbinder {
    private CartActivity target;

    public CartActivity_ViewBinding(CartActivity activity) {
        this(activity, activity.getWindow().getDecorView());
    }

    public CartActivity_ViewBinding(CartActivity activity, View view) {
        this.target = activity;
        activity.mToolbar = Utils.findRequiredViewAsType(view, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        CartActivity activity = this.target;
        // A second unbind finds target null and falls through to the IllegalStateException.
        if (activity != null) {
            this.target = null;
            activity.mToolbar = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
