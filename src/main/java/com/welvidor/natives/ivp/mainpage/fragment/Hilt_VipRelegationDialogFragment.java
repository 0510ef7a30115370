/*
 * Hooks VipRelegationDialogFragment into Hilt's fragment component. On attach it wraps the host
 * context so Hilt can find the component, then injects the fragment exactly once. The component
 * manager is created lazily with double-checked locking. getContext and the layout inflater both
 * hand out wrapped contexts, so views and view models reach the same component.
 */
package com.welvidor.natives.ivp.mainpage.fragment;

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

abstract class Hilt_VipRelegationDialogFragment extends BaseDialogFragment implements
        GeneratedComponentManagerHolder {

    /**
     * Built on first attach and kept for the fragment's life. onAttach(Activity) checks later
     * attaches against it.
     */
    public ContextWrapper componentContext;

    /**
     * Read from the Hilt flag when the wrapper is built. When it is false, getContext returns null
     * once the fragment has no base context.
     */
    public boolean needsContextFix;

    /**
     * Volatile so that the first, unsynchronized check in componentManager sees a fully published
     * value.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();

    /**
     * Guards injectFragment. Both onAttach overloads run during one attach, and only the first may
     * inject.
     */
    public boolean injected = false;

    public Hilt_VipRelegationDialogFragment() {
    }

    private void initComponentContext() {
        // Only the first call builds the wrapper. Later calls keep it.
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.needsContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final FragmentComponentManager componentManager() {
        if (this.componentManager == null) {
            synchronized (componentLock) {
                if (this.componentManager == null) {
                    componentManager = this.createComponentManager();
                }
            }
        }

        return componentManager;
    }

    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    public Context getContext() {
        if (super.getContext() == null && !needsContextFix) {
            return null;
        } else {
            initComponentContext();
            return this.componentContext;
        }
    }

    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories
                .getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @CallSuper
    public void onAttach(Context context) {
        super.onAttach(context);
        initComponentContext();
        injectFragment();
    }

    @MainThread
    @CallSuper
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = this.componentContext;
        // Rejects reattachment to a different activity, because the cached wrapper and the
        // injected objects belong to the first one.
        Preconditions.checkState(wrapper == null ||
                        FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! " +
                        "Hilt Fragments should not be retained.");
        initComponentContext();
        injectFragment();
    }

    public void injectFragment() {
        if (!injected) {
            injected = true;
            ((VipRelegationDialogFragment_GeneratedInjector) this.generatedComponent())
                    .inject(((VipRelegationDialogFragment) UnsafeCasts.unsafeCast(this)));
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(
                FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
