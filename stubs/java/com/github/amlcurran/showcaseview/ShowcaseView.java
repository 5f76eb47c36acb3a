// Stand-in for the ShowcaseView coach-mark library as the app uses it (a modified build that no registry serves).
package com.github.amlcurran.showcaseview;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Rect;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.amlcurran.showcaseview.targets.Target;

import java.util.ArrayList;
import java.util.List;

/**
 * A coach mark: a dimmed layer over the activity with the target's highlight, the texts and a button that closes it.
 */
public class ShowcaseView extends FrameLayout {
    public ShowcaseDrawer showcaseDrawer;

    ShowcaseView(Activity activity) {
        super(activity);
        setBackgroundColor(Color.argb(0xB0, 0, 0, 0));
        setClickable(true);
    }

    public boolean isShowing() {
        return getParent() != null && getVisibility() == View.VISIBLE;
    }

    /**
     * Removes the overlay at once with no animation, whereas the public ShowcaseView fades it out
     * and tells its event listener that it is hiding.
     */
    public void hide() {
        if (getParent() != null) ((ViewGroup) getParent()).removeView(this);
    }

    /** Runs when the overlay's own button (or, for the jewelry-type mark, its "don't show again" text) is tapped. */
    public interface OnCustomButtonClickListener {
        void onClick();
    }

    public static class Builder {
        private final Activity activity;
        private final boolean targetedView;
        private final boolean jewelryType;
        private final List<CharSequence> texts = new ArrayList<>();
        private final Rect area = new Rect();
        private Target target;
        private ShowcaseDrawer drawer;
        private int style;
        private float radius;
        private boolean rectangular;
        private boolean hideOnTouchOutside;
        private Button endButton;
        private CharSequence endButtonText = "OK";
        private CharSequence doNotShowText;
        private OnCustomButtonClickListener buttonListener;
        private OnCustomButtonClickListener doNotShowListener;

        /** targetedView: the mark explains one view (its area given by setShowCase*); jewelryType: the jewelry-type mark. */
        public Builder(Activity activity, boolean targetedView, boolean jewelryType) {
            this.activity = activity;
            this.targetedView = targetedView;
            this.jewelryType = jewelryType;
        }

        public Builder setShowCaseLeft(int left) {
            area.left = left;
            return this;
        }

        public Builder setShowCaseTop(int top) {
            area.top = top;
            return this;
        }

        public Builder setShowCaseRight(int right) {
            area.right = right;
            return this;
        }

        public Builder setShowCaseBottom(int bottom) {
            area.bottom = bottom;
            return this;
        }

        public Builder setShowCaseRadius(float radius) {
            this.radius = radius;
            return this;
        }

        public Builder setTarget(Target target) {
            this.target = target;
            return this;
        }

        public Builder setTargetedView(View view, CharSequence text, CharSequence buttonText) {
            texts.add(text);
            endButtonText = buttonText;
            return this;
        }

        public Builder setTargetedViewJewelryType(View view, CharSequence title, CharSequence subtitle, CharSequence text,
                                                  CharSequence buttonText, CharSequence doNotShowText, int shownCount) {
            texts.add(title);
            texts.add(subtitle);
            texts.add(text);
            endButtonText = buttonText;
            // The "don't show again" choice is offered from the second showing on.
            this.doNotShowText = shownCount > 0 ? doNotShowText : null;
            return this;
        }

        public Builder setContentText(CharSequence text) {
            texts.add(text);
            return this;
        }

        public Builder setEndButtonText(CharSequence text) {
            endButtonText = text;
            return this;
        }

        public Builder replaceEndButton(Button button) {
            endButton = button;
            return this;
        }

        public Builder setShowcaseDrawer(ShowcaseDrawer drawer) {
            this.drawer = drawer;
            return this;
        }

        public Builder setStyle(int style) {
            this.style = style;
            return this;
        }

        public Builder hasRectangularTarget() {
            rectangular = true;
            return this;
        }

        public Builder blockAllTouches() {
            hideOnTouchOutside = false;
            return this;
        }

        public Builder hideOnTouchOutside() {
            hideOnTouchOutside = true;
            return this;
        }

        public Builder setOnCustomButtonClickListener(OnCustomButtonClickListener listener) {
            buttonListener = listener;
            return this;
        }

        public Builder setOnJewelryCoachClickListener(OnCustomButtonClickListener listener) {
            doNotShowListener = listener;
            return this;
        }

        /** Adds the overlay to the activity's window and returns it. */
        public ShowcaseView build() {
            // The overlay appears at once with no animation, whereas the public ShowcaseView fades
            // it in when it is shown.
            ShowcaseView view = new ShowcaseView(activity);
            view.showcaseDrawer = drawer;
            ContextThemeWrapper context = new ContextThemeWrapper(activity, style);
            if (drawer != null && drawer.getHighlight() != null) {
                Rect highlight = new Rect(area);
                if (!targetedView && target != null && target.getView() != null) target.getView().getGlobalVisibleRect(highlight);
                if (!rectangular && radius > 0) {
                    highlight.set((int) (highlight.centerX() - radius), (int) (highlight.centerY() - radius),
                            (int) (highlight.centerX() + radius), (int) (highlight.centerY() + radius));
                }
                View mark = new View(context);
                mark.setBackground(drawer.getHighlight());
                LayoutParams params = new LayoutParams(highlight.width(), highlight.height());
                params.leftMargin = highlight.left;
                params.topMargin = highlight.top;
                view.addView(mark, params);
            }
            LinearLayout column = new LinearLayout(context);
            column.setOrientation(LinearLayout.VERTICAL);
            column.setGravity(Gravity.CENTER_HORIZONTAL);
            for (CharSequence text : texts) {
                TextView line = new TextView(context);
                line.setText(text);
                line.setTextColor(Color.WHITE);
                line.setGravity(Gravity.CENTER);
                column.addView(line);
            }
            Button button = endButton != null ? endButton : new Button(context);
            if (endButton == null) button.setText(endButtonText);
            button.setOnClickListener(v -> {
                if (buttonListener != null) buttonListener.onClick();
                view.hide();
            });
            column.addView(button);
            if (jewelryType && doNotShowText != null) {
                TextView doNotShow = new TextView(context);
                doNotShow.setText(doNotShowText);
                doNotShow.setTextColor(Color.WHITE);
                doNotShow.setOnClickListener(v -> {
                    if (doNotShowListener != null) doNotShowListener.onClick();
                    view.hide();
                });
                column.addView(doNotShow);
            }
            view.addView(column, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
            if (hideOnTouchOutside) view.setOnClickListener(v -> view.hide());
            ((ViewGroup) activity.getWindow().getDecorView()).addView(view,
                    new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            return view;
        }
    }
}
