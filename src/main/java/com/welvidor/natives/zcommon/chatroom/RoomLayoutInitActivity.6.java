package com.welvidor.natives.zcommon.chatroom;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import com.google.android.material.tabs.TabLayout;
import androidx.viewpager.widget.ViewPager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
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
import com.welvidor.natives.ivp.pay.IvpFirstChargeActivity;
import com.welvidor.natives.zcommon.BaseActivity2;
import com.welvidor.natives.zcommon.GlobalConfig;
import com.welvidor.natives.zcommon.IvpMallActivity;
import com.welvidor.natives.zcommon.IvpWebViewActivity;
import com.welvidor.natives.zcommon.chatroom.adapter.WebRoomPageAdapter;
import com.welvidor.natives.zcommon.chatroom.listener.ChatConnCallback;
import mainpage.ChatMessageListener;
import com.welvidor.natives.zcommon.chatroom.ui.AudiencePanel;
import com.welvidor.natives.zcommon.chatroom.ui.GiftPanel;
import com.welvidor.natives.zcommon.chatroom.ui.ShakePanel;
import com.welvidor.natives.zcommon.entity.ActivityInfo;
import com.welvidor.natives.zcommon.entity.UserInfoEntity;
import com.welvidor.natives.zcommon.mobilegame.IvpFruitActivity;
import com.welvidor.natives.zcommon.util.ApiParams;
import com.welvidor.natives.zcommon.util.HttpClient;
import com.welvidor.natives.zcommon.util.Logger;
import com.welvidor.natives.zcommon.util.ShakeListener;
import com.welvidor.natives.zcommon.widget.ClearEditText;
import com.welvidor.natives.ivp.common.widget.MarqueeTextView;

import java.lang.ref.WeakReference;
import java.util.List;
import org.libsdl.app.AlphaRenderer;
import org.libsdl.app.GiftThread;

