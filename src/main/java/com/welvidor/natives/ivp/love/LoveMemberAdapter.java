/*
 * Binds each NetworkLoveBean to a member row. The rank goes to LoveInfoUtil.setRankView together
 * with both place views, and BitmapHelper loads the avatar. The name, love count, rich-level icon
 * and love level are set from the bean. The divider under a row is hidden only when the row is the
 * last item in the current data.
 */
package com.welvidor.natives.ivp.love;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.welvidor.ivp.core.base.BaseRecyclerAdapter;
import com.welvidor.ivp.core.base.RecyclerViewHolder;
import com.welvidor.natives.ivp.common.bean.response.NetworkLoveBean;
import com.welvidor.natives.ivp.common.helper.BitmapHelper;
import com.welvidor.natives.ivp.common.util.UserLevelUtils;
import com.welvidor.natives.ivp.sdk.R;

import java.util.List;

/**
 * 最亲密的人
 */
public class LoveMemberAdapter extends BaseRecyclerAdapter<NetworkLoveBean> {
    public LoveMemberAdapter(List<NetworkLoveBean> data) {
         super(data);
    }
    @Override
    public int getItemLayoutId(int i) {
        return R.layout.item_love_member;
    }

    @Override
    public void bindData(RecyclerViewHolder holder, int i, NetworkLoveBean t) {
        ImageView placeView = holder.getImageView(R.id.iv_item_love_rank_place);
        // Both the text and the image place views are passed along with the rank, and LoveInfoUtil
        // decides which of them shows it.
        LoveInfoUtil.setRankView(holder.getTextView(R.id.tv_item_love_rank_place), placeView, t.getRank());

        ImageView avatarView = holder.getImageView(R.id.iv_item_love_rank_avatar);
        TextView nameView = holder.getTextView(R.id.tv_item_love_rank_name);
        TextView valueView = holder.getTextView(R.id.tv_item_love_rank_value);
        ImageView levelView = holder.getImageView(R.id.iv_item_love_member_rich);
        TextView loveLvView = holder.getTextView(R.id.tv_item_love_member_level);

        View divider = holder.getView(R.id.line_item_love_rank);

        BitmapHelper.loadAvatar(mContext, avatarView, t.getAvatar());
        nameView.setText(t.getNickname());
        // The love count is shown as a plain decimal string.
        valueView.setText(String.valueOf(t.getLoveNum()));
        levelView.setImageResource(UserLevelUtils.getRichLevelIcon(t.getRichLevel()));
        int loveLv = t.getLoveLv();

        LoveInfoUtil.setLoveLevel(loveLvView, t.getLoveName(), loveLv);

        // This check runs on every bind. With 3 items, only position 2 hides its divider. If the
        // list grows, the old last row shows its divider again only after it is rebound.
        if (getData().size() - 1 == i) {
            divider.setVisibility(View.GONE);
        } else {
            divider.setVisibility(View.VISIBLE);
        }
    }
}
