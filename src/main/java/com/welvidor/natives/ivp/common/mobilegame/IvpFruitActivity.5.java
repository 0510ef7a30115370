package com.welvidor.natives.ivp.common.mobilegame;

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
import chat.ChatMessageSender;
import com.welvidor.natives.ivp.chatroom.ui.ChatRoomListener;
import callback.GiftListener;
import callback.ViewBindable;

public class IvpFruitActivity extends ChatRoomActivity implements ViewPager.OnPageChangeListener,View.OnClickListener,ChatMessageSender.ChatListener,ChatRoomInputBar.ChatRoomInputListener,ChatRoomListener,GiftListener,ViewBindable{
    private LinearLayout ll_more,ll_more2, ll_fruit_auto, ll_fruit_mute, ll_fruit_desk,ll_win_bg,ll_win_bg22,ll_win_bg23,ll_bet_bg,ll_bet_choose;
    private FrameLayout fl_bet_timer;
    private RelativeLayout rl_fruit,ll_win_bg21;
    private ImageButton ib_more,ib_auto,ib_mute,ib_mute2,iv_coin_choose1,iv_coin_choose2,iv_coin_choose3,iv_coin_choose4;
    private ImageButton ib1, ib2, ib3, ib4, ib5, ib6, ib7, ib8, ib9, ib10, ib11, ib12, ib13, ib14, ib15, ib16, ib17, ib18;
    private ImageButton[] iBtns,ivCoins;
    private ImageView ivFruit1, ivFruit2, ivFruit3, ivFruit4, ivFruit5, ivFruit6;
    private ImageView ivFruit7, ivFruit8, ivFruit9, ivFruit10, ivFruit11, ivFruit12;
    private ImageView ivFruit13, ivFruit14, ivFruit15, ivFruit16, ivFruit17, ivFruit18;
    private ImageView iv_prize_fruit;
    private ImageView[] scrollPics;
    //中奖动画
    private ImageView[] pIvs;
    private ImageView p0, p2, p3, p4, p5, p6, p8, p9, p11, p12, p13, p15, p17;
    private ImageView pLucky0,pLucky1,pLucky2,pLucky3,pLucky4,pLucky5;
    private ImageView[] luckys;
    private ImageView gameTextDesc,timerView1,timerView2,iv_guide_bg,iv_guide_fruit,iv_guide_fruit_hand,iv_guide_bet,iv_guide_bet_hand;

    private TextView tv_coins_num,tvBetStatus,mTvRoundNum;

    /**
     * Passed to the AppConfig calls in initViews, so it has to be assigned before initViews runs.
     */
    private ChatRoomActivity mActivity;

    private TextView tv_win_bg21,tv_win_bg22_1,tv_win_bg22_2,tv_win_bg23_1,tv_win_bg23_2,tv_win_bg23_3;
    private ImageView iv_win_bg21,iv_win_bg22_1,iv_win_bg22_2,iv_win_bg23_1,iv_win_bg23_2,iv_win_bg23_3;
    private ImageView iv_win_coin_7,iv_win_coin_6,iv_win_coin_5,iv_win_coin_4,iv_win_coin_3,iv_win_coin_2,iv_win_coin_1;

    private ProgressBar prizeBar0, prizeBar1;
    private TextView tv0, tv1, tv2, tv3, tv4, tv5;
    private ImageView[] prizeIvs;
    private ImageView prizeIv0, prizeIv1, prizeIv2, prizeIv3, prizeIv4, prizeIv5;

