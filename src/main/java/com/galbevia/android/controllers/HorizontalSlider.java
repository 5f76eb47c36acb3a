/*
 * Implements a two-thumb range slider: two button views slide along a track, and a selection view
 * is stretched between them. Each thumb's pixel position maps to a value on a piecewise-linear
 * scale and back. Dragging a thumb updates its position field and resizes the selection, then
 * converts the position to a track percentage and, through getValue, to a value that is written to
 * the bound TextView and sent to the OnValueChanged listener. setTopValue and setBottomValue go
 * the other way through getButtonPercent, then replay a synthetic touch through touchView so the
 * same drag handler places the thumb. The scale bounds and arrays must be set before any value is
 * set or a thumb is dragged.
 */
package com.galbevia.android.controllers;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sylelia.android.data.FloatUtils;
import com.sylelia.android.data.LocaleUtils;
import com.sylelia.android.data.VdbColors;
import com.galbevia.android.R;
import com.galbevia.android.utils.ViewUtils;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;

import net.yslibrary.android.keyboardvisibilityevent.util.UIUtil;

public class HorizontalSlider extends RelativeLayout {

	private OnValueChanged mListener;
	private View selection;

	private VdbColors vdbColors;
	private EditText mTopEditText;
	private EditText mBottomEditText;
	private TextView mTopTextView;
	private TextView mBottomTextView;
	/**
	 * Pixel X of each thumb. The first thumb is clamped so it never ends up right of the second.
	 */
	private float mCurrentFirstPos;
	private float mCurrentSecondPos;
	/**
	 * Offset between a thumb's X and the finger's raw X, captured on ACTION_DOWN so the thumb
	 * keeps its grab point while moving.
	 */
	private float mFirstDelta;
	private float mSecondDelta;
	/**
	 * Thumb width in pixels. It is 0 until layout, and it is subtracted from the view width to get
	 * the usable track length.
	 */
	private float mButtonWidth;
	/** Values that set the max and min of the scale **/
	private float mBottomValue;
	/**
	 * mMinValue is the value at the left end (percent 1). mMaxValue, which is set together with
	 * mBottomValue, is the value at the right end (percent 0).
	 */
	private float mMinValue;
	private float mMaxValue;
	/**
	 * Breakpoints of the scale, read with shared indices. mPercentOfChange ascends,
	 * mScaleValuesOfChange descends, and both need equal lengths.
	 */
	private float[] mPercentOfChange;
	private float[] mScaleValuesOfChange;
	private ImageView sliderBg;
	private float mCurrentTopValue;
	private float mCurrentBottomValue;
	private String mEditTextPrefix;
	private String mEditTextSuffix;
	private int mFractionDigit;
	private String mMaxLabel;
	private String mMinLabel;
	private boolean showLabel;
	private boolean mIsMinimumFraction;
	private Drawable mBackgroundDrawable;
	private String mSliderType;
	private boolean mIsScaleInverted;
	/**
	 * Step that getValue rounds up to. It starts at -1, which turns the rounding off.
	 */
	private float mChunksValue;

	public HorizontalSlider setSliderType(String type) {
		mSliderType = type;
		return this;
	}

	public HorizontalSlider setPercentOfChange(
			float[] distributionPercentageToChangeValues) {
		this.mPercentOfChange = distributionPercentageToChangeValues;
		return this;
	}

	private DecimalFormat df = new DecimalFormat("0.00");

	public HorizontalSlider(final Context context, AttributeSet attrs) {
		super(context, attrs);
		vdbColors = ViewUtils.getActivity(context).mColors;
		mEditTextPrefix = "";
		mEditTextSuffix = "";
		mFractionDigit = 0;

		// Only the background drawable is read from the Slider attributes, so the array is
		// recycled straight away.
		TypedArray array = context.obtainStyledAttributes(attrs,
				R.styleable.Slider, 0, 0);
		mBackgroundDrawable = array.getDrawable(9);

		array.recycle();
		initView(context);
		final View secondSliderButton = findViewById(R.id.second_slider_button);
		// The button has no width until it is laid out, so the width is read in a posted runnable;
		// onLayout refreshes it later.
		secondSliderButton.post(new Runnable() {

			@Override
			public void run() {
				mButtonWidth = (float) (secondSliderButton.getWidth() / 1.0);
			}
		});
		setupButtons();
		mIsScaleInverted = false;
		mChunksValue = -1;
		setCustomSettings();
	}

