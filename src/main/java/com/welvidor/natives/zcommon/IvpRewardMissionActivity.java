/*
 * Shows a paged list of reward tasks from a server and marks each one as not downloaded,
 * downloaded or installed by checking it against the APK files in a download directory and the
 * non-system installed packages. onResume scans the local apps first and then refreshes. loadData
 * posts a page request, appends the parsed MissionApp items to rewardList and advances the page.
 * It then calls refreshAppStatus, which recomputes the statuses and hands the list to the adapter,
 * and onLoaded2 stops the list's refresh and load-more indicators. Scrolling to the bottom
 * triggers onLoadMore, which the loadingMore flag guards, and pausing or stopping resets the page
 * to 1 and empties the list.
 */
package com.welvidor.natives.zcommon;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;

import com.welvidor.natives.ivp.R;
import com.welvidor.natives.zcommon.adapter.MissionAdapter;
import com.welvidor.natives.zcommon.util.ApiParams;
import com.welvidor.natives.zcommon.util.AppUtils;
import com.welvidor.natives.zcommon.util.HttpClient;
import com.welvidor.natives.zcommon.util.Logger;
import com.welvidor.natives.zcommon.util.PrefsStore;
import com.welvidor.natives.zcommon.entity.AppItem;
import com.welvidor.natives.zcommon.entity.MissionApp;
import com.welvidor.natives.ivp.widget.EmptyView;
import com.welvidor.natives.ivp.common.widget.XListView;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class IvpRewardMissionActivity extends TitleBarActivity implements
        AbsListView.OnScrollListener, XListView.IXListViewListener {
    private Context context;
    private MissionAdapter adapter;
    private XListView listView;
    private EmptyView emptyView;

    /** 服务器获得的app任务列表 */
    private ArrayList<MissionApp> rewardList;
    /** 本地已下载的apk及已安装的app列表 */
    private ArrayList<AppItem> localApps = new ArrayList<AppItem>();

    /** 列表是否已滚动到底部 */
    private boolean reachedBottom = false;
    /** 当前是否正在加载更多数据 */
    private boolean loadingMore = false;

    /**
     * 1-based page number sent with each request. It advances only after a page that returned
     * items, and onRefresh, onPause and onStop reset it to 1.
     */
    private int page = 1;
    private final int pageSize = 7;
    private ApiParams requestHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.context = this;
        setContentView(R.layout.ivp_common_activity_reward_mission);
        initViews();
    }

    /**
     * Resets paging and hands the emptied list to the adapter so old rows disappear; onResume then
     * reloads from page 1.
     */
    @Override
    protected void onPause() {
        super.onPause();

        page = 1;
        if (rewardList != null && !rewardList.isEmpty()) {
            Logger.debug("IvpRewardMissionActivity", "onStop is run ,  clear mRewardArray");
            rewardList.clear();
            adapter.setData(rewardList);
        }
    }

    /**
     * Repeats the onPause reset; the isEmpty check makes it do nothing when onPause has already
     * cleared the list.
     */
    @Override
    protected void onStop() {
        super.onStop();
        page = 1;
        if (rewardList != null && !rewardList.isEmpty()) {
            Logger.debug("IvpRewardMissionActivity", "onStop is run ,  clear mRewardArray");
            rewardList.clear();
            adapter.setData(rewardList);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        setTitle(R.string.imi_popup_overflow_award);
        // The scan runs before onRefresh so that refreshAppStatus, called when the response
        // arrives, compares against a fresh localApps.
        scanLocalApps();
        onRefresh();
    }

    /**
     * refresh only decides whether the footer is shown on success; both refresh and load-more use
     * the current page value.
     */
    private void loadData(final boolean refresh) {
        emptyView.showLoading();
        Logger.debug("IvpRewardMissionActivity", "current mPage： " + page);
        JSONObject params = ApiParams.buildListParams(context, AppConfig.getInstance(context).userId + "",
                page);
        // Failure shows the empty message and still calls onLoaded2, so loadingMore and the list
        // indicators are reset.
        HttpClient.getInstance(this).post(ApiParams.getUrl(2136), params.toString(),
                new HttpClient.HttpCallback() {

                    @Override
                    public int onFailure() {
                        Logger.error("IvpRewardMissionActivity", "==> getAdListFailed*****: ");
                        emptyView.showMessage(R.string.ivp_zero_score_alert);
                        onLoaded2();
                        return super.onFailure();
                    }

                    @Override
                    public void onSuccess(JSONObject response) {
                        if (refresh)
                            listView.getFooterView().setVisibility(View.VISIBLE);
                        Logger.error("IvpRewardMissionActivity", "score wall Success:" + response.toString());
                        try {
                            JSONArray array;
                            // Only a code of "200" is processed; with any other code the response
                            // is ignored and onLoaded2 is not called from this path.
                            if (response.getString("code").equals("200")) {
                                PrefsStore.putString("pubKey", response.getJSONObject("data").optString("pubKey"), context);

                                // appsList holds JSON text rather than an array, so it is parsed a
                                // second time.
                                array = new JSONArray(response.getJSONObject("data").getString("appsList"));
                                Logger.debug("IvpRewardMissionActivity", "scoreArray.length()= " + array.length());
                                // When the adapter has no rows and the page holds 7 or more
                                // entries, pull-up loading is enabled; a shorter first page leaves
                                // the setting unchanged.
                                if (adapter.getCount() == 0 && array.length() >= 7) {
                                    listView.setPullLoadEnable(true);
                                }

                                if (array.length() > 0) {
                                    for (int i = 0; i < array.length(); i++) {
                                        // getInt and getString throw on a missing key, which jumps
                                        // to the catch block: items already added from this page
                                        // stay in rewardList, but page is not advanced.
                                        JSONObject jsonObject = array.getJSONObject(i);

                                        MissionApp itemEntity = new MissionApp();
                                        itemEntity.setAppId(jsonObject.getInt("appId") + "");
                                        itemEntity.setApkUrl(jsonObject.getString("apkUrl"));
                                        itemEntity.setAppCoins(jsonObject.getInt("appCoins") + "");
                                        itemEntity.setAppDesc(jsonObject.getString("appDesc"));
                                        itemEntity.setAppIcon(jsonObject.getString("appIcon") + "");
                                        itemEntity.setAppName(jsonObject.getString("appName"));
                                        itemEntity.setPackageName(jsonObject.getString("appPkgName"));
                                        itemEntity.setStatus(jsonObject.getInt("appStatus"));

                                        // New items are appended to rewardList and never replace
                                        // it; the list starts empty again only after onRefresh, onPause
                                        // or onStop clears it.
                                        rewardList.add(itemEntity);
                                    }

                                    for (int i = 0; i < rewardList.size(); i++) {
                                        Logger.debug("IvpRewardMissionActivity",
                                                "服务器取出的值：" + rewardList.get(i).getStatus()
                                                        + "     i=" + i);
                                    }
                                    // Advancing here means the next loadData asks for the
                                    // following page; an empty page leaves page unchanged.
                                    page++;
                                    listView.getFooterView().setVisibility(
                                            View.GONE);
                                } else if (page == 1) {
                                    listView.getFooterView().setVisibility(View.GONE);
                                    listView.getFooterView().setVisibility(View.GONE);
                                    emptyView.showMessage(R.string.ivp_zero_score_alert);
                                }

                                // Runs for every "200" response, including empty ones, so statuses
                                // always reflect the latest local scan.
                                refreshAppStatus();

                                onLoaded2();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            onLoaded2();
                        }
                    }
                });
    }

    /**
     * Compares the text after the last dot, ignoring case: "Game.APK" gives "APK", which matches.
     * A name with no dot is compared whole.
     */
    private boolean isApkFile(String fileName) {
        return fileName.substring(fileName.lastIndexOf(".") + 1,
                fileName.length()).toLowerCase().equals("apk");
    }

    private void initViews() {
        listView = (XListView) findViewById(R.id.lv_Follow);
        listView.setPullRefreshEnable(true);
        listView.setXListViewListener(this);
        listView.setOnScrollListener(this);
        emptyView = (EmptyView) findViewById(R.id.empty);
        listView.setEmptyView(emptyView);
        rewardList = new ArrayList<MissionApp>();
        adapter = new MissionAdapter(this);
        listView.setAdapter(adapter);
    }

    /** 扫描下载目录中的apk及本地已安装的appList */
    private void scanLocalApps() {
        // Rebuilds the list from scratch on each resume so removed apps or files drop out.
        if (localApps != null && localApps.size() > 0) {
            localApps.clear();
        }

        List<String> localApks = new ArrayList<String>();

        File downloadFile = AppUtils.getDownloadDir(context);
        // Returning here leaves localApps empty and skips the installed-package scan, so every
        // mission's status becomes 0 on the next refresh.
        if (downloadFile == null) {
            showToast(R.string.toast_sdcard_error);
            return;
        }
        Logger.debug("IvpRewardMissionActivity",
                "133 downloadFile path is : " + downloadFile.getAbsolutePath());
        File[] files = downloadFile.listFiles();
        for (int i = 0; i < files.length; i++) {
            File file = files[i];
            if (isApkFile(file.getPath())) {
                localApks.add(file.getPath());
            }
        }

        // Keeps only the name after the last "/", e.g. "/dl/game.apk" becomes "game.apk". These
        // items carry a file name, while the items from installed packages carry a package name.
        for (int i = 0; i < localApks.size(); i++) {
            AppItem item = new AppItem();
            item.setFileName(localApks.get(i).toString()
                    .substring(
                            localApks.get(i).toString().lastIndexOf("/") + 1,
                            localApks.get(i).toString().length()));
            localApps.add(item);
        }

        List<PackageInfo> packages = getPackageManager()
                .getInstalledPackages(0);
        for (int i = 0; i < packages.size(); i++) {
            PackageInfo packageInfo = packages.get(i);
            AppItem item = new AppItem();
            item.setPackageName(packageInfo.packageName);
            // Only packages without FLAG_SYSTEM are added, so built-in apps never count as
            // installed missions.
            if ((packageInfo.applicationInfo.flags & android.content.pm.ApplicationInfo.FLAG_SYSTEM) == 0) {// 如果非系统应用，则添加至appList
                localApps.add(item);
            }
        }
    }

    /**
     * For each mission, every local item is checked. A matching package name means installed, and
     * an apkUrl whose last path segment equals a local file name means downloaded (a URL ending in
     * /game.apk matches a local game.apk).
     */
    private void refreshAppStatus() {// 更新app的3种状态
        for (int i = 0; i < rewardList.size(); i++) {
            boolean isInstalled = false;
            boolean isDownloaded = false;
            for (int m = 0; m < localApps.size(); m++) {
                if ((localApps.get(m)).getPackageName().equals(
                        rewardList.get(i).getPackageName())) {
                    isInstalled = true;
                }

                if (((rewardList.get(i)).getApkUrl().toString()
                        .substring(
                                (rewardList.get(i)).getApkUrl().toString()
                                        .lastIndexOf("/") + 1,
                                (rewardList.get(i)).getApkUrl().toString().length()))
                        .toString().equals((localApps.get(m)).getFileName().toString())) {
                    isDownloaded = true;
                }
            }
            // Installed takes priority over downloaded. For an installed app, a server status of 2
            // or more is kept and anything lower becomes 2. Apps that are not installed get 1 or 0
            // no matter what the server sent.
            if (isInstalled) {
                Logger.debug("IvpRewardMissionActivity", "第" + i + "个 app is installed,status is : "
                        + (rewardList.get(i)).getStatus());
                if ((rewardList.get(i)).getStatus() < 2) {// 如果是未安装,服务器返回的状态，则改为已安装
                    (rewardList.get(i)).setStatus(2);
                }
            } else if (isDownloaded) {
                    (rewardList.get(i)).setStatus(1);
            } else {
                (rewardList.get(i)).setStatus(0);
            }
        }

        for (int i = 0; i < rewardList.size(); i++) {
            Logger.error("IvpRewardMissionActivity", "main" + "\t" + "name="
                    + (rewardList.get(i)).getAppName() + "   " + "main "
                    + "appstatus=" + (rewardList.get(i)).getStatus());
        }

        // Passes the same rewardList instance that later pages keep appending to.
        adapter.setData(rewardList);
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem,
            int visibleItemCount, int totalItemCount) {
        // Marks that the last row is on screen; only onScrollStateChanged clears the mark.
        if (firstVisibleItem + visibleItemCount == totalItemCount
                && totalItemCount > 0) {
            reachedBottom = true;
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // Loads more only once scrolling has stopped with the last row visible. Clearing
        // reachedBottom first means one idle event starts at most one load.
        if (view.getLastVisiblePosition() == (view.getCount() - 1)
                && reachedBottom && scrollState == SCROLL_STATE_IDLE) {
            reachedBottom = false;
            onLoadMore();
        }
    }

    @Override
    public void onRefresh() {
        Logger.debug("IvpRewardMissionActivity", "==> onRefresh(), doGetList");
        // Clears the list and restarts at page 1 before the request; unlike onLoadMore, this path
        // does not check or set loadingMore.
        page = 1;
        rewardList.clear();
        loadData(true);
    }

    @Override
    public void onLoadMore() {
        // Blocks overlapping page requests until onLoaded2 clears the flag.
        if (!loadingMore) {
            loadingMore = true;
            Logger.debug("IvpRewardMissionActivity", "==> onLoadMore(), doGetList");
            loadData(false);
        }
    }

    /**
     * Called after every handled response and after failures. It clears loadingMore, stops both
     * list animations and stamps the refresh time as HH:mm, e.g. "14:05".
     */
    protected void onLoaded2() {
        Logger.debug("IvpRewardMissionActivity", "==> onLoaded()");
        loadingMore = false;

        listView.stopRefresh();
        listView.stopLoadMore();
        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
        Date d1 = calendar.getTime();
        String str = sdf.format(d1);
        listView.setRefreshTime(str);
    }
}
