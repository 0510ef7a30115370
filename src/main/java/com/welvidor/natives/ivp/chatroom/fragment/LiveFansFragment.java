/*
 * Shows the host's fan rankings as daily, weekly and monthly pages, with three tab labels and a
 * description line. initData selects the first tab and sends one honor request. Its reply builds
 * one LiveDalsaVoFragment per period and stores three int arrays, which updateTabs turns into the
 * description for the visible period. Tab clicks move the pager and onPageSelected refreshes the
 * labels and the text. The honor-show button builds a HonorShowEvent from the description and
 * closes the host activity. onAttach must read hostId and roomId before initData uses them.
 */
package com.welvidor.natives.ivp.chatroom.fragment;

import ad.BaseFragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import cd.RxNetwork;

import com.welvidor.natives.ivp.chatroom.entity.HonorResponseInfo;
import com.welvidor.natives.ivp.common.bean.event.HonorShowEvent;
import com.welvidor.natives.ivp.sdk.R;
import com.welvidor.natives.ivp.sdk.R2;
import com.trello.rxlifecycle3.android.FragmentEvent;

import hd.RequestFactory;

import id.ApiUrls;

import com.welvidor.natives.ivp.common.http.subscriber.ApiSubscriber;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import nd.NetworkUtil;

import dalsavo.DalsaVoPagerAdapter;

import org.json.JSONObject;

public class LiveFansFragment extends BaseFragment implements ViewPager.OnPageChangeListener {

    @BindView(R2.id.tv_live_fans_daily)
    public TextView mTvDaily;
    @BindView(R2.id.tv_live_fans_weekly)
    public TextView mTvWeekly;
    @BindView(R2.id.tv_live_fans_monthly)
    public TextView mTvMonthly;
    @BindView(R2.id.pager_live_fans)
    public ViewPager mPager;
    @BindView(R2.id.tv_honor_show_desc)
    public TextView mTvShowDesc;
    private int hostId;
    /**
     * Per-period numbers from the last reply; they stay null until it arrives, and getDataByType
     * hands them to NetworkUtil.buildDesc.
     */
    private int[] dayData;
    private int[] weekData;
    private int[] monthData;

    private String roomId;

