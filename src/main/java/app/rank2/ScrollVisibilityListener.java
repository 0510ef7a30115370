package app.rank2;

import androidx.core.widget.NestedScrollView;

import androidx.core.widget.g_2;

import app.ui2.DimensionUtil;

import refreshview.RefreshController;

import refresh.RefreshListener;

public final class ScrollVisibilityListener implements RefreshListener, g_2 {
    public final RankTabFragment fragment;

    public ScrollVisibilityListener(RankTabFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void b(NestedScrollView v, int scrollX, int oldScrollX) {
        // The style switches once per crossing of 100dp. The lightMode check stops it from being
        // reapplied on every scroll event in the same direction.
        if (scrollX > oldScrollX) {
            if (scrollX > DimensionUtil.dpToPx(100) && fragment.lightMode) {
                fragment.applyDarkStyle();
            }
        } else {
            if (scrollX < DimensionUtil.dpToPx(100) && !fragment.lightMode) {
                fragment.applyLightStyle();
            }
        }
    }

    @Override
    public void onRefresh(RefreshController refreshController) {
        fragment.reloadData();
    }
}
