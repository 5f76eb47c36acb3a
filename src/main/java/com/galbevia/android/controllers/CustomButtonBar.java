package com.galbevia.android.controllers;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.sylelia.android.data.CustomMenu;
import com.sylelia.android.data.VdbColors;
import com.galbevia.android.R;
import com.galbevia.android.utils.ViewUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Display a list of buttons at equal height/width given parent container height and width
 * and the total number of buttons.
 * <p>
 * If the total size of all buttons is less than the total available size,
 * then the resulting button dimension would be the minimum size which is 36dp.
 */
public class CustomButtonBar extends LinearLayout {

  /** Minimum touchable dimension */
  private static final float MIN_TOUCHABLE_SIZE = 36;
  private static final int ORIENTATION_HORIZONTAL = 0;
  private static final int ORIENTATION_VERTICAL = 1;
  /**
   * Holds the zero to two endpoint indices of the highlighted range, in tap order.
   */
  ArrayList<Integer> selectionRange = new ArrayList<>();
  private VdbColors vdbColors;
  private Context mContext;
  private LinearLayout mContainer;
  private float mBarHeight;
  private float mBarWidth;
  private int mOrientation;
  private SparseArray<CustomSelectableButton> mButtonsSparseArray;
  private CustomButtonBar.OnButtonsSelected mListener;
  private boolean sendAllSelectedButtonsAsParams;
  private List<String> allItemsSelectedList = new ArrayList<>();
  private List<String> selectedItemList = new ArrayList<>();
  /**
   * Compared against pixel heights as is, without dp conversion, and used only in vertical
   * orientation. Change it before the posted addButtons work runs.
   */
  private float MAX_BUTTON_SIZE = 60f;
  private boolean showHighlightedRange; //custom boolean to show a highlighted range

  public CustomButtonBar(Context context, AttributeSet attrs) {
    super(context, attrs);

    vdbColors = ViewUtils.getActivity(context).mColors;

    mContext = context;

    // Attributes are read by position in R.styleable.selectableBar: 0 height, 1 orientation
    // (default 1, vertical), 2 width, 3 highlight flag (default true).
    TypedArray a = context
        .obtainStyledAttributes(attrs, R.styleable.selectableBar, 0, 0);

    // height may be set in portrait mode
    mBarHeight = a.getDimension(0, 0f);

    // width may be set in landscape mode
    mBarWidth = a.getDimension(2, 0f);

    mOrientation = a.getInt(1, 1);
    showHighlightedRange = a.getBoolean(3, true);
    a.recycle();

    // Must follow reading mOrientation, which picks the layout. setCustomSettings below needs the
    // inflated buttons_container.
    initView(context);

    mButtonsSparseArray = new SparseArray<>();
    setCustomSettings();
  }

  public void setMaxButtonHeight(float buttonHeight) {
    this.MAX_BUTTON_SIZE = buttonHeight;
  }

  public void setSelectedButtonsParamsCriteria(boolean sendAllSelectedButtonsAsParams) {
    this.sendAllSelectedButtonsAsParams = sendAllSelectedButtonsAsParams;
  }

  public void setShowHighlightedRange(boolean showHighlightedRange) {
    this.showHighlightedRange = showHighlightedRange;
  }

  /**
   * Customize the look of this widget, in here you can add custom code to change the style of its inner views.
   */
  private void setCustomSettings() {
    // Changing background of the container to scale_line
    LinearLayout mButtonsContainer = findViewById(R.id.buttons_container);
    // mutate() keeps the color filter from reaching other views that share this background
    // drawable's state.
    mButtonsContainer.getBackground().mutate().setColorFilter(vdbColors.scale_line, PorterDuff.Mode.MULTIPLY);
  }

  /**
   * Initialized the parent view. And retrieve the buttons container reference.
   *
   * @param context current context
   */
  private void initView(Context context) {
    if (mOrientation == ORIENTATION_HORIZONTAL) {
      inflate(context, R.layout.selectable_buttons_horizontal_bar, this);
      mContainer = findViewById(R.id.buttons_container);
    } else {
      inflate(context, R.layout.selectable_buttons_bar, this);
      mContainer = findViewById(R.id.buttons_container);
    }
  }

  /**
   * Add a list of custom buttons.
   *
   * @param list menu items whose names become the button texts
   */
  public void addButtons(ArrayList<CustomMenu.MenuItem> list) {

    // Posted so getWidth and getHeight return measured sizes. A zero means no size was set, and a
    // size set earlier through attributes or setBarHeight is kept.
    post(() -> {

      if (mBarWidth == 0f)
        mBarWidth = getWidth();

      if (mBarHeight == 0f)
        mBarHeight = getHeight();

      postAddButtons(list);

    });
  }

