/*
 * Holds the app's theme helpers. Static lookups fetch per-product colors and menus from the
 * CustomApp, CustomMenu and SearchWheelCustomization singletons. Static helpers then turn those
 * colors into tinted drawables, state lists, color lists, gradient backgrounds and status bar
 * styling. Most helpers take either a VdbColors or a productType string, and productType always
 * resolves through getColors, so CustomApp.instance must be set before any of them runs. Members
 * marked @JvmStatic can be called from Java as plain static methods; the others need the Companion
 * reference.
 */
package com.sylelia.android.data

import android.app.Activity
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import android.os.Build
import android.text.TextUtils
import android.util.StateSet
import android.view.View
import android.view.WindowManager
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView

import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions

class CustomSettings {
    private var context: Context? = null

    interface CustomSettingsCallback {
        fun goBack()
        fun onCustomSettingsLoaded()
    }

    companion object {
        /**
         * Shared one-state attribute sets used as keys for every StateListDrawable and
         * ColorStateList built below; they are var, so reassigning one changes all state lists
         * built afterwards.
         */
        var statePressedArray = intArrayOf(android.R.attr.state_pressed)
        var stateEnabledArray = intArrayOf(android.R.attr.state_enabled)
        var stateSelectedArray = intArrayOf(android.R.attr.state_selected)
        var stateActivatedArray = intArrayOf(android.R.attr.state_activated)
        var checkedStateArray = intArrayOf(android.R.attr.state_checked)
        /**
         * A negative attribute id matches only when state_checked is absent.
         */
        var unCheckedStateArray = intArrayOf(-android.R.attr.state_checked)
        var stateFocusedArray = intArrayOf(android.R.attr.state_focused)

        /**
         * Force-unwraps, so any helper reaching this before CustomApp.instance is assigned throws
         * NullPointerException.
         */
        @JvmStatic
        val customApp: CustomApp
            get() = CustomApp.instance!!

        /**
         * The same productType picks both the theme and the color set inside it; a null color set
         * throws at the !! instead of falling back.
         */
        @JvmStatic
        fun getColors(productType: String?): VdbColors {
            return customApp.getTheme(productType).getColors(productType)!!
        }

        @JvmStatic
        val searchWheelCustomization: SearchWheelCustomization?
            get() = SearchWheelCustomization.instance

        /**
         * Maps the four known product keys to their menus; null or any other key, such as "watch",
         * falls back to the diamond menu, and the result is null when no CustomMenu instance
         * exists.
         */
        @JvmStatic
        fun getCustomMenu(productType: String?): CustomMenu.Menu? {
            return when (productType) {
                "diamond" -> CustomMenu.getInstance()?.getDiamond()
                "jewelry" -> CustomMenu.getInstance()?.getJewelry()
                "lab_grown_diamond" -> CustomMenu.getInstance()?.getLabgrown()
                "gemstone" -> CustomMenu.getInstance()?.getGemstone()
                else -> CustomMenu.getInstance()?.getDiamond()
            }
        }

        /**
         * Same key mapping as getCustomMenu, but reads the default menu set.
         */
        @JvmStatic
        fun getDefaultCustomMenu(productType: String?): CustomMenu.Menu? {
            return when (productType) {
                "diamond" -> CustomMenu.getDefaultCustomMenu()?.diamond
                "jewelry" -> CustomMenu.getDefaultCustomMenu()?.jewelry
                "lab_grown_diamond" -> CustomMenu.getDefaultCustomMenu()?.labgrown
                "gemstone" -> CustomMenu.getDefaultCustomMenu()?.gemstone
                else -> CustomMenu.getDefaultCustomMenu()?.diamond
            }
        }

        /**
         * Unlike getCustomMenu, a missing CustomMenu instance throws here instead of returning
         * null.
         */
        @JvmStatic
        fun getGlobalMenu(): CustomMenu.Menu? {
            return CustomMenu.getInstance()!!.globalValue
        }

        @JvmStatic
        fun setMainBgHighLightColor(loginRegisterSeparator: View, vdbColors: VdbColors) {
            loginRegisterSeparator.setBackgroundColor(vdbColors.main_bg_highlight)
        }

        /**
         * A BitmapDrawable hands back its own bitmap object, so edits to the result show in the
         * drawable; any other drawable is rendered into a new ARGB_8888 bitmap at its intrinsic
         * size.
         */
        @JvmStatic
        fun drawableToBitmap(drawable: Drawable): Bitmap {
            if (drawable is BitmapDrawable) {
                if (drawable.bitmap != null) {
                    return drawable.bitmap
                }
            }
            // Drawables that report no intrinsic size, where width or height is 0 or -1, get a 1x1
            // bitmap, so they collapse to a single pixel.
            val bitmap: Bitmap = if (drawable.intrinsicWidth <= 0 || drawable.intrinsicHeight <= 0) {
                Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888) // Single color bitmap will be created of 1x1 pixel
            } else {
                Bitmap.createBitmap(drawable.intrinsicWidth, drawable.intrinsicHeight, Bitmap.Config.ARGB_8888)
            }
            val canvas = Canvas(bitmap)
            // draw() only paints inside the bounds, so they are set to the full canvas first; the
            // passed drawable keeps these new bounds afterwards.
            drawable.setBounds(0, 0, canvas.width, canvas.height)
            drawable.draw(canvas)
            return bitmap
        }

