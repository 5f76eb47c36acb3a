/*
 * Provides a table-percentage range editor: a two-handle slider linked to from/to input fields,
 * whose top and bottom values are written to searchParams.minTable and maxTable. Each field pairs
 * a display TextView with an EditText. Clicks on the labels call changeFocusToEditText, focus
 * changes switch between editing and formatted display, and a closing keyboard clears focus. Two
 * buttons, table and depth, work like tabs and report the clicked text to mListener.
 */
package com.galbevia.android.fragments.search;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import com.galbevia.android.R;
import com.galbevia.android.controllers.Slider;
import com.galbevia.android.controllers.VdbButtonWidget;
import com.galbevia.android.controllers.VdbInputField;
import com.galbevia.android.utils.FireBaseAnalyticsUtil;
import com.galbevia.android.utils.NumberTextWatcher;

import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent;
import net.yslibrary.android.keyboardvisibilityevent.util.UIUtil;

public class SearchTableFragment extends SearchFragmentBase implements TextView.OnEditorActionListener, View.OnFocusChangeListener, View.OnClickListener {

    private TextView mFromTextView;
    private EditText mFromEditText;
    private TextView mToTextView;
    private EditText mToEditText;
    private VdbButtonWidget mTableButton;
    private VdbButtonWidget mDepthButton;

    private VdbInputField mFromTableInputField;
    private VdbInputField mToTableInputField;
    private TextView tapToTypeTopTextView;
    private TextView tapToTypeBottomTextView;

    private FireBaseAnalyticsUtil fireBaseAnalyticsUtil;

    public static SearchFragmentBase NewFragmentInstance(String productType) {
        SearchFragmentBase fragment = new SearchTableFragment();
        Bundle args = new Bundle();
        args.putString("product_type", productType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            String productType = bundle.getString("product_type");
            if (!TextUtils.isEmpty(productType)) {
                updateProductType(productType);
            }
        }
        fireBaseAnalyticsUtil = new FireBaseAnalyticsUtil();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View root = inflater.inflate(R.layout.fragment_search_percent, container, false);
        fireBaseAnalyticsUtil.setCurrentScreen(getActivity(), "SearchTableFragment");
        mFromTableInputField = root.findViewById(R.id.from_input_field);
        mToTableInputField = root.findViewById(R.id.to_input_field);
        mFromTextView = mFromTableInputField.getPrimaryTextWidget();
        mFromTextView.setOnClickListener(this);
        tapToTypeTopTextView = mFromTableInputField.getSecondaryTextWidget();
        tapToTypeTopTextView.setVisibility(View.VISIBLE);
        tapToTypeTopTextView.setOnClickListener(this);
        mFromEditText = mFromTableInputField.getInputFieldEditText();
        // Uses the same "", "%" and 1 arguments as the showTextView call in onFocusChange, so
        // typed and displayed values are formatted alike.
        NumberTextWatcher fromTextWatcher = new NumberTextWatcher(mFromEditText, "", "%", 1);
        mFromEditText.addTextChangedListener(fromTextWatcher);
        mFromEditText.setOnEditorActionListener(this);
        mFromEditText.setOnFocusChangeListener(this);

        mToTextView = mToTableInputField.getPrimaryTextWidget();
        mToTextView.setOnClickListener(this);
        tapToTypeBottomTextView = mToTableInputField.getSecondaryTextWidget();
        tapToTypeBottomTextView.setVisibility(View.VISIBLE);
        tapToTypeBottomTextView.setOnClickListener(this);
        mToEditText = mToTableInputField.getInputFieldEditText();
        NumberTextWatcher toTextWatcher = new NumberTextWatcher(mToEditText, "", "%", 1);
        mToEditText.addTextChangedListener(toTextWatcher);
        mToEditText.setOnEditorActionListener(this);
        mToEditText.setOnFocusChangeListener(this);

        // This is workaround to reset Focus from fields that are selected
        KeyboardVisibilityEvent.setEventListener(getActivity(), getViewLifecycleOwner(), isOpen -> {
            if (!isOpen) {
                removeFocus();
            }
        });

        TextView toolbarTitle = (TextView) ((Toolbar) getActivity().findViewById(R.id.toolbar)).findViewById(R.id.toolbar_title);
        toolbarTitle.setText(getLocalizedString("table"));

        float[] scaleValuesOfChange = new float[0];
        float[] percentOfChange = new float[0];

        // The slider starts from the current search range: minTable on the top handle, maxTable on
        // the bottom, with the scale running from 0 at the top to 100 at the bottom.
        float minTable = searchParams.minTable;
        float maxTable = searchParams.maxTable;
        initSlider(root, R.id.depth_percent)
                .setIsScaleInverted(false)
                .setScaleBottomValue(100)
                .setScaleTopValue(0)
                .setScaleValuesOfChange(scaleValuesOfChange)
                .setPercentOfChange(percentOfChange)
                .setTopTextWidgets(mFromEditText, mFromTextView)
                .setBottomTextWidgets(mToEditText, mToTextView)
                .setSuffix("%")
                .setFractionDigit(1)
                .setMinimumFraction(true)
                .setDefaultBottomValue(maxTable)
                .setDefaultTopValue(minTable)
                .setListener(new Slider.OnValueChanged() {
                    @Override
                    public void topValueChanged(float value) {
                        // Each handle move writes only its own bound, then notifies the parent.
                        searchParams.minTable = value;
                        updateParent();
                    }

                    @Override
                    public void bottomValueChanged(float value) {
                        searchParams.maxTable = value;
                        updateParent();
                    }
                });
        initButtons(root);
        return root;
    }

