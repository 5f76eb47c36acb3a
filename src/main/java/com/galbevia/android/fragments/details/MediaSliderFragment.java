/*
 * Shows a list of auction media in a ViewPager, one MediaFragment page per item, with previous and
 * next arrows that wrap around and an optional "n of m" page counter. newInstance puts every
 * setting into fields (the arguments bundle stays empty), and onCreateView reads them to build the
 * adapter, the counter and the arrow styling. Child pages report clicks through onMediaClick,
 * which passes them on to the caller's listener. They report share requests through
 * shareIndividualMedia, which picks a share path by media type. The counter text is set once in
 * onCreateView for the starting page, and pageChangeListener then rewrites it on each later page
 * selection.
 */
package com.galbevia.android.fragments.details;

import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sylelia.android.data.AuctionItem;
import com.sylelia.android.data.LocaleUtils;
import com.galbevia.android.R;
import com.galbevia.android.VdbBaseActivity;
import com.galbevia.android.controllers.VdbTextWidget;
import com.galbevia.android.fragments.VdbBaseFragment;
import com.galbevia.android.listeners.MediaShareListener;

import java.io.File;
import java.util.List;

public class MediaSliderFragment extends VdbBaseFragment
        implements MediaFragment.MediaClickListener, MediaShareListener {
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.next_page)
    ImageView nextPage;
    @BindView(R.id.prev_page)
    ImageView previousPage;
    @BindView(R.id.rl_next_image)
    RelativeLayout mRelativeLayoutNextImage;
    @BindView(R.id.rl_prev_image)
    RelativeLayout mRelativeLayoutPrevImage;
    private MediaFragment.MediaClickListener mediaClickListener;
    private List<AuctionItem.Media> mediaList;
    boolean isCompactMode;
    int initialPosition;
    boolean showNativePageNumbers, showPageCounterForFullScreen;
    boolean loadCertFromURLDirectly;
    boolean suppressMediaShareButton;
    /**
     * The widget this instance counts its pages on: the one given to newInstance, or the
     * layout's own from the lookup in onCreateView.
     */
    private VdbTextWidget mMediaPageNumberWidget;
    private String scaleType;
    private int itemId;
    private String thumbNail;

    /**
     * Writes the 1-based page number and the item count into the counter widget on each page
     * selection, e.g. position 2 of 5 items gives "3 of 5". It does nothing when the list is null
     * or empty or when no widget is set.
     */
    private final ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            if (mediaList != null && mediaList.size() > 0) {
                String text = String.format(LocaleUtils.getInstance().getCurrentLocale(), "%s of %s",
                        position + 1, mediaList.size());
                if (mMediaPageNumberWidget != null) {
                    mMediaPageNumberWidget.setText(text);
                }
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };

    /**
     * Each parameter is copied into a field of the new fragment, and onCreateView later reads
     * these fields. A null widget lets onCreateView fall back to the layout's own counter when
     * showNativePageNumbers is true.
     */
    public static MediaSliderFragment newInstance(List<AuctionItem.Media> mediaList, boolean isCompactMode,
                                                  MediaFragment.MediaClickListener mediaClickListener,
                                                  int initialPosition, VdbTextWidget mMediaPageNumberWidget, boolean showNativePageNumbers,
                                                  String scaleType, int itemId, boolean showPageCounterForFullScreen, boolean loadCertFromURLDirectly,
                                                  boolean suppressMediaShareButton) {
        Bundle args = new Bundle();

        MediaSliderFragment fragment = new MediaSliderFragment();
        fragment.mediaList = mediaList;
        fragment.isCompactMode = isCompactMode;
        fragment.mediaClickListener = mediaClickListener;
        fragment.initialPosition = initialPosition;
        fragment.setArguments(args);
        fragment.mMediaPageNumberWidget = mMediaPageNumberWidget;
        fragment.showNativePageNumbers = showNativePageNumbers;
        fragment.scaleType = scaleType;
        fragment.itemId = itemId;
        fragment.showPageCounterForFullScreen = showPageCounterForFullScreen;
        fragment.loadCertFromURLDirectly = loadCertFromURLDirectly;
        fragment.suppressMediaShareButton = suppressMediaShareButton;

        return fragment;
    }

    @Override
    public void onMediaClick(int position) {
        // Forwards the child page's position to the listener given to newInstance, and does
        // nothing if that listener is null.
        MediaFragment.MediaClickListener listener = MediaSliderFragment.this.mediaClickListener;
        if (listener != null) {
            listener.onMediaClick(position);
        }
    }

    /**
     * Builds one new MediaFragment per list index and registers this fragment as both its click
     * listener and its share listener. With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the
     * visible page's fragment is resumed.
     */
    class MediaPagerAdapter extends FragmentPagerAdapter {
        List<AuctionItem.Media> mediaList;
        boolean loadCertFromURLDirectly;

        public MediaPagerAdapter(FragmentManager fm, List<AuctionItem.Media> mediaList, boolean loadCertFromURLDirectly) {
            super(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
            this.mediaList = mediaList;
            this.loadCertFromURLDirectly = loadCertFromURLDirectly;
        }

        @Override
        public Fragment getItem(int i) {
            final AuctionItem.Media media = mediaList.get(i);
            // The certificate flag passed here is read from the outer fragment, not from this
            // adapter's own field. thumbNail must already have been set by onCreateView.
            MediaFragment out = MediaFragment.newInstance(media, MediaSliderFragment.this.isCompactMode,
                    i, thumbNail, MediaSliderFragment.this,
                    scaleType, itemId, MediaSliderFragment.this.loadCertFromURLDirectly, suppressMediaShareButton);
            out.setMediaShareListener(MediaSliderFragment.this);
            return out;
        }

        @Override
        public int getCount() {
            // A null list gives zero pages rather than an exception.
            return mediaList == null ? 0 : mediaList.size();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_media_slider, container, false);
        ButterKnife.bind(this, view);
        // Must run before the adapter is created, because getItem passes thumbNail to every page.
        thumbNail = getVideoThumbNail();
        MediaSliderFragment.MediaPagerAdapter adapter = new MediaSliderFragment.MediaPagerAdapter(getChildFragmentManager(),
                mediaList, loadCertFromURLDirectly);

        viewPager.setAdapter(adapter);
        // Keeps up to 10 pages on each side of the current one alive instead of recreating them
        // while swiping.
        viewPager.setOffscreenPageLimit(10);
        // Runs after setAdapter so that the starting index refers to an existing page.
        viewPager.setCurrentItem(initialPosition);

        // The layout's own widget is used only when the caller passed none and native numbers are
        // wanted.
        if (mMediaPageNumberWidget == null && showNativePageNumbers) {
            mMediaPageNumberWidget = view.findViewById(R.id.media_page_number_widget);
            mMediaPageNumberWidget.setVisibility(View.VISIBLE);
            ConstraintSet set = new ConstraintSet();
            ConstraintLayout constraintLayout = (ConstraintLayout) view;
            set.clone(constraintLayout);
            set.applyTo(constraintLayout);
        }

        // The counter is shown in compact mode, or in full screen when requested. It is hidden for
        // zero or one item. Otherwise it starts at initialPosition + 1, e.g. initialPosition 0
        // with 4 items gives "1 of 4".
        if (isCompactMode || showPageCounterForFullScreen) {
            viewPager.setOnPageChangeListener(pageChangeListener);
            if (mediaList == null || mediaList.size() == 0 || mediaList.size() == 1) {
                mMediaPageNumberWidget.setVisibility(View.GONE);
            } else {
                String text = String.format(LocaleUtils.getInstance().getCurrentLocale(), "%s of %s",
                        1 + initialPosition, mediaList.size());
                mMediaPageNumberWidget.setText(text);
                mMediaPageNumberWidget.setVisibility(View.VISIBLE);
            }
        }

        // Both gradient colours are the same white, so the result is a solid rounded rectangle.
        // The same drawable instance backs both arrow containers, which are then drawn at half
        // opacity.
        GradientDrawable gradientDrawable = new GradientDrawable(
                GradientDrawable.Orientation.TOP_BOTTOM,
                new int[]{ContextCompat.getColor(getContext(), R.color.default_white_color),
                        ContextCompat.getColor(getContext(), R.color.default_white_color)});
        gradientDrawable.setCornerRadii(new float[]{10, 10, 10, 10, 10, 10, 10, 10});

        mRelativeLayoutPrevImage.setBackground(gradientDrawable);
        mRelativeLayoutNextImage.setBackground(gradientDrawable);
        mRelativeLayoutPrevImage.setAlpha(0.5f);
        mRelativeLayoutNextImage.setAlpha(0.5f);

        setCustomSettings();
        setListeners();
        return view;
    }

    private File getCertsDir() {
        // Resolves the "certificates" subdirectory of the activity's external cache directory.
        return new File(getActivity().getExternalCacheDir(), "certificates");
    }

    private void setCustomSettings() {
        // Colours come from the inherited mColors. The carousel background is applied only in
        // compact mode, while the arrow tints are applied in every mode.
        if (isCompactMode) {
            viewPager.setBackgroundColor(mColors.global_carousel_bg_color);
        }
        previousPage.setColorFilter(mColors.main_bg_icon_color);
        nextPage.setColorFilter(mColors.main_bg_icon_color);
    }

    private void setListeners() {
        previousPage.setOnClickListener(previousPageClickEvent);
        nextPage.setOnClickListener(nextPageClickListener);
    }

    View.OnClickListener previousPageClickEvent = view -> showPreviousPage();
    View.OnClickListener nextPageClickListener = view -> showNextPage();

    private void showPreviousPage() {
        // Wraps backward, e.g. with 5 items page 0 becomes 5 and then 4, the last page.
        int currentPage = viewPager.getCurrentItem();
        // From page 0, the step back starts from the adapter's item count instead of going to -1.
        if (currentPage == 0) {
            currentPage = viewPager.getAdapter().getCount();
        }
        currentPage = currentPage - 1;

        viewPager.setCurrentItem(currentPage);
    }

    private void showNextPage() {
        // Wraps forward, e.g. with 5 items page 4 becomes 0 and page 2 becomes 3. The count > 0
        // check keeps an empty adapter from matching index -1.
        int currentPage = viewPager.getCurrentItem();
        // From the last item index, this goes to page 0; otherwise it moves forward by one.
        if (currentPage == viewPager.getAdapter().getCount() - 1 && viewPager.getAdapter().getCount() > 0) {
            currentPage = 0;
        } else {
            currentPage++;
        }
        viewPager.setCurrentItem(currentPage);
    }

    /**
     * get thumbnail for the video
     */
    private String getVideoThumbNail() {
        // Returns the link of the first media item whose type is "image", and null when there is
        // none or the list is null or empty.
        if (mediaList != null && !mediaList.isEmpty()) {
            for (AuctionItem.Media media : mediaList) {
                if (TextUtils.equals(media.type, "image")) {
                    return media.link;
                }
            }
        }
        return null;
    }

    @Override
    public void shareIndividualMedia(String type, String link, String urlForUntranslatedDoc, File cacheFileForUntranslatedDoc) {
        // "image" and "video" share the plain link through a VdbBaseActivity host. "pdf" shares
        // urlForUntranslatedDoc as a link when it contains "html", and otherwise hands it with
        // itemId to the inherited shareMedia. Any other type does nothing.
        final FragmentActivity activity = getActivity();
        switch (type) {
            case "image":
            case "video":
                if (activity instanceof VdbBaseActivity) {
                    ((VdbBaseActivity) activity).shareLink(link);
                }
                break;
            case "pdf":
                if (urlForUntranslatedDoc.contains("html")) {
                    ((VdbBaseActivity) activity).shareLink(urlForUntranslatedDoc);
                } else {
                    shareMedia(urlForUntranslatedDoc, itemId, null, null);
                }
                break;
        }
    }
}
