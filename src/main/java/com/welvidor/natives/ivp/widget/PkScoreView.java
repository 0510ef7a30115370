/*
 * Draws a two-colour score bar: a blue left part and a pink right part that meet along a slanted
 * edge, with each side's score in white near its outer end. setScore stores both scores and their
 * sum, then requests a redraw. onMeasure takes the width from the spec and fixes the height at
 * 14dp. onDraw places the split by the left side's share of the total, clamped so that neither
 * side is narrower than minOffset, then builds and fills two paths.
 */
package com.welvidor.natives.ivp.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.welvidor.ivp.core.util.ScreenUtils;

public class PkScoreView extends AppCompatImageView {

    public  static final String TAG = "PkScoreView";

    public Paint paint;

    public int leftScore;
    public int rightScore;

    public int totalScore;

    /**
     * 左边小边距
     */
    public int minOffset;

    public Path leftPath;
    public Path rightPath;

    /**
     *左右两边显示的分数距边的距离
     */
    public int textMargin;

    /**
     * 文字大小
     */
    public int textSize;

    /**
     *间隙大小
     */
    public int gapWidth;


    /**
     * view的宽度
     */
    public int viewWidth;


    /**
     * view的高度
     */
    public int viewHeight;

    public PkScoreView(Context context) {
        this(context, null);
    }

    public PkScoreView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PkScoreView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init(context, attrs);
    }


    /**
     * All sizes are converted from dp once here; viewHeight is fixed here rather than taken from
     * the layout.
     */
    private void init(Context context, AttributeSet attrs) {
        Log.d(TAG, "init: ");
        textMargin = ScreenUtils.dp2px(context, 32);
        minOffset = ScreenUtils.dp2px(context, 42);
        gapWidth = ScreenUtils.dp2px(context, 6);
        viewHeight = ScreenUtils.dp2px(context, 14);

        textSize = ScreenUtils.dp2px(context, 9);

        paint = new Paint();
        paint.setAntiAlias(true);

        leftPath = new Path();
        rightPath = new Path();

    }

    public void setScore(int leftScore, int rightScore) {
        Log.d(TAG, "setScore: leftScore " + leftScore + ", rightScore: " + rightScore);
        this.leftScore = leftScore;
        this.rightScore = rightScore;

        // The sum is the divisor in onDraw.
        this.totalScore = leftScore + rightScore;

        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // If both scores are 0, the bar splits in the middle, which avoids dividing by a zero
        // total.
        int halfWidth = 0;
        if (leftScore == 0 && rightScore == 0) {
            halfWidth = viewWidth / 2;
        } else {
            // Example with viewWidth 300 and minOffset 42: scores 1 and 99 give 3, which is raised
            // to 42; scores 99 and 1 give 297, which is lowered to 258.
            halfWidth = (int) (viewWidth * (leftScore * 1.0f / totalScore));
            Log.d(TAG, "onDraw: " + halfWidth + ", " + minOffset);
            if (halfWidth < minOffset) {
                halfWidth = minOffset;
            } else if (halfWidth > viewWidth - minOffset) {
                halfWidth = viewWidth - minOffset;
            }
        }

        // Both paths share the edge from (topRight, 0) to (bottomLeft, viewHeight), so gapWidth
        // sets the slant. With halfWidth 150 and gapWidth 6, the edge runs from 153 at the top to
        // 147 at the bottom.
        int topRight = halfWidth + gapWidth/2;
        int bottomLeft = halfWidth - gapWidth/2;

        // The paths are reused on each frame, so reset clears the old shape; it also moves the
        // current point to the origin, so the first lineTo starts at (0, 0).
        leftPath.reset();
        leftPath.lineTo(topRight, 0);
        leftPath.lineTo(bottomLeft, viewHeight);

        leftPath.lineTo(0, viewHeight);

        leftPath.close();
        Log.d(TAG, "onDraw: topRight: " + topRight);
        paint.setColor(Color.parseColor("#477ef2"));
        canvas.drawPath(leftPath, paint);

        rightPath.reset();
        rightPath.moveTo(topRight, 0);
        rightPath.lineTo(viewWidth, 0);
        rightPath.lineTo(viewWidth, viewHeight);
        rightPath.lineTo(bottomLeft, viewHeight);

        rightPath.close();
        paint.setColor(Color.parseColor("#fc45a9"));
        canvas.drawPath(rightPath, paint);

        paint.setColor(Color.WHITE);
        paint.setTextSize(textSize);
        paint.setTextAlign(Paint.Align.LEFT);

        // The text baseline sits at 80% of the height, so a 14px bar puts it at 11.2px.
        canvas.drawText("" + leftScore, textMargin, viewHeight * 0.8f, paint);

        paint.setTextAlign(Paint.Align.RIGHT);
        canvas.drawText("" + rightScore, viewWidth - textMargin, viewHeight * 0.8f, paint);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int widthSize = View.MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = View.MeasureSpec.getSize(heightMeasureSpec);
        Log.d(TAG, "onMeasure: " + widthSize + ", " + heightSize);

        // onDraw uses this width from the latest measure pass, whatever the spec mode.
        viewWidth = widthSize;

        // The measured height is always viewHeight; heightSize is only logged.
        setMeasuredDimension(widthSize, viewHeight);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        Log.d(TAG, "onSizeChanged: w: " + w + ", oldw: " + oldw);
    }
}
