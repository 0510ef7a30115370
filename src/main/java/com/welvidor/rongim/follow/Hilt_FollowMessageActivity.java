/*
 * Base activity that wires Hilt injection into the follow message activity extending it. The
 * constructor registers a context-available listener, so inject() runs once as soon as the
 * activity's context exists. inject() obtains the generated component from an
 * ActivityComponentManager that is built lazily and shared through componentManager(). onCreate
 * then fetches the saved-state handle holder from that manager, and onDestroy clears it. The
 * default ViewModel factory is replaced by Hilt's activity factory, layered over the inherited
 * one.
 */
package com.welvidor.rongim.follow;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.CallSuper;
import androidx.lifecycle.ViewModelProvider;

import com.welvidor.ivp.core.base.BaseActivity;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import com.welvidor.rongim.follow.FollowMessageActivity_GeneratedInjector;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_FollowMessageActivity extends BaseActivity implements GeneratedComponentManagerHolder {
    /**
     * The savedStateHandleHolder is initialized during onCreate and cleared in onDestroy.
     */
    public SavedStateHandleHolder savedStateHandleHolder;
    /**
     * Assigned once, under componentLock. It is volatile so that the unlocked null check in
     * componentManager() sees a fully built manager on any thread.
     */
    public volatile ActivityComponentManager componentManagerInstance;
    public final Object componentLock = new Object();
    /**
     * Set by inject() so that a later context-available callback does not inject this activity
     * again.
     */
    public boolean injected = false;

    public Hilt_FollowMessageActivity() {
        super();
        // Registered in the constructor so the listener is in place before the framework makes the
        // context available.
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
     * Fetches the saved state handle holder and sets its extras if it is invalid.
     */
    private void initSavedStateHandleHolder() {
        savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
        // Only an invalid holder is given the activity's default ViewModel creation extras; a
        // valid holder keeps its current extras.
        if (savedStateHandleHolder.isInvalid()) {
            savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
        }
    }

    /**
     * Provides the ActivityComponentManager for this activity.
     */
    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    /**
     * Returns the generated component from the component manager.
     */
    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final ActivityComponentManager componentManager() {
        // Double-checked locking. The outer check skips the lock once the manager exists. The
        // inner check keeps two threads that both saw null from each creating a manager.
        if (componentManagerInstance == null) {
            synchronized (componentLock) {
                if (componentManagerInstance == null) {
                    componentManagerInstance = createComponentManager();
                }
            }
        }
        return componentManagerInstance;
    }

    public void inject() {
        if (!injected) {
            // Flag is set before the injector is called, so any repeat call returns without
            // injecting.
            injected = true;
            ((FollowMessageActivity_GeneratedInjector) generatedComponent()).injectFollowMessageActivity(UnsafeCasts.<FollowMessageActivity>unsafeCast(this));
        }
    }

    @CallSuper
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, so the holder is taken from the component manager once the
        // base setup has finished.
        initSavedStateHandleHolder();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Null if onCreate never reached initSavedStateHandleHolder; in that case there is nothing
        // to clear.
        if (savedStateHandleHolder != null) {
            savedStateHandleHolder.clear();
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's activity factory gets the inherited factory as its delegate for ViewModels that
        // Hilt does not supply.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(
                this, super.getDefaultViewModelProviderFactory());
    }
}
