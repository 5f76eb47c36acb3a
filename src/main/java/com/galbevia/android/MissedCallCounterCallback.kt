package com.galbevia.android

import com.galbevia.android.controllers.VideoCallManager
import com.galbevia.android.treeView.model.TreeNode

/**
 * VideoCallManager callback that writes the missed-call count onto a TreeNode badge.
 *
 * Key members:
 * - [treeNode]: Optional node that receives the count; null does nothing.
 */
class MissedCallCounterCallback(private val treeNode: TreeNode?) :
    VideoCallManager.missedCallNotificationCallback {
    /**
     * Stores the missed-call count on the tree node.
     */
    override fun fetchCount(missedCount: Int) {
        // The count replaces the badge value rather than adding to it; a null node ignores it.
        treeNode?.notificationCount = missedCount
    }

    /**
     * Failures leave the current count unchanged.
     */
    override fun operationGotFailed() {}
}
