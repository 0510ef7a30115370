/*
 * One row of the gift banner, showing the sender's avatar, nickname, a description, the gift image
 * and the gift count drawn as digit images. bind fills all of these, chooses a static PNG URL or a
 * locally stored GIF, renders the count through showDigits and restarts a timer. That timer
 * removes the row from its parent DISMISS_DELAY_MS after the latest bind, so binding the same row
 * again keeps it on screen longer. showDigits plays the count's pop animation only on a rebind;
 * for a new row, LiveGiftView plays it after the slide-in.
 */
package com.welvidor.natives.ivp.chatroom.ui;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welvidor.natives.ivp.chatroom.entity.LiveGiftBean;
import com.welvidor.natives.ivp.sdk.R;

import file.FileUtil;

import config.PathConfig;

import app.image2.ImageLoader;

import util.Logger;

import url.UrlHelper;

/**
 * 礼物飞屏展示
 * <p>
 */

public class LiveGiftItem extends FrameLayout {

    public static final long DISMISS_DELAY_MS = 2000L;

    public final Context context;

    public ImageView avatarView;
    public ImageView giftIconView;
    public TextView nickView;
    public TextView descView;
    public LinearLayout numberContainer;

    /**
     * Last bound gift, read by LiveGiftView to find a row already showing the same sender and
     * gift.
     */
    public LiveGiftBean bean;

    /**
     * Null when no countdown is pending; replaced on each bind.
     */
    public CountDownTimer dismissTimer;

    public LiveGiftItem(Context context) {
        this(context, null);
    }

    public LiveGiftItem(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LiveGiftItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initViews();
    }

    /**
     * 显示数字，就是礼物数量
     */
    public final void showDigits(String number, boolean added) {
        // Cleared first so a rebind replaces the old count instead of appending to it.
        numberContainer.removeAllViews();
        for (int i = 0; i < number.length(); i++) {
            // Each character is parsed on its own, e.g. "105" yields images for 1, 0 and 5; any
            // character that is not a decimal digit makes parseInt throw NumberFormatException.
            int digit = Integer.parseInt(number.substring(i, i + 1));
            int resId = 0;
            switch (digit) {
                case 1:
                    resId = R.drawable.ivp_common_yellow_digit_1;
                    break;
                case 2:
                    resId = R.drawable.ivp_common_yellow_digit_2;
                    break;
                case 3:
                    resId = R.drawable.ivp_common_yellow_digit_3;
                    break;
                case 4:
                    resId = R.drawable.ivp_common_yellow_digit_4;
                    break;
                case 5:
                    resId = R.drawable.ivp_common_yellow_digit_5;
                    break;
                case 6:
                    resId = R.drawable.ivp_common_yellow_digit_6;
                    break;
                case 7:
                    resId = R.drawable.ivp_common_yellow_digit_7;
                    break;
                case 8:
                    resId = R.drawable.ivp_common_yellow_digit_8;
                    break;
                case 9:
                    resId = R.drawable.ivp_common_yellow_digit_9;
                    break;
                case 0:
                    resId = R.drawable.ivp_common_yellow_digit_0;
                    break;
            }
            ImageView digitImageView = new ImageView(context);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.gravity = Gravity.CENTER_VERTICAL;
            digitImageView.setLayoutParams(layoutParams);
            digitImageView.setImageResource(resId);
            numberContainer.addView(digitImageView);
        }
        // added is true for a newly created row, whose animation starts once it has slid in, so
        // only a rebind pops the number here.
        if (!added) {
            playNumberAnimation();
        }
    }

    /**
     * Called when the host is destroyed, so a pending countdown cannot remove the row later.
     */
    public void cancelDismissTimer() {
        if (dismissTimer != null) {
            dismissTimer.cancel();
            dismissTimer = null;
        }
    }

