package com.welvidor.natives.ivp.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.welvidor.natives.ivp.sdk.R;

/**
 * A round progress view: the unreached part of the disc in one colour, the reached part (a pie
 * slice from twelve o'clock, clockwise) in another, a border ring, and the percentage in the
 * middle when text is visible.
 */
public class NumberCircleProgressBar extends View {

    private int max = 100;
    private int progress;
    private int reachedColor = Color.parseColor("#FF4081");
    private int unreachedColor = Color.parseColor("#80000000");
    private int borderColor = Color.WHITE;
    private int textColor = Color.WHITE;
    private float textSize;
    private float circleRadius;
    private boolean textVisible = true;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();

    public NumberCircleProgressBar(Context context) {
        this(context, null);
    }

    public NumberCircleProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NumberCircleProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = context.getResources().getDisplayMetrics().density;
        textSize = 10 * density;
        circleRadius = 20 * density;
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.imi_NumberCircleProgressBar, defStyleAttr, 0);
        max = a.getInt(R.styleable.imi_NumberCircleProgressBar_max, max);
        reachedColor = a.getColor(R.styleable.imi_NumberCircleProgressBar_progress_reached_color, reachedColor);
        unreachedColor = a.getColor(R.styleable.imi_NumberCircleProgressBar_progress_unreached_color, unreachedColor);
        borderColor = a.getColor(R.styleable.imi_NumberCircleProgressBar_progress_border_color, borderColor);
        textColor = a.getColor(R.styleable.imi_NumberCircleProgressBar_progress_text_color, textColor);
        textSize = a.getDimension(R.styleable.imi_NumberCircleProgressBar_progress_text_size, textSize);
        circleRadius = a.getDimension(R.styleable.imi_NumberCircleProgressBar_progress_circle_radius, circleRadius);
        textVisible = a.getBoolean(R.styleable.imi_NumberCircleProgressBar_progress_text_visibility, textVisible);
        a.recycle();
    }

    public int getMax() {
        return max;
    }

    public void setMax(int max) {
        if (max > 0) {
            this.max = max;
            invalidate();
        }
    }

    public int getProgress() {
        return progress;
    }

    /**
     * Kept within 0..max.
     */
    public void setProgress(int progress) {
        this.progress = Math.max(0, Math.min(progress, max));
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = (int) Math.ceil(circleRadius * 2);
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float radius = Math.min(cx, cy);
        float border = Math.max(1f, radius / 12f);
        float inner = radius - border;
        oval.set(cx - inner, cy - inner, cx + inner, cy + inner);

        paint.setStyle(Paint.Style.FILL);
        paint.setColor(unreachedColor);
        canvas.drawCircle(cx, cy, inner, paint);
        paint.setColor(reachedColor);
        canvas.drawArc(oval, -90f, 360f * progress / max, true, paint);

        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(border);
        paint.setColor(borderColor);
        canvas.drawCircle(cx, cy, radius - border / 2f, paint);

        if (textVisible) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(textColor);
            paint.setTextSize(textSize);
            paint.setTextAlign(Paint.Align.CENTER);
            String text = (progress * 100 / max) + "%";
            Paint.FontMetrics fm = paint.getFontMetrics();
            canvas.drawText(text, cx, cy - (fm.ascent + fm.descent) / 2f, paint);
        }
    }
}
