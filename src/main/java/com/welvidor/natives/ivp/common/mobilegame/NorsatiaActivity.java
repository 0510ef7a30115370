/*
 * Runs a timed betting-and-fight game screen alongside a chat room. Each onStart calls
 * reqEnterChatroom, whose result arrives in mEnterRoomHandler; that stores EnterRoomData, loads
 * the game state through initNorsatiaRequest, builds the message receiver and starts a background
 * chat connect. The round is a status machine in mCurrentStatus. In 1 players bet under a
 * countdown; 2 plays an 8 s entrance; 3 fetches the result in getPrize and plays chained bracket
 * animations; 4 is a rest countdown that returns to 1. mCount, mTimer and the stopped flag are
 * shared by the Timer task, Handler callbacks and HTTP callbacks, which all check stopped before
 * touching views. Chat traffic comes in through the ChatListener callbacks and goes to the web
 * views, and the pages call back through the object registered in addJs.
 */
package com.welvidor.natives.ivp.common.mobilegame;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.annotation.NonNull;
import com.google.android.material.tabs.TabLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welvidor.natives.ivp.chatroom.RoomData;
import com.welvidor.natives.ivp.chatroom.NorsatiaMsgReceiver;
import com.welvidor.natives.ivp.chatroom.entity.AudienceInfoBean;
import com.welvidor.natives.ivp.chatroom.entity.message.WinMsgBean;
import com.welvidor.natives.ivp.chatroom.fragment.room.AudienceFragment;
import com.welvidor.natives.ivp.chatroom.fragment.room.PrivateChatFragment;
import com.welvidor.natives.ivp.chatroom.fragment.room.PublicChatFragment;
import com.welvidor.natives.ivp.common.AppConfig;
import com.welvidor.natives.ivp.common.BaseActivity2;
import com.welvidor.natives.ivp.common.bean.HistoryLotteryInfoBean;
import com.welvidor.natives.ivp.common.bean.RoomAudienceInfo;
import com.welvidor.natives.ivp.common.bean.UserInfoEntity;
import com.welvidor.natives.ivp.common.bean.IxvoZaInfo;
import com.welvidor.natives.ivp.common.bean.response.EnterRoomData;
import com.welvidor.natives.ivp.common.bean.response.FruitPrizeResponse;
import com.welvidor.natives.ivp.common.bean.response.FruitResponse;
import com.welvidor.natives.ivp.common.bean.response.QueryCurrencyResponse;
import com.welvidor.natives.ivp.common.http.HttpClient;
import com.welvidor.natives.ivp.common.util.ChatTimeCache;
import com.welvidor.natives.ivp.common.util.ConfirmDialogUtil;
import com.welvidor.natives.ivp.common.util.DisplayUtils;
import com.welvidor.natives.ivp.common.util.DrawableAnimation;
import com.welvidor.natives.ivp.common.util.JsonUtil2;
import com.welvidor.natives.ivp.common.util.LogUtil;
import com.welvidor.ivp.core.util.ToastUtil;
import com.welvidor.natives.ivp.common.util.NorsatiaInputView;
import com.welvidor.natives.ivp.common.util.NorsatiaResources;
import com.welvidor.ivp.core.widget.CustomAlertDialog;
import com.welvidor.natives.ivp.common.widget.BindMobileHintDialog;
import com.welvidor.natives.ivp.common.widget.ConchExchangeDialog;
import com.welvidor.natives.ivp.common.widget.StrokeTextView;
import app.chat6.UserInfoDialog;
import com.welvidor.natives.ivp.common.widget.NorsatiaFightView;
import com.welvidor.natives.ivp.sdk.R;
import com.tencent.qcloud.timchat.utils.GiftPlayUtil;

import api.ApiRequest;
import api.ChargeApi;
import api.RequestBuilder;

import apiparams.AuthRequestFactory;
import apiparams.RequestParams;

import com.welvidor.natives.ivp.common.http.subscriber.ApiSubscriber;

import chatsocket.ChatConnection;
import chatsocket.ChatMessageSender;

import chatutil.ChatSender;
import chatutil.WebChatBridge;

import giftadapter.WinGiftAdapter;

import com.welvidor.ivp.core.base.ItemClickListener;
import listener.ViewBindable;

import wulinadapter.ChipAdapter;
import wulinadapter.RoleBetAdapter;
import wulinadapter.TagAdapter;
import wulinadapter.NorsatiaHistoryAdapter;
import wulinadapter.NorsatiaPagerAdapter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 斗战天宫
 * <p/>
 * <p>后台监听websocket {@code ChatMessageSender.ChatListener}</p>
 */
