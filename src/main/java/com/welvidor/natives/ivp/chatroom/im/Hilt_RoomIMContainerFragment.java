/*
 * Connects RoomIMContainerFragment to the Hilt fragment component. When the fragment is attached,
 * it first wraps the host context, then asks the lazily built FragmentComponentManager for the
 * component. That component is cast to RoomIMContainerFragment_GeneratedInjector and used once to
 * fill the subclass's fields. Afterwards, getContext and the layout inflater hand out context
 * wrappers bound to this fragment, and ViewModels are created through a factory that Hilt wraps.
 */
package com.welvidor.natives.ivp.chatroom.im;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.LayoutRes;
import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base class that supplies the component manager and performs field injection
 * for {@link RoomIMContainerFragment}.
 */
public abstract class Hilt_RoomIMContainerFragment extends Fragment implements GeneratedComponentManagerHolder {
  /**
   * Volatile so the double-checked locking in componentManager() never lets another thread see a
   * half-published manager.
   */
  public volatile FragmentComponentManager componentManager;

  /**
   * Lock held only while the component manager is created for the first time.
   */
  public final Object componentLock = new Object();

  /**
   * Stays null until initializeComponentContext runs with a host context, then is kept for the
   * fragment's lifetime.
   */
  public ContextWrapper componentContext;

  /**
   * When true, getContext keeps returning the cached wrapper even after the host context is gone.
   */
  public boolean fragmentGetContextFix;

  /**
   * Fragment.onAttach(Context) also calls onAttach(Activity) when the host is an activity, so both
   * overrides call inject; this flag makes that happen once and skips it on any later re-attach.
   */
  public boolean injected = false;

  /**
   * Default constructor for Hilt_RoomIMContainerFragment.
   */
  @SuppressWarnings("AndroidJdkLibsChecker")
  public Hilt_RoomIMContainerFragment() {
    super();
  }

  /**
   * Constructor for Fragment support via {@link androidx.annotation.ContentView}.
   *
   * @param contentLayoutId The layout identifier to inflate.
   */
  @SuppressWarnings("AndroidJdkLibsChecker")
  public Hilt_RoomIMContainerFragment(@LayoutRes int contentLayoutId) {
    super(contentLayoutId);
  }

  /**
   * Builds the wrapper only on the first call, so a later host is never re-wrapped;
   * onAttach(Activity) rejects a different activity instead.
   */
  private void initializeComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      fragmentGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // Cheap unsynchronized check first; the second check inside the lock stops two threads from
    // both creating a manager.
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
    // The first attach passes because nothing is wrapped yet; re-attaching to a different activity
    // fails here.
    Preconditions.checkState(
        wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity,
        "onAttach called multiple times with different Context! "
        + "Hilt Fragments should not be retained.");
    // The context must be wrapped before inject, which may need it to reach the component.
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
      // Set before injecting, so a nested or repeated call cannot inject twice.
      injected = true;
      ((RoomIMContainerFragment_GeneratedInjector) generatedComponent()).injectRoomIMContainerFragment(((RoomIMContainerFragment) UnsafeCasts.unsafeCast(this)));
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // Not attached and the flag is false: report no context, as the plain Fragment would.
    if (super.getContext() == null && !fragmentGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
    // Inflated views get a context that can reach this fragment's component.
    return localInflater.cloneInContext(FragmentComponentManager.createContextWrapper(localInflater, this));
  }

  @Override
  @NonNull
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the default factory so Hilt-aware ViewModels are created through this fragment's
    // component.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
