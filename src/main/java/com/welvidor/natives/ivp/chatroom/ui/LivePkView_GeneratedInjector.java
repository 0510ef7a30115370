/*
 * Hilt entry point installed in the view component; its one method receives a LivePkView and fills
 * that view's injected members.
 */
package com.welvidor.natives.ivp.chatroom.ui;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = LivePkView.class
)
@GeneratedEntryPoint
@InstallIn(ViewComponent.class)
public interface LivePkView_GeneratedInjector {
  void injectLivePkView(LivePkView livePkView);
}
