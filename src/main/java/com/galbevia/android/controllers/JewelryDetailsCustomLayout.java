/*
 * Detail panel for a jewelry item with an optional header table, left and right key-value tables
 * with titles, and a description block. XML attributes choose between a vertical and a horizontal
 * layout and between the global and regular theme colors. init then inflates, binds, labels and
 * colors the views in that order. Callers feed each table a LinkedHashMap, from which entries
 * flagged by ViewUtils.removeItemFromMap are removed in place. A table left empty is hidden along
 * with its wrapper and title, and the left table also hides the separators.
 */
package com.galbevia.android.controllers;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.sylelia.android.data.Constants;
import com.sylelia.android.data.Item;
import com.sylelia.android.data.LanguageTranslationManager;
import com.sylelia.android.data.VdbColors;
import com.galbevia.android.R;
import com.galbevia.android.utils.ViewUtils;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public class JewelryDetailsCustomLayout extends FrameLayout {

    View rootView;
    VdbCustomInfoLayout headerLayout;
    VdbCustomInfoLayout leftLayout;
    VdbCustomInfoLayout rightLayout;
    VdbTextWidget mLeftTextWidget;
    VdbTextWidget mRightTextWidget;
    View mTitleSeparator;
    /**
     * When true, every text color comes from the global_ color set instead of the main_ set.
     */
    boolean applyGlobalColor;
    VdbTextWidget mDescriptionLabel, mJewelryDescription;
    private VdbColors vdbColors;
    /**
     * Key column widths in dp: 25 for the horizontal layout and 35 for the vertical one. The
     * header always uses 35.
     */
    public static final int KEY_WIDTH = 25, VERTICAL_POPULATE_KEY_WIDTH = 35;
    public static final int WIDTH_HEADER = 35;
    View mDataSeparator;
    /**
     * Selects the inflated layout and the key width. Only the XML constructor sets it, so the
     * one-argument constructor always gets the horizontal layout and the regular colors.
     */
    boolean populateVertically ;
    LinearLayout bottomDataLayout;

    LinearLayout topDataLayout;

    public JewelryDetailsCustomLayout(Context context) {
        super(context);
        init(context);
    }

    public JewelryDetailsCustomLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Attributes are read before init because init picks the layout from populateVertically.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.JewelryDetailsCustomLayout, 0, 0);
        applyGlobalColor = a.getBoolean(0, false);
        populateVertically = a.getBoolean(1, false);
        a.recycle();
        init(context);
    }

    private void init(Context context) {
        // Colors come from the activity that ViewUtils resolves from the context, so the context
        // must be backed by one.
        vdbColors = ViewUtils.getActivity(context).mColors;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (inflater != null) {
            rootView = inflater.inflate(populateVertically ? R.layout.detail_jewelry_vertical_layout : R.layout.vdb_custom_detail_jewelry_layout, this, true);
        }
        // Binding must come first, because setLabels and setCustomSettings write into the bound
        // views.
        bindViews(rootView);
        setLabels();
        setCustomSettings();
    }

    private void setCustomSettings() {
        mLeftTextWidget.setTextColor(applyGlobalColor ? vdbColors.global_main_bg_font_color : vdbColors.main_bg_font_color);
        mRightTextWidget.setTextColor(applyGlobalColor ? vdbColors.global_main_bg_font_color : vdbColors.main_bg_font_color);
        mDescriptionLabel.setTextColor(applyGlobalColor ? vdbColors.global_main_bg_font_label_color : vdbColors.main_bg_font_label_color);
        mJewelryDescription.setTextColor(applyGlobalColor ? vdbColors.global_main_bg_font_color : vdbColors.main_bg_font_color);
    }

    private void setLabels(){
        mDescriptionLabel.setText(LanguageTranslationManager.getInstance().getTranslatedValue("description"));
    }

    private void bindViews(View rootView) {
        leftLayout = rootView.findViewById(R.id.leftCustomLayout);
        rightLayout = rootView.findViewById(R.id.rightCustomLayout);
        headerLayout = rootView.findViewById(R.id.headerCustomLayout);
        mJewelryDescription = rootView.findViewById(R.id.jewelry_description);
        mLeftTextWidget = rootView.findViewById(R.id.leftTextWidget);
        mRightTextWidget = rootView.findViewById(R.id.rightTextWidget);
        mTitleSeparator = rootView.findViewById(R.id.title_separator);
        mDataSeparator = rootView.findViewById(R.id.data_separator);
        mDescriptionLabel = rootView.findViewById(R.id.description_label);
        topDataLayout = rootView.findViewById(R.id.top_data_layout);
        bottomDataLayout = rootView.findViewById(R.id.bottom_data_layout);
    }

    public void setJewelryDescription(Item selectedItem) {
        // A null or empty description hides both the text and its "description" label.
        if (TextUtils.isEmpty(selectedItem.getJewelry_description()) == false) {
            mJewelryDescription.setText(selectedItem.getJewelry_description());
            mJewelryDescription.setVisibility(VISIBLE);
            mDescriptionLabel.setVisibility(VISIBLE);
        } else {
            mJewelryDescription.setVisibility(GONE);
            mDescriptionLabel.setVisibility(GONE);
        }
    }

    public void setDataForHeaderView(LinkedHashMap<String, String> data) {
        headerLayout.setVisibility(VISIBLE);
        // Removing through the iterator avoids a ConcurrentModificationException; the caller's map
        // is changed.
        for (Iterator<Map.Entry<String, String>> iterator = data.entrySet().iterator(); iterator.hasNext(); ) {
            Map.Entry<String, String> mapItem = iterator.next();
            if (ViewUtils.removeItemFromMap(mapItem.getValue())) {
                iterator.remove();
            }
        }
        // The header is made visible first and hidden again if every entry was removed.
        if (data.size() == 0) {
            headerLayout.setVisibility(GONE);
            return;
        }
        // Keys use the label color with BODY_R, and values use the font color with BODY_M.
        headerLayout.setKeyTextColor(applyGlobalColor ? vdbColors.global_main_bg_font_label_color : vdbColors.main_bg_font_label_color);
        headerLayout.setValueTextColor(applyGlobalColor ? vdbColors.global_main_bg_font_color : vdbColors.main_bg_font_color);
        headerLayout.setKeyTypographyStyle(Constants.BODY_R);
        headerLayout.setValueTypographyStyle(Constants.BODY_M);
        headerLayout.setKeyWidth(ViewUtils.parseDpValues(WIDTH_HEADER));
        // Passes the remaining entry count and 1 to setTableMatrix before populating the table.
        headerLayout.setTableMatrix(data.size(), 1, 0);
        headerLayout.setStretchAllColumns(true);
        headerLayout.populateVertically(data);
    }

    public void setDataForLeftView(LinkedHashMap<String, String> data) {
        for (Iterator<Map.Entry<String, String>> iterator = data.entrySet().iterator(); iterator.hasNext(); ) {
            Map.Entry<String, String> mapItem = iterator.next();
            if (ViewUtils.removeItemFromMap(mapItem.getValue())) {
                iterator.remove();
            }
        }
        if (data.size() == 0) {
            // The wrapper and separators are null-checked because findViewById returns null when
            // the inflated layout lacks that id.
            if( topDataLayout!=null)
                topDataLayout.setVisibility(GONE);
            leftLayout.setVisibility(GONE);
            mLeftTextWidget.setVisibility(GONE);
            if (mTitleSeparator != null) {
                mTitleSeparator.setVisibility(GONE);
            }
            if (mDataSeparator != null) {
                mDataSeparator.setVisibility(GONE);
            }
            return;
        }
        // Non-empty data re-shows the wrapper, table and separators but not mLeftTextWidget; only
        // setLeftViewTitle makes the title visible.
        if (topDataLayout != null)
            topDataLayout.setVisibility(VISIBLE);
        leftLayout.setVisibility(VISIBLE);
        if (mTitleSeparator != null) {
            mTitleSeparator.setVisibility(VISIBLE);
        }
        if (mDataSeparator != null) {
            mDataSeparator.setVisibility(VISIBLE);
        }
        leftLayout.setKeyTextColor(applyGlobalColor ? vdbColors.global_main_bg_font_label_color : vdbColors.main_bg_font_label_color);
        leftLayout.setValueTextColor(applyGlobalColor ? vdbColors.global_main_bg_font_color : vdbColors.main_bg_font_color);
        leftLayout.setKeyTypographyStyle(Constants.BODY_R);
        leftLayout.setValueTypographyStyle(Constants.BODY_M);
        leftLayout.setKeyWidth(getKeyWidthForCustomInfoLayout());
        leftLayout.setStretchAllColumns(true);
        leftLayout.setTableMatrix(data.size(), 1, 0);
        leftLayout.populateVertically(data);
    }

    public void setDataForRightView(LinkedHashMap<String, String> map) {
        for (Iterator<Map.Entry<String, String>> iterator = map.entrySet().iterator(); iterator.hasNext(); ) {
            Map.Entry<String, String> mapItem = iterator.next();
            if (ViewUtils.removeItemFromMap(mapItem.getValue())) {
                iterator.remove();
            }
        }
        if (map.size() == 0) {
            // Unlike the left table, an empty right table leaves the separators as they are.
            if(bottomDataLayout!=null)
                bottomDataLayout.setVisibility(GONE);
            rightLayout.setVisibility(GONE);
            mRightTextWidget.setVisibility(GONE);
            return;
        }
        if (bottomDataLayout != null)
            bottomDataLayout.setVisibility(VISIBLE);
        // As on the left, mRightTextWidget is not made visible here; that is left to
        // setRightViewTitle.
        rightLayout.setVisibility(VISIBLE);
        rightLayout.setKeyTextColor(applyGlobalColor ? vdbColors.global_main_bg_font_label_color : vdbColors.main_bg_font_label_color);
        rightLayout.setValueTextColor(applyGlobalColor ? vdbColors.global_main_bg_font_color : vdbColors.main_bg_font_color);
        rightLayout.setKeyTypographyStyle(Constants.BODY_R);
        rightLayout.setValueTypographyStyle(Constants.BODY_M);
        rightLayout.setKeyWidth(getKeyWidthForCustomInfoLayout());
        rightLayout.setStretchAllColumns(true);
        rightLayout.setTableMatrix(map.size(), 1, 0);
        rightLayout.populateVertically(map);
    }

    public void setLeftViewTitle(String title) {
        mLeftTextWidget.setVisibility(VISIBLE);
        mLeftTextWidget.setText(title);
    }

    public void setRightViewTitle(String title) {
        mRightTextWidget.setVisibility(VISIBLE);
        mRightTextWidget.setText(title);
    }

    public void hideBothTitles() {
        mLeftTextWidget.setVisibility(GONE);
        mRightTextWidget.setVisibility(GONE);
    }

    public int getKeyWidthForCustomInfoLayout() {
        // Example: populateVertically set to true converts 35 through ViewUtils.parseDpValues, and
        // false converts 25.
        return ViewUtils.parseDpValues(populateVertically ? VERTICAL_POPULATE_KEY_WIDTH : KEY_WIDTH);
    }
}
