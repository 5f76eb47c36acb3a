/*
 * Shows the stone-type filter as a grid of menu items and writes the tapped item's short name into
 * the shared search parameters. onCreateView loads the list filtered by price mode, and
 * onViewCreated wraps a copy of that list in the adapter. Unless the app is a custom application,
 * onViewCreated may show a coach overlay around the second item's button. Whether that overlay
 * appears depends on flags kept in user preferences per signed-in user, which the overlay itself
 * updates.
 */
package com.galbevia.android.fragments.search

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout

import androidx.recyclerview.widget.RecyclerView

import com.github.amlcurran.showcaseview.ShowcaseView
import com.github.amlcurran.showcaseview.VdbShowcaseDrawer
import com.github.amlcurran.showcaseview.targets.ViewTarget
import com.sylelia.android.data.CustomMenu
import com.sylelia.android.data.CustomSettings
import com.sylelia.android.data.DataUtils
import com.sylelia.android.data.SignedUser
import com.sylelia.android.data.UserPreferences
import com.galbevia.android.R
import com.galbevia.android.adapters.JewelryStoneTypeAdapter
import com.galbevia.android.utils.ViewUtils

import kotlin.jvm.JvmStatic
import kotlin.math.sqrt

class SearchStoneTypeFragment : SearchFragmentBase(), JewelryStoneTypeAdapter.OnItemClickListener {

