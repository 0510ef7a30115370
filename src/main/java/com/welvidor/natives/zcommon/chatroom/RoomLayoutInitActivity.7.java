package com.welvidor.natives.zcommon.chatroom;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.viewpager.widget.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;

import com.welvidor.librtmpwrapper.RtmpWrapper;
import com.welvidor.natives.ivp.R;
import com.welvidor.natives.zcommon.AppConfig;
import com.welvidor.natives.zcommon.BaseActivity2;
import com.welvidor.natives.zcommon.FreeGiftStatusListener;
import com.welvidor.natives.zcommon.chatroom.adapter.RoomPageAdapter;
import app.chatroom.RoomEventListener;
import com.welvidor.natives.zcommon.chatroom.callback.RoomMessageListener;
import com.welvidor.natives.zcommon.chatroom.helper.GiftHelper;
import com.welvidor.natives.zcommon.chatroom.model.GiftItem;
import com.welvidor.natives.zcommon.chatroom.ui.AudiencePanel;
import com.welvidor.natives.zcommon.chatroom.ui.GiftPanel;
import com.welvidor.natives.zcommon.mobilegame.EggController;
import com.welvidor.natives.zcommon.util.ApiParams;
import com.welvidor.natives.zcommon.util.AppUtils;
import com.welvidor.natives.zcommon.util.Analytics;
import com.welvidor.natives.zcommon.util.HttpClient;
import com.welvidor.natives.zcommon.util.Logger;
import com.welvidor.natives.zcommon.util.TextFormatter;
import com.welvidor.natives.zcommon.ui.CustomDialog;
import com.welvidor.natives.zcommon.ui.NumberCircleProgressBar;
import com.welvidor.natives.zcommon.widget.ClearEditText;

import java.lang.ref.WeakReference;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import org.json.JSONException;
import org.json.JSONObject;
import org.libsdl.app.AlphaRenderer;
import org.libsdl.app.GiftThread;
import org.libsdl.app.SDLActivity;
import org.xutils.common.util.LogUtil;

