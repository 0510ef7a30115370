/*
 * Hooks the impression activity into Hilt. The constructor adds a context-available listener that
 * runs inject(), which reaches the activity component through the double-checked
 * componentManager() and injects the concrete subclass only once. After the base onCreate, the
 * saved-state holder is taken from that manager and given default extras if invalid. onDestroy
 * clears the holder, and ViewModels are made through Hilt's wrapped factory.
 */
package com.welvidor.natives.ivp.profile.impression;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.CallSuper;
import androidx.lifecycle.ViewModelProvider;

import com.welvidor.ivp.core.base.BaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import androidx.activity.contextaware.OnContextAvailableListener;

import impressioninjector.ImpressionActivityComponent;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_ImpressionActivity extends BaseActivity implements GeneratedComponentManagerHolder {
    /**
     * Read without the lock on the fast path; volatile makes that read see a completely built
     * manager.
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

    /**
     * Must run after super.onCreate, since the holder comes from the component manager and the
     * extras from the set-up activity.
     */
    private void initSavedStateHandleHolder() {
        savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
        if (savedStateHandleHolder.isInvalid()) {
            savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
        }
    }

    public boolean injected = false;

    public void inject() {
        // Marking the activity injected first makes this one-shot even if the listener fires
        // again.
        if (!injected) {
            injected = true;
            ((ImpressionActivityComponent) generatedComponent()).injectImpressionActivity((ImpressionActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    public Hilt_ImpressionActivity() {
        super();
        _initHiltInternal();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The default factory from super is wrapped, so ViewModels that Hilt does not provide are
        // still built the usual way.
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
        if (savedStateHandleHolder != null) {
            // Skipped when onCreate never set the holder, avoiding a null dereference.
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
        // Each call goes through componentManager(), so the manager, and through it the component,
        // is built on first use.
        return componentManager().generatedComponent();
    }
}
