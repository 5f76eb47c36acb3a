/*
 * Builds a settings row from custom_enhancement_layout: a label, a NativeSwitch and a bottom
 * separator, colored from the current activity's palette. Both constructors store the palette
 * first, inflate the layout into this frame and then call init, which looks up the children and
 * applies colors. The palette must therefore be set before init runs. Switch changes reach callers
 * through the onCheckChanged interface, with this row passed as the view.
 */
package com.galbevia.android.controllers;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.sylelia.android.data.VdbColors;
import com.galbevia.android.R;
import com.galbevia.android.utils.ViewUtils;

public class VdbEnhancementWidget extends FrameLayout{

    private VdbTextWidget mEnhancementName;
    private NativeSwitch mEnhancementSwitch;
    private String enhancementType;
    private View mBottomSeparator;
    private VdbColors vdbColors;

    public VdbEnhancementWidget(Context context) {
        super(context);
        vdbColors = ViewUtils.getActivity(context).mColors;
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if(inflater != null) {
            inflater.inflate(R.layout.custom_enhancement_layout, this, true);
        }
        init();
    }

    public VdbEnhancementWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        vdbColors = ViewUtils.getActivity(context).mColors;

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.VdbEnhancementWidget, 0, 0);
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The attribute text becomes the label in init; the context-only constructor leaves it
        // null, so the layout's own label text stays.
        enhancementType = a.getString(0);
        a.recycle();

        if(inflater != null) {
            inflater.inflate(R.layout.custom_enhancement_layout, this, true);
        }
        init();
    }

    private void init() {
        mEnhancementName = (VdbTextWidget)findViewById(R.id.enhancement_name);
        mEnhancementSwitch = (NativeSwitch)findViewById(R.id.enhancement_switch);
        mBottomSeparator = findViewById(R.id.bottom_bar_separator);

        if(enhancementType != null && mEnhancementName != null) {
            mEnhancementName.setText(enhancementType);
        }
        setCustomSettings();
    }

    public String getEnhancementName() {
        return mEnhancementName.getText().toString();
    }

    public void setEnhancementName(String txtString) {
       mEnhancementName.setText(txtString);
    }

    private void setCustomSettings() {
        mEnhancementName.setTextColor(vdbColors.main_bg_font_color);
        mBottomSeparator.setBackgroundColor(vdbColors.input_field_static_line_color);

    }

    /**
     * Wraps the caller's listener so it receives this row instead of the switch, letting one
     * listener tell several rows apart. The tag argument is an empty string, and the callback
     * ignores it.
     */
    public void setOnCheckChangeListener(final onCheckChanged onCheckChangeListener) {
        mEnhancementSwitch.setOnCheckListener(new NativeSwitch.OnCheckListener() {
            @Override
            public void onChecked(boolean isChecked, String tag) {
                onCheckChangeListener.onChecked(VdbEnhancementWidget.this, isChecked);
            }
        }, "");
    }

    public void setActivatedSwitch(boolean val) {
        mEnhancementSwitch.setActivated(val);
    }

    /**
     * Passes callListener through to NativeSwitch.setActivated, unlike setActivatedSwitch, which
     * uses the single-argument form.
     */
    public void setActivatedSwitchWithoutCallback(boolean val, boolean callListener) {
        mEnhancementSwitch.setActivated(val, callListener);
    }

    public void setBottomBarVisibility(boolean val) {
        // Uses GONE rather than INVISIBLE, so a hidden separator takes up no space in the row.
        mBottomSeparator.setVisibility(val ? VISIBLE: GONE);
    }

    public interface onCheckChanged {
        void onChecked(View v, boolean isChecked);
    }
}
