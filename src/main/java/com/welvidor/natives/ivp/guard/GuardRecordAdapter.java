/*
 * RecyclerView adapter for guard task records, using the list passed to the base adapter. Each row
 * uses one layout, and the record's name, prize and time are written into three text views.
 */
package com.welvidor.natives.ivp.guard;

import com.welvidor.ivp.core.base.BaseRecyclerAdapter;
import com.welvidor.ivp.core.base.RecyclerViewHolder;
import com.welvidor.natives.ivp.common.bean.response.GuardInfo;
import com.welvidor.natives.ivp.sdk.R;

import java.util.List;

public class GuardRecordAdapter extends BaseRecyclerAdapter<GuardInfo.TaskRecordBean> {

    public GuardRecordAdapter(List<GuardInfo.TaskRecordBean> list) {
        super(list);
    }

    @Override
    public int getItemLayoutId(int viewType) {
        // Returns the same layout whatever the viewType is.
        return R.layout.ivp_guard_record_item;
    }

    @Override
    public void bindData(RecyclerViewHolder holder, int position, GuardInfo.TaskRecordBean taskRecordBean) {
        holder.getTextView(R.id.guard_record_name).setText(taskRecordBean.getName());
        holder.getTextView(R.id.guard_record_prize).setText(taskRecordBean.getPrize());
        holder.getTextView(R.id.guard_record_time).setText(taskRecordBean.getTime());
    }
}
