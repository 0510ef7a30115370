/*
 * Runs the viewer side of a mobile live room: the launch helpers start it with host id, room id
 * and media URL extras, onCreate asks the injected EnterRoomHelper to enter the room, and
 * initEvent builds an IjkVideoView whose onPlaying callback calls startLive. Room events arrive
 * through onRtmpMessage, which enables and feeds the gift panel and count dialog, updates the
 * balance and drives a gift progress value that timerHandler raises by 5 every 9 seconds. A
 * 30-second countdown with no playback, the host's end notice or a room that is not live all lead
 * to endLive, which tears down the room UI, message connection and player on the UI thread.
 */
package com.welvidor.natives.ivp.mobile;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.animation.AccelerateInterpolator;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.welvidor.natives.ivp.chatroom.ui.IjkVideoView;
import com.welvidor.natives.ivp.mobile.bean.TalkToBean;
import com.welvidor.natives.ivp.mobile.util.CleanSenseUtil;
import com.welvidor.natives.ivp.sdk.R;

import dagger.hilt.android.AndroidEntryPoint;

import javax.inject.Inject;

import gift.GiftProgressCallback;

import giftpanel.GiftNumDialog;
import giftpanel.GiftPanelFragment;

import listener.GiftNumListener;

import log.Logger;

import room.EnterRoomHelper;

