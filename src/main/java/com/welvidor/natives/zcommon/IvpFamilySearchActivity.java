/*
 * Searches families by keyword, lists the matches, and opens a family's home screen when one is
 * tapped. The SearchView is built in onCreateOptionsMenu, and its submit listener calls
 * searchFamily, which empties the list and posts the keyword. The success callback hands the
 * response to showSearchResults, which fills results and passes that list to the adapter. After
 * the first search the adapter holds the same results list, so clearing results also empties what
 * the list shows. The searchView field is set only when the options menu is created, and
 * showSearchResults relies on it being set.
 */
package com.welvidor.natives.zcommon;

import android.content.Intent;
import android.os.Bundle;
import androidx.core.view.MenuItemCompat;
import androidx.appcompat.widget.SearchView;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.welvidor.natives.ivp.R;
import com.welvidor.natives.zcommon.util.ApiParams;
import com.welvidor.natives.zcommon.util.HttpClient;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * @usage 查找家族
 */
public class IvpFamilySearchActivity extends BaseSearchActivity {

    /**
     * One search hit, filled from the keys of a response list entry. optInt and optString leave 0
     * or an empty string when a key is missing.
     */
    static class FamilyInfo implements Serializable {
        int familyLevel;
        int familyId;
        String familyName;
        String familyImgUrl;
    }

    /**
     * Stores a row's child views in the row's tag, so a recycled row skips findViewById.
     */
    static class FamilyViewHolder {
        ImageView levelIcon;
        TextView nameText;
        ImageView familyIcon;
    }

    private SearchView searchView;
    FamilyAdapter adapter;

    /**
     * Backs the adapter once setItems has been called. searchFamily clears this list in place
     * instead of replacing it.
     */
    private ArrayList<FamilyInfo> results = new ArrayList<FamilyInfo>();


