package com.galbevia.android.controllers;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sylelia.android.data.LocaleUtils;
import com.sylelia.android.data.VdbColors;
import com.galbevia.android.R;
import com.galbevia.android.utils.ViewUtils;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.Locale;

import net.yslibrary.android.keyboardvisibilityevent.util.UIUtil;

/**
 * Custom slider for creating the UI of the sliders
 * to the VDB Options
 */

public class Slider extends RelativeLayout
{

	private OnValueChanged mListener;

	//values from top to bottom
	private float mBottomValue;
	private float mTopValue;

	private float mCurrentTopValue;
	private float mCurrentBottomValue;

	private float[] mPercentOfChange;
	private float[] mScaleValuesOfChange;

	//the height of the button
	private float mButtonHeight;

	// The ImageView where we just put an image
	private ImageView sliderBg;
	private View selection;

	//position of the first and second button
	//respectively
	private float mCurrentFirstPos;
	private float mCurrentSecondPos;

	//difference between the 2 y positions
	//of the first and second button
	//respectively
	private float mFirstDelta;
	private float mSecondDelta;

	private Drawable mBackgroundDrawable;

	//flag to identify if the scale is inverted, using
	//the bottom value as the top value
	private boolean mIsScaleInverted;


	private boolean editable;
	private VdbColors vdbColors;

	private TextView mTopTextView;//value can be a text or editText
	private TextView mBottomTextView;
	private EditText mTopEditText;
	private EditText mBottomEditText;

	private String mSliderType;

	private float mMaxValue;

	private String mMaxLabel;

	private boolean mIsMinimumFraction;

	private String mEditTextPrefix;

	private String mEditTextSuffix;

	private int mFractionDigit;

	private float mChunksValue;

	private float scaleMaxValue;




	public Slider(Context context, AttributeSet attrs)
	{
		super(context, attrs);

		vdbColors = ViewUtils.getActivity(context).mColors;

		mEditTextPrefix = "";
		mEditTextSuffix = "";
		mFractionDigit = 0;
		// Obtain styled attributes and read the background drawable for this view
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.Slider, 0, 0);

		// Read before initView, which puts this drawable into sliderBg.
		mBackgroundDrawable = a.getDrawable(9);
		a.recycle();

		//inflate the view
		initView(context);

		//read the button height once it has been laid out
		View v = findViewById(R.id.second_slider_button);
		// The height is 0 until layout; onLayout also refreshes it on every layout pass.
		v.post(() -> mButtonHeight = v.getHeight());

		setupButtons();

		mIsScaleInverted = false;