        /**
         * True whenever APPLICATION_ID differs from the identifier string; a null context yields a
         * null string, so the result is true unless APPLICATION_ID is also null.
         */
        @JvmStatic
        fun isCustomApplication(context: Context?): Boolean {
            return !TextUtils.equals(DataModule.APPLICATION_ID, context?.resources?.getString(R.string.vdb_identifier))
        }

        @JvmStatic
        fun isVDBOnlineAuctionHouse(context: Context): Boolean {
            return TextUtils.equals(DataModule.APPLICATION_ID, context.resources.getString(R.string.vdb_auction))
        }

        /**
         * Reads resources from DataModule.application, which must already be set or the !! throws.
         */
        @JvmStatic
        val isVDBExpoApplication: Boolean
            get() = TextUtils.equals(DataModule.APPLICATION_ID, DataModule.application!!.resources.getString(R.string.vdb_expo_identifier))

        /**
         * MULTIPLY scales each channel by the color, so white areas take the color, black stays
         * black and transparent stays transparent; mutate() keeps the filter off other drawables
         * sharing this one's state.
         */
        @JvmStatic
        fun setHeartIconColors(color: Int, mDrawable: Drawable): Drawable {
            mDrawable.mutate()
            mDrawable.colorFilter = PorterDuffColorFilter(color, PorterDuff.Mode.MULTIPLY)
            return mDrawable
        }

        /**
         * TR_BL runs the gradient from topColor at the top-right corner to bottomColor at the
         * bottom-left.
         */
        @JvmStatic
        fun setMainBackground(view: View, topColor: Int, bottomColor: Int) {
            view.background = GradientDrawable(GradientDrawable.Orientation.TR_BL, intArrayOf(topColor, bottomColor))
        }

