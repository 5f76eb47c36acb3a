/*
 * Toggle switch whose thumb (switch_handle) slides inside parent_layout. A tap on the inflated
 * layout flips mIsActivated, animates the thumb between 0 and the track length minus the thumb
 * length, and swaps the track between two rounded gradient backgrounds. It also notifies
 * OnCheckListener with the new state and the name given in setOnCheckListener. View lookups and
 * sizes are resolved in a runnable posted by setupViews, because sizes exist only after layout,
 * and setActivated waits on that. When mOrientation equals ORIENTATION_VERTICAL the thumb moves
 * along x and sizes are widths; otherwise it moves along y using heights.
 */
package com.galbevia.android.controllers;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.sylelia.android.data.VdbColors;
import com.galbevia.android.R;
import com.galbevia.android.utils.ViewUtils;

public class NativeSwitch extends LinearLayout {
    private VdbButtonWidget mCircle;
    private RelativeLayout mParentLayout;
    /**
     * Current state, changed by taps and by the posted work of setActivated.
     */
    private boolean mIsActivated = false;
    private static final int ORIENTATION_VERTICAL = 1;
    private static final int ORIENTATION_HORIZONTAL = 0;
    /**
     * mCircleWidth and mComponentWidth are lengths along the movement axis; 0 means not yet
     * measured, and once nonzero they are never recomputed.
     */
    private int mCircleWidth, mComponentWidth, mOrientation;
    private OnCheckListener mListener;
    /**
     * Name handed back with every onChecked call so one listener can serve several switches.
     */
    String strSwitch;
    /**
     * Chooses the tap path: true uses animateSwitch, false uses animateSwitchOptions; both report
     * the new state. It also chooses which setter setActivated uses.
     */
    private boolean mShowOptions;
    private VdbColors vdbColors;

    private GradientDrawable staticBackgroundDrawable;
    private GradientDrawable activeBackgroundDrawable;

    public interface OnCheckListener {
        void onChecked(boolean isActivated, String strSwitch);
    }

    public NativeSwitch(Context context, AttributeSet attrs) {
        super(context, attrs);

        vdbColors = ViewUtils.getActivity(context).mColors;

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.BigSwitch, 0, 0);
        // Attribute index 0 is showOptions (default false), 2 is the layout (default
        // native_switch_layout) and 3 is the orientation (default 1, ORIENTATION_VERTICAL).
        mShowOptions = a.getBoolean(0, false);
        int baseLayout = a.getResourceId(2, R.layout.native_switch_layout);
        mOrientation = a.getInt(3, 1);
        a.getBoolean(1, true);
        a.recycle();
        inflateBaseLayout(baseLayout);