    private lateinit var mStoneTypeAdapter: JewelryStoneTypeAdapter
    private lateinit var jewStoneTypeRecyclerView: RecyclerView
    private lateinit var parentRelativeLayout: RelativeLayout
    private var mStoneTypeSelected: String? = null
    /**
     * Starts empty and stays empty when the menu has no stone filter, so the grid then shows no
     * items.
     */
    private var mStoneTypeList: ArrayList<CustomMenu.MenuItem> = ArrayList()
      private var mCountView: Int = 0
       private var showcaseView: ShowcaseView? = null
     var size: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

    }

    override fun onDestroy() {
        super.onDestroy()
        // Hides any overlay still on screen once the fragment is gone.
        showcaseView?.hide()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        val v: View = inflater.inflate(R.layout.fragment_search_stone_type, container, false)
        mProgressBar = v.findViewById(R.id.progress)
        jewStoneTypeRecyclerView = v.findViewById(R.id.recycler_jew_stone)
        parentRelativeLayout = v.findViewById(R.id.parent_relative)
        if (mCustomMenu.stoneFilter != null) {
            mStoneTypeList = DataUtils.filteredMenuItemsOnPriceMode(mCustomMenu.stoneFilter?.menuItems, mPriceMode)
        }
        jewStoneTypeRecyclerView.layoutManager = ViewUtils.getFlexBoxLayoutManager(context, 2)
        jewStoneTypeRecyclerView.addItemDecoration(ViewUtils.CustomItemDecoration(15))
        return v
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Integer pixels, about a third of the screen width: a 1080 px wide screen gives 1080 / 3
        // - 30 = 330.
        val itemSize = ViewUtils.getScreenWidthPx(requireContext()) / 3 - 30

        // The adapter gets a copy of the list, so later changes to mStoneTypeList do not reach it.
        mStoneTypeAdapter = JewelryStoneTypeAdapter(context, ArrayList<CustomMenu.MenuItem?>(mStoneTypeList), mColors, itemSize, this)
        mStoneTypeAdapter.setStoneTypeItemClickListener(this)
        jewStoneTypeRecyclerView.adapter = mStoneTypeAdapter

        // showing coach overlay if not visible
        if (!CustomSettings.isCustomApplication(requireContext())) {
            // A stored count of 0 is saved as 1, but mCountView keeps 0, and that value is passed
            // to the overlay.
            mCountView = userPreferences.getJewelryDoNotShowTextCount(SignedUser.getUserId())
            if (mCountView == 0) {
                userPreferences.setJewelryDoNotShowTextCount(SignedUser.getUserId(), mCountView + 1)
            }
            if (userPreferences.getJewelryCoachVisibilityClickOnDoNotShowText(SignedUser.getUserId(), context)) {
                // showOverlay looks up the holder at position 1, so it is called 100 ms later,
                // after the first layout has had a chance to bind items.
                jewStoneTypeRecyclerView.postDelayed({
                    // Shows the overlay if the stored product type is empty, differs from
                    // "jewelry", or the restart flag is set.
                    if (TextUtils.isEmpty(userPreferences.getProductTypeJewelryStoneType(SignedUser.getUserId(), context)) || !TextUtils.equals(userPreferences.getProductTypeJewelryStoneType(SignedUser.getUserId(), context), "jewelry") || userPreferences.getCoachVisibleOnRestartActivity(SignedUser.getUserId(), context)) {
                        showOverlay()
                    }
                }, 100)
            }
        }
    }

    override fun onItemClick(mJewelryStoneViewHolder: JewelryStoneTypeAdapter.ViewHolder?, view: View?, shortName: String?) {
        // Only a non-empty name on a view that is not yet activated changes the selection, but
        // updateParent runs on every click.
        if (shortName != null && !TextUtils.isEmpty(shortName) && view != null && !view.isActivated) {
            mStoneTypeSelected = shortName
            view.isActivated = true
            searchParams.stoneFilter = mStoneTypeSelected
            mStoneTypeAdapter.notifyDataSetChanged()
        }

        updateParent()
    }

    private fun showOverlay() {
        // Targets the second item; if that position has no bound holder yet, nothing is shown and
        // no preference changes.
        val viewHolder = jewStoneTypeRecyclerView.findViewHolderForAdapterPosition(1)
        if (viewHolder is JewelryStoneTypeAdapter.ViewHolder) {
            // Clears the restart flag and stores the current product type, so later checks depend
            // on whether that type equals "jewelry".
            UserPreferences.setCoachVisibleOnRestartActivity(SignedUser.getUserId(), context, false)
            userPreferences.setProductTypeJewelryStoneType(SignedUser.getUserId(), context, mProductTypeString)

            val viewTarget = ViewTarget(viewHolder.vdbButtonWidget)
            var radius: Double = ViewUtils.parseDpValues(75f).toDouble()
            // Keeps the 75 dp radius when the button width is 0; otherwise the radius is half the
            // square's diagonal, e.g. width 100 gives sqrt(20000) / 2 ≈ 70.7.
            if (viewHolder.vdbButtonWidget?.width!! > 0) {
                val width = viewHolder.vdbButtonWidget?.width?.toDouble()!!
                radius = sqrt(2 * width * width) / 2
            }

            showcaseView = ShowcaseView.Builder(activity, false, true)
                    .setTarget(viewTarget)
                    .setShowcaseDrawer(VdbShowcaseDrawer(resources, requireContext().theme, R.drawable.jewelry_stone_coachoverlay_circle))
                    .setTargetedViewJewelryType(viewHolder.vdbButtonWidget, getLocalizedString("vdb_now_supports"), getLocalizedString("lab_grown_diamonds_jewelry!"), getLocalizedString("you_can_choose_the_jewelry_type_using_this_button"), getLocalizedString("okay_got_it"), getLocalizedString("donot_show_this_message_again"), mCountView)
                    .setTarget(viewTarget)
                    .setStyle(R.style.ItemProfileOverlayTheme)
                    .setShowCaseRadius(radius.toFloat())
                    .setOnJewelryCoachClickListener {
                        // After 100 ms the visibility flag is set to false, so onViewCreated will
                        // no longer schedule the overlay.
                        viewHolder.vdbButtonWidget?.postDelayed({
                            userPreferences.setJewelryCoachVisibilityClickOnDoNotShowText(SignedUser.getUserId(), context, false)
                        }, 100)
                    }
                    .build()
        }
    }

    companion object {
        @JvmStatic
        fun newFragmentInstance(productType: String?): SearchFragmentBase {
            val fragment = SearchStoneTypeFragment()
            val args = Bundle()
            // Stores the product type under "product_type" in the fragment arguments.
            args.putString("product_type", productType)
            fragment.arguments = args
            return fragment
        }
    }
}