    public void bind(LiveGiftBean bean, boolean added) {
        this.bean = bean;
        ImageLoader.loadAvatar(avatarView, this.bean.getAvatar());
        nickView.setText(bean.getNickname());
        descView.setText(bean.getDesc());
        String suffix = bean.getSuffix();
        // suffix.endsWith("png")代表是静态图
        // 或者本地没有对应的gif文件
        if (suffix.endsWith("png") || !FileUtil.exists(PathConfig.GIFT_GIF_DIR, bean.getGiftId() + ".gif")) {
            String path = UrlHelper.giftPngUrl(bean.getGiftId());
            ImageLoader.loadImage(context.getApplicationContext(), giftIconView, path);
            Logger.log(path);
        } else {
            String path = PathConfig.GIFT_GIF_DIR + bean.getGiftId() + ".gif";
            Logger.log(path);
            ImageLoader.loadGif(context.getApplicationContext(), giftIconView, path);
        }
        // The count is the bean's running total, e.g. 5 after gifts of 3 and 2 were merged by
        // LiveGiftView.
        showDigits(String.valueOf(bean.getNum()), added);
        // Restarting here gives each rebind a fresh DISMISS_DELAY_MS before removal.
        startDismissTimer();
    }


    public final void initViews() {
        View view = LayoutInflater.from(context).inflate(R.layout.item_live_gift, this);
        this.avatarView = (ImageView) view.findViewById(R.id.iv_live_gift_avatar);
        this.giftIconView = (ImageView) view.findViewById(R.id.iv_live_gift_icon);
        this.nickView = (TextView) view.findViewById(R.id.tv_live_gift_nick);
        this.descView = (TextView) view.findViewById(R.id.tv_live_gift_desc);
        this.numberContainer = (LinearLayout) view.findViewById(R.id.ll_live_gift_num);
    }

    /**
     * Does nothing when the row is already detached, as happens when LiveGiftView dropped it as
     * the oldest row before its timer ran out.
     */
    public void removeFromParent() {
        ViewGroup parent = (ViewGroup) getParent();
        if (parent != null) {
            parent.removeView(LiveGiftItem.this);
        }
    }

    public final void startDismissTimer() {
        // Cancelling the old countdown first keeps a row to a single countdown, so an earlier bind
        // cannot remove it early.
        if (this.dismissTimer != null) {
            this.dismissTimer.cancel();
            this.dismissTimer = null;
        }
        // The 1000 ms tick is unused; only onFinish matters, after DISMISS_DELAY_MS.
        this.dismissTimer = new CountDownTimer(DISMISS_DELAY_MS, 1000L) {
            @Override
            public void onTick(long l) {

            }

            @Override
            public void onFinish() {
                removeFromParent();
            }
        };
        this.dismissTimer.start();
    }

    /**
     * 播放礼物数量的动画
     */
    public void playNumberAnimation() {
        numberContainer.setVisibility(View.VISIBLE);
        View parent = (View) numberContainer.getParent();
        parent.requestLayout();
        parent.invalidate();
        // Raised above its siblings because the animation starts at 2.2x scale and would otherwise
        // be drawn under them.
        numberContainer.bringToFront();
        // Over 400 ms the scale goes 2.2x, then 0.6x, overshoots to 1.2x and settles at 1.0x,
        // while alpha rises from 0.2 to full.
        ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(numberContainer, "scaleX", 2.2f, 0.6f, 1.2f, 1.0f);
        ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(numberContainer, "scaleY", 2.2f, 0.6f, 1.2f, 1.0f);
        ObjectAnimator alpaAnimator = ObjectAnimator.ofFloat(numberContainer, "alpha", 0.2f, 0.8f, 1.0f, 1.0f);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(
                scaleXAnimator,
                scaleYAnimator,
                alpaAnimator);
        animatorSet.setDuration(400L);
        animatorSet.setInterpolator(new DecelerateInterpolator());
        animatorSet.start();
    }

    public LiveGiftBean getCurrentBean() {
        return bean;
    }
}
