/*
 * Base class that adds Hilt injection to the live share dialog fragment. Attaching builds a
 * context wrapper bound to this fragment, then injects the subclass once through the component
 * held by a lazily created manager. The wrapped context is what getContext returns and what the
 * layout inflater is cloned into, and view models are created through Hilt's fragment factory.
 * inject casts this to LiveShareDialogFragment, so that must be the concrete class.
 */
package com.welvidor.natives.ivp.chatroom.ui;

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

public abstract class Hilt_LiveShareDialogFragment extends BaseDialogFragmentKt
        implements GeneratedComponentManagerHolder {

    /**
     * Holds the single component manager once it is built. Writes happen under
     * componentManagerLock, and volatile makes the finished object visible to other threads.
     */
    public volatile FragmentComponentManager componentManagerCache;
    public final Object componentManagerLock = new Object();

    public ContextWrapper componentContext;

    public boolean contextFixApplied;

    public boolean injected = false;

    /**
     * Guarded by the null check, so only the first successful call sets componentContext and
     * contextFixApplied.
     */
    private void initComponentContext() {
        if (componentContext == null) {
            componentContext
                    = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextFixApplied
                    = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // Checks once without the lock for the common case, and again inside the lock so that only
        // the first racing caller creates the manager.
        if (componentManagerCache == null) {
            synchronized (componentManagerLock) {
                if (componentManagerCache == null) {
                    componentManagerCache = createComponentManager();
                }
            }
        }
        return componentManagerCache;
    }

    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    public void inject() {
        // Setting injected first makes a second pass harmless. This matters because both onAttach
        // overloads may call here during one attach.
        if (!injected) {
            injected = true;
            LiveShareDialogFragment_GeneratedInjector
                    injector = ((LiveShareDialogFragment_GeneratedInjector)     generatedComponent());
            LiveShareDialogFragment UnsafeCasts_thisFragment = ((LiveShareDialogFragment)  UnsafeCasts.unsafeCast(this));
            injector.injectLiveShareDialogFragment(UnsafeCasts_thisFragment);
        }
    }

    @Override public final Object generatedComponent() {
            return componentManager().generatedComponent();
        }
    @Override
    public Context getContext() {
        // Returns null only when the base fragment has no context and the flag is false. Otherwise
        // it returns the wrapper, creating it on the first call.
        if (super.getContext() == null && !contextFixApplied) {
            return null;
        }
        initComponentContext();
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @CallSuper
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initComponentContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated with this cloned inflater see the wrapper, so they can reach this
        // fragment's component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
    @CallSuper
    @MainThread
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper componentContext = this.componentContext;
        // Passes when no wrapper exists yet or when the existing wrapper resolves to this same
        // activity. Attaching to a different activity fails here instead of reusing the old
        // component.
        Preconditions.checkState(componentContext == null
                        || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context!" + " Hilt Fragments should not be retained.");
        initComponentContext();
        inject();
    }
}
