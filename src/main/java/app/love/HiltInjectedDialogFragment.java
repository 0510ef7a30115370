/*
 * Hilt base for a room dialog fragment: it lazily builds one FragmentComponentManager and wraps
 * the fragment's context and layout inflater so lookups go through that component. It also routes
 * default view model creation through Hilt's fragment factory. On either onAttach overload it
 * creates the context wrapper and, once per instance, fetches the component as
 * LoveDialogEntryPoint and casts itself to LoveRenewDialog, so a subclass that is not a
 * LoveRenewDialog throws ClassCastException on attach.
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

public abstract class HiltInjectedDialogFragment extends BaseRoomDialogFragment implements GeneratedComponentManager<Object> {
  /**
   * Volatile so the double-checked creation in generatedComponent makes a fully built manager
   * visible to other threads.
   */
  public volatile FragmentComponentManager componentManager;

  public ContextWrapper componentContext;

  /**
   * Set from the Hilt flag when the wrapper is built; once true, getContext keeps returning the
   * wrapper even after the base context is gone.
   */
  public boolean contextInjected = false;

  public final Object componentLock = new Object();

  /**
   * Makes the entry point fetch happen once, although both onAttach overloads run it.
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
    // Returns null before attach, and also after detach unless contextInjected was set when the
    // wrapper was built.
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
      LoveDialogEntryPoint entryPoint = (LoveDialogEntryPoint) generatedComponent();
      LoveRenewDialog thisDialog = (LoveRenewDialog) this;
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The clone uses a wrapped context, so views it inflates resolve through the fragment's
    // component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    // Fails when a later attach comes from a different activity than the one the existing wrapper
    // was built on; a first attach, with no wrapper yet, always passes.
    dagger.hilt.internal.Preconditions.checkState(
        componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContext();
    if (!injected) {
      injected = true;
      LoveDialogEntryPoint entryPoint = (LoveDialogEntryPoint) generatedComponent();
      LoveRenewDialog thisDialog = (LoveRenewDialog) this;
    }
  }
}
