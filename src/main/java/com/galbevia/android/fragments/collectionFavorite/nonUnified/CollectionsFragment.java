/*
 * Hosts a two-page ViewPager whose page 0 is a LovedTabFragment and page 1 a
 * CollectionsTabFragment that reports back to this fragment as its tab-update listener.
 * onCreateView builds the page and title lists in matching order, links the pager to the tabs and
 * keeps the activity toolbar title and the add menu item in step with the selected page.
 * onCreateOptionsMenu creates the add item and then calls setCustomSettings, which needs the view,
 * tabs and adapter from onCreateView to exist already. Price-mode changes reach every page through
 * refreshPages or updateTabs.
 */
package com.galbevia.android.fragments.collectionFavorite.nonUnified;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.galbevia.android.R;
import com.galbevia.android.adapters.PriceModeListener;
import com.galbevia.android.controllers.VdbButtonWidget;
import com.galbevia.android.fragments.VdbBaseFragment;
import com.galbevia.android.fragments.search.SearchFragmentBase;
import com.galbevia.android.listeners.OnUpdateTabsListener;
import com.galbevia.android.listeners.Updatable;
import com.galbevia.android.utils.ViewUtils;

import com.sylelia.android.data.Constants;
import java.util.ArrayList;
import java.util.List;

public class CollectionsFragment extends VdbBaseFragment implements OnUpdateTabsListener {

    TextView activityToolBarTitle;
    ViewPager viewPager;
    /**
     * mPages and mTitles are parallel by index; the adapter, the tab views and the toolbar title
     * all look titles up by page position.
     */
    private List<Fragment> mPages;
    private List<String> mTitles;
    private CollectionsPageAdapter adapter;
    private TabLayout tabLayout;
    /**
     * Null until onCreateOptionsMenu runs, so page-change code checks it before use.
     */
    private MenuItem mMenuItem;

    /**
     * Taken from the host context in onAttach and cleared in onDetach.
     */
    private SearchFragmentBase.ToolbarIconsVisibilityListener toolbarIconsVisibilityListener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Without this, onCreateOptionsMenu never runs, so mMenuItem stays null and the tabs keep
        // their default look.
        setHasOptionsMenu(true);
        // The title view belongs to the activity's toolbar, so every setText below changes the
        // activity title, not this layout.
        Toolbar toolbar = getActivity().findViewById(R.id.toolbar);
        activityToolBarTitle = toolbar.findViewById(R.id.toolbar_title);

        View view = inflater.inflate(R.layout.fragment_collections, container, false);
        viewPager = view.findViewById(R.id.collections_view_pager);

        // Order matters: the add action and the menu visibility treat position 1 as the
        // collections page.
        mPages = new ArrayList<>();
        mPages.add(new LovedTabFragment());
        mPages.add(CollectionsTabFragment.newInstance(this));
        // Child fragment manager because the pages are nested inside this fragment.
        adapter = new CollectionsPageAdapter(getChildFragmentManager());
        viewPager.setAdapter(adapter);

        mTitles = new ArrayList<>();
        mTitles.add(getLocalizedString("loved_title"));
        mTitles.add(getLocalizedString("collections_title"));

        // The pager starts on item 0 and onPageSelected is not fired for that first page, so the
        // title is set here by hand.
        activityToolBarTitle.setText(mTitles.get(0));
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                if (null != mMenuItem) {
                    // The add button is shown only on the collections page, position 1.
                    mMenuItem.setVisible(position == 1);
                }
                // Guards against the callback arriving after the fragment has left its activity.
                if (null != getActivity()) {
                    activityToolBarTitle.setText(getToolBarTitle());
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        tabLayout = view.findViewById(R.id.sliding_tabs);
        // Creates one tab per adapter page, labelled by getPageTitle; setCustomSettings later
        // replaces those labels with button views.
        tabLayout.setupWithViewPager(viewPager);
        return view;
    }

