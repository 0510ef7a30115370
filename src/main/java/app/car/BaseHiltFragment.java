/*
 * Supplies Hilt dependency setup for a decoration-detail fragment. On attach it builds a wrapped
 * context once and then runs injection once; getContext, the layout inflater and the view-model
 * factory all go through that wrapped context or Hilt helpers. The component manager is created
 * lazily under a lock on the first generatedComponent() call, which inject() makes when it fetches
 * its entry point.
 */
package app.car;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import app.decoration.ui.DecorationDetailFragment;
import app.startup.RouteInterceptor;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import app.injection.LayoutInflaterContext;
import app.media3.PictureFileUtils;

/**
 * Hilt base class of {@link CarDetailFragment}.
 */
public abstract class BaseHiltFragment extends DecorationDetailFragment implements GeneratedComponentManager<Object> {

  /**
   * When true, getContext returns the wrapped context even while the fragment's own context is
   * null; read from PictureFileUtils when the wrapper is made.
   */
  public boolean disableGetContextFix;

  public LayoutInflaterContext componentContext;

  /**
   * Set by the first inject() call so later onAttach calls skip injection.
   */
  public boolean injected;

  /**
   * volatile so the double-checked creation in generatedComponent() publishes a fully built
   * manager to other threads.
   */
  public volatile FragmentComponentManager componentManager;

  public BaseHiltFragment() {
    this.disableGetContextFix = false;
    this.injected = false;
  }

  /**
   * Creates the wrapped context once, together with the getContext() fallback flag.
   */
  public final void ensureComponentManager() {
    if (this.componentContext == null) {
      final Context context = super.getContext();
      this.componentContext = new LayoutInflaterContext(context, this);
      this.disableGetContextFix = PictureFileUtils.isFragmentContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Context getContext() {
    // Before attach the base context is null; unless the fix flag is set, return null rather than
    // build a wrapper around a null context.
    if (super.getContext() == null && !this.disableGetContextFix) {
      return null;
    }
    this.ensureComponentManager();
    return this.componentContext;
  }

  @Override
  public void onAttach(final Context context) {
    super.onAttach(context);
    this.ensureComponentManager();
    this.inject();
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(final Bundle savedInstanceState) {
    final LayoutInflater defaultInflater = super.onGetLayoutInflater(savedInstanceState);
    // The clone keeps the default inflater's settings but inflates views with a context tied to
    // this fragment.
    return defaultInflater.cloneInContext(new LayoutInflaterContext(
        defaultInflater,
        this
    ));
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return RouteInterceptor.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object generatedComponent() {
    if (this.componentManager == null) {
      synchronized (this) {
        if (this.componentManager == null) {
          this.componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return this.componentManager.generatedComponent();
  }

  public final void inject() {
    if (!this.injected) {
      this.injected = true;
      final CarSheetEntryPoint entryPoint = (CarSheetEntryPoint) this.generatedComponent();
      final CarDetailFragment fragment = (CarDetailFragment) this;
      entryPoint.getClass();
    }
  }

  @Override
  public final void onAttach(final Activity activity) {
    super.onAttach(activity);
    final LayoutInflaterContext context = this.componentContext;
    // A fragment reattached to a different activity fails here with IllegalStateException; the
    // first attach passes because componentContext is still null.
    dagger.hilt.internal.Preconditions.checkState(
        context == null || FragmentComponentManager.findActivity(context) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
    );
    this.ensureComponentManager();
    this.inject();
  }

}
