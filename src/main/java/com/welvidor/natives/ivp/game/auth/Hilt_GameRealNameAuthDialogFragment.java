/*
 * Acts as the superclass that connects GameRealNameAuthDialogFragment to Hilt. It wraps the
 * fragment's context, creates the component manager lazily, and injects the subclass's fields once
 * when the fragment is attached. Both onAttach overloads build the context wrapper before
 * injectMembers runs, and injection reaches the component through componentManager(). getContext
 * and onGetLayoutInflater hand out wrapped contexts, so lookups made through them see the
 * fragment's component. The default ViewModel factory is routed through Hilt as well.
 */
package com.welvidor.natives.ivp.game.auth;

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

/**
 * A generated base class to be used as the superclass for {@code GameRealNameAuthDialogFragment}.
 *
 * <p>Calling {@link dagger.hilt.android.AndroidEntryPoint @AndroidEntryPoint} on a Fragment
 * subclass, {@code GameRealNameAuthDialogFragment}, causes this class to be the superclass of the
 * annotated class. As such, this class should not be used directly as a base class.
 */
public abstract class Hilt_GameRealNameAuthDialogFragment extends BaseDialogFragmentKt implements GeneratedComponentManagerHolder {
  /**
   * Null until first attach, then kept and reused for the fragment's lifetime.
   */
  public ContextWrapper contextWrapper;

  /**
   * Holds the result of isFragmentGetContextFixDisabled; while it is true, getContext keeps
   * returning the wrapper after the fragment's own context is gone instead of returning null.
   */
  public boolean contextFixed;

  /**
   * Volatile so that the unlocked first check in componentManager() sees a manager fully published
   * by another thread.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  /**
   * Makes injectMembers run only once, so a second onAttach does not inject the fields again.
   */
  public boolean injected = false;

  @Override
  public Context getContext() {
    // Before attach, or after detach while contextFixed is false, there is nothing to wrap, so
    // null is returned rather than building a wrapper around null.
    if (super.getContext() == null && !contextFixed) {
      return null;
    }
    initContextWrapper();
    return contextWrapper;
  }

  private void initContextWrapper() {
    // Only the first call creates the wrapper and records contextFixed; later attaches reuse both,
    // which is why onAttach(Activity) checks the wrapper's activity.
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixed = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // Double-checked locking: the outer check skips the lock once the manager exists, and the
    // inner check stops two threads that both saw null from each creating a manager.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  public FragmentComponentManager createComponentManager(
  ) {
    return new FragmentComponentManager(this);
  }

  @CallSuper
  @MainThread
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedContext = contextWrapper;
    // A wrapper left from an earlier attach must belong to the same activity. A fragment
    // re-attached to a different activity fails this check instead of keeping a stale component.
    Preconditions.checkState(wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextWrapper();
    injectMembers();
  }

  @CallSuper
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // Unlike the Activity overload, this path reuses an existing wrapper without checking which
    // activity it belongs to.
    initContextWrapper();
    injectMembers();
  }

  public void injectMembers() {
    if (!injected) {
      injected = true;
      // The cast works only because the component returned by the manager implements the injector
      // interface.
      GameRealNameAuthDialogFragment_GeneratedInjector injector = ((GameRealNameAuthDialogFragment_GeneratedInjector) this.generatedComponent());
      GameRealNameAuthDialogFragment unsafeCasted = UnsafeCasts.unsafeCast(this);
      injector.injectFragment(unsafeCasted);
    }
  }

  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the framework's default factory so that Hilt view models such as
    // GameRealNameAuthViewModel can be created through the fragment.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater superLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
    // Cloning the inflater with a wrapped context means views inflated for this fragment resolve
    // their context to the fragment's component rather than the bare activity.
    return superLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(superLayoutInflater, this));
  }
}
