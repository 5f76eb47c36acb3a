/*
 * Stores one int setting behind a dialog preference. number mirrors the persisted value:
 * onSetInitialValue loads it and each setNumber writes it back.
 */
package com.galbevia.android.twilio.data;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.preference.DialogPreference;

import com.galbevia.android.R;

/**
 * An int preference edited in NumberPreferenceDialogFragmentCompat (layout number_preference).
 */
public class NumberPreference extends DialogPreference {
    private int number;

    public NumberPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        setDialogLayoutResource(R.layout.number_preference);
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
        persistInt(number);
    }

    @Override
    protected Object onGetDefaultValue(TypedArray a, int index) {
        return a.getInt(index, 0);
    }

    @Override
    protected void onSetInitialValue(Object defaultValue) {
        // A default that is missing or is not an Integer falls back to 0. A persisted int, when
        // one exists, wins over either.
        number = getPersistedInt(defaultValue instanceof Integer ? (Integer) defaultValue : 0);
    }
}
