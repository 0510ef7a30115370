/*
 * Connects LiveMoreDialogFragment, a RoomBottomDialogFragment, to the Hilt fragment component. The
 * attach callbacks first wrap the host context, then pull the component from a lazily built
 * FragmentComponentManager. That component is cast to LiveMoreDialogFragment_GeneratedInjector to
 * fill the subclass's fields once. The context wrapper is created a single time and reused by
 * getContext, while the inflater and the ViewModel factory are also routed through this fragment's
 * component.
 */
package com.welvidor.natives.ivp.chatroom.moreEntry;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;

import com.welvidor.natives.ivp.chatroom.RoomBottomDialogFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base class that supplies the component manager and performs field injection
 * for {@link LiveMoreDialogFragment}.
 */
public abstract class Hilt_LiveMoreDialogFragment extends RoomBottomDialogFragment implements GeneratedComponentManagerHolder {
  /**
   * Volatile so threads reading it outside the lock see a fully constructed manager.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  /**
   * Null until the first attach, or a getContext call with a host present; never replaced
   * afterwards.
   */
  public ContextWrapper componentContext;

  public boolean fragmentGetContextFix;

  /**
   * Prevents a second injection when both onAttach overloads fire for the same attach, and on
   * later re-attaches.
   */
  public boolean injected = false;

  @Override
  public final FragmentComponentManager componentManager() {
    // Double-checked locking: only the first caller creates the manager, and later calls skip the
    // lock.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Creates the component manager. This method can be overridden to provide a custom
   * component manager.
    */
  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  @CallSuper
  @MainThread
  public void onAttach(@NonNull Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedContext = componentContext;
    // A null wrapper means this is the first attach; otherwise the wrapped activity must be the
    // one attaching now.
    Preconditions.checkState(
        wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity,
        "onAttach called multiple times with different Context! "
        + "Hilt Fragments should not be retained.");
    // Wrapping must come first because inject can reach the component through this fragment's
    // context.
    initializeComponentContext();
    inject();
  }

  @Override
  @CallSuper
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  /**
   * Called when the fragment is attached to its context or activity.
   */
  public void inject() {
    if (!injected) {
      // Flipped before the injector runs, so re-entry cannot inject twice.
      injected = true;
      ((LiveMoreDialogFragment_GeneratedInjector) generatedComponent()).injectLiveMoreDialogFragment(((LiveMoreDialogFragment) UnsafeCasts.unsafeCast(this)));
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  private void initializeComponentContext() {
    // Only the first call creates the wrapper and reads the flag, so both reflect the first host.
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      fragmentGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // With no host and the flag false, null is returned rather than a stale wrapper.
    if (super.getContext() == null && !fragmentGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
    // Cloning keeps the base inflater's settings but gives inflated views access to this
    // fragment's component.
    return localInflater.cloneInContext(FragmentComponentManager.createContextWrapper(localInflater, this));
  }

  @Override
  @NonNull
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
