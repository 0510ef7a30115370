/*
 * Connects a dialog fragment to Hilt. On attach it wraps the host context with the fragment's
 * component manager, then runs member injection through the generated entry point. The component
 * manager is created lazily under a lock and backs generatedComponent, the context wrapper, the
 * layout inflater and the default ViewModel factory. getContext is useful only after ensureContext
 * has run, which onAttach provides. The shared injected flag and contextWrapper keep repeat
 * attaches from re-wrapping or re-injecting.
 */
package com.welvidor.natives.ivp.game.norsatia.user;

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

/**
 * Wires injection on attach. The cast in inject holds only if the concrete subclass is
 * NorsatiaUserDialog.
 */
public abstract class Hilt_NorsatiaUserDialog extends BaseDialogFragmentKt implements GeneratedComponentManagerHolder {
  /**
   * Set before the injector runs, so any later onAttach call skips inject.
   */
  public boolean injected = false;

  public final Object componentManagerLock = new Object();

  /**
   * volatile so that a manager published inside the lock is seen by the unlocked first null check
   * on other threads.
   */
  public volatile FragmentComponentManager componentManager;

  public ContextWrapper contextWrapper;

  /**
   * When true, getContext keeps returning the cached wrapper even after super.getContext() becomes
   * null.
   */
  public boolean getContextFixDisabled;

  private void ensureContext() {
    // Only the first call builds the wrapper and reads the flag; later calls reuse both.
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      getContextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  /**
   * Returns the generated component.
   */
  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // While detached, super.getContext() is null, so null is returned unless the fix is disabled.
    // In that case the wrapper cached by an earlier attach is returned instead.
    if (super.getContext() == null && !getContextFixDisabled) {
      return null;
    }
    ensureContext();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the default factory so that Hilt-bound ViewModels are created through the component,
    // falling back to the default factory otherwise.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  /**
   * Returns the generated component's manager, creating it lazily.
   */
  @Override
  public final FragmentComponentManager componentManager() {
    // Double-checked locking: the lock is taken only while the manager is still null.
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
   * Creates the component manager.
   */
  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  public void inject() {
    if (!injected) {
      injected = true;
      ((NorsatiaUserDialog_GeneratedInjector) generatedComponent()).inject((NorsatiaUserDialog) UnsafeCasts.unsafeCast(this));
    }
  }

  @CallSuper
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The clone uses a component-aware context, so views inflated for this dialog resolve the same
    // component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @CallSuper
  @MainThread
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    // The first attach passes because contextWrapper is still null. On a later attach, the
    // wrapper's activity must be the same as the new one, or checkState throws an
    // IllegalStateException.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContext();
    inject();
  }
}
