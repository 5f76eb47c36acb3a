/*
 * Builds a composite button from an inflated layout and paints it with colors that depend on view
 * state. Construction reads styled attributes, inflates either a default layout or one supplied
 * through XML, and binds its child views. create() then resolves sixteen colors through
 * VdbColorUtils for the current buttonType, and drawButton() applies them: a VdbButtonDrawable
 * background when a shape is chosen or a tinted StateListDrawable when none is, plus an icon tint
 * and a text ColorStateList. Most setters only store a field, so the look changes only when
 * create() or drawButton() runs again. Several disable and enable helpers rewrite colors and call
 * create() themselves. vdbColors, taken from the hosting activity in init(), supplies the palette
 * these steps share.
 */
package com.galbevia.android.controllers;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.StateSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.FragmentActivity;

import com.sylelia.android.data.CustomSettings;
import com.sylelia.android.data.SignedUser;
import com.sylelia.android.data.VdbColors;
import com.galbevia.android.R;
import com.galbevia.android.utils.VdbColorUtils;
import com.galbevia.android.utils.ViewUtils;

/**
 * Wrapper class to maintain control of custom buttons with state dependent colors, shape, stroke, halo and shadow.
 */
public class VdbButtonWidget extends FrameLayout {

    /**
     * Image child found by id in the inflated layout; it is null when the layout has no such view,
     * which is why most image methods check it first.
     */
    private ImageView buttonImage;
    /**
     * When true, drawButton() hides the image if it has no drawable at that moment.
     */
    private boolean hideImageIfNull = false;
    private int activeBgColor;
    private int staticBgColor;
    private int activeIconColor;
    private int disabledIconColor;
    private int staticIconColor;
    private int activeFontColor;
    private int disableFontColor;
    private int staticFontColor;
    /**
     * Gradient pairs are used only when showGradients is true; the top and bottom colors go to
     * VdbButtonDrawable in that order.
     */
    private int activeBgTopGradientColor;
    private int activeBgBottomGradientColor;
    private int staticBgTopGradientColor;
    private int staticBgBottomGradientColor;
    /**
     * Layout resource read from XML before init() runs; 0 selects the default vdb_custom_button
     * layout.
     */
    private int buttonLayout;
    private boolean showGradients;
    /**
     * Created by create(); drawButton() does nothing while it is null, so a widget built with the
     * one-argument constructor shows no styling until create() is called.
     */
    private VdbButtonDrawable vdbButtonDrawable;
    /**
     * Replaced on each setCustomDrawableStates() call, so each tinted view gets its own list.
     */
    private StateListDrawable stateListDrawable = new StateListDrawable();
    /**
     * Single-state sets shared by the StateListDrawable and ColorStateList built below; the order
     * in which they are added decides which one wins.
     */
    private int[] statePressedArray = {android.R.attr.state_pressed};
    private int[] stateEnabledArray = {android.R.attr.state_enabled};
    private int[] stateSelectedArray = {android.R.attr.state_selected};
    private int[] stateActivatedArray = {android.R.attr.state_activated};
    private int[] checkedStateArray = {android.R.attr.state_checked};
    /**
     * A negative attribute id matches when that state is absent, so this set means not enabled.
     */
    private int[] stateDisabledArray = {-android.R.attr.state_enabled};
    /**
     * Set through setWatchType(); it is read only by isMultiLayeredWatchImage().
     */
    private boolean isWatchType;
    private String productType;
    private boolean showStrokeInSelectedState;
    private boolean showStrokeInStaticState;
    private int activeStrokeColor;
    private int staticStrokeColor;
    private boolean showHalo;
    private boolean showShadows;
    private boolean showStroke;
    /**
     * When true, the icon keeps its own colors, because drawButton(), setBtnImageResource() and
     * setCustomDrawableStates(ImageView) skip the tint.
     */
    private boolean suppressWhiteLabelingOfIcon;
    /**
     * Starting shadow color; initColorValues() replaces it with vdbColors.drop_shadow_color before
     * any drawing happens.
     */
    private int staticShadowColor = Color.parseColor("#4d000000");
    private int customStrokeWidth;
    private boolean showMenuBtnHaloColor;
    private int disableBgColor;
    private int btnSecondaryImageResource;
    private int btnImageResource;
    private String btnDisplayText;
    /**
     * -1 means no shape, which makes drawButton() tint the existing background instead of
     * installing a VdbButtonDrawable; SHAPE_RECTANGLE or SHAPE_OVAL select the drawable path.
     */
    private int buttonShape = -1;
    /**
     * Stays -1 unless set from XML or through setButtonType(); initColorValues() passes it to
     * VdbColorUtils to pick the colors.
     */
    private int buttonType = -1;
    /**
     * When false, onMeasure() resizes the inner button view to fit the measure specs.
     */
    private boolean isButtonDimensionsFixed = true;
    private int buttonWidth;
    private int buttonHeight;
    private VdbTextWidget buttonText;
    private boolean hideTextIfEmpty = false;
    private VdbColors vdbColors;
    private ImageView SecondaryImage;
    private CardView cardViewImage;
    /**
     * Typed as this widget class and found by the id radio_buy_option.
     */
    private VdbButtonWidget radioButton;
    private float btnTextSize;
    /**
     * Corner radii are held in dp and are converted with ViewUtils.parseDpValues only inside
     * drawButton().
     */
    private int mCornerRadius;
    private int selectedStrokeWidth;
    private int mRightCornerRadius;
    private int mLeftCornerRadius;
    private int staticStrokeWidth;
    /**
     * When true, drawButton() applies both stroke colors with the selected stroke width, after all
     * the other stroke options.
     */
    private boolean strokeColorMappedWithFontColor;
    private View buttonParentView;
    /**
     * Defaults to true from XML; when false, the pressed state shows the static colors for text,
     * icons and tinted backgrounds.
     */
    private boolean showActiveColorsInPressedState;
    private VdbTextWidget secondaryButtonText;
    private String paramTag;
    private int typographyStyle;
    private View buttonView;
    /**
     * Set from XML or through showShadowInActiveState(); drawButton() can only switch this
     * drawable option on, never off.
     */
    private boolean showShadowInActiveState;


    /**
     * Constructor of the class
     *
     * @param context Context of the activity.
     */
    public VdbButtonWidget(Context context) {
        // Leaves buttonLayout at 0, so the default layout is inflated; create() is not called
        // here, so no colors are applied until a caller calls it.
        super(context);
        init();
    }

    /**
     * Constructor of the class
     *
     * @param context Context of the activity.
     * @param attrs   Xml attributes to given view
     */
    public VdbButtonWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Each attribute is read by its position in the VdbButtonWidget styleable, and the default
        // in each call applies when the XML leaves it out.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.VdbButtonWidget, 0, 0);

        // Read before init() because init() inflates this layout; every other attribute is read
        // afterwards, once the child views exist.
        buttonLayout = a.getResourceId(15, 0);

