package com.galbevia.android.fragments.jewelryBuilder

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.afollestad.materialdialogs.MaterialDialog
import com.sylelia.android.data.BreadCrumb
import com.sylelia.android.data.SearchParams
import com.galbevia.android.MainActivity
import com.galbevia.android.R
import com.galbevia.android.VdbBaseActivity
import com.galbevia.android.adapters.BreadCrumbAdapter
import com.galbevia.android.adapters.JewelryBuilderViewPagerAdapter
import com.galbevia.android.controllers.JewelryBuilderDataManager
import com.galbevia.android.fragments.ResultFragment
import com.galbevia.android.fragments.SavedSearchesFragment
import com.galbevia.android.fragments.VdbBaseFragment
import com.galbevia.android.fragments.collectionFavorite.nonUnified.CollectionsFragment
import com.galbevia.android.fragments.collectionFavorite.unified.UnifiedCollectionDetailParentFragment
import com.galbevia.android.fragments.collectionFavorite.unified.UnifiedCollectionsFragment
import com.galbevia.android.fragments.jewelryBuilderFragments.DiamondProductDetailsFragmentV1
import com.galbevia.android.fragments.jewelryBuilderFragments.GemstoneProductDetailsFragmentV1
import com.galbevia.android.fragments.jewelryBuilderFragments.JewelryConfiguratorPDPFragment
import com.galbevia.android.fragments.jewelryBuilderFragments.JewelrySettingFragment
import com.galbevia.android.fragments.jewelryBuilderFragments.MatchingPairFragment
import com.galbevia.android.fragments.jewelryBuilderFragments.ReviewStoneFragment
import com.galbevia.android.fragments.search.SearchMainFragment
import com.galbevia.android.listeners.BreadCrumbManager
import com.galbevia.android.listeners.OnFragmentRemovedListener
import com.galbevia.android.listeners.OnItemSelectedPositionListener
import com.galbevia.android.viewModels.BreadCrumbEvents
import timber.log.Timber

/*
---------------------------------How Bread crumbs work---------------------------------

Main UI consists of two properties: 1. Recyclerview and 2. ViewPager
Bread crumbs consists list of two properties: 1. List of items and  list of fragments respectively.

When any new bread crumb needs to be added we basically add both item and respective fragment in different bread crumbs list.

To display this item in recyclerview, we call notifyDataSetChanged and scroll that list to last added item.

To display particular fragment in ViewPager we maintain position of fragment, which will be last item of fragment list and posted delayed.

when back pressed whatever happens, we have change position of viewpager item, scrolling of recyclerview to last added item and notify recyclerview appropriately.

Whenever need to add new bread crumb item and fragment, we call a interface to add this fragment too.
 */
class JewelryBuilderParentFragment : VdbBaseFragment(), OnItemSelectedPositionListener {

    companion object {
        fun newInstance(): JewelryBuilderParentFragment {
            return JewelryBuilderParentFragment()
        }

    }

    // fragment add listener interface
    interface fragmentAddedListener {
        fun onFragmentAdded(fragment: VdbBaseFragment)
    }

    // object of interface
    lateinit var fragmentAddListener: fragmentAddedListener
    /**
     * Set only by setFragmentAddedListener. It guards reads of the lateinit listener.
     */
    var fragmentAddListenerActive = false

    private var viewModel: JewelryBuilderParentViewModel? = null
    private lateinit var viewPagerAdapter: JewelryBuilderViewPagerAdapter
    private lateinit var breadCrumbAdapter: BreadCrumbAdapter
    private lateinit var viewPager: ViewPager2

    //    model for bread crumb item
    private val breadCrumbList = ArrayList<BreadCrumb>()

    //    list of fragment related to that bread crumb items
    val breadCrumbFragmentList = ArrayList<VdbBaseFragment>()
    private lateinit var breadCrumbRecyclerView: RecyclerView

