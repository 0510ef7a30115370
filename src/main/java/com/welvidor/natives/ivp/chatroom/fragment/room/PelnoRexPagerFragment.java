/*
 * Shows one page of the mission pager: either a list of regular missions or, for the guard page,
 * the guard missions with their description. The two factories store different argument keys and
 * onAttach reads all three back. Keys that a factory did not set come back null, and initViews
 * uses that to pick the adapter and to decide whether to show the description.
 */
package com.welvidor.natives.ivp.chatroom.fragment.room;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.welvidor.natives.ivp.chatroom.entity.PelnoRexResponse;
import com.welvidor.natives.ivp.sdk.R;

import base.BaseFragment;

import java.util.ArrayList;

import adapter.GuardMissionAdapter;
import adapter.HostMissionAdapter;

import recycler.BaseAdapter2;

import logging.Logger;

/**
 * One page mission.
 */
public class PelnoRexPagerFragment extends BaseFragment {

    /**
     * Argument keys shared by the factories and onAttach; each must stay distinct or one kind of
     * page would read the other's data.
     */
    public static final String KEY_MISSIONS = "ARG_HOST_MISSIONS";
    public static final String KEY_GUARD_MISSIONS = "ARG_HOST_MISSIONS_GUARD";
    public static final String KEY_GUARD_DESC = "ARG_HOST_MISSIONS_GUARD_DESC";

    @BindView(6566)
    public RecyclerView mRecycler;
    @BindView(6920)
    public TextView mTvGuardDesc;

    public ArrayList<PelnoRexResponse.DatasBean> missions;
    public ArrayList<PelnoRexResponse.SafeBean> guardMissions;
    public String guardDesc;

    /**
     * Sets only the guard keys, so missions reads back null and initViews takes the guard branch.
     */
    public static PelnoRexPagerFragment newGuardInstance(ArrayList<PelnoRexResponse.SafeBean> missions, String guardDesc) {
        PelnoRexPagerFragment fragment = new PelnoRexPagerFragment();
        Bundle args = new Bundle();
        args.putParcelableArrayList(KEY_GUARD_MISSIONS, missions);
        args.putString(KEY_GUARD_DESC, guardDesc);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Sets only KEY_MISSIONS, which leaves guardMissions and guardDesc null, so the description
     * view is not made visible.
     */
    public static PelnoRexPagerFragment newInstance(ArrayList<PelnoRexResponse.DatasBean> missions) {
        PelnoRexPagerFragment fragment = new PelnoRexPagerFragment();
        Bundle args = new Bundle();
        args.putParcelableArrayList(KEY_MISSIONS, missions);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initViews() {
        super.initViews();

        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        mRecycler.setLayoutManager(layoutManager);

        // Regular missions win when both lists are present; the adapter starts empty and is filled
        // after it is attached.
        if (missions != null) {
            BaseAdapter2<PelnoRexResponse.DatasBean> adapter = new HostMissionAdapter(new ArrayList<>());
            mRecycler.setAdapter(adapter);
            adapter.addAll(missions);

            for (PelnoRexResponse.DatasBean mission : missions) {
                Logger.log(mission.toString());
            }
        } else if (guardMissions != null) {
            BaseAdapter2<PelnoRexResponse.SafeBean> adapter = new GuardMissionAdapter(new ArrayList<>());
            mRecycler.setAdapter(adapter);
            adapter.addAll(guardMissions);
        }

        // Without a description, the view keeps whatever visibility the layout gives it.
        if (guardDesc != null) {
            mTvGuardDesc.setVisibility(View.VISIBLE);
            mTvGuardDesc.setText(guardDesc);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        Bundle arguments = getArguments();
        if (arguments != null) {
            missions = arguments.getParcelableArrayList(KEY_MISSIONS);
            guardMissions = arguments.getParcelableArrayList(KEY_GUARD_MISSIONS);
            guardDesc = arguments.getString(KEY_GUARD_DESC);
        }
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_host_mission_pager;
    }
}