public class RoomLayoutInitActivity extends BaseActivity2 implements ViewPager.OnPageChangeListener,
        View.OnClickListener, RtmpWrapper.ErrorListener, RtmpWrapper.MessageListener, RtmpWrapper.StatusListener,
        ChatConnCallback, RoomEventListener,
        RoomMessageListener, HttpClient.ResponseListener, AlphaRenderer.b_2,
        GiftThread.a_2 {

    private static String mUserSecretKey;
    public static BaseActivity2 mActivity;
    public static GLSurfaceView mGLSurfaceView;
    private boolean hasExitRoom;
	public Handler mEnterRoomHandler;
	private String mRoomId;
	private int mUid;
    private RoomData mRoomData;
    private boolean isChangeHost;

	EggController mEggController;

	private boolean bTalk2All;

	List<AlertBroadcastTask> threads;
	Handler popHandler;

    /*以当前进度刷新免费礼物进度条*/
    static class FreeGiftProgressRefresher implements Runnable {
        private WeakReference<RoomLayoutInitActivity> activityRef;

        public FreeGiftProgressRefresher(RoomLayoutInitActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void run() {
            RoomLayoutInitActivity activity = activityRef.get();
            if (activity != null) {
                // Passes -1 as the real progress; only the shown progress is refreshed.
                activity.setFreeGiftBarProgress(activity.mFreeGiftPocessProgress, -1);
            }
        }
    }

    /*聊天服务器连接状态*/
    private enum ChatConnState {
        CHAT_CONN_UNKOWN,
        CHAT_CONN_CONNECTING,
        CHAT_CONN_SUCCESS,
        CHAT_CONN_FAILED,
        CHAT_CONN_TIMEOUT
    }

    private FreeGiftProgressRunnable mFreeGiftRunnable;

    /**
     * The bar always shows silentProgress. The listener, when set, gets both values and true.
     */
    private void setFreeGiftBarProgress(int silentProgress, int realProgress) {
        mFreeGiftProgressBar.setProgress(silentProgress);
        //回调
        if (mOnFreeGiftStatusListener != null) {
            mOnFreeGiftStatusListener.onProgress(silentProgress, realProgress, true);
        }
    }

    private NumberCircleProgressBar mFreeGiftProgressBar;

    private FreeGiftStatusListener mOnFreeGiftStatusListener;

    private static boolean bIsForeground = false;

    public static void setForeground(boolean bIsForeground) {
        RoomLayoutInitActivity.bIsForeground = bIsForeground;
    }

    private View ctxGiftView;

    private boolean is_eggWebViewShow;
    private Handler webViewHandler;

    private GiftHelper mGiftUtil;

    private Handler mGiftHandler;

    /**
     * msg.obj must be the View of the clicked item, and the data must carry a GiftItem under
     * "giftInfo". The previously selected view is hidden before the new one is shown, so only one
     * marker is visible.
     */
    private void onGiftItemClick(Message msg) {
        mGiftPanel.getSendGiftInfo().setGiftInfo(
                (GiftItem) msg.getData().getSerializable("giftInfo"));
        if (mGiftPanel.getSendGiftInfo().getCurrentSelectedView() != null) {
            mGiftPanel.getSendGiftInfo().getCurrentSelectedView().setVisibility(View.GONE);
        }
        mGiftPanel.getSendGiftInfo().setCurrentSelectedView((View) msg.obj);
        mGiftPanel.getSendGiftInfo().getCurrentSelectedView().setVisibility(View.VISIBLE);
        mGiftPanel.getSendGiftInfo().setGiftSelected(true);
    }

    /**
     * Marks the gift as selected before sending, so sendGift treats it as a chosen gift.
     */
    private void onGiftItemSend(Message msg) {
        mGiftPanel.getSendGiftInfo().setGiftInfo(
                (GiftItem) msg.getData().getSerializable("giftInfo"));
        mGiftPanel.getSendGiftInfo().setGiftSelected(true);
        mGiftPanel.sendGift();
    }

    private void onGiftLogin() {
        // Acts only once gift types and the gift list are loaded and the activity is not
        // finishing. The first call builds the panel; later calls rebind it and clear any
        // selection.
        if (AppConfig.giftTypes != null && AppConfig.giftList != null && !isFinishing()) {
            if (mGiftPanel == null) {
                initGiftPanel();
                refreshGodWealth();
            } else {
                mGiftPanel.getGiftView().bind(mRoomData,getSupportFragmentManager(), this);
                if (mGiftPanel.getSendGiftInfo()!=null) {
                    mGiftPanel.getSendGiftInfo().setGiftSelected(false);
                }
            }
        }
    }

    private void onGiftStoreUpdate(Message msg) {
        if (mGiftPanel!= null) {
            mGiftPanel.getGiftView().updateStore(msg);
        }
    }

    private byte[] lock;

    private void onRelease() {
        Logger.d("RoomLayoutInitActivity","==> onRelease()");

        // doChatroomExit runs here only if the room was not already exited.
        if (!hasExitRoom) {
            doChatroomExit();
        }

        Analytics.trackCustomEndEvent(this,"ivp_room_residence_time");
        mActivity = null;
        if (EggController.getInstance() != null) {
            EggController.instance = null;
        }
        // When isChangeHost is set, reEnterRoom has already released the SDL renderer, the RTMP
        // and gift handlers and GiftThread. This branch skips them so they are not released twice.
        if (!isChangeHost) {
            LogUtil.d("leak-------onRelease  onDestroy");
            SDLActivity.onRelease();
            mGLSurfaceView = null;
            AppConfig.alphaRenderer = null;
            mRtmpHandler.removeCallbacksAndMessages(null);
            mGiftHandler.removeCallbacksAndMessages(null);
            GiftThread.onRelease();
        }

        // The room store is cleared in both the normal and the change-host path.
        mRoomData.roomStore.clear();

        webViewHandler.removeCallbacksAndMessages(null);
        attentionHandler.removeCallbacksAndMessages(null);
        popHandler.removeCallbacksAndMessages(null);
        qv_sendMsgHdl.removeCallbacksAndMessages(null);

        mEggHandler.removeCallbacksAndMessages(null);//清除蛋蛋handle

        mAudienceHandler.removeCallbacksAndMessages(null);
        mFlyHandler.removeCallbacksAndMessages(null);
        mEnterRoomHandler.removeCallbacksAndMessages(null);
        mGodWealthHandler.removeCallbacksAndMessages(null);
        threads.clear();

        mRoomRecvMsg.release();


        // The bar may never have been created, so the refresher is only removed when the bar
        // exists.
        if(mFreeGiftProgressBar != null) {
            mFreeGiftProgressBar.removeCallbacks(mFreeGiftRunnable);
        }
        if (mGiftUtil != null && mGiftUtil.getHandler() != null) {
            mGiftUtil.getHandler().removeCallbacksAndMessages(null);
        }
        webRoomPageAdapter.release();
    }

    private void onSealDialogOkClick() {
        if (mGiftPanel != null && mGiftPanel.getShow()) {
            mGiftPanel.hide();
        }
        ctxGiftView = null;
        changeTab(2);
    }

    /*用户卡片操作：上麦、礼物、私聊、密聊*/
    private void onUserInfoAction(int id) {
        // Actions 8001, 8003 and 8004 need a logged-in user (non-negative userId); 8002 does not.
        // Each successful action closes the audience card.
        switch (id) {
            case 8001:
            {
                if (mRoomData.userId < 0) {
                    showLoginPromptDlg(2333);
                    return;
                }
                mAudienceView.dismiss();
            }
            break;
            case 8002:
            {
                if (mGiftPanel != null) {
                    mGiftPanel.setTargetUser(mRoomData.targetUser.getUserId(),mRoomData.targetUser.getNickname());
                    mGiftPanel.show();
                }
                mAudienceView.dismiss();
            }
            break;
            case 8003:
            {
                if (mRoomData.userId < 0) {
                    showLoginPromptDlg(2333);
                    return;
                }
                addChatUser(mRoomData.targetUser.getUserId(),mRoomData.targetUser.getNickname());
                talkWithUser(false, 0);//私聊
                mAudienceView.dismiss();
                bTalk2All = false;
                mIvClearContent.setVisibility(View.VISIBLE);
                mEdtToolbarInput.setHint(getString(R.string.ivp_chatroom_chat_to, mRoomData.targetUser.getNickname()));
            }
            break;
            case 8004:
            {
                if (mRoomData.userId < 0) {
                    showLoginPromptDlg(2333);
                    return;
                }

                // Whisper is allowed only from user level 8 or VIP level 2 upward. A user below
                // both gets a toast and nothing changes.
                if (AppConfig.getUserInfo(this).userLevel < 8
                        && AppConfig.getUserInfo(this).vipLevel < 2) {
                    showToast(R.string.imi_const_tip_whisper_limited);
                    return;
                }

                addChatUser(mRoomData.targetUser.getUserId(),mRoomData.targetUser.getNickname());
                talkWithUser(true, 1);//密聊
                mAudienceView.dismiss();

                String msgTag = AppUtils.formatNickname(mRoomData.targetUser.getNickname());
                bTalk2All = false;
                mIvClearContent.setVisibility(View.VISIBLE);
                // While whispering, the fly-message button stays disabled.
                mFlyMsgBtn.setEnabled(false);
                mEdtToolbarInput.setHint(getString(R.string.ivp_chatroom_whisper_to, msgTag));
            }
            break;
            default:
                break;
        }
    }
    private RoomMsgReceiver mRoomRecvMsg;
 
    private boolean proShutUp() {
        boolean isTalkEnabled = false;

        long talkTime = System.currentTimeMillis();

        // Returns true while the mute is still running: with a shutUpStartTime 2 minutes ago and a
        // 5-minute shutUpDuration, it returns true. Once the duration has passed, it deletes the
        // stored mute key, clears isShutUp and returns false.
        if(talkTime - mRoomData.shutUpStartTime < RoomData.shutUpDuration){

            isTalkEnabled = true;
        } else {
            //到达预设放开禁言时间
            getSharedPreferences("shutupProfile", MODE_PRIVATE).edit().remove(mRoomData.shutUpKey).commit();
            mRoomData.isShutUp = false;
        }

        return isTalkEnabled;
    }

    private ClearEditText mEdtToolbarInput;

    private ImageView mIvClearContent;

    private void propsUse(int giftId) {
        mGiftUtil.useProps(giftId, 1);
    }

    private void qv_sendMsg(String msg, int to_id, String to_nick,
            int from_id, String from_nick) {

        // The checks run in a fixed order: connection, guest (negative from_id), empty text, mute,
        // then self-target. Only the first failing check shows its toast.
        if (!mRoomData.isConnected) {
            showToast(getString(R.string.imi_toast_common_connecting_server));
            return;
        } else if (from_id < 0) {
            showToast(getString(R.string.imi_const_tip_traveler_nottalk));
            return;
        } else if ("".equals(msg)) {
            showToast(getString(R.string.imi_const_tip_talk_msg_notempty));
            return;
        } else if (mRoomData.isShutUp && proShutUp()) {
            showToast(getString(R.string.imi_const_tip_nottalk_five_minute));
            return;
        } else if (to_id == from_id) {
            showToast(getString(R.string.imi_const_tip_nottakl_to_yourself));
            return;
        }

        int msgtype;
        int w;
        // The anchor always sends type 3 with act 0. Other users send type 2, with act 1 only when
        // a positive to_id targets a single user.
        if (mRoomData.isAnchor) {
            msgtype = 3;
            w = 0;
        } else if (to_id > 0) {
            msgtype = 2;
            w = 1;
        } else {
            msgtype = 2;
            w = 0;
        }
        mRoomData.msgCount++;
        // The tip is appended on the 1st, 11th, 21st and later messages in that series, because
        // msgCount is incremented before the test.
        if (mRoomData.msgCount % 10 == 1) {
            if (AppConfig.getNetAddressType(this) < 2) {
                msg += getString(R.string.imi_msg_send_from_android_tip,
                        getString(R.string.imi_quavevo_netaddress));
            } else {
                msg += getString(R.string.imi_msg_send_from_android_tip,
                        getString(R.string.imi_quavevo_netaddress_2));
            }

        }
        JSONObject msgjs = new JSONObject();
        try {
            msgjs.put("type", msgtype);
            msgjs.put("act", w);
            msgjs.put("msg", URLEncoder.encode(msg));
            String strDateTime = sdf.format(new Date());
            msgjs.put("timestamp", strDateTime);
            msgjs.put("ti", to_id);
            msgjs.put("tn", TextFormatter.encodeNick(to_nick));
            msgjs.put("fi", from_id);
            msgjs.put("fn", TextFormatter.encodeNick(from_nick));
            msgjs.put("code", 0);
            msgjs.put("info", "");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        final String msgContent = msgjs.toString();
        Logger.d("RoomLayoutInitActivity",msgContent);

        if (!isFinishing()) {
            Logger.info("RoomLayoutInitActivity","==> ivp_rtmp_sendmsg...");

            // The send runs under lock and only with a non-zero handle that is not being released.
            // Otherwise the message is logged and dropped, not queued.
            synchronized (lock) {
                if(0 != chatfms_handle && !bchatfmsReleasing )
                {
                    RtmpWrapper.ivp_rtmp_sendmsg(chatfms_handle
                            ,msgContent
                            ,"public");
                }
                else
                {
                    Logger.e("RoomLayoutInitActivity",
                            String.format("==> ivp_rtmp_sendmsg failed: hd=%d bchatRel=%s",
                            chatfms_handle,
                            bchatfmsReleasing?"true":"false"
                            ));
                }

            }
        }
    }

    private Handler qv_sendMsgHdl;

    private int chatfms_handle;

    private void reEnterRoom(String roomId) {
        // The flag is set before teardown so that a later onRelease skips the renderer and
        // gift-thread release done here.
        isChangeHost = true;

        // The renderer, pending RTMP and gift messages and the gift thread are released before
        // leaving the room. Only after that is the new room entered.
        SDLActivity.onRelease();
        mGLSurfaceView = null;
        AppConfig.alphaRenderer = null;

        mRtmpHandler.removeCallbacksAndMessages(null);
        mGiftHandler.removeCallbacksAndMessages(null);
        GiftThread.onRelease();
        LogUtil.d("leak---SDLActivity onRelease()");
        doChatroomExit();

        //退出后重新进入房间
        enterChatroom(roomId);
    }

    private void refreshGodWealth() {
        if (mGiftPanel != null) {
            mGiftPanel.updateGodWealth();
        }
    }

    private void reqEnterChatroom(int type) {
        // The room id is taken from the intent's "roomId" extra on every call. If
        // AppConfig.enterRoom returns false, the room is exited at once.
        Bundle extras = getIntent().getExtras();
        mRoomData.roomId = extras.getString("roomId");
        Logger.d("RoomLayoutInitActivity","==> enterChatroom: mUid = " + mRoomData.userId + "| mRoomId = " + mRoomData.roomId);

        if(!AppConfig.enterRoom(this,
                                mRoomData.userId
                                , mRoomData.roomId
                                , ""
                                , "0"
                                , AppConfig.getUserInfo(this).sessionKey
                                , 1
                                , mRoomData
                                , mEnterRoomHandler))
        {
            doChatroomExit();
        }
    }

    private void reqFestivalTimer() {
        JSONObject json = ApiParams.festivalTimer(mRoomData.userId);
        HttpClient httpClient = HttpClient.create(this, this);
        httpClient.request(2161, json.toString(), 0, null);
    }

    private void reqGiftData() {
        // The GiftHelper is created lazily and shared by gift data and store requests.
        if (mGiftUtil == null) {
            mGiftUtil = new GiftHelper(RoomLayoutInitActivity.this, mRoomData,
                    this);
        }
        mGiftUtil.loadGiftData();
    }

    /*请求日常礼物*/
    private void reqGiftStore() {
        // The gift store is only requested for a logged-in user with a positive userId.
        if (AppConfig.getUserInfo(this).userId > 0) {
            if (mGiftUtil == null) {
                mGiftUtil = new GiftHelper(RoomLayoutInitActivity.this, mRoomData,
                        RoomLayoutInitActivity.this);
            }
            mGiftUtil.loadGiftStore();
        }
    }

    private void reqGodWealth() {
        JSONObject json = ApiParams.godWealth(mRoomId, mUid, mUserSecretKey);
        HttpClient httpClient = HttpClient.create(this, this);
        httpClient.request(2124, json.toString(), 0, null);
    }

    private void reqGuardList() {
        JSONObject json = ApiParams.guardList(mRoomId, mUid);
        HttpClient httpClient = HttpClient.create(this, this);
        httpClient.request(2110, json.toString(), 0, null);
    }

    private void requestAttention(Context mContext, final int zhu_id) {
        JSONObject json = ApiParams.attention(
                AppConfig.getUserInfo(mContext).userId, zhu_id);
        Logger.info("RoomLayoutInitActivity","attention: json = " + json);
        // The endpoint depends on isAttention at call time: 1025 when not yet following, 1026
        // otherwise.
        String url_str = ApiParams.url(!isAttention?1025:1026);

        HttpClient httpClient = HttpClient.getInstance(this);
        httpClient.post(url_str, json.toString(), new HttpClient.HttpCallback() {
            @Override
            public void onResponse(JSONObject jsonObject) {

                String result = jsonObject.toString();
                // An empty response is sent to attentionHandler as message 0. Any other response
                // is sent as message 3 with the raw text as obj.
                if (TextUtils.isEmpty(result)) {
                    attentionHandler.sendEmptyMessage(0);// 请求失败
                    return;
                } else {
                    // The host tag is added only on code 200 while following is being turned on.
                    if (jsonObject.optInt("code") == 200 && !isAttention) {
                        addHostTag(String.valueOf(zhu_id));//加入关注
                    }
                    Message msg = new Message();
                    msg.what = 3;
                    msg.obj = result;
                    attentionHandler.sendMessage(msg);// 请求成功
                }
            }
        });
    }

    /*发送全麦消息*/
    private void sendGlobalSpeakerRequest(String msgText) {
        String url = ApiParams.url(2157);
        JSONObject json = ApiParams.globalSpeaker(mRoomData.userId, mRoomId, msgText);

        HttpClient httpClient = HttpClient.getInstance(this);
        httpClient.post(url, json.toString(), new HttpClient.HttpCallback() {
            @Override
            public void onResponse(JSONObject jsonObject) {
                String result = jsonObject.toString();
                handleFlyOrGlobalMsgResult(result);

            }
        });
    }

    /**
     * Sets the dialog window to a fixed width and height taken from dimension resources.
     */
    private void setDialogDimens(CustomDialog dialog) {
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.width = (int) getResources().getDimension(R.dimen.ivp_buy_guard_dialog_width);
        params.height = (int) getResources().getDimension(R.dimen.ivp_buy_guard_dialog_height);
        dialog.getWindow().setAttributes(params);
    }
    
    private void showEggView() {
        Logger.e("tester","showEggView--"+"showEggView");

        // Showing the egg view needs userId above zero; zero or less prompts for login. Nothing
        // happens if the egg view has not been built.
        if(mRoomData.userId <= 0) {
            showLoginPromptDlg(2333);
        } else {
            if (mEggController.eggView == null) {
                return;
            }

            // Posted to a Handler on the calling thread's looper, so the animation starts after
            // the current message finishes.
            new Handler().post(new Runnable() {
                @Override
                public void run() {
                    mEggController.eggView.reset();
                    mEggController.eggView.startAnimation(mEggController.eggAnimation);
                    is_eggWebViewShow = true;
                    mEggController.eggView.setVisibility(View.VISIBLE);
                    mEggController.eggView.findFocus();
                }
            });
        }
    }

	private boolean bchatfmsReleasing;

	private Handler mRtmpHandler;

    private RoomPageAdapter webRoomPageAdapter;

    private AudiencePanel.AudienceView mAudienceView;
    private Handler mAudienceHandler;

    private Handler mEggHandler;
    //飞屏相关的
    private Handler mFlyHandler;
    private Button mFlyMsgBtn;

    private GiftPanel mGiftPanel;

	private Handler attentionHandler;
	private boolean isAttention;
    
    /*监听 网络变化 提示 退出房间*/
    private class ConnectivityReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			if (intent.getAction().equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
				ConnectivityManager connMgr = (ConnectivityManager) context
						.getApplicationContext().getSystemService(
								Context.CONNECTIVITY_SERVICE);

				NetworkInfo mobInfo = connMgr.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
				NetworkInfo wifiInfo = connMgr.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
				// The room is exited only when both mobile and Wi-Fi info exist and neither is
				// connected. If either info is null, nothing happens.
				if (mobInfo != null && !mobInfo.isConnected()
						&& wifiInfo != null && !wifiInfo.isConnected()) {
					Logger.e("RoomLayoutInitActivity","==> disconnected");

					showToast("网络连接已断开");

		            doChatroomExit();
				}

			}
		}
	}

    private SimpleDateFormat sdf;

    /**
     * Each run sets alertSent, broadcasts the pop action, then posts message 67 to the given
     * handler one second later.
     */
    class AlertBroadcastTask implements Runnable {
        boolean alertSent = false;
        private Handler handler;

        public AlertBroadcastTask(Handler h) {
            handler = h;
        }

        @Override
        public void run() {
            alertSent = true;
            Intent popIntent = new Intent();
            popIntent.setAction("com.welvidor.natives.zcommon.chatroom.SendBroadAlertPop");
            sendBroadcast(popIntent);
            Message m = handler.obtainMessage(67, null);
            handler.sendMessageDelayed(m, 1000);
        }
    }

    private Handler mGodWealthHandler;

}