    // Setter to set fragment add listener
    fun setFragmentAddedListener(listener: fragmentAddedListener) {
        fragmentAddListener = listener
        fragmentAddListenerActive = true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        return inflater.inflate(R.layout.jewelry_builder_parent_fragment, container, false)
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        // observe the bread crumb manager events (not the last one an earlier main screen left in the app-wide events)
        var left = BreadCrumbEvents.value
        BreadCrumbEvents.observe(viewLifecycleOwner) {
            if (it !== left) handleBreadCrumbMangerEvents(it)
            left = null
            Timber.d(
                JewelryBuilderParentFragment::class.java.name,
                "%s",
                it
            )
        }

        // set up for the recycler view adapter and set it linear layout manager
        breadCrumbRecyclerView = view.findViewById(R.id.recycler_view)
        breadCrumbRecyclerView.layoutManager = LinearLayoutManager(
            activity,
            LinearLayoutManager.HORIZONTAL,
            false
        )
        // The adapter holds breadCrumbList itself, so changes to the list need a notify call to
        // show.
        breadCrumbAdapter = BreadCrumbAdapter(breadCrumbList, mColors, this)

        // bread crumb is the top container representing which all screen are visited before
        breadCrumbRecyclerView.adapter = breadCrumbAdapter

        viewPager = view.findViewById(R.id.view_pager)
        // Keeps up to 6 pages on each side alive so earlier steps keep their state while moving
        // back through crumbs.
        viewPager.offscreenPageLimit = 6 // limit the screen

        // there is setup for new instance of viewPager Adapter
        viewPagerAdapter =
            JewelryBuilderViewPagerAdapter(
                childFragmentManager,
                lifecycle,
                breadCrumbFragmentList
            )
        viewPager.adapter = viewPagerAdapter
        // Pages change only through crumbs, back presses and events, never by swiping.
        viewPager.isUserInputEnabled = false // disable swiping

    }

    // method to handle bread crumb manager
    @SuppressLint("NotifyDataSetChanged")
    private fun handleBreadCrumbMangerEvents(breadCrumbManager: BreadCrumbManager) {

        // perform the appropriate action when action is add bread crumb manager
        if (breadCrumbManager is BreadCrumbManager.AddBreadCrumb) {
            addNewBreadCrumb(
                breadCrumbManager.fragment,
                breadCrumbManager.productType,
                breadCrumbManager.breadCrumbTitle
            )

        } else if (breadCrumbManager is BreadCrumbManager.ReplaceBreadCrumb) {
            replaceBreadCrumb(
                breadCrumbManager.newFragment,
                breadCrumbManager.currentFragment,
                breadCrumbManager.productType,
                breadCrumbManager.breadCrumbTitle
            )
        } else if (breadCrumbManager is BreadCrumbManager.ClearBreadCrumbs) {
            clearBreadCrumbs()
        } else if (breadCrumbManager is BreadCrumbManager.OnBackPressed) {
            onBackPressed()
        } else if (breadCrumbManager is BreadCrumbManager.OnModify) {
            onModify(breadCrumbManager.fragment, breadCrumbManager.productType)
        } else if (breadCrumbManager is BreadCrumbManager.GoBackToCrumb) {
            goBackToCrumb(
                breadCrumbManager.breadCrumbName,
                breadCrumbManager.productType,
                breadCrumbManager.offSet,
                breadCrumbManager.breadCrumbCustomName,
                breadCrumbManager.loopAgain
            )
        } else if (breadCrumbManager is BreadCrumbManager.CreateFreezingPoint) {
            createFreezingPoint(breadCrumbManager.index)
        } else if (breadCrumbManager is BreadCrumbManager.CreateFreezingPointAndAddBreadCrumb) {
            createFreezingPoint(breadCrumbManager.index)
            addNewBreadCrumb(
                breadCrumbManager.fragment,
                breadCrumbManager.productType,
                ""
            )
        } else if (breadCrumbManager is BreadCrumbManager.OnMatchPairToDetail) {
            matchPairToDetail(breadCrumbManager.fragment, breadCrumbManager.productType)
        } else if (breadCrumbManager is BreadCrumbManager.OnSwitchStone) {
            switchStone(
                breadCrumbManager.productDetailFragment,
                breadCrumbManager.matchPairFragment,
                breadCrumbManager.productType
            )
        }


        // Runs after every event. The crumb bar shows only with two or more crumbs and at least
        // one freezing point.
        if (breadCrumbList.isEmpty() || breadCrumbList.size == 1) {
            breadCrumbRecyclerView.visibility = View.GONE
        } else {
            breadCrumbRecyclerView.visibility = if ((activity as MainActivity).freezingPoints.isNotEmpty()) View.VISIBLE else View.GONE
        }

    }

