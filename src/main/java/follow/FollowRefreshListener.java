/*
 * Connects a pull-to-refresh layout to the follow activity. Pulling down hands off to the
 * activity's reloadList. Loading more advances the activity's page counter and launches a fetch of
 * that page in the view model's coroutine scope.
 */
package follow;


import com.welvidor.natives.ivp.follow.IvpFollowActivity;


import com.scwang.smartrefresh.layout.api.RefreshLayout;

import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public final class FollowRefreshListener implements OnRefreshListener, OnLoadMoreListener {
    public final IvpFollowActivity activity;

    public FollowRefreshListener(IvpFollowActivity ivpFollowActivity) {
        this.activity = ivpFollowActivity;
    }

    @Override // OnLoadMoreListener
    public void onLoadMore(RefreshLayout refreshController) {
        int i = IvpFollowActivity.INITIAL_PAGE;
        // Incremented before the fetch starts, so the request is for the next page; if page was 1,
        // page 2 is fetched.
        this.activity.page++;
        FollowViewModel viewModel = this.activity.getViewModel();
        // Copied to a local so the coroutine fetches the page as of this call, even if page
        // changes before it runs.
        int mPage = this.activity.page;
        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> new FetchFollowPageCoroutine(viewModel, mPage).execute(continuation));
    }

    @Override // OnRefreshListener
    public void onRefresh(RefreshLayout refreshController) {
        int i = IvpFollowActivity.INITIAL_PAGE;
        this.activity.reloadList();
    }
}
