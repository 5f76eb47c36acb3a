// Stand-in for com.tooltip.Tooltip (tooltip library, not served by any registry; its ViewTreeObserverCompat is in the app tree).
package com.tooltip;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.DimenRes;
import androidx.annotation.NonNull;
import androidx.annotation.StyleRes;

/**
 * A text bubble in a PopupWindow, centred above (Gravity.TOP) or below (Gravity.BOTTOM) its anchor
 * view and kept inside the screen's width. The text view takes its defaults from the style given
 * to the Builder (android:textColor, android:padding, ...). If the anchor is not laid out yet, the
 * bubble appears after its next layout.
 */
public final class Tooltip {

    private final View anchor;
    private final PopupWindow popup;
    private final int gravity;
    private ViewTreeObserver.OnGlobalLayoutListener pendingShow;

    private Tooltip(Builder builder) {
        anchor = builder.anchor;
        gravity = builder.gravity;
        Context context = anchor.getContext();
        TextView text = new TextView(context, null, 0, builder.styleRes);
        text.setText(builder.text);
        if (builder.textSizeRes != 0) {
            text.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(builder.textSizeRes));
        }
        if (builder.textColor != null) {
            text.setTextColor(builder.textColor);
        }
        if (builder.padding >= 0) {
            int padding = Math.round(builder.padding);
            text.setPadding(padding, padding, padding, padding);
        }
        if (builder.backgroundColor != null) {
            GradientDrawable background = new GradientDrawable();
            background.setColor(builder.backgroundColor);
            background.setCornerRadius(4 * context.getResources().getDisplayMetrics().density);
            text.setBackground(background);
        }
        if (builder.dismissOnClick) {
            text.setOnClickListener(v -> dismiss());
        }

        popup = new PopupWindow(text, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popup.setClippingEnabled(false);
        popup.setOutsideTouchable(builder.cancelable);
        popup.setFocusable(false);
    }

    private void show() {
        if (anchor.isAttachedToWindow() && anchor.isLaidOut()) {
            showNow();
            return;
        }
        pendingShow = () -> {
            if (anchor.isAttachedToWindow() && anchor.isLaidOut()) {
                ViewTreeObserverCompat.removeOnGlobalLayoutListener(anchor.getViewTreeObserver(), pendingShow);
                pendingShow = null;
                showNow();
            }
        };
        anchor.getViewTreeObserver().addOnGlobalLayoutListener(pendingShow);
    }

    private void showNow() {
        View content = popup.getContentView();
        int screenWidth = anchor.getResources().getDisplayMetrics().widthPixels;
        content.measure(View.MeasureSpec.makeMeasureSpec(screenWidth, View.MeasureSpec.AT_MOST),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        int width = content.getMeasuredWidth();
        int height = content.getMeasuredHeight();

        int[] location = new int[2];
        anchor.getLocationOnScreen(location);
        int x = location[0] + (anchor.getWidth() - width) / 2;
        x = Math.max(0, Math.min(x, screenWidth - width));
        int y = gravity == Gravity.TOP ? location[1] - height : location[1] + anchor.getHeight();
        popup.showAtLocation(anchor, Gravity.NO_GRAVITY, x, y);
    }

    /** True from show() on, also while waiting for the anchor's layout, until dismissed. */
    public boolean isShowing() {
        return popup.isShowing() || pendingShow != null;
    }

    public void dismiss() {
        if (pendingShow != null) {
            ViewTreeObserverCompat.removeOnGlobalLayoutListener(anchor.getViewTreeObserver(), pendingShow);
            pendingShow = null;
        }
        popup.dismiss();
    }

    public static final class Builder {
        private final View anchor;
        @StyleRes
        private final int styleRes;
        private boolean dismissOnClick;
        private boolean cancelable;
        private int gravity = Gravity.BOTTOM;
        private CharSequence text;
        @DimenRes
        private int textSizeRes;
        private Integer textColor;
        private Integer backgroundColor;
        private float padding = -1;

        public Builder(@NonNull View anchor, @StyleRes int styleRes) {
            this.anchor = anchor;
            this.styleRes = styleRes;
        }

        /** When set, a tap on the bubble closes it. */
        public Builder setDismissOnClick(boolean dismissOnClick) {
            this.dismissOnClick = dismissOnClick;
            return this;
        }

        /** When set, a touch outside the bubble closes it. */
        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        /** Gravity.TOP shows the bubble above the anchor; any other value below it. */
        public Builder setGravity(int gravity) {
            this.gravity = gravity;
            return this;
        }

        public Builder setText(CharSequence text) {
            this.text = text;
            return this;
        }

        public Builder setTextSize(@DimenRes int textSizeRes) {
            this.textSizeRes = textSizeRes;
            return this;
        }

        public Builder setTextColor(int color) {
            this.textColor = color;
            return this;
        }

        public Builder setBackgroundColor(int color) {
            this.backgroundColor = color;
            return this;
        }

        /** Padding around the text on all four sides, in pixels. */
        public Builder setPadding(float padding) {
            this.padding = padding;
            return this;
        }

        public Tooltip show() {
            Tooltip tooltip = new Tooltip(this);
            tooltip.show();
            return tooltip;
        }
    }
}
