/*
 * Hosts a two-page ViewPager: simple colors on page 0 and the fancy color fragment on page 1. Both
 * pages report parameter changes to the parent SearchMainFragment. Two tabs switch pages and mark
 * which one is selected. Each page that becomes selected is told through onFragmentSelected. The
 * color tab is selected by default, and both tabs can be hidden depending on the menu and price
 * mode.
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
import butterknife.OnClick;

import com.galbevia.android.R;
import com.galbevia.android.adapters.FragmentViewPagerAdapter;
import com.galbevia.android.controllers.CustomTabItem;
import com.galbevia.android.controllers.VdbCustomViewPager;
import com.galbevia.android.fragments.VdbBaseFragment;
import com.galbevia.android.utils.ViewUtils;

import java.util.ArrayList;
import java.util.List;

public class SearchColorMainFragment  extends SearchFragmentBase {

    @BindView(R.id.viewpager)
    public VdbCustomViewPager pager;
    @BindView(R.id.color_tab)
    CustomTabItem colorTab;
    @BindView(R.id.fancy_color_tab)
    CustomTabItem fancyColorTab;

    FragmentViewPagerAdapter pageAdapter;

    private SearchMainFragment mParent;

    View rootView;

    public SearchColorMainFragment() {
    }

    public static SearchFragmentBase NewFragmentInstance(String productType) {
        SearchFragmentBase f = new SearchColorMainFragment();
        Bundle bundle = new Bundle();
        bundle.putString("product_type", productType);
        f.setArguments(bundle);
        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            String productType = bundle.getString("product_type");
            if (!TextUtils.isEmpty(productType))
                updateProductType(productType);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        rootView = inflater.inflate(R.layout.fragment_search_color_main, container, false);
        ButterKnife.bind(this, rootView);
        // The parent must be a SearchMainFragment. It is read before getFragments, which passes it
        // to both pages as their listener and uses it for the toolbar title.
        mParent = (SearchMainFragment) getParentFragment();
        List<Fragment> fragments = getFragments();
        pageAdapter = new FragmentViewPagerAdapter(getChildFragmentManager(), fragments);
        pager.setAdapter(pageAdapter);
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            public void onPageScrollStateChanged(int state) {
            }
            public void onPageScrolled(int position, float positionOffset,
                                       int positionOffsetPixels) {

            }
            // Lets the page that has just come into view refresh itself.
            public void onPageSelected(int position) {
                VdbBaseFragment f = (VdbBaseFragment) pageAdapter.getItem(position);
                f.onFragmentSelected();
            }
        });

        setCustomMenu();

        return rootView;
    }

    private List<Fragment> getFragments(){
        List<Fragment> fList = new ArrayList<>();
        SearchFragmentBase colorFragment = SearchColorChildFragment.NewFragmentInstance(mProductTypeString);
        SearchFragmentBase fancyColorFragment = SearchFancyColorMainFragment.getInstance(false,mProductTypeString);
        // Both pages send their parameter updates straight to the parent search fragment rather
        // than to this one.
        colorFragment.setParamListener(mParent);
        fancyColorFragment.setParamListener(mParent);

        fList.add(colorFragment);
        fList.add(fancyColorFragment);

        updateToolbarTitle(getLocalizedString("color"));
        return fList;
    }

    /**
     * When this fragment is not visible, the parent's toolbar is left unchanged.
     */
    private void updateToolbarTitle(String title) {
        if (!isVisible())
            return;

        mParent.updateToolBarTitle(title);
    }

    private void setCustomMenu(){
        // With no hideColorSwitch setting, both tabs stay visible; otherwise ViewUtils decides
        // from that setting and the price mode.
        boolean hideItem = mCustomMenu.hideColorSwitch == null ? false : ViewUtils.getItemVisibility(mCustomMenu.hideColorSwitch, mPriceMode);
        colorTab.setVisibility(hideItem? View.GONE : View.VISIBLE);
        fancyColorTab.setVisibility(hideItem? View.GONE : View.VISIBLE);

        //Default Color Tab Selection
        colorTab.performClick();

        colorTab.setTitle(getLocalizedString("color_tab_label"));
        fancyColorTab.setTitle(getLocalizedString("fancy"));
    }

    /**
     * Page indexes follow the order set in getFragments: 0 is simple color and 1 is fancy color.
     */
    @OnClick(R.id.color_tab)
    public void onColorTabClicked(){
        pager.setCurrentItem(0);
        colorTab.setSelected(true);
        fancyColorTab.setSelected(false);
    }

    @OnClick(R.id.fancy_color_tab)
    public void onFancyColorTabClicked(){
        pager.setCurrentItem(1);
        colorTab.setSelected(false);
        fancyColorTab.setSelected(true);
    }
}
