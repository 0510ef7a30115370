package com.welvidor.natives.ivp.common.pay;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import app.injection.g_2;

import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_RechargeView extends FrameLayout implements GeneratedComponentManager {
    public boolean injected = false;
    public Hilt_RechargeView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            componentManager = new g_2(this);
        }
        return componentManager.generatedComponent();
    }

    public g_2 componentManager;
}