    public static LiveFansFragment newInstance(int hostId, String roomId) {
        LiveFansFragment fragment = new LiveFansFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("hostId", hostId);
        bundle.putString("roomId", roomId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_live_fans;
    }

    @Override
    public void initEvent() {
        super.initEvent();
        mPager.addOnPageChangeListener(this);
    }

    @Override
    public void initData(View view) {
        // Runs before the request returns, so this first description is built from null data.
        updateTabs(0);
        loadHonorData(hostId);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        updateTabs(position);
    }

    /**
     * Maps type 1, 2 and 3 to the day, week and month data, which is the pager position plus one;
     * any other type yields null. For position 2, updateTabs asks for type 3 and gets monthData.
     */
    private int[] getDataByType(int type) {
        int[] rankData;
        switch (type) {
            case 1:
                rankData = dayData;
                break;
            case 2:
                rankData = weekData;
                break;
            case 3:
                rankData = monthData;
                break;
            default:
                rankData = null;
                break;
        }
        return rankData;
    }

    private void loadHonorData(int hostId) {
        HashMap<String, Object> params = ApiUrls.getParams(getActivityContext(), hostId);
        RxNetwork.getInstance()
                .request(
                        RequestFactory.create(params, 2182) // 获取荣誉
                                .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW)))
                .subscribe(new ApiSubscriber<JSONObject>() {
                    @Override
                    public void onNext(JSONObject object) {
                        HonorResponseInfo honorResponseInfo = new eb.e_2()
                                .n(object.toString(), HonorResponseInfo.class);
                        // Each page gets one period's list under EXTRA_FANS_RANK_LIST plus the
                        // room id. The order day, week, month must match the positions 0, 1, 2
                        // used by updateTabs and onViewClicked.
                        List<Fragment> fragmentList = new ArrayList<>();

                        Fragment dayFragment = new LiveDalsaVoFragment();
                        Bundle dayBundle = new Bundle();
                        dayBundle.putParcelableArrayList(
                                LiveDalsaVoFragment.EXTRA_FANS_RANK_LIST,
                                (ArrayList<? extends Parcelable>) honorResponseInfo.getDayRankList());
                        dayBundle.putString("roomId", roomId);
                        dayFragment.setArguments(dayBundle);
                        fragmentList.add(dayFragment);

                        Fragment weekFragment = new LiveDalsaVoFragment();
                        Bundle weekBundle = new Bundle();
                        weekBundle.putParcelableArrayList(
                                LiveDalsaVoFragment.EXTRA_FANS_RANK_LIST,
                                (ArrayList<? extends Parcelable>) honorResponseInfo
                                        .getWeekRankList());
                        weekBundle.putString("roomId", roomId);
                        weekFragment.setArguments(weekBundle);
                        fragmentList.add(weekFragment);

                        Fragment monthFragment = new LiveDalsaVoFragment();
                        Bundle monthBundle = new Bundle();
                        monthBundle.putParcelableArrayList(
                                LiveDalsaVoFragment.EXTRA_FANS_RANK_LIST,
                                (ArrayList<? extends Parcelable>) honorResponseInfo.getMonthRankList());
                        monthBundle.putString("roomId", roomId);
                        monthFragment.setArguments(monthBundle);
                        fragmentList.add(monthFragment);

                        DalsaVoPagerAdapter dalsaVoPagerAdapter = new DalsaVoPagerAdapter(
                                getChildFragmentManager(), fragmentList);
                        mPager.setAdapter(dalsaVoPagerAdapter);

                        // The arrays are stored before the description is rebuilt, so
                        // getDataByType now returns real data; type 1 is the daily data of the
                        // first page.
                        dayData = honorResponseInfo.getDayDataList();
                        weekData = honorResponseInfo.getWeekDataList();
                        monthData = honorResponseInfo.getMonthDataList();

                        SpannableStringBuilder desc = NetworkUtil
                                .buildDesc(context, 1, getDataByType(1));
                        mTvShowDesc.setText(desc);
                    }
                });
    }

    private void updateTabs(int position) {
        // Positions 0–2 select one label. The description then uses type position + 1, so position
        // 1 asks for type 2 (weekData); before the reply, or for any other position, buildDesc
        // receives null data.
        switch (position) {
            case 0:
                mTvDaily.setSelected(true);
                mTvWeekly.setSelected(false);
                mTvMonthly.setSelected(false);
                break;
            case 1:
                mTvDaily.setSelected(false);
                mTvWeekly.setSelected(true);
                mTvMonthly.setSelected(false);
                break;
            case 2:
                mTvDaily.setSelected(false);
                mTvWeekly.setSelected(false);
                mTvMonthly.setSelected(true);
                break;
            default:
                break;
        }
        int type = position + 1;
        SpannableStringBuilder desc = NetworkUtil
                .buildDesc(context, type, getDataByType(type));
        mTvShowDesc.setText(desc);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // getInt returns 0 when hostId is absent, and roomId stays null without its key.
            hostId = bundle.getInt("hostId");
            roomId = bundle.getString("roomId");
        }
    }

    @OnClick({R2.id.tv_live_fans_daily, R2.id.tv_live_fans_weekly, R2.id.tv_live_fans_monthly,
            R2.id.tv_honor_show})
    public void onViewClicked(View view) {
        int id = view.getId();
        // Period tabs only move the pager; onPageSelected then updates the labels and the text.
        if (id == R.id.tv_live_fans_daily) {
            mPager.setCurrentItem(0);
        } else if (id == R.id.tv_live_fans_weekly) {
            mPager.setCurrentItem(1);
        } else if (id == R.id.tv_live_fans_monthly) {
            mPager.setCurrentItem(2);
        } else if (id == R.id.tv_honor_show) {//发送荣誉展示内容后关闭页面
            String honorContent = mTvShowDesc.getText().toString().trim();
            if (!TextUtils.isEmpty(honorContent)) {
                HonorShowEvent honorShowEvent = new HonorShowEvent();
                honorShowEvent.setShowText(honorContent);
                en.c_2.f().q(honorShowEvent);
            }
            Activity activity = getActivity();
            if (activity != null) {
                activity.finish();
            }
        }
    }
}
