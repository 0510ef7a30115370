/*
 * On the first attach, the fragment builds a LayoutInflaterContext around its host context. It
 * then gets its component from a FragmentComponentManager and sets the TeenagerHintDialog field
 * homeDialogManager to a HomePopupLoader. getContext and the layout inflater both hand out wrapped
 * contexts, and the default ViewModel factory is routed through RouteInterceptor. The component
 * manager is created lazily under double-checked locking. The cast in injectOnce assumes the
 * concrete instance is a TeenagerHintDialog.
 */
package teenager;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.homepopup.HomePopupLoader;
import app.di.ViewModelComponentImpl;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import app.injection.LayoutInflaterContext;
import app.startup.RouteInterceptor;

import com.welvidor.ivp.core.base.BaseFragment;

import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Base fragment that wraps its context for Hilt and injects its dependencies once it is attached.
 */
public abstract class HiltFragment extends BaseFragment implements GeneratedComponentManager {

    public boolean contextReady = false;

    public LayoutInflaterContext contextWrapper;

    @Override
    public final Context getContext() {
        // Returns null while detached unless contextReady was set. Once the wrapper exists, it is
        // returned even after the host context is gone.
        if (super.getContext() == null && !contextReady) {
            return null;
        } else {
            ensureContextWrapper();
            return contextWrapper;
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // super.onAttach runs first so that super.getContext() is non-null when the wrapper is
        // built.
        ensureContextWrapper();
        injectOnce();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Fails if an existing wrapper was built for a different Activity. The first attach always
        // passes, because the wrapper is still null.
        dagger.hilt.internal.Preconditions.checkState(
                contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        injectOnce();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated by this fragment get a context that wraps the parent inflater and this
        // fragment.
        return layoutInflater.cloneInContext(new LayoutInflaterContext(layoutInflater, this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory viewModelFactory = super.getDefaultViewModelProviderFactory();
        // RouteInterceptor.getFragmentFactory gets this fragment and the default factory, and its
        // result is what the ViewModel lookup uses.
        return RouteInterceptor.getFragmentFactory(this, viewModelFactory);
    }

    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            this.contextWrapper = new LayoutInflaterContext(super.getContext(), this);
            // Set from FragmentGetContextFix.isFragmentGetContextFixDisabled for the host context.
            // When true, getContext keeps returning the wrapper after detach.
            this.contextReady = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public boolean injected = false;

    public final void injectOnce() {
        if (!injected) {
            // Both onAttach overloads call this method, and the flag is set before the lookup, so
            // injection runs once per instance.
            injected = true;
            // The component is cast to TeenagerEntryPoint and then to ViewModelComponentImpl. The
            // loader comes from getLazyProvider25 on its singletonC field.
            TeenagerEntryPoint entryPoint = (TeenagerEntryPoint) generatedComponent();
            ((TeenagerHintDialog) this).homeDialogManager =
                    (HomePopupLoader) ((ViewModelComponentImpl) entryPoint).singletonC.getLazyProvider25().get();
        }
    }

    public final Object componentLock = new Object();

    public volatile FragmentComponentManager componentManager;

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile field lets the unlocked read see a fully built
        // manager, and the lock ensures only one manager is created.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }
}
