/*
 * Lets the user slide one child, the clean layer found by id after inflation, sideways between
 * left offset 0 and the screen width, and switches a shared live state between LIVING and
 * LIVING_CLEAN when the layer reaches either end. onInterceptTouchEvent passes mostly horizontal
 * gestures that start below the live header to the drag helper. After that, onTouchEvent gives the
 * helper every event. The helper's callbacks store the layer offset in leftPosition and request
 * layout, and onLayout places the layer there. On release the layer settles to one end, animated
 * through computeScroll.
 */
package com.welvidor.natives.ivp.mobile;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.welvidor.natives.ivp.mobile.util.CleanSenseUtil;
import com.welvidor.natives.ivp.sdk.R;

import drag.DragHelper;

import util.Logger;
import util.PreferenceStore;
import util.ScreenUtils;

/**
 * 拖动控制
 */
public class DragFrameLayout extends FrameLayout {

    public static final String TAG = "DragFrameLayout";
    public DragHelper dragHelper;

    public Context context;
    public float distanceX;
    public View cleanView;

    public int leftPosition;
    public int targetLeft = 0;
    public float totalDistanceX, totalDistanceY, lastTouchX, lastTouchY;
    public float touchDownY;

    public DragFrameLayout(final Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;

        dragHelper = DragHelper.create(this, 1.0f,
                new DragHelper.Callback() {
                    @Override
                    public boolean tryCaptureView(View child, int pointerId) {
                        // Asks the helper to capture the clean layer whichever child was touched;
                        // the return value only reports whether the touched child was that layer.
                        dragHelper.captureChildView(cleanView, pointerId);
                        return child == cleanView;
                    }

                    @Override
                    public int getViewHorizontalDragRange(View child) {
                        return getMeasuredWidth();
                    }

                    @Override
                    public int clampViewPositionHorizontal(View child, int left, int dx) {
                        if (cleanView == cleanView) {
                            // A leftward position is pinned to 0 while LIVING, and any move is
                            // pinned to 0 once the last stored offset was negative; for example
                            // LIVING with left -30 gives 0, while left 40 with leftPosition 10
                            // gives 40.
                            if ((CleanSenseUtil.getInstance().isLiving() && left < 0) || leftPosition < 0) {
                                return 0;
                            } else {
                                return left;
                            }
                        } else {
                            return 0;
                        }
                    }

                    @Override
                    public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
                        // Reaching an end resets distanceX before this move's dx is added, so the
                        // release threshold counts from the last end reached. At 0 the state
                        // returns to LIVING, and at the screen width it becomes LIVING_CLEAN.
                        if (left == 0) {
                            if (CleanSenseUtil.getInstance().isLivingClean()) {
                                distanceX = 0;
                                CleanSenseUtil.getInstance().setLiveState(CleanSenseUtil.LIVE_STATE.LIVING);
                            }
                        } else if (left == ScreenUtils.getScreenWidth(context)) {
                            if (CleanSenseUtil.getInstance().isLiving()) {
                                distanceX = 0;
                                CleanSenseUtil.getInstance().setLiveState(CleanSenseUtil.LIVE_STATE.LIVING_CLEAN);
                            }
                        }
                        distanceX += dx;
                        leftPosition = left;
                        super.onViewPositionChanged(changedView, left, top, dx, dy);
                        requestLayout();
                    }

                    @Override
                    public void onViewReleased(View releasedChild, float xvel, float yvel) {
                        Logger.debug(TAG, "onViewReleased() xvel:" + xvel + " yvel:" + yvel + "distanceX:" + distanceX);
                        int touchMinX = context.getResources().getDimensionPixelOffset(R.dimen.imi_live_clear_view_touch_minx);
                        // A fling picks the end in its own direction only when horizontal speed is
                        // at least the vertical speed; otherwise targetLeft keeps its value from
                        // the previous release. With zero horizontal speed the drag distance
                        // decides: with touchMinX 80, distanceX 120 goes to the screen width, -120
                        // goes to 0, and 50 keeps the previous target.
                        if (xvel > 0) {
                            if (xvel >= Math.abs(yvel)) {
                                targetLeft = ScreenUtils.getScreenWidth(context);
                            }
                        } else if (xvel < 0) {
                            if (-xvel >= Math.abs(yvel)) {
                                targetLeft = 0;
                            }
                        } else {
                            if (distanceX > touchMinX) {
                                targetLeft = ScreenUtils.getScreenWidth(context);
                            } else if (distanceX < -touchMinX) {
                                targetLeft = 0;
                            }
                        }
                        // This only starts the settle animation; computeScroll advances it frame
                        // by frame.
                        dragHelper.settleCapturedViewAt(targetLeft, 0);
                        postInvalidate();
                    }
                });
        dragHelper.setEdgeTrackingEnabled(2);
    }

    @Override
    public void computeScroll() {
        // continueSettling moves the layer one step and returns true while motion remains, so
        // invalidate keeps frames coming until the layer rests.
        if (dragHelper.continueSettling(true)) {
            invalidate();
        }
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        cleanView = findViewById(R.id.ivp_live_fl_clean);
    }
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        dragHelper.processTouchEvent(event);
        // Returning true keeps the rest of the gesture arriving here after interception, so the
        // helper sees every move and the release.
        return true;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        float curTouchX;//当前触点的X坐标
        float curTouchY;//当前触点的Y坐标
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touchDownY = ev.getY();
                // A new gesture resets the totals, and ACTION_DOWN still reaches shouldHandleDrag
                // below, so the helper records the down position.
                totalDistanceX = 0;
                totalDistanceY = 0;
                lastTouchX = ev.getX();
                lastTouchY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // touchDownY keeps the down position, so the header check in shouldHandleDrag uses
                // where the gesture started, not the latest pointer Y.
                curTouchX = ev.getX();
                curTouchY = ev.getY();
                totalDistanceX += Math.abs(curTouchX - lastTouchX);
                totalDistanceY += Math.abs(curTouchY - lastTouchY);
                lastTouchX = curTouchX;
                lastTouchY = curTouchY;
                // Summed horizontal travel must exceed vertical travel by more than 10 pixels; for
                // example 25 against 12 passes, while 20 against 12 returns false without
                // intercepting.
                if (totalDistanceX > (totalDistanceY + 10)) {
                    shouldHandleDrag(ev);
                } else {
                    return false;
                }
                break;
            default:
                break;
        }

        return shouldHandleDrag(ev);
    }

    public final boolean shouldHandleDrag(MotionEvent ev) {
        Logger.debug(TAG, "checkIsCleaning():" + CleanSenseUtil.getInstance().isLivingClean());
        Logger.debug(TAG, "checkIsLiving():" + CleanSenseUtil.getInstance().isLiving());
        // Dragging is allowed only in either live state, once the preference flag isShowedTouchTip
        // is set, and when the gesture began below the live header height; the helper then makes
        // the actual interception decision.
        if ((CleanSenseUtil.getInstance().isLiving() || CleanSenseUtil.getInstance().isLivingClean()) && PreferenceStore.getInstance().getBoolean("isShowedTouchTip") && touchDownY > CleanSenseUtil.getInstance().getLiveHeaderHeight()) {
            boolean tmp = dragHelper.shouldInterceptTouchEvent(ev);
            return tmp;
        } else {
            return false;
        }
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Replaces the frame's default placement of the layer: it sits at horizontal offset
        // leftPosition with top 0 and keeps its measured size.
        cleanView.layout(leftPosition, 0, leftPosition + cleanView.getMeasuredWidth(), cleanView.getMeasuredHeight());
    }
}
