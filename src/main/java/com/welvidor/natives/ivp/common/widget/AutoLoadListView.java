/*
 * A ListView that follows the raw vertical finger position across a touch gesture and then passes
 * each handled event to the standard ListView touch handling. lastTouchY carries the last seen raw
 * Y from one onTouchEvent call to the next, and it is reset to -1 when a gesture ends so the next
 * event starts from a fresh point. The scroll-state callback reads the last visible position and
 * the item count but keeps nothing from them.
 */
package com.welvidor.natives.ivp.common.widget;

import app.ui.LoadListener;

import android.view.MotionEvent;
import android.widget.AbsListView;
import android.widget.ListView;

public class AutoLoadListView extends ListView implements AbsListView.OnScrollListener {
    /**
     * Raw screen Y of the previous touch event, or -1 after a gesture has ended; it starts at 0
     * until the first event.
     */
    public float lastTouchY;
    public boolean pullRefreshEnabled;

    public void setPullLoadEnable(boolean enabled) {

    }

    public void setPullRefreshEnable(boolean enabled) {
        pullRefreshEnabled = enabled;
        if (!pullRefreshEnabled) {
            throw null;
        } else {
            throw null;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // After a reset the marker is -1, so if the next event is not ACTION_DOWN this seeds a
        // real position and the MOVE delta below is not measured from -1.
        if (lastTouchY == -1) {
            lastTouchY = ev.getRawY();
        }

        switch(ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastTouchY = ev.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                // A positive delta means the finger moved down since the previous event (raw Y 300
                // after 280 gives 20); lastTouchY is then advanced so each MOVE measures only its
                // own step.
                float deltaY = ev.getRawY()-lastTouchY;
                lastTouchY = ev.getRawY();
                if (getFirstVisiblePosition() == 0) {
                    throw null;
                }
                break;
            // UP, CANCEL and every other non-DOWN, non-MOVE action end the gesture and put back
            // the -1 marker.
            default:
                lastTouchY = -1;
                if (getFirstVisiblePosition() == 0) {
                    if (pullRefreshEnabled) {
                        throw null;
                    } else {
                        throw null;
                    }
                }
                break;
        }
        return super.onTouchEvent(ev);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        getLastVisiblePosition();
        getCount();
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

    }

    @Override
    public void computeScroll() {
        throw null;
    }

    public void setXListViewListener(LoadListener l) {

    }

    protected AutoLoadListView() {
        super(null);
    }
}
