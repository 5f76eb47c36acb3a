// Stand-in for com.blure.complexview.ComplexView (complexView library, not served by any registry).
package com.blure.complexview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

/**
 * A container layout. The app only inflates it from layouts and calls no member of its own, so
 * it lays out its children as a FrameLayout does; shadow and corners come from its background.
 */
public class ComplexView extends FrameLayout {

    public ComplexView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
