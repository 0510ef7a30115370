/*
 * Abstract base over BaseDialogFragmentKt that builds a FragmentComponentManager on demand and
 * wraps the host context in a Hilt context once. On attach it injects itself, cast to
 * RoomGiftDialogFragment, through RoomGiftDialogFragment_GeneratedInjector. The default ViewModel
 * factory and the layout inflater are both routed through Hilt.
 */
package com.welvidor.natives.ivp.chatroom.gift;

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

public abstract class Hilt_RoomGiftDialogFragment extends BaseDialogFragmentKt implements GeneratedComponentManagerHolder {
  /**
   * Created once and never reset here, so getContext keeps returning this first wrapper.
   */
  public ContextWrapper componentContext;

  public boolean contextFixDisabled;

  /**
   * Volatile, so a non-null read outside the lock always refers to a fully built manager.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  public Hilt_RoomGiftDialogFragment() {
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // The lock is taken only while no manager exists, and the second check stops two threads from
    // each creating one.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**Creates the component manager. This method can be overridden to create a custom component manager.*/
  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  /**
   * Wraps the fragment's base context in the Hilt component context the first time it is needed.
   */
  private void initializeComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // Returns null until the first attach, because the flag is set only with the wrapper. After
    // detach the cached wrapper is returned only when the fix is disabled.
    if (super.getContext() != null|| contextFixDisabled) {
      initializeComponentContext();
      return componentContext;
    } else {
      return null;
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hands the platform default factory to Hilt, whose result can build ViewModels from Hilt's
    // ViewModel map with injected arguments.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  @CallSuper
  @MainThread
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedContext = componentContext;
    // componentContext survives detach, so reattaching to a different activity would keep a stale
    // wrapper, and this check fails with the message instead.
    Preconditions.checkState(wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity,"onAttach called multiple times with different Context! Hilt Fragments should not be retained."
    );
    initializeComponentContext();
    inject();
  }

  @Override
  @CallSuper
  public void onAttach(Context context) {
    // If the superclass forwards onAttach(Context) to onAttach(Activity), both steps already ran
    // there, and these calls do nothing.
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // A new wrapper per call gives inflated views a context bound to this fragment.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  /**
   * Called when the fragment is attached and {@link #componentManager()} can be called safely.
   */
  public void inject() {
    if (!injected) {
      // Set first, so a repeat onAttach or an injection that throws never injects again.
      injected = true;
      ((RoomGiftDialogFragment_GeneratedInjector) this.generatedComponent()).injectRoomGiftDialogFragment(UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }
}
