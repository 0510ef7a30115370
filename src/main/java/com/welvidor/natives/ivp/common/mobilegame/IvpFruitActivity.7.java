package com.welvidor.natives.ivp.common.mobilegame;

import android.annotation.SuppressLint;
import android.media.SoundPool;
import android.os.Handler;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.welvidor.natives.ivp.chatroom.ChatRoomActivity;
import com.welvidor.natives.ivp.chatroom.ChatRoomInputBar;
import com.welvidor.natives.ivp.common.AppConfig;
import com.welvidor.natives.ivp.common.util.LogUtil;
import com.welvidor.natives.ivp.sdk.R;

import com.welvidor.natives.ivp.chatroom.ui.ChatRoomListener;
import listeners.GiftListener;
import listeners.ViewBindable;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fruit game screen built on an 18-cell ring. Each round scrolls forward to stopPos0; on a lucky
 * round it then runs backwards to stopPos1 and stopPos2.
 */
public class IvpFruitActivity extends ChatRoomActivity implements ViewPager.d_2, View.OnClickListener,
        chat.ChatMessageSender.ChatListener, ChatRoomInputBar.ChatRoomInputListener, ChatRoomListener,
        GiftListener, ViewBindable {

    private ImageButton ib2;
    private ImageButton ib3;
    private ImageButton ib5;
    private ImageButton ib7;
    private ImageButton ib8;
    private ImageButton ib9;
    private ImageButton ib11;
    private ImageButton ib12;
    private ImageButton ib14;
    private ImageButton ib15;
    private ImageButton ib17;
    private ImageButton ib18;

    private ImageView[] prizeIvs;

    private ImageView[] luckys;

    private ImageButton[] iBtns;

    private TextView tv0;
    private TextView tv1;
    private TextView tv2;
    private TextView tv3;
    private TextView tv4;
    private TextView tv5;

    private LinearLayout ll_bet_bg;

    private LinearLayout ll_bet_choose;

    private ChatRoomActivity mActivity;

    private ImageView[] scrollPics;

    private ScrollPicTimer scrollPicMc;

    private FrameLayout fl_bet_timer;

    private ImageView iv_prize_fruit;

    private TextView tv_win_bg21;
    private TextView tv_win_bg22_1;
    private TextView tv_win_bg22_2;
    private TextView tv_win_bg23_1;
    private TextView tv_win_bg23_2;
    private TextView tv_win_bg23_3;
    private RelativeLayout ll_win_bg21;

    private LinearLayout ll_win_bg22;

    private LinearLayout ll_win_bg23;

    private ImageView iv_win_bg21;
    private ImageView iv_win_bg22_1;
    private ImageView iv_win_bg22_2;
    private ImageView iv_win_bg23_1;
    private ImageView iv_win_bg23_2;
    private ImageView iv_win_bg23_3;

    private LinearLayout ll_win_bg;

    private PrizeFruitTimer showGiftMc;

    private SoundPool soundPool;
    private int soundScrollId;
    private int soundReverseId;
    private int soundPrizeId;

    private JSONArray roundLotInfo;

    private ImageView gameTextDesc;

    private HashMap<String, Integer>[] fruitHistory;

    private int currentStatus;

    private ProgressBar prizeBar0;
    private ProgressBar prizeBar1;

    private int remainingTime;

    private boolean bAcceptBet;

    private Timer myTimer;

    private int countTime;

    private boolean soundFlag;

    private int speed;

    /**
     * Grows by one per forward step; cleanScrollStatus reduces it mod 18 so the next round starts
     * from the same cell.
     */
    private int currentPos;
    private int stopPos0; // 需要开奖的位置
    private int leftSteps; // 剩余前进格数
    private int forwardSteps;

    private boolean scrolling;

    private int leftLuckySteps1;
    private int leftLuckySteps2;
    /**
     * -1 means no position is set; cleanScrollPic and startGiftAnim check for it.
     */
    private int stopPos1; // 第一次开奖的位置
    private int stopPos2; // 第二次开奖位置
    private int luckyFlag; // 1表示中了奖
    /**
     * Kept in 1..18 rather than 0..17, because a step that reaches 0 wraps to 18. drawBackground
     * takes it mod 18.
     */
    private int currentLuckyPos; // 幸运转除-- 当前位置

    public Handler stopHdl;

    private boolean pauseFlag;

    private boolean pausePos1Flag;

    private Handler scrollHdl;

    private Handler showGiftHdl;

    private Handler showPrizeHdl;

    private Handler winHdl;

    private boolean bWin; // 中奖

    private List<HashMap<String, Integer>> giftList;

    private int curBetId;
    private int curBetCoin;

    private int waitPrizeTime;

    public Runnable scrollRbl;

    /**
     * Fills six display slots from the newest entries, newest first.
     */
    public void setPrizeHistory(JSONArray prizeArray) {
        try {
            for (int i = prizeArray.length() - 1; i >= prizeArray.length() - 6; i--) {
                JSONObject object = (JSONObject) prizeArray.get(i);
                int fruitId = object.getInt("fruitId");
                int luck = object.getInt("luck");
                HashMap<String, Integer> map = new HashMap<String, Integer>();
                map.put("fruitId", fruitId);
                map.put("isLucky", luck);
                // Slot 11 - i puts the newest entry in slot 0 only when the array holds exactly 12
                // entries; length 12 gives i = 11..6 and slots 0..5. With fewer than six entries,
                // get throws JSONException on a negative index and the catch ends the loop,
                // leaving the slots already filled.
                fruitHistory[11 - i] = map;
                FruitBetView.showFruit(prizeIvs[11 - i], fruitId);
                // 幸运效果
                if (luck == 1) {
                    luckys[11 - i].setVisibility(View.VISIBLE);
                } else {
                    luckys[11 - i].setVisibility(View.INVISIBLE);
                }
                // The progress bars follow only the newest entry.
                if (i == prizeArray.length() - 1) {
                    prizeBar0.setVisibility(View.VISIBLE);
                    if (luck == 1) {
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

    public void start1(int countTime) {
        bAcceptBet = true;
        // 设置状态
        setBtnAlpha();
        gameTextDesc.setBackgroundResource(R.drawable.ivp_game_fruit_click);
        gameTextDesc.setVisibility(View.VISIBLE);
        fl_bet_timer.setVisibility(View.VISIBLE);
        this.countTime = countTime;
        // Only one timer is created. Later calls just reset countTime for the ticking task, which
        // first runs at once and then every second.
        if (myTimer == null) {
            myTimer = new Timer();
            myTimer.schedule(new GameTickTask(), 0, 1000);
        }
    }

    /**
     * setAlpha on a View needs API 11, so the lint check is suppressed.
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

    public void cleanBetInfo() {
        tv0.setText("");
        tv1.setText("");
        tv2.setText("");
        tv3.setText("");
        tv4.setText("");
        tv5.setText("");
    }

    @SuppressLint("NewApi")
    public void start2(boolean useRemaining) {
        if (ll_bet_bg.getVisibility() == View.VISIBLE) {
            ll_bet_bg.setVisibility(View.INVISIBLE);
            ll_bet_choose.setVisibility(View.INVISIBLE);
        }
        for (int i = 0; i < iBtns.length; i++) {
            iBtns[i].setAlpha(1f);
        }
        scrollHdl.post(scrollRbl);
        // Both delays are in seconds, so they are multiplied by 1000 for postDelayed.
        if (useRemaining) {
            stopHdl.postDelayed(new Runnable() {

                @Override
                public void run() {
                    getPrize();
                }
            }, remainingTime * 1000);

        } else {
            stopHdl.postDelayed(new Runnable() {

                @Override
                public void run() {
                    getPrize();
                }
            }, waitPrizeTime * 1000);
        }
        gameTextDesc.setBackgroundResource(R.drawable.ivp_game_fruit_wait_prize);
        gameTextDesc.setVisibility(View.VISIBLE);
        fl_bet_timer.setVisibility(View.INVISIBLE);
    }

    public void calLeftSteps() {
        // 计算剩余步数
        if (stopPos0 >= currentPos % 18) {
            leftSteps = stopPos0 - currentPos % 18;
        } else {
            leftSteps = 18 - (currentPos % 18 - stopPos0);
        }
        LogUtil.log("IvpFruitActivity", "000 leftSteps: " + leftSteps);
        if (luckyFlag == 1) {
            // The lucky run goes backwards, so the distance is measured from stopPos0 down to
            // stopPos1, wrapping past 0. With stopPos0 = 2 and stopPos1 = 10, this gives 2 + 18 -
            // 10 = 10.
            if (stopPos1 <= stopPos0) {
                leftLuckySteps1 = stopPos0 - stopPos1;
            } else {
                leftLuckySteps1 = stopPos0 + 18 - stopPos1;
            }
            if (stopPos2 <= stopPos1) {
                leftLuckySteps2 = stopPos1 - stopPos2;
            } else {
                leftLuckySteps2 = stopPos1 + 18 - stopPos2;
            }
            currentLuckyPos = stopPos0;
            LogUtil.log("IvpFruitActivity", "leftLuckySteps1: " + leftLuckySteps1);
            LogUtil.log("IvpFruitActivity", "leftLuckySteps2: " + leftLuckySteps2);
        } else {
            // 没中奖,多转两圈
            leftSteps += 36;
        }
        LogUtil.log("IvpFruitActivity", "111 currentPos: " + currentPos % 18);
        LogUtil.log("IvpFruitActivity", "111 leftSteps: " + leftSteps);
    }

    public void scrollRound() {
        // 转圆圈
        if (stopPos0 == -1 || leftSteps > 0) {
            // 非幸运背景

            playSound(soundScrollId);

            drawBackground(currentPos, 0);
            // leftSteps == -1 means no target has been computed yet, so speed ramps up with
            // forwardSteps: 800, then 500, 250 and 100.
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
            } else {
                // Once a target is set, speed slows in stages over the last six cells: 250, then
                // 500, then 1000 on the final step.
                if (leftSteps > 6) {
                    speed = 100;
                } else if (4 < leftSteps && leftSteps <= 6) { // 以下为判断离要停下的位置4格时，逐渐减速
                    speed = 250;
                } else if (2 <= leftSteps && leftSteps <= 4) {
                    speed = 500;
                } else if (leftSteps < 2) {
                    speed = 1000;
                }
            }
            currentPos++;
            forwardSteps++;

            if (leftSteps > 0) {
                leftSteps--;
            }
        } else if (luckyFlag == 1) {
            // 幸运：反向转到两个额外的开奖位置
            speed = 250;
            LogUtil.log("IvpFruitActivity", "111currentLuckyPos: " + currentLuckyPos);
            // On the first reverse step at stopPos0, pauseFlag lets the pause run only once.
            // Thread.sleep blocks whatever thread runs this step for 500 ms.
            if (currentLuckyPos == stopPos0) {
                if (!pauseFlag) {
                    LogUtil.log("IvpFruitActivity", "反转之前，先暂停 ");
                    playSound(soundScrollId);
                    drawBackground(currentLuckyPos, 1);
                    currentLuckyPos--;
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
                }
                playSound(soundReverseId);
            } else {
                playSound(soundReverseId);
            }
            LogUtil.log("IvpFruitActivity", "222, turn back , currentLuckyPos: " + currentLuckyPos);
            drawBackground(currentLuckyPos, 1);
            if (leftLuckySteps1 > 0) {
                leftLuckySteps1--;
            } else {
                // The second test matches stopPos1 == 0, which currentLuckyPos holds as 18.
                // pausePos1Flag stops the stage-1 gift animation from firing again on a later
                // pass.
                if ((currentLuckyPos == stopPos1 || currentLuckyPos - stopPos1 == 18) && !pausePos1Flag) {
                    LogUtil.log("IvpFruitActivity", "firstLuckyPos: " + currentLuckyPos);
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
                }
                // The run ends at stopPos2. scrollEnd then shows stage 2 because luckyFlag is 1.
                if (leftLuckySteps2 <= 0) {
                    LogUtil.log("IvpFruitActivity", "secondLuckyPos: " + currentLuckyPos);
                    drawBackground(currentLuckyPos, 1);
                    scrollEnd();
                    return;
                }
                leftLuckySteps2--;
            }
            currentLuckyPos--;
            if (currentLuckyPos == 0) {
                currentLuckyPos = 18;
            }
        } else {
            // 结束
            playSound(soundScrollId);
            drawBackground(currentPos, 0);
            scrollEnd();
            srcollPicAnim(stopPos0);
        }
    }

    public void cleanScrollPic() {
        // -1 marks a lucky position that was never set.
        if (stopPos1 != -1) {
            scrollPics[stopPos1].setBackgroundResource(0);
        }
        if (stopPos2 != -1) {
            scrollPics[stopPos2].setBackgroundResource(0);
        }
    }

    public void srcollPicAnim(final int pos) {
        showPrizeHdl.postDelayed(new Runnable() {

            @Override
            public void run() {
                scrollPicMc = new ScrollPicTimer(pos, 1500, 250);
                scrollPicMc.start();
            }
        }, 1000);
    }

    /**
     * Mode 1 indexes stopPos0 directly, so stopPos0 must be in 0..17 here. The prize cell stays
     * lit while the reverse marker moves.
     */
    public void drawBackground(int pos, int mode) {// 0:恢复正常 1：显示闪动效果
        pos = pos % 18;
        if (mode == 0) {
            for (int i = 0; i < scrollPics.length; i++) {
                scrollPics[i].setBackgroundResource(R.drawable.ivp_game_fruit_positive);
                if (pos == i) {
                    scrollPics[i].setVisibility(View.VISIBLE);
                } else {
                    scrollPics[i].setVisibility(View.INVISIBLE);
                }
            }
        } else {
            for (int i = 0; i < scrollPics.length; i++) {
                scrollPics[i].setBackgroundResource(R.drawable.ivp_game_fruit_reverse);
                if (pos == i) {
                    scrollPics[i].setVisibility(View.VISIBLE);
                } else {
                    scrollPics[i].setVisibility(View.INVISIBLE);
                }
            }
            scrollPics[stopPos0].setBackgroundResource(R.drawable.ivp_game_fruit_positive);
            scrollPics[stopPos0].setVisibility(View.VISIBLE);
            // stopPos1 stays lit once the first reverse leg has finished.
            if (leftLuckySteps1 <= 0) {
                // 中奖背景
                scrollPics[stopPos1].setBackgroundResource(R.drawable.ivp_game_fruit_reverse);
                scrollPics[stopPos1].setVisibility(View.VISIBLE);
            }
        }
    }

    public void playSound(int soundId) {
        // Plays only when the sound setting is on and the device is not silent. Left volume is
        // 1.0, right volume 0.5, with no loop and normal rate.
        if (soundFlag) {
            if (!AppConfig.isSilent(mActivity)) {
                soundPool.play(soundId, 1.0f, 0.5f, 1, 0, 1.0f);
            }
        }
    }

    public void scrollEnd() {
        // 停止转动
        cleanScrollStatus();
        gameTextDesc.setBackgroundResource(0);
        // Only the move from status 2 to 3 starts the gift animation, so a second scrollEnd in the
        // same round does nothing more.
        if (currentStatus == 2) {
            // 显示开奖动画
            currentStatus = 3;
            // A round that is not lucky shows the forward prize cell; a lucky round shows the last
            // reverse cell, stopPos2.
            if (luckyFlag == 0) {
                showGiftAnim(0);
            } else {
                // 播放开奖动画
                showGiftAnim(2);
            }
        }
    }

    public void cleanScrollStatus() {
        currentPos = currentPos % 18; // 重置位置，对18取余。
        LogUtil.log("IvpFruitActivity", "this round is over,currentPos: " + currentPos);
        // -1 puts the next round's forward phase back into ramp-up mode.
        leftSteps = -1;
        leftLuckySteps1 = -1;
        leftLuckySteps2 = -1;
        speed = 800;
        scrolling = false;
        forwardSteps = 0;
        pauseFlag = false;
        pausePos1Flag = false;
    }

    public void showGiftAnim(int stage) {
        iv_prize_fruit.setVisibility(View.VISIBLE);
        fl_bet_timer.setVisibility(View.INVISIBLE);
        if (stage == 0) {
            startGiftAnim(stopPos0);
        } else if (stage == 1) {
            startGiftAnim(stopPos1);
        } else if (stage == 2) {
            startGiftAnim(stopPos2);
        }
    }

    public void startGiftAnim(final int pos) {
        // -1 means the stop position was not received before the draw; nothing is animated.
        if (pos != -1) {
            showGiftHdl.postDelayed(new Runnable() {

                @Override
                public void run() {
                    FruitBetView.showFruit(iv_prize_fruit, pos, 6);
                    showGiftMc = new PrizeFruitTimer(pos, 1500, 300);
                    showGiftMc.start();
                }
            }, 500);
        } else {
            LogUtil.log("IvpFruitActivity", "开奖时未获得stoppos值");
        }
    }

    public void showWinStatus() {
        if (bWin) {
            playSound(soundPrizeId);
            // 播放赢礼物的动画
            ll_win_bg.setVisibility(View.VISIBLE);
            // 要判断是几种奖
            if (giftList.size() == 1) {
                ll_win_bg21.setVisibility(View.VISIBLE);
                ll_win_bg22.setVisibility(View.INVISIBLE);
                ll_win_bg23.setVisibility(View.INVISIBLE);
                int giftId = giftList.get(0).get("giftId");
                int giftNums = giftList.get(0).get("nums");
                tv_win_bg21.setText("x " + giftNums);
                // The image name is the gift id plus ".png"; giftId 25 gives prefix + "25.png".
                String url = AppConfig.imageUrlPrefix + giftId + ".png";
                loadImageFromUrl(iv_win_bg21, url);
            } else if (giftList.size() == 2) {
                ll_win_bg21.setVisibility(View.INVISIBLE);
                ll_win_bg22.setVisibility(View.VISIBLE);
                ll_win_bg23.setVisibility(View.INVISIBLE);
                int giftId = giftList.get(0).get("giftId");
                int giftNums = giftList.get(0).get("nums");

                int giftId2 = giftList.get(1).get("giftId");
                int giftNums2 = giftList.get(1).get("nums");

                tv_win_bg22_1.setText("x " + giftNums);
                String url = AppConfig.imageUrlPrefix + giftId + ".png";
                loadImageFromUrl(iv_win_bg22_1, url);

                tv_win_bg22_2.setText("x " + giftNums2);
                String url2 = AppConfig.imageUrlPrefix + giftId2 + ".png";
                loadImageFromUrl(iv_win_bg22_2, url2);
            } else if (giftList.size() == 3) {
                ll_win_bg21.setVisibility(View.INVISIBLE);
                ll_win_bg22.setVisibility(View.INVISIBLE);
                ll_win_bg23.setVisibility(View.VISIBLE);
                int giftId = giftList.get(0).get("giftId");
                int giftNums = giftList.get(0).get("nums");

                int giftId2 = giftList.get(1).get("giftId");
                int giftNums2 = giftList.get(1).get("nums");

                int giftId3 = giftList.get(2).get("giftId");
                int giftNums3 = giftList.get(2).get("nums");

                tv_win_bg23_1.setText("x " + giftNums);
                String url = AppConfig.imageUrlPrefix + giftId + ".png";
                loadImageFromUrl(iv_win_bg23_1, url);

                tv_win_bg23_2.setText("x " + giftNums2);
                String url2 = AppConfig.imageUrlPrefix + giftId2 + ".png";
                loadImageFromUrl(iv_win_bg23_2, url2);

                tv_win_bg23_3.setText("x " + giftNums3);
                String url3 = AppConfig.imageUrlPrefix + giftId3 + ".png";
                loadImageFromUrl(iv_win_bg23_3, url3);
            }
            showWinCoin();
            notifyPrize();
        } else {
            ll_win_bg.setVisibility(View.INVISIBLE);
            gameTextDesc.setVisibility(View.VISIBLE);
            // The unlucky image appears only if a bet was placed, meaning both the bet id and the
            // coin amount are nonzero.
            if (curBetId == 0 || curBetCoin == 0) {
                gameTextDesc.setBackgroundResource(0);
            } else {
                gameTextDesc.setBackgroundResource(R.drawable.ivp_game_fruit_unlucky);
            }
        }
        // After two seconds the win panel is hidden, the history is refreshed from the latest
        // round data, and the next stage starts.
        winHdl.postDelayed(new Runnable() {

            @Override
            public void run() {
                if (bWin) {
                    ll_win_bg.setVisibility(View.INVISIBLE);
                }
                if (roundLotInfo != null) {
                    IvpFruitActivity.this.setPrizeHistory(roundLotInfo);
                }
                start4(false);
            }
        }, 2000);
    }

}
