/*
 * Plays a live room's video stream for a viewer, built on the shared live-room base activity.
 * doEvent hides the host-only controls, hooks up the follow, gift and close buttons, and builds
 * the SDL player surface inside the media frame. When the room is ready or stream info arrives, a
 * live state of 1 starts playback. Any other state, and also host live end or mic down, ends in
 * stopPlayback, which swaps the UI for the live-end layout and tears the player down. A screen
 * broadcast receiver lives from onCreate to onDestroy and forwards screen on, off and unlock
 * events to the player.
 */
package com.welvidor.natives.ivp.mobilelive;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;

import com.welvidor.natives.ivp.R;
import com.welvidor.natives.ivp.mobilelive.gift.GiftPanelFragment;
import com.welvidor.natives.zcommon.chatroom.RoomLayoutInitActivity;
import com.welvidor.natives.zcommon.util.Logger;

import org.libsdl.app.SDLActivity;
import org.libsdl.app.SDLSurface;

public class IvpUserMediaPlayActivity extends IvpBaseLiveRoomActivity {

    /**
     * Created in initSdlPlayer and null before then, which is why each lifecycle forward checks
     * it.
     */
    private SDLActivity sdlActivity;
    private SDLSurface sdlSurface;
    /**
     * Heart image chosen on the first tap and reused for every later tap.
     */
    private int drawableIndex;
    private ScreenReceiver screenReceiver;
    /**
     * Set to sdlActivity in initSdlPlayer; the receiver drops events while this is null.
     */
    private RoomLayoutInitActivity.ScreenStateListener screenListener;
    /**
     * The most recent gift panel, kept so that user selection and stopPlayback can reach it; null
     * until the gift button first opens one.
     */
    GiftPanelFragment giftPanel;

    /**
     * Sizes the video to the full visible width, with a height of width × 640 / 368 in integer
     * math: a width of 1080 pixels gives 691200 / 368 = 1878. The same params go to the frame, the
     * surface and PlayerSetRect, so the player renders at the size it is shown.
     */
    private void initSdlPlayer() {
        sdlActivity = new SDLActivity(getApplication(), playerHandler);
        mediaFrameLayout = (FrameLayout) findViewById(R.id.play_media_frame_layout);
        sdlSurface = sdlActivity.getSDLSurface();

        Rect outRect = new Rect();
        mediaFrameLayout.getWindowVisibleDisplayFrame(outRect);
        int screen_width = Math.abs(outRect.width());
        int screen_height = screen_width * 640 / 368;
        Logger.d("IvpBaseLiveRoomActivity", "==> screen_width = " + screen_width);
        Logger.d("IvpBaseLiveRoomActivity", "==> screen_height = " + screen_height);

        FrameLayout.LayoutParams videoLayoutParams =
                new FrameLayout.LayoutParams(screen_width, screen_height);
        SDLActivity.PlayerSetRect(screen_width, screen_height);
        videoLayoutParams.gravity = Gravity.CENTER;
        mediaFrameLayout.setLayoutParams(videoLayoutParams);
        sdlSurface.setLayoutParams(videoLayoutParams);
        mediaFrameLayout.addView(sdlSurface);

        // This assignment compiles only because SDLActivity implements the screen state listener,
        // so screen events go straight to the player.
        screenListener = sdlActivity;
    }

    @Override
    protected void onUserSelected(long userId) {
        super.onUserSelected(userId);
        // A selection made while no panel exists is not forwarded.
        if (giftPanel != null) {
            giftPanel.selectUser(userId);
        }
    }

    @Override
    public void doEvent() {
        super.doEvent();
        upMicButton.setVisibility(View.GONE);// 我要上麦
        giftCollapseButton.setVisibility(View.GONE);// 送礼collapse button
        hostToolsLayout.setVisibility(View.GONE);
        hostControlLayout.setVisibility(View.GONE);
        followButton.setOnClickListener(this);// 关注
        giftButton.setOnClickListener(this);// 礼物
        finishButton.setOnClickListener(this);// 关闭
        // Looks up the media frame by id, so the content view must already be set.
        initSdlPlayer();
    }

    @Override
    public void onRoomReady() {
        loadingLayout.setVisibility(View.GONE);
        // Only liveState 1 starts the player, by sending message 0 to playerHandler; any other
        // value shows the live-end screen.
        if (roomInfo.liveState == 1) {
            playerHandler.sendEmptyMessage(0);
        } else {
            stopPlayback();
        }
    }

