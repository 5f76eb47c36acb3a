/*
 * Builds a drawer menu entry from an icon and a label, and colours its background, label and icon
 * from the host activity's VdbColors palette according to a price mode. The attribute constructor
 * reads the label, icon and mode from XML and inflates the layout. It then turns each pair of off
 * and on colours into state-dependent drawables and text colours, so the look follows the selected
 * state. Only that constructor applies colours; the single-argument one just inflates the layout.
 */
package com.galbevia.android.controllers;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.sylelia.android.data.CustomSettings;
import com.sylelia.android.data.VdbColors;
import com.galbevia.android.R;
import com.galbevia.android.utils.ViewUtils;

public class DrawerItemWidget extends RelativeLayout {

    /**
     * Price-mode values matched against the mode attribute in initColorValues; each one picks a
     * palette group.
     */
    public static final int PRICE_MODE_WHITE = 0;
    public static final int PRICE_MODE_GREEN = 1;
    public static final int PRICE_MODE_ORANGE = 2;

    private VdbTextWidget mTextView;
    private ImageView mItemImageView;
    private View mItemView;

    private Drawable mItemIcon;
    private String itemText;
    private int priceMode;
    private int staticBgColor;
    private int activeBgColor;
    private int staticFontColor;
    private int activeFontColor;
    private int staticIconColor;
    private int activeIconColor;
    private VdbColors vdbColors;

    public DrawerItemWidget(Context context) {
        super(context, null);
        initLayout(context);
    }

    public DrawerItemWidget(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Attributes are read by position in drawerItemOptions. A missing mode yields -1, which
        // matches no case in initColorValues and so leaves every colour at 0.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.drawerItemOptions, 0, 0);
        itemText = a.getString(5);
        int itemIcon = a.getResourceId(2, 0);
        priceMode = a.getInt(6, -1);

        mItemIcon = context.getDrawable(itemIcon);

        // Recycled once every value has been copied out, since a recycled TypedArray must not be
        // read again.
        a.recycle();

        // Inflation must follow the attribute reads because initLayout sets the label from
        // itemText. Colouring must follow inflation because it needs the text and image views.
        initLayout(context);
        setCustomSettings();
    }

    private void initLayout(Context context) {
        // The palette is taken from the hosting activity found through ViewUtils.
        vdbColors = ViewUtils.getActivity(getContext()).mColors;
        LayoutInflater mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mInflater.inflate(R.layout.drawer_item_vertical, this, true);

        mItemView = findViewById(R.id.item_view);
        mItemImageView = findViewById(R.id.item_icon);
        mTextView = findViewById(R.id.item_text_view);
        mTextView.setText(itemText);
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        // The selection is passed on to the inner item view so its own state stays in step with
        // this widget.
        mItemView.setSelected(selected);
    }

    public void setItemText(String text) {
        mTextView.setText(text);
    }

    /**
     * A colour still at 0 counts as unset and takes the palette value for the mode; a non-zero one
     * is kept. For example, green mode with every field at 0 gives staticBgColor =
     * menu_green_price_mode_off and activeFontColor = menu_green_price_mode_on_font.
     */
    private void initColorValues() {
        switch (priceMode) {
            case PRICE_MODE_WHITE:
                staticBgColor = staticBgColor == 0 ? vdbColors.menu_white_price_mode_off : staticBgColor;
                activeBgColor = activeBgColor == 0 ? vdbColors.menu_white_price_mode_on : activeBgColor;
                staticIconColor = staticIconColor == 0 ? vdbColors.menu_white_price_mode_off_icon : staticIconColor;
                activeIconColor = activeIconColor == 0 ? vdbColors.menu_white_price_mode_on_icon : activeIconColor;
                // White mode reuses the icon colours for the label.
                staticFontColor = staticFontColor == 0 ? vdbColors.menu_white_price_mode_off_icon : staticFontColor;
                activeFontColor = activeFontColor == 0 ? vdbColors.menu_white_price_mode_on_icon : activeFontColor;
                break;
            case PRICE_MODE_GREEN:
                staticBgColor = staticBgColor == 0 ? vdbColors.menu_green_price_mode_off : staticBgColor;
                activeBgColor = activeBgColor == 0 ? vdbColors.menu_green_price_mode_on : activeBgColor;
                staticIconColor = staticIconColor == 0 ? vdbColors.menu_green_price_mode_off_icon : staticIconColor;
                activeIconColor = activeIconColor == 0 ? vdbColors.menu_green_price_mode_on_icon : activeIconColor;
                staticFontColor = staticFontColor == 0 ? vdbColors.menu_green_price_mode_off_font : staticFontColor;
                activeFontColor = activeFontColor == 0 ? vdbColors.menu_green_price_mode_on_font : activeFontColor;
                break;
            case PRICE_MODE_ORANGE:
                // Orange mode always clears both background colours, whatever they held before.
                staticBgColor = 0;
                activeBgColor = 0;
                staticIconColor = staticIconColor == 0 ? vdbColors.menu_orange_price_mode_off_icon : staticIconColor;
                activeIconColor = activeIconColor == 0 ? vdbColors.menu_orange_price_mode_on_icon : activeIconColor;
                staticFontColor = staticFontColor == 0 ? vdbColors.menu_orange_price_mode_off_font : staticFontColor;
                activeFontColor = activeFontColor == 0 ? vdbColors.menu_orange_price_mode_on_font : activeFontColor;
                break;
        }

    }

    private void setCustomSettings() {
        initColorValues();

        // The current background is wrapped so the off and on colours are drawn over it. The icon
        // below is multiplied by its colours instead, acting as a tint.
        StateListDrawable drawable = CustomSettings.getDrawable(getBackground(), staticBgColor, activeBgColor, PorterDuff.Mode.SRC_OVER);
        setBackground(drawable);

        mTextView.setTextColor(CustomSettings.getColorStates(staticFontColor, activeFontColor));

        StateListDrawable stateListDrawable = CustomSettings.getDrawable(mItemIcon, staticIconColor, activeIconColor, PorterDuff.Mode.MULTIPLY);
        mItemImageView.setImageDrawable(stateListDrawable);
    }
}
