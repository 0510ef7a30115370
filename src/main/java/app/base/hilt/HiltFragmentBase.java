/*
 * Hilt-style base for WeekStarDetailFragment that holds a lazily built fragment component and a
 * context wrapped in LayoutInflaterContext. Attaching creates the wrapper once and then casts the
 * component to HostFragmentEntryPoint. getContext and the layout inflater expose wrapped contexts,
 * and the default ViewModel factory is routed through RouteInterceptor. The injected flag makes
 * sure only the first onAttach overload to run does the injection step.
 */
package app.base.hilt;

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

public abstract class HiltFragmentBase extends BaseFragment implements GeneratedComponentManager<Object> {
    public volatile FragmentComponentManager componentManager;
    public LayoutInflaterContext componentContext;
    // True if the `@AndroidEntryPoint` superclass injects.
    public boolean injected = false;
    // When set, getContext() does not return null before the fragment is attached.
    public boolean contextReady = false;
    public final Object componentLock = new Object();

    @Override
    public final Object generatedComponent() {
        // The volatile read lets later calls avoid the lock. The repeated null check inside the
        // lock keeps a single manager when two threads race on the first call.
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
        // Returns null until attach has built the wrapper. Once super's context is gone after
        // detach, the wrapper is still returned only when contextReady was set.
        if (super.getContext() == null && !contextReady) {
            return null;
        }
        initComponentContext();
        return componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return RouteInterceptor.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initComponentContext();
        // In AndroidX, onAttach(Context) calls onAttach(Activity) while the host has an activity,
        // so the flag stops a second injection. The casts throw unless the component implements
        // HostFragmentEntryPoint and this object is a WeekStarDetailFragment.
        if (!this.injected) {
            this.injected = true;
            ((HostFragmentEntryPoint) generatedComponent())
                    .getClass();
            WeekStarDetailFragment fragment = (WeekStarDetailFragment) this;
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater baseInflater = super.onGetLayoutInflater(savedInstanceState);
        return baseInflater.cloneInContext(new LayoutInflaterContext(baseInflater, this));
    }

    public final void initComponentContext() {
        // Only the first call builds the wrapper, so a changed host context is not picked up here.
        // onAttach(Activity) rejects that case instead.
        if (this.componentContext == null) {
            Context context = super.getContext();
            this.componentContext = new LayoutInflaterContext(context, this);
            this.contextReady = PictureFileUtils.isFragmentContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // A fragment re-attached to another activity must not keep its old component context.
        LayoutInflaterContext componentContext = this.componentContext;
        dagger.hilt.internal.Preconditions.checkState(
                componentContext == null
                        || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentContext();
        if (!this.injected) {
            this.injected = true;
            ((HostFragmentEntryPoint) generatedComponent())
                    .getClass();
            WeekStarDetailFragment fragment = (WeekStarDetailFragment) this;
        }
    }
}