    /**
     * Stores the freezing point as an index counted back from the current last crumb. Example: 5
     * fragments and index 1 store 3. In CreateFreezingPointAndAddBreadCrumb this runs before the
     * add, so index 0 marks the crumb that was last before the new one.
     */
    private fun createFreezingPoint(index: Int) {
        if (activity is MainActivity) {
            val offset = 1
            (activity as MainActivity).freezingPoints.add((breadCrumbFragmentList.size - offset) - index)
        }
    }

    // method to handle on back pressed returning to last item view pager
    @SuppressLint("NotifyDataSetChanged")
    private fun onBackPressed() {

        // With one crumb or none there is nothing to go back to, so the exit dialog is shown
        // instead.
        if (breadCrumbList.isEmpty() || breadCrumbList.size == 1) {
            (activity as MainActivity).showExitDialog()
        } else {
            // The first freezing point decides whether leaving the flow resets the configuration.
            // The last one decides whether going back needs confirmation.
            val freezingPointStart =
                if ((activity as MainActivity).freezingPoints.size > 0) (activity as MainActivity).freezingPoints[0] else -1
            val lastItemPos = breadCrumbList.size - 1
            // The target is the crumb just before the last one.
            val position = lastItemPos - 1
            val freezingPointEnd =
                if ((activity as MainActivity).freezingPoints.isNotEmpty()) (activity as MainActivity).freezingPoints[(activity as MainActivity).freezingPoints.size - 1] else -1
            if (activity is MainActivity && freezingPointEnd != -1) {
                if (position > freezingPointEnd) {
                    removeBreadCrumbs(position)
                } else {
                    // This handler pops freezing points at or above lastItemPos, the crumb being
                    // left, not position. The configuration is reset only when position is at or
                    // before the first freezing point.
                    breakBreadCrumbFlow(position) { dialog, _ ->
                        clearFreezingPoint()
                        if ((activity as MainActivity).freezingPoints.isNotEmpty()) {
                            do {
                                val freezingPoint =
                                    (activity as MainActivity).freezingPoints[(activity as MainActivity).freezingPoints.size - 1]
                                if (lastItemPos > freezingPoint)
                                    break
                                (activity as MainActivity).freezingPoints.removeAt((activity as MainActivity).freezingPoints.size - 1)
                            } while ((activity as MainActivity).freezingPoints.isNotEmpty())
                        }
                        removeBreadCrumbs(position)
                        breadCrumbAdapter.notifyDataSetChanged()
                        viewPagerAdapter.notifyDataSetChanged()
                        if (position > freezingPointStart || freezingPointStart == -1) {
                            //                              Do nothing as still in editing flow
                        } else {
                            JewelryBuilderDataManager.resetConfigurationMap()
                        }
                        dialog.dismiss()
                    }
                    return
                }
            } else {
                // selecting last crumb
                // item remove from bread crumbs and fragment list
                breadCrumbList.removeAt(lastItemPos)
                breadCrumbFragmentList.removeAt(lastItemPos)
                breadCrumbAdapter.notifyItemRemoved(lastItemPos)

                // Setting corresponding view pager item to visible
                breadCrumbList[position].isSelected = true
                breadCrumbAdapter.notifyItemChanged(position)
                viewPagerAdapter.notifyItemRemoved(lastItemPos)
                // Deferred so the page change runs after the removal notifications above.
                viewPager.postDelayed({
                    viewPager.currentItem = position
                }, 20)
                if (breadCrumbList.size == 1) {
                    handlingSingleItemInBreadCrumbs()
                }
                updateTitle(position)
                // Drops the newest freezing point once the shown position is at or before it.
                if ((activity as MainActivity).freezingPoints.isNotEmpty()) {
                    val freezingPoint =
                        (activity as MainActivity).freezingPoints[(activity as MainActivity).freezingPoints.size - 1]
                    if (position <= freezingPoint)
                        (activity as MainActivity).freezingPoints.remove((activity as MainActivity).freezingPoints[(activity as MainActivity).freezingPoints.size - 1])
                }
            }

            // With 3 or fewer crumbs this clears the freezing points and resets the configuration.
            // Behind the dialog it runs only once the user answers Yes, at the top of its callback.
            clearFreezingPoint()
        }
    }

