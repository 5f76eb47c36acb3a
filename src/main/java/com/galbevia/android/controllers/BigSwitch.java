/*
 * Two-state switch whose handle view slides between two end positions while the left and right
 * views show which side is on. A tap runs one of two animation styles chosen by the showOptions
 * attribute, and setActivated places the handle directly without animating. Both paths flip
 * mIsActivated and then recolor through setCustomSettings. Child lookup and size measurement
 * happen in a runnable posted by setupViews, so the handle, side views and widths are only usable
 * after that runnable has run. A registered OnCheckListener receives the new state after each
 * change.
 */
package com.galbevia.android.controllers;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sylelia.android.data.CustomSettings;
import com.sylelia.android.data.VdbColors;
import com.galbevia.android.R;
import com.galbevia.android.utils.ViewUtils;

public class BigSwitch extends LinearLayout {

    private VdbColors vdbColors;
    private View mCircle;
    private View mLeftView;
    private View mRightView;
    private View mRootView;
    /**
     * Public and read by callers as the current state; true means the handle sits at the far end
     * and the right view is the active side.
     */
    public boolean mIsActivated = false;
    /**
     * Both widths are measured once in setupViews along the axis picked by mOrientation; their
     * difference is the handle's far-end offset.
     */
    private int mCircleWidth;
    private int mComponentWidth;
    private int mOrientation;
    private OnCheckListener mListener;
    private boolean mShowOptions;
    /**
     * With ORIENTATION_VERTICAL the handle moves along x and widths are used; with
     * ORIENTATION_HORIZONTAL it moves along y and heights are used.
     */
    private static final int ORIENTATION_VERTICAL = 1;
    private static final int ORIENTATION_HORIZONTAL = 0;
    private Drawable mLeftDrawable;
    private Drawable mRightDrawable;
    private boolean switchStateColors;


    public BigSwitch(Context context, AttributeSet attrs) {
        super(context, attrs);
        vdbColors = ViewUtils.getActivity(context).mColors;
        // Attributes are read by their index in the BigSwitch styleable array: 0 showOptions
        // (default false), 1 switchStateColors (default true), 2 layout (default
        // big_switch_layout), 3 orientation (default vertical).
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.BigSwitch, 0, 0);
        mShowOptions = typedArray.getBoolean(0, false);
        int layout = typedArray.getResourceId(2, R.layout.big_switch_layout);
        mOrientation = typedArray.getInt(3, ORIENTATION_VERTICAL);
        switchStateColors = typedArray.getBoolean(1, true);

