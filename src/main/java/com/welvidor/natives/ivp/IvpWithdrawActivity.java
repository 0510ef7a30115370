/*
 * Shows the user's withdrawal records in a list, fetched once when initEvent runs. initView finds
 * the root layout, the empty text and the list, hides the root and attaches an adapter. On a
 * reply, loadWithdrawRecords fills the adapter and reveals the root, swapping the list for the
 * empty text when nothing came back. The static getters let the anonymous subscriber reach the
 * activity's fields.
 */
package com.welvidor.natives.ivp;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.welvidor.ivp.core.util.Log;
import com.welvidor.natives.ivp.adapter.WithdrawHolder;
import com.welvidor.natives.ivp.common.BaseAppCompatActivity;
import com.welvidor.natives.ivp.common.adapter.BaseListAdapter;
import com.welvidor.natives.ivp.common.bean.WithdrawBean;
import com.welvidor.natives.ivp.common.bean.WithdrawResponse;
import com.welvidor.natives.ivp.common.http.RtHttp;
import com.welvidor.natives.ivp.common.http.networkapi.MobileApi;
import com.welvidor.natives.ivp.common.http.protocol.Mobile;
import com.welvidor.natives.ivp.common.http.subscriber.ApiSubscriber;
import com.trello.rxlifecycle3.android.ActivityEvent;

import java.util.HashMap;

public class IvpWithdrawActivity extends BaseAppCompatActivity {

    public LinearLayout rootLayout;
    public TextView emptyView;
    public ListView listView;
    public BaseListAdapter<WithdrawBean> adapter;

    public static BaseListAdapter getAdapter(IvpWithdrawActivity ivpWithdrawActivity) {
        return ivpWithdrawActivity.adapter;
    }

    public static ListView getListView(IvpWithdrawActivity ivpWithdrawActivity) {
        return ivpWithdrawActivity.listView;
    }

    public static LinearLayout getRootLayout(IvpWithdrawActivity ivpWithdrawActivity) {
        return ivpWithdrawActivity.rootLayout;
    }

    public static TextView getEmptyView(IvpWithdrawActivity ivpWithdrawActivity) {
        return ivpWithdrawActivity.emptyView;
    }

    /**
     * Takes and ignores the stream's argument so it fits the lambda passed to Y1; its only effect
     * is to show the loading indicator.
     */
    private void onRequestStart(Object o) throws Exception {
        showLoading();
    }

    private void loadWithdrawRecords() {
        final HashMap<String, Object> params = Mobile.getWithdrawParams(getUid());
        // showLoading and hideLoading are paired around the request. The stream is bound to
        // ActivityEvent.DESTROY so that no reply reaches a destroyed activity.
        RtHttp.getInstance().setObservable(MobileApi.sendWithdraw(params, 2333).Y1(o -> onRequestStart(o)).Z1(() -> {
            IvpWithdrawActivity.this.hideLoading();
        }).r0(bindUntilEvent(ActivityEvent.DESTROY))).subscribe(new ApiSubscriber<WithdrawResponse>() {
            @Override
            public void onNext(WithdrawResponse withdrawResponse) {
                Log.debug(withdrawResponse.toString());
                // An empty list hides the list and shows the empty text; setData below is still
                // called, with the empty list.
                if (withdrawResponse.getList().size() == 0) {
                    IvpWithdrawActivity.getListView(IvpWithdrawActivity.this).setVisibility(View.GONE);
                    IvpWithdrawActivity.getEmptyView(IvpWithdrawActivity.this).setVisibility(View.VISIBLE);
                }
                IvpWithdrawActivity.getAdapter(IvpWithdrawActivity.this).setData(withdrawResponse.getList());
                // The root becomes visible only here, after a reply has been bound to the adapter.
                IvpWithdrawActivity.getRootLayout(IvpWithdrawActivity.this).setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.ivp_common_activity_profile_live_manager_withdraw;
    }

    @Override
    public void initEvent() {
        loadWithdrawRecords();
    }

    @Override
    public void initView() {
        rootLayout = (LinearLayout) findViewById(R.id.ll_root_withdraw);
        // Kept invisible until onNext has handled a reply, so the screen does not appear
        // half-filled while the request runs.
        rootLayout.setVisibility(View.INVISIBLE);
        emptyView = (TextView) findViewById(R.id.tv_empty_withdraw);
        listView = (ListView) findViewById(R.id.list);
        // onNext uses adapter, listView, emptyView and rootLayout, so initView must have run
        // before the reply arrives.
        adapter = new BaseListAdapter<>(WithdrawHolder.class);
        listView.setAdapter(adapter);
    }
}
