/*
 * Base fragment that supplies a wrapped context, a lazily created Hilt component manager and
 * one-time field injection. Attaching runs ensureContext, which builds the LayoutInflaterContext
 * wrapper once, and then inject. inject fetches the component through generatedComponent and fills
 * presenter and viewModel on the fragment cast to ComposeDialogFragment, so any other subclass
 * fails that cast. Layout inflaters and the default view-model factory are wrapped too, the
 * factory through RouteInterceptor.
 */
package login;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.welvidor.ivp.core.base.BaseFragment;

import app.di.ViewModelComponentImpl;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import app.injection.LayoutInflaterContext;
import app.media3.PictureFileUtils;
import app.startup.RouteInterceptor;

import kotlinx.serialization.json.Json;
import loginprompt.LoginPromptDialogViewModel;

public abstract class BaseHiltFragment extends BaseFragment implements dagger.hilt.internal.GeneratedComponentManager {
    public LayoutInflaterContext contextWrapper;

    public boolean injected = false;

    /**
     * componentManager is volatile and is created under componentLock after a second null check,
     * so concurrent callers of generatedComponent all get one manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injectedFlag = false;

    @Override
    public final Object generatedComponent() {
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
    public final Context getContext() {
        // Before attach, super.getContext() is null and null is returned, unless ensureContext has
        // set injected to true; in that case the existing wrapper is returned even without a base
        // context.
        if (super.getContext() == null && !injected) {
            return null;
        }
        ensureContext();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory defViewModel = super.getDefaultViewModelProviderFactory();
        return RouteInterceptor.wrapFactory(this, defViewModel);
    }


    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContext();
        inject();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Attaching again to a different activity fails this check, because the wrapper built on
        // the first attach is kept and still points at the earlier activity.
        dagger.hilt.internal.Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");

        ensureContext();
        inject();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated by this fragment see the LayoutInflaterContext wrapper rather than the
        // bare inflater context.
        return inflater.cloneInContext(new LayoutInflaterContext(inflater, this));
    }

    public final void ensureContext() {
        if (contextWrapper == null) {
            contextWrapper = new LayoutInflaterContext(super.getContext(), this);
            injected = PictureFileUtils.isFragmentContextFixDisabled(super.getContext());
        }

    }

    public final void inject() {
        // injectedFlag makes injection run only once, even though both onAttach overloads call
        // inject.
        if (!injectedFlag) {
            injectedFlag = true;
            FragmentEntryPoint injector = (FragmentEntryPoint) generatedComponent();
            // Field injection for the concrete fragment.
            var composed = (ComposeDialogFragment) this;
            composed.presenter = (Json) ((ViewModelComponentImpl) injector).singletonC.getLazyProvider21().get();
            composed.viewModel = new LoginPromptDialogViewModel();
        }

    }
}
