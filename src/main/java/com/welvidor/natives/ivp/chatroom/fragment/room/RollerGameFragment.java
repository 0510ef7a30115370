/*
 * Runs the roller draw. It loads the prize grid and the reset count from user/loadInitData,
 * requests a draw from prize/lottery, spins the RollerView to the slot the server returns, and
 * then grows the won prize image into view. The isRolling flag blocks both buttons from the moment
 * a draw is requested until the reveal animation ends or the request fails. After a successful
 * draw it posts a RollerUpdateEvent so the count screen reloads, and it shows the remaining count
 * that the count screen sends back as a RollerCountEvent. The reset button confirms a paid refresh
 * priced from costs and then calls user/refresh.
 */
package com.welvidor.natives.ivp.chatroom.fragment.room;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.DialogInterface;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welvidor.natives.ivp.R;
import com.welvidor.natives.ivp.game.roller.RollerCountEvent;
import com.welvidor.natives.ivp.chatroom.entity.RollerInfoResponse;
import com.welvidor.natives.ivp.game.roller.RollerUpdateEvent;
import com.welvidor.natives.ivp.chatroom.ui.ChatDialog;
import com.welvidor.natives.ivp.chatroom.ui.RollerView;
import com.welvidor.natives.ivp.common.AppConfig;
import com.welvidor.natives.ivp.common.BaseActivity2;
import com.welvidor.natives.ivp.common.http.HttpClient;
import com.welvidor.natives.ivp.common.util.JsonUtil2;
import com.welvidor.natives.ivp.common.util.SpanUtils;
import com.welvidor.ivp.core.util.ToastUtil;
import com.welvidor.natives.ivp.common.widget.BaseRollerFragment;

import com.welvidor.natives.ivp.game.roller.RollerPrizeAdapter;
import helper.PrizeHelper;
import request.ApiRequest;
import params.RequestParams;
import com.welvidor.natives.ivp.common.http.subscriber.ApiSubscriber;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * 滚轮抽奖游戏界面
 */

public class RollerGameFragment extends BaseRollerFragment implements RollerView.OnRollListener {
    @BindView(R.id.rollerView) RollerView mRollerView;
    @BindView(R.id.recycler_roller_prizes) RecyclerView mRecycler;
    @BindView(R.id.iv_roller_lottery) ImageView mIvLottery;
    @BindView(R.id.tv_roller_game_count) TextView mTvCount;
    @BindView(R.id.tv_roller_reset_num) TextView mTvResetNum;

    private String userId;
    private String extraParam;
    private String token;

    private RollerPrizeAdapter prizeAdapter;
    /**
     * Keeps the prizes in the order the server sent them, so selectedIndex can index this list
     * directly; the adapter is given a separate display list built by PrizeHelper.toDisplayList.
     */
    private ArrayList<RollerInfoResponse.DataBean.PrizeBean> prizes;

    /**
     * Reset prices, looked up in showRefreshDialog at index 6 - resetTime.
     */
    private int[] costs;

    /**
     * 抽中的prize, 索引从0开始
     */
    private int selectedIndex;

    /**
     * 剩余重置次数
     */
    private int resetTime;

    /**
     * This is true from the lottery request until the prize animation ends, or until the request
     * fails or returns no prize. While it is true, both buttons do nothing.
     */
    private boolean isRolling;

    public static RollerGameFragment newInstance() {
        return new RollerGameFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_roller_game;
    }

    @Override
    protected void initData() {
        super.initData();
        userId = String.valueOf(AppConfig.getUserId());
        extraParam = "";
        token = AppConfig.getInstance(mContext).token;
        prizes = new ArrayList<>();
        costs = new int[]{2000, 4000, 8000, 16000, 32000, 64000};
    }

    @Override
    protected boolean isFullScreen() {
        return true;
    }

    @Override
    protected void initView() {
        super.initView();

        initRecycler();

        loadInitData();
    }

    @Override
    protected void initListener() {
        super.initListener();
        mRollerView.setOnRollListener(this);
    }

    private void initRecycler() {
        prizeAdapter = new RollerPrizeAdapter(new ArrayList<RollerInfoResponse.DataBean.PrizeBean>());
        // The prize grid has 5 columns.
        mRecycler.setLayoutManager(new GridLayoutManager(mContext, 5));
        mRecycler.setAdapter(prizeAdapter);
    }

