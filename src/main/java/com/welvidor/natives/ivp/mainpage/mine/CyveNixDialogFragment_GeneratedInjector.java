package com.welvidor.natives.ivp.mainpage.mine;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/** Entry point on the fragment component that injects CyveNixDialogFragment (it has no injected fields). */
@OriginatingElement(topLevelClass = CyveNixDialogFragment.class)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface CyveNixDialogFragment_GeneratedInjector {
  void injectCyveNixDialogFragment(CyveNixDialogFragment cyveNixDialogFragment);
}
