/*
 * Fills sixteen view fields of the exhibitor profile fragment from one inflated layout, then
 * empties them again. The constructor looks each id up under the source view and assigns the
 * result to the fragment. Unbind later sets each field back to null. The only state kept is the
 * fragment reference, which unbind checks and drops.
 */
package com.galbevia.android.fragments;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ViewSwitcher;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galbevia.android.R;
import com.galbevia.android.controllers.CustomTabItem;
import com.galbevia.android.controllers.InfoWidget;
import com.galbevia.android.controllers.VdbButtonWidget;
import com.galbevia.android.controllers.VdbTextWidget;

/**
 * Binds the exhibitor profile's views by id. Every lookup is required, so a layout without one of
 * them, or with a view of another class, throws here.
 */
public class ExhibitorProfileFragment_ViewBinding implements Unbinder {
  private ExhibitorProfileFragment target;

  public ExhibitorProfileFragment_ViewBinding(ExhibitorProfileFragment target, View source) {
    this.target = target;

    // Looked up as a plain View with no class check, so any view type under this id is accepted.
    // slidingTabLayout below is bound the same way.
    target.mProgress = Utils.findRequiredView(source, R.id.progress_bar, "field 'mProgress'");
    target.mediaSliderContainer = Utils.findRequiredViewAsType(source, R.id.media_slider_container, "field 'mediaSliderContainer'", FrameLayout.class);
    target.mMediaPageNumberWidget = Utils.findRequiredViewAsType(source, R.id.media_page_number_widget, "field 'mMediaPageNumberWidget'", VdbTextWidget.class);
    target.mLogo = Utils.findRequiredViewAsType(source, R.id.logo, "field 'mLogo'", ImageView.class);
    target.mCompanyName = Utils.findRequiredViewAsType(source, R.id.company_name, "field 'mCompanyName'", VdbTextWidget.class);
    target.availabilityHours = Utils.findRequiredViewAsType(source, R.id.availability_hours, "field 'availabilityHours'", InfoWidget.class);
    target.mStartVideoCall = Utils.findRequiredViewAsType(source, R.id.start_video_call, "field 'mStartVideoCall'", VdbButtonWidget.class);
    target.bookMeeting = Utils.findRequiredViewAsType(source, R.id.book_a_meeting, "field 'bookMeeting'", VdbButtonWidget.class);
    target.seeInventory = Utils.findRequiredViewAsType(source, R.id.see_inventory, "field 'seeInventory'", VdbButtonWidget.class);
    target.mediaParent = Utils.findRequiredViewAsType(source, R.id.media_parent, "field 'mediaParent'", FrameLayout.class);
    target.viewSwitcher = Utils.findRequiredViewAsType(source, R.id.view_switcher, "field 'viewSwitcher'", ViewSwitcher.class);
    target.slidingTabLayout = Utils.findRequiredView(source, R.id.sliding_tabs, "field 'slidingTabLayout'");
    // The two content containers use the ids container1 and container2. The tab items bound after
    // them use their own ids.
    target.companyProfileView = Utils.findRequiredViewAsType(source, R.id.container1, "field 'companyProfileView'", FrameLayout.class);
    target.contactInfoView = Utils.findRequiredViewAsType(source, R.id.container2, "field 'contactInfoView'", FrameLayout.class);
    target.mCompanyProfile = Utils.findRequiredViewAsType(source, R.id.company_profile, "field 'mCompanyProfile'", CustomTabItem.class);
    target.mContactInfo = Utils.findRequiredViewAsType(source, R.id.contact_info, "field 'mContactInfo'", CustomTabItem.class);
  }

  @Override
  public void unbind() {
    // Kept in a local so the fields can still be cleared after this.target is set to null.
    ExhibitorProfileFragment target = this.target;
    // Allowed once; a second call throws because target was cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // These lines must list every field the constructor sets. A field added there but missing here
    // keeps its view after unbind.
    target.mProgress = null;
    target.mediaSliderContainer = null;
    target.mMediaPageNumberWidget = null;
    target.mLogo = null;
    target.mCompanyName = null;
    target.availabilityHours = null;
    target.mStartVideoCall = null;
    target.bookMeeting = null;
    target.seeInventory = null;
    target.mediaParent = null;
    target.viewSwitcher = null;
    target.slidingTabLayout = null;
    target.companyProfileView = null;
    target.contactInfoView = null;
    target.mCompanyProfile = null;
    target.mContactInfo = null;
  }
}
