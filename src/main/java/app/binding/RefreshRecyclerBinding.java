package app.binding;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class RefreshRecyclerBinding {
    public final RecyclerView recyclerView;

    public final SmartRefreshLayout refreshLayout;

    /**
     * rootView is not kept; only the list and the refresh layout are stored.
     */
    public RefreshRecyclerBinding(ViewGroup rootView, RecyclerView recyclerView, SmartRefreshLayout refreshLayout) {
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }
}
