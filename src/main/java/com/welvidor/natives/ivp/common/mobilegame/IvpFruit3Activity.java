/*
 * Runs a fruit wheel betting game beside a live chat room. Entering the room (enterRoomHandler)
 * stores the user and room fields, loads the game's init data and starts a chat connection on its
 * own thread, while the HTTP replies for init, prize and status sync are passed as Messages to
 * dataHandler, which resumes or advances the round. A one-second Timer task counts down the idle
 * and betting phases; at zero, stepRunnable drives advanceWheel on stepHandler until the server's
 * stop cells are reached, and the reveal and blink timers then show the result before
 * showIdleState asks for the next round. roundStatus, the stop positions and the step counters are
 * shared by these pieces, and resetGameState clears them on stop, screen-off and exit. Chat input,
 * emoji pages, the audience panel and a warehouse panel for exchanging won gifts all share one
 * RoomData.
 */
package com.welvidor.natives.ivp.common.mobilegame;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import com.google.android.material.tabs.TabLayout;
import androidx.viewpager.widget.ViewPager;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewSwitcher;

import com.welvidor.natives.ivp.chatroom.ChatRoomActivity;
import com.welvidor.natives.ivp.chatroom.ChatRoomInputBar;
import com.welvidor.natives.ivp.chatroom.EmojiData;
import com.welvidor.natives.ivp.chatroom.RoomData;
import com.welvidor.natives.ivp.chatroom.entity.AudienceInfo;
import com.welvidor.natives.ivp.chatroom.ui.AudiencePanel;
import com.welvidor.natives.ivp.chatroom.ui.EnterAnimation;
import com.welvidor.natives.ivp.chatroom.viewflow.ChgCircleFlowIndicator;
import com.welvidor.natives.ivp.chatroom.viewflow.ViewFlow;
import com.welvidor.natives.ivp.common.AppConfig;
import com.welvidor.natives.ivp.common.bean.RoomAudienceInfo;
import com.welvidor.natives.ivp.common.bean.RoomUserInfo;
import com.welvidor.natives.ivp.common.bean.response.Fruit3WarehouseResponse;
import com.welvidor.natives.ivp.common.bean.response.QueryCurrencyResponse;
import com.welvidor.natives.ivp.common.http.HttpClient;
import com.welvidor.natives.ivp.common.util.FruitImageUtils;
import com.welvidor.natives.ivp.common.util.KeyboardUtil;
import com.welvidor.natives.ivp.common.util.LogUtil;
import com.welvidor.ivp.core.widget.CustomAlertDialog;
import com.welvidor.natives.ivp.common.widget.AudienceInfoDialog;
import com.welvidor.natives.ivp.common.widget.BindMobileHintDialog;
import com.welvidor.natives.ivp.common.widget.ChatWebView;
import com.welvidor.natives.ivp.common.pay.ConchExchangeDialog;
import com.welvidor.natives.ivp.sdk.R;

import adapter.FruitGridAdapter;
import app.ui2.CommonUtils;
import adapter.FruitPageAdapter;
import api.ApiRequest;
import api.ChargeApi;
import api.RequestBuilder;
import chat.ChatSender;
import chat.WebChatBridge;
import emoji.EmojiAdapter;
import listener.AudiencePanelHost;
import listener.ChatPageHost;
import listener.FruitUpdateListener;
import listener.ViewBindable;
import request.AuthRequestFactory;
import request.RequestParams;
import app.chat.ChatConnection;
import chat.ChatService;
import com.welvidor.natives.ivp.common.http.subscriber.ApiSubscriber;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The activity acts as its own listener for pager changes, clicks, chat connection events, the
 * input bar, the chat pages, fruit warehouse updates and the audience panel, so most callbacks
 * below are invoked by those components rather than by this class.
 */
