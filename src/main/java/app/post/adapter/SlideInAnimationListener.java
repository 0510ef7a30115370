/*
 * When the first animation ends, runs the stored callback and then starts a 600 ms slide-up and
 * fade-in on the view. The new set is stored in the holder's secondaryAnimation. Any earlier set
 * is cancelled first, so two entrance animations never overlap on a reused holder.
 */
package app.post.adapter;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;

public final class SlideInAnimationListener implements Animation.AnimationListener {
    public final RewardListLambda callback;
    public final PostItemViewHolder holder;
    public final View view;

    public SlideInAnimationListener(RewardListLambda rewardListLambda, PostItemViewHolder postItemViewHolder, View view) {
        this.callback = rewardListLambda;
        this.holder = postItemViewHolder;
        this.view = view;
    }

    @Override // android.view.animation.Animation.AnimationListener
    public final void onAnimationEnd(Animation animation) {
        // The callback runs before the new animation starts, so whatever it changes on the view is
        // already in place as the view fades in.
        this.callback.invoke();
        PostItemViewHolder postItemViewHolder = this.holder;
        // Type 1 is RELATIVE_TO_SELF: the view starts 30% of its own height below its place and
        // moves up to 0, with X unchanged.
        TranslateAnimation translateAnimation = new TranslateAnimation(1, 0.0f, 1, 0.0f, 1, 0.3f, 1, 0.0f);
        AlphaAnimation alphaAnimation = new AlphaAnimation(0.0f, 1.0f);
        Animation animation2 = postItemViewHolder.secondaryAnimation;
        if (animation2 != null) {
            animation2.cancel();
        }
        // Passing true makes both children use this set's decelerate interpolator, and the
        // duration set on the set applies to both.
        AnimationSet animationSet = new AnimationSet(true);
        animationSet.setDuration(600L);
        animationSet.setInterpolator(new DecelerateInterpolator());
        animationSet.addAnimation(translateAnimation);
        animationSet.addAnimation(alphaAnimation);
        postItemViewHolder.secondaryAnimation = animationSet;
        animationSet.setAnimationListener(new EmptyAnimationListener());
        AnimationSet animationSet2 = postItemViewHolder.secondaryAnimation;
        View view = this.view;
        view.startAnimation(animationSet2);
        view.startAnimation(postItemViewHolder.secondaryAnimation);
    }

    @Override // android.view.animation.Animation.AnimationListener
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override // android.view.animation.Animation.AnimationListener
    public final void onAnimationStart(Animation animation) {
    }
}
