/*
 * Hilt base for UserInfoDialog: it creates one FragmentComponentManager on demand, wraps the host
 * context in a LayoutInflaterContext, and on first attach fills the dialog's badgeDao. The
 * component is cast to ComponentBaseFragmentEntryPoint and then to ViewModelComponentImpl, whose
 * singletonC supplies the DAO. Those casts and the cast of this to UserInfoDialog must all hold,
 * or attach throws ClassCastException.
 */
package app.chat6;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.GeneratedComponentManager;
import app.di.ViewModelComponentImpl;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import app.injection.LayoutInflaterContext;
import app.media3.PictureFileUtils;
import app.startup.RouteInterceptor;

import com.welvidor.ivp.core.base.BaseFragment;

public abstract class ComponentBaseFragment extends BaseFragment implements GeneratedComponentManager<Object> {
    /**
     * Volatile so a thread that skips the lock in generatedComponent still sees the manager fully
     * constructed.
     */
    public volatile FragmentComponentManager componentManager;
    public LayoutInflaterContext contextWrapper;
    public boolean injected = false;
    public final Object componentLock = new Object();
    public boolean contextReady = false;

    @Override // dagger.hilt.internal.GeneratedComponentManager
    public final Object generatedComponent() {
        // The lock is taken only while the manager is still null, and the inner test makes a
        // second waiting thread reuse the first thread's manager.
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
        // Returns null only before the first attach, or after detach when contextReady is false.
        if (super.getContext() == null && !this.contextReady) {
            return null;
        }
        ensureContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return RouteInterceptor.wrapFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void ensureContextWrapper() {
        if (this.contextWrapper == null) {
            // Captures the context current at first call; later calls change nothing, so
            // ensureContextWrapper must first run after attach.
            this.contextWrapper = new LayoutInflaterContext(super.getContext(), this);
            this.contextReady = PictureFileUtils.isFragmentContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        // The flag makes the DAO assignment happen once even though both onAttach overloads reach
        // this block.
        if (!this.injected) {
            this.injected = true;
            ComponentBaseFragmentEntryPoint entryPoint = (ComponentBaseFragmentEntryPoint) generatedComponent();
            ((UserInfoDialog) this).badgeDao = ((ViewModelComponentImpl) entryPoint).singletonC.getBadgeDao();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(new LayoutInflaterContext(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        LayoutInflaterContext layoutInflaterContext = this.contextWrapper;
        // Rejects reattaching to another activity: the existing wrapper's activity must match, or
        // IllegalStateException is thrown before anything else changes.
        dagger.hilt.internal.Preconditions.checkState(layoutInflaterContext == null || FragmentComponentManager.findActivity(layoutInflaterContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (!this.injected) {
            this.injected = true;
            ComponentBaseFragmentEntryPoint entryPoint = (ComponentBaseFragmentEntryPoint) generatedComponent();
            ((UserInfoDialog) this).badgeDao = ((ViewModelComponentImpl) entryPoint).singletonC.getBadgeDao();
        }
    }
}