    /**
     * Replaces the last two crumbs with one, e.g. [A, B, C, D] becomes [A, B, new]. With 2 or
     * fewer crumbs the lists are left unchanged and the pager is sent to page 0.
     */
    private fun matchPairToDetail(fragment: VdbBaseFragment, productType: String) {
        // getting name of fragment
        val breadCrumbString = getFragmentName(fragment, productType, "")
        // if list is empty then return
        if (breadCrumbList.isEmpty()) {
            return
        }

        var position = 0
        if (breadCrumbList.size > 2) {
            // Removing last crumb as required count for back is 2
            val lastItemPos = breadCrumbList.size - 1
            val lastItemMinusOne = breadCrumbList.size - 2

            // removing last items in bread crumbs and viewpager adapter
            breadCrumbList.removeAt(lastItemPos)
            breadCrumbFragmentList.removeAt(lastItemPos)
            viewPagerAdapter.notifyItemRemoved(lastItemPos)
            breadCrumbAdapter.notifyItemRemoved(lastItemPos)

            // removing last-1 items in bread crumbs and viewpager adapter
            breadCrumbList.removeAt(lastItemMinusOne)
            breadCrumbFragmentList.removeAt(lastItemMinusOne)
            viewPagerAdapter.notifyItemRemoved(lastItemMinusOne)
            breadCrumbAdapter.notifyItemRemoved(lastItemMinusOne)

            // Adding a new item
            breadCrumbList.add(BreadCrumb(breadCrumbString, false))
            breadCrumbFragmentList.add(fragment)

            // Position at which the latest item needs to be shown
            position = breadCrumbList.size - 1
            breadCrumbList[position].isSelected = true

            // Notifying the inserted item in recyclerview and viewpager adapter
            breadCrumbAdapter.notifyItemInserted(position)
            viewPagerAdapter.notifyItemInserted(position)
        }
        viewPager.postDelayed({
            viewPager.currentItem = position
        }, 20)

    }

    /**
     * Replaces the last two crumbs with the detail and match-pair crumbs, e.g. [A, B, C, D]
     * becomes [A, B, detail, match]. Only the match-pair crumb is flagged selected. With 3 or
     * fewer crumbs the lists stay as they are and the pager goes to page 0.
     */
    private fun switchStone(
        productDetailFragment: VdbBaseFragment,
        matchPairFragment: VdbBaseFragment,
        productType: String
    ) {
        // getting name of fragment
        val breadCrumbString = getFragmentName(productDetailFragment, productType, "")
        val breadCrumbStringTwo = getFragmentName(matchPairFragment, productType, "")
        // if list is empty then return
        if (breadCrumbList.isEmpty()) {
            return
        }

        var position = 0
        if (breadCrumbList.size > 3) {
            // Removing last crumb as required count for back is 2
            val lastItemPos = breadCrumbList.size - 1
            val lastItemMinusOne = breadCrumbList.size - 2

            // removing last items in bread crumbs and viewpager adapter
            breadCrumbList.removeAt(lastItemPos)
            breadCrumbFragmentList.removeAt(lastItemPos)
            viewPagerAdapter.notifyItemRemoved(lastItemPos)
            breadCrumbAdapter.notifyItemRemoved(lastItemPos)

            // removing last-1 items in bread crumbs and viewpager adapter
            breadCrumbList.removeAt(lastItemMinusOne)
            breadCrumbFragmentList.removeAt(lastItemMinusOne)
            viewPagerAdapter.notifyItemRemoved(lastItemMinusOne)
            breadCrumbAdapter.notifyItemRemoved(lastItemMinusOne)

            // Adding a new item
            breadCrumbList.add(BreadCrumb(breadCrumbString, false))
            breadCrumbList.add(BreadCrumb(breadCrumbStringTwo, false))
            breadCrumbFragmentList.add(productDetailFragment)
            breadCrumbFragmentList.add(matchPairFragment)

            // Position at which the latest item needs to be shown
            position = breadCrumbList.size - 1
            breadCrumbList[position].isSelected = true

            // Both replaced pages sit at position - 1 and position.
            breadCrumbAdapter.notifyItemRangeInserted(position - 1, 2)
            viewPagerAdapter.notifyItemRangeInserted(position - 1, 2)
        }
        viewPager.postDelayed({
            viewPager.currentItem = position
        }, 20)
    }

