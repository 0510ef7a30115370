/*
 * Gives WeekStarStartStage2DialogFragment, a BaseDialogFragmentKt subclass, Hilt field injection
 * through the fragment component. When the dialog attaches, ensureComponentContext wraps the host
 * context once and injectFragment injects the fields once, casting the component to the matching
 * injector interface. A single component manager is built lazily under a lock. The wrapped context
 * is what getContext and onGetLayoutInflater expose, and ViewModels come through Hilt's fragment
 * factory.
 */
package com.welvidor.natives.ivp.mainpage.rank.weekstar;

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

public abstract class Hilt_WeekStarStartStage2DialogFragment extends BaseDialogFragmentKt implements GeneratedComponentManagerHolder {
    public ContextWrapper componentContext;
    public boolean contextFixApplied;
    public volatile FragmentComponentManager cachedComponentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    public Hilt_WeekStarStartStage2DialogFragment() {
    }

    /**
     * Only the first call builds the wrapper and samples contextFixApplied. Later calls leave both
     * unchanged, even if the host changed.
     */
    private void ensureComponentContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextFixApplied = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    @CallSuper
    @MainThread
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = componentContext;
        // Guards against reuse across activities. If a wrapper exists, findActivity on it must
        // return the same activity instance passed here, or checkState throws.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentContext();
        injectFragment();
    }

    @Override
    @CallSuper
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentContext();
        injectFragment();
    }

    @Override
    public Context getContext() {
        // A detached dialog has a null super context. Unless contextFixApplied is set, this yields
        // null instead of the wrapper kept from the earlier attach.
        if (super.getContext() == null && !contextFixApplied) {
            return null;
        }
        ensureComponentContext();
        return componentContext;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Returns a clone of the default inflater whose context wraps it, so inflated views can
        // reach this fragment's component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // The volatile field allows the lock-free fast path. The re-check under
        // componentManagerLock keeps racing threads from creating two managers.
        if (cachedComponentManager == null) {
            synchronized (componentManagerLock) {
                if (cachedComponentManager == null) {
                    cachedComponentManager = createComponentManager();
                }
            }
        }
        return cachedComponentManager;
    }

    public void injectFragment() {
        // The flag flips before injection, so a second attach finds it set and skips injecting.
        if (!injected) {
            injected = true;
            ((WeekStarStartStage2DialogFragment_GeneratedInjector) generatedComponent()).injectWeekStarStartStage2DialogFragment((WeekStarStartStage2DialogFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The super factory is handed to Hilt's fragment factory as its delegate.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
