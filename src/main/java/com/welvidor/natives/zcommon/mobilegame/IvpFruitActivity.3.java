package com.welvidor.natives.zcommon.mobilegame;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.CountDownTimer;
import com.google.android.material.tabs.TabLayout;
import androidx.viewpager.widget.ViewPager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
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
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welvidor.librtmpwrapper.RtmpWrapper;
import com.welvidor.natives.ivp.R;
import com.welvidor.natives.zcommon.AppConfig;
import com.welvidor.natives.zcommon.BaseActivity2;
import com.welvidor.natives.zcommon.chatroom.ChatRoomCallback;
import com.welvidor.natives.zcommon.chatroom.ChatRoomData;
import com.welvidor.natives.zcommon.chatroom.ChatRoomMsgReceiver;
import com.welvidor.natives.zcommon.chatroom.Emoticons;
import com.welvidor.natives.zcommon.chatroom.adapter.EmoticonAdapter;
import com.welvidor.natives.zcommon.chatroom.adapter.EmoticonPagerAdapter;
import com.welvidor.natives.zcommon.chatroom.listener.ChatConnCallback;
import mainpage.ChatMessageListener;
import com.welvidor.natives.ivp.chatroom.viewflow.ChgCircleFlowIndicator;
import com.welvidor.natives.zcommon.chatroom.viewflow.ViewFlow;
import com.welvidor.natives.zcommon.entity.UserInfoEntity;
import com.welvidor.natives.zcommon.mobilegame.adapter.FruitPageAdapter;
import com.welvidor.natives.zcommon.ui.ChatDialogHelper;
import com.welvidor.natives.zcommon.util.Logger;
import com.welvidor.natives.zcommon.util.RequestTask;
import com.welvidor.natives.zcommon.widget.ClearEditText;
import java.util.ArrayList;
import java.util.List;

/**
 * 男人水果页
 * IvpFruitActivity
 */
