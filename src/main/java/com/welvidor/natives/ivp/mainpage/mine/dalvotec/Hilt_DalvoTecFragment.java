/*
 * Base for DalvoTecFragment that connects it to Hilt. It owns a lazily built
 * FragmentComponentManager, injects members on attach and exposes a context wrapper bound to the
 * fragment. Attach runs super.onAttach first, then creates the wrapper, then calls inject. inject
 * asks componentManager for the component and casts it to DalvoTecFragment_GeneratedInjector.
 * getDefaultViewModelProviderFactory routes view-model creation through Hilt's fragment factory.
 */
package com.welvidor.natives.ivp.mainpage.mine.dalvotec;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_DalvoTecFragment extends Fragment implements GeneratedComponentManagerHolder {
  public ContextWrapper componentContext;

  /**
   * Volatile, so the double-checked locking in componentManager publishes a fully built manager to
   * other threads.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  public boolean contextFix;

  public boolean injected = false;

  public Hilt_DalvoTecFragment() {
  }

  public Hilt_DalvoTecFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  private void initContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  /**
   * Returns the component manager, creating it lazily under a lock.
   */
  @Override
  public final FragmentComponentManager componentManager() {
    // Checked once without the lock and again inside it, so two threads racing here still create
    // only one manager.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Creates the component manager. This method will only be called once.
   */
  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  public void inject() {
    if (!injected) {
      // The flag is set before injecting, so the other onAttach overload, which also calls inject,
      // does not inject a second time.
      injected = true;
      ((DalvoTecFragment_GeneratedInjector) generatedComponent()).injectDalvoTecFragment((DalvoTecFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // Returns null when the host context is missing and contextFix is false. Otherwise it builds
    // the wrapper on the first call and reuses it after that.
    if (super.getContext() == null && !contextFix) {
      return null;
    }
    initContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the superclass factory with Hilt's fragment factory. View models registered in Hilt's
    // map are then built from the component, while other classes fall back to the default factory.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @CallSuper
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Clones the inflater into a wrapper tied to this fragment, so views it inflates get the
    // fragment's wrapped context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @SuppressWarnings("deprecation")
  @CallSuper
  @MainThread
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedActivity = this.componentContext;
    Preconditions.checkState(wrappedActivity == null || FragmentComponentManager.findActivity(wrappedActivity) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContext();
    inject();
  }
}
