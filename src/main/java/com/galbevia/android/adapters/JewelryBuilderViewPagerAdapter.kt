/*
 * Gives ViewPager2 a fixed list of existing fragment instances. Item ids come from each fragment's
 * hashCode, so getItemId and containsItem agree on which pages exist.
 */
package com.galbevia.android.adapters

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

class JewelryBuilderViewPagerAdapter(fragmentManager: FragmentManager, lifeCycle: Lifecycle, private val fragmentList : List<Fragment>)
    : FragmentStateAdapter(fragmentManager,lifeCycle) {

    override fun getItemCount(): Int {
        return fragmentList.size
    }

    override fun createFragment(position: Int): Fragment {
        return fragmentList[position]
    }

    /**
     * Computed once at construction, so containsItem only knows the ids of the fragments present
     * then.
     */
    private val pageIds: List<Long> = fragmentList.mapIndexed { index, fragment -> fragment.hashCode().toLong() }

    override fun getItemId(position: Int): Long {
        return fragmentList[position].hashCode().toLong()
    }

    override fun containsItem(itemId: Long): Boolean {
        return pageIds.contains(itemId)
    }
}
