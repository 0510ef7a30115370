/*
 * Runs the shared screen of a live room: the audience strip, public and private chat, floating
 * hearts, gift and prize banners, and the follow, guard, honor and "more" panels, for subclasses
 * that supply isMobileRoom and onLiveRoomReady. initView binds the views, and initEvent wires
 * adapters and listeners and starts a one-minute audience refresh. When onGetEnterRoomData is
 * called it builds the ChatManager, starts the heart and gift loops, adds the more panel and
 * fetches the guard list, which then builds the guard panels and loads host data. The chat
 * connection runs on a named background thread started through RtmpHandler messages, and chat
 * callbacks post their view work through runOnUiThread. onDestroy stops the handlers, releases the
 * gift players and shuts the message client.
 */
package com.welvidor.natives.ivp.mobile;

import a5.MessageClient;
import a5.MessageConnection;

import af.TalkUtils;

import ai.GiftPlayAction;
import ai.HeadUrlFinder;
import ai.UserDialogAction;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Rect;
import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.BounceInterpolator;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import bi.SharePopup;

import butterknife.BindView;

import ci.GiftManager;
import ci.GiftPlayer;
import ci.InputHelper;

import com.google.gson.JsonSyntaxException;
import com.welvidor.natives.ivp.chatroom.entity.HonorResponseInfo;
import com.welvidor.natives.ivp.common.activity.IvpFirstChargeActivity;
import com.welvidor.natives.ivp.common.activity.IvpNewNobleActivity;
import com.welvidor.natives.ivp.common.activity.IvpWebViewActivity;
import com.welvidor.natives.ivp.common.bean.ActivitiesInfo;
import com.welvidor.natives.ivp.common.bean.GiftTrackBean;
import com.welvidor.natives.ivp.common.bean.GuardUserInfo;
import com.welvidor.natives.ivp.common.bean.response.EnterRoomData;
import com.welvidor.natives.ivp.common.bean.response.UserMsgBean;
import app.network.error.ApiException;
import com.welvidor.natives.ivp.common.widget.GiftTrackView;
import com.welvidor.natives.ivp.common.widget.MarqueeTextView;
import com.welvidor.natives.ivp.gift.StoreExtraInfo;
import com.welvidor.natives.ivp.mobile.bean.AudienceUserBean;
import com.welvidor.natives.ivp.mobile.bean.HostImageBean;
import com.welvidor.natives.ivp.mobile.bean.HostInfoViewBean;
import com.welvidor.natives.ivp.mobile.bean.KeyBoardBean;
import com.welvidor.natives.ivp.mobile.bean.MobHostBean;
import com.welvidor.natives.ivp.mobile.bean.MobUserBean;
import com.welvidor.natives.ivp.mobile.bean.TalkToBean;
import com.welvidor.natives.ivp.mobile.ui.HostInfoView;
import com.welvidor.natives.ivp.mobile.ui.MobBeGuardPanel;
import com.welvidor.natives.ivp.mobile.ui.MobGuardPanel;
import com.welvidor.natives.ivp.mobile.ui.MobMorePanel;
import com.welvidor.natives.ivp.mobile.ui.NormalGiftView;
import com.welvidor.natives.ivp.mobile.util.CleanSenseUtil;
import com.welvidor.natives.ivp.sdk.R;

import df.BaseLiveRoomActivity;
import df.GiftResources;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

import lf.FollowManager;
import lf.ShareManager;

import me.yifeiyuan.library.PeriscopeLayout;

import mf.HttpClient;

import ng.GiftLoader;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.libsdl.app.GiftThread;

import rf.ApiRequest;
import rf.RoomApiRequest;

import sf.ApiParams;
import sf.AudienceParams;
import sf.UrlHelper;

import si.PasswordStore;

import tf.ApiObserver;

import vf.ChatEventListener;
import vf.GiftPlayCallback;
import vf.LiveEventListener;
import vf.StreamEventListener;

import we.ChatAction;
import com.welvidor.natives.ivp.chatroom.interf.GiftTrackViewAction;
import we.MessageSender;

import xe.ReportDialog;

import xf.BadgeUtils;
import xf.DensityUtils;
import xf.DialogHelper;
import xf.FlyTextManager;
import xf.JsonUtils;
import xf.RoundedBackgroundSpan;
import xf.StringFormatter;
import xf.TextFilter;

import xh.ChatManager;

import yd.Logger;
import yd.PreferenceUtils;
import yd.ScreenUtils;
import app.ui2.ToastUtils;

import yf.PrivateChatDialog;
import yf.ProfileDialog;
import yf.TalkTipDialog;

import yh.AudienceAdapter;
import yh.TalkHistoryAdapter;

import zh.HonorDialog;

/**
 * 直播间页面基类
 */
