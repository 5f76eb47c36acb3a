/*
 * Shows one configuration entry as a label plus a drop-down button, inflated from
 * R.layout.jewelry_configuration_item. setData writes the entry's name into the label. It writes
 * the trimmed selected value, or the translated "please_select" placeholder, into the button, and
 * marks the button selected when its text differs from the placeholder. A tap on the button is
 * forwarded to the registered listener with position -1.
 */
package com.galbevia.android.controllers;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.sylelia.android.data.ItemDisplayConfiguration;
import com.sylelia.android.data.LanguageTranslationManager;
import com.galbevia.android.R;
import com.galbevia.android.listeners.OnItemSelectedPositionListener;

public class JewelryConfigurationView extends RelativeLayout implements View.OnClickListener {

    private VdbTextWidget mLabel;
    private VdbButtonWidget dropDownWidget;
    private OnItemSelectedPositionListener onItemClickListener;

    private View mRootView;

    public JewelryConfigurationView(Context context) {
        super(context);
        initialize(context);
        setCustomSettings();

    }

    public JewelryConfigurationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(context);
        setCustomSettings();
    }

    public JewelryConfigurationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize(context);
        setCustomSettings();
    }

    private void initialize(Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (inflater != null) {
            mRootView = inflater.inflate(R.layout.jewelry_configuration_item, this, true);
        }
        mLabel = mRootView.findViewById(R.id.label);
        dropDownWidget = mRootView.findViewById(R.id.drop_down);
        // Taps on the button are handled by this view's onClick.
        dropDownWidget.setOnClickListener(this);
    }

    public void setLabel(String txt) {
        mLabel.setText(txt);
    }

    private void setCustomSettings() {
    }

    public void setData(ItemDisplayConfiguration configurationValue) {
        mLabel.setText(configurationValue.getName());
        String value = configurationValue.getSelectedValue();
        String text;
        // Both null and "" fall back to the placeholder.
        if (TextUtils.isEmpty(value)) {
            text = LanguageTranslationManager.getInstance().getTranslatedValue("please_select");
        } else {
            text = value.trim();
        }
        dropDownWidget.setBtnText(text);
        // Selection is decided by comparing text, so a value whose trimmed text equals the
        // translated placeholder also shows as unselected.
        dropDownWidget.setSelected(!TextUtils.equals(text,LanguageTranslationManager.getInstance().getTranslatedValue("please_select")));
    }

    public void setOnItemClickListener(OnItemSelectedPositionListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public void onClick(View v) {
        // -1 carries no list position. The listener must be set before the first tap because it is
        // used without a check.
        onItemClickListener.onItemSelected(-1);
    }
}
