package com.welvidor.natives.ivp.profile.impression;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.CallSuper;
import androidx.lifecycle.ViewModelProvider;

import com.welvidor.ivp.core.base.BaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import e.d_2;

import impressioninjector.ImpressionActivityComponent;

import lt.a_2;
import lt.n_2;

import rt.c_2;
import rt.g_2;

/**
 * ImpressionActivity extends this; the component receives the instance typed as
 * ImpressionActivity.
 */
public abstract class Hilt_ImpressionActivity extends BaseActivity implements c_2 {
    public volatile a_2 componentManagerInstance;

    public final Object componentManagerLock = new Object();

    public n_2 savedStateHandleHolder;

    private void _initHiltInternal() {
        addOnContextAvailableListener(new d_2() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    private void initSavedStateHandleHolder() {
        savedStateHandleHolder = componentManager().b();
        if (savedStateHandleHolder.c()) {
            savedStateHandleHolder.d(getDefaultViewModelCreationExtras());
        }
    }

    public boolean injected = false;

    public void inject() {
        // Guard flag: any call after the first does nothing, so fields are injected once.
        if (!injected) {
            injected = true;
            ((ImpressionActivityComponent) generatedComponent()).injectImpressionActivity((ImpressionActivity) g_2.a(this));
        }
    }

    public Hilt_ImpressionActivity() {
        super();
        // The constructor registers the listener so injection is in place before subclass code
        // needs it.
        _initHiltInternal();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass factory stays as the fallback for view models not handled by Hilt.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @CallSuper
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Placed after super.onCreate; injection has already run through the context listener.
        initSavedStateHandleHolder();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The holder is unset if the activity ends before onCreate assigned it.
        if (savedStateHandleHolder != null) {
            savedStateHandleHolder.a();
        }
    }

    /**
     * Lazily creates the component manager, using double-checked locking.
     */
    @Override
    public final a_2 componentManager() {
        if (componentManagerInstance == null) {
            synchronized (componentManagerLock) {
                // The inner null check keeps racing threads from creating two managers. volatile
                // ensures readers see the finished instance.
                if (componentManagerInstance == null) {
                    componentManagerInstance = createComponentManager();
                }
            }
        }
        return componentManagerInstance;
    }

    public a_2 createComponentManager() {
        return new a_2(this);
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }
}
