/*
 * Dialog fragment that edits the integer held by a NumberPreference. newInstance stores the
 * preference key under ARG_KEY in the fragment arguments, which the base class uses to find the
 * preference. onBindDialogView fills the EditText with the current number. onDialogClosed parses
 * the text back and saves it only when the change listener accepts it.
 */
package com.galbevia.android.twilio.data;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.preference.DialogPreference;
import androidx.preference.PreferenceDialogFragmentCompat;

import com.sylelia.android.data.LocaleUtils;
import com.galbevia.android.R;

public class NumberPreferenceDialogFragmentCompat
        extends PreferenceDialogFragmentCompat  {

    public static NumberPreferenceDialogFragmentCompat newInstance(String key) {
        final NumberPreferenceDialogFragmentCompat fragment =
                new NumberPreferenceDialogFragmentCompat();
        final Bundle b = new Bundle(1);
        b.putString(ARG_KEY, key);
        fragment.setArguments(b);
        return fragment;
    }

    private EditText numberInput;

    @Override
    protected void onBindDialogView(View view) {
        super.onBindDialogView(view);
        numberInput = view.findViewById(R.id.edit);
        // Falls back to 0 when the bound preference is not a NumberPreference, so the field still
        // shows a number.
        int number = 0;
        DialogPreference preference = getPreference();
        if (preference instanceof NumberPreference)
            number = ((NumberPreference)preference).getNumber();

        // Convert to string and put cursor at end
        String text = String.format(LocaleUtils.getInstance().getCurrentLocale(), "%d", number) ;
        numberInput.setText(text);
        numberInput.setSelection(text.length());
    }

    @Override
    public void onDialogClosed(boolean positiveResult) {
        if (positiveResult) {
            String text = numberInput.getText().toString();
            try {
                // Empty or non-numeric text, or a value outside int range such as 3000000000,
                // throws NumberFormatException; it is caught below and the stored number stays
                // unchanged.
                int number = Integer.parseInt(text);
                DialogPreference preference = getPreference();
                if (preference instanceof NumberPreference) {
                    if (((NumberPreference)preference).callChangeListener(number)) {
                        ((NumberPreference)preference).setNumber(number);
                    }
                }
            }
            catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
