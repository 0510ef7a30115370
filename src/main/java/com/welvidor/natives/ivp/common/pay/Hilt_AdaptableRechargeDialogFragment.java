/*
 * Base class that hooks AdaptableRechargeDialogFragment into Hilt. On attach it wraps the context,
 * builds the fragment component manager on first use, and injects the fragment once through
 * AdaptableRechargeDialogFragment_GeneratedInjector. The wrapped context is kept in baseContext
 * and returned by getContext. It also hands out an inflater tied to that component and Hilt's
 * default ViewModel factory.
 */
package com.welvidor.natives.ivp.common.pay;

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

public abstract class Hilt_AdaptableRechargeDialogFragment extends BaseDialogFragmentKt implements GeneratedComponentManagerHolder {
  public ContextWrapper baseContext;

  /**
   * Holds the result of isFragmentGetContextFixDisabled; when true, getContext keeps returning the
   * wrapper even after super.getContext() returns null.
   */
  public boolean fragmentGetContextFixed;

  /**
   * volatile together with componentManagerLock gives double-checked creation, so only one manager
   * is made even if several threads call componentManager.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public final FragmentComponentManager componentManager() {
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

  private void ensureContextSet() {
    // Only the first call wraps the context; later calls keep that same wrapper and the flag
    // value.
    if (baseContext == null) {
      baseContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      fragmentGetContextFixed = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  @CallSuper
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureContextSet();
    injectOnce();
  }

  @Override
  @MainThread
  @CallSuper
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Fails if the fragment is attached again to an activity other than the one its wrapped
    // context was built from.
    Preconditions.checkState(
        baseContext == null || FragmentComponentManager.findActivity(baseContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextSet();
    injectOnce();
  }

  @Override
  public Context getContext() {
    // Returns null while detached unless the flag is set, so callers must handle a null context.
    if (super.getContext() == null && !fragmentGetContextFixed) {
      return null;
    }
    ensureContextSet();
    return baseContext;
  }

  public void injectOnce() {
    // The flag is set before injecting, and both onAttach overloads call this method, so injection
    // happens only once per instance.
    if (!injected) {
      injected = true;
      ((AdaptableRechargeDialogFragment_GeneratedInjector) generatedComponent())
          .inject(UnsafeCasts.<AdaptableRechargeDialogFragment>unsafeCast(this));
    }
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Clones the inflater onto a wrapper so that views inflated here see the fragment's component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's factory wraps the superclass default, so Hilt view models resolve here and other view
    // models fall back to the default.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
