/*
 * Hilt-style base for IvpWebViewActivity that creates one activity component manager on demand and
 * exposes its generated component. On the first inject it copies the logged-in user repository
 * from the singleton component into the subclass field. onCreate hands the saved state holder its
 * creation extras, and onDestroy clears that holder.
 */
package com.welvidor.natives.ivp.common.activity;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.welvidor.ivp.core.data.datastore.LoggedInUserRepository;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

import app.di.ActivityComponentImpl;

import app.love.ActivityContextListener;

public abstract class IvpWebViewActivityBase extends BaseWebViewActivity implements GeneratedComponentManagerHolder {
    /**
     * Volatile so the double-checked creation in componentManager publishes a fully built manager
     * to other threads.
     */
    private volatile ActivityComponentManager componentManager;
    private final Object componentManagerLock;
    /**
     * Makes inject run its body at most once per instance.
     */
    private boolean injected;
    private SavedStateHandleHolder savedStateHandleHolder;

    public IvpWebViewActivityBase() {
        this.componentManagerLock = new Object();
        this.injected = false;
        // The cast requires the concrete subclass to be IvpWebViewActivity; any other subclass
        // throws ClassCastException during construction.
        addOnContextAvailableListener(new ActivityContextListener((IvpWebViewActivity) this, 10));
    }

    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory with Hilt's activity factory, which keeps the super factory as
        // its fallback.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public void inject() {
        if (!this.injected) {
            // Set before the lookup, so an exception in the casts or the lookup still leaves the
            // flag true, and a later call does not retry.
            this.injected = true;
            IvpWebViewActivityEntryPoint entryPoint = (IvpWebViewActivityEntryPoint) generatedComponent();
            // the generated injector is inlined: the repository comes straight from the singleton component
            ((IvpWebViewActivity) this).loggedInUserRepository = (LoggedInUserRepository) ((ActivityComponentImpl) entryPoint).singletonC.getLoggedInUserRepository().get();
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Runs after super.onCreate, and it may be the call that first creates the component
        // manager.
        this.savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
        // An invalid holder has no creation extras yet, so it gets the activity's default view
        // model creation extras.
        if (this.savedStateHandleHolder.isInvalid()) {
            this.savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        SavedStateHandleHolder savedStateHandleHolder = this.savedStateHandleHolder;
        // Null when onCreate never reached the assignment; clear is then skipped.
        if (savedStateHandleHolder != null) {
            savedStateHandleHolder.clear();
        }
    }

    @Override
    public final ActivityComponentManager componentManager() {
        // Double-checked locking: the outer read avoids the lock once the manager exists, and the
        // inner check stops two racing threads from each creating one.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }
}
