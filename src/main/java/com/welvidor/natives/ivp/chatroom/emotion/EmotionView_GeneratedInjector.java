/*
 * Entry point in the view-level Hilt component; calling injectEmotionView fills an EmotionView's
 * injected members from that view's component.
 */
package com.welvidor.natives.ivp.chatroom.emotion;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(ViewComponent.class)
@OriginatingElement(
    topLevelClass = EmotionView.class
)
public interface EmotionView_GeneratedInjector {
  void injectEmotionView(EmotionView emotionView);
}
