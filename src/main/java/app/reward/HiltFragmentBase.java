/*
 * Base dialog fragment that lazily builds a per-fragment Hilt component and hands out a
 * LayoutInflaterContext wrapper in place of the plain context. Both onAttach overloads run the
 * superclass first, then ensureContext, then fetch the component once under the injected flag.
 * getContext and onGetLayoutInflater return wrapped contexts, and the view-model factory is routed
 * through RouteInterceptor.
 */
package app.reward;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.gift.BaseGiftDialog;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import app.injection.LayoutInflaterContext;
import app.media3.PictureFileUtils;
import app.startup.RouteInterceptor;

import dagger.hilt.internal.GeneratedComponentManager;

public abstract class HiltFragmentBase
        extends BaseGiftDialog
        implements GeneratedComponentManager {
    public LayoutInflaterContext contextWrapper;
    public boolean contextAttached = false;
    /**
     * Volatile so the double-checked creation in generatedComponent publishes a fully built
     * manager, while componentLock lets only one thread create it.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    /**
     * Builds the wrapper once, and later calls keep it even if the base context changes;
     * contextAttached is read from PictureFileUtils at that moment.
     */
    public final void ensureContext() {
        if (contextWrapper == null) {
            Context baseContext = super.getContext();
            contextWrapper = new LayoutInflaterContext(baseContext, this);
            contextAttached = PictureFileUtils.isFragmentContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Returns null only when the fragment has no base context and the flag is off; with the
        // flag set, the existing wrapper is still returned.
        if (super.getContext() == null && !contextAttached) {
            return null;
        } else {
            ensureContext();
            return contextWrapper;
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return RouteInterceptor.createViewModelFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContext();
        // The cast throws ClassCastException if the component does not implement
        // FragmentEntryPoint, and getClass only forces the cast to run.
        if (!injected) {
            injected = true;
            ((FragmentEntryPoint) generatedComponent()).getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater base = super.onGetLayoutInflater(bundle);
        return base.cloneInContext(new LayoutInflaterContext(base, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        LayoutInflaterContext wrapper = contextWrapper;
        // Passes when no wrapper exists yet, or when FragmentComponentManager.c of the existing wrapper
        // is this same activity.
        dagger.hilt.internal.Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContext();
        if (!injected) {
            injected = true;
            ((FragmentEntryPoint) generatedComponent()).getClass();
        }
    }
}
