package com.welvidor.natives.ivp.mainpage.mine.dalvotec;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = DalvoTecFragment.class
)
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
public interface DalvoTecFragment_GeneratedInjector {
  /**
   * Installed in the fragment component. Hilt_DalvoTecFragment.inject calls it at most once per
   * instance.
   */
  void injectDalvoTecFragment(DalvoTecFragment dalvoTecFragment);
}
