/*
 * Connects the recharge rebate dialog to its layout with ButterKnife. The constructor looks up the
 * list view and two buttons in the inflated source view, stores the list in the fragment, and
 * sends clicks from both buttons to the fragment's onViewClicked. unbind undoes all of this and
 * works only once, because the first call clears the target reference.
 */
package com.welvidor.natives.ivp.chatroom.activities;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welvidor.natives.ivp.sdk.R;

public class RechargeRebateDialogFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, where it also serves as the "already unbound"
     * marker.
     */
    public RechargeRebateDialogFragment target;

    /**
     * Both button views are kept only so unbind can remove their listeners later.
     */
    public View rechargeRebateView;
    public View closeView;

    @UiThread
    public RechargeRebateDialogFragment_ViewBinding(final RechargeRebateDialogFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing from the layout or has another type,
        // and the quoted text names the field in that error.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_recharge_rebate, "field 'mRecyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.btn_recharge_rebate, "method 'onViewClicked'");
        rechargeRebateView = view;
        // Both buttons call the same onViewClicked, which must tell them apart by the view it
        // receives. DebouncingOnClickListener drops a click that arrives before the previous one has
        // been released.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_recharge_rebate_close, "method 'onViewClicked'");
        closeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        RechargeRebateDialogFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The reference is cleared before anything else, so a second unbind call hits the check
        // above and throws.
        this.target = null;

        target.mRecyclerView = null;

        // Removing the listeners drops the anonymous classes' hold on the fragment, so the
        // detached views no longer point back to it.
        rechargeRebateView.setOnClickListener(null);
        rechargeRebateView = null;
        closeView.setOnClickListener(null);
        closeView = null;
    }
}
