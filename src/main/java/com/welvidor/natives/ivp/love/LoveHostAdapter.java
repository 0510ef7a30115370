/*
 * Binds each LoveHostResponse.ListBean to an item_love_host row showing the avatar, group name and
 * level, nickname, love value, expiry, a wear toggle and a renew button. Wear and renew taps go to
 * the single OnHostLoveListener with the row position. Avatar and nickname taps open the host's
 * room by emcee id, throttled by ButtonUtil.isFastClick.
 */
package com.welvidor.natives.ivp.love;

import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.welvidor.ivp.core.base.BaseRecyclerAdapter;
import com.welvidor.ivp.core.base.RecyclerViewHolder;
import com.welvidor.natives.ivp.common.bean.response.LoveHostResponse;
import com.welvidor.natives.ivp.common.helper.BitmapHelper;
import com.welvidor.natives.ivp.common.util.ButtonUtil;
import com.welvidor.natives.ivp.common.util.NavUtil;
import com.welvidor.natives.ivp.sdk.R;

import java.util.List;

public class LoveHostAdapter extends BaseRecyclerAdapter<LoveHostResponse.ListBean> {

    /**
     * Null until setLoveListener is called, and wear and renew taps are dropped while it is null.
     */
    public OnHostLoveListener loveListener;

    public interface OnHostLoveListener {

        /**
         * wear is the item's current isWear value, not the state being requested.
         */
        void onWearClicked(int position, int wear);

        void onRenewClicked(int position);

    }

    public LoveHostAdapter(List<LoveHostResponse.ListBean> list) {
        super(list);
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_love_host;
    }

    public void setLoveListener(OnHostLoveListener listener) {
        loveListener = listener;
    }

    @Override
    public void bindData(RecyclerViewHolder holder, int position, LoveHostResponse.ListBean item) {
        ImageView ivAvatar = holder.getImageView(R.id.iv_item_love_host_avatar);
        TextView tvGroup = holder.getTextView(R.id.tv_item_love_group_name);
        TextView tvLevel = holder.getTextView(R.id.tv_item_love_host_level);
        TextView tvNick = holder.getTextView(R.id.tv_item_love_host_nick);
        TextView tvWear = holder.getTextView(R.id.tv_item_love_host_wear);
        TextView tvLoveValue = holder.getTextView(R.id.tv_item_host_love_value);
        TextView tvLoveExpire = holder.getTextView(R.id.tv_item_host_love_expire);
        TextView tvRenew = holder.getTextView(R.id.tv_item_love_host_renew);

        BitmapHelper.loadAvatar(mContext, ivAvatar, item.getAvatar());

        String loveName = item.getLoveName();
        // An empty or null name shows a fixed label instead, but the raw name is still passed to
        // setLoveLevel below.
        tvGroup.setText(TextUtils.isEmpty(loveName) ? "未设置" : loveName);

        LoveInfoUtil.setLoveLevel(tvLevel, loveName, item.getLoveLv());
        // Each value is inserted with String.format and the result is parsed as HTML, so markup in
        // the format string styles the inserted value.
        tvNick.setText(Html.fromHtml(String.format(mContext.getString(R.string.love_host_format), item.getNickname())));
        // isWear of 1 selects the first label, and any other value, including 0, selects the
        // second.
        tvWear.setText(item.getIsWear() == 1 ? "取消佩戴" : "为Ta代言");
        tvLoveValue.setText(Html.fromHtml(
                String.format(mContext.getString(R.string.love_mine_value_format), item.getLoveNum())));
        tvLoveExpire.setText(Html.fromHtml(
                String.format(mContext.getString(R.string.love_expire_format), item.getEndTime())));

        // Listeners are set again on every bind, so a recycled view carries the current item and
        // the position it was bound at.
        tvWear.setOnClickListener(v -> onWearClick(position, item, v));
        tvRenew.setOnClickListener(v -> onRenewClick(position, v));
        ivAvatar.setOnClickListener(v -> onAvatarClick(item, v));
        tvNick.setOnClickListener(v -> onNameClick(item, v));
    }

    /**
     * Taps that ButtonUtil reports as too fast are ignored, so a double tap opens the room once,
     * and an id of 1024 is sent as "1024".
     */
    public final void navigateToHost(int hostId) {
        if (ButtonUtil.isFastClick()) {
            return;
        }

        NavUtil.enterRoom(String.valueOf(hostId));
    }

    public final void onWearClick(int position, LoveHostResponse.ListBean host, View view) {
        if (loveListener != null) {
            loveListener.onWearClicked(position, host.getIsWear());
        }
    }

    public final void onRenewClick(int position, View view) {
        if (loveListener != null) {
            loveListener.onRenewClicked(position);
        }
    }

    /**
     * Avatar and nickname taps share this one navigation path.
     */
    public final void onAvatarClick(LoveHostResponse.ListBean host, View view) {
        navigateToHost(host.getEmceeId());
    }

    public final void onNameClick(LoveHostResponse.ListBean host, View view) {
        navigateToHost(host.getEmceeId());
    }

}
