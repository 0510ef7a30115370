package com.welvidor.natives.zcommon.mobilegame;

import android.graphics.drawable.ColorDrawable;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import androidx.viewpager.widget.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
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
import com.welvidor.natives.zcommon.chatroom.ChatRoomData;
import com.welvidor.natives.zcommon.chatroom.ChatRoomMsgReceiver;
import com.welvidor.natives.zcommon.chatroom.ui.ChatUserMenu;
import com.welvidor.natives.zcommon.util.ApiParams;
import com.welvidor.natives.zcommon.util.HttpClient;
import com.welvidor.natives.zcommon.util.Logger;
import com.welvidor.natives.zcommon.widget.ClearEditText;
import java.util.ArrayList;
import java.util.HashMap;
import org.json.JSONObject;

/**
 * Chat user lists, the selected index and the popup menu are static, so a second instance of this
 * activity shares them until initChatUser replaces them.
 */
public class IvpFruitActivity extends BaseActivity2 implements ViewPager.OnPageChangeListener, View.OnClickListener,
		com.welvidor.librtmpwrapper.RtmpWrapper.RtmpConnectListener, com.welvidor.librtmpwrapper.RtmpWrapper.RtmpListenerExt,
		com.welvidor.natives.zcommon.chatroom.ChatRoomCallback, com.welvidor.natives.zcommon.chatroom.ChatConnection.ChatMessageListener,
		com.welvidor.natives.zcommon.chatroom.ChatConnection.ChatConnCallback, ChatRoomMsgReceiver.ChatRoomEventListener,
		HttpClient.ResponseListener {
	private ViewPager mViewPager;
	private View mFruitPreView;

	// room data
	private ChatRoomData mRoomData;
	private BaseActivity2 mActivity;
	private boolean mIsEmoShow;
	private boolean isFruitShow;

	private LinearLayout mLlToolbarEmoflipView;
	private ClearEditText mEdtToolbarInput;
	private WebView mMsgShowingWebView; // 评论展示
	// msg receiver
	private ChatRoomMsgReceiver mRoomRecvMsg;
	// fms connect listener
	private Thread mchatfmsThread;
	private ArrayList<FruitItem> flist;
	private FruitItemAdapter fruitItemAdapter;
	private GridView gvFruit;
	private int mFruitId;

	private byte[] lock = new byte[] {};
	private int chatfms_handle = 0;
	private boolean bchatfmsReleasing = false;
	private static String mRoomId;

	public enum ChatConnState {
		CHAT_CONN_UNKOWN, CHAT_CONN_CONNECTING, CHAT_CONN_SUCCESS, CHAT_CONN_FAILED, CHAT_CONN_TIMEOUT,
	}

	private static ArrayList<String> chatUserNames;
	private static ArrayList<String> chatUserFullNames;
	private static ArrayList<Integer> chatUserIds;

	private static int mChatUserIndex = 0;

	/** Chat User poup menu */
	public static ChatUserMenu popMenuChatUser = null;
	private View fruitGiftView;
	private TextView tvFruitMoney;
	private TextView tvFruitCharge;
	private EditText etFruitNum;
	private Button btnFruit;
	private TextView tvFruitTip;
	private RelativeLayout rl_close;
	private View.OnClickListener fruitListener;
	private Handler mWarehouseHandler;
	private Handler updateGiftBalancehandler;
	private ImageView gameTextDesc;
	private LinearLayout ll_bet_bg;// 小框框
	private LinearLayout ll_bet_choose;// 猴子
	private ImageButton[] ivCoins;
	private ImageView[] pIvs;
	private ImageView p0;
	private ImageView p3;
	private ImageView p5;
	private ImageView p9;
	private ImageView p12;
	private ImageView p15;

	private ImageView iv_guide_bg;// 新手指导markView
	private ImageView iv_guide_bet;// 新手指导markView
	private ImageView iv_guide_bet_hand;// 新手指导markView

	private int curBetCoin;
	private int curBetId;// 当前点击的注
	private boolean bAcceptBet;// 是否接受压注操作
	private int BET_VIPLEVEL_LIMIT;
	// 按钮事件
	private ImageButton[] iBtns;

	private Handler mFruitHandler;

	class BlinkTimer extends CountDownTimer {

		int tickCount;

		protected BlinkTimer() {
			super(0, 0);
		}

		@Override
		public void onTick(long millisUntilFinished) {
			int modCount = tickCount % 2;

			tickCount++;
		}

		@Override
		public void onFinish() {
			tickCount = 0;
		}

	}

	/**
	 * Keeps the recent-chat list as "all people" (id 0) first, the host next when known, then
	 * recent users, with "more..." (id -1) always last. New or re-selected users go just before
	 * "more...". Ignored when uid is 0 or the lists were never built; popMenuChatUser must already
	 * exist.
	 */
	private void addChatUser(int uid, String fullname) {
		if (null != chatUserIds) {
			String addname = subTextString(fullname, 16);
			int nSize = 0, nUserID = uid;
			boolean bFind = false;
			int nIndex = 0;
			int i;

			if (uid != 0) {
				nSize = chatUserIds.size();

				// (1) check if already exist

				for (i = 1; i < nSize; i++) {
					if (chatUserIds.get(i) == uid) {
						bFind = true;
						nIndex = i;
						break;
					}
				}

				// (2) update exist or add new

				if (bFind) // User already exist
				{
					int nUserID_bak = chatUserIds.get(nIndex);
					String addname_bak = chatUserNames.get(nIndex);
					String fullname_bak = chatUserFullNames.get(nIndex);

					// Moves the found user to the slot just before "more...". For example, ids [0,
					// h, a, b, -1] with a found at index 2 shift to [0, h, b, a, -1], and
					// mChatUserIndex becomes 3.
					if (nSize > 2) {
						nSize -= 2; // for auto-last menu '更多...'

						for (int j = nIndex; j < nSize; j++) {
							chatUserIds.set(j, chatUserIds.get(j + 1));
							chatUserNames.set(j, chatUserNames.get(j + 1));
							chatUserFullNames.set(j, chatUserFullNames.get(j + 1));
						}

						nSize += 1;

						chatUserIds.set(nSize - 1, nUserID_bak);
						chatUserNames.set(nSize - 1, addname_bak);
						chatUserFullNames.set(nSize - 1, fullname_bak);

						mChatUserIndex = nSize - 1;
					}
				} else {
					// Inserts before "more...", so the list grows up to six entries including the
					// fixed ones.
					if (nSize < 6) {
						chatUserIds.add(nSize - 1, nUserID);
						chatUserNames.add(nSize - 1, addname);
						chatUserFullNames.add(nSize - 1, fullname);
						mChatUserIndex = nSize - 1;
					} else {
						// When the list is full, slot 1 (normally the host) is kept, the entries
						// from index 2 shift down by one, and the new user takes the slot before
						// "more...". At i = nSize-2 this copies "more..." one slot down before it
						// is overwritten.
						for (i = 2; i < nSize - 1; i++) {
							chatUserIds.set(i, chatUserIds.get(i + 1));
							chatUserNames.set(i, chatUserNames.get(i + 1));
						}
						chatUserIds.set(nSize - 2, nUserID);
						chatUserNames.set(nSize - 2, addname);
						// 增加ChatUserFullNames用户名列表
						chatUserFullNames.add(nSize - 2, fullname);
						mChatUserIndex = nSize - 2;
					}
				}

				// update poup menu
				popMenuChatUser.getAdapter().notifyDataSetChanged();
			}
		}
	}



	private void doChatroomExit() {
		Logger.d("IvpFruitActivity", "==> doChatroomExit()");

		// Listeners are cleared before the handle is dropped and the activity finishes, so no
		// further RTMP callbacks reach it.
		RtmpWrapper.setChatFmsConnListener(null);
		RtmpWrapper.setChatServiceListener(null);
		dochatFmsRel();
		// -1 is Activity.RESULT_OK.
		setResult(-1);
		finish();
	}

	private void dochatFmsGet() {
		Logger.i("chatfms", "==> dochatFmsGet...");

		// The handle and the releasing flag are read under lock. The query is made only while a
		// handle exists and no release has begun.
		synchronized (lock) {
			if (this.chatfms_handle != 0 && !this.bchatfmsReleasing) {
				RtmpWrapper.ivp_rtmp_getstreaminfo(this.chatfms_handle, AppConfig.getInstance(mActivity).userId);
			} else {
				Logger.e("chatfms",
						String.format("==> dochatFmsGet failed: hd=%d bchatRel=%s", this.chatfms_handle,
								this.bchatfmsReleasing ? "true" : "false"));
			}
		}
	}

	private void dochatFmsRel() {
		// After this, dochatFmsGet logs a failure instead of querying, because the handle is 0 and
		// the flag is set.
		this.bchatfmsReleasing = true;
		this.mchatfmsThread = null;
		this.chatfms_handle = 0;
	}

	private void doshowPriNotice() {
		if (mRoomData.privateNotice.isEmpty()) return;
		mRoomRecvMsg.showNotice(mRoomData.privateNotice, 0, mRoomData.hostId, mRoomData.hostName,
				AppConfig.getInstance(mActivity).userId, AppConfig.getInstance(mActivity).nickName);
	}

	private void getFruitData(final int frequency) {
		JSONObject json = ApiParams.buildFruitDataParams(mRoomData.userId);
		Logger.i("IvpFruitActivity", "1004 fruit getFruitData req: " + json.toString());
		HttpClient.getInstance(this).url(ApiParams.getApiUrl(1100)).body(json.toString())
				.execute(new HttpClient.HttpCallback() {
					@Override
					public void onResponse(JSONObject jsonObject) {
						String fruitData = jsonObject.toString();
						Logger.i("IvpFruitActivity", "AAA getFruitData result: " + fruitData);
						if (TextUtils.isEmpty(fruitData)) {
							// Message what 0 means no data. What 1 carries the JSON text in obj
							// and the caller's frequency in arg1.
							mWarehouseHandler.sendEmptyMessage(0);
						} else {
							Message msg = new Message();
							msg.what = 1;
							msg.obj = fruitData;
							msg.arg1 = frequency;
							mWarehouseHandler.sendMessage(msg);
						}
					}
				});
	}

	/**
	 * Requests the remaining balance; on success stores it in mRoomData.balance
	 * and notifies updateGiftBalancehandler.
	 */
	private void getMoney() {
		new Thread(new Runnable() {
			@Override
			public void run() {
				JSONObject json = ApiParams.buildRemainParams(mRoomData.userId);
				Logger.i("IvpFruitActivity", "BBB getRemain post obj::" + json.toString());
				HttpClient.getInstance(IvpFruitActivity.this).url(ApiParams.getApiUrl(1033)).body(json.toString())
						.execute(new HttpClient.HttpCallback() {
							@Override
							public void onResponse(JSONObject jsonObject) {
								Logger.i("IvpFruitActivity", "AAA getMoney result: " + jsonObject.toString());
								// Only code 200 updates the balance. Other codes are logged and
								// dropped, and the displayed balance keeps its old value.
								switch (jsonObject.optInt("code")) {
								case 200:
									mRoomData.balance = jsonObject.optLong("jdnumber");
									updateGiftBalancehandler.sendEmptyMessage(0);
									break;
								}
							}
						});
			}
		}).start();
	}

	private void giftAutoExchange(HashMap<String, Integer> map) {
		// The map must hold both "giftId" and "nums", or unboxing throws a NullPointerException.
		int giftId = map.get("giftId").intValue();
		int nums = map.get("nums").intValue();
		String url = ApiParams.getServerUrl(304) + "?callback=mobile&userId=" + mRoomData.userId
				+ "&hostId=9002&userSecretKey=" + mRoomData.secretKey + "&giftId=" + giftId + "&nums=" + nums;
		Logger.i("IvpFruitActivity", "AAA giftAutoExchange giftId: " + giftId + " nums: " + nums);
		HttpClient.getInstance(this).url(url).execute(new HttpClient.HttpCallback() {
			@Override
			public void onResponse(JSONObject jsonObject) {
				Logger.i("IvpFruitActivity", "AAA giftAutoExchange result: " + jsonObject.toString());
				// Only result 1 counts as success. It posts what 2 / arg1 1 after 200 ms; failures
				// are silent.
				if (jsonObject.optInt("result") == 1) {
					Message msg = new Message();
					msg.what = 2;
					msg.arg1 = 1;
					mWarehouseHandler.sendMessageDelayed(msg, 200L);
				}
			}
		});
	}

	private void hideFruitGiftView() {
		isFruitShow = false;
		if (null != fruitGiftView) {
			fruitGiftView.setVisibility(View.GONE);
		}
	}

	private void hideInputEmotion() {
		mIsEmoShow = false;
		mLlToolbarEmoflipView.setVisibility(View.GONE);
	}

	/**
	 * Returns true only if the message web view was showing and has now been hidden, with both
	 * chat views restored.
	 */
	private boolean hideShowingMsgWebView() {
		boolean isShow = false;
		if (mMsgShowingWebView.getVisibility() == View.VISIBLE) {
			isShow = true;
			mEdtToolbarInput.clearFocus();
			mMsgShowingWebView.setVisibility(View.GONE);
			mRoomData.publicChatView.setVisibility(View.VISIBLE);
			mRoomData.privateChatView.setVisibility(View.VISIBLE);
		}
		return isShow;
	}

	private void initBetCoinsListener() {
		for (ImageButton ivCoin : ivCoins) {
			ivCoin.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// The coin buttons are told apart by view id 0..3, which gives 1000, 5000,
					// 10000 and 100000 coins. Any other id leaves curBetCoin unchanged but still
					// closes the picker and sends a bet.
					if (v.getId() == 0) {
						ivCoins[0].setBackgroundResource(R.drawable.ivp_game_fruit_bet1_press);
						curBetCoin = 1000;
					} else if (v.getId() == 1) {
						ivCoins[1].setBackgroundResource(R.drawable.ivp_game_fruit_bet2_press);
						curBetCoin = 5000;
					} else if (v.getId() == 2) {
						ivCoins[2].setBackgroundResource(R.drawable.ivp_game_fruit_bet3_press);
						curBetCoin = 10000;
					} else if (v.getId() == 3) {
						// The 100000 coin needs a vipLevel strictly above BET_VIPLEVEL_LIMIT.
						// Otherwise the picker stays open and no bet is sent.
						if (AppConfig.getInstance(mActivity).vipLevel <= BET_VIPLEVEL_LIMIT) {
							showToast(R.string.imi_fruit_bet_10w_failed);
							return;
						}
						ivCoins[3].setBackgroundResource(R.drawable.ivp_game_fruit_bet4_press);
						curBetCoin = 100000;
					}
					// 压注结束
					ll_bet_bg.setVisibility(View.INVISIBLE);
					ll_bet_choose.setVisibility(View.INVISIBLE);
					gameTextDesc.setBackgroundResource(R.drawable.ivp_game_fruit_click);
					userBetRequest();
				}
			});
		}
	}

	/**
	 * Builds the list [all people (0), host (if hostId != 0), more... (-1)] and selects "all
	 * people".
	 */
	private void initChatUser() {
		chatUserNames = new ArrayList<String>();
		chatUserFullNames = new ArrayList<String>();
		chatUserIds = new ArrayList<Integer>();

		chatUserNames.add(getString(R.string.imi_const_allpeople));
		chatUserFullNames.add(getString(R.string.imi_const_allpeople));
		chatUserIds.add(0);

		if (mRoomData.hostId != 0) {
			String username = subTextString(mRoomData.hostName, 16);
			int userid = mRoomData.hostId;
			chatUserNames.add(username);
			chatUserFullNames.add(mRoomData.hostName);
			chatUserIds.add(userid);
		}

		chatUserNames.add(getString(R.string.imi_const_tip_moremore));
		chatUserFullNames.add(getString(R.string.imi_const_tip_moremore));
		chatUserIds.add(-1);

		mChatUserIndex = 0;

		// setup poup menu chat user
		int width = (int) (AppConfig.density * 165);
		int bottommar = -8;
		int[] padding = new int[] { (int) (2 * AppConfig.density), (int) (1 * AppConfig.density),
				(int) (2 * AppConfig.density), (int) (10 * AppConfig.density) };

		popMenuChatUser = new ChatUserMenu(mActivity, width, bottommar, padding, 2);
		popMenuChatUser.setItems(chatUserNames);
		popMenuChatUser.setCallback(new ChatUserMenu.ChatUserPopMenuCallback() {

			@Override
			public void onItemClick(int pos) {
				String chatUserName = chatUserNames.get(pos).toString();
				int chatUserId = chatUserIds.get(pos);

				// "more..." is recognised by both its label and id -1, and it switches the pager
				// to page 2 instead of changing the chat target.
				if (chatUserName.equals(getString(R.string.imi_const_tip_moremore)) && chatUserId == -1) {
					mViewPager.setCurrentItem(2);
				} else {
					mChatUserIndex = pos;

					// Choosing "all people" ends private chat. Other choices leave isPrivateChat
					// as it was.
					if (getString(R.string.imi_const_allpeople).equals(chatUserNames.get(mChatUserIndex))) {
						mRoomData.isPrivateChat = false;
					}

				}

			}

		});
	}

	private void initFruitGiftView() {
		// The panel is inflated and added only once. Later calls reuse it, so the listeners and
		// adapter are bound once.
		if (null == fruitGiftView) {
			fruitGiftView = LayoutInflater.from(mActivity).inflate(R.layout.ivp_common_fruit_panel, null);
			FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
					FrameLayout.LayoutParams.WRAP_CONTENT);
			lp.height = (int) (AppConfig.density * 210);
			// Places the panel 20 dp above the screen bottom. At density 3 with screenHeight 1920,
			// the height is 630 and topMargin is 1920 - 630 - 60 = 1230.
			lp.topMargin = (int) (AppConfig.screenHeight - lp.height - (20 * AppConfig.density));
			Logger.d("IvpFruitActivity", "lp.topMargin>>" + lp.topMargin);
			mActivity.addContentView(fruitGiftView, lp);// 添加布局
			fruitGiftView.setVisibility(View.GONE);
			/**
			 * 添加子控件的事件，大概了解resource有：</br>
			 * tv_MyAmount：</br>
			 * et_giftNum:</br>
			 * tv_charge
			 */
			fruitGiftView.findViewById(R.id.ll_bottomBar).setOnClickListener(fruitListener);
			tvFruitMoney = (TextView) fruitGiftView.findViewById(R.id.tv_MyAmount);
			etFruitNum = (EditText) fruitGiftView.findViewById(R.id.et_giftNum);
			etFruitNum.setText("10");
			tvFruitCharge = (TextView) fruitGiftView.findViewById(R.id.tv_charge);
			tvFruitCharge.setOnClickListener(fruitListener);
			btnFruit = (Button) fruitGiftView.findViewById(R.id.btn_send);
			btnFruit.setOnClickListener(fruitListener);
			tvFruitTip = (TextView) fruitGiftView.findViewById(R.id.tv_noTip);
			rl_close = (RelativeLayout) fruitGiftView.findViewById(R.id.rl_close);
			rl_close.setOnClickListener(fruitListener);
			fruitItemAdapter = new FruitItemAdapter(mActivity, flist);
			gvFruit = (GridView) fruitGiftView.findViewById(R.id.gv_fruit);
			gvFruit.setAdapter(fruitItemAdapter);
			gvFruit.setSelector(new ColorDrawable(0));
			gvFruit.setOnItemClickListener(new AdapterView.OnItemClickListener() {

				@Override
				public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
					// Tapping the already-selected position does nothing. Otherwise the new item's
					// marker is shown and the previous one hidden.
					if (position != mFruitId) {
						mFruitId = position;
						View giftSelectView = view.findViewById(R.id.iv_giftselect);
						giftSelectView.setVisibility(View.VISIBLE);
						// hide the mark of the previously selected item
						if (mFruitPreView != null) {
							mFruitPreView.setVisibility(View.GONE);
						}
						mFruitPreView = giftSelectView;
					}
				}
			});
		}
	}

	private void initFruitRequest() {
		// One Message object is filled in the callback, with what -1 for an empty result or 0 with
		// the JSON text in obj.
		final Message message = new Message();
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("roomId", mRoomId);
		params.put("userId", String.valueOf(mRoomData.userId));
		params.put("userSecretKey", mRoomData.secretKey);
		HttpClient.getInstance(this).url(ApiParams.getServerUrl(300)).params(params)
				.execute(new HttpClient.HttpCallback() {
					@Override
					public void onResponse(JSONObject jsonObject) {
						String result = jsonObject.toString();
						if (TextUtils.isEmpty(result)) {
							message.what = -1;
							mFruitHandler.sendMessage(message);
						} else {
							message.what = 0;
							message.obj = result;
							mFruitHandler.sendMessage(message);
						}
					}
				});
	}

	private void initIbtnLisener(int nIndex) {
		// 确定按键为不可操作
		if (nIndex == 1 || nIndex == 7 || nIndex == 10 || nIndex == 14 || nIndex == 16
				|| nIndex == 2 || nIndex == 4 || nIndex == 6 || nIndex == 8 || nIndex == 11 || nIndex == 13 || nIndex == 17) {
			return;
		} else {
			iBtns[nIndex].setOnTouchListener(new View.OnTouchListener() {


				@Override
				public boolean onTouch(View arg0, MotionEvent arg1) {
					// Returns false, so the touch is not consumed. The block runs for every
					// MotionEvent of a gesture (down, move, up), not once per tap.
					if (bAcceptBet) {
						ll_bet_bg.setVisibility(View.VISIBLE);
						ll_bet_choose.setVisibility(View.VISIBLE);
						for (ImageView pIv : pIvs) {
							pIv.setVisibility(View.INVISIBLE);
						}


						// The beginner guide is shown on the first bet touch only, and the shown
						// flag is persisted at once.
						if (!AppConfig.isFruitGuideShown(mActivity)) {// 新手指导
							iv_guide_bg.setVisibility(View.VISIBLE);
							iv_guide_bet.setVisibility(View.VISIBLE);
							iv_guide_bet_hand.setVisibility(View.VISIBLE);
							AppConfig.setFruitGuideShown(mActivity, true);
						}
						// Only ids 0, 3, 5, 9, 12 and 15 have a highlight marker. Other ids still
						// set curBetId.
						if (arg0.getId() == 0) {
							p0.setVisibility(View.VISIBLE);
						} else if (arg0.getId() == 3) {
							p3.setVisibility(View.VISIBLE);
						} else if (arg0.getId() == 5) {
							p5.setVisibility(View.VISIBLE);
						} else if (arg0.getId() == 9) {
							p9.setVisibility(View.VISIBLE);
						} else if (arg0.getId() == 12) {
							p12.setVisibility(View.VISIBLE);
						} else if (arg0.getId() == 15) {
							p15.setVisibility(View.VISIBLE);
						}
						curBetId = BetDisplayHelper.getBetId(arg0.getId());
						gameTextDesc.setBackgroundResource(R.drawable.ivp_game_fruit_choose_coin);
					}
					return false;
				}
			});
		}
	}

}
