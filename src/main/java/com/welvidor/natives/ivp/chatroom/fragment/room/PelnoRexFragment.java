/*
 * Shows a host's weekly missions. loadMissions fetches pages of missions for the emceeId read from
 * the arguments, builds one pager page per mission list plus a final guard page, and sets the
 * title, the tab strip and the weekly star count. Clicking the count opens a dialog whose grid and
 * rule text are filled by loadMissionStatus from a second request. Both requests are bound to the
 * view lifecycle. hasPendingTask, adapter and ruleContent carry state between these steps.
 */
package com.welvidor.natives.ivp.chatroom.fragment.room;

import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.welvidor.natives.ivp.chatroom.entity.PelnoRexResponse;
import com.welvidor.natives.ivp.chatroom.entity.PelnoRexStatusResponse;
import com.welvidor.natives.ivp.chatroom.entity.MissionStatusBean;
import com.welvidor.natives.ivp.chatroom.ui.MissionTabLayout;
import com.welvidor.natives.ivp.common.util.SpanUtils;
import com.welvidor.natives.ivp.sdk.R;
import com.trello.rxlifecycle3.android.FragmentEvent;

import base.BaseLazyFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import network.HttpClient;

import org.greenrobot.eventbus.EventBus;
import org.jetbrains.annotations.NotNull;

import com.welvidor.natives.ivp.chatroom.adapter.MissionStatusAdapter;
import adapter.MissionPagerAdapter;

import api.ApiService;

import params.ApiParams;
import observer.ApiObserver;
import logging.Logger;

/**
 * Host mission page.
 */
public class PelnoRexFragment extends BaseLazyFragment {

    @BindView(6926)
    public TextView mTvTitle;
    @BindView(6344)
    public MissionTabLayout mTabLayout;
    @BindView(6439)
    public ViewPager mPager;
    @BindView(6919)
    public TextView mTvCount;

    /**
     * Stays 0 when no arguments were set, and Bundle.getInt also yields 0 for a missing key.
     */
    public int emceeId;

    /**
     * Recomputed on every successful load; true when at least one mission on any page has task
     * status 0.
     */
    public boolean hasPendingTask;

    public MissionStatusAdapter adapter;
    public TextView ruleContent;

    /**
     * Use this factory rather than the constructor so emceeId travels in the arguments bundle and
     * survives fragment re-creation.
     */
    public static PelnoRexFragment newInstance(int emceeId) {
        PelnoRexFragment fragment = new PelnoRexFragment();
        Bundle args = new Bundle();
        args.putInt("emceeId", emceeId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onLazyLoad() {
        super.onLazyLoad();
        loadMissions();
    }

    @Override
    public void onAttach(@NotNull Context context) {
        super.onAttach(context);

        Bundle arguments = getArguments();
        if (arguments != null) {
            emceeId = arguments.getInt("emceeId");
        }
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_host_mission;
    }

    /**
     * Load the mission data from network.
     */
    public final void loadMissions() {
        HashMap<String, Object> params = ApiParams.getEmceeParams(getUserId(), emceeId);
        // bindUntilEvent(DESTROY_VIEW) disposes the request when the view is destroyed, so onNext
        // does not run against views that are gone.
        HttpClient.getInstance().execute(ApiService.getPelnoRex(params, 2395).compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW)))
                .subscribe(new ApiObserver<PelnoRexResponse>() {
                    @Override
                    public void onNext(PelnoRexResponse response) {
                        List<PelnoRexPagerFragment> fragments = new ArrayList<>();
                        // Reset before scanning so the result of a previous load does not carry
                        // over.
                        hasPendingTask = false;

                        for (ArrayList<PelnoRexResponse.DatasBean> missions : response.getDatas()) {
                            Logger.log(missions.toString());
                            fragments.add(PelnoRexPagerFragment.newInstance(missions));

                            // The break only leaves this inner loop; the outer loop still adds
                            // every remaining page, so the flag ends true if any page holds a
                            // status-0 mission.
                            for (PelnoRexResponse.DatasBean mission : missions) {
                                if (mission.getTaskStatus() == 0) {
                                    hasPendingTask = true;
                                    break;
                                }
                            }
                        }

                        int currPager = response.getCurrStar();

                        if (hasPendingTask) {
                            // The whole response is posted to EventBus subscribers only when work
                            // remains; an all-done response is not broadcast.
                            EventBus.getDefault().post(response);
                            mTvTitle.setText(
                                    Html.fromHtml(getString(R.string.host_mission_title, currPager)));
                        } else {
                            mTvTitle.setText(
                                    Html.fromHtml(getString(R.string.host_mission_title_alldone,
                                            currPager)));
                        }

                        // The guard page is always appended last, so the pager has one page more
                        // than response.getDatas() has lists.
                        fragments.add(PelnoRexPagerFragment.newGuardInstance(
                                response.getSafe(), response.getSafeDesc()));

                        MissionPagerAdapter pagerAdapter = new MissionPagerAdapter(getChildFragmentManager(),
                                fragments);
                        mPager.setAdapter(pagerAdapter);

                        // currStar is passed reduced by one, e.g. a currStar of 3 becomes 2,
                        // together with the pending flag computed above.
                        mTabLayout.setupWithViewPager(mPager, currPager - 1, hasPendingTask);

                        // Two styled spans: a fixed label at size 12 in the white colour, then the
                        // weekly star total at size 14 in the mission red colour.
                        SpanUtils spanUtils = new SpanUtils()
                                .append("本周已获得总星级  ")
                                .setForegroundColor(ContextCompat.getColor(mContext, R.color.imi_white))
                                .setFontSize(12, true)
                                .append(String.valueOf(response.getWeekStars()))
                                .setForegroundColor(ContextCompat.getColor(mContext, R.color.red_host_mission))
                                .setFontSize(14, true);

                        mTvCount.setText(spanUtils.create());
                    }
                });
    }

