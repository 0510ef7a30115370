/*
 * Fills a dialog fragment's level text, prize list and return button from the given root view, and
 * sends button clicks to the fragment's onViewClicked. The constructor sets the fragment's fields
 * and keeps the button. unbind undoes this once: it nulls the fields and detaches the listener.
 */
package com.welvidor.natives.ivp.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welvidor.natives.ivp.R;

public class ReturnDialogFragment_ViewBinding implements Unbinder {
    /**
     * unbind sets this to null, and the null also marks the bindings as already cleared.
     */
    public ReturnDialogFragment target;

    public View btnReturn;

    @UiThread
    public ReturnDialogFragment_ViewBinding(final ReturnDialogFragment target, View source) {
        this.target = target;

        target.mTvLevelDetail =
                Utils.findRequiredViewAsType(source, R.id.tv_return_level_detail, "field 'mTvLevelDetail'", TextView.class);
        target.mRecyclerView =
                Utils.findRequiredViewAsType(source, R.id.rl_return_prize, "field 'mRecyclerView'", RecyclerView.class);
        btnReturn = Utils.findRequiredView(source, R.id.btn_return, "method 'onViewClicked'");
        // ButterKnife's debouncing listener drops further clicks until a re-enable task it posts
        // to the main thread has run.
        btnReturn.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ReturnDialogFragment target = this.target;
        // A second unbind fails here, so callers must unbind exactly once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvLevelDetail = null;
        target.mRecyclerView = null;

        btnReturn.setOnClickListener(null);
        btnReturn = null;
    }
}
