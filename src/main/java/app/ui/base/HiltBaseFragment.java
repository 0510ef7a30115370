/*
 * Gives a fragment base class its Hilt wiring: a lazily built FragmentComponentManager, a cached
 * LayoutInflaterContext around the host context, and a one-time step on attach that casts the
 * component to BaseFragmentEntryPoint. getContext and onGetLayoutInflater both hand out wrapped
 * contexts. The injected flag keeps the attach step to one run even when both onAttach overloads
 * fire.
 */
package app.ui.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import app.injection.LayoutInflaterContext;
import app.media3.PictureFileUtils;
import app.startup.RouteInterceptor;
import com.welvidor.ivp.core.base.BaseFragment;

public abstract class HiltBaseFragment extends BaseFragment implements GeneratedComponentManager<Object> {
    /**
     * volatile so the double-checked creation in generatedComponent publishes a fully built
     * manager to other threads.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;
    public LayoutInflaterContext contextWrapper;
    public boolean hasContext = false;

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                // Rechecked under the lock so two threads that both saw null cannot build separate
                // managers.
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Returns null while no host context exists, unless hasContext was set when the wrapper
        // was built; in that case the cached wrapper is returned even with no host context.
        if (super.getContext() == null && !hasContext) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return RouteInterceptor.wrapViewModelFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            BaseFragmentEntryPoint entryPoint = (BaseFragmentEntryPoint) generatedComponent();
            // Throws ClassCastException unless this instance is a RealNameAuthDialog.
            RealNameAuthDialog dialog = (RealNameAuthDialog) this;
            entryPoint.getClass();
        }
    }


    @Override
    public final LayoutInflater onGetLayoutInflater(
            Bundle savedInstanceState) {
        LayoutInflater superLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning the inflater with a LayoutInflaterContext gives inflated views the wrapped
        // context instead of the raw one.
        return superLayoutInflater.cloneInContext(
                new LayoutInflaterContext(superLayoutInflater, this));
    }



    public final void ensureContextWrapper() {
        // Built once per instance; hasContext is read from PictureFileUtils at that moment and
        // never recomputed.
        if (contextWrapper == null) {
            contextWrapper = new LayoutInflaterContext(super.getContext(), this);
            this.hasContext = PictureFileUtils.isFragmentContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // A fragment that is attached again must keep the same activity.
        dagger.hilt.internal.Preconditions.checkState(
                contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments "
                        + "should not be retained.");
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            BaseFragmentEntryPoint entryPoint = (BaseFragmentEntryPoint) generatedComponent();
            RealNameAuthDialog dialog = (RealNameAuthDialog) this;
            entryPoint.getClass();
        }
    }
}