  private void postAddButtons(ArrayList<CustomMenu.MenuItem> list) {

    final LayoutInflater layoutInflater = LayoutInflater.from(mContext);
    mContainer = findViewById(R.id.buttons_container);
    for (int i = 0; i < list.size(); i++) {
      final CustomMenu.MenuItem item = list.get(i);

      final CustomSelectableButton button;

      if (mOrientation == ORIENTATION_VERTICAL) {
        button = (CustomSelectableButton) layoutInflater.inflate(R.layout.selectable_button, null);
      } else {
        button = (CustomSelectableButton) layoutInflater.inflate(R.layout.selectable_horizontal_button, null);
      }

      button.setText(item.getLongName());
      // set button's param in a tag element
      button.setParamTag(item.getShortName());

      // The index tag lets the selection listener find the button's position. The same index keys
      // mButtonsSparseArray.
      button.setTag(i);

      // add a reference of this button to a mapped data structure
      mButtonsSparseArray.put(i, button);

      button.setSelectionListener(b -> {
        if (mListener != null) {
          int buttonIndex = -1;

          try {
            buttonIndex = (int) b.getTag();
          } catch (ClassCastException ex) { /* ignored */ }

          if (!showHighlightedRange) {
            b.activate(!b.isActivated());
            b.setActivated(!b.isActivated());
          }

          // The returned list is cleared and refilled by later calls, so the listener must copy it
          // to keep it.
          mListener.buttonSelected(getSelectedButtons(buttonIndex));
        }
      });

      // Sizing relies on setText above having looked up the button's inner container.
      setButtonDimensions(button, list.size());

      mContainer.addView(button);
      mContainer.requestLayout();
    }


  }

  private void setButtonDimensions(CustomSelectableButton button, int listSize) {

    final int minSize = pxFromDp(MIN_TOUCHABLE_SIZE);

    if (mOrientation == ORIENTATION_VERTICAL) {
      mContainer.setOrientation(VERTICAL);
      // listSize is at least 1 here because this runs inside the loop. At density 2, minSize is 72
      // px; 300 px over 10 buttons gives 30, which is raised to 72 and then capped at
      // MAX_BUTTON_SIZE 60, so the cap wins over the minimum.
      float height = mBarHeight / listSize;
      if (height < minSize) {
        height = minSize;
      }
      if (height > MAX_BUTTON_SIZE) {
        // spec defined max button size
        height = MAX_BUTTON_SIZE;
      }
      // the width in this case do not need any calculation,
      // it will occupy the available space
      button.setHeight(height);
      button.setWidth(mBarWidth);
    } else {
      mContainer.setOrientation(HORIZONTAL);
      // Each button loses 2 dp: 1080 px over 4 buttons at density 3 gives 270 - 6 = 264 px. No
      // upper cap applies here.
      float width = mBarWidth / listSize - pxFromDp(2);
      if (width < minSize) {
        width = minSize;
      }

      // set this bar/container's height
      button.setHeight(mBarHeight);
      button.setWidth(width);
    }

  }

  public void setBarHeight(int barHeight) {
    mBarHeight = ViewUtils.parseDpValues(barHeight);
  }

  /**
   * Receive an array of buttons to be selected.
   *
   * @param list list of buttons text to be selected.
   */
  public void setSelectedButtons(List<String> list) {

    // Posted, so when called after addButtons it runs after the buttons have been added.
    post(() -> {

      if (mContainer == null) return;


      if (showHighlightedRange) {

        selectionRange.clear();

        clearAllButtonSelections();

        if (list.isEmpty()) {
          if (mListener != null) mListener.buttonSelected(list);
          return;
        }

        // Only the lowest and highest matching indices count, and matches in between are filled in
        // by the range logic. With no match, beginRange stays at the child count, getChildAt
        // returns null and the exception is swallowed below.
        int beginRange, endRange;
        beginRange = mContainer.getChildCount();
        endRange = -1;

        for (int i = 0; i < mContainer.getChildCount(); i++) {
          if (list.contains(((CustomSelectableButton) mContainer.getChildAt(i)).getParamTag())) {
            beginRange = Math.min(beginRange, i);
            endRange = Math.max(endRange, i);
          }
        }

        try {
          // performSelection runs the same click path as a tap, so the range is rebuilt through
          // processSelectedButtonWithHighlight. That path only runs when a listener is set.
          if (beginRange == endRange)
            ((CustomSelectableButton) mContainer.getChildAt(beginRange)).performSelection();
          else {
            ((CustomSelectableButton) mContainer.getChildAt(beginRange)).performSelection();
            ((CustomSelectableButton) mContainer.getChildAt(endRange)).performSelection();
          }
        } catch (NullPointerException | IndexOutOfBoundsException ignored) {
        }

      } else {
        for (int i = 0; i < mContainer.getChildCount(); i++) {
          // Without highlighting, matching is by displayed text, not by param tag.
          if (list.contains(((CustomSelectableButton) mContainer.getChildAt(i)).getText())) {
            ((CustomSelectableButton) mContainer.getChildAt(i)).performSelection();
          }
        }
      }

    });


  }

