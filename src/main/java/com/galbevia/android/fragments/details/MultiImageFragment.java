/*
 * Shows a list of image URLs, read from the arguments under "diamond_image_url_list", both as a
 * two-column thumbnail grid and in a ViewPager driven by a circular adapter and handler. The
 * selected state lives in three places: each ImageUrl's selected flag, mLastSelectedPosition and
 * the pager's current page. Thumbnail clicks and the arrow buttons go through setImageSelected,
 * which updates all three. Pager selections come back through onPageSelected and update only the
 * grid. Sharing sends public users to login; otherwise it shares the image link, or first builds a
 * cached file and finishes in onFileCreated.
 */
package com.galbevia.android.fragments.details;

import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sylelia.android.data.ImageUrl;
import com.sylelia.android.data.SignedUser;
import com.galbevia.android.DiamondDetailsActivity;
import com.galbevia.android.R;
import com.galbevia.android.VdbBaseActivity;
import com.galbevia.android.adapters.ImageAdapter;
import com.galbevia.android.controllers.CircularViewPagerAdapter;
import com.galbevia.android.controllers.CircularViewPagerHandler;
import com.galbevia.android.controllers.VdbButtonWidget;
import com.galbevia.android.controllers.VdbProgressBar;
import com.galbevia.android.fragments.VdbBaseFragment;
import com.galbevia.android.listeners.MediaShareListener;
import com.galbevia.android.listeners.OnFileCreated;
import com.galbevia.android.listeners.ViewPopulatedListener;
import com.galbevia.android.network.NetworkUtils;
import com.galbevia.android.utils.CacheUtils;
import com.galbevia.android.utils.ViewUtils;

import java.io.File;
import java.util.List;

public class MultiImageFragment extends VdbBaseFragment implements ImageAdapter.OnItemClickListener, ViewPager.OnPageChangeListener, View.OnClickListener, OnFileCreated, ViewPopulatedListener, MediaShareListener {

