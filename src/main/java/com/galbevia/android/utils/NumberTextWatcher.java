/*
 * Reformats a number typed into an EditText after each edit: it strips prefix and suffix, keeps or
 * trims typed decimals, regroups the rest through DecimalFormat, restores prefix and suffix and
 * shifts the caret by the change in length. onTextChanged runs first and records whether a decimal
 * separator is present, which parseNumber uses to choose between df and dfnd. afterTextChanged
 * detaches the watcher while rewriting, so the optional listener receives a digits-and-dot copy of
 * user edits only.
 */
package com.galbevia.android.utils;

import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.sylelia.android.data.LocaleUtils;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.ParseException;

public class NumberTextWatcher implements TextWatcher {

	private static final String TAG = "NumberTextWatcher";
	/**
	 * Fractional format; the separator is always shown, so a whole value such as 2 formats as
	 * "2.".
	 */
	private DecimalFormat df;
	private DecimalFormat dfnd;
	private boolean hasFractionalPart;
	private String prefix = "";
	private String suffix = "";
	/**
	 * 2 selects the two-decimal handling in afterTextChanged; any other value, including the first
	 * constructor's 0, takes the general branch.
	 */
	private int noOfDecimals = 0;


	boolean isPrefix = false;

	private EditText et;
	private OnNumberTextChanged mListener;

	/**
	 * Stripped before parsing and re-added by parseNumber, ahead of the number when isPrefix is
	 * true and after it otherwise.
	 */
	String additionalPefix;

	boolean isSearchBudgetFragment = false;

	private boolean formatAfterTextChanged = true;

	public static interface OnNumberTextChanged {
		public void textChanged(String text);
	}
    
    public NumberTextWatcher(EditText editText) {
        df = new DecimalFormat("#,###.##");
        df.setDecimalSeparatorAlwaysShown(true);
        dfnd = new DecimalFormat("#,###");
        this.et = editText;
        hasFractionalPart = false;
    }

	public NumberTextWatcher(EditText editText, String prefix, String suffix) {
		noOfDecimals = 2;
		df = new DecimalFormat("#,###.##");
		df.setDecimalSeparatorAlwaysShown(true);
		// Grouping follows the current locale, but the decimal separator is forced to '.' to match
		// the '.' checks in afterTextChanged.
		DecimalFormatSymbols fs = new DecimalFormatSymbols(LocaleUtils.getInstance().getCurrentLocale());
		fs.setDecimalSeparator('.');
		df.setDecimalFormatSymbols(fs);
		dfnd = new DecimalFormat("#,###");
		dfnd.setDecimalFormatSymbols(fs);
		this.et = editText;
		hasFractionalPart = false;
		this.prefix = prefix;
		this.suffix = suffix;
	}

	public NumberTextWatcher(EditText editText, String prefix, String suffix, int noOfDigits) {
		this.noOfDecimals = noOfDigits;

		// One '#' per allowed decimal, so 3 gives "#,###.###".
		StringBuilder pattern = new StringBuilder();
		pattern.append("#,###.");
		for (int i=0; i< noOfDigits; i++){
			pattern.append("#");
		}
		 String patternString =  pattern.toString();
		formatAfterTextChanged = true;
		df = new DecimalFormat(patternString);
		df.setDecimalSeparatorAlwaysShown(true);
		DecimalFormatSymbols fs = new DecimalFormatSymbols(LocaleUtils.getInstance().getCurrentLocale());
		fs.setDecimalSeparator('.');
		df.setDecimalFormatSymbols(fs);
		dfnd = new DecimalFormat("#,###");
		dfnd.setDecimalFormatSymbols(fs);
		this.et = editText;
		hasFractionalPart = false;
		this.prefix = prefix;
		this.suffix = suffix;
	}

	public NumberTextWatcher(EditText editText, String additionalPefix, boolean isPrefix, boolean isSearchBudgetFragment) {
		this(editText, "", "");
		this.additionalPefix = additionalPefix;
		this.isPrefix = isPrefix;
		this.isSearchBudgetFragment = isSearchBudgetFragment;
	}

	public void setTextListener(OnNumberTextChanged listener){
		this.mListener = listener;
	}

	public void setFormatAfterTextChanged(boolean formatAfterTextChanged){
		this.formatAfterTextChanged = formatAfterTextChanged;
	}


