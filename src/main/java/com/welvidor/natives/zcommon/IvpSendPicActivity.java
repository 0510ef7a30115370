/*
 * Shows the signed-in user's photo album as a paged grid of four thumbnails per row, and lets the
 * user pick one to preview full size or share to a room. onCreate wires the views and calls
 * onRefresh, which sends request 2113 for page 1; onLoadMore asks for the current page when
 * scrolling stops on the last row. onFetchResult parses each 2113 reply into photoList, advances
 * page, hands the list to PhotoAdapter and clears the loading flag. The loading flag keeps refresh
 * and load-more from overlapping. Tapping a cell sets selectedIndex; the send button posts request
 * 2114, and a 200 reply closes the screen with RESULT_OK.
 */
package com.welvidor.natives.zcommon;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welvidor.natives.ivp.R;
import com.welvidor.natives.ivp.common.activity.ImageDisplayActivity;
import com.welvidor.natives.ivp.profile.ProfileActivity;
import com.welvidor.natives.zcommon.entity.PhotoInfo;
import com.welvidor.natives.zcommon.image.ImageLoader;
import com.welvidor.natives.zcommon.util.ApiParams;
import com.welvidor.natives.zcommon.util.Analytics;
import com.welvidor.natives.zcommon.util.HttpClient;
import com.welvidor.natives.zcommon.util.Logger;
import com.welvidor.natives.ivp.common.widget.XListView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.image.ImageOptions;

/**
 * 发送配图
 */
