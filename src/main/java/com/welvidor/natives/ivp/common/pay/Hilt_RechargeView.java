/*
 * Hilt base class for RechargeView. The constructor gets the view's generated component, casts it
 * to RechargeViewEntryPoint and has it inject fields into this view, at most once per instance.
 * generatedComponent builds one ViewComponentManager for the view and asks it for the component.
 */
package com.welvidor.natives.ivp.common.pay;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import app.recharge.RechargeViewEntryPoint;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_RechargeView extends FrameLayout implements GeneratedComponentManager {
    /**
     * Set before the inject call, so a later pass through this check sees true and skips
     * injection.
     */
    public boolean injected = false;
    public Hilt_RechargeView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // In the editor preview no injection happens, so injected fields stay unset there.
        if (!isInEditMode() && !injected) {
            injected = true;
            ((RechargeViewEntryPoint) generatedComponent()).injectRechargeView(UnsafeCasts.<RechargeView>unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        // The manager is created on the first call and reused afterwards, so every call asks the
        // same manager.
        if (componentManager == null) {
            componentManager = new ViewComponentManager(this, false);
        }
        return componentManager.generatedComponent();
    }

    public ViewComponentManager componentManager;
}
