/*
 * Hides the on-screen keyboard of an activity's window through the system input method service.
 */
package com.galbevia.android.twilio.util;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public final class InputUtils {

    private InputUtils() {
    }

    /**
     * Hides the soft keyboard of the activity's window, whichever view has the focus.
     */
    public static void hideKeyboard(Activity activity) {
        View view = activity.getCurrentFocus();
        // When no view has focus, the decor view still carries the window's token, so the hide
        // request reaches the same window.
        if (view == null) {
            view = activity.getWindow().getDecorView();
        }
        InputMethodManager inputMethodManager =
                (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Flags of 0 hide the keyboard whether it was shown explicitly or implicitly.
        inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}
