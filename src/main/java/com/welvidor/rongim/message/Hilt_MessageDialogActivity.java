/*
 * Base activity that injects dependencies into MessageDialogActivity. The constructor registers a
 * listener so inject() runs once a context is available. inject() casts the lazily built component
 * to MessageDialogActivity_GeneratedInjector and fills the subclass's fields. The component
 * manager is shared state, created on first access. onCreate binds the saved-state holder from
 * that manager, and onDestroy clears the holder.
 */
package com.welvidor.rongim.message;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.CallSuper;
import androidx.lifecycle.ViewModelProvider;

import com.welvidor.ivp.core.base.BaseActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import app.startup.RouteInterceptor;

import dagger.hilt.internal.GeneratedComponentManagerHolder;

import androidx.activity.contextaware.OnContextAvailableListener;

public abstract class Hilt_MessageDialogActivity extends BaseActivity implements GeneratedComponentManagerHolder {
    /**
     * Volatile so that the unsynchronized first null check in activityComponentManager sees a
     * fully published manager written by another thread.
     */
    private volatile ActivityComponentManager componentManager;

    private final Object componentManagerLock = new Object();

    /**
     * Set before injecting, so repeated context-available callbacks or direct inject() calls
     * inject only once.
     */
    private boolean injected = false;

    public Hilt_MessageDialogActivity() {
        super();
        _initHiltInternal();
    }

    private void _initHiltInternal() {
        // Injection waits until a context exists, because none is attached while the constructor
        // runs.
        addOnContextAvailableListener(
                new OnContextAvailableListener() {
                    @Override
                    public void onContextAvailable(Context context) {
                        inject();
                    }
                });
    }

    private SavedStateHandleHolder savedStateHandleHolder;

    private void initSavedStateHandleHolder() {
        savedStateHandleHolder = activityComponentManager().getSavedStateHandleHolder();
        // A valid holder keeps its current extras; only an invalid one receives this activity's
        // default view-model creation extras.
        if (savedStateHandleHolder.isInvalid()) {
            savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
        }
    }

    @Override
    public final Object generatedComponent() {
        return activityComponentManager().generatedComponent();
    }

    public ActivityComponentManager componentManager() {
         return activityComponentManager();
    }

    // Lazily creates the component manager, guarded by double-checked locking.
    public final ActivityComponentManager activityComponentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Returns whatever RouteInterceptor.createViewModelFactory builds from this activity and
        // the superclass factory. That result is used for ViewModels requested without an explicit
        // factory.
        return RouteInterceptor.createViewModelFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    public void inject() {
        // The cast below requires this object to be a MessageDialogActivity and the component to
        // implement MessageDialogActivity_GeneratedInjector; otherwise it throws
        // ClassCastException.
        if (!injected) {
            injected = true;
            ((MessageDialogActivity_GeneratedInjector) generatedComponent()).injectMessageDialogActivity(
                    (MessageDialogActivity) this);
        }
    }

    @Override
    @CallSuper
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Runs after super.onCreate, so the component manager and the creation extras are
        // requested only once the activity has been created.
        initSavedStateHandleHolder();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The holder stays null if initSavedStateHandleHolder never ran, and this check avoids a
        // NullPointerException in that case.
        if (savedStateHandleHolder != null) {
            savedStateHandleHolder.clear();
        }
    }
}
