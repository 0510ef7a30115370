/*
 * Splits a rank list between a top-three header of three IvpRankThreeTopItem views and a
 * RecyclerView. Arguments read in onAttach supply the split flag and a parcelable list of
 * RankTabBean. initData then sends either the first three entries and the rest, or the whole list,
 * to the two binding helpers.
 */
package com.welvidor.natives.ivp.mainpage.rank;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welvidor.natives.ivp.R;
import com.welvidor.natives.ivp.common.bean.mainpage.RankTabBean;

import java.util.ArrayList;
import java.util.List;

import xc.BaseFragment;

public class RankItemFragment extends BaseFragment {

    public static final String ARG_TOP_THREE = "top_three";

    public static final String ARG_RANK_LIST = "rank_list";

    @BindView(R.id.ll_rank_item_top_three)
    public LinearLayout mLlRankItemTopThree;

    @BindView(R.id.recycler_rank_item)
    public RecyclerView mRecyclerRankItem;

    private boolean topThree;

    private ArrayList<RankTabBean> rankList;

    @BindView(R.id.top_three_first)
    public IvpRankThreeTopItem mTopThreeFirst;

    @BindView(R.id.top_three_second)
    public IvpRankThreeTopItem mTopThreeSecond;

    @BindView(R.id.top_three_three)
    public IvpRankThreeTopItem mTopThreeThree;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_rank_item;
    }

    @Override
    public void initData() {
        super.initData();

        if (topThree) {
            // With the split requested but fewer than three entries, initData returns before
            // anything is bound, including the recycler.
            if (rankList.size() < 3) {
                return;
            }
            // Both sub-lists are views over rankList. For 10 entries the header gets indices 0 to
            // 2 and the recycler gets indices 3 to 9.
            List<RankTabBean> topThreeList = rankList.subList(0, 3);
            bindTopThreeItems(topThreeList);
            List<RankTabBean> recyclerList = rankList.subList(3, rankList.size());
            bindRecyclerItems(recyclerList);
        } else {
            bindRecyclerItems(rankList);
        }
    }

    private void bindRecyclerItems(List<RankTabBean> recyclerList) {

    }

    private void bindTopThreeItems(List<RankTabBean> topThreeList) {

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        Bundle arguments = getArguments();
        if (arguments != null) {
            topThree = arguments.getBoolean(ARG_TOP_THREE, false);
            // The list must have been stored with putParcelableArrayList; without arguments
            // topThree stays false and rankList stays null.
            rankList = arguments.getParcelableArrayList(ARG_RANK_LIST);
        }
    }

    @OnClick({R.id.top_three_first, R.id.top_three_second, R.id.top_three_three})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.top_three_first:
                break;
            case R.id.top_three_second:
                break;
            case R.id.top_three_three:
                break;
            default:
                break;
        }
    }
}
