/*
 * Shows an item's media as a swipeable pager of StoneMediaFragment pages. Around the pager it can
 * show a horizontal strip of rounded thumbnails, previous/next arrows, a page counter and share,
 * favorite and expand buttons. newInstance fills the instance fields, and onCreateView reads them
 * to pick the layout, bind views and build the thumbnail adapter and the pager adapter. The pager
 * and the thumbnail strip stay in step through each Media's selected flag plus
 * mLastSelectedPosition: thumbnail taps and arrows go through setImageSelected, and in compact
 * mode page swipes go through setRecyclerViewImage. Button taps and page fragment events are
 * passed to the registered listeners as action strings.
 */
package com.galbevia.android.fragments.jewelryBuilderFragments

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout

import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager

import com.sylelia.android.data.AuctionItem
import com.sylelia.android.data.CustomSettings
import com.sylelia.android.data.SignedUser
import com.sylelia.android.data.VdbColors
import com.galbevia.android.R
import com.galbevia.android.VdbBaseActivity
import com.galbevia.android.adapters.ImageRoundedAdapter
import com.galbevia.android.controllers.HeartStyleImageView
import com.galbevia.android.controllers.VdbButtonWidget
import com.galbevia.android.controllers.VdbTextWidget
import com.galbevia.android.fragments.VdbBaseFragment
import com.galbevia.android.listeners.MediaShareListener
import com.galbevia.android.utils.ViewUtils

import java.io.File

/**
 * Acts as the click listener for its page fragments and thumbnails and as their share listener, so
 * their events come back here through onMediaClick, onItemClicked and shareIndividualMedia.
 */
