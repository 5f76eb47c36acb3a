package com.galbevia.android.controllers;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;

import com.sylelia.android.data.Constants;
import com.sylelia.android.data.VdbColors;
import com.galbevia.android.IlluminexApplication;
import com.galbevia.android.R;
import com.galbevia.android.utils.ViewUtils;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Class can be used to create the required number of rows and columns of the
 * {@link InfoWidget}.
 */
public class VdbCustomInfoLayout extends TableLayout {

    //fields for setting custom properties
    public float KEY_TEXT_SIZE = 14.0f;
    /**
     * Fourteen doubles as the "not customised" size: widgets built with a custom size only receive
     * a key or value size that differs from 14, while default widgets always receive both sizes.
     */
    public float VALUE_TEXT_SIZE = 14.0f;
    /**
     * A value of zero or below means no custom key width; only values above zero are pushed to the
     * widgets.
     */
    public int KEY_WIDTH = -1;
    public boolean hideKey = false;
    /**
     * These are read when a populate method runs and applied to every filled cell; cells that are
     * not filled keep their own padding.
     */
    public int LEFT_PADDING = 0, RIGHT_PADDING = 0, TOP_PADDING = 0, BOTTOM_PADDING = 0;

    //enum type for showing colors on basis of key
    public static final int MAIN_BG_HIGHLIGHT_COLOR = 1;
    /**
     * These match the integer values of the background colour attribute; 0 leaves the background
     * as it is, and any other unknown value makes it transparent.
     */
    public static final int DROP_DOWN_ACTIVE_BG_COLOR = 2;
    public static final int GLOBAL_MAIN_BG_HIGHLIGHT_COLOR = 3;
    public static final int GLOBAL_DROP_DOWN_ACTIVE_BG_COLOR = 4;
    /**
     * isVerticallyPopulated comes only from the XML attribute and only decides whether
     * custom-sized widgets receive KEY_WIDTH.
     */
    private boolean centreAlignDefaultValues, isVerticallyPopulated; //centre align default values
    //vertical populated means need to show 2 columns instead of single
    // column
    private int KEY_TEXT_COLOR = 0, VALUE_TEXT_COLOR = 0; //field for setting
    // custom text colors
    private int customBgColor = 0; //field for setting custom background color

    //fields for setting custom typography styles to keys and values.
    private int keyTypographyStyle = 0, valueTypographyStyle = 0;

    private LinearLayout rootview;
    /**
     * Dimensions of the last built matrix; the populate methods use them to wrap to the next
     * column and to stop once every column is used.
     */
    private int columns = 1, rows = 0;

    //key name of the value view highlighted with underline
    private String highlightedWidgetKeyName;
    /**
     * Shared by both highlight variants, the underlined value and the value with drawable.
     */
    private String mTooltipMessage; //tooltip message when extra detail
    // icon is displayed

    public boolean hideAvailabilityDot = false; //check for hiding availability
    // status and text
    private String statusKeyName; //key name which indicates status
    private boolean enableKeyTextMarquee; //marquee for key text
    /**
     * Honoured only by populateHorizontally.
     */
    private boolean enableValueTextMarquee; //marquee for value text
    private boolean hideLastSeparator; //hide the line separator from last column

    /**
     * Only populateVertically checks this key; its value gets a fixed typography style in place of
     * the configured one.
     */
    private String totalPriceKeyName;

    /**
     * Constructor
     *
     * @param context context of activity
     */
    public VdbCustomInfoLayout(Context context) {
        // Colours are resolved first because setCustomSettings reads vdbColors; with this
        // constructor customBgColor stays 0, so the background is left as it is.
        super(context);

        //Init the color instance
        initColorsInstance(context);

        LayoutInflater inflater = (LayoutInflater)
                context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (inflater != null) {
            // The inflated children are attached to this table and are removed again by the next
            // setTableMatrix or setCustomTableMatrix, which clear all views.
            inflater.inflate(R.layout.custom_info_layout, this, true);
        }

        //Whole parent layout object
        rootview = findViewById(R.id.parent_layout);
        setCustomSettings();
    }


    public VdbCustomInfoLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        //Init the color instance
        initColorsInstance(context);

