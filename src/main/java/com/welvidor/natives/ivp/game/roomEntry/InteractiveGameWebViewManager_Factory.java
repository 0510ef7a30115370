/*
 * Dagger factory for InteractiveGameWebViewManager: get() and newInstance() call the no-argument
 * constructor, and create() returns one shared factory held in InstanceHolder.
 */
package com.welvidor.natives.ivp.game.roomEntry;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The recorded activity scope means the component, not this factory, keeps one manager per
 * activity; each direct get() here builds a new one.
 */
@ScopeMetadata("dagger.hilt.android.scopes.ActivityScoped")
@QualifierMetadata
@DaggerGenerated
public final class InteractiveGameWebViewManager_Factory implements Factory<InteractiveGameWebViewManager> {
  @Override
  public InteractiveGameWebViewManager get() {
    return newInstance();
  }

  public static InteractiveGameWebViewManager_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static InteractiveGameWebViewManager newInstance() {
    return new InteractiveGameWebViewManager();
  }

  public static final class InstanceHolder {
    public static final InteractiveGameWebViewManager_Factory INSTANCE = new InteractiveGameWebViewManager_Factory();
  }
}
