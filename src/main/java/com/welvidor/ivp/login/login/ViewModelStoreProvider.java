/*
 * Hands ViewModelLazy the activity's ViewModelStore when it asks for it. The ViewModel is then
 * kept in that store and reused from it.
 */
package com.welvidor.ivp.login.login;

import androidx.activity.ComponentActivity;

import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;

public final class ViewModelStoreProvider implements Function0<ViewModelStore> {

    public final ComponentActivity activity;

    @Override
    public final ViewModelStore invoke() {
        return this.activity.getViewModelStore();
    }

    public ViewModelStoreProvider(ComponentActivity activity) {
        this.activity = activity;
    }
}
