/*
 * A horizontal step bar with a label under each step circle. It inflates a layout holding a
 * HorizontalStepsViewIndicator and a RelativeLayout for the labels, then registers itself as the
 * indicator's draw listener. setSteps works out the current position and hands the steps to the
 * indicator. Each time the indicator reports new circle centers through onLayoutChanged, the
 * labels are rebuilt and centred under those circles. The setters return this so calls can be
 * chained; some keep label styling here and the rest pass straight to the indicator.
 */
package com.welvidor.natives.ivp.mainpage.widget.stepview;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welvidor.natives.ivp.R;

import java.util.List;

import steps.StepBean;

import logging.Logger;

/**
 * 水平的步骤ui指示器
 */
public class HorizontalStepView extends LinearLayout implements HorizontalStepsViewIndicator.OnDrawListener {

    public static final String TAG = "HorizontalStepView";
    public Context context;
    public HorizontalStepsViewIndicator indicator;               //底部指示器
    public RelativeLayout textContainer;
    public List<StepBean> steps;                      //装data的集合
    public TextView stepTextView;                        //单个text
    /**
     * Label size in sp, applied through COMPLEX_UNIT_SP whenever the labels are rebuilt.
     */
    public int textSize = 14;                            //字体大小
    public int completedTextColor;                       //走过了的text的颜色
    public int unCompletedTextColor;                     //未走到的text的颜色
    /**
     * Index of the first step whose state is 0, or the step count when every step has state 1;
     * labels at or before this index use the completed style.
     */
    public int currentPosition;

    public HorizontalStepView(Context context) {
        this(context, null);
    }

    public HorizontalStepView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HorizontalStepView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    /**
     * Inflating with this as the root attaches the layout's children directly to this
     * LinearLayout. Both colors are read before any label exists, so the first rebuild already has
     * them.
     */
    public final void initView() {
        unCompletedTextColor = context.getResources().getColor(R.color.imi_bind_gray);
        completedTextColor = context.getResources().getColor(R.color.imi_red);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.widget_horizontal_stepsview, this);
        indicator = view.findViewById(R.id.steps_indicator);
        // Registering here is what makes labels follow the circle positions; without it no labels
        // would ever be created.
        indicator.setOnDrawListener(this);
        textContainer = view.findViewById(R.id.rl_text_container);
    }

    /**
     * 完成了的text的颜色设置
     */
    public HorizontalStepView setCompletedTextColor(int complectedTextColor) {
        // Labels are only styled when they are rebuilt, so a change here shows after the next
        // onLayoutChanged, for example the one setSteps triggers.
        this.completedTextColor = complectedTextColor;
        return this;
    }


    /**
     * 未完成了的text的颜色设置
     */
    public HorizontalStepView setUnCompletedTextColor(int unComplectedTextColor) {
        // Like the completed color, this applies only to labels built from the next
        // onLayoutChanged onward.
        this.unCompletedTextColor = unComplectedTextColor;
        return this;
    }

    /**
     * 指示器的当前状态icon设置
     */
    public HorizontalStepView setAttentionIcon2(Drawable attentionIcon) {
        indicator.setAttentionIcon(attentionIcon);
        return this;
    }


    /**
     * 指示器的完成状态icon设置
     */
    public HorizontalStepView setCompleteIcon2(Drawable completeIcon) {
        indicator.setCompleteIcon(completeIcon);
        return this;
    }

    /**
     * 设置已完成的线的颜色
     */
    public HorizontalStepView setCompletedLineColor2(int completedLineColor) {
        // The indicator re-reads its line colors at the start of every draw, so the new color
        // shows on its next redraw.
        indicator.setCompletedLineColor(completedLineColor);
        return this;
    }

    /**
     * 指示器的默认状态icon设置
     */
    public HorizontalStepView setDefaultIcon2(Drawable defaultIcon) {
        indicator.setDefaultIcon(defaultIcon);
        return this;
    }

    /**
     * 设置未完成的线的颜色
     */
    public HorizontalStepView setUnCompletedLineColor2(int unCompletedLineColor) {
        indicator.setUnCompletedLineColor(unCompletedLineColor);
        return this;
    }

    /**
     * 设置指示器底部文字的大小
     *
     * @param textSize 文字大小
     * @return this
     */
    public HorizontalStepView setTextSize2(int textSize) {
        // A zero or negative size is ignored and the previous size, 14 by default, stays in
        // effect.
        if (textSize > 0) this.textSize = textSize;
        return this;
    }


    /**
     * steps must not be null, because its size is read at once.
     */
    public HorizontalStepView setSteps(List<StepBean> steps) {
        this.steps = steps;
        int count = 0;
        // Example: states 1, 1, 0, -1 stop at index 2, so currentPosition is 2. States 1, 1, 1
        // count up to 3, which equals the size, so currentPosition is 3 and every label is
        // highlighted. If there is no state 0 and not every state is 1, currentPosition keeps its
        // earlier value, which starts at 0.
        for (int i = 0; i < steps.size(); i++) {
            if (steps.get(i).getState() == 0) {
                currentPosition = i;
                break;
            } else if (steps.get(i).getState() == 1) {
                count++;
                if (count == steps.size()) {
                    currentPosition = count;
                }
            }
        }
        // This must come after currentPosition is computed, because setStepNum calls
        // onLayoutChanged straight back before it returns.
        indicator.setStepNum(steps);
        return this;
    }

    @Override
    public void onLayoutChanged() {
        if (textContainer != null) {
            // Old labels are cleared first, so repeated callbacks never stack duplicate text
            // views.
            textContainer.removeAllViews();
            List<Float> circleCenterPointPositionList = indicator.getCircleCenterPointPositionList();
            // Before the indicator's first size change the center list is empty, so no labels are
            // placed until real positions exist.
            if (steps != null && circleCenterPointPositionList != null && circleCenterPointPositionList.size() > 0) {
                for (int i = 0; i < steps.size(); i++) {
                    // Labels pair with circle centers by index, and this field ends up holding
                    // only the last label built.
                    stepTextView = new TextView(getContext());
                    stepTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
                    stepTextView.setText(steps.get(i).getName());
                    int w = View.MeasureSpec.makeMeasureSpec(0,
                            View.MeasureSpec.UNSPECIFIED);
                    int h = View.MeasureSpec.makeMeasureSpec(0,
                            View.MeasureSpec.UNSPECIFIED);
                    // Measuring with UNSPECIFIED in both directions gives the text's natural
                    // width, which is needed before the label is added to the container.
                    stepTextView.measure(w, h);
                    int width = stepTextView.getMeasuredWidth();
                    // Centres the label on its circle. With a center at 150 and a width of 61, the
                    // integer half is 30, so x is 120.
                    stepTextView.setX(circleCenterPointPositionList.get(i) - width / 2);
                    ViewGroup.LayoutParams layoutParams =
                            new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    stepTextView.setLayoutParams(layoutParams);
                    Logger.log(TAG, "i:" + i + "---------------mCurPosition:" + currentPosition);
                    // The current step's own label is included. With currentPosition 2, labels 0
                    // to 2 are bold in the completed color and the rest use the uncompleted color.
                    if (i <= currentPosition) {
                        stepTextView.setTypeface(null, Typeface.BOLD);
                        stepTextView.setTextColor(completedTextColor);
                    } else {
                        stepTextView.setTextColor(unCompletedTextColor);
                    }
                    textContainer.addView(stepTextView);
                }
            }
        }
    }

}
