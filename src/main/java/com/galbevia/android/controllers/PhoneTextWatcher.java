package com.galbevia.android.controllers;

import android.telephony.PhoneNumberFormattingTextWatcher;
import android.text.Editable;
import android.text.TextWatcher;

import java.util.Locale;

/**
 * Formats a phone number as it is typed, in the style of the chosen country (an ISO name code such
 * as "US"; the device's country until setCountryCode is called).
 */
public class PhoneTextWatcher implements TextWatcher {
    private TextWatcher formatter = new PhoneNumberFormattingTextWatcher();

    public void setCountryCode(String countryCode) {
        formatter = new PhoneNumberFormattingTextWatcher(countryCode.toUpperCase(Locale.ROOT));
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        formatter.beforeTextChanged(s, start, count, after);
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        formatter.onTextChanged(s, start, before, count);
    }

    @Override
    public void afterTextChanged(Editable s) {
        formatter.afterTextChanged(s);
    }
}
