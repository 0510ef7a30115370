/*
 * Connects the skill detail bottom dialog to Hilt's fragment component. On attach it caches one
 * context wrapper tied to the fragment. It then gets the component from a lazily built
 * FragmentComponentManager and injects the fragment through
 * SkillDetailDialogFragment_GeneratedInjector. getContext, the layout inflater and the default
 * view model factory all go through that component, so they rely on onAttach having run first.
 */
package com.welvidor.natives.ivp.mainpage.mine.skill;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;

import com.welvidor.natives.ivp.common.BottomDialogFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_SkillDetailDialogFragment extends BottomDialogFragment
        implements GeneratedComponentManagerHolder {

    // The lazily-created FragmentComponentManager for retrieving the Component.
    public volatile FragmentComponentManager componentManager;
    /**
     * Guards first creation of componentManager; with the volatile field and the second null check
     * inside the lock, racing threads still build only one manager.
     */
    public final Object componentManagerLock = new Object();
    /**
     * Set before the inject call, so any later onAttach from either overload skips injection;
     * nothing here resets it.
     */
    public boolean injected = false;
    // The cached ContextWrapper for this Fragment.
    public ContextWrapper componentContext;
    // Whether the getContext() fix is disabled for this Fragment.
    public boolean contextFixed;

    @Override
    public final FragmentComponentManager componentManager() {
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
     * Creates the component manager.
     */
    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    /** Inject this Fragment. */
    public void inject() {
        if (!injected) {
            injected = true;
            ((SkillDetailDialogFragment_GeneratedInjector) generatedComponent())
                    .inject(
                            UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // Before attach super.getContext() is null and null is returned, unless contextFixed is
        // true, in which case the cached wrapper comes back even without a host context.
        if (super.getContext() == null && !contextFixed) {
            return null;
        }
        ensureContext();
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    private void ensureContext() {
        if (componentContext == null) {
            // Built only on the first call; later calls keep this wrapper, which is why
            // onAttach(Activity) checks that the activity is unchanged.
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextFixed =
                    FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    @CallSuper
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater around a component wrapper so views inflated for this dialog see the
        // fragment's component context.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    @CallSuper
    @MainThread
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper componentContext = this.componentContext;
        // A repeat attach passes only if the cached wrapper belongs to this same activity; any
        // other activity fails the state check and throws.
        Preconditions.checkState(componentContext == null
                || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContext();
        inject();
    }
}
