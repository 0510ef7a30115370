/*
 * Base for Hilt-injected dialog fragments: it lazily builds a FragmentComponentManager, wraps the
 * fragment's context and layout inflater in LayoutInflaterContext, and routes the view-model
 * factory through RouteInterceptor. Both onAttach overloads build the wrapped context and run the
 * injection step, and the injected flag keeps that step to once per instance even when both
 * overloads run. The step casts the fragment to DeleteAccountVerifyDialog, so any other subclass
 * throws ClassCastException on attach.
 */
package app.account;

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

public abstract class HiltBaseFragment extends BaseFragment implements GeneratedComponentManager<Object> {
    /**
     * Volatile so the double-checked locking in generatedComponent publishes a fully built manager
     * to other threads.
     */
    public volatile FragmentComponentManager componentManager;
    public LayoutInflaterContext componentContext;
    public boolean contextInitialized;
    public boolean injected;

    public final Object lock = new Object();

    public HiltBaseFragment() {
        this.contextInitialized = false;
        this.injected = false;
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (
                    this.lock) {
                // The second check under the lock stops two threads that both saw null from each
                // building a manager.
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    public final Context getContext() {
        // Before attach the base context is null and contextInitialized is false, so null is
        // returned; once contextInitialized is true, the wrapped context is returned even when the
        // base context is null again.
        if ((super.getContext() == null) && (!this.contextInitialized))
            return null;
        this.initComponentContext();
        return this.componentContext;
    }

    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return RouteInterceptor.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void onAttach(final Context context) {
        super.onAttach(context);
        this.initComponentContext();
        if (!this.injected) {
            this.injected = true;
            // Only the casts and the null check of the injection are left.
            final AccountDialogEntryPoint entryPoint = (AccountDialogEntryPoint) this.generatedComponent();
            final DeleteAccountVerifyDialog dialog = (DeleteAccountVerifyDialog) this;
            entryPoint.getClass();
        }
    }

    public final LayoutInflater onGetLayoutInflater(final Bundle savedInstanceState) {
        final LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning keeps the host inflater's settings while swapping in a context tied to this
        // fragment.
        return inflater.cloneInContext(new LayoutInflaterContext(inflater, this));
    }

    public final void initComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = new LayoutInflaterContext(super.getContext(), this);
            // Stores PictureFileUtils' answer for this context; getContext reads it to decide
            // whether to keep returning the wrapped context once the base context is gone.
            this.contextInitialized = PictureFileUtils.isFragmentContextFixDisabled(super.getContext());
        }
    }

    public final void onAttach(final Activity activity) {
        super.onAttach(activity);
        final LayoutInflaterContext context = this.componentContext;
        // Throws IllegalStateException if an existing wrapped context belongs to a different
        // activity, e.g. the same fragment instance attached to a new activity.
        dagger.hilt.internal.Preconditions.checkState(context == null || FragmentComponentManager.findActivity(context) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initComponentContext();
        if (!this.injected) {
            this.injected = true;
            // Only the casts and the null check of the injection are left.
            final AccountDialogEntryPoint entryPoint = (AccountDialogEntryPoint) this.generatedComponent();
            final DeleteAccountVerifyDialog dialog = (DeleteAccountVerifyDialog) this;
            entryPoint.getClass();
        }
    }
}
