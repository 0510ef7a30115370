package com.welvidor.natives.zcommon.chatroom;

import android.annotation.TargetApi;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.viewpager.widget.ViewPager;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import com.welvidor.librtmpwrapper.RtmpWrapper;
import com.welvidor.natives.ivp.R;
import com.welvidor.natives.zcommon.AppConfig;
import com.welvidor.natives.zcommon.BaseActivity2;
import com.welvidor.natives.zcommon.IvpProfileActivity;
import com.welvidor.natives.zcommon.IvpWebViewActivity;
import com.welvidor.natives.zcommon.chatroom.listener.ChatConnCallback;
import mainpage.ChatMessageListener;
import com.welvidor.natives.zcommon.chatroom.ui.GiftPanel;
import com.welvidor.natives.zcommon.chatroom.ui.GuardPanel;
import com.welvidor.natives.zcommon.chatroom.ui.ReportDialog;
import com.welvidor.natives.zcommon.chatroom.ui.ShakePanel;
import com.welvidor.natives.zcommon.chatroom.ui.audience.AudienceView;
import com.welvidor.natives.zcommon.util.ApiParams;
import com.welvidor.natives.zcommon.util.HttpClient;
import com.welvidor.natives.zcommon.util.Logger;
import com.welvidor.natives.zcommon.entity.ActivityInfo;
import com.welvidor.natives.zcommon.entity.GuardUser;
import com.welvidor.natives.zcommon.mobilegame.EggController;
import com.welvidor.natives.zcommon.mobilegame.IvpFruitActivity;
import com.welvidor.natives.zcommon.mobilegame.RollerDialog;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;
import org.libsdl.app.AlphaRenderer;
import org.libsdl.app.GiftThread;
import org.libsdl.app.SDLActivity;

public class RoomLayoutInitActivity extends BaseActivity2 implements ViewPager.OnPageChangeListener, View.OnClickListener, RtmpWrapper.RtmpConnectListener, RtmpWrapper.RtmpListenerExt, RtmpWrapper.RtmpStatusListener, ChatRoomCallback, ChatMessageListener, ChatConnCallback, HttpClient.ResponseListener, AlphaRenderer.b_2, GiftThread.a_2 {

    private int mUid;
    private int mHostId;
    private String mHostNick;
    private String mHostAvatar;
    private int mHostLevel;
    boolean loginInChatroom;
    private String mNickName;
    private Vector<GiftThread> mGiftPlayStack;
    private int chatfms_handle;
    private String g_chatFMS_Url;
    private SDLActivity mSoftPlayer;
    private String mFmsUrl;
    private String mMessageFmsUrl;
    private String mRoomId;


    /* model data */
    private ChatRoomData mRoomData; //房间数据

    private WebView giftWebView;

    FrameLayout layoutContainer;
    private View ctxGiftView;
    private boolean qv_isGiftShow = false;

    private AudienceView mAudienceView;
    private RollerDialog mRollerDialog;
    private boolean isAttention = false;
    private long exitTimeStampt = 0;
    private ChatConnState mChatConnState;
    private boolean is_eggWebViewShow = false;
    private ArrayList<GuardUser> mGuardUserList;

    EggController mEggController;
    private GuardPanel mGuardPanel;

    private String mMallNew; //商城、游乐园新消息提示
    private List<ActivityInfo> mActivitiesInfosList;

    /**
     * fms连接线程
     */
    private Thread mchatfmsThread;

    /**
     * This list is static, so it is shared by every instance of this activity, while
     * chatUserFullNames is per instance.
     */
    private static ArrayList<Integer> chatUserIds;
    private ArrayList<String> chatUserFullNames;

    //Fly Message Button
    private Button mFlyMsgBtn;
    private boolean mIsSendGlobalSpeakerMsgFlag = false;
    private GiftPanel mGiftPanel;
    private ShakePanel mShakePanel;
    private View mInputGroupLayout;
    private String mCurShowText;
    private boolean isInfoBarShow = false;
    private boolean mIsEmoShow;

    private PopupWindow mGuideChargePop;

