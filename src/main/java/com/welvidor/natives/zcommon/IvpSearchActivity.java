/*
 * Runs a search screen: the user types a query, it is posted to a search endpoint, and the
 * returned hosts are shown two per row in a list. Both the keyboard submit and the search button
 * call search(). The HTTP callback hands results to the handler as message 0 (error) or 1 (JSON
 * text). For a non-empty result, the handler parses into the scratch list hosts, copies it into
 * the adapter and clears it. onCreate must look up listView and emptyView before initSearchBar
 * attaches the adapter. Tapping a host either shows a not-live toast and opens the host, or enters
 * the room.
 */
package com.welvidor.natives.zcommon;

import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.SearchView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welvidor.natives.ivp.R;
import app.media.ImageLoadCallback;
import com.welvidor.natives.zcommon.image.ImageLoader;
import com.welvidor.natives.zcommon.util.ApiParams;
import com.welvidor.natives.zcommon.util.HttpClient;
import com.welvidor.natives.zcommon.util.Logger;
import com.welvidor.natives.zcommon.entity.HostInfo;
import com.welvidor.natives.ivp.widget.EmptyView;
import com.welvidor.natives.zcommon.widget.XListView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 搜索页面
 */
public class IvpSearchActivity extends TitleBarActivity implements SearchView.OnQueryTextListener, View.OnClickListener {
    private SearchView searchView;
    private Button searchButton;
    private XListView listView;
    private EmptyView emptyView;
    private HostAdapter adapter;
    private Context context;
    private int screenWidth;
    private int screenHeight;
    private float density;
    private float imageHeight;

    /**
     * Scratch buffer for one response: parseHosts fills it, adapter.setHosts copies it, and it is
     * cleared right after, so it is empty between responses; the adapter keeps its own list under
     * the same name.
     */
    List<HostInfo> hosts = new ArrayList<HostInfo>();
    /**
     * Only the first onResume schedules the keyboard; every later resume moves focus to the search
     * button instead.
     */
    private boolean firstResume = true;

    // Opens the search page; it reads no intent extras.
    public static void start(Context context) {
        context.startActivity(new Intent(context, IvpSearchActivity.class));
    }

