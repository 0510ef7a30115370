/*
 * Fills leaderboard rows. Each row shows its 1-based rank, with distinct badges and a level
 * background for the top three. It also shows the VIP and rich-level icons, nickname, points and
 * an achievement-level image. The divider is hidden on the final row. Holder creation comes from
 * BaseRecyclerAdapter; this class supplies the layout id and binds views for each position.
 */
package com.welvidor.natives.ivp.mainpage.mine.adapter;

import android.content.Context;
import android.content.res.TypedArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.welvidor.ivp.core.base.BaseRecyclerAdapter;
import com.welvidor.ivp.core.base.RecyclerViewHolder;
import com.welvidor.natives.ivp.R;
import com.welvidor.natives.ivp.common.bean.response.DalneRaResponse;
import com.welvidor.natives.ivp.common.util.UserLevelUtils;

import java.util.List;

/**
 * 成就排行榜 adapter
 */
public class DalneRaAdapter extends BaseRecyclerAdapter<DalneRaResponse.ListBean> {

    public final Context context;
    /**
     * bindData reads this list's size to find the last row, so it must stay the list the adapter
     * displays.
     */
    public List<DalneRaResponse.ListBean> items;

    public DalneRaAdapter(Context context, List<DalneRaResponse.ListBean> items) {
        super(items);
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_achieve_rank;
    }

    @Override
    public void bindData(RecyclerViewHolder holder, int position, DalneRaResponse.ListBean item) {
        TextView tvRank = holder.getTextView(R.id.tv_item_achieve_rank_index);
        ImageView ivVip = holder.getImageView(R.id.iv_item_achieve_rank_vip);
        ImageView ivRich = holder.getImageView(R.id.iv_item_achieve_rank_rich);
        TextView tvNick = holder.getTextView(R.id.tv_item_achieve_rank_nick);
        TextView tvDesc = holder.getTextView(R.id.tv_item_achieve_rank_num);
        ImageView ivLevelBg = holder.getImageView(R.id.iv_item_achieve_rank_level_bg);
        ImageView ivLevel = holder.getImageView(R.id.iv_item_achieve_rank_level);
        View lineView = holder.getView(R.id.line_item_achieve_rank);
        // Rank text is position plus one, so position 0 shows 1.
        tvRank.setText(String.valueOf(position + 1));
        // Positions 0 to 2 get first, second and third badges and show the level background. Every
        // later row gets a plain badge and sets the background to GONE, which also resets views
        // recycled from a top-three row.
        switch (position) {
            case 0:
                tvRank.setBackgroundResource(com.welvidor.natives.ivp.sdk.R.drawable.index_first_bg);
                ivLevelBg.setBackgroundResource(R.drawable.achieve_ic_rank_first);
                ivLevelBg.setVisibility(View.VISIBLE);
                break;
            case 1:
                tvRank.setBackgroundResource(com.welvidor.natives.ivp.sdk.R.drawable.index_second_bg);
                ivLevelBg.setBackgroundResource(R.drawable.achieve_ic_rank_second);
                ivLevelBg.setVisibility(View.VISIBLE);
                break;
            case 2:
                tvRank.setBackgroundResource(com.welvidor.natives.ivp.sdk.R.drawable.index_third_bg);
                ivLevelBg.setBackgroundResource(R.drawable.achieve_ic_rank_third);
                ivLevelBg.setVisibility(View.VISIBLE);
                break;
            default:
                tvRank.setBackgroundResource(com.welvidor.natives.ivp.sdk.R.drawable.index_other_bg);
                ivLevelBg.setVisibility(View.GONE);
                break;
        }
        int avipico = com.welvidor.natives.ivp.common.util.UserLevelUtils.getVipIconRes(item.getVip());
        // A result of 0 is never a valid resource id, so the default VIP icon is shown instead.
        if (avipico == 0) {
            avipico = com.welvidor.natives.ivp.sdk.R.drawable.ivp_common_vip0;
        }
        ivVip.setImageResource(avipico);
        ivRich.setImageResource(com.welvidor.natives.ivp.common.util.UserLevelUtils.getRichLevelIconRes(item.getLevel()));
        tvNick.setText(item.getNickName());
        tvDesc.setText(String.valueOf(item.getAchievePoints()));
        // Loads the achievement-level image array on every bind; it is recycled after the lookup
        // below.
        TypedArray arr = context.getResources().obtainTypedArray(R.array.achieve_level);
        int achieveLv = item.getAchieveLv();
        // Levels are 1-based, so achieveLv 3 reads array index 2; levels of 0 or below skip the
        // lookup entirely.
        if (achieveLv > 0) {
            int resId = arr.getResourceId(achieveLv - 1, 0);
            ivLevel.setImageResource(resId);
        }
        // Returns the TypedArray to the system; it must not be read after this call.
        arr.recycle();
        // Hides the divider only on the last row; with 5 items, that is position 4.
        lineView.setVisibility(position == items.size() - 1 ? View.GONE : View.VISIBLE);
    }
}
