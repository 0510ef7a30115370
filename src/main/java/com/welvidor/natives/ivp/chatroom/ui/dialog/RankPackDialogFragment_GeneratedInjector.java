/*
 * Entry point in the fragment component whose one method injects a RankPackDialogFragment's
 * members; Hilt_RankPackDialogFragment.injectIfNeeded casts the component to it.
 */
package com.welvidor.natives.ivp.chatroom.ui.dialog;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = RankPackDialogFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface RankPackDialogFragment_GeneratedInjector {
  void injectRankPackDialogFragment(RankPackDialogFragment rankPackDialogFragment);
}
