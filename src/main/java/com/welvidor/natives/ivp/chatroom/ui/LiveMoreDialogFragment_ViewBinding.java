/*
 * Binds LiveMoreDialogFragment to its layout. The constructor finds the recycler, the effect row
 * and both checkboxes in source and stores them in the fragment's fields, then makes the report
 * text call onClick. unbind clears those four fields and the report listener, and throws
 * IllegalStateException if the bindings were already released.
 */
package com.welvidor.natives.ivp.chatroom.ui;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.welvidor.natives.ivp.sdk.R;

import y2.ViewClickListener;
import y2.ViewFinder;

public class LiveMoreDialogFragment_ViewBinding implements Unbinder {

    private LiveMoreDialogFragment target;

    /**
     * Kept only so unbind can remove the report click listener.
     */
    private View reportView;

    @UiThread
    public LiveMoreDialogFragment_ViewBinding(LiveMoreDialogFragment target, View source) {
        this.target = target;

        View view;
        // The fragment's initViews and bindListeners read these fields, so binding has to happen
        // before they run.
        target.mRecyclerView = ViewFinder.findRequiredViewAsType(source, R.id.recycler_live_more, "field 'mRecyclerView'",
                RecyclerView.class);
        target.mLlEffect = ViewFinder.findRequiredViewAsType(source, R.id.ll_live_more_effect, "field 'mLlEffect'",
                LinearLayout.class);
        target.mCheckBoxEffect = ViewFinder.findRequiredViewAsType(source, R.id.cb_live_more_effect, "field 'mCheckBoxEffect'",
                CheckBox.class);
        target.mCheckBoxChatOnly = ViewFinder.findRequiredViewAsType(source, R.id.cb_live_more_chat_only, "field 'mCheckBoxChatOnly'",
                CheckBox.class);
        view = ViewFinder.findRequiredView(source, R.id.tv_live_more_report, "method 'onClick'");
        reportView = view;
        view.setOnClickListener(new ViewClickListener() {
            @Override
            public void onClick(View v) {
                target.onClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        LiveMoreDialogFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Once target is null, a repeated unbind fails at the guard above instead of clearing the
        // fields twice.
        this.target = null;

        target.mRecyclerView = null;
        target.mLlEffect = null;
        target.mCheckBoxEffect = null;
        target.mCheckBoxChatOnly = null;

        reportView.setOnClickListener(null);
        reportView = null;
    }
}
