package com.welvidor.natives.ivp.mainpage.avatar;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = WelnoVoDetailDialogFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface WelnoVoDetailDialogFragment_GeneratedInjector {
  /**
   * Hilt_WelnoVoDetailDialogFragment.inject() calls this behind the injected2 flag, so it
   * runs at most once per instance.
   */
  void injectWelnoVoDetailDialogFragment(WelnoVoDetailDialogFragment welnoVoDetailDialogFragment);
}
