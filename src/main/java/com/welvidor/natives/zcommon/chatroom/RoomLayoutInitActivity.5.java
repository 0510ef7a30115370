package com.welvidor.natives.zcommon.chatroom;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.opengl.GLSurfaceView;
import android.os.Handler;
import android.os.Message;
import androidx.viewpager.widget.ViewPager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welvidor.librtmpwrapper.RtmpWrapper;
import com.welvidor.natives.ivp.R;
import com.welvidor.natives.zcommon.AppConfig;
import com.welvidor.natives.zcommon.BaseActivity2;
import com.welvidor.natives.zcommon.chatroom.adapter.EmoticonAdapter;
import com.welvidor.natives.zcommon.chatroom.adapter.EmoticonPagerAdapter;
import com.welvidor.natives.zcommon.chatroom.listener.ChatConnCallback;
import mainpage.ChatMessageListener;
import com.welvidor.natives.zcommon.chatroom.ui.GiftPanel;
import com.welvidor.natives.zcommon.chatroom.ui.GuardPanel;
import com.welvidor.natives.zcommon.chatroom.ui.ShakePanel;
import com.welvidor.natives.ivp.chatroom.viewflow.ChgCircleFlowIndicator;
import com.welvidor.natives.zcommon.chatroom.viewflow.ViewFlow;
import com.welvidor.natives.zcommon.mobilegame.EggController;
import com.welvidor.natives.zcommon.util.HttpClient;
import com.welvidor.natives.zcommon.util.LevelUtil;
import com.welvidor.natives.zcommon.util.Logger;
import com.welvidor.natives.zcommon.widget.ClearEditText;
import java.util.ArrayList;
import java.util.List;
import org.libsdl.app.AlphaRenderer;
import org.libsdl.app.GiftThread;

