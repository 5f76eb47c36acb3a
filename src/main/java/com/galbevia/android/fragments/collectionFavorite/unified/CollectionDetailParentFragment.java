/*
 * Shows one collection as two swipeable pages, images first and video second, under a bar of
 * photo, video and share buttons that stays in step with the pager. onCreate reads the collection
 * id, name and count from the arguments. onCreateView binds the views, builds both pages from
 * those values, attaches them through the inner adapter, and wires the buttons and the page
 * listener. Items passed to updateSelectedDiamondList collect in selectedItems, and the share flow
 * uses them: a non-empty list shares just those items, otherwise the whole collection is shared.
 * onItemSelected gets the option picked in the share sheet and routes it to email or native
 * sharing, with or without prices.
 */
package com.galbevia.android.fragments.collectionFavorite.unified;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.lifecycle.ViewModelProviders;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sylelia.android.data.CustomSettings;
import com.sylelia.android.data.Item;
import com.sylelia.android.data.SignedUser;
import com.galbevia.android.R;
import com.galbevia.android.controllers.FixedViewPager;
import com.galbevia.android.controllers.VdbButtonWidget;
import com.galbevia.android.controllers.VdbProgressBar;
import com.galbevia.android.fragments.VdbBaseFragment;
import com.galbevia.android.listeners.OnItemSelectedListener;
import com.galbevia.android.utils.FireBaseAnalyticsUtil;
import com.galbevia.android.viewModels.UnifiedFavoritesViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements OnItemSelectedListener so that the share sheet set up in onViewCreated, which
 * receives this fragment, can report the chosen option back through onItemSelected.
 */
public class CollectionDetailParentFragment extends VdbBaseFragment implements OnItemSelectedListener {

    private static final int REQUEST_CODE = 4;
    @BindView(R.id.photo_button)
    VdbButtonWidget mImageButton;
    @BindView(R.id.video_button)
    VdbButtonWidget mVideoButton;
    @BindView(R.id.share_button)
    VdbButtonWidget mShareButton;
    @BindView(R.id.compare_fragment_pager)
    FixedViewPager mViewPager;
    @BindView(R.id.buttons_container)
    View mButtonsContainer;
    @BindView(R.id.result_progress)
    VdbProgressBar progressBar;

    /**
     * Items marked for sharing; it can stay null until getSelectedDiamondList or
     * updateSelectedDiamondList creates it, and the share listener treats null the same as empty.
     */
    public ArrayList<Item> selectedItems;

    private String collectionName;
    private int mCollectionId;
    private int mCollectionCount;
    private ComparePageAdapter mAdapter;
    /**
     * Holds two pages, the image page at index 0 and the video page at index 1; the button
     * listeners and onPageSelected rely on that order.
     */
    private List<UnifiedCompareBaseFragment> mPages;
    private UnifiedFavoritesViewModel unifiedFavoritesViewModel;
    private FireBaseAnalyticsUtil fireBaseAnalyticsUtil;

    public CollectionDetailParentFragment() {
        // Required empty public constructor
    }

