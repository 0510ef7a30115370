/*
 * Passes every touch action except ACTION_UP on to the standard horizontal scroll handling;
 * setOnScrollListener stores no listener.
 */
package com.welvidor.natives.ivp.common.widget;

import app.ui.EmptyMarker;

import android.view.MotionEvent;
import android.widget.HorizontalScrollView;

public class MyHorizontalScrollView extends HorizontalScrollView {

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_UP:
                throw null;
        }
        return super.onTouchEvent(ev);
    }

    public void setOnScrollListener(EmptyMarker listener) {
    }

    protected MyHorizontalScrollView() {
        super(null);
    }
}
