package com.welvidor.natives.ivp.common.mobilegame;

import android.content.DialogInterface;
import android.graphics.Color;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.welvidor.natives.ivp.chatroom.ChatRoomActivity;
import com.welvidor.natives.ivp.chatroom.ChatRoomInputBar;
import com.welvidor.natives.ivp.chatroom.RoomData;
import com.welvidor.natives.ivp.common.AppConfig;
import com.welvidor.natives.ivp.common.http.HttpClient;
import com.welvidor.natives.ivp.common.util.LogUtil;
import com.welvidor.natives.ivp.sdk.R;
import chat.ChatMessageSender;
import callback.ChatRoomListener;
import callback.GiftListener;
import callback.ViewBindable;
import request.ApiRequest;
import params.RequestParams;
import com.welvidor.natives.ivp.common.http.subscriber.ApiSubscriber;
import java.util.HashMap;
import java.util.List;
import org.json.JSONException;
import org.json.JSONObject;

public class IvpFruitActivity extends ChatRoomActivity implements
ViewPager.OnPageChangeListener, View.OnClickListener, ChatMessageSender.ChatListener, ChatRoomInputBar.ChatRoomInputListener, ChatRoomListener, GiftListener, ViewBindable {


	private static int CONN_ERROR;

	private boolean bOnStop;
	private ChatRoomActivity mActivity;
	private boolean bAcceptBet;
	private boolean isFruitShow;// whether fruit game is shown
	private boolean isFirstShowFruit;
	
	//room info
	private static String mRoomId;
	
	private LinearLayout ll_bet_bg;
	private LinearLayout ll_bet_choose;

	//  for sound
	private SoundPool soundPool;
	private boolean soundFlag;	
	private int soundCountTimerId;
	private int soundPrepareBetId;	
	private int soundWaitPrizeId;
	private int soundScrollId;
	private int soundReverseId;
	private int soundPrizeId;
	
	private int stopPos0;
	private int stopPos1;
	private int stopPos2;


	private ImageView iv_guide_bg;
	private ImageView iv_guide_bet;
	private ImageView iv_guide_bet_hand;

	private TextView tv0;
	private TextView tv1;
	private TextView tv2;
	private TextView tv3;
	private TextView tv4;
	private TextView tv5;

	
	private ImageView p0;	// 用于标记竞猜的位置
	private ImageView p3;
	private ImageView p5;
	private ImageView p9;
	private ImageView p12;
	private ImageView p15;

	private ImageButton []iBtns;	// 竞猜区域的透明按钮，index = 0---17
	private ImageButton []ivCoins;		// 四个 竞猜币 按钮 1K，5K，10k ,100k

	private ImageView gameTextDesc;//game process description

	private int curBetId;
	private int curBetCoin;

	private TextView tvBetStatus;				// 用于竞猜返回成功 和失败时效果处理显示 时间1秒
	private Runnable statusRunnable;
	private Handler statusHdl;

	private ImageView[]pIvs;

	private RoomData mRoomData;

	private List<HashMap<String,Integer>> giftList;

	private int BET_VIPLEVEL_LIMIT;

	private Handler mFruitHandler;

	public FruitDialog frDialog;

	

	/**
	 * Only regions 0, 3, 5, 9, 12 and 15 get a touch listener, one for each p marker. Every other
	 * index in 1..17 is left without one.
	 */
	private void initIbtnLisener(int index)
	{
		switch(index)
		{
		case 1:
		case 7:
		case 10:
		case 14:
		case 16:
			break;
		case  2:
		case  4:
		case  6:
		case  8:
		case  11:
		case  13:
		case  17:					//这些块未设置点击事件
			break;
		default:
			iBtns[index].setOnTouchListener(new View.OnTouchListener() {
				@Override
				public boolean onTouch(View v, MotionEvent event) {
					
					if(bAcceptBet)
					{
						//清除初始竞猜区域
						for(ImageView iv : pIvs )
						{
							iv.setVisibility(View.INVISIBLE);
						}
						ll_bet_bg.setVisibility(View.VISIBLE);
						ll_bet_choose.setVisibility(View.VISIBLE);

						// The guide overlay appears at most once. The flag is saved as soon as it
						// is shown, so later touches skip it.
						if(!AppConfig.isGuideShown(mActivity))
						{	
							iv_guide_bg.setVisibility(View.VISIBLE);
							iv_guide_bet.setVisibility(View.VISIBLE);
							iv_guide_bet_hand.setVisibility(View.VISIBLE);
							AppConfig.setGuideShown(mActivity, true);
						}

						// View ids are compared with the region indexes, so each button's id must
						// equal its position in iBtns.
						if(v.getId() == 0)
							p0.setVisibility(View.VISIBLE);
						else if(v.getId() == 3)
							p3.setVisibility(View.VISIBLE);
						else if(v.getId() == 5)
							p5.setVisibility(View.VISIBLE);
						else if(v.getId() == 9)
							p9.setVisibility(View.VISIBLE);
						else if(v.getId() == 12)
							p12.setVisibility(View.VISIBLE);
						else if(v.getId() == 15)
							p15.setVisibility(View.VISIBLE);

						curBetId = FruitBetView.toBetId(v.getId()); // 将点击区域转换为 服务器竞猜需要的 竞猜区域标识
						gameTextDesc.setBackgroundResource(R.drawable.ivp_game_fruit_choose_coin);				

					}
					// Returning false leaves the event to the button's own handling. The body has
					// no action filter, so it runs for every MotionEvent of a touch, not just
					// ACTION_DOWN.
					return false;
				}
			});			
			break;
		}				
	}

	private void intSoundPoolListener()
	{
		// Plays at most 5 streams at once. load returns the sample ids used later for playback.
		soundPool = new SoundPool(5, AudioManager.STREAM_MUSIC, 0);
		soundCountTimerId = soundPool.load(this, R.raw.count_timer, 1);
		soundPrepareBetId = soundPool.load(this, R.raw.preare_bet, 1);	
		soundWaitPrizeId = soundPool.load(this, R.raw.wait_prize, 1);
		soundScrollId = soundPool.load(this, R.raw.normal_move, 1);
		soundReverseId = soundPool.load(this, R.raw.lucky_move, 1);
		soundPrizeId = soundPool.load(this, R.raw.win_prize, 1);
		// soundFlag is set by the first completed load whatever its status, so it does not mean
		// all six samples are ready.
		soundPool.setOnLoadCompleteListener( new SoundPool.OnLoadCompleteListener() 
		{
			@Override
			public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {					
				soundFlag = true;	
			}
		});
	}
	
	private void initBetCoinsListener()
	{
		for(ImageButton i: ivCoins)
		{
			i.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {

					// Coin ids 0..3 map to 1000, 5000, 10000 and 100000. Any other id keeps the
					// previous curBetCoin but still hides the panel and sends a bet.
					if(v.getId() == 0)
					{					
						ivCoins[0].setBackgroundResource(R.drawable.ivp_game_fruit_bet1_press);					
						curBetCoin = 1000;
					}
					else if(v.getId() == 1)
					{
						ivCoins[1].setBackgroundResource(R.drawable.ivp_game_fruit_bet2_press);
						curBetCoin = 5000;
					}
					else if(v.getId() == 2)
					{
						ivCoins[2].setBackgroundResource(R.drawable.ivp_game_fruit_bet3_press);
						curBetCoin = 10000;
					}
					else if(v.getId() == 3)
					{
						// The 100000 coin needs vipLevel strictly above the limit. Otherwise the
						// toast shows and the method returns early, so the panel stays open and no
						// bet is sent.
						if(AppConfig.getUserInfo(mActivity).vipLevel > BET_VIPLEVEL_LIMIT )  //限定贵族开始可以竞猜10w
						{
							ivCoins[3].setBackgroundResource(R.drawable.ivp_game_fruit_bet4_press);
							curBetCoin = 100000;
						}
						else
						{
							showToast(R.string.imi_fruit_bet_10w_failed);
							return;
						}
					}				
					ll_bet_bg.setVisibility(View.INVISIBLE);
					ll_bet_choose.setVisibility(View.INVISIBLE);	
					gameTextDesc.setBackgroundResource(R.drawable.ivp_game_fruit_click);

					// curBetId comes from the last region touched. It is 0 after a -8, -13 or -7
					// reply until a region is touched again.
					userBetRequest(curBetId,curBetCoin);	

				}
			});
		}
	}
	
	private void initFruitRequest() {
		// One Message per request. mFruitHandler receives what=0 for init data, 2 for the prize
		// and 3 for the sync.
		Message fruitmsg = new Message();

		HashMap<String, String> params = new HashMap<String, String>();
		params.put("roomId",mRoomId);	
		params.put("userId", mRoomData.userId+"");// 用户id
		params.put("userSecretKey",mRoomData.secretKey);// 服务器返回，登录秘钥
		HttpClient.getInstance(this)
		.request(ApiRequest.build(params,"user/loadInitData",2))
		.subscribe(new ApiSubscriber() {
			@Override
			public void onNext(Object data) {
				handleResponse((JSONObject) data);
			}

			public void handleResponse(JSONObject object) {								
				fruitmsg.what = 0;
				fruitmsg.obj = object;
				mFruitHandler.sendMessage(fruitmsg);
			}

			@Override
			public void onError(Throwable tr) {
				showHttpErrorDialog();
			}
		});
	}
	
	// 竞猜
	public void userBetRequest(int betId, int betCoin) {
		
		LogUtil.debug("IvpFruitActivity", "betId: " + betId);
		LogUtil.debug("IvpFruitActivity", "betCoin: " + betCoin);

		HashMap<String, String> params = RequestParams
				.buildBet(mRoomId,mRoomData.userId + "", mRoomData.secretKey,
						betId, betCoin);
		HttpClient.getInstance(this)
		.request(
				ApiRequest.build(params, "userBet/bet",
						2))
						.subscribe(new ApiSubscriber() {
							@Override
							public void onNext(Object data) {
								handleResponse((JSONObject) data);
							}

							public void handleResponse(JSONObject object) {

								LogUtil.debug("IvpFruitActivity", "000 fruit bet return: data = "
										+ object.toString());

								try {
									int retCode = object.getInt("result");
									// After onStop the reply is parsed but nothing on screen
									// changes, including the status text.
									if(bOnStop)
									{
										LogUtil.debug("TAG", "user bet http return,while now is onstop");
									}
									else
									{
										// 1 refreshes tv0..tv5 and then the balance. -8, -13 and
										// -7 clear the current selection, and -8 also shows the
										// balance prompt. Every code then reaches showBetStatus.
										if (retCode == 1) {
											FruitBetView.updateBetInfo(
													object.getJSONObject("data"),tv0,tv1,tv2,tv3,tv4,tv5);
											getMoney(); // 成功之后，获取余额
										} else if (retCode == -8) {		
											showBalancePromtDlg(mRoomData.balance);
											curBetId = 0; 
											curBetCoin = 0;
										} 
										else if (retCode == -13) {
											curBetId = 0; 
											curBetCoin = 0;
										} 
										else if (retCode == -7) {
											curBetId = 0; 
											curBetCoin = 0;
										} 

										showBetStatus(retCode, betId);
									}								
								} catch (JSONException e1) {
									LogUtil.error("IvpFruitActivity", " FRUIT_BET: json exception!");
									e1.printStackTrace();
								}
							}

							@Override
							public void onError(Throwable tr) {
								LogUtil.error("IvpFruitActivity", "000 bet http error, bet fruitId:= " + betId);
								// -999 is a local code for a failed request. showBetStatus shows
								// it the same way as -13.
								showBetStatus(-999, betId);
							}
						});
	}

	// 获得中奖
	public void getPrize() {		
		Message fruitmsg = new Message();

		HashMap<String, String> params = new HashMap<String, String>();
		params.put("roomId",mRoomId);	
		params.put("userId", mRoomData.userId+"");// 用户id
		params.put("userSecretKey", mRoomData.secretKey);// 服务器返回，登录秘钥
		// serialId is always sent as "1".
		params.put("serialId", String.valueOf(1));
		HttpClient.getInstance(this)
		.request(ApiRequest.build(params,"user/getPrize",2))
		.subscribe(new ApiSubscriber() {
			@Override
			public void onNext(Object data) {
				handleResponse((JSONObject) data);
			}

			public void handleResponse(JSONObject object) {	
				fruitmsg.what = 2;
				fruitmsg.obj = object;
				mFruitHandler.sendMessage(fruitmsg);
			}

			@Override
			public void onError(Throwable tr) {			
				showHttpErrorDialog();
			}
		});	
	}
	
	// 同步房间状态
	public void syncStatus() {
		Message fruitmsg = new Message();

		HashMap<String, String> params = new HashMap<String, String>();
		params.put("roomId",mRoomId);	
		params.put("userId", mRoomData.userId+"");// 用户id
		params.put("userSecretKey", mRoomData.secretKey);// 服务器返回，登录秘钥
		HttpClient.getInstance(this)
		.request(ApiRequest.build(params,"user/syncStatus",2))
		.subscribe(new ApiSubscriber() {
			@Override
			public void onNext(Object data) {
				handleResponse((JSONObject) data);
			}

			public void handleResponse(JSONObject object) {
				fruitmsg.what = 3;
				fruitmsg.obj = object;
				mFruitHandler.sendMessage(fruitmsg);
			}

			@Override
			public void onError(Throwable tr) {							
				showHttpErrorDialog();
			}
		});		
	}

	@Override
	public void OnFruitExchange() {

		// While stopped no exchange is sent. Otherwise each gift is its own request, and each one
		// that returns result 1 calls getFruitData(1).
		if(bOnStop)
		{
			//do nothing
		}
		else
		{
			for(HashMap<String ,Integer> hm :giftList)
			{
				giftAutoExchange(hm);
			}

		}		
	}
	
	@Override
	public void OnFruitUpdate() {

		// If the fruit view is hidden, the next time it shows is treated as the first show.
		if(!isFruitShow)
		{
			isFirstShowFruit = true;
		}
		getFruitData(1);
	}
	
	private void giftAutoExchange(HashMap<String, Integer>hm)
	{
		// Unboxing a missing "giftId" or "nums" key throws NullPointerException.
		final int giftId = hm.get("giftId");
		final int number = hm.get("nums");

		HashMap<String, String> params = new HashMap<String, String>();			
		{
			params.put("callback","mobile");
			params.put("userId", mRoomData.userId + "");//用户id
			params.put("hostId", "9002");
			params.put("userSecretKey", mRoomData.secretKey);//服务器返回，登录秘钥
			params.put("giftId", giftId + "");
			params.put("nums", number + "");	
		}

		HttpClient.getInstance(this).request(ApiRequest.build(params, "user/giftExchange", 2)).subscribe(new ApiSubscriber() {
			@Override
			public void onNext(Object data) {
				handleResponse((JSONObject) data);
			}

			public void handleResponse(JSONObject object) {	
				LogUtil.debug("IvpFruitActivity", "AAA giftAutoExchange result: " +object.toString()); 
				if(object.optInt("result") == 1)
				{
					getFruitData(1);
				}				
			}
		});	
	}


	//竞猜状态显示
	private void showBetStatus(int result,int betId)
	{
		android.widget.FrameLayout.LayoutParams layoutParams = (android.widget.FrameLayout.LayoutParams) tvBetStatus.getLayoutParams();
		// Widths are dp scaled by AppConfig.density, so 140 at density 2.0 is 280 px. Codes not
		// listed here, such as -8, get the generic system failure text.
		if(result == 1)
		{
			layoutParams.width = (int) (140*AppConfig.density);
			tvBetStatus.setLayoutParams(layoutParams);	
			tvBetStatus.setTextColor(Color.WHITE);
			tvBetStatus.setText(FruitBetView.formatBet(betId) + " " + getString(R.string.imi_fruit_bet_success));
		}
		else if(result == -7)
		{
			layoutParams.width = (int) (220*AppConfig.density); 
			tvBetStatus.setLayoutParams(layoutParams);
			tvBetStatus.setTextColor(Color.RED);
			tvBetStatus.setText(getString(R.string.imi_fruit_not_betting));
		}		
		else if(result == -14)
		{
			layoutParams.width = (int) (200*AppConfig.density); 
			tvBetStatus.setLayoutParams(layoutParams);		
			tvBetStatus.setTextColor(Color.WHITE);
			tvBetStatus.setText(getString(R.string.imi_fruit_bet_again));
		}	
		else if(result == -13 || result == -999)
		{
			layoutParams.width = (int) (200*AppConfig.density); 
			tvBetStatus.setLayoutParams(layoutParams);		
			tvBetStatus.setTextColor(Color.RED);
			tvBetStatus.setText(FruitBetView.formatBet(betId) + " " + getString(R.string.imi_fruit_bet_failed));
		}
		else
		{
			layoutParams.width = (int) (140*AppConfig.density); 
			tvBetStatus.setLayoutParams(layoutParams);
			tvBetStatus.setTextColor(Color.WHITE);
			tvBetStatus.setText(R.string.imi_fruit_bet_failed_system);
		}

		tvBetStatus.setVisibility(View.VISIBLE);
		// Cancelling the pending hide gives each new status a full 1000 ms on screen. The runnable
		// clears its own reference when it runs.
		if(statusRunnable != null)
		{
			statusHdl.removeCallbacks(statusRunnable);
		}
		statusRunnable = new Runnable() {
			public void run() {
				tvBetStatus.setVisibility(View.INVISIBLE);
				statusRunnable = null;
			}
		};
		statusHdl.postDelayed(statusRunnable, 1000);		
	}

	public void setStopPos()
	{
		LogUtil.debug("IvpFruitActivity", "000 stopPos1: " + stopPos1);	
		LogUtil.debug("IvpFruitActivity", "000 stopPos2: " + stopPos2);		
		// Orders the two side stops. If stopPos1 and stopPos2 are both below or both above
		// stopPos0, stopPos1 ends up the larger. Otherwise, including when either equals stopPos0,
		// stopPos1 ends up the smaller. Example with stopPos0=5: (2,3) becomes (3,2), and (8,3)
		// becomes (3,8).
		if( (stopPos1 < stopPos0 && stopPos2 < stopPos0 ) || (stopPos1 > stopPos0 && stopPos2 > stopPos0))	//找出中间位
		{ 
			if(stopPos1 < stopPos2)
			{
				changePos();
			}
		}
		else if(stopPos1 > stopPos2)
		{
			changePos();
		}
		LogUtil.debug("IvpFruitActivity", "111 stopPos1: " + stopPos1);	
		LogUtil.debug("IvpFruitActivity", "111 stopPos2: " + stopPos2);		
	}
	
	public void changePos()
	{
		int tempStop = stopPos1;
		stopPos1 = stopPos2;
		stopPos2 = tempStop;	
	}

	public void showFruitQuitDialog() {
		if(!this.isFinishing())
		{
			frDialog.setContentView(R.layout.ivp_common_fruit_dialog);		
			frDialog.show();

			// After 4000 ms the dialog closes, the game state is cleared and the room is left.
			// Nothing is scheduled when the activity is finishing.
			Handler hd = new Handler();
			hd.postDelayed(new Runnable() {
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

		// Each error builds a new dialog and replaces frDialog. Result 1 reloads the room and any
		// other result leaves it.
		frDialog= new FruitDialog(mActivity, R.style.imi_fruitDialog, CONN_ERROR, new FruitDialog.FruitDialogCallback(){
			@Override
			public void onSelect(int result) {
				if(result == 1)		//重连按钮
				{
					LogUtil.debug("IvpFruitActivity", "000 httperror,reloadFruitRoom ");
					reloadFruitRoom();
				}
				else				// 关闭按钮
				{
					doChatroomExit();
				}
			}
		});

		if(!this.isFinishing())
		{
			frDialog.setContentView(R.layout.ivp_common_fruit_dialog);	
			frDialog.setCanceledOnTouchOutside(false);
			frDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
				@Override
				public boolean onKey(DialogInterface arg0, int keyCode,
						KeyEvent event) {
					// Back and search are consumed and outside touches are ignored, so one of the
					// dialog buttons must be chosen.
					if(keyCode == KeyEvent.KEYCODE_SEARCH || keyCode == KeyEvent.KEYCODE_BACK)
					{
						return true;
					}
					return false;
				}
			});
			frDialog.show();
			LogUtil.debug("IvpFruitActivity", "000 httperror,cleanGameStatus ");
			// Game state is cleared as soon as the dialog appears, before the user picks reload or
			// close.
			cleanGameStatus();		
		}

	}

	
}
