package com.welvidor.natives.zcommon.chatroom;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Message;
import androidx.viewpager.widget.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welvidor.librtmpwrapper.RtmpWrapper;
import com.welvidor.natives.ivp.R;
import com.welvidor.natives.zcommon.AppConfig;
import com.welvidor.natives.zcommon.chatroom.adapter.WebRoomPageAdapter;
import com.welvidor.natives.zcommon.chatroom.fragment.honor.HonorListFragment;
import com.welvidor.natives.zcommon.chatroom.listener.ChatConnCallback;
import mainpage.ChatMessageListener;
import com.welvidor.natives.zcommon.chatroom.ui.AudiencePanel;
import com.welvidor.natives.zcommon.chatroom.ui.EnterAnimation;
import com.welvidor.natives.zcommon.chatroom.ui.GiftPanel;
import com.welvidor.natives.zcommon.chatroom.web.WebMsgBuilder;
import com.welvidor.natives.zcommon.util.ApiParams;
import com.welvidor.natives.zcommon.util.HttpClient;
import com.welvidor.natives.zcommon.util.Logger;
import com.welvidor.natives.zcommon.util.PrefsStore;
import com.welvidor.natives.zcommon.ui.NumberCircleProgressBar;
import com.welvidor.natives.zcommon.widget.XListView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import org.libsdl.app.AlphaRenderer;
import org.libsdl.app.GiftThread;
import org.libsdl.app.SDLActivity;

/**
 * Chat room screen. It receives RTMP stream, connection and chat callbacks, drives the four-page
 * chat ViewPager, and answers the gift renderer's play-over callback.
 */
