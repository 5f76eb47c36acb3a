package com.galbevia.android.controllers;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.StateListDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.galbevia.android.R;

/**
 * Table cell of the metal picker: the metal icon with its carat badge in the corner, and the
 * metal's name below. A selected cell shows the selected color behind the icon.
 */
public class MetalTableRowItemWidget extends LinearLayout {

    private final RelativeLayout mIconContainer;
    private final ImageButton mIcon;
    private final ImageButton mCaratIcon;
    private final VdbTextWidget mLabelView;
    private String mValue;

    public MetalTableRowItemWidget(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        LayoutInflater.from(context).inflate(R.layout.table_item_metal, this, true);
        mIconContainer = findViewById(R.id.icon_container);
        mIcon = findViewById(R.id.icon);
        mCaratIcon = findViewById(R.id.number);
        mLabelView = findViewById(R.id.label);
    }

    /**
     * Sizes the icon area; the name below takes the same width.
     */
    public void setItemLayoutParams(int width, int height) {
        mIconContainer.setLayoutParams(new LinearLayout.LayoutParams(width, height));
        mLabelView.setWidth(width);
    }

    public void setSelectedStyle(int selectedColor) {
        StateListDrawable background = new StateListDrawable();
        background.addState(new int[]{android.R.attr.state_selected}, new ColorDrawable(selectedColor));
        mIconContainer.setBackground(background);
    }

    /**
     * A string id of 0 (a name with no string resource) leaves the name empty.
     */
    public void setTitle(int titleResId) {
        mLabelView.setText(titleResId != 0 ? getResources().getString(titleResId) : "");
    }

    public void setIcon(int resId) {
        mIcon.setImageResource(resId);
    }

    public void setCaratIcon(int resId) {
        mCaratIcon.setImageResource(resId);
    }

    public void setValue(String value) {
        mValue = value;
    }
}
