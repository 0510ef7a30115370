/*
 * On attach, the base context is wrapped once in componentContext. inject() then asks a lazily
 * built FragmentComponentManager for the fragment component and hands this fragment, cast to
 * CalraVioFragment, to CalraVioFragment_GeneratedInjector. getContext and onGetLayoutInflater
 * return Hilt wrappers, and the default ViewModel factory goes through Hilt.
 */
package com.welvidor.natives.ivp.chatroom.fragment;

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

/**
 * Hilt base for CalraVioFragment. It owns the fragment's component, wraps its context and
 * injects the fragment on attach.
 */
public abstract class Hilt_CalraVioFragment extends Fragment implements GeneratedComponentManagerHolder {
  /**
   * Set once and never cleared here, so every later getContext returns this first wrapper.
   */
  public ContextWrapper componentContext;

  public boolean contextFixDisabled;

  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  public Hilt_CalraVioFragment() {
  }

  public Hilt_CalraVioFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // Double-checked locking takes the lock only while the manager is missing, and the inner check
    // stops two threads from each creating one.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**Creates the component manager. This method can be overridden to create a custom component manager.*/
  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  /**
   * Wraps the fragment's base context in the Hilt component context the first time it is needed.
   */
  private void initializeComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // contextFixDisabled stays false until the first wrapper exists, so this returns null before
    // attach. After detach it returns the old wrapper only if the fix is disabled.
    if (super.getContext() != null|| contextFixDisabled) {
      initializeComponentContext();
      return componentContext;
    } else {
      return null;
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Passes the platform default factory to Hilt, so ViewModels in Hilt's ViewModel map can be
    // built with injected arguments.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  @CallSuper
  @MainThread
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedContext = componentContext;
    // componentContext is never reset, so a reattach to another activity would reuse a stale
    // wrapper, and this check fails with the message instead.
    Preconditions.checkState(wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity,"onAttach called multiple times with different Context! Hilt Fragments should not be retained."
    );
    initializeComponentContext();
    inject();
  }

  @Override
  @CallSuper
  public void onAttach(Context context) {
    // If super.onAttach(Context) forwards to onAttach(Activity), both steps have already run
    // there, and the null check and injected flag make these calls no-ops.
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // A fresh wrapper is made on each call, so inflated views get a context tied to this fragment.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  /**
   * Called when the fragment is attached and {@link #componentManager()} can be called safely.
   */
  public void inject() {
    if (!injected) {
      // Set before injecting, so neither a second onAttach nor a failed injection causes another
      // attempt.
      injected = true;
      ((CalraVioFragment_GeneratedInjector) this.generatedComponent()).injectCalraVioFragment(UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }
}
