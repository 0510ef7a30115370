/*
 * Runs ensureContext before injectOnce in both onAttach overloads, so the context wrapper exists
 * before injection. injectOnce reads DivideSettings from the singleton component, reached through
 * ViewModelComponentImpl.singletonC. getContext, onGetLayoutInflater and the view-model factory
 * behave as described for HiltFragment. The component manager is created lazily under
 * componentLock.
 */
package app.bratabex;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.chatroom.BaseRoomDialogFragment;
import app.di.ViewModelComponentImpl;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import app.injection.LayoutInflaterContext;
import app.media3.PictureFileUtils;
import app.startup.RouteInterceptor;
import com.welvidor.natives.ivp.common.util.DivideSettings;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Same context and component handling as HiltFragment. Here injection also fills partitionManager on
 * SpotDetailFragment.
 */
public abstract class HiltInjectableFragment extends BaseRoomDialogFragment implements GeneratedComponentManager<Object> {
    public boolean contextAttached = false;
    public volatile FragmentComponentManager componentManager;
    public LayoutInflaterContext componentContext;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContext();
        injectOnce();
    }

    @Override
    public final Context getContext() {
        // Gives null only without a base context while contextAttached is false; otherwise the
        // cached wrapper.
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
        // A new LayoutInflaterContext wraps each cloned inflater, so views inflated for this
        // fragment see it instead of the bare host context.
        return inflater.cloneInContext(new LayoutInflaterContext(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // componentContext is kept across detach, so reattaching to a different activity makes
        // checkState throw.
        dagger.hilt.internal.Preconditions.checkState(componentContext == null
                || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        ensureContext();
        injectOnce();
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
            // Computed once alongside the wrapper; when true, getContext keeps returning the
            // wrapper after the base context becomes null.
            contextAttached = PictureFileUtils.isFragmentContextFixDisabled(super.getContext());
        }
    }

    /**
     * Runs once even though both onAttach overloads call it. The flag is set first, so if a cast
     * or the provider call throws, injection is not retried and partitionManager stays unset.
     */
    public final void injectOnce() {
        if (!injected) {
            injected = true;
            // Requires this instance to be a SpotDetailFragment and the component a
            // ViewModelComponentImpl; otherwise ClassCastException.
            SettingFragmentEntryPoint entryPoint = (SettingFragmentEntryPoint) generatedComponent();
            ((SpotDetailFragment) this).partitionManager =
                    (DivideSettings) ((ViewModelComponentImpl) entryPoint).singletonC.getDivideSettings().get();
        }
    }

    @Override
    public final Object generatedComponent() {
        // The volatile field makes this unlocked check see a fully built manager; the inner check
        // stops two threads from each creating one.
        if (componentManager == null) {
            Object lock = componentLock;
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }
}
