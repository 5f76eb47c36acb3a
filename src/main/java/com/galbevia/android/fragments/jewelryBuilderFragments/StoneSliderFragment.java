/*
 * Pages through a list of media, one StoneMediaFragment per entry, in a ViewPager with previous
 * and next arrows that wrap around. Taps on the share and favorite buttons are reported as
 * "share_clicked" or "favorite_clicked" through clickEventListener. The slider serves as every
 * page's click listener and share listener and passes both kinds of event upward. The "X of N"
 * page-number widget lives in a static field shared by all instances: it is either set by
 * newInstance or taken from this fragment's own layout, and it is cleared in onDestroyView only
 * when it came from that layout.
 */
package com.galbevia.android.fragments.jewelryBuilderFragments;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.rd.PageIndicatorView;
import com.sylelia.android.data.AuctionItem;
import com.sylelia.android.data.LocaleUtils;
import com.galbevia.android.R;
import com.galbevia.android.controllers.HeartStyleImageView;
import com.galbevia.android.controllers.VdbButtonWidget;
import com.galbevia.android.controllers.VdbTextWidget;
import com.galbevia.android.fragments.VdbBaseFragment;
import com.galbevia.android.listeners.MediaShareListener;

import java.io.File;
import java.util.List;

public class StoneSliderFragment extends VdbBaseFragment implements StoneMediaFragment.MediaClickListener, MediaShareListener {

	ViewPager viewPager;
	ImageView previousPage;
	ImageView nextPage;
	PageIndicatorView pageIndicatorView;
	CardView mCardView;
	private StoneMediaFragment.MediaClickListener mediaClickListener;
	private List<AuctionItem.Media> mediaList;
	boolean isCompactMode;
	MediaShareListener mediaShareListener;
	/**
	 * Static, so every instance shares one widget, and each newInstance call overwrites it, even
	 * with null.
	 */
	private static VdbTextWidget mMediaPageNumberWidget;
	boolean showNativePageNumbers;
	int initialPosition;
	VdbButtonWidget mShareButton;
	public clickEventListener clickEventListener;
	HeartStyleImageView mFavoriteButton;
	boolean isFavorite;
	boolean suppressFavorite = false;
	/**
	 * Link of the first image in mediaList, set in onCreateView and passed to every page.
	 */
	private String thumbNail;
	int itemId;

	public StoneSliderFragment() {
		// Required empty public constructor
	}

	public interface clickEventListener {
		void clickEvent(String action, View view);
	}

	/**
	 * Does nothing if the view has not been created yet.
	 */
	public void setShareButtonDisable() {
		if (mShareButton != null) {
			mShareButton.setEnabled(false);
		}
	}

	/**
	 * Every page created by MediaPagerAdapter gets this fragment as its share listener, so their
	 * requests arrive here.
	 */
	@Override
	public void shareIndividualMedia(String overAll3dLink, String overAllImageLink, String overAllVideoLink, File renderSnapShot) {
		if (mediaShareListener != null) {
			this.mediaShareListener.shareIndividualMedia(overAll3dLink, overAllImageLink, overAllVideoLink, renderSnapShot);
		}
	}

	public void setClickEventListener(clickEventListener clickEventListener) {
		this.clickEventListener = clickEventListener;
	}

	View.OnClickListener previousPageClickEvent = view -> showPreviousPage();

	/**
	 * At index 0 this wraps to the adapter's count - 1, counting all pages. For example, 3
	 * pages at index 0 selects index 2.
	 */
	private void showPreviousPage() {
		int currentItem = viewPager.getCurrentItem();
		if (currentItem == 0) {
			currentItem = viewPager.getAdapter().getCount();
		}
		currentItem--;
		viewPager.setCurrentItem(currentItem);
	}

	View.OnClickListener nextPageClickListener = view -> showNextPage();

	/**
	 * With 3 pages, index 2 goes to 0 and index 1 goes to 2. With no pages the check on count > 0
	 * fails, so 1 is requested.
	 */
	private void showNextPage() {
		int currentItem = viewPager.getCurrentItem();
		// On the last page it wraps to 0. Otherwise it advances by one.
		if (currentItem == viewPager.getAdapter().getCount() - 1 && viewPager.getAdapter().getCount() > 0) {
			currentItem = 0;
		} else {
			currentItem++;
		}
		viewPager.setCurrentItem(currentItem);
	}

