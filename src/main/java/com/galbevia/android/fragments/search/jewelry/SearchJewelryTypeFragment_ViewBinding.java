/*
 * Binds the fragment's watch-type switch and default table container to views found by id in the
 * given root. unbind() later empties those fields so the fragment no longer holds the views.
 */
package com.galbevia.android.fragments.search.jewelry;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galbevia.android.R;
import com.galbevia.android.controllers.MultiSwitch;

public class SearchJewelryTypeFragment_ViewBinding implements Unbinder {
    private SearchJewelryTypeFragment target;

    public SearchJewelryTypeFragment_ViewBinding(SearchJewelryTypeFragment target, View source) {
        this.target = target;

        // The lookup throws if the id is missing from source or the view has another class; the
        // quoted field name labels that error.
        target.mTriStateWatchLayout = Utils.findRequiredViewAsType(source, R.id.tri_state_watch_type, "field 'mTriStateWatchLayout'", MultiSwitch.class);
        target.defaultTableLayout = Utils.findRequiredViewAsType(source, R.id.defaultTableLayout, "field 'defaultTableLayout'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        SearchJewelryTypeFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTriStateWatchLayout = null;
        target.defaultTableLayout = null;
    }
}
