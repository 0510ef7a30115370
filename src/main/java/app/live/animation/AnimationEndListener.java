/*
 * Listens to view animations for three kinds of owner and reacts mostly when they end. For an
 * envelope bounce it keeps the bounce going by starting the down animation when the up one ends
 * and the up animation when the down one ends. For the panel and dialog owners it posts a
 * follow-up SdkResultRunnable onto their view instead of running it inside the callback. For the
 * dialog it also raises the dismissing flag while the animation runs and clears it at the end.
 */
package app.live.animation;

import app.ui.tasks.SdkResultRunnable;
import app.widget.AnimatedPanel;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import dialog.BottomSheetDialog;

/**
 * kind fixes the owner's type: 0 is EnvelopeBounce, 1 is AnimatedPanel, and any other value is
 * BottomSheetDialog. A mismatched owner fails the cast.
 */
public final class AnimationEndListener implements Animation.AnimationListener {
    public final int kind;
    public final Object target;

    public AnimationEndListener(int kind, Object obj) {
        this.kind = kind;
        this.target = obj;
    }

    public final void onAnimationRepeat(Animation animation) {
    }

    public final void onAnimationStart(Animation animation) {
        switch (this.kind) {
            case 0:
            case 1:
                return;
            default:
                ((BottomSheetDialog) this.target).dismissing = true;
                return;
        }
    }

    public final void onAnimationEnd(Animation animation) {
        switch (this.kind) {
            case 0:
                // Bounce the envelope: alternate between the down and up animations.
                EnvelopeBounce viewModelLazy = (EnvelopeBounce) this.target;
                // The two animations restart each other, so the bounce loops until a listener is
                // removed; showResult breaks it by clearing the down animation's listener.
                TranslateAnimation translateAnimation = (TranslateAnimation) viewModelLazy.downAnimation;
                View view = viewModelLazy.view;
                // A bounce whose view was never set does nothing.
                if (view != null) {
                    if (animation == ((TranslateAnimation) viewModelLazy.upAnimation)) {
                        view.startAnimation(translateAnimation);
                        return;
                    } else if (animation == translateAnimation) {
                        view.startAnimation((TranslateAnimation) viewModelLazy.upAnimation);
                        return;
                    } else {
                        // The expand and shrink sets share this listener, but their end starts
                        // nothing.
                        return;
                    }
                } else {
                    return;
                }
            // Posting defers the follow-up to the container's message queue rather than running it
            // during the animation callback.
            case 1:
                ((AnimatedPanel) this.target).container.post(new SdkResultRunnable(3, this));
                return;
            default:
                BottomSheetDialog bottomSheetDialog = (BottomSheetDialog) this.target;
                // Cleared before the post, so the flag is already false when the posted task runs.
                bottomSheetDialog.dismissing = false;
                bottomSheetDialog.contentView.post(new SdkResultRunnable(23, this));
                return;
        }
    }
}
