/*
 * Entry point installed in the fragment component; Hilt_TeenagerHintDialogFragment casts its
 * component to this type and calls injectTeenagerHintDialogFragment once to fill the fragment's
 * fields.
 */
package com.welvidor.natives.ivp.teenager;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = TeenagerHintDialogFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface TeenagerHintDialogFragment_GeneratedInjector {
  void injectTeenagerHintDialogFragment(TeenagerHintDialogFragment teenagerHintDialogFragment);
}
