/*
 * Shows a fixed list of VIP levels 2 through 11, each with a button to claim that level's benefit,
 * driven by a list of per-level states. getView turns each state into button text, an enabled flag
 * and a title highlight. Tapping an enabled button calls obtainBenefit, and a successful reply
 * marks that row as claimed and redraws the list.
 */
package com.welvidor.natives.ivp.common.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.welvidor.ivp.core.util.ToastUtil;
import com.welvidor.natives.ivp.common.http.RtHttp;
import com.welvidor.natives.ivp.common.http.networkapi.MobileApiToJSON;
import com.welvidor.natives.ivp.common.http.protocol.Mobile;
import com.welvidor.natives.ivp.common.http.subscriber.ApiSubscriber;
import com.welvidor.natives.ivp.sdk.R;
import com.welvidor.natives.ivp.user.UserDao;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;

public class GradeListViewAdapter extends BaseAdapter {

    /**
     * Claim state per row, indexed by position after the constructor's removal: -1 means not yet
     * reached, 0 means claimable, and any other value means already claimed.
     */
    public ArrayList<Integer> benefitStates;
    public Context context;

    public GradeListViewAdapter(Context context, ArrayList<Integer> vipUpgradePkgInfoDataSets) {
        this.context = context;
        this.benefitStates = vipUpgradePkgInfoDataSets;
        // 列表从VIP2开始,去掉第一个值
        benefitStates.remove(0);
    }

    @Override
    public int getCount() {
        // The row count is fixed at ten and does not follow benefitStates, so the list must still
        // hold ten entries after the constructor removes one, which means eleven when it is passed
        // in.
        return 10;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        GradeViewHolder holder;
        if (convertView == null) {
            convertView = View.inflate(parent.getContext(), R.layout.ivp_pay_grade_charge_item_layout, null);
            holder = new GradeViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (GradeViewHolder) convertView.getTag();
        }
        // Position 0 is VIP2, so the ten rows cover levels 2 to 11; the level also selects the
        // drawable level of all five icons.
        int level = position + 2;
        holder.levelIcon1.setImageLevel(level);
        holder.levelIcon2.setImageLevel(level);
        holder.levelIcon3.setImageLevel(level);
        holder.levelIcon4.setImageLevel(level);
        holder.levelIcon5.setImageLevel(level);
        // Level 11, the last row at position 9, is shown as SVIP instead of VIP11.
        if (level == 11) {
            holder.titleView.setText("SVIP");
        } else {
            holder.titleView.setText("VIP" + level);
        }
        int benefitState = benefitStates.get(position);
        // Only state 0 leaves the button enabled and highlights the title; a -1 row or a claimed
        // row shows its own text with a disabled button.
        if (benefitState == -1) {
            holder.actionButton.setText(context.getString(R.string.imi_festival_not_complete));
            holder.actionButton.setEnabled(false);
            holder.titleView.setSelected(false);
        } else if (benefitState == 0) {
            holder.actionButton.setText(context.getString(R.string.imi_festival_obtain_benefit));
            holder.actionButton.setEnabled(true);
            holder.titleView.setSelected(true);
        } else {
            holder.actionButton.setText(context.getString(R.string.imi_festival_obtained_benefit));
            holder.actionButton.setEnabled(false);
            holder.titleView.setSelected(false);
        }
        // The listener is set again on every bind, so a recycled row never keeps an earlier row's
        // level and position.
        holder.actionButton.setOnClickListener(view -> obtainBenefit(level, position, view));
        return convertView;
    }

    /**
     * Sends the claim request for this level with the current user id; position is used only to
     * update the matching state when the reply arrives.
     */
    public final void obtainBenefit(int level, int position, View view) {
        HashMap<String, Object> map = Mobile.getVipUpgradePkgParams(UserDao.getUserId(), level);
        RtHttp.getInstance()
                .setObservable(MobileApiToJSON.sendJsonEnvelope(map, 2201))
                .subscribe(new ApiSubscriber<JSONObject>() {
                    @Override
                    public void onNext(JSONObject jsonObject) {
                        benefitStates.set(position, 1);// 更改相应的状态,1代表已领取
                        // Redrawing rebinds the row with the claimed text and a disabled button,
                        // so the same benefit cannot be tapped again.
                        notifyDataSetChanged();
                        ToastUtil.show(R.string.imi_vip_obtain_success_hint);
                    }
                });

    }

    public class GradeViewHolder {
        public TextView titleView;
        public TextView actionButton;
        public ImageView levelIcon1;
        public ImageView levelIcon2;
        public ImageView levelIcon3;
        public ImageView levelIcon4;
        public ImageView levelIcon5;

        public GradeViewHolder(View itemView) {
            titleView = itemView.findViewById(R.id.item_title_tv);
            actionButton = itemView.findViewById(R.id.gain_gift_pkg_item_btn);
            levelIcon1 = itemView.findViewById(R.id.item_iv_1);
            levelIcon2 = itemView.findViewById(R.id.item_iv_2);
            levelIcon3 = itemView.findViewById(R.id.item_iv_3);
            levelIcon4 = itemView.findViewById(R.id.item_iv_4);
            levelIcon5 = itemView.findViewById(R.id.item_iv_5);
        }
    }
}
