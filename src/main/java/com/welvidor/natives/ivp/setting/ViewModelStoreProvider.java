/*
 * Store supplier for ViewModelLazy. invoke returns the activity's ViewModelStore when the lazy
 * resolves, so the model is kept in that store.
 */
package com.welvidor.natives.ivp.setting;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;

/**
 * Supplies the activity's ViewModel store.
 */
public final class ViewModelStoreProvider implements Function0<ViewModelStore> {
    public final ComponentActivity activity;

    @Override
    public final ViewModelStore invoke() {
        return activity.getViewModelStore();
    }

    public ViewModelStoreProvider(ComponentActivity activity) {
        this.activity = activity;
    }
}
