/*
 * Shows auctions in three tabs (current, upcoming and previous), all filled from one list request
 * whose items are split by their status string. onCreateView inflates the layout, reads the launch
 * flag, and wires the pager, its three child fragments and the tab styling. After that, onResume
 * and tab switches call fetchItems. Each successful response clears the three view lists, refills
 * them, pushes them to the child fragments and, when loadDefaultPage is set, picks a starting tab.
 * A countdown listener given to every child fragment triggers the same reload when a timer ends,
 * unless a request is still running.
 */
package com.galbevia.android.fragments

import android.content.Intent
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.viewpager.widget.ViewPager

import com.google.android.material.tabs.TabLayout
import com.sylelia.android.data.AuctionInfoItem
import com.sylelia.android.data.AuctionListResponse
import com.sylelia.android.data.CustomAuctionView
import com.galbevia.android.MainActivity
import com.galbevia.android.R
import com.galbevia.android.VdbBaseActivity
import com.galbevia.android.adapters.TabFragmentAdapter
import com.galbevia.android.controllers.CountdownTimerController
import com.galbevia.android.controllers.FontManager
import com.galbevia.android.fragments.auction.AuctionBaseFragment
import com.galbevia.android.fragments.auction.CurrentAuctionsFragment
import com.galbevia.android.fragments.auction.PreviousAuctionFragment
import com.galbevia.android.fragments.auction.UpcomingAuctionFragment
import com.galbevia.android.network.Api
import com.galbevia.android.network.VDBCallback

import retrofit2.Call
import retrofit2.Response

class AuctionListMainFragment : AuctionBaseFragment() {

    /**
     * Created in initTabLayoutView, which runs from onCreateView, so they exist before onResume
     * starts the first fetch. All three share timerFinishListener.
     */
    lateinit var _currentFragment: CurrentAuctionsFragment
    lateinit var _upcomingFragment: UpcomingAuctionFragment
    lateinit var _previousFragment: PreviousAuctionFragment

    /**
     * Nullable, so showProgress and hideProgress do nothing when the layout lacks the view.
     */
    var mProgress: View? = null

    var mTabs: TabLayout? = null

    var mIndicator: View? = null

    var mViewPager: ViewPager? = null

    private lateinit var rootView: View

    /**
     * Updated only when the header reports status 200, otherwise it keeps the last value. For
     * example, a first response with total 5 followed by one without a header still takes the
     * filling branch, using whatever items the second response holds.
     */
    private var mTotalItems = 0

    /**
     * Status-filtered subsets of the latest response. setDefaultPage reads ongoingAuctions to
     * decide whether the Current tab has content.
     */
    private var ongoingAuctions: List<AuctionInfoItem>? = null
    private var upcomingAuctions: List<AuctionInfoItem>? = null
    private var completedAuctions: List<AuctionInfoItem>? = null

    /**
     * isLoading stops a timer end from starting a second request while one is pending. Setting
     * loadDefaultPage makes the reload choose the starting tab again.
     */
    var timerFinishListener = CountdownTimerController.TimerFinishListener {
        if (!isLoading) {
            loadDefaultPage = true
            fetchItems()
        }
    }
    /**
     * While true, selecting tab 0 does not fetch, and the next response with a positive total
     * picks a tab. That response clears the flag before calling setDefaultPage.
     */
    var loadDefaultPage = true

    /**
     * Set in fetchItems and cleared in both callbacks. Only the timer listener checks it, so
     * onResume and tab changes always start a request.
     */
    private var isLoading = false

    /**
     * Read from arguments in onCreateView and cleared after the first successful response, so the
     * jump to Upcoming happens once per view creation.
     */
    private var launchUpcomingSection: Boolean = false

