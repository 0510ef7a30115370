/*
 * Gives RichLevelDialogFragment, a subclass of BaseDialogFragmentKt, a lazily built Hilt fragment
 * component and a context wrapper bound to it, and injects its members once. Either onAttach
 * overload first ensures the wrapper exists and then calls inject. inject obtains the component
 * through componentManager, which builds it under a lock on first use. The overridden getContext,
 * inflater and view-model factory expose that component to the views and view models the dialog
 * creates.
 */
package com.welvidor.natives.ivp.mainpage.mine;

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

public abstract class Hilt_RichLevelDialogFragment extends BaseDialogFragmentKt implements 
    GeneratedComponentManagerHolder {
  /**
   * Component manager for this fragment, created on first use.
   */
  public volatile FragmentComponentManager componentManager;

  /**
   * Guards the lazy creation of the component manager.
   */
  public final Object componentManagerLock = new Object();

  /**
   * Whether the component has been injected.
   */
  public boolean injected = false;

  /**
   * Creates the component manager for this fragment.
   */
  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // The volatile field lets a set manager be read without locking. Checking again inside the
    // lock means only one of two concurrent callers creates it.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  @Override
  @CallSuper
  @MainThread
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // A wrapper already present means the dialog was attached before. The check then requires that
    // wrapper's activity to be the one now passed in, and fails with the message shown if it is
    // not.
    ContextWrapper wrappedContext = componentContext;

    Preconditions.checkState(wrappedContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
    );
    initComponentContext();
    inject();
  }

  @CallSuper
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initComponentContext();
    inject();
  }

  /**
   * Creates the component context once.
   */
  private void initComponentContext() {
    // The null test makes wrapper creation and the fix-flag lookup happen once per instance.
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), /* fragment= */ this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // With no base context and the fix not disabled, the method returns null. Otherwise it builds
    // the wrapper if needed and returns it.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initComponentContext();
    return componentContext;
  }

  /**
   * Wraps the inflater so that inflated views use the component context.
   */
  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The cloned inflater carries a wrapper bound to this dialog, so views it inflates see the
    // dialog's component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  /**
   * ContextWrapper for this fragment.
   */
  public ContextWrapper componentContext;

  /**
   * Whether to disable the fix for getContext() being null if onAttach(Context) is not called.
   */
  public boolean disableGetContextFix;

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hands the superclass factory to DefaultViewModelFactories, which returns the factory used to
    // build this dialog's view models.
    return DefaultViewModelFactories.getFragmentFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  /**
   * Injects this fragment's members once.
   */
  public void inject() {
    // Marking injected first stops later attaches from injecting again. The component must
    // implement RichLevelDialogFragment_GeneratedInjector for the cast to succeed.
    if (!injected) {
      injected = true;
      ((RichLevelDialogFragment_GeneratedInjector) generatedComponent()).inject(UnsafeCasts.unsafeCast(this));
    }
  }
}
