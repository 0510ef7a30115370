/*
 * Supplies Hilt wiring for GuardPayDialog. It lazily builds a FragmentComponentManager, wraps the
 * host context and the layout inflater in LayoutInflaterContext, and routes the default ViewModel
 * factory through Hilt. Either onAttach overload sets up the wrapped context first and then, once
 * per instance, fetches the component as GuardFragmentEntryPoint. getContext hands out that
 * wrapped context rather than the raw one.
 */
package app.guard;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.chatroom.BaseRoomDialogFragment;

public abstract class GuardHiltFragmentBase extends BaseRoomDialogFragment implements dagger.hilt.internal.GeneratedComponentManager {
    /**
     * Volatile so that the double-checked creation in generatedComponent publishes a fully built
     * manager to other threads.
     */
    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;
    public app.injection.LayoutInflaterContext componentContext = null;
    /**
     * Holds the FragmentGetContextFix-disabled flag read when the wrapper is built. getContext
     * uses it to decide whether a missing base context yields null.
     */
    public boolean injected = false;
    public final Object lock = new Object();
    /**
     * Set on the first onAttach call, so the entry point lookup runs once per instance even if
     * both overloads are called.
     */
    public boolean attached = false;

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.lock) {
                // Checked again under the lock, so two threads that both pass the first check
                // still create only one manager.
                if (this.componentManager == null) {
                    this.componentManager = new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    public final void initComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = new app.injection.LayoutInflaterContext(super.getContext(), this);
            this.injected = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        app.injection.LayoutInflaterContext layoutInflaterContext = this.componentContext;
        boolean contextMatches = true;
        // If a wrapper already exists and its activity differs from the new one, checkState fails,
        // because the cached wrapper would still point at the old host.
        if (layoutInflaterContext != null && dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(layoutInflaterContext) != activity) {
            contextMatches = false;
        }
        dagger.hilt.internal.Preconditions.checkState(contextMatches, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentContext();
        if (this.attached) {
            return;
        }
        this.attached = true;
        GuardFragmentEntryPoint entryPoint = (GuardFragmentEntryPoint) generatedComponent();
        // Only the concrete dialog may be injected through this entry point
        GuardPayDialog dialog = (GuardPayDialog) this;
        entryPoint.getClass();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Builds a fresh wrapper on every call, unlike componentContext, which is created once.
        return inflater.cloneInContext(new app.injection.LayoutInflaterContext(inflater, this));
    }

    @Override
    public final Context getContext() {
        // With no base context and the flag false, this reports no context. Otherwise the wrapper
        // is created on demand, so callers get either null or the wrapper.
        if (super.getContext() == null && !this.injected) {
            return null;
        }
        initComponentContext();
        return this.componentContext;
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentContext();
        if (this.attached) {
            return;
        }
        this.attached = true;
        GuardFragmentEntryPoint entryPoint = (GuardFragmentEntryPoint) generatedComponent();
        // The cast throws ClassCastException unless this object is a GuardPayDialog.
        GuardPayDialog dialog = (GuardPayDialog) this;
        entryPoint.getClass();
    }
}
