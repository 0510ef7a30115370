/*
 * Binds FestivalMissionItem rows for a RecyclerView, showing the task description, the reward text
 * and a loaded icon. It also sets up a button whose label, background and click handling depend on
 * the item's status. Only status 1 makes the button clickable, and a click passes the row position
 * and the item's idx to FestivalAction.obtainReward.
 */
package com.welvidor.natives.ivp.mission;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welvidor.natives.ivp.chatroom.entity.FestivalMissionItem;
import com.welvidor.natives.ivp.sdk.R;

import app.image2.ImageLoader;

import com.welvidor.natives.ivp.chatroom.interf.FestivalAction;

public class MissionFestivalAdapter extends BaseQuickAdapter<FestivalMissionItem, BaseViewHolder> {

    /**
     * Receives claim requests for the rows.
     */
    public FestivalAction festivalAction;

    public MissionFestivalAdapter(FestivalAction festivalAction) {
        super(R.layout.ivp_item_mission);
        this.festivalAction = festivalAction;
    }

    @Override
    public void convert(final BaseViewHolder helper, final FestivalMissionItem item) {
        helper.setText(R.id.ivp_goddness_tv_name, item.getTaskDesc());

        // Example: curNum 3 and floorNum 5 give "3/5", which every button label ends with.
        String progress = item.getCurNum() + "/" + item.getFloorNum();

        helper.setText(R.id.ivp_goddness_tv_prize, item.getRewardTips());

        // 任务icon
        ImageLoader.loadImage(mContext, (ImageView) helper.getView(R.id.ivp_goddness_iv_icon), item.getIcon());

        // Status 1 is the claimable state: the label adds a claim prefix to the progress and uses
        // the active background.
        if (item.getStatus() == 1) {
            helper.setText(R.id.ivp_goddness_btn_obtain, "领取" + progress);
            helper.getView(R.id.ivp_goddness_btn_obtain)
                    .setBackgroundResource(R.drawable.ivp_bg_btn_goddness_activiting);
            // Setting a listener on each bind replaces any listener left by the row's previous
            // item.
            helper.getView(R.id.ivp_goddness_btn_obtain).setOnClickListener(v -> {
                onObtainClick(helper, item, v);
            });
        } else {
            // Holders are recycled, so a listener left behind by an earlier claimable item must be
            // cleared. Statuses other than 1 and 2 show the progress alone.
            helper.setOnClickListener(R.id.ivp_goddness_btn_obtain, null);
            // Status 2 adds a claimed prefix; both this and the default branch use the default
            // background.
            if (item.getStatus() == 2) {
                helper.setText(R.id.ivp_goddness_btn_obtain, "已领取" + progress);
            } else {
                helper.setText(R.id.ivp_goddness_btn_obtain, progress);
            }
            helper.getView(R.id.ivp_goddness_btn_obtain)
                    .setBackgroundResource(R.drawable.ivp_bg_btn_goddness_default);
        }
    }


    private void onObtainClick(BaseViewHolder helper, FestivalMissionItem item, View v) {
        // The position is read when the click happens, not when the row was bound, so it follows
        // later inserts and removals. It can be NO_POSITION while the row is being removed.
        festivalAction.obtainReward(helper.getAdapterPosition(), item.getIdx());
    }
}
