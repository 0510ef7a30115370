/*
 * Base gesture listener that redeclares onFling with both events nullable, so subclasses override
 * a signature admitting a null starting event.
 */
package com.welvidor.ivp.core.fix;

import android.view.GestureDetector;
import android.view.MotionEvent;

import androidx.annotation.Nullable;

public class SimpleOnGestureListenerCompat extends GestureDetector.SimpleOnGestureListener {

    @Override
    public boolean onFling(@Nullable final MotionEvent e1, @Nullable final MotionEvent e2, final float velocityX,
                           final float velocityY) {
        return super.onFling(e1, e2, velocityX, velocityY);
    }
}