public class RoomLayoutInitActivity extends BaseActivity2 implements ViewPager.OnPageChangeListener,
		View.OnClickListener, RtmpWrapper.RtmpConnectListener, RtmpWrapper.RtmpListenerExt,
		RtmpWrapper.RtmpStatusListener, ChatRoomCallback, ChatMessageListener, ChatConnCallback,
		HttpClient.ResponseListener, AlphaRenderer.b_2, GiftThread.a_2 {

	private boolean is_giftViewShow;
	private boolean is_eggWebViewShow;

	private ImageView ivHostLevel;
	FrameLayout layoutContainer;

	private RelativeLayout mRlFastGift;
	private ImageView mIbShake;

	private ShakePanel mShakePanel;

	private boolean bTalk2All;
	private boolean isAttention;
	private ChatRoomData mRoomData;

	private Button mSendGiftBtn;
	private Button mFlyMsgBtn;

	// 礼物视图
	private GiftPanel mGiftPanel;

	// 守护视图
	private GuardPanel mGuardPanel;

	// 消息显示视图
	private WebView mMsgShowingWebView;

	// 视图GP--Toolbar
	private View mInputGroupLayout;
	private ClearEditText mEdtToolbarInput;

	private ImageButton mBtnToolbarSmile;

	private Button mBtnToolbarChatSend;

	private ImageView mIvClearContent;

	private LinearLayout mLlToolbarInput;

	private LinearLayout mLlToolbarEmoflipView;

	EggController mEggController; // 礼蛋

	private AlphaRenderer mAlphaRenderer;

	private boolean isInfoBarShow;

	private InputMethodManager mIME;
	private View.OnClickListener qv_Toolbar_listener;

	private ViewFlow qv_input_emo_viewflow;

	private ChgCircleFlowIndicator qv_input_emo_viewflowindic;

	private List<View> qv_fEmoViewList;

	private int qv_pageEmoNum;
	private boolean mbShowInput;
	private boolean mIsEmoShow;

	private class ConnectivityReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			if (intent.getAction().equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
				ConnectivityManager connectivityManager = (ConnectivityManager) context.getApplicationContext()
						.getSystemService(Context.CONNECTIVITY_SERVICE);
				NetworkInfo mobNetInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
				NetworkInfo wifiNetInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
				// The room is left only when both network infos exist and neither is connected. If
				// either lookup returns null, for example on a device with no mobile radio, this
				// never exits.
				if (mobNetInfo != null && !mobNetInfo.isConnected() && wifiNetInfo != null
						&& !wifiNetInfo.isConnected()) {
					Logger.e("RoomLayoutInitActivity", "==> disconnected");
					showToast("网络连接已断开");
					doChatroomExit();
				}
			}
		}
	}

	class AlertBroadcastTask implements Runnable {
		private Handler handler;
		boolean alertSent = false;

		public AlertBroadcastTask(Handler handler) {
			this.handler = handler;
		}

		@Override
		public void run() {
			this.alertSent = true;
			// 发出提示
			Intent intent = new Intent();
			intent.setAction("com.welvidor.natives.zcommon.chatroom.SendBroadAlertPop");
			sendBroadcast(intent);

			// The 1-second delayed message goes to the handler passed in; alertSent is set before
			// the broadcast goes out.
			Message msg = handler.obtainMessage(67, null);
			handler.sendMessageDelayed(msg, 1000);
		}
	}

	private enum ChatConnState {
		CHAT_CONN_UNKOWN, CHAT_CONN_CONNECTING, CHAT_CONN_SUCCESS, CHAT_CONN_FAILED, CHAT_CONN_TIMEOUT;
	}

	/**
	 * Static, so every call to initLuxuryGiftView replaces the single shared instance.
	 */
	public static GLSurfaceView mGLSurfaceView;

	private void initInputToolBar() {
		// toolBar
		mInputGroupLayout = LayoutInflater.from(this).inflate(R.layout.ivp_common_chatroom_toolbar, null);
		RelativeLayout.LayoutParams toolLp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		toolLp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		// The toolbar has to be added to the window before the findViewById calls below, because
		// they look up views inside it.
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
				if (hasFocus) {
					mMsgShowingWebView.setVisibility(View.VISIBLE);
					mRlFastGift.setVisibility(View.INVISIBLE);
					mIbShake.setVisibility(View.INVISIBLE);
					// overlaySubView is assumed non-null whenever overlayView is.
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
				// With empty text the gift button replaces the send button. The clear icon is
				// toggled only when bTalk2All is false.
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

		// qv_Toolbar_listener must be assigned before this method runs; if it is still null, these
		// views get no click handling.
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
		// Number of emoticon pages, rounded up: 50 icons at 21 per page gives 50 / 21 = 2 with 8
		// left over, so 3 pages. qv_pageEmoNum must be set to a non-zero value before this method
		// runs, or this division throws.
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
			// Icons on page i: a full page, or whatever is left for the last one. With 50 icons at
			// 21 per page, page 2 gets 50 - 2 * 21 = 8.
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
					// Consuming ACTION_MOVE keeps the grid from scrolling under a drag; taps still
					// reach the item click listener.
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
					int postion = mEdtToolbarInput.getSelectionStart();

					// The index is worked out from the flow's currentPage when the item is
					// clicked, not from the page this grid was built for. The loop above sets
					// currentPage only while building.
					mEdtToolbarInput.getText().insert(postion,
							Emoticons.codes[qv_input_emo_viewflow.currentPage * qv_pageEmoNum + position]);
				}

			});
			qv_fEmoViewList.add(qv_fView);
		}

		EmoticonPagerAdapter emoPagerAdpater = new EmoticonPagerAdapter(RoomLayoutInitActivity.this, qv_fEmoViewList);
		qv_input_emo_viewflow.setAdapter(emoPagerAdpater);

		// The touch handler in initLuxuryGiftView uses mIME to hide the keyboard, so this method
		// has to run before that handler can fire.
		mIME = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
	}

	private TextView tvRoomTitle;

	private void initLiveInfo() {
		// The title and level are set only if their views were found; mRoomData must be non-null
		// here.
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
		mAlphaRenderer = new AlphaRenderer(512, 512);

		mGLSurfaceView = new GLSurfaceView(getApplicationContext());
		mGLSurfaceView.setZOrderOnTop(true);
		// The EGL config must be set before setRenderer, and the render mode after it, or
		// GLSurfaceView throws. The 8-bit alpha channel, the translucent format and z-order-on-top
		// are all needed for the gift animation to show over the content below.
		mGLSurfaceView.setEGLConfigChooser(8, 8, 8, 8, 16, 0);
		mGLSurfaceView.getHolder().setFormat(PixelFormat.TRANSLUCENT);
		mGLSurfaceView.setRenderer(mAlphaRenderer);
		mGLSurfaceView.setRenderMode(GLSurfaceView.RENDERMODE_WHEN_DIRTY);
		int width = getWindow().getWindowManager().getDefaultDisplay().getWidth();
		// The view is as wide as the display and 3/4 as tall, so a 1080-pixel width gives 810
		// pixels.
		FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(width, width * 3 / 4);
		lp.gravity = Gravity.CENTER;
		mGLSurfaceView.setLayoutParams(lp);
		layoutContainer.addView(mGLSurfaceView);

		mGLSurfaceView.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// One tap closes only the topmost layer, in this order: keyboard, shake panel,
				// emoticons, gift panel, then guard panel together with the egg view or info bar
				// toggle. Returning true consumes every touch, so nothing under the GL view
				// receives it.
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
						// mEggController must already exist here; only its eggView is
						// null-checked.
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
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		// This writes process-wide values in AppConfig that other code reads.
		AppConfig.screenHeight = dm.heightPixels; // 屏幕高
		AppConfig.screenWidth = dm.widthPixels; // 屏幕宽
		AppConfig.density = dm.density; // 屏幕密度
		Logger.d("RoomLayoutInitActivity", "h=" + AppConfig.screenHeight + "|density=" + AppConfig.density);
	}

}
