/*
 * Hilt-style base for X5WebViewActivity that creates one component manager on demand and supplies
 * a Hilt-wrapped view model factory. onCreate sets up a saved state holder, and onDestroy clears
 * it. inject casts the generated component to its entry point but assigns no field.
 */
package com.welvidor.natives.ivp.common.activity;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

import app.love.ActivityContextListener;

public abstract class X5WebViewActivityBase extends BaseWebViewActivity implements GeneratedComponentManagerHolder {
    /**
     * Volatile so the double-checked creation in componentManager publishes a fully built manager
     * to other threads.
     */
    private volatile ActivityComponentManager componentManager;
    private final Object componentManagerLock;
    /**
     * Makes inject run its body at most once per instance.
     */
    private boolean injected;
    private SavedStateHandleHolder savedStateHandleHolder;

    public X5WebViewActivityBase() {
        this.componentManagerLock = new Object();
        this.injected = false;
        // The cast requires the concrete subclass to be X5WebViewActivity, or construction throws
        // ClassCastException.
        addOnContextAvailableListener(new ActivityContextListener((X5WebViewActivity) this, 11));
    }

    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's activity factory wraps the super factory, which remains its fallback.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public void inject() {
        if (!this.injected) {
            // Set before the cast, so a failed cast still leaves the flag true and blocks any
            // retry.
            this.injected = true;
            X5WebViewActivityEntryPoint entryPoint = (X5WebViewActivityEntryPoint) generatedComponent();
            X5WebViewActivity activity = (X5WebViewActivity) this;
            // nothing to inject; the component is only checked for null
            entryPoint.getClass();
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Must follow super.onCreate; the component manager may be created by this call.
        this.savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
        // An invalid holder gets the default view model creation extras before any view model is
        // built.
        if (this.savedStateHandleHolder.isInvalid()) {
            this.savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        SavedStateHandleHolder savedStateHandleHolder = this.savedStateHandleHolder;
        // Null if onCreate never reached the assignment.
        if (savedStateHandleHolder != null) {
            savedStateHandleHolder.clear();
        }
    }

    @Override
    public final ActivityComponentManager componentManager() {
        // The outer check skips locking once the manager is set, and the inner check stops a
        // second creation under a race.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }
}
