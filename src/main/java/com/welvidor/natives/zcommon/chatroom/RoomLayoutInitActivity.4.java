package com.welvidor.natives.zcommon.chatroom;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Message;
import androidx.viewpager.widget.ViewPager;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welvidor.librtmpwrapper.RtmpWrapper;
import com.welvidor.natives.ivp.R;
import com.welvidor.natives.zcommon.AppConfig;
import com.welvidor.natives.zcommon.BaseActivity2;
import com.welvidor.natives.zcommon.IvpNewMissionActivity;
import com.welvidor.natives.zcommon.chatroom.ui.ChatUserMenu;
import com.welvidor.natives.zcommon.chatroom.ui.GiftPanel;
import com.welvidor.natives.zcommon.chatroom.ui.GuardPanel;
import com.welvidor.natives.zcommon.entity.GuardUser;
import com.welvidor.natives.zcommon.mobilegame.EggController;
import com.welvidor.natives.zcommon.ui.CustomDialog;
import com.welvidor.natives.zcommon.ui.NumberCircleProgressBar;
import com.welvidor.natives.zcommon.util.ApiParams;
import com.welvidor.natives.zcommon.util.DensityUtil;
import com.welvidor.natives.zcommon.util.HttpClient;
import com.welvidor.natives.zcommon.util.Logger;
import com.welvidor.natives.zcommon.widget.ClearEditText;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import org.libsdl.app.AlphaRenderer;
import org.libsdl.app.GiftThread;

