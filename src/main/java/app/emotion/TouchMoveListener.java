/*
 * Touch handler whose kind picks which events it swallows: kind 0 only moves, any other kind every
 * event.
 */
package app.emotion;

import android.view.MotionEvent;
import android.view.View;

public final class TouchMoveListener implements View.OnTouchListener {
    public final int kind;

    public TouchMoveListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        switch (this.kind) {
            case 0:
                // Consumes only move events.
                return motionEvent.getAction() == MotionEvent.ACTION_MOVE;
            // Returning true for every action keeps taps and scrolls from reaching the view's own
            // touch handling.
            default:
                return true;
        }
    }
}
