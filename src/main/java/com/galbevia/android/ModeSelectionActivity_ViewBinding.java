/*
 * Looks up ModeSelectionActivity's three mode buttons and its welcome text widget under a root
 * view, then clears them again on unbind. The one-argument constructor uses the window's decor
 * view as the root, so it must run after the activity has set its content view.
 */
package com.galbevia.android;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galbevia.android.controllers.VdbModeButton;
import com.galbevia.android.controllers.VdbTextWidget;

public class ModeSelectionActivity_ViewBinding implements Unbinder {
    private ModeSelectionActivity target;

    public ModeSelectionActivity_ViewBinding(ModeSelectionActivity activity) {
        this(activity, activity.getWindow().getDecorView());
    }

    public ModeSelectionActivity_ViewBinding(ModeSelectionActivity activity, View view) {
        this.target = activity;
        // Each lookup throws if the id is missing or the view has another type; the quoted text
        // names the field in that error.
        activity.diamondButton = Utils.findRequiredViewAsType(view, R.id.diamond_button, "field 'diamondButton'", VdbModeButton.class);
        activity.gemStonesButton = Utils.findRequiredViewAsType(view, R.id.gemstones_button, "field 'gemStonesButton'", VdbModeButton.class);
        activity.jewelryButton = Utils.findRequiredViewAsType(view, R.id.jewelry_button, "field 'jewelryButton'", VdbModeButton.class);
        activity.welcomeTextWidget = Utils.findRequiredViewAsType(view, R.id.welcome_text_widget, "field 'welcomeTextWidget'", VdbTextWidget.class);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        // The target is nulled before the fields, so a second unbind finds null and throws.
        ModeSelectionActivity activity = this.target;
        if (activity != null) {
            this.target = null;
            activity.diamondButton = null;
            activity.gemStonesButton = null;
            activity.jewelryButton = null;
            activity.welcomeTextWidget = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