    /**
     * RESULT and RESET_RECYCLER_VIEW_POSITION are the extra key and request code that
     * onActivityResult matches. LAUNCH_UPCOMING_SECTION is the argument key read in onCreateView.
     */
    companion object {
        const val RESULT = "result"
        const val RESET_RECYCLER_VIEW_POSITION = 123
        const val LAUNCH_UPCOMING_SECTION = "launch_upcoming_section"
        /**
         * The empty bundle means arguments is present, and a missing LAUNCH_UPCOMING_SECTION reads
         * as false.
         */
        fun newInstance(): AuctionListMainFragment {
            val args = Bundle()

            val fragment = AuctionListMainFragment()
            fragment.setArguments(args)
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        rootView = inflater.inflate(R.layout.fragment_auction_list, container, false)
        arguments?.apply {
            launchUpcomingSection = arguments?.getBoolean(LAUNCH_UPCOMING_SECTION, false) ?: false
        }
        bindViews(rootView)
        return rootView
    }

    private fun bindViews(rootView: View) {
        mProgress = rootView.findViewById(R.id.search_result_progress)
        mTabs = rootView.findViewById(R.id.tab)
        mIndicator = rootView.findViewById(R.id.indicator)
        mViewPager = rootView.findViewById(R.id.viewPager)

        // Title and toolbar changes apply only when the host is MainActivity, which is then cast
        // to VdbBaseActivity.
        if (activity is MainActivity) {
            (activity as VdbBaseActivity?)?.title = resources.getString(R.string.auction_welcome)
            (activity as VdbBaseActivity?)?.hideToolbarIcons()
        }
        // Must run before changeTabsFont, because setupWithViewPager creates the tab views whose
        // TextViews get the new font.
        initTabLayoutView()
        changeTabsFont()
    }

    /**
     * The TabLayout's first child is the strip holding one ViewGroup per tab. Each tab's direct
     * TextView children get font index 1 from FontManager.
     */
    private fun changeTabsFont() {
        val vg = mTabs?.getChildAt(0) as ViewGroup
        val tabsCount = vg.childCount
        for (j in 0 until tabsCount) {
            val vgTab = vg.getChildAt(j) as ViewGroup
            val tabChildCount = vgTab.childCount
            for (i in 0 until tabChildCount) {
                val tabViewChild = vgTab.getChildAt(i)
                if (tabViewChild is TextView) {
                    tabViewChild.setTypeface(FontManager.getInstance().getFont(1), Typeface.NORMAL)
                }
            }
        }
    }

    /**
     * The order of addFragment fixes the page indexes (0 Current, 1 Upcoming, 2 Previous), which
     * onPageSelected, setDefaultPage and the delayed launch jump all rely on.
     */
    private fun initTabLayoutView() {
        _currentFragment = CurrentAuctionsFragment.newInstance(timerFinishListener)
        _upcomingFragment = UpcomingAuctionFragment.newInstance(timerFinishListener)
        _previousFragment = PreviousAuctionFragment.newInstance(timerFinishListener)

        val _tabFragmentAdapter = TabFragmentAdapter(childFragmentManager)
        _tabFragmentAdapter.addFragment(_currentFragment, "Current")
        _tabFragmentAdapter.addFragment(_upcomingFragment, "Upcoming")
        _tabFragmentAdapter.addFragment(_previousFragment, "Previous")

        mViewPager?.adapter = _tabFragmentAdapter
        // Creates one tab per adapter page, titled with the names passed to addFragment.
        mTabs?.setupWithViewPager(mViewPager)

        mViewPager?.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int,
            ) {
            }

            // Pushes the list already held, then the fetch response pushes fresh lists to all
            // three fragments. A response calls setDefaultPage only after clearing
            // loadDefaultPage, so a default of tab 1 or 2 starts one more fetch here. That second
            // response leaves the tab alone because the flag is already false.
            override fun onPageSelected(position: Int) {
                when (position) {
                    0 -> {
                        if (!loadDefaultPage) {
                            fetchItems()
                        }
                        _currentFragment.UpdateList(currentAuctionViewList)
                    }

                    1 -> {
                        fetchItems()
                        _upcomingFragment.UpdateList(upcomingAuctionViewList)
                    }

                    2 -> {
                        fetchItems()
                        _previousFragment.UpdateList(previousAuctionViewList)
                    }
                }
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })

