package com.welvidor.natives.zcommon.mobilegame;

import android.media.AudioManager;
import android.media.SoundPool;
import android.os.CountDownTimer;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welvidor.librtmpwrapper.RtmpWrapper;
import com.welvidor.natives.ivp.R;
import com.welvidor.natives.zcommon.AppConfig;
import com.welvidor.natives.zcommon.BaseActivity2;
import com.welvidor.natives.zcommon.chatroom.ChatRoomCallback;
import com.welvidor.natives.zcommon.chatroom.ChatRoomMsgReceiver;
import com.welvidor.natives.zcommon.chatroom.listener.ChatConnCallback;
import mainpage.ChatMessageListener;
import com.welvidor.natives.zcommon.util.HttpClient;
import com.welvidor.natives.zcommon.util.Logger;
import java.util.regex.Pattern;

/**
 * Screen for the fruit betting game. It wires the bet grid, coin chips, prize displays and sounds.
 * It also receives chat room, RTMP and HTTP callbacks through the interfaces it implements.
 */
public class IvpFruitActivity extends BaseActivity2 implements ViewPager.OnPageChangeListener, View.OnClickListener,
        RtmpWrapper.RtmpConnectListener, RtmpWrapper.RtmpListenerExt, ChatRoomCallback, ChatMessageListener,
        ChatConnCallback, ChatRoomMsgReceiver.ChatRoomEventListener, HttpClient.ResponseListener {

    private FrameLayout fl_bet_timer;
    private ImageView gameTextDesc;
    private ImageButton[] iBtns;
    private ImageButton ib1;
    private ImageButton ib10;
    private ImageButton ib11;
    private ImageButton ib12;
    private ImageButton ib13;
    private ImageButton ib14;
    private ImageButton ib15;
    private ImageButton ib16;
    private ImageButton ib17;
    private ImageButton ib18;
    private ImageButton ib2;
    private ImageButton ib3;
    private ImageButton ib4;
    private ImageButton ib5;
    private ImageButton ib6;
    private ImageButton ib7;
    private ImageButton ib8;
    private ImageButton ib9;
    private ImageButton ib_auto;
    private ImageButton ib_more;
    private ImageButton ib_mute;
    private ImageButton ib_mute2;
    private ImageButton[] ivCoins;
    private ImageView ivFruit1;
    private ImageView ivFruit10;
    private ImageView ivFruit11;
    private ImageView ivFruit12;
    private ImageView ivFruit13;
    private ImageView ivFruit14;
    private ImageView ivFruit15;
    private ImageView ivFruit16;
    private ImageView ivFruit17;
    private ImageView ivFruit18;
    private ImageView ivFruit2;
    private ImageView ivFruit3;
    private ImageView ivFruit4;
    private ImageView ivFruit5;
    private ImageView ivFruit6;
    private ImageView ivFruit7;
    private ImageView ivFruit8;
    private ImageView ivFruit9;
    private ImageButton iv_coin_choose1;
    private ImageButton iv_coin_choose2;
    private ImageButton iv_coin_choose3;
    private ImageButton iv_coin_choose4;
    private ImageView iv_guide_bet;
    private ImageView iv_guide_bet_hand;
    private ImageView iv_guide_bg;
    private ImageView iv_guide_fruit;
    private ImageView iv_guide_fruit_hand;
    private ImageView iv_prize_fruit;
    private ImageView iv_win_bg21;
    private ImageView iv_win_bg22_1;
    private ImageView iv_win_bg22_2;
    private ImageView iv_win_bg23_1;
    private ImageView iv_win_bg23_2;
    private ImageView iv_win_bg23_3;
    private ImageView iv_win_coin_1;
    private ImageView iv_win_coin_2;
    private ImageView iv_win_coin_3;
    private ImageView iv_win_coin_4;
    private ImageView iv_win_coin_5;
    private ImageView iv_win_coin_6;
    private ImageView iv_win_coin_7;
    private LinearLayout ll_bet_bg;
    private LinearLayout ll_bet_choose;
    private LinearLayout ll_fruit_auto;
    private LinearLayout ll_fruit_desk;
    private LinearLayout ll_fruit_mute;
    private LinearLayout ll_more;
    private LinearLayout ll_more2;
    private LinearLayout ll_win_bg;
    private RelativeLayout ll_win_bg21;
    private LinearLayout ll_win_bg22;
    private LinearLayout ll_win_bg23;
    private ImageView[] luckys;
    private BaseActivity2 mActivity;
    private TextView mTvRoundNum;
    private ImageView p0;
    private ImageView p11;
    private ImageView p12;
    private ImageView p13;
    private ImageView p15;
    private ImageView p17;
    private ImageView p2;
    private ImageView p3;
    private ImageView p4;
    private ImageView p5;
    private ImageView p6;
    private ImageView p8;
    private ImageView p9;
    private ImageView[] pIvs;
    private ImageView pLucky0;
    private ImageView pLucky1;
    private ImageView pLucky2;
    private ImageView pLucky3;
    private ImageView pLucky4;
    private ImageView pLucky5;
    private ProgressBar prizeBar0;
    private ProgressBar prizeBar1;
    private ImageView prizeIv0;
    private ImageView prizeIv1;
    private ImageView prizeIv2;
    private ImageView prizeIv3;
    private ImageView prizeIv4;
    private ImageView prizeIv5;
    private ImageView[] prizeIvs;
    private RelativeLayout rl_fruit;
    private ImageView[] scrollPics;
    private ImageView timerView1;
    private ImageView timerView2;
    private TextView tv0;
    private TextView tv1;
    private TextView tv2;
    private TextView tv3;
    private TextView tv4;
    private TextView tv5;
    private TextView tvBetStatus;
    private TextView tv_coins_num;
    private TextView tv_win_bg21;
    private TextView tv_win_bg22_1;
    private TextView tv_win_bg22_2;
    private TextView tv_win_bg23_1;
    private TextView tv_win_bg23_2;
    private TextView tv_win_bg23_3;

    /**
     * Counts ticks in n; the parity of n picks the phase of each tick. It is built with a zero
     * duration and a zero interval.
     */
    class BlinkTimer extends CountDownTimer {

        int n = 0;

        protected BlinkTimer() {
            super(0, 0);
        }

        @Override
        public void onFinish() {
            // Resetting n makes the next run start again in the even phase.
            n = 0;
        }

        @Override
        public void onTick(long millisUntilFinished) {
            switch (n % 2) {
                case 0:
                    break;
                case 1:
                    break;
            }
            n++;
        }
    }

    /**
     * Looks up and sizes every view of the game screen. It relies on mActivity being assigned
     * first, because it is passed to AppConfig here.
     */
    private void initViews() {
        ll_more = (LinearLayout) findViewById(R.id.ll_more);
        ll_fruit_auto = (LinearLayout) findViewById(R.id.ll_fruit_auto);
        ll_fruit_mute = (LinearLayout) findViewById(R.id.ll_fruit_mute);
        ib_more = (ImageButton) findViewById(R.id.ib_more);
        ib_auto = (ImageButton) findViewById(R.id.ib_auto);
        ib_mute = (ImageButton) findViewById(R.id.ib_mute);
        ll_more2 = (LinearLayout) findViewById(R.id.ll_more2);
        ib_mute2 = (ImageButton) findViewById(R.id.ib_mute2);

        rl_fruit = (RelativeLayout) findViewById(R.id.rl_fruit);

        rl_fruit.setOnClickListener(this);
        ib_more.setOnClickListener(this);
        ll_more2.setOnClickListener(this);
        ll_fruit_auto.setOnClickListener(this);
        ll_fruit_mute.setOnClickListener(this);

        // Only the enabled state is applied here. When auto or mute is off, the buttons keep the
        // background from the layout XML.
        if (AppConfig.isAutoEnabled(mActivity)) {
            ib_auto.setBackgroundResource(R.drawable.ivp_game_fruit_choose_true);
        }
        if (AppConfig.isMuteEnabled(mActivity)) {
            // Both mute buttons are given the same state so the two menus agree.
            ib_mute.setBackgroundResource(R.drawable.ivp_game_fruit_choose_true);
            ib_mute2.setBackgroundResource(R.drawable.ivp_game_fruit_choose_true);
        }

        ib1 = (ImageButton) findViewById(R.id.ibtn_1);
        ib2 = (ImageButton) findViewById(R.id.ibtn_2);
        ib3 = (ImageButton) findViewById(R.id.ibtn_3);
        ib4 = (ImageButton) findViewById(R.id.ibtn_4);
        ib5 = (ImageButton) findViewById(R.id.ibtn_5);
        ib6 = (ImageButton) findViewById(R.id.ibtn_6);
        ib7 = (ImageButton) findViewById(R.id.ibtn_7);
        ib8 = (ImageButton) findViewById(R.id.ibtn_8);
        ib9 = (ImageButton) findViewById(R.id.ibtn_9);
        ib10 = (ImageButton) findViewById(R.id.ibtn_10);
        ib11 = (ImageButton) findViewById(R.id.ibtn_11);
        ib12 = (ImageButton) findViewById(R.id.ibtn_12);
        ib13 = (ImageButton) findViewById(R.id.ibtn_13);
        ib14 = (ImageButton) findViewById(R.id.ibtn_14);
        ib15 = (ImageButton) findViewById(R.id.ibtn_15);
        ib16 = (ImageButton) findViewById(R.id.ibtn_16);
        ib17 = (ImageButton) findViewById(R.id.ibtn_17);
        ib18 = (ImageButton) findViewById(R.id.ibtn_18);

        ll_fruit_desk = (LinearLayout) findViewById(R.id.ll_fruit_desk);
        // The array order defines the bet slot index. ib1 is slot 0 and ib18 is slot 17, and
        // scrollPics must follow the same order.
        iBtns = new ImageButton[] { ib1, ib2, ib3, ib4, ib5, ib6, ib7, ib8, ib9, ib10, ib11, ib12, ib13, ib14, ib15,
                ib16, ib17, ib18 };
        for (int i = 0; i < iBtns.length; i++) {
            // This replaces each button's resource id with its slot index 0..17. After this,
            // findViewById(R.id.ibtn_N) no longer finds these buttons.
            iBtns[i].setId(i);
        }

        ivFruit1 = (ImageView) findViewById(R.id.iv_fruit_1_icon);
        ivFruit2 = (ImageView) findViewById(R.id.iv_fruit_2_icon);
        ivFruit3 = (ImageView) findViewById(R.id.iv_fruit_3_icon);
        ivFruit4 = (ImageView) findViewById(R.id.iv_fruit_4_icon);
        ivFruit5 = (ImageView) findViewById(R.id.iv_fruit_5_icon);
        ivFruit6 = (ImageView) findViewById(R.id.iv_fruit_6_icon);
        ivFruit7 = (ImageView) findViewById(R.id.iv_fruit_7_icon);
        ivFruit8 = (ImageView) findViewById(R.id.iv_fruit_8_icon);
        ivFruit9 = (ImageView) findViewById(R.id.iv_fruit_9_icon);

        ivFruit10 = (ImageView) findViewById(R.id.iv_fruit_10_icon);
        ivFruit11 = (ImageView) findViewById(R.id.iv_fruit_11_icon);
        ivFruit12 = (ImageView) findViewById(R.id.iv_fruit_12_icon);
        ivFruit13 = (ImageView) findViewById(R.id.iv_fruit_13_icon);
        ivFruit14 = (ImageView) findViewById(R.id.iv_fruit_14_icon);
        ivFruit15 = (ImageView) findViewById(R.id.iv_fruit_15_icon);
        ivFruit16 = (ImageView) findViewById(R.id.iv_fruit_16_icon);
        ivFruit17 = (ImageView) findViewById(R.id.iv_fruit_17_icon);
        ivFruit18 = (ImageView) findViewById(R.id.iv_fruit_18_icon);

        scrollPics = new ImageView[] { ivFruit1, ivFruit2, ivFruit3, ivFruit4, ivFruit5, ivFruit6, ivFruit7,
                ivFruit8, ivFruit9, ivFruit10, ivFruit11, ivFruit12, ivFruit13, ivFruit14, ivFruit15, ivFruit16,
                ivFruit17, ivFruit18 };

        p0 = (ImageView) findViewById(R.id.iv_0);
        p2 = (ImageView) findViewById(R.id.iv_2);
        p3 = (ImageView) findViewById(R.id.iv_3);
        p4 = (ImageView) findViewById(R.id.iv_4);
        p5 = (ImageView) findViewById(R.id.iv_5);
        p6 = (ImageView) findViewById(R.id.iv_6);
        p8 = (ImageView) findViewById(R.id.iv_8);
        p9 = (ImageView) findViewById(R.id.iv_9);
        p11 = (ImageView) findViewById(R.id.iv_11);
        p12 = (ImageView) findViewById(R.id.iv_12);
        p13 = (ImageView) findViewById(R.id.iv_13);
        p15 = (ImageView) findViewById(R.id.iv_15);
        p17 = (ImageView) findViewById(R.id.iv_17);
        // pIvs is packed with no gaps, so its index is not the number in the field name. For
        // example, pIvs[1] is p2 and pIvs[6] is p8.
        pIvs = new ImageView[] { p0, p2, p3, p4, p5, p6, p8, p9, p11, p12, p13, p15, p17 };

        ll_bet_bg = (LinearLayout) findViewById(R.id.ll_bet_bg);
        ll_bet_choose = (LinearLayout) findViewById(R.id.ll_bet_choose);

        // 设置控件的宽高
        FrameLayout.LayoutParams p = (FrameLayout.LayoutParams) ll_fruit_desk.getLayoutParams();
        Logger.log("IvpFruitActivity", "000 width: " + AppConfig.screenWidth);
        // Only the exact widths 540, 720 and 1080 get sizes set in code. Any other width, such as
        // 480 or 1440, keeps the sizes from the layout XML. At 720 the desk becomes 476x292 and
        // each cell 110 wide; at 1080 it is 710x435 with 165-wide cells.
        if (AppConfig.screenWidth > 480) {
            if (AppConfig.screenWidth == 540) {
                p.width = 355;
                p.height = 218;
            } else if (AppConfig.screenWidth == 720) {
                p.width = 476;
                p.height = 292;
            } else if (AppConfig.screenWidth == 1080) {
                p.width = 710;
                p.height = 435;
            }
        }
        // The params object was changed in place. Setting it back makes the view lay out again
        // with the new size.
        ll_fruit_desk.setLayoutParams(p);
        // iBtns.length also bounds scrollPics, so both arrays must have the same length (18).
        for (int i = 0; i < iBtns.length; i++) {
            FrameLayout.LayoutParams lp1 = (FrameLayout.LayoutParams) iBtns[i].getLayoutParams();
            FrameLayout.LayoutParams lp2 = (FrameLayout.LayoutParams) scrollPics[i].getLayoutParams();
            // The width checks repeat the desk rules. Cell widths stay roughly in step with the
            // desk: 84 of 355 at 540 and 110 of 476 at 720.
            if (AppConfig.screenWidth > 480) {
                if (AppConfig.screenWidth == 540) {
                    lp1.width = 84;
                    lp2.width = 84;
                } else if (AppConfig.screenWidth == 720) {
                    lp1.width = 110;
                    lp2.width = 110;
                } else if (AppConfig.screenWidth == 1080) {
                    lp1.width = 165;
                    lp2.width = 165;
                }
            }
            iBtns[i].setLayoutParams(lp1);
            scrollPics[i].setLayoutParams(lp2);
            // 设置投注监听
            initIbtnLisener(i);
        }

        iv_coin_choose1 = (ImageButton) findViewById(R.id.iv_coin_choose1);
        iv_coin_choose2 = (ImageButton) findViewById(R.id.iv_coin_choose2);
        iv_coin_choose3 = (ImageButton) findViewById(R.id.iv_coin_choose3);
        iv_coin_choose4 = (ImageButton) findViewById(R.id.iv_coin_choose4);
        ivCoins = new ImageButton[] { iv_coin_choose1, iv_coin_choose2, iv_coin_choose3, iv_coin_choose4 };
        for (int j = 0; j < ivCoins.length; j++) {
            // Coin chips get ids 0..3, the same ids as the first four bet slots. A handler shared
            // by both cannot tell them apart by id alone.
            ivCoins[j].setId(j);
        }
        // 设置投注硬币监听
        initBetCoinsListener();

        prizeIv0 = (ImageView) findViewById(R.id.iv_prize_fruit0);
        prizeIv1 = (ImageView) findViewById(R.id.iv_prize_fruit1);
        prizeIv2 = (ImageView) findViewById(R.id.iv_prize_fruit2);
        prizeIv3 = (ImageView) findViewById(R.id.iv_prize_fruit3);
        prizeIv4 = (ImageView) findViewById(R.id.iv_prize_fruit4);
        prizeIv5 = (ImageView) findViewById(R.id.iv_prize_fruit5);
        prizeIvs = new ImageView[] { prizeIv0, prizeIv1, prizeIv2, prizeIv3, prizeIv4, prizeIv5 };

        // 中奖果
        pLucky0 = (ImageView) findViewById(R.id.iv_prize_lucky0);
        pLucky1 = (ImageView) findViewById(R.id.iv_prize_lucky1);
        pLucky2 = (ImageView) findViewById(R.id.iv_prize_lucky2);
        pLucky3 = (ImageView) findViewById(R.id.iv_prize_lucky3);
        pLucky4 = (ImageView) findViewById(R.id.iv_prize_lucky4);
        pLucky5 = (ImageView) findViewById(R.id.iv_prize_lucky5);
        luckys = new ImageView[] { pLucky0, pLucky1, pLucky2, pLucky3, pLucky4, pLucky5 };

        prizeBar0 = (ProgressBar) findViewById(R.id.fruitPrizeBar0);
        prizeBar1 = (ProgressBar) findViewById(R.id.fruitPrizeBar1);

        tv0 = (TextView) findViewById(R.id.tv_apple_info);
        tv1 = (TextView) findViewById(R.id.tv_grape_info);
        tv2 = (TextView) findViewById(R.id.tv_orange_info);
        tv3 = (TextView) findViewById(R.id.tv_strawberry_info);
        tv4 = (TextView) findViewById(R.id.tv_pineapple_info);
        tv5 = (TextView) findViewById(R.id.tv_banana_info);

        gameTextDesc = (ImageView) findViewById(R.id.iv_text_prompt);

        fl_bet_timer = (FrameLayout) findViewById(R.id.fl_bet_timer);
        timerView1 = (ImageView) findViewById(R.id.iv_timer_1);
        timerView2 = (ImageView) findViewById(R.id.iv_timer_2);

        // 初始化声音
        intSoundPoolListener();

        iv_prize_fruit = (ImageView) findViewById(R.id.iv_showPrizeFruit);

        ll_win_bg = (LinearLayout) findViewById(R.id.ll_win_bg);
        ll_win_bg21 = (RelativeLayout) findViewById(R.id.ll_win_bg21);
        ll_win_bg22 = (LinearLayout) findViewById(R.id.ll_win_bg22);
        ll_win_bg23 = (LinearLayout) findViewById(R.id.ll_win_bg23);
        iv_win_bg21 = (ImageView) findViewById(R.id.iv_win_bg21);
        tv_win_bg21 = (TextView) findViewById(R.id.tv_win_bg21);

        iv_win_bg22_1 = (ImageView) findViewById(R.id.iv_win_bg22_1);
        iv_win_bg22_2 = (ImageView) findViewById(R.id.iv_win_bg22_2);
        tv_win_bg22_1 = (TextView) findViewById(R.id.tv_win_bg22_1);
        tv_win_bg22_2 = (TextView) findViewById(R.id.tv_win_bg22_2);

        iv_win_bg23_1 = (ImageView) findViewById(R.id.iv_win_bg23_1);
        iv_win_bg23_2 = (ImageView) findViewById(R.id.iv_win_bg23_2);
        iv_win_bg23_3 = (ImageView) findViewById(R.id.iv_win_bg23_3);
        tv_win_bg23_1 = (TextView) findViewById(R.id.tv_win_bg23_1);
        tv_win_bg23_2 = (TextView) findViewById(R.id.tv_win_bg23_2);
        tv_win_bg23_3 = (TextView) findViewById(R.id.tv_win_bg23_3);

        iv_win_coin_7 = (ImageView) findViewById(R.id.iv_win_coin_7);
        iv_win_coin_6 = (ImageView) findViewById(R.id.iv_win_coin_6);
        iv_win_coin_5 = (ImageView) findViewById(R.id.iv_win_coin_5);
        iv_win_coin_4 = (ImageView) findViewById(R.id.iv_win_coin_4);
        iv_win_coin_3 = (ImageView) findViewById(R.id.iv_win_coin_3);
        iv_win_coin_2 = (ImageView) findViewById(R.id.iv_win_coin_2);
        iv_win_coin_1 = (ImageView) findViewById(R.id.iv_win_coin_1);

        iv_guide_bg = (ImageView) findViewById(R.id.iv_guide_bg);
        iv_guide_bg.setOnClickListener(this);

        iv_guide_fruit = (ImageView) findViewById(R.id.iv_guide_fruit);
        iv_guide_fruit_hand = (ImageView) findViewById(R.id.iv_guide_fruit_hand);

        iv_guide_bet = (ImageView) findViewById(R.id.iv_guide_bet);
        iv_guide_bet_hand = (ImageView) findViewById(R.id.iv_guide_bet_hand);

        tv_coins_num = (TextView) findViewById(R.id.tv_coins_num);
        // The count is appended to an empty string so setText receives text. A bare int would be
        // looked up as a string resource id.
        tv_coins_num.setText(AppConfig.getUserInfo(mActivity).coinCount + "");

        tvBetStatus = (TextView) findViewById(R.id.tv_betStatus);
        mTvRoundNum = (TextView) findViewById(R.id.tv_fruit_round);
    }

    private SoundPool soundPool;
    private int soundCountTimerId; // 显示倒计时
    private int soundPrepareBetId; // 准备投注
    private int soundReverseId; // 逆滚动
    private int soundPrizeId; // 中奖

    /**
     * Loads the six game sounds into one pool that plays at most 5 streams at once. Loading is
     * asynchronous, so the ids returned here are not playable until their load completes.
     */
    private void intSoundPoolListener() {
        soundPool = new SoundPool(5, AudioManager.STREAM_MUSIC, 0);
        soundCountTimerId = soundPool.load(this, R.raw.count_timer, 1);
        soundPrepareBetId = soundPool.load(this, R.raw.preare_bet, 1);
        soundWaitPrizeId = soundPool.load(this, R.raw.wait_prize, 1);
        soundScrollId = soundPool.load(this, R.raw.normal_move, 1);
        soundReverseId = soundPool.load(this, R.raw.lucky_move, 1);
        soundPrizeId = soundPool.load(this, R.raw.win_prize, 1);
        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
                // The flag is set when any one sample finishes loading, and the status argument is
                // not checked. A true value therefore does not mean that every sound loaded, or
                // that any load succeeded.
                soundFlag = true;
            }
        });
    }

    /**
     * Returns true only if flist and flistTemp have the same size and the same type at every
     * position, compared in order. Two empty lists count as the same. The same types in a
     * different order count as different.
     */
    private boolean isFruitSame() {
        boolean isSame = false;

        if (flist.size() == flistTemp.size()) {
            for (int i = 0; i < flist.size(); i++) {
                if (flist.get(i).getType() != flistTemp.get(i).getType()) {
                    // This returns on the first mismatch; isSame is still false at this point.
                    return isSame;
                }
            }
            isSame = true;
        }
        return isSame;
    }

    /**
     * Only ASCII digits are accepted, with no sign, decimal point or spaces. The empty string
     * matches because of "*", so it returns true. A null str throws when the matcher is built.
     * There is no length limit, so a true result does not mean the value fits in an int or long.
     */
    private boolean isNumeric(String str) {
        // The pattern is compiled again on every call.
        Pattern pattern = Pattern.compile("[0-9]*");
        return pattern.matcher(str).matches();
    }

}
