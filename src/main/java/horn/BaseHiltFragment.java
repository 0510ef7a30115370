/*
 * Gives a DecorationDetailFragment subclass its Hilt wiring: a lazily built
 * FragmentComponentManager, a cached LayoutInflaterContext around the host context, and a one-time
 * inject step that casts the component to HiltWrapperEntryPoint. Both onAttach overloads build the
 * wrapper and then call inject, whose injected5 flag keeps that work to a single run.
 */
package horn;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.decoration.ui.DecorationDetailFragment;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import app.injection.LayoutInflaterContext;
import app.media3.PictureFileUtils;

public abstract class BaseHiltFragment extends DecorationDetailFragment implements GeneratedComponentManager<Object> {
    public LayoutInflaterContext contextWrapper2;
    /**
     * volatile so the double-checked creation in generatedComponent publishes a fully built
     * manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean hasContext2 = false;
    public boolean injected5 = false;

    public final void ensureContextWrapper() {
        // Built once; hasContext2 is captured here and lets getContext keep returning the wrapper
        // after the host context turns null.
        if (contextWrapper2 == null) {
            Context context = super.getContext();
            contextWrapper2 = new LayoutInflaterContext(context, this);
            hasContext2 = PictureFileUtils.isFragmentContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        if (super.getContext() == null && !hasContext2) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper2;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        inject();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater superLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflated views get a LayoutInflaterContext built around the parent inflater instead of
        // the raw host context.
        return superLayoutInflater.cloneInContext(new LayoutInflaterContext(superLayoutInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                // Rechecked under the lock so concurrent first calls build a single manager.
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    public final void inject() {
        if (!injected5) {
            injected5 = true;
            HiltWrapperEntryPoint entryPoint = (HiltWrapperEntryPoint) generatedComponent();
            // Throws ClassCastException unless this instance is a DecorationDialog.
            DecorationDialog dialog = (DecorationDialog) this;
            entryPoint.getClass();
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        LayoutInflaterContext contextWrapper = this.contextWrapper2;
        // A fragment that is attached again must keep the same activity.
        dagger.hilt.internal.Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        inject();
    }
}
