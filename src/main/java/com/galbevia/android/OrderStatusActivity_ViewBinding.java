/*
 * Binds OrderStatusActivity's progress view and toolbar under a root view and nulls them on
 * unbind. The one-argument constructor uses the window's decor view as the root.
 */
package com.galbevia.android;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class OrderStatusActivity_ViewBinding implements Unbinder {
    private OrderStatusActivity target;

    public OrderStatusActivity_ViewBinding(OrderStatusActivity activity) {
        this(activity, activity.getWindow().getDecorView());
    }

    public OrderStatusActivity_ViewBinding(OrderStatusActivity activity, View view) {
        this.target = activity;
        // mProgress is looked up as a plain View, so any view type with this id fits; mToolbar
        // must be an androidx Toolbar.
        activity.mProgress = Utils.findRequiredView(view, R.id.progress, "field 'mProgress'");
        activity.mToolbar = Utils.findRequiredViewAsType(view, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        OrderStatusActivity activity = this.target;
        if (activity != null) {
            this.target = null;
            activity.mProgress = null;
            activity.mToolbar = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
