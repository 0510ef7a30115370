/*
 * Runs a timed fruit-machine betting game in one activity, together with a chat room, an audience
 * list and a fruit exchange panel. onStart re-enters the room, and the enter result reaches
 * mEnterRoomHandler. That handler stores the session, starts the chat connection on its own thread
 * and requests the game's init data; mFruitHandler then restores the current stage from the reply.
 * A one-second GameTickTask counts down the wait and the betting time. start2 spins the ring
 * through scrollRbl and scrollRound while getPrize fetches the stop cells, then PrizeFruitTimer
 * and showWinStatus close the round before start4 and syncStatus begin the next one. Init, prize
 * and sync replies reach mFruitHandler as messages, and bOnStop makes replies that arrive after
 * onStop be dropped.
 */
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
import com.welvidor.natives.ivp.common.util.KeyboardUtil;
import com.welvidor.natives.ivp.common.util.LogUtil;
import com.welvidor.natives.ivp.common.widget.BindMobileHintDialog;
import com.welvidor.natives.ivp.sdk.R;

import listener.ChatPageHost;
import listener.AudiencePanelHost;
import listener.FruitUpdateListener;
import listener.ViewBindable;
import app.chat.ChatConnection;
import chat.ChatService;
import chat.ChatSender;
import request.RequestParams;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import com.google.android.material.tabs.TabLayout;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import com.welvidor.natives.ivp.common.bean.RoomAudienceInfo;
import com.welvidor.natives.ivp.common.http.HttpClient;
import com.welvidor.natives.ivp.common.util.ZoneStore;
import request.AuthRequestFactory;
import fruitadapter.FruitItemAdapter;
import adapter.FruitPageAdapter;
import app.chatroom.RoomCallback;
import api.RequestBuilder;
import com.welvidor.natives.ivp.common.http.subscriber.ApiSubscriber;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.Build;
import android.os.CountDownTimer;
import android.widget.CheckBox;
import android.widget.Toast;
import android.widget.ViewSwitcher;
import com.welvidor.natives.ivp.chatroom.EmojiData;
import com.welvidor.natives.ivp.chatroom.viewflow.ChgCircleFlowIndicator;
import api.ApiRequest;
import emoji.EmojiAdapter;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import android.webkit.JavascriptInterface;
import com.welvidor.natives.ivp.chatroom.ui.AudiencePanel.AudienceView;
import com.welvidor.natives.ivp.common.bean.RoomUserInfo;
import com.welvidor.natives.ivp.common.widget.AudienceInfoDialog;
import java.io.IOException;
import android.widget.ProgressBar;
import android.content.DialogInterface;
import android.media.AudioManager;
import android.media.SoundPool;
import java.util.Timer;
import android.app.Dialog;
import android.content.Intent;
import app.ui2.CommonUtils;
import com.welvidor.natives.ivp.common.util.FruitImageUtils;
import com.welvidor.natives.ivp.common.widget.ChatWebView;
import api.ApiParams;
import chat.WebChatBridge;
import java.util.TimerTask;

/**
 * All handlers here are anonymous inner classes, so each keeps a reference to this activity while
 * it has queued messages or runnables.
 *
 * 摇摇乐游戏类
 *
 * 水果机界面
 *
 * Fruit game screen built on an 18-cell ring. Each round scrolls forward to stopPos0; on a lucky
 * round it then runs backwards to stopPos1 and stopPos2.
 *
 * Fruit game room. A one-second tick cycles the game through stages 4 (wait), 1 (bet) and 2
 * (spin), with chat and audience handling from the chat room.
 */
