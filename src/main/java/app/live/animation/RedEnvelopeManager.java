/*
 * Drives a red-envelope rain over a RelativeLayout. Beans wait in queue, and playNext plays one
 * per round: reset clears the previous round, generateLocations scatters envelopeNum random
 * non-overlapping spots into availableLocations, and scheduleNext starts a MainThreadTask thread
 * for each envelope. A tapped envelope bounces and is reported through
 * RoomLayoutInitActivity.showRedEnvelope, and showResult then flies it toward finalX and finalY
 * with its outcome. onEnvelopeTaken ends the round once every envelope number has been taken or
 * has expired, which sets ready again for the next bean. The lists of shown views, animators and
 * free spots are shared with EnvelopeAnimatorListener.
 */
package app.live.animation;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.os.Handler;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.callback.CallbackHub;
import app.chatroom.RoomStateHandler;
import app.family.MainThreadTask;
import app.chat.TaskRunner;
import app.ui2.CommonUtils;
import app.ui2.LogHolder;

import com.welvidor.natives.ivp.chatroom.RoomLayoutInitActivity;
import com.welvidor.natives.ivp.chatroom.entity.EnvelopeLocation;
import com.welvidor.natives.ivp.common.bean.RedEnvelopeBean;
import com.welvidor.natives.ivp.sdk.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.concurrent.LinkedBlockingQueue;

public final class RedEnvelopeManager implements View.OnClickListener {
    public int bigHeight;
    public int bigWidth;
    public View clickedView;
    /**
     * showResult does nothing once this reference has been cleared.
     */
    public WeakReference context;
    /**
     * May be null, in which case a tap bounces the envelope but nothing is reported.
     */
    public RoomStateHandler host;
    public int itemHeight;
    public int itemMargin;
    public int itemWidth;
    public int smallWidth;
    public int viewHeight;
    /**
     * Random positions are drawn inside viewWidth by viewHeight.
     */
    public int viewWidth;
    public int verticalSpacing;
    public RelativeLayout view;
    /**
     * Monitor that EnvelopeAnimatorListener notifies when a location is freed and that showResult
     * wakes with notifyAll.
     */
    public final Object lock = new Object();
    public AnimatorSet playAnimator;
    public RedEnvelopeBean redEnvelope;
    public EnvelopeLocation currentLocation;
    public int envelopeNum;
    /**
     * Beans waiting to be played, taken one per round by playNext.
     */
    public final LinkedBlockingQueue<RedEnvelopeBean> queue = new LinkedBlockingQueue<>();
    /**
     * Added to the vertical clearance in the overlap test of generateLocations.
     */
    public final int horizontalGap = 30;
    /**
     * Extra generateLocations passes used this round, capped at 3; reset zeroes it.
     */
    public int retries = 0;
    public int envelopsCount;
    public int finalEnveloped;
    /**
     * True while no round runs; playNext does nothing while it is false.
     */
    public boolean ready = true;
    public final ArrayList<AnimatorSet> appearanceSet = new ArrayList<>();
    public final ArrayList<ObjectAnimator> envelopAnimator = new ArrayList<>();
    public final ArrayList<View> currentEnvelopes = new ArrayList<>();
    /**
     * Free positions; generateLocations fills it and expired envelopes give their spot back.
     */
    public final LinkedBlockingQueue<EnvelopeLocation> availableLocations = new LinkedBlockingQueue<>();
    public int finalX;
    public int finalY;
    /**
     * A set, so a number reported twice counts once toward envelopeNum.
     */
    public final HashSet<Integer> selectedEnvelopNos = new HashSet<>();
    /**
     * Set by showResult and cleared only by reset; while true, no further envelopes are released
     * and taps are ignored.
     */
    public boolean animating = false;
    /**
     * 0 after reset, which makes scheduleNext compute it from the free locations.
     */
    public long delay = 200;
    public EnvelopeBounce showAnim;
    public boolean stopDeliverEnvelop = false;
    /**
     * True from a tap until showResult; it blocks other taps and the end of the round.
     */
    public boolean antimating;
    /**
     * reset zeroes it each round; showResult shows it in the success text.
     */
    public int finalEnvelopeGold = 0;

