/*
 * Base fragment that gives ReportSubmitDialog its Hilt wiring. It creates a single
 * FragmentComponentManager on first use, wraps the host context and each inflater in
 * LayoutInflaterContext, and lets RouteInterceptor wrap the default ViewModel factory. The
 * injected flag is shared by both onAttach overloads, so the HiltEntryPoint cast runs on the first
 * attach only. That follows ensureComponentManager storing the wrapper that getContext returns.
 */
package app.report;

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

public abstract class ReportSheetBase extends BaseFragment implements GeneratedComponentManager<Object> {
    /**
     * Volatile so that the double-checked creation in generatedComponent exposes only a complete
     * manager to other threads.
     */
    public volatile FragmentComponentManager componentCache;
    public final Object componentLock = new Object();
    public LayoutInflaterContext componentManager;
    public boolean contextAvailable = false;
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // Re-checked under componentLock, so simultaneous first calls produce exactly one manager.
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
        // Null only when the host context is missing and contextAvailable is false; otherwise the
        // wrapper made first is returned.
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
            // Marked before the casts so that later attaches skip them; either cast throws
            // ClassCastException on a wrong type, and the results are unused.
            this.injected = true;
            ((HiltEntryPoint) this.generatedComponent()).getClass();
            ((ReportSubmitDialog) this).getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Every call wraps the inflater anew, and the clone uses that wrapper as its context.
        return inflater.cloneInContext(new LayoutInflaterContext(inflater, this));
    }

    // Wraps the base context once so views inflated by this fragment can reach the component.
    public final void ensureComponentManager() {
        // The first call fixes the wrapper; later host contexts do not replace it.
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
        // Throws IllegalStateException if an earlier wrapper's activity is not the activity being
        // attached.
        dagger.hilt.internal.Preconditions.checkState(componentManager == null || FragmentComponentManager.findActivity(componentManager) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.ensureComponentManager();
        if (!this.injected) {
            this.injected = true;
            ((HiltEntryPoint) this.generatedComponent()).getClass();
            ((ReportSubmitDialog) this).getClass();
        }
    }

}
