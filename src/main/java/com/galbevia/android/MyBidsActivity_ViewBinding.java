/*
 * Binds MyBidsActivity's bid list, progress view and no-data text widget to its fields by resource
 * id through ButterKnife's Utils, which throws an IllegalStateException on a missing or mistyped
 * view. unbind() nulls the fields and may run only once.
 */
package com.galbevia.android;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galbevia.android.controllers.VdbTextWidget;

public class MyBidsActivity_ViewBinding implements Unbinder {
    private MyBidsActivity target;

    public MyBidsActivity_ViewBinding(MyBidsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MyBidsActivity_ViewBinding(MyBidsActivity target, View source) {
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.my_bids_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        // mProgress is fetched untyped, so any view class under R.id.search_result_progress is
        // accepted.
        target.mProgress = Utils.findRequiredView(source, R.id.search_result_progress, "field 'mProgress'");
        target.noDataPresent = Utils.findRequiredViewAsType(source, R.id.no_data_present, "field 'noDataPresent'", VdbTextWidget.class);
    }

    @Override
    public void unbind() {
        MyBidsActivity target = this.target;
        // A second unbind() throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.mProgress = null;
        target.noDataPresent = null;
    }
}