class StoneSliderFragmentV1 : VdbBaseFragment(), StoneMediaFragment.MediaClickListener,
    MediaShareListener, ImageRoundedAdapter.OnItemClickListener {
    private var thumbNail: String? = null
    lateinit var viewPager: ViewPager
    lateinit var previousPage: ImageView
    lateinit var nextPage: ImageView
    /**
     * Never empty after newInstance, because an empty list is replaced by one placeholder item;
     * onPageSelected depends on this when it uses mediaList!!.
     */
    private var mediaList: List<AuctionItem.Media>? = null
    private lateinit var mediaClickListener: StoneMediaFragment.MediaClickListener
    var isCompactMode = false
    var showNativePageNumbers = false
    lateinit var mShareButton: VdbButtonWidget
    private var mFavoriteButton: HeartStyleImageView? = null
    private var mExpandButton: VdbButtonWidget? = null
    private var mMediaPageNumberWidget: VdbTextWidget? = null
    private var mTitleYourChoice: VdbTextWidget? = null
    private var mCardView: CardView? = null
    var mediaShareListener: MediaShareListener? = null
    private lateinit var rvImages: RecyclerView
    var mProductType: String? = null
    var isFavorite = false
    var suppressFavorite = false
    var mSupressRecyclerView = false
    var mRelativeLayoutNextPage: RelativeLayout? = null
    var mRelativeLayoutPrevPage: RelativeLayout? = null
    private var ImageRoundedAdapter: ImageRoundedAdapter? = null
    /**
     * Index of the media whose selected flag is currently set; both selection methods clear that
     * flag before setting the new one.
     */
    private var mLastSelectedPosition = 0
    var itemId = 0
    var mSupressShareButton = false
    var isMatchView = false
    var enableTouchListener = false
    var playExternalOptimized = false
    private var mCurrentPositionPickerListener: CurrentPositionPickerListener? = null
    var initialPosition = 0
    var certificateZoom = false
    /**
     * 0 selects the default layout and the "x of n" counter format; any other value is inflated as
     * a layout resource id and switches the counter to "x/n".
     */
    var customView: Int = 0
    /**
     * Public, but setListeners reads it only once during onCreateView, so replacing it afterwards
     * does not change what the arrow does.
     */
    var nextPageClickListener = View.OnClickListener {
        showNextPage()
    }
    private val previousPageClickEvent = View.OnClickListener {
        showPreviousPage()
    }
    private var multiMediaClickEventListener: MultiMediaClickEventListener? = null

    /**
     * Receives the action string ("share_clicked", "favorite_clicked" or "expand_clicked"), the
     * tapped view, a position, isMatchView as isPrimaryList, and the item id.
     */
    interface MultiMediaClickEventListener {
        fun multiMediaClickEvent(
            action: String,
            view: View,
            position: Int,
            isPrimaryList: Boolean,
            mItemID: Int
        )
    }

    /**
     * Attached only in compact mode, so outside compact mode the thumbnails and the page counter
     * do not follow swipes.
     */
    private val pageChangeListener: ViewPager.OnPageChangeListener =
        object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                // With 5 items, selecting position 2 shows "3 of 5" in the default layout and
                // "3/5" in a custom one.
                mMediaPageNumberWidget?.let {
                    if (!mediaList.isNullOrEmpty()) {
                        if (customView == 0) {
                            it.text = java.lang.String.format(
                                "%s of %s",
                                position + 1,
                                mediaList?.size
                            )
                        } else {
                            it.text = java.lang.String.format(
                                "%s/%s",
                                position + 1,
                                mediaList?.size
                            )
                        }
                    }
                }

                // A position one past the end wraps to the first item, -1 wraps to the last
                when (position) {
                    0, mediaList!!.size -> {
                        setRecyclerViewImage(0)
                        mCurrentPositionPickerListener?.currentPosition(0)
                    }
                    -1, mediaList!!.size - 1 -> {
                        setRecyclerViewImage(mediaList!!.size - 1)
                        mCurrentPositionPickerListener?.currentPosition(mediaList!!.size - 1)
                    }
                    else -> {
                        setRecyclerViewImage(position)
                        mCurrentPositionPickerListener?.currentPosition(position)
                    }
                }
            }
        }

    companion object {
        /**
         * Every option is written straight into the new instance's fields, and the arguments
         * bundle is attached empty.
         */
        fun newInstance(
            mediaList: List<AuctionItem.Media>,
            isCompactMode: Boolean,
            mediaClickListener: StoneMediaFragment.MediaClickListener?,
            initialPosition: Int,
            mediaPageNumberWidget: VdbTextWidget?,
            showNativePageNumbers: Boolean,
            isFavorite: Boolean,
            suppressFavorite: Boolean,
            itemId: Int,
            productType: String,
            supressRecyclerView: Boolean,
            customView: Int,
            supressShareButton: Boolean,
            isMatchView: Boolean,
            enableTouchListener: Boolean,
            certificateZoom: Boolean,
            playExternalOptimized: Boolean
        ): StoneSliderFragmentV1 {
            val args = Bundle()
            val fragment = StoneSliderFragmentV1()
            fragment.customView = customView

            // An empty list becomes one placeholder built with "no_data", the value
            // setMultiImagesAdapter compares against the media type to hide the thumbnail strip,
            // so the pager always has one page.
            if (mediaList.isEmpty()) {
                val media = AuctionItem.Media(false, "no_data", "", "", 1)
                fragment.mediaList = ArrayList(listOf(media))
            } else {
                fragment.mediaList = mediaList
            }
            fragment.isCompactMode = isCompactMode
            fragment.mSupressShareButton = supressShareButton
            // mediaClickListener is lateinit and is only assigned when a non-null listener is
            // passed. onMediaClick checks that it is initialized before reading it.
            if (mediaClickListener != null) {
                fragment.mediaClickListener = mediaClickListener
            }
            fragment.initialPosition = initialPosition
            fragment.arguments = args
            fragment.showNativePageNumbers = showNativePageNumbers
            fragment.isFavorite = isFavorite
            fragment.suppressFavorite = suppressFavorite
            fragment.itemId = itemId
            fragment.mSupressRecyclerView = supressRecyclerView
            fragment.mProductType = productType
            fragment.isMatchView = isMatchView
            fragment.enableTouchListener = enableTouchListener
            fragment.certificateZoom = certificateZoom
            fragment.playExternalOptimized = playExternalOptimized
            return fragment
        }
    }

    /**
     * Needs onCreateView to have run first, since mShareButton is lateinit and is only assigned in
     * bindViews.
     */
    fun setShareButtonDisable() {
        if (mShareButton != null) {
            mShareButton.isEnabled = false
        }
    }

    /**
     * Tapping the thumbnail that is already selected does nothing; otherwise the selection and the
     * pager both move to the tapped index.
     */
    override fun onItemClicked(position: Int) {
        if (mediaList != null && position >= 0 && position <= mediaList!!.size) {
            if (mLastSelectedPosition == position) return
            setImageSelected(position)
        }
    }

    /**
     * Redraws only the two affected thumbnail rows, then moves the pager. In compact mode that
     * move fires onPageSelected, which calls setRecyclerViewImage with the same index and so takes
     * its full-refresh branch.
     */
    private fun setImageSelected(position: Int) {
        mediaList?.get(mLastSelectedPosition)?.selected = false
        mediaList?.get(position)?.selected = true
        ImageRoundedAdapter?.notifyItemChanged(position)
        ImageRoundedAdapter?.notifyItemChanged(mLastSelectedPosition)
        mLastSelectedPosition = position
        viewPager.currentItem = position
    }

    /**
     * Moves only the pager; the thumbnails follow only when the compact-mode page listener is
     * attached.
     */
    fun setViewPagerImageSelected(position: Int) {
        viewPager.currentItem = position
    }

    /**
     * The listener is told the new index after each arrow step and, in compact mode, after each
     * page selection.
     */
    fun setCurrentPositionListener(mListener: CurrentPositionPickerListener) {
        mCurrentPositionPickerListener = mListener
    }

    fun setClickEventListener(clickEventListener: MultiMediaClickEventListener) {
        multiMediaClickEventListener = clickEventListener
    }

    private fun showPreviousPage() {
        var index = viewPager.currentItem
        // Going back from the first page wraps to the last item. With 4 items, index 0 becomes
        // 4, then 3.
        if (index == 0) {
            index = viewPager.adapter?.count ?: 0
        }
        index--
        setImageSelected(index)
        mCurrentPositionPickerListener?.currentPosition(index)
    }

    private fun showNextPage() {
        var index = viewPager.currentItem
        // Going forward from the last item wraps to 0. With 4 items, index 3 becomes 0. When
        // there are no items, the index is just incremented.
        val count = viewPager.adapter?.count ?: 0
        if (index == count - 1 && count > 0) {
            index = 0
        } else {
            index++
        }
        setImageSelected(index)
        mCurrentPositionPickerListener?.currentPosition(index)
    }

    /**
     * When value already equals mLastSelectedPosition, every flag is cleared and the whole list is
     * redrawn. This is the path of the delayed first call with initialPosition 0, where
     * setMultiImagesAdapter has already flagged item 0. Otherwise only the old and new rows
     * change: moving from 1 to 3 clears item 1, sets item 3 and notifies both rows.
     */
    private fun setRecyclerViewImage(value: Int) {
        if (mLastSelectedPosition == value) {
            mediaList?.forEach { item ->
                item.selected = false
            }
            mediaList?.get(value)?.selected = true
            ImageRoundedAdapter?.notifyDataSetChanged()
        } else {
            mediaList?.get(mLastSelectedPosition)?.selected = false
            mediaList?.get(value)?.selected = true
            ImageRoundedAdapter?.notifyItemChanged(value)
            ImageRoundedAdapter?.notifyItemChanged(mLastSelectedPosition)
        }

        mLastSelectedPosition = value
    }

    /**
     * Forwards page media clicks to the listener passed to newInstance, and drops them when none
     * was passed.
     */
    override fun onMediaClick(position: Int) {
        if (::mediaClickListener.isInitialized) {
            mediaClickListener.onMediaClick(position)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // 0 means use the default layout. customView itself keeps its value, so later checks for
        // 0 still see the default layout.
        var layoutId = customView
        if (customView == 0) {
            layoutId = R.layout.fragment_stone_media_slider_v1
        }
        // The order matters: bindViews assigns the lateinit views that setListeners and the pager
        // setup use, and thumbNail is read before the adapter that hands it to each page is
        // attached.
        val view = inflater.inflate(layoutId, container, false)
        bindViews(view)
        // The arrows start hidden and are made visible only in compact mode when there is more
        // than one item.
        previousPage.visibility = View.GONE
        nextPage.visibility = View.GONE
        setListeners()
        thumbNail = videoThumbNail
        val adapter = mediaList?.let { MediaPagerAdapter(childFragmentManager, it) }
        viewPager.adapter = adapter
        // Keeps up to 10 pages on each side of the current one alive instead of recreating them on
        // each swipe.
        viewPager.offscreenPageLimit = 10
        viewPager.currentItem = initialPosition
        viewPager.setBackgroundColor(Color.BLACK)

        if (showNativePageNumbers) {
            mMediaPageNumberWidget?.visibility = View.VISIBLE
            val constraints = ConstraintSet()
            // When native page numbers are on, the root of the inflated layout must be a
            // ConstraintLayout or this cast throws; the cloned constraint set is applied back
            // unchanged.
            val constraintLayout = view as ConstraintLayout
            constraints.clone(constraintLayout)
            constraints.applyTo(constraintLayout)
        }

        val orientation = GradientDrawable.Orientation.TOP_BOTTOM
        // Both gradient stops use the same color, which gives a plain white background with
        // 10-pixel rounded corners; one drawable instance is shared by both arrow containers.
        val colors = intArrayOf(
            ContextCompat.getColor(requireContext(), R.color.default_white_color),
            ContextCompat.getColor(requireContext(), R.color.default_white_color)
        )
        val gradientDrawable = GradientDrawable(orientation, colors)
        val rad = 10f
        gradientDrawable.cornerRadii = floatArrayOf(rad, rad, rad, rad, rad, rad, rad, rad)
        mRelativeLayoutPrevPage?.background = gradientDrawable
        mRelativeLayoutNextPage?.background = gradientDrawable

        mRelativeLayoutPrevPage?.alpha = .5f
        mRelativeLayoutNextPage?.alpha = .5f

        mFavoriteButton?.isSelected = isFavorite
        if (isCompactMode) {

            viewPager.setOnPageChangeListener(pageChangeListener)

            // The counter starts from initialPosition, so initialPosition 0 with 4 items shows "1
            // of 4"; a single item, the placeholder included, hides the counter.
            if (mediaList.isNullOrEmpty() || mediaList?.size == 1) {
                mMediaPageNumberWidget?.visibility = View.GONE
            } else {
                if (customView == 0) {
                    mMediaPageNumberWidget?.text =
                        String.format("%s of %s", initialPosition + 1, mediaList!!.size)
                } else {
                    mMediaPageNumberWidget?.text =
                        String.format("%s/%s", initialPosition + 1, mediaList!!.size)
                }
                mMediaPageNumberWidget?.visibility = View.VISIBLE
                previousPage.visibility = View.VISIBLE
                nextPage.visibility = View.VISIBLE
            }
        }
        // When the pager holds exactly one child view, the arrows lose their click listeners.
        if (viewPager.childCount == 1) {
            nextPage.setOnClickListener(null)
            previousPage.setOnClickListener(null)
        }
        if (suppressFavorite) {
            mFavoriteButton?.visibility = View.GONE
        }
        // Runs after the pager's black background is set, so compact mode can override it with the
        // configured color.
        setCustomSettings()
        SignedUser.allowMediaShare()
        return view
    }

    /**
     * Share and favorite events always report position 0, while expand reports
     * mLastSelectedPosition, the currently selected media.
     */
    private fun setListeners() {
        previousPage.setOnClickListener(previousPageClickEvent)
        nextPage.setOnClickListener(nextPageClickListener)

        mShareButton.setOnClickListener {
            multiMediaClickEventListener?.multiMediaClickEvent(
                "share_clicked",
                mShareButton,
                0,
                isMatchView,
                itemId
            )
        }

        mFavoriteButton?.let {
            it.setOnClickListener {
                multiMediaClickEventListener?.multiMediaClickEvent(
                    "favorite_clicked",
                    mFavoriteButton!!,
                    0,
                    isMatchView,
                    itemId
                )
            }
        }

        mExpandButton?.let {
            it.setOnClickListener {
                multiMediaClickEventListener?.multiMediaClickEvent(
                    "expand_clicked",
                    it,
                    mLastSelectedPosition, isMatchView, itemId
                )
            }
        }
    }

    private fun bindViews(rootView: View) {
        mMediaPageNumberWidget = rootView.findViewById(R.id.media_page_number_widget)
        previousPage = rootView.findViewById(R.id.prev_page)
        nextPage = rootView.findViewById(R.id.next_page)
        viewPager = rootView.findViewById(R.id.view_pager)
        rvImages = rootView.findViewById(R.id.recycler_images)
        mShareButton = rootView.findViewById(R.id.share_button)
        mFavoriteButton = rootView.findViewById(R.id.favorite_image)
        mExpandButton = rootView.findViewById(R.id.expand_image)
        mCardView = rootView.findViewById(R.id.card_view)
        mTitleYourChoice = rootView.findViewById(R.id.title_your_choice)
        mRelativeLayoutNextPage = rootView.findViewById(R.id.rl_next_page)
        mRelativeLayoutPrevPage = rootView.findViewById(R.id.rl_prev_page)
        nextPage.rotation = (270f)
        previousPage.rotation = (90f)
        // Runs inside bindViews, so newInstance must already have set mediaList, mProductType,
        // mSupressRecyclerView and initialPosition.
        setMultiImagesAdapter(CustomSettings.getColors(mProductType))
        if (isMatchView) {
            setTitleText(getLocalizedString("matching_stone_mp"))
        } else {
            setTitleText(getLocalizedString("your_choice"))
        }
    }

    /**
     * Marks the first item selected to match the starting value 0 of mLastSelectedPosition, then
     * schedules a move to initialPosition 100 ms later.
     */
    private fun setMultiImagesAdapter(mColors: VdbColors) {
        if (mSupressRecyclerView) {
            rvImages.visibility = View.GONE
        } else {
            if (mediaList.isNullOrEmpty()) return
            val media = mediaList!![0]
            if (TextUtils.equals(media.type, "no_data")) {
                rvImages.visibility = View.GONE
            } else {
                rvImages.visibility = View.VISIBLE
                media.selected = true
                ImageRoundedAdapter = ImageRoundedAdapter(
                    mediaList!!, this,
                    mColors, activity
                )
                rvImages.layoutManager =
                    LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
                rvImages.addItemDecoration(ViewUtils.CustomItemDecoration(2))
                rvImages.adapter = ImageRoundedAdapter
                rvImages.postDelayed({ setRecyclerViewImage(initialPosition) }, 100)
            }
        }
    }

    private fun setCustomSettings() {
        if (isCompactMode) {
            // In compact mode, replaces the black pager background set in onCreateView with the
            // image background color.
            viewPager.setBackgroundColor(mColors.image_bg_color)
        }
        mCardView?.setCardBackgroundColor(mColors.image_bg_color)
        previousPage.setColorFilter(mColors.main_bg_icon_color)
        nextPage.setColorFilter(mColors.main_bg_icon_color)
    }

    /**
     * With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the visible page's fragment is resumed and
     * the others stay started. getItem runs only when the fragment manager has no fragment for
     * that position yet.
     */
    inner class MediaPagerAdapter(fm: FragmentManager, var mediaList: List<AuctionItem.Media>) :
        FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
        override fun getItem(position: Int): Fragment {
            val media = mediaList[position]
            val fragment = StoneMediaFragment.newInstance(
                media,
                isCompactMode,
                position,
                thumbNail,
                this@StoneSliderFragmentV1,
                itemId,
                mSupressShareButton,
                enableTouchListener, certificateZoom, playExternalOptimized
            )
            // Each page gets this fragment as both its click listener and its share listener, so
            // those events come back through onMediaClick and shareIndividualMedia.
            fragment.setMediaShareListener(this@StoneSliderFragmentV1)
            // Holds the position of the page created most recently, which is not always the page
            // on screen.
            mExpandButton?.tag = position
            return fragment
        }

        override fun getCount(): Int {
            return mediaList.size
        }
    }

    /**
     * Link of the first media whose type is "image", used as the thumbnail for every page, or null
     * when the list has no image; [video, image A, image B] yields A's link.
     */
    private val videoThumbNail: String?
        get() {
            if (mediaList.isNullOrEmpty()) return null
            for (media in mediaList!!) {
                if (TextUtils.equals(media.type, "image")) {
                    return media.link
                }
            }
            return null
        }

    interface CurrentPositionPickerListener {
        fun currentPosition(position: Int)
    }

    fun setTitleText(title: String) {
        mTitleYourChoice?.text = title
    }

    override fun shareIndividualMedia(
        type: String,
        link: String,
        certUrl: String,
        pdfFile: File?
    ) {
        // Images and videos are shared by link only when the host is a VdbBaseActivity; "pdf"
        // shares the certificate URL together with the item id; any other type is ignored.
        when (type) {
            "image", "video" -> if (activity is VdbBaseActivity) {
                val baseActivity = activity as VdbBaseActivity
                baseActivity.shareLink(link)
            }
            "pdf" -> shareMedia(certUrl, itemId, null, null)
        }
    }

    /**
     * Keeps the field in step with the button, so a recreated view restores the same state in
     * onCreateView.
     */
    fun setFavoriteState(selected: Boolean) {
        this.isFavorite = selected
        mFavoriteButton?.isSelected = selected
    }

}
