/*
 * Builds a grid of tappable option cells inside a scrolling table and tracks which ones are
 * selected. Callers set the column count, item type, data (a string array or a list of jewelry
 * entries) and the maximum column count. initialize then posts a delayed task that measures the
 * scroll view, sizes each cell and fills rows through setLineItemsValue, which picks a cell
 * builder per item type via createTableRow. Taps toggle a cell's selected state and are forwarded
 * to OnItemListener. selectItems marks the cells whose tag matches the given values, and if it
 * runs before the table exists, initialize replays it after populating through
 * isPreviouslySelected and mItems.
 */
package com.galbevia.android.controllers;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TableRow;

import androidx.core.content.ContextCompat;

import com.sylelia.android.data.Constants;
import com.sylelia.android.data.JewelryIconClass;
import com.sylelia.android.data.LanguageTranslationManager;
import com.galbevia.android.R;
import com.galbevia.android.utils.ViewUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the click listener for every cell it builds, so all taps pass through onClick.
 */
public class AnimatedTable extends RelativeLayout implements View.OnClickListener {
  /**
   * Values for mItemType, also read from the styled attribute in the XML constructor; each one
   * picks a single cell builder in createTableRow.
   */
  public static final int JEWELRY_ITEM_TYPE = 1;
  public static final int METAL_ITEM_TYPE = 2;
  public static final int SHAPE_ITEM_TYPE = 0;
  private static final int DEFAULT_MARGIN = 8;
  public Context mContext;
  public TableLayout mTable;
  /**
   * Values from the last non-empty selectItems call, reapplied when initialize rebuilds the table
   * with isPreviouslySelected set.
   */
  List<String> mItems;
  public boolean isTablePopulated = false;
  public boolean isPreviouslySelected = false;
  private OnScrollListener mScrollListener;
  private OnItemListener mItemListener;
  private ScrollView mScroll;
  /**
   * Set only by the boolean constructor; when true, cells are built from mContentDataList entries
   * and matched on their parameter name instead of a string tag.
   */
  private boolean isJewelry = false;
  /**
   * A float so line counts divide without truncation; zero makes the initialize task do nothing.
   */
  private float mNumberOfColumns = 0;
  private int mSelectedColor = Color.WHITE;
  private String mDrawablePrefix = "";
  private int mItemType = SHAPE_ITEM_TYPE;
  private String[] mContentData = new String[0];
  private ArrayList<JewelryIconClass> mContentDataList = new ArrayList<>();
  private boolean mHasScroll = false;
  private boolean mHideOtherText = false;
  private boolean isWatchType = false;

  public AnimatedTable(Context context) {
    super(context);
    LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

    if (inflater == null) {
      return;
    }

    inflater.inflate(R.layout.table, this, true);
    // The inflated layout's first child is the scroll view that holds the table.
    mScroll = (ScrollView) getChildAt(0);
    setScrollTouchListener();
    mTable = mScroll.findViewById(R.id.data_table);
    mContext = context;
    initialize();
  }

  public AnimatedTable(Context context, AttributeSet attrs) {
    super(context, attrs);

    // Styleable indexes read below are 0 content string array, 1 selected color, 2 item type, 3
    // column count and 4 drawable prefix; missing values fall back to no data, the default white
    // color, shape type, zero columns and an empty prefix.
    TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.AnimatedTable, 0, 0);
    this.setNumberOfColumns(ta.getFloat(3, 0));
    this.setSelectedColor(ContextCompat.getColor(getContext(), ta.getResourceId(1, R.color.default_white_color)));
    String drawablePrefix = ta.getString(4);
    this.setDrawablePrefix(drawablePrefix != null ? drawablePrefix : "");
    int dataResId = ta.getResourceId(0, 0);
    this.setItemType(ta.getInt(2, SHAPE_ITEM_TYPE));
    this.setContentData(dataResId != 0 ? getResources().getStringArray(dataResId) : new String[0]);
    ta.recycle();

    LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

    if (inflater == null) {
      return;
    }

