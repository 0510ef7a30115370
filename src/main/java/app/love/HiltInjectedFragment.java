/*
 * Hilt base for a room dialog fragment, matching HiltInjectedDialogFragment step for step, but its
 * once-per-instance attach step fetches the component as GuardPayDialogEntryPoint and casts itself
 * to LoveHostDialog. The component manager is built lazily under a lock, the context and layout
 * inflater are wrapped so lookups go through that component, and default view model creation goes
 * through Hilt's fragment factory. A subclass that is not a LoveHostDialog throws
 * ClassCastException on attach.
 */
package app.love;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.chatroom.BaseRoomDialogFragment;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class HiltInjectedFragment extends BaseRoomDialogFragment implements GeneratedComponentManager<Object> {
  /**
   * Volatile so the double-checked creation in generatedComponent publishes a fully built manager
   * to other threads.
   */
  public volatile FragmentComponentManager componentManager;

  public ContextWrapper componentContext;

  /**
   * Taken from the Hilt flag when the wrapper is built; when true, getContext still returns the
   * wrapper after the base context becomes null.
   */
  public boolean contextInjected = false;

  public final Object componentLock = new Object();

  /**
   * Keeps the entry point step to a single run across both onAttach overloads.
   */
  public boolean injected = false;

  @Override
  public final Object generatedComponent() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  @Override
  public final Context getContext() {
    // Null before attach, and after detach unless contextInjected was set.
    if (super.getContext() == null && !contextInjected) {
      return null;
    }
    ensureContext();
    return componentContext;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public final void ensureContext() {
    if (componentContext == null) {
      Context baseContext = super.getContext();
      componentContext = FragmentComponentManager.createContextWrapper(baseContext, this);
      contextInjected = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureContext();
    if (!injected) {
      injected = true;
      GuardPayDialogEntryPoint entryPoint = (GuardPayDialogEntryPoint) generatedComponent();
      LoveHostDialog thisDialog = (LoveHostDialog) this;
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Inflation through the returned clone uses the wrapped context, so inflated views reach this
    // fragment's component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    // Rejects a repeat attach from a different activity than the existing wrapper's; the first
    // attach, with no wrapper, always passes.
    dagger.hilt.internal.Preconditions.checkState(
        componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContext();
    if (!injected) {
      injected = true;
      GuardPayDialogEntryPoint entryPoint = (GuardPayDialogEntryPoint) generatedComponent();
      LoveHostDialog thisDialog = (LoveHostDialog) this;
    }
  }
}
