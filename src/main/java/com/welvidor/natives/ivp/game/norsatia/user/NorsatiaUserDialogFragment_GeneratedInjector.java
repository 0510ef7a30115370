package com.welvidor.natives.ivp.game.norsatia.user;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Entry point in the fragment component through which Hilt injects NorsatiaUserDialogFragment's
 * fields, including badgeDao.
 */
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = NorsatiaUserDialogFragment.class
)
public interface NorsatiaUserDialogFragment_GeneratedInjector {
  void injectNorsatiaUserDialogFragment(NorsatiaUserDialogFragment norsatiaUserDialogFragment);
}
