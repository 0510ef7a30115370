/*
 * Adds Hilt injection to a dialog fragment built on DecorationDetailDialogFragment. Either
 * onAttach overload wraps the host context once and then runs inject. inject fills
 * CarDetailDialogFragment's members through its entry point, at most once per instance. getContext
 * and onGetLayoutInflater hand out wrapped contexts, so code using the fragment's context or
 * inflated views can reach its component.
 */
package com.welvidor.natives.ivp.mainpage.car;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;

import com.welvidor.natives.ivp.mainpage.decoration.DecorationDetailDialogFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_CarDetailDialogFragment extends DecorationDetailDialogFragment {
  public ContextWrapper contextWrapper2;

  public boolean contextFixApplied;

  public boolean injected3 = false;

  private void ensureContext() {
    // The wrapper and the flag are set only on the first call; later calls keep both, even after a
    // detach.
    if (contextWrapper2 == null) {
      contextWrapper2 = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixApplied = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public void inject() {
    // The flag stops a second injection, because both onAttach overloads can run for one attach.
    if (!injected3) {
      injected3 = true;
      ((CarDetailDialogFragment_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectCarDetailDialogFragment((CarDetailDialogFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public Context getContext() {
    // Returns null when there is no base context and the flag is false. When the flag is true and
    // a wrapper already exists, that wrapper is returned even without a base context.
    if (super.getContext() == null && !contextFixApplied) {
      return null;
    }
    ensureContext();
    return contextWrapper2;
  }

  @CallSuper
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Clones the inflater around a wrapper of itself, so views inflated from it see the fragment's
    // component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @CallSuper
  @MainThread
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedActivity = this.contextWrapper2;
    // Throws IllegalStateException when a wrapper already exists for a different activity, as
    // happens if this instance is attached to a new activity.
    Preconditions.checkState(wrappedActivity == null || FragmentComponentManager.findActivity(wrappedActivity) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContext();
    inject();
  }
}
