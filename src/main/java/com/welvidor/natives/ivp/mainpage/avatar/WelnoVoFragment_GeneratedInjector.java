package com.welvidor.natives.ivp.mainpage.avatar;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = WelnoVoFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface WelnoVoFragment_GeneratedInjector {
  /**
   * Hilt_WelnoVoFragment.inject() calls this behind its injected flag, so the fields are
   * injected once per instance.
   */
  void injectWelnoVoFragment(WelnoVoFragment welnoVoFragment);
}
