/*
 * Shows one ranking list passed in through the fragment arguments, or an empty-state panel when
 * the list is missing or empty. onAttach reads the list and room id before initView uses them.
 * Tapping a row opens a user dialog for that row's user in the same room.
 */
package com.welvidor.natives.ivp.chatroom.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.welvidor.natives.ivp.chatroom.entity.DalsaVoResponseInfo;
import com.welvidor.natives.ivp.common.widget.LiveUserDialogFragment;
import com.welvidor.natives.ivp.sdk.R;
import com.welvidor.natives.ivp.sdk.R2;

import java.util.ArrayList;

import oc.DalsaVoAdapter;

import qb.BaseRecyclerAdapter;

import xc.BaseListFragment;

public class LiveDalsaVoFragment extends BaseListFragment {

    public static final String EXTRA_FANS_RANK_LIST = "fans_rank_list";
    @BindView(R2.id.recycler_live_fans_rank)
    public RecyclerView mRecyclerView;
    @BindView(R2.id.root_empty)
    public ConstraintLayout mEmpty;
    @BindView(R2.id.tv_empty_desc)
    public TextView mTvEmpty;

    private ArrayList<DalsaVoResponseInfo> dalsaVoList;
    private String roomId;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_live_fans_rank;
    }

    @Override
    public void initView() {
        super.initView();
        mTvEmpty.setText("还没有人给主播送礼哦！\n快来送礼占领榜单吧~");
        if (dalsaVoList != null && !dalsaVoList.isEmpty()) {
            mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
            BaseRecyclerAdapter adapter = new DalsaVoAdapter(
                    new ArrayList<>());
            mRecyclerView.setAdapter(adapter);
            // showUserDialog reads dalsaVoList at the clicked position, so it relies on the
            // adapter listing the rows in this same order.
            adapter.addAll(dalsaVoList);
            adapter.setOnItemClickListener(
                    (view, position) -> showUserDialog(view, position));
        } else {
            mEmpty.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.GONE);
        }
    }

    /**
     * User ids arrive as strings and are parsed to int here; a non-numeric id makes parseInt throw
     * NumberFormatException.
     */
    private void showUserDialog(View view, int position) {
        LiveUserDialogFragment.newInstance(Integer.parseInt(dalsaVoList.get(position).getUserId()),
                roomId).show(getChildFragmentManager(), null);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Without arguments both fields stay null, and initView then shows the empty panel.
            dalsaVoList = bundle.getParcelableArrayList(EXTRA_FANS_RANK_LIST);
            roomId = bundle.getString("roomId");
        }
    }
}
