/*
 * Hilt base for PelnoRexFragment on BaseRoomDialogFragment: one FragmentComponentManager is
 * created on demand, and a LayoutInflaterContext wraps the context given at first attach. On the
 * first attach through either overload, the component is cast to ShareFragmentEntryPoint and this
 * to PelnoRexFragment. getContext, onGetLayoutInflater and the default view-model factory all
 * route through these wrappers.
 */
package app.pelnorex;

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

/**
 * Base for PelnoRexFragment; the casts during injection throw ClassCastException for any other
 * subclass or component type.
 */
public abstract class HiltFragmentBase extends BaseRoomDialogFragment implements GeneratedComponentManager<Object> {
    /**
     * Volatile, written once under componentLock, so unlocked reads see either null or a complete
     * manager.
     */
    public volatile FragmentComponentManager componentManager;
    public LayoutInflaterContext contextWrapper;
    /**
     * Set from a PictureFileUtils check when the wrapper is built; true lets getContext return the
     * wrapper after the base context is null.
     */
    public boolean contextReady = false;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override // app.component.GeneratedComponent
    public final Object generatedComponent() {
        // Double-checked locking: without the inner test, two threads passing the outer one could
        // each create a manager.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Returns null until the fragment has a base context, so no wrapper is ever built around
        // null here.
        if (super.getContext() == null && !this.contextReady) {
            return null;
        }
        ensureContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return RouteInterceptor.wrapFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void ensureContextWrapper() {
        if (this.contextWrapper == null) {
            // The wrapper and contextReady are built once; nothing here rebuilds them for a later
            // context.
            this.contextWrapper = new LayoutInflaterContext(super.getContext(), this);
            this.contextReady = PictureFileUtils.isFragmentContextFixDisabled(super.getContext());
        }
    }

    /**
     * Unlike the other overrides this overload is not final, so a subclass overriding it must call
     * super to keep the wrapper and injection.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        if (!this.injected) {
            this.injected = true;
            ShareFragmentEntryPoint entryPoint = (ShareFragmentEntryPoint) generatedComponent();
            PelnoRexFragment fragment = (PelnoRexFragment) this;
            entryPoint.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // A new LayoutInflaterContext per call, built from the parent inflater rather than from
        // contextWrapper.
        return inflater.cloneInContext(new LayoutInflaterContext(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        LayoutInflaterContext layoutInflaterContext = this.contextWrapper;
        // Passes on first attach, when the wrapper is null; attaching again to another activity
        // throws IllegalStateException.
        dagger.hilt.internal.Preconditions.checkState(layoutInflaterContext == null || FragmentComponentManager.findActivity(layoutInflaterContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        // Shared flag, so only the first of the two onAttach overloads performs the casts.
        if (!this.injected) {
            this.injected = true;
            ShareFragmentEntryPoint entryPoint = (ShareFragmentEntryPoint) generatedComponent();
            PelnoRexFragment fragment = (PelnoRexFragment) this;
            entryPoint.getClass();
        }
    }
}
