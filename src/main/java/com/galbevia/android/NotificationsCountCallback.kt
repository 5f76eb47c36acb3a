package com.galbevia.android

import com.sylelia.android.data.NotificationsCount
import com.galbevia.android.network.VDBCallback
import com.galbevia.android.treeView.model.TreeNode
import retrofit2.Call
import retrofit2.Response

/**
 * VDBCallback that shows the notifications count on the drawer item and the tree node.
 *
 * Key params:
 * - [mainActivity]: Activity owning mDrawerItemNotifications.
 * - [treeNode]: Optional tree node whose notification count is updated.
 */
class NotificationsCountCallback(
    private val mainActivity: MainActivity,
    private val treeNode: TreeNode?
) : VDBCallback<NotificationsCount>(mainActivity) {
    /**
     * Shows the count on the drawer item (capped at "+99") or hides it when not positive,
     * and stores the count on the tree node.
     */
    override fun onResponse(call: Call<NotificationsCount>, response: Response<NotificationsCount>) {
        super.onResponse(call, response)

        if (response.isSuccessful) {
            // A missing body or data counts as zero, which hides the badge and sets the node count
            // to zero.
            val count = response.body()?.data?.count ?: 0
            // Labels are capped: 150 shows as "+99", while 99 shows as "99".
            val countLabel = if (count > 99) "+99" else count.toString()

            // Negative counts also hide the badge but are still stored on the node unchanged.
            if (count > 0) {
                mainActivity.mDrawerItemNotifications?.setItemCount(countLabel)
            } else {
                mainActivity.mDrawerItemNotifications?.hideCount()
            }

            treeNode?.notificationCount = count
        }
    }
}
