/*
 * Runs the host side of a mobile live stream, from a title-entry prepare screen through a camera
 * push to a finish screen with statistics. The Go button sends a start request and then a web-live
 * check, and only when the host is not already live on the web does onStartClick probe the
 * microphone, start livePusher on mMediaUrl, swap the UI and call startPush. startPush sets
 * pushing, sends the start-broadcast command once and schedules a ten-second heartbeat. Exit, an
 * off-hook phone call, or certain background-thread crashes each call stopBroadcast, stopPush and
 * finishLive in that order. The pushing, streamStarted and inForeground flags decide what the
 * lifecycle callbacks pause, resume or report.
 */
package com.welvidor.natives.ivp.mobile;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.hardware.Camera;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;
import android.os.PowerManager;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewStub;
import android.view.animation.DecelerateInterpolator;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import share.ShareManager;

import network.RxNetwork;

import pusher.LivePusher;

import com.welvidor.natives.ivp.mobile.bean.MobStatisticBean;
import com.welvidor.natives.ivp.mobile.util.CleanSenseUtil;
import com.welvidor.natives.ivp.sdk.R;

import json.JsonParser;

import popup.CameraSwitchPopup;

import request.RequestFactory;

import api.ApiUrls;
import api.ShareUrls;

import java.io.IOException;
import java.util.HashMap;

import com.welvidor.natives.ivp.common.http.subscriber.ApiSubscriber;

import callback.SuccessCallback;

import utils.NetworkUtil;
import com.welvidor.natives.ivp.common.util.SystemUtils;

import org.json.JSONObject;

import tools.LogUtil;
import tools.StatusBarUtil;
import com.welvidor.ivp.core.util.ToastUtil;

import push.PushListener;

import session.UserSession;

public class IvpHostMediaPushActivity extends IvpBaseLiveRoomActivity {
    private static String TAG = IvpHostMediaPushActivity.class.getSimpleName();

    /**
     * Starts true and is cleared only in onStop when the app is hidden or the screen is off, so
     * onResume reports a return only after such a hide.
     */
    private boolean inForeground = true;
    private Button goButton;

    /**
     * Counts down from 3; startCountdown decrements it before showing a digit, so it also serves
     * as the index into digitDrawables.
     */
    private int countdown = 3;
    /**
     * Indexed by the remaining count after decrement: index 2 shows digit 3, index 0 shows digit
     * 1.
     */
    private int[] digitDrawables = new int[]{
            R.drawable.ivp_live_room_start_push_digit_1,
            R.drawable.ivp_live_room_start_push_digit_2,
            R.drawable.ivp_live_room_start_push_digit_3,
    };

    private EditText titleEdit;
    private ImageView digitImage;
    private AnimatorSet countdownAnimator;
    private ImageView closeButton;
    private ImageView wechatButton;
    private ImageView qqButton;
    private ImageView qzoneButton;
    private ImageView circleButton;
    private TextView viewersText;
    private TextView goldsText;

    private boolean flashOn;
    private boolean beautyOn;
    private boolean thinOn;

    private String roomTitle;
    /**
     * True once the start-broadcast command has been sent and not yet matched by a stop command;
     * stopBroadcast and startPush check it so each command goes out at most once per stream.
     */
    private boolean streamStarted;
    /**
     * True between startPush and stopPush; gates pusher pause/resume and online-state reports.
     */
    private boolean pushing;

    private LivePusher livePusher;
    private SurfaceView surfaceView;

    private TelephonyManager telephonyManager;
    /**
     * Idle and ringing states are only logged; off-hook (a call answered or dialled) ends the live
     * the same way the exit button does.
     */
    public PhoneStateListener phoneStateListener = new PhoneStateListener() {
        @Override
        public void onCallStateChanged(int state, String phoneNumber) {
            switch (state) {
                case TelephonyManager.CALL_STATE_IDLE:
                    LogUtil.debug(TAG, "onCallStateChanged ,CALL_STATE_IDLE");
                    break;
                case TelephonyManager.CALL_STATE_RINGING:
                    LogUtil.debug(TAG, "onCallStateChanged ,CALL_STATE_RINGING");
                    break;
                case TelephonyManager.CALL_STATE_OFFHOOK:
                    stopBroadcast();
                    stopPush();
                    finishLive();
                    LogUtil.debug(TAG, "onCallStateChanged ,CALL_STATE_OFFHOOK");
                    break;
                default:
                    break;
            }
            super.onCallStateChanged(state, phoneNumber);
        }
    };

