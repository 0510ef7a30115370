package com.welvidor.natives.ivp.common.mobilegame;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.welvidor.natives.ivp.chatroom.ChatRoomActivity;
import com.welvidor.natives.ivp.chatroom.ChatRoomInputBar;
import com.welvidor.natives.ivp.chatroom.RoomData;
import com.welvidor.natives.ivp.chatroom.ui.EnterAnimation;
import com.welvidor.natives.ivp.common.AppConfig;
import com.welvidor.natives.ivp.common.bean.RoomAudienceInfo;
import com.welvidor.natives.ivp.common.http.HttpClient;
import com.welvidor.natives.ivp.common.util.LogUtil;
import com.welvidor.natives.ivp.common.util.ZoneStore;
import com.welvidor.natives.ivp.sdk.R;

import auth.AuthRequestFactory;
import chatmessage.ChatMessageSender;
import chatsender.ChatSender;
import fruitadapter.FruitItemAdapter;
import fruitadapter.FruitPageAdapter;
import listener.GiftListener;
import listener.RoomCallback;
import listener.ViewBindable;
import request.RequestBuilder;
import com.welvidor.natives.ivp.common.http.subscriber.ApiSubscriber;
import java.util.ArrayList;
import org.json.JSONObject;

/**
 * 摇摇乐游戏类
 */
