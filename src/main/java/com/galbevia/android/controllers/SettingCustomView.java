/*
 * Renders one row of a settings list whose background corners depend on its place in the list, and
 * reports taps with the row's menu item name. init inflates the layout, finds the title, label,
 * icon and container views, and applies the colours. setProperties then stores the item, list size
 * and position and reapplies the background so the corners match. The activity's colour set
 * supplies the row fill and the tint of the trailing icon, which updateJBTSuccessIcon can swap for
 * a green tinted drawable.
 */
package com.galbevia.android.controllers;

import android.app.Activity;
import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.res.ResourcesCompat;

import com.sylelia.android.data.CustomMenu;
import com.sylelia.android.data.VdbColors;
import com.galbevia.android.R;
import com.galbevia.android.utils.ViewUtils;

/**
 * The view listens to its own clicks and forwards them to the SettingClickListener.
 */
public class SettingCustomView extends ConstraintLayout implements View.OnClickListener {
    private VdbTextWidget mTitle;
    private VdbTextWidget mLabel;
    private SettingClickListener mListener;
    private CustomMenu.MenuItem menuItem;
    private int totalItems;
    private int mPosition;
    private ImageView redirectionIcon;
    private ConstraintLayout parentContainer;
    private VdbColors vdbColors;

    public interface SettingClickListener {
        void onSettingClick(String tag);
    }


    /**
     * Reads menuItem, so setProperties must run before the row is tapped.
     */
    @Override
    public void onClick(View view) {
        if (mListener != null) {
            mListener.onSettingClick(menuItem.getName());
        }
    }

    public void setListener(SettingClickListener listener) {
        mListener = listener;
    }

    public SettingCustomView(Context context) {
        super(context);
        init(context);
    }

    /**
     * Unlike the one-argument constructor, this one and the next don't call init, so callers must
     * call it before setProperties, which uses the views init finds.
     */
    public SettingCustomView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SettingCustomView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
    public void init(Context context) {
        vdbColors = ViewUtils.getActivity(context).mColors;
        LayoutInflater inflater =
                (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (inflater != null) {
            inflater.inflate(R.layout.settings_layout, this, true);
        }
        mTitle = findViewById(R.id.title_tv);
        mLabel = findViewById(R.id.label_tv);
        redirectionIcon = findViewById(R.id.redirection_icon);
        parentContainer=findViewById(R.id.parent_container);
        setOnClickListener(this);
        setCustomSettings();
    }

    private void setCustomSettings(){
        // Two equal colours give a solid fill.
        GradientDrawable gd = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,
                new int[]{vdbColors.main_bg_highlight,vdbColors.main_bg_highlight});
        gd.setCornerRadii(getRadii());
        parentContainer.setBackground(gd);
        // Tints the layout's current icon with SRC_ATOP, keeping its shape and replacing its
        // colour.
        Drawable drawable =redirectionIcon.getDrawable();
        drawable.setColorFilter(vdbColors.main_bg_icon_color, PorterDuff.Mode.SRC_ATOP);
        redirectionIcon.setImageDrawable(drawable);
    }

   /**
    * Radii are four x/y pairs in pixels for the top-left, top-right, bottom-right and bottom-left
    * corners. A lone row is rounded all round, the first only on top, the last only at the bottom,
    * and others are square; 3 items at position 2 rounds the bottom. During init both fields are
    * 0, which takes the first-row branch until setProperties sets them.
    */
   private float[] getRadii(){
        if(totalItems==1){
           return new float[]
                    {  20,20 , 20, 20,
                            20, 20, 20, 20 };
        }else if(mPosition==0){
           return new float[]
                    {  20,20 , 20, 20,
                            0, 0, 0, 0 };
        }else if(totalItems-1==mPosition){
           return new float[]
                    { 0, 0, 0, 0,
                    20, 20 , 20, 20};
        }else {
           return new float[]
                    { 0, 0, 0, 0,
                            0, 0 , 0, 0};
       }
   }
    /**
     * Returns this for chaining; the menu item is also stored as the view tag.
     */
    public SettingCustomView setProperties(CustomMenu.MenuItem menuItem,SettingClickListener clickListener,int totalItems, int position){
        mTitle.setText(menuItem.getLongName());
        this.menuItem=menuItem;
        this.totalItems=totalItems;
        this.mPosition=position;
        setTag(menuItem);
        setListener(clickListener);
        setCustomSettings();
        return SettingCustomView.this;
    }
    public void setTitle(String title){
        mTitle.setText(title);
    }

    public void setLabel(String label){
        mLabel.setText(label);
    }

    /**
     * Replaces the redirection icon with a green tinted success drawable; a later setProperties
     * call tints whatever icon is current with the theme colour again.
     */
    public void updateJBTSuccessIcon(Activity activity){
        Drawable drawable = ResourcesCompat.getDrawable(activity.getResources(),R.drawable.ic_jbt_success,activity.getTheme());
        drawable.setColorFilter(activity.getResources().getColor(R.color.status_green), PorterDuff.Mode.SRC_ATOP);
        redirectionIcon.setImageDrawable(drawable);
    }
}