public class RoomLayoutInitActivity extends BaseActivity2 implements
	ViewPager.OnPageChangeListener, View.OnClickListener,
	RtmpWrapper.RtmpListenerExt, RtmpWrapper.RtmpStatusListener, RtmpWrapper.RtmpConnectListener,
	ChatRoomCallback, ChatClient.ChatMessageListener,
	ChatClient.ChatConnCallback, HttpClient.ResponseListener,
	AlphaRenderer.b_2, GiftThread.a_2
{
	private int mTitleInfoHeight;

	public ChatUserMenu popMenuChatUser;
	private ArrayList<String> chatUserNames;
	private ArrayList<String> chatUserFullNames;
	private static ArrayList<Integer> chatUserIds;

	/**
	 * Fills three parallel lists whose positions must stay aligned, since a menu position indexes
	 * all of them. The order is "all people" (id 0), then an optional default user, then "more"
	 * (id -1).
	 */
	private void initChatUser() {
		chatUserNames = new ArrayList<String>();
		chatUserFullNames = new ArrayList<String>();
		chatUserIds=new ArrayList();
		chatUserNames.add(getString(R.string.imi_const_allpeople));
		chatUserFullNames.add(getString(R.string.imi_const_allpeople));
		chatUserIds.add(0);
		// A default user id of 0 means none. The menu then holds only "all people" and "more".
		if (mRoomData.defaultChatUserId!=0) {
			// The menu shows the name truncated to 16, while the full list keeps the untruncated
			// name at the same position.
			String name = ChatDialogs.TextTruncator.truncate(mRoomData.defaultChatUserName, 16);
			chatUserNames.add(name);
			chatUserFullNames.add(mRoomData.defaultChatUserName);
			chatUserIds.add(mRoomData.defaultChatUserId);
		}
		chatUserNames.add(getString(R.string.imi_const_tip_moremore));
		chatUserFullNames.add(getString(R.string.imi_const_tip_moremore));
		chatUserIds.add(-1);
		mChatUserIndex=0;
		// The menu width is 165dp. The offsets are also dp values converted to px.
		int w = (int)(165*AppConfig.density);
		int[] offset = new int[]{(int)(2*AppConfig.density), (int)(1*AppConfig.density),
				(int)(2*AppConfig.density), (int)(10*AppConfig.density)};
		
		popMenuChatUser = new ChatUserMenu(this, w, -8, offset, 2);
		popMenuChatUser.setItems(chatUserNames);
		popMenuChatUser.setOnItemClickListener(new ChatUserMenu.OnItemClickListener() {
			public void onItemClick(int position) {
				String sendTo = chatUserNames.get(position).toString();
				int id = chatUserIds.get(position);
				// The "more" entry is recognised by both its label and id -1. It switches to tab 2
				// and leaves mChatUserIndex unchanged, so the current chat target stays selected.
				if (sendTo.equals(getString(R.string.imi_const_tip_moremore))&&id==-1) {
					changeTab(2);
				} else {
					mChatUserIndex = position;
					final String all = getString(R.string.imi_const_allpeople);
					// Only choosing "all people" turns private chat off. Picking a named user
					// leaves mRoomData.privateChat as it was.
					if (all.equals(chatUserNames.get(mChatUserIndex))) {
						mRoomData.privateChat = false;
					} 
				}
			}
		});
	}

	EggController mEggController;
	private void initAnim() {
		// The title bar slides in from above by its own height, which is taken as dp and converted
		// to px.
		liveTitleInAnim= new TranslateAnimation(0.0f, 0.0f, -DensityUtil.dip2px(this, mTitleInfoHeight ), 0.0f);
		liveTitleInAnim.setInterpolator(new LinearInterpolator());
		liveTitleInAnim.setDuration(250);
		liveTitleOutAnim= new TranslateAnimation(0.0f, 0.0f, 0.0f, -DensityUtil.dip2px(this, mTitleInfoHeight ));
		liveTitleOutAnim.setInterpolator(new LinearInterpolator());
		liveTitleOutAnim.setDuration(250);
		// The title bar is hidden only after the slide-out ends, so it stays visible while it
		// moves.
		liveTitleOutAnim.setAnimationListener(new Animation.AnimationListener(){
			public void onAnimationEnd(Animation animation){
				rl_title_info_bar.setVisibility(View.GONE);
			}
			public void onAnimationRepeat(Animation animation){}
			public void onAnimationStart(Animation animation){}
		});
		
		// Distance equals the screen height minus a 4:3 area at the top (width * 3 / 4) minus
		// 20dp. For example, 1080x1920 at density 3 gives 1920 - 810 - 60 = 1050 px, so the egg
		// view slides up from that far below.
		int translate = (int)(AppConfig.screenHeight-AppConfig.screenWidth*3/4-20*AppConfig.density);
		mEggController.showAnim=new TranslateAnimation(0.0f,0.0f,translate,0.0f);
		mEggController.showAnim.setInterpolator(new LinearInterpolator());
		mEggController.showAnim.setDuration(200);
		mEggController.showAnim.setAnimationListener(new Animation.AnimationListener(){
			// Runs only if a gift show was requested. It clears that request, marks the gift view
			// as shown and hides ctxGiftView.
			public void onAnimationEnd(Animation animation){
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
			// The gift panel closes as soon as the egg view starts sliding out, not when it
			// finishes.
			public void onAnimationStart(Animation animation){
				if(mGiftPanel!=null&&mGiftPanel.getShow()){
					mGiftPanel.hide();
				}	
			}
		});
	}


	/**
	 * Holds the activity weakly so a posted runnable does not keep it alive. It does nothing once
	 * the activity has been collected.
	 */
	static class FreeGiftBarRunnable implements Runnable {
		private WeakReference<RoomLayoutInitActivity> activityRef;
		
		public FreeGiftBarRunnable(RoomLayoutInitActivity activity) {
			activityRef = new WeakReference<RoomLayoutInitActivity>(activity);
		}
		
		public void run() {
			RoomLayoutInitActivity activity = activityRef.get();
			if (activity != null) {
				activity.setFreeGiftBarProgress(activity.mFreeGiftPocessProgress, -1);
			}
		}
	}

	class AlertBroadcastTask implements Runnable {
		private Handler handler;
		boolean alertSent = false;

		public AlertBroadcastTask(Handler h) {
			handler = h;
		}

		/**
		 * Marks the alert as sent before broadcasting, then posts message 67 to the given handler
		 * one second later.
		 */
		public void run() {
			alertSent = true;
			Intent intent = new Intent();
			intent.setAction("com.welvidor.natives.zcommon.chatroom.SendBroadAlertPop");
			sendBroadcast(intent);
			Message msg2 = handler.obtainMessage(67, null);
			handler.sendMessageDelayed(msg2, 1000);
		}
	}

	/**
	 * The adapter refresh runs on this thread, not on the thread that starts it, and is skipped if
	 * the activity is gone.
	 */
	static class WebRoomRefreshThread extends Thread {
		private WeakReference<RoomLayoutInitActivity> activityRef;
		private boolean forceRefresh = false;

		public WebRoomRefreshThread(RoomLayoutInitActivity activity, boolean refresh) {
			forceRefresh = refresh;
			activityRef = new WeakReference<RoomLayoutInitActivity>(activity);
		}

		public void run() {
			RoomLayoutInitActivity activity = activityRef.get();
			if (activity != null) {
				activity.webRoomPageAdapter.refresh(forceRefresh);
			}
		}
	}

	private enum ChatConnState {
		CHAT_CONN_UNKOWN,
		CHAT_CONN_CONNECTING,
		CHAT_CONN_SUCCESS,
		CHAT_CONN_FAILED,
		CHAT_CONN_TIMEOUT
	}

	private View ctxGiftView;

	private boolean qv_isGiftShow;//控制动画开始
	private boolean is_giftViewShow;//控制动画结束

	private int mUid;
	private String mRoomId;
	private boolean bRoseSelect;
	private ChatRoomData mRoomData;
	private RelativeLayout rl_title_info_bar;
	private ClearEditText mEdtToolbarInput;

	private int mChatUserIndex;
	private TextView mTvChargeDesc0;
	private TextView mTvChargeDesc1;
	private TextView mTvCharge;
	private Button mBtnCharge;
	private Button mBtnNewTask;
	private Button mBtnChargeClose;
	private GuardPanel mGuardPanel;
	private ArrayList<GuardUser> mGuardUserList;
	private PopupWindow mGuideChargePop;
	private TranslateAnimation liveTitleInAnim, liveTitleOutAnim;
	private GiftPanel mGiftPanel;
	private WebView mMsgShowingWebView;

	// 返回消息网页此前是否处于显示状态
	private boolean hideShowingMsgWebView() {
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

	// 网络状态改变广播
	private class ConnectivityReceiver extends BroadcastReceiver {
		public void onReceive(Context context, Intent intent) {
			String action = intent.getAction();
			if (action.equals("android.net.conn.CONNECTIVITY_CHANGE")) {
				ConnectivityManager cm = (ConnectivityManager)context.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
				NetworkInfo mobNetInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
				NetworkInfo wifiNetInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
				
				// Exits the room only when both network infos are present and neither is
				// connected. If the device reports no info for either type, this never fires.
				if (null != mobNetInfo && !mobNetInfo.isConnected() && null != wifiNetInfo && !wifiNetInfo.isConnected()) {
					Logger.e("RoomLayoutInitActivity", "==> disconnected");
					showToast("网络连接已断开");
					doChatroomExit();
				} 
				
			}
		}
	};

	private RelativeLayout mRlFastGift;
	private ImageView mIvFastGift;
	private TextView mTvFastGiftNum;
	private int mfastGiftNum;
	private TextView mTvFastGiftGold;
	private NumberCircleProgressBar mFreeGiftProgressBar;
	private void initFastGiftView() {
		mRlFastGift = (RelativeLayout)findViewById(R.id.rl_fast_gift);
		// Places the fast-gift button, 42x57dp, 265dp above the bottom of the screen and 10dp from
		// the right edge. For example, at density 2 with a height of 1280 the top margin is 1280 -
		// 530 = 750 px.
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
	               // When the finger lifts after a long press, the repeating fast-gift runnable
	               // stops and the gold label hides. Returning false still lets the click and
	               // long-click listeners see the event.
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

	private View.OnClickListener mFastGiftClickListener;
	private boolean mFastClickLongClick;
	private View.OnLongClickListener mFastGiftLongClickListener;
	private Runnable mFastGiftRunnable;
	
	/**
	 * Created only once and added hidden. Its height is the screen minus the 4:3 area minus 25dp.
	 * bRoseSelect only changes the last init argument.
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
	 * Created only once with a fixed height of 120dp and added hidden after init.
	 */
	private void initGuardPanel() {
	    if (mGuardPanel == null) {
	        mGuardPanel = new GuardPanel(this, new GuardPanel.OnOpenGuardListener() {
               public void onOpenGuard() {
                   // A negative user id means not logged in. The login prompt is shown instead of
                   // the guard dialog.
                   if (mRoomData.userId < 0) {
                       showLoginPromptDlg(2333);
                       return;
                   }
                   CustomDialog diog=new CustomDialog(RoomLayoutInitActivity.this,R.style.GiftStarDialog,new CustomDialog.CustomDialogCallback(){
                    	public void onSelect(int type){
                    		Logger.debug("RoomLayoutInitActivity", "type: " + type);
                    		String url = ApiParams
                                .buildGuardParams(mRoomId, mUid, type).toString();
                    		// The type picked in the dialog goes into the guard request, which is
                    		// sent with request code 2109.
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
	
	private void initGuideChargePop() {
		View view = LayoutInflater.from(this).inflate(R.layout.ivp_common_popup_guide_charge, null);
		mBtnChargeClose = (Button) view.findViewById(R.id.btn_charge_close);
		mTvChargeDesc0 = (TextView) view.findViewById(R.id.tv_charge_desc_0);
		mTvChargeDesc1 = (TextView) view.findViewById(R.id.tv_charge_desc_1);
		mTvCharge = (TextView) view.findViewById(R.id.tv_guide_charge);
		mBtnCharge = (Button) view.findViewById(R.id.btn_guide_charge);
		mBtnNewTask = (Button) view.findViewById(R.id.btn_guide_new_task);
		// Fills the screen (-1 is MATCH_PARENT), and touches outside do not dismiss it.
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
				// The popup is dismissed before the login check, so it closes on both paths.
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
}
