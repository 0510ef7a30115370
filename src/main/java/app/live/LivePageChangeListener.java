/*
 * Routes refresh and load-more gestures to FocusListFragment's paging, using the fragment's
 * currentPage as the shared state.
 */
package app.live;

import androidx.annotation.NonNull;

import listeners.LoadMoreListener;
import listeners.RefreshListener;

import refresh.RefreshController;

public final class LivePageChangeListener implements LoadMoreListener, RefreshListener {
    public final FocusListFragment owner;

    public LivePageChangeListener(FocusListFragment focusListFragment) {
        this.owner = focusListFragment;
    }

    @Override
    public void onLoadMore(@NonNull RefreshController controller) {
        FocusListFragment fragment = this.owner;

        // The counter is advanced before loading, so loadPage receives the next page. For example,
        // it gets 2 right after a refresh.
        fragment.currentPage += 1;
        fragment.loadPage(fragment.currentPage);
    }

    @Override
    public void onRefresh(@NonNull RefreshController controller) {
        FocusListFragment fragment = this.owner;

        // Refresh resets paging to page 1, so later load-more calls count on from there.
        fragment.currentPage = 1;
        fragment.loadPage(1);
    }
}
