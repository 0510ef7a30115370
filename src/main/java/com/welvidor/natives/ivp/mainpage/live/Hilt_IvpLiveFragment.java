/*
 * Base class that joins IvpLiveFragment to Hilt's fragment component. Each onAttach overload
 * builds a context wrapper around the host context and then injects once, through the component of
 * a lazily created FragmentComponentManager. getContext and the layout inflater expose wrapped
 * contexts. The default view model factory is swapped for Hilt's fragment factory so injected view
 * models can be built.
 */
package com.welvidor.natives.ivp.mainpage.live;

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

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public abstract class Hilt_IvpLiveFragment extends Fragment implements GeneratedComponentManagerHolder {
  // Null until the first ensureContextWrapper call, then reused for every later call.
  public ContextWrapper contextWrapper;

  // Captured with the wrapper; decides whether getContext returns the wrapper after the host
  // context is gone.
  public boolean contextFixed;

  // Volatile so threads that skip the lock in componentManager still see a fully constructed
  // manager.
  public volatile FragmentComponentManager componentManager;

  // Monitor that guards creation of componentManager.
  public final Object componentManagerLock = new Object();

  // Flipped before inject is called, so injection happens at most once even across repeated
  // attaches; if inject throws, it is not retried.
  public boolean injected = false;

  public Hilt_IvpLiveFragment() {
  }

  public Hilt_IvpLiveFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  private void ensureContextWrapper() {
    // The first attach fixes the wrapper; later attaches reuse it, which is what the activity
    // check in onAttach(Activity) compares against.
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // Read from the same host context as the wrapper, so the flag and the wrapper are set
      // together.
      contextFixed = FragmentGetContextFix.isFragmentGetContextFixEnabled(super.getContext());
    }
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // Double-checked locking: the fast path avoids the monitor once set, and the inner check keeps
    // creation to a single manager.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  // Overridable creation hook, reached at most once and only while holding componentManagerLock.
  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  @CallSuper
  public void onAttach(Context context) {
    // super.onAttach must come first so super.getContext() is non-null for ensureContextWrapper.
    super.onAttach(context);
    ensureContextWrapper();
    injectOnce();
  }

  @Override
  @CallSuper
  @MainThread
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    // A null wrapper means a first attach and passes; otherwise the wrapper's activity must be the
    // one passed in, or checkState throws with the message below.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    injectOnce();
  }

  public void injectOnce() {
    if (!injected) {
      // The cast relies on the runtime class being IvpLiveFragment; unsafeCast does no checking.
      injected = true;
      ((IvpLiveFragment_GeneratedInjector) generatedComponent()).inject(UnsafeCasts.<IvpLiveFragment>unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    // Goes through componentManager, so the first call creates the manager.
    return componentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // While contextFixed is false, a missing host context yields null, as with a plain Fragment;
    // with it true, the wrapper survives detach.
    if (super.getContext() == null && !contextFixed) {
      return null;
    }
    // When the host context is null, this is reached only with contextFixed true, which implies
    // the wrapper already exists.
    ensureContextWrapper();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Registered Hilt view models come from the component; other classes use the fragment's own
    // default factory.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The inflater's context is wrapped, so views inflated here can reach this fragment's
    // component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }
}