        init();
        buttonType = a.getInt(17, -1);
        buttonShape = a.getInt(16, -1);
        showGradients = a.getBoolean(23, false);
        showHalo = a.getBoolean(24, false);
        showShadows = a.getBoolean(27, false);
        showStroke = a.getBoolean(28, false);
        showStrokeInStaticState = a.getBoolean(30, false);
        hideImageIfNull = a.getBoolean(19, false);
        hideTextIfEmpty = a.getBoolean(20, false);
        buttonWidth = a.getDimensionPixelSize(13, 0);
        buttonHeight = a.getDimensionPixelSize(3, 0);
        btnImageResource = a.getResourceId(4, 0);
        btnSecondaryImageResource = a.getResourceId(4, 0);
        btnDisplayText = a.getString(2);
        // dimensionToDp turns the pixel dimension back into dp; drawButton() and
        // setButtonPadding() later convert it back with ViewUtils.parseDpValues.
        mCornerRadius = dimensionToDp(a, 1);
        mLeftCornerRadius = dimensionToDp(a, 5);
        mRightCornerRadius = dimensionToDp(a, 8);
        showStrokeInSelectedState = a.getBoolean(29, false);
        selectedStrokeWidth = a.getInt(21, 0);
        staticStrokeWidth = a.getInt(31, 0);
        customStrokeWidth = a.getInt(18, 0);
        int paddingStart = dimensionToDp(a, 6);
        int paddingEnd = dimensionToDp(a, 9);
        int paddingTop = dimensionToDp(a, 12);
        int paddingBottom = dimensionToDp(a, 0);
        int padding = dimensionToDp(a, 7);
        // Divided by density like the dp values but not rounded; 0 means unset, so
        // setButtonTextSize() skips it.
        btnTextSize = a.getDimension(11, 0) / getResources().getDisplayMetrics().density;
        isButtonDimensionsFixed = a.getBoolean(14, true);
        showMenuBtnHaloColor = a.getBoolean(25, false);
        strokeColorMappedWithFontColor = a.getBoolean(32, false);
        showActiveColorsInPressedState = a.getBoolean(22, true);
        showShadowInActiveState= a.getBoolean(26,false);
        typographyStyle= a.getInt(33,0);

        // A uniform padding overrides the individual sides.
        if(padding!=0){
            paddingStart=padding;
            paddingEnd=padding;
            paddingTop=padding;
            paddingBottom=padding;
        }
        // Recycled only after every attribute is read, since the TypedArray must not be used after
        // this call.
        a.recycle();

        // Size, image and text visibility are set before the text, so an empty XML text hides the
        // view before setBtnText() ignores the empty value.
        setButtonSize(buttonWidth, buttonHeight);
        setBtnImage(btnImageResource);
        hideBtnTextVisibility(hideTextIfEmpty && TextUtils.isEmpty(btnDisplayText));
        setBtnText(btnDisplayText);
        setButtonTextSize(btnTextSize);
        setButtonPadding(paddingStart,paddingTop,paddingEnd,paddingBottom);
        setButtonTypographyStyle(typographyStyle);

