/*
 * Binds the four share entries and the close icon of a LiveShareDialogFragment layout to the
 * fragment's single onClick handler, and releases them again. The constructor looks up each view
 * in source, keeps it in a field and gives it a debouncing listener that forwards the clicked view
 * to target.onClick. unbind clears target and each listener, and it can succeed only once.
 */
package com.welvidor.natives.ivp.chatroom.ui;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.welvidor.natives.ivp.sdk.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public final class LiveShareDialogFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, which also uses it as the flag that the bindings
     * are still live.
     */
    public LiveShareDialogFragment target;

    public View qqView;

    public View zoneView;

    public View wxView;

    public View wxTimelineView;

    public View closeView;

    @UiThread
    public LiveShareDialogFragment_ViewBinding(final LiveShareDialogFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with an exception if the id is absent from source; the text names
        // the bound method for that error message.
        view = Utils.findRequiredView(source, R.id.tv_live_share_qq, "method 'onClick'");
        qqView = view;
        // The debouncing listener drops a repeat click that arrives before the previous click has
        // been handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Each of the five listeners passes the clicked view itself, so target.onClick has
                // to tell the entries apart by the view's id.
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_live_share_wx_timeline, "method 'onClick'");
        wxTimelineView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_live_share_wx, "method 'onClick'");
        wxView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_live_share_zone, "method 'onClick'");
        zoneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_live_share_close, "method 'onClick'");
        closeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // A second unbind finds target already null and throws instead of touching the cleared
        // fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;


        // Removing the listeners drops the anonymous classes that capture target, so the views no
        // longer keep the fragment reachable.
        qqView.setOnClickListener(null);
        qqView = null;
        wxTimelineView.setOnClickListener(null);
        wxTimelineView = null;
        wxView.setOnClickListener(null);
        wxView = null;
        zoneView.setOnClickListener(null);
        zoneView = null;
        closeView.setOnClickListener(null);
        closeView = null;
    }
}
