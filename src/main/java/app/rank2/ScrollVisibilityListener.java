/*
 * Drives RankTabFragment from two sources: scroll offsets switch its styling around a 100 dp
 * threshold, and a pull-to-refresh gesture asks it to reload its data.
 */
package app.rank2;

import androidx.core.widget.NestedScrollView;

import app.ui2.DimensionUtil;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public final class ScrollVisibilityListener implements OnRefreshListener, NestedScrollView.OnScrollChangeListener {
    public final RankTabFragment fragment;

    public ScrollVisibilityListener(RankTabFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // Moving down past 100 dp switches to dark only while light mode is still on, and moving
        // up below it switches back only while dark, so each style is applied once per crossing;
        // e.g. going from 90 dp to 110 dp darkens, and staying at 110 dp does nothing.
        if (scrollY > oldScrollY) {
            if (scrollY > DimensionUtil.dpToPx(100) && fragment.getLightMode()) {
                fragment.applyDarkStyle();
            }
        } else {
            if (scrollY < DimensionUtil.dpToPx(100) && !fragment.getLightMode()) {
                fragment.applyLightStyle();
            }
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        fragment.reloadData();
    }
}
