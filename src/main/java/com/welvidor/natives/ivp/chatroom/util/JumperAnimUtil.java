/*
 * Builds two endlessly looping jump animations. The main view alternates between falling from
 * totalheight pixels above into place and rising back up. The shadow view alternates between
 * drifting back from a shifted, shrunken pose to rest and moving out to that pose again. One
 * shared listener starts each animation's partner when it ends, so a single call to start keeps
 * both loops running.
 */
package com.welvidor.natives.ivp.chatroom.util;

import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;

public class JumperAnimUtil {
    public Animation moveInAnimation;
    public Animation moveOutAnimation;
    public AnimationSet shadowSet;
    public AnimationSet viewSet;
    public View view, shadowView;
    public SwitchAnimationListener listener;

    /**
     * @param duration    单个动画的时长
     * @param totalheight view 跳跃总高度(单位 px)
     */
    public JumperAnimUtil(int duration, int totalheight) {
        moveInAnimation = new TranslateAnimation(0, 0, -totalheight, 0);
        moveOutAnimation = new TranslateAnimation(0, 0, 0, -totalheight);
        moveInAnimation.setInterpolator(new AccelerateInterpolator());
        moveOutAnimation.setInterpolator(new DecelerateInterpolator());
        moveInAnimation.setDuration(duration);
        moveOutAnimation.setDuration(duration);


        // Integer division halves the height; for example, a totalheight of 45 gives a vertical
        // offset of -22.
        TranslateAnimation viewMove1 = new TranslateAnimation(0f, totalheight, 0, -totalheight / 2);
        TranslateAnimation viewMove2 = new TranslateAnimation(totalheight, 0, -totalheight / 2, 0);

        // With only four arguments, scaling pivots at the view's top-left corner.
        ScaleAnimation scaleAnimation1 = new ScaleAnimation(1.0f, 0.7f, 1.0f, 0.7f);
        ScaleAnimation scaleAnimation2 = new ScaleAnimation(0.7f, 1.0f, 0.7f, 1.0f);
        // false lets each child keep its own interpolator, while setDuration gives both children
        // the same duration.
        shadowSet = new AnimationSet(false);
        shadowSet.addAnimation(viewMove2);
        shadowSet.addAnimation(scaleAnimation2);
        shadowSet.setDuration(duration);

        viewSet = new AnimationSet(false);
        viewSet.addAnimation(viewMove1);
        viewSet.addAnimation(scaleAnimation1);
        viewSet.setDuration(duration);

        // One listener serves all four animations and tells them apart by identity in
        // onAnimationEnd.
        listener = new SwitchAnimationListener();
        moveInAnimation.setAnimationListener(listener);
        moveOutAnimation.setAnimationListener(listener);
        shadowSet.setAnimationListener(listener);
        viewSet.setAnimationListener(listener);
    }

    public Animation getMoveInAnimation() {
        return moveInAnimation;
    }

    /**
     * Either view may be null; only the non-null ones are animated.
     */
    public void start(View view, View shadowView) {
        this.view = view;
        this.shadowView = shadowView;

        if (this.view != null) {
            this.view.startAnimation(moveInAnimation);
        }
        if (this.shadowView != null) {
            this.shadowView.startAnimation(shadowSet);
        }
    }

    public class SwitchAnimationListener implements Animation.AnimationListener {

        @Override
        public void onAnimationStart(Animation animation) {

        }

        @Override
        public void onAnimationEnd(Animation animation) {
            // When view is null, the shadow loop also stops, even if shadowView is set.
            if (view == null) {
                return;
            }

            // The pairs are moveOut to moveIn, moveIn to moveOut, viewSet to shadowSet, and
            // shadowSet to viewSet.
            if (animation == moveOutAnimation) {
                if (view != null) {
                    view.startAnimation(moveInAnimation);
                }
            } else if (animation == moveInAnimation) {
                if (view != null) {
                    view.startAnimation(moveOutAnimation);
                }
            } else if (animation == viewSet) {
                if (shadowView != null) {
                    shadowView.startAnimation(shadowSet);
                }
            } else if (animation == shadowSet) {
                if (shadowView != null) {
                    shadowView.startAnimation(viewSet);
                }
            }
        }

        @Override
        public void onAnimationRepeat(Animation animation) {

        }
    }
}
