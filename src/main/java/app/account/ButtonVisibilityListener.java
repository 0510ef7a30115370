/*
 * Shows or hides one button around an animation, picked by mode: mode 0 makes it visible as the
 * animation starts, mode 1 hides it when it ends, and every other pairing falls through to the
 * adapter's empty callbacks.
 */
package app.account;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.widget.Button;

public final class ButtonVisibilityListener extends AnimatorListenerAdapter {

    public final Button button;
    public final int mode;

    public ButtonVisibilityListener(final Button button, final int mode) {
        this.mode = mode;
        this.button = button;
    }

    @Override
    public void onAnimationEnd(final Animator animation) {
        switch (this.mode) {
            case 1:
                // INVISIBLE rather than GONE keeps the button's layout space, so nearby views do
                // not jump.
                this.button.setVisibility(View.INVISIBLE);
                return;
            default:
                super.onAnimationEnd(animation);
        }
    }

    @Override
    public void onAnimationStart(final Animator animation) {
        if ((this.mode) == 0)
            this.button.setVisibility(View.VISIBLE);
        else
            super.onAnimationStart(animation);
    }

}
