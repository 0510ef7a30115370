// Stand-in for SmartRefreshLayout 1.x's RefreshHeader (com.scwang.smartrefresh.layout.api): the view shown above the content while refreshing.
package com.scwang.smartrefresh.layout.api;

import android.view.View;

public interface RefreshHeader {
    View getView();

    /** Refreshing has started: the header's animation runs. */
    void onStartAnimator(RefreshLayout layout, int height, int maxDragHeight);

    /** Refreshing has ended; returns how long (ms) the header stays before it hides. */
    int onFinish(RefreshLayout layout, boolean success);
}
