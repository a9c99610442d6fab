/*
 * The constructor attaches the listener, and each later layout pass replaces the exclusion list
 * with one rectangle covering the view.
 */
package com.solvirix.scientificstudy.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.core.view.ViewCompat;

import java.util.Collections;

/**
 * Keeps the system's edge gestures (back) off the view's whole area, so that edge touches reach the
 * view. The system honours this from Android 10, and only up to a height it sets.
 */
public class GestureNavigationBounds implements View.OnLayoutChangeListener {

    public GestureNavigationBounds(View view) {
        view.addOnLayoutChangeListener(this);
    }

    @Override
    public void onLayoutChange(View view, int left, int top, int right, int bottom,
                               int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // The Rect is in the view's own coordinates: a view laid out from left 40 to right 1120
        // and top 0 to bottom 600 gets Rect(0, 0, 1080, 600).
        ViewCompat.setSystemGestureExclusionRects(view,
                Collections.singletonList(new Rect(0, 0, right - left, bottom - top)));
    }
}
