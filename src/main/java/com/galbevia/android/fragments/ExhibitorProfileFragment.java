/*
 * Shows an exhibitor's profile screen from an exhibitor object passed in the fragment arguments,
 * along with an optional item and location id. onCreate reads the arguments. onCreateView binds
 * the views, fills in the name, logo and availability hours, sets up the media slider and a
 * product bottom sheet, and wires the video call, inventory and meeting buttons. It also sets up
 * two tabs that switch a ViewSwitcher between child fragments, and finally sends a tracking event.
 * The tracking event and the inventory bottom sheet, which can reopen product search, share the
 * exhibitor and holder state created in onCreateView.
 */
package com.galbevia.android.fragments;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.GsonBuilder;
import com.sylelia.android.data.GlideApp;
import com.sylelia.android.data.Item;
import com.sylelia.android.data.LocaleUtils;
import com.sylelia.android.data.NewLocation;
import com.sylelia.android.data.PriceMode;
import com.sylelia.android.data.SearchParams;
import com.sylelia.android.data.Utils;
import com.sylelia.android.data.VdbExhibitorResponse.VdbExhibitor;
import com.galbevia.android.R;
import com.galbevia.android.adapters.FragmentViewPagerAdapter;
import com.galbevia.android.controllers.BookMeetingDialog;
import com.galbevia.android.controllers.CustomTabItem;
import com.galbevia.android.controllers.InfoWidget;
import com.galbevia.android.controllers.MediaSliderDialogFragment;
import com.galbevia.android.controllers.VdbButtonWidget;
import com.galbevia.android.controllers.VdbTextWidget;
import com.galbevia.android.controllers.VideoCallManager;
import com.galbevia.android.fragments.details.MediaFragment;
import com.galbevia.android.fragments.details.MediaSliderFragment;
import com.galbevia.android.utils.DateUtils;
import com.galbevia.android.utils.ThemePreferences;
import com.galbevia.android.utils.TrackerUtils;
import com.galbevia.android.utils.ViewUtils;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Implements MediaFragment.MediaClickListener so the media slider can report taps back through
 * onMediaClick.
 */
