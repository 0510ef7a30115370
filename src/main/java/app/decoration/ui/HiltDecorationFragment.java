/*
 * Gives DecorationFragment Hilt injection and a wrapped Context. On attach, the host context is
 * wrapped once in a LayoutInflaterContext, and inject then runs once against a component that a
 * lazily created FragmentComponentManager provides. getContext and onGetLayoutInflater return
 * wrapped contexts, and the view model factory goes through Hilt's fragment factory. Both onAttach
 * overloads run the same steps, and the wrapper null check and the injected flag turn any repeat
 * into a no-op.
 */
package app.decoration.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.config.BaseAppFragment;

public abstract class HiltDecorationFragment extends BaseAppFragment implements dagger.hilt.internal.GeneratedComponentManager {
    public app.injection.LayoutInflaterContext contextWrapper;
    public boolean hasContext = false;
    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // This is double-checked locking: the volatile field lets later calls skip the lock, and
        // the second check stops two racing threads from each creating a manager.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public Context getContext() {
        // Before attach, super.getContext() is null, so this returns null unless an earlier
        // initContextWrapper set hasContext; in that case the existing wrapper is returned.
        if (super.getContext() == null && !hasContext) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        inject();
    }

    public final void initContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = new app.injection.LayoutInflaterContext(super.getContext(), this);
            // hasContext stores FragmentGetContextFix's disabled flag, which decides whether
            // getContext keeps returning the wrapper after super.getContext() becomes null.
            hasContext = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public void inject() {
        if (!injected) {
            injected = true;
            DecorationFragmentEntryPoint entryPoint = (DecorationFragmentEntryPoint) generatedComponent();
            // This cast throws ClassCastException unless the instance really is a
            // DecorationFragment.
            DecorationFragment fragment = (DecorationFragment) this;
            // the fragment has no members to inject
            entryPoint.getClass();
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        app.injection.LayoutInflaterContext wrapper = contextWrapper;
        // Passes only on first attach, or when what dagger.hilt.android.internal.managers.FragmentComponentManager.c returns for the existing wrapper is
        // this same activity.
        dagger.hilt.internal.Preconditions.checkState(wrapper == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Each clone gets a new app.injection.LayoutInflaterContext around the inflater, separate from contextWrapper.
        return inflater.cloneInContext(new app.injection.LayoutInflaterContext(inflater, this));
    }
}
