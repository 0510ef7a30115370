/*
 * Base for a dialog fragment whose dependencies come through a Hilt fragment component. The
 * component manager is created lazily and at most once; attaching first builds a context wrapper
 * around the host context and then runs the one-time inject step, while getContext, the layout
 * inflater and the default view-model factory are all routed through wrappers tied to this
 * fragment.
 */
package festival;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.chatroom.BaseRoomDialogFragment;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import app.injection.LayoutInflaterContext;
import app.media3.PictureFileUtils;
import app.startup.RouteInterceptor;

public abstract class InjectedActivity
        extends BaseRoomDialogFragment
        implements GeneratedComponentManager {
    /**
     * Volatile so the unlocked first check in generatedComponent sees a fully built manager.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object lock = new Object();

    public LayoutInflaterContext componentContext;

    /**
     * Copied from PictureFileUtils when the wrapper is built; when true, getContext keeps
     * returning the old wrapper after the base context is gone.
     */
    public boolean injected = false;

    /**
     * Set before the entry point is fetched, so a second attach skips injection.
     */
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
        // Without a base context this returns null unless the flag is set; once a wrapper exists
        // it is returned rather than the base context.
        if (super.getContext() == null && !injected) {
            return null;
        }
        prepareComponentContextActivity();
        return componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return RouteInterceptor.wrapFactory(this,
                 super.getDefaultViewModelProviderFactory());
    }

    public final void prepareComponentContextActivity() {
        // The wrapper is built once, from the first base context seen; later attaches reuse it.
        if (componentContext == null) {
            componentContext = new LayoutInflaterContext(
                    super.getContext(), this);
            injected = PictureFileUtils.isFragmentContextFixDisabled(super.getContext());
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        prepareComponentContextActivity();
        // Both attach overloads may run for one attach; the null check above and the injectionDone
        // guard keep each step to a single run.
        inject();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        return inflater.cloneInContext(new LayoutInflaterContext(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        LayoutInflaterContext componentContext = this.componentContext;
        // The fragment may only ever be attached to the activity its context was built for.
        dagger.hilt.internal.Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        prepareComponentContextActivity();
        inject();
    }

    private void inject() {
        if (!injectionDone) {
            injectionDone = true;
            // The entry point has nothing to inject; the casts only check the types.
            FestivalFragmentEntryPoint entryPoint = (FestivalFragmentEntryPoint) generatedComponent();
            // Any subclass that is not a SyntheticalFragment fails here with ClassCastException on
            // first attach.
            SyntheticalFragment lifecycleFragment = (SyntheticalFragment) ((Object) InjectedActivity.this);
        }
    }
}
