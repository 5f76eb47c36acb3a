/*
 * Implements a pill-shaped on/off switch: a handle button slides between the two ends of the track
 * while an info label moves to the opposite side and the handle swaps its text for an image. Views
 * and sizes are looked up in a runnable posted by setupViews, so they exist only once that
 * runnable has run; setActivated either waits for it or posts its own work. A tap animates the
 * handle and reports the new state to OnCheckListener, and the gradient track built in
 * setCustomSettings is applied whenever changeColorAndTextAlignment runs.
 */
package com.galbevia.android.controllers;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.sylelia.android.data.VdbColors;
import com.galbevia.android.R;
import com.galbevia.android.utils.ViewUtils;

public class CpsSwitch extends LinearLayout {

    public interface OnCheckListener {
        void onChecked(boolean isChecked);
    }

    public interface OnViewsReady {
        void viewsReady();
    }

    /**
     * With ORIENTATION_VERTICAL the handle moves along x and sizes are widths; otherwise it moves
     * along y and sizes are heights.
     */
    private static final int ORIENTATION_VERTICAL = 1;
    private static final int ORIENTATION_HORIZONTAL = 0;

    private VdbTextWidget mInfoView;
    private VdbButtonWidget mCircle;
    private GradientDrawable backgroundDrawable;
    private RelativeLayout.LayoutParams layoutParams;
    private RelativeLayout mParentLayout;

    private View mRootView;

    private VdbColors vdbColors;

    private OnCheckListener mListener;

    private boolean mIsActivated = false;

    /**
     * Handle and track lengths along the travel axis, in pixels; 0 means not measured yet.
     */
    private int mCircleWidth;
    private int mComponentWidth;

    private boolean switchStateColors;

    private boolean mShowOptions;
    private int mOrientation;

    public CpsSwitch(Context context, AttributeSet attrs) {
        super(context, attrs);
        vdbColors = ViewUtils.getActivity(context).mColors;

        //get the values of the custom attributes
        TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.BigSwitch, 0, 0);

        // Indexes follow the BigSwitch styleable: 0 show options, 1 state colors (default true), 2
        // layout (default cps_switch_layout), 3 orientation (default vertical).
        mShowOptions = attributes.getBoolean(0, false);
        int layoutId = attributes.getResourceId(2, R.layout.cps_switch_layout);
        mOrientation = attributes.getInt(3, ORIENTATION_VERTICAL);
        switchStateColors = attributes.getBoolean(1, true);

        attributes.recycle();


