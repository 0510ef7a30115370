package com.welvidor.natives.zcommon.chatroom;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.opengl.GLSurfaceView;
import android.os.Handler;
import android.os.Message;
import androidx.viewpager.widget.ViewPager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welvidor.librtmpwrapper.RtmpWrapper;
import com.welvidor.natives.ivp.R;
import com.welvidor.natives.zcommon.AppConfig;
import com.welvidor.natives.zcommon.BaseActivity2;
import com.welvidor.natives.zcommon.FreeGiftStatusListener;
import com.welvidor.natives.zcommon.chatroom.listener.ChatConnCallback;
import mainpage.ChatMessageListener;
import com.welvidor.natives.zcommon.chatroom.ui.ChatUserMenu;
import com.welvidor.natives.zcommon.chatroom.ui.EnterAnimation;
import com.welvidor.natives.zcommon.chatroom.ui.RoomGuideView;
import com.welvidor.natives.zcommon.chatroom.util.TextTruncator;
import com.welvidor.natives.zcommon.ui.NumberCircleProgressBar;
import com.welvidor.natives.zcommon.util.ApiParams;
import com.welvidor.natives.zcommon.util.HttpClient;
import com.welvidor.natives.zcommon.util.Logger;
import com.welvidor.natives.zcommon.util.TextFormatter;
import com.welvidor.natives.zcommon.widget.ClearEditText;
import com.umeng.message.PushAgent;

import java.lang.ref.WeakReference;
import java.net.URLDecoder;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.libsdl.app.AlphaRenderer;
import org.libsdl.app.GiftThread;
import org.libsdl.app.SDLActivity;

