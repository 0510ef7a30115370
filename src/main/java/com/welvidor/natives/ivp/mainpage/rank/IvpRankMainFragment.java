/*
 * Shows the rank page. It fetches a rank tab page from the network and hands it to a
 * RankMultAdapter, which renders rank items in a RecyclerView, and it drives pull-to-refresh and a
 * loading or empty view. A refresh sets pendingRefresh and reloads using the adapter's current
 * rank type. Once that response is applied, it is posted in a RankRefreshEvent so other
 * subscribers can show the same data. It also takes RankPageHeightEvent, trims the reported height
 * by an amount that depends on the rank type, and forwards it to the adapter. It turns on an
 * immersive status bar with dark font only while the fragment is visible and its view exists.
 */
package com.welvidor.natives.ivp.mainpage.rank;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.welvidor.natives.zcommon.IvpSearchActivity;
import com.welvidor.natives.ivp.R;
import com.welvidor.natives.ivp.common.bean.event.MainPageRefreshEvent;
import com.welvidor.natives.ivp.common.bean.mainpage.RankTabPageResponse;
import com.welvidor.natives.ivp.common.widget.ImRefreshHeader;
import com.welvidor.natives.ivp.mainpage.rank.adapter.RankMultAdapter;
import com.welvidor.natives.ivp.widget.EmptyView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.trello.rxlifecycle3.android.FragmentEvent;

import id.ApiUrls;

import java.util.HashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import lb.ImmersionBar;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import tb.DebugLog;
import tb.LogUtil;
import tb.StatusBarUtil;

import ue.RankPageHeightEvent;
import ue.RankRefreshEvent;

import ve.RankItem;

import xc.BaseFragment;

import xg.RefreshLayout;

import cd.RxNetwork;
import hd.RequestFactory;
import com.welvidor.natives.ivp.common.http.subscriber.ApiSubscriber;
import en.EventBus;

