/*
 * Base fragment that gives ReportUserDialog its Hilt wiring. One FragmentComponentManager is
 * created on demand, the host context and every inflater are wrapped in LayoutInflaterContext, and
 * the default ViewModel factory passes through RouteInterceptor. Both onAttach overloads consult
 * one injected flag, so the ReportDialogEntryPoint cast runs only on the first attach. It runs
 * once ensureComponentManager has stored the wrapper returned by getContext.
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

public abstract class ReportFragmentBase extends BaseFragment
        implements GeneratedComponentManager {
    /**
     * Volatile so that the double-checked creation below publishes the finished manager safely
     * across threads.
     */
    public volatile FragmentComponentManager componentCache;
    public LayoutInflaterContext componentManager;
    public boolean contextAvailable = false;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // Tested a second time inside the lock, so two threads arriving together still create one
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
        // Null is returned only with no host context and contextAvailable false; otherwise the
        // first stored wrapper comes back.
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
            // Setting the flag first makes a repeat attach skip the casts; a mismatched type
            // throws ClassCastException, and the cast results are discarded.
            this.injected = true;
            ((ReportDialogEntryPoint) this.generatedComponent()).getClass();
            ((ReportUserDialog) this).getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // A new LayoutInflaterContext is made per call and serves as the clone's context.
        return inflater.cloneInContext(new LayoutInflaterContext(inflater, this));
    }

    // Wraps the base context once so views inflated by this fragment can reach the component.
    public final void ensureComponentManager() {
        // The wrapper is built once; a later host context does not replace it.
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
        // Throws IllegalStateException when the stored wrapper resolves to another activity than
        // the one passed in.
        dagger.hilt.internal.Preconditions.checkState(componentManager == null || FragmentComponentManager.findActivity(componentManager) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.ensureComponentManager();
        if (!this.injected) {
            this.injected = true;
            ((ReportDialogEntryPoint) this.generatedComponent()).getClass();
            ((ReportUserDialog) this).getClass();
        }
    }

}