    /**
     * Looks up and sizes the game views and wires their listeners. The order matters: iBtns and
     * scrollPics must be filled before the sizing loop, and the bet buttons get their new ids
     * before initIbtnLisener runs for each index.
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
        // Only the chosen look is applied here; when the check is false the background from the
        // layout stays.
        if (AppConfig.C(mActivity)){
            ib_auto.setBackgroundResource(R.drawable.ivp_game_fruit_choose_true);
        }
        // Both mute buttons are set together so the two copies of the control show the same state.
        if (AppConfig.D(mActivity)){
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

        iBtns = new ImageButton[]{ib1, ib2, ib3, ib4, ib5, ib6, ib7, ib8, ib9, ib10, ib11, ib12, ib13, ib14, ib15, ib16, ib17, ib18};
        // Each bet button's id becomes its index in iBtns
        for (int i = 0; i < iBtns.length; i++) {
            // After this, findViewById(R.id.ibtn_N) no longer finds these buttons, so later code
            // must go through iBtns or the index id 0 to 17.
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
        scrollPics = new ImageView[]{ivFruit1, ivFruit2, ivFruit3, ivFruit4, ivFruit5, ivFruit6, ivFruit7, ivFruit8, ivFruit9, ivFruit10, ivFruit11, ivFruit12, ivFruit13, ivFruit14, ivFruit15, ivFruit16, ivFruit17, ivFruit18};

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

        // This holds only 13 views and skips some numbers, so the array index does not match the
        // name: pIvs[1] is p2 and pIvs[12] is p17.
        pIvs = new ImageView[]{p0, p2, p3, p4, p5, p6, p8, p9, p11, p12, p13, p15, p17};

        ll_bet_bg = (LinearLayout) findViewById(R.id.ll_bet_bg);
        ll_bet_choose = (LinearLayout) findViewById(R.id.ll_bet_choose);

        // Fixed desk and button sizes for common screen widths; other widths keep the layout values
        FrameLayout.LayoutParams layoutParams2 = (FrameLayout.LayoutParams) ll_fruit_desk.getLayoutParams();

        // The cast just above needs ll_fruit_desk's parent to be a FrameLayout, or it throws
        // ClassCastException.
        LogUtil.c("IvpFruitActivity","000 width: "+AppConfig.b);
        // Only the four exact values listed change the sizes. Any value at or below 480, or any
        // value in between, keeps the layout's own size. At 1080 the desk is 710 by 435, about 66%
        // of 1080, and each button is 165, about 15%.
        if (AppConfig.b > 480) {
            if (AppConfig.b == 540) {
                layoutParams2.width = 355;
                layoutParams2.height = 218;
            } else if (AppConfig.b == 720) {
                layoutParams2.width = 476;
                layoutParams2.height = 292;
            } else if (AppConfig.b == 1080) {
                layoutParams2.width = 710;
                layoutParams2.height = 435;
            } else if (AppConfig.b == 1440) {
                layoutParams2.width = 946;
                layoutParams2.height = 580;
            }
        }
        // The params object was changed in place; setting it again makes the view lay out with the
        // new size.
        ll_fruit_desk.setLayoutParams(layoutParams2);
        // scrollPics is read with the same index as iBtns, so both arrays must keep the same
        // length and order, or this loop goes out of bounds or sizes the wrong icon.
        for (int i = 0; i < iBtns.length; i++) {
            FrameLayout.LayoutParams layoutParams3 = (FrameLayout.LayoutParams) iBtns[i].getLayoutParams();
            // Each icon gets the same width as the bet button at its index so the two stay lined
            // up.
            FrameLayout.LayoutParams layoutParams6 = (FrameLayout.LayoutParams) scrollPics[i].getLayoutParams();

            if (AppConfig.b > 480) {
                if (AppConfig.b == 540) {
                    layoutParams3.width = 84;
                    layoutParams6.width = 84;

                } else if (AppConfig.b == 720) {
                    layoutParams3.width = 110;
                    layoutParams6.width = 110;

                } else if (AppConfig.b == 1080) {
                    layoutParams3.width = 165;
                    layoutParams6.width = 165;

                } else if (AppConfig.b == 1440) {
                    layoutParams3.width = 220;
                    layoutParams6.width = 220;

                }
            }
            iBtns[i].setLayoutParams(layoutParams3);
            scrollPics[i].setLayoutParams(layoutParams6);
            initIbtnLisener(i);
        }

        iv_coin_choose1 = (ImageButton) findViewById(R.id.iv_coin_choose1);
        iv_coin_choose2 = (ImageButton) findViewById(R.id.iv_coin_choose2);
        iv_coin_choose3 = (ImageButton) findViewById(R.id.iv_coin_choose3);
        iv_coin_choose4 = (ImageButton) findViewById(R.id.iv_coin_choose4);
        ivCoins = new ImageButton[]{iv_coin_choose1,iv_coin_choose2,iv_coin_choose3,iv_coin_choose4};

        for (int i = 0; i < ivCoins.length; i++) {
            // These ids 0 to 3 are the same numbers the first four bet buttons carry, so getId
            // alone cannot tell a coin button from a bet button.
            ivCoins[i].setId(i);
        }

        initBetCoinsListener();

        prizeIv0 = (ImageView) findViewById(R.id.iv_prize_fruit0);
        prizeIv1 = (ImageView) findViewById(R.id.iv_prize_fruit1);
        prizeIv2 = (ImageView) findViewById(R.id.iv_prize_fruit2);
        prizeIv3 = (ImageView) findViewById(R.id.iv_prize_fruit3);
        prizeIv4 = (ImageView) findViewById(R.id.iv_prize_fruit4);
        prizeIv5 = (ImageView) findViewById(R.id.iv_prize_fruit5);
        // Six entries, in the same order as luckys and tv0 to tv5.
        prizeIvs = new ImageView[]{prizeIv0, prizeIv1, prizeIv2, prizeIv3, prizeIv4, prizeIv5};

        pLucky0 = (ImageView) findViewById(R.id.iv_prize_lucky0);
        pLucky1 = (ImageView) findViewById(R.id.iv_prize_lucky1);
        pLucky2 = (ImageView) findViewById(R.id.iv_prize_lucky2);
        pLucky3 = (ImageView) findViewById(R.id.iv_prize_lucky3);
        pLucky4 = (ImageView) findViewById(R.id.iv_prize_lucky4);
        pLucky5 = (ImageView) findViewById(R.id.iv_prize_lucky5);

        luckys = new ImageView[]{pLucky0,pLucky1,pLucky2,pLucky3,pLucky4,pLucky5 };


        prizeBar0 = (ProgressBar) findViewById(R.id.fruitPrizeBar0);
        prizeBar1 = (ProgressBar) findViewById(R.id.fruitPrizeBar1);


        // The order apple, grape, orange, strawberry, pineapple, banana fixes what each index 0 to
        // 5 refers to.
        tv0 = (TextView) findViewById(R.id.tv_apple_info);
        tv1 = (TextView) findViewById(R.id.tv_grape_info);
        tv2 = (TextView) findViewById(R.id.tv_orange_info);
        tv3 = (TextView) findViewById(R.id.tv_strawberry_info);
        tv4 = (TextView) findViewById(R.id.tv_pineapple_info);
        tv5 = (TextView) findViewById(R.id.tv_banana_info);

        gameTextDesc = (ImageView)findViewById(R.id.iv_text_prompt);

        fl_bet_timer = (FrameLayout)findViewById(R.id.fl_bet_timer);
        timerView1 = (ImageView)findViewById(R.id.iv_timer_1);
        timerView2 = (ImageView)findViewById(R.id.iv_timer_2);

        intSoundPoolListener();

        iv_prize_fruit = (ImageView)findViewById(R.id.iv_showPrizeFruit);
        ll_win_bg = (LinearLayout)findViewById(R.id.ll_win_bg);
        ll_win_bg21 = (RelativeLayout)findViewById(R.id.ll_win_bg21);
        ll_win_bg22 = (LinearLayout)findViewById(R.id.ll_win_bg22);
        ll_win_bg23 = (LinearLayout)findViewById(R.id.ll_win_bg23);
        iv_win_bg21 = (ImageView)findViewById(R.id.iv_win_bg21);
        tv_win_bg21 = (TextView)findViewById(R.id.tv_win_bg21);
        iv_win_bg22_1 = (ImageView)findViewById(R.id.iv_win_bg22_1);
        iv_win_bg22_2 = (ImageView)findViewById(R.id.iv_win_bg22_2);
        tv_win_bg22_1 = (TextView)findViewById(R.id.tv_win_bg22_1);
        tv_win_bg22_2 = (TextView)findViewById(R.id.tv_win_bg22_2);
        iv_win_bg23_1 = (ImageView)findViewById(R.id.iv_win_bg23_1);
        iv_win_bg23_2 = (ImageView)findViewById(R.id.iv_win_bg23_2);
        iv_win_bg23_3 = (ImageView)findViewById(R.id.iv_win_bg23_3);
        tv_win_bg23_1 = (TextView)findViewById(R.id.tv_win_bg23_1);
        tv_win_bg23_2 = (TextView)findViewById(R.id.tv_win_bg23_2);
        tv_win_bg23_3 = (TextView)findViewById(R.id.tv_win_bg23_3);

        iv_win_coin_7 = (ImageView) findViewById(R.id.iv_win_coin_7);
        iv_win_coin_6 = (ImageView) findViewById(R.id.iv_win_coin_6);
        iv_win_coin_5 = (ImageView) findViewById(R.id.iv_win_coin_5);
        iv_win_coin_4 = (ImageView) findViewById(R.id.iv_win_coin_4);
        iv_win_coin_3 = (ImageView) findViewById(R.id.iv_win_coin_3);
        iv_win_coin_2 = (ImageView) findViewById(R.id.iv_win_coin_2);
        iv_win_coin_1 = (ImageView) findViewById(R.id.iv_win_coin_1);

        iv_guide_bg = (ImageView)findViewById(R.id.iv_guide_bg);
        // Clicks on the guide background go to this activity's onClick, the same handler as the
        // other game controls.
        iv_guide_bg.setOnClickListener(this);
        iv_guide_fruit = (ImageView)findViewById(R.id.iv_guide_fruit);
        iv_guide_fruit_hand = (ImageView)findViewById(R.id.iv_guide_fruit_hand);
        iv_guide_bet = (ImageView)findViewById(R.id.iv_guide_bet);
        iv_guide_bet_hand = (ImageView)findViewById(R.id.iv_guide_bet_hand);

        tv_coins_num = (TextView)findViewById(R.id.tv_coins_num);
        // Concatenating turns the value into text. A bare int passed to setText would be taken as
        // a string resource id instead of a number.
        tv_coins_num.setText(""+ AppConfig.a(mActivity).o);
        tvBetStatus = (TextView) findViewById(R.id.tv_betStatus);
        mTvRoundNum = (TextView) findViewById(R.id.tv_fruit_round);
    }
}
