/*
 * Shows one collection as two pages, images at position 0 and videos at position 1, in a
 * ViewPager2 whose swiping is off, so the image and video buttons drive the page changes. Each
 * page selection marks the matching button selected, tells the page it is active and logs an
 * analytics action. The pages add and remove items through updateSelectedDiamondList. The share
 * button opens a bottom sheet, and the option picked there comes back through onItemSelected. That
 * option is routed to email or native sharing, for the selected items when there are any, or else
 * for the whole collection. The collection id, name and count are read from the arguments in
 * onCreate, before the view and the pages are built.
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
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.ButterKnife;

import com.sylelia.android.data.CustomSettings;
import com.sylelia.android.data.Item;
import com.sylelia.android.data.LocaleUtils;
import com.sylelia.android.data.SignedUser;
import com.galbevia.android.R;
import com.galbevia.android.controllers.VdbButtonWidget;
import com.galbevia.android.fragments.VdbBaseFragment;
import com.galbevia.android.listeners.OnItemSelectedListener;
import com.galbevia.android.utils.FireBaseAnalyticsUtil;

import java.util.ArrayList;
import java.util.List;

public class UnifiedCollectionDetailParentFragment extends VdbBaseFragment implements OnItemSelectedListener {

    /**
     * Holds the image page at index 0 and the video page at index 1. The adapter and the page
     * callback both index into it by pager position, so this order must match the button-to-page
     * mapping.
     */
    private List<UnifiedCompareBaseFragment> mPages;
    private ViewPager2 mViewPager;
    /**
     * Read from the fragment arguments in onCreate and stays 0 when there are no arguments. It is
     * passed to both pages, to the analytics action and to collection sharing.
     */
    private int mCollectionId;
    /**
     * Items the user ticked across the pages. It stays null until first needed, and a non-empty
     * list switches sharing from the whole collection to just these items.
     */
    public ArrayList<Item> selectedItems;
    private String collectionName;
    private int mCollectionCount;
    private VdbButtonWidget mImageButton;
    private VdbButtonWidget mVideoButton;
    private VdbButtonWidget mShareButton;
    private View mButtonsContainer;
    private FireBaseAnalyticsUtil fireBaseAnalyticsUtil;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {

            // Missing keys give 0 for the ints and null for the name.
            mCollectionId = args.getInt("collection_id");
            collectionName = args.getString("collection_name");
            mCollectionCount = args.getInt("collection_count");
            // The title is set only when arguments exist; otherwise the fields keep their defaults
            // and no title is set here.
            setTitle(getToolBarTitle());
        }
    }

    @Override
    public String getToolBarTitle() {
        String titleWithCount;
        // A count of 5 with the name Rings gives "Rings (5)", formatted in the current app locale.
        // A count of 0 or below gives just the name, with no brackets.
        if (mCollectionCount > 0) {
            titleWithCount = String.format(LocaleUtils.getInstance().getCurrentLocale(), "%s (%s)", collectionName, mCollectionCount);
        } else {
            titleWithCount = collectionName;
        }
        return titleWithCount;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_collection_detail_parent, container, false);
        // ButterKnife binds any annotated views, then bindViews fills the fields by id, so both
        // must run before any button below is touched.
        ButterKnife.bind(this, rootView);
        bindViews(rootView);
        if (mShareButton != null) {
            mShareButton.setBtnText(getLocalizedString("share"));
            // Sharing is offered only when the signed-in user may share collections; otherwise the
            // button is removed from the layout.
            if (SignedUser.allowCollectionShare()) {
                mShareButton.setEnabled(true);
                mShareButton.setOnClickListener(shareClickListener);
            } else {
                mShareButton.setVisibility(View.GONE);
            }
        }
        if (mImageButton != null) {
            mImageButton.setBtnText(getLocalizedString("image"));
            mImageButton.setOnClickListener(imageClickListener);
            // Marks the image button selected at start by running its listener, which also asks
            // the pager for page 0 before the adapter is attached below.
            mImageButton.performClick();
        }
        if (mVideoButton != null) {
            mVideoButton.setBtnText(getLocalizedString("video"));
            mVideoButton.setOnClickListener(videoClickListener);
        }
        // A new list and new page instances are built on every view creation; the page callback
        // prefers fragments found by tag over these.
        mPages = new ArrayList<>();
        fireBaseAnalyticsUtil = new FireBaseAnalyticsUtil();

        UnifiedCompareBaseFragment imageFragment = UnifiedCompareImageFragment.newInstance(mCollectionId, collectionName, mCollectionCount);
        UnifiedCompareBaseFragment videoFragment = UnifiedCompareVideoFragment.newInstance(mCollectionId, collectionName, mCollectionCount);
        mPages.add(imageFragment);
        mPages.add(videoFragment);

        ComparePageAdapter adapter = new ComparePageAdapter(getChildFragmentManager(), getLifecycle());
        mViewPager.setAdapter(adapter);
        // With swiping off, the page changes only through the image and video buttons. An
        // offscreen limit of 3 keeps both pages alive once they are created.
        mViewPager.setUserInputEnabled(false);
        mViewPager.setOffscreenPageLimit(3);
        mViewPager.registerOnPageChangeCallback(onPageChangeCallback);
        setCustomSettings();
        return rootView;
    }

    private void bindViews(View rootView) {
        mImageButton = rootView.findViewById(R.id.photo_button);
        mVideoButton = rootView.findViewById(R.id.video_button);
        mShareButton = rootView.findViewById(R.id.share_button);
        mViewPager = rootView.findViewById(R.id.compare_fragment_pager);
        mButtonsContainer = rootView.findViewById(R.id.buttons_container);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setUpBottomSheetForShare(this, getLocalizedString("share_multiple_item_question"));
    }

    /**
     * Tints the button strip's background by multiplying it with the theme highlight colour, so
     * mButtonsContainer must already be bound.
     */
    private void setCustomSettings() {

        Drawable background = mButtonsContainer.getBackground();
        background = CustomSettings.setDrawableColorFilter(background, mColors.global_main_bg_highlight, PorterDuff.Mode.MULTIPLY);
        mButtonsContainer.setBackground(background);
    }

    public ArrayList<Item> getSelectedDiamondList() {
        if (selectedItems == null) {
            selectedItems = new ArrayList<>();
        }
        return selectedItems;
    }

    /**
     * Adds or removes one item using equals. Adding the same item twice stores it twice, and
     * removing it drops only its first match.
     */
    public void updateSelectedDiamondList(Item diamond, boolean inSelect) {
        if (selectedItems == null) {
            selectedItems = new ArrayList<>();
        }

        if (inSelect) {
            selectedItems.add(diamond);
        } else {
            selectedItems.remove(diamond);
        }
    }

    /**
     * Gives the ViewPager2 the prebuilt pages from mPages, so positions 0 and 1 map to image and
     * video and the item count is always the list size.
     */
    public class ComparePageAdapter extends FragmentStateAdapter {

        public ComparePageAdapter(FragmentManager fm, Lifecycle lifecycle) {
            super(fm, lifecycle);
        }

        @Override
        public Fragment createFragment(int position) {
            return mPages.get((position));
        }

        @Override
        public int getItemCount() {
            return mPages.size();
        }
    }

    private final View.OnClickListener shareClickListener = view -> {
        // With items selected, the sheet asks about sharing those items and gets their count. With
        // none selected, it asks about the collection and gets 0.
        if (selectedItems != null && !selectedItems.isEmpty()) {
            updateBottomSheetTitle(getLocalizedString("share_multiple_item_question"));
            showBottomSharePopUp(selectedItems.size());
        } else {
            updateBottomSheetTitle(getLocalizedString("native_share_type_question_collection"));
            showBottomSharePopUp(0);
        }
    };

    /**
     * Both button listeners set the same selection states as onPageSelected, then move the pager:
     * image is position 0 and video is position 1.
     */
    private final View.OnClickListener imageClickListener = view -> {
        if (mImageButton != null) {
            mImageButton.setSelected(true);
        }
        if (mVideoButton != null) {
            mVideoButton.setSelected(false);
        }
        if (mShareButton != null) {
            mShareButton.setSelected(false);
        }
        mViewPager.setCurrentItem(0);
    };

    private final View.OnClickListener videoClickListener = view -> {
        if (mImageButton != null) {
            mImageButton.setSelected(false);
        }
        if (mVideoButton != null) {
            mVideoButton.setSelected(true);
        }
        if (mShareButton != null) {
            mShareButton.setSelected(false);
        }
        mViewPager.setCurrentItem(1);
    };

    private final ViewPager2.OnPageChangeCallback onPageChangeCallback = new ViewPager2.OnPageChangeCallback() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            super.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }

        @Override
        public void onPageSelected(int position) {
            super.onPageSelected(position);
            // Tells the newly shown page it is active before the buttons and analytics are
            // updated. Any position other than 0 is treated as the video page.
            // After a restore the adapter shows its own restored pages, so the page it tagged for
            // this position is preferred over the instance kept in mPages.
            Fragment shown = getChildFragmentManager().findFragmentByTag("f" + position);
            UnifiedCompareBaseFragment page = shown instanceof UnifiedCompareBaseFragment
                    ? (UnifiedCompareBaseFragment) shown : mPages.get(position);
            page.onCollectionDetailFragmentSelected();
            if (position == 0) {
                if (mImageButton != null) {
                    mImageButton.setSelected(true);
                }
                if (mVideoButton != null) {
                    mVideoButton.setSelected(false);
                }
                if (mShareButton != null) {
                    mShareButton.setSelected(false);
                }
                // Logs an analytics action tagged with the collection id on each selection, so
                // switching back and forth logs every view again.
                fireBaseAnalyticsUtil.setAction("collections", String.valueOf(mCollectionId), "collection_image_view");
            } else {
                if (mImageButton != null) {
                    mImageButton.setSelected(false);
                }
                if (mVideoButton != null) {
                    mVideoButton.setSelected(true);
                }
                if (mShareButton != null) {
                    mShareButton.setSelected(false);
                }
                fireBaseAnalyticsUtil.setAction("collections", String.valueOf(mCollectionId), "collection_video_view");
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            super.onPageScrollStateChanged(state);
        }
    };


    /**
     * Receives the option picked in the share bottom sheet; null and any text other than the four
     * known options do nothing. Each option shares the selected items when the list is non-empty,
     * and the whole collection otherwise.
     */
    @Override
    public void onItemSelected(String share) {
        if (share == null) return;

        switch (share){
            case "share via email without price":
                shareViaEmail(getSelectedDiamondList().size() != 0, false);
                break;
            case "share via email with price":
                shareViaEmail(getSelectedDiamondList().size() != 0, true);
                break;
            case "share via native link without price":
                nativeShare(getSelectedDiamondList().size() != 0, false);
                break;
            case "share via native link with price":
                nativeShare(getSelectedDiamondList().size() != 0, true);
                break;
        }
    }

    /**
     * The flag chooses between sharing the selected items and sharing the whole collection by
     * name, id and count. The last argument is true in every call here.
     */
    public void shareViaEmail(boolean selectedItem, boolean withPrice ) {
        if (selectedItem) {
            shareMultipleItemsViaEmail(getSelectedDiamondList(), withPrice);
        } else {
            shareCollectionViaEmail(collectionName, mCollectionId, mCollectionCount, withPrice, true);
        }
    }

    /**
     * Makes the same choice as shareViaEmail but uses the native share sheet; the collection
     * branch passes only the id.
     */
    public void nativeShare(boolean selectedItem , boolean withPrice){
        if (selectedItem) {
            shareMultipleItemsViaNativeShare(selectedItems, withPrice);
        } else {
            shareCollectionViaNativeShare(mCollectionId, withPrice, true);
        }
    }

    /**
     * Removes the page callback registered in onCreateView; the null check covers a fragment
     * destroyed before its view was made.
     */
    @Override
    public void onDestroy() {
        if (mViewPager != null) {
            mViewPager.unregisterOnPageChangeCallback(onPageChangeCallback);
        }
        super.onDestroy();
    }
}
