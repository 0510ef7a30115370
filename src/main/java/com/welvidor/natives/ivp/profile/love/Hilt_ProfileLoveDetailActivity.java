/*
 * Sets up Hilt injection for the love detail activity. The constructor registers a listener that,
 * once a context is available, runs inject(); this casts the component from the lazily created
 * manager to the activity's injector type and injects the subclass once. The shared manager also
 * supplies the saved-state holder used between onCreate and onDestroy. ViewModels come from Hilt's
 * activity factory.
 */
package com.welvidor.natives.ivp.profile.love;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.CallSuper;
import androidx.lifecycle.ViewModelProvider;

import com.welvidor.ivp.core.base.BaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import androidx.activity.contextaware.OnContextAvailableListener;


import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_ProfileLoveDetailActivity extends BaseActivity implements GeneratedComponentManagerHolder {
    /**
     * Volatile so that the double-checked locking in componentManager() never hands out a
     * half-built manager to another thread.
     */
    public volatile ActivityComponentManager componentManagerInstance;

    public final Object componentManagerLock = new Object();

    public SavedStateHandleHolder savedStateHandleHolder;

    private void _initHiltInternal() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    private void initSavedStateHandleHolder() {
        savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
        // A holder that reports invalid is given the activity's default ViewModel creation extras;
        // otherwise it is left untouched.
        if (savedStateHandleHolder.isInvalid()) {
            savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
        }
    }

    public boolean injected = false;

    public void inject() {
        // The flag is set first, so a second callback or direct call injects nothing again.
        if (!injected) {
            injected = true;
            ((ProfileLoveDetailActivity_GeneratedInjector) generatedComponent()).inject((ProfileLoveDetailActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    public Hilt_ProfileLoveDetailActivity() {
        super();
        _initHiltInternal();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's activity factory wraps the default one and falls back to it for ViewModels
        // outside Hilt.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @CallSuper
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs only after the base onCreate has completed, so the extras are read from a set-up
        // activity.
        initSavedStateHandleHolder();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (savedStateHandleHolder != null) {
            // The holder stays null if onCreate never assigned it, so clearing is skipped then.
            savedStateHandleHolder.clear();
        }
    }

    /**
     * Lazily creates the component manager, using double-checked locking.
     */
    @Override
    public final ActivityComponentManager componentManager() {
        if (componentManagerInstance == null) {
            synchronized (componentManagerLock) {
                if (componentManagerInstance == null) {
                    componentManagerInstance = createComponentManager();
                }
            }
        }
        return componentManagerInstance;
    }

    public ActivityComponentManager createComponentManager() {
        // Open to overriding; componentManager() calls it at most once per instance, under the
        // lock.
        return new ActivityComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }
}
