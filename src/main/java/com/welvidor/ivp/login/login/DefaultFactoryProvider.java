/*
 * Returns the activity's default ViewModelProvider.Factory only when ViewModelLazy asks for it.
 * Because it calls the getter then, any override of getDefaultViewModelProviderFactory in the
 * activity is the one used.
 */
package com.welvidor.ivp.login.login;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;

public final class DefaultFactoryProvider implements Function0<ViewModelProvider.Factory> {

    public final ComponentActivity activity;

    @Override
    public final ViewModelProvider.Factory invoke() {
        return this.activity.getDefaultViewModelProviderFactory();
    }

    public DefaultFactoryProvider(ComponentActivity activity) {
        this.activity = activity;
    }
}
