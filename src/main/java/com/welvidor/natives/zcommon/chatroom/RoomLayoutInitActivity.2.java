package com.welvidor.natives.zcommon.chatroom;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.viewpager.widget.ViewPager;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.welvidor.librtmpwrapper.RtmpWrapper;
import com.welvidor.natives.ivp.R;
import com.welvidor.natives.zcommon.BaseActivity2;
import com.welvidor.natives.zcommon.AppConfig;
import com.welvidor.natives.zcommon.chatroom.ui.AudiencePanel;
import com.welvidor.natives.zcommon.chatroom.ui.AwardPopup;
import com.welvidor.natives.zcommon.chatroom.ui.EnterAnimation;
import com.welvidor.natives.zcommon.chatroom.ui.GiftPanel;
import com.welvidor.natives.zcommon.chatroom.viewflow.ViewFlow;
import com.welvidor.natives.zcommon.entity.ActivityInfo;
import com.welvidor.natives.zcommon.entity.GuardUser;
import com.welvidor.natives.zcommon.mobilegame.EggController;
import com.welvidor.natives.zcommon.mobilegame.EggView;
import com.welvidor.natives.zcommon.ui.NumberCircleProgressBar;
import com.welvidor.natives.zcommon.util.ApiParams;
import com.welvidor.natives.zcommon.util.HttpClient;
import com.welvidor.natives.zcommon.util.Logger;
import com.welvidor.natives.zcommon.widget.ClearEditText;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.Vector;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.libsdl.app.AlphaRenderer;
import org.libsdl.app.GiftThread;

/**
 * Live room screen. It enters the room over HTTP, then runs the chat connection, video notices,
 * gifts, egg hammers and popups through Handlers. Handler callbacks run on the thread whose looper
 * created them.
 */
