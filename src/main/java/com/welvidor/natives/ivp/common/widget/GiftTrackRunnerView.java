/*
 * Shows one gift banner: a message with an optional leading icon plus a separate image, slid from
 * just past the right screen edge to just past the left by an ObjectAnimator on the View's
 * translationX. The owning GiftTrackRunnerAction gets two callbacks per run. onReadyForNext comes
 * from a Timer task scheduled when the animation starts, once the icon and the view have had time
 * to fully enter. onRunnerFinished comes when the animation ends. show rebinds a new bean on the
 * UI thread and restarts the animation, so a finished runner can be reused. The Timer is cancelled
 * and dropped on detach and recreated on attach; updatePosition is a separate per-call stepper
 * that drives the same callbacks from state.
 */
package com.welvidor.natives.ivp.common.widget;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welvidor.natives.ivp.common.bean.GiftTrackBean;
import com.welvidor.natives.ivp.sdk.R;

import java.util.Timer;
import java.util.TimerTask;

import app.image2.ImageLoader;

import callback.GiftTrackRunnerAction;

import util.Logger;
import com.welvidor.ivp.core.util.ScreenUtils;

public class GiftTrackRunnerView extends RelativeLayout {

    /**
     * Run states: idle before the view is fully on screen, moving once it is, finished once it has
     * left.
     */
    public static final int STATE_IDLE = 0;
    public static final int STATE_MOVING = 1;
    public static final int STATE_FINISHED = 2;
    /**
     * Milliseconds for the whole run from screenWidth to -viewWidth; with a 1080 px screen and a
     * 520 px view that is 1600 px in 8 s, or 0.2 px per ms.
     */
    public static final int DURATION = 8 * 1000;
    /**
     * 每次更新位置时移动的像素数
     */
    public static final float SPEED = 7.58f;
    public static final String TAG = "GiftTrackRunnerView";
    public Context context;
    /**
     * 位移量，单位像素
     */
    public float translationX;
    /**
     * view的宽度，完全移出屏幕需要多移动一个view的宽度距离
     */
    public int viewWidth;
    /**
     * view宽度不超过此值时不更新位置
     */
    public int visibleThreshold;
    public GiftTrackBean bean;
    /**
     * Written both by the animator listener and by updatePosition; the pool reads it to tell busy
     * runners from spent ones.
     */
    public int state = STATE_IDLE;
    /**
     * 显示消息
     */
    public TextView messageView;
    /**
     * 礼物图片
     */
    public ImageView iconView;
    /**
     * 横向平移的动画
     */
    public ObjectAnimator animator;
    public GiftTrackRunnerAction action;

    /**
     * One Timer serves every reuse of this runner; its tasks run on the Timer's own thread, so
     * onReadyForNext is called off the UI thread.
     */
    public Timer timer;

    public int screenWidth;

    public int iconSize;

    public boolean isMob;

    public Drawable iconDrawable;

    public GiftTrackRunnerView(Context context, GiftTrackRunnerAction action,
            GiftTrackBean giftTrackBean) {
        // isMob false means the type-dependent compound icon is drawn beside the message.
        this(context, action, giftTrackBean, false);
    }

    public GiftTrackRunnerView(Context context, GiftTrackRunnerAction action,
            GiftTrackBean giftTrackBean, boolean isMob) {
        super(context);
        // Kept hidden until onAnimationStart, so the view is not seen at its laid-out position
        // before the animation moves it off to the right.
        setVisibility(View.INVISIBLE);
        this.isMob = isMob;
        this.action = action;
        this.bean = giftTrackBean;
        // init reads bean straight away, so bean must be assigned first; a null bean throws at
        // getMessage.
        init(context);
    }

    public void init(Context context) {
        this.context = context;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflating with this as root attaches the layout to this view, so the returned view is
        // this and the lookups search it.
        View view = inflater.inflate(R.layout.ivp_webroom_gift_track_runner, this);

        messageView = (TextView) view.findViewById(R.id.gift_track_tv);
        iconView = view.findViewById(R.id.gift_track_iv);

        messageView.setText(bean.getMessage());
        // Types 100 and 101 use the bundled drawable; every other type loads its picture from the
        // bean's gift path through ImageLoader.
        switch (bean.getType()) {
            case 100:
            case 101:
                //加载金币icon
                iconView.setImageResource(R.drawable.ivp_gift_track_runner_coin);
                break;
            default:
                //加载礼物icon
                ImageLoader.loadImage(context, iconView, bean.getGiftPath());
                break;
        }
        screenWidth = ScreenUtils.getScreenWidth(context);
        // Only the field starts at the right edge; the View's own translation is set later by the
        // animator.
        translationX = screenWidth;
        // iconSize is zero on a fresh instance, so construction always reads the dimension; the
        // check keeps an earlier size if init runs again.
        if (iconSize == 0) {
            iconSize = getResources().getDimensionPixelOffset(
                    R.dimen.imi_webroom_gift_height);
        }
        // setCompoundDrawables uses the drawable's existing bounds, so setBounds must come first
        // or the icon would draw with empty bounds.
        if (!isMob) {
            switch (bean.getType()) {
                case 100:
                case 102:
                    iconDrawable = getResources().getDrawable(R.drawable.ivp_gift_track_runner_liaomei);
                    break;

                case 101:
                    iconDrawable = getResources().getDrawable(R.drawable.ivp_gift_track_runner_labaji);
                    break;

                default:
                    iconDrawable = getResources().getDrawable(R.drawable.ivp_webroom_gift_track);
                    break;
            }
            iconDrawable.setBounds(0, 0, iconSize, iconSize);
            messageView.setCompoundDrawables(iconDrawable, null, null, null);
        }

        int padding = context.getResources().getDimensionPixelOffset(
                R.dimen.imi_margin_s);
        // With a 40 px icon and 8 px padding this gives 138; updatePosition does nothing while the
        // measured width is at most that, which includes a width of zero.
        visibleThreshold = iconSize * 2 + padding + 50;
        // Created here; onAttachedToWindow only replaces it after a detach has nulled it.
        timer = new Timer();
    }