public class ExhibitorProfileFragment extends ItemDetailFragmentBase implements
        MediaFragment.MediaClickListener {

    @BindView(R.id.progress_bar)
    public View mProgress;

    @BindView(R.id.media_slider_container)
    FrameLayout mediaSliderContainer;

    @BindView(R.id.media_page_number_widget)
    VdbTextWidget mMediaPageNumberWidget;

    @BindView(R.id.logo)
    ImageView mLogo;

    @BindView(R.id.company_name)
    VdbTextWidget mCompanyName;

    @BindView(R.id.availability_hours)
    InfoWidget availabilityHours;

    @BindView(R.id.start_video_call)
    VdbButtonWidget mStartVideoCall;

    @BindView(R.id.book_a_meeting)
    VdbButtonWidget bookMeeting;

    @BindView(R.id.see_inventory)
    VdbButtonWidget seeInventory;

    @BindView(R.id.media_parent)
    FrameLayout mediaParent;

    //region View Switcher
    @BindView(R.id.view_switcher)
    ViewSwitcher viewSwitcher;

    @BindView(R.id.sliding_tabs)
    View slidingTabLayout;

    @BindView(R.id.container1)
    FrameLayout companyProfileView;

    @BindView(R.id.container2)
    FrameLayout contactInfoView;

    @BindView(R.id.company_profile)
    CustomTabItem mCompanyProfile;

    @BindView(R.id.contact_info)
    CustomTabItem mContactInfo;

    //endregion

    Item mItem;
    /**
     * Read from the "vdb_exhibitor_info" argument. onCreateView and its helpers dereference it
     * directly, so the fragment expects it to be supplied.
     */
    VdbExhibitor vdbExhibitor;
    private FragmentViewPagerAdapter mFragmentViewPagerAdapter;
    /**
     * Created and bound to the bottom-sheet layout in onCreateView; viewInventoryListener refills
     * it before showing the sheet.
     */
    ExhibitorProductHolder exhibitorProductHolder;
    private BottomSheetDialog mBottomSheetDialog;
    /**
     * Kept in a field so showDialog can close the meeting dialog after the user confirms the
     * result.
     */
    BookMeetingDialog bookMeetingDialog;

    /**
     * Stays 0 when the argument is absent, because getInt defaults to 0. setTrackerMap treats 0 as
     * "no requested location", and the value is also passed to the contact info fragment.
     */
    int location_id = 0;
    private final String TAG = getClass().getName();
    /**
     * Cleared and refilled by setTrackerMap on each onCreateView, just before the view event is
     * sent.
     */
    private final HashMap<String, Object> trackerPropertiesMap = new HashMap<>();

    public ExhibitorProfileFragment() {
        // Required empty public constructor
    }


    /**
     * Each click builds a new meeting dialog for the exhibitor. Its request callback forwards the
     * text to show, and whether to close the meeting dialog, to showDialog. Nothing happens when
     * there is no exhibitor.
     */
    private final View.OnClickListener bookMeetingListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (vdbExhibitor != null) {
                bookMeetingDialog = BookMeetingDialog.getInstance(vdbExhibitor);
                bookMeetingDialog.setRequestPlacedListener(new BookMeetingDialog.onRequestPlaced() {
                    @Override
                    public void onSendRequest(String buttonText, boolean dismissBookMeeting) {
                        showDialog(buttonText, dismissBookMeeting);
                    }
                });
                bookMeetingDialog.show(getParentFragmentManager(), "Book a meeting");
                // Set after show, this stops back presses and outside taps from closing the
                // meeting dialog.
                bookMeetingDialog.setCancelable(false);
            }
        }
    };

    /**
     * With exactly one product, the click goes straight to product search and skips the sheet. For
     * example, products [{type "jewelry"}] searches jewelry for the exhibitor's name. With zero or
     * several products, the sheet is refilled from the exhibitor and shown.
     */
    private final View.OnClickListener viewInventoryListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (vdbExhibitor != null) {
                if (vdbExhibitor.products.size() == 1) {
                    String name = vdbExhibitor.name;
                    String type = vdbExhibitor.products.get(0).type;
                    // If either the name or the type is empty, the single-product click does
                    // nothing.
                    if (!TextUtils.isEmpty(name) && !TextUtils.isEmpty(type)) {
                        openProductSearchScreen(name, type);
                    }
                } else {
                    exhibitorProductHolder.setExhibitor(vdbExhibitor);
                    mBottomSheetDialog.show();
                }
            }
        }
    };

    /**
     * Shows the progress view while VideoCallManager starts a call, passing the exhibitor id as
     * both of its first two arguments. The progress view is hidden again on either outcome.
     */
    private final View.OnClickListener startVideoCallListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            mProgress.setVisibility(View.VISIBLE);

            VideoCallManager.getInstance().startVideoCall(String.valueOf(vdbExhibitor.id), String.valueOf(vdbExhibitor.id), new VideoCallManager.VideoCallback() {
                        @Override
                        public void successfullyStartCall(@NonNull Intent intent) {
                            // The returned intent is launched only if the activity still exists
                            // and is not finishing; the progress view is hidden either way.
                            final FragmentActivity activity = getActivity();
                            if (activity != null && !activity.isFinishing()) {
                                activity.startActivity(intent);
                            }

                            mProgress.setVisibility(View.GONE);
                        }

                        @Override
                        public void operationGotFailed() {
                            mProgress.setVisibility(View.GONE);
                        }
                    }
                    , getActivity(), "Company");
        }
    };

    /**
     * Reads the exhibitor, the optional item (key "diamond") and the location id. With no
     * arguments they stay null, null and 0.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle bundle = getArguments();
        if (bundle != null) {
            vdbExhibitor = bundle.getParcelable("vdb_exhibitor_info");
            mItem = bundle.getParcelable("diamond");
            location_id = bundle.getInt("Location Id");
        }
    }

    /**
     * ButterKnife.bind must run before every setup step below, because each step uses bound views.
     * The sheet and its holder are built before the button listeners are attached, so
     * viewInventoryListener always finds them.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_exhibitor_profile, container, false);
        ButterKnife.bind(this, v);
        setTitle("Exhibitor Profile");


        setUpData();

        setUpSlider();

        // The sheet layout is inflated without a parent and bound onto a separate holder object,
        // so its fields stay apart from this fragment's own bindings.
        mBottomSheetDialog = new BottomSheetDialog(getContext());
        final View dialogView = inflater.inflate(R.layout.exhibitor_products_bottom_sheet_dialog, null);

        mBottomSheetDialog.setContentView(dialogView);
        exhibitorProductHolder = new ExhibitorProductHolder();

        ButterKnife.bind(exhibitorProductHolder, dialogView);

        // Passes the exhibitor's availability status, together with the listener, to the base
        // class method that sets up this button.
        setUpVideoCallButton(mStartVideoCall, v, startVideoCallListener, vdbExhibitor.video_call_availability_status);


        seeInventory.setOnClickListener(viewInventoryListener);
        bookMeeting.setOnClickListener(bookMeetingListener);

        setCustomTabs();

        populateViewSwitcher();

        setUpViewVisibility();


        setTrackerMap();
        // setTrackerMap runs first so the event carries the freshly rebuilt properties.
        TrackerUtils.trackEvent("Vendor Profile Viewed", getContext(), trackerPropertiesMap, mPriceMode, mProductTypeString);

        return v;
    }

    /**
     * Rebuilds the tracking properties. If location_id > 0, the contact with that id is chosen. If
     * no contact matches, or the id is 0, the first primary contact is used instead. For example,
     * location_id 7 with contact ids 3 and 7 picks 7, while location_id 0 picks the first primary
     * contact. With no contacts, no vendor location keys are added.
     */
    private void setTrackerMap() {

        trackerPropertiesMap.clear();

        // Prefer the location passed in the arguments, otherwise fall back to the primary one
        NewLocation vdbLocationDetail = null;
        if (vdbExhibitor.contact != null) {
            if(location_id > 0) {
                for (NewLocation location : vdbExhibitor.contact) {
                    if(location.id == location_id) {
                        vdbLocationDetail = location;
                        break;
                    }
                }
            }
            if(vdbLocationDetail == null) {
                for (NewLocation location : vdbExhibitor.contact) {
                    if(location.isPrimary()) {
                        vdbLocationDetail = location;
                        break;
                    }
                }
            }
        }

        // Product keys are added only when an item was passed. The fourth title flag is true for
        // every price mode other than GREEN.
        if (mItem != null) {
            trackerPropertiesMap.put("product_company_id", mItem.getVendor_id());
            trackerPropertiesMap.put("product_company_name", mItem.getVendor_name());
            trackerPropertiesMap.put("product_id", mItem.getId());
            trackerPropertiesMap.put("product_name", mItem.getTitle(isProductTypeGemStone, isProductTypeJewelry, true, mPriceMode != PriceMode.GREEN, mPriceMode));
            trackerPropertiesMap.put("product_stock_num", mItem.getOnlyStockNumber());
            trackerPropertiesMap.put("product_type", ThemePreferences.getPreferredThemeName());
        }

        if (!TextUtils.isEmpty(vdbExhibitor.name)) {
            trackerPropertiesMap.put("vendor_name", vdbExhibitor.name);
        }

        // vendor_id is added whenever a location was found; country, zip and city are added only
        // when non-empty.
        if (vdbLocationDetail != null) {
            trackerPropertiesMap.put("vendor_id", vdbLocationDetail.vendor_id);
            if(!TextUtils.isEmpty(vdbLocationDetail.country)) {
                trackerPropertiesMap.put("vendor_country", vdbLocationDetail.country);
            }
            if(!TextUtils.isEmpty(vdbLocationDetail.zip)) {
                trackerPropertiesMap.put("vendor_zip", vdbLocationDetail.zip);
            }
            if(!TextUtils.isEmpty(vdbLocationDetail.city)) {
                trackerPropertiesMap.put("vendor_city", vdbLocationDetail.city);
            }
        }
    }

    /**
     * Hides the whole media area when the exhibitor has no media. If media exists but no item was
     * passed, the area stays visible while setUpSlider has already hidden the slider container
     * inside it.
     */
    private void setUpViewVisibility() {
        if (vdbExhibitor.media == null || vdbExhibitor.media.size() == 0) {
            mediaParent.setVisibility(View.GONE);
        }
    }

    /**
     * The company profile fragment is added only when its text exists, while the contact info
     * fragment is always added. Each fragment goes into its own switcher container through a
     * separate child transaction.
     */
    private void populateViewSwitcher() {

        if (!TextUtils.isEmpty(vdbExhibitor.company_profile)) {
            final FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
            fragmentTransaction.add(R.id.container1, ExhibitorCompanyProfileFragment.newInstance(vdbExhibitor));
            fragmentTransaction.commit();
        }

        final FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
        fragmentTransaction.add(R.id.container2, ExhibitorContactInfoFragment.newInstance(vdbExhibitor, location_id));
        fragmentTransaction.commit();


    }

    /**
     * Colors both tabs, wires each one to restyle itself and switch the view, then selects the
     * initial tab by simulating a click.
     */
    private void setCustomTabs() {

        slidingTabLayout.setBackgroundColor(mColors.main_bg_highlight);

        mCompanyProfile.setBackgroundColor(mColors.main_bg_highlight);
        mCompanyProfile.setTitle(getString(R.string.company_profile));

        mContactInfo.setBackgroundColor(mColors.main_bg_highlight);
        mContactInfo.setTitle(getString(R.string.contact_info));

        mCompanyProfile.setOnClickListener(v -> {
            customizeTabs(mCompanyProfile, mContactInfo);
            switchView(getString(R.string.company_profile));
        });

        mContactInfo.setOnClickListener(v -> {
            customizeTabs(mContactInfo, mCompanyProfile);
            switchView(getString(R.string.contact_info));
        });

        if (TextUtils.isEmpty(vdbExhibitor.company_profile)) {
            mCompanyProfile.setVisibility(View.GONE);
            // performClick runs the contact tab's listener while it is still attached, so the tab
            // is styled and the switcher moved before both listeners are removed below.
            mContactInfo.performClick();
            // Only the contact info tab remains, so the tabs stop reacting to clicks
            mContactInfo.setOnClickListener(null);
            mCompanyProfile.setOnClickListener(null);
        } else {
            mCompanyProfile.performClick();
        }
    }

    /**
     * Styles the first tab as selected (bold, main font color, visible underline) and the second
     * as unselected (light font, label color, no underline).
     */
    private void customizeTabs(CustomTabItem tab, CustomTabItem other) {

        tab.setBold();
        tab.setTitleColor(mColors.main_bg_font_color);
        tab.setBottomViewColor(mColors.option_btn_on_color);
        tab.setBottomViewVisibility(true);

        other.setLightFont();
        other.setBottomViewVisibility(false);
        other.setTitleColor(mColors.main_bg_font_label_color);
    }


    /**
     * The title is compared with the localized contact info string, and any other title selects
     * the company profile. The switcher moves only when it is not already showing the requested
     * container, so clicking the same tab twice changes nothing.
     */
    private void switchView(String tab) {
        if (TextUtils.equals(tab, getString(R.string.contact_info))) {
            if (viewSwitcher.getCurrentView() == companyProfileView) {
                viewSwitcher.showNext();
            }
        } else {
            if (viewSwitcher.getCurrentView() == contactInfoView) {
                viewSwitcher.showPrevious();
            }
        }
    }


    /**
     * The slider needs both media and an item, because setUpMediaSlider passes the item's id. For
     * example, media without an item hides the slider container.
     */
    private void setUpSlider() {

        if (vdbExhibitor.media != null && vdbExhibitor.media.size() > 0 && mItem != null) {
            mediaSliderContainer.setVisibility(View.VISIBLE);
            setUpMediaSlider();

        } else {
            mediaSliderContainer.setVisibility(View.GONE);
        }

    }

    private void setUpMediaSlider() {
        if (getActivity() != null && !getActivity().isFinishing() && !getActivity().isDestroyed()
                && mItem != null) {
            MediaSliderFragment fragment = MediaSliderFragment.newInstance(vdbExhibitor.media, true, this, 0, mMediaPageNumberWidget, false, "center_inside", mItem.getId(), false, false, true);
            // replace keeps a single slider fragment in the container, and commitAllowingStateLoss
            // lets the commit proceed even after the state has been saved.
            getChildFragmentManager().beginTransaction().replace(R.id.media_slider_container, fragment).commitAllowingStateLoss();
        }
    }


    /**
     * The availability row is shown only when both the from and to times are set and DateUtils
     * turns them into a non-empty string; otherwise it is hidden.
     */
    private void setUpData() {
        if (vdbExhibitor != null) {
            if (!TextUtils.isEmpty(vdbExhibitor.name))
                mCompanyName.setText(vdbExhibitor.name);

            if (!TextUtils.isEmpty(vdbExhibitor.logo_url)) {
               loadUrl();
            } else {
                mLogo.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(vdbExhibitor.video_call_availability_from) && !TextUtils.isEmpty(vdbExhibitor.video_call_availability_to)) {
                String time = DateUtils.getInstance().getSupplierOnlineTime(vdbExhibitor.video_call_availability_from, vdbExhibitor.video_call_availability_to);

                if (!TextUtils.isEmpty(time)) {
                    availabilityHours.setVisibility(View.VISIBLE);
                    availabilityHours.setValueText(time);
                    availabilityHours.setFontLightForValue();
                } else {
                    availabilityHours.setVisibility(View.GONE);
                }
            } else {
                availabilityHours.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Loads the logo URL into mLogo with centerInside scaling. Both listener callbacks return
     * false, so Glide still does its own handling of failure and success. An
     * IllegalArgumentException from the load chain is caught, and nothing further is done with it.
     */
    public void loadUrl() {

        if (mLogo != null) {

            BaseRequestOptions options = new BaseRequestOptions() {
                @NonNull
                @Override
                public BaseRequestOptions error(@Nullable Drawable errorDrawable) {
                    return super.error(errorDrawable);
                }
            }.centerInside();

            try {
                GlideApp.with(getContext())
                        .load(vdbExhibitor.logo_url)
                        .apply(options)
                        .listener(new RequestListener<Drawable>() {
                            @Override
                            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                return false;
                            }
                        })
                        .into(mLogo);

            } catch (IllegalArgumentException e) {

            }
        }
    }


    /**
     * Opens a media dialog at the tapped index, over the same exhibitor media list the slider
     * shows.
     */
    @Override
    public void onMediaClick(int position) {
        MediaSliderDialogFragment fragment = MediaSliderDialogFragment.newInstance(vdbExhibitor.media, position, true);
        fragment.show(getParentFragmentManager(), TAG);
    }

    public void openProductSearchScreen(String name, String productType) {
        if (!TextUtils.isEmpty(name)) {
            SearchParams searchParams = new SearchParams(mCustomMenu, searchPreferences, mPriceMode, productType);
            ArrayList<String> suppliers = new ArrayList<>();
            suppliers.add(name);
            searchParams.locationFor = "supplier";
            searchParams.suppliers = suppliers;
            String JSONRequest = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create().toJson(searchParams);

            FragmentActivity fragmentActivity = getActivity();
            if (fragmentActivity != null && !fragmentActivity.isDestroyed() && !fragmentActivity.isFinishing()) {
                deepLinkManager.goToProductSearch(ViewUtils.getActivity(getActivity()), JSONRequest, productType, String.valueOf(mPriceMode), (isSuccessful, intent) -> {
                    if (intent != null) {
                        final boolean isHasExtra = intent.hasExtra("search");
                        if (isHasExtra) {
                            intent.putExtra("skip_default_menu_selection", true);
                            intent.putExtra("product_search_from_exhibitor", true);
                        }
                        startActivity(intent);
                    }
                });
                mBottomSheetDialog.dismiss();
            }

        }
    }

    /**
     * Shows the request result text. Pressing OK closes the meeting dialog only when
     * dismissBookMeeting is true and the activity is still alive.
     */
    private void showDialog(String buttonText, final boolean dismissBookMeeting) {
        new MaterialDialog.Builder(getActivity())
                .content(buttonText)
                .positiveText(R.string.okay)
                .onPositive((dialog, which) -> {
                    if (getActivity() != null && !getActivity().isFinishing() && !getActivity().isDestroyed()) {
                        if (dismissBookMeeting) {
                            if (bookMeetingDialog != null) {
                                bookMeetingDialog.dismiss();
                            }
                        }
                    }
                })
                .positiveColorRes(R.color.default_purple_color)
                .build()
                .show();
    }


    /**
     * Backs the product bottom sheet; the generated binding fills its two view fields in
     * onCreateView.
     */
    class ExhibitorProductHolder {

        @BindView(R.id.exhibitor_name)
        VdbTextWidget exhibitorNameWidget;

        @BindView(R.id.exhibitor_products_container)
        LinearLayout exhibitorProductsContainer;

        /**
         * The supplier name is read back from the sheet header, and the raw product type from the
         * row's tag rather than its label. Search therefore receives, for example,
         * "lab_grown_diamond" instead of "Lab-Grown Diamonds (12)".
         */
        private final View.OnClickListener onProductClick = new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                VdbTextWidget vdbTextWidget = (VdbTextWidget) v;
                String supplierName = exhibitorNameWidget != null ? exhibitorNameWidget.getText().toString() : null;
                String productName = vdbTextWidget.getTag().toString();
                openProductSearchScreen(supplierName, productName);
            }
        };


        /**
         * Removes the old rows first, so reopening the sheet does not duplicate them. Then it adds
         * a divider and a clickable row for each product, labelled with a name and a count, for
         * example "Gemstones (12)" for type "gemstone".
         */
        public void setExhibitor(VdbExhibitor exhibitor) {
            exhibitorNameWidget.setText(exhibitor.name);
            exhibitorProductsContainer.removeAllViews();
            for (VdbExhibitor.Product product : exhibitor.products) {
                View view = getLayoutInflater().inflate(R.layout.exhibitor_product_text_widget, null);
                VdbTextWidget vdbTextWidget = (VdbTextWidget) view;
                vdbTextWidget.setText(String.format(LocaleUtils.getInstance().getCurrentLocale(),
                        "%s (%s)",
                        getProductName(product.type),
                        Utils.noDecimalFormatter().format(product.count)));
                vdbTextWidget.setTag(product.type);
                vdbTextWidget.setGravity(Gravity.CENTER);
                vdbTextWidget.setLightFont();
                vdbTextWidget.setTextSize(18);
                vdbTextWidget.setTextColor(mColors.main_bg_font_color);
                View lineView = new View(getContext());
                lineView.setBackgroundColor(Color.GRAY);
                // The divider height comes from 0.5 dp passed through parseDpValues and cast to
                // int, which drops any fraction.
                lineView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) ViewUtils.parseDpValues(0.5f)));

                exhibitorProductsContainer.addView(lineView);
                exhibitorProductsContainer.addView(vdbTextWidget);
                vdbTextWidget.setOnClickListener(onProductClick);
            }
        }

        /**
         * The three lab-grown spellings map to one label, and any unknown type falls back to
         * "Diamonds", just like "diamond". A null type throws a NullPointerException, since that
         * is how a Java switch on a String behaves.
         */
        String getProductName(String productType) {
            String productName;
            switch (productType) {
                case "gemstone":
                    productName = "Gemstones";
                    break;
                case "jewelry":
                    productName = "Jewelry";
                    break;
                case "lab-grown":
                case "lab_grown_diamonds":
                case "lab_grown_diamond":
                    productName = "Lab-Grown Diamonds";
                    break;
                case "diamond":
                    productName = "Diamonds";
                    break;
                default:
                    productName = "Diamonds";
            }
            return productName;
        }
    }
}
