package com.welvidor.natives.ivp.livemanage.garveVex;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Every get() builds a fresh GarveVexViewModel; keeping it across configuration changes is
 * left to the ViewModel store.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GarveVexViewModel_Factory implements Factory<GarveVexViewModel> {
  @Override
  public GarveVexViewModel get() {
    return newInstance();
  }

  public static GarveVexViewModel_Factory create() {
    // The factory holds no state, so one lazily created instance is shared.
    return InstanceHolder.INSTANCE;
  }

  public static GarveVexViewModel newInstance() {
    return new GarveVexViewModel();
  }

  public static final class InstanceHolder {
    public static final GarveVexViewModel_Factory INSTANCE = new GarveVexViewModel_Factory();
  }
}
