/*
 * Image button that restyles its background and its icon with state-dependent colors from the host
 * activity's VdbColors. For each of the two drawables it makes fresh copies from the drawable's
 * constant state and colors one copy per state through CustomSettings. It then packs the copies
 * into a StateListDrawable that replaces the original drawable. setBackgroundColorStates repeats
 * the background step with two caller-supplied colors instead of the theme.
 */
package com.galbevia.android.controllers;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.util.StateSet;

import androidx.appcompat.widget.AppCompatImageButton;

import com.sylelia.android.data.CustomSettings;
import com.sylelia.android.data.VdbColors;
import com.galbevia.android.utils.ViewUtils;

public class VdbActionImageButton extends AppCompatImageButton {
    /**
     * Each array is a one-state spec for StateListDrawable.addState; the view matches it whenever
     * that single state is on, whatever its other states are.
     */
    private static final int[] statePressedArray = {android.R.attr.state_pressed};
    private static final int[] stateEnabledArray = {android.R.attr.state_enabled};
    private static final int[] stateSelectedArray = {android.R.attr.state_selected};
    private static final int[] stateActivatedArray = {android.R.attr.state_activated};
    private static final int[] checkedStateArray = {android.R.attr.state_checked};
    private static final int[] focusedStateArray = {android.R.attr.state_focused};

    /**
     * Read from the host activity in both constructors before setCustomSettings runs, since every
     * coloring call needs it.
     */
    private VdbColors vdbColors;
    /**
     * Rebuilt on every styling pass. After setCustomSettings it holds the icon list, or an empty
     * list when the button has no icon drawable.
     */
    private StateListDrawable vdbDrawable;

    public VdbActionImageButton(Context context) {
        super(context);
        vdbColors = ViewUtils.getActivity(context).mColors;
        setCustomSettings();
    }

