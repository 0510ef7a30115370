/*
 * Hilt entry point, installed in the view component, through which the generated component injects
 * a LiveInputView's fields.
 */
package com.welvidor.natives.ivp.chatroom.ui;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = LiveInputView.class
)
@GeneratedEntryPoint
@InstallIn(ViewComponent.class)
public interface LiveInputView_GeneratedInjector {
  void inject(LiveInputView liveInputView);
}
