/*
 * Base fragment that supplies a Hilt fragment component and injects HomeActivityHintDialog. On
 * attach it wraps the host context in a LayoutInflaterContext. inject then reaches the singleton
 * settings store through the component and assigns homeActivityRepository. The context and
 * inflater are served through wrappers, and the default ViewModel factory goes through
 * RouteInterceptor.
 */
package app.homepopup;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.GeneratedComponentManager;
import app.di.ViewModelComponentImpl;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import app.injection.LayoutInflaterContext;
import app.media3.PictureFileUtils;
import app.startup.RouteInterceptor;
import com.welvidor.ivp.core.base.BaseFragment;
import login.flow.SettingsStore;

public abstract class HiltBaseFragment extends BaseFragment
    implements GeneratedComponentManager<Object> {
  public LayoutInflaterContext componentContext;
  public boolean isContextGenerated = false;
  public volatile FragmentComponentManager componentManager;
  public final Object componentLock = new Object();
  public boolean injected = false;

  @Override
  public final Object generatedComponent() {
    // Double-checked locking. Because the field is volatile, the unlocked read sees a fully built
    // manager, so each fragment gets at most one FragmentComponentManager.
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
    // Returns null before attach unless the wrapper was flagged as generated. After that, the
    // wrapper is returned whatever the host context is.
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
    inject();
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater baseLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
    // Inflated views receive a wrapper context built from the base inflater and this fragment.
    return baseLayoutInflater.cloneInContext(new LayoutInflaterContext(baseLayoutInflater, this));
  }

  public final void ensureComponentContext() {
    if (componentContext == null) {
      // Reads super.getContext, so the first call must follow super.onAttach, as both onAttach
      // overloads ensure. Later calls keep the first wrapper.
      componentContext = new LayoutInflaterContext(super.getContext(), this);
      isContextGenerated = PictureFileUtils.isFragmentContextFixDisabled(super.getContext());
    }
  }

  public final void inject() {
    // The flag limits injection to the first attach. Attaching the same instance again keeps the
    // first repository.
    if (!injected) {
      injected = true;
      // The entry point is then cast to ViewModelComponentImpl to reach singletonC. A subclass
      // other than HomeActivityHintDialog fails on the next line with a ClassCastException.
      FragmentEntryPoint entryPoint = ((FragmentEntryPoint) generatedComponent());
      ((HomeActivityHintDialog) this).homeActivityRepository = (SettingsStore) ((ViewModelComponentImpl) entryPoint).singletonC.getSettingsStore().get();
    }
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    // Reattaching a retained instance to a different activity fails this check, because the old
    // wrapper still resolves to the previous activity.
    dagger.hilt.internal.Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureComponentContext();
    inject();
  }
}
