/*
 * Base dialog fragment that connects RollerDialogFragment to Hilt on top of BaseDialogFragmentKt.
 * Attaching wraps the host context once and runs member injection once via a lazily created,
 * lock-guarded component manager. getContext and the layout inflater expose that wrapper, and
 * ViewModels are created through Hilt's fragment factory. Only the onAttach overloads trigger
 * injection.
 */
package com.welvidor.natives.ivp.game.roller;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;

import com.welvidor.ivp.core.base.BaseDialogFragmentKt;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_RollerDialogFragment extends BaseDialogFragmentKt implements GeneratedComponentManagerHolder {

    /**
     * Created on the first attach or getContext call and kept afterwards. It is compared against
     * the new activity on reattachment.
     */
    public ContextWrapper contextWrapper;

    /**
     * Taken from FragmentGetContextFix. When false, a detached fragment reports a null context.
     */
    public boolean contextFixed;

    /**
     * Volatile, so the unsynchronized read in componentManager observes a completely constructed
     * manager.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentManagerLock = new Object();

    /**
     * Makes injectIfNeeded run the injector once, whichever onAttach overload calls it first.
     */
    public boolean injected = false;

    public Hilt_RollerDialogFragment() {
    }

    private void initializeContextWrapper() {
        // No-op after the first build, even if the super context later changes.
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextFixed = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // The first null check avoids locking on every call. The second, inside the lock, ensures
        // only one manager is ever assigned.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * Creates a new component manager for this Fragment.
     */
    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    public void injectIfNeeded() {
        if (!injected) {
            // Set before injecting, so a reentrant call during injection returns without injecting
            // twice.
            injected = true;
            ((RollerDialogFragment_GeneratedInjector) generatedComponent()).injectRollerDialogFragment((RollerDialogFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // With no host context and the fix flag false, null is returned rather than the previously
        // built wrapper.
        if (super.getContext() == null && !contextFixed) {
            return null;
        }
        initializeContextWrapper();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    @CallSuper
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeContextWrapper();
        injectIfNeeded();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater around a component-aware context, so inflated dialog views can reach
        // the fragment's bindings.
        return result.cloneInContext(FragmentComponentManager.createContextWrapper(result, this));
    }

    @CallSuper
    @MainThread
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        // Fails with an exception when a wrapper already exists for a different activity.
        Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeContextWrapper();
        injectIfNeeded();
    }
}
