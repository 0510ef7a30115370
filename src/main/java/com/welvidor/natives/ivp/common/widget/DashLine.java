/*
 * Draws a horizontal dotted line through the vertical middle of the view, with dots of radius 3
 * spaced 10 pixels apart in the colour from R.color.norsatia_divider. The constructor builds the
 * paint once, and onDraw rebuilds only the path from the current width and height.
 */
package com.welvidor.natives.ivp.common.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathDashPathEffect;
import android.util.AttributeSet;
import android.view.View;

import com.welvidor.natives.ivp.sdk.R;

/**
 * 虚线view
 */

public class DashLine extends View {

    public final Paint paint;

    public final Path path;

    public DashLine(Context context, AttributeSet attrs) {
        super(context, attrs);

        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(getResources().getColor(R.color.norsatia_divider));
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(3);
        Path path1 = new Path();
        // 实点，控制每一个虚点大小
        path1.addCircle(0, 0, 3, Path.Direction.CW);
        // 间距，决定虚点疏密
        paint.setPathEffect(new PathDashPathEffect(path1, 10, 0, PathDashPathEffect.Style.ROTATE));

        path = new Path();
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Half the height, e.g. 20 for a 40-pixel-tall view, so the dots sit on the centre line.
        int height = getHeight() / 2;
        // Clearing the path first stops each redraw from appending another segment to the one from
        // the previous frame.
        path.reset();
        path.moveTo(0, height);
        path.lineTo(getWidth(), height);

        // Renders this view on a software layer so the path effect is applied when the line is
        // drawn.
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        canvas.drawPath(path, paint);
    }
}
