package com.galbevia.android.controllers;

import android.view.View;

/**
 * Told when an ObservableScrollView is scrolled by the user.
 */
public interface OnScrollListener {
    void onScrollChanged(View scrollView, int x, int y, int oldX, int oldY);
}
