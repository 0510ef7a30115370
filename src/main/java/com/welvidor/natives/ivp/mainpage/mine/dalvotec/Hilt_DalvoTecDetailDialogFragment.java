/*
 * Adds Hilt member injection and a component-aware context to a DecorationDetailDialogFragment
 * subclass. On attach, either overload first lets the superclass attach. It then wraps the host
 * context once and injects the fragment through DalvoTecDetailDialogFragment_GeneratedInjector,
 * taken from its component. getContext and onGetLayoutInflater hand out wrappers built by
 * FragmentComponentManager around this fragment.
 */
package com.welvidor.natives.ivp.mainpage.mine.dalvotec;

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

public abstract class Hilt_DalvoTecDetailDialogFragment extends DecorationDetailDialogFragment {
  public ContextWrapper componentContext;

  public boolean contextFix;

  /**
   * Set before the injector call, so a second onAttach, or any later inject, does nothing.
   */
  public boolean injected = false;

  private void ensureContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public void inject() {
    if (!injected) {
      injected = true;
      ((DalvoTecDetailDialogFragment_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectDetailDialogFragment((DalvoTecDetailDialogFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public Context getContext() {
    // With no host context and contextFix false, it returns null instead of a wrapper. Otherwise
    // it creates the wrapper on first use and returns that same one afterwards.
    if (super.getContext() == null && !contextFix) {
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

  @CallSuper
  @MainThread
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedActivity = this.componentContext;
    // Rejects a reattach to a different activity: an existing wrapper must resolve to the same
    // activity, or the check fails with the message shown.
    Preconditions.checkState(wrappedActivity == null || FragmentComponentManager.findActivity(wrappedActivity) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContext();
    inject();
  }
}
