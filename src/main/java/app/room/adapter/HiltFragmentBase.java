/*
 * Base dialog fragment that serves Hilt a lazily built FragmentComponentManager and wraps the host
 * context in a LayoutInflaterContext. ensureInjected builds that wrapper once; both onAttach
 * overloads and getContext call it. On the first attach only, each onAttach resolves the
 * FragmentEntryPoint, and onAttach(Activity) first checks that an existing wrapper belongs to that
 * same activity.
 */
package app.room.adapter;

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

public abstract class HiltFragmentBase extends BaseRoomDialogFragment implements GeneratedComponentManager<Object> {
    public boolean injected = false;
    /**
     * Monitor for the double-checked creation in generatedComponent; componentManager is volatile,
     * so other threads see a fully built manager.
     */
    public final Object componentLock = new Object();
    public volatile FragmentComponentManager componentManager;
    public LayoutInflaterContext componentContext;
    public boolean injectedOnAttach = false;

    @Override
    public final Object generatedComponent() {
        // Checked once without the lock and again inside it, so racing threads create only one
        // manager.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Returns null only before a base context exists while injected is false; otherwise
        // callers get the wrapper, not the raw base context.
        if (super.getContext() == null && !injected) {
            return null;
        }
        ensureInjected();
        return componentContext;
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater baseLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflate through a clone bound to a new LayoutInflaterContext built from the base
        // inflater and this fragment.
        return baseLayoutInflater.cloneInContext(new LayoutInflaterContext(baseLayoutInflater, this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return RouteInterceptor.wrapFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void ensureInjected() {
        // Runs only while componentContext is null, so the wrapper and injected are set once per
        // instance.
        if (componentContext == null) {
            Context superContext = super.getContext();
            componentContext = new LayoutInflaterContext(superContext, this);
            // injected holds the PictureFileUtils result for the base context; getContext reads it
            // to decide on returning null.
            injected = PictureFileUtils.isFragmentContextFixDisabled(super.getContext());
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureInjected();
        // injectedOnAttach limits the entry point lookup to the first attach.
        if (!injectedOnAttach) {
            injectedOnAttach = true;
            // Resolve the entry point for this fragment
            FragmentEntryPoint entryPoint = (FragmentEntryPoint) generatedComponent();
            SealDialogFragment extensionUtils = (SealDialogFragment) this;
            entryPoint.getClass();
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        LayoutInflaterContext checkContext = componentContext;
        // Fails with this message when a wrapper already exists for a different activity, as when
        // a retained fragment is attached again elsewhere.
        dagger.hilt.internal.Preconditions.checkState(
                checkContext == null || FragmentComponentManager.findActivity(checkContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        ensureInjected();
        if (!injectedOnAttach) {
            injectedOnAttach = true;
            // Resolve the entry point for this fragment
            FragmentEntryPoint entryPoint = (FragmentEntryPoint) generatedComponent();
            SealDialogFragment extensionUtils = (SealDialogFragment) this;
            entryPoint.getClass();
        }
    }
}
