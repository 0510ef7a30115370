/*
 * Gives the guardian detail activity Hilt member injection. Once a context is available, the
 * registered listener calls inject(), which casts the lazily built activity component to its
 * guardian type and fills the subclass's fields a single time. The same component manager supplies
 * the saved-state holder read after super.onCreate and cleared in onDestroy, while ViewModel
 * creation goes through Hilt's activity factory.
 */
package com.welvidor.natives.ivp.profile.guardian;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.CallSuper;
import androidx.lifecycle.ViewModelProvider;

import com.welvidor.ivp.core.base.BaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import androidx.activity.contextaware.OnContextAvailableListener;

import guardianinjector.ProfileGuardianDetailActivityComponent;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_ProfileGuardianDetailActivity extends BaseActivity implements GeneratedComponentManagerHolder {
    public volatile ActivityComponentManager componentManagerInstance;

    /**
     * A dedicated lock object, so that building the manager does not contend with other code that
     * locks on the activity.
     */
    public final Object componentManagerLock = new Object();

    public SavedStateHandleHolder savedStateHandleHolder;

    private void _initHiltInternal() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                // Injection is tied to context availability, so the component can be built from a
                // context.
                inject();
            }
        });
    }

    private void initSavedStateHandleHolder() {
        savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
        // Default creation extras are set only when the holder reports itself invalid.
        if (savedStateHandleHolder.isInvalid()) {
            savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
        }
    }

    public boolean injected = false;

    public void inject() {
        // The guard means a later call after injection has already happened leaves the fields as
        // they are.
        if (!injected) {
            injected = true;
            ((ProfileGuardianDetailActivityComponent) generatedComponent()).injectProfileGuardianDetailActivity((ProfileGuardianDetailActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    public Hilt_ProfileGuardianDetailActivity() {
        super();
        _initHiltInternal();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @CallSuper
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Placed after super.onCreate so that the default creation extras come from a base
        // activity that is already set up.
        initSavedStateHandleHolder();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (savedStateHandleHolder != null) {
            // The null check covers an activity destroyed before onCreate assigned the holder.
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
        // Public and not final, so a subclass can return another manager; componentManager() calls
        // it at most once per instance.
        return new ActivityComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }
}