    @Override
    public String getToolBarTitle() {
        // Maps the pager position to the title at the same index; -1 falls back to an empty
        // string.
        int currentTab = viewPager.getCurrentItem();
        if (currentTab != -1) {
            return mTitles.get(currentTab);
        }
        return "";
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if the host does not implement the listener
        // interface.
        toolbarIconsVisibilityListener = (SearchFragmentBase.ToolbarIconsVisibilityListener) context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        toolbarIconsVisibilityListener = null;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The host is asked to refresh its toolbar icons only while this fragment is visible.
        if (null != toolbarIconsVisibilityListener && isVisible()) {
            toolbarIconsVisibilityListener.setToolbarIconsVisibility();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * Needs getView(), both tabs and mMenuItem to be set, which is why it runs from
     * onCreateOptionsMenu and not earlier.
     */
    private void setCustomSettings() {
        getView().findViewById(R.id.separator).setVisibility(View.GONE);
        tabLayout.getTabAt(0).setCustomView(adapter.getTabView(0));
        tabLayout.getTabAt(1).setCustomView(adapter.getTabView(1));

        // The tab strip is the TabLayout's first child; its padding is zeroed so the custom
        // buttons fill each tab.
        ViewGroup vg = (ViewGroup) tabLayout.getChildAt(0);
        int tabsCount = vg.getChildCount();
        for (int j = 0; j < tabsCount; j++) {
            vg.getChildAt(j).setPadding(0, 0, 0, 0);
        }
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            View viewTab = ((ViewGroup) tabLayout.getChildAt(0)).getChildAt(i);
            ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) viewTab.getLayoutParams();
            // Adds a 2dp gap on each side of every tab, converted to pixels by ViewUtils.
            p.setMargins(ViewUtils.parseDpValues(2), 0, ViewUtils.parseDpValues(2), 0);
            viewTab.requestLayout();
        }

        // With a custom action view, taps go to the click listener below rather than to
        // onOptionsItemSelected.
        mMenuItem.setActionView(R.layout.action_add);
        mMenuItem.getActionView().findViewById(R.id.save_search_button).setOnClickListener(view -> {
            // The size check keeps mPages.get(1) within bounds.
            if (R.id.save_search_button == view.getId() && mPages.size() > 1) {
                Fragment page = mPages.get(1);
                if (page instanceof CollectionsTabFragment) {
                    ((CollectionsTabFragment) page).showAddCollectionDialog();
                }
            }
        });
    }

    /**
     * Stores the mode, then pushes it to each page and calls that page's onResume so it reloads
     * with the new mode; every page must implement PriceModeListener or the cast throws.
     */
    public void refreshPages(int priceMode) {
        this.mPriceMode = priceMode;
        super.onResume();
        if (mPages != null && mPages.size() > 0) {
            for (int i = 0; i < mPages.size(); i++) {
                ((PriceModeListener) mPages.get(i)).onPriceModeChanged(this.mPriceMode);
                mPages.get(i).onResume();
            }
        }
    }

    @Override
    public void updateTabs(int priceMode) {
        this.mPriceMode = priceMode;
        if (mPages != null) {
            for (int i = 0; i < mPages.size(); i++) {
                Updatable updatable = (Updatable) mPages.get(i);
                if (updatable != null) {
                    updatable.update(this.mPriceMode);
                }
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Reads the outer lists directly, so page count and titles always follow mPages and mTitles.
     */
    public class CollectionsPageAdapter extends FragmentStatePagerAdapter {
        public CollectionsPageAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return mPages.get(position);
        }

        @Override
        public int getCount() {
            return mPages.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitles.get(position);
        }

        /**
         * Builds a full-size option-style button labelled with the title at the same index; the
         * text size is set after create() to 16.
         */
        public View getTabView(int index) {
            ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            VdbButtonWidget buttonWidget = new VdbButtonWidget(getContext())
                    .setLayoutParameters(lp)
                    .setButtonType(VdbButtonWidget.BUTTON_TYPE_OPTION)
                    .setButtonShape(VdbButtonWidget.SHAPE_RECTANGLE)
                    .setButtonLayout(R.layout.vdb_dial_button_widget)
                    .showGradientBackground(true)
                    .setButtonTypographyStyle(Constants.H3_M)
                    .setButtonText(mTitles.get(index))
                    .create();
            buttonWidget.setBtnTextSize(16f);
            return buttonWidget;
        }
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        inflater.inflate(R.menu.menu_add, menu);
        mMenuItem = menu.findItem(R.id.action_add);
        // Hidden at first because page 0, which has no add action, is shown first.
        mMenuItem.setVisible(false);
        super.onCreateOptionsMenu(menu, inflater);
        // Runs last because it attaches the action view to the mMenuItem found just above.
        setCustomSettings();
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // Same path as the action view's click listener, for when the plain menu item itself is
        // selected.
        if (R.id.action_add == item.getItemId() && mPages.size() > 1) {
            Fragment page = mPages.get(1);
            if (page instanceof CollectionsTabFragment) {
                ((CollectionsTabFragment) page).showAddCollectionDialog();
            }
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
