/*
 * Shows an information banner whose background image is tinted with the activity's banner color
 * and whose text callers set as styled text. Each constructor calls initialize and then
 * setCustomSettings, so the child views and the color table exist before the tint is applied.
 */
package com.galbevia.android.controllers;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.sylelia.android.data.VdbColors;
import com.galbevia.android.R;
import com.galbevia.android.utils.ViewUtils;

public class BannerInformationWidget extends ConstraintLayout {

    private View mRootView;

    private ImageView bannerInfoBackground;

    private VdbTextWidget bannerInfoText;

    private VdbColors vdbColors;


    public BannerInformationWidget(Context context) {
        super(context);
        initialize(context);
        setCustomSettings();
    }

    public BannerInformationWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(context);
        setCustomSettings();
    }

    public BannerInformationWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize(context);
        setCustomSettings();
    }


    /**
     * Colors come from the hosting activity reached through the context, so the widget must sit
     * inside that activity type. The layout is attached to this widget itself, and the background
     * and text views are then looked up under the child with id parent.
     */
    public void initialize(Context context) {

        vdbColors = ViewUtils.getActivity(context).mColors;

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        if (inflater != null) {
            inflater.inflate(R.layout.banner_info_layout, this, true);
        }

        mRootView = findViewById(R.id.parent);

        bannerInfoBackground = mRootView.findViewById(R.id.banner_info_background);

        bannerInfoText = mRootView.findViewById(R.id.banner_info_text);
    }


    private void setCustomSettings() {

        // mutate gives this view its own drawable state, so the MULTIPLY tint does not also
        // recolor other views that share the same background resource. With no background, nothing
        // is tinted.
        if (bannerInfoBackground.getBackground() != null) {
            Drawable drawable = bannerInfoBackground.getBackground().mutate();
            drawable.setColorFilter(vdbColors.banner_info_bg_color, PorterDuff.Mode.MULTIPLY);

            bannerInfoBackground.setBackground(drawable);
        }
    }

    public void setInfoText(SpannableString text) {
        bannerInfoText.setText(text);
    }
}
