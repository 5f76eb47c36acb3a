package com.galbevia.android.fragments.jewelryBuilderFragments

import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.galbevia.android.controllers.SquareImageView

/**
 * Puts the stone image of MatchingPairFragment on the themed background. A failed load shows the
 * error placeholder fitted, as when the load cannot start.
 */
class ShowImageListener(private val imageView: SquareImageView,
                        private val fragment: MatchingPairFragment) : RequestListener<Drawable> {

    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
        imageView.scaleType = ImageView.ScaleType.FIT_CENTER
        imageView.setBackgroundColor(fragment.mColors.image_bg_color)
        // false lets Glide put the error drawable into the view.
        return false
    }

    override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
        imageView.setBackgroundColor(fragment.mColors.image_bg_color)
        return false
    }
}