    public final void playNext() {
        // Only one round at a time: while a round runs, ready is false and the call returns.
        if (this.ready) {
            RedEnvelopeBean poll = this.queue.poll();
            this.redEnvelope = poll;
            if (poll != null) {
                this.ready = false;
            }
            if (poll != null) {
                try {
                    int num = poll.getNum();
                    this.envelopeNum = num;
                    // A bean with zero envelopes hides the layout and moves straight to the next
                    // queued bean; the recursion stops when the queue is empty.
                    if (num == 0) {
                        this.view.setVisibility(View.GONE);
                        this.ready = true;
                        playNext();
                        return;
                    }
                    // Order matters: reset removes old views and locations and sets delay 0 before
                    // generateLocations fills the pool that scheduleNext reads.
                    reset();
                    generateLocations();
                    scheduleNext();
                } catch (Exception unused) {
                    LogHolder.INSTANCE.getClass();
                    CallbackHub.releaseAll();
                }
            }
        }
    }

    public final void cancelAnimations(boolean keepPlayAnimator) {
        // Listeners are removed before cancel, because Animator.cancel also fires onAnimationEnd,
        // which would hide views and return locations to the pool.
        ArrayList<AnimatorSet> arrayList = this.appearanceSet;
        for (AnimatorSet animatorSet : arrayList) {
            animatorSet.removeAllListeners();
            animatorSet.cancel();
        }
        arrayList.clear();
        ArrayList<ObjectAnimator> arrayList2 = this.envelopAnimator;
        for (ObjectAnimator objectAnimator : arrayList2) {
            objectAnimator.removeAllListeners();
            objectAnimator.cancel();
        }
        arrayList2.clear();
        // Views stay in currentEnvelopes; only unselected ones are hidden, so the tapped envelope
        // remains visible for its result.
        ArrayList<View> arrayList3 = this.currentEnvelopes;
        for (View view2 : arrayList3) {
            if (!((EnvelopeLocation) view2.getTag()).isSelect()) {
                view2.setVisibility(View.GONE);
            }
        }
        // EnvelopeAnimatorListener kind 2 passes true when playAnimator itself starts, so it does
        // not cancel the animator it is listening to.
        if (!keepPlayAnimator) {
            Animator animator = this.playAnimator;
            if (animator != null) {
                animator.removeAllListeners();
                this.playAnimator.cancel();
            }
        }
    }

    /**
     * EnvelopeAnimatorListener calls this with an envelope's number when an unselected envelope's
     * timer ends.
     */
    public final void onEnvelopeTaken(int no, View view2) {
        this.selectedEnvelopNos.add(Integer.valueOf(no));
        // Example: with envelopeNum 5, the fifth distinct number ends the round, but not while a
        // tap is still animating.
        if (this.selectedEnvelopNos.size() == this.envelopeNum && !this.antimating) {
            this.ready = true;
            // The listener comes off only the view passed in; the other envelopes keep theirs.
            view2.setOnClickListener(null);
            playNext();
        }
    }

    public final void scheduleNext() {
        // Each call releases one more envelope until envelopsCount reaches envelopeNum; once
        // showResult sets animating, no more are released.
        if (this.envelopsCount < this.envelopeNum && !this.animating) {
            this.envelopsCount++;
            // Example: with 7 free locations the delay is 2000 / (7 - 2) = 400 ms, with 5 it is
            // 666 ms, and with 2 or fewer it is 200 ms.
            if (this.delay == 0) {
                LinkedBlockingQueue<EnvelopeLocation> linkedBlockingQueue = this.availableLocations;
                if (linkedBlockingQueue.size() > 2) {
                    this.delay = 2000 / (linkedBlockingQueue.size() - 2);
                } else {
                    this.delay = 200;
                }
            }
            // The work runs on a new thread, so scheduleNext itself never blocks its caller.
            new Thread(new MainThreadTask(1, this)).start();
        }
    }

