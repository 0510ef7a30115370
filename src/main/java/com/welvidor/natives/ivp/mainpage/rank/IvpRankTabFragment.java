/*
 * Shows one rank type's list in its own RecyclerView through a RankMultAdapter. The rank type and
 * an initial response arrive as arguments and are read in onAttach before initView uses the
 * response. initView builds the adapter, pushes two cached header heights into it and sizes the
 * empty view. On lazyLoad, type one reuses the passed-in response the first time, while every
 * other load requests the page from the network. A RankRefreshEvent for the same rank type
 * replaces the response and reloads the adapter.
 */
package com.welvidor.natives.ivp.mainpage.rank;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.welvidor.natives.ivp.R;
import com.welvidor.natives.ivp.common.bean.mainpage.RankTabPageResponse;
import com.welvidor.natives.ivp.mainpage.rank.adapter.RankMultAdapter;
import com.welvidor.natives.ivp.widget.EmptyView;
import com.trello.rxlifecycle3.android.FragmentEvent;

import id.ApiUrls;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import com.welvidor.natives.ivp.common.http.subscriber.ApiSubscriber;

import org.greenrobot.eventbus.Subscribe;

import tb.StatusBarUtil;

import ue.RankRefreshEvent;

import ve.RankItem;

import xc.BaseFragment;

import cd.RxNetwork;
import hd.RequestFactory;

public class IvpRankTabFragment extends BaseFragment {

	public static final String ARG_RANK_TYPE = "bundle_rank_type";

	public static final String ARG_RANK_TAB_RESPONSE = "bundle_rank_tab_response";

	@BindView(R.id.recycler)
	public RecyclerView mRecyclerView;

	private RankMultAdapter adapter;

	private List<RankItem> items;

	private EmptyView emptyView;

	private int rankType;

	private ViewGroup container;

	private RankTabPageResponse response;

	private int wealthHeaderHeight;

	private int topThreeHeight;

	private boolean firstLoad;

	public IvpRankTabFragment() {
		items = new ArrayList<>();
		firstLoad = true;
	}

	@Override
	public int getLayoutId() {
		return R.layout.ivp_fragment_rank_tab;
	}

	/**
	 * Use this factory so the type and response live in the arguments Bundle and survive fragment
	 * recreation; the response goes in as Serializable.
	 */
	public static IvpRankTabFragment newInstance(int rankType, RankTabPageResponse response) {
		IvpRankTabFragment instance = new IvpRankTabFragment();
		Bundle arguments = new Bundle();
		arguments.putInt(ARG_RANK_TYPE, rankType);
		arguments.putSerializable(ARG_RANK_TAB_RESPONSE, response);
		instance.setArguments(arguments);
		return instance;
	}

	@Override
	public boolean useEventBus() {
		return true;
	}

	@Override
	public void initView(View rootView) {
		super.initView(rootView);
		// The root is kept as the parent for inflating the header and empty layouts, giving them
		// its layout params without attaching them.
		this.container = (ViewGroup) rootView;
		adapter = new RankMultAdapter(items);
		// response comes from onAttach; setupEmptyView also dereferences it, so the arguments must
		// carry a non-null response.
		adapter.setPageResponse(response);
		mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
		mRecyclerView.setAdapter(adapter);

		setupHeaders();

		setupEmptyView();
	}

	private void setupEmptyView() {
		emptyView = (EmptyView) LayoutInflater.from(mContext).inflate(R.layout.ivp_common_empty_view,
				container, false);

		// 根据屏幕高度和标题栏高度设置emptyView的高度
		int titleHeight = StatusBarUtil.getScreenHeight(mContext) - StatusBarUtil.getNavigationBarHeight(mContext);
		int liveHeight = mContext.getResources().getDimensionPixelOffset(R.dimen.imi_live_tab_height);
		int tabHeight = mContext.getResources().getDimensionPixelOffset(R.dimen.imi_tab_height);
		int statusHeight = StatusBarUtil.getStatusBarHeight(mContext);
		int emptyViewHeight = titleHeight - liveHeight - statusHeight - tabHeight;

		if (response.getBanner() != null && response.getBanner().size() > 0) {
			// 根据广告栏的高度设置emptyView的高度
			emptyViewHeight = emptyViewHeight - (StatusBarUtil.getScreenWidth(mContext) * 10 / 36);
		}

		// Example: base height 1860 on a 1080 px wide screen with a banner gives 1860 - 1080 * 10
		// / 36 = 1860 - 300 = 1560; multiplying before dividing keeps integer precision.
		StatusBarUtil.setLayoutSize(emptyView, 0, emptyViewHeight);
		adapter.setEmptyView(emptyView);
	}

	@Override
	public void lazyLoad() {
		super.lazyLoad();
		// firstLoad guards only the type-one shortcut: other types always fetch, and type one
		// fetches on every later lazyLoad.
		if (rankType == IvpRankMainFragment.RANK_TYPE_ONE && firstLoad) {
			// 第一次进入时使用父Fragment传入的数据，不需要网络请求
			firstLoad = false;
			adapter.loadRankData(rankType, false);
			return;
		}
		emptyView.showLoading();
		HashMap<String, Object> params = ApiUrls.getRankParams(rankType);
		// Same request as the main fragment, bound to the view's lifetime so callbacks do not
		// reach a destroyed view.
		RxNetwork.getInstance().request(RequestFactory.create(params, 2370).compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW)))
				.subscribe(new ApiSubscriber<RankTabPageResponse>() {
					@Override
					public void onNext(RankTabPageResponse rankTabResponse) {
						emptyView.hideLoading();
						response = rankTabResponse;
						refreshAdapterData();
					}

					@Override
					public void onError(Throwable t) {
						super.onError(t);
						// A failed load keeps the previous response and adapter contents.
						emptyView.hideLoading();
					}
				});
	}

	private void setupHeaders() {
		// Zero means not yet measured. Both header heights are measured together once per fragment
		// instance, and set on every new adapter.
		if (wealthHeaderHeight == 0) {
			// 因为计算高度需要渲染布局, 为提升运行效率
			// 所以缓存

			View wealthHeader = LayoutInflater.from(mContext).inflate(R.layout.ivp_common_rank_wealth_item,
					container, false);
			wealthHeaderHeight = StatusBarUtil.measureHeight(wealthHeader);

			View topThreeHeader = LayoutInflater.from(mContext).inflate(R.layout.ivp_rank_top_three,
					container, false);
			topThreeHeight = StatusBarUtil.measureHeight(topThreeHeader);
		}
		adapter.setWealthItemHeight(wealthHeaderHeight);
		adapter.setTopThreeHeight(topThreeHeight);
	}

	/**
	 * Also called from the network callback and onRefresh; passes false to loadRankData where the
	 * main fragment passes true.
	 */
	public void refreshAdapterData() {
		adapter.setPageResponse(response);
		adapter.loadRankData(rankType, false);
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		Bundle arguments = getArguments();
		if (arguments != null) {
			// onAttach runs before view creation, so initView and lazyLoad see these values;
			// without arguments rankType stays 0 and response stays null.
			rankType = arguments.getInt(ARG_RANK_TYPE);
			response = (RankTabPageResponse) arguments.getSerializable(ARG_RANK_TAB_RESPONSE);
		}
	}

	@Subscribe
	public void onRefresh(RankRefreshEvent refreshEvent) {
		// Events for other rank types are ignored, so several tab fragments can listen on the same
		// bus.
		if (refreshEvent.getRankType() == rankType) {
			response = refreshEvent.getResponse();
			refreshAdapterData();
		}
	}
}
