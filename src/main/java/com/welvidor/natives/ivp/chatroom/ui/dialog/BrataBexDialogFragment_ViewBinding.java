/*
 * Binds the lucky-spot dialog's views into BrataBexDialogFragment. Nine required views fill the
 * fields that showNextHint, refreshSpotViews and showCurrentSpot write to. The rule icon and the
 * current-entry container get debounced listeners, and both call onViewClicked(View), which
 * branches on the view's ID. unbind() nulls those fields, detaches both listeners, and throws if
 * called a second time.
 */
package com.welvidor.natives.ivp.chatroom.ui.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welvidor.natives.ivp.sdk.R;

public class BrataBexDialogFragment_ViewBinding implements Unbinder {
    public BrataBexDialogFragment target;
    public View ruleView;
    public View currentSpotView;

    @UiThread
    public BrataBexDialogFragment_ViewBinding(final BrataBexDialogFragment target, View source) {
        this.target = target;

        View view;
        // All of these lookups must succeed before the fragment's initView runs, since it reads
        // mRecycler and the text views straight away.
        target.mTvNextNum = Utils.findRequiredViewAsType(source, R.id.tv_lucky_spot_next_num, "field 'mTvNextNum'", TextView.class);
        target.mTvNextHint = Utils.findRequiredViewAsType(source, R.id.tv_lucky_spot_next_hint, "field 'mTvNextHint'", TextView.class);
        target.mTvCondition = Utils.findRequiredViewAsType(source, R.id.tv_lucky_spot_condition, "field 'mTvCondition'", TextView.class);
        target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler_lucky_spot, "field 'mRecycler'", RecyclerView.class);
        target.mTvCurrentNum = Utils.findRequiredViewAsType(source, R.id.tv_item_lucky_spot_num, "field 'mTvCurrentNum'", TextView.class);
        target.mIvCurrentGift = Utils.findRequiredViewAsType(source, R.id.iv_item_lucky_spot_gift, "field 'mIvCurrentGift'", ImageView.class);
        target.mTvCurrentContent = Utils.findRequiredViewAsType(source, R.id.tv_item_lucky_spot_content, "field 'mTvCurrentContent'", TextView.class);
        target.mTvCurrentTime = Utils.findRequiredViewAsType(source, R.id.tv_item_lucky_spot_time, "field 'mTvCurrentTime'", TextView.class);
        target.mTvCurrentDetail = Utils.findRequiredViewAsType(source, R.id.tv_lucky_spot_current_detail, "field 'mTvCurrentDetail'", TextView.class);
        // The rule view is not stored on the fragment, so only this binding keeps it, for
        // unbind().
        view = Utils.findRequiredView(source, R.id.rule, "method 'onViewClicked'");
        ruleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        // This container is what the fragment matches as ll_lucky_spot_current when it opens the
        // confirm dialog for the current entry.
        view = Utils.findRequiredView(source, R.id.ll_lucky_spot_current, "method 'onViewClicked'");
        currentSpotView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        BrataBexDialogFragment b1 = target;
        // Guards against a second unbind(), which would otherwise null fields that are already
        // cleared.
        if (b1 == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        b1.mTvNextNum = null;
        b1.mTvNextHint = null;
        b1.mTvCondition = null;
        b1.mRecycler = null;
        b1.mTvCurrentNum = null;
        b1.mIvCurrentGift = null;
        b1.mTvCurrentContent = null;
        b1.mTvCurrentTime = null;
        b1.mTvCurrentDetail = null;

        // Removing the listeners stops clicks from reaching a fragment whose fields are now null.
        ruleView.setOnClickListener(null);
        ruleView = null;
        currentSpotView.setOnClickListener(null);
        currentSpotView = null;
    }
}
