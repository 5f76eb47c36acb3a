/*
 * Fills five view fields of AdBannerActivity from a source view and sets them back to null on
 * unbind. The one-argument constructor searches the activity window's decor view.
 */
package com.galbevia.android;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galbevia.android.controllers.BannerInformationWidget;
import com.galbevia.android.controllers.VdbButtonWidget;

/**
 * Points the ad screen's view fields at views found by id, and clears them again on unbind.
 */
public class AdBannerActivity_ViewBinding implements Unbinder {
    private AdBannerActivity target;

    public AdBannerActivity_ViewBinding(AdBannerActivity target) {
        // The decor view covers the whole window, so the content view must already be set or the
        // required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    public AdBannerActivity_ViewBinding(AdBannerActivity target, View source) {
        this.target = target;

        // Each findRequired call throws if the id is absent and, for the AsType variant, if the
        // view is not of the given class; the quoted text names the field in that error.
        target.fragmentContainer = Utils.findRequiredViewAsType(source, R.id.fragment_container, "field 'fragmentContainer'", FrameLayout.class);
        target.skipAdButton = Utils.findRequiredViewAsType(source, R.id.skip_ad_button, "field 'skipAdButton'", VdbButtonWidget.class);
        target.closeButton = Utils.findRequiredViewAsType(source, R.id.close_button, "field 'closeButton'", VdbButtonWidget.class);
        // parentContainer is kept as a plain View, so no type check applies to it.
        target.parentContainer = Utils.findRequiredView(source, R.id.parent_container, "field 'parentContainer'");
        target.bannerInformationWidget = Utils.findRequiredViewAsType(source, R.id.banner_information_widget, "field 'bannerInformationWidget'", BannerInformationWidget.class);
    }

    @Override
    public void unbind() {
        AdBannerActivity target = this.target;
        // unbind works once; a second call finds target null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.fragmentContainer = null;
        target.skipAdButton = null;
        target.closeButton = null;
        target.parentContainer = null;
        target.bannerInformationWidget = null;
    }
}
