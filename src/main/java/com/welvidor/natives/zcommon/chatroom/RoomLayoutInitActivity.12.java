package com.welvidor.natives.zcommon.chatroom;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Message;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;

import com.welvidor.librtmpwrapper.RtmpWrapper;
import com.welvidor.natives.ivp.R;
import com.welvidor.natives.zcommon.AppConfig;
import com.welvidor.natives.zcommon.BaseActivity2;
import com.welvidor.natives.zcommon.FreeGiftStatusListener;
import com.welvidor.natives.zcommon.IvpZoneDetailActivity;
import com.welvidor.natives.zcommon.chatroom.adapter.WebRoomPageAdapter;
import com.welvidor.natives.zcommon.chatroom.listener.ChatConnCallback;
import mainpage.ChatMessageListener;
import com.welvidor.natives.zcommon.chatroom.ui.AudiencePanel;
import com.welvidor.natives.zcommon.chatroom.ui.GiftPanel;
import com.welvidor.natives.zcommon.chatroom.ui.GuardPanel;
import com.welvidor.natives.zcommon.chatroom.util.ChatDialogHelper;
import com.welvidor.natives.zcommon.chatroom.util.MessageFormatter;
import com.welvidor.natives.zcommon.util.ApiParams;
import com.welvidor.natives.zcommon.util.HttpClient;
import com.welvidor.natives.zcommon.util.Logger;
import com.welvidor.natives.zcommon.util.ShakeListener;
import com.welvidor.natives.zcommon.ui.CustomDialog;
import com.welvidor.natives.zcommon.ui.NumberCircleProgressBar;

import java.lang.ref.WeakReference;
import org.libsdl.app.AlphaRenderer;
import org.libsdl.app.GiftThread;
import org.libsdl.app.SDLActivity;

