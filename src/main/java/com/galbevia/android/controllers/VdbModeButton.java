package com.galbevia.android.controllers;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Mode choice of the mode selection screen: an image on a colored background above its label. The
 * background shows the pressed color while the button is pressed.
 */
public class VdbModeButton extends LinearLayout {
    private final ImageView imageView;
    private final TextView textView;

    public VdbModeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        setClickable(true);
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        imageView.setDuplicateParentStateEnabled(true);
        textView = new TextView(context);
        textView.setGravity(Gravity.CENTER);
        addView(imageView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(textView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public void setText(String text) {
        textView.setText(text);
    }

    public void setImageResource(int resId) {
        imageView.setImageResource(resId);
    }

    public void setImageBackground(int resId) {
        imageView.setBackgroundResource(resId);
    }

    /**
     * Tints the image background (set it first): color normally, pressedColor while pressed.
     */
    public void setButtonColorStates(int color, int pressedColor) {
        Drawable background = imageView.getBackground();
        if (background != null) {
            background.mutate().setTintList(new ColorStateList(
                    new int[][]{{android.R.attr.state_pressed}, {}},
                    new int[]{pressedColor, color}));
        }
    }
}
