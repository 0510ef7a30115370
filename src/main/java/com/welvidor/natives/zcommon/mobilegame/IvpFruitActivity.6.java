package com.welvidor.natives.zcommon.mobilegame;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import androidx.viewpager.widget.ViewPager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.welvidor.librtmpwrapper.RtmpWrapper;
import com.welvidor.natives.ivp.R;
import com.welvidor.natives.zcommon.AppConfig;
import com.welvidor.natives.zcommon.BaseActivity2;
import com.welvidor.natives.zcommon.IvpProfileActivity;
import com.welvidor.natives.zcommon.chatroom.ChatRoomCallback;
import com.welvidor.natives.zcommon.chatroom.ChatRoomData;
import com.welvidor.natives.zcommon.chatroom.ChatRoomMsgReceiver;
import com.welvidor.natives.zcommon.chatroom.dialog.ChatTipDialog;
import com.welvidor.natives.zcommon.chatroom.listener.ChatConnCallback;
import mainpage.ChatMessageListener;
import com.welvidor.natives.zcommon.chatroom.ui.AudiencePanel;
import com.welvidor.natives.zcommon.chatroom.ui.EnterAnimation;
import com.welvidor.natives.zcommon.entity.UserCardInfo;
import com.welvidor.natives.zcommon.mobilegame.adapter.FruitPageAdapter;
import com.welvidor.natives.zcommon.ui.ChatDialogHelper;
import com.welvidor.natives.zcommon.util.ApiParams;
import com.welvidor.natives.zcommon.util.HttpClient;
import com.welvidor.natives.zcommon.util.Logger;
import java.util.HashMap;
import java.util.Timer;
import org.json.JSONException;
import org.json.JSONObject;