    /**
     * Created as a field initializer while the activity is built, so it handles messages on the
     * main thread; what 0 means network error, what 1 carries the response JSON as a String in
     * obj.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    showToast(getString(R.string.toast_common_net_error));
                    break;
                case 1:
                    String json = (String) msg.obj;
                    try {
                        JSONObject jo = new JSONObject(json);
                        String code = jo.getString("code");
                        // Routes on the string code: "200" reads data.searchedList, "201",
                        // "501"/"701" and "401"/"10032" show fixed toasts (the last also calls
                        // reLogin), and any other code shows the server's message field; a
                        // JSONException is only printed, leaving the list as it was.
                        if (code.equals("200")) {
                            JSONArray ja = jo.getJSONObject("data").getJSONArray("searchedList");
                            if (ja.length() > 0) {
                                // Clearing hosts right after setHosts is safe because setHosts
                                // copies with addAll; e.g. 5 parsed hosts leave the adapter with 5
                                // entries (3 rows) and the scratch list empty.
                                parseHosts(hosts, ja);
                                adapter.setHosts(hosts);
                                hosts.clear();
                            } else {
                                // An empty searchedList clears the previous results before showing
                                // the empty message, so old rows never stay under a new query.
                                adapter.clearHosts();
                                emptyView.showEmpty(R.string.imi_search_empty);
                            }
                        } else if (code.equals("201")) {
                            showToast(getString(R.string.toast_old_psw_error));
                        } else if (code.equals("501") || code.equals("701")) {
                            showToast(getString(R.string.toast_common_server_error));
                        } else if (code.equals("401")
                                || code.equals("10032")) {
                            showToast(getString(R.string.toast_common_session_error));
                            reLogin();
                        } else {
                            showToast(jo.getString("message"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Required keys are read with getString/getInt, which throw on a missing or mistyped key; the
     * catch sits inside the loop, so that element is still appended with only the fields set
     * before the failure, and parsing goes on. Optional keys use optString/optInt and default to
     * "" and 0. isLive is stored as text so callers compare it with "1".
     */
    private void parseHosts(List<HostInfo> hosts, JSONArray ja) {
        for (int i = 0; i < ja.length(); i++) {
            HostInfo host = new HostInfo();
            try {
                JSONObject jo = ja.getJSONObject(i);
                host.setImgUrl(jo.getString("imgUrl"));
                host.setLevel(jo.getInt("level"));
                host.setUid(jo.getString("uid"));
                host.setRoomId(jo.getString("roomId"));
                host.setNickName(jo.getString("nickName"));
                host.setLiveStatus(Integer.toString(jo.getInt("isLive")));
                host.setRoomPeople(jo.getInt("roomPeople"));
                host.setCity(jo.getString("city"));
                host.setTag(jo.optString("tag"));
                host.setRoomType(jo.optInt("roomType"));
                host.setMediaUrl(jo.optString("mediaUrl"));
                host.setTitle(jo.optString("title"));
                Logger.debug("IvpSearchActivity", String.format("==> Add: |%s|lv%d|%s|%s|%d|%s|%s|", host.getNickName(),
                        host.getLevel(), host.getUid(), host.getImgUrl(), host.getRoomPeople(), host.getCity(),
                        host.getTag()));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            hosts.add(host);
        }
    }

    /**
     * Builds request parameters from the stored user id and the query, shows the loading state,
     * and posts to the URL for id 2000. Failure and success both go through the handler rather
     * than touching the list. A session expiry calls reLogin directly and sends no message.
     */
    private void search(String queryStr) {
        JSONObject json = ApiParams.searchParams(AppConfig.getInstance(context).userId, queryStr);
        Logger.debug("IvpSearchActivity", "actJson = " + json);
        emptyView.showLoading();
        HttpClient.getInstance(this).post(ApiParams.getUrl(2000), json.toString(),
                new HttpClient.HttpCallback() {
                    @Override
                    public int onFailure() {
                        emptyView.hideLoading();
                        Message msg = new Message();
                        msg.what = 0;
                        handler.sendMessage(msg);
                        return super.onFailure();
                    }

                    @Override
                    public void onSuccess(JSONObject json) {
                        String result = json.toString();
                        Message msg = new Message();
                        // An empty body is reported as message 0, the same as a network failure,
                        // so the user sees the network error toast.
                        if (TextUtils.isEmpty(result)) {
                            msg.what = 0;
                        } else {
                            msg.what = 1;
                            msg.obj = result;
                        }
                        handler.sendMessage(msg);
                    }

                    @Override
                    public void onSessionExpired(JSONObject json) {
                        super.onSessionExpired(json);
                        reLogin();
                    }
                });
    }

    /**
     * Load screen metrics
     */
    private void initDisplay() {
        loadScreenMetrics();
    }

    /**
     * Load screen metrics
     */
    private void loadScreenMetrics() {
        DisplayMetrics dm = getResources().getDisplayMetrics();
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;
        density = dm.density;
        // 计算gallery中的图片高度
        imageHeight = (screenWidth - 12 * density) / 2 * 2 / 3f;
    }

    /**
     * Inflates the custom action-bar view and wires the button and query listeners, then restyles
     * the SearchView's inner text, plate and close button through their appcompat ids. It also
     * configures the list: both pull gestures off, the adapter, and the empty view. listView and
     * emptyView must already be assigned, which is why onCreate looks them up first.
     */
    private void initSearchBar() {
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View v = inflater.inflate(R.layout.ivp_common_actionbar_custom_search, null);
        getSupportActionBar().setCustomView(v, new ActionBar.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.MATCH_PARENT));
        searchButton = (Button) v.findViewById(R.id.btn_search);
        searchButton.setOnClickListener(this);

        searchView = (SearchView) v.findViewById(R.id.search_view);
        searchView.setIconifiedByDefault(true);
        // Iconified by default, but expanded at once so the text field is visible and editable
        // when the page opens.
        searchView.setIconified(false);
        searchView.a();
        searchView.setOnQueryTextListener(this);
        TextView searchText = (TextView) searchView.findViewById(androidx.appcompat.R.id.search_src_text);
        searchText.setHintTextColor(getResources().getColor(R.color.title_text_hint));
        View plate = searchView.findViewById(androidx.appcompat.R.id.search_plate);
        plate.setBackgroundResource(R.drawable.ivp_common_textfield_search_view);
        ImageView closeBtn = (ImageView) searchView.findViewById(androidx.appcompat.R.id.search_close_btn);
        // Resource id 0 removes the close button's default background so only the custom clear
        // image shows.
        closeBtn.setBackgroundResource(0);
        closeBtn.setImageResource(R.drawable.ivp_common_textfield_search_clear);

        searchView.setQueryHint(getString(R.string.imi_search_hint));

        listView.setPullLoadEnable(false);
        listView.setPullRefreshEnable(false);
        adapter = new HostAdapter();
        listView.setAdapter(adapter);
        listView.setEmptyView(emptyView);
    }

