package com.welvidor.natives.zcommon.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.welvidor.natives.ivp.R;
import com.welvidor.natives.zcommon.entity.MissionApp;
import com.welvidor.natives.zcommon.image.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/** The reward missions' rows: each app's icon, name, description, coins and its status on this device. */
public class MissionAdapter extends BaseAdapter {
    private final Context context;
    private final List<MissionApp> apps = new ArrayList<>();

    public MissionAdapter(Context context) {
        this.context = context;
    }

    /** Shows a copy of the list. */
    public void setData(List<MissionApp> list) {
        apps.clear();
        apps.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return apps.size();
    }

    @Override
    public Object getItem(int position) {
        return apps.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.ivp_common_reward_mission_item, parent, false);
        }
        MissionApp app = apps.get(position);
        ImageLoader.display((ImageView) convertView.findViewById(R.id.iv_app_icon), app.getAppIcon(), false);
        ((TextView) convertView.findViewById(R.id.tv_app_name)).setText(app.getAppName());
        ((TextView) convertView.findViewById(R.id.tv_app_desc)).setText(app.getAppDesc());
        ((TextView) convertView.findViewById(R.id.tv_app_coins)).setText("+" + app.getAppCoins());
        String[] states = context.getResources().getStringArray(R.array.ivp_common_mission_status);
        ((TextView) convertView.findViewById(R.id.tv_app_status))
                .setText(states[Math.max(0, Math.min(app.getStatus(), states.length - 1))]);
        return convertView;
    }
}
