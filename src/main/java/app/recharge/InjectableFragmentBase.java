/*
 * Adds Hilt wiring to ComposeHostFragment, a BaseFragment subclass. It owns one lazily created
 * FragmentComponentManager. Either onAttach overload builds a LayoutInflaterContext around the
 * base context, and injectIfNeeded then casts the component to ComposeHostFragmentEntryPoint.
 * getContext and onGetLayoutInflater give out wrappers instead of the raw context, and the default
 * ViewModel factory goes through RouteInterceptor.
 */
package app.recharge;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import app.injection.LayoutInflaterContext;
import app.media3.PictureFileUtils;
import app.startup.RouteInterceptor;

import com.welvidor.ivp.core.base.BaseFragment;

public abstract class InjectableFragmentBase extends BaseFragment implements GeneratedComponentManager<Object> {
    /**
     * volatile, so the unlocked null check in generatedComponent cannot see a partly built
     * manager.
     */
    public volatile FragmentComponentManager componentHolder;
    public final Object componentLock = new Object();
    /**
     * Set before the casts, so a second attach does not repeat them even if the first attempt
     * threw.
     */
    public boolean injectedFlag = false;

    public final void ensureContextWrapper() {
        // Builds the wrapper once, from the context the fragment was attached with. It also stores
        // PictureFileUtils.isFragmentContextFixDisabled for that context.
        if (contextWrapper == null) {
            contextWrapper = new LayoutInflaterContext(super.getContext(), this);
            contextWrapperReady = PictureFileUtils.isFragmentContextFixDisabled(super.getContext());
        }
    }

    /**
     * Null until the first attach; afterwards it is returned by getContext.
     */
    public LayoutInflaterContext contextWrapper;
    public boolean contextWrapperReady = false;

    @Override
    public final Context getContext() {
        // Returns null only when detached and the flag is false. If the flag is true, the wrapper
        // from the earlier attach is still returned.
        if (super.getContext() == null && !contextWrapperReady) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hands this fragment and the default factory to RouteInterceptor.getFragmentFactory and
        // uses its result.
        return RouteInterceptor.getFragmentFactory(
                this,
                super.getDefaultViewModelProviderFactory()
        );
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Each call wraps the inflater in a new LayoutInflaterContext, separate from the
        // contextWrapper field.
        return inflater.cloneInContext(
                new LayoutInflaterContext(inflater, this)
        );
    }

    @Override
    public final void onAttach(Context context) {
        // super.onAttach runs first so super.getContext() is available for the wrapper.
        super.onAttach(context);
        ensureContextWrapper();
        // Both onAttach overloads run this and share injectedFlag, so it runs only once even when
        // both are called.
        injectIfNeeded();
    }

    public final void injectIfNeeded() {
        if (!injectedFlag) {
            injectedFlag = true;
            // The entry point declares nothing to inject; only the type checks remain.
            ComposeHostFragmentEntryPoint entryPoint = (ComposeHostFragmentEntryPoint) generatedComponent();
            // Requires this to be a ComposeHostFragment; another subclass throws
            // ClassCastException on first attach.
            ComposeHostFragment fragment = (ComposeHostFragment) this;
            entryPoint.getClass();
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        LayoutInflaterContext componentManager = contextWrapper;
        // The first attach passes because the wrapper is still null. A reattach whose wrapper
        // resolves to a different activity fails.
        dagger.hilt.internal.Preconditions.checkState(componentManager == null || FragmentComponentManager.findActivity(componentManager) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        injectIfNeeded();
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking, so only one FragmentComponentManager is created per fragment.
        if (componentHolder == null) {
            synchronized (componentLock) {
                if (componentHolder == null) {
                    componentHolder = new FragmentComponentManager(this);
                }
            }
        }
        // The manager is created once, but the component is looked up through it on every call.
        return componentHolder.generatedComponent();
    }
}
