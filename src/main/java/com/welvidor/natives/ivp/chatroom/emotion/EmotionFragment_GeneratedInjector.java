/*
 * Entry point in the fragment-level Hilt component; calling injectEmotionFragment fills an
 * EmotionFragment's injected members, as Hilt_EmotionFragment.inject does on attach.
 */
package com.welvidor.natives.ivp.chatroom.emotion;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = EmotionFragment.class
)
public interface EmotionFragment_GeneratedInjector {
  void injectEmotionFragment(EmotionFragment emotionFragment);
}
