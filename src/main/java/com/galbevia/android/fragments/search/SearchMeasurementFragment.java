/*
 * Drives a search filter screen where the user sets minimum and maximum bounds for length, width,
 * depth and ratio. Each bound pairs an EditText with a label widget: the value watchers check
 * typed text with checkValue, then write it into the inherited shared searchParams under both the
 * MIN_/MAX_ fields and the matching meas_ field, and call updateParent. When a field loses focus
 * (focus change, editor action or the keyboard closing), showTextView hides the input and shows
 * the formatted value in the label, replacing rejected text with 100. A two-button switch built
 * from the custom menu toggles between the measurement and ratio layouts, sets
 * MEASUREMENT_HAS_VALUE and forwards the toolbar title to the parent fragment. When the view is
 * created, earlier values in searchParams are restored, or every bound is reset to a 0 to 100
 * range.
 */
package com.galbevia.android.fragments.search;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sylelia.android.data.CustomMenu;
import com.sylelia.android.data.DataUtils;
import com.sylelia.android.data.FloatUtils;
import com.sylelia.android.data.StringUtils;
import com.galbevia.android.R;
import com.galbevia.android.controllers.VdbButtonWidget;
import com.galbevia.android.controllers.VdbInputField;
import com.galbevia.android.controllers.VdbTextWidget;
import com.galbevia.android.utils.FireBaseAnalyticsUtil;
import com.galbevia.android.utils.NumberTextWatcher;

import java.util.ArrayList;

import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent;
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEventListener;
import net.yslibrary.android.keyboardvisibilityevent.util.UIUtil;

public class SearchMeasurementFragment extends SearchFragmentBase implements View.OnClickListener, View.OnFocusChangeListener, TextView.OnEditorActionListener {

    /**
     * Editable inputs taken from the VdbInputField widgets in onCreateView. onClick and
     * onFocusChange match them by tag (FromLength, ToRatio and so on).
     */
    private EditText mFromLengthEdittext, mToLengthEditText;
    private EditText mFromWidthEditText, mToWidthEditText;
    private EditText mFromHeightEditText, mToHeightEditText;
    private EditText mFromRatioEditText, mToRatioEditText;

    /**
     * Labels paired with the inputs above. They show the localized min/max word or the last
     * formatted value, and showTextView swaps back to them when an input loses focus.
     */
    private TextView mFromLengthTextView, mToLengthTextView;
    private TextView mFromWidthTextView, mToWidthTextView;
    private TextView mFromHeightTextView, mToHeightTextView;
    private TextView mFromRatioTextView, mToRatioTextView;

    /**
     * The two layouts are toggled by showActivatedLayout. mSwitchLayout is hidden when the
     * filtered menu has fewer than two items.
     */
    LinearLayout mMeasurementLayout;
    RelativeLayout mRatioLayout;
    RelativeLayout mSwitchLayout;

    VdbInputField mFromLengthInputInputField;
    VdbInputField mToLengthInputInputField;
    VdbInputField mFromHeightInputInputField;
    VdbInputField mToHeightInputInputField;
    VdbInputField mFromWidthInputInputField;
    VdbInputField mToWidthInputInputField;
    VdbInputField mFromRatioInputInputField;
    VdbInputField mToRatioInputInputField;
    VdbButtonWidget mMeasurementButton;
    VdbButtonWidget mRatioButton;

    /**
     * Menu item names compared against CustomMenu items in setCustomMenu and passed to getTitle.
     */
    public static final String MEASUREMENT_MS = "Measurement MS";
    public static final String RATIO_MS = "Ratio MS";
    /**
     * Set in onCreateView and null-checked by updateToolbarTitle.
     */
    SearchMainFragment parent;
    /**
     * Filtered by setCustomMenu and read by getTitle when onClick switches mode, so setCustomMenu
     * has to run before any button click.
     */
    ArrayList<CustomMenu.MenuItem> menuItems;
    private FireBaseAnalyticsUtil fireBaseAnalyticsUtil;


