/*
 * Hilt entry point in the fragment component; Hilt_PostFragment.inject casts its generated
 * component to this interface and calls injectPostFragment once per fragment.
 */
package com.welvidor.natives.ivp.post;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = PostFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface PostFragment_GeneratedInjector {
  void injectPostFragment(PostFragment postFragment);
}
