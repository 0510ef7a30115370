/*
 * Hilt base for WorshipDialogFragment that lazily builds one FragmentComponentManager, wraps the
 * fragment's context and layout inflater in a LayoutInflaterContext, and runs the entry point
 * lookup once on attach. getContext and both onAttach overloads call initComponentManager, so
 * whichever runs first sets componentManager and contextInjected together. The injected flag is
 * shared by both onAttach overloads, so only the first one to run asks the component for its entry
 * point.
 */
package app.dialog;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.GeneratedComponent;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import app.injection.LayoutInflaterContext;
import app.media3.PictureFileUtils;
import app.startup.RouteInterceptor;
import com.bumptech.glide.d_2;
import com.welvidor.ivp.core.base.BaseFragment;

public abstract class HiltComponentDialogFragment extends BaseFragment implements GeneratedComponent, GeneratedComponentManager<Object> {
    /**
     * Volatile, together with the double check in generatedComponent, ensures at most one manager
     * is built even if two threads ask at once.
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
        // Returns null only while there is no base context and the flag from initComponentManager
        // is false; once that flag is true, the existing wrapper keeps being returned even after
        // detach.
        if (super.getContext() == null && !contextInjected) {
            return null;
        }
        initComponentManager();
        return componentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory defaultViewModelProviderFactory = super.getDefaultViewModelProviderFactory();
        return RouteInterceptor.getFragmentFactory(this, defaultViewModelProviderFactory);
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentManager();

        if (!injected) {
            injected = true;
            // the entry point has no members to inject; only the types are checked
            HiltFragmentEntryPointTwo entryPoint = (HiltFragmentEntryPointTwo) generatedComponent();

            final WorshipDialogFragment host = (WorshipDialogFragment) this;
            // getClass() throws NullPointerException if the component came back null, so a missing
            // component fails here at attach time.
            entryPoint.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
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
        // The check runs before initComponentManager, so it compares against the wrapper from an
        // earlier attach; on the first attach componentManager is still null and the condition
        // holds.
        d_2.y(componentManager == null || FragmentComponentManager.findActivity(componentManager) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentManager();
        if (!injected) {
            injected = true;
            HiltFragmentEntryPointTwo entryPoint = (HiltFragmentEntryPointTwo) generatedComponent();

            final WorshipDialogFragment host = (WorshipDialogFragment) this;
            entryPoint.getClass();
        }
    }
}
