/*
 * Shows a placeholder screen for when there is no data, with its image tinted in the theme's icon
 * color.
 */
package com.galbevia.android.fragments

import android.graphics.BlendMode
import android.graphics.BlendModeColorFilter
import android.graphics.PorterDuff
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.galbevia.android.R

class EmptyDataFragment : VdbBaseFragment() {

    var mImageMediPlaceholder: ImageView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        // Inflate the layout for this fragment
        val rootView = inflater.inflate(R.layout.fragment_empty_data, container, false)
        // get the image for placeholder
        mImageMediPlaceholder = rootView.findViewById(R.id.image_mediaPlaceholder)
        // set the tint color
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // BlendModeColorFilter exists only from API 29 (Q), so older devices get the same
            // SRC_ATOP tint through the PorterDuff overload. SRC_ATOP keeps the image's shape and
            // paints it in the icon color.
            mImageMediPlaceholder?.colorFilter = BlendModeColorFilter(mColors.main_bg_icon_color, BlendMode.SRC_ATOP)
        } else {
            // Below Android 10
            mImageMediPlaceholder?.setColorFilter(mColors.main_bg_icon_color, PorterDuff.Mode.SRC_ATOP)
        }

        return rootView
    }

}
