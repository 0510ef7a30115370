/*
 * Shows how many roller draws the user can still open and the list of entries that can be opened
 * one at a time. loadCount fetches this from prize/gettime. updateUi then writes the count to
 * mTvNum, posts it as a RollerCountEvent for the game screen, and puts a filtered list into the
 * adapter. Tapping open on a list entry comes back through openOne, which posts to
 * prize/getonetime and refreshes the same views on success. A RollerUpdateEvent with shouldUpdate
 * true, which RollerGameFragment posts after each successful draw, makes this screen reload.
 */
package com.welvidor.natives.ivp.chatroom.fragment.room;

import android.content.DialogInterface;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;

import com.welvidor.natives.ivp.R;
import com.welvidor.natives.ivp.game.roller.RollerCountEvent;
import com.welvidor.natives.ivp.chatroom.entity.RollerCountResponse;
import com.welvidor.natives.ivp.game.roller.RollerUpdateEvent;
import com.welvidor.natives.ivp.chatroom.ui.ChatDialog;
import com.welvidor.natives.ivp.common.AppConfig;
import com.welvidor.natives.ivp.common.http.HttpClient;
import com.welvidor.natives.ivp.common.util.FruitImageUtils;
import com.welvidor.natives.ivp.common.util.JsonUtil2;
import com.welvidor.natives.ivp.common.util.LogUtil;
import com.welvidor.ivp.core.util.ToastUtil;
import com.welvidor.natives.ivp.common.widget.BaseRollerFragment;

import adapter.RollerCountAdapter;

import navigator.BindNavigator;
import request.ApiRequest;
import params.RequestParams;
import com.welvidor.natives.ivp.common.http.subscriber.ApiSubscriber;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * 滚轮抽奖候选次数界面
 */

public class RollerCountFragment extends BaseRollerFragment implements RollerCountAdapter.OnOpenListener {
    @BindView(R.id.tv_roller_count_num) TextView mTvNum;
    @BindView(R.id.recycler_roller_count) RecyclerView mRecycler;

    /**
     * Set once in initData and passed to every request builder below, so they must be filled in
     * before loadCount or requestOpenOne runs; extraParam is only ever the empty string here.
     */
    private String userId;
    private String extraParam;
    private String token;

    private RollerCountAdapter adapter;

    public static RollerCountFragment newInstance() {
        return new RollerCountFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_roller_count;
    }

    @Override
    protected void initData() {
        super.initData();
        userId = String.valueOf(AppConfig.getUserId());
        extraParam = "";
        token = AppConfig.getInstance(mContext).token;
    }

    @Override
    protected boolean isFullScreen() {
        return true;
    }

    @Override
    protected void initView() {
        super.initView();

        // The adapter has to exist before loadCount starts, because updateUi hands the response
        // list to it.
        initRecycler();

        loadCount();
    }

    private void initRecycler() {
        adapter = new RollerCountAdapter(mContext, new ArrayList<RollerCountResponse.DataBean.ListBean>());
        mRecycler.setLayoutManager(new LinearLayoutManager(mContext));
        mRecycler.setAdapter(adapter);
    }

    @Override
    protected void initListener() {
        super.initListener();
        // The adapter reports taps on an entry's open action through openOne, which turns each tap
        // into a prize/getonetime request.
        adapter.setOpenListener(this);
    }

