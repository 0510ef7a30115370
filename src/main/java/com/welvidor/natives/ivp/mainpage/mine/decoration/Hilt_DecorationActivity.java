/*
 * Base activity that arranges dependency injection for DecorationActivity. The constructor
 * registers a context-available listener that calls inject(). inject() gets the component from a
 * lazily created ActivityComponentManager and passes this instance, cast to DecorationActivity, to
 * injectDecorationActivity, and the injected flag limits this to one run. The default ViewModel
 * factory is wrapped through Hilt's activity factory.
 */
package com.welvidor.natives.ivp.mainpage.mine.decoration;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.welvidor.ivp.core.base.BaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.internal.GeneratedComponentManagerHolder;

import dagger.hilt.internal.UnsafeCasts;

import di.ActivityInjectorComponent;

public abstract class Hilt_DecorationActivity extends BaseActivity implements GeneratedComponentManagerHolder {
    /**
     * Volatile so that the unlocked first read in componentManager() sees a fully assigned manager
     * written by another thread.
     */
    public volatile ActivityComponentManager componentManagerInstance;
    public final Object lock = new Object();

    /**
     * Set before injection runs, so a second context callback or a direct call to inject() does
     * nothing.
     */
    public boolean injected = false;

    public Hilt_DecorationActivity() {
        _initHiltInternal();
    }

    /**
     * Injects dependencies as soon as a context is available.
     */
    public final void _initHiltInternal() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the inherited factory, so view models that Hilt does not know still come from the
        // superclass factory.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    /**
     * Called from componentManager() only while it holds the lock, after it has seen the field
     * still null.
     */
    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    /**
     * Lazily creates the component manager with double-checked locking.
     */
    @Override
    public final ActivityComponentManager componentManager() {
        if (componentManagerInstance == null) {
            synchronized (lock) {
                if (componentManagerInstance == null) {
                    componentManagerInstance = createComponentManager();
                }
            }
        }
        return componentManagerInstance;
    }

    public void inject() {
        if (!injected) {
            injected = true;
            ActivityInjectorComponent activityInjectorComponent = ((ActivityInjectorComponent) generatedComponent());
            DecorationActivity decorationActivity = UnsafeCasts.unsafeCast(this);
            activityInjectorComponent.injectDecorationActivity(decorationActivity);
        }
    }
}
