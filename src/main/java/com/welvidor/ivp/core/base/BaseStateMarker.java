package com.welvidor.ivp.core.base;

import android.view.MotionEvent;
import android.view.View;

/**
 * Receives the touch events of a list item, with the item's position.
 */
public interface BaseStateMarker {
    void onPageSwipe(View v, MotionEvent event, int index);
}
