/*
 * Gives WeekStarDetailDialogFragment, a BaseDialogFragmentKt subclass, Hilt field injection
 * through the fragment component. Each onAttach overload first builds the wrapped component
 * context and then injects once, guarded by the injected flag. The component manager is created
 * lazily under a lock and is reached through generatedComponent. getContext and
 * onGetLayoutInflater return the wrapper, and the default ViewModel factory is wrapped by Hilt's
 * fragment factory.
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

public abstract class Hilt_WeekStarDetailDialogFragment extends BaseDialogFragmentKt implements GeneratedComponentManagerHolder {
    public ContextWrapper componentContext;
    public boolean contextFixApplied;
    public volatile FragmentComponentManager cachedComponentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    public Hilt_WeekStarDetailDialogFragment() {
    }

    /**
     * Creates the wrapper only on the first call. contextFixApplied is read from
     * FragmentGetContextFix at that same moment and never updated afterwards.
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
        // Throws if this dialog was kept across hosts: an existing wrapper must resolve to the
        // exact activity now passed in. On a first attach the null wrapper passes the check.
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
        // With no host context and contextFixApplied false, null is returned. In every other case
        // the wrapper is created if missing and returned.
        if (super.getContext() == null && !contextFixApplied) {
            return null;
        }
        ensureComponentContext();
        return componentContext;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The clone carries a wrapper around the base inflater, so views inflated in the dialog
        // resolve against this fragment's component.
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
        // Double-checked creation: the unlocked read of the volatile field is the common path, and
        // the locked re-check makes a single manager win when threads race.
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
        // Marking injected first means a repeated attach never runs the member injection again.
        if (!injected) {
            injected = true;
            ((WeekStarDetailDialogFragment_GeneratedInjector) generatedComponent()).injectWeekStarDetailDialogFragment((WeekStarDetailDialogFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's fragment factory wraps the super factory, which is passed in as the delegate.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
