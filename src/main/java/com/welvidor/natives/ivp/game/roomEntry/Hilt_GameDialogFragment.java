/*
 * Base class for GameDialogFragment that ties Hilt injection into the fragment lifecycle. On
 * attach it builds a context wrapper tied to the fragment component, then injects the fragment
 * once through GameDialogFragment_GeneratedInjector. The component manager is created lazily and
 * backs generatedComponent. getContext, the layout inflater and the default ViewModel factory all
 * go through Hilt, so views and view models reach injected bindings.
 */
package com.welvidor.natives.ivp.game.roomEntry;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;

import com.welvidor.natives.ivp.chatroom.RoomBottomDialogFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_GameDialogFragment extends RoomBottomDialogFragment implements GeneratedComponentManagerHolder {
  public ContextWrapper contextWrapper;

  public boolean contextFixEnabled;

  public boolean componentInjected = false;

  /**
   * Read without the lock on the fast path; volatile makes a manager written under
   * componentManagerLock visible to other threads.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  private void ensureContextWrapper() {
    // Builds the wrapper only once per instance; later calls keep the first wrapper and flag.
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // The flag stores the result of isFragmentGetContextFixDisabled as read here and is only set
      // together with the wrapper.
      contextFixEnabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final FragmentComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        // The second null test, under the lock, stops two threads that both passed the first test
        // from each creating a manager.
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

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // Once the base context is null, this returns null unless contextFixEnabled is true. Because
    // the flag is only set with the wrapper, that path returns the wrapper kept from the last
    // attach.
    if (super.getContext() == null && !contextFixEnabled) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the base factory so that Hilt builds view models such as GameViewModel and falls back
    // to the base factory for others.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @CallSuper
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    // Both onAttach overloads call injectFragment; the componentInjected flag keeps injection to a
    // single call.
    injectFragment();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Clones the inflater with a Hilt context wrapper so that views inflated by this fragment can
    // reach the fragment component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @CallSuper
  @MainThread
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Throws if a wrapper already exists for an activity other than this one, for example a
    // retained fragment reattached to a recreated activity.
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    injectFragment();
  }

  public void injectFragment() {
    if (!componentInjected) {
      // The flag is set before inject runs, so any later attach call skips injection even if this
      // inject throws.
      componentInjected = true;
      ((GameDialogFragment_GeneratedInjector) generatedComponent()).inject(UnsafeCasts.<GameDialogFragment>unsafeCast(this));
    }
  }
}
