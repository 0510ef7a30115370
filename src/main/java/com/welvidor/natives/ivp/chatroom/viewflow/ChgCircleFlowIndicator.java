/*
 * Draws a row of page-indicator bitmaps for a ViewFlow and highlights the one for the current
 * page. A caller must pass the ViewFlow to setViewFlow before calling selectPage. selectPage
 * stores a scroll position wrapped to the flow's total width, and onDraw turns that position into
 * a page index. The page count comes from the attached ViewFlow, or from viewCount when no flow is
 * attached. onMeasure sizes the row from the bitmap width, and the end of an animation hides the
 * view until selectPage shows it again.
 */
package com.welvidor.natives.ivp.chatroom.viewflow;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;

import com.welvidor.natives.ivp.sdk.R;

import app.chatroom.viewflow.ViewFlowSelector;

public class ChgCircleFlowIndicator extends View implements ViewFlowSelector, Animation.AnimationListener {

    public final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public int scrollPosition = 0;
    public int viewWidth = 0;
    public int bitmapWidth = 0;
    public int currentIndex = 0;
    public int itemSpacing = 0;
    public int viewCount = 0;

    public Bitmap highlightBitmap;
    public Bitmap normalBitmap;
    public ViewFlow viewFlow;

    public ChgCircleFlowIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);

        // The layout editor skips resource loading, so there the bitmaps stay null and bitmapWidth
        // stays 0.
        if (isInEditMode()) {
            return;
        }

        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setColor(0xfff87b00);
        strokePaint.setAntiAlias(true);
        strokePaint.setDither(true);

        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(0xff626262);
        highlightBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ivp_common_room_gift_highlight);
        normalBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ivp_common_room_gift_normal);

        // Both bitmaps are laid out using the highlight bitmap's width, and each slot is 2.5
        // widths apart in integer math. For example, a width of 20 gives 50, and a width of 9
        // gives 22.
        bitmapWidth = highlightBitmap.getWidth();
        itemSpacing = bitmapWidth * 5 / 2;
    }

    /** Starts over on the first page. */
    public void init() {
        // onDraw recomputes currentIndex from scrollPosition, so both values must be reset
        // together.
        currentIndex = 0;
        scrollPosition = 0;
        invalidate();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = viewCount;

        if (viewFlow != null) {
            count = viewFlow.getViewsCount();
        }

        // The index only changes when the scroll lands exactly on a page boundary, so mid-scroll
        // frames keep the old highlight. For example, with a width of 720, a position of 1440
        // gives index 2, while 1000 leaves the index unchanged.
        if (viewWidth != 0 && scrollPosition % viewWidth == 0) {
            currentIndex = scrollPosition / viewWidth;
        }

        // Draw indicator bitmaps
        int heightP = (getMeasuredHeight() - bitmapWidth) / 2;
        for (int iLoop = 0; iLoop < count; iLoop++) {
            if (iLoop == currentIndex) {
                canvas.drawBitmap(highlightBitmap, itemSpacing * iLoop, heightP, null);
            } else {
                canvas.drawBitmap(normalBitmap, itemSpacing * iLoop, heightP, null);
            }
        }
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Set width
        int measuredWidth;
        int widthSpecMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSpecSize = MeasureSpec.getSize(widthMeasureSpec);
        if (widthSpecMode == MeasureSpec.EXACTLY) {// the exact value seems to
            // come in
            measuredWidth = widthSpecSize;
        } else {
            int count = viewCount;
            if (viewFlow != null) {
                count = viewFlow.getViewsCount();
            }
            // The cast truncates before the multiply. For example, 4 views gives 10.5, truncated
            // to 10, so the width is 10 bitmap widths.
            measuredWidth = (int) (count * 3 - 1.5) * bitmapWidth;

            if (widthSpecMode == MeasureSpec.AT_MOST) {
                measuredWidth = Math.min(measuredWidth, widthSpecSize);
            }
        }

        // Set height
        int measuredHeight;
        int heightSpecMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSpecSize = MeasureSpec.getSize(heightMeasureSpec);
        if (heightSpecMode == MeasureSpec.EXACTLY) {// the exact value seems to
            // come in
            measuredHeight = heightSpecSize;
        } else {
            // Unless the height is given exactly, it defaults to twice the bitmap width, capped by
            // any AT_MOST limit.
            measuredHeight = 2 * bitmapWidth;

            if (heightSpecMode == MeasureSpec.AT_MOST) {
                measuredHeight = Math.min(measuredHeight, heightSpecSize);
            }
        }

        setMeasuredDimension(measuredWidth, measuredHeight);
    }

    /**
     * Sets the fill paint color.
     */
    public void setFillColor(int colorId) {
        fillPaint.setColor(colorId);
        invalidate();
    }

    /**
     * Set the surround circle's stroke color
     */
    public void setStrokeColor(int colorId) {
        strokePaint.setColor(colorId);
        invalidate();
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        // Hiding at the end of an animation lasts until the next selectPage call makes the view
        // visible.
        setVisibility(GONE);
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {

    }

    @Override
    public final void onAnimationStart(Animation animation) {

    }

    @Override
    public final void selectPage(int position) {
        setVisibility(VISIBLE);
        // Do the scroll
        viewWidth = viewFlow.getWidth();
        // A zero product, meaning no views or no width yet, stores the position unwrapped and so
        // avoids a modulo by zero.
        if (viewFlow.getViewsCount() * viewWidth == 0) {
            scrollPosition = position;
        } else {
            // For example, 3 views of width 720 give a total of 2160, so a position of 2880 wraps
            // to 720, and onDraw then shows index 1.
            scrollPosition = position % (viewFlow.getViewsCount() * viewWidth);
        }

        invalidate();
    }

    @Override
    public void setViewFlow(ViewFlow view) {
        viewFlow = view;
        viewWidth = viewFlow.getWidth();
        invalidate();
    }

}
