package com.welvidor.natives.zcommon.chatroom;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.welvidor.librtmpwrapper.RtmpWrapper;
import com.welvidor.natives.ivp.R;
import com.welvidor.natives.zcommon.AppConfig;
import com.welvidor.natives.zcommon.BaseActivity2;
import com.welvidor.natives.zcommon.chatroom.listener.ChatConnCallback;
import mainpage.ChatMessageListener;
import com.welvidor.natives.zcommon.chatroom.ui.AudiencePanel;
import com.welvidor.natives.zcommon.chatroom.ui.AwardPopup;
import com.welvidor.natives.zcommon.chatroom.ui.GuardPanel;
import com.welvidor.natives.zcommon.entity.ActivityInfo;
import com.welvidor.natives.zcommon.entity.GuardUser;
import com.welvidor.natives.zcommon.entity.UserCardInfo;
import com.welvidor.natives.zcommon.ui.ChatDialogHelper;
import com.welvidor.natives.zcommon.ui.HonorFansDialog;
import com.welvidor.natives.zcommon.util.Analytics;
import com.welvidor.natives.zcommon.util.ApiParams;
import com.welvidor.natives.zcommon.util.HttpClient;
import com.welvidor.natives.zcommon.util.Logger;
import com.welvidor.natives.zcommon.util.PrefsStore;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.libsdl.app.AlphaRenderer;
import org.libsdl.app.GiftThread;
import org.libsdl.app.SDLActivity;
import org.xutils.common.util.LogUtil;

