/*
 * Shows the user's share-withdraw summary and record list from a single request made when the
 * screen starts. initView prepares an empty adapter and initEvent calls loadRecords. The response
 * then fills the total-count and current-amount texts and adds its list to the adapter.
 */
package com.welvidor.natives.ivp.common.activity;

import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welvidor.natives.ivp.common.BaseAppCompatActivity;
import com.welvidor.natives.ivp.common.adapter.ShareWithdrawRecordAdapter;
import com.welvidor.natives.ivp.common.bean.response.ShareWithdrawInfoResponse;
import com.welvidor.natives.ivp.common.http.RtHttp;
import com.welvidor.natives.ivp.common.http.networkapi.MobileApi;
import com.welvidor.natives.ivp.common.http.protocol.Mobile;
import com.welvidor.natives.ivp.common.http.subscriber.ApiSubscriber;
import com.welvidor.natives.ivp.sdk.R;
import com.trello.rxlifecycle3.android.ActivityEvent;

import java.util.ArrayList;

public class WithdrawRecordActivity extends BaseAppCompatActivity {

    public TextView peopleText;
    public TextView rewardText;
    public RecyclerView recyclerView;
    public ShareWithdrawRecordAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_withdraw_record;
    }

    @Override
    public void initView() {
        peopleText = findViewById(R.id.tv_withdraw_record_people);
        rewardText = findViewById(R.id.tv_withdraw_record_reward);
        recyclerView = findViewById(R.id.recycler_withdraw_record);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        // A vertical list whose adapter stays empty until loadRecords gets an answer.
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new ShareWithdrawRecordAdapter(new ArrayList<>());
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void initEvent() {
        loadRecords();
    }

    /**
     * Request 2398 is bound to DESTROY, so no callback reaches a destroyed screen. Only initEvent
     * calls this method, so the rows come from one response.
     */
    public final void loadRecords() {
        RtHttp.getInstance()
                .setObservable(MobileApi.sendShareWithdrawInfo(Mobile.getWithdrawInfoMap(), 2398)
                .compose(bindUntilEvent(ActivityEvent.DESTROY)))
                .subscribe(new ApiSubscriber<ShareWithdrawInfoResponse>() {
                    @Override
                    public void onNext(ShareWithdrawInfoResponse response) {
                        // Both numbers are shown in their plain String.valueOf form, with no
                        // formatting.
                        peopleText.setText(String.valueOf(response.getTotalNum()));
                        rewardText.setText(String.valueOf(response.getCurAmount()));

                        adapter.addAll(response.getList());
                    }
                });
    }
}
