/*
 * Base class for the search-tab fragments. It shares one SearchParams object, taken from the
 * enclosing SearchMainFragment, and holds the callback listeners that the owner sets. It also
 * provides helpers that swap between an editable field and its formatted read-only label.
 * searchParams is looked up in onCreate and again in onCreateView if it is still null. Subclasses
 * call updateParent after changing searchParams so the registered param listener can react.
 */
package com.galbevia.android.fragments.search;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.sylelia.android.data.FloatUtils;
import com.sylelia.android.data.LocaleUtils;
import com.sylelia.android.data.SearchParams;
import com.sylelia.android.data.StringUtils;
import com.galbevia.android.controllers.Slider;
import com.galbevia.android.fragments.VdbBaseFragment;

import java.text.NumberFormat;
import java.util.List;

import net.yslibrary.android.keyboardvisibilityevent.util.UIUtil;

public abstract class SearchFragmentBase extends VdbBaseFragment {

    public static final int SINGLE_BAR_SIZE = 45;
    public static final int BAR_SIZE = 47;

    public interface OnInnerButtonClicked {
        void buttonClicked(String buttonName);
    }

    public interface OnJewTypeClicked{
        void jewTypeClicked(String jewType);
    }

    public interface OnSearchParamChanged {
        void paramChanged();
    }

    public interface OnOptionSelectedListener {
        void onOptionSelected(String option);
    }

    OnInnerButtonClicked mListener;
    protected SearchMainFragment.GemTypeColorModeSelected mColorModeListener;

    protected SearchMainFragment.JewSubtypeModeSelected mJewSubtypeModeListener;
    OnJewTypeClicked mJewListener;
	private OnSearchParamChanged mParamChangedListener;
	OnOptionSelectedListener mOptionSelectedListener;

	public SearchParams searchParams;
	
	private Slider mSlider;


	/**
	 * Keeps the found slider so getSlider returns the same view later; the id must exist in
	 * rootView's layout.
	 */
	Slider initSlider(View rootView, int id) {
	    mSlider = rootView.findViewById(id);
		return mSlider;
	}

    public void setListener(OnInnerButtonClicked listener) {
        mListener = listener;
    }

    public void setJewTypeListener(OnJewTypeClicked listener) {
        mJewListener = listener;
    }

	public void setParamListener(OnSearchParamChanged listener) {
		mParamChangedListener = listener;
	}

	/**
	 * Does nothing when no listener has been registered.
	 */
	protected void updateParent() {
		if(mParamChangedListener != null)
			mParamChangedListener.paramChanged();
	}

	public void setOptionListener (OnOptionSelectedListener listener) {
		mOptionSelectedListener = listener;
	}

    public void setColorModeListener(SearchMainFragment.GemTypeColorModeSelected colorModeListener) {
        mColorModeListener = colorModeListener;
    }

    public void setJewSubtypeModeListener(SearchMainFragment.JewSubtypeModeSelected mJewSubtypeModeListener) {
        this.mJewSubtypeModeListener = mJewSubtypeModeListener;
    }

    protected Slider getSlider() {
	    return mSlider;
    }
	
	/**
	 * Does the reverse of showTextView: it hides the label, shows the editor, focuses it and opens
	 * the soft keyboard.
	 */
	protected void changeFocusToEditText(EditText editText, TextView textView) {
		textView.setVisibility(View.GONE);
		editText.setVisibility(View.VISIBLE);
		editText.requestFocus();
        UIUtil.showKeyboard(getContext(), editText);
	}
	