    private Handler handler = new Handler();

    /**
     * Reposts itself every 10 seconds once startPush first schedules it, and keeps running until
     * onDestroy removes it from handler.
     */
    private Runnable heartbeatRunnable = new Runnable() {
        @Override
        public void run() {
            sendHeartbeat();
            handler.postDelayed(this, 10000);
        }
    };

    /**
     * Reads surfaceView, so initView must already have inflated the surface stub before initEvent
     * calls this. The pusher previews at 1280x720 and outputs 368x640; every callback only logs or
     * does nothing.
     */
    private void initPusher() {
        livePusher = new LivePusher();
        livePusher.setPreviewSize(1280, 720);
        livePusher.setOutputSize(368, 640);
        livePusher.setSurfaceView(surfaceView);
        livePusher.setCallback(new PushListener.Callback() {
            @Override
            public void onChatServiceConnecting(String msg) {
                LogUtil.info(TAG, " onChatServiceConnecting");
            }

            @Override
            public void onSpeedChanged(double speed) {

            }

            @Override
            public void onConnectResult(String msg) {
                LogUtil.info(TAG, " onConnectResult");
            }

            @Override
            public void onStatus(String msg) {

            }

            @Override
            public void onInfo(String msg) {

            }

            @Override
            public void onRtmpStopped(String msg) {
                LogUtil.info(TAG, " onRtmpStopped");
            }

            @Override
            public void onRtmpDisconnected(String msg) {
                LogUtil.info(TAG, " onRtmpDisconnected");
            }
        });
        // Installed here so crashes on the pusher's own threads reach handleUncaughtException once
        // the pusher exists.
        installExceptionHandler();
    }

    /**
     * The process-wide handler in place before this activity replaced it; forwarded to from
     * handleUncaughtException and restored in onDestroy.
     */
    private Thread.UncaughtExceptionHandler defaultExceptionHandler;

    /**
     * A crash on the main thread goes straight to the previous default handler. For other
     * threads, messages containing "Network is weak" are swallowed.
     * IOException and IllegalStateException end the live as a network error, and
     * NullPointerException ends it as a push error, both on the UI thread. Anything else goes to
     * the previous default handler, or is only logged if there was none.
     */
    private void handleUncaughtException(Thread thread, Throwable throwable) {
        LogUtil.error(throwable.getMessage());
        throwable.printStackTrace();
        String message = throwable.getMessage();
        // Compares against the main looper's thread, so the weak-network filter and the error
        // mapping below apply only to other threads.
        if (thread == Looper.getMainLooper().getThread()) {
            if (defaultExceptionHandler != null) {
                defaultExceptionHandler.uncaughtException(thread, throwable);
            }
        } else if (message != null && message.contains("Network is weak")) {
            // weak network errors are ignored
        } else if (throwable instanceof IOException || throwable instanceof IllegalStateException) {
            // Runs on the UI thread because the handler touches views and finishes the live, while
            // this method runs on the crashing thread.
            runOnUiThread(this::handleNetworkError);
        } else if (throwable instanceof NullPointerException) {
            runOnUiThread(this::handlePushError);
        } else {
            if (defaultExceptionHandler != null) {
                defaultExceptionHandler.uncaughtException(thread, throwable);
            }
        }
    }

    private void handleNetworkError() {
        // The isFinishing check skips the toast and teardown once the activity is already closing.
        if (!isFinishing()) {
            showToast(R.string.imi_live_net_disconnect_tip);
            stopBroadcast();
            stopPush();
            finishLive();
        }
    }

    private void handlePushError() {
        // Same teardown as handleNetworkError, differing only in the toast text.
        if (!isFinishing()) {
            showToast(R.string.imi_live_error_tip);
            stopBroadcast();
            stopPush();
            finishLive();
        }
    }

    private void onShareMenuDismissed() {
        setMenuShown(false);
    }

    private void showLiveTime(long time) {
        liveTimeText.setText(String.valueOf(time));
    }

    /**
     * Does nothing unless pushing. Sends 2 while in the foreground and 1 otherwise; the response
     * is ignored.
     */
    private void reportOnlineState() {
        if (pushing) {
            RxNetwork.getInstance()
                    .request(RequestFactory.create(ApiUrls.roomStateParams(mRoomId, inForeground ? 2 : 1), 2194)) //
                    .subscribe(new ApiSubscriber() {
                        @Override
                        public void onNext(Object o) {

                        }
                    });
        }
    }

