/*
 * Binds task items into item_roller_count rows, choosing the icon, title, description and action
 * button from the item's award type, next value and status. Types below TYPE_RANK index awardIcons
 * and titles directly. TYPE_RANK uses the next value as a place, 1 to 3, into rankIcons and
 * descriptions. Button clicks go to the OnRollerCountListener set through setOnRollerCountListener
 * and are dropped when none is set.
 */
package com.welvidor.natives.ivp.game.roller;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.welvidor.ivp.core.api.model.NetRollerTimeTaskItem;
import com.welvidor.ivp.core.base.BaseRecyclerAdapter;
import com.welvidor.ivp.core.base.RecyclerViewHolder;
import com.welvidor.natives.ivp.common.util.UserLevelUtils;
import com.welvidor.natives.ivp.sdk.R;

import java.util.List;

/**
 * 连转任务列表
 */

public class RollerCountAdapter
        extends BaseRecyclerAdapter<NetRollerTimeTaskItem> {

    /**
     * Types 0 to 3 double as indexes into awardIcons and titles, so their order must match those
     * arrays.
     */
    public static final int TYPE_LOGIN = 0;
    public static final int TYPE_CHARGE = 1;
    public static final int TYPE_RICH = 2;
    public static final int TYPE_VIP = 3;
    public static final int TYPE_RANK = 4;
    public final int[] awardIcons = new int[]{
            R.drawable.ivp_common_roller_ling_login,
            R.drawable.ivp_common_roller_ling_chong,
            R.drawable.ivp_common_roller_ling_rich,
            R.drawable.ivp_common_roller_ling_vip,
    };


    /**
     * Slot 0 is unused, so places 1 to 3 index the array directly without subtracting one.
     */
    public final int[] rankIcons = new int[]{
            0,
            R.drawable.ivp_common_roller_ling_rank1,
            R.drawable.ivp_common_roller_ling_rank2,
            R.drawable.ivp_common_roller_ling_rank3,
    };

    /**
     * Filled in the constructor in type order: login, charge, rich level, VIP.
     */
    public String[] titles;
    public String[] descriptions;
    public OnRollerCountListener listener;

    public RollerCountAdapter(Context context, List<NetRollerTimeTaskItem> firstDepositList) {
        super(firstDepositList);
        titles = new String[]{
                context.getString(R.string.imi_roller_today_login),
                context.getString(R.string.imi_roller_today_charge),
                context.getString(R.string.imi_roller_today_richlevel_up),
                context.getString(R.string.imi_roller_today_vip_up),
        };
        // The empty first entry keeps places 1 to 3 aligned with their array index, as in
        // rankIcons.
        descriptions = new String[]{
                "",
                context.getString(R.string.imi_roller_yesterday_1),
                context.getString(R.string.imi_roller_yesterday_2),
                context.getString(R.string.imi_roller_yesterday_3),
        };
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_roller_count;
    }

    @Override
    public void bindData(RecyclerViewHolder holder, int position, NetRollerTimeTaskItem item) {
        ImageView icon = holder.getImageView(R.id.iv_item_roller_count_icon);
        TextView title = holder.getTextView(R.id.tv_item_roller_count_title);
        TextView descTextView = holder.getTextView(R.id.tv_item_roller_count_desc);
        TextView textView = holder.getTextView(R.id.btn_item_roller_count);

        int type = item.getAwardType();
        int num = item.getNextValue();
        int status = item.getStatus();
        // This branch expects types 0 to 3, the length of awardIcons and titles. Every non-rank
        // row gets the same description argument.
        if (type < TYPE_RANK) {
            icon.setImageResource(awardIcons[type]);
            title.setText(buildTitle(type, num));

            descTextView.setText(mContext.getString(R.string.roller_count_desc, mContext.getString(R.string.imi_roller_1)));
        } else if (type == TYPE_RANK) {
            // Here num is the place and must be 1 to 3 to reach a real icon and title.
            icon.setImageResource(rankIcons[num]);
            title.setText(descriptions[num]);

            descTextView.setText(mContext.getString(R.string.roller_count_desc, getRankDescription(num)));
        }
        // Statuses other than 0 and 1 leave the button as it was last bound.
        if (status == 0) {
            if (type == TYPE_CHARGE) {
                // Amounts are shown in units of 10000 by integer division. For example, completed
                // 25000 of 50000 shows 2 and 5.
                textView.setText(mContext.getString(R.string.roller_count_progress, item.getCompletedValue() / 10000, num / 10000));
                textView.setOnClickListener(this::onChargeClick);
            } else {
                textView.setText(mContext.getString(R.string.imi_roller_unfinish));
                textView.setOnClickListener(null);
            }
            textView.setTextColor(ContextCompat.getColor(mContext, R.color.imi_white));
            textView.setBackgroundResource(R.drawable.selector_btn_purple);
        } else if (status == 1) {
            textView.setText("领取机会");
            textView.setTextColor(Color.parseColor("#b46e20"));
            textView.setBackgroundResource(R.drawable.selector_btn_yellow);
            // The lambda captures this row's type and num, so the listener learns which task was
            // claimed.
            textView.setOnClickListener(t -> onClaimClick(type, num, t));
        }
    }

    /**
     * 根据名次获取描述，名次不是1~3时返回空串
     */
    public final String getRankDescription(int ranking) {
        // The string order is reversed: place 1 uses imi_roller_3 and place 3 uses imi_roller_1.
        if (ranking == 1) {
            return mContext.getString(R.string.imi_roller_3);
        } else if (ranking == 2) {
            return mContext.getString(R.string.imi_roller_2);
        } else if (ranking == 3) {
            return mContext.getString(R.string.imi_roller_1);
        } else {
            return "";
        }
    }

    /**
     * Appends a type-specific suffix. For example, charge with num 30000 gives titles[1] + "3" +
     * the coins text, and VIP with num 5 gives titles[3] + "V5". Unknown types give an empty
     * string.
     */
    public final String buildTitle(int type, int num) {
        if (type == TYPE_LOGIN) {
            return titles[type];
        } else if (type == TYPE_CHARGE) {
            return titles[type] + (num / 10000) + mContext.getString(R.string.imi_coins_desc);
        } else if (type == TYPE_RICH) {
            return titles[type] + UserLevelUtils.getRichLevelName(num);
        } else if (type == TYPE_VIP) {
            return titles[type] + "V" + num;
        } else {
            return "";
        }
    }

    public final void onChargeClick(View v) {
        if (listener != null) {
            listener.onChargeClick();
        }
    }

    public final void onClaimClick(int type, int num, View v) {
        if (listener != null) {
            listener.onClaimClick(type, num);
        }
    }

    public void setOnRollerCountListener(OnRollerCountListener listener) {
        this.listener = listener;
    }

    /**
     * Implemented by the screen hosting the list; the adapter's click handlers call it.
     */
    public interface OnRollerCountListener {

        void onClaimClick(int type, int num);

        void onChargeClick();
    }
}