// Chat room screen: video surface, chat user list, global speaker history,
// fly messages, free gift status, and network and exit handling.
public class RoomLayoutInitActivity extends BaseActivity2 implements
        ViewPager.OnPageChangeListener, View.OnClickListener,
        RtmpWrapper.StreamInfoListener, RtmpWrapper.ChatFmsConnListener, RtmpWrapper.ChatServiceListener,
        ChatRoomCallback, ChatMessageListener, ChatConnCallback,
        HttpClient.ResponseListener, AlphaRenderer.b_2, GiftThread.a_2 {

    private enum ChatConnState {
        CHAT_CONN_UNKOWN, CHAT_CONN_CONNECTING, CHAT_CONN_SUCCESS, CHAT_CONN_FAILED, CHAT_CONN_TIMEOUT
    }

    private org.libsdl.app.b_2 mSDLSurface;
    FrameLayout layoutContainer;
    private RoomData mRoomData;
    public static GLSurfaceView mGLSurfaceView;
    private EnterAnimation mEnterAnimation;
    private Handler mRtmpHandler;
    private SDLActivity mSoftPlayer;
    private String mPlayUrl;
    private RoomMsgReceiver mRoomRecvMsg;
    public ChatUserMenu popMenuChatUser;
    private FreeGiftStatusListener mOnFreeGiftStatusListener;
    private boolean hasExitRoom;
    private String mFlyMsg;
    private boolean mIsSendGlobalSpeakerMsgFlag;
    private ImageView mIvHostAvatar;
    private FrameLayout mFlHostAvatar;
    private NumberCircleProgressBar mFreeGiftProgressBar;
    private boolean mIsWebReady;
    private ScreenStateListener mScreenStateListener;
    private boolean mIsEmoShow;
    private LinearLayout mLlToolbarEmoflipView;
    private ClearEditText mEdtToolbarInput;

    /**
     * Static, so the chat user ids are shared by every instance of this activity.
     */
    private static ArrayList<Integer> chatUserIds;
    private ArrayList<String> chatUserNames;
    private ArrayList<String> chatUserFullNames;
    private WebView mMsgShowingWebView;
    private Handler mEggHandler;
    private InputMethodManager mIME;
    private TextView mVideoBufferTip;
    private Button mFlyMsgBtn;
    private Thread mchatfmsThread;
    private byte lock[];
    private int chatfms_handle;
    private boolean bchatfmsReleasing;
    private FreeGiftProgressRunnable mFreeGiftRunnable;
    private int mFreeGiftPocessProgress;
    private ViewPager mViewPager;
    private ImageView mIvShiedleGiftEffect;
    private RoomGuideView mRoomGuideView;
    boolean hasLogin;
    private View.OnTouchListener tabTouchListener;
    private int mChatUserIndex;

    /** 表情界面 */
    private void hideInputEmotion() {
        mIsEmoShow = false;
        mLlToolbarEmoflipView.setVisibility(View.GONE);
    }

    private void getUid() {
        // A uid above 0 counts as logged in.
        hasLogin = AppConfig.getInstance(this).uid > 0 ? true : false;
    }

    public interface ScreenStateListener {
        public void onScreenOff();

        public void onScreenOn();

        public void onUserPresent();
    }

    private void addVideoSurface() {
        mSoftPlayer = new SDLActivity(getApplication(), mRtmpHandler);
        layoutContainer = (FrameLayout) findViewById(R.id.layoutcontainer);
        mSDLSurface = mSoftPlayer.getSDLSurface();

        int width = getWindow().getWindowManager().getDefaultDisplay()
                .getWidth();
        // 4:3 video area from the screen width with integer division. Width 1080 gives height 810.
        int height = width * 3 / 4;
        Logger.d("RoomLayoutInitActivity", String.format("==> screen width = %d", width));

        FrameLayout.LayoutParams lpl = new FrameLayout.LayoutParams(width,
                height);
        RelativeLayout.LayoutParams rl = new RelativeLayout.LayoutParams(width,
                height);

        // The native player gets the same size as the surface layout.
        SDLActivity.PlayerSetRect(width, height);

        lpl.gravity = Gravity.CENTER;
        mSDLSurface.setLayoutParams(lpl);
        layoutContainer.setLayoutParams(rl);
        layoutContainer.addView(mSDLSurface);
        mSDLSurface
                .setBackgroundResource(R.drawable.ivp_common_room_no_video_bg);

        mRoomData.roomActivity = this;
        mRoomRecvMsg = new RoomMsgReceiver(this, layoutContainer, mRoomData,
                this);

        mVideoBufferTip = (TextView) findViewById(R.id.video_buffering_tip);
        mVideoBufferTip.setVisibility(View.GONE);

        mFlHostAvatar = (FrameLayout) findViewById(R.id.fl_host_avatar);
        mFlHostAvatar.setVisibility(View.GONE);
        mIvHostAvatar = (ImageView) findViewById(R.id.iv_host_avatar);

        // The soft player receives screen on, off and user-present events.
        mScreenStateListener = mSoftPlayer;
    }

    private void dochatFmsRel() {
        // The releasing flag is set before the handle is zeroed, and the native listeners are
        // detached, so later callbacks find nothing to call back into.
        bchatfmsReleasing = true;
        mchatfmsThread = null;
        chatfms_handle = 0;
        RtmpWrapper.setStreamInfoListener(null);
        RtmpWrapper.setChatFmsConnListener(null);
        RtmpWrapper.setChatServiceListener(null);
    }

    private void dochatFmsGet() {
        Logger.i("chatfms", "==> dochatFmsGet...");
        // lock guards chatfms_handle. Once release has set bchatfmsReleasing or zeroed the handle,
        // no further stream-info request is issued.
        synchronized (lock) {
            if (chatfms_handle == 0 || bchatfmsReleasing) {
                Logger.e("chatfms", String
                        .format("==> dochatFmsGet failed: hd=%d bchatRel=%s",
                                chatfms_handle,
                                bchatfmsReleasing ? "true" : "false"));
                return;
            }

            RtmpWrapper.ivp_rtmp_getstreaminfo(chatfms_handle,
                    AppConfig.getInstance(this).uid);
        }
    }

    private void changeShieldGiftEffect() {
        // Toggles a global flag shared by every room. Turning shielding on also drops gifts
        // already queued.
        AppConfig.shieldGiftEffect = !AppConfig.shieldGiftEffect;
        if (AppConfig.shieldGiftEffect) {
            mIvShiedleGiftEffect
                    .setImageResource(R.drawable.ivp_common_btn_gift_effect_show);
            mRoomRecvMsg.giftQueue.removeAllElements();
            showToast(R.string.ivp_chatroom_shield_gift_effect);
        } else {
            mIvShiedleGiftEffect
                    .setImageResource(R.drawable.ivp_common_btn_gift_effect_hidden);
            showToast(R.string.ivp_chatroom_show_gift_effect);
        }
    }

    private void addHostTag(String mHostId3) {
        final String host = mHostId3;
        // The push tag is registered on its own thread. Failures are only printed and never reach
        // the room.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    PushAgent.getInstance(RoomLayoutInitActivity.this)
                            .getTagManager().a(host);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    private void doChatroomExit() {
        Logger.d("RoomLayoutInitActivity", "==> doChatroomExit()");
        // The chat connection is released first, then gifts, room data and handlers are cleared
        // before finishing. hasExitRoom becomes true only after finish() is requested.
        dochatFmsRel();
        if (null != mGLSurfaceView) {
            mGLSurfaceView.setVisibility(View.GONE);
        }
        mRoomRecvMsg.giftQueue.clear();
        if (null != mRoomRecvMsg.giftThread) {
            mRoomRecvMsg.giftThread.stop();
        }

        mPlayUrl = "";
        mRoomData.clear();

        if (mEnterAnimation != null) {
            mEnterAnimation.listener = null;
        }

        mEggHandler.removeMessages(0);
        AppConfig.currentRoom = null;
        finish();
        hasExitRoom = true;

        System.gc();
    }

    /**
     * Holding the activity weakly lets a pending runnable run after the activity is gone without
     * keeping it alive. It then does nothing.
     */
    static class FreeGiftBarRunnable implements Runnable {
        private WeakReference<RoomLayoutInitActivity> activityRef;

        public FreeGiftBarRunnable(RoomLayoutInitActivity activity) {
            activityRef = new WeakReference<RoomLayoutInitActivity>(activity);
        }

        @Override
        public void run() {
            RoomLayoutInitActivity activity = activityRef.get();
            if (activity == null) {
                return;
            }
            activity.setFreeGiftBarProgress(activity.mFreeGiftPocessProgress, -1);
        }
    }

    private void HideHostAvatarAnim() {
        mFlHostAvatar.clearAnimation();
        mFlHostAvatar.setVisibility(View.GONE);
    }

    private void SendFlyScreenToServer(String msg) {
        // Network type 0 means no network, so only a toast is shown and no request is made.
        if (HttpClient.getNetworkType(this) == 0) {
            showToast(getString(R.string.imi_toast_common_net_error));
        } else {
            mFlyMsg = msg;
            String url = ApiParams.getUrl(1098);
            JSONObject josnObject = ApiParams.buildFlyMsgParams(AppConfig.getInstance(this).uid,
                    AppConfig.getInstance(this).nickName, 0, "", mFlyMsg, mRoomData.roomId);
            HttpClient mClient = HttpClient.getInstance(this);
            mClient.post(url, josnObject.toString(),
                    new HttpClient.HttpCallback() {
                        @Override
                        public void onResult(JSONObject response) {
                            String result = response.toString();
                            // The result is passed to mFlyHandler rather than handled here: what 0
                            // for an empty body, 1 with the body as obj.
                            Message message = new Message();
                            if (TextUtils.isEmpty(result)) {
                                message.what = 0;
                                mFlyHandler.sendMessage(message);
                            } else {
                                message.what = 1;
                                message.obj = result;
                                mFlyHandler.sendMessage(message);
                            }
                        }
                    });
        }

    }

    private Handler mFlyHandler;

    private void doshowPriNotice() {
        if (!TextUtils.isEmpty(mRoomData.priNotice) && mIsWebReady) {
            /** 显示系统消息，私聊公告 */
            String noticeMsg = mRoomData.priNotice;
            // The notice is cleared before it is shown, so it appears once. Until the WebView is
            // ready it stays pending for a later call.
            mRoomData.priNotice = "";
            mRoomRecvMsg.showNotice(noticeMsg, 0, mRoomData.hostId, mRoomData.hostName,
                    AppConfig.getInstance(this).uid, AppConfig.getInstance(this).nickName);
            mRoomData.priNotice = "";
        }
    }

    private void handleFlyOrGlobalMsgResult(String result) {

        Logger.d("RoomLayoutInitActivity", "handleFlyOrGlobalMsgResult return: data = " + result);

        // Bare results "1", "2" and "3" are only logged. Otherwise the body is parsed as JSON:
        // code "200" updates the gold amount, "10431" opens the balance prompt, and any other code
        // shows the server message.
        if (result.equals("1") || result.equals("2") || result.equals("3")) {
            Logger.d("RoomLayoutInitActivity", "[notifyUserActivity] error! = " + result);
        } else {
            try {
                JSONObject json = new JSONObject(result);
                String mVerify = json.getString("code");
                if (mVerify.equals("200")) {
                    JSONObject data = json.getJSONObject("data");
                    mRoomData.goldAmount = data.getLong("amount");
                    updateGiftGoldBean();

                } else if (mVerify.equals("10431")) {
                    /** 用户金币余额不足充值 */
                    showBalancePromtDlg(mRoomData.roomId);
                } else {
                    showToast(json.optString("message"));
                }
            } catch (JSONException e) {
                Logger.d("RoomLayoutInitActivity", "[notifyUserActivity] json exception!");
                e.printStackTrace();
            }
        }
    }

    private void hideGlobalSpeakerPanel() {
        // The second argument follows the current page: false on page 0, true on any other page.
        if (mViewPager.getCurrentItem() == 0) {
            mMsgShowingWebView.loadUrl("javascript:toggleGlobalSpeaker(false,false)");
        } else {
            mMsgShowingWebView.loadUrl("javascript:toggleGlobalSpeaker(false,true)");
        }
    }

    private void hideHistoryTalkWebview(View view) {
        mIME.hideSoftInputFromWindow(mEdtToolbarInput.getWindowToken(), 0);
        // The tab listener is invoked with a null MotionEvent, so it must not read the event.
        tabTouchListener.onTouch(view, null);
        hideShowingMsgWebView();
        if (mIsSendGlobalSpeakerMsgFlag) {
            clearGlobalSpeakerText();
            hideGlobalSpeakerPanel();
            mFlyMsgBtn.setVisibility(View.VISIBLE);
        }
    }

    private void addGlobalSpeakerHistory(JSONArray jsonArray) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                ArrayList<String> list = new ArrayList<String>();
                // Each record is split on "`#`". Field 4 is the name, 5 the URL-encoded UTF-8
                // content, 6 the tag and 7 the type. A record with fewer than eight fields throws,
                // is caught below and skipped.
                for (int i = 0; i < jsonArray.length(); i++) {
                    String s;
                    String msg[];
                    try {
                        s = jsonArray.getString(i);
                        Logger.d("RoomLayoutInitActivity", "addGlobalSpeakerHistory:" + s);
                        msg = s.split("`#`");
                        if (msg.length > 0) {
                            String userName = msg[4];
                            String userTag = msg[6];
                            String msgcontent = msg[5];
                            int msgType = Integer.valueOf(msg[7]);
                            // Only types 0, 1 and 3 with non-empty content are listed.
                            if ((msgType == 0 || msgType == 1
                                    || msgType == 3)
                                    && !msgcontent.equals("")) {
                                s = userTag + " " + TextFormatter.formatName(userName)
                                        + "："+ Emoticons
                                        .convert(URLDecoder
                                                .decode(
                                                        msgcontent,
                                                        "utf-8"));
                                list.add(s);

                                Logger.i("RoomLayoutInitActivity", s);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                if (mMsgShowingWebView != null) {
                    // Parsing runs off the UI thread. The WebView calls are posted to the view and
                    // held back 2 seconds.
                    mMsgShowingWebView.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            for (String s : list) {
                                // Pass the message as a quoted JS string literal
                                mMsgShowingWebView.loadUrl((new StringBuilder(
                                        "javascript:addGlobalSpeakerMsg("))
                                        .append(JSONObject.quote(s)).append(")").toString());
                                Logger.i("RoomLayoutInitActivity", "added " + s);
                            }
                        }
                    }, 2000);
                }
            }
        }).start();
    }

    private void handleQueryFreeGiftStatus(JSONObject respJson) {
        Logger.d("RoomLayoutInitActivity", "handleQueryFreeGiftStatus:"
                + respJson.toString());
        // optInt returns 0 when "isLimited" is missing, so a missing field starts the free gift
        // process like an explicit 0.
        int isLimited = respJson.optInt("isLimited");
        if (isLimited == 0) {
            startFreeGiftFitchProcess();
            mFreeGiftProgressBar.setVisibility(View.VISIBLE);
        } else {
            mFreeGiftProgressBar.setVisibility(View.GONE);

        }
    }

    private void handleReqFreeGift(JSONObject respJson) {
        Logger.d("RoomLayoutInitActivity", "handleReqFreeGift:" + respJson.toString());
        int isLimited = respJson.optInt("isLimited");
        int money = respJson.optInt("amount");

        // The listener is told of the grant whatever isLimited is. Only isLimited 1 stops the
        // progress runnable and hides the bar.
        if (null != mOnFreeGiftStatusListener) {
            mOnFreeGiftStatusListener.onFreeGiftStatus(mFreeGiftPocessProgress, money, true);
        }

        if (isLimited == 1) {
            mFreeGiftProgressBar.removeCallbacks(mFreeGiftRunnable);
            mFreeGiftProgressBar.setVisibility(View.GONE);
        }
    }

    class AlertBroadcastTask implements Runnable {
        private Handler handler;
        boolean alertSent = false;

        public AlertBroadcastTask(Handler handler) {
            this.handler = handler;
        }

        @Override
        public void run() {
            // alertSent is set before the broadcast. Message 67 then follows on the given handler
            // one second later.
            alertSent = true;

            Intent mIntent = new Intent();
            mIntent.setAction("com.welvidor.natives.zcommon.chatroom.SendBroadAlertPop");
            sendBroadcast(mIntent);

            Message msg = handler.obtainMessage(67, null);
            handler.sendMessageDelayed(msg, 1000);
        }
    }

    private void handleRoomGuideView() {
        // The guide is overlaid full screen once. The shown flag is stored right after adding it,
        // so it never shows again.
        if (!mRoomData.isGuideShown(this)) {
            mRoomGuideView = new RoomGuideView(this);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            this.addContentView(mRoomGuideView, params);

            mRoomData.setGuideShown(this, true);
        }
    }

    private FrameLayout.LayoutParams getLayoutParams(int keyHeight) {
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.height = keyHeight;
        // The view is pinned to the bottom, keyHeight tall. With screenHeight 1920 and keyHeight
        // 800 the top margin is 1120.
        lp.topMargin = AppConfig.screenHeight - keyHeight;
        lp.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        return lp;
    }

    private void addChatUser(int uid, String userName) {
        if (chatUserIds == null)
            return;
        String shortName = TextTruncator.truncate(userName, 16);

        if (uid == 0)
            return;
        boolean exists = false;
        int mIndex = 0;
        final int len = chatUserIds.size();
        // Index 0 and the last entry are fixed slots: the search starts at 1, and new or moved
        // users always land just before the last entry. Integer values are unboxed, so ids compare
        // by value.
        for (int i = 1; i < len; ++i) {
            if (chatUserIds.get(i) == uid) {
                mIndex = i;
                exists = true;
                break;
            }
        }
        // 已经存在了，将该用户移到倒数第二位
        if (exists) {
            // A found user moves to the second-to-last slot. For [a,b,c,d,z] with b found: b, c, d
            // shift to [a,c,d,d,z], then b fills it: [a,c,d,b,z]. With two or fewer entries
            // nothing moves.
            if (len > 2) {
                int mid = chatUserIds.get(mIndex);
                String mUserId = chatUserNames.get(mIndex);
                String mUserFullName = chatUserFullNames.get(mIndex);

                for (int i = mIndex; i < len - 2; ++i) {
                    chatUserIds.set(i, chatUserIds.get(i + 1));
                    chatUserNames.set(i, chatUserNames.get(i + 1));
                    chatUserFullNames.set(i, chatUserFullNames.get(i + 1));
                }
                chatUserIds.set(len - 2, mid);
                chatUserNames.set(len - 2, mUserId);
                chatUserFullNames.set(len - 2, mUserFullName);
                mChatUserIndex = len - 2;
            }
        } else {
            // 上限 6个
            if (len < 6) {
                chatUserIds.add(len - 1, uid);
                chatUserNames.add(len - 1, shortName);
                chatUserFullNames.add(len - 1, userName);
                mChatUserIndex = len - 1;
            } else {
                // When full, the entry at index 2 is dropped and indices 0, 1 and the last are
                // kept. [a,b,c,d,e,z] plus x gives [a,b,d,e,x,z].
                for (int i = 2; i < len - 1; ++i) {
                    chatUserIds.set(i, chatUserIds.get(i + 1));
                    chatUserNames.set(i, chatUserNames.get(i + 1));
                    chatUserFullNames.set(i, chatUserFullNames.get(i + 1));
                }
                // 新 uid 放在倒数第二个
                chatUserIds.set(len - 2, uid);
                chatUserNames.set(len - 2, shortName);
                chatUserFullNames.set(len - 2, userName);
                mChatUserIndex = len - 2;
            }
        }
        // Ids, short names and full names are parallel lists and must change at the same indices
        // before the adapter refresh.
        popMenuChatUser.getAdapter().notifyDataSetChanged();
    }

    private void clearGlobalSpeakerText() {
        mIsSendGlobalSpeakerMsgFlag = false;
        mEdtToolbarInput.setHint("");
        mEdtToolbarInput.setText("");
    }

    private class ConnectivityReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
                Context appContext = context.getApplicationContext();
                ConnectivityManager connMgr = (ConnectivityManager) appContext
                        .getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo mobNetInfo = connMgr
                        .getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
                NetworkInfo wifiNetInfo = connMgr
                        .getNetworkInfo(ConnectivityManager.TYPE_WIFI);

                // Exit happens only when both mobile and Wi-Fi info exist and neither is
                // connected. If either NetworkInfo is null, the room stays open.
                if (mobNetInfo != null && !mobNetInfo.isConnected()
                        && wifiNetInfo != null && !wifiNetInfo.isConnected()) {
                    Logger.e("RoomLayoutInitActivity", "==> disconnected");
                    showToast("网络连接已断开");
                    doChatroomExit();
                }
            }
        }
    }
}