    /**
     * Returns every per-round field to its starting value.
     */
    public final void reset() {
        this.finalEnvelopeGold = 0;
        this.selectedEnvelopNos.clear();
        this.finalEnveloped = 0;
        this.delay = 0;
        this.view.setVisibility(View.VISIBLE);
        this.availableLocations.clear();
        // These animators are dropped without being cancelled; cancelAnimations is what stops
        // them.
        this.appearanceSet.clear();
        // Views are detached from the layout before the list is emptied, so none are left on
        // screen.
        for (View envelope : this.currentEnvelopes) {
            this.view.removeView(envelope);
        }
        this.currentEnvelopes.clear();
        this.envelopAnimator.clear();
        this.animating = false;
        this.retries = 0;
        this.envelopsCount = 0;
        this.antimating = false;
    }

    /**
     * Samples up to 30 random points per pass and keeps those that clear every spot already in the
     * pool.
     */
    public final void generateLocations() {
        int attempt = 0;
        // A pass stops early once the pool holds envelopeNum spots.
        while (attempt < 30 && this.availableLocations.size() != this.envelopeNum) {
            int x = (int) (Math.random() * this.viewWidth);
            int y = (int) (Math.random() * this.viewHeight);
            Iterator<EnvelopeLocation> it = this.availableLocations.iterator();
            // Reject the position when it overlaps an already placed envelope.
            boolean overlaps = false;
            while (it.hasNext()) {
                EnvelopeLocation next = it.next();
                // Horizontal test: x overlaps when it is less than itemMargin + verticalSpacing
                // from a placed x, equal x included; with 60 and 10, x 100 overlaps one at 150 but
                // not one at 170.
                if ((x >= next.getX() || x + this.itemMargin + this.verticalSpacing > next.getX()) && (x <= next.getX() || x < next.getX() + this.itemMargin + this.verticalSpacing)) {
                    // Vertically the clearance is itemHeight + verticalSpacing + horizontalGap,
                    // and a point is rejected only when both axes overlap.
                    if ((y >= next.getY() || y + this.itemHeight + this.verticalSpacing + this.horizontalGap > next.getY()) && (y <= next.getY() || y < next.getY() + this.itemHeight + this.verticalSpacing + this.horizontalGap)) {
                        overlaps = true;
                        break;
                    }
                }
            }
            if (!overlaps) {
                this.availableLocations.offer(new EnvelopeLocation(x, y));
            }
            attempt++;
        }
        // When short after 30 attempts, it runs up to 3 more passes that keep the spots already
        // found; after that the round goes on with fewer spots.
        if (this.availableLocations.size() < this.envelopeNum) {
            int retryCount = this.retries;
            if (retryCount < 3) {
                this.retries = retryCount + 1;
                generateLocations();
            }
        }
    }

