/*
 * Wires Hilt into this fragment. It wraps the host context in a LayoutInflaterContext, creates one
 * FragmentComponentManager on demand and does a one-time entry-point lookup on attach. Both
 * onAttach overloads call ensureComponentContext before generatedComponent, so the wrapper exists
 * first. The injected flag limits the lookup to whichever attach comes first. getContext, the
 * layout inflater and the view-model factory are all routed through this fragment's own wrappers.
 */
package app.mainhost;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import app.injection.LayoutInflaterContext;
import app.media3.PictureFileUtils;
import app.startup.RouteInterceptor;

import dagger.hilt.internal.GeneratedComponentManager;

public abstract class HiltMainFragment extends BaseLiveSelectFragment implements GeneratedComponentManager<Object> {
    /**
     * Built lazily by ensureComponentContext and kept afterwards. onAttach(Activity) also uses it
     * to check that the activity has not changed.
     */
    public LayoutInflaterContext componentContext;
    public final Object componentLock = new Object();
    public volatile FragmentComponentManager componentManager;
    /**
     * Taken from PictureFileUtils.isFragmentContextFixDisabled when the wrapper is first built.
     * While true, getContext keeps returning the wrapper even once the fragment's own context is
     * null.
     */
    public boolean hasBaseContext = false;
    /**
     * Keeps the entry-point lookup to a single run, shared across both onAttach overloads.
     */
    public boolean injected = false;
    

    @Override
    public final Context getContext() {
        // Returns null only when there is no super context and the flag is false. Otherwise it
        // returns the cached wrapper, creating it first if needed.
        if (super.getContext() == null && !this.hasBaseContext) {
            return null;
        }
        this.ensureComponentContext();
        return this.componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory factory = super.getDefaultViewModelProviderFactory();
        // The default factory goes through RouteInterceptor.getFragmentFactory, and whatever that
        // returns is used instead.
        return RouteInterceptor.getFragmentFactory(this, factory);
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentContext();
        if (!injected) {
            injected = true;
            MainHostFragmentEntryPoint entryPoint = (MainHostFragmentEntryPoint) generatedComponent();
            HiltLiveSelectFragment fragment = (HiltLiveSelectFragment) this;
            entryPoint.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // The inflater is cloned with a LayoutInflaterContext around it, so views inflated here
        // see the wrapper as their context.
        return onGetLayoutInflater.cloneInContext(new LayoutInflaterContext(onGetLayoutInflater, this));
    }

    public final void ensureComponentContext() {
        // Runs once. After the first call the non-null field short-circuits, so a later base
        // context does not rebuild the wrapper.
        if (this.componentContext == null) {
            Context base = super.getContext();
            this.componentContext = new LayoutInflaterContext(base, this);
            this.hasBaseContext = PictureFileUtils.isFragmentContextFixDisabled(super.getContext());
        }
    }

    /**
     * The volatile field plus the lock guarantee that a single FragmentComponentManager is created under
     * concurrent calls.
     */
    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            Object obj = this.componentLock;
            synchronized (obj) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        // Delegates to the manager; onAttach casts the object it returns to the entry-point
        // interface.
        return this.componentManager.generatedComponent();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);

        LayoutInflaterContext component = this.componentContext;
        // A null wrapper means no earlier attach. Otherwise the wrapper's activity must be this
        // same activity, or checkState throws with the message below.
        boolean sameActivity = component == null || FragmentComponentManager.findActivity(component) == activity;
        dagger.hilt.internal.Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentContext();
        if (!injected) {
            injected = true;
            MainHostFragmentEntryPoint entryPoint = (MainHostFragmentEntryPoint) generatedComponent();
            HiltLiveSelectFragment fragment = (HiltLiveSelectFragment) this;
            entryPoint.getClass();
        }
    }
}