public class IvpSendPicActivity extends TitleBarActivity implements View.OnClickListener, AbsListView.OnScrollListener,
        HttpClient.ResponseListener, XListView.IXListViewListener {

    /**
     * The activity itself, set by initFields and used as the context for HTTP and AppConfig calls.
     */
    private Context context;
    private LayoutInflater inflater;

    private LinearLayout emptyLayout;
    private TextView emptyText;
    private XListView listView;
    private Button previewButton;
    private Button sendButton;

    /**
     * Taken from the launching intent's "roomId" extra and passed only to the share request.
     */
    private String roomId;
    /**
     * Starts as the intent's "uid" extra (0 if absent), but onRefresh and onLoadMore replace it
     * with AppConfig's userId. It is used as the album owner, the sharer and the profile to open.
     */
    private int uid;

    private PhotoAdapter adapter;

    /**
     * Every photo loaded so far, pages appended in arrival order; a cell's global index
     * position*4+column is its index here. A page-1 reply empties it first.
     */
    private List<PhotoInfo> photoList = new ArrayList<>();

    /**
     * Next page to request: reset to 1 by onRefresh and incremented only when a reply brings at
     * least one photo.
     */
    private int page = 1;
    /**
     * Set by onScroll once the last item is visible, and consumed by onScrollStateChanged to fire
     * one load-more.
     */
    private boolean scrolledToEnd = false;
    /**
     * True from the moment a list request is sent until resetLoading runs.
     */
    private boolean loading;

    /**
     * Index into photoList used by preview and send; stays 0, the first photo, until a cell is
     * tapped, and returns to 0 whenever a row is rebound.
     */
    private int selectedIndex = 0;
    /**
     * Selection markers of every row view the adapter has bound, without duplicates, so a tap can
     * hide all but one.
     */
    private ArrayList<ImageView> selectViews = new ArrayList<>();

    /**
     * The reply comes back through onFetchResult with msg.what 2113.
     */
    private void loadPhotoList(int publicId, int page) {
        JSONObject actJson = ApiParams.photoListParams(publicId, page);
        String param = actJson.toString();
        HttpClient.with(context, this).request(2113, param, 0, null);
    }

    /**
     * Adds one PhotoInfo per array element even when an element or key is missing; the exception
     * is only printed and the partly filled object is still added, so the list always grows by
     * jsonArray.length().
     */
    private void parsePhotos(List<PhotoInfo> list, JSONArray jsonArray) {
        for (int i = 0; i < jsonArray.length(); i++) {
            PhotoInfo photoInfo = new PhotoInfo();
            JSONObject jsonObject;
            try {
                jsonObject = jsonArray.getJSONObject(i);
                photoInfo.setPhotoId(jsonObject.getInt("photoId"));
                photoInfo.setSmallImgUrl(jsonObject.getString("smallImgUrl"));
                photoInfo.setBigImgUrl(jsonObject.getString("bigImgUrl"));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            list.add(photoInfo);
        }
    }

    /**
     * Must run before setContentView and before any adapter row is built, since both fields are
     * read there.
     */
    private void initFields() {
        context = this;
        inflater = getLayoutInflater();
    }

    /**
     * Thumbnails are loaded at 100x100 through the xUtils image options.
     */
    public void loadImage(ImageView imageView, String url) {
        ImageOptions imageOptions = new ImageOptions.Builder().setSize(100, 100).build();
        ImageLoader.display(imageView, url, imageOptions);
    }

    /**
     * Ignored while a request is pending; otherwise restarts at page 1. The old list stays on
     * screen until the page-1 reply clears it.
     */
    @Override
    public void onRefresh() {
        Logger.info("IvpSendPicActivity", "==> onRefresh()");
        if (loading) {
            return;
        }
        loading = true;
        page = 1;
        uid = AppConfig.getInstance(context).userId;
        loadPhotoList(uid, page);
    }

    @Override
    public void onLoadMore() {
        // Requests page as it stands, which already points past the last loaded page because
        // onFetchResult increments it; after page 1 loads, page is 2.
        if (!loading) {
            loading = true;
            uid = AppConfig.getInstance(context).userId;
            loadPhotoList(uid, page);
        }
    }

    /**
     * Ends both the pull-to-refresh and load-more animations and stamps the current time in HH:mm
     * form, such as 09:30, as the last refresh time.
     */
    protected void resetLoading() {
        loading = false;
        listView.stopRefresh();
        listView.stopLoadMore();
        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
        Date date = calendar.getTime();
        String string = sdf.format(date);
        listView.setRefreshTime(string);
    }

    /**
     * Reports success to the caller with an empty result intent; used after a successful share.
     */
    public void closeWithResult() {
        setResult(RESULT_OK, new Intent());
        super.finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A RESULT_OK reply for request code 2421 reloads the album from page 1.
        if (requestCode == 2421 && resultCode == RESULT_OK) {
            Logger.info("IvpSendPicActivity", "==> Login success process");
            onRefresh();
        }
    }

    /**
     * Each list row holds four photos, so row position p shows photos 4p to 4p+3.
     */
    public class PhotoAdapter extends BaseAdapter {

        /**
         * The adapter's own copy, replaced wholesale by setPhotos.
         */
        List<PhotoInfo> photos = new ArrayList<>();

        /**
         * A null list leaves the current contents and display unchanged.
         */
        public void setPhotos(List<PhotoInfo> list) {
            if (list != null) {
                photos.clear();
                photos.addAll(list);
                Logger.info("IvpSendPicActivity", "after add view , mList.size: " + photos.size());
                notifyDataSetChanged();
            }
        }

        @Override
        public int getCount() {
            // Integer division plus one: 9 photos give 3 rows (4, 4, 1); 8 photos give 3 rows with
            // all four cells of the last hidden; 0 photos give 1 row of hidden cells.
            return photos.size() / 4 + 1;
        }

        @Override
        public Object getItem(int curItem) {
            return photos.get(curItem);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            Logger.info("IvpSendPicActivity", "position: " + position);
            Logger.info("IvpSendPicActivity", "convertView: " + convertView);
            PhotoInfo info0 = null;
            PhotoInfo info1 = null;
            PhotoInfo info2 = null;
            PhotoInfo info3 = null;

            // Slots past the end stay null and their cells are hidden; with 9 photos, row 2 covers
            // indexes 8 to 11 and only index 8 exists.
            if (photos.size() > position * 4) {
                info0 = photos.get(position * 4);
            }
            if (photos.size() > position * 4 + 1) {
                info1 = photos.get(position * 4 + 1);
            }
            if (photos.size() > position * 4 + 2) {
                info2 = photos.get(position * 4 + 2);
            }
            if (photos.size() > position * 4 + 3) {
                info3 = photos.get(position * 4 + 3);
            }

            // Binding any row hides every marker and puts the selection back on the first photo,
            // so scrolling or reloading drops what the user picked.
            if (!selectViews.isEmpty()) {
                for (ImageView iv : selectViews) {
                    iv.setVisibility(View.INVISIBLE);
                }
                selectedIndex = 0;
            }

            PhotoViewHolder holder;
            // A new row view is inflated with its holder as tag; a recycled one brings its holder
            // back through the tag.
            if (convertView == null) {
                holder = new PhotoViewHolder();
                convertView = createItemView(holder);
            } else {
                holder = (PhotoViewHolder) convertView.getTag();
            }

            // Registers this row's markers before binding so later taps can hide them.
            addSelectViews(holder);

            if (info0 != null) {
                holder.photoView0.setVisibility(View.VISIBLE);
                String url0 = info0.getSmallImgUrl();
                loadImage(holder.photoView0, url0);
                bindSelectClick(position * 4, holder.photoView0, holder.selectView0);
            } else {
                // INVISIBLE keeps the cell's space, so the remaining photos stay in their columns.
                holder.photoView0.setVisibility(View.INVISIBLE);
            }

            if (info1 != null) {
                holder.photoView1.setVisibility(View.VISIBLE);
                String url1 = info1.getSmallImgUrl();
                loadImage(holder.photoView1, url1);
                bindSelectClick(position * 4 + 1, holder.photoView1, holder.selectView1);
            } else {
                holder.photoView1.setVisibility(View.INVISIBLE);
            }

            if (info2 != null) {
                holder.photoView2.setVisibility(View.VISIBLE);
                String url2 = info2.getSmallImgUrl();
                loadImage(holder.photoView2, url2);
                bindSelectClick(position * 4 + 2, holder.photoView2, holder.selectView2);
            } else {
                holder.photoView2.setVisibility(View.INVISIBLE);
            }

            if (info3 != null) {
                holder.photoView3.setVisibility(View.VISIBLE);
                String url3 = info3.getSmallImgUrl();
                loadImage(holder.photoView3, url3);
                bindSelectClick(position * 4 + 3, holder.photoView3, holder.selectView3);
            } else {
                holder.photoView3.setVisibility(View.INVISIBLE);
            }

            return convertView;
        }

        /**
         * The row is inflated without a parent; the holder keeps its four photo cells and four
         * markers in column order and is stored as the view's tag.
         */
        private View createItemView(PhotoViewHolder holder) {
            View convertView = inflater.inflate(R.layout.ivp_common_send_pic_item_layout, null);

            holder.photoView0 = (ImageView) convertView.findViewById(R.id.iv_pic_0);
            holder.photoView1 = (ImageView) convertView.findViewById(R.id.iv_pic_1);
            holder.photoView2 = (ImageView) convertView.findViewById(R.id.iv_pic_2);
            holder.photoView3 = (ImageView) convertView.findViewById(R.id.iv_pic_3);

            holder.selectView0 = (ImageView) convertView.findViewById(R.id.iv_select_0);
            holder.selectView1 = (ImageView) convertView.findViewById(R.id.iv_select_1);
            holder.selectView2 = (ImageView) convertView.findViewById(R.id.iv_select_2);
            holder.selectView3 = (ImageView) convertView.findViewById(R.id.iv_select_3);

            convertView.setTag(holder);
            return convertView;
        }

        /**
         * The photo cell's tag holds its own marker; a tap shows that marker, hides every other
         * tracked one and records curPosition as selectedIndex. Rebinding replaces the listener,
         * so a recycled cell reports the index of the photo it now shows.
         */
        private void bindSelectClick(final int curPosition, ImageView photoView, ImageView selectView) {
            photoView.setTag(selectView);
            photoView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ImageView curSelectIv = (ImageView) v.getTag();
                    for (ImageView iv : selectViews) {
                        if (iv == curSelectIv) {
                            iv.setVisibility(View.VISIBLE);
                            selectedIndex = curPosition;
                            Logger.info("IvpSendPicActivity", "mCurSelectId: " + selectedIndex);
                        } else {
                            iv.setVisibility(View.INVISIBLE);
                        }
                    }
                }
            });
        }

        /**
         * Each marker is added only once, so the list grows by at most four per inflated row view,
         * not per bind.
         */
        private void addSelectViews(PhotoViewHolder holder) {
            if (!selectViews.contains(holder.selectView0)) {
                selectViews.add(holder.selectView0);
            }
            if (!selectViews.contains(holder.selectView1)) {
                selectViews.add(holder.selectView1);
            }
            if (!selectViews.contains(holder.selectView2)) {
                selectViews.add(holder.selectView2);
            }
            if (!selectViews.contains(holder.selectView3)) {
                selectViews.add(holder.selectView3);
            }
            Logger.info("IvpSendPicActivity", "mSelectList.size: " + selectViews.size());
        }

    }

    /**
     * While the album is empty only the empty-state text responds: it opens the user's profile
     * with id and nickname and closes this screen. With photos, preview opens the selected photo's
     * large image under the "photo" key and send shares the selected photo.
     */
    @Override
    public void onClick(View v) {
        int vId = v.getId();
        if (photoList.isEmpty()) {
            if (vId == R.id.tv_empty_1) {
                Analytics.trackCustomEvent(this, "ivp_hostinfo_cli_zone");
                Intent intent = new Intent(this, ProfileActivity.class);
                intent.putExtra("userId", uid);
                intent.putExtra("nickName", AppConfig.getInstance(this.context).nickName);
                startActivity(intent);
                finish();
            }
        } else if (vId == R.id.btn_preview_pic) {
            Intent previewIntent = new Intent(this.context, ImageDisplayActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("photo", photoList.get(selectedIndex).getBigImgUrl());
            previewIntent.putExtras(bundle);
            this.startActivity(previewIntent);

        } else if (vId == R.id.btn_send_pic) {
            Logger.info("IvpSendPicActivity", "000 uid: " + uid);
            Logger.info("IvpSendPicActivity", "000 roomId: " + roomId);
            Logger.info("IvpSendPicActivity", "000 photoId: " + photoList.get(selectedIndex).getPhotoId());

            // The reply arrives in onFetchResult with msg.what 2114.
            JSONObject json = ApiParams.sharePhotoParams(uid, roomId, photoList.get(selectedIndex).getPhotoId());
            String param = json.toString();
            HttpClient.with(this.context, this).request(2114, param, 0, null);
        }

    }

    /**
     * The list must exist with its adapter set before onRefresh, because the reply path calls
     * resetLoading and setPhotos on them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initFields();
        setContentView(R.layout.ivp_common_activity_send_pic);

        roomId = getIntent().getStringExtra("roomId");
        uid = getIntent().getIntExtra("uid", 0);

        emptyLayout = (LinearLayout) findViewById(R.id.rl_empty_pic);
        emptyText = (TextView) findViewById(R.id.tv_empty_1);
        listView = (XListView) findViewById(R.id.xl_send_pics);
        previewButton = (Button) findViewById(R.id.btn_preview_pic);
        sendButton = (Button) findViewById(R.id.btn_send_pic);

        emptyText.setOnClickListener(this);
        previewButton.setOnClickListener(this);
        sendButton.setOnClickListener(this);

        listView.setPullRefreshEnable(true);
        listView.setOnScrollListener(this);
        listView.setXListViewListener(this);
        // onFetchResult turns load-more on once page 1 brings 20 or more photos.
        listView.setPullLoadEnable(false); // 第一页不能出现加载更多

        adapter = new PhotoAdapter();
        listView.setAdapter(adapter);

        onRefresh();
    }

    /**
     * Views of one row: four photo cells and the selection marker over each, in column order.
     */
    static class PhotoViewHolder {
        public ImageView photoView0 = null;
        public ImageView photoView1 = null;
        public ImageView photoView2 = null;
        public ImageView photoView3 = null;
        public ImageView selectView0 = null;
        public ImageView selectView1 = null;
        public ImageView selectView2 = null;
        public ImageView selectView3 = null;
    }


    /**
     * Replies carry a JSON body with a numeric code. On 200, a 2113 reply loads a page of photos
     * and a 2114 reply closes the screen; on any other code a failed share shows a toast, a failed
     * list load ends loading, and codes 401 and 10032 also show a session-error toast.
     */
    @Override
    public void onFetchResult(Message msg) {
        // A what of 0 carries no response; it only ends the pending load.
        if (msg == null || msg.what == 0) {
            resetLoading();
            return;
        }
        try {
            JSONObject object = new JSONObject(msg.obj.toString());
            int code = object.getInt("code");
            if (code == 200) {
                if (msg.what == 2113) {
                    JSONObject data = object.getJSONObject("data");
                    JSONArray jsonArray = data.getJSONArray("photoList");
                    Logger.info("IvpSendPicActivity", "jsonArray: " + jsonArray);
                    // A page-1 reply, from the first load or a refresh, replaces the list.
                    if (page == 1) {
                        photoList.clear();
                    }
                    if (jsonArray.length() > 0) {
                        // A first page of fewer than 20 photos leaves load-more off.
                        if (page == 1 && jsonArray.length() >= 20) {
                            listView.setPullLoadEnable(true);
                        }

                        // Advanced before parsing, so the next onLoadMore asks for the following
                        // page; an empty later page leaves page unchanged and the same page is
                        // requested again.
                        page++;
                        parsePhotos(photoList, jsonArray);
                        adapter.setPhotos(photoList);
                    } else if (page == 1) {
                        adapter.setPhotos(photoList);
                        emptyLayout.setVisibility(View.VISIBLE);
                        emptyText.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
                    }
                    // Runs for every 2113 reply with code 200, with or without photos.
                    resetLoading();
                } else if (msg.what == 2114) {
                    closeWithResult();
                }
            } else {
                Logger.info("IvpSendPicActivity", "http failed code = " + code);
                if (msg.what == 2114) {
                    showToast(getString(R.string.imi_send_pic_failed));
                } else if (msg.what == 2113) {
                    resetLoading();
                }

                if (code == 401 || code == 10032) {
                    showToast(getString(R.string.toast_common_session_error));
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Marks the end once the last visible item is the last item in the list.
        if (totalItemCount > 0 && firstVisibleItem + visibleItemCount == totalItemCount) {
            scrolledToEnd = true;
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // Load-more fires only when scrolling comes to rest with the last item visible and
        // onScroll has seen the end; clearing the flag makes one stop send one request.
        if (view.getLastVisiblePosition() == (view.getCount() - 1) && scrolledToEnd) {
            if (scrollState == SCROLL_STATE_IDLE) {
                scrolledToEnd = false;
                onLoadMore();
            }
        }
    }
}