	/**
	 * Use this factory method to create a new instance of
	 * this fragment using the provided parameters.
	 *
	 * @param isCompactMode    isCompactMode
	 * @return A new instance of fragment StoneSliderFragment.
	 */
	public static StoneSliderFragment newInstance(List<AuctionItem.Media> mediaList, boolean isCompactMode,
												  StoneMediaFragment.MediaClickListener mediaClickListener, int initialPosition,
												  VdbTextWidget mMediaPageNumberWidget, boolean showNativePageNumbers
			, boolean isFavorite, boolean suppressFavorite, int itemId) {
		// Settings go into fields rather than the empty Bundle, and the page-number widget goes
		// into the static field that all instances share.
		Bundle args = new Bundle();
		StoneSliderFragment fragment = new StoneSliderFragment();
		fragment.mediaList = mediaList;
		fragment.isCompactMode = isCompactMode;
		fragment.mediaClickListener = mediaClickListener;
		fragment.initialPosition = initialPosition;
		fragment.setArguments(args);
		StoneSliderFragment.mMediaPageNumberWidget = mMediaPageNumberWidget;
		fragment.showNativePageNumbers = showNativePageNumbers;
		fragment.isFavorite = isFavorite;
		fragment.suppressFavorite = suppressFavorite;
		fragment.itemId = itemId;
		return fragment;
	}

