/*
 * Attaches JewelryConfigurationActivity's views to its fields and later detaches them. The
 * constructor looks up each id under a root view, the window's decor view by default, through
 * ButterKnife's Utils. Utils throws an IllegalStateException naming the field if the id is absent
 * or the view is not of the requested class. The fields are usable from construction until
 * unbind(), which nulls the same fields and can be called once per binding.
 */
package com.galbevia.android;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galbevia.android.controllers.InfoWidget;
import com.galbevia.android.controllers.JewelryDetailsCustomLayout;
import com.galbevia.android.controllers.JewelryTotalPriceView;
import com.galbevia.android.controllers.PersonalizationDataLayout;
import com.galbevia.android.controllers.VdbButtonWidget;
import com.galbevia.android.controllers.VdbCollapseMenu;
import com.galbevia.android.controllers.VdbProgressBar;
import com.galbevia.android.controllers.VdbTextWidget;

public class JewelryConfigurationActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity; it is null after unbind(), which is what the guard in unbind() checks.
     */
    private JewelryConfigurationActivity target;

    public JewelryConfigurationActivity_ViewBinding(JewelryConfigurationActivity target) {
        // The decor view covers the whole window, so this overload works only once the content
        // view is set.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Any root view works as long as every id below exists under it with the named class; a
     * failing lookup leaves the fields assigned before it already set.
     */
    public JewelryConfigurationActivity_ViewBinding(JewelryConfigurationActivity target, View source) {
        this.target = target;

        // progressBar here is a VdbProgressBar, so the view at R.id.progress_bar must be that
        // class or a subclass; a plain ProgressBar would fail the typed lookup.
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", VdbProgressBar.class);
        target.mTitleDescription = Utils.findRequiredViewAsType(source, R.id.title_description, "field 'mTitleDescription'", VdbTextWidget.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        target.mConfigureYourItem = Utils.findRequiredViewAsType(source, R.id.configure_your_item, "field 'mConfigureYourItem'", VdbTextWidget.class);
        target.detailsMenu = Utils.findRequiredViewAsType(source, R.id.detailsMenu, "field 'detailsMenu'", VdbCollapseMenu.class);
        target.mShareButton = Utils.findRequiredViewAsType(source, R.id.share_button, "field 'mShareButton'", VdbButtonWidget.class);
        target.personalizationCollapseMenu = Utils.findRequiredViewAsType(source, R.id.personalization_collapse_menu, "field 'personalizationCollapseMenu'", VdbCollapseMenu.class);
        target.personalizationContainer = Utils.findRequiredViewAsType(source, R.id.personalization_container, "field 'personalizationContainer'", PersonalizationDataLayout.class);
        // personalizationParentContainer and emptyView are fetched untyped through
        // findRequiredView, so their layout class is not checked.
        target.personalizationParentContainer = Utils.findRequiredView(source, R.id.personalization_main_container, "field 'personalizationParentContainer'");
        target.mDetailContainer = Utils.findRequiredViewAsType(source, R.id.detail_container, "field 'mDetailContainer'", JewelryDetailsCustomLayout.class);
        target.mTotalPrice = Utils.findRequiredViewAsType(source, R.id.total_price, "field 'mTotalPrice'", InfoWidget.class);
        target.mShoppingCart = Utils.findRequiredViewAsType(source, R.id.add_to_cart_button, "field 'mShoppingCart'", VdbButtonWidget.class);
        target.mediaParent = Utils.findRequiredViewAsType(source, R.id.media_parent, "field 'mediaParent'", FrameLayout.class);
        target.mediaSliderContainer = Utils.findRequiredViewAsType(source, R.id.media_slider_container, "field 'mediaSliderContainer'", FrameLayout.class);
        target.mConfigureLabel = Utils.findRequiredViewAsType(source, R.id.configure_label, "field 'mConfigureLabel'", VdbTextWidget.class);
        // Two JewelryTotalPriceView instances are bound, one under R.id.priceWidget and one under
        // R.id.sticky_price_widget, and both ids must exist.
        target.totalPriceLayout = Utils.findRequiredViewAsType(source, R.id.priceWidget, "field 'totalPriceLayout'", JewelryTotalPriceView.class);
        target.stickyTotalPriceLayout = Utils.findRequiredViewAsType(source, R.id.sticky_price_widget, "field 'stickyTotalPriceLayout'", JewelryTotalPriceView.class);
        target.emptyView = Utils.findRequiredView(source, R.id.empty_view, "field 'emptyView'");
        target.favoriteImage = Utils.findRequiredViewAsType(source, R.id.favorite_image, "field 'favoriteImage'", ImageView.class);
    }

    @Override
    public void unbind() {
        JewelryConfigurationActivity target = this.target;
        // Thrown on a second unbind(), since the line after it sets this.target to null on the
        // first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling these fields stops the activity from referencing views of the released layout;
        // activity code that touches them afterwards sees null.
        target.progressBar = null;
        target.mTitleDescription = null;
        target.mRecyclerView = null;
        target.mConfigureYourItem = null;
        target.detailsMenu = null;
        target.mShareButton = null;
        target.personalizationCollapseMenu = null;
        target.personalizationContainer = null;
        target.personalizationParentContainer = null;
        target.mDetailContainer = null;
        target.mTotalPrice = null;
        target.mShoppingCart = null;
        target.mediaParent = null;
        target.mediaSliderContainer = null;
        target.mConfigureLabel = null;
        target.totalPriceLayout = null;
        target.stickyTotalPriceLayout = null;
        target.emptyView = null;
        target.favoriteImage = null;
    }
}