    inflater.inflate(R.layout.table, this, true);
    mScroll = (ScrollView) getChildAt(0);
    setScrollTouchListener();
    mTable = mScroll.findViewById(R.id.data_table);
    mContext = context;
    initialize();
  }

  public AnimatedTable(Context context, boolean isJewelry) {
    super(context);
    this.isJewelry = isJewelry;

    LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

    if (inflater == null) {
      return;
    }

    inflater.inflate(R.layout.table, this, true);
    mScroll = (ScrollView) getChildAt(0);
    setScrollTouchListener();
    mTable = mScroll.findViewById(R.id.data_table);
    // initialize is not called here, so the table stays empty until a caller invokes it.
    mContext = context;
  }

  public void hideOtherText() {
    this.mHideOtherText = true;
  }

  public void initialize() {
    // The 50 ms delay lets layout run first, so getWidth below reflects the measured scroll view
    // rather than an unmeasured one.
    mTable.postDelayed(() -> {
      if (mNumberOfColumns > 0) {

        // Horizontal margin included
        float horizontalMargin = getValueInPx(mItemType == SHAPE_ITEM_TYPE ? 46 : 40);
        // Cell width is the scroll view width split by maxNumberOfColumns using integer division,
        // minus the horizontal margin. For example, 1080 px over 4 columns is 270, and subtracting
        // 46 dp at density 2.0 (92 px) gives 178 px. maxNumberOfColumns must hold a nonzero value
        // before this task runs.
        int itemWidth = Math.round((mScroll.getWidth() / maxNumberOfColumns) - horizontalMargin);
        float lines = mContentData.length / mNumberOfColumns;

        // The line count rounds up so a partial last line still gets a row. For example, 10 items
        // in 4 columns gives 2.5, so 3 rows, the last holding 2 items and 2 invisible
        // placeholders. The jewelry type counts the list; other types count the string array.
        int totalLines = (int) Math.ceil((mItemType == JEWELRY_ITEM_TYPE) ? (mContentDataList.size() / mNumberOfColumns) : lines);

        // Create table
        int valueIndex = 0;
        // Clears old rows so a repeated initialize rebuilds the table instead of appending to it.
        mTable.removeAllViews();

        for (int line = 0; line < totalLines; line++) {
          TableRow row = new TableRow(mContext);
          TableLayout.LayoutParams layoutParams = new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT, TableLayout.LayoutParams.WRAP_CONTENT);
          layoutParams.setMargins((int) getValueInPx(DEFAULT_MARGIN), (int) getValueInPx(DEFAULT_MARGIN), (int) getValueInPx(DEFAULT_MARGIN), (int) getValueInPx(DEFAULT_MARGIN));
          row.setLayoutParams(layoutParams);
          row.setGravity(Gravity.CENTER);

          // valueIndex carries the running data position across rows; each call consumes one full
          // row of columns and returns where the next row starts.
          valueIndex = (mItemType == JEWELRY_ITEM_TYPE) ? setLineItemsValue(row, null, valueIndex, itemWidth, mContentDataList) : setLineItemsValue(row, mContentData, valueIndex, itemWidth, null);

          mTable.addView(row);
          isTablePopulated = true;
          // The populated listener fires once per row added, not once per table.
          if (tablePopulatedListener != null)
            tablePopulatedListener.isTableLayoutPopulated();
        }

        // Replays a selection requested earlier, when the cells did not exist yet.
        if (isPreviouslySelected) {
          isTablePopulated = true;
          selectItems(mItems);
        }
      }
    }, 50);
  }

  public void setItemType(int type) {
    this.mItemType = type;
  }

  public void setSelectedColor(int selectedColor) {
    mSelectedColor = selectedColor;
  }

  public void setDrawablePrefix(String drawablePrefix) {
    mDrawablePrefix = drawablePrefix;
  }

  public void setContentData(String[] contentData) {
    if (contentData != null)
      mContentData = contentData;
  }

  public void setContentDataList(ArrayList<JewelryIconClass> contentDataList) {
    if (contentDataList != null)
      mContentDataList = contentDataList;
  }

  public void setNumberOfColumns(float numberOfColumns) {
    mNumberOfColumns = numberOfColumns;
  }

  public void setHasScrollListener(OnScrollListener listener) {
    setHasScroll(true);
    mScrollListener = listener;
  }

  public void setHasScroll(boolean value) {
    mHasScroll = value;
  }

  public void setItemListener(OnItemListener listener) {
    mItemListener = listener;
  }

  /**
   * Select a list of items passed as parameter of the table
   *
   * @param items List  - Item's values to be selected
   */
  public void selectItems(List<String> items) {
    // An empty list clears every cell's selection. A non-empty list is stored and applied now if
    // the table exists; otherwise initialize applies it after building the rows.
    if (!items.isEmpty()) {
      mItems = items;
      isPreviouslySelected = true;
      if (isTablePopulated) {
        post(() -> {//wait for tablelayout, animated still populated
          for (int i = 0; i < mTable.getChildCount(); i++) {
            TableRow row = (TableRow) mTable.getChildAt(i);
            for (int j = 0; j < row.getChildCount(); j++) {
              View view = row.getChildAt(j);
              // Every cell is deselected first, so only the given values end up selected.
              view.setSelected(false);

              String currentValue = "";
              // Jewelry cells are matched on the parameter name of their tag. Other cells are
              // matched on their tag string, which for metal cells is the value field or the whole
              // placeholder item.
              if (isJewelry) {
                JewelryIconClass jewelry = (JewelryIconClass) view.getTag();
                if (jewelry != null && jewelry.getParameter_name() != null)
                  currentValue = jewelry.getParameter_name();
              } else {
                currentValue = (String) view.getTag();
              }

              // Only the part before the first comma is compared; for example, a tag "Oval,Long"
              // matches the value "Oval".
              if (currentValue.contains(","))
                currentValue = currentValue.split(",")[0];

              if (mItems.contains(currentValue)) {
                // Cells are marked selected only when an item listener has been set.
                if (mItemListener != null) {
                  view.setSelected(true);
                }
              }
            }
          }
        });
      }
    } else {
      post(() -> {
        if (isTablePopulated) {
          for (int i = 0; i < mTable.getChildCount(); i++) {
            TableRow row = (TableRow) mTable.getChildAt(i);
            for (int j = 0; j < row.getChildCount(); j++) {
              row.getChildAt(j).setSelected(false);
            }
          }
        }
      });
    }
  }

  private void setScrollTouchListener() {
    mScroll.setOnTouchListener(new View.OnTouchListener() {
      // Y position at finger down, kept per listener instance.
      float mStartHeight = 0;

      @Override
      public boolean onTouch(View v, MotionEvent evt) {
        int action = evt.getAction();
        float newPos = evt.getY();

        if (action == MotionEvent.ACTION_DOWN) {
          mStartHeight = newPos;
        } else if (action == MotionEvent.ACTION_UP) {
          // Any difference between the down and up Y counts as a scroll, however small.
          if (mStartHeight != newPos && mScrollListener != null) {
            mScrollListener.hasScrolled();
          }
        }
        // Returning false leaves the event to the ScrollView, so it still scrolls.
        return false;
      }
    });
  }

  private MetalTableRowItemWidget createMetalItem(int itemWidth, boolean hasHorizontalMargin, String item) {
    MetalTableRowItemWidget metalTableRowItemWidget = new MetalTableRowItemWidget(getContext());

    TableRow.LayoutParams
        params = new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT,
        TableRow.LayoutParams.MATCH_PARENT);
    if (hasHorizontalMargin) {
      // Adds 20 dp of right margin to separate this cell from the next one.
      params.setMargins(0, 0, (int) (getValueInPx(20)), 0);
    }
    metalTableRowItemWidget.setLayoutParams(params);

    metalTableRowItemWidget.setItemLayoutParams(itemWidth, itemWidth);
    metalTableRowItemWidget.setSelectedStyle(mSelectedColor);

    // The item splits on the divider string resource into four fields: icon name, carat icon name,
    // title string resource name and value.
    String arrValues[] = item.split(getResources().getString(R.string.metals_patterns_divider));
    // Placeholder cells come with an empty item and get no title, icons or value.
    if (arrValues.length < 4) {
      metalTableRowItemWidget.setTag(item);
      return metalTableRowItemWidget;
    }
    // Resources are looked up by name at run time; getIdentifier returns 0 when no resource
    // matches.
    metalTableRowItemWidget.setTitle(getResources().getIdentifier(arrValues[2], "string", getContext().getPackageName()));

    String drawable = this.mDrawablePrefix + arrValues[0].toLowerCase();
    metalTableRowItemWidget.setIcon(getResources().getIdentifier(drawable, "drawable", getContext().getPackageName()));

    String caratDrawable = this.mDrawablePrefix + arrValues[1].toLowerCase();
    metalTableRowItemWidget.setCaratIcon(getResources().getIdentifier(caratDrawable, "drawable", getContext().getPackageName()));

    metalTableRowItemWidget.setOnClickListener(this);

    // The value field also serves as the tag that selectItems compares.
    metalTableRowItemWidget.setTag(arrValues[3]);
    metalTableRowItemWidget.setValue(arrValues[3]);

    return metalTableRowItemWidget;
  }

  private IconTableRowItemWidget createIconItem(int itemWidth, boolean hasHorizontalMargin, JewelryIconClass jewelry) {
    IconTableRowItemWidget iconTableRowItemWidget = new IconTableRowItemWidget(getContext());

    TableRow.LayoutParams
        params = new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT,
        TableRow.LayoutParams.MATCH_PARENT);
    if (hasHorizontalMargin) {
      params.setMargins(0, 0, (int) (getValueInPx(20)), 0);
    }
    iconTableRowItemWidget.setLayoutParams(params);

    iconTableRowItemWidget.setVdbButtonWidgetParams(itemWidth, itemWidth);
    iconTableRowItemWidget.updateLabelViewLayoutParams(itemWidth);
    iconTableRowItemWidget.setWatchType(isWatchType);

    // A null entry, which is how placeholders arrive, gives an empty title.
    String title = jewelry != null ? jewelry.getLabel_name() : "";
    iconTableRowItemWidget.setTag(jewelry);

    if (isJewelry && jewelry != null) {
      iconTableRowItemWidget.setTitle(jewelry.getLabel_name());
    }

    String finalTitle = title;

    // With hideOtherText set, a title equal to the translated "other" (ignoring case) moves from
    // the label into the center button text at size 14.
    if (mHideOtherText && TextUtils.equals(LanguageTranslationManager.getInstance().getTranslatedValue("other").toLowerCase(), title.toLowerCase())) {
      iconTableRowItemWidget.setTitle("");
      if (iconTableRowItemWidget.getVdbButtonWidget() != null) {
        iconTableRowItemWidget.getVdbButtonWidget().setCenterButtonText(iconTableRowItemWidget.getVdbButtonWidget(), finalTitle, 14);
      }
    } else {
      iconTableRowItemWidget.setTitle(title);
    }

    // The drawable name uses only the text before the first comma.
    if (title.contains(","))
      title = title.split(",")[0];

    String imageParameter = isJewelry && jewelry != null ? jewelry.getParameter_name() : title;

    // Lower-cases the name and replaces every character from space through slash, plus pipes and
    // line breaks, with underscores; for example, with an empty prefix "Cross-Over" becomes
    // "cross_over".
    String resourceName = this.mDrawablePrefix + imageParameter.toLowerCase().replaceAll("[ -/|\r\n]", "_");
    iconTableRowItemWidget.setIcon(getResources().getIdentifier(resourceName, "drawable", getContext().getPackageName()));

    iconTableRowItemWidget.setOnClickListener(this);

    return iconTableRowItemWidget;
  }

  private View createTableRow(int itemWidth, boolean hasHorizontalMargin, String item, JewelryIconClass jewelry) {
    View mView = null;

    // Any type value other than the three constants leaves the result null. Shape cells ignore the
    // margin flag.
    switch (mItemType) {
      case SHAPE_ITEM_TYPE:
        mView = createItemShape(itemWidth, item);
        break;

      case METAL_ITEM_TYPE:
        mView = createMetalItem(itemWidth, hasHorizontalMargin, item);
        break;

      case JEWELRY_ITEM_TYPE:
        mView = createIconItem(itemWidth, hasHorizontalMargin, jewelry);
        break;
    }
    return mView;
  }

  private int setLineItemsValue(TableRow row, String[] lineContentData, int oldValueIndex, int itemWidth, ArrayList<JewelryIconClass> lineContentDataList) {
    int i;

    // Runs once per column, so each row holds mNumberOfColumns cells, rounded up when the count is
    // fractional (2.5 gives 3 cells).
    for (i = 0; i < mNumberOfColumns; i++) {
      View rowItem = null;
      // Only the last column skips the right margin; with a fractional column count no index
      // equals it, so every cell gets one.
      boolean hasHorizontalMargin = (i != mNumberOfColumns - 1);
      String item = "";

      try {
        // The list is read only when isJewelry is set. Reading past the end of the list or array
        // throws IndexOutOfBoundsException, which is how the end of the data is detected.
        JewelryIconClass jewelry = (isJewelry) ? lineContentDataList != null ? lineContentDataList.get(i + oldValueIndex) : null : null;
        if (!isJewelry) {
          item = lineContentData != null ? lineContentData[i + oldValueIndex] : "";
        }

        rowItem = createTableRow(itemWidth, hasHorizontalMargin, item, jewelry);
        if (rowItem != null) {
          rowItem.setVisibility(View.VISIBLE);
          rowItem.setClickable(true);
        }

      } catch (IndexOutOfBoundsException e) {
        // Fill the rest of the last line with invisible placeholders
        rowItem = createTableRow(itemWidth, hasHorizontalMargin, item, null);
        if (rowItem != null) {
          rowItem.setVisibility(View.INVISIBLE);
          rowItem.setClickable(false);
        }
      }
      row.addView(rowItem);
    }
    // For example, 3 columns starting at 6 read items 6, 7 and 8 and return 9.
    return oldValueIndex + i;
  }

  private float getValueInPx(int pxValue) {
    // The argument is in dp. Example: 8 dp at density 2.0 gives 16 px.
    Resources r = getResources();
    return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, pxValue, r.getDisplayMetrics());
  }

  @Override
  public void onClick(View view) {
    // The selection toggles before the listener runs, so the listener sees the new state.
    view.setSelected(!view.isSelected());

    if (mItemListener != null) {
      mItemListener.onClick(view);
    }
  }

  public TableLayout getTableLayout() {
    return mTable;
  }

  public interface OnScrollListener {
    void hasScrolled();
  }

  public interface OnItemListener {
    void onClick(View view);
  }

  private int maxNumberOfColumns;

  public void setMaxNumberOfColumns(int maxNumberOfColumns) {
    this.maxNumberOfColumns = maxNumberOfColumns;
  }

  public interface TableLayoutPopulatedListener {
    void isTableLayoutPopulated();
  }

  private TableLayoutPopulatedListener tablePopulatedListener;

  public void setTablePopulatedListener(TableLayoutPopulatedListener listener) {
    tablePopulatedListener = listener;
  }

  private VdbButtonWidget createItemShape(int itemWidth, String item) {
    // Set on every shape cell build so shape rows spread across the full table width.
    mTable.setStretchAllColumns(true);

    if (item.contains(","))
      item = item.split(",")[0];

    final String resourceName = this.mDrawablePrefix + item.toLowerCase().replaceAll("[ -/|\r\n]", "_");
    final int drawableId = getResources().getIdentifier(resourceName, "drawable", getContext().getPackageName());
    final VdbButtonWidget vdbButton = new VdbButtonWidget(getContext())
        .setButtonSize(itemWidth, itemWidth)
        .setButtonTypographyStyle(Constants.MINOR_M)
        .setButtonTag(item)
        .setImageResource(drawableId)
        .setButtonType(VdbButtonWidget.BUTTON_TYPE_OPTION)
        .setButtonShape(VdbButtonWidget.SHAPE_OVAL)
        .showShadow(true)
        .showHalo(true)
        .showGradientBackground(true)
        .setClickListener(this)
        .create();

    // The tag holds the text before the first comma, which selectItems compares.
    vdbButton.setTag(item);

    // The exact value "Other" shows only its image with 10 dp padding; every other item shows its
    // name as button text.
    if (!item.equals("Other"))
      vdbButton.setButtonText(item);
    else {
      vdbButton.hideButtonText();
      vdbButton.setImagePadding(ViewUtils.parseDpValues(10));
    }

    return vdbButton;
  }

  public void setWatchType(boolean isWatchType) {
    this.isWatchType = isWatchType;
  }
}
