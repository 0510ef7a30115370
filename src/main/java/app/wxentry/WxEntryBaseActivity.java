/*
 * Base activity for WXEntryActivity that hooks it into Hilt. A context-available listener is
 * registered in the constructor. onCreate takes the saved-state handle holder from the lazily
 * built component manager, and onDestroy clears it. The default view model factory is wrapped by
 * RouteInterceptor.createFactory around the one ComponentActivity provides.
 */
package app.wxentry;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import androidx.activity.ComponentActivity;

import com.welvidor.natives.ivp.wxapi.WXEntryActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import app.love.ActivityContextListener;

import app.startup.RouteInterceptor;

public abstract class WxEntryBaseActivity extends ComponentActivity implements GeneratedComponentManagerHolder {
    /**
     * volatile lets the unlocked read in componentManager see a fully built manager without taking
     * the lock.
     */
    public volatile ActivityComponentManager componentManagerCache;
    public final Object componentLock = new Object();
    public boolean injected;
    public SavedStateHandleHolder activityComponent;

    public WxEntryBaseActivity() {
        injected = false;
        // Because of this cast, only a WXEntryActivity can be built from this class; any other
        // subclass fails with ClassCastException here.
        addOnContextAvailableListener(
            new ActivityContextListener(
                (WXEntryActivity) this, 27
            )
        );
    }

    /**
     * Lazily creates the component manager, using double-checked locking.
     */
    public final ActivityComponentManager componentManager() {
        if (componentManagerCache == null) {
        	Object lock = componentLock;
            synchronized(lock) {
                if (componentManagerCache == null) {
                    componentManagerCache = new ActivityComponentManager(this);
                }
            }
        }
        return componentManagerCache;
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return RouteInterceptor.createFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityComponentManager manager = this.componentManager();
        SavedStateHandleHolder holder = manager.getSavedStateHandleHolder();
        activityComponent = holder;
        // Extras are set only when the holder reports itself invalid, and they come from the
        // activity's default view model creation extras.
        if (activityComponent.isInvalid()) {
            activityComponent.setExtras(this.getDefaultViewModelCreationExtras());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        SavedStateHandleHolder holder = activityComponent;
        // holder is null if onCreate never assigned it.
        if (holder != null) {
            holder.clear();
        }
    }
}
