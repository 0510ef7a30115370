/*
 * Loads a host's honor data and shows it as one flat list: a title row, then one row holding all
 * badges, then hour, day, week and month rank sections, each a header followed by its entries.
 * loadHonorData rebuilds the shared items list in place, stores the four period data arrays and
 * sets descText from the first rank entry. The scroll listener later replaces descText when the
 * first entry of a section sits at the position the layout manager reports. getIdsByType links a
 * rank type to its data array, and taps on rows or on the bottom text become events passed to
 * c_2.f().q.
 */
package com.welvidor.natives.ivp.chatroom.fragment.room;

import android.content.Context;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welvidor.natives.ivp.chatroom.adapter.HonorAdapter;
import com.welvidor.natives.ivp.chatroom.entity.BadgeResponse;
import com.welvidor.natives.ivp.chatroom.entity.DalsaVoResponseInfo;
import com.welvidor.natives.ivp.chatroom.entity.HonorBadgeResponseInfo;
import com.welvidor.natives.ivp.chatroom.entity.HonorItem;
import com.welvidor.natives.ivp.chatroom.entity.HonorResponseInfo;
import com.welvidor.natives.ivp.common.bean.event.HonorItemClickEvent;
import com.welvidor.natives.ivp.common.bean.event.HonorShowEvent;
import com.welvidor.natives.ivp.common.widget.ImRefreshHeader;
import com.welvidor.natives.ivp.sdk.R;
import com.trello.rxlifecycle3.android.FragmentEvent;

import base.BaseFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

import qc.e_2;

import request.ApiRequest;

import net.ApiParams;

import sr.c_2;

import honor.HonorTextHelper;

import logging.Logger;

import yj.j_2;

import observer.ApiObserver;

import http.HttpClient;

/**
 * 直播间荣誉 fragment 使用recyclerView
 */
public class HonorRvFragment extends BaseFragment implements BaseQuickAdapter.OnItemChildClickListener {
    public Unbinder unbinder;
    @BindView(R.id.recycler_honor)
    public RecyclerView mRecycler;
    @BindView(R.id.layout_honor_refresh_header)
    public j_2 mRefreshLayout;
    @BindView(R.id.tv_honor_bottom_honor)
    public TextView mTvShow;
    @BindView(R.id.tv_item_honor_show_desc)
    public TextView mTvShowDesc;
    /**
     * Created once in initViews and given to the adapter; loadHonorData clears and refills this
     * same list.
     */
    public ArrayList<HonorItem> items;
    public HonorAdapter adapter;
    public int emceeId;
    /**
     * Rebuilt on every load and wrapped whole in the single badge row item.
     */
    public List<HonorBadgeResponseInfo> badges;
    /**
     * These values tag both rank sections and badges. Guard badges reuse TYPE_DAY, angel badges
     * TYPE_WEEK and lover badges TYPE_MONTH, while getIdsByType answers only for the first four
     * values.
     */
    public static final int TYPE_HOUR = 0;
    public static final int TYPE_DAY = 1;
    public static final int TYPE_WEEK = 2;
    public static final int TYPE_MONTH = 3;
    public static final int TYPE_CAR = 4;
    public static final int TYPE_SPIRIT_DEFAULT = 5;
    public static final int TYPE_SPIRIT = 6;
    public static final int TYPE_BIAO = 7;
    /**
     * Null until the first load; set from the response in loadHonorData and read through
     * getIdsByType.
     */
    public int[] hourData;
    public int[] dayData;
    public int[] weekData;
    public int[] monthData;
    /**
     * Shared by the load, the scroll listener and the bottom click; a load with no rank sections
     * sets it to null.
     */
    public SpannableStringBuilder descText;

    /**
     * emceeId goes into the arguments and is read back in onAttach.
     */
    public static HonorRvFragment newInstance(int emceeId) {
        HonorRvFragment honorRvFragment = new HonorRvFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("emceeId", emceeId);
        honorRvFragment.setArguments(bundle);
        return honorRvFragment;
    }

