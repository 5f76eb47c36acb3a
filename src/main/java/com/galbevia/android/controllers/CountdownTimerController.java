/*
 * Shows a countdown as four labeled widgets for days, hours, minutes and seconds with separators
 * between them, plus a finish text view. The caller pushes each unit's value through the set
 * methods, calls setVisibility to drop leading zero units, and calls showFinishText at the end,
 * which hides every unit and notifies the finish listener. Colors come from the hosting activity's
 * mColors and are applied once after inflation.
 */
package com.galbevia.android.controllers;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.sylelia.android.data.VdbColors;
import com.galbevia.android.R;
import com.galbevia.android.utils.ViewUtils;

import java.text.DecimalFormat;
import java.text.NumberFormat;

/**
 * Countdown timer widget.
 */
public class CountdownTimerController extends FrameLayout {

    /**
     * Public so callers can reach the unit widgets directly; each is assigned in initialize.
     */
    public InfoWidget daysWidget;
    public InfoWidget hoursWidget;
    public InfoWidget minutesWidget;
    public InfoWidget secondsWidget;
    private NumberFormat numberFormat;
    private VdbColors vdbColors;
    private VdbTextWidget daysSeparator;
    private VdbTextWidget hoursSeparator;
    private VdbTextWidget minutesSeparator;
    private VdbTextWidget auctionFinish;

    private TimerFinishListener timerFinishListener;

    private View mRootView;

    public CountdownTimerController(Context context) {
        super(context);

        initialize(context, null);
    }

    public CountdownTimerController(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initialize(context, attrs);
    }

    public CountdownTimerController(Context context, AttributeSet attrs) {
        super(context, attrs);

        initialize(context, attrs);
    }


    /**
     * Every constructor funnels here; without attributes the default layout is used. Index 0 of
     * countdownlayoutOptions, when true, switches to the fill layout. The layout is inflated into
     * this view, and the lookups below expect every id to exist in whichever layout was chosen.
     */
    public void initialize(Context context, AttributeSet attrs) {
        vdbColors = ViewUtils.getActivity(getContext()).mColors;

        int layout = R.layout.test_timer;

        if (attrs != null) {
            TypedArray mAttributes = context.obtainStyledAttributes(attrs, R.styleable.countdownlayoutOptions, 0, 0);
            if (mAttributes.getBoolean(0, false)) {
                layout = R.layout.countdown_fill_timer;
            }
            // Recycled right after the single read, since nothing else is taken from the
            // TypedArray.
            mAttributes.recycle();
        }

        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        mRootView = inflater.inflate(layout, this, true);
        daysWidget = (InfoWidget) mRootView.findViewById(R.id.days);
        hoursWidget = (InfoWidget) mRootView.findViewById(R.id.hours);
        minutesWidget = (InfoWidget) mRootView.findViewById(R.id.minutes);
        secondsWidget = (InfoWidget) mRootView.findViewById(R.id.seconds);

        daysSeparator = (VdbTextWidget) mRootView.findViewById(R.id.days_separator);
        hoursSeparator = (VdbTextWidget) mRootView.findViewById(R.id.hours_separator);
        minutesSeparator = (VdbTextWidget) mRootView.findViewById(R.id.minutes_separator);

        auctionFinish = (VdbTextWidget) mRootView.findViewById(R.id.auction_finish);

        // Pads to at least two digits: 5 becomes "05" and 0 becomes "00", while 123 stays "123".
        numberFormat = new DecimalFormat("00");

        setCustomSettings();
    }
    /**
     * Applies the custom key and value text colors to the widgets.
     */
    private void setCustomSettings() {
        // Keys get the plain font color and values the label color, the same for all four units.
        int keysColor = vdbColors.main_bg_font_color;
        int valuesColor = vdbColors.main_bg_font_label_color;

        daysWidget.setKeyTextColor(keysColor);
        daysWidget.setValueTextColor(valuesColor);
        hoursWidget.setKeyTextColor(keysColor);
        hoursWidget.setValueTextColor(valuesColor);
        minutesWidget.setKeyTextColor(keysColor);
        minutesWidget.setValueTextColor(valuesColor);
        secondsWidget.setKeyTextColor(keysColor);
        secondsWidget.setValueTextColor(valuesColor);
    }

    /**
     * set days text view
     */
    public void setDays(final long days) {
        // The number goes into the key text; the value text stays as the layout set it.
        daysWidget.setKeyText(numberFormat.format(days));
    }

    /**
     * set hours text view
     */
    public void setHours(final long hours) {
        hoursWidget.setKeyText(numberFormat.format(hours));
    }

    /**
     * set minutes text view
     */
    public void setMInutes(final long minutes) {
        minutesWidget.setKeyText(numberFormat.format(minutes));
    }

    /**
     * set seconds text view
     */
    public void setSeconds(final long seconds) {
        secondsWidget.setKeyText(numberFormat.format(seconds));
    }

    /**
     * Set visibility of days hours and minutes explicitly when counter is running.
     */
    public void setVisibility(long days, long hours, long minutes, long seconds) {

        // Hides only the leading run of zero units and never the seconds: days 0 and hours 3 hides
        // days only; days 0, hours 0 and minutes 0 hides days, hours and minutes; days 1 and hours
        // 0 hides nothing. This class never makes a hidden unit visible again.
        if (days == 0) {
            hideDaysWidget();

            if (hours == 0) {
                hideHoursWidget();

                if (minutes == 0) {
                    hideMinutesWidget();
                }
            }
        }
    }

    /**
     * Each hide helper removes a unit together with its separator, and GONE also frees the space
     * they took.
     */
    private void hideDaysWidget() {
        daysWidget.setVisibility(View.GONE);
        daysSeparator.setVisibility(View.GONE);
    }

    private void hideHoursWidget() {
        hoursWidget.setVisibility(View.GONE);
        hoursSeparator.setVisibility(View.GONE);
    }

    private void hideMinutesWidget() {
        minutesWidget.setVisibility(View.GONE);
        minutesSeparator.setVisibility(View.GONE);
    }

    /**
     * Hides every unit and its separator, shows the finish text, then notifies the finish listener
     * if one is set.
     */
    public void showFinishText() {
        hideDaysWidget();
        hideHoursWidget();
        hideMinutesWidget();
        // Seconds has no separator, so only its widget is hidden.
        secondsWidget.setVisibility(View.GONE);
        auctionFinish.setVisibility(View.VISIBLE);

        // The listener is optional and runs after the views have changed.
        if (null != timerFinishListener) {
            timerFinishListener.onFinish();
        }
    }

    /**
     * Only sets the text; it becomes visible through showFinishText.
     */
    public void setFinishText(String date) {
        auctionFinish.setText(date);
    }

    public void setFinishListener(TimerFinishListener listener) {
        timerFinishListener = listener;
    }

    public interface TimerFinishListener {
        void onFinish();
    }
}
