/*
 * A slide-in panel for becoming a host's guard. setData fills in the avatar, the nickname with a
 * level icon, and an introduction, and taps on the month and year buttons are passed on to the
 * listener given to setup. setup must run before show or hide, because it stores the slide
 * distance and builds both translate animations from it. show starts the enter slide, which makes
 * the panel visible as it begins. hide slides the panel out and sets it GONE when the slide ends,
 * while hideImmediately skips the animation.
 */
package com.welvidor.natives.ivp.mobile.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.welvidor.natives.ivp.mobile.bean.MobHostBean;
import com.welvidor.natives.ivp.sdk.R;

import app.image2.ImageLoader;

import account.PasswordStore;

import util.LevelIconUtils;
import util.DisplayUtils;

/**
 * 立即守护
 */
public class MobBeGuardPanel extends FrameLayout implements View.OnClickListener {
    public Context context;

    public TranslateAnimation hideAnim;
    public TranslateAnimation showAnim;

    public float slideHeight = 0;

    public int userType;

    public OnClickListener clickListener;

    public ImageView avatarView;

    public TextView nickView;

    public TextView descView;

    public MobBeGuardPanel(Context context) {
        this(context, null);
    }

    public MobBeGuardPanel(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MobBeGuardPanel(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Stores r as the vertical slide distance in pixels and then builds the animations, so a later
     * call with a new distance rebuilds them.
     */
    public void setup(int r, OnClickListener l) {
        this.slideHeight = r;
        this.clickListener = l;

        createAnimations();

        // Every touch is reported as handled, so touches on the panel's empty areas don't reach
        // views underneath. The buttons still get their clicks because child views receive events
        // first.
        setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
    }

    public final void initView(Context context) {
        this.context = context;
        userType = PasswordStore.getUserId();

        View rootView = LayoutInflater.from(context).inflate(R.layout.ivp_mob_become_guard, null);
        addView(rootView);

        bindViews(rootView);
    }

    public final void createAnimations() {
        // Moves from slideHeight pixels below the resting place up to it, over 500 ms at constant
        // speed. With a positive slideHeight the panel rises from below.
        showAnim = new TranslateAnimation(0, 0, slideHeight, 0);
        showAnim.setInterpolator(new LinearInterpolator());
        showAnim.setDuration(500);
        showAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                // 将布局设置为可见
                setVisibility(VISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {

            }
        });

        // The reverse slide, ending slideHeight pixels below the resting place. Since fillAfter is
        // not set, the view would be drawn at rest again when the slide ends; setting it GONE in
        // onAnimationEnd is what keeps it hidden.
        hideAnim = new TranslateAnimation(0, 0, 0, slideHeight);
        hideAnim.setInterpolator(new LinearInterpolator());
        hideAnim.setDuration(500);
        hideAnim.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                setVisibility(GONE);
            }
        });
    }

    public final void bindViews(View rootView) {
        avatarView = (ImageView) rootView.findViewById(R.id.iv_mob_host_avatar);
        nickView = (TextView) rootView.findViewById(R.id.tv_mob_host_nick);
        descView = (TextView) rootView.findViewById(R.id.tv_mob_host_desc);

        // Both purchase buttons share this panel as their listener, and onClick hands on the
        // tapped view, so the outer listener can tell month from year by the view id.
        findViewById(R.id.btn_be_guard_month).setOnClickListener(this);
        findViewById(R.id.btn_be_guard_year).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (clickListener != null) {
            clickListener.onClick(v);
        }
    }

    public void setData(MobHostBean hostInfo) {
        ImageLoader.loadImage(context, avatarView, hostInfo.getUserAvatarUrl());

        nickView.setText(hostInfo.getUserNickname());

        int levelIcon = LevelIconUtils.getLevelIcon(hostInfo.getLevel());
        Drawable icon = getResources().getDrawable(levelIcon);
        int dp15 = DisplayUtils.dip2px(context, 15f);
        // setCompoundDrawables draws with the drawable's current bounds, so the icon is sized to
        // 15 dp square here before it is attached.
        icon.setBounds(0, 0, dp15, dp15);
        nickView.setCompoundDrawables(icon, null, null, null);

        int dp6 = DisplayUtils.dip2px(context, 6f);
        nickView.setCompoundDrawablePadding(dp6);

        String introduce = hostInfo.getIntroduce();
        // An empty introduction falls back to a default welcome string.
        if (introduce.isEmpty()) {
            descView.setText(R.string.imi_mob_guard_welcome);
        } else {
            descView.setText(introduce);
        }
    }

    public void show() {
        startAnimation(showAnim);
    }

    public void hide() {
        startAnimation(hideAnim);
    }

    public void hideImmediately() {
        setVisibility(View.GONE);
    }
}
