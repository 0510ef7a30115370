/*
 * Runs a live chat room screen. onCreate builds the video surface, message web views, tabbed
 * pager, input toolbar and gift, shake and egg views, then asks AppConfig.enterRoom to enter the
 * room. The reply, handled by mEnterRoomHandler, fills user, host and server fields and starts a
 * ChatFmsThread, which owns a native chat handle: it connects, reads in a loop and releases the
 * handle. Native callbacks and HTTP replies (onFetchResult, keyed by request id) are handed to
 * Handler fields so UI work runs on the main thread, and the lock array guards chatfms_handle
 * between threads. doChatroomExit and onRelease tear everything down.
 */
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
import com.welvidor.natives.zcommon.chatroom.ui.AudiencePanel;
import com.welvidor.natives.zcommon.chatroom.ui.AwardPopup;
import com.welvidor.natives.zcommon.chatroom.ui.EnterAnimation;
import com.welvidor.natives.zcommon.chatroom.ui.GiftDialog;
import com.welvidor.natives.zcommon.chatroom.ui.GiftPanel;
import com.welvidor.natives.zcommon.chatroom.ui.GuardPanel;
import com.welvidor.natives.zcommon.chatroom.ui.RoomGuideView;
import com.welvidor.natives.zcommon.chatroom.ui.ShakePanel;
import com.welvidor.natives.ivp.chatroom.viewflow.ChgCircleFlowIndicator;
import com.welvidor.natives.zcommon.chatroom.viewflow.ViewFlow;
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
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.widget.Toast;
import com.welvidor.natives.ivp.R;
import com.welvidor.natives.zcommon.AppConfig;
import com.welvidor.natives.zcommon.entity.ActivityInfo;
import com.welvidor.natives.zcommon.entity.GuardUser;
import com.welvidor.natives.zcommon.util.ApiParams;
import com.welvidor.natives.zcommon.util.HttpClient;
import java.util.LinkedList;
import java.util.NoSuchElementException;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import android.view.Gravity;
import android.view.ViewGroup;
import com.welvidor.natives.zcommon.chatroom.ui.ChatUserMenu;
import com.welvidor.natives.zcommon.chatroom.util.TextTruncator;
import com.welvidor.natives.zcommon.util.TextFormatter;
import com.umeng.message.PushAgent;
import java.lang.ref.WeakReference;
import java.net.URLDecoder;
import android.view.LayoutInflater;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import com.welvidor.natives.zcommon.IvpNewMissionActivity;
import com.welvidor.natives.zcommon.ui.CustomDialog;
import com.welvidor.ivp.core.util.ScreenUtils;
import android.graphics.PixelFormat;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.widget.AdapterView;
import android.widget.GridView;
import com.welvidor.natives.zcommon.chatroom.adapter.EmoticonAdapter;
import com.welvidor.natives.zcommon.chatroom.adapter.EmoticonPagerAdapter;
import com.welvidor.natives.zcommon.util.LevelUtil;
import android.graphics.Color;
import android.os.Build;
import com.welvidor.natives.ivp.pay.IvpFirstChargeActivity;
import com.welvidor.natives.zcommon.GlobalConfig;
import com.welvidor.natives.zcommon.IvpMallActivity;
import com.welvidor.natives.zcommon.IvpWebViewActivity;
import com.welvidor.natives.zcommon.entity.UserInfoEntity;
import com.welvidor.natives.zcommon.mobilegame.IvpFruitActivity;
import com.welvidor.natives.ivp.common.widget.MarqueeTextView;
import android.view.WindowManager;
import com.welvidor.natives.zcommon.chatroom.helper.GiftHelper;
import com.welvidor.natives.zcommon.chatroom.model.GiftItem;
import com.welvidor.natives.zcommon.util.AppUtils;
import com.welvidor.natives.zcommon.util.Analytics;
import java.net.URLEncoder;
import java.util.Date;
import org.xutils.common.util.LogUtil;
import android.app.Dialog;
import android.content.IntentFilter;
import androidx.appcompat.app.AlertDialog;
import android.view.animation.AnimationUtils;
import android.widget.CheckBox;
import com.welvidor.natives.zcommon.ui.CommonDialog;
import android.annotation.TargetApi;
import android.view.KeyEvent;
import android.webkit.JavascriptInterface;
import com.welvidor.natives.zcommon.IvpProfileActivity;
import com.welvidor.natives.zcommon.chatroom.ui.ReportDialog;
import android.content.DialogInterface;
import android.view.Window;
import com.welvidor.natives.zcommon.entity.UserCardInfo;
import com.welvidor.natives.zcommon.ui.HonorFansDialog;
import com.welvidor.natives.zcommon.util.PrefsStore;
import com.welvidor.natives.zcommon.chatroom.fragment.honor.HonorListFragment;
import com.welvidor.natives.zcommon.chatroom.web.WebMsgBuilder;
import com.welvidor.natives.zcommon.IvpZoneDetailActivity;
import com.welvidor.natives.zcommon.chatroom.util.MessageFormatter;

/**
 * The activity implements pager, click, RTMP stream/connection/service, chat room, message, HTTP
 * response and gift renderer callbacks itself, so each of those sources calls straight back into
 * this one object. Most of the callbacks do little directly and hand the work to one of the
 * Handler fields declared below.
 */
