package com.welvidor.natives.ivp.chatroom.viewflow;

import android.content.Context;
import android.content.res.Configuration;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Adapter;
import android.widget.Scroller;

import java.util.LinkedList;

import app.chatroom.viewflow.ViewFlowSelector;
import app.ui.LayoutListener;
import app.ui.MultiDataSetObserver;

/**
 * Horizontal pager over an {@link Adapter}: one page fills the width, up to sideBuffer pages on
 * each side of the current one stay loaded, a drag or fling snaps to the next page, and each
 * switch is reported to the indicator (as a scroll offset over all pages) and to the listener.
 */
public class ViewFlow extends ViewGroup {

    /** Told the page and adapter index after each switch. */
    public interface ViewSwitchListener {
        void onSwitched(View view, int position);
    }

    public interface OnViewSwitchListener extends ViewSwitchListener {
    }

    private static final int SNAP_VELOCITY = 1000;

    public Adapter adapter;
    public final LinkedList<View> loadedViews = new LinkedList<>();
    public int sideBuffer = 2;
    public int currentAdapterIndex;
    public int currentBufferIndex;
    /** Restores the selection once a layout has given the pages their new width. */
    public final ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener =
            new LayoutListener(5, this);

    private final DataSetObserver dataSetObserver = new MultiDataSetObserver(3, this);
    private final Scroller scroller;
    private final int touchSlop;
    private ViewFlowSelector indicator;
    private ViewSwitchListener switchListener;
    private VelocityTracker velocityTracker;
    private float lastMotionX;
    private boolean dragging;
    private int nextScreen = -1;

    public ViewFlow(Context context) {
        this(context, null);
    }

    public ViewFlow(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new Scroller(context);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setmSideBuffer(int sideBuffer) {
        this.sideBuffer = sideBuffer;
    }

    public void setFlowIndicator(ViewFlowSelector indicator) {
        this.indicator = indicator;
        indicator.setViewFlow(this);
    }

    public void setOnViewSwitchListener(ViewSwitchListener listener) {
        switchListener = listener;
    }

    public Adapter getAdapter() {
        return adapter;
    }

    public void setAdapter(Adapter adapter) {
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(dataSetObserver);
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(dataSetObserver);
        }
        currentAdapterIndex = 0;
        setSelection(0);
    }

    /** Number of pages (the adapter's items). */
    public int getViewsCount() {
        return adapter == null ? 0 : adapter.getCount();
    }

    public int getSelectedItemPosition() {
        return currentAdapterIndex;
    }

    public View getSelectedView() {
        return currentBufferIndex < loadedViews.size() ? loadedViews.get(currentBufferIndex) : null;
    }

    public void setSelection(int position) {
        nextScreen = -1;
        scroller.forceFinished(true);
        removeAllViewsInLayout();
        loadedViews.clear();
        if (adapter == null || adapter.getCount() == 0) {
            return;
        }
        currentAdapterIndex = Math.max(0, Math.min(position, adapter.getCount() - 1));
        loadWindow();
        requestLayout();
        scrollTo(currentBufferIndex * getWidth(), 0);
        notifySwitched();
    }

    /** Makes the page view of adapter index {@code position} and adds it at either end. */
    public View createItemView(View convertView, int position, boolean addToEnd) {
        View view = adapter.getView(position, convertView, this);
        LayoutParams params = view.getLayoutParams();
        if (params == null) {
            params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        }
        addViewInLayout(view, addToEnd ? -1 : 0, params, true);
        return view;
    }

    /** Loads the pages from currentAdapterIndex - sideBuffer to currentAdapterIndex + sideBuffer. */
    private void loadWindow() {
        int first = Math.max(0, currentAdapterIndex - sideBuffer);
        int end = Math.min(adapter.getCount(), currentAdapterIndex + sideBuffer + 1);
        for (int i = first; i < end; i++) {
            loadedViews.addLast(createItemView(null, i, true));
        }
        currentBufferIndex = currentAdapterIndex - first;
    }

