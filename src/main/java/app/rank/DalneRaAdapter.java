/*
 * A list adapter that binds achievement-rank rows into item_achieve_rank. For each position it
 * shows the 1-based rank on a background chosen for first, second, third or any later place, and
 * adds a medal image only for the top three. It then sets the VIP icon, the rich-level icon, the
 * nickname and the achievement points, and picks a level icon from the achieve_level resource
 * array. The row list is also kept in items so bindData can tell which row is last and hide its
 * divider.
 */
package app.rank;

import android.content.Context;
import android.content.res.TypedArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.welvidor.ivp.core.base.BaseListAdapter;
import com.welvidor.ivp.core.base.SparseViewHolder;
import com.welvidor.natives.emotion.R;
import com.welvidor.natives.ivp.common.bean.response.DalneRaResponse;
import com.welvidor.natives.ivp.common.util.IvpCommonUtils;

import java.util.ArrayList;

/**
 * 勋章排行
 */

public final class DalneRaAdapter extends BaseListAdapter {

    /**
     * The same list passed to the base adapter. Its size decides which row hides the divider, so
     * both must refer to the same data.
     */
    public final ArrayList<DalneRaResponse.ListBean> items;
    public final Context context;

    public DalneRaAdapter(Context context, ArrayList<DalneRaResponse.ListBean> list) {
        super(list);
        this.context = context;
        items = list;
    }

    @Override
    public final int getItemLayoutId(int position) {
        return R.layout.item_achieve_rank;
    }

    @Override
    public final void bindData(SparseViewHolder holder, int i, Object o) {
        // Every item must be an DalneRaResponse.ListBean; any other type throws
        // ClassCastException here.
        DalneRaResponse.ListBean bean = (DalneRaResponse.ListBean) o;

        TextView tvRanking = (TextView) holder.findViewCached(R.id.tv_item_achieve_rank_index);
        ImageView ivVip = (ImageView) holder.findViewCached(R.id.iv_item_achieve_rank_vip);
        ImageView ivLevel = (ImageView) holder.findViewCached(R.id.iv_item_achieve_rank_rich);
        TextView tvNick = (TextView) holder.findViewCached(R.id.tv_item_achieve_rank_nick);
        TextView tvScore = (TextView) holder.findViewCached(R.id.tv_item_achieve_rank_num);
        ImageView ivMedal = (ImageView) holder.findViewCached(R.id.iv_item_achieve_rank_level_bg);
        ImageView ivAchieveLv = (ImageView) holder.findViewCached(R.id.iv_item_achieve_rank_level);
        View divider = holder.findViewCached(R.id.line_item_achieve_rank);

        // The position is 0-based, so row 0 shows "1".
        tvRanking.setText(String.valueOf(i + 1));
        // Each branch sets every view it touches. Later positions set the medal to GONE so that a
        // recycled row drops a medal from an earlier bind.
        switch (i) {
            case 0:
                tvRanking.setBackgroundResource(com.welvidor.natives.ivp.sdk.R.drawable.index_first_bg);
                ivMedal.setBackgroundResource(R.drawable.achieve_ic_rank_first);
                ivMedal.setVisibility(View.VISIBLE);
                break;
            case 1:
                tvRanking.setBackgroundResource(com.welvidor.natives.ivp.sdk.R.drawable.index_second_bg);
                ivMedal.setBackgroundResource(R.drawable.achieve_ic_rank_second);
                ivMedal.setVisibility(View.VISIBLE);
                break;
            case 2:
                tvRanking.setBackgroundResource(com.welvidor.natives.ivp.sdk.R.drawable.index_third_bg);
                ivMedal.setBackgroundResource(R.drawable.achieve_ic_rank_third);
                ivMedal.setVisibility(View.VISIBLE);
                break;
            default:
                tvRanking.setBackgroundResource(com.welvidor.natives.ivp.sdk.R.drawable.index_other_bg);
                ivMedal.setVisibility(View.GONE);
                break;
        }

        int vipResId = IvpCommonUtils.getVipIconRes(bean.getVip());
        // 0 is never a valid Android resource id, so the vip0 drawable is used in its place.
        if (vipResId == 0) {
            vipResId = com.welvidor.natives.ivp.sdk.R.drawable.ivp_common_vip0;
        }
        ivVip.setImageResource(vipResId);

        String userId = bean.getUserId();
        android.support.v4.media.session.AppHelpers.setRichLevelIcon(bean.getLevel(), ivLevel, userId);

        tvNick.setText(bean.getNickName());

        tvScore.setText(String.valueOf(bean.getAchievePoints()));

        // 根据等级匹配勋章ID，设置勋章图标
        TypedArray typedArray = context.getResources().obtainTypedArray(R.array.achieve_level);
        // Level n maps to array index n-1; for example, level 3 reads entry 2. A level of 0 or
        // below sets no image.
        int achieveLv = bean.getAchieveLv();
        if (achieveLv > 0) {
            ivAchieveLv.setImageResource(typedArray.getResourceId(achieveLv - 1, 0));
        }
        // The TypedArray is obtained fresh on every bind and must be recycled after use.
        typedArray.recycle();

        // With 5 items, only position 4, the last row, hides its divider.
        divider.setVisibility(i == items.size() - 1 ? View.GONE : View.VISIBLE);
    }
}
