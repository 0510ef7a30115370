package com.welvidor.natives.ivp.game.norsatia.user;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = NorsatiaAudienceFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface NorsatiaAudienceFragment_GeneratedInjector {
  /**
   * Entry point on the fragment component. Hilt_NorsatiaAudienceFragment.inject() calls it once per
   * instance.
   */
  void injectNorsatiaAudienceFragment(NorsatiaAudienceFragment norsatiaAudienceFragment);
}