    @BindView(R.id.recycler_images)
    RecyclerView rvImages;
    @BindView(R.id.next_page)
    ImageView mNextPage;
    @BindView(R.id.prev_page)
    ImageView mPrevPage;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    private ImageAdapter imageAdapter;
    private List<ImageUrl> mImageUrlList;
    private int mLastSelectedPosition;
    private VdbProgressBar progressBar;
    private VdbButtonWidget shareButton;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        final View view = inflater.inflate(R.layout.fragment_multi_image, container, false);
        ButterKnife.bind(this, view);
        progressBar = view.findViewById(R.id.request_progress);
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The list must be read here, before onViewCreated hands it to both adapters.
        final Bundle bundle = getArguments();
        if (bundle != null) {
            mImageUrlList = bundle.getParcelableArrayList("diamond_image_url_list");
        }
    }

    private void clearSelection() {
        for (int i = 0; i < mImageUrlList.size(); i++) {
            mImageUrlList.get(i).setSelected(false);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mNextPage.setColorFilter(mColors.main_bg_icon_color, PorterDuff.Mode.SRC_ATOP);
        mPrevPage.setColorFilter(mColors.main_bg_icon_color, PorterDuff.Mode.SRC_ATOP);

        // The grid adapter and the circular pager adapter share the same list, so selected flags
        // set here show in the grid.
        imageAdapter = new ImageAdapter(mImageUrlList, this, mColors, getActivity());
        rvImages.setLayoutManager(ViewUtils.getFlexBoxLayoutManager(getContext(), 2));
        rvImages.addItemDecoration(new ViewUtils.CustomItemDecoration(2));
        rvImages.setAdapter(imageAdapter);

        mViewPager.setAdapter(new CircularViewPagerAdapter(getChildFragmentManager(), mImageUrlList, this, this));

        // The circular handler is the pager's listener and forwards page changes to this
        // fragment's onPageSelected.
        final CircularViewPagerHandler circularHandler = new CircularViewPagerHandler(mViewPager);
        circularHandler.setOnPageChangeListener(this);
        mViewPager.addOnPageChangeListener(circularHandler);
        // With one image, the arrows and the thumbnail grid are hidden, leaving only the pager.
        if (mImageUrlList != null && mImageUrlList.size() == 1) {
            mPrevPage.setVisibility(View.GONE);
            mNextPage.setVisibility(View.GONE);
            rvImages.setVisibility(View.GONE);
        }

    }

    @Override
    public void onItemClicked(int position) {
        // Ignores a null list, a negative position and any position above the list size. A click
        // on the already selected thumbnail is also ignored.
        if (mImageUrlList == null || position < 0 || position > mImageUrlList.size()) {
            return;
        }

        if (mLastSelectedPosition == position) {
            return;
        }
        setImageSelected(position);
    }

    private void setImageSelected(int newposition) {
        // Clears the old flag, sets the new one and notifies both rows so that both thumbnails
        // redraw. It then moves the pager to grid position + 1, except that position 0 maps to
        // size + 1. For example, with 4 images, position 2 goes to page 3 and position 0 goes to
        // page 5.
        mImageUrlList.get(mLastSelectedPosition).setSelected(false);
        final int oldPosition = mLastSelectedPosition;
        mImageUrlList.get(newposition).setSelected(true);
        imageAdapter.notifyItemChanged(newposition);
        imageAdapter.notifyItemChanged(oldPosition);
        mLastSelectedPosition = newposition;
        if (newposition == 0) {
            mViewPager.setCurrentItem(mImageUrlList.size() + 1);
        } else {
            mViewPager.setCurrentItem(newposition + 1);
        }
    }


    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Maps the page reported by the circular handler to a grid index. With 4 images, pages 0
        // and 4 select thumbnail 0, pages -1 and 3 select thumbnail 3, and any other page selects
        // the same index.
        if (position == 0 || position == mImageUrlList.size()) {
            setRecyclerViewImage(0);
        } else if (position == -1 || position == mImageUrlList.size() - 1) {
            setRecyclerViewImage(mImageUrlList.size() - 1);
        } else {
            setRecyclerViewImage(position);
        }
    }

    private void setRecyclerViewImage(int position) {
        // Same flag and notify steps as setImageSelected, but without moving the pager, so a
        // pager-driven change does not trigger another page change.
        mImageUrlList.get(mLastSelectedPosition).setSelected(false);
        final int oldPosition = mLastSelectedPosition;
        mImageUrlList.get(position).setSelected(true);
        imageAdapter.notifyItemChanged(position);
        imageAdapter.notifyItemChanged(oldPosition);
        mLastSelectedPosition = position;
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onClick(View v) {

    }

    @OnClick(R.id.next_page)
    public void onNextClick() {
        // Wraps forward, e.g. with 4 images, 3 goes to 0.
        final int position = (mLastSelectedPosition == mImageUrlList.size() - 1) ? 0 : mLastSelectedPosition + 1;
        setImageSelected(position);

    }

    @OnClick(R.id.prev_page)
    public void onPrevClick() {
        // Wraps backward, e.g. with 4 images, 0 goes to 3.
        final int position = (mLastSelectedPosition == 0) ? mImageUrlList.size() - 1 : mLastSelectedPosition - 1;
        setImageSelected(position);
    }

    @Override
    public void onResume() {
        super.onResume();
        // On each resume, only the first image is flagged, and the pager is moved to page 1 in a
        // posted runnable so that the move runs after the view's pending layout work.
        if (mImageUrlList != null && mImageUrlList.size() > 0) {
            clearSelection();
            mImageUrlList.get(0).setSelected(true);
            mViewPager.post(() -> mViewPager.setCurrentItem(1));
        }
    }

    @Override
    public void onFileCreated(File file, String imageName) {
        // Undoes the touch block and progress bar set up in shareIndividualMedia before the
        // download started. A null file falls back to sharing the selected image's URL.
        getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        progressBar.setVisibility(View.GONE);
        FragmentActivity activity = getActivity();
        if (activity instanceof VdbBaseActivity) {
            if (file != null) {
                ((VdbBaseActivity) activity).shareFile(file);
            } else {
                final ImageUrl imageUrl = mImageUrlList.get(mLastSelectedPosition);
                ((VdbBaseActivity) activity).shareLink(imageUrl.getImageUrl());
            }
        }
    }

    @Override
    public void isLayoutPopulated() {
    }

    @Override
    public void shareIndividualMedia(String type, String link, String urlForUntranslatedDoc, File cacheFileForUntranslatedDoc) {
        final FragmentActivity activity = getActivity();
        // Public users are sent to login instead of sharing.
        if (SignedUser.isPublicUser()) {
            if (activity instanceof VdbBaseActivity) {
                ((VdbBaseActivity) activity).goToLoginActivity(SignedUser.isPublicUser());
            }
            return;
        }
        final ImageUrl imageUrl = mImageUrlList.get(mLastSelectedPosition);
        // Sharing proceeds only inside DiamondDetailsActivity. The cache file name is the item
        // name followed by the selected index, e.g. position 2 gives name2.jpg in the image cache
        // directory.
        if (activity instanceof DiamondDetailsActivity) {
            String imageName = ((DiamondDetailsActivity) activity).getItemName() + mLastSelectedPosition;
            final File shareMediaFile = new File(CacheUtils.getImageDirectory(requireContext()), imageName + ".jpg");

            // If the cached file already exists, the image URL is shared as a link.
            if (shareMediaFile.exists()) {
                ((VdbBaseActivity) activity).shareLink(imageUrl.getImageUrl());
            } else {
                // Touch is blocked and the progress bar shown until NetworkUtils reports back
                // through this fragment's onFileCreated.
                progressBar.setVisibility(View.VISIBLE);
                getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                        WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);

                NetworkUtils.getSharableCacheFile(requireContext(), imageUrl.getImageUrl(), imageName, mCompositeDisposable,
                        this, getActivity());
            }
        }
    }
}
