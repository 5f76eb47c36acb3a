/*
 * Drop-down variant without a label, inflated from R.layout.jewelry_config_drop_down, that keeps
 * the JewelryConfigSelector it displays. setData stores the selector and puts its config value's
 * trimmed label, or the translated "please_select" placeholder, on the button. The button is
 * marked selected when its text is not the placeholder. getData reads the text back from the
 * button, and getDropDownWidget exposes the button to callers.
 */
package com.galbevia.android.controllers;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.sylelia.android.data.JewelryConfigSelector;
import com.sylelia.android.data.LanguageTranslationManager;
import com.galbevia.android.R;
import com.galbevia.android.listeners.OnItemSelectedPositionListener;

public class JewelryConfigurationViewV2 extends LinearLayout implements View.OnClickListener {

    private VdbButtonWidget dropDownWidget;
    private OnItemSelectedPositionListener onItemClickListener;

    private View mRootView;

    /**
     * The last selector passed to setData; null until then.
     */
    private JewelryConfigSelector jewelryConfigSelector;

    public JewelryConfigurationViewV2(Context context) {
        super(context);
        initialize(context);
        setCustomSettings();

    }

    public JewelryConfigurationViewV2(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(context);
        setCustomSettings();
    }

    public JewelryConfigurationViewV2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize(context);
        setCustomSettings();
    }

    private void initialize(Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (inflater != null) {
            mRootView = inflater.inflate(R.layout.jewelry_config_drop_down, this, true);
        }
        dropDownWidget = mRootView.findViewById(R.id.drop_down);
    }


    private void setCustomSettings() {
    }

    public void setData(JewelryConfigSelector jewelryConfigSelector) {
        this.jewelryConfigSelector = jewelryConfigSelector;
        // The selector and its config value must both be non-null here.
        String value = this.jewelryConfigSelector.getConfigValue().getLabel();
        String text;
        if (TextUtils.isEmpty(value)) {
            text = LanguageTranslationManager.getInstance().getTranslatedValue("please_select");
        } else {
            text = value.trim();
        }
        // Example: the label "  Gold " shows "Gold" and selects the button, while an empty label
        // shows the placeholder and leaves the button unselected.
        dropDownWidget.setBtnText(text);
        dropDownWidget.setSelected(!TextUtils.equals(text,LanguageTranslationManager.getInstance().getTranslatedValue("please_select")));
    }

    public String getData() {
        // Returns the displayed text, which is the placeholder when nothing is chosen rather than
        // the raw label.
        return dropDownWidget.getBtnText();
    }

    public VdbButtonWidget getDropDownWidget() {
        return dropDownWidget;
    }

    public JewelryConfigSelector getJewelryConfigSelector() {
        return jewelryConfigSelector;
    }

    public void setOnItemClickListener(OnItemSelectedPositionListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public void onClick(View v) {
        // Forwards -1 as the position, and only when a listener has been set.
        if (onItemClickListener != null) {
            onItemClickListener.onItemSelected(-1);
        }
    }
}
