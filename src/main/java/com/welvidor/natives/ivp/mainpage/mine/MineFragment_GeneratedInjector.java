/*
 * Declares the method through which the fragment-scoped component injects a MineFragment.
 * Installation in FragmentComponent makes that component implement it.
 */
package com.welvidor.natives.ivp.mainpage.mine;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = MineFragment.class
)
public interface MineFragment_GeneratedInjector {
  void injectMineFragment(MineFragment mineFragment);
}
