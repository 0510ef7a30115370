/*
 * Drives a TextView from a ValueAnimator, and the kind picks the refresh. Kind 0 updates the tint,
 * kind 1 refreshes the background tint through a static helper, and any other kind reapplies the
 * hint text colors.
 */
package carbon.widget;

import android.animation.ValueAnimator;

public final class TextViewAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    // Selects which of the shared listener bodies runs.
    public final int kind;
    public final TextView textView;

    public TextViewAnimatorListener(TextView textView, int kind) {
        this.kind = kind;
        this.textView = textView;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        switch (this.kind) {
            case 0:
                this.textView.updateTint();
                // Redraw is requested on the next animation frame, so the tint change shows while
                // the animation runs.
                this.textView.postInvalidateOnAnimation();
                return;
            case 1:
                TextView.refreshBackgroundTint(this.textView);
                return;
            default:
                this.textView.setHintTextColor(this.textView.getHintTextColors());
                return;
        }
    }
}
