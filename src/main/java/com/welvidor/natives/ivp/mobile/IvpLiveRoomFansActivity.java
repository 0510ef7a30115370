/*
 * Shows a room's fan ranking in three tabs, day, week and month, for the room id passed through
 * start. onCreate reads the id and styles the tab strip, then sends one request. The response is
 * parsed into three lists that fill pageData in tab order, and only then is the pager adapter
 * attached and the tabs linked to it. Each page is a list of ranked fans, or a centered hint when
 * its list is empty, and tapping a row opens that user's profile.
 */
package com.welvidor.natives.ivp.mobile;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.welvidor.natives.ivp.mobile.bean.DalsaVoEntity;
import com.welvidor.natives.ivp.sdk.R;
import com.trello.rxlifecycle3.android.ActivityEvent;

import base.BaseActivity;

import disposable.RequestDisposable;

import app.image2.ImageLoader;
import helper.UserProfileNavigator;

import http.HttpClient;

import icons.LevelIconUtils;

import java.util.ArrayList;
import java.util.List;

import observer.ApiObserver;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import params.ApiParams;

import request.ApiRequest;

import util.Logger;

/**
 * 粉丝排行
 */
public class IvpLiveRoomFansActivity extends BaseActivity {

    public Activity activity;
    public String roomId;
    public String logTag = "IvpLiveRoomFansActivity";

    public ViewPager viewPager;
    public TabLayout tabLayout;

    /**
     * Holds the three lists in tab order, so indexes 0 to 2 match titleResIds and the tab
     * positions; until the response is parsed it is empty and the pager has no pages.
     */
    public ArrayList<List<DalsaVoEntity>> pageData = new ArrayList<>();
    public List<DalsaVoEntity> dayList = new ArrayList<>();
    public List<DalsaVoEntity> weekList = new ArrayList<>();
    public List<DalsaVoEntity> monthList = new ArrayList<>();
    public int[] titleResIds = new int[]{
            R.string.imi_room_fans_day,
            R.string.imi_room_fans_week,
            R.string.imi_room_fans_month
    };

    public static void start(Context context, String roomId) {
        Intent starter = new Intent(context, IvpLiveRoomFansActivity.class);
        starter.putExtra("roomId", roomId);
        context.startActivity(starter);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getStringExtra gives null when the extra is missing, and the id goes straight into the
        // request parameters.
        roomId = getIntent().getStringExtra("roomId");
        setTitle(R.string.imi_room_fans_title);
        activity = this;
        // initViews must run first, since parsing the response uses viewPager and tabLayout.
        initViews();
        loadRankData();
    }

    @Override
    public int getLayoutId() {
        return R.layout.ivp_live_room_fans_activity;
    }

    public final void initViews() {
        viewPager = (ViewPager) findViewById(R.id.vp_layout);
        tabLayout = (TabLayout) findViewById(R.id.tab_page_indicator);
        tabLayout.setTabTextColors(getResources().getColor(R.color.imi_text_color), getResources().getColor(R.color.imi_red));
        tabLayout.setSelectedTabIndicatorColor(getResources().getColor(R.color.imi_red));
    }

    public class DalsaVoAdapter extends BaseAdapter {

        /**
         * The adapter keeps the list it was given, not a copy, so clearing that list changes what
         * it shows.
         */
        public List<DalsaVoEntity> entities;

        public DalsaVoAdapter(List<DalsaVoEntity> entities) {
            this.entities = entities;
        }

        @Override
        public int getCount() {
            return entities.size();
        }

