/*
 * Base for a fragment built on AppFragment that obtains a Hilt fragment component for
 * FestivalMissionDialog. The component manager is made lazily under a lock; on attach a context
 * wrapper is built around the host context before the single inject step, and getContext,
 * inflation and the default view-model factory all go through wrappers bound to this fragment.
 */
package festival;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.GeneratedComponentManager;
import app.config.AppFragment;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import app.injection.LayoutInflaterContext;
import app.media3.PictureFileUtils;
import app.startup.RouteInterceptor;

public abstract class InjectedFragment
        extends AppFragment
        implements GeneratedComponentManager {
    /**
     * Volatile, so a thread that skips the lock still sees the manager only once it is fully
     * constructed.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object lock = new Object();

    public LayoutInflaterContext componentContext;

    /**
     * Holds PictureFileUtils.isFragmentContextFixDisabled from when the wrapper was built; true
     * keeps getContext answering with that wrapper after the base context is gone.
     */
    public boolean injected = false;

    public boolean injectionDone = false;

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // With no base context and the flag clear, callers get null; otherwise they get the
        // wrapper, never the raw base context.
        if (super.getContext() == null && !injected) {
            return null;
        }
        prepareComponentContext();
        return componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return RouteInterceptor.wrapFactory(this,
                 super.getDefaultViewModelProviderFactory());
    }


    @Override
    public final void onAttach(Context context) {
        // Both overloads may run for one attach; the null check in prepareComponentContext and
        // injectionDone keep each step to a single run.
        super.onAttach(context);
        prepareComponentContext();
        inject();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        LayoutInflaterContext componentContext = this.componentContext;
        // The fragment may only ever be attached to the activity its context was built for.
        dagger.hilt.internal.Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        prepareComponentContext();
        inject();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Each inflater gets its own wrapper around the parent inflater, so views inflated for
        // this fragment see a context tied to it.
        return inflater.cloneInContext(new LayoutInflaterContext(inflater, this));
    }

    public final void prepareComponentContext() {
        if (componentContext == null) {
            componentContext = new LayoutInflaterContext(
                    super.getContext(), this);
            injected = PictureFileUtils.isFragmentContextFixDisabled(super.getContext());
        }
    }

    private void inject() {
        if (!injectionDone) {
            injectionDone = true;
            // The entry point has nothing to inject; the casts only check the types.
            FestivalMissionEntryPoint entryPoint = (FestivalMissionEntryPoint) generatedComponent();
            // Fails with ClassCastException on first attach if the subclass is not a
            // FestivalMissionDialog.
            FestivalMissionDialog festivalFragment = (FestivalMissionDialog) ((Object) InjectedFragment.this);
        }
    }
}
