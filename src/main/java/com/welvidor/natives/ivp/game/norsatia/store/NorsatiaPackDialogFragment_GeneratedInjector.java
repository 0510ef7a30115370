package com.welvidor.natives.ivp.game.norsatia.store;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = NorsatiaPackDialogFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface NorsatiaPackDialogFragment_GeneratedInjector {
  /**
   * Entry point on the fragment component. Hilt_NorsatiaPackDialogFragment.inject() calls it once per
   * instance.
   */
  void injectNorsatiaPackDialogFragment(NorsatiaPackDialogFragment norsatiaPackDialogFragment);
}
