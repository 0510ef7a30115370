package com.welvidor.natives.ivp.mainpage;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.CallSuper;
import androidx.lifecycle.ViewModelProvider;

import com.welvidor.ivp.core.base.BaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import androidx.activity.contextaware.OnContextAvailableListener;

import eo.IvpMainActivity_GeneratedInjector;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base for the activity. Fields are injected from the context-available callback, so they are set
 * by the time super.onCreate returns in the subclass.
 */
public abstract class Hilt_IvpMainActivity extends BaseActivity implements GeneratedComponentManagerHolder {

    public volatile ActivityComponentManager componentManagerCache;
    public final Object componentManagerLock = new Object();

    public Hilt_IvpMainActivity() {
        // The listener is registered in the constructor so it is in place before onCreate
        // dispatches the context-available event.
        _initHiltInternal();
    }

    private void _initHiltInternal() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    /**
     * Returns the component manager for this activity.
     */
    @Override
    public final ActivityComponentManager componentManager() {
        // Double-checked locking. The volatile field and the second null check inside the lock
        // ensure that only one manager is ever created, even if two threads both see null.
        if (componentManagerCache == null) {
            synchronized (componentManagerLock) {
                if (componentManagerCache == null) {
                    componentManagerCache = createComponentManager();
                }
            }
        }
        return componentManagerCache;
    }

    /**
     * Creates a new component manager.
     */
    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    public void inject() {
        // The flag is set before injecting, so repeated callbacks are no-ops. If injection throws,
        // it is not retried.
        if (!injected) {
            injected = true;
            ((IvpMainActivity_GeneratedInjector) generatedComponent())
                    .injectIvpMainActivity((IvpMainActivity) UnsafeCasts.a(this));
        }
    }

    public boolean injected = false;

    public SavedStateHandleHolder savedStateHandleHolder;
    private void initSavedStateHandleHolder() {
        savedStateHandleHolder = componentManager().b();
        if (savedStateHandleHolder.c()) {
            savedStateHandleHolder.d(getDefaultViewModelCreationExtras());
        }
    }

    @CallSuper
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, by which point inject() has already run from the context
        // callback.
        initSavedStateHandleHolder();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stays null if onCreate never reached initSavedStateHandleHolder.
        if (savedStateHandleHolder != null) {
            savedStateHandleHolder.a();
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory gets the first chance to create a ViewModel. The superclass factory is
        // passed in as the fallback.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
