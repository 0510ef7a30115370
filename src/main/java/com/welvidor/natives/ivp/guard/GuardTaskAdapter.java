/*
 * RecyclerView adapter for guard tasks, using the list passed to the base adapter. Each row shows
 * the task's name and prize as text, and an image whose visibility depends on the task's status.
 */
package com.welvidor.natives.ivp.guard;

import android.view.View;

import com.welvidor.ivp.core.base.BaseRecyclerAdapter;
import com.welvidor.ivp.core.base.RecyclerViewHolder;
import com.welvidor.natives.ivp.common.bean.response.GuardInfo;
import com.welvidor.natives.ivp.sdk.R;

import java.util.List;

public class GuardTaskAdapter extends BaseRecyclerAdapter<GuardInfo.TaskListBean> {

    public GuardTaskAdapter(List<GuardInfo.TaskListBean> list) {
        super(list);
    }

    @Override
    public int getItemLayoutId(int viewType) {
        // Returns the same layout whatever the viewType is.
        return R.layout.ivp_guard_task_item;
    }

    @Override
    public void bindData(RecyclerViewHolder holder, int position, GuardInfo.TaskListBean taskListBean) {
        holder.getTextView(R.id.guard_task_name).setText(taskListBean.getName());
        holder.getTextView(R.id.guard_task_prize).setText(taskListBean.getPrize());
        // Only status 1 shows the image. Any other value, such as 0 or 2, hides it with GONE so it
        // takes no space. Setting visibility in both cases stops a recycled row from showing a
        // stale image.
        holder.getImageView(R.id.guard_task_status).setVisibility(taskListBean.getStatus() == 1 ? View.VISIBLE : View.GONE);
    }
}