    /**
     * Table starts active. Clicking the button that is already active does nothing. Clicking the
     * inactive one activates it, deactivates the other, and sends its text to mListener if there
     * is one.
     */
    private void initButtons(View root) {
        mTableButton = root.findViewById(R.id.inner_table_button);
        mTableButton.setActivated(true);
        mTableButton.setOnClickListener(b -> {
            if (!b.isActivated()) {
                b.setActivated(true);
                mDepthButton.setActivated(false);

                if (mListener != null) {
                    mListener.buttonClicked(((VdbButtonWidget) b).getText().toString());
                }
            }
        });
        mDepthButton = root.findViewById(R.id.inner_depth_button);
        mDepthButton.setOnClickListener(b -> {
            if (!b.isActivated()) {
                // The guard above makes this the same as setActivated(true).
                b.setActivated(!b.isActivated());
                mTableButton.setActivated(false);

                if (mListener != null) {
                    mListener.buttonClicked(((VdbButtonWidget) b).getText().toString());
                }
            }
        });
    }

    /**
     * The view's tag string picks the field. On focus, the text is reset to "%" and the cursor
     * goes just before it (length 1, so selection 0). On blur, showTextView formats the value. An
     * unmatched tag passes a null TextView.
     */
    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        TextView textView = null;
        EditText editText = (EditText) view;
        switch (view.getTag().toString()) {
            case "FromInputField":
                textView = mFromTextView;
                mFromTableInputField.setFocusResources(hasFocus);
                break;
            case "ToInputField":
                textView = mToTextView;
                mToTableInputField.setFocusResources(hasFocus);
                break;
        }
        editText.setCursorVisible(hasFocus);
        if (hasFocus) {
            editText.setText("%");
            editText.setSelection(editText.getText().toString().length() - 1);
        } else {
            showTextView(editText, textView, "", "%", 1);
        }
    }

    /**
     * NEXT simulates a click on the lower field's secondary text view, which goes through onClick,
     * and returns true to consume the action. DONE hides the keyboard and clears focus but returns
     * false.
     */
    @Override
    public boolean onEditorAction(TextView view, int i, KeyEvent keyEvent) {
        if (i == EditorInfo.IME_ACTION_NEXT) {
            tapToTypeBottomTextView.performClick();
            return true;
        } else if (i == EditorInfo.IME_ACTION_DONE) {
            UIUtil.hideKeyboard(getContext(), view);
            view.clearFocus();
        }
        return false;
    }

    /**
     * Clears at most one field, checking the to-field first, and resets that field's focus
     * styling.
     */
    public void removeFocus() {
        if (mToEditText.isFocused()) {
            mToEditText.clearFocus();
            mToTableInputField.setFocusResources(false);
        } else if (mFromEditText.isFocused()) {
            mFromEditText.clearFocus();
            mFromTableInputField.setFocusResources(false);
        }
    }

    /**
     * Tags other than the two field tags are ignored.
     */
    @Override
    public void onClick(View view) {
        switch (view.getTag().toString()) {
            case "FromInputField":
                changeFocusToEditText(mFromEditText, mFromTextView);
                break;
            case "ToInputField":
                changeFocusToEditText(mToEditText, mToTextView);
                break;
        }
    }
}