  public void clearAllButtonSelections() {

    if (mContainer == null) return;

    for (int i = 0; i < mContainer.getChildCount(); i++) {
      ((CustomSelectableButton) mContainer.getChildAt(i)).deactivateButton();
      ((CustomSelectableButton) mContainer.getChildAt(i)).setAlpha(1.0f);
    }
  }

  public void clearButtonSelection(int index) {
    ((CustomSelectableButton) mContainer.getChildAt(index)).deactivateButton();
  }

  public void setListener(CustomButtonBar.OnButtonsSelected listener) {
    mListener = listener;
  }

  private List<String> getSelectedButtons(int index) {

    if (showHighlightedRange) {

      processSelectedButtonWithHighlight(index);

    }

    allItemsSelectedList.clear();
    selectedItemList.clear();

    // Assumes buttons are stored under consecutive keys from 0, as postAddButtons does. The result
    // is in bar order, not tap order.
    for (int i = 0; i < mButtonsSparseArray.size(); i++) {

      final CustomSelectableButton btn = mButtonsSparseArray.get(i);
      if (btn.isActivated()) {
        allItemsSelectedList.add(btn.getParamTag());
      }

    }

    // Activated tags A, B, C give [C, A]; a single one gives [A]; none gives an empty list.
    if (allItemsSelectedList.size() > 0) {

      // retrieve the last selected item
      if (allItemsSelectedList.size() > 1) {
        selectedItemList.add(allItemsSelectedList.get(allItemsSelectedList.size() - 1));
      }

      // retrieve the first selected item
      selectedItemList.add(allItemsSelectedList.get(0));
    }

    return sendAllSelectedButtonsAsParams ? allItemsSelectedList : selectedItemList;
  }

  // selects a range between two tapped buttons; the buttons between both ends
  // are activated as well, but shown with reduced alpha
  private void processSelectedButtonWithHighlight(int index) {
    // State by endpoint count. With none, the tapped button is selected. With one, tapping it
    // again deselects it and tapping another completes a range. With two, tapping an endpoint
    // keeps only the other endpoint; any other tap starts over at the tapped button.
    if (selectionRange.size() == 0) {
      selectionRange.add(index);
      ((CustomSelectableButton) mContainer.getChildAt(index)).toggleActivation();
    } else if (selectionRange.size() == 1) {

      if (selectionRange.get(0) == index) {
        if (((CustomSelectableButton) mContainer.getChildAt(index)).isActivated()) {
          clearButtonSelection(index);
          selectionRange.remove(0);
        }
      } else {
        selectionRange.add(index);
        ((CustomSelectableButton) mContainer.getChildAt(index)).activateButton();
        int beginRange = Math.min(selectionRange.get(0), selectionRange.get(1));
        int endRange = Math.max(selectionRange.get(0), selectionRange.get(1));
        // Buttons strictly between the ends are activated and dimmed to 0.65 alpha.
        // clearAllButtonSelections restores alpha 1.
        for (int i = beginRange + 1; i < endRange; i++) {
          ((CustomSelectableButton) mContainer.getChildAt(i)).setAlpha(0.65f);
          ((CustomSelectableButton) mContainer.getChildAt(i)).activateButton();
        }
      }

    } else if (selectionRange.size() == 2) {

      if (selectionRange.get(0) == index) {
        clearAllButtonSelections();
        selectionRange.remove(0);
        ((CustomSelectableButton) mContainer.getChildAt(selectionRange.get(0))).activateButton();
      } else if (selectionRange.get(1) == index) {
        clearAllButtonSelections();
        selectionRange.remove(1);
        ((CustomSelectableButton) mContainer.getChildAt(selectionRange.get(0))).activateButton();
      } else {
        clearAllButtonSelections();
        selectionRange.clear();
        selectionRange.add(index);
        ((CustomSelectableButton) mContainer.getChildAt(index)).activateButton();
      }
    }
  }

  /**
   * Given a dp value to be transformed to px, considering device's density
   *
   * @param dp given dp value
   * @return the result px
   */
  private int pxFromDp(final float dp) {
    return (int) (dp * getResources().getDisplayMetrics().density);
  }

  public interface OnButtonsSelected {
    void buttonSelected(List<String> param);
  }

}
