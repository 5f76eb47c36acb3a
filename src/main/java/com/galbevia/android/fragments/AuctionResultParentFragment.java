/*
 * Shows an auction's search results as a two-page pager: an item gallery (page 0) and a bid view
 * (page 1), chosen by a switch. A full-screen filter panel can replace the pager. newInstance
 * packs the auction id, a "force my bids" flag and a socket room name into arguments. onCreateView
 * reads them back, builds both child fragments with the same values, and flips the switch after
 * layout when the flag is set. The embedded filters fragment reports back through
 * auctionFiltersListener: applied filters go to the gallery fragment, and filter counts go to the
 * filter button label. When the countdown widget finishes, it opens a non-cancelable auction-ended
 * dialog.
 */
package com.galbevia.android.fragments;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.github.amlcurran.showcaseview.ShowcaseView;
import com.github.amlcurran.showcaseview.VdbShowcaseDrawer;
import com.github.amlcurran.showcaseview.targets.ViewTarget;
import com.sylelia.android.data.AuctionFilter;
import com.sylelia.android.data.AuctionItem;
import com.sylelia.android.data.CustomSettings;
import com.sylelia.android.data.LocaleUtils;
import com.sylelia.android.data.PriceMode;
import com.sylelia.android.data.SignedUser;
import com.galbevia.android.MyBidsActivity;
import com.galbevia.android.R;
import com.galbevia.android.VDBApplication;
import com.galbevia.android.VdbBaseActivity;
import com.galbevia.android.adapters.FragmentViewPagerAdapter;
import com.galbevia.android.adapters.OnAuctionItemClickedListener;
import com.galbevia.android.controllers.BigSwitch;
import com.galbevia.android.controllers.CountdownTimerController;
import com.galbevia.android.controllers.SavedSearchManager;
import com.galbevia.android.controllers.VdbButtonWidget;
import com.galbevia.android.controllers.VdbCustomViewPager;
import com.galbevia.android.fragments.auction.AuctionResultFragment;
import com.galbevia.android.fragments.auction.MainAuctionFragment;
import com.galbevia.android.fragments.filters.AuctionFiltersFragment;
import com.galbevia.android.utils.FireBaseAnalyticsUtil;
import com.galbevia.android.utils.ViewUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class AuctionResultParentFragment extends VdbBaseFragment implements OnAuctionItemClickedListener {
    private static final int REQUEST_CODE = 1;
    private View rootView;
    RecyclerView mRecyclerView;
    View auctionSwitchContainer;
    /**
     * On selects BID_VIEW and off selects GALLERY_VIEW; forceMyBids drives it with a simulated
     * click.
     */
    public BigSwitch mAuctionSwitch;
    /**
     * Passed unchanged to both child fragments in getFragments.
     */
    private String socketAuctionRoomName;
    /**
     * Read from the arguments in onCreateView; when true the bid page opens first, and the flag is
     * also handed to both children.
     */
    private boolean forceMyBids;
    private ViewGroup mDecorView;
    /**
     * The keys here must match the ones onCreateView reads. The switch handler later rewrites
     * force_my_bids in this same bundle, so a rebuilt view starts on the last page chosen.
     */
    public static AuctionResultParentFragment newInstance(int auctionId, boolean forceMyBids, String socketRoomName) {
        Bundle bundle = new Bundle();
        AuctionResultParentFragment fragment = new AuctionResultParentFragment();
        bundle.putBoolean("force_my_bids", forceMyBids);
        bundle.putInt("auction_id", auctionId);
        bundle.putString("socket_room_name", socketRoomName);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Pager page indexes; they follow the order getFragments adds the children (results fragment
     * first, main auction fragment second).
     */
    public static final int GALLERY_VIEW = 0;
    public static final int BID_VIEW = 1;
    /**
     * Created in each onCreateView and placed into R.id.filters through the child fragment
     * manager.
     */
    public AuctionFiltersFragment mFiltersFragment;
    private int auctionId;
    VdbButtonWidget mFilterButton;
    @Inject
    public SavedSearchManager savedSearchManager;
    protected ArrayList<String> mPreviousSelectedFilters;
    View filterContainer;
    private String endDate;
    private FireBaseAnalyticsUtil fireBaseAnalyticsUtil;
    /**
     * Callbacks from the filters fragment. onClose reverses exactly the visibility changes made by
     * the filter button's click handler, restoring pager, button, switch, countdown and menu.
     */
    AuctionFiltersFragment.AuctionFiltersListener auctionFiltersListener = new AuctionFiltersFragment.AuctionFiltersListener() {
        @Override
        public void onClose() {
            filterContainer.setVisibility(View.GONE);
            mViewPager.setVisibility(View.VISIBLE);
            mFilterButton.setVisibility(View.VISIBLE);
            auctionSwitchContainer.setVisibility(View.VISIBLE);
            countDownWidget.setVisibility(View.VISIBLE);
            mMenuContainer.setVisibility(View.VISIBLE);
        }

        @Override
        public void applyFilters(HashMap filterSelected, ArrayList<AuctionFilter> mSelectedFilterChips) {
            // Only the gallery (results) fragment refetches here; the bid page gets no filter
            // call.
            auctionResultFragment.fetchAuctionItems(filterSelected, mSelectedFilterChips);
        }

        @Override
        public void setFilterCounter(HashMap filterSelected, ArrayList<AuctionFilter> mSelectedFilterChips) {
            // If either argument is null the label resets to zero; otherwise only the map is
            // counted, not the chip list.
            if(filterSelected == null || mSelectedFilterChips == null) {
                setNumOfFilters(0);
            } else {
                setNumOfFilters(getFiltersNumber(filterSelected));
            }
        }
    };

    /**
     * Sums the option values across all keys except "sort", so a sort order never counts as a
     * filter. Example: {"sort":["price"], "color":["D","E"], "shape":["round"]} gives 2 + 1 = 3. A
     * null map, or null or empty lists, add 0.
     */
    private int getFiltersNumber(HashMap<String, ArrayList<String>> filterSelected) {
        int selectedOptions = 0;
        if (filterSelected != null) {
            for (Map.Entry<String, ArrayList<String>> filterEntry : filterSelected.entrySet()) {
                if (!TextUtils.equals(filterEntry.getKey(), "sort")) {
                    ArrayList<String> filterOptions = filterEntry.getValue();
                    if (filterOptions != null && filterOptions.size() > 0) {
                        selectedOptions = selectedOptions + filterOptions.size();
                    }
                }
            }
        }
        return selectedOptions;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        ((VDBApplication) getActivity().getApplication()).getAppComponent().inject(this);
        super.onCreate(savedInstanceState);
        fireBaseAnalyticsUtil = new FireBaseAnalyticsUtil();
    }

    private ShowcaseView showcaseView;
    private MainAuctionFragment mainAuctionFragment;
    private AuctionResultFragment auctionResultFragment;
    private FragmentViewPagerAdapter mFragmentViewPagerAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The title view lives in the host activity's toolbar, so the activity must already hold
        // R.id.toolbar; this field is what setToolbarTitle writes to later.
        Toolbar toolbar = getActivity().findViewById(R.id.toolbar);
        mActivityToolBarTitle = toolbar.findViewById(R.id.toolbar_title);
        mActivityToolBarTitle.setText(R.string.search_results);
        rootView = inflater.inflate(R.layout.auction_results_layout, container, false);
        // Must run before anything below: mViewPager, countDownWidget, mFilterButton and the
        // containers are all assigned there.
        bindViews(rootView);
        mFilterButton.setActivated(true);
        mFilterButton.setSecondaryButtonTextColor(mColors.global_option_btn_active_color);
        // The label starts at zero until the filters fragment reports a count through
        // setFilterCounter.
        setNumOfFilters(0);
        if (getArguments() != null) {
            auctionId = getArguments().getInt("auction_id", 0);
            endDate = getArguments().getString("auction_end_date");
            forceMyBids = getArguments().getBoolean("force_my_bids");
            socketAuctionRoomName = getArguments().getString("socket_room_name");
            // The finish listener is attached only when arguments exist; on finish it opens the
            // auction-ended dialog.
            countDownWidget.setFinishListener(new CountdownTimerController.TimerFinishListener() {
                @Override
                public void onFinish() {
                    openAuctionEnded(getContext());
                }
            });

        }
        // The switch position picks the page and hides the filter button on the bid page. It also
        // writes the choice back into the arguments.
        mAuctionSwitch.setOnCheckListener(new BigSwitch.OnCheckListener() {
            @Override
            public void onChecked(boolean switchOn) {
                if (switchOn) {
                    mViewPager.setCurrentItem(BID_VIEW);
                    setFilterButtonVisible(false);
                    setBidsOffsetToFragmentArguments(true);
                } else {
                    mViewPager.setCurrentItem(GALLERY_VIEW);
                    setFilterButtonVisible(true);
                    setBidsOffsetToFragmentArguments(false);
                }
            }
        });

        // Fresh child fragments are created on every view creation; their list order is what ties
        // GALLERY_VIEW to the results fragment.
        mFragmentViewPagerAdapter = new FragmentViewPagerAdapter(getChildFragmentManager(), getFragments());
        mViewPager.setAdapter(mFragmentViewPagerAdapter);
        // With only two pages, a limit of 1 keeps both children alive while either is shown.
        mViewPager.setOffscreenPageLimit(1);
        ViewPager.OnPageChangeListener onPageChangeListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            // Tells the newly shown child it was selected; the cast holds for both children built
            // in getFragments.
            @Override
            public void onPageSelected(int position) {
                ((VdbBaseFragment) mFragmentViewPagerAdapter.getItem(position)).onAuctionFragmentSelected();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        };
        mViewPager.addOnPageChangeListener(onPageChangeListener);
        // Setting the pager to the page it already shows does not fire onPageSelected, so the
        // first gallery notification is posted by hand to run after layout.
        if (!forceMyBids) {
            mViewPager.setCurrentItem(GALLERY_VIEW);
            mViewPager.post(new Runnable() {
                @Override
                public void run() {
                    onPageChangeListener.onPageSelected(GALLERY_VIEW);
                }
            });
        } else {
            // The bid page is reached through the switch, so the page, filter button and arguments
            // change exactly as on a tap.
            forceMyBids();
        }

        // The window's root view is stored in mDecorView.
        mDecorView = (ViewGroup) getActivity().getWindow().getDecorView().getRootView();
        /*
            Setup Filters' Persistent section
         */
        FragmentManager fm = getChildFragmentManager();
        mFiltersFragment = AuctionFiltersFragment.newInstance(auctionFiltersListener, auctionId);
        // The filters fragment is swapped into R.id.filters once per view creation.
        fm.beginTransaction().replace(R.id.filters, mFiltersFragment).commit();

        fireBaseAnalyticsUtil.setCurrentScreen(getActivity(), "AuctionResultFragment");
        setHasOptionsMenu(true);
        // Opens the filter panel and hides everything that onClose later restores.
        mFilterButton.setOnClickListener(v -> {
            filterContainer.setVisibility(View.VISIBLE);
            mViewPager.setVisibility(View.GONE);
            mFilterButton.setVisibility(View.GONE);
            auctionSwitchContainer.setVisibility(View.GONE);
            countDownWidget.setVisibility(View.GONE);
            mMenuContainer.setVisibility(View.GONE);
        });

        fireBaseAnalyticsUtil.setAction("search_action", "search");

        // Back is consumed only while the coach overlay is showing; returning false otherwise
        // leaves back to the activity.
        rootView.setOnKeyListener((v, keyCode, event) -> {
            boolean consumed = false;
            if(keyCode == KeyEvent.KEYCODE_BACK) {
                if (showcaseView != null && showcaseView.isShowing()) {
                    consumed = true;
                }
            }
            return consumed;

        });

        // Key events reach the listener above only while the root view holds focus.
        rootView.setFocusableInTouchMode(true);
        rootView.requestFocus();

        CustomSettings.setMainBackground(rootView, mColors.global_main_bg_color, mColors.global_main_bg_color_bottom);

        CustomSettings.setCustomStatusBar(requireActivity(), mColors, true);

        mMenuContainer.setBackgroundColor(mColors.global_main_bg_highlight);

        return rootView;
    }

    TextView mItemSortMessageTextView;

    private void bindViews(View view) {
        mAuctionSwitch = view.findViewById(R.id.auction_results_switch);
        mRecyclerView = view.findViewById(R.id.result_recycler_view);
        mFilterButton = view.findViewById(R.id.filter_button);
        mItemSortMessageTextView = view.findViewById(R.id.item_sort_message_text_view);
        filterContainer = view.findViewById(R.id.filter_container);
        auctionSwitchContainer = view.findViewById(R.id.auction_results_switch_frame);
        mViewPager = view.findViewById(R.id.viewpager);
        mMenuContainer = view.findViewById(R.id.menu_container);
        countDownWidget = view.findViewById(R.id.countDownWidget);
    }

    /**
     * Stores the current page choice under force_my_bids in the live arguments bundle; it does
     * nothing when the fragment has no arguments.
     */
    private void setBidsOffsetToFragmentArguments(boolean forceMybids) {
        Bundle arguments = getArguments();
        if (arguments != null) {
            arguments.putBoolean("force_my_bids", forceMybids);
        }
    }

    CountdownTimerController countDownWidget;

    /**
     * The countdown stays hidden while the filter panel is open, so it does not show over the
     * filters; the timer is restarted either way.
     */
    public void setCountDownTimer(String endDate) {
        if (filterContainer.getVisibility() != View.VISIBLE) {
            countDownWidget.setVisibility(View.VISIBLE);
        }
        ViewUtils.setNewCountDownTimer(countDownWidget, endDate);
    }

    /**
     * Posted so the simulated switch click happens after the view is laid out and the pager has
     * its adapter.
     */
    private void forceMyBids() {
        mViewPager.post(new Runnable() {
            @Override
            public void run() {
                mAuctionSwitch.performClick();
            }
        });
    }
    private Dialog dialog;
    private AuctionEndedDialogFragment auctionEndedDialogFragment;
    /**
     * Does nothing when the context is null. Because the field is set on first use and not cleared
     * here, the dialog appears at most once per fragment instance. Its button opens MyBidsActivity
     * for this auction, then dismisses the dialog and finishes the host. All three steps are
     * skipped if the activity is already finishing or destroyed.
     */
    private void openAuctionEnded(Context context) {
        if(context == null) {
            return;
        }
        if(auctionEndedDialogFragment == null) {
            auctionEndedDialogFragment = new AuctionEndedDialogFragment(mColors, new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if(!getActivity().isFinishing() && !getActivity().isDestroyed()) {
                        Intent intent = MyBidsActivity.createIntent(context, auctionId, mProductTypeString, mPriceMode, "", false);
                        startActivity(intent);
                        auctionEndedDialogFragment.dismiss();
                        getActivity().finish();
                    }
                }
            });
            // Non-cancelable, so leaving the dialog goes through its button.
            auctionEndedDialogFragment.setCancelable(false);
            auctionEndedDialogFragment.show(getActivity().getSupportFragmentManager(),"auction ended dialog");
        }

    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Order matters: index 0 is the results (gallery) fragment and index 1 the main auction (bid)
     * fragment, matching GALLERY_VIEW and BID_VIEW.
     */
    private List<Fragment> getFragments() {
        List<Fragment> fList = new ArrayList<>();
        mainAuctionFragment = new MainAuctionFragment(auctionId, forceMyBids, socketAuctionRoomName);
        auctionResultFragment = new AuctionResultFragment(auctionId, forceMyBids, socketAuctionRoomName);
        fList.add(auctionResultFragment);
        fList.add(mainAuctionFragment);
        return fList;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_auction, menu);
        if (!SignedUser.enableAuctionInCustomApp()) {
            View actionView = menu.findItem(R.id.auction_logo).getActionView();
            View logoImageView = actionView.findViewById(R.id.auction_logo_image_view);
            logoImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        if(!TextUtils.isEmpty(CustomSettings.getCustomApp().getCustomRedirectUrl())) {
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(CustomSettings.getCustomApp().getCustomRedirectUrl()));
                            getActivity().startActivity(intent);
                        }
                    } catch (ActivityNotFoundException e) {
                        // no app can open the redirect URL
                    }

                }
            });
        } else {
            View actionView = menu.findItem(R.id.auction_logo).getActionView();
            View logoImageView = actionView.findViewById(R.id.auction_logo_image_view);
            logoImageView.setVisibility(View.GONE);
        }
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The menu container mirrors the filter panel: it is hidden while filters are open and
        // shown otherwise.
        if (getActivity() != null && !getActivity().isDestroyed() && !getActivity().isFinishing()) {
            ((VdbBaseActivity) getActivity()).hideToolbarIcons();
            mMenuContainer.setVisibility(filterContainer.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        }
    }

    private int mPositionSelected;
    public TextView mActivityToolBarTitle;
    RelativeLayout mMenuContainer;

    @Override
    public void onStart() {
        super.onStart();
        // The coach overlay appears once per user. The first-time flag is cleared before the
        // overlay is shown, so it stays cleared even if the overlay is dismissed early. It is
        // skipped in GREEN price mode, for jewelry, or when the feature is off.
        if (mPriceMode != PriceMode.GREEN && SignedUser.showFeatureResultsCoachOverlay() && userPreferences.getFirstTimeSearchResults(SignedUser.getUser().getUserId(), getContext()) && !isProductTypeJewelry) {
            userPreferences.setFirstTimeSearchResults(SignedUser.getUser().getUserId(), getContext(), false);
            showOverlay();
        }
    }

    /**
     * Highlights the filter button with a 30dp circle. showcaseView is kept so the back-key
     * handler can check whether it is showing.
     */
    private void showOverlay() {
        ViewTarget viewTarget = new ViewTarget(R.id.filter_button, getActivity());
        showcaseView = new ShowcaseView.Builder(getActivity(), false, false).setTarget(viewTarget)
                .setShowcaseDrawer(new VdbShowcaseDrawer(getResources(), getContext().getTheme(), R.drawable.cling_bleached))
                .setContentText(getString(R.string.items_with_pictures_try_sorting))
                .setStyle(R.style.CouchOverlayTheme)
                .setShowCaseRadius(ViewUtils.parseDpValues(30))
                .setEndButtonText(getString(R.string.okay_got_it))
                .build();
    }

    /**
     * INVISIBLE rather than GONE keeps the button's space, so the layout does not shift when pages
     * change.
     */
    public void setFilterButtonVisible( boolean aVisibleIf) {
        mFilterButton.setVisibility(aVisibleIf ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * The count gets grouping separators from the default locale, followed by the plural noun for
     * that count. Example: 1234 becomes "1,234" plus the R.plurals.item_count form for 1234.
     */
    public void setToolbarTitle(int totalItemCount) {
        String items = getResources().getQuantityString(R.plurals.item_count, totalItemCount);
        String count = new DecimalFormat("#,###").format(totalItemCount);
        String toolBarTitle = String.format(LocaleUtils.getInstance().getCurrentLocale(),"%s %s",count,items);
        mActivityToolBarTitle.setText(toolBarTitle);
    }

    VdbCustomViewPager mViewPager;

    /**
     * Returns 0 (the gallery page) before the pager is bound.
     */
    public int getViewPagerPosition() {
        if (mViewPager != null) {
            return mViewPager.getCurrentItem();
        }
        return 0;
    }
    /**
     * Example: 3 sets the badge to "3" and shows the badge and icon. 0 hides both but leaves the
     * old badge text in place. The label always uses the plural string for the count, so 0 still
     * gets a label.
     */
    public void setNumOfFilters(int numOfFilters ) {
        if (numOfFilters != 0) {
            mFilterButton.setSecondaryButtonText(String.valueOf(numOfFilters));
        }
        mFilterButton.setSecondaryButtonTextVisibility(numOfFilters != 0);
        mFilterButton.setButtonImageVisibility(numOfFilters != 0);
        String filterString = getResources().getQuantityString(R.plurals.filter_count, numOfFilters);
        mFilterButton.setBtnText(filterString);
    }

    /**
     * Item clicks are ignored here.
     */
    @Override
    public void onAuctionItemClicked(AuctionItem item, int position) {
    }
}
