/*
 * Shows eleven VIP package rows, levels 1 to 10 and then SVIP, each with prices, package images
 * and a buy button. setData must first supply the context, the buy states, the package list and
 * the user's current level. getView picks the button text, enabled flag and title highlight from
 * the buy state and the current level, and rebuilds the image strip. A tap either sends a purchase
 * request or shows a level hint, and a successful reply marks the row as bought.
 */
package com.welvidor.natives.ivp.common.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welvidor.ivp.core.util.ToastUtil;
import com.welvidor.natives.ivp.common.bean.VipCanBuyPkg;
import com.welvidor.natives.ivp.common.helper.BitmapHelper;
import com.welvidor.natives.ivp.common.http.RtHttp;
import com.welvidor.natives.ivp.common.http.networkapi.MobileApiToJSON;
import com.welvidor.natives.ivp.common.http.protocol.Mobile;
import com.welvidor.natives.ivp.common.http.subscriber.ApiSubscriber;
import com.welvidor.natives.ivp.sdk.R;
import com.welvidor.natives.ivp.user.UserDao;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;

public class SupremacyListViewAdapter extends BaseAdapter {

    public ArrayList<Integer> buyStates;// 表示购买状态,-1代表不可买,0代表可买,1代表已买，
    public Context context;
    public ArrayList<VipCanBuyPkg> pkgList;
    public String[] nowPrices;
    public String[] originPrices;
    /**
     * The user's current VIP level, compared with each row's level to decide whether a row marked
     * -1 still gets an enabled button.
     */
    public int curLevel;

    /**
     * Must run before the list is first drawn, because getView reads every field set here; the
     * state list, the package list and both price arrays each need at least eleven entries to
     * match getCount.
     */
    public void setData(Context context, ArrayList<Integer> vipCanBuyPkgInfo, ArrayList<VipCanBuyPkg> vipCanBuyPkgList, int
            curLevel) {
        this.context = context;
        this.buyStates = vipCanBuyPkgInfo;
        this.pkgList = vipCanBuyPkgList;
        this.curLevel = curLevel;
        nowPrices = this.context.getResources().getStringArray(R.array.imi_vip_valuable_gift_prize_now);
        originPrices = this.context.getResources().getStringArray(R.array.imi_vip_valuable_gift_prize_origin);
    }

    @Override
    public int getCount() {
        // The row count is fixed at eleven; position p is level p + 1 and also indexes the state
        // list, the package list and both price arrays.
        return 11;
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
        SupremacyViewHolder holder;
        if (convertView == null) {
            convertView = View.inflate(parent.getContext(), R.layout.ivp_pay_valuable_charge_item_layout, null);
            holder = new SupremacyViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (SupremacyViewHolder) convertView.getTag();
        }
        int level = position + 1;
        if (level == 11) {
            holder.titleView.setText("SVIP");
        } else {
            holder.titleView.setText("VIP" + level);
        }
        int canBuyState = buyStates.get(position);
        holder.originPriceView.setText(originPrices[position]);
        holder.nowPriceView.setText(nowPrices[position]);
        if (canBuyState == -1) {
            holder.buyButton.setText(context.getString(R.string.imi_cant_buy));
            // A row marked -1 stays enabled and highlighted when its level is at or below
            // curLevel, and tapping it only shows the level hint. For example, with curLevel 5,
            // position 3 is level 4 and gets an enabled button whose tap shows the hint.
            if (level <= curLevel) {
                holder.buyButton.setEnabled(true);
                holder.titleView.setSelected(true);
            } else {
                holder.buyButton.setEnabled(false);
                holder.titleView.setSelected(false);
            }
        } else if (canBuyState == 0) {
            holder.buyButton.setText(context.getString(R.string.imi_buy));
            holder.buyButton.setEnabled(true);
            holder.titleView.setSelected(true);
        } else {
            holder.buyButton.setText(context.getString(R.string.imi_have_bought));
            holder.buyButton.setEnabled(false);
            holder.titleView.setSelected(false);
        }
        // Clearing the container first keeps a recycled row's images out of this row; the strip is
        // rebuilt from this package's image list on every bind.
        holder.pkgContainer.removeAllViews();
        ArrayList<String> imgResource = pkgList.get(position).getImgResource();
        int size = context.getResources().getDimensionPixelSize(R.dimen.imi_charge_item_iv_width_height);
        // A single params object, sized from the item dimension with a left margin, is shared by
        // every image added below.
        ViewGroup.MarginLayoutParams params = new LinearLayout.LayoutParams(size, size);
        params.setMargins(context.getResources().getDimensionPixelSize(R.dimen.imi_charge_item_iv_marginLeft), 0,
                0, 0);
        for (int i = 0; i < imgResource.size(); i++) {
            ImageView imageView = new ImageView(context);
            BitmapHelper.loadImage(context, imageView, imgResource.get(i), R.drawable
                    .ivp_gift_place_holder);
            holder.pkgContainer.addView(imageView, params);
        }
        int vipLevel = pkgList.get(position).getVipLevel();
        // The package id is stored as a string and parsed here; an id that is not numeric throws
        // NumberFormatException during binding.
        int pkgId = Integer.valueOf(pkgList.get(position).getPackageId());
        holder.buyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Buys when the state is 0 or the row is above curLevel; every other tap,
                // including an enabled -1 row at or below curLevel, shows the level requirement
                // hint.
                if (canBuyState == 0 || level > curLevel) {
                    HashMap<String, Object> map = Mobile.getVipCanBuyPkgParams(UserDao.getUserId(), vipLevel, pkgId);
                    RtHttp.getInstance()
                            .setObservable(MobileApiToJSON.sendJsonEnvelope(map, 2202))
                            .subscribe(new ApiSubscriber<JSONObject>() {
                                @Override
                                public void onNext(JSONObject jsonObject) {
                                    buyStates.set(position, 1);// 更改相应的购买状态,1代表已买
                                    // Redrawing rebinds the row with the bought text and a
                                    // disabled button.
                                    notifyDataSetChanged();
                                    ToastUtil.show(R.string.imi_supremacy_obtain_success_hint);
                                }
                            });
                } else {
                    ToastUtil.show(R.string.imi_obtain_requirement_save_level_hint);
                }
            }
        });
        return convertView;
    }

    /**
     * Caches the row's title, both price views, the buy button and the image container so recycled
     * rows skip repeated lookups.
     */
    public class SupremacyViewHolder {
        public TextView titleView;
        public TextView originPriceView;
        public TextView nowPriceView;
        public TextView buyButton;
        public LinearLayout pkgContainer;

        public SupremacyViewHolder(View itemView) {
            titleView = itemView.findViewById(R.id.item_title_tv);
            originPriceView = itemView.findViewById(R.id.prize_origin_tv);
            nowPriceView = itemView.findViewById(R.id.prize_now_tv);
            buyButton = itemView.findViewById(R.id.gain_gift_pkg_item_btn);
            pkgContainer = itemView.findViewById(R.id.item_horizontal_list);
        }
    }
}
