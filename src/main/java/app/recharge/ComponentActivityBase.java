/*
 * Base activity that owns one lazily created Hilt ActivityComponentManager and ties that manager's
 * SavedStateHandleHolder to the activity lifecycle. The constructor registers a
 * HiltActivityInjector for when the context becomes available. onCreate fetches the holder and
 * fills it with creation extras if it is invalid, and onDestroy clears it. componentManager and
 * generatedComponent both go through ensureComponentManager. The default ViewModel factory is
 * passed through RouteInterceptor.
 */
package app.recharge;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import app.codegen.post.HiltActivityInjector;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import app.startup.RouteInterceptor;

import com.welvidor.ivp.core.base.BaseActivity;

public abstract class ComponentActivityBase
        extends BaseActivity
        implements GeneratedComponentManagerHolder {

    private volatile ActivityComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;
    private SavedStateHandleHolder savedStateHandleHolder;

    public GeneratedComponentManager<Object> componentManager() {
        return ensureComponentManager();
    }

    public abstract void inject();

    /**
     * Double-checked locking on a volatile field: racing first calls create a single manager, and
     * later calls skip the lock.
     */
    public final ActivityComponentManager ensureComponentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * Overridable hook that ensureComponentManager calls at most once per activity.
     */
    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    public ComponentActivityBase() {
        // The cast requires this to be a WxPayActivity; any other subclass throws
        // ClassCastException while being constructed.
        addOnContextAvailableListener(new HiltActivityInjector((WxPayActivity) this, 15));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read after super.onCreate, so the component manager exists and the activity is set up
        // before the holder is requested.
        savedStateHandleHolder = ensureComponentManager().getSavedStateHandleHolder();
        SavedStateHandleHolder holder = savedStateHandleHolder;
        // Only an invalid holder receives this activity's default creation extras; a valid holder
        // keeps the extras it already has.
        if (holder.isInvalid()) {
            holder.setExtras(getDefaultViewModelCreationExtras());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        SavedStateHandleHolder holder = this.savedStateHandleHolder;
        // Null if onCreate never reached the assignment; otherwise the holder is cleared when the
        // activity is destroyed.
        if (holder != null) {
            holder.clear();
        }
    }

    @Override
    public final Object generatedComponent() {
        ActivityComponentManager componentManagerValue = ensureComponentManager();
        return componentManagerValue.generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return RouteInterceptor.getActivityFactory(
                this,
                super.getDefaultViewModelProviderFactory()
        );
    }
}
