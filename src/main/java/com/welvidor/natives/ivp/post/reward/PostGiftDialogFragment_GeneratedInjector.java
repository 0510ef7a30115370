/*
 * Entry point installed in the fragment component; injectOnce in Hilt_PostGiftDialogFragment casts
 * the component to this type and calls injectPostGiftDialogFragment to fill the fragment's fields.
 */
package com.welvidor.natives.ivp.post.reward;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = PostGiftDialogFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface PostGiftDialogFragment_GeneratedInjector {
  void injectPostGiftDialogFragment(PostGiftDialogFragment postGiftDialogFragment);
}
