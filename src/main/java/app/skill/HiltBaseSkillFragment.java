/*
 * Adds Hilt injection plumbing for SkillDetailFragment on top of BaseFragment. A
 * FragmentComponentManager is built lazily on first need, and the host context is wrapped once in
 * a LayoutInflaterContext that both getContext and the cloned inflater expose. Either onAttach
 * overload runs the one-time entry-point lookup, which injectionDone guards. Loading-indicator
 * calls are forwarded to the host when it is a BaseActivity.
 */
package app.skill;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.welvidor.ivp.core.base.BaseActivity;
import com.welvidor.ivp.core.base.BaseFragment;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import app.injection.LayoutInflaterContext;
import app.media3.PictureFileUtils;
import app.startup.RouteInterceptor;

import dagger.hilt.internal.GeneratedComponentManager;

public abstract class HiltBaseSkillFragment extends BaseFragment implements GeneratedComponentManager<Object> {
  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  @Override
  public final Object generatedComponent() {
      // Double-checked locking: the volatile field lets the unlocked read see a fully built
      // manager, and the second check stops two threads from creating two managers.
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
    // Before attach the host context is null and this returns null; once injected is true, the
    // wrapper is returned even when the host context is null.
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
      // Evaluated only once, together with the wrapper, so the flag reflects the context seen at
      // first attach.
      injected = PictureFileUtils.isFragmentContextFixDisabled(super.getContext());
    }
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureContext();
    // Both onAttach overloads reach this block, and the flag limits the lookup to one run per
    // fragment instance.
    if (!injectionDone) {
      injectionDone = true;
      SkillFragmentEntryPoint entryPoint = ((SkillFragmentEntryPoint) generatedComponent());
      SkillDetailFragment fragment = (SkillDetailFragment) this;
      entryPoint.getClass();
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
    // Throws IllegalStateException if a wrapper already exists for a different activity, so a
    // fragment reattached to a new host fails at once.
    dagger.hilt.internal.Preconditions.checkState(
        contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! "
            + "Hilt Fragments should not be retained.");
    ensureContext();
    if (!injectionDone) {
      injectionDone = true;
      SkillFragmentEntryPoint entryPoint = ((SkillFragmentEntryPoint) generatedComponent());
      SkillDetailFragment fragment = (SkillDetailFragment) this;
      entryPoint.getClass();
    }
  }

  /** The host screen's page loading view, shown while a request of this dialog runs. */
  public void showLoading() {
    if (getActivity() instanceof BaseActivity) ((BaseActivity) getActivity()).showLoading("", false);
  }

  public void dismissLoading() {
    if (getActivity() instanceof BaseActivity) ((BaseActivity) getActivity()).hideLoading();
  }

  public boolean injectionDone = false;
}