    private void setScreenLog() {
        fireBaseAnalyticsUtil.setCurrentScreen(getActivity(), "CompareDiamondsActivity");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view model is scoped to this fragment, so it lasts as long as the fragment does,
        // across configuration changes.
        unifiedFavoritesViewModel = ViewModelProviders.of(this).get(UnifiedFavoritesViewModel.class);
        Bundle b = getArguments();
        // Without arguments the id and count stay 0 and the name stays null, and those values are
        // still passed to both pages.
        if(b != null) {
            mCollectionId = b.getInt("collection_id");
            collectionName = b.getString("collection_name");
            mCollectionCount = b.getInt("collection_count");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_collection_detail_parent, container, false);
        // Binding fills the annotated fields from this view, so it must come before any of them is
        // used below.
        ButterKnife.bind(this,view);
        if(mShareButton != null) {
            // The share button is shown and wired only when the signed-in user may share
            // collections; otherwise GONE removes it so it takes no space in the bar.
            if (SignedUser.allowCollectionShare()) {
                mShareButton.setVisibility(View.VISIBLE);
                mShareButton.setEnabled(true);
                mShareButton.setOnClickListener(shareClickListener);
            } else {
                mShareButton.setVisibility(View.GONE);
            }
        }
        if(mImageButton != null) {
            mImageButton.setOnClickListener(imageClickListener);
            // Simulates a tap so the photo button starts highlighted and the pager is asked for
            // page 0.
            mImageButton.performClick();
        }
        if(mVideoButton != null) {
            mVideoButton.setOnClickListener(videoClickListener);
        }
        mPages = new ArrayList<>();
        fireBaseAnalyticsUtil = new FireBaseAnalyticsUtil();
        // Both pages get the same collection id, name and count that onCreate read from the
        // arguments.
        UnifiedCompareImageFragment imageFragment = UnifiedCompareImageFragment.newInstance(mCollectionId,collectionName,mCollectionCount);
        UnifiedCompareVideoFragment videoFragment = UnifiedCompareVideoFragment.newInstance(mCollectionId,collectionName,mCollectionCount);
        mPages.add(imageFragment);
        mPages.add(videoFragment);
        // The child fragment manager ties the page fragments to this fragment's lifecycle rather
        // than to the activity's.
        mAdapter = new ComparePageAdapter(getChildFragmentManager());
        mViewPager.setAdapter(mAdapter);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Returns the instance the adapter is showing at this position, which after a
                // restore may differ from the one built in onCreateView.
                VdbBaseFragment fragment = (VdbBaseFragment)mAdapter.instantiateItem(mViewPager, position);
                // Lets the page that just became visible react to being shown.
                fragment.onCollectionDetailFragmentSelected();
                // Position 0 is the image page and any other position counts as the video page.
                // The highlight is set here as well as in the click listeners, so swiping keeps
                // the bar in step, not only tapping. The analytics action records which view was
                // opened for this collection id.
                if(position == 0) {
                    if(mImageButton != null) mImageButton.setSelected(true);
                    if(mVideoButton != null) mVideoButton.setSelected(false);
                    if(mShareButton != null) mShareButton.setSelected(false);
                    fireBaseAnalyticsUtil.setAction("collections", String.valueOf(mCollectionId), "collection_image_view");
                }
                else {
                    if(mImageButton != null) mImageButton.setSelected(false);
                    if(mVideoButton != null) mVideoButton.setSelected(true);
                    if(mShareButton != null) mShareButton.setSelected(false);
                    fireBaseAnalyticsUtil.setAction("collections", String.valueOf(mCollectionId), "collection_video_view");
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        setCustomSettings();
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Registers this fragment as the share sheet's listener, starting with the multiple-item
        // question; shareClickListener later swaps the title depending on whether any items are
        // selected.
        setUpBottomSheetForShare(this, getString(R.string.share_multiple_item_question));
    }

    /**
     * Serves the fragments in mPages by position; as a FragmentStatePagerAdapter it may destroy
     * pages that scroll out of view and keep only their saved state.
     */
    public class ComparePageAdapter extends FragmentStatePagerAdapter {
        ComparePageAdapter(FragmentManager fm) {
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
    }

    /**
     * Tints the bar's current background by multiplying it with the highlight colour from mColors,
     * then sets the result back so the bar follows the custom colours.
     */
    private void setCustomSettings() {
        Drawable background = mButtonsContainer.getBackground();
        background = CustomSettings.setDrawableColorFilter(background,mColors.global_main_bg_highlight, PorterDuff.Mode.MULTIPLY);
        mButtonsContainer.setBackground(background);
    }

    private final View.OnClickListener shareClickListener = v -> {
        // With three items selected, the sheet asks about sharing those items and gets a count of
        // 3. With none selected, it asks about sharing the whole collection and gets a count of 0.
        if(selectedItems != null && !selectedItems.isEmpty()){
            updateBottomSheetTitle(getString(R.string.share_multiple_item_question));
            showBottomSharePopUp(selectedItems.size());
        }
        else{
            updateBottomSheetTitle(getString(R.string.native_share_type_question_collection));
            showBottomSharePopUp(0);
        }
    };

    private final View.OnClickListener imageClickListener = v -> {
        if(mImageButton != null) mImageButton.setSelected(true);
        if(mVideoButton != null) mVideoButton.setSelected(false);
        if(mShareButton != null) mShareButton.setSelected(false);
        // Page 0 is the image page; the resulting page change reaches onPageSelected, which sets
        // the same highlights again.
        mViewPager.setCurrentItem(0);
    };

    private final View.OnClickListener videoClickListener = view -> {
        if(mImageButton != null) mImageButton.setSelected(false);
        if(mVideoButton != null) mVideoButton.setSelected(true);
        if(mShareButton != null) mShareButton.setSelected(false);
        // Page 1 is the video page.
        mViewPager.setCurrentItem(1);
    };

    /**
     * Creates the list lazily, so callers always get a non-null list, and it is the same list that
     * the share methods later read.
     */
    public ArrayList<Item> getSelectedDiamondList() {
        if (selectedItems == null) selectedItems = new ArrayList<>();
        return selectedItems;
    }

    /**
     * A check adds the item and an uncheck removes it. add does not look for duplicates, so
     * checking the same item twice stores it twice, and one uncheck removes only the first copy.
     */
    public void updateSelectedDiamondList(Item item, boolean checked) {
        if (selectedItems == null) selectedItems = new ArrayList<>();
        if (checked) selectedItems.add(item);
        else selectedItems.remove(item);
    }

    @Override
    public void onItemSelected(String selectedType) {
        // A null choice is ignored, as is any string matching none of the four cases. The flag
        // passed on is true exactly when at least one item is selected. For example, two selected
        // items with "share via email without price" lead to shareViaEmail(true, false), which
        // shares those two items without prices.
        if(selectedType == null) return;
        switch (selectedType) {
            case "share via email with price":
                shareViaEmail(getSelectedDiamondList().size() != 0, true);
                break;
            case "share via email without price":
                shareViaEmail(getSelectedDiamondList().size() != 0, false);
                break;
            case "share via native link with price":
                nativeShare(getSelectedDiamondList().size() != 0, true);
                break;
            case "share via native link without price":
                nativeShare(getSelectedDiamondList().size() != 0, false);
                break;
        }
    }

    /**
     * isMultiple chooses between sharing just the selected items and sharing the whole collection
     * by its name, id and count.
     */
    public void shareViaEmail(boolean isMultiple, boolean sharePrice) {
        if (isMultiple) {
            shareMultipleItemsViaEmail(getSelectedDiamondList(), sharePrice);
        } else {
            shareCollectionViaEmail(collectionName, mCollectionId, mCollectionCount, sharePrice, true);
        }
    }

    /**
     * Makes the same choice as shareViaEmail but through native sharing; the whole-collection case
     * needs only the id.
     */
    public void nativeShare(boolean isMultiple, boolean sharePrice) {
        if (isMultiple) {
            shareMultipleItemsViaNativeShare(selectedItems, sharePrice);
        } else {
            shareCollectionViaNativeShare(mCollectionId, sharePrice, true);
        }
    }

}
