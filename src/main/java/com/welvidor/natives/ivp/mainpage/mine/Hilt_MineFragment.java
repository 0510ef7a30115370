/*
 * Gives MineFragment a Hilt fragment component, a context wrapper tied to that component, and
 * injection that runs once. Each onAttach call builds the wrapper if it is missing and then calls
 * inject. inject reaches the component through componentManager, which builds it lazily under a
 * lock. getContext, the layout inflater and the default view-model factory all go through the
 * wrapper or Hilt's fragment factory, so anything the fragment creates can see its bindings.
 */
package com.welvidor.natives.ivp.mainpage.mine;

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

public abstract class Hilt_MineFragment extends Fragment implements 
    GeneratedComponentManagerHolder {
  public Hilt_MineFragment() {
    super();
  }

  public Hilt_MineFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  /**
   * Component manager for this fragment, created on first use.
   */
  public volatile FragmentComponentManager componentManager;

  /**
   * Guards the lazy creation of the component manager.
   */
  public final Object componentManagerLock = new Object();

  /**
   * Whether the component has been injected.
   */
  public boolean injected = false;

  /**
   * Creates the component manager for this fragment.
   */
  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // Double-checked locking. The volatile read skips the lock once the manager is set, and the
    // second check inside the lock stops two racing threads from each building a manager.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  @Override
  @CallSuper
  @MainThread
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Holds any wrapper left from an earlier attach. If one exists, the check requires it to
    // belong to this same activity; otherwise the check fails with the message shown.
    ContextWrapper wrappedContext = componentContext;

    Preconditions.checkState(wrappedContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
    );
    initComponentContext();
    inject();
  }

  @CallSuper
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initComponentContext();
    inject();
  }

  /**
   * Creates the component context once.
   */
  private void initComponentContext() {
    // Builds the wrapper only on the first call, so later attaches and getContext calls reuse it,
    // and the fix flag is read only once.
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), /* fragment= */ this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // Before attach, super.getContext() is null and the flag is still false, so null is returned.
    // In any other case the wrapper is built if missing and then returned.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initComponentContext();
    return componentContext;
  }

  /**
   * Wraps the inflater so that inflated views use the component context.
   */
  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Clones the inflater around a wrapper bound to this fragment, so every view inflated through
    // it gets a context tied to the fragment's component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  /**
   * ContextWrapper for this fragment.
   */
  public ContextWrapper componentContext;

  /**
   * Whether to disable the fix for getContext() being null if onAttach(Context) is not called.
   */
  public boolean disableGetContextFix;

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Passes the superclass factory to DefaultViewModelFactories, which returns the factory this
    // fragment uses for its view models.
    return DefaultViewModelFactories.getFragmentFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  /**
   * Injects this fragment's members once.
   */
  public void inject() {
    // The flag is set before the injector call, so repeated attaches inject only once. The cast
    // needs the component to implement MineFragment_GeneratedInjector.
    if (!injected) {
      injected = true;
      ((MineFragment_GeneratedInjector) generatedComponent()).injectMineFragment(UnsafeCasts.unsafeCast(this));
    }
  }
}