    private void showKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(
                Context.INPUT_METHOD_SERVICE);
        // Targets whatever view holds focus; it is run 200 ms after the first resume.
        imm.showSoftInput(getCurrentFocus(), InputMethodManager.SHOW_IMPLICIT);
    }

    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(
                Context.INPUT_METHOD_SERVICE);
        // getCurrentFocus() must not be null here; both callers move focus to the search button
        // first, so a focused view supplies the window token.
        imm.hideSoftInputFromWindow(getCurrentFocus().getApplicationWindowToken(),
                InputMethodManager.HIDE_NOT_ALWAYS);
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        Logger.info("IvpSearchActivity", "onQueryTextSubmit:" + query);
        // Only an untrimmed empty check, unlike the button path, which trims: a query of spaces is
        // searched here but ignored by the button. Returning false leaves the SearchView's default
        // submit handling in place.
        if (query != null && !query.equals("")) {
            searchButton.requestFocusFromTouch();
            hideKeyboard();
            search(query);
        }
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        Logger.info("IvpSearchActivity", "onQueryTextChange:" + newText);
        return false;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_search) {
            // trim() never returns null, so the emptiness test is what filters; the query is read
            // and trimmed again for the search call.
            String queryStr = searchView.getQuery().toString().trim();
            if (queryStr != null && !queryStr.equals("")) {
                v.requestFocusFromTouch();
                hideKeyboard();
                search(searchView.getQuery().toString().trim());
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the findViewById calls, and context must be assigned
        // before any search, since search reads AppConfig through it.
        setContentView(R.layout.ivp_common_activity_search);
        setTitle("");
        listView = (XListView) findViewById(R.id.list_view);
        emptyView = (EmptyView) findViewById(R.id.empty);
        context = this;

        initSearchBar();
        // Runs after initSearchBar but before any row can be bound, so imageHeight is ready when
        // getView first calls fitAvatarHeight.
        initDisplay();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (firstResume) {
            firstResume = false;
            // The delay keeps the keyboard request from running in the same pass as onResume.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    showKeyboard();
                }
            }, 200);
        } else {
            searchButton.requestFocusFromTouch();
        }
    }

    /**
     * Each list row holds two hosts, left and right, taken from this adapter's own list; the
     * activity's list is only a source for setHosts.
     */
    class HostAdapter extends BaseAdapter {
        List<HostInfo> hosts = new ArrayList<HostInfo>();

        public HostAdapter() {
        }

        /**
         * 调整头像控件的高度 根据Gallery中图片的高度为准，宽度为屏幕宽度的一半
         */
        private void fitAvatarHeight(ImageView avatar) {
            // Casting truncates imageHeight, e.g. 348.7 becomes 348. Layout params are written
            // only when the height differs, so recycled views already at the right height are not
            // laid out again.
            ViewGroup.LayoutParams params = avatar.getLayoutParams();
            if (params.height != (int) imageHeight) {
                params.height = (int) imageHeight;
                avatar.setLayoutParams(params);
            }
        }

        private void bindHost(RelativeLayout hostRL, HostInfo host, ImageView avatar) {
            // Visibility is set back to VISIBLE because getView hides the right half of a recycled
            // row that had no right host.
            hostRL.setVisibility(View.VISIBLE);
            fitAvatarHeight(avatar);

            HostTag tag = new HostTag();
            tag.avatar = avatar;
            tag.avatarUrl = host.getLiveStatus();
            tag.roomId = host.getRoomId();
            tag.nickname = host.getNickName();
            tag.host = host;
            // Each bind stores a HostTag on the layout, and the listeners read the host from the
            // view's tag rather than a captured variable, so they always use the host bound last.
            hostRL.setTag(tag);
            hostRL.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    HostTag tag = (HostTag) view.getTag();
                    hostClick(tag.host);
                }
            });
            hostRL.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    HostTag tag = (HostTag) view.getTag();
                    Drawable d = tag.avatar.getDrawable();
                    if (d != null) {
                        // Tints the avatar drawable while the finger is down and clears the tint
                        // on up or cancel; returning false lets the click listener still fire.
                        switch (motionEvent.getAction()) {
                            case MotionEvent.ACTION_DOWN:
                                d.setColorFilter(getResources().getColor(
                                                R.color.ivp_common_avatar_touching_filter),
                                        PorterDuff.Mode.SRC_OVER);
                                break;
                            case MotionEvent.ACTION_UP:
                                d.setColorFilter(null);
                                break;
                            case MotionEvent.ACTION_CANCEL:
                                d.setColorFilter(null);
                                break;
                        }
                    }
                    return false;
                }
            });
        }

        /**
         * 处理点击事件
         */
        private void hostClick(HostInfo host) {
            Logger.debug("IvpSearchActivity", "==> Host Clicked: |" + host.getLiveStatus() + "|" + host.getUid() + "|");
            // 如果未开播并且不是手机直播
            if (!host.getLiveStatus().equals("1") && host.getRoomType() != 9) {
                String msg = getResources().getString(R.string.toast_host_not_live, host
                        .getNickName());
                showToast(msg);

                int rid = Integer.parseInt(host.getRoomId());
                openHost(rid, host.getNickName());
                return;
            }

            enterRoom(host.getRoomType(), host.getUid(), Integer.parseInt(host.getRoomId()), host.getTitle(),
                    host.getMediaUrl(), host.getRoomPeople());
        }

        /**
         * 清空搜索内容
         */
        public void clearHosts() {
            hosts.clear();
            notifyDataSetChanged();
        }

        /**
         * 在搜索到内容之后，刷新列表
         *
         * @param newHosts 主播列表
         */
        public void setHosts(List<HostInfo> newHosts) {
            // A null list is ignored and the current rows stay; otherwise the contents are
            // replaced, not appended.
            if (newHosts != null) {
                hosts.clear();
                hosts.addAll(newHosts);
                notifyDataSetChanged();
            }
        }

        @Override
        public int getCount() {
            // Rounds up so an odd count still gets a last row: 5 hosts give 3 rows, 4 give 2, 0
            // give 0.
            return (hosts.size() + 1) / 2;
        }

        @Override
        public Object getItem(int position) {
            // Returns only the left host of the row; the right one is reached only inside getView.
            return hosts.get(position * 2);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            Logger.info("IvpSearchActivity", "getView: ||pos=" + position + "|listsize=" + hosts.size());
            ViewHolder holder = null;
            HostInfo hleft = null;
            HostInfo hright = null;
            // Row p holds indexes 2p and 2p+1; with 5 hosts, row 2 gets index 4 on the left and no
            // right host. For any position below getCount the left host exists.
            if (hosts.size() > position * 2) {
                hleft = hosts.get(position * 2);
            }
            if (hosts.size() > position * 2 + 1) {
                hright = hosts.get(position * 2 + 1);
            }
            // A new row inflates the layout once and caches its subviews in a ViewHolder; a
            // recycled row reuses that holder from the tag.
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = LayoutInflater.from(context).inflate(
                        R.layout.ivp_common_hall_item_layout, null);
                holder.leftAvatar = (ImageView) convertView
                        .findViewById(R.id.host_left_avatar_url);
                holder.leftNick = (TextView) convertView.findViewById(R.id.host_left_nick);
                holder.leftRoomId = (TextView) convertView
                        .findViewById(R.id.host_left_room_id);
                holder.leftLayout = (RelativeLayout) convertView
                        .findViewById(R.id.rl_host_left);
                holder.leftRuiliTag = (ImageView) convertView
                        .findViewById(R.id.host_left_tag_ruili);
                holder.leftMobileLiveTag = (ImageView) convertView
                        .findViewById(R.id.host_left_tag_mobile_live);

                holder.rightAvatar = (ImageView) convertView
                        .findViewById(R.id.host_right_avatar_url);
                holder.rightNick = (TextView) convertView.findViewById(R.id.host_right_nick);
                holder.rightRoomId = (TextView) convertView
                        .findViewById(R.id.host_right_room_id);
                holder.rightLayout = (RelativeLayout) convertView
                        .findViewById(R.id.rl_host_right);
                holder.rightRuiliTag = (ImageView) convertView
                        .findViewById(R.id.host_right_tag_ruili);
                holder.rightMobileLiveTag = (ImageView) convertView
                        .findViewById(R.id.host_right_tag_mobile_live);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            if (hleft != null) {
                bindHost(holder.leftLayout, hleft, holder.leftAvatar);
                String leftAvatarUrl = hleft.getImgUrl();
                // An empty URL clears the drawable so a recycled row does not keep showing the
                // previous host's avatar.
                if (!leftAvatarUrl.equals(null) && !leftAvatarUrl.equals("")) {
                    holder.leftAvatar.setVisibility(View.VISIBLE);
                    ImageLoader.load(holder.leftAvatar, leftAvatarUrl,
                            ImageLoader.DEFAULT_OPTIONS, new ImageLoadCallback(holder.leftAvatar));
                } else {
                    holder.leftAvatar.setImageDrawable(null);
                }
                if (hleft.isRuili()) {
                    holder.leftRuiliTag.setVisibility(View.VISIBLE);
                } else {
                    holder.leftRuiliTag.setVisibility(View.INVISIBLE);
                }
                if (hleft.getRoomType() == 9) {
                    holder.leftMobileLiveTag.setVisibility(View.VISIBLE);
                } else {
                    holder.leftMobileLiveTag.setVisibility(View.INVISIBLE);
                }

                holder.leftNick.setText(hleft.getNickName());
                // The second text shows the viewer count when liveStatus is "1", otherwise the
                // rest-tip string.
                holder.leftRoomId.setText(hleft.getLiveStatus().equals("1") ? Integer.toString
                        (hleft
                                .getRoomPeople()) : getResources()
                        .getString(R.string.imi_hall_host_rest_tip));
            }
            if (hright != null) {
                bindHost(holder.rightLayout, hright, holder.rightAvatar);
                String rightAvatarUrl = hright.getImgUrl();
                if (!rightAvatarUrl.equals(null) && !rightAvatarUrl.equals("")) {
                    holder.rightAvatar.setVisibility(View.VISIBLE);
                    ImageLoader.load(holder.rightAvatar, rightAvatarUrl,
                            ImageLoader.DEFAULT_OPTIONS, new ImageLoadCallback(holder.rightAvatar));
                } else {
                    holder.rightAvatar.setImageDrawable(null);
                }
                if (hright.isRuili()) {
                    holder.rightRuiliTag.setVisibility(View.VISIBLE);
                } else {
                    holder.rightRuiliTag.setVisibility(View.INVISIBLE);
                }
                if (hright.getRoomType() == 9) {
                    holder.rightMobileLiveTag.setVisibility(View.VISIBLE);
                } else {
                    holder.rightMobileLiveTag.setVisibility(View.INVISIBLE);
                }

                holder.rightNick.setText(hright.getNickName());
                holder.rightRoomId.setText(hright.getLiveStatus().equals("1") ? Integer.toString
                        (hright
                                .getRoomPeople()) : getResources().getString(R.string
                        .imi_hall_host_rest_tip));
            } else {
                // INVISIBLE rather than GONE keeps the right half's space in the row layout.
                holder.rightLayout.setVisibility(View.INVISIBLE);
            }

            return convertView;
        }
    }

    /**
     * Caches one row's subviews, one set for each half, so getView avoids repeated findViewById on
     * recycled rows.
     */
    static class ViewHolder {
        public ImageView leftAvatar = null;
        public TextView leftNick;
        public TextView leftRoomId;
        public RelativeLayout leftLayout;
        public ImageView leftRuiliTag;
        public ImageView leftMobileLiveTag;
        public ImageView rightAvatar = null;
        public TextView rightNick;
        public TextView rightRoomId;
        public RelativeLayout rightLayout;
        public ImageView rightRuiliTag;
        public ImageView rightMobileLiveTag;
    }

    /**
     * Attached to each half's layout by bindHost; the click and touch listeners read only avatar
     * and host from it.
     */
    static class HostTag {
        public ImageView avatar;
        public String avatarUrl;
        public String roomId;
        public String nickname;
        public HostInfo host;
    }
}
