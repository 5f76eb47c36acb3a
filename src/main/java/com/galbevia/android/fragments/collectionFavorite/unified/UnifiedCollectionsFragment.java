/*
 * Hosts two tabs, loved items at index 0 and collections at index 1, in a ViewPager linked to a
 * TabLayout that shows each tab as a button widget. The tab titles come from a custom menu header
 * when there is one, or from localized strings otherwise, and the activity toolbar title follows
 * the current tab. An add action in the options menu is visible only on the collections tab and
 * opens that tab's add-collection dialog. Share options picked in the bottom sheet share the
 * selected loved items on the first tab and the collection on any other tab. Price mode changes
 * are pushed to every page.
 */
package com.galbevia.android.fragments.collectionFavorite.unified;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.sylelia.android.data.CustomMenu;
import com.sylelia.android.data.CustomSettings;
import com.sylelia.android.data.Item;
import com.galbevia.android.MainActivity;
import com.galbevia.android.R;
import com.galbevia.android.adapters.PriceModeListener;
import com.galbevia.android.controllers.VdbButtonWidget;
import com.galbevia.android.fragments.VdbBaseFragment;
import com.galbevia.android.fragments.search.SearchFragmentBase;
import com.galbevia.android.listeners.OnItemSelectedListener;
import com.galbevia.android.listeners.OnUpdateTabsListener;
import com.galbevia.android.listeners.Updatable;
import com.galbevia.android.utils.ViewUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public class UnifiedCollectionsFragment extends VdbBaseFragment
        implements OnUpdateTabsListener, OnItemSelectedListener {

    /**
     * Read by the collection-sharing branch when the collections tab is current; this class never
     * sets them.
     */
    public int collectionId;
    public String collectionName;
    public int collectionSize;
    /**
     * Loved-tab selections, left null until first needed; updates skip items already present.
     */
    private ArrayList<Item> selectedItems;
    private MenuItem mMenuItem;
    /**
     * The title view inside the host activity's toolbar, not one in this fragment's layout.
     */
    TextView activityToolBarTitle;
    private TabLayout tabLayout;
    private ViewPager viewPager;
    /**
     * The loved tab is at index 0 and the collections tab at index 1. The add action, the sharing
     * branch and the adapter's restore logic all rely on this order.
     */
    private List<Fragment> mPages;
    /**
     * Tab titles in page order, filled by setCustomMenu; a page with no entry gets an empty title
     * from getTitle.
     */
    private List<String> mTitles;
    private SearchFragmentBase.ToolbarIconsVisibilityListener toolbarIconsVisibilityListener;
    private CollectionsPageAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Opts into the options menu. onCreateOptionsMenu then creates mMenuItem and runs
        // setCustomSettings, which needs the view returned here.
        setHasOptionsMenu(true);

        // Looks up the title in the activity's toolbar, so the activity must have a toolbar with
        // this id or the chained lookup throws.
        activityToolBarTitle = ((Toolbar) requireActivity().findViewById(R.id.toolbar))
                .findViewById(R.id.toolbar_title);
        activityToolBarTitle.setTextColor(mColors.global_main_bg_font_color);
        View rootView = inflater.inflate(R.layout.fragment_collections, container, false);

        viewPager = (ViewPager) rootView.findViewById(R.id.collections_view_pager);

        mPages = new ArrayList<>();
        mPages.add(new UnifiedLovedTabFragment());
        mPages.add(UnifiedCollectionsTabFragment.newInstance(this));

        adapter = new CollectionsPageAdapter(getChildFragmentManager());
        viewPager.setAdapter(adapter);
        mTitles = new ArrayList<>();
        // The titles are filled before setupWithViewPager below, which reads them through
        // getPageTitle to label the tabs.
        setCustomMenu();
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i2) {
            }

            @Override
            public void onPageSelected(int i) {
                if (mMenuItem != null) {
                    // Shows the add action only on the collections tab, index 1.
                    mMenuItem.setVisible(i == 1);
                }
                if (getActivity() != null) {
                    activityToolBarTitle.setText(getToolbarTitle(getToolBarTitle()));
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });

        tabLayout = (TabLayout) rootView.findViewById(R.id.sliding_tabs);
        tabLayout.setupWithViewPager(viewPager);
        // Drops any earlier bottom sheet, then builds one with this fragment as its option
        // listener.
        nullifyBottomSheetInstance();
        setUpBottomSheetForShare(this,getLocalizedString("share_multiple_item_question"));
        return rootView;
    }


    private void setCustomMenu() {
        // Without a custom header, the titles are the localized loved and collections names. With
        // one, the header's items are sorted by their order and each long name becomes a tab
        // title.
        if (mCustomMenu.favoriteCollectionHeader == null) {
            mTitles.add(getLocalizedString("loved_title"));
            mTitles.add(getLocalizedString("collections_title"));
        } else {
            ArrayList<CustomMenu.MenuItem> items = mCustomMenu.favoriteCollectionHeader.getMenuItems();
            Collections.sort(items, CustomMenu.BY_ORDER);
            for (CustomMenu.MenuItem item : items) {
                mTitles.add(item.getLongName());
            }
        }
        activityToolBarTitle.setText(getToolbarTitle(getTitle(0)));
        activityToolBarTitle.setTextColor(mColors.global_main_bg_font_color);
    }

    private String getToolbarTitle(String tabTitle) {
        // In a non-custom app, a tab titled with loved_title shows favorites_title in the toolbar
        // instead; any other title passes through unchanged.
        if (!CustomSettings.isCustomApplication(getContext()) && TextUtils.equals(tabTitle, getLocalizedString("loved_title"))) {
            tabTitle = getLocalizedString("favorites_title");
        }
        return tabTitle;

    }

    public ArrayList<Item> getSelectedDiamondList() {
        if (selectedItems == null) {
            selectedItems = new ArrayList<>();
        }
        return selectedItems;
    }

    /**
     * Empties the list in place, so a caller still holding the list from getSelectedDiamondList
     * sees it cleared.
     */
    public void clearSelectedDiamondList() {
        if (selectedItems == null) {
            selectedItems = new ArrayList<>();
        } else {
            selectedItems.clear();
        }
    }

    public void updateSelectedDiamondList(Item diamond, boolean inSelect) {
        if (selectedItems == null) {
            selectedItems = new ArrayList<Item>();
        }

        if (inSelect) {
            // An item already in the list, by equals, is not added again, so each item appears at
            // most once.
            if (!selectedItems.contains(diamond)) {
                selectedItems.add(diamond);
            }
        } else {
            selectedItems.remove(diamond);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement this listener or the cast throws; the reference is
        // dropped in onDetach.
        toolbarIconsVisibilityListener = (SearchFragmentBase.ToolbarIconsVisibilityListener) context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        toolbarIconsVisibilityListener = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Asks the activity to refresh its toolbar icons only when this fragment is visible.
        if (toolbarIconsVisibilityListener != null && isVisible()) {
            toolbarIconsVisibilityListener.setToolbarIconsVisibility();
        }
    }

    @Override
    public void onStart() {
        super.onStart();

    }

    @Override
    public void onResume() {
        super.onResume();
        ((MainActivity) requireActivity()).hideToolbarIcons();
    }

    /**
     * Runs from onCreateOptionsMenu once mMenuItem exists. It needs the view and exactly two tabs
     * from setupWithViewPager, and it replaces each tab's look with a button widget.
     */
    private void setCustomSettings() {
        View topSeparator = requireView().findViewById(R.id.separator);
        topSeparator.setVisibility(View.GONE);

        Objects.requireNonNull(tabLayout.getTabAt(0)).setCustomView(adapter.getTabView(0));
        Objects.requireNonNull(tabLayout.getTabAt(1)).setCustomView(adapter.getTabView(1));

        // The tab strip is the TabLayout's first child. Each tab view first gets zero padding,
        // then 2dp margins on both sides.
        ViewGroup vg = (ViewGroup) tabLayout.getChildAt(0);
        int tabsCount = vg.getChildCount();
        for (int j = 0; j < tabsCount; j++) {
            View tabViewChild = vg.getChildAt(j);
            tabViewChild.setPadding(0, 0, 0, 0);
        }

        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            //noinspection ConstantConditions
            View tab = ((ViewGroup) tabLayout.getChildAt(0)).getChildAt(i);
            ViewGroup.MarginLayoutParams p =
                    (ViewGroup.MarginLayoutParams) tab.getLayoutParams();
            int dpValues = ViewUtils.parseDpValues(2);
            p.setMargins(dpValues, 0, dpValues, 0);
            tab.requestLayout();
        }
        // The add action uses a custom action view, so its button needs its own click listener.
        // Tapping it opens the add-collection dialog on the collections tab, as
        // onOptionsItemSelected does.
        mMenuItem.setActionView(R.layout.unified_action_add);
        View search = mMenuItem.getActionView().findViewById(R.id.save_search_button);

        search.setOnClickListener(view -> {
            if (R.id.save_search_button == view.getId() && mPages.size() > 1) {
                Fragment fragment = mPages.get(1);
                if (fragment instanceof UnifiedCollectionsTabFragment) {
                    ((UnifiedCollectionsTabFragment) fragment).showAddCollectionDialog();
                }
            }
        });
    }


    /**
     * A FragmentStatePagerAdapter over mPages whose page titles come from getTitle.
     */
    public class CollectionsPageAdapter extends FragmentStatePagerAdapter {

        public CollectionsPageAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return mPages.get(position);
        }

        // After a restore the pager shows the fragments the system rebuilt, not the new ones in
        // mPages, so mPages takes the one shown.
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            mPages.set(position, fragment);
            return fragment;
        }

        @Override
        public int getCount() {
            return mPages.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return UnifiedCollectionsFragment.this.getTitle(position);
        }

        /**
         * Builds the button widget used as a tab's custom view. It fills the tab, shows that
         * page's title and uses a text size of 16.
         */
        public View getTabView(int position) {
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
            );

            VdbButtonWidget widget = new VdbButtonWidget(getContext())
                    .setLayoutParameters(layoutParams)
                    .setButtonType(VdbButtonWidget.GLOBAL_OPTION_BUTTON)
                    .setButtonShape(VdbButtonWidget.SHAPE_RECTANGLE)
                    .setButtonLayout(R.layout.vdb_dial_button_widget)
                    .showGradientBackground(true)
                    .setButtonText(UnifiedCollectionsFragment.this.getTitle(position))
                    .create();
            widget.setBtnTextSize(16f);
            return widget;
        }
    }

    /**
     * Stores the new price mode, then tells each page about it and calls that page's onResume.
     * Every page must implement PriceModeListener or the cast throws.
     */
    public void refreshPages(int priceMode) {
        mPriceMode = priceMode;
        super.onResume();
        if (mPages != null && mPages.size() > 0) {
            for (int i = 0; i < mPages.size(); i++) {
                ((PriceModeListener) mPages.get(i)).onPriceModeChanged(mPriceMode);
                mPages.get(i).onResume();
            }
        }
    }

    @Override
    public void updateTabs(int PriceMode) {
        mPriceMode = PriceMode;

        if (mPages != null) {
            for (int i = 0; i < mPages.size(); i++) {
                Updatable tab = (Updatable) mPages.get(i);
                if (tab != null) {
                    tab.update(mPriceMode);
                }
            }
        }
    }



    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // The add item starts hidden; the page listener shows it on the collections tab.
        inflater.inflate(R.menu.menu_add, menu);
        mMenuItem = menu.findItem(R.id.action_add);
        mMenuItem.setVisible(false);
        super.onCreateOptionsMenu(menu, inflater);
        setCustomSettings();
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handles only the add action, and only when index 1 exists and holds the collections tab
        // type. The call still goes on to super.
        if (R.id.action_add == item.getItemId() && mPages.size() > 1) {
            Fragment fragment = mPages.get(1);
            if (fragment instanceof UnifiedCollectionsTabFragment) {
                ((UnifiedCollectionsTabFragment) fragment).showAddCollectionDialog();
            }

        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Handles the option picked in the share sheet; null and unknown options do nothing. What gets
     * shared depends on the current tab, not on whether any items are selected.
     */
    @Override
    public void onItemSelected(String share) {
        if (share == null) return;

        switch (share){
            case "share via email without price":
                shareMultipleItemsViaEmail(false);
                break;
            case "share via email with price":
                shareMultipleItemsViaEmail(true);
                break;
            case "share via native link without price":
                shareMultipleItemsViaNativeShare(false);
                break;
            case "share via native link with price":
                shareMultipleItemsViaNativeShare(true);
                break;
        }
    }
    private void shareMultipleItemsViaEmail(boolean withPrice) {
        // On the loved tab the selected items are shared, even an empty list. On any other tab the
        // whole collection from the public fields is shared.
        if (viewPager.getCurrentItem() == 0) {
            shareMultipleItemsViaEmail(getSelectedDiamondList(), withPrice);
        } else {
            shareCollectionViaEmail(collectionName, collectionId, collectionSize, withPrice, true);
        }
    }

    private void shareMultipleItemsViaNativeShare(boolean withPrice) {
        if (viewPager.getCurrentItem() == 0) {
            shareMultipleItemsViaNativeShare(getSelectedDiamondList(), withPrice);
        } else {
            shareCollectionViaNativeShare(collectionId, withPrice, true);
        }

    }


    @Override
    public String getToolBarTitle() {
        // getCurrentItem is 0 for the first page; the -1 branch returns an empty title.
        int currentPage = viewPager.getCurrentItem();
        if (currentPage != -1) {
            return getTitle(currentPage);
        } else {
            return "";
        }
    }

    /**
     * Returns an empty string when there are no titles or the page is past the end; for example,
     * two titles and page 2 give "".
     */
    public String getTitle(int page) {
        if (mTitles.isEmpty() || mTitles.size() <= page) {
            return "";
        } else {
            return mTitles.get(page);
        }
    }
}
