/*
 * Hilt entry point in the fragment component whose single inject method fills the injected fields
 * of a SkillDetailDialogFragment; Hilt_SkillDetailDialogFragment casts its component to this type
 * to call it.
 */
package com.welvidor.natives.ivp.mainpage.mine.skill;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

// Injection Entry Point Definition

@InstallIn({FragmentComponent.class})
@OriginatingElement(
    topLevelClass = SkillDetailDialogFragment.class
)
@GeneratedEntryPoint
public interface SkillDetailDialogFragment_GeneratedInjector {
  void inject(SkillDetailDialogFragment skillDetailDialogFragment);
}
