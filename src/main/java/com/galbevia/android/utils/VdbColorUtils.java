/*
 * Turns a sixteen-slot set of requested view colors into a fully resolved set for one numeric
 * style code, filling slots the caller left at 0 from a theme object and then deriving borders,
 * mirrored states and the disabled slots from what was resolved. A single shared instance, created
 * on first use by getInstance, exposes getColors, which copies the input slots into locals, runs
 * exactly one switch branch, and packs the locals into a new array in the same slot order it read
 * them. Several branches build faded active colors through getOpacityValue, which swaps the alpha
 * byte of a color for a two-digit hex value. No per-call state is kept between calls, so calls may
 * come in any order.
 */
package com.galbevia.android.utils;

import android.graphics.Color;

import com.sylelia.android.data.VdbColors;

/**
 * Keeps no fields beyond the shared instance, so each result of getColors depends only on its
 * three arguments and on the field values of the theme object at the moment of the call.
 */
public class VdbColorUtils {

    /**
     * Filled lazily by getInstance on the first call and never reset, so after that first call it
     * always holds the same object.
     */
    private static VdbColorUtils vdbColorUtils = null;

    /**
     * Private, so code outside the class can reach an instance only through getInstance.
     */
    private VdbColorUtils() {}

    /**
     * Builds the instance on the first call and returns that same object from the field on every
     * later call; since the instance holds no data, which caller created it has no effect on
     * results.
     */
    public static VdbColorUtils getInstance() {
        if (vdbColorUtils == null) {
            vdbColorUtils = new VdbColorUtils();
        }
        return vdbColorUtils;
    }

