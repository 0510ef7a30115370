/*
 * A custom View that draws the step circles and the lines that join them. Sizes come from one
 * dimension resource. On each size change it computes evenly spaced circle centers, centred in the
 * measured width, and then tells its listener so the labels can follow. onDraw draws a solid bar
 * for every gap before the current step and a dashed line for the others. It then draws an icon
 * for each step, chosen by the step's state: -1, 0 or 1. setStepNum stores the steps, records the
 * current index, notifies the listener and requests a redraw.
 */
package com.welvidor.natives.ivp.mainpage.widget.stepview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathEffect;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import com.welvidor.natives.ivp.R;

import java.util.ArrayList;
import java.util.List;

import steps.StepBean;

/**
 * 水平的步骤案例指示器
 */

public class HorizontalStepsViewIndicator extends View {

    /**
     * centerY, lineTop and lineBottom are set in onSizeChanged from the view's height.
     */
    public float centerY;                           //中心y坐标
    public float lineTop;                                //线条y方向绘制的起点
    public float lineBottom;                             //线条y方法绘制的终点
    /**
     * lineHeight, circleRadius and circleGap are 5%, 28% and 85% of indicatorHeight; a height of
     * 100 px gives 5, 28 and 85.
     */
    public float lineHeight;                             //线条的高度
    public float circleRadius;                           //圆的半径
    public float circleGap;                              //圆之间的间距

    public int unCompletedLineColor;                     //默认的线的颜色
    public int completedLineColor;                       //完成的线的颜色

    /**
     * The last index whose state is 0. Gaps with an index below this one are drawn as solid bars.
     */
    public int completedPosition;                        //进行到的当前位置
    /**
     * Cleared and refilled in onSizeChanged. The getter hands out this same list to callers.
     */
    public List<Float> circleCenterPositions;              //装每个圆的圆心的集合

    public int indicatorHeight;
    public List<StepBean> stepsBeans;                         //装data实体的集合
    public int stepCount = 0;                              //阶梯的数目
    /**
     * Drawable resource ids for the current-step icon, looked up by step index on every draw.
     * There are four by default.
     */
    public List<Integer> mAttentionIconList;

    public Paint linePaint;                                  //绘制默认的线的
    public Paint completedPaint;                                 //绘制进度的画笔
    public PathEffect dashEffect;
    public Path dashPath;


    public Drawable attentionIcon;                           //当前点的icon
    public Drawable completeIcon;                            //完成的icon
    public Drawable defaultIcon;                             //默认的icon
    /**
     * Width taken from the last measure spec that was not UNSPECIFIED; onSizeChanged centres the
     * circles inside it.
     */
    public int measuredWidth;                                //view的宽度

    public HorizontalStepsViewIndicator(Context context) {
        this(context, null);
    }

