/*
 * Factory for the KeyModule marker entry: get boxes the constant true from KeyModule.provide, and
 * create returns one shared instance.
 */
package com.welvidor.natives.ivp.mainpage.mine.skill;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class SkillViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static boolean provide() {
    return SkillViewModel_HiltModules.KeyModule.provide();
  }

  public static SkillViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static final class InstanceHolder {
    /**
     * Built once when InstanceHolder is first loaded, so every create call yields this same
     * object.
     */
    public static final SkillViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SkillViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