    /**
     * If the crumb before the last is the search screen, the last crumb is dropped and the search
     * is shown again. Otherwise the last crumb is replaced by fragment.
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun onModify(fragment: VdbBaseFragment, productType: String) {
        // getting name of fragment
        val currentFragName = getFragmentName(fragment, productType, "")
        // if list is empty then return
        if (breadCrumbList.isEmpty())
            return

        val fragmentBeforeLastFragment =
            if (breadCrumbList.size > 1) breadCrumbFragmentList[breadCrumbList.size - 2] else breadCrumbFragmentList[0]

        val position: Int
        // Removing last crumb as required count for back is 2
        val lastItemPos = if (breadCrumbList.size > 1) breadCrumbList.size - 1 else 0
        if (breadCrumbList.size > 1 && fragmentBeforeLastFragment is SearchMainFragment) {
            // changing bread crumb and removing last item
            breadCrumbList.removeAt(lastItemPos)
            breadCrumbFragmentList.removeAt(lastItemPos)
            viewPagerAdapter.notifyItemRemoved(lastItemPos)
            breadCrumbAdapter.notifyItemRemoved(lastItemPos)

            // position at the newly item add should be shown
            position = breadCrumbList.size - 1
            breadCrumbList[position].isSelected = true

        } else {
            // changing bread crumb and removing last item
            breadCrumbList.removeAt(lastItemPos)
            breadCrumbFragmentList.removeAt(lastItemPos)
            viewPagerAdapter.notifyItemRemoved(lastItemPos)
            breadCrumbAdapter.notifyItemRemoved(lastItemPos)

            // adding a new item
            breadCrumbList.add(BreadCrumb(currentFragName, false))
            breadCrumbFragmentList.add(fragment)

            // position at the newly item add should be shown
            position = breadCrumbList.size - 1
            breadCrumbList[position].isSelected = true

            // notifying the inserted item
            breadCrumbAdapter.notifyItemInserted(position)
            viewPagerAdapter.notifyItemInserted(position)
        }
        viewPager.postDelayed({
            viewPager.currentItem = position
        }, 20)

        // if breadcrumb list is one then calling special handling
        if (breadCrumbList.size == 1)
            handlingSingleItemInBreadCrumbs()
        updateTitle(position)

        // Drops the newest freezing point once the shown position is at or before it.
        if ((activity as MainActivity).freezingPoints.isNotEmpty()) {
            val freezingPoint =
                (activity as MainActivity).freezingPoints[(activity as MainActivity).freezingPoints.size - 1]
            if (position <= freezingPoint)
                (activity as MainActivity).freezingPoints.remove((activity as MainActivity).freezingPoints[(activity as MainActivity).freezingPoints.size - 1])
        }
    }

    // special handling for update screen view after removing item from bread crumbs
    private fun handlingSingleItemInBreadCrumbs() {
        if (activity is MainActivity)
            (activity as MainActivity).blockUIInteractionForBreadCrumbs = false
        if (activity is MainActivity)
            (activity as MainActivity).freezingPoints.clear()
        specialHandlingForSavedSearch()
        breadCrumbRecyclerView.visibility = View.GONE
    }

    private fun blockUIInteraction() {
        if (activity is MainActivity)
            (activity as MainActivity).blockUIInteractionForBreadCrumbs = true
    }

    private fun unBlockUIInteraction() {
        if (activity is MainActivity)
            (activity as MainActivity).blockUIInteractionForBreadCrumbs = false
    }

    // remove of all bread crumbs items and fragment list
    @SuppressLint("NotifyDataSetChanged")
    private fun clearBreadCrumbs() {
        breadCrumbList.clear()
        breadCrumbFragmentList.clear()
        viewPagerAdapter.notifyDataSetChanged()
        breadCrumbAdapter.notifyDataSetChanged()
        if (activity is MainActivity)
            (activity as MainActivity).blockUIInteractionForBreadCrumbs = false
        if (activity is MainActivity)
            (activity as MainActivity).freezingPoints.clear()
    }

    // method to add bread crumb item to fragment and breadCrumbList
    @SuppressLint("NotifyDataSetChanged")
    private fun addNewBreadCrumb(fragment: VdbBaseFragment, productType: String, breadcrumTitle: String) {
        var crumb: BreadCrumb
        // getting fragment name of given fragment when no title is passed

        val breadCrumbFragName = breadcrumTitle.ifEmpty {
            getFragmentName(fragment, productType, "")
        }
        // The first crumb starts unselected. Each later crumb takes the selection from the
        // previous last crumb.
        if (breadCrumbList.isEmpty()) {
            // first crumb is added with the flag off
            crumb = BreadCrumb(breadCrumbFragName, false)
        } else {
            // Adding past a freezing point locks crumb interaction until clearFreezingPoint or
            // handlingSingleItemInBreadCrumbs releases it.
            if ((activity as MainActivity).freezingPoints.isNotEmpty()) {
                // block the interaction of bread crumbs while a freezing point exists
                blockUIInteraction()
            }
            breadCrumbList[breadCrumbList.size - 1].isSelected = false
            crumb = BreadCrumb(breadCrumbFragName, true)

        }
        breadCrumbList.add(crumb)
        // Both lists must stay index-aligned. The crumb adapter reads breadCrumbList and the pager
        // adapter reads breadCrumbFragmentList.
        breadCrumbAdapter.notifyDataSetChanged()
        if (breadCrumbList.size > 1) {
            breadCrumbRecyclerView.postDelayed({
                breadCrumbRecyclerView.smoothScrollToPosition(breadCrumbList.size - 1)
            }, 20)
        }
        breadCrumbFragmentList.add(fragment)
        viewPagerAdapter.notifyDataSetChanged()

        // Deferred so the page switch, and the listener after it, run after the pager adapter has
        // handled the insert.
        viewPager.postDelayed({
            viewPager.currentItem = breadCrumbList.size - 1
            // Guards the lateinit listener, which throws if it is read before
            // setFragmentAddedListener.
            if (fragmentAddListenerActive) {
                fragmentAddListener.onFragmentAdded(fragment)
            }
        }, 20)
    }

    private fun replaceBreadCrumb(
        fragment: VdbBaseFragment,
        currentFragment: VdbBaseFragment,
        productType: String,
        breadcrumTitle: String
    ) {
        // Only the fragment is swapped at the same index. The crumb entry stays, so the two lists
        // stay aligned. Does nothing when currentFragment is not in the list.
        val index = breadCrumbFragmentList.indexOf(currentFragment)
        if (index > -1) {
            breadCrumbFragmentList.removeAt(index)
            breadCrumbFragmentList.add(index, fragment)
            viewPagerAdapter.notifyItemChanged(index)
        }
    }

    /**
     * Searches from the newest fragment backward. When loopAgain is true the first match is
     * skipped and the next older one is used. offset is added to the found index, e.g. a match at
     * 3 with offset -1 selects crumb 2. When nothing matches, no crumb is selected, but the scroll
     * and clearFreezingPoint still run.
     */
    fun goBackToCrumb(breadCrumbName: String, productType: String, offset: Int, breadCrumbCustomName: String, loopAgain: Boolean) {
        var mIsLoopNeed = loopAgain
        for (fragment in breadCrumbFragmentList.asReversed()) {
            if (getFragmentName(fragment, productType, breadCrumbCustomName) == breadCrumbName) {
                if (!mIsLoopNeed) {
                    // indexOf gives the first index holding this fragment object, which matches
                    // the reversed loop only while each fragment appears once.
                    onItemSelected(breadCrumbFragmentList.indexOf(fragment) + offset)
                    break
                } else {
                    mIsLoopNeed = false
                }
            }
        }
        if (breadCrumbList.size > 1) {
            breadCrumbRecyclerView.postDelayed({
                breadCrumbRecyclerView.smoothScrollToPosition(breadCrumbList.size - 1)
            }, 20)
        }
        clearFreezingPoint()
    }

