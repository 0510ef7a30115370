package com.welvidor.natives.ivp.chatroom.ui;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt entry point for LivePkView, installed in dagger.hilt.android.components.ViewComponent. It declares no accessors.
 */
@OriginatingElement(
    topLevelClass = LivePkView.class
)
@InstallIn(dagger.hilt.android.components.ViewComponent.class)
@GeneratedEntryPoint
public interface LivePkViewEntryPoint {
}
