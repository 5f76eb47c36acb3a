/*
 * Compound spinner widget that inflates its own layout into itself, tints its icons, frame and
 * dropdown from the host activity's VdbColors, and fills the spinner with location names. Every
 * constructor runs initialize, which reads the colors, looks up the child views and only then
 * applies the theme. That order matters because setCustomSettings dereferences both the colors and
 * the views. Callers then call populateSpinner to supply the list, starting position and selection
 * listener.
 */
package com.galbevia.android.controllers;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;

import com.sylelia.android.data.NewLocation;
import com.sylelia.android.data.VdbColors;
import com.galbevia.android.R;
import com.galbevia.android.adapters.CustomSpinnerAdapter;
import com.galbevia.android.utils.ViewUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class VDBSpinnerView extends LinearLayout {
    private View rootView;
    private Spinner spinner;
    private static final String ANDROID_SCHEMA = "http://schemas.android.com/apk/res/android";
    private ImageView imageView;
    private ImageView imgArrowIcon;
    private View parentLayout;
    private VdbColors vdbColors;

    public VDBSpinnerView(Context context) {
        super(context);
        initialize(context);
    }

    public VDBSpinnerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(context);
    }

    public VDBSpinnerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize(context);
    }

    private void initialize(Context context) {
        // The context must resolve through ViewUtils.getActivity to an activity exposing mColors.
        // This read happens before setCustomSettings, which uses vdbColors throughout.
        vdbColors = ViewUtils.getActivity(context).mColors;
        LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // With attachToRoot true the inflater returns the root that was passed in, so rootView is
        // this view and the lookups below search the freshly inflated children.
        rootView = inflater.inflate(R.layout.layout_vdb_spinner_view, this, true);
        spinner = rootView.findViewById(R.id.spinner);
        imageView = rootView.findViewById(R.id.iv_spinner_icon);
        imgArrowIcon = rootView.findViewById(R.id.arrow_icon);

        parentLayout = rootView.findViewById(R.id.rootView);
        setCustomSettings();
    }

    public void populateSpinner(int startingIndex, List<NewLocation> locationList,
                                boolean isMultiline,
                                AdapterView.OnItemSelectedListener onItemSelectedListener){
        ArrayList<String> locations = new ArrayList<>();
        // Names are added in list order, so a spinner position equals the index into locationList
        // and startingIndex must be a valid index of it. requireNonNull throws
        // NullPointerException for any location without a name.
        for(int i = 0; i < locationList.size(); i++){
            locations.add(i, Objects.requireNonNull(locationList.get(i).getLocationName()).trim());
        }

        // Multiline mode uses a plain ArrayAdapter whose closed view and dropdown rows use
        // different layouts. Otherwise CustomSpinnerAdapter renders the names with the theme
        // colors.
        if(isMultiline) {
            ArrayAdapter<String> adapterLocations = new ArrayAdapter<>(getContext(), R.layout.itemview_layout_dropdown, locations);
            adapterLocations.setDropDownViewResource(R.layout.itemview_layout_multiline_dropdown);
            spinner.setAdapter(adapterLocations);
            spinner.setSelection(startingIndex);
        }else {

            CustomSpinnerAdapter adapterLocations = new CustomSpinnerAdapter(getContext(), locations, vdbColors);
            spinner.setAdapter(adapterLocations);
            spinner.setSelection(startingIndex);
        }
        // The listener is attached only after the adapter and starting selection are in place.
        spinner.setOnItemSelectedListener(onItemSelectedListener);
    }

    public void setCustomSettings(){
        Drawable iconDrawable = imageView.getDrawable();
        // mutate gives this drawable its own state, so the color filter does not spread to other
        // views that load the same resource.
        iconDrawable = iconDrawable.mutate();
        iconDrawable.setColorFilter(vdbColors.main_bg_icon_color, PorterDuff.Mode.MULTIPLY);
        imageView.setImageDrawable(iconDrawable);

        iconDrawable = imgArrowIcon.getDrawable();
        iconDrawable = iconDrawable.mutate();
        iconDrawable.setColorFilter(vdbColors.main_bg_icon_color, PorterDuff.Mode.MULTIPLY);
        imgArrowIcon.setImageDrawable(iconDrawable);

        // Both gradient colors are equal, so the frame is a solid fill with a 3-pixel stroke and
        // 10-pixel rounded corners.
        GradientDrawable drawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,
                new int[] {
                        vdbColors.input_field_static_bg_color,
                        vdbColors.input_field_static_bg_color
                });
        drawable.setStroke(3, vdbColors.input_field_static_line_color);
        drawable.setCornerRadius(10);
        parentLayout.setBackground(drawable);

        Drawable drawablePopup = spinner.getPopupBackground();
        drawablePopup = drawablePopup.mutate();
        drawablePopup.setColorFilter(vdbColors.main_bg_color, PorterDuff.Mode.MULTIPLY);

        spinner.setPopupBackgroundDrawable(drawablePopup);


        // SRC_ATOP paints the icon color over the opaque pixels of the spinner background, whereas
        // the MULTIPLY filters above blend with the existing pixel colors.
        spinner.getBackground().setColorFilter(vdbColors.main_bg_icon_color, PorterDuff.Mode.SRC_ATOP);


    }

}
