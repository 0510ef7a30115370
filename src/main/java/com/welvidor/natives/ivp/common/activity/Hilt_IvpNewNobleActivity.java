/*
 * Hilt base for IvpNewNobleActivity. The constructor registers injection as a context-available
 * listener, so fields are set once super.onCreate hands out the context. The component manager is
 * created once, on demand. It also supplies the SavedStateHandleHolder, which is set up after
 * super.onCreate and cleared in onDestroy. ViewModels come from a factory that wraps the default
 * one.
 */
package com.welvidor.natives.ivp.common.activity;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.CallSuper;
import androidx.lifecycle.ViewModelProvider;

import com.welvidor.natives.ivp.common.BaseAppCompatActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

abstract class Hilt_IvpNewNobleActivity extends BaseAppCompatActivity implements GeneratedComponentManagerHolder {
public volatile ActivityComponentManager componentManager;

public final Object componentManagerLock = new Object();

public boolean injected = false;

public Hilt_IvpNewNobleActivity() {
_initHiltInternal();}

private void _initHiltInternal() {
this.addOnContextAvailableListener(new OnContextAvailableListener() {
@Override
public void onContextAvailable(Context context) {
inject();
}
});
}

@Override
public final Object generatedComponent() {
return componentManager().generatedComponent();
}

public ActivityComponentManager createComponentManager() {
return new ActivityComponentManager(this);
}

@Override
public final ActivityComponentManager componentManager() {
// Double-checked locking. The volatile field lets later calls skip the lock, and the second null
// check stops two threads from building separate managers.
if (componentManager == null) {
synchronized (componentManagerLock) {
if (componentManager == null) {
componentManager = createComponentManager();
}
}
}
return componentManager;
}

public void inject() {
// The flag stops a second context callback from injecting the fields again.
if (!injected) {
injected = true;
((IvpNewNobleActivity_GeneratedInjector) generatedComponent()).inject((IvpNewNobleActivity) UnsafeCasts.unsafeCast(this));
    }
}
public SavedStateHandleHolder savedStateHandleHolder;

private void initSavedStateHandleHolder() {
// The holder is set up only when the application itself hosts a Hilt component. Otherwise it stays
// null and onDestroy skips clearing it.
if (getApplication() instanceof GeneratedComponentManager) {
savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
if (savedStateHandleHolder.isInvalid()) {
savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
}
}
}

@CallSuper
@Override
public void onCreate(Bundle selfInstance) {
super.onCreate(selfInstance);
initSavedStateHandleHolder();
}

@Override
public void onDestroy() {
super.onDestroy();
if (savedStateHandleHolder != null) {
savedStateHandleHolder.clear();}
}

@Override
public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
}}