    private void loadInitData() {
        HashMap<String, String> params = RequestParams.buildInitParams(userId, token);

        HttpClient.getInstance(mContext)
                .request(ApiRequest.create(params, "user/loadInitData", 1))
                .subscribe(new ApiSubscriber() {
                    @Override
                    public void onNext(Object o) {
                        parseResponse((JSONObject) o);
                    }

                    public void parseResponse(JSONObject s) {
                        RollerInfoResponse response = JsonUtil2.fromJson(s.toString(), RollerInfoResponse.class);
                        if (response.getResult() == 1) {
                            updateUi(response);
                        }
                    }
                });
    }

    /**
     * Both buttons go through this handler, and both do nothing while isRolling is true.
     */
    @OnClick({R.id.ib_roller_start, R.id.ib_roller_reset}) public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ib_roller_start:
                // 立即抽奖
                if (!isRolling) {
                    // The flag is set before the request goes out, so a second tap while waiting
                    // for the reply cannot start another draw.
                    isRolling = true;
                    requestLottery();
                }
                break;
            case R.id.ib_roller_reset:
                // 重置prize
                if (!isRolling) {
                    // Only 1 to 6 remaining resets open the dialog. This keeps 6 - resetTime
                    // within 0 to 5, the indexes of costs; with 0 resets left the tap does
                    // nothing.
                    if (resetTime <= 6 && resetTime > 0) {
                        showRefreshDialog();
                    }
                }
                break;
        }
    }

    // prize/lottery
    private void requestLottery() {
        HashMap<String, String> params = RequestParams.buildLotteryParams(userId, extraParam, token);

        HttpClient.getInstance(mContext)
                .request(ApiRequest.create(params, "prize/lottery", 1))
                .subscribe(new ApiSubscriber() {
                    @Override
                    public void onNext(Object o) {
                        parseResponse((JSONObject) o);
                    }

                    @Override
                    public void onError(Throwable e) {
                        isRolling = false;
                        super.onError(e);
                    }

                    public void parseResponse(JSONObject s) {
                        JSONObject response = (JSONObject) s;
                        // optInt returns 0 when result is missing, so a reply without it counts as
                        // a failure and clears isRolling.
                        int result = response.optInt("result");
                        if (result != 1) {
                            isRolling = false;
                        }
                        if (result == 1) {
                            JSONObject data = response.optJSONObject("data");

                            // 获得奖品位置
                            int position = data.optInt("position");
                            // The server counts positions from 1 and selectedIndex counts from 0,
                            // so position 3 selects prizes.get(2).
                            selectedIndex = position - 1;

                            // 显示抽奖结果
                            showLotteryResult();

                            // 更新候选次数
                            RollerUpdateEvent event = new RollerUpdateEvent();
                            event.setShouldUpdate(true);
                            EventBus.getDefault().post(event);
                        } else if (result == -7) {

                            String message = "";
                            // Here position is read from the top level of the reply, not from
                            // data. The value -1 and the value -2 each pick their own prompt; any
                            // other value shows a dialog with an empty message.
                            int position = response.optInt("position");
                            if (position == -1) {
                                message = mContext.getString(R.string.imi_roller_empty_prompt);
                            } else if (position == -2) {
                                message = mContext.getString(R.string.imi_roller_getprize_prompt);
                            }
                            showMessage(message);
                        } else if (result == -9) {
                            String msg = mContext.getString(R.string.imi_roller_need_refresh);
                            showMessage(msg);
                        }
                    }
                });
    }

    // user/refresh
    private void requestRefresh() {
        HashMap<String, String> params = RequestParams.buildRefreshParams(userId, extraParam, token);

        HttpClient.getInstance(mContext)
                .request(ApiRequest.create(params, "user/refresh", 1))
                .subscribe(new ApiSubscriber() {
                    @Override
                    public void onNext(Object o) {
                        parseResponse((JSONObject) o);
                    }

                    public void parseResponse(JSONObject s) {
                        RollerInfoResponse response = JsonUtil2.fromJson(s.toString(), RollerInfoResponse.class);
                        switch (response.getResult()) {
                            case 1: //成功
                                // A successful refresh replaces the prize list and the reset count
                                // through updateUi; -8 offers a top-up, and other results are
                                // ignored without a message.
                                updateUi(response);
                                break;
                            case -8:
                                showChargeDialog();
                                break;
                            default:
                                break;
                        }
                    }
                });
    }

    // 更新奖品
    private void updateUi(RollerInfoResponse response) {
        // Called for both the initial load and a refresh. It copies the prizes into the prizes
        // field, pushes the display list to the adapter and redraws the reset count.
        List<RollerInfoResponse.DataBean.PrizeBean> prize = response.getData().getPrize();

        prizes.clear();
        prizes.addAll(prize);

        prizeAdapter.setData(PrizeHelper.toDisplayList(prize));

        // resetTime from the server decides whether the reset button does anything and which price
        // it shows.
        resetTime = response.getData().getResetTime();
        // 重置次数
        SpanUtils spanUtils = buildResetSpan(resetTime);
        mTvResetNum.setText(spanUtils.create());
    }

    private void showLotteryResult() {
        // 清除抽奖结果
        mIvLottery.setImageDrawable(null);
        mIvLottery.setVisibility(View.GONE);

        // RollerView calls onRollFinished when the spin stops on selectedIndex.
        mRollerView.startRoll(selectedIndex);
        isRolling = true;
    }

    @Override
    public void onRollFinished() {
        if (prizes == null) {
            return;
        }

        // The selected prize's id is read before its slot is blanked, and it decides both the
        // image to load and which toast follows.
        int prizeId = prizes.get(selectedIndex).getId();
        // 显示抽奖结果
        PrizeHelper.loadImage(mContext, mIvLottery, prizeId);

        // 清空抽中位置的奖品
        RollerInfoResponse.DataBean.PrizeBean prizeBean = new RollerInfoResponse.DataBean.PrizeBean();
        prizeBean.setId(0);
        prizeBean.setNum("");
        prizeAdapter.update(PrizeHelper.toPosition(selectedIndex), prizeBean);

        // 奖品放大动画
        ObjectAnimator xAnimator = ObjectAnimator.ofFloat(mIvLottery, "scaleX", 0, 1);
        ObjectAnimator yAnimator = ObjectAnimator.ofFloat(mIvLottery, "scaleY", 0, 1);
        ObjectAnimator aAnimator = ObjectAnimator.ofFloat(mIvLottery, "alpha", 0, 1);

        AnimatorSet set = new AnimatorSet();
        set.playTogether(xAnimator, yAnimator, aAnimator);
        set.setDuration(1500);
        set.setInterpolator(new DecelerateInterpolator());
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                mIvLottery.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Only here does a successful draw release the buttons, so a new draw cannot start
                // while the reveal is still playing.
                isRolling = false;

                // Prize ids 33 and 34 each add their own toast after the reveal; other ids show
                // none.
                if (prizeId == 33) {

                    ToastUtil.show(R.string.imi_roller_goodnum_1);

                } else if (prizeId == 34) {
                    ToastUtil.show(R.string.imi_roller_goodnum_2);
                }
            }
        });
        set.start();
    }

    /**
     * Receives the count that RollerCountFragment posts after each load or open, on the main
     * thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN) public void onGetCount(RollerCountEvent event) {
        int count = event.getCount();
        mTvCount.setText(String.valueOf(count));
    }

    /**
     * Builds the label 重置, then the count, then 次; the font size 15 and the yellow_roller color
     * are set right after the count is appended.
     */
    private SpanUtils buildResetSpan(int resetTime) {
        return new SpanUtils(mContext).append("重置")
                .append(String.valueOf(resetTime))
                .setFontSize(15, true)
                .setForegroundColor(ContextCompat.getColor(mContext, R.color.yellow_roller))
                .append("次");
    }

    private void showMessage(String msg) {
        new ChatDialog.Builder(mContext).setMessage(msg).create().show();
    }

    /**
     * The price shown comes from costs[6 - resetTime]: with 6 resets left it shows 2000, and with
     * 1 left it shows 64000. Confirming the dialog closes it and sends user/refresh.
     */
    private void showRefreshDialog() {
        new ChatDialog.Builder(mContext).setMessage(
                mContext.getString(R.string.imi_roller_refresh_coins, costs[6 - resetTime]))
                .setPositiveButton(null, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        dialog.dismiss();
                        requestRefresh();
                    }
                })
                .setCancelable(true)
                .create()
                .show();
    }

    /**
     * Confirming calls doPay on mContext cast to BaseActivity2, so this fragment must be hosted by
     * such an activity when the charge dialog can appear.
     */
    private void showChargeDialog() {
        new ChatDialog.Builder(mContext).setMessage(R.string.imi_roller_charge)
                .setPositiveButton(R.string.imi_roller_charge_ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        ((BaseActivity2) mContext).doPay();
                    }
                })
                .setNegativeButton(R.string.imi_roller_charge_cancel)
                .create()
                .show();
    }
}
