/*
 * Base class for FireMissionFragment that handles Hilt injection and context wrapping. On attach
 * it creates a context wrapper once, then injects once through a lazily created
 * FragmentComponentManager. getContext and onGetLayoutInflater hand out the wrapped context. The
 * default view model factory is wrapped so Hilt-registered view models can be built. The subclass
 * must be FireMissionFragment, because inject casts this to it.
 */
package com.welvidor.natives.ivp.mission.firerank;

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

public abstract class Hilt_FireMissionFragment extends Fragment implements GeneratedComponentManagerHolder {
  public ContextWrapper contextWrapper;

  public boolean contextFixEnabled;

  /**
   * Volatile so that, with the double-checked lock in componentManager, a thread that reads it
   * non-null also sees a fully built manager.
   */
  public volatile FragmentComponentManager fragmentComponentManager;

  public final Object componentManagerLock = new Object();

  /**
   * Set before injecting so repeated or re-entrant attach calls inject at most once.
   */
  public boolean injected = false;

  @CallSuper
  @MainThread
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedActivity = contextWrapper;
    // Passes when no wrapper exists yet, or when the existing wrapper leads to this same activity.
    // Re-attaching the fragment to a different activity fails here instead of keeping a wrapper
    // and component tied to the old one.
    Preconditions.checkState(wrappedActivity == null || FragmentComponentManager.findActivity(wrappedActivity) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContext();
    inject();
  }

  @CallSuper
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // If both onAttach overloads run, ensureContext keeps the first wrapper and the injected flag
    // makes the second inject a no-op.
    ensureContext();
    inject();
  }

  private void ensureContext() {
    if (contextWrapper == null) {
      // Wraps the raw host context from super.getContext(), not this class's overridden
      // getContext, which would return the wrapper.
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixEnabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // Double-checked locking: the unsynchronised check avoids locking after the first creation,
    // and the second check inside the lock stops two threads from each creating a manager.
    if (fragmentComponentManager == null) {
      synchronized (componentManagerLock) {
        if (fragmentComponentManager == null) {
          fragmentComponentManager = createComponentManager();
        }
      }
    }
    return fragmentComponentManager;
  }

  public void inject() {
    if (!injected) {
      injected = true;
      // Injection goes through the fragment component built by componentManager, so the host
      // activity's component must already be reachable when attach runs.
      FireMissionFragment_GeneratedInjector generatedInjector = (FireMissionFragment_GeneratedInjector) generatedComponent();
      FireMissionFragment fireMissionFragment = UnsafeCasts.unsafeCast(this);
      generatedInjector.injectFragment(fireMissionFragment);
    }
  }

  @Override
  public Context getContext() {
    // When the fragment has no host context, this returns null unless contextFixEnabled is set.
    // Otherwise it makes sure the wrapper exists and returns it, so callers see the wrapper rather
    // than the bare host context.
    if (super.getContext() == null && !contextFixEnabled) {
      return null;
    }
    ensureContext();
    return contextWrapper;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Clones the inflater with a wrapper bound to this fragment, so views inflated through it get
    // the fragment's wrapped context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Passes the fragment's normal factory as the fallback for view models that Hilt has not
    // registered.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public Hilt_FireMissionFragment() {
  }

  /**
   * Forwards the layout id to Fragment, which inflates it as the fragment's content view.
   */
  public Hilt_FireMissionFragment(int contentLayoutId) {
    super(contentLayoutId);
  }
}
