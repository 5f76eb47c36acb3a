/*
 * Draws one drawer menu entry: an icon, a label and a count badge inside a RelativeLayout, with
 * separate colors for the normal and selected states. The attribute constructor reads the icon,
 * text and orientation and inflates the vertical or horizontal layout. setCustomSettings then
 * replaces the color fields with the activity palette before the icon and label are tinted.
 * setSelected later swaps the icon filter, text color and background between the normal and active
 * palette colors.
 */
package com.galbevia.android.controllers;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sylelia.android.data.CustomSettings;
import com.sylelia.android.data.VdbColors;
import com.galbevia.android.R;
import com.galbevia.android.utils.ViewUtils;

public class VdbMenuItemWidget extends RelativeLayout {

    private Drawable mItemIcon;
    private int mBackgroundColor;
    private int mSelectedBackgroundColor;
    private int mIconColorFilter;
    private int mIconSelectedColorFilter;
    private int mTextColor;
    private int mSelectedTextColor;
    private boolean mHasBackground;
    private boolean mIsVertical;
    private TextView mItemCount;
    private VdbTextWidget mTitle;
    private ImageView imgTitle;

    private VdbColors vdbColors;

    private TextView mTextView;

    public VdbMenuItemWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        vdbColors = ViewUtils.getActivity(context).mColors;
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.drawerItemOptions,0,0);
        String text = a.getString(5);
        mItemIcon = a.getDrawable(2);
        mIconColorFilter = a.getColor(7, Color.WHITE);
        mIconSelectedColorFilter = a.getColor(8, Color.WHITE);
        mTextColor = a.getColor(10, Color.WHITE);
        mSelectedTextColor = a.getColor(9, Color.WHITE);
        mHasBackground = a.hasValue(1) && a.hasValue(4);
        mSelectedBackgroundColor = a.getColor(4, Color.WHITE);
        mBackgroundColor = a.getColor(1, Color.WHITE);
        mIsVertical = a.getBoolean(3, false);
        a.recycle();
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if(mIsVertical){
            inflater.inflate(R.layout.drawer_item_vertical, this, true);
        }
        else{
            inflater.inflate(R.layout.drawer_item, this, true);
            mTitle = (VdbTextWidget)findViewById(R.id.txt_title);
            imgTitle = (ImageView)findViewById(R.id.img_title);
        }
        // Runs after the attributes are read, so the palette colors overwrite the color
        // attributes, and the white check below compares the palette icon color.
        setCustomSettings();

        // Relies on the order of children in whichever layout was inflated. Child 0 must be a
        // RelativeLayout whose first child is the icon, child 1 the label and child 2 the count
        // badge.
        RelativeLayout v = (RelativeLayout) this.getChildAt(0);
        ImageView icon = (ImageView) v.getChildAt(0);
        // Multiplying by white leaves the colors unchanged, so the filter is skipped in that case.
        // mutate gives this icon its own state, so the tint does not spread to other users of the
        // same drawable resource.
        if (mIconColorFilter != Color.WHITE && mItemIcon != null) {
            mItemIcon = mItemIcon.mutate();
            mItemIcon.setColorFilter(mIconColorFilter, PorterDuff.Mode.MULTIPLY);
        }
        icon.setImageDrawable(mItemIcon);
        mTextView = (TextView) this.getChildAt(1);
        mTextView.setText(text);
        mTextView.setTextColor(mTextColor);
        mItemCount = (TextView) this.getChildAt(2);
        CustomSettings.setNotificationBadge(mItemCount);
    }

    public VdbMenuItemWidget(Context context) {
        super(context, null);
        vdbColors = ViewUtils.getActivity(context).mColors;
        setCustomSettings();
    }

    /**
     * Also resets the background to the unselected color, so calling it on a selected item needs a
     * later setSelected(true) to restore the active look.
     */
    public void setCustomSettings() {
        mIconColorFilter = vdbColors.menu_btn_icon_color;
        mIconSelectedColorFilter= vdbColors.menu_btn_active_icon_color;
        mBackgroundColor = vdbColors.menu_btn_color;
        mSelectedBackgroundColor = vdbColors.menu_btn_active_color;
        mTextColor = vdbColors.menu_btn_font_color;
        mSelectedTextColor = vdbColors.menu_btn_active_font_color;
        this.setBackgroundColor(mBackgroundColor);
    }
    public void setVisibilityOfTextView(int visibility){
        mTextView.setVisibility(visibility);
    }
    public void setItemCount(String itemCount){
        if(mItemCount!=null) {
            mItemCount.setText(itemCount);
            mItemCount.setVisibility(VISIBLE);
        }
    }
    public void hideCount() { mItemCount.setVisibility(GONE);}

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);

        // For example, selecting applies menu_btn_active_icon_color, menu_btn_active_font_color
        // and menu_btn_active_color; deselecting restores menu_btn_icon_color, menu_btn_font_color
        // and menu_btn_color.
        if (mItemIcon != null) {
            mItemIcon=mItemIcon.mutate();
            mItemIcon.setColorFilter(selected? mIconSelectedColorFilter:mIconColorFilter, PorterDuff.Mode.MULTIPLY);
        }
        if (mTextView != null)
            mTextView.setTextColor(selected?mSelectedTextColor:mTextColor);
        setBackgroundColor(selected?mSelectedBackgroundColor:mBackgroundColor);
    }
    /**
     * mTitle and imgTitle are looked up only for the horizontal layout, so this method and
     * setImageResource do nothing for vertical items.
     */
    public void setTitle(String txt){
        if(mTitle!=null)
            mTitle.setText(txt);
    }
    public void setImageResource(int res){
        if(imgTitle!=null)
            imgTitle.setImageResource(res);
    }

}