    /**
     * Recurses through onAnimationEnd: 3 becomes 2 and shows digit 3, then 1 with digit 2, then 0
     * with digit 1. The call after the last animation takes the else branch, hides the image and
     * calls onCountdownFinished. Each digit scales through 1.5, 0.6, 1.0, 0.8 over 800 ms.
     */
    private void startCountdown() {
        if (countdown > 0) {
            countdown--;
            digitImage.setImageResource(digitDrawables[countdown]);
            countdownAnimator = new AnimatorSet();
            countdownAnimator.playTogether(
                    ObjectAnimator.ofFloat(digitImage, "scaleX", 1.5f, 0.6f, 1.0f, 0.8f),
                    ObjectAnimator.ofFloat(digitImage, "scaleY", 1.5f, 0.6f, 1.0f, 0.8f));
            countdownAnimator.setDuration(800);
            countdownAnimator.setInterpolator(new DecelerateInterpolator());
            countdownAnimator.addListener(new AnimatorListenerAdapter() {

                @Override
                public void onAnimationEnd(Animator animation) {
                    startCountdown();
                    // Reached after the recursive call, so it fires once the count has dropped to
                    // 0, both when the last digit starts and when it ends.
                    if (countdown == 0) {
                        digitImage.invalidate();
                    }
                }

                @Override
                public void onAnimationStart(Animator animation) {
                    digitImage.setVisibility(View.VISIBLE);
                    LogUtil.debug(TAG, "onAnimationStart() returned: onAnimationStart()");
                }
            });
            countdownAnimator.start();
        } else {
            digitImage.setVisibility(View.GONE);
            onCountdownFinished();
        }
    }