        /**
         * StateListDrawable uses the first entry whose states match, so selected, activated or
         * checked show the on gradient, pressed alone shows off, and the wildcard entry catches
         * every remaining state; the off gradient repeats one color, giving a flat fill.
         */
        @JvmStatic
        fun getMenuProductBackgroundDrawable(productType: String?): Drawable {
            val drawableOff: Drawable = GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, intArrayOf(getColors(productType).menu_button_product_off_bg, getColors(productType).menu_button_product_off_bg))
            val drawableOn: Drawable = GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, intArrayOf(getColors(productType).menu_button_product_on_bg_top, getColors(productType).menu_button_product_on_bg))
            val stateListDrawable = StateListDrawable()
            stateListDrawable.addState(stateSelectedArray, drawableOn)
            stateListDrawable.addState(stateActivatedArray, drawableOn)
            stateListDrawable.addState(checkedStateArray, drawableOn)
            stateListDrawable.addState(statePressedArray, drawableOff)
            stateListDrawable.addState(StateSet.WILD_CARD, drawableOff)
            stateListDrawable.addState(stateEnabledArray, drawableOff)
            return stateListDrawable
        }

        /**
         * Builds two separate copies from the constant state, so the on and off tints never share
         * a filter and the passed drawable is left untinted; a drawable without a constant state
         * throws at the !!.
         */
        @JvmStatic
        fun getMenuProductIconDrawable(drawable: Drawable, productType: String?): Drawable {
            val mDrawableOff: Drawable = drawable.constantState!!.newDrawable().mutate()
            val mDrawableOn: Drawable = drawable.constantState!!.newDrawable().mutate()
            mDrawableOff.setColorFilter(getColors(productType).menu_button_product_off_icon, PorterDuff.Mode.MULTIPLY)
            mDrawableOn.setColorFilter(getColors(productType).menu_button_product_on_icon, PorterDuff.Mode.MULTIPLY)
            val stateListDrawable = StateListDrawable()
            stateListDrawable.addState(stateSelectedArray, mDrawableOn)
            stateListDrawable.addState(stateActivatedArray, mDrawableOn)
            stateListDrawable.addState(checkedStateArray, mDrawableOn)
            stateListDrawable.addState(statePressedArray, mDrawableOff)
            stateListDrawable.addState(StateSet.WILD_CARD, mDrawableOff)
            stateListDrawable.addState(stateEnabledArray, mDrawableOff)
            return stateListDrawable
        }

        /**
         * With SRC_OVER the filter color is drawn over the drawable's pixels, so an opaque color
         * covers the icon and a translucent one only shades it; the drawable is tinted without
         * mutate() and returned even if setting the filter throws.
         */
        @JvmStatic
        fun setActionButtonActiveColor(mDrawable: Drawable, vdbColors: VdbColors): Drawable {
            try {
                mDrawable.setColorFilter(PorterDuffColorFilter(vdbColors.action_btn_active_color, PorterDuff.Mode.SRC_OVER))
            } catch (e: Exception) {
            }
            return mDrawable
        }

        /**
         * A null porterDuffMode throws NullPointerException to the caller here, whereas
         * setOptionButtonOffColor catches the same throw and returns the drawable unfiltered.
         */
        @JvmStatic
        fun setOptionButtonOnColor(mDrawable: Drawable,
                                   porterDuffMode: PorterDuff.Mode?,
                                   vdbColors: VdbColors): Drawable {
            mDrawable.mutate()
            mDrawable.setColorFilter(PorterDuffColorFilter(vdbColors.option_btn_on_color, porterDuffMode!!))
            return mDrawable
        }

        /**
         * Same as setActionButtonActiveColor but with the static color: SRC_OVER, no mutate(), and
         * exceptions swallowed.
         */
        @JvmStatic
        fun setActionButtonStaticColor(mDrawable: Drawable, vdbColors: VdbColors): Drawable {
            try {
                mDrawable.setColorFilter(PorterDuffColorFilter(vdbColors.action_btn_static_color, PorterDuff.Mode.SRC_OVER))
            } catch (e: Exception) {
            }
            return mDrawable
        }

        /**
         * Mutates first, so the MULTIPLY tint stays on this instance only.
         */
        @JvmStatic
        fun setActionButtonStaticIconColor(mDrawable: Drawable,
                                           vdbColors: VdbColors): Drawable {
            mDrawable.mutate()
            mDrawable.setColorFilter(PorterDuffColorFilter(vdbColors.action_btn_static_icon_color, PorterDuff.Mode.MULTIPLY))
            return mDrawable
        }

        @JvmStatic
        fun setActionButtonActiveIconColor(mDrawable: Drawable,
                                           vdbColors: VdbColors): Drawable {
            mDrawable.mutate()
            mDrawable.setColorFilter(PorterDuffColorFilter(vdbColors.action_btn_active_color_icon_color, PorterDuff.Mode.MULTIPLY))
            return mDrawable
        }

        /**
         * A null mode throws inside the try, so the drawable comes back without any filter.
         */
        @JvmStatic
        fun setOptionButtonOffColor(mDrawable: Drawable,
                                    porterDuffMode: PorterDuff.Mode?,
                                    vdbColors: VdbColors): Drawable {
            try {
                mDrawable.setColorFilter(PorterDuffColorFilter(vdbColors.option_btn_off_color, porterDuffMode!!))
            } catch (e: Exception) {
            }
            return mDrawable
        }

        /**
         * Any exception while setting the text color is swallowed and the text keeps its current
         * color.
         */
        @JvmStatic
        fun setMainBackgroundFontColor(view: TextView, vdbColors: VdbColors) {
            try {
                view.setTextColor(vdbColors.main_bg_font_color)
            } catch (e: Exception) {
            }
        }

        /**
         * Loads the logo URL as a bitmap scaled with fitCenter; DiskCacheStrategy.ALL caches both
         * the downloaded data and the transformed result, and the request is tied to the view's
         * context.
         */
        @JvmStatic
        fun setCompanyLogo(view: ImageView) {
            GlideApp.with(view.context)
                .asBitmap().load(customApp.logo_url)
                .apply(RequestOptions().fitCenter().diskCacheStrategy(DiskCacheStrategy.ALL))
                .into(view)
        }

        fun setMenuBackgroundColor(view: View, vdbColors: VdbColors) {
            try {
                setBackgroundColor(view, vdbColors.menu_bg_color)
            } catch (e: Exception) {
            }
        }

        fun setBackgroundColor(view: View, color: Int) {
            view.setBackgroundColor(color)
        }

        /**
         * Selected, activated, checked and pressed all map to selectedColor and enabled maps to
         * defaultColor; order matters, so a view that is enabled and pressed gets selectedColor.
         */
        @JvmStatic
        fun getColorStates(defaultColor: Int, selectedColor: Int): ColorStateList {
            val color = intArrayOf(
                selectedColor, selectedColor, selectedColor, selectedColor, defaultColor
            )
            return ColorStateList(arrayOf(stateSelectedArray, stateActivatedArray, checkedStateArray, statePressedArray, stateEnabledArray), color)
        }

        // Tints a copy of the drawable for each state: selected color for active states, enabled color otherwise
        @JvmStatic
        fun getDrawable(drawable: Drawable,
                        stateEnabledColor: Int,
                        stateSelectedColor: Int,
                        mode: PorterDuff.Mode?): StateListDrawable {

            // Every state needs its own drawable so each can hold a different color filter;
            // constantState must be non-null or the !! throws.
            val stateListDrawable = StateListDrawable()
            var pressed: Drawable = drawable.constantState!!.newDrawable()
            var selected: Drawable = drawable.constantState!!.newDrawable()
            var activated: Drawable = drawable.constantState!!.newDrawable()
            var checked: Drawable = drawable.constantState!!.newDrawable()

            // The normal entry comes from the passed drawable, which setDrawableColorFilter
            // mutates before copying.
            val normal: Drawable = setDrawableColorFilter(drawable, stateEnabledColor, mode)
            pressed = setDrawableColorFilter(pressed, stateSelectedColor, mode)
            selected = setDrawableColorFilter(selected, stateSelectedColor, mode)
            activated = setDrawableColorFilter(activated, stateSelectedColor, mode)
            checked = setDrawableColorFilter(checked, stateSelectedColor, mode)
            stateListDrawable.addState(stateSelectedArray, selected)
            stateListDrawable.addState(stateActivatedArray, activated)
            stateListDrawable.addState(checkedStateArray, checked)
            stateListDrawable.addState(statePressedArray, pressed)
            stateListDrawable.addState(StateSet.WILD_CARD, normal)
            stateListDrawable.addState(stateEnabledArray, normal)
            return stateListDrawable
        }

        @JvmStatic
        fun setDrawableColorFilter(drawable: Drawable, color: Int, mode: PorterDuff.Mode?): Drawable {
            // mutate() gives the drawable its own state, and the copy made from that state is what
            // gets the filter, so the returned drawable differs from the one passed in; a null
            // mode throws NullPointerException.
            val d: Drawable = drawable.mutate().constantState!!.newDrawable()
            d.setColorFilter(PorterDuffColorFilter(color, mode!!))
            return d
        }

        /**
         * The background must be non-null; it is mutated so the badge color doesn't reach other
         * views sharing the same background resource.
         */
        @JvmStatic
        fun setNotificationBadge(textView: TextView) {
            val drawable = textView.background.mutate()
            // An opaque SRC_OVER color replaces every pixel the background draws, so its shape
            // stays but its colors become the badge color.
            drawable.setColorFilter(Color.parseColor("#d8394c"), PorterDuff.Mode.SRC_OVER)
            textView.background = drawable
            textView.setTextColor(Color.parseColor("#ffffff"))
        }

        fun showHomePage(): Boolean {
            return customApp.showHomePage()
        }

        /**
         * Tints the passed drawable itself (after mutate) with the product "on" icon color and
         * returns that same object.
         */
        @JvmStatic
        fun getProductIconDrawable(drawable: Drawable,
                                   productType: String?): Drawable {
            val mDrawable = drawable.mutate()
            mDrawable.setColorFilter(getColors(productType).menu_button_product_on_icon, PorterDuff.Mode.MULTIPLY)
            return mDrawable
        }

        @JvmStatic
        fun getProductBgColor(productType: String?): Int {
            return getColors(productType).menu_button_product_on_bg
        }

        @JvmStatic
        fun getMainBgIconColor(productType: String?): Int {
            return getColors(productType).main_bg_icon_color
        }

        @JvmStatic
        fun setMainBgIconColor(imageButton: ImageButton, vdbColors: VdbColors) {
            val colorFilter = PorterDuffColorFilter(vdbColors.main_bg_icon_color, PorterDuff.Mode.MULTIPLY)
            imageButton.setColorFilter(colorFilter)
        }

        /**
         * FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS must be set for statusBarColor to take effect;
         * isGlobal selects the global color and type pair instead of the main one.
         */
        @JvmStatic
        fun setCustomStatusBar(activity: Activity, vdbColors: VdbColors, isGlobal: Boolean) {
            val window = activity.window
            val view = window.decorView
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.statusBarColor = if (isGlobal) vdbColors.global_main_bg_color else vdbColors.main_bg_color
            val statusBarType = if (isGlobal) vdbColors.global_status_bar_type else vdbColors.status_bar_type
            // The light status bar flag exists only from API 23; "light" sets it for dark icons,
            // "dark" clears it, and any other type leaves the current flag unchanged.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                if (TextUtils.equals(statusBarType, "light")) {
                    view.systemUiVisibility = view.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                } else if (TextUtils.equals(statusBarType, "dark")) {
                    view.systemUiVisibility = view.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
                }
            }
        }

        @JvmStatic
        fun getProductOffIconColor(productType: String?): Int {
            return getColors(productType).menu_button_product_off_icon
        }

        /**
         * An overload of the state-list getDrawable that applies a MULTIPLY tint to the mutated
         * passed drawable and returns it, with no per-state copies.
         */
        @JvmStatic
        fun getDrawable(drawable: Drawable, color: Int): Drawable {
            val mDrawableOff: Drawable = drawable.mutate()
            mDrawableOff.setColorFilter(color, PorterDuff.Mode.MULTIPLY)
            return mDrawableOff
        }

    }
}
