/*
 * Sets up Hilt field injection for CyteTroDialogFragment. On attach, the host context is wrapped
 * once and then inject() runs. inject() looks up the fragment component, which componentManager()
 * creates lazily. getContext() and onGetLayoutInflater() hand out component-aware wrappers, so
 * inflated views and context lookups can reach the fragment component. initContext() must run
 * before inject(), and both onAttach overloads keep that order.
 */
package com.welvidor.natives.ivp.mainpage.vip;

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

public abstract class Hilt_CyteTroDialogFragment
        extends BaseDialogFragmentKt
        implements GeneratedComponentManagerHolder {
    /**
     * Volatile so the double-checked test in componentManager() only sees a fully constructed
     * manager written by another thread.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentManagerLock = new Object();

    /**
     * Read from the host context in initContext(). When true, getContext() keeps returning the
     * wrapper even after super.getContext() becomes null.
     */
    public boolean disableGetContextFix;

    /**
     * Set before the injector call, so field injection runs once even when both onAttach overloads
     * reach inject().
     */
    public boolean injected = false;

    public ContextWrapper contextWrapper;

    private void initContext() {
        // The wrapper and flag are created only on the first call; later attaches reuse them.
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // Double-checked locking: the unsynchronized test skips the lock once the manager exists,
        // and the inner test stops two threads from each creating one.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }


    public void inject() {
        if (injected) {
            return;
        }
        injected = true;
        ((CyteTroDialogFragment_GeneratedInjector) this.generatedComponent()).injectCyteTroDialogFragment((CyteTroDialogFragment) UnsafeCasts.unsafeCast(this));
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // Once the fragment has no host context and the fix flag is off, callers get null rather
        // than the old wrapper.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initContext();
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
        initContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is cloned around a component wrapper, so views inflated by this fragment
        // see the same component as the fragment.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @MainThread
    @CallSuper
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrappedActivity = contextWrapper;
        // A wrapper left from an earlier attach must resolve to this same activity; a re-attach to
        // a different activity throws here.
        Preconditions.checkState(wrappedActivity == null || FragmentComponentManager.findActivity(wrappedActivity) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContext();
        inject();
    }
}