    /**
     * Colours only the number in red. For 125 viewers the text "125人看过" gets a span over
     * characters 0 to 3; for 42 golds the text "收获42金豆" gets a span from 2 to 4, since the number
     * follows a two-character prefix.
     */
    private void showStatistics(MobStatisticBean bean) {
        SpannableString viewers = new SpannableString(bean.getViewers() + "人看过");
        viewers.setSpan(new ForegroundColorSpan(0xffff0000), 0, ("" + bean.getViewers()).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        viewersText.setText(viewers);

        SpannableString golds = new SpannableString("收获" + bean.getGolds() + "金豆");
        golds.setSpan(new ForegroundColorSpan(0xffff0000), 2, ("" + bean.getGolds()).length() + 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        goldsText.setText(golds);
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK lets a non-activity context, such as the session-based fallback in
     * checkWebLiveAndPush, start this screen.
     */
    public static void start(Context context, String roomId, int ocId, String mediaUrl) {
        Intent intent = new Intent(context, IvpHostMediaPushActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("roomId", roomId);
        intent.putExtra("hostId", ocId);
        intent.putExtra("mediaUrl", mediaUrl);
        context.startActivity(intent);
    }

    /**
     * Sends the start command with the room title, then the user's id and nickname, and marks the
     * stream started so stopBroadcast will later send the matching stop.
     */
    private void startBroadcast() {
        LogUtil.debug(TAG, "startAndCreateStream!!!!");
        sendBroadcastCommand(true, String.valueOf(getUid()), roomTitle);
        reportUser(String.valueOf(getUid()), getUser().getNickName());
        streamStarted = true;
    }

    /**
     * When isWebLive is 1 only a toast is shown and nothing starts. Otherwise the callback runs,
     * or with a null callback this activity is launched from the session's room, host and media
     * URL.
     */
    private void checkWebLiveAndPush(Context context, SuccessCallback callback) {
        RxNetwork.getInstance()
                .request(RequestFactory.create(ApiUrls.webLiveParams(UserSession.getHostId()), 2204)) //
                .subscribe(new ApiSubscriber<JSONObject>() {
                    @Override
                    public void onNext(JSONObject json) {
                        if (json.optInt("isWebLive") == 1) {
                            ToastUtil.show(context, R.string.imi_live_mobile);
                        } else {
                            if (callback != null) {
                                callback.success();
                            } else {
                                start(context, UserSession.getRoomId(), UserSession.getHostId(), UserSession.getMediaUrl());
                            }
                        }
                    }
                });
    }

    /**
     * Clearing pushing first stops onPause, onResume and reportOnlineState from acting on a
     * stopped pusher. It is called again from onDestroy, so livePusher.stop() can run more than
     * once.
     */
    private void stopPush() {
        LogUtil.debug(TAG, "StopPush");
        pushing = false;
        livePusher.stop();
    }

    /**
     * No-op unless a start command was sent; resetting streamStarted lets a later startPush send a
     * fresh start.
     */
    private void stopBroadcast() {
        if (streamStarted) {
            LogUtil.debug(TAG, "StopVideoCmd!!!!");
            sendBroadcastCommand(false, String.valueOf(getUid()), "");
            streamStarted = false;
        }
    }

    /**
     * Marks the live finished, releases the ad controllers that exist and the room helper, then
     * swaps the prepare view for the finish view and fills it when the statistics request returns.
     */
    private void finishLive() {
        CleanSenseUtil.getInstance().setLiveState(CleanSenseUtil.LIVE_STATE.FINISH);
        if (topAdController != null) {
            topAdController.release();
        }
        if (bottomAdController != null) {
            bottomAdController.release();
        }
        mRoomC2dxUtils.release();

        prepareView.setVisibility(View.GONE);
        finishView.setVisibility(View.VISIBLE);


        RxNetwork.getInstance()
                .request(RequestFactory.create(ApiUrls.liveStatisticParams(getUid(), UserSession.getRoomId()), 2193)) //
                .subscribe(new ApiSubscriber<JSONObject>() {
                    @Override
                    public void onNext(JSONObject response) {
                        MobStatisticBean bean = new JsonParser().fromJson(response.toString(), MobStatisticBean.class);
                        showStatistics(bean);
                    }
                });
    }

    /**
     * Returns silently when there is no valid uid. The title is trimmed and stored for the
     * start-broadcast command.
     */
    private void onStartClick() {
        int uid = getUid();
        if (uid <= 0) {
            return;
        }
        String roomTitle = titleEdit.getText().toString().trim();
        this.roomTitle = roomTitle;

        // Probes the microphone by building a 44100 Hz stereo 16-bit recorder with twice the
        // minimum buffer; an uninitialized recorder means the device cannot record, so the live is
        // not started.
        int minBufferSizeInBytes = AudioRecord.getMinBufferSize(44100, AudioFormat.CHANNEL_IN_STEREO, AudioFormat.ENCODING_PCM_16BIT);
        AudioRecord audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, 44100, AudioFormat.CHANNEL_IN_STEREO,
                AudioFormat.ENCODING_PCM_16BIT, minBufferSizeInBytes * 2);
        if (audioRecord.getState() == AudioRecord.STATE_UNINITIALIZED) {
            showToast(R.string.imi_live_mic_not_support);
            audioRecord.release();
            return;
        } else {
            // Released in both branches so the probe does not keep the microphone.
            audioRecord.release();
        }

        livePusher.start(mMediaUrl);
        LogUtil.debug(TAG, "==> push to mMediaUrl: " + mMediaUrl);
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(titleEdit.getWindowToken(), 0);
        }
        pushHintView.setVisibility(View.VISIBLE);
        pushStatusView.setVisibility(View.VISIBLE);
        showPushingUi();
        prepareView.setVisibility(View.GONE);
        // Records that the keyboard was open when the live started.
        if (keyboardHelper.isShowKeyBoard) {
            keyboardShown = true;
        }
        IvpHostMediaPushActivity azSelf = this;
        // The countdown begins 500 ms later, while startPush below runs at once, so the push is
        // already live during the countdown.
        new Handler().postDelayed(azSelf::startCountdown, 500);
        startPush();
    }

    /**
     * Sends the start-live request for the session room, then runs checkWebLiveAndPush from onNext
     * whatever the response holds; the callback therefore fires only after both requests.
     */
    public void  requestWebLiveCheck(Context context,SuccessCallback callback){
        HashMap<String, Object> params = ApiUrls.startLiveParams(UserSession.getRoomId());
        RxNetwork.getInstance()
                .request(RequestFactory.create(params, 2198)) //
                .subscribe(new ApiSubscriber<JSONObject>() {
                    @Override
                    public void onNext(JSONObject response) {
                        IvpHostMediaPushActivity.this.checkWebLiveAndPush(context, callback);
                    }
                });
    }


    private void reportUser(String uid, String nickName) {
        broadcastCommander.sendUserInfo(uid,nickName);
    }

    private void sendBroadcastCommand(boolean cmd, String uid, String title) {
        String commandBroad = cmd ? "startBroad" : "stopBroad";
        broadcastCommander.sendCommand(uid, commandBroad, title);
    }

    @Override
    public void sendHandlerMessage() {
        mainHandler.sendEmptyMessage(0);
    }

    /**
     * Saves the current default before replacing it so onDestroy can put it back.
     */
    private void installExceptionHandler() {
        defaultExceptionHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, throwable) -> handleUncaughtException(thread, throwable));
    }

