package com.welvidor.natives.zcommon.chatroom;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Message;
import com.google.android.material.tabs.TabLayout;
import androidx.viewpager.widget.ViewPager;
import androidx.appcompat.app.AlertDialog;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welvidor.librtmpwrapper.RtmpWrapper;
import com.welvidor.natives.ivp.R;
import com.welvidor.natives.zcommon.AppConfig;
import com.welvidor.natives.zcommon.BaseActivity2;
import com.welvidor.natives.zcommon.chatroom.ui.GiftPanel;
import com.welvidor.natives.zcommon.chatroom.ui.GuardPanel;
import com.welvidor.natives.zcommon.chatroom.ui.ShakePanel;
import com.welvidor.natives.zcommon.mobilegame.EggController;
import com.welvidor.natives.zcommon.mobilegame.EggView;
import com.welvidor.natives.zcommon.ui.CommonDialog;
import com.welvidor.natives.zcommon.ui.NumberCircleProgressBar;
import com.welvidor.natives.zcommon.util.Logger;
import com.welvidor.natives.zcommon.widget.ClearEditText;

import java.lang.ref.WeakReference;
import org.libsdl.app.AlphaRenderer;
import org.libsdl.app.GiftThread;
import org.xutils.common.util.LogUtil;

public class RoomLayoutInitActivity extends BaseActivity2
        implements ViewPager.OnPageChangeListener,
        View.OnClickListener,
        RtmpWrapper.DataListener,
        RtmpWrapper.EventListener,
        RtmpWrapper.StatusListener,
        RoomCallback,
        com.welvidor.natives.zcommon.chatroom.RoomCallbacks.PanelListener,
        com.welvidor.natives.zcommon.chatroom.RoomCallbacks.MessageListener,
        com.welvidor.natives.zcommon.util.RequestHelper.OnResultListener,
        AlphaRenderer.b_2,
        GiftThread.a_2 {

    private ShakePanel mShakePanel;

    private InputMethodManager mIME;

    private ViewPager mViewPager;

    private PopupWindow mGuideChargePop;
    private TextView mTvChargeDesc0;
    private TextView mTvChargeDesc1;

    private TabLayout tabLayout;

    private TextView mEggsProcess;
    private TextView mEggsNumText;

    private TextView mTvFastGiftGold;
    private RelativeLayout mEggsBar;
    EggController mEggController;
    private EggView.EggViewListener mEggViewListener;
    private Handler mEggHandler;
    private int mCurrentGainEggStep;

    private NumberCircleProgressBar mFreeGiftProgressBar;
    private FreeGiftProgressRunnable mFreeGiftRunnable;

    private ClearEditText mEdtToolbarInput;
    private GiftPanel mGiftPanel;
    private GuardPanel mGuardPanel;
    private LinearLayout mLlRightBar;
    private WebView mMsgShowingWebView;
    private RoomData mRoomData;
    private RelativeLayout rl_title_info_bar;
    private boolean mbShowInput;
    private boolean mIsEmoShow;

    class AlertBroadcastTask implements Runnable {
        private Handler handler = null;
        boolean alertSent=false;

        public AlertBroadcastTask(Handler handler) {
            this.handler = handler;
        }

        @Override
        public void run() {
            alertSent=true;
            Intent intentToBroadcast = new Intent();
            intentToBroadcast.setAction("com.welvidor.natives.zcommon.chatroom.SendBroadAlertPop");
            sendBroadcast(intentToBroadcast);
            Message message = handler.obtainMessage(67, null);
            handler.sendMessageDelayed(message, 1000);
        }
    }

    private enum ChatConnState {
        CHAT_CONN_UNKOWN,
        CHAT_CONN_CONNECTING,
        CHAT_CONN_SUCCESS,
        CHAT_CONN_FAILED,
        CHAT_CONN_TIMEOUT
    }

    /***************************
     * Base Activity related          *
     ***************************/
    @Override
    public void addJs(WebView currentWebView, int tabPosition) {
        currentWebView.addJavascriptInterface(this, "android");
        switch (tabPosition) {
            case 0:
                mRoomData.publicMsgWebView = currentWebView;
                break;
            case 1:
                LogUtil.d("roomrecvmsg1+ mPrimsgList:" + currentWebView);
                mRoomData.privateMsgWebView = currentWebView;
                break;
        }
    }

    private void showWelcomeNewUserAds(){
        Logger.d("RoomLayoutInitActivity", "======>showWelcomeNewUserAds");
        if (mRoomData.privateMsgWebView != null) {
            mRoomData.privateMsgWebView.post(new Runnable() {
                @Override
                public void run() {
                    mRoomData.privateMsgWebView.loadUrl("javascript:toggleUserWelcome(true)");
                    mRoomData.privateMsgListener.onNewPrivateMessageReceived();
                }
            });
        }
    }

    private void startOutAnim() {
        toggleVideoRightBar(false);
        isInfoBarShow = false;
        rl_title_info_bar.startAnimation(liveTitleOutAnim);
    }

    private TranslateAnimation liveTitleOutAnim;
    private TranslateAnimation liveTitleInAnim;
    private boolean isInfoBarShow;

    public void changeTab(final int tab) {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                tabLayout.a(tab).e();
            }
        },100);
    }

    private void talkWithUser(boolean whispToInit, int tabToToggle) {
        Logger.i("RoomLayoutInitActivity", "talkWithUser,iswhisp: "+whispToInit);
        changeTab(tabToToggle);
        if (mIsEmoShow) {
            hideInputEmotion();
        }
        mRoomData.isWhisper = whispToInit;
    }

    private void showInputMethod() {
        mbShowInput = true;
        mIME.showSoftInput(mEdtToolbarInput, InputMethodManager.SHOW_FORCED);
        if (mMsgShowingWebView != null) {
            mMsgShowingWebView.setVisibility(View.VISIBLE);
        }

        if (mRoomData != null && mRoomData.publicMsgWebView != null) {
            mRoomData.publicMsgWebView.setVisibility(View.GONE);
            mRoomData.privateMsgWebView.setVisibility(View.GONE);
        }
    }

    private void updateGiftSelectNum(int mSelectNum) {
        mGiftPanel.setCurrentSelectedNum(mSelectNum + "");
    }

    /***************************
     * Toolbar related         *
     ***************************/
    private String mHostAvatar;
    private void updateHostInfoStatus(boolean isFollowed) {
        if (isFollowed) {
            mFollowBtn.setImageResource(R.drawable.ivp_common_cancel_follow_selector);
        } else {
            mFollowBtn.setImageResource(R.drawable.ivp_common_follow_selector);
        }
    }

    private void updateGiftGoldBean() {
        if (mGiftPanel != null){
            if (null != mGiftPanel.getTvMyGoldBeanNum())
                mGiftPanel.getTvMyGoldBeanNum().setText(mRoomData.goldBalance + "");
        }
        if( mTvFastGiftGold!=null ){
            mTvFastGiftGold.setText(mRoomData.goldBalance + "");
        }
    }

    private FrameLayout mFlHostAvatar;
    private ImageView mIvHostAvatar;
    private void showHostAvatarAnim() {
        loadImageFromUrl(mIvHostAvatar, mHostAvatar, true);

        mFlHostAvatar.setVisibility(View.VISIBLE);
        Animation rotateAnimation = AnimationUtils.loadAnimation(this, R.anim.ivp_host_rotate);
        rotateAnimation.setInterpolator(new LinearInterpolator());
        mFlHostAvatar.startAnimation(rotateAnimation);

    }

    private void showGlobalSpeakerDialog(final String msg, final SharedPreferences pref) {
        final AlertDialog.Builder global_speaker = new AlertDialog.Builder(this);
        View globalSpeaker = View.inflate(this, R.layout.dlg_fly_msg_tip_dlg,null);
        TextView global_speaker_msg = (TextView) globalSpeaker.findViewById(R.id.msg_content_tv);
        global_speaker_msg.setText(getString(R.string.global_speaker_cost_gold_tips));
        final CheckBox dontAgainCkb = (CheckBox)globalSpeaker.findViewById(R.id.dont_show_again_ckb);
        global_speaker.b(globalSpeaker);
        final AlertDialog dialog = global_speaker.b();

        globalSpeaker.findViewById(R.id.dlg_ok_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pref.edit().putBoolean("global_speaker", dontAgainCkb.isChecked()).commit();
                if (!TextUtils.isEmpty(msg)){
                    clearGlobalSpeakerText();
                    sendGlobalSpeakerRequest(msg);
                }else {
                    showToast(getString(R.string.imi_const_tip_fly_msg_notempty));
                }

                dialog.dismiss();
            }
        });

        globalSpeaker.findViewById(R.id.dlg_cancel_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clearGlobalSpeakerText();
                dialog.dismiss();
            }
        });
        dialog.show();


    }

    private EditText mFlyEditText;
    private Button mFlyBtnOk;
    private void showSendFlyDialog() {
        final Dialog dialog = new CommonDialog.Builder(this).create();
        dialog.show();
        View view = getLayoutInflater().inflate(R.layout.ivp_common_fly_panel, null);
        mFlyEditText = (EditText) view.findViewById(R.id.edit_msg);
        mFlyBtnOk = (Button) view.findViewById(R.id.btn_ok);
        mFlyBtnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String flyMsg = mFlyEditText.getText().toString().trim();
                if (!flyMsg.equals("")) {
                    SendFlyScreenToServer(flyMsg);
                    dialog.dismiss();
                } else {
                    showToast(getString(R.string.imi_const_tip_fly_msg_notempty));
                }
            }
        });
        Button flyBtnCancel = (Button) view.findViewById(R.id.btn_cancel);
        flyBtnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setContentView(view);
    }

    private void showFlyMsgTipDialog(final String msg, final SharedPreferences pref) {
        final AlertDialog.Builder flyMsgTipDlg = new AlertDialog.Builder(this);
        View flyMsgTipDlgView = View.inflate(this, R.layout.dlg_fly_msg_tip_dlg,null);
        final CheckBox dontAgainCkb = (CheckBox)flyMsgTipDlgView.findViewById(R.id.dont_show_again_ckb);
        flyMsgTipDlg.b(flyMsgTipDlgView);
        final AlertDialog dialog = flyMsgTipDlg.b();

        flyMsgTipDlgView.findViewById(R.id.dlg_ok_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pref.edit().putBoolean("fly_msg_show_tips", dontAgainCkb.isChecked()).commit();
                if (!TextUtils.isEmpty(msg)){
                    SendFlyScreenToServer(msg);
                }else {
                    showToast(getString(R.string.imi_const_tip_fly_msg_notempty));
                }


                dialog.dismiss();
            }
        });
        flyMsgTipDlgView.findViewById(R.id.dlg_cancel_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    public void InitEggs() {
        mEggController.eggView = (com.welvidor.natives.zcommon.mobilegame.EggView)LayoutInflater.from(this).inflate(R.layout.ivp_common_eggs_view, null);
        mEggController.eggView.init(this, mRoomData);
        mEggController.eggView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Consume all touches so they don't reach the views below
                return true;
            }
        });
        FrameLayout.LayoutParams eggParent = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Space below the 4:3 video area, less a 20dp margin
        eggParent.height = (int) (AppConfig.screenHeight - 3 * AppConfig.screenWidth / 4 - 20.0F * AppConfig.density);
        eggParent.topMargin = AppConfig.screenHeight - eggParent.height;
        eggParent.gravity = Gravity.BOTTOM | Gravity.CENTER;
        addContentView(mEggController.eggView, eggParent);
        mEggController.eggView.setVisibility(View.GONE);
        mEggController.eggView.setListener(mEggViewListener);

        mEggsBar = (RelativeLayout) findViewById(R.id.eggs_bar);
        mEggsProcess = (TextView) findViewById(R.id.img_eggs_process);
        mEggsProcess.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mGuardPanel != null) {
                    if (mGuardPanel.getShow()) {
                        mGuardPanel.hide();
                    }
                }
                if (mGiftPanel != null) {
                    if (mGiftPanel.getShow()) {
                        mGiftPanel.hide();
                    }
                }
                if (mShakePanel!=null){
                    if (mShakePanel.getShow()){
                        mShakePanel.hide();
                    }
                }
                if (isInfoBarShow) {
                    startOutAnim();
                }
                showEggView();
            }
        });
        mEggsNumText = (TextView) findViewById(R.id.img_eggs_num);
        mCurrentGainEggStep = -1;
        if (AppConfig.getInstance(this).uid > 0) {
            mEggController.start(this, 2, mEggHandler);
        } else {
            AppConfig.eggCount = 0;
        }
    }

    private void startInAnim() {
        toggleVideoRightBar(true);
        isInfoBarShow = true;
        rl_title_info_bar.setVisibility(View.VISIBLE);
        rl_title_info_bar.startAnimation(liveTitleInAnim);
        if (mGuardPanel != null) {
            mGuardPanel.show();
        }
    }

    private void toggleVideoRightBar(boolean show) {
        if (show) {
            mLlRightBar.setVisibility(View.VISIBLE);
        } else {
            mLlRightBar.setVisibility(View.GONE);
        }
    }

    private void startScreenBroadcastReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_SCREEN_ON);
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        filter.addAction(Intent.ACTION_USER_PRESENT);
        mScreenReceiver = new RoomBroadcastReceiver();
        registerReceiver(mScreenReceiver, filter);
    }

    private RoomBroadcastReceiver mScreenReceiver;
    private ConnectivityReceiver mConnReceiver;

    private void startNetworkStateReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        mConnReceiver = new ConnectivityReceiver();
        registerReceiver(mConnReceiver, filter);
    }

    private void stopNetworkStateReceiver() {
        if (mConnReceiver != null) {
            unregisterReceiver(mConnReceiver);
            mConnReceiver = null;
        }
    }

    private class ConnectivityReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
                ConnectivityManager connectivityManager = (ConnectivityManager) context
                        .getApplicationContext().getSystemService(
                                Context.CONNECTIVITY_SERVICE);
                NetworkInfo mobNetInfo = connectivityManager
                        .getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
                NetworkInfo wifiNetInfo = connectivityManager
                        .getNetworkInfo(ConnectivityManager.TYPE_WIFI);
                if (mobNetInfo != null && !mobNetInfo.isConnected()
                        && wifiNetInfo != null && !wifiNetInfo.isConnected()) {
                    // unavailable
                    Logger.e("RoomLayoutInitActivity", "==> disconnected");
                    showToast("网络连接已断开");
                    doChatroomExit();
                }
            }
        }

    }

    private ImageView mFollowBtn;

    @Deprecated
    private void togglePrivateOrPublicPanel() {
        if (mViewPager.getCurrentItem() == 0) {
            mMsgShowingWebView.loadUrl("javascript:togglePrivateOrPublicPanel(false)");
        } else {
            if (AppConfig.getInstance(this).newUserFlag == 1){
                mMsgShowingWebView.loadUrl("javascript:toggleUserWelcome(true)");
            }
            mMsgShowingWebView.loadUrl("javascript:togglePrivateOrPublicPanel(true)");
        }
    }

    static class FreeGiftBarRunnable implements Runnable
    {
        private WeakReference<RoomLayoutInitActivity> activityRef;

        public FreeGiftBarRunnable(RoomLayoutInitActivity activity)
        {
            this.activityRef = new WeakReference<RoomLayoutInitActivity>(activity);
        }

        @Override
        public void run()
        {
            RoomLayoutInitActivity activity = this.activityRef.get();
            if (activity != null)
            {
                activity.setFreeGiftBarProgress(activity.mFreeGiftPocessProgress, -1);
            }
        }
    }

    private void startFreeGiftFitchProcess() {
        mFreeGiftRunnable = new FreeGiftProgressRunnable(this);
        mFreeGiftProgressBar.postDelayed(mFreeGiftRunnable, 9000L);
    }

    private void showFirstEggsDialog() {
        mEggController.dialog = new CommonDialog.Builder(this).create();
        View dialogView = getLayoutInflater().inflate(R.layout.ivp_common_eggs_first_login_dialog, null);
        TextView eggsTipText = (TextView)dialogView.findViewById(R.id.tv_first_login_eggs);
        eggsTipText.setText(getString(R.string.imi_egg_first_eggs_tip, AppConfig.firstEggsNum));
        LinearLayout hamer = (LinearLayout)dialogView.findViewById(R.id.ll_hamer);
        hamer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showEggView();
                mEggController.dialog.dismiss();
            }
        });
        ImageButton dismiss = (ImageButton) dialogView.findViewById(R.id.imgBtn_dismiss);
        dismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mEggController.dialog.dismiss();
            }
        });
        mEggController.dialog.setCanceledOnTouchOutside(true);
        mEggController.dialog.show();
        mEggController.dialog.setContentView(dialogView);
    }

    private void showFirstChargePop() {
        if (false == mGuideChargePop.isShowing()) {
            mTvChargeDesc0.setText(R.string.ivp_common_guide_first_charge_send);
            mTvChargeDesc1.setText(R.string.ivp_common_guide_free_earge_coin);
            mGuideChargePop.showAtLocation(mGuideChargePop.getContentView(), Gravity.CENTER, 0, 0);
        }
    }
}
