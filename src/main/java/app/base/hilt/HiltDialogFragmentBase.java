/*
 * Hilt-style base for WeekStarStage2Fragment that owns the fragment's component and a wrapped
 * context. On attach it builds a LayoutInflaterContext around the host context once. It then asks
 * for the component, which is created lazily under a lock, and casts it to
 * DialogFragmentEntryPoint. getContext and onGetLayoutInflater hand out wrapped contexts, and
 * ViewModel factories pass through RouteInterceptor. The injected flag keeps the injection step to
 * a single run across both onAttach overloads.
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

public abstract class HiltDialogFragmentBase extends BaseFragment implements GeneratedComponentManager<Object> {
    public volatile FragmentComponentManager componentManager;
    public LayoutInflaterContext componentContext;
    // True if the `@AndroidEntryPoint` superclass injects.
    public boolean injected = false;
    // When set, getContext() does not return null before the fragment is attached.
    public boolean contextReady = false;
    public final Object componentLock = new Object();

    @Override
    public final Object generatedComponent() {
        // Double-checked creation: the volatile field lets the unlocked read skip the lock once
        // the manager exists, and the second check stops two threads from each making one.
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
        // Before the first attach, contextReady is still false, so this returns null. After detach
        // it returns the cached wrapper only if contextReady was set.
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
        // AndroidX's onAttach(Context) calls onAttach(Activity) when the host has an activity, so
        // whichever overload runs first does the injection. The casts throw unless the component
        // implements DialogFragmentEntryPoint and this object is a WeekStarStage2Fragment.
        if (!this.injected) {
            this.injected = true;
            ((DialogFragmentEntryPoint) generatedComponent())
                    .getClass();
            WeekStarStage2Fragment fragment = (WeekStarStage2Fragment) this;
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater baseInflater = super.onGetLayoutInflater(savedInstanceState);
        return baseInflater.cloneInContext(new LayoutInflaterContext(baseInflater, this));
    }

    public final void initComponentContext() {
        // The wrapper is built once, and later calls keep the first one even if the host context
        // has changed. onAttach(Activity) checks against that case.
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
            ((DialogFragmentEntryPoint) generatedComponent())
                    .getClass();
            WeekStarStage2Fragment fragment = (WeekStarStage2Fragment) this;
        }
    }
}
