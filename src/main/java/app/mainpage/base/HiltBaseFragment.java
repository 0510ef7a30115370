/*
 * Gives PrivacyUpdateDialog Hilt injection and a wrapped Context. Attaching wraps the host context
 * once in a LayoutInflaterContext, then injects once by taking the CacheStore from the lazily
 * created component's singletonC and storing it in appConfigRepository. getContext,
 * onGetLayoutInflater and the view model factory all go through Hilt. Both onAttach overloads
 * repeat these steps, and the wrapper null check and the injected flag turn any repeat into a
 * no-op.
 */
package app.mainpage.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.welvidor.ivp.core.base.BaseFragment;

import login.flow.CacheStore;

import app.di.ViewModelComponentImpl;

public abstract class HiltBaseFragment extends BaseFragment implements dagger.hilt.internal.GeneratedComponentManager {
    public app.injection.LayoutInflaterContext contextWrapper;
    public boolean hasContext = false;
    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // The null check is repeated inside the lock so that two racing threads create only one
        // manager; volatile makes the stored manager visible to the unlocked check.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory in Hilt's fragment factory, so this fragment's view models can
        // be built with injected dependencies.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context getContext() {
        // Returns null only while super has no context and the FragmentGetContextFix flag held in
        // hasContext is false; otherwise it returns the cached wrapper.
        if (super.getContext() == null && !hasContext) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        inject();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Each call clones the inflater around a new LayoutInflaterContext, so inflated views get
        // a wrapper tied to this fragment instead of the bare host context.
        return inflater.cloneInContext(new app.injection.LayoutInflaterContext(inflater, this));
    }

    public final void initContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = new app.injection.LayoutInflaterContext(super.getContext(), this);
            hasContext = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final void inject() {
        if (!injected) {
            // The flag is set before the work below, so only the first call to inject does
            // anything.
            injected = true;
            // Assumes this instance is a PrivacyUpdateDialog and the component a
            // ViewModelComponentImpl; any other subclass or component fails the casts here.
            DecorationFragmentEntryPointHilt entryPoint = (DecorationFragmentEntryPointHilt) generatedComponent();
            ((PrivacyUpdateDialog) this).appConfigRepository = (CacheStore) ((ViewModelComponentImpl) entryPoint).singletonC.getCacheStore().get();
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        app.injection.LayoutInflaterContext wrapper = contextWrapper;
        // Passes only on first attach, or when what dagger.hilt.android.internal.managers.FragmentComponentManager.c returns for the existing wrapper is
        // this same activity.
        dagger.hilt.internal.Preconditions.checkState(wrapper == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        inject();
    }
}
