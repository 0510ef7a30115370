/*
 * Animates the bottom margin of a view inside a RelativeLayout so that it slides in or out. The
 * constructor picks the direction from the current margin and makes the view visible.
 * applyTransformation then moves the margin frame by frame, and on a collapse it hides the view at
 * the end. The constructor reads getHeight, so the view must already be laid out, or the height is
 * 0.
 */
package com.welvidor.natives.ivp.common.widget;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.RelativeLayout;

public class ExpandAnimation extends Animation {
    public View target;
    public RelativeLayout.LayoutParams layoutParams;

    public int fromBottomMargin;
    public int toBottomMargin;

    public boolean hideOnFinish = false;
    public boolean finished = false;

    public ExpandAnimation(View target, int duration) {
        setDuration(duration);
        this.target = target;
        layoutParams = (RelativeLayout.LayoutParams) target.getLayoutParams();

        // A bottom margin of 0 means the view is fully shown, so this run collapses it and hides
        // it when done.
        hideOnFinish = layoutParams.bottomMargin == 0;

        fromBottomMargin = layoutParams.bottomMargin;
        // Example: with height 120 and margin 0 the target is -120, a collapse. With any other
        // margin the target is 0, an expand.
        toBottomMargin = layoutParams.bottomMargin == 0 ? 0 - target.getHeight() : 0;

        target.setVisibility(View.VISIBLE);
    }

    @Override
    public void applyTransformation(float interpolatedTime, Transformation t) {
        super.applyTransformation(interpolatedTime, t);
        if (interpolatedTime < 1.0f) {
            // Example: from 0 to -120 at interpolated time 0.5 gives a margin of -60.
            layoutParams.bottomMargin = fromBottomMargin + (int) ((toBottomMargin - fromBottomMargin) * interpolatedTime);
            target.requestLayout();
        } else if (!finished) {
            layoutParams.bottomMargin = toBottomMargin;
            target.requestLayout();

            if (hideOnFinish) {
                target.setVisibility(View.GONE);
            }
            finished = true;
        }
    }
}
