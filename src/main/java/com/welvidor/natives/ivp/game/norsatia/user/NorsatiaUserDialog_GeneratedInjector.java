package com.welvidor.natives.ivp.game.norsatia.user;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Entry point on the fragment component. Hilt_NorsatiaUserDialog.inject calls it to fill
 * NorsatiaUserDialog's injected members.
 */
@InstallIn(FragmentComponent.class)
@OriginatingElement(topLevelClass = NorsatiaUserDialog.class)
@GeneratedEntryPoint
public interface NorsatiaUserDialog_GeneratedInjector {
  void inject(NorsatiaUserDialog norsatiaUserDialog);
}
