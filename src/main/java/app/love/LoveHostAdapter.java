/*
 * Binds LoveHostResponse.ListBean items into item_love_host rows. For each row it looks up cached
 * child views and loads the avatar. It fills the group name, level, nickname, wear label, love
 * value and expiry, rendering the format strings as HTML, and attaches click listeners that
 * capture the row's position or item.
 */
package app.love;

import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.image2.ImageLoader;

import com.welvidor.ivp.core.base.BaseListAdapter;
import com.welvidor.ivp.core.base.SparseViewHolder;
import com.welvidor.natives.ivp.common.bean.response.LoveHostResponse;
import com.welvidor.natives.ivp.sdk.R;

import java.util.List;

public final class LoveHostAdapter extends BaseListAdapter {
    public LoveHostListener loveListener;

    public LoveHostAdapter(List data) {
        super(data);
    }

    @Override
    public final int getItemLayoutId(int viewType) {
        return R.layout.item_love_host;
    }

    @Override
    public final void bindData(SparseViewHolder holder, int position, Object item) {
        // Every item must be a ListBean, or this cast throws.
        final LoveHostResponse.ListBean data = (LoveHostResponse.ListBean) item;
        ImageView ivAvatar = (ImageView) holder.findViewCached(R.id.iv_item_love_host_avatar);
        TextView tvGroupName = (TextView) holder.findViewCached(R.id.tv_item_love_group_name);
        TextView tvLevel = (TextView) holder.findViewCached(R.id.tv_item_love_host_level);
        TextView tvNick = (TextView) holder.findViewCached(R.id.tv_item_love_host_nick);
        TextView tvWear = (TextView) holder.findViewCached(R.id.tv_item_love_host_wear);
        TextView tvLoveNum = (TextView) holder.findViewCached(R.id.tv_item_host_love_value);
        TextView tvEndTime = (TextView) holder.findViewCached(R.id.tv_item_host_love_expire);
        View tvRenew = (TextView) holder.findViewCached(R.id.tv_item_love_host_renew);
        ImageLoader.load(ivAvatar, data.getAvatar());
        String name = data.getLoveName();
        // A null or empty love name shows a fixed placeholder label instead.
        tvGroupName.setText(TextUtils.isEmpty(name) ? "未设置" : name);
        com.welvidor.natives.ivp.love.LoveInfoUtil.setLoveLevel(tvLevel, name, data.getLoveLv());
        // Each value is put into its format string with String.format and then parsed as HTML, so
        // markup in the string resources, and any in the nickname, is rendered.
        tvNick.setText(Html.fromHtml(String.format(getString(R.string.love_host_format), data.getNickname())));
        // The label depends only on whether isWear equals 1; any other value, including 0, selects
        // the second label.
        tvWear.setText(data.getIsWear() == 1 ? "取消佩戴" : "为Ta代言");
        tvLoveNum.setText(Html.fromHtml(String.format(getString(R.string.love_mine_value_format), data.getLoveNum())));
        tvEndTime.setText(Html.fromHtml(String.format(getString(R.string.love_expire_format), data.getEndTime())));
        // Listeners are created anew on each bind so they hold this row's current position and
        // item rather than those of a recycled row.
        tvWear.setOnClickListener(new MultiClickListener(this, position, data, 0));
        tvRenew.setOnClickListener(new IndexedClickListener(this, position, 0));
        ivAvatar.setOnClickListener(new LoveHostItemClickListener(this, data, 0));
        tvNick.setOnClickListener(new LoveHostItemClickListener(this, data, 1));
    }
}