        // The attributes must be read before setCustomSettings, which depends on customBgColor;
        // the indices follow the attribute order of the VdbCustomInfoLayout styleable.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.VdbCustomInfoLayout, 0, 0);
        //index 1: vertically populated flag, index 0: custom background color type
        isVerticallyPopulated = a.getBoolean(1, false);
        customBgColor = a.getInt(0, 0);
        a.recycle();

        LayoutInflater inflater = (LayoutInflater)
                context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (inflater != null) {
            inflater.inflate(R.layout.custom_info_layout, this, true);
        }

        //Whole parent layout object
        rootview = findViewById(R.id.parent_layout);
        setCustomSettings();
    }

    private VdbColors vdbColors;

    /**
     * The application-wide colours take precedence; the activity colours are used only when none
     * are set on the application.
     */
    private void initColorsInstance(Context context) {
        //Use the application colors if available, otherwise take them from
        // the activity.
        if (IlluminexApplication.vdbColors != null) {
            vdbColors = IlluminexApplication.vdbColors;
        } else {
            vdbColors = ViewUtils.getActivity(context).mColors;
        }
    }

    /**
     * Method to set custom background colors
     */
    private void setCustomSettings() {

        //Apply the background colors according to their respective type.
        if (customBgColor != 0) {
            int color;
            switch (customBgColor) {
                case MAIN_BG_HIGHLIGHT_COLOR:
                    color = vdbColors.main_bg_highlight;
                    break;
                case DROP_DOWN_ACTIVE_BG_COLOR:
                    color = vdbColors.drop_menu_active_bg_color;
                    break;
                case GLOBAL_MAIN_BG_HIGHLIGHT_COLOR:
                    color = vdbColors.global_main_bg_highlight;
                    break;
                case GLOBAL_DROP_DOWN_ACTIVE_BG_COLOR:
                    color = vdbColors.global_drop_menu_active_bg_color;
                    break;
                // Reached only for a non-zero value outside 1 to 4.
                default:
                    color = Color.TRANSPARENT;
                    break;
            }
            setBackgroundColor(color);
        }
    }

    /**
     * Method to set the matrix for the table according to the number of rows
     * and columns.
     */
    public void setTableMatrix(int table_rows, int table_columns, int customInfoWidgetSize) {
        // Rebuilds the whole table; sizes, key width, colours, multi-line, typography and centre
        // alignment are all read here, so setters called afterwards do not reach cells that are
        // already built.
        this.rows = table_rows;
        this.columns = table_columns;

        //clear all views before adding the new ones
        removeAllViews();

        //add rows to the table
        for (int i = 0; i < table_rows; i++) {
            TableRow row = new TableRow(getContext());

            //add columns to the rows
            for (int j = 0; j < table_columns; j++) {

                // A size of 0 builds default widgets that always get both text sizes; any other
                // size builds sized widgets that get only non-14 sizes, and get KEY_WIDTH only
                // when vertically populated.
                if (customInfoWidgetSize == 0) {
                    InfoWidget infoWidget = new InfoWidget(getContext());
                    infoWidget.setKeyTextSize(KEY_TEXT_SIZE);
                    infoWidget.setValueTextSize(VALUE_TEXT_SIZE);
                    infoWidget.setDefaultValuesCentreAligned(centreAlignDefaultValues);

                    //check for setting custom key width
                    if (KEY_WIDTH > 0) {
                        infoWidget.setKeyWidth(KEY_WIDTH);
                    }

                    //check for setting the custom key text color
                    if (KEY_TEXT_COLOR != 0) {
                        infoWidget.setKeyTextColor(KEY_TEXT_COLOR);
                    }

                    //check for setting the custom value text color
                    if (VALUE_TEXT_COLOR != 0) {
                        infoWidget.setValueTextColor(VALUE_TEXT_COLOR);
                    }

                    infoWidget.setValueEllipsize("null"); //disable
                    // ellipsize by default

                    infoWidget.setDefaultValue("-"); //always set the
                    // default value to -

                    if (isValueMultiLine) {
                        infoWidget.setMultiLine();
                    }

                    //Custom typography styles
                    infoWidget.setKeyTypographyStyle(keyTypographyStyle);
                    infoWidget.setValueTypographyStyle(valueTypographyStyle);

                    //add the widget to the row
                    row.addView(infoWidget);

                    //to stretch all columns
                    if (isStretchAllColumns()) {
                        // This must follow addView, because adding the widget gives it default
                        // layout params when it has none; width 0 leaves the column widths to
                        // stretching rather than to the content.
                        ViewGroup.LayoutParams params = infoWidget.getLayoutParams();
                        params.width = 0;
                        infoWidget.setLayoutParams(params);
                    }

                } else {
                    InfoWidget infoWidget = new InfoWidget(getContext(),
                            customInfoWidgetSize);

                    if (isVerticallyPopulated) {
                        //check for setting custom key width
                        if (KEY_WIDTH > 0) {
                            infoWidget.setKeyWidth(KEY_WIDTH);
                        }
                    }

                    infoWidget.setDefaultValue("-"); //always set the
                    // default value to -
                    infoWidget.setDefaultValuesCentreAligned(centreAlignDefaultValues);

                    //Set value text size
                    if (VALUE_TEXT_SIZE != 14) {
                        infoWidget.setValueTextSize(VALUE_TEXT_SIZE);
                    }

                    //Set custom key text sise
                    if (KEY_TEXT_SIZE != 14) {
                        infoWidget.setKeyTextSize(KEY_TEXT_SIZE);
                    }

                    //check for setting the custom key text color
                    if (KEY_TEXT_COLOR != 0) {
                        infoWidget.setKeyTextColor(KEY_TEXT_COLOR);
                    }

                    //check for setting the custom value text color
                    if (VALUE_TEXT_COLOR != 0) {
                        infoWidget.setValueTextColor(VALUE_TEXT_COLOR);
                    }

                    //set multi line
                    if (isValueMultiLine) {
                        infoWidget.setMultiLine();
                    }

                    //Custom typography styles
                    infoWidget.setKeyTypographyStyle(keyTypographyStyle);
                    infoWidget.setValueTypographyStyle(valueTypographyStyle);

                    //add the widget to the row
                    row.addView(infoWidget);

                    //to stretch all columns
                    if (isStretchAllColumns()) {
                        ViewGroup.LayoutParams params = infoWidget.getLayoutParams();
                        params.width = 0;
                        infoWidget.setLayoutParams(params);
                    }
                }
            }
            addView(row);
        }

        requestLayout();
    }


    /**
     * Method to set the matrix for the table according to the number of rows
     * and columns.
     */
    public void setCustomTableMatrix(int table_rows, int table_columns,
                                     int customInfoWidgetSize,
                                     boolean useInfoWidgetWithIcon) {

        // Same as setTableMatrix, except that sized widgets are built with the three-argument
        // InfoWidget constructor.
        this.rows = table_rows;
        this.columns = table_columns;

        //clear all views before adding the new ones
        removeAllViews();

        //add rows to the table
        for (int i = 0; i < table_rows; i++) {
            TableRow row = new TableRow(getContext());

            //add columns to the rows
            for (int j = 0; j < table_columns; j++) {

                if (customInfoWidgetSize == 0) {
                    InfoWidget infoWidget = new InfoWidget(getContext());
                    infoWidget.setKeyTextSize(KEY_TEXT_SIZE);
                    infoWidget.setValueTextSize(VALUE_TEXT_SIZE);
                    infoWidget.setDefaultValuesCentreAligned(centreAlignDefaultValues);

                    //check for setting custom key width
                    if (KEY_WIDTH > 0) {
                        infoWidget.setKeyWidth(KEY_WIDTH);
                    }

                    //check for setting the custom key text color
                    if (KEY_TEXT_COLOR != 0) {
                        infoWidget.setKeyTextColor(KEY_TEXT_COLOR);
                    }

                    //check for setting the custom value text color
                    if (VALUE_TEXT_COLOR != 0) {
                        infoWidget.setValueTextColor(VALUE_TEXT_COLOR);
                    }

                    infoWidget.setValueEllipsize("null"); //disable
                    // ellipsize by default

                    infoWidget.setDefaultValue("-"); //always set the
                    // default value to -

                    if (isValueMultiLine) {
                        infoWidget.setMultiLine();
                    }

                    //Custom typography styles
                    infoWidget.setKeyTypographyStyle(keyTypographyStyle);
                    infoWidget.setValueTypographyStyle(valueTypographyStyle);

                    //add the widget to the row
                    row.addView(infoWidget);

                    //to stretch all columns
                    if (isStretchAllColumns()) {
                        ViewGroup.LayoutParams params = infoWidget.getLayoutParams();
                        params.width = 0;
                        infoWidget.setLayoutParams(params);
                    }

                } else {
                    InfoWidget infoWidget = new InfoWidget(getContext(),
                            customInfoWidgetSize, useInfoWidgetWithIcon);

                    if (isVerticallyPopulated) {
                        //check for setting custom key width
                        if (KEY_WIDTH > 0) {
                            infoWidget.setKeyWidth(KEY_WIDTH);
                        }
                    }

                    infoWidget.setDefaultValue("-"); //always set the
                    // default value to -
                    infoWidget.setDefaultValuesCentreAligned(centreAlignDefaultValues);

                    //Set value text size
                    if (VALUE_TEXT_SIZE != 14) {
                        infoWidget.setValueTextSize(VALUE_TEXT_SIZE);
                    }

                    //Set custom key text sise
                    if (KEY_TEXT_SIZE != 14) {
                        infoWidget.setKeyTextSize(KEY_TEXT_SIZE);
                    }

                    //check for setting the custom key text color
                    if (KEY_TEXT_COLOR != 0) {
                        infoWidget.setKeyTextColor(KEY_TEXT_COLOR);
                    }

                    //check for setting the custom value text color
                    if (VALUE_TEXT_COLOR != 0) {
                        infoWidget.setValueTextColor(VALUE_TEXT_COLOR);
                    }

                    //set multi line
                    if (isValueMultiLine) {
                        infoWidget.setMultiLine();
                    }

                    //Custom typography styles
                    infoWidget.setKeyTypographyStyle(keyTypographyStyle);
                    infoWidget.setValueTypographyStyle(valueTypographyStyle);

                    //add the widget to the row
                    row.addView(infoWidget);

                    //to stretch all columns
                    if (isStretchAllColumns()) {
                        ViewGroup.LayoutParams params = infoWidget.getLayoutParams();
                        params.width = 0;
                        infoWidget.setLayoutParams(params);
                    }
                }
            }
            addView(row);
        }

        requestLayout();
    }

    /**
     * Method to populate vertically from top to bottom
     *
     * @param key_value_set {@link HashMap<String, String>}
     */
    public void populateVertically(HashMap<String, String> key_value_set) {
        // Fills column by column: with 3 rows and 2 columns, entries one to six land at (row 0,
        // col 0), (1,0), (2,0), (0,1), (1,1), (2,1), and a seventh entry is dropped. Cells follow
        // the map's iteration order, which a LinkedHashMap keeps as insertion order and a plain
        // HashMap does not define.
        int row_index = 0;
        int column_index = 0;

        //populate the views with key values
        for (Map.Entry<String, String> entry : key_value_set.entrySet()) {
            // The table must have been built first with enough rows and columns, and every cell
            // must be an InfoWidget for this cast.
            TableRow child = (TableRow) getChildAt(row_index);
            InfoWidget infoWidget = (InfoWidget) child.getChildAt(column_index);

            //set child key
            infoWidget.setKeyText(entry.getKey());

            //check for underline on value widget
            if (!TextUtils.isEmpty(highlightedWidgetKeyName) && TextUtils.equals(entry.getKey(), highlightedWidgetKeyName)) {
                // When one key matches both highlight names, the underlined variant wins.
                infoWidget.setValueTextWithTooltip(entry.getValue(), mTooltipMessage);
            }
            //show the value with tooltip and drawable
            else if (!TextUtils.isEmpty(highlightedWidgetWithDrawableKeyName)
                    && TextUtils.equals(entry.getKey(), highlightedWidgetWithDrawableKeyName)) {
                infoWidget.setKeyWithToolTipAndDrawable(entry.getValue(), mTooltipMessage,
                        highlightedWidgetDrawableResID);
            } else {
                infoWidget.setValueText(entry.getValue());
            }

            //set status key
            if (TextUtils.equals(entry.getKey(), statusKeyName)) {
                //set the key width of status key
                infoWidget.setKeyWidth(statusKeyWidth);

                if (!hideAvailabilityDot) {
                    if (rightAlignAvailability) {
                        infoWidget.setIntrinsicDrawableRightAlign(availabilityDotResource, 10);
                    } else {
                        infoWidget.setIntrinsicDrawable(availabilityDotResource, 10);
                    }
                }
            }

            if (TextUtils.equals(entry.getKey(), totalPriceKeyName)) {
                // This overrides the value typography set in setTableMatrix, for this cell only.
                infoWidget.setValueTypographyStyle(Constants.H1_TITLE_20B);
            }

            infoWidget.setPadding(LEFT_PADDING, TOP_PADDING,
                    RIGHT_PADDING, BOTTOM_PADDING);

            if (enableKeyTextMarquee) {
                infoWidget.enableKeyMarquee();
            }

            // This compares the row index with the entry count: with a single column of 3 rows and
            // 3 entries, the third cell loses its separator.
            if (row_index == key_value_set.size() - 1) {
                infoWidget.hideSeparator();
            }

            //increase the row count and if reached to last row then again
            // set it to 0
            row_index++;
            // rows must be at least 1 here; with 0 the index never wraps back to the first row.
            if (row_index == rows) {
                row_index = 0;
                column_index++;
            }
            // Stops once every column is used, so extra entries never index past the last column.
            if (column_index == columns) {
                break;
            }
        }

        requestLayout();
    }

    /**
     * Method to populate vertically from top to bottom
     *
     * @param key_value_set {@link HashMap<String, String>}
     */
    public void populateVerticallyMatrix(HashMap<String, String> key_value_set) {
        // Same column-by-column traversal as populateVertically, using the Match variants; it
        // neither hides separators nor styles the total price key.
        int row_index = 0;
        int column_index = 0;

        //populate the views with key values
        for (Map.Entry<String, String> entry : key_value_set.entrySet()) {
            TableRow child = (TableRow) getChildAt(row_index);
            InfoWidget infoWidget = (InfoWidget) child.getChildAt(column_index);

            //set child key
            infoWidget.setKeyMatchText(entry.getKey());

            //check for underline on value widget
            if (!TextUtils.isEmpty(highlightedWidgetKeyName) && TextUtils.equals(entry.getKey(), highlightedWidgetKeyName)) {
                infoWidget.setValueTextWithTooltipMatrix(entry.getValue(), mTooltipMessage);
            }
            //show the value with tooltip and drawable
            else if (!TextUtils.isEmpty(highlightedWidgetWithDrawableKeyName)
                    && TextUtils.equals(entry.getKey(), highlightedWidgetWithDrawableKeyName)) {
                infoWidget.setKeyWithToolTipAndDrawableMatrix(entry.getValue(), mTooltipMessage,
                        highlightedWidgetDrawableResID);
            } else {
                infoWidget.setValueMatchText(entry.getValue());
            }

            //set status key
            if (TextUtils.equals(entry.getKey(), statusKeyName)) {
                //set the key width of status key
                infoWidget.setKeyWidth(statusKeyWidth);

                if (!hideAvailabilityDot) {
                    if (rightAlignAvailability) {
                        // Both alignments use rightAvailabilityDotResource here, whereas
                        // populateVertically uses availabilityDotResource.
                        infoWidget.setIntrinsicDrawableRightAlignMatch(rightAvailabilityDotResource, 10);
                    } else {
                        infoWidget.setIntrinsicDrawableMatch(rightAvailabilityDotResource, 10);
                    }
                }
            }
            infoWidget.setPadding(LEFT_PADDING, TOP_PADDING,
                    RIGHT_PADDING, BOTTOM_PADDING);

            if (enableKeyTextMarquee) {
                infoWidget.enableKeyMarqueeMatch();
            }

            //increase the row count and if reached to last row then again
            // set it to 0
            row_index++;
            if (row_index == rows) {
                row_index = 0;
                column_index++;
            }
            if (column_index == columns) {
                break;
            }
        }

        requestLayout();
    }

    /**
     * Method to populate views in the horizontally
     *
     * @param key_value_set  {@link LinkedHashMap<String, String>}
     * @param isBottomLayout if true then the cell padding is applied before
     *                       setting the key
     */
    public void populateHorizontally(LinkedHashMap<String, String> key_value_set, boolean isBottomLayout) {
        // Fills only the first row, left to right, and stops after columns entries; with 4 columns
        // a fifth entry is dropped.
        int row_index = 0; //always end up with 0
        int column_index = 0;

        //load the info-widget keys and values given in linked map
        for (Map.Entry<String, String> entry : key_value_set.entrySet()) {
            TableRow child = (TableRow) getChildAt(row_index);
            InfoWidget infoWidget = (InfoWidget) child.getChildAt(column_index);
            infoWidget.setGravity(Gravity.CENTER);

            //if key set as status then change the key width and show the
            // status drawable icon
            if (TextUtils.equals(entry.getKey(), statusKeyName)) {
                //set the key width of status key
                infoWidget.setKeyWidth(statusKeyWidth);

                //By default status drawable will be displayed
                if (!hideAvailabilityDot) {
                    infoWidget.setIntrinsicDrawable(availabilityDotResource, 10);
                }
            }

            //apply the padding as given in attributes
            if (isBottomLayout) {
                infoWidget.setPadding(LEFT_PADDING, TOP_PADDING,
                        RIGHT_PADDING, BOTTOM_PADDING);
            }

            // With hideKey set, the key view is hidden instead of receiving the key text.
            if (hideKey) {
                infoWidget.hideKey();
            } else {
                infoWidget.setKeyText(entry.getKey());
            }

            if (!TextUtils.isEmpty(highlightedWidgetKeyName) && TextUtils.equals(entry.getKey(), highlightedWidgetKeyName)) {
                infoWidget.setValueTextWithTooltip(entry.getValue(), mTooltipMessage);
            } else {
                infoWidget.setValueText(entry.getValue());
            }

            //set status key
            if (TextUtils.equals(entry.getKey(), statusKeyName)) {
                //set the key width of status key
                infoWidget.setKeyWidth(statusKeyWidth);

                if (!hideAvailabilityDot) {
                    infoWidget.setIntrinsicDrawable(availabilityDotResource, 10);
                }
            }

            infoWidget.setPadding(LEFT_PADDING, TOP_PADDING,
                    RIGHT_PADDING, BOTTOM_PADDING);

            if (enableKeyTextMarquee) {
                infoWidget.enableKeyMarquee();
            }

            // The value marquee is honoured only in this method.
            if (enableValueTextMarquee) {
                infoWidget.enableValueMarquee();
            }

            //increase the column index count
            column_index++;
            if (column_index == columns) {
                break;
            }
        }

        requestLayout();
    }

    /**
     * Set padding to every cell including child views
     *
     * @param left   left padding dp
     * @param right  right padding dp
     * @param top    top padding dp
     * @param bottom bottom padding dp
     */
    public void setCellPadding(int left, int right, int top,
                               int bottom) {
        // The argument order is left, right, top, bottom, unlike View.setPadding; the values take
        // effect only on the next populate call.
        LEFT_PADDING = left;
        RIGHT_PADDING = right;
        TOP_PADDING = top;
        BOTTOM_PADDING = bottom;
    }

    /**
     * Method to set custom key width
     *
     * @param key_width key width
     */
    public void setKeyWidth(int key_width) {
        // Like the other cell setters, this takes effect only on the next setTableMatrix or
        // setCustomTableMatrix call.
        KEY_WIDTH = key_width;
    }

    /**
     * Method to set custom value text size
     *
     * @param size size of value text
     */
    public void setValueTextSize(float size) {
        VALUE_TEXT_SIZE = size;
    }

    /**
     * Method to set custom key text size
     *
     * @param size size of key text
     */
    public void setKeyTextSize(float size) {
        KEY_TEXT_SIZE = size;
    }

    /**
     * Method to hide the key view from layout
     */
    public void hideKey() {
        hideKey = true;
    }

    /**
     * Method use to set custom key text color
     *
     * @param keyTextColor Custom key text color
     */
    public void setKeyTextColor(int keyTextColor) {
        // 0 means no custom colour, so a fully transparent colour cannot be forced through this
        // setter.
        this.KEY_TEXT_COLOR = keyTextColor;
    }

    /**
     * Method use to set custom value text color
     *
     * @param valueTextColor Custom value text color
     */
    public void setValueTextColor(int valueTextColor) {
        this.VALUE_TEXT_COLOR = valueTextColor;
    }

    private boolean isValueMultiLine;

    /**
     * Method use to set the multi line inside the value views
     *
     * @param isValueMultiLine flag for the using of multiline inside the values
     */
    public void setValueMultiLine(boolean isValueMultiLine) {
        this.isValueMultiLine = isValueMultiLine;
    }

    /**
     * Method use to highlight the value view with underline
     *
     * @param keyName key name
     */
    public void showUnderLineOnBasisOfKeyName(String keyName) {
        // This is read at populate time; null or empty disables the underline.
        this.highlightedWidgetKeyName = keyName;
    }

    private String highlightedWidgetWithDrawableKeyName;
    private int highlightedWidgetDrawableResID;

    /**
     * Method to show with drawable to the key view
     *
     * @param keyName key name
     * @param imgRes  image resource for the drawable
     */
    public void showKeyWithDrawable(String keyName, int imgRes) {
        // Only the two vertical populate methods read this; populateHorizontally ignores it.
        this.highlightedWidgetWithDrawableKeyName = keyName;
        this.highlightedWidgetDrawableResID = imgRes;
    }

    /**
     * Method to set the key name which indicates status
     *
     * @param keyName key name
     * @param isCheck flag for hiding the availability dot
     */
    public void setStatusKeyName(String keyName, boolean isCheck) {
        // Passing true for isCheck hides the availability dot; a null keyName matches only a null
        // key.
        this.statusKeyName = keyName;
        this.hideAvailabilityDot = isCheck;
    }

    private int availabilityDotResource;
    private int rightAvailabilityDotResource;

    /**
     * Method to set the custom status dot to show the status of item.
     *
     * @param imgRes image resource for the status dot
     */
    public void setAvailabilityDotResource(int imgRes) {
        // Used by populateVertically and populateHorizontally; populateVerticallyMatrix uses the
        // right dot resource instead.
        this.availabilityDotResource = imgRes;
    }

    /**
     * Used only by populateVerticallyMatrix, for both dot alignments.
     */
    public void setRightAvailabilityDotResource(int imgRes) {
        rightAvailabilityDotResource = imgRes;
    }

    private boolean rightAlignAvailability;

    /**
     * Method to set the alignment of the status dot.
     *
     * @param isRight sets the availability dot to right else to left
     */
    public void setAvailabilityDotResourceRightAlign(boolean isRight) {
        // Honoured by both vertical populate methods; populateHorizontally always uses the
        // left-aligned dot.
        this.rightAlignAvailability = isRight;
    }

    private int statusKeyWidth;

    /**
     * Method to set the custom key width to the key that indicates status of
     * item
     *
     * @param width custom width in dp's to the key text
     */
    public void setStatusKeyWidth(int width) {
        this.statusKeyWidth = width;
    }

    /**
     * Used to set the custom message for field. Field shown with info icon.
     *
     * @param msg message to be shown in tooltip
     */
    public void setToolTipMessage(String msg) {
        mTooltipMessage = msg;
    }

    /**
     * Method to set the values text is centre aligned or not.
     *
     * @param isCentreAligned flag is the text should be in centre or not
     */
    public void setDefaultValuesCentreAligned(boolean isCentreAligned) {
        this.centreAlignDefaultValues = isCentreAligned;
    }

    /**
     * Method to set the custom key typography style
     *
     * @param customTypographyStyle indicates custom style
     */
    public void setKeyTypographyStyle(int customTypographyStyle) {
        this.keyTypographyStyle = customTypographyStyle;
    }

    /**
     * Method to set the custom value typography style
     *
     * @param customTypographyStyle indicates custom style
     */
    public void setValueTypographyStyle(int customTypographyStyle) {
        this.valueTypographyStyle = customTypographyStyle;
    }

    /**
     * Method to enable the key text marquee, so the key text can be scrolled
     */
    public void enableKeyMarquee() {
        // populateVerticallyMatrix applies this through its Match variant.
        this.enableKeyTextMarquee = true;
    }

    /**
     * Method to hide the last separator
     */
    public void hideLastSeparator() {
        this.hideLastSeparator = true;
    }

    /**
     * Method to enable the value text marquee, so the value text can be scrolled
     */
    public void enableValueMarquee() {
        this.enableValueTextMarquee = true;
    }

    /**
     * Set the key name need to check for the highlighted total price
     *
     * @param totalPriceKeyName key name of the total price
     */
    public void setTotalPriceKeyName(String totalPriceKeyName) {
        // Only populateVertically reads this name.
        this.totalPriceKeyName = totalPriceKeyName;
    }
}