public class RoomLayoutInitActivity extends BaseActivity2 implements
		ViewPager.OnPageChangeListener, View.OnClickListener, RtmpWrapper.StreamInfoListener,
		RtmpWrapper.ChatFmsConnListener, RtmpWrapper.ChatServiceListener, ChatRoomCallback,
		ChatMessageListener, ChatConnCallback, ResponseListener,
		AlphaRenderer.b_2, GiftThread.a_2 {
	/**
	 * Request codes for startActivityForResult. onActivityResult compares against the same values
	 * written as the literals 1258, 1259 and 1260, and the shake panel and speaker click also
	 * start the fruit game with the literal 1260, so a change here must be repeated at those
	 * places.
	 */
	public static final int REQUEST_HOST_PROFILE = 1258;
	public static final int REQUEST_SEND_PIC = 1259;
	public static final int REQUEST_LAUNCH_FRUIT = 1260;// 投掷水果
	private static final String FINAL_STRING_VENDERID = "official";
	/**
	 * The text matches the literal preference keys "global_speaker" and "fly_msg_show_tips". The
	 * toolbar listener and the two tip dialogs use those literals to record that the user ticked
	 * "don't show again".
	 */
	private static final String GLOBAL_SPEAKER_SHOW_TIPS = "global_speaker";
	private static final String FLY_MSG_SHOW_TIPS = "fly_msg_show_tips";
	private static final int CLEAR_AUDIENCE_LIST_YES = 1;
	private static final int CLEAR_AUDIENCE_LIST_NO = 0;
	private static final int MESSAGE_CODE_NET_ERROR = 0;
	private static final int MESSAGE_CODE_EXCHANGE = 2;
	private static final int MESSAGE_CODE_ATTENTION = 3;
	/** 1 当前没有网络 2 属于服务器错误 3 超时 */
	public static final String NETWORK_NOT_AVAILABLE = "1";
	/**
	 * mEnterRoomHandler, mEggHandler and handleFlyOrGlobalMsgResult compare reply strings with the
	 * literals "1", "2" and "3" rather than with these constants, and treat any of the three as a
	 * failed request.
	 */
	public static final String SERVER_ERR = "2";
	public static final String TIME_OUT = "3";
	/**
	 * Same 30000 ms period that mAudienceRunnable and onFmsConnResult use as a literal for the
	 * audience list refresh.
	 */
	private static final int TIME_REPEAT_AUDIENCE = 30000;
	static {
		// Loads the four native libraries, in this order, once when the class is first
		// initialised, so they are present before any instance is created. System.loadLibrary
		// throws UnsatisfiedLinkError when a library cannot be found, and class initialisation
		// then fails.
		System.loadLibrary("ivpmedia");
		System.loadLibrary("rtmpwrapper");
		System.loadLibrary("SDL");
		System.loadLibrary("ivpplayer");
	}

	private static final int BLANCEUPDATE = 0;

	/**
	 * Popup task queued in threads by the egg prize callback. Run on its own thread, it marks
	 * itself sent, broadcasts the SendBroadAlertPop action so the receiver shows the award popup,
	 * and one second later posts what 67 to the given handler, which is popHandler, so that the
	 * popup is closed and the next task can start.
	 */
	class AlertBroadcastTask implements Runnable {
		/**
		 * Set at the start of run; popHandler reads it so a task that has already fired is not
		 * started a second time.
		 */
		boolean alertSent;
		private Handler handler;

		public AlertBroadcastTask(Handler handler) {
			alertSent = false;
			this.handler = handler;
		}

		@Override
		public void run() {
			alertSent = true;
			Intent intent = new Intent();
			intent.setAction("com.welvidor.natives.zcommon.chatroom.SendBroadAlertPop");
			sendBroadcast(intent);
			// obtainMessage(67, null) carries no object; the one-second delay leaves the popup on
			// screen before popHandler's case 67 dismisses it.
			Message msg = handler.obtainMessage(67, null);
			handler.sendMessageDelayed(msg, 1000);
		}
	}

	/**
	 * A new receiver instance is created and registered in each onResume and unregistered in
	 * onPause.
	 */
	SendBroadAlertPop broadcast;

	/**
	 * Handles the action sent by AlertBroadcastTask and shows the award popup with resultType and
	 * lotteryData. Those fields hold only the most recent prize, so the popup shows the values
	 * current when the broadcast arrives.
	 */
	public class SendBroadAlertPop extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
			Logger.e(TAG, "test print to popwindow");
			mAwardPopup.showAward(
					RoomLayoutInitActivity.this, resultType, lotteryData);
		}
	}

	/**
	 * Holds the video surface, the translucent gift GL view, the gift web view and the entry
	 * animation. It is looked up in addVideoSurface, so every step that adds views to it must run
	 * after that call.
	 */
	FrameLayout layoutContainer;

	private static final String TAG = "RoomLayoutInitActivity";

	/**
	 * hasLogin is refreshed by getUid on each resume. loginInChatroom, when true, makes the
	 * enter-room reply release any earlier chat connection, and it also suppresses the stream-info
	 * fetch after connecting, the retry thread and the pending-connect flag.
	 */
	boolean hasLogin;
	boolean loginInChatroom;

	private ShakePanel mShakePanel;

	/**
	 * Static, so it keeps pointing at the GL view until onRelease or reEnterRoom sets it to null;
	 * doChatroomExit only hides it.
	 */
	public static GLSurfaceView mGLSurfaceView;
	/**
	 * Assigned in onCreate and set to null in onRelease.
	 */
	public static com.welvidor.natives.zcommon.BaseActivity2 mActivity;

	private WebView priMsgList;
	private WebView pubMsgList;
	/**
	 * Video surface obtained from mSoftPlayer. It shows the no-video background until the
	 * first-frame notice clears it, and onDownMic sets that background again.
	 */
	private org.libsdl.app.b_2 mSDLSurface;
	private SDLActivity mSoftPlayer;
	private AlphaRenderer mAlphaRenderer;
	/**
	 * Built as fmsUrl/roomId/streamName in onGetStreamInfo. onDownMic plays nothing unless the
	 * stopped stream equals this value, and doChatroomExit empties it.
	 */
	private String mPlayUrl;

	/**
	 * Read from the launch intent's roseSelect extra. initGiftPanel passes its value to
	 * GiftPanel.init, and onGetStreamInfo clears it after selecting the rose once.
	 */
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
	/**
	 * mEggsNumText shows AppConfig.totalEggTimes. The background of mEggsProcess steps through the
	 * hammer images 0 to 10 as free-hammer time passes.
	 */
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
	/**
	 * Follow button inflated and placed under the video in initTabView; its image reflects
	 * isAttention through updateHostInfoStatus.
	 */
	private ImageView mFollowBtn;
	private FrameLayout mFlHostAvatar;
	private LinearLayout ll_hostInfo;
	private ImageView mIvFastGift;
	private FrameLayout mFlShake;
	/***** 滚动主栏 *****/

	/***** 动画相关 *****/

	private TranslateAnimation liveTitleInAnim;
	private TranslateAnimation liveTitleOutAnim;
	/**
	 * True while the title bar is shown. startInAnim and startOutAnim flip it, and the video touch
	 * handler, the back key, the egg bar and the shake callback read it to decide whether to hide
	 * the bar.
	 */
	private boolean isInfoBarShow;
	/***** 动画相关 *****/

	private ImageView ivHostLevel;

	private TextView mVideoBufferTip;

	private Button mBtnGuideChat;
	private ImageView mIvClearContent;
	/**
	 * Pending luxury gift runnables. onCreate replaces this instance with the vector owned by
	 * mRoomRecvMsg, so the receiver's queue, getGiftPlayStack and mGiftHandler all share one
	 * vector.
	 */
	private Vector<GiftThread> mGiftPlayStack = new Vector<>();
	public String[] giftName = {"如来进场手机版.swf"};

	private static String VERIFY_PARA = "YOUR_VERIFY_PARA";

	private String mNickName;
	private int mUid;
	private String mRoomId;
	/**
	 * Filled from the enter-room reply. mMessageFmsUrl and mRoomId form the chat address in
	 * dochatFmsConnect, while mFmsUrl, mRoomId and a stream name form the video address. mUserData
	 * and mVerifyCode are sent with the chat connect.
	 */
	private String mFmsUrl, mFlyMsg, mUserData, mUserMsg,
			mBadgeIds, mHostNick, mHostAvatar, mVerifyCode,
			mHostStreamname, mMessageFmsUrl;
	private String mInitText = "";
	private String mMallNew = "";
	/**
	 * Static, so it keeps the value from the latest enter-room reply across instances;
	 * reqGodWealth sends it and mRoomData holds a copy.
	 */
	private static String mUserSecretKey;
	private int mHostId;
	/**
	 * Passed to GiftPanel.sendGift with the fast gift; onSetFastGift overwrites it together with
	 * the gift id and count.
	 */
	private int mIsFromStore = 1;// 是否来自商店
	private int mHostLevel;

	// 程序从后台切换到前台标志
	private static boolean bIsForeground = false;

	/**
	 * Set by reEnterRoom, which has already released the player, renderer and gift threads itself,
	 * so onRelease skips that release later.
	 */
	private boolean isChangeHost;

	/**
	 * Toolbar view inflated and added in initInputToolBar; onPageSelected hides it on tabs 2 and
	 * above and shows it on tabs 0 and 1.
	 */
	private View mInputGroupLayout;
	private boolean mIsEmoShow;// 小Emo显示标志
	/**
	 * True while the soft keyboard is taken to be up. The video touch handler closes the keyboard
	 * first when it is set, before any panel.
	 */
	private boolean mbShowInput;

	private TextView tvRoomTitle;

	/**
	 * Set at the end of doChatroomExit so that onRelease does not run the exit a second time.
	 */
	private boolean hasExitRoom;

	private AudiencePanel mAudiencePanel;
	private AudiencePanel.AudienceView mAudienceView;
	private GiftPanel mGiftPanel;
	private GuardPanel mGuardPanel;
	/**
	 * Shared room state handed to panels, the page adapter and the message receiver. It is created
	 * near the start of onCreate because every init step after it reads or writes its fields.
	 */
	private ChatRoomData mRoomData;
	private RoomGuideView mRoomGuideView;
	/**
	 * Created by initChatUser, which runs only after an enter-room reply; addChatUser notifies its
	 * adapter when the recent-user lists change.
	 */
	public ChatUserMenu popMenuChatUser;

	private TabLayout tabLayout;
	private List<View> mViewList;
	private View mView1, mView2, mView4;
	private ViewPager mViewPager;
	private WebRoomPageAdapter webRoomPageAdapter;

	/**
	 * The what value onGiftPlayOver sends; it equals the literal 1 used there.
	 */
	public final int MSG_GIFT_PLAY_OVER = 1;

	private ImageView mIvHostAvatar;
	/**
	 * Time of the last back press that only showed the exit toast. A second press within 2000 ms
	 * of it leaves the room.
	 */
	private long exitTimeStampt;

	/**
	 * Given to the page adapter for its tabs. Any touch closes the gift panel and the emoticon
	 * grid, and returning false lets the tab still receive the event.
	 */
	private View.OnTouchListener tabTouchListener = new View.OnTouchListener() {

		@Override
		public boolean onTouch(View v, MotionEvent event) {
			if (mGiftPanel != null && mGiftPanel.getShow()) {
				mGiftPanel.dismiss();
			}
			hideInputEmotion();
			return false;
		}
	};

	// 礼物播放回调函数
	private Handler mGiftHandler = new Handler() {
		// Runs on the main thread. When a luxury gift finishes, onGiftPlayOver sends what 1 here,
		// and this starts the gift at the head of mGiftPlayStack.
		public void handleMessage(android.os.Message msg) {
			if (!Thread.currentThread().isInterrupted()) {
				Logger.d("handler", "receive msg : " + msg.what);
				switch (msg.what) {
					case MSG_GIFT_PLAY_OVER:
						try {
							// firstElement throws NoSuchElementException when the vector is empty;
							// the catch turns that into null so the else branch logs that nothing
							// is left to play.
							mCurLuxuryGiftRunnable = mGiftPlayStack.firstElement();
						} catch (NoSuchElementException e) {
							mCurLuxuryGiftRunnable = null;
						}

						if (mCurLuxuryGiftRunnable != null) {
							Logger.d("gift", "==> Playing pending gift runnable: " + ((GiftThread) mCurLuxuryGiftRunnable).getIndex());
							// Each pending gift runs on a new thread named giftThread; the chain
							// continues when onGiftPlayOver sends what 1 again.
							new Thread(mCurLuxuryGiftRunnable, "giftThread").start();
						} else {
							Logger.e("gift", "==> no more gift to play...");
						}
						break;
					default:
						Logger.e("handler", "==> Not Supported msg !!!");
						break;
				}
			}
			super.handleMessage(msg);
		}
	};

	/**
	 * Parallel with chatUserNames and chatUserFullNames. Index 0 is everyone with id 0, the last
	 * entry is the "more" item with id -1, and recently chosen users sit between them.
	 * initChatUser builds all three lists and addChatUser keeps them the same length.
	 */
	private static ArrayList<Integer> chatUserIds;
	private ArrayList<String> chatUserNames;
	private ArrayList<String> chatUserFullNames;
	/**
	 * Index into the three chat lists of the current message target; 0 means everyone.
	 */
	private int mChatUserIndex;

	private ChatDialogHelper mUiDialog;

	private TextView mTvChargeDesc0;
	private TextView mTvChargeDesc1;

	/**
	 * Receives the enter-room result: what 1 carries the reply text and what 0 closes the screen.
	 * Nothing is done once the activity is finishing.
	 */
	public Handler mEnterRoomHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			if (!isFinishing()) {
				switch (msg.what) {
					case 1: {
						String resp = (String) msg.obj;
						Logger.d("RoomLayoutInitActivity", String.format("EnterRoom resp: %s", resp));
						// Any of the three failure strings shows the network toast and skips
						// initChatUser, so the chat target lists stay unbuilt.
						if (resp.equals("1") || resp.equals("2") || resp.equals("3")) {
							Toast.makeText(RoomLayoutInitActivity.this, getString(R.string.imi_toast_common_net_error), Toast.LENGTH_LONG).show();
						} else {
							JSONObject json;
							try {
								// Text that is not JSON breaks out of the switch, so neither the
								// room fields nor the chat lists are set up.
								json = new JSONObject(resp);
							} catch (JSONException e) {
								e.printStackTrace();
								break;
							}
							// code stays 0 when the key is missing, which takes the error branch
							// and finishes the screen.
							int code = 0;
							try {
								code = json.getInt("code");
							} catch (JSONException e) {
								e.printStackTrace();
							}
							if (code == 200) {
								// enter chatroom ok!
								try {
									// Any required key missing from data throws JSONException and
									// skips the rest of this block. The chat thread, the eggs and
									// the requests after the catch still run.
									JSONObject jobj = json.getJSONObject("data");
									mUserData = jobj.getString("userMsg");
									// userMsg is itself a JSON string; it is parsed again to read
									// msg and, when present, userBadgeIds.
									JSONObject json1 = new JSONObject(mUserData);
									mUid = jobj.getInt("uid");
									mVerifyCode = jobj.getString("verifyCode");
									mUserMsg = json1.getString("msg");
									if (json1.has("userBadgeIds")) {
										mBadgeIds = json1.getString("userBadgeIds");
									}
									mHostNick = jobj.getString("zNickName");
									mHostAvatar = jobj.optString("hostAvatar");
									mHostId = jobj.getInt("hostId");
									mHostLevel = jobj.getInt("zLevel");
									mRoomId = jobj.getString("roomId");
									mFmsUrl = jobj.getString("fmsUrl");
									mMessageFmsUrl = jobj.getString("messageFmsUrl");
									// Any non-zero isFollow counts as following.
									isAttention = jobj.getInt("isFollow") != 0;
									mNickName = jobj.getString("nickName");
									mUserSecretKey = jobj.getString("userSecretKey");
									AppConfig.setRichLevel(RoomLayoutInitActivity.this, jobj.getInt("richLevel"));
									AppConfig.setVip(RoomLayoutInitActivity.this, jobj.getInt("vip"));

									// These copies are made before mRoomData.open is called below
									// with the Bundle built from the same reply.
									mRoomData.hostNick = mHostNick;
									mRoomData.hostId = mHostId;
									mRoomData.hostLevel = mHostLevel;
									mRoomData.userSecretKey = mUserSecretKey;

									Logger.info("RoomLayoutInitActivity", "mUserSecretKey received");
									// update guard list
									reqGuardList();
									Bundle enterRoomResult = new Bundle();

									enterRoomResult.putLong("amount", jobj.getLong("amount"));
									enterRoomResult.putString("privNotice", jobj.getString("privNotice"));
									enterRoomResult.putString("roomId", jobj.getString("roomId"));
									enterRoomResult.putInt("hostId", mHostId);
									enterRoomResult.putString("hostNick", mHostNick);
									// The Bundle passes amount, privNotice, roomId, hostId and
									// hostNick to ChatRoomData.open, with this activity as both
									// context and callback.
									mRoomData.open(RoomLayoutInitActivity.this, enterRoomResult, RoomLayoutInitActivity.this);
									initLiveInfo();


									AppConfig.carPngPath = jobj.getString("carPngFilePath");
									AppConfig.carSwfPath = jobj.getString("carSwfFilePath");

									// A null or empty asset path from the reply falls back to a
									// fixed default path.
									if (AppConfig.carPngPath == null || AppConfig.carPngPath.equals("")) {
										AppConfig.carPngPath = "http://static.cdn.example/ivp/images/car_show_mobile/png/";
									}
									if (AppConfig.carSwfPath == null || AppConfig.carSwfPath.equals("")) {
										AppConfig.carSwfPath = "http://static.cdn.example/ivp/images/gift_show_mobile/swf/";
									}
									// Rewrites the header, chat and side message views with the
									// welcome lines for the current login state.
									onUpdateMsg();

									// optJSONArray returns null when the key is absent, so a reply
									// without history skips the speaker history.
									JSONArray globalSpeaker = jobj.optJSONArray("broadcastListNew");
									if (globalSpeaker != null) {
										addGlobalSpeakerHistory(globalSpeaker);
									}

									showHostAvatarAnim();

								} catch (JSONException e) {
									e.printStackTrace();
								}
								// dochatFmsRel also sets mchatfmsThread to null, so in this case
								// the check below always starts a fresh chat thread.
								if (loginInChatroom)
									dochatFmsRel();
								// A thread is started only when none is recorded; a thread already
								// running keeps its connection.
								if (mchatfmsThread == null) {
									mchatfmsThread = new ChatFmsThread(RoomLayoutInitActivity.this);
									mchatfmsThread.start();
								}
								// Runs on every code 200 reply, including one whose data failed to
								// parse above.
								InitEggs();

								// userId above 0 means logged in. The request id 2179 reply is
								// routed in onFetchResult to handleQueryFreeGiftStatus, which
								// starts the free gift progress.
								if (mRoomData.userId > 0) {
									String params = ApiParams.buildParams(mRoomData.userId).toString();
									HttpClient.create(RoomLayoutInitActivity.this, RoomLayoutInitActivity.this).send(2179, params, 0, null);
								}
								// The festival timer reply (2161) may start the repeating 2191
								// request in onFetchResult.
								if (ApiParams.festivalFlag != 1114 && mRoomData.userId > 0) {
									reqFestivalTimer();
								}

							} else {// enter chatroom error
								// Shows the server message and finishes. initChatUser below still
								// runs, so the chat lists exist while the screen closes.
								Logger.e("RoomLayoutInitActivity", String.format("==> doEnterRoom ret = %d", code));
								try {
									Toast.makeText(RoomLayoutInitActivity.this, json.getString("message"), Toast.LENGTH_LONG).show();
								} catch (JSONException e) {
									e.printStackTrace();
								}
								finish();
							}
							initChatUser();
						}
						break;
					}
					case 0: {
						finish();
						break;
					}
					default:
						break;
				}
			}
		}
	};

	private boolean is_giftViewShow;

	/**
	 * True while the egg view is shown; the back key hides it before anything else below the two
	 * popups.
	 */
	private boolean is_eggWebViewShow;

	/**
	 * Created on the main thread. onWebViewClick is called from page JavaScript, which WebView
	 * invokes on another thread, and posts its work here.
	 */
	private Handler webViewHandler = new Handler();
	private boolean isAttention;
	/**
	 * Title bar height in dp; initAnim converts it to pixels for the slide distance.
	 */
	private int mTitleInfoHeight = 40;
	/**
	 * what 0 means the follow request returned nothing; what 3 carries the reply text. On code 200
	 * the local isAttention flag is inverted rather than read from the reply, matching
	 * requestAttention's choice of request by the current state.
	 */
	private Handler attentionHandler = new Handler() {
		public void handleMessage(android.os.Message msg) {
			switch (msg.what) {
				case 0:
					showToast(getString(R.string.imi_toast_common_net_error));
					break;
				case 3: {
					String data = (String) msg.obj;
					Logger.d("RoomLayoutInitActivity", String.format("==> SetAttention OK: %s", data));
					JSONObject json = null;
					try {
						json = new JSONObject(data);
					} catch (JSONException e2) {
						e2.printStackTrace();
						break;
					}
					int ret = 0;
					try {
						ret = json.getInt("code");
					} catch (JSONException e1) {
						e1.printStackTrace();
						break;
					}
					if (ret == 200) { // set success,change attention status
						isAttention = !isAttention;
						updateHostInfoStatus(isAttention);
						showToast(isAttention ? R.string.imi_string_attention_on_toast : R.string.imi_string_attention_off_toast);
					} else {// error
						String message = "";
						try {
							message = json.getString("message");
						} catch (JSONException e) {
							e.printStackTrace();
						}
						Logger.d("RoomLayoutInitActivity", String.format("==> SetAttention: %d | %s", ret, message));
					}
					break;
				}
			}

		}
	};
	private HbdDialog mHbdDialog;
	/**
	 * HH:mm stamp placed in each chat message's timestamp field by qv_sendMsg.
	 */
	private SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
	public boolean isGiftNumDlgShow;
	private Button mBtnCharge;

	/**
	 * Native chat handle, 0 meaning none. dochatFmsInit sets it, dochatFmsRel and the chat
	 * thread's release set it back to 0, and sends read it under lock.
	 */
	private int chatfms_handle;
	/**
	 * Set by dochatFmsRel to make the chat thread leave its loops; a new thread clears it once it
	 * holds a handle.
	 */
	private boolean bchatfmsReleasing;
	/**
	 * The current chat thread. A thread that no longer finds itself here stops looping, which is
	 * how dochatFmsRel retires an old thread by setting this to null.
	 */
	private Thread mchatfmsThread;
	private boolean bChatFMSConnected;
	/**
	 * Failed connects retried so far; mRtmpHandler allows three retries and then resets it to 0.
	 */
	private int mchatFmsReconCount;
	/**
	 * what values for mRtmpHandler. onFmsConnResult sends the literal 1, which matches
	 * MSG_CHATFMS_CONNINFO; the player, created with this handler, can send the others.
	 */
	public final int MSG_CHATFMS_CONNINFO = 1;
	public final int MSG_RED5_CONNINFO = 2;
	public final int MSG_LOAD_FINISHED = 10;
	public final int MSG_LOAD_UNFINISHED = 11;
	public final int MSG_OPEN_ERROR = 12;
	public final int MSG_OPEN_OK = 13;
	public final int MSG_SEEK_UPDATE = 30;
	private String g_chatFMS_Url = "";

	/**
	 * Connection state of the chat channel. The chat thread keeps waiting while it is CONNECTING,
	 * and mRtmpHandler accepts a success only in that state.
	 */
	private enum ChatConnState {
		CHAT_CONN_UNKOWN,
		CHAT_CONN_CONNECTING,
		CHAT_CONN_SUCCESS,
		CHAT_CONN_FAILED,
		CHAT_CONN_TIMEOUT
	}

	private ChatConnState mChatConnState = ChatConnState.CHAT_CONN_UNKOWN;
	private boolean bMediaConn;
	/**
	 * True while the input box is in global speaker mode, entered from shake panel item 4; the
	 * send button then sends a paid global message instead of chat.
	 */
	private boolean mIsSendGlobalSpeakerMsgFlag;
	/**
	 * Set once onReady has been called three times; pending messages and the private notice wait
	 * for it.
	 */
	private boolean mIsWebReady;
	
	private ImageView mIvShakeRed;
	private ImageView mIvShiedleGiftEffect;
	
	
	/**
	 * Zero-length array used only as a monitor around chatfms_handle in sends, stream-info
	 * requests and the chat thread's release.
	 */
	private byte[] lock = new byte[0];

	/**
	 * Seconds needed for one free hammer; the countdown splits it into ten steps.
	 */
	private int mCurrentGainEggTime;
	/**
	 * 0 to 10 while counting, -1 before the first update, -2 right after step 10 requested a
	 * hammer. MSG_UPDATE_EGGS_INFO starts a new round only when it is negative.
	 */
	private int mCurrentGainEggStep;
	/**
	 * Main-thread handler for chat and player notices. onFmsConnResult sends what 1 with the
	 * result in arg1; the player created in addVideoSurface is given this handler as well.
	 */
	private Handler mRtmpHandler = new Handler() {
		public void handleMessage(android.os.Message msg) {
			if (!Thread.currentThread().isInterrupted()) {
				Logger.d("RoomLayoutInitActivity", "mRtmpHandler receive msg : " + msg.what);
				switch (msg.what) {
					case MSG_CHATFMS_CONNINFO:
						// arg1 above 0 is a successful connect.
						if (msg.arg1 > 0) {// is conn ok?
							// A connect that lands while the screen is finishing is released at
							// once.
							if (isFinishing()) {
								dochatFmsRel();
							} else {
								// A success that arrives after the state left CONNECTING, for
								// example after a timeout, is only logged.
								if (mChatConnState != ChatConnState.CHAT_CONN_CONNECTING) {
									Logger.e("chatfms", "==> recv conn success with error stat !!!");
									break;
								}

								mChatConnState = ChatConnState.CHAT_CONN_SUCCESS;
								Logger.info("chatfms", "==> ChatConnState.CHAT_CONN_SUCCESS");
								if (!loginInChatroom) {
									// After 200 ms, unless finishing, requests stream info and
									// shows the private notice if the pages are ready.
									mRtmpHandler.postDelayed(new Runnable() {
										@Override
										public void run() {
											if (!isFinishing()) {
												dochatFmsGet();
												doshowPriNotice();
											}
										}
									}, 200);
								}
							}
						} else { // failed
							Logger.e("chatfms", "==> ChatConnState.CHAT_CONN_FAILED");
							// A failed connect is released and retried by a new thread while fewer
							// than three retries were made. The listeners are set again because
							// dochatFmsRel cleared them. Example: failures at counts 0, 1 and 2
							// retry; the fourth failure, at count 3, resets the count and marks
							// the state TIMEOUT.
							dochatFmsRel();
							if (mchatFmsReconCount < 3) {
								mchatFmsReconCount++;    //  重连次数为3次
								// dochatFmsRel has just set mchatfmsThread to null, so only
								// loginInChatroom can stop the retry here.
								if (!loginInChatroom && mchatfmsThread == null) {
									RtmpWrapper.setStreamInfoListener(RoomLayoutInitActivity.this);
									RtmpWrapper.setChatFmsConnListener(RoomLayoutInitActivity.this);
									RtmpWrapper.setChatServiceListener(RoomLayoutInitActivity.this);
									mchatfmsThread = new ChatFmsThread(RoomLayoutInitActivity.this);
									mchatfmsThread.start();
								}
							} else {
								mchatFmsReconCount = 0;
								mChatConnState = ChatConnState.CHAT_CONN_TIMEOUT;
							}
						}
						break;
					case MSG_RED5_CONNINFO:
						break;
					case MSG_LOAD_FINISHED:
						break;
					case MSG_LOAD_UNFINISHED:
						break;
					case MSG_OPEN_ERROR:
						break;
					case MSG_OPEN_OK:
						Logger.d("RoomLayoutInitActivity", "handleMessage MSG_OPEN_OK");
						break;
					case MSG_SEEK_UPDATE:
						Logger.d("RoomLayoutInitActivity", "handleMessage MSG_SEEK_UPDATE");
						break;
					case 32775: // IVP_IMAGE_SHOW_NOTIFY
						Logger.d("RoomLayoutInitActivity", "==> [Notify]: IVP_IMAGE_SHOW_NOTIFY");
						// First video frame: 500 ms later the buffering tip, the spinning host
						// avatar and the no-video background are removed.
						mRtmpHandler.postDelayed(new Runnable() {
							@Override
							public void run() {
								mVideoBufferTip.setVisibility(View.INVISIBLE);

								HideHostAvatarAnim();
								mSDLSurface.setBackgroundDrawable(null);
							}
						}, 500);

						// bMediaConn is set below, so the entry animation plays only on the first
						// frame notice of this screen.
						if (!bMediaConn) {
							runOnUiThread(new Runnable() {
								public void run() {
									mEnterAnimation = new EnterAnimation(RoomLayoutInitActivity.this, layoutContainer, mRoomData);
									mEnterAnimation.play(mUserMsg, mBadgeIds, mNickName, mUid);
								}
							});
						}

						bMediaConn = true;

						break;
					default:
						Logger.e("RoomLayoutInitActivity", "==> not supported type what=" + Integer.toString(msg.what));
						break;
				}
			}
			super.handleMessage(msg);
		}
	};

	/**
	 * Set when the chat server connects; onParticipantJoined counts joins only after that.
	 */
	private boolean isSetAud;

	private List<View> qv_fEmoViewList;
	/**
	 * Emoticons per page; initInputToolBar builds enough pages to hold all of Emoticons.resIds.
	 */
	private int qv_pageEmoNum = 12;
	/**
	 * One listener for the toolbar views wired in initInputToolBar; it branches on the view id.
	 */
	private View.OnClickListener qv_Toolbar_listener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			switch (v.getId()) {
				case R.id.imgbtn_smile:
					// Opening the emoticons hides the keyboard but keeps focus in the input, so a
					// tapped emoticon is inserted at its cursor.
					mIsEmoShow = !mIsEmoShow;
					if (mIsEmoShow) {
						mbShowInput = false;
						mEdtToolbarInput.requestFocus();
						mIME.hideSoftInputFromWindow(mEdtToolbarInput.getWindowToken(), 0);
						mLlToolbarEmoflipView.setVisibility(View.VISIBLE);
					} else {
						mLlToolbarEmoflipView.setVisibility(View.GONE);
					}
					break;
				case R.id.editText_input:
					if (mIsEmoShow) {
						hideInputEmotion();
					}
					showInputMethod();
					break;
				case R.id.fly_msg_btn: {
					String content = mEdtToolbarInput.getText().toString();
					// Until "don't show again" is ticked, each fly message goes through the tip
					// dialog, which sends it on OK. Afterwards non-empty text is sent directly.
					// The input is cleared before the dialog or the send.
					SharedPreferences pref = getSharedPreferences(RoomLayoutInitActivity.class.getSimpleName(), MODE_PRIVATE);
					boolean showDialog = pref.getBoolean("fly_msg_show_tips", false);
					if (!showDialog) {
						mEdtToolbarInput.setText("");
						showFlyMsgTipDialog(content, pref);
					} else {
						if (!TextUtils.isEmpty(content)) {
							mEdtToolbarInput.setText("");
							SendFlyScreenToServer(content);
						} else {
							showToast(getString(R.string.imi_const_tip_fly_msg_notempty));
						}

					}

					break;
				}
				case R.id.input_chat_send_button:
					// userId below 0 is a visitor, who gets the login prompt with request code
					// 2333.
					if (mRoomData.userId < 0) {
						showLoginPromptDlg(2333);
						break;
					}
					// In broadcast mode the pager moves back to tab 0 and whisper is turned off
					// before sending.
					if (bTalk2All)
						talkWithUser(false, 0);
					// The lists hold at least the everyone and "more" entries once initChatUser
					// has run, so this skips sending before the first enter-room reply.
					if (chatUserIds != null && chatUserIds.size() > 1) {

						String text = mEdtToolbarInput.getText().toString().trim();
						if ("".equals(text)) {
							showToast(getString(R.string.imi_const_tip_talk_msg_notempty));
							return;
						}

						mIME.hideSoftInputFromWindow(mEdtToolbarInput.getWindowToken(), 0);
						mbShowInput = false;
						hideShowingMsgWebView();

						// The "more" entry has id -1 and cannot receive messages.
						int userid = chatUserIds.get(mChatUserIndex);
						if (userid < 0) {
							showToast(getString(R.string.imi_const_tip_taklfist));
							return;
						}
						String fullname = chatUserFullNames.get(mChatUserIndex);
						/**
						 * length control
						 */
						if (mRoomData.isTooLong(text)) {
							showToast(getString(R.string.imi_const_tip_toomany_letters));
							return;
						}
						mEdtToolbarInput.setText("");
						// Global
						if (mIsSendGlobalSpeakerMsgFlag) {
							SharedPreferences pref = getSharedPreferences(RoomLayoutInitActivity.class.getSimpleName(), MODE_PRIVATE);
							boolean showDialog = pref.getBoolean("global_speaker", false);
							if (!showDialog) {
								showGlobalSpeakerDialog(text, pref);
							} else {
								clearGlobalSpeakerText();
								sendGlobalSpeakerRequest(text);
							}
							hideGlobalSpeakerPanel();
							mIsSendGlobalSpeakerMsgFlag = false;
							mFlyMsgBtn.setVisibility(View.VISIBLE);
						} else {
							// Message 0 hides the emoticon area once mRoomData.inputBar is taller
							// than a tenth of the screen, checking again every 100 ms until then.
							qv_sendMsg(mRoomData.encodeMessage(text), userid, fullname, mUid, mNickName);
							qv_sendMsgHdl.sendEmptyMessageDelayed(0, 100);
						}
						hideInputEmotion();
					}
					break;
				case R.id.iv_clear_content:
					// Leaves private and whisper mode: the target returns to everyone at index 0
					// and fly messages are enabled again.
					mEdtToolbarInput.setText("");
					mEdtToolbarInput.setHint("");
					bTalk2All = true;
					mChatUserIndex = 0;
					mIvClearContent.setVisibility(View.INVISIBLE);
					mFlyMsgBtn.setEnabled(true);
					mRoomData.whisperMode = false;
					break;
				case R.id.send_gift_btn:
					if (mIsEmoShow) {
						mIsEmoShow = false;
						mLlToolbarEmoflipView.setVisibility(View.GONE);
					}
					mIME.hideSoftInputFromWindow(mEdtToolbarInput.getWindowToken(), 0);
					mbShowInput = false;
					if (mGiftPanel != null) {
						mGiftPanel.show();
					} else {
						showToast(getString(R.string.toast_gift_loading_tip));
					}
					break;
				default:
					break;
			}
		}
	};
	private boolean qv_isGiftShow;

	/**
	 * Layout polling in 100 ms steps. Messages 0 and 3 wait until the input bar is taller than a
	 * tenth of the screen height and then hide or show the emoticon area; 1 shows the keyboard and
	 * 100 ms later 2 forces it up again. Example: on a 1920-pixel screen the bar must exceed 192
	 * pixels.
	 */
	private Handler qv_sendMsgHdl = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
				case 3:
					if (mRoomData.inputBar.getHeight() > AppConfig.screenHeight / 10) {// show
						mLlToolbarEmoflipView.setVisibility(View.VISIBLE);
						qv_input_emo_viewflow.setSelection(0);
					} else {
						qv_sendMsgHdl.sendEmptyMessageDelayed(3, 100);
					}
					break;
				case 2:
					mbShowInput = true;
					mIME.showSoftInput(mLlToolbarInput, InputMethodManager.SHOW_FORCED);
					break;
				case 1:
					showInputMethod();
					qv_sendMsgHdl.sendEmptyMessageDelayed(2, 100);
					break;
				case 0:
					if (mRoomData.inputBar.getHeight() > AppConfig.screenHeight / 10) {// hidden
						mLlToolbarEmoflipView.setVisibility(View.GONE);
					} else {
						qv_sendMsgHdl.sendEmptyMessageDelayed(0, 100);
					}
					break;
				default:
					break;
			}
		}
	};
	/////////////////////////////////////
	//////////// 私聊部分逻辑   ////////////
	private boolean bTalk2All = true; // 是否为广播

	private ImageView mIbShake;
	private ImageView mIvReport;
	/**
	 * Chat history page loaded from chat.html. It is shown while the input has focus and hidden
	 * again by hideShowingMsgWebView.
	 */
	private WebView mMsgShowingWebView;

	private View ctxGiftView;
	private PopupWindow mGuideChargePop;

	private Button mBtnChargeClose;
	private Runnable mCurLuxuryGiftRunnable;
	private Button mBtnAttentionClose;
	private FreeGiftStatusListener mOnFreeGiftStatusListener;
    /**
     * Created on first use by reqGiftData or reqGiftStore, whichever runs first.
     */
    private GiftHelper mGiftUtil;
	public GiftDialog giftDialog;
	private Button mFlyBtnOk;
	private FreeGiftProgressRunnable mFreeGiftRunnable;
	private RelativeLayout rlSend;
	/**
	 * True from a long press on the fast gift until the finger lifts; the touch listener then
	 * stops the repeating send.
	 */
	private boolean mFastClickLongClick;
	private Runnable mFastGiftRunnable;
	/**
	 * A tap sends the current fast gift once, passing false where the long-press repeat passes
	 * true.
	 */
	private View.OnClickListener mFastGiftClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			Logger.d("RoomLayoutInitActivity", "mFastGiftClickListener:");
			if (mGiftPanel != null) {
				mGiftPanel.sendGift(mfastGiftId, mfastGiftNum, mIsFromStore, false);
			} else {
				showToast(R.string.toast_gift_loading_tip);
			}
		}
	};
	/**
	 * Shows the balance and starts mFastGiftRunnable after 100 ms, which resends every second
	 * until the finger lifts. Returning true keeps a click from also firing.
	 */
	private View.OnLongClickListener mFastGiftLongClickListener = new View.OnLongClickListener() {
		@Override
		public boolean onLongClick(View v) {
			Logger.d("RoomLayoutInitActivity", "mFastGiftLongClickListener:");
			mTvFastGiftGold.setVisibility(View.VISIBLE);
			mFastClickLongClick = true;
			mFreeGiftProgressBar.postDelayed(mFastGiftRunnable, 100);
			return true;
		}
	};
	/**
	 * Default fast gift id; onSetFastGift shows the rose image and the free gift progress only for
	 * this id.
	 */
	private int mfastGiftId = 1921;
	private int mfastGiftNum = 1;
	/**
	 * Last gift id found missing from AppConfig.giftList; onSetFastGift returns at once when asked
	 * for it again.
	 */
	private int mNotDisplayGiftId;
	private XListView mLvHonorListView;
	private ArrayList<DalsaVoEntity> mHonorRankList;
	private com.welvidor.natives.zcommon.ui.HonorFansDialog mHfDialog;
	/**
	 * Free gift progress, 0 to 100 in steps of 5 every 9 seconds; at 100 the free gift is
	 * requested and it restarts at 0.
	 */
	private int mFreeGiftPocessProgress;
	private EnterAnimation mEnterAnimation;

	private ChatRoomMsgReceiver mRoomRecvMsg;
	int resultType;
	/**
	 * Type and coin amount of the latest egg prize, read by SendBroadAlertPop when a popup is
	 * shown.
	 */
	int lotteryData;
	AwardPopup mAwardPopup;
	private ConnectivityReceiver mConnReceiver;
	private RoomBroadcastReceiver mScreenReceiver;
	/**
	 * The soft player, set in addVideoSurface; RoomBroadcastReceiver passes screen on, off and
	 * user-present events to it.
	 */
	private ScreenStateListener mScreenStateListener;
	/**
	 * Set through setmCurShowText and sent to everyone by the honor show button.
	 */
	private String mCurShowText = "";

	/**
	 * Singleton controller; onRelease sets its instance to null when this screen is destroyed.
	 */
	EggController mEggController = EggController.getInstance();
	/**
	 * 蛋蛋接口回调。
	 */
	private EggView.EggViewListener mEggViewListener = new EggView.EggViewListener() {
		@Override
		public void onCharge() {
			if (mRoomData.userId < 0) {
				showLoginPromptDlg(2333);
			} else {
				doPay(mRoomData.payId);
			}
		}

		@Override
		public void onPrize(int type, int coin) {
			// Every prize refreshes the balance labels and hammer count. Only a non-zero type
			// queues a popup task, and count grows with each one so popHandler can compare it with
			// the queue size.
			updateGiftGoldBean();
			mEggsNumText.setText(AppConfig.totalEggTimes + "");
			resultType = type;
			lotteryData = coin;
			Logger.e("gaoxin", "****json return result***\n" + "resultType=" + resultType + " lotteryData=" + lotteryData);
			if (type != 0) {
				count++;
				threads.add(new AlertBroadcastTask(popHandler));
				Message msg = new Message();
				msg.what = 101;
				popHandler.sendMessage(msg);
			}
		}

		@Override
		public void onDismiss() {
			hideWebview();
		}
	};
	private final String BROADCAST_ACTION = "com.welvidor.natives.zcommon.chatroom.SendBroadAlertPop";
	/**
	 * Popup tasks in prize order; threadFinishedCount is the index of the task showing or next to
	 * show, so popups appear one at a time.
	 */
	List<RoomLayoutInitActivity.AlertBroadcastTask> threads = new ArrayList<>();
	private int threadFinishedCount;
	private int count;
	/**
	 * 101 starts the task at threadFinishedCount if it exists and has not fired. 67, sent by the
	 * task a second after firing, closes the popup, advances the index and sends 101 again.
	 * Example: two prizes queue tasks 0 and 1; task 0 shows, 67 moves the index to 1, and 101
	 * starts task 1.
	 */
	Handler popHandler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
				case 101:
					if (threads.size() > count) break;
					if (threadFinishedCount < threads.size() && !threads.get(threadFinishedCount).alertSent) {
						// 启动开线程
						new Thread(threads.get(threadFinishedCount)).start();// 开始弹窗
					}
					break;
				case 67:
					if (threads.size() >= threadFinishedCount) {
						threadFinishedCount++;
						mAwardPopup.timer.cancel();
						mAwardPopup.dialog.dismiss();
						Message msg1 = new Message();
						msg1.what = 101;
						sendMessage(msg1);
					}
					break;
			}
		}
	};
	int sendNum;
	List countList = new LinkedList<String>();
	/**
	 * what values for mEggHandler; EggController.start and addEggs are given this handler.
	 */
	private final int MSG_ADD_EGGS_PROCESS = 0;
	private final int MSG_UPDATE_EGGS_INFO = 1;
	private final int MSG_EGGS_NET_ERROR = 2;
	private final int MSG_ADD_EGGS_RESULT = 3;
	/**
	 * Drives the free-hammer countdown. MSG_UPDATE_EGGS_INFO starts a round when hammers remain
	 * and none is counting; each MSG_ADD_EGGS_PROCESS waits a tenth of the gain time and shows the
	 * next hammer image; step 10 requests a hammer, and the result schedules the next update a
	 * second later. Example: a 60-second gain time gives ten 6000 ms steps.
	 */
	private Handler mEggHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
				case MSG_ADD_EGGS_PROCESS:
					// one hammer step per tenth of the gain time; step 10 requests the free hammer
					mEggHandler.postDelayed(new Runnable() {
						@Override
						public void run() {
							if (!isFinishing()) {
								mCurrentGainEggStep++;
								switch (mCurrentGainEggStep) {
									case 1:
										mEggsProcess.setBackgroundResource(R.drawable.ivp_common_egg_hamer_1);
										mEggHandler.sendEmptyMessage(MSG_ADD_EGGS_PROCESS);
										Logger.d("RoomLayoutInitActivity", "MSG_ADD_EGGS_PROCESS 1");
										break;
									case 2:
										mEggsProcess.setBackgroundResource(R.drawable.ivp_common_egg_hamer_2);
										mEggHandler.sendEmptyMessage(MSG_ADD_EGGS_PROCESS);
										Logger.d("RoomLayoutInitActivity", "MSG_ADD_EGGS_PROCESS 2");
										break;
									case 3:
										mEggsProcess.setBackgroundResource(R.drawable.ivp_common_egg_hamer_3);
										mEggHandler.sendEmptyMessage(MSG_ADD_EGGS_PROCESS);
										Logger.d("RoomLayoutInitActivity", "MSG_ADD_EGGS_PROCESS 3");
										break;
									case 4:
										mEggsProcess.setBackgroundResource(R.drawable.ivp_common_egg_hamer_4);
										mEggHandler.sendEmptyMessage(MSG_ADD_EGGS_PROCESS);
										Logger.d("RoomLayoutInitActivity", "MSG_ADD_EGGS_PROCESS 4");
										break;
									case 5:
										mEggsProcess.setBackgroundResource(R.drawable.ivp_common_egg_hamer_5);
										mEggHandler.sendEmptyMessage(MSG_ADD_EGGS_PROCESS);
										Logger.d("RoomLayoutInitActivity", "MSG_ADD_EGGS_PROCESS 5");
										break;
									case 6:
										mEggsProcess.setBackgroundResource(R.drawable.ivp_common_egg_hamer_6);
										mEggHandler.sendEmptyMessage(MSG_ADD_EGGS_PROCESS);
										Logger.d("RoomLayoutInitActivity", "MSG_ADD_EGGS_PROCESS 6");
										break;
									case 7:
										mEggsProcess.setBackgroundResource(R.drawable.ivp_common_egg_hamer_7);
										mEggHandler.sendEmptyMessage(MSG_ADD_EGGS_PROCESS);
										Logger.d("RoomLayoutInitActivity", "MSG_ADD_EGGS_PROCESS 7");
										break;
									case 8:
										mEggsProcess.setBackgroundResource(R.drawable.ivp_common_egg_hamer_8);
										mEggHandler.sendEmptyMessage(MSG_ADD_EGGS_PROCESS);
										Logger.d("RoomLayoutInitActivity", "MSG_ADD_EGGS_PROCESS 8");
										break;
									case 9:
										mEggsProcess.setBackgroundResource(R.drawable.ivp_common_egg_hamer_9);
										mEggHandler.sendEmptyMessage(MSG_ADD_EGGS_PROCESS);
										Logger.d("RoomLayoutInitActivity", "MSG_ADD_EGGS_PROCESS 9");
										break;
									case 10:
										mEggsProcess.setBackgroundResource(R.drawable.ivp_common_egg_hamer_10);
										// -2 marks that a hammer was requested, so the next update
										// restarts counting, or shows the end toast when none are
										// left.
										mCurrentGainEggStep = -2;
										mEggController.addEggs(RoomLayoutInitActivity.this, 1, mEggHandler);
										Logger.d("RoomLayoutInitActivity", "MSG_ADD_EGGS_PROCESS 10");
										break;
									default:
										break;
								}
							}
						}
					}, mCurrentGainEggTime * 1000 / 10);
					break;
				case MSG_UPDATE_EGGS_INFO:
					Logger.d("RoomLayoutInitActivity", "mLeftGainEggNum =" + AppConfig.leftGainEggNum + " ,mCurrentGainEggStep =" + mCurrentGainEggStep);
					// With none left the bar shows the full hammer and counting stops; the end
					// toast appears only right after a request.
					if (AppConfig.leftGainEggNum <= 0) {
						mEggsBar.setVisibility(View.VISIBLE);
						mEggsProcess.setBackgroundResource(R.drawable.ivp_common_egg_hamer_10);
						if (mCurrentGainEggStep == -2) {
							showToast(getString(R.string.imi_egg_free_hamer_collar_end));
						}
					} else if (mCurrentGainEggStep < 0) {
						mEggsBar.setVisibility(View.VISIBLE);
						mCurrentGainEggStep = 0;
						mEggsProcess.setBackgroundResource(R.drawable.ivp_common_egg_hamer_0);
						mCurrentGainEggTime = AppConfig.getGainEggTime();
						// A gain time of 0 or less leaves the bar at step 0 without counting.
						if (mCurrentGainEggTime > 0) {
							mEggHandler.sendEmptyMessage(MSG_ADD_EGGS_PROCESS);
							Logger.d("RoomLayoutInitActivity", "MSG_ADD_EGGS_PROCESS 0");
						}
					}
					break;
				case MSG_ADD_EGGS_RESULT: {
					String data = (String) msg.obj;
					Logger.d("RoomLayoutInitActivity", "==> ADD_EGGS return: data = " + data);
					// The three failure strings are only logged; no further update is scheduled.
					if (data.equals("1") || data.equals("2") || data.equals("3")) {
						Logger.d("RoomLayoutInitActivity", "[notifyUserActivity] error! = " + data);
						break;
					}
					try {
						JSONObject json = new JSONObject(data);
						if (json.getString("code").equals("200")) {
							JSONObject jobj = json.getJSONObject("data");
							// result 0 is taken as no hammers left; otherwise the total and the
							// remaining requests come from the reply.
							if (jobj.getInt("result") == 0) {
								AppConfig.leftGainEggNum = 0;
							} else {
								AppConfig.totalEggTimes = jobj.getInt("totalTimes");
								AppConfig.leftGainEggNum = jobj.getInt("reqTimesLeft");
							}
							mEggController.eggView.refresh();
							mEggsNumText.setText("" + AppConfig.totalEggTimes);
							mEggHandler.sendEmptyMessageDelayed(MSG_UPDATE_EGGS_INFO, 1000);
						}
					} catch (JSONException e) {
						Logger.d("RoomLayoutInitActivity", "[notifyUserActivity] json exception!");
						e.printStackTrace();
					}
					break;
				}
				default:
					break;
			}
		}
	};
	/**
	 * Result of a fly message request: what 0 is an empty reply, what 1 carries the text.
	 */
	private Handler mFlyHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
				case 0:
					showToast(getString(R.string.imi_toast_common_net_error));
					break;
				case 1: {
					String data = (String) msg.obj;
					handleFlyOrGlobalMsgResult(data);
					break;
				}
				default:
					break;
			}
		}
	};
	private Handler mFestivalHandler = new Handler();
	private Handler mAudienceHandler = new Handler();
	// refreshes the audience page every 30 seconds while it is visible
	private Runnable mAudienceRunnable = new Runnable() {
		@Override
		public void run() {
			// Tab 2 is the audience page. The first run is scheduled in onFmsConnResult, and every
			// run reposts itself 30 seconds later whether or not it refreshed.
			if (mViewPager.getCurrentItem() == 2 && bIsForeground) {
				mAudiencePanel.clear();
				mAudiencePanel.requestPage(0, 1);
			}
			mAudienceHandler.postDelayed(this, 30000);
		}
	};
	private ArrayList<GuardUser> mGuardUserList = new ArrayList<>();
	/**
	 * Brings the 2124 reply's userGodWealth, boxed in obj, onto the main thread and into the gift
	 * panel.
	 */
	private Handler mGodWealthHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			int value = (Integer) msg.obj;
			mGiftPanel.setGodWealth(value);
		}
	};
	/**
	 * Filled from the 2181 reply; shake panel items 5 and 6 open the URLs of entries 0 and 1.
	 */
	private List<ActivityInfo> mActivitiesInfosList = new ArrayList<>();

	/**
	 * Registered from onResume to onPause. It leaves the room only when both mobile and Wi-Fi info
	 * exist and neither is connected; getNetworkInfo returns null for a type the device lacks, and
	 * that case does not leave.
	 */
	private class ConnectivityReceiver extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
			if (intent.getAction().equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
				ConnectivityManager connectivityManager = (ConnectivityManager) context.getApplicationContext()
						.getSystemService(Context.CONNECTIVITY_SERVICE);
				NetworkInfo gprs = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
				NetworkInfo wif = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
				if (gprs != null && !gprs.isConnected() && wif != null && !wif.isConnected()) {
					Logger.e(TAG, "==> disconnected");
					showToast("网络连接已断开");
					doChatroomExit();
				}
			}
		}
	}

	/**
	 * Implemented by the soft player; RoomBroadcastReceiver forwards screen events to it.
	 */
	public static interface ScreenStateListener {
		public void onScreenOff();

		public void onUserPresent();

		public void onScreenOn();
	}


	/**
	 * mFastGiftRunnable is built here because it reads instance fields. It resends the fast gift
	 * every second while the panel exists and the screen is open, and stops reposting itself once
	 * the panel is missing.
	 */
	public RoomLayoutInitActivity() {
		mFastGiftRunnable = new Runnable() {
			@Override
			public void run() {
				if (!isFinishing()) {

					if (mGiftPanel != null) {
						mGiftPanel.sendGift(mfastGiftId, mfastGiftNum, mIsFromStore, true);
						mFreeGiftProgressBar.postDelayed(this, 1000);
					} else {
						showToast(R.string.toast_gift_loading_tip);
					}

				}
			}
		};
		mHonorRankList = new ArrayList<>();
	}

    /** 表情界面 */
    private void hideInputEmotion() {
        // Only hides the emoticon area; the keyboard is left as it is.
        mIsEmoShow = false;
        mLlToolbarEmoflipView.setVisibility(View.GONE);
    }

    private void getUid() {
        // Any uid above 0 counts as logged in.
        hasLogin = AppConfig.getInstance(this).uid > 0 ? true : false;
    }

    /**
     * Creates the player with mRtmpHandler so its notices arrive there, sizes the video to full
     * width at 4:3, and creates the message receiver. It must run before the steps that use
     * layoutContainer or mRoomRecvMsg. Example: a width of 1080 gives a height of 810.
     */
    private void addVideoSurface() {
        mSoftPlayer = new SDLActivity(getApplication(), mRtmpHandler);
        layoutContainer = (FrameLayout) findViewById(R.id.layoutcontainer);
        mSDLSurface = mSoftPlayer.getSDLSurface();

        int width = getWindow().getWindowManager().getDefaultDisplay()
                .getWidth();
        int height = width * 3 / 4;
        Logger.d("RoomLayoutInitActivity", String.format("==> screen width = %d", width));

        FrameLayout.LayoutParams lpl = new FrameLayout.LayoutParams(width,
                height);
        RelativeLayout.LayoutParams rl = new RelativeLayout.LayoutParams(width,
                height);

        // Tells the player the same size the view is given.
        SDLActivity.PlayerSetRect(width, height);

        lpl.gravity = Gravity.CENTER;
        mSDLSurface.setLayoutParams(lpl);
        layoutContainer.setLayoutParams(rl);
        layoutContainer.addView(mSDLSurface);
        mSDLSurface
                .setBackgroundResource(R.drawable.ivp_common_room_no_video_bg);

        // roomActivity is set before RoomMsgReceiver is built with mRoomData.
        mRoomData.roomActivity = this;
        mRoomRecvMsg = new RoomMsgReceiver(this, layoutContainer, mRoomData,
                this);

        mVideoBufferTip = (TextView) findViewById(R.id.video_buffering_tip);
        mVideoBufferTip.setVisibility(View.GONE);

        mFlHostAvatar = (FrameLayout) findViewById(R.id.fl_host_avatar);
        mFlHostAvatar.setVisibility(View.GONE);
        mIvHostAvatar = (ImageView) findViewById(R.id.iv_host_avatar);

        mScreenStateListener = mSoftPlayer;
    }

    /**
     * Marks a release without touching the native handle: the chat thread sees the flag or its
     * replaced mchatfmsThread, leaves its loops and frees the handle it owns. Zeroing
     * chatfms_handle stops new sends at once; onResume or the retry path sets the listeners again.
     */
    private void dochatFmsRel() {
        bchatfmsReleasing = true;
        mchatfmsThread = null;
        chatfms_handle = 0;
        RtmpWrapper.setStreamInfoListener(null);
        RtmpWrapper.setChatFmsConnListener(null);
        RtmpWrapper.setChatServiceListener(null);
    }

    /**
     * Asks for the host stream of the current uid; the answer arrives in onGetStreamInfo. Nothing
     * is sent while there is no handle or a release is under way.
     */
    private void dochatFmsGet() {
        Logger.i("chatfms", "==> dochatFmsGet...");
        synchronized (lock) {
            if (chatfms_handle == 0 || bchatfmsReleasing) {
                Logger.e("chatfms", String
                        .format("==> dochatFmsGet failed: hd=%d bchatRel=%s",
                                chatfms_handle,
                                bchatfmsReleasing ? "true" : "false"));
                return;
            }

            RtmpWrapper.ivp_rtmp_getstreaminfo(chatfms_handle,
                    AppConfig.getInstance(this).uid);
        }
    }

    /**
     * Flips the global flag; while shielding, gift effects already queued in the receiver are
     * dropped at once.
     */
    private void changeShieldGiftEffect() {
        AppConfig.shieldGiftEffect = !AppConfig.shieldGiftEffect;
        if (AppConfig.shieldGiftEffect) {
            mIvShiedleGiftEffect
                    .setImageResource(R.drawable.ivp_common_btn_gift_effect_show);
            mRoomRecvMsg.giftQueue.removeAllElements();
            showToast(R.string.ivp_chatroom_shield_gift_effect);
        } else {
            mIvShiedleGiftEffect
                    .setImageResource(R.drawable.ivp_common_btn_gift_effect_hidden);
            showToast(R.string.ivp_chatroom_show_gift_effect);
        }
    }

    /**
     * Adds the host id as a push tag on a background thread; any exception is only printed.
     */
    private void addHostTag(String mHostId3) {
        final String host = mHostId3;
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    PushAgent.getInstance(RoomLayoutInitActivity.this)
                            .getTagManager().a(host);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    /**
     * Releases chat, stops gift playback, clears room state and finishes the screen. hasExitRoom,
     * set afterwards, keeps onRelease from running it again.
     */
    private void doChatroomExit() {
        Logger.d("RoomLayoutInitActivity", "==> doChatroomExit()");
        dochatFmsRel();
        if (null != mGLSurfaceView) {
            mGLSurfaceView.setVisibility(View.GONE);
        }
        mRoomRecvMsg.giftQueue.clear();
        if (null != mRoomRecvMsg.giftThread) {
            mRoomRecvMsg.giftThread.stop();
        }

        mPlayUrl = "";
        mRoomData.clear();

        if (mEnterAnimation != null) {
            mEnterAnimation.listener = null;
        }

        // Removes a queued MSG_ADD_EGGS_PROCESS message (what 0).
        mEggHandler.removeMessages(0);
        AppConfig.currentRoom = null;
        finish();
        hasExitRoom = true;

        System.gc();
    }

    /**
     * Holds the activity weakly so a posted repaint does not keep a closed screen alive; repaints
     * the bar with the current progress and -1 as the real progress.
     */
    static class FreeGiftBarRunnable implements Runnable {
        private WeakReference<RoomLayoutInitActivity> activityRef;

        public FreeGiftBarRunnable(RoomLayoutInitActivity activity) {
            activityRef = new WeakReference<RoomLayoutInitActivity>(activity);
        }

        @Override
        public void run() {
            RoomLayoutInitActivity activity = activityRef.get();
            if (activity == null) {
                return;
            }
            activity.setFreeGiftBarProgress(activity.mFreeGiftPocessProgress, -1);
        }
    }

    private void HideHostAvatarAnim() {
        mFlHostAvatar.clearAnimation();
        mFlHostAvatar.setVisibility(View.GONE);
    }

    /**
     * Network type 0 is treated as offline. Otherwise the fly message is posted, and the callback
     * forwards an empty reply as what 0 or the text as what 1 to mFlyHandler.
     */
    private void SendFlyScreenToServer(String msg) {
        if (HttpClient.getNetworkType(this) == 0) {
            showToast(getString(R.string.imi_toast_common_net_error));
        } else {
            mFlyMsg = msg;
            String url = ApiParams.getUrl(1098);
            JSONObject josnObject = ApiParams.buildFlyMsgParams(AppConfig.getInstance(this).uid,
                    AppConfig.getInstance(this).nickName, 0, "", mFlyMsg, mRoomData.roomId);
            HttpClient mClient = HttpClient.getInstance(this);
            mClient.post(url, josnObject.toString(),
                    new HttpClient.HttpCallback() {
                        @Override
                        public void onResult(JSONObject response) {
                            String result = response.toString();
                            Message message = new Message();
                            if (TextUtils.isEmpty(result)) {
                                message.what = 0;
                                mFlyHandler.sendMessage(message);
                            } else {
                                message.what = 1;
                                message.obj = result;
                                mFlyHandler.sendMessage(message);
                            }
                        }
                    });
        }

    }

    /**
     * Shows the private notice only after all pages reported ready; clearing priNotice keeps it
     * from showing again.
     */
    private void doshowPriNotice() {
        if (!TextUtils.isEmpty(mRoomData.priNotice) && mIsWebReady) {
            /** 显示系统消息，私聊公告 */
            String noticeMsg = mRoomData.priNotice;
            mRoomData.priNotice = "";
            mRoomRecvMsg.showNotice(noticeMsg, 0, mRoomData.hostId, mRoomData.hostName,
                    AppConfig.getInstance(this).uid, AppConfig.getInstance(this).nickName);
            mRoomData.priNotice = "";
        }
    }

    /**
     * Shared by fly messages and global speaker replies. Code 200 takes the new amount and
     * refreshes balances, 10431 opens the balance prompt, any other code toasts the server
     * message, and the failure strings are only logged.
     */
    private void handleFlyOrGlobalMsgResult(String result) {

        Logger.d("RoomLayoutInitActivity", "handleFlyOrGlobalMsgResult return: data = " + result);

        if (result.equals("1") || result.equals("2") || result.equals("3")) {
            Logger.d("RoomLayoutInitActivity", "[notifyUserActivity] error! = " + result);
        } else {
            try {
                JSONObject json = new JSONObject(result);
                String mVerify = json.getString("code");
                if (mVerify.equals("200")) {
                    JSONObject data = json.getJSONObject("data");
                    mRoomData.goldAmount = data.getLong("amount");
                    updateGiftGoldBean();

                } else if (mVerify.equals("10431")) {
                    /** 用户金币余额不足充值 */
                    showBalancePromtDlg(mRoomData.roomId);
                } else {
                    showToast(json.optString("message"));
                }
            } catch (JSONException e) {
                Logger.d("RoomLayoutInitActivity", "[notifyUserActivity] json exception!");
                e.printStackTrace();
            }
        }
    }

    /**
     * Passes true as the second argument on any tab except 0.
     */
    private void hideGlobalSpeakerPanel() {
        if (mViewPager.getCurrentItem() == 0) {
            mMsgShowingWebView.loadUrl("javascript:toggleGlobalSpeaker(false,false)");
        } else {
            mMsgShowingWebView.loadUrl("javascript:toggleGlobalSpeaker(false,true)");
        }
    }

    /**
     * Runs when the input loses focus: hides the keyboard, closes the gift panel and emoticons
     * through tabTouchListener, which does not read the event, and leaves global speaker mode.
     */
    private void hideHistoryTalkWebview(View view) {
        mIME.hideSoftInputFromWindow(mEdtToolbarInput.getWindowToken(), 0);
        tabTouchListener.onTouch(view, null);
        hideShowingMsgWebView();
        if (mIsSendGlobalSpeakerMsgFlag) {
            clearGlobalSpeakerText();
            hideGlobalSpeakerPanel();
            mFlyMsgBtn.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Parses on a worker thread, then 2 seconds later adds the lines to the chat page on its own
     * thread. Each entry is split on "`#`": field 4 is the name, 5 the URL-encoded text, 6 the tag
     * and 7 the type; only types 0, 1 and 3 with text are kept. An entry with fewer fields throws,
     * is printed and skipped.
     */
    private void addGlobalSpeakerHistory(JSONArray jsonArray) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                ArrayList<String> list = new ArrayList<String>();
                for (int i = 0; i < jsonArray.length(); i++) {
                    String s;
                    String msg[];
                    try {
                        s = jsonArray.getString(i);
                        Logger.d("RoomLayoutInitActivity", "addGlobalSpeakerHistory:" + s);
                        msg = s.split("`#`");
                        if (msg.length > 0) {
                            String userName = msg[4];
                            String userTag = msg[6];
                            String msgcontent = msg[5];
                            int msgType = Integer.valueOf(msg[7]);
                            if ((msgType == 0 || msgType == 1
                                    || msgType == 3)
                                    && !msgcontent.equals("")) {
                                s = userTag + " " + TextFormatter.formatName(userName)
                                        + "："+ Emoticons
                                        .convert(URLDecoder
                                                .decode(
                                                        msgcontent,
                                                        "utf-8"));
                                list.add(s);

                                Logger.i("RoomLayoutInitActivity", s);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                if (mMsgShowingWebView != null) {
                    mMsgShowingWebView.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            for (String s : list) {
                                // Pass the message as a quoted JS string literal
                                mMsgShowingWebView.loadUrl((new StringBuilder(
                                        "javascript:addGlobalSpeakerMsg("))
                                        .append(JSONObject.quote(s)).append(")").toString());
                                Logger.i("RoomLayoutInitActivity", "added " + s);
                            }
                        }
                    }, 2000);
                }
            }
        }).start();
    }

    /**
     * isLimited 0, also the optInt result when the key is missing, starts the 9-second progress
     * steps and shows the bar.
     */
    private void handleQueryFreeGiftStatus(JSONObject respJson) {
        Logger.d("RoomLayoutInitActivity", "handleQueryFreeGiftStatus:"
                + respJson.toString());
        int isLimited = respJson.optInt("isLimited");
        if (isLimited == 0) {
            startFreeGiftFitchProcess();
            mFreeGiftProgressBar.setVisibility(View.VISIBLE);
        } else {
            mFreeGiftProgressBar.setVisibility(View.GONE);

        }
    }

    /**
     * Reports the progress and new amount to the listener. isLimited 1 stops the progress runnable
     * and hides the bar; otherwise the runnable keeps stepping.
     */
    private void handleReqFreeGift(JSONObject respJson) {
        Logger.d("RoomLayoutInitActivity", "handleReqFreeGift:" + respJson.toString());
        int isLimited = respJson.optInt("isLimited");
        int money = respJson.optInt("amount");

        if (null != mOnFreeGiftStatusListener) {
            mOnFreeGiftStatusListener.onFreeGiftStatus(mFreeGiftPocessProgress, money, true);
        }

        if (isLimited == 1) {
            mFreeGiftProgressBar.removeCallbacks(mFreeGiftRunnable);
            mFreeGiftProgressBar.setVisibility(View.GONE);
        }
    }

    /**
     * The shown flag is stored as soon as the overlay is added, so it appears only on the first
     * room visit.
     */
    private void handleRoomGuideView() {
        if (!mRoomData.isGuideShown(this)) {
            mRoomGuideView = new RoomGuideView(this);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            this.addContentView(mRoomGuideView, params);

            mRoomData.setGuideShown(this, true);
        }
    }

    /**
     * Full-width params of the given height anchored to the bottom, with the top margin filling
     * the rest. Example: a 1920-pixel screen and height 600 give topMargin 1320.
     */
    private FrameLayout.LayoutParams getLayoutParams(int keyHeight) {
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.height = keyHeight;
        lp.topMargin = AppConfig.screenHeight - keyHeight;
        lp.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        return lp;
    }

    /**
     * Keeps at most six entries: everyone at 0, recent users, then "more" last. An existing user
     * moves to the slot before "more"; a new user is inserted there while fewer than six exist;
     * otherwise entries from index 2 shift down and index 1 is kept. Example: [all, A, B, C, D,
     * more] plus E gives [all, A, C, D, E, more]. The new position becomes the current target.
     */
    private void addChatUser(int uid, String userName) {
        if (chatUserIds == null)
            return;
        String shortName = TextTruncator.truncate(userName, 16);

        // uid 0 is the everyone entry and is never added as a user.
        if (uid == 0)
            return;
        boolean exists = false;
        int mIndex = 0;
        final int len = chatUserIds.size();
        for (int i = 1; i < len; ++i) {
            if (chatUserIds.get(i) == uid) {
                mIndex = i;
                exists = true;
                break;
            }
        }
        // 已经存在了，将该用户移到倒数第二位
        if (exists) {
            // Example: [all, A, B, more] with A chosen again becomes [all, B, A, more] and the
            // index becomes 2.
            if (len > 2) {
                int mid = chatUserIds.get(mIndex);
                String mUserId = chatUserNames.get(mIndex);
                String mUserFullName = chatUserFullNames.get(mIndex);

                for (int i = mIndex; i < len - 2; ++i) {
                    chatUserIds.set(i, chatUserIds.get(i + 1));
                    chatUserNames.set(i, chatUserNames.get(i + 1));
                    chatUserFullNames.set(i, chatUserFullNames.get(i + 1));
                }
                chatUserIds.set(len - 2, mid);
                chatUserNames.set(len - 2, mUserId);
                chatUserFullNames.set(len - 2, mUserFullName);
                mChatUserIndex = len - 2;
            }
        } else {
            // 上限 6个
            if (len < 6) {
                chatUserIds.add(len - 1, uid);
                chatUserNames.add(len - 1, shortName);
                chatUserFullNames.add(len - 1, userName);
                mChatUserIndex = len - 1;
            } else {
                for (int i = 2; i < len - 1; ++i) {
                    chatUserIds.set(i, chatUserIds.get(i + 1));
                    chatUserNames.set(i, chatUserNames.get(i + 1));
                    chatUserFullNames.set(i, chatUserFullNames.get(i + 1));
                }
                // 新 uid 放在倒数第二个
                chatUserIds.set(len - 2, uid);
                chatUserNames.set(len - 2, shortName);
                chatUserFullNames.set(len - 2, userName);
                mChatUserIndex = len - 2;
            }
        }
        popMenuChatUser.getAdapter().notifyDataSetChanged();
    }

    private void clearGlobalSpeakerText() {
        mIsSendGlobalSpeakerMsgFlag = false;
        mEdtToolbarInput.setHint("");
        mEdtToolbarInput.setText("");
    }

	/**
	 * Rebuilds the three lists as everyone (id 0), the optional default chat user, then "more" (id
	 * -1), and creates a new popup menu. It runs on each enter-room reply, so earlier recent users
	 * are dropped. Picking "more" opens the audience tab; picking everyone turns privateChat off.
	 */
	private void initChatUser() {
		chatUserNames = new ArrayList<String>();
		chatUserFullNames = new ArrayList<String>();
		chatUserIds=new ArrayList();
		chatUserNames.add(getString(R.string.imi_const_allpeople));
		chatUserFullNames.add(getString(R.string.imi_const_allpeople));
		chatUserIds.add(0);
		if (mRoomData.defaultChatUserId!=0) {
			String name = ChatDialogs.TextTruncator.truncate(mRoomData.defaultChatUserName, 16);
			chatUserNames.add(name);
			chatUserFullNames.add(mRoomData.defaultChatUserName);
			chatUserIds.add(mRoomData.defaultChatUserId);
		}
		chatUserNames.add(getString(R.string.imi_const_tip_moremore));
		chatUserFullNames.add(getString(R.string.imi_const_tip_moremore));
		chatUserIds.add(-1);
		mChatUserIndex=0;
		// 165 dp wide menu with its offsets converted from dp to pixels.
		int w = (int)(165*AppConfig.density);
		int[] offset = new int[]{(int)(2*AppConfig.density), (int)(1*AppConfig.density),
				(int)(2*AppConfig.density), (int)(10*AppConfig.density)};
		
		popMenuChatUser = new ChatUserMenu(this, w, -8, offset, 2);
		popMenuChatUser.setItems(chatUserNames);
		popMenuChatUser.setOnItemClickListener(new ChatUserMenu.OnItemClickListener() {
			public void onItemClick(int position) {
				String sendTo = chatUserNames.get(position).toString();
				int id = chatUserIds.get(position);
				if (sendTo.equals(getString(R.string.imi_const_tip_moremore))&&id==-1) {
					changeTab(2);
				} else {
					mChatUserIndex = position;
					final String all = getString(R.string.imi_const_allpeople);
					if (all.equals(chatUserNames.get(mChatUserIndex))) {
						mRoomData.privateChat = false;
					} 
				}
			}
		});
	}

	/**
	 * The title bar slides over its own height in 250 ms. The egg view slides over the space below
	 * the 4:3 video less 20 dp in 200 ms. Example: a 1080x1920 screen at density 3 gives 1920 -
	 * 810 - 60 = 1050 pixels.
	 */
	private void initAnim() {
		liveTitleInAnim= new TranslateAnimation(0.0f, 0.0f, -ScreenUtils.dp2px(this, mTitleInfoHeight ), 0.0f);
		liveTitleInAnim.setInterpolator(new LinearInterpolator());
		liveTitleInAnim.setDuration(250);
		liveTitleOutAnim= new TranslateAnimation(0.0f, 0.0f, 0.0f, -ScreenUtils.dp2px(this, mTitleInfoHeight ));
		liveTitleOutAnim.setInterpolator(new LinearInterpolator());
		liveTitleOutAnim.setDuration(250);
		liveTitleOutAnim.setAnimationListener(new Animation.AnimationListener(){
			public void onAnimationEnd(Animation animation){
				// GONE is applied only when the slide ends, so the bar stays drawn while it moves
				// out.
				rl_title_info_bar.setVisibility(View.GONE);
			}
			public void onAnimationRepeat(Animation animation){}
			public void onAnimationStart(Animation animation){}
		});
		
		int translate = (int)(AppConfig.screenHeight-AppConfig.screenWidth*3/4-20*AppConfig.density);
		mEggController.showAnim=new TranslateAnimation(0.0f,0.0f,translate,0.0f);
		mEggController.showAnim.setInterpolator(new LinearInterpolator());
		mEggController.showAnim.setDuration(200);
		mEggController.showAnim.setAnimationListener(new Animation.AnimationListener(){
			public void onAnimationEnd(Animation animation){
				// Once the egg view is fully in, a gift view that was showing is hidden.
				if(qv_isGiftShow){
					qv_isGiftShow=false;
					is_giftViewShow = true;
					if (ctxGiftView != null) {
						ctxGiftView.setVisibility(View.GONE);
					}
				}	
			}
			public void onAnimationRepeat(Animation animation){}
			public void onAnimationStart(Animation animation){}
		});
		
		mEggController.hideAnim=new TranslateAnimation(0.0f,0.0f,0.0f,translate);
		mEggController.hideAnim.setInterpolator(new LinearInterpolator());
		mEggController.hideAnim.setDuration(200);
		mEggController.hideAnim.setAnimationListener(new Animation.AnimationListener(){
			public void onAnimationEnd(Animation animation){
				mEggController.eggView.setVisibility(View.GONE);	
			}
			public void onAnimationRepeat(Animation animation){}
			public void onAnimationStart(Animation animation){
				// Starting to hide the eggs also closes the gift panel.
				if(mGiftPanel!=null&&mGiftPanel.getShow()){
					mGiftPanel.hide();
				}	
			}
		});
	}

	// 返回消息网页此前是否处于显示状态
	private boolean hideShowingMsgWebView() {
		// Restores the normal message panel and bar; the back key uses the result to decide
		// whether it consumed the press.
		boolean hidden = false;
		if (mMsgShowingWebView.getVisibility() == View.VISIBLE) {
			mEdtToolbarInput.clearFocus();
			mMsgShowingWebView.setVisibility(View.GONE);
			mRoomData.msgPanelView.setVisibility(View.VISIBLE);
			mRoomData.msgBarView.setVisibility(View.VISIBLE);
			hidden = true;
		}
		return hidden;
	}

	/**
	 * Places a 42x57 dp button 265 dp above the screen bottom on the right. A tap sends once and a
	 * long press repeats; lifting the finger after a long press stops the repeat. The touch
	 * listener always returns false so click and long click still fire.
	 */
	private void initFastGiftView() {
		mRlFastGift = (RelativeLayout)findViewById(R.id.rl_fast_gift);
		RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(((int)(42*AppConfig.density)), (int)(57*AppConfig.density));
		layoutParams.topMargin = (int)(AppConfig.screenHeight-265*AppConfig.density);
		layoutParams.rightMargin = (int)(10*AppConfig.density);
		layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		mRlFastGift.setLayoutParams(layoutParams);
		mRlFastGift.setOnClickListener(mFastGiftClickListener);
		mRlFastGift.setOnLongClickListener(mFastGiftLongClickListener);
		mRlFastGift.setOnTouchListener(new View.OnTouchListener() {
	           @Override
	           public boolean onTouch(View v, MotionEvent m) {
	               if(m.getAction() == MotionEvent.ACTION_UP && mFastClickLongClick){
	            	   mFastClickLongClick =false;
                         mFreeGiftProgressBar.removeCallbacks(mFastGiftRunnable );
                         mTvFastGiftGold.setVisibility(View.INVISIBLE);
                         
	            	   return false;
	               	}
	           	return false;
			}
		});	
		mFreeGiftProgressBar = (NumberCircleProgressBar)findViewById(R.id.pb_freegift);
		mIvFastGift = (ImageView)findViewById(R.id.iv_fast_gift);
		mTvFastGiftNum = (TextView)findViewById(R.id.tv_fast_gift_num);
		mTvFastGiftNum.setText("x" + mfastGiftNum);
		mIvFastGift.setImageResource(R.drawable.ivp_common_gift_rose);
		mTvFastGiftGold = (TextView)findViewById(R.id.tv_fast_gift_gold);
	}

	/**
	 * Creates the panel once, hidden and sized to the space below the video less 25 dp;
	 * bRoseSelect at that moment chooses the init flag.
	 */
	private void initGiftPanel() {
			if (mGiftPanel == null) {
				mGiftPanel = new GiftPanel(this);
				if (bRoseSelect)
					mGiftPanel.init(mRoomData, getSupportFragmentManager(), this, true);
				else
					mGiftPanel.init(mRoomData, getSupportFragmentManager(), this, false);
				FrameLayout.LayoutParams lParams = getLayoutParams(
						(int)(AppConfig.screenHeight-AppConfig.screenWidth*3/4-25*AppConfig.density));
				mGiftPanel.setVisibility(View.GONE);
				addContentView(mGiftPanel, lParams);
			}
	}

	private void initGiftUser() {
		if (mGiftPanel != null) {
			mGiftPanel.updateGiftUser();
		}
	}

	/**
	 * Created once, after the first guard list reply. Buying asks for a login, then opens a type
	 * chooser that sends request 2109 with the chosen type.
	 */
	private void initGuardPanel() {
	    if (mGuardPanel == null) {
	        mGuardPanel = new GuardPanel(this, new GuardPanel.OnOpenGuardListener() {
               public void onOpenGuard() {
                   if (mRoomData.userId < 0) {
                       showLoginPromptDlg(2333);
                       return;
                   }
                   CustomDialog diog=new CustomDialog(RoomLayoutInitActivity.this,R.style.GiftStarDialog,new CustomDialog.CustomDialogCallback(){
                    	public void onSelect(int type){
                    		Logger.debug("RoomLayoutInitActivity", "type: " + type);
                    		String url = ApiParams
                                .buildGuardParams(mRoomId, mUid, type).toString();
                    		HttpClient.getInstance(RoomLayoutInitActivity.this, RoomLayoutInitActivity.this).request(2109, url, 0, null);
                    	}
                   });
                   diog.show();
                }
	        });
	        int guardHeight = (int)(120*AppConfig.density);
	        Logger.debug("RoomLayoutInitActivity", "000 guardHeight: " + guardHeight);
	        mGuardPanel.init(mRoomData, guardHeight, mGuardUserList, this);
	        FrameLayout.LayoutParams localLayoutParams = getLayoutParams(guardHeight);
	        addContentView(mGuardPanel, localLayoutParams);
	        mGuardPanel.setVisibility(View.GONE);
	    }
	}

	/**
	 * Full-screen popup built once. Both charge controls pay for mRoomId and close it; the task
	 * button opens missions or the login prompt.
	 */
	private void initGuideChargePop() {
		View view = LayoutInflater.from(this).inflate(R.layout.ivp_common_popup_guide_charge, null);
		mBtnChargeClose = (Button) view.findViewById(R.id.btn_charge_close);
		mTvChargeDesc0 = (TextView) view.findViewById(R.id.tv_charge_desc_0);
		mTvChargeDesc1 = (TextView) view.findViewById(R.id.tv_charge_desc_1);
		mTvCharge = (TextView) view.findViewById(R.id.tv_guide_charge);
		mBtnCharge = (Button) view.findViewById(R.id.btn_guide_charge);
		mBtnNewTask = (Button) view.findViewById(R.id.btn_guide_new_task);
		mGuideChargePop = new PopupWindow(view, -1, -1);
		mGuideChargePop.setOutsideTouchable(false);
		mTvCharge.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				doPay(mRoomId);
				mGuideChargePop.dismiss();
			}
		});
		mBtnCharge.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				doPay(mRoomId);
				mGuideChargePop.dismiss();
			}
		});
		mBtnNewTask.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				mGuideChargePop.dismiss();
				if (mRoomData.userId < 0) {
					showLoginPromptDlg(2333);
				} else {
					startActivity(new Intent(RoomLayoutInitActivity.this, IvpNewMissionActivity.class));
				}
			}
		});
		mBtnChargeClose.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				mGuideChargePop.dismiss();
			}
		});
	}

	/**
	 * Adds the toolbar at the bottom, wires its controls to qv_Toolbar_listener and builds the
	 * emoticon pages. mIME is assigned at the end, so nothing may use it before this method has
	 * run.
	 */
	private void initInputToolBar() {
		// toolBar
		mInputGroupLayout = LayoutInflater.from(this).inflate(R.layout.ivp_common_chatroom_toolbar, null);
		RelativeLayout.LayoutParams toolLp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		toolLp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		this.addContentView(mInputGroupLayout, toolLp);

		// 消息显示控件
		initTalkMsgWebView();

		// 送礼物
		mSendGiftBtn = (Button) findViewById(R.id.send_gift_btn);
		mFlyMsgBtn = (Button) findViewById(R.id.fly_msg_btn);

		mIvClearContent = (ImageView) findViewById(R.id.iv_clear_content);

		// 得到输入、表情等相关的控件
		mLlToolbarInput = (LinearLayout) findViewById(R.id.ll_toolbar_middle_group);
		mLlToolbarEmoflipView = (LinearLayout) findViewById(R.id.input_emo_show_flip_view);
		mLlToolbarEmoflipView.setVisibility(View.GONE);
		mEdtToolbarInput = (ClearEditText) findViewById(R.id.editText_input);
		mBtnToolbarSmile = (ImageButton) findViewById(R.id.imgbtn_smile);
		mBtnToolbarChatSend = (Button) findViewById(R.id.input_chat_send_button);

		mEdtToolbarInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {

			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				// With focus the history page shows and the fast gift, shake button and overlays
				// hide; losing focus reverses that.
				if (hasFocus) {
					mMsgShowingWebView.setVisibility(View.VISIBLE);
					mRlFastGift.setVisibility(View.INVISIBLE);
					mIbShake.setVisibility(View.INVISIBLE);
					if (mRoomData != null && mRoomData.overlayView != null) {
						mRoomData.overlayView.setVisibility(View.GONE);
						mRoomData.overlaySubView.setVisibility(View.GONE);
					}
				} else { // 点击edittext外围区域隐藏键盘
					hideHistoryTalkWebview(v);
					mRlFastGift.setVisibility(View.VISIBLE);
					mIbShake.setVisibility(View.VISIBLE);
					if (mRoomData != null && mRoomData.overlayView != null) {
						mRoomData.overlayView.setVisibility(View.VISIBLE);
						mRoomData.overlaySubView.setVisibility(View.VISIBLE);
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
				// Empty text shows the gift button instead of send; in a private target the clear
				// button shows only while the text is empty.
				if (TextUtils.isEmpty(s.toString())) {
					mSendGiftBtn.setVisibility(View.VISIBLE);
					mBtnToolbarChatSend.setVisibility(View.INVISIBLE);
					if (!bTalk2All) {
						mIvClearContent.setVisibility(View.VISIBLE);
					}

				} else {
					mSendGiftBtn.setVisibility(View.INVISIBLE);
					mBtnToolbarChatSend.setVisibility(View.VISIBLE);
					if (!bTalk2All) {
						mIvClearContent.setVisibility(View.INVISIBLE);
					}

				}
			}
		});

		mEdtToolbarInput.setOnClickListener(qv_Toolbar_listener);

		mSendGiftBtn.setOnClickListener(qv_Toolbar_listener);
		mFlyMsgBtn.setOnClickListener(qv_Toolbar_listener);

		mIvClearContent.setOnClickListener(qv_Toolbar_listener);
		mBtnToolbarSmile.setOnClickListener(qv_Toolbar_listener);
		mBtnToolbarChatSend.setOnClickListener(qv_Toolbar_listener);

		// 表情布局录入
		qv_input_emo_viewflow = (ViewFlow) findViewById(R.id.input_emo_viewflow);
		qv_input_emo_viewflowindic = (ChgCircleFlowIndicator) findViewById(R.id.input_emo_viewflowindic);
		qv_input_emo_viewflowindic.initIndicator();
		// Pages round up: 30 emoticons give 2 full pages plus one partial, so 3.
		int qv_pageNum = Emoticons.resIds.length / qv_pageEmoNum;

		if (Emoticons.resIds.length % qv_pageEmoNum != 0) {
			qv_pageNum++;
		}

		qv_input_emo_viewflow.setmSideBuffer(qv_pageNum); // 实际的Page数量

		qv_input_emo_viewflowindic.pageCount = qv_pageNum; // 指示器数量

		qv_input_emo_viewflow.setFlowIndicator(qv_input_emo_viewflowindic);

		GridView gv_emo_win;
		qv_fEmoViewList = new ArrayList<View>();
		List<Integer> xlidList;

		for (int i = 0; i < qv_pageNum; i++) {
			qv_input_emo_viewflow.currentPage = i; // 传递当前页
			xlidList = new ArrayList<Integer>();
			// Items on this page: 12, or what is left on the last page. Example: with 30
			// emoticons, page index 2 gets 30 - 24 = 6.
			int j = (Emoticons.resIds.length - qv_input_emo_viewflow.currentPage
					* qv_pageEmoNum >= qv_pageEmoNum ? qv_pageEmoNum
					: Emoticons.resIds.length - qv_input_emo_viewflow.currentPage * qv_pageEmoNum);
			for (int k = 0; k < j; k++) {
				xlidList.add(Emoticons.resIds[i * qv_pageEmoNum + k]);
			}

			View qv_fView = LayoutInflater.from(RoomLayoutInitActivity.this).inflate(R.layout.ivp_common_room_emotion,
					null);
			gv_emo_win = (GridView) qv_fView.findViewById(R.id.qv_fView_emo_window);

			gv_emo_win.setAdapter(new EmoticonAdapter(RoomLayoutInitActivity.this, xlidList));
			gv_emo_win.setSelector(R.drawable.ivp_common_list_item_selectable_background);
			gv_emo_win.setOnTouchListener(new View.OnTouchListener() {
				@Override
				public boolean onTouch(View view, MotionEvent event) {
					// Returning true for ACTION_MOVE keeps the grid from scrolling.
					if (event.getAction() == MotionEvent.ACTION_MOVE) {
						return true;
					} else {
						return false;
					}
				}
			});

			gv_emo_win.setOnItemClickListener(new AdapterView.OnItemClickListener() {

				@Override
				public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
					// Inserts at the cursor; the code index joins the flow's current page at click
					// time with the tapped position.
					int postion = mEdtToolbarInput.getSelectionStart();

					mEdtToolbarInput.getText().insert(postion,
							Emoticons.codes[qv_input_emo_viewflow.currentPage * qv_pageEmoNum + position]);
				}

			});
			qv_fEmoViewList.add(qv_fView);
		}

		EmoticonPagerAdapter emoPagerAdpater = new EmoticonPagerAdapter(RoomLayoutInitActivity.this, qv_fEmoViewList);
		qv_input_emo_viewflow.setAdapter(emoPagerAdpater);

		mIME = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
	}

	private void initLiveInfo() {
		if (tvRoomTitle != null) {
			tvRoomTitle.setText(mRoomData.roomTitle);
			Logger.d("RoomLayoutInitActivity", "==>initLiveInfo() set room title: " + mRoomData.roomTitle);
		}

		if (ivHostLevel != null) {
			ivHostLevel.setImageResource(LevelUtil.getLevelResId(mRoomData.hostLevel));
			Logger.d("RoomLayoutInitActivity",
					"==>initLiveInfo() set level image: " + String.valueOf(mRoomData.hostLevel));
		}

		Logger.d("RoomLayoutInitActivity", "initLiveInfo: attention = " + (isAttention ? "true" : "false"));
		updateHostInfoStatus(isAttention);
	}

	/**
	 * 创建透明的GL视图，用来显示豪华礼物
	 */
	private void initLuxuryGiftView() {
		// A 512x512 renderer drawn on a translucent GL view with 8 bits per channel and a 16-bit
		// depth buffer, placed on top, redrawn only on request, and sized to the 4:3 video area.
		mAlphaRenderer = new AlphaRenderer(512, 512);

		mGLSurfaceView = new GLSurfaceView(getApplicationContext());
		mGLSurfaceView.setZOrderOnTop(true);
		mGLSurfaceView.setEGLConfigChooser(8, 8, 8, 8, 16, 0);
		mGLSurfaceView.getHolder().setFormat(PixelFormat.TRANSLUCENT);
		mGLSurfaceView.setRenderer(mAlphaRenderer);
		mGLSurfaceView.setRenderMode(GLSurfaceView.RENDERMODE_WHEN_DIRTY);
		int width = getWindow().getWindowManager().getDefaultDisplay().getWidth();
		FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(width, width * 3 / 4);
		lp.gravity = Gravity.CENTER;
		mGLSurfaceView.setLayoutParams(lp);
		layoutContainer.addView(mGLSurfaceView);

		mGLSurfaceView.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// A tap closes, in order, the keyboard, shake panel, emoticons or gift panel; only
				// when none is open does it close the guard panel and then hide the eggs or toggle
				// the title bar. Returning true ends all touches here.
				if (event.getAction() == MotionEvent.ACTION_DOWN) {

					is_giftViewShow = false;
					if (mbShowInput) {
						mbShowInput = !mbShowInput;
						mIME.hideSoftInputFromWindow(mEdtToolbarInput.getWindowToken(), 0);
					} else if (mShakePanel != null && mShakePanel.getShow()) {
						mShakePanel.hide();
					} else if (mIsEmoShow) {
						hideInputEmotion();
					} else if (mGiftPanel != null && mGiftPanel.getShow()) {
						mGiftPanel.hide();
					} else {
						if (mGuardPanel != null && mGuardPanel.getShow()) {
							mGuardPanel.hide();
						}
						if (mEggController.eggView != null
								&& mEggController.eggView.getVisibility() == View.VISIBLE) {
							mEggController.eggView.startAnimation(mEggController.eggAnim);
							is_eggWebViewShow = false;
						} else if (isInfoBarShow) {
							startOutAnim();
						} else {
							startInAnim();
						}
					}

				}
				return true;
			}
		});
	}

	/**
	 * 屏幕的相关参数
	 */
	private void initScreenData() {
		// Stores pixel size and density in AppConfig; the layout math later in onCreate reads
		// them, so it runs first.
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		AppConfig.screenHeight = dm.heightPixels; // 屏幕高
		AppConfig.screenWidth = dm.widthPixels; // 屏幕宽
		AppConfig.density = dm.density; // 屏幕密度
		Logger.d("RoomLayoutInitActivity", "h=" + AppConfig.screenHeight + "|density=" + AppConfig.density);
	}

    private void initView() {
        Logger.d("RoomLayoutInitActivity", "==> initView");
        // userInfo starts as the everyone entry with id 0.
        mRoomData.userInfo = new UserInfoEntity();
        mRoomData.userInfo.setUserId(0);
        mRoomData.userInfo.setNickname(getString(R.string.imi_const_allpeople));

        rl_title_info_bar = (RelativeLayout)findViewById(R.id.rl_title_info_bar);
        ll_hostInfo = (LinearLayout)findViewById(R.id.hostInfo);
        ll_hostInfo.setOnClickListener(this);
        tvRoomTitle = (TextView)findViewById(R.id.roomTitle);
        ivHostLevel = (ImageView)findViewById(R.id.hostLevel);

        findViewById(R.id.ib_back_exit).setOnClickListener(this);

        mRoomData.marqueeView = (MarqueeTextView) findViewById(R.id.tv_marquee);

        mRoomData.globalSpeakerView = (com.welvidor.natives.zcommon.widget.MarqueeTextView) findViewById(R.id.global_speaker_tv);
        mRoomData.globalSpeakerView.setOnClickListener(this);


        mIbFirstcharge = (ImageView) findViewById(R.id.ib_first_charge);
        mIbFirstcharge.setOnClickListener(this);

        mFlShake = (FrameLayout) findViewById(R.id.fl_chatroom_shake);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams((int) (42 * GlobalConfig.density),
                (int) (42 * GlobalConfig.density));
        // A 42 dp shake button 165 dp above the screen bottom at the right, sized from
        // GlobalConfig's screen values.
        layoutParams.topMargin = (int) ((GlobalConfig.screenHeight - 165 * GlobalConfig.density));
        layoutParams.rightMargin = (int) ((10 * GlobalConfig.density));
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        mFlShake.setLayoutParams(layoutParams);
        mIbShake = (ImageView) findViewById(R.id.ib_shake);
        mIbShake.setOnClickListener(this);

        mIvShakeRed = (ImageView) findViewById(R.id.iv_chatroom_shake_red_point);
    }

    /**
     * Builds the panel once and requests its red-dot data (2181); a new shake listener is set up
     * on every call. Tag types: 0 pays, 2 starts the fruit game, 3 opens the mall, 4 enters global
     * speaker mode, 5 and 6 open the first two activity links, 7 sends request 2185 with
     * luckyTurntableParams, 8 opens first charge.
     */
    private void initShakePanel() {
        if (null == mShakePanel) {
            mShakePanel = new ShakePanel(getApplicationContext(), new ShakePanel.OnTagClickListener() {

                @Override
                public void onTagClick(int type, boolean bShowRed) {
                    Logger.i("RoomLayoutInitActivity", "bShowRed: " + bShowRed);
                    if (!bShowRed) {
                        mIvShakeRed.setVisibility(View.INVISIBLE);
                    }
                    if (null != mShakePanel) {
                        mShakePanel.hide();
                    }

                    switch (type) {
                        case 0:
                            if (mRoomData.userId < 0) {
                                showLoginPromptDlg(2333);
                            } else {
                                doPay(mRoomData.roomId);
                            }
                            break;
                        case 2:
                            if (mRoomData.userId < 0) {
                                showLoginPromptDlg(2333);
                            } else if (mRoomData.userId == mRoomData.hostId) {
                                showToast(R.string.ivp_chatroom_fruit_prohibit);
                            } else {
                                // Chat is released before the game; onActivityResult for 1260
                                // starts a new chat thread on return.
                                dochatFmsRel();
                                Intent intent = new Intent(RoomLayoutInitActivity.this, IvpFruitActivity.class);
                                Bundle bundle = new Bundle();
                                Logger.i("RoomLayoutInitActivity", String.format("==> profile: %d, %s", mRoomData.userId, mRoomData.userInfo.getNickname()));
                                bundle.putInt("uid", mRoomData.userId);
                                bundle.putString("nickname", mNickName);
                                intent.putExtras(bundle);
                                startActivityForResult(intent, 1260);
                            }
                            break;
                        case 3:
                            Intent intent = new Intent(RoomLayoutInitActivity.this, IvpMallActivity.class);
                            startActivityForResult(intent, 2);
                            break;
                        case 4:
                            // The page hides the welcome block and shows the speaker box, the
                            // keyboard opens with the cost hint, and the send button then routes
                            // text to sendGlobalSpeakerRequest.
                            mbShowInput = true;
                            mIsSendGlobalSpeakerMsgFlag = true;
                            mMsgShowingWebView.loadUrl("javascript:toggleUserWelcome(false)");
                            mMsgShowingWebView.loadUrl("javascript:toggleGlobalSpeaker(true)");
                            mShakePanel.hide();
                            mEdtToolbarInput.clearFocus();
                            mEdtToolbarInput.requestFocus();
                            mIME.showSoftInput(mEdtToolbarInput, InputMethodManager.SHOW_IMPLICIT);
                            mFlyMsgBtn.setVisibility(View.INVISIBLE);
                            mEdtToolbarInput.setHint(R.string.global_speaker_cost_gold_tips);
                            break;
                        case 5:
                            if (mRoomData.userId < 0) {
                                showLoginPromptDlg(2333);
                            } else {
                                Intent tntent = new Intent(RoomLayoutInitActivity.this, IvpWebViewActivity.class);
                                tntent.putExtra("actUrl", mActivitiesInfosList.get(0).getUrl());
                                tntent.putExtra("roomId", mRoomData.roomId);
                                startActivity(tntent);
                            }
                            break;
                        case 6:
                            if (mRoomData.userId < 0) {
                                showLoginPromptDlg(2333);
                            } else {
                                Intent rntent = new Intent(RoomLayoutInitActivity.this, IvpWebViewActivity.class);
                                rntent.putExtra("actUrl", mActivitiesInfosList.get(1).getUrl());
                                rntent.putExtra("roomId", mRoomData.roomId);
                                startActivity(rntent);
                            }
                            break;
                        case 7:
                            String gtParams = ApiParams.luckyTurntableParams(mRoomData.userId).toString();
                            HttpClient.with(RoomLayoutInitActivity.this, RoomLayoutInitActivity.this).request(2185, gtParams, 2, null);
                            break;
                        case 8:
                            Intent luckyIntent = new Intent(RoomLayoutInitActivity.this, IvpFirstChargeActivity.class);
                            luckyIntent.putExtra("roomId", mRoomId);
                            luckyIntent.putExtra("tap", 1);
                            startActivityForResult(luckyIntent, 2336);
                            break;
                    }
                }
            });
            int height = (int) getResources().getDimension(R.dimen.ivp_common_chat_shakepanel_height);
            mShakePanel.init(mRoomData, height);
            FrameLayout.LayoutParams layoutParams = getLayoutParams(height);
            addContentView(mShakePanel, layoutParams);
            mShakePanel.setVisibility(View.GONE);

            String reqParams = ApiParams.shakePanelTagsParams(mRoomData.userId).toString();
            HttpClient.with(this, this).request(2181, reqParams, 0, null);
        }

        mShakeListener = new ShakeListener(getApplicationContext());
        mShakeListener.setOnShakeListener(new ShakeCallback(this));
    }

    /**
     * The adapter gets this activity for every callback, and an offscreen limit of 4 keeps all
     * pages alive. Each tab takes the adapter's view with no padding, and tab 0 is selected 100 ms
     * later. The follow button sits at the bottom edge of the 4:3 video, 10 dp from the right.
     */
    private void initTabView() {
        mViewPager = (ViewPager) findViewById(R.id.viewpager);
        mViewPager.setOffscreenPageLimit(4);
        mRoomRecvMsg.setViewPager(mViewPager);
        tabLayout = (TabLayout) findViewById((R.id.chat_room_tab_indicator));
        webRoomPageAdapter = new WebRoomPageAdapter(getSupportFragmentManager(), getApplicationContext(), this);
        webRoomPageAdapter.setTabTouchListener(tabTouchListener);
        webRoomPageAdapter.setOnClickListener(this);
        webRoomPageAdapter.setRoomPageListener((RoomPageListener) this);
        webRoomPageAdapter.setRoomData(mRoomData);
        webRoomPageAdapter.setChatMessageListener(this);
        webRoomPageAdapter.setResponseListener(this);
        mViewPager.setAdapter(webRoomPageAdapter);
        mViewPager.addOnPageChangeListener(this);
        tabLayout.setupWithViewPager(mViewPager);
        tabLayout.setSelectedTabIndicatorHeight(0);

        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            tab.setCustomView(webRoomPageAdapter.getTabView(i));
            LinearLayout tabView = (LinearLayout) tabLayout.getChildAt(0);
            LinearLayout tabFirst = (LinearLayout) tabView.getChildAt(i);
            tabFirst.setPadding(0, 0, 0, 0);
        }

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                tabLayout.getTabAt(0).select();
            }
        }, 100);

        mFollowBtn = (ImageView) LayoutInflater.from(this).inflate(R.layout.follow_button_imageview, null);
        int height = getWindow().getWindowManager().getDefaultDisplay().getWidth() * 3 / 4;

        FrameLayout.LayoutParams layout_params = new FrameLayout.LayoutParams(-2, -2);
        layout_params.gravity = Gravity.END;
        float density2 = getResources().getDisplayMetrics().density;
        // The top margin is the video height less 2 dp. Example: width 1080 and density 3 give 810
        // - 6 = 804.
        layout_params.setMargins(0, (int) (height - 2.0F * density2), (int) (10.0F * density2), 0);
        addContentView(this.mFollowBtn, layout_params);
        mFollowBtn.setOnClickListener(this);

    }

    private void initTalkMsgWebView() {
        this.mMsgShowingWebView = (WebView) findViewById(R.id.msg_showing_webView);
        this.mMsgShowingWebView.getSettings().setJavaScriptEnabled(true);
        this.mMsgShowingWebView.getSettings().setDefaultTextEncodingName("utf-8");
        this.mMsgShowingWebView.loadUrl("file:///android_asset/quavevo/chat.html");
        this.mMsgShowingWebView.setBackgroundColor(Color.argb(166, 255, 255, 255));
        this.mMsgShowingWebView.addJavascriptInterface(this, "android");

        if (android.os.Build.VERSION.SDK_INT >= 11)
            this.mMsgShowingWebView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        mRoomData.webView = mMsgShowingWebView;
    }

    /**
     * The shield button shows only for level 7 and above. When GlobalConfig.giftEffectShown is
     * true it shows the same image as the shielded state in changeShieldGiftEffect and drops
     * queued effects.
     */
    private void initVideoRightBar() {
        mLlRightBar = (LinearLayout) findViewById(R.id.ll_right_bar);
        mIvReport = (ImageView) findViewById(R.id.iv_report);
        mIvReport.setOnClickListener(this);
        mIvShiedleGiftEffect = (ImageView) findViewById(R.id.iv_shiedle_gift_effect);
        mIvShiedleGiftEffect.setOnClickListener(this);
        if (mIvShiedleGiftEffect != null) {
            if (GlobalConfig.getInstance(this).level >= 7) {
                mIvShiedleGiftEffect.setVisibility(View.VISIBLE);
                if (GlobalConfig.giftEffectShown) {
                    mIvShiedleGiftEffect.setImageResource(R.drawable.ivp_common_btn_gift_effect_show);
                    mRoomRecvMsg.giftEffectQueue.removeAllElements();
                } else {
                    mIvShiedleGiftEffect.setImageResource(R.drawable.ivp_common_btn_gift_effect_hidden);
                }
            } else {
                mIvShiedleGiftEffect.setVisibility(View.GONE);
            }
        }
    }

    private void onBtnTextChangeOfGift(String text) {
        mGiftPanel.setBtnSendText(text);
    }

    public static boolean isForeground() {
        // Set true in onResume and false in onPause; the audience refresh runs only while it is
        // true.
        return bIsForeground;
    }

    /**
     * Adds a signed change, msg.arg1 of message 1016, to goldBean before the labels refresh.
     */
    private void modifyGiftGoldBean(int goldBean) {
        this.mRoomData.goldBean = mRoomData.goldBean + goldBean;
        updateGiftGoldBean();
    }

    private void onAudienceTouch() {
        if (mGiftPanel != null && mGiftPanel.getShow())
            mGiftPanel.hide();
        hideInputEmotion();
    }

    /**
     * Updates the first audience entry with the given id and refreshes the list; the same state is
     * set on mRoomData.userInfo.
     */
    private void onAudienceSeal(int touchAudienceId, int sealMine) {
        for (int i = 0; i < mAudiencePanel.getAudienceList().size(); ++i) {
            if (mAudiencePanel.getAudienceList().get(i).getUserId() == touchAudienceId) {
                mAudiencePanel.getAudienceList().get(i).setSealState(sealMine);
                mRoomData.userInfo.setSealState(sealMine);
                mAudienceView.getAudienceAdapter().notifyDataSetChanged();
                break;
            }
        }
    }

    private void onFlyScreenDialogOkClick() {
        if (mGiftPanel != null && mGiftPanel.getShow())
            mGiftPanel.hide();
        // Clearing ctxGiftView before the tab change keeps later code from hiding a stale gift
        // view.
        ctxGiftView = null;
        changeTab(3);
    }

    /*以当前进度刷新免费礼物进度条*/
    static class FreeGiftProgressRefresher implements Runnable {
        /**
         * Holds the activity weakly and repaints the bar with the current progress, passing -1 as
         * the real progress.
         */
        private WeakReference<RoomLayoutInitActivity> activityRef;

        public FreeGiftProgressRefresher(RoomLayoutInitActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void run() {
            RoomLayoutInitActivity activity = activityRef.get();
            if (activity != null) {
                activity.setFreeGiftBarProgress(activity.mFreeGiftPocessProgress, -1);
            }
        }
    }

    /**
     * The listener gets both values; callers pass -1 as the real progress.
     */
    private void setFreeGiftBarProgress(int silentProgress, int realProgress) {
        mFreeGiftProgressBar.setProgress(silentProgress);
        //回调
        if (mOnFreeGiftStatusListener != null) {
            mOnFreeGiftStatusListener.onProgress(silentProgress, realProgress, true);
        }
    }

    public static void setForeground(boolean bIsForeground) {
        RoomLayoutInitActivity.bIsForeground = bIsForeground;
    }

    /**
     * The previous selection marker hides and the new one, msg.obj, shows; the gift info comes
     * from the message data under giftInfo.
     */
    private void onGiftItemClick(Message msg) {
        mGiftPanel.getSendGiftInfo().setGiftInfo(
                (GiftItem) msg.getData().getSerializable("giftInfo"));
        if (mGiftPanel.getSendGiftInfo().getCurrentSelectedView() != null) {
            mGiftPanel.getSendGiftInfo().getCurrentSelectedView().setVisibility(View.GONE);
        }
        mGiftPanel.getSendGiftInfo().setCurrentSelectedView((View) msg.obj);
        mGiftPanel.getSendGiftInfo().getCurrentSelectedView().setVisibility(View.VISIBLE);
        mGiftPanel.getSendGiftInfo().setGiftSelected(true);
    }

    private void onGiftItemSend(Message msg) {
        mGiftPanel.getSendGiftInfo().setGiftInfo(
                (GiftItem) msg.getData().getSerializable("giftInfo"));
        mGiftPanel.getSendGiftInfo().setGiftSelected(true);
        mGiftPanel.sendGift();
    }

    private void onGiftLogin() {
        // Acts only once gift types and list are loaded: the first time creates the panel, later
        // calls rebind it and clear the selection.
        if (AppConfig.giftTypes != null && AppConfig.giftList != null && !isFinishing()) {
            if (mGiftPanel == null) {
                initGiftPanel();
                refreshGodWealth();
            } else {
                mGiftPanel.getGiftView().bind(mRoomData,getSupportFragmentManager(), this);
                if (mGiftPanel.getSendGiftInfo()!=null) {
                    mGiftPanel.getSendGiftInfo().setGiftSelected(false);
                }
            }
        }
    }

    private void onGiftStoreUpdate(Message msg) {
        if (mGiftPanel!= null) {
            mGiftPanel.getGiftView().updateStore(msg);
        }
    }

    /**
     * Called from onDestroy. Exits the room if not done yet and, unless a room switch already did
     * it, releases the player, renderer and gift threads. Every handler is then cleared so no
     * delayed task touches a destroyed screen.
     */
    private void onRelease() {
        Logger.d("RoomLayoutInitActivity","==> onRelease()");

        if (!hasExitRoom) {
            doChatroomExit();
        }

        Analytics.trackCustomEndEvent(this,"ivp_room_residence_time");
        mActivity = null;
        if (EggController.getInstance() != null) {
            EggController.instance = null;
        }
        if (!isChangeHost) {
            LogUtil.d("leak-------onRelease  onDestroy");
            SDLActivity.onRelease();
            mGLSurfaceView = null;
            AppConfig.alphaRenderer = null;
            mRtmpHandler.removeCallbacksAndMessages(null);
            mGiftHandler.removeCallbacksAndMessages(null);
            GiftThread.onRelease();
        }

        mRoomData.roomStore.clear();

        webViewHandler.removeCallbacksAndMessages(null);
        attentionHandler.removeCallbacksAndMessages(null);
        popHandler.removeCallbacksAndMessages(null);
        qv_sendMsgHdl.removeCallbacksAndMessages(null);

        mEggHandler.removeCallbacksAndMessages(null);//清除蛋蛋handle

        mAudienceHandler.removeCallbacksAndMessages(null);
        mFestivalHandler.removeCallbacksAndMessages(null);
        mFlyHandler.removeCallbacksAndMessages(null);
        mEnterRoomHandler.removeCallbacksAndMessages(null);
        mGodWealthHandler.removeCallbacksAndMessages(null);
        threads.clear();

        mRoomRecvMsg.release();


        if(mFreeGiftProgressBar != null) {
            mFreeGiftProgressBar.removeCallbacks(mFreeGiftRunnable);
        }
        if (mGiftUtil != null && mGiftUtil.getHandler() != null) {
            mGiftUtil.getHandler().removeCallbacksAndMessages(null);
        }
        webRoomPageAdapter.release();
    }

    private void onSealDialogOkClick() {
        if (mGiftPanel != null && mGiftPanel.getShow()) {
            mGiftPanel.hide();
        }
        ctxGiftView = null;
        changeTab(2);
    }

    /*用户卡片操作：上麦、礼物、私聊、密聊*/
    private void onUserInfoAction(int id) {
        // Actions from the user card. 8001 closes it, 8002 opens the gift panel for the target,
        // 8003 starts public chat with the target, and 8004 starts a whisper when user level is at
        // least 8 or VIP level at least 2, disabling fly messages. All but 8002 need a login.
        switch (id) {
            case 8001:
            {
                if (mRoomData.userId < 0) {
                    showLoginPromptDlg(2333);
                    return;
                }
                mAudienceView.dismiss();
            }
            break;
            case 8002:
            {
                if (mGiftPanel != null) {
                    mGiftPanel.setTargetUser(mRoomData.targetUser.getUserId(),mRoomData.targetUser.getNickname());
                    mGiftPanel.show();
                }
                mAudienceView.dismiss();
            }
            break;
            case 8003:
            {
                if (mRoomData.userId < 0) {
                    showLoginPromptDlg(2333);
                    return;
                }
                addChatUser(mRoomData.targetUser.getUserId(),mRoomData.targetUser.getNickname());
                talkWithUser(false, 0);//私聊
                mAudienceView.dismiss();
                bTalk2All = false;
                mIvClearContent.setVisibility(View.VISIBLE);
                mEdtToolbarInput.setHint(getString(R.string.ivp_chatroom_chat_to, mRoomData.targetUser.getNickname()));
            }
            break;
            case 8004:
            {
                if (mRoomData.userId < 0) {
                    showLoginPromptDlg(2333);
                    return;
                }

                if (AppConfig.getUserInfo(this).userLevel < 8
                        && AppConfig.getUserInfo(this).vipLevel < 2) {
                    showToast(R.string.imi_const_tip_whisper_limited);
                    return;
                }

                addChatUser(mRoomData.targetUser.getUserId(),mRoomData.targetUser.getNickname());
                talkWithUser(true, 1);//密聊
                mAudienceView.dismiss();

                String msgTag = AppUtils.formatNickname(mRoomData.targetUser.getNickname());
                bTalk2All = false;
                mIvClearContent.setVisibility(View.VISIBLE);
                mFlyMsgBtn.setEnabled(false);
                mEdtToolbarInput.setHint(getString(R.string.ivp_chatroom_whisper_to, msgTag));
            }
            break;
            default:
                break;
        }
    }

    /**
     * Returns true while still inside the mute period, which blocks sending. Once it has passed,
     * the stored mute key is removed and isShutUp cleared. Example: if shutUpDuration is 300000
     * ms, a mute started 120000 ms ago still blocks.
     */
    private boolean proShutUp() {
        boolean isTalkEnabled = false;

        long talkTime = System.currentTimeMillis();

        if(talkTime - mRoomData.shutUpStartTime < RoomData.shutUpDuration){

            isTalkEnabled = true;
        } else {
            //到达预设放开禁言时间
            getSharedPreferences("shutupProfile", MODE_PRIVATE).edit().remove(mRoomData.shutUpKey).commit();
            mRoomData.isShutUp = false;
        }

        return isTalkEnabled;
    }

    private void propsUse(int giftId) {
        mGiftUtil.useProps(giftId, 1);
    }

    /**
     * Checks in order: connected, not a visitor, text not empty, not muted, not to self; the first
     * failure toasts and returns. The anchor sends type 3, others type 2 with act 1 only for a
     * target id above 0. Messages counted 1, 11, 21 and so on get the sent-from-Android tip. The
     * JSON goes out on the public channel under lock.
     */
    private void qv_sendMsg(String msg, int to_id, String to_nick,
            int from_id, String from_nick) {

        if (!mRoomData.isConnected) {
            showToast(getString(R.string.imi_toast_common_connecting_server));
            return;
        } else if (from_id < 0) {
            showToast(getString(R.string.imi_const_tip_traveler_nottalk));
            return;
        } else if ("".equals(msg)) {
            showToast(getString(R.string.imi_const_tip_talk_msg_notempty));
            return;
        } else if (mRoomData.isShutUp && proShutUp()) {
            showToast(getString(R.string.imi_const_tip_nottalk_five_minute));
            return;
        } else if (to_id == from_id) {
            showToast(getString(R.string.imi_const_tip_nottakl_to_yourself));
            return;
        }

        int msgtype;
        int w;
        if (mRoomData.isAnchor) {
            msgtype = 3;
            w = 0;
        } else if (to_id > 0) {
            msgtype = 2;
            w = 1;
        } else {
            msgtype = 2;
            w = 0;
        }
        mRoomData.msgCount++;
        if (mRoomData.msgCount % 10 == 1) {
            if (AppConfig.getNetAddressType(this) < 2) {
                msg += getString(R.string.imi_msg_send_from_android_tip,
                        getString(R.string.imi_quavevo_netaddress));
            } else {
                msg += getString(R.string.imi_msg_send_from_android_tip,
                        getString(R.string.imi_quavevo_netaddress_2));
            }

        }
        JSONObject msgjs = new JSONObject();
        try {
            msgjs.put("type", msgtype);
            msgjs.put("act", w);
            // The single-argument URLEncoder.encode uses the platform default charset.
            msgjs.put("msg", URLEncoder.encode(msg));
            String strDateTime = sdf.format(new Date());
            msgjs.put("timestamp", strDateTime);
            msgjs.put("ti", to_id);
            msgjs.put("tn", TextFormatter.encodeNick(to_nick));
            msgjs.put("fi", from_id);
            msgjs.put("fn", TextFormatter.encodeNick(from_nick));
            msgjs.put("code", 0);
            msgjs.put("info", "");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        final String msgContent = msgjs.toString();
        Logger.d("RoomLayoutInitActivity",msgContent);

        if (!isFinishing()) {
            Logger.info("RoomLayoutInitActivity","==> ivp_rtmp_sendmsg...");

            synchronized (lock) {
                // With no handle or during a release the message is only logged and dropped.
                if(0 != chatfms_handle && !bchatfmsReleasing )
                {
                    RtmpWrapper.ivp_rtmp_sendmsg(chatfms_handle
                            ,msgContent
                            ,"public");
                }
                else
                {
                    Logger.e("RoomLayoutInitActivity",
                            String.format("==> ivp_rtmp_sendmsg failed: hd=%d bchatRel=%s",
                            chatfms_handle,
                            bchatfmsReleasing?"true":"false"
                            ));
                }

            }
        }
    }

    /**
     * Releases the player, renderer and gift threads here and sets isChangeHost so onRelease skips
     * them later, then exits the room and enters the new one.
     */
    private void reEnterRoom(String roomId) {
        isChangeHost = true;

        SDLActivity.onRelease();
        mGLSurfaceView = null;
        AppConfig.alphaRenderer = null;

        mRtmpHandler.removeCallbacksAndMessages(null);
        mGiftHandler.removeCallbacksAndMessages(null);
        GiftThread.onRelease();
        LogUtil.d("leak---SDLActivity onRelease()");
        doChatroomExit();

        //退出后重新进入房间
        enterChatroom(roomId);
    }

    private void refreshGodWealth() {
        if (mGiftPanel != null) {
            mGiftPanel.updateGodWealth();
        }
    }

    /**
     * Reads roomId from the launch extras. If AppConfig.enterRoom returns false the room is left
     * at once; otherwise the reply arrives in mEnterRoomHandler.
     */
    private void reqEnterChatroom(int type) {
        Bundle extras = getIntent().getExtras();
        mRoomData.roomId = extras.getString("roomId");
        Logger.d("RoomLayoutInitActivity","==> enterChatroom: mUid = " + mRoomData.userId + "| mRoomId = " + mRoomData.roomId);

        if(!AppConfig.enterRoom(this,
                                mRoomData.userId
                                , mRoomData.roomId
                                , ""
                                , "0"
                                , AppConfig.getUserInfo(this).sessionKey
                                , 1
                                , mRoomData
                                , mEnterRoomHandler))
        {
            doChatroomExit();
        }
    }

    private void reqFestivalTimer() {
        JSONObject json = ApiParams.festivalTimer(mRoomData.userId);
        HttpClient httpClient = HttpClient.create(this, this);
        httpClient.request(2161, json.toString(), 0, null);
    }

    private void reqGiftData() {
        if (mGiftUtil == null) {
            mGiftUtil = new GiftHelper(RoomLayoutInitActivity.this, mRoomData,
                    this);
        }
        mGiftUtil.loadGiftData();
    }

    /*请求日常礼物*/
    private void reqGiftStore() {
        // Only logged-in users fetch their gift store.
        if (AppConfig.getUserInfo(this).userId > 0) {
            if (mGiftUtil == null) {
                mGiftUtil = new GiftHelper(RoomLayoutInitActivity.this, mRoomData,
                        RoomLayoutInitActivity.this);
            }
            mGiftUtil.loadGiftStore();
        }
    }

    private void reqGodWealth() {
        // Sends mRoomId, mUid and the secret key from the enter-room reply; the reply (2124)
        // reaches the gift panel through mGodWealthHandler.
        JSONObject json = ApiParams.godWealth(mRoomId, mUid, mUserSecretKey);
        HttpClient httpClient = HttpClient.create(this, this);
        httpClient.request(2124, json.toString(), 0, null);
    }

    private void reqGuardList() {
        // The reply (2110) refills mGuardUserList in onFetchResult.
        JSONObject json = ApiParams.guardList(mRoomId, mUid);
        HttpClient httpClient = HttpClient.create(this, this);
        httpClient.request(2110, json.toString(), 0, null);
    }

    /**
     * The request is chosen by the current state, 1025 when not following and 1026 when following.
     * On a code 200 reply to a new follow the host is also added as a push tag, and the text goes
     * to attentionHandler.
     */
    private void requestAttention(Context mContext, final int zhu_id) {
        JSONObject json = ApiParams.attention(
                AppConfig.getUserInfo(mContext).userId, zhu_id);
        Logger.info("RoomLayoutInitActivity","attention: json = " + json);
        String url_str = ApiParams.url(!isAttention?1025:1026);

        HttpClient httpClient = HttpClient.getInstance(this);
        httpClient.post(url_str, json.toString(), new HttpClient.HttpCallback() {
            @Override
            public void onResponse(JSONObject jsonObject) {

                String result = jsonObject.toString();
                if (TextUtils.isEmpty(result)) {
                    attentionHandler.sendEmptyMessage(0);// 请求失败
                    return;
                } else {
                    if (jsonObject.optInt("code") == 200 && !isAttention) {
                        addHostTag(String.valueOf(zhu_id));//加入关注
                    }
                    Message msg = new Message();
                    msg.what = 3;
                    msg.obj = result;
                    attentionHandler.sendMessage(msg);// 请求成功
                }
            }
        });
    }

    /*发送全麦消息*/
    private void sendGlobalSpeakerRequest(String msgText) {
        // The reply is handled like a fly message reply by handleFlyOrGlobalMsgResult.
        String url = ApiParams.url(2157);
        JSONObject json = ApiParams.globalSpeaker(mRoomData.userId, mRoomId, msgText);

        HttpClient httpClient = HttpClient.getInstance(this);
        httpClient.post(url, json.toString(), new HttpClient.HttpCallback() {
            @Override
            public void onResponse(JSONObject jsonObject) {
                String result = jsonObject.toString();
                handleFlyOrGlobalMsgResult(result);

            }
        });
    }

    private void setDialogDimens(CustomDialog dialog) {
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.width = (int) getResources().getDimension(R.dimen.ivp_buy_guard_dialog_width);
        params.height = (int) getResources().getDimension(R.dimen.ivp_buy_guard_dialog_height);
        dialog.getWindow().setAttributes(params);
    }

    private void showEggView() {
        Logger.e("tester","showEggView--"+"showEggView");

        // userId of 0 or below gets the login prompt; otherwise the egg view resets and animates
        // in on the next pass of the main loop.
        if(mRoomData.userId <= 0) {
            showLoginPromptDlg(2333);
        } else {
            if (mEggController.eggView == null) {
                return;
            }

            new Handler().post(new Runnable() {
                @Override
                public void run() {
                    mEggController.eggView.reset();
                    mEggController.eggView.startAnimation(mEggController.eggAnimation);
                    is_eggWebViewShow = true;
                    mEggController.eggView.setVisibility(View.VISIBLE);
                    mEggController.eggView.findFocus();
                }
            });
        }
    }

    /***************************
     * Base Activity related          *
     ***************************/
    @Override
    public void addJs(WebView currentWebView, int tabPosition) {
        // Called by the page adapter for each page's web view; tab 0 becomes the public list and
        // tab 1 the private list.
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
        // The welcome block shows on the private page and its listener is told a new message
        // arrived.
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
        // The right bar hides at once; the title bar goes GONE when the slide ends.
        toggleVideoRightBar(false);
        isInfoBarShow = false;
        rl_title_info_bar.startAnimation(liveTitleOutAnim);
    }

    public void changeTab(final int tab) {
        // Selects the tab 100 ms later on the main thread.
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
        // whispToInit true selects whisper mode and false ordinary chat; the tab switch is posted,
        // so it happens after this returns.
        mRoomData.isWhisper = whispToInit;
    }

    private void showInputMethod() {
        // Shows the history page and hides both chat lists while the keyboard is up.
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

    private void updateHostInfoStatus(boolean isFollowed) {
        if (isFollowed) {
            mFollowBtn.setImageResource(R.drawable.ivp_common_cancel_follow_selector);
        } else {
            mFollowBtn.setImageResource(R.drawable.ivp_common_follow_selector);
        }
    }

    /**
     * Both labels show goldBalance; callers that change goldAmount or goldBean call this
     * afterwards.
     */
    private void updateGiftGoldBean() {
        if (mGiftPanel != null){
            if (null != mGiftPanel.getTvMyGoldBeanNum())
                mGiftPanel.getTvMyGoldBeanNum().setText(mRoomData.goldBalance + "");
        }
        if( mTvFastGiftGold!=null ){
            mTvFastGiftGold.setText(mRoomData.goldBalance + "");
        }
    }

    private void showHostAvatarAnim() {
        // The host avatar spins until HideHostAvatarAnim runs on the first frame or when the
        // stream ends.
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
                // The checkbox is stored on OK, so later sends skip the dialog; empty text only
                // toasts.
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
                // Cancel clears the input and flag but leaves the speaker box on the page.
                clearGlobalSpeakerText();
                dialog.dismiss();
            }
        });
        dialog.show();


    }

    private void showSendFlyDialog() {
        // The dialog is shown before its content view is set.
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
                // OK stores the checkbox so later fly messages skip the dialog; cancel drops the
                // text, which the caller already cleared.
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

    /**
     * Adds a new egg view on every call and wires the egg bar. Step -1 means not counting yet;
     * logged-in users start the controller with mEggHandler, visitors get an egg count of 0.
     */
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
        // The top margin fills the rest of the screen above the view.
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
                // Opening the eggs first closes the guard, gift and shake panels and the title
                // bar.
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
        // The right bar and the guard panel show together with the title bar.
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
        // The receiver stays registered from onCreate until stopScreenStateUpdate in onDestroy.
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_SCREEN_ON);
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        filter.addAction(Intent.ACTION_USER_PRESENT);
        mScreenReceiver = new RoomBroadcastReceiver();
        registerReceiver(mScreenReceiver, filter);
    }

    private void startNetworkStateReceiver() {
        // Registered in onResume and removed in stopNetworkStateReceiver from onPause.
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

    private void startFreeGiftFitchProcess() {
        // First step 9 seconds after the status reply; each call builds a new runnable and
        // replaces the field.
        mFreeGiftRunnable = new FreeGiftProgressRunnable(this);
        mFreeGiftProgressBar.postDelayed(mFreeGiftRunnable, 9000L);
    }

    private void showFirstEggsDialog() {
        // Clicking the hammer opens the egg view and closes the dialog; tapping outside also
        // closes it.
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
        // Shown only if not already showing, centred over the whole window.
        if (false == mGuideChargePop.isShowing()) {
            mTvChargeDesc0.setText(R.string.ivp_common_guide_first_charge_send);
            mTvChargeDesc1.setText(R.string.ivp_common_guide_free_earge_coin);
            mGuideChargePop.showAtLocation(mGuideChargePop.getContentView(), Gravity.CENTER, 0, 0);
        }
    }

    /**
     * Back on key down closes the topmost item in a fixed order: popup panel, charge popup, eggs,
     * gift view, gift panel, emoticons, guard panel, title bar, roller dialog, history page, shake
     * panel. With nothing open the first press toasts and a second within 2000 ms exits. Example:
     * presses at 0 and 1500 ms exit; at 0 and 2500 ms both toast.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {

        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                if (mRoomData.popupPanel != null && mRoomData.popupPanel.isShowing()) {
                    mRoomData.popupPanel.dismiss();
                    return true;
                } else if (mGuideChargePop != null && mGuideChargePop.isShowing()) {
                    mGuideChargePop.dismiss();
                    return true;
                } else if (is_eggWebViewShow) {
                    hideWebview();
                    return true;
                } else if (qv_isGiftShow) {
                    qv_isGiftShow = false;
                    if(ctxGiftView!=null)
                        ctxGiftView.setVisibility(View.GONE);
                    return true;
                } else if (null != mGiftPanel && mGiftPanel.getShow()) {
                    mGiftPanel.hide();
                    return true;
                }
                 else if (mIsEmoShow) {
                    hideInputEmotion();
                    return true;
                } else if (null != mGuardPanel && mGuardPanel.getShow()){
                    mGuardPanel.hide();
                    return true;
                }
                if(isInfoBarShow) {
                    startOutAnim();
                    return true;
                }else if (mRollerDialog != null) {
                    mRollerDialog.dismiss();
                    mRollerDialog = null;
                    return true;
                } else if (hideShowingMsgWebView()) {
                    if(mIsSendGlobalSpeakerMsgFlag){
                        clearGlobalSpeakerText();
                        hideGlobalSpeakerPanel();
                        mFlyMsgBtn.setVisibility(View.VISIBLE);
                    }
                    return true;
                } else if (null != mShakePanel && mShakePanel.getShow()) {
                    mShakePanel.hide();
                    return true;
                }
                else if (System.currentTimeMillis() - exitTimeStampt > 2000) {
                    showToast(getString(R.string.toast_exit_room));
                    exitTimeStampt = System.currentTimeMillis();
                    return true;
                } else {
                    doChatroomExit();
                }
            }
        }
        return super.dispatchKeyEvent(event);
    }

    /**
     * Needs a handle from dochatFmsInit. Connects to mMessageFmsUrl/mRoomId with the uid, token,
     * host, room and enter-room data, for example url u and room 123 give u/123. The state becomes
     * CONNECTING, which the chat thread waits on.
     */
    public void dochatFmsConnect()
    {
        if(chatfms_handle==0)
        {
            Logger.error("chatfms", "dochatFmsConnect with empty handle");
            return;
        }
        g_chatFMS_Url = String.format("%s/%s", mMessageFmsUrl, mRoomId);
        {
            mChatConnState = ChatConnState.CHAT_CONN_CONNECTING;
            RtmpWrapper.ivp_rtmp_connect_chatfms(chatfms_handle, g_chatFMS_Url, "chatfms_result_callback", "(ILjava/lang/String;)V",
                    "chatfms_result_callback", "(ILjava/lang/String;)V",
                    mUid,  AppConfig.get(this).token, mHostId, "view", mRoomId, 1, "1", "1", mUserData, mVerifyCode);

            //enable pending connect
            if (!loginInChatroom) {
                mRoomData.pendingConnect = true;
            }
        }
    }

    /**
     * Returns false and keeps the handle when one already exists; otherwise stores a new handle
     * from ivp_rtmp_init.
     */
    public boolean dochatFmsInit()
    {
        boolean rc = true;
        if(chatfms_handle!=0)
        {
            Logger.error("chatfms", "dochatFmsInit with not empty handle = " + String.valueOf(chatfms_handle));
            rc = false;
            return rc;
        }

        chatfms_handle = RtmpWrapper.ivp_rtmp_init();
        rc = true;
        Logger.debug("chatfms", "get chatfms_handle from rtmp_init(): " + String.valueOf(chatfms_handle));

        return rc;
    }

    @Override
    public Vector<GiftThread> getGiftPlayStack() {
        return mGiftPlayStack;
    }

    /**
     * Closes the guard, gift and shake panels and the emoticons; onPageSelected calls it on every
     * tab change.
     */
    public void hidePanels() {
        if (null != mGuardPanel && mGuardPanel.getShow()) {
            mGuardPanel.hide();
        }
        if (null != mGiftPanel && mGiftPanel.getShow()) {
            mGiftPanel.hide();
        }
        if (null != mShakePanel && mShakePanel.getShow()) {
            mShakePanel.hide();
        }
        hideInputEmotion();
    }

    @JavascriptInterface
    public void hideWebview() {
        // Page JavaScript calls this off the main thread, so the animation is posted to it.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mEggController.webViewLayout.startAnimation(mEggController.hideAnimation);
                is_eggWebViewShow = false;
            }
        });
    }

    /**
     * Transparent, non-focusable web view over the 4:3 video. From API 11 it uses a software layer
     * and the screen width; below that it is 10 pixels wider.
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    protected void initGiftWebview() {
        Logger.debug("RoomLayoutInitActivity", "==> initGiftWebview");
        giftWebView = (WebView) LayoutInflater.from(this).inflate(R.layout.ivp_common_room_giftview, null);
        giftWebView.getSettings().setJavaScriptEnabled(true);
        giftWebView.getSettings().setDefaultTextEncodingName("utf-8");
        giftWebView.loadUrl("file:///android_asset/quavevo/gift.html");
        giftWebView.addJavascriptInterface(this, "android");
        giftWebView.setFocusable(false);
        giftWebView.setBackgroundColor(0);

        int widthPixels=AppConfig.screenWidth+10;
        int heightPixels=AppConfig.screenWidth*3/4;

        if (Build.VERSION.SDK_INT >= 11) {
            giftWebView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
            widthPixels -= 10;
        }


        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(widthPixels, heightPixels);
        params.gravity = Gravity.CENTER;
        giftWebView.setLayoutParams(params);
        AppConfig.giftWebView = giftWebView;
        layoutContainer.addView(giftWebView);
    }

    /**
     * 是否在陪伴列表中
     */
    public boolean isInGuardList(int uid) {
        // Linear search of the guard list by uid.
        boolean rlt = false;
        for (int i = 0; i < mGuardUserList.size(); i++) {
            if (uid == mGuardUserList.get(i).getUid()) {
                rlt = true;
                break;
            }
        }

        return rlt;
    }

    /**
     * 2336 refreshes gold beans with request 1033 whatever the result; 2333 after login re-enters
     * the room unless roomState is 1; 1258 takes the follow state from the profile screen; 1259
     * confirms a sent picture; 1260 reloads messages and restarts chat.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 2336) {
            String queryString = ApiParams.encodeUser(AppConfig.get(this).userId).toString();
            HttpClient.create(this, this).request(1033, queryString, 0, null);
        } else if (requestCode == 2333 && resultCode == RESULT_OK) {
            if (AppConfig.get(this).roomState == 1) {
                doChatroomExit();
                showToast(getString(R.string.imi_hall_not_allowed_to_enter));
                return;
            }
            mRoomData.selfUid = AppConfig.get(this).userId;
            reqEnterChatroom(ApiParams.enterRoomCode);
            reqGiftStore();
        } else if (requestCode == 1258 && resultCode == RESULT_OK) {
            boolean attention = data.getBooleanExtra("isAttention", false);
            if (attention != isAttention) {
                isAttention = attention;
                updateHostInfoStatus(isAttention);
            }
        } else if (requestCode == 1259 && resultCode == RESULT_OK) {
            showToast(R.string.ivp_send_pic_succ_prompt);
        } else if (requestCode == 1260 && resultCode == RESULT_OK) {
            Logger.error("RoomLayoutInitActivity", "==> Fruit Activity return back to chatroom");
            onUpdateMsg();
            // the fms connection was released before the fruit game started, so restart the connection thread
            if (mchatfmsThread == null) {
                mchatfmsThread = new ChatFmsThread(this);
                mchatfmsThread.start();
            }
        }
    }

    @Override
    public void onChangeVideo(String videoCode) {
        if (mSoftPlayer != null) {
            String mlstream = String.format("%s/%s/%s", mFmsUrl, mRoomId, videoCode);
            mSoftPlayer.onChangeVideo(mlstream);
        }
    }

    /**
     * 处理摇一摇
     */
    public void handleShakePanel() {
        // Toggles the panel, passing the mall stamp and activity list when opening.
        if(mShakePanel != null) {
            if (!mShakePanel.getShow()) {
                mShakePanel.show(mMallNew, mActivitiesInfosList);
            } else {
                mShakePanel.hide();
            }
        }
    }

    /**
     * Handles clicks from this screen and from views given this listener, including message 1002;
     * actions that need a login check selfUid below 0.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.focus_btn:
                if (mRoomData.selfUid < 0) {
                    showLoginPromptDlg(2333);
                } else if (isAttention) {
                    showToast(R.string.imi_zone_foucs_already);
                } else {
                    int hostId = mRoomData.hostUid;
                    requestAttention(this, hostId);
                }
                break;
            case R.id.btn_profile: /* 用户资料 */
            {
                Intent profileIntent = new Intent(this, IvpProfileActivity.class);
                Bundle bundle3 = new Bundle();
                Logger.debug("RoomLayoutInitActivity", String.format("==> profile: %d, %s",
                        mRoomData.audienceUser.getUid(),
                        mRoomData.audienceUser.getNickname()));
                bundle3.putInt("uid", mRoomData.audienceUser.getUid());
                bundle3.putString("nickname", mRoomData.audienceUser.getNickname());
                profileIntent.putExtras(bundle3);
                startActivity(profileIntent);
                mAudienceView.hide();
            }
                break;
            case R.id.btn_chat: /* 对话 */
                if (mRoomData.selfUid < 0) {
                    showLoginPromptDlg(2333);
                } else {
                    addChatUser(mRoomData.audienceUser.getUid(), mRoomData.audienceUser.getNickname());
                    talkWithUser(false, 0);
                    mAudienceView.hide();
                }
                break;
            case R.id.btn_whisper: /* 私聊 */
                if (mRoomData.selfUid < 0) {
                    showLoginPromptDlg(2333);
                } else {
                    if (AppConfig.get(this).userLevel < 8 && AppConfig.get(this).richLevel < 2) {
                        showToast(R.string.imi_const_tip_whisper_limited);
                    } else {
                        addChatUser(mRoomData.audienceUser.getUid(), mRoomData.audienceUser.getNickname());
                        talkWithUser(true, 1);
                        mAudienceView.hide();
                    }
                }
                break;
            case R.id.btn_seal:/* 封闭/解封 */
            	if (mRoomData.selfUid < 0) {
                    showLoginPromptDlg(2333);
                } else {
                    mAudienceView.hide();
                }
                break;
            case R.id.btn_gift:/* 赠送礼物 */
            {
                if(mGiftPanel!=null){
                    mGiftPanel.setTarget(mRoomData.audienceUser.getUid(), mRoomData.audienceUser.getNickname());
                    mGiftPanel.show();
                }
                mAudienceView.hide();
            }
                break;
            case R.id.iv_shiedle_gift_effect: //屏蔽礼物特效
            {
                changeShieldGiftEffect();
            }
                break;
            case R.id.iv_report: {
                ReportDialog dialog = new ReportDialog(this,
                        R.style.GiftStarDialog, mRoomId, mHostId,
                        mHostNick, mHostAvatar, mHostLevel, 0, true);
                dialog.show();
                WindowManager.LayoutParams dialogParams = dialog.getWindow().getAttributes();
                int dialogWidth = (int) (340 * AppConfig.density);
                int dialogHeight = (int) (400 * AppConfig.density);
                dialogParams.width = dialogWidth;
                dialogParams.height = dialogHeight;
                dialog.getWindow().setAttributes(dialogParams);
            }
                break;
            case R.id.ib_back_exit:
                doChatroomExit();
                break;
            case R.id.hostInfo:
                Intent profile = new Intent(this, IvpProfileActivity.class);
                Bundle bundle3 = new Bundle();
                bundle3.putInt("uid", mRoomData.hostUid);
                bundle3.putString("nickname", mRoomData.hostNick);
                profile.putExtras(bundle3);
                startActivityForResult(profile, 1258);
                break;
            case R.id.global_speaker_tv:
                String mtype = (String) mRoomData.globalSpeakerView.getTag(R.id.ivp_msg_mtype);
                String mlink = (String) mRoomData.globalSpeakerView.getTag(R.id.ivp_msg_mlink);
                // Tags on the speaker view choose the action: 0 opens the link, 1 enters the
                // linked room unless it is this host's, 3 starts the fruit game. Missing or empty
                // tags do nothing.
                if (mtype != null && !mtype.equals("") && mlink!=null && !mlink.equals("") ) {
                    if (mtype.equals("0")) { // hyperLink
                        Intent intent = new Intent(this, IvpWebViewActivity.class);
                        intent.putExtra("actUrl", mlink);
                        intent.putExtra("roomId", mRoomData.roomId);
                        startActivity(intent);
                    } else if (mtype.equals("1")) { // join other chatroom
                        // 已经在这个房间了就不要再加入
                        if (!mlink.equals(mRoomData.hostUid+"")) {
                            reEnterRoom(mlink);
                        }
                    } else if (mtype.equals("3")) { //开始水果机游戏
                    	if (mRoomData.selfUid < 0) {
                            showLoginPromptDlg(2333);
                        } else if(mRoomData.selfUid == mRoomData.hostUid){
                            showToast(R.string.ivp_chatroom_fruit_prohibit);
                        } else {
                            dochatFmsRel();
                            Intent profileIntent = new Intent(this, IvpFruitActivity.class);
                            Bundle bundle = new Bundle();
                            Logger.info("RoomLayoutInitActivity", String.format("==> profile: %d, %s",
                                    mRoomData.selfUid,
                                    mRoomData.audienceUser.getNickname()));
                            bundle.putInt("uid", mRoomData.selfUid);

                            bundle.putString("nickname", mNickName);
                            profileIntent.putExtras(bundle);
                            startActivityForResult(profileIntent, 1260);
                        }
                    }
                }

                break;
            case R.id.ib_first_charge:
                if (mRoomData.selfUid < 0) {
                    showLoginPromptDlg(2333);
                } else {
                    doPay(mRoomData.roomId);
                }
                break;
            case R.id.ib_shake: //摇一摇
                handleShakePanel();
                break;
            case R.id.tv_honor_show:
            {
                // Sends mCurShowText to the everyone entry at index 0 and shows the toolbar again.
                int TargetId = chatUserIds.get(0);
                String TargetName = chatUserFullNames.get(0);
                talkWithUser(false, 0);
                qv_sendMsg(mCurShowText, TargetId, TargetName, mUid, mNickName);
                mAudienceView.hide();
                mInputGroupLayout.setVisibility(View.VISIBLE);

            }
                break;
        }
    }

	@Override
	public void onEggStartShow(int width) {
	}

	// 发送弹窗广播，1秒后通知handler
	class AlertPopRunnable implements Runnable {
		/**
		 * Same steps as AlertBroadcastTask: marks itself fired, sends the popup broadcast and a
		 * second later posts what 67 to the handler.
		 */
		boolean fired = false;
		private Handler handler;

		public AlertPopRunnable(Handler handler) {
			this.handler = handler;
		}

		@Override
		public void run() {
			fired = true;
			Intent intent = new Intent();
			intent.setAction("com.welvidor.natives.zcommon.chatroom.SendBroadAlertPop");
			RoomLayoutInitActivity.this.sendBroadcast(intent);
			Message message = handler.obtainMessage(67, null);
			handler.sendMessageDelayed(message, 1000L);
		}
	}

	/**
	 * initScreenData comes first because every size below reads its values, and addVideoSurface
	 * creates layoutContainer and mRoomRecvMsg for the later steps. The enter-room request is sent
	 * last, once every view its reply touches exists.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		LogUtil.d("leakoncreate");
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setRequestedOrientation(android.content.pm.ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

		setContentView(R.layout.ivp_common_chatroom_windows);
		mActivity = new WeakReference<BaseActivity2>(this).get();
		mRoomData = new ChatRoomData();
		mRoomData.userId = AppConfig.getInstance(this).userId;

		initScreenData();
		addVideoSurface();
		// Kept from create to destroy: turning the screen off pauses the room, and the player must
		// still hear of it.
		startScreenBroadcastReceiver();

		initGiftWebview();

		initLuxuryGiftView();
        initView();
        initAnim();
        initTabView();

		initInputToolBar();

		mAwardPopup = new AwardPopup(this, AppConfig.screenWidth - 100,
				AppConfig.screenHeight / 3);

		reqGiftData();
		reqGiftStore();

		// 引导充值&赠送花篮弹窗
		initGuideChargePop();
		initFastGiftView();

		mChatConnState = ChatConnState.CHAT_CONN_UNKOWN;

		Logger.d("RoomLayoutInitActivity", "==> onCreate()");
		// 埋点：用户居住时间
		Analytics.trackCustomBeginEvent(this, "ivp_room_residence_time");

		// Shares the receiver's vector, so the gifts it queues are the ones mGiftHandler plays.
		mGiftPlayStack = mRoomRecvMsg.getGiftPlayStack();

		bRoseSelect = getIntent().getBooleanExtra("roseSelect", false);

		initShakePanel();

		handleRoomGuideView();

		initVideoRightBar();

        reqEnterChatroom(ApiParams.ENTER_CHATROOM);
	}

	/**
	 * The screen receiver is unregistered here, pairing with its registration in onCreate.
	 */
	@Override
	protected void onDestroy() {
		onRelease();
		stopScreenStateUpdate();
		super.onDestroy();

		LogUtil.d("leakon destroy");
	}

	/**
	 * Reacts only when the stream that went down is the one playing. The player stops, and on the
	 * main thread the ended tip shows if the uid is the host's.
	 */
	@Override
	public void onDownMic(final String uid, String streamName) {
		if (String.format("%s/%s/%s", mFmsUrl, mRoomId, streamName).equals(mPlayUrl)) {
			SDLActivity.onDestroy();
			mRtmpHandler.postDelayed(new Runnable() {
				@Override
				public void run() {
					Logger.e("RoomLayoutInitActivity",
							String.format("onDownMic: uid=%s, hostid=%d", uid, Integer.valueOf(mHostId)));
					// 主播下麦：显示直播结束
					if (uid.equals(Integer.toString(mHostId))) {
						mVideoBufferTip.setText(R.string.imi_string_video_room_ended);
						mVideoBufferTip.setVisibility(View.VISIBLE);
						HideHostAvatarAnim();
						mSDLSurface.setBackgroundResource(R.drawable.ivp_common_room_no_video_bg);
					}
				}
			}, 0L);
		}
	}

	/**
	 * Routes HTTP replies by request id in msg.what; null or what 0 is ignored. Success is code
	 * 200 or result 1, 501 and 502 handle a guard purchase shortfall, and other codes do nothing.
	 * A JSON error anywhere ends the handling.
	 */
	@Override
	public void onFetchResult(Message msg) {
		if (msg == null || msg.what == 0) {
			return;
		}
		int msgId = msg.what;

		JSONObject resp;
		try {
			Logger.d("RoomLayoutInitActivity", "MSGID =" + msgId +",data = "+msg.obj.toString());
			resp = new JSONObject(msg.obj.toString());
			if (resp.optInt("code") == 200 || resp.optInt("result") == 1) {
				switch (msgId) {
					case 2185: {
						// 个人信息获取
						JSONObject data = resp.getJSONObject("data");
						Logger.i("RoomLayoutInitActivity", "4331 jsondata: " + data);
						UserCardInfo info = new UserCardInfo();
						info.setUserId(data.optInt("userId"));
						info.setGoodnum(data.optInt("goodnum"));
						info.setNickName(data.optString("nickName"));
						info.setAvatar(data.optString("avatar"));
						info.setLevel(data.optInt("level"));
						info.setRichLevel(data.optInt("richLevel"));
						info.setVipLevel(data.optInt("vipLevel"));
						info.setBadgeIds(data.optString("badgeIds"));
						info.setCar(data.optInt("car"));
						// arg1 0 shows the user card dialog; any other arg1 uses the fans dialog
						// and is stored as its uid.
						if (msg.arg1 == 0) {
							if (mUiDialog == null) {
								mUiDialog = new ChatDialogHelper(this,
										R.style.GiftStarDialog, new ChatDialogHelper.OnUserInfoActionListener() {
									@Override
									public void onUserInfoAction(int action) {
										RoomLayoutInitActivity.this.onUserInfoAction(action);
									}
								});
								// Dismissing clears the field, so the next reply builds a new
								// dialog.
								mUiDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {

									@Override
									public void onDismiss(DialogInterface dialog) {
										mUiDialog = null;
									}
								});
							}
							if (!mUiDialog.isShowing()) {
								Logger.i("RoomLayoutInitActivity","info.goodnum: "+ info.getGoodnum());
								mUiDialog.showUserInfo(info, mRoomData);
								mUiDialog.show();
								setInfoDialogDimens(mUiDialog);
							}
						} else {
							Logger.e("RoomLayoutInitActivity", "HonorFansDialog 用户徽章badgeIds: " + data.optString("badgeIds"));
							// 进入房间，点击用户头像查看资料
							if (mHfDialog == null) {
								mHfDialog = new HonorFansDialog(this,
										R.style.GiftStarDialog);
								mHfDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
									@Override
									public void onDismiss(DialogInterface dialog) {
										mHfDialog = null;
									}
								});
							}
							if (!mHfDialog.isShowing()) {
								info.setUid(msg.arg1);
								mHfDialog.showUserInfo(info, mRoomData);
								mHfDialog.show();
								setInfoDialogDimens(mHfDialog);
							}
						}

						break;
					}
					// 金豆
					case 1033:
						mRoomData.jdNumber = resp.getLong("jdnumber");
						updateGiftGoldBean();
						break;
					case 2110: {
						JSONObject data10 = resp.getJSONObject("data");
						JSONArray list = data10.getJSONArray("list");
						mGuardUserList.clear();
						if (list.length() > 0) {
							// A malformed entry is still added, with whatever fields were set
							// before the exception. The list is cleared before each response
							// is applied, so it holds only the latest entries.
							for (int i = 0; i < list.length(); i++) {
								GuardUser guard = new GuardUser();
								try {
									JSONObject jobject = list.getJSONObject(i);
									guard.setUid(jobject.getInt("uid"));
									guard.setNickname(jobject.getString("nickname"));
									guard.setAvatar(jobject.getString("avatar"));
									guard.setType(jobject.getInt("type"));
								} catch (JSONException e) {
									e.printStackTrace();
								}
								mGuardUserList.add(guard);
							}
						}
						// initGuardPanel builds the panel only on the first reply.
						initGuardPanel();
						break;
					}
					// A successful purchase adds the current user to the panel as guard type 1.
					case 2109: {
						showToast(getString(R.string.imi_guard_succ));
						if (mGuardPanel != null) {
							GuardUser guard = new GuardUser();
							guard.setUid(mUid);
							guard.setNickname(AppConfig.getInstance(this).nickname);
							guard.setAvatar(AppConfig.getInstance(this).avatar);
							guard.setType(1);
							mGuardPanel.addGuard(guard);
						}
						break;
					}
					case 2124: {
						JSONObject data13 = resp.getJSONObject("data");
						int motherGodWealth = data13.getInt("userGodWealth");
						Message msg2 = new Message();
						msg2.obj = motherGodWealth;
						msg2.what = 0;
						mGodWealthHandler.sendMessage(msg2);
						break;
					}
					case 2161: {
						JSONObject data2 = resp.getJSONObject("data");
						AppConfig.festivalNeedTimer = data2.optInt("needTimer");
						Logger.i("RoomLayoutInitActivity", "AAA festivalNeedTimer: " + AppConfig.festivalNeedTimer);
						// needTimer 1 starts the repeating 2191 request.
						if (AppConfig.festivalNeedTimer == 1){
							String params2 = ApiParams.buildParams(mRoomData.userId, mRoomData.roomId).toString();
							HttpClient.with(this, this).request(2191, params2, 0, null);
						}
						break;
					}
					case 2178: // 领取礼物
						handleReqFreeGift(resp.getJSONObject("data"));
						break;
					case 2179: // 进度
						handleQueryFreeGiftStatus(resp.getJSONObject("data"));
						break;
					case 2181: { // 红点
						mMallNew = resp.getJSONObject("data").optString("mall");
						Logger.i("RoomLayoutInitActivity", "mMallNew: " + mMallNew);
						// Activities are paired by index with entries of the cached
						// AppConfig.activitiesJson. The red dot stays visible if the mall stamp,
						// or the updateTime of either of the first two activities, differs from
						// the stored value.
						if (AppConfig.activitiesJson != null && !AppConfig.activitiesJson.equals("")){
							JSONArray activities = resp.getJSONObject("data").optJSONArray("activities");
							JSONArray list2 = new JSONArray(AppConfig.activitiesJson);
							mActivitiesInfosList.clear();
							if (activities != null && list2 != null) {
								for (int i = 0; i < activities.length(); i++) {
									ActivityInfo a = new ActivityInfo();
									a.setId(activities.getJSONObject(i).optInt("id"));
									a.setUpdateTime(activities.getJSONObject(i).optString("updateTime"));
									a.setActivityName(list2.getJSONObject(i).optString("activityName"));
									a.setActivityUrl(list2.getJSONObject(i).optString("activityUrl"));
									a.setIcon(list2.getJSONObject(i).optString("icon"));
									mActivitiesInfosList.add(a);
								}
							}

							String mMallRed = PrefsStore.get("mallRed", this);
							boolean mActiveRedBool = false;

							for (int i = 0; i < mActivitiesInfosList.size(); i++) {
								ActivityInfo mActivityInfo = mActivitiesInfosList.get(i);
								String mActiveRed = PrefsStore.get("activeRed" + mActivityInfo.getId(), this);
								if (!mActivityInfo.getUpdateTime().equalsIgnoreCase(mActiveRed)) {
									mActiveRedBool = true;
									break;
								}
								if (i == 1) {
									break;
								}
							}

							if (mMallNew.equalsIgnoreCase(mMallRed) && !mActiveRedBool) {
								mIvShakeRed.setVisibility(View.INVISIBLE);
							} else {
								mIvShakeRed.setVisibility(View.VISIBLE);
							}
						}
						break;
					}
					case 2191: {
						JSONObject data3 = resp.getJSONObject("data");
						int count = data3.optInt("seconds");
						Logger.i("RoomLayoutInitActivity", "AAA timerLeft: " + count);
						// A positive value repeats the 2191 request after that many seconds; 0
						// stops. Example: 90 gives a 90000 ms delay.
						if (count > 0) {
							mFestivalHandler.postDelayed(new Runnable() {
								@Override
								public void run() {
									String params3 = ApiParams.buildParams(mRoomData.userId, mRoomData.roomId).toString();
									HttpClient.with(RoomLayoutInitActivity.this, RoomLayoutInitActivity.this).request(2191, params3, 0, null);
									Logger.i("RoomLayoutInitActivity", "BBB GET FESTIVAL TICKET ");
								}
							}, count * 1000);
						}
						break;
					}

					default:
						break;
				}
			} else if (resp.optInt("code") == 501) {
				// 钻石/金豆不足
				switch (msgId) {
					case 2109:
						showBalancePromtDlg(mRoomId);
						break;
					default:
						break;
				}
			} else if (resp.optInt("code") == 502) {
				switch (msgId) {
					case 2109:
						showVipBalanceDialog(mRoomId, R.string.imi_guard_vip_prompt);
						break;
					default:
						break;
				}
			} else if (resp.optInt("code") == 500){
				switch (msgId) {
					default:
						break;
				}
			}

		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * On success marks the server connected, requests the audience list and schedules the
	 * 30-second refresh. The result always goes to mRtmpHandler as what 1 with arg1 set to it.
	 */
	@Override
	public void onFmsConnResult(int result) {
		if (result > 0) {
			Logger.d("RoomLayoutInitActivity", "==> [conn]: chatServer Conn Success");
			bChatFMSConnected = true;
			isSetAud = true;
			mAudiencePanel.requestAudienceList(0, 0);
			mAudienceHandler.postDelayed(mAudienceRunnable, 30000L);
		} else {
			Logger.d("RoomLayoutInitActivity", "==> [conn]: chatServer Conn Failed!!!");
			bChatFMSConnected = false;
		}
		Message message = new Message();
		message.what = 1;
		message.arg1 = result;
		mRtmpHandler.sendMessage(message);
	}

	/**
	 * Runs the adapter refresh off the main thread, holding the activity weakly.
	 */
	static class WebRoomRefreshThread extends Thread {
		private WeakReference<RoomLayoutInitActivity> activityRef;
		private boolean forceRefresh = false;

		public WebRoomRefreshThread(RoomLayoutInitActivity activity,
				boolean forceRefresh) {
			this.forceRefresh = forceRefresh;
			activityRef = new WeakReference<RoomLayoutInitActivity>(activity);
		}

		@Override
		public void run() {
			RoomLayoutInitActivity webRoomActivity = activityRef.get();
			if (webRoomActivity != null) {
				webRoomActivity.webRoomPageAdapter.refresh(forceRefresh);
			}
		}
	}

    /**
     * Stores the name, then on the main thread: an empty name shows the room-ended state and the
     * entry animation; otherwise the stream at fmsUrl/roomId/name plays.
     */
    @Override
    public void onGetStreamInfo(String streamname) {
        Logger.d("RoomLayoutInitActivity", "==> onGetStreamInfo streamname = " + streamname);
        mHostStreamname = streamname;
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (isFinishing()) {
                    return;
                }
                if (mHostStreamname == null || mHostStreamname.isEmpty()) {
                    showToast(getString(R.string.imi_string_toast_video_ended));
                    mVideoBufferTip.setText(R.string.imi_string_video_room_ended);
                    mVideoBufferTip.setVisibility(View.VISIBLE);
                    HideHostAvatarAnim();
                    RoomLayoutInitActivity.this.runOnUiThread(new Runnable() {

                        @Override
                        public void run() {
                            mEnterAnimation = new EnterAnimation(RoomLayoutInitActivity.this, layoutContainer,
                                    mRoomData);
                            mEnterAnimation.start(mUserMsg, mBadgeIds, mNickName, mUid);
                        }
                    });

                } else {
                    mPlayUrl = String.format("%s/%s/%s", mFmsUrl, mRoomId, mHostStreamname);
                    Logger.i("RoomLayoutInitActivity", "000 onGetStreamInfo playUrl: = " + mPlayUrl);
                    SDLActivity.startApp(mPlayUrl);
                }

                // A pending rose selection is applied once the stream info has arrived and the
                // gift panel exists, then cleared so it happens only once.
                if (bRoseSelect && mGiftPanel != null) {
                    mGiftPanel.selectRose();
                    bRoseSelect = false;
                }
            }
        });
    }

    @Override
    public void onGiftPlayOver() {
        // Called when a luxury gift finishes; mGiftHandler then starts the next one.
        Message msg = new Message();
        msg.what = 1;
        msg.arg1 = 0;
        mGiftHandler.sendMessage(msg);
    }

    @Override
    public void onNewPrivateMessageReceived() {
        // 刷新所有的信息列表
        if (mViewPager.getCurrentItem() != 1) {
            new WebRoomRefreshThread(this, true).start();
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    /**
     * Closes panels, then per tab: 0 and 1 show the toolbar, shake and fast gift; 2 and 3 hide
     * them, and 3 restarts the honor list refresh. Tab 1 also shows the welcome block when
     * switched on and refreshes the pages on a thread.
     */
    @Override
    public void onPageSelected(int position) {
        Logger.d("RoomLayoutInitActivity", "==> onPageSelected: " + String.valueOf(position));
        hidePanels();
        webRoomPageAdapter.setCurrentPage(position);
        switch (position) {
            case 0:
                mMsgShowingWebView.loadUrl("javascript:togglePrivateOrPublicPanel(false)");
                mFlShake.setVisibility(View.VISIBLE);
                mRlFastGift.setVisibility(View.VISIBLE);
                mAudienceView.collapse();
                mInputGroupLayout.setVisibility(View.VISIBLE);
                break;
            case 1:
                if (AppConfig.getInstance(this).welcomeSwitch == 1) {
                    mMsgShowingWebView.loadUrl("javascript:toggleUserWelcome(true)");
                }
                mMsgShowingWebView.loadUrl("javascript:togglePrivateOrPublicPanel(true)");
                mFlShake.setVisibility(View.VISIBLE);
                mRlFastGift.setVisibility(View.VISIBLE);
                mAudienceView.collapse();
                mInputGroupLayout.setVisibility(View.VISIBLE);
                new WebRoomRefreshThread(this, false).start();
                // At level 6 or above, with everyone as target, private chat is turned off.
                if (AppConfig.getInstance(this).userLevel >= 6) {
                    if (chatUserNames != null && getString(R.string.imi_const_allpeople).equals(chatUserNames.get(mChatUserIndex))) {
                        mRoomData.privateChatEnabled = false;
                    }
                }
                break;
            case 2:
                mFlShake.setVisibility(View.INVISIBLE);
                mRlFastGift.setVisibility(View.INVISIBLE);
                mAudienceView.collapse();
                mInputGroupLayout.setVisibility(View.GONE);
                if (mIsEmoShow) {
                    hideInputEmotion();
                }
                break;
            case 3:
                mFlShake.setVisibility(View.INVISIBLE);
                mRlFastGift.setVisibility(View.INVISIBLE);
                mAudienceView.collapse();
                mInputGroupLayout.setVisibility(View.GONE);
                if (mIsEmoShow) {
                    mIsEmoShow = false;
                    mLlToolbarEmoflipView.setVisibility(View.GONE);
                }
                mLvHonorListView = ((HonorListFragment) webRoomPageAdapter.getItem(3)).getListView();
                mLvHonorListView.resetHeader(mLvHonorListView.header);
                mLvHonorListView.startRefresh();
                break;
            default:
                mAudienceView.collapse();
                mInputGroupLayout.setVisibility(View.GONE);
                if (mIsEmoShow) {
                    mIsEmoShow = false;
                    mLlToolbarEmoflipView.setVisibility(View.GONE);
                }
        }
    }

    @Override
    public void onParticipantJoined(int uid, String userName) {
        // Joins are counted only after the chat server connect; the label refresh is posted to the
        // main thread.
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

    @Override
    public void onParticipantLeft(int uid, String userName) {
        // Leaves are counted without that check.
        mAudienceView.setAudCnt(mAudienceView.getAudCnt() - 1);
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
        // Also removes the two receivers registered in onResume.
        bIsForeground = false;
        Logger.d("RoomLayoutInitActivity", "==> onPause()");
        if (mSoftPlayer != null) {
            mSoftPlayer.onPause();
        }
        stopNetworkStateReceiver();
        unregisterReceiver(broadcast);
    }

    /**
     * Each page calls this once loaded, and the third call marks the pages ready and flushes a
     * pending message. The first call shows the welcome ads when switched on. Every call writes
     * the default welcome lines into the public and private views.
     */
    @JavascriptInterface
    public void onReady() {
        mRoomData.webReadyCount++;
        // 三个页面都加载完成后才处理缓存的消息
        if (mRoomData.webReadyCount == 3) {
            mIsWebReady = true;
        }
        if (!TextUtils.isEmpty(mRoomData.pendingMsg) && mIsWebReady) {
            String msg = mRoomData.pendingMsg;
            mRoomData.pendingMsg = "";
            mRoomRecvMsg.handleMsg(msg, 0, mRoomData.hostUid, mRoomData.hostNickName, AppConfig.getInstance(this).userId,
                    AppConfig.getInstance(this).nickName);
        }
        if (AppConfig.getInstance(this).welcomeSwitch == 1 && mRoomData.webReadyCount == 1) {
            showWelcomeNewUserAds();
        }
        Logger.d("RoomLayoutInitActivity", "==> onReady");
        String defaultMessage;
        WebMsgBuilder.initView(mRoomData.publicChatView, this);
        WebMsgBuilder.initView(mRoomData.privateChatView, this);
        if (mRoomData.loginUid <= 0) {
            defaultMessage = "";
            defaultMessage += WebMsgBuilder.formatSystem(getString(R.string.imi_room_system_msg) + getString(R.string.imi_room_web_welcome));
            defaultMessage += WebMsgBuilder.formatLogin(getString(R.string.imi_room_web_login));
            defaultMessage += WebMsgBuilder.formatText(getString(R.string.imi_room_web_communication));
        } else {
            defaultMessage = "";
            defaultMessage += WebMsgBuilder.formatSystem(getString(R.string.imi_room_system_msg) + getString(R.string.imi_room_web_loading));
            defaultMessage += WebMsgBuilder.formatCharge(getString(R.string.imi_room_web_charge));
        }

        WebMsgBuilder.appendMsg(mRoomData.publicChatView, defaultMessage, true, this);
        WebMsgBuilder.appendMsg(mRoomData.privateChatView, defaultMessage, true, this);
        defaultMessage = "";
        if (ApiParams.channelId == 1110) {
            defaultMessage += WebMsgBuilder.formatSystem(getString(R.string.imi_room_system_msg) + getString(R.string.imi_room_web_url));
            defaultMessage += getString(R.string.imi_quavevo_netaddress);
        } else if (ApiParams.channelId == 1114) {
            defaultMessage += WebMsgBuilder.formatSystem(getString(R.string.imi_room_system_msg) + getString(R.string.imi_room_web_yunfan_url));
            defaultMessage += getString(R.string.imi_yunfan_netaddress);
        }
        WebMsgBuilder.appendMsg(mRoomData.publicChatView, defaultMessage, true, this);
        WebMsgBuilder.appendMsg(mRoomData.privateChatView, defaultMessage, true, this);
    }

    /**
     * Sets the native listeners again because dochatFmsRel clears them, and registers the popup
     * and network receivers that onPause removes. firstChargeFlag 1 hides the first charge button,
     * 0 shows it, other values leave it.
     */
    @Override
    protected void onResume() {
        super.onResume();
        Logger.i("RoomLayoutInitActivity", "onResume()");
        RtmpWrapper.setStreamInfoListener(this);
        RtmpWrapper.setChatFmsConnListener(this);
        RtmpWrapper.setChatServiceListener(this);
        bIsForeground = true;
        getUid();
        if (mSoftPlayer != null) {
            mSoftPlayer.onResume();
        }
        broadcast = new SendBroadAlertPop();
        IntentFilter intentFilter = new IntentFilter("com.welvidor.natives.zcommon.chatroom.SendBroadAlertPop");
        registerReceiver(broadcast, intentFilter);
        startNetworkStateReceiver();
        if (AppConfig.getInstance(this).firstChargeFlag == 1){
            mIbFirstcharge.setVisibility(View.INVISIBLE);
        } else if (AppConfig.getInstance(this).firstChargeFlag == 0) {
            mIbFirstcharge.setVisibility(View.VISIBLE);
        }
        if (PrefsStore.getBoolean("first_charge_gift_btn_state", this)){
            mIvShakeRed.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onRoomMsgSwitch(Message msg) {
        // Dispatch for messages from child views; 1008 and 1009 both run onGiftLogin, and 1011 and
        // 1025 both run onGiftItemClick.
        Logger.i("RoomLayoutInitActivity", "AAA onRoomMsgSwitch msg.what: " + msg.what + ",arg1: " + msg.arg1 + ",arg2: " + msg.arg2);
        switch (msg.what) {
            case 1: // 封印对话框确定点击
                onSealDialogOkClick();
                break;
            case 2: // 飞屏对话框确定点击
                onFlyScreenDialogOkClick();
                break;
            case 1001:
                onAudienceTouch();
                break;
            case 1002:
                onClick((View) msg.obj);
                break;
            case 1003:
                onAudienceSeal(msg.arg1, msg.arg2);
                break;
            case 1007:
                initGiftPanel();
                break;
            case 1008:
                onGiftLogin();
                break;
            case 1009:
                onGiftLogin();
                break;
            case 1010:
                if (msg.arg1 == 1) {
                    initGiftUser();
                }
                updateGiftGoldBean();
                break;
            case 1011:
                onGiftItemClick(msg);
                break;
            case 1012:
                onGiftItemSend(msg);
                break;
            case 1013:
                onBtnTextChangeOfGift(msg.obj.toString());
                break;
            case 1014:
                onGiftStoreUpdate(msg);
                break;
            case 1015:
                reqGiftStore();
                break;
            case 1016:
                modifyGiftGoldBean(msg.arg1);
                break;
            case 1017:
                reqGodWealth();
                break;
            case 1019:
                refreshGodWealth();
                break;
            case 1020:
                //道具
                propsUse(msg.arg1);
                break;
            case 1021:
                updateGiftSelectNum(msg.arg1);
                break;
            case 1025:
                Logger.i("RoomLayoutInitActivity", "AAAA 3706 onGiftItemClick: 1025");
                onGiftItemClick(msg);
                break;
            case 1026:
                onUserInfoAction(msg.arg1);
                break;

        }

    }

    @Override
    public void onSendMsg(String msg) {
        // Sends through the message receiver rather than qv_sendMsg.
        mRoomRecvMsg.sendMsg(msg);
    }

    /**
     * Ignores ids not found in AppConfig.giftList and remembers the last such id. Example: with
     * list ids [5, 7], id 9 reaches i == 1 without a match and is recorded. Id 1921 shows the rose
     * image and progress; others load their image from the gift URL.
     */
    @Override
    public void onSetFastGift(int giftId, int num, int isFromStore) {
        if (mNotDisplayGiftId == giftId) {
            return;
        }
        for (int i = 0; i < AppConfig.giftList.size(); i++) {
            if (AppConfig.giftList.get(i).getId() == giftId) {
                break;
            }
            if (i == AppConfig.giftList.size() - 1) {
                mNotDisplayGiftId = giftId;
                return;
            }
        }
        mfastGiftId = giftId;
        mfastGiftNum = num;
        mIsFromStore = isFromStore;
        if (mfastGiftId == 1921) {
            mFreeGiftProgressBar.setVisibility(View.VISIBLE);
            mIvFastGift.setImageResource(R.drawable.ivp_common_gift_rose);
        } else {
            mFreeGiftProgressBar.setVisibility(View.INVISIBLE);
            loadImageFromUrl(mIvFastGift, AppConfig.giftImageUrl + mfastGiftId + ".png", true);
        }
        mTvFastGiftNum.setText("x" + mfastGiftNum);
    }

    @Override
    public void onSetShowBox(String isShowBox) {
        mRoomData.showBox = isShowBox.equals("1");
    }

	/**
	 * Stops the player and calls AlphaRenderer.nativeDone each time the screen stops.
	 */
	@Override
	protected void onStop() {
		super.onStop();
		Logger.debug("RoomLayoutInitActivity", "==> onStop()");

		if (mSoftPlayer != null) {
			mSoftPlayer.onStop();
		}

		AlphaRenderer.nativeDone();
	}

	/**
	 * Resets the header, chat and side message views and writes the welcome lines for the login
	 * state; channel 1110 adds an address line chosen by network type below 2.
	 */
	public void onUpdateMsg() {
		Logger.debug("RoomLayoutInitActivity", "==> onUpdateMsg");

		MessageFormatter.initMsgView(mRoomData.headerMsgs, this);
		MessageFormatter.initMsgView(mRoomData.chatMsgs, this);
		MessageFormatter.initMsgView(mRoomData.sideMsgs, this);

		String text = "";
		if (mRoomData.loginUserId <= 0) {
			// not login
			text = text + MessageFormatter.formatSystem(getString(R.string.imi_room_system_msg)
					+ getString(R.string.imi_room_web_welcome));
			text = text + MessageFormatter.formatLogin(getString(R.string.imi_room_web_login));
			text = text + MessageFormatter.formatCommunication(getString(R.string.imi_room_web_communication));
		} else {
			text = text + MessageFormatter.formatSystem(getString(R.string.imi_room_system_msg)
					+ getString(R.string.imi_room_web_loading));
			text = text + MessageFormatter.formatCharge(getString(R.string.imi_room_web_charge));
		}
		MessageFormatter.append(mRoomData.chatMsgs, text, true, this);
		MessageFormatter.append(mRoomData.sideMsgs, text, true, this);

		if (ApiParams.channelId == 1110) {
			String temp = "";
			temp += MessageFormatter.formatSystem(getString(R.string.imi_room_system_msg)
					+ getString(R.string.imi_room_web_url));
				       
			if(AppConfig.getNetworkType(this)<2){
				temp += getString(R.string.imi_quavevo_netaddress);
			}else{
				temp += getString(R.string.imi_quavevo_netaddress_2);
			}
			
			MessageFormatter.append(mRoomData.chatMsgs, temp, true, this);			
			MessageFormatter.append(mRoomData.sideMsgs, temp, true, this);
			
		}

	}

	/**
	 * Leaves only when the reported id is the current user's; the check runs on the main thread.
	 */
	@Override
	public void onUserExist(final int userId) {
		mEnterRoomHandler.post(new Runnable() {
			@Override
			public void run() {
				if (AppConfig.getUserInfo(RoomLayoutInitActivity.this).userId == userId) {
					doChatroomExit();
				}
			}
		});
	}

	/**
	 * Called from page JavaScript; 0 opens the gift panel on its store tab, 1 starts payment.
	 */
	@JavascriptInterface
	public void onWelcomeNewUserItemClick(int itemIndex) {
		switch (itemIndex) {
		case 0:
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					if (mGiftPanel != null) {
						mGiftPanel.setSeedInfo(mRoomData.seedData.getSeedCount(), mRoomData.seedData.getSeedLevel());
						mGiftPanel.show();

						Logger.info("RoomLayoutInitActivity", "mGiftPanel is show ");

						mGiftPanel.getGiftView().getTvStore().performClick();
					}
					mAudienceView.refresh();
				}
			});

			break;
		case 1:
			doPay(mRoomData.payInfo);
			break;
		default:
			break;
		}
	}

	@JavascriptInterface
	public void onWebViewClick(final String cmd) {
		Logger.error("RoomLayoutInitActivity", "onWebViewClick");
		webViewHandler.post(new Runnable() {
			@Override
			public void run() {
				Logger.debug("RoomLayoutInitActivity", cmd);
				String seedName = "";
				int seedCount = 0;
				String photoValue = "";

				// The expected form is "quavevo_seed:name|count". For example, "quavevo_seed:abc|12"
				// gives name "abc" and count 12. The part after '|' must be present and parse as
				// an int.
				if (cmd.startsWith("quavevo_seed:")) {
					String value = cmd.substring("quavevo_seed:".length());
					String[] values = value.split("\\|");
					Logger.debug("RoomLayoutInitActivity","value0:"+values[0]);
					Logger.debug("RoomLayoutInitActivity","value1:"+values[1]);
					seedName = values[0];
					seedCount = Integer.valueOf(values[1]);

					// Only a positive count not equal to loginUserId is stored and sent as request
					// 2185.
					if (seedCount > 0 && seedCount != mRoomData.loginUserId) {
						mRoomData.seedData.setSeedCount(seedCount);
						mRoomData.seedData.setSeedName(seedName);

						if (mRoomData.seedData.getSeedCount() > 0) {
							String url = ApiParams.seedRequest(mRoomData.seedData.getSeedCount()).toString();
							HttpClient httpClient = HttpClient.getInstance(RoomLayoutInitActivity.this,
									RoomLayoutInitActivity.this);
							httpClient.request(2185, url, 0, null);
						}
					}
				} else if (cmd.startsWith("quavevo_charge:")) {
					if (mRoomData.loginUserId < 0) {
						showLoginPromptDlg(2333);
					} else {
						doPay(mRoomData.payInfo);
					}
				} else if (cmd.startsWith("quavevo_hitegg:")) {
					showEggView();
				} else if (cmd.startsWith("quavevo_login:")) {
					doLogin(2333);
				} else if (cmd.startsWith("quavevo_photo:")) {
					photoValue = cmd.substring("quavevo_photo:".length());

					Logger.debug("RoomLayoutInitActivity", "value:"+photoValue);

					Intent intent = new Intent(RoomLayoutInitActivity.this, IvpZoneDetailActivity.class);
					// Integer.parseInt throws NumberFormatException when the text after the prefix
					// is not a number.
					intent.putExtra("photoId", Integer.parseInt(photoValue));
					startActivity(intent);
				}
			}
		});
	}

	/**
	 * A confirm dialog with the host's name leads to a type chooser that sends request 2109; its
	 * reply is handled in onFetchResult.
	 */
	public void reqBuyGuard() {
		
		ChatDialogHelper.showConfirmDialog(
				RoomLayoutInitActivity.this,
				String.format(getResources().getString(R.string.imi_guard_message),
						this.mHostNick), R.string.imi_guard_ok,
				R.string.imi_guard_cancel, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						CustomDialog customDialog = new CustomDialog(RoomLayoutInitActivity.this,
								R.style.GiftStarDialog, new CustomDialog.SelectListener() {
									@Override
									public void onSelect(int type) {
										Logger.info("RoomLayoutInitActivity", "type: " + type);
										String url = ApiParams.guardRequest(mRoomId, mUid, type).toString();

										HttpClient httpClient = HttpClient.getInstance(
												RoomLayoutInitActivity.this, RoomLayoutInitActivity.this);
										httpClient.request(2109, url, 0, null);
									}

								});
						customDialog.show();
						setDialogDimens(customDialog);
					}

				});


	}

	/**
	 * The page adapter hands its audience panel and view here; later audience code uses them.
	 */
	public void setAudiencePanelAndView (AudiencePanel panel, AudiencePanel.AudienceView view){
		this.mAudienceView=view;
		this.mAudiencePanel=panel;
	}

	@Override
	public void setFreeGiftStatusListener(FreeGiftStatusListener listener) {
		// The new listener is told the current progress at once, then follows later updates.
		mOnFreeGiftStatusListener = listener;
		mOnFreeGiftStatusListener.update(mFreeGiftPocessProgress, -1, false);
	}

	public void setInfoDialogDimens(Dialog dialog) {
		WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
		lp.width = (int) (340 * AppConfig.density); //设置宽度
		lp.height = (int) (420 * AppConfig.density); //设置高度
		dialog.getWindow().setAttributes(lp);
	}

	public void setmCurShowText (String text){
		this.mCurShowText = text;
	}

	@Override
	public void showBalancePromtDlg(String tip) {
		// Users who never paid see the first-charge popup instead of the base prompt.
		if (AppConfig.getUserInfo(this).payCount == 0) {
			showFirstChargePop();
		} else {
			super.showBalancePromtDlg(tip);
		}
	}

	/** 取消亮屏，熄屏的监听 */
	public void stopScreenStateUpdate() {
		// Safe to call twice; the field is cleared after unregistering.
		if (mScreenReceiver != null) {
			unregisterReceiver(mScreenReceiver);
			mScreenReceiver = null;
		}
	}

	/** 亮屏、熄屏的监听 */
	private class RoomBroadcastReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			// Forwards each screen event to mScreenStateListener when it is set.
			if (Intent.ACTION_SCREEN_ON.equals(intent.getAction())) {
				Logger.error("RoomLayoutInitActivity", "==> onScreenOn()");
				if (mScreenStateListener != null) {
					mScreenStateListener.onScreenOn();
				}
			} else if (Intent.ACTION_SCREEN_OFF.equals(intent.getAction())) {
				Logger.error("RoomLayoutInitActivity", "==> onScreenOff()");
				if (mScreenStateListener != null) {
					mScreenStateListener.onScreenOff();
				}
			} else if (Intent.ACTION_USER_PRESENT.equals(intent.getAction())) {
				Logger.error("RoomLayoutInitActivity", "==> onUserPresent()");
				if (mScreenStateListener != null) {
					mScreenStateListener.onUserPresent();
				}
			}
		}
	}

	/**
	 * Every 9 seconds adds 5. Reaching 100 requests the free gift (2178), resets to 0 and
	 * schedules a repaint a second later, so one gift takes 20 steps, 180 seconds. It stops when
	 * the activity is gone or finishing, or when handleReqFreeGift removes it.
	 */
	static class FreeGiftProgressRunnable implements Runnable {  
        
        private WeakReference<RoomLayoutInitActivity> activityRef;  
          
        public FreeGiftProgressRunnable(RoomLayoutInitActivity activity) {  
            activityRef = new WeakReference<RoomLayoutInitActivity>(activity);  
        }  
  
                  
        @Override  
        public void run() {  
           
            RoomLayoutInitActivity activity = activityRef.get();  
            if (activity != null) {  
            	
			if (!activity.isFinishing()) {
				activity.mFreeGiftPocessProgress += 5;

				activity.setFreeGiftBarProgress(activity.mFreeGiftPocessProgress, -1);
				if (activity.mFreeGiftPocessProgress >= 100) {
					String url = ApiParams.freeGiftRequest(activity.mUid, activity.mRoomId).toString();
					HttpClient  httpClient = HttpClient.getInstance(activity, activity);
					httpClient.request(2178, url, 0, null);
					activity.mFreeGiftPocessProgress = 0;

					activity.mFreeGiftProgressBar.postDelayed(new FreeGiftBarRunnable(activity), 1000);
				}


				activity.mFreeGiftProgressBar.postDelayed(this, 9000);

			}
            }  
        }  

	}  

	/**
	 * On shake: closes the guard panel and the title bar, stops the shake listener and starts it
	 * again 500 ms later, then toggles the shake panel.
	 */
	static class RoomShakeCallback implements ShakeListener.ShakeCallback {
        
        private WeakReference<RoomLayoutInitActivity> activityRef;  
          
        public RoomShakeCallback(RoomLayoutInitActivity activity) {  
            activityRef = new WeakReference<RoomLayoutInitActivity>(activity);  
        }  
  
                  
        @Override
        public void onShake() {

            final RoomLayoutInitActivity activity = activityRef.get();  
            if(activity != null) {
		
        	Logger.info("RoomLayoutInitActivity", "AAA onShake ");
		
		if(activity.mGuardPanel!=null&&activity.mGuardPanel.getShow()){
			activity.mGuardPanel.dismiss();
			
		}
		if(activity.isInfoBarShow){
			activity.startOutAnim();
		}
		
		if(activity.mShakeListener != null) {
			activity.mShakeListener.stop();
		
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				activity.mShakeListener.start();
				
				Logger.info("RoomLayoutInitActivity", "AAA mShakeListener restart!!! ");

			}
			}, 500);
		}

		activity.handleShakePanel();
            }
		}  
	}

	/**
	 * Owns one native chat handle: gets it and connects, waits in 200 ms steps while CONNECTING,
	 * then reads every 100 ms while ivp_rtmp_read returns 0 or 1. It stops early when
	 * bchatfmsReleasing is set or another thread replaced it in mchatfmsThread, and releases the
	 * handle under lock.
	 */
	static class ChatFmsThread extends Thread {  
        
        int chatFmsHandle = 0;  
          
        private WeakReference<RoomLayoutInitActivity> activityRef;  
          
        public ChatFmsThread(RoomLayoutInitActivity activity) {  
            activityRef = new WeakReference<RoomLayoutInitActivity>(activity);  
        }  
  
                  
        @Override
        public void run() {  
    		int rt = 0;
        	RoomLayoutInitActivity activity = activityRef.get();  
            if(activity != null) {
		
		if (activity.dochatFmsInit()) {
			chatFmsHandle = activity.chatfms_handle;
			activity.bchatfmsReleasing = false;
			activity.mChatConnState = ChatConnState.CHAT_CONN_CONNECTING;
			activity.dochatFmsConnect();
			Logger.info("chatfms", "==> dochatFmsConnect()");
		}

		do {
			try {
				sleep(200);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		} while ((activity.mChatConnState == ChatConnState.CHAT_CONN_CONNECTING)
				&& !activity.bchatfmsReleasing && activity.mchatfmsThread == this);

		while (((rt == 0) || (rt == 1))
				&& !activity.bchatfmsReleasing && activity.mchatfmsThread == this)
		{
			rt = RtmpWrapper.ivp_rtmp_read(chatFmsHandle);

			try {
				sleep(100);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}

		synchronized (activity.lock) {
			RtmpWrapper.ivp_rtmp_release(chatFmsHandle);
			// The activity field is cleared only if it still holds this thread's handle, so a
			// newer thread's handle is left alone.
			if (activity.chatfms_handle == chatFmsHandle) {
				activity.chatfms_handle = 0;
			}
			chatFmsHandle = 0;
		}

		// rt still being 0 or 1 here means the loop ended because of bchatfmsReleasing or a newer
		// thread, not because of a read result.
		if ((rt == 0) || (rt == 1)) {
			Logger.debug("chatfms", "==> chatfms thread terminated");
		} else {
			Logger.error("chatfms", "==> chatfms disconnected !!! rt = " + rt);
			
		}

            }
		}  
	}
}