    /**
     * Bound through the view binding, which attaches a debouncing listener to the count view.
     */
    @OnClick(6919)
    public void onViewClicked() {
        showStatusDialog();
    }

    /**
     * Each call builds a new dialog with its own grid and rule view and starts a fresh status
     * request; nothing is reused between openings.
     */
    public final void showStatusDialog() {
        AlertDialog.Builder builder =
                new AlertDialog.Builder(mContext);
        View view = View.inflate(mContext, R.layout.dialog_host_mission_status, null);

        RecyclerView recycler = view.findViewById(R.id.recycler_mission_status);
        ruleContent = view.findViewById(R.id.tv_mission_status_rule_content);


        // Four columns, so the eight status entries built in loadMissionStatus fill two rows.
        recycler.setLayoutManager(new GridLayoutManager(mContext,4));
        // The adapter field is replaced each time the dialog opens. It must be assigned before
        // loadMissionStatus, whose callback fills the adapter that was current when it was called.
        recycler.setAdapter(adapter = new MissionStatusAdapter(new ArrayList<>()));

        // The request starts before show(); its reply arrives later and fills the adapter already
        // attached to the grid.
        loadMissionStatus();

        AlertDialog alertDialog = builder
                .setView(view)
                .create();
        Window window = alertDialog.getWindow();
        if (window != null) {
            // Clears the default dialog window background so only the inflated layout's own
            // drawing shows.
            window.setBackgroundDrawableResource(android.R.color.transparent);
        }


        // The close icon dismisses the same dialog instance built here.
        view.findViewById(R.id.iv_mission_status_close).setOnClickListener(v -> {
            alertDialog.dismiss();
        });

        alertDialog.show();

    }


    public final void loadMissionStatus(){
        // ruleContent is captured the same way, so a second dialog opened before this reply
        // arrives does not receive this reply's rules.
        final MissionStatusAdapter statusAdapter = adapter;
        final TextView statusRule = ruleContent;
        HashMap<String, Object> params = ApiParams.getEmceeParams(getUserId(), emceeId);
        HttpClient.getInstance().execute(ApiService.getPelnoRexStatus(params, 2396).compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW)))
                .subscribe(new ApiObserver<PelnoRexStatusResponse>() {
                    @Override
                    public void onNext(PelnoRexStatusResponse response) {

                        List<MissionStatusBean> datas = new ArrayList<>();

                        // Runs for the first seven labels only (length 8 minus 1); the last label
                        // is reserved for the extra entry below. E.g. with getDay() of 3, index 2
                        // gets the separate today label, indices 0 to 2 get start true, and 3 to 6
                        // get false.
                        for(int i=0;i<weekNames.length-1;i++){
                            MissionStatusBean bean = new MissionStatusBean();

                            if(response.getDay() == i+1){
                                bean.setType("今天");
                            }else {
                                bean.setType(weekNames[i]);
                            }

                            // If the server sends fewer than seven daily values, the later days
                            // keep the bean's default number.
                            if(i<response.getDatas().size())
                                bean.setNumber(response.getDatas().get(i));
                            bean.setStart(i < response.getDay());

                            datas.add(bean);
                        }

                        // The final entry always has start true and carries getSaveStars() under
                        // the last label.
                        MissionStatusBean bean = new MissionStatusBean();
                        bean.setStart(true);
                        bean.setType(weekNames[weekNames.length-1]);
                        bean.setNumber(response.getSaveStars());
                        datas.add(bean);

                        statusAdapter.addAll(datas);

                        //rule
                        List<String> descList = response.getPrizeDesc();
                        StringBuilder descbuilder = new StringBuilder();
                        // Numbers each rule from 1, e.g. a list of a and b becomes "1. a",
                        // newline, "2. b", newline; an empty list leaves the text empty.
                        for(int i=0;i<descList.size();i++){
                            String desc = descList.get(i);
                            descbuilder.append(i+1).append(". ").append(desc).append("\n");
                        }

                        statusRule.setText(descbuilder.toString());

                    }
                });
    }

    /**
     * Eight labels: indices 0 to 6 are the day names used by the loop in loadMissionStatus, and
     * index 7 labels the extra entry. Changing the length changes how many day beans are built.
     */
    public String[] weekNames = {"周一", "周二", "周三", "周四", "周五", "周六", "周日", "守护"};
}
