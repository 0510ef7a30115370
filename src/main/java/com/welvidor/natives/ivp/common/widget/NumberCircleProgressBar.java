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
 * A round progress indicator: the reached part of the circle (progress / max) is filled as a
 * sector over the unreached colour, inside a border, with the percentage written in the middle
 * unless progress_text_visibility is false.
 */
public class NumberCircleProgressBar extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private final int reachedColor;
    private final int unreachedColor;
    private final int borderColor;
    private final int textColor;
    private final float textSize;
    private final boolean textVisible;
    private int max;
    private int progress;

    public NumberCircleProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.imi_NumberCircleProgressBar);
        reachedColor = a.getColor(R.styleable.imi_NumberCircleProgressBar_progress_reached_color, Color.rgb(255, 145, 0));
        unreachedColor = a.getColor(R.styleable.imi_NumberCircleProgressBar_progress_unreached_color, Color.argb(128, 0, 0, 0));
        borderColor = a.getColor(R.styleable.imi_NumberCircleProgressBar_progress_border_color, Color.WHITE);
        textColor = a.getColor(R.styleable.imi_NumberCircleProgressBar_progress_text_color, Color.WHITE);
        textSize = a.getDimension(R.styleable.imi_NumberCircleProgressBar_progress_text_size, 10 * density);
        textVisible = a.getBoolean(R.styleable.imi_NumberCircleProgressBar_progress_text_visibility, true);
        max = a.getInt(R.styleable.imi_NumberCircleProgressBar_max, 100);
        a.recycle();
    }

    public int getMax() {
        return max;
    }

    public void setMax(int max) {
        if (max > 0) {
            this.max = max;
            this.progress = Math.min(progress, max);
            invalidate();
        }
    }

    public int getProgress() {
        return progress;
    }

    /** Kept between 0 and max. */
    public void setProgress(int progress) {
        this.progress = Math.max(0, Math.min(progress, max));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float stroke = getResources().getDisplayMetrics().density;
        oval.set(stroke, stroke, getWidth() - stroke, getHeight() - stroke);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(unreachedColor);
        canvas.drawOval(oval, paint);
        paint.setColor(reachedColor);
        canvas.drawArc(oval, -90f, 360f * progress / max, true, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(stroke);
        paint.setColor(borderColor);
        canvas.drawOval(oval, paint);
        if (textVisible) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(textColor);
            paint.setTextSize(textSize);
            paint.setTextAlign(Paint.Align.CENTER);
            String text = (100 * progress / max) + "%";
            float y = getHeight() / 2f - (paint.descent() + paint.ascent()) / 2f;
            canvas.drawText(text, getWidth() / 2f, y, paint);
        }
    }
}
