/*
 * Fills its bounds with the highlight background color, except for a circle centered on the middle
 * of the top edge, so the lower half of that circle shows as an empty notch. The circle path is
 * rebuilt on each bounds change and used at draw time as a DIFFERENCE clip.
 */
package com.galbevia.android.controllers;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Region;
import android.graphics.drawable.Drawable;

import com.sylelia.android.data.VdbColors;

public class CircleClippedDrawable extends Drawable {

    private Path clipPath;
    private Paint backGroundPaint;
    private RectF backGroundRect;
    private VdbColors vdbColors;

    private float clipRadius;

    public CircleClippedDrawable(float mCircleRadius, VdbColors vdbColors) {
        // Radius in pixels; with bounds 0 to 200 wide and a radius of 40, the notch spans x 60 to
        // 140 and reaches down to y 40.
        this.clipRadius = mCircleRadius;

        this.vdbColors = vdbColors;

        backGroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        backGroundPaint.setStyle(Paint.Style.FILL);
        backGroundPaint.setColor(vdbColors.main_bg_highlight);

        backGroundRect = new RectF();
        clipPath = new Path();
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);

        backGroundRect.left = (float) bounds.left;
        backGroundRect.top = (float) bounds.top;
        backGroundRect.right = (float) bounds.right;
        backGroundRect.bottom = (float) bounds.bottom;

        clipPath.reset();
        clipPath.addCircle(bounds.exactCenterX(), bounds.top, clipRadius, Path.Direction.CW);
    }

    @Override
    public void draw(Canvas canvas) {
        // Saving and restoring keeps the clip from affecting later drawing on the same canvas.
        int saveCount = canvas.save();
        canvas.clipPath(clipPath, Region.Op.DIFFERENCE);
        canvas.drawRect(backGroundRect, backGroundPaint);
        canvas.restoreToCount(saveCount);
    }

    @Override
    public void setAlpha(int alpha) {
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
    }

    @Override
    public int getOpacity() {
        // Translucent because the notch leaves pixels uncovered.
        return PixelFormat.TRANSLUCENT;
    }
}