    /**
     * Resolves the colors of a view for the given style, taking theme colors for entries left at 0.
     * 0: static button color
     * 1: active button color
     * 2: static icon color
     * 3: active icon color
     * 4: static font color
     * 5: active font color
     * 6: static bg border color
     * 7: active bg border color
     * 8: static bg color top
     * 9: static bg color bottom
     * 10: active bg color top
     * 11: active bg color bottom
     * 12: active color flag
     * 13: disabled button color
     * 14: disabled icon color
     * 15: disabled font color
     * @param style color style of the view
     * @param themedColors colors of the current theme
     * @param buttonColorData the sixteen requested colors, 0 where unset
     * @return a new array with the resolved colors
     */
    public int[] getColors(int style, VdbColors themedColors, int[] buttonColorData) {

        // Reads slots 0 to 15 into locals, so the caller's array must hold at least sixteen
        // entries or an ArrayIndexOutOfBoundsException is thrown here, and a null array throws a
        // NullPointerException. The caller's array is only read, never written, so it can be
        // reused for another call. Slot 13 lands in disableButtonColor, slot 14 in iconColor and
        // slot 15 in fontColor; the branches use these three as the disabled button, icon and font
        // colors, even though the last two local names drop the word disabled.
        int staticColor = buttonColorData[0], activeColor = buttonColorData[1], staticIconColor = buttonColorData[2], activeIconColor = buttonColorData[3],
                staticFontColor = buttonColorData[4], activeFontColor = buttonColorData[5], staticBgBorderColor = buttonColorData[6],
                activeBgBorderColor = buttonColorData[7], staticBgColorTop = buttonColorData[8], staticBgColorBottom = buttonColorData[9],
                activeBgColorTop = buttonColorData[10], activeBgColorBottom = buttonColorData[11], flagForActiveColor = buttonColorData[12],
                disableButtonColor = buttonColorData[13], iconColor = buttonColorData[14], fontColor = buttonColorData[15];
        // Allocated fresh on every call and filled only after the switch, so each branch can
        // reassign any local, including ones it has already read, before anything is stored.
        int[] result = new int[16];

        // A 0 in a slot means unset and is what triggers a theme fallback, so an integer 0 color
        // cannot be requested on purpose; it is replaced wherever the branch has a fallback for
        // that slot. Branches that read themedColors throw a NullPointerException when it is null;
        // branches 11, 18 and 27 and the default branch never read it. Each branch ends with
        // break, so no style falls into the next one.
        switch (style) {
            // Base pattern that many later branches repeat: each unset slot takes its matching
            // theme field, then both borders copy the resolved base colors and slots 14 and 15
            // copy the static icon and font, overwriting caller values in slots 6, 7, 14 and 15.
            // Example: with only slot 0 set to 0xFF112233, slots 0 and 6 return 0xFF112233, while
            // slot 8 still takes action_btn_static_color because the gradient fallback reads the
            // theme field, not the resolved staticColor.
            case 0:
                if (staticColor == 0) {
                    staticColor = themedColors.action_btn_static_color;
                }
                if (activeColor == 0) {
                    activeColor = themedColors.action_btn_active_color;
                }
                if (staticIconColor == 0) {
                    staticIconColor = themedColors.action_btn_static_icon_color;
                }
                if (activeIconColor == 0) {
                    activeIconColor = themedColors.action_btn_active_color_icon_color;
                }
                if (staticFontColor == 0) {
                    staticFontColor = themedColors.action_btn_static_font_color;
                }
                if (activeFontColor == 0) {
                    activeFontColor = themedColors.action_btn_active_color_font_color;
                }
                // The gradient top reuses the base-color theme field and only the bottom has its
                // own field, so an untouched theme gives a static gradient that starts at the
                // plain base color and ends at the _bottom variant.
                if (staticBgColorTop == 0) {
                    staticBgColorTop = themedColors.action_btn_static_color;
                }
                if (staticBgColorBottom == 0) {
                    staticBgColorBottom = themedColors.action_btn_static_color_bottom;
                }
                if (activeBgColorTop == 0) {
                    activeBgColorTop = themedColors.action_btn_active_color;
                }
                if (activeBgColorBottom == 0) {
                    activeBgColorBottom = themedColors.action_btn_active_color_bottom;
                }
                // Placed after the fills on purpose: the borders copy the already resolved base
                // colors, so they pick up theme values too. Moving these four assignments above
                // the if blocks would copy 0 into the borders whenever the caller left the base
                // colors unset.
                staticBgBorderColor = staticColor;
                activeBgBorderColor = activeColor;
                iconColor = staticIconColor;
                fontColor = staticFontColor;
                break;
            // Same fill and copy steps as style 0, drawing on the option off and on fields: every
            // static slot falls back to an off field and every active slot to an on field, so
            // toggling changes base, icon, font and gradient together.
            case 1:
                if (staticColor == 0) {
                    staticColor = themedColors.option_btn_off_color;
                }
                if (activeColor == 0) {
                    activeColor = themedColors.option_btn_on_color;
                }
                if (staticIconColor == 0) {
                    staticIconColor = themedColors.option_btn_off_icon_color;
                }
                if (activeIconColor == 0) {
                    activeIconColor = themedColors.option_btn_on_icon_color;
                }
                if (staticFontColor == 0) {
                    staticFontColor = themedColors.option_btn_off_font_color;
                }
                if (activeFontColor == 0) {
                    activeFontColor = themedColors.option_btn_on_font_color;
                }
                if (staticBgColorTop == 0) {
                    staticBgColorTop = themedColors.option_btn_off_color;
                }
                if (staticBgColorBottom == 0) {
                    staticBgColorBottom = themedColors.option_btn_off_color_bottom;
                }
                if (activeBgColorTop == 0) {
                    activeBgColorTop = themedColors.option_btn_on_color;
                }
                if (activeBgColorBottom == 0) {
                    activeBgColorBottom = themedColors.option_btn_on_color_bottom;
                }
                staticBgBorderColor = staticColor;
                activeBgBorderColor = activeColor;
                iconColor = staticIconColor;
                fontColor = staticFontColor;
                break;
            // Same fill and copy steps as style 0, drawing every fallback from the
            // bmh_button_memo_ fields, with the gradient tops again reusing the base-color fields.
            case 2:
                if (staticColor == 0) {
                    staticColor = themedColors.bmh_button_memo_static_color;
                }
                if (activeColor == 0) {
                    activeColor = themedColors.bmh_button_memo_active_color;
                }
                if (staticIconColor == 0) {
                    staticIconColor = themedColors.bmh_button_memo_static_icon_color;
                }
                if (activeIconColor == 0) {
                    activeIconColor = themedColors.bmh_button_memo_active_icon_color;
                }
                if (staticFontColor == 0) {
                    staticFontColor = themedColors.bmh_button_memo_static_font_color;
                }
                if (activeFontColor == 0) {
                    activeFontColor = themedColors.bmh_button_memo_active_font_color;
                }
                if (staticBgColorTop == 0) {
                    staticBgColorTop = themedColors.bmh_button_memo_static_color;
                }
                if (staticBgColorBottom == 0) {
                    staticBgColorBottom = themedColors.bmh_button_memo_static_color_bottom;
                }
                if (activeBgColorTop == 0) {
                    activeBgColorTop = themedColors.bmh_button_memo_active_color;
                }
                if (activeBgColorBottom == 0) {
                    activeBgColorBottom = themedColors.bmh_button_memo_active_color_bottom;
                }
                staticBgBorderColor = staticColor;
                activeBgBorderColor = activeColor;
                iconColor = staticIconColor;
                fontColor = staticFontColor;
                break;
            // Same fill and copy steps as style 0, drawing every fallback from the bmh_button_buy_
            // fields; style 43 later reuses the static half of this group for both states.
            case 3:
                if (staticColor == 0) {
                    staticColor = themedColors.bmh_button_buy_static_color;
                }
                if (activeColor == 0) {
                    activeColor = themedColors.bmh_button_buy_active_color;
                }
                if (staticIconColor == 0) {
                    staticIconColor = themedColors.bmh_button_buy_static_icon_color;
                }
                if (activeIconColor == 0) {
                    activeIconColor = themedColors.bmh_button_buy_active_icon_color;
                }
                if (staticFontColor == 0) {
                    staticFontColor = themedColors.bmh_button_buy_static_font_color;
                }
                if (activeFontColor == 0) {
                    activeFontColor = themedColors.bmh_button_buy_active_font_color;
                }

                if (staticBgColorTop == 0) {
                    staticBgColorTop = themedColors.bmh_button_buy_static_color;
                }
                if (staticBgColorBottom == 0) {
                    staticBgColorBottom = themedColors.bmh_button_buy_static_color_bottom;
                }
                if (activeBgColorTop == 0) {
                    activeBgColorTop = themedColors.bmh_button_buy_active_color;
                }
                if (activeBgColorBottom == 0) {
                    activeBgColorBottom = themedColors.bmh_button_buy_active_color_bottom;
                }
                staticBgBorderColor = staticColor;
                activeBgBorderColor = activeColor;
                iconColor = staticIconColor;
                fontColor = staticFontColor;
                break;
            // Same fill and copy steps as style 0, drawing every fallback from the
            // bmh_button_hold_ fields.
            case 4:
                if (staticColor == 0) {
                    staticColor = themedColors.bmh_button_hold_static_color;
                }
                if (activeColor == 0) {
                    activeColor = themedColors.bmh_button_hold_active_color;
                }
                if (staticIconColor == 0) {
                    staticIconColor = themedColors.bmh_button_hold_static_icon_color;
                }
                if (activeIconColor == 0) {
                    activeIconColor = themedColors.bmh_button_hold_active_icon_color;
                }
                if (staticFontColor == 0) {
                    staticFontColor = themedColors.bmh_button_hold_static_font_color;
                }
                if (activeFontColor == 0) {
                    activeFontColor = themedColors.bmh_button_hold_active_font_color;
                }

                if (staticBgColorTop == 0) {
                    staticBgColorTop = themedColors.bmh_button_hold_static_color;
                }
                if (staticBgColorBottom == 0) {
                    staticBgColorBottom = themedColors.bmh_button_hold_static_color_bottom;
                }
                if (activeBgColorTop == 0) {
                    activeBgColorTop = themedColors.bmh_button_hold_active_color;
                }
                if (activeBgColorBottom == 0) {
                    activeBgColorBottom = themedColors.bmh_button_hold_active_color_bottom;
                }
                staticBgBorderColor = staticColor;
                activeBgBorderColor = activeColor;
                iconColor = staticIconColor;
                fontColor = staticFontColor;
                break;
            // Both icon slots fall back to the font theme fields, so unless the caller sets slots
            // 2 or 3 the icon and text share a color in each state. The four gradient slots get no
            // fallback in this branch and pass through as given, 0 when unset.
            case 5:
                if (staticColor == 0) {
                    staticColor = themedColors.positive_action_btn_static_color;
                }
                if (activeColor == 0) {
                    activeColor = themedColors.positive_action_btn_active_color;
                }
                if (staticIconColor == 0) {
                    staticIconColor = themedColors.positive_action_btn_static_font_color;
                }
                if (activeIconColor == 0) {
                    activeIconColor = themedColors.positive_action_btn_active_font_color;
                }
                if (staticFontColor == 0) {
                    staticFontColor = themedColors.positive_action_btn_static_font_color;
                }
                if (activeFontColor == 0) {
                    activeFontColor = themedColors.positive_action_btn_active_font_color;
                }
                staticBgBorderColor = staticColor;
                activeBgBorderColor = activeColor;
                iconColor = staticIconColor;
                fontColor = staticFontColor;
                break;
            // Same steps as style 5 using the negative_action_btn_ fields; icons again fall back
            // to the font fields and the gradient slots pass through untouched.
            case 6:
                if (staticColor == 0) {
                    staticColor = themedColors.negative_action_btn_static_color;
                }
                if (activeColor == 0) {
                    activeColor = themedColors.negative_action_btn_active_color;
                }
                if (staticIconColor == 0) {
                    staticIconColor = themedColors.negative_action_btn_static_font_color;
                }
                if (activeIconColor == 0) {
                    activeIconColor = themedColors.negative_action_btn_active_font_color;
                }
                if (staticFontColor == 0) {
                    staticFontColor = themedColors.negative_action_btn_static_font_color;
                }
                if (activeFontColor == 0) {
                    activeFontColor = themedColors.negative_action_btn_active_font_color;
                }
                staticBgBorderColor = staticColor;
                activeBgBorderColor = activeColor;
                iconColor = staticIconColor;
                fontColor = staticFontColor;
                break;
            // Mixes two field groups: the static slots fall back to the action_button_secondary_
            // fields while the active slots fall back to the same action_btn_active fields style 0
            // uses, so only the resting look differs from style 0. Gradient slots pass through
            // without fallback.
            case 7:
                if (staticColor == 0) {
                    staticColor = themedColors.action_button_secondary_color;
                }
                if (activeColor == 0) {
                    activeColor = themedColors.action_btn_active_color;
                }
                if (staticIconColor == 0) {
                    staticIconColor = themedColors.action_button_secondary_icon_color;
                }
                if (activeIconColor == 0) {
                    activeIconColor = themedColors.action_btn_active_color_icon_color;
                }
                if (staticFontColor == 0) {
                    staticFontColor = themedColors.action_button_secondary_font_color;
                }
                if (activeFontColor == 0) {
                    activeFontColor = themedColors.action_btn_active_color_font_color;
                }
                staticBgBorderColor = staticColor;
                activeBgBorderColor = activeColor;
                iconColor = staticIconColor;
                fontColor = staticFontColor;
                break;
            // Follows style 1 for base, icon, font and the active gradient, but leaves the static
            // gradient without a theme fallback and clears slot 12.
            case 8:
                if (staticColor == 0) {
                    staticColor = themedColors.option_btn_off_color;
                }
                if (activeColor == 0) {
                    activeColor = themedColors.option_btn_on_color;
                }
                if (staticIconColor == 0) {
                    staticIconColor = themedColors.option_btn_off_icon_color;
                }
                if (activeIconColor == 0) {
                    activeIconColor = themedColors.option_btn_on_icon_color;
                }

                if (staticFontColor == 0) {
                    staticFontColor = themedColors.option_btn_off_font_color;
                }
                if (activeFontColor == 0) {
                    activeFontColor = themedColors.option_btn_on_font_color;
                }

                // These two blocks assign 0 only when the value is already 0, so slots 8 and 9
                // come back exactly as the caller gave them and the static gradient has no theme
                // fallback in this style.
                if (staticBgColorTop == 0) {
                    staticBgColorTop = 0;
                }
                if (staticBgColorBottom == 0) {
                    staticBgColorBottom = 0;
                }
                if (activeBgColorTop == 0) {
                    activeBgColorTop = themedColors.option_btn_on_color;
                }
                if (activeBgColorBottom == 0) {
                    activeBgColorBottom = themedColors.option_btn_on_color_bottom;
                }
                staticBgBorderColor = staticColor;
                activeBgBorderColor = activeColor;
                iconColor = staticIconColor;
                fontColor = staticFontColor;
                // The only branch that writes slot 12; every other style, including the default,
                // returns the caller's flag value unchanged.
                flagForActiveColor = 0;
                break;
            // Option colors with the gradient direction reversed: each top slot falls back to the
            // _bottom field and each bottom slot to the plain color field, so an untouched theme
            // draws the gradient the opposite way to style 1. Base, icon, font, border and
            // disabled slots resolve as in style 1.
            case 9:
                if (staticColor == 0) {
                    staticColor = themedColors.option_btn_off_color;
                }
                if (activeColor == 0) {
                    activeColor = themedColors.option_btn_on_color;
                }
                if (staticIconColor == 0) {
                    staticIconColor = themedColors.option_btn_off_icon_color;
                }
                if (activeIconColor == 0) {
                    activeIconColor = themedColors.option_btn_on_icon_color;
                }
                if (staticFontColor == 0) {
                    staticFontColor = themedColors.option_btn_off_font_color;
                }
                if (activeFontColor == 0) {
                    activeFontColor = themedColors.option_btn_on_font_color;
                }

                if (staticBgColorTop == 0) {
                    staticBgColorTop = themedColors.option_btn_off_color_bottom;
                }
                if (staticBgColorBottom == 0) {
                    staticBgColorBottom = themedColors.option_btn_off_color;
                }
                if (activeBgColorTop == 0) {
                    activeBgColorTop = themedColors.option_btn_on_color_bottom;
                }
                if (activeBgColorBottom == 0) {
                    activeBgColorBottom = themedColors.option_btn_on_color;
                }
                staticBgBorderColor = staticColor;
                activeBgBorderColor = activeColor;
                iconColor = staticIconColor;
                fontColor = staticFontColor;
                break;
            // The active state keeps the off look: both active gradient slots fall back to off
            // fields, the same ones as the static gradient, so only the base, icon and font colors
            // and the active border change when toggled.
            case 10:
                if (staticColor == 0) {
                    staticColor = themedColors.option_btn_off_color;
                }
                if (activeColor == 0) {
                    activeColor = themedColors.option_btn_on_color;
                }
                if (staticIconColor == 0) {
                    staticIconColor = themedColors.option_btn_off_icon_color;
                }
                if (activeIconColor == 0) {
                    activeIconColor = themedColors.option_btn_on_icon_color;
                }

                if (staticFontColor == 0) {
                    staticFontColor = themedColors.option_btn_off_font_color;
                }
                if (activeFontColor == 0) {
                    activeFontColor = themedColors.option_btn_on_font_color;
                }

                if (staticBgColorTop == 0) {
                    staticBgColorTop = themedColors.option_btn_off_color;
                }
                if (staticBgColorBottom == 0) {
                    staticBgColorBottom = themedColors.option_btn_off_color_bottom;
                }
                if (activeBgColorTop == 0) {
                    activeBgColorTop = themedColors.option_btn_off_color;
                }
                if (activeBgColorBottom == 0) {
                    activeBgColorBottom = themedColors.option_btn_off_color_bottom;
                }
                // Unconditional, so a caller value in slot 7 is discarded for this style, and the
                // active border does not follow the resolved active base color as it does in most
                // branches.
                activeBgBorderColor = themedColors.option_btn_on_color_bottom;
                staticBgBorderColor = staticColor;
                iconColor = staticIconColor;
                fontColor = staticFontColor;
                break;
            // Unset base, icon and font slots get fixed colors parsed from hex literals instead of
            // theme fields, so the result is the same under every theme. Color.parseColor runs
            // again on each call for each unset slot. Gradient slots pass through without
            // fallback.
            case 11:
                if (staticColor == 0) {
                    staticColor = Color.parseColor("#d8394c");
                }
                if (activeColor == 0) {
                    activeColor = Color.parseColor("#d8394c");
                }
                if (staticIconColor == 0) {
                    staticIconColor = Color.parseColor("#ffffff");
                }
                if (activeIconColor == 0) {
                    activeIconColor = Color.parseColor("#ffffff");
                }
                if (staticFontColor == 0) {
                    staticFontColor = Color.parseColor("#ffffff");
                }
                if (activeFontColor == 0) {
                    activeFontColor = Color.parseColor("#ffffff");
                }
                staticBgBorderColor = staticColor;
                activeBgBorderColor = activeColor;
                iconColor = staticIconColor;
                fontColor = staticFontColor;
                break;
            // Base colors fall back to the off color in both states and icon colors fall back to
            // the on color in both states; only the font switches between off and on. Both
            // gradients use off fields, so unless the caller sets them the background stays the
            // same when toggled.
            case 12:
                if (staticColor == 0) {
                    staticColor = themedColors.option_btn_off_color;
                }
                if (activeColor == 0) {
                    activeColor = themedColors.option_btn_off_color;
                }
                if (staticIconColor == 0) {
                    staticIconColor = themedColors.option_btn_on_color;
                }
                if (activeIconColor == 0) {
                    activeIconColor = themedColors.option_btn_on_color;
                }
                if (staticFontColor == 0) {
                    staticFontColor = themedColors.option_btn_off_font_color;
                }
                if (activeFontColor == 0) {
                    activeFontColor = themedColors.option_btn_on_font_color;
                }
                if (staticBgColorTop == 0) {
                    staticBgColorTop = themedColors.option_btn_off_color;
                }
                if (staticBgColorBottom == 0) {
                    staticBgColorBottom = themedColors.option_btn_off_color_bottom;
                }
                if (activeBgColorTop == 0) {
                    activeBgColorTop = themedColors.option_btn_off_color;
                }
                if (activeBgColorBottom == 0) {
                    activeBgColorBottom = themedColors.option_btn_off_color_bottom;
                }
                staticBgBorderColor = staticColor;
                activeBgBorderColor = activeColor;
                iconColor = staticIconColor;
                fontColor = staticFontColor;
                break;
            // Same fill and copy steps as style 0, drawing on fields from both the contact_btn_
            // and contact_button_ groups; each slot reads the field shown, so changing one group's
            // values affects only the slots that read it.
            case 13:
                if (staticColor == 0) {
                    staticColor = themedColors.contact_btn_static_color;
                }
                if (activeColor == 0) {
                    activeColor = themedColors.contact_btn_active_color;
                }
                if (staticIconColor == 0) {
                    staticIconColor = themedColors.contact_button_static_icon_color;
                }
                if (activeIconColor == 0) {
                    activeIconColor = themedColors.contact_button_active_icon_color;
                }
                if (staticFontColor == 0) {
                    staticFontColor = themedColors.contact_button_static_font_color;
                }
                if (activeFontColor == 0) {
                    activeFontColor = themedColors.contact_button_active_font_color;
                }
                if (staticBgColorTop == 0) {
                    staticBgColorTop = themedColors.contact_btn_static_color;
                }
                if (staticBgColorBottom == 0) {
                    staticBgColorBottom = themedColors.contact_button_static_color_bottom;
                }
                if (activeBgColorTop == 0) {
                    activeBgColorTop = themedColors.contact_btn_active_color;
                }
                if (activeBgColorBottom == 0) {
                    activeBgColorBottom = themedColors.contact_button_active_color_bottom;
                }
                staticBgBorderColor = staticColor;
                activeBgBorderColor = activeColor;
                iconColor = staticIconColor;
                fontColor = staticFontColor;
                break;
            // Background and font stay on off fields in both states while only the active icon
            // uses the on icon color. The active gradient falls back to the off fields swapped,
            // top from _bottom and bottom from the plain field, so the gradient flips when
            // toggled.
            case 14:
                if (staticColor == 0) {
                    staticColor = themedColors.option_btn_off_color;
                }
                if (activeColor == 0) {
                    activeColor = themedColors.option_btn_off_color;
                }
                if (staticIconColor == 0) {
                    staticIconColor = themedColors.option_btn_off_icon_color;
                }
                if (activeIconColor == 0) {
                    activeIconColor = themedColors.option_btn_on_icon_color;
                }
                if (staticFontColor == 0) {
                    staticFontColor = themedColors.option_btn_off_font_color;
                }
                if (activeFontColor == 0) {
                    activeFontColor = themedColors.option_btn_off_font_color;
                }

                if (staticBgColorTop == 0) {
                    staticBgColorTop = themedColors.option_btn_off_color;
                }
                if (staticBgColorBottom == 0) {
                    staticBgColorBottom = themedColors.option_btn_off_color_bottom;
                }
                if (activeBgColorTop == 0) {
                    activeBgColorTop = themedColors.option_btn_off_color_bottom;
                }
                if (activeBgColorBottom == 0) {
                    activeBgColorBottom = themedColors.option_btn_off_color;
                }
                // Like style 10, the active border always takes option_btn_on_color_bottom,
                // discarding slot 7 and ignoring the resolved active base.
                activeBgBorderColor = themedColors.option_btn_on_color_bottom;
                staticBgBorderColor = staticColor;
                iconColor = staticIconColor;
                fontColor = staticFontColor;
                break;
            // The active icon falls back to option_btn_off_color, a base-color field rather than
            // an icon field, and no fallback is given for the static icon or font because the
            // branch clears them below.
            case 15:
                if (staticColor == 0) {
                    staticColor = themedColors.option_btn_off_color;
                }
                if (activeColor == 0) {
                    activeColor = themedColors.option_btn_on_color;
                }
                if (activeIconColor == 0) {
                    activeIconColor = themedColors.option_btn_off_color;
                }
                if (activeFontColor == 0) {
                    activeFontColor = themedColors.option_btn_on_font_color;
                }

                if (staticBgColorTop == 0) {
                    staticBgColorTop = themedColors.option_btn_off_color;
                }
                if (staticBgColorBottom == 0) {
                    staticBgColorBottom = themedColors.option_btn_off_color_bottom;
                }
                if (activeBgColorTop == 0) {
                    activeBgColorTop = themedColors.option_btn_on_color;
                }
                if (activeBgColorBottom == 0) {
                    activeBgColorBottom = themedColors.option_btn_on_color_bottom;
                }

                // Unlike most branches, the static border keeps a caller value in slot 6 and falls
                // back to option_btn_on_color_bottom only when unset, while the active border
                // always copies the resolved active base color.
                if (staticBgBorderColor == 0) {
                    staticBgBorderColor = themedColors.option_btn_on_color_bottom;
                }
                activeBgBorderColor = activeColor;
                // Runs last in the branch, so whatever slots 2, 4, 14 and 15 held on input, they
                // all return as 0 for this style.
                staticIconColor = 0;
                staticFontColor = 0;
                iconColor = 0;
                fontColor = 0;
                break;
            // Only the icons get theme fallbacks, both from the action gradient _bottom fields.
            // Base colors are not filled, so the borders copy whatever the caller put in slots 0
            // and 1, possibly 0. Font slots, gradient slots and slot 15 pass through unchanged.
            case 16:
                if (staticIconColor == 0) {
                    staticIconColor = themedColors.action_btn_static_color_bottom;
                }
                if (activeIconColor == 0) {
                    activeIconColor = themedColors.action_btn_active_color_bottom;
                }
                staticBgBorderColor = staticColor;
                activeBgBorderColor = activeColor;
                iconColor = staticIconColor;
                break;
            // Fills base and icon slots from the add_to_list_btn_ fields; font slots, gradient
            // slots and slot 15 pass through unchanged, and the borders copy the resolved base
            // colors.
            case 17:
                if (staticColor == 0) {
                    staticColor = themedColors.add_to_list_btn_off_bg_color;
                }
                if (activeColor == 0) {
                    activeColor = themedColors.add_to_list_btn_on_bg_color;
                }
                if (staticIconColor == 0) {
                    staticIconColor = themedColors.add_to_list_btn_off_icon_color;
                }
                if (activeIconColor == 0) {
                    activeIconColor = themedColors.add_to_list_btn_on_icon_color;
                }
                staticBgBorderColor = staticColor;
                activeBgBorderColor = activeColor;
                iconColor = staticIconColor;
                break;
            // Clears base and border colors in both states, discarding any caller values there,
            // and leaves every other slot as given; this branch performs no theme reads.
            case 18:
                staticColor = 0;
                activeColor = 0;
                staticBgBorderColor = 0;
                activeBgBorderColor = 0;
                break;
            // Icon-only pattern: both icon slots fall back to the same theme field, slot 14 copies
            // the static icon, and every base, font, border and gradient slot plus slot 15 is
            // zeroed regardless of input. Slots 12 and 13 pass through. Styles 20 to 22, 25 and 29
            // to 35 repeat these steps with a different icon field each.
            case 19:
                if (staticIconColor == 0) {
                    staticIconColor = themedColors.global_main_bg_icon_color;
                }
                if (activeIconColor == 0) {
                    activeIconColor = themedColors.global_main_bg_icon_color;
                }
                iconColor = staticIconColor;
                staticColor = 0;
                activeColor = 0;
                staticFontColor = 0;
                activeFontColor = 0;
                staticBgBorderColor = 0;
                activeBgBorderColor = 0;
                staticBgColorTop = 0;
                staticBgColorBottom = 0;
                activeBgColorTop = 0;
                activeBgColorBottom = 0;
                fontColor = 0;
                break;
            // Icon-only pattern of style 19, with both icon slots falling back to
            // global_cart_icon_color when unset.
            case 20:
                if (staticIconColor == 0) {
                    staticIconColor = themedColors.global_cart_icon_color;
                }
                if (activeIconColor == 0) {
                    activeIconColor = themedColors.global_cart_icon_color;
                }
                iconColor = staticIconColor;
                staticColor = 0;
                activeColor = 0;
                staticFontColor = 0;
                activeFontColor = 0;
                staticBgBorderColor = 0;
                activeBgBorderColor = 0;
                staticBgColorTop = 0;
                staticBgColorBottom = 0;
                activeBgColorTop = 0;
                activeBgColorBottom = 0;
                fontColor = 0;
                break;
            // Icon-only pattern of style 19, with both icon slots falling back to
            // global_success_icon_color; style 45 reuses this field for a border.
            case 21:
                if (staticIconColor == 0) {
                    staticIconColor = themedColors.global_success_icon_color;
                }
                if (activeIconColor == 0) {
                    activeIconColor = themedColors.global_success_icon_color;
                }
                iconColor = staticIconColor;
                staticColor = 0;
                activeColor = 0;
                staticFontColor = 0;
                activeFontColor = 0;
                staticBgBorderColor = 0;
                activeBgBorderColor = 0;
                staticBgColorTop = 0;
                staticBgColorBottom = 0;
                activeBgColorTop = 0;
                activeBgColorBottom = 0;
                fontColor = 0;
                break;
            // Icon-only pattern of style 19, with both icon slots falling back to
            // global_failure_icon_color.
            case 22:
                if (staticIconColor == 0) {
                    staticIconColor = themedColors.global_failure_icon_color;
                }
                if (activeIconColor == 0) {
                    activeIconColor = themedColors.global_failure_icon_color;
                }
                iconColor = staticIconColor;
                staticColor = 0;
                activeColor = 0;
                staticFontColor = 0;
                activeFontColor = 0;
                staticBgBorderColor = 0;
                activeBgBorderColor = 0;
                staticBgColorTop = 0;
                staticBgColorBottom = 0;
                activeBgColorTop = 0;
                activeBgColorBottom = 0;
                fontColor = 0;
                break;
            // Static slots fall back to the global_action_btn_ fields when unset, while every
            // active slot is always recomputed from a theme static field with alpha 99 hex (153 of
            // 255), so caller values in slots 1, 3, 5, 10 and 11 are discarded. Example: a theme
            // static color of 0xFF336699 gives an active color of 0x99336699.
            case 23:
                if (staticColor == 0) {
                    staticColor = themedColors.global_action_btn_static_color;
                }
                // The fade reads the theme field, not the resolved staticColor, so a caller
                // override in slot 0 does not carry into the active color; the same holds for each
                // faded value below.
                activeColor = getOpacityValue(themedColors.global_action_btn_static_color, "99");
                if (staticIconColor == 0) {
                    staticIconColor = themedColors.global_action_btn_static_icon_color;
                }
                activeIconColor = getOpacityValue(themedColors.global_action_btn_static_icon_color, "99");
                if (staticFontColor == 0) {
                    staticFontColor = themedColors.global_action_btn_static_font_color;
                }
                activeFontColor = getOpacityValue(themedColors.global_action_btn_static_font_color, "99");
                if (staticBgColorTop == 0) {
                    staticBgColorTop = themedColors.global_action_btn_static_color;
                }
                if (staticBgColorBottom == 0) {
                    staticBgColorBottom = themedColors.global_action_btn_static_color_bottom;
                }
                activeBgColorTop = getOpacityValue(themedColors.global_action_btn_static_color, "99");
                activeBgColorBottom = getOpacityValue(themedColors.global_action_btn_static_color_bottom, "99");
                staticBgBorderColor = staticColor;
                // activeColor already holds the faded value at this point, so the active border
                // comes out faded as well.
                activeBgBorderColor = activeColor;
                iconColor = staticIconColor;
                fontColor = staticFontColor;
                break;
            // Static inputs are ignored entirely: each static slot takes the caller's matching
            // active value if nonzero, otherwise an option on field. Example: slot 1 = 0xFF00AA00
            // and slot 0 = 0xFF0000AA return 0xFF00AA00 in slots 0, 1, 6 and 7.
            case 24:
                // the active colors are used for both states
                staticColor = activeColor != 0 ? activeColor : themedColors.option_btn_on_color;
                staticIconColor = activeIconColor != 0 ? activeIconColor : themedColors.option_btn_on_icon_color;
                staticFontColor = activeFontColor != 0 ? activeFontColor : themedColors.option_btn_on_font_color;
                staticBgColorTop = activeBgColorTop != 0 ? activeBgColorTop : themedColors.option_btn_on_color;
                staticBgColorBottom = activeBgColorBottom != 0 ? activeBgColorBottom : themedColors.option_btn_on_color_bottom;
                // These copies run after the static values are resolved, so they carry the
                // caller's or theme's active choice; doing them first would write the caller's
                // static inputs back over the active ones.
                activeColor = staticColor;
                staticBgBorderColor = staticColor;
                activeBgBorderColor = staticColor;
                activeIconColor = staticIconColor;
                iconColor = staticIconColor;
                activeFontColor = staticFontColor;
                fontColor = staticFontColor;
                activeBgColorTop = staticBgColorTop;
                activeBgColorBottom = staticBgColorBottom;
                break;
            // Icon-only pattern of style 19, with both icon slots falling back to
            // heart_arrow_icon_color when unset.
            case 25:
                if (staticIconColor == 0) {
                    staticIconColor = themedColors.heart_arrow_icon_color;
                }
                if (activeIconColor == 0) {
                    activeIconColor = themedColors.heart_arrow_icon_color;
                }
                iconColor = staticIconColor;
                staticColor = 0;
                activeColor = 0;
                staticFontColor = 0;
                activeFontColor = 0;
                staticBgBorderColor = 0;
                activeBgBorderColor = 0;
                staticBgColorTop = 0;
                staticBgColorBottom = 0;
                activeBgColorTop = 0;
                activeBgColorBottom = 0;
                fontColor = 0;
                break;
            // Text button without icons: base and font slots fill from
            // global_action_button_secondary_ fields for the static state and
            // global_action_btn_active_ fields for the active state, borders copy the base colors,
            // and slots 2, 3 and 14 are forced to 0. Gradient slots pass through as given.
            case 26:
                if (staticColor == 0) {
                    staticColor = themedColors.global_action_button_secondary_color;
                }
                if (activeColor == 0) {
                    activeColor = themedColors.global_action_btn_active_color;
                }
                if (staticFontColor == 0) {
                    staticFontColor = themedColors.global_action_button_secondary_font_color;
                }
                if (activeFontColor == 0) {
                    activeFontColor = themedColors.global_action_btn_active_font_color;
                }
                staticBgBorderColor = staticColor;
                activeBgBorderColor = activeColor;
                fontColor = staticFontColor;
                staticIconColor = 0;
                activeIconColor = 0;
                iconColor = 0;
                break;
            // Fixed hex fallbacks like style 11, but only for base and font slots; icon slots,
            // gradient slots and slot 14 pass through unchanged, and the disabled font slot copies
            // the static font.
            case 27:
                if (staticColor == 0) {
                    staticColor = Color.parseColor("#000000");
                }
                if (activeColor == 0) {
                    activeColor = Color.parseColor("#000000");
                }
                if (staticFontColor == 0) {
                    staticFontColor = Color.parseColor("#ffffff");
                }
                if (activeFontColor == 0) {
                    activeFontColor = Color.parseColor("#ffffff");
                }
                staticBgBorderColor = staticColor;
                activeBgBorderColor = activeColor;
                fontColor = staticFontColor;
                break;
            // Full global option fill with every unset slot falling back to a global_option_btn_
            // field. Slot 13 is set from the theme before any other step, and slots 14 and 15 are
            // also theme-assigned, so caller values in all three disabled slots are discarded.
            case 28:
                disableButtonColor = themedColors.option_button_disable_color;
                if (staticColor == 0) {
                    staticColor = themedColors.global_option_btn_static_color;
                }
                if (activeColor == 0) {
                    activeColor = themedColors.global_option_btn_active_color;
                }
                if (staticIconColor == 0) {
                    staticIconColor = themedColors.global_option_btn_static_icon_color;
                }
                if (activeIconColor == 0) {
                    activeIconColor = themedColors.global_option_btn_active_icon_color;
                }
                // Slot 14 comes from option_button_disable_icon_color, and so does slot 15 a few
                // lines down, so the disabled icon and disabled font share one theme field in this
                // style.
                iconColor = themedColors.option_button_disable_icon_color;
                if (staticFontColor == 0) {
                    staticFontColor = themedColors.global_option_btn_static_font_color;
                }
                if (activeFontColor == 0) {
                    activeFontColor = themedColors.global_option_btn_active_font_color;
                }
                fontColor = themedColors.option_button_disable_icon_color;
                if (staticBgColorTop == 0) {
                    staticBgColorTop = themedColors.global_option_btn_static_color;
                }
                if (staticBgColorBottom == 0) {
                    staticBgColorBottom = themedColors.global_option_btn_static_color_bottom;
                }
                if (activeBgColorTop == 0) {
                    activeBgColorTop = themedColors.global_option_btn_active_color;
                }
                if (activeBgColorBottom == 0) {
                    activeBgColorBottom = themedColors.global_option_btn_active_color_bottom;
                }
                staticBgBorderColor = staticColor;
                activeBgBorderColor = activeColor;
                break;
            // Icon-only pattern of style 19, with both icon slots falling back to
            // global_filter_header_bg_icon_color.
            case 29:
                if (staticIconColor == 0) {
                    staticIconColor = themedColors.global_filter_header_bg_icon_color;
                }
                if (activeIconColor == 0) {
                    activeIconColor = themedColors.global_filter_header_bg_icon_color;
                }
                iconColor = staticIconColor;
                staticColor = 0;
                activeColor = 0;
                staticFontColor = 0;
                activeFontColor = 0;
                staticBgBorderColor = 0;
                activeBgBorderColor = 0;
                staticBgColorTop = 0;
                staticBgColorBottom = 0;
                activeBgColorTop = 0;
                activeBgColorBottom = 0;
                fontColor = 0;
                break;
            // Icon-only pattern of style 19, with both icon slots falling back to
            // global_filter_list_bg_icon_color.
            case 30:
                if (staticIconColor == 0) {
                    staticIconColor = themedColors.global_filter_list_bg_icon_color;
                }
                if (activeIconColor == 0) {
                    activeIconColor = themedColors.global_filter_list_bg_icon_color;
                }
                iconColor = staticIconColor;
                staticColor = 0;
                activeColor = 0;
                staticFontColor = 0;
                activeFontColor = 0;
                staticBgBorderColor = 0;
                activeBgBorderColor = 0;
                staticBgColorTop = 0;
                staticBgColorBottom = 0;
                activeBgColorTop = 0;
                activeBgColorBottom = 0;
                fontColor = 0;
                break;
            // Icon-only pattern of style 19, with both icon slots falling back to
            // global_status_success_icon_color.
            case 31:
                if (staticIconColor == 0) {
                    staticIconColor = themedColors.global_status_success_icon_color;
                }
                if (activeIconColor == 0) {
                    activeIconColor = themedColors.global_status_success_icon_color;
                }
                iconColor = staticIconColor;
                staticColor = 0;
                activeColor = 0;
                staticFontColor = 0;
                activeFontColor = 0;
                staticBgBorderColor = 0;
                activeBgBorderColor = 0;
                staticBgColorTop = 0;
                staticBgColorBottom = 0;
                activeBgColorTop = 0;
                activeBgColorBottom = 0;
                fontColor = 0;
                break;
            // Icon-only pattern of style 19, with both icon slots falling back to
            // global_status_won_icon_color.
            case 32:
                if (staticIconColor == 0) {
                    staticIconColor = themedColors.global_status_won_icon_color;
                }
                if (activeIconColor == 0) {
                    activeIconColor = themedColors.global_status_won_icon_color;
                }
                iconColor = staticIconColor;
                staticColor = 0;
                activeColor = 0;
                staticFontColor = 0;
                activeFontColor = 0;
                staticBgBorderColor = 0;
                activeBgBorderColor = 0;
                staticBgColorTop = 0;
                staticBgColorBottom = 0;
                activeBgColorTop = 0;
                activeBgColorBottom = 0;
                fontColor = 0;
                break;
            // Icon-only pattern of style 19, with both icon slots falling back to
            // global_status_lost_icon_color.
            case 33:
                if (staticIconColor == 0) {
                    staticIconColor = themedColors.global_status_lost_icon_color;
                }
                if (activeIconColor == 0) {
                    activeIconColor = themedColors.global_status_lost_icon_color;
                }
                iconColor = staticIconColor;
                staticColor = 0;
                activeColor = 0;
                staticFontColor = 0;
                activeFontColor = 0;
                staticBgBorderColor = 0;
                activeBgBorderColor = 0;
                staticBgColorTop = 0;
                staticBgColorBottom = 0;
                activeBgColorTop = 0;
                activeBgColorBottom = 0;
                fontColor = 0;
                break;
            // Icon-only pattern of style 19, with both icon slots falling back to
            // global_status_outbid_icon_color.
            case 34:
                if (staticIconColor == 0) {
                    staticIconColor = themedColors.global_status_outbid_icon_color;
                }
                if (activeIconColor == 0) {
                    activeIconColor = themedColors.global_status_outbid_icon_color;
                }
                iconColor = staticIconColor;
                staticColor = 0;
                activeColor = 0;
                staticFontColor = 0;
                activeFontColor = 0;
                staticBgBorderColor = 0;
                activeBgBorderColor = 0;
                staticBgColorTop = 0;
                staticBgColorBottom = 0;
                activeBgColorTop = 0;
                activeBgColorBottom = 0;
                fontColor = 0;
                break;
            // Icon-only pattern of style 19, with both icon slots falling back to
            // popup_bg_font_color, a font field used here for icons.
            case 35:
                if (staticIconColor == 0) {
                    staticIconColor = themedColors.popup_bg_font_color;
                }
                if (activeIconColor == 0) {
                    activeIconColor = themedColors.popup_bg_font_color;
                }
                iconColor = staticIconColor;
                staticColor = 0;
                activeColor = 0;
                staticFontColor = 0;
                activeFontColor = 0;
                staticBgBorderColor = 0;
                activeBgBorderColor = 0;
                staticBgColorTop = 0;
                staticBgColorBottom = 0;
                activeBgColorTop = 0;
                activeBgColorBottom = 0;
                fontColor = 0;
                break;
            // Fade pattern of style 23 applied to the global_option_btn_ fields, with the gradient
            // reversed: the static top falls back to the _bottom field and the static bottom to
            // the plain field, and the faded active gradient is built in the same reversed order.
            case 36:
                if (staticColor == 0) {
                    staticColor = themedColors.global_option_btn_static_color;
                }
                activeColor = getOpacityValue(themedColors.global_option_btn_static_color, "99");
                if (staticIconColor == 0) {
                    staticIconColor = themedColors.global_option_btn_static_icon_color;
                }
                activeIconColor = getOpacityValue(themedColors.global_option_btn_static_icon_color, "99");
                if (staticFontColor == 0) {
                    staticFontColor = themedColors.global_option_btn_static_font_color;
                }
                activeFontColor = getOpacityValue(themedColors.global_option_btn_static_font_color, "99");
                if (staticBgColorTop == 0) {
                    staticBgColorTop = themedColors.global_option_btn_static_color_bottom;
                }
                if (staticBgColorBottom == 0) {
                    staticBgColorBottom = themedColors.global_option_btn_static_color;
                }
                activeBgColorTop = getOpacityValue(themedColors.global_option_btn_static_color_bottom, "99");
                activeBgColorBottom = getOpacityValue(themedColors.global_option_btn_static_color, "99");
                staticBgBorderColor = staticColor;
                activeBgBorderColor = activeColor;
                iconColor = staticIconColor;
                fontColor = staticFontColor;
                break;
            // Same shape as style 26 using the global_popup_action_ fields: base and font fill per
            // state, borders copy the base colors, and all icon slots including slot 14 are
            // zeroed.
            case 37:
                if (staticColor == 0) {
                    staticColor = themedColors.global_popup_action_button_secondary_color;
                }
                if (activeColor == 0) {
                    activeColor = themedColors.global_popup_action_btn_active_color;
                }
                if (staticFontColor == 0) {
                    staticFontColor = themedColors.global_popup_action_button_secondary_font_color;
                }
                if (activeFontColor == 0) {
                    activeFontColor = themedColors.global_popup_action_btn_active_font_color;
                }
                staticBgBorderColor = staticColor;
                activeBgBorderColor = activeColor;
                fontColor = staticFontColor;
                staticIconColor = 0;
                activeIconColor = 0;
                iconColor = 0;
                break;
            // Single-look button: only static slots are resolved, then every active slot and the
            // active border is copied from its static partner, discarding caller input in slots 1,
            // 3, 5, 7, 10 and 11. Disabled slots 13 to 15 always come from the theme, as in style
            // 28.
            case 38:
                disableButtonColor = themedColors.option_button_disable_color;
                if (staticColor == 0) {
                    staticColor = themedColors.global_action_btn_static_color;
                }
                if (staticIconColor == 0) {
                    staticIconColor = themedColors.global_action_btn_static_icon_color;
                }
                iconColor = themedColors.option_button_disable_icon_color;
                if (staticFontColor == 0) {
                    staticFontColor = themedColors.global_action_btn_static_font_color;
                }
                fontColor = themedColors.option_button_disable_icon_color;
                if (staticBgColorTop == 0) {
                    staticBgColorTop = themedColors.global_action_btn_static_color;
                }
                if (staticBgColorBottom == 0) {
                    staticBgColorBottom = themedColors.global_action_btn_static_color_bottom;
                }
                staticBgBorderColor = staticColor;
                activeBgBorderColor = staticColor;
                activeIconColor = staticIconColor;
                activeFontColor = staticFontColor;
                activeBgColorTop = staticBgColorTop;
                activeBgColorBottom = staticBgColorBottom;
                // Set last, after the border copy above already used staticColor, so the ordering
                // inside this block does not change any value; every active copy reads the fully
                // resolved static local.
                activeColor = staticColor;
                break;
            // Single-look text button: base and font fall back to global_action_button_secondary_
            // fields, then the active base, both borders, active font and slot 15 copy those
            // static values. All icon slots are zeroed and gradient slots pass through.
            case 39:
                if (staticColor == 0) {
                    staticColor = themedColors.global_action_button_secondary_color;
                }
                if (staticFontColor == 0) {
                    staticFontColor = themedColors.global_action_button_secondary_font_color;
                }
                activeColor = staticColor;
                staticBgBorderColor = staticColor;
                activeBgBorderColor = staticColor;
                activeFontColor = staticFontColor;
                fontColor = staticFontColor;
                staticIconColor = 0;
                activeIconColor = 0;
                iconColor = 0;
                break;
            // Global option fill where both icon slots fall back to the global font fields, so
            // icon and text match unless overridden. The active gradient top reads
            // global_option_btn_active_color_bottom while the bottom reads
            // option_btn_on_color_bottom from the non-global option group.
            case 40:
                if (staticColor == 0) {
                    staticColor = themedColors.global_option_btn_static_color;
                }
                if (activeColor == 0) {
                    activeColor = themedColors.global_option_btn_active_color;
                }
                if (staticIconColor == 0) {
                    staticIconColor = themedColors.global_option_btn_static_font_color;
                }
                if (activeIconColor == 0) {
                    activeIconColor = themedColors.global_option_btn_active_font_color;
                }
                if (staticFontColor == 0) {
                    staticFontColor = themedColors.global_option_btn_static_font_color;
                }
                if (activeFontColor == 0) {
                    activeFontColor = themedColors.global_option_btn_active_font_color;
                }
                if (staticBgColorTop == 0) {
                    staticBgColorTop = themedColors.global_option_btn_static_color;
                }
                if (staticBgColorBottom == 0) {
                    staticBgColorBottom = themedColors.global_option_btn_static_color_bottom;
                }
                if (activeBgColorTop == 0) {
                    activeBgColorTop = themedColors.global_option_btn_active_color_bottom;
                }
                if (activeBgColorBottom == 0) {
                    activeBgColorBottom = themedColors.option_btn_on_color_bottom;
                }
                staticBgBorderColor = staticColor;
                activeBgBorderColor = activeColor;
                iconColor = staticIconColor;
                fontColor = staticFontColor;
                break;
            // Input-field style: both borders always take input_field_static_line_color,
            // discarding slots 6 and 7. Base colors use the same field in both states; the static
            // icon falls back to drop_menu_static_icon_color while the active icon falls back to
            // main_bg_icon_color. Gradient slots pass through.
            case 41:
                if (staticColor == 0) {
                    staticColor = themedColors.input_field_static_bg_color;
                }
                if (activeColor == 0) {
                    activeColor = themedColors.input_field_static_bg_color;
                }
                if (staticIconColor == 0) {
                    staticIconColor = themedColors.drop_menu_static_icon_color;
                }
                if (activeIconColor == 0) {
                    activeIconColor = themedColors.main_bg_icon_color;
                }
                if (staticFontColor == 0) {
                    staticFontColor = themedColors.drop_menu_static_font_color;
                }
                if (activeFontColor == 0) {
                    activeFontColor = themedColors.drop_menu_static_font_color;
                }
                staticBgBorderColor = themedColors.input_field_static_line_color;
                activeBgBorderColor = themedColors.input_field_static_line_color;
                iconColor = staticIconColor;
                fontColor = staticFontColor;
                break;
            // The static state uses option off fields while the active base, active icon and both
            // active gradient slots fall back to drop_menu_ fields; only the active font stays in
            // the option group with option_btn_on_font_color.
            case 42:
                if (staticColor == 0) {
                    staticColor = themedColors.option_btn_off_color;
                }
                if (activeColor == 0) {
                    activeColor = themedColors.drop_menu_static_bg_color;
                }
                if (staticIconColor == 0) {
                    staticIconColor = themedColors.option_btn_off_icon_color;
                }
                if (activeIconColor == 0) {
                    activeIconColor = themedColors.drop_menu_static_font_color;
                }
                if (staticFontColor == 0) {
                    staticFontColor = themedColors.option_btn_off_font_color;
                }
                if (activeFontColor == 0) {
                    activeFontColor = themedColors.option_btn_on_font_color;
                }
                if (staticBgColorTop == 0) {
                    staticBgColorTop = themedColors.option_btn_off_color;
                }
                if (staticBgColorBottom == 0) {
                    staticBgColorBottom = themedColors.option_btn_off_color_bottom;
                }
                if (activeBgColorTop == 0) {
                    activeBgColorTop = themedColors.drop_menu_static_bg_color;
                }
                if (activeBgColorBottom == 0) {
                    activeBgColorBottom = themedColors.drop_menu_static_bg_color;
                }
                staticBgBorderColor = staticColor;
                activeBgBorderColor = activeColor;
                iconColor = staticIconColor;
                fontColor = staticFontColor;
                break;
            // Both states fall back to the buy button's static fields, icons and fonts to option
            // on fields. The active icon and font always copy the static ones at the end, so slots
            // 3 and 5 are discarded, while the active gradient keeps any caller value.
            case 43:
                if (staticColor == 0) {
                    staticColor = themedColors.bmh_button_buy_static_color;
                }
                if (activeColor == 0) {
                    activeColor = themedColors.bmh_button_buy_static_color;
                }
                if (staticIconColor == 0) {
                    staticIconColor = themedColors.option_btn_on_icon_color;
                }
                if (staticFontColor == 0) {
                    staticFontColor = themedColors.option_btn_on_font_color;
                }

                if (staticBgColorTop == 0) {
                    staticBgColorTop = themedColors.bmh_button_buy_static_color;
                }
                if (staticBgColorBottom == 0) {
                    staticBgColorBottom = themedColors.bmh_button_buy_static_color_bottom;
                }
                if (activeBgColorTop == 0) {
                    activeBgColorTop = themedColors.bmh_button_buy_static_color;
                }
                if (activeBgColorBottom == 0) {
                    activeBgColorBottom = themedColors.bmh_button_buy_static_color_bottom;
                }
                staticBgBorderColor = staticColor;
                activeBgBorderColor = activeColor;
                activeIconColor = staticIconColor;
                iconColor = staticIconColor;
                activeFontColor = staticFontColor;
                fontColor = staticFontColor;
                break;
            // Static slots resolve first, then the active base, icon and border copy them, so
            // slots 1, 3 and 7 are ignored; font, gradient slots and slot 15 are zeroed. Unlike
            // most branches the static border keeps a caller value, falling back to
            // global_failure_icon_bg_color.
            case 44:
                if (staticColor == 0) {
                    staticColor = themedColors.global_main_bg_color;
                }
                if (staticIconColor == 0) {
                    staticIconColor = themedColors.global_main_bg_font_color;
                }
                if (staticBgBorderColor == 0) {
                    staticBgBorderColor = themedColors.global_failure_icon_bg_color;
                }
                activeColor = staticColor;
                activeIconColor = staticIconColor;
                iconColor = staticIconColor;
                activeBgBorderColor = staticBgBorderColor;
                staticFontColor = 0;
                activeFontColor = 0;
                staticBgColorTop = 0;
                staticBgColorBottom = 0;
                activeBgColorTop = 0;
                activeBgColorBottom = 0;
                fontColor = 0;
                break;
            // Same steps as style 44, except the unset static border falls back to
            // global_success_icon_color.
            case 45:
                if (staticColor == 0) {
                    staticColor = themedColors.global_main_bg_color;
                }
                if (staticIconColor == 0) {
                    staticIconColor = themedColors.global_main_bg_font_color;
                }
                if (staticBgBorderColor == 0) {
                    staticBgBorderColor = themedColors.global_success_icon_color;
                }
                activeColor = staticColor;
                activeIconColor = staticIconColor;
                iconColor = staticIconColor;
                activeBgBorderColor = staticBgBorderColor;
                staticFontColor = 0;
                activeFontColor = 0;
                staticBgColorTop = 0;
                staticBgColorBottom = 0;
                activeBgColorTop = 0;
                activeBgColorBottom = 0;
                fontColor = 0;
                break;
            // Background-only mirror, like style 24 for the fill: static base and gradient take
            // the caller's active value when nonzero, else heart_bg_off_icon_color, and the active
            // ones copy them back. All icon and font slots, disabled ones included, are zeroed,
            // and both borders pass through.
            case 46:
                staticColor = activeColor != 0 ? activeColor : themedColors.heart_bg_off_icon_color;
                staticBgColorTop = activeBgColorTop != 0 ? activeBgColorTop : themedColors.heart_bg_off_icon_color;
                staticBgColorBottom = activeBgColorBottom != 0 ? activeBgColorBottom : themedColors.heart_bg_off_icon_color;
                activeColor = staticColor;
                activeBgColorTop = staticBgColorTop;
                activeBgColorBottom = staticBgColorBottom;
                staticIconColor = 0;
                activeIconColor = 0;
                staticFontColor = 0;
                activeFontColor = 0;
                iconColor = 0;
                fontColor = 0;
                break;
            // Only icons get fallbacks, both from banner_icon_color, and slot 14 copies the static
            // icon; every base, font, border and gradient slot returns as the caller gave it.
            case 47:
                if (staticIconColor == 0) {
                    staticIconColor = themedColors.banner_icon_color;
                }
                if (activeIconColor == 0) {
                    activeIconColor = themedColors.banner_icon_color;
                }
                iconColor = staticIconColor;
                break;
            // Both borders copy the resolved font colors rather than the base colors, so each
            // outline matches its text; icons fall back to the same font field. Gradient slots
            // pass through.
            case 48:
                if (staticColor == 0) {
                    staticColor = themedColors.banner_info_bg_color;
                }
                if (activeColor == 0) {
                    activeColor = themedColors.banner_info_bg_color;
                }
                if (staticIconColor == 0) {
                    staticIconColor = themedColors.banner_info_font_color;
                }
                if (activeIconColor == 0) {
                    activeIconColor = themedColors.banner_info_font_color;
                }
                if (staticFontColor == 0) {
                    staticFontColor = themedColors.banner_info_font_color;
                }
                if (activeFontColor == 0) {
                    activeFontColor = themedColors.banner_info_font_color;
                }
                staticBgBorderColor = staticFontColor;
                fontColor = staticFontColor;
                iconColor = staticIconColor;
                activeBgBorderColor = activeFontColor;
                break;
            // Single-look switch: base and icon fall back to menu_switch_diam and
            // menu_button_product_off_icon, then the active base, both borders, active icon and
            // slot 14 copy the static values; all font slots are zeroed and gradients pass
            // through.
            case 49:
                if (staticColor == 0) {
                    staticColor = themedColors.menu_switch_diam;
                }
                if (staticIconColor == 0) {
                    staticIconColor = themedColors.menu_button_product_off_icon;
                }
                activeColor = staticColor;
                staticBgBorderColor = staticColor;
                activeBgBorderColor = staticColor;
                activeIconColor = staticIconColor;
                iconColor = staticIconColor;
                staticFontColor = 0;
                activeFontColor = 0;
                fontColor = 0;
                break;
            // Same as style 49 with menu_switch_gem, except the static border is never assigned in
            // this branch, so slot 6 returns whatever the caller gave, while the active border
            // still copies the static base.
            case 50:
                if (staticColor == 0) {
                    staticColor = themedColors.menu_switch_gem;
                }
                if (staticIconColor == 0) {
                    staticIconColor = themedColors.menu_button_product_off_icon;
                }
                activeColor = staticColor;
                activeBgBorderColor = staticColor;
                activeIconColor = staticIconColor;
                iconColor = staticIconColor;
                staticFontColor = 0;
                activeFontColor = 0;
                fontColor = 0;
                break;
            // Same steps as style 49, with the static base falling back to menu_switch_jew.
            case 51:
                if (staticColor == 0) {
                    staticColor = themedColors.menu_switch_jew;
                }
                if (staticIconColor == 0) {
                    staticIconColor = themedColors.menu_button_product_off_icon;
                }
                activeColor = staticColor;
                staticBgBorderColor = staticColor;
                activeBgBorderColor = staticColor;
                activeIconColor = staticIconColor;
                iconColor = staticIconColor;
                staticFontColor = 0;
                activeFontColor = 0;
                fontColor = 0;
                break;
            // Same steps as style 49, with the static base falling back to menu_switch_lab.
            case 52:
                if (staticColor == 0) {
                    staticColor = themedColors.menu_switch_lab;
                }
                if (staticIconColor == 0) {
                    staticIconColor = themedColors.menu_button_product_off_icon;
                }
                activeColor = staticColor;
                staticBgBorderColor = staticColor;
                activeBgBorderColor = staticColor;
                activeIconColor = staticIconColor;
                iconColor = staticIconColor;
                staticFontColor = 0;
                activeFontColor = 0;
                fontColor = 0;
                break;
            // Base and font fill from the video_chat_available_ fields and borders copy the base
            // colors. Icon slots, slot 14 and three of the four gradient slots are zeroed, while
            // slot 11 is not touched and returns as the caller gave it.
            case 53:
                if (staticColor == 0) {
                    staticColor = themedColors.video_chat_available_bg_color;
                }
                if (activeColor == 0) {
                    activeColor = themedColors.video_chat_available_bg_color;
                }
                if (staticFontColor == 0) {
                    staticFontColor = themedColors.video_chat_available_font_color;
                }
                if (activeFontColor == 0) {
                    activeFontColor = themedColors.video_chat_available_font_color;
                }
                staticBgBorderColor = staticColor;
                activeBgBorderColor = activeColor;
                fontColor = staticFontColor;
                staticIconColor = 0;
                activeIconColor = 0;
                staticBgColorTop = 0;
                staticBgColorBottom = 0;
                activeBgColorTop = 0;
                iconColor = 0;
                break;
            // Fill from the fab_ fields in which both gradient slots of a state fall back to the
            // same flat color, so no visible gradient appears unless the caller sets one. Icon
            // slots and slot 14 pass through unchanged.
            case 54:
                if (staticColor == 0) {
                    staticColor = themedColors.fab_static_bg;
                }
                if (activeColor == 0) {
                    activeColor = themedColors.fab_active_bg;
                }
                if (staticFontColor == 0) {
                    staticFontColor = themedColors.fab_static_font;
                }
                if (activeFontColor == 0) {
                    activeFontColor = themedColors.fab_active_font;
                }
                if (staticBgColorTop == 0) {
                    staticBgColorTop = themedColors.fab_static_bg;
                }
                if (staticBgColorBottom == 0) {
                    staticBgColorBottom = themedColors.fab_static_bg;
                }
                if (activeBgColorTop == 0) {
                    activeBgColorTop = themedColors.fab_active_bg;
                }
                if (activeBgColorBottom == 0) {
                    activeBgColorBottom = themedColors.fab_active_bg;
                }
                staticBgBorderColor = staticColor;
                activeBgBorderColor = activeColor;
                fontColor = staticFontColor;
                break;
            // Static icon and font, and slots 14 and 15, all end at 0; both borders copy the
            // resolved active base. The active icon falls back to global_option_btn_static_color
            // and the active font to global_option_btn_active_color, both base-color fields.
            case 55:
                if (staticColor == 0) {
                    staticColor = themedColors.global_option_btn_static_color;
                }
                // Equivalent to the if-fallback used elsewhere: a caller value in slot 1 wins,
                // otherwise the theme field; the border copies below depend on this resolved
                // value.
                activeColor = activeColor != 0 ? activeColor : themedColors.global_option_btn_active_color;
                if (activeIconColor == 0) {
                    activeIconColor = themedColors.global_option_btn_static_color;
                }
                if (activeFontColor == 0) {
                    activeFontColor = themedColors.global_option_btn_active_color;
                }
                if (staticBgColorTop == 0) {
                    staticBgColorTop = themedColors.global_option_btn_static_color;
                }
                if (staticBgColorBottom == 0) {
                    staticBgColorBottom = themedColors.global_option_btn_static_color_bottom;
                }
                if (activeBgColorTop == 0) {
                    activeBgColorTop = themedColors.global_option_btn_active_color;
                }
                if (activeBgColorBottom == 0) {
                    activeBgColorBottom = themedColors.global_option_btn_active_color_bottom;
                }
                staticBgBorderColor = activeColor;
                activeBgBorderColor = activeColor;
                staticIconColor = 0;
                staticFontColor = 0;
                iconColor = 0;
                fontColor = 0;
                break;
            // Two style codes share this branch and so always return identical results. The static
            // gradient falls back to option_btn_on_icon_color in both slots, the static border
            // falls back to the on color, the active border always copies it, and static icon and
            // font are zeroed.
            case 56:
            case 57:
                if (staticColor == 0) {
                    staticColor = themedColors.option_btn_off_color;
                }
                if (activeColor == 0) {
                    activeColor = themedColors.option_btn_on_color;
                }
                if (activeIconColor == 0) {
                    activeIconColor = themedColors.option_btn_on_icon_color;
                }
                if (activeFontColor == 0) {
                    activeFontColor = themedColors.option_btn_on_font_color;
                }
                if (staticBgColorTop == 0) {
                    staticBgColorTop = themedColors.option_btn_on_icon_color;
                }
                if (staticBgColorBottom == 0) {
                    staticBgColorBottom = themedColors.option_btn_on_icon_color;
                }
                if (activeBgColorTop == 0) {
                    activeBgColorTop = themedColors.option_btn_on_color;
                }
                if (activeBgColorBottom == 0) {
                    activeBgColorBottom = themedColors.option_btn_on_color;
                }
                if (staticBgBorderColor == 0) {
                    staticBgBorderColor = themedColors.option_btn_on_color;
                }
                activeBgBorderColor = staticBgBorderColor;
                staticIconColor = 0;
                staticFontColor = 0;
                break;
            // Base, icon and font fall back to option on fields in both states, so unless the
            // caller overrides them toggling changes only the gradient, from global static to
            // global active fields. The active border always copies the static border; slots 14
            // and 15 pass through.
            case 58:
                if (staticColor == 0) {
                    staticColor = themedColors.option_btn_on_color;
                }
                if (activeColor == 0) {
                    activeColor = themedColors.option_btn_on_color;
                }
                if (staticIconColor == 0) {
                    staticIconColor = themedColors.option_btn_on_icon_color;
                }
                if (activeIconColor == 0) {
                    activeIconColor = themedColors.option_btn_on_icon_color;
                }
                if (staticFontColor == 0) {
                    staticFontColor = themedColors.option_btn_on_font_color;
                }
                if (activeFontColor == 0) {
                    activeFontColor = themedColors.option_btn_on_font_color;
                }
                if (staticBgColorTop == 0) {
                    staticBgColorTop = themedColors.global_option_btn_static_color;
                }
                if (staticBgColorBottom == 0) {
                    staticBgColorBottom = themedColors.global_option_btn_static_color_bottom;
                }
                if (activeBgColorTop == 0) {
                    activeBgColorTop = themedColors.global_option_btn_active_color;
                }
                if (activeBgColorBottom == 0) {
                    activeBgColorBottom = themedColors.global_option_btn_active_color_bottom;
                }
                if (staticBgBorderColor == 0) {
                    staticBgBorderColor = themedColors.option_btn_on_color;
                }
                activeBgBorderColor = staticBgBorderColor;
                break;
            // Base colors fall back to slide_button_inner and both borders always take
            // slide_button_outer, discarding slots 6 and 7; icon, font, gradient and disabled
            // slots pass through.
            case 59:
                if (staticColor == 0) {
                    staticColor = themedColors.slide_button_inner;
                }
                if (activeColor == 0) {
                    activeColor = themedColors.slide_button_inner;
                }
                staticBgBorderColor = themedColors.slide_button_outer;
                activeBgBorderColor = themedColors.slide_button_outer;
                break;
            // Static base and gradient fall back to menu_button_product_off_icon while the active
            // base and gradient fall back to menu_switch_diam. Both borders copy the resolved
            // active base, and static icon, static font and slots 14 and 15 are zeroed. Styles 61
            // to 63 repeat this with other switch fields.
            case 60:
                if (staticColor == 0) {
                    staticColor = themedColors.menu_button_product_off_icon;
                }
                activeColor = activeColor != 0 ? activeColor : themedColors.menu_switch_diam;
                if (activeIconColor == 0) {
                    activeIconColor = themedColors.menu_button_product_off_icon;
                }
                if (activeFontColor == 0) {
                    activeFontColor = themedColors.menu_button_product_off_icon;
                }
                if (staticBgColorTop == 0) {
                    staticBgColorTop = themedColors.menu_button_product_off_icon;
                }
                if (staticBgColorBottom == 0) {
                    staticBgColorBottom = themedColors.menu_button_product_off_icon;
                }
                if (activeBgColorTop == 0) {
                    activeBgColorTop = themedColors.menu_switch_diam;
                }
                if (activeBgColorBottom == 0) {
                    activeBgColorBottom = themedColors.menu_switch_diam;
                }
                staticBgBorderColor = activeColor;
                activeBgBorderColor = activeColor;
                staticIconColor = 0;
                staticFontColor = 0;
                iconColor = 0;
                fontColor = 0;
                break;
            // Same steps as style 60, with the active base and gradient falling back to
            // menu_switch_gem.
            case 61:
                if (staticColor == 0) {
                    staticColor = themedColors.menu_button_product_off_icon;
                }
                activeColor = activeColor != 0 ? activeColor : themedColors.menu_switch_gem;
                if (activeIconColor == 0) {
                    activeIconColor = themedColors.menu_button_product_off_icon;
                }
                if (activeFontColor == 0) {
                    activeFontColor = themedColors.menu_button_product_off_icon;
                }
                if (staticBgColorTop == 0) {
                    staticBgColorTop = themedColors.menu_button_product_off_icon;
                }
                if (staticBgColorBottom == 0) {
                    staticBgColorBottom = themedColors.menu_button_product_off_icon;
                }
                if (activeBgColorTop == 0) {
                    activeBgColorTop = themedColors.menu_switch_gem;
                }
                if (activeBgColorBottom == 0) {
                    activeBgColorBottom = themedColors.menu_switch_gem;
                }
                staticBgBorderColor = activeColor;
                activeBgBorderColor = activeColor;
                staticIconColor = 0;
                staticFontColor = 0;
                iconColor = 0;
                fontColor = 0;
                break;
            // Same steps as style 60, with the active base and gradient falling back to
            // menu_switch_jew.
            case 62:
                if (staticColor == 0) {
                    staticColor = themedColors.menu_button_product_off_icon;
                }
                activeColor = activeColor != 0 ? activeColor : themedColors.menu_switch_jew;
                if (activeIconColor == 0) {
                    activeIconColor = themedColors.menu_button_product_off_icon;
                }
                if (activeFontColor == 0) {
                    activeFontColor = themedColors.menu_button_product_off_icon;
                }
                if (staticBgColorTop == 0) {
                    staticBgColorTop = themedColors.menu_button_product_off_icon;
                }
                if (staticBgColorBottom == 0) {
                    staticBgColorBottom = themedColors.menu_button_product_off_icon;
                }
                if (activeBgColorTop == 0) {
                    activeBgColorTop = themedColors.menu_switch_jew;
                }
                if (activeBgColorBottom == 0) {
                    activeBgColorBottom = themedColors.menu_switch_jew;
                }
                staticBgBorderColor = activeColor;
                activeBgBorderColor = activeColor;
                staticIconColor = 0;
                staticFontColor = 0;
                iconColor = 0;
                fontColor = 0;
                break;
            // Same steps as style 60, with the active base and gradient falling back to
            // menu_switch_lab.
            case 63:
                if (staticColor == 0) {
                    staticColor = themedColors.menu_button_product_off_icon;
                }
                activeColor = activeColor != 0 ? activeColor : themedColors.menu_switch_lab;
                if (activeIconColor == 0) {
                    activeIconColor = themedColors.menu_button_product_off_icon;
                }
                if (activeFontColor == 0) {
                    activeFontColor = themedColors.menu_button_product_off_icon;
                }
                if (staticBgColorTop == 0) {
                    staticBgColorTop = themedColors.menu_button_product_off_icon;
                }
                if (staticBgColorBottom == 0) {
                    staticBgColorBottom = themedColors.menu_button_product_off_icon;
                }
                if (activeBgColorTop == 0) {
                    activeBgColorTop = themedColors.menu_switch_lab;
                }
                if (activeBgColorBottom == 0) {
                    activeBgColorBottom = themedColors.menu_switch_lab;
                }
                staticBgBorderColor = activeColor;
                activeBgBorderColor = activeColor;
                staticIconColor = 0;
                staticFontColor = 0;
                iconColor = 0;
                fontColor = 0;
                break;
            // Both states fall back to option off fields, with the active gradient reversed. Both
            // borders always come from the theme, btn_halo_color_for_main_bg for static and
            // option_btn_on_color for active, discarding slots 6 and 7. Icon slots and slot 14
            // pass through.
            case 64:
                if (staticColor == 0) {
                    staticColor = themedColors.option_btn_off_color;
                }
                if (activeColor == 0) {
                    activeColor = themedColors.option_btn_off_color;
                }
                if (staticFontColor == 0) {
                    staticFontColor = themedColors.option_btn_off_font_color;
                }
                if (activeFontColor == 0) {
                    activeFontColor = themedColors.option_btn_off_font_color;
                }
                if (staticBgColorTop == 0) {
                    staticBgColorTop = themedColors.option_btn_off_color;
                }
                if (staticBgColorBottom == 0) {
                    staticBgColorBottom = themedColors.option_btn_off_color_bottom;
                }
                if (activeBgColorTop == 0) {
                    activeBgColorTop = themedColors.option_btn_off_color_bottom;
                }
                if (activeBgColorBottom == 0) {
                    activeBgColorBottom = themedColors.option_btn_off_color;
                }
                staticBgBorderColor = themedColors.btn_halo_color_for_main_bg;
                activeBgBorderColor = themedColors.option_btn_on_color;
                fontColor = staticFontColor;
                break;
            // Same as style 56 except the active border keeps a caller value in slot 7 and
            // otherwise falls back to option_btn_on_icon_color, instead of copying the static
            // border.
            case 65:
                if (staticColor == 0) {
                    staticColor = themedColors.option_btn_off_color;
                }
                if (activeColor == 0) {
                    activeColor = themedColors.option_btn_on_color;
                }
                if (activeIconColor == 0) {
                    activeIconColor = themedColors.option_btn_on_icon_color;
                }
                if (activeFontColor == 0) {
                    activeFontColor = themedColors.option_btn_on_font_color;
                }
                if (staticBgColorTop == 0) {
                    staticBgColorTop = themedColors.option_btn_on_icon_color;
                }
                if (staticBgColorBottom == 0) {
                    staticBgColorBottom = themedColors.option_btn_on_icon_color;
                }
                if (activeBgColorTop == 0) {
                    activeBgColorTop = themedColors.option_btn_on_color;
                }
                if (activeBgColorBottom == 0) {
                    activeBgColorBottom = themedColors.option_btn_on_color;
                }
                if (staticBgBorderColor == 0) {
                    staticBgBorderColor = themedColors.option_btn_on_color;
                }
                if (activeBgBorderColor == 0) {
                    activeBgBorderColor = themedColors.option_btn_on_icon_color;
                }
                staticIconColor = 0;
                staticFontColor = 0;
                break;
            // Static base falls back to main_bg_highlight, the active border to
            // action_btn_active_color, and the static border and all gradient and icon slots are
            // forced to 0. Both font slots become -1 rather than 0, so feeding the result back
            // into getColors would not treat them as unset.
            case 66:
                if (staticColor == 0) {
                    staticColor = themedColors.main_bg_highlight;
                }
                // Assigns 0 only when already 0, so the active base has no theme fallback and
                // returns whatever the caller gave.
                if (activeColor == 0) {
                    activeColor = 0;
                }
                if (activeBgBorderColor == 0) {
                    activeBgBorderColor = themedColors.action_btn_active_color;
                }
                staticIconColor = 0;
                activeIconColor = 0;
                staticFontColor = -1;
                activeFontColor = -1;
                staticBgBorderColor = 0;
                staticBgColorTop = 0;
                staticBgColorBottom = 0;
                activeBgColorTop = 0;
                activeBgColorBottom = 0;
                break;
            // Static base and active border fall back to menu_button_product_off_icon, while the
            // active base and static border fall back to menu_switch_diam, so the two states swap
            // fill and outline colors. Static icon and both fonts are zeroed; gradients and
            // disabled slots pass through. Styles 68 to 70 repeat this.
            case 67:
                if (staticColor == 0) {
                    staticColor = themedColors.menu_button_product_off_icon;
                }
                if (activeColor == 0) {
                    activeColor = themedColors.menu_switch_diam;
                }
                if (activeIconColor == 0) {
                    activeIconColor = themedColors.menu_button_product_off_icon;
                }
                if (staticBgBorderColor == 0) {
                    staticBgBorderColor = themedColors.menu_switch_diam;
                }
                if (activeBgBorderColor == 0) {
                    activeBgBorderColor = themedColors.menu_button_product_off_icon;
                }
                staticIconColor = 0;
                staticFontColor = 0;
                activeFontColor = 0;
                break;
            // Same steps as style 67, with menu_switch_gem as the active base and static border
            // fallback.
            case 68:
                if (staticColor == 0) {
                    staticColor = themedColors.menu_button_product_off_icon;
                }
                if (activeColor == 0) {
                    activeColor = themedColors.menu_switch_gem;
                }
                if (activeIconColor == 0) {
                    activeIconColor = themedColors.menu_button_product_off_icon;
                }
                if (staticBgBorderColor == 0) {
                    staticBgBorderColor = themedColors.menu_switch_gem;
                }
                if (activeBgBorderColor == 0) {
                    activeBgBorderColor = themedColors.menu_button_product_off_icon;
                }
                staticIconColor = 0;
                staticFontColor = 0;
                activeFontColor = 0;
                break;
            // Same steps as style 67, with menu_switch_jew as the active base and static border
            // fallback.
            case 69:
                if (staticColor == 0) {
                    staticColor = themedColors.menu_button_product_off_icon;
                }
                if (activeColor == 0) {
                    activeColor = themedColors.menu_switch_jew;
                }
                if (activeIconColor == 0) {
                    activeIconColor = themedColors.menu_button_product_off_icon;
                }
                if (staticBgBorderColor == 0) {
                    staticBgBorderColor = themedColors.menu_switch_jew;
                }
                if (activeBgBorderColor == 0) {
                    activeBgBorderColor = themedColors.menu_button_product_off_icon;
                }
                staticIconColor = 0;
                staticFontColor = 0;
                activeFontColor = 0;
                break;
            // Same steps as style 67, with menu_switch_lab as the active base and static border
            // fallback.
            case 70:
                if (staticColor == 0) {
                    staticColor = themedColors.menu_button_product_off_icon;
                }
                if (activeColor == 0) {
                    activeColor = themedColors.menu_switch_lab;
                }
                if (activeIconColor == 0) {
                    activeIconColor = themedColors.menu_button_product_off_icon;
                }
                if (staticBgBorderColor == 0) {
                    staticBgBorderColor = themedColors.menu_switch_lab;
                }
                if (activeBgBorderColor == 0) {
                    activeBgBorderColor = themedColors.menu_button_product_off_icon;
                }
                staticIconColor = 0;
                staticFontColor = 0;
                activeFontColor = 0;
                break;
            // Differs from style 67 only in the active border fallback, which uses
            // menu_switch_diam, so the outline keeps the switch color in both states. Styles 72 to
            // 74 repeat this with other switch fields.
            case 71:
                if (staticColor == 0) {
                    staticColor = themedColors.menu_button_product_off_icon;
                }
                if (activeColor == 0) {
                    activeColor = themedColors.menu_switch_diam;
                }
                if (activeIconColor == 0) {
                    activeIconColor = themedColors.menu_button_product_off_icon;
                }
                if (staticBgBorderColor == 0) {
                    staticBgBorderColor = themedColors.menu_switch_diam;
                }
                if (activeBgBorderColor == 0) {
                    activeBgBorderColor = themedColors.menu_switch_diam;
                }
                staticIconColor = 0;
                staticFontColor = 0;
                activeFontColor = 0;
                break;
            // Same steps as style 71, with menu_switch_gem for the active base and both border
            // fallbacks.
            case 72:
                if (staticColor == 0) {
                    staticColor = themedColors.menu_button_product_off_icon;
                }
                if (activeColor == 0) {
                    activeColor = themedColors.menu_switch_gem;
                }
                if (activeIconColor == 0) {
                    activeIconColor = themedColors.menu_button_product_off_icon;
                }
                if (staticBgBorderColor == 0) {
                    staticBgBorderColor = themedColors.menu_switch_gem;
                }
                if (activeBgBorderColor == 0) {
                    activeBgBorderColor = themedColors.menu_switch_gem;
                }
                staticIconColor = 0;
                staticFontColor = 0;
                activeFontColor = 0;
                break;
            // Same steps as style 71, with menu_switch_jew for the active base and both border
            // fallbacks.
            case 73:
                if (staticColor == 0) {
                    staticColor = themedColors.menu_button_product_off_icon;
                }
                if (activeColor == 0) {
                    activeColor = themedColors.menu_switch_jew;
                }
                if (activeIconColor == 0) {
                    activeIconColor = themedColors.menu_button_product_off_icon;
                }
                if (staticBgBorderColor == 0) {
                    staticBgBorderColor = themedColors.menu_switch_jew;
                }
                if (activeBgBorderColor == 0) {
                    activeBgBorderColor = themedColors.menu_switch_jew;
                }
                staticIconColor = 0;
                staticFontColor = 0;
                activeFontColor = 0;
                break;
            // Same steps as style 71, with menu_switch_lab for the active base and both border
            // fallbacks.
            case 74:
                if (staticColor == 0) {
                    staticColor = themedColors.menu_button_product_off_icon;
                }
                if (activeColor == 0) {
                    activeColor = themedColors.menu_switch_lab;
                }
                if (activeIconColor == 0) {
                    activeIconColor = themedColors.menu_button_product_off_icon;
                }
                if (staticBgBorderColor == 0) {
                    staticBgBorderColor = themedColors.menu_switch_lab;
                }
                if (activeBgBorderColor == 0) {
                    activeBgBorderColor = themedColors.menu_switch_lab;
                }
                staticIconColor = 0;
                staticFontColor = 0;
                activeFontColor = 0;
                break;
            // Global form of the input-field fill in style 77: base, icon and font fall back to
            // global_ fields in both states, and both borders always take
            // global_input_field_static_line_color, discarding slots 6 and 7.
            case 75:
                if (staticColor == 0) {
                    staticColor = themedColors.global_input_field_static_bg_color;
                }
                if (activeColor == 0) {
                    activeColor = themedColors.global_input_field_static_bg_color;
                }
                if (staticIconColor == 0) {
                    staticIconColor = themedColors.global_main_bg_icon_color;
                }
                if (activeIconColor == 0) {
                    activeIconColor = themedColors.global_main_bg_icon_color;
                }
                if (staticFontColor == 0) {
                    staticFontColor = themedColors.global_drop_menu_static_font_color;
                }
                if (activeFontColor == 0) {
                    activeFontColor = themedColors.global_drop_menu_static_font_color;
                }
                staticBgBorderColor = themedColors.global_input_field_static_line_color;
                activeBgBorderColor = themedColors.global_input_field_static_line_color;
                iconColor = staticIconColor;
                fontColor = staticFontColor;
                break;
            // Static base, icon and font fall back to highlight and action fields, while the
            // active base and both borders are forced to 0. Slots 14 and 15 both take
            // option_button_disable_color and slot 13 is cleared; gradient slots pass through.
            case 76:
                if (staticColor == 0) {
                    staticColor = themedColors.main_bg_highlight;
                }
                if (staticIconColor == 0) {
                    staticIconColor = themedColors.action_btn_static_color_bottom;
                }
                if (activeIconColor == 0) {
                    activeIconColor = themedColors.action_btn_active_color;
                }
                if (staticFontColor == 0) {
                    staticFontColor = themedColors.action_btn_static_color_bottom;
                }
                if (activeFontColor == 0) {
                    activeFontColor = themedColors.action_btn_active_color;
                }
                iconColor = themedColors.option_button_disable_color;
                fontColor = iconColor;
                activeColor = 0;
                staticBgBorderColor = 0;
                activeBgBorderColor = 0;
                disableButtonColor = 0;
                break;
            // Input-field fill: both base slots fall back to input_field_static_bg_color, icons to
            // main_bg_icon_color and fonts to input_field_static_font_color, while both borders
            // always take input_field_static_line_color.
            case 77:
                if (staticColor == 0) {
                    staticColor = themedColors.input_field_static_bg_color;
                }
                if (activeColor == 0) {
                    activeColor = themedColors.input_field_static_bg_color;
                }
                if (staticIconColor == 0) {
                    staticIconColor = themedColors.main_bg_icon_color;
                }
                if (activeIconColor == 0) {
                    activeIconColor = themedColors.main_bg_icon_color;
                }
                if (staticFontColor == 0) {
                    staticFontColor = themedColors.input_field_static_font_color;
                }
                if (activeFontColor == 0) {
                    activeFontColor = themedColors.input_field_static_font_color;
                }
                staticBgBorderColor = themedColors.input_field_static_line_color;
                activeBgBorderColor = themedColors.input_field_static_line_color;
                iconColor = staticIconColor;
                fontColor = staticFontColor;
                break;
            // Outline-only style: icon, font and both borders fall back to
            // main_bg_font_label_color, and both base colors are forced to 0 at the end, so the
            // view has no fill. Gradient slots and slot 13 pass through.
            case 78:
                if (staticIconColor == 0) {
                    staticIconColor = themedColors.main_bg_font_label_color;
                }
                if (activeIconColor == 0) {
                    activeIconColor = themedColors.main_bg_font_label_color;
                }
                if (staticFontColor == 0) {
                    staticFontColor = themedColors.main_bg_font_label_color;
                }
                if (activeFontColor == 0) {
                    activeFontColor = themedColors.main_bg_font_label_color;
                }
                // Unlike most branches, both borders keep caller values in slots 6 and 7 and fall
                // back only when those are 0.
                staticBgBorderColor = staticBgBorderColor == 0 ? themedColors.main_bg_font_label_color : staticBgBorderColor;
                activeBgBorderColor = activeBgBorderColor == 0 ? themedColors.main_bg_font_label_color : activeBgBorderColor;
                iconColor = staticIconColor;
                fontColor = staticFontColor;
                staticColor = 0;
                activeColor = 0;
                break;
            // Main-background fill: base, icon and font fall back to main_bg_ fields in both
            // states, and both borders are cleared regardless of input; gradient slots and slot 13
            // pass through.
            case 79:
                if (staticColor == 0) {
                    staticColor = themedColors.main_bg_color;
                }
                if (activeColor == 0) {
                    activeColor = themedColors.main_bg_color;
                }
                if (staticIconColor == 0) {
                    staticIconColor = themedColors.main_bg_icon_color;
                }
                if (activeIconColor == 0) {
                    activeIconColor = themedColors.main_bg_icon_color;
                }
                if (staticFontColor == 0) {
                    staticFontColor = themedColors.main_bg_font_color;
                }
                if (activeFontColor == 0) {
                    activeFontColor = themedColors.main_bg_font_color;
                }
                iconColor = staticIconColor;
                fontColor = staticFontColor;
                staticBgBorderColor = 0;
                activeBgBorderColor = 0;
                break;
            // Fade pattern of style 23 on the action_btn_static_ fields: active base, icon and
            // font are always the theme static fields at alpha 99 hex. Both static gradient slots
            // fall back to the same flat action_btn_static_color, and all three disabled slots
            // always come from option_button_disable_ fields.
            case 81:
                if (staticColor == 0) {
                    staticColor = themedColors.action_btn_static_color;
                }
                activeColor = getOpacityValue(themedColors.action_btn_static_color, "99");
                if (staticIconColor == 0) {
                    staticIconColor = themedColors.action_btn_static_icon_color;
                }
                activeIconColor = getOpacityValue(themedColors.action_btn_static_icon_color, "99");
                if (staticFontColor == 0) {
                    staticFontColor = themedColors.action_btn_static_font_color;
                }
                activeFontColor = getOpacityValue(themedColors.action_btn_static_font_color, "99");
                iconColor = themedColors.option_button_disable_icon_color;
                fontColor = themedColors.option_button_disable_font_color;
                disableButtonColor = themedColors.option_button_disable_color;
                if (staticBgColorTop == 0) {
                    staticBgColorTop = themedColors.action_btn_static_color;
                }
                if (staticBgColorBottom == 0) {
                    staticBgColorBottom = themedColors.action_btn_static_color;
                }
                activeBgColorTop = getOpacityValue(themedColors.action_btn_static_color, "99");
                activeBgColorBottom = getOpacityValue(themedColors.action_btn_static_color, "99");
                staticBgBorderColor = staticColor;
                activeBgBorderColor = activeColor;
                break;
            // Text-like style: the static font keeps a caller value or falls back to
            // action_btn_active_color, and the static border copies it. Base and gradient slots
            // and slot 13 are cleared, while slots 14 and 15 take the disable fields.
            case 82:
                if (staticIconColor == 0) {
                    staticIconColor = themedColors.action_button_secondary_icon_color;
                }
                activeIconColor = getOpacityValue(themedColors.action_button_secondary_icon_color, "99");
                staticFontColor = staticFontColor != 0 ? staticFontColor : themedColors.action_btn_active_color;
                activeFontColor = getOpacityValue(themedColors.action_btn_active_color, "99");
                iconColor = themedColors.option_button_disable_icon_color;
                fontColor = themedColors.option_button_disable_font_color;
                staticBgBorderColor = staticFontColor;
                // activeFontColor already holds the faded value here, so the active border is
                // faded too, and it follows the theme field rather than any caller value in slot
                // 4.
                activeBgBorderColor = activeFontColor;
                staticColor = 0;
                activeColor = 0;
                staticBgColorTop = 0;
                staticBgColorBottom = 0;
                activeBgColorTop = 0;
                activeBgColorBottom = 0;
                disableButtonColor = 0;
                break;
            // Highlight-background form of the fade pattern: base and gradients fade from
            // main_bg_highlight, icon and font from action_btn_active_color. Neither border is
            // assigned, so slots 6 and 7 pass through, and slot 13 takes main_bg_highlight instead
            // of a disable field.
            case 83:
                if (staticColor == 0) {
                    staticColor = themedColors.main_bg_highlight;
                }
                activeColor = getOpacityValue(themedColors.main_bg_highlight, "99");
                if (staticIconColor == 0) {
                    staticIconColor = themedColors.action_btn_active_color;
                }
                activeIconColor = getOpacityValue(themedColors.action_btn_active_color, "99");
                if (staticFontColor == 0) {
                    staticFontColor = themedColors.action_btn_active_color;
                }
                activeFontColor = getOpacityValue(themedColors.action_btn_active_color, "99");
                iconColor = themedColors.option_button_disable_color;
                fontColor = themedColors.option_button_disable_color;
                disableButtonColor = themedColors.main_bg_highlight;

                if (staticBgColorTop == 0) {
                    staticBgColorTop = themedColors.main_bg_highlight;
                }
                if (staticBgColorBottom == 0) {
                    staticBgColorBottom = themedColors.main_bg_highlight;
                }
                activeBgColorTop = getOpacityValue(themedColors.main_bg_highlight, "99");
                activeBgColorBottom = getOpacityValue(themedColors.main_bg_highlight, "99");
                break;
            // Link-style text: only the static font falls back, to hyperlink_font_color, and the
            // active font is that field faded to alpha 99 hex. Base and icon slots and slot 13 are
            // cleared, while slots 14 and 15 take option_button_disable_color; borders and
            // gradients pass through.
            case 84:
                if (staticFontColor == 0) {
                    staticFontColor = themedColors.hyperlink_font_color;
                }
                activeFontColor = getOpacityValue(themedColors.hyperlink_font_color, "99");
                iconColor = themedColors.option_button_disable_color;
                fontColor = themedColors.option_button_disable_color;
                staticColor = 0;
                activeColor = 0;
                staticIconColor = 0;
                activeIconColor = 0;
                disableButtonColor = 0;
                break;
            // Base in both states falls back to main_bg_highlight, icons to
            // option_btn_on_icon_color and fonts to main_bg_font_color; gradients use the global
            // option fields. The static border falls back to option_btn_on_color and the active
            // border always copies it.
            case 85:
                if (staticColor == 0) {
                    staticColor = themedColors.main_bg_highlight;
                }
                if (activeColor == 0) {
                    activeColor = themedColors.main_bg_highlight;
                }
                if (staticIconColor == 0) {
                    staticIconColor = themedColors.option_btn_on_icon_color;
                }
                if (activeIconColor == 0) {
                    activeIconColor = themedColors.option_btn_on_icon_color;
                }
                if (staticFontColor == 0) {
                    staticFontColor = themedColors.main_bg_font_color;
                }
                if (activeFontColor == 0) {
                    activeFontColor = themedColors.main_bg_font_color;
                }
                if (staticBgColorTop == 0) {
                    staticBgColorTop = themedColors.global_option_btn_static_color;
                }
                if (staticBgColorBottom == 0) {
                    staticBgColorBottom = themedColors.global_option_btn_static_color_bottom;
                }
                if (activeBgColorTop == 0) {
                    activeBgColorTop = themedColors.global_option_btn_active_color;
                }
                if (activeBgColorBottom == 0) {
                    activeBgColorBottom = themedColors.global_option_btn_active_color_bottom;
                }
                if (staticBgBorderColor == 0) {
                    staticBgBorderColor = themedColors.option_btn_on_color;
                }
                activeBgBorderColor = staticBgBorderColor;
                break;
            // Writes base and border slots unconditionally, ignoring caller input there; both base
            // colors and the static border are main_bg_highlight and only the active border
            // differs, taking action_btn_active_color. All other slots pass through.
            case 86:
                staticColor = themedColors.main_bg_highlight;
                activeColor = themedColors.main_bg_highlight;
                staticBgBorderColor = themedColors.main_bg_highlight;
                activeBgBorderColor = themedColors.action_btn_active_color;
                break;
            // Static icon is always action_btn_active_color, discarding slot 2, and the active
            // icon is that value at alpha 99 hex. Slot 14 is cleared while slots 13 and 15 take
            // disable fields; base and border slots are zeroed and font and gradient slots pass
            // through.
            case 87:
                staticIconColor = themedColors.action_btn_active_color;
                // Fades the local just assigned rather than reading the theme again; both hold the
                // same field here, so the result matches the other fade branches.
                activeIconColor = getOpacityValue(staticIconColor, "99");
                fontColor = themedColors.option_button_disable_font_color;
                disableButtonColor = themedColors.option_button_disable_color;
                staticColor = 0;
                activeColor = 0;
                staticBgBorderColor = 0;
                activeBgBorderColor = 0;
                iconColor = 0;
                break;
            // Icon and font fall back to drop_menu_static_font_color for static and
            // drop_menu_active_font_color for active, so icon and text share colors. Base and
            // border slots are cleared and gradient slots pass through.
            case 88:
                if (staticIconColor == 0) {
                    staticIconColor = themedColors.drop_menu_static_font_color;
                }
                if (activeIconColor == 0) {
                    activeIconColor = themedColors.drop_menu_active_font_color;
                }
                if (staticFontColor == 0) {
                    staticFontColor = themedColors.drop_menu_static_font_color;
                }
                if (activeFontColor == 0) {
                    activeFontColor = themedColors.drop_menu_active_font_color;
                }
                iconColor = staticIconColor;
                fontColor = staticFontColor;
                staticColor = 0;
                activeColor = 0;
                staticBgBorderColor = 0;
                activeBgBorderColor = 0;
                break;
            // Mixes groups: base and icon fall back to action fields, fonts and the static
            // gradient to option off and on fields, and the active gradient to
            // action_btn_active_color in both slots. Borders and disabled slots follow style 0.
            case 89:
                if (staticColor == 0) {
                    staticColor = themedColors.action_btn_static_color;
                }
                if (activeColor == 0) {
                    activeColor = themedColors.action_btn_active_color;
                }
                if (staticIconColor == 0) {
                    staticIconColor = themedColors.action_btn_static_icon_color;
                }
                if (activeIconColor == 0) {
                    activeIconColor = themedColors.action_btn_active_color_icon_color;
                }
                if (staticFontColor == 0) {
                    staticFontColor = themedColors.option_btn_off_font_color;
                }
                if (activeFontColor == 0) {
                    activeFontColor = themedColors.option_btn_on_font_color;
                }
                if (staticBgColorTop == 0) {
                    staticBgColorTop = themedColors.option_btn_off_color;
                }
                if (staticBgColorBottom == 0) {
                    staticBgColorBottom = themedColors.option_btn_off_color_bottom;
                }
                if (activeBgColorTop == 0) {
                    activeBgColorTop = themedColors.action_btn_active_color;
                }
                if (activeBgColorBottom == 0) {
                    activeBgColorBottom = themedColors.action_btn_active_color;
                }
                staticBgBorderColor = staticColor;
                activeBgBorderColor = activeColor;
                iconColor = staticIconColor;
                fontColor = staticFontColor;
                break;
            // Same steps as style 84, with the static font falling back to action_btn_static_color
            // and the active font being that field at alpha 99 hex.
            case 90:
                if (staticFontColor == 0) {
                    staticFontColor = themedColors.action_btn_static_color;
                }
                activeFontColor = getOpacityValue(themedColors.action_btn_static_color, "99");
                iconColor = themedColors.option_button_disable_color;
                fontColor = themedColors.option_button_disable_color;
                staticColor = 0;
                activeColor = 0;
                staticIconColor = 0;
                activeIconColor = 0;
                disableButtonColor = 0;
                break;
            // Option fill without icons, with crossed borders: the active border always takes the
            // resolved static base and the static border the resolved active base. Example:
            // resolved slots 0 = A and 1 = B return slot 6 = B and slot 7 = A. All icon slots are
            // zeroed.
            case 91:
                if (staticColor == 0) {
                    staticColor = themedColors.option_btn_off_color;
                }
                if (activeColor == 0) {
                    activeColor = themedColors.option_btn_on_color;
                }
                if (staticFontColor == 0) {
                    staticFontColor = themedColors.option_btn_off_font_color;
                }
                if (activeFontColor == 0) {
                    activeFontColor = themedColors.option_btn_on_font_color;
                }
                if (staticBgColorTop == 0) {
                    staticBgColorTop = themedColors.option_btn_off_color;
                }
                if (staticBgColorBottom == 0) {
                    staticBgColorBottom = themedColors.option_btn_off_color_bottom;
                }
                if (activeBgColorTop == 0) {
                    activeBgColorTop = themedColors.option_btn_on_color;
                }
                if (activeBgColorBottom == 0) {
                    activeBgColorBottom = themedColors.option_btn_on_color_bottom;
                }
                activeBgBorderColor = staticColor;
                staticBgBorderColor = activeColor;
                fontColor = staticFontColor;
                staticIconColor = 0;
                activeIconColor = 0;
                iconColor = 0;
                break;
            // Same as style 66, and additionally clears slot 14 and sets slot 15 to -1, so all
            // disabled icon and font outputs are set explicitly here.
            case 92:
                if (staticColor == 0) {
                    staticColor = themedColors.main_bg_highlight;
                }
                if (activeColor == 0) {
                    activeColor = 0;
                }
                if (activeBgBorderColor == 0) {
                    activeBgBorderColor = themedColors.action_btn_active_color;
                }
                staticIconColor = 0;
                activeIconColor = 0;
                staticFontColor = -1;
                activeFontColor = -1;
                staticBgBorderColor = 0;
                staticBgColorTop = 0;
                staticBgColorBottom = 0;
                activeBgColorTop = 0;
                activeBgColorBottom = 0;
                iconColor = 0;
                fontColor = -1;
                break;
            // Alert fill: base colors and all four gradient slots fall back to alert_button_red,
            // giving a flat background, and icon and font slots to alert_button_font_color;
            // borders and disabled slots follow style 0.
            case 93:
                if (staticColor == 0) {
                    staticColor = themedColors.alert_button_red;
                }
                if (activeColor == 0) {
                    activeColor = themedColors.alert_button_red;
                }
                if (staticIconColor == 0) {
                    staticIconColor = themedColors.alert_button_font_color;
                }
                if (activeIconColor == 0) {
                    activeIconColor = themedColors.alert_button_font_color;
                }
                if (staticFontColor == 0) {
                    staticFontColor = themedColors.alert_button_font_color;
                }
                if (activeFontColor == 0) {
                    activeFontColor = themedColors.alert_button_font_color;
                }
                if (staticBgColorTop == 0) {
                    staticBgColorTop = themedColors.alert_button_red;
                }
                if (staticBgColorBottom == 0) {
                    staticBgColorBottom = themedColors.alert_button_red;
                }
                if (activeBgColorTop == 0) {
                    activeBgColorTop = themedColors.alert_button_red;
                }
                if (activeBgColorBottom == 0) {
                    activeBgColorBottom = themedColors.alert_button_red;
                }
                staticBgBorderColor = staticColor;
                activeBgBorderColor = activeColor;
                iconColor = staticIconColor;
                fontColor = staticFontColor;
                break;
            // Same as style 1 except the active font falls back to option_btn_off_font_color, so
            // unless slot 5 is set the text color does not change when toggled.
            case 94:
                if (staticColor == 0) {
                    staticColor = themedColors.option_btn_off_color;
                }
                if (activeColor == 0) {
                    activeColor = themedColors.option_btn_on_color;
                }
                if (staticIconColor == 0) {
                    staticIconColor = themedColors.option_btn_off_icon_color;
                }
                if (activeIconColor == 0) {
                    activeIconColor = themedColors.option_btn_on_icon_color;
                }
                if (staticFontColor == 0) {
                    staticFontColor = themedColors.option_btn_off_font_color;
                }
                if (activeFontColor == 0) {
                    activeFontColor = themedColors.option_btn_off_font_color;
                }
                if (staticBgColorTop == 0) {
                    staticBgColorTop = themedColors.option_btn_off_color;
                }
                if (staticBgColorBottom == 0) {
                    staticBgColorBottom = themedColors.option_btn_off_color_bottom;
                }
                if (activeBgColorTop == 0) {
                    activeBgColorTop = themedColors.option_btn_on_color;
                }
                if (activeBgColorBottom == 0) {
                    activeBgColorBottom = themedColors.option_btn_on_color_bottom;
                }
                staticBgBorderColor = staticColor;
                activeBgBorderColor = activeColor;
                iconColor = staticIconColor;
                fontColor = staticFontColor;
                break;
            // Any style code without a case, negatives included, skips all fallbacks and returns
            // the sixteen input values unchanged in a new array.
            default:
                break;
        }
        // Writes back in the same slot order used for reading, so a result array can be passed
        // straight back in as buttonColorData.
        result[0] = staticColor;
        result[1] = activeColor;
        result[2] = staticIconColor;
        result[3] = activeIconColor;
        result[4] = staticFontColor;
        result[5] = activeFontColor;
        result[6] = staticBgBorderColor;
        result[7] = activeBgBorderColor;
        result[8] = staticBgColorTop;
        result[9] = staticBgColorBottom;
        result[10] = activeBgColorTop;
        result[11] = activeBgColorBottom;
        result[12] = flagForActiveColor;
        result[13] = disableButtonColor;
        result[14] = iconColor;
        result[15] = fontColor;

        return result;
    }

