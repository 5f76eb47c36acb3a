/*
 * Segmented option selector that inflates a layout with a "container" view group, whose children
 * are the options. A tap is mapped to a child by dividing this view's width into equal horizontal
 * segments. Each selection method first deactivates every child and then activates the chosen one.
 * IconTableRowItemWidget children show selection through their selected state, ImageButtons keep
 * their own background, and other children swap between two tinted rounded drawables. Construction
 * inflates, tints and then activates the child at index 1. The OnButtonSelected listener hears
 * only about taps and selectButtonByIndexAndNotifyListener.
 */
package com.galbevia.android.controllers;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.sylelia.android.data.VdbColors;
import com.galbevia.android.R;
import com.galbevia.android.utils.ViewUtils;

import java.util.HashMap;

public class MultiSwitch extends LinearLayout {
    /**
     * Parent of the option views; inflateBaseLayout throws if the layout lacks it, so every method
     * can use it.
     */
    public ViewGroup mContainer;
    /**
     * Optional children used only by the label setters, which do nothing when an id is absent.
     */
    private VdbButtonWidget mLeftView, mCenterView, mRightView;
    private OnButtonSelected mListener;
    private int mBaseLayoutRes;
    private VdbColors vdbColors;

    /**
     * Built only when the container has a background; otherwise both stay null and plain children
     * get their background cleared.
     */
    private Drawable iconDefaultBackgroundDrawable;
    private Drawable iconActivatedBackgroundDrawable;

    public MultiSwitch(Context context, AttributeSet attrs) {
        super(context, attrs);

        vdbColors = ViewUtils.getActivity(context).mColors;

        // Attribute index 0 names the layout; 0, meaning unset, falls back to tri_state_layout.
        // The finally block recycles the array even if reading fails.
        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.TriStateOptions, 0, 0);
        try {
            mBaseLayoutRes = a.getResourceId(0, 0);
            if (mBaseLayoutRes == 0) {
                mBaseLayoutRes = R.layout.tri_state_layout;
            }
        } finally {
            a.recycle();
        }