    /**
     * state 3 shows a failed grab in place; 4 and 5 enlarge the envelope and fly it toward finalX
     * and finalY with the full or empty result.
     */
    public final void showResult(int state, View view) {
        if (this.context.get() != null) {
            view.findViewById(R.id.ivp_tv_red_envelop_fn).setVisibility(View.GONE);
            ((TranslateAnimation) this.showAnim.downAnimation).setAnimationListener(null);
            // Ends the tap, so onEnvelopeTaken can end the round again.
            this.antimating = false;
            final ImageView imageView = (ImageView) view.findViewById(R.id.ivp_bg_red_envelope_default);
            EnvelopeLocation envelopeLocation = (EnvelopeLocation) view.getTag();
            // A failed envelope shrinks to smallWidth by itemWidth and, after 1000 ms, gets a
            // TaskRunner wrapping a kind 2 listener; no fly animation runs.
            if (state == 3) {
                // Failed grab: show the fail background.
                if (view.getAnimation() != null) {
                    view.getAnimation().cancel();
                }
                view.clearAnimation();
                imageView.setBackgroundResource(R.drawable.ivp_bg_red_envelope_fail);
                CommonUtils.setLayoutSize(view, this.smallWidth, this.itemWidth);
                new Handler().postDelayed(new TaskRunner(21, new EnvelopeAnimatorListener(this, view, 2)), 1000);
                return;
            }
            if (state == 5) {
                // Moves left and up by half the size change so the envelope grows about its
                // centre; smallWidth 120 with itemMargin 60 shifts x by 30.
                envelopeLocation.setX(envelopeLocation.getX() - ((this.smallWidth - this.itemMargin) / 2));
                envelopeLocation.setY(envelopeLocation.getY() - ((this.itemWidth - this.itemHeight) / 2));
                CommonUtils.setLayoutSize(view, this.smallWidth, this.itemWidth);
            } else if (state == 4) {
                envelopeLocation.setX(envelopeLocation.getX() - ((this.bigWidth - this.itemMargin) / 2));
                envelopeLocation.setY(envelopeLocation.getY() - ((this.bigHeight - this.itemHeight) / 2));
                CommonUtils.setLayoutSize(view, this.bigWidth, this.bigHeight);
            }
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) view.getLayoutParams();
            // The envelope's position is carried by its left and top margins.
            layoutParams.setMargins(envelopeLocation.getX(), envelopeLocation.getY(), 0, 0);
            view.setTag(envelopeLocation);
            view.setLayoutParams(layoutParams);
            if (view.getAnimation() != null) {
                view.getAnimation().cancel();
            }
            view.clearAnimation();
            // From here no new envelopes are released and taps are ignored until reset.
            this.animating = true;
            // notifyAll wakes every thread waiting on lock, not just one.
            synchronized (this.lock) {
                this.lock.notifyAll();
            }
            ImageView imageView2 = (ImageView) view.findViewById(R.id.ivp_bg_red_envelope_default);
            TextView textView = (TextView) view.findViewById(R.id.ivp_tv_red_envelop_name);
            final TextView textView2 = (TextView) view.findViewById(R.id.ivp_tv_red_envelop_detail);
            TextView textView3 = (TextView) view.findViewById(R.id.ivp_tv_red_envelop_name_fail);
            final TextView textView4 = (TextView) view.findViewById(R.id.ivp_tv_red_envelop_detail_fail);
            EnvelopeLocation envelopeLocation2 = (EnvelopeLocation) view.getTag();
            this.playAnimator = new AnimatorSet();
            // ordinal 3 is state 4 and ordinal 4 is state 5; any other state leaves both targets 0
            // and scales X by 2 while Y stays at 1.
            int ordinal = state - 1;
            float scaleX = 2.0f;
            int targetWidth;
            int targetHeight;
            float scaleY;
            if (ordinal != 3) {
                if (ordinal != 4) {
                    targetWidth = 0;
                    targetHeight = 0;
                    scaleY = 1.0f;
                } else {
                    imageView2.setBackgroundResource(R.drawable.ivp_bg_red_envelope_success_empty);
                    targetWidth = this.smallWidth;
                    targetHeight = this.itemWidth;
                    textView3.setVisibility(View.VISIBLE);
                    textView3.setText("你抢到的红包里");
                    textView4.setVisibility(View.VISIBLE);
                    scaleX = 2.66f;
                    scaleY = 2.66f;
                }
            } else {
                imageView2.setBackgroundResource(R.drawable.ivp_bg_red_envelope_success);
                targetWidth = this.bigWidth;
                targetHeight = this.bigHeight;
                textView.setText("抢到了");
                textView2.setText(this.finalEnvelopeGold + "金豆");
                textView2.setVisibility(View.VISIBLE);
                textView.setVisibility(View.VISIBLE);
                scaleY = 2.0f;
            }
            // The translation lines the envelope's horizontal centre and bottom up with finalX and
            // finalY; finalX 500, x 200 and targetWidth 240 give 500 - 200 - 120 = 180.
            this.playAnimator.playTogether(ObjectAnimator.ofFloat(view, "scaleX", 1.0f, scaleX), ObjectAnimator.ofFloat(view, "scaleY", 1.0f, scaleY), ObjectAnimator.ofFloat(view, "translationX", 0.0f, (this.finalX - envelopeLocation2.getX()) - (targetWidth / 2)), ObjectAnimator.ofFloat(view, "translationY", 0.0f, (this.finalY - envelopeLocation2.getY()) - targetHeight), ObjectAnimator.ofFloat(view, "alpha", 0.2f, 1.0f));
            this.playAnimator.setDuration(200);
            this.playAnimator.setInterpolator(new DecelerateInterpolator());
            // The kind 2 listener cancels the other animations at start, keeping this one, and
            // posts its follow-up two seconds after the end.
            this.playAnimator.addListener(new EnvelopeAnimatorListener(this, view, 2));
            this.playAnimator.start();
        }
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View clicked) {
        // Only the envelope root view is handled.
        if (clicked.getId() == R.id.fl_red_envelope) {
            EnvelopeLocation envelopeLocation = (EnvelopeLocation) clicked.getTag();
            // One tap at a time: ignored while a tap or result is animating, or when this envelope
            // has already been taken.
            if (!this.antimating && !this.animating && !envelopeLocation.isSelect()) {
                this.antimating = true;
                envelopeLocation.setSelect(true);
                clicked.setTag(envelopeLocation);
                // bringToFront changes the child order, and requestLayout lets the layout redraw
                // with the new order.
                clicked.bringToFront();
                clicked.requestLayout();
                EnvelopeBounce viewModelLazy = new EnvelopeBounce();
                // Down falls from -30 px to 0 and up rises from 0 to -30; AnimationEndListener
                // kind 0 alternates them until showResult clears the down animation's listener.
                Animation translateAnimation = new TranslateAnimation(0.0f, 0.0f, -30, 0.0f);
                viewModelLazy.downAnimation = translateAnimation;
                Animation translateAnimation2 = new TranslateAnimation(0.0f, 0.0f, 0.0f, -30);
                viewModelLazy.upAnimation = translateAnimation2;
                translateAnimation.setInterpolator(new AccelerateInterpolator());
                translateAnimation2.setInterpolator(new DecelerateInterpolator());
                translateAnimation.setDuration(300);
                translateAnimation2.setDuration(300);
                // The shrink set moves 30 px right and 15 px up while scaling to 0.7, and the
                // expand set returns from there.
                TranslateAnimation translateAnimation3 = new TranslateAnimation(0.0f, 30, 0.0f, -15);
                TranslateAnimation translateAnimation4 = new TranslateAnimation(30, 0.0f, -15, 0.0f);
                ScaleAnimation scaleAnimation = new ScaleAnimation(1.0f, 0.7f, 1.0f, 0.7f);
                ScaleAnimation scaleAnimation2 = new ScaleAnimation(0.7f, 1.0f, 0.7f, 1.0f);
                AnimationSet animationSet = new AnimationSet(false);
                viewModelLazy.expandSet = animationSet;
                animationSet.addAnimation(translateAnimation4);
                animationSet.addAnimation(scaleAnimation2);
                animationSet.setDuration(300);
                AnimationSet animationSet2 = new AnimationSet(false);
                viewModelLazy.shrinkSet = animationSet2;
                animationSet2.addAnimation(translateAnimation3);
                animationSet2.addAnimation(scaleAnimation);
                animationSet2.setDuration(300);
                AnimationEndListener animationEndListener = new AnimationEndListener(0, viewModelLazy);
                translateAnimation.setAnimationListener(animationEndListener);
                translateAnimation2.setAnimationListener(animationEndListener);
                animationSet.setAnimationListener(animationEndListener);
                animationSet2.setAnimationListener(animationEndListener);
                // Kept so showResult can stop the bounce.
                this.showAnim = viewModelLazy;
                // Set before the bounce starts, because AnimationEndListener restarts nothing
                // while the view is null.
                viewModelLazy.view = clicked;
                clicked.startAnimation(translateAnimation);
                int no = envelopeLocation.getNo();
                // With no current bean the envelope still bounces, but nothing is reported.
                RedEnvelopeBean redEnvelopeBean = this.redEnvelope;
                if (redEnvelopeBean != null) {
                    this.clickedView = clicked;
                    RoomStateHandler roomStateHandler = this.host;
                    if (roomStateHandler != null) {
                        // Reports the tap with the current bean and the envelope's number.
                        RoomLayoutInitActivity.showRedEnvelope(roomStateHandler.activity, redEnvelopeBean, no);
                    }
                }
            }
        }
    }
}