@SuppressLint("HandlerLeak")
@SuppressWarnings("deprecation")
public class IvpFruitActivity extends ChatRoomActivity implements ViewPager.OnPageChangeListener,
        View.OnClickListener, ChatMessageSender.ChatListener, ChatRoomInputBar.ChatRoomListener, GiftListener,
        RoomCallback, ViewBindable {
    public static Activity sInstance;
    private static int mHostId;
    private static String mRoomId;
    private RoomData mRoomData;
    private ChatRoomInputBar mRoomRecvMsg;
    private Context mContext;
    private ChatRoomActivity mActivity;

    /**** 聊天室辅助对象 *****/
    private ViewPager mViewPager;
    private FruitPageAdapter fruitPageAdapter;
    private LinearLayout mLlToolbarEmoflipView;

    private final byte[] lock = new byte[0];
    private InputMethodManager qv_imm;
    private FrameLayout layoutContainer;// 堆叠布局
    private EnterAnimation mEnterAnimation;// 进场动画
    private EventWatcher mEventWatcher; // 广播
    private EditText afterEditText; // 消息布局

    private boolean bchatfmsReleasing = false; // 用于对先用变量同步访问，完成fms断链的操作
    private boolean bChatFMSConnected = false;
    private boolean bOnStop;
    public Handler mEnterRoomHandler;
    private TabLayout tabLayout;

    @Override
    public void addJs(WebView web, int type) {
    }

    @Override
    protected void onCreate(Bundle unused) {
        super.onCreate(unused);
        LogUtil.info("IvpFruitActivity", "AAA onCreate is run!");
        sInstance = this;
        mContext = this;
        // The screen stays on while this activity is in front.
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.ivp_common_fruit_window);

        // mActivity must be set before initScreenData, which reads the display metrics through it.
        mActivity = this;
        // 初始化数据
        mRoomData = new RoomData();
        mRoomData.userId = AppConfig.getInstance(IvpFruitActivity.this).userId;
        initScreenData();
        initUserInfo();
        initRecvMsg();
        initTabView();
        initInputToolBar();
        initRoomDialog();
        initViews();
        getMoney();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        LogUtil.info("IvpFruitActivity", "onResume is run!");
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    protected void onStart() {
        super.onStart();
        LogUtil.info("IvpFruitActivity", "onStart is run!");
        // Room entry runs on every start, not just in onCreate, so returning from the background
        // re-enters the room.
        reloadFruitRoom();
    }

    /**
     * 重进房间
     */
    public void reloadFruitRoom() {
        // The reload resets the bet display and timer before entering the room again.
        bOnStop = false;
        cleanBetInfo();
        gameTextDesc.setBackgroundResource(0);
        fl_bet_timer.setVisibility(View.INVISIBLE);
        /*** 进入房间 ***/
        reqEnterChatroom(ZoneStore.roomId);

        if (null == mEventWatcher) {
            mEventWatcher = new EventWatcher(IvpFruitActivity.this);
        }
        // The screen listener is replaced on each reload while the watcher object is reused. When
        // the screen turns off, game status is cleared.
        mEventWatcher.setScreenListener(new EventWatcher.ScreenListener() {
            @Override
            public void onScreenOn() {
                LogUtil.info("IvpFruitActivity", "onScreenOn");
            }

            @Override
            public void onScreenOff() {
                LogUtil.info("IvpFruitActivity", "onScreenOff");
                cleanGameStatus();
            }
        });
        mEventWatcher.startWatch();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Game status is cleared on each stop and rebuilt by reloadFruitRoom on the next start.
        bOnStop = true;
        LogUtil.info("IvpFruitActivity", "onStop is run!");
        cleanGameStatus();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        LogUtil.debug("IvpFruitActivity", "==> onDestroy()");
        dochatFmsRel();
        mRoomData.release();
        // The animation listener is detached so the animation no longer calls back into this
        // destroyed activity.
        if (null != mEnterAnimation) {
            mEnterAnimation.listener = null;
        }
        cleanGameStatus();
        sInstance = null;
    }

    /**
     * 进房间
     */
    private void reqEnterChatroom(int vRoomId) {
        mRoomData.roomKey = "9002-5-7a6eebe372d7b89d118556ee2e46c0d3";
        boolean rel = AppConfig.enterRoom(mActivity.getApplicationContext(), mRoomData.userId, mRoomData.roomKey, "",
                "0", AppConfig.getInstance(mActivity).sessionKey, 1, mRoomData, mEnterRoomHandler);
        // If the room cannot be entered, the activity releases the connection and finishes with
        // RESULT_OK.
        if (!rel) {
            doChatroomExit();
        }
    }

    // 退出房间
    private void doChatroomExit() {
        LogUtil.debug("IvpFruitActivity", "==> doChatroomExit()");
        dochatFmsRel();
        setResult(Activity.RESULT_OK);
        finish();
    }

    private void initRecvMsg() {
        layoutContainer = (FrameLayout) findViewById(R.id.layoutcontainer);
        mRoomRecvMsg = new ChatRoomInputBar(this, mRoomData, this);
        mRoomRecvMsg.setListener(this);
    }

    private void initScreenData() {
        DisplayMetrics dm = new DisplayMetrics();
        mActivity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        AppConfig.screenHeight = dm.heightPixels;
        AppConfig.screenWidth = dm.widthPixels;
        AppConfig.density = dm.density;

        LogUtil.debug("IvpFruitActivity", "h=" + AppConfig.screenHeight + "|density=" + AppConfig.density);
    }

    private void initUserInfo() {
        RoomAudienceInfo info = new RoomAudienceInfo();
        mRoomData.defaultAudience = info;
        mRoomData.defaultAudience.setId(0);
        mRoomData.defaultAudience.setName(getString(R.string.imi_const_allpeople));
    }

    private void initTabView() {
        mViewPager = (ViewPager) findViewById(R.id.viewpager);
        tabLayout = (TabLayout) findViewById(R.id.fruit_tab_indicator);
        LayoutInflater inflate = getLayoutInflater();
        fruitPageAdapter = new FruitPageAdapter(getSupportFragmentManager(), this);
        mViewPager.setAdapter(fruitPageAdapter);
        mViewPager.a(this);// 监听滑动

        // setupWithViewPager creates one tab per adapter page, so the loop below covers every
        // page.
        tabLayout.setupWithViewPager(mViewPager);
        tabLayout.setSelectedTabIndicatorHeight(0);
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            tabLayout.getTabAt(i).a(fruitPageAdapter.getTabView(i));

            // Child 0 of the TabLayout holds the tab views. Child i is tab i, and its padding is
            // cleared so the custom view fills it.
            LinearLayout ll = (LinearLayout) tabLayout.getChildAt(0);
            LinearLayout linearLayout = (LinearLayout) ll.getChildAt(i);
            linearLayout.setPadding(0, 0, 0, 0);
        }

        // Keeps up to 3 pages on each side of the current one alive instead of recreating them
        // when swiping.
        mViewPager.setOffscreenPageLimit(3);
        mRoomData.callbackActivity = this;
    }

    private int mFruitId;
    private View mFruitPreView;

    private boolean isFruitShow;
    private boolean mIsEmoShow;
    private long exitTimeStampt;
    private View.OnClickListener fruitListener;
    private ArrayList<FruitItem> flist;
    private TextView tvFruitCharge;
    private TextView tvFruitMoney;
    private EditText etFruitNum;
    private Button btnFruit;
    private FruitItemAdapter fruitItemAdapter;
    private GridView gvFruit;
    private TextView tvFruitTip;
    private RelativeLayout rl_close;
    private boolean mbShowInput;
    private View fruitGiftView;
    private WebView mMsgShowingWebView;
    private ImageView gameTextDesc;
    private FrameLayout fl_bet_timer;

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        boolean rel = true;
        switch (event.getKeyCode()) {
            case KeyEvent.KEYCODE_BACK:
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    // Back closes the top layer first: the fruit panel, then the emotion bar, then
                    // a message web view. Only when none of these is open does it move to the exit
                    // check.
                    if (isFruitShow) {
                        hideFruitGiftView();
                    } else if (mIsEmoShow) {
                        hideInputEmotion();
                    } else {
                        boolean rel1 = hideShowingMsgWebView();
                        if (!rel1) {
                            // A back press within 2000 ms of the previous toast exits the room.
                            // For example, presses at t=0 and t=1500 exit, but a second press at
                            // t=2500 only shows the toast again.
                            if (System.currentTimeMillis() - exitTimeStampt > 2000) {
                                showToast(getString(R.string.imi_toast_exit_fruit));
                                exitTimeStampt = System.currentTimeMillis();
                            } else {
                                doChatroomExit();
                                cleanGameStatus();
                                finish();
                            }
                        }
                    }
                    break;
                }

            // BACK with any action other than ACTION_DOWN has no break, so it falls through here
            // and the superclass handles it.
            default:
                rel = super.dispatchKeyEvent(event);
        }
        return rel;
    }

    private void hideInputEmotion() {
        mIsEmoShow = false;
        mLlToolbarEmoflipView.setVisibility(View.GONE);
    }

    private void qv_showInput() {
        mbShowInput = true;
        afterEditText.setFocusable(true);
        qv_imm.showSoftInput(afterEditText, InputMethodManager.SHOW_FORCED);
        if (mMsgShowingWebView != null) {
            mMsgShowingWebView.setVisibility(View.VISIBLE);
        }
        // The top and bottom bars are hidden while the keyboard is shown.
        if (mRoomData != null) {
            if (mRoomData.topBarView != null) {
                mRoomData.topBarView.setVisibility(View.GONE);
                mRoomData.bottomBarView.setVisibility(View.GONE);
            }
        }
    }

    // 判断禁言是否成功，并执行禁言过期操作
    private boolean proShutUp() {
        boolean rel = true;
        // Still muted while less than shutUpDuration has passed since shutUpTime. After that, the
        // stored key is removed and the flag is cleared, so the next check lets the message
        // through.
        if (System.currentTimeMillis() - mRoomData.shutUpTime < RoomData.shutUpDuration) { // 还是被禁言的阶段
            rel = true;
        } else {// 禁言过期
            mActivity.getSharedPreferences("shutupProfile", MODE_PRIVATE).edit()
                    .remove(mRoomData.shutUpKey).commit();
            rel = false;
            mRoomData.shutUp = false;
        }
        return rel;
    }

    // 发送信息
    private void qv_sendMsg(String msg) {
        // With no chat target the send is dropped without any toast.
        if (mRoomData.chatTarget == null) {
            return;
        }

        int touid = mRoomData.chatTarget.getId();
        String touname = mRoomData.chatTarget.getNickname();
        int tolevel = 0;
        // The host's level comes from getLevel, and any other target uses the rich level.
        if (touid == mHostId) {
            tolevel = mRoomData.chatTarget.getLevel();
        } else {
            tolevel = mRoomData.chatTarget.getRichLevel();
        }

        int toviplevel = mRoomData.chatTarget.getVip();

        int fromuiid = AppConfig.getInstance(mActivity).userId;
        String fromname = AppConfig.getInstance(mActivity).nickname;
        int fromUserType = AppConfig.getInstance(mActivity).userType;
        int fromviplevel = AppConfig.getInstance(mActivity).vipLevel;
        int fromlevel;
        if (fromUserType == 1) {
            fromlevel = AppConfig.getInstance(mActivity).richLevel;
        } else {
            fromlevel = AppConfig.getInstance(mActivity).level;
        }
        LogUtil.debug("IvpFruitActivity", "==> qv_sendMsg");
        // The checks run in this order, so when several fail, only the first matching toast is
        // shown.
        if (!bChatFMSConnected) {// 未连接房间
            showToast(getString(R.string.imi_toast_common_connecting_server));
        } else if (fromuiid < 0) {// 用户没有注册,不允许发言
            showToast(getString(R.string.imi_const_tip_traveler_nottalk));
        } else if ("".equals(msg)) { // 发言信息不能为空
            showToast(getString(R.string.imi_const_tip_talk_msg_notempty));
        } else if (mRoomData.shutUp && proShutUp()) { // 用户被禁言五分钟内
            showToast(getString(R.string.imi_const_tip_nottalk_five_minute));
        } else if (touid == fromuiid) { // 不能与自己聊天
            showToast(getString(R.string.imi_const_tip_nottakl_to_yourself));
        } else {
            if (!mActivity.isFinishing()) {
                int tsay = 0;
                int msgType = 0;
                // The message type is 3 once the host has left, otherwise 2. tsay stays 0 when the
                // host has left.
                if (mRoomData.hostLeft) {
                    msgType = 3;
                } else {
                    msgType = 2;
                    // A positive target id marks a directed message. Id 0 is the default "all
                    // people" audience set in initUserInfo, so it sends with tsay 0.
                    if (touid > 0) {
                        tsay = 1;
                    } else
                        tsay = 0;
                }
                LogUtil.info("IvpFruitActivity", "==> ivp_rtmp_sendmsg...");
                // The releasing flag is read under the same lock as the send, so once release has
                // begun no further message is sent.
                synchronized (lock) {
                    if (!bchatfmsReleasing) {
                        ChatSender.sendMessage(mActivity, mRoomId, msg, fromuiid, touid, msgType, tsay, "");
                    }
                }
            }
        }
    }

    private void initFruitGiftView() {
        // The panel is inflated and wired only once. Later calls reuse the same views and adapter.
        if (fruitGiftView == null) {
            fruitGiftView = LayoutInflater.from(mActivity).inflate(R.layout.ivp_fruit_panel, null);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.MATCH_PARENT);
            params.gravity = Gravity.BOTTOM;
            mActivity.addContentView(fruitGiftView, params);
            // The panel is added hidden and becomes visible only through showFruitGiftView.
            fruitGiftView.setVisibility(View.GONE);

            // 点击事件的初始化
            fruitGiftView.findViewById(R.id.ll_bottomBar).setOnClickListener(fruitListener);
            tvFruitMoney = (TextView) fruitGiftView.findViewById(R.id.tv_coin_num);
            etFruitNum = (EditText) fruitGiftView.findViewById(R.id.et_giftNum);
            // Default quantity shown when the panel is first built.
            etFruitNum.setText("10");

            tvFruitCharge = (TextView) fruitGiftView.findViewById(R.id.tv_charge);
            tvFruitCharge.setOnClickListener(fruitListener);
            btnFruit = (Button) fruitGiftView.findViewById(R.id.btn_send);
            btnFruit.setOnClickListener(fruitListener);
            tvFruitTip = (TextView) fruitGiftView.findViewById(R.id.tv_noTip);
            rl_close = (RelativeLayout) fruitGiftView.findViewById(R.id.rl_close);
            rl_close.setOnClickListener(fruitListener);

            fruitItemAdapter = new FruitItemAdapter(mActivity, flist);
            gvFruit = (GridView) fruitGiftView.findViewById(R.id.gv_fruit);
            gvFruit.setAdapter(fruitItemAdapter);
            // A transparent selector removes the default grid highlight, so only the iv_giftselect
            // mark shows the selection.
            gvFruit.setSelector(new ColorDrawable(0));
            gvFruit.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Tapping the selected item again does nothing. A new selection shows its mark
                    // and hides the previous one.
                    if (position != mFruitId) {
                        mFruitId = position;
                        View giftSelect = view.findViewById(R.id.iv_giftselect);
                        giftSelect.setVisibility(View.VISIBLE);
                        if (mFruitPreView != null) {
                            mFruitPreView.setVisibility(View.GONE);
                        }
                        mFruitPreView = giftSelect;
                    }
                }
            });
        }
    }

    /**
     * 展示fruit面板
     */
    private void showFruitGiftView() {
        initFruitGiftView();
        fruitGiftView.setVisibility(View.VISIBLE);
        isFruitShow = true;
        // Data is fetched again with giftnum 0 every time the panel is shown.
        getFruitData(0);
    }

    private void hideFruitGiftView() {
        // The flag is cleared even if the panel was never built, so the back key no longer routes
        // here.
        isFruitShow = false;
        if (fruitGiftView != null)
            fruitGiftView.setVisibility(View.GONE);
    }

    private void getFruitData(final int giftnum) {
        HttpClient.getInstance(this).request(
                RequestBuilder.build(AuthRequestFactory.create(mRoomData.userId), 1100)).subscribe(new ApiSubscriber() {
            @Override
            public void onNext(Object o) {
                JSONObject jsonObject = (JSONObject) o;
                onFruitData(jsonObject);
            }

            public void onFruitData(final JSONObject json) {
                notifyFruit(json, giftnum);
            }

            @Override
            public void onError(Throwable e) {
                showToast(getString(R.string.imi_const_tip_fruit_getfail));
            }
        });
    }
}