	@Override
	public void onMediaClick(int mediaPosition) {
		if (mediaClickListener != null) {
			mediaClickListener.onMediaClick(mediaPosition);
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View root = inflater.inflate(R.layout.fragment_stone_media_slider, container, false);
		bindViews(root);
		previousPage.setVisibility(View.VISIBLE);
		nextPage.setVisibility(View.VISIBLE);
		setListeners();

		// Computed before the adapter is created so that getItem passes the same thumbnail to
		// every page.
		thumbNail = getVideoThumbNail();
		MediaPagerAdapter mediaPagerAdapter = new MediaPagerAdapter(getChildFragmentManager(), mediaList);
		viewPager.setAdapter(mediaPagerAdapter);
		// Keeps up to 10 pages on each side of the current one alive instead of recreating them.
		viewPager.setOffscreenPageLimit(10);
		// Set after setAdapter so the pager has pages to select from.
		viewPager.setCurrentItem(initialPosition);
		viewPager.setBackgroundColor(Color.BLACK);

		// When no widget was supplied and native numbers are wanted, the layout's own widget
		// becomes the shared one; the constraints are copied and applied again without changes.
		if (mMediaPageNumberWidget == null &&
				showNativePageNumbers) {
			mMediaPageNumberWidget = root.findViewById(R.id.media_page_number_widget);
			mMediaPageNumberWidget.setVisibility(View.VISIBLE);
			ConstraintSet set = new ConstraintSet();
			ConstraintLayout constraintLayout = (ConstraintLayout) root;
			set.clone(constraintLayout);
			set.applyTo(constraintLayout);
		}

		mFavoriteButton.setSelected(isFavorite);

		// Compact mode needs a page-number widget, either supplied or from the layout, since it is
		// used here without a null check. The first text is "1 of N" when there are two or more
		// entries, and the widget is hidden for zero or one.
		if (isCompactMode) {
			viewPager.setOnPageChangeListener(pageChangeListener);
			if (mediaList != null && mediaList.size() != 0 && mediaList.size() != 1) {
				String mediaPageNumber = String.format(LocaleUtils.getInstance().getCurrentLocale(),
						"%s of %s", 1, mediaList.size());
				mMediaPageNumberWidget.setText(mediaPageNumber);
				mMediaPageNumberWidget.setVisibility(View.VISIBLE);
			} else {
				mMediaPageNumberWidget.setVisibility(View.GONE);
			}
		}

		// When the pager holds exactly one child view, both arrows lose their click handlers.
		if (viewPager.getChildCount() == 1) {
			nextPage.setOnClickListener(null);
			previousPage.setOnClickListener(null);
		}

		if (suppressFavorite) {
			mFavoriteButton.setVisibility(View.GONE);
		}

		setCustomSettings();

		return root;
	}

	@Override
	public void onDestroyView() {
		View root = getView();
		// Identity check: a widget supplied by the caller stays in the static field, and only the
		// one taken from this layout is released with its view.
		if (root != null && mMediaPageNumberWidget == root.findViewById(R.id.media_page_number_widget)) {
			mMediaPageNumberWidget = null;
		}
		super.onDestroyView();
	}

	private void setListeners() {
		previousPage.setOnClickListener(previousPageClickEvent);
		nextPage.setOnClickListener(nextPageClickListener);
		// Both buttons report only an action string and the view; with no clickEventListener set,
		// taps are ignored.
		mShareButton.setOnClickListener(view -> {
			if (clickEventListener != null) {
				clickEventListener.clickEvent("share_clicked", mShareButton);
			}
		});

		mFavoriteButton.setOnClickListener(view -> {
			if (clickEventListener != null) {
				clickEventListener.clickEvent("favorite_clicked", mFavoriteButton);
			}
		});
	}

	private void bindViews(View root) {
		previousPage = root.findViewById(R.id.prev_page);
		nextPage = root.findViewById(R.id.next_page);
		viewPager = root.findViewById(R.id.view_pager);
		pageIndicatorView = root.findViewById(R.id.pageIndicatorView);
		mShareButton = root.findViewById(R.id.share_button);
		mFavoriteButton = root.findViewById(R.id.favorite_image);
		mCardView = root.findViewById(R.id.card_view);
	}

	/**
	 * In compact mode the image background colour replaces the black pager background set in
	 * onCreateView; the card always uses it.
	 */
	private void setCustomSettings() {
		if (isCompactMode) {
			viewPager.setBackgroundColor(mColors.image_bg_color);
		}
		mCardView.setCardBackgroundColor(mColors.image_bg_color);
		pageIndicatorView.setSelectedColor(mColors.global_main_bg_icon_color);
		pageIndicatorView.setUnselectedColor(mColors.global_carousel_bg_icon_color);
		previousPage.setColorFilter(mColors.main_bg_icon_color);
		nextPage.setColorFilter(mColors.main_bg_icon_color);
	}

	/**
	 * Used only in compact mode, to keep the page-number text matching the selected page.
	 */
	private final ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {

		@Override
		public void onPageScrolled(int position, float positionOffset, int pos) {

		}

		@Override
		public void onPageSelected(int position) {
			// position is zero-based, so page 0 of 4 shows "1 of 4".
			if (mMediaPageNumberWidget != null &&
					mediaList != null && mediaList.size() > 0) {
				String mediaPageNumber = String.format(LocaleUtils.getInstance().getCurrentLocale(),
						"%s of %s", position + 1, mediaList.size());
				mMediaPageNumberWidget.setText(mediaPageNumber);
			}
		}

		@Override
		public void onPageScrollStateChanged(int state) {

		}
	};

	/**
	 * Keeps its own reference to the list it was built with, which is the slider's mediaList at
	 * creation time.
	 */
	class MediaPagerAdapter extends FragmentPagerAdapter {
		List<AuctionItem.Media> mediaList;

		public MediaPagerAdapter(FragmentManager fm, List<AuctionItem.Media> mediaList) {
			super(fm, 1);
			this.mediaList = mediaList;
		}

		@NonNull
		@Override
		public Fragment getItem(int position) {
			// position indexes mediaList directly. Each page is built with every extra flag false,
			// and with the slider as both its click listener and its share listener.
			AuctionItem.Media media = mediaList.get(position);
			StoneMediaFragment dummyDetailsMediaFragment;

			dummyDetailsMediaFragment = StoneMediaFragment.newInstance(media, isCompactMode, position, thumbNail,
					StoneSliderFragment.this, itemId, false, false, false, false);
			dummyDetailsMediaFragment.setMediaShareListener(StoneSliderFragment.this);

			return dummyDetailsMediaFragment;
		}

		@Override
		public int getCount() {
			// A null list counts as zero pages.
			return mediaList == null ? 0 : mediaList.size();
		}
	}

	/**
	 * Returns the link of the first entry of type "image"; for example, [video, image A, image B]
	 * gives A's link. A null list, an empty list or a list with no image gives null.
	 */
	private String getVideoThumbNail() {
		if (mediaList != null && !mediaList.isEmpty()) {
			for (AuctionItem.Media media : mediaList) {
				if (TextUtils.equals(media.type, StoneMediaFragment.MEDIA_TYPE_IMAGE)) {
					return media.link;
				}
			}
		}
		return null;
	}

}
