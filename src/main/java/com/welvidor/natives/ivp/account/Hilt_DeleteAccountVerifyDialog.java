/*
 * Base for DeleteAccountVerifyDialog that connects the dialog to Hilt. On attach it wraps the host
 * context and injects the dialog's fields once, through the fragment component that
 * componentManager creates lazily. getContext and onGetLayoutInflater hand out the wrapped
 * context. getDefaultViewModelProviderFactory routes view model creation through Hilt's fragment
 * factory.
 */
package com.welvidor.natives.ivp.account;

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

public abstract class Hilt_DeleteAccountVerifyDialog extends BaseDialogFragmentKt implements GeneratedComponentManagerHolder {
  public ContextWrapper contextWrapper;

  public boolean getContextFixEnabled;

  /**
   * Volatile together with componentManagerLock, so the double-checked creation in
   * componentManager publishes one manager to all threads.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  /**
   * Guards inject so repeated onAttach calls inject only once per instance.
   */
  public boolean injected = false;

  private void initContext() {
    // The wrapper is built only once; later calls keep the first one, which is why the Activity
    // overload of onAttach checks it against the new activity.
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      getContextFixEnabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final FragmentComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Creates the component manager.
   */
  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  public void inject() {
    if (!injected) {
      injected = true;
      DeleteAccountVerifyDialog_GeneratedInjector injector = (DeleteAccountVerifyDialog_GeneratedInjector)generatedComponent();
      injector.inject((DeleteAccountVerifyDialog) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // With no host context yet, returns null unless getContextFixEnabled is true; otherwise it
    // builds the wrapper on first use and returns it.
    if (super.getContext() == null && !getContextFixEnabled) {
      return null;
    }
    initContext();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @CallSuper
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // The context is wrapped and fields injected during attach, so they are ready before the later
    // fragment lifecycle callbacks run.
    initContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Clones the inflater onto a wrapper of itself, so views inflated in this dialog get the
    // fragment's wrapped context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @CallSuper
  @MainThread
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);

    ContextWrapper wrapperContext = contextWrapper;
    // Fails the state check when a wrapper already exists for a different activity, because the
    // kept wrapper would still point at the old one.
    Preconditions.checkState(wrapperContext == null || FragmentComponentManager.findActivity(wrapperContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContext();
    inject();
  }
}