        // Runs last, so colors are resolved against the buttonType and the flags read above.
        create();
    }

    /**
     * Example: a 24px dimension at density 3.0 gives 8; a missing attribute gives 0, which later
     * code treats as not set.
     */
    private int dimensionToDp(TypedArray a, int index) {
        return Math.round(a.getDimension(index, 0) / getResources().getDisplayMetrics().density);
    }

    /**
     * Set the colors according to the type of the view.
     */
    public void initColorValues() {
        // The disabled background, shadow and disabled icon colors are seeded here, so any earlier
        // value for them is replaced before VdbColorUtils sees the array.
        disableBgColor = vdbColors.option_button_disable_color;
        staticShadowColor = vdbColors.drop_shadow_color;
        disabledIconColor = staticIconColor;
        // The slot order is a contract with VdbColorUtils.getColors: slots 0 to 15 are read back
        // below in the same order, so adding a color means changing both lists and that utility
        // together.
        int[] colors = new int[]{
                staticBgColor, activeBgColor, staticIconColor, activeIconColor,
                staticFontColor, activeFontColor, staticStrokeColor, activeStrokeColor,
                staticBgTopGradientColor, staticBgBottomGradientColor, activeBgTopGradientColor, activeBgBottomGradientColor,
                staticShadowColor, disableBgColor, disabledIconColor, disableFontColor
        };
        // The current field values go in as the seed array and the returned array replaces them,
        // so colors set through setters reach VdbColorUtils before any drawing.
        colors = VdbColorUtils.getInstance().getColors(buttonType, vdbColors, colors);
        staticBgColor = colors[0];
        activeBgColor = colors[1];
        staticIconColor = colors[2];
        activeIconColor = colors[3];
        staticFontColor = colors[4];
        activeFontColor = colors[5];
        staticStrokeColor = colors[6];
        activeStrokeColor = colors[7];
        staticBgTopGradientColor = colors[8];
        staticBgBottomGradientColor = colors[9];
        activeBgTopGradientColor = colors[10];
        activeBgBottomGradientColor = colors[11];
        staticShadowColor = colors[12];
        disableBgColor = colors[13];
        disabledIconColor = colors[14];
        disableFontColor = colors[15];
    }

    /**
     * Reads the palette and the product type string from the hosting activity through
     * ViewUtils.getActivity, so the context must resolve to that activity; this runs again
     * whenever the layout is swapped.
     */
    private void init() {
        vdbColors = ViewUtils.getActivity(getContext()).mColors;

        productType = ViewUtils.getActivity(getContext()).mProductTypeString;

        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (buttonLayout == 0) {
            inflater.inflate(R.layout.vdb_custom_button, this, true);
        } else {
            inflater.inflate(buttonLayout, this, true);
        }
        // Each lookup gives null if the inflated layout lacks that id; several methods use
        // buttonView without a null check, so a custom layout needs button_view.
        buttonView = findViewById(R.id.button_view);
        buttonParentView = findViewById(R.id.button_parent_view);
        buttonImage = findViewById(R.id.button_image);
        SecondaryImage = findViewById(R.id.secondary_image_view);
        cardViewImage = findViewById(R.id.cardView_chosen_image);
        buttonText = findViewById(R.id.button_text);
        radioButton = findViewById(R.id.radio_buy_option);
        secondaryButtonText = findViewById(R.id.secondary_button_text);

    }

    /**
     * Instantiate and set the colors to the given view
     *
     * @return return the View itself
     */
    public VdbButtonWidget create() {
        // Colors are resolved before the drawable exists, and a fresh VdbButtonDrawable is made
        // each time, so earlier corner, stroke and shadow settings do not carry over.
        initColorValues();
        vdbButtonDrawable = new VdbButtonDrawable();
        drawButton();
        return this;
    }

    /**
     * Draw the given button with the given shape, colors and corner radius.
     */
    public void drawButton() {

        // Null only before the first create(), so an early drawButton() call does nothing.
        if (vdbButtonDrawable != null) {

            vdbButtonDrawable.showActiveColorsInPressedState(showActiveColorsInPressedState);

            // Passed before the shape setup; this flag can only switch the option on.
            if(showShadowInActiveState){
                vdbButtonDrawable.showShadowInActiveState();
            }

            if (buttonShape == -1) {

                // With no shape, the existing layout background is copied for each state and
                // tinted with SRC_OVER using the background colors.
                setCustomDrawableStates(buttonView, staticBgColor, activeBgColor, disableBgColor, PorterDuff.Mode.SRC_OVER);

            } else {
                // The drawable's shape codes are the reverse of this class's constants: SHAPE_OVAL
                // (1) becomes 0 and SHAPE_RECTANGLE (0) becomes 1; any other value leaves the
                // drawable's own shape.
                if (buttonShape == SHAPE_OVAL) {
                    vdbButtonDrawable.setShape(0);
                } else if (buttonShape == SHAPE_RECTANGLE) {
                    vdbButtonDrawable.setShape(1);
                }

                // The radius setters run in the order uniform, left, right; a later nonzero radius
                // is set after an earlier one, so when both left and right are given, the right
                // value and its corner flags are applied last.
                if (mCornerRadius != 0) {
                    vdbButtonDrawable.setCornerRadius(ViewUtils.parseDpValues(mCornerRadius));
                    vdbButtonDrawable.setCornerRadiusVisibility(true);
                }

                if (mLeftCornerRadius != 0) {
                    int radius = ViewUtils.parseDpValues(mLeftCornerRadius);
                    vdbButtonDrawable.setCornerRadius(radius);
                    vdbButtonDrawable.setCornerRadiusVisibility(true, false, false, true);
                }

                if (mRightCornerRadius != 0) {
                    int radius = ViewUtils.parseDpValues(mRightCornerRadius);
                    vdbButtonDrawable.setCornerRadius(radius);
                    vdbButtonDrawable.setCornerRadiusVisibility(false, true, true, false);
                }
                // Gradient mode sets background type 1 and passes the top and bottom pairs; in
                // both branches the disabled entry repeats one color, so disabled buttons stay
                // flat.
                if (showGradients) {
                    vdbButtonDrawable.setBackgroundType(1);
                    vdbButtonDrawable.setSelectedColors(new int[]{activeBgTopGradientColor, activeBgBottomGradientColor});
                    vdbButtonDrawable.setUnSelectedColors(new int[]{staticBgTopGradientColor, staticBgBottomGradientColor});
                    vdbButtonDrawable.setDisabledColors(new int[]{disableBgColor, disableBgColor});
                } else {
                    vdbButtonDrawable.setSelectedColors(new int[]{activeBgColor});
                    vdbButtonDrawable.setUnSelectedColors(new int[]{staticBgColor});
                    vdbButtonDrawable.setDisabledColors(new int[]{disableBgColor, disableBgColor});
                }

                // Stroke mode makes every fill transparent, leaving only an outline. The width is
                // customStrokeWidth used as is, or 4 when it is 0, and the disabled color moves to
                // the stroke instead of the fill.
                if (showStroke) {
                    vdbButtonDrawable.setStrokeSize(customStrokeWidth == 0 ? 4 : customStrokeWidth);
                    vdbButtonDrawable.setUnSelectedStrokeColor(staticStrokeColor);
                    vdbButtonDrawable.setSelectedStrokeColor(activeStrokeColor);
                    vdbButtonDrawable.setSelectedColors(new int[]{Color.TRANSPARENT});
                    vdbButtonDrawable.setUnSelectedColors(new int[]{Color.TRANSPARENT});
                    vdbButtonDrawable.setDisabledColors(new int[]{Color.TRANSPARENT, Color.TRANSPARENT});
                    vdbButtonDrawable.setDisabledStrokeColors(disableBgColor);
                }

                // Each of the three later stroke options sets the stroke size again, so the last
                // one enabled decides the width; the selected and static options fall back to
                // vdbColors.option_btn_on_color_bottom when their color is 0.
                if (showStrokeInSelectedState) {
                    vdbButtonDrawable.setStrokeSize(ViewUtils.parseDpValues(selectedStrokeWidth));
                    vdbButtonDrawable.setSelectedStrokeColor(activeStrokeColor != 0 ? activeStrokeColor : vdbColors.option_btn_on_color_bottom);
                }
                if (showStrokeInStaticState) {
                    vdbButtonDrawable.setStrokeSize(ViewUtils.parseDpValues(staticStrokeWidth));
                    vdbButtonDrawable.setUnSelectedStrokeColor(staticStrokeColor != 0 ? staticStrokeColor : vdbColors.option_btn_on_color_bottom);
                }
                if (strokeColorMappedWithFontColor) {
                    vdbButtonDrawable.setStrokeSize(ViewUtils.parseDpValues(selectedStrokeWidth));
                    vdbButtonDrawable.setSelectedStrokeColor(activeStrokeColor);
                    vdbButtonDrawable.setUnSelectedStrokeColor(staticStrokeColor);
                }

                vdbButtonDrawable.setShadowColor(staticShadowColor);

                // The halo color is picked first and then cleared to 0 below, unless both this
                // widget's showHalo flag and SignedUser.showHalo for the product type allow it.
                if (showMenuBtnHaloColor) {
                    vdbButtonDrawable.setHaloColor(vdbColors.btn_halo_color_for_menu_bg);
                } else {
                    vdbButtonDrawable.setHaloColor(vdbColors.btn_halo_color_for_main_bg);
                }

                if (!showHalo || !SignedUser.showHalo(ViewUtils.getActivity(getContext()).mProductTypeString)) {
                    vdbButtonDrawable.setHaloColor(0);
                }

                // The shadow set above is cleared when shadows are off for this widget or when
                // CustomSettings suppresses button shadows for the app.
                if (!showShadows || CustomSettings.getCustomApp().suppressShadowOnButtons()) {
                    vdbButtonDrawable.setShadowColor(0);
                }

                buttonView.setBackground(vdbButtonDrawable);
            }

            // The icon tint uses MULTIPLY, so the image's own shading is kept while its color
            // follows the state.
            if (buttonImage != null && !suppressWhiteLabelingOfIcon) {
                setCustomDrawableStates(buttonImage, staticIconColor, activeIconColor, disabledIconColor, PorterDuff.Mode.MULTIPLY);
            }

            if (buttonText != null) {
                // Colors pair by position with the state sets below, and ColorStateList picks the
                // first set that matches. Selected, activated and checked therefore outrank
                // pressed, enabled comes next, and the wildcard only catches disabled text.
                // Example: a pressed, enabled button with showActiveColorsInPressedState false
                // takes staticFontColor from slot 3.
                int colors[] = new int[]{
                        activeFontColor, activeFontColor,
                        activeFontColor,!showActiveColorsInPressedState?staticFontColor:activeFontColor,
                        staticFontColor, disableFontColor
                };
                ColorStateList csl = new android.content.res.ColorStateList(
                        new int[][]{
                                stateSelectedArray,
                                stateActivatedArray,
                                checkedStateArray,
                                statePressedArray,
                                stateEnabledArray,
                                StateSet.WILD_CARD
                        },
                        colors
                );
                buttonText.setTextColor(csl);
            }

            // Runs after tinting, so an image set later through setImageDrawable() does not change
            // this visibility until the next drawButton().
            if (buttonImage != null) {
                buttonImage.setVisibility(hideImageIfNull && buttonImage.getDrawable() == null ? View.GONE : View.VISIBLE);
            }
        }

    }

    /**
     * Get the displayed text for button.
     *
     * @return The displayed text.
     */
    public CharSequence getText() {
        // Returns an empty string when the layout has no text view.
        return buttonText == null ? "" : buttonText.getText().toString();
    }

    public void setSecondaryButtonText(String text) {
        if (secondaryButtonText != null) {
            secondaryButtonText.setText(text);
        }
    }

    public void setSecondaryButtonTextColor(int colorId) {
        if (secondaryButtonText != null) {
            secondaryButtonText.setTextColor(colorId);
        }
    }

    /**
     * to hide button image visibility
     */
    public void hideBtnImage() {
        if (buttonImage != null) {
            buttonImage.setVisibility(GONE);
        }
    }

    public VdbButtonWidget setLayoutParameters(ViewGroup.LayoutParams params) {
        super.setLayoutParams(params);
        return this;
    }

    /**
     * Set the size of image view
     *
     * @param size Size of image to set.
     * @return return the View itself.
     */
    public VdbButtonWidget setImageSize(int size) {
        // Changes the existing params in place, so the params type expected by the image's parent
        // is kept.
        if (buttonImage != null) {
            ViewGroup.LayoutParams params = buttonImage.getLayoutParams();
            params.width = size;
            params.height = size;
            buttonImage.setLayoutParams(params);
        }
        return this;
    }

    public VdbButtonWidget setImageSecondarySize(int width, int height) {
        if (SecondaryImage != null) {
            ViewGroup.LayoutParams params = SecondaryImage.getLayoutParams();
            params.width = width;
            params.height = height;
            SecondaryImage.setLayoutParams(params);
        }
        return this;
    }

    /**
     * Set the button text.
     *
     * @param buttonText Text to display on button.
     * @return return the View itself.
     */
    public VdbButtonWidget setButtonText(CharSequence buttonText) {
        if (this.buttonText != null) {
            this.buttonText.setText(buttonText);
        }
        return this;
    }

    /**
     * Set image drawable to the button image, if the image view is available.
     *
     * @param drawable Drawable to set.
     * @return return the View itself.
     */
    public VdbButtonWidget setImageDrawable(Drawable drawable) {
        if (buttonImage != null) {
            buttonImage.setImageDrawable(drawable);
        }
        return this;
    }

    /**
     * Get the tag of the button view.
     *
     * @return The view tag set to it.
     */
    public Object getButtonTag() {
        // Tags live on the inner button view and the text view, not on this frame, so getTag() on
        // the widget itself does not see them.
        return buttonView.getTag();
    }

    /**
     * Get the tag of the button text.
     *
     * @return The view tag set to it.
     */
    public Object getButtonTextTag() {
        return buttonText.getTag();
    }

    /**
     * Set the tag to the button.
     *
     * @param tag Tag to set on the button view.
     * @return return the View itself.
     */
    public VdbButtonWidget setButtonTag(Object tag) {
        buttonView.setTag(tag);
        return this;
    }

    /**
     * Set the tag to the button text.
     *
     * @param tag Tag to set on the button text.
     * @return return the View itself.
     */
    public VdbButtonWidget setButtonTextTag(Object tag) {
        buttonText.setTag(tag);
        return this;
    }

    /**
     * Set the text size of button.
     *
     * @param textSize Text size to set.
     * @return return the View itself.
     */
    public VdbButtonWidget setButtonTextSize(float textSize) {
        // A size of 0 is ignored, which is how the constructor skips an unset XML size.
        if (buttonText != null && textSize != 0) {
            buttonText.setTextSize(textSize);
        }
        return this;
    }

    /**
     * 0 means no style, which matches the XML default.
     */
    public VdbButtonWidget setButtonTypographyStyle(int typographyStyle) {
        if (buttonText != null && typographyStyle != 0) {
            buttonText.setTypographyStyle(typographyStyle);
        }
        return this;
    }

    /**
     * Set the type of the button.
     *
     * @param buttonType Type of the button.
     * @return return the View itself.
     */
    public VdbButtonWidget setButtonType(int buttonType) {
        // Only stored; colors change on the next create(), which passes this type to
        // VdbColorUtils.
        this.buttonType = buttonType;
        return this;
    }

    /**
     * Set the height and width of the button.
     *
     * @param width  Width of button.
     * @param height Height of button.
     * @return return the View itself.
     */
    public VdbButtonWidget setButtonSize(int width, int height) {
        // The stored size is reused by onMeasure() and by the disable and enable helpers before
        // they redraw.
        this.buttonWidth = width;
        this.buttonHeight = height;
        applyButtonSize(width, height);
        return this;
    }

    public VdbButtonWidget setParentButtonSize(int width, int height) {
        // The cast assumes the parent view sits in a FrameLayout; when it has no params yet, new
        // ones are made with the given size.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) buttonParentView.getLayoutParams();
        if (params == null) {
            params = new FrameLayout.LayoutParams(width, height);
        } else {
            params.width = width;
            params.height = height;
        }
        buttonParentView.setLayoutParams(params);
        return this;
    }

    public int getButtonWidth() {
        return buttonWidth;
    }

    public int getButtonHeight() {
        return buttonHeight;
    }

    /**
     * Sizes the inner button view, not this frame; missing params are replaced by new FrameLayout
     * params.
     */
    private void applyButtonSize(int viewWidth, int viewHeight) {
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) buttonView.getLayoutParams();
        if (params == null) {
            params = new FrameLayout.LayoutParams(viewWidth, viewHeight);
        } else {
            params.width = viewWidth;
            params.height = viewHeight;
        }
        buttonView.setLayoutParams(params);
    }

    /**
     * Margins are applied only when params already exist; newly made params get the stored size
     * and no margins.
     */
    private void applyButtonMargins(int margins) {
        FrameLayout.LayoutParams params =  (FrameLayout.LayoutParams) buttonView.getLayoutParams();
        if (params == null) {
            params = new FrameLayout.LayoutParams(buttonWidth, buttonHeight);
        } else {
            params.setMargins(margins, margins, margins, margins);
        }
        buttonView.setLayoutParams(params);
    }

    public void setImageLayoutParams(int width, int height) {
        // New LinearLayout params replace the old ones, so the image must sit in a LinearLayout,
        // and any earlier margins are lost.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, height);
        params.gravity = Gravity.CENTER;
        buttonImage.setLayoutParams(params);
    }

    public VdbButtonWidget setImageResource(int resourceId) {
        if (buttonImage != null) {
            buttonImage.setImageResource(resourceId);
        }
        return this;
    }

    /**
     * Hide the button text.
     *
     * @return return the View itself.
     */
    public VdbButtonWidget hideButtonText() {
        if (buttonText != null) {
            buttonText.setVisibility(View.GONE);
        }
        return this;
    }

    /**
     * Suppress the white-labeling (tinting with the icon colors) of the ImageView displayed
     * on the Button.
     *
     * @return return the View itself.
     */
    public VdbButtonWidget suppressWhiteLabelingOfIcon() {
        // Must be called before drawButton() or setBtnImageResource() runs to keep the icon
        // untinted; a tint that was already applied stays on the image.
        this.suppressWhiteLabelingOfIcon = true;
        return this;
    }

    /**
     * Hide the button image.
     *
     * @return return the View itself.
     */
    public VdbButtonWidget hideButtonImage() {
        if (buttonImage!=null){
            buttonImage.setVisibility(GONE);
        }
        return this;
    }

    /**
     * Show the button text.
     *
     * @return The View itself
     */
    public VdbButtonWidget showButtonText() {
        if (buttonText != null) {
            buttonText.setVisibility(VISIBLE);
        }
        return this;
    }

    /**
     * Set Visibility of secondaryButton Text.
     *
     * @param visibility True if you want to show this.
     */
    public void setSecondaryButtonTextVisibility(boolean visibility) {
        if (secondaryButtonText != null) {
            secondaryButtonText.setVisibility(visibility?VISIBLE:View.GONE);
        }
    }
    /**
     * Set Visibility of button Image to The given View.
     *
     * @param visibility True if you want to show this.
     */
    public void setButtonImageVisibility(boolean visibility) {
        if (buttonImage != null) {
            buttonImage.setVisibility(visibility?VISIBLE:View.GONE);
        }
    }

    public void setImagePadding(int padding){
        if(buttonImage!=null){
            buttonImage.setPadding(padding,padding,padding,padding);
        }
    }

    /**
     * Set Shape to the Given Button, Oval or rectangle.
     *
     * @param buttonShape Shape of Button.
     * @return The View itself.
     */
    public VdbButtonWidget setButtonShape(int buttonShape) {
        // Only stored; -1 selects the background-tint path on the next drawButton().
        this.buttonShape = buttonShape;
        return this;
    }

    /**
     * Set the corner radius of the button.
     *
     * @param radius Radius of the corner.
     * @return return the View itself.
     */
    public VdbButtonWidget setCornerRadiusDp(int radius) {
        // The value is in dp and takes effect on the next drawButton(); setCustomCornerRadiusDp()
        // also redraws.
        this.mCornerRadius = radius;
        return this;
    }

    /**
     * Set the text color of the button itself.
     *
     * @param staticFontColor Color for default state.
     * @param activeFontColor Color for selected state.
     * @return return the View itself.
     */
    public VdbButtonWidget setButtonTextColors(int staticFontColor, int activeFontColor) {
        // Only stored; create() feeds these values to VdbColorUtils as seeds before drawButton()
        // builds the text color list.
        this.staticFontColor = staticFontColor;
        this.activeFontColor = activeFontColor;
        return this;
    }

    /**
     * Set the image colors to the displayed icon on button.
     *
     * @param staticIconColor Color for default state.
     * @param activeIconColor Color for selected state.
     * @return return the View itself.
     */
    public VdbButtonWidget setButtonImageColors(int staticIconColor, int activeIconColor) {
        this.staticIconColor = staticIconColor;
        this.activeIconColor = activeIconColor;
        return this;
    }

    /**
     * Set the click listener to this widget.
     *
     * @param clickListener Listener to perform click.
     * @return return the View itself.
     */
    public VdbButtonWidget setClickListener(OnClickListener clickListener) {

        // The listener goes on this frame, not on the inner views.
        super.setOnClickListener(clickListener);
        return this;
    }

    /**
     * Show the gradient background.
     *
     * @param showGradients Boolean to show or hide.
     * @return return the View itself.
     */
    public VdbButtonWidget showGradientBackground(boolean showGradients) {
        this.showGradients = showGradients;
        return this;
    }

    /**
     * Show the shadows.
     *
     * @param showShadows Boolean to show or hide.
     * @return return the View itself.
     */
    public VdbButtonWidget showShadow(boolean showShadows) {
        this.showShadows = showShadows;
        return this;
    }

    /**
     * Show the Halo behind the button widget.
     *
     * @param showHalo Boolean to show or hide.
     * @return return the View itself.
     */
    public VdbButtonWidget showHalo(boolean showHalo) {
        this.showHalo = showHalo;
        return this;
    }

    /**
     * Get the button text.
     *
     * @return displayed text of button if available.
     */
    public String getBtnText() {
        return buttonText != null ? (String) buttonText.getText() : "";
    }

    /**
     * Set the ButtonText
     *
     * @param btnText Display text of button.
     */
    public void setBtnText(CharSequence btnText) {
        if (buttonText != null) {

            // Empty or null text is ignored, leaving the old text and btnDisplayText unchanged.
            if(TextUtils.isEmpty(btnText))
                return;
            this.btnDisplayText = btnText.toString();
            buttonText.setText(btnText);
        }
    }

    /**
     * Set the resource id to displayed image on button.
     *
     * @param btnImageResource Resource id of image.
     */
    public void setBtnImageResource(int btnImageResource) {
        // The tint is applied again because the new resource replaces the state list built
        // earlier.
        this.btnImageResource = btnImageResource;
        if (buttonImage != null) {
            buttonImage.setImageResource(this.btnImageResource);
            if (!suppressWhiteLabelingOfIcon) {
                setCustomDrawableStates(buttonImage, staticIconColor, activeIconColor, disabledIconColor, PorterDuff.Mode.MULTIPLY);
            }
        }
    }

    /**
     * Public entry for tinting any image with this button's icon colors, unless tinting is
     * suppressed.
     */
    public void setCustomDrawableStates(ImageView staticImage) {
        if (staticImage != null && !suppressWhiteLabelingOfIcon) {
            setCustomDrawableStates(staticImage, staticIconColor, activeIconColor, disabledIconColor, PorterDuff.Mode.MULTIPLY);
        }
    }

    /**
     * Set the given Drawable to display as button image.
     *
     * @param btnImageDrawable Drawable to set.
     */
    public void setBtnImageDrawable(Drawable btnImageDrawable) {
        if (buttonImage != null) {
            buttonImage.setImageDrawable(btnImageDrawable);
            // Always shows the image afterwards, unlike setImageDrawable().
            buttonImage.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Set the resource id to displayed image on button.
     *
     * @param btnImageResource Resource id to set.
     */
    private void setBtnImage(int btnImageResource) {
        // Resource ids of 0 or less are skipped, so a missing XML image leaves the layout's own
        // image.
        if (buttonImage != null && btnImageResource > 0) {
            buttonImage.setImageResource(btnImageResource);
        }
    }

    /**
     * Hide or show the button text view.
     *
     * @param hideTextIfEmpty Boolean to hide the text view.
     */
    public void hideBtnTextVisibility(boolean hideTextIfEmpty) {
        // The stored flag records the caller's choice, not only the empty-text case.
        this.hideTextIfEmpty = hideTextIfEmpty;
        if (buttonText != null) {
            buttonText.setVisibility(hideTextIfEmpty ? View.GONE : View.VISIBLE);
        }
    }

    public void setBtnSecondaryImageResource(int btnSecondaryImageResource, FragmentActivity fragment) {
        this.btnSecondaryImageResource = btnSecondaryImageResource;
        if (SecondaryImage != null) {
            // Loads the drawable with the given activity's theme, tints it with MULTIPLY by the
            // main label color, then hides the primary image so only the secondary one shows.
            Drawable myIcon = ResourcesCompat.getDrawable(getResources(), btnSecondaryImageResource, fragment.getTheme());
            myIcon.setColorFilter(vdbColors.main_bg_font_label_color, PorterDuff.Mode.MULTIPLY);
            this.SecondaryImage.setImageDrawable(myIcon);
            hideBtnImage();
        }
    }

    public void setUpdateCardviewBackground() {

        if (cardViewImage != null) {
            cardViewImage.setCardBackgroundColor(vdbColors.main_bg_highlight);
            cardViewImage.setCardElevation(0);
        }
    }

    public void setBtnSecondaryImageVisible(boolean visibleSecondaryImage) {
        if (SecondaryImage != null) {
            SecondaryImage.setVisibility(visibleSecondaryImage ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Unlike setButtonTextSize(), this passes a size of 0 through.
     */
    public void setBtnTextSize(float btnTextSize) {
        this.btnTextSize = btnTextSize;
        if (buttonText != null) {
            buttonText.setTextSize(btnTextSize);
        }
    }

    public VdbButtonWidget setButtonPadding(int pl, int pt, int pr, int pb) {
        if(buttonView!=null) {
            // The arguments are in dp, and each is converted with ViewUtils.parseDpValues.
            buttonView.setPadding(
                    ViewUtils.parseDpValues(pl),
                    ViewUtils.parseDpValues(pt),
                    ViewUtils.parseDpValues(pr),
                    ViewUtils.parseDpValues(pb)
            );
        }
        return this;
    }

    public VdbButtonWidget setButtonMargins(int pl, int pt, int pr, int pb) {
        if(buttonView!=null) {
            // Assumes the button view already has FrameLayout params.
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) buttonView.getLayoutParams();
            params.setMargins(
                    ViewUtils.parseDpValues(pl),
                    ViewUtils.parseDpValues(pt),
                    ViewUtils.parseDpValues(pr),
                    ViewUtils.parseDpValues(pb)
            );
            buttonView.setLayoutParams(params);
        }
        return this;
    }

    /**
     * Builds a drawable for each state of the view: the ImageView's image, or the background when
     * the view is not an ImageView or when isMultiLayeredWatchImage() is true.
     */
    public void setCustomDrawableStates(final View view, int staticStateColor, final int activeStateColor, int disabledStateColor, final PorterDuff.Mode porterDuff) {

        Drawable drawable;
        stateListDrawable = new StateListDrawable();
        boolean isImageview = view instanceof ImageView;

        if (isImageview && !isMultiLayeredWatchImage())
            drawable = ((ImageView) view).getDrawable();
        else
            drawable = view.getBackground();

        // A VdbButtonDrawable handles states itself, so only its three color sets change before it
        // is redrawn.
        if (drawable instanceof VdbButtonDrawable) {
            VdbButtonDrawable vdbButtonDrawableContainer = (VdbButtonDrawable) drawable;
            vdbButtonDrawableContainer.setUnSelectedColors(new int[]{staticStateColor});
            vdbButtonDrawableContainer.setSelectedColors(new int[]{activeStateColor});
            vdbButtonDrawableContainer.setDisabledColors(new int[]{disabledStateColor});
            vdbButtonDrawableContainer.invalidateSelf();
        } else {
            // A null drawable leaves the view as it is.
            if (drawable!=null) {
                // Each state gets its own copy from the constant state; mutate() keeps a color
                // filter on one copy from changing the others that share that state.
                Drawable activeDrawable = drawable.getConstantState().newDrawable().mutate();
                Drawable selectedDrawable = drawable.getConstantState().newDrawable().mutate();
                Drawable activateDrawable = drawable.getConstantState().newDrawable().mutate();
                Drawable checkedDrawable = drawable.getConstantState().newDrawable().mutate();
                Drawable disabledDrawable = drawable.getConstantState().newDrawable().mutate();
                // The original drawable keeps the static color and serves the enabled state.
                drawable.setColorFilter(staticStateColor, porterDuff);
                activeDrawable.setColorFilter(activeStateColor, porterDuff);
                selectedDrawable.setColorFilter(activeStateColor, porterDuff);
                activateDrawable.setColorFilter(activeStateColor, porterDuff);
                checkedDrawable.setColorFilter(activeStateColor, porterDuff);
                disabledDrawable.setColorFilter(disabledStateColor, porterDuff);

                // Order decides matching: StateListDrawable uses the first set that fits, so
                // selected beats pressed, enabled is the normal fallback, and the wildcard is left
                // only for disabled views.
                stateListDrawable.addState(stateSelectedArray, selectedDrawable);
                stateListDrawable.addState(stateActivatedArray, activateDrawable);
                stateListDrawable.addState(checkedStateArray, checkedDrawable);
                // With active colors off for pressed, pressing shows the static drawable.
                stateListDrawable.addState(statePressedArray, !showActiveColorsInPressedState?drawable:activeDrawable);
                stateListDrawable.addState(stateEnabledArray, drawable);
                stateListDrawable.addState(StateSet.WILD_CARD, disabledDrawable);

                // An ImageView gets the list as its image, even when the list was built from its
                // background.
                if (isImageview) {
                    ((ImageView) view).setImageDrawable(stateListDrawable);
                } else {
                    view.setBackground(stateListDrawable);
                }
            }
        }
    }

    /**
     * Discards the current children and runs init() again, which rebinds every view field and
     * re-reads vdbColors from the activity; colors are not reapplied until create() is called.
     */
    public VdbButtonWidget setButtonLayout(int buttonLayout) {
        this.buttonLayout = buttonLayout;
        removeAllViews();
        init();
        return this;
    }

    public Drawable getButtonBackground() {
        if (buttonView != null) {
            return buttonView.getBackground();
        }
        return null;
    }

    public Drawable getButtonImage() {
        if (buttonImage != null) {
            return buttonImage.getDrawable();
        }
        return null;
    }

    public void setButtonImage(ImageView view) {
        buttonImage = view;
    }

    public void clearImageColorFilter() {
        if (buttonImage != null) {
            buttonImage.clearColorFilter();
        }
    }

    public void setImageColor(int color) {
        if (buttonImage != null) {
            buttonImage.setColorFilter(color);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // With fixed dimensions, the inner view keeps the size from XML or from setButtonSize()
        // whatever the parent offers.
        if (!isButtonDimensionsFixed) {
            int width = buttonWidth;
            int height = buttonHeight;

            int widthMode = MeasureSpec.getMode(widthMeasureSpec);
            int widthSize = MeasureSpec.getSize(widthMeasureSpec);
            int heightMode = MeasureSpec.getMode(heightMeasureSpec);
            int heightSize = MeasureSpec.getSize(heightMeasureSpec);

            // EXACTLY takes the spec size, AT_MOST caps the stored size (a stored 200 with AT_MOST
            // 150 gives 150), and UNSPECIFIED keeps the stored size.
            if (widthMode == MeasureSpec.EXACTLY) {
                width = widthSize;
            } else if (widthMode == MeasureSpec.AT_MOST) {
                width = Math.min(width, widthSize);
            }

            if (heightMode == MeasureSpec.EXACTLY) {
                height = heightSize;
            } else if (heightMode == MeasureSpec.AT_MOST) {
                height = Math.min(height, heightSize);
            }

            // setButtonSize() overwrites the stored size, so the next AT_MOST pass compares
            // against this result rather than the XML value.
            setButtonSize(width, height);
            requestLayout();
        }
    }

    public ImageView getButtonImageView() {
        return buttonImage;
    }

    public View getButtonView() {
        // Looks up button_item_view, a different id from the button_view held in buttonView.
        return findViewById(R.id.button_item_view);
    }

    public void setButtonImageDrawable(Drawable drawable) {
        if (buttonImage != null) {
            buttonImage.setImageDrawable(drawable);
        }
    }

    public void setBtnGravity(int gravity) {
        buttonText.setGravity(gravity);
    }

    public void setButtonBackgroundColor(int color) {
        // Replaces whatever background drawButton() installed with a plain color until the next
        // drawButton().
        buttonView.setBackgroundColor(color);
    }

    public void setButtonTextColors(ColorStateList colorStateList) {
        // Overrides the ColorStateList built in drawButton() until the next drawButton().
        buttonText.setTextColor(colorStateList);
    }

    public void setValueTextColor(int colorId) {
        // A single color applies to every state, which drops the state list.
        buttonText.setTextColor(colorId);
    }

    public void setImageViewRotation(float angle) {
        buttonImage.setRotation(angle);
    }

    public void setRightCornerRadius(int radius) {
        this.mRightCornerRadius = radius;
    }

    public void setLeftCornerRadius(int radius) {
        this.mLeftCornerRadius = radius;
    }

    public void setWatchType(boolean watchType) {
        this.isWatchType = watchType;
    }

    /**
     * True only for a watch-type button when the theme is not customized for the product type and
     * the app is not a custom application; in that case tinting targets the ImageView's
     * background.
     */
    private boolean isMultiLayeredWatchImage() {
        return isWatchType && !CustomSettings.getCustomApp().customizeTheme(productType)
                && !CustomSettings.isCustomApplication(getContext());
    }

    public void setBackgroundColorStates(int staticColor, int activeColor) {
        // The static color also serves as the disabled color.
        setCustomDrawableStates(buttonView, staticColor, activeColor, staticColor, PorterDuff.Mode.SRC_OVER);
    }

    public VdbButtonWidget setSelectedStateStrokeVisibility(boolean showInSelectedState) {
        this.showStrokeInSelectedState = showInSelectedState;
        return this;
    }

    public VdbButtonWidget setSelectedStateStrokeWidth(int dp) {
        this.selectedStrokeWidth = dp;
        return this;
    }

    public VdbButtonWidget setStaticStateStrokeWidth(int dp) {
        this.staticStrokeWidth = dp;
        return this;
    }

    public VdbButtonWidget setStaticStateStrokeVisibility(boolean showInStaticState) {
        this.showStrokeInStaticState = showInStaticState;
        return this;
    }

    /**
     * Apply a translucent memo color to the background of a disabled BMH memo button.
     */
    public void setMemoButtonDisabled() {
        // Halo, shadow and gradient are turned off so the flat background shows alone.
        showHalo = false;
        showShadows = false;
        showGradients = false;
        // Keeps the RGB of the memo static color and puts 66 in front as the alpha byte; for
        // 0xFF123456 the mask gives 123456 and the string becomes #66123456.
        String bmhColor = String.format("#%s%s", "66", String.format("%06X", (0xFFFFFF & vdbColors.bmh_button_memo_static_color)));
        staticBgColor = Color.parseColor(bmhColor);
        activeBgColor = Color.parseColor(bmhColor);
        stateListDrawable = new StateListDrawable();
        setButtonSize(buttonWidth, buttonHeight);
        // create() resolves colors with these values as seeds and redraws with a fresh drawable.
        create();
    }


    /**
     * Apply the disabled background color to the button.
     */
    public void setButtonDisabled() {
        showHalo = false;
        showShadows = false;
        showGradients = false;
        staticBgColor = vdbColors.option_button_disable_color;
        activeBgColor = vdbColors.option_button_disable_color;
        stateListDrawable = new StateListDrawable();
        setButtonSize(buttonWidth, buttonHeight);
        create();
    }

    public void setButtonAndTextDisabled() {
        showHalo = false;
        showShadows = false;
        showGradients = false;
        staticBgColor = vdbColors.option_button_disable_color;
        activeBgColor = vdbColors.option_button_disable_color;
        // The text is disabled by copying disableFontColor into both font colors, using the value
        // from the last initColorValues().
        staticFontColor = disableFontColor;
        activeFontColor = disableFontColor;
        stateListDrawable = new StateListDrawable();
        setButtonSize(buttonWidth, buttonHeight);
        create();
    }

    public void setButtonEnabledBulkAction() {
        showHalo = false;
        showShadows = false;
        showGradients = false;
        // Only the flags and the inner view's enabled state change; nothing is redrawn here.
        buttonView.setEnabled(true);
    }

    /**
     * Reset the button background colors to transparent and redraw the button.
     */
    public void setButtonEnabled() {
        showHalo = false;
        showShadows = false;
        showGradients = false;
        staticBgColor = Color.TRANSPARENT;
        activeBgColor = Color.TRANSPARENT;
        stateListDrawable = new StateListDrawable();
        setButtonSize(buttonWidth, buttonHeight);
        create();
    }

    /**
     * Set Image View to Bitmap.
     */
    public VdbButtonWidget setImageBitmap(Bitmap bitmap) {
        if (buttonImage != null) {
            buttonImage.setImageBitmap(bitmap);
        }
        return this;
    }

    @Override
    public void setEnabled(boolean enabled) {
        // The enabled state is pushed to the inner views because their state lists and text colors
        // check enabled, and the wildcard disabled entry applies only once those views are
        // disabled.
        super.setEnabled(enabled);
        buttonView.setEnabled(enabled);
        if (buttonImage!=null) {
            buttonImage.setEnabled(enabled);
        }
        if (buttonText!=null) {
            buttonText.setEnabled(enabled);
        }

    }

    public void showShadowInActiveState() {
        showShadowInActiveState = true;
        // Redraws immediately, unlike the constructor flag, which only takes effect at
        // construction.
        create();
    }

    public void setCustomCornerRadiusDp(int radius) {
        this.mCornerRadius = radius;
        create();
    }

    /**
     * Zeros the static, active, gradient and stroke colors but not the disabled, shadow or
     * disabled icon ones; the zeros become seeds on the next create().
     */
    public void resetColors(){
        staticBgColor=0;
        activeBgColor=0;
        staticIconColor=0;
        activeIconColor=0;
        staticFontColor=0;
        activeFontColor=0;
        staticBgTopGradientColor=0;
        staticBgBottomGradientColor=0;
        activeBgTopGradientColor=0;
        activeBgBottomGradientColor=0;
        staticStrokeColor=0;
        activeStrokeColor=0;
    }

    public VdbButtonWidget setUpdateColor(VdbColors vdbColors){
        // Only replaces the palette; init() re-reads it from the activity if the layout is changed
        // later, and nothing is redrawn here.
        this.vdbColors = vdbColors;
        return this;
    }

    public void setCenterButtonText(VdbButtonWidget btnTemp, String buttonAction, float textSize) {
        // Works on the given button rather than on this one.
        btnTemp.hideButtonImage();
        btnTemp.setButtonText(buttonAction);
        btnTemp.showButtonText();
        btnTemp.setButtonTextSize(textSize);
        btnTemp.setBtnGravity(Gravity.CENTER);
    }

    public void redesignWrapWidth(int padding) {
        // Runs only before the first layout (width 0). measure(0,0) passes UNSPECIFIED specs, so
        // the text reports its natural width, and the new width is that width plus the converted
        // padding on both sides, e.g. 120 + 2×16 = 152 if ViewUtils.parseDpValues gives 16.
        if (getWidth() == 0) {
            buttonText.measure(0,0);
            applyButtonSize(buttonText.getMeasuredWidth() + (ViewUtils.parseDpValues(padding) * 2),
                    buttonView.getLayoutParams() != null ? buttonView.getLayoutParams().height : buttonHeight);
        }
    }


    public void showButtonImage() {
        if(buttonImage!=null){
            buttonImage.setVisibility(View.VISIBLE);
        }

    }

    public VdbButtonWidget setImageScaleType(ImageView.ScaleType scaleType) {
        if(buttonImage !=null){
            buttonImage.setScaleType(scaleType);
        }
        return this;
    }

    public void setParamTag(String paramTag) {
        this.paramTag = paramTag;
    }

    public String getParamTag() {
        return paramTag;
    }

    public void setEnabled(boolean enabled, boolean isFullEnableDisable) {
        // Full mode keeps this frame enabled while the inner views follow the flag:
        // setEnabled(true) first enables all of them, then the inner ones are set again.
        if(isFullEnableDisable) {
            setEnabled(true);
            buttonView.setEnabled(enabled);
            if (buttonImage!=null) {
                buttonImage.setEnabled(enabled);
            }
            if (buttonText!=null) {
                buttonText.setEnabled(enabled);
            }
        }else{
            setEnabled(enabled);
        }
    }

    public void changeProductTypeColors(String productType){
        // Replaces the palette only; the productType field and the drawn colors stay as they are
        // until create().
        vdbColors = CustomSettings.getColors(productType);
    }

    public VdbButtonWidget getRadioButton() {
        // Looked up again on each call instead of using the radioButton field.
        return findViewById(R.id.radio_buy_option);
    }

    public void setRadioButtonSelected(boolean selected) {
        if (radioButton != null) {
            radioButton.setSelected(selected);
        }
    }

    /**
     * Shape codes for setButtonShape() and XML; drawButton() maps them to the drawable's own
     * codes.
     */
    public static final int SHAPE_RECTANGLE = 0;

    public static final int SHAPE_OVAL = 1;

    /**
     * Button type codes stored in buttonType and passed to VdbColorUtils.getColors to choose the
     * colors.
     */
    public static final int BUTTON_TYPE_ACTION = 0;

    public static final int BUTTON_TYPE_OPTION = 1;

    public static final int BUTTON_TYPE_BMH_MEMO = 2;

    public static final int BUTTON_TYPE_BMH_BUY = 3;

    public static final int BUTTON_TYPE_BMH_HOLD = 4;

    public static final int BUTTON_TYPE_POSITIVE_ACTION = 5;

    public static final int BUTTON_TYPE_NEGATIVE_ACTION = 6;

    public static final int BUTTON_TYPE_SECONDARY_ACTION = 7;

    public static final int BUTTON_TYPE_TREATMENT = 8;

    public static final int BUTTON_TYPE_INVERTED_OPTION = 9;

    public static final int BUTTON_TYPE_GEM_TYPE = 10;

    public static final int BUTTON_TYPE_NOTIFICATION_COUNTER = 11;

    public static final int BUTTON_TYPE_LAB_GROWN_HEADER = 12;

    public static final int BUTTON_TYPE_CONTACT = 13;

    public static final int BUTTON_TYPE_FANCY_COLOR = 14;

    public static final int BUTTON_TYPE_CHECKBOX = 15;

    public static final int BUTTON_TYPE_ACTION_IMAGE_BUTTON = 16;

    public static final int BUTTON_TYPE_ADD_TO_BULK_LIST = 17;

    public static final int BUTTON_TYPE_IMAGE = 18;

    public static final int GLOBAL_MAIN_BG_ICON = 19;

    public static final int GLOBAL_CART_ICON = 20;

    public static final int GLOBAL_PAYMENT_SUCCESS_ICON = 21;

    public static final int GLOBAL_PAYMENT_FAILURE = 22;

    public static final int BUTTON_TYPE_GLOBAL_ACTION = 23;

    public static final int CPS_OPTION_BUTTON = 24;

    public static final int HEART_AND_ARROW_ICON = 25;

    public static final int GLOBAL_SECONDARY_ACTION_BUTTON = 26;

    public static final int BUTTON_TYPE_POP_UP_ACTION = 27;

    public static final int GLOBAL_OPTION_BUTTON = 28;

    public static final int GLOBAL_FILTER_HEADER_BG_ICON_COLOR = 29;

    public static final int GLOBAL_FILTER_LIST_BG_ICON_COLOR = 30;

    public static final int GLOBAL_STATUS_SUCCESS_ICON_COLOR = 31;

    public static final int GLOBAL_STATUS_WON_ICON_COLOR = 32;

    public static final int GLOBAL_STATUS_LOST_ICON_COLOR = 33;

    public static final int GLOBAL_STATUS_OUTBID_ICON_COLOR = 34;

    public static final int POPUP_ICON_COLOR = 35;

    public static final int GLOBAL_INVERTED_OPTION_BUTTON = 36;

    public static final int GLOBAL_POPUP_SECONDARY_ACTION_BUTTON = 37;

    public static final int STATIC_GLOBAL_ACTION = 38;

    public static final int STATIC_GLOBAL_SECONDARY_ACTION_BUTTON = 39;

    public static final int FILTER_GLOBAL_OPTION_BUTTON = 40;

    public static final int DROP_DOWN_BUTTON = 41;

    public static final int SELECTOR_BUTTON = 42;

    public static final int SELECTOR_ACTIVATED_BUTTON = 43;

    public static final int DECREMENT_COUNTER_BUTTON = 44;

    public static final int INCREMENT_COUNTER_BUTTON = 45;

    public static final int NATIVE_SWITCH_BUTTON = 46;

    public static final int BANNER_IMAGE_BUTTON = 47;

    public static final int SKIP_AD_BUTTON = 48;

    public static final int BUTTON_TYPE_DIAMOND = 49;

    public static final int BUTTON_TYPE_GEMSTONE = 50;

    public static final int BUTTON_TYPE_JEWELRY = 51;

    public static final int BUTTON_TYPE_LAB_GROWN = 52;

    public static final int START_VIDEO_CALL_BUTTON = 53;

    public static final int FLOATING_ACTION_BUTTON = 54;

    public static final int BUTTON_TYPE_GLOBAL_CHECKBOX = 55;

    public static final int BUTTON_TYPE_RADIO_BUTTON = 56;

    public static final int BUTTON_TYPE_SQUARE_CHECKBOX = 57;

    public static final int BUTTON_TYPE_BULK_ACTION_BUTTON = 58;

    public static final int HORIZONTAL_SLIDER_BUTTON = 59;

    public static final int DIAMOND_CHECKBOX = 60;

    public static final int GEMSTONE_CHECKBOX = 61;

    public static final int JEWELRY_CHECKBOX = 62;

    public static final int LABGROWN_CHECKBOX = 63;

    public static final int BUTTON_TYPE_ARGYLE_COLOR = 64;

    public static final int BUTTON_TYPE_SQUARE_CHECKBOX_WITH_STROKE = 65;

    public static final int BUTTON_TYPE_METAL_SELECTOR = 66;

    public static final int HEADER_CHECKBOX_FAVORITE_DIAMOND = 67;

    public static final int HEADER_CHECKBOX_FAVORITE_GEMSTONE = 68;

    public static final int HEADER_CHECKBOX_FAVORITE_JEWELRY = 69;

    public static final int HEADER_CHECKBOX_FAVORITE_LAB_GROWN = 70;

    public static final int CELL_CHECKBOX_FAVORITE_DIAMOND = 71;

    public static final int CELL_CHECKBOX_FAVORITE_GEMSTONE = 72;

    public static final int CELL_CHECKBOX_FAVORITE_JEWELRY = 73;

    public static final int CELL_CHECKBOX_FAVORITE_LAB_GROWN = 74;

    public static final int GLOBAL_DROP_DOWN_BUTTON= 75;

    public static final int TERTIARY_BUTTON = 76;

    public static final int ENGRAVE_DROP_DOWN_BUTTON=77;

    public static final int PAIR_SECONDARY_ACTION_BUTTON=78;

    public static final int MATCH_PAIR_BUTTON=79;

    public static final int OPACITY_PRIMARY=81;

    public static final int OPACITY_SECONDARY=82;

    public static final int OPACITY_TERTIARY=83;

    public static final int OPACITY_TEXT_LINK=84;

    public static final int RADIO_SECONDARY_ACTION_BUTTON=85;

    public static final int BUTTON_TYPE_IMAGE_THUMBNAIL=86;

    public static final int OPACITY_ICON=87;

    public static final int TRANSPARENT_SECONDARY_ACTION_BUTTON=88;

    public static final int MEDIA_SECONDARY=89;

    public static final int OPACITY_TEXT_ACTION_BUTTON=90;

    public static final int SQUARE_BUTTON_TYPE_OPTION=91;

    public static final int BG_SQUARE_ICON_BUTTON_TYPE=92;

    public static final int ALERT_RED_BUTTON=93;

    public static final int BUTTON_TYPE_OPTION_JEWELRY_STONE=94;
}
