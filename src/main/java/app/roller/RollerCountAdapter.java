/*
 * List adapter that renders each NetRollerTimeTaskItem as a row with an icon, title, description
 * and action button. bindData picks the icon and texts from the item's award type and next value,
 * then styles the button by status. Status 0 gives a purple button. Status 1 gives a yellow button
 * whose RollerItemClickListener of type 0 claims through viewModelHolder's view model. Award types
 * 0 to 3 draw on todayTitles and iconRes; type 4 uses nextValue as a rank into yesterdayTitles and
 * rankIconRes.
 */
package app.roller;

import android.content.Context;
import android.graphics.Color;
import android.widget.ImageView;
import android.widget.TextView;

import app.account.ViewClickListener;

import colors.ColorResolver;

import com.welvidor.ivp.core.api.model.NetRollerTimeTaskItem;
import com.welvidor.ivp.core.base.BaseListAdapter;
import com.welvidor.ivp.core.base.SparseViewHolder;
import com.welvidor.natives.ivp.common.util.UserLevelUtils;
import com.welvidor.natives.ivp.sdk.R;

import java.util.ArrayList;

public final class RollerCountAdapter extends BaseListAdapter {

    /**
     * Indexed directly by award types 0 to 3.
     */
    public final int[] iconRes = {R.drawable.ivp_common_roller_ling_login, R.drawable.ivp_common_roller_ling_chong, R.drawable.ivp_common_roller_ling_rich, R.drawable.ivp_common_roller_ling_vip};
    /**
     * Indexed by ranks 1 to 3 for award type 4; slot 0 holds 0 so each rank can be used as the
     * index unchanged.
     */
    public final int[] rankIconRes = {0, R.drawable.ivp_common_roller_ling_rank1, R.drawable.ivp_common_roller_ling_rank2, R.drawable.ivp_common_roller_ling_rank3};
    public final String[] yesterdayTitles;
    /**
     * When this is null, claim clicks handled by RollerItemClickListener do nothing.
     */
    public RollerCountFragment viewModelHolder;
    public final String[] todayTitles;

    public RollerCountAdapter(Context context, ArrayList items) {
        super(items);
        this.todayTitles = new String[]{context.getString(R.string.imi_roller_today_login), context.getString(R.string.imi_roller_today_charge), context.getString(R.string.imi_roller_today_richlevel_up), context.getString(R.string.imi_roller_today_vip_up)};
        // The empty first entry lines the array up with ranks 1 to 3 taken from nextValue.
        this.yesterdayTitles = new String[]{"", context.getString(R.string.imi_roller_yesterday_1), context.getString(R.string.imi_roller_yesterday_2), context.getString(R.string.imi_roller_yesterday_3)};
    }

    @Override
    public final void bindData(SparseViewHolder sparseViewHolder, int i, Object obj) {
        NetRollerTimeTaskItem item = (NetRollerTimeTaskItem) obj;
        ImageView imageView = (ImageView) sparseViewHolder.findViewCached(R.id.iv_item_roller_count_icon);
        TextView textView1 = (TextView) sparseViewHolder.findViewCached(R.id.tv_item_roller_count_title);
        TextView textView2 = (TextView) sparseViewHolder.findViewCached(R.id.tv_item_roller_count_desc);
        TextView textView3 = (TextView) sparseViewHolder.findViewCached(R.id.btn_item_roller_count);
        int awardType = item.getAwardType();
        int nextValue = item.getNextValue();
        int status = item.getStatus();
        String str = "";
        // Award types below 4 are daily tasks titled from todayTitles; type 4 is handled as a
        // ranking reward below.
        if (awardType < 4) {
            imageView.setImageResource(this.iconRes[awardType]);
            if (awardType == 0) {
                str = this.todayTitles[awardType];
            } else if (awardType == 1) {
                // nextValue is divided by 10000 before display. For example, 50000 shows as 5
                // followed by the coin suffix, and integer division drops any remainder.
                str = this.todayTitles[awardType] + (nextValue / 10000) + this.mContext.getString(R.string.imi_coins_desc);
            } else if (awardType == 2) {
                // The title ends with the rich-level name that UserLevelUtils gives for the target
                // level.
                str = this.todayTitles[awardType] + UserLevelUtils.getRichLevelName(nextValue);
            } else if (awardType == 3) {
                // For example, nextValue 3 appends V3 to the title.
                str = this.todayTitles[awardType] + "V" + nextValue;
            }
            textView1.setText(str);
            Context mContext = this.mContext;
            int i2 = R.string.roller_count_desc;
            // All daily types share this description, formatted with the imi_roller_1 string.
            textView2.setText(mContext.getString(i2, mContext.getString(R.string.imi_roller_1)));
        } else if (awardType == 4) {
            imageView.setImageResource(this.rankIconRes[nextValue]);
            textView1.setText(this.yesterdayTitles[nextValue]);
            Context mContext2 = this.mContext;
            int i3 = R.string.roller_count_desc;
            // Rank and string run in reverse: rank 1 uses imi_roller_3 and rank 3 uses
            // imi_roller_1. Any other rank formats the description with an empty string.
            if (nextValue == 1) {
                str = mContext2.getString(R.string.imi_roller_3);
            } else if (nextValue == 2) {
                str = mContext2.getString(R.string.imi_roller_2);
            } else if (nextValue == 3) {
                str = mContext2.getString(R.string.imi_roller_1);
            }
            textView2.setText(mContext2.getString(i3, str));
        }
        // A status other than 0 or 1 leaves the button's text, colour and listener untouched.
        if (status == 0) {
            if (awardType == 1) {
                // Only charge tasks show progress, as completed over target with both divided by
                // 10000. For example, 30000 of 100000 shows 3 and 10.
                textView3.setText(this.mContext.getString(R.string.roller_count_progress, Integer.valueOf(item.getCompletedValue() / 10000), Integer.valueOf(nextValue / 10000)));
                // Charge rows stay clickable through ViewClickListener code 20; other status-0
                // rows have their listener cleared.
                textView3.setOnClickListener(new ViewClickListener(20, this));
            } else {
                textView3.setText(this.mContext.getString(R.string.imi_roller_unfinish));
                textView3.setOnClickListener(null);
            }
            Context mContext3 = this.mContext;
            textView3.setTextColor(ColorResolver.getColor(R.color.imi_white, mContext3));
            textView3.setBackgroundResource(R.drawable.selector_btn_purple);
        } else if (status == 1) {
            textView3.setText("领取机会");
            textView3.setTextColor(Color.parseColor("#b46e20"));
            textView3.setBackgroundResource(R.drawable.selector_btn_yellow);
            // Listener type 0 later calls receiveCount with this awardType and nextValue on the
            // holder's view model.
            textView3.setOnClickListener(new RollerItemClickListener(awardType, nextValue, 0, this));
        }
    }

    @Override
    public final int getItemLayoutId(int i) {
        return R.layout.item_roller_count;
    }
}