        inflateBaseLayout(layoutId);
        // The lookups are posted, so the handle and label are found only after this constructor
        // returns.
        setupViews(null);
    }

    public void setOnCheckListener(OnCheckListener listener) {
        mListener = listener;
    }

    private void inflateBaseLayout(int layoutId) {
        // With attachToRoot true, inflate returns this switch itself, so the click listener below
        // covers the whole control.
        mRootView = LayoutInflater.from(getContext()).inflate(layoutId, this, true);

        mRootView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // The two tap handlers differ only in whether the listener hears the new state
                // before or after the flag flips.
                if (mShowOptions) {
                    animateSwitch(mOrientation == ORIENTATION_VERTICAL);
                } else {
                    animateSwitchOptions(mOrientation == ORIENTATION_VERTICAL);
                }
            }
        });

        setCustomSettings();
    }

    /**
     * Animates over 200 ms to the given offset; true selects movement along x.
     */
    private void animateCircle(boolean isVertical, float endPosition) {
        if (isVertical) {
            mCircle.animate().x(endPosition).setDuration(200).start();
        } else {
            mCircle.animate().y(endPosition).setDuration(200).start();
        }
    }

    private void animateSwitchOptions(boolean isVertical) {

        if (mListener != null) {
            // Reports the state the switch is about to take, before mIsActivated and the handle
            // change.
            mListener.onChecked(!mIsActivated);
        }

        if (mIsActivated) {
            mIsActivated = false;

            animateCircle(isVertical, 0);

        } else {
            mIsActivated = true;

            // The far end leaves the handle flush with the end of the track: a 300 px track and a
            // 100 px handle give 200.
            animateCircle(isVertical, mComponentWidth - mCircleWidth);

        }

        changeColorAndTextAlignment(mIsActivated);

    }

    private void animateSwitch(boolean isVertical) {

        // Here the listener runs after the flag flips, so it sees the updated mIsActivated.
        if (mIsActivated) {

            mIsActivated = false;

            animateCircle(isVertical, 0);

            if (mListener != null) {
                mListener.onChecked(mIsActivated);
            }

        } else {

            mIsActivated = true;

            animateCircle(isVertical, mComponentWidth - mCircleWidth);

            if (mListener != null) {
                mListener.onChecked(mIsActivated);
            }

        }

        changeColorAndTextAlignment(mIsActivated);
    }

    /**
     * Needs mInfoView, which setupViews fills in, so it should only run after that posted
     * runnable. New params each call replace the label's previous rule, so only one of start and
     * end alignment is set at a time.
     */
    public void changeColorAndTextAlignment(boolean isActivated) {
        layoutParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        //set margins to both side
        layoutParams.setMargins(ViewUtils.parseDpValues(20), 0, ViewUtils.parseDpValues(20), 0);
        layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);

        // The label keeps the off font color in both states.
        mInfoView.setTextColor(vdbColors.option_btn_off_font_color);
        if (null != mParentLayout) {
            mParentLayout.setBackground(backgroundDrawable);
        }

        // When on, the label sits at the start, opposite the handle at the end, and the handle
        // shows its image; when off, the label sits at the end and the handle shows its text.
        if (isActivated) {
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_START);
            mInfoView.setLayoutParams(layoutParams);

            if (mCircle != null) {
                mCircle.findViewById(R.id.button_text).setVisibility(View.GONE);
                mCircle.findViewById(R.id.button_image).setVisibility(View.VISIBLE);
            }
        } else {
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_END);
            mInfoView.setLayoutParams(layoutParams);
            if (mCircle != null) {

                mCircle.findViewById(R.id.button_text).setVisibility(View.VISIBLE);
                mCircle.findViewById(R.id.button_image).setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void setActivated(boolean isActivated) {
        setActivated(isActivated, true);
    }

    /**
     * Does not animate; it places the handle directly. If the handle has not been found yet, a new
     * setupViews runs this once the lookups are done; otherwise it is posted so it runs on the UI
     * thread after work already queued. Passing false for callListener restores a state without
     * reporting it.
     */
    public void setActivated(final boolean isActivated, final boolean callListener) {

        if (mCircle == null) {
            setupViews(new OnViewsReady() {
                @Override
                public void viewsReady() {
                    if (mShowOptions) {
                        setCircleActivated(isActivated);
                    } else {
                        setViewsActivated(isActivated);
                    }
                    if (callListener && mListener != null) {
                        mListener.onChecked(isActivated);
                    }

                    changeColorAndTextAlignment(isActivated);
                }
            });
        } else {
            post(new Runnable() {
                @Override
                public void run() {
                    if (mShowOptions) {
                        setCircleActivated(isActivated);
                    } else {
                        setViewsActivated(isActivated);
                    }
                    if (callListener && mListener != null) {
                        mListener.onChecked(isActivated);
                    }

                    changeColorAndTextAlignment(isActivated);
                }
            });
        }
    }

    private void setCirclePos(boolean isVertical, float endPosition) {
        if (isVertical) {
            mCircle.setX(endPosition);
        } else {
            mCircle.setY(endPosition);
        }
    }

    /**
     * Places the handle at 0 or at track length minus handle length without animation, then
     * records the state.
     */
    private void setCircleActivated(boolean isActivated) {
        float endPosition = 0;
        if (isActivated) {
            endPosition = mComponentWidth - mCircleWidth;
        }

        setCirclePos(mOrientation == ORIENTATION_VERTICAL, endPosition);

        mIsActivated = isActivated;
    }

    private void setViewsActivated(boolean isActivated) {
        float endPosition = 0;
        if (isActivated) {
            endPosition = mComponentWidth - mCircleWidth;
        }

        setCirclePos(mOrientation == ORIENTATION_VERTICAL, endPosition);

        mIsActivated = isActivated;
    }

    /**
     * Each view is looked up only once, while the sizes are read again as long as they are still
     * 0, which happens if this runs before the view has been measured. The callback, if any, runs
     * after all lookups.
     */
    private void setupViews(final OnViewsReady viewsReady) {
        post(new Runnable() {
            @Override
            public void run() {
                if (mCircle == null) {
                    mCircle = (VdbButtonWidget) findViewById(R.id.switch_handle);
                    // Leaves taps on the handle to the click listener set in inflateBaseLayout.
                    mCircle.setClickable(false);
                }
                if (mInfoView == null) {
                    mInfoView = (VdbTextWidget) findViewById(R.id.info_view);
                }

                if (mParentLayout == null) {
                    mParentLayout = (RelativeLayout) findViewById(R.id.parent_layout);
                }

                if (mComponentWidth == 0) {
                    // Vertical orientation measures the track by width, the other by height,
                    // matching the axis the handle moves on.
                    mComponentWidth = mOrientation == ORIENTATION_VERTICAL ? getWidth() : getHeight();
                }

                if (mCircleWidth == 0) {
                    mCircleWidth = mOrientation == ORIENTATION_VERTICAL ? mCircle.getWidth() : mCircle.getHeight();
                }

                if (viewsReady != null) {
                    viewsReady.viewsReady();
                }
            }
        });
    }

    /**
     * Builds the track gradient from the off bottom color at the top to the off color at the
     * bottom, with a large corner radius that rounds the ends and a transparent 5 dp stroke.
     */
    private void setCustomSettings() {
        int[] gradientColors = {vdbColors.option_btn_off_color_bottom, vdbColors.option_btn_off_color};
        backgroundDrawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, gradientColors);

        backgroundDrawable.setCornerRadius(200);
        backgroundDrawable.setStroke(ViewUtils.parseDpValues(5), Color.TRANSPARENT);
    }
}
