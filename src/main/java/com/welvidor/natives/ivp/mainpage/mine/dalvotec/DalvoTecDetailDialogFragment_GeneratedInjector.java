package com.welvidor.natives.ivp.mainpage.mine.dalvotec;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = DalvoTecDetailDialogFragment.class
)
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
public interface DalvoTecDetailDialogFragment_GeneratedInjector {
  /**
   * Installed in the fragment component. Hilt_DalvoTecDetailDialogFragment.inject calls it at most
   * once per instance.
   */
  void injectDetailDialogFragment(DalvoTecDetailDialogFragment detailDialogFragment);
}
