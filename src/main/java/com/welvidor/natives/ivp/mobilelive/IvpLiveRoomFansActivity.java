/*
 * Shows a room's fan ranking in three swipeable pages, one per period, under a tab strip. onCreate
 * reads the room id from the intent, wires up the pager and tabs, then sends one HTTP request. Its
 * success callback posts the JSON text to a Handler, which parses the day, week and month arrays
 * into the shared rankLists and only then attaches the pager adapter. Each page is either a
 * centered empty hint or a ListView backed by RankAdapter, and tapping a row opens that fan's
 * profile screen.
 */
package com.welvidor.natives.ivp.mobilelive;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import com.google.android.material.tabs.TabLayout;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.welvidor.natives.ivp.R;
import com.welvidor.natives.zcommon.TitleBarActivity;
import com.welvidor.natives.zcommon.IvpProfileActivity;
import com.welvidor.natives.zcommon.image.ImageLoader;
import com.welvidor.natives.zcommon.entity.DalsaVoEntity;
import com.welvidor.natives.zcommon.util.ApiParams;
import com.welvidor.natives.zcommon.util.HttpClient;
import com.welvidor.natives.zcommon.util.LevelUtil;
import com.welvidor.natives.zcommon.util.Logger;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class IvpLiveRoomFansActivity extends TitleBarActivity {

    private String logTag = "IvpLiveRoomFansActivity";
    private Activity activity;
    private ViewPager viewPager;
    private TabLayout tabLayout;
    private String roomId;

    /**
     * Filled in day, week, month order by handleRankResponse, so index i pairs with
     * tabTitleIds[i]; the pager adapter takes its page count from this list's size.
     */
    private ArrayList<List<DalsaVoEntity>> rankLists = new ArrayList<>();
    /**
     * Each of these lists is cleared and refilled by parseRankList, and that same instance is the
     * element stored in rankLists.
     */
    private List<DalsaVoEntity> dayRankList = new ArrayList<>();
    private List<DalsaVoEntity> weekRankList = new ArrayList<>();
    private List<DalsaVoEntity> monthRankList = new ArrayList<>();

    /**
     * Tab titles by page position; getPageTitle indexes this array directly, so it caps the pager
     * at three pages.
     */
    private int[] tabTitleIds = {R.string.imi_room_fans_day, R.string.imi_room_fans_week, R.string.imi_room_fans_month};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Null if the caller did not supply the extra; the value is handed as is to
        // ApiParams.getRoomParams when the request is built.
        roomId = getIntent().getStringExtra("roomId");
        // The layout must be set before initViews looks up the pager and tab views by id.
        setContentView(R.layout.ivp_live_room_fans_activity);
        setTitle(R.string.imi_room_fans_title);
        activity = this;
        // 初始化视图
        initViews();
        // 请求数据
        requestRankData();
    }

    /**
     * Clears rankList, refills it from rankArray and returns the same list. An element that lacks
     * any of the six fields, or has a wrong type, throws inside the per-element try and is
     * skipped, so the result can be shorter than the array: for three elements where the second
     * has no "score", the list holds two entries.
     */
    private List<DalsaVoEntity> parseRankList(JSONArray rankArray, List<DalsaVoEntity> rankList) {
        rankList.clear();
        JSONObject jsonObject;
        DalsaVoEntity rankEntity;
        for (int i = 0; i < rankArray.length(); i++) {
            rankEntity = new DalsaVoEntity();
            try {
                jsonObject = rankArray.getJSONObject(i);
                rankEntity.setUserId(jsonObject.getString("userId"));
                rankEntity.setAvatar(jsonObject.getString("avatar"));
                rankEntity.setNickName(jsonObject.getString("nickName"));
                rankEntity.setVip(jsonObject.getInt("vip"));
                rankEntity.setLevel(jsonObject.getInt("level"));
                rankEntity.setScore(jsonObject.getLong("score"));
                rankList.add(rankEntity);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return rankList;
    }

    /**
     * Created while the activity is constructed on the main thread, so it runs there and case 1
     * can touch the pager and tabs. what 0 marks an empty response and is only logged.
     */
    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    Logger.e(logTag, "==> Handler of GSTAR get what = " + msg.what);
                    break;
                case 1:
                    // requestRankData puts the response's JSON text in obj.
                    String rankResponse = (String) msg.obj;
                    handleRankResponse(rankResponse);
                    break;
            }
        }
    };

    /**
     * Reads "code" as a string. "200" parses the data, "401" or "10032" shows the session-expired
     * toast, and anything else logs and shows the server's "message". A missing key or malformed
     * text raises JSONException, which is caught and printed, so no page and no toast appear.
     */
    private void handleRankResponse(String rankResponse) {
        try {
            JSONObject rankObject = new JSONObject(rankResponse);
            String returnCode = rankObject.getString("code");
            if (returnCode.equals("200")) {
                JSONObject data = rankObject.getJSONObject("data");

                JSONArray dayRankArray = data.getJSONArray("dayRankList");
                JSONArray weekRankArray = data.getJSONArray("weekRankList");
                JSONArray monthRankArray = data.getJSONArray("monthRankList");

                // The order of these adds sets the page order and must match tabTitleIds.
                rankLists.add(parseRankList(dayRankArray, dayRankList));
                rankLists.add(parseRankList(weekRankArray, weekRankList));
                rankLists.add(parseRankList(monthRankArray, monthRankList));

                // The adapter is attached only once rankLists holds all three lists;
                // setupWithViewPager then creates one tab per page from getPageTitle.
                viewPager.setAdapter(pagerAdapter);
                tabLayout.setupWithViewPager(viewPager);
            } else if (returnCode.equals("401") || returnCode.equals("10032")) {// token过期
                showToast(activity.getString(R.string.toast_common_session_error));
            } else {
                Logger.e(logTag, "==> get GSTAR failed code = " + returnCode);
                String message = rankObject.getString("message");
                showToast(message);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Each page's key object is its own view, which is why isViewFromObject compares by identity
     * and destroyItem removes the object directly.
     */
    PagerAdapter pagerAdapter = new PagerAdapter() {

        @Override
        public int getCount() {
            return rankLists != null ? rankLists.size() : 0;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return getString(tabTitleIds[position]);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View view;
            // An empty ranking gets a centered 18sp hint instead of a list.
            if (rankLists.get(position).size() == 0) {
                TextView tv = new TextView(container.getContext());
                tv.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
                tv.setText(R.string.empty_page_hint);
                tv.setTextColor(getResources().getColor(R.color.text_color));
                tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                tv.setGravity(Gravity.CENTER);
                view = tv;
                container.addView(view);
            } else {
                ListView listView = new ListView(container.getContext());
                LayoutParams layoutParams = new
                        LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
                listView.setLayoutParams(layoutParams);
                listView.setAdapter(new RankAdapter(rankLists.get(position)));
                listView.setDivider(new ColorDrawable(getResources().getColor(R.color.list_item_divider_color)));
                listView.setDividerHeight(1);
                listView.setVerticalScrollBarEnabled(false);
                listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // The list is picked by the selected tab rather than by the page this
                        // ListView was built for, so it relies on the tab and the visible page
                        // being in step. Here position is the row index and shadows the page
                        // position.
                        DalsaVoEntity rankEntity = rankLists.get(tabLayout.getSelectedTabPosition()).get(position);
                        Intent intent = new Intent(activity, IvpProfileActivity.class);
                        Bundle bundle = new Bundle();
                        // userId must be a decimal integer string, or Integer.valueOf throws
                        // NumberFormatException; the profile screen receives it as the int "uid".
                        bundle.putInt("uid", Integer.valueOf(rankEntity.getUserId()));
                        bundle.putString("nickname", rankEntity.getNickName());
                        intent.putExtras(bundle);
                        startActivity(intent);
                    }
                });
                view = listView;
                // Added with the same MATCH_PARENT params already set on the view.
                container.addView(view, layoutParams);
            }
            return view;
        }
    };


    /**
     * Tab text uses the default text color and turns red when selected, under a red indicator.
     */
    private void initViews() {
        viewPager = (ViewPager) findViewById(R.id.vp_layout);
        tabLayout = (TabLayout) findViewById(R.id.tab_page_indicator);
        tabLayout.setTabTextColors(getResources().getColor(R.color.text_color), getResources().getColor(R.color.red));
        tabLayout.setSelectedTabIndicatorColor(getResources().getColor(R.color.red));
    }

    /**
     * Posts the room params to endpoint 1087 and shows a loading indicator. A success is handed to
     * the Handler as text rather than parsed here, and a failure goes to onRequestFailed after the
     * callback's default handling.
     */
    private void requestRankData() {
        // 创建http请求数据
        HttpClient.with(this)
                .url(ApiParams.getUrl(1087))
                .params(ApiParams.getRoomParams(roomId).toString())
                .showLoading(true)
                .request(new HttpClient.HttpCallback() {

                    @Override
                    public void onSuccess(JSONObject response) {
                        String result = response.toString();
                        Message msg = new Message();
                        // An empty string becomes what 0, which the Handler only logs; non-empty
                        // text becomes what 1 with the text in obj.
                        if (TextUtils.isEmpty(result)) {
                            msg.what = 0;
                        } else {
                            msg.what = 1;
                            msg.obj = result;
                        }
                        handler.sendMessage(msg);
                    }

                    @Override
                    public void onFailure(JSONObject response) {
                        super.onFailure(response);
                        onRequestFailed();
                    }
                });
    }

    /**
     * Adapts one period's list and keeps the list reference it is given rather than a copy.
     */
    public class RankAdapter extends BaseAdapter {

        /**
         * Cached child views of one row, stored as the row's tag so that recycled rows skip
         * findViewById.
         */
        public class RankItemHolder {
            public ImageView indexView;
            public ImageView avatarView;
            public ImageView richLevelView;
            public ImageView vipView;
            public TextView nickNameView;
            public TextView scoreView;
        }

        List<DalsaVoEntity> entities;

        RankAdapter(List<DalsaVoEntity> entities) {
            this.entities = entities;
        }

        @Override
        public int getCount() {
            return entities.size();
        }

        @Override
        public Object getItem(int i) {
            return entities.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int position, View contentView, ViewGroup parent) {
            // A null contentView means no recycled row is available, so a new row is inflated and
            // gets its holder; otherwise the existing holder is reused.
            if(contentView == null){
                contentView = LayoutInflater.from(parent.getContext()).inflate(R.layout.ivp_live_room_rank_fans_item, null);
                RankItemHolder rankItemHolder = new RankItemHolder();
                rankItemHolder.indexView = (ImageView) contentView.findViewById(R.id.iv_index);
                rankItemHolder.nickNameView = (TextView) contentView.findViewById(R.id.tv_nick_name);
                rankItemHolder.avatarView = (ImageView) contentView.findViewById(R.id.iv_avatar);
                rankItemHolder.richLevelView = (ImageView) contentView.findViewById(R.id.iv_richlevel);
                rankItemHolder.vipView = (ImageView) contentView.findViewById(R.id.iv_vip);
                rankItemHolder.scoreView = (TextView) contentView.findViewById(R.id.tv_score);
                contentView.setTag(rankItemHolder);
            }
            DalsaVoEntity rankEntity = entities.get(position);
            Logger.i(logTag, "user: " + rankEntity.getNickName());
            RankItemHolder rankItemHolder = (RankItemHolder)contentView.getTag();
            // The rank badge comes from the row position, so row 0 gets whatever badge LevelUtil
            // returns for position 0.
            rankItemHolder.indexView.setBackgroundResource(LevelUtil.getRankIndexRes(position));
            loadAvatar(rankItemHolder.avatarView, rankEntity.getAvatar());
            rankItemHolder.nickNameView.setText(rankEntity.getNickName());
            rankItemHolder.richLevelView.setImageResource(LevelUtil.getRichLevelRes(rankEntity.getLevel()));
            rankItemHolder.vipView.setImageResource(LevelUtil.getVipRes(rankEntity.getVip()));
            // Concatenating with "" turns the long score into text; passing a number to setText
            // would be read as a string resource id.
            rankItemHolder.scoreView.setText(rankEntity.getScore() + "");
            return contentView;
        }

    }

    /**
     * Loads the avatar through the shared ImageLoader with its avatar options.
     */
    public void loadAvatar(ImageView imageView, String url) {
        ImageLoader.loadImage(imageView, url, ImageLoader.avatarOptions);
    }
}
