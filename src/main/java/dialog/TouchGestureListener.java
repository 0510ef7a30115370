package dialog;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;

import com.welvidor.ivp.core.fix.SimpleOnGestureListenerCompat;

/**
 * Gestures of a list that takes no touches of its own: a tap that no child consumed is passed on
 * as a click of the list's parent (the item that holds the list).
 */
public final class TouchGestureListener extends SimpleOnGestureListenerCompat {
    private final View view;

    public TouchGestureListener(View view) {
        this.view = view;
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        ViewParent parent = view.getParent();
        if (parent instanceof View) {
            return ((View) parent).performClick();
        }
        return false;
    }
}
