/*
 * Binds MyBidsFragment's recycler view, progress view and empty-state text by id from the inflated
 * layout. unbind nulls them again and throws IllegalStateException if called a second time.
 */
package com.galbevia.android.fragments.auction;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galbevia.android.R;
import com.galbevia.android.controllers.VdbTextWidget;

public class MyBidsFragment_ViewBinding implements Unbinder {
    private MyBidsFragment target;

    public MyBidsFragment_ViewBinding(MyBidsFragment target, View source) {
        this.target = target;

        // A missing id throws at construction and names the field, so all three views are non-null
        // once binding succeeds.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.my_bids_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        target.mProgress = Utils.findRequiredView(source, R.id.search_result_progress, "field 'mProgress'");
        target.noDataPresent = Utils.findRequiredViewAsType(source, R.id.no_data_present, "field 'noDataPresent'", VdbTextWidget.class);
    }

    @Override
    public void unbind() {
        MyBidsFragment target = this.target;
        // Guards against a second unbind on the same binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.mProgress = null;
        target.noDataPresent = null;
    }
}