@AndroidEntryPoint
public class IvpUserMediaPlayActivity extends IvpBaseLiveRoomActivity
        implements GiftNumListener {

    @Inject
    public EnterRoomHelper enterRoomHelper;

    /**
     * Tears the room down in a fixed order: overlays and keyboard go first, the live state is set
     * to FINISH and the end view is shown, then the message server is disconnected and the player,
     * dialogs and mRoomC2dxUtils are released. Each dialog and the player are null-checked because
     * the room can end before they were ever created.
     */
    private void resetRoomUi() {
        if (giftPanelFragment != null) {
            giftPanelFragment.dismissSafely();
        }
        containerView.setVisibility(View.GONE);

        if (inputFocused) {
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(talkInput.getWindowToken(), 0);
            }
        }

        dismissPopups();
        CleanSenseUtil.getInstance().setLiveState(CleanSenseUtil.LIVE_STATE.FINISH);

        liveEndView.setVisibility(View.VISIBLE);

        disconnectMessageServer();

        if (videoView != null) {
            videoView.releasePlayer();
        }
        if (hostDialog != null) {
            hostDialog.dismissSafely();
        }
        if (userDialog != null) {
            userDialog.dismissSafely();
        }

        mRoomC2dxUtils.release();

        hideLoading();
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK lets this start the screen from a context that is not an activity,
     * such as a service or application context.
     */
    public static void launch(Context pMyBaseActivity, int userId, String roomId, String mediaUrl) {
        Intent intent = new Intent();
        intent.setClass(pMyBaseActivity, IvpUserMediaPlayActivity.class);
        intent.putExtra("hostId", userId);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("roomId", roomId);
        intent.putExtra("mediaUrl", mediaUrl);
        pMyBaseActivity.startActivity(intent);
    }

    /**
     * With a null intent it starts the screen directly, without the new-task flag. With a caller's
     * intent it only fills in the class and extras and adds from=notification, and starts nothing;
     * the caller is left to fire that intent.
     */
    public static void launchFromNotification(Context pMyBaseActivity, int userId, String roomId,
                                              String mediaUrl, Intent pResultIntent) {
        if (pResultIntent == null) {
            Intent intent = new Intent();
            intent.setClass(pMyBaseActivity, IvpUserMediaPlayActivity.class);
            intent.putExtra("hostId", userId);
            intent.putExtra("roomId", roomId);
            intent.putExtra("mediaUrl", mediaUrl);
            pMyBaseActivity.startActivity(intent);
        } else {
            pResultIntent.setClass(pMyBaseActivity, IvpUserMediaPlayActivity.class);
            pResultIntent.putExtra("hostId", userId);
            pResultIntent.putExtra("roomId", roomId);
            pResultIntent.putExtra("mediaUrl", mediaUrl);
            pResultIntent.putExtra("from", "notification");
        }
    }

    public ScreenStateReceiver screenReceiver;
    public GiftPanelFragment giftPanelFragment;
    public GiftNumDialog giftNumDialog;

    public IjkVideoView videoView;

    public boolean giftAvailable;
    public int giftNum;
    public int randomDrawableIndex;

    public GiftProgressCallback giftProgressCallback;
    public int sendProgress = -1;

    /**
     * Posts the teardown to the UI thread so it can be called from any thread, such as a room
     * callback.
     */
    public void endLive() {
        runOnUiThread(() -> resetRoomUi());
    }

    /**
     * Drives the gift progress bar. Message 0 is one tick and re-posts itself every 9 seconds;
     * message 1 only re-reports the current value.
     */
    public Handler timerHandler = new Handler() {
        @Override
        public void handleMessage(Message pMsg) {
            super.handleMessage(pMsg);
            switch (pMsg.what) {
                case 0:
                    // Starting from 0, twenty ticks reach 100, about 180 seconds. The value 100 is
                    // reported first, then onProgressFull runs, the value resets to 0, and message
                    // 1 reports that 0 one second later.
                    sendProgress += 5;
                    updateGiftProgress(sendProgress, -1);

                    if (sendProgress >= 100) {
                        progressController.onProgressFull();
                        sendProgress = 0;
                        timerHandler.sendEmptyMessageDelayed(1, 1000);
                    }
                    // Rescheduled on every tick, including the one that fills the bar, so the loop
                    // runs until its messages are removed.
                    timerHandler.sendEmptyMessageDelayed(0, 9 * 1000);
                    break;                                 // 每隔9秒钟发送一次
                case 1:
                    updateGiftProgress(sendProgress, -1);
                    break;
            }
        }
    };

    @Override
    public void onGiftNumDialogDismiss() {
        giftNumDialog = null;
        if (giftPanelFragment != null && giftPanelFragment.getCurrentDialog() != null) {
            giftPanelFragment.setGiftNum(giftNum);
            giftPanelFragment.getCurrentDialog().show();
        } else {
            setOverlayHidden(false);
        }
    }

    @Override
    public void onLiveRoomReady() {
        // A live room sends message 0 to messageHandler; any other value hides the preparing view
        // and ends the room at once.
        if (mEnterRoomData.isLive() == 1) {
            if (messageHandler != null) {
                messageHandler.sendEmptyMessage(0);
            }
        } else {
            userPrepareView.setVisibility(View.GONE);
            endLive();
        }
    }

    @Override
    public void slideOutLoadingView() {
        // Slides the preparing view left by one full screen width over 100 ms with acceleration.
        // Only when the animation ends is the view hidden and the touch tip offered.
        loadingSlideAnimator = ObjectAnimator.ofFloat(userPrepareView, "translationX", 0,
                -getResources().getDisplayMetrics().widthPixels);
        loadingSlideAnimator.setDuration(100).setInterpolator(new AccelerateInterpolator());
        loadingSlideAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                userPrepareView.setVisibility(View.GONE);
                hideLoading();
                showTouchTipIfNeeded();
            }
        });
        loadingSlideAnimator.start();
    }

    @Override
    public void onHostLiveEnd() {
        Logger.info("IvpBaseLiveRoomActivity", "onHostLiveEnd");
        endLive();
    }

    @Override
    public void updateAmount(final long amount) {
        // The base class is updated on the calling thread, and the panel's balance is set on the
        // UI thread because this may run off it.
        super.updateAmount(amount);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (giftPanelFragment != null) {
                    giftPanelFragment.setBalance(amount);
                }
            }
        });
    }

    @Override
    public boolean isMobileRoom() {
        return true;
    }

    @Override
    public void initView() {
        super.initView();
        // The stub is inflated only when the layout contains it; the loading and background images
        // are looked up inside the inflated view.
        prepareUserStub = (ViewStub) findViewById(R.id.ivp_live_prepare_user_stub);
        if (prepareUserStub != null) {
            userPrepareView = prepareUserStub.inflate();
            loadingImage = (ImageView) userPrepareView.findViewById(R.id.iv_loading);
            backgroundImage = (ImageView) userPrepareView.findViewById(R.id.live_room_user_prepare_iv);
        }
        showLoading();
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void initEvent() {
        super.initEvent();

        // Viewers get the message container but neither the camera button nor the remaining-coins
        // view.
        containerView.setVisibility(View.VISIBLE);
        cameraButton.setVisibility(View.GONE);
        remainsCoinsView.setVisibility(View.GONE);

        giftButton.setOnClickListener(this);

        initGiftAnimation();
        // The video view must exist before setupPlayer, which gives it the URL and starts the
        // 30-second countdown.
        addVideoSurface();
        setupPlayer();

        // Returning false leaves the event unconsumed, so the list still scrolls. A touch hides
        // the keyboard while input has focus; otherwise, each press while live sends a heart.
        talkHistoryListView.setOnTouchListener((view, event) -> {
            if (inputFocused) {
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(talkInput.getWindowToken(), 0);
            } else {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    if (CleanSenseUtil.getInstance().isLiving()) {
                        sendLightHeart();
                    }
                }
            }
            return false;
        });
    }

    public final void sendLightHeart() {
        // Without a connection the user only gets a toast and no heart.
        if (!isConnected) {
            showToast(getString(R.string.imi_toast_common_connecting_server));
            return;
        }
        if (!inputFocused) {
            // Posted with no delay, so it runs on the UI thread after the current event is
            // handled.
            heartBreakLayout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // The first tap picks a random heart drawable and sends it to the room as a
                    // chat message made of the split string followed by the index, such as the
                    // split string plus "3". Later taps while isShowingGuard is set only add a
                    // local heart with that same index.
                    if (!isShowingGuard) {
                        randomDrawableIndex = heartBreakLayout.getRandomDrawableIndex();
                        isShowingGuard = true;
                        String msg = getString(R.string.imi_live_room_light_heart_split) + randomDrawableIndex;
                        isPrivateChat = false;
                        sendTalkMessage(msg, new TalkToBean(0, "", 0));
                    } else {
                        heartBreakLayout.addHeart(randomDrawableIndex);
                    }
                }
            }, 0);
        }
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        int id = view.getId();
        if (id == R.id.tv_focus) {
            followHost(mHostId);
        } else if (id == R.id.gift_btn) {
            // The gift button does nothing until message 1007 or 1008 sets giftAvailable. The
            // panel is created on first use and reused afterwards.
            if (giftAvailable) {
                if (giftPanelFragment == null) {
                    giftPanelFragment = new GiftPanelFragment();
                }
                giftPanelFragment.showDialog(getSupportFragmentManager(), "giftPanel");
                setOverlayHidden(true);
                progressController.onGiftPanelOpened();
            }
        } else if (id == R.id.play_media_frame_layout) {
            if (CleanSenseUtil.getInstance().isLiving()) {
                sendLightHeart();
            }
        } else if (id == R.id.iv_mob_exit) {
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        enterRoomHelper.enterRoom(this, mHostId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (videoView != null) {
            videoView.releasePlayer();
        }
        // Dropping all pending ticks keeps the progress loop from running after the screen is
        // gone.
        timerHandler.removeCallbacksAndMessages(null);
        timerHandler = null;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Registered in onResume and unregistered here, so the screen receiver is active only
        // while the screen is in the foreground; the null check skips a receiver that was never
        // registered.
        unregisterScreenReceiver();

        if (videoView != null) {
            videoView.pausePlayback();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        registerScreenReceiver();

        if (videoView != null) {
            videoView.resumePlayback();
        }
    }

    public void setupPlayer() {
        String pullUrl = mMediaUrl.replace("http", "rtmp").replace(".flv", "");
        Logger.debug("media", "==> " + pullUrl);
        videoView.setVideoUrl(pullUrl);
        startCountdown();
    }


    public final void addVideoSurface() {
        videoView = new IjkVideoView(this);

        // The visible frame size is only logged; the layout itself uses MATCH_PARENT.
        Rect rect = new Rect();
        playMediaFrame.getWindowVisibleDisplayFrame(rect);
        int screen_width = Math.abs(rect.width());
        int screen_height = Math.abs(rect.height());
        Logger.debug("IvpBaseLiveRoomActivity", "==> screen_width = " + screen_width);
        Logger.debug("IvpBaseLiveRoomActivity", "==> screen_height = " + screen_height);

        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        layoutParams.gravity = Gravity.CENTER;

        // The frame and the video view share the same centered, full-size params object.
        playMediaFrame.setLayoutParams(layoutParams);
        videoView.setLayoutParams(layoutParams);

        playMediaFrame.addView(videoView);

        videoView.setPlayListener(new IjkVideoView.PlayListener() {
            @Override
            public void onError() {

            }

            @Override
            public void onPlaying() {
                // Playback starting is what calls startLive; the countdown checks liveStarted to
                // decide whether to end the room.
                startLive();
            }
        });
    }

    public void registerScreenReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_SCREEN_ON);
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        filter.addAction(Intent.ACTION_USER_PRESENT);
        screenReceiver = new ScreenStateReceiver();
        registerReceiver(screenReceiver, filter);
    }

    public void unregisterScreenReceiver() {
        if (screenReceiver != null) {
            unregisterReceiver(screenReceiver);
            screenReceiver = null;
        }
    }

    /**
     * Only logs screen on, screen off and unlock broadcasts; playback is not changed here.
     */
    public class ScreenStateReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context pContext, Intent pIntent) {
            if (Intent.ACTION_SCREEN_ON.equals(pIntent.getAction())) {
                Logger.verbose("IvpBaseLiveRoomActivity", "==> onScreenOn()");
            } else if (Intent.ACTION_SCREEN_OFF.equals(pIntent.getAction())) {
                Logger.verbose("IvpBaseLiveRoomActivity", "==> onScreenOff()");
            } else if (Intent.ACTION_USER_PRESENT.equals(pIntent.getAction())) {
                Logger.verbose("IvpBaseLiveRoomActivity", "==> onUserPresent()");
            }
        }
    }

    @Override
    public void onRtmpMessage(Message pMsg) {
        switch (pMsg.what) {
            case 1005:
                showBalancePromtDlg(mRoomId);
                break;
            case 1006:
                doPay(mContext, mRoomId, 2336);
                break;
            case 1007:
            case 1008:
                // Either code unlocks the gift button.
                giftAvailable = true;
                break;
            case 1009:
                if (giftPanelFragment != null) {
                    giftPanelFragment.onGiftSent();
                }
                break;
            case 1010:
                updateAmount(mEnterRoomData.getAmount());
                break;
            case 1014:
                if (giftPanelFragment != null) {
                    giftPanelFragment.getComboHelper().onMessage(pMsg);
                }
                break;
            case 1019:
                if (giftPanelFragment != null) {
                    giftPanelFragment.onSendResult(pMsg.arg1);
                }
                break;
            case 1029:
                refreshBalance();
                break;
            case 1030:
                if (giftNumDialog == null) {
                    setOverlayHidden(false);
                }
                break;
            case 1031:
                progressController.update(pMsg.arg1);
                break;
            case 1032:
                // Stores the progress sink and at once pushes the current value to it, which is -1
                // before any cycle has started.
                giftProgressCallback = (GiftProgressCallback) pMsg.obj;
                updateGiftProgress(sendProgress, -1);
                break;
            case 1033:
                // arg1 equal to 1 stops the loop, including a pending message 1, and reports -1.
                // Any other value restarts from 0, with the first +5 tick in 9 seconds.
                if (pMsg.arg1 == 1) {
                    timerHandler.removeCallbacksAndMessages(null);
                    sendProgress = -1;
                    updateGiftProgress(-1, -1);
                } else {
                    timerHandler.removeMessages(0);
                    sendProgress = 0;
                    timerHandler.sendEmptyMessageDelayed(0, 9 * 1000);
                }
                break;
            case 1034:
                updateGiftProgress(sendProgress, pMsg.arg1);
                break;
            case 1035:
                // A new count dialog replaces any earlier reference, and the count resets to 0
                // until onGiftNum reports a choice.
                giftNumDialog = new GiftNumDialog();
                giftNumDialog.showDialog(getSupportFragmentManager(), "giftNum");
                giftNum = 0;
                break;
            default:
                break;
        }
    }

    /**
     * Has no effect until message 1032 has supplied a callback. A count of -1 is passed when no
     * count applies.
     */
    public final void updateGiftProgress(int progress, int count) {
        if (giftProgressCallback != null) {
            giftProgressCallback.onProgress(progress, count, true);
        }
    }

    @Override
    public void onGiftNum(int num) {
        // Caps the chosen count, so 5000 becomes 3344 while 20 stays 20.
        giftNum = num > 3344 ? 3344 : num;
    }

    @Override
    public void onSendTimes(int times) {}

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * 播放未在30秒内开始时结束直播
     */
    public final void startCountdown() {
        // Built on the UI thread so the timer's callbacks run there. It checks once per second and
        // cancels itself once playback has started or the screen is closing; if 30 seconds pass
        // without liveStarted, the room is ended.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                new CountDownTimer(30 * 1000, 1000) {
                    @Override
                    public void onTick(long l) {
                        if (liveStarted || isFinishing()) {
                            cancel();
                        }
                    }

                    @Override
                    public void onFinish() {
                        if (!liveStarted) {
                            endLive();
                        }
                    }
                }.start();
            }
        });
    }

}
