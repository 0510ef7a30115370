/*
 * Base fragment that injects PostCommentFragment when it attaches and routes its context, layout
 * inflater and default view model factory through Hilt's fragment component. componentManager is
 * created lazily, once, under double-checked locking. onAttach builds a context wrapper and then
 * calls injectFragment, which injects at most once per instance. getContext and
 * onGetLayoutInflater hand out wrapped contexts so lookups made through them reach the fragment's
 * component.
 */
package com.welvidor.natives.ivp.post.comment;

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

public abstract class Hilt_PostCommentFragment extends Fragment implements GeneratedComponentManagerHolder {
  /**
   * Volatile so that the unlocked first read in componentManager sees a manager fully built by
   * another thread.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  /**
   * Stays true after the first injection, so a repeated onAttach does not inject the same fragment
   * twice.
   */
  public boolean injected = false;

  public ContextWrapper contextWrapper;

  public boolean contextFixEnabled;

  public Hilt_PostCommentFragment() {
    super();
  }

  public Hilt_PostCommentFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  @Override
  public final FragmentComponentManager componentManager() {
    if (this.componentManager == null) {
      synchronized (componentManagerLock) {
        if (this.componentManager == null) {
          this.componentManager = createComponentManager();
        }
      }
    }
    return this.componentManager;
  }

  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  /**
   * Only the first call with a null wrapper sets both fields. Later calls change nothing, even if
   * the host context has changed since then.
   */
  private void initContext() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixEnabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  public void injectFragment() {
    if (!injected) {
      // The flag is set before injecting, so a nested call made during injection is skipped. If
      // injection throws, the flag remains true.
      injected = true;
      ((PostCommentFragment_GeneratedInjector) generatedComponent()).injectPostCommentFragment((PostCommentFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @MainThread
  @CallSuper
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    // A wrapper left over from an earlier attach must resolve to this same activity. Otherwise
    // checkState throws with this message.
    Preconditions.checkState(
        wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

    initContext();
    injectFragment();
  }

  @CallSuper
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initContext();
    injectFragment();
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // Without a host context, the wrapper is only returned when the context fix flag is set.
    if (super.getContext() == null && !contextFixEnabled) {
      return null;
    }
    // Reached when a host context exists or the flag is set. The wrapper built by the first
    // initContext is reused from then on.
    initContext();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the fragment's default factory so that view models registered in Hilt's map are built
    // with injection, while any other class falls back to the default factory.
    return DefaultViewModelFactories.getFragmentFactory(
        /*fragment=*/ this,
        /*defaultFactoryProducer=*/ super.getDefaultViewModelProviderFactory());
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // cloneInContext returns a copy of the inflater bound to a wrapper around it, so views
    // inflated through it can reach the fragment's component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }
}
