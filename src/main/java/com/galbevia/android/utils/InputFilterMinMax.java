package com.galbevia.android.utils;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Refuses an edit that would make the text a number that more digits could not bring into
 * min..max. An empty field, or a lone "." (or "-" and "-." where min is negative), is let
 * through so the user can type the next digit.
 */
public class InputFilterMinMax implements InputFilter {
    private final double min;
    private final double max;

    public InputFilterMinMax(String min, String max) {
        this.min = Double.parseDouble(min);
        this.max = Double.parseDouble(max);
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String result = dest.subSequence(0, dstart).toString() + source.subSequence(start, end) + dest.subSequence(dend, dest.length());
        if (result.isEmpty() || result.equals(".") || min < 0 && (result.equals("-") || result.equals("-."))) return null;
        try {
            double value = Double.parseDouble(result);
            return value >= Math.min(min, 0) && value <= Math.max(max, 0) ? null : "";
        } catch (NumberFormatException e) {
            return "";
        }
    }
}
