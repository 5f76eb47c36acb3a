/*
 * Binds the progress view of DiamondRequestActivity and releases it again. The one-argument
 * constructor searches the window's decor view, and unbind clears the field once, throwing
 * IllegalStateException on a second call.
 */
package com.galbevia.android;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class DiamondRequestActivity_ViewBinding implements Unbinder {
    private DiamondRequestActivity target;

    public DiamondRequestActivity_ViewBinding(DiamondRequestActivity activity) {
        this(activity, activity.getWindow().getDecorView());
    }

    public DiamondRequestActivity_ViewBinding(DiamondRequestActivity activity, View view) {
        this.target = activity;
        // Throws if main_progress is absent from the given view tree, naming the field in the
        // message.
        activity.mMainProgress = Utils.findRequiredView(view, R.id.main_progress, "field 'mMainProgress'");
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        DiamondRequestActivity activity = this.target;
        if (activity != null) {
            this.target = null;
            activity.mMainProgress = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
