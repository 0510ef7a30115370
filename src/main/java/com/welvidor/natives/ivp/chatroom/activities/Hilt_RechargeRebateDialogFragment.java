/*
 * Adds Hilt injection to the recharge rebate dialog fragment: each onAttach overload first wraps
 * the host context with ensureContext(), then calls injectOnce(), which fills the fragment's
 * members through the generated component. The component manager is created lazily under a lock
 * and backs both generatedComponent() and injection. getContext() and the layout inflater hand out
 * wrapped contexts, so lookups and inflated views can reach the fragment's component.
 */
package com.welvidor.natives.ivp.chatroom.activities;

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

public abstract class Hilt_RechargeRebateDialogFragment extends BaseDialogFragmentKt implements GeneratedComponentManagerHolder {
  /**
   * volatile so the unlocked first null check in componentManager() sees a fully built instance
   * published by another thread.
   */
  public volatile FragmentComponentManager componentManagerInstance;

  public final Object lock = new Object();

  /**
   * Set before the inject call and never reset, so injection runs at most once per instance even
   * when both onAttach overloads fire.
   */
  public boolean injected = false;

  /**
   * Created once from the first base context; kept for the fragment's lifetime and compared
   * against the activity on later attaches.
   */
  public ContextWrapper contextWrapper;

  // true when Hilt's getContext() fix is disabled
  public boolean contextFixed;

  /**
   * Only the first call builds anything; later calls keep the old wrapper even if the base context
   * changed, which is why onAttach(Activity) checks the activity first.
   */
  private void ensureContext() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixed = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @CallSuper
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureContext();
    injectOnce();
  }

  @CallSuper
  @MainThread
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedContext = contextWrapper;
    // On the first attach the wrapper is null and the check passes; re-attaching to a different
    // activity would leave the wrapper and injected members tied to the old host, so it fails
    // here.
    Preconditions.checkState(wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

    ensureContext();
    injectOnce();
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public final FragmentComponentManager componentManager() {
    if (componentManagerInstance == null) {
      synchronized (lock) {
        if (componentManagerInstance == null) {
          componentManagerInstance = createComponentManager();
        }
      }
    }
    return componentManagerInstance;
  }

  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public Context getContext() {
    // Before ensureContext() has run, contextFixed is false, so this returns null. After detach,
    // the base context is null; this returns null unless the flag read earlier was true, in which
    // case the earlier wrapper is returned.
    if (super.getContext() == null && !contextFixed) {
      return null;
    }
    ensureContext();
    return contextWrapper;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The cloned inflater carries a wrapped context, so views inflated through it resolve against
    // this fragment's component rather than only the activity's.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  public void injectOnce() {
    if (!injected) {
      injected = true;
      ((RechargeRebateDialogFragment_GeneratedInjector) generatedComponent()).injectRechargeRebateDialogFragment(UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the superclass factory so classes registered as Hilt view models are built by Hilt and
    // others fall through to the default.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
