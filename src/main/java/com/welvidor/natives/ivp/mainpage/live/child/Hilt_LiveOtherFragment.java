/*
 * Sets up dependency injection for the LiveOtherFragment subclass: it lazily builds one
 * FragmentComponentManager, wraps the host context so lookups go through that manager, and injects
 * fields when the fragment attaches. The onAttach overloads create the context wrapper first, then
 * inject() gets the component through componentManager() and passes the fragment to
 * LiveOtherFragment_GeneratedInjector. getContext and onGetLayoutInflater both hand out
 * component-backed wrappers, and the ViewModel factory is routed through Hilt.
 */
package com.welvidor.natives.ivp.mainpage.live.child;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_LiveOtherFragment extends com.welvidor.natives.ivp.mainpage.live.child.LiveBaseFragment implements GeneratedComponentManagerHolder {
  /**
   * Volatile so that the unlocked null check in componentManager() sees a fully built manager
   * published by another thread.
   */
  public volatile FragmentComponentManager componentManager;

  /**
   * Guards the second null check in componentManager(), so at most one manager is built per
   * fragment instance.
   */
  public final Object componentManagerLock = new Object();

  // Set from FragmentGetContextFix
  public boolean componentContextInitialized;

  /**
   * Built once by initializeComponentContext and then reused. It stays null until the first
   * attach, or the first getContext call while a host context exists.
   */
  public ContextWrapper componentContext;

  /**
   * Set before the injector call, so repeated onAttach calls, including both overloads, inject
   * only once.
   */
  public boolean injected = false;

  /**
   * The wrapper is only built when none exists yet. The flag records whether FragmentGetContextFix
   * is disabled for this context, which later decides what getContext returns when the host
   * context is gone.
   */
  private void initializeComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      componentContextInitialized = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // Before attach, super.getContext() is null and the flag is false, so null is returned. After
    // detach with the fix disabled, the flag is true, so the cached wrapper from the first attach
    // is returned.
    if (super.getContext() == null && !componentContextInitialized) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Passes the default factory to Hilt, so ViewModels bound through Hilt's map are created from
    // the component and the default factory is the fallback.
    return DefaultViewModelFactories.getFragmentFactory(
        this,
        super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // Double-checked locking: once the manager exists, this fast path skips the lock.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  public void inject() {
    // The cast on the next line only succeeds if the component returned by generatedComponent()
    // implements LiveOtherFragment_GeneratedInjector.
    if (!injected) {
      injected = true;
      ((LiveOtherFragment_GeneratedInjector) generatedComponent()).inject(UnsafeCasts.unsafeCast(this));
    }
  }

  @CallSuper
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // Runs after super.onAttach, so the wrapper is built from the newly attached host context
    // before injection.
    initializeComponentContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The clone carries a component wrapper, so views inflated through it see this fragment's
    // context instead of the plain host one.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @CallSuper
  @MainThread
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Reads the field before initializeComponentContext can set it, so the check compares against
    // a wrapper left by an earlier attach.
    ContextWrapper componentContext = this.componentContext;
    // On a repeat attach, the existing wrapper must belong to the same activity. A different
    // activity fails the check, because the cached wrapper would still point at the old host.
    Preconditions.checkState(
        componentContext == null
            || FragmentComponentManager.findActivity(componentContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }
}
