/*
 * Supplies the JankStats.OnFrameListener from JankStatsModule.INSTANCE. It takes no inputs, so the
 * factory holds no state and is exposed as a single shared instance.
 */
package com.welvidor.natives.ivp.di;

import androidx.metrics.performance.JankStats;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class JankStatsModule_ProvidesOnFrameListenerFactory implements Factory<JankStats.OnFrameListener> {
  @Override
  public JankStats.OnFrameListener get() {
    return provideOnFrameListener();
  }

  public static JankStatsModule_ProvidesOnFrameListenerFactory create() {
    // Returns the holder's shared instance instead of allocating, because a stateless factory
    // needs only one copy.
    return InstanceHolder.INSTANCE;
  }

  public static JankStats.OnFrameListener provideOnFrameListener() {
    // A null listener from the module fails here with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(JankStatsModule.INSTANCE.provideOnFrameListener());
  }

  /**
   * Under the JVM's class-initialisation rules, the nested holder builds INSTANCE only when
   * create() first touches it.
   */
  public static final class InstanceHolder {
    public static final JankStatsModule_ProvidesOnFrameListenerFactory INSTANCE = new JankStatsModule_ProvidesOnFrameListenerFactory();
  }
}
