/*
 * Shows a list of activities fetched from the server, where each row is a banner image that opens
 * the activity's page in IvpWebViewActivity when tapped. Loads are started by onReset, pull-down,
 * pull-up or settling a scroll at the bottom. Each load goes through getActFromServer, whose HTTP
 * callback posts the reply string to a Handler. The Handler parses the reply, replaces or appends
 * rows depending on loadMode, and notifies the adapter. canLoad keeps one request in flight at a
 * time, and offset with loadedCount tracks paging between loads.
 */
package com.welvidor.natives.zcommon.pages;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.welvidor.natives.ivp.R;
import com.welvidor.natives.zcommon.AppConfig;
import com.welvidor.natives.zcommon.TitleBarActivity;
import com.welvidor.natives.ivp.common.activity.IvpWebViewActivity;
import com.welvidor.natives.zcommon.image.ImageDisplayListener;
import com.welvidor.natives.zcommon.image.ImageLoader;
import com.welvidor.natives.zcommon.util.ApiParams;
import com.welvidor.natives.zcommon.util.HttpClient;
import com.welvidor.natives.zcommon.util.Logger;
import com.welvidor.natives.ivp.widget.EmptyView;
import com.welvidor.natives.ivp.common.widget.XListView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ActCenterPage extends LinearLayout implements AbsListView.OnScrollListener, PageLifecycle,
        XListView.IXListViewListener {

    private TitleBarActivity host;
    private XListView listView;
    private EmptyView emptyView;
    /** 活动列表 */
    public List<ActivityItem> items;
    public ActivityAdapter adapter;
    private Toast toast = null;
    /**
     * offset is where the next page starts. onLoadMore advances it by loadedCount, the number of
     * rows the previous reply added.
     */
    private int offset = 0;
    /**
     * Allows only one request at a time. It is cleared on send, and any reply or failure sets it
     * again.
     */
    private boolean canLoad = true;
    /**
     * Set by onScroll when the last row is visible and consumed by onScrollStateChanged, so a load
     * starts only once scrolling settles at the bottom.
     */
    private boolean scrolledToBottom = false;
    /**
     * <b>0为正常初始化加载，1为下拉，2为上拉</b>
     */
    private int loadMode = 0;
    private int loadedCount = 0;

    private static final int ACT_CENTER = 1;

    public ActCenterPage(Context context) {
        super(context);
        // The hosting context must be a TitleBarActivity, otherwise this cast throws
        // ClassCastException.
        host = (TitleBarActivity) context;
    }

    public ActCenterPage(Context context, AttributeSet attrs) {
        super(context, attrs);
        host = (TitleBarActivity) context;
    }

    @SuppressLint("NewApi")
    public ActCenterPage(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        host = (TitleBarActivity) context;
    }

    /**
     * Reuses one Toast, so a new message replaces the text on screen instead of queuing another
     * toast.
     */
    private void showToast(String msg) {
        if (toast == null) {
            toast = Toast.makeText(host, msg, Toast.LENGTH_SHORT);
        } else {
            toast.setText(msg);
        }
        toast.show();
    }

    /**
     * Called from onFinishInflate, so the list, empty view, items and adapter all exist before any
     * load. The list shows the empty view whenever the adapter has no rows.
     */
    private void initViews() {
        listView = (XListView) findViewById(R.id.lv_act);
        // 关闭下拉刷新
        listView.setPullRefreshEnable(false);
        listView.setXListViewListener(this);
        emptyView = (EmptyView) findViewById(R.id.empty);
        listView.setEmptyView(emptyView);
        items = new ArrayList<ActivityItem>();
        adapter = new ActivityAdapter();
        listView.setAdapter(adapter);
    }

    /**
     * Ends both the pull-down and load-more indicators and stamps the current time as the list's
     * last refresh time.
     */
    protected void onRequestFinished() {
        listView.stopRefresh();
        listView.stopLoadMore();
        Calendar c = Calendar.getInstance();
        // "HH" is a 24-hour clock, so 14:05 shows as "14:05".
        SimpleDateFormat df = new SimpleDateFormat("HH:mm");
        Date d1 = c.getTime();
        String str1 = df.format(d1);
        listView.setRefreshTime(str1);
    }

    @Override
    public void setLoadingState(boolean isLoading) {
    }

    /**
     * Stops both indicators without updating the refresh time. The handler calls it after every
     * message.
     */
    protected void stopRefreshing() {
        listView.stopRefresh();
        listView.stopLoadMore();
    }

    /**
     * Reads the page's items list directly, so whoever changes that list must call
     * notifyDataSetChanged afterward.
     */
    public class ActivityAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return items == null ? 0 : items.size();
        }

        @Override
        public Object getItem(int position) {
            return items == null ? null : items.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View activityView = null;
            if (position > items.size()) {
                activityView = null;
            } else {
                final ActivityItem item = items.get(position);
                ViewHolder viewHolder = null;
                if (convertView == null) {
                    viewHolder = new ViewHolder();
                    // Inflated with no parent, so the list supplies the row layout params when it
                    // adds the row.
                    activityView = LayoutInflater.from(host).inflate(R.layout.ivp_common_actcenter_item, null);
                    ImageView iconImageView = (ImageView) activityView.findViewById(R.id.iv_act);
                    RelativeLayout.LayoutParams params = (android.widget.RelativeLayout.LayoutParams) iconImageView
                            .getLayoutParams();
                    // The image height keeps a 22:9 shape over the screen width less 8dp of
                    // margin. For example, a 1080-pixel screen at density 3 gives (1080 − 24) × 9
                    // / 22 = 432 pixels. The params are written only when the height differs.
                    float altHeight = (AppConfig.screenWidth - 8 * AppConfig.density) * 9 / 22;
                    if (params.height != (int) altHeight) {
                        params.height = (int) altHeight;
                        iconImageView.setLayoutParams(params);
                    }
                    viewHolder.setImageView(iconImageView);
                    activityView.setTag(viewHolder);
                } else {
                    activityView = convertView;
                    viewHolder = (ViewHolder) convertView.getTag();
                }
                // Runs for new and recycled rows alike, so a recycled row loads the current item's
                // image.
                ImageLoader.displayImage(viewHolder.getImageView(), item.getImgUrl(),
                                 ImageLoader.options,
                                 new ImageDisplayListener(viewHolder.getImageView()));

                // The listeners are set on each bind so they capture the item at this position
                // rather than the one a recycled row showed before.
                viewHolder.getImageView().setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens the in-app web page for the item's url, titled with the activities
                        // string.
                        Intent intent = new Intent(host, IvpWebViewActivity.class);
                        intent.putExtra("actUrl", item.getUrl());
                        intent.putExtra("title",
                                          host.getString(R.string.imi_func_active));
                        host.startActivity(intent);
                    }
                });
                viewHolder.getImageView().setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        Drawable drawable = ((ImageView) v).getDrawable();
                        switch (event.getAction()) {
                        // 按下时加色彩滤镜
                            case MotionEvent.ACTION_DOWN: {
                                // SRC_OVER paints the filter colour over the image while it is
                                // pressed. The filter is cleared on release or cancel.
                                drawable.setColorFilter(ActCenterPage.this.getResources()
                                        .getColor(R.color.ivp_common_avatar_touching_filter),
                                                          PorterDuff.Mode.SRC_OVER);
                                break;
                            }
                            // 放开时归位
                            case MotionEvent.ACTION_UP:
                            case MotionEvent.ACTION_CANCEL: {
                                drawable.setColorFilter(null);
                                break;
                            }
                            default:
                                break;
                        }
                        // Returning false leaves the event unconsumed, so the click listener still
                        // fires.
                        return false;
                    }
                });

            }
            return activityView;
        }

    }

    private class ViewHolder {
        private ImageView imageView;

        public ImageView getImageView() {
            return imageView;
        }

        public void setImageView(ImageView imageView) {
            this.imageView = imageView;
        }

    }

    /**
     * Holds one activity entry parsed from a reply: its image url, page url and tips text.
     */
    public class ActivityItem {
        private String tips;
        private String imgUrl;
        private String url;

        public String getImgUrl() {
            return imgUrl;
        }

        public void setTips(String tips) {
            this.tips = tips;
        }

        public String getUrl() {
            return url;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }

    /**
     * 重置列表数据
     */
    public void resetList() {
        // Clears paging back to a first load but leaves canLoad unchanged, so a request still in
        // flight still blocks the next one.
        if (items != null) {
            items.clear();
        }
        loadMode = 0;
        loadedCount = 0;
        offset = 0;
    }

    @Override
    public void onReset() {
        // After the reset, onLoadMore sets loadMode 2 and offset 0 + 0 = 0. Because items was just
        // cleared, appending the reply fills the list from empty. Pull-load is enabled only around
        // that call and disabled again afterward.
        resetList();

        getXListView().setPullLoadEnable(true);
        onLoadMore();
        getXListView().setPullLoadEnable(false);
    }

    @Override
    public void onIdle() {

    }

    @Override
    public void onRefresh() {
        // For a pull-down, loadMode 1 makes the handler replace the list instead of appending to
        // it.
        if (canLoad) {
            loadMode = 1;
            offset = 0;
            loadedCount = 0;

            getActFromServer();
            // The indicators stop as soon as the request is sent. canLoad is cleared after that,
            // so no second request starts until a reply or failure sets it again.
            stopRefreshing();
            canLoad = false;
        }
    }

    @Override
    public void onLoadMore() {
        // Example: after a first page of 10 rows, loadedCount is 10, so this call moves offset
        // from 0 to 10 and zeroes loadedCount for the next reply.
        if (canLoad) {
            loadMode = 2;
            offset += loadedCount;
            loadedCount = 0;

            getActFromServer();
            canLoad = false;
        }
    }

    public void getActFromServer() {
        // The request body is built from the user id alone. The url comes from ApiParams for id
        // 2001, and the client is set to show its progress indicator.
        emptyView.showLoading();
        JSONObject json = ApiParams.actCenterParams(AppConfig.getUser(host).userId);
        Logger.d("ActCenterPage", "==> getActCenter json:" + json);
        String url = ApiParams.getUrl(2001);
        HttpClient httpClient = HttpClient.getInstance(host).setShowProgress(Boolean.valueOf(true));
        httpClient.post(url, json.toString(),
                                      new HttpClient.ResponseCallback() {
                                          // Only onFailure hides the loading view and ends the
                                          // indicators. The network-error, timeout and error
                                          // callbacks just set canLoad again and defer to the base
                                          // class.
                                          @Override
                                          public int onFailure() {
                                              canLoad = true;
                                              emptyView.hideLoading();
                                              onRequestFinished();
                                              return super.onFailure();
                                          }

                                          @Override
                                          public int onNetworkError() {
                                              canLoad = true;
                                              return super.onNetworkError();
                                          }

                                          @Override
                                          public int onTimeout() {
                                              canLoad = true;
                                              return super.onTimeout();
                                          }

                                          @Override
                                          public int onError() {
                                              canLoad = true;
                                              return super.onError();
                                          }

                                          @Override
                                          public void onSuccess(JSONObject response) {
                                              // The reply goes to the handler as a string, and the
                                              // handler parses and applies it there. An empty
                                              // string goes as what=0, which shows the
                                              // network-error toast.
                                              String data = response.toString();
                                              Logger.d("ActCenterPage", "==> getActCenter Success:" + data);

                                              Message msg = new Message();
                                              if (data != null && data != "") {
                                                  msg.what = ACT_CENTER;
                                                  msg.obj = data;
                                              } else {
                                                  msg.what = 0;
                                              }
                                              handler.sendMessage(msg);
                                              onRequestFinished();
                                          }

                                          @Override
                                          public void onSessionExpired(JSONObject responseObj) {
                                              // After the base handling, the host activity is
                                              // asked to log the user in again.
                                              super.onSessionExpired(responseObj);
                                              host.reLogin();
                                          }
                                      });
    }

    /**
     * Built with the no-argument constructor, so it runs on the looper of the thread that creates
     * the page. stopRefreshing runs after every message, whatever its what value.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    // 请求失败，弹出提示
                    showToast(host.getString(R.string.toast_common_net_error));
                    break;
                case ACT_CENTER:
                    String data = (String) msg.obj;
                    canLoad = true;
                    try {
                        JSONObject jObj = new JSONObject(data);
                        String code = jObj.getString("code");
                        if (code.equals("200")) {
                            // canLoad is set again for every reply, including errors and parse
                            // failures.
                            canLoad = true;
                            JSONObject dataObj = jObj.getJSONObject("data");
                            JSONArray actArray = dataObj.getJSONArray("activities");
                            int length = actArray.length();
                            // loadedCount adds up this reply's rows so the next onLoadMore can
                            // move offset past them.
                            loadedCount += length;

                            // Initial loads (0) and pull-down loads (1) replace the list. Only
                            // pull-up loads (2) append.
                            if (loadMode != 2) {
                                items.clear();
                            }
                            for (int i = 0; i < length; i++) {
                                jObj = actArray.getJSONObject(i);
                                ActivityItem item = new ActivityItem();
                                item.setImgUrl(jObj.getString("imgUrl"));
                                item.setTips(jObj.getString("tips"));
                                item.setUrl(jObj.getString("url"));
                                items.add(item);
                            }

                            // The adapter is notified after every page, including an empty one.
                            adapter.notifyDataSetChanged();

                            // 没有数据的情况
                            if (items.size() == 0) {
                                // Shown only when the whole list is empty after this reply, not
                                // when an appended page comes back empty.
                                emptyView.showMessage(R.string.imi_act_empty);
                            }
                        } else if (code.equals("501") || code.equals("701")) {
                            // 服务器错误
                            showToast(host.getString(R.string.toast_common_server_error));
                        } else if (code.equals("401") || code.equals("10032") || code.equals("10254")) {
                            // session过期，重新登陆
                            showToast(host.getString(R.string.toast_common_session_error));
                            // The session-expiry codes show a toast and also send the host to log
                            // in again.
                            host.reLogin();
                        } else {
                            // 其他情况,抛出服务器返回的错误提示
                            String message = jObj.getString("message");
                            // Any other code shows the server's message field. If that field is
                            // missing, the catch shows the server-error toast instead.
                            showToast(message);
                        }
                    } catch (JSONException e) {
                        Logger.d("ActCenterPage", "[notifyUserActivity] json exception!");
                        e.printStackTrace();
                        showToast(host.getString(R.string.toast_common_server_error));
                    }
                    break;
                default:
                    break;
            }
            stopRefreshing();
        }
    };

    /**
     * 获取ListView
     */
    public XListView getXListView() {
        return listView;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The child views are looked up only after inflation has added them.
        initViews();
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Example: with rows 5 to 9 visible out of 10, 5 + 5 = 10, so the last row is on screen
        // and the flag is set. An empty list never sets it.
        if (firstVisibleItem + visibleItemCount == totalItemCount && totalItemCount > 0) {
            scrolledToBottom = true;
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // A load starts only when the last row is still visible, the flag was set and the list has
        // come to rest. The flag is cleared first so the same settle does not load twice.
        if (view.getLastVisiblePosition() == view.getCount() - 1) {
            if (scrolledToBottom && scrollState == SCROLL_STATE_IDLE) {
                scrolledToBottom = false;
                onLoadMore();
            }
        }
    }
}
