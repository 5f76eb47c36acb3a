package com.galbevia.android

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.RectF
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.gridlayout.widget.GridLayout
import butterknife.BindView
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.sylelia.android.data.CompanyGroup
import com.sylelia.android.data.CustomSettings
import com.sylelia.android.data.GlideApp
import com.sylelia.android.data.SearchParams
import com.sylelia.android.data.SearchPreferences
import com.sylelia.android.data.SignedUser
import com.galbevia.android.controllers.CheckableImageView
import com.galbevia.android.events.PriceModeChangeEvent
import com.galbevia.android.fragments.HomeFragment
import com.galbevia.android.fragments.NotificationsFragment
import com.galbevia.android.fragments.SettingsFragmentV1
import com.galbevia.android.fragments.bulkRequests.UnifiedBulkRequestFragment
import com.galbevia.android.fragments.collectionFavorite.nonUnified.CollectionsFragment
import com.galbevia.android.fragments.collectionFavorite.unified.UnifiedCollectionsFragment
import com.galbevia.android.fragments.jewelryBuilder.JewelryBuilderParentFragment
import com.galbevia.android.fragments.search.SearchFragmentBase
import com.galbevia.android.fragments.search.SearchLocationSupplierFragment
import com.galbevia.android.fragments.search.SearchMainFragment
import com.galbevia.android.treeView.holder.SimpleViewHolder
import com.galbevia.android.treeView.view.AndroidTreeView
import com.galbevia.android.utils.UpdateManager
import org.greenrobot.eventbus.EventBus

