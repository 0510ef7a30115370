package com.welvidor.ivp.core.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.welvidor.ivp.core.R;

/**
 * A FrameLayout whose children fade out towards the edges named in fel_edge (a mask: 1 top,
 * 2 bottom, 4 left, 8 right), over fel_size_* pixels (10dp when not set).
 */
public class FadingEdgeLayout extends FrameLayout {
    private static final int TOP = 1, BOTTOM = 2, LEFT = 4, RIGHT = 8;
    private int edges;
    private int sizeTop, sizeBottom, sizeLeft, sizeRight;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public FadingEdgeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        int fallback = (int) (10 * getResources().getDisplayMetrics().density);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.FadingEdgeLayout);
        edges = a.getInt(R.styleable.FadingEdgeLayout_fel_edge, 0);
        sizeTop = a.getDimensionPixelSize(R.styleable.FadingEdgeLayout_fel_size_top, fallback);
        sizeBottom = a.getDimensionPixelSize(R.styleable.FadingEdgeLayout_fel_size_bottom, fallback);
        sizeLeft = a.getDimensionPixelSize(R.styleable.FadingEdgeLayout_fel_size_left, fallback);
        sizeRight = a.getDimensionPixelSize(R.styleable.FadingEdgeLayout_fel_size_right, fallback);
        a.recycle();
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
    }

    /** Turns the fade on or off for each edge, in the order top, left, bottom, right. */
    public void setFadeEdges(boolean top, boolean left, boolean bottom, boolean right) {
        edges = (top ? TOP : 0) | (left ? LEFT : 0) | (bottom ? BOTTOM : 0) | (right ? RIGHT : 0);
        invalidate();
    }

    /** Sets the fade length in pixels for each edge, in the order top, left, bottom, right. */
    public void setFadeSizes(int top, int left, int bottom, int right) {
        sizeTop = top;
        sizeLeft = left;
        sizeBottom = bottom;
        sizeRight = right;
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        int w = getWidth(), h = getHeight();
        if (edges == 0 || w == 0 || h == 0) {
            super.dispatchDraw(canvas);
            return;
        }
        int layer = canvas.saveLayer(0, 0, w, h, null);
        super.dispatchDraw(canvas);
        if ((edges & TOP) != 0) fade(canvas, 0, 0, 0, sizeTop, 0, 0, w, sizeTop);
        if ((edges & BOTTOM) != 0) fade(canvas, 0, h, 0, h - sizeBottom, 0, h - sizeBottom, w, h);
        if ((edges & LEFT) != 0) fade(canvas, 0, 0, sizeLeft, 0, 0, 0, sizeLeft, h);
        if ((edges & RIGHT) != 0) fade(canvas, w, 0, w - sizeRight, 0, w - sizeRight, 0, w, h);
        canvas.restoreToCount(layer);
    }

    /** Keeps the content from transparent at (x0, y0) to opaque at (x1, y1) inside the rect. */
    private void fade(Canvas canvas, float x0, float y0, float x1, float y1,
                      float l, float t, float r, float b) {
        paint.setShader(new LinearGradient(x0, y0, x1, y1, Color.TRANSPARENT, Color.BLACK, Shader.TileMode.CLAMP));
        canvas.drawRect(l, t, r, b, paint);
    }
}
