/*
 * Adds Hilt wiring to LiveMoreDialog, a BaseBottomDialogFragment subclass. Either onAttach
 * overload first builds one LayoutInflaterContext around the base context and then calls
 * injectIfNeeded. injectIfNeeded gets the component from a FragmentComponentManager that is
 * created once and fills cyveNixRepository. getContext and onGetLayoutInflater hand out wrappers
 * instead of the raw context. The default ViewModel factory is routed through RouteInterceptor.
 */
package app.hilt.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.GeneratedComponentManager;
import app.di.ViewModelComponentImpl;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import app.injection.LayoutInflaterContext;
import app.chatroom2.GiftPackLoader;
import dagger.hilt.android.flags.FragmentGetContextFix;
import app.startup.RouteInterceptor;

import com.welvidor.ivp.core.base.BaseBottomDialogFragment;

public abstract class InjectableFragment extends BaseBottomDialogFragment implements GeneratedComponentManager {
    /**
     * volatile, so the unlocked null check in generatedComponent sees a fully built manager.
     */
    public volatile FragmentComponentManager generatedComponentHolder;

    public final Object componentLock = new Object();

    public boolean contextWrapperReady = false;
    /**
     * Set true before the component lookup, so a second onAttach does not inject again; nothing
     * here resets it.
     */
    public boolean injected = false;

    public final void injectIfNeeded() {
        if (!injected) {
            injected = true;
            // Casting this to LiveMoreDialog means this base only works for that subclass; any
            // other subclass throws ClassCastException on first attach. The entry point is then
            // cast to ViewModelComponentImpl to reach singletonC, and the value from its lazy
            // provider is stored as the GiftPackLoader.
            FragmentEntryPoint entryPoint = (FragmentEntryPoint) generatedComponent();
            ((LiveMoreDialog) this).cyveNixRepository =
                    (GiftPackLoader) ((ViewModelComponentImpl) entryPoint).singletonC.getLazyProvider16().get();
        }
    }

    /**
     * Builds the wrapper at most once, from the base context. It also records
     * FragmentGetContextFix.isFragmentGetContextFixDisabled for that context, which getContext
     * reads later.
     */
    public final void ensureContextWrapper() {
        if (activityComponentManager == null) {
            activityComponentManager = new LayoutInflaterContext(
                    super.getContext(),
                    this
            );
            contextWrapperReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * The wrapper returned by getContext; null until the first ensureContextWrapper call.
     */
    public LayoutInflaterContext activityComponentManager;

    @Override
    public final Context getContext() {
        // Returns null only when there is no base context and the flag is false. If the flag was
        // set on an earlier attach, the wrapper built then is still returned after the base
        // context is gone.
        if (super.getContext() == null && !contextWrapperReady) {
            return null;
        }
        ensureContextWrapper();
        return activityComponentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hands this fragment and the default factory to RouteInterceptor.getFragmentFactory and
        // returns whatever it gives back.
        return RouteInterceptor.getFragmentFactory(
                this,
                super.getDefaultViewModelProviderFactory()
        );
    }

    // Inflated views get a context wrapper that is tied to this fragment.
    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(
                new LayoutInflaterContext(inflater, this)
        );
    }

    @Override
    public final void onAttach(Context context) {
        // super.onAttach must run first, because the wrapper is built from super.getContext(),
        // which is only set by then.
        super.onAttach(context);
        ensureContextWrapper();
        injectIfNeeded();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        LayoutInflaterContext componentManager = activityComponentManager;
        // The first attach passes because no wrapper exists yet. A later attach fails when the
        // wrapper resolves to a different activity than the new one.
        dagger.hilt.internal.Preconditions.checkState(componentManager == null || FragmentComponentManager.findActivity(componentManager) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        injectIfNeeded();
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile field and the lock ensure racing threads create
        // only one FragmentComponentManager.
        if (generatedComponentHolder == null) {
            synchronized (componentLock) {
                if (generatedComponentHolder == null) {
                    generatedComponentHolder = new FragmentComponentManager(this);
                }
            }
        }
        // The manager is created once, but its component is looked up on every call.
        return generatedComponentHolder.generatedComponent();
    }
}
