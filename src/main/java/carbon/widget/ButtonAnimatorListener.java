/*
 * Drives a Button from a ValueAnimator, and the kind picks which part is refreshed on each frame.
 * Kind 0 refreshes the tint, kind 1 the background tint, and any other kind reapplies the hint
 * text colors.
 */
package carbon.widget;

import android.animation.ValueAnimator;

public final class ButtonAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    // Selects which of the shared listener bodies runs.
    public final int kind;
    public final Button button;

    public ButtonAnimatorListener(Button button, int kind) {
        this.kind = kind;
        this.button = button;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        switch (this.kind) {
            case 0:
                this.button.updateTint();
                // Redraw is requested on the next animation frame, so the newly computed tint
                // shows while the animation runs.
                this.button.postInvalidateOnAnimation();
                return;
            case 1:
                this.button.updateBackgroundTint();
                this.button.postInvalidateOnAnimation();
                return;
            default:
                // Sets the current hint colors back onto the button, so they are applied again for
                // its present state.
                this.button.setHintTextColor(this.button.getHintTextColors());
                return;

        }
    }
}
