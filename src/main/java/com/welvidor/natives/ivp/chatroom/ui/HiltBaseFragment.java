/*
 * Supplies a fragment with a dependency-injection component and a wrapped Context. On the first
 * attach it creates the context wrapper and runs a one-time injection through a fragment component
 * that is created on demand. getContext and the layout inflater hand out the wrapper in place of
 * the host context, and the default ViewModel factory is routed through Hilt.
 */
package com.welvidor.natives.ivp.chatroom.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.welvidor.ivp.core.base.BaseFragment;

public abstract class HiltBaseFragment extends BaseFragment implements dagger.hilt.internal.GeneratedComponentManager {
  public app.injection.LayoutInflaterContext contextWrapper;

  /**
   * Stores the FragmentGetContextFix flag read when the wrapper is built; getContext consults it
   * after the host context disappears.
   */
  public boolean fromSuperContext = false;

  /* Holding component should happen in thread-safe manner. */
  public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  /**
   * Set during the first attach so that injection runs once, even when both onAttach overloads are
   * invoked.
   */
  public boolean injected = false;

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initContextWrapper();
    if (!injected) {
      injected = true;
      HiltRoomBaseEntryPoint entryPoint = (HiltRoomBaseEntryPoint) generatedComponent();
      // The cast requires every concrete subclass to be a ShareDialogFragment; any other subclass
      // throws ClassCastException when attached.
      ShareDialogFragment fragment = (ShareDialogFragment) this;
      entryPoint.getClass();
    }
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    dagger.hilt.internal.Preconditions.checkState(contextWrapper == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! " +
        "Hilt Fragments should not be retained.");
    initContextWrapper();
    if (!injected) {
      injected = true;
      HiltRoomBaseEntryPoint entryPoint = (HiltRoomBaseEntryPoint) generatedComponent();
      ShareDialogFragment fragment = (ShareDialogFragment) this;
      entryPoint.getClass();
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater baseLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
    // Inflate views with a copy of the inflater bound to the wrapped context.
    return baseLayoutInflater.cloneInContext(new app.injection.LayoutInflaterContext(baseLayoutInflater, this));
  }

  public final void initContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = new app.injection.LayoutInflaterContext(super.getContext(), this);
      fromSuperContext = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Object generatedComponent() {
    // Double-checked locking: the volatile read lets later calls avoid the lock, and the repeated
    // null test inside stops two threads from each building a manager.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  @Override
  public final Context getContext() {
    // With the host context gone this returns null unless the flag is set. If it is set, the
    // wrapper already exists, so initContextWrapper does nothing and the previous wrapper is
    // returned.
    if (super.getContext() == null && !fromSuperContext) {
      return null;
    }
    initContextWrapper();
    return contextWrapper;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
