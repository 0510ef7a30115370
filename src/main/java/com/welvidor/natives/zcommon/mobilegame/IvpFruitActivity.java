/*
 * Runs a fruit-machine betting round on an 18-cell board inside a chat room screen, together with
 * the room's chat input, audience list and a panel for sending won items as gifts. onStart calls
 * reloadFruitRoom to enter the room, while onStop, onDestroy, screen-off events, exits and error
 * dialogs call cleanGameStatus to stop the countdown and pending scroll steps. A once-per-second
 * CountdownTask moves currentStatus from free time (4) to betting (1) and then to scrolling (2);
 * scrollRound moves the pointer one cell per call until the stop positions are reached, after
 * which ShowGiftTimer and showWinStatus show the result and start4 asks the server for the next
 * state. Chat lines go through a native RtmpWrapper handle that ChatFmsThread creates, polls and
 * finally releases, with chatfms_handle and bchatfmsReleasing shared between that thread and the
 * senders under the lock monitor. HTTP results come back as Message objects posted to handler
 * fields or delivered to onFetchResult.
 */
package com.welvidor.natives.zcommon.mobilegame;

import android.app.Activity;
import android.media.SoundPool;
import android.os.CountDownTimer;
import android.os.Handler;
import com.google.android.material.tabs.TabLayout;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.widget.AdapterView;

import com.welvidor.librtmpwrapper.RtmpWrapper;
import com.welvidor.natives.zcommon.BaseActivity2;
import com.welvidor.natives.zcommon.chatroom.ChatRoomCallback;
import com.welvidor.natives.zcommon.chatroom.ChatRoomData;
import com.welvidor.natives.zcommon.chatroom.ChatRoomMsgReceiver;
import com.welvidor.natives.zcommon.chatroom.listener.ChatConnCallback;
import mainpage.ChatMessageListener;
import com.welvidor.natives.ivp.chatroom.viewflow.ChgCircleFlowIndicator;
import com.welvidor.natives.zcommon.chatroom.viewflow.ViewFlow;
import com.welvidor.natives.zcommon.mobilegame.adapter.FruitPageAdapter;
import com.welvidor.natives.zcommon.net.http.ResponseListener;
import com.welvidor.natives.zcommon.ui.ChatDialogHelper;
import com.welvidor.natives.zcommon.widget.ClearEditText;
import com.welvidor.natives.ivp.R;
import com.welvidor.natives.zcommon.AppConfig;
import com.welvidor.natives.zcommon.IvpProfileActivity;
import com.welvidor.natives.zcommon.chatroom.Emoticons;
import com.welvidor.natives.zcommon.chatroom.adapter.EmoticonAdapter;
import com.welvidor.natives.zcommon.chatroom.adapter.EmoticonPagerAdapter;
import com.welvidor.natives.zcommon.chatroom.dialog.ChatTipDialog;
import com.welvidor.natives.zcommon.chatroom.ui.AudiencePanel;
import com.welvidor.natives.zcommon.chatroom.ui.ChatUserMenu;
import com.welvidor.natives.zcommon.entity.UserCardInfo;
import com.welvidor.natives.zcommon.entity.UserInfoEntity;
import com.welvidor.natives.zcommon.util.ApiParams;
import com.welvidor.natives.zcommon.util.AppUtils;
import com.welvidor.natives.zcommon.util.HttpClient;
import com.welvidor.natives.zcommon.util.Logger;
import com.welvidor.natives.zcommon.util.TextFormatter;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.net.URLEncoder;
import java.util.Date;
import java.util.TimerTask;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements the pager, click, native RTMP connection and service, chat room, chat connection,
 * room event and HTTP response callbacks so that all of them land on this one activity; onCreate
 * registers it with RtmpWrapper, and doChatroomExit clears those registrations before the activity
 * finishes.
 */