public class NorsatiaActivity extends BaseActivity2 implements View.OnClickListener,
        ChatMessageSender.ChatListener, NorsatiaMsgReceiver.NorsatiaMsgListener, NorsatiaInputView.Listener,
        ViewBindable {

    /**
     * Sent as roomId in the bet, prize, init and sync requests, and as the first argument of
     * RequestParams.build.
     */
    private static final String ROOM_ID = "";

    /**
     * Passed to the chat connection and as hostId in the gift exchange request.
     */
    private static final int HOST_ID = 9009;

    /**
     * Length of the fight phase in seconds; the last animation callback subtracts the time since
     * mFightingStartTime from FIGHTING_TIME * 1000 to decide how long the result dialogs stay.
     */
    private static final int FIGHTING_TIME = 15;

    private static final int TRANSITION_TIME = 7;

    /**
     * Countdown in seconds for each betting phase that follows a rest countdown.
     */
    private static final int BET_TIME = 18;

    /**
     * Page indexes of the ViewPager in fragment order; addJs also receives them as the type that
     * tells which web view it is getting.
     */
    private static final int TAB_PUBLIC = 0;

    private static final int TAB_PRIVATE = 1;

    private static final int TAB_AUDIENCE = 2;

    private Context mContext;

    /**
     * One dialog slot shared by the quit dialogs and the HTTP error dialog; each caller builds a
     * new FruitDialog before showing it.
     */
    private FruitDialog frDialog;

    private PackDialogFragment mPackDialogFragment;

    /**
     * Created on the main thread at construction, so every delayed phase change and dialog timer
     * runs on the UI thread; onDestroy clears all of them.
     */
    private Handler mHandler = new Handler();

    private TagAdapter mTagAdapter;

    private RoleBetAdapter mRoleAdapter;

    private ChipAdapter mChipAdapter;

    private NorsatiaInputView mInput;

    private ConchExchangeDialog mConchExchangeDialog;

    /**
     * Index into mChipAmount and the chip adapter; start1 resets it to 0 each betting phase.
     */
    private int mSelectedChipPosition;

    /**
     * Starting data for the history adapter; later results replace it through setData.
     */
    private List<HistoryLotteryInfoBean> mHistoryList = new ArrayList<>();

    /**
     * Six entries whose index matches mRoleList, so a bet on role position p updates both lists at
     * p.
     */
    private List<IxvoZaInfo> mTagList;

    private List<IxvoZaInfo> mRoleList;

    private NorsatiaHistoryAdapter mNorsatiaHistoryAdapter;

    // 已下注列表
    private SparseIntArray mBetList = new SparseIntArray();

    /**
     * History from the latest prize response; it is shown only after the final animation ends, so
     * the new result is not revealed early.
     */
    private List<HistoryLotteryInfoBean> mHistoryLotteryList;

    /**
     * True from start1 until start2; role clicks and the repeat button check it.
     */
    private boolean acceptBet; // 是否接受下注

    /**
     * Set by the first successful bet of a round; start1 reads it before clearing it to decide
     * whether to offer the repeat button.
     */
    private boolean hasBet; // 是否已下注

    /**
     * Index 0 is shown in status 1, index 1 in status 3 and index 2 in status 4.
     */
    private int[] mStatusDrawableIds = {R.drawable.ivp_game_norsatia_state_bet,//  状态图标
            R.drawable.ivp_game_norsatia_state_fighting, R.drawable.ivp_game_norsatia_state_rest};

    private ImageView mIvStatus;

    private StrokeTextView mTvTimer;

    private RelativeLayout mRlArenaStatus; // 下注与等待view

    private LinearLayout mBetView;

    private FrameLayout mFightRootView;

    private RelativeLayout mRlFight;

    /**
     * Ten avatar views in bracket order: group 1 A,B through group 4 A,B, then the final pair at 8
     * and 9.
     */
    private List<ImageView> mFighterList;

    /**
     * Same order as mFighterList, so one index names the animation view and the avatar of the same
     * slot.
     */
    private List<ImageView> mAnimViewList;

    private TabLayout mTabLayout;

    private ViewPager mPager;

    private AudienceFragment mAudienceFragment;

    private FrameLayout mGiftContainer;

    private GiftPlayUtil mGiftPlayUtil;

    private CustomAlertDialog mLostDialog;

    private CustomAlertDialog mWinDialog;

    private CustomAlertDialog mExchangeDialog;

    private TextView mTvHistoryAmount;

    private ImageView mIvRepeat;

    /**
     * Rebuilt by getChipList; element i is the bet value for chip adapter position i.
     */
    private String[] mChipAmount;

    /**
     * One label per chip tier (1000, 5000, 10000, 100000), used when loadInitData restores the
     * bets already placed.
     */
    private String[] mRoleAmount;

    /**
     * Winner ids mapped through NorsatiaResources from the prize cells; mWinId2 always gets a
     * winner image, mWinId1 only in a luck round.
     */
    private int mWinId1;

    private int mWinId2;

    private AppConfig.UserInfo mUserInfo;

    /**
     * Seconds left in the current phase as reported by loadInitData; used for start1, for
     * start4(true) and for the delayed overlay in setViewByStatus.
     */
    private int mRemainingTime;

    /**
     * True between onStop and the next onStart; async callbacks return early while it is set.
     */
    private boolean stopped;

    /**
     * 1 betting, 2 entrance, 3 fighting, 4 rest, as set by the start methods and read by
     * setViewByStatus and CountdownTask.
     */
    private int mCurrentStatus;

    /**
     * True only while initStatus() dispatches the server's status; setViewByStatus reads it in
     * status 3.
     */
    private boolean initStatus;

    private ImageView mIvWinner1;

    private ImageView mIvWinner2;

    /**
     * Seconds still to show on the countdown; CountdownTask shows and decrements it once per tick.
     */
    private int mCount;

    private long mFightingStartTime;

    private RoomAudienceInfo mTalkUser;

    /**
     * Connect failures since the last reset; onConnectResult retries while it is below 3.
     */
    private int mChatFmsReconCount;

    /**
     * Set by onConnectResult; onSendMessage refuses to send while it is false.
     */
    private boolean chatFMSConnected;

    /**
     * Non-null while a connect thread has been started, which stops a second one from starting;
     * releaseChatFms clears it so a retry can start a new one.
     */
    private Thread mChatFmsThread;

    /**
     * Set by releaseChatFms and cleared by ChatFmsConnectTask; onSendMessage skips sending while
     * it is set.
     */
    private boolean chatFmsReleasing;

    /**
     * The single countdown timer, or null when none runs; start1 and start4Timer create one only
     * when it is null.
     */
    private Timer mTimer;

    // 背后的webView，用于与js交互
    private WebView mPublicWebView;

    /**
     * Web view registered by addJs for the private tab; onPrivate writes to it.
     */
    private WebView mPrivateWebView;

    /**
     * Created only after the room data arrives; onReady checks it for null before showing the
     * user's own entrance.
     */
    private NorsatiaMsgReceiver mNorsatiaRecMsg;

    /**
     * Makes sure the user's own entrance effect is shown once, whichever of onReady and the room
     * response comes last.
     */
    private boolean hasShowSelfAnim;

    // 网页已就绪；进房应答晚于网页时，由应答补上自己的进场
    private boolean isWebReady;

    private UserInfoDialog mUserDialog;

    /**
     * Time of the last back press that showed the exit hint; dispatchKeyEvent compares against it.
     */
    private double mExitTimeStamps;

    /**
     * The userMsg field of the room entry response, passed to the chat connect and to the self
     * entrance effect.
     */
    private String mUserMsg;

    /**
     * Set by onShutUp; while true onSendMessage refuses to send.
     */
    private boolean shutUp;

    /**
     * At most one player at a time, because playSound stops and releases the previous one first.
     */
    private MediaPlayer mMediaPlayer;

    /**
     * Running fight animations keyed by slot: 0.. for round one, 4.. for round two, 6 for round
     * three and 7 for the final effect, so stopDrawableAnimation can stop them.
     */
    private SparseArray<DrawableAnimation> mDrawableContainers = new SparseArray<>();

    /**
     * True between onResume/onStart and onPause/onStop; playSound plays only while it is set.
     */
    private boolean isForeground;

    /**
     * 竞猜角色名称，用于下注成功提示
     */
    private String[] mNames = {"", "",
            "", "", "", ""};

    /**
     * Chooses the private or public message format in onSendMessage; the pager listener and
     * onUserInfoAction both set it.
     */
    private boolean isPrivate;

    /**
     * Chat target picked through onUserInfoAction; onClearTalkUser clears it, and while it is null
     * messages go to id 0.
     */
    private RoomAudienceInfo mSelectedAudience;

    /**
     * Null until mEnterRoomHandler gets message 1; every game request reads the user secret key
     * from it.
     */
    private EnterRoomData mEnterRoomData;

    private BindMobileHintDialog mBindMobileHintDialog;

    /**
     * Views are bound before initInputToolBar and initEvent, which use mInput, mPager and
     * mGiftContainer.
     */
    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        mContext = this;
        setContentView(R.layout.activity_norsatia);
        // Registers for onUserInfoAction events; onDestroy unregisters.
        EventBus.getDefault().register(this);
        initView();
        initInputToolBar();
        initEvent();
        // mUserInfo is loaded last, but the chip and role click handlers that read it only run on
        // later user input.
        initData();
    }

    /**
     * Plays only when sound is on in settings and the activity is in the foreground, and stops any
     * current sound first so two clips never overlap.
     */
    private void playSound(int resRawId) {
        if (!AppConfig.isSoundOff(mContext) && isForeground) {
            stopSound();
            try {
                mMediaPlayer = MediaPlayer.create(this, resRawId);
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
            mMediaPlayer.start();
        }
    }

    /**
     * Stops and releases the player and then nulls it, so a second call does nothing.
     */
    private void stopSound() {
        if (mMediaPlayer != null) {
            mMediaPlayer.stop();
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
    }

    private void initData() {
        mUserInfo = AppConfig.getUserInfo(mContext);
    }

    /**
     * Binds the back button, loads the balance, sets up the gift player and tracks the pager page.
     */
    private void initEvent() {
        findViewById(R.id.iv_norsatia_back).setOnClickListener(this);
        // The balance request needs only the user id, so it runs before room entry.
        getMoney();
        mInput.setListener(this);
        initGiftPlayer();
        mPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override public void onPageScrolled(int position, float positionOffset,
                    int positionOffsetPixels) {

                // Recomputed on each scroll callback from the left-most visible page, so it ends
                // up true only when the pager rests on the private tab.
                isPrivate = position == TAB_PRIVATE;
            }

            @Override public void onPageSelected(int position) {
                // The audience tab has no input bar.
                mInput.setVisibility(position == TAB_AUDIENCE ? View.GONE : View.VISIBLE);
            }

            @Override public void onPageScrollStateChanged(int state) {
            }
        });

    }

    /**
     * Replaces the balance text shown in mTvHistoryAmount.
     */
    public void updateConchAmount(String amount) {
        mTvHistoryAmount.setText(amount);
    }

    /**
     * Also called from onRestart, because onStop stops and discards the gift player.
     */
    private void initGiftPlayer() {
        /**初始化礼物利用特效*/
        mGiftPlayUtil = new GiftPlayUtil(this);
        mGiftPlayUtil.initC2DxView(mGiftContainer);
    }

    /**
     * Queries the currency balance with request code 2377 and shows the conch amount; it runs
     * again after each successful bet, seal event and gift exchange.
     */
    private void getMoney() {
        HttpClient.getInstance(this).request(ChargeApi
                .queryCurrency(AuthRequestFactory.createAuth(AppConfig.getUserId()), 2377))
                .subscribe(new ApiSubscriber() {
                    @Override public void onNext(Object o) {
                        handleResponse((QueryCurrencyResponse) o);
                    }

                    public void handleResponse(QueryCurrencyResponse response) {
                        mTvHistoryAmount.setText(String.valueOf(response.getConchAmount()));
                    }
                });
    }

    /**
     * Needs mEnterRoomData, so it is only called from the room entry handler.
     */
    private void initRecvMsg() {
        mNorsatiaRecMsg = new NorsatiaMsgReceiver(this, mEnterRoomData);
        mNorsatiaRecMsg.setListener(this);
    }

    private void initView() {
        mTvTimer = (StrokeTextView) findViewById(R.id.tv_norsatia_timer);
        mIvStatus = (ImageView) findViewById(R.id.iv_norsatia_status);
        RecyclerView rvHistory = (RecyclerView) findViewById(R.id.recycler_norsatia_history);
        // History entries scroll horizontally, newest first after setHistory reorders them.
        rvHistory.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        mNorsatiaHistoryAdapter = new NorsatiaHistoryAdapter(mHistoryList);
        rvHistory.setAdapter(mNorsatiaHistoryAdapter);
        mTvHistoryAmount = (TextView) findViewById(R.id.tv_norsatia_history_amount);
        initTagView();
        mRlArenaStatus = (RelativeLayout) findViewById(R.id.rl_norsatia_status);
        initBetView();
        initFightView();
        initViewPager();
        mInput = (NorsatiaInputView) findViewById(R.id.input_norsatia);
        mGiftContainer = (FrameLayout) findViewById(R.id.container_norsatia_gift);
    }

    /**
     * Collects the two avatar views and two animation views from each of the five bracket groups,
     * in group order.
     */
    private void initFightView() {
        mFightRootView = (FrameLayout) findViewById(R.id.fl_norsatia_root_fight);
        mRlFight = (RelativeLayout) findViewById(R.id.rl_norsatia_fight); // 斗战天宫全屏覆盖

        NorsatiaFightView fight1 = (NorsatiaFightView) findViewById(R.id.fight_group1);
        NorsatiaFightView fight2 = (NorsatiaFightView) findViewById(R.id.fight_group2);
        NorsatiaFightView fight3 = (NorsatiaFightView) findViewById(R.id.fight_group3);
        NorsatiaFightView fight4 = (NorsatiaFightView) findViewById(R.id.fight_group4);
        NorsatiaFightView fightFinal = (NorsatiaFightView) findViewById(R.id.fight_group_final);
        mIvWinner1 = (ImageView) findViewById(R.id.iv_norsatia_winner1);
        mIvWinner2 = (ImageView) findViewById(R.id.iv_norsatia_winner2);

        ImageView f1 = fight1.getFighterA();
        ImageView f2 = fight1.getFighterB();
        ImageView f3 = fight2.getFighterA();
        ImageView f4 = fight2.getFighterB();
        ImageView f5 = fight3.getFighterA();
        ImageView f6 = fight3.getFighterB();
        ImageView f7 = fight4.getFighterA();
        ImageView f8 = fight4.getFighterB();
        ImageView f9 = fightFinal.getFighterA();
        ImageView f10 = fightFinal.getFighterB();
        ImageView a1 = fight1.getAnimA();
        ImageView a2 = fight1.getAnimB();
        ImageView a3 = fight2.getAnimA();
        ImageView a4 = fight2.getAnimB();
        ImageView a5 = fight3.getAnimA();
        ImageView a6 = fight3.getAnimB();
        ImageView a7 = fight4.getAnimA();
        ImageView a8 = fight4.getAnimB();
        ImageView a9 = fightFinal.getAnimA();
        ImageView a10 = fightFinal.getAnimB();
        mAnimViewList = new ArrayList<>();
        mAnimViewList.add(a1);
        mAnimViewList.add(a2);
        mAnimViewList.add(a3);
        mAnimViewList.add(a4);
        mAnimViewList.add(a5);
        mAnimViewList.add(a6);
        mAnimViewList.add(a7);
        mAnimViewList.add(a8);
        mAnimViewList.add(a9);
        mAnimViewList.add(a10);
        for (ImageView imageView : mAnimViewList) {
            imageView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }

        // The list order must match mAnimViewList, because the animation end listeners mark the
        // avatar at the same index as the finished animation.
        mFighterList = new ArrayList<>();
        mFighterList.add(f1);
        mFighterList.add(f2);
        mFighterList.add(f3);
        mFighterList.add(f4);
        mFighterList.add(f5);
        mFighterList.add(f6);
        mFighterList.add(f7);
        mFighterList.add(f8);
        mFighterList.add(f9);
        mFighterList.add(f10);
    }

    /**
     * Builds six tag entries, one per role, in a 3-column grid; bets placed on a role show their
     * label here too.
     */
    private void initTagView() {
        int[] resId = {R.drawable.ivp_game_norsatia_tag_sds, R.drawable.ivp_game_norsatia_tag_xf,
                R.drawable.ivp_game_norsatia_tag_gj, R.drawable.ivp_game_norsatia_tag_yg,
                R.drawable.ivp_game_norsatia_tag_wxb, R.drawable.ivp_game_norsatia_tag_se};
        mTagList = new ArrayList<>();
        for (int element : resId) {
            IxvoZaInfo betInfo = new IxvoZaInfo();
            betInfo.setDrawableId(element);
            mTagList.add(betInfo);
        }

        RecyclerView rvTag = (RecyclerView) findViewById(R.id.recycler_norsatia_tag);
        rvTag.setLayoutManager(new GridLayoutManager(mContext, 3));
        mTagAdapter = new TagAdapter(mTagList);
        rvTag.setAdapter(mTagAdapter);
    }

    /**
     * Sets up the chip selector, the six role bet cells and the repeat button.
     */
    private void initBetView() {
        mBetView = (LinearLayout) findViewById(R.id.ll_norsatia_root_bet);
        // Starts with the three-chip list; loadInitData later swaps in the list for the server's
        // chip type.
        List<IxvoZaInfo> chipList = getChipList(0);
        RecyclerView rvChip = (RecyclerView) findViewById(R.id.recycler_bet_chips);
        rvChip.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        mChipAdapter = new ChipAdapter(chipList);
        rvChip.setAdapter(mChipAdapter);
        mChipAdapter.setOnItemClickListener(new ItemClickListener() {
            @Override public void onItemClick(View view, int position) {
                // Position 3 is the extra fourth chip that only the type 1 list has; users at VIP
                // level 5 or below get a toast and keep their current chip.
                if (position == 3 && mUserInfo.vipLevel <= 5) {
                    ToastUtil.show(mContext, "VIP6及以上等级可选");
                } else {
                    mSelectedChipPosition = position;
                    if (!mChipAdapter.isSelected(position)) {
                        mChipAdapter.select(position);
                    }
                }
            }
        });

        // 每个角色的金额
        int[] resId = {R.drawable.ivp_game_norsatia_bet_sds, R.drawable.ivp_game_norsatia_bet_xf,
                R.drawable.ivp_game_norsatia_bet_gj, R.drawable.ivp_game_norsatia_bet_yg,
                R.drawable.ivp_game_norsatia_bet_wxb, R.drawable.ivp_game_norsatia_bet_se};
        // Four labels, one per chip tier, read by the tier switch in initNorsatiaRequest.
        mRoleAmount = new String[]{"", "", "", ""};
        mRoleList = new ArrayList<>();
        for (int element : resId) {
            IxvoZaInfo betInfo = new IxvoZaInfo();
            betInfo.setDrawableId(element);
            mRoleList.add(betInfo);
        }

        RecyclerView rvRole = (RecyclerView) findViewById(R.id.recycler_bet_role);
        // A horizontal grid with 3 rows, so the six roles fill two columns.
        rvRole.setLayoutManager(new GridLayoutManager(mContext, 3, GridLayoutManager.HORIZONTAL, false));
        mRoleAdapter = new RoleBetAdapter(mRoleList);
        rvRole.setAdapter(mRoleAdapter);
        mRoleAdapter.setOnItemClickListener(new ItemClickListener() {
            @Override public void onItemClick(View view, int position) {
                String amount = mRoleList.get(position).getAmount();
                LogUtil.debug("position:" + position + ",amount:" + amount + ",acceptBet:" + acceptBet);
                // Bets only when a chip is chosen, this role has no amount yet this round and
                // betting is open, so each role takes at most one bet per round; start4 clears the
                // amounts back to empty.
                if (mSelectedChipPosition != -1 && (amount == null || amount.isEmpty()) && acceptBet) {
                    // The chip value comes from mChipAmount at the selected index, for example
                    // position 1 gives 5000.
                    requestBet(position, Integer.valueOf(mChipAmount[mSelectedChipPosition]));
                }
            }
        });

        mIvRepeat = (ImageView) findViewById(R.id.iv_bet_repeat);
        mIvRepeat.setOnClickListener(this);
    }

    /**
     * Type 1 yields four chips with the 100000 image last, any other type three chips. As a side
     * effect it replaces mChipAmount, so callers must give the returned list to mChipAdapter to
     * keep indexes in line.
     */
    @NonNull private List<IxvoZaInfo> getChipList(int type) {
        int[] resId;
        if (type == 1) {
            mChipAmount = new String[]{"1000", "5000", "10000", ""};
            resId = new int[]{R.drawable.ivp_game_norsatia_1k, R.drawable.ivp_game_norsatia_5k,
                    R.drawable.ivp_game_norsatia_10k, R.drawable.ivp_game_norsatia_100k};
        } else {
            mChipAmount = new String[]{"1000", "5000", "10000"};
            resId = new int[]{R.drawable.ivp_game_norsatia_1k, R.drawable.ivp_game_norsatia_5k,
                    R.drawable.ivp_game_norsatia_10k};
        }

        List<IxvoZaInfo> chipList = new ArrayList<>();
        for (int i = 0; i < resId.length; i++) {
            IxvoZaInfo betInfo = new IxvoZaInfo();
            betInfo.setAmount(mChipAmount[i]);
            betInfo.setDrawableId(resId[i]);
            chipList.add(betInfo);
        }
        return chipList;
    }

    /**
     * Role position p is sent as id p + 1, the same 1-based id that initNorsatiaRequest turns back
     * into an index with id - 1.
     */
    private void requestBet(final int position, final int amount) {
        final int fruitId = position + 1;
        String userSecretKey = mEnterRoomData.getUserSecretKey();

        HashMap<String, String> params = RequestParams.build(
                ROOM_ID, String.valueOf(mUserInfo.userId), userSecretKey, fruitId, amount);

        HttpClient httpClient = HttpClient.getInstance(this);
        httpClient.request(ApiRequest.create(params, "", 9))
                .subscribe(new ApiSubscriber() {
                    @Override public void onNext(Object o) {
                        handleResponse((JSONObject) o);
                    }

                    public void handleResponse(JSONObject response) {
                        String amountUnit = null;
                        // Picks the label for the bet tier; amounts outside the four tiers get the
                        // default label.
                        switch (amount) {
                            case 1000:
                                amountUnit = "";
                                break;
                            case 5000:
                                amountUnit = "";
                                break;
                            case 10000:
                                amountUnit = "";
                                break;
                            case 100000:
                                amountUnit = "";
                                break;
                            default:
                                amountUnit = "";
                                break;
                        }

                        try {
                            int result = response.getInt("result");
                            // A response that arrives after onStop is dropped without touching
                            // views.
                            if (stopped) { // 如果正在退出
                                return;
                            }
                            if (result == 1) {
                                // The first success of a round clears the previous round's bets,
                                // so mBetList holds only this round's bets; until then it still
                                // holds what the repeat button replays.
                                if (!hasBet) {
                                    mBetList.clear();
                                }
                                hasBet = true;
                                // The repeat offer disappears once the user bets by hand.
                                mIvRepeat.setVisibility(View.GONE);

                                mRoleList.get(position).setAmount(amountUnit);
                                mRoleAdapter.notifyItemChanged(position);

                                mTagList.get(position).setAmount(amountUnit);
                                mTagAdapter.notifyItemChanged(position);

                                // Records position to amount for the repeat button in the next
                                // round.
                                mBetList.put(position, amount);
                                // mNames is indexed by role position, which is fruitId - 1.
                                ToastUtil.show(mNames[fruitId - 1] + "");
                                getMoney();
                            } else if (result == -8) {
                                showExchangeDialog();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Built once and reused; its positive button opens the conch exchange dialog.
     */
    private void showExchangeDialog() {
        if (mExchangeDialog == null) {
            mExchangeDialog = new CustomAlertDialog.Builder(mContext)
                    .setTitle("")
                    .setMessage("贝壳不足，是否马上兑换？")
                    .setNegativeButton("", new DialogInterface.OnClickListener() {
                        @Override public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    })
                    .setPositiveButton("", new DialogInterface.OnClickListener() {
                        @Override public void onClick(DialogInterface dialog, int which) {
                            showConchExchangeDialog();
                        }
                    })
                    .create();
        }
        mExchangeDialog.show();
    }

    /**
     * Fragments are added in public, private, audience order, which the TAB constants rely on.
     */
    private void initViewPager() {
        mTabLayout = (TabLayout) findViewById(R.id.tab_norsatia);
        mPager = (ViewPager) findViewById(R.id.pager_norsatia);

        List<Fragment> fragmentList = new ArrayList<>();
        PublicChatFragment publicFragment = PublicChatFragment.newInstance(true);
        PrivateChatFragment privateFragment = PrivateChatFragment.newInstance(true);
        mAudienceFragment = AudienceFragment.newInstance();

        fragmentList.add(publicFragment);
        fragmentList.add(privateFragment);
        fragmentList.add(mAudienceFragment);
        NorsatiaPagerAdapter pagerAdapter = new NorsatiaPagerAdapter(getSupportFragmentManager(), this, fragmentList);
        mPager.setAdapter(pagerAdapter);
        mTabLayout.setupWithViewPager(mPager);
        mTabLayout.setSelectedTabIndicatorHeight(0);
        // A limit of 3 keeps all three fragments and their web views alive while switching tabs.
        mPager.setOffscreenPageLimit(3);

        reflex(mTabLayout);
    }

    private void initInputToolBar() {
        mInput.setListener(this);
    }

    /**
     * The back button finishes at once; repeat replays the stored bets only while betting is open.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_norsatia_back) {
            finish();
        } else if (id == R.id.iv_bet_repeat && acceptBet) {
            // Positions 0 to 5 are the six roles; SparseIntArray.get returns 0 for a missing key,
            // so roles without a stored bet are skipped, and each stored bet sends its own
            // request.
            for (int i = 0; i < 6; i++) {
                int amount = mBetList.get(i);
                if (amount != 0) {
                    requestBet(i, amount);
                }
            }
        }
    }

    /**
     * Treats the first child of the TabLayout as the tab strip and gives each tab a fixed 95 dp
     * width and a 4 dp left margin.
     */
    public void reflex(TabLayout tabLayout) {
        // 设置每个tab的宽度和左间距
        LinearLayout mTabStrip = (LinearLayout) tabLayout.getChildAt(0);
        int margin = DisplayUtils.dp2px(mContext, 4);
        for (int i = 0; i < mTabStrip.getChildCount(); i++) {
            View tabView = mTabStrip.getChildAt(i);
            LinearLayout.LayoutParams params =
                    (LinearLayout.LayoutParams) tabView.getLayoutParams();
            params.width = DisplayUtils.dp2px(mContext, 95);
            params.leftMargin = margin;
            tabView.setLayoutParams(params);

            tabView.invalidate();
        }
    }

    /**
     * Room entry is requested on every start, including a return from the background.
     */
    @Override protected void onStart() {
        super.onStart();
        stopped = false;
        isForeground = true;
        reqEnterChatroom();
    }

    /**
     * onStop set mGiftPlayUtil to null, so it is rebuilt here.
     */
    @Override protected void onRestart() {
        super.onRestart();
        if (mGiftPlayUtil == null) {
            initGiftPlayer();
        }
    }

    /**
     * 登陆后台验证，进入房间
     */
    private void reqEnterChatroom() {
        // The room entry result arrives later through mEnterRoomHandler; a false return means the
        // request could not be made, and the screen exits.
        if (!AppConfig.enterChatroom(getApplicationContext(), AppConfig.getUserId(), "", "", "0",
                AppConfig.getUserInfo(mContext).secretKey, 1, new RoomData(), mEnterRoomHandler)) {
            doChatroomExit();
        }
    }

    /**
     * Clears the dialogs of the last round first, so the delayed show step only shows dialogs
     * built from this response.
     */
    private void getPrize() {
        mWinDialog = null;
        mLostDialog = null;

        AppConfig.UserInfo userInfo = AppConfig.getUserInfo(mContext);

        HashMap<String, String> map = new HashMap<>();
        map.put("roomId", ROOM_ID);
        map.put("userId", String.valueOf(userInfo.userId));
        map.put("userSecretKey", mEnterRoomData.getUserSecretKey());
        map.put("serialId", String.valueOf(1));

        HttpClient httpClient = HttpClient.getInstance(this);
        httpClient.request(ApiRequest.create(map, "user/getPrize", 9))
                .subscribe(new ApiSubscriber() {
                    @Override public void onNext(Object o) {
                        handleResponse((JSONObject) o);
                    }

                    public void handleResponse(JSONObject response) {
                        try {
                            // Any other msg value falls through silently: no animation starts, so
                            // nothing in this path moves the round on to start4.
                            if (response.getString("msg").equals("")) {
                                JSONObject data = response.getJSONObject("data");
                                // 中奖结果
                                FruitPrizeResponse fruitPrizeResponse =
                                        JsonUtil2.fromJson(data.toString(), FruitPrizeResponse.class);
                                FruitPrizeResponse.PrizeBean prizeBean = fruitPrizeResponse.getPrize();
                                mHistoryLotteryList = fruitPrizeResponse.getHistoryLotteryInfo();
                                List<Integer> cell = prizeBean.getCell();

                                if (cell != null) {
                                    // With isLuck 0 only cell 0 is used and the first argument is
                                    // 0; otherwise cells 1 and 2 are used, for example cells [x,
                                    // 3, 5] give dealWithWinner(3, 5).
                                    if (prizeBean.getIsLuck() == 0) {
                                        int finalId = cell.get(0);
                                        dealWithWinner(0, finalId);
                                    } else {
                                        int regular = cell.get(1);
                                        int RoundFinal = cell.get(2);
                                        dealWithWinner(regular, RoundFinal);
                                    }
                                }
                                //显示恭喜获得金额
                                FruitPrizeResponse.GiftsBean gifts = fruitPrizeResponse.getGifts();
                                // The dialogs are only built here; they are shown after the last
                                // animation ends.
                                if (gifts != null) {
                                    createWinDialog(gifts);
                                } else {
                                    createLostDialog();
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    // A failed prize request opens the error dialog, which offers to retry room
                    // entry or exit.
                    @Override public void onError(Throwable e) {
                        LogUtil.error("getPrize:" + e.getMessage());
                        showHttpErrorDialog();
                    }
                });
    }

    /**
     * Builds a dialog only when the user bet this round; otherwise mLostDialog stays null and
     * nothing is shown.
     */
    private void createLostDialog() {
        if (hasBet) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_norsatia_lost, null);
            TextView tvInfo = (TextView) view.findViewById(R.id.tv_norsatia_hint);
            tvInfo.setText("运气不好，再来一次！");
            Button btnGoOn = (Button) view.findViewById(R.id.btn_norsatia_hint);
            mLostDialog = new CustomAlertDialog.Builder(mContext).setView(view)
                    .setButton(btnGoOn, new DialogInterface.OnClickListener() {
                        @Override public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    })
                    .setCancelable(true).setCanceledOnTouchOutside(true).create();
        }
    }

    /**
     * Shows the won gift items in a horizontal list and the gifts' cost as the headline amount.
     */
    private void createWinDialog(FruitPrizeResponse.GiftsBean gifts) {
        List<FruitPrizeResponse.GiftsBean.ItemsBean> items = gifts.getItems();
        int amount = gifts.getCost();
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_norsatia_win, null);
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recycler_norsatia_win);
        StrokeTextView textView = (StrokeTextView) view.findViewById(R.id.tv_norsatia_win);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        WinGiftAdapter adapter = new WinGiftAdapter(items);
        recyclerView.setAdapter(adapter);
        textView.setText(String.valueOf(amount));
        mWinDialog = new CustomAlertDialog.Builder(mContext).setView(view)
                .setCancelable(true).setCanceledOnTouchOutside(true).create();
    }

    /**
     * Picks the bracket layout fightId from the result. With no luck round it is the winner of
     * id2. Otherwise it is the opponent of mWinId1, unless that equals the winner of id2, in which
     * case it is the opponent of mWinId2. It then loads avatars and starts the round one
     * animations.
     */
    private void dealWithWinner(final int id1, int id2) {
        mWinId1 = NorsatiaResources.getWinnerId(id1);
        mWinId2 = NorsatiaResources.getWinnerId(id2);
        final int fightId;

        // 确定冠军是谁
        if (id1 == 0) {
            fightId = NorsatiaResources.getWinnerId(id2);
        } else {
            int id3 = NorsatiaResources.getOpponent(mWinId1);
            if (id3 == NorsatiaResources.getWinnerId(id2)) {
                id3 = NorsatiaResources.getOpponent(mWinId2);
            }
            fightId = id3;
        }

        int fighterResIds[] = NorsatiaResources.getFighterResIds(fightId);
        // Stops before the last index, so avatars 0 to 8 are filled here and index 9 is filled
        // when round three ends.
        for (int i = 0; i < mFighterList.size() - 1; i++) {
            mFighterList.get(i).setImageResource(fighterResIds[i]);
        }

        // Each non-zero animation id plays on the view with the same index, and k numbers the
        // started animations from slot 0.
        int[] animResIds = NorsatiaResources.getAnimResIds(fightId);
        int k = 0;
        for (int i = 0; i < animResIds.length; i++) {
            if (animResIds[i] != 0) {
                DrawableAnimation drawableAnimation =
                        NorsatiaResources.getAnimation(animResIds[i]);
                final ImageView fighterView = mAnimViewList.get(i);
                drawableAnimation.attachTo(fighterView);
                drawableAnimation.start();

                final int slot = k;
                final int animPos = i;
                mDrawableContainers.put(k, drawableAnimation);
                fighterView.setVisibility(View.VISIBLE);
                drawableAnimation.setAnimationEndListener(new DrawableAnimation.AnimationEndListener() {
                    @Override public void onAnimationEnd() {
                        if (!stopped) {
                            mDrawableContainers.remove(slot);
                            // Marks the avatar at the same index as selected and hides the
                            // finished animation view.
                            mFighterList.get(animPos).setSelected(true);
                            mAnimViewList.get(animPos).setVisibility(View.INVISIBLE);

                            // Only slot 0 starts round two, so round two starts once no matter how
                            // many round one animations there are.
                            if (slot == 0) {
                                startRound2(fightId, id1 != 0);
                            }
                        }
                    }
                });
                k++;
                LogUtil.debug("animCount:" + k);
            }
        }
    }

    /**
     * Same pattern as round one, with slots starting at 4; only the end of slot 4 starts round
     * three.
     */
    private void startRound2(final int fightId, final boolean hasLuck) {
        int[] animResIds = NorsatiaResources.getRound2AnimResIds(fightId);
        int k = 4;
        for (int i = 0; i < animResIds.length; i++) {
            if (animResIds[i] != 0) {
                DrawableAnimation drawableAnimation = NorsatiaResources.getAnimation(animResIds[i]);
                final ImageView fighterView = mAnimViewList.get(i);
                drawableAnimation.attachTo(fighterView);
                drawableAnimation.start();

                final int slot = k;
                final int animPos = i;
                mDrawableContainers.put(k, drawableAnimation);
                fighterView.setVisibility(View.VISIBLE);
                drawableAnimation.setAnimationEndListener(new DrawableAnimation.AnimationEndListener() {
                    @Override public void onAnimationEnd() {
                        if (!stopped) {
                            mDrawableContainers.remove(slot);
                            mFighterList.get(animPos).setSelected(true);
                            mAnimViewList.get(animPos).setVisibility(View.INVISIBLE);

                            if (slot == 4) {
                                startRound3(fightId, hasLuck);
                            }
                        }
                    }
                });
                k++;
            }
        }
    }

    /**
     * Round three stores each of its animations in slot 6. When one ends it marks all eight
     * bracket avatars, fills the last avatar, plays the final effect in slot 7, and from there
     * shows the winners, the history and the result dialogs.
     */
    private void startRound3(final int fightId, final boolean hasLuck) {
        final int[] animResIds = NorsatiaResources.getRound3AnimResIds(fightId);
        for (int i = 0; i < animResIds.length; i++) {
            if (animResIds[i] != 0) {
                DrawableAnimation drawableAnimation = NorsatiaResources.getAnimation(animResIds[i]);
                final ImageView fighterView = mAnimViewList.get(i);
                drawableAnimation.attachTo(fighterView);
                drawableAnimation.start();

                final int animPos = i;
                // 第二轮特效使用4/5号slot,第三轮使用6号slot,第四轮使用7号slot
                mDrawableContainers.put(6, drawableAnimation);
                fighterView.setVisibility(View.VISIBLE);
                drawableAnimation.setAnimationEndListener(new DrawableAnimation.AnimationEndListener() {
                    @Override public void onAnimationEnd() {
                        if (!stopped) {
                            mDrawableContainers.remove(6);
                            mAnimViewList.get(animPos).setVisibility(View.INVISIBLE);
                            // Marks any avatar that round one or two did not mark.
                            for (int j = 0; j < 8; j++) { // 前八个fighterView是选手头像，后面两个显示底部庆祝特效
                                if (!mFighterList.get(j).isSelected()) {
                                    mFighterList.get(j).setSelected(true);
                                }
                            }
                            int fightImageId[] = NorsatiaResources.getFighterResIds(fightId);
                            mFighterList.get(9).setImageResource(fightImageId[fightImageId.length - 1]); // 最终两位选手

                            DrawableAnimation anim;
                            // A luck round plays the champion effect on view 9; otherwise the
                            // round three animation plays again on view 8.
                            if (hasLuck) { // 将启用幸运竞猜
                                anim = NorsatiaResources.getAnimation(NorsatiaResources.getChampionId(fightId));
                                ImageView fighterView = mAnimViewList.get(9);
                                anim.attachTo(fighterView);
                                anim.start();
                                fighterView.setVisibility(View.VISIBLE);
                            } else {
                                anim = NorsatiaResources.getAnimation(animResIds[animPos]);
                                ImageView fighterView = mAnimViewList.get(8);
                                anim.attachTo(fighterView);
                                anim.start();
                                fighterView.setVisibility(View.VISIBLE);
                            }

                            mDrawableContainers.put(7, anim);
                            anim.setAnimationEndListener(new DrawableAnimation.AnimationEndListener() {
                                @Override public void onAnimationEnd() {
                                    if (stopped) {
                                        return;
                                    }

                                    mDrawableContainers.remove(7);
                                    // The final winner image always shows; the first winner image
                                    // only shows in a luck round.
                                    mIvWinner2.setImageResource(NorsatiaResources.getWinnerImageRes(mWinId2));
                                    mIvWinner2.setVisibility(View.VISIBLE);
                                    if (hasLuck) {
                                        mIvWinner1.setImageResource(NorsatiaResources.getWinnerImageRes(mWinId1));
                                        mIvWinner1.setVisibility(View.VISIBLE);
                                    }
                                    if (hasLuck) {
                                        mAnimViewList.get(9).setVisibility(View.INVISIBLE); // 停止特效
                                        mFighterList.get(9).setSelected(true); // 保持最后的样式显示
                                    } else {
                                        mAnimViewList.get(8).setVisibility(View.INVISIBLE);
                                        mFighterList.get(8).setSelected(true);
                                    }

                                    // The history is only updated now, so the result is not shown
                                    // before the fight ends.
                                    setHistory(mHistoryLotteryList);

                                    // Milliseconds left in the fight phase; for example a fight
                                    // that started 12.5 s ago gives 15000 - 12500 = 2500, and a
                                    // negative value makes the Handler run the task at once.
                                    long count = FIGHTING_TIME * 1000 - (System.currentTimeMillis() - mFightingStartTime);
                                    LogUtil.debug("fighting delayMills: " + count);

                                    // 停留2s后显示中奖框
                                    mHandler.postDelayed(new Runnable() {
                                        @Override public void run() {
                                            if (mWinDialog != null) {
                                                playSound(R.raw.norsatia_win);
                                                mWinDialog.show();
                                            }
                                            if (mLostDialog != null) {
                                                mLostDialog.show();
                                            }
                                        }
                                    }, 2000);

                                    // 剩余时间后消失
                                    mHandler.postDelayed(new Runnable() {
                                        @Override public void run() {
                                            if (mWinDialog != null) {
                                                mWinDialog.dismiss();
                                                mWinDialog = null;
                                            }
                                            if (mLostDialog != null) {
                                                mLostDialog.dismiss();
                                                mLostDialog = null;
                                            }
                                            start4(false);
                                        }
                                    }, count);
                                }
                            });
                        }
                    }
                });
            }
        }
    }

    /**
     * The chat target entry representing everyone in the room.
     */
    private void setUserAll() {
        mTalkUser = new RoomAudienceInfo();
        mTalkUser.setName(getString(R.string.imi_const_allpeople));
    }

    @Override
    public void onNeedBindMobile() {
        // Created on first use and reused.
        if (mBindMobileHintDialog == null) {
            mBindMobileHintDialog = new BindMobileHintDialog(mContext);
        }
        mBindMobileHintDialog.show();
    }

    /**
     * 点击发送按钮
     *
     * @param msg 需要发送的消息
     */
    @Override
    public void onSendMessage(String msg) {
        if (!chatFMSConnected) {
            ToastUtil.show(R.string.imi_toast_common_connecting_server);
            return;
        }

        int userId = AppConfig.getUserInfo(mContext).userId; // 自己id
        int chatTo = mSelectedAudience != null ? mSelectedAudience.getId() : 0;

        if (isPrivate && chatTo == 0) {
            ToastUtil.show(R.string.imi_const_tip_taklfist);
            return;
        }

        if (userId < 0) {
            ToastUtil.show(R.string.imi_const_tip_traveler_nottalk);
            return;
        }

        if (chatTo == userId) {
            ToastUtil.show(R.string.imi_const_tip_nottakl_to_yourself);
            return;
        }

        // True when less than 300000 ms have passed since the time cached for this host id; for
        // example a time cached 2 minutes ago blocks sending.
        boolean hasBeenShutUp = (System.currentTimeMillis()
                - ChatTimeCache.getInstance()
                .getLastTime(String.valueOf(mEnterRoomData.getHostId())))
                < 5 * 60 * 1000;
        if (shutUp || hasBeenShutUp) {
            ToastUtil.show(R.string.imi_const_tip_nottalk_five_minute);
            return;
        }

        int contentType;
        int isPrivateChat;
        // The private tab sends content type 3 with the private flag 0; the public tab sends type
        // 2, with the flag 1 only when a target is chosen.
        if (isPrivate) {
            isPrivateChat = 0;
            contentType = 3;
        } else {
            contentType = 2;
            isPrivateChat = chatTo > 0 ? 1 : 0;
        }

        if (!isFinishing()) {
            // Sending is skipped once chatFmsReleasing has been set.
            synchronized (mLock) {
                if (!chatFmsReleasing) {
                    ChatSender.send(mContext, "", msg, userId, chatTo, contentType,
                            isPrivateChat, "");
                }
            }
        }
    }

    @Override
    public void onClearTalkUser() {
        // Later messages go to id 0 until a new target is chosen.
        mSelectedAudience = null;
    }

    /**
     * 背包
     */
    @Override
    public void onClickPack() {
        // Built once with the host id and secret key of the room entry in effect at the time.
        if (mPackDialogFragment == null) {
            mPackDialogFragment = PackDialogFragment.newInstance(String.valueOf(mEnterRoomData.getHostId()),
                    mEnterRoomData.getUserSecretKey());
        }
        mPackDialogFragment.show(getSupportFragmentManager(), PackDialogFragment.class.getSimpleName());
    }

    @Override
    public void onClickConch() {
        showConchExchangeDialog();
    }

    /**
     * 静音
     */
    @Override
    public void onClickMute(boolean muteOn) {
        // Turning sound back on plays the clip of the current phase: the bet clip in status 1 and
        // 4, the fight clip otherwise.
        if (muteOn) {
            if (mMediaPlayer != null && mMediaPlayer.isPlaying()) {
                stopSound();
            }
        } else {
            if (mCurrentStatus == 1 || mCurrentStatus == 4) {
                playSound(R.raw.norsatia_bet);
            } else {
                playSound(R.raw.norsatia_fight);
            }
        }

    }

    /**
     * Built once; its amount listener writes the user's new conch balance into the balance text.
     */
    private void showConchExchangeDialog() {
        if (mConchExchangeDialog == null) {
            mConchExchangeDialog = new ConchExchangeDialog();
            mConchExchangeDialog.setExchangeListener(new ConchExchangeDialog.ConchExchangeListener() {
                @Override public void onExchange() {
                    showBalancePromtDlg("");
                }
            });

            mConchExchangeDialog.setAmountListener(new ConchExchangeDialog.ConchAmountListener() {
                @Override public void update(long myConchAmount, long conchAmount) {
                    mTvHistoryAmount.setText(String.valueOf(myConchAmount));
                }
            });
        }
        mConchExchangeDialog.show(getSupportFragmentManager(), ConchExchangeDialog.class.getSimpleName());
    }

    /**
     * Runs on the connect thread; an IOException is only logged, and the outcome of the connection
     * comes back through onConnectResult.
     */
    private void doChatFmsConnect() {
        String chatUrl = String.format("", mEnterRoomData.getMessageFmsUrl(), "");
        try {
            mChatConn.connect(chatUrl, AppConfig.getUserId(), AppConfig.getUserInfo(this).token,
                    HOST_ID, "view", "", 1, "1", "1", mUserMsg, mEnterRoomData.getVerifyCode());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Loads the round state once after room entry: an access refusal or a VIP limit leads to the
     * quit dialog; otherwise it restores placed bets, history, status and chip type.
     */
    private void initNorsatiaRequest() {
        HashMap<String, String> map = new HashMap<>();
        map.put("roomId", ROOM_ID);
        map.put("userId", String.valueOf(AppConfig.getUserId()));
        map.put("userSecretKey", mEnterRoomData.getUserSecretKey());
        HttpClient httpClient = HttpClient.getInstance(this);
        httpClient.request(ApiRequest.create(map, "user/loadInitData", 9))
                .subscribe(new ApiSubscriber() {
                    @Override public void onNext(Object o) {
                        handleResponse((JSONObject) o);
                    }

                    public void handleResponse(JSONObject response) {
                        try {
                            int result = response.getInt("result");
                            // Results -11 and -12 show the quit dialog, which closes the room
                            // after 4 s.
                            if (result == -11 || result == -12) {
                                frDialog = new FruitDialog(mContext, R.style.imi_fruitDialog, 4);
                                showFruitQuitDialog();
                            } else {
                                if (response.getString("msg").equals("")) {
                                    JSONObject data = response.getJSONObject("data");
                                    FruitResponse fruitResp = JsonUtil2.fromJson(data.toString(), FruitResponse.class);

                                    int vipLimit = fruitResp.getVipLimit();
                                    // A VIP level below the limit also leads to the quit dialog,
                                    // shown with the limit.
                                    if (mUserInfo.vipLevel < vipLimit) {
                                        frDialog = new FruitDialog(mContext, R.style.imi_fruitDialog, 0, vipLimit);
                                        showFruitQuitDialog();
                                    } else {
                                        mRemainingTime = fruitResp.getRemainingTime();

                                        // Each placed bet has a 1-based fruitId and a coin value;
                                        // the coin tier chooses the label, so {fruitId: 2, coin:
                                        // 5000} puts mRoleAmount[1] on position 1, and other coin
                                        // values are skipped.
                                        if (data.has("") && data.getJSONArray("").length() > 0) {
                                            JSONArray userHasBet = data.getJSONArray("");
                                            for (int i = 0; i < userHasBet.length(); i++) {
                                                JSONObject element = (JSONObject) userHasBet.get(i);
                                                int id = element.getInt("fruitId");
                                                int amount = element.getInt("coin");
                                                switch (amount) {
                                                    case 1000:
                                                        mTagList.get(id - 1).setAmount(mRoleAmount[0]);
                                                        mTagAdapter.notifyItemChanged(id - 1);
                                                        mRoleList.get(id - 1).setAmount(mRoleAmount[0]);
                                                        mRoleAdapter.notifyItemChanged(id - 1);
                                                        break;
                                                    case 5000:
                                                        mTagList.get(id - 1).setAmount(mRoleAmount[1]);
                                                        mTagAdapter.notifyItemChanged(id - 1);
                                                        mRoleList.get(id - 1).setAmount(mRoleAmount[1]);
                                                        mRoleAdapter.notifyItemChanged(id - 1);
                                                        break;
                                                    case 10000:
                                                        mTagList.get(id - 1).setAmount(mRoleAmount[2]);
                                                        mTagAdapter.notifyItemChanged(id - 1);
                                                        mRoleList.get(id - 1).setAmount(mRoleAmount[2]);
                                                        mRoleAdapter.notifyItemChanged(id - 1);
                                                        break;
                                                    case 100000:
                                                        mTagList.get(id - 1).setAmount(mRoleAmount[3]);
                                                        mTagAdapter.notifyItemChanged(id - 1);
                                                        mRoleList.get(id - 1).setAmount(mRoleAmount[3]);
                                                        mRoleAdapter.notifyItemChanged(id - 1);
                                                        break;
                                                }
                                            }
                                        }

                                        // setHistory keeps the last six entries and reorders them.
                                        setHistory(fruitResp.getHistoryLotteryInfo()); // 显示history
                                        initStatus(fruitResp);
                                        int type = data.getInt("");
                                        // The chip list is swapped after initStatus has run
                                        // start1, if the status called for it.
                                        mChipAdapter.setData(getChipList(type));
                                    }
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override public void onError(Throwable e) {
                        LogUtil.error("init:" + e.getMessage());
                        showHttpErrorDialog();
                    }
                });
    }

    /**
     * Joins the round at the server's status: 1 resumes betting with the remaining seconds, 2
     * plays the full entrance, and 3 and 4 both go to the rest phase for the remaining seconds.
     */
    private void initStatus(FruitResponse fruitResp) {
        initStatus = true;
        mCount = fruitResp.getRemainingTime();
        LogUtil.debug("init status: " + fruitResp.getCurrentStatus() + ", remain time: " + fruitResp.getRemainingTime());
        switch (fruitResp.getCurrentStatus()) {
            case 1:
                start1(mRemainingTime);
                break;
            case 2:
                start2();
                break;
            case 3:
            case 4:
                start4(true);
                break;
        }
        initStatus = false;
    }

    /**
     * Shows the views of the current status: the bet panel only in 1, the bracket in 2 to 4, and
     * the fight overlay in 3 and 4.
     */
    private void setViewByStatus() {
        switch (mCurrentStatus) {
            case 1:
                mRlArenaStatus.setVisibility(View.VISIBLE);
                mTvTimer.setVisibility(View.VISIBLE); // 显示下注倒计时
                mIvStatus.setVisibility(View.VISIBLE);
                mIvStatus.setImageResource(mStatusDrawableIds[0]);
                mBetView.setVisibility(View.VISIBLE); // 下注view
                mFightRootView.setVisibility(View.GONE);
                mRlFight.setVisibility(View.GONE); // 斗战天宫大图隐藏
                break;
            case 2:
                mRlArenaStatus.setVisibility(View.INVISIBLE);
                mBetView.setVisibility(View.GONE);
                mFightRootView.setVisibility(View.VISIBLE);
                mRlFight.setVisibility(View.GONE);
                break;
            case 3:
                mRlArenaStatus.setVisibility(View.VISIBLE);
                mTvTimer.setVisibility(View.INVISIBLE);
                mIvStatus.setVisibility(View.VISIBLE);
                mIvStatus.setImageResource(mStatusDrawableIds[1]);
                // When the screen is set up from the server's status, the fight overlay appears
                // only after the remaining seconds.
                if (initStatus) {
                    mHandler.postDelayed(new Runnable() {
                        @Override public void run() {
                            mRlFight.setVisibility(View.VISIBLE);
                        }
                    }, mRemainingTime * 1000);
                } else {
                    mRlFight.setVisibility(View.VISIBLE);
                }
                break;
            case 4:
                mRlArenaStatus.setVisibility(View.VISIBLE);
                mTvTimer.setVisibility(View.VISIBLE);
                mIvStatus.setVisibility(View.VISIBLE);
                mIvStatus.setImageResource(mStatusDrawableIds[2]);
                mBetView.setVisibility(View.GONE);
                mFightRootView.setVisibility(View.VISIBLE);
                mRlFight.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Opens betting: resets bet state and chip selection, sets the countdown, and makes a timer if
     * none runs; otherwise the running timer counts the new mCount.
     */
    private void start1(int timer) {
        mCurrentStatus = 1;
        setViewByStatus();
        playSound(R.raw.norsatia_bet);
        // The repeat button is offered only at VIP 9 and above, and only if the last round had a
        // bet, which is why hasBet is read before it is cleared.
        if (mUserInfo.vipLevel >= 9) {
            mIvRepeat.setVisibility(hasBet ? View.VISIBLE : View.GONE);
        }
        hasBet = false;
        acceptBet = true;
        mSelectedChipPosition = 0;
        mChipAdapter.clearSelection();
        mChipAdapter.select(0);
        mCount = timer;
        if (mTimer == null) {
            mTimer = new Timer();
            mTimer.schedule(new CountdownTask(), 0, 1000);
        }
    }

    /**
     * Closes betting, plays the entrance and starts the fight 8000 ms later unless the screen has
     * stopped.
     */
    private void start2() { // 进场特效
        mCurrentStatus = 2;
        setViewByStatus();
        playSound(R.raw.norsatia_fight);
        acceptBet = false; // 不接受下注
        // 播放进场特效
        if (mGiftPlayUtil != null) {
            mGiftPlayUtil.playNorsatiaAnim();
        }

        mHandler.postDelayed(new Runnable() {
            @Override public void run() {
                if (!stopped) {
                    start3();
                }
            }
        }, 8000);
    }

    /**
     * The start time is taken before the prize request, so the request's delay counts against the
     * fight's 15 seconds.
     */
    private void start3() { // 战斗
        mCurrentStatus = 3;
        setViewByStatus();
        mFightingStartTime = System.currentTimeMillis();
        getPrize(); // 开始战斗，根据收到的胜利结果播放动画
    }

    /**
     * Clears the last round's animations, avatars, bet labels and winners. reqSync true uses
     * mRemainingTime from the initial load; false asks the server through syncStatus.
     */
    private void start4(boolean reqSync) { // 胜利画面之后
        mCurrentStatus = 4;
        setViewByStatus();
        playSound(R.raw.norsatia_bet);
        stopDrawableAnimation();
        for (ImageView iv : mFighterList) {
            iv.setSelected(false);
            // Resource id 0 clears the image.
            iv.setImageResource(0);
        }
        for (int i = 0; i < mRoleList.size(); i++) {
            mRoleList.get(i).setAmount("");
            mRoleAdapter.notifyItemChanged(i);
        }
        for (int i = 0; i < mTagList.size(); i++) {
            mTagList.get(i).setAmount("");
            mTagAdapter.notifyItemChanged(i);
        }
        mIvWinner1.setImageResource(0);
        mIvWinner2.setImageResource(0);
        if (reqSync) {
            start4Timer(mRemainingTime);
        } else {
            syncStatus();
        }
    }

    /**
     * Stops every animation stored in any slot and hides all ten animation views; the stored
     * entries stay and are overwritten by the next round.
     */
    private void stopDrawableAnimation() {
        for (int i = 0; i < mDrawableContainers.size(); i++) {
            DrawableAnimation drawableAnimation = mDrawableContainers.valueAt(i);
            if (drawableAnimation != null) {
                drawableAnimation.stop();
            }
        }

        for (ImageView iv : mAnimViewList) {
            iv.setVisibility(View.GONE);
        }
    }

    /**
     * Sets the rest countdown and makes a timer only if none runs.
     */
    private void start4Timer(int time) {
        mCount = time;
        if (mTimer == null) {
            mTimer = new Timer();
            mTimer.schedule(new CountdownTask(), 0, 1000);
        }
    }

    /**
     * Gets the rest phase's waitingTime in seconds from the server; when that countdown reaches
     * zero CountdownTask starts betting with BET_TIME.
     */
    private void syncStatus() {
        HashMap<String, String> map = new HashMap<>();
        map.put("roomId", ROOM_ID);
        map.put("userId", String.valueOf(mUserInfo.userId));
        map.put("userSecretKey", mEnterRoomData.getUserSecretKey());
        HttpClient httpClient = HttpClient.getInstance(this);
        httpClient.request(ApiRequest.create(map, "user/syncStatus", 9))
                .subscribe(new ApiSubscriber() {
                    @Override public void onNext(Object o) {
                        handleResponse((JSONObject) o);
                    }

                    public void handleResponse(JSONObject response) {
                        try {
                            int result = response.getInt("result");
                            // Same refusal handling as the initial load.
                            if (result == -11 || result == -12) {
                                frDialog = new FruitDialog(mContext, R.style.imi_fruitDialog, 4);
                                showFruitQuitDialog();
                            } else {
                                if (response.getString("msg").equals("")) {
                                    JSONObject data = response.getJSONObject("data");
                                    int waitingTime = data.getInt("waitingTime");
                                    LogUtil.debug("sycStatus: wait time: " + waitingTime);
                                    start4Timer(waitingTime);
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override public void onError(Throwable e) {
                        LogUtil.error("sync:" + e.getMessage());
                        showHttpErrorDialog();
                    }
                });
    }

    /**
     * Keeps the last six entries and reverses them; for example 10 entries give indexes 9, 8, 7,
     * 6, 5, 4. Reversing the subList also reorders those entries in the list passed in.
     */
    private void setHistory(List<HistoryLotteryInfoBean> history) {
        if (stopped) {
            return;
        }

        int size = history.size();
        history = history.subList(Math.max(size - 6, 0), size);
        Collections.reverse(history);
        mNorsatiaHistoryAdapter.setData(history);
    }

    /**
     * Clears the releasing flag and then connects off the main thread.
     */
    class ChatFmsConnectTask implements Runnable {

        @Override
        public void run() {
            chatFmsReleasing = false;
            doChatFmsConnect();
        }
    }

    /**
     * Releases the chat connection before finishing, with RESULT_OK as the result.
     */
    private void doChatroomExit() {
        releaseChatFms();
        setResult(RESULT_OK);
        finish();
    }

    /**
     * Nulls the thread field so a later retry in onConnectResult can start a new connect thread.
     */
    private void releaseChatFms() {
        chatFmsReleasing = true;
        mChatFmsThread = null;
        mChatConn.release();
    }

    /**
     * Cancelling and nulling the timer stops the countdown, and a later start1 or start4Timer can
     * make a new one.
     */
    private void cleanGameStatus() {
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
    }

    /**
     * frDialog must already be built. The dialog shows for 4 s, then the timer stops and the
     * screen leaves the room.
     */
    private void showFruitQuitDialog() {
        if (!isFinishing()) {
            frDialog.setContentView(R.layout.ivp_common_fruit_dialog);
            frDialog.show();
            mHandler.postDelayed(new Runnable() {
                @Override public void run() {
                    frDialog.dismiss();
                    cleanGameStatus();
                    doChatroomExit();
                }
            }, 4000);
        }
    }

    /**
     * Choice 1 retries room entry; any other choice exits. Back and search keys are consumed so
     * the dialog cannot be dismissed, and the countdown is stopped while it shows.
     */
    private void showHttpErrorDialog() {
        frDialog = new FruitDialog(mContext, R.style.imi_fruitDialog, 5,
                new FruitDialog.FruitDialogCallback() {
                    @Override public void onDialogAction(int choice) {
                        if (choice == 1) {
                            reqEnterChatroom();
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
                    return keyCode == KeyEvent.KEYCODE_SEARCH || keyCode == KeyEvent.KEYCODE_BACK;
                }
            });
            frDialog.show();
            cleanGameStatus();
        }
    }

    /**
     * 添加WebView，供Activity与JS沟通
     *
     * @param webView {@code WebView}
     */
    @SuppressLint("JavascriptInterface")
    @Override
    public void addJs(WebView webView, int type) {
        // Exposes this activity to page scripts as the object named android; type then says which
        // tab's web view to keep.
        webView.addJavascriptInterface(this, "android");

        LogUtil.info("" + type);
        switch (type) {
            case TAB_PUBLIC:
                mPublicWebView = webView;
                break;
            case TAB_PRIVATE:
                mPrivateWebView = webView;
                break;
            default:
                break;
        }
    }

    /**
     * 供网页调用，点击用户后显示用户信息弹窗
     */
    @SuppressWarnings("unused")
    @JavascriptInterface
    public void onWebViewClick(final String string) {
        String prefix = "quavevo_seed:";
        if (string.startsWith(prefix) && (mUserDialog == null || !mUserDialog.isShowing())) {
            String userId = string.substring(prefix.length());
            String[] split = userId.split("\\|");
            final int id = Integer.valueOf(split[1]);

            if (id <= 0 || id == mUserInfo.userId) {
                return;
            }

            HashMap<String, Object> params = AuthRequestFactory.createUserParams(id);
            HttpClient.getInstance(mContext)
                    .request(RequestBuilder.build(params, 2185))
                    .subscribe(new ApiSubscriber() {
                        @Override public void onNext(Object o) {
                            handleResponse((JSONObject) o);
                        }

                        public void handleResponse(JSONObject response) {
                            AudienceInfoBean userInfo =
                                    JsonUtil2.fromJson(response.toString(), AudienceInfoBean.class);

                            mUserDialog = new UserInfoDialog(mContext, R.style.imi_GiftStarDialog);

                            RoomAudienceInfo audienceInfo = new RoomAudienceInfo();
                            audienceInfo.setAvatarUrl(userInfo.getAvatar());
                            audienceInfo.setId(userInfo.getUserId());
                            audienceInfo.setBadgeIds(userInfo.getBadgeIds());
                            audienceInfo.setCar(userInfo.getCar());
                            audienceInfo.setGoodNum(userInfo.getGoodnum());
                            audienceInfo.setLevel(userInfo.getLevel());
                            audienceInfo.setName(userInfo.getNickName());
                            audienceInfo.setVip(userInfo.getVipLevel());
                            audienceInfo.setGoodNum(userInfo.getGoodnum());

                            mUserDialog.setUserInfo(audienceInfo);

                            mUserDialog.show();
                            ConfirmDialogUtil.adjustDialog(mUserDialog);
                        }
                    });
        }
    }

    @JavascriptInterface
    public void onReady() {
        LogUtil.debug("webView onReady");
        isWebReady = true;
        if (!hasShowSelfAnim && mNorsatiaRecMsg != null) {
            mNorsatiaRecMsg.showSelfEntrance(mUserMsg);
            hasShowSelfAnim = true;
        }
    }

    @Override
    public void onPublic(String msg, boolean self) {
        WebChatBridge.send(mPublicWebView, msg, self, this);
        mInput.sendToWebView(msg, self, this);
    }

    @Override
    public void onPrivate(String msg, boolean self) {
        WebChatBridge.send(mPrivateWebView, msg, self, this);
    }

    /**
     * 获得礼物的回调用于自动兑换
     *
     * @param giftsBeanList 中接收的礼物
     */
    @Override
    public void onWinPrize(List<WinMsgBean.GiftsBean> giftsBeanList) {
        if (AppConfig.isAutoExchange(mContext) && mUserInfo.vipLevel >= 8) {
            for (WinMsgBean.GiftsBean giftsBean : giftsBeanList) {
                giftAutoExchange(giftsBean);
            }
        }
    }

    @Override
    public void onSeal(final int sealId, final int sealCount) {
        // The balance refreshes at once, and the audience list update is posted to the UI thread.
        getMoney();
        runOnUiThread(new Runnable() {
            @Override public void run() {
                if (mAudienceFragment != null) {
                    mAudienceFragment.updateSeal(sealId, sealCount);
                }
            }
        });
    }

    @Override
    public void onShutUp(boolean shutUp) {
        this.shutUp = shutUp;
    }

    /**
     * Sends one exchange request for this gift's id and count, and refreshes the balance when the
     * result is 1.
     */
    private void giftAutoExchange(final WinMsgBean.GiftsBean giftsBean) {
        int giftId = giftsBean.getGiftId();
        int nums = giftsBean.getNums();

        HashMap<String, String> map = new HashMap<>();
        map.put("callback", "mobile");
        map.put("userId", String.valueOf(mUserInfo.userId));
        map.put("hostId", String.valueOf(HOST_ID));
        map.put("userSecretKey", mEnterRoomData.getUserSecretKey());
        map.put("giftId", giftId + "");
        map.put("nums", nums + "");

        HttpClient httpClient = HttpClient.getInstance(this);
        httpClient.request(ApiRequest.create(map, "user/giftExchange", 9))
                .subscribe(new ApiSubscriber() {
                    @Override public void onNext(Object o) {
                        handleResponse((JSONObject) o);
                    }

                    public void handleResponse(JSONObject response) {
                        if (response.optInt("result") == 1) {
                            getMoney();
                        }
                    }
                });
    }

    @Override
    public void onConnectResult(int result) {
        if (result > 0) {
            LogUtil.info("chat connect success");
            chatFMSConnected = true;

            if (!Thread.currentThread().isInterrupted()) {
                if (isFinishing()) {
                    releaseChatFms();
                } else {
                    mHandler.postDelayed(new Runnable() {
                        @Override public void run() {
                            if (!isFinishing()) {
                                mChatConn.start();
                            }

                        }
                    }, 200);
                }
            }
        } else {
            releaseChatFms();
            if (mChatFmsReconCount < 3) {
                mChatFmsReconCount++;
                if (mChatFmsThread == null) {
                    mChatFmsThread = new Thread(new ChatFmsConnectTask(), "chatfms_Thread");
                    mChatFmsThread.start();
                }
            } else {
                mChatFmsReconCount = 0;
            }

            chatFMSConnected = false;
            LogUtil.error("chat connect failed");
        }
    }

    /**
     * A zero-length array used only as the monitor for onSendMessage.
     */
    private final byte mLock[] = new byte[0];

    @Override
    public void onGetChatMessages(List<String> chatMessages) {

    }

    @Override
    public void onGetStreamInfo(final String msg) {
    }

    /**
     * socket消息
     */
    @Override
    public void onSendMsg(String msg) {
        // Messages from the socket are passed to the receiver for display.
        mNorsatiaRecMsg.showMessage(msg);
    }

    @Override
    public void onParticipantJoined(int userId, final String msg) {
        // Each join refreshes the audience list; the join message is shown only for other users
        // and only when it is not empty.
        if (mAudienceFragment != null) {
            mAudienceFragment.setUserMsg(mEnterRoomData.getUserMsg());
        }

        if (mUserInfo.userId == userId || TextUtils.isEmpty(msg)) {
            return;
        }

        mNorsatiaRecMsg.showMessage(msg);
    }

    @Override
    public void onParticipantLeft(int userId, String msg) {
        if (mAudienceFragment != null) {
            mAudienceFragment.setUserMsg(mEnterRoomData.getUserMsg());
        }
    }

    @Override
    public void onUserExist(int msgLb) {
        // A notice carrying the user's own id makes the screen leave the room.
        if (mUserInfo.userId == msgLb) {
            doChatroomExit();
        }
    }

    @Override
    public void onLiveEnd() {
    }

    @Override
    public void onSetShowBox(int viewsLb) {
    }

    @Override
    public void onForceClose() {
    }

    @Override
    public void onSocketExpetion() {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserInfoAction(UserInfoEntity entity) {
        mSelectedAudience = entity.getAudienceInfo();
        switch (entity.getType()) {
            case 8003:
                isPrivate = false;
                changeToTab(TAB_PUBLIC);
                mInput.setHint(getString(R.string.imi_chatroom_chat_to, mSelectedAudience.getName()));
                break;
            case 8004:
                isPrivate = true;
                changeToTab(TAB_PRIVATE);
                mInput.setHint(getString(R.string.ivp_chatroom_whisper_to, mSelectedAudience.getName()));
                break;
            default:
                break;
        }
    }

    private void changeToTab(int tabInex) {
        TabLayout.Tab tab = mTabLayout.getTabAt(tabInex);
        if (tab != null) {
            tab.select();
        }
    }

    /**
     * Runs on the Timer thread and posts each tick to the UI thread. While mCount is positive it
     * shows and decrements it; at zero it cancels and nulls the timer first, so the next phase's
     * start method can make a new one. Status 1 moves to 2 and status 4 moves to 1; because 1 is
     * checked before 4 is handled, one zero tick moves at most one phase. For example mCount 3
     * shows 3, 2, 1 and the fourth tick changes phase.
     */
    public class CountdownTask extends TimerTask {
        @Override
        public void run() {
            runOnUiThread(new Runnable() {
                @Override public void run() {
                    if (mCount > 0) {
                        mTvTimer.setText(mCount + "");
                        mCount--;
                    } else {
                        if (mTimer != null) {
                            mTimer.cancel();
                            mTimer = null;
                        }
                        if (mCurrentStatus == 1) {
                            start2();
                        }
                        if (mCurrentStatus == 4) {
                            start1(BET_TIME);
                        }
                    }
                }
            });
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 转发给礼物播放引擎处理
        if (mGiftPlayUtil != null) {
            // Results go to the gift engine so it can handle its own requests.
            mGiftPlayUtil.C2dxOnActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();

        LogUtil.info("onPause");
        // Sounds stop being started while in the background.
        isForeground = false;
        if (mGiftPlayUtil != null) {
            mGiftPlayUtil.C2DxOnPause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        LogUtil.info("onResume");
        isForeground = true;
        if (mGiftPlayUtil != null) {
            mGiftPlayUtil.C2DxOnResume();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        LogUtil.debug("stopped");
        // From here, pending animation and HTTP callbacks return early; the gift engine is stopped
        // and dropped, and onRestart rebuilds it.
        stopped = true;
        isForeground = false;
        stopSound();
        if (mGiftPlayUtil != null) {
            mGiftPlayUtil.stopC2DxEngine();
            mGiftPlayUtil = null;
        }
    }

    @Override
    protected void onDestroy() {
        // Removing all pending Handler callbacks keeps delayed phase changes and dialog timers
        // from running after destroy.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        stopSound();
        cleanGameStatus();
        releaseChatFms();
        mHandler.removeCallbacksAndMessages(null);
        mEnterRoomHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // The first back press only shows a hint and is consumed; a second press within 2000 ms
        // goes on to the normal back handling, for example presses at t and t + 1.5 s.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (System.currentTimeMillis() - mExitTimeStamps > 2000) {
                ToastUtil.show(R.string.imi_toast_exit_norsatia);
                mExitTimeStamps = System.currentTimeMillis();
                return true;
            }
        }
        return super.dispatchKeyEvent(event);
    }

    /**
     * Gets the room entry result: what 0 finishes the screen, and what 1 carries the room JSON.
     * Both are ignored while finishing.
     */
    public Handler mEnterRoomHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (!isFinishing()) {
                switch (msg.what) {
                    case 0:
                        finish();
                        break;
                    case 1:
                        JSONObject jsonObject = (JSONObject) msg.obj;
                        mEnterRoomData = JsonUtil2.fromJson(jsonObject.toString(), EnterRoomData.class);
                        mUserMsg = jsonObject.optString("userMsg");

                        LogUtil.debug(mEnterRoomData.toString());
                        mInput.setRoomData(mEnterRoomData);

                        // The game load needs mEnterRoomData, and the receiver must exist before
                        // onReady is replayed.
                        initNorsatiaRequest();
                        initRecvMsg();
                        if (isWebReady) {
                            onReady();
                        }

                        mAudienceFragment.setUserMsg(mEnterRoomData.getUserMsg()); // 观众
                        // A connect thread starts only if none is already running.
                        if (mChatFmsThread == null) {
                            mChatFmsThread = new Thread(new ChatFmsConnectTask(), "chatfms_Thread");
                            mChatFmsThread.start();
                        }
                        setUserAll();
                        break;
                }
            }
        }
    };

    /**
     * The chat socket, with this activity as its listener; releaseChatFms releases it and
     * ChatFmsConnectTask connects it.
     */
    protected ChatConnection mChatConn = new ChatConnection(this);

}
