/*
 * Paints a card background: a solid rounded rectangle inset from the bounds, framed by a blurred
 * shadow-colored rounded rectangle painted only outside that inset shape. The constructor converts
 * the radius and depths through ViewUtils.parseDpValues. onBoundsChange rebuilds both rectangles
 * and the clip path, and draw reuses that cached geometry, so bounds must be set before drawing.
 */
package com.galbevia.android.controllers

import android.graphics.BlurMaskFilter
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Region
import android.graphics.drawable.Drawable
import com.galbevia.android.utils.ViewUtils

class CustomCardViewDrawable constructor(shadowColor: Int, viewColor: Int, rectangleRadius: Float, clipOffDepthTopLeft: Int, clipOffDepthBottomRight: Int): Drawable() {

    private var rectangleRadius: Float
    private var clipOffDepthTopLeft: Int
    private var clipOffDepthBottomRight: Int
    private var backGroundPaint: Paint
    private var innerBackGroundPaint: Paint
    private var backGroundRect: RectF
    private var cutOffRect: RectF
    private var clipPath: Path

    init{
        this.rectangleRadius = ViewUtils.parseDpValues(rectangleRadius)
        this.clipOffDepthTopLeft = ViewUtils.parseDpValues(clipOffDepthTopLeft)
        this.clipOffDepthBottomRight = ViewUtils.parseDpValues(clipOffDepthBottomRight)

        backGroundPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.FILL
            color = shadowColor
            // The blur radius stays a fixed 10 and is not converted like the radius and depths.
            maskFilter = BlurMaskFilter(10f, BlurMaskFilter.Blur.NORMAL)
        }
        innerBackGroundPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.FILL
            color = viewColor
        }

        backGroundRect = RectF()
        cutOffRect = RectF()
        clipPath = Path()
    }

    override fun onBoundsChange(bounds: Rect) {
        super.onBoundsChange(bounds)
        backGroundRect.left = bounds.left.toFloat()
        backGroundRect.top = bounds.top.toFloat()
        backGroundRect.right = bounds.right.toFloat()
        backGroundRect.bottom = bounds.bottom.toFloat()

        // Example: bounds 0,0,100,60 with depths 4 and 8 give a cut-off rectangle of 4,4,92,52.
        cutOffRect.left = (bounds.left + clipOffDepthTopLeft).toFloat()
        cutOffRect.top = (bounds.top + clipOffDepthTopLeft).toFloat()
        cutOffRect.right = (bounds.right - clipOffDepthBottomRight).toFloat()
        cutOffRect.bottom = (bounds.bottom - clipOffDepthBottomRight).toFloat()

        // Reset first so the path holds only the current inset shape.
        clipPath.reset()
        clipPath.addRoundRect(cutOffRect, rectangleRadius, rectangleRadius, Path.Direction.CW)
    }

    override fun draw(canvas: Canvas) {
        canvas.drawRoundRect(cutOffRect, rectangleRadius, rectangleRadius, innerBackGroundPaint)
        canvas.save()
        // DIFFERENCE leaves only the ring between bounds and inset shape for the shadow, so it
        // never covers the fill drawn above; restore then drops the clip.
        canvas.clipPath(clipPath, Region.Op.DIFFERENCE)
        canvas.drawRoundRect(backGroundRect, rectangleRadius, rectangleRadius, backGroundPaint)
        canvas.restore()
    }

    /**
     * Alpha is ignored, and getOpacity always reports translucent.
     */
    override fun setAlpha(alpha: Int) {}

    override fun setColorFilter(colorFilter: ColorFilter?) {
            // do nothing as we don't support color filters
        }

    override fun getOpacity(): Int {
        return PixelFormat.TRANSLUCENT
    }
}