    public HorizontalStepsViewIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HorizontalStepsViewIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        indicatorHeight = getResources().getDimensionPixelOffset(R.dimen.step_view_height);
        initPaint(context);
    }

    public final void initPaint(Context context) {
        stepsBeans = new ArrayList<>();
        dashPath = new Path();
        // Dashes of 8 px drawn and 8 px skipped, starting with a phase of 1.
        dashEffect = new DashPathEffect(new float[]{8, 8, 8, 8}, 1);
        circleCenterPositions = new ArrayList<>();
        linePaint = new Paint();
        completedPaint = new Paint();
        // 抗锯齿
        linePaint.setAntiAlias(true);
        //获取跟多颜色
        unCompletedLineColor = context.getResources().getColor(R.color.imi_bind_gray);
        completedLineColor = context.getResources().getColor(R.color.imi_red);
        linePaint.setColor(unCompletedLineColor);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(2);
        completedPaint.setAntiAlias(true);
        completedPaint.setColor(completedLineColor);
        completedPaint.setStyle(Paint.Style.STROKE);
        completedPaint.setStrokeWidth(2);
        linePaint.setPathEffect(dashEffect);
        // This replaces the STROKE style set earlier, so the completed bars and the white halo are
        // drawn filled.
        completedPaint.setStyle(Paint.Style.FILL);
        //初始化属性
        indicatorHeight = context.getResources().getDimensionPixelOffset(R.dimen.step_view_height);
        lineHeight = indicatorHeight * 0.05f;
        circleRadius = indicatorHeight * 0.28f;
        // See the field comments for how these three values scale with indicatorHeight.
        circleGap = indicatorHeight * 0.85f;
        mAttentionIconList = new ArrayList<>();
        mAttentionIconList.add(R.drawable.ivp_step_1);
        mAttentionIconList.add(R.drawable.ivp_step_2);
        mAttentionIconList.add(R.drawable.ivp_step_3);
        mAttentionIconList.add(R.drawable.ivp_step_4);
        //获取drawable
        completeIcon = context.getResources().getDrawable(R.drawable.ivp_step_completed);
        defaultIcon = context.getResources().getDrawable(R.drawable.ivp_step_default_icon);
    }

    @Override
    public synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        //绘制线
        linePaint.setColor(unCompletedLineColor);
        completedPaint.setColor(completedLineColor);
        dashPath.reset();
        // There is one pass per gap, so there are size minus one passes, and none when there are
        // fewer than two circles.
        for (int i = 0; i < circleCenterPositions.size() - 1; i++) {
            float startX = circleCenterPositions.get(i);
            float endX = circleCenterPositions.get(i + 1);
            // The first gap always gets a dashed line; if that gap is completed, the bar below is
            // painted over it.
            if (i == 0) {
                dashPath.moveTo(startX + circleRadius, centerY);
                dashPath.lineTo(endX - circleRadius, centerY);
                canvas.drawPath(dashPath, linePaint);
            }
            if (i < completedPosition) {
                // The bar reaches 10 px into each circle and is later covered by the icons. With
                // startX 50, endX 200 and radius 28, it spans 68 to 182, while the dashed line
                // would span 78 to 172.
                canvas.drawRect(startX + circleRadius - 10, lineTop, endX - circleRadius + 10,
                        lineBottom, completedPaint);
            } else {
                // Each uncompleted gap draws only its own dashed segment.
                dashPath.reset();
                dashPath.moveTo(startX + circleRadius, centerY);
                dashPath.lineTo(endX - circleRadius, centerY);
                canvas.drawPath(dashPath, linePaint);
            }
        }
        //绘制icon
        for (int i = 0; i < circleCenterPositions.size(); i++) {
            float cx = circleCenterPositions.get(i);
            // The icon's bounds are the square around the circle.
            Rect rect = new Rect((int) (cx - circleRadius), (int) (centerY - circleRadius),
                    (int) (cx + circleRadius), (int) (centerY + circleRadius));
            // Steps and centers are paired by index, as are the icon ids in mAttentionIconList.
            StepBean stepsBean = stepsBeans.get(i);
            attentionIcon = getResources().getDrawable(mAttentionIconList.get(i));
            // A state other than -1, 0 or 1 draws no icon.
            if (stepsBean.getState() == -1) {                //未完成
                defaultIcon.setBounds(rect);
                defaultIcon.draw(canvas);
            } else if (stepsBean.getState() == 0) {  //当前
                completedPaint.setColor(Color.WHITE);
                // The current step gets a white disc 1.1 times the radius behind its icon,
                // covering the ends of the lines.
                canvas.drawCircle(cx, centerY, circleRadius * 1.1f, completedPaint);
                attentionIcon.setBounds(rect);
                attentionIcon.draw(canvas);
            } else if (stepsBean.getState() == 1) {
                completeIcon.setBounds(rect);
                completeIcon.draw(canvas);
            }
        }
    }


    @Override
    public synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // measuredWidth is only updated when the parent gives a width; it keeps its earlier value
        // under UNSPECIFIED.
        if (MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED) {
            measuredWidth = MeasureSpec.getSize(widthMeasureSpec);
        }
        int height = indicatorHeight;
        // The height is indicatorHeight, reduced to the parent's limit when a bounded height spec
        // is given.
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.UNSPECIFIED) {
            height = Math.min(height, MeasureSpec.getSize(heightMeasureSpec));
        }
        // The reported width comes from step count, radius and gap, not from the spec.
        int width = (int) (stepCount * circleRadius * 2 - (stepCount - 1) * circleGap);         //计算当前的宽度
        setMeasuredDimension(width, height);
    }

    /**
     * view 的size发生改变的时候回调
     */
    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The vertical line band is centred in the actual height.
        centerY = getHeight() * 0.5f;
        lineTop = centerY - lineHeight / 2;
        lineBottom = centerY + lineHeight / 2;
        //计算圆的圆心坐标
        circleCenterPositions.clear();

        // Each center is the left margin plus r plus i times (2r + gap), where the margin is the
        // space left over, halved. For a width of 600, 4 steps, r of 28 and a gap of 85, the
        // margin is (600 − 224 − 255) / 2 = 60.5, giving centers 88.5, 229.5, 370.5 and 511.5,
        // with equal 60.5 margins on both sides.
        for (int i = 0; i < stepCount; i++) {
            circleCenterPositions.add(circleRadius +
                    (measuredWidth - 2 * stepCount * circleRadius -
                            (stepCount - 1) * circleGap) / 2 +                                      //每个圆的距离计算
                    circleRadius * i * 2 + circleGap * i);
        }
        // Runs after the centers are rebuilt, so the listener reads the new positions.
        if (null != onDrawListener) {
            onDrawListener.onLayoutChanged();
        }
    }

    /**
     * Called each time the steps are set and each time circle centers are recomputed.
     */
    public interface OnDrawListener {
        void onLayoutChanged();
    }

    public void setOnDrawListener(OnDrawListener onDrawListener) {
        this.onDrawListener = onDrawListener;
    }

    public OnDrawListener onDrawListener;

    /**
     * 设置进度的指示器icon
     */
    public void setAttentionIcon(Drawable attentionIcon) {
        this.attentionIcon = attentionIcon;
    }

    /**
     * 设置当前步骤的icon
     *
     * @param stepNum 步骤条
     */
    public void setStepNum(List<StepBean> stepNum) {
        // stepNum must not be null, since its size is read before the null check.
        this.stepsBeans = stepNum;
        stepCount = stepNum.size();
        if (stepsBeans != null && stepsBeans.size() > 0) {
            // Keeps the last state 0 index, and keeps the old value when there is none. For states
            // 1, 1, 0, -1 this gives 2: gaps 0 and 1 are solid and gap 2 is dashed.
            for (int i = 0; i < stepCount; i++) {
                if (stepsBeans.get(i).getState() == 0) {
                    completedPosition = i;
                }
            }
        }
        // The listener runs with whatever centers exist now; these are empty before the first size
        // change.
        if (null != onDrawListener) {
            onDrawListener.onLayoutChanged();
        }
        invalidate();
    }

    /**
     * Returns the live list, which is cleared and refilled on each size change.
     */
    public List<Float> getCircleCenterPointPositionList() {
        return this.circleCenterPositions;
    }


    /**
     * 获取圆的半径
     */
    public float getCircleRadius() {
        return circleRadius;
    }


    /**
     * 设置完成icon
     */
    public void setCompleteIcon(Drawable completeIcon) {
        this.completeIcon = completeIcon;
    }


    /**
     * 设置完成线条的颜色
     */
    public void setCompletedLineColor(int completedLineColor) {
        // No redraw is requested here; onDraw picks the value up on its next pass.
        this.completedLineColor = completedLineColor;
    }

    /**
     * 设置默认icon
     */
    public void setDefaultIcon(Drawable defaultIcon) {
        this.defaultIcon = defaultIcon;
    }


    /**
     * 设置未完成的线条颜色
     */
    public void setUnCompletedLineColor(int unCompletedLineColor) {
        this.unCompletedLineColor = unCompletedLineColor;
    }

    /**
     * The ids are read by step index on every draw.
     */
    public void setmAttentionIconList(List<Integer> mAttentionIconList) {
        this.mAttentionIconList = mAttentionIconList;
    }
}
