/*
 * Lays out its one child at the child's full size and scrolls over it in both directions at once
 * as the finger drags. The intercept and touch handlers share the last touch point. A down records
 * it. A move past the touch slop takes the gesture from the children. Each later move scrolls by
 * the finger's travel. scrollTo clamps every offset, including those that come through scrollBy.
 */
package com.galbevia.android.treeView.view;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * Holds one child that may be wider and taller than itself, and scrolls it both ways by dragging.
 */
public class TwoDScrollView extends FrameLayout {
    /**
     * Last touch point in this view's coordinates. It is set on each down and, in onTouchEvent, on
     * each move.
     */
    private float mLastX;
    private float mLastY;

    public TwoDScrollView(Context context) {
        super(context);
    }

    @Override
    protected void measureChild(View child, int parentWidthMeasureSpec, int parentHeightMeasureSpec) {
        // Unbounded specs let the child take its full wanted size instead of being held to this
        // view's size; without them there would be nothing to scroll.
        child.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
    }

    @Override
    protected void measureChildWithMargins(View child, int parentWidthMeasureSpec, int widthUsed,
                                           int parentHeightMeasureSpec, int heightUsed) {
        measureChild(child, parentWidthMeasureSpec, parentHeightMeasureSpec);
    }

    /**
     * Takes the gesture from the rows once the finger has moved past the touch slop.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mLastX = event.getX();
            mLastY = event.getY();
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
            return Math.abs(event.getX() - mLastX) > slop || Math.abs(event.getY() - mLastY) > slop;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLastX = event.getX();
                mLastY = event.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                // Scrolls against the finger: a move from x 100 to x 80 gives scrollBy(20, ...).
                // The int cast drops fractions of a pixel.
                scrollBy((int) (mLastX - event.getX()), (int) (mLastY - event.getY()));
                mLastX = event.getX();
                mLastY = event.getY();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    /**
     * Keeps the scroll position inside the child, so the view never shows past its edges.
     */
    @Override
    public void scrollTo(int x, int y) {
        if (getChildCount() > 0) {
            View child = getChildAt(0);
            // A child 1000 wide in a view 400 wide allows x from 0 to 600. A child narrower than
            // the view gives a negative upper bound, so max pins x to 0.
            x = Math.max(0, Math.min(x, child.getWidth() - getWidth()));
            y = Math.max(0, Math.min(y, child.getHeight() - getHeight()));
        }
        super.scrollTo(x, y);
    }
}
