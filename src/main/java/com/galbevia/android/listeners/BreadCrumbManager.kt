/*
 * Defines a closed set of breadcrumb navigation events. Because the class is sealed, a `when` over
 * it can handle every case without an `else` branch. Cases with data carry a fragment, product
 * type, title or index, and the three objects are singletons with no payload.
 */
package com.galbevia.android.listeners

import com.galbevia.android.fragments.VdbBaseFragment

sealed class BreadCrumbManager {
    /**
     * Only this case has `var` properties, so an existing instance can have `offSet`,
     * `breadCrumbCustomName` and `loopAgain` reassigned, which also changes its `equals` and
     * `hashCode`.
     */
    data class GoBackToCrumb(val breadCrumbName: String,val productType:String, var offSet:Int, var breadCrumbCustomName:String, var loopAgain: Boolean): BreadCrumbManager()
    data class OnSwitchStone(val productDetailFragment: VdbBaseFragment,val matchPairFragment: VdbBaseFragment,val productType:String): BreadCrumbManager()
    data class OnModify(val fragment: VdbBaseFragment,val productType: String):BreadCrumbManager()
    data class OnMatchPairToDetail(val fragment: VdbBaseFragment,val productType: String):BreadCrumbManager()
    data class AddBreadCrumb(val fragment: VdbBaseFragment,val productType: String, val breadCrumbTitle:String):BreadCrumbManager()
    data class CreateFreezingPoint(val index:Int):BreadCrumbManager()
    data class CreateFreezingPointAndAddBreadCrumb(val index:Int, val fragment: VdbBaseFragment,val productType: String):BreadCrumbManager()
    data class ReplaceBreadCrumb(val newFragment: VdbBaseFragment, val currentFragment:VdbBaseFragment,val productType: String, val breadCrumbTitle: String):BreadCrumbManager()
    /**
     * Payload-free events are single instances, so a handler can match them with `is` or `==`.
     */
    object OnBackPressed : BreadCrumbManager()
    object ClearBreadCrumbs : BreadCrumbManager()
    object emptyEvent: BreadCrumbManager()
}
