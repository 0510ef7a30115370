/*
 * Wires RankContainerFragment into dependency injection by wrapping its Context, building a
 * FragmentComponentManager on demand and injecting the fragment's members when it attaches. Either
 * onAttach overload runs initContext and then injectMembers. injectMembers reaches the component
 * through componentManager and generatedComponent, then casts it to
 * RankContainerFragment_GeneratedInjector. The same wrapper is returned by getContext, and a
 * wrapper is also used to clone the layout inflater.
 */
package com.welvidor.natives.ivp.mainpage.rank;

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

public abstract class Hilt_RankContainerFragment extends Fragment implements GeneratedComponentManagerHolder {
  /**
   * Set only once, by the first initContext call, and kept afterwards; a later attach must reach
   * the same activity through it.
   */
  public ContextWrapper contextWrapper;

  /**
   * Read by getContext: while false, a null host context makes getContext return null instead of
   * the wrapper.
   */
  public boolean contextFixed;

  /**
   * volatile so a thread that sees a non-null value in componentManager's unlocked check also sees
   * a fully built manager.
   */
  public volatile FragmentComponentManager fragmentComponentManager;

  public final Object componentManagerLock = new Object();

  /**
   * Lets injectMembers run the injection at most once, even though both onAttach overloads call
   * it.
   */
  public boolean injected = false;

  public Hilt_RankContainerFragment() {
  }

  public Hilt_RankContainerFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  private void initContext() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixed = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @CallSuper
  @MainThread
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    // Fails when an existing wrapper points at a different activity, because the wrapper and the
    // injected members belong to the earlier host.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContext();
    injectMembers();
  }

  @Override
  public final FragmentComponentManager componentManager() {
    if (fragmentComponentManager == null) {
      synchronized (componentManagerLock) {
        if (fragmentComponentManager == null) {
          fragmentComponentManager = createComponentManager();
        }
      }
    }
    return fragmentComponentManager;
  }

  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @CallSuper
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initContext();
    injectMembers();
  }

  public void injectMembers() {
    if (!injected) {
      injected = true;
      ((RankContainerFragment_GeneratedInjector) generatedComponent()).injectRankContainerFragment(UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    if (super.getContext() == null && !contextFixed) {
      return null;
    }
    initContext();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the default factory so that view models registered for injection can be created, with
    // the default factory as the fallback.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
    return localInflater.cloneInContext(FragmentComponentManager.createContextWrapper(localInflater, this));
  }
}
