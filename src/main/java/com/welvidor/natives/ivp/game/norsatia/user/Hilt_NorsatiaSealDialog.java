/*
 * Attaches a Hilt fragment component to the seal dialog and injects its fields when it attaches.
 * componentManager() builds one FragmentComponentManager lazily, and generatedComponent() reads
 * the component from it. inject() casts that component to NorsatiaSealDialog_GeneratedInjector.
 * Each onAttach overload runs initContext() before inject(), and getContext() and
 * onGetLayoutInflater() hand out wrappers bound to the same component.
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

public abstract class Hilt_NorsatiaSealDialog extends BaseDialogFragmentKt implements GeneratedComponentManagerHolder {
  public ContextWrapper componentContext;

  public boolean fragmentContextFixed;

  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  /**
   * Only a call that finds componentContext null builds the wrapper and records the flag. Later
   * calls reuse the first wrapper, which is why onAttach(Activity) checks its activity first.
   */
  private void initContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      fragmentContextFixed = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // Double-checked locking on the volatile field, so at most one manager exists per instance.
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

  /**
   * The flag stops repeated onAttach calls from injecting twice. The cast holds only when this
   * object is a NorsatiaSealDialog.
   */
  public void inject() {
    if (!injected) {
      injected = true;
      ((NorsatiaSealDialog_GeneratedInjector) generatedComponent()).injectNorsatiaSealDialog(UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // Before attach, nothing is set and this returns null. After detach, when super.getContext()
    // is null, the flag saved at attach decides: false yields null, and true yields the old
    // wrapper.
    if (super.getContext() == null && !fragmentContextFixed) {
      return null;
    }
    initContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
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
    LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
    // Clones the inflater with a wrapper, so views it inflates resolve this dialog's component.
    return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
  }

  @CallSuper
  @MainThread
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedContext = componentContext;
    // Throws IllegalStateException when a wrapper already exists for another activity, as when one
    // instance is reattached to a recreated activity.
    Preconditions.checkState(wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContext();
    inject();
  }
}