	/**
	 * Strips the prefix, the suffix and every comma from the typed text, then re-formats the
	 * number for the current locale, with at most two fraction digits. For example, "$1,234.5"
	 * with prefix "$" and suffix "" becomes "1234.5", which contains a point, so at least two
	 * digits are kept and a US-style locale shows "$1,234.50". "1234" shows "$1,234".
	 */
	void showTextView(EditText editText, TextView textView, String prefix, String suffix) {
		editText.setVisibility(View.GONE);
		
		String textViewString = editText.getText().toString();
        textViewString = textViewString.replace(prefix, "");
        textViewString = textViewString.replace(suffix, "");
        textViewString = textViewString.replace(",", "");
		
		// Empty input leaves the label's previous text unchanged, but the label is still made
		// visible and the keyboard hidden.
		if (textViewString.length() >= 1) {
            NumberFormat numberFormat = NumberFormat.getInstance(LocaleUtils.getInstance().getCurrentLocale());
            numberFormat.setMaximumFractionDigits(2);
			// A typed decimal point is what forces trailing zeros; whole numbers are shown with no
			// fraction part.
			if (textViewString.contains("."))
				numberFormat.setMinimumFractionDigits(2);
			else
				numberFormat.setMinimumFractionDigits(0);

			textViewString = prefix + numberFormat.format(FloatUtils.getFormattedFloatValue(textViewString)) + suffix;
			textView.setText(textViewString);
		}
		textView.setVisibility(View.VISIBLE);

        UIUtil.hideKeyboard(getContext(), editText);
	}

    /**
     * Same flow as the overload above, but the caller chooses the fraction-digit limit and the
     * text first passes through StringUtils.formatEmptyString. With fractionDigits 3, "0.5"
     * becomes "0.500", while "2" stays "2".
     */
    void showTextView(EditText editText, TextView textView, String prefix, String suffix, int fractionDigits) {
        editText.setVisibility(View.GONE);

        String textViewString = editText.getText().toString();
        textViewString = textViewString.replace(prefix, "");
        textViewString = textViewString.replace(suffix, "");
        textViewString = textViewString.replace(",", "");

        textViewString = StringUtils.formatEmptyString(textViewString);

        if (textViewString.length() >= 1) {
            NumberFormat numberFormat = NumberFormat.getInstance(LocaleUtils.getInstance().getCurrentLocale());
            numberFormat.setMaximumFractionDigits(fractionDigits);
            if (textViewString.contains("."))
                numberFormat.setMinimumFractionDigits(fractionDigits);
            else
                numberFormat.setMinimumFractionDigits(0);
            textViewString = prefix + numberFormat.format(FloatUtils.getFormattedFloatValue(textViewString)) + suffix;
            textView.setText(textViewString);
        }
        textView.setVisibility(View.VISIBLE);

        UIUtil.hideKeyboard(getContext(), editText);
    }
	
	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
		initializeCurrentSearchParams();
    }
	
	@Nullable
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		if (searchParams == null) {
			initializeCurrentSearchParams();
		}

		return super.onCreateView(inflater, container, savedInstanceState);
	}

	/**
	 * Climbs the parent chain recursively until it reaches a SearchMainFragment and returns that
	 * ancestor.
	 */
	private Fragment getParentFragmentAsSearchMainFragment(Fragment fragment) {
        Fragment parent = fragment.getParentFragment();

        if (parent instanceof SearchMainFragment)
            return parent;

        return getParentFragmentAsSearchMainFragment(parent);
    }

	/**
	 * Takes the params from a direct SearchMainFragment parent, or through the ancestor chain when
	 * this fragment is nested in another search fragment. With any other parent, searchParams is
	 * left unchanged.
	 */
	protected void initializeCurrentSearchParams() {
        Fragment parent = getParentFragment();
        if (parent instanceof SearchMainFragment) {
            SearchMainFragment searchMainFragment = (SearchMainFragment) parent;
            searchParams = searchMainFragment.getSearchParams();
        }
        else if (parent instanceof SearchFragmentBase) {
            SearchMainFragment searchMainFragment = (SearchMainFragment) getParentFragmentAsSearchMainFragment(parent);
            searchParams = searchMainFragment.getSearchParams();
        }
    }

    public interface ToolbarIconsVisibilityListener {
        void setToolbarIconsVisibility();
    }

    /**
     * Serves the given fragment list by index, and its count is the list size; the list passed in
     * is what the pager pages through.
     */
    protected class BaseFragmentPagerAdapter extends FragmentStatePagerAdapter {

        private List<Fragment> fragments;

        public BaseFragmentPagerAdapter(FragmentManager fragmentManager, List<Fragment> fragments) {
            super(fragmentManager);
            this.fragments = fragments;
        }

        @Override
        public Fragment getItem(int i) {
            return fragments.get(i);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }
    }

}
