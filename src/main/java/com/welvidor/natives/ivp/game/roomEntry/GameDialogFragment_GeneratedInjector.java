/*
 * Hilt entry point in the fragment component; Hilt_GameDialogFragment casts its component to this
 * type and calls inject to fill GameDialogFragment's members.
 */
package com.welvidor.natives.ivp.game.roomEntry;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = GameDialogFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface GameDialogFragment_GeneratedInjector {
  void inject(GameDialogFragment gameDialogFragment);
}