    // method to get fragment name helper function for bread crumb
    private fun getFragmentName(fragment: Fragment, productType: String, breadCrumbName: String): String {
        // performing if else condition on the basis of instance of fragment which ever is in the front
        return when {
            fragment is ResultFragment -> fragment.arguments?.getString("bread_crumb_name")
                ?: getLocalizedString("results")
            fragment is CollectionsFragment || fragment is UnifiedCollectionsFragment -> getLocalizedString("collection_favorites")
            fragment is MatchingPairFragment -> getLocalizedString("find_match")
            fragment is JewelryConfiguratorPDPFragment || fragment is JewelrySettingFragment -> getProductSpecificTitle("jewelry")
            fragment is DiamondProductDetailsFragmentV1 -> breadCrumbName.ifEmpty {
                getLocalizedString("stone_details")
            }
            fragment is GemstoneProductDetailsFragmentV1 -> getLocalizedString("gemstone_details")
            fragment is ReviewStoneFragment -> getLocalizedString("review")
            fragment is UnifiedCollectionDetailParentFragment -> "Collection Details"
            else -> getProductTypeName(productType)
        }
    }

    // helper function to return product type name based on product type
    private fun getProductTypeName(productType: String): String {
        // Any unmatched product type falls back to the jewelry search label.
        return when (productType) {
            "lab_grown_diamond" -> getLocalizedString("lab_grown_diamond_search")
            "diamond" -> getLocalizedString("diamond_search")
            "gemstone" -> getLocalizedString("gemstone_search")
            else -> getLocalizedString("jewelry_search")
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Scoped to this fragment, so the view model lives as long as the fragment does.
        viewModel = ViewModelProvider(this).get(JewelryBuilderParentViewModel::class.java)
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onDestroyView() {
        // Stops bread crumb events from reaching this fragment once its view is gone.
        BreadCrumbEvents.removeObservers(viewLifecycleOwner)
        super.onDestroyView()
    }

    // helper function for bread crumb
    @SuppressLint("NotifyDataSetChanged")
    override fun onItemSelected(position: Int) {
        // Positions outside the fragment list are ignored.
        if (position >= 0 && position <= breadCrumbFragmentList.size - 1) {
            val freezingPointEnd =
                if ((activity as MainActivity).freezingPoints.isNotEmpty()) (activity as MainActivity).freezingPoints[(activity as MainActivity).freezingPoints.size - 1] else -1
            if (activity is MainActivity && freezingPointEnd != -1) {
                // Moving to a crumb after the newest freezing point needs no confirmation. Moving
                // to one at or before it goes through the dialog.
                if (position > freezingPointEnd) {
                    removeBreadCrumbs(position)
                } else {
                    breakBreadCrumbFlow(position)
                }
            } else {
                removeBreadCrumbs(position)
            }

        }
    }

    /**
     * Confirms before cutting back to or before the newest freezing point. The default Yes handler
     * pops every freezing point at or above position. Example: points [2, 5] and position 3 pop 5
     * and keep 2. The configuration map is reset only when position is at or before the first
     * freezing point.
     */
    private fun breakBreadCrumbFlow(
        position: Int,
        onPositiveCallback: MaterialDialog.SingleButtonCallback = MaterialDialog.SingleButtonCallback { dialog, _ ->
            val freezingPointStart =
                if ((activity as MainActivity).freezingPoints.size > 0) (activity as MainActivity).freezingPoints[0] else -1
            if ((activity as MainActivity).freezingPoints.isNotEmpty()) {
                do {
                    val freezingPoint =
                        (activity as MainActivity).freezingPoints[(activity as MainActivity).freezingPoints.size - 1]
                    if (position > freezingPoint)
                        break
                    (activity as MainActivity).freezingPoints.removeAt((activity as MainActivity).freezingPoints.size - 1)

                } while ((activity as MainActivity).freezingPoints.isNotEmpty())
            }
            removeBreadCrumbs(position)
            if (position > freezingPointStart || freezingPointStart == -1) {
//                              Do nothing as still in editing flow
            } else {
                JewelryBuilderDataManager.resetConfigurationMap()
            }
            clearFreezingPoint()
            dialog.dismiss()
        }
    ) {
        val builder = MaterialDialog.Builder(requireContext())
        builder.content(getLocalizedString("message_bread_crumb_alert"))
        builder.negativeText(getLocalizedString("no"))
        builder.positiveText(getLocalizedString("yes"))
        builder.onPositive(onPositiveCallback)
        builder.onNegative { dialog, _ -> dialog.dismiss() }
        builder.show()
    }

    /**
     * Keeps crumbs 0..position and drops the rest, walking down so the remaining indices stay
     * valid. Example: 6 crumbs and position 2 remove 5, 4, then 3.
     */
    private fun removeBreadCrumbs(position: Int) {
        val endPosition = breadCrumbList.size - 1
        val fromPosition = position
        // Remove all fragment post the clicked position
        for (j in endPosition downTo fromPosition + 1) {
            breadCrumbList.removeAt(j)
            breadCrumbFragmentList.removeAt(j)
        }
        breadCrumbAdapter.notifyDataSetChanged()
        viewPagerAdapter.notifyDataSetChanged()
        viewPager.postDelayed({
            viewPager.currentItem = position
        }, 20)
        // When one crumb remains, the bar is hidden and the freezing points are cleared, and that
        // crumb is not flagged selected.
        if (breadCrumbList.size == 1) {
            handlingSingleItemInBreadCrumbs()
        } else {
            // Post the notification with the current fragment positioning
            breadCrumbList[position].isSelected = true
            breadCrumbAdapter.notifyItemChanged(position)
        }
        updateTitle(position)
    }

    // special handling related to back stack in saved search screen
    private fun specialHandlingForSavedSearch() {
        if (activity is MainActivity) {
            val firstFragment = breadCrumbFragmentList[0]
            if (firstFragment is SavedSearchesFragment) {
                val searchParams =
                    SearchParams(mCustomMenu, searchPreferences, mPriceMode, mProductTypeString)
                (activity as MainActivity).onModifyActionPerformed(searchParams, mProductTypeString, false, false, false)
            }
        }
    }

    // sets the toolbar title from the fragment at the given position
    fun updateTitle(position: Int) {
        // position must be a valid index into breadCrumbFragmentList.
        if (activity is VdbBaseActivity) {
            (activity as VdbBaseActivity).setToolbarTitle(
                breadCrumbFragmentList[position].toolBarTitle
            )
        }
    }

    private var onFragmentRemovedListener: OnFragmentRemovedListener? = null

    override fun onDetach() {
        // The listener is notified once and then released.
        onFragmentRemovedListener?.let {
            it.onFragmentDetached()
        }
        onFragmentRemovedListener = null
        super.onDetach()
    }

    fun setDetachListener(onFragmentRemovedListener: OnFragmentRemovedListener) {
        this.onFragmentRemovedListener = onFragmentRemovedListener
    }

    /**
     * When there are no crumbs, this returns a new VdbBaseFragment that is not in the list.
     */
    fun topFragment(): VdbBaseFragment {
        return if (breadCrumbFragmentList.size > 0)
            breadCrumbFragmentList[breadCrumbFragmentList.size - 1]
        else
            VdbBaseFragment()
    }

    fun resetFragmentAddedListener() {
        fragmentAddListenerActive = false
    }

    /**
     * With 3 or fewer crumbs, all freezing points are dropped, the configuration map is reset and
     * crumb interaction is unlocked.
     */
    fun clearFreezingPoint() {
        if (breadCrumbList.size <= 3) {
            (activity as MainActivity).freezingPoints.clear()
            JewelryBuilderDataManager.resetConfigurationMap()
            unBlockUIInteraction()
        }
    }
}
