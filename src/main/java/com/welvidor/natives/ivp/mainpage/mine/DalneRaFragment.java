/*
 * Shows the user's score, rank and a ranked list on one screen. initView binds the two text views
 * and the list, sets up an empty adapter, and then asks for data once. loadRank sends the request
 * through RtHttp and MobileApi, tied to this fragment's lifecycle. On success, onNext passes the
 * response to showRank, which fills both text views and hands the list entries to the adapter.
 */
package com.welvidor.natives.ivp.mainpage.mine;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welvidor.natives.ivp.R;
import com.welvidor.natives.ivp.common.BaseFragment;
import com.welvidor.natives.ivp.common.bean.response.DalneRaResponse;
import com.welvidor.natives.ivp.common.http.RtHttp;
import com.welvidor.natives.ivp.common.http.networkapi.MobileApi;
import com.welvidor.natives.ivp.common.http.protocol.Mobile;
import com.welvidor.natives.ivp.common.http.subscriber.ApiSubscriber;
import com.welvidor.natives.ivp.mainpage.mine.adapter.DalneRaAdapter;
import com.trello.rxlifecycle3.android.FragmentEvent;

import java.util.ArrayList;

public class DalneRaFragment extends BaseFragment {

    public TextView scoreView;
    public TextView rankView;
    public RecyclerView rankList;
    public DalneRaAdapter rankAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_achieve_rank;
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        scoreView = view.findViewById(R.id.tv_achieve_rank_num);
        rankView = view.findViewById(R.id.tv_achieve_rank_rank);
        rankList = view.findViewById(R.id.recycler_achieve_rank);
        // initRankList must run before loadRank so that rankAdapter exists when showRank uses it.
        initRankList();
        loadRank();
    }

    public final void loadRank() {
        // bindUntilEvent ends the stream at DESTROY_VIEW, so a late response is not delivered to
        // views that have been torn down.
        RtHttp.getInstance().setObservable(MobileApi.sendDalneRa(Mobile.getDalneRaParams(), 2404)
                .compose(this.bindUntilEvent(FragmentEvent.DESTROY_VIEW))).subscribe(new ApiSubscriber<DalneRaResponse>() {
            @Override
            public void onNext(DalneRaResponse dalneRaResponse) {
                showRank(dalneRaResponse);
            }
        });

    }

    public final void showRank(DalneRaResponse response) {
        // Score and rank are numbers, turned into decimal text for display.
        scoreView.setText(String.valueOf(response.getScore()));
        rankView.setText(String.valueOf(response.getRank()));
        rankAdapter.addAll(response.getList());
    }

    private void initRankList() {
        rankList.setLayoutManager(new LinearLayoutManager(mContext));
        rankAdapter = new DalneRaAdapter(mContext, new ArrayList<>());
        rankList.setAdapter(rankAdapter);
    }
}
