package com.welvidor.natives.ivp.common.mobilegame;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.viewpager.widget.ViewPager;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.welvidor.natives.ivp.chatroom.ChatRoomActivity;
import com.welvidor.natives.ivp.chatroom.ChatRoomInputBar;
import com.welvidor.natives.ivp.chatroom.RoomData;
import com.welvidor.natives.ivp.chatroom.ui.AudiencePanel;
import com.welvidor.natives.ivp.chatroom.ui.EnterAnimation;
import com.welvidor.natives.ivp.chatroom.viewflow.ViewFlow;
import com.welvidor.natives.ivp.common.AppConfig;
import com.welvidor.natives.ivp.common.util.InputUtil;
import com.welvidor.natives.ivp.common.util.LogUtil;
import com.welvidor.natives.ivp.common.widget.BindMobileHintDialog;
import com.welvidor.natives.ivp.sdk.R;

import com.welvidor.natives.ivp.chatroom.ui.ChatRoomListener;
import listener.GiftListener;
import listener.ViewBindable;
import chat.ChatConnection;
import chat.ChatMessageSender;
import talk.ChatSender;
import request.RequestParams;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * All handlers here are anonymous inner classes, so each keeps a reference to this activity while
 * it has queued messages or runnables.
 */
@SuppressLint("HandlerLeak")
public class IvpFruitActivity extends ChatRoomActivity
        implements ViewPager.OnPageChangeListener, View.OnClickListener, ChatMessageSender.ChatListener,
        ChatRoomInputBar.ChatRoomInputListener, ChatRoomListener, GiftListener, ViewBindable {
    public final int MSG_CHATFMS_CONNINFO = 1;
    public final int MSG_RED5_CONNINFO = 2;
    private ImageButton iv_coin_choose4;
    public final int MSG_LOAD_FINISHED = 10;
    public final int MSG_LOAD_UNFINISHED = 11;
    public final int MSG_OPEN_ERROR = 12;
    public final int MSG_OPEN_OK = 13;
    public final int MSG_SEEK_UPDATE = 30;
    private ChatRoomActivity mActivity;
    private static boolean bIsForeground = false;

    private static String mUserMsg;
    private static int mUid;
    private static String mRoomId;
    private static int mHostId;
    private static String mHostNick;
    private static int mHostLevel;
    private static String mUserData;
    private String mVerifyCode;
    private static String mNickName;
    private static String mFmsUrl;
    private static String mMessageFmsUrl;
    private static String mUserSecretKey;
    private String mBadgeIds;

    private static int VIP_LIMIT;
    private static int PRIZE_ERROR;
    private static int CHATFMS_FAILED;
    private static int NEW_VERSON;

    private Context mContext;

    private ImageView[] scrollPics;
    private TextView tv0;
    private TextView tv1;
    private TextView tv2;
    private TextView tv3;
    private TextView tv4;
    private TextView tv5;
    private TextView mTvRoundNum;
    private TextView tv_coins_num;
    private ImageView timerView1, timerView2;

    private AudiencePanel mAudiencePanel;
    public int REQUEST_LOGIN_CODE = 2333;
    private EnterAnimation mEnterAnimation;
    private Handler webViewHandler = new Handler();
    private RelativeLayout rl_close;

    private boolean bOnStop = false;

    private FrameLayout layoutContainer;
    private static TextView tvGiftMoney;
    private String mCurRoundNum = "";

    private ViewPager mViewPager;

    private ArrayList<List<Integer>> mExpressionIconArray = new ArrayList<>();

    protected ChatConnection mChatConn = new ChatConnection(this);
    private RoomData mRoomData;
    private LinearLayout mLlToolbarInput;
    private LinearLayout mLlToolbarEmoflipView;// 表情选择控件所在LinearLayout
    private EditText afterEditText;
    private EditText beforeEditText;
    private BindMobileHintDialog mBindMobileHintDialog;
    public Handler mEnterRoomHandler = new Handler() {// 受当前房间后，用户进入聊天房消息处理.登录房间登录聊天房

        @SuppressLint("NewApi")
        @Override
        public void handleMessage(Message msg) {
            LogUtil.debug("IvpFruitActivity", "==> mEnterRoomHandler msg>>" + msg.what);
            // Messages can still arrive after finish(); they are dropped so no views of a closing
            // activity get updated.
            if (mActivity.isFinishing())
                return;
            switch (msg.what) {
                case 1:
                    JSONObject resultObj = (JSONObject) msg.obj;

                    try {
                        // The static fields below are shared by every instance of this activity
                        // and outlive it. The latest room entry overwrites them.
                        mUserData = resultObj.getString("userMsg");
                        JSONObject userdata = new JSONObject(mUserData);

                        mUid = resultObj.getInt("uid");
                        mVerifyCode = resultObj.optString("verifyCode");
                        mUserMsg = userdata.getString("msg");

                        // Only a logged-in user (uid > 0) has badges; guests get an empty badge
                        // list.
                        if (mUid > 0) {
                            mBadgeIds = userdata.getString("userBadgeIds");
                        } else {
                            mBadgeIds = "";
                        }

                        mHostNick = resultObj.getString("zNickName");
                        mHostId = resultObj.getInt("hostId");
                        mHostLevel = resultObj.getInt("zLevel");
                        mRoomId = resultObj.getString("roomId");
                        mFmsUrl = resultObj.getString("fmsUrl");
                        mMessageFmsUrl = resultObj.getString("messageFmsUrl");
                        mNickName = resultObj.getString("nickName");
                        mUserSecretKey = resultObj.getString("userSecretKey");

                        AppConfig.setRichLevel(mActivity,
                                resultObj.getInt("richLevel"));
                        // 添加VIP等级
                        AppConfig.setVipLevel(mActivity,
                                resultObj.getInt("vip"));
                        // BET_VIPLEVEL_LIMIT is declared later in the class but is read only when
                        // this message runs, after all field initializers. With the limit of 5,
                        // VIP 5 and below see the fourth coin dimmed to 0.4 alpha, and VIP 6 does
                        // not.
                        if (AppConfig.getUserInfo(mActivity).vipLevel <= BET_VIPLEVEL_LIMIT) {
                            iv_coin_choose4.setAlpha(0.4f);
                        }

                        // mRoomData gets the host fields before initFruitRequest and
                        // mRoomData.init run, so both see the current host.
                        mRoomData.hostNick = mHostNick;
                        mRoomData.hostId = mHostId;

                        mRoomData.hostLevel = mHostLevel;
                        mRoomData.userSecretKey = mUserSecretKey;

                        initFruitRequest();

                        Bundle b = new Bundle();
                        b.putLong("amount", resultObj.getLong("amount"));
                        b.putString("privNotice",
                                resultObj.getString("privNotice"));
                        b.putString("roomId", resultObj.getString("roomId"));
                        b.putInt("hostId", mHostId);
                        b.putString("hostNick", mHostNick);
                        mRoomData.init(mActivity, b, IvpFruitActivity.this);

                        // 加载用户座驾图像的文件路径和播放座驾视频的文件路径
                        AppConfig.carPngFilePath = resultObj.getString("carPngFilePath");
                        AppConfig.carSwfFilePath = resultObj.getString("carSwfFilePath");

                        // An empty or missing car path falls back to the resource base URL plus a
                        // fixed folder.
                        if (AppConfig.carPngFilePath == null
                                || AppConfig.carPngFilePath.equals("")) {
                            AppConfig.carPngFilePath = RequestParams
                                    .getResourceBaseUrl().concat("car_show_mobile/png/");
                        }
                        if (AppConfig.carSwfFilePath == null
                                || AppConfig.carSwfFilePath.equals("")) {
                            AppConfig.carSwfFilePath = RequestParams
                                    .getResourceBaseUrl().concat("gift_show_mobile/swf/");
                        }

                        mActivity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                mEnterAnimation = new EnterAnimation(mActivity,
                                        layoutContainer, mRoomData);
                                mEnterAnimation.show(mUserMsg, mBadgeIds,
                                        mNickName, mUid, 0);
                            }
                        });
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // The steps below run even when parsing above threw, so the chat connection
                    // and user setup still start.
                    if (IvpFruitActivity.this.loginInChatroom) {
                        dochatFmsRel();
                    }
                    // Only one reconnect thread runs at a time; a new one starts only while the
                    // field is null.
                    if (mchatfmsThread == null) {
                        mchatfmsThread = new Thread(
                                new ChatFmsReconnectTask(), "chatfms_Thread");
                        mchatfmsThread.start();
                    }
                    initChatUser();
                    break;
                // A result of 0 means entering the room failed, so the activity closes.
                case 0:
                    IvpFruitActivity.this.finish();
                    break;
                default:
                    break;
            }
        }
    };
    private long exitTimeStampt = 0;
    private SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
    private boolean mbShowInput = false;// 当前是否展开输入文字窗口
    private boolean mIsEmoShow = false;// 当前是否展开表情窗口
    private ViewFlow qv_input_emo_viewflow;// 表情滑动控件
    private int mchatFmsReconCount;
    private Thread mchatfmsThread;
    private InputMethodManager qv_imm;
    private ImageView emojiIv;
    private ImageView mIvClearContent;
    private Handler qv_sendMsgHdl = new Handler() {

        @Override
        public void handleMessage(Message msg) {

            LogUtil.debug("IvpFruitActivity", "msg.what>>" + msg.what);
            switch (msg.what) {
                // Polls every 100 ms until the root layout is taller than a tenth of the screen,
                // for example 192 px on a 1920 px screen, then hides the emoji panel.
                case 0:
                    if (mRoomData.rootLayout.getHeight() > AppConfig.screenHeight
                            / 10) {
                        mLlToolbarEmoflipView.setVisibility(View.GONE);
                    } else {
                        qv_sendMsgHdl.sendEmptyMessageDelayed(0, 100);
                    }
                    break;
                case 1:// 展示输入框并且请求key board;
                    qv_showInput();
                    // The keyboard request waits 100 ms after the input bar is shown, so the input
                    // bar is visible when showSoftInput runs.
                    qv_sendMsgHdl.sendEmptyMessageDelayed(2, 100);

                    break;
                case 2:// 请求keyboard
                    LogUtil.debug("IvpFruitActivity", "qv_sendMsgHdl case 2");
                    mbShowInput = true;
                    qv_imm.showSoftInput(mLlToolbarInput,
                            InputMethodManager.SHOW_FORCED);
                    break;

                case 3:// 请求表情框展开
                    // Same 100 ms poll as case 0, but it shows the emoji panel and scrolls it back
                    // to the first page.
                    if (mRoomData.rootLayout.getHeight() > AppConfig.screenHeight
                            / 10) {
                        mLlToolbarEmoflipView.setVisibility(View.VISIBLE);
                        qv_input_emo_viewflow.setSelection(0);
                    } else {
                        qv_sendMsgHdl.sendEmptyMessageDelayed(3, 100);
                    }

                    break;
                default:
                    break;
            }
        }

    };

    private View.OnClickListener qv_Toolbar_listener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            int id = view.getId();
            if (id == R.id.after_input_btn_emoji) {

                // The emoji button toggles between the emoji panel and the soft keyboard. Its icon
                // shows the mode the next tap switches to.
                mIsEmoShow = !mIsEmoShow;
                if (mIsEmoShow) {
                    mbShowInput = false;
                    emojiIv.setBackgroundResource(R.drawable.ivp_room_input_keyboard);
                    afterEditText.requestFocus();
                    qv_imm.hideSoftInputFromWindow(afterEditText.getWindowToken(), 0);
                    mLlToolbarEmoflipView.setVisibility(View.VISIBLE);

                } else {
                    InputUtil.showKeyboard(IvpFruitActivity.this, afterEditText);
                    emojiIv.setBackgroundResource(R.drawable.ivp_room_input_gift);
                    mLlToolbarEmoflipView.setVisibility(View.GONE);

                }
            } else if (id == R.id.after_send_talk_btn) {
                // Guests (negative userId) must log in, and users without a mobile number must
                // bind one, before any message is sent.
                if (mRoomData.userId < 0) { // 游客对话时，跳转到登录页面
                    showLoginPromptDlg(REQUEST_LOGIN_CODE);
                    return;
                } else if (TextUtils.isEmpty(AppConfig.getUserInfo(
                        mContext).mobile)) {
                    // The bind dialog is created once and reused on later taps.
                    if (mBindMobileHintDialog == null)
                        mBindMobileHintDialog = new BindMobileHintDialog(
                                mContext);
                    mBindMobileHintDialog.show();
                    return;
                }
                // When talking to everyone, the chat target is reset to all users before the
                // message is built.
                if (bTalk2All) {
                    talkWithUser(false, 0);
                }
                if (mRoomData.currentUser == null)
                    return;

                String msg = afterEditText.getText().toString().trim();
                // The text is trimmed first, so a message of only spaces counts as empty.
                if ("".equals(msg)) {
                    showToast(getString(R.string.imi_const_tip_talk_msg_notempty));
                    return;
                }
                qv_imm.hideSoftInputFromWindow(afterEditText.getWindowToken(), 0);
                mbShowInput = false;
                if (mRoomData.currentUser.getId() < 0) {
                    showToast(getString(R.string.imi_const_tip_taklfist));
                } else {
                    // The input is cleared and the message sent only when checkSendAllowed passes
                    // the level limit and interval. hideShowingMsgWebView runs either way.
                    if (ChatSender.checkSendAllowed(mActivity
                            , msg, mRoomData.talkLevelLimit, mRoomData.talkInterval)) {
                        afterEditText.setText("");
                        LogUtil.debug("IvpFruitActivity", "afterEditText.setText checkSendAllowed");
                        qv_sendMsg(mRoomData.buildMessage(msg));
                        qv_sendMsgHdl.sendEmptyMessageDelayed(0, 100);
                        hideInputEmotion();
                    }
                    hideShowingMsgWebView();
                }

            } else if (id == R.id.ll_exchange
                    || id == R.id.ivp_room_input_gift) {
                // onclick收回表情键盘，初始化表情状态
                if (mIsEmoShow) {
                    mIsEmoShow = false;
                    mLlToolbarEmoflipView.setVisibility(View.GONE);
                }
                qv_imm.hideSoftInputFromWindow(afterEditText.getWindowToken(), 0);
                mbShowInput = false;
                showFruitGiftView();
            } else if (id == R.id.after_input_btn_clear) {
                // Clearing also drops the private-talk target and switches back to talking to
                // everyone.
                afterEditText.setText("");
                afterEditText.setHint(getResources().getString(
                        R.string.imi_room_input_hint));
                beforeEditText.setHint(getResources().getString(
                        R.string.imi_room_input_hint));
                bTalk2All = true;
                resetChatUser();
                mIvClearContent.setVisibility(View.INVISIBLE);
                mRoomData.isTalkToUser = false;
            }
        }
    };

    private boolean isFruitShow = false;
    private ArrayList<FruitItem> flist = new ArrayList<>();
    private ArrayList<FruitItem> flistTemp = new ArrayList<>();
    private int mFruitId = -1;
    private View.OnClickListener fruitListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            int vId = v.getId();
            if (vId == R.id.tv_charge) {
                // Guests are asked to log in instead of opening payment.
                if (mRoomData.userId < 0) { // 游客充值时，提示登录
                    showLoginPromptDlg(REQUEST_LOGIN_CODE);
                } else {
                    doPay(mRoomData.payChannel, 2336);
                    hideFruitGiftView();
                }
            } else if (vId == R.id.btn_send) {
                sendFruit();
            } else if (vId == R.id.rl_close) {
                if (isFruitShow) {
                    hideFruitGiftView();
                }
            }
        }
    };
    private boolean isFirstShowFruit = true;
    private Handler updateGiftBalancehandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    // Each balance view is null-checked because it may not be inflated yet; all
                    // three show the same mRoomData.balance.
                    if (tvGiftMoney != null) {
                        tvGiftMoney.setText("" + mRoomData.balance);
                    }

                    if (tvFruitMoney != null) {
                        tvFruitMoney.setText("" + mRoomData.balance);
                    }

                    if (tv_coins_num != null) {
                        tv_coins_num.setText("" + mRoomData.balance);
                    }
                    break;
                default:
                    break;
            }
        }

    };

    private View.OnTouchListener tabTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View view, MotionEvent event) {
            hideInputEmotion();
            // Returning false lets the touch reach the view's normal handling after the input
            // panels close.
            return false;
        }
    };

    private TextView tvFruitMoney;

    public FruitDialog frDialog;

    public Handler stopHdl = new Handler();

    private boolean pauseFlag = false;

    private boolean pausePos1Flag = false;

    private Handler showGiftHdl = new Handler();

    private Handler showPrizeHdl = new Handler();

    private boolean bWin = false;

    private int winCoins = 0;
    private Handler winHdl = new Handler();
    private List<HashMap<String, Integer>> giftList = new ArrayList<>();

    boolean loginInChatroom = false;

    private Handler mRtmpHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Messages handled while the main thread is interrupted are skipped, but they still
            // reach super.handleMessage.
            if (!Thread.currentThread().isInterrupted()) {
                LogUtil.debug("IvpFruitActivity", ("mRtmpHandler receive msg : " + msg.what));
                switch (msg.what) {
                    case MSG_CHATFMS_CONNINFO:
                        if (msg.arg1 > 0) {// success
                            // If the activity is finishing, the new chat connection is released
                            // instead of started. Otherwise the start waits 200 ms and checks for
                            // finishing again.
                            if (isFinishing()) {
                                dochatFmsRel();
                            } else {
                                mRtmpHandler.postDelayed(new Runnable() {

                                    @Override
                                    public void run() {
                                        if (!mActivity.isFinishing()) {
                                            mChatConn.startChat();
                                            doshowPriNotice();
                                        }
                                    }
                                }, 200);
                            }
                        } else {// failed
                            LogUtil.error("chatfms", "==> ChatConnState.CHAT_CONN_FAILED");
                            dochatFmsRel();
                            //请求超时最多三次来回重连。
                            if (mchatFmsReconCount < 3) {
                                mchatFmsReconCount++;

                                if (!loginInChatroom) {
                                    if (mchatfmsThread == null) {
                                        mchatfmsThread = new Thread(new ChatFmsReconnectTask(), "chatfms_Thread");
                                        mchatfmsThread.start();
                                    }
                                }
                            } else {
                                mchatFmsReconCount = 0;
                                frDialog = new FruitDialog(mActivity, R.style.imi_fruitDialog, CHATFMS_FAILED, new FruitDialog.FruitDialogCallback() {
                                    @Override
                                    public void onResult(int i) {
                                        // Only a result of 1 from the dialog starts a new
                                        // reconnect thread, and only when not already logged in
                                        // and no thread is running.
                                        if (i == 1) {
                                            if (!loginInChatroom) {
                                                if (mchatfmsThread == null) {
                                                    mchatfmsThread = new Thread(new ChatFmsReconnectTask(), "chatfms_Thread");
                                                    mchatfmsThread.start();
                                                }
                                            }
                                        }
                                    }
                                });
                                frDialog.setContentView(R.layout.ivp_common_fruit_dialog);
                                frDialog.show();
                            }
                        }
                        break;
                    case MSG_OPEN_OK:
                        LogUtil.debug("IvpFruitActivity", "handleMessage MSG_OPEN_OK");
                        break;

                    case MSG_LOAD_FINISHED:
                        break;
                    case MSG_LOAD_UNFINISHED:
                        break;
                    case MSG_SEEK_UPDATE:
                        LogUtil.debug("IvpFruitActivity", "handleMessage MSG_SEEK_UPDATE");
                        break;
                    case MSG_OPEN_ERROR:
                        break;
                    case 32775:// IVP_IMAGE_SHOW_NOTIFY
                        LogUtil.debug("IvpFruitActivity", ("==> [Notify]: IVP_IMAGE_SHOW_NOTIFY"));
                        break;
                    default:
                        LogUtil.error("IvpFruitActivity", "==> not supported type what=" + Integer.toString(msg.what));
                        break;
                }
            }
            super.handleMessage(msg);
        }

    };
    private boolean isSetAud = false;
    /**
     * One history entry for each of six prize slots.
     */
    private HashMap<String, Integer>[] fruitHistory = new HashMap[6];

    private boolean bTalk2All = true;

    // 游戏
    private JSONArray roundLotInfo;

    private int currentStatus = 0;

    private int remainingTime = 0;

    private boolean bAcceptBet = false;

    private int isFirst;
    private boolean soundFlag = false;

    private int betTime;
    private int waitPrizeTime;

    // 秒数计数
    private int countTime = 0;

    // 投注
    private int curBetId = 0;
    private int curBetCoin = 0;
    // 水果滑动
    private boolean scrolling;
    private int speed = 800;
    private Handler scrollHdl = new Handler();
    private int currentPos = -1;
    private int forwardSteps = 0;
    private int stopPos0 = -1;
    private int leftSteps = -1;

    private int currentLuckyPos = -1;
    private int leftLuckySteps1 = -1;
    private int leftLuckySteps2 = -1;
    private int stopPos1 = -1;
    private int stopPos2 = -1;

    /**
     * 0 means a plain stop on one cell; 1 means the lucky wheel also turns to stopPos1 and
     * stopPos2.
     */
    private int luckyFlag = 0; // 转幸运轮盘的标志

    public Runnable scrollRbl = new Runnable() {
        @Override
        public void run() {
            // The runnable posts itself again every speed ms (800 by default) while scrolling and
            // not paused. Removing its callbacks ends the chain.
            if (scrolling && !pausePos1Flag) {
                scrollRound();
                scrollHdl.postDelayed(this, speed);
            } else {
                scrollHdl.removeCallbacks(this);
            }
        }
    };

    private Handler statusHdl = new Handler();

    // Fruit投注请求数据发送和返回处理消息。
    private Handler mFruitHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            JSONObject obj;
            switch (msg.what) {
                case -1:
                    showToast(getString(R.string.imi_fruit_net_failed));
                    break;
                case 0:
                    obj = (JSONObject) msg.obj;
                    LogUtil.info("IvpFruitActivity", "==>fruit init return: data = " + obj.toString());
                    try {
                        // Replies that arrive after onStop are dropped, so a stopped activity does
                        // not touch views or start timers.
                        if (bOnStop) {
                            LogUtil.info("TAG", "init return,while is onstop");
                            return;
                        }
                        //初始化预先置空
                        for (int i = 0; i < scrollPics.length; i++) {
                            scrollPics[i].setBackgroundResource(0);
                        }
                        int result = obj.getInt("result");
                        // A result of -11 or -12 skips the rest of the reply and shows the quit
                        // dialog with NEW_VERSON.
                        if (result == -11 || result == -12) {
                            frDialog = new FruitDialog(mActivity, R.style.imi_fruitDialog, NEW_VERSON);
                            showFruitQuitDialog();
                        } else {
                            String msgg = obj.getString("msg");
                            LogUtil.info("IvpFruitActivity", "AAA init json: " + obj);
                            if (msgg.equals("OK")) {
                                JSONObject data = obj.getJSONObject("data");
                                // This local roundLotInfo hides the field of the same name, so the
                                // init reply feeds setPrizeHistory without changing the field. The
                                // getPrize reply below writes the field itself.
                                JSONArray roundLotInfo = data
                                        .getJSONArray("historyLotteryInfo");
                                JSONArray config = data.getJSONArray("config");
                                String s = data.optString("serialId");
                                // The round number shown is serialId without its first six
                                // characters; a 12-character serialId shows its last 6. A missing
                                // serialId becomes "" here, and substring(6) on a string shorter
                                // than six throws StringIndexOutOfBoundsException, which the
                                // JSONException handler below does not catch.
                                mCurRoundNum = s.substring(6);
                                LogUtil.info("IvpFruitActivity", "AAA init,mCurRoundNum: " + mCurRoundNum);
                                mTvRoundNum.setText(getString(R.string.imi_fruit_roundnum, mCurRoundNum));
                                // config[0] is the bet time and config[1] the prize wait time.
                                // Both are cast to Integer, so the server must send them as JSON
                                // integers.
                                betTime = (Integer) config.get(0);
                                waitPrizeTime = (Integer) config.get(1);
                                int vipLimit = data.getInt("vipLimit");
                                LogUtil.info("IvpFruitActivity", "vipLimit: " + vipLimit);
                                // The VIP check returns before the round status is read, so a user
                                // below the limit never starts a timer or a scroll.
                                if (AppConfig.getUserInfo(mActivity).vipLevel < vipLimit) {
                                    frDialog = new FruitDialog(mActivity, R.style.imi_fruitDialog, VIP_LIMIT, vipLimit);
                                    showFruitQuitDialog();
                                    return;
                                }
                                if (data.has("bet")) {
                                    JSONArray jA = data.getJSONArray("bet");
                                    FruitBetView.showBetInfo(jA, tv0, tv1,
                                            tv2, tv3,
                                            tv4, tv5);
                                }
                                currentStatus = data.getInt("currentStatus");
                                remainingTime = data.getInt("remainingTime");
                                isFirst = data.getInt("isFirst");

                                setPrizeHistory(roundLotInfo);
                                // Status 1 starts the bet countdown, 2 resumes scrolling, and 3
                                // and 4 both enter the wait phase. Any other value leaves the game
                                // idle.
                                if (currentStatus == 1) {
                                    start1(remainingTime);
                                } else if (currentStatus == 2) {
                                    scrolling = true;
                                    start2(true);
                                } else if (currentStatus == 3) {
                                    start4(true);
                                } else if (currentStatus == 4) {
                                    start4(true);
                                }
                            }
                        }
                    } catch (JSONException e1) {
                        LogUtil.error("IvpFruitActivity", "init json exception!");
                        e1.printStackTrace();
                    }
                    break;
                case 2:
                    obj = (JSONObject) msg.obj;
                    LogUtil.info("IvpFruitActivity", "==>fruit getPrize data:= " + obj.toString());
                    try {
                        if (bOnStop) {
                            LogUtil.info("TAG", "getPrize return,while is onstop");
                            return;
                        }
                        String msgg = obj.getString("msg");
                        if (msgg.equals("OK")) {
                            JSONObject data = obj.getJSONObject("data");
                            roundLotInfo = data.getJSONArray("historyLotteryInfo");
                            JSONObject prize = data.getJSONObject("prize");

                            if (prize.has("cell")) {
                                JSONArray cell = prize.getJSONArray("cell");
                                // Server cells are 1-based and the wheel positions are 0-based, so
                                // a cell of 1 stops on position 0. Every entry is cast to Integer,
                                // so a non-integer cell makes the cast fail.
                                stopPos0 = (Integer) cell.get(0) - 1;
                                // One cell means a plain stop. Any other length reads indexes 1
                                // and 2 for the lucky wheel, so a lucky prize must carry at least
                                // three cells.
                                if (cell.length() == 1) {
                                    luckyFlag = 0;
                                } else {
                                    luckyFlag = 1;
                                    stopPos1 = (Integer) cell.get(1) - 1;
                                    stopPos2 = (Integer) cell.get(2) - 1;
                                    // setStopPos runs only for lucky prizes, after stopPos1 and
                                    // stopPos2 are set. calLeftSteps then works from the final
                                    // stop positions.
                                    setStopPos();
                                }

                                LogUtil.info("IvpFruitActivity", "111 luckyFlag: " + luckyFlag);
                                LogUtil.info("IvpFruitActivity", "111 stopPos0: " + stopPos0);
                                LogUtil.info("IvpFruitActivity", "111 stopPos1: " + stopPos1);
                                LogUtil.info("IvpFruitActivity", "111 stopPos2: " + stopPos2);

                                calLeftSteps();
                                // A win exists only when the reply has a gifts object. giftList is
                                // rebuilt on every win, so it holds only the latest round, and
                                // winCoins comes from the gifts cost.
                                if (data.has("gifts")) {
                                    bWin = true;
                                    JSONObject gifts = data.getJSONObject("gifts");
                                    JSONArray items = gifts.getJSONArray("items");
                                    if (!giftList.isEmpty()) {
                                        giftList.clear();
                                    }
                                    for (int i = 0; i < items.length(); i++) {
                                        JSONObject pFI = (JSONObject) items.get(i);
                                        LogUtil.info("IvpFruitActivity", "prizeFruitId: " + pFI.getInt("giftId"));
                                        LogUtil.info("IvpFruitActivity", "prizeFruitNums: " + pFI.getInt("nums"));
                                        HashMap<String, Integer> prizeFruitMap = new HashMap<String, Integer>();
                                        prizeFruitMap.put("giftId", pFI.getInt("giftId"));
                                        prizeFruitMap.put("nums", pFI.getInt("nums"));
                                        giftList.add(prizeFruitMap);
                                    }
                                    winCoins = gifts.getInt("cost");
                                } else {
                                    // A round without gifts resets the win state, so the previous
                                    // round's prize is not shown again.
                                    bWin = false;
                                    winCoins = 0;
                                }
                            } else {
                                LogUtil.info("IvpFruitActivity", "QUIT BCZ NO CELL FIELD ");
                                frDialog = new FruitDialog(mActivity, R.style.imi_fruitDialog, PRIZE_ERROR);
                                showFruitQuitDialog();
                            }
                        }
                    } catch (JSONException e1) {
                        LogUtil.error("IvpFruitActivity", "QUIT BCZ:GET PRIZE, json exception!");
                        e1.printStackTrace();
                        frDialog = new FruitDialog(mActivity, R.style.imi_fruitDialog, PRIZE_ERROR);
                        showFruitQuitDialog();
                    }
                    break;
                case 3:
                    obj = (JSONObject) msg.obj;
                    try {
                        if (bOnStop) {
                            LogUtil.info("TAG", "asnyData return,while is onstop");
                            return;
                        }
                        int result = obj.getInt("result");
                        if (result == -11 || result == -12) {
                            frDialog = new FruitDialog(mActivity,R.style.imi_fruitDialog,NEW_VERSON);
                            showFruitQuitDialog();
                        } else {
                            String msgg = obj.getString("msg");
                            if (msgg.equals("OK")) {
                                JSONObject data = obj.getJSONObject("data");
                                int waitingTime = data.getInt("waitingTime");
                                String s = data.optString("serialId");
                                // Same rule as the init reply: serialId must have at least six
                                // characters, and only the rest is kept as the round number.
                                mCurRoundNum = s.substring(6);
                                LogUtil.info("IvpFruitActivity", "AAA asnyData,mCurRoundNum: " + mCurRoundNum);
                                // 开始转动前清空目前倒计时图样
                                timerView1.setBackgroundResource(0);
                                timerView2.setBackgroundResource(0);
                                start4Timer(waitingTime);
                            }
                        }
                    } catch (JSONException e1) {
                        LogUtil.error("IvpFruitActivity", " FRUIT_ASNY: json exception!");
                        e1.printStackTrace();
                    }
                    break;
                case 4:
                    // This reply arrives as a raw String, not a JSONObject like the other cases,
                    // and is parsed here.
                    String jobj = (String) msg.obj;
                    LogUtil.info("IvpFruitActivity", "==>fruit exchangeData : = " + jobj);
                    try {
                        if (bOnStop) {
                            LogUtil.info("TAG", "changeData return,while is onstop");
                            return;
                        }
                        JSONObject obj1 = new JSONObject(jobj);
                        String msgg = obj1.getString("msg");
                        if (msgg.equals("OK")) {
                            Handler mHandler = new Handler();
                            // The success toast waits 5000 ms. This Handler is created on the main
                            // thread, so the toast is shown there.
                            mHandler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    showToast(getString(R.string.imi_fruit_change_succ));

                                }
                            }, 5000);
                        }
                    } catch (JSONException e1) {
                        LogUtil.error("IvpFruitActivity", " FRUIT_Change: json exception!");
                        e1.printStackTrace();
                    }
                    break;
                default:
                    break;
            }

        }

    };

    private int BET_VIPLEVEL_LIMIT = 5;

    private Handler mAudienceHandler = new Handler();
    // 每30秒刷新一次观众列表（仅在前台且停留在观众页时）
    private Runnable mAudienceRunnable = new Runnable() {
        @Override
        public void run() {
            // The list reloads only while the audience page (index 2) is shown and the activity is
            // in front. The runnable posts itself again every 30 s either way, so it keeps running
            // until removed.
            if (mViewPager.getCurrentItem() == 2 && bIsForeground) {
                mAudiencePanel.reset();
                mAudiencePanel.loadAudience(0, 0, 0);
            }
            mAudienceHandler.postDelayed(this, 30000);
        }
    };

}
