/*
 * Hilt-style base for a room dialog fragment that builds its component lazily, wraps the host
 * context and injects LiveUserDialogFragment's badgeDao on the first attach. Whichever onAttach
 * runs first creates the context wrapper and does the injection, and the injectedOnAttach flag
 * stops later calls from repeating it. getContext and onGetLayoutInflater hand out
 * LayoutInflaterContext wrappers. The view model factory is wrapped through RouteInterceptor.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.chatroom.BaseRoomDialogFragment;
import dagger.hilt.internal.GeneratedComponentManager;
import app.di.ViewModelComponentImpl;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import app.injection.LayoutInflaterContext;
import app.media3.PictureFileUtils;
import app.startup.RouteInterceptor;

public abstract class HiltBaseFragment extends BaseRoomDialogFragment
        implements GeneratedComponentManager<Object> {
    public volatile FragmentComponentManager componentManager;

    /**
     * Builds the context wrapper only once. The injected flag is captured at the same time and
     * later decides whether getContext may return the wrapper without a base context.
     */
    public final void initContext() {
        if (componentContextWrapper == null) {
            Context context = super.getContext();
            componentContextWrapper = new LayoutInflaterContext(context, this);
            injected = PictureFileUtils.isFragmentContextFixDisabled(super.getContext());
        }
    }

    /**
     * Initializes the context wrapper and injects the fragment once.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initContext();
        if (!injectedOnAttach) {
            injectedOnAttach = true;
            // These casts hold only when this object is a LiveUserDialogFragment and the component
            // is a ViewModelComponentImpl; otherwise a ClassCastException is thrown.
            ComponentEntryPoint component = ((ComponentEntryPoint) generatedComponent());
            LiveUserDialogFragment fragment = (LiveUserDialogFragment) this;
            fragment.badgeDao = ((ViewModelComponentImpl) component).singletonC.getBadgeDao();
        }
    }

    public LayoutInflaterContext componentContextWrapper;
    public boolean injected = false;

    public final Object componentLock = new Object();
    public boolean injectedOnAttach = false;

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile field and componentLock let many threads call this
        // while the manager is created at most once.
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
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return RouteInterceptor.wrapFactory(this,
                super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context getContext() {
        // Before attach the base context is null, so null is returned unless injected was set; in
        // that case the wrapper is built or reused.
        if (super.getContext() == null && !injected) {
            return null;
        }
        initContext();
        return componentContextWrapper;
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Each call clones the parent inflater onto a fresh LayoutInflaterContext built around it.
        return inflater.cloneInContext(new LayoutInflaterContext(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Throws IllegalStateException when a wrapper already exists for a different activity.
        dagger.hilt.internal.Preconditions.checkState(
                componentContextWrapper == null
                        || FragmentComponentManager.findActivity(
                        componentContextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        initContext();
        if (!injectedOnAttach) {
            injectedOnAttach = true;
            ComponentEntryPoint component = ((ComponentEntryPoint) generatedComponent());
            LiveUserDialogFragment fragment = (LiveUserDialogFragment) this;
            fragment.badgeDao = ((ViewModelComponentImpl) component).singletonC.getBadgeDao();

        }
    }
}
