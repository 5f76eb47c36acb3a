/*
 * Tab view that inflates either a default layout or one passed by resource id, then looks up a
 * title, a bottom indicator view and an image view inside it. setSelected recolours all three in
 * one pass. It uses the colours stored through initSelectedColors and initUnselectedColors when
 * useCustomColor is on, and theme colours from the activity's palette otherwise. Callers that want
 * custom colours should store them and call setUseCustomColor before the selection changes,
 * because setSelected reads those fields at call time.
 */
package com.galbevia.android.controllers;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.sylelia.android.data.VdbColors;
import com.galbevia.android.R;
import com.galbevia.android.utils.ViewUtils;

/**
 * Just a tab that contains a title, a bottom view and an optional icon, restyled when selected.
 */
public class CustomTabItem extends RelativeLayout {
  public static final int GRAVITY_START = 0;
  /**
   * When true, setSelected also asks the title to switch its font style to match the selection.
   */
  public boolean changeTypeFaceOnSelection;
  /**
   * Only ever switched on, by setUseCustomColor; nothing here sets it back to false.
   */
  public boolean useCustomColor;
  int indexOfView;
  VdbTextWidget mTitle;
  /**
   * To indicate this tab is on / off
   */
  View mBottomView;
  ImageView mImageView;
  int layoutResId;
  VdbColors vdbColors;
  String mDescription = "";
  View mRootView;
  private int selectedIconColor;
  private int selectedTextColor;
  private int selectedBottomViewColor;
  private int unSelectedTextColor;
  private int unSelectedIconColor;
  private int unSelectedBottomViewColor;
  private String title;

  public CustomTabItem(Context context) {
    super(context);
    // Zero selects the default tab layout in initialize.
    layoutResId = 0;
    initialize(context);
  }

  public CustomTabItem(Context context, AttributeSet attrs) {
    super(context, attrs);

    // layoutResId keeps its default of zero here, so this path always uses the default layout. The
    // title attribute must be read before initialize, which applies it.
    TypedArray a = context.getTheme().obtainStyledAttributes(
        attrs,
        R.styleable.CustomTabOptions,
        0,
        0);

    // indicate this item's title
    title = a.getString(0);
    a.recycle();

    initialize(context);
  }

  /**
   * The given layout must contain a view with the title id, because initialize sets its text
   * straight away.
   */
  public CustomTabItem(Context context, int resId) {
    super(context);
    layoutResId = resId;
    initialize(context);
  }

  public void initialize(Context context) {

    vdbColors = ViewUtils.getActivity(context).mColors;

    LayoutInflater mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

    // With attachToRoot true, the layout's views become children of this tab and the returned root
    // is this tab itself.
    if (mInflater != null)
      mRootView = mInflater.inflate(
          layoutResId == 0 ?
              R.layout.custom_tab_view :
              layoutResId,
          this,
          true);

    mTitle = mRootView.findViewById(R.id.title);
    mBottomView = mRootView.findViewById(R.id.bottom_view);
    mImageView = mRootView.findViewById(R.id.image_view);

    // Constructors without attributes leave title null, which shows as an empty title.
    mTitle.setText(title == null ? "" : title);
    setBackgroundColor(vdbColors.main_bg_highlight);

  }

  public void setTitle(String title) {
    mTitle.setText(title);
  }

  public void setTypographyStyle(int resId) {
    mTitle.setTypographyStyle(resId);
  }

  /**
   * The new icon is tinted right away with the stored unselected icon colour, so
   * initUnselectedColors should be called first. mutate keeps the tint from reaching other users
   * of the same drawable resource.
   */
  public void setImageResource(int drawableResId) {
    mImageView.setImageResource(drawableResId);

    Drawable drawable = mImageView.getDrawable().mutate();
    drawable.setColorFilter(unSelectedIconColor, PorterDuff.Mode.MULTIPLY);
    mImageView.setImageDrawable(drawable);
  }

  @Override
  public void setBackgroundColor(int color) {
    super.setBackgroundColor(color);
  }

  public void setBottomViewColor(int color) {
    mBottomView.setBackgroundColor(color);
  }

  public void setBottomViewVisibility(boolean visible) {
    mBottomView.setVisibility(visible ? VISIBLE : INVISIBLE);
  }

  public void setTitleColor(int color) {
    mTitle.setTextColor(color);
  }

  public void setLightFont() {
    mTitle.setLightFont();
  }

  public void setBold() {
    mTitle.setBold();
  }

  /**
   * Example: selected with useCustomColor off gives main_bg_font_color text and an
   * option_btn_on_color indicator. Unselected with it off gives main_bg_font_label_color text and
   * a transparent indicator.
   */
  @Override
  public void setSelected(boolean isSelected) {
    super.setSelected(isSelected);

    // update title color
    mTitle.setTextColor(isSelected ?
        useCustomColor ? selectedTextColor : vdbColors.main_bg_font_color :
        useCustomColor ? unSelectedTextColor : vdbColors.main_bg_font_label_color);

    // update indicator
    mBottomView.setBackgroundColor(isSelected ?
        useCustomColor ? selectedBottomViewColor : vdbColors.option_btn_on_color :
        useCustomColor ? unSelectedBottomViewColor : Color.TRANSPARENT);

    // update icon
    if (mImageView != null) {
      // The icon tint ignores useCustomColor and always takes one of the two stored icon colours.
      Drawable drawable = mImageView.getDrawable().mutate();
      drawable.setColorFilter(isSelected ? selectedIconColor : unSelectedIconColor, PorterDuff.Mode.MULTIPLY);
      mImageView.setImageDrawable(drawable);
    }

    if (changeTypeFaceOnSelection)
      mTitle.updateFontStyle(isSelected);

  }


  public void setUseCustomColor() {
    this.useCustomColor = true;
  }

  public void setChangeTypeFaceOnSelection(boolean changeTypeFaceOnSelection) {
    this.changeTypeFaceOnSelection = changeTypeFaceOnSelection;
  }

  /**
   * Values are only stored here; they take effect on the next setSelected call.
   */
  public void initSelectedColors(int selectedTextColor, int selectedIconColor, int selectedBottomViewColor) {
    this.selectedTextColor = selectedTextColor;
    this.selectedIconColor = selectedIconColor;
    this.selectedBottomViewColor = selectedBottomViewColor;
  }

  public void initUnselectedColors(int unSelectedTextColor, int unSelectedIconColor, int unSelectedBottomViewColor) {
    this.unSelectedTextColor = unSelectedTextColor;
    this.unSelectedIconColor = unSelectedIconColor;
    this.unSelectedBottomViewColor = unSelectedBottomViewColor;
  }


  public void setIndex(int i) {
    indexOfView = i;
  }

  public int getIndex() {
    return indexOfView;
  }

  public String getmDescription() {
    return mDescription;
  }

  public void setmDescription(String description) {
    this.mDescription = description;
  }

}
