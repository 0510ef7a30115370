/*
 * Base fragment that connects RollerCountFragment to Hilt. On attach it wraps the host context
 * once and injects the fragment's members once, through a component manager that is created lazily
 * and shared with generatedComponent. getContext and onGetLayoutInflater return wrapped contexts,
 * so lookups and inflated views see the fragment component. The default ViewModel factory is
 * routed through Hilt's fragment factory. Injection happens only from the onAttach overloads.
 */
package com.welvidor.natives.ivp.game.roller;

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

public abstract class Hilt_RollerCountFragment extends Fragment implements GeneratedComponentManagerHolder {

    /**
     * Built once by initializeContextWrapper and reused afterwards. onAttach(Activity) checks that
     * its activity matches the activity of a new attach.
     */
    public ContextWrapper contextWrapper;

    /**
     * Copied from the FragmentGetContextFix flag. When false, getContext returns null while the
     * fragment has no host context, instead of handing back the old wrapper.
     */
    public boolean contextFixed;

    /**
     * Volatile so that a thread reading it outside the lock in componentManager sees a fully built
     * manager.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentManagerLock = new Object();

    /**
     * Guards injectIfNeeded, so members are injected once per instance even though both onAttach
     * overloads call it.
     */
    public boolean injected = false;

    public Hilt_RollerCountFragment() {
    }

    public Hilt_RollerCountFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    private void initializeContextWrapper() {
        // Only the first call builds the wrapper, so a later change in the super context does not
        // replace it.
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextFixed = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // Double-checked locking. The outer check skips the lock once the manager exists, and the
        // inner check stops two racing threads from each creating one.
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
            // The flag is set before the inject call, so a second call made during injection does
            // not inject again.
            injected = true;
            ((RollerCountFragment_GeneratedInjector) generatedComponent()).injectRollerCountFragment((RollerCountFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // While detached, returns null unless the context fix is disabled, in which case the
        // existing wrapper is returned.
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
        // The inflater is cloned with a wrapped context, so views inflated by this fragment
        // resolve against its component.
        return result.cloneInContext(FragmentComponentManager.createContextWrapper(result, this));
    }

    @CallSuper
    @MainThread
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        // Throws if the fragment is attached again to a different activity than the one its
        // wrapper was built for.
        Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeContextWrapper();
        injectIfNeeded();
    }
}
