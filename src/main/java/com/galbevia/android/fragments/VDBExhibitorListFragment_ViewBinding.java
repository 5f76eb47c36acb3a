/*
 * Binds the three annotated fields of VDBExhibitorListFragment to views found by id in the
 * inflated layout, failing with the field name when a view is missing. unbind clears the same
 * fields. A second unbind throws IllegalStateException, because the target reference is nulled on
 * the first call.
 */
package com.galbevia.android.fragments;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galbevia.android.R;
import com.galbevia.android.controllers.VdbInputField;

public class VDBExhibitorListFragment_ViewBinding implements Unbinder {
    private VDBExhibitorListFragment target;

    public VDBExhibitorListFragment_ViewBinding(VDBExhibitorListFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType also checks the view's type against the given class.
        target.recyclerViewExhibitorsList = Utils.findRequiredViewAsType(source, R.id.recycler_view_exhibitors_list, "field 'recyclerViewExhibitorsList'", RecyclerView.class);
        target.mProgress = Utils.findRequiredView(source, R.id.search_result_progress, "field 'mProgress'");
        target.inputFieldExhibitorsSearch = Utils.findRequiredViewAsType(source, R.id.input_field_exhibitors_search, "field 'inputFieldExhibitorsSearch'", VdbInputField.class);
    }

    @Override
    public void unbind() {
        VDBExhibitorListFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerViewExhibitorsList = null;
        target.mProgress = null;
        target.inputFieldExhibitorsSearch = null;
    }
}
