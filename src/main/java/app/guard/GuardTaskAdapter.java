/*
 * Binds guard task rows from ivp_guard_task_item. It fills in the name and prize text and shows
 * the status image only for items whose status is 1.
 */
package app.guard;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.welvidor.ivp.core.base.BaseListAdapter;
import com.welvidor.ivp.core.base.SparseViewHolder;
import com.welvidor.natives.ivp.common.bean.response.GuardInfo;
import com.welvidor.natives.ivp.sdk.R;

import java.util.List;

public final class GuardTaskAdapter extends BaseListAdapter<GuardInfo.TaskListBean> {
    public GuardTaskAdapter(List<GuardInfo.TaskListBean> data) {
        super(data);
    }

    @Override
    public final void bindData(SparseViewHolder holder, int position, GuardInfo.TaskListBean item) {
        ((TextView) holder.findViewCached(R.id.guard_task_name)).setText(item.getName());
        ((TextView) holder.findViewCached(R.id.guard_task_prize)).setText(item.getPrize());
        ImageView statusIv = (ImageView) holder.findViewCached(R.id.guard_task_status);
        // GONE rather than INVISIBLE, so a hidden icon takes no space. Both branches set the
        // visibility, so a holder never keeps the state of an earlier item.
        statusIv.setVisibility(item.getStatus() == 1 ? View.VISIBLE : View.GONE);
    }

    @Override
    public final int getItemLayoutId(int viewType) {
        return R.layout.ivp_guard_task_item;
    }
}
