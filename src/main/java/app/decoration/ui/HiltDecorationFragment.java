package app.decoration.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.config.BaseAppFragment;

public abstract class HiltDecorationFragment extends BaseAppFragment implements ps.b_2 {
    public ms.j_2 contextWrapper;
    public boolean hasContext = false;
    public volatile ms.g_2 componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile field lets later reads skip the lock, and the
        // second check stops two threads each creating a manager.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new ms.g_2(this);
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
        // Returns null only when the base context is null and hasContext is false; otherwise the
        // wrapper is built on demand.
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
            contextWrapper = new ms.j_2(super.getContext(), this);
            hasContext = yt.a_2.y(super.getContext());
        }
    }

    public void inject() {
        if (!injected) {
            // Set before resolving the component, so onAttach(Context) and onAttach(Activity)
            // together inject only once.
            injected = true;
            DecorationFragmentEntryPoint entryPoint = (DecorationFragmentEntryPoint) generatedComponent();
            DecorationFragment fragment = (DecorationFragment) this;
            // the fragment has no members to inject
            entryPoint.getClass();
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ms.j_2 wrapper = contextWrapper;
        // Passes only on first attach, or when what ms.g_2.c returns for the existing wrapper is
        // this same activity.
        dagger.hilt.internal.Preconditions.checkState(wrapper == null || ms.g_2.c(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Each clone gets a new ms.j_2 around the inflater, separate from contextWrapper.
        return inflater.cloneInContext(new ms.j_2(inflater, this));
    }
}
