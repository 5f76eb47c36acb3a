package com.galbevia.android.controllers;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.galbevia.android.R;

public class CustomSelectableButton extends RelativeLayout {

  /**
   * Two hex alpha digits (0x33 about 20%, 0xCC about 80%) placed before the color resource string.
   * That string must complete a value Color.parseColor accepts, such as six hex digits without
   * '#'.
   */
  private static String TRANSPARENCY_IDLE = "#33";
  private static String TRANSPARENCY_SELECTED = "#CC";

  private OnButtonSelected mListener;
  /** text button */
  private VdbButtonWidget mBt;
  /** container holding the button */
  private LinearLayout mButtonContainer;

  private String paramTag;

  /**
   * While 0, activate leaves the background unchanged and only the activated flag changes.
   */
  private int mColorId = 0;

  public CustomSelectableButton(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  /**
   * Set listener for this button
   *
   * @param listener the button listener to handle click
   */
  public void setSelectionListener(OnButtonSelected listener) {
    mListener = listener;
  }

  /**
   * Get button's querying param
   *
   * @return encapsulated param
   */
  public String getParamTag() {
    return paramTag;
  }

  /**
   * Set button's querying param
   *
   * @param tag param to be embraced
   */
  public void setParamTag(String tag) {
    paramTag = tag;
  }

  /**
   * Select this button
   */
  public void performSelection() {
    mBt.callOnClick();
  }

  public void toggleActivation() {
    // Reads the state before flipping it, so the color and the flag stay in step.
    activate(!mBt.isActivated());
    mBt.setActivated(!mBt.isActivated());
  }

  public void activateButton() {
    activate(true);
    mBt.setActivated(true);
  }

  public void deactivateButton() {
    activate(false);
    mBt.setActivated(false);
  }

  public void activate(boolean bool) {

    if (mColorId != 0) {
      if (bool)
        mBt.setButtonBackgroundColor(Color.parseColor(TRANSPARENCY_SELECTED + getResources().getString(mColorId)));
      else
        mBt.setButtonBackgroundColor(Color.parseColor(TRANSPARENCY_IDLE + getResources().getString(mColorId)));
    }
  }

  @Override
  public boolean isActivated() {
    // mBt is null until setText runs.
    return mBt != null && mBt.isActivated();
  }

  /**
   * Return Button's text
   *
   * @return button's text
   */
  public String getText() {
    return mBt.getText().toString();
  }

  /**
   * Set the button text
   *
   * @param text button's text
   */
  public void setText(String text) {
    // setText must be called first: it looks up mButtonContainer and mBt, which setHeight,
    // setWidth and the selection methods use.
    mButtonContainer = findViewById(R.id.selectable_button_container);
    mBt = mButtonContainer.findViewById(R.id.selectable_custom_button);
    mBt.setBtnText(text);
    mBt.setOnClickListener(v -> {
      // triggers notification to the parent -> to the listener who attached this view
      if (mListener != null)
        mListener.selected(this);
    });
  }

  /**
   * Sets this button's height
   */
  public void setHeight(float value) {
    ViewGroup.LayoutParams params = mButtonContainer.getLayoutParams();
    // Fractional pixel sizes are truncated.
    params.height = (int) value;
    mButtonContainer.setLayoutParams(params);
    requestLayout();
    invalidate();
  }

  /**
   * Sets this button's width
   */
  public void setWidth(float value) {
    ViewGroup.LayoutParams params = mButtonContainer.getLayoutParams();
    params.width = (int) value;
    mButtonContainer.setLayoutParams(params);
    requestLayout();
    invalidate();
  }

  interface OnButtonSelected {
    void selected(CustomSelectableButton button);
  }
}
