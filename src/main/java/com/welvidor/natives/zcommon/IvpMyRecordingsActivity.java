/*
 * Lists the user's recordings from the server, showing each one's subject, add time and reward,
 * and plays a tapped recording from a local cache. loadRecordings posts the request, and its
 * callback rebuilds both recordings and the parallel songNames array and then calls
 * onLoadFinished. onLoadFinished re-enables loading, stops the list's indicators and stamps the
 * refresh time. Pull-to-refresh and coming to rest at the bottom of the list lead to onRefresh and
 * onLoadMore, which start a request only while canLoad is true. Cached files live under the app's
 * external files directory, in "/voice/<name>.mp3".
 */
package com.welvidor.natives.zcommon;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.welvidor.natives.ivp.R;
import com.welvidor.natives.zcommon.entity.RecordingItem;
import com.welvidor.natives.zcommon.util.ApiParams;
import com.welvidor.natives.zcommon.util.FileDownloader;
import com.welvidor.natives.zcommon.util.FileHelper;
import com.welvidor.natives.zcommon.util.HttpClient;
import com.welvidor.natives.zcommon.util.Logger;
import com.welvidor.natives.ivp.common.widget.XListView;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 我的配音
 */
public class IvpMyRecordingsActivity extends TitleBarActivity implements AbsListView.OnScrollListener, XListView.IXListViewListener {
    private final String TAG = "IvpMyRecordingsActivity";

    private List<RecordingItem> recordings;
    private RecordingAdapter adapter;
    private Context context;
    private File voiceDir; // 语音缓存目录
    /**
     * Set to the recordings index of the last tapped row.
     */
    private int selectedIndex; // 选中第几个item

    /**
     * Kept index-aligned with recordings so that getVoicePath(i) matches recordings.get(i).
     */
    private String[] songNames;

    private final int firstPage = 1;
    private final int pageSize = 20;

    /**
     * Set to 1 by onRefresh and 2 by onLoadMore.
     */
    private int loadMode = 0;
    /**
     * onRefresh resets offset and lastCount to 0, while onLoadMore adds lastCount to offset before
     * zeroing it.
     */
    private int offset = 0;
    private int lastCount = 0;
    private boolean scrolledToBottom = false;
    /**
     * Cleared when a request starts. Set back to true when the request finishes.
     */
    private boolean canLoad = true; // 是否可加载，防止重复请求

    private FileHelper player;

    private XListView listView;

    private void loadRecordings() {
        // The request body is built only from the current userId, passed as a string.
        JSONObject voiceParams = ApiParams.buildUserParams("" + AppConfig.getInstance(context).userId);

        HttpClient.HttpCallback callback = new HttpClient.HttpCallback() {
            @Override
            public int onFailure() {
                onLoadFinished();

                return super.onFailure();
            }

            @Override
            public void onSuccess(JSONObject result) {
                try {
                    String code = result.getString("code");
                    if (code.equals("200")) {
                        // Re-enabled here as soon as a good reply arrives, before parsing starts;
                        // onLoadFinished sets it again.
                        canLoad = true;
                        // The response holds the full list, so it replaces what is shown.
                        recordings.clear();

                        JSONObject data = result.getJSONObject("data");

                        JSONArray allVoice = data.getJSONArray("allVoice");
                        int voiceCount = allVoice.length();

                        // Rebuilt from this response alone, as recordings is.
                        // getVoicePath(i) assumes both lists share indexes.
                        songNames = new String[voiceCount];
                        for (int i = 0; i < voiceCount; i++) {
                            JSONObject voice = allVoice.getJSONObject(i);

                            RecordingItem model = new RecordingItem();

                            model.setSubject(voice.getString("subject"));
                            model.setAddTime(voice.getString("addTime"));
                            model.setAudioUrl(voice.getString("audioUrl"));
                            // getInt throws if reward or audioTime is missing or not numeric,
                            // which ends parsing through the catch below.
                            model.setReward(voice.getInt("reward"));
                            model.setAudioTime(voice.getInt("audioTime"));
                            recordings.add(model);

                            // 取url中最后一个 / 与最后一个 . 之间的字串作为本地文件名
                            String audioUrl = voice.getString("audioUrl");
                            String mark = "/";
                            // Takes the text between the last '/' and the last '.';
                            // ".../a/123.mp3" gives "123". If there is no '.' after the last '/',
                            // substring throws, and the catch below ends the load.
                            String name = audioUrl.substring(audioUrl.lastIndexOf(mark) + 1, audioUrl.lastIndexOf("."));
                            songNames[i] = name;
                            Logger.info(TAG, "mSongPath: " + getVoicePath(i));
                        }
                        adapter.notifyDataSetChanged();
                        Logger.error(TAG, "data=" + data);
                    }

                    // Also reached for codes other than "200", which end the load and leave the
                    // list untouched.
                    onLoadFinished();
                } catch (Exception e) {
                    e.printStackTrace();
                    // Refreshes the list with the items added before the failing entry, since the
                    // clear has already happened.
                    adapter.notifyDataSetChanged();
                    onLoadFinished();
                }
            }

            @Override
            public int onError() {
                onLoadFinished();
                return super.onError();
            }

            @Override
            public void onSessionExpired(JSONObject result) {
                super.onSessionExpired(result);

                onLoadFinished();
                reLogin();
            }

        };

        HttpClient.getInstance(this).post(ApiParams.getUrl(2130), voiceParams.toString(), callback);
    }

