/*
 * Shows up to four labelled order details from a string map: reference PO, engrave text, engrave
 * font and special instructions. Each entry is shown trimmed, or hidden when its key is missing or
 * empty. The key captions are fetched from LanguageTranslationManager on every setData. A global
 * color set is applied when the XML flag or applyGlobalColor() turns it on. The constructors read
 * that flag before initialize, so the XML value takes effect immediately.
 */
package com.galbevia.android.controllers;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.sylelia.android.data.LanguageTranslationManager;
import com.sylelia.android.data.VdbColors;
import com.galbevia.android.R;
import com.galbevia.android.utils.ViewUtils;

import java.util.HashMap;

public class PersonalizationDataLayout extends LinearLayout {

    View mRootView;
    VdbColors vdbColors;

    VdbTextWidget mLabel;
    VdbTextWidget mData;
    InfoWidget mEngraveText;
    InfoWidget mEngraveFont;
    InfoWidget mReferencePO;
    boolean mApplyGlobalColor;

    /**
     * Code-only constructor: the global-color flag stays false unless applyGlobalColor is called
     * later.
     */
    public PersonalizationDataLayout(Context context) {
        super(context);
        initialize(context);
    }

    public PersonalizationDataLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initializeStyledAttributes(context, attrs);
        initialize(context);
    }

    public PersonalizationDataLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initializeStyledAttributes(context, attrs);
        initialize(context);
    }

    private void initializeStyledAttributes(Context context, AttributeSet attrs) {
        TypedArray styledAttributes = context.obtainStyledAttributes(attrs, R.styleable.PersonalizationDataLayout, 0, 0);
        // Index 0 of the PersonalizationDataLayout styleable, which defaults to false.
        mApplyGlobalColor = styledAttributes.getBoolean(0, false);
        styledAttributes.recycle();
    }

    private void initialize(Context context) {
        this.vdbColors = ViewUtils.getActivity(context).mColors;

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if(inflater != null) {
            // With attachToRoot true, inflate returns this layout itself. mRootView is therefore
            // the widget, and lookups search its new children.
            mRootView = inflater.inflate(R.layout.personalization_data_layout, this, true);
        }

        mLabel = mRootView.findViewById(R.id.special_instructions_label);
        mData = mRootView.findViewById(R.id.special_instructions_data);
        mEngraveText = mRootView.findViewById(R.id.engrave_text);
        mEngraveFont = mRootView.findViewById(R.id.engrave_font);
        mReferencePO = mRootView.findViewById(R.id.reference_po);

        applyGlobalColors();
    }

    /**
     * Label views get the label color and value views get the main font color. With the flag off,
     * the layout's own colors stay.
     */
    private void applyGlobalColors() {
        if(mApplyGlobalColor) {
            mEngraveText.setKeyTextColor(vdbColors.global_main_bg_font_label_color);
            mEngraveText.setValueTextColor(vdbColors.global_main_bg_font_color);
            mEngraveFont.setKeyTextColor(vdbColors.global_main_bg_font_label_color);
            mEngraveFont.setValueTextColor(vdbColors.global_main_bg_font_color);
            mReferencePO.setKeyTextColor(vdbColors.global_main_bg_font_label_color);
            mReferencePO.setValueTextColor(vdbColors.global_main_bg_font_color);
            mLabel.setTextColor(vdbColors.global_main_bg_font_color);
            mData.setTextColor(vdbColors.global_main_bg_font_color);
        }
    }

    /**
     * A missing key yields null, which counts as empty and hides that row. A value like "  A1 "
     * shows as "A1". A value of only spaces counts as present, so it shows visible with empty
     * text.
     */
    public void setData(HashMap<String, String> pData) {
        String referencePO = pData.get("reference_po");
        if(!TextUtils.isEmpty(referencePO)) {
            mReferencePO.setValueText(referencePO.trim());
            mReferencePO.setVisibility(VISIBLE);
        } else {
            mReferencePO.setValueText("");
            mReferencePO.setVisibility(GONE);
        }

        String engraveText = pData.get("engrave_text");
        if(!TextUtils.isEmpty(engraveText)) {
            mEngraveText.setValueText(engraveText.trim());
            mEngraveText.setVisibility(VISIBLE);
        } else {
            mEngraveText.setValueText("");
            mEngraveText.setVisibility(GONE);
        }

        String engraveFont = pData.get("engrave_font");
        if(!TextUtils.isEmpty(engraveFont)) {
            mEngraveFont.setValueText(engraveFont.trim());
            mEngraveFont.setVisibility(VISIBLE);
        } else {
            mEngraveFont.setValueText("");
            mEngraveFont.setVisibility(GONE);
        }

        String specialInstructions = pData.get("special_instructions");
        if(!TextUtils.isEmpty(specialInstructions)) {
            mLabel.setVisibility(VISIBLE);
            mData.setText(specialInstructions.trim());
            mData.setVisibility(VISIBLE);
        } else {
            // The cleared caption is reset by setLocalizationData below, but it stays hidden.
            mLabel.setText("");
            mLabel.setVisibility(GONE);
            mData.setText("");
            mData.setVisibility(GONE);
        }

        // Runs on every call, after the visibility choices, so the captions always reflect the
        // current translations.
        setLocalizationData();
    }

    private void setLocalizationData() {
        mLabel.setText(LanguageTranslationManager.getInstance().getTranslatedValue("special_instructions_colon"));
        mEngraveText.setKeyText(LanguageTranslationManager.getInstance().getTranslatedValue("engrave_text_colon"));
        mEngraveFont.setKeyText(LanguageTranslationManager.getInstance().getTranslatedValue("engrave_font_colon"));
        mReferencePO.setKeyText(LanguageTranslationManager.getInstance().getTranslatedValue("reference_po_colon"));
    }

    /**
     * Because mRootView is this layout, this sets the widget's own background.
     */
    public void setBgColor(int pColor) {
        mRootView.setBackgroundColor(pColor);
    }

    /**
     * Turns the flag on for good and recolors at once. No method turns it off again.
     */
    public void applyGlobalColor() {
        mApplyGlobalColor = true;
        applyGlobalColors();
    }
}
