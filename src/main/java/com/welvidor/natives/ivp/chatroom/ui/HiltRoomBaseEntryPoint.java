package com.welvidor.natives.ivp.chatroom.ui;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt entry point for ShareDialogFragment, installed in dj.e_2. It declares no accessors.
 */
@OriginatingElement(
    topLevelClass = ShareDialogFragment.class
)
@InstallIn(dj.e_2.class)
@GeneratedEntryPoint
public interface HiltRoomBaseEntryPoint {
}
