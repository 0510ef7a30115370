/*
 * Binds an annual-finish dialog's list and dismiss button to its fragment. The RecyclerView goes
 * into a field, and the button gets only a debounced click that calls the fragment's no-argument
 * onClick(). unbind() clears the field and the listener, and a second call throws.
 */
package com.welvidor.natives.ivp.chatroom.ui.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welvidor.natives.ivp.sdk.R;

public class AnnualFinishDialogFragment_ViewBinding implements Unbinder {
    public AnnualFinishDialogFragment target;
    public View dismissView;

    @UiThread
    public AnnualFinishDialogFragment_ViewBinding(final AnnualFinishDialogFragment target, View source) {
        this.target = target;

        View view;
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_annual_finish, "field 'mRecyclerView'", RecyclerView.class);
        // The button has no field on the fragment, so it is kept in dismissView only so that
        // unbind() can remove its listener.
        view = Utils.findRequiredView(source, R.id.btn_annual_finish_dismiss, "method 'onClick'");
        dismissView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AnnualFinishDialogFragment b1 = target;
        // Reusing an unbound binding is rejected here.
        if (b1 == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        b1.mRecyclerView = null;

        dismissView.setOnClickListener(null);
        dismissView = null;
    }
}