public class RoomLayoutInitActivity extends BaseActivity2 implements ViewPager.OnPageChangeListener,
        View.OnClickListener, RtmpWrapper.RtmpListener, RtmpWrapper.RtmpListenerExt, RtmpWrapper.RtmpStatusListener,
        ChatRoomCallback, ChatMessageListener, ChatConnCallback, HttpClient.ResponseListener, AlphaRenderer.b_2,
        GiftThread.a_2 {

    private View ctxGiftView;
    private AudiencePanel mAudiencePanel;
    private AudiencePanel.AudienceView mAudienceView;
    private GiftPanel mGiftPanel;
    private ClearEditText mEdtToolbarInput;
    private LinearLayout mLlRightBar;
    private ImageView mIvReport;
    private ImageView mIvShiedleGiftEffect;
    private String mNickName;
    private FrameLayout mFlShake;

    private ImageView mIbFirstcharge;
    private ImageView mIbShake;
    private ImageView mIvShakeRed;
    private ShakePanel mShakePanel;
    private ShakeListener mShakeListener;
    private List<ActivityInfo> mActivitiesInfosList;

    private static boolean bIsForeground = false;
    private ViewPager mViewPager;

    private Button mFlyMsgBtn;

    private String mRoomId;
    private InputMethodManager mIME;

    private ImageView mFollowBtn;

    private View.OnTouchListener tabTouchListener;

    private WebRoomPageAdapter webRoomPageAdapter;
    private ChatRoomMsgReceiver mRoomRecvMsg;

    private TabLayout tabLayout;

    private ChatRoomData mRoomData;


    private WebView mMsgShowingWebView;

    private boolean mbShowInput;
    private boolean mIsSendGlobalSpeakerMsgFlag;
    private RelativeLayout rl_title_info_bar;
    private LinearLayout ll_hostInfo;
    private TextView tvRoomTitle;
    private ImageView ivHostLevel;

    private void initView() {
        Logger.d("RoomLayoutInitActivity", "==> initView");
        mRoomData.userInfo = new UserInfoEntity();
        mRoomData.userInfo.setUserId(0);
        mRoomData.userInfo.setNickname(getString(R.string.imi_const_allpeople));

        rl_title_info_bar = (RelativeLayout)findViewById(R.id.rl_title_info_bar);
        ll_hostInfo = (LinearLayout)findViewById(R.id.hostInfo);
        ll_hostInfo.setOnClickListener(this);
        tvRoomTitle = (TextView)findViewById(R.id.roomTitle);
        ivHostLevel = (ImageView)findViewById(R.id.hostLevel);

        findViewById(R.id.ib_back_exit).setOnClickListener(this);

        mRoomData.marqueeView = (MarqueeTextView) findViewById(R.id.tv_marquee);

        mRoomData.globalSpeakerView = (com.welvidor.natives.zcommon.widget.MarqueeTextView) findViewById(R.id.global_speaker_tv);
        mRoomData.globalSpeakerView.setOnClickListener(this);


        mIbFirstcharge = (ImageView) findViewById(R.id.ib_first_charge);
        mIbFirstcharge.setOnClickListener(this);

        mFlShake = (FrameLayout) findViewById(R.id.fl_chatroom_shake);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams((int) (42 * GlobalConfig.density),
                (int) (42 * GlobalConfig.density));
        layoutParams.topMargin = (int) ((GlobalConfig.screenHeight - 165 * GlobalConfig.density));
        layoutParams.rightMargin = (int) ((10 * GlobalConfig.density));
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        mFlShake.setLayoutParams(layoutParams);
        mIbShake = (ImageView) findViewById(R.id.ib_shake);
        mIbShake.setOnClickListener(this);

        mIvShakeRed = (ImageView) findViewById(R.id.iv_chatroom_shake_red_point);
    }

    private void initShakePanel() {
        if (null == mShakePanel) {
            mShakePanel = new ShakePanel(getApplicationContext(), new ShakePanel.OnTagClickListener() {

                @Override
                public void onTagClick(int type, boolean bShowRed) {
                    Logger.i("RoomLayoutInitActivity", "bShowRed: " + bShowRed);
                    if (!bShowRed) {
                        mIvShakeRed.setVisibility(View.INVISIBLE);
                    }
                    if (null != mShakePanel) {
                        mShakePanel.hide();
                    }

                    switch (type) {
                        case 0:
                            if (mRoomData.userId < 0) {
                                showLoginPromptDlg(2333);
                            } else {
                                doPay(mRoomData.roomId);
                            }
                            break;
                        case 2:
                            if (mRoomData.userId < 0) {
                                showLoginPromptDlg(2333);
                            } else if (mRoomData.userId == mRoomData.hostId) {
                                showToast(R.string.ivp_chatroom_fruit_prohibit);
                            } else {
                                dochatFmsRel();
                                Intent intent = new Intent(RoomLayoutInitActivity.this, IvpFruitActivity.class);
                                Bundle bundle = new Bundle();
                                Logger.i("RoomLayoutInitActivity", String.format("==> profile: %d, %s", mRoomData.userId, mRoomData.userInfo.getNickname()));
                                bundle.putInt("uid", mRoomData.userId);
                                bundle.putString("nickname", mNickName);
                                intent.putExtras(bundle);
                                startActivityForResult(intent, 1260);
                            }
                            break;
                        case 3:
                            Intent intent = new Intent(RoomLayoutInitActivity.this, IvpMallActivity.class);
                            startActivityForResult(intent, 2);
                            break;
                        case 4:
                            mbShowInput = true;
                            mIsSendGlobalSpeakerMsgFlag = true;
                            mMsgShowingWebView.loadUrl("javascript:toggleUserWelcome(false)");
                            mMsgShowingWebView.loadUrl("javascript:toggleGlobalSpeaker(true)");
                            mShakePanel.hide();
                            mEdtToolbarInput.clearFocus();
                            mEdtToolbarInput.requestFocus();
                            mIME.showSoftInput(mEdtToolbarInput, InputMethodManager.SHOW_IMPLICIT);
                            mFlyMsgBtn.setVisibility(View.INVISIBLE);
                            mEdtToolbarInput.setHint(R.string.global_speaker_cost_gold_tips);
                            break;
                        case 5:
                            if (mRoomData.userId < 0) {
                                showLoginPromptDlg(2333);
                            } else {
                                Intent tntent = new Intent(RoomLayoutInitActivity.this, IvpWebViewActivity.class);
                                tntent.putExtra("actUrl", mActivitiesInfosList.get(0).getUrl());
                                tntent.putExtra("roomId", mRoomData.roomId);
                                startActivity(tntent);
                            }
                            break;
                        case 6:
                            if (mRoomData.userId < 0) {
                                showLoginPromptDlg(2333);
                            } else {
                                Intent rntent = new Intent(RoomLayoutInitActivity.this, IvpWebViewActivity.class);
                                rntent.putExtra("actUrl", mActivitiesInfosList.get(1).getUrl());
                                rntent.putExtra("roomId", mRoomData.roomId);
                                startActivity(rntent);
                            }
                            break;
                        case 7:
                            String gtParams = ApiParams.luckyTurntableParams(mRoomData.userId).toString();
                            HttpClient.with(RoomLayoutInitActivity.this, RoomLayoutInitActivity.this).request(2185, gtParams, 2, null);
                            break;
                        case 8:
                            Intent luckyIntent = new Intent(RoomLayoutInitActivity.this, IvpFirstChargeActivity.class);
                            luckyIntent.putExtra("roomId", mRoomId);
                            luckyIntent.putExtra("tap", 1);
                            startActivityForResult(luckyIntent, 2336);
                            break;
                    }
                }
            });
            int height = (int) getResources().getDimension(R.dimen.ivp_common_chat_shakepanel_height);
            mShakePanel.init(mRoomData, height);
            FrameLayout.LayoutParams layoutParams = getLayoutParams(height);
            addContentView(mShakePanel, layoutParams);
            mShakePanel.setVisibility(View.GONE);

            String reqParams = ApiParams.shakePanelTagsParams(mRoomData.userId).toString();
            HttpClient.with(this, this).request(2181, reqParams, 0, null);
        }

        mShakeListener = new ShakeListener(getApplicationContext());
        mShakeListener.setOnShakeListener(new ShakeCallback(this));
    }

    private void initTabView() {
        mViewPager = (ViewPager) findViewById(R.id.viewpager);
        mViewPager.setOffscreenPageLimit(4);
        mRoomRecvMsg.setViewPager(mViewPager);
        tabLayout = (TabLayout) findViewById((R.id.chat_room_tab_indicator));
        webRoomPageAdapter = new WebRoomPageAdapter(getSupportFragmentManager(), getApplicationContext(), this);
        webRoomPageAdapter.setTabTouchListener(tabTouchListener);
        webRoomPageAdapter.setOnClickListener(this);
        webRoomPageAdapter.setRoomPageListener((RoomPageListener) this);
        webRoomPageAdapter.setRoomData(mRoomData);
        webRoomPageAdapter.setChatMessageListener(this);
        webRoomPageAdapter.setResponseListener(this);
        mViewPager.setAdapter(webRoomPageAdapter);
        mViewPager.addOnPageChangeListener(this);
        tabLayout.setupWithViewPager(mViewPager);
        tabLayout.setSelectedTabIndicatorHeight(0);

        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            tab.setCustomView(webRoomPageAdapter.getTabView(i));
            LinearLayout tabView = (LinearLayout) tabLayout.getChildAt(0);
            LinearLayout tabFirst = (LinearLayout) tabView.getChildAt(i);
            tabFirst.setPadding(0, 0, 0, 0);
        }

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                tabLayout.getTabAt(0).select();
            }
        }, 100);

        mFollowBtn = (ImageView) LayoutInflater.from(this).inflate(R.layout.follow_button_imageview, null);
        int height = getWindow().getWindowManager().getDefaultDisplay().getWidth() * 3 / 4;

        FrameLayout.LayoutParams layout_params = new FrameLayout.LayoutParams(-2, -2);
        layout_params.gravity = Gravity.END;
        float density2 = getResources().getDisplayMetrics().density;
        layout_params.setMargins(0, (int) (height - 2.0F * density2), (int) (10.0F * density2), 0);
        addContentView(this.mFollowBtn, layout_params);
        mFollowBtn.setOnClickListener(this);

    }

    private void initTalkMsgWebView() {
        this.mMsgShowingWebView = (WebView) findViewById(R.id.msg_showing_webView);
        this.mMsgShowingWebView.getSettings().setJavaScriptEnabled(true);
        this.mMsgShowingWebView.getSettings().setDefaultTextEncodingName("utf-8");
        this.mMsgShowingWebView.loadUrl("file:///android_asset/quavevo/chat.html");
        this.mMsgShowingWebView.setBackgroundColor(Color.argb(166, 255, 255, 255));
        this.mMsgShowingWebView.addJavascriptInterface(this, "android");

        if (android.os.Build.VERSION.SDK_INT >= 11)
            this.mMsgShowingWebView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        mRoomData.webView = mMsgShowingWebView;
    }

    private void initVideoRightBar() {
        mLlRightBar = (LinearLayout) findViewById(R.id.ll_right_bar);
        mIvReport = (ImageView) findViewById(R.id.iv_report);
        mIvReport.setOnClickListener(this);
        mIvShiedleGiftEffect = (ImageView) findViewById(R.id.iv_shiedle_gift_effect);
        mIvShiedleGiftEffect.setOnClickListener(this);
        if (mIvShiedleGiftEffect != null) {
            if (GlobalConfig.getInstance(this).level >= 7) {
                mIvShiedleGiftEffect.setVisibility(View.VISIBLE);
                if (GlobalConfig.giftEffectShown) {
                    mIvShiedleGiftEffect.setImageResource(R.drawable.ivp_common_btn_gift_effect_show);
                    mRoomRecvMsg.giftEffectQueue.removeAllElements();
                } else {
                    mIvShiedleGiftEffect.setImageResource(R.drawable.ivp_common_btn_gift_effect_hidden);
                }
            } else {
                mIvShiedleGiftEffect.setVisibility(View.GONE);
            }
        }
    }

    private void onBtnTextChangeOfGift(String text) {
        mGiftPanel.setBtnSendText(text);
    }

    public static boolean isForeground() {
        return bIsForeground;
    }

    private void modifyGiftGoldBean(int goldBean) {
        this.mRoomData.goldBean = mRoomData.goldBean + goldBean;
        updateGiftGoldBean();
    }

    private void onAudienceTouch() {
        if (mGiftPanel != null && mGiftPanel.getShow())
            mGiftPanel.hide();
        hideInputEmotion();
    }


    private void onAudienceSeal(int touchAudienceId, int sealMine) {
        for (int i = 0; i < mAudiencePanel.getAudienceList().size(); ++i) {
            if (mAudiencePanel.getAudienceList().get(i).getUserId() == touchAudienceId) {
                mAudiencePanel.getAudienceList().get(i).setSealState(sealMine);
                mRoomData.userInfo.setSealState(sealMine);
                mAudienceView.getAudienceAdapter().notifyDataSetChanged();
                break;
            }
        }
    }

    private void onFlyScreenDialogOkClick() {
        if (mGiftPanel != null && mGiftPanel.getShow())
            mGiftPanel.hide();
        ctxGiftView = null;
        changeTab(3);
    }


    static class FreeGiftBarRunnable implements Runnable {

        private WeakReference<RoomLayoutInitActivity> activityRef;

        public FreeGiftBarRunnable(RoomLayoutInitActivity act) {
            activityRef = new WeakReference<>(act);
        }

        @Override
        public void run() {
            RoomLayoutInitActivity activity = activityRef.get();
            if (null != activity) {
                activity.setFreeGiftBarProgress(activity.mFreeGiftPocessProgress, -1);
            }
        }
    }


    static class WebRoomRefreshThread extends Thread {
        private boolean forceRefresh = false;
        private WeakReference<RoomLayoutInitActivity> activityRef;

        public WebRoomRefreshThread(RoomLayoutInitActivity activity, boolean forceRef){
            this.forceRefresh = forceRef;
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        public void run() {
            RoomLayoutInitActivity activity = activityRef.get();
            if (null != activity) {
                activity.webRoomPageAdapter.refresh(forceRefresh);
            }
        }
    }

    private enum ChatConnState {
        CHAT_CONN_UNKOWN,
        CHAT_CONN_CONNECTING,
        CHAT_CONN_SUCCESS,
        CHAT_CONN_FAILED,
        CHAT_CONN_TIMEOUT
    }

    class AlertBroadcastTask implements Runnable {
        boolean alertSent = false;
        private Handler handler;

        public AlertBroadcastTask(Handler handler) {
            super();
            this.handler = handler;
        }

        @Override
        public void run() {
            alertSent = true;

            Intent pop = new Intent();
            pop.setAction("com.welvidor.natives.zcommon.chatroom.SendBroadAlertPop");
            sendBroadcast(pop);
            Message msg = handler.obtainMessage(67, null);
            handler.sendMessageDelayed(msg, 1000L);
        }
    }

    public interface ScreenStateListener {
        void onScreenOn();

        void onScreenOff();

        void onUserPresent();
    }

    private class ConnectivityReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
                ConnectivityManager connectivityManager = (ConnectivityManager) context
                        .getApplicationContext().getSystemService(
                                Context.CONNECTIVITY_SERVICE);

                NetworkInfo mobNetInfo = connectivityManager
                        .getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
                NetworkInfo wifiNetInfo = connectivityManager
                        .getNetworkInfo(ConnectivityManager.TYPE_WIFI);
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