    /**
     * The start command is sent only when the base class allows broadcasting and none is active
     * yet. The first heartbeat fires after 10 seconds and then reschedules itself.
     */
    public void startPush() {
        LogUtil.debug(TAG, "start push:" + mMediaUrl);
        pushing = true;

        if (canStartBroadcast && !streamStarted) {
            startBroadcast();
        }
        handler.postDelayed(heartbeatRunnable, 10000);
    }


    @Override
    public boolean isPrivateRoom() {
        return false;
    }

    /**
     * Hides the live-only views (hint, status, share, bottom bar, room info, audience) until a
     * push starts, registers for call-state changes, and builds the pusher last.
     */
    @Override
    public void initEvent() {
        super.initEvent();
        exitButton.setOnClickListener(this);
        wechatButton.setOnClickListener(this);
        qqButton.setOnClickListener(this);
        qzoneButton.setOnClickListener(this);
        circleButton.setOnClickListener(this);
        titleEdit.setOnClickListener(this);
        goButton.setOnClickListener(this);
        closeButton.setOnClickListener(this);

        if (SystemUtils.isSpecialBuild()) {
            findViewById(R.id.share_ll).setVisibility(View.INVISIBLE);
        }
        pushHintView.setVisibility(View.GONE);
        pushStatusView.setVisibility(View.GONE);
        StatusBarUtil.setMargins(prepareView, 0, StatusBarUtil.getStatusBarHeight(this));

        shareLayout.setVisibility(View.GONE);

        bottomBar.setVisibility(View.GONE);
        roomInfoView.setVisibility(View.GONE);
        audienceView.setVisibility(View.GONE);

        telephonyManager = (TelephonyManager) this.getSystemService(Context.TELEPHONY_SERVICE);
        if (telephonyManager != null) {
            telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_CALL_STATE);
        }

