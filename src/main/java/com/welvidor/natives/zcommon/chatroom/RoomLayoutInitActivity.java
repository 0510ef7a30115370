package com.welvidor.natives.zcommon.chatroom;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.opengl.GLSurfaceView;
import android.os.Handler;
import android.os.Message;
import com.google.android.material.tabs.TabLayout;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welvidor.librtmpwrapper.RtmpWrapper;
import com.welvidor.natives.zcommon.BaseActivity2;
import com.welvidor.natives.zcommon.FreeGiftStatusListener;
import com.welvidor.natives.zcommon.chatroom.adapter.WebRoomPageAdapter;
import com.welvidor.natives.zcommon.chatroom.connection.ChatConnCallback;
import mainpage.ChatMessageListener;
import com.welvidor.natives.zcommon.chatroom.gift.GiftUtil;
import com.welvidor.natives.zcommon.chatroom.ui.AudiencePanel;
import com.welvidor.natives.zcommon.chatroom.ui.AwardPopup;
import com.welvidor.natives.zcommon.chatroom.ui.ChatUserPopMenu;
import com.welvidor.natives.zcommon.chatroom.ui.EnterAnimation;
import com.welvidor.natives.zcommon.chatroom.ui.GiftDialog;
import com.welvidor.natives.zcommon.chatroom.ui.GiftPanel;
import com.welvidor.natives.zcommon.chatroom.ui.GuardPanel;
import com.welvidor.natives.zcommon.chatroom.ui.RoomGuideView;
import com.welvidor.natives.zcommon.chatroom.ui.ShakePanel;
import com.welvidor.natives.ivp.chatroom.viewflow.ChgCircleFlowIndicator;
import com.welvidor.natives.zcommon.chatroom.viewflow.ViewFlow;
import com.welvidor.natives.zcommon.entity.ActivityInfoEntity;
import com.welvidor.natives.zcommon.entity.GuardEntity;
import com.welvidor.natives.zcommon.util.Logger;
import com.welvidor.natives.zcommon.util.ShakeListener;
import com.welvidor.natives.zcommon.util.http.ResponseListener;
import com.welvidor.natives.zcommon.entity.DalsaVoEntity;
import com.welvidor.natives.zcommon.mobilegame.EggController;
import com.welvidor.natives.zcommon.mobilegame.EggView;
import com.welvidor.natives.zcommon.ui.HbdDialog;
import com.welvidor.natives.zcommon.ui.NumberCircleProgressBar;
import com.welvidor.natives.zcommon.ui.ChatDialogHelper;
import com.welvidor.natives.zcommon.widget.ClearEditText;
import com.welvidor.natives.zcommon.widget.XListView;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;
import org.libsdl.app.AlphaRenderer;
import org.libsdl.app.GiftThread;
import org.libsdl.app.SDLActivity;

/**
 * Acts as the callback target for the RTMP media link, the chat connection, the HTTP responses,
 * the alpha renderer and the gift threads, so all of those callbacks arrive in this one class.
 */
