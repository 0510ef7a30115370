/*
 * Entry point in the fragment component; Hilt_FocusFragment casts its component to this type to
 * inject FocusFragment's fields.
 */
package com.welvidor.natives.ivp.mainpage.live;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = FocusFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface FocusFragment_GeneratedInjector {
  /**
   * Hilt_FocusFragment.injectOnce calls this at most once per fragment instance, guarded by its
   * injected flag.
   */
  void inject(FocusFragment fragmentFocus);
}
