/*
 * Hilt base class for SignInDialog. It lazily creates one FragmentComponentManager, wraps the
 * fragment's context and layout inflater so they expose that component, and routes the default
 * ViewModel factory through Hilt. Both onAttach overloads build the context wrapper first and then
 * run the one-time injection step, which the injected flag keeps from repeating.
 */
package app.signin;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.welvidor.ivp.core.base.BaseFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_SignInDialog extends BaseFragment implements GeneratedComponentManager {
  /**
   * The field is volatile so that the unlocked first null check in generatedComponent sees a fully
   * built manager.
   */
  public volatile FragmentComponentManager hiltComponent;

  public ViewComponentManager.FragmentContextWrapper componentManager;

  public boolean contextAvailable = false;

  public final Object componentLock = new Object();

  public boolean injected = false;

  @Override
  public final Object generatedComponent() {
    // Double-checked locking: the second check inside componentLock keeps two threads from each
    // creating a manager.
    if (hiltComponent == null) {
      synchronized (componentLock) {
        if (hiltComponent == null) {
          hiltComponent = new FragmentComponentManager(this);
        }
      }
    }
    return hiltComponent.generatedComponent();
  }

  @Override
  public final Context getContext() {
    // Before attach there is no base context, so null is returned. When FragmentGetContextFix
    // reports the fix disabled, contextAvailable becomes true and the wrapper keeps being returned
    // after the base context goes away.
    if (super.getContext() == null && !contextAvailable) {
      return null;
    }
    initComponentContext();
    return componentManager;
  }

  public final void initComponentContext() {
    // The wrapper is created once and reused by later attaches, which is why onAttach(Activity)
    // checks that the activity is the same.
    if (componentManager == null) {
      componentManager = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextAvailable = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    dagger.hilt.internal.Preconditions.checkState(
        componentManager == null || FragmentComponentManager.findActivity(componentManager) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initComponentContext();
    // injected is set before the cast, so the step runs only once even when both onAttach
    // overloads are called.
    if (!injected) {
      injected = true;
      // Nothing to inject; the casts only verify the component and fragment types.
      FragmentInjector injector = (FragmentInjector) generatedComponent();
      SignInDialog dialog = (SignInDialog) this;
    }
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initComponentContext();
    if (!injected) {
      injected = true;
      // Nothing to inject; the casts only verify the component and fragment types.
      FragmentInjector injector = (FragmentInjector) generatedComponent();
      SignInDialog dialog = (SignInDialog) this;
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Cloning with the wrapper makes views inflated by this fragment see the Hilt context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
