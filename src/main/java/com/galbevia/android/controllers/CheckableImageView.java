/*
 * Makes an image view act as a two-state checkable control: each click calls toggle, which goes
 * through setChecked, and only setChecked updates the color filter, the drawable state and the
 * listener. The checked flag feeds onCreateDrawableState, so state-list drawables can react to
 * state_checked. Colors come from the hosting activity's mColors at construction.
 */
package com.galbevia.android.controllers;

import android.content.Context;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Checkable;

import androidx.appcompat.widget.AppCompatImageView;

import com.sylelia.android.data.CustomSettings;
import com.sylelia.android.data.VdbColors;
import com.galbevia.android.utils.ViewUtils;

public class CheckableImageView extends AppCompatImageView implements Checkable, View.OnClickListener {

    private static final int[] CHECKED_STATE_SET = {
            android.R.attr.state_checked
    };
    /**
     * Color used as a filter while checked, but only when mSetCheckedColorTint is true.
     */
    private int mCheckedColorTint;
    private boolean mSetCheckedColorTint;

    public interface OnCheckedChangeListener {

        void onCheckedChanged(CheckableImageView checkableImageView, boolean isChecked);
    }

    private VdbColors vdbColors;

    private boolean mChecked = false;
    private OnCheckedChangeListener mOnCheckedChangeListener;

    public CheckableImageView(Context context) {
        super(context);
        init();
        setCustomSettings();
    }

    public CheckableImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
        setCustomSettings();
    }

    public CheckableImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
        setCustomSettings();
    }

    /**
     * Every constructor runs this before setCustomSettings, which reads vdbColors, so this order
     * is needed. Registering the view as its own click listener is what makes taps toggle it; any
     * later setOnClickListener call replaces it.
     */
    private void init() {
        vdbColors = ViewUtils.getActivity(getContext()).mColors;
        setClickable(true);
        setOnClickListener(this);
    }

    @Override
    public boolean isChecked() {
        return mChecked;
    }

    @Override
    public void setChecked(final boolean isChecked) {
        // Only a real change does anything, so setting the current value again neither touches the
        // filter nor calls the listener.
        if (isChecked != mChecked) {
            mChecked = isChecked;
            // When unchecking, or when tinting is off, any filter is cleared.
            if (isChecked && mSetCheckedColorTint) {
                setColorFilter(mCheckedColorTint);
            } else {
                clearColorFilter();
            }
            // Makes the framework call onCreateDrawableState again so the new checked state
            // reaches the drawables.
            refreshDrawableState();
            if (null != mOnCheckedChangeListener) {
                mOnCheckedChangeListener.onCheckedChanged(this, isChecked);
            }
        }
    }

    /**
     * Only stores the values; the filter is applied at the next change of the checked state, so a
     * view that is already checked keeps its old look until then.
     */
    public void setCheckedTint(boolean shouldSetTint, int color) {
        this.mSetCheckedColorTint = shouldSetTint;
        this.mCheckedColorTint = color;
    }

    @Override
    public void toggle() {
        setChecked(!mChecked);
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener onCheckedChangeListener) {
        mOnCheckedChangeListener = onCheckedChangeListener;
    }

    @Override
    public int[] onCreateDrawableState(int extraSpace) {
        // One extra slot is requested to hold the state_checked entry merged in below.
        final int[] drawableState = super.onCreateDrawableState(extraSpace + 1);
        if (isChecked()) {
            mergeDrawableStates(drawableState, CHECKED_STATE_SET);
        }
        return drawableState;
    }

    @Override
    public void onClick(View view) {
        toggle();
    }

    /**
     * Passes the current background, transparent, the option button's bottom color and MULTIPLY
     * mode to CustomSettings.getDrawable and installs what it returns.
     */
    public void setCustomSettings() {
        setBackground(CustomSettings.getDrawable(getBackground(), android.R.color.transparent,
                vdbColors.option_btn_on_color_bottom, PorterDuff.Mode.MULTIPLY));
    }
}