    private void notifySwitched() {
        if (switchListener != null && currentBufferIndex < loadedViews.size()) {
            switchListener.onSwitched(loadedViews.get(currentBufferIndex), currentAdapterIndex);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int childWidthSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
        int maxHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.measure(childWidthSpec, heightMeasureSpec);
            maxHeight = Math.max(maxHeight, child.getMeasuredHeight());
        }
        setMeasuredDimension(width, resolveSize(maxHeight, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        int left = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() != GONE) {
                child.layout(left, 0, left + width, child.getMeasuredHeight());
                left += width;
            }
        }
        if (!dragging && scroller.isFinished()) {
            scrollTo(currentBufferIndex * width, 0);
        }
    }

    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        getViewTreeObserver().addOnGlobalLayoutListener(globalLayoutListener);
    }

    @Override
    protected void onScrollChanged(int h, int v, int oldh, int oldv) {
        super.onScrollChanged(h, v, oldh, oldv);
        if (indicator != null) {
            // The offset over all pages, not only the loaded ones.
            indicator.selectPage(h + (currentAdapterIndex - currentBufferIndex) * getWidth());
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastMotionX = ev.getX();
                dragging = !scroller.isFinished();
                break;
            case MotionEvent.ACTION_MOVE:
                if (Math.abs(ev.getX() - lastMotionX) > touchSlop) {
                    dragging = true;
                    lastMotionX = ev.getX();
                }
                break;
            default:
                dragging = false;
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (getChildCount() == 0) {
            return false;
        }
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(ev);
        float x = ev.getX();
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (!scroller.isFinished()) {
                    scroller.abortAnimation();
                }
                lastMotionX = x;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && Math.abs(x - lastMotionX) > touchSlop) {
                    dragging = true;
                }
                if (dragging) {
                    int maxScroll = (getChildCount() - 1) * getWidth();
                    int target = (int) (getScrollX() + lastMotionX - x);
                    scrollTo(Math.max(0, Math.min(target, maxScroll)), 0);
                    lastMotionX = x;
                }
                break;
            case MotionEvent.ACTION_UP:
                velocityTracker.computeCurrentVelocity(1000);
                int velocity = (int) velocityTracker.getXVelocity();
                if (velocity > SNAP_VELOCITY && currentBufferIndex > 0) {
                    snapToScreen(currentBufferIndex - 1);
                } else if (velocity < -SNAP_VELOCITY && currentBufferIndex < getChildCount() - 1) {
                    snapToScreen(currentBufferIndex + 1);
                } else {
                    snapToDestination();
                }
                endDrag();
                break;
            case MotionEvent.ACTION_CANCEL:
                snapToDestination();
                endDrag();
                break;
            default:
                break;
        }
        return true;
    }

    private void endDrag() {
        dragging = false;
        if (velocityTracker != null) {
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }

    private void snapToDestination() {
        int width = getWidth();
        if (width > 0) {
            snapToScreen((getScrollX() + width / 2) / width);
        }
    }

    private void snapToScreen(int whichScreen) {
        whichScreen = Math.max(0, Math.min(whichScreen, getChildCount() - 1));
        nextScreen = whichScreen;
        int delta = whichScreen * getWidth() - getScrollX();
        scroller.startScroll(getScrollX(), 0, delta, 0, Math.min(Math.abs(delta) * 2, 400));
        invalidate();
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            scrollTo(scroller.getCurrX(), scroller.getCurrY());
            postInvalidate();
        } else if (nextScreen != -1) {
            int direction = nextScreen - currentBufferIndex;
            nextScreen = -1;
            if (direction != 0) {
                onViewSwitched(direction);
            }
        }
    }

    /** Moves the selection by {@code direction} pages and slides the loaded window with it. */
    private void onViewSwitched(int direction) {
        currentAdapterIndex += direction;
        currentBufferIndex += direction;
        int first = currentAdapterIndex - currentBufferIndex;
        if (first != Math.max(0, currentAdapterIndex - sideBuffer)
                || first + loadedViews.size()
                != Math.min(adapter.getCount(), currentAdapterIndex + sideBuffer + 1)) {
            removeAllViewsInLayout();
            loadedViews.clear();
            loadWindow();
            requestLayout();
            scrollTo(currentBufferIndex * getWidth(), 0);
        }
        notifySwitched();
    }
}