        @Override
        public Object getItem(int position) {
            return entities.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A row is inflated, and its child views cached in a holder stored as the tag, only
            // when there is no recycled view; the tag is read back below in both cases.
            if (convertView == null) {
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.ivp_live_room_rank_fans_item, null);
                RankViewHolder holder = new RankViewHolder();
                holder.indexIcon = (ImageView) convertView.findViewById(R.id.iv_index);
                holder.nickNameView = (TextView) convertView.findViewById(R.id.tv_nick_name);
                holder.avatarView = (ImageView) convertView.findViewById(R.id.iv_avatar);
                holder.richLevelView = (ImageView) convertView.findViewById(R.id.iv_richlevel);
                holder.vipView = (ImageView) convertView.findViewById(R.id.iv_vip);
                holder.scoreView = (TextView) convertView.findViewById(R.id.tv_score);
                convertView.setTag(holder);
            }
            DalsaVoEntity entity = entities.get(position);
            Logger.info(logTag, "user: " + entity.getNickname());
            RankViewHolder holder = (RankViewHolder) convertView.getTag();
            // The 0-based row position picks the rank icon.
            holder.indexIcon.setBackgroundResource(LevelIconUtils.getRankIcon(position));
            loadAvatar(holder.avatarView, entity.getImgUrl());
            holder.nickNameView.setText(entity.getNickname());
            holder.richLevelView.setImageResource(LevelIconUtils.getRichLevelIcon(entity.getRichLevel()));
            holder.vipView.setImageResource(LevelIconUtils.getVipIcon(entity.getVip()));
            // Appending an empty string turns the score into text for setText.
            holder.scoreView.setText(entity.getScore() + "");
            return convertView;
        }
    }

    public class RankViewHolder {
        public ImageView indexIcon;
        public ImageView avatarView;
        public TextView nickNameView;
        public ImageView vipView;
        public ImageView richLevelView;
        public TextView scoreView;
    }

    public void loadAvatar(ImageView imageView, String url) {
        ImageLoader.load(activity, imageView, url);
    }

    public final void loadRankData() {
        // Shows the loading indicator on subscribe and hides it however the request ends; binding
        // to DESTROY drops the subscription when the activity is destroyed, so no response is
        // handled after that.
        HttpClient.getInstance()
                .request(ApiRequest.create(ApiParams.dalsaVoParams(roomId), 1087)
                        .doOnSubscribe(disposable -> onLoadStart(disposable))
                        .doFinally(() -> hideLoading())
                        .compose(bindUntilEvent(ActivityEvent.DESTROY)))
                .subscribe(new ApiObserver<JSONObject>() {
                    @Override
                    public void onNext(JSONObject data) {
                        parseRankData(data);
                    }
                });
    }

    /**
     * If any of the three keys is missing, getJSONArray throws, nothing reaches pageData and no
     * adapter is set, so the pager stays empty. The field lists are passed in, refilled in place
     * and returned, so pageData holds the same instances as dayList, weekList and monthList.
     */
    public final void parseRankData(JSONObject data) {
        try {
            JSONArray dayArray = data.getJSONArray("dayRankList");
            JSONArray weekArray = data.getJSONArray("weekRankList");
            JSONArray monthArray = data.getJSONArray("monthRankList");
            List<DalsaVoEntity> dayList = parseRankList(dayArray, this.dayList);
            List<DalsaVoEntity> weekList = parseRankList(weekArray, this.weekList);
            List<DalsaVoEntity> monthList = parseRankList(monthArray, this.monthList);
            pageData.add(dayList);
            pageData.add(weekList);
            pageData.add(monthList);
            // The adapter is attached only after pageData holds all three lists, because getCount
            // and getPageTitle read it; setupWithViewPager then builds one tab per page from those
            // titles.
            viewPager.setAdapter(pagerAdapter);
            tabLayout.setupWithViewPager(viewPager);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Clears the target list, then parses each array element on its own: an element with a missing
     * or mistyped field is logged and skipped, and the rest are kept. For example, three elements
     * with the second lacking score yield a list of two.
     */
    public final List<DalsaVoEntity> parseRankList(JSONArray array, List<DalsaVoEntity> list) {
        list.clear();
        for (int index = 0; index < array.length(); index++) {
            DalsaVoEntity entity = new DalsaVoEntity();
            try {
                JSONObject tempJson = array.getJSONObject(index);
                entity.setUserId(tempJson.getInt("userId"));
                entity.setImgUrl(tempJson.getString("avatar"));
                entity.setNickname(tempJson.getString("nickName"));
                entity.setVip(tempJson.getInt("vip"));
                entity.setRichLevel(tempJson.getInt("level"));
                entity.setScore(tempJson.getLong("score"));
                list.add(entity);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return list;
    }

    public pager.BasePagerAdapter pagerAdapter = new pager.BasePagerAdapter() {

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public int getCount() {
            if (pageData != null) {
                return pageData.size();
            }
            return 0;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // An empty ranking shows a centered hint text instead of a list; the returned view
            // serves as the page's key object.
            if (pageData.get(position).size() == 0) {
                TextView textView = new TextView(container.getContext());
                textView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                textView.setText(R.string.imi_empty_page_hint);
                textView.setTextColor(getResources().getColor(R.color.imi_text_color));
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                textView.setGravity(Gravity.CENTER);
                container.addView(textView);
                return textView;
            }
            ListView listView = new ListView(container.getContext());
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            listView.setLayoutParams(params);
            listView.setAdapter(new DalsaVoAdapter(pageData.get(position)));
            listView.setDivider(new ColorDrawable(getResources().getColor(R.color.imi_list_item_divider_color)));
            listView.setDividerHeight(1);
            listView.setVerticalScrollBarEnabled(false);
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Here position is the tapped row, shadowing the page position, and the list
                    // is taken from the selected tab.
                    DalsaVoEntity entity = pageData.get(tabLayout.getSelectedTabPosition()).get(position);
                    UserProfileNavigator.getInstance().openProfile(IvpLiveRoomFansActivity.this, entity.getUserId(), entity.getNickname());
                }
            });

            container.addView(listView, params);
            return listView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the view returned by instantiateItem, which isViewFromObject matches by
            // identity.
            container.removeView((View) object);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // titleResIds has three entries, matching the three pages pageData can hold.
            return getString(titleResIds[position]);
        }
    };

    /**
     * Runs on subscribe to show the loading indicator that doFinally hides.
     */
    private void onLoadStart(RequestDisposable disposable) throws Exception {
        showLoading();
    }
}