public class IvpRankMainFragment extends BaseFragment implements View.OnClickListener {
    private static final String TAG = "IvpRankMainFragment";
    /**
     * Rank type codes passed to ApiUrls.getRankParams and read back from the adapter;
     * RANK_TYPE_ONE is also the fallback whenever no adapter exists yet.
     */
    public static final int RANK_TYPE_ONE = 1;
    public static final int RANK_TYPE_TWO = 2;
    public static final int RANK_TYPE_THREE = 3;
    public static final int RANK_TYPE_FOUR = 4;
    public static final int RANK_TYPE_FIVE = 5;
    @BindView(R.id.title_layout)
    public ConstraintLayout mClTitle;
    @BindView(R.id.srl_home_rank)
    public SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.recycler)
    public RecyclerView recyclerView;
    private RankTabPageResponse response;
    private RankMultAdapter adapter;
    private EmptyView emptyView;
    /**
     * Passed to the adapter's constructor in initView; a copy-on-write list tolerates iteration
     * while it is being replaced.
     */
    private CopyOnWriteArrayList<RankItem> items;
    /**
     * Set only by requestRefresh and cleared only by postRefreshEvent, so the first load from
     * lazyLoad never posts a RankRefreshEvent.
     */
    private boolean pendingRefresh;

    public IvpRankMainFragment() {
        pendingRefresh = false;
        items = new CopyOnWriteArrayList<>();
    }

    @Override
    public int getLayoutId() {
        return R.layout.ivp_fragment_new_rank;
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public void lazyLoad() {
        super.lazyLoad();
        // emptyView is created in initView, so this requires initView to have run first; the
        // loading state is cleared by finishRefreshing on both success and error.
        emptyView.showLoading();
        loadRankData();
    }

    @Override
    public void initView(View rootView) {
        super.initData();
        emptyView = (EmptyView) LayoutInflater.from(mContext).inflate(R.layout.ivp_common_empty_view,
                (ViewGroup) rootView, false);
        // 根据屏幕高度和标题栏高度设置emptyView的高度
        int titleHeight = StatusBarUtil.getScreenHeight(mContext) - StatusBarUtil.getNavigationBarHeight(mContext);
        int screenWidth = StatusBarUtil.getScreenWidth(mContext);
        int liveHeight = mContext.getResources().getDimensionPixelOffset(R.dimen.imi_live_tab_height);
        int tabHeight = mContext.getResources().getDimensionPixelOffset(R.dimen.imi_tab_height);
        int statusHeight = StatusBarUtil.getStatusBarHeight(mContext);
        // Worked example: screen 2340, navigation bar 130, live tab 120, status bar 80, tab 150
        // gives 2210 - 120 - 80 - 150 = 1860 px of height for the empty view.
        StatusBarUtil.setViewSize(emptyView, screenWidth, titleHeight - liveHeight
                - statusHeight - tabHeight);

        // The adapter owns the current rank type, which loadRankData and postRefreshEvent read
        // back on each request.
        adapter = new RankMultAdapter(getChildFragmentManager(), items);
        adapter.setEmptyView(emptyView);
        recyclerView.setAdapter(adapter);

        rootView.findViewById(R.id.iv_rank_search).setOnClickListener(this);

        mRefreshLayout.setRefreshHeader(new ImRefreshHeader(mContext));
        // Pull-to-refresh goes through requestRefresh, so a pulled reload also broadcasts its
        // response.
        mRefreshLayout.setOnRefreshListener(this::onPullRefresh);
    }

    public void requestRefresh() {
        pendingRefresh = true;
        loadRankData();
    }

    /**
     * 下拉刷新的回调函数。
     *
     * @param layout mRefreshLayout
     */
    private void onPullRefresh(RefreshLayout layout) {
        requestRefresh();
    }

    private void finishRefreshing() {
        if (mRefreshLayout != null) {
            mRefreshLayout.finishRefresh();
        }
        emptyView.hideLoading();
    }

    private void applyResponse() {
        adapter.setPageResponse(response);
        // Reloads whichever rank type the adapter currently has selected, passing true where the
        // tab fragment passes false.
        adapter.loadRankData(adapter.getRankType(), true);

        // Posting after the adapter update means subscribers get the same response the main list
        // now shows; nothing is posted unless pendingRefresh is set.
        postRefreshEvent();
    }

    private void loadRankData() {
        // Before initView has built the adapter, the request falls back to RANK_TYPE_ONE.
        int currentRankType = adapter == null ? RANK_TYPE_ONE : adapter.getRankType();
        HashMap<String, Object> params = ApiUrls.getRankParams(currentRankType);
        // bindUntilEvent(DESTROY_VIEW) ends the request with the view, so the callbacks below,
        // which touch emptyView and the adapter, are not delivered after the view is destroyed.
        RxNetwork.getInstance().request(RequestFactory.create(params, 2370).compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW)))
                .subscribe(new ApiSubscriber<RankTabPageResponse>() {
                    @Override
                    public void onNext(RankTabPageResponse response) {
                        finishRefreshing();
                        IvpRankMainFragment.this.response = response;
                        applyResponse();
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        // On failure the previous response stays applied and pendingRefresh stays
                        // set, so the next successful load still posts the refresh event.
                        finishRefreshing();
                    }
                });
    }

    private void postRefreshEvent() {
        if (pendingRefresh) {
            pendingRefresh = false;
            RankRefreshEvent refreshEvent = new RankRefreshEvent();
            // The rank type is read again from the adapter at posting time rather than taken from
            // the request.
            refreshEvent.setRankType(adapter == null ? RANK_TYPE_ONE : adapter.getRankType());
            refreshEvent.setResponse(response);
            EventBus.getDefault().post(refreshEvent);
        }
    }

    /**
     * Types 1 to 3 shrink the height by the 15dp gap. Type 4 subtracts the measured top-three
     * header, and type 5 or any other value passes through unchanged. Example: type 4 with height
     * 1500 and a 420 px header forwards 1080.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getViewPageByEvent(RankPageHeightEvent event) {
        LogUtil.d(TAG, "getViewPageByEvent()");
        switch (event.getRankType()) {
            case 1:
            case 2:
            case 3:
                event.setHeight(event.getHeight() - (int) mContext.getResources().getDimension(R.dimen.imi_gap_15dp));
                break;
            case 4:
                // Inflated without a parent only to be measured; hiding the tab row first keeps
                // its height out of the amount subtracted.
                View header = LayoutInflater.from(mContext).inflate(R.layout.ivp_rank_top_three,
                        null);
                header.findViewById(R.id.rank_top_three_tab).setVisibility(View.GONE);
                int headerHeight = StatusBarUtil.measureHeight(header);
                event.setHeight(event.getHeight() - headerHeight);
                break;
            case 5:
                break;
        }
        adapter.updatePageHeight(event);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        DebugLog.i("onActivityCreated");
        applyImmersionMode();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        DebugLog.i("isVisibleToUser: " + isVisibleToUser);
        applyImmersionMode();
    }

    /**
     * Called from both onActivityCreated and setUserVisibleHint because either can come first; the
     * bar and title padding are applied only once the fragment is visible and its view exists.
     */
    private void applyImmersionMode() {
        DebugLog.i("setImmersionMode");
        if (getUserVisibleHint() && mViewCreated) {
            ImmersionBar.with(this)
                    .statusBarDarkFont(true, 0f).init();
            ImmersionBar.setTitleBar(this, mClTitle);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_rank_search) {
            // 搜索
            IvpSearchActivity.start(mContext);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNeedRefresh(MainPageRefreshEvent refreshEvent) {
        DebugLog.i("type: " + refreshEvent.getType());
        // Only event type 0 triggers a reload, and a null context means the fragment is not
        // attached, so no request is made then.
        if (getContext() != null && refreshEvent.getType() == 0) {
            requestRefresh();
        }
    }
}
