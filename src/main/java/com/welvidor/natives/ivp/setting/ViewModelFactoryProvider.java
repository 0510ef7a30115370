/*
 * Factory supplier for ViewModelLazy. Each invoke reads the activity's default factory at that
 * moment, so building this provider fetches nothing.
 */
package com.welvidor.natives.ivp.setting;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;

/**
 * Supplies the activity's default ViewModel factory.
 */
public final class ViewModelFactoryProvider implements Function0<ViewModelProvider.Factory> {
    public final ComponentActivity activity;

    @Override
    public final ViewModelProvider.Factory invoke() {
        return activity.getDefaultViewModelProviderFactory();
    }

    public ViewModelFactoryProvider(ComponentActivity activity) {
        this.activity = activity;
    }
}
