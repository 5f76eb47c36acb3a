/*
 * Shows a horizontal key/value label row inflated from wholesale_label_item. The layout
 * constructor reads key text, value text, bold, font colour and ellipsize mode from the
 * infoOptions styleable, applies the hosting activity's theme colours, then lets the layout's own
 * colour and bold settings override them. The value text is set to scroll as an endless marquee.
 * setValueText and setEllipsize let code change the value view after inflation.
 */
package com.galbevia.android.controllers;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sylelia.android.data.VdbColors;
import com.galbevia.android.R;
import com.galbevia.android.utils.ViewUtils;

public class WholesaleLabelWidget extends LinearLayout {

    private TextView mKeyTextView;
    private VdbTextWidget mValueTextView;

    /**
     * Colours come from the activity that ViewUtils.getActivity finds for the context, read once
     * in each constructor.
     */
    private VdbColors vdbColors;

    public WholesaleLabelWidget(Context context, AttributeSet attrs) {
        super(context, attrs);

        vdbColors = ViewUtils.getActivity(context).mColors;

        // Every attribute is read by index before recycle; reading from the array after recycle is
        // not allowed.
        TypedArray summerAttributes = context.obtainStyledAttributes(attrs, R.styleable.infoOptions, 0, 0);
        final String key = summerAttributes.getString(12);
        final String value = summerAttributes.getString(20);
        final boolean bold = summerAttributes.getBoolean(7, false);
        // 0 stands for "no colour given" and is tested below, so a colour that is exactly 0 in the
        // layout is ignored.
        int fontColor = summerAttributes.getColor(9, 0);
        String ellispize = summerAttributes.getString(11);
        summerAttributes.recycle();

        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // With attachToRoot true the inflated views become direct children, so the casts below
        // expect the layout's first child to be a TextView and its second a VdbTextWidget.
        inflater.inflate(R.layout.wholesale_label_item, this, true);

        mKeyTextView = (TextView) getChildAt(0);
        mKeyTextView.setText(key);

        mValueTextView = (VdbTextWidget) getChildAt(1);
        mValueTextView.setText(value);

        // The theme colours go first, so a font colour given in the layout shows over them.
        setCustomSettings();

        if (bold)
            mValueTextView.setBold();

        if (fontColor != 0)
            mValueTextView.setTextColor(fontColor);

        // A limit of -1 repeats the marquee forever, and the view must be selected for the marquee
        // to run at all.
        mValueTextView.setMarqueeRepeatLimit(-1);
        mValueTextView.setSelected(true);

        // When no ellipsize attribute is given, the value view keeps whatever its layout set.
        if (!TextUtils.isEmpty(ellispize)) {
            setEllipsize(ellispize);
        }
    }

    public void setValueText(String text) {
        mValueTextView.setText(text);
    }

    private void setCustomSettings() {
        mKeyTextView.setTextColor(vdbColors.main_bg_font_label_color);
        mValueTextView.setTextColor(vdbColors.main_bg_font_color);
    }

    private void setEllipsize(String ellispize) {
        setEllipsize(ellispize.equalsIgnoreCase("@null") ? null : ellispize.equalsIgnoreCase("end") ? TextUtils.TruncateAt.END :
                ellispize.equalsIgnoreCase("middle") ? TextUtils.TruncateAt.MIDDLE :
                        ellispize.equalsIgnoreCase("start") ? TextUtils.TruncateAt.START :
                                TextUtils.TruncateAt.MARQUEE);
    }

    public void setEllipsize(TextUtils.TruncateAt where) {
        // Any non-null mode forces a single line; null turns single line off so the value can
        // wrap.
        mValueTextView.setSingleLine(where != null);
        mValueTextView.setEllipsize(where);
    }

    /**
     * This constructor only loads the colours; it inflates no children and leaves both text view
     * fields null.
     */
    public WholesaleLabelWidget(Context context) {
        super(context, null);

        vdbColors = ViewUtils.getActivity(context).mColors;
    }
}
