/*
 * Adds Hilt-style injection to a DecorationDetailFragment. A component manager is created on first
 * use, and a context wrapper is built once and handed out by getContext. A one-time inject runs
 * from either onAttach overload, and each of those calls initComponentManager first so the wrapper
 * exists before injection. Every layout inflation goes through a fresh LayoutInflaterContext.
 */
package welnovo;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.internal.Preconditions;

import app.media3.PictureFileUtils;
import app.decoration.ui.DecorationDetailFragment;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import app.injection.LayoutInflaterContext;

public abstract class HiltFragmentBase extends DecorationDetailFragment implements GeneratedComponentManager<Object> {

    /**
     * Volatile so that the double-checked creation in generatedComponent makes a fully built
     * manager visible to other threads.
     */
    public volatile FragmentComponentManager componentManager;

    @Override
    public final Object generatedComponent() {
        // Built once, under the lock, on the first request.
        if (componentManager == null) {
            synchronized (this) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    /**
     * The context wrapper created by initComponentManager. onAttach(Activity) checks that its
     * activity matches the new one.
     */
    public LayoutInflaterContext _ivp_internal_context_tmp2;
    /**
     * Read from PictureFileUtils on first initialisation. When it is true, getContext hands out
     * the wrapper even if the fragment has no context.
     */
    public boolean _ivp_internal_disable_context_wrapper;
    /**
     * Guards inject so that it runs once, even though both onAttach overloads call it.
     */
    public boolean _ivp_internal_injected2;

    /**
     * Only the first call, made while no wrapper exists, creates one wrapping super.getContext()
     * together with this fragment. Later calls change nothing.
     */
    public final void initComponentManager() {
        if (this._ivp_internal_context_tmp2 == null) {
            Context fragmentContext = super.getContext();
            this._ivp_internal_context_tmp2 = new LayoutInflaterContext(fragmentContext, this);
            this._ivp_internal_disable_context_wrapper = PictureFileUtils.isFragmentContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Returns null when the fragment has no context, unless the wrapper is disabled. Otherwise
        // it creates the wrapper if needed and returns it instead of the raw context.
        if (super.getContext() == null && !this._ivp_internal_disable_context_wrapper) {
            return null;
        }
        initComponentManager();
        return this._ivp_internal_context_tmp2;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initComponentManager();
        inject();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater defaultInflater = super.onGetLayoutInflater(savedInstanceState);
        // Each call clones the default inflater into a new LayoutInflaterContext built on that
        // inflater and this fragment.
        return defaultInflater.cloneInContext(new LayoutInflaterContext(defaultInflater, this));
    }

    public final void inject() {
        if (!_ivp_internal_injected2) {
            _ivp_internal_injected2 = true;
            // The entry point declares no members, so nothing is injected beyond the type checks.
            DecorationDialogFragmentEntryPoint entryPoint = (DecorationDialogFragmentEntryPoint) generatedComponent();
            DecorationDialogFragment fragment = (DecorationDialogFragment) this;
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        LayoutInflaterContext w = this._ivp_internal_context_tmp2;
        // An existing wrapper must resolve to this same activity, or Preconditions.checkState
        // throws, so the fragment cannot be attached again to a different activity.
        Preconditions.checkState(w == null || FragmentComponentManager.findActivity(w) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentManager();
        inject();
    }

    public HiltFragmentBase() {
        super();
    }
}
