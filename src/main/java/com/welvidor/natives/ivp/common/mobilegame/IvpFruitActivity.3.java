package com.welvidor.natives.ivp.common.mobilegame;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.Build;
import android.os.CountDownTimer;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewSwitcher;
import com.welvidor.natives.ivp.chatroom.ChatRoomActivity;
import com.welvidor.natives.ivp.chatroom.ChatRoomInputBar;
import com.welvidor.natives.ivp.chatroom.EmojiData;
import com.welvidor.natives.ivp.chatroom.RoomData;
import com.welvidor.natives.ivp.chatroom.viewflow.ChgCircleFlowIndicator;
import com.welvidor.natives.ivp.chatroom.viewflow.ViewFlow;
import com.welvidor.natives.ivp.common.AppConfig;
import com.welvidor.natives.ivp.common.http.HttpClient;
import com.welvidor.natives.ivp.common.util.InputUtil;
import com.welvidor.natives.ivp.common.util.LogUtil;
import com.welvidor.natives.ivp.sdk.R;

import adapter.FruitItemAdapter;
import api.ApiRequest;
import expression.ExpressionAdapter;
import listener.ChatRoomListener;
import listener.GiftListener;
import listener.ViewBindable;
import message.ChatMessageSender;
import com.welvidor.natives.ivp.common.http.subscriber.ApiSubscriber;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class IvpFruitActivity extends ChatRoomActivity implements
		ChatRoomListener, ChatMessageSender.ChatListener,
		ChatRoomInputBar.ChatRoomInputListener, View.OnClickListener,
		ViewPager.OnPageChangeListener, GiftListener, ViewBindable {

	private ChatRoomActivity mActivity;
	private RoomData mRoomData;
	private View mInputGroupLayout;
	private View mFruitPreView;
	private boolean isFruitShow;
	private ImageView mIvClearContent;
	private LinearLayout mLlToolbarInput;
	private LinearLayout mLlToolbarEmoflipView;


	private TextView tvFruitMoney;
	private TextView tvFruitTip;
	private TextView tv_coins_num;
	private EditText etFruitNum;
	private GridView gvFruit;


	private int mFruitId;
			private boolean isFirstShowFruit;
	private FruitItemAdapter fruitItemAdapter;

	private ArrayList<FruitItem> flistTemp;// 接收到的数据集合


	private ArrayList<FruitItem> flist;// 接收到的数据集合

	/*输入栏控件*/
	private EditText afterEditText;
	private EditText beforeEditText;
	private Button sendMsgBtn;
	private CheckBox mFlyMsgCb;
	private WebView mMsgShowingWebView;
	private ViewSwitcher viewSwitcher;
	private InputMethodManager qv_imm;

	private ImageView emojiIv;

	private static int qv_pageEmoNum;
	private ChgCircleFlowIndicator qv_input_emo_viewflowindic;
	private ViewFlow qv_input_emo_viewflow;
	private ArrayList<List<Integer>> mExpressionIconArray;

	private View.OnClickListener qv_Toolbar_listener;

	private View.OnTouchListener tabTouchListener;

	class TickCounterTimer extends CountDownTimer {
		int tickCount = 0;

		public TickCounterTimer(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);
		}

		@Override
		public void onFinish() {
			tickCount = 0;
		}

		@Override
		public void onTick(long millisUntilFinished) {
			int parity = tickCount % 2;
			tickCount++;
		}
	}

	/**
	 * Rebuilds flist from the server's "gifts" array and refreshes the fruit grid. arg1 picks the
	 * refresh path: sendFruit passes 2 after a successful exchange, and 0 and 1 take the other
	 * branches below.
	 */
	private void notifyFruit(JSONObject jobj, int arg1) {
		try {
			JSONArray jarry = jobj.getJSONArray("gifts");
			mRoomData.virtualCurrency = jobj.getLong("virtualCurrency");
			if (tvFruitMoney != null) {
				tvFruitMoney.setText("" + mRoomData.virtualCurrency);
			}

			if (tv_coins_num != null) {
				tv_coins_num.setText("" + mRoomData.virtualCurrency);
			}

			int fruitLength = jarry.length();

			// Size and contents of the old list are taken before flist is cleared, so the
			// selection check below can compare old against new.
			int sizeBack = flist.size();
			flistTemp = new ArrayList<FruitItem>();

			for (int i = 0; i < flist.size(); i++) {
				flistTemp.add(flist.get(i));
			}

			flist.clear();
			for (int i = 0; i < fruitLength; i++) {
				JSONObject jsonObject = jarry.getJSONObject(i);
				int fruitId = jsonObject.getInt("gift_sn");
				int fruitNum = jsonObject.getInt("gift_num");
				int fruitPrice = jsonObject.getInt("price");
				LogUtil.d("IvpFruitActivity", "fruitId>>" + fruitId + "fruitNum>>" + fruitNum);
				// Only entries with a positive count are kept, so a flist index can differ from
				// the index in the server array.
				if (fruitNum > 0) {
					FruitItem item = new FruitItem();
					item.setFruitId(fruitId);
					item.setFruitNum(fruitNum);
					item.setFruitPrice(fruitPrice);
					flist.size();
					flist.add(item);
				}
			}
			initFruitGiftView();

			LogUtil.v("IvpFruitActivity", "arg1>>" + arg1);
			boolean isSame = isFruitSame();

			// mFruitId is a position in flist. It stays valid only on first load or when the item
			// count is unchanged. Otherwise the selection is dropped.
			if (sizeBack == 0 || sizeBack == flist.size()) {
				// After an exchange, with the same ids in the same order, only the selected cell's
				// count label is updated in place instead of redrawing the whole grid.
				if (isFruitShow && mFruitId >= 0 && mFruitId < flist.size()
						&& flist.get(mFruitId).getFruitNum() > 1 && isSame
						&& arg1 == 2 ) {

					new Handler().postDelayed(new Runnable() {
						@Override
						public void run() {
							// Checked again because mFruitId can change during the 500 ms delay.
							if (mFruitId >= 0) {
								int currentSelect = mFruitId;

								// getChildAt counts attached children, not adapter positions.
								View v = gvFruit.getChildAt(currentSelect);
								if (v != null) {

									TextView tvFruitnumSelect = (TextView) v
											.findViewById(R.id.tv_num);
									if (mFruitId < flist.size()) {
										FruitItem item = flist.get(mFruitId);
										if (item != null) {
											tvFruitnumSelect.setText("x "
													+ item.getFruitNum());
										}

									}

								}

							}
						}
					}, 500);

				} else if (isFruitShow) {
					if (arg1 == 1) {
						fruitItemAdapter.notifyDataSetChanged();
						mFruitId = -1;
						if (mFruitPreView != null) {
							mFruitPreView.setVisibility(View.GONE);
							mFruitPreView = null;
						}
					}else if(arg1 == 0 && isFirstShowFruit){
						fruitItemAdapter.notifyDataSetChanged();
						isFirstShowFruit = false;
					}
				}
			} else {
				fruitItemAdapter.notifyDataSetChanged();
				mFruitId = -1;
				if (mFruitPreView != null) {
					mFruitPreView.setVisibility(View.GONE);
					mFruitPreView = null;
				}
			}
			// The empty tip replaces the grid when no fruit has a positive count.
			if (arg1 == 0 || (arg1 == 1 && isFruitShow)) {
				if (flist.size() == 0) {
					tvFruitTip.setVisibility(View.VISIBLE);
					gvFruit.setVisibility(View.GONE);
				} else {
					tvFruitTip.setVisibility(View.GONE);
					gvFruit.setVisibility(View.VISIBLE);
				}
			}

		} catch (NumberFormatException e) {
			e.printStackTrace();
		} catch (JSONException e) {
			e.printStackTrace();
		}

	}

	/**
	 * Compares fruit ids position by position. Lists of different size are never the same, and two
	 * empty lists are.
	 */
	private boolean isFruitSame() {
		boolean isSame = false;
		if (flist.size() == flistTemp.size()) {
			isSame = true;
			for (int i = 0; i < flist.size(); i++) {
				if (flist.get(i).getFruitId() != flistTemp.get(i).getFruitId()) {
					isSame = false;
					break;
				}
			}

		}
		return isSame;
	}


	class ChatFmsReconnectTask implements Runnable {
		@Override
		public void run() {
			bchatfmsReleasing = false;
			dochatFmsConnect();
		}
	}



	/**
	 * The pattern "[0-9]*" also matches the empty string, so callers must reject "" themselves. A
	 * sign or a decimal point fails the match.
	 */
	private boolean isNumeric(String str) {
		Pattern pattern = Pattern.compile("[0-9]*");
		Matcher isNum = pattern.matcher(str);
		return isNum.matches();
	}

	private void sendFruit() {

		// A negative mFruitId means no fruit is selected.
		if (mFruitId < 0) {
			showToast(getString(R.string.imi_toast_fruit_exchange_gift_tip));
			return;
		}
		String nums = etFruitNum.getText().toString();

		// Accepts digits only and rejects "" and "0".
		if (isNumeric(nums) && !nums.equals("") && !nums.equals("0")) {
			if (mFruitId >= 0) {

				// 换取果子

				HashMap<String, String> params = new HashMap<String, String>();
				params.put("callback", "mobile");
				params.put("userId", String.valueOf(mRoomData.userId));
				params.put("hostId", "9002");
				params.put("userSecretKey", mRoomData.userSecretKey);
				// mFruitId indexes the filtered flist, not the server array.
				params.put("giftId", "" + flist.get(mFruitId).getFruitId());
				params.put("nums", nums);

				HttpClient.getInstance(IvpFruitActivity.this)
						.request(ApiRequest.create(params, "user/giftExchange",
								2))
						.subscribe(new ApiSubscriber() {
							@Override
							public void onNext(Object response) {
								handleResult((JSONObject) response);
							}

							public void handleResult(JSONObject jResult) {
								LogUtil.i("IvpFruitActivity", "AAA giftExchange result: " + jResult.toString());
								int result = jResult.optInt("result");
								if(result == 1){
									showToast(mActivity.getString(R.string.imi_toast_fruit_exchagne_success));
									// Passing 2 routes the refresh through the in-place count
									// update in notifyFruit.
									getFruitData(2);
								}

							}
						});


			}

		} else {
			showToast(getString(R.string.imi_toast_fruit_input_num_tip));
		}
	}

	private void initTalkMsgWebView() {
		mMsgShowingWebView = (WebView) findViewById(R.id.msg_showing_webView);
		mMsgShowingWebView.getSettings().setJavaScriptEnabled(true);
		mMsgShowingWebView.getSettings().setDefaultTextEncodingName("utf-8");
		mMsgShowingWebView.loadUrl("file:///android_asset/quavevo/chat.html");
		// Alpha 166 of 255 gives about 65% opacity over white.
		mMsgShowingWebView.setBackgroundColor(Color.argb(166, 255, 255, 255));
		// Every JavaScript-callable method of this activity is exposed to the page script under
		// the name "android".
		mMsgShowingWebView.addJavascriptInterface(this, "android");

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			mMsgShowingWebView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
		}

		// The touch is forwarded to the tab listener and the keyboard is hidden. The event is
		// consumed only when the web view was visible and has just been hidden.
		mMsgShowingWebView.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				tabTouchListener.onTouch(v, event);
				qv_imm.hideSoftInputFromWindow(afterEditText.getWindowToken(), 0);
				return hideShowingMsgWebView();
			}
		});

		mRoomData.msgWebView = mMsgShowingWebView;
	}

	/**
	 * Returns true only if the view was visible and is now hidden. The room's upper and lower
	 * layouts are shown again.
	 */
	private boolean hideShowingMsgWebView() {
		if (mMsgShowingWebView.getVisibility() == View.VISIBLE) {
			afterEditText.clearFocus();
			mMsgShowingWebView.setVisibility(View.GONE);
			mRoomData.upperLayout.setVisibility(View.VISIBLE);
			mRoomData.lowerLayout.setVisibility(View.VISIBLE);
			return true;
		} else {
			return false;
		}
	}

	private void initInputToolBar() {
		mInputGroupLayout = LayoutInflater.from(mActivity).inflate(
				R.layout.ivp_common_chatroom_toolbar, null);
		RelativeLayout.LayoutParams toolbarParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		toolbarParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		mActivity.addContentView(mInputGroupLayout, toolbarParams);
		Button standardExprSwitchBtn = (Button) findViewById(R.id.standard_expression_switch_btn);
		Button vipExprSwitchBtn = (Button) findViewById(R.id.vip_expression__switch_btn);

		/*初始化视图*/
		sendMsgBtn = (Button) findViewById(R.id.after_send_talk_btn);
		mFlyMsgCb = (CheckBox) findViewById(R.id.after_input_cb);
		mFlyMsgCb.setVisibility(View.GONE);
		mIvClearContent = (ImageView) findViewById(R.id.after_input_btn_clear);
		beforeEditText = (EditText) findViewById(R.id.input_talk_edt);// 收缩状态下的输入框
		afterEditText = (EditText) findViewById(R.id.after_input_talk_edt);// 展开状态下的输入框
		viewSwitcher = (ViewSwitcher) findViewById(R.id.viewswitch);// 显示输入栏展开和收缩状态的viewswitcher
		emojiIv = (ImageView) findViewById(R.id.after_input_btn_emoji);

		findViewById(R.id.ivp_room_input_more).setVisibility(View.GONE);
		findViewById(R.id.ivp_room_input_pri_msg).setVisibility(View.GONE);
		mLlToolbarInput = (LinearLayout) mInputGroupLayout
				.findViewById(R.id.ll_toolbar_middle_group);
		mLlToolbarEmoflipView = (LinearLayout) mInputGroupLayout
				.findViewById(R.id.input_emo_show_flip_view);
		mLlToolbarEmoflipView.setVisibility(View.GONE);
		// Scaled by screen density. For example, density 2 gives 20 px on the left and 60 px on
		// the right.
		int padding = (int) (AppConfig.density * 10);
		afterEditText.setPadding(padding, 0, padding * 3, 0);
		initTalkMsgWebView();
		// Tapping the collapsed field swaps to the expanded input, opens the keyboard and message
		// view, and hides the room layouts. The focus listener below reverses this.
		beforeEditText.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				viewSwitcher.showNext();
				afterEditText.requestFocus();
				emojiIv.setBackgroundResource(R.drawable.ivp_room_input_gift);
				InputUtil.showSoftInput(IvpFruitActivity.this, afterEditText);
				mMsgShowingWebView.setVisibility(View.VISIBLE);
				if (mRoomData != null && mRoomData.upperLayout != null) {
					mRoomData.upperLayout.setVisibility(View.GONE);
					if (mRoomData.lowerLayout != null) {
						mRoomData.lowerLayout.setVisibility(View.GONE);
					}
				}
			}
		});
		afterEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				LogUtil.d("IvpFruitActivity", "afterEditText onFocusChange :" + hasFocus);
				// On focus loss the typed text is copied back to the collapsed field, so the draft
				// survives the switch.
				if (!hasFocus) {
					viewSwitcher.showPrevious();
					beforeEditText.clearFocus();
					LogUtil.d("IvpFruitActivity",
							"afterEditText.getText().toString():"
									+ afterEditText.getText().toString());
					beforeEditText.setText(afterEditText.getText().toString());
					mMsgShowingWebView.setVisibility(View.GONE);
					if (mRoomData != null && mRoomData.upperLayout != null) {
						mRoomData.upperLayout.setVisibility(View.VISIBLE);
						if (mRoomData.lowerLayout != null) {
							mRoomData.lowerLayout.setVisibility(View.VISIBLE);
						}
					}
				}
			}
		});
		// 设置input toolbar的监听
		findViewById(R.id.ivp_room_input_gift).setOnClickListener(qv_Toolbar_listener);
		mIvClearContent.setOnClickListener(qv_Toolbar_listener);
		emojiIv.setOnClickListener(qv_Toolbar_listener);
		sendMsgBtn.setOnClickListener(qv_Toolbar_listener);

		qv_input_emo_viewflow = (ViewFlow) mInputGroupLayout
				.findViewWithTag("input_emo_viewflow");

		qv_input_emo_viewflowindic = (ChgCircleFlowIndicator) mInputGroupLayout
				.findViewWithTag("input_emo_viewflowindic");

		qv_input_emo_viewflowindic.init();


		TypedArray stardardExpression =getResources().obtainTypedArray(R.array.imi_emoji_images);
		int standardNum = stardardExpression.length();
		// Ceiling division: 100 icons at 21 per page gives 4 full pages plus 1 page of 16 icons, 5
		// in all. qv_pageEmoNum must be non-zero before this runs, or the division throws.
		int standardViewFlowIndexes = standardNum / qv_pageEmoNum;
		if (standardNum % qv_pageEmoNum != 0) {
			standardViewFlowIndexes++;
		}

		TypedArray vipExpression =getResources().obtainTypedArray(R.array.imi_vip_expression_icon_array);
		int vipExpressionNum = vipExpression.length();
		int vipExpressionViewFlowIndexes = vipExpressionNum / qv_pageEmoNum;
		if (vipExpressionNum % qv_pageEmoNum != 0) {
			vipExpressionViewFlowIndexes++;
		}

		// Standard pages come first and VIP pages follow them in the same flow.
		qv_input_emo_viewflow.setmSideBuffer(standardViewFlowIndexes
				+ vipExpressionViewFlowIndexes);
		qv_input_emo_viewflowindic.viewCount  = standardViewFlowIndexes
				+ vipExpressionViewFlowIndexes;

		qv_input_emo_viewflow.setFlowIndicator(qv_input_emo_viewflowindic);
		for (int i = 0; i < standardViewFlowIndexes
				+ vipExpressionViewFlowIndexes; i++) {
			List<Integer> iconGroup = new ArrayList<Integer>();
			if (i < standardViewFlowIndexes) {
				// The last page of each set takes only the remaining icons.
				int loadArrayNum = i * qv_pageEmoNum;
				int iconGroupNum = 0;
				if (stardardExpression.length()
						- loadArrayNum >= qv_pageEmoNum) {
					iconGroupNum = qv_pageEmoNum;
				} else {
					iconGroupNum = stardardExpression.length()
							- loadArrayNum;
				}

				for (int j = 0; j < iconGroupNum; j++) {
					int icon = stardardExpression.getResourceId(loadArrayNum
							+ j, 0);
					iconGroup.add(icon);
				}
			} else {
				int loadArrayNum = (i - standardViewFlowIndexes)
						* qv_pageEmoNum;
				int iconGroupNum = 0;
				if (vipExpression.length() - loadArrayNum >= qv_pageEmoNum) {
					iconGroupNum = qv_pageEmoNum;
				} else {
					iconGroupNum = vipExpression.length() - loadArrayNum;
				}

				for (int j = 0; j < iconGroupNum; j++) {
					int icon = vipExpression.getResourceId(loadArrayNum + j,
							0);
					iconGroup.add(icon);
				}
			}
			mExpressionIconArray.add(iconGroup);
		}
		// This is the index of the first VIP page. Pages before it are standard.
		final int chargePramLimit = standardViewFlowIndexes;
		ExpressionAdapter expressionAdapter = new ExpressionAdapter(
				mExpressionIconArray);
		expressionAdapter.setOnExpressionClickListener(new ExpressionAdapter.OnExpressionClickListener() {
			@Override
			public void onExpressionClick(AdapterView<?> parent, View view, int position,
						  long id) {
				int cursor = afterEditText.getSelectionStart();
				int pos = qv_input_emo_viewflow.getSelectedItemPosition();
				// pages from chargePramLimit on hold VIP expressions
				if (pos >= chargePramLimit) {
					// VIP expressions need vipLevel 3 or higher and are sent at once. Standard
					// ones are only inserted at the cursor.
					if (AppConfig.getUserInfo(IvpFruitActivity.this).vipLevel >= 3) {
						pos = (pos - chargePramLimit) * qv_pageEmoNum
								+ position;
						qv_sendMsg(EmojiData.vipEmojiCodes[pos]);
					} else {
						Toast.makeText(IvpFruitActivity.this,
								R.string.imi_vip_expression_use_tip,
								Toast.LENGTH_SHORT).show();
					}
				} else {
					pos = pos * qv_pageEmoNum + position;
					afterEditText.getText().insert(cursor, EmojiData.emojiCodes[pos]);// 把图片的位置信息插入到输入框中
				}
			}
		});
		qv_input_emo_viewflow.setAdapter(expressionAdapter);
		qv_input_emo_viewflow.setOnViewSwitchListener(new ViewFlow.ViewSwitchListener() {
			@Override
			public void onSwitched(View view, int position) {
				// Keeps the two tab buttons in step when the user swipes across the standard/VIP
				// boundary.
				if (position < chargePramLimit) {
					vipExprSwitchBtn.setSelected(false);
					standardExprSwitchBtn.setSelected(true);
				} else {
					vipExprSwitchBtn.setSelected(true);
					standardExprSwitchBtn.setSelected(false);
				}
			}
		});

		vipExprSwitchBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				vipExprSwitchBtn.setSelected(true);
				standardExprSwitchBtn.setSelected(false);
				qv_input_emo_viewflow.setSelection(chargePramLimit);
			}
		});
		standardExprSwitchBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				vipExprSwitchBtn.setSelected(false);
				standardExprSwitchBtn.setSelected(true);
				qv_input_emo_viewflow.setSelection(0);
			}
		});

		// Safe to recycle here because only the resource ids read above are kept.
		stardardExpression.recycle();
		vipExpression.recycle();
		// Set last, but before any touch can reach the web view listener that uses it.
		qv_imm = (InputMethodManager) mActivity
				.getSystemService(Context.INPUT_METHOD_SERVICE);
	}

}
