/*
 * Hilt base for RankPackDialog that builds a FragmentComponentManager lazily, hands out a
 * LayoutInflaterContext in place of the plain context and inflater, and runs the one-time entry
 * point lookup on attach. initComponentManager sets componentManager and contextInjected together,
 * once, and is called by getContext and by both onAttach overloads. Because of the injected flag,
 * only the first attach callback to run performs the lookup.
 */
package app.dialog;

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

public abstract class HiltComponentFragment extends BaseFragment implements GeneratedComponentManager<Object> {
    /**
     * Double-checked in generatedComponent under componentLock; being volatile makes the built
     * manager visible to other threads.
     */
    public volatile FragmentComponentManager component;
    public boolean contextInjected = false;
    public final Object componentLock = new Object();
    public boolean injected = false;
    public LayoutInflaterContext componentManager;

    @Override
    public final Object generatedComponent() {
        if (component == null) {
            synchronized (componentLock) {
                if (component == null) {
                    component = new FragmentComponentManager(this);
                }
            }
        }
        return component.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // With no base context and contextInjected false this returns null; otherwise it creates
        // the wrapper on demand, so getContext can itself trigger initComponentManager.
        if (super.getContext() == null && !contextInjected) {
            return null;
        }
        initComponentManager();
        return componentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory defaultViewModelProviderFactory = super.getDefaultViewModelProviderFactory();
        // The default factory is passed to RouteInterceptor.getFragmentFactory, and whatever that
        // returns is used in its place.
        return RouteInterceptor.getFragmentFactory(this, defaultViewModelProviderFactory);
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentManager();

        if (!injected) {
            injected = true;
            // the entry point has no members to inject; only the types are checked
            HiltFragmentEntryPoint entryPoint = (HiltFragmentEntryPoint) generatedComponent();

            final RankPackDialog host = (RankPackDialog) this;
            entryPoint.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through this clone see the LayoutInflaterContext wrapper rather than the
        // plain base context.
        return layoutInflater.cloneInContext(new LayoutInflaterContext(layoutInflater, this));
    }

    public final void initComponentManager() {
        if (componentManager == null) {
            componentManager = new LayoutInflaterContext(super.getContext(), this);
            contextInjected = PictureFileUtils.isFragmentContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // the wrapped context must belong to the activity being attached
        LayoutInflaterContext componentManager = this.componentManager;
        // checkState throws IllegalStateException when the condition is false, i.e. when a wrapper
        // already exists for a different activity; it runs before initComponentManager, so a first
        // attach, with componentManager still null, always passes.
        dagger.hilt.internal.Preconditions.checkState(componentManager == null || FragmentComponentManager.findActivity(componentManager) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentManager();
        if (!injected) {
            injected = true;
            HiltFragmentEntryPoint entryPoint = (HiltFragmentEntryPoint) generatedComponent();

            final RankPackDialog host = (RankPackDialog) this;
            entryPoint.getClass();
        }
    }
}
