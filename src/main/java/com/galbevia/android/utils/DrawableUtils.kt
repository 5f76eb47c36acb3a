/*
 * Builds tinted placeholder drawables for images, reached through a lazily created singleton.
 * getDrawable decodes a bundled image, draws a translated caption near its bottom, and caches the
 * result in a companion field. It reapplies a multiply tint from the given colors on each call,
 * and resetTranslatedDrawable clears the cache so the next call rebuilds it. getErrorPlaceHolder
 * picks one of two bundled placeholders depending on which of hash and res are empty, then tints
 * it with SRC_ATOP.
 */
package com.galbevia.android.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.BlendMode
import android.graphics.BlendModeColorFilter
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Build
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import android.text.TextUtils

import androidx.core.content.ContextCompat

import com.sylelia.android.data.LanguageTranslationManager
import com.sylelia.android.data.VdbColors
import com.galbevia.android.R
import com.galbevia.android.controllers.FontManager

class DrawableUtils {

    /**
     * Holds the drawable most recently returned by getErrorPlaceHolder and is replaced on every
     * call.
     */
    private var mDiamondPlaceholder: Drawable? = null

    fun getDrawable(mContext: Context, mColors: VdbColors): Drawable {
        // The "not available" image with its translated caption is built once and cached
        if (translatedDrawable == null) {
            val str = LanguageTranslationManager.instance!!.getTranslatedValue("img_not_available")

            val downloadedImage = BitmapFactory.decodeResource(mContext.resources, R.drawable.image_not_available)
            // create a mutable bitmap for adding text
            var scale: Float = mContext.resources.displayMetrics.density
            // A Canvas needs a mutable bitmap, so the decoded image is copied into a new ARGB_8888
            // bitmap of the same size before text is drawn on it.
            val bitmap = Bitmap.createBitmap(downloadedImage.width, downloadedImage.height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            canvas.drawBitmap(downloadedImage, 0f, 0f, null)
            if (!TextUtils.isEmpty(str)) {

                val textPaint = TextPaint(Paint.ANTI_ALIAS_FLAG)
                textPaint.textSize = ViewUtils.parseSpToPx(20f)
                textPaint.style = Paint.Style.FILL
                textPaint.textAlign = Paint.Align.CENTER
                textPaint.typeface = FontManager.getInstance().getFont(0)
                textPaint.color = mColors.main_bg_font_color

                // The caption wraps at the canvas width minus 16dp; for example, a 400px image at
                // density 2 gives 400 - 32 = 368px.
                val width = canvas.width - (16 * scale).toInt()

                val staticLayout: StaticLayout = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    StaticLayout.Builder.obtain(
                        str!!,
                        0,
                        str.length,
                        textPaint,
                        width
                    )
                        .setAlignment(Layout.Alignment.ALIGN_NORMAL)
                        .setLineSpacing(0f, 1f)
                        .setIncludePad(false)
                        .build()
                } else {
                    StaticLayout(str, textPaint, width, Layout.Alignment.ALIGN_NORMAL, 1f, 0f, false)
                }
                // The paint's CENTER alignment centers each line on the layout's origin, so moving
                // the origin to the horizontal middle centers the caption. The top of the text
                // sits 85sp above the bottom edge.
                val x = canvas.width / 2
                val y = canvas.height - ViewUtils.parseSpToPx(85f).toInt()
                // Saving and restoring the canvas undoes the translation after the layout is
                // drawn.
                canvas.save()
                canvas.translate(x.toFloat(), y.toFloat())
                staticLayout.draw(canvas)
                canvas.restore()
            }

            translatedDrawable = BitmapDrawable(mContext.resources, bitmap)
        }

        // The tint runs on every call, even on a cached drawable, so a changed main_bg_icon_color
        // takes effect. mutate keeps the filter off other drawables that share the same constant
        // state.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            translatedDrawable!!.mutate().colorFilter =
                BlendModeColorFilter(mColors.main_bg_icon_color, BlendMode.MULTIPLY)
        } else {
            translatedDrawable!!.mutate().setColorFilter(mColors.main_bg_icon_color, PorterDuff.Mode.MULTIPLY)
        }
        return translatedDrawable!!
    }

    fun getErrorPlaceHolder(
        mContext: Context,
        hash: String?,
        res: String?,
        mColors: VdbColors
    ): Drawable? {
        // This is the default: when res is non-empty, neither branch below runs and the diamond
        // placeholder is returned.
        mDiamondPlaceholder = ContextCompat.getDrawable(mContext, R.drawable.diamond_placeholder)
        // If both values are empty, the diamond is used. If only res is empty, the video play
        // placeholder is used instead.
        if (TextUtils.isEmpty(hash) && TextUtils.isEmpty(res)) {
            mDiamondPlaceholder = ContextCompat.getDrawable(mContext, R.drawable.diamond_placeholder)
        } else if (TextUtils.isEmpty(res)) {
            mDiamondPlaceholder = ContextCompat.getDrawable(mContext, R.drawable.ic_video_play_placeholder)
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            mDiamondPlaceholder?.mutate()?.colorFilter =
                BlendModeColorFilter(mColors.image_placeholder_color, BlendMode.SRC_ATOP)
        } else {
            mDiamondPlaceholder?.let {
                it.mutate()?.setColorFilter(mColors.image_placeholder_color, PorterDuff.Mode.SRC_ATOP)
            }
        }
        return mDiamondPlaceholder
    }

    /**
     * The next getDrawable call decodes the image again and redraws the caption with the current
     * translation.
     */
    fun resetTranslatedDrawable() {
        translatedDrawable = null
    }

    companion object {
        var bitmapUtils: DrawableUtils? = null
        /**
         * Because the cache lives in the companion, it is shared by every DrawableUtils instance.
         */
        var translatedDrawable: BitmapDrawable? = null
        @JvmStatic
        val instance: DrawableUtils
            get() {
                // The single instance is created on first access and reused afterwards.
                if (bitmapUtils == null) {
                    bitmapUtils = DrawableUtils()
                }
                return bitmapUtils!!
            }
    }
}
