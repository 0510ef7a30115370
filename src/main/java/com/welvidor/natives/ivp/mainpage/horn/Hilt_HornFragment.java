/*
 * Gives HornFragment a Hilt component context, a lazily created component manager and one-time
 * member injection. The component manager is created once under a lock. inject reads the generated
 * component from it and calls HornFragment_GeneratedInjector. getContext, onAttach and the layout
 * inflater share the cached componentContext wrapper. The default ViewModel factory is routed
 * through Hilt so that injected view models can be built from this fragment.
 */
package com.welvidor.natives.ivp.mainpage.horn;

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

public abstract class Hilt_HornFragment extends Fragment implements GeneratedComponentManagerHolder {

    public ContextWrapper componentContext;
    public boolean contextFixApplied;
    /**
     * Volatile, so a thread that skips the lock still sees a fully built manager once the field is
     * non-null.
     */
    public volatile FragmentComponentManager componentManager;
    /**
     * Dedicated lock object, so that external code synchronizing on the fragment cannot contend
     * with manager creation.
     */
    public final Object componentManagerLock = new Object();
    /**
     * Prevents repeated injection when both onAttach overloads run for one attach.
     */
    public boolean injected = false;

    public Hilt_HornFragment() {
        super();
    }

    public Hilt_HornFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    /**
     * Builds the wrapper only on first call. Later calls keep the existing wrapper and the flag
     * captured then.
     */
    private void initContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextFixApplied = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Overridable hook. componentManager is final, so this is the only place to change which
     * manager gets built.
     */
    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // Double-checked locking so that only one component manager is created.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    public void inject() {
        if (!injected) {
            // Set before injecting, so a re-entrant call cannot inject twice.
            injected = true;
            ((HornFragment_GeneratedInjector) generatedComponent()).injectHornFragment(UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        // The first call here creates the component manager, so inject indirectly triggers its
        // lazy creation.
        return componentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // With no base context and the fix flag unset, this returns null instead of a wrapper
        // built over null.
        if (super.getContext() == null && !contextFixApplied) {
            return null;
        }
        initContext();
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Passes the superclass factory to DefaultViewModelFactories.getFragmentFactory, so
        // ViewModelProvider lookups can reach Hilt-bound view models such as HornViewModel.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    @CallSuper
    public void onAttach(Context context) {
        super.onAttach(context);
        initContext();
        inject();
    }

    @CallSuper
    @MainThread
    @SuppressWarnings("deprecation")
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrappedContext = componentContext;
        // Fails if a wrapper already exists for a different activity. Passes when componentContext
        // is still null or belongs to this activity.
        Preconditions.checkState(wrappedContext == null
                        || FragmentComponentManager.findActivity(wrappedContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        initContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflated views get a context wrapper tied to this fragment's component, not the plain
        // activity context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
