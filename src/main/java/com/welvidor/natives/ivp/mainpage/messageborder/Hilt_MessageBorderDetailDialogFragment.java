/*
 * Supplies dependency injection for a detail dialog fragment. On attach it wraps the host context
 * in a Hilt context wrapper, then injects the subclass once through
 * MessageBorderDetailDialogFragment_GeneratedInjector. getContext and the layout inflater hand out
 * that wrapper, so the fragment and the views it inflates resolve the fragment-level component.
 * The component itself is reached by casting this to GeneratedComponentManagerHolder.
 */
package com.welvidor.natives.ivp.mainpage.messageborder;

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

public abstract class Hilt_MessageBorderDetailDialogFragment extends DecorationDetailDialogFragment {
  public ContextWrapper componentContext;

  public boolean injected = false;

  public boolean contextFixApplied;

  /**
   * The wrapper is built at most once. It runs after super.onAttach, so super.getContext() is
   * non-null here, and the flag is read from that same host context.
   */
  private void ensureContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixApplied = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public void inject() {
    // Both onAttach overloads call here, and the flag turns every call after the first into a
    // no-op.
    if (!injected) {
      injected = true;
      ((MessageBorderDetailDialogFragment_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectMessageBorderDetailDialogFragment((MessageBorderDetailDialogFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public Context getContext() {
    // Before the first attach, or when the host context is gone and the flag is false, callers get
    // null rather than the old wrapper.
    if (super.getContext() == null && !contextFixApplied) {
      return null;
    }
    ensureContext();
    return componentContext;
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
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @MainThread
  @CallSuper
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapperContext = componentContext;
    Preconditions.checkState(wrapperContext == null || FragmentComponentManager.findActivity(wrapperContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContext();
    inject();
  }
}
