/*
 * Shows tooltips above or below views and hides them after a delay. Two independent slots live in
 * static fields, a general tooltip and a memo tooltip, each with its own Handler and dismiss
 * Runnable. Showing a tooltip through showTooltip or setMemoTooltipListener reschedules that
 * slot's dismissal TIME_AFTER_POPUP_DISMISS milliseconds later, replacing any pending one;
 * showKeyTooltipOnDrawable fills the general slot without scheduling anything.
 */
package com.galbevia.android.utils;

import android.os.Handler;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import com.tooltip.Tooltip;
import com.sylelia.android.data.VdbColors;
import com.galbevia.android.R;

public class TimerTooltipUtils {

    /**
     * Delay in milliseconds before an automatic dismissal.
     */
    public static final int TIME_AFTER_POPUP_DISMISS = 5000;
    /**
     * The most recently shown general and memo tooltips; the dismiss methods act only on these
     * references.
     */
    static Tooltip mTooltip, mMemoTooltip;

    /**
     * Created when the class loads, the no-argument Handler binds to that thread's Looper, so the
     * class must first be touched on a thread that has one, such as the main thread.
     */
    static Handler handler = new Handler();
    /**
     * The method references are kept in fields so removeCallbacks matches the same instance that
     * was posted.
     */
    static Runnable myRunnable= TimerTooltipUtils:: dismissTooltip;
    static Handler memohandler = new Handler();
    static Runnable myMemoRunnable= TimerTooltipUtils:: dismissMemoTooltip;

    public static void showTooltip(View view, String message, VdbColors colors, float adjustedYPos,
                                   boolean skipTooltip, boolean dismissOnClick){
        // With skipTooltip set, a tooltip still showing blocks the new one; otherwise the new one
        // is shown and takes over the slot.
        if (mTooltip != null && mTooltip.isShowing() && skipTooltip){
            return;
        }

        // An empty message shows nothing and leaves any pending dismissal as it is.
        if (!TextUtils.isEmpty(message)){

            SpannableString message_spnble = new SpannableString(message);

            // The dismissOnClick argument goes to setCancelable, while setDismissOnClick is always
            // true; adjustedYPos is passed as the padding.
            mTooltip = new Tooltip.Builder(view, R.style.Tooltip)
                    .setDismissOnClick(true)
                    .setCancelable(dismissOnClick)
                    .setGravity(Gravity.TOP)
                    .setText(message_spnble.toString())
                    .setTextSize(R.dimen.thirteen_sp)
                    .setTextColor(colors.tool_tip_font)
                    .setBackgroundColor(colors.tool_tip_bg)
                    .setPadding(adjustedYPos)
                    .show();

            // Removing first keeps a single pending dismissal, so the countdown restarts with each
            // tooltip shown.
            handler.removeCallbacks(myRunnable);
            handler.postDelayed(myRunnable, TIME_AFTER_POPUP_DISMISS);
        }

    }

    public static void showKeyTooltipOnDrawable(View view, String message, VdbColors colors, float yPos,
                                                boolean skipTooltip, boolean dismissOnClick){
        if (mTooltip != null && mTooltip.isShowing() && skipTooltip){
            return;
        }

        if (!TextUtils.isEmpty(message)){

            SpannableString message_spnble = new SpannableString(message);

            // No dismissal is scheduled here, but one still pending from showTooltip will close
            // this tooltip, since both share mTooltip.
            mTooltip = new Tooltip.Builder(view, R.style.Tooltip)
                    .setDismissOnClick(true)
                    .setCancelable(dismissOnClick)
                    .setGravity(Gravity.TOP)
                    .setText(message_spnble.toString())
                    .setTextSize(R.dimen.thirteen_sp)
                    .setTextColor(colors.tool_tip_font)
                    .setBackgroundColor(colors.tool_tip_bg)
                    .setPadding(yPos)
                    .show();


        }

    }

    /**
     * Shown below the view and not cancelable; the memo slot has its own handler, so it never
     * touches the general tooltip's timer.
     */
    public static void setMemoTooltipListener(View view, String message, VdbColors colors, float yPos){
        if (!TextUtils.isEmpty(message)){

            SpannableString message_spnble = new SpannableString(message);

            mMemoTooltip = new Tooltip.Builder(view, R.style.Tooltip)
                    .setDismissOnClick(true)
                    .setCancelable(false)
                    .setGravity(Gravity.BOTTOM)
                    .setText(message_spnble.toString())
                    .setTextSize(R.dimen.thirteen_sp)
                    .setTextColor(colors.tool_tip_font)
                    .setBackgroundColor(colors.tool_tip_bg)
                    .setPadding(yPos)
                    .show();

            memohandler.removeCallbacks(myMemoRunnable);
            memohandler.postDelayed(myMemoRunnable, TIME_AFTER_POPUP_DISMISS);
        }
    }

    public static void dismissTooltip(){
        // Does nothing when no tooltip exists or it is already hidden; myRunnable calls this once
        // the delay has passed.
        if (mTooltip != null && mTooltip.isShowing()){
            mTooltip.dismiss();
        }
    }

    public static void dismissMemoTooltip(){
        if (mMemoTooltip != null && mMemoTooltip.isShowing()){
            mMemoTooltip.dismiss();
        }
    }

    /**
     * Cancels the pending timer before hiding, so no delayed call for this slot runs afterwards.
     */
    public static void removeCallbacksAndDismiss(){
        handler.removeCallbacks(myRunnable);
        dismissTooltip();;
    }

    public static void removeMemoCallbacksAndDismiss(){
        memohandler.removeCallbacks(myMemoRunnable);
        dismissMemoTooltip();
    }

}
