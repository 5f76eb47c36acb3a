/*
 * Hosts up to three search pages, fancy color, overtone and intensity, in a view pager driven by
 * three tab buttons. onCreateView first finds the SearchMainFragment that receives parameter
 * changes. It then creates the child fragments pointing at it, and adds a page and labels a button
 * for each price-filtered header item. Button clicks switch the page and the selection state. Page
 * changes call onFragmentSelected on the newly shown child so it can refresh.
 */
package com.galbevia.android.fragments.search;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sylelia.android.data.CustomMenu;
import com.sylelia.android.data.DataUtils;
import com.galbevia.android.R;
import com.galbevia.android.adapters.FragmentViewPagerAdapter;
import com.galbevia.android.controllers.VdbButtonWidget;
import com.galbevia.android.controllers.VdbCustomViewPager;
import com.galbevia.android.fragments.VdbBaseFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class SearchFancyColorMainFragment extends SearchFragmentBase implements View.OnClickListener {

    /**
     * Created fresh in each onCreateView; only those whose short name appears among the header
     * items become pages.
     */
    private SearchFragmentBase fancyColorChildFragment;
    private SearchFragmentBase searchOvertoneFragment;
    private SearchFragmentBase searchIntensityFragment;
    private SearchMainFragment mParent;
    /**
     * Count of price-filtered header items. It stays 0 when the menu has no header section, which
     * turns off forwarding in onFragmentSelected.
     */
    private int numOfButtons;
    /**
     * Pages in header-item order. The list is cleared before each rebuild, so a recreated view
     * does not add duplicates.
     */
    private List<Fragment> fList = new ArrayList<>();
    private FragmentViewPagerAdapter mFragmentViewPagerAdapter;
    private boolean isLaunchedFromSearchWheel;
    @BindView(R.id.inner_fancy_button)
    VdbButtonWidget mFancyColorButton;
    @BindView(R.id.inner_overtone_button)
    VdbButtonWidget mOvertoneButton;
    @BindView(R.id.inner_intensity_button)
    VdbButtonWidget mIntensityButton;
    @BindView(R.id.viewpager)
    VdbCustomViewPager mViewPager;
    @BindView(R.id.buttons)
    View mButtonContainer;

    /**
     * Stores the search wheel flag and the product type in the arguments read by onCreate and
     * onCreateView.
     */
    public static SearchFancyColorMainFragment getInstance(boolean isFromSearchWheel, String productType) {
        SearchFancyColorMainFragment fragment = new SearchFancyColorMainFragment();
        Bundle arguments = new Bundle();
        arguments.putBoolean("launched_from_search_wheel", isFromSearchWheel);
        arguments.putString("product_type", productType);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            String productType = arguments.getString("product_type");
            if (!TextUtils.isEmpty(productType)) {
                updateProductType(productType);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_search_fancy_color_main, container, false);
        ButterKnife.bind(this, view);
        Bundle arguments = getArguments();
        if (arguments != null) {
            isLaunchedFromSearchWheel = arguments.getBoolean("launched_from_search_wheel", false);
        }
        Fragment parentFragment = getParentFragment();
        // From the search wheel, the parent is the SearchMainFragment itself; otherwise it is the
        // grandparent, and a null parent throws. mParent must be set before
        // creatingChildFragments, which passes it to every child.
        if (isLaunchedFromSearchWheel) {
            mParent = ((SearchMainFragment) parentFragment);
        } else {
            mParent = ((SearchMainFragment) Objects.requireNonNull(parentFragment).getParentFragment());
        }
        fList.clear();
        creatingChildFragments();
        if (mCustomMenu.FancyHeaderItems != null) {
            ArrayList<CustomMenu.MenuItem> mFancyShapeItems =
                    DataUtils.filteredMenuItemsOnPriceMode(mCustomMenu.FancyHeaderItems.getMenuItems(), mPriceMode);
            numOfButtons = mFancyShapeItems.size();
            // The button row hides for zero or one item, and the overtone button shows only when
            // there are exactly three.
            mButtonContainer.setVisibility(numOfButtons == 0 || numOfButtons == 1 ? View.GONE : View.VISIBLE);
            mOvertoneButton.setVisibility(numOfButtons == 3 ? View.VISIBLE : View.GONE);

            for (int index = 0; index < numOfButtons; index++) {
                CustomMenu.MenuItem item = mFancyShapeItems.get(index);
                // with only two buttons the second one is the intensity button
                if (numOfButtons == 2 && index == numOfButtons - 1) {
                    // Bumping index from 1 to 2 sends the item to the intensity button and also
                    // ends the loop, since 3 is not below 2.
                    index++;
                }
                setUpButtons(index, item);
            }
        } else {
            mButtonContainer.setVisibility(View.GONE);
        }
        // Built after fList is filled, so the adapter sees every page.
        mFragmentViewPagerAdapter = new FragmentViewPagerAdapter(getChildFragmentManager(), fList);
        mViewPager.setAdapter(mFragmentViewPagerAdapter);

        mFancyColorButton.setOnClickListener(this);
        mOvertoneButton.setOnClickListener(this);
        mIntensityButton.setOnClickListener(this);

        // A limit of 2 keeps all three pages alive alongside the current one.
        mViewPager.setOffscreenPageLimit(2);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                ((VdbBaseFragment) mFragmentViewPagerAdapter.getItem(position)).onFragmentSelected();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // Selects the first button and page at start.
        mFancyColorButton.performClick();
        return view;
    }

    /**
     * Indexes 0, 1 and 2 label the fancy, overtone and intensity buttons. The page added depends
     * only on the short name, not the index, so page order follows item order.
     */
    private void setUpButtons(int index, CustomMenu.MenuItem item) {
        switch (index) {
            case 0:
                mFancyColorButton.setBtnText(item.getLongName());
                break;
            case 1:
                mOvertoneButton.setBtnText(item.getLongName());
                break;
            case 2:
                mIntensityButton.setBtnText(item.getLongName());
                break;
        }
        addFragmentsToList(item.getShortName());
    }

    private void creatingChildFragments() {
        fancyColorChildFragment = SearchFancyColorChildFragment.NewFragmentInstance(mProductTypeString);
        searchOvertoneFragment = SearchOvertoneFragment.NewFragmentInstance(mProductTypeString);
        searchIntensityFragment = SearchIntensityFragment.NewFragmentInstance(mProductTypeString);
        fancyColorChildFragment.setParamListener(mParent);
        searchIntensityFragment.setParamListener(mParent);
        searchOvertoneFragment.setParamListener(mParent);
    }

    /**
     * Forwards selection to the current page only after the view exists and at least one header
     * item was found.
     */
    @Override
    public void onFragmentSelected() {
        super.onFragmentSelected();
        if (mViewPager != null && numOfButtons > 0) {
            ((VdbBaseFragment) mFragmentViewPagerAdapter.getItem(mViewPager.getCurrentItem())).onFragmentSelected();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.inner_fancy_button:
                mFancyColorButton.setSelected(true);
                mIntensityButton.setSelected(false);
                mOvertoneButton.setSelected(false);
                mViewPager.setCurrentItem(0);
                break;
            case R.id.inner_overtone_button:
                mFancyColorButton.setSelected(false);
                mIntensityButton.setSelected(false);
                mOvertoneButton.setSelected(true);
                mViewPager.setCurrentItem(1);
                break;
            case R.id.inner_intensity_button:
                mFancyColorButton.setSelected(false);
                mIntensityButton.setSelected(true);
                mOvertoneButton.setSelected(false);
                // With exactly two pages, the intensity page sits at index 1; for example, items
                // Fancy Color then Intensity give pages [fancy, intensity]. Otherwise it sits at
                // 2.
                mViewPager.setCurrentItem(fList.size() != 2 ? 2 : 1);
                break;
        }
    }

    /**
     * Short names other than these three add no page.
     */
    private void addFragmentsToList(String shortName) {
        switch (shortName) {
            case "Fancy Color":
                fList.add(fancyColorChildFragment);
                break;
            case "Intensity":
                fList.add(searchIntensityFragment);
                break;
            case "Overtone":
                fList.add(searchOvertoneFragment);
                break;
        }
    }
}
