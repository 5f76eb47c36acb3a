/*
 * Works as a TextWatcher on editText. Each edit rebuilds the whole text: it drops a leading
 * symbol, splits the digits into whole and decimal parts at the first separator, groups the whole
 * part and writes the result back. The formatting flag stops the write-back, which fires
 * afterTextChanged again, from being formatted a second time.
 */
package com.galbevia.android.controllers;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import java.math.BigInteger;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.Locale;

/**
 * Keeps an amount field formatted as it is typed: the currency symbol in front, the whole part
 * grouped for the locale, and at most maxDecimalPlaces digits after the locale's decimal
 * separator. Other characters are dropped. With Locale.US and 2 decimals, "1234567.891" becomes
 * "1,234,567.89"; a lone "." becomes "0.".
 */
public class CurrencyInputWatcher implements TextWatcher {
    private final EditText editText;
    private final String currencySymbol;
    private final int maxDecimalPlaces;
    private final char decimalSeparator;
    private final NumberFormat wholeFormat;
    private boolean formatting;

    public CurrencyInputWatcher(EditText editText, String currencySymbol, Locale locale, int maxDecimalPlaces) {
        this.editText = editText;
        // A null symbol becomes empty, so startsWith and the concatenation below need no null
        // checks.
        this.currencySymbol = currencySymbol == null ? "" : currencySymbol;
        this.maxDecimalPlaces = maxDecimalPlaces;
        decimalSeparator = DecimalFormatSymbols.getInstance(locale).getDecimalSeparator();
        // Used with BigInteger below, so any number of typed digits can be grouped without
        // overflowing a long.
        wholeFormat = NumberFormat.getIntegerInstance(locale);
        wholeFormat.setGroupingUsed(true);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (formatting) {
            return;
        }
        String text = s.toString();
        if (text.startsWith(currencySymbol)) {
            text = text.substring(currencySymbol.length());
        }
        StringBuilder whole = new StringBuilder();
        StringBuilder decimals = new StringBuilder();
        boolean hasSeparator = false;
        // With Locale.US, 2 decimals and "$", "$1,2a34.5.67" gives whole "1234" and decimals "56".
        // The commas and "a" are dropped, the second "." changes nothing, and "7" is past the
        // limit. With maxDecimalPlaces 0 the separator is ignored, so "12.5" becomes "125".
        for (char c : text.toCharArray()) {
            if (Character.isDigit(c)) {
                if (!hasSeparator) {
                    whole.append(c);
                } else if (decimals.length() < maxDecimalPlaces) {
                    decimals.append(c);
                }
            } else if (c == decimalSeparator && maxDecimalPlaces > 0) {
                hasSeparator = true;
            }
        }

        String formatted = "";
        // With no digits and no separator the field is cleared, so a lone "$" becomes "".
        if (whole.length() > 0 || hasSeparator) {
            // Going through BigInteger drops leading zeros: "007" becomes "7".
            String wholeText = whole.length() == 0 ? "0" : wholeFormat.format(new BigInteger(whole.toString()));
            formatted = currencySymbol + wholeText + (hasSeparator ? decimalSeparator + decimals.toString() : "");
        }
        // Stops here when the text is already in form, so an edit that changes nothing causes no
        // replace.
        if (formatted.equals(s.toString())) {
            return;
        }
        // The cursor keeps its distance from the end of the text.
        int fromEnd = s.length() - Math.max(editText.getSelectionEnd(), 0);
        // Set for the replace alone, because replace calls afterTextChanged again on this same
        // watcher.
        formatting = true;
        s.replace(0, s.length(), formatted);
        formatting = false;
        // Clamped so that a fromEnd larger than the new text, or negative, still gives a valid
        // cursor position.
        editText.setSelection(Math.max(0, Math.min(formatted.length(), formatted.length() - fromEnd)));
    }
}