        initPusher();
    }

    /**
     * The prepare screen comes from a ViewStub inflated here; the surface view is found inside the
     * inflated vs_mob_surface stub, which initPusher needs.
     */
    @Override
    public void initView() {
        super.initView();
        prepareStub = (ViewStub) findViewById(R.id.live_room_host_prepare_stub);
        prepareView = prepareStub.inflate();
        prepareLayout = (RelativeLayout) prepareView.findViewById(R.id.ivp_live_prepare_keybord);

        closeButton = (ImageView) findViewById(R.id.close_btn);
        wechatButton = (ImageView) findViewById(R.id.share_wechat);
        qqButton = (ImageView) findViewById(R.id.share_qq);
        qzoneButton = (ImageView) findViewById(R.id.share_qzone);
        circleButton = (ImageView) findViewById(R.id.share_circle);
        titleEdit = (EditText) findViewById(R.id.start_broadcast_title_edt);
        goButton = (Button) findViewById(R.id.ivp_live_btn_go);
        viewersText = (TextView) findViewById(R.id.ivp_live_finish_person);
        goldsText = (TextView) findViewById(R.id.ivp_live_finish_beans);

        digitImage = (ImageView) findViewById(R.id.iv_start_push_digit);

        ViewStub stub = (ViewStub) findViewById(R.id.vs_mob_live);
        ViewStub viewStub = (ViewStub) findViewById(R.id.vs_mob_surface);

        surfaceView = (SurfaceView) viewStub.inflate().findViewById(R.id.glsv_mob_live);
    }

    @Override
    public void onLiveTimeTick(long time) {
        super.onLiveTimeTick(time);
        // Posted to the UI thread since the text view may only be touched there.
        runOnUiThread(() -> showLiveTime(time));
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Opens the camera menu with the current flash, beauty and thin flags and a camera count;
        // dismissing it clears the menu-shown state.
        if (id == R.id.camera_btn) {
            setMenuShown(true);
            PopupWindow window = new CameraSwitchPopup(IvpHostMediaPushActivity.this,
                    Camera.getNumberOfCameras(),
                    flashOn,
                    beautyOn,
                    thinOn,
                    this);
            window.setOnDismissListener(() -> onShareMenuDismissed());
            window.showAtLocation(v, Gravity.BOTTOM, 0, 0);
        } else if (id == R.id.menu_live_flash) {
            // Flash toggling is skipped when the camera id equals CAMERA_FACING_FRONT.
            if (livePusher.getCameraId() == Camera.CameraInfo.CAMERA_FACING_FRONT) return;

            flashOn = !flashOn;
            livePusher.setFlashOn(flashOn);
        } else if (id == R.id.menu_live_camera_toggle) {
            if (livePusher.getCameraCount() > 0) {
                // Cycles cameras: with 2 cameras, id 0 goes to 1 and id 1 wraps to 0. flashOn is
                // reset because the newly selected camera starts with the flag off.
                livePusher.switchCamera((livePusher.getCameraId() + 1) % livePusher.getCameraCount());
                flashOn = false;
            }
        } else if (id == R.id.menu_live_beauty) {
            // These two toggles only flip the flags passed to the next camera menu and return
            // before super.onClick.
            beautyOn = !beautyOn;
            return;
        } else if (id == R.id.menu_live_thin) {
            thinOn = !thinOn;
            return;
        } else if (id == R.id.share_wechat) {
            // The four share buttons differ only in the final platform argument passed to
            // ShareManager.
            ShareManager.getInstance().share(IvpHostMediaPushActivity.this, ShareUrls.getShareUrl(), getString(R.string.imi_live_room_share_title, getUser().getNickName()),
                    getString(R.string.imi_live_room_share_des), getUser().getAvatarUrl(), 2);
        } else if (id == R.id.share_circle) {
            ShareManager.getInstance().share(IvpHostMediaPushActivity.this, ShareUrls.getShareUrl(), getString(R.string.imi_live_room_share_title, getUser().getNickName()),
                    getString(R.string.imi_live_room_share_des), getUser().getAvatarUrl(), 3);
        } else if (id == R.id.share_qq) {
            ShareManager.getInstance().share(IvpHostMediaPushActivity.this, ShareUrls.getShareUrl(), getString(R.string.imi_live_room_share_title, getUser().getNickName()),
                    getString(R.string.imi_live_room_share_des), getUser().getAvatarUrl(), 0);
        } else if (id == R.id.share_qzone) {
            ShareManager.getInstance().share(IvpHostMediaPushActivity.this, ShareUrls.getShareUrl(), getString(R.string.imi_live_room_share_title, getUser().getNickName()),
                    getString(R.string.imi_live_room_share_des), getUser().getAvatarUrl(), 1);
        } else if (id == R.id.close_btn) {
            finish();
        } else if (id == R.id.ivp_live_btn_go) {
            // Pushing starts only through the two-request chain in requestWebLiveCheck, which ends
            // in onStartClick.
            requestWebLiveCheck(this,() ->IvpHostMediaPushActivity.this.onStartClick() );
        }else if (id == R.id.iv_mob_exit) {
            stopBroadcast();
            stopPush();
            finishLive();
        }

        super.onClick(v);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Restores the handler saved in installExceptionHandler so a crash after this activity is
        // gone does not reach its teardown code.
        Thread.setDefaultUncaughtExceptionHandler(defaultExceptionHandler);
        handler.removeCallbacks(heartbeatRunnable);
        if (telephonyManager != null) {
            telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_NONE);
        }
        // Unregistered with LISTEN_NONE before being dropped, so no further call states arrive.
        phoneStateListener = null;
        stopPush();

        // Listeners are removed before cancel so the cancelled animation's end callback cannot
        // recurse into startCountdown on a destroyed activity.
        if (countdownAnimator != null) {
            countdownAnimator.removeAllListeners();
            countdownAnimator.cancel();
            countdownAnimator = null;
        }
    }


    @Override
    public void onPause() {
        super.onPause();
        if (pushing) {
            livePusher.pause();
        }
    }

    @Override
    public void onLiveEnded() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Reports only a return from a hide recorded in onStop; a plain pause and resume sends
        // nothing.
        if (!inForeground) {
            inForeground = true;
            reportOnlineState();
        }
        if (pushing) {
            livePusher.resume();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // A finishing activity only sends the stop command here; the pusher itself is stopped in
        // onDestroy.
        if (isFinishing()) {
            stopBroadcast();
        } else {
            PowerManager pm = (PowerManager) getSystemService(POWER_SERVICE);
            boolean screenOn;
            // A missing power service is treated as screen off, which marks the host as away.
            if (pm != null) {
                screenOn = pm.isScreenOn();
            } else {
                screenOn = false;
            }
            // Marks the host away when the app is no longer in the foreground or the screen is
            // off, clears the flash flag and reports state 1 if pushing.
            if (!NetworkUtil.isForeground(this) || !screenOn) {
                inForeground = false;
                flashOn = false;
                reportOnlineState();
            }
        }
    }

}
