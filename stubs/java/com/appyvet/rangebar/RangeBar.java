// Stand-in for com.appyvet.rangebar.RangeBar (materialrangebar library, not served by any registry).
package com.appyvet.rangebar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

/**
 * A horizontal bar with two thumbs that select a range between 0 and 1. A touch moves the nearer
 * thumb; the thumbs cannot pass each other. The app only inflates it (range_bar_preference) and
 * calls no member of its own.
 */
public class RangeBar extends View {

    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint rangePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float thumbRadius;
    private float left = 0f;
    private float right = 1f;
    private boolean draggingLeft;

    /**
     * Only the plain View attributes in attrs take effect here: the library's own layout
     * attributes (tick range, bar and thumb colours, pins) are not read, and colours and sizes are
     * fixed. The library's RangeBar reads them from the layout.
     */
    public RangeBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        thumbRadius = 8 * density;
        barPaint.setColor(Color.parseColor("#BDBDBD"));
        barPaint.setStrokeWidth(2 * density);
        rangePaint.setColor(Color.parseColor("#0D47A1"));
        rangePaint.setStrokeWidth(4 * density);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int minWidth = Math.round(4 * thumbRadius) + getPaddingLeft() + getPaddingRight();
        int height = Math.round(3 * thumbRadius) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(minWidth, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    private float startX() {
        return getPaddingLeft() + thumbRadius;
    }

    private float trackWidth() {
        return Math.max(1f, getWidth() - getPaddingLeft() - getPaddingRight() - 2 * thumbRadius);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float y = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        float x0 = startX();
        float leftX = x0 + left * trackWidth();
        float rightX = x0 + right * trackWidth();
        canvas.drawLine(x0, y, x0 + trackWidth(), y, barPaint);
        canvas.drawLine(leftX, y, rightX, y, rangePaint);
        canvas.drawCircle(leftX, y, thumbRadius, rangePaint);
        canvas.drawCircle(rightX, y, thumbRadius, rangePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        float value = Math.max(0f, Math.min(1f, (event.getX() - startX()) / trackWidth()));
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                draggingLeft = Math.abs(value - left) < Math.abs(value - right)
                        || (left == right && value < left);
                getParent().requestDisallowInterceptTouchEvent(true);
                // fall through: the thumb jumps to the touch point
            case MotionEvent.ACTION_MOVE:
                // Moving a thumb here notifies no listener, and positions are fractions from 0 to
                // 1. The library RangeBar reports tick indices to its OnRangeBarChangeListener
                // instead.
                if (draggingLeft) {
                    left = Math.min(value, right);
                } else {
                    right = Math.max(value, left);
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
                performClick();
                return true;
            default:
                return true;
        }
    }
}