public class IvpFruitActivity extends BaseActivity2 implements ViewPager.OnPageChangeListener, View.OnClickListener
								, RtmpWrapper.ChatFmsConnListener, RtmpWrapper.ChatServiceListener, ChatRoomCallback, ChatMessageListener, ChatConnCallback, ChatRoomMsgReceiver.ChatRoomEventListener, HttpClient.ResponseListener{
	public int REQUEST_LOGIN_CODE;

	public static Activity sInstance;

	public enum ChatConnState {
		CHAT_CONN_UNKOWN, CHAT_CONN_CONNECTING, CHAT_CONN_SUCCESS, CHAT_CONN_FAILED, CHAT_CONN_TIMEOUT
	}

	// 双击退出
	private long exitTimeStampt;

	private boolean mIsEmoShow;

	private boolean isFruitShow;

	private ChatConnState mChatConnState;

	private ChatRoomData mRoomData;

	private ChatRoomMsgReceiver mRoomRecvMsg;

	private ImageButton ib_mute;

	private ImageButton ib_mute2;

	private ImageButton ib_auto;
	private ImageButton ib_more;

	private LinearLayout ll_more;

	private LinearLayout ll_more2;

	private ImageView iv_guide_bg;
	private ImageView iv_guide_bet;
	private ImageView iv_guide_bet_hand;
	private ImageView iv_guide_fruit;
	private ImageView iv_guide_fruit_hand;

	private ViewPager mViewPager;

	/* context menu popwindow */
	private PopupWindow ctxMenuPop;

	private BaseActivity2 mActivity;
	private static EnterAnimation mEnterAnimation;

	private static String mUserData, mMessageFmsUrl;
	private static String mRoomId;
	private static int mHostId;

	private int chatfms_handle = 0;
	private static String g_chatFMS_Url = "";
	private boolean bChatFMSConnected = false;

	private AudiencePanel.AudienceView mAudienceView;
	private AudiencePanel mAudiencePanel;

	private ChatDialogHelper mUiDialog;

	private int isFirst;
	private String mVerifyCode;

	boolean loginInChatroom;

	private Handler mRtmpHandler, mAudienceHandler;
	private Runnable mAudienceRunnable;

	public void dochatFmsConnect() {

		// A zero handle means dochatFmsInit has not produced one yet, so this logs and returns
		// without touching the connection state.
		if (chatfms_handle == 0) {
			Logger.e("chatfms", "dochatFmsConnect with empty handle");
			return;
		}

		// The chat address is the message server base and the room id joined by a slash, so base
		// "a" with room "7" gives "a/7".
		g_chatFMS_Url = String.format("%s/%s", mMessageFmsUrl, mRoomId);

		// The state is set before the native call because the outcome arrives later through
		// onFmsConnResult.
		mChatConnState = ChatConnState.CHAT_CONN_CONNECTING;
		// The callback method name and its JNI descriptor "(ILjava/lang/String;)V" are passed as
		// strings, so they must match the receiving method exactly: one int, one String, void
		// return.
		RtmpWrapper.ivp_rtmp_connect_chatfms(chatfms_handle, g_chatFMS_Url, "chatfms_result_callback", "(ILjava/lang/String;)V", "chatfms_result_callback", "(ILjava/lang/String;)V", AppConfig.getUser(mActivity).userId, AppConfig.getUser(mActivity).userKey, mHostId, "view", mRoomId, 1, "1", "1", mUserData,
				mVerifyCode);

		// A guest who has not logged in is marked on the room data so the room treats them as not
		// logged in.
		if (!loginInChatroom) {
			mRoomData.notLoggedInRoom = true;
		}
	}

	/**
	 * Initialises at most once: a nonzero handle is kept and the call returns false instead of
	 * replacing it.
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

	protected void onAudienceTouch() {
		hideInputEmotion();//点击屏幕头部观众列表且关闭表情列表
	}

	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		// Back is consumed in priority order: fruit gift view, then emoticons, then an open
		// message web view, and only then the exit check.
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
					// The chat room is left and the game state cleared before finish, so no timer
					// or watcher keeps running after the screen closes.
					doChatroomExit();
					cleanGameStatus();
					finish();
				}
			}
			return true;
		}
		return super.dispatchKeyEvent(event);
	}

	//***************************** Fruit *********************************//

	private boolean bAcceptBet;
	private int curBetId, curBetCoin;

	private ImageButton[] iBtns;

	// ------------------------------------------拉霸
	private ImageView[] scrollPics;

	private int speed;// 指轮滚动速度
	private int currentPos;
	// 前进了多少个位置
	private int forwardSteps;
	// 当前灯光位置
	private int stopPos0, stopPos1, stopPos2;
	// 剩余跳动次数
	private int leftSteps;
	//幸运转轮剩余多少转
	private int leftLuckySteps1, leftLuckySteps2;
	// 是否匀速跳动
	private boolean scrolling;

	private boolean pauseFlag,pausePos1Flag;

	private TextView tv0, tv1, tv2, tv3, tv4, tv5;
	public Runnable scrollRbl;
	private Handler scrollHdl;
	private Handler mFruitHandler;


	@SuppressLint("NewApi")
	public void cleanGameStatus() {
		cleanScrollStatus();
		// A value of -1 marks "no lit position"; cleanScrollPic checks for it before indexing
		// scrollPics.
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

	public void cleanScrollPic() {
		if (this.stopPos1 != -1) {
			this.scrollPics[this.stopPos1].setBackgroundResource(0);

		}
		if (this.stopPos2 != -1) {
			this.scrollPics[this.stopPos2].setBackgroundResource(0);
		}
	}

	public void cleanScrollStatus() {
		// The ring has 18 positions, so the position is wrapped to 0..17 before the next round; 40
		// becomes 4.
		currentPos = currentPos % 18;
		Logger.i("IvpFruitActivity", "this round is over,currentPos: "+currentPos);
		// A value of -1 means no steps are pending.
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
	 * Counts ticks so each tick can alternate between two states; the count restarts at zero when
	 * the timer finishes.
	 */
	class BlinkTimer extends CountDownTimer {
		int tickCount;

		protected BlinkTimer() {
			super(0, 0);
		}

		@Override
		public void onFinish() {
			tickCount = 0;
		}

		@Override
		public void onTick(long millisUntilFinished) {
			int i = tickCount % 2;
			tickCount++;
		}
	}

	/**
	 * Reports through mFruitHandler: what 2 carries the response text, what -1 means the response
	 * text was empty.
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

	public void notifyPrize() {
		// The stored flag is cleared before the tip is shown, so the first-prize tip appears only
		// once per user.
		if (isFirst == 1 && AppConfig.isFruitFirstPrize(mActivity, mRoomData.userId)) {
			String message;
			AppConfig.setFruitFirstPrize(mActivity, mRoomData.userId, false);
			message = getString(R.string.imi_fruit_first_prize);
			ChatTipDialog.showTip(mRoomData.pushId, message, true, this);
			ChatTipDialog.showTipDialog(mRoomData.pushId, message, true, this);
		}
	}

	public void getBalance() {
		getMoney();
	}

	/**
	 * Positions wrap modulo 18, so on = 21 lights position 3. Flag 0 shows only that position with
	 * the positive image. Any other flag shows it reversed, keeps stopPos0 lit and adds stopPos1
	 * once the lucky steps run out. Those indices must not be -1 on that path.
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
		switch (v.getId()) {

		case R.id.btn_profile:
			//跳转到用户详情页面
			Intent intent = new Intent(mActivity, IvpProfileActivity.class);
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
			// Users at level 8 or above get the ll_more panel and everyone else gets ll_more2.
			// rl_fruit closes whichever one is open.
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
			// This uses the same mute setting as ll_fruit_mute but updates the ib_mute2 icon.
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

	private FruitEventWatcher mEventWatcher;

	@Override
	public void onFetchResult(Message msg) {
		// A message with what 0 is ignored.
		if (msg.what != 0) {
			String data = (String)msg.obj;

			if (301 == msg.what) {
				Logger.i("IvpFruitActivity", "000 fruit bet return: data = " + data);
				// An empty bet response is shown as status -999 for the fruit id in arg1.
				if (data.equals("")) {
					Logger.e("IvpFruitActivity", "000 bet http error, bet fruitId:= " + msg.arg1);
					showBetStatus(-999, msg.arg1);
					return;
				}
				try {
					JSONObject msgBody = new JSONObject(data);
					int result = msgBody.getInt("result");
					// The response is parsed first but dropped if the activity has stopped, so no
					// bet UI is updated while it is in the background.
					if (bOnStop) {
						Logger.i("TAG", "user bet http return,while now is onstop");
						return;
					}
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
					// The card dialog opens only when arg1 is 0 and it is not already showing, so
					// repeated responses do not stack dialogs.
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

	private FruitPageAdapter fruitPageAdapter;

	private boolean bOnStop;
	private Timer myTimer;

	@Override
	public void onNewPrivateMessageReceived() {
		// The new-message tip is shown only when page 1 is not the current page.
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

	@Override
	protected void onDestroy() {
		super.onDestroy();
		Logger.d("IvpFruitActivity", "==> onDestroy()");

		dochatFmsRel();

		mRoomData.release();
		// mEnterAnimation is static and outlives this activity, so its listener is cleared to stop
		// it from referring to the destroyed screen.
		if (mEnterAnimation != null)
			mEnterAnimation.listener = null;

		cleanGameStatus();
		sInstance = null;
	}

	@Override
	public void onFmsConnResult(int success) {
		// Any positive value counts as connected. The audience list loads at once and a refresh is
		// scheduled 30000 ms (30 s) later.
		if (success > 0) {
			Logger.d("IvpFruitActivity", "==> [conn]: chatServer Conn Success");
			bChatFMSConnected = true;
			mAudiencePanel.loadAudience(0, 0);

			mAudienceHandler.postDelayed(mAudienceRunnable, 30000);
		} else {
			Logger.d("IvpFruitActivity", "==> [conn]: chatServer Conn Failed!!!");
			bChatFMSConnected = false;
		}

		// Both outcomes are forwarded to mRtmpHandler as what 1, with the raw result in arg1.
		Message msg = new Message();
		msg.what = 1;
		msg.arg1 = success;
		mRtmpHandler.sendMessage(msg);
	}
}