@SuppressLint("HandlerLeak")
@SuppressWarnings("deprecation")
public class IvpFruitActivity extends ChatRoomActivity
        implements ViewPager.OnPageChangeListener, View.OnClickListener, ChatService.EventHandler,
        ChatRoomInputBar.Callback, ChatPageHost, FruitUpdateListener, AudiencePanelHost, ViewBindable {
    /**
     * What-code that onConnectResult gives its message to mRtmpHandler (it writes the literal 1),
     * with the connect status in arg1: a positive status counts as success and anything else as a
     * failed attempt.
     */
    public final int MSG_CHATFMS_CONNINFO = 1;
    /**
     * Not among mRtmpHandler's cases, so a message with this code would reach the default branch
     * and be logged as unsupported.
     */
    public final int MSG_RED5_CONNINFO = 2;
    /**
     * Button for the largest bet coin, 100000. mEnterRoomHandler dims it to 40% opacity for VIP
     * level 5 or below, which matches the check in initBetCoinsListener that refuses this coin at
     * those levels.
     */
    private ImageButton iv_coin_choose4;
    /**
     * These codes, together with MSG_SEEK_UPDATE and 32775, are accepted by mRtmpHandler but lead
     * to nothing beyond an optional log line.
     */
    public final int MSG_LOAD_FINISHED = 10;
    public final int MSG_LOAD_UNFINISHED = 11;
    public final int MSG_OPEN_ERROR = 12;
    public final int MSG_OPEN_OK = 13;
    public final int MSG_SEEK_UPDATE = 30;
    /**
     * The same object as this, set in onCreate. The handlers read it for isFinishing, for contexts
     * and for user lookups, so none of them may run before onCreate has assigned it.
     */
    private ChatRoomActivity mActivity;
    /**
     * Static flag read by mAudienceRunnable: the 30-second audience refresh requests data only
     * while this is true and the audience page is showing.
     */
    private static boolean bIsForeground = false;

    /**
     * The static session fields below are filled from the enter-room JSON in mEnterRoomHandler.
     * Because they are static, every instance of this activity shares them, and they keep their
     * values after an instance is destroyed until the next enter result overwrites them.
     */
    private static String mUserMsg;
    private static int mUid;
    private static String mRoomId;
    private static int mHostId;
    private static String mHostNick;
    private static int mHostLevel;
    private static String mUserData;
    /**
     * Read with optString, so a missing verifyCode becomes an empty string instead of aborting the
     * parse. It is passed on to ChatConnection.connect in dochatFmsConnect.
     */
    private String mVerifyCode;
    private static String mNickName;
    private static String mFmsUrl;
    private static String mMessageFmsUrl;
    private static String mUserSecretKey;
    /**
     * Badge ids for the entrance animation: the userBadgeIds field for a registered user (uid
     * above 0), and an empty string for a guest.
     */
    private String mBadgeIds;

    /**
     * Type codes passed to FruitDialog, one each for the VIP-limit, prize-error,
     * chat-connect-failure and new-version dialogs.
     */
    private static int VIP_LIMIT;
    private static int PRIZE_ERROR;
    private static int CHATFMS_FAILED;
    private static int NEW_VERSON;

    private Context mContext;

    /**
     * The 18 cell highlight views in ring order. Every stop position and every currentPos % 18
     * indexes this array, so index 0 is the cell the prize reply calls 1.
     */
    private ImageView[] scrollPics;
    /**
     * Per-fruit bet summaries. FruitBetView.showBetInfo fills them from init or bet replies, and
     * cleanBetInfo empties them at the start of each betting stage and on reload.
     */
    private TextView tv0;
    private TextView tv1;
    private TextView tv2;
    private TextView tv3;
    private TextView tv4;
    private TextView tv5;
    /**
     * Shows the round number taken from serialId. It is set on init and again when the tick
     * switches a round into betting.
     */
    private TextView mTvRoundNum;
    private TextView tv_coins_num;
    /**
     * Two digit images for the countdown. FruitBetView.setTimerDigits writes them on each tick,
     * and they are cleared when spinning starts or a sync reply arrives.
     */
    private ImageView timerView1, timerView2;

    private AudiencePanel mAudiencePanel;
    /**
     * Request code given to showLoginPromptDlg when a guest tries to chat, charge or exchange.
     * onUserInfoAction passes the same value as the literal 2333.
     */
    public int REQUEST_LOGIN_CODE = 2333;
    /**
     * Created after a successful enter. onDestroy nulls its activity field so the animation no
     * longer holds this screen.
     */
    private EnterAnimation mEnterAnimation;
    /**
     * Created while the activity is constructed on the main thread. Runnables that onWebViewClick
     * posts from the WebView's JavaScript bridge thread therefore run on the main thread, where
     * views may be touched.
     */
    private Handler webViewHandler = new Handler();
    private RelativeLayout rl_close;

    /**
     * True from onStop until the next reloadFruitRoom. The replies handled by mFruitHandler and
     * the bet callback check it and drop their data while it is set.
     */
    private boolean bOnStop = false;

    private FrameLayout layoutContainer;
    /**
     * Static balance view; updateGiftBalancehandler writes the balance into it only when it is
     * non-null.
     */
    private static TextView tvGiftMoney;
    /**
     * Round label text: the serialId string from index 6 on, so a serialId of abcdef42 gives 42.
     */
    private String mCurRoundNum = "";

    private ViewPager mViewPager;

    /**
     * One icon-id list per emoji page, standard pages first and VIP pages after them. The
     * EmojiAdapter draws from it, and the click handler maps the page and position back to text.
     */
    private ArrayList<List<Integer>> mExpressionIconArray = new ArrayList<>();

    /**
     * Chat server connection. This activity is passed in as its event handler, so onConnectResult,
     * onParticipantJoined and the other ChatService callbacks come from it.
     */
    protected ChatConnection mChatConn = new ChatConnection(this);
    /**
     * Shared room state handed to the input bar, the page adapter, the gift data and the dialogs.
     * onCreate creates it before any init step that reads it.
     */
    private RoomData mRoomData;
    private LinearLayout mLlToolbarInput;
    private LinearLayout mLlToolbarEmoflipView;// 表情选择控件所在LinearLayout
    private EditText afterEditText;
    private EditText beforeEditText;
    /**
     * Created on the first send attempt by a user without a mobile number and reused after that;
     * onActivityResult dismisses it when request 2337 returns RESULT_OK.
     */
    private BindMobileHintDialog mBindMobileHintDialog;
    /**
     * Receives the result of AppConfig.enterChatRoom: what 1 carries the room JSON and sets up the
     * session, and what 0 closes the screen. The participant callbacks also post their
     * audience-count refreshes to it so they run on its thread.
     */
    public Handler mEnterRoomHandler = new Handler() {// 受当前房间后，用户进入聊天房消息处理.登录房间登录聊天房

        @SuppressLint("NewApi")
        @Override
        public void handleMessage(Message msg) {
            LogUtil.debug("IvpFruitActivity", "==> mEnterRoomHandler msg>>" + msg.what);
            // A result that arrives after finish() has started is ignored, so no connection or
            // request is started for a closing screen.
            if (mActivity.isFinishing())
                return;
            switch (msg.what) {
                case 1:
                    JSONObject resultObj = (JSONObject) msg.obj;

                    try {
                        // userMsg is itself a JSON string. It is parsed a second time to read msg
                        // for the entrance animation and userBadgeIds.
                        mUserData = resultObj.getString("userMsg");
                        JSONObject userdata = new JSONObject(mUserData);

                        // getInt and getString throw JSONException when a field is missing. The
                        // catch then skips the rest of this block, but the reconnect and
                        // initChatUser steps after the try still run.
                        mUid = resultObj.getInt("uid");
                        mVerifyCode = resultObj.optString("verifyCode");
                        mUserMsg = userdata.getString("msg");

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

                        // The rich and VIP levels are stored in AppConfig first, because the check
                        // below reads the VIP level back through AppConfig.getUser.
                        AppConfig.setRichLevel(mActivity,
                                resultObj.getInt("richLevel"));
                        // 添加VIP等级
                        AppConfig.setVipLevel(mActivity,
                                resultObj.getInt("vip"));
                        // Example: VIP 5 gives 5 <= 5, so the 100000 coin is dimmed; VIP 6 leaves
                        // it at full opacity.
                        if (AppConfig.getUser(mActivity).vipLevel <= BET_VIPLEVEL_LIMIT) {
                            iv_coin_choose4.setAlpha(0.4f);
                        }

                        // Host and key values are copied into mRoomData so that chat, gift and
                        // exchange code reading RoomData sees this session.
                        mRoomData.hostNick = mHostNick;
                        mRoomData.hostId = mHostId;

                        mRoomData.hostLevel = mHostLevel;
                        mRoomData.userSecretKey = mUserSecretKey;

                        // Must follow the assignments above, because the init request sends
                        // mRoomId and mRoomData.userSecretKey, both of which are set just before
                        // it.
                        initFruitRequest();

                        // Values for mRoomData.initGiftData, which also receives this activity as
                        // a callback target.
                        Bundle b = new Bundle();
                        b.putLong("amount", resultObj.getLong("amount"));
                        b.putString("privNotice",
                                resultObj.getString("privNotice"));
                        b.putString("roomId", resultObj.getString("roomId"));
                        b.putInt("hostId", mHostId);
                        b.putString("hostNick", mHostNick);
                        mRoomData.initGiftData(mActivity, b, IvpFruitActivity.this);

                        // 加载用户座驾图像的文件路径和播放座驾视频的文件路径
                        AppConfig.carPngPath = resultObj.getString("carPngFilePath");
                        AppConfig.carSwfPath = resultObj.getString("carSwfFilePath");

                        // An empty car image path falls back to car_show_mobile/png/ under the
                        // resource URL. The next check does the same for the video path with
                        // gift_show_mobile/swf/.
                        if (AppConfig.carPngPath == null
                                || AppConfig.carPngPath.equals("")) {
                            AppConfig.carPngPath = RequestParams
                                    .resourceUrl().concat("car_show_mobile/png/");
                        }
                        if (AppConfig.carSwfPath == null
                                || AppConfig.carSwfPath.equals("")) {
                            AppConfig.carSwfPath = RequestParams
                                    .resourceUrl().concat("gift_show_mobile/swf/");
                        }

                        // The entrance animation is built on the UI thread with layoutContainer
                        // from initRecvMsg, and shows this user's own message, badges and
                        // nickname.
                        mActivity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                mEnterAnimation = new EnterAnimation(mActivity,
                                        layoutContainer, mRoomData);
                                mEnterAnimation.showEnter(mUserMsg, mBadgeIds,
                                        mNickName, mUid, 0);
                            }
                        });
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // A connection already marked as logged in is released before a new connect
                    // thread may start.
                    if (IvpFruitActivity.this.loginInChatroom) {
                        dochatFmsRel();
                    }
                    // At most one connect thread is started here. dochatFmsRel clears
                    // mchatfmsThread, which lets a later enter or retry start a fresh one.
                    if (mchatfmsThread == null) {
                        mchatfmsThread = new Thread(
                                new ChatFmsReconnectTask(), "chatfms_Thread");
                        mchatfmsThread.start();
                    }
                    // Sets the talk target to everyone. The send button and qv_sendMsg need this
                    // target to be non-null before any message can go out.
                    initChatUser();
                    break;
                // A failed enter closes the screen.
                case 0:
                    IvpFruitActivity.this.finish();
                    break;
                default:
                    break;
            }
        }
    };
    /**
     * Time of the last back press that only showed the exit toast; a second press within 2000 ms
     * of it leaves the room.
     */
    private long exitTimeStampt = 0;
    private SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
    /**
     * Tracks whether the keyboard was requested for the expanded input. The show paths set it, and
     * it is cleared wherever the keyboard is hidden.
     */
    private boolean mbShowInput = false;// 当前是否展开输入文字窗口
    private boolean mIsEmoShow = false;// 当前是否展开表情窗口
    private ViewFlow qv_input_emo_viewflow;// 表情滑动控件
    /**
     * Counts failed chat connections. mRtmpHandler retries automatically while the count is below
     * 3, then resets it to 0 and offers a retry dialog.
     */
    private int mchatFmsReconCount;
    /**
     * The chat connect thread, or null when none has been started since the last dochatFmsRel.
     * Every thread-creation path checks it first.
     */
    private Thread mchatfmsThread;
    private InputMethodManager qv_imm;
    private ImageView emojiIv;
    private ImageView mIvClearContent;
    /**
     * Posts to itself to wait for layout. Cases 0 and 3 check every 100 ms until the public chat
     * view is taller than a tenth of the screen (192 px on a 1920 px screen), then hide or show
     * the emoji panel. Case 1 shows the input and asks for the keyboard 100 ms later through case
     * 2.
     */
    private Handler qv_sendMsgHdl = new Handler() {

        @Override
        public void handleMessage(Message msg) {

            LogUtil.debug("IvpFruitActivity", "msg.what>>" + msg.what);
            switch (msg.what) {
                case 0:
                    // publicChatView is set by addJs when the chat page registers. Until its
                    // height passes the threshold, this case keeps re-posting itself.
                    if (mRoomData.publicChatView.getHeight() > AppConfig.screenHeight
                            / 10) {
                        mLlToolbarEmoflipView.setVisibility(View.GONE);
                    } else {
                        qv_sendMsgHdl.sendEmptyMessageDelayed(0, 100);
                    }
                    break;
                case 1:// 展示输入框并且请求key board;
                    qv_showInput();
                    qv_sendMsgHdl.sendEmptyMessageDelayed(2, 100);

                    break;
                case 2:// 请求keyboard
                    LogUtil.debug("IvpFruitActivity", "qv_sendMsgHdl case 2");
                    // Runs 100 ms after case 1 expanded the input, then requests the keyboard for
                    // the toolbar's middle group.
                    mbShowInput = true;
                    qv_imm.showSoftInput(mLlToolbarInput,
                            InputMethodManager.SHOW_FORCED);
                    break;

                case 3:// 请求表情框展开
                    if (mRoomData.publicChatView.getHeight() > AppConfig.screenHeight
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

    /**
     * Click handler shared by the toolbar buttons and the audience view's exchange button. It
     * tells the emoji toggle, send, gift panel and clear-target actions apart by view id.
     */
    private View.OnClickListener qv_Toolbar_listener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            int id = view.getId();
            if (id == R.id.after_input_btn_emoji) {

                // Opening the emoji panel hides the keyboard and swaps the button icon to a
                // keyboard. Closing it shows the keyboard again and restores the gift icon.
                mIsEmoShow = !mIsEmoShow;
                if (mIsEmoShow) {
                    mbShowInput = false;
                    emojiIv.setBackgroundResource(R.drawable.ivp_room_input_keyboard);
                    afterEditText.requestFocus();
                    qv_imm.hideSoftInputFromWindow(afterEditText.getWindowToken(), 0);
                    mLlToolbarEmoflipView.setVisibility(View.VISIBLE);

                } else {
                    KeyboardUtil.showKeyboard(afterEditText);
                    emojiIv.setBackgroundResource(R.drawable.ivp_room_input_gift);
                    mLlToolbarEmoflipView.setVisibility(View.GONE);

                }
            } else if (id == R.id.after_send_talk_btn) {
                // A guest (negative user id) gets the login prompt, and a user without a bound
                // mobile number gets the bind dialog; in both cases nothing is sent.
                if (mRoomData.userId < 0) { // 游客对话时，跳转到登录页面
                    showLoginPromptDlg(REQUEST_LOGIN_CODE);
                    return;
                } else if (TextUtils.isEmpty(AppConfig.getUser(
                        mContext).mobile)) {
                    if (mBindMobileHintDialog == null)
                        mBindMobileHintDialog = new BindMobileHintDialog(
                                mContext);
                    mBindMobileHintDialog.show();
                    return;
                }
                // While talking to everyone, the first tab is selected 100 ms later and whisper
                // mode is turned off before sending.
                if (bTalk2All) {
                    talkWithUser(false, 0);
                }
                // talkTarget stays null until the room has been entered, so a send before that
                // does nothing.
                if (mRoomData.talkTarget == null)
                    return;

                // The text is trimmed, so a message of only spaces counts as empty and gets the
                // not-empty toast.
                String msg = afterEditText.getText().toString().trim();
                if ("".equals(msg)) {
                    showToast(getString(R.string.imi_const_tip_talk_msg_notempty));
                    return;
                }
                qv_imm.hideSoftInputFromWindow(afterEditText.getWindowToken(), 0);
                mbShowInput = false;
                // A negative target id shows a toast instead of sending. Id 0 stands for everyone
                // and is allowed.
                if (mRoomData.talkTarget.getId() < 0) {
                    showToast(getString(R.string.imi_const_tip_taklfist));
                } else {
                    // checkSendAllowed compares the text and time with the last message kept in
                    // mRoomData. Only an allowed message clears the field, is formatted and sent,
                    // and schedules the emoji panel to close once the chat view has regained its
                    // height.
                    if (ChatSender.checkSendAllowed(mActivity
                            , msg, mRoomData.lastMessage, mRoomData.lastSendTime)) {
                        afterEditText.setText("");
                        LogUtil.debug("IvpFruitActivity", "afterEditText.setText checkSendAllowed");
                        qv_sendMsg(mRoomData.formatMessage(msg));
                        qv_sendMsgHdl.sendEmptyMessageDelayed(0, 100);
                        hideInputEmotion();
                    }
                    // The message overlay is closed whether or not the send was allowed.
                    hideShowingMsgWebView();
                }

            } else if (id == R.id.ll_exchange
                    || id == R.id.ivp_room_input_gift) {
                // onclick收回表情键盘，初始化表情状态
                if (mIsEmoShow) {
                    // The gift and exchange buttons first close the emoji panel and the keyboard,
                    // so the fruit panel opens over a collapsed input.
                    mIsEmoShow = false;
                    mLlToolbarEmoflipView.setVisibility(View.GONE);
                }
                qv_imm.hideSoftInputFromWindow(afterEditText.getWindowToken(), 0);
                mbShowInput = false;
                showFruitGiftView();
            } else if (id == R.id.after_input_btn_clear) {
                // Clearing drops any chosen target: the text and hints reset, messages go to
                // everyone again and whisper mode is off.
                afterEditText.setText("");
                afterEditText.setHint(getResources().getString(
                        R.string.imi_room_input_hint));
                beforeEditText.setHint(getResources().getString(
                        R.string.imi_room_input_hint));
                bTalk2All = true;
                resetChatUser();
                mIvClearContent.setVisibility(View.INVISIBLE);
                mRoomData.isWhisper = false;
            }
        }
    };

    /**
     * True while the fruit panel is visible; the back key, notifyFruit and OnFruitUpdate read it.
     */
    private boolean isFruitShow = false;
    /**
     * The fruits with a positive count, in server order. The grid adapter is built on this list.
     */
    private ArrayList<FruitItem> flist = new ArrayList<>();
    /**
     * Copy of the previous flist, taken in notifyFruit so isFruitSame can tell whether the ids
     * changed.
     */
    private ArrayList<FruitItem> flistTemp = new ArrayList<>();
    /**
     * Grid position of the selected fruit in flist, or -1 for none. notifyFruit resets it whenever
     * it rebuilds the grid.
     */
    private int mFruitId = -1;
    /**
     * Clicks inside the fruit panel: charge, exchange and close.
     */
    private View.OnClickListener fruitListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            int vId = v.getId();
            if (vId == R.id.tv_charge) {
                if (mRoomData.userId < 0) { // 游客充值时，提示登录
                    showLoginPromptDlg(REQUEST_LOGIN_CODE);
                } else {
                    // Charging goes through doPay with the room token and request code 2336, and
                    // then the panel is closed.
                    doPay(mRoomData.roomTn, 2336);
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
    /**
     * Lets the first load with mode 0 refresh the grid once. OnFruitUpdate sets it back while the
     * panel is hidden, so the next opening refreshes again.
     */
    private boolean isFirstShowFruit = true;
    /**
     * what 0 copies mRoomData.balance into each balance view that exists; getMoney sends it after
     * a successful balance query. notifyFruit writes virtualCurrency into two of the same views,
     * so whichever writes last decides what they show.
     */
    private Handler updateGiftBalancehandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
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

    /**
     * Returns false so the touch still reaches the view; it only closes the emoji panel on the
     * way.
     */
    private View.OnTouchListener tabTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View view, MotionEvent event) {
            hideInputEmotion();
            return false;
        }
    };

    private TextView tvFruitMoney;

    /**
     * Reused for every game dialog. Each error path replaces it with a new FruitDialog before
     * showing it, and showFruitQuitDialog shows whatever it holds at that moment.
     */
    public FruitDialog frDialog;

    /**
     * Delays getPrize until the spin time has passed; start2 posts one runnable per spin.
     */
    public Handler stopHdl = new Handler();

    /**
     * Makes the short pause before the reverse run happen only on the first lucky step;
     * cleanScrollStatus resets it.
     */
    private boolean pauseFlag = false;

    /**
     * True while the ring waits on the first lucky cell for its prize animation. During that time
     * scrollRbl stops posting, and PrizeFruitTimer.onFinish clears the flag and reposts.
     */
    private boolean pausePos1Flag = false;

    /**
     * Posts the prize animation 500 ms after a stop.
     */
    private Handler showGiftHdl = new Handler();

    /**
     * Posts the blink of the stop cell one second after a normal round ends.
     */
    private Handler showPrizeHdl = new Handler();

    /**
     * Set from the prize reply: whether gifts were won.
     */
    private boolean bWin = false;

    /**
     * Total cost of the won gifts from the prize reply, shown digit by digit by showWinCoin; 0 for
     * a loss.
     */
    private int winCoins = 0;
    private Handler winHdl = new Handler();
    /**
     * Won gifts as giftId/nums maps from the prize reply, cleared before each fill. showWinStatus
     * picks the one-, two- or three-gift layout from its size, and OnFruitExchange exchanges each
     * entry.
     */
    private List<HashMap<String, Integer>> giftList = new ArrayList<>();

    /**
     * Checked after the enter result and on every failure path; while it is true, no new connect
     * thread is started there.
     */
    boolean loginInChatroom = false;

    /**
     * Main-thread side of onConnectResult. With what 1 and arg1 above 0, it fetches messages 200
     * ms later and shows the private notice. Otherwise it releases the connection and, when no
     * connect thread exists, retries up to three times before a dialog offers another try.
     */
    private Handler mRtmpHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // The handler runs on the main thread, so this checks the main thread's interrupt
            // state.
            if (!Thread.currentThread().isInterrupted()) {
                LogUtil.debug("IvpFruitActivity", ("mRtmpHandler receive msg : " + msg.what));
                switch (msg.what) {
                    case MSG_CHATFMS_CONNINFO:
                        // If the screen is finishing, the fresh connection is shut down at once
                        // rather than used.
                        if (msg.arg1 > 0) {// success
                            if (isFinishing()) {
                                dochatFmsRel();
                            } else {
                                mRtmpHandler.postDelayed(new Runnable() {

                                    @Override
                                    public void run() {
                                        if (!mActivity.isFinishing()) {
                                            mChatConn.getMessage();
                                            doshowPriNotice();
                                        }
                                    }
                                }, 200);
                            }
                        } else {// failed
                            // The failed connection is released first; this also clears
                            // mchatfmsThread so a retry thread can be created.
                            LogUtil.error("chatfms", "==> ChatConnState.CHAT_CONN_FAILED");
                            dochatFmsRel();
                            //请求超时最多三次来回重连。
                            if (mchatFmsReconCount < 3) {
                                // Counts 0, 1 and 2 each allow an automatic retry. The fourth
                                // failure in a row finds a count of 3, resets it and shows the
                                // dialog.
                                mchatFmsReconCount++;

                                if (!loginInChatroom) {
                                    if (mchatfmsThread == null) {
                                        mchatfmsThread = new Thread(new ChatFmsReconnectTask(), "chatfms_Thread");
                                        mchatfmsThread.start();
                                    }
                                }
                            } else {
                                mchatFmsReconCount = 0;
                                // Dialog result 1 starts another connect thread; any other result
                                // leaves the chat disconnected.
                                frDialog = new FruitDialog(mActivity, R.style.imi_fruitDialog, CHATFMS_FAILED, new FruitDialog.FruitDialogCallback() {
                                    @Override
                                    public void onResult(int i) {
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
            // Passes the message on to the base Handler, which does nothing with it for a plain
            // Handler.
            super.handleMessage(msg);
        }

    };
    /**
     * Set by the first successful connect, just after its audience request; onParticipantJoined
     * only changes the count once it is set.
     */
    private boolean isSetAud = false;
    /**
     * The last six results, in slots 0 (newest) to 5, written by setPrizeHistory.
     */
    private HashMap<String, Integer>[] fruitHistory = new HashMap[6];

    /**
     * True while messages go to everyone, in which case the send button resets the tab and whisper
     * mode first. Picking a target in onUserInfoAction clears it, and the clear button sets it
     * again.
     */
    private boolean bTalk2All = true;

    // 游戏
    private JSONArray roundLotInfo;

    /**
     * Game stage: 1 betting, 2 spinning, 3 showing the prize after the stop, 4 waiting. The init
     * reply sets it, and the tick, scrollEnd and start4 move it on.
     */
    private int currentStatus = 0;

    /**
     * Seconds left in the stage, from the init reply; start1, start2(true) and start4(true) use it
     * as given.
     */
    private int remainingTime = 0;

    /**
     * Gates the touch listener of the bet cells; true only during betting.
     */
    private boolean bAcceptBet = false;

    /**
     * From the init reply; a value of 1 allows notifyPrize to post the first-prize tip.
     */
    private int isFirst;
    /**
     * Becomes true when the first sample finishes loading; playSound stays silent until then.
     */
    private boolean soundFlag = false;

    /**
     * Betting time in seconds, from config[0] of the init reply.
     */
    private int betTime;
    /**
     * Spin time in seconds before getPrize, from config[1] of the init reply.
     */
    private int waitPrizeTime;

    // 秒数计数
    private int countTime = 0;

    // 投注
    private int curBetId = 0;
    /**
     * Coin value chosen for the current bet (1000, 5000, 10000 or 100000). It is reset together
     * with curBetId at each wait stage and on bet results -8, -13 and -7.
     */
    private int curBetCoin = 0;
    // 水果滑动
    private boolean scrolling;
    /**
     * Delay in ms before the next scroll step. scrollRound changes it on every step, and
     * cleanScrollStatus puts it back to 800.
     */
    private int speed = 800;
    /**
     * Runs scrollRbl; cleanGameStatus removes its pending steps.
     */
    private Handler scrollHdl = new Handler();
    /**
     * Forward step counter that starts at -1. Only currentPos % 18 picks a cell, and
     * cleanScrollStatus folds the counter back into 0..17 after a round.
     */
    private int currentPos = -1;
    /**
     * Forward steps taken in this spin, used to speed up before the stop cell is known: 800 ms for
     * steps 0-1, then 500, 250 and 100 ms.
     */
    private int forwardSteps = 0;
    /**
     * Zero-based stop cell from the prize reply, or -1 while it is not known; until it is set the
     * ring keeps moving forward.
     */
    private int stopPos0 = -1;
    /**
     * Forward steps still to take once stopPos0 is known. It is -1 while unknown, and scrollRound
     * counts it down to 0.
     */
    private int leftSteps = -1;

    /**
     * Position during the reverse run, kept in 1..18 where 18 stands for cell 0; drawBackground
     * takes it % 18.
     */
    private int currentLuckyPos = -1;
    /**
     * Reverse steps from stopPos0 to stopPos1, and below from stopPos1 to stopPos2, both set by
     * calLeftSteps.
     */
    private int leftLuckySteps1 = -1;
    private int leftLuckySteps2 = -1;
    /**
     * Zero-based lucky stop cells, ordered by setStopPos so that the reverse run reaches stopPos1
     * first.
     */
    private int stopPos1 = -1;
    private int stopPos2 = -1;

    /**
     * 0 for a one-cell result, 1 when the prize reply has several cells and the ring must also run
     * backwards.
     */
    private int luckyFlag = 0; // 转幸运轮盘的标志

    /**
     * Each run takes one step and reposts itself after the delay that step chose, so the spin
     * speed changes from step to step. It stops when scrolling is false or while it is paused on
     * the first lucky cell.
     */
    public Runnable scrollRbl = new Runnable() {
        @Override
        public void run() {
            if (scrolling && !pausePos1Flag) {
                scrollRound();
                scrollHdl.postDelayed(this, speed);
            } else {
                scrollHdl.removeCallbacks(this);
            }
        }
    };

    /**
     * Hides the bet status label one second after it is shown.
     */
    private Handler statusHdl = new Handler();

    // Fruit投注请求数据发送和返回处理消息。
    private Handler mFruitHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Reply dispatcher on the main thread: -1 is a network failure, 0 init data, 2 the
            // prize, 3 a sync and 4 an exchange reply passed as a string. The HTTP callbacks only
            // build messages, so all UI work for these replies happens here.
            JSONObject obj;
            switch (msg.what) {
                case -1:
                    showToast(getString(R.string.imi_fruit_net_failed));
                    break;
                case 0:
                    obj = (JSONObject) msg.obj;
                    LogUtil.info("IvpFruitActivity", "==>fruit init return: data = " + obj.toString());
                    try {
                        // A reply that arrives after onStop is dropped; reloadFruitRoom requests
                        // fresh data when the screen returns.
                        if (bOnStop) {
                            LogUtil.info("TAG", "init return,while is onstop");
                            return;
                        }
                        //初始化预先置空
                        for (int i = 0; i < scrollPics.length; i++) {
                            scrollPics[i].setBackgroundResource(0);
                        }
                        int result = obj.getInt("result");
                        // Results -11 and -12 show the new-version dialog, which closes the room
                        // after 4 s.
                        if (result == -11 || result == -12) {
                            frDialog = new FruitDialog(mActivity, R.style.imi_fruitDialog, NEW_VERSON);
                            showFruitQuitDialog();
                        } else {
                            String msgg = obj.getString("msg");
                            LogUtil.info("IvpFruitActivity", "AAA init json: " + obj);
                            if (msgg.equals("OK")) {
                                JSONObject data = obj.getJSONObject("data");
                                JSONArray roundLotInfo = data
                                        .getJSONArray("historyLotteryInfo");
                                JSONArray config = data.getJSONArray("config");
                                String s = data.optString("serialId");
                                mCurRoundNum = s.substring(6);
                                LogUtil.info("IvpFruitActivity", "AAA init,mCurRoundNum: " + mCurRoundNum);
                                mTvRoundNum.setText(getString(R.string.imi_fruit_roundnum, mCurRoundNum));
                                // The casts need both config entries to be JSON integers;
                                // config[0] is the betting time and config[1] the spin time, in
                                // seconds.
                                betTime = (Integer) config.get(0);
                                waitPrizeTime = (Integer) config.get(1);
                                int vipLimit = data.getInt("vipLimit");
                                LogUtil.info("IvpFruitActivity", "vipLimit: " + vipLimit);
                                // A user below the room's VIP limit sees the limit dialog and
                                // leaves after 4 s. Nothing else from the reply is applied.
                                if (AppConfig.getUser(mActivity).vipLevel < vipLimit) {
                                    frDialog = new FruitDialog(mActivity, R.style.imi_fruitDialog, VIP_LIMIT, vipLimit);
                                    showFruitQuitDialog();
                                    return;
                                }
                                // A bet field, when present, restores this user's bets for the
                                // current round.
                                if (data.has("bet")) {
                                    JSONArray jA = data.getJSONArray("bet");
                                    FruitBetView.showBetInfo(jA, tv0, tv1,
                                            tv2, tv3,
                                            tv4, tv5);
                                }
                                // The stage and remaining seconds let a user who rejoins resume
                                // mid-round.
                                currentStatus = data.getInt("currentStatus");
                                remainingTime = data.getInt("remainingTime");
                                isFirst = data.getInt("isFirst");

                                setPrizeHistory(roundLotInfo);
                                // Betting resumes with its remaining time. Spinning restarts the
                                // ring and asks for the prize after remainingTime seconds. Stages
                                // 3 and 4 both wait out remainingTime and then open betting.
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
                            // Stored for showWinStatus, which redraws the history from it after
                            // the win display.
                            roundLotInfo = data.getJSONArray("historyLotteryInfo");
                            JSONObject prize = data.getJSONObject("prize");

                            if (prize.has("cell")) {
                                JSONArray cell = prize.getJSONArray("cell");
                                // Cells in the reply count from 1; subtracting 1 gives the
                                // scrollPics index, so cell 18 becomes 17.
                                stopPos0 = (Integer) cell.get(0) - 1;
                                // A one-cell result is a normal round. Any longer array is treated
                                // as lucky, and its second and third entries become stopPos1 and
                                // stopPos2.
                                if (cell.length() == 1) {
                                    luckyFlag = 0;
                                } else {
                                    luckyFlag = 1;
                                    stopPos1 = (Integer) cell.get(1) - 1;
                                    stopPos2 = (Integer) cell.get(2) - 1;
                                    setStopPos();
                                }

                                LogUtil.info("IvpFruitActivity", "111 luckyFlag: " + luckyFlag);
                                LogUtil.info("IvpFruitActivity", "111 stopPos0: " + stopPos0);
                                LogUtil.info("IvpFruitActivity", "111 stopPos1: " + stopPos1);
                                LogUtil.info("IvpFruitActivity", "111 stopPos2: " + stopPos2);

                                // The step counts are worked out from currentPos at the moment the
                                // reply arrives, while the ring keeps moving; each later step
                                // counts leftSteps down.
                                calLeftSteps();
                                // A gifts object means the user won: each item becomes a
                                // giftId/nums map, and cost gives the coins to show.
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
                                    bWin = false;
                                    winCoins = 0;
                                }
                            } else {
                                // A prize without cells cannot be shown, so the prize-error dialog
                                // appears and the room closes after 4 s; a JSON error below leads
                                // to the same result.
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
                                // waitingTime is what is left of the wait stage. The old countdown
                                // digits are cleared before start4Timer shows the new ones.
                                int waitingTime = data.getInt("waitingTime");
                                String s = data.optString("serialId");
                                mCurRoundNum = s.substring(6);
                                LogUtil.info("IvpFruitActivity", "AAA asnyData,mCurRoundNum: " + mCurRoundNum);
                                // 开始转动前清空目前倒计时图样
                                timerView1.setBackgroundResource(0);
                                timerView2.setBackgroundResource(0);
                                // start4Timer sets countTime only when no tick timer is running.
                                start4Timer(waitingTime);
                            }
                        }
                    } catch (JSONException e1) {
                        LogUtil.error("IvpFruitActivity", " FRUIT_ASNY: json exception!");
                        e1.printStackTrace();
                    }
                    break;
                case 4:
                    // This case carries the reply as a string and parses it here.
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
                            // A handler created on the main thread shows the success toast 5 s
                            // after the reply.
                            Handler mHandler = new Handler();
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

    /**
     * VIP level at or below which the 100000 coin is refused; both mEnterRoomHandler and
     * initBetCoinsListener read it.
     */
    private int BET_VIPLEVEL_LIMIT = 5;

    private Handler mAudienceHandler = new Handler();
    // 每30秒刷新一次观众列表（仅在前台且停留在观众页时）
    private Runnable mAudienceRunnable = new Runnable() {
        @Override
        public void run() {
            // Page 2 is the audience page; the panel is reset and then reloaded from the start.
            if (mViewPager.getCurrentItem() == 2 && bIsForeground) {
                mAudiencePanel.reset();
                mAudiencePanel.requestAudiences(0, 0, 0);
            }
            // Reposts itself on every run, so the refresh continues every 30 s until onDestroy
            // removes it. onConnectResult removes it and posts it again to restart the interval.
            mAudienceHandler.postDelayed(this, 30000);
        }
    };

    /**
     * Static handle to the live screen, set in onCreate and cleared in onDestroy.
     */
    public static Activity sInstance;
    private ChatRoomInputBar mRoomRecvMsg;
    /**
     * Builds the tab pages and their custom tab views, and keeps the new-private-message mark.
     */
    private FruitPageAdapter fruitPageAdapter;

    /**
     * Zero-length array used only as the monitor around the releasing check and the send in
     * qv_sendMsg.
     */
    private final byte[] lock = new byte[0];
    /**
     * Screen on/off watcher. reloadFruitRoom registers it, and cleanGameStatus unregisters it and
     * drops it.
     */
    private EventWatcher mEventWatcher; // 广播

    /**
     * True from dochatFmsRel until a connect task starts again; while it is true, qv_sendMsg sends
     * nothing.
     */
    private boolean bchatfmsReleasing = false; // 用于对先用变量同步访问，完成fms断链的操作
    /**
     * Set by onConnectResult; while it is false, qv_sendMsg shows the connecting toast instead of
     * sending.
     */
    private boolean bChatFMSConnected = false;
    private TabLayout tabLayout;

    /**
     * The plain WebView overload registers nothing; the chat pages go through the ChatWebView
     * overload.
     */
    @Override
    public void addJs(WebView web, int type) {
    }

    /** The chat pages hand their views in: 0 the public chat, 1 the private one; each calls this screen as "android". */
    @Override
    public void addJs(ChatWebView web, int type) {
        // Exposes this activity's @JavascriptInterface methods, here onWebViewClick, to the page's
        // script.
        web.addJavascriptInterface(this, "android");
        if (type == 0) {
            mRoomData.publicChatView = web;
        } else if (type == 1) {
            mRoomData.privateChatView = web;
        }
    }

    /**
     * The order of the init steps matters. mRoomData must exist first, and initScreenData must run
     * before initInputToolBar and initViews read the density and screen width. getMoney comes last
     * because its reply writes into views that initViews creates.
     */
    @Override
    protected void onCreate(Bundle unused) {
        super.onCreate(unused);
        LogUtil.info("IvpFruitActivity", "AAA onCreate is run!");
        // The static handle and the context are set before any init step uses them.
        sInstance = this;
        mContext = this;
        // Keeps the display on while the game is open.
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.ivp_common_fruit_window);

        mActivity = this;
        // 初始化数据
        mRoomData = new RoomData();
        mRoomData.userId = AppConfig.getUser(IvpFruitActivity.this).uid;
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
        // Every return to the foreground re-enters the room and reloads the game. This pairs with
        // onStop, which stops the timers and the scrolling.
        reloadFruitRoom();
    }

    /**
     * 重进房间
     */
    public void reloadFruitRoom() {
        // Cleared first so that replies to the requests started below are not dropped.
        bOnStop = false;
        cleanBetInfo();
        // The prompt and the timer stay hidden until the init reply sets the stage.
        gameTextDesc.setBackgroundResource(0);
        fl_bet_timer.setVisibility(View.INVISIBLE);
        /*** 进入房间 ***/
        reqEnterChatroom(ZoneStore.roomId);

        // cleanGameStatus unregisters the watcher and sets it to null, so a reload after that
        // creates a new one.
        if (null == mEventWatcher) {
            mEventWatcher = new EventWatcher(IvpFruitActivity.this);
        }
        mEventWatcher.setScreenListener(new EventWatcher.ScreenListener() {
            @Override
            public void onScreenOn() {
                LogUtil.info("IvpFruitActivity", "onScreenOn");
            }

            @Override
            public void onScreenOff() {
                LogUtil.info("IvpFruitActivity", "onScreenOff");
                // Turning the screen off stops the tick timer and the scrolling; the round is
                // picked up again only by the next reloadFruitRoom.
                cleanGameStatus();
            }
        });
        mEventWatcher.register();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Set after super.onStop, so any reply handled from this point on is dropped.
        bOnStop = true;
        LogUtil.info("IvpFruitActivity", "onStop is run!");
        cleanGameStatus();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        LogUtil.debug("IvpFruitActivity", "==> onDestroy()");
        // Release order: chat connection, room data, the entrance animation's link to this
        // activity, game timers, the audience loop, and then the sound pool and the static handle.
        dochatFmsRel();
        mRoomData.release();
        if (null != mEnterAnimation) {
            mEnterAnimation.activity = null;
        }
        cleanGameStatus();
        mAudienceHandler.removeCallbacks(mAudienceRunnable);
        soundPool.release();
        sInstance = null;
    }

    /**
     * 进房间
     */
    private void reqEnterChatroom(int vRoomId) {
        // A fixed room token is used for every entry; doPay and the balance prompt reuse it later.
        mRoomData.roomTn = "9002-5-7a6eebe372d7b89d118556ee2e46c0d3";
        // The result comes back to mEnterRoomHandler. A false return leaves the room at once.
        boolean rel = AppConfig.enterChatRoom(mActivity.getApplicationContext(), mRoomData.userId, mRoomData.roomTn, "",
                "0", AppConfig.getUser(mActivity).token, 1, mRoomData, mEnterRoomHandler);
        if (!rel) {
            doChatroomExit();
        }
    }

    // 退出房间
    private void doChatroomExit() {
        // Releases the chat connection, reports RESULT_OK to the caller and closes the screen.
        LogUtil.debug("IvpFruitActivity", "==> doChatroomExit()");
        dochatFmsRel();
        setResult(Activity.RESULT_OK);
        finish();
    }

    private void initRecvMsg() {
        // Container that the entrance animation is drawn into.
        layoutContainer = (FrameLayout) findViewById(R.id.layoutcontainer);
        mRoomRecvMsg = new ChatRoomInputBar(this, mRoomData, this);
        mRoomRecvMsg.setListener(this);
    }

    /**
     * Stores the display size in AppConfig. screenWidth picks the fixed desk sizes in initViews,
     * screenHeight sets the chat view threshold in qv_sendMsgHdl, and density scales paddings and
     * dialog sizes.
     */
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
        mRoomData.selectedAudience = info;
        // Id 0 with the everyone label is the default selection; onWebViewClick later writes a
        // tapped user's id and name into this object.
        mRoomData.selectedAudience.id = 0;
        mRoomData.selectedAudience.name = getString(R.string.imi_const_allpeople);
    }

    private void initTabView() {
        mViewPager = (ViewPager) findViewById(R.id.viewpager);
        tabLayout = (TabLayout) findViewById(R.id.fruit_tab_indicator);
        LayoutInflater inflate = getLayoutInflater();
        // onPageSelected treats page 0 as public chat, page 1 as private chat and page 2 as the
        // audience list.
        fruitPageAdapter = new FruitPageAdapter(getSupportFragmentManager(), this);
        mViewPager.setAdapter(fruitPageAdapter);
        mViewPager.addOnPageChangeListener(this);// 监听滑动

        tabLayout.setupWithViewPager(mViewPager);
        tabLayout.setSelectedTabIndicatorHeight(0);
        // Each tab gets the adapter's custom view. The cast assumes the TabLayout's first child is
        // a LinearLayout holding one view per tab, and that view's padding is removed.
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            tabLayout.getTabAt(i).setCustomView(fruitPageAdapter.getTabView(i));

            LinearLayout ll = (LinearLayout) tabLayout.getChildAt(0);
            LinearLayout linearLayout = (LinearLayout) ll.getChildAt(i);
            linearLayout.setPadding(0, 0, 0, 0);
        }

        // Keeps up to three pages on each side of the current one alive, so switching tabs does
        // not rebuild them.
        mViewPager.setOffscreenPageLimit(3);
        // Lets room code reach this activity through RoomData.
        mRoomData.callbackActivity = this;
    }
    private View mFruitPreView;
    private TextView tvFruitCharge;
    private EditText etFruitNum;
    private Button btnFruit;
    private FruitItemAdapter fruitItemAdapter;
    private GridView gvFruit;
    private TextView tvFruitTip;
    private View fruitGiftView;
    private WebView mMsgShowingWebView;
    private ImageView gameTextDesc;
    private FrameLayout fl_bet_timer;

    /**
     * A back key-down closes the fruit panel, the emoji panel or the message overlay, in that
     * order. With none of them open, the first press shows a toast and a second one within 2000 ms
     * leaves the room. A back event that is not ACTION_DOWN has no break and falls into default,
     * which calls super.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        boolean rel = true;
        switch (event.getKeyCode()) {
            case KeyEvent.KEYCODE_BACK:
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (isFruitShow) {
                        hideFruitGiftView();
                    } else if (mIsEmoShow) {
                        hideInputEmotion();
                    } else {
                        boolean rel1 = hideShowingMsgWebView();
                        if (!rel1) {
                            // Example: presses at 0 ms and 1500 ms leave the room; presses at 0 ms
                            // and 2500 ms just show the toast twice.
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

            default:
                rel = super.dispatchKeyEvent(event);
        }
        return rel;
    }

    /**
     * Closes the emoji panel and marks it closed; the keyboard state is left as it is.
     */
    private void hideInputEmotion() {
        mIsEmoShow = false;
        mLlToolbarEmoflipView.setVisibility(View.GONE);
    }

    /**
     * Expands the input: requests the keyboard, shows the message overlay and hides the room's top
     * and bottom bars when they exist.
     */
    private void qv_showInput() {
        mbShowInput = true;
        afterEditText.setFocusable(true);
        qv_imm.showSoftInput(afterEditText, InputMethodManager.SHOW_FORCED);
        if (mMsgShowingWebView != null) {
            mMsgShowingWebView.setVisibility(View.VISIBLE);
        }
        if (mRoomData != null) {
            if (mRoomData.topBarView != null) {
                mRoomData.topBarView.setVisibility(View.GONE);
                mRoomData.bottomBarView.setVisibility(View.GONE);
            }
        }
    }

    // 判断禁言是否成功，并执行禁言过期操作
    private boolean proShutUp() {
        // Only reached while mRoomData.shutUp is true. Within SHUT_UP_DURATION of shutUpTime the
        // user stays muted; after that the saved key is removed from the shutupProfile preferences
        // and the mute flag is cleared.
        boolean rel = true;
        if (System.currentTimeMillis() - mRoomData.shutUpTime < RoomData.SHUT_UP_DURATION) { // 还是被禁言的阶段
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
        // Sends a chat message to mRoomData.talkTarget after a chain of checks; the first check
        // that fails shows its toast and nothing is sent.
        if (mRoomData.talkTarget == null) {
            return;
        }

        int touid = mRoomData.talkTarget.getId();
        String touname = mRoomData.talkTarget.getNickname();
        // The host's level comes from level and any other target's from rich level. The sender
        // likewise uses rich level for user type 1 and level otherwise.
        int tolevel = 0;
        if (touid == mHostId) {
            tolevel = mRoomData.talkTarget.getLevel();
        } else {
            tolevel = mRoomData.talkTarget.getRichLevel();
        }

        int toviplevel = mRoomData.talkTarget.getVip();

        int fromuiid = AppConfig.getUser(mActivity).uid;
        String fromname = AppConfig.getUser(mActivity).nickName;
        int fromUserType = AppConfig.getUser(mActivity).userType;
        int fromviplevel = AppConfig.getUser(mActivity).vipLevel;
        int fromlevel;
        if (fromUserType == 1) {
            fromlevel = AppConfig.getUser(mActivity).richLevel;
        } else {
            fromlevel = AppConfig.getUser(mActivity).level;
        }
        LogUtil.debug("IvpFruitActivity", "==> qv_sendMsg");
        // The checks run in order: chat connected, registered sender, non-empty text, not muted,
        // not talking to oneself.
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
                // With the host gone, msgType 3 is sent with tsay 0. Otherwise msgType is 2, with
                // tsay 1 for a single user (positive id) and 0 for everyone.
                if (mRoomData.hostLeft) {
                    msgType = 3;
                } else {
                    msgType = 2;
                    if (touid > 0) {
                        tsay = 1;
                    } else
                        tsay = 0;
                }
                LogUtil.info("IvpFruitActivity", "==> ivp_rtmp_sendmsg...");
                // The send is skipped while the connection is being released.
                synchronized (lock) {
                    if (!bchatfmsReleasing) {
                        ChatSender.sendMessage(mActivity, mRoomId, msg, fromuiid, touid, msgType, tsay, "");
                    }
                }
            }
        }
    }

    /**
     * Inflates the fruit panel once and adds it, hidden, over the content; later calls find
     * fruitGiftView already set and do nothing.
     */
    private void initFruitGiftView() {
        if (fruitGiftView == null) {
            fruitGiftView = LayoutInflater.from(mActivity).inflate(R.layout.ivp_fruit_panel, null);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.MATCH_PARENT);
            params.gravity = Gravity.BOTTOM;
            mActivity.addContentView(fruitGiftView, params);
            fruitGiftView.setVisibility(View.GONE);

            // 点击事件的初始化
            fruitGiftView.findViewById(R.id.ll_bottomBar).setOnClickListener(fruitListener);
            tvFruitMoney = (TextView) fruitGiftView.findViewById(R.id.tv_coin_num);
            etFruitNum = (EditText) fruitGiftView.findViewById(R.id.et_giftNum);
            // The exchange count starts at 10.
            etFruitNum.setText("10");

            tvFruitCharge = (TextView) fruitGiftView.findViewById(R.id.tv_charge);
            tvFruitCharge.setOnClickListener(fruitListener);
            btnFruit = (Button) fruitGiftView.findViewById(R.id.btn_send);
            btnFruit.setOnClickListener(fruitListener);
            tvFruitTip = (TextView) fruitGiftView.findViewById(R.id.tv_noTip);
            rl_close = (RelativeLayout) fruitGiftView.findViewById(R.id.rl_close);
            rl_close.setOnClickListener(fruitListener);

            // The adapter holds flist itself, so notifyFruit refills that same list and then calls
            // notifyDataSetChanged.
            fruitItemAdapter = new FruitItemAdapter(mActivity, flist);
            gvFruit = (GridView) fruitGiftView.findViewById(R.id.gv_fruit);
            gvFruit.setAdapter(fruitItemAdapter);
            // A transparent selector, so the item's own selection marker is the only sign of the
            // choice.
            gvFruit.setSelector(new ColorDrawable(0));
            gvFruit.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Tapping a new item shows its marker and hides the previous one; tapping the
                    // selected item again changes nothing.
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
        // Inflates the panel on first use, shows it and loads the user's fruits in mode 0.
        initFruitGiftView();
        fruitGiftView.setVisibility(View.VISIBLE);
        isFruitShow = true;
        getFruitData(0);
    }

    /**
     * Hides the panel; the current selection is kept.
     */
    private void hideFruitGiftView() {
        isFruitShow = false;
        if (fruitGiftView != null)
            fruitGiftView.setVisibility(View.GONE);
    }

    /**
     * Loads the user's fruits and balance (jsonRequest code 1100) and passes the reply to
     * notifyFruit. giftnum is the mode: 0 when the panel opens, 1 for an update after an exchange
     * or a notice, 2 after a manual exchange.
     */
    private void getFruitData(final int giftnum) {
        HttpClient.with(this).request(
                ApiParams.jsonRequest(AuthRequestFactory.warehouseParams(mRoomData.userId), 1100)).subscribe(new ApiSubscriber() {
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
                // A failed load only shows a toast; the list and the grid keep their old content.
                showToast(getString(R.string.imi_const_tip_fruit_getfail));
            }
        });
    }

	/**
	 * Views of the bottom input toolbar, found in initInputToolBar.
	 */
	private View mInputGroupLayout;
	private Button sendMsgBtn;
	private CheckBox mFlyMsgCb;
	private ViewSwitcher viewSwitcher;

	/**
	 * Emoji per page; the page counts and icon offsets in initInputToolBar are computed from it.
	 */
	private static int qv_pageEmoNum = 12;
	/**
	 * Page dots under the emoji flow; its viewCount is set to the total page count.
	 */
	private ChgCircleFlowIndicator qv_input_emo_viewflowindic;

	/**
	 * Counts its ticks and resets the count when it finishes.
	 */
	class TickCounterTimer extends CountDownTimer {
		int tickCount = 0;

		public TickCounterTimer(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);
		}

		@Override
		public void onFinish() {
			tickCount = 0;
		}

		@Override
		public void onTick(long millisUntilFinished) {
			int parity = tickCount % 2;
			tickCount++;
		}
	}

	/**
	 * Rebuilds flist from the reply, updates the balance views and decides how much of the grid to
	 * refresh. The decision depends on the mode in arg1, whether the panel is open and whether the
	 * fruit ids stayed the same.
	 */
	private void notifyFruit(JSONObject jobj, int arg1) {
		try {
			JSONArray jarry = jobj.getJSONArray("gifts");
			mRoomData.virtualCurrency = jobj.getLong("virtualCurrency");
			if (tvFruitMoney != null) {
				tvFruitMoney.setText("" + mRoomData.virtualCurrency);
			}

			if (tv_coins_num != null) {
				tv_coins_num.setText("" + mRoomData.virtualCurrency);
			}

			int fruitLength = jarry.length();

			// The old size and a copy of the old list are taken before flist is cleared, so they
			// can be compared with the new content.
			int sizeBack = flist.size();
			flistTemp = new ArrayList<FruitItem>();

			for (int i = 0; i < flist.size(); i++) {
				flistTemp.add(flist.get(i));
			}

			flist.clear();
			for (int i = 0; i < fruitLength; i++) {
				JSONObject jsonObject = jarry.getJSONObject(i);
				int fruitId = jsonObject.getInt("gift_sn");
				int fruitNum = jsonObject.getInt("gift_num");
				int fruitPrice = jsonObject.getInt("price");
				LogUtil.d("IvpFruitActivity", "fruitId>>" + fruitId + "fruitNum>>" + fruitNum);
				// Fruits with a zero count are left out, so grid positions follow only the fruits
				// the user owns.
				if (fruitNum > 0) {
					FruitItem item = new FruitItem();
					item.setFruitId(fruitId);
					item.setFruitNum(fruitNum);
					item.setFruitPrice(fruitPrice);
					flist.size();
					flist.add(item);
				}
			}
			// The panel may not exist yet when an update arrives before it was first opened.
			initFruitGiftView();

			LogUtil.v("IvpFruitActivity", "arg1>>" + arg1);
			boolean isSame = isFruitSame();

			// The first branch covers a manual exchange (mode 2) with the panel open, a selection
			// still in range that holds more than one piece, and unchanged ids. The selection
			// stays and only its count label is updated after 500 ms: a selected 5, an exchange of
			// 3 and a reply of 2 give x 2. If a fruit drops out instead, the size changes and the
			// else branch below rebuilds the grid.
			if (sizeBack == 0 || sizeBack == flist.size()) {
				if (isFruitShow && mFruitId >= 0 && mFruitId < flist.size()
						&& flist.get(mFruitId).getFruitNum() > 1 && isSame
						&& arg1 == 2 ) {

					new Handler().postDelayed(new Runnable() {
						@Override
						public void run() {
							if (mFruitId >= 0) {
								int currentSelect = mFruitId;

								// The visible child at the selected position gets its count label
								// rewritten.
								View v = gvFruit.getChildAt(currentSelect);
								if (v != null) {

									TextView tvFruitnumSelect = (TextView) v
											.findViewById(R.id.tv_num);
									if (mFruitId < flist.size()) {
										FruitItem item = flist.get(mFruitId);
										if (item != null) {
											tvFruitnumSelect.setText("x "
													+ item.getFruitNum());
										}

									}

								}

							}
						}
					}, 500);

				} else if (isFruitShow) {
					// Mode 1 with the panel open refreshes the grid and drops the selection.
					if (arg1 == 1) {
						fruitItemAdapter.notifyDataSetChanged();
						mFruitId = -1;
						if (mFruitPreView != null) {
							mFruitPreView.setVisibility(View.GONE);
							mFruitPreView = null;
						}
					}else if(arg1 == 0 && isFirstShowFruit){
						// Mode 0 refreshes the grid only on the first opening.
						fruitItemAdapter.notifyDataSetChanged();
						isFirstShowFruit = false;
					}
				}
			} else {
				// A change in the number of fruits rebuilds the grid and drops the selection,
				// whatever the mode.
				fruitItemAdapter.notifyDataSetChanged();
				mFruitId = -1;
				if (mFruitPreView != null) {
					mFruitPreView.setVisibility(View.GONE);
					mFruitPreView = null;
				}
			}
			// The empty tip replaces the grid when no fruit is owned; this applies when the panel
			// opens or on an update while it is open.
			if (arg1 == 0 || (arg1 == 1 && isFruitShow)) {
				if (flist.size() == 0) {
					tvFruitTip.setVisibility(View.VISIBLE);
					gvFruit.setVisibility(View.GONE);
				} else {
					tvFruitTip.setVisibility(View.GONE);
					gvFruit.setVisibility(View.VISIBLE);
				}
			}

		} catch (NumberFormatException e) {
			e.printStackTrace();
		} catch (JSONException e) {
			e.printStackTrace();
		}

	}

	/**
	 * True only when both lists have the same length and the same ids in the same order; counts
	 * are not compared.
	 */
	private boolean isFruitSame() {
		boolean isSame = false;
		if (flist.size() == flistTemp.size()) {
			isSame = true;
			for (int i = 0; i < flist.size(); i++) {
				if (flist.get(i).getFruitId() != flistTemp.get(i).getFruitId()) {
					isSame = false;
					break;
				}
			}

		}
		return isSame;
	}


	/**
	 * Body of the chat connect thread: it clears the releasing flag so sends may go out, then
	 * connects. The result arrives through onConnectResult.
	 */
	class ChatFmsReconnectTask implements Runnable {
		@Override
		public void run() {
			bchatfmsReleasing = false;
			dochatFmsConnect();
		}
	}



	/**
	 * The pattern [0-9]* also matches an empty string, which is why sendFruit checks for empty
	 * text separately.
	 */
	private boolean isNumeric(String str) {
		Pattern pattern = Pattern.compile("[0-9]*");
		Matcher isNum = pattern.matcher(str);
		return isNum.matches();
	}

	/**
	 * Exchanges the chosen fruit for the typed count through user/giftExchange; a result of 1
	 * shows a toast and reloads the panel in mode 2.
	 */
	private void sendFruit() {

		if (mFruitId < 0) {
			showToast(getString(R.string.imi_toast_fruit_exchange_gift_tip));
			return;
		}
		String nums = etFruitNum.getText().toString();

		// Example: 12 is sent, while an empty field, 0 or 1a only shows the input tip.
		if (isNumeric(nums) && !nums.equals("") && !nums.equals("0")) {
			if (mFruitId >= 0) {

				// 换取果子

				HashMap<String, String> params = new HashMap<String, String>();
				params.put("callback", "mobile");
				params.put("userId", String.valueOf(mRoomData.userId));
				// Fixed host id used by both exchange requests in this class.
				params.put("hostId", "9002");
				params.put("userSecretKey", mRoomData.userSecretKey);
				params.put("giftId", "" + flist.get(mFruitId).getFruitId());
				params.put("nums", nums);

				HttpClient.with(IvpFruitActivity.this)
						.request(ApiRequest.create(params, "user/giftExchange",
								2))
						.subscribe(new ApiSubscriber() {
							@Override
							public void onNext(Object response) {
								handleResult((JSONObject) response);
							}

							public void handleResult(JSONObject jResult) {
								LogUtil.i("IvpFruitActivity", "AAA giftExchange result: " + jResult.toString());
								int result = jResult.optInt("result");
								if(result == 1){
									showToast(mActivity.getString(R.string.imi_toast_fruit_exchagne_success));
									getFruitData(2);
								}

							}
						});


			}

		} else {
			showToast(getString(R.string.imi_toast_fruit_input_num_tip));
		}
	}

	/**
	 * Sets up the overlay that shows the message being typed: a local chat page with JavaScript
	 * enabled, a white background at alpha 166 of 255, and this activity exposed to its script as
	 * android.
	 */
	private void initTalkMsgWebView() {
		mMsgShowingWebView = (WebView) findViewById(R.id.msg_showing_webView);
		mMsgShowingWebView.getSettings().setJavaScriptEnabled(true);
		mMsgShowingWebView.getSettings().setDefaultTextEncodingName("utf-8");
		mMsgShowingWebView.loadUrl("file:///android_asset/quavevo/chat.html");
		mMsgShowingWebView.setBackgroundColor(Color.argb(166, 255, 255, 255));
		mMsgShowingWebView.addJavascriptInterface(this, "android");

		// Software rendering is set on API 11 and later, where setLayerType exists.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			mMsgShowingWebView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
		}

		// Touching the overlay closes the emoji panel and the keyboard. The touch is consumed only
		// when the overlay was visible and is now hidden.
		mMsgShowingWebView.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				tabTouchListener.onTouch(v, event);
				qv_imm.hideSoftInputFromWindow(afterEditText.getWindowToken(), 0);
				return hideShowingMsgWebView();
			}
		});

		mRoomData.msgWebView = mMsgShowingWebView;
	}

	/**
	 * Returns whether the overlay was visible. If it was, the overlay is hidden and both chat
	 * views are shown again; addJs must have set those views before.
	 */
	private boolean hideShowingMsgWebView() {
		if (mMsgShowingWebView.getVisibility() == View.VISIBLE) {
			afterEditText.clearFocus();
			mMsgShowingWebView.setVisibility(View.GONE);
			mRoomData.publicChatView.setVisibility(View.VISIBLE);
			mRoomData.privateChatView.setVisibility(View.VISIBLE);
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Builds the bottom input bar: the collapsed and expanded text fields in a ViewSwitcher, the
	 * message overlay, the toolbar listeners and the paged emoji picker.
	 */
	private void initInputToolBar() {
		mInputGroupLayout = LayoutInflater.from(mActivity).inflate(
				R.layout.ivp_common_chatroom_toolbar, null);
		RelativeLayout.LayoutParams toolbarParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		toolbarParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		// Added over the content and aligned to the bottom.
		mActivity.addContentView(mInputGroupLayout, toolbarParams);
		Button standardExprSwitchBtn = (Button) findViewById(R.id.standard_expression_switch_btn);
		Button vipExprSwitchBtn = (Button) findViewById(R.id.vip_expression__switch_btn);

		/*初始化视图*/
		sendMsgBtn = (Button) findViewById(R.id.after_send_talk_btn);
		mFlyMsgCb = (CheckBox) findViewById(R.id.after_input_cb);
		// The fly-message box and the more and private-message buttons are hidden on this screen.
		mFlyMsgCb.setVisibility(View.GONE);
		mIvClearContent = (ImageView) findViewById(R.id.after_input_btn_clear);
		beforeEditText = (EditText) findViewById(R.id.input_talk_edt);// 收缩状态下的输入框
		afterEditText = (EditText) findViewById(R.id.after_input_talk_edt);// 展开状态下的输入框
		viewSwitcher = (ViewSwitcher) findViewById(R.id.viewswitch);// 显示输入栏展开和收缩状态的viewswitcher
		emojiIv = (ImageView) findViewById(R.id.after_input_btn_emoji);

		findViewById(R.id.ivp_room_input_more).setVisibility(View.GONE);
		findViewById(R.id.ivp_room_input_pri_msg).setVisibility(View.GONE);
		mLlToolbarInput = (LinearLayout) mInputGroupLayout
				.findViewById(R.id.ll_toolbar_middle_group);
		mLlToolbarEmoflipView = (LinearLayout) mInputGroupLayout
				.findViewById(R.id.input_emo_show_flip_view);
		mLlToolbarEmoflipView.setVisibility(View.GONE);
		// With density 2, the expanded field gets 20 px of padding on the left and 60 px on the
		// right.
		int padding = (int) (AppConfig.density * 10);
		afterEditText.setPadding(padding, 0, padding * 3, 0);
		initTalkMsgWebView();
		// Tapping the collapsed field switches to the expanded one, focuses it, shows the keyboard
		// and the overlay, and hides the chat views.
		beforeEditText.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				viewSwitcher.showNext();
				afterEditText.requestFocus();
				emojiIv.setBackgroundResource(R.drawable.ivp_room_input_gift);
				KeyboardUtil.showKeyboard(afterEditText);
				mMsgShowingWebView.setVisibility(View.VISIBLE);
				if (mRoomData != null && mRoomData.publicChatView != null) {
					mRoomData.publicChatView.setVisibility(View.GONE);
					if (mRoomData.privateChatView != null) {
						mRoomData.privateChatView.setVisibility(View.GONE);
					}
				}
			}
		});
		// Losing focus reverses that: the view switches back to the collapsed field, which takes
		// over the typed text, and the chat views return.
		afterEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				LogUtil.d("IvpFruitActivity", "afterEditText onFocusChange :" + hasFocus);
				if (!hasFocus) {
					viewSwitcher.showPrevious();
					beforeEditText.clearFocus();
					LogUtil.d("IvpFruitActivity",
							"afterEditText.getText().toString():"
									+ afterEditText.getText().toString());
					beforeEditText.setText(afterEditText.getText().toString());
					mMsgShowingWebView.setVisibility(View.GONE);
					if (mRoomData != null && mRoomData.publicChatView != null) {
						mRoomData.publicChatView.setVisibility(View.VISIBLE);
						if (mRoomData.privateChatView != null) {
							mRoomData.privateChatView.setVisibility(View.VISIBLE);
						}
					}
				}
			}
		});
		// 设置input toolbar的监听
		findViewById(R.id.ivp_room_input_gift).setOnClickListener(qv_Toolbar_listener);
		// The clear, emoji and send buttons share qv_Toolbar_listener with the gift button above.
		mIvClearContent.setOnClickListener(qv_Toolbar_listener);
		emojiIv.setOnClickListener(qv_Toolbar_listener);
		sendMsgBtn.setOnClickListener(qv_Toolbar_listener);

		qv_input_emo_viewflow = (ViewFlow) mInputGroupLayout
				.findViewWithTag("input_emo_viewflow");

		qv_input_emo_viewflowindic = (ChgCircleFlowIndicator) mInputGroupLayout
				.findViewWithTag("input_emo_viewflowindic");

		qv_input_emo_viewflowindic.init();


		TypedArray stardardExpression =getResources().obtainTypedArray(R.array.imi_emoji_images);
		int standardNum = stardardExpression.length();
		// Ceiling division: 100 icons at 12 per page gives 8 full pages plus 1 page of 4 icons, 9
		// in all (12: two rows of the emoji grid's six columns).
		int standardViewFlowIndexes = standardNum / qv_pageEmoNum;
		if (standardNum % qv_pageEmoNum != 0) {
			standardViewFlowIndexes++;
		}

		TypedArray vipExpression =getResources().obtainTypedArray(R.array.imi_vip_expression_icon_array);
		int vipExpressionNum = vipExpression.length();
		// The VIP pages use the same ceiling division; with 100 standard and 30 VIP icons there
		// are 9 + 3 = 12 pages.
		int vipExpressionViewFlowIndexes = vipExpressionNum / qv_pageEmoNum;
		if (vipExpressionNum % qv_pageEmoNum != 0) {
			vipExpressionViewFlowIndexes++;
		}

		// The total page count serves as the flow's side buffer and as the indicator's dot count.
		qv_input_emo_viewflow.setmSideBuffer(standardViewFlowIndexes
				+ vipExpressionViewFlowIndexes);
		qv_input_emo_viewflowindic.viewCount  = standardViewFlowIndexes
				+ vipExpressionViewFlowIndexes;

		qv_input_emo_viewflow.setFlowIndicator(qv_input_emo_viewflowindic);
		for (int i = 0; i < standardViewFlowIndexes
				+ vipExpressionViewFlowIndexes; i++) {
			List<Integer> iconGroup = new ArrayList<Integer>();
			if (i < standardViewFlowIndexes) {
				// Page i starts at icon i * 12 and takes 12 icons or whatever is left; with 100
				// icons, page 8 starts at 96 and takes 4.
				int loadArrayNum = i * qv_pageEmoNum;
				int iconGroupNum = 0;
				if (stardardExpression.length()
						- loadArrayNum >= qv_pageEmoNum) {
					iconGroupNum = qv_pageEmoNum;
				} else {
					iconGroupNum = stardardExpression.length()
							- loadArrayNum;
				}

				for (int j = 0; j < iconGroupNum; j++) {
					int icon = stardardExpression.getResourceId(loadArrayNum
							+ j, 0);
					iconGroup.add(icon);
				}
			} else {
				// VIP page numbers are shifted by the number of standard pages before the offset
				// is taken.
				int loadArrayNum = (i - standardViewFlowIndexes)
						* qv_pageEmoNum;
				int iconGroupNum = 0;
				if (vipExpression.length() - loadArrayNum >= qv_pageEmoNum) {
					iconGroupNum = qv_pageEmoNum;
				} else {
					iconGroupNum = vipExpression.length() - loadArrayNum;
				}

				for (int j = 0; j < iconGroupNum; j++) {
					int icon = vipExpression.getResourceId(loadArrayNum + j,
							0);
					iconGroup.add(icon);
				}
			}
			mExpressionIconArray.add(iconGroup);
		}
		// Index of the first VIP page; the click and switch handlers use it to tell the two groups
		// apart.
		final int chargePramLimit = standardViewFlowIndexes;
		EmojiAdapter expressionAdapter = new EmojiAdapter(
				mExpressionIconArray);
		expressionAdapter.setItemClickListener(new EmojiAdapter.ItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
						  long id) {
				int cursor = afterEditText.getSelectionStart();
				int pos = qv_input_emo_viewflow.getSelectedItemPosition();
				// pages from chargePramLimit on hold VIP expressions
				if (pos >= chargePramLimit) {
					// VIP level 3 and higher sends the VIP expression at once as a message.
					// Example with 9 standard pages: page 10, position 5 gives (10 - 9) * 12 + 5 =
					// 17.
					if (AppConfig.getUser(IvpFruitActivity.this).vipLevel >= 3) {
						pos = (pos - chargePramLimit) * qv_pageEmoNum
								+ position;
						qv_sendMsg(EmojiData.vipExpressionTexts[pos]);
					} else {
						Toast.makeText(IvpFruitActivity.this,
								R.string.imi_vip_expression_use_tip,
								Toast.LENGTH_SHORT).show();
					}
				} else {
					// Standard emoji text is instead inserted at the cursor; page 2, position 3
					// gives 2 * 12 + 3 = 27.
					pos = pos * qv_pageEmoNum + position;
					afterEditText.getText().insert(cursor, EmojiData.emojiTexts[pos]);// 把图片的位置信息插入到输入框中
				}
			}
		});
		qv_input_emo_viewflow.setAdapter(expressionAdapter);
		// The group buttons follow the page shown: pages before chargePramLimit select the
		// standard button, and later pages select the VIP button.
		qv_input_emo_viewflow.setOnViewSwitchListener(new ViewFlow.ViewSwitchListener() {
			@Override
			public void onSwitched(View view, int position) {
				if (position < chargePramLimit) {
					vipExprSwitchBtn.setSelected(false);
					standardExprSwitchBtn.setSelected(true);
				} else {
					vipExprSwitchBtn.setSelected(true);
					standardExprSwitchBtn.setSelected(false);
				}
			}
		});

		// Each group button jumps to the first page of its group.
		vipExprSwitchBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				vipExprSwitchBtn.setSelected(true);
				standardExprSwitchBtn.setSelected(false);
				qv_input_emo_viewflow.setSelection(chargePramLimit);
			}
		});
		standardExprSwitchBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				vipExprSwitchBtn.setSelected(false);
				standardExprSwitchBtn.setSelected(true);
				qv_input_emo_viewflow.setSelection(0);
			}
		});

		// The typed arrays are recycled once their resource ids are copied; the click handlers
		// only read the EmojiData texts.
		stardardExpression.recycle();
		vipExpression.recycle();
		// Set last, but many handlers use it, so none of them may run before this method has
		// finished.
		qv_imm = (InputMethodManager) mActivity
				.getSystemService(Context.INPUT_METHOD_SERVICE);
	}

    private AudienceView mAudienceView;
    private AudienceInfoDialog mUiDialog;
    private LinearLayout ll_more;
    private LinearLayout ll_more2;
    private ImageButton ib_more;
    private ImageButton ib_auto;
    private ImageButton ib_mute;
    private ImageButton ib_mute2;
    private ImageView iv_guide_bg, iv_guide_bet, iv_guide_bet_hand, iv_guide_fruit,iv_guide_fruit_hand;

    /**
     * The last chat server URL built by dochatFmsConnect.
     */
    private static String g_chatFMS_Url = "";


    /**
     * Switches the overlay page's panel by calling its script: false on page 0, true on any other
     * page.
     */
    private void togglePrivateOrPublicPanel() {
        if (mViewPager.getCurrentItem() == 0) {
            mMsgShowingWebView.loadUrl("javascript:togglePrivateOrPublicPanel(false)");
        } else {
            mMsgShowingWebView.loadUrl("javascript:togglePrivateOrPublicPanel(true)");
        }
    }

    /**
     * 设置所有人为默认聊天对象
     */
    private void initChatUser() {
        // Creates a new talk target for everyone, with id, levels and VIP all 0. addChatUser and
        // resetChatUser only change an existing target, so they do nothing before this has run.
        mRoomData.talkTarget = new RoomUserInfo();
        mRoomData.talkTarget.setId(0);
        mRoomData.talkTarget.setNickname(getString(R.string.imi_const_allpeople));
        mRoomData.talkTarget.setLevel(0);
        mRoomData.talkTarget.setRichLevel(0);
        mRoomData.talkTarget.setVip(0);
    }

    /**
     * 设置指定用户为聊聊对象
     */
    private void addChatUser(RoomAudienceInfo info) {
        // Copies id, name, levels and VIP from the selected audience into the existing target.
        if (mRoomData.talkTarget != null) {
            mRoomData.talkTarget.setId(info.id);
            mRoomData.talkTarget.setNickname(info.name);
            mRoomData.talkTarget.setLevel(info.level);
            mRoomData.talkTarget.setRichLevel(info.getRichLevel());
            mRoomData.talkTarget.setVip(info.vip);
        }
    }

    /**
     * 重新设置所有人为默认聊天对象
     */
    private void resetChatUser() {
        if (mRoomData.talkTarget != null) {
            mRoomData.talkTarget.setId(0);
            mRoomData.talkTarget.setNickname(getString(R.string.imi_const_allpeople));
            mRoomData.talkTarget.setLevel(0);
            mRoomData.talkTarget.setRichLevel(0);
            mRoomData.talkTarget.setVip(0);
        }
    }

    /**
     * Selects the given tab 100 ms later, closes the emoji panel and sets whisper mode.
     */
    private void talkWithUser(boolean isPrivate, int tabIndex) {
        LogUtil.d("IvpFruitActivity", "talkWithUser" + isPrivate);
        changeTab(tabIndex);
        if (mIsEmoShow) {
            hideInputEmotion();
        }
        mRoomData.isWhisper = isPrivate;
    }

    /**
     * The tab is selected 100 ms later through a handler on the calling thread's looper.
     */
    public void changeTab(final int tabIndex) {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                tabLayout.getTabAt(tabIndex).select();
            }
        }, 100);
    }

    /**
     * 获取 豆币余额
     */
    private void getMoney() {
        // Queries the coin balance (jsonRequest code 1033). Only code 200 stores jdnumber in
        // mRoomData.balance and asks updateGiftBalancehandler to redraw the balance views.
        HttpClient.with(this).request(ApiParams.jsonRequest(AuthRequestFactory.currencyParams(mRoomData.userId), 1033)).subscribe(new ApiSubscriber() {
            @Override
            public void onNext(Object result) {
                handleResult((JSONObject) result);
            }

            public void handleResult(JSONObject jsonObject) {
                LogUtil.i("IvpFruitActivity", "AAA getMoney result: " + jsonObject.toString());

                int code = jsonObject.optInt("code");

                // Only code 200 updates the balance; every other code is ignored and the old
                // balance stays.
                switch (code) {
                    case 200:
                        mRoomData.balance = jsonObject.optLong("jdnumber");
                        updateGiftBalancehandler.sendEmptyMessage(0);
                        break;
                }
            }
        });
    }


    @Override
    public void onNewPrivateMessageReceived() {
        // A private message that arrives while another page is shown sets the adapter's
        // new-message mark, from a new thread.
        if (mViewPager.getCurrentItem() != 1) {
            new Thread(new Runnable() {

                @Override
                public void run() {
                    fruitPageAdapter.setNewPrivateMessage(true);
                }
            }).start();
        }
    }

    @Override
    public void onPageScrollStateChanged(int arg0) {
    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {
    }

    /**
     * Any page change closes the emoji panel and the audience menu. The input bar shows on the
     * chat pages 0 and 1 and is hidden on every other page.
     */
    @Override
    public void onPageSelected(int position) {
        LogUtil.d("IvpFruitActivity", "==> onPageSelected: " + String.valueOf(position));
        hideInputEmotion();
        fruitPageAdapter.setCurrentPage(position);
        switch (position) {
            case 0:
                mAudienceView.hideMenu();
                mInputGroupLayout.setVisibility(View.VISIBLE);
                break;
            case 1:
                // Opening the private page clears the new-message mark, again from a new thread.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        fruitPageAdapter.setNewPrivateMessage(false);
                    }
                }).start();
                mAudienceView.hideMenu();
                mInputGroupLayout.setVisibility(View.VISIBLE);
                // Back on the private page with the everyone target, whisper mode is turned off.
                // The target is recognized by comparing its nickname with the localized everyone
                // label.
                if (mRoomData.talkTarget != null && getString(R.string.imi_const_allpeople).equals(mRoomData.talkTarget.getNickname())) {
                    mRoomData.isWhisper = false;
                }
                break;
            case 2:
                mAudienceView.hideMenu();
                mInputGroupLayout.setVisibility(View.GONE);
                if (mIsEmoShow) {
                    hideInputEmotion();
                }
                break;
            default:
                mAudienceView.hideMenu();
                mInputGroupLayout.setVisibility(View.GONE);
                if (mIsEmoShow) {
                    mIsEmoShow = false;
                    mLlToolbarEmoflipView.setVisibility(View.GONE);
                }
                break;
        }

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ib_more) {
            if (AppConfig.getUser(mActivity).vipLevel >= 8) {
                if (ll_more.getVisibility() == View.INVISIBLE) {
                    ib_more.setBackgroundResource(R.drawable.ivp_game_fruit_press);
                    ll_more.setVisibility(View.VISIBLE);
                } else {
                    ib_more.setBackgroundResource(R.drawable.ivp_game_fruit_normal);
                    ll_more.setVisibility(View.INVISIBLE);
                }
            } else {
                if (ll_more2.getVisibility() == View.INVISIBLE) {
                    ib_more.setBackgroundResource(R.drawable.ivp_game_fruit_press);
                    ll_more2.setVisibility(View.VISIBLE);
                } else {
                    ib_more.setBackgroundResource(R.drawable.ivp_game_fruit_normal);
                    ll_more2.setVisibility(View.INVISIBLE);
                }
            }
        } else if (id == R.id.ll_fruit_auto) {
            // Auto-bet and mute are saved preferences, so initViews shows their state again when
            // the screen next opens.
            if (!AppConfig.isFruitAutoBet(mActivity)) {
                AppConfig.setFruitAutoBet(mActivity, true);
                ib_auto.setBackgroundResource(R.drawable.ivp_game_fruit_choose_true);
            } else {
                AppConfig.setFruitAutoBet(mActivity, false);
                ib_auto.setBackgroundResource(R.drawable.ivp_game_fruit_choose_false);
            }
        } else if (id == R.id.ll_fruit_mute) {
            if (!AppConfig.isFruitMute(mActivity)) {
                AppConfig.setFruitMute(mActivity, true);
                ib_mute.setBackgroundResource(R.drawable.ivp_game_fruit_choose_true);
            } else {
                AppConfig.setFruitMute(mActivity, false);
                ib_mute.setBackgroundResource(R.drawable.ivp_game_fruit_choose_false);
            }
        } else if (id == R.id.ll_more2) {
            if (!AppConfig.isFruitMute(mActivity)) {
                AppConfig.setFruitMute(mActivity, true);
                ib_mute2.setBackgroundResource(R.drawable.ivp_game_fruit_choose_true);
            } else {
                AppConfig.setFruitMute(mActivity, false);
                ib_mute2.setBackgroundResource(R.drawable.ivp_game_fruit_choose_false);
            }
        } else if (id == R.id.rl_fruit) {
            if (ll_more.getVisibility() == View.VISIBLE) {
                ib_more.setBackgroundResource(R.drawable.ivp_game_fruit_normal);
                ll_more.setVisibility(View.INVISIBLE);
            }
            if (ll_more2.getVisibility() == View.VISIBLE) {
                ib_more.setBackgroundResource(R.drawable.ivp_game_fruit_normal);
                ll_more2.setVisibility(View.INVISIBLE);
            }
        } else if (id == R.id.iv_guide_bg) {
            iv_guide_bg.setVisibility(View.INVISIBLE);
            iv_guide_bet.setVisibility(View.INVISIBLE);
            iv_guide_bet_hand.setVisibility(View.INVISIBLE);
            iv_guide_fruit.setVisibility(View.INVISIBLE);
            iv_guide_fruit_hand.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Records the connection state. On success it requests the audience list and restarts the
     * 30-second refresh. In every case it forwards the status to mRtmpHandler as what 1.
     */
    @Override
    public void onConnectResult(int Status) {
        if (Status > 0) {
            bChatFMSConnected = true;
            LogUtil.d("IvpFruitActivity", "==> [conn]: chatServer Conn Success");

            mAudiencePanel.requestAudiences(0, 0, 0);
            isSetAud = true;
            mAudienceHandler.removeCallbacks(mAudienceRunnable);
            mAudienceHandler.postDelayed(mAudienceRunnable, 30000L);
        } else {
            bChatFMSConnected = false;
            LogUtil.d("IvpFruitActivity", "==> [conn]: chatServer Conn Failed!!!");
        }

        Message msg = new Message();
        msg.what = 1;
        msg.arg1 = Status;
        mRtmpHandler.sendMessage(msg);
    }

    public void dochatFmsConnect() {
        // Example: a messageFmsUrl of srv/chat and room 123 give srv/chat/123.
        g_chatFMS_Url = String.format("%s/%s", mMessageFmsUrl, mRoomId);
        try {
            // Connects with the user's id and nickname, the host id, the room id, the raw user
            // data and the verify code from the enter result.
            mChatConn.connect(g_chatFMS_Url, AppConfig.getUser(mActivity).uid, AppConfig.getUser(mActivity).nickName, mHostId,
                    "view", mRoomId, 1, "1", "1", mUserData, mVerifyCode);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Marks the connection as releasing so qv_sendMsg stops sending, forgets the connect thread so
     * a new one may start, and shuts the connection down.
     */
    private void dochatFmsRel() {
        bchatfmsReleasing = true;
        mchatfmsThread = null;
        mChatConn.shutdown();
    }

    /**
     * After connecting, shows the room's private notice once as a cached message when it is
     * non-empty.
     */
    private void doshowPriNotice() {
        if (!mRoomData.priNotice.isEmpty()) {
            mRoomRecvMsg.showCachedMessages(new ArrayList<>(Collections.singletonList(mRoomData.priNotice)), 0, mRoomData.hostId, mRoomData.hostNick,
                    AppConfig.getUser(mActivity).uid, AppConfig.getUser(mActivity).nickName);
        }
    }

    @Override
    public void onGetChatMessages(List<String> messages) {
    }

    /**
     * A sent message is echoed into the chat through the input bar.
     */
    @Override
    public void onSendMsg(String message) {
        mRoomRecvMsg.showMessage(message);
    }

    /**
     * Lowers the audience count at once and redraws it through mEnterRoomHandler on the main
     * thread.
     */
    @Override
    public void onParticipantLeft(int id, String name) {
        mAudienceView.setAudCnt(mAudienceView.getAudCnt() - 1);

        mEnterRoomHandler.post(new Runnable() {
            @Override
            public void run() {
                mAudienceView.refreshAudCnt();
            }
        });
    }

    @Override
    public void onLiveEnd() {
    }

    @Override
    public void onParticipantJoined(int id, String name) {
        // Joins are counted only once a successful connect has set isSetAud.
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

    /**
     * A user-exist notice for this user's own id leaves the room; the check runs on the main
     * thread.
     */
    @Override
    public void onUserExist(final int id) {
        mEnterRoomHandler.post(new Runnable() {
            @Override
            public void run() {
                if (AppConfig.getUser(mActivity).uid == id) {
                    doChatroomExit();
                }
            }
        });
    }

    @Override
    public void onForceClose() {
    }

    @Override
    public void onSocketException() {
    }

    @Override
    public void onGetStreamInfo(String streamInfo) {
    }

    @Override
    public void onSetShowBox(int code) {
    }

    // Called from the message web view: user name, charge and gift box links
    @JavascriptInterface
    public void onWebViewClick(String url) {
        // Called on the WebView's JavaScript thread, so the work is posted to webViewHandler. Each
        // message is a prefix plus data: quavevo_seed: opens a user's info, quavevo_charge: starts
        // charging or asks a guest to log in, and quavevo_giftbox: opens the fruit panel.
        final String message = url;
        LogUtil.v("IvpFruitActivity", "onWebViewClick");
        webViewHandler.post(new Runnable() {

            @Override
            public void run() {
                LogUtil.d("IvpFruitActivity", message);
                if (message.startsWith("quavevo_seed:")) {
                    // format: name|userId; the name may itself hold '|'
                    String seed = message.substring("quavevo_seed:".length());
                    // Example: the seed a|b|42 gives name a|b and id 42. A seed without any '|'
                    // does nothing.
                    int sep = seed.lastIndexOf('|');
                    if (sep < 0) {
                        return;
                    }
                    String[] result = { seed.substring(0, sep), seed.substring(sep + 1) };
                    LogUtil.d("IvpFruitActivity", "value0:" + result[0]);
                    LogUtil.d("IvpFruitActivity", "value1:" + result[1]);
                    int userId = Integer.valueOf(result[1]);
                    // The user's own id and non-positive ids open nothing. Any other id becomes
                    // selectedAudience, and its details are requested with 2185 passed to
                    // queryUserInfo.
                    if (userId > 0 && userId != mRoomData.userId) {
                        mRoomData.selectedAudience.id = userId;
                        mRoomData.selectedAudience.name = result[0];
                        if (mRoomData.selectedAudience.id > 0) {
                            HttpClient.with(IvpFruitActivity.this).request(RequestBuilder.queryUserInfo(AuthRequestFactory.userInfoParams(mRoomData.selectedAudience.id), 2185)).subscribe(new ApiSubscriber() {
                                @Override
                                public void onNext(Object result) {
                                    handleResult((JSONObject) result);
                                }

                                public void handleResult(JSONObject jsonResult) {
                                    LogUtil.i("IvpFruitActivity", "4200 jsondata: " + jsonResult);
                                    RoomAudienceInfo temp = new RoomAudienceInfo();
                                    temp.id = jsonResult.optInt("userId");
                                    temp.goodNum = jsonResult.optInt("goodnum");
                                    temp.name = jsonResult.optString("nickName");
                                    temp.avatarUrl = jsonResult.optString("avatar");
                                    temp.level = jsonResult.optInt("level");
                                    temp.setRichLevel(jsonResult.optInt("richLevel"));
                                    temp.vip = jsonResult.optInt("vipLevel");
                                    temp.badgeIds = jsonResult.optString("badgeIds");
                                    temp.car = jsonResult.optInt("car");

                                    // The dialog is filled and shown only when it is not already
                                    // showing, and it is sized after show.
                                    if (mUiDialog != null && !mUiDialog.isShowing()) {
                                        LogUtil.i("IvpFruitActivity", "info.goodnum: " + temp.goodNum);
                                        mUiDialog.setAudienceInfo(temp, mRoomData);
                                        mUiDialog.show();
                                        setInfoDialogDimens(mUiDialog);
                                    }
                                }
                            });
                        }
                    }
                } else if (message.startsWith("quavevo_charge:")) {
                    if (mRoomData.userId < 0) {
                        showLoginPromptDlg(REQUEST_LOGIN_CODE);
                    } else {
                        doPay(mRoomData.roomTn, 2336);
                    }
                } else if (message.startsWith("quavevo_giftbox:")) {
                    showFruitGiftView();
                }
            }
        });
    }

    private LinearLayout ll_fruit_auto, ll_fruit_mute, ll_fruit_desk,ll_win_bg,ll_win_bg22,ll_win_bg23,ll_bet_bg,ll_bet_choose;
    private RelativeLayout rl_fruit,ll_win_bg21;
    private ImageButton iv_coin_choose1,iv_coin_choose2,iv_coin_choose3;
    /**
     * The 18 ring buttons in ring order; their touch listeners read each button's index back
     * through getId.
     */
    private ImageButton ib1, ib2, ib3, ib4, ib5, ib6, ib7, ib8, ib9, ib10, ib11, ib12, ib13, ib14, ib15, ib16, ib17, ib18;
    /**
     * ivCoins holds the four coin buttons in value order, 1000 to 100000.
     */
    private ImageButton[] iBtns,ivCoins;
    private ImageView ivFruit1, ivFruit2, ivFruit3, ivFruit4, ivFruit5, ivFruit6;
    private ImageView ivFruit7, ivFruit8, ivFruit9, ivFruit10, ivFruit11, ivFruit12;
    private ImageView ivFruit13, ivFruit14, ivFruit15, ivFruit16, ivFruit17, ivFruit18;
    private ImageView iv_prize_fruit;
    //中奖动画
    private ImageView[] pIvs;
    /**
     * Bet markers. A touch switches on only p0, p3, p5, p9, p12 and p15, matching the six cells
     * that get a touch listener.
     */
    private ImageView p0, p2, p3, p4, p5, p6, p8, p9, p11, p12, p13, p15, p17;
    private ImageView pLucky0,pLucky1,pLucky2,pLucky3,pLucky4,pLucky5;
    /**
     * Lucky marks over the six history slots.
     */
    private ImageView[] luckys;

    private TextView tvBetStatus;

    private TextView tv_win_bg21,tv_win_bg22_1,tv_win_bg22_2,tv_win_bg23_1,tv_win_bg23_2,tv_win_bg23_3;
    private ImageView iv_win_bg21,iv_win_bg22_1,iv_win_bg22_2,iv_win_bg23_1,iv_win_bg23_2,iv_win_bg23_3;
    /**
     * Seven digit images for the won coins; iv_win_coin_1 shows the lowest digit.
     */
    private ImageView iv_win_coin_7,iv_win_coin_6,iv_win_coin_5,iv_win_coin_4,iv_win_coin_3,iv_win_coin_2,iv_win_coin_1;

    private ProgressBar prizeBar0, prizeBar1;
    /**
     * Six history images, slot 0 the newest.
     */
    private ImageView[] prizeIvs;
    private ImageView prizeIv0, prizeIv1, prizeIv2, prizeIv3, prizeIv4, prizeIv5;

    /**
     * Finds and sizes the game views, gives the ring buttons and coins index ids and listeners,
     * loads the sounds and restores the saved auto-bet and mute icons.
     */
    private void initViews() {
        ll_more = (LinearLayout) findViewById(R.id.ll_more);
        ll_fruit_auto = (LinearLayout) findViewById(R.id.ll_fruit_auto);
        ll_fruit_mute = (LinearLayout) findViewById(R.id.ll_fruit_mute);
        ib_more = (ImageButton) findViewById(R.id.ib_more);
        ib_auto = (ImageButton) findViewById(R.id.ib_auto);
        ib_mute = (ImageButton) findViewById(R.id.ib_mute);
        ll_more2 = (LinearLayout) findViewById(R.id.ll_more2);
        ib_mute2 = (ImageButton) findViewById(R.id.ib_mute2);
        rl_fruit = (RelativeLayout) findViewById(R.id.rl_fruit);
        rl_fruit.setOnClickListener(this);
        ib_more.setOnClickListener(this);
        ll_more2.setOnClickListener(this);
        ll_fruit_auto.setOnClickListener(this);
        ll_fruit_mute.setOnClickListener(this);
        if (AppConfig.isFruitAutoBet(mActivity)){
            ib_auto.setBackgroundResource(R.drawable.ivp_game_fruit_choose_true);
        }
        if (AppConfig.isFruitMute(mActivity)){
            ib_mute.setBackgroundResource(R.drawable.ivp_game_fruit_choose_true);
            ib_mute2.setBackgroundResource(R.drawable.ivp_game_fruit_choose_true);
        }

        ib1 = (ImageButton) findViewById(R.id.ibtn_1);
        ib2 = (ImageButton) findViewById(R.id.ibtn_2);
        ib3 = (ImageButton) findViewById(R.id.ibtn_3);
        ib4 = (ImageButton) findViewById(R.id.ibtn_4);
        ib5 = (ImageButton) findViewById(R.id.ibtn_5);
        ib6 = (ImageButton) findViewById(R.id.ibtn_6);
        ib7 = (ImageButton) findViewById(R.id.ibtn_7);
        ib8 = (ImageButton) findViewById(R.id.ibtn_8);
        ib9 = (ImageButton) findViewById(R.id.ibtn_9);
        ib10 = (ImageButton) findViewById(R.id.ibtn_10);
        ib11 = (ImageButton) findViewById(R.id.ibtn_11);
        ib12 = (ImageButton) findViewById(R.id.ibtn_12);
        ib13 = (ImageButton) findViewById(R.id.ibtn_13);
        ib14 = (ImageButton) findViewById(R.id.ibtn_14);
        ib15 = (ImageButton) findViewById(R.id.ibtn_15);
        ib16 = (ImageButton) findViewById(R.id.ibtn_16);
        ib17 = (ImageButton) findViewById(R.id.ibtn_17);
        ib18 = (ImageButton) findViewById(R.id.ibtn_18);

        ll_fruit_desk = (LinearLayout) findViewById(R.id.ll_fruit_desk);

        iBtns = new ImageButton[]{ib1, ib2, ib3, ib4, ib5, ib6, ib7, ib8, ib9, ib10, ib11, ib12, ib13, ib14, ib15, ib16, ib17, ib18};
        // Each bet button's id becomes its index in iBtns
        for (int i = 0; i < iBtns.length; i++) {
            iBtns[i].setId(i);
        }

        ivFruit1 = (ImageView) findViewById(R.id.iv_fruit_1_icon);
        ivFruit2 = (ImageView) findViewById(R.id.iv_fruit_2_icon);
        ivFruit3 = (ImageView) findViewById(R.id.iv_fruit_3_icon);
        ivFruit4 = (ImageView) findViewById(R.id.iv_fruit_4_icon);
        ivFruit5 = (ImageView) findViewById(R.id.iv_fruit_5_icon);
        ivFruit6 = (ImageView) findViewById(R.id.iv_fruit_6_icon);
        ivFruit7 = (ImageView) findViewById(R.id.iv_fruit_7_icon);
        ivFruit8 = (ImageView) findViewById(R.id.iv_fruit_8_icon);
        ivFruit9 = (ImageView) findViewById(R.id.iv_fruit_9_icon);
        ivFruit10 = (ImageView) findViewById(R.id.iv_fruit_10_icon);
        ivFruit11 = (ImageView) findViewById(R.id.iv_fruit_11_icon);
        ivFruit12 = (ImageView) findViewById(R.id.iv_fruit_12_icon);
        ivFruit13 = (ImageView) findViewById(R.id.iv_fruit_13_icon);
        ivFruit14 = (ImageView) findViewById(R.id.iv_fruit_14_icon);
        ivFruit15 = (ImageView) findViewById(R.id.iv_fruit_15_icon);
        ivFruit16 = (ImageView) findViewById(R.id.iv_fruit_16_icon);
        ivFruit17 = (ImageView) findViewById(R.id.iv_fruit_17_icon);
        ivFruit18 = (ImageView) findViewById(R.id.iv_fruit_18_icon);
        scrollPics = new ImageView[]{ivFruit1, ivFruit2, ivFruit3, ivFruit4, ivFruit5, ivFruit6, ivFruit7, ivFruit8, ivFruit9, ivFruit10, ivFruit11, ivFruit12, ivFruit13, ivFruit14, ivFruit15, ivFruit16, ivFruit17, ivFruit18};

        p0 = (ImageView) findViewById(R.id.iv_0);
        p2 = (ImageView) findViewById(R.id.iv_2);
        p3 = (ImageView) findViewById(R.id.iv_3);
        p4 = (ImageView) findViewById(R.id.iv_4);
        p5 = (ImageView) findViewById(R.id.iv_5);
        p6 = (ImageView) findViewById(R.id.iv_6);
        p8 = (ImageView) findViewById(R.id.iv_8);
        p9 = (ImageView) findViewById(R.id.iv_9);
        p11 = (ImageView) findViewById(R.id.iv_11);
        p12 = (ImageView) findViewById(R.id.iv_12);
        p13 = (ImageView) findViewById(R.id.iv_13);
        p15 = (ImageView) findViewById(R.id.iv_15);
        p17 = (ImageView) findViewById(R.id.iv_17);

        pIvs = new ImageView[]{p0, p2, p3, p4, p5, p6, p8, p9, p11, p12, p13, p15, p17};

        ll_bet_bg = (LinearLayout) findViewById(R.id.ll_bet_bg);
        ll_bet_choose = (LinearLayout) findViewById(R.id.ll_bet_choose);

        // Fixed desk and button sizes for common screen widths; other widths keep the layout values
        FrameLayout.LayoutParams layoutParams2 = (FrameLayout.LayoutParams) ll_fruit_desk.getLayoutParams();

        LogUtil.d("IvpFruitActivity","000 width: "+AppConfig.screenWidth);
        // Example: on a 1080 px wide screen the desk is 710 x 435 px and each cell is 165 px wide.
        // An 800 px screen keeps the layout's sizes.
        if (AppConfig.screenWidth > 480) {
            if (AppConfig.screenWidth == 540) {
                layoutParams2.width = 355;
                layoutParams2.height = 218;
            } else if (AppConfig.screenWidth == 720) {
                layoutParams2.width = 476;
                layoutParams2.height = 292;
            } else if (AppConfig.screenWidth == 1080) {
                layoutParams2.width = 710;
                layoutParams2.height = 435;
            } else if (AppConfig.screenWidth == 1440) {
                layoutParams2.width = 946;
                layoutParams2.height = 580;
            }
        }
        ll_fruit_desk.setLayoutParams(layoutParams2);
        for (int i = 0; i < iBtns.length; i++) {
            FrameLayout.LayoutParams layoutParams3 = (FrameLayout.LayoutParams) iBtns[i].getLayoutParams();
            FrameLayout.LayoutParams layoutParams6 = (FrameLayout.LayoutParams) scrollPics[i].getLayoutParams();

            if (AppConfig.screenWidth > 480) {
                if (AppConfig.screenWidth == 540) {
                    layoutParams3.width = 84;
                    layoutParams6.width = 84;

                } else if (AppConfig.screenWidth == 720) {
                    layoutParams3.width = 110;
                    layoutParams6.width = 110;

                } else if (AppConfig.screenWidth == 1080) {
                    layoutParams3.width = 165;
                    layoutParams6.width = 165;

                } else if (AppConfig.screenWidth == 1440) {
                    layoutParams3.width = 220;
                    layoutParams6.width = 220;

                }
            }
            iBtns[i].setLayoutParams(layoutParams3);
            scrollPics[i].setLayoutParams(layoutParams6);
            initIbtnLisener(i);
        }

        iv_coin_choose1 = (ImageButton) findViewById(R.id.iv_coin_choose1);
        iv_coin_choose2 = (ImageButton) findViewById(R.id.iv_coin_choose2);
        iv_coin_choose3 = (ImageButton) findViewById(R.id.iv_coin_choose3);
        iv_coin_choose4 = (ImageButton) findViewById(R.id.iv_coin_choose4);
        // The coin ids become 0..3 as well. They overlap the ring ids, but each listener only
        // compares ids of its own views.
        ivCoins = new ImageButton[]{iv_coin_choose1,iv_coin_choose2,iv_coin_choose3,iv_coin_choose4};

        for (int i = 0; i < ivCoins.length; i++) {
            ivCoins[i].setId(i);
        }

        initBetCoinsListener();

        prizeIv0 = (ImageView) findViewById(R.id.iv_prize_fruit0);
        prizeIv1 = (ImageView) findViewById(R.id.iv_prize_fruit1);
        prizeIv2 = (ImageView) findViewById(R.id.iv_prize_fruit2);
        prizeIv3 = (ImageView) findViewById(R.id.iv_prize_fruit3);
        prizeIv4 = (ImageView) findViewById(R.id.iv_prize_fruit4);
        prizeIv5 = (ImageView) findViewById(R.id.iv_prize_fruit5);
        prizeIvs = new ImageView[]{prizeIv0, prizeIv1, prizeIv2, prizeIv3, prizeIv4, prizeIv5};

        pLucky0 = (ImageView) findViewById(R.id.iv_prize_lucky0);
        pLucky1 = (ImageView) findViewById(R.id.iv_prize_lucky1);
        pLucky2 = (ImageView) findViewById(R.id.iv_prize_lucky2);
        pLucky3 = (ImageView) findViewById(R.id.iv_prize_lucky3);
        pLucky4 = (ImageView) findViewById(R.id.iv_prize_lucky4);
        pLucky5 = (ImageView) findViewById(R.id.iv_prize_lucky5);

        luckys = new ImageView[]{pLucky0,pLucky1,pLucky2,pLucky3,pLucky4,pLucky5 };


        prizeBar0 = (ProgressBar) findViewById(R.id.fruitPrizeBar0);
        prizeBar1 = (ProgressBar) findViewById(R.id.fruitPrizeBar1);


        tv0 = (TextView) findViewById(R.id.tv_apple_info);
        tv1 = (TextView) findViewById(R.id.tv_grape_info);
        tv2 = (TextView) findViewById(R.id.tv_orange_info);
        tv3 = (TextView) findViewById(R.id.tv_strawberry_info);
        tv4 = (TextView) findViewById(R.id.tv_pineapple_info);
        tv5 = (TextView) findViewById(R.id.tv_banana_info);

        gameTextDesc = (ImageView)findViewById(R.id.iv_text_prompt);

        fl_bet_timer = (FrameLayout)findViewById(R.id.fl_bet_timer);
        timerView1 = (ImageView)findViewById(R.id.iv_timer_1);
        timerView2 = (ImageView)findViewById(R.id.iv_timer_2);

        intSoundPoolListener();

        iv_prize_fruit = (ImageView)findViewById(R.id.iv_showPrizeFruit);
        ll_win_bg = (LinearLayout)findViewById(R.id.ll_win_bg);
        ll_win_bg21 = (RelativeLayout)findViewById(R.id.ll_win_bg21);
        ll_win_bg22 = (LinearLayout)findViewById(R.id.ll_win_bg22);
        ll_win_bg23 = (LinearLayout)findViewById(R.id.ll_win_bg23);
        iv_win_bg21 = (ImageView)findViewById(R.id.iv_win_bg21);
        tv_win_bg21 = (TextView)findViewById(R.id.tv_win_bg21);
        iv_win_bg22_1 = (ImageView)findViewById(R.id.iv_win_bg22_1);
        iv_win_bg22_2 = (ImageView)findViewById(R.id.iv_win_bg22_2);
        tv_win_bg22_1 = (TextView)findViewById(R.id.tv_win_bg22_1);
        tv_win_bg22_2 = (TextView)findViewById(R.id.tv_win_bg22_2);
        iv_win_bg23_1 = (ImageView)findViewById(R.id.iv_win_bg23_1);
        iv_win_bg23_2 = (ImageView)findViewById(R.id.iv_win_bg23_2);
        iv_win_bg23_3 = (ImageView)findViewById(R.id.iv_win_bg23_3);
        tv_win_bg23_1 = (TextView)findViewById(R.id.tv_win_bg23_1);
        tv_win_bg23_2 = (TextView)findViewById(R.id.tv_win_bg23_2);
        tv_win_bg23_3 = (TextView)findViewById(R.id.tv_win_bg23_3);

        iv_win_coin_7 = (ImageView) findViewById(R.id.iv_win_coin_7);
        iv_win_coin_6 = (ImageView) findViewById(R.id.iv_win_coin_6);
        iv_win_coin_5 = (ImageView) findViewById(R.id.iv_win_coin_5);
        iv_win_coin_4 = (ImageView) findViewById(R.id.iv_win_coin_4);
        iv_win_coin_3 = (ImageView) findViewById(R.id.iv_win_coin_3);
        iv_win_coin_2 = (ImageView) findViewById(R.id.iv_win_coin_2);
        iv_win_coin_1 = (ImageView) findViewById(R.id.iv_win_coin_1);

        iv_guide_bg = (ImageView)findViewById(R.id.iv_guide_bg);
        iv_guide_bg.setOnClickListener(this);
        iv_guide_fruit = (ImageView)findViewById(R.id.iv_guide_fruit);
        iv_guide_fruit_hand = (ImageView)findViewById(R.id.iv_guide_fruit_hand);
        iv_guide_bet = (ImageView)findViewById(R.id.iv_guide_bet);
        iv_guide_bet_hand = (ImageView)findViewById(R.id.iv_guide_bet_hand);

        tv_coins_num = (TextView)findViewById(R.id.tv_coins_num);
        // Shows the fruit currency until the first balance reply replaces it.
        tv_coins_num.setText(""+ mRoomData.virtualCurrency);
        tvBetStatus = (TextView) findViewById(R.id.tv_betStatus);
        mTvRoundNum = (TextView) findViewById(R.id.tv_fruit_round);
    }



	/**
	 * Type code passed to FruitDialog for the HTTP error dialog.
	 */
	private static int CONN_ERROR;

	//  for sound
	private SoundPool soundPool;
	/**
	 * Sample ids returned by soundPool.load; playSound plays them once soundFlag is set.
	 */
	private int soundCountTimerId;
	private int soundPrepareBetId;	
	private int soundWaitPrizeId;
	private int soundScrollId;
	private int soundReverseId;
	private int soundPrizeId;
	/**
	 * Pending hide of the bet status label, kept so that a newer status can cancel it.
	 */
	private Runnable statusRunnable;

	

	/**
	 * Only cells 0, 3, 5, 9, 12 and 15 fall to default and get a bet listener; the other twelve
	 * cells are listed so they are skipped.
	 */
	private void initIbtnLisener(int index)
	{
		switch(index)
		{
		case 1:
		case 7:
		case 10:
		case 14:
		case 16:
			break;
		case  2:
		case  4:
		case  6:
		case  8:
		case  11:
		case  13:
		case  17:					//这些块未设置点击事件
			break;
		default:
			iBtns[index].setOnTouchListener(new View.OnTouchListener() {
				@Override
				public boolean onTouch(View v, MotionEvent event) {
					
					// While betting is open, a touch hides the old markers, opens the coin
					// chooser, shows the bet guide once (AppConfig keeps the flag), marks the
					// touched cell and stores its server bet id.
					if(bAcceptBet)
					{
						//清除初始竞猜区域
						for(ImageView iv : pIvs )
						{
							iv.setVisibility(View.INVISIBLE);
						}
						ll_bet_bg.setVisibility(View.VISIBLE);
						ll_bet_choose.setVisibility(View.VISIBLE);

						if(!AppConfig.isFruitGuideShown(mActivity))
						{	
							iv_guide_bg.setVisibility(View.VISIBLE);
							iv_guide_bet.setVisibility(View.VISIBLE);
							iv_guide_bet_hand.setVisibility(View.VISIBLE);
							AppConfig.setFruitGuideShown(mActivity, true);
						}

						if(v.getId() == 0)
							p0.setVisibility(View.VISIBLE);
						else if(v.getId() == 3)
							p3.setVisibility(View.VISIBLE);
						else if(v.getId() == 5)
							p5.setVisibility(View.VISIBLE);
						else if(v.getId() == 9)
							p9.setVisibility(View.VISIBLE);
						else if(v.getId() == 12)
							p12.setVisibility(View.VISIBLE);
						else if(v.getId() == 15)
							p15.setVisibility(View.VISIBLE);

						curBetId = FruitBetView.getBetId(v.getId()); // 将点击区域转换为 服务器竞猜需要的 竞猜区域标识
						gameTextDesc.setBackgroundResource(R.drawable.ivp_game_fruit_choose_coin);				

					}
					// Returns false so the button still handles the touch itself.
					return false;
				}
			});			
			break;
		}				
	}

	private void intSoundPoolListener()
	{
		// Up to five sounds at once on the music stream; six samples are loaded below.
		soundPool = new SoundPool(5, AudioManager.STREAM_MUSIC, 0);
		soundCountTimerId = soundPool.load(this, R.raw.count_timer, 1);
		soundPrepareBetId = soundPool.load(this, R.raw.preare_bet, 1);	
		soundWaitPrizeId = soundPool.load(this, R.raw.wait_prize, 1);
		soundScrollId = soundPool.load(this, R.raw.normal_move, 1);
		soundReverseId = soundPool.load(this, R.raw.lucky_move, 1);
		soundPrizeId = soundPool.load(this, R.raw.win_prize, 1);
		// soundFlag turns true when the first sample finishes, whatever its status.
		soundPool.setOnLoadCompleteListener( new SoundPool.OnLoadCompleteListener() 
		{
			@Override
			public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {					
				soundFlag = true;	
			}
		});
	}
	
	/**
	 * Coin ids 0 to 3 choose 1000, 5000, 10000 or 100000 coins. The last needs VIP above
	 * BET_VIPLEVEL_LIMIT; otherwise a toast shows and no bet is placed. A chosen coin closes the
	 * chooser and sends a bet for the cell stored in curBetId.
	 */
	private void initBetCoinsListener()
	{
		for(ImageButton i: ivCoins)
		{
			i.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {

					if(v.getId() == 0)
					{					
						ivCoins[0].setBackgroundResource(R.drawable.ivp_game_fruit_bet1_press);					
						curBetCoin = 1000;
					}
					else if(v.getId() == 1)
					{
						ivCoins[1].setBackgroundResource(R.drawable.ivp_game_fruit_bet2_press);
						curBetCoin = 5000;
					}
					else if(v.getId() == 2)
					{
						ivCoins[2].setBackgroundResource(R.drawable.ivp_game_fruit_bet3_press);
						curBetCoin = 10000;
					}
					else if(v.getId() == 3)
					{
						// Example: VIP 6 can bet 100000, while VIP 5 gets the toast.
						if(AppConfig.getUser(mActivity).vipLevel > BET_VIPLEVEL_LIMIT )  //限定贵族开始可以竞猜10w
						{
							ivCoins[3].setBackgroundResource(R.drawable.ivp_game_fruit_bet4_press);
							curBetCoin = 100000;
						}
						else
						{
							showToast(R.string.imi_fruit_bet_10w_failed);
							return;
						}
					}				
					ll_bet_bg.setVisibility(View.INVISIBLE);
					ll_bet_choose.setVisibility(View.INVISIBLE);	
					gameTextDesc.setBackgroundResource(R.drawable.ivp_game_fruit_click);

					userBetRequest(curBetId,curBetCoin);	

				}
			});
		}
	}
	
	/**
	 * Requests user/loadInitData. The reply goes to mFruitHandler as what 0, and a failure opens
	 * the HTTP error dialog.
	 */
	private void initFruitRequest() {
		// The Message is created here and filled in the callback.
		Message fruitmsg = new Message();

		HashMap<String, String> params = new HashMap<String, String>();
		params.put("roomId",mRoomId);	
		params.put("userId", mRoomData.userId+"");// 用户id
		params.put("userSecretKey",mRoomData.userSecretKey);// 服务器返回，登录秘钥
		HttpClient.with(this)
		.request(ApiRequest.create(params,"user/loadInitData",2))
		.subscribe(new ApiSubscriber() {
			@Override
			public void onNext(Object data) {
				handleResponse((JSONObject) data);
			}

			public void handleResponse(JSONObject object) {								
				fruitmsg.what = 0;
				fruitmsg.obj = object;
				mFruitHandler.sendMessage(fruitmsg);
			}

			@Override
			public void onError(Throwable tr) {
				showHttpErrorDialog();
			}
		});
	}
	
	// 竞猜
	public void userBetRequest(int betId, int betCoin) {
		
		LogUtil.debug("IvpFruitActivity", "betId: " + betId);
		LogUtil.debug("IvpFruitActivity", "betCoin: " + betCoin);

		// Places a bet through userBet/bet. Result 1 shows the bets and refreshes the balance, and
		// -8 opens the balance prompt. -8, -13 and -7 all clear the chosen cell and coin. Every
		// result then shows a status label, and a network error shows it as -999.
		HashMap<String, String> params = RequestParams
				.betParams(mRoomId,mRoomData.userId + "", mRoomData.userSecretKey,
						betId, betCoin);
		HttpClient.with(this)
		.request(
				ApiRequest.create(params, "userBet/bet",
						2))
						.subscribe(new ApiSubscriber() {
							@Override
							public void onNext(Object data) {
								handleResponse((JSONObject) data);
							}

							public void handleResponse(JSONObject object) {

								LogUtil.debug("IvpFruitActivity", "000 fruit bet return: data = "
										+ object.toString());

								try {
									int retCode = object.getInt("result");
									// A reply that arrives after onStop is dropped entirely.
									if(bOnStop)
									{
										LogUtil.debug("TAG", "user bet http return,while now is onstop");
									}
									else
									{
										if (retCode == 1) {
											FruitBetView.showBetInfo(
													object.getJSONObject("data"),tv0,tv1,tv2,tv3,tv4,tv5);
											getMoney(); // 成功之后，获取余额
										} else if (retCode == -8) {		
											showBalancePromtDlg(mRoomData.roomTn);
											curBetId = 0; 
											curBetCoin = 0;
										} 
										else if (retCode == -13) {
											curBetId = 0; 
											curBetCoin = 0;
										} 
										else if (retCode == -7) {
											curBetId = 0; 
											curBetCoin = 0;
										} 

										showBetStatus(retCode, betId);
									}								
								} catch (JSONException e1) {
									LogUtil.error("IvpFruitActivity", " FRUIT_BET: json exception!");
									e1.printStackTrace();
								}
							}

							@Override
							public void onError(Throwable tr) {
								LogUtil.error("IvpFruitActivity", "000 bet http error, bet fruitId:= " + betId);
								// -999 shows the red failed label for this fruit.
								showBetStatus(-999, betId);
							}
						});
	}

	// 获得中奖
	public void getPrize() {		
		// Asks user/getPrize for this round's cells and gifts with a fixed serialId of 1; the
		// reply reaches mFruitHandler as what 2.
		Message fruitmsg = new Message();

		HashMap<String, String> params = new HashMap<String, String>();
		params.put("roomId",mRoomId);	
		params.put("userId", mRoomData.userId+"");// 用户id
		params.put("userSecretKey", mRoomData.userSecretKey);// 服务器返回，登录秘钥
		params.put("serialId", String.valueOf(1));
		HttpClient.with(this)
		.request(ApiRequest.create(params,"user/getPrize",2))
		.subscribe(new ApiSubscriber() {
			@Override
			public void onNext(Object data) {
				handleResponse((JSONObject) data);
			}

			public void handleResponse(JSONObject object) {	
				fruitmsg.what = 2;
				fruitmsg.obj = object;
				mFruitHandler.sendMessage(fruitmsg);
			}

			@Override
			public void onError(Throwable tr) {			
				showHttpErrorDialog();
			}
		});	
	}
	
	// 同步房间状态
	public void syncStatus() {
		// Asks user/syncStatus for the time left in the wait stage; the reply reaches
		// mFruitHandler as what 3.
		Message fruitmsg = new Message();

		HashMap<String, String> params = new HashMap<String, String>();
		params.put("roomId",mRoomId);	
		params.put("userId", mRoomData.userId+"");// 用户id
		params.put("userSecretKey", mRoomData.userSecretKey);// 服务器返回，登录秘钥
		HttpClient.with(this)
		.request(ApiRequest.create(params,"user/syncStatus",2))
		.subscribe(new ApiSubscriber() {
			@Override
			public void onNext(Object data) {
				handleResponse((JSONObject) data);
			}

			public void handleResponse(JSONObject object) {
				fruitmsg.what = 3;
				fruitmsg.obj = object;
				mFruitHandler.sendMessage(fruitmsg);
			}

			@Override
			public void onError(Throwable tr) {							
				showHttpErrorDialog();
			}
		});		
	}

	@Override
	public void OnFruitExchange() {

		// Each won gift is exchanged with its own request, unless the screen is stopped.
		if(bOnStop)
		{
			//do nothing
		}
		else
		{
			for(HashMap<String ,Integer> hm :giftList)
			{
				giftAutoExchange(hm);
			}

		}		
	}
	
	@Override
	public void OnFruitUpdate() {

		// While the panel is hidden, this makes the next opening refresh the grid again.
		if(!isFruitShow)
		{
			isFirstShowFruit = true;
		}
		getFruitData(1);
	}
	
	/**
	 * Exchanges one won gift with the same parameters as sendFruit; success reloads the panel in
	 * mode 1.
	 */
	private void giftAutoExchange(HashMap<String, Integer>hm)
	{
		// Unboxing needs both keys in the map; the prize reply parsing puts both into every entry.
		final int giftId = hm.get("giftId");
		final int number = hm.get("nums");

		HashMap<String, String> params = new HashMap<String, String>();			
		{
			params.put("callback","mobile");
			params.put("userId", mRoomData.userId + "");//用户id
			params.put("hostId", "9002");
			params.put("userSecretKey", mRoomData.userSecretKey);//服务器返回，登录秘钥
			params.put("giftId", giftId + "");
			params.put("nums", number + "");	
		}

		HttpClient.with(this).request(ApiRequest.create(params, "user/giftExchange", 2)).subscribe(new ApiSubscriber() {
			@Override
			public void onNext(Object data) {
				handleResponse((JSONObject) data);
			}

			public void handleResponse(JSONObject object) {	
				LogUtil.debug("IvpFruitActivity", "AAA giftAutoExchange result: " +object.toString()); 
				if(object.optInt("result") == 1)
				{
					getFruitData(1);
				}				
			}
		});	
	}


	//竞猜状态显示
	private void showBetStatus(int result,int betId)
	{
		// Sizes, colors and words the status label by result. 1 gives a white success with the
		// fruit name (140 dp), -7 a red not-betting label (220 dp), -14 a white bet-again label
		// (200 dp), -13 or -999 a red failure with the fruit name (200 dp), and anything else a
		// white system failure (140 dp). At density 3, 140 dp is 420 px.
		android.widget.FrameLayout.LayoutParams layoutParams = (android.widget.FrameLayout.LayoutParams) tvBetStatus.getLayoutParams();
		if(result == 1)
		{
			layoutParams.width = (int) (140*AppConfig.density);
			tvBetStatus.setLayoutParams(layoutParams);	
			tvBetStatus.setTextColor(Color.WHITE);
			tvBetStatus.setText(FruitBetView.getFruitName(betId) + " " + getString(R.string.imi_fruit_bet_success));
		}
		else if(result == -7)
		{
			layoutParams.width = (int) (220*AppConfig.density); 
			tvBetStatus.setLayoutParams(layoutParams);
			tvBetStatus.setTextColor(Color.RED);
			tvBetStatus.setText(getString(R.string.imi_fruit_not_betting));
		}		
		else if(result == -14)
		{
			layoutParams.width = (int) (200*AppConfig.density); 
			tvBetStatus.setLayoutParams(layoutParams);		
			tvBetStatus.setTextColor(Color.WHITE);
			tvBetStatus.setText(getString(R.string.imi_fruit_bet_again));
		}	
		else if(result == -13 || result == -999)
		{
			layoutParams.width = (int) (200*AppConfig.density); 
			tvBetStatus.setLayoutParams(layoutParams);		
			tvBetStatus.setTextColor(Color.RED);
			tvBetStatus.setText(FruitBetView.getFruitName(betId) + " " + getString(R.string.imi_fruit_bet_failed));
		}
		else
		{
			layoutParams.width = (int) (140*AppConfig.density); 
			tvBetStatus.setLayoutParams(layoutParams);
			tvBetStatus.setTextColor(Color.WHITE);
			tvBetStatus.setText(R.string.imi_fruit_bet_failed_system);
		}

		tvBetStatus.setVisibility(View.VISIBLE);
		// A pending hide is cancelled, so the newest label stays a full second.
		if(statusRunnable != null)
		{
			statusHdl.removeCallbacks(statusRunnable);
		}
		statusRunnable = new Runnable() {
			public void run() {
				tvBetStatus.setVisibility(View.INVISIBLE);
				statusRunnable = null;
			}
		};
		statusHdl.postDelayed(statusRunnable, 1000);		
	}

	/**
	 * Orders the two lucky cells so the backward run from stopPos0 (index going down, wrapping
	 * from 0 to 17) reaches stopPos1 first. When both cells lie on one side of stopPos0, the
	 * larger comes first: stopPos0 10 with 3 and 7 gives 7 then 3. When they lie on different
	 * sides, the smaller comes first: stopPos0 10 with 14 and 4 gives 4 then 14.
	 */
	public void setStopPos()
	{
		LogUtil.debug("IvpFruitActivity", "000 stopPos1: " + stopPos1);	
		LogUtil.debug("IvpFruitActivity", "000 stopPos2: " + stopPos2);		
		if( (stopPos1 < stopPos0 && stopPos2 < stopPos0 ) || (stopPos1 > stopPos0 && stopPos2 > stopPos0))	//找出中间位
		{ 
			if(stopPos1 < stopPos2)
			{
				changePos();
			}
		}
		else if(stopPos1 > stopPos2)
		{
			changePos();
		}
		LogUtil.debug("IvpFruitActivity", "111 stopPos1: " + stopPos1);	
		LogUtil.debug("IvpFruitActivity", "111 stopPos2: " + stopPos2);		
	}
	
	/**
	 * Swaps stopPos1 and stopPos2.
	 */
	public void changePos()
	{
		int tempStop = stopPos1;
		stopPos1 = stopPos2;
		stopPos2 = tempStop;	
	}

	/**
	 * Shows frDialog and, 4 s later, closes it, stops the game and leaves the room; nothing
	 * happens if the screen is already finishing. frDialog must have been replaced just before the
	 * call.
	 */
	public void showFruitQuitDialog() {
		if(!this.isFinishing())
		{
			frDialog.setContentView(R.layout.ivp_common_fruit_dialog);		
			frDialog.show();

			Handler hd = new Handler();
			hd.postDelayed(new Runnable() {
				@Override
				public void run() {
					frDialog.dismiss();
					cleanGameStatus();		
					doChatroomExit();
				}
			}, 4000);
		}
	}

	/**
	 * Dialog result 1 reloads the room, and any other result leaves it. Back and search keys are
	 * swallowed and outside taps are ignored, and the game is stopped while the dialog shows.
	 */
	public void showHttpErrorDialog() {

		frDialog= new FruitDialog(mActivity, R.style.imi_fruitDialog, CONN_ERROR, new FruitDialog.FruitDialogCallback(){
			@Override
			public void onResult(int result) {
				if(result == 1)		//重连按钮
				{
					LogUtil.debug("IvpFruitActivity", "000 httperror,reloadFruitRoom ");
					reloadFruitRoom();
				}
				else				// 关闭按钮
				{
					doChatroomExit();
				}
			}
		});

		if(!this.isFinishing())
		{
			frDialog.setContentView(R.layout.ivp_common_fruit_dialog);	
			frDialog.setCanceledOnTouchOutside(false);
			frDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
				@Override
				public boolean onKey(DialogInterface arg0, int keyCode,
						KeyEvent event) {
					if(keyCode == KeyEvent.KEYCODE_SEARCH || keyCode == KeyEvent.KEYCODE_BACK)
					{
						return true;
					}
					return false;
				}
			});
			frDialog.show();
			LogUtil.debug("IvpFruitActivity", "000 httperror,cleanGameStatus ");
			cleanGameStatus();		
		}

	}

    /**
     * The latest cell-blink timer, replaced on each normal-round stop.
     */
    private ScrollPicTimer scrollPicMc;

    /**
     * The latest prize animation timer; its onFinish continues the round.
     */
    private PrizeFruitTimer showGiftMc;

    /**
     * The one tick timer, or null when none is running; start1 and start4Timer create it only when
     * it is null.
     */
    private Timer myTimer;

    /**
     * Walks the newest six entries from the end of the array and fills the history images and
     * lucky marks.
     */
    public void setPrizeHistory(JSONArray prizeArray) {
        try {
            for (int i = prizeArray.length() - 1; i >= prizeArray.length() - 6; i--) {
                JSONObject object = (JSONObject) prizeArray.get(i);
                int fruitId = object.getInt("fruitId");
                int luck = object.getInt("luck");
                HashMap<String, Integer> map = new HashMap<String, Integer>();
                map.put("fruitId", fruitId);
                map.put("isLucky", luck);
                // Slot length - 1 - i puts the newest entry in slot 0 and the sixth newest in slot
                // 5. With fewer than six entries,
                // get throws JSONException on a negative index and the catch ends the loop,
                // leaving the slots already filled.
                int slot = prizeArray.length() - 1 - i;
                fruitHistory[slot] = map;
                FruitBetView.setFruitImage(prizeIvs[slot], fruitId);
                // 幸运效果
                if (luck == 1) {
                    luckys[slot].setVisibility(View.VISIBLE);
                } else {
                    luckys[slot].setVisibility(View.INVISIBLE);
                }
                // Only the newest entry drives the prize bars: prizeBar0 is shown, and prizeBar1
                // only when that entry was lucky.
                if (i == prizeArray.length() - 1) {
                    prizeBar0.setVisibility(View.VISIBLE);
                    if (luck == 1) {
                        prizeBar1.setVisibility(View.VISIBLE);
                    } else {
                        prizeBar1.setVisibility(View.INVISIBLE);
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens betting for countTime seconds: accepts bets, dims the cells that cannot be bet on,
     * shows the prompt and timer, and starts the one-second tick if it is not running.
     */
    public void start1(int countTime) {
        bAcceptBet = true;
        // 设置状态
        setBtnAlpha();
        gameTextDesc.setBackgroundResource(R.drawable.ivp_game_fruit_click);
        gameTextDesc.setVisibility(View.VISIBLE);
        fl_bet_timer.setVisibility(View.VISIBLE);
        this.countTime = countTime;
        // A running tick timer is reused and picks up the new countTime on its next tick.
        if (myTimer == null) {
            myTimer = new Timer();
            myTimer.schedule(new GameTickTask(), 0, 1000);
        }
    }

    /**
     * Dims twelve cells to 40%. The cells left at full opacity are 0, 3, 5, 9, 12 and 15, the ones
     * with bet listeners.
     */
    @SuppressLint("NewApi")
    public void setBtnAlpha() {
        ib2.setAlpha(0.4f);
        ib3.setAlpha(0.4f);
        ib5.setAlpha(0.4f);
        ib7.setAlpha(0.4f);
        ib8.setAlpha(0.4f);
        ib9.setAlpha(0.4f);
        ib11.setAlpha(0.4f);
        ib12.setAlpha(0.4f);
        ib14.setAlpha(0.4f);
        ib15.setAlpha(0.4f);
        ib17.setAlpha(0.4f);
        ib18.setAlpha(0.4f);
    }

    public void cleanBetInfo() {
        tv0.setText("");
        tv1.setText("");
        tv2.setText("");
        tv3.setText("");
        tv4.setText("");
        tv5.setText("");
    }

    /**
     * Starts a spin: closes the coin chooser, restores all cells, posts the first scroll step and
     * schedules getPrize after remainingTime seconds (resume) or waitPrizeTime seconds (normal).
     */
    @SuppressLint("NewApi")
    public void start2(boolean useRemaining) {
        if (ll_bet_bg.getVisibility() == View.VISIBLE) {
            ll_bet_bg.setVisibility(View.INVISIBLE);
            ll_bet_choose.setVisibility(View.INVISIBLE);
        }
        for (int i = 0; i < iBtns.length; i++) {
            iBtns[i].setAlpha(1f);
        }
        scrollHdl.post(scrollRbl);
        if (useRemaining) {
            stopHdl.postDelayed(new Runnable() {

                @Override
                public void run() {
                    getPrize();
                }
            }, remainingTime * 1000);

        } else {
            stopHdl.postDelayed(new Runnable() {

                @Override
                public void run() {
                    getPrize();
                }
            }, waitPrizeTime * 1000);
        }
        gameTextDesc.setBackgroundResource(R.drawable.ivp_game_fruit_wait_prize);
        gameTextDesc.setVisibility(View.VISIBLE);
        fl_bet_timer.setVisibility(View.INVISIBLE);
    }

    /**
     * Works out the steps to the stop cells from the position at reply time. Example: currentPos
     * 40 (cell 4) with stopPos0 10 gives 6, and with stopPos0 2 gives 18 - (4 - 2) = 16. A
     * one-cell round then adds 36, giving 42 or 52.
     */
    public void calLeftSteps() {
        // 计算剩余步数
        if (stopPos0 >= currentPos % 18) {
            leftSteps = stopPos0 - currentPos % 18;
        } else {
            leftSteps = 18 - (currentPos % 18 - stopPos0);
        }
        LogUtil.log("IvpFruitActivity", "000 leftSteps: " + leftSteps);
        if (luckyFlag == 1) {
            // Backward distances wrap past 0: from stopPos0 10, stopPos1 7 is 3 steps away and
            // stopPos1 16 is 10 + 18 - 16 = 12.
            if (stopPos1 <= stopPos0) {
                leftLuckySteps1 = stopPos0 - stopPos1;
            } else {
                leftLuckySteps1 = stopPos0 + 18 - stopPos1;
            }
            if (stopPos2 <= stopPos1) {
                leftLuckySteps2 = stopPos1 - stopPos2;
            } else {
                leftLuckySteps2 = stopPos1 + 18 - stopPos2;
            }
            // The reverse run starts at the forward stop cell.
            currentLuckyPos = stopPos0;
            LogUtil.log("IvpFruitActivity", "leftLuckySteps1: " + leftLuckySteps1);
            LogUtil.log("IvpFruitActivity", "leftLuckySteps2: " + leftLuckySteps2);
        } else {
            // 没中奖,多转两圈
            leftSteps += 36;
        }
        LogUtil.log("IvpFruitActivity", "111 currentPos: " + currentPos % 18);
        LogUtil.log("IvpFruitActivity", "111 leftSteps: " + leftSteps);
    }

    /**
     * Takes one step per call, in three phases: forward until leftSteps reaches 0, then the
     * reverse run to stopPos1 and stopPos2 for a lucky round, or otherwise the final draw at
     * stopPos0 and the end of the spin.
     */
    public void scrollRound() {
        // 转圆圈
        if (stopPos0 == -1 || leftSteps > 0) {
            // 非幸运背景

            playSound(soundScrollId);

            drawBackground(currentPos, 0);
            // Before the stop cell is known, the ring speeds up with forwardSteps. After that it
            // runs at 100 ms per step and slows over the last six: 250 ms with 5-6 steps left, 500
            // ms with 2-4, 1000 ms with 1.
            if (leftSteps == -1) {
                if (forwardSteps < 2) {
                    speed = 800;
                } else if (2 <= forwardSteps && forwardSteps < 4) {
                    speed = 500;
                } else if (4 <= forwardSteps && forwardSteps < 6) {
                    speed = 250;
                } else {
                    speed = 100;
                }
            } else {
                if (leftSteps > 6) {
                    speed = 100;
                } else if (4 < leftSteps && leftSteps <= 6) { // 以下为判断离要停下的位置4格时，逐渐减速
                    speed = 250;
                } else if (2 <= leftSteps && leftSteps <= 4) {
                    speed = 500;
                } else if (leftSteps < 2) {
                    speed = 1000;
                }
            }
            // After leftSteps forward steps, currentPos % 18 equals stopPos0, and the next call
            // draws that cell.
            currentPos++;
            forwardSteps++;

            if (leftSteps > 0) {
                leftSteps--;
            }
        } else if (luckyFlag == 1) {
            // 幸运：反向转到两个额外的开奖位置
            speed = 250;
            LogUtil.log("IvpFruitActivity", "111currentLuckyPos: " + currentLuckyPos);
            // On the first reverse step at stopPos0, pauseFlag lets the pause run only once.
            // The next step comes 500 ms later.
            if (currentLuckyPos == stopPos0) {
                if (!pauseFlag) {
                    LogUtil.log("IvpFruitActivity", "反转之前，先暂停 ");
                    playSound(soundScrollId);
                    drawBackground(currentLuckyPos, 1);
                    currentLuckyPos--;
                    // Keeps currentLuckyPos in 1..18: stopPos0 0 steps back to 17, and stopPos0 1
                    // steps to 0, which becomes 18.
                    if (currentLuckyPos <= 0) {
                        currentLuckyPos += 18;
                    }
                    leftLuckySteps1--;
                    pauseFlag = true;
                    speed = 500;
                    return;
                }
                playSound(soundReverseId);
            } else {
                playSound(soundReverseId);
            }
            LogUtil.log("IvpFruitActivity", "222, turn back , currentLuckyPos: " + currentLuckyPos);
            drawBackground(currentLuckyPos, 1);
            // Until the first lucky cell is reached, only leftLuckySteps1 counts down.
            if (leftLuckySteps1 > 0) {
                leftLuckySteps1--;
            } else {
                // On stopPos1 (or on 18 when stopPos1 is cell 0) the ring draws the cell, steps on
                // and pauses through pausePos1Flag while that cell's prize animation plays;
                // PrizeFruitTimer.onFinish resumes the scroll.
                if ((currentLuckyPos == stopPos1 || currentLuckyPos - stopPos1 == 18) && !pausePos1Flag) {
                    LogUtil.log("IvpFruitActivity", "firstLuckyPos: " + currentLuckyPos);
                    drawBackground(currentLuckyPos, 1);
                    currentLuckyPos--;
                    if (currentLuckyPos == 0) {
                        currentLuckyPos = 18;
                    }
                    leftLuckySteps2--;
                    gameTextDesc.setBackgroundResource(0);
                    showGiftAnim(1);
                    pausePos1Flag = true;
                    return;
                }
                // Trace with stopPos0 10, stopPos1 7 and stopPos2 3: the ring draws 10, 9 and 8,
                // pauses on 7, then draws 6, 5 and 4 and ends on 3.
                if (leftLuckySteps2 <= 0) {
                    LogUtil.log("IvpFruitActivity", "secondLuckyPos: " + currentLuckyPos);
                    drawBackground(currentLuckyPos, 1);
                    scrollEnd();
                    return;
                }
                leftLuckySteps2--;
            }
            currentLuckyPos--;
            if (currentLuckyPos == 0) {
                currentLuckyPos = 18;
            }
        } else {
            // 结束
            playSound(soundScrollId);
            // Normal end: the stop cell is drawn, the spin ends and the cell blinks one second
            // later.
            drawBackground(currentPos, 0);
            scrollEnd();
            srcollPicAnim(stopPos0);
        }
    }

    /**
     * Clears the highlight of the two lucky cells; the stopPos0 highlight is left as it is.
     */
    public void cleanScrollPic() {
        if (stopPos1 != -1) {
            scrollPics[stopPos1].setBackgroundResource(0);
        }
        if (stopPos2 != -1) {
            scrollPics[stopPos2].setBackgroundResource(0);
        }
    }

    /**
     * Blinks the stop cell for 1.5 s at 250 ms ticks, starting after one second.
     */
    public void srcollPicAnim(final int pos) {
        showPrizeHdl.postDelayed(new Runnable() {

            @Override
            public void run() {
                scrollPicMc = new ScrollPicTimer(pos, 1500, 250);
                scrollPicMc.start();
            }
        }, 1000);
    }

    /**
     * Mode 0 shows only the current cell, with the forward highlight. Mode 1 shows the current
     * cell with the reverse highlight, keeps stopPos0 lit with the forward one and, once
     * leftLuckySteps1 is 0 or less, keeps stopPos1 lit too.
     */
    public void drawBackground(int pos, int mode) {// 0:恢复正常 1：显示闪动效果
        // Java's % keeps the sign, so the starting position -1 matches no cell and every cell is
        // hidden; 18 maps to 0.
        pos = pos % 18;
        if (mode == 0) {
            for (int i = 0; i < scrollPics.length; i++) {
                scrollPics[i].setBackgroundResource(R.drawable.ivp_game_fruit_positive);
                if (pos == i) {
                    scrollPics[i].setVisibility(View.VISIBLE);
                } else {
                    scrollPics[i].setVisibility(View.INVISIBLE);
                }
            }
        } else {
            for (int i = 0; i < scrollPics.length; i++) {
                scrollPics[i].setBackgroundResource(R.drawable.ivp_game_fruit_reverse);
                if (pos == i) {
                    scrollPics[i].setVisibility(View.VISIBLE);
                } else {
                    scrollPics[i].setVisibility(View.INVISIBLE);
                }
            }
            scrollPics[stopPos0].setBackgroundResource(R.drawable.ivp_game_fruit_positive);
            scrollPics[stopPos0].setVisibility(View.VISIBLE);
            if (leftLuckySteps1 <= 0) {
                // 中奖背景
                scrollPics[stopPos1].setBackgroundResource(R.drawable.ivp_game_fruit_reverse);
                scrollPics[stopPos1].setVisibility(View.VISIBLE);
            }
        }
    }

    public void playSound(int soundId) {
        if (soundFlag) {
            if (!AppConfig.isFruitMute(mActivity)) {
                // Left volume 1.0, right 0.5, priority 1, no loop, normal rate.
                soundPool.play(soundId, 1.0f, 0.5f, 1, 0, 1.0f);
            }
        }
    }

    /**
     * Ends the spin. Only a spinning round (stage 2) moves on to stage 3 and its prize animation:
     * at stopPos0 for a normal round, or at stopPos2 for a lucky one, because stopPos1 was already
     * animated during the pause.
     */
    public void scrollEnd() {
        // 停止转动
        cleanScrollStatus();
        gameTextDesc.setBackgroundResource(0);
        if (currentStatus == 2) {
            // 显示开奖动画
            currentStatus = 3;
            if (luckyFlag == 0) {
                showGiftAnim(0);
            } else {
                // 播放开奖动画
                showGiftAnim(2);
            }
        }
    }

    /**
     * Resets every per-spin counter and flag for the next round, while keeping the cell where the
     * ring stopped.
     */
    public void cleanScrollStatus() {
        currentPos = currentPos % 18; // 重置位置，对18取余。
        LogUtil.log("IvpFruitActivity", "this round is over,currentPos: " + currentPos);
        leftSteps = -1;
        leftLuckySteps1 = -1;
        leftLuckySteps2 = -1;
        speed = 800;
        scrolling = false;
        forwardSteps = 0;
        pauseFlag = false;
        pausePos1Flag = false;
    }

    /**
     * Shows the prize image and hides the timer; stages 0, 1 and 2 animate stopPos0, stopPos1 and
     * stopPos2.
     */
    public void showGiftAnim(int stage) {
        iv_prize_fruit.setVisibility(View.VISIBLE);
        fl_bet_timer.setVisibility(View.INVISIBLE);
        if (stage == 0) {
            startGiftAnim(stopPos0);
        } else if (stage == 1) {
            startGiftAnim(stopPos1);
        } else if (stage == 2) {
            startGiftAnim(stopPos2);
        }
    }

    /**
     * After 500 ms the prize image starts on frame 6, and PrizeFruitTimer runs for 1.5 s at 300 ms
     * ticks. A position of -1 only logs.
     */
    public void startGiftAnim(final int pos) {
        if (pos != -1) {
            showGiftHdl.postDelayed(new Runnable() {

                @Override
                public void run() {
                    FruitBetView.setPrizeFrame(iv_prize_fruit, pos, 6);
                    showGiftMc = new PrizeFruitTimer(pos, 1500, 300);
                    showGiftMc.start();
                }
            }, 500);
        } else {
            LogUtil.log("IvpFruitActivity", "开奖时未获得stoppos值");
        }
    }

    /**
     * Runs after the last prize animation. A win plays the sound and fills the one-, two- or
     * three-gift layout, the coin digits and the first-prize note. A loss shows the unlucky prompt
     * only if a bet was placed. Two seconds later the history is redrawn, and start4(false) begins
     * the wait through syncStatus.
     */
    public void showWinStatus() {
        if (bWin) {
            playSound(soundPrizeId);
            // 播放赢礼物的动画
            ll_win_bg.setVisibility(View.VISIBLE);
            // 要判断是几种奖
            if (giftList.size() == 1) {
                ll_win_bg21.setVisibility(View.VISIBLE);
                ll_win_bg22.setVisibility(View.INVISIBLE);
                ll_win_bg23.setVisibility(View.INVISIBLE);
                int giftId = giftList.get(0).get("giftId");
                int giftNums = giftList.get(0).get("nums");
                tv_win_bg21.setText("x " + giftNums);
                iv_win_bg21.setImageResource(FruitImageUtils.getGiftImage(giftId));
            } else if (giftList.size() == 2) {
                ll_win_bg21.setVisibility(View.INVISIBLE);
                ll_win_bg22.setVisibility(View.VISIBLE);
                ll_win_bg23.setVisibility(View.INVISIBLE);
                int giftId = giftList.get(0).get("giftId");
                int giftNums = giftList.get(0).get("nums");

                int giftId2 = giftList.get(1).get("giftId");
                int giftNums2 = giftList.get(1).get("nums");

                tv_win_bg22_1.setText("x " + giftNums);
                iv_win_bg22_1.setImageResource(FruitImageUtils.getGiftImage(giftId));

                tv_win_bg22_2.setText("x " + giftNums2);
                iv_win_bg22_2.setImageResource(FruitImageUtils.getGiftImage(giftId2));
            } else if (giftList.size() == 3) {
                ll_win_bg21.setVisibility(View.INVISIBLE);
                ll_win_bg22.setVisibility(View.INVISIBLE);
                ll_win_bg23.setVisibility(View.VISIBLE);
                int giftId = giftList.get(0).get("giftId");
                int giftNums = giftList.get(0).get("nums");

                int giftId2 = giftList.get(1).get("giftId");
                int giftNums2 = giftList.get(1).get("nums");

                int giftId3 = giftList.get(2).get("giftId");
                int giftNums3 = giftList.get(2).get("nums");

                tv_win_bg23_1.setText("x " + giftNums);
                iv_win_bg23_1.setImageResource(FruitImageUtils.getGiftImage(giftId));

                tv_win_bg23_2.setText("x " + giftNums2);
                iv_win_bg23_2.setImageResource(FruitImageUtils.getGiftImage(giftId2));

                tv_win_bg23_3.setText("x " + giftNums3);
                iv_win_bg23_3.setImageResource(FruitImageUtils.getGiftImage(giftId3));
            }
            showWinCoin();
            notifyPrize();
        } else {
            ll_win_bg.setVisibility(View.INVISIBLE);
            gameTextDesc.setVisibility(View.VISIBLE);
            if (curBetId == 0 || curBetCoin == 0) {
                gameTextDesc.setBackgroundResource(0);
            } else {
                gameTextDesc.setBackgroundResource(R.drawable.ivp_game_fruit_unlucky);
            }
        }
        winHdl.postDelayed(new Runnable() {

            @Override
            public void run() {
                if (bWin) {
                    ll_win_bg.setVisibility(View.INVISIBLE);
                }
                if (roundLotInfo != null) {
                    IvpFruitActivity.this.setPrizeHistory(roundLotInfo);
                }
                start4(false);
            }
        }, 2000);
    }

    /**
     * Splits winCoins into digits, lowest first, and shows them right to left in the seven coin
     * images. Example: 12345 gives 5, 4, 3, 2, 1, so coin_1 shows 5, coin_5 shows 1 and coins 6
     * and 7 are hidden. An amount below 100, zero included, shows no digits.
     */
    public void showWinCoin() {
        ArrayList<Integer> intList = new ArrayList<Integer>();
        int rem, result = winCoins;

        while (result != 0) {
            rem = result % 10;
            intList.add(rem);
            result = result / 10;
        }

        if (intList.size() >= 3) {
            LogUtil.d("IvpFruitActivity", "00 winCoins: " + winCoins);
            if (intList.size() < 3) {
                LogUtil.d("IvpFruitActivity", "intList.size(): " + intList.size());
            } else {
                iv_win_coin_3.setVisibility(ImageView.VISIBLE);
                iv_win_coin_2.setVisibility(ImageView.VISIBLE);
                iv_win_coin_1.setVisibility(ImageView.VISIBLE);

                FruitBetView.setCoinDigit(iv_win_coin_3, intList.get(2));
                FruitBetView.setCoinDigit(iv_win_coin_2, intList.get(1));
                FruitBetView.setCoinDigit(iv_win_coin_1, intList.get(0));

                // A three-digit amount shows only the lowest three digits and hides the four upper ones.
                if (intList.size() == 3) {
                    iv_win_coin_7.setVisibility(ImageView.GONE);
                    iv_win_coin_6.setVisibility(ImageView.GONE);
                    iv_win_coin_5.setVisibility(ImageView.GONE);
                    iv_win_coin_4.setVisibility(ImageView.GONE);
                } else {
                    iv_win_coin_4.setVisibility(ImageView.VISIBLE);
                    FruitBetView.setCoinDigit(iv_win_coin_4, intList.get(3));

                    if (intList.size() == 7) {
                        iv_win_coin_7.setVisibility(ImageView.VISIBLE);
                        iv_win_coin_6.setVisibility(ImageView.VISIBLE);
                        iv_win_coin_5.setVisibility(ImageView.VISIBLE);

                        FruitBetView.setCoinDigit(iv_win_coin_7, intList.get(6));
                        FruitBetView.setCoinDigit(iv_win_coin_6, intList.get(5));
                        FruitBetView.setCoinDigit(iv_win_coin_5, intList.get(4));
                    } else if (intList.size() == 6) {
                        iv_win_coin_7.setVisibility(ImageView.GONE);
                        iv_win_coin_6.setVisibility(ImageView.VISIBLE);
                        iv_win_coin_5.setVisibility(ImageView.VISIBLE);
                        FruitBetView.setCoinDigit(iv_win_coin_6, intList.get(5));
                        FruitBetView.setCoinDigit(iv_win_coin_5, intList.get(4));
                    } else if (intList.size() == 5) {
                        iv_win_coin_7.setVisibility(ImageView.GONE);
                        iv_win_coin_6.setVisibility(ImageView.GONE);
                        iv_win_coin_5.setVisibility(ImageView.VISIBLE);
                        FruitBetView.setCoinDigit(iv_win_coin_5, intList.get(4));
                    } else if (intList.size() == 4) {
                        iv_win_coin_7.setVisibility(ImageView.GONE);
                        iv_win_coin_6.setVisibility(ImageView.GONE);
                        iv_win_coin_5.setVisibility(ImageView.GONE);
                    }
                }
            }
        }
    }

    /**
     * 进入等待阶段
     * 
     * @param isResResume true：按剩余时间开始计时；false：同步状态
     */
    public void start4(boolean isResResume) {

        // Enters the wait stage: clears the chosen bet and hides the timer and prompt. true waits
        // out remainingTime locally, and false asks the server how long to wait.
        currentStatus = 4;
        curBetId = 0;
        curBetCoin = 0;

        fl_bet_timer.setVisibility(View.INVISIBLE);
        gameTextDesc.setVisibility(View.INVISIBLE);

        if (isResResume) {
            start4Timer(remainingTime);
        } else {
            syncStatus();
        }
    }

    public void start4Timer(int remTime) {
        if (myTimer == null) {
            // The stage-4 wait runs while countTime is above betTime, and betting takes the last
            // betTime ticks. For example, betTime 15 and remTime 10 give 25: the display shows 10 down to
            // 1, and at 15 the round switches to betting.
            countTime = betTime + remTime;
            myTimer = new Timer();
            myTimer.schedule(new GameTickTask(), 0L, 1000L);
        }
        if (gameTextDesc.getVisibility() == View.INVISIBLE) {
            gameTextDesc.setBackgroundResource(R.drawable.ivp_game_fruit_free);
            gameTextDesc.setVisibility(View.VISIBLE);
        }
        if (fl_bet_timer.getVisibility() == View.INVISIBLE) {
            fl_bet_timer.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Stops the game: resets the scroll state and stop cells, closes betting, restores the cells,
     * cancels the tick timer and pending scroll steps, and unregisters the screen watcher. Called
     * from onStop, screen off, onDestroy, the exit paths and the error dialogs.
     */
    @SuppressLint("NewApi")
    public void cleanGameStatus() {
        cleanScrollStatus();

        stopPos0 = -1;
        stopPos1 = -1;
        stopPos2 = -1;
        bAcceptBet = false;

        for (int i = 0; i < iBtns.length; i++) {
            iBtns[i].setAlpha(1.0f);
        }

        if (myTimer != null) {
            myTimer.cancel();
            myTimer = null;
        }

        if (scrollHdl != null) {
            scrollHdl.removeCallbacks(scrollRbl);
        }
        if (mEventWatcher != null) {
            mEventWatcher.unregister();
            mEventWatcher = null;
        }
    }

    /**
     * Posts the first-prize tip to the private chat once. This happens only when the init reply
     * gave isFirst 1 and AppConfig's per-user flag is still set; the flag is then cleared.
     */
    public void notifyPrize() {
        // 首次中奖提示
        if (isFirst == 1) {
            if (AppConfig.isFruitFirstPrize(mActivity, mRoomData.userId)) {
                // 记录已提示过首次中奖
                AppConfig.setFruitFirstPrize(mActivity, mRoomData.userId, false);

                String msg1 = getString(R.string.imi_fruit_first_prize);
                Boolean isSystem = true;
                WebChatBridge.addSystemTip(mRoomData.privateChatView, msg1, isSystem, this);
                WebChatBridge.addSystemTipItem(mRoomData.privateChatView, msg1, isSystem, this);
            }
        }

    }

    /**
     * Counts its ticks and resets the count when it finishes.
     */
    class BlinkTimer extends CountDownTimer {

        int tickCount = 0;

        public BlinkTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            tickCount = 0;
        }

        @Override
        public void onTick(long millisUntilFinished) {
            switch (tickCount % 2) {
                case 0:

                    break;

                case 1:
                    break;

                default:
                    break;
            }
            tickCount++;
        }
    }

    /**
     * Blinks one cell. On each tick the integer value millisUntilFinished / 250 decides: an even
     * value restores the highlight and an odd one clears it, and onFinish restores it at the end.
     * Example: 1000 ms left gives 4 and shows the cell, 750 gives 3 and clears it.
     */
    class ScrollPicTimer extends CountDownTimer {

        public int picIndex = -1;

        public ScrollPicTimer(int pic, long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
            picIndex = pic;
        }

        @Override
        public void onFinish() {
            updateBackground();
        }

        @Override
        public void onTick(long millisUntilFinished) {

            switch ((int) millisUntilFinished / 250 % 2) {
                case 0:
                    updateBackground();
                    break;

                case 1:
                    scrollPics[picIndex].setBackgroundResource(0);
                    break;

                default:
                    break;
            }
            scrollPics[picIndex].setVisibility(View.VISIBLE);
        }

        /**
         * Forward highlight for a normal round or for the stopPos0 cell; reverse highlight for the
         * lucky cells.
         */
        public void updateBackground() {
            if (luckyFlag == 0) {
                scrollPics[picIndex].setBackgroundResource(R.drawable.ivp_game_fruit_positive);
            } else if (picIndex == stopPos0) {
                scrollPics[picIndex].setBackgroundResource(R.drawable.ivp_game_fruit_positive);
            } else {
                scrollPics[picIndex].setBackgroundResource(R.drawable.ivp_game_fruit_reverse);
            }
        }
    }

    /**
     * 开奖特效计时
     * 
     */
    public class PrizeFruitTimer extends CountDownTimer {

        /**
         * The stop cell this animation belongs to; onFinish compares it with stopPos1 and stopPos2
         * to decide what happens next.
         */
        public int fruitIndex = 0;

        public PrizeFruitTimer(int fruit, long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
            fruitIndex = fruit;
        }

        /**
         * Hides the prize image. After a normal round's animation, or the last one of a lucky
         * round, the lucky cells are cleared, the stop cells reset and the win shown. After the
         * stopPos1 animation, the paused reverse run resumes after speed ms.
         */
        @Override
        public void onFinish() {
            iv_prize_fruit.setBackgroundResource(0);
            iv_prize_fruit.setVisibility(View.INVISIBLE);
            if (luckyFlag == 0 || (luckyFlag == 1 && fruitIndex == stopPos2)) {
                cleanScrollPic();
                stopPos0 = -1;
                stopPos1 = -1;
                stopPos2 = -1;
                showWinStatus();
            }

            // Checked after the reset above, so it matches only during the stopPos1 pause, while
            // the stop cells are still set.
            if (luckyFlag == 1 && fruitIndex == stopPos1) {
                pausePos1Flag = false;

                scrollHdl.postDelayed(scrollRbl, speed);
            }

        }

        @Override
        public void onTick(long millisUntilFinished) {

            // Frame number from the time left: about 5 at the first tick, down to 1 at the last.
            int num = (int) millisUntilFinished / 300;

            FruitBetView.setPrizeFrame(iv_prize_fruit, fruitIndex, num);

        }
    }

    /**
     * Runs on the Timer's own thread once a second and moves each tick onto the UI thread. While
     * countTime is above betTime the wait is shown as countTime - betTime; at betTime the round
     * switches to betting, and the digits then count down. When countTime reaches 0 during
     * betting, the spin starts and the timer is cancelled.
     */
    public class GameTickTask extends TimerTask {

        @Override
        public void run() {

            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    playSound(soundCountTimerId);
                    if (countTime > 0) {
                        if (currentStatus == 1) {
                            // With 15 seconds left the cells that cannot be bet on are dimmed
                            // again.
                            if (countTime == 15) {
                                setBtnAlpha();
                            }
                            FruitBetView.setTimerDigits(timerView1, timerView2, countTime);
                            LogUtil.d("IvpFruitActivity", "stage1: countTime= " + countTime);
                            // The cell guide shows while 14 or more seconds are left and the guide
                            // has not been marked as shown.
                            if (countTime >= 14 && !AppConfig.isFruitGuideShown(mActivity)) {
                                iv_guide_bg.setVisibility(View.VISIBLE);
                                iv_guide_fruit.setVisibility(View.VISIBLE);
                                iv_guide_fruit_hand.setVisibility(View.VISIBLE);
                            }
                        } else if (countTime > betTime) {
                            LogUtil.d("IvpFruitActivity", "stage4: countTime= " + (countTime - betTime));
                            FruitBetView.setTimerDigits(timerView1, timerView2, countTime - betTime);
                        } else {
                            currentStatus = 1;
                            playSound(soundPrepareBetId);
                            bAcceptBet = true;
                            cleanBetInfo();
                            setBtnAlpha();
                            gameTextDesc.setBackgroundResource(R.drawable.ivp_game_fruit_click);
                            FruitBetView.setTimerDigits(timerView1, timerView2, countTime);
                            LogUtil.d("IvpFruitActivity", "stage 4->1: countTime= " + countTime);
                            mTvRoundNum.setText(getString(R.string.imi_fruit_roundnum, mCurRoundNum));
                        }
                        // Example: betTime 20 and a remaining wait of 5 give 25. Ticks 25..21 show
                        // 5..1, tick 20 opens betting and shows 20, ticks 19..1 count down, and
                        // the tick at 0 starts the spin.
                        countTime--;
                    } else if (currentStatus == 1) {
                        // Betting ends: the spin starts with waitPrizeTime, and bets are refused
                        // from this point on.
                        currentStatus = 2;
                        scrolling = true;
                        playSound(soundWaitPrizeId);
                        start2(false);
                        fl_bet_timer.setVisibility(View.INVISIBLE);
                        timerView1.setBackgroundResource(0);
                        timerView2.setBackgroundResource(0);
                        gameTextDesc.setBackgroundResource(R.drawable.ivp_game_fruit_wait_prize);
                        bAcceptBet = false;

                        if (myTimer != null) {
                            myTimer.cancel();
                            myTimer = null;
                        }

                    }
                }
            });

        }
    }

    /**
     * Same steps as ChatFmsReconnectTask: clears the releasing flag and then connects.
     */
    class ChatReconnectTask implements Runnable {

        @Override
        public void run() {
            bchatfmsReleasing = false;
            dochatFmsConnect();
        }
    }

    /**
     * A touch on the audience panel closes the emoji panel.
     */
    protected void onAudienceTouch() {
        hideInputEmotion();
    }

    /**
     * Updates the seal state of the matching audience entry and of the selected audience, then
     * redraws the list. If this user is the one being sealed, the first tab is selected.
     */
    protected void onAudienceSeal(int roomid, int userid, int seal) {
        for (int i = 0; i < mAudiencePanel.getAudiences().size(); i++) {
            if (mAudiencePanel.getAudiences().get(i).getId() == userid) {
                mAudiencePanel.getAudiences().get(i).setSeal(seal);
                mRoomData.selectedAudience.setSeal(seal);
                mAudienceView.getAudienceAdapter().notifyDataSetChanged();
                break;
            }
        }
        if (userid == mRoomData.userId) { /* 自己被禁言 */
            changeTab(0);
        }
    }

    /**
     * Room messages: 1002 forwards a clicked view to onClick, 1003 a seal change (room id in obj,
     * user id and seal in arg1 and arg2), and 1026 a user-info action code in arg1.
     */
    @Override
    protected void onRoomMsgSwitch(Message msg) {
        switch (msg.what) {
            case 1002:
                onClick((View) msg.obj);
                break;
            case 1003:
                onAudienceSeal((Integer) (msg.obj), msg.arg1, msg.arg2);
                break;
            case 1026:
                onUserInfoAction(msg.arg1);
                break;

        }
    }

    /**
     * Actions from the user info dialog: 8001 checks the login and closes the menu, 8002 opens the
     * fruit panel, 8003 picks the selected user for public chat and 8004 for whisper. Guests get
     * the login prompt for 8001, 8003 and 8004.
     */
    private void onUserInfoAction(int what) {
        switch (what) {
            case 8001:
                if (mRoomData.userId < 0) {
                    showLoginPromptDlg(2333);
                } else {
                    mAudienceView.hideMenu();
                }
                break;

            case 8002:
                if (mIsEmoShow) {
                    mIsEmoShow = false;
                    mLlToolbarEmoflipView.setVisibility(View.GONE);
                }
                qv_imm.hideSoftInputFromWindow(afterEditText.getWindowToken(), 0);
                mbShowInput = false;
                showFruitGiftView();
                mAudienceView.hideMenu();
                break;
            case 8003:
                if (mRoomData.userId < 0) {
                    showLoginPromptDlg(2333);
                } else {
                    // The chosen target stays in place until the clear button resets it to
                    // everyone.
                    addChatUser(mRoomData.selectedAudience);
                    talkWithUser(false, 0);
                    mAudienceView.hideMenu();
                    bTalk2All = false;
                    mIvClearContent.setVisibility(View.VISIBLE);
                    afterEditText.setHint(getString(R.string.imi_chatroom_chat_to,
                            mRoomData.selectedAudience.name));
                    beforeEditText.setHint(getString(R.string.imi_chatroom_chat_to,
                            mRoomData.selectedAudience.name));
                }
                break;
            case 8004:

                if (mRoomData.userId < 0) {
                    showLoginPromptDlg(2333);
                } else {
                    // Whispering needs rich level 8 or higher, or VIP 2 or higher. For
                    // example, rich level 5 at VIP 1 gets only the toast.
                    if (AppConfig.getUser(mActivity).richLevel < 8
                            && AppConfig.getUser(mActivity).vipLevel < 2) {
                        showToast(R.string.imi_const_tip_whisper_limited);
                    } else {
                        addChatUser(mRoomData.selectedAudience);
                        talkWithUser(true, 1);
                        mAudienceView.hideMenu();
                        // The nickname is shortened with truncateNickname before it goes into the
                        // hints.
                        String whisper2 = CommonUtils
                                .truncateNickname(mRoomData.selectedAudience.name);
                        bTalk2All = false;
                        mIvClearContent.setVisibility(View.VISIBLE);
                        afterEditText.setHint(getString(R.string.ivp_chatroom_whisper_to, whisper2));
                        beforeEditText
                                .setHint(getString(R.string.ivp_chatroom_whisper_to, whisper2));
                    }
                }
                break;

        }
    }

    /**
     * Routes the info dialog's buttons to onUserInfoAction.
     */
    private void initRoomDialog() {
        mUiDialog = new AudienceInfoDialog(this, R.style.imi_GiftStarDialog,
                new AudienceInfoDialog.InfoDialogListener() {
                    @Override
                    public void onAction(int what) {
                        onUserInfoAction(what);
                    }
                });
    }

    public void setInfoDialogDimens(Dialog dialog) {

        android.view.WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();

        // Example: density 2 gives a 680 x 840 px dialog.
        lp.width = (int) (340f * AppConfig.density);

        lp.height = (int) (420f * AppConfig.density);

        dialog.getWindow().setAttributes(lp);
    }

    /**
     * Called by the audience page to hand over its panel and view. The view's exchange button
     * shares the toolbar listener, which opens the fruit panel.
     */
    @Override
    public void setAudiencePanelAndView(AudiencePanel audiencePanel,
            AudiencePanel.AudienceView audienceView) {
        mAudienceView = audienceView;
        mAudiencePanel = audiencePanel;
        mAudienceView.getLlExchange().setOnClickListener(qv_Toolbar_listener);
    }

    /**
     * Returns the shared room state to the pages and dialogs that ask for it.
     */
    public RoomData getChatState() {
        return mRoomData;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 2337 returning RESULT_OK closes the bind-mobile dialog.
        if (resultCode == RESULT_OK && requestCode == 2337) {
            if (mBindMobileHintDialog != null) {
                mBindMobileHintDialog.dismiss();
            }
        }
    }
}
