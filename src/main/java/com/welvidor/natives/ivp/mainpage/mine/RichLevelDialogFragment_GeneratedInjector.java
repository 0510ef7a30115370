/*
 * Declares the Hilt entry point, installed in the fragment component, whose single method performs
 * field injection into a RichLevelDialogFragment instance.
 */
package com.welvidor.natives.ivp.mainpage.mine;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(topLevelClass = RichLevelDialogFragment.class)
public interface RichLevelDialogFragment_GeneratedInjector {
  void injectRichLevelDialogFragment(RichLevelDialogFragment richLevelDialogFragment);
}
