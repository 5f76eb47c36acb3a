/*
 * Binds the views of AuctionDetailsActivity's layout to the activity's fields and later clears
 * them. The one-argument constructor searches the window's decor view, and the two-argument one
 * searches any given root. Each field is assigned by resource id through ButterKnife's Utils,
 * which throws if an id is absent or its view has the wrong class. The activity can use these
 * fields only between construction and unbind(), which nulls the same fields in the same order and
 * may run only once.
 */
package com.galbevia.android;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galbevia.android.controllers.CountdownTimerController;
import com.galbevia.android.controllers.InfoWidget;
import com.galbevia.android.controllers.VdbButtonWidget;
import com.galbevia.android.controllers.VdbCollapseMenu;
import com.galbevia.android.controllers.VdbInputField;
import com.galbevia.android.controllers.VdbTextWidget;

public class AuctionDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Held only so unbind() knows which activity to clear. It is null once unbind() has run, which
     * is how a second call is detected.
     */
    private AuctionDetailsActivity target;

    /**
     * Uses the window's decor view as the search root, so it must run after the activity's content
     * view is set; otherwise the lookups below find nothing and throw.
     */
    public AuctionDetailsActivity_ViewBinding(AuctionDetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Accepts any root view, such as an inflated layout. Every id below must exist under source
     * with the listed class, or construction stops with an IllegalStateException whose message
     * includes the quoted field name, and the fields bound before it stay set.
     */
    public AuctionDetailsActivity_ViewBinding(AuctionDetailsActivity target, View source) {
        this.target = target;

        // The progress bar is looked up under R.id.search_result_progress, the same id
        // MyBidsActivity_ViewBinding uses for its progress view, so each of those layouts must
        // define it.
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.search_result_progress, "field 'progressBar'", ProgressBar.class);
        target.startingBid = Utils.findRequiredViewAsType(source, R.id.starting_bid, "field 'startingBid'", InfoWidget.class);
        target.currentBid = Utils.findRequiredViewAsType(source, R.id.current_bid, "field 'currentBid'", InfoWidget.class);
        target.titleDescription = Utils.findRequiredViewAsType(source, R.id.title_description, "field 'titleDescription'", VdbTextWidget.class);
        target.editBid = Utils.findRequiredViewAsType(source, R.id.et_bid, "field 'editBid'", VdbInputField.class);
        target.bidButton = Utils.findRequiredViewAsType(source, R.id.bid_button, "field 'bidButton'", VdbButtonWidget.class);
        target.timeWidget = Utils.findRequiredViewAsType(source, R.id.time_widget, "field 'timeWidget'", CountdownTimerController.class);
        target.bidTimeDescription = Utils.findRequiredViewAsType(source, R.id.bid_time_description, "field 'bidTimeDescription'", VdbTextWidget.class);
        target.detailsCollapseMenu = Utils.findRequiredViewAsType(source, R.id.detailsCollapseMenu, "field 'detailsCollapseMenu'", VdbCollapseMenu.class);
        target.detailsTextWidget = Utils.findRequiredViewAsType(source, R.id.details_text_widget, "field 'detailsTextWidget'", VdbTextWidget.class);
        target.errorStatusBar = Utils.findRequiredViewAsType(source, R.id.error_status, "field 'errorStatusBar'", VdbTextWidget.class);
        target.statusSuccessWidget = Utils.findRequiredViewAsType(source, R.id.status_success_widget, "field 'statusSuccessWidget'", VdbButtonWidget.class);
        // The outbid widget is taken from R.id.out_bid_icon rather than a status_ id like its
        // neighbours, so renaming either the field or the id needs the other side checked.
        target.statusOutBidWidget = Utils.findRequiredViewAsType(source, R.id.out_bid_icon, "field 'statusOutBidWidget'", VdbButtonWidget.class);
        target.statusWonWidget = Utils.findRequiredViewAsType(source, R.id.status_won_widget, "field 'statusWonWidget'", VdbButtonWidget.class);
        target.statusLostWidget = Utils.findRequiredViewAsType(source, R.id.status_lost_widget, "field 'statusLostWidget'", VdbButtonWidget.class);
        target.bidStatus = Utils.findRequiredViewAsType(source, R.id.bid_status, "field 'bidStatus'", VdbTextWidget.class);
        target.withdrawBid = Utils.findRequiredViewAsType(source, R.id.withdraw_bid, "field 'withdrawBid'", VdbButtonWidget.class);
        target.totalBidsView = Utils.findRequiredViewAsType(source, R.id.total_bids_text_widget, "field 'totalBidsView'", VdbTextWidget.class);
        target.mediaSliderContainer = Utils.findRequiredViewAsType(source, R.id.media_slider_container, "field 'mediaSliderContainer'", FrameLayout.class);
        target.mediaParent = Utils.findRequiredViewAsType(source, R.id.media_parent, "field 'mediaParent'", FrameLayout.class);
        target.timeLeftTextWidget = Utils.findRequiredViewAsType(source, R.id.time_left_text_widget, "field 'timeLeftTextWidget'", VdbTextWidget.class);
        target.mDonorName = Utils.findRequiredViewAsType(source, R.id.donor_name, "field 'mDonorName'", InfoWidget.class);
        target.mMediaPageNumberWidget = Utils.findRequiredViewAsType(source, R.id.media_page_number_widget, "field 'mMediaPageNumberWidget'", VdbTextWidget.class);
        target.jfcPlaceholder = Utils.findRequiredViewAsType(source, R.id.jfc_placeholder, "field 'jfcPlaceholder'", ImageView.class);
    }

    @Override
    public void unbind() {
        // Copies the target to a local before the field is cleared, so the nulling below still has
        // the activity after this.target is reset.
        AuctionDetailsActivity target = this.target;
        // A second unbind() lands here because this.target was already set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the view fields drops the activity's references to the old view tree; any
        // activity code that reads them after unbind() gets null.
        target.progressBar = null;
        target.startingBid = null;
        target.currentBid = null;
        target.titleDescription = null;
        target.editBid = null;
        target.bidButton = null;
        target.timeWidget = null;
        target.bidTimeDescription = null;
        target.detailsCollapseMenu = null;
        target.detailsTextWidget = null;
        target.errorStatusBar = null;
        target.statusSuccessWidget = null;
        target.statusOutBidWidget = null;
        target.statusWonWidget = null;
        target.statusLostWidget = null;
        target.bidStatus = null;
        target.withdrawBid = null;
        target.totalBidsView = null;
        target.mediaSliderContainer = null;
        target.mediaParent = null;
        target.timeLeftTextWidget = null;
        target.mDonorName = null;
        target.mMediaPageNumberWidget = null;
        target.jfcPlaceholder = null;
    }
}
