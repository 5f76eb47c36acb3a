package com.galbevia.android.controllers;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;

/**
 * Background of a VdbButtonWidget. It fills an oval (shape 0) or a rectangle (shape 1) with the
 * colors of the view's state, draws an optional stroke, rounds the corners chosen through
 * setCornerRadiusVisibility, and can add a halo ring and a drop shadow. The state is disabled when
 * the view is not enabled; active when it is selected, activated, checked, or pressed (unless
 * pressed keeps the static colors); static otherwise. A color array of two entries is a top to
 * bottom gradient when the background type is 1, otherwise its first entry fills the shape.
 */
public class VdbButtonDrawable extends Drawable {

    private static final int STATE_STATIC = 0;
    private static final int STATE_ACTIVE = 1;
    private static final int STATE_DISABLED = 2;

    private int shape = 1;
    private int backgroundType;
    private int[] selectedColors = {Color.TRANSPARENT};
    private int[] unSelectedColors = {Color.TRANSPARENT};
    private int[] disabledColors = {Color.TRANSPARENT};
    private int strokeSize;
    private int selectedStrokeColor;
    private int unSelectedStrokeColor;
    private int disabledStrokeColor;
    private int cornerRadius;
    /**
     * Top-left, top-right, bottom-right, bottom-left.
     */
    private final boolean[] roundedCorners = new boolean[4];
    private int haloColor;
    private int shadowColor;
    private boolean activeColorsInPressedState = true;
    private boolean shadowInActiveState;
    /**
     * An empty state set, which a drawable starts with, counts as not enabled.
     */
    private int currentState = STATE_DISABLED;
    private int alpha = 255;
    private ColorFilter colorFilter;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private final Path path = new Path();
    private final float density = Resources.getSystem().getDisplayMetrics().density;

    public void setShape(int shape) {
        this.shape = shape;
        invalidateSelf();
    }

    public void setBackgroundType(int backgroundType) {
        this.backgroundType = backgroundType;
        invalidateSelf();
    }

    public void setSelectedColors(int[] colors) {
        selectedColors = colors;
        invalidateSelf();
    }

    public void setUnSelectedColors(int[] colors) {
        unSelectedColors = colors;
        invalidateSelf();
    }

    public void setDisabledColors(int[] colors) {
        disabledColors = colors;
        invalidateSelf();
    }

    public void setStrokeSize(int strokeSize) {
        this.strokeSize = strokeSize;
        invalidateSelf();
    }

    public void setSelectedStrokeColor(int color) {
        selectedStrokeColor = color;
        invalidateSelf();
    }

    public void setUnSelectedStrokeColor(int color) {
        unSelectedStrokeColor = color;
        invalidateSelf();
    }

    public void setDisabledStrokeColors(int color) {
        disabledStrokeColor = color;
        invalidateSelf();
    }

    public void setCornerRadius(int cornerRadius) {
        this.cornerRadius = cornerRadius;
        invalidateSelf();
    }

    public void setCornerRadiusVisibility(boolean visible) {
        setCornerRadiusVisibility(visible, visible, visible, visible);
    }

    public void setCornerRadiusVisibility(boolean topLeft, boolean topRight, boolean bottomRight, boolean bottomLeft) {
        roundedCorners[0] = topLeft;
        roundedCorners[1] = topRight;
        roundedCorners[2] = bottomRight;
        roundedCorners[3] = bottomLeft;
        invalidateSelf();
    }

    /**
     * A color of 0 draws no halo.
     */
    public void setHaloColor(int haloColor) {
        this.haloColor = haloColor;
        invalidateSelf();
    }

    /**
     * A color of 0 draws no shadow.
     */
    public void setShadowColor(int shadowColor) {
        this.shadowColor = shadowColor;
        invalidateSelf();
    }

    public void showActiveColorsInPressedState(boolean show) {
        activeColorsInPressedState = show;
    }

    /**
     * The shadow is drawn in the static state only, unless this is called.
     */
    public void showShadowInActiveState() {
        shadowInActiveState = true;
    }

    @Override
    public boolean isStateful() {
        return true;
    }

    @Override
    protected boolean onStateChange(int[] state) {
        boolean enabled = false;
        boolean active = false;
        for (int s : state) {
            if (s == android.R.attr.state_enabled) {
                enabled = true;
            } else if (s == android.R.attr.state_selected || s == android.R.attr.state_activated
                    || s == android.R.attr.state_checked
                    || (s == android.R.attr.state_pressed && activeColorsInPressedState)) {
                active = true;
            }
        }
        int newState = !enabled ? STATE_DISABLED : active ? STATE_ACTIVE : STATE_STATIC;
        if (newState == currentState) {
            return false;
        }
        currentState = newState;
        invalidateSelf();
        return true;
    }

    @Override
    public void draw(Canvas canvas) {
        if (getBounds().isEmpty()) {
            return;
        }
        float halo = haloColor != 0 ? 2 * density : 0;
        boolean drawShadow = shadowColor != 0 && (currentState != STATE_ACTIVE || shadowInActiveState);
        float shadowOffset = drawShadow ? 2 * density : 0;

        rect.set(getBounds());
        rect.bottom -= shadowOffset;

        if (drawShadow) {
            rect.offset(0, shadowOffset);
            fill(canvas, shadowColor);
            rect.offset(0, -shadowOffset);
        }
        if (halo > 0) {
            fill(canvas, haloColor);
            rect.inset(halo, halo);
        }

        int[] colors = currentState == STATE_DISABLED ? disabledColors
                : currentState == STATE_ACTIVE ? selectedColors : unSelectedColors;
        buildPath();
        paint.setStyle(Paint.Style.FILL);
        if (backgroundType == 1 && colors.length > 1) {
            paint.setShader(new LinearGradient(0, rect.top, 0, rect.bottom, colors[0], colors[1], Shader.TileMode.CLAMP));
            paint.setColor(Color.BLACK);
        } else {
            paint.setShader(null);
            paint.setColor(colors.length > 0 ? colors[0] : Color.TRANSPARENT);
        }
        drawPath(canvas);
        paint.setShader(null);

        int strokeColor = currentState == STATE_DISABLED && disabledStrokeColor != 0 ? disabledStrokeColor
                : currentState == STATE_ACTIVE ? selectedStrokeColor : unSelectedStrokeColor;
        if (strokeSize > 0 && strokeColor != 0) {
            rect.inset(strokeSize / 2f, strokeSize / 2f);
            buildPath();
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(strokeSize);
            paint.setColor(strokeColor);
            drawPath(canvas);
        }
    }

    private void fill(Canvas canvas, int color) {
        buildPath();
        paint.setShader(null);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(color);
        drawPath(canvas);
    }

    private void drawPath(Canvas canvas) {
        // The drawable's alpha scales the color's own alpha.
        paint.setAlpha(paint.getAlpha() * alpha / 255);
        paint.setColorFilter(colorFilter);
        canvas.drawPath(path, paint);
    }

    private void buildPath() {
        path.reset();
        if (shape == 0) {
            path.addOval(rect, Path.Direction.CW);
        } else {
            float[] radii = new float[8];
            for (int i = 0; i < 4; i++) {
                float r = roundedCorners[i] ? Math.min(cornerRadius, Math.min(rect.width(), rect.height()) / 2) : 0;
                radii[2 * i] = r;
                radii[2 * i + 1] = r;
            }
            path.addRoundRect(rect, radii, Path.Direction.CW);
        }
    }

    @Override
    public void setAlpha(int alpha) {
        this.alpha = alpha;
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        this.colorFilter = colorFilter;
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
