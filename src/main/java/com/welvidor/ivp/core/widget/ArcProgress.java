package com.welvidor.ivp.core.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.welvidor.ivp.core.R;

/**
 * An open arc that fills clockwise from its start in proportion to progress / max, over an
 * unfinished track of the same shape.
 */
public class ArcProgress extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private final float strokeWidth;
    private final float arcAngle;
    private final int finishedColor;
    private final int unfinishedColor;
    private float max;
    private float progress;

    public ArcProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ArcProgress);
        float density = getResources().getDisplayMetrics().density;
        strokeWidth = a.getDimension(R.styleable.ArcProgress_arc_stroke_width, 4 * density);
        arcAngle = a.getFloat(R.styleable.ArcProgress_arc_angle, 288f);
        finishedColor = a.getColor(R.styleable.ArcProgress_arc_finished_color, Color.rgb(255, 170, 0));
        unfinishedColor = a.getColor(R.styleable.ArcProgress_arc_unfinished_color, Color.rgb(221, 221, 221));
        max = a.getFloat(R.styleable.ArcProgress_arc_max, 100f);
        progress = a.getFloat(R.styleable.ArcProgress_arc_progress, 0f);
        a.recycle();
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(strokeWidth);
    }

    public float getProgress() {
        return progress;
    }

    /** Values beyond max are shown as a full arc. */
    public void setProgress(float progress) {
        this.progress = progress;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float half = strokeWidth / 2f;
        oval.set(half, half, getWidth() - half, getHeight() - half);
        float start = 270f - arcAngle / 2f;
        paint.setColor(unfinishedColor);
        canvas.drawArc(oval, start, arcAngle, false, paint);
        float done = max > 0 ? Math.min(progress / max, 1f) * arcAngle : 0f;
        paint.setColor(finishedColor);
        canvas.drawArc(oval, start, done, false, paint);
    }
}
