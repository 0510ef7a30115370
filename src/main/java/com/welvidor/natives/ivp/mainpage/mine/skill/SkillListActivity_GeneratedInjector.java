/*
 * Hilt entry point installed in the activity component; a caller holding that component casts it
 * to this type and calls inject to fill a SkillListActivity's injected fields.
 */
package com.welvidor.natives.ivp.mainpage.mine.skill;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

// Injection Entry Point Definition

@InstallIn({ActivityComponent.class})
@OriginatingElement(
    topLevelClass = SkillListActivity.class
)
@GeneratedEntryPoint
public interface SkillListActivity_GeneratedInjector {
  void inject(SkillListActivity skillListActivity);
}
