/*
 * Lists the badges whose ids arrive in the badgeInfoList extra, each shown with name, description
 * and a remote icon. onCreate turns each id into a BadgeInfo by looking up its config entry, then
 * showBadges either shows the empty message or hands the list to BadgeAdapter. Rows reuse their
 * child views through a ViewHolder stored as the row's tag.
 */
package com.welvidor.natives.ivp;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.welvidor.natives.ivp.common.AppConfig;
import com.welvidor.natives.ivp.common.BaseActivity2;
import com.welvidor.natives.ivp.common.util.ConfigUtil;
import com.welvidor.natives.ivp.widget.ListView;

import java.util.ArrayList;

import app.image2.ImageLoader;

public class IvpBadgeListActivity extends BaseActivity2 {

    private ArrayList<BadgeInfo> badges;
    private ListView badgeList;
    private TextView emptyView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The extra is expected to be a serialized ArrayList of Integer badge ids.
        ArrayList<Integer> intBadges = (ArrayList<Integer>) getIntent().getSerializableExtra("badgeInfoList");

        badges = new ArrayList<>();
        for (int i = 0; i < intBadges.size(); i++) {
            // Ids with no config entry, or an empty one, are skipped, so the list can be shorter
            // than the extra.
            String badgeInfo = ConfigUtil.getValue("badgeId_" + intBadges.get(i).intValue());
            if (!TextUtils.isEmpty(badgeInfo)) {
                // Entry format: iconId_name_description
                String badgeInfos[] = badgeInfo.split("_");
                // For an entry like "12_Star_Top fan", the parts give name Star, description Top
                // fan and icon BADGE_ICON_BASE_URL + "12.png"; parts after the third are ignored.
                BadgeInfo badge = new BadgeInfo();
                badge.setName(badgeInfos[1]);
                badge.setDesc(badgeInfos[2]);
                badge.setIcon(AppConfig.BADGE_ICON_BASE_URL + badgeInfos[0] + ".png");
                badges.add(badge);
            }
        }
        // The layout is set only after badges is built, and showBadges must follow it because it
        // looks up views from this layout.
        setContentView(R.layout.ivp_common_activity_badge_list);
        setTitle(R.string.imi_profile_badge);
        showBadges();
    }

    private void showBadges() {
        emptyView = (TextView) findViewById(R.id.tv_empty);
        badgeList = (ListView) findViewById(R.id.list_badge);
        // With no badges the empty text replaces the list and no adapter is set.
        if (badges == null || badges.size() == 0) {
            emptyView.setVisibility(View.VISIBLE);
            badgeList.setVisibility(View.GONE);
        } else {
            emptyView.setVisibility(View.GONE);
            badgeList.setVisibility(View.VISIBLE);
            BadgeAdapter adapter = new BadgeAdapter(badges);
            badgeList.setAdapter(adapter);
        }
    }


    public class BadgeInfo {

        String name;
        String desc;
        String icon;

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }
    }


    public class BadgeAdapter extends BaseAdapter {

        private ArrayList<BadgeInfo> badges;

        BadgeAdapter(ArrayList<BadgeInfo> badges) {
            this.badges = badges;
        }

        @Override
        public int getCount() {
            return badges.size();
        }

        @Override
        public Object getItem(int position) {
            return badges.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Rows have no stable ids, so the position serves as the id.
            return position;
        }


        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            if (getCount() == 0) {
                convertView = null;
            } else {
                ViewHolder holder;
                // A new row is inflated and its child views cached in a ViewHolder only when the
                // list offers no recycled view; recycled rows get their holder back from the tag.
                if (convertView == null) {
                    convertView = LayoutInflater.from(IvpBadgeListActivity.this).inflate(R.layout.ivp_common_badge_list_item, parent, false);
                    holder = new ViewHolder();
                    holder.nameView = (TextView) convertView.findViewById(R.id.tv_name);
                    holder.descView = (TextView) convertView.findViewById(R.id.tv_des);
                    holder.iconView = (ImageView) convertView.findViewById(R.id.iv_icon);
                    convertView.setTag(holder);
                } else {
                    holder = (ViewHolder) convertView.getTag();
                }

                BadgeInfo badge = badges.get(position);
                holder.nameView.setText(badge.getName());
                holder.descView.setText(badge.getDesc());

                // The icon comes from the URL built in onCreate.
                ImageLoader.loadImage(IvpBadgeListActivity.this, holder.iconView, badge.getIcon());
            }

            return convertView;
        }
    }

    /**
     * Per-row cache of child views, kept as the row view's tag to avoid repeated findViewById
     * calls.
     */
    public class ViewHolder {
        TextView nameView;
        TextView descView;
        ImageView iconView;
    }
}
