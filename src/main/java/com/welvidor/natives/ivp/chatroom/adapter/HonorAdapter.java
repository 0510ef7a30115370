/*
 * Shows a sectioned honor list. Header rows show an icon and a title. Content rows use one of two
 * layouts chosen by item type: a horizontal strip of badges, or a single fan-ranking row. The
 * constructor registers one layout per type. The quick adapter base class then binds header items
 * through convertHead and all other items through convert, using the HonorItem fields that match
 * each kind.
 */
package com.welvidor.natives.ivp.chatroom.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseSectionMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welvidor.natives.ivp.chatroom.entity.DalsaVoResponseInfo;
import com.welvidor.natives.ivp.chatroom.entity.HonorBadgeResponseInfo;
import com.welvidor.natives.ivp.chatroom.entity.HonorItem;
import com.welvidor.natives.ivp.sdk.R;

import java.util.ArrayList;
import java.util.List;

import app.image2.ImageLoader;

import util.LevelIconUtils;

import app.live.adapter.HonorBadgeAdapter;

public class HonorAdapter extends BaseSectionMultiItemQuickAdapter<HonorItem, BaseViewHolder> {

    /**
     * sectionHeadResId is the layout inflated for every header row, and convertHead fills it.
     */
    public HonorAdapter(int sectionHeadResId, List<HonorItem> data) {
        super(sectionHeadResId, data);

        // 荣誉成就
        addItemType(HonorItem.HOST_ACHIEVEMENT, R.layout.layout_honor_badges);
        // 粉丝排行
        addItemType(HonorItem.FANS_RANK, R.layout.item_honor_section_content);
    }

    @Override
    public void convertHead(BaseViewHolder helper, HonorItem item) {
        helper.setImageResource(R.id.iv_rank_img, item.getIconRes());
        helper.setText(R.id.tv_rank_desc, item.header);
    }

    @Override
    public void convert(BaseViewHolder helper, HonorItem item) {
        // Item types other than the two registered in the constructor match no case, so their rows
        // are left unbound.
        switch (helper.getItemViewType()) {
            case HonorItem.HOST_ACHIEVEMENT:
                List<HonorBadgeResponseInfo> honors = item.getBadgeInfo();
                RecyclerView badgeList = helper.getView(R.id.recycler_badges);
                // A new layout manager and badge adapter are built on every bind, so a recycled
                // row never keeps badges from the item it showed before.
                badgeList.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
                HonorBadgeAdapter adapter = new HonorBadgeAdapter(new ArrayList<HonorBadgeResponseInfo>());
                adapter.addAll(honors);
                badgeList.setAdapter(adapter);
                break;
            case HonorItem.FANS_RANK:
                // Registering the row root makes a tap anywhere on a fan row reach the adapter's
                // child-click listener, which the host can use to identify the fan.
                helper.addOnClickListener(R.id.ll_item_honor_root);
                DalsaVoResponseInfo fans = item.getFansInfo();
                // Rank, rich level and VIP are shown as icons that LevelIconUtils looks up from
                // their numbers. Only the nickname and the score are shown as text.
                helper.setImageResource(R.id.iv_index, LevelIconUtils.getRankIcon(fans.getRankIndex()));
                ImageView avatar = helper.getView(R.id.iv_avatar);
                ImageLoader.load(mContext, avatar, fans.getAvatar());
                helper.setText(R.id.tv_nick_name, fans.getNickName());
                helper.setImageResource(R.id.iv_richlevel, LevelIconUtils.getRichLevelIcon(fans.getLevel()));
                helper.setImageResource(R.id.iv_vip, LevelIconUtils.getVipIcon(fans.getVip()));
                helper.setText(R.id.tv_score, String.valueOf(fans.getScore()));
                // The divider is hidden under the entry flagged as last, so the ranking does not
                // end with a separator line.
                helper.getView(R.id.iv_fans_item_divider).setVisibility(fans.isLast() ? View.GONE : View.VISIBLE);
                break;
        }
    }
}