public abstract class IvpBaseLiveRoomActivity extends BaseLiveRoomActivity
        implements UserDialogAction, HeadUrlFinder, GiftPlayAction, MessageConnection.MessageListener,
        ChatEventListener, ChatAction, GiftTrackViewAction, LiveEventListener,
        StreamEventListener, InputHelper.Listener, View.OnClickListener, MessageSender {

    static {
        // Runs once, when the class is first initialized, so the native library is loaded before
        // any instance exists; if loading fails the JVM throws UnsatisfiedLinkError and the class
        // cannot be used.
        System.loadLibrary("C2dxEngine");
    }

    public static final String logTag = "IvpBaseLiveRoomActivity";
    public static final String touchTipKey = "isShowedTouchTip";
    /**
     * Cap used by onNewChatMessage, which drops the oldest entry only when the size is already
     * above this value and then adds, so chatMessages settles at 101 entries, not 100.
     */
    public static final int MAX_CHAT_MESSAGES = 100;
    public static final String FROM_KEY = "from";
    public static final String NOTIFICATION_SOURCE = "notification";

    public static final int STATE_ONE = 1;
    public static final int STATE_TWO = 2;
    public static final int STATE_THREE = 3;
    public static final int STATE_FOUR = 4;

    public static final String CHAT_FMS_THREAD_NAME = "ChatFms_Thread";

    /**
     * Maps a user id, as a decimal string, to the System.currentTimeMillis() value recorded by
     * onUserBanned; removeExpiredBans drops entries older than ten minutes and updateAudienceList
     * hides the users still listed.
     */
    public Map<String, Long> mutedUserTimes = new HashMap<String, Long>();
    /**
     * Seeded from the "totalnum" field of each audience response, then moved by one in addAudience
     * and removeAudienceByUid, which clamp it at zero before showing it in audienceCountView.
     */
    public int audienceCount = 0;
    public boolean isFollowed;
    public boolean isShowingGuard = false;
    /**
     * The activity passes itself to the client; connectMessageServer opens the connection, and
     * disconnectMessageServer and onDestroy call shutdown on it.
     */
    public MessageClient messageClient = new MessageClient(this);
    /**
     * Collects parsed entries across the one or two pages of a single refresh cycle;
     * refreshAudienceList receives it once the last page arrives, and it is cleared after that
     * hand-off or on a request error.
     */
    public List<AudienceUserBean> pendingAudience = new ArrayList<>();
    public List<GuardUserInfo> guardUsers = new ArrayList<>();
    /**
     * The same list object is handed to AudienceAdapter and passed again through setData, so every
     * insert or removal here changes what the adapter shows; addAudience and addAudienceSorted
     * keep it ordered by descending sort value.
     */
    public ArrayList<AudienceUserBean> audienceList; // 观众列表数据
    public List<ActivitiesInfo> activitiesList = new ArrayList<>();
    /**
     * Target of public chat; a target id of 0, as set by resetTalkTarget, makes sendTalkMessage
     * send with tt 0 instead of 1.
     */
    public TalkToBean publicTalkTarget = new TalkToBean();//说话对象
    /**
     * Target of private chat; initPrivateTarget defaults it to the host, and setPrivateTalkTarget
     * or updatePrivateTalkTarget overwrite it.
     */
    public TalkToBean privateTalkTarget = new TalkToBean();//私聊对象
    public AudienceAdapter audienceAdapter; // 观众列表适配器
    public TalkHistoryAdapter talkHistoryAdapter; // 聊天记录列表适配器
    public RecyclerView audienceListView; // 观众列表控件
    public RecyclerView talkHistoryListView; // 聊天记录列表控件
    public KeyBoardBean keyBoardInfo; //软键盘高度和状态
    public RelativeLayout prepareKeyboardLayout;
    public ViewSwitcher inputSwitcher;
    public EditText talkInput;
    @BindView(R.id.close_iv)
    public ImageView mFinishCloseIv; // 退出直播间
    @BindView(5665)
    public FrameLayout mFlClose;
    @BindView(6088)
    public FrameLayout mFlContent;
    public ImageView publicButton;
    public ImageView cameraButton;
    public ImageView giftButton;
    public View actionControlView;
    public View finishBroadcastLayout;
    public ImageView shareWechatView;
    public ImageView shareCircleView;
    public ImageView shareQqView;
    public ImageView shareQzoneView;
    public InputHelper inputHelper;
    public ProfileDialog userDialog;
    public ProfileDialog hostDialog;
    public ProfileDialog carDialog;
    public PrivateChatDialog privacyChatDialog;

    public AnimatorSet inputAnimatorSet;
    public ObjectAnimator hideAnimator;
    public ObjectAnimator actionTranslateAnimator;
    public ObjectAnimator titleTranslateAnimator;
    public ObjectAnimator actionRestoreAnimator;
    public ObjectAnimator headRestoreAnimator;
    public ObjectAnimator followHeartFadeAnimator;
    public AnimatorSet followAnimatorSet;
    public ObjectAnimator loadingSlideAnimator;
    public ImageView loadingView;
    public AnimationDrawable loadingAnimation;

    public FrameLayout parentLayout;
    public ImageView privateButton; // 私聊按钮
    public ImageView moreButton; // 更多按钮
    public ImageView morePointView; // 更多按钮右上角红点
    public ImageView privatePointView; // 私聊按钮右上角红点
    public ObjectAnimator privatePointAnimator;

    public MobMorePanel morePanel; // 更多选项滑出布局
    public MobGuardPanel guardPanel;
    public MobBeGuardPanel beGuardPanel;

    public ImageView rankButton;

    public ImageView firstChargeView; // 首冲按钮
    public ImageView newNobleView; // 新贵族按钮
    public DateChangedReceiver dateChangedReceiver;
    public BroadcastReceiver receiver;
    /**
     * Lines of private chat, appended and trimmed only inside runOnUiThread in onNewChatMessage
     * and handed to PrivateChatDialog; sendWelcomeMessage treats an empty list as "no conversation
     * yet".
     */
    public ArrayList<SpannableStringBuilder> chatMessages; // 私聊消息数据
    public int welfareState;

    public HonorDialog honorDialog;
    public boolean isMediaPlayer;
    public ArrayList<AudienceUserBean> newEnterAudience;
    public View bottomBarView;
    public View winPrizeView; // 中奖后控件背景
    public TextView winNickView; // 中奖后控件昵称
    public TextView winPrizeText; // 中奖后控件描述
    /**
     * 观看多久后刷新观众列表
     */
    public static int refreshIntervalMs = 60 * 1000;
    public Handler refreshHandler = new Handler();
    /**
     * Fetches page 0 of the audience and then reposts itself, so it repeats every
     * refreshIntervalMs until onDestroy removes all callbacks from refreshHandler.
     */
    public Runnable refreshRunnable = new Runnable() {
        @Override
        public void run() {
            requestAudienceList(0);
            refreshHandler.postDelayed(this, refreshIntervalMs);
        }
    };
    /**
     * Filled by onCommand with heart positions and drained one entry per cycle by PlayHeartThread;
     * the blocking queue lets the chat side add while the background thread polls.
     */
    public BlockingQueue<Integer> heartQueue = new LinkedBlockingQueue<>();//心串列表
    /**
     * Set by disconnectMessageServer and onDestroy, cleared by FmsConnectTask before it connects;
     * sendTalkMessage reads it inside chatLock and sends nothing while it is true.
     */
    public boolean isChatStopped = false;
    public boolean isChatConnected = false;
    // 连接服务器线程
    public Thread chatThread;
    /**
     * Counts failed connect results handled by RtmpHandler; it goes up to 3 retries and is reset
     * to 0 when the handler gives up.
     */
    public int reconnectCount;
    public final Object chatLock = new Object();
    /**
     * Built while the activity is constructed on the main thread, so its messages run on the main
     * looper; onDestroy clears and nulls it, and onConnectResult checks for null before posting.
     */
    public Handler rtmpHandler = new RtmpHandler();
    public boolean liveStarted = false;
    public ImageView backgroundImage;
    public FrameLayout playMediaFrame; // 点击收起键盘
    //主播简介头像
    public HostInfoView hostInfoView;
    //简介关注按钮
    public TextView focusView;
    public TextView audienceCountView;
    public TextView remainsCoinsView;
    /**
     * Holds the two NormalGiftView slots offered in initEvent and is handed to ChatManager in
     * onGetEnterRoomData.
     */
    public LinkedBlockingQueue<NormalGiftView> giftViewQueue;
    public MobLiveRoomData liveRoomData; //守护请求需要的数据模型类
    public String hostImageUrl;
    public PlayHeartHandler playHeartHandler;
    public GiftManager giftManager;
    public ChatManager chatManager;
    /**
     * Parsed from mEnterUserMsg in onGetEnterRoomData; refreshAudienceList and buyGuard turn it
     * into this user's own audience entry.
     */
    public UserMsgBean enterUserMsg;
    public ViewTreeObserver.OnGlobalLayoutListener keyboardLayoutListener;
    /**
     * True while the input is in use; the chat-list touch listener and the click handler only hide
     * the keyboard when it is set, and restoreActionButtons clears it.
     */
    public boolean inputFocused;
    public boolean isPrivateChat;
    /**
     * Set by showCarDialog so that the dismiss callback fired when the user dialog closes keeps
     * containerView hidden behind the car dialog; that callback clears it again.
     */
    public boolean carDialogPending;
    /**
     * When true, the next animateKeyboard call only clears it and moves nothing, so one keyboard
     * change is ignored.
     */
    public boolean skipKeyboardToggle;
    /**
     * Number of audience pages parsed in the current cycle; parseAudienceList uses it to stop
     * after the second page.
     */
    public int audiencePageCount;
    public FlyTextManager flyTextManager;
    public MarqueeTextView flyTextView;
    public FrameLayout layoutContainer;
    public ImageView inputClearView;
    public Button finishReturnButton;
    public Button sendTalkButton;
    public CheckBox talkCheckBox;
    public ViewStub touchTipStub;
    public View touchTipView;
    public ViewStub userPrepareStub;
    public View userPrepareView;
    public ViewStub hostPrepareStub;
    public View hostPrepareView;
    public View containerView;
    public View headView;
    public PeriscopeLayout heartBreakLayout;
    public NormalGiftView normalGiftView1;
    public NormalGiftView normalGiftView2;
    public GiftTrackView giftTrackView;


    @Override
    public int getLayoutId() {
        return R.layout.ivp_live_room;
    }

    @Override
    public void initStatusBar() {
        unLightStatusBar();
    }

    @Override
    public boolean useEventBus() {
        // Needed so the sticky getHostImage subscriber below receives HostImageBean events.
        return true;
    }

    /**
     * Measured in initView and subtracted from the learned keyboard height in the keyboard
     * animations.
     */
    public int statusBarHeight;

    @Override
    public void initView() {
        super.initView();
        // ADJUST_RESIZE makes the window shrink when the keyboard opens, which is what
        // checkKeyboardState measures through the visible display frame; STATE_HIDDEN keeps the
        // keyboard closed on entry.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
                | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        //状态栏高度
        statusBarHeight = ScreenUtils.getStatusBarHeight(mContext);
        finishReturnButton = findViewById(R.id.ivp_live_finish_return);
        touchTipStub = findViewById(R.id.ivp_live_touch_tip_stub);
        containerView = findViewById(R.id.live_room_rl_container);
        prepareKeyboardLayout = findViewById(R.id.ivp_live_prepare_keybord);
        normalGiftView1 = findViewById(R.id.live_room_normal_gift_1);
        normalGiftView2 = findViewById(R.id.live_room_normal_gift_2);
        publicButton = findViewById(R.id.public_btn);
        cameraButton = findViewById(R.id.camera_btn);
        giftButton = findViewById(R.id.gift_btn);
        privateButton = findViewById(R.id.private_btn);
        rankButton = findViewById(R.id.rank_btn);
        moreButton = findViewById(R.id.more_btn);
        bottomBarView = findViewById(R.id.ll_bottom_bar);
        shareWechatView = findViewById(R.id.share_wechat);
        layoutContainer = findViewById(R.id.layoutcontainer);
        shareCircleView = findViewById(R.id.share_circle);
        shareQqView = findViewById(R.id.share_qq);
        shareQzoneView = findViewById(R.id.share_qzone);
        parentLayout = findViewById(R.id.parent);
        remainsCoinsView = findViewById(R.id.remains_coins);
        sendTalkButton = findViewById(R.id.send_talk_btn);
        talkCheckBox = findViewById(R.id.ivp_live_input_cb);
        audienceListView = findViewById(R.id.audience_list);
        talkHistoryListView = findViewById(R.id.talk_history_list);
        playMediaFrame = findViewById(R.id.play_media_frame_layout);
        finishBroadcastLayout = findViewById(R.id.finish_broadcast_layout);
        inputSwitcher = findViewById(R.id.user_input_switcher);
        talkInput = findViewById(R.id.input_talk_edt);
        headView = findViewById(R.id.live_room_head);
        ImageView watermarkView = (ImageView) findViewById(R.id.iv_mob_watermark);
        heartBreakLayout = findViewById(R.id.heart_break_anim_rl);
        actionControlView = findViewById(R.id.ivp_live_action_control);

        // The end-of-broadcast layout starts hidden.
        finishBroadcastLayout.setVisibility(View.GONE);
        // 头像等资料
        hostInfoView = findViewById(R.id.view_host_info);
        // The avatar and follow text live inside HostInfoView, so their click handling is routed
        // to this activity's onClick.
        hostInfoView.getIvAvatar().setOnClickListener(this);
        audienceCountView = hostInfoView.getTvAudienceNum();
        focusView = hostInfoView.getTvFocus();
        focusView.setOnClickListener(this);
        firstChargeView = findViewById(R.id.iv_first_charge);
        newNobleView = findViewById(R.id.iv_new_noble);
        firstChargeView.setOnClickListener(this);
        newNobleView.setOnClickListener(this);
        privateButton.setOnClickListener(this);

        winPrizeText = findViewById(R.id.tv_win_prize);
        privatePointView = findViewById(R.id.iv_private_point);
        morePointView = findViewById(R.id.iv_more_point);
        // Blinks the private-chat dot by fading alpha from 1 to 0 and back, repeating without end;
        // it starts only for viewers, and showPrivateChatDialog ends it once the dialog opens.
        privatePointAnimator = ObjectAnimator.ofFloat(privatePointView, "alpha", 1f, 0f);
        privatePointAnimator.setRepeatMode(ValueAnimator.REVERSE);
        privatePointAnimator.setRepeatCount(ValueAnimator.INFINITE);
        if (!isHostUser()) {
            privatePointAnimator.start();
        }
        winPrizeView = findViewById(R.id.ll_win_prize);
        winNickView = findViewById(R.id.tv_win_nick);
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public void initEvent() {
        super.initEvent();
        // Clears every margin of the input switcher so it starts flush; the keyboard animations
        // move containerView instead.
        ScreenUtils.setMargins(
                inputSwitcher,
                0,
                0,
                0,
                0);
        startNetworkStateReceiver();
        keyBoardInfo = new KeyBoardBean();
        // 初始化装载观众列表模型类
        audienceList = new ArrayList<AudienceUserBean>();
        newEnterAudience = new ArrayList<AudienceUserBean>();
        // 初始化装载聊天信息的模型类
        chatMessages = new ArrayList<SpannableStringBuilder>();
        liveRoomData = new MobLiveRoomData();
        giftViewQueue = new LinkedBlockingQueue<>();
        normalGiftView1.setFindHeadUrlByIdAction(this);
        normalGiftView1.setShowUserDialogAction(this);
        normalGiftView2.setFindHeadUrlByIdAction(this);
        normalGiftView2.setShowUserDialogAction(this);
        // Both gift views are queued, view 1 first, so the queue starts with two free display
        // slots before ChatManager receives it.
        giftViewQueue.offer(normalGiftView1);
        giftViewQueue.offer(normalGiftView2);

        // 初始化观众列表
        audienceListView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL,
                false));
        // 初始化聊天记录列表
        talkHistoryListView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL,
                false));

        //初始化观众列表适配器
        audienceAdapter = new AudienceAdapter(this, audienceList, mRoomId, liveRoomData.getDialogType());
        audienceAdapter.setOnUserClickListener(this);
        audienceListView.setAdapter(audienceAdapter);
        // 初始化聊天记录列表适配器
        talkHistoryAdapter = new TalkHistoryAdapter();
        talkHistoryListView.setAdapter(talkHistoryAdapter);
        // 设置监听
        mFinishCloseIv.setOnClickListener(this);
        publicButton.setOnClickListener(this);
        sendTalkButton.setOnClickListener(this);
        finishReturnButton.setOnClickListener(this);
        talkHistoryListView.setOnClickListener(this);
        // Returns false so the list still scrolls; the touch only closes the soft keyboard, and
        // only while inputFocused is set.
        talkHistoryListView.setOnTouchListener((View v, MotionEvent event) -> {
                Logger.d(IvpBaseLiveRoomActivity.logTag, "mTalkHistoryListView ontouch");
                if (inputFocused) {
                    InputMethodManager imm = (InputMethodManager) IvpBaseLiveRoomActivity.this.getSystemService(
                            Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(IvpBaseLiveRoomActivity.this.talkInput.getWindowToken(),
                            0);
                }
                return false;
        });
        playMediaFrame.setOnClickListener(this);
        finishBroadcastLayout.setOnClickListener(this);
        privateButton.setOnClickListener(this);
        rankButton.setOnClickListener(this);
        moreButton.setOnClickListener(this);
        registerKeyboardListener();
        // The first page is fetched at once; the timer posted next fires the first repeat after
        // refreshIntervalMs, 60 seconds.
        requestAudienceList(0);

        refreshHandler.postDelayed(refreshRunnable, refreshIntervalMs);
        initCleanSense();
        initGiftTrack();
        initFlyTextUtil();
        // On a finger-down while a panel or the honor dialog is open (canDismissPanels false), the
        // touch closes them and is consumed; otherwise it passes through to the views below.
        actionControlView.setOnTouchListener((View v, MotionEvent event) -> {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    if (!canDismissPanels()) {
                        dismissPopups();
                        return true;
                    }
                }
                return false;
        });
        bindCheckListener();
        initInputHelper();
        // Sets the public target to nobody and restores the default hint, so the first send goes
        // to the room with tt 0.
        resetTalkTarget();
    }

    /**
     * Looks up the marquee view and creates the FlyTextManager that sendFlyText and setFlyText
     * use.
     */
    public final void initFlyTextUtil() {
        flyTextView = (MarqueeTextView) findViewById(R.id.fly_tv);
        flyTextManager = new FlyTextManager(this, false);
    }

    /**
     * Puts the shared CleanSenseUtil into its PREPARE state for this head view;
     * showTouchTipIfNeeded or the touch-tip click later moves it to LIVING.
     */
    public final void initCleanSense() {
        CleanSenseUtil.getInstance().setLiveState(CleanSenseUtil.LIVE_STATE.PREPARE);
        CleanSenseUtil.getInstance().init(headView, statusBarHeight);
    }

    /**
     * The gift track starts invisible; showGiftTrack makes it visible on the first event and
     * hideGiftTrack hides it again.
     */
    public final void initGiftTrack() {
        giftTrackView = findViewById(R.id.ivp_gift_track);
        giftTrackView.setVisibility(View.INVISIBLE);
        giftTrackView.setGiftTrackViewAciton(this);
    }

    /**
     * Attaches the gift animation container and starts ChatManager's gift player if one exists, so
     * call it after onGetEnterRoomData has created chatManager or the player will not start.
     */
    public void bindRunnerContainer() {
        mRoomC2dxUtils.bindContainer(layoutContainer, 0, new GiftPlayCallback() {
            @Override
            public void onPlayStart() {
                ChatManager manager = IvpBaseLiveRoomActivity.this.chatManager;
                if (manager != null) {
                    GiftPlayer giftPlayer = manager.getGiftPlayer();
                    if (giftPlayer != null) {
                        if (!giftPlayer.getGiftPlayStack().isEmpty()) {
                            giftPlayer.onGiftPlayOver();
                        }
                    }
                }
            }

            @Override
            public void onPlaySkip() {
                ChatManager manager = IvpBaseLiveRoomActivity.this.chatManager;
                if (manager != null) {
                    GiftPlayer giftPlayer = manager.getGiftPlayer();
                    if (giftPlayer != null) {
                        if (!giftPlayer.getGiftPlayStack().isEmpty()) {
                            giftPlayer.getGiftPlayStack().remove(0);
                            giftPlayer.onGiftPlayOver();
                        }
                    }
                }
            }

            @Override
            public void onPlayEnd() {

            }
        });
        if (chatManager != null && chatManager.getGiftPlayer() != null) {
            chatManager.getGiftPlayer().start();
        }
    }

    /**
     * 注册软键盘监听器，侦听软键盘高度变化以确定状态
     */
    public void registerKeyboardListener() {
        // Fires on every global layout of the parent; ADJUST_RESIZE causes such a layout whenever
        // the keyboard opens or closes.
        keyboardLayoutListener = () -> {
                checkKeyboardState();
        };
        //注册视图树全局布局更改监听器
        parentLayout.getViewTreeObserver().addOnGlobalLayoutListener(keyboardLayoutListener);
    }

    /**
     * The host cannot send gifts to itself; for viewers the host dialog is closed and the gift
     * button is clicked in code, so hostDialog must be set when this is called.
     */
    @Override public void onGiftClick() {
        if (isHostUser()) {
            ToastUtils.showText(this, "无法对自己使用送礼功能");
            return;
        }
        hostDialog.dismiss();
        giftButton.performClick();
    }

    public void stopLoadingAnimation() {
        if (loadingAnimation != null) {
            loadingAnimation.stop();
        }
    }

    /**
     * 集中取消动画
     */
    public final void cancelAnimations() {
        // Only loadingAnimation is nulled; the animator fields are cancelled but kept, and a later
        // start creates fresh animators anyway.
        if (loadingAnimation != null) {
            loadingAnimation.stop();
            loadingAnimation = null;
        }
        if (inputAnimatorSet != null) {
            inputAnimatorSet.cancel();
        }
        if (hideAnimator != null) {
            hideAnimator.cancel();
        }
        if (followHeartFadeAnimator != null) {
            followHeartFadeAnimator.cancel();
        }
        if (followAnimatorSet != null) {
            followAnimatorSet.cancel();
        }
        if (actionTranslateAnimator != null) {
            actionTranslateAnimator.cancel();
        }
        if (titleTranslateAnimator != null) {
            titleTranslateAnimator.cancel();
        }
        if (headRestoreAnimator != null) {
            headRestoreAnimator.cancel();
        }
        if (actionRestoreAnimator != null) {
            actionRestoreAnimator.cancel();
        }
        if (loadingSlideAnimator != null) {
            loadingSlideAnimator.cancel();
        }
        if (privatePointAnimator != null) {
            privatePointAnimator.cancel();
        }
    }

    /**
     * Rebuilds audienceList from the server list while keeping people who joined since the last
     * refresh, for example current [A(new), B] and server [B, C] gives [B, C], then this user's
     * own entry for viewers, then A inserted by sort.
     */
    public final void refreshAudienceList(List<AudienceUserBean> list) {
        Logger.log("" + list.size());
        //保留新进入的用户信息
        for (int i = 0; i < audienceList.size(); i++) {
            // Entries flagged as new arrivals are saved before the list is replaced, since the
            // server page may not contain them yet.
            if (audienceList.get(i).isNewEnter()) {
                newEnterAudience.add(audienceList.get(i));
            }
        }
        // 把最新的观众列表数据覆盖之前的数据
        audienceList.clear();
        // Replaces the whole list in place, keeping the object that the adapter already holds.
        audienceList.addAll(list);
        // Viewers put themselves back in, built from enterUserMsg; the host is never added to its
        // own audience.
        if (getUid() != mHostId) {  //添加自己
            if (enterUserMsg != null
                    && !TextUtils.isEmpty(enterUserMsg.toString())) {
                addAudienceSorted(AudienceUserBean.parseFromEnterMsg(enterUserMsg));
            }
        }
        // Hides users who are still muted before the saved arrivals are merged back.
        updateAudienceList(audienceList);
        // addAudienceSorted skips ids already present, so an arrival that is also on the server
        // page is not added twice.
        for (int i = 0; i < newEnterAudience.size(); i++) {
            addAudienceSorted(newEnterAudience.get(i));
        }
        newEnterAudience.clear();
        // Shows the total from the last response, not the size of the list.
        audienceCountView.setText(String.valueOf(audienceCount)); //刷新观众人数
        audienceAdapter.setData(audienceList); //刷新观众列表
    }

    /**
     * Sends the paged audience request; parseAudienceList handles success and may call this again
     * for page 1.
     */
    public final void requestAudienceList(int pageIndex) {
        HttpClient.getInstance().request(RoomApiRequest.create(AudienceParams.pageParams(pageIndex), mRoomId, 1))
                .subscribe(new ApiObserver<JSONObject>() {
            @Override
            public void onNext(JSONObject data) {
                Logger.log(data.toString());
                parseAudienceList(data);
            }

            // Errors drop the buffered pages. The next timer cycle requests again.
            @Override
            public void onError(Throwable e) {
                // A failure drops the partial pages, so the next cycle starts from page 0 with an
                // empty buffer.
                pendingAudience.clear();
                audiencePageCount = 0;
            }
        });
    }

    /**
     * Parses one audience page into pendingAudience and decides whether to fetch page 1 or publish
     * the result; the page counter goes up before the response code is checked.
     */
    public final void parseAudienceList(JSONObject data) {
        audiencePageCount++;
        // Only code 0 is handled; other codes leave the list and pendingAudience as they are.
        if (data.optInt("code", -1) == 0) {
            audienceCount = data.optInt("totalnum");
            Logger.log("mUserCounts: " + audienceCount);
            JSONArray array = data.optJSONArray("data");
            Logger.log("audience length:" + audiencePageCount + "," + array.length());
            for (int i = 0; i < array.length(); i++) {
                AudienceUserBean bean = new AudienceUserBean();
                JSONObject object = array.optJSONObject(i);
                int userId = object.optInt("userId", -1);
                // The host and entries with remove equal to 1 are skipped; a missing userId reads
                // as -1.
                if (userId != mHostId && object.optInt("remove") != 1) {
                    bean.setUid(userId);
                    bean.setAvatarUrl(UrlHelper.getAvatarUrl(object.optString("avatar")));
                    object.optString("nickName");
                    bean.setSort(object.optInt("sort"));
                    pendingAudience.add(bean);
                }
            }
            // 满页时继续请求下一页，最多两页
            if (array.length() == 40 && audiencePageCount < 2) {
                // A full page on the first call fetches page 1; for example 40 entries with count
                // 1 requests page 1, and 40 more with count 2 publishes up to 80 entries, so at
                // most two pages are read.
                requestAudienceList(1);
            } else {
                // A short page or the second page ends the cycle: publish, then reset buffer and
                // counter.
                refreshAudienceList(pendingAudience);
                pendingAudience.clear();
                audiencePageCount = 0;
            }
        }
    }

    /**
     * Opens the private dialog first and then sets the target, which replaces the host default
     * that initPrivateTarget writes when the dialog is first created.
     */
    @Override public void setPrivateTalkTarget(int ti, String tn, int level) {
        isPrivateChat = true;
        showPrivateChatDialog();
        privateTalkTarget.setmCurTi(ti);
        privateTalkTarget.setmCurTn(tn);
        privateTalkTarget.setmCurLevel(level);
        dismissAllDialogs();
    }

    /**
     * A target id of 0 means nobody in particular, so sendTalkMessage picks tt 0 for public chat.
     */
    @Override
    public void resetTalkTarget() {
        publicTalkTarget.setmCurLevel(0);
        publicTalkTarget.setmCurTn("");
        publicTalkTarget.setmCurTi(0);
        talkInput.setHint(getResources().getString(R.string.live_room_input_hint));
    }

    public final void showPrivateChatDialog() {
        // Barrage mode only applies to public chat, so the checkbox is hidden and the input is
        // cleared before the dialog opens.
        talkCheckBox.setVisibility(View.GONE);
        talkInput.setText("");
        if (privatePointAnimator != null) {
            privatePointAnimator.end();
        }
        privatePointView.setVisibility(View.GONE);
        setOverlayHidden(true);
        // The dialog is created once and then reused; initPrivateTarget sets the host as target
        // only on that first creation.
        if (privacyChatDialog == null) {
            privacyChatDialog = new PrivateChatDialog();
            initPrivateTarget();
        }
        privacyChatDialog.show(getSupportFragmentManager(), "privaceChatDialog");
    }

    /**
     * Shows and restarts the blinking dot that signals unread private messages.
     */
    private void showPrivatePoint() {
        privatePointView.setVisibility(View.VISIBLE);
        privatePointAnimator.start();
    }

    /**
     * Sets the private target to the host from mEnterRoomData, using its rich level.
     */
    @Override public void initPrivateTarget() {
        privateTalkTarget.setmCurTn(mEnterRoomData.getZNickName());
        privateTalkTarget.setmCurLevel(mEnterRoomData.getRichLevel());
        privateTalkTarget.setmCurTi(mEnterRoomData.getHostId());
    }

    /**
     * Infers keyboard state from how much of the root view is hidden; for example a 2000 px root
     * with a 1140 px visible frame gives 860.
     */
    private void checkKeyboardState() {
        Rect r = new Rect();
        View decorView = getWindow().getDecorView();
        //获取视图的可见区域
        decorView.getWindowVisibleDisplayFrame(r);
        // The full height of the root view; minus the visible height, this gives the space taken
        // by the keyboard and system bars.
        int measureDecor = decorView.getRootView().getHeight();
        int measureVisibile = r.bottom - r.top;
        int heightDifference = measureDecor - measureVisibile;
        // Learning phase: while isTwoTime is unset, each larger difference becomes keyBoardHigh;
        // after the second increase, for example 60 then 860, the height is taken as learned and
        // the keyboard as shown.
        if (keyBoardInfo.keyBoardHigh < heightDifference && !keyBoardInfo.isTwoTime) {
            keyBoardInfo.keyBoardHigh = heightDifference;
            //计数，2次之后就不再多余获取
            keyBoardInfo.twoTime++;
            // After learning, a larger difference matches no branch, so a taller keyboard than the
            // learned one is ignored.
            if (keyBoardInfo.twoTime == 2) {
                keyBoardInfo.isTwoTime = true;
                keyBoardInfo.isShowKeyBoard = true;
                animateKeyboard(true);
                Logger.d(logTag, "isTwoTime =true;显示键盘");
                Logger.d(logTag, "isTwoTime =true;--------keyBoardHigh:" + keyBoardInfo.keyBoardHigh
                        + "--------heightDifference:" + heightDifference);
            }
        } else if (keyBoardInfo.keyBoardHigh > heightDifference && keyBoardInfo.isShowKeyBoard) {
            // A difference below the learned height while shown means the keyboard closed, for
            // example 60 after 860; the input slides back and the head and coins view are
            // restored.
            Logger.d(logTag, "keyBoardHigh>heightDifference关闭键盘");
            Logger.d(logTag, "keyBoardHigh>heightDifference--------keyBoardHigh:"
                    + keyBoardInfo.keyBoardHigh + "--------heightDifference:" + heightDifference);
            keyBoardInfo.isShowKeyBoard = false;
            animateKeyboard(false);
            restoreActionButtons();
        } else if (keyBoardInfo.keyBoardHigh == heightDifference
                && keyBoardInfo.isTwoTime
                && !keyBoardInfo.isShowKeyBoard) {
            // Seeing the learned height again while hidden means the keyboard reopened.
            keyBoardInfo.isShowKeyBoard = true;
            Logger.d(logTag, "keyBoardHigh==heightDifference显示键盘");
            Logger.d(logTag, "keyBoardHigh==heightDifference--------keyBoardHigh:"
                    + keyBoardInfo.keyBoardHigh + "--------heightDifference:" + heightDifference);
            animateKeyboard(true);
        }
    }

    // 键盘出现时候处理底部控件切换等
    public final void animateKeyboard(boolean show) {
        // While the host prepare screen is visible, only its keyboard layout moves; otherwise a
        // pending skip flag consumes this call, and only then does the input animation run.
        if (hostPrepareView != null && hostPrepareView.getVisibility() == View.VISIBLE) {
            animatePrepareUpDown(show);
        } else if (skipKeyboardToggle) {
            skipKeyboardToggle = false;
        } else {
            animateInputUpDown(show);
        }
    }

    public final void animateInputUpDown(boolean show) {
        // Learned height minus status bar, for example 860 - 60 = 800 px; the same value is used
        // for the margin and the translation.
        int keyBoardHeight = keyBoardInfo.keyBoardHigh - statusBarHeight;
        Logger.d("IvpBaseLiveRoomActivity", "keyBoardHeight:" + keyBoardHeight);
        if (show) {
            // showNext and showPrevious must alternate, which holds because checkKeyboardState
            // switches strictly between shown and hidden.
            inputSwitcher.showNext();
            // A negative bottom margin together with a negative translation lifts the container by
            // the keyboard height, here 800 px, over 10 ms.
            ScreenUtils.setViewMargins(
                    containerView,
                    0,
                    0,
                    0,
                    -keyBoardHeight);
            inputAnimatorSet = new AnimatorSet();
            inputAnimatorSet.playTogether(
                    ObjectAnimator.ofFloat(containerView, "translationY", 0, -keyBoardHeight));
            inputAnimatorSet.setDuration(10).start();
        } else {
            // Hiding resets both margin and translation to 0, so repeated cycles do not add up.
            ScreenUtils.setViewMargins(
                    containerView,
                    0,
                    0,
                    0,
                    0);
            containerView.setTranslationY(0);
            inputSwitcher.showPrevious();
        }
        // Scrolls the chat history to its last item after the resize, posted so it runs on the UI
        // thread.
        runOnUiThread(this::refreshTalkHistory);
    }

    // 看直播准备界面时候群聊键盘出现处理逻辑
    public final void animatePrepareUpDown(boolean show) {
        // Lifts the prepare-screen keyboard layout by a bottom margin equal to the keyboard
        // height, and resets it to 0 when hidden.
        RelativeLayout changeChildView = prepareKeyboardLayout;
        int keyBoardHeight = keyBoardInfo.keyBoardHigh - statusBarHeight;
        Logger.d(logTag, "animationPrePareUpAndDown keyBoardHeight:" + keyBoardHeight);
        Logger.d(logTag, "animationPrePareUpAndDown show:" + show);
        if (show) {
            ScreenUtils.setMargins(
                    changeChildView,
                    0,
                    0,
                    0,
                    keyBoardHeight);
        } else {
            ScreenUtils.setMargins(
                    changeChildView,
                    0,
                    0,
                    0,
                    0);
        }
    }

    /**
     * Marks input as focused and asks the input method to show the keyboard for talkInput.
     */
    private void showSoftKeyboard() {
        inputFocused = true;
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.showSoftInput(talkInput, 0);
    }

    /**
     * Inserts a joining user by descending sort value, or refreshes the enter time if the id is
     * already listed; for sorts [90, 50, 10] a new 60 goes to index 1, and a tie goes after
     * existing equal entries.
     */
    public void addAudience(AudienceUserBean user) {
        if (user != null && user.getUid() != mHostId) {
            boolean existed = false;
            int audiencePosToInsert = -1;
            // The scan stops at a matching id; before that it records the first index whose sort
            // is lower than the new user's.
            for (int i = 0; i < audienceList.size(); i++) {
                if (user.getUid() == audienceList.get(i).getUid()) {
                    existed = true;
                    audienceList.get(i).setEnterTime(System.currentTimeMillis());
                    break;
                }
                if (audiencePosToInsert < 0 && user.getSort() > audienceList.get(i).getSort()) {
                    audiencePosToInsert = i;
                }
            }
            // A user with no lower-sorted entry goes to the end.
            if (!existed) {
                if (audiencePosToInsert < 0) {
                    audiencePosToInsert = audienceList.size();
                }
                audienceList.add(audiencePosToInsert, user);
                // The list changes on the calling thread, while adapter refresh and count update
                // are posted to the UI thread.
                runOnUiThread(() -> {
                        audienceAdapter.setData(audienceList);
                        audienceCount++;
                        if (audienceCount < 0) {
                            audienceCount = 0;
                        }
                        audienceCountView.setText(String.valueOf(audienceCount));
                });
            }
        }
    }

    /**
     * Same ordering as addAudience, but it refreshes no enter time, count or adapter, so callers
     * must call setData themselves as refreshAudienceList and buyGuard do.
     */
    public final void addAudienceSorted(AudienceUserBean user) {
        if (user != null && user.getUid() != mHostId) {
            boolean existed = false;
            int sortedIndex = -1;
            for (int i = 0; i < audienceList.size(); i++) {
                if (user.getUid() == audienceList.get(i).getUid()) {
                    existed = true;
                    break;
                }
                if (sortedIndex < 0) {
                    if (user.getSort() > audienceList.get(i).getSort()) {
                        sortedIndex = i;
                    }
                }
            }
            if (!existed) {
                if (sortedIndex < 0) {
                    sortedIndex = audienceList.size();
                }
                audienceList.add(sortedIndex, user);
            }
        }
    }

    /**
     * 获取头像地址
     *
     * @param id
     * @return
     */
    @Override
    public String getAvatarUrlByUid(int id) {
        // Linear search of the audience; an unknown id returns an empty string.
        String avatarUrl = "";
        for (int i = 0; i < audienceList.size(); i++) {
            if (audienceList.get(i).getUid() == id) {
                avatarUrl = audienceList.get(i).getAvatarUrl();
                break;
            }
        }
        return avatarUrl;
    }

    /**
     * Reverses inputEnterMode: head back to translationY 0 and coins view back to translationX 0
     * over 200 ms, posted to headView so it runs after the current layout pass; the input focus is
     * cleared at once.
     */
    public void restoreActionButtons() {
        inputFocused = false;
        headView.post(new Runnable() {
            @Override
            public void run() {
                headRestoreAnimator = ObjectAnimator.ofFloat(headView, "translationY", 0);
                headRestoreAnimator.setDuration(200).setInterpolator(new c2.c_2());
                headRestoreAnimator.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                    }
                });
                headRestoreAnimator.start();
                actionRestoreAnimator = ObjectAnimator.ofFloat(
                        remainsCoinsView,
                        "translationX",
                        0);
                actionRestoreAnimator.setDuration(200).setInterpolator(
                        new AccelerateDecelerateInterpolator());
                actionRestoreAnimator.start();
                Logger.i("IvpBaseLiveRoomActivity", "restoreActionButton");
            }
        });
        talkInput.clearFocus();
    }

    /**
     * The signed-in user is the host when the ids match.
     */
    @Override public boolean isHostUser() {
        return getUid() == mHostId;
    }

    public boolean isSelf(int uId) {
        return getUid() == uId;
    }

    /**
     * Sends one chat line after checks in this order: connected, not a guest (id below 0), not the
     * exact empty string, not aimed at oneself; each failure shows a toast and sends nothing.
     */
    public void sendTalkMessage(String talkmsg, TalkToBean talktobean) {
        int myId = getUid();
        String myName = getUser().getNickName();
        int privilege = getUser().getIsAuthenticated();
        int myVip = PasswordStore.getVipLevel();
        int myLevel;
        if (privilege == 1) {
            myLevel = getUser().getLevel();
        } else {
            myLevel = getUser().getRichLevel();
        }
        Logger.d("IvpBaseLiveRoomActivity", "==> doSendMsgToServer");

        // isChatConnected comes from onConnectResult, so nothing is sent before the first
        // successful connect.
        if (!isChatConnected) {
            showToast(getString(R.string.imi_toast_common_connecting_server));
            return;
        }
        if (myId < 0) {
            showToast(getString(R.string.imi_const_tip_traveler_nottalk));
            return;
        }

        // Only the exact empty string is caught here; the send button trims first and checks with
        // TalkUtils.checkTalk.
        if ("".equals(talkmsg)) {
            showToast(getString(R.string.imi_const_tip_talk_msg_notempty));
            return;
        }

        if (talktobean.getmCurTi() == myId) {
            showToast(getString(R.string.imi_const_tip_nottakl_to_yourself));
            return;
        }

        // talk type
        int talkType;
        // tt
        int tt;
        // 私聊
        if (isPrivateChat) {
            // Private chat is sent as type 3 with tt 0.
            talkType = 3;
            tt = 0;
            // 公聊
        } else {
            // Public chat is type 2; tt is 1 when a user is targeted, for example target 123 gives
            // 2 and 1, and 0 when the target id is 0.
            talkType = 2;
            if (talktobean.getmCurTi() > 0) {
                tt = 1;
            } else {
                tt = 0;
            }
        }
        //屏蔽词处理
        String talkContent = TextFilter.filter(mContext, talkmsg, "");

        // A closing activity drops the message after filtering and before sending.
        if (isFinishing()) {
            return;
        }

        // isChatStopped is read under chatLock so no send starts once the stop flag is visible
        // under that lock.
        synchronized (chatLock) {
            if (!isChatStopped) {
                TalkUtils.sendTalk(mContext, mRoomId, talkContent, myId, talktobean.getmCurTi(), talkType, tt, "");
            }
        }
    }

    /**
     * Removes the first entry with this id; when one is found, the adapter is told the position
     * and the count drops by one, clamped at 0, on the UI thread.
     */
    public final void removeAudienceByUid(int curUid) {
        int audiencePos = -1;
        for (int i = 0; i < audienceList.size(); i++) {
            if (curUid == audienceList.get(i).getUid()) {
                audiencePos = i;
                audienceList.remove(i);
                break;
            }
        }
        if (audiencePos != -1) {
            int finalAudiencePos = audiencePos;
            runOnUiThread(() -> {
                    audienceAdapter.notifyItemRemoved(finalAudiencePos);
                    audienceCount--;
                    if (audienceCount < 0) {
                        audienceCount = 0;
                    }
                    audienceCountView.setText(String.valueOf(audienceCount));
            });
        }
    }

    /**
     * Follows or unfollows userId and updates header or dialog state; from the header the current
     * isFollowed picks the method, and from a dialog the followed flag does.
     */
    public void requestFollow(final int userId, final Boolean fromDialog, final Boolean followed) {
        HashMap<String, Object> params = ApiParams.followParams(getUid(), userId);
        int method;
        // From the header: 1026 when already following, else 1025. From a dialog: 1026 when
        // followed is false, 1025 when true; followUser passes followed as the opposite of
        // mobUserFocus.
        if (!fromDialog) {
            method = isFollowed ? 1026 : 1025;
        } else {
            method = !followed ? 1026 : 1025;
        }

        HttpClient.getInstance().request(ApiRequest.create(params, method)).subscribe(new ApiObserver() {
            @Override
            public void onResultError(ApiException e) {
                int code = e.getCode();
                // Code 10253 forces isFollowed to true and syncs whichever profile dialog is set,
                // the user dialog first.
                if (code == 10253) {
                    // 已经关注
                    isFollowed = true;
                    showToast(e.getMessage());
                    if (fromDialog) {
                        if (userDialog != null) {
                            if (followed) {
                                userDialog.setFollowState(true);
                            } else {
                                userDialog.setFollowState(false);
                            }
                        } else if (hostDialog != null) {
                            if (followed) {
                                hostDialog.setFollowState(true);
                            } else {
                                hostDialog.setFollowState(false);
                            }
                        }
                    }
                }
                // A header action that ends with isFollowed true plays the heart animation even on
                // this error path.
                if (!fromDialog && isFollowed) {
                    playFollowAnimation();
                }
            }

            @Override
            public void onNext(Object data) {
                // Every success for the host flips isFollowed. The header follow button is hidden
                // while it is true.
                if (!fromDialog || userId == mHostId) {
                    // Each success flips the flag, for example false to true after a header follow
                    // with 1025, which hides the follow text.
                    isFollowed = !isFollowed;
                    if (isFollowed) {
                        focusView.setVisibility(View.GONE);
                    } else {
                        focusView.setVisibility(View.VISIBLE);
                    }
                }
                //若不从dialog来
                if (!fromDialog) {
                    // Header actions also update FollowManager's set of followed ids.
                    if (isFollowed) {

                        FollowManager.addFollow(String.valueOf(userId));
                    } else {

                        FollowManager.removeFollow(String.valueOf(userId));
                    }
                } else {
                    // Dialog actions only mirror the requested state into the open dialog;
                    // showUserOrHostDialog nulls the other dialog reference, so at most one is
                    // set.
                    if (userDialog != null) {
                        if (followed) {
                            userDialog.setFollowState(true);
                        } else {
                            userDialog.setFollowState(false);
                        }
                    } else if (hostDialog != null) {
                        if (followed) {
                            hostDialog.setFollowState(true);
                        } else {
                            hostDialog.setFollowState(false);
                        }
                    }
                }
                if (!fromDialog && isFollowed) {
                    playFollowAnimation();
                }
            }
        });
    }

    /**
     * Grows the heart from scale 0 to 1 over 1000 ms with a bounce, shows it when that starts,
     * then fades alpha to 0 over 500 ms, shows the follow toast and hides the view.
     */
    public final void playFollowAnimation() {
        ImageView followHeartImageView = findViewById(R.id.follow_heart_animation_iv);
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(followHeartImageView, "scaleX", 0, 1);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(followHeartImageView, "scaleY", 0, 1);
        followHeartFadeAnimator = ObjectAnimator.ofFloat(followHeartImageView, "alpha", 0);

        scaleX.setDuration(1000).setInterpolator(new BounceInterpolator());
        scaleY.setDuration(1000).setInterpolator(new BounceInterpolator());
        followHeartFadeAnimator.setDuration(500).setInterpolator(new AccelerateInterpolator());

        followHeartFadeAnimator.addListener(new AnimatorListenerAdapter() {
            @Override public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                followHeartImageView.setVisibility(View.GONE);
            }
        });
        followAnimatorSet = new AnimatorSet();
        followAnimatorSet.playTogether(scaleX, scaleY);
        followAnimatorSet.addListener(new AnimatorListenerAdapter() {
            @Override public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                followHeartFadeAnimator.start();
                showToast(R.string.imi_string_attention_on_toast);
            }

            @Override public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                followHeartImageView.setVisibility(View.VISIBLE);
            }
        });
        followAnimatorSet.start();
    }

    /**
     * Drops expired bans, then for each remaining muted id removes the first audience entry with
     * that id and notifies the adapter of its position.
     */
    @Override public void updateAudienceList(List<AudienceUserBean> audienceUserBeanList) {
        // 移除过期的禁言用户
        removeExpiredBans();
        for (Map.Entry<String, Long> entry : mutedUserTimes.entrySet()) {
            for (AudienceUserBean audienceUserBean : audienceUserBeanList) {
                if (entry.getKey().equals("" + audienceUserBean.getUid())) {
                    int index = audienceUserBeanList.indexOf(audienceUserBean);
                    audienceUserBeanList.remove(audienceUserBean);
                    audienceAdapter.notifyItemRemoved(index);
                    break;
                }
            }
        }

    }

    @Override
    public void removeExpiredBans() {
        // Ids are collected first and removed afterward, because removing from mutedUserTimes
        // while iterating its entry set would throw ConcurrentModificationException.
        List<String> expiredIds = new ArrayList<>();
        for (Map.Entry<String, Long> entry : mutedUserTimes.entrySet()) {
            // A ban lasts strictly more than ten minutes; an entry exactly 600000 ms old is kept,
            // and 600001 ms old is removed.
            if (System.currentTimeMillis() - entry.getValue() > 10 * 60 * 1000) {
                expiredIds.add(entry.getKey());
            }
        }
        for (String expiredId : expiredIds) {
            removeMuted(expiredId);
        }
    }

    /**
     * Slides the user prepare screen left by the screen width in 100 ms, then hides it, hides
     * loading and shows the touch tip if needed; userPrepareView must already be inflated by
     * getHostImage.
     */
    public void slideOutLoadingView() {
        loadingSlideAnimator = ObjectAnimator.ofFloat(
                userPrepareView,
                "translationX",
                0,
                -getResources().getDisplayMetrics().widthPixels);

        loadingSlideAnimator.setDuration(100).setInterpolator(new AccelerateInterpolator());
        loadingSlideAnimator.addListener(new AnimatorListenerAdapter() {
            @Override public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                userPrepareView.setVisibility(View.GONE);
                hideLoading();
                showTouchTipIfNeeded();
            }
        });
        loadingSlideAnimator.start();
    }

    public void showTouchTipIfNeeded() {
        // The tip is inflated only until the user taps it, since only that tap stores touchTipKey;
        // a ViewStub can be inflated once, so this runs at most once per screen.
        if (!PreferenceUtils.getInstance().getBoolean(touchTipKey)) {
            touchTipStub.inflate();
            touchTipView = findViewById(R.id.ivp_live_touch_tip);
            touchTipView.setOnClickListener(this);
        } else {
            // Users who have seen the tip go straight to the LIVING state.
            CleanSenseUtil.getInstance().setLiveState(CleanSenseUtil.LIVE_STATE.LIVING);
        }
    }

    /**
     * Adds the welcome line only when no private messages exist yet and the user is a viewer; the
     * room's notice is used, or the default string when it is empty.
     */
    public final void sendWelcomeMessage() {
        if (chatMessages.size() == 0) {
            String welcomeMessage = mEnterRoomData.getPrivNotice();
            if (TextUtils.isEmpty(welcomeMessage)) {
                welcomeMessage = getResources().getString(R.string.imi_room_default_welcome);
            }
            if (!this.isHostUser()) {
                chatManager.addWelcomeMessage(welcomeMessage, mEnterRoomData.getHostId(),
                        mEnterRoomData.getZNickName(),
                        getUid(), getUser().getNickName(),
                        mEnterRoomData.getZLevel(), getUser().getRichLevel(),
                        mEnterRoomData.getZLevel());
            }
        }
    }

    /**
     * Private sends go through the same mute check, targeting privateTalkTarget.
     */
    @Override
    public void sendPrivateMessage(String msg) {
        sendTalkWithCheck(msg, false);
    }

    /**
     * Checks the local mute record before sending; isPub chooses the public or the private target.
     */
    public void sendTalkWithCheck(String msg, boolean isPub) {
        if (isTalkBanned()) {
            showToast(getString(R.string.imi_const_tip_nottalk_five_minute));
        } else {
            if (isPub) {
                sendTalkMessage(msg, publicTalkTarget);
            } else {
                sendTalkMessage(msg, privateTalkTarget);
            }
        }
    }

    // 判断是否被禁言
    public final boolean isTalkBanned() {
        // Mute times are stored in the "ML_SHUT_UP" preferences under the host id, so each room's
        // mute is separate.
        SharedPreferences pref = getSharedPreferences("ML_SHUT_UP", MODE_PRIVATE);
        // A missing key reads as 0, so the elapsed time is huge and the user counts as not muted.
        Long shutTime = pref.getLong("" + mHostId, 0);

        // Muted while less than ChatManager.SHUT_UP_DURATION has passed since the stored time.
        if (System.currentTimeMillis() - shutTime < ChatManager.SHUT_UP_DURATION) {
            return true;
        } else {
            // An expired or missing record is removed with a synchronous commit.
            pref.edit().remove("" + mHostId).commit();
            return false;
        }
    }

    private void registerDataChangeReceiver() {
        // Unregisters any earlier receiver first, so repeated welfare responses never leave two
        // receivers registered.
        unregisterDataChangeReceiver();
        this.dateChangedReceiver = new DateChangedReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(Intent.ACTION_DATE_CHANGED);
        registerReceiver(this.dateChangedReceiver, intentFilter);
    }

    /**
     * Nulling the field makes repeated calls from onPause, onDestroy and the receiver itself do
     * nothing after the first.
     */
    public final void unregisterDataChangeReceiver() {
        if (dateChangedReceiver != null) {
            unregisterReceiver(dateChangedReceiver);
            dateChangedReceiver = null;
        }
    }

    /**
     * Shows or hides the new-noble icon by "isShowNewUserWelfare", and while it is 1 keeps a
     * date-change receiver so the state is checked again at midnight.
     */
    public final void requestWelfareState() {
        HttpClient.getInstance().request(ApiRequest.createJson(ApiParams.enterRoomParams(getUid(), mRoomId, "0"),
                1004)).subscribe(new ApiObserver<JSONObject>() {
            // Overridden with an empty body, so this request does nothing on that callback.
            @Override public void onNeedLogin() {
            }

            @Override public void onNext(JSONObject data) {
                welfareState = data.optInt("isShowNewUserWelfare");
                if (welfareState == 1) {
                    newNobleView.setVisibility(View.VISIBLE);
                    registerDataChangeReceiver();
                } else {
                    newNobleView.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Loads a viewer's profile, with the loading indicator shown while the request runs, and opens
     * it in the user dialog.
     */
    public final void requestUserDataForPop(int uId) {
        Logger.d(logTag, "requestUserDataForPop()");
        HttpClient.getInstance().request(ApiRequest.createJson(ApiParams.userInfoParams(uId),
                2185)
                .X1(b -> showLoadingFromUserInfo(b))
                .Y1(this::hideLoading))
                .subscribe(new ApiObserver<JSONObject>() {
                    @Override public void onNext(JSONObject data) {
                        MobUserBean mobUserBean =
                                new qc.e_2().k(data.toString(), MobUserBean.class);
                        showUserOrHostDialog(true, mobUserBean, null);
                    }
                });
    }

    /**
     * The argument is ignored; this only shows the loading indicator.
     */
    private void showLoadingFromUserInfo(pm.b_2 b) throws Exception {
        showLoading();
    }

    /**
     * Opens the user or host profile; one of the two beans is null, matching isUser, and the other
     * dialog reference is nulled so later code sees a single open profile.
     */
    public final void showUserOrHostDialog(boolean isUser, MobUserBean mobUserBean, MobHostBean mobHostBean) {
        if (isUser) {
            // 移去看主播的dialog
            hostDialog = null;
            //将badgeIds 转换成标签列表
            mobUserBean.setBadgeIdsArray(
                    BadgeUtils.parseBadges(mobUserBean.getBadgeIds(), ",", -1,
                            mobUserBean.getVipLevel(), mobUserBean.getRichLevel()));
            // Badges are parsed with the user's VIP and rich levels here, and with zeros for the
            // host below.
            userDialog =
                    ProfileDialog.newInstance(mobUserBean, mobHostBean, 1);
            userDialog.show(getSupportFragmentManager(), "userDialog");
            // The chat container stays hidden while a profile is open; dismiss shows it again.
            containerView.setVisibility(View.INVISIBLE);
        } else {
            // 移掉看用户的dialog
            userDialog = null;
            mobHostBean.setBadgeIdsArray(
                    BadgeUtils.parseBadges(mobHostBean.getBadgeIds(), ",", 0, 0, 0));
            hostDialog =
                    ProfileDialog.newInstance(mobUserBean, mobHostBean, 0);
            hostDialog.show(getSupportFragmentManager(), "hostDialog");
            containerView.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Loads host info and always passes it to guardPanel, and to beGuardPanel when present, so
     * guardPanel must already exist; the dialog and loading indicator appear only when pop is
     * true.
     */
    public final void requestHostDataAndPop(int uId, final boolean pop) {
        HttpClient client = HttpClient.getInstance();
        lm.z_2 request = ApiRequest.createJson(ApiParams.hostInfoParams(getUid(), uId), 1005);
        if (pop) {
            request = request.X1(b -> showLoadingFromGuard(b)).Y1(this::hideLoading);
        }
        client.request(request).subscribe(new ApiObserver<JSONObject>() {
            @Override public void onNext(JSONObject data) {
                MobHostBean mobHostBean = new qc.e_2().k(data.toString(),
                        MobHostBean.class);
                mobHostBean.setUserAvatarUrl(mEnterRoomData.getHostAvatar());
                Logger.d(logTag, mobHostBean.toString());

                guardPanel.setData(mobHostBean);
                if (beGuardPanel != null) {
                    beGuardPanel.setData(mobHostBean);
                }
                if (pop) {
                    showUserOrHostDialog(false, null, mobHostBean);
                }
            }
        });
    }

    /**
     * Refreshes host data for the guard panels without opening a dialog.
     */
    public final void requestHostData(int uId) {
        requestHostDataAndPop(uId, false);
    }

    /**
     * The argument is ignored; this only shows the loading indicator.
     */
    private void showLoadingFromGuard(Object b) throws Exception {
        showLoading();
    }

    /**
     * Writes the balance into mEnterRoomData only.
     */
    public void updateAmount(long amount) {
        mEnterRoomData.setAmount(amount);
    }

    /**
     * Closes whichever profile and car dialogs exist; their references are kept.
     */
    @Override public void dismissAllDialogs() {
        if (userDialog != null) {
            userDialog.dismiss();
        }
        if (hostDialog != null) {
            hostDialog.dismiss();
        }
        if (carDialog != null) {
            carDialog.dismiss();
        }
    }

    /**
     * Returns null when there is no private target or the target is the host, and the target's
     * name otherwise.
     */
    @Override public String getInputHint() {
        if (TextUtils.isEmpty(privateTalkTarget.getmCurTn()) ||
                privateTalkTarget.getmCurTn().equals(mEnterRoomData.getZNickName())) {
            return null;
        }
        return privateTalkTarget.getmCurTn();
    }

    /**
     * InputHelper is built with the hint from getInputHint at this moment, so it starts with no
     * hint when the target is the host.
     */
    public void initInputHelper() {
        inputClearView = (ImageView) findViewById(R.id.input_btn_clear);
        inputHelper =
                new InputHelper(talkInput, this, this, inputClearView, getInputHint());
    }

    /**
     * The flag is set before the user dialog closes, so its dismiss callback keeps the container
     * hidden behind the car dialog.
     */
    @Override public void showCarDialog(int carId) {
        carDialogPending = true;
        userDialog.dismiss();
        containerView.setVisibility(View.INVISIBLE);
        carDialog = ProfileDialog.newCarInstance(carId, 2);
        carDialog.show(getSupportFragmentManager(), "carDialog");
    }

    /**
     * Called when a profile dialog closes: shows the container again unless a car dialog just
     * replaced it, in which case only the flag is cleared.
     */
    @Override public void dismiss() {
        if (!carDialogPending) {
            containerView.setVisibility(View.VISIBLE);
        } else {
            carDialogPending = false;
        }
    }

    /**
     * Starts public chat aimed at one user: target set, dialogs closed, input mode entered with
     * barrage off, keyboard asked for 400 ms later, and the hint naming the user.
     */
    @Override public void onTalkToUser(int ti, String tn, int level) {
        isPrivateChat = false;
        inputHelper.setTalkTarget(tn);
        publicTalkTarget.setmCurTi(ti);
        publicTalkTarget.setmCurTn(tn);
        publicTalkTarget.setmCurLevel(level);
        inputClearView.setVisibility(View.VISIBLE);
        dismissAllDialogs();
        inputEnterMode();
        talkCheckBox.setVisibility(View.VISIBLE);
        talkCheckBox.setChecked(false);
        talkInput.postDelayed(() -> showSoftKeyboard(), 400);
        talkInput.setHint(getString(R.string.imi_chatroom_chat_to, tn));
    }

    // 进入输入模式
    public void inputEnterMode() {
        // Focuses and clicks the input in code, then slides the head up out of view and the coins
        // view left.
        inputFocused = true;
        talkInput.requestFocus();
        talkInput.performClick();
        int marginBottom = getResources().getDimensionPixelOffset(R.dimen.imi_margin_m);
        int headHeight = ScreenUtils.getViewHeight(headView);

        // Head moves up by its own height plus the margin; for a 150 px head and a 24 px margin
        // that is -174 px over 200 ms.
        titleTranslateAnimator =
                ObjectAnimator.ofFloat(
                        headView,
                        "translationY",
                        0,
                        -headHeight - marginBottom);
        titleTranslateAnimator.setDuration(200).setInterpolator(new c2.a_2());
        titleTranslateAnimator.start();
        // The coins view slides a fixed 600 px left; restoreActionButtons animates it back to 0.
        actionTranslateAnimator = ObjectAnimator.ofFloat(
                remainsCoinsView,
                "translationX",
                0,
                -600);
        actionTranslateAnimator.setDuration(200).setInterpolator(new AccelerateInterpolator());
        actionTranslateAnimator.start();
    }

    /**
     * Picks a dialog type from who is looking and who was tapped, then loads the matching profile;
     * guests see a login prompt.
     */
    public void showUserDialog(int uId) {
        liveRoomData.setClickUserId(uId);
        Logger.d(logTag, "getUid()" + getUid());
        Logger.d(logTag, "mHostId" + mHostId);
        Logger.d(logTag, "uId:" + uId);
        int uid = getUid();
        int hostId = mHostId;
        // For the host: tapping itself gives type 3, anyone else type 1.
        if (uid == hostId) {//当前登录用户为主播
            if (uId == getUid()) {//点击自己的头像
                liveRoomData.setDialogType(3);
            } else {
                liveRoomData.setDialogType(1);
            }
        } else if (uId == hostId) {
            // For a viewer tapping the host: type 2.
            liveRoomData.setDialogType(2);
        } else {
            if (uId == getUid()) {
                liveRoomData.setDialogType(3);
            }
            // Any other tap ends as type 1.
            liveRoomData.setDialogType(1);
        }
        // Type 1 loads a user profile; types 2 and 3 load host data and open the host dialog.
        if (getUid() > 0) {
            int dialogType = liveRoomData.getDialogType();
            if (dialogType == 1) {
                requestUserDataForPop(uId);
            } else if (dialogType == 2 || dialogType == 3) {
                requestHostDataAndPop(uId, true);
            }
        } else {
            showToast(R.string.imi_chatroom_not_login_prompt);
        }
    }


    @Override public void showUserInfoDialog(int uId) {
        Logger.d(logTag, "showUserInfoDialog()");
        dismissPopups();
        showUserDialog(uId);
    }

    /**
     * Header follow button; isFollowed decides between follow and unfollow.
     */
    public void followHost(final int hostId) {
        requestFollow(hostId, false, false);
    }

    /**
     * Blocks self-follow; for others the dialog request goes out with followed set to the opposite
     * of mobUserFocus.
     */
    @Override
    public void followUser(int uId, boolean mobUserFocus) {
        if (uId == mHostId) {
            if (isHostUser()) {
                ToastUtils.showText(this, "无法对自己使用关注功能");
                return;
            }
            if (mobUserFocus) {
                requestFollow(uId, true, false);
            } else {
                requestFollow(uId, true, true);
            }
        } else {
            if (isSelf(uId)) {
                ToastUtils.showText(this, "无法对自己使用关注功能");
                return;
            }
            if (mobUserFocus) {
                requestFollow(uId, true, false);
                return;
            }
            requestFollow(uId, true, true);
        }
    }

    /**
     * Blocks kicking oneself or acting as a guest; on success shows a toast and closes the user
     * dialog.
     */
    @Override public void kickUser(int uId) {
        if (isSelf(uId)) {
            ToastUtils.showText(this, "无法对自己使用踢人功能");
            return;
        }
        if (getUid() <= 0) {
            ToastUtils.showResource(this, R.string.imi_chatroom_not_login_prompt);
            return;
        }
        HttpClient.getInstance()
                .request(ApiRequest.createJson(
                        ApiParams.kickParams(getUid(), uId, mRoomId),
                        2187)).subscribe(new ApiObserver<JSONObject>() {
            @Override public void onNext(JSONObject object) {
                ToastUtils.showResource(IvpBaseLiveRoomActivity.this, R.string.imi_chatroom_kick_success);
                userDialog.dismiss();
            }
        });
    }

    /**
     * Same checks as kickUser; the mute itself is recorded by the server, and onUserBanned applies
     * it locally when that event arrives.
     */
    @Override
    public void muteUser(int uId) {
        if (isSelf(uId)) {
            ToastUtils.showText(this, "无法对自己使用禁言功能");
            return;
        }
        if (getUid() <= 0) {
            ToastUtils.showResource(this, R.string.imi_chatroom_not_login_prompt);
            return;
        }
        HttpClient.getInstance()
                .request(ApiRequest.createJson(
                        ApiParams.muteParams(getUid(), uId, mRoomId),
                        2186)).subscribe(new ApiObserver<JSONObject>() {
            @Override public void onNext(JSONObject object) {
                ToastUtils.showResource(IvpBaseLiveRoomActivity.this, R.string.imi_chatroom_shut_success);
                userDialog.dismiss();
            }
        });
    }

    /**
     * Shares the host's page and closes the host dialog, which must be open.
     */
    @Override
    public void shareHost() {
        ShareManager.getInstance().shareHost(this, mHostId, mEnterRoomData.getZNickName());
        hostDialog.dismiss();
    }

    /**
     * The host cannot report; viewers get a report dialog sized 340 by 400 density units, set
     * after show().
     */
    @Override public void showReportDialog(String nickName, int level,
            int richLevel,
            boolean isHost, int repostId) {
        if (isHostUser()) {
            ToastUtils.showText(this, "无法对自己使用举报功能");
            return;
        }
        Dialog dialog =
                new ReportDialog(this, R.style.imi_GiftStarDialog, mRoomId, repostId, nickName,
                        mEnterRoomData.getHostAvatar(), level, richLevel, isHost);
        dialog.show();
        //定义窗口属性
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.width = (int) (340 * GiftResources.density); //定义宽度
        params.height = (int) (GiftResources.density * 400);//定义高度
        dialog.getWindow().setAttributes(params);
    }

    /**
     * INVISIBLE keeps the input's space in the layout, so showing it again does not shift the
     * other views.
     */
    public void setMainViewHidden(boolean hidden) {
        if (hidden) {
            inputSwitcher.setVisibility(View.INVISIBLE);
        } else {
            inputSwitcher.setVisibility(View.VISIBLE);
            inputSwitcher.requestLayout();
        }
    }

    /**
     * Hides or shows the chat history while keeping its layout space.
     */
    public final void setBottomHidden(boolean hidden) {
        if (hidden) {
            talkHistoryListView.setVisibility(View.INVISIBLE);
        } else {
            talkHistoryListView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Hides or shows the chat history and the input bar together, used when a panel or dialog
     * covers the screen.
     */
    public void setOverlayHidden(boolean hidden) {
        setBottomHidden(hidden);
        setMainViewHidden(hidden);
    }

    /**
     * Callback that brings the chat list and input back.
     */
    @Override
    public void showOverlay() {
        setOverlayHidden(false);
    }

    /**
     * Closes every open panel and the honor dialog, then shows the chat list and input again.
     */
    public void dismissPopups() {
        if (morePanel != null && morePanel.isShown()) {
            morePanel.hidePanel();
        }
        if (guardPanel != null && guardPanel.isShown()) {
            guardPanel.hidePanel();
        }
        if (beGuardPanel != null && beGuardPanel.isShown()) {
            beGuardPanel.hide();
        }
        // The honor dialog is also nulled, so the next loadHonorRank creates a fresh one.
        if (honorDialog != null && honorDialog.isVisible()) {
            honorDialog.dismiss();
            honorDialog = null;
        }
        setMainViewHidden(false);
        setBottomHidden(false);
    }

    /**
     * Returns true only when no panel and no honor dialog is showing; callers close them when this
     * is false.
     */
    public final boolean canDismissPanels() {
        if (morePanel != null && morePanel.isShown()) {
            return false;
        }
        if (guardPanel != null && guardPanel.isShown()) {
            return false;
        }
        if (beGuardPanel != null && beGuardPanel.isShown()) {
            return false;
        }
        if (honorDialog != null && honorDialog.isVisible()) {
            return false;
        }
        return true;
    }

    /**
     * Docks a full-width panel of the given height at the bottom; for a height of 645 px the top
     * margin is screenHeight - 645.
     */
    public final FrameLayout.LayoutParams getLayoutParams(int height) {
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        params.height = height;
        params.topMargin = GiftResources.screenHeight - height;
        params.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM; //水平居中、底部
        return params;
    }

    /**
     * Adds the hidden "more" panel, then asks the server for activity dates and decides whether
     * the red dot on the more button should show.
     */
    public final void addMorePanel() {
        morePanel = new MobMorePanel(mContext, this::onMorePanelItemClick);
        // 215 density units, for example 645 px at density 3.
        int height = (int) (GiftResources.density * 215);
        Logger.d(logTag, "height =" + height);
        morePanel.setup(height);
        FrameLayout.LayoutParams params = getLayoutParams(height);
        addContentView(morePanel, params);
        morePanel.setVisibility(View.GONE);
        HttpClient.getInstance().request(
                ApiRequest.createJson(
                        ApiParams.moreActivitiesParams(getUid()),
                        2181)).subscribe(new ApiObserver<JSONObject>() {
            @Override public void onNext(JSONObject data) {
                Logger.log(data.toString());
                boolean canShowFlag = false;
                //活动不为空时，比较活动更新日期
                try {
                    // Runs only when activity details were cached by requestActivities; otherwise
                    // the list stays as it is.
                    if ((GiftResources.activities != null
                            && (!GiftResources.activities.equals("")))) {
                        //从服务器请求得到活动在Json数组
                        JSONArray jA = data.optJSONArray("activities");
                        JSONArray jA2 = new JSONArray(GiftResources.activities);
                        Logger.log(jA2.toString());
                        //清空原列表值
                        activitiesList.clear();
                        if (jA != null) {
                            // Ids and update times come from the response and names, links and
                            // icons from the cache, paired by index up to the shorter array; 3
                            // server and 2 cached entries give 2 activities.
                            int activitiesNumber = jA2.length() > jA.length() ? jA.length() : jA2.length();
                            for (int i = 0; i < activitiesNumber; i++) {
                                ActivitiesInfo ai = new ActivitiesInfo();
                                ai.setId(jA.getJSONObject(i).optInt("id"));
                                ai.setUpdateTime(jA.getJSONObject(i).optString("updateTime"));
                                ai.setActivityName(jA2.getJSONObject(i).optString("activityName"));
                                ai.setActivityUrl(jA2.getJSONObject(i).optString("activityUrl"));
                                ai.setIcon(jA2.getJSONObject(i).optString("icon"));
                                activitiesList.add(ai);
                            }
                        }

                        // Checks at most the first two activities, matching the two panel entries,
                        // cases 9 and 10.
                        for (int i = 0; i < activitiesList.size(); i++) {
                            ActivitiesInfo ai = activitiesList.get(i);
                            String updateTimeStore = PreferenceUtils.getInstance()
                                    .getString("activeRed" + ai.getId());
                            //如果活动是新的，就有红点显示
                            if (!ai.getUpdateTime().equalsIgnoreCase(updateTimeStore)) {
                                // An update time different from the one stored under "activeRed"
                                // plus the id counts as new, so the red dot is shown.
                                canShowFlag = true;//是否显示红点
                                break;
                            }
                            //只检查前两个活动
                            if (i == 1) {
                                break;
                            }
                        }
                    }
                    boolean shakeVipPkg = PreferenceUtils.getInstance().getBoolean("shakeVipPkg");
                    // The dot shows when an activity is new or "shakeVipPkg" is set; showMorePoint
                    // is set only in the activity case.
                    if (!shakeVipPkg && !canShowFlag) {
                        morePointView.setVisibility(View.INVISIBLE);
                    } else {
                        if (!shakeVipPkg) {
                            showMorePoint = true;
                        }
                        morePointView.setVisibility(View.VISIBLE);
                    }
                    boolean isMobile = isMobileRoom();
                    morePanel.setActivities(activitiesList, isMobile);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Whether the more button's dot came from new activities; onResume and onMorePanelItemClick
     * use it to decide whether to hide the dot.
     */
    public boolean showMorePoint;

    /**
     * Lets each subclass say whether it is a mobile room; addMorePanel passes the answer to the
     * panel.
     */
    public abstract boolean isMobileRoom();

    /**
     * Builds the guard list panel, hidden at first; only IvpUserMediaPlayActivity keeps the
     * become-guard button.
     */
    public final void addGuardPanel(List<GuardUserInfo> users) {
        guardPanel = new MobGuardPanel(this);
        int h = DensityUtils.dp2px(this, 260);
        boolean showBtn;
        if (this instanceof IvpUserMediaPlayActivity) {
            showBtn = true;
        } else {

            guardPanel.getTvGuard().setVisibility(View.GONE);
            showBtn = false;
        }
        guardPanel.setupPanel(h, getUid(), users, showBtn, new MobGuardPanel.GuardClickListener() {
            @Override public void onGuardClick(int uid) {
                showUserInfoDialog(uid);
            }

            // Opens the become-guard panel, which addBeGuardPanel creates only for
            // IvpUserMediaPlayActivity.
            @Override public void onAddClick() {
                dismissPopups();
                setOverlayHidden(true);
                beGuardPanel.show();
            }
        });
        FrameLayout.LayoutParams params = getLayoutParams(h);
        addContentView(guardPanel, params);
        guardPanel.setVisibility(View.GONE);
        // That button's click reaches onClick as tv_guard.
        guardPanel.getTvGuard().setOnClickListener(this);
    }

    // 成为守护
    public final void addBeGuardPanel() {
        // Builds the hidden become-guard panel, 260 dp tall, with this activity as its click
        // listener for the month and year buttons.
        beGuardPanel = new MobBeGuardPanel(this);
        int height = DensityUtils.dp2px(this, 260);
        beGuardPanel.setup(height, this);
        FrameLayout.LayoutParams params = getLayoutParams(height);
        addContentView(beGuardPanel, params);
        beGuardPanel.setVisibility(View.GONE);
    }

    /**
     * Buys a guard of the given type, 1 from the month button and 2 from the year button, and on
     * success moves this user in the audience strip.
     */
    public final void buyGuard(final int type) {
        HttpClient.getInstance().request(ApiRequest.createJson(ApiParams.guardParams(mRoomId, getUid(), type), 2109))
                .subscribe(new ApiObserver<JSONObject>() {
            @Override
            public void onResultError(ApiException ex) {
                int code = ex.getCode();
                // 501 opens the balance prompt and 502 the recharge prompt with the guard message;
                // other errors use the default handling.
                if (code == 501) {
                    showBalancePromtDlg(mRoomId);
                } else if (code == 502) {
                    showRechargePrompt(mRoomId, R.string.imi_guard_vip_prompt);
                } else {
                    super.onResultError(ex);
                }
            }

            @Override
            public void onNext(JSONObject data) {
                if (data == null) {
                    return;
                }
                String expireDate = data.optString("expireDate");
                dismissPopups();
                // Reloads the guard list, which also rebuilds the guard panels and refreshes host
                // data.
                requestGuardList(mRoomId, getUid());
                removeAudienceByUid(getUid());
                // The user is removed and re-added with the new watch value so that
                // addAudienceSorted places it again; enterUserMsg must have been parsed.
                enterUserMsg.setWatch(type);
                addAudienceSorted(AudienceUserBean.parseFromEnterMsg(enterUserMsg));
                audienceAdapter.setData(audienceList);
                showToast(getString(R.string.imi_guard_succ, expireDate));
            }
        });
    }

    /**
     * Handles a more-panel item: update the red dot, close the panel, restore the chat, then act
     * on the item id.
     */
    private void onMorePanelItemClick(int id, boolean c) {
        // The panel reports whether the dot should remain; it is hidden only when that is false
        // and "shakeVipPkg" is unset.
        showMorePoint = c;
        boolean shakeVipPkg = PreferenceUtils.getInstance().getBoolean("shakeVipPkg");
        if (!showMorePoint && !shakeVipPkg) {
            morePointView.setVisibility(View.INVISIBLE);
        }
        if (morePanel != null && morePanel.isShown()) {
            morePanel.hideOnClose();
        }
        setOverlayHidden(false);
        Intent intent;
        switch (id) {
            // Case 0 needs a signed-in user; 2333 and 2336 are the request codes that
            // onActivityResult checks.
            case 0:
                if (mEnterRoomData.getUid() <= 0) {
                    showLoginPromptDlg(2333);
                    return;
                }
                doPay(mContext, mRoomId, 2336);
                break;
            case 3:
                showUserInfoDialog(getUid());
                break;
            // 首充
            case 4:
                intent = new Intent(this, IvpFirstChargeActivity.class);
                intent.putExtra("roomId", mRoomId);
                intent.putExtra("tap", 1);
                startActivityForResult(intent, 2336);
                break;
            // Cases 9 and 10 open the first and second activity links, so activitiesList must hold
            // that many entries.
            case 9:
                if (getUid() <= 0) {
                    showLoginPromptDlg(2333);
                    return;
                }
                intent = new Intent(mContext, IvpWebViewActivity.class);
                intent.putExtra("actUrl",
                        activitiesList.get(0).getActivityUrl());
                intent.putExtra("roomId", mRoomId);
                startActivity(intent);
                break;
            case 10:
                if (getUid() <= 0) {
                    showLoginPromptDlg(2333);
                    return;
                }
                intent = new Intent(mContext, IvpWebViewActivity.class);
                intent.putExtra("actUrl",
                        activitiesList.get(1).getActivityUrl());
                intent.putExtra("roomId", mRoomId);
                startActivity(intent);
                break;
            // Toggles the guard list and then hides the chat for it.
            case 11:
                if (!guardPanel.isShown()) {
                    guardPanel.showPanel();
                } else {
                    guardPanel.hidePanel();
                }
                setOverlayHidden(true);
                break;
            // The chat comes back when the share popup closes.
            case 12:
                SharePopup share = new SharePopup(this, this);
                share.setOnDismissListener(() -> setOverlayHidden(false));
                share.setAnimationStyle(R.style.imi_anim_live_share);
                share.showAtLocation(publicButton, Gravity.BOTTOM, 0, 0);
                setOverlayHidden(true);
                break;
            default:
                break;
        }
    }

    @Override
    public void onForceClose() {

    }

    /**
     * Loads the honor ranking and shows it, reusing the dialog while it exists; hiding the dialog
     * brings the chat back.
     */
    public final void loadHonorRank() {
        // Cached so the dialog is created with the right room style.
        isMediaPlayer = this instanceof IvpUserMediaPlayActivity;
        HttpClient.getInstance().request(
                ApiRequest.createJson(
                        ApiParams.honorRankParams(getUid(), mHostId),
                        2466))
                .subscribe(new ApiObserver<JSONObject>() {
                    @Override public void onNext(JSONObject data) {
                        try {
                            HonorResponseInfo vo =
                                    new qc.e_2().k(data.toString(), HonorResponseInfo.class);
                            if (honorDialog == null) {
                                honorDialog = HonorDialog.newInstance(true, isMediaPlayer);
                            }
                            honorDialog.setData(vo);
                            honorDialog.show(getSupportFragmentManager(), "tag");
                            //window隐藏时回调
                            honorDialog.setOnHideListener(this::onDateChangedRefresh);
                        } catch (JsonSyntaxException jse) {
                            jse.printStackTrace();
                        }
                    }

                    // Shows the chat list and input again when the honor dialog hides.
                    private void onDateChangedRefresh() {
                        IvpBaseLiveRoomActivity.this.setOverlayHidden(false);
                    }

                });
    }

    /**
     * Loads the host image into the prepare-screen background with the built-in room background
     * drawable as fallback; it does nothing until getHostImage has set both the URL and the view.
     */
    public final void loadHostImage() {
        if (!TextUtils.isEmpty(hostImageUrl) && backgroundImage != null) {
            m8.a_2 request = (o7.e_2) com.bumptech.glide.a_2.G(this).r(hostImageUrl).s();
            int placeholder = R.drawable.ivp_live_room_bg;
            ((o7.e_2) ((o7.e_2) ((o7.e_2) ((o7.e_2) request.D0(placeholder)).y(placeholder)).p(v7.c_2.d))
                    .C0(100, 100)).p1(backgroundImage);
        }
    }

    public final void bindCheckListener() {
        //按显示状态设置输入提示
        talkCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
                // Barrage mode changes only the hint; the send button reads the checkbox to choose
                // how the text is sent.
                Logger.d(logTag, "onCheckedChanged() isChecked:" + isChecked);
                if (isChecked) {
                    talkInput.setHint(getResources().getString(R.string.imi_mob_live_barrage_on));
                } else {
                    talkInput.setHint(getResources().getString(R.string.live_room_input_hint));
                }
        });
    }

    /**
     * Shows the latest fly text in the marquee view.
     */
    @Override
    public void setFlyText(SpannableString str) {
        flyTextView.setMarqueeText(str);
    }

    /**
     * Fly-text cost updates the stored balance.
     */
    @Override
    public void flyTextupdateGiftGoldBean(Long count) {
        updateAmount(count);
    }

    /**
     * Opens the balance prompt when fly text cannot be paid for.
     */
    @Override
    public void flyTextshowCharge(String roomId) {
        showBalancePromtDlg(roomId);
    }


    /**
     * 用户进入直播间触发该消息
     *
     * @param msg
     */
    @Override
    public void onUserEnter(SpannableStringBuilder msg) {
        // Enter notices go into the public chat list on the UI thread.
        Logger.i(logTag, "onUserEnterMobLiveRoom");
        postTalkMessage(msg);
    }

    /**
     * Lets chat-thread callbacks add to the list; the adapter is touched only on the UI thread.
     */
    public final void postTalkMessage(final SpannableStringBuilder talkMsg) {
        runOnUiThread(() -> addTalkMessage(talkMsg));
    }

    private void addTalkMessage(SpannableStringBuilder talkMessage) {
        talkHistoryAdapter.addMessage(talkMessage);
        // The item count is passed to h2 on the list after each add.
        talkHistoryListView.h2(talkHistoryAdapter.getItemCount());

    }

    /**
     * Passes the current item count to h2 on the list.
     */
    private void refreshTalkHistory() {
        talkHistoryListView.h2(talkHistoryAdapter.getItemCount());
    }

    /**
     * Empty system messages are dropped.
     */
    @Override
    public void onSystemMessage(SpannableStringBuilder msg) {
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        postTalkMessage(msg);
    }

    /**
     * Stores a private message and either refreshes the open dialog or lights the unread dot; all
     * three steps go through runOnUiThread, so the refresh runs after the add.
     */
    @Override
    public void onNewChatMessage(final SpannableStringBuilder chatMessage) {
        runOnUiThread(() -> {
            // Oldest first: with 101 stored entries one is removed before the new one is added.
            if (chatMessages.size() > MAX_CHAT_MESSAGES) {
                chatMessages.remove(0);
            }
            chatMessages.add(chatMessage);
        });
        // 显示私聊消息，如果没有打开私聊面板，提示有新消息
        if (privacyChatDialog != null && privacyChatDialog.isVisible()) {
            // The dialog gets the whole list each time.
            runOnUiThread(this::refreshChatHistory);
        } else {
            runOnUiThread(this::showPrivatePoint);
        }
    }

    /**
     * Passes the stored private messages to the open dialog.
     */
    private void refreshChatHistory() {
        privacyChatDialog.setMessages(chatMessages);
    }

    @Override
    public void onCommand(int type, final Object arg) {
        switch (type) {
            // 1016 adds the given amount to the current balance.
            case 1016:
                updateAmount(((Integer) arg).intValue() + mEnterRoomData.getAmount());
                break;
            // 8888 carries a heart; clean mode and strings without the split marker play nothing.
            case 8888:
                String heartParams = StringFormatter.format((String) arg);
                if (heartParams.contains(getString(R.string.imi_live_room_light_heart_split))
                        && !CleanSenseUtil.getInstance().isClean()) {
                    String[] sA = heartParams.split("/\\*");  //正则表达式元字符要转义
                    int heartPos = Integer.parseInt(sA[2]);
                    // Positions 7 and above are ignored.
                    if (heartPos >= 7) {
                        return;
                    } else {
                        // One heart plays at once, on the layout's thread.
                        heartBreakLayout.post(() -> playHeartAt(heartPos));
                        int sId = Integer.parseInt(sA[3]);
                        Logger.log("light heart uid:" + sId);
                        // Hearts from others add 20 more copies to heartQueue, which
                        // PlayHeartThread plays 200 ms apart, about four seconds in all; one's own
                        // hearts do not.
                        if (sId != getUid()) {
                            for (int i = 0; i < 20; i++) {
                                heartQueue.add(heartPos);
                            }
                        }
                    }
                }
                break;
            default:
        }
    }

    /**
     * Asks the heart layout to play the heart at this position.
     */
    private void playHeartAt(int heartPos) {
        heartBreakLayout.b(heartPos);
    }

    /**
     * Hands the message to onRtmpMessage, which is empty here.
     */
    @Override
    public void onSendMsg(Message msg) {
        onRtmpMessage(msg);
    }

    /**
     * Raw messages go to ChatManager.
     */
    @Override
    public void onSendMsg(String str) {
        chatManager.handleMessage(str);
    }


    // 开播
    public void startLive() {
        // Marks the live as started and slides the loading screen out 500 ms later on rtmpHandler.
        liveStarted = true;
        rtmpHandler.postDelayed(this::slideOutLoading, 500);//延时500ms执行
    }

    /**
     * Sets up the room once its data arrives; the steps depend on order, since ChatManager needs
     * the room id and the guard panels need the guard list.
     */
    @Override
    public void onGetEnterRoomData() {
        mRoomId = mEnterRoomData.getRoomId();

        chatManager =
                new ChatManager(this, getUid(), mHostId, mEnterRoomData.getZLevel(),
                        mRoomId, this);
        chatManager.setGiftViewQueue(giftViewQueue);
        if (liveRoomData == null) {
            liveRoomData = new MobLiveRoomData();
        }
        // Needed later by refreshAudienceList and buyGuard to build this user's own entry.
        enterUserMsg = JsonUtils.fromJson(mEnterUserMsg, UserMsgBean.class);

        // isFollow of 1 means followed; requestFollow flips this flag after that.
        isFollowed = mEnterRoomData.isFollow() == 1;
        HostInfoViewBean hostMessage = new HostInfoViewBean(mEnterRoomData.getHostAvatar(),
                mEnterRoomData.getZLevel(),
                mEnterRoomData.getZNickName(),
                mEnterRoomData.getAmount(),
                isFollowed);
        hostInfoView.setData(hostMessage, true);
        updateAmount(mEnterRoomData.getAmount());//更新到mEnterRoomData的余额
        // Starts the heart loop and loads gifts before the subclass hook runs.
        initMessageHandler();
        onLiveRoomReady();
        // -1 means activities were never fetched; the result stays in static GiftResources for
        // later rooms.
        if (GiftResources.hasActivity == -1) {
            requestActivities();
        }
        addMorePanel();
        // Also builds the guard panels and loads host data.
        requestGuardList(mRoomId, getUid());
        sendWelcomeMessage();
    }

    /**
     * Subclass hook, called after the gift setup and before the more panel is added.
     */
    public abstract void onLiveRoomReady();

    /**
     * Loads guards and then builds the guard panels; on error the panels are still built with the
     * previous guardUsers, so later code that uses them can run.
     */
    public final void requestGuardList(String roomId, int uid) {
        HttpClient.getInstance().request(ApiRequest.createJson(ApiParams.guardListParams(roomId, uid, true),
                2110)).subscribe(new ApiObserver<JSONObject>() {
            @Override
            public void onError(Throwable e) {

                addGuardPanel(guardUsers);
                if (IvpBaseLiveRoomActivity.this instanceof IvpUserMediaPlayActivity) {
                    addBeGuardPanel();
                }
                super.onError(e);
            }

            @Override public void onNext(JSONObject data) {
                JSONArray jsonArray = data.optJSONArray("list");
                // The list is replaced, not merged.
                guardUsers.clear();
                if (jsonArray.length() > 0) {
                    for (int i = 0; i < jsonArray.length(); i++) {
                        GuardUserInfo mGuardInfo = new GuardUserInfo();
                        // When a field is missing the entry is still added, with the fields read
                        // before the failure.
                        try {
                            JSONObject obj = jsonArray.getJSONObject(i);
                            mGuardInfo.setUid(obj.getInt("uid"));
                            mGuardInfo.setNickname(obj.getString("nickname"));
                            mGuardInfo.setAvatar(obj.getString("avatar"));
                            mGuardInfo.setType(obj.getInt("type"));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        guardUsers.add(mGuardInfo);
                    }
                }
                addGuardPanel(guardUsers);
                if (IvpUserMediaPlayActivity.class.isInstance(IvpBaseLiveRoomActivity.this)) {
                    addBeGuardPanel();
                }
                // Host data loads only after the guard panel exists, since requestHostDataAndPop
                // writes to it.
                requestHostData(mHostId);
            }
        });
    }

    /**
     * Applies an action from a profile dialog to the screen state.
     */
    public final void onUserInfoAction(int actionId) {
        switch (actionId) {
            // 8006 removes the user last opened in a dialog.
            case 8006:
                removeAudienceByUid(liveRoomData.getClickUserId());
                break;
            // 8002 opens the gift panel.
            case 8002:
                giftButton.performClick();
                break;
            // 8008 marks the host as followed and plays the heart.
            case 8008:
                isFollowed = true;
                playFollowAnimation();
                break;
            default:
        }
    }

    /**
     * Empty here; onSendMsg passes handler messages to it.
     */
    public void onRtmpMessage(Message msg) {
    }

    public final void initMessageHandler() {
        // The heart loop starts only once per screen; the gift setup below runs on every call,
        // including the one from onActivityResult.
        if (playHeartHandler == null) {
            playHeartHandler = new PlayHeartHandler(IvpBaseLiveRoomActivity.this);
            playHeartHandler.sendEmptyMessage(0);
        }
        initGiftController();
    }

    @Override
    public void openFansPage() {
        IvpLiveRoomFansActivity.start(this, mRoomId);
        hostDialog.dismiss();
    }

    @Override
    public void onGetStreamInfo(String streamName) {

    }

    /**
     * Creates the gift manager once, loads the room's special and free gifts on every call, and
     * starts the manager only in the media play activity.
     */
    public final void initGiftController() {
        if (giftManager == null) {
            giftManager =
                    new GiftManager(this, mEnterRoomData, this);
        }


        GiftLoader.load(mContext,
                mEnterRoomData.getSpecialGifts(), mEnterRoomData.getFreeGift(), this);

        // mContext is checked here, while other places test this.
        if (mContext instanceof IvpUserMediaPlayActivity) {
            giftManager.init();
            giftManager.start();
        }
    }

    public GiftManager getGiftManager() {
        return giftManager;
    }

    public EnterRoomData getEnterRoomDataValue() {
        return mEnterRoomData;
    }

    /**
     * Runs on the main looper and drives the chat connection: start, send and connect-result
     * messages.
     */
    public class RtmpHandler extends Handler {

        public static final int MSG_START_CHAT = 0;
        public static final int MSG_CONNECT_RESULT = 1;

        public static final int MSG_SEND_TALK = 2;

        @Override public void handleMessage(Message msg) {
            // A message is ignored when the handling thread has been interrupted.
            if (!Thread.currentThread().isInterrupted()) {
                Logger.d("IvpBaseLiveRoomActivity", "mRTMPHandler receive msg : " + msg.what);
                switch (msg.what) {
                    case MSG_START_CHAT:
                        startChatThread();
                        break;
                    // Posted by the send button with the trimmed text; sent to the public target
                    // after the mute check.
                    case MSG_SEND_TALK:
                        String talkMessage = (String) msg.obj;
                        sendTalkWithCheck(talkMessage, true);
                        break;
                    case MSG_CONNECT_RESULT:
                        // A positive result is a connection; if the screen is closing by then, it
                        // is closed again.
                        if (msg.arg1 > 0) {
                            if (isFinishing()) {
                                disconnectMessageServer();
                            }
                        } else {
                            // 最多重连3次
                            if (reconnectCount < 3) {
                                // Failures retry up to three times with a fresh thread, so four
                                // attempts in all; the fourth failure shuts the client and resets
                                // the counter.
                                reconnectCount++;

                                // Nulled so startChatThread creates a new thread.
                                chatThread = null;
                                startChatThread();
                            } else {
                                disconnectMessageServer();
                                reconnectCount = 0;
                            }
                        }
                        break;
                    default:
                        Logger.e("IvpBaseLiveRoomActivity", "==> not supported type what=" + msg.what);
                        break;
                }
            }
        }
    }


    /**
     * Does nothing while chatThread is set, so at most one connect thread is started at a time
     * through this method.
     */
    public final void startChatThread() {
        if (chatThread == null) {
            chatThread = new Thread(new FmsConnectTask(this), CHAT_FMS_THREAD_NAME);
            chatThread.start();
        }
    }

    public void connectMessageServer() {
        // The room id is appended to the server URL, for example base "x" and room "7" give "x/7".
        String url = String.format("%s/%s", mEnterRoomData.getMessageFmsUrl(), mRoomId);
        // An IOException is only printed, so any retry must come from another callback.
        try {
            messageClient.connect(url, getUid(), getUser().getNickName(), mHostId, "view", mRoomId, 1, "1", "1",
                    mEnterUserMsg, mEnterRoomData.getVerifyCode());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Holds the activity weakly so the connect thread does not keep a finished screen alive.
     */
    public static class FmsConnectTask implements Runnable {

        public WeakReference<IvpBaseLiveRoomActivity> activityRef;

        public FmsConnectTask(IvpBaseLiveRoomActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void run() {
            IvpBaseLiveRoomActivity activity = activityRef.get();
            if (activity != null) {
                // Clears the stop flag before connecting, so sends work again after a reconnect.
                activity.isChatStopped = false;
                //连接聊天服务器
                activity.connectMessageServer();
            }
        }
    }

    /**
     * Another login with the same id closes this screen on the UI thread.
     */
    @Override
    public void onUserExist(int existUid) {
        if (getUid() == existUid) {
            runOnUiThread(() -> closeActivity());
        }
    }

    /**
     * Finishes the activity.
     */
    private void closeActivity() {
        finish();
    }

    /**
     * Hides the gift track until the next event shows it.
     */
    @Override
    public void hideGiftTrack() {
        giftTrackView.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onGiftTrackEvent(final GiftTrackBean giftTrackBean) {
        // Null events are ignored.
        if (giftTrackBean == null) {
            return;
        }
        runOnUiThread(() -> showGiftTrack(giftTrackBean));
    }

    /**
     * Shows the track view if needed and queues the event.
     */
    private void showGiftTrack(GiftTrackBean event) {
        if (giftTrackView.getVisibility() != View.VISIBLE) {
            giftTrackView.setVisibility(View.VISIBLE);
        }
        giftTrackView.enqueue(event);
    }

    /**
     * Exposes the private-message list object itself.
     */
    @Override public List getChatMessages() {
        return chatMessages;
    }

    /**
     * Slides the loading screen out; startLive posts it.
     */
    private void slideOutLoading() {
        slideOutLoadingView();
    }

    /**
     * Changes the private target while the dialog is open and asks the dialog to show it;
     * privacyChatDialog must exist.
     */
    public void updatePrivateTalkTarget(int ti, String tn, int level) {
        privateTalkTarget.setmCurTi(ti);
        privateTalkTarget.setmCurTn(tn);
        privateTalkTarget.setmCurLevel(level);
        privacyChatDialog.refreshTalkTarget();
    }

    /**
     * Records whether the connect worked and passes the result to RtmpHandler for the retry logic.
     */
    @Override
    public void onConnectResult(int connectResult) {
        isChatConnected = connectResult > 0;
        Message msg = new Message();
        msg.what = RtmpHandler.MSG_CONNECT_RESULT;
        msg.arg1 = connectResult;
        // rtmpHandler is null after onDestroy, so late results are dropped.
        if (rtmpHandler != null) {
            rtmpHandler.sendMessage(msg);
        }
    }

    /**
     * A socket error restarts the connect thread unless the screen is closing; these restarts are
     * not counted in reconnectCount.
     */
    @Override
    public void onSocketException() {
        if (!isFinishing()) {
            Logger.log("socket reconnect");
            chatThread = null;
            startChatThread();
        }
    }

    /**
     * Only the media play activity ends the live here.
     */
    @Override
    public void onLiveEnd() {
        if (this instanceof IvpUserMediaPlayActivity) {
            ((IvpUserMediaPlayActivity) this).endLive();
        }
    }

    /**
     * Leaves the room when the network drops.
     */
    @Override
    public void onNetworkDisconnected() {
        showToast("网络连接已断开");
        finish();
    }

    /**
     * Sets the stop flag, drops the thread reference and shuts the client; a later startChatThread
     * can connect again.
     */
    public void disconnectMessageServer() {
        isChatStopped = true;
        chatThread = null;
        messageClient.shutdown();
    }

    /**
     * Reloads the balance from the "jdnumber" field.
     */
    public void requestBalance() {
        HttpClient.getInstance()
                .request(ApiRequest.create(ApiParams.balanceParams(getUid()),
                        1033))
                .subscribe(new ApiObserver<JSONObject>() {
                    @Override
                    public void onNext(JSONObject data) {
                        mEnterRoomData.setAmount(data.optLong("jdnumber"));
                        updateAmount(mEnterRoomData.getAmount());
                    }
                });
    }

    /**
     * Also changes mRoomId to the given room before asking to recharge.
     */
    public void showRechargePrompt(String roomId, int messageId) {
        mRoomId = roomId;
        DialogHelper.showConfirm(this, messageId, R.string.imi_const_tip_yes,
                (dialog, which) -> rechargeViewModel.startRecharge(roomId, 21));
    }

    /**
     * Sticky subscriber on the main thread; only users whose isAuthenticated is 0 get the prepare
     * screen with the host image.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void getHostImage(HostImageBean hostImageBean) {
        sr.c_2.f().y(hostImageBean);
        if (getUser().getIsAuthenticated() == 0) {
            hostImageUrl = hostImageBean.getHostImageStr();
            ViewStub stub = (ViewStub) findViewById(R.id.ivp_live_prepare_user_stub);
            userPrepareStub = stub;
            // findViewById returns null once the stub has been inflated, so later events skip
            // inflation and only reload the image.
            if (stub != null) {
                userPrepareView = stub.inflate();
                backgroundImage = (ImageView) userPrepareView.findViewById(R.id.live_room_user_prepare_iv);
                loadingView = (ImageView) userPrepareView.findViewById(R.id.iv_loading);
            }
            loadHostImage();
        }
    }

    /**
     * Back closes an open panel and consumes the key; otherwise normal handling runs.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN
                && !canDismissPanels()) {
            dismissPopups();
            setMainViewHidden(false);
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    /**
     * 2336 follows a payment and reloads the balance without calling super; 2333 follows a login
     * and re-enters the room.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 2336) {
            requestBalance();
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
        // This also runs for 2333 after the super call above.
        if (requestCode == 2333) {
            initMessageHandler();
            reqEnterRoomData(mRoomId, 9);
        }
    }

    /**
     * Single click handler for the views registered with this activity.
     */
    @Override
    public void onClick(View v) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        int id = v.getId();
        if (id == R.id.host_avatar) {
            showUserInfoDialog(mHostId);
        } else if (id == R.id.public_btn) {
            isPrivateChat = false;
            talkCheckBox.setVisibility(View.VISIBLE);
            talkInput.setText("");
            inputEnterMode();
            inputFocused = true;
            imm.showSoftInput(talkInput, 0);
        } else if (id == R.id.send_talk_btn) {
            // A user with no stored phone and VIP level below 4 gets the talk tip instead of
            // sending.
            if (TextUtils.isEmpty(PasswordStore.getPhone()) && PasswordStore.getVipLevel() < 4) {
                new TalkTipDialog(mContext).show();
                return;
            }
            String content = talkInput.getText().toString().trim();
            if (!TalkUtils.checkTalk(content, 0, 0)) {
                return;
            }
            // Barrage mode sends fly text; otherwise the text goes to RtmpHandler as MSG_SEND_TALK
            // and then through sendTalkWithCheck.
            if (talkCheckBox.isChecked()) {
                flyTextManager.sendFlyText(this, talkInput, mRoomId);
            } else {
                Message message = rtmpHandler.obtainMessage();
                message.what = RtmpHandler.MSG_SEND_TALK;
                message.obj = content;
                rtmpHandler.sendMessage(message);
            }
            // The input is cleared and the keyboard hidden in both cases.
            talkInput.setText("");
            talkInput.clearFocus();
            imm.hideSoftInputFromWindow(talkInput.getWindowToken(), 0);
        } else if (id == R.id.menu_live_share_wxsession) {
            // The four share entries differ only in the last value passed to ShareManager.
            ShareManager.getInstance().share(this, UrlHelper.getShareUrl(),
                    getString(R.string.imi_live_room_share_title, mEnterRoomData.getZNickName()),
                    getString(R.string.imi_live_room_share_des), mEnterRoomData.getHostAvatar(), 2);
        } else if (id == R.id.menu_live_share_wxtimeline) {
            ShareManager.getInstance().share(this, UrlHelper.getShareUrl(),
                    getString(R.string.imi_live_room_share_title, mEnterRoomData.getZNickName()),
                    getString(R.string.imi_live_room_share_des), mEnterRoomData.getHostAvatar(), 3);
        } else if (id == R.id.menu_live_share_qq) {
            ShareManager.getInstance().share(this, UrlHelper.getShareUrl(),
                    getString(R.string.imi_live_room_share_title, mEnterRoomData.getZNickName()),
                    getString(R.string.imi_live_room_share_des), mEnterRoomData.getHostAvatar(), 0);
        } else if (id == R.id.menu_live_share_qzone) {
            ShareManager.getInstance().share(this, UrlHelper.getShareUrl(),
                    getString(R.string.imi_live_room_share_title, mEnterRoomData.getZNickName()),
                    getString(R.string.imi_live_room_share_des), mEnterRoomData.getHostAvatar(), 1);
        } else if (id == R.id.play_media_frame_layout || id == R.id.talk_history_list) {
            Logger.d("IvpBaseLiveRoomActivity",
                    "id = play_media_frame_layout?=" + (id == R.id.play_media_frame_layout));
            Logger.d("IvpBaseLiveRoomActivity",
                    "id = talk_history_list?=" + (id == R.id.talk_history_list));
            // Tapping the video or the chat list closes the keyboard while typing.
            if (inputFocused) {
                imm.hideSoftInputFromWindow(talkInput.getWindowToken(), 0);
            }
        } else if (id == R.id.ivp_live_finish_return) {
            finish();
        } else if (id == R.id.tv_guard) {
            // Closes the guard list before opening the become-guard panel, which exists only in
            // the media play activity.
            dismissPopups();
            setOverlayHidden(true);
            if (beGuardPanel != null) {
                beGuardPanel.show();
            }
        } else if (id == R.id.more_btn) {
            setOverlayHidden(true);
            morePanel.showPanel();
        } else if (id == R.id.btn_be_guard_month) {
            // The month button sends type 1 and the year button type 2.
            buyGuard(1);
        } else if (id == R.id.btn_be_guard_year) {
            buyGuard(2);
        } else if (id == R.id.rank_btn) {
            setOverlayHidden(true);
            loadHonorRank();
        } else if (id == R.id.iv_first_charge) {
            // Starts recharge with 21 for this room.
            rechargeViewModel.startRecharge(mRoomId, 21);
        } else if (id == R.id.private_btn) {
            isPrivateChat = true;
            showPrivateChatDialog();
        } else if (id == R.id.iv_new_noble) {
            startActivity(new Intent(this, IvpNewNobleActivity.class));
        } else if (id == R.id.tv_honor_show) {
            dismissPopups();
            // Nothing happens until setHonorShowText has run; the text goes to the whole room.
            if (honorShowText != null) {
                if (!TalkUtils.checkTalk(honorShowText, 0, 0)) {
                    return;
                }
                isPrivateChat = false;
                sendTalkMessage(honorShowText, new TalkToBean(0, "", 0));
            }
        } else if (id == R.id.ivp_live_touch_tip) {
            // Storing the key stops showTouchTipIfNeeded from inflating the tip again.
            PreferenceUtils.getInstance().put(touchTipKey, Boolean.TRUE);
            touchTipView.setVisibility(View.GONE);
            CleanSenseUtil.getInstance().setLiveState(CleanSenseUtil.LIVE_STATE.LIVING);
        }
    }

    /**
     * Tears down after super.onDestroy: stop flag, handlers, gift players, native gift thread,
     * connection, animations, shared clean-mode state and receiver.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        isChatStopped = true;
        // Pending heart messages are removed so no new PlayHeartThread starts from them.
        if (playHeartHandler != null) {
            playHeartHandler.removeCallbacksAndMessages(null);
        }
        playHeartHandler = null;
        refreshHandler.removeCallbacksAndMessages(null);
        refreshHandler = null;
        // Later connect results find rtmpHandler null and are dropped.
        rtmpHandler.removeCallbacksAndMessages(null);
        rtmpHandler = null;
        if (chatManager != null && chatManager.getGiftPlayer() != null) {
            chatManager.getGiftPlayer().release();
        }
        normalGiftView2.release();
        normalGiftView1.release();
        GiftThread.onRelease();
        if (giftTrackView != null) {
            giftTrackView.release();
        }
        // The client is shut here and again in disconnectMessageServer, which also sets the stop
        // flags.
        messageClient.shutdown();
        disconnectMessageServer();
        cancelAnimations();
        CleanSenseUtil.getInstance().release();
        unregisterDataChangeReceiver();
    }

    /**
     * The date receiver is dropped while the screen is paused; onResume re-requests welfare state,
     * which registers it again when needed.
     */
    @Override
    public void onPause() {
        super.onPause();
        unregisterDataChangeReceiver();
    }

    /**
     * The media play activity refreshes the first-charge icon and welfare state; then the more dot
     * follows "shakeVipPkg" or showMorePoint.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (this instanceof IvpUserMediaPlayActivity) {
            firstChargeView.setVisibility(PasswordStore.isRecharged() ? View.GONE : View.VISIBLE);
            requestWelfareState();
        }
        if (PreferenceUtils.getInstance().getBoolean("shakeVipPkg")) {
            morePointView.setVisibility(View.VISIBLE);
        } else if (!showMorePoint) {
            morePointView.setVisibility(View.INVISIBLE);
        }
    }

    // 英文逗号会被转成html实体
    @Override
    public void showGiftNotice(String giftId, String giftCount, final String nickName, final String html) {
        // Shows the prize banner: it rises 80 density units, for example 240 px at density 3,
        // while fading in over 500 ms, then after 3000 ms fades out moving up the same distance
        // over 1000 ms and is hidden.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Spanned nickHtmlText =
                        Html.fromHtml(html,
                                new RoundedBackgroundSpan(mContext, 12, 12),
                                null);
                winPrizeText.setText(nickHtmlText);
                winNickView.setText(nickName);
                // Computed once so the entry and exit move the same distance.
                int defaultDistance = (int) (GiftResources.density * 80);
                winPrizeView.setTranslationY(defaultDistance);
                winPrizeView.setAlpha(0f);
                winPrizeView.animate()
                        .translationY(0)
                        .alpha(1)
                        .setDuration(500)
                        .setInterpolator(new AccelerateDecelerateInterpolator())
                        .setListener(new AnimatorListenerAdapter() {
                            @Override public void onAnimationStart(Animator animation) {
                                winPrizeView.setVisibility(View.VISIBLE);
                            }
                        }).start();
                // 3秒后淡出
                winPrizeView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        winPrizeView.animate()
                                .alpha(0)
                                .translationY(-defaultDistance)
                                .setDuration(1000)
                                .setInterpolator(new AccelerateDecelerateInterpolator())
                                .setListener(new AnimatorListenerAdapter() {
                                    @Override public void onAnimationEnd(Animator animation) {
                                        super.onAnimationEnd(animation);
                                        winPrizeView.setVisibility(View.GONE);
                                    }
                                }).start();
                    }
                }, 3000);
            }
        });
    }

    /**
     * Receiving message 0 starts a PlayHeartThread, which sends 0 again when it finishes, so the
     * heart loop keeps going.
     */
    public static class PlayHeartHandler extends Handler {
        public WeakReference<IvpBaseLiveRoomActivity> liveRef;

        /**
         * Holds the activity weakly so queued messages do not keep a finished screen alive.
         */
        public PlayHeartHandler(IvpBaseLiveRoomActivity mIvpLiveActivity) {
            liveRef = new WeakReference<>(mIvpLiveActivity);
        }

        @Override
        public void handleMessage(Message msg) {
            IvpBaseLiveRoomActivity mIvpLiveActivity = liveRef.get();
            if (msg.what == 0) {
                new PlayHeartThread(mIvpLiveActivity, this).start();
            }
        }
    }

    /**
     * Join events are handled like chat messages.
     */
    @Override
    public void onParticipantJoined(int joinUid, String joinJsonStr) {
        chatManager.handleMessage(joinJsonStr);
    }

    /**
     * A leaving user keeps its place in the strip with its enter time set to 0.
     */
    @Override
    public void onParticipantLeft(int leftUid, String role) {
        resetEnterTime(leftUid);
    }

    /**
     * Empty in this class.
     */
    @Override
    public void onSetFastGift(int giftId, int giftNum, int isFromStore, int sendTimes) {
    }

    /**
     * Empty in this class.
     */
    @Override
    public void onSetShowBox(int showBoxStatus) {
    }

    /**
     * Sets the enter time of the first entry with this id to 0.
     */
    public final void resetEnterTime(int uid) {
        for (int i = 0; i < audienceList.size(); i++) {
            if (uid == audienceList.get(i).getUid()) {
                audienceList.get(i).setEnterTime(0L);
                break;
            }
        }
    }

    /**
     * Removes the id from the local mute map.
     */
    @Override
    public void removeMuted(String id) {
        mutedUserTimes.remove(id);
    }

    /**
     * Records the mute time and removes the user from the strip; uid must be a decimal integer or
     * parseInt throws NumberFormatException.
     */
    @Override public void onUserBanned(String uid) {
        mutedUserTimes.put(uid, System.currentTimeMillis());
        removeAudienceByUid(Integer.parseInt(uid));
    }

    /**
     * Caches in GiftResources whether there are activities and their raw JSON; with hasActivity
     * other than 1 the cache is null, and addMorePanel then skips the activity check.
     */
    public void requestActivities() {
        HttpClient.getInstance()
                .request(ApiRequest.createJson(ApiParams.activitiesParams(0),
                        2165)).subscribe(new ApiObserver<JSONObject>() {
            @Override public void onNext(JSONObject data) {
                GiftResources.hasActivity = data.optInt("hasActivity");
                if (GiftResources.hasActivity == 1) {
                    GiftResources.activities = data.optString("activities");
                } else {
                    GiftResources.activities = null;
                }
            }
        });
    }

    /**
     * Text sent to the room when tv_honor_show is tapped.
     */
    public void setHonorShowText(String showText) {
        honorShowText = showText;
    }

    public String honorShowText;

    /**
     * History lines are sent through ChatManager one by one, in list order.
     */
    @Override public void onGetChatMessages(List<String> historyMessages) {
        for (String message : historyMessages) {
            chatManager.handleMessage(message);
        }
    }

    /**
     * Empty in this class.
     */
    @Override public void onGetStoreExtraInfo(List<StoreExtraInfo> extraInfoList) {

    }

    /**
     * Inner class, so it reads and changes this activity's welfare fields.
     */
    public class DateChangedReceiver extends BroadcastReceiver {
        public DateChangedReceiver() {
        }

        @Override public void onReceive(Context context, Intent intent) {
            // A date change asks for the welfare state again; the check below reads welfareState
            // from the earlier response, since the new request has not finished yet.
            if (Intent.ACTION_DATE_CHANGED.equals(intent.getAction())) {
                IvpBaseLiveRoomActivity.this.requestWelfareState();
                if (welfareState != 1) {
                    newNobleView.setVisibility(View.GONE);
                    unregisterDataChangeReceiver();
                }
            }
        }
    }

    /**
     * One pass of the heart loop: poll one position, wait 200 ms if there was one, post the heart
     * to the UI, then start the next pass unless the activity is finishing.
     */
    public static class PlayHeartThread extends Thread {
        public WeakReference<IvpBaseLiveRoomActivity> activityRef;
        public WeakReference<PlayHeartHandler> handlerRef;

        public PlayHeartThread(IvpBaseLiveRoomActivity activity, PlayHeartHandler handler) {
            activityRef = new WeakReference<>(activity);
            handlerRef = new WeakReference<>(handler);
        }

        @Override public void run() {

            IvpBaseLiveRoomActivity activity = activityRef.get();
            Handler handler = handlerRef.get();

            // poll does not block; with an empty queue this pass skips the wait and starts the
            // next one at once.
            Integer drawableId = activity.heartQueue.poll();
            if (drawableId != null) {
                //间隔发心的时间
                try {
                    // 200 ms between hearts, so 20 queued hearts take about four seconds.
                    Thread.sleep(200);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                //发心需要在ui线程执行
                final int index = drawableId;
                // Views may only change on the UI thread, so the heart is posted to the heart
                // layout.
                activity.heartBreakLayout.post(() -> playHeart(activity, index));

                Logger.i("PlayHeartHandler", "drawableId " + drawableId);
            }
            // Sending 0 makes the handler start a new thread for the next pass.
            if (!activity.isFinishing()) {
                handler.sendEmptyMessage(0);
            }
        }

        /**
         * Plays one heart at the given position on the activity's heart layout.
         */
        public static void playHeart(IvpBaseLiveRoomActivity activity, int drawableId) {
            activity.heartBreakLayout.b(drawableId);
        }
    }
}