        // Schedules view lookup and measurement with no follow-up callback.
        setupViews(null);
    }

    public void setOnCheckListener(OnCheckListener listener, String name) {
        mListener = listener;
        strSwitch = name;
    }

    private void inflateBaseLayout(int layoutId) {
        View item = LayoutInflater.from(getContext()).inflate(layoutId, this, true);
        // inflate with attachToRoot true returns this view, so taps anywhere on the switch toggle
        // it.
        item.setOnClickListener(view -> {
            if (mShowOptions) {
                animateSwitch(mOrientation == ORIENTATION_VERTICAL);
            } else {
                animateSwitchOptions(mOrientation == ORIENTATION_VERTICAL);
            }
        });

        setCustomSettings();
    }

    /**
     * pos is an absolute coordinate on the chosen axis, reached over 200 ms.
     */
    private void animateCircle(boolean isVertical, float pos) {
        if (isVertical) {
            mCircle.animate().x(pos).setDuration(200).start();
        } else {
            mCircle.animate().y(pos).setDuration(200).start();
        }
    }

    private void animateSwitchOptions(boolean isVertical) {
        if (mListener != null) {
            // The listener is told the state about to be set, before the flip and the animation.
            // For example, with the switch off it receives true, and the thumb then moves to
            // mComponentWidth - mCircleWidth, such as 100 - 40 = 60.
            mListener.onChecked(!mIsActivated, strSwitch);
        }

        if (mIsActivated) {
            mIsActivated = false;
            animateCircle(isVertical, 0f);
        } else {
            mIsActivated = true;
            animateCircle(isVertical, mComponentWidth - mCircleWidth);
        }
        changeColorAndTextAlignment(mIsActivated);
    }

    /**
     * Unlike animateSwitchOptions, this flips the state first and then reports it.
     */
    private void animateSwitch(boolean isVertical) {
        if (mIsActivated) {
            mIsActivated = false;
            animateCircle(isVertical, 0f);
        } else {
            mIsActivated = true;
            animateCircle(isVertical, mComponentWidth - mCircleWidth);
        }
        if (mListener != null) {
            mListener.onChecked(mIsActivated, strSwitch);
        }
        changeColorAndTextAlignment(mIsActivated);
    }

    /**
     * Changes the background according to the given state
     */
    public void changeColorAndTextAlignment(boolean isActivated) {
        // Does nothing until setupViews has found parent_layout.
        if (mParentLayout != null) {
            mParentLayout.setBackground(isActivated ? activeBackgroundDrawable : staticBackgroundDrawable);
        }
    }

    @Override
    public void setActivated(boolean isActivated) {
        setActivated(isActivated, true);
    }

    /**
     * @param isActivated  the new state of the switch
     * @param callListener whether the listener is notified
     */
    public void setActivated(final boolean isActivated, final boolean callListener) {
        // Before the thumb is found, the work runs as the setupViews callback, so lookup and
        // measurement come first; afterwards it is just posted. Either way it runs later on the UI
        // thread, so mIsActivated has not changed when this returns, and the thumb jumps without
        // animation.
        if (mCircle == null) {
            setupViews(() -> {
                if (mShowOptions) {
                    setCircleActivated(isActivated);
                } else {
                    setViewsActivated(isActivated);
                }
                if (callListener && mListener != null) {
                    mListener.onChecked(isActivated, strSwitch);
                }
                changeColorAndTextAlignment(isActivated);
            });
        } else {
            NativeSwitch.this.post(() -> {
                if (mShowOptions) {
                    setCircleActivated(isActivated);
                } else {
                    setViewsActivated(isActivated);
                }
                if (callListener && mListener != null) {
                    mListener.onChecked(isActivated, strSwitch);
                }
                changeColorAndTextAlignment(isActivated);
            });
        }
    }

    private void setCirclePos(boolean isVertical, float pos) {
        if (isVertical) {
            mCircle.setX(pos);
        } else {
            mCircle.setY(pos);
        }
    }

    /**
     * Moves the thumb to the position for the given state
     */
    private void setCircleActivated(boolean isActivated) {
        // For example, a track of 120 and a thumb of 48 put the activated thumb at 72; if sizes
        // are still 0, the thumb goes to 0.
        float position = isActivated ? mComponentWidth - mCircleWidth : 0;
        setCirclePos(mOrientation == ORIENTATION_VERTICAL, position);
        mIsActivated = isActivated;
    }

    /**
     * Snaps the thumb to the position for the given state
     */
    private void setViewsActivated(boolean isActivated) {
        float position = isActivated ? mComponentWidth - mCircleWidth : 0;
        setCirclePos(mOrientation == ORIENTATION_VERTICAL, position);
        mIsActivated = isActivated;
    }

    /**
     * Posting defers the lookups until pending layout has run. Each size falls back to the
     * measured size when the laid-out size is 0, and a value still 0 is retried on the next call.
     * switch_handle must be a VdbButtonWidget, and it is made non-clickable, leaving toggling to
     * the listener set in inflateBaseLayout.
     */
    private void setupViews(final OnViewsReady onViewsReady) {
        NativeSwitch.this.post(() -> {
            if (mCircle == null) {
                mCircle = (VdbButtonWidget) findViewById(R.id.switch_handle);
                mCircle.setClickable(false);
            }

            if (mParentLayout == null) {
                mParentLayout = (RelativeLayout) findViewById(R.id.parent_layout);
            }

            if (mComponentWidth == 0) {
                mComponentWidth = (mOrientation == ORIENTATION_VERTICAL) ? (getWidth() == 0 ? getMeasuredWidth() : getWidth()) :
                        (getHeight() == 0 ? getMeasuredHeight() : getHeight());
            }

            if (mCircleWidth == 0) {
                mCircleWidth = (mOrientation == ORIENTATION_VERTICAL) ? (mCircle.getWidth() == 0 ? mCircle.getMeasuredWidth() : mCircle.getWidth()) :
                        (mCircle.getHeight() == 0 ? mCircle.getMeasuredHeight() : mCircle.getHeight());
            }

            if (onViewsReady != null) {
                onViewsReady.viewsReady();
            }
        });
    }


    private void setCustomSettings() {
        // Each gradient uses one color twice, giving a solid fill. The 180 radius rounds the ends,
        // the off state uses option_button_disable_color and the on state uses
        // option_btn_on_color.
        int[] colorsOff = {vdbColors.option_button_disable_color, vdbColors.option_button_disable_color};
        staticBackgroundDrawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colorsOff);
        staticBackgroundDrawable.setCornerRadius(180f);

        int[] colorsOn = {vdbColors.option_btn_on_color, vdbColors.option_btn_on_color};
        activeBackgroundDrawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colorsOn);
        activeBackgroundDrawable.setCornerRadius(180f);
    }

    /**
     * Callback run at the end of setupViews' posted runnable, once views and sizes are resolved.
     */
    public interface OnViewsReady {
        void viewsReady();
    }

}
