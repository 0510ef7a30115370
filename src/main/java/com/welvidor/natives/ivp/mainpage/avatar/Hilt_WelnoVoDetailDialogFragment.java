/*
 * Adds Hilt field injection and a Hilt-aware context to a DecorationDetailDialogFragment subclass.
 * Either onAttach overload builds the wrapped component context once and then injects once.
 * getContext and onGetLayoutInflater hand out that wrapped context, so later lookups go through
 * this fragment's component. componentContext, contextFixed and injected2 are each set only on
 * first use.
 */
package com.welvidor.natives.ivp.mainpage.avatar;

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

public abstract class Hilt_WelnoVoDetailDialogFragment extends DecorationDetailDialogFragment {
  public ContextWrapper componentContext;

  public boolean contextFixed;

  public boolean injected2;

  @CallSuper
  @MainThread
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Throws with the given message if a wrapper already exists and belongs to a different
    // activity, so a reattached instance can't keep a context built for an old host.
    Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContext();
    inject();
  }

  @CallSuper
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureContext();
    inject();
  }

  @Override
  public Context getContext() {
    // Returns null while there is no base context, unless contextFixed was set when the wrapper
    // was built; in that case the existing wrapper is returned even after the base context is
    // gone.
    if (super.getContext() == null && !contextFixed) {
      return null;
    }
    ensureContext();
    return componentContext;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  private void ensureContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // contextFixed is read from the same base context at the same moment as the wrapper, so
      // later getContext calls use the value from the first attach.
      contextFixed = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public void inject() {
    // Guards against repeat calls, such as one from each onAttach overload, so members are
    // injected at most once per instance.
    if (!injected2) {
      injected2 = true;
      ((WelnoVoDetailDialogFragment_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectWelnoVoDetailDialogFragment((WelnoVoDetailDialogFragment) UnsafeCasts.unsafeCast(this));
    }
  }
}
