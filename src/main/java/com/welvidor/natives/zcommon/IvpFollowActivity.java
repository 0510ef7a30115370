/*
 * Shows a paged, pull-to-refresh list of either fans or followed users for the uid passed in the
 * intent; the type extra chooses which, and 0 means fans. onRefresh and onLoadMore set the load
 * mode and offset, then call requestList. The response text travels through handler to
 * handleListResponse, which replaces or extends follows and refreshes the adapter. canLoad stops a
 * new request from starting until the earlier one's outcome is handled. onResume reloads from the
 * start when the list is empty or the signed-in uid has changed, and scrolling to the end and
 * stopping also calls onLoadMore.
 */
package com.welvidor.natives.zcommon;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;

import com.welvidor.natives.ivp.R;
import com.welvidor.natives.zcommon.adapter.FollowAdapter;
import com.welvidor.natives.zcommon.entity.FollowUser;
import com.welvidor.natives.zcommon.util.ApiParams;
import com.welvidor.natives.zcommon.util.HttpClient;
import com.welvidor.natives.zcommon.util.Logger;
import com.welvidor.natives.ivp.widget.EmptyView;
import com.welvidor.natives.zcommon.widget.XListView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 功 能：关/粉丝
 */
public class IvpFollowActivity extends TitleBarActivity implements AbsListView.OnScrollListener, XListView.XListViewListener {

    private XListView listView;
    private FollowAdapter adapter;

    /**
     * Shared with the adapter, so it is only cleared and added to in place, never replaced.
     */
    private List<FollowUser> follows;

    private int userId;
    /**
     * 0 loads fans and any other value loads followed users. The same value also picks the title
     * and the empty-list text.
     */
    private int type;

    /**
     * The signed-in uid at the last reload. onResume forces a reload when the current uid differs
     * from it.
     */
    private int lastUserId;

    private final int pageStart = 1;
    private final int pageSize = 20;
    /**
     * onRefresh sets this to 1 and onLoadMore sets it to 2. handleListResponse clears follows
     * first unless the mode is 2.
     */
    private int loadMode = 0;
    /**
     * The offset sent to the server. It is 0 on refresh and grows by the size of the last page on
     * each load more, so full pages give 0, then 20, then 40.
     */
    private int offset = 0;
    /**
     * Number of entries in the last page received. onLoadMore adds it to offset and then resets it
     * to 0.
     */
    private int lastCount = 0;

    /**
     * 空布局
     */
    private EmptyView emptyView;

