/*
 * Wraps a PDPHoldSpinner in an inflated layout with a rounded, bordered box and an arrow icon, all
 * colored from the hosting activity's color set. Construction inflates the layout and styles it.
 * populateSpinner then builds the HoldPDPSpinnerAdapter that holds the selected value and the
 * static and active looks. Window focus changes switch the adapter's look and flip the arrow.
 * setCurrentSelectedValue and onWindowFocusChanged call customSpinnerAdapter, which exists only
 * after populateSpinner has run.
 */
package com.galbevia.android.controllers;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.sylelia.android.data.VdbColors;
import com.galbevia.android.R;
import com.galbevia.android.adapters.HoldPDPSpinnerAdapter;
import com.galbevia.android.utils.ViewUtils;

import java.util.ArrayList;
import java.util.List;

public class HoldSpinnerView extends LinearLayout {

    private View parentLayout;
    private ImageView imgArrowIcon;
    private PDPHoldSpinner spinner;
    private VdbColors vdbColors;
    HoldPDPSpinnerAdapter customSpinnerAdapter;
    Context mContext;

    /**
     * Passed to the adapter when populateSpinner creates it, so a value set on the field
     * beforehand is carried over.
     */
    public String currentSelectedValue ="";

    public void setCurrentSelectedValue(String selectedValue) {
        currentSelectedValue = selectedValue;
        customSpinnerAdapter.currentSelectedValue = selectedValue;
    }

    public HoldSpinnerView(Context context) {
        super(context);
        this.mContext = context;
        initialize(context);
    }

    public HoldSpinnerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        initialize(context);
    }

    public HoldSpinnerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.mContext = context;
        initialize(context);
    }

    private void initialize(Context context) {
        vdbColors = ViewUtils.getActivity(context).mColors;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Passing this with attachToRoot true places the layout's children inside this
        // LinearLayout, so the lookups below search that inflated tree.
        View view = inflater.inflate(R.layout.layout_hold_spinner, this, true);
        spinner = view.findViewById(R.id.spinner);
        imgArrowIcon = view.findViewById(R.id.arrow_icon);
        parentLayout = view.findViewById(R.id.rootView);
        // Must follow the lookups, because setCustomSettings uses parentLayout, spinner and
        // imgArrowIcon.
        setCustomSettings();
        mContext = context;
    }


    /**
     * The adapter is set on the spinner passed in, not on the field. Each item is trimmed, so "
     * Hold 1 " becomes "Hold 1". An empty list gives an empty adapter.
     */
    public void populateSpinner(List<String> data, AdapterView.OnItemSelectedListener listener,PDPHoldSpinner spinner) {
        ArrayList<String> listItems=new ArrayList<>();
        for(int i=0;i<data.size();i++) {
            listItems.add(i,data.get(i).trim());
        }
        customSpinnerAdapter=new HoldPDPSpinnerAdapter(getContext(), listItems,vdbColors,spinner,parentLayout,currentSelectedValue);
        spinner.setAdapter(customSpinnerAdapter);
        spinner.setOnItemSelectedListener(listener);
    }


    public void setCustomSettings() {
        // The drop-down width can only be set once the layout has a measured width, so this waits
        // for the first global layout.
        parentLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener removes itself first, so the width is set only once: for a 300 px
                // box with 3 dp equal to 9 px, the drop-down is 291 px wide.
                parentLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                spinner.setDropDownWidth(parentLayout.getWidth() - ViewUtils.parseDpValues(3));
            }
        });
        // Both gradient colors are the same, giving a solid fill with a 3 px outline and 10 px
        // corner radius.
        GradientDrawable dd = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{vdbColors.input_field_static_bg_color, vdbColors.input_field_static_bg_color});
        dd.setStroke(3, vdbColors.input_field_static_line_color);
        dd.setCornerRadius(10f);
        parentLayout.setBackground(dd);

        // Mutating before the color filter keeps the tint off other drawables that share the popup
        // background's state.
        Drawable dd2 = spinner.getPopupBackground().mutate();
        dd2.setColorFilter(vdbColors.main_bg_color, PorterDuff.Mode.MULTIPLY);
        spinner.setPopupBackgroundDrawable(dd2);

        updateArrowIconColor(vdbColors.drop_menu_static_icon_color);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Gaining focus restores the static look with the arrow upright. Losing it switches the
        // adapter to its active look and turns the arrow 180 degrees. Both branches use the same
        // static icon color.
        if(hasFocus) {
            customSpinnerAdapter.staticSpinnerState();
            imgArrowIcon.setRotation(0);
            updateArrowIconColor(vdbColors.drop_menu_static_icon_color);
        }
        else {
            customSpinnerAdapter.activeSpinnerState();
            imgArrowIcon.setRotation(180);
            updateArrowIconColor(vdbColors.drop_menu_static_icon_color);
        }
    }
    public void updateArrowIconColor(int arrowIconColor) {

        // The arrow drawable is mutated before the MULTIPLY filter is applied, so other users of
        // that drawable keep their color.
        Drawable wrapDrawable = imgArrowIcon.getDrawable().mutate();
        wrapDrawable.setColorFilter(arrowIconColor, PorterDuff.Mode.MULTIPLY);
        imgArrowIcon.setImageDrawable(wrapDrawable);
    }
}
