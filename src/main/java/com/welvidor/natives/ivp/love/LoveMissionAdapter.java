/*
 * Binds each LoveMissionItem to a mission row that shows its number, its description and a reward
 * bubble. Status 1 selects the light bubble and the completed text. Any other status selects the
 * gray bubble and the uncompleted text.
 */
package com.welvidor.natives.ivp.love;

import android.widget.TextView;

import com.welvidor.ivp.core.base.BaseRecyclerAdapter;
import com.welvidor.ivp.core.base.RecyclerViewHolder;
import com.welvidor.natives.ivp.sdk.R;

import java.util.List;

public class LoveMissionAdapter extends BaseRecyclerAdapter<LoveMissionItem> {
    public LoveMissionAdapter(List<LoveMissionItem> data) {
         super(data);
    }
    @Override
    public int getItemLayoutId(int i) {
        return R.layout.item_love_mission;
    }

    @Override
    public void bindData(RecyclerViewHolder holder, int i, LoveMissionItem item) {
        TextView noView = holder.getTextView(R.id.tv_item_love_mission_No);
        TextView descView = holder.getTextView(R.id.tv_item_love_mission_desc);
        TextView statusView = holder.getTextView(R.id.tv_item_love_mission_status);

        noView.setText(String.valueOf(item.getNo()));
        descView.setText(item.getDesc());

        int status = item.getStatus();
        statusView.setText(formatRewardText(item.getValue(), status));
        statusView.setBackgroundResource(status == 1 ? R.drawable.love_mission_bubble_light : R.drawable.love_mission_bubble_gray);
    }

    /**
     * For example, value 50 with status 1 gives "+50 已完成". Value 50 with status 0, or with any
     * status other than 1, gives "+50 未完成".
     */
    public final String formatRewardText(int rewardValue, int status) {
        if (status == 1) {
            return "+" + rewardValue + " 已完成";
        } else {
            return "+" + rewardValue + " 未完成";
        }
    }
}