public class RoomLayoutInitActivity extends BaseActivity2 implements ViewPager.OnPageChangeListener, View.OnClickListener, RtmpWrapper.RtmpConnectListener, RtmpWrapper.RtmpListenerExt, RtmpWrapper.RtmpStatusListener, ChatRoomCallback, ChatClient.ChatMessageListener, ChatClient.ChatConnCallback, HttpClient.ResponseListener, AlphaRenderer.b_2, GiftThread.a_2 {
	/**
	 * Static: the chat target ids are shared across instances, unlike chatUserFullNames, which is
	 * indexed in parallel.
	 */
	private static ArrayList<Integer> chatUserIds;
	private static String mUserSecretKey;
	/**
	 * Static, so shared by every instance of this activity.
	 */
	private static boolean bIsForeground = false;
	private ArrayList<String> chatUserFullNames;
	private AudiencePanel mAudiencePanel;
	AwardPopup mAwardPopup;
	private String mBadgeIds;
	private int mChatUserIndex;
	private Runnable mCurLuxuryGiftRunnable;
	private int mCurrentGainEggStep;
	private int mCurrentGainEggTime;
	private RelativeLayout mEggsBar;
	private TextView mEggsNumText;
	private TextView mEggsProcess;
	private EnterAnimation mEnterAnimation;
	private boolean mFastClickLongClick;
	private String mFmsUrl;
	private NumberCircleProgressBar mFreeGiftProgressBar;
	private GiftPanel mGiftPanel;
	private String mHostAvatar;
	private int mHostId;
	private int mHostLevel;
	private String mHostNick;
	private boolean mIsSendGlobalSpeakerMsgFlag;
	private String mMessageFmsUrl;
	private String mNickName;
	private RoomData mRoomData;
	private String mRoomId;
	private int mUid;
	private String mUserData;
	private String mUserMsg;
	private String mVerifyCode;
	private TextView mVideoBufferTip;
	private ViewPager mViewPager;
	private int mchatFmsReconCount;
	private Thread mchatfmsThread;
	int resultType;
	public final int MSG_GIFT_PLAY_OVER = 1;
	private Vector<GiftThread> mGiftPlayStack = new Vector<>();
	public String[] giftName = {"如来进场手机版.swf"};
	int lotteryData;
	boolean hasLogin = false;
	boolean loginInChatroom = false;
	FrameLayout layoutContainer;
	private org.libsdl.app.b_2 mSDLSurface;
	private boolean bMediaConn = false;
	private boolean hasExitRoom = false;
	private ChatConnState mChatConnState = ChatConnState.CHAT_CONN_UNKOWN;
	private byte[] lock = new byte[0];
	EggController mEggController = EggController.getInstance();
	private String mInitText = "";
	private long exitTimeStampt = 0;
	private TextView mTvFastGiftGold;
	// 礼物播放回调函数
	private Handler mGiftHandler = new Handler() {
		public void handleMessage(android.os.Message msg) {
			// Messages are skipped if the handler's looper thread has been interrupted.
			if (!Thread.currentThread().isInterrupted()) {
				Logger.d("handler", "receive msg : " + msg.what);
				switch (msg.what) {
					case MSG_GIFT_PLAY_OVER:
						try {
							// firstElement throws on an empty Vector instead of returning null, so
							// the catch is the empty-stack case.
							mCurLuxuryGiftRunnable = mGiftPlayStack.firstElement();
						} catch (NoSuchElementException e) {
							mCurLuxuryGiftRunnable = null;
						}

						if (mCurLuxuryGiftRunnable != null) {
							Logger.d("gift", "==> Playing pending gift runnable: " + ((GiftThread) mCurLuxuryGiftRunnable).getIndex());
							// Each pending gift plays on a fresh thread. The next
							// MSG_GIFT_PLAY_OVER picks up whatever is then first in the stack.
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
	public Handler mEnterRoomHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// Replies that arrive after the activity started finishing are dropped.
			if (!isFinishing()) {
				switch (msg.what) {
					case 1: {
						String resp = (String) msg.obj;
						Logger.d("RoomLayoutInitActivity", String.format("EnterRoom resp: %s", resp));
						if (resp.equals("1") || resp.equals("2") || resp.equals("3")) {
							Toast.makeText(RoomLayoutInitActivity.this, getString(R.string.imi_toast_common_net_error), Toast.LENGTH_LONG).show();
						} else {
							JSONObject json;
							try {
								json = new JSONObject(resp);
							} catch (JSONException e) {
								e.printStackTrace();
								// Unparsable JSON leaves the switch early, so initChatUser is not
								// called in that case.
								break;
							}
							// A reply without "code" keeps 0 and takes the error path, which
							// finishes the activity.
							int code = 0;
							try {
								code = json.getInt("code");
							} catch (JSONException e) {
								e.printStackTrace();
							}
							if (code == 200) {
								// enter chatroom ok!
								try {
									JSONObject jobj = json.getJSONObject("data");
									mUserData = jobj.getString("userMsg");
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
									isAttention = jobj.getInt("isFollow") != 0;
									mNickName = jobj.getString("nickName");
									mUserSecretKey = jobj.getString("userSecretKey");
									AppConfig.setRichLevel(RoomLayoutInitActivity.this, jobj.getInt("richLevel"));
									AppConfig.setVip(RoomLayoutInitActivity.this, jobj.getInt("vip"));

									// These are copied into mRoomData before open so it has the
									// host and key data when it receives the bundle.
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
									mRoomData.open(RoomLayoutInitActivity.this, enterRoomResult, RoomLayoutInitActivity.this);
									initLiveInfo();


									AppConfig.carPngPath = jobj.getString("carPngFilePath");
									AppConfig.carSwfPath = jobj.getString("carSwfFilePath");

									// An empty path falls back to the default static folders.
									if (AppConfig.carPngPath == null || AppConfig.carPngPath.equals("")) {
										AppConfig.carPngPath = "http://static.cdn.example/ivp/images/car_show_mobile/png/";
									}
									if (AppConfig.carSwfPath == null || AppConfig.carSwfPath.equals("")) {
										AppConfig.carSwfPath = "http://static.cdn.example/ivp/images/gift_show_mobile/swf/";
									}
									onUpdateMsg();

									JSONArray globalSpeaker = jobj.optJSONArray("broadcastListNew");
									if (globalSpeaker != null) {
										addGlobalSpeakerHistory(globalSpeaker);
									}

									showHostAvatarAnim();

								} catch (JSONException e) {
									e.printStackTrace();
								}
								// When already logged in to the chat room, the existing chat
								// connection is released first.
								if (loginInChatroom)
									dochatFmsRel();
								// Only one chat thread is created here. An existing one is kept.
								if (mchatfmsThread == null) {
									mchatfmsThread = new ChatFmsThread(RoomLayoutInitActivity.this);
									mchatfmsThread.start();
								}
								InitEggs();

								// A user id above 0 is a logged-in user. Guests skip these
								// requests.
								if (mRoomData.userId > 0) {
									String params = ApiParams.buildParams(mRoomData.userId).toString();
									HttpClient.create(RoomLayoutInitActivity.this, RoomLayoutInitActivity.this).send(2179, params, 0, null);
								}
								if (ApiParams.festivalFlag != 1114 && mRoomData.userId > 0) {
									reqFestivalTimer();
								}

							} else {// enter chatroom error
								Logger.e("RoomLayoutInitActivity", String.format("==> doEnterRoom ret = %d", code));
								try {
									Toast.makeText(RoomLayoutInitActivity.this, json.getString("message"), Toast.LENGTH_LONG).show();
								} catch (JSONException e) {
									e.printStackTrace();
								}
								finish();
							}
							// This runs on both the success and the error path, even after finish
							// has been requested.
							initChatUser();
						}
						break;
					}
					// what 0 closes the room.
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
	private Handler webViewHandler = new Handler();
	private boolean isInfoBarShow = false;
	private boolean isAttention = false;
	private int mTitleInfoHeight = 40;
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
					// The follow state flips only on code 200. Any other code, or a reply without
					// a code, leaves isAttention unchanged.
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
	private SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
	public boolean isGiftNumDlgShow = false;
	private Button mFlyMsgBtn;

	private int chatfms_handle = 0;    //chatfms 用于播放的句柄索引值，
	private boolean bchatfmsReleasing = false;
	private boolean bChatFMSConnected = false;
	/**
	 * Same value as MSG_GIFT_PLAY_OVER. The codes only need to be unique within mRtmpHandler.
	 */
	public final int MSG_CHATFMS_CONNINFO = 1;
	public final int MSG_RED5_CONNINFO = 2;
	public final int MSG_LOAD_FINISHED = 10;
	public final int MSG_LOAD_UNFINISHED = 11;
	public final int MSG_OPEN_ERROR = 12;
	public final int MSG_OPEN_OK = 13;
	public final int MSG_SEEK_UPDATE = 30;
	private String g_chatFMS_Url = "";
	private boolean isSetAud = false;
	private Handler mRtmpHandler = new Handler() {
		public void handleMessage(android.os.Message msg) {
			if (!Thread.currentThread().isInterrupted()) {
				Logger.d("RoomLayoutInitActivity", "mRtmpHandler receive msg : " + msg.what);
				switch (msg.what) {
					case MSG_CHATFMS_CONNINFO:
						if (msg.arg1 > 0) {// is conn ok?
							// A connection that completes while the activity is finishing is
							// released at once, so it does not outlive the activity.
							if (isFinishing()) {
								dochatFmsRel();
							} else {
								// A success is accepted only while a connection attempt is in
								// progress. Stale or repeated success notices are logged and
								// ignored.
								if (mChatConnState != ChatConnState.CHAT_CONN_CONNECTING) {
									Logger.e("chatfms", "==> recv conn success with error stat !!!");
									break;
								}

								mChatConnState = ChatConnState.CHAT_CONN_SUCCESS;
								Logger.info("chatfms", "==> ChatConnState.CHAT_CONN_SUCCESS");
								if (!loginInChatroom) {
									// The 200 ms delay runs the fetch after this message is
									// handled. isFinishing is checked again because the activity
									// may close in between.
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
							dochatFmsRel();
							// At most 3 reconnects. After that the counter is reset to 0 and the
							// state is set to TIMEOUT, so the next failure series starts again
							// from 0.
							if (mchatFmsReconCount < 3) {
								mchatFmsReconCount++;    //  重连次数为3次
								// A new thread is started only when none is referenced and the
								// user is not yet logged in to the chat room.
								if (!loginInChatroom && mchatfmsThread == null) {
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
						// 500 ms after the first video frame notice, the buffering tip, the avatar
						// animation and the surface background are cleared.
						mRtmpHandler.postDelayed(new Runnable() {
							@Override
							public void run() {
								mVideoBufferTip.setVisibility(View.INVISIBLE);

								HideHostAvatarAnim();
								mSDLSurface.setBackgroundDrawable(null);
							}
						}, 500);

						// bMediaConn becomes true on the first image notice, so the enter
						// animation plays once per activity. Later notices only hide the tip
						// again.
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

	/*** Toolbar UI and event ***/
	private ImageView mIvClearContent;
	private ClearEditText mEdtToolbarInput;
	private LinearLayout mLlToolbarInput;
	private LinearLayout mLlToolbarEmoflipView;
	private InputMethodManager mIME;
	private ViewFlow qv_input_emo_viewflow;
	private int qv_pageEmoNum = 12;
	private boolean mbShowInput = false;
	private boolean mIsEmoShow = false;
	private Handler qv_sendMsgHdl = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
				case 3:
					// The input bar counts as shown once it is taller than a tenth of the screen:
					// on a 1920 px screen that is above 192 px. Until then this re-checks every
					// 100 ms with no limit.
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
					// The soft keyboard is forced 100 ms after the input is shown, in case 2.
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
	private View.OnClickListener qv_Toolbar_listener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			switch (v.getId()) {
				case R.id.imgbtn_smile:
					mIsEmoShow = !mIsEmoShow;
					// Showing emoticons hides the keyboard but keeps focus on the edit text, so
					// typing resumes in place.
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
					SharedPreferences pref = getSharedPreferences(RoomLayoutInitActivity.class.getSimpleName(), MODE_PRIVATE);
					// The first fly message shows a tip dialog instead of sending. The text is
					// cleared first and handed to the dialog.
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
					// A negative user id means not logged in.
					if (mRoomData.userId < 0) {
						showLoginPromptDlg(2333);
						break;
					}
					if (bTalk2All)
						talkWithUser(false, 0);
					// Sending needs more than one chat target. With one or none the button does
					// nothing.
					if (chatUserIds != null && chatUserIds.size() > 1) {

						String text = mEdtToolbarInput.getText().toString().trim();
						if ("".equals(text)) {
							showToast(getString(R.string.imi_const_tip_talk_msg_notempty));
							// return leaves onClick, so the soft keyboard and panels stay as they
							// are on an empty message.
							return;
						}

						mIME.hideSoftInputFromWindow(mEdtToolbarInput.getWindowToken(), 0);
						mbShowInput = false;
						hideShowingMsgWebView();

						int userid = chatUserIds.get(mChatUserIndex);
						// A negative id at the selected index means that target cannot be messaged
						// yet.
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
						// The input is cleared only after every check passes, so rejected text
						// stays for editing.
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
							// Global speaker mode covers a single message and turns itself off
							// after it.
							mIsSendGlobalSpeakerMsgFlag = false;
							mFlyMsgBtn.setVisibility(View.VISIBLE);
						} else {
							qv_sendMsg(mRoomData.encodeMessage(text), userid, fullname, mUid, AppConfig.getUserInfo(RoomLayoutInitActivity.this).sessionToken);
							// Hides the emoticon panel 100 ms later, once the input bar height can
							// be checked (case 0).
							qv_sendMsgHdl.sendEmptyMessageDelayed(0, 100);
						}
						hideInputEmotion();
					}
					break;
				case R.id.iv_clear_content:
					mEdtToolbarInput.setText("");
					mEdtToolbarInput.setHint("");
					// Clearing returns to broadcast mode: target index 0, whisper off, fly button
					// enabled.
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
	// 礼物框显示隐藏标志
	private boolean qv_isGiftShow = false;
	/////////////////////////////////////
	//////////// 私聊部分逻辑   ////////////
	private boolean bTalk2All = true; // 是否为广播
	private View.OnTouchListener tabTouchListener = new View.OnTouchListener() {

		@Override
		public boolean onTouch(View v, MotionEvent event) {
			if (mGiftPanel != null && mGiftPanel.getShow()) {
				mGiftPanel.dismiss();
			}
			hideInputEmotion();
			// Returns false so the touch still reaches the tab after the panels are closed.
			return false;
		}
	};
	private boolean is_giftViewShow = false;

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
			updateGiftGoldBean();
			mEggsNumText.setText(AppConfig.totalEggTimes + "");
			resultType = type;
			lotteryData = coin;
			Logger.e("gaoxin", "****json return result***\n" + "resultType=" + resultType + " lotteryData=" + lotteryData);
			// Type 0 means no prize, so no popup task is queued.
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
	List<RoomLayoutInitActivity.AlertBroadcastTask> threads = new ArrayList<>();
	private int threadFinishedCount = 0;
	private int count = 0;
	Handler popHandler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
				case 101:
					if (threads.size() > count) break;
					// Popups run one at a time: 101 starts the task at threadFinishedCount unless
					// it already sent its alert.
					if (threadFinishedCount < threads.size() && !threads.get(threadFinishedCount).alertSent) {
						// 启动开线程
						new Thread(threads.get(threadFinishedCount)).start();// 开始弹窗
					}
					break;
				case 67:
					// 67 closes the current popup, moves to the next task and posts 101 to start
					// it.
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
	int sendNum = 0;
	List countList = new LinkedList<String>();
	/**
	 * These codes belong to mEggHandler only and overlap with other handlers' codes.
	 */
	private final int MSG_ADD_EGGS_PROCESS = 0;
	private final int MSG_UPDATE_EGGS_INFO = 1;
	private final int MSG_EGGS_NET_ERROR = 2;
	private final int MSG_ADD_EGGS_RESULT = 3;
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
										// -2 marks a finished cycle whose free-hammer request is
										// in flight. MSG_UPDATE_EGGS_INFO treats any negative step
										// as "no cycle running" and uses -2 to tell that one has
										// just ended.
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
					if (AppConfig.leftGainEggNum <= 0) {
						mEggsBar.setVisibility(View.VISIBLE);
						mEggsProcess.setBackgroundResource(R.drawable.ivp_common_egg_hamer_10);
						// Only step 10 sets -2, so this toast appears only when a completed cycle
						// used up the last free hammer, not on an update with no cycle behind it.
						if (mCurrentGainEggStep == -2) {
							showToast(getString(R.string.imi_egg_free_hamer_collar_end));
						}
					} else if (mCurrentGainEggStep < 0) {
						mEggsBar.setVisibility(View.VISIBLE);
						mCurrentGainEggStep = 0;
						mEggsProcess.setBackgroundResource(R.drawable.ivp_common_egg_hamer_0);
						mCurrentGainEggTime = AppConfig.getGainEggTime();
						// With a gain time of 0 or less no tick is scheduled. The bar stays on
						// frame 0 and the step stays at 0, so later updates do not restart it.
						if (mCurrentGainEggTime > 0) {
							mEggHandler.sendEmptyMessage(MSG_ADD_EGGS_PROCESS);
							Logger.d("RoomLayoutInitActivity", "MSG_ADD_EGGS_PROCESS 0");
						}
					}
					break;
				case MSG_ADD_EGGS_RESULT: {
					String data = (String) msg.obj;
					Logger.d("RoomLayoutInitActivity", "==> ADD_EGGS return: data = " + data);
					// The bare strings 1, 2 and 3 are handled as failed requests, not JSON bodies.
					// They are dropped with no retry, which leaves the step at -2.
					if (data.equals("1") || data.equals("2") || data.equals("3")) {
						Logger.d("RoomLayoutInitActivity", "[notifyUserActivity] error! = " + data);
						break;
					}
					try {
						JSONObject json = new JSONObject(data);
						if (json.getString("code").equals("200")) {
							JSONObject jobj = json.getJSONObject("data");
							// Result 0 zeroes the remaining count, so the update below shows the
							// full hammer and starts no new cycle.
							if (jobj.getInt("result") == 0) {
								AppConfig.leftGainEggNum = 0;
							} else {
								AppConfig.totalEggTimes = jobj.getInt("totalTimes");
								AppConfig.leftGainEggNum = jobj.getInt("reqTimesLeft");
							}
							mEggController.eggView.refresh();
							mEggsNumText.setText("" + AppConfig.totalEggTimes);
							// The one-second delayed update decides whether another cycle starts
							// or the bar stays full.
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
	private Handler mAudienceHandler = new Handler();
	// refreshes the audience page every 30 seconds while it is visible
	private Runnable mAudienceRunnable = new Runnable() {
		@Override
		public void run() {
			// Refreshes only while page 2 is showing and the activity is in the foreground.
			if (mViewPager.getCurrentItem() == 2 && bIsForeground) {
				mAudiencePanel.clear();
				mAudiencePanel.requestPage(0, 1);
			}
			// Rescheduled even when the refresh is skipped, so the loop runs until its callbacks
			// are removed.
			mAudienceHandler.postDelayed(this, 30000);
		}
	};
	private ArrayList<GuardUser> mGuardUserList = new ArrayList<>();
	private Handler mGodWealthHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// obj must be an Integer.
			int value = (Integer) msg.obj;
			mGiftPanel.setGodWealth(value);
		}
	};
	private String mMallNew = "";
	private List<ActivityInfo> mActivitiesInfosList = new ArrayList<>();
	private int mFreeGiftPocessProgress = 0;
	private int mfastGiftId = 1921;
	private int mfastGiftNum = 1;
	private int mIsFromStore = 1;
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
	private View.OnLongClickListener mFastGiftLongClickListener = new View.OnLongClickListener() {
		@Override
		public boolean onLongClick(View v) {
			Logger.d("RoomLayoutInitActivity", "mFastGiftLongClickListener:");
			mTvFastGiftGold.setVisibility(View.VISIBLE);
			mFastClickLongClick = true;
			// A long press starts repeat sending after 100 ms. mFastGiftRunnable then sends once a
			// second.
			mFreeGiftProgressBar.postDelayed(mFastGiftRunnable, 100);
			return true;
		}
	};
	private String mCurShowText = "";

	public RoomLayoutInitActivity() {
		mFastGiftRunnable = new Runnable() {
			@Override
			public void run() {
				if (!isFinishing()) {

					if (mGiftPanel != null) {
						mGiftPanel.sendGift(mfastGiftId, mfastGiftNum, mIsFromStore, true);
						// Repeats every second while the activity is not finishing. It stops on
						// its own only when the gift panel is missing.
						mFreeGiftProgressBar.postDelayed(this, 1000);
					} else {
						showToast(R.string.toast_gift_loading_tip);
					}

				}
			}
		};
		mHonorRankList = new ArrayList<>();
	}
}