	@Override
	public void afterTextChanged(Editable s) {
		if (!formatAfterTextChanged){
			return;
		}
		// Detached so the setText calls below do not re-enter this method or onTextChanged; it is
		// attached again at the end.
		et.removeTextChangedListener(this);

		try {
			int inilen, endlen;
			inilen = et.getText().length();
			String v = s.toString().replace(prefix, "")
				.replace(suffix, "");

			int cp = et.getSelectionStart();
			// In this branch, text with no '.' among its last four characters is left as typed.
			if (noOfDecimals == 2){
				// One decimal typed: parsing would drop a trailing 0, so "1.0" is kept as typed.
				if (v.length() >= 2 && v.charAt(v.length() - 2) == '.'){
					if (v.charAt(v.length() - 1) == '0'){
						et.setText(v);
					} else {
						v = parseNumber(v);
					}
				}
				try {
					if (v.length() >= 3 && v.charAt(v.length() - 3) == '.'){
						if (v.charAt(v.length() - 1) == '0' || v.charAt(v.length() - 2) == '0'){
							et.setText(v);
						} else {
							v = parseNumber(v);
						}
					}
				} catch (StringIndexOutOfBoundsException e){
					e.printStackTrace();
				} catch (Exception e){
					FirebaseCrashlytics.getInstance().recordException(e);
					e.printStackTrace();
				}

				// A third decimal: a final 0 is dropped when one of the two decimals before it is
				// also 0, so "1.500" becomes "1.50"; otherwise df rounds to two places and zeros
				// are padded back, so "1.999" becomes "2." and then "2.00".
				if (v.length() >= 4 && v.charAt(v.length() - 4) == '.'){
					if ((v.charAt(v.length() - 3) == '0' || v.charAt(v.length() - 2) == '0')
							&& v.charAt(v.length() - 1) == '0'){
						StringBuilder builder = new StringBuilder(v);
						builder.deleteCharAt(v.length() - 1);
						v = builder.toString();
					} else {
						v = parseNumber(v);
						try {
							if(v.charAt(v.length() - 1) == '.'){
								v = v +"00";
							} else if(v.charAt(v.length() - 2) == '.'){
								v = v +"0";
							}
						}catch (StringIndexOutOfBoundsException e){

						}
					}
				}

			} else if (v.length() >= 2) {
				// General branch, only for two or more characters: one decimal is kept when it is
				// 0, "5.00" is cut to "5.0", and other text is reparsed, e.g. "1234" becomes
				// "1,234" where the locale groups with ','.
				if (v.charAt(v.length() - 2) == '.'){
					if (v.charAt(v.length() - 1) == '0'){
						et.setText(v);
					} else {
						v = parseNumber(v);
					}
				} else if (v.length() >= 3 && v.charAt(v.length() - 3) == '.'){
					if (v.charAt(v.length() - 2) == '0' && v.charAt(v.length() - 1) == '0'){
						StringBuilder builder = new StringBuilder(v);
						builder.deleteCharAt(v.length() - 1);
						v = builder.toString();
					} else {
						v = parseNumber(v);
						// Because df always shows the separator, a whole result such as "7." gets
						// a 0 appended.
						if(v.length() > 0 && v.charAt(v.length()-1) == '.'){
							v = v + "0";
						}
					}
				} else {
					v = parseNumber(v);
				}
			}

			String formatted = prefix + v + suffix;

			// Caps the field at 8 characters while the text is shorter; otherwise it caps it at
			// the current length, with one more character allowed when the text contains '.'.
			if (isSearchBudgetFragment){
				if (formatted.length() < 8){
					this.et.setFilters(new InputFilter[]{new InputFilter.LengthFilter(8)});
				} else {
					if (formatted.contains(".")){
						this.et.setFilters(new InputFilter[]{new InputFilter.LengthFilter(formatted.length() + 1)});
					} else {
						this.et.setFilters(new InputFilter[]{new InputFilter.LengthFilter(formatted.length())});
					}
				}
			}

			et.setText(formatted);
			endlen = et.getText().length();
			// E.g. "1234" with the caret at 4 becomes "1,234" with the caret at 5; an out-of-range
			// position falls back to one before the end.
			int sel = cp + (endlen - inilen);
			if (sel >= 0 && sel <= et.getText().length()) {
				et.setSelection(sel);
			} else if (et.getText().length() > 0) {
				et.setSelection(et.getText().length() - 1);
			}
		} catch (NumberFormatException nfe) {
		}

		et.addTextChangedListener(this);
	}

	/**
	 * df.parse accepts grouping separators, so "1,234.5" reads as 1234.5 before being rebuilt; a
	 * ParseException, as for text without digits, yields an empty string.
	 */
	String  parseNumber (String v){
		try {
			String text = v;
			if (!TextUtils.isEmpty(this.additionalPefix) &&
					v.contains(this.additionalPefix)){
				text = v.replace(this.additionalPefix, "");
			}
			Number  n = df.parse(text);
			String s ;
			if (hasFractionalPart) {
				s = df.format(n);
			} else {
				s = dfnd.format(n);
			}
			if (!TextUtils.isEmpty(this.additionalPefix)) {
				if (isPrefix){
					s = String.format(LocaleUtils.getInstance().getCurrentLocale() ,"%s%s", this.additionalPefix, s);
				} else {
					s = String.format(LocaleUtils.getInstance().getCurrentLocale() ,"%s%s", s, this.additionalPefix);
				}
			}
			return s;
		} catch (ParseException pe) {
			return "";
		}
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		// Runs before afterTextChanged on each user edit, so the flag describes the text about to
		// be reformatted.
		hasFractionalPart = s.toString().contains(String.valueOf(df.getDecimalFormatSymbols().getDecimalSeparator()));

		if (mListener != null){
			// Removes runs of characters other than digits and '.', and any '.' not followed by a
			// digit: "$1,234.5" gives "1234.5" and "12." gives "12".
			String filterDouble = s.toString().replaceAll("[^\\d.]+|\\.(?!\\d)", "");
			mListener.textChanged(filterDouble);
		}
	}
}
