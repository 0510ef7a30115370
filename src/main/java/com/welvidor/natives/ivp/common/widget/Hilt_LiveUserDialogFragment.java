package com.welvidor.natives.ivp.common.widget;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;

import com.welvidor.natives.ivp.chatroom.RoomBottomDialogFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Provides the Hilt injection setup for this fragment, treating the instance as a
 * LiveUserDialogFragment when injecting. On attach, either onAttach overload wraps the host
 * context in a component-aware ContextWrapper and then injects members once through the generated
 * component. That component comes from a FragmentComponentManager that is built lazily under a
 * lock and cached. getContext and onGetLayoutInflater return contexts wrapped the same way, and
 * the default ViewModel factory is routed through Hilt's fragment factory.
 */
public abstract class Hilt_LiveUserDialogFragment extends RoomBottomDialogFragment implements GeneratedComponentManagerHolder {
    /**
     * Volatile so that the unlocked first null check in componentManager sees a manager fully
     * published by another thread.
     */
    public volatile FragmentComponentManager cachedComponentManager;
    public final Object componentManagerLock = new Object();
    /**
     * Both onAttach overloads call inject, so this flag limits injection to one run per instance.
     */
    public boolean injected = false;
    public boolean hasFragmentContext;
    public ContextWrapper contextWrapper;

    public Hilt_LiveUserDialogFragment() {
    }

    private void initContext() {
        // The wrapper is built once and later calls keep it, which is why onAttach(Activity)
        // checks that a repeat attach comes from the same activity.
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.hasFragmentContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }

    }

    public final FragmentComponentManager componentManager() {
        if (this.cachedComponentManager == null) {
            synchronized(this.componentManagerLock) {
                if (this.cachedComponentManager == null) {
                    this.cachedComponentManager = this.createComponentManager();
                }
            }
        }

        return this.cachedComponentManager;
    }

    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    public void inject() {
        if (!this.injected) {
            this.injected = true;
            ((LiveUserDialogFragment_GeneratedInjector)this.generatedComponent()).injectLiveUserDialogFragment((LiveUserDialogFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    public final Object generatedComponent() {
        return this.componentManager().generatedComponent();
    }

    public Context getContext() {
        // With no attached context this returns null, unless hasFragmentContext was set by an
        // earlier attach; in that case the wrapper built then is returned.
        if (super.getContext() == null && !this.hasFragmentContext) {
            return null;
        } else {
            this.initContext();
            return this.contextWrapper;
        }
    }

    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @CallSuper
    public void onAttach(Context context) {
        super.onAttach(context);
        this.initContext();
        this.inject();
    }

    @CallSuper
    @MainThread
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initContext();
        this.inject();
    }

    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is cloned so that views inflated for this fragment receive a context
        // wrapped by its component manager.
        return result.cloneInContext(FragmentComponentManager.createContextWrapper(result, this));
    }
}
