/*
 * Gives the ConchExchangeDialog dialog its dependency injection. Attaching wraps the host context,
 * the first component lookup builds a FragmentComponentManager under a lock, and inject hands the
 * concrete dialog to ConchExchangeDialog_GeneratedInjector once. The wrapper in baseContext is
 * shared by getContext, the inflater and the activity check, and it is never cleared.
 */
package com.welvidor.natives.ivp.common.pay;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;

import com.welvidor.natives.ivp.common.BaseDialogFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_ConchExchangeDialog extends BaseDialogFragment implements GeneratedComponentManagerHolder {
    /**
     * Built on first need by initializeContext and kept for the rest of the instance's life.
     */
    public ContextWrapper baseContext;
    /**
     * Volatile so that the lock-free first check in componentManager sees a fully built manager.
     */
    public volatile FragmentComponentManager componentManagerInstance;
    public final Object componentManagerLock = new Object();
    /**
     * Holds what isFragmentGetContextFixDisabled returned, and stays false until initializeContext
     * runs.
     */
    public boolean fragmentGetContextFixed;
    public boolean injected = false;

    private void initializeContext() {
        if (this.baseContext == null) {
            this.baseContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.fragmentGetContextFixed = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override // dagger.hilt.internal.GeneratedComponentManagerHolder
    public final FragmentComponentManager componentManager() {
        // Double-checked locking: only the first caller that finds the field null builds the
        // manager.
        if (this.componentManagerInstance == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManagerInstance == null) {
                    this.componentManagerInstance = createComponentManager();
                }
            }
        }
        return this.componentManagerInstance;
    }

    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    public void inject() {
        if (this.injected) {
            return;
        }
        // The flag is raised before injecting, so the second onAttach overload returns early. The
        // cast assumes this object really is a ConchExchangeDialog.
        this.injected = true;
        ((ConchExchangeDialog_GeneratedInjector) generatedComponent()).inject((ConchExchangeDialog) UnsafeCasts.unsafeCast(this));
    }

    @Override // dagger.hilt.internal.GeneratedComponentManager
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override // androidx.fragment.app.Fragment
    public Context getContext() {
        // Before any attach the flag is false, so a missing host yields null. Once the flag is set
        // true, the cached wrapper is returned even without a host.
        if (super.getContext() == null && !this.fragmentGetContextFixed) {
            return null;
        }
        initializeContext();
        return this.baseContext;
    }

    @Override // androidx.fragment.app.Fragment, androidx.lifecycle.HasDefaultViewModelProviderFactory
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // View models registered in Hilt's map come from the component, and all others fall back
        // to the default factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override // androidx.fragment.app.Fragment
    @CallSuper
    public void onAttach(Context context) {
        // androidx's onAttach(Context) calls onAttach(Activity) when an activity hosts the
        // fragment, so both steps here are usually no-ops by this point.
        super.onAttach(context);
        initializeContext();
        inject();
    }

    @Override // androidx.fragment.app.Fragment
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Clones the inflater with a wrapper context so that views inflated for this dialog can
        // reach the fragment's component.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override // androidx.fragment.app.Fragment
    @MainThread
    @CallSuper
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.baseContext;
        // Throws IllegalStateException if an earlier attach captured another activity, because
        // baseContext is never reset.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeContext();
        inject();
    }
}
