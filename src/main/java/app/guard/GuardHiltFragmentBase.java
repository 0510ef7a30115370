package app.guard;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider.Factory;

import app.chatroom.BaseRoomDialogFragment;

public abstract class GuardHiltFragmentBase extends BaseRoomDialogFragment implements ps.b_2 {
    /**
     * volatile, so a thread that sees a non-null manager also sees it fully built.
     */
    public volatile ms.g_2 componentManager;
    public ms.j_2 componentContext = null;
    public boolean injected = false;
    public final Object lock = new Object();
    public boolean attached = false;

    @Override
    public final Object generatedComponent() {
        // Double-checked: only the first caller under lock creates the manager; later calls skip
        // the lock.
        if (this.componentManager == null) {
            synchronized (this.lock) {
                if (this.componentManager == null) {
                    this.componentManager = new ms.g_2(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    public final void initComponentContext() {
        // Built once; later calls keep the wrapper made from the first context.
        if (this.componentContext == null) {
            this.componentContext = new ms.j_2(super.getContext(), this);
            this.injected = yt.a_2.y(super.getContext());
        }
    }

    @Override
    public final g1_2 getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ms.j_2 layoutInflaterContext = this.componentContext;
        boolean contextMatches = true;
        // On first attach componentContext is still null, so contextMatches stays true.
        if (layoutInflaterContext != null && ms.g_2.c(layoutInflaterContext) != activity) {
            contextMatches = false;
        }
        dagger.hilt.internal.Preconditions.checkState(contextMatches, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentContext();
        // attached makes the injection step run once, whichever onAttach overload arrives first.
        if (this.attached) {
            return;
        }
        this.attached = true;
        // Both casts throw ClassCastException unless the component implements the entry point and
        // this is a GuardPayDialog.
        GuardFragmentEntryPoint entryPoint = (GuardFragmentEntryPoint) generatedComponent();
        // Only the concrete dialog may be injected through this entry point
        GuardPayDialog dialog = (GuardPayDialog) this;
        entryPoint.getClass();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Each call wraps a fresh clone, leaving the inflater from super unchanged.
        return inflater.cloneInContext(new ms.j_2(inflater, this));
    }

    @Override
    public final Context getContext() {
        // Before attach, with no injected context, this returns null as an unattached fragment
        // would.
        if (super.getContext() == null && !this.injected) {
            return null;
        }
        initComponentContext();
        return this.componentContext;
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentContext();
        if (this.attached) {
            return;
        }
        this.attached = true;
        GuardFragmentEntryPoint entryPoint = (GuardFragmentEntryPoint) generatedComponent();
        GuardPayDialog dialog = (GuardPayDialog) this;
        entryPoint.getClass();
    }
}