public class IvpFruitActivity extends BaseActivity2 implements ViewPager.OnPageChangeListener,
		View.OnClickListener, RtmpWrapper.RtmpConnectListener, RtmpWrapper.RtmpListenerExt,
		ChatRoomCallback, ChatMessageListener, ChatConnCallback,
		ChatRoomMsgReceiver.ChatRoomEventListener, RequestTask.ResponseListener {

	private BaseActivity2 mActivity;
	private ChatRoomData mRoomData;

	private ViewPager mViewPager;
	private TabLayout tabLayout;
	private FruitPageAdapter fruitPageAdapter;

	private Button mSendGiftBtn;
	private Button mBtnToolbarChatSend;
	private ImageButton mBtnToolbarSmile;
	private ClearEditText mEdtToolbarInput;
	private View mInputGroupLayout;
	private ImageView mIvClearContent;

	private LinearLayout mLlToolbarInput;
	private LinearLayout mLlToolbarEmoflipView;
	private WebView mMsgShowingWebView;

	private ChatRoomMsgReceiver mRoomRecvMsg;

	private View.OnClickListener qv_Toolbar_listener;
	private View.OnTouchListener tabTouchListener;

	private ViewFlow qv_input_emo_viewflow;
	private ChgCircleFlowIndicator qv_input_emo_viewflowindic;
	private List<View> qv_fEmoViewList;
	private static int qv_pageEmoNum;

	private FrameLayout layoutContainer;

	private InputMethodManager qv_imm;

	private ChatDialogHelper mUiDialog;

	private PopupWindow ctxMenuPop;// 点击弹出menu
	private TextView ctxMenuTitle;
	private boolean bTalk2All;

	/** 每次tick计数加一，结束时清零 */
	class TickCounterTimer extends CountDownTimer {
		int tickCount;

		@Override
		public void onFinish() {
			tickCount = 0;
		}

		@Override
		public void onTick(long millisUntilFinished) {
			int phase = tickCount % 2;
			tickCount++;
		}

		/**
		 * Zero duration and zero interval.
		 */
		protected TickCounterTimer() {
			super(0L, 0L);
		}
	}

	public enum ChatConnState {
		CHAT_CONN_UNKOWN,
		CHAT_CONN_CONNECTING,
		CHAT_CONN_SUCCESS,
		CHAT_CONN_FAILED,
		CHAT_CONN_TIMEOUT
	}

	private void initTabView() {
		mViewPager = (ViewPager) findViewById(R.id.viewpager);
		tabLayout = (TabLayout) findViewById(R.id.fruit_tab_indicator);
		getLayoutInflater();
		fruitPageAdapter = new FruitPageAdapter(getSupportFragmentManager(), this, this);
		fruitPageAdapter.setListener(this);
		fruitPageAdapter.setRoomData(mRoomData);
		mViewPager.setAdapter(fruitPageAdapter);
		mViewPager.addOnPageChangeListener(this);
		tabLayout.setupWithViewPager(mViewPager);
		// A zero indicator height hides the selected-tab underline.
		tabLayout.setSelectedTabIndicatorHeight(0);
		for (int i = 0; i < tabLayout.getTabCount(); i++) {
			TabLayout.Tab tab = tabLayout.getTabAt(i);
			// Custom views are set after setupWithViewPager, which builds the tabs from the
			// adapter and would replace views set earlier.
			tab.setCustomView(fruitPageAdapter.getTabView(i));
			// The tab strip is the first child of TabLayout. The local named tabLayout shadows the
			// field inside this loop and is the i-th tab view.
			LinearLayout tabWidget = (LinearLayout) tabLayout.getChildAt(0);
			LinearLayout tabLayout = (LinearLayout) tabWidget.getChildAt(i);
			tabLayout.setPadding(0, 0, 0, 0);
		}
		// Keeps up to three pages on each side of the current one alive instead of recreating
		// them.
		mViewPager.setOffscreenPageLimit(3);
		// mRoomData must already be non-null here, as it is in initInputToolBar and
		// initTalkMsgWebView.
		mRoomData.activityCallback = this;
	}

	private void initScreenData() {
		DisplayMetrics dm = new DisplayMetrics();
		mActivity.getWindowManager().getDefaultDisplay().getMetrics(dm);
		// Later sizing multiplies by AppConfig.density, so this must run before initInputToolBar;
		// a density of 0 would give zero-size views.
		AppConfig.screenHeight = dm.heightPixels;
		AppConfig.screenWidth = dm.widthPixels;
		AppConfig.density = dm.density;
		Logger.d("IvpFruitActivity", "h=" + AppConfig.screenHeight + "|density=" + AppConfig.density);
	}

	private void initUserInfo(){
		// The default chat target is user id 0, named with the all-people string.
		mRoomData.chatTarget = new UserInfoEntity();
		mRoomData.chatTarget.setUserId(0);
		mRoomData.chatTarget.setUserName(getString(R.string.imi_const_allpeople));
	}

	/** 初始化Toolbar布局 */
	private void initInputToolBar() {
		mInputGroupLayout = (LayoutInflater.from(mActivity)).inflate(
				R.layout.ivp_common_chatroom_toolbar, null);
		RelativeLayout.LayoutParams inputlayoutParams = new RelativeLayout.LayoutParams(
				android.view.ViewGroup.LayoutParams.MATCH_PARENT,
				android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
		inputlayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		// This must come before the activity-level findViewById calls below, which find the
		// toolbar's views only after it has been added to the window.
		mActivity.addContentView(mInputGroupLayout, inputlayoutParams);

		mSendGiftBtn = (Button) findViewById(R.id.send_gift_btn);
		findViewById(R.id.fly_msg_btn).setVisibility(View.GONE);
		mIvClearContent = (ImageView) findViewById(R.id.iv_clear_content);
		// A 21 dp square; at density 2.0 this is 42 px, and the right margin below is 20 px.
		RelativeLayout.LayoutParams layoutParams = (new RelativeLayout.LayoutParams((int)(21*AppConfig.density), (int)(21*AppConfig.density)));
		layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
		layoutParams.setMargins(0, 0, (int)(10*AppConfig.density), 0);
		mIvClearContent.setLayoutParams(layoutParams);

		mLlToolbarInput = (LinearLayout) mInputGroupLayout.findViewById(R.id.ll_toolbar_middle_group);

		mLlToolbarEmoflipView = (LinearLayout) mInputGroupLayout
				.findViewById(R.id.input_emo_show_flip_view);
		mLlToolbarEmoflipView.setVisibility(View.GONE);
		mEdtToolbarInput = (ClearEditText) mInputGroupLayout
				.findViewById(R.id.editText_input);
		int padding= (int)(10*AppConfig.density);
		mEdtToolbarInput.setPadding(padding, 0, padding, 0);
		
		initTalkMsgWebView();

		mBtnToolbarSmile = (ImageButton) mInputGroupLayout.findViewById(R.id.imgbtn_smile);
		mBtnToolbarChatSend = (Button) mInputGroupLayout.findViewById(R.id.input_chat_send_button);
		mEdtToolbarInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if(hasFocus){
					mMsgShowingWebView.setVisibility(View.VISIBLE);
					togglePrivateOrPublicPanel();
					//获得焦点时隐藏液晶屏
					if(mRoomData != null && mRoomData.lcdView != null){
						mRoomData.lcdView.setVisibility(View.GONE);
						mRoomData.lcdBgView.setVisibility(View.GONE);
					}
				}else{
					mMsgShowingWebView.setVisibility(View.GONE);
					//失去焦点时显示液晶屏
					if(mRoomData != null && mRoomData.lcdView != null){
						mRoomData.lcdView.setVisibility(View.VISIBLE);
						mRoomData.lcdBgView.setVisibility(View.VISIBLE);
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
				// Empty input shows the gift button in place of send. When not talking to all, the
				// clear icon is shown on empty and hidden once there is text.
				if(TextUtils.isEmpty(s.toString())){
					mSendGiftBtn.setVisibility(View.VISIBLE);
					mBtnToolbarChatSend.setVisibility(View.INVISIBLE);
					if(!bTalk2All){
						mIvClearContent.setVisibility(View.VISIBLE);
					}
				}else{
					mSendGiftBtn.setVisibility(View.INVISIBLE);
					mBtnToolbarChatSend.setVisibility(View.VISIBLE);
					if(!bTalk2All){
						mIvClearContent.setVisibility(View.INVISIBLE);
					}
				}
			}
		});
		mEdtToolbarInput.setOnClickListener(qv_Toolbar_listener);
		mBtnToolbarSmile.setOnClickListener(qv_Toolbar_listener);
		mBtnToolbarChatSend.setOnClickListener(qv_Toolbar_listener);
		mSendGiftBtn.setOnClickListener(qv_Toolbar_listener);
		mIvClearContent.setOnClickListener(qv_Toolbar_listener);

		qv_input_emo_viewflow = (ViewFlow) mInputGroupLayout
				.findViewWithTag("input_emo_viewflow");
		qv_input_emo_viewflowindic = (ChgCircleFlowIndicator) mInputGroupLayout
				.findViewWithTag("input_emo_viewflowindic");
		// qv_pageEmoNum is static and must be set to a nonzero value before this runs, or the
		// page-count division below throws.
		qv_input_emo_viewflowindic.initIndicator();
		// 获得页数
		int qv_pageEmoViewNum = Emoticons.emoResIds.length
				/ qv_pageEmoNum;
		// Rounds the page count up so a partial last page still gets a page. With 105 emoticons at
		// 20 per page: 105 / 20 = 5, remainder 5, so 6 pages.
		if (Emoticons.emoResIds.length % qv_pageEmoNum != 0) {
			qv_pageEmoViewNum += 1;
		}
		qv_input_emo_viewflow.setmSideBuffer(qv_pageEmoViewNum);
		qv_input_emo_viewflowindic.pageCount = qv_pageEmoViewNum;
		qv_input_emo_viewflow.setFlowIndicator(qv_input_emo_viewflowindic);

		qv_fEmoViewList = new ArrayList<View>();
		for (int i = 0; i < qv_pageEmoViewNum; i++) {
			List<Integer> qv_emoValue = new ArrayList<Integer>();

			// currentPage is moved here only to build each page; after the loop it is left on the
			// last page.
			qv_input_emo_viewflow.currentPage = i;
			// Page size is qv_pageEmoNum, except the last page, which takes whatever is left. With
			// 105 emoticons at 20 per page, page 5 holds 105 - 5 * 20 = 5.
			int qv_pageEmoNum_actual = Emoticons.emoResIds.length
					- qv_input_emo_viewflow.currentPage * qv_pageEmoNum >= qv_pageEmoNum ? qv_pageEmoNum
					: Emoticons.emoResIds.length - qv_input_emo_viewflow.currentPage
							* qv_pageEmoNum;

			for (int j = 0; j < qv_pageEmoNum_actual; j++) {
				qv_emoValue
						.add(Emoticons.emoResIds[qv_input_emo_viewflow.currentPage * qv_pageEmoNum
								+ j]);
			}
			LayoutInflater fMsgLinlayout = LayoutInflater.from(mActivity);
			View qv_fMsgView = fMsgLinlayout.inflate(R.layout.ivp_common_room_emotion,
					null);
			GridView fMsgViewgdv = (GridView) qv_fMsgView
					.findViewById(R.id.qv_fView_emo_window);
			fMsgViewgdv.setAdapter(new EmoticonAdapter(
					mActivity, qv_emoValue));
			
			fMsgViewgdv.setSelector(R.drawable.ivp_common_list_item_selectable_background);
			fMsgViewgdv.setOnTouchListener(new View.OnTouchListener() {
				@Override
				public boolean onTouch(View v, MotionEvent event) {
					// Consuming ACTION_MOVE stops the grid from scrolling inside its page. Other
					// actions return false, so taps still reach the item click listener.
					if (event.getAction() == MotionEvent.ACTION_MOVE) { 
						return true;
		            } 
					return false;
				}
			});
			fMsgViewgdv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> arg0, View arg1,
						int arg2, long arg3) {
					// The index uses currentPage as it stands at click time, not the loop's i, so
					// it follows the page the flow is showing. emoTexts must line up one-to-one
					// with emoResIds.
					int qv_input_cursor_index = mEdtToolbarInput
							.getSelectionStart();
					mEdtToolbarInput
							.getText()
							.insert(qv_input_cursor_index,
									Emoticons.emoTexts[qv_input_emo_viewflow.currentPage
											* qv_pageEmoNum + arg2]);
				}
			});

			qv_fEmoViewList.add(qv_fMsgView);
		}
		EmoticonPagerAdapter qv_adapter = new EmoticonPagerAdapter(
				mActivity, qv_fEmoViewList);
		qv_input_emo_viewflow.setAdapter(qv_adapter);
		qv_imm = (InputMethodManager)mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
	}

	/** 初始化聊天消息显示的WebView */
	private void initTalkMsgWebView() {
		mMsgShowingWebView = (WebView) findViewById(R.id.msg_showing_webView);
		mMsgShowingWebView.getSettings().setJavaScriptEnabled(true);
		mMsgShowingWebView.getSettings().setDefaultTextEncodingName("utf-8");
		mMsgShowingWebView.loadUrl("file:///android_asset/quavevo/chat.html");
		// An alpha of 166 out of 255 is about 65% opaque white.
		mMsgShowingWebView.setBackgroundColor(Color.argb(166, 255, 255, 255));
		mMsgShowingWebView.addJavascriptInterface(this, "android");
		// setLayerType exists only from API 11, so older devices keep the default layer.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			mMsgShowingWebView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
		}
		mMsgShowingWebView.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// tabTouchListener must be set before the first touch. qv_imm is assigned at the
				// end of initInputToolBar, after this listener is registered, so it is set by the
				// time touches arrive.
				tabTouchListener.onTouch(v, event);
				qv_imm.hideSoftInputFromWindow(mEdtToolbarInput.getWindowToken(), 0);
				return hideShowingMsgWebView();
			}
		});
		mRoomData.msgWebView = mMsgShowingWebView;
	}

	/** 初始化右键消息弹出框布局 */
	private void initListContextMenuPopWindow() {
		Logger.d("IvpFruitActivity", "initListContextMenuPopWindow");
		// 利用layoutInflater获得View
		LayoutInflater inflater = (LayoutInflater) mActivity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View view = inflater.inflate(R.layout.ivp_common_fruit_talk_menu, null);
		// 跟据实际情况，注册此view中的控件的事件
		ctxMenuTitle = (TextView) view.findViewById(R.id.tv_title);
		Button userinfo = (Button) view.findViewById(R.id.btn_profile);
		userinfo.setOnClickListener(this);
		Button add = (Button) view.findViewById(R.id.btn_chat);
		add.setOnClickListener(this);
		Button quiet = (Button) view.findViewById(R.id.btn_whisper);
		quiet.setOnClickListener(this);
		Button delet = (Button) view.findViewById(R.id.btn_seal);
		delet.setOnClickListener(this);
		// The view must be focusable in touch mode to receive the back and menu key events handled
		// below.
		view.setFocusableInTouchMode(true);
		// 注册监听返回键和菜单键的按下事件
		view.setOnKeyListener(new View.OnKeyListener() {

			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				Logger.d("IvpFruitActivity", "==> ctxMenuList key:" + keyCode + "|event = "
						+ event.getAction());
				switch (keyCode) {
				case KeyEvent.KEYCODE_BACK:
				case KeyEvent.KEYCODE_MENU:
					// Back and menu both close the menu and are consumed, so neither reaches the
					// activity.
					ctxMenuPop.dismiss();
					return true;
				default:
					break;
				}
				return false;
			}
		});
		// 实例化popWindow
		ctxMenuPop = new PopupWindow(view,
				android.view.ViewGroup.LayoutParams.MATCH_PARENT,
				android.view.ViewGroup.LayoutParams.MATCH_PARENT);
		ctxMenuPop.setOutsideTouchable(false);
		ctxMenuPop.getContentView().setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// The popup is made non-focusable before dismissing, and false is returned so the
				// touch still propagates.
				ctxMenuPop.setFocusable(false);
				ctxMenuPop.dismiss();
				return false;
			}
		});
		Logger.d("IvpFruitActivity", "ctxMenuPop, init ok");
	}

	private void initRecvMsg() {
		layoutContainer = (FrameLayout) findViewById(R.id.layoutcontainer);
		mRoomRecvMsg = new ChatRoomMsgReceiver(this, mRoomData, this);
		mRoomRecvMsg.setEventListener(this);
	}

	private void initRoomDialog() {
		mUiDialog = new ChatDialogHelper(
				this,
				R.style.GiftStarDialog,
				new ChatDialogHelper.OnUserInfoActionListener() {

					@Override
					public void onUserInfoAction(int type) {
						IvpFruitActivity.this.onUserInfoAction(type);
					}

				});
	}

}