public class RoomLayoutInitActivity extends BaseActivity2 implements ViewPager.OnPageChangeListener, View.OnClickListener,
		RtmpWrapper.RtmpConnectListener, RtmpWrapper.RtmpListenerExt, RtmpWrapper.RtmpStatusListener, ChatRoomCallback,
		ChatMessageListener, ChatConnCallback, HttpClient.ResponseListener,
     AlphaRenderer.b_2, GiftThread.a_2 {

	public static BaseActivity2 mActivity;

	private org.libsdl.app.b_2 mSDLSurface;
	private TextView mVideoBufferTip;


	private boolean bRoseSelect = false;

	/** 已连接聊天服务器 */
	private boolean bChatFMSConnected = false;

	private enum ChatConnState {
		CHAT_CONN_UNKOWN, // 未知状态
		CHAT_CONN_CONNECTING, // 连接中
		CHAT_CONN_SUCCESS, // 连接成功
		CHAT_CONN_FAILED, // 连接失败
		CHAT_CONN_TIMEOUT
		// 连接超时
	};

	private String mFmsUrl;
	private String mPlayUrl;

	private String mRoomId;
	private int mUid;
	private int mHostId;
	private ChatRoomData mRoomData;

	private HonorFansDialog mHfDialog;

	private AudiencePanel mAudiencePanel;
	AwardPopup mAwardPopup;
	private ChatDialogHelper mUiDialog;
	private GuardPanel mGuardPanel;
	private ImageView mIvShakeRed;

	private Vector<GiftThread> mGiftPlayStack;

	private Handler mRtmpHandler;
	private Handler mAudienceHandler;
	private Runnable mAudienceRunnable;
	private ArrayList<GuardUser> mGuardUserList;
	private Handler mGodWealthHandler;
	private String mMallNew;
	private List<ActivityInfo> mActivitiesInfosList;

	@Override
	public void onEggStartShow(int width) {
	}

	private ChatRoomMsgReceiver mRoomRecvMsg;
	private ChatConnState mChatConnState;

	/**
	 * Holds the activity weakly, so a pending post does not keep it alive. The post does nothing
	 * once the activity has been collected.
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
				activity.setFreeGiftBarProgress(activity.mFreeGiftPocessProgress, -1);
			}
		}
	}

	// 发送弹窗广播，1秒后通知handler
	class AlertPopRunnable implements Runnable {
		/**
		 * Set once run() has executed.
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
			// Message 67 reaches the handler 1000 ms after the broadcast is sent.
			Message message = handler.obtainMessage(67, null);
			handler.sendMessageDelayed(message, 1000L);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		LogUtil.d("leakoncreate");
		super.onCreate(savedInstanceState);
		// Window features must be requested before setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setRequestedOrientation(android.content.pm.ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

		// The layout must be set before the init calls below, which work on its views.
		setContentView(R.layout.ivp_common_chatroom_windows);
		mActivity = new WeakReference<BaseActivity2>(this).get();
		mRoomData = new ChatRoomData();
		mRoomData.userId = AppConfig.getInstance(this).userId;

		initScreenData();
		addVideoSurface();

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

		// The chat connection state starts as unknown on every create.
		mChatConnState = ChatConnState.CHAT_CONN_UNKOWN;

		Logger.d("RoomLayoutInitActivity", "==> onCreate()");
		// 埋点：用户居住时间
		Analytics.trackCustomBeginEvent(this, "ivp_room_residence_time");

		mGiftPlayStack = mRoomRecvMsg.getGiftPlayStack();

		bRoseSelect = getIntent().getBooleanExtra("roseSelect", false);

		initShakePanel();

		handleRoomGuideView();

		initVideoRightBar();

        reqEnterChatroom(ApiParams.ENTER_CHATROOM);
	}

	@Override
	protected void onDestroy() {
		// Room resources are released before the base class tears down.
		onRelease();
		super.onDestroy();

		LogUtil.d("leakon destroy");
	}

	@Override
	public void onDownMic(final String uid, String streamName) {
		// Reacts only to the stream being played, matched as "fms/room/stream". For example,
		// mFmsUrl "F", room "12" and stream "s" must equal mPlayUrl "F/12/s".
		if (String.format("%s/%s/%s", mFmsUrl, mRoomId, streamName).equals(mPlayUrl)) {
			SDLActivity.onDestroy();
			// Posted rather than run inline, so the view changes happen in a later message on
			// mRtmpHandler, after SDLActivity.onDestroy has returned.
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

	@Override
	public void onFetchResult(Message msg) {
		// what == 0 is ignored. msg.obj must be non-null, because only JSONException is caught
		// below.
		if (msg == null || msg.what == 0) {
			return;
		}
		int msgId = msg.what;

		JSONObject resp;
		try {
			Logger.d("RoomLayoutInitActivity", "MSGID =" + msgId +",data = "+msg.obj.toString());
			resp = new JSONObject(msg.obj.toString());
			// Either code 200 or result 1 counts as success.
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
						// arg1 == 0 opens the user info dialog. Any other arg1 opens the honor
						// fans dialog with arg1 stored as the uid.
						if (msg.arg1 == 0) {
							// The dialog is reused while it exists. Its dismiss listener clears
							// the field, so the next response builds a new one.
							if (mUiDialog == null) {
								mUiDialog = new ChatDialogHelper(this,
										R.style.GiftStarDialog, new ChatDialogHelper.OnUserInfoActionListener() {
									@Override
									public void onUserInfoAction(int action) {
										RoomLayoutInitActivity.this.onUserInfoAction(action);
									}
								});
								mUiDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {

									@Override
									public void onDismiss(DialogInterface dialog) {
										mUiDialog = null;
									}
								});
							}
							// While the dialog is showing, a second response is dropped and its
							// content is not refreshed.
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
						if (list.length() > 0) {
							// A malformed entry is still added, with whatever fields were set
							// before the exception. The list is appended to and never cleared
							// here, so repeated responses accumulate entries.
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
						// Runs even when the list is empty.
						initGuardPanel();
						break;
					}
					case 2109: {
						showToast(getString(R.string.imi_guard_succ));
						if (mGuardPanel != null) {
							GuardUser guard = new GuardUser();
							guard.setUid(mUid);
							guard.setNickname(AppConfig.getInstance(this).nickname);
							guard.setAvatar(AppConfig.getInstance(this).avatar);
							// After a successful purchase the current user is added locally as a
							// type 1 guard, without re-fetching the list.
							guard.setType(1);
							mGuardPanel.addGuard(guard);
						}
						break;
					}
					case 2124: {
						JSONObject data13 = resp.getJSONObject("data");
						int motherGodWealth = data13.getInt("userGodWealth");
						Message msg2 = new Message();
						// what is 0 and obj carries the boxed int for the god wealth handler.
						msg2.obj = motherGodWealth;
						msg2.what = 0;
						mGodWealthHandler.sendMessage(msg2);
						break;
					}
					case 2161: {
						JSONObject data2 = resp.getJSONObject("data");
						AppConfig.festivalNeedTimer = data2.optInt("needTimer");
						Logger.i("RoomLayoutInitActivity", "AAA festivalNeedTimer: " + AppConfig.festivalNeedTimer);
						// needTimer 1 starts the 2191 polling chain handled below.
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
						// With no cached activities JSON, the red dot keeps whatever visibility it
						// had.
						if (AppConfig.activitiesJson != null && !AppConfig.activitiesJson.equals("")){
							JSONArray activities = resp.getJSONObject("data").optJSONArray("activities");
							JSONArray list2 = new JSONArray(AppConfig.activitiesJson);
							mActivitiesInfosList.clear();
							if (activities != null && list2 != null) {
								for (int i = 0; i < activities.length(); i++) {
									ActivityInfo a = new ActivityInfo();
									a.setId(activities.getJSONObject(i).optInt("id"));
									a.setUpdateTime(activities.getJSONObject(i).optString("updateTime"));
									// Entries are paired by index with AppConfig.activitiesJson.
									// list2 needs at least as many entries as activities, or
									// getJSONObject throws and the rest of this response is
									// dropped by the outer catch.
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
								// Only the first two activities are compared against their stored
								// "activeRed" times.
								if (i == 1) {
									break;
								}
							}

							// The red dot is hidden only when the mall value equals the stored
							// "mallRed" and neither checked activity has a changed updateTime.
							// optString gives "" for a missing key, so mMallNew is never null
							// here.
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
						// Polls while the server reports time left: seconds = 90 re-requests 2191
						// after 90000 ms. Each reply schedules the next one, so polling stops only
						// once seconds is 0 or less.
						Logger.i("RoomLayoutInitActivity", "AAA timerLeft: " + count);
						if (count > 0) {
							new Handler().postDelayed(new Runnable() {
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

	@Override
	public void onFmsConnResult(int result) {
		// A positive result counts as connected. The audience list is fetched now, and
		// mAudienceRunnable is posted to run 30 s later.
		if (result > 0) {
			Logger.d("RoomLayoutInitActivity", "==> [conn]: chatServer Conn Success");
			bChatFMSConnected = true;
			mAudiencePanel.requestAudienceList(0, 0);
			mAudienceHandler.postDelayed(mAudienceRunnable, 30000L);
		} else {
			Logger.d("RoomLayoutInitActivity", "==> [conn]: chatServer Conn Failed!!!");
			bChatFMSConnected = false;
		}
		// The result is always forwarded to mRtmpHandler as what 1, whether it succeeded or
		// failed.
		Message message = new Message();
		message.what = 1;
		message.arg1 = result;
		mRtmpHandler.sendMessage(message);
	}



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
				// refresh runs on this background thread, not on the UI thread.
				webRoomActivity.webRoomPageAdapter.refresh(forceRefresh);
			}
		}
	}




		private class ConnectivityReceiver extends BroadcastReceiver {
			@Override
			public void onReceive(Context context, Intent intent) {
				if (intent.getAction().equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
					ConnectivityManager connectMgr = (ConnectivityManager) context.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
					NetworkInfo mobNetInfo = connectMgr.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
					NetworkInfo wifiNetInfo = connectMgr.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
					// Exits only when both the mobile and the wifi info exist and are
					// disconnected. If either network type is absent (null), nothing happens.
					if (mobNetInfo != null && !mobNetInfo.isConnected()) {

						if (wifiNetInfo != null && !wifiNetInfo.isConnected()) {
							Logger.e("RoomLayoutInitActivity", "==> disconnected");

							showToast("\u7f51\u7edc\u8fde\u63a5\u5df2\u65ad\u5f00");
							// 处理网络断开
							doChatroomExit();
						}
					}
				}
			}
		}


	public interface ScreenStateListener {
		/** 屏幕被关闭 */
		void onScreenOff();

		/** 屏幕被打开 */
		void onScreenOn();

		/** 屏幕被解锁 */
		void onUserPresent();
	}

}
