/*
 * Serves as the base of HomePostFragment and ties it to Hilt's fragment component. On attach it
 * wraps the host context, creates a FragmentComponentManager on first use and injects the fragment
 * once through HomePostFragment_GeneratedInjector. getContext and onGetLayoutInflater hand out
 * wrappers bound to this fragment, and ViewModel creation is routed through Hilt's factory.
 */
package com.welvidor.natives.ivp.mainpage.message;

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

public abstract class Hilt_HomePostFragment
        extends Fragment
        implements GeneratedComponentManagerHolder {
  /**
   * Built once, on the first attach or the first getContext call, and reused from then on because
   * initializeContext returns early when it is non-null.
   */
  public ContextWrapper componentContext;

  public boolean contextFixEnabled;

  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  public Hilt_HomePostFragment() {
    super();
  }

  public Hilt_HomePostFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  private void initializeContext() {
    if(componentContext == null) {
        // Both lines read super.getContext() rather than this class's override, which would call
        // back into initializeContext.
        componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
        contextFixEnabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      
    }
  }

  @Override
  @CallSuper
  @MainThread
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper componentContext = this.componentContext;
    // A second attach to a different Activity fails this check, because the wrapper from the first
    // attach still points at the old Activity.
    Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeContext();
    // Injection comes after context setup, and the injected flag makes a repeat attach skip it.
    injectFragment();
  }

  @Override
  @CallSuper
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeContext();
    injectFragment();
  }

  @Override
  public Context getContext() {
    // Null is returned only when detached and the flag is false; when the flag is true, the
    // wrapper built earlier is returned even after detach.
    if (super.getContext() == null && !contextFixEnabled) {
      return null;
    }
    initializeContext();
    return componentContext;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated with the cloned inflater see a context bound to this fragment rather than the
    // bare Activity.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's factory handles ViewModels it knows and falls back to the platform default for the
    // rest.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // Double-checked locking: the volatile read skips the lock once a manager exists, and the
    // inner check stops two threads from each creating one.
    if (componentManager == null) {
            synchronized (componentManagerLock) {
              if (componentManager == null) {
                componentManager = createComponentManager();
              }
    }
    }
    return componentManager;
  }


  /**
   * componentManager calls this at most once, while holding the lock.
   */
  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  public void injectFragment() {
    if (!injected) {
      // The flag is set before injecting, so later attaches never inject a second time.
      injected = true;
      ((HomePostFragment_GeneratedInjector) this.generatedComponent()).inject((HomePostFragment)UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    // The first call here also creates the manager.
    return componentManager().generatedComponent();
  }
}
