/*
 * Feeds a PDPHoldSpinner with duration choices given as whole numbers of hours, each possibly
 * followed by the translated word for hours. getView and getDropDownView both inflate a fresh row,
 * strip that word and parse the number, showing it as days when it is over 72. Each also marks the
 * entry equal to currentSelectedValue with a tinted check and a highlight colour.
 * staticSpinnerState and activeSpinnerState replace the rounded backgrounds of the surrounding
 * layout and the popup, so the owner calls one or the other to switch between the two looks.
 */
package com.galbevia.android.adapters;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SpinnerAdapter;

import com.sylelia.android.data.Constants;
import com.sylelia.android.data.LanguageTranslationManager;
import com.sylelia.android.data.VdbColors;
import com.galbevia.android.R;
import com.galbevia.android.controllers.PDPHoldSpinner;
import com.galbevia.android.controllers.VdbTextWidget;

import java.util.ArrayList;

public class HoldPDPSpinnerAdapter implements SpinnerAdapter {

    Context context;
    ArrayList<String> locationNames;
    VdbColors vdbColors;
    LayoutInflater inflater;
    /**
     * Compared with the raw list entries, including any hours suffix, to decide which row is
     * marked.
     */
    public String currentSelectedValue;
    /**
     * Reassigned on every getView and getDropDownView call, so it always refers to the text view
     * of the most recently built row.
     */
    public VdbTextWidget locationName;
    PDPHoldSpinner spinner;
    private View parentLayout;


    public HoldPDPSpinnerAdapter(Context context, ArrayList<String> locationNames, VdbColors vdbColors, PDPHoldSpinner spinner, View parentLayout, String currentSelectedValue) {
        this.context = context;
        this.locationNames = locationNames;
        this.vdbColors = vdbColors;
        this.spinner = spinner;
        this.inflater = LayoutInflater.from(context);
        this.parentLayout = parentLayout;
        this.currentSelectedValue = currentSelectedValue;
    }

    @Override
    public void registerDataSetObserver(DataSetObserver observer) {

    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {

    }

    @Override
    public int getCount() {
        return locationNames.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // convertView is not reused, so each call inflates a new row. Inflating with a null parent
        // means the layout's own root layout params are not applied.
        final View view = inflater.inflate(R.layout.itemview_layout_dropdown_v1, null);
        locationName = view.findViewById(R.id.textview_spinner);
        ImageView check = view.findViewById(R.id.iv_selected);
        RelativeLayout parentView = view.findViewById(R.id.parentView);
        String value = locationNames.get(position);
        // Removes the translated hours word, so an entry like 48 followed by that word becomes 48.
        // Each entry must then be a plain integer, or Integer.parseInt throws
        // NumberFormatException.
        if(value.contains(LanguageTranslationManager.getInstance().getTranslatedValue("hours"))){
            value = value.replace(LanguageTranslationManager.getInstance().getTranslatedValue("hours"), "").trim();
        }
        int k = Integer.parseInt(value);
        // Values over 72 are shown as whole days using integer division: 96 gives 4 days, and 100
        // also gives 4. Values of 72 and below stay in hours, for example 72 hours.
        if(k>72){
            String days= ""+k/24;
            locationName.setText(days+" "+LanguageTranslationManager.getInstance().getTranslatedValue("days") );
        }else{
            locationName.setText(value+" "+LanguageTranslationManager.getInstance().getTranslatedValue("hours"));
        }

        String spinnerPosition = this.currentSelectedValue;
        // TextUtils.equals accepts null, so a null selection simply marks no row.
        if (TextUtils.equals(spinnerPosition, locationNames.get(position))) {
            // mutate gives this row its own drawable state, so the tint does not spread to other
            // views that use the same icon.
            Drawable drawableIcon = check.getDrawable().mutate();
            drawableIcon.setColorFilter(vdbColors.main_bg_font_label_color, PorterDuff.Mode.MULTIPLY);
            check.setImageDrawable(drawableIcon);
            check.setVisibility(View.VISIBLE);
            parentView.setBackgroundColor(vdbColors.main_bg_highlight);
        }
        // Only the closed-spinner view gets the body typography; drop-down rows keep the text
        // style from the layout.
        setTypographyStyles();
        // Padding is in pixels: 20 at start and end, 10 at top and bottom.
        parentView.setPaddingRelative(20, 10, 20, 10);
        return view;
    }

    @Override
    public CharSequence[] getAutofillOptions() {
        return SpinnerAdapter.super.getAutofillOptions();
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    @Override
    public int getViewTypeCount() {
        return 1;
    }

    @Override
    public boolean isEmpty() {
        return false;
    }


    /**
     * Idle look: the field uses the static fill and line colours with a 3 px stroke and 10 px
     * corners. The popup is still given the active colours.
     */
    public void staticSpinnerState()
    {
        Drawable parentDrawable =  new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM ,new int[] {vdbColors.input_field_static_bg_color,vdbColors.input_field_static_bg_color});
        ((GradientDrawable)parentDrawable).setStroke(3, vdbColors.input_field_static_line_color);
        ((GradientDrawable)parentDrawable).setCornerRadius(10);
        parentLayout.setBackground(parentDrawable);
        // The radii array holds four x/y pairs for top-left, top-right, bottom-right and
        // bottom-left, so only the bottom corners of the popup are rounded.
        Drawable popupDrawable =  new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM ,new int[] {vdbColors.input_field_active_bg_color,vdbColors.input_field_active_bg_color});
        ((GradientDrawable)popupDrawable).setStroke(3, vdbColors.input_field_active_line_color);
        ((GradientDrawable)popupDrawable).setCornerRadii(new float[] { 0, 0, 0, 0, 10, 10, 10,10 });
        spinner.setPopupBackgroundDrawable(popupDrawable);
    }