public class IvpFruitActivity extends BaseActivity2 implements ViewPager.OnPageChangeListener, View.OnClickListener,
        RtmpWrapper.ChatFmsConnListener, RtmpWrapper.ChatServiceListener,
        ChatRoomCallback, ChatMessageListener, ChatConnCallback, ChatRoomMsgReceiver.ChatRoomEventListener,
        ResponseListener {

    /**
     * Counts its ticks and resets the count in onFinish; its only constructor hands CountDownTimer
     * a zero duration and a zero interval, and giftBox is the field typed to hold one.
     */
    class BlinkTimer extends CountDownTimer {
        int count;

        @Override
        public void onFinish() {
            count = 0;
        }

        @Override
        public void onTick(long millisUntilFinished) {
            int phase = count % 2;
            count++;
        }

        protected BlinkTimer() {
            super(0L, 0L);
        }
    }

    /**
     * Phase of the chat server link: dochatFmsConnect and ChatFmsThread set CHAT_CONN_CONNECTING,
     * and the thread keeps sleeping in 200 ms steps for as long as the state stays at that value
     * and no release has been requested.
     */
    public enum ChatConnState {
        CHAT_CONN_UNKOWN,
        CHAT_CONN_CONNECTING,
        CHAT_CONN_SUCCESS,
        CHAT_CONN_FAILED,
        CHAT_CONN_TIMEOUT
    }

    private static final String TAG = "IvpFruitActivity";
    /**
     * Static reference to the running activity, set at the start of onCreate and cleared at the
     * end of onDestroy, so other code can reach the current instance while it exists.
     */
    public static Activity sInstance;
    /**
     * Popup menu listing chatUserNames; initChatUser creates it and addChatUser refreshes its
     * adapter after reordering the lists, so it must exist before addChatUser changes the lists.
     */
    public static com.welvidor.natives.zcommon.chatroom.ui.ChatUserMenu popMenuChatUser;
    private static boolean bIsForeground = false;
    /**
     * Chat server address built in dochatFmsConnect from mMessageFmsUrl, a slash and mRoomId; for
     * a base A and room 42 it becomes A/42.
     */
    private static String g_chatFMS_Url = "";
    private static String VERIFY_PARA = "YOUR_VERIFY_PARA";
    private static String mUserData;
    private static String mUserMsg;
    private static int mUid;
    private static String mUserSecretKey;
    private static String mFmsUrl;
    private static String mMessageFmsUrl;
    private static String mNickName;
    private static String mRoomId;
    private static com.welvidor.natives.zcommon.chatroom.ui.EnterAnimation mEnterAnimation;
    private static TextView tvGiftMoney;
    private static String mHostNick;
    private static String mHostStreamname;
    /**
     * Position in the chatUser lists of the current chat target; 0 is the all-people entry, and
     * addChatUser points it at the slot where it placed or moved a user.
     */
    private static int mChatUserIndex;
    private static int mHostId;
    private static int mHostLevel;
    /**
     * Number of emoticons on one page of the emoticon flipper; initInputToolBar divides the
     * emoticon table length by it to get the page count and multiplies by it to find a page's
     * first emoticon.
     */
    private static int qv_pageEmoNum = 12;
    private static final int CLEAR_AUDIENCE_LIST_NO = 0;
    private static final int CLEAR_AUDIENCE_LIST_YES = 1;
    private static int VIP_LIMIT = 0;
    private static int PRIZE_ERROR = 2;
    private static int CHATFMS_FAILED = 3;
    private static int NEW_VERSON = 4;
    private static int CONN_ERROR = 5;
    /**
     * Message codes for mFruitHandler that match the literals used by the request methods:
     * initFruitRequest posts 0 or -1, getPrize posts 2 or -1 and syncStatus posts 3 or -1.
     */
    private static final int MSG_FRUIT_NET_ERROR = -1;
    private static final int MSG_FRUIT_INIT_RESULT = 0;
    private static final int MSG_FRUIT_BET_RESULT = 1;
    private static final int MSG_FRUIT_GETPRIZE_RESULT = 2;
    private static final int MSG_FRUIT_ASNYSTATUS_RESULT = 3;
    private static final int MSG_FRUIT_GIFTEXCHANGE_RESULT = 4;
    private static final int MSG_FRUIT_CONFIG_RESULT = 5;
    private final static int BLANCEUPDATE = 0;
    /**
     * These fields are not assigned in this class, so each holds 0 until it is set.
     */
    public int MSG_CHATFMS_CONNINFO;
    public int MSG_RED5_CONNINFO;
    public int MSG_LOAD_FINISHED;
    public int MSG_LOAD_UNFINISHED;
    public int MSG_OPEN_ERROR;
    public int MSG_OPEN_OK;
    public int MSG_SEEK_UPDATE;
    /**
     * Request code handed to showLoginPromptDlg by the context-menu and web-view handlers;
     * onUserInfoAction passes the literal 2333 instead.
     */
    public int REQUEST_LOGIN_CODE;
    /**
     * Round number put into mTvRoundNum when the countdown switches from free time to betting.
     */
    private String mCurRoundNum;
    private static String mEnterText;
    /**
     * Thirty seconds in milliseconds, the same delay onFmsConnResult passes as a literal before
     * running mAudienceRunnable.
     */
    private static final int TIME_REPEAT_AUDIENCE = 30 * 1000;
    /**
     * Parallel lists of chat targets where one index describes one entry in all three.
     * initChatUser lays them out as the all-people entry (id 0), the host when hostId is non-zero,
     * and a trailing 'more' entry (id -1); addChatUser keeps users between those two ends.
     */
    private static ArrayList<Integer> chatUserIds;
    private static ArrayList<String> chatUserNames;
    private static ArrayList<String> chatUserFullNames;
    /**
     * Zero-length array used only as a monitor; sends, stream-info requests and the final native
     * release in ChatFmsThread synchronize on it, so a send cannot use the handle while the thread
     * releases it.
     */
    private byte[] lock = new byte[0];
    /**
     * Native chat connection handle from RtmpWrapper.ivp_rtmp_init; 0 means no connection, and
     * senders check it together with bchatfmsReleasing before any native call.
     */
    private int chatfms_handle = 0;
    /**
     * Set by dochatFmsRel to tell ChatFmsThread to leave its read loop and release its handle;
     * ChatFmsThread clears it after a successful init.
     */
    private boolean bchatfmsReleasing = false;
    private boolean bChatFMSConnected = false;
    private BlinkTimer giftBox;

    static {
        // The native libraries load when the class is first initialized, before any RtmpWrapper
        // native method can be called from this activity.
        System.loadLibrary("ivpmedia");
        System.loadLibrary("rtmpwrapper");
        System.loadLibrary("SDL");
        System.loadLibrary("ivpplayer");
    }


    /**
     * Highlight images for the 18 board cells, indexed by board position 0 to 17; scrollRound,
     * drawBackground and the blink timers change their background and visibility.
     */
    private ImageView[] scrollPics;

    private boolean scrolling;

    private ShowGiftTimer showGiftMc;

    private ScrollPicTimer scrollPicMc;

    /**
     * 1 marks a lucky round with two extra stops reached by running backwards from stopPos0; 0
     * marks a normal round that ends at stopPos0.
     */
    private int luckyFlag;

    /**
     * Plays the game sounds; intSoundPoolListener loads six samples into it and keeps their ids in
     * the sound*Id fields, and onDestroy releases it.
     */
    private SoundPool soundPool;

    private int soundScrollId;

    private int soundReverseId;

    private int soundPrizeId;

    private int soundWaitPrizeId;

    private int soundPrepareBetId;

    private int soundCountTimerId;

    public Handler mEnterRoomHandler;

    private Handler webViewHandler;

    /**
     * True between onStop and the next reloadFruitRoom; bet replies and automatic gift exchanges
     * are dropped while it is set.
     */
    private boolean bOnStop;

    private WebView priMsgList;

    private WebView pubMsgList;

    private WebView mMsgShowingWebView;


    /**
     * Formats the timestamp that qv_sendMsg puts into each outgoing chat message.
     */
    private SimpleDateFormat sdf;

    private InputMethodManager qv_imm;

    private View mInputGroupLayout;

    private ImageButton mBtnToolbarSmile;

    private Button mBtnToolbarChatSend;

    private LinearLayout mLlToolbarEmoflipView;

    private LinearLayout mLlToolbarInput;

    private ClearEditText mEdtToolbarInput;

    private ImageView mIvClearContent;

    private Handler qv_sendMsgHdl;

    private boolean mbShowInput;

    /**
     * Length in seconds of the betting phase; start4Timer adds it to the free time so that one
     * countdown covers both phases.
     */
    private int betTime;

    /**
     * Seconds start2 waits after scrolling begins before asking for the prize, when it is not
     * resuming from remainingTime.
     */
    private int waitPrizeTime;

    private List<View> mViewList;

    private View mView1;

    private View mView2;

    private View mView4;

    private ChatDialogHelper mUiDialog;

    private View.OnClickListener qv_Toolbar_listener;

    private boolean mIsEmoShow;

    private List<View> qv_fEmoViewList;

    private ViewFlow qv_input_emo_viewflow;

    private ChgCircleFlowIndicator qv_input_emo_viewflowindic;

    private FruitPageAdapter fruitPageAdapter;

    private FruitItemAdapter fruitItemAdapter;

    private GridView gvFruit;

    private Button btnFruit;

    private ImageView gameTextDesc;

    private LinearLayout ll_fruit_auto;

    private LinearLayout ll_fruit_mute;

    private LinearLayout ll_fruit_desk;

    private LinearLayout ll_bet_bg;

    private LinearLayout ll_bet_choose;

    private RelativeLayout rl_fruit;

    private View mFruitPreView;

    private FrameLayout layoutContainer;


    private TextView tvFruitMoney;

    private TextView tvFruitCharge;

    private TextView tvFruitTip;

    private static final int BET_HTTP_ERROR = -999;

    private RelativeLayout rl_close;

    private ImageView p0, p2, p3, p4, p5, p6, p8, p9, p11, p12, p13, p15, p17;

    private TextView tv0, tv1, tv2, tv3, tv4, tv5;

    private TextView tvBetStatus;

    private ImageButton ib1, ib2, ib3, ib4, ib5, ib6, ib7, ib8, ib9, ib10, ib11, ib12, ib13, ib14, ib15, ib16, ib17, ib18,
            ib_auto, ib_more, ib_mute, ib_mute2;

    private ImageButton iv_coin_choose1, iv_coin_choose2, iv_coin_choose3, iv_coin_choose4;

    /**
     * The four stake buttons; initViews sets their ids to 0..3 and initBetCoinsListener maps those
     * ids to 1000, 5000, 10000 and 100000 coins.
     */
    private ImageButton[] ivCoins;

    /**
     * The 18 board buttons; initViews replaces their resource ids with their indexes 0..17, which
     * initIbtnLisener and its touch listener compare against.
     */
    private ImageButton[] iBtns;

    private ImageView iv_guide_bet, iv_guide_bet_hand, iv_guide_fruit, iv_guide_fruit_hand, iv_guide_bg;

    private ImageView ivFruit10, ivFruit14, ivFruit3, ivFruit17, ivFruit9, ivFruit12, ivFruit4, ivFruit18, ivFruit13,
            ivFruit6, ivFruit1, ivFruit11, ivFruit2, ivFruit15, ivFruit8, ivFruit5, ivFruit16, ivFruit7;

    /**
     * Bet markers for the bettable cells; a cell touch hides all of them and then shows the one
     * for the touched cell.
     */
    private ImageView[] pIvs;

    private LinearLayout ll_more, ll_more2;

    private EditText etFruitNum;

    private String mVerifyCode, mBadgeIds;

    private Thread mchatfmsThread;

    private int mchatFmsReconCount;

    private RelativeLayout ll_win_bg21;

    private LinearLayout ll_win_bg22, ll_win_bg23;

    private TextView tv_win_bg21, tv_win_bg22_1, tv_win_bg22_2, tv_win_bg23_1, tv_win_bg23_2, tv_win_bg23_3,
            tv_coins_num;

    private ImageView iv_win_bg21, iv_win_bg22_1, iv_win_bg22_2, iv_win_bg23_1, iv_win_bg23_2, iv_win_bg23_3,
            iv_win_coin_1, iv_win_coin_2, iv_win_coin_3, iv_win_coin_4, iv_win_coin_5, iv_win_coin_6, iv_win_coin_7,
            iv_prize_fruit;

    private LinearLayout ll_win_bg;

    private FrameLayout fl_bet_timer;

    /**
     * Six prize history slots; setPrizeHistory puts the newest record in slot 0.
     */
    private ImageView[] prizeIvs;

    private ImageView prizeIv0, prizeIv1, prizeIv2, prizeIv3, prizeIv4, prizeIv5;

    private ImageView timerView1, timerView2;

    private ProgressBar prizeBar0, prizeBar1;

    private ImageView pLucky0, pLucky1, pLucky2, pLucky3, pLucky4, pLucky5;

    /**
     * Lucky markers, one per history slot, shown when that record's luck field is 1.
     */
    private ImageView[] luckys;

    private TextView mTvRoundNum;

    /**
     * Latest prize history array, applied to the history slots two seconds after the round's
     * result is shown.
     */
    private JSONArray roundLotInfo;

    private boolean isFruitShow;

    /**
     * flist holds the warehouse items shown in the fruit grid; flistTemp is notifyFruit's copy of
     * the previous list, compared by isFruitSame.
     */
    private ArrayList<FruitItem> flist, flistTemp;

    /**
     * Grid position of the selected warehouse item; notifyFruit sets it to -1 when the list is
     * rebuilt, and sendFruit refuses to send while it is negative.
     */
    private int mFruitId;

    private View.OnClickListener fruitListener;

    /**
     * Set by OnFruitUpdate while the panel is hidden, so the next opening of the panel refreshes
     * the grid once.
     */
    private boolean isFirstShowFruit;

    private View fruitGiftView;

    public FruitDialog frDialog;

    private Button mSendGiftBtn;

    /**
     * notifyPrize shows the first-prize tip only when this is 1.
     */
    private int isFirst;

    private Handler updateGiftBalancehandler;


    private TabLayout tabLayout;

    private ChatRoomMsgReceiver mRoomRecvMsg;

    private ChatRoomData mRoomData;

    private ViewPager mViewPager;

    private View.OnTouchListener tabTouchListener;

    /**
     * Current chat link phase, shared with ChatFmsThread, whose connect wait loop reads it.
     */
    private ChatConnState mChatConnState;

    /**
     * Time of the last back press that showed the exit toast; a second press within 2000 ms of it
     * leaves the room.
     */
    private long exitTimeStampt;


    boolean loginInChatroom;

    private Handler mRtmpHandler;

    /**
     * Set once onFmsConnResult has loaded the audience list; onParticipantJoined ignores joins
     * until then.
     */
    private boolean isSetAud;

    /**
     * Up to six recent prize records, each a map with fruitId and isLucky, filled by
     * setPrizeHistory in the same slot order as prizeIvs.
     */
    private HashMap<String, Integer>[] fruitHistory;

    /**
     * One-second countdown timer; null means none is running, start1 and start4Timer create one
     * only then, and cleanGameStatus and the end of betting cancel it and set it back to null.
     */
    private Timer myTimer;

    /**
     * Round phase: start4 sets 4 (free time), CountdownTask moves it to 1 (betting) and then to 2
     * (scrolling), and scrollEnd moves 2 to 3 while the prize is shown.
     */
    private int currentStatus;

    /**
     * Seconds left in the current phase, used by start2 when resuming a round and by start4 for an
     * automatic restart.
     */
    private int remainingTime;

    /**
     * True while board touches may open the stake chooser; set when betting starts and cleared
     * when betting ends or the round is cleaned.
     */
    private boolean bAcceptBet;

    /**
     * Becomes true when SoundPool reports a completed load; playSound stays silent before that.
     */
    private boolean soundFlag;

    /**
     * Seconds the CountdownTask still has to count; during free time it also includes the 15
     * betting seconds, so values above 15 are displayed as countTime minus 15.
     */
    private int countTime;

    private Handler statusHdl;

    /**
     * Bet cell from the last board touch, looked up through BetDisplayHelper.getBetId; 0 means no
     * bet this round.
     */
    private int curBetId;

    /**
     * Stake of the current bet; a zero here or in curBetId means no bet was placed, which
     * showWinStatus uses to decide whether to show the unlucky hint.
     */
    private int curBetCoin;

    private Handler mWarehouseHandler;


    private PopupWindow ctxMenuPop;

    private Runnable statusRunnable;

    /**
     * Delay in milliseconds before the next scroll step; scrollRound picks it from the distance to
     * the stop, and ShowGiftTimer reposts scrollRbl with it.
     */
    private int speed;

    private Handler scrollHdl;

    /**
     * Board position of the forward pointer; it grows without wrapping during a round, each reader
     * takes it modulo 18, and cleanScrollStatus reduces it to 0..17 at the end.
     */
    private int currentPos;

    /**
     * Forward steps taken this round; while the stop is still unknown it selects the acceleration
     * delay in scrollRound.
     */
    private int forwardSteps;

    /**
     * Main stop cell 0..17, or -1 before the prize is known and after the round has ended.
     */
    private int stopPos0;

    /**
     * Forward steps left before stopPos0; -1 means the stop is not known, which makes scrollRound
     * use the acceleration schedule instead of slowing down.
     */
    private int leftSteps;

    /**
     * Pointer position while a lucky round runs backwards from stopPos0.
     */
    private int currentLuckyPos;

    /**
     * Backward steps left from stopPos0 to stopPos1 (this field) and from stopPos1 to stopPos2
     * (the next one) in a lucky round, both set by calLeftSteps.
     */
    private int leftLuckySteps1;

    private int leftLuckySteps2;

    /**
     * The two lucky stop cells; setStopPos orders them so that stopPos1 is the one met first when
     * moving backwards from stopPos0.
     */
    private int stopPos1;

    private int stopPos2;

    public Handler stopHdl;

    /**
     * Set after the one-time pause at stopPos0 that begins the backward run of a lucky round.
     */
    private boolean pauseFlag;

    /**
     * Set while the first lucky prize is shown at stopPos1, so scrollRound does not start it
     * again; ShowGiftTimer clears it when it resumes the scroll.
     */
    private boolean pausePos1Flag;

    private Handler showGiftHdl;

    private Handler showPrizeHdl;

    /**
     * Whether the user won this round; showWinStatus picks the win panel or the no-win hint from
     * it.
     */
    private boolean bWin;

    /**
     * Coins won this round; showWinCoin draws its decimal digits.
     */
    private int winCoins;

    private Handler winHdl;

    /**
     * Won items of this round, each a map with giftId and nums; showWinStatus displays up to three
     * of them and OnFruitExchange submits every entry for exchange.
     */
    private List<HashMap<String, Integer>> giftList;


    private Handler mFruitHandler;

    private TextView ctxMenuTitle;

    public Runnable scrollRbl;

    private Handler mAudienceHandler;

    private Runnable mAudienceRunnable;

    /**
     * Users whose VIP level is at or below this value cannot pick the 100000 stake.
     */
    private int BET_VIPLEVEL_LIMIT;

    private BaseActivity2 mActivity;

    private com.welvidor.natives.zcommon.chatroom.ui.AudiencePanel mAudiencePanel;

    private com.welvidor.natives.zcommon.chatroom.ui.AudiencePanel.AudienceView mAudienceView;

    /**
     * True while the input targets everyone; the text watcher changes the clear-target icon only
     * while this is false.
     */
    private boolean bTalk2All = false;

    /**
     * Screen on/off watcher created in reloadFruitRoom; cleanGameStatus stops it and drops the
     * reference, so the next reloadFruitRoom makes a new one.
     */
    private FruitEventWatcher mEventWatcher;

    /**
     * Adds or promotes a chat target in the three parallel lists while keeping the all-people
     * entry at index 0 and the 'more' entry last, then points mChatUserIndex at the user and
     * refreshes the popup. The short name is cut with subTextString to 16 width units first.
     * Nothing happens before initChatUser has created the lists.
     */
    private void addChatUser(int uid, String fullname) {
        if (null != chatUserIds) {
            String addname = subTextString(fullname, 16);
            int nSize = 0, nUserID = uid;
            boolean bFind = false;
            int nIndex = 0;
            int i;

            // Id 0 is the all-people entry, so it is not added as a user.
            if (uid != 0) {
                nSize = chatUserIds.size();

                // (1) check if already exist

                for (i = 1; i < nSize; i++) {
                    // The search starts at 1 because slot 0 is the all-people entry.
                    if (chatUserIds.get(i) == uid) {
                        bFind = true;
                        nIndex = i;
                        break;
                    }
                }

                // (2) update exist or add new

                if (bFind) // User already exist
                {
                    // A known user moves to the slot just before 'more', and the users after it
                    // shift one place left. For [all, host, A, B, more] with A found at 2, nSize
                    // goes from 5 to 3, B moves into slot 2, nSize becomes 4 and A lands in slot
                    // 3, giving [all, host, B, A, more].
                    int nUserID_bak = chatUserIds.get(nIndex);
                    String addname_bak = chatUserNames.get(nIndex);
                    String fullname_bak = chatUserFullNames.get(nIndex);

                    // With two or fewer entries there is nothing between the two ends to reorder.
                    if (nSize > 2) {
                        nSize -= 2; // for auto-last menu '更多...'

                        for (int j = nIndex; j < nSize; j++) {
                            chatUserIds.set(j, chatUserIds.get(j + 1));
                            chatUserNames.set(j, chatUserNames.get(j + 1));
                            chatUserFullNames.set(j, chatUserFullNames.get(j + 1));
                        }

                        nSize += 1;

                        chatUserIds.set(nSize - 1, nUserID_bak);
                        chatUserNames.set(nSize - 1, addname_bak);
                        chatUserFullNames.set(nSize - 1, fullname_bak);

                        mChatUserIndex = nSize - 1;
                    }
                } else {
                    // While fewer than six entries exist, the new user is inserted just before
                    // 'more', so the list grows by one.
                    if (nSize < 6) {
                        chatUserIds.add(nSize - 1, nUserID);
                        chatUserNames.add(nSize - 1, addname);
                        chatUserFullNames.add(nSize - 1, fullname);
                        mChatUserIndex = nSize - 1;
                    } else {
                        // At six entries the user in slot 2 is dropped: slots 3 to size-1 move one
                        // place left, so slot size-2 briefly repeats 'more' until the new user
                        // overwrites it, and slot 1 is not shifted. For [all, host, A, B, C, more]
                        // adding D gives [all, host, B, C, D, more].
                        for (i = 2; i < nSize - 1; i++) {
                            chatUserIds.set(i, chatUserIds.get(i + 1));
                            chatUserNames.set(i, chatUserNames.get(i + 1));
                            chatUserFullNames.set(i, chatUserFullNames.get(i + 1));
                        }
                        chatUserIds.set(nSize - 2, nUserID);
                        chatUserNames.set(nSize - 2, addname);
                        // 增加ChatUserFullNames用户名列表
                        chatUserFullNames.set(nSize - 2, fullname);
                        mChatUserIndex = nSize - 2;
                    }
                }

                // update poup menu
                popMenuChatUser.getAdapter().notifyDataSetChanged();
            }
        }
    }

    /**
     * Leaves the room: unregisters the RTMP listeners so native callbacks stop reaching this
     * activity, asks ChatFmsThread to release the connection, sets result -1 (Activity.RESULT_OK)
     * and finishes.
     */
    private void doChatroomExit() {
        Logger.d("IvpFruitActivity", "==> doChatroomExit()");

        RtmpWrapper.setChatFmsConnListener(null);
        RtmpWrapper.setChatServiceListener(null);
        dochatFmsRel();
        setResult(-1);
        finish();
    }

    /**
     * Requests stream info for the current user over the native connection, under lock and only
     * while a handle exists and no release is pending; otherwise it logs the handle and the flag.
     */
    private void dochatFmsGet() {
        Logger.i("chatfms", "==> dochatFmsGet...");

        synchronized (lock) {
            if (this.chatfms_handle != 0 && !this.bchatfmsReleasing) {
                RtmpWrapper.ivp_rtmp_getstreaminfo(this.chatfms_handle, AppConfig.getInstance(mActivity).userId);
            } else {
                Logger.e("chatfms",
                        String.format("==> dochatFmsGet failed: hd=%d bchatRel=%s", this.chatfms_handle,
                                this.bchatfmsReleasing ? "true" : "false"));
            }
        }
    }

    /**
     * Requests the release without calling native code: ChatFmsThread sees the flag, leaves its
     * read loop and releases its own copy of the handle, while the zeroed chatfms_handle makes
     * sends and dochatFmsGet refuse from now on.
     */
    private void dochatFmsRel() {
        this.bchatfmsReleasing = true;
        this.mchatfmsThread = null;
        this.chatfms_handle = 0;
    }

    /**
     * Shows the private notice with host and user names, unless the notice is empty.
     */
    private void doshowPriNotice() {
        if (mRoomData.privateNotice.isEmpty()) return;
        mRoomRecvMsg.showNotice(mRoomData.privateNotice, 0, mRoomData.hostId, mRoomData.hostName,
                AppConfig.getInstance(mActivity).userId, AppConfig.getInstance(mActivity).nickName);
    }

    /**
     * Asks the server for the user's warehouse items and posts the JSON text to mWarehouseHandler
     * as what 1 with arg1 set to frequency, or an empty what 0 when the text is empty. Callers
     * pass 0 when the gift panel opens and 1 on an update notice.
     */
    private void getFruitData(final int frequency) {
        JSONObject json = ApiParams.buildFruitDataParams(mRoomData.userId);
        Logger.i("IvpFruitActivity", "1004 fruit getFruitData req: " + json.toString());
        HttpClient.getInstance(this).url(ApiParams.getApiUrl(1100)).body(json.toString())
                .execute(new HttpClient.HttpCallback() {
                    @Override
                    public void onResponse(JSONObject jsonObject) {
                        String fruitData = jsonObject.toString();
                        Logger.i("IvpFruitActivity", "AAA getFruitData result: " + fruitData);
                        if (TextUtils.isEmpty(fruitData)) {
                            mWarehouseHandler.sendEmptyMessage(0);
                        } else {
                            Message msg = new Message();
                            msg.what = 1;
                            msg.obj = fruitData;
                            msg.arg1 = frequency;
                            mWarehouseHandler.sendMessage(msg);
                        }
                    }
                });
    }

    /**
     * Requests the remaining balance; on success stores it in mRoomData.balance
     * and notifies updateGiftBalancehandler.
     */
    private void getMoney() {
        // The request starts from a new thread; on code 200 the jdnumber field becomes
        // mRoomData.balance and updateGiftBalancehandler gets empty message 0, while other codes
        // leave the balance as it was.
        new Thread(new Runnable() {
            @Override
            public void run() {
                JSONObject json = ApiParams.buildRemainParams(mRoomData.userId);
                Logger.i("IvpFruitActivity", "BBB getRemain post obj::" + json.toString());
                HttpClient.getInstance(IvpFruitActivity.this).url(ApiParams.getApiUrl(1033)).body(json.toString())
                        .execute(new HttpClient.HttpCallback() {
                            @Override
                            public void onResponse(JSONObject jsonObject) {
                                Logger.i("IvpFruitActivity", "AAA getMoney result: " + jsonObject.toString());
                                switch (jsonObject.optInt("code")) {
                                case 200:
                                    mRoomData.balance = jsonObject.optLong("jdnumber");
                                    updateGiftBalancehandler.sendEmptyMessage(0);
                                    break;
                                }
                            }
                        });
            }
        }).start();
    }

    /**
     * Exchanges one won item: the map must hold giftId and nums, which go into the query string
     * together with the user id and key; unboxing throws NullPointerException when either key is
     * absent. A result of 1 posts what 2 with arg1 1 to mWarehouseHandler after 200 ms so the
     * warehouse is fetched again; other results are only logged.
     */
    private void giftAutoExchange(HashMap<String, Integer> map) {
        int giftId = map.get("giftId").intValue();
        int nums = map.get("nums").intValue();
        String url = ApiParams.getServerUrl(304) + "?callback=mobile&userId=" + mRoomData.userId
                + "&hostId=9002&userSecretKey=" + mRoomData.secretKey + "&giftId=" + giftId + "&nums=" + nums;
        Logger.i("IvpFruitActivity", "AAA giftAutoExchange giftId: " + giftId + " nums: " + nums);
        HttpClient.getInstance(this).url(url).execute(new HttpClient.HttpCallback() {
            @Override
            public void onResponse(JSONObject jsonObject) {
                Logger.i("IvpFruitActivity", "AAA giftAutoExchange result: " + jsonObject.toString());
                if (jsonObject.optInt("result") == 1) {
                    Message msg = new Message();
                    msg.what = 2;
                    msg.arg1 = 1;
                    mWarehouseHandler.sendMessageDelayed(msg, 200L);
                }
            }
        });
    }

    /**
     * Hides the fruit gift panel and marks it closed; the view is kept for the next opening.
     */
    private void hideFruitGiftView() {
        isFruitShow = false;
        if (null != fruitGiftView) {
            fruitGiftView.setVisibility(View.GONE);
        }
    }

    /**
     * Closes the emoticon grid and clears its flag.
     */
    private void hideInputEmotion() {
        mIsEmoShow = false;
        mLlToolbarEmoflipView.setVisibility(View.GONE);
    }

    /**
     * Returns true only if the message web view was visible and has now been hidden, with both
     * chat views shown again; the back key and the web view's touch listener use the result to
     * decide whether the event was consumed.
     */
    private boolean hideShowingMsgWebView() {
        boolean isShow = false;
        if (mMsgShowingWebView.getVisibility() == View.VISIBLE) {
            isShow = true;
            mEdtToolbarInput.clearFocus();
            mMsgShowingWebView.setVisibility(View.GONE);
            mRoomData.publicChatView.setVisibility(View.VISIBLE);
            mRoomData.privateChatView.setVisibility(View.VISIBLE);
        }
        return isShow;
    }

    /**
     * Gives each stake button a listener that picks the stake from the button's id (0..3 from
     * initViews), hides the chooser and sends the bet for the cell chosen by the last board touch.
     */
    private void initBetCoinsListener() {
        for (ImageButton ivCoin : ivCoins) {
            ivCoin.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (v.getId() == 0) {
                        ivCoins[0].setBackgroundResource(R.drawable.ivp_game_fruit_bet1_press);
                        curBetCoin = 1000;
                    } else if (v.getId() == 1) {
                        ivCoins[1].setBackgroundResource(R.drawable.ivp_game_fruit_bet2_press);
                        curBetCoin = 5000;
                    } else if (v.getId() == 2) {
                        ivCoins[2].setBackgroundResource(R.drawable.ivp_game_fruit_bet3_press);
                        curBetCoin = 10000;
                    } else if (v.getId() == 3) {
                        // The 100000 stake needs a VIP level above BET_VIPLEVEL_LIMIT; otherwise a
                        // toast is shown and no bet is sent, and the chooser stays open.
                        if (AppConfig.getInstance(mActivity).vipLevel <= BET_VIPLEVEL_LIMIT) {
                            showToast(R.string.imi_fruit_bet_10w_failed);
                            return;
                        }
                        ivCoins[3].setBackgroundResource(R.drawable.ivp_game_fruit_bet4_press);
                        curBetCoin = 100000;
                    }
                    // 压注结束
                    ll_bet_bg.setVisibility(View.INVISIBLE);
                    ll_bet_choose.setVisibility(View.INVISIBLE);
                    gameTextDesc.setBackgroundResource(R.drawable.ivp_game_fruit_click);
                    // userBetRequest sends curBetId and curBetCoin; the reply reaches
                    // onFetchResult under request code 301.
                    userBetRequest();
                }
            });
        }
    }

    /**
     * Builds the chat target lists and the popup that shows them. The host entry is added only
     * when hostId is non-zero, so the lists start with two or three entries and the target starts
     * at the all-people entry.
     */
    private void initChatUser() {
        chatUserNames = new ArrayList<String>();
        chatUserFullNames = new ArrayList<String>();
        chatUserIds = new ArrayList<Integer>();

        chatUserNames.add(getString(R.string.imi_const_allpeople));
        chatUserFullNames.add(getString(R.string.imi_const_allpeople));
        chatUserIds.add(0);

        if (mRoomData.hostId != 0) {
            String username = subTextString(mRoomData.hostName, 16);
            int userid = mRoomData.hostId;
            chatUserNames.add(username);
            chatUserFullNames.add(mRoomData.hostName);
            chatUserIds.add(userid);
        }

        chatUserNames.add(getString(R.string.imi_const_tip_moremore));
        chatUserFullNames.add(getString(R.string.imi_const_tip_moremore));
        chatUserIds.add(-1);

        mChatUserIndex = 0;

        // setup poup menu chat user
        int width = (int) (AppConfig.density * 165);
        // The menu is 165 dp wide; the negative bottom margin and the padding array in dp are
        // handed to ChatUserMenu as given.
        int bottommar = -8;
        int[] padding = new int[] { (int) (2 * AppConfig.density), (int) (1 * AppConfig.density),
                (int) (2 * AppConfig.density), (int) (10 * AppConfig.density) };

        popMenuChatUser = new ChatUserMenu(mActivity, width, bottommar, padding, 2);
        popMenuChatUser.setItems(chatUserNames);
        popMenuChatUser.setCallback(new ChatUserMenu.ChatUserPopMenuCallback() {

            // Choosing 'more' (id -1) switches the pager to page 2 without changing the target;
            // any other item becomes the target, and choosing the all-people entry turns private
            // chat off.
            @Override
            public void onItemClick(int pos) {
                String chatUserName = chatUserNames.get(pos).toString();
                int chatUserId = chatUserIds.get(pos);

                if (chatUserName.equals(getString(R.string.imi_const_tip_moremore)) && chatUserId == -1) {
                    mViewPager.setCurrentItem(2);
                } else {
                    mChatUserIndex = pos;

                    if (getString(R.string.imi_const_allpeople).equals(chatUserNames.get(mChatUserIndex))) {
                        mRoomData.isPrivateChat = false;
                    }

                }

            }

        });
    }

    /**
     * Creates the fruit gift panel once and adds it over the content, hidden; later calls do
     * nothing. The panel is 210 dp tall with 20 dp left below it: on a 1280-pixel-high screen at
     * density 2 it is 420 pixels tall with a top margin of 1280 - 420 - 40 = 820. It needs
     * initScreenData's metrics and fruitListener, and its grid adapter works over flist.
     */
    private void initFruitGiftView() {
        if (null == fruitGiftView) {
            fruitGiftView = LayoutInflater.from(mActivity).inflate(R.layout.ivp_common_fruit_panel, null);
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT);
            lp.height = (int) (AppConfig.density * 210);
            lp.topMargin = (int) (AppConfig.screenHeight - lp.height - (20 * AppConfig.density));
            Logger.d("IvpFruitActivity", "lp.topMargin>>" + lp.topMargin);
            mActivity.addContentView(fruitGiftView, lp);// 添加布局
            fruitGiftView.setVisibility(View.GONE);
            /**
             * 添加子控件的事件，大概了解resource有：</br>
             * tv_MyAmount：</br>
             * et_giftNum:</br>
             * tv_charge
             */
            fruitGiftView.findViewById(R.id.ll_bottomBar).setOnClickListener(fruitListener);
            tvFruitMoney = (TextView) fruitGiftView.findViewById(R.id.tv_MyAmount);
            etFruitNum = (EditText) fruitGiftView.findViewById(R.id.et_giftNum);
            // The amount field starts at 10.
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
            gvFruit.setSelector(new ColorDrawable(0));
            gvFruit.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Picking a different item moves the selection mark from the previous cell to
                    // this one; picking the already selected position changes nothing.
                    if (position != mFruitId) {
                        mFruitId = position;
                        View giftSelectView = view.findViewById(R.id.iv_giftselect);
                        giftSelectView.setVisibility(View.VISIBLE);
                        // hide the mark of the previously selected item
                        if (mFruitPreView != null) {
                            mFruitPreView.setVisibility(View.GONE);
                        }
                        mFruitPreView = giftSelectView;
                    }
                }
            });
        }
    }

    /**
     * Requests the initial game state with room id, user id and key, and posts the JSON text to
     * mFruitHandler as what 0, or what -1 when the text is empty.
     */
    private void initFruitRequest() {
        final Message message = new Message();
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("roomId", mRoomId);
        params.put("userId", String.valueOf(mRoomData.userId));
        params.put("userSecretKey", mRoomData.secretKey);
        HttpClient.getInstance(this).url(ApiParams.getServerUrl(300)).params(params)
                .execute(new HttpClient.HttpCallback() {
                    @Override
                    public void onResponse(JSONObject jsonObject) {
                        String result = jsonObject.toString();
                        if (TextUtils.isEmpty(result)) {
                            message.what = -1;
                            mFruitHandler.sendMessage(message);
                        } else {
                            message.what = 0;
                            message.obj = result;
                            mFruitHandler.sendMessage(message);
                        }
                    }
                });
    }

    /**
     * Only cells 0, 3, 5, 9, 12 and 15 accept bets; the twelve other indexes return here without a
     * listener, and they are the same cells setBtnAlpha dims.
     */
    private void initIbtnLisener(int nIndex) {
        // 确定按键为不可操作
        if (nIndex == 1 || nIndex == 7 || nIndex == 10 || nIndex == 14 || nIndex == 16
                || nIndex == 2 || nIndex == 4 || nIndex == 6 || nIndex == 8 || nIndex == 11 || nIndex == 13 || nIndex == 17) {
            return;
        } else {
            // The listener reacts to every touch action, not only to a completed click, and
            // returns false so the button still handles the event. While bAcceptBet is set it
            // opens the stake chooser, shows the marker for this cell, shows the bet guide the
            // first time and stores the cell's bet id.
            iBtns[nIndex].setOnTouchListener(new View.OnTouchListener() {


                @Override
                public boolean onTouch(View arg0, MotionEvent arg1) {
                    if (bAcceptBet) {
                        ll_bet_bg.setVisibility(View.VISIBLE);
                        ll_bet_choose.setVisibility(View.VISIBLE);
                        for (ImageView pIv : pIvs) {
                            pIv.setVisibility(View.INVISIBLE);
                        }


                        // The guide flag is saved as soon as the guide is shown, so later touches
                        // do not show it again.
                        if (!AppConfig.isFruitGuideShown(mActivity)) {// 新手指导
                            iv_guide_bg.setVisibility(View.VISIBLE);
                            iv_guide_bet.setVisibility(View.VISIBLE);
                            iv_guide_bet_hand.setVisibility(View.VISIBLE);
                            AppConfig.setFruitGuideShown(mActivity, true);
                        }
                        if (arg0.getId() == 0) {
                            p0.setVisibility(View.VISIBLE);
                        } else if (arg0.getId() == 3) {
                            p3.setVisibility(View.VISIBLE);
                        } else if (arg0.getId() == 5) {
                            p5.setVisibility(View.VISIBLE);
                        } else if (arg0.getId() == 9) {
                            p9.setVisibility(View.VISIBLE);
                        } else if (arg0.getId() == 12) {
                            p12.setVisibility(View.VISIBLE);
                        } else if (arg0.getId() == 15) {
                            p15.setVisibility(View.VISIBLE);
                        }
                        curBetId = BetDisplayHelper.getBetId(arg0.getId());
                        gameTextDesc.setBackgroundResource(R.drawable.ivp_game_fruit_choose_coin);
                    }
                    return false;
                }
            });
        }
    }

    /** 每次tick计数加一，结束时清零 */
    class TickCounterTimer extends CountDownTimer {
        /**
         * Same behavior as BlinkTimer: tickCount rises on each tick and returns to 0 in onFinish,
         * and the constructor hands CountDownTimer a zero duration and interval.
         */
        int tickCount;

        @Override
        public void onFinish() {
            tickCount = 0;
        }

        @Override
        public void onTick(long millisUntilFinished) {
            int phase = tickCount % 2;
            tickCount++;
        }

        protected TickCounterTimer() {
            super(0L, 0L);
        }
    }

    /**
     * Sets up the pager and its tab strip: the adapter gets this activity as its callback and the
     * room data, each tab gets the adapter's custom view, and each tab view inside the strip's
     * first child loses its padding. The local tabLayout inside the loop is that tab view and
     * hides the field of the same name.
     */
    private void initTabView() {
        mViewPager = (ViewPager) findViewById(R.id.viewpager);
        tabLayout = (TabLayout) findViewById(R.id.fruit_tab_indicator);
        getLayoutInflater();
        fruitPageAdapter = new FruitPageAdapter(getSupportFragmentManager(), this, this);
        fruitPageAdapter.setListener(this);
        fruitPageAdapter.setRoomData(mRoomData);
        mViewPager.setAdapter(fruitPageAdapter);
        mViewPager.addOnPageChangeListener(this);
        tabLayout.setupWithViewPager(mViewPager);
        tabLayout.setSelectedTabIndicatorHeight(0);
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            tab.setCustomView(fruitPageAdapter.getTabView(i));
            LinearLayout tabWidget = (LinearLayout) tabLayout.getChildAt(0);
            LinearLayout tabLayout = (LinearLayout) tabWidget.getChildAt(i);
            tabLayout.setPadding(0, 0, 0, 0);
        }
        // Up to three pages on each side of the shown one stay alive.
        mViewPager.setOffscreenPageLimit(3);
        // Lets room code call back into this activity.
        mRoomData.activityCallback = this;
    }

    /**
     * Stores the display size and density in AppConfig's static fields; onCreate runs it before
     * the views that compute sizes from AppConfig.density and screenHeight.
     */
    private void initScreenData() {
        DisplayMetrics dm = new DisplayMetrics();
        mActivity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        AppConfig.screenHeight = dm.heightPixels;
        AppConfig.screenWidth = dm.widthPixels;
        AppConfig.density = dm.density;
        Logger.d("IvpFruitActivity", "h=" + AppConfig.screenHeight + "|density=" + AppConfig.density);
    }

    /**
     * Sets the default chat target to user 0 with the all-people label.
     */
    private void initUserInfo(){
        mRoomData.chatTarget = new UserInfoEntity();
        mRoomData.chatTarget.setUserId(0);
        mRoomData.chatTarget.setUserName(getString(R.string.imi_const_allpeople));
    }

    /** 初始化Toolbar布局 */
    private void initInputToolBar() {
        // Adds the chat toolbar aligned to the bottom of the content, wires its buttons to
        // qv_Toolbar_listener and builds the paged emoticon grids. It calls initTalkMsgWebView
        // midway, so mRoomData must exist before this runs.
        mInputGroupLayout = (LayoutInflater.from(mActivity)).inflate(
                R.layout.ivp_common_chatroom_toolbar, null);
        RelativeLayout.LayoutParams inputlayoutParams = new RelativeLayout.LayoutParams(
                android.view.ViewGroup.LayoutParams.MATCH_PARENT,
                android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
        inputlayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        mActivity.addContentView(mInputGroupLayout, inputlayoutParams);

        mSendGiftBtn = (Button) findViewById(R.id.send_gift_btn);
        findViewById(R.id.fly_msg_btn).setVisibility(View.GONE);
        mIvClearContent = (ImageView) findViewById(R.id.iv_clear_content);
        // The clear-target icon is 21 dp square, right-aligned and vertically centered, with a 10
        // dp right margin.
        RelativeLayout.LayoutParams layoutParams = (new RelativeLayout.LayoutParams((int)(21*AppConfig.density), (int)(21*AppConfig.density)));
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
        layoutParams.setMargins(0, 0, (int)(10*AppConfig.density), 0);
        mIvClearContent.setLayoutParams(layoutParams);

        mLlToolbarInput = (LinearLayout) mInputGroupLayout.findViewById(R.id.ll_toolbar_middle_group);

        mLlToolbarEmoflipView = (LinearLayout) mInputGroupLayout
                .findViewById(R.id.input_emo_show_flip_view);
        mLlToolbarEmoflipView.setVisibility(View.GONE);
        mEdtToolbarInput = (ClearEditText) mInputGroupLayout
                .findViewById(R.id.editText_input);
        int padding= (int)(10*AppConfig.density);
        mEdtToolbarInput.setPadding(padding, 0, padding, 0);
        
        initTalkMsgWebView();

        mBtnToolbarSmile = (ImageButton) mInputGroupLayout.findViewById(R.id.imgbtn_smile);
        mBtnToolbarChatSend = (Button) mInputGroupLayout.findViewById(R.id.input_chat_send_button);
        mEdtToolbarInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Gaining focus shows the message web view, syncs its public or private panel with
                // the current page and hides the LCD views; losing focus hides the web view and
                // shows the LCD views again.
                if(hasFocus){
                    mMsgShowingWebView.setVisibility(View.VISIBLE);
                    togglePrivateOrPublicPanel();
                    //获得焦点时隐藏液晶屏
                    if(mRoomData != null && mRoomData.lcdView != null){
                        mRoomData.lcdView.setVisibility(View.GONE);
                        mRoomData.lcdBgView.setVisibility(View.GONE);
                    }
                }else{
                    mMsgShowingWebView.setVisibility(View.GONE);
                    //失去焦点时显示液晶屏
                    if(mRoomData != null && mRoomData.lcdView != null){
                        mRoomData.lcdView.setVisibility(View.VISIBLE);
                        mRoomData.lcdBgView.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
        mEdtToolbarInput.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // An empty input shows the gift button in place of the send button; the
                // clear-target icon follows the same switch only when not talking to everyone.
                if(TextUtils.isEmpty(s.toString())){
                    mSendGiftBtn.setVisibility(View.VISIBLE);
                    mBtnToolbarChatSend.setVisibility(View.INVISIBLE);
                    if(!bTalk2All){
                        mIvClearContent.setVisibility(View.VISIBLE);
                    }
                }else{
                    mSendGiftBtn.setVisibility(View.INVISIBLE);
                    mBtnToolbarChatSend.setVisibility(View.VISIBLE);
                    if(!bTalk2All){
                        mIvClearContent.setVisibility(View.INVISIBLE);
                    }
                }
            }
        });
        mEdtToolbarInput.setOnClickListener(qv_Toolbar_listener);
        mBtnToolbarSmile.setOnClickListener(qv_Toolbar_listener);
        mBtnToolbarChatSend.setOnClickListener(qv_Toolbar_listener);
        mSendGiftBtn.setOnClickListener(qv_Toolbar_listener);
        mIvClearContent.setOnClickListener(qv_Toolbar_listener);

        qv_input_emo_viewflow = (ViewFlow) mInputGroupLayout
                .findViewWithTag("input_emo_viewflow");
        qv_input_emo_viewflowindic = (ChgCircleFlowIndicator) mInputGroupLayout
                .findViewWithTag("input_emo_viewflowindic");
        qv_input_emo_viewflowindic.initIndicator();
        // 获得页数
        int qv_pageEmoViewNum = Emoticons.emoResIds.length
                / qv_pageEmoNum;
        // The page count is the emoticon count divided by 12, rounded up: 50 emoticons give 4 full
        // pages plus one, so 5 pages.
        if (Emoticons.emoResIds.length % qv_pageEmoNum != 0) {
            qv_pageEmoViewNum += 1;
        }
        qv_input_emo_viewflow.setmSideBuffer(qv_pageEmoViewNum);
        qv_input_emo_viewflowindic.pageCount = qv_pageEmoViewNum;
        qv_input_emo_viewflow.setFlowIndicator(qv_input_emo_viewflowindic);

        qv_fEmoViewList = new ArrayList<View>();
        for (int i = 0; i < qv_pageEmoViewNum; i++) {
            List<Integer> qv_emoValue = new ArrayList<Integer>();

            qv_input_emo_viewflow.currentPage = i;
            // A page holds 12 emoticons except the last, which holds the remainder; with 50
            // emoticons page 4 holds 50 - 48 = 2.
            int qv_pageEmoNum_actual = Emoticons.emoResIds.length
                    - qv_input_emo_viewflow.currentPage * qv_pageEmoNum >= qv_pageEmoNum ? qv_pageEmoNum
                    : Emoticons.emoResIds.length - qv_input_emo_viewflow.currentPage
                            * qv_pageEmoNum;

            for (int j = 0; j < qv_pageEmoNum_actual; j++) {
                qv_emoValue
                        .add(Emoticons.emoResIds[qv_input_emo_viewflow.currentPage * qv_pageEmoNum
                                + j]);
            }
            LayoutInflater fMsgLinlayout = LayoutInflater.from(mActivity);
            View qv_fMsgView = fMsgLinlayout.inflate(R.layout.ivp_common_room_emotion,
                    null);
            GridView fMsgViewgdv = (GridView) qv_fMsgView
                    .findViewById(R.id.qv_fView_emo_window);
            fMsgViewgdv.setAdapter(new EmoticonAdapter(
                    mActivity, qv_emoValue));
            
            fMsgViewgdv.setSelector(R.drawable.ivp_common_list_item_selectable_background);
            fMsgViewgdv.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // Move events are consumed so the grid itself does not scroll; taps still
                    // reach the item listener.
                    if (event.getAction() == MotionEvent.ACTION_MOVE) { 
                        return true;
                    } 
                    return false;
                }
            });
            fMsgViewgdv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> arg0, View arg1,
                        int arg2, long arg3) {
                    // The emoticon text is inserted at the cursor, taken at index currentPage
                    // times 12 plus the tapped position; currentPage is read when the tap happens,
                    // so the text depends on the view flow keeping that field on the visible page.
                    int qv_input_cursor_index = mEdtToolbarInput
                            .getSelectionStart();
                    mEdtToolbarInput
                            .getText()
                            .insert(qv_input_cursor_index,
                                    Emoticons.emoTexts[qv_input_emo_viewflow.currentPage
                                            * qv_pageEmoNum + arg2]);
                }
            });

            qv_fEmoViewList.add(qv_fMsgView);
        }
        EmoticonPagerAdapter qv_adapter = new EmoticonPagerAdapter(
                mActivity, qv_fEmoViewList);
        qv_input_emo_viewflow.setAdapter(qv_adapter);
        qv_imm = (InputMethodManager)mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    /** 初始化聊天消息显示的WebView */
    private void initTalkMsgWebView() {
        // Sets up the message web view: it loads the local chat page with JavaScript enabled,
        // exposes this activity to the page as 'android' so the page can call onWebViewClick, and
        // is stored in mRoomData.msgWebView.
        mMsgShowingWebView = (WebView) findViewById(R.id.msg_showing_webView);
        mMsgShowingWebView.getSettings().setJavaScriptEnabled(true);
        mMsgShowingWebView.getSettings().setDefaultTextEncodingName("utf-8");
        mMsgShowingWebView.loadUrl("file:///android_asset/quavevo/chat.html");
        // White at alpha 166 of 255, about 65 percent opaque.
        mMsgShowingWebView.setBackgroundColor(Color.argb(166, 255, 255, 255));
        mMsgShowingWebView.addJavascriptInterface(this, "android");
        // setLayerType exists from Honeycomb (API 11), so software layering is only applied from
        // there on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            mMsgShowingWebView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
        mMsgShowingWebView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // A touch first goes to tabTouchListener, then hides the keyboard, and is consumed
                // only when the web view was showing and has been hidden.
                tabTouchListener.onTouch(v, event);
                qv_imm.hideSoftInputFromWindow(mEdtToolbarInput.getWindowToken(), 0);
                return hideShowingMsgWebView();
            }
        });
        mRoomData.msgWebView = mMsgShowingWebView;
    }

    /** 初始化右键消息弹出框布局 */
    private void initListContextMenuPopWindow() {
        // Builds the full-screen context menu for a chat user; its profile, chat, whisper and seal
        // buttons report to onClick, and back, menu or a touch on the menu's content view
        // dismisses it.
        Logger.d("IvpFruitActivity", "initListContextMenuPopWindow");
        // 利用layoutInflater获得View
        LayoutInflater inflater = (LayoutInflater) mActivity
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.ivp_common_fruit_talk_menu, null);
        // 跟据实际情况，注册此view中的控件的事件
        ctxMenuTitle = (TextView) view.findViewById(R.id.tv_title);
        Button userinfo = (Button) view.findViewById(R.id.btn_profile);
        userinfo.setOnClickListener(this);
        Button add = (Button) view.findViewById(R.id.btn_chat);
        add.setOnClickListener(this);
        Button quiet = (Button) view.findViewById(R.id.btn_whisper);
        quiet.setOnClickListener(this);
        Button delet = (Button) view.findViewById(R.id.btn_seal);
        delet.setOnClickListener(this);
        // Focusable in touch mode so the key listener below can receive back and menu presses.
        view.setFocusableInTouchMode(true);
        // 注册监听返回键和菜单键的按下事件
        view.setOnKeyListener(new View.OnKeyListener() {

            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                Logger.d("IvpFruitActivity", "==> ctxMenuList key:" + keyCode + "|event = "
                        + event.getAction());
                switch (keyCode) {
                case KeyEvent.KEYCODE_BACK:
                case KeyEvent.KEYCODE_MENU:
                    ctxMenuPop.dismiss();
                    return true;
                default:
                    break;
                }
                return false;
            }
        });
        // 实例化popWindow
        ctxMenuPop = new PopupWindow(view,
                android.view.ViewGroup.LayoutParams.MATCH_PARENT,
                android.view.ViewGroup.LayoutParams.MATCH_PARENT);
        ctxMenuPop.setOutsideTouchable(false);
        ctxMenuPop.getContentView().setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // The touch dismisses the menu and returns false, so it is not consumed.
                ctxMenuPop.setFocusable(false);
                ctxMenuPop.dismiss();
                return false;
            }
        });
        Logger.d("IvpFruitActivity", "ctxMenuPop, init ok");
    }

    /**
     * Creates the chat message receiver with this activity as callback and event listener;
     * onCreate later hands it the pager, so this must run before that call.
     */
    private void initRecvMsg() {
        layoutContainer = (FrameLayout) findViewById(R.id.layoutcontainer);
        mRoomRecvMsg = new ChatRoomMsgReceiver(this, mRoomData, this);
        mRoomRecvMsg.setEventListener(this);
    }

    /**
     * The user info dialog forwards its action codes to onUserInfoAction.
     */
    private void initRoomDialog() {
        mUiDialog = new ChatDialogHelper(
                this,
                R.style.GiftStarDialog,
                new ChatDialogHelper.OnUserInfoActionListener() {

                    @Override
                    public void onUserInfoAction(int type) {
                        IvpFruitActivity.this.onUserInfoAction(type);
                    }

                });
    }

    /**
     * Finds the game views, restores the saved auto and mute choices, sizes the board for the
     * screen width and attaches the bet listeners.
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

        // Only the chosen state is drawn here; the layout's own drawable stands for off.
        if (AppConfig.isAutoEnabled(mActivity)) {
            ib_auto.setBackgroundResource(R.drawable.ivp_game_fruit_choose_true);
        }
        if (AppConfig.isMuteEnabled(mActivity)) {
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
        iBtns = new ImageButton[] { ib1, ib2, ib3, ib4, ib5, ib6, ib7, ib8, ib9, ib10, ib11, ib12, ib13, ib14, ib15,
                ib16, ib17, ib18 };
        // The resource ids are replaced by the indexes, so the touch listeners compare getId()
        // with 0..17, and onClick's resource-id cases do not match a board button.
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

        scrollPics = new ImageView[] { ivFruit1, ivFruit2, ivFruit3, ivFruit4, ivFruit5, ivFruit6, ivFruit7,
                ivFruit8, ivFruit9, ivFruit10, ivFruit11, ivFruit12, ivFruit13, ivFruit14, ivFruit15, ivFruit16,
                ivFruit17, ivFruit18 };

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
        pIvs = new ImageView[] { p0, p2, p3, p4, p5, p6, p8, p9, p11, p12, p13, p15, p17 };

        ll_bet_bg = (LinearLayout) findViewById(R.id.ll_bet_bg);
        ll_bet_choose = (LinearLayout) findViewById(R.id.ll_bet_choose);

        // 设置控件的宽高
        FrameLayout.LayoutParams p = (FrameLayout.LayoutParams) ll_fruit_desk.getLayoutParams();
        Logger.log("IvpFruitActivity", "000 width: " + AppConfig.screenWidth);
        // Only widths of exactly 540, 720 or 1080 pixels change the desk size; other widths keep
        // the layout's values. At 720 pixels the desk becomes 476 by 292 pixels.
        if (AppConfig.screenWidth > 480) {
            if (AppConfig.screenWidth == 540) {
                p.width = 355;
                p.height = 218;
            } else if (AppConfig.screenWidth == 720) {
                p.width = 476;
                p.height = 292;
            } else if (AppConfig.screenWidth == 1080) {
                p.width = 710;
                p.height = 435;
            }
        }
        ll_fruit_desk.setLayoutParams(p);
        // Each board button and its highlight image get the same width for the three known screen
        // widths, 110 pixels each at 720, and then the bet listener is attached.
        for (int i = 0; i < iBtns.length; i++) {
            FrameLayout.LayoutParams lp1 = (FrameLayout.LayoutParams) iBtns[i].getLayoutParams();
            FrameLayout.LayoutParams lp2 = (FrameLayout.LayoutParams) scrollPics[i].getLayoutParams();
            if (AppConfig.screenWidth > 480) {
                if (AppConfig.screenWidth == 540) {
                    lp1.width = 84;
                    lp2.width = 84;
                } else if (AppConfig.screenWidth == 720) {
                    lp1.width = 110;
                    lp2.width = 110;
                } else if (AppConfig.screenWidth == 1080) {
                    lp1.width = 165;
                    lp2.width = 165;
                }
            }
            iBtns[i].setLayoutParams(lp1);
            scrollPics[i].setLayoutParams(lp2);
            // 设置投注监听
            initIbtnLisener(i);
        }

        iv_coin_choose1 = (ImageButton) findViewById(R.id.iv_coin_choose1);
        iv_coin_choose2 = (ImageButton) findViewById(R.id.iv_coin_choose2);
        iv_coin_choose3 = (ImageButton) findViewById(R.id.iv_coin_choose3);
        iv_coin_choose4 = (ImageButton) findViewById(R.id.iv_coin_choose4);
        ivCoins = new ImageButton[] { iv_coin_choose1, iv_coin_choose2, iv_coin_choose3, iv_coin_choose4 };
        // Stake buttons get ids 0..3, which initBetCoinsListener maps to stake amounts.
        for (int j = 0; j < ivCoins.length; j++) {
            ivCoins[j].setId(j);
        }
        // 设置投注硬币监听
        initBetCoinsListener();

        prizeIv0 = (ImageView) findViewById(R.id.iv_prize_fruit0);
        prizeIv1 = (ImageView) findViewById(R.id.iv_prize_fruit1);
        prizeIv2 = (ImageView) findViewById(R.id.iv_prize_fruit2);
        prizeIv3 = (ImageView) findViewById(R.id.iv_prize_fruit3);
        prizeIv4 = (ImageView) findViewById(R.id.iv_prize_fruit4);
        prizeIv5 = (ImageView) findViewById(R.id.iv_prize_fruit5);
        prizeIvs = new ImageView[] { prizeIv0, prizeIv1, prizeIv2, prizeIv3, prizeIv4, prizeIv5 };

        // 中奖果
        pLucky0 = (ImageView) findViewById(R.id.iv_prize_lucky0);
        pLucky1 = (ImageView) findViewById(R.id.iv_prize_lucky1);
        pLucky2 = (ImageView) findViewById(R.id.iv_prize_lucky2);
        pLucky3 = (ImageView) findViewById(R.id.iv_prize_lucky3);
        pLucky4 = (ImageView) findViewById(R.id.iv_prize_lucky4);
        pLucky5 = (ImageView) findViewById(R.id.iv_prize_lucky5);
        luckys = new ImageView[] { pLucky0, pLucky1, pLucky2, pLucky3, pLucky4, pLucky5 };

        prizeBar0 = (ProgressBar) findViewById(R.id.fruitPrizeBar0);
        prizeBar1 = (ProgressBar) findViewById(R.id.fruitPrizeBar1);

        tv0 = (TextView) findViewById(R.id.tv_apple_info);
        tv1 = (TextView) findViewById(R.id.tv_grape_info);
        tv2 = (TextView) findViewById(R.id.tv_orange_info);
        tv3 = (TextView) findViewById(R.id.tv_strawberry_info);
        tv4 = (TextView) findViewById(R.id.tv_pineapple_info);
        tv5 = (TextView) findViewById(R.id.tv_banana_info);

        gameTextDesc = (ImageView) findViewById(R.id.iv_text_prompt);

        fl_bet_timer = (FrameLayout) findViewById(R.id.fl_bet_timer);
        timerView1 = (ImageView) findViewById(R.id.iv_timer_1);
        timerView2 = (ImageView) findViewById(R.id.iv_timer_2);

        // 初始化声音
        intSoundPoolListener();

        iv_prize_fruit = (ImageView) findViewById(R.id.iv_showPrizeFruit);

        ll_win_bg = (LinearLayout) findViewById(R.id.ll_win_bg);
        ll_win_bg21 = (RelativeLayout) findViewById(R.id.ll_win_bg21);
        ll_win_bg22 = (LinearLayout) findViewById(R.id.ll_win_bg22);
        ll_win_bg23 = (LinearLayout) findViewById(R.id.ll_win_bg23);
        iv_win_bg21 = (ImageView) findViewById(R.id.iv_win_bg21);
        tv_win_bg21 = (TextView) findViewById(R.id.tv_win_bg21);

        iv_win_bg22_1 = (ImageView) findViewById(R.id.iv_win_bg22_1);
        iv_win_bg22_2 = (ImageView) findViewById(R.id.iv_win_bg22_2);
        tv_win_bg22_1 = (TextView) findViewById(R.id.tv_win_bg22_1);
        tv_win_bg22_2 = (TextView) findViewById(R.id.tv_win_bg22_2);

        iv_win_bg23_1 = (ImageView) findViewById(R.id.iv_win_bg23_1);
        iv_win_bg23_2 = (ImageView) findViewById(R.id.iv_win_bg23_2);
        iv_win_bg23_3 = (ImageView) findViewById(R.id.iv_win_bg23_3);
        tv_win_bg23_1 = (TextView) findViewById(R.id.tv_win_bg23_1);
        tv_win_bg23_2 = (TextView) findViewById(R.id.tv_win_bg23_2);
        tv_win_bg23_3 = (TextView) findViewById(R.id.tv_win_bg23_3);

        iv_win_coin_7 = (ImageView) findViewById(R.id.iv_win_coin_7);
        iv_win_coin_6 = (ImageView) findViewById(R.id.iv_win_coin_6);
        iv_win_coin_5 = (ImageView) findViewById(R.id.iv_win_coin_5);
        iv_win_coin_4 = (ImageView) findViewById(R.id.iv_win_coin_4);
        iv_win_coin_3 = (ImageView) findViewById(R.id.iv_win_coin_3);
        iv_win_coin_2 = (ImageView) findViewById(R.id.iv_win_coin_2);
        iv_win_coin_1 = (ImageView) findViewById(R.id.iv_win_coin_1);

        iv_guide_bg = (ImageView) findViewById(R.id.iv_guide_bg);
        iv_guide_bg.setOnClickListener(this);

        iv_guide_fruit = (ImageView) findViewById(R.id.iv_guide_fruit);
        iv_guide_fruit_hand = (ImageView) findViewById(R.id.iv_guide_fruit_hand);

        iv_guide_bet = (ImageView) findViewById(R.id.iv_guide_bet);
        iv_guide_bet_hand = (ImageView) findViewById(R.id.iv_guide_bet_hand);

        tv_coins_num = (TextView) findViewById(R.id.tv_coins_num);
        tv_coins_num.setText(AppConfig.getUserInfo(mActivity).coinCount + "");

        tvBetStatus = (TextView) findViewById(R.id.tv_betStatus);
        mTvRoundNum = (TextView) findViewById(R.id.tv_fruit_round);
    }

    private void intSoundPoolListener() {
        // Creates a pool of up to five simultaneous music-stream sounds and loads the six game
        // samples at priority 1. soundFlag turns true on the first completed load, whichever
        // sample it is.
        soundPool = new SoundPool(5, AudioManager.STREAM_MUSIC, 0);
        soundCountTimerId = soundPool.load(this, R.raw.count_timer, 1);
        soundPrepareBetId = soundPool.load(this, R.raw.preare_bet, 1);
        soundWaitPrizeId = soundPool.load(this, R.raw.wait_prize, 1);
        soundScrollId = soundPool.load(this, R.raw.normal_move, 1);
        soundReverseId = soundPool.load(this, R.raw.lucky_move, 1);
        soundPrizeId = soundPool.load(this, R.raw.win_prize, 1);
        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
                soundFlag = true;
            }
        });
    }

    /**
     * True when both lists have the same size and the same getType() at every position; two empty
     * lists count as the same.
     */
    private boolean isFruitSame() {
        boolean isSame = false;

        if (flist.size() == flistTemp.size()) {
            for (int i = 0; i < flist.size(); i++) {
                if (flist.get(i).getType() != flistTemp.get(i).getType()) {
                    return isSame;
                }
            }
            isSame = true;
        }
        return isSame;
    }

    /**
     * [0-9]* also matches the empty string, so an empty amount passes here and sendFruit tests for
     * it separately; '12' passes while '1a' and '-1' do not.
     */
    private boolean isNumeric(String str) {
        Pattern pattern = Pattern.compile("[0-9]*");
        return pattern.matcher(str).matches();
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
     * 计算剩余步数
     */
    public void calLeftSteps() {
        // Computes the forward steps from the pointer to stopPos0, wrapping around the 18 cells.
        // With currentPos 40 (cell 4) and stopPos0 2 the distance is 18 - (4 - 2) = 16; with
        // stopPos0 9 it is 5.
        if(stopPos0>=currentPos%18) {
            leftSteps = stopPos0-currentPos%18;
        }else {
            leftSteps = 18-(currentPos%18-stopPos0);
        }
        Logger.info("IvpFruitActivity", "000 leftSteps: "+leftSteps);
        // In a lucky round it also computes the backward distances from stopPos0 to stopPos1 and
        // from stopPos1 to stopPos2, and starts the backward pointer at stopPos0. With stopPos0 8,
        // stopPos1 3 and stopPos2 12 these are 5 and 3 + 18 - 12 = 9.
        if(luckyFlag == 1) {
            if(stopPos1<=stopPos0) {
                leftLuckySteps1 = stopPos0-stopPos1;
            }else {
                leftLuckySteps1 = stopPos0+18-stopPos1;
            }

            if(stopPos2<=stopPos1) {
                leftLuckySteps2 = stopPos1-stopPos2;
            }else {
                leftLuckySteps2 = stopPos1+18-stopPos2;
            }

            currentLuckyPos = stopPos0;

            Logger.info("IvpFruitActivity", "leftLuckySteps1: "+leftLuckySteps1);
            Logger.info("IvpFruitActivity", "leftLuckySteps2: "+leftLuckySteps2);
        }else {
            // A normal round adds two full laps, 36 steps, before the stop; a lucky round adds
            // none.
            leftSteps += 18*2;
        }
        Logger.info("IvpFruitActivity", "111 currentPos: "+currentPos%18);
        Logger.info("IvpFruitActivity", "111 leftSteps: "+leftSteps);
    }

    /**
     * Swaps the two lucky stops; setStopPos uses it to put them in meeting order.
     */
    public void changePos() {
        int temp = stopPos1;
        stopPos1 = stopPos2;
        stopPos2 = temp;
    }

    /**
     * Parses a warehouse response: with code 200 it stores and shows the virtual currency,
     * rebuilds flist from the gifts with a positive count, and refreshes the grid depending on
     * arg1 and on whether the list changed. getFruitData passes 0 or 1 as arg1, and the exchange
     * paths post 1 or 2. A code that is not a number or malformed JSON is caught and printed.
     */
    private void notifyFruit(String response, int arg1) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            if (Integer.valueOf(jsonObject.getString("code"))==200) {
                JSONObject data = jsonObject.getJSONObject("data");
                JSONArray gifts = data.getJSONArray("gifts");
                mRoomData.virtualCurrency = data.getLong("virtualCurrency");
                if(tvFruitMoney!=null) {
                    tvFruitMoney.setText(mRoomData.virtualCurrency+"");
                }
                if(tv_coins_num!=null) {
                    tv_coins_num.setText(mRoomData.virtualCurrency+"");
                }
                int fruitNumAll=gifts.length();
                int temp=flist.size();
                // The old list is copied before flist is cleared so isFruitSame can compare item
                // types afterwards.
                flistTemp=new ArrayList<>();
                for (int i=0;i<flist.size();i++) {
                    flistTemp.add(flist.get(i));
                }
                flist.clear();
                for (int i = 0; i < fruitNumAll; i++) {
                    JSONObject gift = gifts.getJSONObject(i);
                    int fruitId = gift.getInt("gift_sn");
                    int fruitNum = gift.getInt("gift_num");
                    int fruitPrice=gift.getInt("price");
                    Logger.debug("IvpFruitActivity","fruitId>>"+fruitId+"fruitNum>>"+fruitNum);
                    // Items with a zero or negative count are left out of the grid.
                    if(fruitNum > 0){
                        FruitItem f_item = new FruitItem();
                        f_item.setId(fruitId);
                        f_item.setNum(fruitNum);
                        f_item.setPrice(fruitPrice);
                        flist.add(f_item);
                    }
                }

                // The panel may not exist yet, so it is created before its views are touched.
                initFruitGiftView();
                Logger.error("IvpFruitActivity","arg1>>"+arg1);
                boolean isThisFruit = isFruitSame();
                // When the list length is unchanged, or the old list was empty, the grid is
                // rebuilt only in the cases below; a changed length rebuilds it and clears the
                // selection.
                if (temp == 0 || temp == flist.size()){
                    // After an exchange (arg1 2) of the selected item that still has more than one
                    // left, with the same item types in the same order, only the count label of
                    // the selected cell is updated, 500 ms later, so the selection stays in place.
                    if (isFruitShow && mFruitId >= 0 && mFruitId < flist.size()
                            && flist.get(mFruitId).getNum() > 1 && isThisFruit && arg1 == 2) {
                        //如果是原来播放的果子：同步显示修改数量...
                        // 时机500ms后...
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (mFruitId >= 0) {
                                    View rl = gvFruit.getChildAt(mFruitId);
                                    if (rl!=null) {
                                        TextView tv = (TextView)rl.findViewById(R.id.tv_num);
                                        if (mFruitId < flist.size() ) {
                                            FruitItem item = flist.get(mFruitId);
                                            if (item != null)
                                                tv.setText("x " + item.getNum());
                                        }
                                    }
                                }
                            }
                        }, 500);
                    } else if (isFruitShow) {
                        // An update (arg1 1) rebuilds the grid and clears the selection; an
                        // opening (arg1 0) rebuilds it once when OnFruitUpdate marked it.
                        if (arg1==1){
                            this.fruitItemAdapter.notifyDataSetChanged();
                            mFruitId = -1;
                            if (mFruitPreView != null) {
                                mFruitPreView.setVisibility(View.GONE);
                                mFruitPreView = null;
                            }
                        }else if (arg1==0 && isFirstShowFruit){
                            fruitItemAdapter.notifyDataSetChanged();
                            isFirstShowFruit = false;
                        }
                    }
                } else {
                    this.fruitItemAdapter.notifyDataSetChanged();
                    mFruitId = -1;
                    if (mFruitPreView != null) {
                        mFruitPreView.setVisibility(View.GONE);
                        mFruitPreView = null;
                    }
                }
                // On opening, or on an update while shown, the no-items tip replaces the grid when
                // flist is empty.
                if(arg1==0 || (arg1==1 && isFruitShow) ){
                    if(flist.size()==0){
                        tvFruitTip.setVisibility(View.VISIBLE);
                        gvFruit.setVisibility(View.GONE);
                    }else {
                        tvFruitTip.setVisibility(View.GONE);
                        gvFruit.setVisibility(View.VISIBLE);
                    }
                }

            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Handles the user info dialog's action codes: 8001 closes the audience view, 8002 closes
     * emoticons and keyboard and opens the fruit panel, 8003 starts public chat with the selected
     * user and 8004 starts a whisper. A negative userId marks a guest, who gets the login prompt
     * for 8001, 8003 and 8004.
     */
    private void onUserInfoAction(int which) {
        switch (which) {
            case 8001:
                if (mRoomData.userId < 0) {
                    showLoginPromptDlg(2333);
                } else {
                    mAudienceView.hide();
                }
                return;
            case 8002:
                if (mIsEmoShow) {
                    mIsEmoShow = false;
                    mLlToolbarEmoflipView.setVisibility(View.GONE);
                }
                qv_imm.hideSoftInputFromWindow(
                        mEdtToolbarInput.getWindowToken(), 0);
                mbShowInput = false;

                showFruitGiftView();
                mAudienceView.hide();
                return;
            case 8003:
                if (mRoomData.userId < 0) {
                    showLoginPromptDlg(2333);
                    return;
                } else {
                    addChatUser(mRoomData.selectedUser.getUserId(), mRoomData.selectedUser.getNickname());

                    talkWithUser(false, 0);
                }
                mAudienceView.hide();

                this.bTalk2All = false;
                this.mIvClearContent.setVisibility(View.VISIBLE);
                this.mEdtToolbarInput.setHint(getString(R.string.ivp_chatroom_chat_to, mRoomData.selectedUser.getNickname()));
                return;
            case 8004:
                if (mRoomData.userId < 0) {
                    showLoginPromptDlg(2333);
                    return;
                }
                // Whispering is refused when the user level is below 8 and the VIP level is below
                // 2; meeting either threshold is enough.
                if (AppConfig.getInstance(mActivity).userLevel < 8
                        && AppConfig.getInstance(mActivity).vipLevel < 2) {
                    showToast(R.string.imi_const_tip_whisper_limited);
                    return;
                }
                addChatUser(mRoomData.selectedUser.getUserId(), mRoomData.selectedUser.getNickname());

                talkWithUser(true, 1);
                mAudienceView.hide();

                this.bTalk2All = false;
                this.mIvClearContent.setVisibility(View.VISIBLE);
                this.mEdtToolbarInput
                        .setHint(this.getString(
                                R.string.ivp_chatroom_whisper_to,
                                AppUtils.formatNickname(mRoomData.selectedUser.getNickname())));
            default:
                return;
        }
    }

    /**
     * 判断自己是否仍在禁言中
     *
     * @return true 被禁言，false 没被禁
     */
    private boolean proShutUp() {
        // Still muted while less than ChatRoomData.shutUpDuration has passed since shutUpTime;
        // otherwise the stored marker is removed from the shutupProfile preferences and isShutUp
        // is cleared, so later sends skip this check.
        if (System.currentTimeMillis() - mRoomData.shutUpTime  < ChatRoomData.shutUpDuration)
            return true;

        // 删除过时可能存在的标记
        this.mActivity
                .getSharedPreferences("shutupProfile", 0).edit()
                .remove(mRoomData.shutUpKey).commit();
        mRoomData.isShutUp = false;
        return false;
    }

    /**
     * Validates and sends one chat line over the native connection: talkWords is the text, ti and
     * tn the target id and name, fi and fn the sender id and name. The checks run in order,
     * connection, guest sender (negative fi), empty text, active mute, and target equal to sender,
     * and each ends with a toast.
     */
    private void qv_sendMsg(String talkWords, int ti, String tn, int fi,
                             String fn) {
        Logger.debug("IvpFruitActivity", "==> qv_sendMsg");
        if (!mRoomData.isConnected) {
            showToast(this.getString(R.string.imi_toast_common_connecting_server));
            return;
        }

        if (fi < 0) {
            showToast(this.getString(R.string.imi_const_tip_traveler_nottalk));
            return;
        }

        if ("".equals(talkWords)) {
            showToast(this.getString(R.string.imi_const_tip_talk_msg_notempty));
            return;
        }

        // 判断该用户是否被禁言了
        if (mRoomData.isShutUp && proShutUp()) {
            showToast(this.getString(R.string.imi_const_tip_nottalk_five_minute));
            return;
        }

        if (ti == fi) {
            showToast(this.getString(R.string.imi_const_tip_nottakl_to_yourself));
            return;
        }

        int iMsgType;
        int iActType;

        // Type 3 is a whisper; type 2 is public with act 1 when aimed at a user (ti above 0) and
        // act 0 when aimed at everyone.
        if (mRoomData.isWhisper) {
            iMsgType = 3;
            iActType = 0;
        } else {
            if (ti > 0) {
                // message to a chosen user
                iMsgType = 2;
                iActType = 1;
            } else {
                iMsgType = 2;
                iActType = 0;
            }

        }

        // Messages 1, 11, 21 and so on get a suffix appended, built from one of two address
        // strings chosen by the app variant.
        mRoomData.sendMsgCount++;
        if (mRoomData.sendMsgCount % 10 == 1) {
            if (AppConfig.getAppVariant(this.mActivity) < 2)
                talkWords += getString(R.string.imi_msg_send_from_android_tip,
                        getString(R.string.imi_quavevo_netaddress));
            else
                talkWords += getString(R.string.imi_msg_send_from_android_tip,
                        getString(R.string.imi_quavevo_netaddress_2));
        }

        JSONObject mSendContent = new JSONObject();
        try {
            mSendContent.put("type", iMsgType);
            mSendContent.put("act", iActType);
            // The text goes through the default-charset URLEncoder.encode overload and the names
            // through TextFormatter.encode; code 0 and an empty info complete the payload.
            mSendContent.put("msg", URLEncoder.encode(talkWords));
            mSendContent.put("timestamp", sdf.format(new Date()));
            mSendContent.put("ti", ti);
            mSendContent.put("tn", TextFormatter.encode(tn));
            mSendContent.put("fi", fi);
            mSendContent.put("fn", TextFormatter.encode(fn));
            mSendContent.put("code", 0);
            mSendContent.put("info", "");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        String msg = mSendContent.toString();
        Logger.debug("IvpFruitActivity", msg);
        // Nothing is sent while the activity is finishing; the handle check runs under lock, so it
        // cannot pass while ChatFmsThread is releasing the handle.
        if (!mActivity.isFinishing()) {
            Logger.info("IvpFruitActivity", "==> ivp_rtmp_sendmsg...");
            synchronized (lock) {
                if (chatfms_handle != 0 && !bchatfmsReleasing) {
                    RtmpWrapper.ivp_rtmp_sendmsg(chatfms_handle, msg, "public");
                } else {
                    Logger.error("IvpFruitActivity", String.format(
                            "==> ivp_rtmp_sendmsg failed: hd=%d bchatRel=%s",
                            chatfms_handle, (bchatfmsReleasing ? "true"
                                    : "false")));
                }
            }
        }
    }

    /**
     * Shows the keyboard with SHOW_FORCED and the message web view, then hides the private and
     * public page web views when the private one exists.
     */
    private void qv_showInput() {
        mbShowInput = true;
        mEdtToolbarInput.setFocusable(true);
        qv_imm.showSoftInput(mEdtToolbarInput,
                InputMethodManager.SHOW_FORCED);
        if (mMsgShowingWebView != null)
            mMsgShowingWebView.setVisibility(View.VISIBLE);
        if ((mRoomData == null) || (mRoomData.privateWebView == null)) {
            return;
        }

        mRoomData.privateWebView.setVisibility(View.GONE);
        mRoomData.publicWebView.setVisibility(View.GONE);
    }

    /**
     * Enters the chat room with a fixed room key, the user id and the session key; results arrive
     * on mEnterRoomHandler, and a refused request leaves the activity at once.
     */
    private void reqEnterChatroom(int hostid) {
        mRoomData.roomKey = "9002-5-7a6eebe372d7b89d118556ee2e46c0d3";
        if (!AppConfig.enterChatRoom(this.mActivity.getApplicationContext(),
                mRoomData.userId, mRoomData.roomKey, "", "0", AppConfig
                        .getInstance(mActivity).sessionKey, 1, mRoomData, mEnterRoomHandler)) {
            doChatroomExit();
        }
    }

    /**
     * Called when the warehouse changes: marks the next panel opening for a grid refresh if the
     * panel is hidden, then fetches the warehouse with frequency 1.
     */
    @Override
    public void OnFruitUpdate() {
        if(!isFruitShow){
            this.isFirstShowFruit = true;
        }
        getFruitData(1);
    }

    /**
     * Sends the typed amount of the selected warehouse item as a gift. It needs a selection and a
     * digits-only amount other than the empty text and '0'; '010' passes, since only the exact
     * text '0' is refused. A result of 1 shows a toast and posts what 2 with arg1 2, the value
     * notifyFruit treats as an exchange, to mWarehouseHandler after 200 ms.
     */
    private void sendFruit() {
        if(mFruitId < 0) {
            showToast(getString(R.string.toast_fruit_exchange_gift_tip));
        } else {
            String fruitNum=etFruitNum.getText().toString();
            if(!isNumeric(fruitNum) || fruitNum.equals("") || fruitNum.equals("0")){
                showToast(getString(R.string.toast_fruit_input_num_tip));
            }else {
                if(mFruitId >= 0){
                    String giftUrl = ApiParams.getUrl(304)
                            +"?callback=mobile&"
                            +"userId="+mRoomData.userId
                            +"&hostId=9002"
                            +"&userSecretKey="+mRoomData.userSecretKey
                            +"&giftId="+flist.get(mFruitId).getId()
                            +"&nums="+fruitNum;
                    Logger.info("IvpFruitActivity", "AAA sendFruit giftExchange");
                    HttpClient.with(this).url(giftUrl).request(new HttpClient.HttpCallback() {
                        @Override
                        public void onResult(JSONObject jsonObject) {
                            Logger.info("IvpFruitActivity", "AAA giftExchange result: "+jsonObject.toString());
                            if ( jsonObject.optInt("result") == 1) {
                                showToast(mActivity.getString(R.string.toast_fruit_exchagne_success));
                                Message msg= new Message();
                                msg.what = 2;
                                msg.arg1 = 2;//表示兑换后需要立即更新
                                mWarehouseHandler.sendMessageDelayed(msg, 200);
                            }
                        }
                    });

                }
            }
        }
    }

    /**
     * Shows the outcome of a bet for one second: 1 success with the formatted value, -7 betting
     * closed, -14 bet again, -13 or -999 (HTTP failure) failed with the value, and anything else a
     * system failure, with the label width set per case in dp. A pending hide from an earlier call
     * is cancelled first, so each status stays up for the full second.
     */
    private void showBetStatus(int result, int value) {
        android.widget.FrameLayout.LayoutParams params = (android.widget.FrameLayout.LayoutParams) tvBetStatus.getLayoutParams();
        if(result == 1) {
            params.width = (int) (140 * AppConfig.density);
            tvBetStatus.setLayoutParams(params);
            tvBetStatus.setTextColor(0xffffffff);
            tvBetStatus.setText(BetDisplayHelper.formatValue(value)+" "+getString(R.string.imi_fruit_bet_success));
        } else if(result == -7) {
            params.width = (int) (220 * AppConfig.density);
            tvBetStatus.setLayoutParams(params);
            tvBetStatus.setTextColor(Color.RED);
            tvBetStatus.setText(getString(R.string.imi_fruit_not_betting));
        } else if(result == -14) {
            params.width = (int) (200 * AppConfig.density);
            tvBetStatus.setLayoutParams(params);
            tvBetStatus.setTextColor(0xffffffff);
            tvBetStatus.setText(getString(R.string.imi_fruit_bet_again));
        } else if(result == -13 || result == -999) {
            params.width = (int) (200 * AppConfig.density);
            tvBetStatus.setLayoutParams(params);
            tvBetStatus.setTextColor(Color.RED);
            tvBetStatus.setText(BetDisplayHelper.formatValue(value)+" "+getString(R.string.imi_fruit_bet_failed));
        } else {
            params.width = (int) (140 * AppConfig.density);
            tvBetStatus.setLayoutParams(params);
            tvBetStatus.setTextColor(0xffffffff);
            tvBetStatus.setText(R.string.imi_fruit_bet_failed_system);
        }
        tvBetStatus.setVisibility(View.VISIBLE);
        if(statusRunnable != null) {
            statusHdl.removeCallbacks(statusRunnable);
        }
        statusRunnable = new Runnable() {

            @Override
            public void run() {
                tvBetStatus.setVisibility(View.INVISIBLE);
                statusRunnable = null;
            }
        };
        statusHdl.postDelayed(statusRunnable, 1000);
    }

    /**
     * 给果果
     */
    private void showFruitGiftView(){
        // The panel is created if needed before being shown, and the warehouse is fetched with
        // frequency 0.
        initFruitGiftView();
        fruitGiftView.setVisibility(View.VISIBLE);
        isFruitShow = true;
        getFruitData(0);
    }

    /**
     * Switches the pager to index (callers pass 0 for public and 1 for private chat), closes the
     * emoticon grid and sets whether messages go out as whispers.
     */
    private void talkWithUser(boolean isSilent, int index) {
        Logger.debug("IvpFruitActivity", "talkWithUser" + isSilent);
        mViewPager.setCurrentItem(index);
        if (mIsEmoShow) {
            hideInputEmotion();
        }

        if (isSilent) {
            // turn to silent
            mRoomData.isWhisper = true;
        } else
            mRoomData.isWhisper = false;

        if (chatUserNames != null) {
        }
    }

    /**
     * Tells the chat page which panel to show: false on page 0, true on any other page.
     */
    private void togglePrivateOrPublicPanel() {
        if (mViewPager.getCurrentItem() == 0) {
            mMsgShowingWebView.loadUrl("javascript:togglePrivateOrPublicPanel(false)");
        } else {
            mMsgShowingWebView.loadUrl("javascript:togglePrivateOrPublicPanel(true)");
        }
    }

    /**
     * Submits every won item in giftList for exchange, unless the activity is stopped.
     */
    @Override
    public void OnFruitExchange() {
        if (!bOnStop){
            for (HashMap<String, Integer> fruitMap:giftList ) {
                giftAutoExchange(fruitMap );
            }
        }

    }

    /**
     * Exposes this activity to a page's web view as 'android' and remembers the view: type 0 is
     * the private view, type 1 the public one, and other types only get the bridge.
     */
    @Override
    public void addJs(WebView w, int type) {
        w.addJavascriptInterface(this, "android");
        switch (type) {
            case 0:
                mRoomData.privateWebView = w;
                break;
            case 1:
                mRoomData.publicWebView = w;
                break;
            default:
                break;
        }
    }

    /**
     * Cuts a name to about maxLen width units: a character whose default-charset encoding takes
     * more than one byte counts 2, others 1, and copying stops once the count reaches maxLen.
     * Strings shorter than maxLen / 2 are returned as they are, and '...' is appended only when
     * something was cut. With maxLen 16, a 10-letter ASCII name counts 10 and stays whole, while
     * 12 two-unit characters stop after 8 (count 16) and become those 8 plus '...'.
     */
    private String subTextString(String encrContent, int maxLen) {
        String rContent = encrContent;
        if (encrContent.length() >= maxLen / 2) {
            StringBuffer barrageMsg = new StringBuffer();
            String[] strs = rContent.split("");
            int len = 0;
            // A leading empty element of the split result, if present, is skipped.
            int i = (strs.length > 0 && strs[0].isEmpty()) ? 1 : 0;
            for (int x = strs.length; i < x; i++) {
                len += (strs[i].getBytes().length > 1 ? 2 : 1);
                barrageMsg.append(strs[i]);
                if (len >= maxLen) {
                    break;
                }
            }
            if (barrageMsg.toString().length() < encrContent.length())
                rContent = barrageMsg.append("...").toString();
        }
        return rContent;
    }

    /**
     * Starts the native connect of chatfms_handle to mMessageFmsUrl/mRoomId, naming
     * chatfms_result_callback with the JNI signature (ILjava/lang/String;)V, a method taking an
     * int and a String and returning void, for both callback slots, and passing user id, key, host
     * id, room id, mUserData and mVerifyCode. It does nothing without a handle, so dochatFmsInit
     * must run first.
     */
    public void dochatFmsConnect() {

        if (chatfms_handle == 0) {
            Logger.e("chatfms", "dochatFmsConnect with empty handle");
            return;
        }

        g_chatFMS_Url = String.format("%s/%s", mMessageFmsUrl, mRoomId);

        // ChatFmsThread waits while the state is CONNECTING, so the state is set before the native
        // call.
        mChatConnState = ChatConnState.CHAT_CONN_CONNECTING;
        RtmpWrapper.ivp_rtmp_connect_chatfms(chatfms_handle, g_chatFMS_Url, "chatfms_result_callback", "(ILjava/lang/String;)V", "chatfms_result_callback", "(ILjava/lang/String;)V", AppConfig.getUser(mActivity).userId, AppConfig.getUser(mActivity).userKey, mHostId, "view", mRoomId, 1, "1", "1", mUserData,
                mVerifyCode);

        if (!loginInChatroom) {
            mRoomData.notLoggedInRoom = true;
        }
    }

    /**
     * Creates the native handle unless one already exists; returns false without touching it when
     * chatfms_handle is already non-zero.
     */
    public boolean dochatFmsInit() {
        if (chatfms_handle != 0) {
            Logger.e("chatfms", "dochatFmsInit with not empty handle = " + String.valueOf(chatfms_handle));
            return false;
        }

        chatfms_handle = RtmpWrapper.ivp_rtmp_init();

        Logger.d("chatfms", "get chatfms_handle from rtmp_init(): " + String.valueOf(chatfms_handle));

        return true;
    }

    /**
     * Sets up the screen in dependency order: the layout is set before any findViewById, mRoomData
     * exists before the init methods read it, screen metrics come before size calculations, the
     * message receiver exists before it gets the pager, and the balance request goes out last. The
     * activity registers itself as the RtmpWrapper listener here.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Logger.i("IvpFruitActivity", "AAA onCreate is run!");
        sInstance = this;

        // set screen attributes flow
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.ivp_common_fruit_window);

        mActivity = this;
        mRoomData = new ChatRoomData();
        mRoomData.userId = AppConfig.getUser(this).userId;

        RtmpWrapper.setChatFmsConnListener(this);
        RtmpWrapper.setChatServiceListener(this);
        initScreenData();
        initUserInfo();
        initRecvMsg();
        initTabView();
        initInputToolBar();
        initListContextMenuPopWindow();
        mRoomRecvMsg.setViewPager(mViewPager);
        initRoomDialog();

        initViews();
        getMoney();
    }

    /**
     * Sets the seal time on the first audience entry with this uid and on the selected user, then
     * refreshes the list; an unknown uid changes nothing.
     */
    protected void onAudienceSeal(int uid, int sealTime) {
        for (int index = 0; index < mAudiencePanel.getAudienceList().size(); index++) {
            if (mAudiencePanel.getAudienceList().get(index).getUserId() == uid) {
                mAudiencePanel.getAudienceList().get(index).setSealTime(sealTime);
                mRoomData.selectedUser.setSealTime(sealTime);
                mAudienceView.getAudienceAdapter().notifyDataSetChanged();
                break;
            }
        }
    }

    /**
     * Touching the audience list at the top closes the emoticon grid.
     */
    protected void onAudienceTouch() {
        hideInputEmotion();//点击屏幕头部观众列表且关闭表情列表
    }

    /**
     * Back key-down is handled in order: close the fruit panel, close the emoticons, hide the
     * message view, and only then exit on a second press within 2000 ms. A first press at time t
     * and a second at t + 1500 exit; a second at t + 2500 shows the toast again. Each back
     * key-down returns true, so the platform's own back handling does not run.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (isFruitShow) {
                hideFruitGiftView();
            } else if (mIsEmoShow) {
                hideInputEmotion();
            } else if (!hideShowingMsgWebView()) {
                // press back twice within two seconds to leave
                if (System.currentTimeMillis() - exitTimeStampt > 2000) {
                    showToast(getString(R.string.toast_exit_fruit));
                    exitTimeStampt = System.currentTimeMillis();
                } else {
                    doChatroomExit();
                    cleanGameStatus();
                    finish();
                }
            }
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    @SuppressLint("NewApi")
    public void cleanGameStatus() {
        cleanScrollStatus();
        stopPos0 = -1;
        stopPos1 = -1;
        stopPos2 = -1;

        bAcceptBet = false;
        for (int i = 0; i < iBtns.length; i++)
            iBtns[i].setAlpha(1.0f);

        if (myTimer != null) {
            myTimer.cancel();
            myTimer = null;
        }
        if (scrollHdl != null) {
            scrollHdl.removeCallbacks(scrollRbl);
        }
        
        if (mEventWatcher != null) {
            mEventWatcher.stop();
            mEventWatcher = null;
        }
    }

    /**
     * Clears the highlight on the two lucky stops, skipping a stop that is -1; stopPos0 is not
     * touched here.
     */
    public void cleanScrollPic() {
        if (this.stopPos1 != -1) {
            this.scrollPics[this.stopPos1].setBackgroundResource(0);

        }
        if (this.stopPos2 != -1) {
            this.scrollPics[this.stopPos2].setBackgroundResource(0);
        }
    }

    /**
     * Resets the scroll for the next round: currentPos goes back into 0..17, the step counters to
     * -1 (stop unknown), speed to 800 ms and both pause flags off.
     */
    public void cleanScrollStatus() {
        currentPos = currentPos % 18;
        Logger.i("IvpFruitActivity", "this round is over,currentPos: "+currentPos);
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
     * Asks for the round's prize with room id, user id, key and serial id 1; the JSON text goes to
     * mFruitHandler as what 2, or what -1 when empty.
     */
    public void getPrize() {
        Message message = new Message();
        HashMap<String, String> props = new HashMap<String, String>();
        props.put("roomId", mRoomId);
        props.put("userId", String.valueOf(mRoomData.userId));
        props.put("userSecretKey", mRoomData.userSecretKey);
        props.put("serialId", String.valueOf(1));

        HttpClient.with(this).url(ApiParams.getUrl(302)).params(props).request(new HttpClient.HttpCallback() {
            @Override
            public void onResponse(JSONObject jobject) {
                String result = jobject.toString();
                if (TextUtils.isEmpty(result)) {
                    message.what = -1;
                    mFruitHandler.sendMessage(message);
                } else {
                    message.what = 2;
                    message.obj = result;
                    mFruitHandler.sendMessage(message);
                }
            }
        });


    }

    /**
     * Shows the first-prize tip once per user: the stored flag is cleared before the tip and
     * dialog appear, and nothing happens unless isFirst is 1.
     */
    public void notifyPrize() {
        if (isFirst == 1 && AppConfig.isFruitFirstPrize(mActivity, mRoomData.userId)) {
            String message;
            AppConfig.setFruitFirstPrize(mActivity, mRoomData.userId, false);
            message = getString(R.string.imi_fruit_first_prize);
            ChatTipDialog.showTip(mRoomData.pushId, message, true, this);
            ChatTipDialog.showTipDialog(mRoomData.pushId, message, true, this);
        }
    }

    /**
     * Refreshes the balance through getMoney.
     */
    public void getBalance() {
        getMoney();
    }

    /**
     * Draws one scroll step. flag 0 (forward) shows only cell on with the forward background. flag
     * 1 (backward) shows cell on with the reverse background, keeps stopPos0 lit forward, and once
     * leftLuckySteps1 is at or below 0 also keeps stopPos1 lit. on is taken modulo 18 first, so
     * currentPos 22 lights cell 4.
     */
    public void drawBackground(int on, int flag) {

        on = on % 18;
        if (flag == 0) {
            for (int i = 0; i < scrollPics.length; i++) {
                scrollPics[i].setBackgroundResource(R.drawable.ivp_game_fruit_positive);
                if (on == i)
                    scrollPics[i].setVisibility(View.VISIBLE);
                else
                    scrollPics[i].setVisibility(View.INVISIBLE);
            }
        }
        else {
            for (int i = 0; i < scrollPics.length; i++) {
                scrollPics[i].setBackgroundResource(R.drawable.ivp_game_fruit_reverse);
                if (on == i)
                    scrollPics[i].setVisibility(View.VISIBLE);
                else
                    scrollPics[i].setVisibility(View.INVISIBLE);
            }
            scrollPics[stopPos0].setBackgroundResource(R.drawable.ivp_game_fruit_positive);
            scrollPics[stopPos0].setVisibility(View.VISIBLE);
            if(leftLuckySteps1 <= 0) {
                scrollPics[stopPos1].setBackgroundResource(R.drawable.ivp_game_fruit_reverse);
                scrollPics[stopPos1].setVisibility(View.VISIBLE);
            }
        }
    }

    /******************* End Of Scroll *****************************************/

    @Override
    public void onClick(View v) {
        // Dispatches clicks by resource id: the context menu buttons (profile, chat, whisper,
        // seal), the more menu, the auto and mute toggles and the guide overlay. Chat, whisper and
        // seal send guests (negative userId) to the login prompt instead.
        switch (v.getId()) {

        case R.id.btn_profile:
            //跳转到用户详情页面
            Intent intent = new Intent(mActivity, IvpProfileActivity.class);
            // The profile screen receives the selected user's uid and nickname as extras.
            Bundle bd = new Bundle();
            Logger.d("IvpFruitActivity", String.format("==> profile: %d, %s", mRoomData.selectedUser.getUid(),
                    mRoomData.selectedUser.getNickname()));
            bd.putInt("uid", mRoomData.selectedUser.getUid());
            bd.putString("nickname", mRoomData.selectedUser.getNickname());
            intent.putExtras(bd);
            startActivity(intent);
            //关闭上下文弹出菜单
            ctxMenuPop.dismiss();
            mAudienceView.clearSelection();
            break;

        case R.id.btn_chat:
            // 非登录用户，则弹出登录提示框
            if (mRoomData.userId < 0) {
                showLoginPromptDlg(REQUEST_LOGIN_CODE);
                break;
            }
            //设置聊天对象
            addChatUser(mRoomData.selectedUser.getUid(), mRoomData.selectedUser.getNickname());
            talkWithUser(false, 0);
            ctxMenuPop.dismiss();
            mAudienceView.clearSelection();
            break;

        case R.id.btn_whisper:
        // 非登录用户， 则禁用私聊和禁言
            if (mRoomData.userId < 0) {
                showLoginPromptDlg(REQUEST_LOGIN_CODE);
                break;
            }
            addChatUser(mRoomData.selectedUser.getUid(), mRoomData.selectedUser.getNickname());
            talkWithUser(true, 1);
            ctxMenuPop.dismiss();
            mAudienceView.clearSelection();
            break;

        case R.id.btn_seal:
        // 非登录用户， 则禁用私聊和禁言
            if (mRoomData.userId < 0) {
                showLoginPromptDlg(REQUEST_LOGIN_CODE);
                break;
            }
            //属性还原
            ctxMenuPop.dismiss();
            mAudienceView.clearSelection();
            break;

        case R.id.rl_fruit:
            // A tap on the game area closes whichever more menu is open.
            if (ll_more.getVisibility() == View.VISIBLE) {
                ib_more.setBackgroundResource(R.drawable.ivp_game_fruit_normal);
                ll_more.setVisibility(View.INVISIBLE);
            }
            if(ll_more2.getVisibility() == View.VISIBLE) {
                ib_more.setBackgroundResource(R.drawable.ivp_game_fruit_normal);
                ll_more2.setVisibility(View.INVISIBLE);
            }
            break;
        case R.id.ib_more:
            // Users of level 8 or more get the full menu ll_more with auto and mute; others get
            // ll_more2 with mute only.
            if(AppConfig.getUser(mActivity).level >= 8) {
                if(ll_more.getVisibility() == View.INVISIBLE) {
                    ib_more.setBackgroundResource(R.drawable.ivp_game_fruit_press);
                    ll_more.setVisibility(View.VISIBLE);
                } else {
                    ib_more.setBackgroundResource(R.drawable.ivp_game_fruit_normal);
                    ll_more.setVisibility(View.INVISIBLE);
                }
            } else {
                if(ll_more2.getVisibility() == View.INVISIBLE) {
                    ib_more.setBackgroundResource(R.drawable.ivp_game_fruit_press);
                    ll_more2.setVisibility(View.VISIBLE);
                } else {
                    ib_more.setBackgroundResource(R.drawable.ivp_game_fruit_normal);
                    ll_more2.setVisibility(View.INVISIBLE);
                }
            }

            break;
        case R.id.ll_fruit_auto:
            // Each toggle flips the saved setting and redraws its checkbox; mute has a second
            // toggle in ll_more2 that writes the same setting.
            if(!AppConfig.isFruitAuto(mActivity)) {
                AppConfig.setFruitAuto(mActivity, true);
                ib_auto.setBackgroundResource(R.drawable.ivp_game_fruit_choose_true);
            } else {
                AppConfig.setFruitAuto(mActivity, false);
                ib_auto.setBackgroundResource(R.drawable.ivp_game_fruit_choose_false);
            }
            break;
        case R.id.ll_fruit_mute:
            if(!AppConfig.isFruitMute(mActivity)) {
                AppConfig.setFruitMute(mActivity, true);
                ib_mute.setBackgroundResource(R.drawable.ivp_game_fruit_choose_true);
            } else {
                AppConfig.setFruitMute(mActivity, false);
                ib_mute.setBackgroundResource(R.drawable.ivp_game_fruit_choose_false);
            }
            break;
        case R.id.ll_more2:
            if(!AppConfig.isFruitMute(mActivity)) {
                AppConfig.setFruitMute(mActivity, true);
                ib_mute2.setBackgroundResource(R.drawable.ivp_game_fruit_choose_true);
            } else {
                AppConfig.setFruitMute(mActivity, false);
                ib_mute2.setBackgroundResource(R.drawable.ivp_game_fruit_choose_false);
            }
            break;
        case R.id.iv_guide_bg:
            iv_guide_bg.setVisibility(View.INVISIBLE);
            iv_guide_bet.setVisibility(View.INVISIBLE);
            iv_guide_bet_hand.setVisibility(View.INVISIBLE);
            iv_guide_fruit.setVisibility(View.INVISIBLE);
            iv_guide_fruit_hand.setVisibility(View.INVISIBLE);
            break;
        default:
            break;
        }
    }

    @Override
    public void onFetchResult(Message msg) {
        // Handles HTTP results by request code: 301 is a bet reply and 2185 a user card; code 0 is
        // ignored.
        if (msg.what != 0) {
            String data = (String)msg.obj;

            if (301 == msg.what) {
                Logger.i("IvpFruitActivity", "000 fruit bet return: data = " + data);
                // An empty reply means the HTTP request failed and is shown as -999 with the
                // request's arg1, which the log reads as the bet fruit id.
                if (data.equals("")) {
                    Logger.e("IvpFruitActivity", "000 bet http error, bet fruitId:= " + msg.arg1);
                    showBetStatus(-999, msg.arg1);
                    return;
                }
                try {
                    JSONObject msgBody = new JSONObject(data);
                    int result = msgBody.getInt("result");
                    // Replies that arrive after onStop are dropped.
                    if (bOnStop) {
                        Logger.i("TAG", "user bet http return,while now is onstop");
                        return;
                    }
                    // Success shows the per-fruit bet totals and refreshes the balance; -8 opens
                    // the balance prompt, and -8, -13 and -7 clear the current bet so the round
                    // counts as no bet.
                    if (result == 1) {
                        JSONObject jd = msgBody.getJSONObject("data");
                        BetDisplayHelper.showBetData(jd, tv0, tv1, tv2, tv3, tv4, tv5);
                        getMoney();
                    }	else if (result == -8) {
                        showBalancePromtDlg(mRoomData.balance);
                        curBetId = 0;
                        curBetCoin = 0;
                    } else if (result == -13) {
                        curBetId = 0;
                        curBetCoin = 0;
                    } else if (result == -7) {
                        curBetId = 0;
                        curBetCoin = 0;
                    }
                    showBetStatus(result, msg.arg1);
                } catch (final JSONException e) {
                    Logger.e("IvpFruitActivity", " FRUIT_BET: json exception!");
                    e.printStackTrace();
                }

            }
            if (2185 == msg.what) {
                try {
                    // Builds a user card from the data object; the dialog opens only for arg1 0
                    // and when it is not already showing.
                    JSONObject userData = new JSONObject(data).optJSONObject("data");
                    Logger.i("IvpFruitActivity", "4200 jsondata: " + userData);
                    UserCardInfo card = new UserCardInfo();
                    card.setUserId(userData.optInt("userId"));
                    card.setGoodnum(userData.optInt("goodnum"));
                    card.setNickName(userData.optString("nickName"));
                    card.setAvatar(userData.optString("avatar"));
                    card.setLevel(userData.optInt("level"));
                    card.setRichLevel(userData.optInt("richLevel"));
                    card.setVipLevel(userData.optInt("vipLevel"));
                    card.setBadgeIds(userData.optString("badgeIds"));
                    card.setCar(userData.optInt("car"));
                    if (msg.arg1 == 0 && mUiDialog != null && !mUiDialog.isShowing()) {
                        Logger.i("IvpFruitActivity", "info.goodnum: " + card.getGoodnum());
                        mUiDialog.setUserInfo(card, mRoomData);
                        mUiDialog.show();
                        setInfoDialogDimens(mUiDialog);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void onNewPrivateMessageReceived() {
        // When the private page (index 1) is not showing, the adapter is told from a new thread to
        // show its new-message tip.
        if (mViewPager.getCurrentItem() != 1) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    fruitPageAdapter.showNewMessageTip(true);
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
     * Requests the native release, releases room data, detaches the enter animation listener,
     * stops the round, frees the sound pool and clears sInstance.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        Logger.d("IvpFruitActivity", "==> onDestroy()");

        dochatFmsRel();

        mRoomData.release();
        if (mEnterAnimation != null)
            mEnterAnimation.listener = null;

        cleanGameStatus();
        if (soundPool != null) {
            soundPool.release();
        }
        sInstance = null;
    }

    /**
     * On success marks the chat server connected, loads the audience list and schedules
     * mAudienceRunnable in 30 seconds; in both cases the result goes on to mRtmpHandler as what 1
     * with arg1 set to success.
     */
    @Override
    public void onFmsConnResult(int success) {
        if (success > 0) {
            Logger.d("IvpFruitActivity", "==> [conn]: chatServer Conn Success");
            bChatFMSConnected = true;
            mAudiencePanel.loadAudience(0, 0);
            isSetAud = true;

            mAudienceHandler.postDelayed(mAudienceRunnable, 30000);
        } else {
            Logger.d("IvpFruitActivity", "==> [conn]: chatServer Conn Failed!!!");
            bChatFMSConnected = false;
        }

        Message msg = new Message();
        msg.what = 1;
        msg.arg1 = success;
        mRtmpHandler.sendMessage(msg);
    }

    /**
     * Has the same five constants as ChatConnState; the connection code in this class reads and
     * writes ChatConnState.
     */
    public enum ChatConnStatus {
        CHAT_CONN_UNKOWN,
        CHAT_CONN_CONNECTING,
        CHAT_CONN_SUCCESS,
        CHAT_CONN_FAILED,
        CHAT_CONN_TIMEOUT
    }

    /**
     * Receives the audience panel and its view from the page code; onPageSelected, the participant
     * callbacks and several menu actions dereference mAudienceView, so this must have been called
     * before them.
     */
    public void setAudiencePanelAndView(AudiencePanel panel, AudiencePanel.AudienceView view) {
        mAudienceView = view;
        mAudiencePanel = panel;
        mAudienceView.getLlExchange().setOnClickListener(qv_Toolbar_listener);
    }

    /**
     * Called by the chat page's JavaScript on a thread other than the UI thread, so the work is
     * posted to webViewHandler. Three message prefixes are recognized, a seed message carrying
     * nickname and user id, a charge message and a gift box message; other messages are ignored.
     */
    @JavascriptInterface
    public void onWebViewClick(final String message) {
        Logger.e("IvpFruitActivity", "onWebViewClick");
        webViewHandler.post(new Runnable() {

            @Override
            public void run() {
                Logger.d("IvpFruitActivity", message);
                // The format is "quavevo_seed:<nickname>|<userId>". Non-positive ids and the user's
                // own id are ignored.
                if (message.startsWith("quavevo_seed:")) {
                    String messageString = message.substring("quavevo_seed:".length());
                    // The id follows the last '|', so a nickname containing '|' stays whole:
                    // 'Amy|1024' gives nickname Amy and id 1024, and 'A|B|7' gives nickname 'A|B'
                    // and id 7.
                    int sep = messageString.lastIndexOf('|');
                    if (sep < 0) {
                        return;
                    }
                    String[] messageStrings = { messageString.substring(0, sep), messageString.substring(sep + 1) };
                    Logger.d("IvpFruitActivity", "value0:" + messageStrings[0]);
                    Logger.d("IvpFruitActivity", "value1:" + messageStrings[1]);
                    int value1;
                    try {
                        value1 = Integer.valueOf(messageStrings[1]);
                    } catch (NumberFormatException e) {
                        return;
                    }
                    if (value1 <= 0 || value1 == mRoomData.userId) {
                        return;
                    }
                    mRoomData.seedRecord.setUserId(value1);
                    mRoomData.seedRecord.setNickName(messageStrings[0]);
                    if (mRoomData.seedRecord.getUserId() > 0) {
                        // The card request uses code 2185 and arg 0, so onFetchResult opens the
                        // info dialog with the answer.
                        String url = ApiParams.getSeedParams(mRoomData.seedRecord.getUserId()).toString();
                        HttpClient.getInstance(mActivity, IvpFruitActivity.this).request(2185, url, 0, null);
                    }
                } else if (message.startsWith("quavevo_charge:")) {
                    // Guests get the login prompt instead of the payment flow.
                    if (mRoomData.userId < 0) {
                        showLoginPromptDlg(REQUEST_LOGIN_CODE);
                        return;
                    }
                    doPay(mRoomData.payParam);
                } else if (message.startsWith("quavevo_giftbox:")) {
                    showFruitGiftView();
                }
            }
        });
    }

    @Override
    public void onPageSelected(int position) {
        // Adjusts the bottom input for the selected page: pages 0 and 1 show it, page 1 also
        // reloads its data on a new thread, and page 2 and later hide it. The emoticon grid is
        // closed on every page change.
        Logger.d("IvpFruitActivity", "==> onPageSelected: " + position);
        hideInputEmotion();
        switch (position) {
        case 0:
            mAudienceView.resetView();
            mInputGroupLayout.setVisibility(View.VISIBLE);
            break;
        case 1:
            new Thread(new Runnable() {
                
                @Override
                public void run() {
                    fruitPageAdapter.loadData(false);
                }
            }).start();
            mAudienceView.resetView();
            mInputGroupLayout.setVisibility(View.VISIBLE);
            if (chatUserNames != null && getString(R.string.imi_const_allpeople).equals(chatUserNames.get(mChatUserIndex))) {
                mRoomData.allPeopleVisible = false;
            }
            break;
        case 2:
            mAudienceView.resetView();
            mInputGroupLayout.setVisibility(View.GONE);
            if (mIsEmoShow) {
                hideInputEmotion();
            }
            break;
        default:
            mAudienceView.resetView();
            mInputGroupLayout.setVisibility(View.GONE);
            if (mIsEmoShow) {
                mIsEmoShow = false;
                mLlToolbarEmoflipView.setVisibility(View.GONE);
                
            }
            break;
        }
    }

    @Override
    public void onParticipantJoined(final int userId, String nickName) {
        // Counts a join only after the initial audience load has set isSetAud, then refreshes the
        // count label through mEnterRoomHandler.
        if (isSetAud) {
            isSetAud = true;
            int temp = mAudienceView.getAudCnt();
            mAudienceView.setAudCnt(temp + 1);
            mEnterRoomHandler.post(new Runnable() {

                @Override
                public void run() {
                    mAudienceView.refreshAudCnt();
                }
            });
        }
    }

    @Override
    public void onParticipantLeft(int userId, String nickName) {
        // Lowers the audience count by one and refreshes the count label through
        // mEnterRoomHandler.
        int temp = mAudienceView.getAudCnt();
        mAudienceView.setAudCnt(temp - 1);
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

    }

    @Override
    protected void onRestart() {
        super.onRestart();

    }

    @Override
    protected void onResume() {
        super.onResume();
        Logger.i("IvpFruitActivity", "onResume is run!");
    }

    /**
     * Hands an outgoing message to the room message receiver.
     */
    @Override
    public void onSendMsg(String msg) {
        mRoomRecvMsg.send(msg);
    }

    /**
     * Routes room messages: 1002 treats msg.obj as a clicked view for onClick, 1003 seals user
     * arg1 for arg2, and 1026 runs onUserInfoAction with arg1.
     */
    @Override
    protected void onRoomMsgSwitch(Message msg) {
        switch (msg.what) {
        case 1002:
            onClick((View)msg.obj);
            break;
        case 1003:
            onAudienceSeal(msg.arg1, msg.arg2);
            break;
        case 1026:
            onUserInfoAction(msg.arg1);
            break;
        default:
            break;
        }
    }

    /**
     * Re-enters the room each time the activity becomes visible; this pairs with onStop, which
     * stops the round.
     */
    @Override
    protected void onStart() {
        super.onStart();
        Logger.i("IvpFruitActivity", "onStart is run!");
        reloadFruitRoom();
    }

    /**
     * Marks the activity stopped before cleaning the round, so late bet replies and automatic
     * exchanges are dropped.
     */
    @Override
    protected void onStop() {
        super.onStop();
        bOnStop = true;
        Logger.i("IvpFruitActivity", "onStop is run!");
        cleanGameStatus();
    }

    /**
     * When the server reports the current user's id, the activity leaves the room; the check runs
     * through mEnterRoomHandler.
     */
    @Override
    public void onUserExist(final int userId) {
        mEnterRoomHandler.post(new Runnable() {

            @Override
            public void run() {
                if (AppConfig.getUserInfo(mActivity).userId == userId) {
                    doChatroomExit();
                }
            }
        });
    }

    /**
     * Fills the six history slots from the end of prizeHistory, newest first: with 8 records,
     * indexes 7 down to 2 go to slots 0..5; with 3 records slots 0..2 are filled and slots 3..5
     * keep what they showed. The newest record also shows the first progress bar, and the second
     * one when it was lucky.
     */
    public void setPrizeHistory(JSONArray prizeHistory) {
        try {
            if (fruitHistory == null) {
                fruitHistory = new HashMap[6];
            }
            for (int i = prizeHistory.length() - 1; i >= Math.max(0, prizeHistory.length() - 6); i--) {
                int slot = prizeHistory.length() - 1 - i;
                JSONObject record = (JSONObject) prizeHistory.get(i);
                int fruitId = record.getInt("fruitId");
                int isLuck = record.getInt("luck");
                HashMap<String, Integer> map = new HashMap<String, Integer>();
                map.put("fruitId", fruitId);
                map.put("isLucky", isLuck);
                fruitHistory[slot] = map;
                BetDisplayHelper.setFruitImage((View) prizeIvs[slot], fruitId);
                if (isLuck == 1) {
                    luckys[slot].setVisibility(View.VISIBLE);
                } else {
                    luckys[slot].setVisibility(View.INVISIBLE);
                }
                if (i == prizeHistory.length() - 1) {
                    prizeBar0.setVisibility(View.VISIBLE);
                    if (isLuck == 1) {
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
     * Plays a sample once at full left and half right volume, priority 1 and normal rate, but only
     * after a sample has loaded and when AppConfig is not silent.
     */
    public void playSound(int soundID) {
        if (soundFlag && !AppConfig.isSilent(mActivity)) {
            soundPool.play(soundID
                                , (float) 1
                                , (float) 0.5
                                , 1
                                , 0
                                , (float) 1.0);
        }
    }

    /**
     * Starts or restarts the room: clears the stopped flag, bet texts, hint and countdown, enters
     * the chat room, and starts a screen watcher that stops the round when the screen turns off.
     */
    public void reloadFruitRoom() {
        bOnStop = false;

        cleanBetInfo();

        gameTextDesc.setBackgroundResource(0);
        fl_bet_timer.setVisibility(View.INVISIBLE);

        reqEnterChatroom(ApiParams.ENTER_ROOM_TYPE);
        if (mEventWatcher == null) {
            mEventWatcher = new FruitEventWatcher(IvpFruitActivity.this);
        }
        mEventWatcher.registerScreenStateListener(new FruitEventWatcher.ScreenStateListener() {

            @Override
            public void onScreenOn() {
                Logger.i("IvpFruitActivity", "onScreenOn");
            }

            @Override
            public void onScreenOff() {
                Logger.i("IvpFruitActivity", "onScreenOff");

                cleanGameStatus();
            }
        });
        mEventWatcher.start();
    }

    /**
     * Dims the twelve cells without a bet listener (indexes 1, 2, 4, 6, 7, 8, 10, 11, 13, 14, 16
     * and 17), leaving the six bettable cells fully opaque.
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

    /**
     * Orders the lucky stops so that stopPos1 is met first when moving backwards from stopPos0. If
     * both lie on the same side of stopPos0, the larger is met first; otherwise the one below
     * stopPos0 is, which is the smaller. With stopPos0 8, stops 3 and 12 become stopPos1 3 and
     * stopPos2 12, while stops 3 and 5 become 5 then 3.
     */
    public void setStopPos() {
        
        Logger.i("IvpFruitActivity", "000 stopPos1: " + stopPos1);
        Logger.i("IvpFruitActivity", "000 stopPos2: " + stopPos2);

        if ((stopPos1 < stopPos0 && stopPos2 < stopPos0) || (stopPos1 > stopPos0 && stopPos2 > stopPos0)) {

            if (stopPos1 < stopPos2) {
                changePos();
            }
        } else {
            if (stopPos1 > stopPos2) {
                changePos();
            }
        }

        Logger.i("IvpFruitActivity", "111 stopPos1: " + stopPos1);
        Logger.i("IvpFruitActivity", "111 stopPos2: " + stopPos2);
    }

    /**
     * Shows the prize animation at the main stop (0) or at the first (1) or second (2) lucky stop,
     * and hides the countdown.
     */
    public void showGiftAnim(int num) {
        iv_prize_fruit.setVisibility(View.VISIBLE);
        fl_bet_timer.setVisibility(View.INVISIBLE);
        if (num == 0) {
            startGiftAnim(stopPos0);
        } else if (num == 1) {
            startGiftAnim(stopPos1);
        } else if (num == 2) {
            startGiftAnim(stopPos2);
        }
    }

    /**
     * Splits winCoins into decimal digits, lowest first, and shows them in the coin images, the
     * lowest digit in iv_win_coin_1. With 12500 the list is 0, 0, 5, 2, 1: images 1 to 5 show
     * those digits and 6 and 7 are hidden. Fewer than three digits show nothing new, and exactly
     * 500 shows three digits and hides images 4 to 7.
     */
    public void showWinCoin() {
        ArrayList<Integer> intList = new ArrayList<Integer>();
        // digits of winCoins, lowest first
        int numTempOne = winCoins;
        while (numTempOne != 0) {
            intList.add(numTempOne % 10);
            numTempOne = numTempOne / 10;
        }
        if (intList.size() >= 3) {
            Logger.i("IvpFruitActivity", "00 winCoins: " + winCoins);
            if (intList.size() < 3) {
                Logger.i("IvpFruitActivity", "intList.size(): " + intList.size());
            } else {
                iv_win_coin_3.setVisibility(View.VISIBLE);
                iv_win_coin_2.setVisibility(View.VISIBLE);
                iv_win_coin_1.setVisibility(View.VISIBLE);
                BetDisplayHelper.setNumberImage(iv_win_coin_3, intList.get(2));
                BetDisplayHelper.setNumberImage(iv_win_coin_2, intList.get(1));
                BetDisplayHelper.setNumberImage(iv_win_coin_1, intList.get(0));
                if (winCoins == 500) {
                    iv_win_coin_7.setVisibility(View.GONE);
                    iv_win_coin_6.setVisibility(View.GONE);
                    iv_win_coin_5.setVisibility(View.GONE);
                    iv_win_coin_4.setVisibility(View.GONE);
                } else {
                    iv_win_coin_4.setVisibility(View.VISIBLE);
                    BetDisplayHelper.setNumberImage(iv_win_coin_4, intList.get(3));
                    if (intList.size() == 7) {
                        iv_win_coin_7.setVisibility(View.VISIBLE);
                        iv_win_coin_6.setVisibility(View.VISIBLE);
                        iv_win_coin_5.setVisibility(View.VISIBLE);
                        BetDisplayHelper.setNumberImage(iv_win_coin_7, intList.get(6));
                        BetDisplayHelper.setNumberImage(iv_win_coin_6, intList.get(5));
                        BetDisplayHelper.setNumberImage(iv_win_coin_5, intList.get(4));
                    } else if (intList.size() == 6) {
                        iv_win_coin_7.setVisibility(View.GONE);
                        iv_win_coin_6.setVisibility(View.VISIBLE);
                        iv_win_coin_5.setVisibility(View.VISIBLE);

                        BetDisplayHelper.setNumberImage(iv_win_coin_6, intList.get(5));
                        BetDisplayHelper.setNumberImage(iv_win_coin_5, intList.get(4));
                    } else if (intList.size() == 5) {
                        iv_win_coin_7.setVisibility(View.GONE);
                        iv_win_coin_6.setVisibility(View.GONE);
                        iv_win_coin_5.setVisibility(View.VISIBLE);
                        BetDisplayHelper.setNumberImage(iv_win_coin_5, intList.get(4));
                    } else if (intList.size() == 4) {
                        iv_win_coin_7.setVisibility(View.GONE);
                        iv_win_coin_6.setVisibility(View.GONE);
                        iv_win_coin_5.setVisibility(View.GONE);

                    }
                }
            }
        }
    }

    /**
     * Shows the quit dialog, then after 4 seconds closes it, stops the round and leaves the room;
     * frDialog must already exist, as built by showHttpErrorDialog.
     */
    public void showFruitQuitDialog() {
        if (!isFinishing()) {
            frDialog.setContentView(R.layout.ivp_common_fruit_dialog);
            frDialog.show();
            Handler hdQuit;
            hdQuit = new Handler();
            hdQuit.postDelayed(new Runnable() {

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
     * Builds the connection error dialog: action 1 retries with reloadFruitRoom and any other
     * action leaves the room. Back and search keys are swallowed and outside touches do not close
     * it, so one of its actions must be chosen. The round is stopped as soon as the dialog is
     * shown.
     */
    public void showHttpErrorDialog() {
        frDialog = new FruitDialog(mActivity, R.style.fruitDialog, CONN_ERROR,
                new FruitDialog.FruitDialogListener() {

                    @Override
                    public void onDialogAction(int which) {
                        if (which == 1) {
                            Logger.i("IvpFruitActivity", "000 httperror,reloadFruitRoom ");
                            reloadFruitRoom();
                        } else {
                            doChatroomExit();
                        }
                    }
                });
        if (!isFinishing()) {
            frDialog.setContentView(R.layout.ivp_common_fruit_dialog);
            frDialog.setCanceledOnTouchOutside(false);
            frDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {

                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    if (KeyEvent.KEYCODE_SEARCH == keyCode || KeyEvent.KEYCODE_BACK == keyCode) {
                        return true;
                    } else {
                        return false;
                    }
                }
            });
            frDialog.show();
            Logger.i("IvpFruitActivity", "000 httperror,cleanGameStatus ");
            cleanGameStatus();
        }
    }

    /**
     * Sizes a dialog window to 340 by 420 dp, which is 680 by 840 pixels at density 2.
     */
    public void setInfoDialogDimens(Dialog dialog) {
        WindowManager.LayoutParams attributes = dialog.getWindow().getAttributes();
        attributes.width = (int) (340 * AppConfig.density);
        attributes.height = (int) (420 * AppConfig.density);
        dialog.getWindow().setAttributes(attributes);
    }

    /**
     * Ends the scroll; when the round is scrolling (2) it moves to showing the prize (3) and
     * starts the animation at the main stop, or at the second lucky stop in a lucky round, since
     * the first lucky prize was shown during the backward run.
     */
    public void scrollEnd() {
        cleanScrollStatus();
        gameTextDesc.setBackgroundResource(0);
        if (currentStatus == 2) {
            currentStatus = 3;
            if (luckyFlag == 0) {
                showGiftAnim(0);
            } else {
                showGiftAnim(2);
            }
        }
    }

    /**
     * Performs one step of the board animation per call, with speed as the intended delay before
     * the next step. Before the stop is reached the pointer moves forward; once leftSteps reaches
     * 0, a normal round ends at stopPos0 and a lucky round runs backwards through stopPos1 to
     * stopPos2.
     */
    public void scrollRound() {
        if ((stopPos0 == -1 ? false : true) && leftSteps <= 0) {

            // lucky round: runs backwards past both lucky positions
            if (luckyFlag == 1) {
                // Backward steps run at 250 ms. The first call at stopPos0 lights it, steps back,
                // sleeps the calling thread for 500 ms and returns, which makes the pause before
                // the reversal; pauseFlag keeps that from happening twice. With stopPos0 8,
                // stopPos1 3 and stopPos2 12 the pointer then lights 7 down to 3, shows the first
                // prize at 3 and returns, then lights 2, 1, 0, 17 down to 13 and stops at 12.
                speed = 250;
                Logger.i("IvpFruitActivity", "111currentLuckyPos: " + currentLuckyPos);
                if (currentLuckyPos == stopPos0) {
                    if (!pauseFlag) {
                        Logger.i("IvpFruitActivity", "\u53cd\u8f6c\u4e4b\u524d\uff0c\u5148\u6682\u505c ");
                        playSound(soundScrollId);
                        drawBackground(currentLuckyPos, 1);
                        currentLuckyPos--;
                        // Positions run from 0 to 17, so stepping down from 0 wraps to 17.
                        if (currentLuckyPos < 0) {
                            currentLuckyPos = 17;
                        }
                        leftLuckySteps1--;
                        pauseFlag = true;
                        try {
                            Thread.sleep(500);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }

                        return;
                    } else {
                        playSound(soundReverseId);
                    }
                } else {
                    playSound(soundReverseId);
                }
                Logger.i("IvpFruitActivity", "222, turn back , currentLuckyPos: " + currentLuckyPos);
                drawBackground(currentLuckyPos, 1);
                // The distance to stopPos1 is used up first; at stopPos1 the first prize animation
                // starts and the step returns, leaving the restart to ShowGiftTimer; then the
                // distance to stopPos2 runs down and the round ends there.
                if (leftLuckySteps1 > 0) {
                    leftLuckySteps1--;
                } else if (currentLuckyPos == stopPos1 && !pausePos1Flag) {
                    Logger.i("IvpFruitActivity", "firstLuckyPos: " + currentLuckyPos);
                    drawBackground(currentLuckyPos, 1);
                    currentLuckyPos--;
                    if (currentLuckyPos < 0) {
                        currentLuckyPos = 17;
                    }
                    leftLuckySteps2--;
                    gameTextDesc.setBackgroundResource(0);
                    showGiftAnim(1);
                    pausePos1Flag = true;
                    return;

                } else if (leftLuckySteps2 > 0) {
                    leftLuckySteps2--;
                } else {
                    Logger.i("IvpFruitActivity", "secondLuckyPos: " + currentLuckyPos);
                    drawBackground(currentLuckyPos, 1);
                    scrollEnd();
                    return;
                }
                currentLuckyPos--;
                if (currentLuckyPos < 0) {
                    currentLuckyPos = 17;
                }
            } else {
                // A normal round ends with the forward pointer on stopPos0, which then blinks.
                playSound(soundScrollId);
                drawBackground(currentPos, 0);
                scrollEnd();
                srcollPicAnim(stopPos0);
            }
        } else {
            // While the stop is unknown (leftSteps -1) the delay shrinks with steps taken: 800 ms
            // for the first 2, 500 ms up to 4, 250 ms up to 6, then 100 ms. Once the stop is known
            // it grows as the stop nears: 100 ms beyond 6 steps, 250 ms at 5 or 6, 500 ms at 2 to
            // 4 and 1000 ms below 2, so leftSteps 3 gives 500 ms.
            playSound(soundScrollId);
            drawBackground(currentPos, 0);
            // speed up while running forward, slow down near the stop position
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
            } else if (leftSteps > 6) {
                speed = 100;
            } else if (4 < leftSteps && leftSteps <= 6) {
                speed = 250;
            } else if (2 <= leftSteps && leftSteps <= 4) {
                speed = 500;
            } else if (leftSteps < 2) {
                speed = 1000;
            }
            // currentPos is not wrapped here; readers take it modulo 18.
            currentPos++;
            forwardSteps++;
            if (leftSteps > 0) {
                leftSteps--;
            }
        }
    }

    /**
     * Shows the round's result. A win plays the prize sound and fills the panel for one, two or
     * three won items, whose images load from AppConfig.giftImageUrl plus the gift id and '.png',
     * then draws the coins and the first-prize tip. A loss hides the panel and shows the unlucky
     * hint only when a bet was placed.
     */
    public void showWinStatus() {
        //1、点亮中奖的图案，并显示获得的钻石，播放特效
        if (bWin) {
            // 中奖音乐
            playSound(soundPrizeId);
            ll_win_bg.setVisibility(View.VISIBLE);
            // The panel variant follows the number of won items; other counts leave the three
            // variants as they were.
            if (giftList.size() == 1) {
                ll_win_bg21.setVisibility(View.VISIBLE);
                ll_win_bg22.setVisibility(View.INVISIBLE);
                ll_win_bg23.setVisibility(View.INVISIBLE);
                int giftId1 = (Integer) giftList.get(0).get("giftId");
                int num1 = (Integer) giftList.get(0).get("nums");
                tv_win_bg21.setText("x " + Integer.toString(num1));
                String url = AppConfig.giftImageUrl + giftId1 + ".png";
                loadImageFromUrl(iv_win_bg21, url);
            } else if (giftList.size() == 2) {
                ll_win_bg21.setVisibility(View.INVISIBLE);
                ll_win_bg22.setVisibility(View.VISIBLE);
                ll_win_bg23.setVisibility(View.INVISIBLE);
                int giftId1 = (Integer) giftList.get(0).get("giftId");
                int num1 = (Integer) giftList.get(0).get("nums");
                int giftId2 = (Integer) giftList.get(1).get("giftId");
                int num2 = (Integer) giftList.get(1).get("nums");
                tv_win_bg22_1.setText("x " + Integer.toString(num1));
                String url = AppConfig.giftImageUrl + giftId1 + ".png";
                loadImageFromUrl(iv_win_bg22_1, url);
                tv_win_bg22_2.setText("x " + Integer.toString(num2));
                url = AppConfig.giftImageUrl + giftId2 + ".png";
                loadImageFromUrl(iv_win_bg22_2, url);
            } else if (giftList.size() == 3) {
                ll_win_bg21.setVisibility(View.INVISIBLE);
                ll_win_bg22.setVisibility(View.INVISIBLE);
                ll_win_bg23.setVisibility(View.VISIBLE);
                int giftId1 = (Integer) giftList.get(0).get("giftId");
                int num1 = (Integer) giftList.get(0).get("nums");
                int giftId2 = (Integer) giftList.get(1).get("giftId");
                int num2 = (Integer) giftList.get(1).get("nums");
                int giftId3 = (Integer) giftList.get(2).get("giftId");
                int num3 = (Integer) giftList.get(2).get("nums");
                tv_win_bg23_1.setText("x " + Integer.toString(num1));
                String url = AppConfig.giftImageUrl + giftId1 + ".png";
                loadImageFromUrl(iv_win_bg23_1, url);
                tv_win_bg23_2.setText("x " + Integer.toString(num2));
                url = AppConfig.giftImageUrl + giftId2 + ".png";
                loadImageFromUrl(iv_win_bg23_2, url);
                tv_win_bg23_3.setText("x " + Integer.toString(num3));
                url = AppConfig.giftImageUrl + giftId3 + ".png";
                loadImageFromUrl(iv_win_bg23_3, url);
            }

            showWinCoin();

            notifyPrize();
        } else {
            // 点亮谢谢惠顾字样
            ll_win_bg.setVisibility(View.INVISIBLE);
            gameTextDesc.setVisibility(View.VISIBLE);

            // 如果有投注的话，显示“很遗憾”
            if (curBetId != 0 && curBetCoin != 0) {
                gameTextDesc.setBackgroundResource(R.drawable.ivp_game_fruit_unlucky);
            } else {

                gameTextDesc.setBackgroundResource(0);
            }
        }

        //2、2秒钟后隐藏中奖背板，刷新开奖记录，进入等待阶段
        winHdl.postDelayed(new Runnable() {
            // Two seconds later the win panel is hidden, the stored history is applied and
            // start4(false) asks the server for the next state.
            @Override
            public void run() {
                if (bWin) {
                    ll_win_bg.setVisibility(View.INVISIBLE);
                }
                if (roundLotInfo != null) {
                    setPrizeHistory(roundLotInfo);
                }
                start4(false);
            }
        }, 2000);
    }

    /**
     * Waits one second, then blinks the given cell for 1500 ms in 250 ms ticks.
     */
    public void srcollPicAnim(final int position) {
        showPrizeHdl.postDelayed(new Runnable() {
            @Override
            public void run() {
                scrollPicMc = new ScrollPicTimer(position,
                        1500, 250);
                scrollPicMc.start();
            }
        }, 1000);
    }

    /**
     * 准备投注
     */
    public void start1(int countTime) {
        // 将按钮恢复可操作状态，并显示提示文字
        bAcceptBet = true;
        // Opens betting: the non-bettable cells are dimmed, the tap hint and countdown appear, and
        // countTime is set. A new one-second timer starts only if none is running; otherwise the
        // running one continues with the new countTime.
        setBtnAlpha();
        gameTextDesc.setBackgroundResource(R.drawable.ivp_game_fruit_click);
        gameTextDesc.setVisibility(View.VISIBLE);
        fl_bet_timer.setVisibility(View.VISIBLE);

        this.countTime = countTime;
        if (myTimer == null) {
            myTimer = new Timer();
            myTimer.schedule(new CountdownTask(), 0, 1000);
        }
    }

    /**
     * 等待开奖
     */
    @SuppressLint("NewApi")
    public void start2(boolean usingTempRemainingTime) {
        // 隐藏下注窗口
        if (ll_bet_bg.getVisibility() == View.VISIBLE) {

            // Starts the scroll while the prize is pending: the stake chooser is hidden if open,
            // cells return to full opacity, scrollRbl is posted, and getPrize is scheduled after
            // remainingTime seconds when resuming, or after waitPrizeTime seconds otherwise.
            ll_bet_bg.setVisibility(View.INVISIBLE);
            ll_bet_choose.setVisibility(View.INVISIBLE);
        }
        for (int i = 0; i < iBtns.length; i++) {
            iBtns[i].setAlpha(1.0f);
        }
        scrollHdl.post(scrollRbl);
        if(usingTempRemainingTime){// 按剩余时间开奖
            stopHdl.postDelayed(new Runnable() {
                @Override
                public void run() {
                    getPrize();

                }
            }, remainingTime * 1000);
        }else{// 正常start1->start2:
            stopHdl.postDelayed(new Runnable() {
                @Override
                public void run() {
                    getPrize();

                }
            }, waitPrizeTime * 1000);
        }
        gameTextDesc.setBackgroundResource(R.drawable.ivp_game_fruit_wait_prize);
        gameTextDesc.setVisibility(View.VISIBLE);
        //倒计时消失
        fl_bet_timer.setVisibility(View.INVISIBLE);
    }

    /**
     * 倒计时等待开始
     */
    public void start4(boolean bAutoStart) {
        // 清空本轮投注，隐藏倒计时；自动开始时按剩余时间启动定时器，否则向服务器同步状态
        this.currentStatus = 4;
        // Enters free time (status 4) with no bet and hides the countdown and hint. An automatic
        // start runs the countdown from remainingTime; otherwise the state is fetched with
        // syncStatus.
        curBetId = 0;
        curBetCoin = 0;

        fl_bet_timer.setVisibility(View.INVISIBLE);
        gameTextDesc.setVisibility(View.INVISIBLE);
        if (bAutoStart) {
            start4Timer(remainingTime);
        } else {
            syncStatus();
        }
    }

    /**
     * start4()逻辑,根据freeTime启动定时器
     *
     * @param freeTime
     */
    public void start4Timer(int freeTime) {
        // Starts one countdown over free time plus betting, if no timer runs. With betTime 15 and
        // freeTime 10, countTime is 25: CountdownTask shows 10 down to 1 while it falls from 25 to
        // 16, and at 15 switches to betting. The free-time hint and the countdown are made visible
        // when hidden.
        if (myTimer == null) {
            countTime = betTime + freeTime;
            myTimer = new Timer();
            myTimer.schedule(new CountdownTask(), 0, 1000);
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
     * 播放开奖位置的图标动画
     *
     * @param stopPos
     */
    public void startGiftAnim(final int stopPos) {
        // After 500 ms shows frame 6 of the prize animation for the stop cell and runs a
        // ShowGiftTimer of 1500 ms with 300 ms ticks; a stop of -1 only logs.
        if (stopPos != -1) {
            showGiftHdl.postDelayed(new Runnable() {
                @Override
                public void run() {
                    BetDisplayHelper.setPrizeFrame(iv_prize_fruit, stopPos, 6);
                    showGiftMc = new ShowGiftTimer(stopPos,
                            1500, 300);
                    showGiftMc.start();
                }
            }, 500);
        } else {
            Logger.debug("IvpFruitActivity", "开奖时未获得stoppos值");
        }
    }

    public void syncStatus() {
        // Asks for the current round state; the JSON text goes to mFruitHandler as what 3, or what
        // -1 when empty.
        final Message msg = new Message();
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("roomId", mRoomId);
        map.put("userId", String.valueOf(mRoomData.userId));
        map.put("userSecretKey", mRoomData.userSecretKey);
        HttpClient.with(this).url(ApiParams.getUrl(303)).params(map).execute(new HttpClient.HttpCallback() {
            @Override
            public void onSuccess(JSONObject result) {
                String syncStatus = result.toString();
                if (TextUtils.isEmpty(syncStatus)) {
                    msg.what = -1;
                    mFruitHandler.sendMessage(msg);
                } else {
                    msg.what = 3;
                    msg.obj = syncStatus;
                    mFruitHandler.sendMessage(msg);
                }
            }
        });
    }

    public void userBetRequest() {
        // Sends the bet for curBetId with curBetCoin under request code 301, with curBetId as the
        // request argument; onFetchResult receives the answer.
        Logger.debug("IvpFruitActivity", "curBetId: " + curBetId);
        Logger.debug("IvpFruitActivity", "curBetCoin: " + curBetCoin);
        HashMap<String, String> map = ApiParams.getBetParams(mRoomId, String.valueOf(mRoomData.userId), mRoomData.userSecretKey, curBetId, curBetCoin);
        HttpClient.withListener(this, this).request(map, 301, curBetId, null);
    }

    /**
     * Blinks one board cell: on ticks where the remaining time divided by 250 (the cast applies
     * before the division) is odd, the background is cleared, otherwise it is drawn, and onFinish
     * leaves it drawn. With 1500 ms and 250 ms ticks, 1499 gives 5 (off) and 1249 gives 4 (on).
     */
    class ScrollPicTimer extends CountDownTimer {


        public int position = -1;
        public ScrollPicTimer(int position, long millisInFuture,
                              long countDownInterval) {
            super(millisInFuture, countDownInterval);
            this.position = position;
        }

        public void refreshPic() {

            // Normal rounds and the main stop use the forward background; lucky stops use the
            // reverse one.
            if (luckyFlag == 0) {

                scrollPics[position].setBackgroundResource(R.drawable.ivp_game_fruit_positive);
            } else if (position == stopPos0) {


                scrollPics[position].setBackgroundResource(R.drawable.ivp_game_fruit_positive);
            } else {

                scrollPics[position].setBackgroundResource(R.drawable.ivp_game_fruit_reverse);
            }

        }

        @Override
        public void onFinish() {
            refreshPic();
        }

        @Override
        public void onTick(long ctd) {
            if ((int) ctd / 250 % 2 == 1) {

                scrollPics[position].setBackgroundResource(0);
            } else {
                refreshPic();
            }
            scrollPics[position].setVisibility(View.VISIBLE);
        }
    }

    public class ShowGiftTimer extends CountDownTimer {
        /**
         * Steps the prize animation at one stop; the frame index is the remaining time divided by
         * 300, so it falls by about one per 300 ms tick.
         */
        public int position = 0;

        public ShowGiftTimer(int position,
                             long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
            this.position = position;
        }

        @Override
        public void onFinish() {

            // At the final stop, the main one in a normal round or stopPos2 in a lucky one, the
            // lucky highlights are cleared, all stops reset to -1 and the result shown. Because
            // the stops are reset first, the resume check below cannot also fire then; at stopPos1
            // of a lucky round that check clears pausePos1Flag and reposts scrollRbl after speed
            // ms to continue the backward run.
            iv_prize_fruit.setBackgroundResource(0);
            iv_prize_fruit.setVisibility(View.INVISIBLE);
            if (luckyFlag == 0
                    || (luckyFlag == 1 && position == stopPos2)) {
                cleanScrollPic();
                // 初始化终点停留位置
                stopPos0 = stopPos1 = stopPos2 = -1;
                showWinStatus();
            }

            if (luckyFlag == 1 && position == stopPos1) {
                // 恢复滚动
                pausePos1Flag = false;
                scrollHdl.postDelayed(scrollRbl, speed);
            }
        }

        @Override
        public void onTick(long timeLeft) {
            int index = (int) timeLeft / 300;
            BetDisplayHelper.setPrizeFrame(iv_prize_fruit, position, index);
        }
    }

    public class CountdownTask extends TimerTask {
        /**
         * Runs once per second on the Timer thread and moves the work to the UI thread. Each tick
         * plays the count sound; while countTime is positive it updates the digits and phase, then
         * decrements. In free time, values above 15 show countTime minus 15 and reaching 15
         * switches to betting (status 1); when betting reaches 0 the round moves to scrolling
         * (status 2), start2 runs and the timer is cancelled.
         */
        @Override
        public void run() {
            runOnUiThread(new Runnable() {

                @Override
                public void run() {
                    //倒计时的时候会一秒一声
                    playSound(soundCountTimerId);
                    if (countTime > 0) {
                        if (currentStatus == 1) {
                            // At 15 in the betting phase the non-bettable cells are dimmed again.
                            if (countTime == 15) {
                                setBtnAlpha();
                            }
                            BetDisplayHelper.setTimerDigits(timerView1, timerView2, countTime);
                            Logger.debug("IvpFruitActivity", "stage1: countTime= " + countTime);
                            // The game guide appears while countTime is 14 or more when AppConfig
                            // reports it has not been shown.
                            if (countTime >= 14 && !AppConfig.isGuideShown(mActivity)) {
                                // 显示游戏引导
                                iv_guide_bg.setVisibility(View.VISIBLE);
                                iv_guide_fruit.setVisibility(View.VISIBLE);
                                iv_guide_fruit_hand.setVisibility(View.VISIBLE);
                            }
                        } else if (countTime > 15) {
                            Logger.debug("IvpFruitActivity", "stage4: countTime= " + (countTime - 15));
                            BetDisplayHelper.setTimerDigits(timerView1, timerView2,
                                    countTime - 15);
                        } else {

                            currentStatus = 1;
                            playSound(soundPrepareBetId);
                            bAcceptBet = true;

                            cleanBetInfo();

                            setBtnAlpha();
                            gameTextDesc.setBackgroundResource(R.drawable.ivp_game_fruit_click);
                            BetDisplayHelper.setTimerDigits(timerView1, timerView2, countTime);

                            Logger.debug("IvpFruitActivity", "stage 4->1: countTime= " + countTime);
                            mTvRoundNum.setText(getString(R.string.imi_fruit_roundnum, mCurRoundNum));
                        }
                        countTime--;
                    } else {
                        if (currentStatus == 1) {
                            currentStatus = 2;
                            scrolling = true;
                            // 准备投注结束,播放声音
                            playSound(soundWaitPrizeId);
                            start2(false);
                            //倒计时消失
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
                }
            });
        }
    }

    /**
     * 连接chatfms的thread
     */
    class ChatFmsThread implements Runnable
    {
        /**
         * Owns one native chat connection: it creates and connects a handle when none exists and
         * keeps its own copy, so dochatFmsRel zeroing chatfms_handle does not lose it; it waits in
         * 200 ms steps while connecting, reads every 100 ms until a release is requested, and
         * finally releases the handle under lock.
         */
        private int handle = 0;

        @Override
        public void run() {
            if ( dochatFmsInit() ) {
                handle = chatfms_handle;
                bchatfmsReleasing = false;
                mChatConnState = IvpFruitActivity.ChatConnState.CHAT_CONN_CONNECTING;

                dochatFmsConnect();
                Logger.debug("chatfms", "==> dochatFmsConnect()");
            }
            do {
                try {
                    Thread.sleep(200);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            } while( (mChatConnState==IvpFruitActivity.ChatConnState.CHAT_CONN_CONNECTING) && !bchatfmsReleasing);
            while( !bchatfmsReleasing ) {

                // ivp_rtmp_read is polled every 100 ms until bchatfmsReleasing turns true.
                RtmpWrapper.ivp_rtmp_read(handle);
                try {
                    Thread.sleep(100);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }

            }
            // The release holds lock, so no send or stream-info request can use the handle while
            // it is being released.
            synchronized(lock)
            {
                RtmpWrapper.ivp_rtmp_release(handle);
                handle = 0;
            }

            Logger.error("chatfms", "chatfms thread terminated");
        }
    }

}
