/*
 * Base fragment that gives ReportContentDialog its Hilt wiring. It lazily builds one
 * FragmentComponentManager, wraps the host context and every inflater in LayoutInflaterContext,
 * and routes the default ViewModel factory through RouteInterceptor. The two onAttach overloads
 * share the injected flag, so the ReportSheetEntryPoint cast happens on the first attach only. It
 * happens after ensureComponentManager has stored the wrapper that getContext hands out.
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

public abstract class ReportDialogBase extends BaseFragment implements GeneratedComponentManager {
    /**
     * Volatile so that the double-checked creation in generatedComponent shows other threads a
     * fully built manager.
     */
    public volatile FragmentComponentManager componentCache;
    public LayoutInflaterContext componentManager;
    public boolean contextAvailable = false;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // Checked again while holding componentLock, so racing first calls create a single
        // manager.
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
        // Gives null only when the fragment has no host context and contextAvailable is false;
        // otherwise it returns the stored wrapper.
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

    /**
     * Unlike its siblings in this package, this overload is not final, so a subclass can override
     * it.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.ensureComponentManager();
        if (!this.injected) {
            // The flag is set before the casts so that a later attach skips them; a wrong type
            // throws ClassCastException, and the cast results are discarded.
            this.injected = true;
            ((ReportSheetEntryPoint) this.generatedComponent()).getClass();
            ((ReportContentDialog) this).getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Each call creates a fresh wrapper that the cloned inflater uses as its context.
        return inflater.cloneInContext(new LayoutInflaterContext(inflater, this));
    }

    // Wraps the base context once so views inflated by this fragment can reach the component.
    public final void ensureComponentManager() {
        // Only the first call builds the wrapper; a later change of host context keeps the old
        // one.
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
        // Throws IllegalStateException if a wrapper already exists for a different activity.
        dagger.hilt.internal.Preconditions.checkState(componentManager == null || FragmentComponentManager.findActivity(componentManager) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.ensureComponentManager();
        if (!this.injected) {
            this.injected = true;
            ((ReportSheetEntryPoint) this.generatedComponent()).getClass();
            ((ReportContentDialog) this).getClass();
        }
    }
}