    /**
     * Runs on the UI thread through show; resets state and the translationX field, picks the icons
     * the same way init does, then restarts the animation for the new message.
     */
    private void bindGiftTrack(GiftTrackBean giftTrackBean) {
        Logger.debug(TAG,"giftTrackBean.getMessage()"+ giftTrackBean.getMessage());
        messageView.setText(giftTrackBean.getMessage());
        state = STATE_IDLE;
        translationX = screenWidth;
        if (!isMob) {
            switch (giftTrackBean.getType()) {
                case 100:
                case 102:
                    iconDrawable = getResources().getDrawable(R.drawable.ivp_gift_track_runner_liaomei);
                    break;

                case 101:
                    iconDrawable = getResources().getDrawable(R.drawable.ivp_gift_track_runner_labaji);
                    break;

                default:
                    iconDrawable = getResources().getDrawable(R.drawable.ivp_webroom_gift_track);
                    break;
            }
            iconDrawable.setBounds(0, 0, iconSize, iconSize);
            messageView.setCompoundDrawables(iconDrawable, null, null, null);
        }

        switch (giftTrackBean.getType()) {
            case 100:
            case 101:
                //加载金币icon
                iconView.setImageResource(R.drawable.ivp_gift_track_runner_coin);
                break;
            default:
                //加载礼物icon
                ImageLoader.loadImage(context, iconView, giftTrackBean.getGiftPath());
                break;
        }

        // startAnimation measures the width again, because the new message can change it.
        startAnimation();
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    /**
     * Each call subtracts SPEED from the field. With screenWidth 1080 and viewWidth 400, state
     * turns moving once the value is at most 680 (view fully on screen) and fires onReadyForNext
     * once; it turns finished below -400 and fires onRunnerFinished once, about 196 calls after
     * starting from 1080.
     */
    public void updatePosition() {
        if (visibleThreshold >= viewWidth) {
            return;
        }

        translationX = translationX - SPEED;

        if (translationX >= -viewWidth) {
            if (translationX <= (screenWidth - viewWidth)) {
                if (state != STATE_MOVING) {
                    state = STATE_MOVING;
                    action.onReadyForNext();
                }
            } else {
                state = STATE_IDLE;
            }
            postInvalidateOnAnimation();
        } else {
            if (state != STATE_FINISHED) {
                state = STATE_FINISHED;
                action.onRunnerFinished(this);
            }
        }
    }

    public void startAnimation() {
        viewWidth = ScreenUtils.getViewWidth(this);
        Logger.debug(TAG,"width:"+viewWidth);

        // ObjectAnimator drives the View's setTranslationX, not this class's translationX field;
        // the range puts the view fully off screen at both ends.
        animator = ObjectAnimator.ofFloat(this, "translationX",
                screenWidth, -viewWidth);
        // Linear timing keeps the speed constant, so the time fraction used for the ready delay
        // matches the distance fraction.
        animator.setInterpolator(new LinearInterpolator());
        animator.setDuration(DURATION);
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                GiftTrackRunnerView.this.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Android also calls onAnimationEnd after a cancel, so a cancelled runner is
                // reported as finished too.
                state = STATE_FINISHED;
                action.onRunnerFinished(GiftTrackRunnerView.this);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });

        // View.post runs on the UI thread, and on a view not yet attached it waits for attachment,
        // so the animator and its timer start once the runner is in the hierarchy.
        post(new Runnable() {
            @Override
            public void run() {
                animator.start();

                // 图标和view完整进入屏幕所需的时间后，通知可以派发下一个
                double time = (double) (iconSize + viewWidth)
                        / (double) (screenWidth + viewWidth) * DURATION;
                // With iconSize 40, viewWidth 400 and screenWidth 1080 the delay is 440 / 1480 ×
                // 8000 ≈ 2378.4, rounded up to 2379 ms; by then the view's right edge is one icon
                // width inside the screen. A null timer means the view was detached, and nothing
                // is scheduled.
                if (timer != null) {
                    timer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            action.onReadyForNext();
                        }
                    }, (Double.valueOf(Math.ceil(time))).longValue());
                }
            }
        });

    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // A cancelled Timer cannot take new tasks, so a fresh one is needed after a detach.
        if (timer == null) {
            timer = new Timer();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (timer != null) {
            // Cancelling also drops any pending onReadyForNext task.
            timer.cancel();
            timer = null;
        }
    }
    /**
     * Binding is posted because dispatchNext may call this from the Timer thread.
     */
    public void show(final GiftTrackBean bean){
        post(() -> bindGiftTrack(bean));
    }
}
