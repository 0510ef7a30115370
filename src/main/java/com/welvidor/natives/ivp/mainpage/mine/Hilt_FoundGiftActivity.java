/*
 * Base activity that injects a subclass's dependencies and ties ViewModel state to the activity
 * component. The constructor registers a context-available callback that calls inject(). inject()
 * reads the component from a lazily created ActivityComponentManager and calls
 * injectFoundGiftActivity with this activity. After super.onCreate, the SavedStateHandleHolder is
 * taken from that manager and, if invalid, given default extras. onDestroy clears the holder.
 * Default ViewModels are built by a factory wrapped around the inherited one.
 */
package com.welvidor.natives.ivp.mainpage.mine;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.CallSuper;
import androidx.lifecycle.ViewModelProvider;

import com.welvidor.ivp.core.base.BaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import com.welvidor.natives.ivp.mainpage.mine.FoundGiftActivity_GeneratedInjector;

public abstract class Hilt_FoundGiftActivity extends BaseActivity implements GeneratedComponentManagerHolder {
    /**
     * Null until onCreate; onDestroy checks for that case before clearing.
     */
    public SavedStateHandleHolder savedStateHandleHolder;

    // Lazily created.
    public volatile ActivityComponentManager componentManagerInstance;

    public final Object componentManagerLock = new Object();

    /**
     * Records that injection has run, so later inject() calls return at once.
     */
    public boolean injected = false;

    public Hilt_FoundGiftActivity() {
        super();
        _initHiltInternal();
    }

    private void _initHiltInternal() {
        // Injection is tied to context availability rather than to an explicit call in onCreate.
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    private void initSavedStateHandleHolder() {
        savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
        // Extras are set only when the holder is invalid, leaving a valid holder unchanged.
        if (savedStateHandleHolder.isInvalid()) {
            savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final ActivityComponentManager componentManager() {
        // Double-checked locking: the outer null test avoids the lock on the common path, and the
        // inner one keeps two threads from both creating a manager.
        if (componentManagerInstance == null) {
            synchronized (componentManagerLock) {
                if (componentManagerInstance == null) {
                    componentManagerInstance = createComponentManager();
                }
            }
        }
        return componentManagerInstance;
    }

    /**
     * Creates the {@link ActivityComponentManager}.
     * This is called lazily by {@link #componentManager()}.
     */
    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The inherited factory becomes the fallback for ViewModels outside the component.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public void inject() {
        if (!injected) {
            injected = true;
            ((FoundGiftActivity_GeneratedInjector) generatedComponent()).injectFoundGiftActivity(UnsafeCasts.<FoundGiftActivity>unsafeCast(this));
        }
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
        // The holder may be null here if onCreate did not get as far as
        // initSavedStateHandleHolder.
        if (savedStateHandleHolder != null) {
            savedStateHandleHolder.clear();
        }
    }
}
