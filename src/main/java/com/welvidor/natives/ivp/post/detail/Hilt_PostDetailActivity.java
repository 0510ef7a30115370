/*
 * Supplies injection for a post-detail activity by injecting members once, when the context
 * becomes available. One shared component manager, created on first demand, backs injection,
 * view-model creation and the saved-state holder. The holder is fetched after super.onCreate and
 * cleared after super.onDestroy.
 */
package com.welvidor.natives.ivp.post.detail;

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

public abstract class Hilt_PostDetailActivity extends BaseActivity implements GeneratedComponentManagerHolder {
    public volatile ActivityComponentManager cachedComponentManager;
    public final Object componentLock = new Object();
    public SavedStateHandleHolder savedStateHandleHolder;
    /**
     * Plain flag read and written only through inject; true means members were already injected
     * into this instance.
     */
    public boolean injected = false;

    public Hilt_PostDetailActivity() {
        _initHiltInternal();
    }

    /**
     * Called once from the constructor; injects this activity as soon as a context is available.
     */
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
        // Only an invalid holder receives the default view-model creation extras; a valid one
        // keeps what it already holds.
        if (savedStateHandleHolder.isInvalid()) {
            savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
        }
    }

    public ActivityComponentManager createComponentManager() {
        // Public and non-final, so a subclass can supply a different manager; componentManager
        // calls it at most once per instance.
        return new ActivityComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final ActivityComponentManager componentManager() {
        // Reading the volatile field first lets later calls skip the lock once the manager exists.
        if (cachedComponentManager == null) {
            synchronized (componentLock) {
                if (cachedComponentManager == null) {
                    cachedComponentManager = createComponentManager();
                }
            }
        }
        return cachedComponentManager;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public void inject() {
        if (!injected) {
            // Flag flips before injecting so a nested call cannot inject twice; the cast fails
            // with ClassCastException unless the component implements
            // PostDetailActivity_GeneratedInjector.
            injected = true;
            ((PostDetailActivity_GeneratedInjector) generatedComponent()).injectActivity(UnsafeCasts.<PostDetailActivity>unsafeCast(this));
        }
    }

    @CallSuper @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs only after super.onCreate returns; componentManager builds the manager here if
        // injection has not already done so.
        initSavedStateHandleHolder();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the holder's saved state once the activity is gone, and skips this when
        // onCreate never assigned the holder.
        if (savedStateHandleHolder != null) {
            savedStateHandleHolder.clear();
        }
    }
}
