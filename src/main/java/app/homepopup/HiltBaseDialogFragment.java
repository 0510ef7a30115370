/*
 * Base fragment that gives its subclass a Hilt fragment component. On attach it wraps the host
 * context in a LayoutInflaterContext and, the first time, casts the lazily created component to
 * DialogEntryPoint and the fragment to VipRelegationDialog. getContext and onGetLayoutInflater
 * hand out wrapped contexts, and the default ViewModel factory passes through RouteInterceptor.
 * getContext returns null until attach has built the wrapper. A retained instance reattached to a
 * different activity fails the state check.
 */
package app.homepopup;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import app.injection.LayoutInflaterContext;
import app.media3.PictureFileUtils;
import app.startup.RouteInterceptor;
import com.welvidor.ivp.core.base.BaseFragment;

public abstract class HiltBaseDialogFragment extends BaseFragment
    implements GeneratedComponentManager<Object> {
  public LayoutInflaterContext componentContext;
  public boolean isContextGenerated = false;
  public volatile FragmentComponentManager componentManager;
  public final Object componentLock = new Object();
  public boolean injected = false;

  @Override
  public final Object generatedComponent() {
    // Double-checked locking on a volatile field, so there is never more than one
    // FragmentComponentManager per fragment.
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
    // Before attach, super.getContext is null and the flag is false, so null is returned. Once
    // isContextGenerated is true, the wrapper is returned even after the fragment loses its host
    // context.
    if (super.getContext() == null && !isContextGenerated) {
      return null;
    }
    ensureComponentContext();
    return componentContext;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The superclass ViewModel factory is passed through RouteInterceptor.wrap together with this
    // fragment.
    return RouteInterceptor.wrap(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureComponentContext();
    // The injected flag makes this block run once per instance, even when both onAttach overloads
    // run.
    if (!injected) {
      injected = true;
      // Nothing is injected here; only the component and fragment types are checked.
      DialogEntryPoint entryPoint = ((DialogEntryPoint) generatedComponent());
      // A subclass that is not a VipRelegationDialog fails here with a ClassCastException.
      VipRelegationDialog dialog = (VipRelegationDialog) this;
      entryPoint.getClass();
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater baseLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated for this fragment get a context built from the base inflater and this
    // fragment, not the host's own context.
    return baseLayoutInflater.cloneInContext(new LayoutInflaterContext(baseLayoutInflater, this));
  }

  public final void ensureComponentContext() {
    if (componentContext == null) {
      // Runs once, reading super.getContext to build both the wrapper and the flag. Later calls
      // keep the first wrapper, so this must first run after super.onAttach.
      componentContext = new LayoutInflaterContext(super.getContext(), this);
      isContextGenerated = PictureFileUtils.isFragmentContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    // A retained fragment reattached to another activity fails here, because the existing wrapper
    // still resolves to the old activity.
    dagger.hilt.internal.Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureComponentContext();
    if (!injected) {
      injected = true;
      // Nothing is injected here; only the component and fragment types are checked.
      DialogEntryPoint entryPoint = ((DialogEntryPoint) generatedComponent());
      VipRelegationDialog dialog = (VipRelegationDialog) this;
      entryPoint.getClass();
    }
  }
}
