/*
 * Adds Hilt wiring for DalvoTecPreviewFragment on top of DecorationDetailFragment.
 * generatedComponent builds a FragmentComponentManager on first use, initComponentManager wraps
 * the host context in an app.injection.LayoutInflaterContext, and inject runs once. Both onAttach
 * overloads call initComponentManager before inject, so the wrapper exists when injection runs.
 */
package dalvotec;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import app.decoration.ui.DecorationDetailFragment;

/** Hilt base class for {@link DalvoTecPreviewFragment}. */
public abstract class BaseHiltFragment extends DecorationDetailFragment implements GeneratedComponentManager<Object> {

    /**
     * volatile makes the double-checked locking in generatedComponent hand a fully built manager
     * to other threads.
     */
    public volatile FragmentComponentManager componentManager;

    @Override
    public final Object generatedComponent() {
        // Built once, under the lock, on the first request.
        if (componentManager == null) {
            synchronized (this) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }


    /**
     * Set once from FragmentGetContextFix. When false, getContext returns null whenever the
     * superclass has no context. When true, it returns the wrapper instead.
     */
    public boolean disableGetContextFix = false;
    /**
     * Set before the component is fetched, so a second onAttach skips the work.
     */
    public boolean injected = false;
    public app.injection.LayoutInflaterContext componentManager5;


    public final void initComponentManager() {
        // The null check builds the wrapper and reads the flag only once; later calls do nothing.
        if (this.componentManager5 == null) {
            Context context = super.getContext();
            this.componentManager5 = new app.injection.LayoutInflaterContext(context, this);
            this.disableGetContextFix =
                    dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Before attachment super.getContext() is null, so with the flag false null comes back and
        // no wrapper is built.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initComponentManager();
        return componentManager5;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initComponentManager();
        inject();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Every call wraps the inflater in a new app.injection.LayoutInflaterContext and does not reuse componentManager5.
        return inflater.cloneInContext(new app.injection.LayoutInflaterContext(inflater, this));
    }

    public final void inject() {
        if (!injected) {
            injected = true;
            ViewComponentEntryPoint fragmentComponentManager2 = ((ViewComponentEntryPoint) generatedComponent());
            // The entry point declares no members; the cast still checks the fragment type.
            DalvoTecPreviewFragment dalvoTecPreviewFragment = (DalvoTecPreviewFragment) this;
            // getClass() throws NullPointerException on a null component, so it serves as a null
            // check.
            fragmentComponentManager2.getClass();
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        app.injection.LayoutInflaterContext componentManager5 = this.componentManager5;
        // When a wrapper exists, the activity found from it must be this same instance; otherwise
        // checkState throws IllegalStateException.
        dagger.hilt.internal.Preconditions.checkState(componentManager5 == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(componentManager5) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentManager();
        inject();
    }
}
