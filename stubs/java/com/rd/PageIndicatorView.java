// Stand-in for com.rd.PageIndicatorView (pageindicatorview library, not served by any registry).
package com.rd;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * A row of dots, one per page of a ViewPager, with the current page drawn in the selected colour.
 * When attached it binds to the ViewPager named by an optional {@code piv_viewPager} layout
 * attribute, or else to the nearest ViewPager in its parent's subtree (then its ancestors').
 */
public class PageIndicatorView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float radius;
    private final float spacing;
    private int selectedColor = Color.parseColor("#616161");
    private int unselectedColor = Color.parseColor("#D0D0D0");
    private int count;
    private int selection;
    private int viewPagerId = View.NO_ID;
    private ViewPager viewPager;
    private PagerAdapter observedAdapter;

    private final DataSetObserver dataSetObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            updateFromViewPager();
        }
    };

    private final ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            setSelection(position);
        }
    };

    private final ViewPager.OnAdapterChangeListener adapterChangeListener =
            (pager, oldAdapter, newAdapter) -> observeAdapter(newAdapter);

    public PageIndicatorView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Dot radius and gap are fixed here at 3dp and 6dp, and only piv_viewPager is read from
        // the layout, whereas the library also takes the radius, padding, colours and animation
        // type from its piv_ attributes.
        float density = context.getResources().getDisplayMetrics().density;
        radius = 3 * density;
        spacing = 6 * density;
        paint.setStyle(Paint.Style.FILL);
        if (attrs != null) {
            for (int i = 0; i < attrs.getAttributeCount(); i++) {
                if ("piv_viewPager".equals(attrs.getAttributeName(i))) {
                    viewPagerId = attrs.getAttributeResourceValue(i, View.NO_ID);
                }
            }
        }
    }

    public void setSelectedColor(int color) {
        selectedColor = color;
        invalidate();
    }

    public void setUnselectedColor(int color) {
        unselectedColor = color;
        invalidate();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (viewPager == null) {
            ViewPager pager = findViewPager();
            if (pager != null) {
                viewPager = pager;
                pager.addOnPageChangeListener(pageChangeListener);
                pager.addOnAdapterChangeListener(adapterChangeListener);
                observeAdapter(pager.getAdapter());
            }
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (viewPager != null) {
            viewPager.removeOnPageChangeListener(pageChangeListener);
            viewPager.removeOnAdapterChangeListener(adapterChangeListener);
            observeAdapter(null);
            viewPager = null;
        }
        super.onDetachedFromWindow();
    }

    @Nullable
    private ViewPager findViewPager() {
        ViewParent parent = getParent();
        while (parent instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) parent;
            View found = viewPagerId != View.NO_ID ? group.findViewById(viewPagerId) : findViewPagerIn(group);
            if (found instanceof ViewPager) {
                return (ViewPager) found;
            }
            parent = group.getParent();
        }
        return null;
    }

    @Nullable
    private static ViewPager findViewPagerIn(@NonNull ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof ViewPager) {
                return (ViewPager) child;
            }
            if (child instanceof ViewGroup) {
                ViewPager found = findViewPagerIn((ViewGroup) child);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private void observeAdapter(@Nullable PagerAdapter adapter) {
        if (observedAdapter != null) {
            observedAdapter.unregisterDataSetObserver(dataSetObserver);
        }
        observedAdapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(dataSetObserver);
        }
        updateFromViewPager();
    }

    private void updateFromViewPager() {
        int newCount = observedAdapter == null ? 0 : observedAdapter.getCount();
        boolean resize = newCount != count;
        count = newCount;
        setSelection(viewPager == null ? 0 : viewPager.getCurrentItem());
        if (resize) {
            requestLayout();
        }
    }

    private void setSelection(int position) {
        selection = count == 0 ? 0 : Math.max(0, Math.min(position, count - 1));
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getPaddingLeft() + getPaddingRight()
                + (count == 0 ? 0 : Math.round(count * 2 * radius + (count - 1) * spacing));
        int height = getPaddingTop() + getPaddingBottom() + Math.round(2 * radius);
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (count == 0) {
            return;
        }
        float rowWidth = count * 2 * radius + (count - 1) * spacing;
        int innerWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        int innerHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        float x = getPaddingLeft() + (innerWidth - rowWidth) / 2 + radius;
        float y = getPaddingTop() + innerHeight / 2f;
        for (int i = 0; i < count; i++) {
            paint.setColor(i == selection ? selectedColor : unselectedColor);
            canvas.drawCircle(x, y, radius, paint);
            x += 2 * radius + spacing;
        }
    }
}
