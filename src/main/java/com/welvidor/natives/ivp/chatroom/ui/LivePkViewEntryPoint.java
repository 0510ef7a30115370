package com.welvidor.natives.ivp.chatroom.ui;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt entry point for LivePkView, installed in dj.g_2. It declares no accessors.
 */
@OriginatingElement(
    topLevelClass = LivePkView.class
)
@InstallIn(dj.g_2.class)
@GeneratedEntryPoint
public interface LivePkViewEntryPoint {
}
