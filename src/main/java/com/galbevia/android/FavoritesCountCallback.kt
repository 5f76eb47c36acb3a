package com.galbevia.android

import com.sylelia.android.data.FavoriteCount
import com.galbevia.android.network.VDBCallback
import com.galbevia.android.treeView.model.TreeNode
import retrofit2.Call
import retrofit2.Response

/**
 * VDBCallback that shows the favorites collection count on the drawer item and the tree node.
 *
 * Key params:
 * - [mainActivity]: Activity owning mDrawerItemCollections.
 * - [treeNode]: Optional tree node whose notification count is updated.
 */
class FavoritesCountCallback(
    private val mainActivity: MainActivity,
    private val treeNode: TreeNode?
) : VDBCallback<FavoriteCount>(mainActivity) {
    /**
     * Shows the count on the drawer item (capped at "+99"), hides it when zero,
     * and stores the count on the tree node.
     */
    override fun onResponse(call: Call<FavoriteCount>, response: Response<FavoriteCount>) {
        super.onResponse(call, response)
        if (response.isSuccessful) {
            // A null body changes nothing, while a body without data is treated as zero.
            response.body()?.let { body ->
                val count = body.data?.count ?: 0
                val countText = if (count > 99) "+99" else count.toString()

                // A negative count neither shows nor hides the badge, so it keeps its previous
                // state; the node still stores it.
                if (count > 0) {
                    mainActivity.mDrawerItemCollections?.setItemCount(countText)
                } else if (count == 0) {
                    mainActivity.mDrawerItemCollections?.hideCount()
                }

                treeNode?.notificationCount = count
            }
        }
    }

    /**
     * Hides the drawer item count and resets the tree node count on failure.
     */
    override fun onFailure(call: Call<FavoriteCount>, t: Throwable) {
        // On failure the badge is hidden and the node reset to zero before the base class handles
        // the error.
        mainActivity.mDrawerItemCollections?.hideCount()
        treeNode?.notificationCount = 0
        super.onFailure(call, t)
    }
}