public class RoomLayoutInitActivity extends BaseActivity2 implements ViewPager.OnPageChangeListener,
		View.OnClickListener, RtmpWrapper.RtmpConnectListener, RtmpWrapper.RtmpListenerExt,
		RtmpWrapper.RtmpStatusListener, ChatRoomCallback,
		ChatMessageListener, ChatConnCallback, HttpClient.ResponseListener, AlphaRenderer.b_2,
		GiftThread.a_2
	{

private boolean isInfoBarShow;
	private ShakeListener mShakeListener;

	private ChatRoomData mRoomData;

	private int mUid;
	private String mRoomId;
	private String mHostNick;
	/**
	 * Kept between 0 and 100 in steps of 5 by FreeGiftProgressRunnable.
	 */
	private int mFreeGiftPocessProgress;

	private FreeGiftStatusListener mOnFreeGiftStatusListener;

	private ChatConnState mChatConnState;
	/**
	 * Guards releasing the chat RTMP handle in ChatFmsThread.
	 */
	private byte[] lock;


	public Handler mEnterRoomHandler;


	private int chatfms_handle;
	/**
	 * Set true to make ChatFmsThread leave its wait and read loops.
	 */
	private boolean bchatfmsReleasing;

	private NumberCircleProgressBar mFreeGiftProgressBar;

	private ScreenStateListener mScreenStateListener;
	private RoomBroadcastReceiver mScreenReceiver;
	private SDLActivity mSoftPlayer;

	private WebRoomPageAdapter webRoomPageAdapter;
	private Handler webViewHandler;
	private String mCurShowText;

	private AudiencePanel mAudiencePanel;
	private AudiencePanel.AudienceView mAudienceView;
	private GiftPanel mGiftPanel;
	private GuardPanel mGuardPanel;
	
	@Override
	protected void onStop() {
		super.onStop();
		Logger.debug("RoomLayoutInitActivity", "==> onStop()");

		if (mSoftPlayer != null) {
			mSoftPlayer.onStop();
		}

		// Called after the soft player is stopped, even when there is no player.
		AlphaRenderer.nativeDone();
	}

	public void onUpdateMsg() {
		Logger.debug("RoomLayoutInitActivity", "==> onUpdateMsg");

		MessageFormatter.initMsgView(mRoomData.headerMsgs, this);
		MessageFormatter.initMsgView(mRoomData.chatMsgs, this);
		MessageFormatter.initMsgView(mRoomData.sideMsgs, this);

		String text = "";
		// A loginUserId of 0 or less counts as not logged in here. Either welcome text goes to
		// both the chat and side lists.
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

		// Only channel id 1110 gets the extra line. The network type picks which of the two
		// address strings is used.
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

	@Override
	public void onUserExist(final int userId) {
		// Posted to mEnterRoomHandler. The room is left only when the reported id is the logged-in
		// user.
		mEnterRoomHandler.post(new Runnable() {
			@Override
			public void run() {
				if (AppConfig.getUserInfo(RoomLayoutInitActivity.this).userId == userId) {
					doChatroomExit();
				}
			}
		});
	}


	@JavascriptInterface
	public void onWelcomeNewUserItemClick(int itemIndex) {
		switch (itemIndex) {
		case 0:
			// Panel and view calls must run on the UI thread, for the same reason.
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
		// @JavascriptInterface methods are called on a WebView thread, not the UI thread, so the
		// work is posted to a handler.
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

					// A count of 0 or less, or one equal to the logged-in user id, is ignored.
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
					// Everything after the prefix must parse as an int photo id.
					photoValue = cmd.substring("quavevo_photo:".length());

					Logger.debug("RoomLayoutInitActivity", "value:"+photoValue);

					Intent intent = new Intent(RoomLayoutInitActivity.this, IvpZoneDetailActivity.class);
					intent.putExtra("photoId", Integer.parseInt(photoValue));
					startActivity(intent);
				}
			}
		});
	}
	


	/** 网络断开时退出房间 */
	private class ConnectivityReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			if (intent.getAction().equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
				ConnectivityManager manager = (ConnectivityManager) context.getApplicationContext().getSystemService(
						Context.CONNECTIVITY_SERVICE);
				NetworkInfo mobileNetwork = manager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
				NetworkInfo wifiNetwork = manager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);

				// The room is exited only when both mobile and wifi NetworkInfo exist and neither
				// is connected. If either is null, as on a device with no mobile network, nothing
				// happens.
				if (mobileNetwork != null && !mobileNetwork.isConnected()) {
					if (wifiNetwork != null && !wifiNetwork.isConnected()) {
						Logger.error("RoomLayoutInitActivity", "==> disconnected");
						showToast("网络连接已断开");
						doChatroomExit();
					}
				}
			}
		}
	}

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

	public void setAudiencePanelAndView (AudiencePanel panel, AudiencePanel.AudienceView view){
		this.mAudienceView=view;
		this.mAudiencePanel=panel;
	}
	
	
	@Override
	public void setFreeGiftStatusListener(FreeGiftStatusListener listener) {
		mOnFreeGiftStatusListener = listener;
		// The current progress is pushed to the new listener immediately. The listener must be
		// non-null.
		mOnFreeGiftStatusListener.update(mFreeGiftPocessProgress, -1, false);
	}



	/**
	 * Marks the alert as sent, broadcasts the action SendBroadAlertPop listens for, then sends
	 * message 67 to the given handler 1000 ms later.
	 */
	class AlertBroadcastTask implements Runnable {

		boolean alertSent = false;
		private Handler handler;

		public AlertBroadcastTask(Handler handler) {
			this.handler = handler;
		}

		@Override
		public void run() {

			alertSent = true;
			Intent intent = new Intent();
			intent.setAction("com.welvidor.natives.zcommon.chatroom.SendBroadAlertPop");
		    sendBroadcast(intent);

			Message message = handler.obtainMessage(67, null);

			handler.sendMessageDelayed(message, 1000);

		}
	}

	int resultType;
	int lotteryData;
	com.welvidor.natives.zcommon.chatroom.ui.AwardPopup mAwardPopup;

	public class SendBroadAlertPop extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {

			Logger.error("RoomLayoutInitActivity", "test print to popwindow");
			// Uses resultType and lotteryData as they are when the broadcast arrives. mAwardPopup
			// must already be set.
			mAwardPopup.show(RoomLayoutInitActivity.this, resultType, lotteryData);
		}
	}

	public void setInfoDialogDimens(Dialog dialog) {
		WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
		// Sizes are in dp scaled by density. For example, a density of 2.0 gives 680 x 840 px.
		lp.width = (int) (340 * AppConfig.density); //设置宽度
		lp.height = (int) (420 * AppConfig.density); //设置高度
		dialog.getWindow().setAttributes(lp);
	}

	public void setmCurShowText (String text){
		this.mCurShowText = text;
	}
	
	@Override
	public void showBalancePromtDlg(String tip) {
		// Users who have never paid get the first-charge popup instead of the balance prompt.
		if (AppConfig.getUserInfo(this).payCount == 0) {
			showFirstChargePop();
		} else {
			super.showBalancePromtDlg(tip);
		}
	}

	/** 取消亮屏，熄屏的监听 */
	public void stopScreenStateUpdate() {
		// Nulled after unregistering so that a second call does nothing. Unregistering the same
		// receiver twice throws IllegalArgumentException.
		if (mScreenReceiver != null) {
			unregisterReceiver(mScreenReceiver);
			mScreenReceiver = null;
		}
	}

	/** 亮屏、熄屏的监听 */
	private class RoomBroadcastReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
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

		/** 亮屏熄屏监听器 */
	public interface ScreenStateListener {
		public void onScreenOn();

		public void onScreenOff();

		public void onUserPresent();
	}

	/**
	 * Holds the activity weakly so that a pending post does not keep a closed room alive.
	 */
	static class FreeGiftBarRunnable implements Runnable {  
        
        private WeakReference<RoomLayoutInitActivity> activityRef;  
          
        public FreeGiftBarRunnable(RoomLayoutInitActivity activity) {  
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
	

	/**
	 * Each run adds 5 and reposts itself after 9000 ms, so progress goes from 0 to 100 in 20 runs,
	 * about 180 s. It stops reposting once the activity is finishing or has been collected.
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
				// The bar is drawn at 100 first. Only then is the request sent and progress reset
				// to 0.
				if (activity.mFreeGiftPocessProgress >= 100) {
					String url = ApiParams.freeGiftRequest(activity.mUid, activity.mRoomId).toString();
					HttpClient  httpClient = HttpClient.getInstance(activity, activity);
					httpClient.request(2178, url, 0, null);
					activity.mFreeGiftPocessProgress = 0;

					// One second later the bar is redrawn with the reset value, so 100 stays
					// visible for about a second.
					activity.mFreeGiftProgressBar.postDelayed(new FreeGiftBarRunnable(activity), 1000);
				}


				activity.mFreeGiftProgressBar.postDelayed(this, 9000);

			}
            }  
        }  

	}  
	

	/**
	 * Shake handling dismisses the guard panel and the info bar, then opens the shake panel.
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
		
		// The listener is stopped and restarted 500 ms later, so shakes within that window are not
		// reported. new Handler() needs a Looper on the thread that calls onShake.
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
	 * Runs the chat RTMP session on its own thread: init, connect, wait out the connecting state,
	 * then read until the connection ends or a release is requested. The activity is held weakly,
	 * but once fetched it stays strongly referenced until run() returns.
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
		
		// The handle is copied before the state turns to CONNECTING, and the release flag is
		// cleared so that a stale release request does not end the new session's loops. If init
		// fails, the state is left unchanged and the handle stays 0.
		if (activity.dochatFmsInit()) {
			chatFmsHandle = activity.chatfms_handle;
			activity.bchatfmsReleasing = false;
			activity.mChatConnState = ChatConnState.CHAT_CONN_CONNECTING;
			activity.dochatFmsConnect();
			Logger.info("chatfms", "==> dochatFmsConnect()");
		}

		// This sleeps at least once, for 200 ms, even when the state has already left CONNECTING.
		do {
			try {
				sleep(200);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		} while ((activity.mChatConnState == ChatConnState.CHAT_CONN_CONNECTING)
				&& !activity.bchatfmsReleasing);

		// Read results 0 and 1 keep the loop going, and any other value ends it. rt starts at 0,
		// so one read always happens unless a release is already pending.
		while (((rt == 0) || (rt == 1))
				&& !activity.bchatfmsReleasing)
		{
			rt = RtmpWrapper.ivp_rtmp_read(chatFmsHandle);

			try {
				sleep(100);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}

		// The native release and the zeroing of the handle happen together under the activity's
		// lock.
		synchronized (activity.lock) {
			RtmpWrapper.ivp_rtmp_release(chatFmsHandle);
			chatFmsHandle = 0;
		}

		// rt still being 0 or 1 here means the loop ended because of bchatfmsReleasing, not
		// because of a read result.
		if ((rt == 0) || (rt == 1)) {
			Logger.debug("chatfms", "==> chatfms thread terminated");
		} else {
			Logger.error("chatfms", "==> chatfms disconnected !!! rt = " + rt);
			
		}

            }
		}  
	}
	
	/**
	 * The adapter refresh runs on this background thread, not the UI thread.
	 */
	static class WebRoomRefreshThread extends Thread {  
        
        private boolean forceRefresh = false;//强制刷新 
          
        private WeakReference<RoomLayoutInitActivity> activityRef;  
          
        public WebRoomRefreshThread(RoomLayoutInitActivity activity, boolean force) {  
        	this.forceRefresh = force;  
            activityRef = new WeakReference<RoomLayoutInitActivity>(activity);  
        }  
  
                  
        @Override
        public void run() {  
        	  
            RoomLayoutInitActivity activity = activityRef.get();  
            if(activity != null) {
			activity.webRoomPageAdapter.refresh(forceRefresh);
            }
		}  
	}


	private enum ChatConnState {
		CHAT_CONN_UNKOWN, CHAT_CONN_CONNECTING, CHAT_CONN_SUCCESS, CHAT_CONN_FAILED, CHAT_CONN_TIMEOUT,
	}

}
