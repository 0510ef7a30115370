/*
 * Base dialog fragment that ties a BrataBexDialog to Hilt. The component manager is created lazily
 * under a lock and cached. On attach, a LayoutInflaterContext is built once around the host
 * context, and either onAttach overload then casts the component to FragmentEntryPoint a single
 * time, guarded by injected. getContext and onGetLayoutInflater hand out wrapped contexts, and
 * default view-model factories go through RouteInterceptor.
 */
package app.bratabex;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.chatroom.BaseRoomDialogFragment;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import app.injection.LayoutInflaterContext;
import app.media3.PictureFileUtils;
import app.startup.RouteInterceptor;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class HiltFragment extends BaseRoomDialogFragment implements GeneratedComponentManager<Object> {
    public boolean contextAttached = false;
    /**
     * Declared volatile so the unsynchronized check in generatedComponent sees a manager fully
     * built by another thread.
     */
    public volatile FragmentComponentManager componentManager;
    public LayoutInflaterContext componentContext;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            Object lock = componentLock;
            synchronized (lock) {
                // Checked again under the lock because two threads can both pass the outer check;
                // only the first creates the manager.
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContext();
        if (!injected) {
            injected = true;
            // These casts throw ClassCastException unless the component implements
            // FragmentEntryPoint and this instance is a BrataBexDialog.
            FragmentEntryPoint entryPoint = (FragmentEntryPoint) generatedComponent();
            BrataBexDialog dialog = (BrataBexDialog) this;
            entryPoint.getClass();
        }
    }

    @Override
    public final Context getContext() {
        // Returns null only when there is no base context and contextAttached is false. Otherwise
        // it returns the wrapper, even after detach.
        if (super.getContext() == null && !contextAttached) {
            return null;
        } else {
            ensureContext();
            return componentContext;
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Each call clones the inflater with a fresh LayoutInflaterContext, so inflated views see
        // the wrapping context.
        return inflater.cloneInContext(new LayoutInflaterContext(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // componentContext outlives detach, so a later attach passes only when it resolves to the
        // same activity; otherwise checkState throws.
        dagger.hilt.internal.Preconditions.checkState(componentContext == null
                || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        ensureContext();
        if (!injected) {
            injected = true;
            FragmentEntryPoint entryPoint = (FragmentEntryPoint) generatedComponent();
            BrataBexDialog dialog = (BrataBexDialog) this;
            entryPoint.getClass();
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return RouteInterceptor
                .getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void ensureContext() {
        if (componentContext == null) {
            componentContext =
                    new LayoutInflaterContext(super.getContext(), this);
            // Read once, when the wrapper is built; it decides whether getContext still returns
            // the wrapper once the base context is gone.
            contextAttached = PictureFileUtils.isFragmentContextFixDisabled(super.getContext());
        }
    }
}