class MainActivity : VdbBaseActivity(),
    SearchMainFragment.SearchRequestedListener, SearchMainFragment.GemTypeColorModeSelected,
    SearchMainFragment.JewSubtypeModeSelected, View.OnClickListener,
    UpdateManager.OnNewVersionAvailableListener, CheckableImageView.OnCheckedChangeListener,
    SearchFragmentBase.ToolbarIconsVisibilityListener,
    JewelryBuilderParentFragment.fragmentAddedListener, VdbBaseActivity.PublicLoginListener {

    @JvmField
    @BindView(R.id.drawer)
    var mDrawerLayout: DrawerLayout? = null

    @JvmField
    @BindView(R.id.drawer_content)
    var mDrawerLayoutContent: RelativeLayout? = null

    private var mLastFragment: Fragment? = null

    private var skipDefaultMenuSelection: Boolean = false

    @JvmField
    @BindView(R.id.group_grid_layout)
    var mGroupGridLayout: GridLayout? = null

    @JvmField
    @BindView(R.id.drawer_group_layout)
    var mDrawerGroupLayout: View? = null

    @JvmField
    var blockUIInteractionForBreadCrumbs: Boolean = false

    internal var pendingDrawerClosedRunnable: Runnable? = null

    private val priceModeChangeRunnable = Runnable {

    }

    private var pendingAction: String? = null
    private var tView: AndroidTreeView? = null

    override fun onSearchRequested(
        params: SearchParams, productType: String, enterSecondFlow: Boolean,
        jewelryTypeEarring: Boolean, fromMatchingPairImageClick: Boolean
    ) {
        // A version check starts on every search, before the result screen is launched.
        UpdateManager(this, this).getVersion()
        launchResultActivity(
            params,
            false,
            productType, enterSecondFlow, jewelryTypeEarring, fromMatchingPairImageClick
        )
    }

    private fun refreshScreens(mode: Int) {
        var currentFragment: Fragment? =
            supportFragmentManager.findFragmentById(R.id.main_fragment_container)
        // Must run before setSearchMode and the mPriceMode update, so the new mode is compared
        // against the previous one.
        val reload = needsToReload(mode)
        searchPreferences.setSearchMode(this, mode)
        mPriceMode = mode
        // The jewelry builder hosts other fragments, so the first breadcrumb fragment is the one
        // that gets refreshed.
        if (currentFragment is JewelryBuilderParentFragment) {
            val list = (currentFragment as JewelryBuilderParentFragment).breadCrumbFragmentList
            if (list.size > 0) {
                currentFragment = list[0]
            }

        }
        refreshFragments(reload, currentFragment)
    }

    private fun refreshFragments(reload: Boolean, currentFragment: Fragment?) {
        if (currentFragment is CollectionsFragment) {
            // A reload rebuilds the tabs. Otherwise only the existing pages are refreshed with the
            // new mode.
            if (reload) {
                currentFragment.updateTabs(mPriceMode)
            } else {
                currentFragment.refreshPages(mPriceMode)
            }
        } else if (currentFragment is UnifiedCollectionsFragment) {
            if (reload) {
                currentFragment.updateTabs(mPriceMode)
            } else {
                currentFragment.refreshPages(mPriceMode)
            }
        } else if (currentFragment is SearchMainFragment) {
            if (SignedUser.customNavigationEnabled()) {
                tView?.apply {
                    val treeNode =
                        tView?.findNode(tView?.mRoot,
                            "action_view",
                            "new_search", mProductTypeString)
                    if (treeNode != null && treeNode.value is SimpleViewHolder.MenuItem) {
                        pendingAction = (treeNode.value as SimpleViewHolder.MenuItem).action
                    }
                }


            } else {
                skipDefaultMenuSelection = false
            }
            // Set before closeDrawer so the runnable is pending when the drawer closes.
            pendingDrawerClosedRunnable = priceModeChangeRunnable
            mDrawerLayout?.closeDrawer(mDrawerLayoutContent!!)
        } else if (currentFragment is NotificationsFragment || currentFragment is SettingsFragmentV1 || currentFragment is UnifiedBulkRequestFragment) {
            // These screens do not receive a direct call. They pick up the mode through the event
            // bus.
            val event = PriceModeChangeEvent(mPriceMode)
            EventBus.getDefault().post(event)
        } else if (currentFragment is HomeFragment) {
            mDrawerLayoutContent?.run {
                mDrawerLayout?.closeDrawer(this)
            }
            updatingLogoOnPriceModeChange()
        } else {
            setToolbarIconsVisibility(true, true, true)
        }
        // Runs for every fragment type and decides the final toolbar state. Mode 0 uses the
        // method's default arguments. Every other mode shows all three icons.
        if (mPriceMode == 0) {
            setToolbarIconsVisibility()
        } else {
            setToolbarIconsVisibility(true, true, true)
        }
    }

    private fun updatingLogoOnPriceModeChange() {
        getLogo()
    }

    private fun setCompanyGroupItems(productType: String) {
        val inflater = getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val items = CompanyGroup.getItems(
            R.drawable.drawer_logo_vdb,
            this@MainActivity,
            getProductTypeInt(productType)
        )
        // Returns before the grid is cleared and before preferences are saved, so earlier child
        // views and stored ids stay as they were.
        if (!(SignedUser.showSearchGroups() && (items != null && !items.isEmpty()))) {
            mDrawerGroupLayout?.run {
                visibility = View.GONE
            }
            return
        }
        mGroupGridLayout?.run {
            removeAllViews()
        }
        val preferredGroupIds = preferredGroupdsID

        val groupsTobeAdded = mutableListOf<Int>()
        // With no stored preference, the first item's id becomes the default. items is non-null
        // and non-empty here because of the early return above.
        if(preferredGroupIds.size==0){
            if(items.size!=0)
            preferredGroupIds.add(items[0].id)
        }
        var logo_url: Any = R.drawable.drawer_logo_vdb
        items?.forEach {
            try {

                // This group gets no view and never enters groupsTobeAdded, so it is removed from
                // the saved preferences at the end.
                if(it.name.equals("jewellery")){
                    return@forEach;
                }
                val preferred =
                    preferredGroupIds.size == 0 || preferredGroupIds.contains(it.id)
                if (preferred) {
                    // groupsTobeAdded becomes the saved preference list. Stored ids with no
                    // matching item are therefore dropped.
                    groupsTobeAdded.add(it.id)
                }
                var view = inflater.inflate(
                    R.layout.company_group_item,
                    mGroupGridLayout, false
                )
                mGroupGridLayout?.run {
                    addView(view)
                }
                val label = view.findViewById<TextView>(R.id.label)
                val icon = view.findViewById<CheckableImageView>(R.id.icon)
                label.visibility = View.VISIBLE
                label.text = it.displayName
                icon.setTag(R.id.company_group_id, it.id)
                view.tag = it.id
                logo_url =
                    if (TextUtils.isEmpty(it.logo_url)) R.drawable.drawer_logo_vdb else it.logo_url as Any
                // The load is asynchronous. Each callback captures the icon from its own
                // iteration, so icons keep their own images even though logo_url is reassigned.
                GlideApp.with(this)
                    .asBitmap()
                    .load(logo_url)
                    .placeholder(R.drawable.drawer_logo_vdb)
                    .apply(RequestOptions().fitCenter())
                    .into(object : SimpleTarget<Bitmap>() {
                        override fun onResourceReady(
                            resource: Bitmap,
                            transition: Transition<in Bitmap>?
                        ) {
                            val padding = resources.getDimension(R.dimen.small_space).toInt()
                            val iconSize =
                                resources.getDimension(R.dimen.company_group_icon_size).toInt()
                            val circularBitmapDrawable =
                                RoundedBitmapDrawableFactory.create(
                                    resources,
                                    scaleCenterCrop(resource, iconSize, iconSize)
                                )
                            circularBitmapDrawable.isCircular = true
                            icon.setPadding(padding, padding, padding, padding)
                            icon.scaleType = ImageView.ScaleType.CENTER_CROP
                            icon.setImageDrawable(circularBitmapDrawable.mutate())
                        }
                    })

                if (it.id == 0 && groupsTobeAdded.contains(0)) {
                    //All - must be shown checked
                    icon.setChecked(preferred)
                    label.isSelected = preferred
                } else if (groupsTobeAdded.contains(0)) {
                    //All selected, other groups are unchecked
                    icon.setChecked(false)
                    label.isSelected = false
                } else if (preferred) {
                    icon.setChecked(true)
                    label.isSelected = true
                }
                // The listener is attached after the initial setChecked calls. Restoring the saved
                // state therefore does not call back into handleGroupChangeFunctionality, which
                // rebuilds this grid.
                icon.setOnCheckedChangeListener(this)
                label.setTextColor(mColors.menu_bg_font_color)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // Show the group bar only when groups were added and the home screen is not shown
        mDrawerGroupLayout?.postDelayed({
            val childCount = mGroupGridLayout?.childCount
            if (childCount!! > 0 && mLastFragment !is HomeFragment) {
                mDrawerGroupLayout?.run {
                    visibility = View.VISIBLE
                }
                mDrawerGroupLayout?.run { requestLayout() }
            } else {
                mDrawerGroupLayout?.run {
                    visibility = View.GONE
                }
            }
        }, 100)
        // Unknown product types save nothing here.
        when (productType) {
            "jewelry" -> SearchPreferences.setPreferredGroupIdsJewelry(
                this,
                groupsTobeAdded
            )
            "lab_grown_diamond" -> SearchPreferences.setPreferredGroupIdsLabGrownDiamond(
                this,
                groupsTobeAdded
            )
            "diamond" -> SearchPreferences.setPreferredGroupIdsDiamond(
                this,
                groupsTobeAdded
            )
            "gemstone" -> SearchPreferences.setPreferredGroupIdsGemstone(
                this,
                groupsTobeAdded
            )
        }
    }


    /**
     * Scales the source so it covers the whole target, then centres it so the overflow is cropped
     * equally on both sides. For a 200x100 source and a 48x48 target: xScale 0.24, yScale 0.48,
     * scale 0.48, scaled size 96x48, left -24, top 0. The 24 px on each side fall outside the
     * canvas.
     */
    private fun scaleCenterCrop(source: Bitmap, newHeight: Int, newWidth: Int): Bitmap {
        val sourceWidth: Int = source.width
        val sourceHeight: Int = source.height

        // Compute the scaling factors to fit the new height and width, respectively.
        // To cover the final image, the final scaling will be the bigger
        // of these two.
        val xScale: Float = newWidth.toFloat() / sourceWidth
        val yScale: Float = newHeight.toFloat() / sourceHeight
        val scale: Float = Math.max(xScale, yScale)

        // Now get the size of the source bitmap when scaled
        val scaledWidth: Float = scale * sourceWidth
        val scaledHeight: Float = scale * sourceHeight

        // Let's find out the upper left coordinates if the scaled bitmap
        // should be centered in the new size give by the parameters
        val left: Float = (newWidth - scaledWidth) / 2
        val top: Float = (newHeight - scaledHeight) / 2

        // The target rectangle for the new, scaled version of the source bitmap
        val targetRect = RectF(left, top, left + scaledWidth, top + scaledHeight)


        // Finally, we create a new bitmap of the specified size and draw our new,
        // scaled bitmap onto it.
        val dest = Bitmap.createBitmap(newWidth, newHeight, source.config)
        val canvas = Canvas(dest)
        // A null source rect draws the whole bitmap into targetRect. Parts of targetRect with
        // negative coordinates are clipped by the canvas.
        canvas.drawBitmap(source, null, targetRect, null)

        return dest
    }

    override fun onCheckedChanged(imageView: CheckableImageView, checked: Boolean) {
        val id = imageView.getTag(R.id.company_group_id)
        // While breadcrumbs block interaction in the jewelry builder, the change goes to a
        // confirmation popup instead of being applied here.
        if (CustomSettings.customApp.isJewelryBuilderEnabled && blockUIInteractionForBreadCrumbs) {
            showBreadCrumbAlertPopUp(null, null, imageView, "group_change")
            return
        }
        handleGroupChangeFunctionality(id, checked)
    }

    /**
     * Id 0 is the "All" group and is exclusive with specific groups. Checking 0 leaves only 0.
     * Checking any other id removes 0. Unchecking 0 changes nothing.
     */
    private fun handleGroupChangeFunctionality(id: Any, isChecked: Boolean) {
        if (id is Int) {
            val list = preferredGroupdsID

            if (isChecked) {
                if (id == 0) {
                    list.clear()
                } else {
                    if(list.contains(0))
                        list.remove(0)
                }

                if (!list.contains(id)) {
                    list.add(id)
                }
            } else if (id != 0) {
                list.remove(id)
                // Unchecking the last specific group falls back to 0 only under these user and app
                // conditions. Otherwise the saved list stays empty.
                if(list.size==0 && SignedUser.userAvailable() && SignedUser.user.isVdbSetting && !CustomSettings.isCustomApplication(this))
                list.add(0)
            }

            // Any product type other than diamond, gemstone or jewelry is saved as lab-grown
            // diamond. setCompanyGroupItems drops unknown types instead.
            if (TextUtils.equals(mProductTypeString, "diamond")) {
                SearchPreferences.setPreferredGroupIdsDiamond(this, list)
            } else if (TextUtils.equals(mProductTypeString, "gemstone")) {
                SearchPreferences.setPreferredGroupIdsGemstone(this, list)
            } else if (TextUtils.equals(mProductTypeString, "jewelry")) {
                SearchPreferences.setPreferredGroupIdsJewelry(this, list)
            }else {
                SearchPreferences.setPreferredGroupIdsLabGrownDiamond(this, list)
            }
            // Rebuilding the grid saves the preferences again, keeping only ids that are actually
            // rendered.
            setCompanyGroupItems(mProductTypeString)
            refreshSupplierResults()
        }
    }

    private fun refreshSupplierResults() {
        var currentFragment =
            supportFragmentManager.findFragmentById(R.id.main_fragment_container)
        if (CustomSettings.customApp.isJewelryBuilderEnabled && currentFragment is JewelryBuilderParentFragment) {
            // Uses the first breadcrumb fragment, as refreshScreens does, to find the pager that
            // holds the results.
            currentFragment = currentFragment.breadCrumbFragmentList[0]
        }
        if (currentFragment != null) {
            val newFragmentManager: FragmentManager = currentFragment.childFragmentManager
            val mainFragment =
                newFragmentManager.findFragmentById(R.id.fragment_pager)
            // Only the supplier-location page is reset. Other pages keep their results after a
            // group change.
            if (mainFragment is SearchLocationSupplierFragment) {
                mainFragment.resetResults()
            }
        }
    }


    companion object
}
