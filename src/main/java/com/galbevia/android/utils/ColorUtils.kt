/*
 * Recolors the text cursor and selection handles of a VdbEditTextWidget. On Android Q and later
 * the public drawable setters are used. Earlier versions reach private TextView and Editor fields
 * through reflection. There, any failure is printed and swallowed, leaving the widget's default
 * look. The extension helpers `getFieldByName`, `tinted` and `spToPx` serve both paths.
 */
package com.galbevia.android.utils

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.VectorDrawable
import android.os.Build
import android.util.TypedValue
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat
import com.galbevia.android.controllers.VdbEditTextWidget
import java.lang.reflect.Field

class ColorUtils {
    companion object {
        fun setCursorDrawableColor(vdbEditTextWidget: VdbEditTextWidget, @ColorInt color: Int) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // Both gradient colors are the same, so the result is a solid bar. It is 2sp wide
                // and as tall as the text size in pixels; at a scaled density of 2.0 that is 4px
                // wide.
                val divider = GradientDrawable(
                    GradientDrawable.Orientation.BOTTOM_TOP,
                    intArrayOf(color, color)
                ).apply {
                    val dividerDefaultSize = 2.spToPx(vdbEditTextWidget.context).toInt()
                    setSize(dividerDefaultSize, vdbEditTextWidget.textSize.toInt())
                }

                vdbEditTextWidget.textCursorDrawable = divider
            } else {
                try {
                    // Older platforms keep the cursor drawable on the hidden Editor instance
                    val editorField = TextView::class.java.getFieldByName("mEditor")
                    // When `mEditor` is missing, fields are looked up on TextView itself and set
                    // on the widget.
                    val editor: Any = editorField?.get(vdbEditTextWidget) ?: vdbEditTextWidget
                    val editorClass: Class<*> =
                        if (editorField != null) editor.javaClass else TextView::class.java

                    // Resource id of the current cursor drawable; if it cannot be read as an Int,
                    // the method returns with nothing changed.
                    val drawableResId = TextView::class.java.getFieldByName("mCursorDrawableRes")
                        ?.get(vdbEditTextWidget) as? Int ?: return

                    ContextCompat.getDrawable(vdbEditTextWidget.context, drawableResId)?.let { drawable ->
                        val tintedDrawable = drawable.tinted(color)
                        var cursorField: Field? = null
                        // On P and later a single drawable is set in `mDrawableForCursor`.
                        // Otherwise `getFieldByName` tries `mCursorDrawable` first and then
                        // `mDrawableForCursor`, and the found field is given an array of two
                        // drawables.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                            cursorField = editorClass.getFieldByName("mDrawableForCursor")
                        }
                        if (cursorField != null) {
                            cursorField.set(editor, tintedDrawable)
                        } else {
                            editorClass.getFieldByName("mCursorDrawable", "mDrawableForCursor")?.set(
                                editor, arrayOf(tintedDrawable, tintedDrawable)
                            )
                        }
                    }
                } catch (ignored: Throwable) {
                    ignored.printStackTrace()
                }
            }
        }

        fun setCursorBubbleColor(vdbEditTextWidget: VdbEditTextWidget, @ColorInt color: Int) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // Each handle is mutated before filtering, so its color change is not shared with
                // other users of the same drawable. It is then set back so the widget uses the
                // recolored instance.
                vdbEditTextWidget.textSelectHandle?.run {
                    mutate().setColorFilter(color, PorterDuff.Mode.SRC_IN)
                    vdbEditTextWidget.setTextSelectHandle(this)
                }

                vdbEditTextWidget.textSelectHandleLeft?.run {
                    mutate().setColorFilter(color, PorterDuff.Mode.SRC_IN)
                    vdbEditTextWidget.setTextSelectHandleLeft(this)
                }
                vdbEditTextWidget.textSelectHandleRight?.run {
                    mutate().setColorFilter(color, PorterDuff.Mode.SRC_IN)
                    vdbEditTextWidget.setTextSelectHandleRight(this)
                }
            } else {
                try {
                    val editorField = TextView::class.java.getFieldByName("mEditor")
                    var editor = if (editorField != null) editorField[vdbEditTextWidget] else null
                    if (editor == null) {
                        editor = vdbEditTextWidget
                    }
                    val editorClass: Class<*> =
                        if (editorField != null) editor.javaClass else TextView::class.java
                    val names = arrayOf(
                        "mSelectHandleLeft",
                        "mSelectHandleRight",
                        "mSelectHandleCenter"
                    )
                    // `getDeclaredField` throws if a name is missing. A null handle fails the
                    // Drawable cast. Either case ends the loop, and handles already set stay
                    // recolored.
                    for (i in 0..2) {
                        val declaredField: Field = editorClass.getDeclaredField(names[i])
                        if (!declaredField.isAccessible) {
                            declaredField.isAccessible = true
                        }
                        val drawable = (declaredField.get(editor) as Drawable).mutate()
                        drawable.setColorFilter(color, PorterDuff.Mode.SRC_IN)
                        declaredField[editor] = drawable
                    }
                } catch (ignored: Throwable) {
                    ignored.printStackTrace()
                }
            }
        }

        /**
         * Tries the names in order and returns the first declared field of exactly this class,
         * made accessible. Superclass fields are not searched, and the result is null if no name
         * matches.
         */
        fun Class<*>.getFieldByName(vararg name: String): Field? {
            for (fieldName in name) {
                try {
                    val field: Field = this.getDeclaredField(fieldName)
                    field.isAccessible = true
                    return field
                } catch (ignored: Throwable) {
                }
            }
            return null
        }

        /**
         * Vector drawables are tinted directly. Others are wrapped, tinted and then unwrapped, so
         * the returned object is the unwrapped drawable.
         */
        fun Drawable.tinted(@ColorInt color: Int): Drawable {
            var drawable = this
            if (drawable is VectorDrawableCompat) {
                drawable.setTintList(ColorStateList.valueOf(color))
            } else if (drawable is VectorDrawable) {
                drawable.setTintList(ColorStateList.valueOf(color))
            } else {
                drawable = DrawableCompat.wrap(drawable)
                DrawableCompat.setTint(drawable, color)
                drawable = DrawableCompat.unwrap<Drawable>(drawable)!!
            }
            return drawable
        }

        /**
         * Uses the context's display metrics when a context is given, else the system's. For
         * example, 2sp at a scaled density of 3.0 gives 6px.
         */
        fun Number.spToPx(context: Context? = null): Float {
            val resources = context?.resources ?: Resources.getSystem()
            return TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_SP,
                this.toFloat(),
                resources.displayMetrics
            )
        }
    }
}