    /**
     * Replaces the alpha byte of inputColor with the hex digits in alphaHexValue and keeps the
     * red, green and blue bytes. Example: 0xFF336699 with "99" masks to 0x336699, formats as
     * "336699", builds "#99336699", and parses to 0x99336699. If parsing throws, for instance with
     * a null or non-hex alphaHexValue, the exception is swallowed and inputColor comes back
     * unchanged.
     */
    public int getOpacityValue(int inputColor, String alphaHexValue ){
        // Preloaded with the input so that a failed parse below still returns a usable color.
        int returnValue = inputColor;
        // The mask drops the original alpha and %06X zero-pads to six uppercase digits, so
        // 0x000A0B becomes "000A0B" rather than "A0B"; the leading # added by the format is
        // stripped here and added back on the next line.
        String intColorHex = String.format("#%06X", (0xFFFFFF & inputColor)).replace("#", "");
        // A null alphaHexValue is formatted as the text "null", which yields a string
        // Color.parseColor rejects, so the fallback to inputColor applies.
        String newColorHex = String.format("#%s%s", alphaHexValue, intColorHex);

        try {
            // Color.parseColor reads an eight-digit #AARRGGBB string with alpha first, so the two
            // supplied digits become the new alpha byte.
            returnValue = Color.parseColor(newColorHex);
        }catch (Exception e){}
        // Either the recolored value or, when parsing failed, the original inputColor with its own
        // alpha intact.
        return returnValue;
    }

}
