/*
 * Entry point in the fragment component whose one method injects a WorshipDialogFragment's
 * members; Hilt_WorshipDialogFragment.injectIfNeeded casts the component to it.
 */
package com.welvidor.natives.ivp.chatroom.ui.dialog;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = WorshipDialogFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface WorshipDialogFragment_GeneratedInjector {
  void injectWorshipDialogFragment(WorshipDialogFragment worshipDialogFragment);
}
