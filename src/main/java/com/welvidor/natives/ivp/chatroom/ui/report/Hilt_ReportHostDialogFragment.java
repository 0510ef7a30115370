/*
 * Links Hilt injection to the lifecycle of ReportHostDialogFragment. Attaching wraps the host
 * context and then injects dependencies once through the fragment component, which
 * componentManager builds lazily under a lock. getContext and onGetLayoutInflater return
 * Hilt-aware wrappers so callers and inflated views see the fragment's component. The default
 * ViewModel factory is routed through Hilt.
 */
package com.welvidor.natives.ivp.chatroom.ui.report;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;

import com.welvidor.ivp.core.base.BaseDialogFragmentKt;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_ReportHostDialogFragment extends BaseDialogFragmentKt implements GeneratedComponentManagerHolder {
  /**
   * Hilt-aware wrapper around the host context. It stays null until the first attach or getContext
   * call creates it, and is then kept for later calls.
   */
  public ContextWrapper contextWrapper;

  /**
   * Value of the FragmentGetContextFix flag, read once when the wrapper is built. getContext uses
   * it to decide what to return when the fragment has no host context.
   */
  public boolean hasContextFix;

  /**
   * Volatile so that the double-checked locking in componentManager publishes a fully built
   * manager to other threads.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  /**
   * Both onAttach overloads call injectFragment, and this flag limits injection to a single run.
   */
  public boolean injected = false;

  /**
   * Builds the wrapper only when none exists, so later calls keep the first one.
   * onAttach(Activity) compares against that first wrapper.
   */
  private void ensureContext() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      hasContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // The first unlocked check skips locking once the manager exists. The second check, inside the
    // lock, stops two racing threads from each creating a manager.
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

  public void injectFragment() {
    // The flag is set before inject runs, so a second attach does not inject again, and an inject
    // that throws is not retried.
    if (!injected) {
      injected = true;
      ((ReportHostDialogFragment_GeneratedInjector) generatedComponent()).inject(UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // Example: after detach super.getContext() is null, so with hasContextFix false this returns
    // null; otherwise the wrapper from the earlier attach is returned.
    if (super.getContext() == null && !hasContextFix) {
      return null;
    }
    ensureContext();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's fragment factory wraps the superclass factory, so Hilt ViewModels are built by Hilt
    // and all others fall back to the default.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @CallSuper
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureContext();
    injectFragment();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Inflating through a cloned inflater gives views made by this fragment a context tied to the
    // fragment's component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @CallSuper
  @MainThread
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    // Any wrapper left from an earlier attach must belong to this same activity. A retained
    // fragment re-attached to a new activity fails this state check.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContext();
    injectFragment();
  }
}
