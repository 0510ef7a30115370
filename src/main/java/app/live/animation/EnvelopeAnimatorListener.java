/*
 * Reacts to property animations on envelope views on behalf of RedEnvelopeManager, with kind
 * choosing the behaviour. Kind 1 ends an envelope's entry animation: it calls scheduleNext and
 * starts a flat alpha animator that only serves as a two-second timer. When that timer ends, its
 * kind 0 listener hides the envelope unless it was selected, returns its location to the pool,
 * wakes a thread waiting on the manager's lock and passes its number to onEnvelopeTaken. Kind 2
 * cancels the manager's other animations when its animation starts and posts a TaskRunner two
 * seconds after it ends.
 */
package app.live.animation;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.os.Handler;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import app.chat.TaskRunner;

import com.welvidor.natives.ivp.chatroom.entity.EnvelopeLocation;

public final class EnvelopeAnimatorListener implements Animator.AnimatorListener {
    public final int kind;
    public final RedEnvelopeManager manager;
    public final View target;

    public EnvelopeAnimatorListener(RedEnvelopeManager redEnvelopeManager, View view, int kind) {
        this.kind = kind;
        this.manager = redEnvelopeManager;
        this.target = view;
    }

    public final void onAnimationCancel(Animator animator) {
    }

    public final void onAnimationRepeat(Animator animator) {
    }

    public final void onAnimationEnd(Animator animator) {
        switch (this.kind) {
            case 0:
                RedEnvelopeManager redEnvelopeManager = this.manager;
                View view = this.target;
                EnvelopeLocation envelopeLocation = (EnvelopeLocation) view.getTag();
                // A selected envelope is left for showResult, and once delivery has stopped no
                // location goes back to the pool.
                if (!envelopeLocation.isSelect() && !redEnvelopeManager.stopDeliverEnvelop) {
                    view.setVisibility(View.GONE);
                    redEnvelopeManager.availableLocations.offer(envelopeLocation);
                    // notify requires holding the monitor; it wakes one thread waiting on the
                    // manager's lock.
                    synchronized (redEnvelopeManager.lock) {
                        redEnvelopeManager.lock.notify();
                    }
                    // Expired envelopes count toward the round too, so a round ends once every
                    // envelope has been taken or timed out.
                    redEnvelopeManager.onEnvelopeTaken(envelopeLocation.getNo(), view);
                    return;
                }
                return;
            case 1:
                View view2 = this.target;
                ((EnvelopeLocation) view2.getTag()).getNo();
                RedEnvelopeManager redEnvelopeManager2 = this.manager;
                redEnvelopeManager2.scheduleNext();
                // Alpha from 1 to 1 changes nothing visible; with the 2000 ms start delay, the
                // animator ends about two seconds after start.
                ObjectAnimator ofFloat = ObjectAnimator.ofFloat(view2, "alpha", 1.0f, 1.0f);
                ofFloat.setInterpolator(new DecelerateInterpolator());
                ofFloat.setDuration(10);
                // Repeat mode 2 is ValueAnimator.REVERSE.
                ofFloat.setRepeatMode(2);
                ofFloat.setStartDelay(2000);
                ofFloat.start();
                // Registered so cancelAnimations can strip its listener and cancel it before it
                // fires.
                redEnvelopeManager2.envelopAnimator.add(ofFloat);
                ofFloat.addListener(new EnvelopeAnimatorListener(redEnvelopeManager2, view2, 0));
                return;
            default:
                // new Handler() binds to the looper of the thread delivering this callback.
                new Handler().postDelayed(new TaskRunner(21, this), 2000);
                return;
        }
    }

    public final void onAnimationStart(Animator animator) {
        switch (this.kind) {
            case 0:
            case 1:
                return;
            default:
                // true leaves playAnimator running, which is the animator this listener is
                // attached to in showResult.
                this.manager.cancelAnimations(true);
                return;
        }
    }
}
