/*
 * Adds Hilt injection plumbing for ImContainerFragment on top of BaseBottomDialogFragment. The
 * component manager is created lazily and under a lock, and the host context is wrapped once in a
 * LayoutInflaterContext that getContext and the cloned layout inflater both use. The first
 * onAttach call, through either overload, fills imUserRepository from the singleton component.
 */
package im.room;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.di.ViewModelComponentImpl;
import app.injection.LayoutInflaterContext;
import app.media3.PictureFileUtils;
import app.startup.RouteInterceptor;

import com.welvidor.ivp.core.base.BaseBottomDialogFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class HiltBaseFragment extends BaseBottomDialogFragment implements GeneratedComponentManager<Object> {
  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  @Override
  public final Object generatedComponent() {
      // The volatile read plus a second check under componentLock yields exactly one manager even
      // when several threads ask at once.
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
    // With no host context yet and injected false, callers get null; after ensureContext has set
    // injected to true, the wrapper is returned regardless.
    if (super.getContext() == null && !injected) {
      return null;
    }
    ensureContext();
    return contextWrapper;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return RouteInterceptor.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public LayoutInflaterContext contextWrapper;

  public final void ensureContext() {
    if (contextWrapper == null) {
      contextWrapper = new LayoutInflaterContext(super.getContext(), this);
      // Computed once alongside the wrapper and not updated afterwards.
      injected = PictureFileUtils.isFragmentContextFixDisabled(super.getContext());
    }
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureContext();
    if (!injectionDone) {
      injectionDone = true;
      // The casts assume this fragment is an ImContainerFragment and the component a
      // ViewModelComponentImpl; any other subclass fails here with ClassCastException.
      FragmentEntryPoint entryPoint = ((FragmentEntryPoint) generatedComponent());
      ((ImContainerFragment) this).imUserRepository = ((ViewModelComponentImpl) entryPoint).singletonC.getImUserRepository();
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(new LayoutInflaterContext(inflater, this));
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    // Rejects reattachment to a different activity with IllegalStateException, since the cached
    // wrapper still points at the first one.
    dagger.hilt.internal.Preconditions.checkState(
        contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! "
            + "Hilt Fragments should not be retained.");
    ensureContext();
    if (!injectionDone) {
      injectionDone = true;
      FragmentEntryPoint entryPoint = ((FragmentEntryPoint) generatedComponent());
      ((ImContainerFragment) this).imUserRepository = ((ViewModelComponentImpl) entryPoint).singletonC.getImUserRepository();
    }
  }

  public boolean injectionDone = false;
}