        // The tab background and the indicator drawable use the off colour, the indicator tint
        // uses the on colour, and unselected and selected text use the off and on font colours.
        mTabs?.setSelectedTabIndicator(ColorDrawable(mColors.option_btn_off_color))
        mTabs?.setBackgroundColor(mColors.option_btn_off_color)
        mTabs?.setSelectedTabIndicatorColor(mColors.option_btn_on_color)
        mTabs?.setTabTextColors(mColors.option_btn_off_font_color, mColors.option_btn_on_font_color)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including returning from another screen, so the lists are
        // refreshed each time.
        fetchItems()
    }

    private fun fetchItems() {
        isLoading = true
        showProgress()
        Api.getService().auctionList.enqueue(object : VDBCallback<AuctionListResponse?>(context) {
            override fun onResponse(
                call: Call<AuctionListResponse?>,
                response: Response<AuctionListResponse?>,
            ) {
                // Cleared before the isAdded check, so a response that arrives after detaching
                // still lets later timer ends reload.
                isLoading = false
                super.onResponse(call, response)
                hideProgress()
                // A failed status or a detached fragment leaves the lists and child fragments
                // unchanged. The later steps need resources, which require an attached fragment.
                if (!response.isSuccessful) return
                if (!isAdded) return
                var auctionInfoList: MutableList<AuctionInfoItem> = ArrayList()
                val vdbResponse = response.body()
                var headerResponse: AuctionListResponse.AuctionResponse.HeaderResponse?
                val auctionResponse = vdbResponse!!.auctionResponse
                if (auctionResponse != null) {
                    val responseBody = auctionResponse.responseBody
                    if (responseBody != null) {
                        auctionInfoList = responseBody.response!!
                    }
                    headerResponse = auctionResponse.headerResponse
                    if (headerResponse != null && headerResponse.status
                        == 200
                    ) {
                        mTotalItems = headerResponse.total_results!!.toInt()
                    }
                }
                // The set methods append, so without clearing, every reload would duplicate the
                // entries.
                currentAuctionViewList.clear()
                upcomingAuctionViewList.clear()
                previousAuctionViewList.clear()
                val offerItem: CustomAuctionView = CustomAuctionView("vdb_jfc_logo", R.drawable.vdb_fc_4x, "", null)

                // With a total of 0, only the Current list gets the empty message and no default
                // tab is chosen.
                if (mTotalItems > 0) {
                    // All three lists must be filled before setDefaultPage, which reads
                    // ongoingAuctions and upcomingAuctionViewList. In this branch the Current list
                    // always gets at least one view.
                    setCurrentAuctionsList(auctionInfoList)
                    setPreviousAuctions(auctionInfoList)
                    setUpcomingAuctions(auctionInfoList)
                    if (loadDefaultPage) {
                        loadDefaultPage = false
                        setDefaultPage()
                    }
                } else {
                    setEmptyCurrentAuctionMessage()
                }
                hideProgress()
                // All three fragments are updated, not just the visible one, so switching tabs
                // shows current data right away.
                _currentFragment.UpdateList(currentAuctionViewList);
                _upcomingFragment.UpdateList(upcomingAuctionViewList);
                _previousFragment.UpdateList(previousAuctionViewList);

                launchUpcomingSectionUsingPushNotification()
            }

            // Runs after every successful response, including a zero total. The 100 ms post on the
            // pager switches to index 1, Upcoming.
            private fun launchUpcomingSectionUsingPushNotification() {
                if (launchUpcomingSection) {
                    launchUpcomingSection = false
                    mViewPager!!.postDelayed({
                        mViewPager!!.currentItem = 1
                    }, 100)
                }
            }

            // Clears the loading state and the spinner but keeps the previous lists on screen.
            override fun onFailure(call: Call<AuctionListResponse?>, t: Throwable) {
                isLoading = false
                super.onFailure(call, t)
                hideProgress()
            }
        })
    }

    /**
     * With 0 ongoing and 2 upcoming items it picks tab 1. With 0 of both it picks tab 2, even when
     * Previous is empty.
     */
    private fun setDefaultPage() {
        if (!ongoingAuctions.isNullOrEmpty()) {
            mViewPager!!.setCurrentItem(0)
        } else if (upcomingAuctionViewList.isNotEmpty()) {
            mViewPager!!.setCurrentItem(1)
        } else {
            mViewPager!!.setCurrentItem(2)
        }
    }

    /**
     * Used when the total is 0. The no_current_auction text instead covers a positive total with
     * nothing ongoing.
     */
    private fun setEmptyCurrentAuctionMessage() {
        val item: CustomAuctionView = CustomAuctionView("zero_items", 0, getString(R.string.no_current_auction_please_check_back), null)
        currentAuctionViewList.add(item)
    }

    /**
     * Adds one "auction_item" view per item whose status is "upcoming", with the status as its
     * text. No views are added when there are none.
     */
    private fun setUpcomingAuctions(auctionInfoList: MutableList<AuctionInfoItem>) {
        upcomingAuctions = getUpcomingAuctions(auctionInfoList)
        if (upcomingAuctions!!.isNotEmpty()) {
            val item: CustomAuctionView = CustomAuctionView("text_only", 0, "Upcoming Auction", null)

            for (upcomingAuctionItem in upcomingAuctions!!) {
                val auctionView: CustomAuctionView = CustomAuctionView(
                    "auction_item", 0, upcomingAuctionItem.status,
                    upcomingAuctionItem
                )
                upcomingAuctionViewList.add(auctionView)
            }
        }
    }

    private fun setPreviousAuctions(auctionInfoList: MutableList<AuctionInfoItem>) {
        // Skipped when the activity is missing, destroyed or finishing, leaving the cleared
        // Previous list empty, since resources need a live host.
        if (activity != null && !requireActivity().isDestroyed &&
            !requireActivity().isFinishing
        ) {
            completedAuctions = getCompletedAuctions(auctionInfoList)
            if (completedAuctions!!.isNotEmpty()) {
                // The plural form is chosen by the number of completed items, for example 1 versus
                // 3.
                val completedAuctionCountText: String =
                    resources.getQuantityString(
                        R.plurals.previous_auction_count, completedAuctions?.size ?: 1
                    )
                val item: CustomAuctionView = CustomAuctionView("text_only", 0, completedAuctionCountText, null)
                for (completedAuctionItem in completedAuctions!!) {
                    val auctionView: CustomAuctionView = CustomAuctionView(
                        "auction_item", 0,
                        completedAuctionItem.status, completedAuctionItem
                    )
                    previousAuctionViewList.add(auctionView)
                }
            }
        }
    }

    /**
     * Created once and cleared then refilled by each successful response. The same instances are
     * passed to the fragments' UpdateList every time.
     */
    private var currentAuctionViewList: MutableList<CustomAuctionView> = ArrayList()
    private var upcomingAuctionViewList: MutableList<CustomAuctionView> = ArrayList()
    private var previousAuctionViewList: MutableList<CustomAuctionView> = ArrayList()

    /**
     * Always adds at least one view: one per ongoing item, or a single "zero_items" view. The
     * count text is null when the fragment has no context.
     */
    private fun setCurrentAuctionsList(auctionInfoList: MutableList<AuctionInfoItem>) {
        ongoingAuctions = getOnGoingAuctions(auctionInfoList)
        val currentAuctionCountText: String? = context?.resources?.getQuantityString(
            R.plurals.current_auction_count,
            ongoingAuctions!!.size
        )
        val item: CustomAuctionView = CustomAuctionView("text_only", 0, currentAuctionCountText, null)

        if (ongoingAuctions!!.size > 0) {
            for (ongoingAuctionItem in ongoingAuctions!!) {
                val auctionView: CustomAuctionView = CustomAuctionView(
                    "auction_item", 0,
                    ongoingAuctionItem.status, ongoingAuctionItem
                )
                currentAuctionViewList.add(auctionView)
            }
        } else {
            val zeroItemsView: CustomAuctionView = CustomAuctionView("zero_items", 0,
                getString(R.string.no_current_auction),null)
            currentAuctionViewList.add(zeroItemsView)
        }
    }

    /**
     * Keeps items whose status equals "upcoming" exactly, and a null status never matches.
     * Statuses other than the three filters use appear in no tab, so a list of ongoing, upcoming,
     * completed and cancelled leaves cancelled unshown.
     */
    private fun getUpcomingAuctions(auctionInfoList: MutableList<AuctionInfoItem>)
            : List<AuctionInfoItem> {
        val filteredList: MutableList<AuctionInfoItem> = ArrayList()
        for (auctionInfoItem in auctionInfoList) {
            if (TextUtils.equals(
                    auctionInfoItem.status,
                    "upcoming"
                )
            ) {
                filteredList.add(auctionInfoItem)
            }
        }
        return filteredList
    }

    private fun getCompletedAuctions(auctionInfoList: MutableList<AuctionInfoItem>)
            : List<AuctionInfoItem> {
        val filteredList: MutableList<AuctionInfoItem> = ArrayList()
        for (auctionInfoItem in auctionInfoList) {
            if (TextUtils.equals(
                    auctionInfoItem.status,
                    "completed"
                )
            ) {
                filteredList.add(auctionInfoItem)
            }
        }
        return filteredList
    }

    private fun getOnGoingAuctions(auctionInfoList: MutableList<AuctionInfoItem>)
            : List<AuctionInfoItem> {
        val filteredList: MutableList<AuctionInfoItem> = ArrayList()
        for (auctionInfoItem in auctionInfoList) {
            if (TextUtils.equals(
                    auctionInfoItem.status,
                    "ongoing"
                )
            ) {
                filteredList.add(auctionInfoItem)
            }
        }
        return filteredList
    }

    private fun showProgress() {
        if (mProgress != null) {
            mProgress?.setVisibility(View.VISIBLE)
        }
    }

    private fun hideProgress() {
        if (mProgress != null) {
            mProgress?.setVisibility(View.GONE)
        }
    }

    fun onAuctionEvent(eventName: String?, vararg args: Any?) {
    }

    /**
     * Matches only results for RESET_RECYCLER_VIEW_POSITION that carry data whose RESULT extra
     * equals "reset_recycler_view".
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == RESET_RECYCLER_VIEW_POSITION && data != null) {
            val result: String? = data.getStringExtra(RESULT)
            if (TextUtils.equals(result, "reset_recycler_view")) {
            }
        }
    }

    private fun showResultError() {

    }
}