	public void setCustomSettings() {
		// mutate() gives this view its own drawable state, so the multiply tint does not spread to
		// other views sharing the same background resource.
		Drawable drawable = sliderBg.getBackground().mutate();

	    drawable.setColorFilter(vdbColors.slider_bg, PorterDuff.Mode.MULTIPLY);
	    sliderBg.setBackground(drawable);
		selection.getBackground().setColorFilter(vdbColors.slider_range,
				PorterDuff.Mode.SRC_OVER);
	}

	private void initView(Context context) {
		inflate(context, R.layout.horizontal_slider_layout, this);
		selection = findViewById(R.id.slider_selection);

		sliderBg = (ImageView) findViewById(R.id.slider_background);
		DecimalFormatSymbols symbols = new DecimalFormatSymbols(LocaleUtils.getInstance().getCurrentLocale());
		// Forcing '.' keeps df output the same in locales whose decimal separator is a comma,
		// because getButtonPercent parses that output back into a float.
		symbols.setDecimalSeparator('.');
		df.setDecimalFormatSymbols(symbols);
	}

	public HorizontalSlider setTopTextWidgets(EditText editText,
			TextView textView) {
		this.mTopTextView = textView;
		// The text view is stored even without an edit field, but the tap-to-edit swap is wired
		// only when an edit field exists.
		if (editText == null) {
			return this;
		}
		mTopTextView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				mTopTextView.setVisibility(View.GONE);
				mTopEditText.setVisibility(View.VISIBLE);
				// Clearing focus first makes requestFocus a real focus change, and the keyboard is
				// shown only when focus was actually granted.
				mTopEditText.clearFocus();
				if (mTopEditText.requestFocus()) {
					UIUtil.showKeyboard(getContext(), mTopEditText);
				}

			}
		});
		return setTopEditText(editText);
	}

	private HorizontalSlider setTopEditText(EditText editText) {
		this.mTopEditText = editText;
		mTopEditText.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				s.toString().replaceAll("[^\\d.]+|\\.(?!\\d)", "");
				mTopEditText.hasFocus();
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {

			}
		});
		return this;
	}

	public HorizontalSlider setBottomTextWidgets(EditText editText,
			TextView textView) {
		this.mBottomTextView = textView;
		if (editText == null) {
			return this;
		}
		mBottomTextView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				mBottomTextView.setVisibility(View.GONE);
				mBottomEditText.setVisibility(View.VISIBLE);
				mBottomEditText.clearFocus();
				if (mBottomEditText.requestFocus()) {
					UIUtil.showKeyboard(getContext(), mBottomEditText);
				}

			}
		});
		return setBottomEditText(editText);
	}

	private HorizontalSlider setBottomEditText(EditText editText) {
		this.mBottomEditText = editText;
		mBottomEditText.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				s.toString().replaceAll("[^\\d.]+|\\.(?!\\d)", "");
				mBottomEditText.hasFocus();
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
			}
		});
		return this;
	}

	public HorizontalSlider setMaxLabel(String strValue) {
		this.mMaxLabel = strValue;
		return this;
	}

	public HorizontalSlider showMaxMinLabel(boolean bool) {
		this.showLabel = bool;
		return this;
	}

	public HorizontalSlider setMinLabel(String strValue) {
		this.mMinLabel = strValue;
		return this;
	}

	public HorizontalSlider setMinimumFraction(boolean bool) {
		this.mIsMinimumFraction = bool;
		return this;
	}

	public HorizontalSlider setPrefix(String strValue) {
		this.mEditTextPrefix = strValue;
		return this;
	}

	public HorizontalSlider setSuffix(String strValue) {
		this.mEditTextSuffix = strValue;
		return this;
	}

	public HorizontalSlider setFractionDigit(int fractionDigit) {
		this.mFractionDigit = fractionDigit;
		return this;
	}

	public HorizontalSlider setIsScaleInverted(boolean isScaleInverted) {
		this.mIsScaleInverted = isScaleInverted;
		return this;
	}

	public HorizontalSlider setChunksValue(float chunkValue) {
		this.mChunksValue = chunkValue;
		return this;
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		super.onLayout(changed, l, t, r, b);

		mButtonWidth = findViewById(R.id.first_slider_button).getWidth();
	}

	public void setListener(OnValueChanged listener) {
		mListener = listener;
	}

	/**
	 * The right-end value feeds both mMaxValue, used for labels and bring-to-front checks, and
	 * mBottomValue, used as the scale's percent-0 anchor.
	 */
	public HorizontalSlider setScaleBottomValue(float value) {
		this.mMaxValue = value;
		this.mBottomValue = value;
		return this;
	}

	public HorizontalSlider setScaleTopValue(float value) {
		this.mMinValue = value;

		return this;
	}

	public HorizontalSlider setScaleValuesOfChange(float[] values) {
		this.mScaleValuesOfChange = values;

		return this;
	}

	private void setupButtons() {
		final View firstButton = findViewById(R.id.first_slider_button);
		// mButtonWidth is still 0 at this point, so the selection starts at X 0 with a width equal
		// to the gap between the thumbs.
		firstButton.setX(0);
		firstButton.bringToFront();
		firstButton.setOnTouchListener(new View.OnTouchListener() {

			public boolean onTouch(View view, MotionEvent event) {
				float xCoord;
				switch (event.getAction() & MotionEvent.ACTION_MASK) {

				case MotionEvent.ACTION_DOWN:
					view.getParent().requestDisallowInterceptTouchEvent(true);
					// Saving view X minus raw X means a later move places the thumb at raw X plus
					// this offset, keeping the finger on the same spot of the button.
					mFirstDelta = (view.getX() - event.getRawX());
					break;
				case MotionEvent.ACTION_UP:
					view.getParent().requestDisallowInterceptTouchEvent(false);
					break;
				case MotionEvent.ACTION_MOVE:
					view.getParent().requestDisallowInterceptTouchEvent(true);
					xCoord = event.getRawX() + mFirstDelta;
					// Positions that would push the thumb past either track end are ignored, and
					// the thumb stays where it last was.
					if (xCoord < 0 || xCoord > getWidth() - view.getWidth())
						break;
					// Accepted value
					if (valueModifyFactor * xCoord <= mCurrentSecondPos) {
						if (xCoord >= mCurrentSecondPos) {
							xCoord = mCurrentSecondPos;
						}
						mCurrentFirstPos = xCoord;
						view.setX(xCoord);

						// The selection starts at the thumb's centre and spans to the second
						// thumb's X.
						selection.setX(xCoord + mButtonWidth / 2f);
						setViewWidth(selection, mCurrentSecondPos
								- mCurrentFirstPos);
						// Synthetic events from touchView skip this step, so the value and text
						// chosen by setTopValue are not replaced by a value recomputed from the
						// rounded pixel position.
						if (event.getMetaState() != -1) {
							evaluateTopValue();
						}
					}
					break;
				default:
					return false;
				}
				return true;
			}
		});

		final View secondButton = findViewById(R.id.second_slider_button);
		// The second thumb starts 32 dp from the left, converted with the screen density.
		secondButton.setX(pxFromDp(32));
		selection.setX((float) (0.0 + mButtonWidth / 2.0));

		setViewWidth(selection, secondButton.getX() - firstButton.getX());

		secondButton.setOnTouchListener(new View.OnTouchListener() {
			public boolean onTouch(View view, MotionEvent event) {

				float xCoord;
				switch (event.getAction() & MotionEvent.ACTION_MASK) {

				case MotionEvent.ACTION_DOWN:
					view.getParent().requestDisallowInterceptTouchEvent(true);
					mSecondDelta = (view.getX() - event.getRawX());
					break;
				case MotionEvent.ACTION_UP:
					view.getParent().requestDisallowInterceptTouchEvent(false);

					break;
				case MotionEvent.ACTION_MOVE:
					view.getParent().requestDisallowInterceptTouchEvent(true);
					xCoord = event.getRawX() + mSecondDelta;
					// Mirror of the first thumb's check. With the first thumb at 400, positions
					// from 380 upward pass and anything below 400 is clamped up to it.
					if (xCoord < 0 || xCoord < mCurrentFirstPos
							* valueModifyFactor
							|| xCoord > getWidth() - view.getWidth())
						break;

					if (mCurrentFirstPos >= xCoord) {
						xCoord = mCurrentFirstPos;
					}
					mCurrentSecondPos = xCoord;
					view.setX(xCoord);
					selection.setX(mCurrentFirstPos + mButtonWidth / 2f);
					setViewWidth(selection, xCoord - mCurrentFirstPos);
					if (event.getMetaState() != -1) {
						evaluateBottomValue();
					}

					break;
				default:
					return false;
				}
				return true;
			}
		});
	}

	/**
	 * Static and public, so the tolerance is shared by every slider instance.
	 */
	public static float valueModifyFactor = 0.95f;

	public void setTopValue(float value) {
		final float newValue = verifyTopValue(value);

		mCurrentTopValue = newValue;
		if (mListener != null) {
			mListener.leftValueChanged(mCurrentTopValue);
			// Near the right end the thumbs can overlap, so the first one is raised to stay on top
			// and remain draggable there.
			if (mCurrentTopValue > (valueModifyFactor * mMaxValue))
				findViewById(R.id.first_slider_button).bringToFront();
		}

		final View firstButton = findViewById(R.id.first_slider_button);
		// Posted because the track width and button width are only known after layout.
		firstButton.post(new Runnable() {

			@Override
			public void run() {
				float percent = getButtonPercent(newValue);
				float xCoord = getWidth() - mButtonWidth;

				// The raw argument, not the clamped value, is compared here, so this branch pins
				// the thumb to X 0 only when the caller passed exactly mMinValue.
				if (value == mMinValue) {
					firstButton.setX(0);
					touchView(firstButton, 0);
					return;
				}

				// For the "Modified Slider" type and values above 11, the thumb jumps to the
				// second thumb's X, or to the track end while that X is still 0.
				if (mSliderType != null
						&& mSliderType.equals("Modified Slider") && value > 11) {
					xCoord = mCurrentSecondPos != 0 ? mCurrentSecondPos
							: xCoord;
					firstButton.setX(xCoord);
					touchView(firstButton, xCoord);
					return;

				}
				// Percent 1 maps to X 0 and percent 0 to the track end. With a 960 px track and
				// percent 0.25, X is 720.
				float xCoordPos = xCoord - xCoord * percent;
				if (valueModifyFactor * xCoordPos <= mCurrentSecondPos) {
					firstButton.setX(xCoordPos);
					touchView(firstButton, xCoordPos);

				} 
				else{
				if (mCurrentTopValue < mCurrentBottomValue
						&& mScaleValuesOfChange.length > 0
						&& mCurrentTopValue > mScaleValuesOfChange[0]) {

					firstButton.setX(mCurrentSecondPos);
					touchView(firstButton, mCurrentSecondPos);
				}}
			}
		});
	}

	private float verifyTopValue(float value) {
		float newValue = value;
		// On a normal scale, values below mMinValue are raised to it. On an inverted scale, values
		// above it are lowered to it.
		if (mIsScaleInverted) {
			if (value > mMinValue) {
				newValue = mMinValue;
			}
		} else if (value < mMinValue) {
			newValue = mMinValue;
		}

		return newValue;
	}

	public HorizontalSlider setDefaultTopValue(float defaultValue) {
		setTopValue(defaultValue);
		setTopText(defaultValue);
		return this;
	}

	public HorizontalSlider setDefaultBottomValue(float defaultValue) {
		setBottomValue(defaultValue);
		setBottomText(defaultValue);
		return this;
	}

	private float verifyBottomValue(float value) {
		float newValue = value;
		if (mIsScaleInverted) {
			if (value < mBottomValue) {
				newValue = mBottomValue;
			}
		} else if (value > mBottomValue) {
			newValue = mBottomValue;
		}
		return newValue;
	}

	public void setBottomValue(float value) {
		final float newValue = verifyBottomValue(value);
		mCurrentBottomValue = newValue;
		if (mListener != null) {
			mListener.rightValueChanged(mCurrentBottomValue);
			// Near the left end the second thumb is raised so it can still be dragged off the
			// first.
			if (mCurrentBottomValue < mMinValue + mMaxValue * 0.1)
				findViewById(R.id.second_slider_button).bringToFront();
		}

		final View secondButton = findViewById(R.id.second_slider_button);
		secondButton.post(new Runnable() {

			@Override
			public void run() {
				float percent = getButtonPercent(newValue);
				float xCoord = getWidth() - mButtonWidth;
				// When percent is 1 or the value equals mMaxValue, the thumb stays at the track
				// end; otherwise X is the track length times (1 - percent).
				if (!(percent == 1 || newValue == mMaxValue)) {
					xCoord = xCoord - xCoord * percent;
				}
				// The same 0.95 tolerance as dragging: placements well left of the first thumb are
				// skipped.
				if (xCoord >= mCurrentFirstPos * valueModifyFactor) {
					secondButton.setX(xCoord);
					touchView(secondButton, xCoord);
				}
			}
		});
	}

	/**
	 * Sends a synthetic down/move/up sequence to the button. The meta state of
	 * -1 keeps the touch handlers from re-evaluating the values.
	 */
	private void touchView(View firstButton, float coord) {
		long downTime = SystemClock.uptimeMillis();
		long eventTime = SystemClock.uptimeMillis() + 100;
		int action1 = MotionEvent.ACTION_DOWN;
		int action2 = MotionEvent.ACTION_MOVE;
		int action3 = MotionEvent.ACTION_UP;
		float xCoord = coord;
		int metaState = -1;

		MotionEvent motionEvent1 = MotionEvent.obtain(downTime, eventTime,
				action1, 0, xCoord, metaState);

		MotionEvent motionEvent2 = MotionEvent.obtain(downTime, eventTime,
				action2, 0, xCoord, metaState);

		MotionEvent motionEvent3 = MotionEvent.obtain(downTime, eventTime,
				action3, 0, xCoord, metaState);

		// The down and move events carry the same coordinates, so the handler's move resolves to
		// the button's current X, which callers set just before. This re-runs the clamp and
		// updates the position field and selection.
		firstButton.dispatchTouchEvent(motionEvent1);
		firstButton.dispatchTouchEvent(motionEvent2);
		firstButton.dispatchTouchEvent(motionEvent3);

	}

	private void evaluateTopValue() {
		float xCoord = getWidth() - mButtonWidth;
		// Percent is the share of the track right of the thumb. With a 960 px track and the thumb
		// at 240, it is (960-240)/960 = 0.75. A zero-width track gives 0.
		float newPercent = xCoord > 0 ? roundDecimals((xCoord - mCurrentFirstPos)
				/ xCoord) : 0.0f;

		mCurrentTopValue = getValue(newPercent);

		// The top value may not pass the bottom value, and coinciding thumbs share the bottom
		// value.
		if (mCurrentTopValue > mCurrentBottomValue
				|| mCurrentFirstPos == mCurrentSecondPos) {
			mCurrentTopValue = mCurrentBottomValue;
		}
		setTopText(mCurrentTopValue);
		if (mListener != null) {
			mListener.leftValueChanged(mCurrentTopValue);
			if (mCurrentTopValue > (valueModifyFactor * mMaxValue))
				findViewById(R.id.first_slider_button).bringToFront();

		}

	}

	private void evaluateBottomValue() {
		float xCoord = getWidth() - mButtonWidth;
		float newPercent = xCoord > 0 ? roundDecimals((xCoord - mCurrentSecondPos)
				/ xCoord) : 0.0f;
		mCurrentBottomValue = getValue(newPercent);
		// The bottom value may not drop below the top value, and coinciding thumbs share the top
		// value.
		if ((mCurrentBottomValue < mCurrentTopValue)
				|| (mCurrentFirstPos == mCurrentSecondPos)) {
			mCurrentBottomValue = mCurrentTopValue;
		}
		setBottomText(mCurrentBottomValue);
		if (mListener != null) {
			mListener.rightValueChanged(mCurrentBottomValue);
			if (mCurrentBottomValue < mMinValue + mMaxValue * 0.1)
				findViewById(R.id.second_slider_button).bringToFront();
		}

	}

	private void setTopText(float value) {
		if (mTopTextView == null)
			return;
		NumberFormat format = NumberFormat.getInstance(LocaleUtils.getInstance().getCurrentLocale());
		// The minimum fraction digits are also pinned only when requested, so by default trailing
		// zeros are dropped.
		format.setMaximumFractionDigits(mFractionDigit);
		if (mIsMinimumFraction)
			format.setMinimumFractionDigits(mFractionDigit);

		String minText = mEditTextPrefix + format.format(mMinValue)
				+ mEditTextSuffix;
		String maxText = mEditTextPrefix + format.format(mMaxValue)
				+ mEditTextSuffix;
		// The end labels replace the number only when a label string is set. With showLabel false,
		// the bound itself is printed instead. Either way, the stored value is snapped to that
		// bound.
		if ((value <= mMinValue) && (mMinLabel != null)) {
			mTopTextView.setText(showLabel ? mMinLabel : minText);
			mCurrentTopValue = mMinValue;
			return;

		} else if ((value >= mMaxValue) && (mMaxLabel != null)) {
			mTopTextView.setText(showLabel ? mMaxLabel : maxText);
			mCurrentTopValue = mMaxValue;
			return;
		}

		minText = mEditTextPrefix + format.format(value) + mEditTextSuffix;
		mTopTextView.setText(minText);

	}

	private void setBottomText(float value) {
		if (mBottomTextView == null)
			return;
		NumberFormat format = NumberFormat.getInstance(LocaleUtils.getInstance().getCurrentLocale());
		format.setMaximumFractionDigits(mFractionDigit);
		if (mIsMinimumFraction)
			format.setMinimumFractionDigits(mFractionDigit);
		String maxText = mEditTextPrefix + format.format(mMaxValue)
				+ mEditTextSuffix;

		// The max bound is checked first here, where setTopText checks the min bound first, so a
		// value that meets both follows a different branch in each method.
		if ((value >= mMaxValue) && (mMaxLabel != null)) {
			mBottomTextView.setText(showLabel ? mMaxLabel : maxText);
			mCurrentBottomValue = mMaxValue;
			return;

		} else if ((value <= mMinValue) && (mMinLabel != null)) {
			String minText = mEditTextPrefix + format.format(mMinValue)
					+ mEditTextSuffix;
			mBottomTextView.setText(showLabel ? mMinLabel : minText);
			mCurrentBottomValue = mMinValue;
			return;
		}
		String bottomOftext = mEditTextPrefix + format.format(value)
				+ mEditTextSuffix;
		mBottomTextView.setText(bottomOftext);
	}

	private float roundDecimals(float d) {
		// Three decimals by default and two when one fraction digit is shown. Example: 0.12345
		// becomes "0.123" and then 0.123. The fixed '.' and '0' make the string parseable by
		// Float.valueOf in any locale.
		DecimalFormat format = new DecimalFormat("#.###");
		if (mFractionDigit == 1) {
			format = new DecimalFormat("#.##");
		}
		DecimalFormatSymbols symbols = new DecimalFormatSymbols(LocaleUtils
				.getInstance().getCurrentLocale());
		symbols.setDecimalSeparator('.');
		symbols.setZeroDigit('0');
		format.setDecimalFormatSymbols(symbols);
		return Float.valueOf(format.format(d));
	}

	public interface OnValueChanged {
		void leftValueChanged(float value);

		void rightValueChanged(float value);
	}

	private int getPercentageIndex(float buttonPercentage) {
		// Returns the first breakpoint at or above the percentage, or the array length when the
		// percentage lies past the last one.
		for (int i = 0; i < mPercentOfChange.length; i++) {
			if (buttonPercentage <= mPercentOfChange[i])
				return i;
		}
		return mPercentOfChange.length;
	}

	private int getValueIndex(float value) {
		// Returns the first breakpoint the value meets or exceeds, which relies on the values
		// descending.
		for (int i = 0; i < mScaleValuesOfChange.length; i++) {
			if (value >= mScaleValuesOfChange[i])
				return i;
		}
		return mScaleValuesOfChange.length;
	}

	/**
	 * Maps a track percentage onto the segment it falls in by linear interpolation. With
	 * mBottomValue 1000, percents [0.5], values [100]: 0.25 gives index 0, left 1000, right 100,
	 * ratio 0.5, so 1000 + (0.25/0.5)·(100-1000) = 550. Past the last breakpoint the segment ends
	 * at mMinValue with percent 1.
	 */
	private float getValue(float buttonPercentage) {
		// This form also catches NaN, which fails every comparison, and turns it into 0.
		if (!(buttonPercentage >= 0.0))
			buttonPercentage = 0;

		int index = getPercentageIndex(buttonPercentage);
		float ratioPercent = 0.0f;
		float leftValue = mBottomValue;
		if (index != 0) {
			ratioPercent = mPercentOfChange[index - 1];
			leftValue = mScaleValuesOfChange[index - 1];
		}

		float rightValue = mMinValue;
		float ratio = 1;
		if (index < mScaleValuesOfChange.length) {
			ratio = mPercentOfChange[index];
			rightValue = mScaleValuesOfChange[index];
		}

		float finalValue = leftValue
				+ ((buttonPercentage - ratioPercent) / (ratio - ratioPercent))
				* (rightValue - leftValue);
		// Values of 1 and above are rounded up to the next multiple of the chunk. With a chunk of
		// 50, 530 becomes 550, while 500 stays unchanged.
		if (mChunksValue > 0 && finalValue >= 1) {
			float remains = finalValue % mChunksValue;
			if (remains > 0) {
				finalValue -= remains;
				finalValue += mChunksValue;
			}
		}
		return finalValue;
	}

	/**
	 * Inverse of getValue: 550 on the scale above gives 0.5*(550-1000)/(100-1000) = 0.25. When the
	 * value sits on the segment start, ratioOf100 is 0 and the segment's start percent is
	 * returned; when the segment is flat, ratioOf100 stays 1 and the segment's end percent is
	 * returned. The result is rounded to two decimals.
	 */
	private float getButtonPercent(float value) {
		int index = getValueIndex(value);
		float ratioPercent = 0.0f;
		float leftValue = mBottomValue;
		if (index != 0) {
			ratioPercent = mPercentOfChange[index - 1];
			leftValue = mScaleValuesOfChange[index - 1];
		}

		float rightValue = mMinValue;
		float ratio = 1;

		if (index < mScaleValuesOfChange.length) {
			ratio = mPercentOfChange[index];
			rightValue = mScaleValuesOfChange[index];
		}

		float delta = rightValue - leftValue;

		float ratioOfValue = value - leftValue;
		float ratioOf100 = ratioOfValue == 0 ? 0 : 1;
		if (!(ratioOfValue == 0 || delta == 0)) {
			ratioOf100 = ratioOfValue / delta;
		}

		float relRatio = ratio - ratioPercent;
		float finalValue = relRatio * ratioOf100 + ratioPercent;
		return FloatUtils.getFloatValue(df.format(finalValue));
	}

	private void setViewWidth(View view, float width) {
		ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
		// Width is truncated to whole pixels, and requestLayout makes the new width take effect.
		layoutParams.width = (int) width;
		view.setLayoutParams(layoutParams);
		view.requestLayout();

	}

	private float pxFromDp(final float dp) {
		// Example: 32 dp at density 2.0 gives 64 px.
		return dp * getResources().getDisplayMetrics().density;
	}
}
