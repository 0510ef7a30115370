/*
 * Base class that joins FocusFragment to Hilt's fragment component. Each onAttach overload builds
 * a context wrapper around the host context and then injects the fragment once. The component
 * comes from a FragmentComponentManager that is created lazily. getContext and the layout inflater
 * return wrapped contexts instead of the raw host context. The default view model factory is
 * replaced with Hilt's fragment factory.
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
public abstract class Hilt_FocusFragment extends Fragment implements GeneratedComponentManagerHolder {
  // Null until the first ensureContextWrapper call, then kept for the fragment's lifetime.
  public ContextWrapper contextWrapper;

  // Whether the get-context fix flag was on when the wrapper was built; getContext reads it to
  // decide what a detached fragment returns.
  public boolean contextFixed;

  // Volatile so the double-checked locking in componentManager publishes a fully built manager to
  // other threads.
  public volatile FragmentComponentManager componentManager;

  // Monitor that guards creation of componentManager.
  public final Object componentManagerLock = new Object();

  // Set before inject runs, so a second onAttach skips injection; if inject throws, the flag stays
  // true.
  public boolean injected = false;

  public Hilt_FocusFragment() {
  }

  public Hilt_FocusFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  private void ensureContextWrapper() {
    // Only the first call builds the wrapper; later attaches keep it, and the onAttach(Activity)
    // check depends on that.
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixed = FragmentGetContextFix.isFragmentGetContextFixEnabled(super.getContext());
    }
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // The unlocked check skips the monitor once the manager exists; the check inside the lock
    // stops two threads from each creating one.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  // Called at most once, under componentManagerLock, from componentManager.
  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  @CallSuper
  public void onAttach(Context context) {
    // The framework attach runs first, so super.getContext() returns the host context when the
    // wrapper is built.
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
    // The first attach passes because the wrapper is null. Later attaches must belong to the same
    // activity as the existing wrapper, or checkState throws.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    injectOnce();
  }

  public void injectOnce() {
    if (!injected) {
      // unsafeCast skips type checking, so this relies on the runtime class being FocusFragment.
      injected = true;
      ((FocusFragment_GeneratedInjector) generatedComponent()).inject(UnsafeCasts.<FocusFragment>unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    // Creates the manager on first use, even if called before attach.
    return componentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // Before the first attach contextFixed is false, so a null host context gives null. With the
    // flag on, a detached fragment still returns its wrapper.
    if (super.getContext() == null && !contextFixed) {
      return null;
    }
    // contextFixed only becomes true when the wrapper is built, so a null host context with the
    // flag on finds the wrapper already there.
    ensureContextWrapper();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's factory builds view models that are registered in the map and otherwise falls back to
    // the fragment's normal default factory.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The clone wraps the inflater's context, so views inflated for this fragment see a context
    // tied to its component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }
}
