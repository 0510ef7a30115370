/*
 * Binds mission status items into recycler rows. Whether an item has started picks the row
 * background and which of two views is visible, while the count and type text are set on every
 * bind.
 */
package com.welvidor.natives.ivp.chatroom.adapter;

import android.view.View;
import android.widget.TextView;

import com.welvidor.ivp.core.base.BaseRecyclerAdapter;
import com.welvidor.ivp.core.base.RecyclerViewHolder;
import com.welvidor.natives.ivp.chatroom.entity.MissionStatusBean;
import com.welvidor.natives.ivp.sdk.R;

import java.util.List;

/**
 * 任务状态适配器
 */

public class MissionStatusAdapter extends BaseRecyclerAdapter<MissionStatusBean> {

    public MissionStatusAdapter(List<MissionStatusBean> list) {
        super(list);
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_mission_status;
    }

    @Override
    public void bindData(RecyclerViewHolder viewHolder, int position, MissionStatusBean item) {
        View rootView = viewHolder.getView(R.id.root_item_mission_status);
        View tvNotBegin = viewHolder.getTextView(R.id.tv_item_mission_status_not_begin);
        TextView stvNum = viewHolder.getTextView(R.id.stv_item_mission_status_num);
        TextView tvType = viewHolder.getTextView(R.id.tv_item_mission_status_type);
        // Both branches set the background and both visibilities, because a recycled row keeps
        // whatever state its previous item left behind. A started item shows the count and hides
        // the not-begun label, and an unstarted item does the reverse.
        if (item.isStart()) {
            rootView.setBackgroundResource(R.drawable.bg_item_mission_status_start);
            tvNotBegin.setVisibility(View.GONE);
            stvNum.setVisibility(View.VISIBLE);
        } else {
            rootView.setBackgroundResource(R.drawable.bg_item_mission_status);
            tvNotBegin.setVisibility(View.VISIBLE);
            stvNum.setVisibility(View.GONE);
        }
        // The count is formatted through the multiplyNum string resource even when that view is
        // hidden, so the text is always current for this item.
        stvNum.setText(mContext.getString(R.string.multiplyNum, item.getNumber()));
        tvType.setText(item.getType());
    }
}