    private void openFamilyHome(int familyId) {
        Bundle bundle = new Bundle();
        bundle.putInt("familyId", familyId);
        Intent intent = new Intent(this, IvpFamilyHomeActvity.class);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * 搜索家族
     */
    private void searchFamily(String key) {
        // Old hits disappear as soon as a new search starts. They stay gone if the request does
        // not succeed, because only the success callback refills the list.
        results.clear();
        adapter.notifyDataSetChanged();
        String url = ApiParams.getUrl(2152);
        JSONObject json = ApiParams.buildFamilySearchParams(key);
        HttpClient client = HttpClient.getInstance(this);
        client.setShowLoading(true).post(url, json.toString(), new HttpClient.HttpCallback() {
            @Override
            public void onSuccess(JSONObject response) {
                // No other callback is overridden here, so the list is refilled only on success.
                showSearchResults(response);
            }
        });
    }

    private void showSearchResults(JSONObject response) {
        // This runs before the empty check, so the search view collapses and loses focus even when
        // no hits come back.
        searchView.setIconified(true);
        searchView.clearFocus();
        JSONObject data = response.optJSONObject("data");
        JSONArray list = data.optJSONArray("list");
        // An empty or absent list returns here and leaves results empty, so the list view shows
        // its empty view.
        if (list == null || list.length() <= 0) {
            return;
        }
        // Adds hits in response order. results was cleared in searchFamily, so hits from an
        // earlier search are not mixed in.
        for (int i = 0; i < list.length(); i++) {
            JSONObject obj = list.optJSONObject(i);
            FamilyInfo item = new FamilyInfo();
            item.familyName = obj.optString("familyName");
            item.familyId = obj.optInt("familyId");
            item.familyLevel =  obj.optInt("familyLevel");
            item.familyImgUrl = obj.optString("familyImgUrl");
            results.add(item);
        }
        // The first call makes the adapter hold results itself. Later calls pass the same list
        // again and only trigger a redraw.
        adapter.setItems(results);
    }

    @Override
    public void initLayout() {
        setContentView(R.layout.ivp_common_activity_family_search);
        b().b(R.string.family_search_title);
    }

    @Override
    public void initViews() {
        ListView listView = (ListView) findViewById(R.id.search_result_listView);
        // The empty view shows whenever the adapter count is 0. That includes the time before the
        // first search, when items is still null.
        listView.setEmptyView(findViewById(R.id.empty_search_result_view));
        adapter = new FamilyAdapter();
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
                // position indexes the adapter's items directly, and after a search those items
                // are results.
                FamilyInfo item = adapter.getItemAt(position);
                openFamilyHome(item.familyId);
            }
        });
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void doEvent() {

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater menuInflater = getMenuInflater();
        menuInflater.inflate(R.menu.family_search_activity_menu, menu);
        MenuItem searchItem = menu.findItem(R.id.family_menu_search);
        searchView = (SearchView) MenuItemCompat.getActionView(searchItem);
        // Starts expanded, so the query field is open as soon as the menu appears.
        searchView.setIconified(false);
        // The query field, plate, search button and close button are found by the AppCompat
        // SearchView's internal ids so they can be restyled.
        TextView queryText = (TextView) searchView.findViewById(androidx.appcompat.R.id.search_src_text);
        queryText.setHintTextColor(getResources().getColor(R.color.title_text_hint));
        View searchPlate = searchView.findViewById(androidx.appcompat.R.id.search_plate);
        ImageView searchIcon = (ImageView) searchView.findViewById(androidx.appcompat.R.id.search_button);
        searchIcon.setImageResource(R.drawable.ivp_common_action_search);
        searchPlate.setBackgroundResource(R.drawable.ivp_common_textfield_search_view);
        ImageView closeBtn = (ImageView) searchView.findViewById(androidx.appcompat.R.id.search_close_btn);
        // Resource id 0 removes the close button's background, so only the custom clear image
        // shows.
        closeBtn.setBackgroundResource(0);
        closeBtn.setImageResource(R.drawable.ivp_common_textfield_search_clear);
        searchView.setQueryHint(getString(R.string.family_search_hint));// 设置实例化输入框默认的提示信息
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextChange(String query) {
                // Typing alone does not search; only a submit does.
                return false;
            }

            @Override
            public boolean onQueryTextSubmit(String query) {
                // A null or empty query shows a prompt and returns false, which leaves the event
                // to the SearchView's default handling.
                if (TextUtils.isEmpty(query)) {
                    showToast("请输入关键字");
                    return false;
                }
                searchFamily(query);
                // Returning true marks the submit as handled.
                return true;
            }
        });
        return super.onCreateOptionsMenu(menu);
    }


    /**
     * Adapter over whatever list was passed to setItems. getCount treats a null list as empty, so
     * the adapter works before the first search.
     */
    class FamilyAdapter extends BaseAdapter {

        List<FamilyInfo> items;

        public FamilyAdapter() {
        }

        public FamilyInfo getItemAt(int position) {
            return items.get(position);
        }

        public void setItems(List<FamilyInfo> items) {
            this.items = items;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return items != null ? items.size() : 0;
        }

        @Override
        public Object getItem(int position) {
            return getItemAt(position);
        }

        @Override
        public long getItemId(int position) {
            // The row id is just the position.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            FamilyViewHolder holder;
            // A recycled row already carries its holder in its tag. A new row is inflated and its
            // holder is stored in the tag.
            if (convertView != null) {
                holder = (FamilyViewHolder) convertView.getTag();
            } else {
                holder = new FamilyViewHolder();
                convertView = View.inflate(parent.getContext(), R.layout.ivp_common_item_family_search_item, null);
                holder.levelIcon = (ImageView) convertView.findViewById(R.id.family_level_iv);
                holder.familyIcon = (ImageView) convertView.findViewById(R.id.family_icon_iv);
                holder.nameText = (TextView) convertView.findViewById(R.id.family_name_tv);
                // A TextView runs marquee scrolling only while it is selected, so this lets a long
                // name scroll when the layout asks for a marquee.
                holder.nameText.setSelected(true);
                convertView.setTag(holder);
            }
            holder.nameText.setText(getItemAt(position).familyName);
            // The level picks the matching entry of a level-list drawable; for example,
            // familyLevel 3 selects the item whose range covers 3.
            holder.levelIcon.setImageLevel(getItemAt(position).familyLevel);
            loadImage(holder.familyIcon, getItemAt(position).familyImgUrl);
            holder.familyIcon.setScaleType(ImageView.ScaleType.CENTER_CROP);
            return convertView;
        }
    }
}
