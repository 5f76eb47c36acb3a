/*
 * Inflates the fragment_exhibitor_profile layout and returns typed, non-null references to its
 * ConstraintLayout root and twenty-one child views. Both inflate overloads end in bind. bind
 * resolves every child by ID once, then passes the whole set to the private constructor, so a
 * binding object exists only when every view was found. Each reference is final and set once per
 * binding, so reading a field never repeats the ID search.
 */
package com.galbevia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbevia.android.R;
import com.galbevia.android.controllers.CustomTabItem;
import com.galbevia.android.controllers.InfoWidget;
import com.galbevia.android.controllers.VdbButtonWidget;
import com.galbevia.android.controllers.VdbProgressBar;
import com.galbevia.android.controllers.VdbTextWidget;

public final class FragmentExhibitorProfileBinding implements ViewBinding {
  /**
   * Kept private and typed as ConstraintLayout because bind casts the inflated root to that class;
   * callers reach it only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field below is final and holds a view that bind found under the root. Its declared
   * class is the one the layout element with that ID must have; any other class makes the
   * assignment in bind throw ClassCastException before this object exists.
   */
  @NonNull
  public final InfoWidget availabilityHours;

  @NonNull
  public final VdbButtonWidget bookAMeeting;

  @NonNull
  public final VdbTextWidget companyName;

  @NonNull
  public final CustomTabItem companyProfile;

  @NonNull
  public final CustomTabItem contactInfo;

  @NonNull
  public final FrameLayout container1;

  @NonNull
  public final FrameLayout container2;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final VdbTextWidget mediaPageNumberWidget;

  @NonNull
  public final FrameLayout mediaParent;

  @NonNull
  public final FrameLayout mediaSliderContainer;

  @NonNull
  public final VdbProgressBar progressBar;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final VdbButtonWidget seeInventory;

  /**
   * Typed as plain View, so a view of any class with the separator ID satisfies bind, and only
   * View methods are available without a cast.
   */
  @NonNull
  public final View separator;

  @NonNull
  public final LinearLayout slidingTabs;

  @NonNull
  public final VdbButtonWidget startVideoCall;

  @NonNull
  public final VdbTextWidget supplierOnlineTextWidget;

  @NonNull
  public final LinearLayout supplierOnlineWidget;

  @NonNull
  public final ImageView videoImageView;

  @NonNull
  public final ViewSwitcher viewSwitcher;

