package com.welvidor.natives.ivp.game.norsatia.user;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Entry point in the fragment component through which Hilt injects NorsatiaCarDialog's fields.
 */
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = NorsatiaCarDialog.class
)
public interface NorsatiaCarDialog_GeneratedInjector {
  void injectNorsatiaCarDialog(NorsatiaCarDialog norsatiaCarDialog);
}