    /**
     * Set in onScroll when the last row comes into view, and consumed in onScrollStateChanged.
     */
    private boolean atBottom = false;
    /**
     * Blocks overlapping requests. It is set false when a request starts and set true again when
     * the request's response, failure or session expiry is handled.
     */
    private boolean canLoad = true;

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    String result = (String) msg.obj;
                    Logger.info("IvpFollowActivity",
                            "attention list: result = " + result);
                    handleListResponse(result);
                    break;
                default:
                    break;
            }
            // Every handled message, what 0 included, allows loading again and stops the header
            // and footer spinners.
            canLoad = true;
            stopRefreshing();
        }
    };

    private void handleListResponse(String result) {
        try {
            JSONObject json = new JSONObject(result);
            String code = json.getString("code");
            if (code.equals("200")) {
                canLoad = true;
                // The fansList value is read with getString and parsed into an array. The same key
                // is read whether fans or followed users were requested.
                JSONArray data = new JSONArray(json.getJSONObject("data").getString("fansList"));
                lastCount = data.length();
                // A full page of 20 means more may follow, so pull-to-load is turned on. A shorter
                // page, for example 7 entries, turns it off.
                if (lastCount == 20) {
                    listView.setPullLoadEnable(true);
                } else {
                    listView.setPullLoadEnable(false);
                }

                // A refresh replaces the list, while load more adds to it.
                if (loadMode != 2) {
                    follows.clear();
                }

                for (int j = 0; j < data.length(); j++) {
                    JSONObject obj = data.getJSONObject(j);
                    int uid = obj.getInt("uid");
                    boolean isAdd = false;
                    // Skips any uid that is already listed, so repeated entries across pages are
                    // shown once. The check scans the whole list for each new entry.
                    for (int k = 0; k < follows.size(); k++) {
                        if (follows.get(k).getUid() == uid) {
                            isAdd = true;
                            break;
                        }
                    }
                    if (!isAdd) {
                        FollowUser follow = new FollowUser();
                        follow.setUid(uid);
                        follow.setImageUrl(obj.getString("imageUrl"));
                        follow.setIsAuthentication(obj.getInt("isAuthentication"));
                        follow.setIsFollowed(obj.getInt("isFollowed"));
                        follow.setLevel(obj.getInt("level"));
                        follow.setRichLevel(obj.getInt("richLevel"));
                        follow.setVip(obj.getInt("vip"));
                        follow.setNickName(obj.getString("nickName"));
                        follows.add(follow);
                    }
                }
                adapter.notifyDataSetChanged();
                // The empty text, chosen by type, appears only when nothing at all is listed.
                if (follows.size() == 0) {
                    if (type == 0) {
                        emptyView.showEmpty(R.string.imi_fans_empty_tip);
                    } else {
                        emptyView.showEmpty(R.string.imi_focus_empty_tip);
                    }
                }
            } else if (code.equals("501") || code.equals("701")) {
                showToast(getString(R.string.toast_common_server_error));
            } else if (code.equals("401") || code.equals("10032")) {
                showToast(getString(R.string.toast_common_session_error));
                handleSessionExpired();
            } else {
                showToast(json.getString("message"));
            }
        } catch (JSONException e) {
            Logger.debug("IvpFollowActivity", "[notifyUserActivity] json exception!");
            e.printStackTrace();
        }
    }

    private void initList() {
        Bundle bundle = this.getIntent().getExtras();
        if (bundle != null) {
            // Without extras, userId and type stay 0, so the fans list for uid 0 is requested.
            userId = bundle.getInt("uid");
            type = bundle.getInt("type");
        }

        if (type == 0) {
            setTitle(getString(R.string.imi_follow_title_fans));
        } else {
            setTitle(getString(R.string.imi_follow_title_attention));
        }

        follows = new ArrayList<FollowUser>();
        adapter = new FollowAdapter(this, follows, AppConfig.getUserInfo(this).uid);
        listView.setPullRefreshEnable(true);
        listView.setXListViewListener(this);
        listView.setOnScrollListener(this);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
                Intent lIntent = new Intent(IvpFollowActivity.this, IvpProfileActivity.class);
                Bundle bundle = new Bundle();
                // The clicked position is one past the follows index, so position 1 opens
                // follows[0].
                bundle.putInt("uid", follows.get(arg2 - 1).getUid());
                bundle.putString("nickname", follows.get(arg2 - 1).getNickName());
                bundle.putInt("authenticated", follows.get(arg2 - 1).getIsAuthentication());
                lIntent.putExtras(bundle);
                startActivity(lIntent);
            }
        });
        emptyView = (EmptyView) findViewById(R.id.empty);
        listView.setEmptyView(emptyView);
    }

    private void requestList() {
        // Hides any empty message while the request is running.
        emptyView.reset();
        JSONObject json = ApiParams.buildFollowListParams(lastUserId, userId, type, offset, pageSize);
        HttpClient client = HttpClient.getInstance(this);
        client.post(ApiParams.getUrl(1017), json.toString(), new HttpClient.HttpCallback() {

            // A failure does not go through handler, so this callback allows loading again itself
            // and stops the spinners through updateRefreshTime.
            @Override
            public int onFailure() {
                emptyView.reset();
                canLoad = true;
                updateRefreshTime();
                showToast(getString(R.string.toast_common_net_error));
                return super.onFailure();
            }

            @Override
            public void onSuccess(JSONObject json) {
                String response = json.toString();
                Message msg = new Message();
                if (TextUtils.isEmpty(response)) {
                    msg.what = 0;
                    handler.sendMessage(msg);
                } else {
                    msg.what = 1;
                    msg.obj = response;
                    handler.sendMessage(msg);
                }
                // The refresh time is stamped on every response, even one whose code is later
                // rejected.
                updateRefreshTime();
            }

            @Override
            public void onSessionExpired(JSONObject response) {
                super.onSessionExpired(response);
                handleSessionExpired();
                // Session expiry also skips handler, so canLoad is reset here.
                canLoad = true;
                updateRefreshTime();
            }
        });
    }

    private void stopRefreshing() {
        listView.stopRefresh();
        listView.stopLoadMore();
    }

    @Override
    public void onRefresh() {
        if (canLoad) {
            loadMode = 1;
            offset = 0;
            lastCount = 0;
            requestList();
            // The header spinner stops right after the request is issued rather than when the
            // response arrives.
            stopRefreshing();
            // canLoad is cleared after requestList returns, and the handler sets it back to true
            // once the response is processed.
            canLoad = false;
        }
    }

    @Override
    public void onLoadMore() {
        if (canLoad) {
            loadMode = 2;
            // Moves past the rows of the previous page. lastCount is zeroed so the same page is
            // never added to offset twice.
            offset += lastCount;
            lastCount = 0;
            requestList();
            canLoad = false;
        }
    }

    /**
     * Stops both spinners and stamps the current time as the list's last refresh time.
     */
    protected void updateRefreshTime() {
        listView.stopRefresh();
        listView.stopLoadMore();
        Calendar calendar = Calendar.getInstance();
        // "HH" is a 24-hour clock, so 14:05 shows as "14:05".
        SimpleDateFormat sdfTime = new SimpleDateFormat("HH:mm");
        Date date = calendar.getTime();
        listView.setRefreshTime(sdfTime.format(date));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ivp_common_activity_follow);
        listView = (XListView) findViewById(R.id.lv_Follow);
        initList();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads from offset 0 on first show, when the list is empty, or after a different user
        // has signed in. Otherwise the current list is kept.
        if (follows.size() == 0 || lastUserId != AppConfig.getUserInfo(this).uid) {
            lastUserId = AppConfig.getUserInfo(this).uid;
            loadMode = 0;
            offset = 0;
            lastCount = 0;
            // Goes through onLoadMore, so canLoad still guards this request and it runs in
            // load-more mode.
            onLoadMore();
            // Pull-to-load stays off until a full page arrives and handleListResponse turns it on.
            listView.setPullLoadEnable(false);
        }
    }

    @Override
    public void onScroll(AbsListView view, int first, int visible, int total) {
        // For example, first 10 plus visible 10 equals total 20, so the last row is in view. A
        // total of 0 is ignored.
        if (first + visible == total && total > 0) {
            atBottom = true;
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int status) {
        if (view.getLastVisiblePosition() == view.getCount() - 1) {
            // Loads the next page only when scrolling stops with the last row visible. atBottom is
            // cleared so that one scroll triggers only one load.
            if (atBottom && status == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
                atBottom = false;
                onLoadMore();
            }
        }
    }

}
