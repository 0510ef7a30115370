package com.welvidor.natives.zcommon.mobilegame;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.media.SoundPool;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import androidx.viewpager.widget.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.welvidor.librtmpwrapper.RtmpWrapper;
import com.welvidor.natives.ivp.R;
import com.welvidor.natives.zcommon.AppConfig;
import com.welvidor.natives.zcommon.BaseActivity2;
import com.welvidor.natives.zcommon.chatroom.ChatRoomCallback;
import com.welvidor.natives.zcommon.chatroom.ChatRoomData;
import com.welvidor.natives.zcommon.chatroom.ChatRoomMsgReceiver;
import com.welvidor.natives.zcommon.chatroom.service.ChatConnCallback;
import mainpage.ChatMessageListener;
import com.welvidor.natives.zcommon.chatroom.ui.AudiencePanel;
import com.welvidor.natives.zcommon.mobilegame.adapter.FruitPageAdapter;
import com.welvidor.natives.zcommon.util.ApiParams;
import com.welvidor.natives.zcommon.util.HttpClient;
import com.welvidor.natives.zcommon.util.Logger;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class IvpFruitActivity extends BaseActivity2 implements ViewPager.OnPageChangeListener, View.OnClickListener,
		RtmpWrapper.RtmpListener, RtmpWrapper.RtmpListenerExt, ChatRoomCallback, ChatMessageListener,
		ChatConnCallback, ChatRoomMsgReceiver.ChatRoomEventListener, HttpClient.ResponseListener {

	private static ArrayList<String> chatUserNames;
	private static int mChatUserIndex;
	private static int CONN_ERROR;

	private FrameLayout fl_bet_timer;
	public FruitDialog frDialog;
	private FruitPageAdapter fruitPageAdapter;
	private ImageView gameTextDesc;

	private ImageButton ib11;
	private ImageButton ib12;
	private ImageButton ib14;
	private ImageButton ib15;
	private ImageButton ib17;
	private ImageButton ib18;
	private ImageButton ib2;
	private ImageButton ib3;
	private ImageButton ib5;
	private ImageButton ib7;
	private ImageButton ib8;
	private ImageButton ib9;

	private ImageView iv_prize_fruit;
	private ImageView iv_win_coin_1;
	private ImageView iv_win_coin_2;
	private ImageView iv_win_coin_3;
	private ImageView iv_win_coin_4;
	private ImageView iv_win_coin_5;
	private ImageView iv_win_coin_6;
	private ImageView iv_win_coin_7;
	private ImageView[] luckys;

	private BaseActivity2 mActivity;
	private AudiencePanel mAudiencePanel;
	private AudiencePanel.AudienceView mAudienceView;
	private FruitEventWatcher mEventWatcher;
	private View mInputGroupLayout;
	private LinearLayout mLlToolbarEmoflipView;
	private ChatRoomData mRoomData;
	private ChatRoomMsgReceiver mRoomRecvMsg;

	private ProgressBar prizeBar0;
	private ProgressBar prizeBar1;
	private ImageView[] prizeIvs;

	private SoundPool soundPool;
	private int soundReverseId;
	private int soundScrollId;

	public int REQUEST_LOGIN_CODE;
	private Handler webViewHandler;
	private boolean bOnStop;
	public Handler mEnterRoomHandler;
	private boolean mIsEmoShow;
	private View.OnClickListener qv_Toolbar_listener;
	private boolean isSetAud;
	private HashMap<String, Integer>[] fruitHistory;

	private int currentStatus;
	private boolean soundFlag;
	private int speed;
	private int currentPos;
	private int forwardSteps;
	private int stopPos0;
	private int leftSteps;
	private int currentLuckyPos;
	private int leftLuckySteps1;
	private int leftLuckySteps2;
	private int stopPos1;
	private int stopPos2;
	private int luckyFlag;
	private boolean pauseFlag;
	private boolean pausePos1Flag;
	private int winCoins;

	class BlinkTimer extends CountDownTimer {
		int tickCount;

		@Override
		public void onFinish() {
			tickCount = 0;
		}

		@Override
		public void onTick(long millisUntilFinished) {
			// tickCount parity alternates the blink phase, and onFinish resets it to 0.
			int phase = tickCount % 2;
			tickCount++;
		}

		protected BlinkTimer() {
			super(0L, 0L);
		}
	}

	public enum ChatConnStatus {
		CHAT_CONN_UNKOWN,
		CHAT_CONN_CONNECTING,
		CHAT_CONN_SUCCESS,
		CHAT_CONN_FAILED,
		CHAT_CONN_TIMEOUT
	}

	public void setAudiencePanelAndView(AudiencePanel panel, AudiencePanel.AudienceView view) {
		mAudienceView = view;
		mAudiencePanel = panel;
        // view must not be null. Its exchange button shares the toolbar click listener.
        mAudienceView.getLlExchange().setOnClickListener(qv_Toolbar_listener);
	}

	@JavascriptInterface
	public void onWebViewClick(final String message) {
		Logger.e("IvpFruitActivity", "onWebViewClick");
		// Bridge calls arrive off the UI thread, so handling is posted to webViewHandler.
		webViewHandler.post(new Runnable() {

			@Override
			public void run() {
				Logger.d("IvpFruitActivity", message);
				// The format is "quavevo_seed:<nickname>|<userId>". Non-positive ids and the user's
				// own id are ignored.
				if (message.startsWith("quavevo_seed:")) {
					String messageString = message.substring("quavevo_seed:".length());
					String[] messageStrings = messageString.split("\\|");
					Logger.d("IvpFruitActivity", "value0:" + messageStrings[0]);
					Logger.d("IvpFruitActivity", "value1:" + messageStrings[1]);
					int value1 = Integer.valueOf(messageStrings[1]);
					if (value1 <= 0 || value1 == mRoomData.userId) {
						return;
					}
					mRoomData.seedRecord.setUserId(value1);
					mRoomData.seedRecord.setNickName(messageStrings[0]);
					if (mRoomData.seedRecord.getUserId() > 0) {
						String url = ApiParams.getSeedParams(mRoomData.seedRecord.getUserId()).toString();
						// Request id 2185 tags the seed response for the response listener.
						HttpClient.getInstance(mActivity, IvpFruitActivity.this).request(2185, url, 0, null);
					}
				} else if (message.startsWith("quavevo_charge:")) {
					// A negative userId means the user is not logged in, so the login prompt is
					// shown instead of payment.
					if (mRoomData.userId < 0) {
						showLoginPromptDlg(REQUEST_LOGIN_CODE);
						return;
					}
					doPay(mRoomData.payParam);
				} else if (message.startsWith("quavevo_giftbox:")) {
					showFruitGiftView();
				}
			}
		});
	}

	@Override
	public void onPageSelected(int position) {
		Logger.d("IvpFruitActivity", "==> onPageSelected: " + position);
		hideInputEmotion();
		switch (position) {
		case 0:
			mAudienceView.resetView();
			mInputGroupLayout.setVisibility(View.VISIBLE);
			break;
		case 1:
			// loadData runs off the UI thread so the page switch is not held up.
			new Thread(new Runnable() {
				
				@Override
				public void run() {
					fruitPageAdapter.loadData(false);
				}
			}).start();
			mAudienceView.resetView();
			mInputGroupLayout.setVisibility(View.VISIBLE);
			// Selecting this page while the chat target is the "all people" entry turns off
			// allPeopleVisible.
			if (chatUserNames != null && getString(R.string.imi_const_allpeople).equals(chatUserNames.get(mChatUserIndex))) {
				mRoomData.allPeopleVisible = false;
			}
			break;
		case 2:
			mAudienceView.resetView();
			mInputGroupLayout.setVisibility(View.GONE);
			if (mIsEmoShow) {
				hideInputEmotion();
			}
			break;
		default:
			mAudienceView.resetView();
			mInputGroupLayout.setVisibility(View.GONE);
			if (mIsEmoShow) {
				mIsEmoShow = false;
				mLlToolbarEmoflipView.setVisibility(View.GONE);
				
			}
			break;
		}
	}

	@Override
	public void onParticipantJoined(final int userId, String nickName) {
		if (isSetAud) {
			isSetAud = true;
			int temp = mAudienceView.getAudCnt();
			mAudienceView.setAudCnt(temp + 1);
			mEnterRoomHandler.post(new Runnable() {

				@Override
				public void run() {
					mAudienceView.refreshAudCnt();
				}
			});
		}
	}

	@Override
	public void onParticipantLeft(int userId, String nickName) {
		int temp = mAudienceView.getAudCnt();
		mAudienceView.setAudCnt(temp - 1);
		// The count is changed here, and the view refresh is posted to mEnterRoomHandler.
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

	}

	@Override
	protected void onRestart() {
		super.onRestart();

	}

	@Override
	protected void onResume() {
		super.onResume();
		Logger.i("IvpFruitActivity", "onResume is run!");
	}

	@Override
	public void onSendMsg(String msg) {
		mRoomRecvMsg.send(msg);
	}

	@Override
	protected void onRoomMsgSwitch(Message msg) {
		// Codes: 1002 forwards a view click, 1003 seals an audience member, and 1026 opens a
		// user's info.
		switch (msg.what) {
		case 1002:
			onClick((View)msg.obj);
			break;
		case 1003:
			onAudienceSeal(msg.arg1, msg.arg2);
			break;
		case 1026:
			onUserInfoAction(msg.arg1);
			break;
		default:
			break;
		}
	}

	@Override
	protected void onStart() {
		super.onStart();
		Logger.i("IvpFruitActivity", "onStart is run!");
		reloadFruitRoom();
	}

	/**
	 * Pairs with onStart: stopping clears the game, and onStart enters the room again.
	 */
	@Override
	protected void onStop() {
		super.onStop();
		bOnStop = true;
		Logger.i("IvpFruitActivity", "onStop is run!");
		cleanGameStatus();
	}

	@Override
	public void onUserExist(final int userId) {
		// Only the logged-in user's own exit notice leaves the room.
		mEnterRoomHandler.post(new Runnable() {

			@Override
			public void run() {
				if (AppConfig.getUserInfo(mActivity).userId == userId) {
					doChatroomExit();
				}
			}
		});
	}

	/**
	 * Reads the newest six records, newest first. Only the newest one drives prizeBar0 and
	 * prizeBar1. A JSONException stops the loop, and slots filled before it keep their values.
	 */
	public void setPrizeHistory(JSONArray prizeHistory) {
		try {
			for (int i = prizeHistory.length() - 1; i >= prizeHistory.length() - 6; i--) {
				JSONObject record = (JSONObject) prizeHistory.get(i);
				int fruitId = record.getInt("fruitId");
				int isLuck = record.getInt("luck");
				HashMap<String, Integer> map = new HashMap<String, Integer>();
				map.put("fruitId", fruitId);
				map.put("isLucky", isLuck);
				fruitHistory[11 - i] = map;
				BetDisplayHelper.setFruitImage((View) prizeIvs[11 - i], fruitId);
				if (isLuck == 1) {
					luckys[11 - i].setVisibility(View.VISIBLE);
				} else {
					luckys[11 - i].setVisibility(View.INVISIBLE);
				}
				if (i == prizeHistory.length() - 1) {
					prizeBar0.setVisibility(View.VISIBLE);
					if (isLuck == 1) {
						prizeBar1.setVisibility(View.VISIBLE);
					} else {
						prizeBar1.setVisibility(View.INVISIBLE);
					}
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	public void playSound(int soundID) {
		// Nothing plays while soundFlag is off or the app is silent. The arguments are left volume
		// 1, right volume 0.5, priority 1, no loop and rate 1.0.
		if (soundFlag && !AppConfig.isSilent(mActivity)) {
			soundPool.play(soundID
								, (float) 1
								, (float) 0.5
								, 1
								, 0
								, (float) 1.0);
		}
	}

	/**
	 * Clears bets and the timer display before entering the room again. The watcher is created
	 * once and reused. Turning the screen off clears the game state.
	 */
	public void reloadFruitRoom() {
		bOnStop = false;

		cleanBetInfo();

		gameTextDesc.setBackgroundResource(0);
		fl_bet_timer.setVisibility(View.INVISIBLE);

		reqEnterChatroom(ApiParams.ENTER_ROOM_TYPE);
		if (mEventWatcher == null) {
			mEventWatcher = new FruitEventWatcher(IvpFruitActivity.this);
		}
		mEventWatcher.registerScreenStateListener(new FruitEventWatcher.ScreenStateListener() {

			@Override
			public void onScreenOn() {
				Logger.i("IvpFruitActivity", "onScreenOn");
			}

			@Override
			public void onScreenOff() {
				Logger.i("IvpFruitActivity", "onScreenOff");

				cleanGameStatus();
			}
		});
		mEventWatcher.start();
	}

	/**
	 * Dims all twelve bet buttons to 40%. setAlpha needs API 11, hence the lint suppression.
	 */
	@SuppressLint("NewApi")
	public void setBtnAlpha() {
		ib2.setAlpha(0.4f);
		ib3.setAlpha(0.4f);
		ib5.setAlpha(0.4f);
		ib7.setAlpha(0.4f);
		ib8.setAlpha(0.4f);
		ib9.setAlpha(0.4f);
		ib11.setAlpha(0.4f);
		ib12.setAlpha(0.4f);
		ib14.setAlpha(0.4f);
		ib15.setAlpha(0.4f);
		ib17.setAlpha(0.4f);
		ib18.setAlpha(0.4f);
	}

	/**
	 * Orders the two lucky positions so that stopPos1 is the one the backward lucky run reaches
	 * first. Starting from stopPos0 and moving down with a wrap to 18, the larger one comes first
	 * when both lie on the same side, and the smaller one comes first when they straddle stopPos0.
	 * For example, with stopPos0=10, {3,7} needs stopPos1=7 and {7,14} also needs stopPos1=7.
	 * changePos is called exactly when that order does not hold yet.
	 */
	public void setStopPos() {
		
		Logger.i("IvpFruitActivity", "000 stopPos1: " + stopPos1);
		Logger.i("IvpFruitActivity", "000 stopPos2: " + stopPos2);

		if ((stopPos1 < stopPos0 && stopPos2 < stopPos0) || (stopPos1 > stopPos0 && stopPos2 > stopPos0)) {

			if (stopPos1 < stopPos2) {
				changePos();
			}
		} else {
			if (stopPos1 > stopPos2) {
				changePos();
			}
		}

		Logger.i("IvpFruitActivity", "111 stopPos1: " + stopPos1);
		Logger.i("IvpFruitActivity", "111 stopPos2: " + stopPos2);
	}

	/**
	 * num picks the prize position: 0 is the main stop, and 1 and 2 are the lucky stops.
	 */
	public void showGiftAnim(int num) {
		iv_prize_fruit.setVisibility(View.VISIBLE);
		fl_bet_timer.setVisibility(View.INVISIBLE);
		if (num == 0) {
			startGiftAnim(stopPos0);
		} else if (num == 1) {
			startGiftAnim(stopPos1);
		} else if (num == 2) {
			startGiftAnim(stopPos2);
		}
	}

	/**
	 * Splits winCoins into digits, lowest first. For example, 12345 becomes [5,4,3,2,1], and
	 * iv_win_coin_1 gets the ones digit. Values below 100, including 0, leave the digit views
	 * untouched.
	 */
	public void showWinCoin() {
		ArrayList<Integer> intList = new ArrayList<Integer>();
		// digits of winCoins, lowest first
		int numTempOne = winCoins;
		while (numTempOne != 0) {
			intList.add(numTempOne % 10);
			numTempOne = numTempOne / 10;
		}
		if (intList.size() >= 3) {
			Logger.i("IvpFruitActivity", "00 winCoins: " + winCoins);
			if (intList.size() < 3) {
				Logger.i("IvpFruitActivity", "intList.size(): " + intList.size());
			} else {
				iv_win_coin_3.setVisibility(View.VISIBLE);
				iv_win_coin_2.setVisibility(View.VISIBLE);
				iv_win_coin_1.setVisibility(View.VISIBLE);
				BetDisplayHelper.setNumberImage(iv_win_coin_3, intList.get(2));
				BetDisplayHelper.setNumberImage(iv_win_coin_2, intList.get(1));
				BetDisplayHelper.setNumberImage(iv_win_coin_1, intList.get(0));
				// 500 shows only three digits and hides the upper four.
				if (winCoins == 500) {
					iv_win_coin_7.setVisibility(View.GONE);
					iv_win_coin_6.setVisibility(View.GONE);
					iv_win_coin_5.setVisibility(View.GONE);
					iv_win_coin_4.setVisibility(View.GONE);
				} else {
					iv_win_coin_4.setVisibility(View.VISIBLE);
					BetDisplayHelper.setNumberImage(iv_win_coin_4, intList.get(3));
					if (intList.size() == 7) {
						iv_win_coin_7.setVisibility(View.VISIBLE);
						iv_win_coin_6.setVisibility(View.VISIBLE);
						iv_win_coin_5.setVisibility(View.VISIBLE);
						BetDisplayHelper.setNumberImage(iv_win_coin_7, intList.get(6));
						BetDisplayHelper.setNumberImage(iv_win_coin_6, intList.get(5));
						BetDisplayHelper.setNumberImage(iv_win_coin_5, intList.get(4));
					} else if (intList.size() == 6) {
						iv_win_coin_7.setVisibility(View.GONE);
						iv_win_coin_6.setVisibility(View.VISIBLE);
						iv_win_coin_5.setVisibility(View.VISIBLE);

						BetDisplayHelper.setNumberImage(iv_win_coin_6, intList.get(5));
						BetDisplayHelper.setNumberImage(iv_win_coin_5, intList.get(4));
					} else if (intList.size() == 5) {
						iv_win_coin_7.setVisibility(View.GONE);
						iv_win_coin_6.setVisibility(View.GONE);
						iv_win_coin_5.setVisibility(View.VISIBLE);
						BetDisplayHelper.setNumberImage(iv_win_coin_5, intList.get(4));
					} else if (intList.size() == 4) {
						iv_win_coin_7.setVisibility(View.GONE);
						iv_win_coin_6.setVisibility(View.GONE);
						iv_win_coin_5.setVisibility(View.GONE);

					}
				}
			}
		}
	}

	public void showFruitQuitDialog() {
		if (!isFinishing()) {
			frDialog.setContentView(R.layout.ivp_common_fruit_dialog);
			frDialog.show();
			Handler hdQuit;
			hdQuit = new Handler();
			// The quit dialog stays up for 4 seconds, then the game is cleared and the user leaves
			// the room.
			hdQuit.postDelayed(new Runnable() {

				@Override
				public void run() {
					frDialog.dismiss();
					cleanGameStatus();
					doChatroomExit();
				}
			}, 4000);
		}
	}

	public void showHttpErrorDialog() {
		// Action 1 retries by reloading the room; any other action leaves the room.
		frDialog = new FruitDialog(mActivity, R.style.fruitDialog, CONN_ERROR,
				new FruitDialog.FruitDialogListener() {

					@Override
					public void onDialogAction(int which) {
						if (which == 1) {
							Logger.i("IvpFruitActivity", "000 httperror,reloadFruitRoom ");
							reloadFruitRoom();
						} else {
							doChatroomExit();
						}
					}
				});
		if (!isFinishing()) {
			frDialog.setContentView(R.layout.ivp_common_fruit_dialog);
			frDialog.setCanceledOnTouchOutside(false);
			// Back and search are consumed, and outside touches are off, so the dialog can only
			// close through its buttons.
			frDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {

				@Override
				public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
					if (KeyEvent.KEYCODE_SEARCH == keyCode || KeyEvent.KEYCODE_BACK == keyCode) {
						return true;
					} else {
						return false;
					}
				}
			});
			frDialog.show();
			Logger.i("IvpFruitActivity", "000 httperror,cleanGameStatus ");
			cleanGameStatus();
		}
	}

	/**
	 * Sizes the dialog to 340x420 dp. For example, density 2.0 gives 680x840 px.
	 */
	public void setInfoDialogDimens(Dialog dialog) {
		WindowManager.LayoutParams attributes = dialog.getWindow().getAttributes();
		attributes.width = (int) (340 * AppConfig.density);
		attributes.height = (int) (420 * AppConfig.density);
		dialog.getWindow().setAttributes(attributes);
	}

	public void scrollEnd() {
		cleanScrollStatus();
		gameTextDesc.setBackgroundResource(0);
		// Only the move from status 2 to 3 shows the gift, so repeated calls do not show it again.
		if (currentStatus == 2) {
			currentStatus = 3;
			if (luckyFlag == 0) {
				showGiftAnim(0);
			} else {
				showGiftAnim(2);
			}
		}
	}

	/**
	 * Called once per step of the fruit ring. speed holds the delay for the next step, so a larger
	 * value means a slower ring. The ring keeps moving forward until the stop position is known
	 * and the remaining steps reach zero; then either the lucky run or the normal stop takes over.
	 */
	public void scrollRound() {
		// stopPos0 == -1 means the result has not arrived yet, so the ring keeps cycling even when
		// leftSteps is not positive.
		if ((stopPos0 == -1 ? false : true) && leftSteps <= 0) {

			// lucky round: runs backwards past both lucky positions
			if (luckyFlag == 1) {
				// The lucky run moves backward at a fixed step of 250.
				speed = 250;
				Logger.i("IvpFruitActivity", "111currentLuckyPos: " + currentLuckyPos);
				// On the first arrival at stopPos0 the ring pauses for 500 ms before reversing.
				// pauseFlag makes that pause happen only once. Thread.sleep blocks whichever
				// thread calls scrollRound.
				if (currentLuckyPos == stopPos0) {
					if (!pauseFlag) {
						Logger.i("IvpFruitActivity", "\u53cd\u8f6c\u4e4b\u524d\uff0c\u5148\u6682\u505c ");
						playSound(soundScrollId);
						drawBackground(currentLuckyPos, 1);
						currentLuckyPos--;
						// Positions run from 1 to 18, so stepping down from 1 wraps to 18.
						if (currentLuckyPos == 0) {
							currentLuckyPos = 18;
						}
						leftLuckySteps1--;
						pauseFlag = true;
						try {
							Thread.sleep(500);
						} catch (InterruptedException e) {
							e.printStackTrace();
						}

						return;
					} else {
						playSound(soundReverseId);
					}
				} else {
					playSound(soundReverseId);
				}
				Logger.i("IvpFruitActivity", "222, turn back , currentLuckyPos: " + currentLuckyPos);
				drawBackground(currentLuckyPos, 1);
				// The run has three phases: spend leftLuckySteps1, stop once at stopPos1, spend
				// leftLuckySteps2, then end at stopPos2.
				if (leftLuckySteps1 > 0) {
					leftLuckySteps1--;
				} else if (currentLuckyPos == stopPos1 && !pausePos1Flag) {
					Logger.i("IvpFruitActivity", "firstLuckyPos: " + currentLuckyPos);
					drawBackground(currentLuckyPos, 1);
					currentLuckyPos--;
					if (currentLuckyPos == 0) {
						currentLuckyPos = 18;
					}
					leftLuckySteps2--;
					gameTextDesc.setBackgroundResource(0);
					showGiftAnim(1);
					pausePos1Flag = true;
					return;

				} else if (leftLuckySteps2 > 0) {
					leftLuckySteps2--;
				} else {
					Logger.i("IvpFruitActivity", "secondLuckyPos: " + currentLuckyPos);
					drawBackground(currentLuckyPos, 1);
					// With luckyFlag 1, scrollEnd shows the gift for stopPos2.
					scrollEnd();
					return;
				}
				currentLuckyPos--;
				if (currentLuckyPos == 0) {
					currentLuckyPos = 18;
				}
			} else {
				// In a non-lucky round the ring stops where it is and the prize for stopPos0 is
				// shown.
				playSound(soundScrollId);
				drawBackground(currentPos, 0);
				scrollEnd();
				srcollPicAnim(stopPos0);
			}
		} else {
			playSound(soundScrollId);
			drawBackground(currentPos, 0);
			// speed up while running forward, slow down near the stop position
			if (leftSteps == -1) {
				if (forwardSteps < 2) {
					speed = 800;
				} else if (2 <= forwardSteps && forwardSteps < 4) {
					speed = 500;
				} else if (4 <= forwardSteps && forwardSteps < 6) {
					speed = 250;
				} else {
					speed = 100;
				}
			} else if (leftSteps > 6) {
				speed = 100;
			} else if (4 < leftSteps && leftSteps <= 6) {
				speed = 250;
			} else if (2 <= leftSteps && leftSteps <= 4) {
				speed = 500;
			} else if (leftSteps < 2) {
				speed = 1000;
			}
			currentPos++;
			forwardSteps++;
			// leftSteps is only counted down while positive, so -1 stays the "no target" marker.
			if (leftSteps > 0) {
				leftSteps--;
			}
		}
	}

}
