/*
 * Binds the love ranking activity's list, refresh layout and "mine" row views from a root view,
 * and routes back-button clicks to the activity's no-argument onViewClicked(). unbind() clears
 * those fields and detaches the back listener, and it throws if called twice.
 */
package com.welvidor.natives.ivp.love;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import carbon.widget.TextView;

import com.welvidor.natives.ivp.sdk.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class LoveRankingActivity_ViewBinding implements Unbinder {
    public LoveRankingActivity target;

    public View backButton;

    @UiThread
    public LoveRankingActivity_ViewBinding(LoveRankingActivity target) {
        // Uses the window's decor view as the root, so this constructor works only after the
        // activity's content view is set; otherwise the required lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LoveRankingActivity_ViewBinding(final LoveRankingActivity target, View source) {
        this.target = target;

        target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler_love_rank, "field 'mRecycler'", RecyclerView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout_love_rank, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        target.mIvMinePlace = Utils.findRequiredViewAsType(source, R.id.iv_love_rank_mine_place, "field 'mIvMinePlace'", ImageView.class);
        // This field expects the carbon TextView, while the three text fields below expect the
        // platform TextView; the view in the layout must match the stated class or the lookup
        // throws.
        target.mTvMinePlace = Utils.findRequiredViewAsType(source, R.id.tv_love_rank_mine_place, "field 'mTvMinePlace'", TextView.class);
        target.mIvMineAvatar = Utils.findRequiredViewAsType(source, R.id.iv_love_rank_mine_avatar, "field 'mIvMineAvatar'", ImageView.class);
        target.mTvMineNick = Utils.findRequiredViewAsType(source, R.id.tv_love_rank_mine_nick, "field 'mTvMineNick'", android.widget.TextView.class);
        target.mTvMineValue = Utils.findRequiredViewAsType(source, R.id.tv_love_rank_mine_value, "field 'mTvMineValue'", android.widget.TextView.class);
        target.mTvMineDiff = Utils.findRequiredViewAsType(source, R.id.tv_love_rank_mine_diff, "field 'mTvMineDiff'", android.widget.TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.iv_love_rank_back, "method 'onViewClicked'");
        backButton = view;
        // The debounced listener ignores extra taps until it re-arms on the main thread, and it
        // calls the handler without the view because only one view is routed to it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        LoveRankingActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulled first so a second unbind() hits the check above.
        this.target = null;

        target.mRecycler = null;
        target.mRefreshLayout = null;
        target.mIvMinePlace = null;
        target.mTvMinePlace = null;
        target.mIvMineAvatar = null;
        target.mTvMineNick = null;
        target.mTvMineValue = null;
        target.mTvMineDiff = null;

        // The back button has no activity field, so this binding's own reference is the only way
        // to remove its listener.
        backButton.setOnClickListener(null);
        backButton = null;
    }
}