        typedArray.recycle();
        inflateBaseLayout(layout);
        setupViews(null);
    }


    public void setOnCheckListener(OnCheckListener listener) {
        mListener = listener;
    }

    private void inflateBaseLayout(int layout) {
        mRootView = LayoutInflater.from(getContext()).inflate(layout, this, true);
        mRootView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // When showOptions is true, a tap moves the handle and swaps the side views'
                // activated state. Otherwise it fades the views in and out.
                if (mShowOptions) {
                    animateSwitch(mOrientation == ORIENTATION_VERTICAL);
                } else {
                    animateSwitchOptions(mOrientation == ORIENTATION_VERTICAL);
                }

                setCustomSettings();
            }
        });
    }


    /**
     * Both animations last 200 ms. The vertical flag chooses the x axis, matching the width-based
     * measurements taken in setupViews.
     */
    private void animateCircle(boolean vertical, float value) {
        if (vertical) {
            mCircle.animate().x(value)
                    .setDuration(200)
                    .start();
        } else {
            mCircle.animate().y(value)
                    .setDuration(200)
                    .start();
        }
    }

    private void animateSwitchOptions(boolean vertical) {

        if (mListener != null) {
            // The listener gets the state the switch is about to take, before mIsActivated is
            // flipped below.
            mListener.onChecked(!mIsActivated);
        }

        if (mIsActivated) {

            mIsActivated = false;

            animateCircle(vertical, 0F);

            mCircle.animate().alpha(0.2F).setDuration(200).start();

            mLeftView.animate().alpha(1F)
                    .setDuration(100)
                    .setStartDelay(200)
                    .start();

            // The hidden side is blanked at once, while the shown side fades in only after the 200
            // ms handle move, so the two never overlap.
            mRightView.setAlpha(0F);

        } else {

            mIsActivated = true;

            // Far end of the track. For example, a 200 px component with a 60 px handle puts the
            // handle at 140.
            animateCircle(vertical, mComponentWidth - mCircleWidth);

            mCircle.animate().alpha(1F).setDuration(200).start();

            mRightView.animate().alpha(1F)
                    .setDuration(100)
                    .setStartDelay(200)
                    .start();

            mLeftView.setAlpha(0F);
        }
    }

    /**
     * Unlike animateSwitchOptions, this flips the state first and then tells the listener, and it
     * leaves view alpha unchanged.
     */
    private void animateSwitch(boolean vertical) {

        if (mIsActivated) {

            mIsActivated = false;

            animateCircle(vertical, 0F);

            mLeftView.setActivated(true);

            mRightView.setActivated(false);

            if (mListener != null) {
                mListener.onChecked(mIsActivated);
            }
        } else {

            mIsActivated = true;

            animateCircle(vertical, mComponentWidth - mCircleWidth);

            mLeftView.setActivated(false);

            mRightView.setActivated(true);


            if (mListener != null) {
                mListener.onChecked(mIsActivated);
            }
        }

        setCustomSettings();
    }

    @Override
    public void setActivated(boolean activated) {
        setActivated(activated, true);
    }

    /**
     * Before the views are found, the state is applied once setupViews reports them ready.
     * Afterwards it is posted so it runs after pending layout work. In both cases the listener,
     * if one is set, is notified when triggerListener is true.
     */
    public void setActivated(final boolean active, final boolean triggerListener) {

        // A null handle means the posted lookup in setupViews has not run yet, so the state is
        // queued as its ready callback.
        if (mCircle == null) {

            setupViews(new OnViewsReady() {
                @Override
                public void viewsReady() {
                    if (mShowOptions) {
                        setCircleActivated(active);
                    } else {
                        setViewsActivated(active);
                    }
                    if (triggerListener && mListener != null) {
                        mListener.onChecked(active);
                    }
                }
            });
        } else {
            post(new Runnable() {
                @Override
                public void run() {
                    if (mShowOptions) {
                        setCircleActivated(active);
                    } else {
                        setViewsActivated(active);
                    }

                    if (triggerListener && mListener != null) {
                        mListener.onChecked(active);
                    }
                }
            });
        }
    }

    private void setCirclePos(boolean vertical, float value) {
        if (vertical) {
            mCircle.setX(value);
        } else {
            mCircle.setY(value);
        }
    }

    /**
     * Both sides are first reset to the off arrangement, then switched only when active. This
     * gives the same result for a true or false input whatever the previous state was.
     */
    private void setCircleActivated(final boolean active) {
        mLeftView.setActivated(true);
        mRightView.setActivated(false);

        float pos = 0;

        if (active) {
            mLeftView.setActivated(false);
            mRightView.setActivated(true);
            pos = mComponentWidth - mCircleWidth;
        }

        setCirclePos(mOrientation == ORIENTATION_VERTICAL, pos);

        mIsActivated = active;

        setCustomSettings();
    }

    private void setViewsActivated(final boolean active) {
        // The handle is dimmed to 0.2 alpha when off. Exactly one of the side views is fully
        // visible: the right side when on, the left side when off.
        mCircle.setAlpha(active ? 1 : 0.2F);

        float pos = active ? mComponentWidth - mCircleWidth : 0F;

        setCirclePos(mOrientation == ORIENTATION_VERTICAL, pos);

        mRightView.setAlpha(active ? 1F : 0F);
        mLeftView.setAlpha(active ? 0F : 1F);

        mIsActivated = active;

        setCustomSettings();
    }


    interface OnViewsReady {
        void viewsReady();
    }

    /**
     * Finds the components and sets certain parameters and measurements
     */

    private void setupViews(final OnViewsReady callback) {
        // Posting delays the lookup and measuring to a later pass of the message queue, after this
        // constructor returns. Each field is filled only while it is still null or zero, so a
        // measurement that read 0 is taken again on the next call.
        post(new Runnable() {
            @Override
            public void run() {
                if (mCircle == null) {
                    mCircle = findViewById(R.id.switch_handle);
                }
                if (mRightView == null) {
                    mRightView = findViewById(R.id.switch_right_view);
                }
                if (mLeftView == null) {
                    mLeftView = findViewById(R.id.switch_left_view);
                }
                if (mComponentWidth == 0) {
                    mComponentWidth = mOrientation == ORIENTATION_VERTICAL ? getWidth() : getHeight();
                }
                if (mCircleWidth == 0) {
                    mCircleWidth = mOrientation == ORIENTATION_VERTICAL ? mCircle.getWidth() : mCircle.getHeight();
                }

                // The callback runs before the side drawables are copied below. The
                // setCustomSettings call it makes therefore still sees null copies, and the final
                // setCustomSettings call repaints with the copies.
                if (callback != null) {
                    callback.viewsReady();
                }

                // newDrawable on the constant state keeps a separate copy of each side's original
                // icon, which setCustomSettings recolors on every state change.
                if (mLeftView != null && mLeftView instanceof ImageView) {
                    mLeftDrawable = ((ImageView) mLeftView).getDrawable().mutate().getConstantState().newDrawable();
                }

                if (mRightView != null && mRightView instanceof ImageView) {
                    mRightDrawable = ((ImageView) mRightView).getDrawable().mutate().getConstantState().newDrawable();
                }

                setCustomSettings();
            }
        });
    }

    /**
     * Needs mCircle to be found and vdbColors to be set, which happens in the runnable posted by
     * setupViews.
     */
    public void setCustomSettings() {

        Drawable drawable = mCircle.getBackground();

        // With switchStateColors, the handle itself changes color with the state. Otherwise the
        // handle keeps the on color and the two sides swap on and off colors instead.
        if (switchStateColors) {

            int iconColor = mIsActivated ? vdbColors.option_btn_on_color : vdbColors.option_btn_off_color;
            drawable.setColorFilter(iconColor, PorterDuff.Mode.SRC_ATOP);

            int fontColor = mIsActivated ? vdbColors.option_btn_on_font_color : vdbColors.option_btn_off_font_color;
            if (mLeftView instanceof TextView) {
                ((TextView) mLeftView).setTextColor(fontColor);
            }

            // In this branch the right label always takes the on font color, whatever the state
            // is.
            if (mRightView instanceof TextView) {
                ((TextView) mRightView).setTextColor(vdbColors.option_btn_on_font_color);
            }
        } else {

            // A handle that is a VdbButtonWidget is marked selected instead of being tinted.
            if (mCircle instanceof VdbButtonWidget) {
                mCircle.setSelected(true);
            } else {
                drawable.setColorFilter(vdbColors.option_btn_on_color, PorterDuff.Mode.SRC_ATOP);
            }

            if (mLeftView instanceof TextView) {
                ((TextView) mLeftView).setTextColor(mIsActivated ? vdbColors.option_btn_off_font_color : vdbColors.option_btn_on_font_color);
            }

            if (mLeftView instanceof ImageView) {
                ((ImageView) mLeftView).setImageDrawable(CustomSettings.setDrawableColorFilter(mLeftDrawable, mIsActivated ? vdbColors.option_btn_off_icon_color : vdbColors.option_btn_on_icon_color, PorterDuff.Mode.SRC_ATOP));
            }

            if (mRightView instanceof ImageView) {
                ((ImageView) mRightView).setImageDrawable(CustomSettings.setDrawableColorFilter(mRightDrawable, mIsActivated ? vdbColors.option_btn_on_icon_color : vdbColors.option_btn_off_icon_color, PorterDuff.Mode.SRC_ATOP));
            }

            if (mRightView instanceof TextView) {
                ((TextView) mRightView).setTextColor(mIsActivated ? vdbColors.option_btn_on_font_color : vdbColors.option_btn_off_font_color);
            }

            // The container with id parent_layout is tinted with the off color using SRC_OVER,
            // after a mutate so that the change stays on this view.
            Drawable buttonDrawable = mRootView.findViewById(R.id.parent_layout).getBackground();

            if (buttonDrawable != null) {
                buttonDrawable = buttonDrawable.mutate();
                buttonDrawable.setColorFilter(vdbColors.option_btn_off_color, PorterDuff.Mode.SRC_OVER);
                mRootView.findViewById(R.id.parent_layout).setBackground(buttonDrawable);
            }
        }
    }

    /**
     * Expects at least two labels: index 0 goes to the left view and index 1 to the right. Each
     * label is set only if that side is a TextView.
     */
    public void setSwitchParams(String[] labels) {
        View leftView = findViewById(R.id.switch_left_view);
        View rightView = findViewById(R.id.switch_right_view);

        if (leftView instanceof TextView) {
            ((TextView) leftView).setText(labels[0]);
        }

        if (rightView instanceof TextView) {
            ((TextView) rightView).setText(labels[1]);
        }
    }

    public interface OnCheckListener {
        void onChecked(boolean isActive);
    }

    public interface OnButtonSelected {
        void buttonSelected(String action);
    }
}
