/*
 * Connects the profile activity to Hilt injection. The constructor registers a context listener
 * whose callback runs inject(), which gets the activity component through componentManager() and
 * injects the concrete subclass. onCreate takes the saved-state holder from the same manager and
 * onDestroy clears it. The ViewModel factory is wrapped so that Hilt can supply ViewModels.
 */
package com.welvidor.natives.ivp.profile;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.CallSuper;
import androidx.lifecycle.ViewModelProvider;

import com.welvidor.ivp.core.base.BaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import profileinjector.ProfileActivityComponent;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_ProfileActivity extends BaseActivity implements GeneratedComponentManagerHolder {
    /**
     * Volatile so that a thread which sees a non-null value in the unlocked check of
     * componentManager() also sees a fully built manager.
     */
    public volatile ActivityComponentManager componentManagerInstance;

    public final Object componentManagerLock = new Object();

    public SavedStateHandleHolder savedStateHandleHolder;

    private void _initHiltInternal() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                // Runs once a context is attached; going through inject() lets its flag block a
                // second injection.
                inject();
            }
        });
    }

    private void initSavedStateHandleHolder() {
        savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
        if (savedStateHandleHolder.isInvalid()) {
            // Only an invalid holder gets the default creation extras; a valid one keeps what it
            // has.
            savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
        }
    }

    public boolean injected = false;

    public void inject() {
        // The flag is set before injecting, so a repeated callback or a direct call does nothing
        // more.
        if (!injected) {
            injected = true;
            ((ProfileActivityComponent) generatedComponent()).injectProfileActivity((ProfileActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    public Hilt_ProfileActivity() {
        super();
        _initHiltInternal();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory builds the ViewModels it knows and falls back to the default factory
        // passed in for all others.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @CallSuper
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initSavedStateHandleHolder();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The holder is still null if onCreate never reached initSavedStateHandleHolder, and then
        // nothing is cleared.
        if (savedStateHandleHolder != null) {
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
        return new ActivityComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }
}