public class IvpFruit3Activity extends ChatRoomActivity
        implements ViewPager.OnPageChangeListener, View.OnClickListener, ChatService.EventHandler,
        ChatRoomInputBar.Callback, ChatPageHost, FruitUpdateListener, AudiencePanelHost, ViewBindable {
    private static final String TAG = "IvpFruit3Activity";
    /**
     * Sent as the hostId parameter of every giftExchange request, both for gifts the user
     * exchanges from the panel and for won prizes exchanged in OnFruitExchange.
     */
    private static final String HOST_ID = "9008";
    private static final int GAME_TYPE = 8;
    /**
     * Assigned to roomData.roomTn when entering the room; that field is then passed to the payment
     * and balance prompts.
     */
    private static final String ROOM_TN = "9008-13-2d0bbf32c31474998088d8b673780430";
    /**
     * Local result code passed to showBetResult when the bet request itself errors out; it shares
     * the red failure text with server result -13.
     */
    private static final int BET_NET_ERROR = -999;
    private static final int ZERO = 0;
    private static final int NO_INDEX = -1;
    private static final int STATE_0 = 0;
    private static final int STATE_1 = 1;
    private static final int STATE_2 = 2;
    private static final int STATE_3 = 3;
    private static final int STATE_4 = 4;
    private static final int STATE_5 = 5;
    private static final int DEFAULT_INDEX = 0;
    /**
     * Period in milliseconds of refreshTask, which reloads the audience list every 30 seconds once
     * a chat connection has succeeded.
     */
    private static final int checkIntervalMs = 30000;
    /**
     * Stakes for the four coin buttons, picked by button tag 0 to 3; the last one is accepted only
     * when the user's VIP level is above vipLimit.
     */
    private static final int BET_COIN_1 = 1000;
    private static final int BET_COIN_2 = 5000;
    private static final int BET_COIN_3 = 10000;
    private static final int BET_COIN_4 = 100000;

    /**
     * These fields are static, so values parsed from the latest enter-room reply outlive a single
     * activity instance and are simply overwritten by the next reply.
     */
    private static String roomId;
    private static String messageFmsUrl;
    private static String nickName;
    private static String userMsg;
    private static int uid;
    private static String enterMsg;
    private static int hostId;
    /**
     * Number of emoji per page in the expression flow, set to 12 in the static initializer.
     */
    private static int emojiPageSize;
    /**
     * Dialog kinds handed to FruitDialog as its kind argument; the numbers are assigned in the
     * static initializer below.
     */
    private static int DIALOG_VIP_LIMIT;
    private static int DIALOG_NO_CELL;
    private static int DIALOG_CHAT_FAILED;
    private static int DIALOG_GAME_CLOSED;
    private static int DIALOG_HTTP_ERROR;

    /**
     * rtmpHandler switches on the same numbers written as literals, so these names document its
     * cases.
     */
    public final int MSG_CONN_RESULT = 1;
    public final int MSG_10 = 10;
    public final int MSG_11 = 11;
    public final int MSG_12 = 12;
    public final int MSG_OPEN_OK = 13;
    public final int MSG_SEEK_UPDATE = 30;
    /**
     * Request code for the login prompt shown to guests, whose user id is negative.
     */
    public int loginRequestCode = 2333;

    private Context context;
    private ChatRoomActivity chatActivity;
    protected RoomData roomData;
    /**
     * Constructed with this activity at field initialization, before onCreate runs; the activity
     * implements ChatService.EventHandler, whose callbacks such as onConnectResult follow below.
     */
    protected ChatConnection chatConnection = new ChatConnection(this);
    /**
     * One Timer drives both the idle countdown and the betting countdown; null means none is
     * running, which is why the starters only create one when null and every stopper cancels and
     * nulls it.
     */
    private Timer roundTimer;
    /**
     * Thread that runs ChatConnectTask; null means a new connection attempt may be started, and
     * closeChat resets it to null.
     */
    private Thread chatThread;
    /**
     * Zero-length array used only as a monitor around the chatClosed check when sending.
     */
    private final byte[] lock = new byte[0];
    /**
     * Set by closeChat and cleared by ChatConnectTask right before connecting; sendChatMessage
     * drops messages while it is true.
     */
    private boolean chatClosed = false;
    /**
     * Mirrors the last onConnectResult; sendChatMessage shows a connecting toast instead of
     * sending while it is false.
     */
    private boolean chatConnected = false;
    boolean isChatActive = false;
    /**
     * Counts consecutive failed connects; rtmpHandler retries three times, then shows the failure
     * dialog and resets the count to 0.
     */
    private int retryCount;
    private String verifyCode;
    private String userBadgeIds;
    private AudienceInfoDialog audienceInfoDialog;
    private ChatRoomInputBar inputBar;
    private EnterAnimation enterAnimation;
    private View toolbarView;
    private ImageView clearButton;
    private EditText afterInputEdit;
    private EditText inputEdit;
    private ViewSwitcher inputSwitcher;
    private InputMethodManager inputMethodManager;
    private WebView msgWebView;
    private LinearLayout emojiPanel;
    private LinearLayout toolbarMiddle;
    private ImageView emojiButton;
    private ViewFlow emojiFlow;
    private BindMobileHintDialog bindMobileDialog;
    /**
     * One list of drawable ids per emoji page, standard pages first and VIP pages after them, in
     * the order the ViewFlow shows them.
     */
    private ArrayList<List<Integer>> emojiGroups = new ArrayList<>();
    private FrameLayout layoutContainer;
    private TextView coinText;
    private TextView conchCountText;
    public FruitDialog fruitDialog;
    private ConchExchangeDialog conchDialog;
    private CustomAlertDialog exchangeDialog;
    private ViewPager viewPager;
    private TabLayout tabLayout;
    private FruitPageAdapter pageAdapter;
    private EventWatcher eventWatcher;
    private AudiencePanel audiencePanel;
    private AudiencePanel.AudienceView audienceView;
    private FlashTimer flashTimer;
    /**
     * 返回键的点击时长
     */
    private long lastBackPress = 0L;
    /**
     * Main-thread handler used by onWebViewClick, because WebView calls JavaScript interface
     * methods on a background thread and views must be touched on the main thread.
     */
    private Handler mainHandler = new Handler();
    /**
     * True between onStop and the next reloadRoom; init, prize, sync, exchange and bet replies
     * that arrive meanwhile are logged and ignored.
     */
    private boolean isStopped = false;
    /**
     * Round label shown in roundNumText: the server serialId with its first six characters
     * removed.
     */
    private String roundNum = "";
    private boolean emojiShown = false;
    /**
     * True while chat goes to everyone; choosing a talk or whisper target from the audience menu
     * clears it and the clear button restores it.
     */
    private boolean sendToAll = true;
    /**
     * Set after the first successful connect; join events before that do not change the audience
     * count.
     */
    private boolean audienceListReady = false;

    private View fruitPanel;
    private FruitGridAdapter fruitGridAdapter;
    private EditText giftNumEdit;
    private GridView fruitGrid;
    private TextView noTipText;
    /**
     * Warehouse gifts whose count is above zero. The same list object is handed to
     * FruitGridAdapter, so it is cleared and refilled in place and never reassigned.
     */
    private ArrayList<Fruit3WarehouseResponse.FruitGift> fruitGifts = new ArrayList<>();
    /**
     * Copy of fruitGifts taken before each refresh and compared by isSameFruitList.
     */
    private ArrayList<Fruit3WarehouseResponse.FruitGift> prevFruitGifts = new ArrayList<>();
    /**
     * Selection overlay of the grid cell chosen last; hidden when another cell is picked or the
     * selection is reset.
     */
    private View selectedFruitMark;
    private boolean fruitPanelShown = false;
    /**
     * Position of the chosen gift in fruitGifts, -1 when nothing is chosen.
     */
    private int selectedFruitIndex = -1;
    /**
     * While true, a type 0 refresh with the panel open rebinds the grid and clears the flag;
     * OnFruitUpdate sets it again while the panel is closed.
     */
    private boolean firstShow = true;

    private LinearLayout fruitDesk;
    private TextView coinsNumText;
    private TextView roundNumText;
    private ImageButton moreButton, autoButton, muteButton, mute2Button;
    private LinearLayout moreLayout, autoLayout, muteLayout, more2Layout;
    private RelativeLayout fruitRoot;
    /**
     * The 18 cells of the wheel in ring order; each button's tag is its index, and stopPos0,
     * stopPos1 and stopPos2 index into this array and fruitIcons.
     */
    private ImageButton[] fruitButtons;
    private ImageView[] fruitIcons;
    private ImageButton fruitBtn1, fruitBtn2, fruitBtn3,
            fruitBtn4, fruitBtn5, fruitBtn6, fruitBtn7,
            fruitBtn8, fruitBtn9, fruitBtn10, fruitBtn11,
            fruitBtn12, fruitBtn13, fruitBtn14, fruitBtn15,
            fruitBtn16, fruitBtn17, fruitBtn18;
    private ImageView fruitIcon1, fruitIcon2, fruitIcon3,
            fruitIcon4, fruitIcon5, fruitIcon6, fruitIcon7,
            fruitIcon8, fruitIcon9, fruitIcon10, fruitIcon11,
            fruitIcon12, fruitIcon13, fruitIcon14, fruitIcon15,
            fruitIcon16, fruitIcon17, fruitIcon18;
    /**
     * Bet markers; every touch on a bettable cell hides all of them and then shows only the marker
     * of cell 0, 3, 5, 9, 12 or 15.
     */
    private ImageView betMark0, betMark2, betMark3, betMark4,
            betMark5, betMark6, betMark8, betMark9, betMark11,
            betMark12, betMark13, betMark15, betMark17;
    private ImageView[] betMarks;
    private LinearLayout betChooseLayout, betBgLayout;
    private ImageButton coinButton1, coinButton2, coinButton3, coinButton4;
    private ImageButton[] coinButtons;
    private ImageView prizeFruit0, prizeFruit1, prizeFruit2,
            prizeFruit3, prizeFruit4, prizeFruit5;
    private ImageView prizeLucky0, prizeLucky1, prizeLucky2,
            prizeLucky3, prizeLucky4, prizeLucky5;
    /**
     * History slots, slot 0 holding the newest draw; the lucky view of a slot is shown when that
     * draw was lucky.
     */
    private ImageView[] prizeFruitViews, prizeLuckyViews;
    private TextView appleInfo, grapeInfo, orangeInfo,
            strawberryInfo, pineappleInfo, bananaInfo;
    private ProgressBar prizeBar0, prizeBar1;
    private FrameLayout betTimerLayout;
    private ImageView timerDigit1, timerDigit2;
    /**
     * Seconds left on the current countdown; RoundTickTask shows it and decrements it once per
     * second.
     */
    private int countTime = 0;
    private SoundPool soundPool;
    private boolean soundLoaded = false;
    private int soundCountTimer, soundPrepareBet, soundWaitPrize, soundNormalMove,
            soundLuckyMove, soundWinPrize;
    private ImageView promptImage;
    /**
     * Round phase as set in this class: 1 betting, 2 wheel running for the prize, 3 wheel stopped,
     * 4 idle before the next round.
     */
    private int roundStatus = 0;
    /**
     * Seconds left in the current phase, taken from the init reply and used when resuming a round
     * part-way through.
     */
    private int remainingTime = 0;
    /**
     * The init reply's isFirst flag; 1 allows the one-time first-prize tip in showFirstPrizeTip.
     */
    private int isFirstRound;
    /**
     * Cell and stake of the user's current bet; both stay 0 without a bet, and showWinResult uses
     * them to decide whether to show the unlucky prompt.
     */
    private int betId = 0;
    private int betCoin = 0;
    /**
     * Touches on bettable cells open the coin chooser only while this is true, that is during the
     * betting countdown.
     */
    private boolean betEnabled = false;
    /**
     * From config[0] of the init reply; added to the remaining seconds when an idle countdown
     * starts.
     */
    private int freeSeconds;
    /**
     * From config[1] of the init reply; seconds a fresh prize phase waits before asking the server
     * for the result.
     */
    private int waitSeconds;
    private Handler stepHandler = new Handler();
    /**
     * Milliseconds until the next wheel step; advanceWheel changes it before stepRunnable reposts
     * itself, so each new value applies to the following step.
     */
    private int stepDelay = 800;
    /**
     * The wheel keeps stepping only while this is true; resetRound clears it.
     */
    private boolean roundActive;
    /**
     * Step counter of the running wheel; the lit cell is stepPos % 18. It starts at -1, so the
     * very first step lights no cell (-1 % 18 is -1 in Java), and resetRound folds it back into
     * 0..17 so the next round starts where this one stopped.
     */
    private int stepPos = -1;
    /**
     * Steps taken this round, used to speed the wheel up while the stop cell is still unknown.
     */
    private int stepCount = 0;
    /**
     * Main stop cell, the server's one-based cell minus one; -1 means the prize reply has not
     * arrived yet, which keeps the wheel spinning.
     */
    private int stopPos0 = -1;
    /**
     * Steps left before the wheel reaches stopPos0; -1 until computeSteps runs.
     */
    private int leftSteps = -1;
    /**
     * Cell currently lit by the backward lucky walk; 18 stands in for cell 0, which highlightFruit
     * maps back through % 18.
     */
    private int currentLuckyPos = -1;
    /**
     * Steps from stopPos0 back to stopPos1, then from stopPos1 back to stopPos2, as computed by
     * computeSteps.
     */
    private int leftLuckySteps1 = -1;
    private int leftLuckySteps2 = -1;
    private int stopPos1 = -1;
    private int stopPos2 = -1;
    /**
     * 1 when the prize reply carries three cells, a lucky round with two extra stops; 0 for a
     * single stop.
     */
    private int luckyFlag = 0;
    public Handler delayHandler = new Handler();
    /**
     * Makes the lucky walk pause for one step on stopPos0 before it starts moving backward.
     */
    private boolean turnedBack = false;
    /**
     * True while the first lucky stop is being revealed; stepRunnable stops reposting, and
     * PrizeRevealTimer clears it and restarts the wheel.
     */
    private boolean firstLuckyDone = false;
    /**
     * 展示结果
     */
    private ImageView prizeFruitView;
    private FrameLayout unusedFrame;
    private Handler prizeRevealHandler = new Handler();
    private PrizeRevealTimer prizeRevealTimer;
    private PrizeBlinkTimer prizeBlinkTimer;
    private Handler prizeBlinkHandler = new Handler();
    /**
     * True when the prize reply had a gifts object; showWinResult then shows the win layout
     * instead of the unlucky prompt.
     */
    private boolean hasPrize = false;
    /**
     * The gifts object's cost, drawn digit by digit by showWinCoins.
     */
    private int winCoins = 0;
    private LinearLayout winLayout;
    private RelativeLayout winLayout21;
    private ImageView winIcon21, winCoin3, winCoin2, winCoin1,
            winCoin7, winCoin6, winCoin5, winCoin4;
    private TextView winText21;
    private LinearLayout winLayout22;
    private ImageView winIcon22a, winIcon22b;
    private TextView winText22a, winText22b;
    private LinearLayout winLayout23;
    private ImageView winIcon23a, winIcon23b, winIcon23c;
    private TextView winText23a, winText23b, winText23c;
    /**
     * History from the latest prize reply, redrawn after the round's result has been shown.
     */
    private JSONArray historyArray;
    /**
     * Six slots filled by showHistory with the fruitId and luck flag of each recent draw.
     */
    private HashMap<String, Integer>[] historyMaps = new HashMap[6];
    private Handler resultHandler = new Handler();
    /**
     * One map per won gift with keys giftId and nums, rebuilt from each prize reply and exchanged
     * in OnFruitExchange.
     */
    private List<HashMap<String, Integer>> prizeGifts = new ArrayList<>();
    /**
     * 新用户引导
     */
    private ImageView guideBg, guideFruit, guideFruitHand,
            guideBet, guideBetHand;
    private Handler statusHandler = new Handler();
    /**
     * Pending task that hides betStatusText; a new bet result cancels it so only the latest status
     * times out.
     */
    private Runnable clearStatusTask;
    private TextView betStatusText;
    /**
     * VIP level the fourth coin needs to exceed; at or below it that coin is dimmed and refused.
     */
    private int vipLimit = 5;
    /**
     * Runs refreshTask; its callbacks are removed in onDestroy.
     */
    private Handler clockHandler = new Handler();

    static {
        // The native libraries load when the class is initialized; if one is missing,
        // UnsatisfiedLinkError is thrown at that point and the activity cannot start.
        System.loadLibrary("ivpmedia");
        System.loadLibrary("SDL");
        System.loadLibrary("ivpplayer");
        // These statics are set here in the class initializer, after the libraries have loaded.
        emojiPageSize = 12;
        DIALOG_VIP_LIMIT = 0;
        DIALOG_NO_CELL = 2;
        DIALOG_CHAT_FAILED = 3;
        DIALOG_GAME_CLOSED = 4;
        DIALOG_HTTP_ERROR = 5;
    }

    /**
     * Receives the outcome of AppConfig.enterChatRoom: what 0 closes the activity, what 1 carries
     * the enter-room JSON. It uses the no-argument Handler constructor, so messages run on the
     * looper of the thread that constructed the activity.
     */
    public Handler enterRoomHandler = new Handler() {
        @Override
        @SuppressLint("NewApi")
        public void handleMessage(Message message) {
            LogUtil.d(TAG, "==> mEnterRoomHandler msg>>" + message.what);
            // Ignored once the activity is finishing, so a late reply does not start a chat thread
            // for a closing screen.
            if (!chatActivity.isFinishing()) {
                switch (message.what) {
                    case 0:
                        finish();
                        break;
                    case 1: {
                        JSONObject jn = (JSONObject) message.obj;
                        try {
                            // userMsg is itself a JSON string; its msg is the enter greeting, and
                            // its userBadgeIds is read only for registered users (uid above 0).
                            userMsg = jn.getString("userMsg");
                            JSONObject msgObj = new JSONObject(userMsg);
                            uid = jn.getInt("uid");
                            verifyCode = jn.optString("verifyCode");
                            enterMsg = msgObj.getString("msg");
                            if (uid > 0) {
                                userBadgeIds = msgObj.getString("userBadgeIds");
                            } else {
                                userBadgeIds = "";
                            }
                            String hostNick = jn.getString("zNickName");
                            hostId = jn.getInt("hostId");
                            int hostLevel = jn.getInt("zLevel");
                            roomId = jn.getString("roomId");
                            // The value is not kept, but getString still throws when the key is
                            // missing, which jumps to the catch and skips everything after it in
                            // this block.
                            jn.getString("fmsUrl");
                            messageFmsUrl = jn.getString("messageFmsUrl");
                            nickName = jn.getString("nickName");
                            String userSecretKey = jn.getString("userSecretKey");
                            AppConfig.setRichLevel(chatActivity, jn.getInt("richLevel"));
                            AppConfig.setVipLevel(chatActivity, jn.getInt("vip"));
                            // Runs after the new VIP level is stored, so the dimming of the fourth
                            // coin reflects this reply.
                            if (AppConfig.getUser(chatActivity).vipLevel <= vipLimit) {
                                coinButton4.setAlpha(0.4f);
                            }
                            roomData.hostNick = hostNick;
                            roomData.hostId = hostId;
                            roomData.hostLevel = hostLevel;
                            roomData.userSecretKey = userSecretKey;
                            // Needs roomId and userSecretKey from this reply, so it must stay
                            // after they are stored.
                            loadInitData();
                            Bundle mainGiftData = new Bundle();
                            mainGiftData.putLong("amount", jn.getLong("amount"));
                            mainGiftData.putString("privNotice", jn.getString("privNotice"));
                            mainGiftData.putString("roomId", jn.getString("roomId"));
                            mainGiftData.putInt("hostId", hostId);
                            mainGiftData.putString("hostNick", hostNick);
                            // Gift data is bundled from the reply and handed to RoomData together
                            // with this activity.
                            roomData.initGiftData(chatActivity, mainGiftData, IvpFruit3Activity.this);
                            AppConfig.carPngPath = jn.getString("carPngFilePath");
                            AppConfig.carSwfPath = jn.getString("carSwfFilePath");
                            // An empty or missing path falls back to a folder under the resource
                            // URL from RequestParams.
                            if (AppConfig.carPngPath == null || AppConfig.carPngPath.equals("")) {
                                AppConfig.carPngPath = RequestParams.resourceUrl().concat("car_show_mobile/png/");
                            }
                            if (AppConfig.carSwfPath == null || AppConfig.carSwfPath.equals("")) {
                                AppConfig.carSwfPath = RequestParams.resourceUrl().concat("gift_show_mobile/swf/");
                            }
                            chatActivity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    enterAnimation = new EnterAnimation(chatActivity, layoutContainer, roomData);
                                    enterAnimation.showEnter(enterMsg, userBadgeIds, nickName, uid, 0);
                                }
                            });
                        } catch (JSONException e) {
                            // A missing key leaves the later fields with values from the previous
                            // reply, but the connection and talk target steps below still run.
                            e.printStackTrace();
                        }
                        // Any active chat is closed first; a new connection thread starts only
                        // when none exists, and closeChat nulls chatThread so that check passes
                        // after it.
                        if (isChatActive) {
                            closeChat();
                        }
                        if (chatThread == null) {
                            chatThread = new Thread(new ChatConnectTask(), "chatfms_Thread");
                            chatThread.start();
                        }
                        // Resets the talk target to everyone each time the room is entered.
                        setAllPeopleTarget();
                        break;
                    }
                    default:
                        break;
                }
            }
        }
    };

    /**
     * Input sequencing: what 1 switches to input mode and asks for the keyboard 100 ms later (what
     * 2); what 3 and what 0 show or hide the emoji panel, but only once the public chat view is
     * taller than a tenth of the screen, polling every 100 ms until then. Example: with a 1920 px
     * screen the view must exceed 192 px.
     */
    private Handler inputHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            LogUtil.d(TAG, "msg.what>>" + msg.what);
            switch (msg.what) {
                case 1:
                    showInputMode();
                    inputHandler.sendEmptyMessageDelayed(2, 100);
                    break;
                case 2:
                    LogUtil.d(TAG, "qv_sendMsgHdl case 2");
                    inputMethodManager.showSoftInput(toolbarMiddle, InputMethodManager.SHOW_FORCED);
                    break;
                case 3:
                    if (roomData.publicChatView.getHeight() > AppConfig.screenHeight / 10) {
                        emojiPanel.setVisibility(View.VISIBLE);
                        emojiFlow.setSelection(0);
                    } else {
                        inputHandler.sendEmptyMessageDelayed(3, 100);
                    }
                    break;
                case 0:
                    if (roomData.publicChatView.getHeight() > AppConfig.screenHeight / 10) {
                        emojiPanel.setVisibility(View.GONE);
                    } else {
                        inputHandler.sendEmptyMessageDelayed(0, 100);
                    }
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Shared click listener for the input toolbar and the audience panel's exchange button. The
     * emoji button toggles the panel against the keyboard, send validates and sends, clear returns
     * chat to everyone, and the exchange and gift buttons open the fruit panel.
     */
    private View.OnClickListener inputClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int vId = v.getId();
            if (vId == R.id.after_input_btn_emoji) {
                // While the panel is shown the button shows the keyboard image and the keyboard is
                // hidden; toggling back shows the keyboard again.
                emojiShown = !emojiShown;
                if (emojiShown) {
                    emojiButton.setBackgroundResource(R.drawable.ivp_room_input_keyboard);
                    afterInputEdit.requestFocus();
                    inputMethodManager.hideSoftInputFromWindow(afterInputEdit.getWindowToken(), 0);
                    emojiPanel.setVisibility(View.VISIBLE);
                } else {
                    KeyboardUtil.showKeyboard(afterInputEdit);
                    emojiButton.setBackgroundResource(R.drawable.ivp_room_input_gift);
                    emojiPanel.setVisibility(View.GONE);
                }
            } else if (vId == R.id.after_send_talk_btn) {
                // A negative user id is a guest, who must log in before chatting.
                if (roomData.userId < 0) {
                    showLoginPromptDlg(loginRequestCode);
                } else if (TextUtils.isEmpty(AppConfig.getUser(context).mobile) && getUserInfo().vipLevel < 4) {
                    // 没绑定手机显示此弹框
                    if (bindMobileDialog == null) {
                        // Shown instead of sending for users with no bound mobile number below VIP
                        // level 4; the dialog is created on first need and reused.
                        bindMobileDialog = new BindMobileHintDialog(context);
                    }
                    bindMobileDialog.show();
                } else {
                    // With everyone as target, this selects the public tab and clears the whisper
                    // flag before sending.
                    if (sendToAll) {
                        setTalkTarget(false, 0);
                    }
                    // talkTarget is null until the enter-room reply calls setAllPeopleTarget, so
                    // sending does nothing before that.
                    if (roomData.talkTarget != null) {
                        String text = afterInputEdit.getText().toString().trim();
                        if ("".equals(text)) {
                            showToast(getString(R.string.imi_const_tip_talk_msg_notempty));
                        } else {
                            inputMethodManager.hideSoftInputFromWindow(afterInputEdit.getWindowToken(), 0);
                            // A negative target id gets a toast instead of a message.
                            if (roomData.talkTarget.getId() < 0) {
                                showToast(getString(R.string.imi_const_tip_taklfist));
                            } else {
                                // ChatSender decides from the text and the previous message and
                                // time whether sending is allowed; only then is the field cleared
                                // and the message sent, while the message WebView is hidden in
                                // either case.
                                if (ChatSender.checkSendAllowed(chatActivity, text, roomData.lastMessage,
                                        roomData.lastSendTime)) {
                                    afterInputEdit.setText("");
                                    LogUtil.d(TAG, "afterEditText.setText checkSendAllowed");
                                    sendChatMessage(roomData.formatMessage(text));
                                    // what 0 hides the emoji panel 100 ms later, once the chat
                                    // view has regained height.
                                    inputHandler.sendEmptyMessageDelayed(0, 100);
                                    hideEmojiInput();
                                }
                                hideMsgWebViewIfShown();
                            }
                        }
                    }
                }
            } else if (vId != R.id.ll_exchange && vId != R.id.ivp_room_input_gift) {
                // Every id other than the exchange and gift buttons lands in this branch, and only
                // the clear button does anything in it.
                if (vId == R.id.after_input_btn_clear) {
                    afterInputEdit.setText("");
                    afterInputEdit.setHint(R.string.imi_room_input_hint);
                    inputEdit.setHint(R.string.imi_room_input_hint);
                    sendToAll = true;
                    clearTalkTarget();
                    clearButton.setVisibility(View.INVISIBLE);
                    roomData.isWhisper = false;
                }
            } else {
                // The exchange and gift buttons close the emoji panel and keyboard before the
                // fruit panel opens over them.
                if (emojiShown) {
                    emojiShown = false;
                    emojiPanel.setVisibility(View.GONE);
                }
                inputMethodManager.hideSoftInputFromWindow(afterInputEdit.getWindowToken(), 0);
                openFruitPanel();
            }
        }
    };

    /**
     * Click listener for the fruit panel: buy coins (payment with request code 2336, login prompt
     * for guests), exchange the selected gift, close the panel, or open the conch exchange dialog.
     */
    private View.OnClickListener panelClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            int id = view.getId();
            if (id == R.id.iv_coin_get) {
                if (roomData.userId < 0) {
                    showLoginPromptDlg(loginRequestCode);
                } else {
                    doPay(roomData.roomTn, 2336);
                    closeFruitPanel();
                }
            } else if (id == R.id.btn_send) {
                exchangeSelectedGift();
            } else if (id == R.id.rl_close) {
                if (fruitPanelShown) {
                    closeFruitPanel();
                }
            } else if (id == R.id.iv_conch_get) {
                showExchangeDialog();
            }
        }
    };

    /**
     * what 0 carries the coin amount in arg1 and the conch amount in arg2; both texts are null
     * until the fruit panel has been inflated. Returning false lets the handler's own
     * handleMessage run as well.
     */
    private Handler coinHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == 0) {
                Spanned coinStr = formatCoinText(msg.arg1);
                Spanned conchStr = formatConchText(msg.arg2);
                if (coinText != null) {
                    coinText.setText(coinStr);
                }
                if (conchCountText != null) {
                    conchCountText.setText(conchStr);
                }
            }
            return false;
        }
    });

    /**
     * Touching a chat WebView hides the emoji panel; returning false lets the WebView still handle
     * the touch.
     */
    private View.OnTouchListener webTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View view, MotionEvent event) {
            hideEmojiInput();
            return false;
        }
    };

    /**
     * Handles connection results forwarded by onConnectResult. A positive arg1 fetches messages
     * and flushes cached ones after 200 ms; otherwise the connection is closed and retried up to
     * three times, after which a dialog offers a manual retry. Example: failures one to three
     * raise retryCount to 1, 2 and 3 and start new threads; the fourth resets it to 0 and shows
     * the dialog.
     */
    private Handler rtmpHandler = new Handler() {
        @Override
        public void handleMessage(Message message) {
            if (!Thread.currentThread().isInterrupted()) {
                LogUtil.d(TAG, "mRtmpHandler receive msg : " + message.what);
                switch (message.what) {
                    case 1: {
                        if (message.arg1 > 0) {
                            // A connection that succeeds while the activity is finishing is closed
                            // right away.
                            if (isFinishing()) {
                                closeChat();
                                break;
                            }
                            rtmpHandler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    if (!chatActivity.isFinishing()) {
                                        chatConnection.getMessage();
                                        flushCachedMessages();
                                    }
                                }
                            }, 200L);
                            break;
                        }
                        LogUtil.error("chatfms", "==> ChatConnState.CHAT_CONN_FAILED");
                        closeChat();
                        if (retryCount < 3) {
                            retryCount++;
                            // closeChat has just nulled chatThread, so a retry thread starts
                            // unless isChatActive is set.
                            if (!isChatActive && chatThread == null) {
                                chatThread = new Thread(new ChatConnectTask(), "chatfms_Thread");
                                chatThread.start();
                            }
                            break;
                        }
                        retryCount = 0;
                        fruitDialog = new FruitDialog(chatActivity, R.style.imi_fruitDialog, DIALOG_CHAT_FAILED,
                                new FruitDialog.FruitDialogCallback() {
                                    @Override
                                    public void onResult(int result) {
                                        // Result 1 from the dialog starts a new connection thread
                                        // under the same conditions as an automatic retry.
                                        if (result == 1 && !isChatActive && chatThread == null) {
                                            chatThread = new Thread(new ChatConnectTask(), "chatfms_Thread");
                                            chatThread.start();
                                        }
                                    }
                                });
                        fruitDialog.setContentView(R.layout.ivp_common_fruit_dialog);
                        fruitDialog.show();
                        break;
                    }
                    // These codes, 13, 30 and 32775 are only logged or ignored; any other code is
                    // logged as unsupported.
                    case 10:
                    case 11:
                    case 12:
                        break;
                    case 13:
                        LogUtil.d(TAG, "handleMessage MSG_OPEN_OK");
                        break;
                    case 30:
                        LogUtil.d(TAG, "handleMessage MSG_SEEK_UPDATE");
                        break;
                    case 32775:
                        LogUtil.d(TAG, "==> [Notify]: IVP_IMAGE_SHOW_NOTIFY");
                        break;
                    default:
                        LogUtil.error(TAG, "==> not supported type what=" + Integer.toString(message.what));
                        break;
                }
            }
            // Passed on to the base Handler after the switch.
            super.handleMessage(message);
        }
    };

    /**
     * Handler for HTTP results: what -1 is a network failure toast, 0 the init reply, 2 the prize
     * reply, 3 the status sync reply and 4 an exchange reply given as a raw string. Each JSON case
     * returns early while isStopped is true.
     */
    private Handler dataHandler = new Handler() {
        @Override
        public void handleMessage(Message message) {
            switch (message.what) {
                case -1:
                    showToast(getString(R.string.imi_fruit_net_failed));
                    break;
                case 0: {
                    JSONObject obj = (JSONObject) message.obj;
                    LogUtil.info(TAG, "==>fruit init return: data = " + obj.toString());
                    try {
                        if (isStopped) {
                            LogUtil.info("TAG", "init return,while is onstop");
                            break;
                        }
                        // Clears every cell highlight so a resumed round does not keep a stale
                        // one.
                        for (int i = 0; i < fruitIcons.length; i++) {
                            fruitIcons[i].setBackgroundResource(0);
                        }
                        int result = obj.getInt("result");
                        // Results -11 and -12 show the game-closed dialog and leave the room;
                        // other results continue only when msg is "OK", and otherwise nothing
                        // happens.
                        if (result != -11 && result != -12) {
                            String msgText = obj.getString("msg");
                            LogUtil.info(TAG, "AAA init json: " + obj);
                            if (msgText.equals("OK")) {
                                JSONObject data = obj.getJSONObject("data");
                                JSONArray history = data.getJSONArray("historyLotteryInfo");
                                JSONArray config = data.getJSONArray("config");
                                String serialId = data.optString("serialId");
                                // Drops the first six characters; for example serialId
                                // "ABCDEF1234" shows as round "1234".
                                roundNum = serialId.substring(6);
                                LogUtil.info(TAG, "AAA init,mCurRoundNum: " + roundNum);
                                roundNumText.setText(getString(R.string.imi_fruit_roundnum, roundNum));
                                // config is read as an array whose first two entries must be JSON
                                // integers, since they are cast to Integer.
                                freeSeconds = (Integer) config.get(0);
                                waitSeconds = (Integer) config.get(1);
                                int limit = data.getInt("vipLimit");
                                LogUtil.info(TAG, "vipLimit: " + limit);
                                // Users below the server's VIP limit see the VIP dialog and leave
                                // after four seconds, before any round state is set.
                                if (AppConfig.getUser(chatActivity).vipLevel < limit) {
                                    fruitDialog = new FruitDialog(chatActivity, R.style.imi_fruitDialog,
                                            DIALOG_VIP_LIMIT, limit);
                                    showDialogAndExit();
                                    break;
                                }
                                if (data.has("bet")) {
                                    FruitBetView.showBetInfo(data.getJSONArray("bet"), appleInfo, grapeInfo,
                                            orangeInfo, strawberryInfo, pineappleInfo, bananaInfo);
                                }
                                // Resumes the phase the server reports: 1 starts the betting
                                // countdown with the remaining seconds, 2 restarts the wheel and
                                // schedules the prize request after remainingTime, and 3 or 4 run
                                // the idle countdown from remainingTime plus freeSeconds.
                                roundStatus = data.getInt("currentStatus");
                                remainingTime = data.getInt("remainingTime");
                                isFirstRound = data.getInt("isFirst");
                                showHistory(history);
                                if (roundStatus == 1) {
                                    startBetCountdown(remainingTime);
                                    break;
                                }
                                if (roundStatus == 2) {
                                    roundActive = true;
                                    startPrizePhase(true);
                                    break;
                                }
                                if (roundStatus == 3) {
                                    showIdleState(true);
                                    break;
                                }
                                if (roundStatus == 4) {
                                    showIdleState(true);
                                }
                            }
                            break;
                        }
                        fruitDialog = new FruitDialog(chatActivity, R.style.imi_fruitDialog, DIALOG_GAME_CLOSED);
                        showDialogAndExit();
                        break;
                    } catch (JSONException e) {
                        LogUtil.error(TAG, "init json exception!");
                        e.printStackTrace();
                        break;
                    }
                }
                case 2: {
                    JSONObject obj = (JSONObject) message.obj;
                    LogUtil.info(TAG, "==>fruit getPrize data:= " + obj.toString());
                    try {
                        if (isStopped) {
                            LogUtil.info("TAG", "getPrize return,while is onstop");
                            break;
                        }
                        if (obj.getString("msg").equals("OK")) {
                            JSONObject data = obj.getJSONObject("data");
                            historyArray = data.getJSONArray("historyLotteryInfo");
                            JSONObject prize = data.getJSONObject("prize");
                            // Cells arrive one-based and are stored zero-based. Example: [5] gives
                            // stopPos0 4 and a plain round; [5, 12, 2] gives stopPos0 4, stopPos1
                            // 11 and stopPos2 1, and then orderLuckyPositions decides which lucky
                            // cell the backward walk meets first.
                            if (prize.has("cell")) {
                                JSONArray cells = prize.getJSONArray("cell");
                                stopPos0 = ((Integer) cells.get(0)).intValue() - 1;
                                if (cells.length() == 1) {
                                    luckyFlag = 0;
                                } else {
                                    luckyFlag = 1;
                                    stopPos1 = ((Integer) cells.get(1)).intValue() - 1;
                                    stopPos2 = ((Integer) cells.get(2)).intValue() - 1;
                                    orderLuckyPositions();
                                }
                                LogUtil.info(TAG, "111 luckyFlag: " + luckyFlag);
                                LogUtil.info(TAG, "111 stopPos0: " + stopPos0);
                                LogUtil.info(TAG, "111 stopPos1: " + stopPos1);
                                LogUtil.info(TAG, "111 stopPos2: " + stopPos2);
                                // Must come after the stop cells are set, because it measures from
                                // the wheel's current step to them.
                                computeSteps();
                                if (data.has("gifts")) {
                                    hasPrize = true;
                                    JSONObject gifts = data.getJSONObject("gifts");
                                    JSONArray items = gifts.getJSONArray("items");
                                    // The previous round's gifts are dropped before the new items
                                    // are read.
                                    if (!prizeGifts.isEmpty()) {
                                        prizeGifts.clear();
                                    }
                                    for (int i = 0; i < items.length(); i++) {
                                        JSONObject item = (JSONObject) items.get(i);
                                        LogUtil.info(TAG, "prizeFruitId: " + item.getInt("giftId"));
                                        LogUtil.info(TAG, "prizeFruitNums: " + item.getInt("nums"));
                                        HashMap<String, Integer> map = new HashMap<>();
                                        map.put("giftId", item.getInt("giftId"));
                                        map.put("nums", item.getInt("nums"));
                                        prizeGifts.add(map);
                                    }
                                    winCoins = gifts.getInt("cost");
                                    break;
                                }
                                // A reply without gifts means no win; winCoins is reset so an
                                // earlier amount is not shown.
                                hasPrize = false;
                                winCoins = 0;
                                break;
                            }
                            // A prize reply without cells, or one that fails to parse, ends the
                            // game with the no-cell dialog, since the wheel would have no stop.
                            LogUtil.info(TAG, "QUIT BCZ NO CELL FIELD ");
                            fruitDialog = new FruitDialog(chatActivity, R.style.imi_fruitDialog, DIALOG_NO_CELL);
                            showDialogAndExit();
                        }
                        break;
                    } catch (JSONException e) {
                        LogUtil.error(TAG, "QUIT BCZ:GET PRIZE, json exception!");
                        e.printStackTrace();
                        fruitDialog = new FruitDialog(chatActivity, R.style.imi_fruitDialog, DIALOG_NO_CELL);
                        showDialogAndExit();
                        break;
                    }
                }
                // The sync reply gives the waiting time of the idle phase; the timer digits are
                // cleared and the idle countdown restarts from it plus freeSeconds.
                case 3: {
                    JSONObject obj = (JSONObject) message.obj;
                    try {
                        if (isStopped) {
                            LogUtil.info("TAG", "asnyData return,while is onstop");
                            break;
                        }
                        int result = obj.getInt("result");
                        if (result != -11 && result != -12) {
                            if (obj.getString("msg").equals("OK")) {
                                JSONObject data = obj.getJSONObject("data");
                                int waitingTime = data.getInt("waitingTime");
                                String serialId = data.optString("serialId");
                                roundNum = serialId.substring(6);
                                LogUtil.info(TAG, "AAA asnyData,mCurRoundNum: " + roundNum);
                                timerDigit1.setBackgroundResource(0);
                                timerDigit2.setBackgroundResource(0);
                                startCountdown(waitingTime);
                            }
                            break;
                        }
                        fruitDialog = new FruitDialog(chatActivity, R.style.imi_fruitDialog, DIALOG_GAME_CLOSED);
                        showDialogAndExit();
                        break;
                    } catch (JSONException e) {
                        LogUtil.error(TAG, " FRUIT_ASNY: json exception!");
                        e.printStackTrace();
                        break;
                    }
                }
                // The exchange reply arrives as a string; a success toast appears five seconds
                // later.
                case 4: {
                    String obj = (String) message.obj;
                    LogUtil.info(TAG, "==>fruit exchangeData : = " + obj);
                    try {
                        if (isStopped) {
                            LogUtil.info("TAG", "changeData return,while is onstop");
                            break;
                        }
                        if (new JSONObject(obj).getString("msg").equals("OK")) {
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    showToast(getString(R.string.imi_fruit_change_succ));
                                }
                            }, 5000L);
                        }
                        break;
                    } catch (JSONException e) {
                        LogUtil.error(TAG, " FRUIT_Change: json exception!");
                        e.printStackTrace();
                        break;
                    }
                }
                default:
                    break;
            }
        }
    };

    /**
     * Advances the wheel one step and reposts itself after the delay advanceWheel just chose,
     * while a round is active and no first lucky stop is being revealed; otherwise it removes any
     * pending post of itself.
     */
    public Runnable stepRunnable = new Runnable() {
        @Override
        public void run() {
            if (roundActive && !firstLuckyDone) {
                advanceWheel();
                stepHandler.postDelayed(this, stepDelay);
            } else {
                stepHandler.removeCallbacks(this);
            }
        }
    };

    /**
     * Reloads the audience list every checkIntervalMs while the audience page (index 2) is shown;
     * it reposts itself even while another page is shown.
     */
    private Runnable refreshTask = new Runnable() {
        @Override
        public void run() {
            if (viewPager.getCurrentItem() == 2) {
                audiencePanel.reset();
                audiencePanel.requestAudiences(0, 0, 0);
            }
            clockHandler.postDelayed(this, checkIntervalMs);
        }
    };

    /**
     * Order matters: roomData must exist before the init methods read it, initMetrics must run
     * before initToolbar and initButtons use the density and screen width, and loadCurrency comes
     * last because its reply writes coinsNumText from initButtons.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // context and chatActivity both refer to this activity; the handlers above read
        // chatActivity, so it must be set before any message arrives.
        context = this;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        setContentView(R.layout.ivp_common_fruit3_window);
        chatActivity = this;
        roomData = new RoomData();
        roomData.userId = AppConfig.getUser(this).uid;
        initMetrics();
        initTalkTarget();
        initInputBar();
        initPager();
        initToolbar();
        initAudienceDialog();
        initButtons();
        loadCurrency();
    }

    /**
     * The room is re-entered on each start, since onStop resets the game and drops the screen
     * watcher.
     */
    @Override
    protected void onStart() {
        super.onStart();
        reloadRoom();
    }

    /**
     * Clears bet texts and the prompt, enters the chat room again and registers a screen watcher.
     * resetGameState nulls eventWatcher, so a fresh one is created after each stop; turning the
     * screen off resets the game.
     */
    public void reloadRoom() {
        isStopped = false;
        clearBetTexts();
        promptImage.setBackgroundResource(0);
        betTimerLayout.setVisibility(View.INVISIBLE);
        enterChatRoom();
        if (eventWatcher == null) {
            eventWatcher = new EventWatcher(this);
        }
        eventWatcher.setScreenListener(new EventWatcher.ScreenListener() {
            @Override
            public void onScreenOn() {
                LogUtil.info(TAG, "onScreenOn");
            }

            @Override
            public void onScreenOff() {
                LogUtil.info(TAG, "onScreenOff");
                resetGameState();
            }
        });
        eventWatcher.register();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Set before resetGameState so replies still in flight are ignored by their handlers.
        isStopped = true;
        LogUtil.info(TAG, "onStop is run!");
        resetGameState();
    }

    /**
     * Tears down the chat connection, the audience refresh, the sounds, the room data and the game
     * timers; the enter animation's activity reference is cleared.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        LogUtil.d(TAG, "==> onDestroy()");
        closeChat();
        clockHandler.removeCallbacks(refreshTask);
        soundLoaded = false;
        if (soundPool != null) {
            soundPool.release();
        }
        roomData.release();
        if (enterAnimation != null) {
            enterAnimation.activity = null;
        }
        resetGameState();
    }

    @Override
    public void addJs(WebView webView, int index) {

    }

    /**
     * Index 0 is the public chat page and 1 the private one; each gets the "android" JavaScript
     * bridge, which exposes onWebViewClick, and the touch listener that hides the emoji panel.
     */
    @Override
    public void addJs(ChatWebView webView, int index) {
        webView.addJavascriptInterface(this, "android");
        webView.setOnTouchListener(webTouchListener);
        switch (index) {
            case 0:
                roomData.publicChatView = webView;
                break;
            case 1:
                roomData.privateChatView = webView;
                break;
            default:
                break;
        }
    }

    /**
     * 进入聊天室
     */
    private void enterChatRoom() {
        // The enter result reaches enterRoomHandler; when AppConfig refuses the request at once,
        // the activity leaves straight away.
        roomData.roomTn = ROOM_TN;
        if (!AppConfig.enterChatRoom(
                chatActivity.getApplicationContext(),
                roomData.userId, roomData.roomTn, "",
                "0",
                AppConfig.getUser(chatActivity).token,
                1,
                roomData, enterRoomHandler)) {
            exitChatRoom();
        }
    }

    /**
     * 退出聊天室
     */
    private void exitChatRoom() {
        // Closes the chat connection and finishes with RESULT_OK.
        LogUtil.d(TAG, "==> doChatroomExit()");
        closeChat();
        setResult(RESULT_OK);
        finish();
    }

    private void initInputBar() {
        layoutContainer = (FrameLayout) findViewById(R.id.layoutcontainer);
        inputBar = new ChatRoomInputBar(this, roomData, this);
        inputBar.setListener(this);
    }

    /**
     * Stores screen size and density in AppConfig's static fields, which initButtons, the toolbar
     * and the dialog sizing read later.
     */
    private void initMetrics() {
        DisplayMetrics dm = new DisplayMetrics();
        chatActivity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        AppConfig.screenHeight = dm.heightPixels;
        AppConfig.screenWidth = dm.widthPixels;
        AppConfig.density = dm.density;
        LogUtil.d(TAG,
                "h=" + AppConfig.screenHeight + "|density=" + AppConfig.density);
    }

    /**
     * The selected audience starts as id 0 named for everyone, the same convention
     * setAllPeopleTarget uses for the talk target.
     */
    private void initTalkTarget() {
        roomData.selectedAudience = new RoomAudienceInfo();
        roomData.selectedAudience.id = 0;
        roomData.selectedAudience.name = getString(R.string.imi_const_allpeople);
    }

    /**
     * 初始化ViewPager
     */
    private void initPager() {
        // Each tab gets the adapter's custom view, and each tab view's padding is zeroed through
        // the TabLayout's first child, the strip that holds the tab views. The offscreen limit of
        // 3 keeps up to three pages on each side alive while switching.
        viewPager = (ViewPager) findViewById(R.id.viewpager);
        tabLayout = (TabLayout) findViewById(R.id.fruit_tab_indicator);
        getLayoutInflater();
        pageAdapter = new FruitPageAdapter(
                getSupportFragmentManager(), this);
        viewPager.setAdapter(pageAdapter);
        viewPager.addOnPageChangeListener(this);
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.setSelectedTabIndicatorHeight(0);
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            tabLayout.getTabAt(i).setCustomView(pageAdapter.getTabView(i));
            LinearLayout ll = (LinearLayout) ((LinearLayout) tabLayout.getChildAt(0)).getChildAt(i);
            ll.setPadding(0, 0, 0, 0);
        }
        viewPager.setOffscreenPageLimit(3);
        // Registers this activity, whose onNewPrivateMessageReceived flags unread private
        // messages.
        roomData.privateMessageListener = this;
    }

    /**
     * Back on key-down is consumed and handled in priority order: close the fruit panel, hide the
     * emoji panel, hide the message WebView, otherwise exit on a second press within two seconds.
     * Example: a press at 0 ms shows the toast, one at 1500 ms exits, one at 2500 ms only shows
     * the toast again. Every other key event, including back key-up, goes to the base class.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        boolean flag = true;
        if ((event.getKeyCode() == KeyEvent.KEYCODE_BACK)
                && (event.getAction() == KeyEvent.ACTION_DOWN)) {
            if (fruitPanelShown) {
                closeFruitPanel();
            } else if (emojiShown) {
                hideEmojiInput();
            } else if (!hideMsgWebViewIfShown()) {
                if (System.currentTimeMillis() - lastBackPress > 2000L) {
                    showToast(getString(R.string.imi_toast_exit_fruit));
                    lastBackPress = System.currentTimeMillis();
                } else {
                    exitChatRoom();
                    resetGameState();
                    finish();
                }
            }
        } else {
            flag = super.dispatchKeyEvent(event);
        }
        return flag;
    }

    /**
     * Hides the emoji panel without touching the keyboard or the emoji button image.
     */
    private void hideEmojiInput() {
        emojiShown = false;
        emojiPanel.setVisibility(View.GONE);
    }

    /**
     * 2 is InputMethodManager.SHOW_FORCED. The message WebView replaces the two chat views while
     * typing.
     */
    private void showInputMode() {
        afterInputEdit.setFocusable(true);
        inputMethodManager.showSoftInput(afterInputEdit, 2);
        if (msgWebView != null) {
            msgWebView.setVisibility(View.VISIBLE);
        }
        if (roomData != null && roomData.publicChatView != null) {
            roomData.publicChatView.setVisibility(View.GONE);
            roomData.privateChatView.setVisibility(View.GONE);
        }
    }

    /**
     * True while still inside the mute duration after shutUpTime; otherwise the stored mute entry
     * is removed and the flag cleared, so the user may talk again.
     */
    private boolean isShutUp() {
        if (System.currentTimeMillis() - roomData.shutUpTime < RoomData.SHUT_UP_DURATION) {
            return true;
        } else {
            chatActivity.getSharedPreferences("shutupProfile", Context.MODE_PRIVATE).edit()
                    .remove(roomData.shutUpKey).commit();
            roomData.shutUp = false;
            return false;
        }
    }

    /**
     * Sends a chat line to the current talk target after checks in this order: connected, not a
     * guest, not empty, not muted, not to oneself; the mute check consults isShutUp only while the
     * mute flag is set. Whispers use type 3; public messages use type 2 with toTarget 1 when
     * addressed to a user id above 0. Nothing happens while talkTarget is null.
     */
    private void sendChatMessage(String message) {
        int toTarget = 0;
        if (roomData.talkTarget != null) {
            int target = roomData.talkTarget.getId();
            roomData.talkTarget.getNickname();
            if (target == hostId) {

            }
            if (target == hostId) {
                roomData.talkTarget.getLevel();
            } else {
                roomData.talkTarget.getRichLevel();
            }
            roomData.talkTarget.getVip();
            int user = AppConfig.getUser(chatActivity).uid;
            String userNick = AppConfig.getUser(chatActivity).nickName;
            int userType = AppConfig.getUser(chatActivity).userType;
            int userVipLevel = AppConfig.getUser(chatActivity).vipLevel;
            if (userType == 1) {
                int level = AppConfig.getUser(chatActivity).level;
            } else {
                int richLevel = AppConfig.getUser(chatActivity).richLevel;
            }
            LogUtil.d(TAG, "==> qv_sendMsg");
            if (!chatConnected) {
                showToast(getString(R.string.imi_toast_common_connecting_server));
            } else if (user < 0) {
                showToast(getString(R.string.imi_const_tip_traveler_nottalk));
            } else if ("".equals(message)) {
                showToast(getString(R.string.imi_const_tip_talk_msg_notempty));
            } else if (roomData.shutUp && isShutUp()) {
                showToast(getString(R.string.imi_const_tip_nottalk_five_minute));
            } else if (target == user) {
                showToast(getString(R.string.imi_const_tip_nottakl_to_yourself));
            } else {
                int type;
                if (roomData.isWhisper) {
                    type = 3;
                } else {
                    type = 2;
                    if (target > 0) {
                        toTarget = 1;
                    }
                }
                if (!chatActivity.isFinishing()) {
                    LogUtil.info(TAG, "==> ivp_rtmp_sendmsg...");
                    // The send happens only if closeChat has not marked the connection closed,
                    // checked under the monitor every send uses.
                    synchronized (lock) {
                        if (!chatClosed) {
                            ChatSender.sendMessage(chatActivity, roomId, message,
                                    user, target, type, toTarget, "");
                        }
                    }
                }
            }
        }
    }

    /**
     * The conch exchange dialog is built on first use and reused.
     */
    private void showExchangeDialog() {
        if (conchDialog == null) {
            initExchangeDialog();
        }
        conchDialog.show(getSupportFragmentManager(), getClass().getSimpleName());
    }

    private void initExchangeDialog() {
        conchDialog = new ConchExchangeDialog();
        conchDialog.setUpdateAmountListener(new ConchExchangeDialog.UpdateAmountListener() {
            @Override
            public void onAmountUpdated(long conch, long coin) {
                coinsNumText.setText(String.valueOf(conch));
                Spanned coinStr = formatCoinText(coin);
                Spanned conchStr = formatConchText(conch);
                // The panel's texts are there only once the fruit panel has been opened.
                if (coinText != null) {
                    coinText.setText(coinStr);
                }
                if (conchCountText != null) {
                    conchCountText.setText(conchStr);
                }
            }
        });
        conchDialog.setInsufficientBalanceListener(new ConchExchangeDialog.InsufficientBalanceListener() {
            @Override
            public void onInsufficientBalance() {
                showBalancePromtDlg(roomData.roomTn);
            }
        });
    }

    /**
     * The resource string is formatted with a long, so it needs a specifier such as %d, and the
     * result is parsed as HTML.
     */
    private Spanned formatCoinText(long amount) {
        return Html.fromHtml(String.format(
                getString(R.string.imi_coin_num), amount));
    }

    private Spanned formatConchText(long amount) {
        return Html.fromHtml(String.format(
                getString(R.string.imi_conch_num), amount));
    }

    /**
     * Inflated and wired once; later calls return immediately, so callers can invoke it before
     * every use. The grid adapter shares the fruitGifts list.
     */
    private void initFruitPanel() {
        if (fruitPanel == null) {
            fruitPanel = LayoutInflater.from(chatActivity).inflate(R.layout.ivp_fruit3_panel, null);
            // -1 is MATCH_PARENT, so the panel fills the window and anchors at the bottom.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, -1);
            params.gravity = Gravity.BOTTOM;
            chatActivity.addContentView(fruitPanel, params);
            fruitPanel.setVisibility(View.GONE);
            // 为了点击对话框和dismiss区域的事件hold住,不传播下去
            fruitPanel.findViewById(R.id.ll_bottomBar).setOnClickListener(panelClickListener);
            // coinText and conchCountText stay null until this point, which is why every writer
            // checks them first.
            coinText = (TextView) fruitPanel.findViewById(R.id.tv_coin_num);
            conchCountText = (TextView) fruitPanel.findViewById(R.id.tv_conch_num);
            fruitPanel.findViewById(R.id.iv_coin_get).setOnClickListener(panelClickListener);
            fruitPanel.findViewById(R.id.iv_conch_get).setOnClickListener(panelClickListener);
            giftNumEdit = (EditText) fruitPanel.findViewById(R.id.et_giftNum);
            // The exchange count field starts at 10.
            giftNumEdit.setText("10");
            ((Button) fruitPanel.findViewById(R.id.btn_send)).setOnClickListener(panelClickListener);
            noTipText = (TextView) fruitPanel.findViewById(R.id.tv_noTip);
            ((RelativeLayout) fruitPanel.findViewById(R.id.rl_close)).setOnClickListener(panelClickListener);
            fruitGridAdapter = new FruitGridAdapter(chatActivity, fruitGifts);
            fruitGrid = (GridView) fruitPanel.findViewById(R.id.gv_fruit);
            fruitGrid.setAdapter(fruitGridAdapter);
            // ColorDrawable(0) is fully transparent, so the grid draws no selector and the
            // selection shows through each cell's iv_giftselect view instead.
            fruitGrid.setSelector(new ColorDrawable(0));
            fruitGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view,
                                        int position, long id) {
                    // Tapping the already selected cell changes nothing; a new cell shows its mark
                    // and hides the previous one.
                    if (position != selectedFruitIndex) {
                        selectedFruitIndex = position;
                        View giftselect = view.findViewById(R.id.iv_giftselect);
                        giftselect.setVisibility(View.VISIBLE);
                        if (selectedFruitMark != null) {
                            selectedFruitMark.setVisibility(View.GONE);
                        }
                        selectedFruitMark = giftselect;
                    }
                }
            });
        }
    }

    /**
     * Every open reloads the warehouse with type 0.
     */
    private void openFruitPanel() {
        initFruitPanel();
        fruitPanel.setVisibility(View.VISIBLE);
        fruitPanelShown = true;
        loadWarehouse(0);
    }

    private void closeFruitPanel() {
        fruitPanelShown = false;
        if (fruitPanel != null) {
            fruitPanel.setVisibility(View.GONE);
        }
    }

    /**
     * type tells updateWarehouse why the reload happened: 0 for opening the panel, 1 for a
     * background refresh after prizes were exchanged or an update arrived, 2 after the user
     * exchanged a gift. A failed request only shows a toast.
     */
    private void loadWarehouse(final int type) {
        HttpClient.with(this)
                .request(ChargeApi.queryWarehouse(AuthRequestFactory.warehouseParams(roomData.userId), 2385))
                .subscribe(new ApiSubscriber() {
                    @Override
                    public void onNext(Object response) {
                        updateFromResponse((Fruit3WarehouseResponse) response);
                    }

                    public void updateFromResponse(Fruit3WarehouseResponse response) {
                        updateWarehouse(response, type);
                    }

                    @Override
                    public void onError(Throwable e) {
                        showToast(getString(R.string.imi_const_tip_fruit_getfail));
                    }
                });
    }

    /**
     * Updates the coin and conch texts, rebuilds fruitGifts from gifts whose count is above zero
     * and decides how much of the grid to refresh. Example: three gifts before and after with the
     * same serials, panel open, the second gift selected with 5 left, type 2: only that cell's
     * count label is rewritten after 500 ms, keeping the selection. If the list shrinks from three
     * to two because a gift ran out, the grid is rebound and the selection cleared.
     */
    private void updateWarehouse(Fruit3WarehouseResponse response, int arg1) {
        int amount = response.getAmount();
        int conchCount = response.getConchAmount();
        Spanned coinStr = formatCoinText(amount);
        Spanned conchStr = formatConchText(conchCount);
        if (coinText != null) {
            coinText.setText(coinStr);
        }
        if (conchCountText != null) {
            conchCountText.setText(conchStr);
        }
        if (coinsNumText != null) {
            coinsNumText.setText(String.valueOf(conchCount));
        }
        // preSize is taken before clearing; 0 means the list was empty or never loaded.
        int preSize = fruitGifts.size();
        prevFruitGifts = new ArrayList<>();
        prevFruitGifts.addAll(fruitGifts);
        fruitGifts.clear();
        for (Fruit3WarehouseResponse.FruitGift fruitGift : response.getList()) {
            if (fruitGift.getGiftNum() > 0) {
                fruitGifts.add(fruitGift);
            }
        }
        // Makes sure the grid and the empty tip exist even when the panel has never been opened,
        // as with a type 1 refresh.
        initFruitPanel();
        boolean isSame = isSameFruitList();
        LogUtil.d(TAG,
                "arg1>>" + arg1 + "," + fruitPanelShown + ", fruitId" + selectedFruitIndex
                        + ", isSame" + isSame);
        LogUtil.d("preSize:" + preSize + ",fruitSize:"
                + fruitGifts.size());
        // Same size or first load keeps the selection where possible; any other size change
        // rebinds the grid and clears the selection.
        if (preSize == 0 || preSize == fruitGifts.size()) {
            if (fruitPanelShown && selectedFruitIndex >= 0
                    && selectedFruitIndex < fruitGifts.size()
                    && fruitGifts.get(selectedFruitIndex).getGiftNum() > 1
                    && isSame && arg1 == 2) {
                LogUtil.d("arg1>>2!");
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (selectedFruitIndex >= 0) {
                            int position = selectedFruitIndex;
                            // getChildAt indexes the grid's attached child views, so the cell is
                            // looked up by its position among them, and nothing happens when no
                            // child is at that index.
                            View firstVisibleChild = fruitGrid.getChildAt(position);
                            if (firstVisibleChild != null) {
                                TextView textview = (TextView) firstVisibleChild.findViewById(R.id.tv_num);
                                if (selectedFruitIndex < fruitGifts.size()) {
                                    Fruit3WarehouseResponse.FruitGift fruit = fruitGifts.get(selectedFruitIndex);
                                    if (fruit != null) {
                                        textview.setText("x " + fruit.getGiftNum());
                                    }
                                }
                            }
                        }
                    }
                }, 500);
            } else if (fruitPanelShown) {
                // A background refresh while open rebinds and drops the selection; an open with
                // type 0 rebinds only while firstShow is set.
                if (arg1 == 1) {
                    fruitGridAdapter.notifyDataSetChanged();
                    selectedFruitIndex = -1;
                    if (selectedFruitMark != null) {
                        selectedFruitMark.setVisibility(View.GONE);
                        selectedFruitMark = null;
                    }
                } else if (arg1 == 0 && firstShow) {
                    LogUtil.e("firstShow");
                    fruitGridAdapter.notifyDataSetChanged();
                    firstShow = false;
                }
            }
        } else {
            fruitGridAdapter.notifyDataSetChanged();
            selectedFruitIndex = -1;
            if (selectedFruitMark != null) {
                selectedFruitMark.setVisibility(View.GONE);
                selectedFruitMark = null;
            }
        }
        // The empty tip replaces the grid when no gift is left, but only for an open (type 0) or a
        // background refresh while the panel is shown.
        if (arg1 == 0 || (arg1 == 1 && fruitPanelShown)) {
            if (fruitGifts.size() == 0) {
                noTipText.setVisibility(View.VISIBLE);
                fruitGrid.setVisibility(View.GONE);
            } else {
                noTipText.setVisibility(View.GONE);
                fruitGrid.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * True only when both lists have the same length and the same gift serial at every index.
     * Example: [A, B] against [A, B] is true, [B, A] against [A, B] is false.
     */
    private boolean isSameFruitList() {
        boolean flag = false;
        LogUtil.d("fruitList:" + fruitGifts.size()
                + ", fruitTemp:" + prevFruitGifts.size());
        if (fruitGifts.size() == prevFruitGifts.size()) {
            for (int i = 0; i < fruitGifts.size(); i++) {
                LogUtil.d("fruitList:"
                        + fruitGifts.get(i).getGiftSn() + ", fruitTemp:"
                        + prevFruitGifts.get(i).getGiftSn());
                if (!fruitGifts.get(i).getGiftSn().equals(
                        prevFruitGifts.get(i).getGiftSn())) {
                    return flag;
                }
            }
            flag = true;
        }
        return flag;
    }

    /**
     * "[0-9]*" also matches the empty string, which is why the caller rejects "" on its own; "007"
     * passes.
     */
    private boolean isNumeric(String str) {
        Pattern pattern = Pattern.compile("[0-9]*");
        Matcher isNum = pattern.matcher(str);
        return isNum.matches();
    }

    /**
     * Exchanges the entered count of the selected gift; no selection, or a non-numeric, empty or
     * "0" count, shows a toast. On result 1 the warehouse reloads with type 2, which keeps the
     * selection when only counts changed.
     */
    private void exchangeSelectedGift() {
        if (selectedFruitIndex < 0) {
            showToast(getString(R.string.imi_toast_fruit_exchange_gift_tip));
            return;
        }
        String giftNums = giftNumEdit.getText().toString();
        if (isNumeric(giftNums) && !giftNums.equals("") && !giftNums.equals("0")) {
            if (selectedFruitIndex < 0) {
                return;
            }
            HashMap<String, String> params = new HashMap<>();
            params.put("callback", "mobile");
            params.put("userId", String.valueOf(roomData.userId));
            params.put("hostId", HOST_ID);
            params.put("userSecretKey", roomData.userSecretKey);
            params.put("giftId", fruitGifts.get(selectedFruitIndex).getGiftSn());
            params.put("nums", giftNums);
            HttpClient.with(this).request(ApiRequest.create(params, "user/giftExchange", 8)).subscribe(new ApiSubscriber() {
                @Override
                public void onNext(Object response) {
                    handleExchange((JSONObject) response);
                }

                public void handleExchange(JSONObject jsonObject) {
                    if (jsonObject.optInt("result") == 1) {
                        showToast(chatActivity.getString(R.string.imi_toast_fruit_exchagne_success));
                        loadWarehouse(2);
                    }
                }
            });
        } else {
            showToast(getString(R.string.imi_toast_fruit_input_num_tip));
        }
    }

    /**
     * Loads the bundled chat page with JavaScript on, a translucent white background (alpha 166)
     * and a software layer, and registers the same "android" bridge as the chat pages. Touching it
     * hides the emoji panel and keyboard, and the touch is consumed when the view hides itself.
     */
    private void initMsgWebView() {
        msgWebView = (WebView) findViewById(R.id.msg_showing_webView);
        msgWebView.getSettings().setJavaScriptEnabled(true);
        msgWebView.getSettings().setDefaultTextEncodingName("utf-8");
        msgWebView.loadUrl("file:///android_asset/quavevo/chat.html");
        msgWebView.setBackgroundColor(Color.argb(166, 255, 255, 255));
        msgWebView.addJavascriptInterface(this, "android");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            msgWebView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
        msgWebView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent motionEvent) {
                webTouchListener.onTouch(v, motionEvent);
                inputMethodManager.hideSoftInputFromWindow(afterInputEdit.getWindowToken(),
                        0);
                return hideMsgWebViewIfShown();
            }
        });
        roomData.msgWebView = msgWebView;
    }

    /**
     * Returns whether it hid the view, which lets the back key and the send path use it as a
     * one-step dismiss that restores both chat pages.
     */
    private boolean hideMsgWebViewIfShown() {
        if (msgWebView.getVisibility() == View.VISIBLE) {
            afterInputEdit.clearFocus();
            msgWebView.setVisibility(View.GONE);
            roomData.publicChatView.setVisibility(View.VISIBLE);
            roomData.privateChatView.setVisibility(View.VISIBLE);
            return true;
        } else {
            return false;
        }
    }

    /**
     * -1 and -2 are MATCH_PARENT and WRAP_CONTENT, and rule 12 is
     * RelativeLayout.ALIGN_PARENT_BOTTOM, so the toolbar spans the width at the bottom of the
     * window. The method also builds the emoji pages and obtains the InputMethodManager that the
     * input handlers use.
     */
    private void initToolbar() {
        toolbarView = LayoutInflater.from(chatActivity).inflate(R.layout.ivp_common_chatroom_toolbar, null);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                -1, -2);
        params.addRule(12);
        chatActivity.addContentView(toolbarView, params);

        final Button standardSwitch = (Button) findViewById(R.id.standard_expression_switch_btn);
        final Button vipSwitch = (Button) findViewById(R.id.vip_expression__switch_btn);
        Button sendButton = (Button) findViewById(R.id.after_send_talk_btn);
        CheckBox followCheckBox = (CheckBox) findViewById(
                R.id.after_input_cb);
        followCheckBox.setVisibility(View.GONE);
        clearButton = (ImageView) findViewById(R.id.after_input_btn_clear);
        inputEdit = (EditText) findViewById(R.id.input_talk_edt);
        afterInputEdit = (EditText) findViewById(R.id.after_input_talk_edt);
        inputSwitcher = (ViewSwitcher) findViewById(R.id.viewswitch);
        emojiButton = (ImageView) findViewById(R.id.after_input_btn_emoji);
        findViewById(R.id.ivp_room_input_more).setVisibility(View.GONE);
        findViewById(R.id.ivp_room_input_pri_msg).setVisibility(View.GONE);

        toolbarMiddle = (LinearLayout) toolbarView.findViewById(R.id.ll_toolbar_middle_group);
        emojiPanel = (LinearLayout) toolbarView.findViewById(R.id.input_emo_show_flip_view);
        emojiPanel.setVisibility(View.GONE);
        // Ten density-independent pixels; example: density 3.0 gives 30 px on the left and 90 px
        // on the right.
        int padding = (int) (AppConfig.density * 10.0f);
        afterInputEdit.setPadding(padding, 0, padding * 3, 0);

        initMsgWebView();
        // Tapping the collapsed field switches the ViewSwitcher to the editable row and shows the
        // message WebView over the chat pages.
        inputEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                inputSwitcher.showNext();
                afterInputEdit.requestFocus();
                emojiButton.setBackgroundResource(R.drawable.ivp_room_input_gift);
                KeyboardUtil.showKeyboard(afterInputEdit);
                msgWebView.setVisibility(View.VISIBLE);
                if (roomData != null && roomData.publicChatView != null) {
                    roomData.publicChatView.setVisibility(View.GONE);
                    if (roomData.privateChatView != null) {
                        roomData.privateChatView.setVisibility(View.GONE);
                    }
                }
            }
        });
        afterInputEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                LogUtil.d(TAG, "afterEditText onFocusChange :" + hasFocus);
                // Losing focus switches back to the collapsed row, copies the typed text into it
                // and restores the chat pages.
                if (!hasFocus) {
                    inputSwitcher.showPrevious();
                    inputEdit.clearFocus();
                    LogUtil
                            .d(TAG,
                                    "afterEditText.getText().toString():"
                                            + afterInputEdit.getText().toString());
                    inputEdit.setText(afterInputEdit.getText().toString());
                    msgWebView.setVisibility(View.GONE);
                    if (roomData != null && roomData.publicChatView != null) {
                        roomData.publicChatView.setVisibility(View.VISIBLE);
                        if (roomData.privateChatView != null) {
                            roomData.privateChatView.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }
        });
        findViewById(R.id.ivp_room_input_gift)
                .setOnClickListener(inputClickListener);
        clearButton.setOnClickListener(inputClickListener);
        emojiButton.setOnClickListener(inputClickListener);
        sendButton.setOnClickListener(inputClickListener);

        emojiFlow = (ViewFlow) toolbarView.findViewWithTag("input_emo_viewflow");
        ChgCircleFlowIndicator flowIndicator = (ChgCircleFlowIndicator) toolbarView
                .findViewWithTag("input_emo_viewflowindic");
        flowIndicator.init();
        TypedArray emojiArray = getResources().obtainTypedArray(
                R.array.imi_emoji_images);
        // The page count rounds up. Example: 50 emoji with 12 per page give 4 full pages and a
        // remainder of 2, so 5 pages.
        int emojiPageCount = emojiArray.length() / emojiPageSize;
        if (emojiArray.length() % emojiPageSize != 0) {
            emojiPageCount++;
        }
        TypedArray vipEmojiArray = getResources().obtainTypedArray(
                R.array.imi_vip_expression_icon_array);
        int vipEmojiCount = vipEmojiArray.length() / emojiPageSize;
        if (vipEmojiArray.length() % emojiPageSize != 0) {
            vipEmojiCount++;
        }
        emojiFlow.setmSideBuffer(emojiPageCount + vipEmojiCount);
        flowIndicator.viewCount = emojiPageCount + vipEmojiCount;
        emojiFlow.setFlowIndicator(flowIndicator);
        for (int i = 0; i < emojiPageCount + vipEmojiCount; i++) {
            List<Integer> emojiIds = new ArrayList<Integer>();
            if (i < emojiPageCount) {
                int startIndex = i * emojiPageSize;
                // End of the page, clipped to the array length. Example: 50 emoji, page 4 starts
                // at 48; 50 - 48 = 2 is below 12, so the end is 48 + 2 = 50 and the page holds two
                // ids.
                int endIndex = emojiArray.length()
                        - startIndex >= emojiPageSize ? startIndex
                        + emojiPageSize : startIndex
                        + emojiArray.length()
                        - startIndex;
                for (int j = 0; j < endIndex - startIndex; j++) {
                    emojiIds.add(emojiArray
                            .getResourceId(startIndex + j, 0));
                }
            } else {
                int startIndex = (i - emojiPageCount) * emojiPageSize;
                int endIndex = vipEmojiArray.length()
                        - startIndex >= emojiPageSize ? startIndex
                        + emojiPageSize : startIndex
                        + vipEmojiArray.length()
                        - startIndex;
                for (int j = 0; j < endIndex - startIndex; j++) {
                    emojiIds.add(vipEmojiArray
                            .getResourceId(startIndex + j, 0));
                }
            }
            emojiGroups.add(emojiIds);
        }
        EmojiAdapter emojiAdapter = new EmojiAdapter(emojiGroups);
        final int emojiPageCount_inner = emojiPageCount;
        // VIP pages send the expression at once and only for VIP level 3 or higher; standard emoji
        // are inserted at the cursor. Example with 5 standard pages: VIP page 6, item 3 sends
        // vipExpressionTexts[(6 - 5) * 12 + 3], that is index 15; standard page 2, item 5 inserts
        // emojiTexts[29].
        emojiAdapter.setItemClickListener(new EmojiAdapter.ItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                int startPos = afterInputEdit.getSelectionStart();
                int flowIndex = emojiFlow.getSelectedItemPosition();
                if (flowIndex >= emojiPageCount_inner) {
                    if (AppConfig.getUser(IvpFruit3Activity.this).vipLevel >= 3) {
                        int index = (flowIndex - emojiPageCount_inner) * emojiPageSize + position;
                        sendChatMessage(EmojiData.vipExpressionTexts[index]);
                    } else {
                        Toast.makeText(
                                IvpFruit3Activity.this,
                                R.string.imi_vip_expression_use_tip,
                                Toast.LENGTH_SHORT).show();
                    }
                } else {
                    afterInputEdit.getText().insert(startPos,
                            EmojiData.emojiTexts[flowIndex * emojiPageSize + position]);
                }
            }
        });
        emojiFlow.setAdapter(emojiAdapter);
        // Keeps the two switch buttons in step with the page shown.
        emojiFlow.setOnViewSwitchListener(new ViewFlow.OnViewSwitchListener() {
            @Override
            public void onSwitched(View view, int position) {
                if (position < emojiPageCount_inner) {
                    vipSwitch.setSelected(false);
                    standardSwitch.setSelected(true);
                } else {
                    vipSwitch.setSelected(true);
                    standardSwitch.setSelected(false);
                }
            }
        });
        vipSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                vipSwitch.setSelected(true);
                standardSwitch.setSelected(false);
                emojiFlow.setSelection(emojiPageCount_inner);
            }
        });
        standardSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                vipSwitch.setSelected(false);
                standardSwitch.setSelected(true);
                emojiFlow.setSelection(0);
            }
        });
        // The typed arrays are recycled once all ids have been copied into emojiGroups.
        emojiArray.recycle();
        vipEmojiArray.recycle();
        // "input_method" is Context.INPUT_METHOD_SERVICE; inputHandler and the click listeners
        // rely on this field.
        inputMethodManager = (InputMethodManager) chatActivity
                .getSystemService("input_method");
    }

    /**
     * Calls a function of the message page: false while the pager shows page 0, true otherwise.
     */
    private void togglePrivatePanel() {
        if (viewPager.getCurrentItem() == 0) {
            msgWebView.loadUrl("javascript:togglePrivateOrPublicPanel(false)");
        } else {
            msgWebView.loadUrl("javascript:togglePrivateOrPublicPanel(true)");
        }
    }

    /**
     * A fresh target with id 0 and all levels 0 means "everyone".
     */
    private void setAllPeopleTarget() {
        roomData.talkTarget = new RoomUserInfo();
        roomData.talkTarget.setId(0);
        roomData.talkTarget.setNickname(getString(R.string.imi_const_allpeople));
        roomData.talkTarget.setLevel(0);
        roomData.talkTarget.setRichLevel(0);
        roomData.talkTarget.setVip(0);
    }

    /**
     * Copies the audience member into the existing target; nothing happens before a target exists.
     */
    private void setTalkUser(RoomAudienceInfo user) {
        if (roomData.talkTarget != null) {
            roomData.talkTarget.setId(user.id);
            roomData.talkTarget.setNickname(user.name);
            roomData.talkTarget.setLevel(user.level);
            roomData.talkTarget.setRichLevel(user.getRichLevel());
            roomData.talkTarget.setVip(user.vip);
        }
    }

    /**
     * Resets the existing target to everyone without replacing the object.
     */
    private void clearTalkTarget() {
        if (roomData.talkTarget != null) {
            roomData.talkTarget.setId(0);
            roomData.talkTarget.setNickname(getString(R.string.imi_const_allpeople));
            roomData.talkTarget.setLevel(0);
            roomData.talkTarget.setRichLevel(0);
            roomData.talkTarget.setVip(0);
        }
    }

    /**
     * Selects the tab 100 ms later, hides the emoji panel and records whether the next message is
     * a whisper.
     */
    private void setTalkTarget(boolean isPrivateMsg,
                               final int tabIndex) {
        LogUtil.d(TAG, "talkWithUser" + isPrivateMsg);
        selectTab(tabIndex);
        if (emojiShown) {
            hideEmojiInput();
        }
        roomData.isWhisper = isPrivateMsg;
    }

    /**
     * Posted so the selection happens after the current event; the Handler is created on the
     * calling thread's looper, which must exist.
     */
    public void selectTab(final int tabIndex) {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                tabLayout.getTabAt(tabIndex).select();
            }
        }, 100);
    }

    /**
     * The reply's conch amount goes straight into coinsNumText, and both amounts go to
     * coinHandler; the int casts keep only the low 32 bits of larger amounts.
     */
    private void loadCurrency() {
        HttpClient.with(this)
                .request(ChargeApi.queryCurrency(AuthRequestFactory.currencyParams(roomData.userId), 2377))
                .subscribe(new ApiSubscriber() {
                    @Override
                    public void onNext(Object response) {
                        handleCurrency((QueryCurrencyResponse) response);
                    }

                    public void handleCurrency(QueryCurrencyResponse currencyResponse) {
                        coinsNumText.setText(String.valueOf(currencyResponse.getConchAmount()));
                        Message msg = new Message();
                        msg.what = 0;
                        msg.arg1 = (int) currencyResponse.getAmount();
                        msg.arg2 = (int) currencyResponse.getConchAmount();
                        coinHandler.sendMessage(msg);
                    }
                });
    }

    /**
     * Flags unread private messages only when the private page (index 1) is not showing.
     */
    @Override
    public void onNewPrivateMessageReceived() {
        if (viewPager.getCurrentItem() != 1) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    pageAdapter.setNewPrivateMessage(true);
                }
            }).start();
        }
    }

    /**
     * The more button opens the auto-bet and mute options for VIP level 8 and above, and a
     * mute-only menu otherwise; tapping the game area closes whichever is open. The auto and mute
     * rows toggle stored preferences, and tapping the guide background hides all guide images.
     */
    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        if (viewId == R.id.ib_more) {
            if (AppConfig.getUser(chatActivity).vipLevel >= 8) {
                if (moreLayout.getVisibility() == View.INVISIBLE) {
                    moreButton
                            .setBackgroundResource(R.drawable.ivp_game_fruit_press);
                    moreLayout.setVisibility(View.VISIBLE);
                } else {
                    moreButton
                            .setBackgroundResource(R.drawable.ivp_game_fruit_normal);
                    moreLayout.setVisibility(View.INVISIBLE);
                }
            } else {
                if (more2Layout.getVisibility() == View.INVISIBLE) {
                    moreButton
                            .setBackgroundResource(R.drawable.ivp_game_fruit_press);
                    more2Layout.setVisibility(View.VISIBLE);
                } else {
                    moreButton
                            .setBackgroundResource(R.drawable.ivp_game_fruit_normal);
                    more2Layout.setVisibility(View.INVISIBLE);
                }
            }
        } else if (viewId == R.id.ll_fruit_auto) {
            if (!AppConfig.isFruitAutoBet(chatActivity)) {
                AppConfig.setFruitAutoBet(chatActivity, true);
                autoButton
                        .setBackgroundResource(R.drawable.ivp_game_fruit_choose_true);
            } else {
                AppConfig.setFruitAutoBet(chatActivity, false);
                autoButton
                        .setBackgroundResource(R.drawable.ivp_game_fruit_choose_false);
            }
        } else if (viewId == R.id.ll_fruit_mute) {
            if (!AppConfig.isFruitMute(chatActivity)) {
                AppConfig.setFruitMute(chatActivity, true);
                muteButton
                        .setBackgroundResource(R.drawable.ivp_game_fruit_choose_true);
            } else {
                AppConfig.setFruitMute(chatActivity, false);
                muteButton
                        .setBackgroundResource(R.drawable.ivp_game_fruit_choose_false);
            }
        } else if (viewId == R.id.ll_more2) {
            // The mute-only menu toggles the same mute preference but updates only its own
            // checkbox image.
            if (!AppConfig.isFruitMute(chatActivity)) {
                AppConfig.setFruitMute(chatActivity, true);
                mute2Button
                        .setBackgroundResource(R.drawable.ivp_game_fruit_choose_true);
            } else {
                AppConfig.setFruitMute(chatActivity, false);
                mute2Button
                        .setBackgroundResource(R.drawable.ivp_game_fruit_choose_false);
            }
        } else if (viewId == R.id.rl_fruit) {
            if (moreLayout.getVisibility() == View.VISIBLE) {
                moreButton.setBackgroundResource(R.drawable.ivp_game_fruit_normal);
                moreLayout.setVisibility(View.INVISIBLE);
            }
            if (more2Layout.getVisibility() == View.VISIBLE) {
                moreButton.setBackgroundResource(R.drawable.ivp_game_fruit_normal);
                more2Layout.setVisibility(View.INVISIBLE);
            }
        } else if (viewId == R.id.iv_guide_bg) {
            guideBg.setVisibility(View.INVISIBLE);
            guideBet.setVisibility(View.INVISIBLE);
            guideBetHand
                    .setVisibility(View.INVISIBLE);
            guideFruit
                    .setVisibility(View.INVISIBLE);
            guideFruitHand
                    .setVisibility(View.INVISIBLE);
        }
    }

    /**
     * 连接聊天室rtmp服务器
     */
    public void connectChat() {
        // The URL is messageFmsUrl and roomId joined with a slash; example: "base" and "42" give
        // "base/42". Runs on chatThread through ChatConnectTask; an IOException is only printed.
        String url = String.format("%s/%s", messageFmsUrl, roomId);
        try {
            chatConnection.connect(url, AppConfig.getUser(chatActivity).uid, AppConfig.getUser(chatActivity).nickName,
                    hostId, "view", roomId, 1, "1", "1", userMsg, verifyCode);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Marks the connection closed for senders and nulls chatThread so a later connect may start a
     * new one.
     */
    private void closeChat() {
        chatClosed = true;
        chatThread = null;
        chatConnection.shutdown();
    }

    /**
     * Shows messages cached before the connection was up, once the first fetch after connecting
     * has been requested.
     */
    private void flushCachedMessages() {
        if (!roomData.cachedMessages.isEmpty()) {
            inputBar.showCachedMessages(roomData.cachedMessages, 0, roomData.hostId, roomData.hostNick,
                    AppConfig.getUser(chatActivity).uid,
                    AppConfig.getUser(chatActivity).nickName);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset,
                               int positionOffsetPixels) {

    }

    /**
     * Page 0 is public chat, 1 private chat and 2 the audience list; the toolbar is hidden on page
     * 2 and beyond. Selecting page 1 clears the unread flag and, when the target is everyone
     * (compared by display name), turns whispering off.
     */
    @Override
    public void onPageSelected(int position) {
        LogUtil.d(TAG, "==> onPageSelected: " + String.valueOf(position));
        hideEmojiInput();
        pageAdapter.setCurrentPage(position);
        switch (position) {
            case DEFAULT_INDEX:
                audienceView.hideMenu();
                toolbarView.setVisibility(View.VISIBLE);
                break;
            case 1:
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        pageAdapter.setNewPrivateMessage(false);
                    }
                }).start();
                audienceView.hideMenu();
                toolbarView.setVisibility(View.VISIBLE);
                if (roomData.talkTarget != null
                        && getString(R.string.imi_const_allpeople).equals(
                        roomData.talkTarget.getNickname())) {
                    roomData.isWhisper = false;
                }
                break;
            case 2:
                audienceView.hideMenu();
                toolbarView.setVisibility(View.GONE);
                if (emojiShown) {
                    hideEmojiInput();
                }
                break;
            default:
                audienceView.hideMenu();
                toolbarView.setVisibility(View.GONE);
                if (emojiShown) {
                    emojiShown = false;
                    emojiPanel.setVisibility(View.GONE);
                }
                break;
        }
    }

    /**
     * A success requests the audience list, marks it ready and restarts the periodic refresh,
     * removing any earlier schedule so only one runs. Either way the result goes to rtmpHandler
     * for retry handling.
     */
    @Override
    public void onConnectResult(int connectResult) {
        if (connectResult > 0) {
            chatConnected = true;
            LogUtil.d(TAG, "==> [conn]: chatServer Conn Success");
            audiencePanel.requestAudiences(0, 0, 0);
            audienceListReady = true;
            clockHandler.removeCallbacks(refreshTask);
            clockHandler.postDelayed(refreshTask, checkIntervalMs);
        } else {
            chatConnected = false;
            LogUtil.d(TAG, "==> [conn]: chatServer Conn Failed!!!");
        }
        Message msg = new Message();
        msg.what = 1;
        msg.arg1 = connectResult;
        rtmpHandler.sendMessage(msg);
    }

    @Override
    public void onGetChatMessages(List<String> messages) {
    }

    @Override
    public void onSendMsg(String message) {
        inputBar.showMessage(message);
    }

    /**
     * The count changes at once; the displayed number is refreshed through enterRoomHandler.
     */
    @Override
    public void onParticipantLeft(int participantId, String nickName) {
        audienceView.setAudCnt(audienceView.getAudCnt() - 1);
        enterRoomHandler.post(new Runnable() {
            @Override
            public void run() {
                audienceView.refreshAudCnt();
            }
        });
    }

    @Override
    public void onLiveEnd() {

    }

    /**
     * Joins are counted only after the first audience list request, so the count is not raised
     * before the list is loaded.
     */
    @Override
    public void onParticipantJoined(int participantId, String nickName) {
        if (audienceListReady) {
            audienceListReady = true;
            audienceView.setAudCnt(audienceView.getAudCnt() + 1);
            enterRoomHandler.post(new Runnable() {
                @Override
                public void run() {
                    audienceView.refreshAudCnt();
                }
            });
        }
        LogUtil.d(nickName);
    }

    /**
     * Leaves the room when the reported user is this user.
     */
    @Override
    public void onUserExist(final int userId) {
        enterRoomHandler.post(new Runnable() {
            @Override
            public void run() {
                if (AppConfig.getUser(chatActivity).uid == userId) {
                    exitChatRoom();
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
    public void onSetShowBox(int showBox) {

    }

    /**
     * Called by page scripts. The work is moved to mainHandler before touching views.
     * "quavevo_seed:name|id" opens that user's card, "quavevo_charge:" starts payment, and
     * "quavevo_giftbox:" opens the fruit panel.
     */
    @JavascriptInterface
    public void onWebViewClick(final String message) {
        LogUtil.error(TAG, "onWebViewClick: " + message);
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                // Payload "Name|1024" selects user 1024 named Name; ids of 0 or less and the
                // user's own id are ignored. A payload without "|" or with a non-numeric id throws
                // inside this runnable.
                if (message.startsWith("quavevo_seed:")) {
                    String user = message.substring("quavevo_seed:"
                            .length());
                    final String[] split = user.split("\\|");
                    LogUtil.d(TAG, "value0:" + split[0]);
                    LogUtil.d(TAG, "value1:" + split[1]);
                    int userId = Integer.valueOf(split[1]);
                    if (userId > 0 && userId != roomData.userId) {
                        roomData.selectedAudience.id = userId;
                        roomData.selectedAudience.name = split[0];
                        if (roomData.selectedAudience.id > 0) {
                            HttpClient
                                    .with(context)
                                    .request(RequestBuilder.queryUserInfo(
                                            AuthRequestFactory.userInfoParams(roomData.selectedAudience.id), 2185))
                                    .subscribe(new ApiSubscriber() {
                                        @Override
                                        public void onNext(Object response) {
                                            handleAudienceInfo((JSONObject) response);
                                        }

                                        public void handleAudienceInfo(JSONObject jsonObject) {
                                            LogUtil.info(TAG, "4200 jsondata: " + jsonObject);
                                            RoomAudienceInfo info = new RoomAudienceInfo();
                                            info.id = jsonObject.optInt("userId");
                                            info.goodNum = jsonObject
                                                    .optInt("goodnum");
                                            info.name = jsonObject.optString("nickName");
                                            info.avatarUrl = jsonObject.optString("avatar");
                                            info.level = jsonObject.optInt("level");
                                            info.setRichLevel(jsonObject.optInt("richLevel"));
                                            info.vip = jsonObject.optInt("vipLevel");
                                            info.badgeIds = jsonObject.optString("badgeIds");
                                            info.car = jsonObject.optInt("car");
                                            // The info dialog is filled and shown only when it is
                                            // not already showing, then sized to 340 by 420 dp.
                                            if (audienceInfoDialog != null
                                                    && !audienceInfoDialog.isShowing()) {
                                                LogUtil.info(TAG, "info.goodnum: "
                                                        + info.goodNum);
                                                audienceInfoDialog
                                                        .setAudienceInfo(info, roomData);
                                                audienceInfoDialog.show();
                                                sizeDialog(audienceInfoDialog);
                                            }
                                        }
                                    });
                        }
                    }
                } else if (message.startsWith("quavevo_charge:")) {
                    if (roomData.userId < 0) {
                        showLoginPromptDlg(loginRequestCode);
                    } else {
                        doPay(roomData.roomTn, 2336);
                    }
                } else if (message.startsWith("quavevo_giftbox:")) {
                    openFruitPanel();
                }
            }
        });
    }

    /**
     * Looks up the game views, wires taps and sets the initial option images. Desk and cell widths
     * are fixed only for screen widths of 540, 720, 1080 and 1440 px; example: 720 gives a 476 x
     * 292 desk and 110 px cells, while 800 keeps the layout's own sizes.
     */
    private void initButtons() {
        moreLayout = (LinearLayout) findViewById(R.id.ll_more);
        autoLayout = (LinearLayout) findViewById(R.id.ll_fruit_auto);
        muteLayout = (LinearLayout) findViewById(R.id.ll_fruit_mute);
        moreButton = (ImageButton) findViewById(R.id.ib_more);
        autoButton = (ImageButton) findViewById(R.id.ib_auto);
        muteButton = (ImageButton) findViewById(R.id.ib_mute);
        more2Layout = (LinearLayout) findViewById(R.id.ll_more2);
        mute2Button = (ImageButton) findViewById(R.id.ib_mute2);
        fruitRoot = (RelativeLayout) findViewById(R.id.rl_fruit);
        fruitRoot.setOnClickListener(this);
        moreButton.setOnClickListener(this);
        more2Layout.setOnClickListener(this);
        autoLayout.setOnClickListener(this);
        muteLayout.setOnClickListener(this);
        if (AppConfig.isFruitAutoBet(chatActivity)) {
            autoButton.setBackgroundResource(R.drawable.ivp_game_fruit_choose_true);
        }
        if (AppConfig.isFruitMute(chatActivity)) {
            muteButton.setBackgroundResource(R.drawable.ivp_game_fruit_choose_true);
            mute2Button.setBackgroundResource(R.drawable.ivp_game_fruit_choose_true);
        }
        fruitBtn1 = (ImageButton) findViewById(R.id.ibtn_1);
        fruitBtn2 = (ImageButton) findViewById(R.id.ibtn_2);
        fruitBtn3 = (ImageButton) findViewById(R.id.ibtn_3);
        fruitBtn4 = (ImageButton) findViewById(R.id.ibtn_4);
        fruitBtn5 = (ImageButton) findViewById(R.id.ibtn_5);
        fruitBtn6 = (ImageButton) findViewById(R.id.ibtn_6);
        fruitBtn7 = (ImageButton) findViewById(R.id.ibtn_7);
        fruitBtn8 = (ImageButton) findViewById(R.id.ibtn_8);
        fruitBtn9 = (ImageButton) findViewById(R.id.ibtn_9);
        fruitBtn10 = (ImageButton) findViewById(R.id.ibtn_10);
        fruitBtn11 = (ImageButton) findViewById(R.id.ibtn_11);
        fruitBtn12 = (ImageButton) findViewById(R.id.ibtn_12);
        fruitBtn13 = (ImageButton) findViewById(R.id.ibtn_13);
        fruitBtn14 = (ImageButton) findViewById(R.id.ibtn_14);
        fruitBtn15 = (ImageButton) findViewById(R.id.ibtn_15);
        fruitBtn16 = (ImageButton) findViewById(R.id.ibtn_16);
        fruitBtn17 = (ImageButton) findViewById(R.id.ibtn_17);
        fruitBtn18 = (ImageButton) findViewById(R.id.ibtn_18);
        fruitDesk = (LinearLayout) findViewById(R.id.ll_fruit_desk);
        fruitButtons = new ImageButton[]{fruitBtn1, fruitBtn2, fruitBtn3,
                fruitBtn4, fruitBtn5, fruitBtn6, fruitBtn7, fruitBtn8,
                fruitBtn9, fruitBtn10, fruitBtn11, fruitBtn12, fruitBtn13,
                fruitBtn14, fruitBtn15, fruitBtn16, fruitBtn17, fruitBtn18};
        // The tag is the cell's ring index, read back by the bet touch listener.
        for (int i = 0; i < fruitButtons.length; i++) {
            fruitButtons[i].setTag(i);
        }
        fruitIcon1 = (ImageView) findViewById(R.id.iv_fruit_1_icon);
        fruitIcon2 = (ImageView) findViewById(R.id.iv_fruit_2_icon);
        fruitIcon3 = (ImageView) findViewById(R.id.iv_fruit_3_icon);
        fruitIcon4 = (ImageView) findViewById(R.id.iv_fruit_4_icon);
        fruitIcon5 = (ImageView) findViewById(R.id.iv_fruit_5_icon);
        fruitIcon6 = (ImageView) findViewById(R.id.iv_fruit_6_icon);
        fruitIcon7 = (ImageView) findViewById(R.id.iv_fruit_7_icon);
        fruitIcon8 = (ImageView) findViewById(R.id.iv_fruit_8_icon);
        fruitIcon9 = (ImageView) findViewById(R.id.iv_fruit_9_icon);
        fruitIcon10 = (ImageView) findViewById(R.id.iv_fruit_10_icon);
        fruitIcon11 = (ImageView) findViewById(R.id.iv_fruit_11_icon);
        fruitIcon12 = (ImageView) findViewById(R.id.iv_fruit_12_icon);
        fruitIcon13 = (ImageView) findViewById(R.id.iv_fruit_13_icon);
        fruitIcon14 = (ImageView) findViewById(R.id.iv_fruit_14_icon);
        fruitIcon15 = (ImageView) findViewById(R.id.iv_fruit_15_icon);
        fruitIcon16 = (ImageView) findViewById(R.id.iv_fruit_16_icon);
        fruitIcon17 = (ImageView) findViewById(R.id.iv_fruit_17_icon);
        fruitIcon18 = (ImageView) findViewById(R.id.iv_fruit_18_icon);
        fruitIcons = new ImageView[]{fruitIcon1, fruitIcon2, fruitIcon3,
                fruitIcon4, fruitIcon5, fruitIcon6, fruitIcon7, fruitIcon8,
                fruitIcon9, fruitIcon10, fruitIcon11, fruitIcon12,
                fruitIcon13, fruitIcon14, fruitIcon15, fruitIcon16,
                fruitIcon17, fruitIcon18};
        betMark0 = (ImageView) findViewById(R.id.iv_0);
        betMark2 = (ImageView) findViewById(R.id.iv_2);
        betMark3 = (ImageView) findViewById(R.id.iv_3);
        betMark4 = (ImageView) findViewById(R.id.iv_4);
        betMark5 = (ImageView) findViewById(R.id.iv_5);
        betMark6 = (ImageView) findViewById(R.id.iv_6);
        betMark8 = (ImageView) findViewById(R.id.iv_8);
        betMark9 = (ImageView) findViewById(R.id.iv_9);
        betMark11 = (ImageView) findViewById(R.id.iv_11);
        betMark12 = (ImageView) findViewById(R.id.iv_12);
        betMark13 = (ImageView) findViewById(R.id.iv_13);
        betMark15 = (ImageView) findViewById(R.id.iv_15);
        betMark17 = (ImageView) findViewById(R.id.iv_17);
        betMarks = new ImageView[]{betMark0, betMark2, betMark3,
                betMark4, betMark5, betMark6, betMark8, betMark9,
                betMark11, betMark12, betMark13, betMark15, betMark17};
        betBgLayout = (LinearLayout) findViewById(R.id.ll_bet_bg);
        betChooseLayout = (LinearLayout) findViewById(R.id.ll_bet_choose);
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) fruitDesk
                .getLayoutParams();
        LogUtil.info(TAG, "000 width: " + AppConfig.screenWidth);
        if (AppConfig.screenWidth > 480) {
            if (AppConfig.screenWidth == 540) {
                params.width = 355;
                params.height = 218;
            } else if (AppConfig.screenWidth == 720) {
                params.width = 476;
                params.height = 292;
            } else if (AppConfig.screenWidth == 1080) {
                params.width = 710;
                params.height = 435;
            } else if (AppConfig.screenWidth == 1440) {
                params.width = 946;
                params.height = 580;
            }
        }
        fruitDesk.setLayoutParams(params);
        for (int i = 0; i < fruitButtons.length; i++) {
            FrameLayout.LayoutParams p = (FrameLayout.LayoutParams) fruitButtons[i]
                    .getLayoutParams();
            FrameLayout.LayoutParams iconP = (FrameLayout.LayoutParams) fruitIcons[i]
                    .getLayoutParams();
            if (AppConfig.screenWidth > 480) {
                if (AppConfig.screenWidth == 540) {
                    p.width = 84;
                    iconP.width = 84;
                } else if (AppConfig.screenWidth == 720) {
                    p.width = 110;
                    iconP.width = 110;
                } else if (AppConfig.screenWidth == 1080) {
                    p.width = 165;
                    iconP.width = 165;
                } else if (AppConfig.screenWidth == 1440) {
                    p.width = 220;
                    iconP.width = 220;
                }
            }
            fruitButtons[i].setLayoutParams(p);
            fruitIcons[i].setLayoutParams(iconP);
            // Attaches the bet listener when the cell is bettable.
            setBetTouch(i);
        }
        coinButton1 = (ImageButton) findViewById(R.id.iv_coin_choose1);
        coinButton2 = (ImageButton) findViewById(R.id.iv_coin_choose2);
        coinButton3 = (ImageButton) findViewById(R.id.iv_coin_choose3);
        coinButton4 = (ImageButton) findViewById(R.id.iv_coin_choose4);
        coinButtons = new ImageButton[]{coinButton1, coinButton2,
                coinButton3, coinButton4};
        for (int i = 0; i < coinButtons.length; i++) {
            // Tags 0 to 3 select the stake in initCoinButtons.
            coinButtons[i].setTag(i);
        }
        initCoinButtons();
        prizeFruit0 = (ImageView) findViewById(R.id.iv_prize_fruit0);
        prizeFruit1 = (ImageView) findViewById(R.id.iv_prize_fruit1);
        prizeFruit2 = (ImageView) findViewById(R.id.iv_prize_fruit2);
        prizeFruit3 = (ImageView) findViewById(R.id.iv_prize_fruit3);
        prizeFruit4 = (ImageView) findViewById(R.id.iv_prize_fruit4);
        prizeFruit5 = (ImageView) findViewById(R.id.iv_prize_fruit5);
        prizeFruitViews = new ImageView[]{prizeFruit0, prizeFruit1,
                prizeFruit2, prizeFruit3, prizeFruit4, prizeFruit5};
        prizeLucky0 = (ImageView) findViewById(R.id.iv_prize_lucky0);
        prizeLucky1 = (ImageView) findViewById(R.id.iv_prize_lucky1);
        prizeLucky2 = (ImageView) findViewById(R.id.iv_prize_lucky2);
        prizeLucky3 = (ImageView) findViewById(R.id.iv_prize_lucky3);
        prizeLucky4 = (ImageView) findViewById(R.id.iv_prize_lucky4);
        prizeLucky5 = (ImageView) findViewById(R.id.iv_prize_lucky5);
        prizeLuckyViews = new ImageView[]{prizeLucky0, prizeLucky1,
                prizeLucky2, prizeLucky3, prizeLucky4, prizeLucky5};
        prizeBar0 = (ProgressBar) findViewById(R.id.fruitPrizeBar0);
        prizeBar1 = (ProgressBar) findViewById(R.id.fruitPrizeBar1);
        appleInfo = (TextView) findViewById(R.id.tv_apple_info);
        grapeInfo = (TextView) findViewById(R.id.tv_grape_info);
        orangeInfo = (TextView) findViewById(R.id.tv_orange_info);
        strawberryInfo = (TextView) findViewById(R.id.tv_strawberry_info);
        pineappleInfo = (TextView) findViewById(R.id.tv_pineapple_info);
        bananaInfo = (TextView) findViewById(R.id.tv_banana_info);
        promptImage = (ImageView) findViewById(R.id.iv_text_prompt);
        betTimerLayout = (FrameLayout) findViewById(R.id.fl_bet_timer);
        timerDigit1 = (ImageView) findViewById(R.id.iv_timer_1);
        timerDigit2 = (ImageView) findViewById(R.id.iv_timer_2);
        initSounds();
        prizeFruitView = (ImageView) findViewById(R.id.iv_showPrizeFruit);
        winLayout = (LinearLayout) findViewById(R.id.ll_win_bg);
        winLayout21 = (RelativeLayout) findViewById(R.id.ll_win_bg21);
        winLayout22 = (LinearLayout) findViewById(R.id.ll_win_bg22);
        winLayout23 = (LinearLayout) findViewById(R.id.ll_win_bg23);
        winIcon21 = (ImageView) findViewById(R.id.iv_win_bg21);
        winText21 = (TextView) findViewById(R.id.tv_win_bg21);
        winIcon22a = (ImageView) findViewById(R.id.iv_win_bg22_1);
        winIcon22b = (ImageView) findViewById(R.id.iv_win_bg22_2);
        winText22a = (TextView) findViewById(R.id.tv_win_bg22_1);
        winText22b = (TextView) findViewById(R.id.tv_win_bg22_2);
        winIcon23a = (ImageView) findViewById(R.id.iv_win_bg23_1);
        winIcon23b = (ImageView) findViewById(R.id.iv_win_bg23_2);
        winIcon23c = (ImageView) findViewById(R.id.iv_win_bg23_3);
        winText23a = (TextView) findViewById(R.id.tv_win_bg23_1);
        winText23b = (TextView) findViewById(R.id.tv_win_bg23_2);
        winText23c = (TextView) findViewById(R.id.tv_win_bg23_3);
        winCoin7 = (ImageView) findViewById(R.id.iv_win_coin_7);
        winCoin6 = (ImageView) findViewById(R.id.iv_win_coin_6);
        winCoin5 = (ImageView) findViewById(R.id.iv_win_coin_5);
        winCoin4 = (ImageView) findViewById(R.id.iv_win_coin_4);
        winCoin3 = (ImageView) findViewById(R.id.iv_win_coin_3);
        winCoin2 = (ImageView) findViewById(R.id.iv_win_coin_2);
        winCoin1 = (ImageView) findViewById(R.id.iv_win_coin_1);
        guideBg = (ImageView) findViewById(R.id.iv_guide_bg);
        guideBg.setOnClickListener(this);
        guideFruit = (ImageView) findViewById(R.id.iv_guide_fruit);
        guideFruitHand = (ImageView) findViewById(R.id.iv_guide_fruit_hand);
        guideBet = (ImageView) findViewById(R.id.iv_guide_bet);
        guideBetHand = (ImageView) findViewById(R.id.iv_guide_bet_hand);
        coinsNumText = (TextView) findViewById(R.id.tv_coins_num);
        betStatusText = (TextView) findViewById(R.id.tv_betStatus);
        roundNumText = (TextView) findViewById(R.id.tv_fruit_round);
    }

    /**
     * Only cells 0, 3, 5, 9, 12 and 15 get a bet listener; they are also the only cells
     * dimFruitButtons leaves at full opacity. While betting is on, a touch opens the coin chooser,
     * shows that cell's marker, shows the bet guide the first time and records the bet id from
     * FruitBetView. Returning false lets the button handle the touch as usual.
     */
    private void setBetTouch(int i) {
        if (i == 1 || i == 7 || i == 10 || i == 14 || i == 16) {

        } else if (i == 2 || i == 4 || i == 6 || i == 8 || i == 11
                || i == 13 || i == 17) {

        } else {
            fruitButtons[i].setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent e) {
                    if (betEnabled) {
                        betBgLayout.setVisibility(View.VISIBLE);
                        betChooseLayout.setVisibility(View.VISIBLE);
                        for (ImageView iv : betMarks) {
                            iv.setVisibility(View.INVISIBLE);
                        }
                        if (!AppConfig.isFruitGuideShown(chatActivity)) {
                            guideBg.setVisibility(View.VISIBLE);
                            guideBet.setVisibility(View.VISIBLE);
                            guideBetHand.setVisibility(View.VISIBLE);
                            AppConfig.setFruitGuideShown(chatActivity, true);
                        }
                        int index = (Integer) v.getTag();
                        if (index == 0) {
                            betMark0.setVisibility(View.VISIBLE);
                        } else if (index == 3) {
                            betMark3.setVisibility(View.VISIBLE);
                        } else if (index == 5) {
                            betMark5.setVisibility(View.VISIBLE);
                        } else if (index == 9) {
                            betMark9.setVisibility(View.VISIBLE);
                        } else if (index == 12) {
                            betMark12.setVisibility(View.VISIBLE);
                        } else if (index == 15) {
                            betMark15.setVisibility(View.VISIBLE);
                        }
                        betId = FruitBetView.getBetId(index);
                        promptImage
                                .setBackgroundResource(R.drawable.ivp_game_fruit_choose_coin);
                    }
                    return false;
                }
            });
        }
    }

    /**
     * Up to five streams on the music stream. soundLoaded turns true on the first load-complete
     * callback, whatever sample or status it reports.
     */
    private void initSounds() {
        soundPool = new SoundPool(5, AudioManager.STREAM_MUSIC, 0);
        soundCountTimer = soundPool.load(this, R.raw.count_timer, 1);
        soundPrepareBet = soundPool.load(this, R.raw.preare_bet, 1);
        soundWaitPrize = soundPool.load(this, R.raw.wait_prize, 1);
        soundNormalMove = soundPool.load(this, R.raw.normal_move, 1);
        soundLuckyMove = soundPool.load(this, R.raw.lucky_move, 1);
        soundWinPrize = soundPool.load(this, R.raw.win_prize, 1);
        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
                soundLoaded = true;
            }
        });
    }

    /**
     * Picking a coin sets the stake, closes the chooser and places the bet on the cell chosen by
     * the last touch. The fourth coin is refused with a toast at or below vipLimit, leaving the
     * chooser open.
     */
    private void initCoinButtons() {
        for (ImageButton imageButton : coinButtons) {
            imageButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int index = (Integer) v.getTag();
                    if (index == 0) {
                        coinButtons[0]
                                .setBackgroundResource(R.drawable.ivp_game_fruit_bet1_press);
                        betCoin = BET_COIN_1;
                    } else if (index == 1) {
                        coinButtons[1]
                                .setBackgroundResource(R.drawable.ivp_game_fruit_bet2_press);
                        betCoin = BET_COIN_2;
                    } else if (index == 2) {
                        coinButtons[2]
                                .setBackgroundResource(R.drawable.ivp_game_fruit_bet3_press);
                        betCoin = BET_COIN_3;
                    } else if (index == 3) {
                        if (AppConfig.getUser(chatActivity).vipLevel > vipLimit) {
                            coinButtons[3]
                                    .setBackgroundResource(R.drawable.ivp_game_fruit_bet4_press);
                            betCoin = BET_COIN_4;
                        } else {
                            showToast(R.string.imi_fruit_bet_10w_failed);
                            return;
                        }
                    }
                    betBgLayout.setVisibility(View.INVISIBLE);
                    betChooseLayout.setVisibility(View.INVISIBLE);
                    promptImage
                            .setBackgroundResource(R.drawable.ivp_game_fruit_click);
                    placeBet(betId, betCoin);
                }
            });
        }
    }

    /**
     * The reply goes to dataHandler as what 0; a failure shows the retry dialog.
     */
    private void loadInitData() {
        final Message msg = new Message();
        HashMap<String, String> params = new HashMap<>();
        params.put("roomId", roomId);
        params.put("userId", String.valueOf(roomData.userId));
        params.put("userSecretKey", roomData.userSecretKey);
        HttpClient.with(this).request(ApiRequest.create(params, "user/loadInitData", 8)).subscribe(new ApiSubscriber() {
            @Override
            public void onNext(Object response) {
                handleInit((JSONObject) response);
            }

            public void handleInit(JSONObject response) {
                LogUtil.d(Thread.currentThread().getName());
                msg.what = 0;
                msg.obj = response;
                dataHandler.sendMessage(msg);
            }

            @Override
            public void onError(Throwable e) {
                showNetError();
            }
        });
    }

    /**
     * Result 1 shows the updated bet totals and reloads the balance; -8 offers a conch exchange;
     * -8, -13 and -7 clear the stored bet. Every parsed result then shows its status text unless
     * the activity is stopped, while a request error shows the network failure status.
     */
    public void placeBet(final int betId, final int betCoin) {
        LogUtil.info(TAG, "betId: " + betId);
        LogUtil.info(TAG, "betCoin: " + betCoin);
        HashMap<String, String> params = RequestParams.betParams(roomId,
                String.valueOf(roomData.userId), roomData.userSecretKey, betId, betCoin);
        HttpClient.with(this).request(ApiRequest.create(params, "userBet/bet", 8)).subscribe(new ApiSubscriber() {
            @Override
            public void onNext(Object response) {
                handleBet((JSONObject) response);
            }

            public void handleBet(JSONObject jsonObject) {
                LogUtil.info(TAG, "000 fruit bet return: data = "
                        + jsonObject.toString());
                try {
                    int status = jsonObject.getInt("result");
                    if (isStopped) {
                        LogUtil.info("TAG", "user bet http return,while now is onstop");
                        return;
                    }
                    if (status == 1) {
                        FruitBetView.showBetInfo(jsonObject.getJSONObject("data"), appleInfo,
                                grapeInfo, orangeInfo,
                                strawberryInfo, pineappleInfo,
                                bananaInfo);
                        loadCurrency();
                    } else if (status == -8) {
                        showExchangeTip();
                        IvpFruit3Activity.this.betId = 0;
                        IvpFruit3Activity.this.betCoin = 0;
                    } else if (status == -13) {
                        IvpFruit3Activity.this.betId = 0;
                        IvpFruit3Activity.this.betCoin = 0;
                    } else if (status == -7) {
                        IvpFruit3Activity.this.betId = 0;
                        IvpFruit3Activity.this.betCoin = 0;
                    }
                    showBetResult(status, betId);
                } catch (JSONException e) {
                    LogUtil.error(TAG, " FRUIT_BET: json exception!");
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable e) {
                LogUtil.error(TAG, "000 bet http error, bet fruitId:= " + betId);
                showBetResult(BET_NET_ERROR, betId);
            }
        });
    }

    /**
     * Built once and reused; the positive button opens the conch exchange dialog.
     */
    private void showExchangeTip() {
        if (exchangeDialog == null) {
            exchangeDialog = new CustomAlertDialog.Builder(context)
                    .setTitle("提示")
                    .setMessage("贝壳不足，是否马上兑换？")
                    .setNegativeButton("稍后兑换", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).setPositiveButton("马上兑换", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            showExchangeDialog();
                        }
                    }).create();
        }
        exchangeDialog.show();
    }

    /**
     * Asks for the round result, which dataHandler handles as what 2; serialId is sent as the
     * literal "1".
     */
    public void fetchPrize() {
        final Message msg = new Message();
        HashMap<String, String> params = new HashMap<>();
        params.put("roomId", roomId);
        params.put("userId", String.valueOf(roomData.userId));
        params.put("userSecretKey", roomData.userSecretKey);
        params.put("serialId", String.valueOf(1));
        HttpClient.with(this).request(ApiRequest.create(params, "user/getPrize", 8)).subscribe(new ApiSubscriber() {
            @Override
            public void onNext(Object response) {
                handlePrize((JSONObject) response);
            }

            public void handlePrize(JSONObject response) {
                msg.what = 2;
                msg.obj = response;
                dataHandler.sendMessage(msg);
            }

            @Override
            public void onError(Throwable e) {
                showNetError();
            }
        });
    }

    /**
     * The reply goes to dataHandler as what 3, which restarts the idle countdown.
     */
    public void syncRoundStatus() {
        final Message msg = new Message();
        HashMap<String, String> params = new HashMap<>();
        params.put("roomId", roomId);
        params.put("userId", String.valueOf(roomData.userId));
        params.put("userSecretKey", roomData.userSecretKey);
        HttpClient.with(this).request(ApiRequest.create(params, "user/syncStatus", 8)).subscribe(new ApiSubscriber() {
            @Override
            public void onNext(Object response) {
                handleSync((JSONObject) response);
            }

            public void handleSync(JSONObject response) {
                msg.what = 3;
                msg.obj = response;
                dataHandler.sendMessage(msg);
            }

            @Override
            public void onError(Throwable e) {
                showNetError();
            }
        });
    }

    /**
     * Exchanges each won gift; each successful exchange reloads the warehouse with type 1.
     */
    @Override
    public void OnFruitExchange() {
        if (isStopped) {
            return;
        }
        for (HashMap<String, Integer> prizeGift : prizeGifts) {
            exchangeGift(prizeGift);
        }
    }

    /**
     * While the panel is hidden, the next open rebinds the grid; the reload itself runs either
     * way.
     */
    @Override
    public void OnFruitUpdate() {
        LogUtil.e("onFruitUpdate");
        if (!fruitPanelShown) {
            firstShow = true;
        }
        loadWarehouse(1);
    }

    private void exchangeGift(HashMap<String, Integer> prizeGift) {
        int id = prizeGift.get("giftId");
        int nums = prizeGift.get("nums");
        HashMap<String, String> params = new HashMap<>();
        params.put("callback", "mobile");
        params.put("userId", String.valueOf(roomData.userId));
        params.put("hostId", HOST_ID);
        params.put("userSecretKey", roomData.userSecretKey);
        params.put("giftId", "" + id);
        params.put("nums", "" + nums);
        HttpClient.with(this).request(ApiRequest.create(params, "user/giftExchange", 8)).subscribe(new ApiSubscriber() {
            @Override
            public void onNext(Object response) {
                handleGiftExchange((JSONObject) response);
            }

            public void handleGiftExchange(JSONObject jsonObject) {
                int result = jsonObject.optInt("result");
                if (result == 1) {
                    loadWarehouse(1);
                }
            }
        });
    }

    /**
     * Shows the bet status for one second, with widths in dp. Example: at density 2.0 a success
     * banner is 280 px wide. An earlier pending hide is cancelled, so a quick second bet gets its
     * own full second.
     */
    private void showBetResult(int status, int fruitId) {
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) betStatusText
                .getLayoutParams();
        if (status == 1) {
            params.width = (int) (140 * AppConfig.density);
            betStatusText.setLayoutParams(params);
            betStatusText.setTextColor(Color.WHITE);
            betStatusText.setText(FruitBetView.getFruitName(fruitId)
                    + " " + getString(R.string.imi_fruit_bet_success));
        } else if (status == -7) {
            params.width = (int) (220 * AppConfig.density);
            betStatusText.setLayoutParams(params);
            betStatusText.setTextColor(Color.RED);
            betStatusText.setText(getString(R.string.imi_fruit_not_betting));
        } else if (status == -14) {
            params.width = (int) (200 * AppConfig.density);
            betStatusText.setLayoutParams(params);
            betStatusText.setTextColor(Color.WHITE);
            betStatusText.setText(getString(R.string.imi_fruit_bet_again));
        } else if (status == -13 || status == BET_NET_ERROR) {
            params.width = (int) (200 * AppConfig.density);
            betStatusText.setLayoutParams(params);
            betStatusText.setTextColor(Color.RED);
            betStatusText.setText(FruitBetView.getFruitName(fruitId)
                    + " " + getString(R.string.imi_fruit_bet_failed));
        } else {
            params.width = (int) (140 * AppConfig.density);
            betStatusText.setLayoutParams(params);
            betStatusText.setTextColor(Color.WHITE);
            betStatusText.setText(R.string.imi_fruit_bet_failed_system);
        }
        betStatusText.setVisibility(View.VISIBLE);
        if (clearStatusTask != null) {
            statusHandler.removeCallbacks(clearStatusTask);
        }
        clearStatusTask = new Runnable() {
            @Override
            public void run() {
                betStatusText.setVisibility(View.INVISIBLE);
                clearStatusTask = null;
            }
        };
        statusHandler.postDelayed(clearStatusTask, 1000);
    }

    /**
     * The lucky walk moves backward from stopPos0, so stopPos1 must be the lucky cell it meets
     * first. When both lie on the same side of stopPos0 the larger comes first; when they straddle
     * it the smaller does. Example: stopPos0 10 with 3 and 7 gives stopPos1 7, stopPos2 3; with 2
     * and 14 it gives stopPos1 2, stopPos2 14.
     */
    public void orderLuckyPositions() {
        LogUtil.info(TAG, "000 stopPos1: " + stopPos1);
        LogUtil.info(TAG, "000 stopPos2: " + stopPos2);
        if ((stopPos1 < stopPos0 && stopPos2 < stopPos0)
                || (stopPos1 > stopPos0 && stopPos2 > stopPos0)) {
            if (stopPos1 < stopPos2) {
                swapLuckyPositions();
            }
        } else {
            if (stopPos1 > stopPos2) {
                swapLuckyPositions();
            }
        }
        LogUtil.info(TAG, "111 stopPos1: " + stopPos1);
        LogUtil.info(TAG, "111 stopPos2: " + stopPos2);
    }

    public void swapLuckyPositions() {
        int temp = stopPos1;
        stopPos1 = stopPos2;
        stopPos2 = temp;
    }

    /**
     * fruitDialog must already hold the dialog to show. After four seconds the game is reset and
     * the room left; nothing is shown once the activity is finishing.
     */
    public void showDialogAndExit() {
        if (!isFinishing()) {
            fruitDialog.setContentView(R.layout.ivp_common_fruit_dialog);
            fruitDialog.show();
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    fruitDialog.dismiss();
                    resetGameState();
                    exitChatRoom();
                }
            }, 4000L);
        }
    }

    /**
     * Result 1 re-enters the room, anything else leaves it. Back, search and outside taps cannot
     * dismiss the dialog, and the game is reset while it is shown.
     */
    public void showNetError() {
        fruitDialog = new FruitDialog(chatActivity,
                R.style.imi_fruitDialog, DIALOG_HTTP_ERROR, new FruitDialog.FruitDialogCallback() {
            @Override
            public void onResult(int result) {
                if (result == 1) {
                    LogUtil.info(TAG, "000 httperror,reloadFruitRoom ");
                    reloadRoom();
                } else {
                    exitChatRoom();
                }
            }
        });
        if (!isFinishing()) {
            fruitDialog.setContentView(R.layout.ivp_common_fruit_dialog);
            fruitDialog.setCanceledOnTouchOutside(false);
            fruitDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    // Back and search are swallowed, as are outside taps, so the user has
                    // to choose.
                    if (keyCode == KeyEvent.KEYCODE_SEARCH || keyCode == KeyEvent.KEYCODE_BACK) {
                        return true;
                    }
                    return false;
                }
            });
            fruitDialog.show();
            LogUtil.info(TAG, "000 httperror,cleanGameStatus ");
            resetGameState();
        }
    }

    /**
     * Reads at most the last six draws; with fewer entries the index goes negative, JSONArray.get
     * throws JSONException, and the loop ends after the entries that exist. The newest draw also
     * shows the first prize bar, and the second one when it was lucky.
     */
    public void showHistory(JSONArray historyArray) {
        try {
            // Slot length - 1 - i puts the last entry in slot 0 and the sixth last in slot 5.
            for (int i = historyArray.length() - 1; i >= historyArray.length() - 6; i--) {
                JSONObject object = (JSONObject) historyArray.get(i);
                int prizeFruit = object.getInt("fruitId");
                int prizeType = object.getInt("luck");
                HashMap<String, Integer> map = new HashMap<String, Integer>();
                map.put("fruitId", prizeFruit);
                map.put("isLucky", prizeType);
                int slot = historyArray.length() - 1 - i;
                historyMaps[slot] = map;
                FruitBetView.setFruitImage(prizeFruitViews[slot], prizeFruit);
                if (prizeType == 1) {
                    prizeLuckyViews[slot].setVisibility(View.VISIBLE);
                } else {
                    prizeLuckyViews[slot].setVisibility(View.INVISIBLE);
                }
                if (i == historyArray.length() - 1) {
                    prizeBar0.setVisibility(View.VISIBLE);
                    if (prizeType == 1) {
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
     * If a timer is already running, only countTime changes and the running RoundTickTask picks it
     * up on its next tick.
     */
    public void startBetCountdown(int remainTime_) {
        betEnabled = true;
        dimFruitButtons();
        promptImage.setBackgroundResource(R.drawable.ivp_game_fruit_click);
        promptImage.setVisibility(View.VISIBLE);
        betTimerLayout.setVisibility(View.VISIBLE);
        countTime = remainTime_;
        if (roundTimer == null) {
            roundTimer = new Timer();
            roundTimer.schedule(new RoundTickTask(), 0L, 1000L);
        }
    }

    /**
     * Dims the twelve cells that cannot be bet on, leaving 0, 3, 5, 9, 12 and 15 at full opacity.
     */
    @SuppressLint("NewApi")
    public void dimFruitButtons() {
        fruitBtn2.setAlpha(0.4f);
        fruitBtn3.setAlpha(0.4f);
        fruitBtn5.setAlpha(0.4f);
        fruitBtn7.setAlpha(0.4f);
        fruitBtn8.setAlpha(0.4f);
        fruitBtn9.setAlpha(0.4f);
        fruitBtn11.setAlpha(0.4f);
        fruitBtn12.setAlpha(0.4f);
        fruitBtn14.setAlpha(0.4f);
        fruitBtn15.setAlpha(0.4f);
        fruitBtn17.setAlpha(0.4f);
        fruitBtn18.setAlpha(0.4f);
    }

    public void clearBetTexts() {
        appleInfo.setText("");
        grapeInfo.setText("");
        orangeInfo.setText("");
        strawberryInfo.setText("");
        pineappleInfo.setText("");
        bananaInfo.setText("");
    }

    /**
     * Starts the wheel at once and requests the result later, so the wheel spins until the stop
     * cells arrive. Example: a fresh round with waitSeconds 8 requests the prize after 8000 ms; a
     * resumed round waits remainingTime seconds instead.
     */
    @SuppressLint("NewApi")
    public void startPrizePhase(boolean isResume) {
        if (betBgLayout.getVisibility() == View.VISIBLE) {
            betBgLayout.setVisibility(View.INVISIBLE);
            betChooseLayout.setVisibility(View.INVISIBLE);
        }
        for (int i = 0; i < fruitButtons.length; i++) {
            fruitButtons[i].setAlpha(1.0f);
        }
        stepHandler.post(stepRunnable);
        if (isResume) {
            delayHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    fetchPrize();
                }
            }, remainingTime * 1000);
        } else {
            delayHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    fetchPrize();
                }
            }, waitSeconds * 1000);
        }
        promptImage.setBackgroundResource(R.drawable.ivp_game_fruit_wait_prize);
        promptImage.setVisibility(View.VISIBLE);
        betTimerLayout.setVisibility(View.INVISIBLE);
    }

    /**
     * Counts forward steps from the current cell to stopPos0, plus 36 (two more laps) for a plain
     * round. Example: stepPos 40 is cell 4; stopPos0 10 gives 6, or 42 without lucky cells;
     * stopPos0 2 gives 18 - (4 - 2) = 16. The lucky distances go backward: stopPos0 10, stopPos1 7
     * and stopPos2 3 give 3 and 4.
     */
    public void computeSteps() {
        if (stopPos0 >= stepPos % 18) {
            leftSteps = stopPos0 - (stepPos % 18);
        } else {
            leftSteps = 18 - ((stepPos % 18) - stopPos0);
        }
        LogUtil.info(TAG, "000 leftSteps: " + leftSteps);
        if (luckyFlag == 1) {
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
            currentLuckyPos = stopPos0;
            LogUtil.info(TAG, "leftLuckySteps1: " + leftLuckySteps1);
            LogUtil.info(TAG, "leftLuckySteps2: " + leftLuckySteps2);
        } else {
            leftSteps = leftSteps + 36;
        }
        LogUtil.info(TAG, "111 currentPos: " + stepPos % 18);
        LogUtil.info(TAG, "111 leftSteps: " + leftSteps);
    }

    /**
     * One wheel step. While the stop is unknown or steps remain, it moves forward, speeding up by
     * stepCount (800, 500, 250, then 100 ms) and slowing by leftSteps (100 ms above 6, 250 for 5
     * to 6, 500 for 2 to 4, 1000 below 2). At the stop, a plain round finishes and blinks
     * stopPos0, while a lucky round walks backward through stopPos1 to stopPos2.
     */
    public void advanceWheel() {
        if (stopPos0 == -1 || leftSteps > 0) {
            playSound(soundNormalMove);
            highlightFruit(stepPos, 0);
            if (leftSteps == -1) {
                if (stepCount < 2) {
                    stepDelay = 800;
                } else if (2 <= stepCount && stepCount < 4) {
                    stepDelay = 500;
                } else if (4 <= stepCount && stepCount < 6) {
                    stepDelay = 250;
                } else {
                    stepDelay = 100;
                }
            } else {
                if (leftSteps > 6) {
                    stepDelay = 100;
                } else if (4 < leftSteps && leftSteps <= 6) {
                    stepDelay = 250;
                } else if (2 <= leftSteps && leftSteps <= 4) {
                    stepDelay = 500;
                } else if (leftSteps < 2) {
                    stepDelay = 1000;
                }
            }
            stepPos++;
            stepCount++;
            if (leftSteps > 0) {
                leftSteps--;
            }
        } else if (luckyFlag == 1) {
            stepDelay = 250;
            LogUtil.info(TAG, "111currentLuckyPos: " + currentLuckyPos);
            // On the first lucky call the walk pauses on stopPos0 for 500 ms and counts that as
            // one lucky step. Trace with stopPos0 10, stopPos1 7 and 3 steps: it lights 10, then 9
            // and 8 while counting down, then 7, where the count is 0 and the first lucky stop is
            // revealed.
            if (currentLuckyPos == stopPos0) {
                if (!turnedBack) {
                    LogUtil.info(TAG, "反转之前，先暂停 ");
                    playSound(soundNormalMove);
                    highlightFruit(currentLuckyPos, 1);
                    currentLuckyPos--;
                    if (currentLuckyPos <= 0) {
                        currentLuckyPos += 18;
                    }
                    leftLuckySteps1--;
                    turnedBack = true;
                    stepDelay = 500;
                    return;
                } else {
                    playSound(soundLuckyMove);
                }
            } else {
                playSound(soundLuckyMove);
            }
            LogUtil.info(TAG, "222, turn back , currentLuckyPos: "
                    + currentLuckyPos);
            highlightFruit(currentLuckyPos, 1);
            if (leftLuckySteps1 > 0) {
                leftLuckySteps1--;
            } else {
                // Cell 0 is tracked as 18, so a difference of 18 also matches a first lucky stop
                // at cell 0.
                if (currentLuckyPos == stopPos1
                        || currentLuckyPos - stopPos1 == 18) {
                    if (!firstLuckyDone) {
                        LogUtil.info(TAG, "firstLuckyPos: "
                                + currentLuckyPos);
                        highlightFruit(currentLuckyPos, 1);
                        currentLuckyPos--;
                        if (currentLuckyPos == 0) {
                            currentLuckyPos = 18;
                        }
                        leftLuckySteps2--;
                        promptImage.setBackgroundResource(0);
                        // Reveals the first lucky cell and stops stepRunnable; PrizeRevealTimer
                        // restarts it when the reveal ends.
                        showStopResult(1);
                        firstLuckyDone = true;
                        return;
                    }
                }
                // Once the second distance is used up, the walk lights stopPos2 and finishes the
                // round.
                if (leftLuckySteps2 <= 0) {
                    LogUtil.info(TAG, "secondLuckyPos: " + currentLuckyPos);
                    highlightFruit(currentLuckyPos, 1);
                    finishRound();
                    return;
                } else {
                    leftLuckySteps2--;
                }
            }
            currentLuckyPos--;
            if (currentLuckyPos == 0) {
                currentLuckyPos = 18;
            }
        } else {
            // A plain round that has reached stopPos0 lights it, finishes and blinks it.
            playSound(soundNormalMove);
            highlightFruit(stepPos, 0);
            finishRound();
            startPrizeBlink(stopPos0);
        }
    }

    /**
     * Removes the lucky cells' highlight before the stop positions are reset to -1.
     */
    public void clearPrizeHighlight() {
        if (stopPos1 != -1) {
            fruitIcons[stopPos1].setBackgroundResource(0);
        }
        if (stopPos2 != -1) {
            fruitIcons[stopPos2].setBackgroundResource(0);
        }
    }

    /**
     * Blinks the stop cell for 1.5 s in 250 ms ticks, starting one second after the wheel stopped.
     */
    public void startPrizeBlink(int finalstop) {
        final int index = finalstop;
        prizeBlinkHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                prizeBlinkTimer = new PrizeBlinkTimer(index,
                        1500, 250);
                prizeBlinkTimer.start();
            }
        }, 1000);
    }

    /**
     * Mode 0 lights only the step's cell with the forward image. Mode 1 lights the walk's cell
     * with the reverse image, keeps stopPos0 lit forward, and keeps stopPos1 lit once the first
     * lucky distance is used up. Example: stepPos 40 lights cell 4.
     */
    public void highlightFruit(int stepPos, int blinkMode) {
        int fruitIndex = stepPos % 18;
        if (blinkMode == 0) {
            for (int i = 0; i < fruitIcons.length; i++) {
                fruitIcons[i]
                        .setBackgroundResource(R.drawable.ivp_game_fruit_positive);
                if (fruitIndex == i) {
                    fruitIcons[i].setVisibility(View.VISIBLE);
                } else {
                    fruitIcons[i].setVisibility(View.INVISIBLE);
                }
            }
        } else {
            for (int i = 0; i < fruitIcons.length; i++) {
                fruitIcons[i]
                        .setBackgroundResource(R.drawable.ivp_game_fruit_reverse);
                if (fruitIndex == i) {
                    fruitIcons[i].setVisibility(View.VISIBLE);
                } else {
                    fruitIcons[i].setVisibility(View.INVISIBLE);
                }
            }
            fruitIcons[stopPos0]
                    .setBackgroundResource(R.drawable.ivp_game_fruit_positive);
            fruitIcons[stopPos0].setVisibility(View.VISIBLE);
            if (leftLuckySteps1 <= 0) {
                fruitIcons[stopPos1]
                        .setBackgroundResource(R.drawable.ivp_game_fruit_reverse);
                fruitIcons[stopPos1].setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Plays at full left and half right volume, priority 1, no loop and normal rate, only once a
     * sample has loaded and the game is not muted.
     */
    public void playSound(int index) {
        if (soundLoaded && !AppConfig.isFruitMute(chatActivity)) {
            soundPool.play(index, 1.0f, 0.5f, 1, 0, 1.0f);
        }
    }

    /**
     * Only a running prize phase (status 2) moves to 3 and reveals the final cell: stopPos0 for a
     * plain round, stopPos2 for a lucky one.
     */
    public void finishRound() {
        resetRound();
        promptImage.setBackgroundResource(0);
        if (roundStatus == 2) {
            roundStatus = 3;
            if (luckyFlag == 0) {
                showStopResult(0);
            } else {
                showStopResult(2);
            }
        }
    }

    /**
     * Keeps only the cell index in stepPos so the next round starts from the cell where this one
     * stopped.
     */
    public void resetRound() {
        stepPos = stepPos % 18;
        LogUtil.info(TAG, "this round is over,currentPos: " + stepPos);
        leftSteps = -1;
        leftLuckySteps1 = -1;
        leftLuckySteps2 = -1;
        stepDelay = 800;
        roundActive = false;
        stepCount = 0;
        turnedBack = false;
        firstLuckyDone = false;
    }

    /**
     * 0, 1 and 2 reveal stopPos0, stopPos1 and stopPos2.
     */
    public void showStopResult(int finalstop) {
        prizeFruitView.setVisibility(View.VISIBLE);
        betTimerLayout.setVisibility(View.INVISIBLE);
        if (finalstop == 0) {
            showStopFruit(stopPos0);
        } else if (finalstop == 1) {
            showStopFruit(stopPos1);
        } else if (finalstop == 2) {
            showStopFruit(stopPos2);
        }
    }

    /**
     * After 500 ms the reveal view shows frame 6 of that cell, then PrizeRevealTimer steps frames
     * every 300 ms for 1.5 s.
     */
    public void showStopFruit(final int index) {
        if (index != -1) {
            prizeRevealHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    FruitBetView.setPrizeFrame(prizeFruitView, index, 6);
                    prizeRevealTimer = new PrizeRevealTimer(
                            index, 1500, 300);
                    prizeRevealTimer.start();
                }
            }, 500);
        } else {
            LogUtil.info(TAG, "开奖时未获得stoppos值");
        }
    }

    /**
     * Shows up to three won gifts with their counts and the coin amount, or the unlucky prompt
     * when the user bet and won nothing. Two seconds later it hides the win layout, redraws the
     * history and asks the server for the next idle phase.
     */
    public void showWinResult() {
        if (hasPrize) {
            playSound(soundWinPrize);
            winLayout.setVisibility(View.VISIBLE);
            if (prizeGifts.size() == 1) {
                winLayout21.setVisibility(View.VISIBLE);
                winLayout22.setVisibility(View.INVISIBLE);
                winLayout23.setVisibility(View.INVISIBLE);
                int prizeFruitId = prizeGifts.get(0).get("giftId");
                int prizeFruitNum = prizeGifts.get(0).get("nums");
                winText21.setText("x " + prizeFruitNum);
                winIcon21
                        .setImageResource((FruitImageUtils.getGiftImage(prizeFruitId)));
            } else if (prizeGifts.size() == 2) {
                winLayout21.setVisibility(View.INVISIBLE);
                winLayout22.setVisibility(View.VISIBLE);
                winLayout23.setVisibility(View.INVISIBLE);
                int prizeFruitId1 = prizeGifts.get(0).get("giftId");
                int prizeFruitNum1 = prizeGifts.get(0).get("nums");
                int prizeFruitId2 = prizeGifts.get(1).get("giftId");
                int prizeFruitNum2 = prizeGifts.get(1).get("nums");
                winText22a.setText("x " + prizeFruitNum1);
                winText22b.setText("x " + prizeFruitNum2);
                winIcon22a.setImageResource(
                        (FruitImageUtils.getGiftImage(prizeFruitId1)));
                winIcon22b.setImageResource(
                        (FruitImageUtils.getGiftImage(prizeFruitId2)));
            } else if (prizeGifts.size() == 3) {
                winLayout21.setVisibility(View.INVISIBLE);
                winLayout22.setVisibility(View.INVISIBLE);
                winLayout23.setVisibility(View.VISIBLE);
                int prizeFruitId1 = prizeGifts.get(0).get("giftId");
                int prizeFruitNum1 = prizeGifts.get(0).get("nums");
                int prizeFruitId2 = prizeGifts.get(1).get("giftId");
                int prizeFruitNum2 = prizeGifts.get(1).get("nums");
                int prizeFruitId3 = prizeGifts.get(2).get("giftId");
                int prizeFruitNum3 = prizeGifts.get(2).get("nums");
                winText23a.setText("x " + prizeFruitNum1);
                winText23b.setText("x " + prizeFruitNum2);
                winText23c.setText("x " + prizeFruitNum3);
                winIcon23a.setImageResource(
                        (FruitImageUtils.getGiftImage(prizeFruitId1)));
                winIcon23b.setImageResource(
                        (FruitImageUtils.getGiftImage(prizeFruitId2)));
                winIcon23c.setImageResource(
                        (FruitImageUtils.getGiftImage(prizeFruitId3)));
            }
            showWinCoins();
            showFirstPrizeTip();
        } else {
            winLayout.setVisibility(View.INVISIBLE);
            promptImage.setVisibility(View.VISIBLE);
            if (betId != 0 && betCoin != 0) {
                promptImage
                        .setBackgroundResource(R.drawable.ivp_game_fruit_unlucky);
            } else {
                promptImage.setBackgroundResource(0);
            }
        }
        resultHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (hasPrize) {
                    winLayout.setVisibility(View.INVISIBLE);
                }
                if (historyArray != null) {
                    showHistory(historyArray);
                }
                showIdleState(false);
            }
        }, 2000L);
    }

    /**
     * Splits winCoins into digits, lowest first, and shows them on the coin images. Example: 12345
     * gives [5, 4, 3, 2, 1]; images 1 to 5 show 5, 4, 3, 2 and 1, and images 6 and 7 are hidden.
     * Amounts below 100 change nothing.
     */
    public void showWinCoins() {
        ArrayList<Integer> intList = new ArrayList<Integer>();
        int temp = winCoins;
        while (true) {
            if (temp == 0) {
                break;
            }
            int digit = temp % 10;
            intList.add(digit);
            temp = temp / 10;
        }
        if (intList.size() >= 3) {
            LogUtil.info(TAG, "00 winCoins: " + winCoins);
            if (intList.size() < 3) {
                LogUtil.info(TAG, "intList.size(): " + intList.size());
            } else {
                winCoin3.setVisibility(View.VISIBLE);
                winCoin2.setVisibility(View.VISIBLE);
                winCoin1.setVisibility(View.VISIBLE);
                FruitBetView.setCoinDigit(winCoin3, intList.get(2));
                FruitBetView.setCoinDigit(winCoin2, intList.get(1));
                FruitBetView.setCoinDigit(winCoin1, intList.get(0));
                // A three-digit amount shows only the lowest three digits.
                if (intList.size() == 3) {
                    winCoin7.setVisibility(View.GONE);
                    winCoin6.setVisibility(View.GONE);
                    winCoin5.setVisibility(View.GONE);
                    winCoin4.setVisibility(View.GONE);
                } else {
                    winCoin4.setVisibility(View.VISIBLE);
                    FruitBetView.setCoinDigit(winCoin4, intList.get(3));
                    if (intList.size() == 7) {
                        winCoin7.setVisibility(View.VISIBLE);
                        winCoin6.setVisibility(View.VISIBLE);
                        winCoin5.setVisibility(View.VISIBLE);
                        FruitBetView.setCoinDigit(winCoin7, intList.get(6));
                        FruitBetView.setCoinDigit(winCoin6, intList.get(5));
                        FruitBetView.setCoinDigit(winCoin5, intList.get(4));
                    } else if (intList.size() == 6) {
                        winCoin7.setVisibility(View.GONE);
                        winCoin6.setVisibility(View.VISIBLE);
                        winCoin5.setVisibility(View.VISIBLE);
                        FruitBetView.setCoinDigit(winCoin6, intList.get(5));
                        FruitBetView.setCoinDigit(winCoin5, intList.get(4));
                    } else if (intList.size() == 5) {
                        winCoin7.setVisibility(View.GONE);
                        winCoin6.setVisibility(View.GONE);
                        winCoin5.setVisibility(View.VISIBLE);
                        FruitBetView.setCoinDigit(winCoin5, intList.get(4));
                    } else if (intList.size() == 4) {
                        winCoin7.setVisibility(View.GONE);
                        winCoin6.setVisibility(View.GONE);
                        winCoin5.setVisibility(View.GONE);
                    }
                }
            }
        }
    }

    /**
     * Clears the bet and hides the timer and prompt. true, from the init reply, restarts the
     * countdown from the known remainingTime; false asks the server first through syncRoundStatus.
     */
    public void showIdleState(boolean isOnStop) {
        roundStatus = 4;
        betId = 0;
        betCoin = 0;
        betTimerLayout.setVisibility(View.INVISIBLE);
        promptImage.setVisibility(View.INVISIBLE);
        if (isOnStop) {
            startCountdown(remainingTime);
        } else {
            syncRoundStatus();
        }
    }

    /**
     * Starts a countdown of freeSeconds plus the given seconds when no timer runs. RoundTickTask
     * shows countTime - 15 while above 15, then switches to betting at 15. Example: freeSeconds 10
     * and 20 give 30, so 15 idle seconds counted down on the digits, then 15 betting seconds.
     */
    public void startCountdown(int remainingTime_) {
        if (roundTimer == null) {
            countTime = freeSeconds + remainingTime_;
            roundTimer = new Timer();
            roundTimer.schedule(new RoundTickTask(), 0L, 1000L);
        }
        if (promptImage.getVisibility() == View.INVISIBLE) {
            promptImage.setBackgroundResource(R.drawable.ivp_game_fruit_free);
            promptImage.setVisibility(View.VISIBLE);
        }
        if (betTimerLayout.getVisibility() == View.INVISIBLE) {
            betTimerLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Stops everything a round runs: the wheel, the stop cells, betting, button dimming, the
     * countdown timer and the screen watcher; reloadRoom creates a new watcher.
     */
    @SuppressLint("NewApi")
    public void resetGameState() {
        resetRound();
        stopPos0 = -1;
        stopPos1 = -1;
        stopPos2 = -1;
        betEnabled = false;
        for (int i = 0; i < fruitButtons.length; i++) {
            fruitButtons[i].setAlpha(1.0f);
        }
        if (roundTimer != null) {
            roundTimer.cancel();
            roundTimer = null;
        }
        if (stepHandler != null) {
            stepHandler.removeCallbacks(stepRunnable);
        }
        if (eventWatcher != null) {
            eventWatcher.unregister();
            eventWatcher = null;
        }
    }

    /**
     * Shown once per user: the stored flag is cleared before the tip is added to the private chat.
     */
    public void showFirstPrizeTip() {
        if (isFirstRound == 1
                && AppConfig.isFruitFirstPrize(chatActivity, roomData.userId)) {
            AppConfig.setFruitFirstPrize(chatActivity, roomData.userId, false);
            String msg = getString(R.string.imi_fruit_first_prize);
            WebChatBridge.addSystemTip(roomData.privateChatView, msg,
                    Boolean.valueOf(true), this);
            WebChatBridge.addSystemTipItem(roomData.privateChatView, msg,
                    Boolean.valueOf(true), this);
        }
    }

    protected void hideEmojiPanel() {
        hideEmojiInput();
    }

    /**
     * Applies a seal to the matching audience entry and to the selected audience; if this user set
     * it, the public tab is selected.
     */
    protected void updateAudienceSeal(int operatorId, int audienceId, int sealId) {
        for (int index = 0; index < audiencePanel.getAudiences().size(); index++) {
            if (audiencePanel.getAudiences().get(index).getId() == audienceId) {
                audiencePanel.getAudiences().get(index).setSeal(sealId);
                roomData.selectedAudience.setSeal(sealId);
                audienceView.getAudienceAdapter().notifyDataSetChanged();
                break;
            }
        }
        if (operatorId == roomData.userId) {
            selectTab(0);
        }
    }

    /**
     * 1002 forwards a view click, 1003 a seal change (operator in obj, audience and seal in the
     * args), 1026 a menu action.
     */
    @Override
    protected void onRoomMsgSwitch(Message msg) {
        switch (msg.what) {
            case 1002:
                onClick((View) msg.obj);
                break;
            case 1003:
                updateAudienceSeal(((Integer) msg.obj).intValue(), msg.arg1, msg.arg2);
                break;
            case 1026:
                handleRoomAction(msg.arg1);
                break;
            default:
                break;
        }
    }

    /**
     * 8001 closes the menu for registered users, 8002 opens the fruit panel, 8003 aims public chat
     * at the selected user, and 8004 whispers to them. Guests get the login prompt for 8001, 8003
     * and 8004.
     */
    private void handleRoomAction(final int act) {
        switch (act) {
            case 8001:
                if (roomData.userId < 0) {
                    showLoginPromptDlg(2333);
                    return;
                }
                audienceView.hideMenu();
                break;
            case 8002:
                if (emojiShown) {
                    emojiShown = false;
                    emojiPanel.setVisibility(View.GONE);
                }
                inputMethodManager.hideSoftInputFromWindow(
                        afterInputEdit.getWindowToken(), 0);
                openFruitPanel();
                audienceView.hideMenu();
                break;
            case 8003:
                if (roomData.userId < 0) {
                    showLoginPromptDlg(2333);
                    return;
                }
                setTalkUser(roomData.selectedAudience);
                setTalkTarget(false, 0);
                audienceView.hideMenu();
                sendToAll = false;
                clearButton.setVisibility(View.VISIBLE);
                afterInputEdit.setHint(getString(R.string.imi_chatroom_chat_to,
                        roomData.selectedAudience.name));
                inputEdit.setHint(getString(R.string.imi_chatroom_chat_to,
                        roomData.selectedAudience.name));
                break;
            case 8004:
                if (roomData.userId < 0) {
                    showLoginPromptDlg(2333);
                    return;
                }
                // Whispering needs rich level 8 or VIP level 2.
                if (AppConfig.getUser(chatActivity).richLevel < 8
                        && AppConfig.getUser(chatActivity).vipLevel < 2) {
                    showToast(R.string.imi_const_tip_whisper_limited);
                    return;
                }
                setTalkUser(roomData.selectedAudience);
                setTalkTarget(true, 1);
                audienceView.hideMenu();
                String target = CommonUtils
                        .truncateNickname(roomData.selectedAudience.name);
                sendToAll = false;
                clearButton.setVisibility(View.VISIBLE);
                afterInputEdit.setHint(getString(R.string.ivp_chatroom_whisper_to, target));
                inputEdit.setHint(getString(R.string.ivp_chatroom_whisper_to, target));
                break;
            default:
                break;
        }
    }

    /**
     * Actions chosen in the info dialog go through handleRoomAction.
     */
    private void initAudienceDialog() {
        audienceInfoDialog = new AudienceInfoDialog(this,
                R.style.imi_GiftStarDialog,
                new AudienceInfoDialog.InfoDialogListener() {
                    @Override
                    public void onAction(int action) {
                        handleRoomAction(action);
                    }
                });
    }

    /**
     * Example: at density 3.0 the dialog becomes 1020 x 1260 px.
     */
    public void sizeDialog(Dialog dialog) {
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.width = (int) (340 * AppConfig.density);
        lp.height = (int) (420 * AppConfig.density);
        dialog.getWindow().setAttributes(lp);
    }

    /**
     * Called with the audience page's panel and view; its exchange button reuses
     * inputClickListener, which opens the fruit panel.
     */
    @Override
    public void setAudiencePanelAndView(AudiencePanel audiencePanel, AudiencePanel.AudienceView audienceView) {
        this.audienceView = audienceView;
        this.audiencePanel = audiencePanel;
        this.audienceView.getLlExchange().setOnClickListener(inputClickListener);
    }

    public RoomData getChatState() {
        return roomData;
    }

    /**
     * 处理跳转页面返回结果
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A successful result for request 2337 closes the bind-mobile dialog if one was created.
        if (resultCode == RESULT_OK && requestCode == 2337 && bindMobileDialog != null) {
            bindMobileDialog.dismiss();
        }
    }

    /**
     * Counts ticks and resets the count when it finishes.
     */
    class FlashTimer extends CountDownTimer {
        int tickCount = 0;

        public FlashTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            tickCount = 0;
        }

        @Override
        public void onTick(long millisUntilFinished) {
            int step = tickCount % 2;
            tickCount++;
        }
    }

    /**
     * Blinks one cell: each tick at an odd multiple of 250 ms remaining clears the cell, the
     * others restore it. Example: 1250 ms left gives 5, cleared; 1000 ms gives 4, restored. The
     * cell ends restored.
     */
    class PrizeBlinkTimer extends CountDownTimer {
        public int fruitIndex = -1;

        public PrizeBlinkTimer(int fruitIndex_int, long millisInFuture,
                               long countDownInterval) {
            super(millisInFuture, countDownInterval);
            fruitIndex = fruitIndex_int;
        }

        @Override
        public void onFinish() {
            refreshFruit();
        }

        @Override
        public void onTick(long millisUntilFinished) {
            if ((int) millisUntilFinished / 250 % 2 == 1) {
                fruitIcons[fruitIndex].setBackgroundResource(0);
            } else {
                refreshFruit();
            }
            fruitIcons[fruitIndex].setVisibility(View.VISIBLE);
        }

        /**
         * Lucky rounds restore a lucky cell with the reverse image and stopPos0 with the forward
         * one.
         */
        public void refreshFruit() {
            if (luckyFlag == 0) {
                fruitIcons[fruitIndex]
                        .setBackgroundResource(R.drawable.ivp_game_fruit_positive);
            } else {
                if (fruitIndex == stopPos0) {
                    fruitIcons[fruitIndex]
                            .setBackgroundResource(R.drawable.ivp_game_fruit_positive);
                } else {
                    fruitIcons[fruitIndex]
                            .setBackgroundResource(R.drawable.ivp_game_fruit_reverse);
                }
            }
        }
    }

    /**
     * Animates the reveal view for one cell, the frame counting down with the time left. At the
     * end, the final stop resets the stop cells and shows the win result, while the first lucky
     * stop restarts the wheel for the second.
     */
    public class PrizeRevealTimer extends CountDownTimer {
        public int fruitIndex = 0;

        public PrizeRevealTimer(int fruitIndex_long, long millisInFuture,
                                long countDownInterval) {
            super(millisInFuture, countDownInterval);
            fruitIndex = fruitIndex_long;
        }

        @Override
        public void onFinish() {
            prizeFruitView.setBackgroundResource(0);
            prizeFruitView.setVisibility(View.INVISIBLE);
            // For a lucky round this applies only to stopPos2; resetting the stops here also keeps
            // the check below from matching.
            if (luckyFlag == 0
                    || ((luckyFlag == 1 && fruitIndex == stopPos2))) {
                clearPrizeHighlight();
                stopPos0 = -1;
                stopPos1 = -1;
                stopPos2 = -1;
                showWinResult();
            }
            if (luckyFlag == 1 && fruitIndex == stopPos1) {
                firstLuckyDone = false;
                stepHandler
                        .postDelayed(stepRunnable, stepDelay);
            }
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Example: 1200 ms left gives frame 4.
            int stepIndex = (int) millisUntilFinished / 300;
            FruitBetView.setPrizeFrame(prizeFruitView, fruitIndex,
                    stepIndex);
        }
    }

    /**
     * Ticks every second on the Timer thread and does its work on the UI thread. In betting
     * (status 1) it shows countTime and dims the cells again at 15; otherwise it shows countTime -
     * 15 until the count reaches 15 and then opens betting. When the betting count reaches 0 the
     * prize phase starts and the timer stops.
     */
    public class RoundTickTask extends TimerTask {
        @Override
        public void run() {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    playSound(soundCountTimer);
                    if (countTime > 0) {
                        if (roundStatus == 1) {
                            if (countTime == 15) {
                                dimFruitButtons();
                            }
                            FruitBetView.setTimerDigits(timerDigit1,
                                    timerDigit2, countTime);
                            LogUtil.info(TAG, "stage1: countTime= "
                                    + countTime);
                            // The fruit guide is shown while countTime is 14 or more, until the
                            // guide is marked as shown, which happens on the first bet touch.
                            if (countTime >= 14
                                    && !AppConfig.isFruitGuideShown(chatActivity)) {
                                guideBg.setVisibility(View.VISIBLE);
                                guideFruit
                                        .setVisibility(View.VISIBLE);
                                guideFruitHand
                                        .setVisibility(View.VISIBLE);
                            }
                        } else if (countTime > 15) {
                            LogUtil.info(TAG, "stage4: countTime= "
                                    + (countTime - 15));
                            FruitBetView
                                    .setTimerDigits(timerDigit1, timerDigit2,
                                            countTime - 15);
                        } else {
                            // Reaching 15 outside betting starts a betting round: status 1, bets
                            // allowed, old totals cleared and the round label refreshed.
                            roundStatus = 1;
                            playSound(soundPrepareBet);
                            betEnabled = true;
                            clearBetTexts();
                            dimFruitButtons();
                            promptImage
                                    .setBackgroundResource(R.drawable.ivp_game_fruit_click);
                            FruitBetView.setTimerDigits(timerDigit1,
                                    timerDigit2, countTime);
                            LogUtil.info(TAG,
                                    "stage 4->1: countTime= "
                                            + countTime);
                            roundNumText.setText(getString(R.string.imi_fruit_roundnum, roundNum));
                        }
                        countTime--;
                    } else {
                        // Only a betting countdown acts at 0.
                        if (roundStatus == 1) {
                            roundStatus = 2;
                            roundActive = true;
                            playSound(soundWaitPrize);
                            startPrizePhase(false);
                            betTimerLayout.setVisibility(View.INVISIBLE);
                            timerDigit1.setBackgroundResource(0);
                            timerDigit2.setBackgroundResource(0);
                            promptImage
                                    .setBackgroundResource(R.drawable.ivp_game_fruit_wait_prize);
                            betEnabled = false;
                            if (roundTimer != null) {
                                roundTimer.cancel();
                                roundTimer = null;
                            }
                        }
                    }
                }
            });
        }
    }

    /**
     * Clears chatClosed before connecting, so sends are accepted again once this attempt starts.
     */
    class ChatConnectTask implements Runnable {
        @Override
        public void run() {
            chatClosed = false;
            connectChat();
        }
    }
}
