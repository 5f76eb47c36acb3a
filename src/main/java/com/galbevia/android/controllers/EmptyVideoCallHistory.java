/*
 * Shows the empty state of the video call history. It inflates its layout into itself and tints
 * the camera icon with a colour from the host activity's VdbColors palette. Every constructor runs
 * the same setup.
 */
package com.galbevia.android.controllers;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.sylelia.android.data.CustomSettings;
import com.sylelia.android.data.VdbColors;
import com.galbevia.android.IlluminexApplication;
import com.galbevia.android.R;
import com.galbevia.android.utils.ViewUtils;

public class EmptyVideoCallHistory extends ConstraintLayout {


    VdbColors vdbColors;
    View rootView;
    ImageView cameraIcon;

    /**
     * Field initialisers run before the constructor body, so this drawable exists by the time init
     * tints it. mutate() gives this instance its own state, so tinting does not change other uses
     * of the resource.
     */
    private Drawable videoAvailableDrawable = IlluminexApplication.getContext().getResources().getDrawable(R.drawable.ic_video_available).mutate();


    public EmptyVideoCallHistory(Context context) {
        super(context);
        init(context);
    }

    public EmptyVideoCallHistory(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public EmptyVideoCallHistory(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        vdbColors = ViewUtils.getActivity(context).mColors;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (inflater != null) {
            inflater.inflate(R.layout.empty_video_call_history_layout, this, true);
        }

        rootView = findViewById(R.id.parent_layout);
        cameraIcon = findViewById(R.id.camera_icon);
        setCustomSettings();
    }

    private void setCustomSettings() {
        // The same colour is passed for both states, so the icon looks the same whether selected
        // or not.
        StateListDrawable drawable = CustomSettings.getDrawable(videoAvailableDrawable, vdbColors.option_btn_on_color_transparency, vdbColors.option_btn_on_color_transparency, PorterDuff.Mode.MULTIPLY);
        cameraIcon.setImageDrawable(drawable);
    }
}