    /**
     * Runs on the main thread because it may touch views through loadCount; an event with
     * shouldUpdate false is only logged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShouldUpdate(RollerUpdateEvent event) {
        boolean shouldUpdate = event.isShouldUpdate();

        LogUtil.d(TAG, "" + shouldUpdate);
        if (shouldUpdate) {
            loadCount();
        }
    }

    // prize/gettime
    public void loadCount() {
        // Builds the user id, extra parameter and token into the request, parses the reply into
        // RollerCountResponse, and applies it only when result is 1; any other result is dropped
        // without a message.
        HashMap<String, String> params = RequestParams.buildTimeParams(userId, extraParam, token);

        HttpClient.getInstance(mContext)
                .request(ApiRequest.create(params, "prize/gettime", 1))
                .subscribe(new ApiSubscriber() {
                    @Override
                    public void onNext(Object o) {
                        // The reply can arrive after the fragment's view is gone, and updateUi
                        // would then write into views that are no longer shown, so such late
                        // replies are ignored.
                        if (getView() == null) return;
                        parseResponse((JSONObject) o);
                    }

                    public void parseResponse(JSONObject s) {
                        RollerCountResponse response = JsonUtil2.fromJson(s.toString(), RollerCountResponse.class);
                        if (response.getResult() == 1) {
                            updateUi(response);
                        }
                    }
                });
    }

    @Override
    public void openOne(int index, int giftNum) {
        // index and giftNum are passed through unchanged to the open request.
        requestOpenOne(index, giftNum);
    }

    // prize/getonetime
    public void requestOpenOne(int index, int giftNum) {
        HashMap<String, String> params = RequestParams.buildOpenParams(userId, extraParam, token, index, giftNum);

        HttpClient.getInstance(mContext)
                .request(ApiRequest.create(params, "prize/getonetime", 1))
                .subscribe(new ApiSubscriber() {
                    @Override
                    public void onNext(Object o) {
                        if (getView() == null) return;
                        parseResponse((JSONObject) o);
                    }

                    public void parseResponse(JSONObject s) {
                        RollerCountResponse response = JsonUtil2.fromJson(s.toString(), RollerCountResponse.class);

                        // Result 1 refreshes the count and list from the reply, -1000 asks the
                        // user to bind a mobile number first, and every other result shows the
                        // generic failure toast.
                        switch (response.getResult()) {
                            case 1:
                                updateUi(response);
                                break;
                            case -1000:
                                showBindMobileDialog();
                                break;
                            default:
                                ToastUtil.show(R.string.imi_roller_get_failed);
                        }
                    }
                });
    }

    /**
     * The positive button closes the dialog and navigates to the bind screen through
     * BindNavigator; the negative button has no listener, so it only closes the dialog.
     */
    private void showBindMobileDialog() {
        new ChatDialog.Builder(mContext)
                .setMessage(R.string.imi_roller_need_bind_mobileNo)
                .setPositiveButton(R.string.imi_bind_mobileNo_immediately, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        BindNavigator.getInstance().navigateToBind(mContext);
                    }
                })
                .setNegativeButton(R.string.imi_bind_mobileNo_later, null)
                .create()
                .show();
    }

    private void updateUi(RollerCountResponse response) {
        // The same count is shown here and sent to the game screen, so both screens stay in step
        // after each load or open.
        int canOpenCount = response.getData().getCanOpenCount();

        mTvNum.setText(getString(R.string.roller_count_num, canOpenCount));

        // 通知游戏界面显示次数
        RollerCountEvent countEvent = new RollerCountEvent();
        countEvent.setCount(canOpenCount);
        EventBus.getDefault().post(countEvent);

        List<RollerCountResponse.DataBean.ListBean> list = response.getData().getList();

        // 过滤掉状态为2的和超过最大值的
        Iterator<RollerCountResponse.DataBean.ListBean> iterator = list.iterator();
        while (iterator.hasNext()) {
            RollerCountResponse.DataBean.ListBean bean = iterator.next();
            int status = bean.getStatus();
            int awardType = bean.getAwardType();
            int nextValue = bean.getNextValue();
            // An entry is dropped when its status is 2, or when its award type is 2 and nextValue
            // is at least FruitImageUtils.getMaxValue(). For example, with a max value of 10, an
            // entry of type 2 with nextValue 10 is removed and one with nextValue 9 stays.
            if (status == 2 || (awardType == 2 && nextValue > FruitImageUtils.getMaxValue() - 1)) {
                iterator.remove();
            }
        }

        // The list is filtered in place with the iterator, so the adapter receives the same list
        // object that the response holds, minus the removed entries.
        adapter.setData(list);
    }
}