    /**
     * Each run marks the alert as sent, broadcasts the alert-pop action, and posts message 67 to
     * the given handler one second later.
     */
    class AlertBroadcastTask implements Runnable {
        boolean alertSent = false;
        private Handler handler;
        public AlertBroadcastTask(Handler handler){
            this.handler = handler;
        }
        @Override
        public void run() {
            alertSent = true;
            Intent intent = new Intent();
            intent.setAction("com.welvidor.natives.zcommon.chatroom.SendBroadAlertPop");
            sendBroadcast(intent);
            Message msg = handler.obtainMessage(67,null);
            handler.sendMessageDelayed(msg, 1000);
        }
    };

    private class ConnectivityReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
                ConnectivityManager connectivityManager = (ConnectivityManager)
                        context.getApplicationContext()
                                .getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo mobNetInfo = connectivityManager
                        .getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
                NetworkInfo wifiNetInfo = connectivityManager
                        .getNetworkInfo(ConnectivityManager.TYPE_WIFI);
                // The room is left only when both network infos are non-null and both report not
                // connected. If the device reports no mobile network (null), losing Wi-Fi never
                // triggers an exit here.
                if (mobNetInfo != null && !mobNetInfo.isConnected()) {
                    if (wifiNetInfo != null && !wifiNetInfo.isConnected()) {
                        Logger.error("RoomLayoutInitActivity","==> disconnected");
                        showToast("网络连接已断开");
                        doChatroomExit();
                    }
                }
            }
        }
    }
    private enum ChatConnState
    {
        CHAT_CONN_UNKOWN,
        CHAT_CONN_CONNECTING,
        CHAT_CONN_SUCCESS,
        CHAT_CONN_FAILED,
        CHAT_CONN_TIMEOUT
    }

    /**
     * Back presses close one open layer at a time, in this order: popup panel, charge guide, egg
     * web view, gift view, gift panel, emotion input, guard panel, info bar, roller dialog,
     * message web view, shake panel. Only when none of them is open does the press count toward
     * leaving the room. Only ACTION_DOWN of the back key is consumed here.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {

        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                if (mRoomData.popupPanel != null && mRoomData.popupPanel.isShowing()) {
                    mRoomData.popupPanel.dismiss();
                    return true;
                } else if (mGuideChargePop != null && mGuideChargePop.isShowing()) {
                    mGuideChargePop.dismiss();
                    return true;
                } else if (is_eggWebViewShow) {
                    hideWebview();
                    return true;
                } else if (qv_isGiftShow) {
                    qv_isGiftShow = false;
                    if(ctxGiftView!=null)
                        ctxGiftView.setVisibility(View.GONE);
                    return true;
                } else if (null != mGiftPanel && mGiftPanel.getShow()) {
                    mGiftPanel.hide();
                    return true;
                }
                 else if (mIsEmoShow) {
                    hideInputEmotion();
                    return true;
                } else if (null != mGuardPanel && mGuardPanel.getShow()){
                    mGuardPanel.hide();
                    return true;
                }
                if(isInfoBarShow) {
                    startOutAnim();
                    return true;
                }else if (mRollerDialog != null) {
                    mRollerDialog.dismiss();
                    mRollerDialog = null;
                    return true;
                } else if (hideShowingMsgWebView()) {
                    if(mIsSendGlobalSpeakerMsgFlag){
                        clearGlobalSpeakerText();
                        hideGlobalSpeakerPanel();
                        mFlyMsgBtn.setVisibility(View.VISIBLE);
                    }
                    return true;
                } else if (null != mShakePanel && mShakePanel.getShow()) {
                    mShakePanel.hide();
                    return true;
                }
                else if (System.currentTimeMillis() - exitTimeStampt > 2000) {
                    showToast(getString(R.string.toast_exit_room));
                    exitTimeStampt = System.currentTimeMillis();
                    return true;
                } else {
                    doChatroomExit();
                }
            }
        }
        return super.dispatchKeyEvent(event);
    }

    private String mVerifyCode;
    private String mUserData;

    /**
     * This needs a non-zero handle from dochatFmsInit; with a zero handle it logs and returns
     * without changing the connection state.
     */
    public void dochatFmsConnect()
    {
        if(chatfms_handle==0)
        {
            Logger.error("chatfms", "dochatFmsConnect with empty handle");
            return;
        }
        // The chat address is the message server URL joined to the room id with a slash. For
        // example, "X" and room "1001" give "X/1001".
        g_chatFMS_Url = String.format("%s/%s", mMessageFmsUrl, mRoomId);
        {
            mChatConnState = ChatConnState.CHAT_CONN_CONNECTING;
            RtmpWrapper.ivp_rtmp_connect_chatfms(chatfms_handle, g_chatFMS_Url, "chatfms_result_callback", "(ILjava/lang/String;)V",
                    "chatfms_result_callback", "(ILjava/lang/String;)V",
                    mUid,  AppConfig.get(this).token, mHostId, "view", mRoomId, 1, "1", "1", mUserData, mVerifyCode);

            //enable pending connect
            if (!loginInChatroom) {
                mRoomData.pendingConnect = true;
            }
        }
    }

    /**
     * A handle that is already set is kept, and the method returns false. Otherwise rc is true
     * whatever ivp_rtmp_init returns, so a zero handle is only caught later by dochatFmsConnect.
     */
    public boolean dochatFmsInit()
    {
        boolean rc = true;
        if(chatfms_handle!=0)
        {
            Logger.error("chatfms", "dochatFmsInit with not empty handle = " + String.valueOf(chatfms_handle));
            rc = false;
            return rc;
        }

        chatfms_handle = RtmpWrapper.ivp_rtmp_init();
        rc = true;
        Logger.debug("chatfms", "get chatfms_handle from rtmp_init(): " + String.valueOf(chatfms_handle));

        return rc;
    }



    @Override
    public Vector<GiftThread> getGiftPlayStack() {
        return mGiftPlayStack;
    }

    public void hidePanels() {
        if (null != mGuardPanel && mGuardPanel.getShow()) {
            mGuardPanel.hide();
        }
        if (null != mGiftPanel && mGiftPanel.getShow()) {
            mGiftPanel.hide();
        }
        if (null != mShakePanel && mShakePanel.getShow()) {
            mShakePanel.hide();
        }
        hideInputEmotion();
    }

    /**
     * JavaScript calls this on a non-UI thread, so the animation and the flag change are posted to
     * the UI thread.
     */
    @JavascriptInterface
    public void hideWebview() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mEggController.webViewLayout.startAnimation(mEggController.hideAnimation);
                is_eggWebViewShow = false;
            }
        });
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    protected void initGiftWebview() {
        Logger.debug("RoomLayoutInitActivity", "==> initGiftWebview");
        giftWebView = (WebView) LayoutInflater.from(this).inflate(R.layout.ivp_common_room_giftview, null);
        giftWebView.getSettings().setJavaScriptEnabled(true);
        giftWebView.getSettings().setDefaultTextEncodingName("utf-8");
        giftWebView.loadUrl("file:///android_asset/quavevo/gift.html");
        // This activity is exposed to the page's JavaScript under the name "android", which is how
        // gift.html reaches hideWebview and the other annotated methods.
        giftWebView.addJavascriptInterface(this, "android");
        giftWebView.setFocusable(false);
        // A background color of 0 is fully transparent, so the room shows through the gift
        // animation.
        giftWebView.setBackgroundColor(0);

        // The view is 10 px wider than the screen and three quarters of the screen width tall. On
        // API 11 and above the extra 10 px is removed after switching to a software layer. For
        // example, a width of 720 gives 730x540 below API 11 and 720x540 from API 11 on.
        int widthPixels=AppConfig.screenWidth+10;
        int heightPixels=AppConfig.screenWidth*3/4;

        if (Build.VERSION.SDK_INT >= 11) {
            giftWebView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
            widthPixels -= 10;
        }


        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(widthPixels, heightPixels);
        params.gravity = Gravity.CENTER;
        giftWebView.setLayoutParams(params);
        AppConfig.giftWebView = giftWebView;
        layoutContainer.addView(giftWebView);
    }

    /**
     * 是否在陪伴列表中
     */
    public boolean isInGuardList(int uid) {
        boolean rlt = false;
        for (int i = 0; i < mGuardUserList.size(); i++) {
            if (uid == mGuardUserList.get(i).getUid()) {
                rlt = true;
                break;
            }
        }

        return rlt;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request 2336 refreshes user data with request 1033 whatever the result code is.
        if (requestCode == 2336) {
            String queryString = ApiParams.encodeUser(AppConfig.get(this).userId).toString();
            HttpClient.create(this, this).request(1033, queryString, 0, null);
        } else if (requestCode == 2333 && resultCode == RESULT_OK) {
            if (AppConfig.get(this).roomState == 1) {
                doChatroomExit();
                showToast(getString(R.string.imi_hall_not_allowed_to_enter));
            }
            mRoomData.selfUid = AppConfig.get(this).userId;
            reqEnterChatroom(ApiParams.enterRoomCode);
            reqGiftStore();
        } else if (requestCode == 1258 && resultCode == RESULT_OK) {
            // Only a change in follow state updates the host info bar.
            boolean attention = data.getBooleanExtra("isAttention", false);
            if (attention != isAttention) {
                isAttention = attention;
                updateHostInfoStatus(isAttention);
            }
        } else if (requestCode == 1259 && resultCode == RESULT_OK) {
            showToast(R.string.ivp_send_pic_succ_prompt);
        } else if (requestCode == 1260 && resultCode == RESULT_OK) {
            // 1260 is the fruit game request started from the global speaker link, which released
            // the chat connection first.
            Logger.error("RoomLayoutInitActivity", "==> Fruit Activity return back to chatroom");
            onUpdateMsg();
            // the fms connection was released before the fruit game started, so restart the connection thread
            if (mchatfmsThread == null) {
                mchatfmsThread = new ChatFmsThread(this);
                mchatfmsThread.start();
            }
        }
    }

    /**
     * The stream path is the video server URL, the room id and the video code joined by slashes.
     */
    @Override
    public void onChangeVideo(String videoCode) {
        if (mSoftPlayer != null) {
            String mlstream = String.format("%s/%s/%s", mFmsUrl, mRoomId, videoCode);
            mSoftPlayer.onChangeVideo(mlstream);
        }
    }
    /**
     * 处理摇一摇
     */
    public void handleShakePanel() {
        if(mShakePanel != null) {
            if (!mShakePanel.getShow()) {
                mShakePanel.show(mMallNew, mActivitiesInfosList);
            } else {
                mShakePanel.hide();
            }
        }
    }

    /**
     * A negative selfUid means the user is not logged in. Those actions open the login prompt
     * instead, and the result comes back as request 2333.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.focus_btn:
                if (mRoomData.selfUid < 0) {
                    showLoginPromptDlg(2333);
                } else if (isAttention) {
                    showToast(R.string.imi_zone_foucs_already);
                } else {
                    int hostId = mRoomData.hostUid;
                    requestAttention(this, hostId);
                }
                break;
            case R.id.btn_profile: /* 用户资料 */
            {
                Intent profileIntent = new Intent(this, IvpProfileActivity.class);
                Bundle bundle3 = new Bundle();
                Logger.debug("RoomLayoutInitActivity", String.format("==> profile: %d, %s",
                        mRoomData.audienceUser.getUid(),
                        mRoomData.audienceUser.getNickname()));
                bundle3.putInt("uid", mRoomData.audienceUser.getUid());
                bundle3.putString("nickname", mRoomData.audienceUser.getNickname());
                profileIntent.putExtras(bundle3);
                startActivity(profileIntent);
                mAudienceView.hide();
            }
                break;
            case R.id.btn_chat: /* 对话 */
                if (mRoomData.selfUid < 0) {
                    showLoginPromptDlg(2333);
                } else {
                    addChatUser(mRoomData.audienceUser.getUid(), mRoomData.audienceUser.getNickname());
                    talkWithUser(false, 0);
                    mAudienceView.hide();
                }
                break;
            case R.id.btn_whisper: /* 私聊 */
                if (mRoomData.selfUid < 0) {
                    showLoginPromptDlg(2333);
                } else {
                    // Whispering needs user level 8 or above, or rich level 2 or above.
                    if (AppConfig.get(this).userLevel < 8 && AppConfig.get(this).richLevel < 2) {
                        showToast(R.string.imi_const_tip_whisper_limited);
                    } else {
                        addChatUser(mRoomData.audienceUser.getUid(), mRoomData.audienceUser.getNickname());
                        talkWithUser(true, 1);
                        mAudienceView.hide();
                    }
                }
                break;
            // Apart from the login check, this only hides the audience view.
            case R.id.btn_seal:/* 封闭/解封 */
            	if (mRoomData.selfUid < 0) {
                    showLoginPromptDlg(2333);
                } else {
                    mAudienceView.hide();
                }
                break;
            case R.id.btn_gift:/* 赠送礼物 */
            {
                if(mGiftPanel!=null){
                    mGiftPanel.setTarget(mRoomData.audienceUser.getUid(), mRoomData.audienceUser.getNickname());
                    mGiftPanel.show();
                }
                mAudienceView.hide();
            }
                break;
            case R.id.iv_shiedle_gift_effect: //屏蔽礼物特效
            {
                changeShieldGiftEffect();
            }
                break;
            case R.id.iv_report: {
                ReportDialog dialog = new ReportDialog(this,
                        R.style.GiftStarDialog, mRoomId, mHostId,
                        mHostNick, mHostAvatar, mHostLevel, 0, true);
                dialog.show();
                // The window size is set after show(): 340 by 400 density-independent units scaled
                // by AppConfig.density. For example, at density 2.0 that is 680x800 px.
                WindowManager.LayoutParams dialogParams = dialog.getWindow().getAttributes();
                int dialogWidth = (int) (340 * AppConfig.density);
                int dialogHeight = (int) (400 * AppConfig.density);
                dialogParams.width = dialogWidth;
                dialogParams.height = dialogHeight;
                dialog.getWindow().setAttributes(dialogParams);
            }
                break;
            case R.id.ib_back_exit:
                doChatroomExit();
                break;
            case R.id.hostInfo:
                Intent profile = new Intent(this, IvpProfileActivity.class);
                Bundle bundle3 = new Bundle();
                bundle3.putInt("uid", mRoomData.hostUid);
                bundle3.putString("nickname", mRoomData.hostNick);
                profile.putExtras(bundle3);
                // This uses request code 1258 so that a follow change made on the profile page
                // updates isAttention on return.
                startActivityForResult(profile, 1258);
                break;
            case R.id.global_speaker_tv:
                String mtype = (String) mRoomData.globalSpeakerView.getTag(R.id.ivp_msg_mtype);
                String mlink = (String) mRoomData.globalSpeakerView.getTag(R.id.ivp_msg_mlink);
                // A speaker message acts only when both its type and link tags are non-empty. Type
                // "0" opens the link, "1" enters the room given by the link, and "3" starts the
                // fruit game.
                if (mtype != null && !mtype.equals("") && mlink!=null && !mlink.equals("") ) {
                    if (mtype.equals("0")) { // hyperLink
                        Intent intent = new Intent(this, IvpWebViewActivity.class);
                        intent.putExtra("actUrl", mlink);
                        intent.putExtra("roomId", mRoomData.roomId);
                        startActivity(intent);
                    } else if (mtype.equals("1")) { // join other chatroom
                        // 已经在这个房间了就不要再加入
                        if (!mlink.equals(mRoomData.hostUid+"")) {
                            reEnterRoom(mlink);
                        }
                    } else if (mtype.equals("3")) { //开始水果机游戏
                    	if (mRoomData.selfUid < 0) {
                            showLoginPromptDlg(2333);
                        } else if(mRoomData.selfUid == mRoomData.hostUid){
                            showToast(R.string.ivp_chatroom_fruit_prohibit);
                        } else {
                            // The chat connection is released before the game starts. The 1260
                            // result starts a new ChatFmsThread only if mchatfmsThread is null.
                            dochatFmsRel();
                            Intent profileIntent = new Intent(this, IvpFruitActivity.class);
                            Bundle bundle = new Bundle();
                            Logger.info("RoomLayoutInitActivity", String.format("==> profile: %d, %s",
                                    mRoomData.selfUid,
                                    mRoomData.audienceUser.getNickname()));
                            bundle.putInt("uid", mRoomData.selfUid);

                            bundle.putString("nickname", mNickName);
                            profileIntent.putExtras(bundle);
                            startActivityForResult(profileIntent, 1260);
                        }
                    }
                }

                break;
            case R.id.ib_first_charge:
                if (mRoomData.selfUid < 0) {
                    showLoginPromptDlg(2333);
                } else {
                    doPay(mRoomData.roomId);
                }
                break;
            case R.id.ib_shake: //摇一摇
                handleShakePanel();
                break;
            case R.id.tv_honor_show:
            {
                // This uses the first chat target, so chatUserIds and chatUserFullNames must each
                // hold at least one entry.
                int TargetId = chatUserIds.get(0);
                String TargetName = chatUserFullNames.get(0);
                talkWithUser(false, 0);
                qv_sendMsg(mCurShowText, TargetId, TargetName, mUid, AppConfig.get(this).token);
                mAudienceView.hide();
                mInputGroupLayout.setVisibility(View.VISIBLE);

            }
                break;
        }
    }

}
