/*
 * Binds a GarageGuideActivity's four views by id and routes clicks on the checkbox and the nav
 * text to target.onClick through debouncing listeners. The constructor fills the fields and keeps
 * the two clickable views, and unbind clears the fields and removes those listeners. unbind may
 * run only once per binding.
 */
package com.welvidor.natives.ivp.ui;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welvidor.natives.ivp.R;

public class GarageGuideActivity_ViewBinding implements Unbinder {
    private GarageGuideActivity target;
    private View checkBoxView;
    private View navView;

    @UiThread
    public GarageGuideActivity_ViewBinding(GarageGuideActivity target) {
        // With no source view given, the lookups search the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GarageGuideActivity_ViewBinding(final GarageGuideActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws when the id is missing or the view has the wrong type, and
        // names the field in the message.
        target.mClGuard = Utils.findRequiredViewAsType(source, R.id.cl_garage_guide_guard, "field 'mClGuard'", ConstraintLayout.class);
        view = Utils.findRequiredView(source, R.id.cb_garage_guide, "field 'mCheckBox' and method 'onClick'");
        target.mCheckBox = Utils.castView(view, R.id.cb_garage_guide, "field 'mCheckBox'", CheckBox.class);
        // The checkbox view is kept here so that unbind can detach its listener after mCheckBox is
        // nulled.
        checkBoxView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mIvGuard = Utils.findRequiredViewAsType(source, R.id.iv_garage_guide_guard, "field 'mIvGuard'", ImageView.class);
        target.mTvDesc = Utils.findRequiredViewAsType(source, R.id.tv_garage_guide_desc, "field 'mTvDesc'", TextView.class);
        // The nav text has no field on the activity and is looked up only to attach the click
        // handler, so only navView keeps a reference to it.
        view = Utils.findRequiredView(source, R.id.tv_garage_guide_nav, "method 'onClick'");
        navView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        GarageGuideActivity target = this.target;
        // Throws on a second call, because target is cleared the first time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mClGuard = null;
        target.mCheckBox = null;
        target.mIvGuard = null;
        target.mTvDesc = null;

        checkBoxView.setOnClickListener(null);
        checkBoxView = null;
        navView.setOnClickListener(null);
        navView = null;
    }
}