public class RoomLayoutInitActivity extends BaseActivity2 implements
		ViewPager.OnPageChangeListener, View.OnClickListener, RtmpWrapper.RtmpConnectListener,
		RtmpWrapper.RtmpListenerExt, RtmpWrapper.RtmpStatusListener, ChatRoomCallback,
		ChatMessageListener, ChatConnCallback, ResponseListener,
		AlphaRenderer.b_2, GiftThread.a_2 {
	/**
	 * Request codes for results returned to this activity. They must stay distinct from each other
	 * so the result can be matched to its request.
	 */
	public static final int REQUEST_HOST_PROFILE = 1258;
	public static final int REQUEST_SEND_PIC = 1259;
	public static final int REQUEST_LAUNCH_FRUIT = 1260;// 投掷水果
	private static final String FINAL_STRING_VENDERID = "official";
	private static final String GLOBAL_SPEAKER_SHOW_TIPS = "global_speaker";
	private static final String FLY_MSG_SHOW_TIPS = "fly_msg_show_tips";
	/**
	 * Flag values passed where the audience list may be cleared: 1 means clear it, 0 means keep
	 * it.
	 */
	private static final int CLEAR_AUDIENCE_LIST_YES = 1;
	private static final int CLEAR_AUDIENCE_LIST_NO = 0;
	private static final int MESSAGE_CODE_NET_ERROR = 0;
	private static final int MESSAGE_CODE_EXCHANGE = 2;
	private static final int MESSAGE_CODE_ATTENTION = 3;
	/** 1 当前没有网络 2 属于服务器错误 3 超时 */
	public static final String NETWORK_NOT_AVAILABLE = "1";
	public static final String SERVER_ERR = "2";
	public static final String TIME_OUT = "3";
	private static final int TIME_REPEAT_AUDIENCE = 30000;
	static {
		// Runs once, when the class is first initialized. If any library cannot be found,
		// UnsatisfiedLinkError is thrown and the activity class cannot be used at all.
		System.loadLibrary("ivpmedia");
		System.loadLibrary("rtmpwrapper");
		System.loadLibrary("SDL");
		System.loadLibrary("ivpplayer");
	}

	private static final int BLANCEUPDATE = 0;

	class AlertBroadcastTask implements Runnable {
		boolean alertSent;
		private Handler handler;

		public AlertBroadcastTask(Handler handler) {
			alertSent = false;
			this.handler = handler;
		}

		@Override
		public void run() {
			// Set on the first run and never reset in this class, so it records whether this task
			// has fired at least once.
			alertSent = true;
			Intent intent = new Intent();
			// Plain broadcast with no extras. The receiver reads the award data from this
			// activity's fields, not from the intent.
			intent.setAction("com.welvidor.natives.zcommon.chatroom.SendBroadAlertPop");
			sendBroadcast(intent);
			// Message 67 reaches the handler passed to the constructor one second after the
			// broadcast goes out.
			Message msg = handler.obtainMessage(67, null);
			handler.sendMessageDelayed(msg, 1000);
		}
	}

	SendBroadAlertPop broadcast;

	public class SendBroadAlertPop extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
			Logger.e(TAG, "test print to popwindow");
			// Uses resultType and lotteryData as they are when the broadcast arrives, not when it
			// was sent. Both fields must already be set by then, and mAwardPopup must be non-null.
			mAwardPopup.showAward(
					RoomLayoutInitActivity.this, resultType, lotteryData);
		}
	}

	FrameLayout layoutContainer;

	private static final String TAG = "RoomLayoutInitActivity";

	boolean hasLogin;
	boolean loginInChatroom;

	private ShakePanel mShakePanel;

	/**
	 * Static, so this value is shared by every instance of this activity. Each new instance that
	 * assigns it replaces the previous value.
	 */
	public static GLSurfaceView mGLSurfaceView;
	public static com.welvidor.natives.zcommon.BaseActivity2 mActivity;

	private WebView priMsgList;
	private WebView pubMsgList;
	private org.libsdl.app.b_2 mSDLSurface;
	private SDLActivity mSoftPlayer;
	private AlphaRenderer mAlphaRenderer;
	private String mPlayUrl;

	private boolean bRoseSelect;
	private EditText mFlyEditText;
	private Button mFlyMsgBtn;

	private WebView giftWebView;

	private LinearLayout mLlToolbarEmoflipView;
	private LinearLayout mLlToolbarInput;
	private ClearEditText mEdtToolbarInput;
	private com.welvidor.natives.zcommon.mobilegame.GameDialog mRollerDialog;

	private NumberCircleProgressBar mFreeGiftProgressBar;
	private ImageView mIbFirstcharge;
	private TextView mTvFastGiftGold;
	private TextView mTvFastGiftNum;
	private TextView mTvCharge;
	private RelativeLayout mRlFastGift;
	private RelativeLayout mEggsBar;
	private TextView mEggsNumText;
	private TextView mEggsProcess;
	private ShakeListener mShakeListener;
	private Button mBtnToolbarChatSend, mBtnNewTask;
	private Button mSendGiftBtn;
	private ImageButton mBtnToolbarSmile;
	private InputMethodManager mIME;
	private ViewFlow qv_input_emo_viewflow;
	private ChgCircleFlowIndicator qv_input_emo_viewflowindic;
	private LinearLayout mLlRightBar;

	/***** 滚动主栏 *****/
	private RelativeLayout rl_title_info_bar;
	private ImageView mFollowBtn;
	private FrameLayout mFlHostAvatar;
	private LinearLayout ll_hostInfo;
	private ImageView mIvFastGift;
	private FrameLayout mFlShake;
	/***** 滚动主栏 *****/

	/***** 动画相关 *****/

	private TranslateAnimation liveTitleInAnim;
	private TranslateAnimation liveTitleOutAnim;
	private boolean isInfoBarShow;
	/***** 动画相关 *****/

	private ImageView ivHostLevel;

	private TextView mVideoBufferTip;

	private Button mBtnGuideChat;
	private ImageView mIvClearContent;
	private Vector<GiftThread> mGiftPlayStack;
	public String[] giftName;

	private static String VERIFY_PARA = "YOUR_VERIFY_PARA";

	private String mNickName;
	private int mUid;
	private String mRoomId;
	private String mFmsUrl, mFlyMsg, mInitText, mUserData, mUserMsg,
			mBadgeIds, mHostNick, mHostAvatar, mVerifyCode,
			mHostStreamname, mMessageFmsUrl, mMallNew;
	private static String mUserSecretKey;
	private int mHostId;
	private int mIsFromStore;// 是否来自商店
	private int mHostLevel;

	// 程序从后台切换到前台标志
	private static boolean bIsForeground = false;

	private boolean isChangeHost;

	private View mInputGroupLayout;
	private boolean mIsEmoShow;// 小Emo显示标志
	private boolean mbShowInput;

	private TextView tvRoomTitle;

	private boolean hasExitRoom;

	private AudiencePanel mAudiencePanel;
	private AudiencePanel.AudienceView mAudienceView;
	private GiftPanel mGiftPanel;
	private GuardPanel mGuardPanel;
	private RoomData mRoomData;
	private RoomGuideView mRoomGuideView;
	public ChatUserPopMenu popMenuChatUser;

	private TabLayout tabLayout;
	private List<View> mViewList;
	private View mView1, mView2, mView4;
	private ViewPager mViewPager;
	private WebRoomPageAdapter webRoomPageAdapter;

	/**
	 * Blank final, assigned once during construction. It keeps one value for the life of this
	 * instance.
	 */
	public final int MSG_GIFT_PLAY_OVER;

	private ImageView mIvHostAvatar;
	private long exitTimeStampt;

	private View.OnTouchListener tabTouchListener;

	private Handler mGiftHandler;

	/**
	 * Static, unlike the name lists next to it. Entries at the same index across these lists only
	 * line up while a single instance fills all of them.
	 */
	private static ArrayList<Integer> chatUserIds;
	private ArrayList<String> chatUserNames;
	private ArrayList<String> chatUserFullNames;
	private int mChatUserIndex;

	private ChatDialogHelper mUiDialog;

	private TextView mTvChargeDesc0;
	private TextView mTvChargeDesc1;

	public Handler mEnterRoomHandler;

	private boolean is_giftViewShow;

	private boolean is_eggWebViewShow;

	private Handler webViewHandler;
	private boolean isAttention;
	private int mTitleInfoHeight;
	private Handler attentionHandler;
	private HbdDialog mHbdDialog;
	private SimpleDateFormat sdf;
	public boolean isGiftNumDlgShow;
	private Button mBtnCharge;

	private int chatfms_handle;
	private boolean bchatfmsReleasing;
	private Thread mchatfmsThread;
	private boolean bChatFMSConnected;
	private int mchatFmsReconCount;
	public final int MSG_CHATFMS_CONNINFO;
	public final int MSG_RED5_CONNINFO;
	public final int MSG_LOAD_FINISHED;
	public final int MSG_LOAD_UNFINISHED;
	public final int MSG_OPEN_ERROR;
	public final int MSG_OPEN_OK;
	public final int MSG_SEEK_UPDATE;
	private String g_chatFMS_Url;

	/**
	 * Connection state of the chat link. UNKOWN is the name as declared; renaming it changes every
	 * reference to it.
	 */
	private enum ChatConnState {
		CHAT_CONN_UNKOWN,
		CHAT_CONN_CONNECTING,
		CHAT_CONN_SUCCESS,
		CHAT_CONN_FAILED,
		CHAT_CONN_TIMEOUT
	}

	private ChatConnState mChatConnState; 
	private boolean bMediaConn;
	private boolean mIsSendGlobalSpeakerMsgFlag;
	private boolean mIsWebReady;
	
	private ImageView mIvShakeRed;
	private ImageView mIvShiedleGiftEffect;
	
	
	private byte[] lock;

	private int mCurrentGainEggTime;
	private int mCurrentGainEggStep;
	private Handler mRtmpHandler; 

	private boolean isSetAud;

	private List<View> qv_fEmoViewList;
	private int qv_pageEmoNum;
	private View.OnClickListener qv_Toolbar_listener;
	private boolean qv_isGiftShow;

	private Handler qv_sendMsgHdl;
	private boolean bTalk2All;

	private ImageView mIbShake;
	private ImageView mIvReport;
	private WebView mMsgShowingWebView;

	private View ctxGiftView;
	private PopupWindow mGuideChargePop;

	private Button mBtnChargeClose;
	private Runnable mCurLuxuryGiftRunnable;
	private Button mBtnAttentionClose;
	private FreeGiftStatusListener mOnFreeGiftStatusListener;
	private GiftUtil mGiftUtil;
	public GiftDialog giftDialog;
	private Button mFlyBtnOk;
	private FreeGiftProgressRunnable mFreeGiftRunnable;
	private RelativeLayout rlSend;
	private boolean mFastClickLongClick;
	private Runnable mFastGiftRunnable;
	private View.OnClickListener mFastGiftClickListener;
	private View.OnLongClickListener mFastGiftLongClickListener;
	private int mfastGiftId;
	private int mfastGiftNum;
	private int mNotDisplayGiftId;
	private XListView mLvHonorListView;
	private ArrayList<DalsaVoEntity> mHonorRankList;
	private com.welvidor.natives.zcommon.ui.HonorFansDialog mHfDialog;
	private int mFreeGiftPocessProgress;
	private EnterAnimation mEnterAnimation;

	private ChatRoomMsgReceiver mRoomRecvMsg;
	int resultType;
	int lotteryData;
	AwardPopup mAwardPopup;
	private ConnectivityReceiver mConnReceiver;
	private RoomBroadcastReceiver mScreenReceiver;
	private ScreenStateListener mScreenStateListener;
	private String mCurShowText;

	EggController mEggController;
	private EggView.OnEggListener mEggViewListener;
	private final String BROADCAST_ACTION;
	List<AlertBroadcastTask> threads;
	private int threadFinishedCount;
	private int count;
	Handler popHandler;
	int sendNum;
	List countList;
	private final int MSG_ADD_EGGS_PROCESS;
	private final int MSG_UPDATE_EGGS_INFO;
	private final int MSG_EGGS_NET_ERROR;
	private final int MSG_ADD_EGGS_RESULT;
	private Handler mEggHandler;
	private Handler mFlyHandler;
	private Handler mAudienceHandler;
	private Runnable mAudienceRunnable;
	private ArrayList<GuardEntity> mGuardUserList;
	private Handler mGodWealthHandler;
	private List<ActivityInfoEntity> mActivitiesInfosList;

	/**
	 * Watches connectivity changes and leaves the chat room when the device reports no mobile or
	 * Wi-Fi connection.
	 */
	private class ConnectivityReceiver extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
			if (intent.getAction().equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
				ConnectivityManager connectivityManager = (ConnectivityManager) context.getApplicationContext()
						.getSystemService(Context.CONNECTIVITY_SERVICE);
				NetworkInfo gprs = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
				NetworkInfo wif = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
				// The room is left only when both the mobile and the Wi-Fi entries exist and
				// neither is connected. getNetworkInfo returns null for a type the device lacks,
				// so a device without a mobile radio never exits here. Other transports are not
				// checked.
				if (gprs != null && !gprs.isConnected() && wif != null && !wif.isConnected()) {
					Logger.e(TAG, "==> disconnected");
					showToast("网络连接已断开");
					// A single disconnect broadcast is enough to leave the room. There is no retry
					// or wait for the network to come back.
					doChatroomExit();
				}
			}
		}
	}

	/**
	 * Screen events passed on to listeners: screen turned off, screen turned on, and the user
	 * unlocking the device.
	 */
	public static interface ScreenStateListener {
		public void onScreenOff();

		public void onUserPresent();

		public void onScreenOn();
	}

}