		mChunksValue = -1;
		// Must run after initView, which assigns sliderBg, and after setupButtons, which assigns
		// selection; both are used there.
		setCustomSettings();
	}

	public Slider setSliderType(String mSliderType) {
		this.mSliderType = mSliderType;
		return this;
	}

	public Slider setPercentOfChange(float[] mPercentOfChange) {
		this.mPercentOfChange = mPercentOfChange;
		return this;
	}

	public Slider setTopTextWidgets(EditText mEditText, TextView mTopTextView) {
		this.mTopTextView = mTopTextView;
		// Without an edit field, the text is display only.
		if(mEditText == null)
			return this;
		// Tapping the text swaps in the edit field. Focus is cleared and requested again, so the
		// keyboard opens only if focus is gained.
		this.mTopTextView.setOnClickListener((view) -> {
			this.mTopTextView.setVisibility(GONE);
			this.mTopEditText.setVisibility(VISIBLE);
			this.mTopEditText.clearFocus();
			if(this.mTopEditText.requestFocus()){
				UIUtil.showKeyboard(getContext(), this.mTopEditText);
			}
		});
		return setTopEditText(mEditText);
	}



	private Slider setTopEditText(EditText mEditText) {
		this.mTopEditText = mEditText;
		this.mTopEditText.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// Keeps only digits and dots, and drops any dot not followed by a digit. For
				// example, "$1,250.5 km" becomes "1250.5" and "12." becomes "12". A comma is
				// removed too, so "1,5" parses as 15. Empty or multi-dot text throws
				// NumberFormatException, which is ignored.
				String value = s.toString().replaceAll("[^\\d.]+|\\.(?!\\d)","");
				// Only typing in a focused field feeds back. setTopText also writes into this
				// field and must not re-enter setTopValue.
				if(mTopEditText.hasFocus()) {
					try {
						// A Modified Slider accepts typed values only while editable.
						if (TextUtils.equals(mSliderType, "Modified Slider")) {
							if (editable)
								setTopValue(Float.parseFloat(value));
						} else {
							setTopValue(Float.parseFloat(value));
						}
					} catch (NumberFormatException ignored) { }
				}
			}

			@Override
			public void afterTextChanged(Editable s) {

			}
		});
		return this;
	}
	public Slider setBottomTextWidgets(EditText mEditText, TextView mBottomTextView) {
		this.mBottomTextView = mBottomTextView;
		if(mEditText == null)
			return this;
		this.mBottomTextView.setOnClickListener((view) -> {
			this.mBottomTextView.setVisibility(GONE);
			this.mBottomEditText.setVisibility(VISIBLE);
			this.mBottomEditText.clearFocus();
			if(this.mBottomEditText.requestFocus()){
				UIUtil.showKeyboard(getContext(), this.mBottomEditText);
			}
		});
		return setBottomEditText(mEditText);
	}

	public Slider setMaxLabel(String mMaxLabel) {
		this.mMaxLabel = mMaxLabel;
		return this;
	}

	public Slider setMinimumFraction(boolean mMinimumFraction) {
		this.mIsMinimumFraction = mMinimumFraction;
		return this;
	}

	public Slider setPrefix(String mLabel){
		this.mEditTextPrefix = mLabel;
		return this;
	}

	public Slider setSuffix(String mLabel){
		this.mEditTextSuffix = mLabel;
		return this;
	}

	public Slider setFractionDigit(int mFractionDigit) {
		this.mFractionDigit = mFractionDigit;
		return this;
	}

	private Slider setBottomEditText(EditText mEditText) {
		this.mBottomEditText = mEditText;
		this.mBottomEditText.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// Same filtering and focus rule as the top field.
				String value = s.toString().replaceAll("[^\\d.]+|\\.(?!\\d)","");
				if(mBottomEditText.hasFocus()) {
					try {
						if (TextUtils.equals(mSliderType, "Modified Slider")) {
							if (editable)
								setBottomValue(Float.parseFloat(value));
						} else {
							setBottomValue(Float.parseFloat(value));
						}
					} catch (NumberFormatException ignored) { }
				}
			}

			@Override
			public void afterTextChanged(Editable s) {

			}
		});
		return this;
	}

	private void setCustomSettings() {

		VdbActionImageButton firstSliderButton = (VdbActionImageButton) findViewById(R.id.first_slider_button);
		// mutate() gives each button its own drawable state, so the color filter does not tint
		// other users of the same resource.
		firstSliderButton.setBackground(getResources().getDrawable(R.drawable.slider_handle_background).mutate());
		firstSliderButton.getBackground().setColorFilter(vdbColors.option_btn_on_color, PorterDuff.Mode.MULTIPLY);

		firstSliderButton.setImageDrawable(getResources().getDrawable(R.drawable.ic_slider_handle_icon).mutate());
		firstSliderButton.getDrawable().setColorFilter(vdbColors.option_btn_on_icon_color, PorterDuff.Mode.SRC_ATOP);

		firstSliderButton.setScaleType(ImageView.ScaleType.FIT_XY);

		RelativeLayout.LayoutParams layoutParams1 = (LayoutParams) firstSliderButton.getLayoutParams();
		layoutParams1.width = ViewUtils.parseDpValues(52);
		layoutParams1.height = ViewUtils.parseDpValues(35);
		firstSliderButton.setPadding(ViewUtils.parseDpValues(7), ViewUtils.parseDpValues(7), ViewUtils.parseDpValues(20), ViewUtils.parseDpValues(7));
		firstSliderButton.setLayoutParams(layoutParams1);


		VdbActionImageButton secondSliderButton = (VdbActionImageButton) findViewById(R.id.second_slider_button);
		secondSliderButton.setBackground(getResources().getDrawable(R.drawable.slider_handle_background).mutate());
		secondSliderButton.getBackground().setColorFilter(vdbColors.option_btn_on_color, PorterDuff.Mode.MULTIPLY);

		secondSliderButton.setImageDrawable(getResources().getDrawable(R.drawable.ic_slider_handle_icon).mutate());
		secondSliderButton.getDrawable().setColorFilter(vdbColors.option_btn_on_icon_color, PorterDuff.Mode.SRC_ATOP);

		secondSliderButton.setScaleType(ImageView.ScaleType.FIT_XY);

		RelativeLayout.LayoutParams layoutParams2 = (LayoutParams) secondSliderButton.getLayoutParams();
		layoutParams2.width = ViewUtils.parseDpValues(52);
		layoutParams2.height = ViewUtils.parseDpValues(35);
		secondSliderButton.setPadding(ViewUtils.parseDpValues(7), ViewUtils.parseDpValues(7), ViewUtils.parseDpValues(20), ViewUtils.parseDpValues(7));
		secondSliderButton.setLayoutParams(layoutParams2);

		sliderBg.setColorFilter(vdbColors.main_bg_icon_color, PorterDuff.Mode.MULTIPLY);

		selection.getBackground().setColorFilter(vdbColors.main_bg_highlight, PorterDuff.Mode.SRC_OVER);


	}
	public Slider setIsScaleInverted(boolean isInverted) {
		this.mIsScaleInverted = isInverted;
		return this;
	}

	public Slider setChunksValue(float mValue) {
		this.mChunksValue = mValue;
		return this;
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		super.onLayout(changed, l, t, r, b);
		mButtonHeight = findViewById(R.id.first_slider_button).getHeight();
	}

	/**
	 * Sets the listener to this view, then it can be notified
	 * with new values as they change
	 * @param listener the listener
	 */
	public void setListener(OnValueChanged listener){
		this.mListener = listener;
	}
	
	/**
	 * Initialize components and views
	 * @param context
	 */
	private void initView(Context context)
	{
		View.inflate(context, R.layout.slider_layout, this);

		//ImageView where we just put an image
		sliderBg = (ImageView) findViewById(R.id.slider_backgroud);
		sliderBg.setImageDrawable(mBackgroundDrawable);

	}

	/**
	 * sets the max value of the final scale,
	 * the bottom value of the scale will be at bottom left
	 * @param value the maxValue of the scale
	 */
	public Slider setScaleBottomValue(float value)
	{
		mBottomValue = value;

		//by default this value will be the max value that the bottom slider button can give
		mMaxValue = mBottomValue;
		return this;
	}

	/**
	 * sets the min value of the final scale,
	 * the top value of the scale will be at top right
	 * @param value the minValue of the scale
	 */
	public Slider setScaleTopValue(float value)
	{
		mTopValue = value;
		return this;
	}

	public Slider setScaleValuesOfChange(float[] scalePercentages) {
		this.mScaleValuesOfChange = scalePercentages;
		return this;
	}

	/**
	 * Sets the listening to the two buttons
	 */
	private void setupButtons()
	{
		selection = findViewById(R.id.slider_selection);

		// Top slider button
		final View punchPad1 = findViewById(R.id.first_slider_button);
		
		// position this button initially at 0, 0 because it will be the reference
		// to the second one
		punchPad1.setY(0);
		punchPad1.bringToFront();
		
		//set touch listener to this top button
		punchPad1.setOnTouchListener((v, event) -> {
			// Masking drops the pointer index bits. Actions other than down, move and up return
			// false.
			int eventAction = event.getAction() & MotionEvent.ACTION_MASK;

			switch(eventAction)
			{
				case MotionEvent.ACTION_DOWN:
					// Keeps the offset between the finger and the button so the button does not
					// jump to the finger.
					mFirstDelta = v.getY() - event.getRawY();
					break;
				case MotionEvent.ACTION_MOVE:
					float point1 = event.getRawY() + mFirstDelta;

					// if the point of this slider button is greater than the zero
					// and if the point is less than the bottom of the container
					// subtracting this by the size of this button
					if(point1 >= 0 && point1 <= getHeight() - v.getHeight())
					{
						// if the top button point1 is greater than the bottom button
						// we shall not allow the top button to go under the bottom button
						if(point1 <= mCurrentSecondPos)
						{

							mCurrentFirstPos = point1;
							v.setY(point1);
							// The selection starts at the centre of the top button and is as tall
							// as the gap between the buttons.
							selection.setY(point1 + mButtonHeight/2);
							setViewHeight(selection, mCurrentSecondPos - point1);

							// Skipped for events built by touchView, which carry a meta state of
							// -1.
							if(event.getMetaState() != -1)
								evaluateTopValue();

						}

					}
					
					break;

				case MotionEvent.ACTION_UP:
					break;
				default:
					return false;
			}
			return true;
		});

		// Configuring the second button
		final View punchPad2 = findViewById(R.id.second_slider_button);
		
		// position this button initially 32dp below the first one
		punchPad2.setY(pxFromDp(32));
		
		//initially the selection will have background only until the first button pivot
		selection.setY(0 + mButtonHeight/2);
		// mButtonHeight is still 0 here, so the selection starts at y 0 and is as tall as the 32dp
		// gap.
		setViewHeight(selection, punchPad2.getY() - punchPad1.getY());
		
		//set touch listener to the bottom button
		punchPad2.setOnTouchListener((v, event) -> {
			int eventAction = event.getAction() & MotionEvent.ACTION_MASK;
			switch(eventAction)
			{
				case MotionEvent.ACTION_DOWN:
					mSecondDelta = v.getY() - event.getRawY();
					break;
				case MotionEvent.ACTION_MOVE:
					float point2 = event.getRawY() + mSecondDelta;

					// if the point of this slider button is greater than the zero,
					// not above the top button, and less than the bottom of the container
					// subtracting this by the size of this button
					if(point2 >= 0 && point2 >= mCurrentFirstPos  && point2 <= getHeight() - v.getHeight())
					{
						{
							// the position of this view will be absolute for now
							// so we gotta calculate the height the selection will have
							// subtracting the height of the selection by the point2 of this view
							// which is our current point where we are


							mCurrentSecondPos = point2;

							v.setY(point2);

							float pos = mCurrentFirstPos + mButtonHeight/2;
							selection.setY(pos);
							setViewHeight(selection, point2 - mCurrentFirstPos);

							// Skipped for events built by touchView, which carry a meta state of
							// -1.
							if(event.getMetaState() != -1)
								evaluateBottomValue();

							break;
						}
					}
					break;
				case MotionEvent.ACTION_UP:
					break;
				default:
					return false;
			}
			return true;
		});

	}

	/**
	 * Clamps up to mTopValue. On an inverted scale it instead clamps the original value down to
	 * mTopValue.
	 */
	private float verifyTopValue(float value){
		float v = value;
		if(v < mTopValue)
			v = mTopValue;

		// scale inverted means if max bottom value is the top value
		if(mIsScaleInverted)
			v = value > mTopValue ? mTopValue : value;

		return v;
	}

	/**
	 * Set the current top value of the scale,
	 * and update the position of the top slider in the view
	 *
	 * @param value current top value of the scale
	 */
	public void setTopValue(float value)
	{
		// The listener receives the clamped value, not the raw one.
		float finalValue = verifyTopValue(value);
		mCurrentTopValue = finalValue;
		if(mListener != null)
			mListener.topValueChanged(finalValue);
		View topView = findViewById(R.id.first_slider_button);

		// Posted so that getHeight() and mButtonHeight come from a laid-out view. The stored value
		// and the listener are updated at once, but the button moves later.
		topView.post(() ->
		{

			float per = getButtonPercent(finalValue);
			float height = getHeight() - mButtonHeight;

			if(value == mTopValue)
			{
				topView.setY(0);
				touchView(topView, 0);
			}
			else {
				//for modified slider, in case the scale is greater than percentage
				if (mSliderType != null && mSliderType.equals("Modified Slider") && value > scaleMaxValue) {
					//if is a modified slider and you change the top value when isn't activated
					//move the first button to the same position that the 2nd button is.
					float yTouchPos = height;
					if (mCurrentSecondPos != 0.0f)
						yTouchPos = mCurrentSecondPos;
					topView.setY(yTouchPos);
					touchView(topView, yTouchPos);
					return;
				}

				// Ratio 1 maps to y 0, the top of the track. With a track of 400 and per 0.25,
				// yPos is 300.
				float yPos = height - (per * height);
				if (yPos <= mCurrentSecondPos) {
					topView.setY(yPos);
					touchView(topView, yPos);
					return;
				} else {
					// When the computed y would fall below the second button, the top button snaps
					// to the second button only under these conditions. Otherwise it stays where
					// it was.
					if(mCurrentTopValue < mCurrentBottomValue && mScaleValuesOfChange.length > 0 && mCurrentTopValue > mScaleValuesOfChange[0]) {
						topView.setY(mCurrentSecondPos);
						touchView(topView, mCurrentSecondPos);
						return;
					}
				}
			}

		});
	}

	/**
	 * setTopValue positions the button on a later frame, while the text is written now from the
	 * unclamped value.
	 */
	public Slider setDefaultTopValue(float value) {
		setTopValue(value);
		setTopText(value);
		return this;
	}

	public Slider setDefaultBottomValue(float value) {
		setBottomValue(value);
		setBottomText(value);
		return this;
	}

	/**
	 * Clamps down to mBottomValue. On an inverted scale it instead clamps the original value up to
	 * mBottomValue.
	 */
	private float verifyBottomValue(float value){
		float v = value;
		if(v > mBottomValue)
			v = mBottomValue;

		// scale inverted means if max bottom value is the top value
		if(mIsScaleInverted)
			v = value < mBottomValue ? mBottomValue : value;

		return v;
	}

	/**
	 * Set the current bottom value of the scale,
	 * and update the position of the bottom slider in the view
	 * @param value current bottom value of the scale
	 */
	public void setBottomValue(float value)
	{
		value = verifyBottomValue(value);

		mCurrentBottomValue = value;
		if(mListener != null)
			mListener.bottomValueChanged(value);
		float v = value;

		View bottomView = findViewById(R.id.second_slider_button);
		bottomView.post(() ->
			{
				float per = getButtonPercent(v);
				float height = getHeight() - mButtonHeight;

				// When v is mMaxValue, or per is 1, height keeps the full track height and the
				// button goes to the bottom of the track.
				if(per != 1 && v != mMaxValue)
					height = height -(per * height);

				// The bottom button is never placed above the top one; in that case it is left
				// where it is.
				if(height >= mCurrentFirstPos)
				{
					bottomView.setY(height);
					touchView(bottomView, height);
				}

			}
		);

	}

	private void touchView(View view, float yPos){
		long downTime = SystemClock.uptimeMillis();
		long eventTime = SystemClock.uptimeMillis() + 100;
		float x = 0.0f;
		float y = yPos;
		// A meta state of -1 marks these events as synthetic. The touch listeners check for it and
		// skip evaluating a value, so placing a button from a set value does not recompute that
		// value from its pixel position and notify again.
		int metaState = -1;
		MotionEvent motionDownEvent = MotionEvent.obtain(
				downTime,
				eventTime,
				MotionEvent.ACTION_DOWN,
				x,
				y,
				metaState
		);
		MotionEvent moveDownEvent = MotionEvent.obtain(
				downTime,
				eventTime,
				MotionEvent.ACTION_MOVE,
				x,
				y,
				metaState
		);
		MotionEvent motionUpEvent = MotionEvent.obtain(
				downTime,
				eventTime,
				MotionEvent.ACTION_UP,
				x,
				y,
				metaState
		);
		// The down and move events carry the same y, so the listener's delta is v.getY() - yPos.
		// That is 0 because callers call setY(yPos) first, so the move lands exactly on yPos and
		// updates the stored position and the selection. If the move fails the bounds or order
		// checks, it is silently ignored.
		view.dispatchTouchEvent(motionDownEvent);
		view.dispatchTouchEvent(moveDownEvent);
		view.dispatchTouchEvent(motionUpEvent);
	}

	/**
	 * Evaluate the top value based on the current y pos
	 * of the firstButton
	 */
	private void evaluateTopValue()
	{
		// evaluate the position in percentage and
		// return the value according the scale

		float topValue = getHeight() - mButtonHeight;
		float v;
		// Before layout the track height can be 0 or less, and the ratio then falls back to 0.
		// With a track of 400 and the button at 100, the ratio is 0.75.
		if (topValue > 0)
			v =(topValue - mCurrentFirstPos) / topValue;
		else
		       v = 0;
		mCurrentTopValue = getValue(roundDecimals(v));
		setTopText(mCurrentTopValue);
		if(mListener != null)
			mListener.topValueChanged(mCurrentTopValue);
	}
	 
	/**
	 * Evaluate the bottom value based on the current y pos
	 * of the secondButton
	 */
	private void evaluateBottomValue()
	{
		// evaluate the position in percentage and
		// return the value according the scale

		float bottomValue = getHeight() - mButtonHeight;

		float v;
		if (bottomValue > 0)
			v = (bottomValue - mCurrentSecondPos) / bottomValue;
		else
			v = 0;
		mCurrentBottomValue = getValue(roundDecimals(v));
		setBottomText(mCurrentBottomValue);
		if(mListener != null)
			mListener.bottomValueChanged(mCurrentBottomValue);
	}

	private void setTopText(float value) {
		if(mTopTextView != null){
			NumberFormat numberFormat = NumberFormat.getInstance(LocaleUtils.getInstance().getCurrentLocale());
			numberFormat.setMaximumFractionDigits(mFractionDigit);
			if(mIsMinimumFraction)
				numberFormat.setMinimumFractionDigits(mFractionDigit);

			// At or past mMaxValue with a label set, the label replaces the number and the stored
			// value snaps to mMaxValue.
			if(value >= mMaxValue && mMaxLabel != null){
				mTopTextView.setText(mMaxLabel);
				mCurrentTopValue = mMaxValue;
				if(TextUtils.equals(mSliderType, "Modified Slider") && mTopEditText != null){
					mTopEditText.setText(mMaxLabel);
				}
			}else {
				final String finalValueText = mEditTextPrefix + numberFormat.format(value) + mEditTextSuffix;
				mTopTextView.setText(finalValueText);
				if (TextUtils.equals(mSliderType, "Modified Slider") && mTopEditText != null) {
					mTopEditText.setText(finalValueText);
				}
			}
		}
	}

	private void setBottomText(float value) {
		if(mBottomTextView != null){
			NumberFormat numberFormat = NumberFormat.getInstance(LocaleUtils.getInstance().getCurrentLocale());
			numberFormat.setMaximumFractionDigits(mFractionDigit);
			if(mIsMinimumFraction)
				numberFormat.setMinimumFractionDigits(mFractionDigit);
			if(value >= mMaxValue && mMaxLabel != null) {
				mBottomTextView.setText(mMaxLabel);
				mCurrentBottomValue = mMaxValue;
				if(TextUtils.equals(mSliderType, "Modified Slider") && mBottomEditText != null){
					mBottomEditText.setText(mMaxLabel);
				}
			}else {
				final String finalValueText = mEditTextPrefix + numberFormat.format(value) + mEditTextSuffix;
				mBottomTextView.setText(finalValueText);
				if (TextUtils.equals(mSliderType, "Modified Slider") && mBottomEditText != null) {
					mBottomEditText.setText(finalValueText);
				}
			}
		}
	}

	/**
	 * Verify if the bottom value corresponds to the max value
	 * if so, set the max Label to the bottom slider
	 */
	public void checkMaxBottomValue(){
		// setBottomTextWidgets must have been called whenever mMaxLabel is set.
		if(mCurrentBottomValue >= mMaxValue && mMaxLabel != null){
			mBottomTextView.setText(mMaxLabel);
			mCurrentBottomValue = mMaxValue;
		}
	}

	/**
	 * Rounds to at most three decimals, e.g. 0.123456 becomes 0.123.
	 */
	private float roundDecimals(float value){

		DecimalFormat decimalFormat = new DecimalFormat("#.###");
		DecimalFormatSymbols decimalFormatSymbols = new DecimalFormatSymbols(Locale.ROOT);
		// Forces '.' as the separator so Float.parseFloat can read the result in locales that use
		// a comma.
		decimalFormatSymbols.setDecimalSeparator('.');
		decimalFormat.setDecimalFormatSymbols(decimalFormatSymbols);

		float finalValue = value;
		try {
			String result = decimalFormat.format((double)finalValue);
			finalValue = Float.parseFloat(result);
		}catch(ArithmeticException ignored){
			finalValue = 0;
		}

		return finalValue;
	}

	/**
	 * Returns the first index whose breakpoint is at least the ratio, or the array length if none
	 * is. mPercentOfChange must be ascending.
	 */
	private int getPercentageIndex(float ratio)
	{
		int index = mPercentOfChange.length;

		for (int i = 0; i < mPercentOfChange.length; i++) {
			if (ratio <= mPercentOfChange[i]) {
				index = i;
				break;
			}
		}
		return index;
	}

	/**
	 * Returns the first index whose breakpoint is at most the value, or the array length. This
	 * matches only a descending mScaleValuesOfChange.
	 */
	private int getValueIndex(float value)
	{
		int index = mScaleValuesOfChange.length;

		for (int i = 0; i < mScaleValuesOfChange.length; i++) {
			if (value >= mScaleValuesOfChange[i]) {
				index = i;
				break;
			}
		}
		return index;
	}

	/**
	 * Maps a position ratio (0 at the bottom of the track, 1 at the top) to a scale value. Ratio 0
	 * gives mBottomValue and 1 gives mTopValue, and ratios past the last breakpoint use the
	 * segment ending at mTopValue.
	 */
	private float getValue(float per)
	{
		float rangedPercentage1 = 0;
		float rangedPercentage2 = 1;
		float rangedValue1 = mBottomValue;
		float rangedValue2 = mTopValue;

		// negative or NaN ratios are clamped to zero
		if (!(per >= 0)) {
			per = 0;
		}

		int index = getPercentageIndex(per);

		if (index != 0) {
			rangedPercentage1 = mPercentOfChange[index - 1];
			rangedValue1 = mScaleValuesOfChange[index - 1];
		}

		// The check uses the length of mScaleValuesOfChange but also indexes mPercentOfChange, so
		// both arrays must have the same length.
		if (index < mScaleValuesOfChange.length) {
			rangedPercentage2 = mPercentOfChange[index];
			rangedValue2 = mScaleValuesOfChange[index];
		}

		// Linear interpolation between neighbouring breakpoints. Example: mPercentOfChange {0.5},
		// mScaleValuesOfChange {100}, mBottomValue 1000, mTopValue 0. Then per 0.25 gives 1000 +
		// (100 - 1000) * (0.25 / 0.5) = 550, and per 0.75 gives 100 + (0 - 100) * (0.25 / 0.5) =
		// 50.
		float value = rangedValue1 + ((rangedValue2 - rangedValue1) * ((per - rangedPercentage1) / (rangedPercentage2 - rangedPercentage1)));

		// Rounds up to the next multiple of the chunk, only for values of at least 1. For example,
		// 550 with chunk 100 leaves 50, giving 600. Exact multiples stay as they are.
		if (mChunksValue > 0f && value >= 1f) {
			float unRounded = value % mChunksValue;

			if (unRounded > 0f) {
				value = (value - unRounded) + mChunksValue;
			}
		}

		return value;
	}
	
	/**
	 * Inverse of getValue, without chunk rounding. With the arrays above, 550 finds index 0 and
	 * spans 1000 to 100. That gives (550 - 1000) / (100 - 1000) = 0.5 of the segment, and so 0.25.
	 */
	private float getButtonPercent(float value)
	{
		float rangedPercentage1 = 0;
		float rangedPercentage2 = 1;
		float rangedValue1 = mBottomValue;
		float rangedValue2 = mTopValue;

		int index = getValueIndex(value);

		if (index != 0) {
			rangedPercentage1 = mPercentOfChange[index - 1];
			rangedValue1 = mScaleValuesOfChange[index - 1];
		}

		if (index < mScaleValuesOfChange.length) {
			rangedPercentage2 = mPercentOfChange[index];
			rangedValue2 = mScaleValuesOfChange[index];
		}

		float rangeSpan = rangedValue2 - rangedValue1;
		float valueOffset = value - rangedValue1;

		float percentage = 1;

		// A zero span, or a value equal to the segment's start, leaves the fraction at 1, so the
		// result is rangedPercentage2.
		if (valueOffset != 0 && rangeSpan != 0) {
			percentage = valueOffset / rangeSpan;
		}

		percentage = (rangedPercentage2 - rangedPercentage1) * percentage + rangedPercentage1;

		return percentage;
	}

	private void setViewHeight(View v, float height)
	{
		ViewGroup.LayoutParams params = v.getLayoutParams();
		// The height is truncated to whole pixels.
		params.height = (int) (height);
		v.setLayoutParams(params);
		v.requestLayout();
	}

	/**
	 * For example, 32dp at density 2 gives 64px.
	 */
	private float pxFromDp(float dp) {
		return dp * getResources().getDisplayMetrics().density;
	}
	
	/**
	 * Custom interface to this view when notifying when values are changed
	 *
	 */
	public interface OnValueChanged
	{
		void topValueChanged(float value);
		void bottomValueChanged(float value);
	}

	public void setEditable(boolean editable) {
		this.editable = editable;
	}

	public Slider setScaleMaxValue(float value) {
		this.scaleMaxValue = value;
		return this;
	}

	public void modifyScaleTopValue(float value) {
		setTopValue(value);
		setTopText(value);
	}

	public void modifyScaleBottomValue(float value) {
		setBottomValue(value);
		setBottomText(value);
	}
}
