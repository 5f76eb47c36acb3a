package com.galbevia.android.controllers;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.sylelia.android.data.VdbColors;
import com.galbevia.android.R;
import com.galbevia.android.utils.ViewUtils;

/**
 * Class is common to be used as a custom relative layout
 */
public class VdbCustomRelativeLayout extends RelativeLayout {

    private String customBackgroundColor; //get custom background color from
    // attributes
    private VdbColors vdbColors; // color class instance

    public VdbCustomRelativeLayout(Context context) {
        super(context);
        // Without attributes no custom name is read, so the background stays main_bg_highlight.
        vdbColors = ViewUtils.getActivity(context).mColors;
        setCustomSettings();
    }

    public VdbCustomRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        vdbColors = ViewUtils.getActivity(context).mColors;
        // initAttrs must run before setCustomSettings, which reads customBackgroundColor; the
        // colours are resolved first for the same reason.
        initAttrs(context, attrs);
        setCustomSettings();
    }

    public VdbCustomRelativeLayout(Context context, AttributeSet attrs,
                                   int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        vdbColors = ViewUtils.getActivity(context).mColors;
        initAttrs(context, attrs);
        setCustomSettings();
    }

    private void initAttrs(Context context, AttributeSet attrs) {

        TypedArray a = context.getTheme().obtainStyledAttributes(
                attrs, R.styleable.VdbTextOptions, 0, 0);

        //Get main attributes for custom layout (index 1: custom background color name)
        try {
            customBackgroundColor = a.getString(1);
        } finally {
            a.recycle();
        }
    }


    /**
     * Set the properties to custom layout
     */
    private void setCustomSettings() {

        //by default set the main highlight background
        setBackgroundColor(vdbColors.main_bg_highlight);

        //finding the custom background color from the attributes of xml
        if (customBackgroundColor != null) {
            // Guarded above because a switch on a null String throws NullPointerException; names
            // other than "global_main_bg_highlight" keep the default set above.
            switch (customBackgroundColor) {

                case "global_main_bg_highlight":
                    setBackgroundColor(vdbColors.global_main_bg_highlight);
                    break;

            }
        }


    }

}
