/*
 * Connects an achievement dialog's layout to its fragment: the constructor looks up each required
 * view by resource ID in the source view, casts it, and stores it in a field of the target
 * fragment. The root container and the close image both get debounced click listeners that forward
 * to the fragment's onViewClicked(View), so the handler tells them apart by the view it is passed.
 * unbind() reverses this by nulling the fragment fields, detaching both listeners and dropping the
 * binding's own references. The binding allows only one unbind() call.
 */
package com.welvidor.natives.ivp.chatroom.ui.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welvidor.natives.ivp.sdk.R;

public class AchieveDialogFragment_ViewBinding implements Unbinder {
    public AchieveDialogFragment target;
    public View rootView;
    public View closeView;

    @UiThread
    public AchieveDialogFragment_ViewBinding(final AchieveDialogFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the ID is absent from the layout, and the description string
        // is what appears in that error. The same view fills the field and receives the click
        // listener.
        view = Utils.findRequiredView(source, R.id.cl_achieve_dialog, "field 'mClRoot' and method 'onViewClicked'");
        target.mClRoot = Utils.castView(view, R.id.cl_achieve_dialog, "field 'mClRoot'", ConstraintLayout.class);
        // Kept so unbind() can detach the listener later.
        rootView = view;
        // A debouncing listener ignores rapid repeat taps, so one tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        target.mIvIcon = Utils.findRequiredViewAsType(source, R.id.iv_achieve_dialog_icon, "field 'mIvIcon'", ImageView.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_achieve_dialog_title, "field 'mTvTitle'", TextView.class);
        target.mTvDesc = Utils.findRequiredViewAsType(source, R.id.tv_achieve_dialog_desc, "field 'mTvDesc'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_achieve_dialog_close, "field 'mIvClose' and method 'onViewClicked'");
        target.mIvClose = Utils.castView(view, R.id.iv_achieve_dialog_close, "field 'mIvClose'", ImageView.class);
        closeView = view;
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
        AchieveDialogFragment b1 = target;
        // A second unbind() finds target already null and throws instead of clearing again.
        if (b1 == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        b1.mClRoot = null;
        b1.mIvIcon = null;
        b1.mTvTitle = null;
        b1.mTvDesc = null;
        b1.mIvClose = null;

        // Detaching the listeners also drops the anonymous classes that hold the fragment.
        rootView.setOnClickListener(null);
        rootView = null;
        closeView.setOnClickListener(null);
        closeView = null;
    }
}
