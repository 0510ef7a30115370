/*
 * Entry point in the ViewComponent through which LiveInputView's injected fields are filled once
 * the view's component is cast to this type.
 */
package com.welvidor.natives.ivp.chatroom.input;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = LiveInputView.class)
@GeneratedEntryPoint
@InstallIn(ViewComponent.class)
public interface LiveInputView_GeneratedInjector {
  void injectLiveInputView(LiveInputView liveInputView);
}