public class RoomLayoutInitActivity extends com.welvidor.natives.zcommon.BaseActivity2 implements ViewPager.OnPageChangeListener, View.OnClickListener,
        RtmpWrapper.RtmpConnectListener, RtmpWrapper.RtmpListenerExt, RtmpWrapper.RtmpStatusListener, ChatRoomCallback, ChatMessageListener, ChatConnCallback,
        HttpClient.ResponseListener, AlphaRenderer.b_2, GiftThread.a_2 {

    /**
     * Static, so it is shared by every instance. onResume sets it true and onPause sets it false.
     */
    private static boolean bIsForeground = false;
    FrameLayout layoutContainer;
    private String mFmsUrl, mRoomId, mNickName, mBadgeIds, mUserMsg;
    private int mUid;
    private String mPlayUrl;
    private String mHostStreamname;
    private WebView mMsgShowingWebView;
    private SDLActivity mSoftPlayer;
    private ChatRoomData mRoomData;
    private ChatRoomMsgReceiver mRoomRecvMsg;
    private ViewPager mViewPager;
    private ArrayList<String> chatUserNames;
    private int mChatUserIndex;
    private FrameLayout mFlShake;
    private ImageView mIbFirstcharge,mIvShakeRed;
    private RelativeLayout mRlFastGift;
    private boolean mIsWebReady;
    private int mNotDisplayGiftId;
    private ImageView mIvFastGift;
    private TextView mTvFastGiftNum;
    private int mfastGiftId;
    private int mfastGiftNum;
    private int mIsFromStore;
    private GiftPanel mGiftPanel;
    private boolean bRoseSelect;
    private WebRoomPageAdapter webRoomPageAdapter;
    public Handler mEnterRoomHandler;
    private AudiencePanel.AudienceView mAudienceView;
    private boolean isSetAud;
    private View mInputGroupLayout;
    private LinearLayout mLlToolbarEmoflipView;
    private boolean mIsEmoShow;
    private TextView mVideoBufferTip;//播放器状态提示
    private EnterAnimation mEnterAnimation;
    private XListView mLvHonorListView;
    private Handler mGiftHandler;
    private NumberCircleProgressBar mFreeGiftProgressBar;
    SendBroadAlertPop broadcast;


    private enum ChatConnState {
        CHAT_CONN_UNKOWN,    //未知操作
        CHAT_CONN_CONNECTING,//正在连接
        CHAT_CONN_SUCCESS,   //连接成功
        CHAT_CONN_FAILED,    //连接失败
        CHAT_CONN_TIMEOUT    //连接超时
    }

    @Override
    public void onGetStreamInfo(String streamname) {
        Logger.d("RoomLayoutInitActivity", "==> onGetStreamInfo streamname = " + streamname);
        mHostStreamname = streamname;
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The post can run after the activity has begun finishing, so views are left
                // untouched then.
                if (isFinishing()) {
                    return;
                }
                // A null or empty stream name means the host is not streaming. The ended tip and
                // the enter animation are shown and no player is started.
                if (mHostStreamname == null || mHostStreamname.isEmpty()) {
                    showToast(getString(R.string.imi_string_toast_video_ended));
                    mVideoBufferTip.setText(R.string.imi_string_video_room_ended);
                    mVideoBufferTip.setVisibility(View.VISIBLE);
                    HideHostAvatarAnim();
                    RoomLayoutInitActivity.this.runOnUiThread(new Runnable() {

                        @Override
                        public void run() {
                            mEnterAnimation = new EnterAnimation(RoomLayoutInitActivity.this, layoutContainer,
                                    mRoomData);
                            mEnterAnimation.start(mUserMsg, mBadgeIds, mNickName, mUid);
                        }
                    });

                } else {
                    // The play URL is fms/room/stream. For example, fms "F", room "42" and stream
                    // "s1" give "F/42/s1".
                    mPlayUrl = String.format("%s/%s/%s", mFmsUrl, mRoomId, mHostStreamname);
                    Logger.i("RoomLayoutInitActivity", "000 onGetStreamInfo playUrl: = " + mPlayUrl);
                    SDLActivity.startApp(mPlayUrl);
                }

                // A pending rose selection is applied once the stream info has arrived, then
                // cleared so it happens only once.
                if (bRoseSelect) {
                    mGiftPanel.selectRose();
                    bRoseSelect = false;
                }
            }
        });
    }

    @Override
    public void onGiftPlayOver() {
        Message msg = new Message();
        msg.what = 1;
        msg.arg1 = 0;
        mGiftHandler.sendMessage(msg);
    }

    @Override
    public void onNewPrivateMessageReceived() {
        // 刷新所有的信息列表
        if (mViewPager.getCurrentItem() != 1) {
            new WebRoomRefreshThread(this, true).start();
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        Logger.d("RoomLayoutInitActivity", "==> onPageSelected: " + String.valueOf(position));
        hidePanels();
        webRoomPageAdapter.setCurrentPage(position);
        switch (position) {
            case 0:
                mMsgShowingWebView.loadUrl("javascript:togglePrivateOrPublicPanel(false)");
                mFlShake.setVisibility(View.VISIBLE);
                mRlFastGift.setVisibility(View.VISIBLE);
                mAudienceView.collapse();
                mInputGroupLayout.setVisibility(View.VISIBLE);
                break;
            case 1:
                if (AppConfig.getInstance(this).welcomeSwitch == 1) {
                    mMsgShowingWebView.loadUrl("javascript:toggleUserWelcome(true)");
                }
                mMsgShowingWebView.loadUrl("javascript:togglePrivateOrPublicPanel(true)");
                mFlShake.setVisibility(View.VISIBLE);
                mRlFastGift.setVisibility(View.VISIBLE);
                mAudienceView.collapse();
                mInputGroupLayout.setVisibility(View.VISIBLE);
                new WebRoomRefreshThread(this, false).start();
                // At user level 6 or above, private chat is turned off while "all people" is the
                // chosen target. mChatUserIndex must be a valid index into chatUserNames.
                if (AppConfig.getInstance(this).userLevel >= 6) {
                    if (chatUserNames != null && getString(R.string.imi_const_allpeople).equals(chatUserNames.get(mChatUserIndex))) {
                        mRoomData.privateChatEnabled = false;
                    }
                }
                break;
            case 2:
                mFlShake.setVisibility(View.INVISIBLE);
                mRlFastGift.setVisibility(View.INVISIBLE);
                mAudienceView.collapse();
                mInputGroupLayout.setVisibility(View.GONE);
                if (mIsEmoShow) {
                    hideInputEmotion();
                }
                break;
            case 3:
                mFlShake.setVisibility(View.INVISIBLE);
                mRlFastGift.setVisibility(View.INVISIBLE);
                mAudienceView.collapse();
                mInputGroupLayout.setVisibility(View.GONE);
                if (mIsEmoShow) {
                    mIsEmoShow = false;
                    mLlToolbarEmoflipView.setVisibility(View.GONE);
                }
                // This cast needs the adapter to hold a HonorListFragment at index 3.
                mLvHonorListView = ((HonorListFragment) webRoomPageAdapter.getItem(3)).getListView();
                mLvHonorListView.resetHeader(mLvHonorListView.header);
                mLvHonorListView.startRefresh();
                break;
            default:
                mAudienceView.collapse();
                mInputGroupLayout.setVisibility(View.GONE);
                if (mIsEmoShow) {
                    mIsEmoShow = false;
                    mLlToolbarEmoflipView.setVisibility(View.GONE);
                }
        }
    }

    @Override
    public void onParticipantJoined(int uid, String userName) {
        if (isSetAud) {
            isSetAud = true;
            mAudienceView.setAudCnt(mAudienceView.getAudCnt() + 1);
            mEnterRoomHandler.post(new Runnable() {
                @Override
                public void run() {
                    mAudienceView.refreshAudCnt();
                }
            });
        }
    }

    @Override
    public void onParticipantLeft(int uid, String userName) {
        mAudienceView.setAudCnt(mAudienceView.getAudCnt() - 1);
        mEnterRoomHandler.post(new Runnable() {
            @Override
            public void run() {
                mAudienceView.refreshAudCnt();
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        bIsForeground = false;
        Logger.d("RoomLayoutInitActivity", "==> onPause()");
        if (mSoftPlayer != null) {
            mSoftPlayer.onPause();
        }
        stopScreenStateUpdate();
        stopNetworkStateReceiver();
        unregisterReceiver(broadcast);
    }

    @JavascriptInterface
    public void onReady() {
        mRoomData.webReadyCount++;
        // 三个页面都加载完成后才处理缓存的消息
        if (mRoomData.webReadyCount == 3) {
            mIsWebReady = true;
        }
        if (!TextUtils.isEmpty(mRoomData.pendingMsg) && mIsWebReady) {
            // pendingMsg is cleared before handling, so a later onReady call cannot replay it.
            String msg = mRoomData.pendingMsg;
            mRoomData.pendingMsg = "";
            mRoomRecvMsg.handleMsg(msg, 0, mRoomData.hostUid, mRoomData.hostNickName, AppConfig.getInstance(this).userId,
                    AppConfig.getInstance(this).nickName);
        }
        // The welcome ads are shown only on the first ready call.
        if (AppConfig.getInstance(this).welcomeSwitch == 1 && mRoomData.webReadyCount == 1) {
            showWelcomeNewUserAds();
        }
        Logger.d("RoomLayoutInitActivity", "==> onReady");
        String defaultMessage;
        WebMsgBuilder.initView(mRoomData.publicChatView, this);
        WebMsgBuilder.initView(mRoomData.privateChatView, this);
        // A loginUid of 0 or less is treated as not logged in and gets the login prompt. Logged-in
        // users get the loading notice and the charge link.
        if (mRoomData.loginUid <= 0) {
            defaultMessage = "";
            defaultMessage += WebMsgBuilder.formatSystem(getString(R.string.imi_room_system_msg) + getString(R.string.imi_room_web_welcome));
            defaultMessage += WebMsgBuilder.formatLogin(getString(R.string.imi_room_web_login));
            defaultMessage += WebMsgBuilder.formatText(getString(R.string.imi_room_web_communication));
        } else {
            defaultMessage = "";
            defaultMessage += WebMsgBuilder.formatSystem(getString(R.string.imi_room_system_msg) + getString(R.string.imi_room_web_loading));
            defaultMessage += WebMsgBuilder.formatCharge(getString(R.string.imi_room_web_charge));
        }

        WebMsgBuilder.appendMsg(mRoomData.publicChatView, defaultMessage, true, this);
        WebMsgBuilder.appendMsg(mRoomData.privateChatView, defaultMessage, true, this);
        // Only channels 1110 and 1114 add an address line. Other channels append an empty message.
        defaultMessage = "";
        if (ApiParams.channelId == 1110) {
            defaultMessage += WebMsgBuilder.formatSystem(getString(R.string.imi_room_system_msg) + getString(R.string.imi_room_web_url));
            defaultMessage += getString(R.string.imi_quavevo_netaddress);
        } else if (ApiParams.channelId == 1114) {
            defaultMessage += WebMsgBuilder.formatSystem(getString(R.string.imi_room_system_msg) + getString(R.string.imi_room_web_yunfan_url));
            defaultMessage += getString(R.string.imi_yunfan_netaddress);
        }
        WebMsgBuilder.appendMsg(mRoomData.publicChatView, defaultMessage, true, this);
        WebMsgBuilder.appendMsg(mRoomData.privateChatView, defaultMessage, true, this);
    }

    /**
     * The room is exited only when both the mobile and the WiFi info exist and neither is
     * connected. If either is null, nothing happens.
     */
    private class ConnectivityReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // 网络连接发生变化
            if (action.equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
                // 获取网络连接管理对象
                ConnectivityManager connectivityManager = (ConnectivityManager) context.getApplicationContext()
                        .getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo networkInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
                NetworkInfo networkInfo2 = connectivityManager
                        .getNetworkInfo(ConnectivityManager.TYPE_WIFI);

                // 移动网络和WIFI都未连接时，退出聊天室
                if (networkInfo != null && !networkInfo.isConnected() &&
                        networkInfo2 != null && !networkInfo2.isConnected()) {
                    Logger.e("RoomLayoutInitActivity", "==> disconnected");
                    showToast("网络连接已断开");
                    doChatroomExit();
                }
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        Logger.i("RoomLayoutInitActivity", "onResume()");
        RtmpWrapper.setStreamInfoListener(this);
        RtmpWrapper.setChatFmsConnListener(this);
        RtmpWrapper.setChatServiceListener(this);
        bIsForeground = true;
        getUid();
        if (mSoftPlayer != null) {
            mSoftPlayer.onResume();
        }
        // A new receiver is registered on every resume. It is matched by the unregisterReceiver
        // call in onPause.
        broadcast = new SendBroadAlertPop();
        IntentFilter intentFilter = new IntentFilter("com.welvidor.natives.zcommon.chatroom.SendBroadAlertPop");
        registerReceiver(broadcast, intentFilter);
        startScreenBroadcastReceiver();
        startNetworkStateReceiver();
        // A firstChargeFlag of 1 hides the first-charge button and 0 shows it. Any other value
        // leaves it unchanged.
        if (AppConfig.getInstance(this).firstChargeFlag == 1){
            mIbFirstcharge.setVisibility(View.INVISIBLE);
        } else if (AppConfig.getInstance(this).firstChargeFlag == 0) {
            mIbFirstcharge.setVisibility(View.VISIBLE);
        }
        // The red dot is only ever made visible here, never hidden.
        if (PrefsStore.getBoolean("first_charge_gift_btn_state", this)){
            mIvShakeRed.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onRoomMsgSwitch(Message msg) {
        Logger.i("RoomLayoutInitActivity", "AAA onRoomMsgSwitch msg.what: " + msg.what + ",arg1: " + msg.arg1 + ",arg2: " + msg.arg2);
        switch (msg.what) {
            case 1: // 封印对话框确定点击
                onSealDialogOkClick();
                break;
            case 2: // 飞屏对话框确定点击
                onFlyScreenDialogOkClick();
                break;
            case 1001:
                onAudienceTouch();
                break;
            case 1002:
                onClick((View) msg.obj);
                break;
            case 1003:
                onAudienceSeal(msg.arg1, msg.arg2);
                break;
            case 1007:
                initGiftPanel();
                break;
            case 1008:
                onGiftLogin();
                break;
            case 1009:
                onGiftLogin();
                break;
            case 1010:
                if (msg.arg1 == 1) {
                    initGiftUser();
                }
                updateGiftGoldBean();
                break;
            case 1011:
                onGiftItemClick(msg);
                break;
            case 1012:
                onGiftItemSend(msg);
                break;
            case 1013:
                onBtnTextChangeOfGift(msg.obj.toString());
                break;
            case 1014:
                onGiftStoreUpdate(msg);
                break;
            case 1015:
                reqGiftStore();
                break;
            case 1016:
                modifyGiftGoldBean(msg.arg1);
                break;
            case 1017:
                reqGodWealth();
                break;
            case 1019:
                refreshGodWealth();
                break;
            case 1020:
                //道具
                propsUse(msg.arg1);
                break;
            case 1021:
                updateGiftSelectNum(msg.arg1);
                break;
            case 1025:
                Logger.i("RoomLayoutInitActivity", "AAAA 3706 onGiftItemClick: 1025");
                onGiftItemClick(msg);
                break;
            case 1026:
                onUserInfoAction(msg.arg1);
                break;

        }

    }

    /**
     * It shows the award popup when a broadcast arrives whose action matches the IntentFilter
     * registered in onResume.
     */
    public class SendBroadAlertPop extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            Logger.e("RoomLayoutInitActivity", "test print to popwindow");
            mAwardPopup.show(RoomLayoutInitActivity.this, resultType, lotteryData);
        }

    }

    // 发广播开启popwin
    class AlertBroadcastTask implements Runnable {

        private Handler handler;
        boolean alertSent = false;

        public AlertBroadcastTask(Handler handler) {
            this.handler = handler;
        }

        @Override
        public void run() {
            // alertSent is set before the broadcast. Message 67 then reaches the handler 1000 ms
            // later.
            alertSent = true;
            Intent intent = new Intent();
            intent.setAction("com.welvidor.natives.zcommon.chatroom.SendBroadAlertPop");
            sendBroadcast(intent);
            Message m = handler.obtainMessage(67, null);
            handler.sendMessageDelayed(m, 1000);
        }

    }

    @Override
    public void onSendMsg(String msg) {
        mRoomRecvMsg.sendMsg(msg);
    }

    @Override
    public void onSetFastGift(int giftId, int num, int isFromStore) {
        if (mNotDisplayGiftId == giftId) {
            return;
        }
        for (int i = 0; i < AppConfig.giftList.size(); i++) {
            if (AppConfig.giftList.get(i).getId() == giftId) {
                break;
            }
            // The id is rejected only after the last index is checked without a match. With ids
            // [5, 7] and giftId 9, i reaches 1 (size - 1) and 9 is stored.
            if (i == AppConfig.giftList.size() - 1) {
                mNotDisplayGiftId = giftId;
                return;
            }
        }
        mfastGiftId = giftId;
        mfastGiftNum = num;
        mIsFromStore = isFromStore;
        // Gift 1921 uses the bundled rose drawable and shows the free-gift progress bar. Any other
        // id loads giftImageUrl + id + ".png", so id 42 loads ".../42.png".
        if (mfastGiftId == 1921) {
            mFreeGiftProgressBar.setVisibility(View.VISIBLE);
            mIvFastGift.setImageResource(R.drawable.ivp_common_gift_rose);
        } else {
            mFreeGiftProgressBar.setVisibility(View.INVISIBLE);
            loadImageFromUrl(mIvFastGift, AppConfig.giftImageUrl + mfastGiftId + ".png", true);
        }
        mTvFastGiftNum.setText("x" + mfastGiftNum);
    }

    @Override
    public void onSetShowBox(String isShowBox) {
        // Only the exact string "1" enables the box. A null argument throws NullPointerException.
        mRoomData.showBox = isShowBox.equals("1");
    }

    /**
     * It holds the activity weakly so the thread does not keep a finished activity alive. If the
     * activity has already been collected, run does nothing.
     */
    static class WebRoomRefreshThread extends Thread {
        private boolean forceRefresh = false;
        private WeakReference<RoomLayoutInitActivity> activityRef;

        public WebRoomRefreshThread(RoomLayoutInitActivity activity, boolean forceRefresh) {
            this.forceRefresh = forceRefresh;
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        public void run() {
            RoomLayoutInitActivity activity = activityRef.get();
            if (activity != null) {
                // refreshWebRoom runs on this background thread, not on the UI thread.
                activity.webRoomPageAdapter.refreshWebRoom(forceRefresh);
            }
        }
    }
}
