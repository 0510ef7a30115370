/*
 * Provides paged loading into an auto-load list for subclasses that supply the adapter, the
 * request, and how to pull rows out of a reply. onCreate finds the views, calls calcListHeight,
 * attaches the adapter and listener, then calls onRefresh. onRefresh and onLoadMore set
 * currentPage and call requestPage. The subscriber from createPageSubscriber ends the loading
 * state, replaces or appends rows, and turns load-more on or off. currentPage is shared between
 * the request side and the subscriber, which rolls it back when a later page fails.
 */
package com.welvidor.natives.ivp.adapter;

import android.os.Bundle;
import android.view.View;

import com.welvidor.ivp.core.util.Log;
import com.welvidor.ivp.core.util.ScreenUtils;
import com.welvidor.natives.ivp.R;
import com.welvidor.natives.ivp.common.BaseAppCompatActivity;
import com.welvidor.natives.ivp.common.adapter.BasicAdapter;
import com.welvidor.natives.ivp.common.http.subscriber.ApiSubscriber;
import com.welvidor.natives.ivp.common.widget.AutoLoadListView;
import com.welvidor.natives.ivp.widget.EmptyView;

import java.util.List;

public abstract class BaseListActivity<T, E> extends BaseAppCompatActivity implements AutoLoadListView.IXListViewListener
{
    public AutoLoadListView     listView;
    public BasicAdapter<T>      adapter;
    public EmptyView            emptyView;
    /**
     * The page last requested; 1 is the first page, and onLoadMore increments it before
     * requesting.
     */
    public int                  currentPage = 1;
    public int                  listHeight;
    /**
     * Only the first refresh calls showLoading; later refreshes do not.
     */
    public boolean              firstLoad   = true;

    @Override
    public void onRefresh()
    {
        Log.debug("onRefresh");
        currentPage = 1;
        if (firstLoad)
        {
            firstLoad = false;
            showLoading();
        }
        requestPage(currentPage);
    }

    @Override
    public void onLoadMore()
    {
        Log.debug("onLoadMore");
        currentPage++;
        requestPage(currentPage);
    }

    @Override
    public int getLayoutId()
    {
        return R.layout.ivp_common_xlistview_auto_load;
    }

    public abstract BasicAdapter<T> createAdapter();

    public abstract void requestPage(int page);

    public abstract List<T> extractList(E response);

    public ApiSubscriber<E> createPageSubscriber(final int requestPage)
    {
        return new ApiSubscriber<E>()
        {
            @Override
            public void onError(Throwable e)
            {
                super.onError(e);
                // Rolls back only a failed later page that is still the current one. If page 3
                // fails while currentPage is 3, it returns to 2, so the next onLoadMore asks for
                // page 3 again. If a refresh has since set it to 1, nothing changes.
                if (requestPage > 1 && currentPage == requestPage)
                {
                    currentPage--;
                }
                finishLoading();
            }

            @Override
            public void onNext(E response)
            {
                Log.debug("onNext " + response.toString());
                finishLoading();
                List<T> infoList = extractList(response);

                int size = infoList.size();
                // An empty page stops further auto-loading. Only an empty page 1 shows the empty
                // view, so rows already loaded stay visible when a later page comes back empty.
                if (size == 0)
                {
                    listView.setPullLoadEnable(false);
                    if (requestPage == 1)
                    {
                        showEmptyView();
                    }
                }
                else
                {
                    showListView();
                    updateAdapterData(infoList, requestPage);
                    // 首页数据不足一屏时关闭自动加载更多
                    if (requestPage == 1 && !isListFilled(size))
                    {
                        listView.setPullLoadEnable(false);
                    }
                    else
                    {
                        // Any other non-empty page turns load-more back on, even if an earlier
                        // empty page had turned it off.
                        listView.setPullLoadEnable(true);
                    }
                }
            }
        };
    }

    public boolean isListFilled(int size)
    {
        // Measures the view for position 1 with 0, which is MeasureSpec.UNSPECIFIED, on both axes,
        // and treats every row as being that tall.
        View item = listView.getAdapter().getView(1, null, listView);
        item.measure(0, 0);
        int itemHeight = item.getMeasuredHeight() + listView.getDividerHeight();
        // Example: 100 px rows plus a 2 px divider over 10 items give 1020; with listHeight 1600
        // the list is not filled, so the caller turns load-more off for page 1.
        int totalHeight = itemHeight * size;
        Log.debug(itemHeight + "," + totalHeight + "," + listHeight);
        return totalHeight - listHeight > 0;
    }

    public EmptyView getEmptyView()
    {
        return emptyView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // emptyView is found before calcListHeight, so overrides of calcListHeight can use
        // getEmptyView, but listView is not yet assigned when they run.
        emptyView = (EmptyView) findViewById(R.id.view_empty);
        calcListHeight();

        listView = (AutoLoadListView) findViewById(R.id.xlistview_);
        // An adapter that is already set is reused; otherwise the subclass's createAdapter
        // supplies one.
        if (adapter == null)
        {
            adapter = createAdapter();
            listView.setAdapter(adapter);
        }
        else
        {
            listView.setAdapter(adapter);
        }
        listView.setXListViewListener(this);
        // Starts the first load; overrides of calcListHeight have already run, so any request
        // parameters they set are in place.
        onRefresh();
    }

    public void calcListHeight()
    {
        int screenHeight = ScreenUtils.getScreenHeight(this);
        int statusBarHeight = ScreenUtils.getStatusBarHeight(this);
        int titleHeight = getSupportActionBar().r();
        // The height left for the list after the status bar and title heights are subtracted;
        // isListFilled compares the total row height against it.
        listHeight = screenHeight - statusBarHeight - titleHeight;
    }

    public final void finishLoading()
    {
        // Stops both the refresh and the load-more state, whichever was running, so every reply or
        // error ends all loading states.
        hideLoading();
        listView.stopRefresh();
        listView.stopLoadMore();
    }

    public final void showEmptyView()
    {
        emptyView.setVisibility(View.VISIBLE);
        listView.setVisibility(View.GONE);
    }

    public final void showListView()
    {
        emptyView.setVisibility(View.GONE);
        listView.setVisibility(View.VISIBLE);
    }

    public final void updateAdapterData(List<T> infoList, int requestPage)
    {
        // Page 1 replaces the rows, which is how a refresh clears earlier pages; any later page
        // appends.
        if (requestPage == 1)
        {
            adapter.setData(infoList);
        }
        else
        {
            adapter.addData(infoList);
        }
    }
}