        // Order matters: setCustomSettings and selectFirstButton both need mContainer, which
        // inflation sets.
        inflateBaseLayout();
        setCustomSettings();
        selectFirstButton();

    }

    /**
     * Method used to set the color to the view that is selected based on the type of View
     */
    private void setCustomActivatedColors(View view, boolean isSelected) {
        // Icon rows show selection through the selected state instead of a background swap.
        if (view instanceof IconTableRowItemWidget) {
            view.setSelected(isSelected);
        } else if (view instanceof ImageButton) {
            //image buttons keep their own background
            return;
        } else {
            view.setBackground(isSelected ? iconActivatedBackgroundDrawable : iconDefaultBackgroundDrawable);
        }
    }

    private void setCustomSettings() {
        if (mContainer != null && mContainer.getBackground() != null) {
            // mutate() gives each drawable its own state, so tinting the container, off and on
            // copies does not tint one another or other users of the same resource.
            Drawable drawable = getResources().getDrawable(R.drawable.white_rect_rounded_background).mutate();
            drawable.setColorFilter(vdbColors.option_btn_off_color, PorterDuff.Mode.SRC_ATOP);
            mContainer.setBackground(drawable);

            iconDefaultBackgroundDrawable = getResources().getDrawable(R.drawable.white_rect_rounded_background).mutate();
            iconDefaultBackgroundDrawable.setColorFilter(vdbColors.option_btn_off_color, PorterDuff.Mode.SRC_ATOP);

            iconActivatedBackgroundDrawable = getResources().getDrawable(R.drawable.white_rect_rounded_background).mutate();
            iconActivatedBackgroundDrawable.setColorFilter(vdbColors.option_btn_on_color, PorterDuff.Mode.SRC_ATOP);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // For example, a width of 300 with 3 children gives segments of 100, and an ACTION_UP at x
        // = 150 picks index 1. Returning true consumes the whole gesture, so the later UP event
        // reaches this view.
        int count = mContainer.getChildCount();
        int SegmentSize = getMeasuredWidth() / count;
        int action = (event.getAction() & MotionEvent.ACTION_MASK);
        if (action == MotionEvent.ACTION_UP) {
            View newActiveview = null;

            for (int i = 1; i <= count; i++) {
                // A tap exactly on a boundary, such as x = 100, belongs to the left segment; an x
                // beyond the last segment selects nothing.
                if (event.getX() <= SegmentSize * i) {
                    newActiveview = mContainer.getChildAt(i - 1);
                    break;
                }
            }

            if (newActiveview != null) {
                deselectAllButtons();

                newActiveview.setActivated(true);
                setCustomActivatedColors(newActiveview, true);
                if (mListener != null) {
                    mListener.buttonSelected(newActiveview);
                }
            }
        }

        return true;
    }

    public void setListener(OnButtonSelected listener) {
        mListener = listener;
    }

    public interface OnButtonSelected {
        void buttonSelected(View selectedView);
    }

    private void inflateBaseLayout() {
        LayoutInflater.from(getContext()).inflate(mBaseLayoutRes, this, true);
        mContainer = (ViewGroup) findViewById(R.id.container);
        mLeftView = (VdbButtonWidget) findViewById(R.id.left_view);
        mCenterView = (VdbButtonWidget) findViewById(R.id.center_view);
        mRightView = (VdbButtonWidget) findViewById(R.id.right_view);
        if (mContainer == null) {
            throw new RuntimeException("The Layout should contain a container with ID container that contains three views");
        }
    }

    /**
     * Clears both the activated flag and the visual state of each child, so the next selection
     * starts from a uniform state.
     */
    public void deselectAllButtons() {
        for (int i = 0; i < mContainer.getChildCount(); i++) {
            mContainer.getChildAt(i).setActivated(false);
            //resets the background
            setCustomActivatedColors(mContainer.getChildAt(i), false);
        }
    }

    /**
     * Despite the name, this activates index 1, the second child, which is the center one in a
     * three-child layout; the container needs at least two children.
     */
    private void selectFirstButton() {
        //deselects all
        deselectAllButtons();

        mContainer.getChildAt(1).setActivated(true);
        setCustomActivatedColors(mContainer.getChildAt(1), true);
    }

    /**
     * nameMap translates each child's displayed text into a name, compared case-insensitively.
     * Every matching child is activated, and a null or empty name leaves all deselected. For
     * example, with {"Yes" -> "true"} and name "TRUE", the child showing "Yes" is activated. Every
     * child must be a VdbButtonWidget because of the cast.
     */
    public void selectButtonByName(String name, HashMap<String, String> nameMap) {
        deselectAllButtons();
        for (int i = 0; i < mContainer.getChildCount(); i++) {
            VdbButtonWidget view = ((VdbButtonWidget) mContainer.getChildAt(i));
            String childName = nameMap.get(view.getText().toString());
            if (!TextUtils.isEmpty(childName) && !TextUtils.isEmpty(name) && childName.equalsIgnoreCase(name)) {
                view.setActivated(true);
                setCustomActivatedColors(view, true);
            }
        }
    }

    public void selectButtonByIndex(int index) {
        deselectAllButtons();

        // getChildAt returns null for an out-of-range index, which leaves every child deselected.
        View child = mContainer.getChildAt(index);
        if (child != null) {
            child.setActivated(true);
            setCustomActivatedColors(child, true);
        }
    }

    public void selectButtonByTag(Object tag) {
        deselectAllButtons();
        // Matches tags with equals across the container's descendants; when nothing matches, all
        // stay deselected.
        View v = mContainer.findViewWithTag(tag);
        if (v != null) {
            v.setActivated(true);

            setCustomActivatedColors(v, true);
        }
    }

    /**
     * Same as selectButtonByIndex, but the listener is also told when the index is valid.
     */
    public void selectButtonByIndexAndNotifyListener(int index) {
        deselectAllButtons();

        View child = mContainer.getChildAt(index);
        if (child != null) {
            child.setActivated(true);
            setCustomActivatedColors(child, true);
            if (mListener != null) {
                mListener.buttonSelected(child);
            }
        }
    }

    public void setLeftViewLabel(String label) {
        if (mLeftView != null) {
            mLeftView.setBtnText(label);
        }
    }

    public void setCenterViewLabel(String label) {
        if (mCenterView != null) {
            mCenterView.setBtnText(label);
        }
    }

    public void setRightViewLabel(String label) {
        if (mRightView != null) {
            mRightView.setBtnText(label);
        }
    }
}
