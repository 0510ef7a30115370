/*
 * Binds guard task record rows: each item's name, prize and time go into three TextViews of the
 * ivp_guard_record_item layout.
 */
package app.guard;

import android.widget.TextView;

import com.welvidor.ivp.core.base.BaseListAdapter;
import com.welvidor.ivp.core.base.SparseViewHolder;
import com.welvidor.natives.ivp.common.bean.response.GuardInfo;
import com.welvidor.natives.ivp.sdk.R;

import java.util.List;

public final class GuardRecordAdapter extends BaseListAdapter<GuardInfo.TaskRecordBean> {
    public GuardRecordAdapter(List<GuardInfo.TaskRecordBean> data) {
        super(data);
    }

    @Override
    public final void bindData(SparseViewHolder holder, int position, GuardInfo.TaskRecordBean item) {
        ((TextView) holder.findViewCached(R.id.guard_record_name)).setText(item.getName());
        ((TextView) holder.findViewCached(R.id.guard_record_prize)).setText(item.getPrize());
        ((TextView) holder.findViewCached(R.id.guard_record_time)).setText(item.getTime());
    }

    @Override
    public final int getItemLayoutId(int viewType) {
        // Every view type gets the same row layout, so the list shows one kind of row.
        return R.layout.ivp_guard_record_item;
    }
}