    @Override
    public void onChangeVideo(String dung) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here rather than in onResume so that it stays registered through pauses (see
        // onPause).
        registerScreenReceiver();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The static SDL teardown runs only if a player instance was created.
        unregisterScreenReceiver();
        if (sdlActivity != null) {
            SDLActivity.onDestroy();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The screen receiver stays registered from onCreate to onDestroy, because turning the
        // screen off pauses the activity and the screen broadcasts must still reach the player.
        if (sdlActivity != null) {
            sdlActivity.onPause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (sdlActivity != null) {
            sdlActivity.onResume();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (sdlActivity != null) {
            sdlActivity.onStop();
        }
    }

    @Override
    public void onDownMic(String i, String j) {
        super.onDownMic(i, j);
        stopPlayback();
    }

    @Override
    public void onGetStreamInfo(String currentLive) {
        // Skipped once the activity is finishing, so playback is never started for a closing
        // screen.
        if (!isFinishing()) {
            if (roomInfo.liveState == 1) {
                String redirectUrl = roomInfo.streamUrl.replace("http", "rtmp");
                redirectUrl = redirectUrl.replace(".flv", "");
                Logger.d("media", "==> " + redirectUrl);
                SDLActivity.startApp(redirectUrl);
            } else {
                stopPlayback();
            }
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.play_media_frame_layout:
                if (serverConnected) {
                    // A zero delay queues the work behind the current click. The first tap lights
                    // the heart by sending the split marker plus the chosen index as a room
                    // message; later taps only add a heart locally with the same index.
                    heartLayout.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (!heartLit) {
                                drawableIndex = heartLayout.getRandomDrawableIndex();
                                heartLit = true;
                                String msg = getString(R.string.imi_live_room_light_heart_split) + drawableIndex;
                                sendRoomMessage(msg);
                            } else {
                                heartLayout.addHeart(drawableIndex);
                            }
                        }
                    }, 0);
                } else {
                    // Taps made before the server connection is up only show a toast.
                    showToast(getString(R.string.imi_toast_common_connecting_server));
                }
                break;
            case R.id.gift_btn:
                if (giftPanelEnabled) {
                    // A new panel is built on each tap and replaces the stored reference.
                    giftPanel = new GiftPanelFragment(roomInfo, giftCallback);
                    giftPanel.show(getSupportFragmentManager(), "giftPanel");
                    setGiftPanelShowing(true);
                }
                break;
            case R.id.follow_btn:
                // An already-followed host gets a toast instead of a second follow request.
                if (!roomInfo.followed) {
                    followHost(roomInfo.hostId);
                } else {
                    showToastRes(R.string.imi_zone_foucs_already);
                }
                break;
            case R.id.finish_btn:
                finish();
                break;
        }
    }

    @Override
    public void onSetShowBox(String action) {
    }

    // 停止播放
    public void stopPlayback() {
        // Wrapped in runOnUiThread so the view changes run on the main thread whichever thread
        // calls it. The gift panel and keyboard close first, then the bars hide and the live-end
        // layout shows, and finally the room and player are released.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (giftPanel != null) {
                    giftPanel.dismiss();
                }
                inputLayout.setVisibility(View.GONE);
                if (keyboardShowing) { // close soft keyboard
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(inputEditText.getWindowToken(), 0);
                }
                bottomLayout.setVisibility(View.INVISIBLE);
                topLayout.setVisibility(View.INVISIBLE);
                liveEndLayout.setVisibility(View.VISIBLE);
                releaseRoom();
                SDLActivity.onDestroy();
            }
        });
    }

    @Override
    public void onHostLiveEnd() {
        Logger.i("IvpBaseLiveRoomActivity", "onHostLiveEnd");
        stopPlayback();
    }

    /**
     * 注册屏幕接收者
     */
    public void registerScreenReceiver() {
        IntentFilter screenFilter = new IntentFilter();
        screenFilter.addAction(Intent.ACTION_SCREEN_ON);
        screenFilter.addAction(Intent.ACTION_SCREEN_OFF);
        screenFilter.addAction(Intent.ACTION_USER_PRESENT);
        screenReceiver = new ScreenReceiver();
        // Listens for screen on, screen off and user present (unlock) broadcasts.
        registerReceiver(screenReceiver, screenFilter);
    }

    /**
     * 注销屏幕接收者
     */
    public void unregisterScreenReceiver() {
        if (screenReceiver != null) {
            unregisterReceiver(screenReceiver);
            // Cleared so a second call is skipped instead of unregistering twice.
            screenReceiver = null;
        }
    }

    /**
     * 屏幕广播接收者
     *
     */
    private class ScreenReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Each registered action maps to one listener method; any other action does nothing.
            if (Intent.ACTION_SCREEN_ON.equals(intent.getAction())) {
                Logger.e("IvpBaseLiveRoomActivity", "==> onScreenOn()");
                if (screenListener != null) {
                    screenListener.onScreenOn();
                }
            } else if (Intent.ACTION_SCREEN_OFF.equals(intent.getAction())) {
                Logger.e("IvpBaseLiveRoomActivity", "==> onScreenOff()");
                if (screenListener != null) {
                    screenListener.onScreenOff();
                }
            } else if (Intent.ACTION_USER_PRESENT.equals(intent.getAction())) {
                Logger.e("IvpBaseLiveRoomActivity", "==> onUserPresent()");
                if (screenListener != null) {
                    screenListener.onUserPresent();
                }
            }
        }
    }
}
