/*
 * Base fragment that gives RechargeRebateFragment its Hilt wiring. It lazily creates one
 * FragmentComponentManager, wraps the host context and each layout inflater in
 * LayoutInflaterContext, and hands the default ViewModel factory to RouteInterceptor. Both
 * onAttach overloads share the injected flag, so the entry-point casts run on the first attach
 * only. They run after ensureComponentManager has set the wrapper that getContext returns.
 */
package app.rebate;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import app.injection.LayoutInflaterContext;
import app.media3.PictureFileUtils;
import app.startup.RouteInterceptor;
import com.welvidor.ivp.core.base.BaseFragment;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class HiltBaseFragment extends BaseFragment implements GeneratedComponentManager {
    /**
     * Volatile so that the double-checked creation in generatedComponent publishes a fully built
     * manager to other threads.
     */
    public volatile FragmentComponentManager componentCache;
    public final Object componentLock = new Object();
    public LayoutInflaterContext componentManager;
    public boolean contextAvailable = false;
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // Checked again under componentLock, so concurrent first calls build only one manager.
        if (this.componentCache == null) {
            synchronized (this.componentLock) {
                if (this.componentCache == null) {
                    this.componentCache = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentCache.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Returns null only when the host context is gone and contextAvailable is false; otherwise
        // it returns the first stored wrapper.
        if (super.getContext() == null && !this.contextAvailable) {
            return null;
        }
        this.ensureComponentManager();
        return this.componentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return RouteInterceptor.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.ensureComponentManager();
        if (!this.injected) {
            // Set before the casts so that a repeat attach skips them; each cast throws
            // ClassCastException on a type mismatch, and its result is discarded.
            this.injected = true;
            ((FragmentEntryPoint) this.generatedComponent()).getClass();
            ((RechargeRebateFragment) this).getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // A new wrapper is built on every call and becomes the clone's context.
        return inflater.cloneInContext(new LayoutInflaterContext(inflater, this));
    }

    // Wraps the base context once so views inflated by this fragment can reach the component.
    public final void ensureComponentManager() {
        // Later calls keep the first wrapper, even after the host context changes.
        if (this.componentManager == null) {
            Context context = super.getContext();
            this.componentManager = new LayoutInflaterContext(context, this);
            this.contextAvailable = PictureFileUtils.isFragmentContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        LayoutInflaterContext componentManager = this.componentManager;
        // Throws IllegalStateException when the existing wrapper's activity differs from the
        // activity now being attached.
        dagger.hilt.internal.Preconditions.checkState(componentManager == null || FragmentComponentManager.findActivity(componentManager) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.ensureComponentManager();
        if (!this.injected) {
            this.injected = true;
            ((FragmentEntryPoint) this.generatedComponent()).getClass();
            ((RechargeRebateFragment) this).getClass();
        }
    }
}
