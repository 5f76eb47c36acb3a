/*
 * Lets the user pick a depth range as percentages through a slider whose top and bottom values are
 * tied to a "from" and a "to" input field. onCreate reads the product type and builds the
 * analytics helper, which onCreateView needs, so onCreate must run first. onCreateView wires the
 * fields, the keyboard listener, the toolbar title, the slider and two toggle buttons. Slider
 * changes are written into searchParams.minDepth and maxDepth and reported with updateParent.
 * Focus, editor-action and click callbacks move editing between each field's text view and its
 * edit text.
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

import androidx.appcompat.widget.Toolbar;

import com.galbevia.android.R;
import com.galbevia.android.controllers.Slider;
import com.galbevia.android.controllers.VdbButtonWidget;
import com.galbevia.android.controllers.VdbEditTextWidget;
import com.galbevia.android.controllers.VdbInputField;
import com.galbevia.android.utils.FireBaseAnalyticsUtil;
import com.galbevia.android.utils.NumberTextWatcher;

import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent;
import net.yslibrary.android.keyboardvisibilityevent.util.UIUtil;

public class SearchDepthFragment extends SearchFragmentBase implements
        TextView.OnEditorActionListener,
        View.OnFocusChangeListener, View.OnClickListener {

    /**
     * Each input field supplies a primary text view, a secondary "tap to type" text view and an
     * edit text, which onCreateView pulls out into the fields below.
     */
    private VdbInputField mFromDepthInputField;
    private VdbInputField mToDepthInputField;
    /**
     * Table and depth toggle buttons; depth starts activated, and the click handlers deactivate
     * one whenever they activate the other.
     */
    private VdbButtonWidget mTableButton;
    private VdbButtonWidget mDepthButton;

    private EditText mFromEditText;
    private EditText mToEditText;
    private TextView mFromTextView;
    private TextView mToTextView;
    private TextView tapToTypeBottomTextView;
    private TextView tapToTypeTopTextView;
    /**
     * Created in onCreate and first used in onCreateView.
     */
    private FireBaseAnalyticsUtil fireBaseAnalyticsUtil;

    /**
     * Stores the product type in the arguments under "product_type", the key onCreate reads back.
     */
    public static SearchFragmentBase NewFragmentInstance(String productType) {
        SearchFragmentBase fragment = new SearchDepthFragment();
        Bundle args = new Bundle();
        args.putString("product_type", productType);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Reads the params that were passed from the caller.
     *
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A missing bundle or an empty product type skips updateProductType.
        Bundle arguments = getArguments();
        if (arguments != null) {
            String productType = arguments.getString("product_type");
            if (!TextUtils.isEmpty(productType)) {
                updateProductType(productType);
            }
        }
        fireBaseAnalyticsUtil = new FireBaseAnalyticsUtil();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_search_percent, container, false);
        fireBaseAnalyticsUtil.setCurrentScreen(getActivity(), "SearchDepthFragment");
        mFromDepthInputField = view.findViewById(R.id.from_input_field);
        mToDepthInputField = view.findViewById(R.id.to_input_field);
        // Click listeners on both the primary and the secondary text views route to onClick, which
        // picks the field by the view's tag.
        mFromTextView = mFromDepthInputField.getPrimaryTextWidget();
        mFromTextView.setOnClickListener(this);
        tapToTypeTopTextView = mFromDepthInputField.getSecondaryTextWidget();
        tapToTypeTopTextView.setVisibility(View.VISIBLE);
        tapToTypeTopTextView.setOnClickListener(this);
        mFromEditText = mFromDepthInputField.getInputFieldEditText();
        // The watcher gets an empty prefix, a "%" suffix and one fraction digit, the same values
        // given to the slider and to showTextView below.
        mFromEditText.addTextChangedListener(new NumberTextWatcher((VdbEditTextWidget) mFromEditText
                , "","%", 1));
        mFromEditText.setOnEditorActionListener(this);
        mFromEditText.setOnFocusChangeListener(this);

        mToTextView = mToDepthInputField.getPrimaryTextWidget();
        mToTextView.setOnClickListener(this);
        tapToTypeBottomTextView = mToDepthInputField.getSecondaryTextWidget();
        tapToTypeBottomTextView.setVisibility(View.VISIBLE);
        tapToTypeBottomTextView.setOnClickListener(this);
        mToEditText = mToDepthInputField.getInputFieldEditText();
        mToEditText.addTextChangedListener(new NumberTextWatcher((VdbEditTextWidget) mToEditText
                , "","%", 1));
        mToEditText.setOnEditorActionListener(this);
        mToEditText.setOnFocusChangeListener(this);

        // Closing the soft keyboard clears focus from whichever field is being edited.
        KeyboardVisibilityEvent.setEventListener(
                getActivity(), getViewLifecycleOwner(),
                isOpen -> {
                    if (!isOpen)
                        removeFocus();
                });
        // Changing the toolbar title
        Toolbar toolbar = getActivity().findViewById(R.id.toolbar);
        TextView toolBarTitle = toolbar.findViewById(R.id.toolbar_title);
        toolBarTitle.setText(getLocalizedString("depth"));
        float[] percents = new float[0];
        float[] jumpValues = new float[0];
        // The slider starts at the stored range, minDepth on the top value and maxDepth on the
        // bottom, on a scale running from 0 at the top to 100 at the bottom.
        float minimumDepth = searchParams.minDepth;
        float maximumDepth = searchParams.maxDepth;
        initSlider(view, R.id.depth_percent)
                .setIsScaleInverted(false)
                .setScaleBottomValue(100)
                .setScaleTopValue(0)
                .setScaleValuesOfChange(jumpValues)
                .setPercentOfChange(percents)
                .setTopTextWidgets(mFromEditText, mFromTextView)
                .setBottomTextWidgets(mToEditText, mToTextView)
                .setSuffix("%")
                .setFractionDigit(1)
                .setMinimumFraction(true)
                .setDefaultBottomValue(maximumDepth)
                .setDefaultTopValue(minimumDepth)
                .setListener(new Slider.OnValueChanged() {

                    // Each slider change is copied into searchParams before updateParent, so the
                    // parent sees the new range; for example, moving the top value to 59.5 sets
                    // minDepth to 59.5.
                    @Override
                    public void topValueChanged(float selectedTopValue) {
                        searchParams.minDepth = selectedTopValue;
                        updateParent();
                    }

                    @Override
                    public void bottomValueChanged(float selectedBottomValue) {
                        searchParams.maxDepth = selectedBottomValue;
                        updateParent();
                    }
                });

        initButtons(view);

        return view;
    }

    /**
     * Both buttons act as a two-way toggle. Tapping an already activated button does nothing;
     * otherwise it is activated, the other is deactivated, and the inherited listener, if set,
     * receives the tapped button's text.
     */
    private void initButtons(View view) {
        mTableButton = view.findViewById(R.id.inner_table_button);
        mTableButton.setOnClickListener(v -> {
            if (!v.isActivated()) {
                v.setActivated(true);
                mDepthButton.setActivated(false);
                if (mListener != null) {
                    mListener.buttonClicked(((VdbButtonWidget) v).getText().toString());
                }
            }
        });

        mDepthButton = view.findViewById(R.id.inner_depth_button);
        mDepthButton.setActivated(true);
        mDepthButton.setOnClickListener(v -> {
            if (!v.isActivated()) {
                // This branch only runs when v is not activated, so the toggle always sets it to
                // true.
                v.setActivated(!v.isActivated());
                mTableButton.setActivated(false);
                if (mListener != null) {
                    mListener.buttonClicked(((VdbButtonWidget) v).getText().toString());
                }
            }
        });
    }

    /**
     * The view's tag names the field. Any other tag leaves textView null, but the cursor and text
     * steps below still run.
     */
    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        EditText editText = (EditText) view;
        TextView textView = null;

        switch (view.getTag().toString()) {
            case "FromInputField":
                textView = mFromTextView;
                mFromDepthInputField.setFocusResources(hasFocus);
                break;
            case "ToInputField":
                textView = mToTextView;
                mToDepthInputField.setFocusResources(hasFocus);
                break;
        }
        editText.setCursorVisible(hasFocus);

        if (hasFocus) {
            // Gaining focus replaces the text with just the suffix and puts the cursor at index 0,
            // before the "%", so typed digits land ahead of it.
            editText.setText("%");
            editText.setSelection(editText.getText().toString().length() - 1);
        } else {
            // Losing focus passes the edit text and its text view to showTextView, with the same
            // prefix, suffix and fraction digit the watcher uses.
            showTextView(editText, textView, "", "%", 1);
        }
    }

    /**
     * Next performs a click on the lower field's secondary text view, which goes through onClick,
     * and reports the action as handled. Done hides the keyboard and clears focus but returns
     * false. Other actions do nothing.
     */
    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        boolean handled = false;
        if (actionId == EditorInfo.IME_ACTION_NEXT) {
            tapToTypeBottomTextView.performClick();
            handled = true;
        } else if (actionId == EditorInfo.IME_ACTION_DONE) {
            UIUtil.hideKeyboard(getContext(), v);
            v.clearFocus();
        }
        return handled;
    }

    /**
     * Called when the keyboard closes. The to field is checked first, and only one field is
     * cleared, with its focus resources turned off along with its focus.
     */
    public void removeFocus() {
        if (mToEditText.isFocused()) {
            mToEditText.clearFocus();
            mToDepthInputField.setFocusResources(false);
        } else if (mFromEditText.isFocused()) {
            mFromEditText.clearFocus();
            mFromDepthInputField.setFocusResources(false);
        }
    }

    /**
     * Switches on the tag as onFocusChange does and passes the matching edit text and text view to
     * changeFocusToEditText; other tags are ignored.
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