  private FragmentExhibitorProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull InfoWidget availabilityHours, @NonNull VdbButtonWidget bookAMeeting,
      @NonNull VdbTextWidget companyName, @NonNull CustomTabItem companyProfile,
      @NonNull CustomTabItem contactInfo, @NonNull FrameLayout container1,
      @NonNull FrameLayout container2, @NonNull ImageView logo,
      @NonNull VdbTextWidget mediaPageNumberWidget, @NonNull FrameLayout mediaParent,
      @NonNull FrameLayout mediaSliderContainer, @NonNull VdbProgressBar progressBar,
      @NonNull ScrollView scrollView, @NonNull VdbButtonWidget seeInventory,
      @NonNull View separator, @NonNull LinearLayout slidingTabs,
      @NonNull VdbButtonWidget startVideoCall, @NonNull VdbTextWidget supplierOnlineTextWidget,
      @NonNull LinearLayout supplierOnlineWidget, @NonNull ImageView videoImageView,
      @NonNull ViewSwitcher viewSwitcher) {
    this.rootView = rootView;
    this.availabilityHours = availabilityHours;
    this.bookAMeeting = bookAMeeting;
    this.companyName = companyName;
    this.companyProfile = companyProfile;
    this.contactInfo = contactInfo;
    this.container1 = container1;
    this.container2 = container2;
    this.logo = logo;
    this.mediaPageNumberWidget = mediaPageNumberWidget;
    this.mediaParent = mediaParent;
    this.mediaSliderContainer = mediaSliderContainer;
    this.progressBar = progressBar;
    this.scrollView = scrollView;
    this.seeInventory = seeInventory;
    this.separator = separator;
    this.slidingTabs = slidingTabs;
    this.startVideoCall = startVideoCall;
    this.supplierOnlineTextWidget = supplierOnlineTextWidget;
    this.supplierOnlineWidget = supplierOnlineWidget;
    this.videoImageView = videoImageView;
    this.viewSwitcher = viewSwitcher;
  }

  /**
   * Returns the same root that was inflated or passed to bind, narrowed to ConstraintLayout so
   * callers need no cast while still meeting the ViewBinding contract.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExhibitorProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root's layout_ attributes are not turned into LayoutParams,
    // so the container it is later added to applies its default params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExhibitorProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given so the root gets LayoutParams built from its layout_ attributes, yet
    // attachToRoot stays false: with true, inflate would return the parent rather than the
    // layout's root, and bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.fragment_exhibitor_profile, parent, false);
    if (attachToParent) {
      // Attachment is done by hand here instead; a true flag needs a non-null parent, since a null
      // one makes this call throw NullPointerException.
      parent.addView(root);
    }
    // Any missing child of the freshly inflated root surfaces as the exception thrown by bind.
    return bind(root);
  }

  /**
   * Also usable on a view inflated elsewhere, provided it is the root of this layout, because
   * children are searched for by ID below rootView.
   */
  @NonNull
  public static FragmentExhibitorProfileBinding bind(@NonNull View rootView) {
    // Looks up each required view in order; the first missing one is reported by its ID.
    int id;
    // The labeled block gives failure a single exit. Every null check breaks out with id still set
    // to the ID that failed, while success returns from inside, so the code after the block runs
    // only when a view is missing.
    missingId: {
      id = R.id.availability_hours;
      InfoWidget availabilityHours = ViewBindings.findChildViewById(rootView, id);
      if (availabilityHours == null) {
        break missingId;
      }

      // Example: if availability_hours is found but book_a_meeting is not, the break leaves id
      // equal to R.id.book_a_meeting and the message ends with its resource name, of the form
      // package:id/book_a_meeting. A later missing view such as logo is then never checked,
      // because the checks run in ID-name order and stop at the first failure.
      id = R.id.book_a_meeting;
      VdbButtonWidget bookAMeeting = ViewBindings.findChildViewById(rootView, id);
      if (bookAMeeting == null) {
        break missingId;
      }

      id = R.id.company_name;
      VdbTextWidget companyName = ViewBindings.findChildViewById(rootView, id);
      if (companyName == null) {
        break missingId;
      }

      id = R.id.company_profile;
      CustomTabItem companyProfile = ViewBindings.findChildViewById(rootView, id);
      if (companyProfile == null) {
        break missingId;
      }

      id = R.id.contact_info;
      CustomTabItem contactInfo = ViewBindings.findChildViewById(rootView, id);
      if (contactInfo == null) {
        break missingId;
      }

      id = R.id.container1;
      FrameLayout container1 = ViewBindings.findChildViewById(rootView, id);
      if (container1 == null) {
        break missingId;
      }

      id = R.id.container2;
      FrameLayout container2 = ViewBindings.findChildViewById(rootView, id);
      if (container2 == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.media_page_number_widget;
      VdbTextWidget mediaPageNumberWidget = ViewBindings.findChildViewById(rootView, id);
      if (mediaPageNumberWidget == null) {
        break missingId;
      }

      id = R.id.media_parent;
      FrameLayout mediaParent = ViewBindings.findChildViewById(rootView, id);
      if (mediaParent == null) {
        break missingId;
      }

      id = R.id.media_slider_container;
      FrameLayout mediaSliderContainer = ViewBindings.findChildViewById(rootView, id);
      if (mediaSliderContainer == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      VdbProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.see_inventory;
      VdbButtonWidget seeInventory = ViewBindings.findChildViewById(rootView, id);
      if (seeInventory == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.sliding_tabs;
      LinearLayout slidingTabs = ViewBindings.findChildViewById(rootView, id);
      if (slidingTabs == null) {
        break missingId;
      }

      id = R.id.start_video_call;
      VdbButtonWidget startVideoCall = ViewBindings.findChildViewById(rootView, id);
      if (startVideoCall == null) {
        break missingId;
      }

      id = R.id.supplier_online_text_widget;
      VdbTextWidget supplierOnlineTextWidget = ViewBindings.findChildViewById(rootView, id);
      if (supplierOnlineTextWidget == null) {
        break missingId;
      }

      id = R.id.supplier_online_widget;
      LinearLayout supplierOnlineWidget = ViewBindings.findChildViewById(rootView, id);
      if (supplierOnlineWidget == null) {
        break missingId;
      }

      id = R.id.video_image_view;
      ImageView videoImageView = ViewBindings.findChildViewById(rootView, id);
      if (videoImageView == null) {
        break missingId;
      }

      // Last lookup; reaching the return below means all twenty-one children were found.
      id = R.id.view_switcher;
      ViewSwitcher viewSwitcher = ViewBindings.findChildViewById(rootView, id);
      if (viewSwitcher == null) {
        break missingId;
      }

      // A root of another class gets this far only after all lookups succeed, then fails this cast
      // with ClassCastException rather than the missing-view exception.
      return new FragmentExhibitorProfileBinding((ConstraintLayout) rootView, availabilityHours,
          bookAMeeting, companyName, companyProfile, contactInfo, container1, container2, logo,
          mediaPageNumberWidget, mediaParent, mediaSliderContainer, progressBar, scrollView,
          seeInventory, separator, slidingTabs, startVideoCall, supplierOnlineTextWidget,
          supplierOnlineWidget, videoImageView, viewSwitcher);
    }
    // getResourceName turns the numeric ID into its package:type/entry form, so the message names
    // the view in the same terms as the layout file.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException so that a missing required view fails at bind time rather
    // than later, when a field is read.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
