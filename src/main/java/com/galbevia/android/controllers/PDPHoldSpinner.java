package com.galbevia.android.controllers;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatSpinner;

/**
 * Drop-down spinner of the hold-duration and issue-type pickers.
 */
public class PDPHoldSpinner extends AppCompatSpinner {

    public PDPHoldSpinner(Context context) {
        super(context);
    }

    public PDPHoldSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
