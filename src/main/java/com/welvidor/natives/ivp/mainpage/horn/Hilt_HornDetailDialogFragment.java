/*
 * Wraps this dialog fragment's context in a Hilt component context and injects its members once it
 * attaches. ensureContext builds the wrapper from the base context on first use and caches it in
 * componentContext. getContext, both onAttach overloads and the layout inflater all draw on that
 * same wrapper. Each onAttach builds the wrapper before it calls inject, and the Activity overload
 * first checks that any existing wrapper belongs to the same activity.
 */
package com.welvidor.natives.ivp.mainpage.horn;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;

import com.welvidor.natives.ivp.mainpage.decoration.DecorationDetailDialogFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_HornDetailDialogFragment extends DecorationDetailDialogFragment {

    /**
     * Built once and then reused for the fragment's lifetime; it stays null until the first attach
     * or getContext call while a base context exists.
     */
    public ContextWrapper componentContext;
    /**
     * Holds the result of FragmentGetContextFix.isFragmentGetContextFixDisabled for the base
     * context, read once when the wrapper is built.
     */
    public boolean contextFixApplied;
    /**
     * Guards inject so that member injection runs only once, even though both onAttach overloads
     * call it.
     */
    public boolean injected = false;

    private void ensureContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Records the flag together with the wrapper, so getContext decides from the state
            // seen at first attach.
            contextFixApplied = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public void inject() {
        // Marks the flag before injecting, so any nested call to inject during injection does
        // nothing.
        if (!injected) {
            injected = true;
            ((HornDetailDialogFragment_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this))
                    .generatedComponent()).injectHornDetailDialogFragment(UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public Context getContext() {
        // Once detached, the base context is null and this returns null unless the flag was set.
        // If the flag is set, the wrapper cached earlier is returned instead.
        if (super.getContext() == null && !contextFixApplied) {
            return null;
        }
        ensureContext();
        return componentContext;
    }

    @Override
    @CallSuper
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater over a component wrapper, so views inflated by this fragment see the
        // Hilt context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @CallSuper
    @MainThread
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrappedContext = componentContext;
        // Throws when a wrapper already exists for a different activity, which means the fragment
        // was reattached elsewhere. A first attach, or a reattach to the same activity, passes.
        Preconditions.checkState(wrappedContext == null
                        || FragmentComponentManager.findActivity(wrappedContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        ensureContext();
        inject();
    }
}
