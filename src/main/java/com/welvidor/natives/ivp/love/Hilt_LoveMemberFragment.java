/*
 * Connects LoveMemberFragment to Hilt. Attaching wraps the host context in a ContextWrapper bound
 * to this fragment, then injects the fragment once through its component. The
 * FragmentComponentManager is built lazily and is shared by generatedComponent() and inject().
 * getContext() and the layout inflater hand out that wrapper, and view models come through Hilt's
 * fragment factory.
 */
package com.welvidor.natives.ivp.love;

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

public abstract class Hilt_LoveMemberFragment extends Fragment implements GeneratedComponentManagerHolder {
    /**
     * Built once by ensureContext and then reused, and it stays null until the first attach.
     */
    public ContextWrapper contextWrapper;
    /**
     * When true, getContext() still returns the wrapper after the base context has become null.
     */
    public boolean contextGetFixed;

    /**
     * Volatile so the double-checked creation in componentManager() publishes a fully constructed
     * manager to other threads.
     */
    public volatile FragmentComponentManager fragmentComponentManager;

    public final Object componentManagerLock = new Object();

    /**
     * Latched by the first inject() and never reset, so a later attach does not inject again.
     */
    public boolean injected = false;

    public Hilt_LoveMemberFragment() {
    }

    public Hilt_LoveMemberFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    @CallSuper
    @MainThread
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        // On a repeat attach, the existing wrapper must belong to this same activity, otherwise
        // checkState throws with the message below.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        ensureContext();
        inject();
    }

    @Override
    @CallSuper
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContext();
        inject();
    }

    /**
     * Does work only while contextWrapper is null, so the first base context seen is kept.
     */
    private void ensureContext() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextGetFixed = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // With no base context and the flag false, this returns null; otherwise it builds the
        // wrapper if needed and returns it.
        if (super.getContext() == null && !contextGetFixed) {
            return null;
        }
        ensureContext();
        return contextWrapper;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Clone the inflater onto a context wrapper bound to this fragment's component.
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
        // The unlocked check skips the lock once the manager is set, and the locked recheck stops
        // two threads from each creating one.
        if (fragmentComponentManager == null) {
            synchronized (componentManagerLock) {
                if (fragmentComponentManager == null) {
                    fragmentComponentManager = createComponentManager();
                }
            }
        }
        return fragmentComponentManager;
    }


    public void inject() {
        // The flag is set before the component call, so an injection that throws is not retried on
        // a later attach.
        if (!injected) {
            injected = true;
            ((LoveMemberFragment_GeneratedInjector) generatedComponent()).inject(UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }
}