    @Override
    public void bindListeners() {
        super.bindListeners();
        mRecycler.K(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                if (linearLayoutManager != null) {
                    int itemPosition = linearLayoutManager.x2();
                    // Positions 0 and 1 hold the title and badge rows, so only positions from 2 up
                    // to the list size are looked at.
                    if (itemPosition > 1 && itemPosition < items.size()) {
                        int type;
                        DalsaVoResponseInfo fansInfo = items.get(itemPosition).getFansInfo();
                        // Only the first entry of a section (rankIndex 0) changes the text, so it
                        // changes when a new section reaches this position rather than on every
                        // row. Rows with a null fansInfo are skipped.
                        if (fansInfo != null && fansInfo.getRankIndex() == 0) {
                            type = fansInfo.getType();
                            int[] currentData = getIdsByType(type);
                            // Non-rank types give null and leave the current text in place.
                            if (currentData != null) {
                                descText = HonorTextHelper.buildHonorText(mContext, fansInfo.getType(), currentData);
                                mTvShowDesc.setText(descText);
                            }
                        }
                    }
                }
                super.onScrolled(recyclerView, dx, dy);
            }
        });
        adapter.setOnItemChildClickListener(this);
    }

    @Override
    public void initViews() {
        super.initViews();
        mRecycler.setLayoutManager(new LinearLayoutManager(mContext));
        items = new ArrayList<>();
        // The adapter gets the same items list object, so changes made to items in loadHonorData
        // go into the adapter's data.
        adapter = new HonorAdapter(R.layout.item_honor_section_header, items);
        mRecycler.setAdapter(adapter);
        mRefreshLayout.h(new ImRefreshHeader(mContext));
        // Each callback registered through o runs onRefresh, which reloads the data.
        mRefreshLayout.o(this::onRefresh);
    }

    private void onRefresh(j_2 view) {
        loadHonorData();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        Bundle args = getArguments();
        if (args != null) {
            // Bundle.getInt returns 0 when the key is absent, and emceeId also stays 0 when there
            // are no arguments.
            emceeId = args.getInt("emceeId");
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_honor;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Only taps on the row root view act. The user id string must be a decimal integer, or
        // parseInt throws.
        if (view.getId() == R.id.ll_item_honor_root) {
            HonorItem dalsaVoInfo = (HonorItem) adapter.getData().get(position);
            Logger.log(dalsaVoInfo.getFansInfo().toString());
            HonorItemClickEvent event = new HonorItemClickEvent();
            event.setUserId(Integer.parseInt(dalsaVoInfo.getFansInfo().getUserId()));
            c_2.f().q(event);
        }
    }

    @OnClick(R.id.tv_honor_bottom_honor)
    public void onViewClicked() {
        // Nothing is sent while descText is null or empty, which is the case until a load that has
        // rank entries.
        if (!TextUtils.isEmpty(descText)) {
            HonorShowEvent event = new HonorShowEvent();
            event.setShowText(descText.toString());
            c_2.f().q(event);
        }
    }

    /**
     * Only the first badge of the list is used, and it is tagged type 0. A null or empty list adds
     * nothing.
     */
    public final void addTopBadge(List<HonorBadgeResponseInfo> honorBadgeInfoList) {
        if (honorBadgeInfoList != null && honorBadgeInfoList.size() > 0) {
            HonorBadgeResponseInfo honorBadgeInfo = honorBadgeInfoList.get(0);
            honorBadgeInfo.setType(0);
            badges.add(honorBadgeInfo);
        }
    }

    /**
     * Appends badges in a fixed order: biao, spirit, lover, car, guard, angel. Each part that is
     * present is tagged, named and given icons before it is added, and a null response adds
     * nothing.
     */
    public final void addBadges(BadgeResponse response) {
        if (response != null) {
            if (response.getBiaoInfo() != null) {
                HonorBadgeResponseInfo biaoBadgeResponseInfo = response.getBiaoInfo();
                biaoBadgeResponseInfo.setType(TYPE_BIAO);
                // Categories 1 to 3 pick their own name, icon and small icon. Any other value
                // keeps whatever the response carried, but the badge is still added as TYPE_BIAO.
                switch (biaoBadgeResponseInfo.getCarCategoryType()) {
                    case 1:
                        biaoBadgeResponseInfo.setBadgeName(getString(R.string.imi_host_achievebadge_biao_gold));
                        biaoBadgeResponseInfo.setIcon(R.drawable.ivp_chatroom_honor_biao_gold);
                        biaoBadgeResponseInfo.setSmallIcon(R.drawable.ivp_chatroom_honor_biao_gold_small);
                        break;
                    case 2:
                        biaoBadgeResponseInfo.setBadgeName(getString(R.string.imi_host_achievebadge_biao_silver));
                        biaoBadgeResponseInfo.setIcon(R.drawable.ivp_chatroom_honor_biao_silver);
                        biaoBadgeResponseInfo.setSmallIcon(R.drawable.ivp_chatroom_honor_biao_silver_small);
                        break;
                    case 3:
                        biaoBadgeResponseInfo.setBadgeName(getString(R.string.imi_host_achievebadge_biao_copper));
                        biaoBadgeResponseInfo.setIcon(R.drawable.ivp_chatroom_honor_biao_copper);
                        biaoBadgeResponseInfo.setSmallIcon(R.drawable.ivp_chatroom_honor_biao_copper_small);
                        break;
                    default:
                        break;
                }
                badges.add(biaoBadgeResponseInfo);
            }

            if (response.getSpiritInfo() != null) {
                HonorBadgeResponseInfo spiritInfo = response.getSpiritInfo();
                // roomAttr must be non-null, because a String switch throws on null. The "" case
                // gets TYPE_SPIRIT_DEFAULT and an icon but no small icon, and the four listed
                // codes get TYPE_SPIRIT with their own resources. Any other value keeps the parsed
                // type and resources.
                switch (spiritInfo.getRoomAttr()) {
                    case "":
                        spiritInfo.setType(TYPE_SPIRIT_DEFAULT);
                        spiritInfo.setBadgeName(getString(R.string.imi_host_achievebadge_spirit_undefined));
                        spiritInfo.setIcon(R.drawable.ivp_chatroom_honor_spirit_undefined);
                        break;
                    case "1944":
                        spiritInfo.setType(TYPE_SPIRIT);
                        spiritInfo.setBadgeName(getString(R.string.imi_host_achievebadge_spirit_wind));
                        spiritInfo.setIcon(R.drawable.ivp_chatroom_honor_spirit_wind);
                        spiritInfo.setSmallIcon(R.drawable.ivp_chatroom_honor_spirit_wind_small);
                        break;
                    case "1945":
                        spiritInfo.setType(TYPE_SPIRIT);
                        spiritInfo.setBadgeName(getString(R.string.imi_host_achievebadge_spirit_flower));
                        spiritInfo.setIcon(R.drawable.ivp_chatroom_honor_spirit_flower);
                        spiritInfo.setSmallIcon(R.drawable.ivp_chatroom_honor_spirit_flower_small);
                        break;
                    case "1946":
                        spiritInfo.setType(TYPE_SPIRIT);
                        spiritInfo.setBadgeName(getString(R.string.imi_host_achievebadge_spirit_snow));
                        spiritInfo.setIcon(R.drawable.ivp_chatroom_honor_spirit_snow);
                        spiritInfo.setSmallIcon(R.drawable.ivp_chatroom_honor_spirit_snow_small);
                        break;
                    case "1947":
                        spiritInfo.setType(TYPE_SPIRIT);
                        spiritInfo.setBadgeName(getString(R.string.imi_host_achievebadge_spirit_moon));
                        spiritInfo.setIcon(R.drawable.ivp_chatroom_honor_spirit_moon);
                        spiritInfo.setSmallIcon(R.drawable.ivp_chatroom_honor_spirit_moon_small);
                        break;
                    default:
                        break;
                }
                badges.add(spiritInfo);
            }
            // Lover, car, guard and angel badges get only a name and a large icon, no small icon.
            if (response.getLoverInfo() != null) {
                HonorBadgeResponseInfo loverInfo = response.getLoverInfo();
                loverInfo.setType(TYPE_MONTH);
                loverInfo.setBadgeName(getString(R.string.imi_host_achievebadge_lover));
                loverInfo.setIcon(R.drawable.ivp_chatroom_honor_lover);
                badges.add(loverInfo);
            }
            if (response.getCarInfo() != null) {
                HonorBadgeResponseInfo carInfo = response.getCarInfo();
                carInfo.setType(TYPE_CAR);
                carInfo.setBadgeName(getString(R.string.imi_host_achievebadge_car));
                carInfo.setIcon(R.drawable.ivp_chatroom_honor_car);
                badges.add(carInfo);
            }
            if (response.getGuardInfo() != null) {
                HonorBadgeResponseInfo guardInfo = response.getGuardInfo();
                guardInfo.setType(TYPE_DAY);
                guardInfo.setBadgeName(getString(R.string.imi_host_achievebadge_guard));
                guardInfo.setIcon(R.drawable.ivp_chatroom_honor_guard);
                badges.add(guardInfo);
            }
            if (response.getAngelInfo() != null) {
                HonorBadgeResponseInfo angelInfo = response.getAngelInfo();
                angelInfo.setType(TYPE_WEEK);
                angelInfo.setBadgeName(getString(R.string.imi_host_achievebadge_angel));
                angelInfo.setIcon(R.drawable.ivp_chatroom_honor_angel);
                badges.add(angelInfo);
            }
        }
    }

    /**
     * A null or empty list adds nothing, not even the section header, so each section that is
     * present has at least one entry.
     */
    public final void addRankItems(List<DalsaVoResponseInfo> rankList, int type) {
        if (rankList == null || rankList.size() == 0) {
            return;
        }
        int nameRes = 0;
        int iconRes = 0;
        // Only the four rank types set resources; any other type leaves both ids at 0.
        switch (type) {
            case TYPE_MONTH:
                nameRes = R.string.imi_chatroom_honor_month;
                iconRes = R.drawable.ivp_chatroom_honor_month;
                break;
            case TYPE_WEEK:
                nameRes = R.string.imi_chatroom_honor_week;
                iconRes = R.drawable.ivp_chatroom_honor_week;
                break;
            case TYPE_DAY:
                nameRes = R.string.imi_chatroom_honor_day;
                iconRes = R.drawable.ivp_chatroom_honor_day;
                break;
            case TYPE_HOUR:
                nameRes = R.string.imi_chatroom_honor_hour;
                iconRes = R.drawable.ivp_chatroom_honor_hour;
                break;
            default:
                break;
        }
        items.add(new HonorItem(true, getString(nameRes), iconRes));
        DalsaVoResponseInfo fansInfo;
        // Each entry gets its position and the section type, which the scroll listener and
        // loadHonorData read back, and only the final entry is marked last. For a list of three,
        // rankIndex runs 0, 1, 2 and entry 2 gets setLast(true).
        for (int i = 0; i < rankList.size(); i++) {
            fansInfo = rankList.get(i);
            fansInfo.setRankIndex(i);
            fansInfo.setType(type);
            if (i == rankList.size() - 1) {
                fansInfo.setLast(true);
            }
            items.add(new HonorItem(2, fansInfo));
        }
    }

    /**
     * Does nothing when mRefreshLayout is null.
     */
    public void finishRefresh() {
        if (mRefreshLayout != null) {
            mRefreshLayout.d0();
        }
    }

    public final void loadHonorData() {
        // Parameters come from the current uid and emceeId.
        HashMap<String, Object> params = ApiParams.getHonorParams(getUid(), emceeId);
        // bindUntilEvent(FragmentEvent.DESTROY_VIEW) ties the subscription to the fragment's view,
        // ending it when the view is destroyed.
        HttpClient.getInstance().request(ApiRequest.create(params, 2466).q0(bindUntilEvent(FragmentEvent.DESTROY_VIEW))).subscribe(new ApiObserver<JSONObject>() {
            @Override
            public void onNext(JSONObject data) {
                mRefreshLayout.s();
                HonorResponseInfo honor = new e_2().k(data.toString(), HonorResponseInfo.class);
                // The rebuild order fixes the positions that other code relies on: title at 0,
                // badge row at 1, then rank sections in hour, day, week, month order.
                badges = new ArrayList<>();
                items.clear();
                items.add(new HonorItem(true, getString(R.string.imi_chatroom_host_honor), R.drawable.ivp_chatroom_honor_star));
                addTopBadge(honor.getHonorBadgeInfoList());
                addBadges(honor.getBadgeResponse());
                // The badge row is added even when no badges were found.
                items.add(new HonorItem(1, badges));
                addRankItems(honor.getHourRankList(), TYPE_HOUR);
                addRankItems(honor.getDayRankList(), TYPE_DAY);
                addRankItems(honor.getWeekRankList(), TYPE_WEEK);
                addRankItems(honor.getMonthRankList(), TYPE_MONTH);
                adapter.setNewData(items);

                // The data arrays are stored before getIdsByType is called below, so the text uses
                // this load's arrays.
                hourData = honor.getHourDataList();
                dayData = honor.getDayDataList();
                weekData = honor.getWeekDataList();
                monthData = honor.getMonthDataList();
                // Every section that is present has a header and at least one entry, so more than
                // three items means a rank section exists, and index 3 is the first entry of the
                // first one. For example, an empty hour list and two day entries give the title at
                // 0, badges at 1, the day header at 2 and day entries at 3 and 4, so type is
                // TYPE_DAY and dayData is used.
                if (items.size() > 3) {
                    int type = items.get(3).getFansInfo().getType();
                    int[] currentData = getIdsByType(type);
                    descText = HonorTextHelper.buildHonorText(mContext, type, currentData);
                } else {
                    descText = null;
                }
                mTvShowDesc.setText(descText);
            }

        });
    }

    /**
     * Returns the array stored by the last load for a rank type, or null for any other type or
     * before the first load.
     */
    public final int[] getIdsByType(int type) {
        int[] currentData = null;
        switch (type) {
            case TYPE_MONTH:
                currentData = monthData;
                break;
            case TYPE_WEEK:
                currentData = weekData;
                break;
            case TYPE_DAY:
                currentData = dayData;
                break;
            case TYPE_HOUR:
                currentData = hourData;
                break;
            default:
                break;
        }
        return currentData;
    }
}