    /**
     * Builds the same shapes as staticSpinnerState, but the field also takes the active fill and
     * line colours.
     */
    public void activeSpinnerState( )
    {
        Drawable parentDrawable =  new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM ,new int[] {vdbColors.input_field_active_bg_color,vdbColors.input_field_active_bg_color});
        ((GradientDrawable)parentDrawable).setStroke(3, vdbColors.input_field_active_line_color);
        ((GradientDrawable)parentDrawable).setCornerRadius(10);
        parentLayout.setBackground(parentDrawable);
        Drawable drawable =  new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM ,new int[] {vdbColors.input_field_active_bg_color,vdbColors.input_field_active_bg_color});
        ((GradientDrawable)drawable).setStroke(3, vdbColors.input_field_active_line_color);
        ((GradientDrawable)drawable).setCornerRadii(new float[] { 0, 0, 0, 0, 10, 10, 10,10 });
        spinner.setPopupBackgroundDrawable(drawable);
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        // Builds popup rows the same way as getView, including suffix stripping, day conversion
        // and the selection mark, but without the typography call.
        final View view = inflater.inflate(R.layout.itemview_layout_dropdown_v1, null);
        locationName = view.findViewById(R.id.textview_spinner);
        ImageView check = view.findViewById(R.id.iv_selected);
        RelativeLayout parentView = view.findViewById(R.id.parentView);
        String value = locationNames.get(position);
        if(value.contains(LanguageTranslationManager.getInstance().getTranslatedValue("hours"))){
            value = value.replace(LanguageTranslationManager.getInstance().getTranslatedValue("hours"), "").trim();
        }
        int k = Integer.parseInt(value);
        if(k>72){
            String days= ""+k/24;
            locationName.setText(days+" "+LanguageTranslationManager.getInstance().getTranslatedValue("days") );
        }else{
            locationName.setText(value+" "+LanguageTranslationManager.getInstance().getTranslatedValue("hours"));
        }

        String spinnerPosition = this.currentSelectedValue;
        if (TextUtils.equals(spinnerPosition, locationNames.get(position))) {
            Drawable drawableIcon = check.getDrawable().mutate();
            drawableIcon.setColorFilter(vdbColors.main_bg_font_label_color, PorterDuff.Mode.MULTIPLY);
            check.setImageDrawable(drawableIcon);
            check.setVisibility(View.VISIBLE);
            parentView.setBackgroundColor(vdbColors.main_bg_highlight);
        }

        parentView.setPaddingRelative(20, 10, 20, 10);
        return view;
    }

    /**
     * Styles only the view held in locationName, which is the row built most recently.
     */
    private void setTypographyStyles() {
        locationName.setTypographyStyle(Constants.BODY_M);
    }

}
