/*
 * Hilt wiring for RechargeFragment on top of BaseRechargeDialogFragment. Each onAttach overload
 * wraps the base context once in a LayoutInflaterContext and then calls injectIfNeeded.
 * injectIfNeeded casts the component to ActivityEntryPoint and this to RechargeFragment.
 * getContext returns the wrapper, and each inflater is cloned into a fresh wrapper.
 */
package app.recharge;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import app.injection.LayoutInflaterContext;
import app.media3.PictureFileUtils;

public abstract class InjectableActivity extends BaseRechargeDialogFragment {
    public LayoutInflaterContext contextWrapper;

    public boolean contextWrapperReady = false;

    /**
     * Flipped before the casts and not cleared here, so repeat attaches skip injection even after
     * a failed first attempt.
     */
    public boolean injectedFlag = false;

    @Override
    public final void injectIfNeeded() {
        if (!injectedFlag) {
            injectedFlag = true;
            // The entry point declares nothing to inject; only the type checks remain.
            ActivityEntryPoint entryPoint = (ActivityEntryPoint) generatedComponent();
            // Any subclass other than RechargeFragment fails here with ClassCastException on first
            // attach.
            RechargeFragment fragment = (RechargeFragment) this;
            entryPoint.getClass();
        }
    }

    /**
     * Runs its body once. The flag comes from PictureFileUtils.isFragmentContextFixDisabled for
     * the same base context and decides later getContext behaviour.
     */
    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = new LayoutInflaterContext(
                    super.getContext(),
                    this
            );
            contextWrapperReady = PictureFileUtils.isFragmentContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Null only when there is no base context and the flag is false; a true flag keeps the
        // earlier wrapper in use after detach.
        if (super.getContext() == null && !contextWrapperReady) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    // Inflated views get a context wrapper that is tied to this fragment.
    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(
                new LayoutInflaterContext(inflater, this)
        );
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        injectIfNeeded();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        LayoutInflaterContext componentManager = contextWrapper;
        // Passes on the first attach since the wrapper is null; a later attach resolving to
        // another activity throws.
        dagger.hilt.internal.Preconditions.checkState(componentManager == null || FragmentComponentManager.findActivity(componentManager) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        injectIfNeeded();
    }
}
