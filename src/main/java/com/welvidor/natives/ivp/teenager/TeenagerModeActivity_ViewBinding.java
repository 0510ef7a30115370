/*
 * Binds a TeenagerModeActivity's views by id. The constructor stores six views in the target's
 * fields and sends clicks on the switcher and exit buttons to target.onViewClicked through
 * debouncing listeners. unbind undoes this by clearing the fields and removing both listeners, and
 * it may run only once per binding.
 */
package com.welvidor.natives.ivp.teenager;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import carbon.widget.Button;

import com.welvidor.natives.ivp.R;

public class TeenagerModeActivity_ViewBinding implements Unbinder {
    private TeenagerModeActivity target;
    /**
     * The raw switcher and exit views are kept so that unbind can remove their click listeners
     * after the target's fields are cleared.
     */
    private View switcherView;
    private View exitView;

    @UiThread
    public TeenagerModeActivity_ViewBinding(TeenagerModeActivity target) {
        // With no source view given, the views are looked up under the activity window's decor
        // view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TeenagerModeActivity_ViewBinding(final TeenagerModeActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws when the id is missing or the view has another type; the
        // quoted text names the field in that error.
        target.mIvStatus = Utils.findRequiredViewAsType(source, R.id.iv_teenager_mode_status, "field 'mIvStatus'", ImageView.class);
        target.mTvStatus = Utils.findRequiredViewAsType(source, R.id.tv_teenager_mode_status, "field 'mTvStatus'", TextView.class);
        target.mIvDot2 = Utils.findRequiredViewAsType(source, R.id.iv_teenager_mode_dot2, "field 'mIvDot2'", ImageView.class);
        target.mTvTip2 = Utils.findRequiredViewAsType(source, R.id.tv_teenager_mode_tip2, "field 'mTvTip2'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_teenager_mode_switcher, "field 'mBtnSwitcher' and method 'onViewClicked'");
        // The switcher is cast to carbon.widget.Button, not the Android Button, so the layout must
        // use that widget.
        target.mBtnSwitcher = Utils.castView(view, R.id.btn_teenager_mode_switcher, "field 'mBtnSwitcher'", Button.class);
        switcherView = view;
        // The debouncing listener drops rapid repeat taps before onViewClicked is called.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_teenager_mode_exit, "field 'mBtnExit' and method 'onViewClicked'");
        target.mBtnExit = Utils.castView(view, R.id.btn_teenager_mode_exit, "field 'mBtnExit'", Button.class);
        exitView = view;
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
        TeenagerModeActivity target = this.target;
        // A second unbind call finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIvStatus = null;
        target.mTvStatus = null;
        target.mIvDot2 = null;
        target.mTvTip2 = null;
        target.mBtnSwitcher = null;
        target.mBtnExit = null;

        switcherView.setOnClickListener(null);
        switcherView = null;
        exitView.setOnClickListener(null);
        exitView = null;
    }
}
