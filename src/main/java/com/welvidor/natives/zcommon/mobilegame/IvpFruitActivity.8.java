package com.welvidor.natives.zcommon.mobilegame;

import android.annotation.SuppressLint;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import androidx.viewpager.widget.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welvidor.librtmpwrapper.RtmpWrapper;
import com.welvidor.natives.ivp.R;
import com.welvidor.natives.zcommon.AppConfig;
import com.welvidor.natives.zcommon.BaseActivity2;
import com.welvidor.natives.zcommon.chatroom.ChatClient;
import com.welvidor.natives.zcommon.chatroom.ChatRoomCallback;
import com.welvidor.natives.zcommon.chatroom.ChatRoomData;
import com.welvidor.natives.zcommon.chatroom.ChatRoomMsgReceiver;
import com.welvidor.natives.zcommon.util.ApiParams;
import com.welvidor.natives.zcommon.util.HttpClient;
import com.welvidor.natives.zcommon.util.Logger;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONObject;

public class IvpFruitActivity extends BaseActivity2 implements
        ViewPager.OnPageChangeListener,
        View.OnClickListener,
        RtmpWrapper.RtmpConnectListener, RtmpWrapper.RtmpListenerExt,

        ChatRoomCallback,
        ChatClient.ChatMessageListener,
        ChatClient.ChatConnCallback,
        ChatRoomMsgReceiver.ChatRoomEventListener,
        HttpClient.ResponseListener
{
    /**
     * betTime, waitPrizeTime and remainingTime are in seconds, counted down once per second or
     * multiplied by 1000 for delays.
     */
    private int betTime;//总时间
    private int waitPrizeTime;
    private int remainingTime;

    private LinearLayout ll_bet_bg;
    private FrameLayout fl_bet_timer;
    private LinearLayout ll_bet_choose;
    private LinearLayout ll_win_bg;        // 展示中奖礼物背板
    private ImageButton iBtns[];
    private ImageView iv_guide_fruit;
    private ImageView iv_guide_fruit_hand;
    private ImageView iv_guide_bg;
    private TextView tv_win_bg21;
    private TextView tv_win_bg22_1;
    private TextView tv_win_bg22_2;
    private TextView tv_win_bg23_1;
    private TextView tv_win_bg23_2;
    private TextView tv_win_bg23_3;
    private RelativeLayout ll_win_bg21;     // ll_win_bg2x 三种背板 只应有一种显示
    private LinearLayout ll_win_bg22;
    private LinearLayout ll_win_bg23;

    private ImageView iv_win_bg21;
    private ImageView iv_win_bg22_1;
    private ImageView iv_win_bg22_2;
    private ImageView iv_win_bg23_1;
    private ImageView iv_win_bg23_2;
    private ImageView iv_win_bg23_3;

    private List<HashMap<String, Integer>> giftList;
    private ImageView[] scrollPics;
    private ShowGiftTimer showGiftMc;
    private ScrollPicTimer scrollPicMc;

    private BaseActivity2 mActivity;
    private ImageView iv_prize_fruit;
    private ImageView gameTextDesc;//点击投注，停止投注显示

    /**
     * Static, so every instance shares the same room id.
     */
    private static String mRoomId;
    private ChatRoomData mRoomData;
    /**
     * Zero-length array used only as a monitor.
     */
    private byte[] lock = new byte[0];
    private int chatfms_handle = 0;
    private boolean bchatfmsReleasing = false;
    private String mCurRoundNum;
    private TextView mTvRoundNum;
    private int curBetId;
    private int curBetCoin;
    private boolean bWin;
    private boolean scrolling;
    private int stopPos0;
    private int stopPos1;
    private int stopPos2;
    private int luckyFlag;
    private int speed;

    private Handler mFruitHandler;
    private Handler showPrizeHdl;
    private Handler winHdl;
    private Handler scrollHdl;
    public Handler stopHdl;
    private Handler showGiftHdl;
    private boolean pausePos1Flag;
    private JSONArray roundLotInfo = null;
    public Runnable scrollRbl;
    private Timer myTimer;
    private int countTime;
    private int soundPrepareBetId;
    private int soundCountTimerId;
    private int soundPrizeId;
    private int soundWaitPrizeId;

    /**
     * 1 is betting, 2 waiting for the prize, 4 free time before betting.
     */
    private int currentStatus;

    private boolean bAcceptBet;

    private IvpFruitActivity.ChatConnState mChatConnState;
    private ImageView timerView1;
    private ImageView timerView2;

    public void showWinStatus() {
        //1、点亮中奖的图案，并显示获得的钻石，播放特效
        if (bWin) {
            // 中奖音乐
            playSound(soundPrizeId);
            ll_win_bg.setVisibility(View.VISIBLE);
            // One of the three panels is shown for one, two or three gifts; any other size leaves
            // them as they were. Each map must hold giftId and nums, since a missing key fails
            // when unboxed.
            if (giftList.size() == 1) {
                ll_win_bg21.setVisibility(View.VISIBLE);
                ll_win_bg22.setVisibility(View.INVISIBLE);
                ll_win_bg23.setVisibility(View.INVISIBLE);
                int giftId1 = (Integer) giftList.get(0).get("giftId");
                int num1 = (Integer) giftList.get(0).get("nums");
                tv_win_bg21.setText("x " + Integer.toString(num1));
                String url = AppConfig.giftImageUrl + giftId1 + ".png";
                loadImageFromUrl(iv_win_bg21, url);
            } else if (giftList.size() == 2) {
                ll_win_bg21.setVisibility(View.INVISIBLE);
                ll_win_bg22.setVisibility(View.VISIBLE);
                ll_win_bg23.setVisibility(View.INVISIBLE);
                int giftId1 = (Integer) giftList.get(0).get("giftId");
                int num1 = (Integer) giftList.get(0).get("nums");
                int giftId2 = (Integer) giftList.get(1).get("giftId");
                int num2 = (Integer) giftList.get(1).get("nums");
                tv_win_bg22_1.setText("x " + Integer.toString(num1));
                String url = AppConfig.giftImageUrl + giftId1 + ".png";
                loadImageFromUrl(iv_win_bg22_1, url);
                tv_win_bg22_2.setText("x " + Integer.toString(num2));
                url = AppConfig.giftImageUrl + giftId2 + ".png";
                loadImageFromUrl(iv_win_bg22_2, url);
            } else if (giftList.size() == 3) {
                ll_win_bg21.setVisibility(View.INVISIBLE);
                ll_win_bg22.setVisibility(View.INVISIBLE);
                ll_win_bg23.setVisibility(View.VISIBLE);
                int giftId1 = (Integer) giftList.get(0).get("giftId");
                int num1 = (Integer) giftList.get(0).get("nums");
                int giftId2 = (Integer) giftList.get(1).get("giftId");
                int num2 = (Integer) giftList.get(1).get("nums");
                int giftId3 = (Integer) giftList.get(2).get("giftId");
                int num3 = (Integer) giftList.get(2).get("nums");
                tv_win_bg23_1.setText("x " + Integer.toString(num1));
                String url = AppConfig.giftImageUrl + giftId1 + ".png";
                loadImageFromUrl(iv_win_bg23_1, url);
                tv_win_bg23_2.setText("x " + Integer.toString(num2));
                url = AppConfig.giftImageUrl + giftId2 + ".png";
                loadImageFromUrl(iv_win_bg23_2, url);
                tv_win_bg23_3.setText("x " + Integer.toString(num3));
                url = AppConfig.giftImageUrl + giftId3 + ".png";
                loadImageFromUrl(iv_win_bg23_3, url);
            }

            showWinCoin();

            notifyPrize();
        } else {
            // 点亮谢谢惠顾字样
            ll_win_bg.setVisibility(View.INVISIBLE);
            gameTextDesc.setVisibility(View.VISIBLE);

            // 如果有投注的话，显示“很遗憾”
            if (curBetId != 0 && curBetCoin != 0) {
                gameTextDesc.setBackgroundResource(R.drawable.ivp_game_fruit_unlucky);
            } else {

                // 0 removes the background, so the text area stays visible but empty.
                gameTextDesc.setBackgroundResource(0);
            }
        }

        //2、2秒钟后隐藏中奖背板，刷新开奖记录，进入等待阶段
        winHdl.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (bWin) {
                    ll_win_bg.setVisibility(View.INVISIBLE);
                }
                if (roundLotInfo != null) {
                    setPrizeHistory(roundLotInfo);
                }
                start4(false);
            }
        }, 2000);
    }

    /**
     * Waits 1 s, then blinks the picture for 1500 ms at 250 ms ticks.
     */
    public void srcollPicAnim(final int position) {
        showPrizeHdl.postDelayed(new Runnable() {
            @Override
            public void run() {
                scrollPicMc = new ScrollPicTimer(position,
                        1500, 250);
                scrollPicMc.start();
            }
        }, 1000);
    }

    /**
     * 准备投注
     */
    public void start1(int countTime) {
        // 将按钮恢复可操作状态，并显示提示文字
        bAcceptBet = true;
        setBtnAlpha();
        gameTextDesc.setBackgroundResource(R.drawable.ivp_game_fruit_click);
        gameTextDesc.setVisibility(View.VISIBLE);
        fl_bet_timer.setVisibility(View.VISIBLE);

        // Unlike start4Timer, countTime is overwritten even while a timer runs; the running task
        // reads the new value on its next tick.
        this.countTime = countTime;
        if (myTimer == null) {
            myTimer = new Timer();
            myTimer.schedule(new CountdownTask(), 0, 1000);
        }
    }

    /**
     * 等待开奖
     */
    @SuppressLint("NewApi")
    public void start2(boolean usingTempRemainingTime) {
        // 隐藏下注窗口
        if (ll_bet_bg.getVisibility() == View.VISIBLE) {

            ll_bet_bg.setVisibility(View.INVISIBLE);
            ll_bet_choose.setVisibility(View.INVISIBLE);
        }
        // View.setAlpha needs API 11, which is why NewApi is suppressed.
        for (int i = 0; i < iBtns.length; i++) {
            iBtns[i].setAlpha(1.0f);
        }
        scrollHdl.post(scrollRbl);
        // Both delays are in seconds; the two paths differ only in which time is used.
        if(usingTempRemainingTime){// 按剩余时间开奖
            stopHdl.postDelayed(new Runnable() {
                @Override
                public void run() {
                    getPrize();

                }
            }, remainingTime * 1000);
        }else{// 正常start1->start2:
            stopHdl.postDelayed(new Runnable() {
                @Override
                public void run() {
                    getPrize();

                }
            }, waitPrizeTime * 1000);
        }
        gameTextDesc.setBackgroundResource(R.drawable.ivp_game_fruit_wait_prize);
        gameTextDesc.setVisibility(View.VISIBLE);
        //倒计时消失
        fl_bet_timer.setVisibility(View.INVISIBLE);
    }


    /**
     * 倒计时等待开始
     */
    public void start4(boolean bAutoStart) {
        // 清空本轮投注，隐藏倒计时；自动开始时按剩余时间启动定时器，否则向服务器同步状态
        this.currentStatus = 4;
        curBetId = 0;
        curBetCoin = 0;

        fl_bet_timer.setVisibility(View.INVISIBLE);
        gameTextDesc.setVisibility(View.INVISIBLE);
        // true starts the local countdown from remainingTime; false waits for the syncStatus reply
        // on mFruitHandler.
        if (bAutoStart) {
            start4Timer(remainingTime);
        } else {
            syncStatus();
        }
    }

    /**
     * start4()逻辑,根据freeTime启动定时器
     *
     * @param freeTime
     */
    public void start4Timer(int freeTime) {
        if (myTimer == null) {
            // countTime is only reset when no timer runs, so a running countdown ignores freeTime.
            // If betTime is 15 and freeTime is 10, the count starts at 25 and shows 10 seconds of
            // free time.
            countTime = betTime + freeTime;
            myTimer = new Timer();
            myTimer.schedule(new CountdownTask(), 0, 1000);
        }
        if (gameTextDesc.getVisibility() == View.INVISIBLE) {
            gameTextDesc.setBackgroundResource(R.drawable.ivp_game_fruit_free);
            gameTextDesc.setVisibility(View.VISIBLE);
        }

        if (fl_bet_timer.getVisibility() == View.INVISIBLE) {
            fl_bet_timer.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 播放开奖位置的图标动画
     *
     * @param stopPos
     */
    public void startGiftAnim(final int stopPos) {
        // -1 means the round gave no stop position, so no animation runs.
        if (stopPos != -1) {
            // The first frame is drawn after 500 ms, then the timer steps through the rest.
            showGiftHdl.postDelayed(new Runnable() {
                @Override
                public void run() {
                    BetDisplayHelper.setPrizeFrame(iv_prize_fruit, stopPos, 6);
                    showGiftMc = new ShowGiftTimer(stopPos,
                            1500, 300);
                    showGiftMc.start();
                }
            }, 500);
        } else {
            Logger.debug("IvpFruitActivity", "开奖时未获得stoppos值");
        }
    }

    public void syncStatus() {
        // The message is built before the request and filled in the callback: what -1 for an empty
        // reply, 3 with the JSON text in obj.
        final Message msg = new Message();
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("roomId", mRoomId);
        map.put("userId", String.valueOf(mRoomData.userId));
        map.put("userSecretKey", mRoomData.userSecretKey);
        HttpClient.with(this).url(ApiParams.getUrl(303)).params(map).execute(new HttpClient.HttpCallback() {
            @Override
            public void onSuccess(JSONObject result) {
                String syncStatus = result.toString();
                if (TextUtils.isEmpty(syncStatus)) {
                    msg.what = -1;
                    mFruitHandler.sendMessage(msg);
                } else {
                    msg.what = 3;
                    msg.obj = syncStatus;
                    mFruitHandler.sendMessage(msg);
                }
            }
        });
    }

    public void userBetRequest() {
        Logger.debug("IvpFruitActivity", "curBetId: " + curBetId);
        Logger.debug("IvpFruitActivity", "curBetCoin: " + curBetCoin);
        HashMap<String, String> map = ApiParams.getBetParams(mRoomId, String.valueOf(mRoomData.userId), mRoomData.userSecretKey, curBetId, curBetCoin);
        // 301 is the request code; the reply comes back to this activity as its ResponseListener.
        HttpClient.withListener(this, this).request(map, 301, curBetId, null);
    }

    class BlinkTimer extends CountDownTimer {
        int tickCount = 0;

        protected BlinkTimer() {
            super(0, 0);
        }

        @Override
        public void onFinish() {
            tickCount = 0;
        }

        @Override
        public void onTick(long tk) {
            int phase = tickCount % 2;

            tickCount++;
        }
    }

    class ScrollPicTimer extends CountDownTimer {


        public int position = -1;
        public ScrollPicTimer(int position, long millisInFuture,
                              long countDownInterval) {
            super(millisInFuture, countDownInterval);
            this.position = position;
        }

        public void refreshPic() {

            // With luckyFlag 0 every blinking picture shows the positive image; otherwise only the
            // one at stopPos0 does and the rest show the reverse image.
            if (luckyFlag == 0) {

                scrollPics[position].setBackgroundResource(R.drawable.ivp_game_fruit_positive);
            } else if (position == stopPos0) {


                scrollPics[position].setBackgroundResource(R.drawable.ivp_game_fruit_positive);
            } else {

                scrollPics[position].setBackgroundResource(R.drawable.ivp_game_fruit_reverse);
            }

        }

        @Override
        public void onFinish() {
            refreshPic();
        }

        @Override
        public void onTick(long ctd) {
            // The cast applies to ctd before the division, so this is integer division of the
            // remaining milliseconds: 1250 gives 5 (odd, picture cleared), 1000 gives 4 (redrawn),
            // so the picture blinks every 250 ms.
            if ((int) ctd / 250 % 2 == 1) {

                scrollPics[position].setBackgroundResource(0);
            } else {
                refreshPic();
            }
            scrollPics[position].setVisibility(View.VISIBLE);
        }
    }


    public class ShowGiftTimer extends CountDownTimer {
        public int position = 0;

        public ShowGiftTimer(int position,
                             long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
            this.position = position;
        }

        @Override
        public void onFinish() {

            iv_prize_fruit.setBackgroundResource(0);
            iv_prize_fruit.setVisibility(View.INVISIBLE);
            // The stop positions are reset to -1 before the stopPos1 check below, so a final stop
            // on the same slot as stopPos1 does not restart scrolling. -1 is also the value
            // startGiftAnim treats as no stop position.
            if (luckyFlag == 0
                    || (luckyFlag == 1 && position == stopPos2)) {
                cleanScrollPic();
                // 初始化终点停留位置
                stopPos0 = stopPos1 = stopPos2 = -1;
                showWinStatus();
            }

            // With luckyFlag 1 the stop at stopPos1 is only a pause; scrolling resumes after speed
            // ms to reach the next stop.
            if (luckyFlag == 1 && position == stopPos1) {
                // 恢复滚动
                pausePos1Flag = false;
                scrollHdl.postDelayed(scrollRbl, speed);
            }
        }

        @Override
        public void onTick(long timeLeft) {
            // 1500 ms left gives frame 5, 1200 gives frame 4, down to 0; frame 6 was set before
            // the timer started.
            int index = (int) timeLeft / 300;
            BetDisplayHelper.setPrizeFrame(iv_prize_fruit, position, index);
        }
    }

    /**
     * Runs once a second on the Timer thread, first run at once, and pushes all view work to the
     * UI thread. Above 15 the count is free time and shows countTime minus 15; the last 15 seconds
     * are betting (status 1). Example: countTime 25 shows 10, and betting starts at 15.
     */
    public class CountdownTask extends TimerTask {
        @Override
        public void run() {
            runOnUiThread(new Runnable() {

                @Override
                public void run() {
                    //倒计时的时候会一秒一声
                    playSound(soundCountTimerId);
                    if (countTime > 0) {
                        if (currentStatus == 1) {
                            if (countTime == 15) {
                                setBtnAlpha();
                            }
                            BetDisplayHelper.setTimerDigits(timerView1, timerView2, countTime);
                            Logger.debug("IvpFruitActivity", "stage1: countTime= " + countTime);
                            if (countTime >= 14 && !AppConfig.isGuideShown(mActivity)) {
                                // 显示游戏引导
                                iv_guide_bg.setVisibility(View.VISIBLE);
                                iv_guide_fruit.setVisibility(View.VISIBLE);
                                iv_guide_fruit_hand.setVisibility(View.VISIBLE);
                            }
                        } else if (countTime > 15) {
                            Logger.debug("IvpFruitActivity", "stage4: countTime= " + (countTime - 15));
                            BetDisplayHelper.setTimerDigits(timerView1, timerView2,
                                    countTime - 15);
                        } else {

                            currentStatus = 1;
                            playSound(soundPrepareBetId);
                            bAcceptBet = true;

                            cleanBetInfo();

                            setBtnAlpha();
                            gameTextDesc.setBackgroundResource(R.drawable.ivp_game_fruit_click);
                            BetDisplayHelper.setTimerDigits(timerView1, timerView2, countTime);

                            Logger.debug("IvpFruitActivity", "stage 4->1: countTime= " + countTime);
                            mTvRoundNum.setText(getString(R.string.imi_fruit_roundnum, mCurRoundNum));
                        }
                        countTime--;
                    } else {
                        // At zero outside status 1 the timer keeps ticking and playing the sound
                        // without changing state.
                        if (currentStatus == 1) {
                            currentStatus = 2;
                            scrolling = true;
                            // 准备投注结束,播放声音
                            playSound(soundWaitPrizeId);
                            start2(false);
                            //倒计时消失
                            fl_bet_timer.setVisibility(View.INVISIBLE);
                            timerView1.setBackgroundResource(0);
                            timerView2.setBackgroundResource(0);
                            gameTextDesc.setBackgroundResource(R.drawable.ivp_game_fruit_wait_prize);
                            bAcceptBet = false;

                            // Clearing myTimer lets start1 and start4Timer schedule a new
                            // countdown, since both skip scheduling while it is non-null.
                            if (myTimer != null) {
                                myTimer.cancel();
                                myTimer = null;
                            }
                        }
                    }
                }
            });
        }
    }


    /**
     * 连接chatfms的thread
     */
    class ChatFmsThread implements Runnable
    {
        private int handle = 0;

        @Override
        public void run() {
            if ( dochatFmsInit() ) {
                // The handle is copied so later changes to chatfms_handle do not affect this
                // thread; the releasing flag is cleared so a stale flag cannot end the new loop.
                handle = chatfms_handle;
                bchatfmsReleasing = false;
                mChatConnState = IvpFruitActivity.ChatConnState.CHAT_CONN_CONNECTING;

                dochatFmsConnect();
                Logger.debug("chatfms", "==> dochatFmsConnect()");
            }
            // Polls every 200 ms until the state leaves CONNECTING, which happens outside this
            // thread, or a release is asked for.
            do {
                try {
                    Thread.sleep(200);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            } while( (mChatConnState==IvpFruitActivity.ChatConnState.CHAT_CONN_CONNECTING) && !bchatfmsReleasing);
            // Reads every 100 ms until bchatfmsReleasing is set.
            while( !bchatfmsReleasing ) {

                RtmpWrapper.ivp_rtmp_read(handle);
                try {
                    Thread.sleep(100);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }

            }
            // Releasing under lock keeps it from overlapping any other block synchronized on lock.
            synchronized(lock)
            {
                RtmpWrapper.ivp_rtmp_release(handle);
                handle = 0;
            }

            Logger.error("chatfms", "chatfms thread terminated");
        }
    }

    public enum ChatConnState
    {
        CHAT_CONN_UNKOWN, CHAT_CONN_CONNECTING, CHAT_CONN_SUCCESS, CHAT_CONN_FAILED, CHAT_CONN_TIMEOUT,
    }

}