    public VdbActionImageButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        vdbColors = ViewUtils.getActivity(context).mColors;
        setCustomSettings();
    }

    public void setCustomSettings(){

        vdbDrawable = new StateListDrawable();

        // When the button has no background the background step is skipped, and the icon step
        // below still runs.
        Drawable drawable = getBackground();

        if(drawable != null){

            // The copies are taken before the static color is applied to the original, so each
            // state gets a separate drawable for its own color.
            Drawable drawableActive = drawable.getConstantState().newDrawable();
            Drawable drawableSelected = drawable.getConstantState().newDrawable();
            Drawable drawableActivated = drawable.getConstantState().newDrawable();
            Drawable drawableChecked = drawable.getConstantState().newDrawable();
            Drawable drawableFocused = drawable.getConstantState().newDrawable();

            drawable = CustomSettings.setActionButtonStaticColor(drawable, vdbColors);
            drawableActive = CustomSettings.setActionButtonActiveColor(drawableActive, vdbColors);
            drawableSelected = CustomSettings.setActionButtonActiveColor(drawableSelected, vdbColors);
            drawableActivated = CustomSettings.setActionButtonActiveColor(drawableActivated, vdbColors);
            drawableChecked = CustomSettings.setActionButtonActiveColor(drawableChecked, vdbColors);
            drawableFocused = CustomSettings.setActionButtonActiveColor(drawableFocused, vdbColors);

            // StateListDrawable shows the first entry whose states all match, so this order sets
            // priority. A button that is both selected and pressed shows the selected copy.
            // WILD_CARD matches any state and so catches everything not matched above it.
            vdbDrawable.addState(stateSelectedArray, drawableSelected);
            vdbDrawable.addState(stateActivatedArray, drawableActivated);
            vdbDrawable.addState(checkedStateArray, drawableChecked);
            vdbDrawable.addState(statePressedArray, drawableActive);
            vdbDrawable.addState(focusedStateArray, drawableFocused);
            vdbDrawable.addState(StateSet.WILD_CARD, drawable);
            vdbDrawable.addState(stateEnabledArray, drawable);

            setBackground(vdbDrawable);
        }

        // A new list is started so the icon states are kept apart from the background list already
        // set on the view.
        vdbDrawable = new StateListDrawable();

        drawable = getDrawable();
        if(drawable != null) {
            // mutate detaches the icon from state shared with other users of the same resource
            // before the copies are made and recolored.
            drawable.mutate();

            Drawable drawableActive = drawable.getConstantState().newDrawable();
            Drawable drawableSelected = drawable.getConstantState().newDrawable();
            Drawable drawableActivated = drawable.getConstantState().newDrawable();
            Drawable drawableChecked = drawable.getConstantState().newDrawable();


            drawable = CustomSettings.setActionButtonStaticIconColor(drawable, vdbColors);
            drawableActive = CustomSettings.setActionButtonActiveIconColor(drawableActive, vdbColors);
            drawableSelected = CustomSettings.setActionButtonActiveIconColor(drawableSelected, vdbColors);
            drawableActivated = CustomSettings.setActionButtonActiveIconColor(drawableActivated, vdbColors);
            drawableChecked = CustomSettings.setActionButtonActiveIconColor(drawableChecked, vdbColors);

            // Same priority order as the background list but with no focused entry, so a button
            // that is only focused falls through to the WILD_CARD static icon.
            vdbDrawable.addState(stateSelectedArray, drawableSelected);
            vdbDrawable.addState(stateActivatedArray, drawableActivated);
            vdbDrawable.addState(checkedStateArray, drawableChecked);
            vdbDrawable.addState(statePressedArray, drawableActive);
            vdbDrawable.addState(StateSet.WILD_CARD, drawable);
            vdbDrawable.addState(stateEnabledArray, drawable);

            this.setImageDrawable(vdbDrawable);
        }
    }

    /**
     * Rebuilds only the background state list and leaves the icon list from setCustomSettings in
     * place. Afterwards vdbDrawable refers to this new background list.
     */
    public void setBackgroundColorStates(int activeColor, int inactiveColor){
        vdbDrawable = new StateListDrawable();

        Drawable drawable = getBackground();

        if(drawable != null){

            Drawable drawableActive = drawable.getConstantState().newDrawable();
            Drawable drawableSelected = drawable.getConstantState().newDrawable();
            Drawable drawableActivated = drawable.getConstantState().newDrawable();
            Drawable drawableChecked = drawable.getConstantState().newDrawable();
            Drawable drawableFocused = drawable.getConstantState().newDrawable();

            // Colors are laid with SRC_OVER: the default and enabled entries get activeColor,
            // while the pressed, selected, activated, checked and focused entries get
            // inactiveColor.
            drawable = CustomSettings.setDrawableColorFilter(drawable, activeColor, PorterDuff.Mode.SRC_OVER);
            drawableActive = CustomSettings.setDrawableColorFilter(drawableActive, inactiveColor, PorterDuff.Mode.SRC_OVER);
            drawableSelected = CustomSettings.setDrawableColorFilter(drawableSelected, inactiveColor, PorterDuff.Mode.SRC_OVER);
            drawableActivated = CustomSettings.setDrawableColorFilter(drawableActivated, inactiveColor, PorterDuff.Mode.SRC_OVER);
            drawableChecked = CustomSettings.setDrawableColorFilter(drawableChecked, inactiveColor, PorterDuff.Mode.SRC_OVER);
            drawableFocused = CustomSettings.setDrawableColorFilter(drawableFocused, inactiveColor, PorterDuff.Mode.SRC_OVER);

            vdbDrawable.addState(stateSelectedArray, drawableSelected);
            vdbDrawable.addState(stateActivatedArray, drawableActivated);
            vdbDrawable.addState(checkedStateArray, drawableChecked);
            vdbDrawable.addState(statePressedArray, drawableActive);
            vdbDrawable.addState(focusedStateArray, drawableFocused);
            vdbDrawable.addState(StateSet.WILD_CARD, drawable);
            vdbDrawable.addState(stateEnabledArray, drawable);

            setBackground(vdbDrawable);
        }
    }
}
