/*
 * A plain View drawn as a separator whose background colour is chosen from an integer attribute
 * read in the XML constructors. Both attribute-taking constructors read that attribute into
 * viewType and then call setColor, which takes the colour set from the hosting activity's mColors.
 */
package com.galbevia.android.controllers

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View

import com.galbevia.android.R
import com.galbevia.android.utils.ViewUtils

class SeparatorView : View {

    // Which separator color to use, -1 for none
    var viewType = -1

    /**
     * Built from code, it reads no attribute and never calls setColor, so viewType stays -1 and
     * the background is left as it is.
     */
    constructor(context: Context?) : super(context)

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        val a = context!!.obtainStyledAttributes(attrs, R.styleable.SeparatorView, 0, 0)
        // Index 0 is the first attribute of the SeparatorView styleable, and it defaults to -1
        // when absent.
        viewType = a.getInt(0, -1)
        a.recycle()

        setColor()
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyle: Int) : super(context,
        attrs,
        defStyle) {
        val a = context!!.obtainStyledAttributes(attrs, R.styleable.SeparatorView, 0, 0)
        viewType = a.getInt(0, -1)
        a.recycle()

        setColor()
    }

    /**
     * Set The color only once
     */
    private fun setColor() {
        val activity = ViewUtils.getActivity(context)
        val colors = activity.mColors

        // Any value other than 1, 2 or -1 matches no branch and leaves the background unchanged.
        when (viewType) {
            VIEW_TYPE_MAIN_BG_FONT_LABEL_SEPARATOR -> {
                setBackgroundColor(colors.main_bg_font_label_color)
            }
            VIEW_TYPE_GLOBAL_MAIN_BG_FONT_LABEL_SEPARATOR -> {
                setBackgroundColor(colors.global_main_bg_font_label_color)
            }
            -1 -> {
                setBackgroundColor(Color.TRANSPARENT)
            }
        }
    }


    companion object {
        const val VIEW_TYPE_MAIN_BG_FONT_LABEL_SEPARATOR = 1
        const val VIEW_TYPE_GLOBAL_MAIN_BG_FONT_LABEL_SEPARATOR = 2
    }
}