    /**
     * Reads the product type stored by NewFragmentInstance and passes a non-empty one to
     * updateProductType. The analytics helper is created here because onCreateView uses it right
     * after inflating.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle args = getArguments();
        if (args != null) {
            String type = args.getString("product_type");

            if (!TextUtils.isEmpty(type)) {
                updateProductType(type);
            }
        }
        fireBaseAnalyticsUtil = new FireBaseAnalyticsUtil();
    }

    /**
     * Stores the product type under product_type, the key onCreate reads back. A null or empty
     * type is stored but skipped there.
     */
    public static SearchFragmentBase NewFragmentInstance(String productType) {
        SearchFragmentBase fragment = new SearchMeasurementFragment();

        Bundle args = new Bundle();
        args.putString("product_type", productType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        View view = inflater.inflate(R.layout.fragment_search_measurements_ratio, container, false);
        // bindViews must run before anything below, because every input and label is pulled out of
        // the VdbInputField widgets it finds.
        bindViews(view);
        fireBaseAnalyticsUtil.setCurrentScreen(getActivity(), "SearchMeasurementFragment");
        // Each VdbInputField supplies an EditText for typing and a primary text widget used as its
        // label. The pairs are kept in fields so the focus and click handlers can swap between
        // them.
        mFromHeightEditText = mFromHeightInputInputField.getInputFieldEditText();
        mFromHeightTextView = mFromHeightInputInputField.getPrimaryTextWidget();
        mToHeightEditText = mToHeightInputInputField.getInputFieldEditText();
        mToHeightTextView = mToHeightInputInputField.getPrimaryTextWidget();
        mFromLengthTextView = mFromLengthInputInputField.getPrimaryTextWidget();
        mFromLengthEdittext = mFromLengthInputInputField.getInputFieldEditText();
        mToLengthTextView = mToLengthInputInputField.getPrimaryTextWidget();
        mToLengthEditText = mToLengthInputInputField.getInputFieldEditText();
        mFromWidthTextView = mFromWidthInputInputField.getPrimaryTextWidget();
        mFromWidthEditText = mFromWidthInputInputField.getInputFieldEditText();
        mToWidthTextView = mToWidthInputInputField.getPrimaryTextWidget();
        mToWidthEditText = mToWidthInputInputField.getInputFieldEditText();
        mFromRatioEditText = mFromRatioInputInputField.getInputFieldEditText();
        mFromRatioTextView = mFromRatioInputInputField.getPrimaryTextWidget();
        mToRatioEditText = mToRatioInputInputField.getInputFieldEditText();
        mToRatioTextView = mToRatioInputInputField.getPrimaryTextWidget();

        VdbTextWidget vdbLengthTextView = view.findViewById(R.id.length_textview);
        VdbTextWidget vdbWidthTextView = view.findViewById(R.id.width_textview);
        VdbTextWidget vdbHeightTextView = view.findViewById(R.id.depth_textview);
        VdbTextWidget vdbToLengthTextView = view.findViewById(R.id.to_length_text_widget);
        VdbTextWidget vdbToWidthTextView = view.findViewById(R.id.to_width_text_widget);
        VdbTextWidget vdbtoHeightTextView = view.findViewById(R.id.to_height_text_widget);
        VdbTextWidget vdbToRatioTextView = view.findViewById(R.id.to_ratio_text_view);
        VdbTextWidget vdbFromRatioTextView = view.findViewById(R.id.from_ratio_text_view);

        // The secondary widget of each input field carries the tap-to-type hint.
        final VdbTextWidget mFromLengthHintWidget = mFromLengthInputInputField.getSecondaryTextWidget();
        final VdbTextWidget mToLengthHintWidget = mToLengthInputInputField.getSecondaryTextWidget();
        final VdbTextWidget mFromWidthHintWidget = mFromWidthInputInputField.getSecondaryTextWidget();
        final VdbTextWidget mToWidthHintWidget = mToWidthInputInputField.getSecondaryTextWidget();
        final VdbTextWidget mFromHeightHintWidget = mFromHeightInputInputField.getSecondaryTextWidget();
        final VdbTextWidget mToHeightHintWidget = mToHeightInputInputField.getSecondaryTextWidget();
        final VdbTextWidget mFromRatioHintWidget = mFromRatioInputInputField.getSecondaryTextWidget();
        final VdbTextWidget mToRatioHintWidget = mToRatioInputInputField.getSecondaryTextWidget();


        vdbToLengthTextView.setText(getLocalizedString("to"));
        vdbToWidthTextView.setText(getLocalizedString("to"));
        vdbtoHeightTextView.setText(getLocalizedString("to"));
        vdbToRatioTextView.setText(getLocalizedString("ratio_to"));
        vdbFromRatioTextView.setText(getLocalizedString("from"));

        mFromLengthHintWidget.setText(getLocalizedString("tap_to_type"));
        mToLengthHintWidget.setText(getLocalizedString("tap_to_type"));
        mFromWidthHintWidget.setText(getLocalizedString("tap_to_type"));
        mToWidthHintWidget.setText(getLocalizedString("tap_to_type"));
        mFromHeightHintWidget.setText(getLocalizedString("tap_to_type"));
        mToHeightHintWidget.setText(getLocalizedString("tap_to_type"));
        mFromRatioHintWidget.setText(getLocalizedString("tap_to_type"));
        mToRatioHintWidget.setText(getLocalizedString("tap_to_type"));

        vdbLengthTextView.setText(getLocalizedString("length"));
        vdbWidthTextView.setText(getLocalizedString("width"));
        vdbHeightTextView.setText(getLocalizedString("depth"));

        // Labels start as the localized min/max words. checkAlreadyHasValue, called later,
        // replaces any whose stored bound differs from the 0 or 100 default.
        mFromLengthTextView.setText(getLocalizedString("min"));
        mToLengthTextView.setText(getLocalizedString("max"));
        mFromWidthTextView.setText(getLocalizedString("min"));
        mToWidthTextView.setText(getLocalizedString("max"));
        mFromHeightTextView.setText(getLocalizedString("min"));
        mToHeightTextView.setText(getLocalizedString("max"));
        mFromRatioTextView.setText(getLocalizedString("min"));
        mToRatioTextView.setText(getLocalizedString("max"));

        // Both mode buttons and all eight labels route to onClick, which tells labels apart by tag
        // and buttons by id.
        mMeasurementButton.setOnClickListener(this);
        mRatioButton.setOnClickListener(this);

        // Each input gets this fragment as focus listener plus a NumberTextWatcher. These watchers
        // are attached before checkAlreadyHasValue, so they also see its reset setText calls,
        // while the value watchers further down are attached afterwards and do not.
        mFromRatioEditText.setOnFocusChangeListener(this);
        mFromRatioEditText.addTextChangedListener(new NumberTextWatcher(mFromRatioEditText, "", ""));
        mToRatioEditText.setOnFocusChangeListener(this);
        mToRatioEditText.addTextChangedListener(new NumberTextWatcher(mToRatioEditText, "", ""));
        mFromLengthEdittext.setOnFocusChangeListener(this);
        mFromLengthEdittext.addTextChangedListener(new NumberTextWatcher(mFromLengthEdittext, "", ""));
        mToLengthEditText.setOnFocusChangeListener(this);
        mToLengthEditText.addTextChangedListener(new NumberTextWatcher(mToLengthEditText, "", ""));
        mFromWidthEditText.setOnFocusChangeListener(this);
        mFromWidthEditText.addTextChangedListener(new NumberTextWatcher(mFromWidthEditText, "", ""));
        mToWidthEditText.setOnFocusChangeListener(this);
        mToWidthEditText.addTextChangedListener(new NumberTextWatcher(mToWidthEditText, "", ""));
        mFromHeightEditText.setOnFocusChangeListener(this);
        mFromHeightEditText.addTextChangedListener(new NumberTextWatcher(mFromHeightEditText, "", ""));
        mToHeightEditText.setOnFocusChangeListener(this);
        mToHeightEditText.addTextChangedListener(new NumberTextWatcher(mToHeightEditText, "", ""));

        mFromRatioTextView.setOnClickListener(this);
        mToRatioTextView.setOnClickListener(this);
        mFromWidthTextView.setOnClickListener(this);
        mToWidthTextView.setOnClickListener(this);
        mToLengthTextView.setOnClickListener(this);
        mFromLengthTextView.setOnClickListener(this);
        mToHeightTextView.setOnClickListener(this);
        mFromHeightTextView.setOnClickListener(this);

        // parent must be set before setCustomMenu, which forwards the toolbar title through it.
        // With no parent fragment this is null and updateToolbarTitle forwards nothing.
        parent = (SearchMainFragment) getParentFragment();

        // Restores or resets the bounds. MEASUREMENT_HAS_VALUE is then set true even if
        // setCustomMenu goes on to open the ratio layout.
        checkAlreadyHasValue();
        searchParams.MEASUREMENT_HAS_VALUE = true;

        // Each value watcher ignores empty text, so clearing a field (onStop, the reset) leaves
        // searchParams untouched. Accepted text is parsed into both the MIN_/MAX_ field and the
        // meas_ field, and MEASUREMENT is set so checkAlreadyHasValue restores it next time.
        // updateParent is then called.
        mFromLengthEdittext.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString() != null && s.toString().length() > 0) {
                    if (checkValue(s.toString())) {
                        try {
                            searchParams.MEASUREMENT = true;
                            searchParams.MIN_LENGTH = FloatUtils.getFormattedFloatValue(s.toString());
                            // The parsed result is discarded, so this stricter parse only matters
                            // if it throws. In that case MIN_LENGTH already holds the new value
                            // while meas_length_from falls back to 0.
                            Double.valueOf(s.toString());
                            searchParams.meas_length_from = FloatUtils.getFormattedFloatValue(s.toString());
                        } catch (NumberFormatException nfe) {
                            // On a failed parse the lower bound becomes 0, and updateParent still
                            // runs after the catch.
                            searchParams.meas_length_from = 0f;
                        }
                        updateParent();
                    }
                }
            }
        });

        // Upper length bound uses the same flow, writing MAX_LENGTH and meas_length_to. Typing 120
        // fails checkValue, so nothing is stored until showTextView replaces it with 100 on focus
        // loss.
        mToLengthEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString() != null && s.toString().length() > 0) {
                    if (checkValue(s.toString())) {
                        try {
                            searchParams.MEASUREMENT = true;
                            searchParams.MAX_LENGTH = FloatUtils.getFormattedFloatValue(s.toString());
                            searchParams.meas_length_to = FloatUtils.getFormattedFloatValue(s.toString());
                        } catch (NumberFormatException nfe) {
                            searchParams.meas_length_to = 0f;
                        }
                        updateParent();
                    }
                }
            }
        });

        // Lower width bound goes into MIN_WIDTH and meas_width_from.
        mFromWidthEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString() != null && s.toString().length() > 0) {
                    if (checkValue(s.toString())) {
                        try {
                            searchParams.MEASUREMENT = true;
                            searchParams.MIN_WIDTH = FloatUtils.getFormattedFloatValue(s.toString());
                            searchParams.meas_width_from = FloatUtils.getFormattedFloatValue(s.toString());
                        } catch (NumberFormatException nfe) {
                            searchParams.meas_width_from = 0f;
                        }
                        updateParent();
                    }
                }
            }
        });
        // Upper width bound goes into MAX_WIDTH and meas_width_to.
        mToWidthEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString() != null && s.toString().length() > 0) {
                    if (checkValue(s.toString())) {
                        try {
                            searchParams.MEASUREMENT = true;
                            searchParams.MAX_WIDTH = FloatUtils.getFormattedFloatValue(s.toString());
                            searchParams.meas_width_to = FloatUtils.getFormattedFloatValue(s.toString());
                        } catch (NumberFormatException nfe) {
                            searchParams.meas_width_to = 0f;
                        }
                        updateParent();
                    }
                }
            }
        });

        // Height inputs feed the depth parameters: this one writes MIN_HEIGHT and meas_depth_from.
        mFromHeightEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString() != null && s.toString().length() > 0) {
                    if (checkValue(s.toString())) {
                        try {
                            searchParams.MEASUREMENT = true;
                            searchParams.MIN_HEIGHT = FloatUtils.getFormattedFloatValue(s.toString());
                            searchParams.meas_depth_from = FloatUtils.getFormattedFloatValue(s.toString());
                        } catch (NumberFormatException nfe) {
                            searchParams.meas_depth_from = 0f;
                        }
                        updateParent();
                    }
                }
            }
        });
        // Upper height bound goes into MAX_HEIGHT and meas_depth_to.
        mToHeightEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString() != null && s.toString().length() > 0) {
                    if (checkValue(s.toString())) {
                        try {
                            searchParams.MEASUREMENT = true;
                            searchParams.MAX_HEIGHT = FloatUtils.getFormattedFloatValue(s.toString());
                            searchParams.meas_depth_to = FloatUtils.getFormattedFloatValue(s.toString());
                        } catch (NumberFormatException nfe) {
                            searchParams.meas_depth_to = 0f;
                        }
                        updateParent();
                    }
                }
            }
        });
        // Lower ratio bound goes into MIN_RATIO and meas_ratio_from.
        mFromRatioEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString() != null && s.toString().length() > 0) {
                    if (checkValue(s.toString())) {
                        try {
                            searchParams.MEASUREMENT = true;
                            searchParams.MIN_RATIO = FloatUtils.getFormattedFloatValue(s.toString());
                            searchParams.meas_ratio_from = FloatUtils.getFormattedFloatValue(s.toString());
                        } catch (NumberFormatException nfe) {
                            searchParams.meas_ratio_from = 0f;
                        }
                        updateParent();
                    }
                }
            }
        });
        // Upper ratio bound goes into MAX_RATIO and meas_ratio_to.
        mToRatioEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString() != null && s.toString().length() > 0) {
                    if (checkValue(s.toString())) {
                        try {
                            searchParams.MEASUREMENT = true;
                            searchParams.MAX_RATIO = FloatUtils.getFormattedFloatValue(s.toString());
                            searchParams.meas_ratio_to = FloatUtils.getFormattedFloatValue(s.toString());
                        } catch (NumberFormatException nfe) {
                            searchParams.meas_ratio_to = 0f;
                        }
                        updateParent();
                    }
                }
            }
        });
        // Closing the soft keyboard clears focus from the active input. That fires onFocusChange
        // with false, and the label is shown again.
        KeyboardVisibilityEvent.setEventListener(getActivity(), new KeyboardVisibilityEventListener() {
            @Override
            public void onVisibilityChanged(boolean isOpen) {
                if (!isOpen) {
                    removeFocus();
                }
            }
        });
        // Runs last so the buttons, layouts, parent and searchParams state are all in place before
        // the toolbar title is forwarded.
        setCustomMenu();

        return view;
    }

    /**
     * Looks up the buttons, the three layouts and the eight input widgets. Every other step in
     * onCreateView depends on these.
     */
    private void bindViews(View view) {
        mMeasurementButton = view.findViewById(R.id.inner_measurment_button);
        mRatioButton = view.findViewById(R.id.inner_ratio_button);
        mMeasurementLayout = view.findViewById(R.id.measurement_layout);
        mRatioLayout = view.findViewById(R.id.ratio_layout);
        mSwitchLayout = view.findViewById(R.id.switch_layout);
        mFromLengthInputInputField = view.findViewById(R.id.from_length_input_field);
        mToLengthInputInputField = view.findViewById(R.id.to_length_input_field);
        mFromHeightInputInputField = view.findViewById(R.id.from_height_input_field);
        mToHeightInputInputField = view.findViewById(R.id.to_height_input_field);
        mFromWidthInputInputField = view.findViewById(R.id.from_width_input_field);
        mToWidthInputInputField = view.findViewById(R.id.to_width_input_field);
        mFromRatioInputInputField = view.findViewById(R.id.from_ratio_input_field);
        mToRatioInputInputField = view.findViewById(R.id.to_ratio_input_field);
    }

    /**
     * Sets up the measurement/ratio switch, the visible layout and the toolbar title from the custom menu.
     */
    private void setCustomMenu() {
        // Items are filtered by the inherited price mode. The count decides whether the switch is
        // shown, and the first remaining item decides which mode opens. For example, if only Ratio
        // MS remains, the switch is hidden and the ratio layout opens.
        menuItems = DataUtils.filterItemsOnPriceMode(mCustomMenu.measurementSwitch.getMenuItems(), mPriceMode);
        if (menuItems.size() > 0) {
            if (menuItems.size() == 1) {
                hideToggleSwitch();
            } else {
                showToggleSwitch();
            }
            CustomMenu.MenuItem menuItem = menuItems.get(0);
            // If the first item matches neither constant, no button, layout or title changes here,
            // but the button texts below are still set.
            if (TextUtils.equals(menuItem.getName(), MEASUREMENT_MS)) {

                showActivatedButton(true, false);
                showActivatedLayout(View.GONE, View.VISIBLE);
                updateToolbarTitle(getTitle(menuItems, MEASUREMENT_MS));

            } else if (TextUtils.equals(menuItem.getName(), RATIO_MS)) {
                showActivatedButton(false, true);
                showActivatedLayout(View.VISIBLE, View.GONE);
                updateToolbarTitle(getTitle(menuItems, RATIO_MS));

            }
            // getTitle falls back to the localized measurements word, so if no Ratio MS item
            // exists the ratio button gets that word as well.
            mMeasurementButton.setBtnText(getTitle(menuItems, MEASUREMENT_MS));
            mRatioButton.setBtnText(getTitle(menuItems, RATIO_MS));
        } else {
            // With no items, measurement mode opens and the title comes from the string resource
            // instead of getTitle.
            hideToggleSwitch();
            showActivatedButton(true, false);
            showActivatedLayout(View.GONE, View.VISIBLE);
            updateToolbarTitle(getString(R.string.measurement_title));

        }
    }

    /**
     * Returns the long name of the first item whose name equals menuItemName, comparing
     * null-safely through TextUtils.equals.
     */
    private String getTitle(ArrayList<CustomMenu.MenuItem> menuItems, String menuItemName) {
        for (CustomMenu.MenuItem menuItem : menuItems) {
            if (TextUtils.equals(menuItem.getName(), menuItemName)) {
                return menuItem.getLongName();
            }
        }
        return getLocalizedString("measurements");
    }

    private void hideToggleSwitch() {
        mSwitchLayout.setVisibility(View.GONE);
    }

    private void showToggleSwitch() {
        mSwitchLayout.setVisibility(View.VISIBLE);
    }

    /**
     * If values were selected before, shows them; otherwise resets everything to the defaults.
     */
    private void checkAlreadyHasValue() {
        // MEASUREMENT is set by any value watcher that accepted input. The meas_ values are copied
        // into MIN_/MAX_ first, and only bounds that differ from the defaults replace the min/max
        // words. For example, meas_width_to of 80 shows 80 in the upper width label, while 100
        // leaves the max word.
        if (searchParams.MEASUREMENT) {
            setSearchParamsValue();
            if (searchParams.MIN_LENGTH != 0.0f) {
                mFromLengthTextView.setText(StringUtils.getFormattedValue(searchParams.MIN_LENGTH));
            }
            if (searchParams.MAX_LENGTH != 100.0f) {
                mToLengthTextView.setText(StringUtils.getFormattedValue(searchParams.MAX_LENGTH));
            }
            if (searchParams.MIN_WIDTH != 0f) {
                mFromWidthTextView.setText(StringUtils.getFormattedValue(searchParams.MIN_WIDTH));
            }
            if (searchParams.MAX_WIDTH != 100f) {
                mToWidthTextView.setText(StringUtils.getFormattedValue(searchParams.MAX_WIDTH));
            }
            if (searchParams.MIN_HEIGHT != 0f) {
                mFromHeightTextView.setText(StringUtils.getFormattedValue(searchParams.MIN_HEIGHT));
            }
            if (searchParams.MAX_HEIGHT != 100f) {
                mToHeightTextView.setText(StringUtils.getFormattedValue(searchParams.MAX_HEIGHT));
            }
            if (searchParams.MIN_RATIO != 0f) {
                mFromRatioTextView.setText(StringUtils.getFormattedValue(searchParams.MIN_RATIO));
            }
            if (searchParams.MAX_RATIO != 100f) {
                mToRatioTextView.setText(StringUtils.getFormattedValue(searchParams.MAX_RATIO));
            }
        } else {
            // Defaults are a 0 to 100 range for every dimension and the ratio, in both field sets.
            // These are the same 0 and 100 values the checks above treat as unset.
            searchParams.MAX_LENGTH = 100f;
            searchParams.MIN_LENGTH = 0f;
            searchParams.MAX_WIDTH = 100f;
            searchParams.MIN_WIDTH = 0f;
            searchParams.MAX_HEIGHT = 100f;
            searchParams.MIN_HEIGHT = 0f;
            searchParams.MAX_RATIO = 100f;
            searchParams.MIN_RATIO = 0f;
            searchParams.meas_length_from = 0f;
            searchParams.meas_length_to = 100f;
            searchParams.meas_width_from = 0f;
            searchParams.meas_width_to = 100f;
            searchParams.meas_depth_from = 0f;
            searchParams.meas_depth_to = 100f;
            searchParams.meas_ratio_from = 0f;
            searchParams.meas_ratio_to = 100f;

            // Clearing reaches the NumberTextWatchers only, since the value watchers are not
            // attached yet at this point in onCreateView.
            mFromLengthEdittext.getText().clear();
            mToLengthEditText.setText("");
            mFromWidthEditText.setText("");
            mToWidthEditText.setText("");
            mFromHeightEditText.setText("");
            mToHeightEditText.setText("");
            mFromRatioEditText.setText("");
            mToRatioEditText.setText("");
        }
    }

    /**
     * Copies the meas_ values into MIN_/MAX_. resetMeasurementValues and resetRatioValues copy the
     * other way.
     */
    private void setSearchParamsValue() {

        searchParams.MIN_LENGTH = searchParams.meas_length_from;
        searchParams.MAX_LENGTH = searchParams.meas_length_to;
        searchParams.MIN_WIDTH = searchParams.meas_width_from;
        searchParams.MAX_WIDTH = searchParams.meas_width_to;
        searchParams.MIN_HEIGHT = searchParams.meas_depth_from;
        searchParams.MAX_HEIGHT = searchParams.meas_depth_to;
        searchParams.MIN_RATIO = searchParams.meas_ratio_from;
        searchParams.MAX_RATIO = searchParams.meas_ratio_to;
    }

    /**
     * All inputs are emptied when the fragment stops. The value watchers skip empty text, so
     * searchParams and the labels keep their last values.
     */
    @Override
    public void onStop() {
        super.onStop();
        mFromLengthEdittext.getText().clear();
        mToLengthEditText.getText().clear();
        mFromWidthEditText.getText().clear();
        mToWidthEditText.getText().clear();
        mFromHeightEditText.getText().clear();
        mToHeightEditText.getText().clear();
        mFromRatioEditText.getText().clear();
        mToRatioEditText.getText().clear();
    }

    @Override
    public void onClick(View v) {
        // getTag() is dereferenced, so every view routed here, including the buttons, needs a tag.
        // A tag matching no case falls through to the id checks below.
        switch (v.getTag().toString()) {
            case "FromLength":
                changeFocusToEditText(mFromLengthEdittext, mFromLengthTextView);
                break;
            case "ToLength":
                changeFocusToEditText(mToLengthEditText, mToLengthTextView);
                break;
            case "FromWidth":
                changeFocusToEditText(mFromWidthEditText, mFromWidthTextView);
                break;
            case "ToWidth":
                changeFocusToEditText(mToWidthEditText, mToWidthTextView);
                break;
            case "FromHeight":
                changeFocusToEditText(mFromHeightEditText, mFromHeightTextView);
                break;
            case "ToHeight":
                changeFocusToEditText(mToHeightEditText, mToHeightTextView);
                break;
            case "FromRatio":
                changeFocusToEditText(mFromRatioEditText, mFromRatioTextView);
                break;
            case "ToRatio":
                changeFocusToEditText(mToRatioEditText, mToRatioTextView);
                break;
            default:
                break;
        }
        int id = v.getId();
        // Switching to ratio activates the buttons only if this one is not already active, shows
        // the ratio layout and clears MEASUREMENT_HAS_VALUE. It then realigns the length, width
        // and depth meas_ values with MIN_/MAX_.
        if (id == R.id.inner_ratio_button) {
            if (!v.isActivated()) {
                showActivatedButton(false, true);
            }
            showActivatedLayout(View.VISIBLE, View.GONE);
            searchParams.MEASUREMENT_HAS_VALUE = false;
            updateToolbarTitle(getTitle(menuItems, RATIO_MS));
            resetMeasurementValues();

        } else if (id == R.id.inner_measurment_button) {
            // Switching to measurement mirrors the ratio branch, but realigns only the ratio meas_
            // values.
            if (!v.isActivated()) {
                showActivatedButton(true, false);
            }
            showActivatedLayout(View.GONE, View.VISIBLE);
            searchParams.MEASUREMENT_HAS_VALUE = true;
            updateToolbarTitle(getTitle(menuItems, MEASUREMENT_MS));
            resetRatioValues();
        }
    }

    /**
     * Copies MIN_RATIO and MAX_RATIO back into the meas_ratio fields.
     */
    private void resetRatioValues() {
        searchParams.meas_ratio_to = searchParams.MAX_RATIO;
        searchParams.meas_ratio_from = searchParams.MIN_RATIO;
    }

    /**
     * Copies the length, width and height MIN_/MAX_ values back into their meas_ fields. Height
     * maps to the depth fields.
     */
    private void resetMeasurementValues() {
        searchParams.meas_length_from = searchParams.MIN_LENGTH;
        searchParams.meas_length_to = searchParams.MAX_LENGTH;
        searchParams.meas_width_from = searchParams.MIN_WIDTH;
        searchParams.meas_width_to = searchParams.MAX_WIDTH;
        searchParams.meas_depth_from = searchParams.MIN_HEIGHT;
        searchParams.meas_depth_to = searchParams.MAX_HEIGHT;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {

        // Only EditTexts are registered for focus, so the cast holds. The tag selects which input
        // field restyles itself and which label is shown on focus loss.
        EditText fromEditText = (EditText) v;
        TextView fromTextView = null;
        switch (v.getTag().toString()) {
            case "FromLength":
                mFromLengthInputInputField.setFocusResources(hasFocus);
                fromTextView = mFromLengthTextView;
                break;
            case "ToLength":
                mToLengthInputInputField.setFocusResources(hasFocus);
                fromTextView = mToLengthTextView;
                break;
            case "FromWidth":
                mFromWidthInputInputField.setFocusResources(hasFocus);
                fromTextView = mFromWidthTextView;
                break;
            case "ToWidth":
                mToWidthInputInputField.setFocusResources(hasFocus);
                fromTextView = mToWidthTextView;
                break;
            case "FromHeight":
                mFromHeightInputInputField.setFocusResources(hasFocus);
                fromTextView = mFromHeightTextView;
                break;
            case "ToHeight":
                mToHeightInputInputField.setFocusResources(hasFocus);
                fromTextView = mToHeightTextView;
                break;
            case "FromRatio":
                mFromRatioInputInputField.setFocusResources(hasFocus);
                fromTextView = mFromRatioTextView;
                break;
            case "ToRatio":
                mToRatioInputInputField.setFocusResources(hasFocus);
                fromTextView = mToRatioTextView;
                break;
        }

        // The cursor is visible only while the input has focus. Losing focus hands the text to
        // showTextView.
        fromEditText.setCursorVisible(hasFocus);
        if (!hasFocus) {
            showTextView(fromEditText, fromTextView);
        }
    }

    /**
     * Parses both texts and returns true unless target is below the from value, so equal values
     * pass. For example, from 10 with target 5 gives false.
     */
    private boolean checkHigherValue(EditText fromEditText, String target) {
        String from = fromEditText.getText().toString();
        float fromValue = FloatUtils.getFormattedFloatValue(from);
        float toValue = FloatUtils.getFormattedFloatValue(target);

        return !(toValue < fromValue);
    }

    /**
     * Text longer than three characters, or parsing above 100, passes only if its second or third
     * character is a decimal point. For example, 12.5, 1.25 and 100 pass, while 1234, 150 and
     * 100.5 fail. Text that cannot be parsed returns false.
     */
    private boolean checkValue(String value) {
        try {
            if (value.length() > 3 || FloatUtils.getFormattedFloatValue(value) > 100F) {
                if (!(value.charAt(2) == '.' || value.charAt(1) == '.')) {
                    return false;
                }
            }
        } catch (NumberFormatException nfe) {
            return false;
        }
        return true;
    }

    /**
     * This applies the same rule as checkValue but does not catch NumberFormatException. On
     * rejection it writes "100" into the field, and that setText fires the field's watchers.
     */
    private boolean checkTextViewValue(EditText fromEditText, String value) {
        if (value.length() > 3 || FloatUtils.getFormattedFloatValue(value) > 100F) {
            if (!(value.charAt(2) == '.' || value.charAt(1) == '.')) {
                // For example, 150 is rejected and the field becomes 100, which checkValue
                // accepts, so the value watcher stores 100 as the bound.
                fromEditText.setText("100");
                return false;
            }
        }
        return true;
    }

    /**
     * Sets the visibility of the ratio and measurement layouts.
     *
     * @param viewVisibility1 visibility of the ratio layout
     * @param viewVisibility2 visibility of the measurement layout
     */
    private void showActivatedLayout(int viewVisibility1, int viewVisibility2) {
        mMeasurementLayout.setVisibility(viewVisibility2);
        mRatioLayout.setVisibility(viewVisibility1);
    }

    /**
     * This method will change the activated value.
     *
     * @param activated1 measurement button
     * @param activated2 ratio button
     */
    private void showActivatedButton(boolean activated1, boolean activated2) {
        // setCustomMenu and onClick always pass opposite values, so exactly one button looks
        // active.
        mMeasurementButton.setActivated(activated1);
        mRatioButton.setActivated(activated2);
    }

    /**
     * Commas are stripped before parsing. If the string is empty after formatEmptyString, the
     * label keeps whatever it showed before.
     */
    private void showTextView(EditText fromEditText, TextView fromTextView) {
        fromEditText.setVisibility(View.GONE);
        String fromString = fromEditText.getText().toString();
        fromString = fromString.replace(",", "");
        fromString = StringUtils.formatEmptyString(fromString);
        if (fromString.length() >= 1) {
            String formattedValue = StringUtils.getFormattedValue(FloatUtils.getFormattedFloatValue(fromString));

            // Rejected text shows "100.00" in the label. checkTextViewValue has already written
            // "100" into the EditText as well.
            fromTextView.setText(checkTextViewValue(fromEditText, fromString) ? formattedValue : "100.00");
        }
        // The label is shown and the keyboard hidden even when no text was entered.
        fromTextView.setVisibility(View.VISIBLE);
        UIUtil.hideKeyboard(getContext(), fromEditText);
    }

    @Override
    public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
        // Clearing focus triggers onFocusChange and the label swap. Returning false leaves the
        // action unconsumed, so the default handling still applies.
        textView.clearFocus();
        UIUtil.hideKeyboard(getContext(), textView);
        return false;
    }

    /**
     * Forwards the title only when a parent fragment was found in onCreateView.
     */
    public void updateToolbarTitle(String title) {
        if (parent != null) {
            parent.updateToolBarTitle(title);
        }
    }

    /**
     * Clears the first focused input in this fixed order. That fires onFocusChange with false, so
     * its value moves into the label.
     */
    public void removeFocus() {
        if (mToLengthEditText.isFocused()) {
            mToLengthEditText.clearFocus();
        } else if (mFromLengthEdittext.isFocused()) {
            mFromLengthEdittext.clearFocus();
        } else if (mToWidthEditText.isFocused()) {
            mToWidthEditText.clearFocus();
        } else if (mFromWidthEditText.isFocused()) {
            mFromWidthEditText.clearFocus();
        } else if (mToHeightEditText.isFocused()) {
            mToHeightEditText.clearFocus();
        } else if (mFromHeightEditText.isFocused()) {
            mFromHeightEditText.clearFocus();
        } else if (mToRatioEditText.isFocused()) {
            mToRatioEditText.clearFocus();

        } else if (mFromRatioEditText.isFocused()) {
            mFromRatioEditText.clearFocus();
        }
    }
}
