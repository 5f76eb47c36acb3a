package com.tooltip;

import android.annotation.TargetApi;
import android.view.ViewTreeObserver;

/**
 * Helper for accessing features in {@link ViewTreeObserver}
 * in a backwards compatible fashion.
 */
public final class ViewTreeObserverCompat {

    /**
     * Get an instance of {@link ViewTreeObserverCompatBaseImpl}
     */
    static final ViewTreeObserverCompatBaseImpl IMPL = new ViewTreeObserverCompatApi16Impl();

    /*
     * Hidden constructor to prevent instantiation.
     */
    private ViewTreeObserverCompat() {
        // This class is non-instantiable.
    }


    /**
     * <p class="note">This was superseded by {@link ViewTreeObserver#removeOnGlobalLayoutListener} in API
     * level 16.</p>
     */
    public static void removeOnGlobalLayoutListener(ViewTreeObserver viewTreeObserver,
                                                    ViewTreeObserver.OnGlobalLayoutListener victim) {
        // IMPL is always the API 16 implementation, so this call never reaches the base-class
        // method.
        IMPL.removeOnGlobalLayoutListener(viewTreeObserver, victim);
    }

    /**
     * Removes global layout listeners through the method available before API level 16.
     */
    static class ViewTreeObserverCompatBaseImpl {

        /**
         * <p class="note">This was superseded by {@link ViewTreeObserver#removeOnGlobalLayoutListener} in
         * API level 16.</p>
         */
        public void removeOnGlobalLayoutListener(ViewTreeObserver viewTreeObserver,
                                                 ViewTreeObserver.OnGlobalLayoutListener victim) {
            // removeGlobalOnLayoutListener is the older name for the same removal and is kept only
            // in the base implementation.
            viewTreeObserver.removeGlobalOnLayoutListener(victim);
        }
    }

    /**
     * Removes global layout listeners through the method added in API level 16.
     */
    @TargetApi(16)
    static class ViewTreeObserverCompatApi16Impl extends ViewTreeObserverCompatBaseImpl {

        /**
         * Uses {@link ViewTreeObserver#removeOnGlobalLayoutListener}.
         */
        @Override
        public void removeOnGlobalLayoutListener(ViewTreeObserver viewTreeObserver,
                                                 ViewTreeObserver.OnGlobalLayoutListener victim) {
            // @TargetApi only silences the lint check, so this call still needs a platform at API
            // 16 or above.
            viewTreeObserver.removeOnGlobalLayoutListener(victim);
        }
    }
}