    private String getVoicePath(int position) {
        StringBuilder builder = new StringBuilder(128);
        // For example, a directory "/ext" and the name "123" give "/ext/voice/123.mp3".
        builder.append(voiceDir.getAbsolutePath()).append("/voice/").append(songNames[position]).append(".mp3");

        return builder.toString();
    }

    private void stopRefreshing() {
        listView.stopRefresh();
        listView.stopLoadMore();
    }

    @Override
    public void onRefresh() {
        // Skipped while a request is in flight. canLoad is cleared after loadRecordings returns
        // and comes back through the callbacks.
        if (canLoad) {
            loadMode = 1;
            offset = 0;
            lastCount = 0;

            loadRecordings();
            stopRefreshing();

            canLoad = false;
        }
    }

    @Override
    public void onLoadMore() {
        if (canLoad) {
            loadMode = 2;
            // For example, offset 20 and lastCount 20 make offset 40, and lastCount returns to 0.
            offset += lastCount;
            lastCount = 0;

            loadRecordings();

            canLoad = false;
        }
    }

    protected void onLoadFinished() {
        // Every callback path, whether success, failure, error or expired session, ends here, so
        // loading is never left disabled.
        canLoad = true;
        listView.stopRefresh();
        listView.stopLoadMore();

        Calendar calendar = Calendar.getInstance();
        // "HH" is a 24-hour clock, so 14:05 shows as "14:05".
        SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm");
        String time = timeFormat.format(calendar.getTime());
        listView.setRefreshTime(time);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        context = this;

        setContentView(R.layout.ivp_common_recording_lv);

        getTitleBar().setTitle(getResources().getString(R.string.imi_popup_overflow_myrecoding));

        // App-specific external storage is the root for the "/voice/" cache used by getVoicePath.
        voiceDir = context.getExternalFilesDir(null);

        player = new FileHelper();

        loadRecordings();

        listView = (XListView) findViewById(R.id.recording_lv);
        recordings = new ArrayList<RecordingItem>();

        adapter = new RecordingAdapter();

        listView.setPullRefreshEnable(true);
        listView.setXListViewListener(this);
        listView.setOnScrollListener(this);

        // 隐藏“加载更多”按钮
        listView.getFooterView().setVisibility(View.GONE);
        // 为listView设置数据源
        listView.setAdapter(adapter);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // List positions run one ahead of the recordings index, so position 1 is
                // recordings.get(0).
                selectedIndex = position - 1;

                File file = new File(getVoicePath(position - 1));
                // A file already present is played at once. Otherwise it is downloaded to the same
                // path and played when onComplete runs.
                if (file.exists()) {
                    Logger.error("myrecord", "mSongPath=" + getVoicePath(position - 1));
                    player.play(getVoicePath(position - 1), recordings.get(position - 1).getAudioTime());
                } else {
                    Logger.error("myrecord", "voiceList.get(position-1).getAudioUrl()=" + recordings.get(position - 1).getAudioUrl());
                    // Path and duration are captured as finals so the download callback plays the
                    // item tapped now, even if the lists change later.
                    final String path = getVoicePath(position - 1);
                    final int audioTime = recordings.get(position - 1).getAudioTime();
                    FileDownloader.download(context, recordings.get(position - 1).getAudioUrl(), path,
                    false, new FileDownloader.DownloadListener() {
                        @Override
                        public void onComplete() {
                            // 播放下载好的语音
                            player.play(path, audioTime);
                        }
                    });
                }
            }
        });
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Marks the bottom as reached whenever the last item is in view and the list is not empty.
        if ((firstVisibleItem + visibleItemCount) == totalItemCount && totalItemCount > 0)
            scrolledToBottom = true;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // Loads more only when the last row is visible, the bottom flag is set and scrolling has
        // stopped. Clearing the flag makes one scroll trigger one request.
        if (view.getLastVisiblePosition() == (view.getCount() - 1))
            if (scrolledToBottom)
                if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
                    scrolledToBottom = false;
                    onLoadMore();
                }
    }

    class RecordingAdapter extends BaseAdapter {

        public RecordingAdapter() {
        }

        @Override
        public int getCount() {
            return recordings.size();
        }

        @Override
        public Object getItem(int position) {
            // Returns the position itself rather than the RecordingItem, matching getItemId.
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // A new row is inflated only when no recycled view is offered; its TextViews are
            // cached in a ViewHolder tag.
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = LayoutInflater.from(context).inflate(R.layout.ivp_common_recording_lv_item, null);
                holder.titleView = (TextView) convertView.findViewById(R.id.recording_item_title);
                holder.timeView = (TextView) convertView.findViewById(R.id.recording_item_time);
                holder.shareView = (TextView) convertView.findViewById(R.id.recording_item_share);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            holder.titleView.setText(recordings.get(position).getSubject());
            holder.timeView.setText(recordings.get(position).getAddTime());
            // The integer reward is turned into text by concatenating it with "".
            holder.shareView.setText(recordings.get(position).getReward() + "");
            return convertView;
        }

        public final class ViewHolder {
            public TextView titleView;
            public TextView timeView;
            public TextView shareView;
        }
    }

}
