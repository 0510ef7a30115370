/*
 * Adds Hilt support to a bottom dialog fragment: a lazily built fragment component, a
 * LayoutInflaterContext wrapping the host context, and Hilt's view model factory. Both onAttach
 * overloads build the wrapper and then run the injection step once, guarded by
 * componentContextInjected; getContext and onGetLayoutInflater hand out wrapped contexts.
 */
package app.game;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.welvidor.ivp.core.base.BaseBottomDialogFragment;

public abstract class HiltFragmentBase extends BaseBottomDialogFragment implements dagger.hilt.internal.GeneratedComponentManager {
    public app.injection.LayoutInflaterContext componentContext;
    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager component;
    public final Object componentLock = new Object();
    public boolean componentContextInjected = false;
    public boolean disableGetContextFix = false;

    /**
     * Builds the wrapper only while componentContext is null and reads the fix flag from the same
     * host context at that moment; later calls keep both values.
     */
    public final void initContextWrapper() {
        if (this.componentContext == null) {
            Context fragmentContext = super.getContext();
            this.componentContext = new app.injection.LayoutInflaterContext(fragmentContext, this);
            this.disableGetContextFix = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Double-checked locking: the volatile read skips the lock once the manager exists, and the
     * second check inside the lock stops two threads from each creating one.
     */
    @Override
    public final Object generatedComponent() {
        if (this.component == null) {
            synchronized (this.componentLock) {
                if (this.component == null) {
                    this.component = new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
                }
            }
        }
        return this.component.generatedComponent();
    }

    /**
     * With no host context it returns null unless the fix flag was read as disabled; then it
     * returns any wrapper already built, or builds one around a null context.
     */
    @Override
    public final Context getContext() {
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initContextWrapper();
        return this.componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        if (!this.componentContextInjected) {
            this.componentContextInjected = true;
            GeneratedFragmentEntryPoint entryPoint = (GeneratedFragmentEntryPoint) generatedComponent();
            GameDialogFragment fragment = (GameDialogFragment) this;
            entryPoint.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(bundle);
        // Clones the inflater into a new LayoutInflaterContext, so views inflated with it receive
        // that context.
        return layoutInflater.cloneInContext(new app.injection.LayoutInflaterContext(layoutInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        app.injection.LayoutInflaterContext contextWrapper = this.componentContext;
        // An existing wrapper must belong to the activity now attaching, since the wrapper is
        // never rebuilt; otherwise checkState throws IllegalStateException with this message.
        dagger.hilt.internal.Preconditions.checkState(contextWrapper == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        if (!this.componentContextInjected) {
            this.componentContextInjected = true;
            GeneratedFragmentEntryPoint entryPoint = (GeneratedFragmentEntryPoint) generatedComponent();
            GameDialogFragment fragment = (GameDialogFragment) this;
            entryPoint.getClass();
        }
    }
}
