/*
 * Provides the Hilt injection plumbing for NorsatiaActivity. One lazily built
 * ActivityComponentManager backs generatedComponent(), componentManager() and the saved-state
 * holder, and inject() copies a badge DAO from that component into the activity. The manager may
 * be built on whichever call comes first. The holder is captured in onCreate after super.onCreate
 * and cleared in onDestroy.
 */
package app.norsatia;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import app.di.ActivityComponentImpl;

import com.welvidor.ivp.core.base.BaseActivity;
import com.welvidor.natives.ivp.game.norsatia.NorsatiaActivity;

import syvorio.ActivityInjector;

import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Base activity that creates its component manager on first use and injects NorsatiaActivity fields
 * once a context is available.
 */
public abstract class Hilt_NorsatiaBaseActivity extends BaseActivity implements GeneratedComponentManager {
    private volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;
    private SavedStateHandleHolder savedStateHandleHolder;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;

    public Hilt_NorsatiaBaseActivity() {
        // The cast ties this base class to NorsatiaActivity: constructing any other subclass
        // throws ClassCastException. The listener receives the activity and the index 11.
        addOnContextAvailableListener(new ActivityInjector((NorsatiaActivity) this, 11));
    }

    public GeneratedComponentManager componentManager() {
        return activityComponentManager();
    }

    public dagger.hilt.android.internal.managers.ActivityComponentManager createComponentManager() {
        return new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return activityComponentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public void inject() {
        // The flag makes the injection body run at most once, even if inject() is called again.
        if (!this.injected) {
            this.injected = true;
            // The component must also be an ActivityComponentImpl, because the badge DAO is read
            // from its singletonC.
            NorsatiaEntryPoint entryPoint = (NorsatiaEntryPoint) generatedComponent();
            ((NorsatiaActivity) this).badgeDao = ((ActivityComponentImpl) entryPoint).singletonC.getBadgeDao();
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        SavedStateHandleHolder savedStateHolder = activityComponentManager().getSavedStateHandleHolder();
        this.savedStateHandleHolder = savedStateHolder;
        // Extras are set only when the holder reports isInvalid().
        if (savedStateHolder.isInvalid()) {
            this.savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        SavedStateHandleHolder extrasHolder = this.savedStateHandleHolder;
        // This is null when onCreate never reached the assignment, and clearing is then skipped.
        if (extrasHolder != null) {
            extrasHolder.clear();
        }
    }

    // Lazily creates the component manager with double-checked locking.
    public final dagger.hilt.android.internal.managers.ActivityComponentManager activityComponentManager() {
        // The field is volatile so that a manager published by one thread is seen fully built by
        // another thread that reads it without taking the lock.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }
}
