package com.welvidor.natives.ivp.common.mobilegame;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welvidor.natives.ivp.chatroom.ChatRoomActivity;
import com.welvidor.natives.ivp.chatroom.ChatRoomInputBar;
import com.welvidor.natives.ivp.chatroom.RoomData;
import com.welvidor.natives.ivp.chatroom.ui.AudiencePanel;
import com.welvidor.natives.ivp.common.AppConfig;
import com.welvidor.natives.ivp.common.util.AmountFormatter;
import com.welvidor.natives.ivp.common.util.LogUtil;
import com.welvidor.natives.ivp.common.widget.AudienceInfoDialog;
import com.welvidor.natives.ivp.common.widget.BindMobileHintDialog;
import com.welvidor.natives.ivp.sdk.R;

import com.welvidor.natives.ivp.chatroom.ui.ChatRoomListener;
import callback.GiftListener;
import callback.ViewBindable;
import chat.ChatMessageSender;
import web.WebChatBridge;
import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Fruit game room. A one-second tick cycles the game through stages 4 (wait), 1 (bet) and 2
 * (spin), with chat and audience handling from the chat room.
 */
public class IvpFruitActivity extends ChatRoomActivity implements ViewPager.OnPageChangeListener,
        View.OnClickListener, ChatMessageSender.ChatListener, ChatRoomInputBar.ChatRoomInputListener,
        GiftListener, ViewBindable, ChatRoomListener {

    private TextView mTvRoundNum;

    private AudienceInfoDialog mUiDialog;

    private AudiencePanel.AudienceView mAudienceView;

    private FrameLayout fl_bet_timer;

    private ImageView gameTextDesc;

    private ImageView timerView1;

    private ImageView timerView2;

    private ImageView[] scrollPics;

    private ImageButton[] iBtns;

    private RoomData mRoomData;

    private int currentStatus; // 当前游戏阶段

    private int remainingTime; // 剩余时间

    private boolean bAcceptBet; // 当前状态下是否是接受下注的状态

    private int countTime; // 倒计时计数

    private Timer myTimer; // 核心计时器

    private int curBetId; // 当前下注的ID

    private int curBetCoin; // 当前下注金额

    private boolean scrolling; // 转动标志位

    private Handler scrollHdl; // 转动线程的消息句柄

    public Runnable scrollRbl; // 转动任务

    private int speed; // 转动速度，单位ms

    private int stopPos0; // 第0号滚轴的停止位置，-1表示未设置

    private int stopPos1; // 第1号滚轴的停止位置，-1表示未设置

    private int stopPos2; // 第2号滚轴的停止位置，-1表示未设置

    private int luckyFlag; // 幸运开奖标志

    private boolean pausePos1Flag; // 停止第1根卷轴的标志位

    private ChatRoomActivity mActivity;

    private EventWatcher mEventWatcher;

    private int winCoins;// 中奖金币数

    private int isFirst;// 1:第一次中奖

    private int betTime; // 下注总倒计时

    private BindMobileHintDialog mBindMobileHintDialog;

    private ImageView iv_guide_bg;// 遮罩背景图

    private ImageView iv_guide_fruit;// 遮罩引导水果图

    private ImageView iv_guide_fruit_hand;// 遮罩引导手势图

    private ImageView iv_win_coin_1;// 最低位

    private ImageView iv_win_coin_2;

    private ImageView iv_win_coin_3;

    private ImageView iv_win_coin_4;

    private ImageView iv_win_coin_5;

    private ImageView iv_win_coin_6;

    private ImageView iv_win_coin_7;// 最高位

    private ImageView iv_prize_fruit;// 开奖水果

    private int soundPrepareBetId;// 进入下注阶段

    private int soundCountTimerId;// 倒计时滴滴声

    private int soundWaitPrizeId;// 闪烁声，等待开奖

    // ===Chat===
    private AudiencePanel mAudiencePanel;

    private boolean bTalk2All;

    private String mCurRoundNum;

    private InputMethodManager qv_imm;

    private EditText beforeEditText;

    private EditText afterEditText;

    private ImageView mIvClearContent;

    private boolean mbShowInput;

    private boolean mIsEmoShow;

    private boolean bchatfmsReleasing = false;

    private LinearLayout mLlToolbarEmoflipView;

    private View.OnClickListener qv_Toolbar_listener;

    public void showWinCoin() {
        ArrayList<Integer> intList = new ArrayList<Integer>();
        int rem, result = winCoins;

        // This splits winCoins into decimal digits with the lowest digit first. For example, 12345
        // gives [5,4,3,2,1], so index 0 goes to iv_win_coin_1. A value of 0 gives an empty list.
        while (result != 0) {
            rem = result % 10;
            intList.add(rem);
            result = result / 10;
        }

        // Amounts with fewer than three digits, including 0, change no digit view.
        if (intList.size() >= 3) {
            LogUtil.d("IvpFruitActivity", "00 winCoins: " + winCoins);
            if (intList.size() < 3) {
                LogUtil.d("IvpFruitActivity", "intList.size(): " + intList.size());
            } else {
                iv_win_coin_3.setVisibility(ImageView.VISIBLE);
                iv_win_coin_2.setVisibility(ImageView.VISIBLE);
                iv_win_coin_1.setVisibility(ImageView.VISIBLE);

                FruitBetView.setDigit(iv_win_coin_3, intList.get(2));
                FruitBetView.setDigit(iv_win_coin_2, intList.get(1));
                FruitBetView.setDigit(iv_win_coin_1, intList.get(0));

                // Exactly 500 shows only the lowest three digits and hides the four upper ones.
                if (winCoins == 500) {
                    iv_win_coin_7.setVisibility(ImageView.GONE);
                    iv_win_coin_6.setVisibility(ImageView.GONE);
                    iv_win_coin_5.setVisibility(ImageView.GONE);
                    iv_win_coin_4.setVisibility(ImageView.GONE);
                } else {
                    iv_win_coin_4.setVisibility(ImageView.VISIBLE);
                    FruitBetView.setDigit(iv_win_coin_4, intList.get(3));

                    // Lengths above 7 match no branch, so views 5 to 7 keep whatever they showed
                    // before.
                    if (intList.size() == 7) {
                        iv_win_coin_7.setVisibility(ImageView.VISIBLE);
                        iv_win_coin_6.setVisibility(ImageView.VISIBLE);
                        iv_win_coin_5.setVisibility(ImageView.VISIBLE);

                        FruitBetView.setDigit(iv_win_coin_7, intList.get(6));
                        FruitBetView.setDigit(iv_win_coin_6, intList.get(5));
                        FruitBetView.setDigit(iv_win_coin_5, intList.get(4));
                    } else if (intList.size() == 6) {
                        iv_win_coin_7.setVisibility(ImageView.GONE);
                        iv_win_coin_6.setVisibility(ImageView.VISIBLE);
                        iv_win_coin_5.setVisibility(ImageView.VISIBLE);
                        FruitBetView.setDigit(iv_win_coin_6, intList.get(5));
                        FruitBetView.setDigit(iv_win_coin_5, intList.get(4));
                    } else if (intList.size() == 5) {
                        iv_win_coin_7.setVisibility(ImageView.GONE);
                        iv_win_coin_6.setVisibility(ImageView.GONE);
                        iv_win_coin_5.setVisibility(ImageView.VISIBLE);
                        FruitBetView.setDigit(iv_win_coin_5, intList.get(4));
                    } else if (intList.size() == 4) {
                        iv_win_coin_7.setVisibility(ImageView.GONE);
                        iv_win_coin_6.setVisibility(ImageView.GONE);
                        iv_win_coin_5.setVisibility(ImageView.GONE);
                    }
                }
            }
        }
    }

    /**
     * 进入等待阶段
     * 
     * @param isResResume true：按剩余时间开始计时；false：同步状态
     */
    public void start4(boolean isResResume) {

        // Stage 4 is the wait between rounds. Any bet id and amount from the last round are
        // dropped.
        currentStatus = 4;
        curBetId = 0;
        curBetCoin = 0;

        fl_bet_timer.setVisibility(View.INVISIBLE);
        gameTextDesc.setVisibility(View.INVISIBLE);

        if (isResResume) {
            start4Timer(remainingTime);
        } else {
            syncStatus();
        }
    }

    public void start4Timer(int remTime) {
        // A timer that is already running is left alone, so a second call neither restarts nor
        // speeds up the countdown.
        if (myTimer == null) {
            // The stage-4 wait runs while countTime is above 15, and betting takes the last 15
            // ticks. For example, betTime 15 and remTime 10 give 25: the display shows 10 down to
            // 1, and at 15 the round switches to betting.
            countTime = betTime + remTime;
            myTimer = new Timer();
            // A zero delay makes the first tick run at once, one second apart after that.
            myTimer.schedule(new GameTickTask(), 0L, 1000L);
        }
        if (gameTextDesc.getVisibility() == View.INVISIBLE) {
            gameTextDesc.setBackgroundResource(R.drawable.ivp_game_fruit_free);
            gameTextDesc.setVisibility(View.VISIBLE);
        }
        if (fl_bet_timer.getVisibility() == View.INVISIBLE) {
            fl_bet_timer.setVisibility(View.VISIBLE);
        }
    }

    @SuppressLint("NewApi")
    public void cleanGameStatus() {
        cleanScrollStatus();

        // -1 marks every reel's stop position as unset.
        stopPos0 = -1;
        stopPos1 = -1;
        stopPos2 = -1;
        bAcceptBet = false;

        for (int i = 0; i < iBtns.length; i++) {
            iBtns[i].setAlpha(1.0f);
        }

        // Cancelling and clearing the timer lets start4Timer schedule a new countdown. Otherwise
        // its null check would skip it.
        if (myTimer != null) {
            myTimer.cancel();
            myTimer = null;
        }

        // Pending scroll steps are removed so a stopped game posts no further reel moves.
        if (scrollHdl != null) {
            scrollHdl.removeCallbacks(scrollRbl);
        }
        if (mEventWatcher != null) {
            mEventWatcher.stop();
            mEventWatcher = null;
        }
    }

    public void notifyPrize() {
        // 首次中奖提示
        if (isFirst == 1) {
            // The per-user flag is cleared before the messages are sent, so the first-prize notice
            // appears only once per user.
            if (AppConfig.isFirstPrize(mActivity, mRoomData.currentUserId)) {
                // 记录已提示过首次中奖
                AppConfig.setFirstPrize(mActivity, mRoomData.currentUserId, false);

                String msg1 = getString(R.string.imi_fruit_first_prize);
                Boolean isSystem = true;
                WebChatBridge.sendMessage(mRoomData.webView, msg1, isSystem, this);
                WebChatBridge.sendNotice(mRoomData.webView, msg1, isSystem, this);
            }
        }

    }

    class BlinkTimer extends CountDownTimer {

        int tickCount = 0;

        public BlinkTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            tickCount = 0;
        }

        @Override
        public void onTick(long millisUntilFinished) {
            switch (tickCount % 2) {
                case 0:

                    break;

                case 1:
                    break;

                default:
                    break;
            }
            tickCount++;
        }
    }

    class ScrollPicTimer extends CountDownTimer {

        public int picIndex = -1;

        public ScrollPicTimer(int pic, long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
            picIndex = pic;
        }

        @Override
        public void onFinish() {
            // This restores the background on finish, so the blink always ends with the picture
            // shown.
            updateBackground();
        }

        @Override
        public void onTick(long millisUntilFinished) {

            // The cast binds to millisUntilFinished before the division, so the phase flips every
            // 250 ms: 1100 ms gives 4 (even, background shown) and 800 ms gives 3 (odd, background
            // cleared), which makes the picture blink.
            switch ((int) millisUntilFinished / 250 % 2) {
                case 0:
                    updateBackground();
                    break;

                case 1:
                    scrollPics[picIndex].setBackgroundResource(0);
                    break;

                default:
                    break;
            }
            scrollPics[picIndex].setVisibility(View.VISIBLE);
        }

        public void updateBackground() {
            // In a normal round every picture is shown face up. In a lucky round only the one at
            // stopPos0 is face up and the rest are reversed.
            if (luckyFlag == 0) {
                scrollPics[picIndex].setBackgroundResource(R.drawable.ivp_game_fruit_positive);
            } else if (picIndex == stopPos0) {
                scrollPics[picIndex].setBackgroundResource(R.drawable.ivp_game_fruit_positive);
            } else {
                scrollPics[picIndex].setBackgroundResource(R.drawable.ivp_game_fruit_reverse);
            }
        }
    }

    /**
     * 开奖特效计时
     * 
     */
    public class PrizeFruitTimer extends CountDownTimer {

        public int fruitIndex = 0;

        public PrizeFruitTimer(int fruit, long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
            fruitIndex = fruit;
        }

        @Override
        public void onFinish() {
            iv_prize_fruit.setBackgroundResource(0);
            iv_prize_fruit.setVisibility(View.INVISIBLE);
            // In a normal round, or when the last reel (stopPos2) finishes in a lucky round, the
            // round ends. The stop positions go back to -1 (unset) before the win is shown.
            if (luckyFlag == 0 || (luckyFlag == 1 && fruitIndex == stopPos2)) {
                cleanScrollPic();
                stopPos0 = -1;
                stopPos1 = -1;
                stopPos2 = -1;
                showWinStatus();
            }

            // In a lucky round, finishing the effect on reel 1's fruit clears the pause and starts
            // scrolling again.
            if (luckyFlag == 1 && fruitIndex == stopPos1) {
                pausePos1Flag = false;

                scrollHdl.postDelayed(scrollRbl, speed);
            }

        }

        @Override
        public void onTick(long millisUntilFinished) {

            // The frame number counts down as the timer runs: 1500 ms left gives frame 5, and 299
            // ms gives frame 0.
            int num = (int) millisUntilFinished / 300;

            FruitBetView.showSpinFrame(iv_prize_fruit, fruitIndex, num);

        }
    }

    public class GameTickTask extends TimerTask {

        @Override
        public void run() {

            // TimerTask runs on the Timer's own thread, and every view change here has to happen
            // on the UI thread.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    playSound(soundCountTimerId);
                    if (countTime > 0) {
                        if (currentStatus == 1) {
                            if (countTime == 15) {
                                setBtnAlpha();
                            }
                            FruitBetView.showCountdown(timerView1, timerView2, countTime);
                            LogUtil.d("IvpFruitActivity", "stage1: countTime= " + countTime);
                            // The guide overlay stays up for the first ticks of betting (countTime
                            // 14 or more) until AppConfig records it as shown.
                            if (countTime >= 14 && !AppConfig.isGuideShown(mActivity)) {
                                iv_guide_bg.setVisibility(View.VISIBLE);
                                iv_guide_fruit.setVisibility(View.VISIBLE);
                                iv_guide_fruit_hand.setVisibility(View.VISIBLE);
                            }
                        } else if (countTime > 15) {
                            LogUtil.d("IvpFruitActivity", "stage4: countTime= " + (countTime - 15));
                            FruitBetView.showCountdown(timerView1, timerView2, countTime - 15);
                        } else {
                            currentStatus = 1;
                            playSound(soundPrepareBetId);
                            bAcceptBet = true;
                            cleanBetInfo();
                            setBtnAlpha();
                            gameTextDesc.setBackgroundResource(R.drawable.ivp_game_fruit_click);
                            FruitBetView.showCountdown(timerView1, timerView2, countTime);
                            LogUtil.d("IvpFruitActivity", "stage 4->1: countTime= " + countTime);
                            mTvRoundNum.setText(getString(R.string.imi_fruit_roundnum, mCurRoundNum));
                        }
                        // This decrements after the display, so the number shown is the value
                        // before this tick.
                        countTime--;
                    } else if (currentStatus == 1) {
                        currentStatus = 2;
                        scrolling = true;
                        playSound(soundWaitPrizeId);
                        start2(false);
                        fl_bet_timer.setVisibility(View.INVISIBLE);
                        timerView1.setBackgroundResource(0);
                        timerView2.setBackgroundResource(0);
                        gameTextDesc.setBackgroundResource(R.drawable.ivp_game_fruit_wait_prize);
                        bAcceptBet = false;

                        // Clearing the field lets the next start4Timer call create a fresh Timer.
                        if (myTimer != null) {
                            myTimer.cancel();
                            myTimer = null;
                        }

                    }
                }
            });

        }
    }

    class ChatReconnectTask implements Runnable {

        @Override
        public void run() {
            // The releasing flag is cleared before reconnecting so the reconnect is not treated as
            // still releasing.
            bchatfmsReleasing = false;
            dochatFmsConnect();
        }
    }

    protected void onAudienceTouch() {
        hideInputEmotion();
    }

    protected void onAudienceSeal(int roomid, int userid, int seal) {
        // Only the first audience entry with a matching id is updated.
        for (int i = 0; i < mAudiencePanel.getAudiences().size(); i++) {
            if (mAudiencePanel.getAudiences().get(i).getId() == userid) {
                mAudiencePanel.getAudiences().get(i).setSeal(seal);
                mRoomData.selectedAudience.setSeal(seal);
                mAudienceView.getAudienceAdapter().notifyDataSetChanged();
                break;
            }
        }
        if (roomid == mRoomData.currentUserId) { /* 自己被禁言 */
            changeTab(0);
        }
    }

    @Override
    protected void onRoomMsgSwitch(Message msg) {
        // 1003 expects msg.obj to be an Integer room id, with arg1 the user id and arg2 the seal
        // value. A null obj fails on unboxing.
        switch (msg.what) {
            case 1002:
                // For 1002, msg.obj must be the clicked View.
                onClick((View) msg.obj);
                break;
            case 1003:
                onAudienceSeal((Integer) (msg.obj), msg.arg1, msg.arg2);
                break;
            case 1026:
                onUserInfoAction(msg.arg1);
                break;

        }
    }

    private void onUserInfoAction(int what) {
        switch (what) {
            case 8001:
                // A negative currentUserId means no one is logged in, so a login prompt appears
                // instead of the action.
                if (mRoomData.currentUserId < 0) {
                    showLoginPromptDlg(2333);
                } else {
                    mAudienceView.refresh();
                }
                break;

            case 8002:
                // The emoji panel and keyboard are closed first so they do not cover the gift
                // view.
                if (mIsEmoShow) {
                    mIsEmoShow = false;
                    mLlToolbarEmoflipView.setVisibility(View.GONE);
                }
                qv_imm.hideSoftInputFromWindow(afterEditText.getWindowToken(), 0);
                mbShowInput = false;
                showFruitGiftView();
                mAudienceView.refresh();
                break;
            case 8003:
                if (mRoomData.currentUserId < 0) {
                    showLoginPromptDlg(2333);
                } else {
                    addChatUser(mRoomData.selectedAudience);
                    talkWithUser(false, 0);
                    mAudienceView.refresh();
                    bTalk2All = false;
                    mIvClearContent.setVisibility(View.VISIBLE);
                    afterEditText.setHint(getString(R.string.imi_chatroom_chat_to,
                            mRoomData.selectedAudience.getName()));
                    beforeEditText.setHint(getString(R.string.imi_chatroom_chat_to,
                            mRoomData.selectedAudience.getName()));
                }
                break;
            case 8004:

                if (mRoomData.currentUserId < 0) {
                    showLoginPromptDlg(2333);
                } else {
                    // Whispering needs user level 8 or higher, or at least 2 whispers left. For
                    // example, level 5 with 1 left gets only the toast.
                    if (AppConfig.getUserConfig(mActivity).userLevel < 8
                            && AppConfig.getUserConfig(mActivity).whisperCount < 2) {
                        showToast(R.string.imi_const_tip_whisper_limited);
                    } else {
                        addChatUser(mRoomData.selectedAudience);
                        talkWithUser(true, 1);
                        mAudienceView.refresh();
                        String whisper2 = AmountFormatter
                                .shortenName(mRoomData.selectedAudience.getName());
                        bTalk2All = false;
                        mIvClearContent.setVisibility(View.VISIBLE);
                        afterEditText.setHint(getString(R.string.ivp_chatroom_whisper_to, whisper2));
                        beforeEditText
                                .setHint(getString(R.string.ivp_chatroom_whisper_to, whisper2));
                    }
                }
                break;

        }
    }

    private void initRoomDialog() {
        mUiDialog = new AudienceInfoDialog(this, R.style.imi_GiftStarDialog,
                new AudienceInfoDialog.InfoDialogListener() {
                    @Override
                    public void onInfoAction(int what) {
                        onUserInfoAction(what);
                    }
                });
    }

    public void setInfoDialogDimens(Dialog dialog) {

        android.view.WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();

        // The size is in dp, scaled to pixels: density 2.0 gives 680 by 420 x 2, which is 840 px.
        lp.width = (int) (340f * AppConfig.density);

        lp.height = (int) (420f * AppConfig.density);

        dialog.getWindow().setAttributes(lp);
    }

    @Override
    public void setAudiencePanelAndView(AudiencePanel audiencePanel,
            AudiencePanel.AudienceView audienceView) {
        mAudienceView = audienceView;
        mAudiencePanel = audiencePanel;
        // This attaches whatever qv_Toolbar_listener holds at call time. A later reassignment does
        // not reach this view.
        mAudienceView.getLlExchange().setOnClickListener(qv_Toolbar_listener);
    }

    public RoomData getmRoomData() {
        return mRoomData;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The bind-mobile hint is dismissed only when request 2337 comes back with RESULT_OK.
        if (resultCode == RESULT_OK && requestCode == 2337) {
            if (mBindMobileHintDialog != null) {
                mBindMobileHintDialog.dismiss();
            }
        }
    }
}
