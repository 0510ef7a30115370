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
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;

import org.json.JSONArray;

/**
 * This activity is registered as the listener for pager, click, RTMP, chat connection, chat
 * message, room event and HTTP response callbacks. All of them arrive on this one object, so they
 * share its fields.
 */
public class IvpFruitActivity extends BaseActivity2 implements ViewPager.OnPageChangeListener, View.OnClickListener,
        RtmpWrapper.RtmpListener, RtmpWrapper.RtmpListenerExt,
        ChatRoomCallback, ChatMessageListener, ChatConnCallback, ChatRoomMsgReceiver.ChatRoomEventListener,
        ResponseListener {

    /**
     * Countdown timer whose tick count flips between two phases.
     */
    class BlinkTimer extends CountDownTimer {
        int count;

        @Override
        public void onFinish() {
            // Resetting count here makes the next run start again at phase 0.
            count = 0;
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Parity of count alternates the phase, so ticks 0, 1, 2 and 3 yield phases 0, 1, 0
            // and 1.
            int phase = count % 2;
            count++;
        }

        protected BlinkTimer() {
            // Zero duration and zero interval: in CountDownTimer, start() with no time remaining
            // calls onFinish() at once, so onTick does not run unless these values change.
            super(0L, 0L);
        }
    }

    /**
     * Ordinals follow the order of declaration, starting with CHAT_CONN_UNKOWN as 0. Reordering
     * the constants changes ordinal() and compareTo results.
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
     * Static fields like this one hold a single value for all instances of the activity and keep
     * it for the life of the process, not the life of one activity.
     */
    public static Activity sInstance;
    public static com.welvidor.natives.zcommon.chatroom.ui.ChatUserMenu popMenuChatUser;
    private static boolean bIsForeground = false;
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
    private static int mChatUserIndex;
    private static int mHostId;
    private static int mHostLevel;
    private static int qv_pageEmoNum = 12;
    /**
     * The two values act as a yes or no flag for clearing the audience list: 0 means no and 1
     * means yes.
     */
    private static final int CLEAR_AUDIENCE_LIST_NO = 0;
    private static final int CLEAR_AUDIENCE_LIST_YES = 1;
    /**
     * These error codes are static but not final, so any code in the class can reassign them, and
     * the change affects every instance.
     */
    private static int VIP_LIMIT = 0;
    private static int PRIZE_ERROR = 2;
    private static int CHATFMS_FAILED = 3;
    private static int NEW_VERSON = 4;
    private static int CONN_ERROR = 5;
    /**
     * Fruit game result codes run from -1 to 5. They are unique only within this group: 0, 2, 3, 4
     * and 5 also appear in the error codes and in BLANCEUPDATE, so each group must be told apart
     * by the handler that receives it.
     */
    private static final int MSG_FRUIT_NET_ERROR = -1;
    private static final int MSG_FRUIT_INIT_RESULT = 0;
    private static final int MSG_FRUIT_BET_RESULT = 1;
    private static final int MSG_FRUIT_GETPRIZE_RESULT = 2;
    private static final int MSG_FRUIT_ASNYSTATUS_RESULT = 3;
    private static final int MSG_FRUIT_GIFTEXCHANGE_RESULT = 4;
    private static final int MSG_FRUIT_CONFIG_RESULT = 5;
    /**
     * Shares the value 0 with MSG_FRUIT_INIT_RESULT, CLEAR_AUDIENCE_LIST_NO and VIP_LIMIT.
     */
    private final static int BLANCEUPDATE = 0;
    /**
     * Blank finals: every constructor must assign each of these exactly once, or the class will
     * not compile.
     */
    public final int MSG_CHATFMS_CONNINFO;
    public final int MSG_RED5_CONNINFO;
    public final int MSG_LOAD_FINISHED;
    public final int MSG_LOAD_UNFINISHED;
    public final int MSG_OPEN_ERROR;
    public final int MSG_OPEN_OK;
    public final int MSG_SEEK_UPDATE;
    public int REQUEST_LOGIN_CODE;
    private String mCurRoundNum;
    private static String mEnterText;
    /**
     * Interval in milliseconds: 30 * 1000 = 30000, or 30 seconds.
     */
    private static final int TIME_REPEAT_AUDIENCE = 30 * 1000;
    private static ArrayList<Integer> chatUserIds;
    private static ArrayList<String> chatUserNames;
    private static ArrayList<String> chatUserFullNames;
    /**
     * A zero-length array holds no data. It is a distinct object that serves only as a monitor for
     * synchronized blocks.
     */
    private byte[] lock = new byte[0];
    private int chatfms_handle = 0;
    private boolean bchatfmsReleasing = false;
    private boolean bChatFMSConnected = false;
    private BlinkTimer giftBox;

    static {
        // Runs once, when the class is initialized, in the listed order. If any library fails to
        // load, UnsatisfiedLinkError is thrown and the class cannot be used.
        System.loadLibrary("ivpmedia");
        System.loadLibrary("rtmpwrapper");
        System.loadLibrary("SDL");
        System.loadLibrary("ivpplayer");
    }


    private ImageView[] scrollPics;

    private boolean scrolling;

    private ShowGiftTimer showGiftMc;

    private ScrollPicTimer scrollPicMc;

    private int luckyFlag;

    private SoundPool soundPool;

    private int soundScrollId;

    private int soundReverseId;

    private int soundPrizeId;

    private int soundWaitPrizeId;

    private int soundPrepareBetId;

    private int soundCountTimerId;

    public Handler mEnterRoomHandler;

    private Handler webViewHandler;

    private boolean bOnStop;

    private WebView priMsgList;

    private WebView pubMsgList;

    private WebView mMsgShowingWebView;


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

    private int betTime;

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

    /**
     * -999 lies outside the -1 to 5 range of the MSG_FRUIT codes, so it cannot match any of them.
     */
    private static final int BET_HTTP_ERROR = -999;

    private RelativeLayout rl_close;

    private ImageView p0, p2, p3, p4, p5, p6, p8, p9, p11, p12, p13, p15, p17;

    private TextView tv0, tv1, tv2, tv3, tv4, tv5;

    private TextView tvBetStatus;

    private ImageButton ib1, ib2, ib3, ib4, ib5, ib6, ib7, ib8, ib9, ib10, ib11, ib12, ib13, ib14, ib15, ib16, ib17, ib18,
            ib_auto, ib_more, ib_mute, ib_mute2;

    private ImageButton iv_coin_choose1, iv_coin_choose2, iv_coin_choose3, iv_coin_choose4;

    private ImageButton[] ivCoins;

    private ImageButton[] iBtns;

    private ImageView iv_guide_bet, iv_guide_bet_hand, iv_guide_fruit, iv_guide_fruit_hand, iv_guide_bg;

    private ImageView ivFruit10, ivFruit14, ivFruit3, ivFruit17, ivFruit9, ivFruit12, ivFruit4, ivFruit18, ivFruit13,
            ivFruit6, ivFruit1, ivFruit11, ivFruit2, ivFruit15, ivFruit8, ivFruit5, ivFruit16, ivFruit7;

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

    private ImageView[] prizeIvs;

    private ImageView prizeIv0, prizeIv1, prizeIv2, prizeIv3, prizeIv4, prizeIv5;

    private ImageView timerView1, timerView2;

    private ProgressBar prizeBar0, prizeBar1;

    private ImageView pLucky0, pLucky1, pLucky2, pLucky3, pLucky4, pLucky5;

    private ImageView[] luckys;

    private TextView mTvRoundNum;

    private JSONArray roundLotInfo;

    private boolean isFruitShow;

    private ArrayList<FruitItem> flist, flistTemp;

    private int mFruitId;

    private View.OnClickListener fruitListener;

    private boolean isFirstShowFruit;

    private View fruitGiftView;

    public FruitDialog frDialog;

    private Button mSendGiftBtn;

    private int isFirst;

    private Handler updateGiftBalancehandler;


    private TabLayout tabLayout;

    private ChatRoomMsgReceiver mRoomRecvMsg;

    private ChatRoomData mRoomData;

    private ViewPager mViewPager;

    private View.OnTouchListener tabTouchListener;

    private ChatConnState mChatConnState;

    private long exitTimeStampt;


    boolean loginInChatroom;

    private Handler mRtmpHandler;

    private boolean isSetAud;

    private HashMap<String, Integer>[] fruitHistory;

    private Timer myTimer;

    private int currentStatus;

    private int remainingTime;

    private boolean bAcceptBet;

    private boolean soundFlag;

    private int countTime;

    private Handler statusHdl;

    private int curBetId;

    private int curBetCoin;

    private Handler mWarehouseHandler;


    private PopupWindow ctxMenuPop;

    private Runnable statusRunnable;

    private int speed;

    private Handler scrollHdl;

    private int currentPos;

    private int forwardSteps;

    private int stopPos0;

    private int leftSteps;

    private int currentLuckyPos;

    private int leftLuckySteps1;

    private int leftLuckySteps2;

    private int stopPos1;

    private int stopPos2;

    public Handler stopHdl;

    private boolean pauseFlag;

    private boolean pausePos1Flag;

    private Handler showGiftHdl;

    private Handler showPrizeHdl;

    private boolean bWin;

    private int winCoins;

    private Handler winHdl;

    private List<HashMap<String, Integer>> giftList;


    private Handler mFruitHandler;

    private TextView ctxMenuTitle;

    public Runnable scrollRbl;

    private Handler mAudienceHandler;

    private Runnable mAudienceRunnable;

    private int BET_VIPLEVEL_LIMIT;

    private BaseActivity2 mActivity;

    private com.welvidor.natives.zcommon.chatroom.ui.AudiencePanel mAudiencePanel;

    private com.welvidor.natives.zcommon.chatroom.ui.AudiencePanel.AudienceView mAudienceView;

    private boolean bTalk2All = false;

    private FruitEventWatcher mEventWatcher;

}
