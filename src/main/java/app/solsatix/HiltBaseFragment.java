/*
 * Base dialog fragment that owns a Hilt component and serves a wrapped context. The first attach
 * builds the LayoutInflaterContext wrapper once and runs the one-time injection step. getContext
 * returns that wrapper, and onGetLayoutInflater clones the inflater so inflated views see a
 * wrapper too. The component manager is built lazily inside generatedComponent.
 */
package app.solsatix;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import app.chatroom.BaseRoomDialogFragment;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import app.injection.LayoutInflaterContext;
import app.media3.PictureFileUtils;
import app.startup.RouteInterceptor;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class HiltBaseFragment extends BaseRoomDialogFragment implements GeneratedComponentManager<Object> {
    /**
     * Volatile so that the double-checked creation in generatedComponent publishes a fully built
     * manager to other threads.
     */
    public volatile FragmentComponentManager componentManager;

    /**
     * Set only in initContextWrapper; when true, getContext keeps returning the wrapper even after
     * the fragment's own context is null.
     */
    public boolean hasContext = false;
    public final Object componentLock = new Object();
    /**
     * Guards the injection block, because both onAttach overloads can run for one attach and the
     * block must execute once.
     */
    public boolean injected = false;

    public LayoutInflaterContext contextWrapper;

    @Override
    public Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    /**
     * Returns null only when the fragment has no context and hasContext is false; otherwise it
     * makes sure the wrapper exists and returns it instead of the raw context.
     */
    @Nullable
    @Override
    public Context getContext() {
        if (super.getContext() == null && !hasContext) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return RouteInterceptor.wrapFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Builds the wrapper at most once. It then asks PictureFileUtils.isFragmentContextFixDisabled
     * whether getContext should keep returning the wrapper once the fragment context is gone.
     */
    public void initContextWrapper() {
        if (contextWrapper == null) {
            Context context = super.getContext();
            contextWrapper = new LayoutInflaterContext(context, this);
            hasContext = PictureFileUtils.isFragmentContextFixDisabled(super.getContext());
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        initContextWrapper();
        if (!injected) {
            injected = true;
            HiltFragmentEntryPoint entryPoint = (HiltFragmentEntryPoint) generatedComponent();
            // The cast requires the concrete subclass to be LiveSettingFragment; any other
            // subclass fails here on first attach.
            LiveSettingFragment fragment = (LiveSettingFragment) this;
            entryPoint.getClass();
        }
    }

    /**
     * Each call wraps the inflater from super in a new LayoutInflaterContext rather than reusing
     * contextWrapper.
     */
    @SuppressWarnings("InflateParams")
    @NonNull
    @Override
    public LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(new LayoutInflaterContext(inflater, this));
    }

    @Deprecated
    @Override
    public void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);
        // Make sure this is the same Activity before calling initContextWrapper().
        dagger.hilt.internal.Preconditions.checkState(
                contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        initContextWrapper();
        if (!injected) {
            injected = true;
            HiltFragmentEntryPoint entryPoint = (HiltFragmentEntryPoint) generatedComponent();
            LiveSettingFragment fragment = (LiveSettingFragment) this;
            entryPoint.getClass();
        }
    }
}
