/*
 * Gives RankWeekStarListFragment its Hilt field injection and a component-aware context. On
 * attach, the fragment wraps the host context once in ensureComponentContext and then calls
 * injectFragment, which injects through the lazily built component manager. componentManager
 * creates that manager once under double-checked locking, and generatedComponent and
 * injectFragment both use it. getContext and onGetLayoutInflater hand out the wrapped context, so
 * lookups and inflated views can reach the fragment component, and the ViewModel factory is routed
 * through Hilt. The wrapper must exist before injection, which is why each onAttach calls
 * ensureComponentContext first.
 */
package com.welvidor.natives.ivp.mainpage.rank.weekstar;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_RankWeekStarListFragment extends Fragment implements GeneratedComponentManagerHolder {
    public ContextWrapper componentContext;
    public boolean contextFixApplied;
    public volatile FragmentComponentManager cachedComponentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    public Hilt_RankWeekStarListFragment() {
        super();
    }

    public Hilt_RankWeekStarListFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    /**
     * Runs its body only while componentContext is null, so the first attach fixes both the
     * wrapper and the contextFixApplied flag and later calls keep them.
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
        // A fragment re-attached to a different activity fails here: if a wrapper already exists,
        // the activity it resolves to must be the same instance as the one passed in, otherwise
        // checkState throws.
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
        // After detach the host context is null, and unless contextFixApplied is true this returns
        // null rather than the wrapper built for the earlier host.
        if (super.getContext() == null && !contextFixApplied) {
            return null;
        }
        ensureComponentContext();
        return componentContext;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the default inflater with a wrapper around it, so views inflated for this
        // fragment see a context tied to this fragment.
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
        // The volatile read lets callers skip the lock once the manager exists. The second check
        // inside the lock stops two threads that both saw null from each creating a manager.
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
        // The flag is set before the inject call, so a repeated attach does not inject the fields
        // a second time.
        if (!injected) {
            injected = true;
            ((RankWeekStarListFragment_GeneratedInjector) generatedComponent()).injectRankWeekStarListFragment((RankWeekStarListFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Keeps the super factory as the delegate and returns Hilt's fragment factory built around
        // it.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
